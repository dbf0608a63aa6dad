/* Replacement for the outside cluster ware's Server: a server (node) placed in a server pool. */
package oracle.cluster.server;

public interface Server
{
  String getUserAssignedName();
}
