/* Replacement for the outside cluster ware's DatabaseInstance: one registered instance of a
 * cluster database. */
package oracle.cluster.database;

import oracle.cluster.server.Node;
import oracle.ops.mgmt.nodeapps.NodeException;

public interface DatabaseInstance
{
  /** The instance name (SID). */
  String getUserAssignedName();

  /** The node the instance runs on. */
  Node node() throws NodeException;
}
