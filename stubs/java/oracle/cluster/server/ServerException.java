/* Replacement for the outside cluster ware's ServerException: thrown for a failure on a cluster server or server pool. */
package oracle.cluster.server;

public class ServerException extends Exception
{
  public ServerException(String message)
  {
    super(message);
  }
}
