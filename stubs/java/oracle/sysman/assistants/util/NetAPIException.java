/* Replacement for the outside exception of the network configuration helpers (net service entries, password files). */
package oracle.sysman.assistants.util;

public class NetAPIException extends RuntimeException
{
  public NetAPIException(String message)
  {
    super(message);
  }

  public NetAPIException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
