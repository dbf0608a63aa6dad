/* Replacement for the outside step library's StepCreationException: a step class could not be made. */
package oracle.sysman.assistants.util.step;

public class StepCreationException extends RuntimeException
{
  public StepCreationException(String msg)
  {
    super(msg);
  }

  public StepCreationException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
