/* Replacement for the outside checkpoint property: one named, typed value kept in a checkpoint. */
package oracle.sysman.oic.oics;

public class OicsICheckPointProperty
{
  private final String m_name;
  private final String m_type;
  private String m_value;

  public OicsICheckPointProperty(String name, String type, String value)
  {
    m_name = name;
    m_type = type;
    m_value = value;
  }

  public String getName()
  {
    return m_name;
  }

  public String getType()
  {
    return m_type;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }
}
