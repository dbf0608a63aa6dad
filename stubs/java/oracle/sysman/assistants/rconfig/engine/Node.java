/* Replacement for the outside request node: a cluster node named in a request. */
package oracle.sysman.assistants.rconfig.engine;

public class Node
{
  private final String m_name;

  public Node(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  /* the host name without its domain */
  public String getNonQualifiedName()
  {
    int dot = m_name.indexOf('.');
    return dot > 0 ? m_name.substring(0, dot) : m_name;
  }

  public String toString()
  {
    return m_name;
  }
}
