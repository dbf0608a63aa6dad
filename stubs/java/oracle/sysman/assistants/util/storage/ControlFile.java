/* Replacement for the outside control file entry: one control file copy (folder and name). */
package oracle.sysman.assistants.util.storage;

public class ControlFile
{
  private String m_name = "";
  private String m_path = "";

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
}
