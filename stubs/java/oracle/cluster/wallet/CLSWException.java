/* Replacement for the outside cluster ware's CLSWException: thrown for a failure of the cluster wallet. */
package oracle.cluster.wallet;

public class CLSWException extends Exception
{
  public CLSWException(String message)
  {
    super(message);
  }
}
