/* Replacement for the outside installer-commons error raised when the flow configuration cannot be read
 * or names missing states, views or classes. */
package oracle.install.commons.flow;

public class FlowConfigException extends Exception
{
  private static final long serialVersionUID = 1L;

  public FlowConfigException(String message)
  {
    super(message);
  }

  public FlowConfigException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
