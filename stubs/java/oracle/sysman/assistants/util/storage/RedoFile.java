/* Replacement for the outside redo log member: one file of a redo log group. */
package oracle.sysman.assistants.util.storage;

public class RedoFile
{
  public boolean isNew = true;

  private String m_name = "";
  private String m_path = "";
  private String m_alias = null;
  private short m_ordinal = 0;

  public String getName()
  {
    return m_name;
  }
  public void setName(String name)
  {
    m_name = name;
  }
  public String getPath()
  {
    return m_path;
  }
  public void setPath(String path)
  {
    m_path = path;
  }
  public String getAlias()
  {
    return m_alias;
  }

  /* the disk group of the member (+DG of its path), null when not on ASM */
  public String getDiskGroup()
  {
    String p = (m_path == null || m_path.length() == 0) ? m_name : m_path;
    if (p == null || !p.startsWith("+"))
    {
      return null;
    }
    int slash = p.indexOf('/');
    return slash > 0 ? p.substring(0, slash) : p;
  }
  public void setAlias(String alias)
  {
    m_alias = alias;
  }
  public short getOrdinal()
  {
    return m_ordinal;
  }
  public void setOrdinal(Short ordinal)
  {
    m_ordinal = ordinal.shortValue();
  }

  /* path and name joined */
  String fullName()
  {
    if (m_path == null || m_path.length() == 0 || m_name.startsWith(m_path))
    {
      return m_name;
    }
    return m_path + m_name;
  }
}
