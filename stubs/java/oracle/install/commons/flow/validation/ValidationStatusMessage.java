/* Replacement for the outside installer-commons validation status message: the text and severity of
 * one validation result (FATAL unless given). */
package oracle.install.commons.flow.validation;

import oracle.install.commons.util.exception.Severity;

public class ValidationStatusMessage
{
  private final String m_message;
  private final Severity m_severity;

  public ValidationStatusMessage(String message)
  {
    this(message, Severity.FATAL);
  }

  public ValidationStatusMessage(String message, Severity severity)
  {
    m_message = message;
    m_severity = (severity == null) ? Severity.FATAL : severity;
  }

  /** The message of a failure: a ValidationException keeps its severity, any other one is FATAL. */
  public ValidationStatusMessage(Throwable e)
  {
    this(messageOf(e), (e instanceof ValidationException) ? ((ValidationException) e).getSeverity() : Severity.FATAL);
  }

  private static String messageOf(Throwable e)
  {
    return (e.getMessage() != null) ? e.getMessage() : e.toString();
  }

  public String getMessage()
  {
    return m_message;
  }

  public Severity getSeverity()
  {
    return m_severity;
  }

  @Override
  public String toString()
  {
    return m_severity + ": " + m_message;
  }
}
