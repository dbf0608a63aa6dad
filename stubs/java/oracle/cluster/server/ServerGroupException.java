/* Replacement for the outside cluster ware's ServerGroupException: thrown for a failure on a cluster server group. */
package oracle.cluster.server;

public class ServerGroupException extends Exception
{
  public ServerGroupException(String message)
  {
    super(message);
  }
}
