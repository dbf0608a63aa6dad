/* Replacement for the outside cluster ware's NodeException: thrown for a failure on a cluster node or its node applications. */
package oracle.ops.mgmt.nodeapps;

public class NodeException extends Exception
{
  public NodeException(String message)
  {
    super(message);
  }
}
