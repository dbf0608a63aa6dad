/* Replacement for the outside clone database bean: what a seed (clone) template holds about its backup. */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CloneDatabaseBean
{
  public String m_sysUserName = "";
  public String m_sysPassword = "";
  public Vector<CloneTempfileAttributes> m_tempfiles = new Vector<CloneTempfileAttributes>();
  public Vector<CloneDataFileAttributes> m_transportableDatafiles = new Vector<CloneDataFileAttributes>();
  protected ArrayList<CloneDataFileAttributes> m_datafiles = new ArrayList<CloneDataFileAttributes>();
  private String m_sourceDBName = null;
  private String m_jarFileLocation = "";
  private String m_jarFileName = "";
  private boolean m_sourceIsCDB = false;

  public ArrayList<CloneDataFileAttributes> getDatafiles()
  {
    return m_datafiles;
  }
  public void setDatafile(CloneDataFileAttributes file)
  {
    m_datafiles.add(file);
  }
  public String getSourceDBName()
  {
    return m_sourceDBName;
  }
  public void setSourceDBName(String name)
  {
    m_sourceDBName = name;
  }
  public String getJarFileLocation()
  {
    return m_jarFileLocation;
  }
  public void setJarFileLocation(String s)
  {
    m_jarFileLocation = s;
  }
  public String getJarFileName()
  {
    return m_jarFileName;
  }
  public void setJarFileName(String s)
  {
    m_jarFileName = s;
  }
  public boolean isSourceACDB()
  {
    return m_sourceIsCDB;
  }
  public void setIsSourceACDB(Boolean b)
  {
    m_sourceIsCDB = b.booleanValue();
  }

  /* the control file backup sits beside the datafile backup, with a .ctl suffix */
  public String getBackupControlfileName()
  {
    String name = m_jarFileName;
    int dot = name.lastIndexOf('.');
    if (dot > 0)
    {
      name = name.substring(0, dot);
    }
    return m_jarFileLocation + name + ".ctl";
  }

  public List<CloneDataFileAttributes> getDatafiles(int conId)
  {
    List<CloneDataFileAttributes> out = new ArrayList<CloneDataFileAttributes>();
    for (CloneDataFileAttributes f : m_datafiles)
    {
      if (f.m_conId == conId)
      {
        out.add(f);
      }
    }
    return out;
  }

  public Vector<CloneTempfileAttributes> getTempFiles(int conId)
  {
    Vector<CloneTempfileAttributes> out = new Vector<CloneTempfileAttributes>();
    for (CloneTempfileAttributes f : m_tempfiles)
    {
      if (f.m_conId == conId)
      {
        out.add(f);
      }
    }
    return out;
  }

  /* the datafile backup of a template is named after it */
  public String getJarFileNameFromTemplateName(String templateName)
  {
    String name = templateName;
    int dot = name.lastIndexOf('.');
    if (dot > 0)
    {
      name = name.substring(0, dot);
    }
    return name + ".dfb";
  }

  /* moves every restored file to the new location (a disk group when storageType is 1) */
  public void updateCloneAttributes(int storageType, String location)
  {
    String path = location;
    if (path != null && path.length() > 0 && !path.endsWith("/") && !path.endsWith(java.io.File.separator))
    {
      path = path + (storageType == 1 ? "/" : java.io.File.separator);
    }
    for (CloneDataFileAttributes f : m_datafiles)
    {
      f.m_filepath = path;
    }
    for (CloneTempfileAttributes f : m_tempfiles)
    {
      f.m_filepath = path;
    }
  }
}
