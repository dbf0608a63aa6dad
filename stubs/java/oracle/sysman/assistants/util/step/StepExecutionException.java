/* Replacement for the outside step library's StepExecutionException: a step failed while running. */
package oracle.sysman.assistants.util.step;

public class StepExecutionException extends Exception
{
  public StepExecutionException()
  {
    super();
  }

  public StepExecutionException(String msg)
  {
    super(msg);
  }

  public StepExecutionException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
