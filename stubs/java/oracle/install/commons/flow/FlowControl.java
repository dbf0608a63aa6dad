/* Replacement for the outside installer-commons flow control: what a page, validator or action may ask of
 * the running flow (move forward, stop the move in progress, lock a direction, preview a route). */
package oracle.install.commons.flow;

public class FlowControl
{
  private final FlowEngine m_engine;

  FlowControl(FlowEngine engine)
  {
    m_engine = engine;
  }

  FlowEngine getEngine()
  {
    return m_engine;
  }

  /** Moves forward from the current state, as the Next button does. */
  public void forward()
  {
    m_engine.requestForward();
  }

  /** Stops the move in progress: the flow stays on the current state. */
  public void stop()
  {
    m_engine.getContext().getTransition().abort();
  }

  /** Locks (or unlocks) moving in the given direction. */
  public void lock(FlowDirection direction, boolean locked)
  {
    m_engine.lock(direction, locked);
  }

  /** Shows the states the given route would lead to from the current state. */
  public void lookAhead(Route route)
  {
    m_engine.lookAhead(route);
  }
}
