/* Replacement for the outside installer-commons flow context: the state of a running flow shared by its
 * pages, actions and validators (attributes, beans, current state, direction of the move). */
package oracle.install.commons.flow;

import java.util.HashMap;
import java.util.Map;

public class FlowContext
{
  private final Map<String, Object> m_attributes = new HashMap<String, Object>();
  private final Map<Class<?>, Object> m_beans = new HashMap<Class<?>, Object>();
  private final FlowControl m_flowControl;
  private volatile FlowDirection m_direction = FlowDirection.FORWARD;
  private volatile Vertex<State> m_currentVertex;
  private volatile Transition m_transition = new Transition();

  FlowContext(FlowEngine engine)
  {
    m_flowControl = new FlowControl(engine);
  }

  public synchronized Object getAttribute(String name)
  {
    return m_attributes.get(name);
  }

  public synchronized void setAttribute(String name, Object value)
  {
    m_attributes.put(name, value);
  }

  /** The flow's one bean of the given class, made with its no-argument constructor on first request. */
  public synchronized <T> T getBean(Class<T> cls)
  {
    Object bean = m_beans.get(cls);
    if (bean == null)
    {
      try
      {
        bean = cls.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalArgumentException("Cannot create bean " + cls.getName(), e);
      }
      m_beans.put(cls, bean);
    }
    return cls.cast(bean);
  }

  public FlowControl getFlowControl()
  {
    return m_flowControl;
  }

  public FlowDirection getFlowDirection()
  {
    return m_direction;
  }

  void setFlowDirection(FlowDirection direction)
  {
    m_direction = direction;
  }

  public Vertex<State> getCurrentVertex()
  {
    return m_currentVertex;
  }

  void setCurrentState(State state)
  {
    m_currentVertex = (state == null) ? null : new Vertex<State>(state);
  }

  /** The move in progress (or the last one). */
  public Transition getTransition()
  {
    return m_transition;
  }

  Transition newTransition()
  {
    m_transition = new Transition();
    return m_transition;
  }
}
