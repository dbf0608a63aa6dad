/* Replacement for the outside installer-commons flow transition: one move between states in progress;
 * aborting it keeps the flow on the current state. */
package oracle.install.commons.flow;

public class Transition
{
  private volatile boolean m_aborted;

  Transition()
  {
  }

  public void abort()
  {
    m_aborted = true;
  }

  boolean isAborted()
  {
    return m_aborted;
  }
}
