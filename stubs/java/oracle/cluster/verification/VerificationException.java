/* Replacement for the outside cluster ware's VerificationException: thrown for a cluster verification check that could not be run. */
package oracle.cluster.verification;

public class VerificationException extends Exception
{
  public VerificationException(String message)
  {
    super(message);
  }
}
