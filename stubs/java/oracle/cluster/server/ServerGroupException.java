/* Replacement for the outside cluster ware's ServerGroupException: thrown for a failure on a cluster server group.
 * Unchecked: its callers catch it where they choose (some around calls that do not declare it, some not at all). */
package oracle.cluster.server;

public class ServerGroupException extends RuntimeException
{
  public ServerGroupException(String message)
  {
    super(message);
  }
}
