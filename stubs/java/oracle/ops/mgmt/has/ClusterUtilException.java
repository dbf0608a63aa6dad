/* Replacement for the outside cluster ware's ClusterUtilException: thrown for a failure of the cluster utilities (node roles, node lists). */
package oracle.ops.mgmt.has;

public class ClusterUtilException extends Exception
{
  public ClusterUtilException(String message)
  {
    super(message);
  }
}
