/* Replacement for the outside installer-commons validation failure: a message with a severity
 * (FATAL unless given). */
package oracle.install.commons.flow.validation;

import oracle.install.commons.util.exception.Severity;

public class ValidationException extends Exception
{
  private static final long serialVersionUID = 1L;

  private final Severity m_severity;

  public ValidationException(String message)
  {
    this(message, Severity.FATAL);
  }

  public ValidationException(String message, Severity severity)
  {
    super(message);
    m_severity = (severity == null) ? Severity.FATAL : severity;
  }

  public Severity getSeverity()
  {
    return m_severity;
  }
}
