/* Replacement for the outside step library's StepErrorHandler: sorts the errors the SQL stand-in reports
   into ignorable ones and fatal ones, and tells the running step of each. */
package oracle.sysman.assistants.util.step;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class StepErrorHandler
{
  private Vector m_fatalErrors = new Vector();
  private Vector m_ignorableErrors = new Vector();
  private Vector<String> m_errors = new Vector<String>();
  private BasicStep m_listener;

  public void setErrorListener(BasicStep listener)
  {
    m_listener = listener;
    if (listener != null)
    {
      setFatalErrors(listener.getFatalErrors());
      setIgnorableErrors(listener.getIgnorableErrors());
    }
  }

  public void setFatalErrors(Vector errors)
  {
    m_fatalErrors = (errors == null) ? new Vector() : errors;
  }

  public void setIgnorableErrors(Vector errors)
  {
    m_ignorableErrors = (errors == null) ? new Vector() : errors;
  }

  public Vector getFatalErrors()
  {
    return m_fatalErrors;
  }

  public Vector getIgnorableErrors()
  {
    return m_ignorableErrors;
  }

  /* the errors recorded since the last clearErrors() that were neither ignorable nor fatal */
  public Vector<String> getErrors()
  {
    return m_errors;
  }

  public void clearErrors()
  {
    m_errors.clear();
  }

  /**
   * Called by the SQL stand-in with the code (ORA-nnnnn, ...) and the text of an error. An ignorable
   * error is dropped; a fatal one stops the step; any other is recorded and reported to the step.
   */
  public void handleError(String code, String message) throws SQLFatalErrorException
  {
    Trace.out("StepErrorHandler: " + code + " " + message);
    if (code != null && m_ignorableErrors.contains(code))
    {
      return;
    }
    if (code != null && m_fatalErrors.contains(code))
    {
      throw new SQLFatalErrorException(message);
    }
    m_errors.add(message);
    if (m_listener != null)
    {
      m_listener.gotError();
    }
  }
}
