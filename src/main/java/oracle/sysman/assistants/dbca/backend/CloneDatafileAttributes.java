package oracle.sysman.assistants.dbca.backend;

import java.io.File;

/**
 * One datafile of a clone template, as listed in its DataFiles element: the file name,
 * its tablespace and the tablespace contents, its id, size, autoextend flag and block size.
 * The id, size and block size are kept as the text found in the template.
 */
public class CloneDatafileAttributes
{
  public String m_name;
  /** Folder of the file, ending with a separator (null when the name has none). */
  public String m_filepath;
  public String m_tblSpace;
  public String m_ID;
  public String m_size;
  public String m_tblSpaceContents;
  public boolean m_autoextend;
  public String m_blocksize;

  public CloneDatafileAttributes(String name, String tblSpace, String id, String size, String contents,
                                 boolean autoextend, String blocksize)
  {
    m_name = name;
    m_tblSpace = tblSpace;
    m_ID = id;
    m_size = size;
    m_tblSpaceContents = contents;
    m_autoextend = autoextend;
    m_blocksize = blocksize;
    m_filepath = folderOf(name);
  }

  public String getName()
  {
    return m_name;
  }

  private static String folderOf(String name)
  {
    if (name == null)
    {
      return null;
    }
    int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
    return index == -1 ? null : name.substring(0, index + 1);
  }
}
