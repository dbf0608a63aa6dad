/* Replacement for the outside cluster ware's AlreadyStoppedException: thrown for stopping a cluster resource that is already stopped. */
package oracle.cluster.util;

public class AlreadyStoppedException extends Exception
{
  public AlreadyStoppedException(String message)
  {
    super(message);
  }
}
