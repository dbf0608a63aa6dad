/* Replacement for the outside request server pool: a pool named in a request (name, cardinality, new or not, category). */
package oracle.sysman.assistants.rconfig.engine;

public class ServerPool
{
  private final String m_name;
  private final int m_cardinality;
  private final boolean m_new;
  private final String m_category;

  public ServerPool(String name, int cardinality, boolean isNew, String category)
  {
    m_name = name;
    m_cardinality = cardinality;
    m_new = isNew;
    m_category = category;
  }

  public String getName()
  {
    return m_name;
  }
  public int getCardinality()
  {
    return m_cardinality;
  }
  public boolean isNew()
  {
    return m_new;
  }
  public String getCategory()
  {
    return m_category;
  }
}
