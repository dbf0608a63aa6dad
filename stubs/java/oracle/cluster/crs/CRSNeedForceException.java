/* Replacement for the outside cluster ware's CRSNeedForceException: thrown for a cluster registry operation refused unless it is forced. */
package oracle.cluster.crs;

public class CRSNeedForceException extends Exception
{
  public CRSNeedForceException(String message)
  {
    super(message);
  }
}
