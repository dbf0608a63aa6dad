/* Replacement for the outside cluster ware's AlreadyDisabledException: thrown for disabling a cluster resource that is already disabled. */
package oracle.cluster.util;

public class AlreadyDisabledException extends Exception
{
  public AlreadyDisabledException(String message)
  {
    super(message);
  }
}
