/* Replacement for the outside cluster ware's ServerGroup: a server pool with the servers in it. */
package oracle.cluster.server;

import java.util.List;

public interface ServerGroup
{
  String getUserAssignedName();

  /** The most servers the pool may hold. */
  int getMaxSize();

  /** The servers now in the pool. */
  List<Server> servers() throws ServerException, ServerGroupException;
}
