/* Replacement for the outside clone tempfile entry: one temp file of a seed (clone) backup. */
package oracle.sysman.assistants.util.storage;

public class CloneTempfileAttributes
{
  public String m_name;
  public String m_filepath = "";
  public String m_tblSpace;
  public String m_ID;
  public String m_size;
  public String m_tblSpaceContents;
  public int m_conId = 1;

  public CloneTempfileAttributes(String name, String tblSpace, String id, String size, String contents)
  {
    setName(name);
    m_tblSpace = tblSpace;
    m_ID = id;
    m_size = size;
    m_tblSpaceContents = contents;
  }

  public CloneTempfileAttributes(String name, String tblSpace, String id, String size, String contents, int conId)
  {
    this(name, tblSpace, id, size, contents);
    m_conId = conId;
  }

  /* the folder (m_filepath, ending in a separator) and the file name (m_name) */
  public String getName()
  {
    return m_filepath + m_name;
  }
  public void setName(String name)
  {
    int i = Math.max(name.lastIndexOf('/'), name.lastIndexOf(java.io.File.separatorChar)) + 1;
    m_filepath = name.substring(0, i);
    m_name = name.substring(i);
  }
  public String getTableSpace()
  {
    return m_tblSpace;
  }
  /* the size in kilobytes (m_size, as the template and the database give it, is in megabytes) */
  public long getSize()
  {
    try
    {
      return (long) (Double.parseDouble(m_size.trim()) * 1024);
    }
    catch (NumberFormatException | NullPointerException e)
    {
      return 0L;
    }
  }
  public int getConID()
  {
    return m_conId;
  }
}
