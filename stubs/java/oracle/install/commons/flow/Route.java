/* Replacement for the outside installer-commons route: the name of an outgoing edge of a state, chosen by
 * the state's action; flow-config.xml maps it to the next state. Routes are equal when their ids are. */
package oracle.install.commons.flow;

public class Route
{
  public static final Route SUCCESS = new Route("SUCCESS");
  public static final Route FAILURE = new Route("FAILURE");

  private final String m_id;

  public Route(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof Route) && String.valueOf(m_id).equals(String.valueOf(((Route) o).m_id));
  }

  @Override
  public int hashCode()
  {
    return String.valueOf(m_id).hashCode();
  }

  @Override
  public String toString()
  {
    return "Route[" + m_id + "]";
  }
}
