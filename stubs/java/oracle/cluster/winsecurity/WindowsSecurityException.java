/* Replacement for the outside cluster ware's WindowsSecurityException: thrown for a failure of the Windows security (service user) layer. */
package oracle.cluster.winsecurity;

public class WindowsSecurityException extends Exception
{
  public WindowsSecurityException(String message)
  {
    super(message);
  }
}
