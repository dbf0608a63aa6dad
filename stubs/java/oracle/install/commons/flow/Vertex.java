/* Replacement for the outside installer-commons graph vertex of the flow: holds the State it stands for. */
package oracle.install.commons.flow;

public class Vertex<T>
{
  private final T m_value;

  Vertex(T value)
  {
    m_value = value;
  }

  public T getValue()
  {
    return m_value;
  }
}
