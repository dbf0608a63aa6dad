/* Replacement for the outside attributes library's Variable: a name/value pair used in {NAME} substitution;
   built-in variables are not editable. */
package oracle.sysman.assistants.util.attributes;

public class Variable
{
  public String m_name;
  public String m_value;
  public boolean m_canEdit;

  public Variable(String name, String value)
  {
    this(name, value, true);
  }

  public Variable(String name, String value, boolean canEdit)
  {
    m_name = name;
    m_value = value;
    m_canEdit = canEdit;
  }

  public String toString()
  {
    return m_name + "=" + m_value;
  }
}
