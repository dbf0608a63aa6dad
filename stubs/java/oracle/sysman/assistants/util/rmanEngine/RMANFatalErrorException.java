/* Replacement for the outside RMAN client library's RMANFatalErrorException: a backup or restore command failed. */
package oracle.sysman.assistants.util.rmanEngine;

public class RMANFatalErrorException extends Exception
{
  public RMANFatalErrorException(String msg)
  {
    super(msg);
  }

  public RMANFatalErrorException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
