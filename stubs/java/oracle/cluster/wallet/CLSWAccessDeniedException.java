/* Replacement for the outside cluster ware's CLSWAccessDeniedException: thrown for a cluster wallet access that is not permitted. */
package oracle.cluster.wallet;

public class CLSWAccessDeniedException extends CLSWException
{
  public CLSWAccessDeniedException(String message)
  {
    super(message);
  }
}
