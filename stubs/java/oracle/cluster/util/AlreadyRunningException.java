/* Replacement for the outside cluster ware's AlreadyRunningException: thrown for starting a cluster resource that is already running. */
package oracle.cluster.util;

public class AlreadyRunningException extends Exception
{
  public AlreadyRunningException(String message)
  {
    super(message);
  }
}
