/* Replacement for the outside server pool value: a name, a cardinality and a type (3 = parallel query pool). */
package oracle.sysman.assistants.util.hasi;

public class Serverpool
{
  private final String m_name;
  private final int m_cardinality;
  private int m_type = 0;

  public Serverpool(String name, int cardinality)
  {
    m_name = name;
    m_cardinality = cardinality;
  }

  public String getName()
  {
    return m_name;
  }

  public int getCardinality()
  {
    return m_cardinality;
  }

  public int getType()
  {
    return m_type;
  }

  public void setType(int type)
  {
    m_type = type;
  }
}
