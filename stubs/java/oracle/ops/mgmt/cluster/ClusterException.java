/* Replacement for the outside cluster ware's ClusterException: thrown for a failure of a cluster command (node list, node query). */
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception
{
  public ClusterException(String message)
  {
    super(message);
  }
}
