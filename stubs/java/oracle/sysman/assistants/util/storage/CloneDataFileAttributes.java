/* Replacement for the outside clone datafile entry: one datafile of a seed (clone) backup. */
package oracle.sysman.assistants.util.storage;

public class CloneDataFileAttributes
{
  public String m_name;
  public String m_filepath = "";
  public String m_tblSpace;
  public String m_ID;
  public double m_size;
  public String m_tblSpaceContents;
  public boolean m_autoextend = false;
  public int m_blocksize = 0;
  public int m_conId = 1;
  private String m_nameForScriptGen = null;
  private String m_instanceName = null;
  private boolean m_cloned = false;

  public CloneDataFileAttributes(String name, String tblSpace, String id, double size, String contents)
  {
    setName(name);
    m_tblSpace = tblSpace;
    m_ID = id;
    m_size = size;
    m_tblSpaceContents = contents;
  }

  public CloneDataFileAttributes(String name, String tblSpace, String id, double size, String contents, boolean autoextend,
                                 int blocksize)
  {
    this(name, tblSpace, id, size, contents);
    m_autoextend = autoextend;
    m_blocksize = blocksize;
  }

  public CloneDataFileAttributes(String name, String tblSpace, String id, double size, String contents, boolean autoextend,
                                 int blocksize, int conId)
  {
    this(name, tblSpace, id, size, contents, autoextend, blocksize);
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
    return (long) (m_size * 1024);
  }
  public int getConID()
  {
    return m_conId;
  }
  public String getInstanceName()
  {
    return m_instanceName;
  }
  public void setInstanceName(String name)
  {
    m_instanceName = name;
  }
  public String getDatafileNameForScriptGen()
  {
    return m_nameForScriptGen;
  }
  public void setDatafileNameForScriptGen(String name)
  {
    m_nameForScriptGen = name;
  }
  public boolean isCloned()
  {
    return m_cloned;
  }
  public void setCloned(boolean b)
  {
    m_cloned = b;
  }

  public boolean isUndo()
  {
    return "UNDO".equalsIgnoreCase(m_tblSpaceContents);
  }

  /* a file of the first undo tablespace (an added instance gets its own copy) */
  public boolean isOriginalFile()
  {
    return m_instanceName == null;
  }
}
