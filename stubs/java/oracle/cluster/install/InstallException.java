/* Replacement for the outside cluster ware's InstallException: thrown for a failure while reading the installed cluster software (stack state, version). */
package oracle.cluster.install;

public class InstallException extends Exception
{
  public InstallException(String message)
  {
    super(message);
  }
}
