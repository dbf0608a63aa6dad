/* Replacement for the outside cluster ware's AlreadyEnabledException: thrown for enabling a cluster resource that is already enabled. */
package oracle.cluster.util;

public class AlreadyEnabledException extends Exception
{
  public AlreadyEnabledException(String message)
  {
    super(message);
  }
}
