/* Replacement for the outside cluster ware's NotExistsException: thrown for naming a cluster resource (database, instance, node, pool) that is not registered. */
package oracle.cluster.util;

public class NotExistsException extends Exception
{
  public NotExistsException(String message)
  {
    super(message);
  }
}
