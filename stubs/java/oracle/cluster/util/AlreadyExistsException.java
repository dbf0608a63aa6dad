/* Replacement for the outside cluster ware's AlreadyExistsException: thrown for adding a cluster resource that is already registered. */
package oracle.cluster.util;

public class AlreadyExistsException extends Exception
{
  public AlreadyExistsException(String message)
  {
    super(message);
  }
}
