/* Replacement for the outside cluster ware's CLSWNotExistException: thrown for a cluster wallet or wallet entry that does not exist. */
package oracle.cluster.wallet;

public class CLSWNotExistException extends CLSWException
{
  public CLSWNotExistException(String message)
  {
    super(message);
  }
}
