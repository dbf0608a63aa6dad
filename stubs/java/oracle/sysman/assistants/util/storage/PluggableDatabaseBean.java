/*
 * Replacement for the outside pluggable database bean: one pluggable database to create, plug or unplug,
 * its admin user, file locations, its unplug metadata file (read with the JDK's DOM) and its create statement.
 */
package oracle.sysman.assistants.util.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;

public class PluggableDatabaseBean extends CloneDatabaseBean
{
  public static final int CREATE_FROM_SEED = 1;
  public static final int LOCATION_OMF = 1;
  public static final int LOCATION_COMMON = 2;

  public String m_pdbDBName = "";
  public int m_containerID = 0;
  public String m_dbId = null;
  public String m_adminUserName = null;
  public String m_adminPassword = null;
  public String m_workArea = null;
  public String m_metaDataFileLocation = null;
  public String m_metaDataFileName = null;
  public String m_tarFileLocation = ""; // never null: the steps and pages compare the archive name
  public String m_tarFileName = "";

  private int m_createPDBType = CREATE_FROM_SEED;
  private int m_pdbArchiveType = 0;
  private int m_locationType = 0;
  private String m_pdbDatafileFolder = null;
  private boolean m_isASM = false;
  private boolean m_createAsClone = false;
  private boolean m_createNewAdminUser = false;
  private boolean m_createUserTableSpace = false;
  private boolean m_multiRmanBackup = false;
  private String[] m_multiRmanBackupSets = null;
  private String m_clonePDBXmlLoc = null;
  private HashMap m_datafileCopiesMap = new HashMap();
  private HashMap<String, String> m_customLocationMap = new HashMap<String, String>();
  private List<StorageTablespaceBean> m_userTablespaces = new ArrayList<StorageTablespaceBean>();
  private List<StorageTablespaceBean> m_tablespaces = new ArrayList<StorageTablespaceBean>();

  public PluggableDatabaseBean()
  {
  }

  public PluggableDatabaseBean(String name, int containerID, String dbId)
  {
    m_pdbDBName = name;
    m_containerID = containerID;
    m_dbId = dbId;
  }

  public String getName()
  {
    return m_pdbDBName;
  }
  public int getContainerId()
  {
    return m_containerID;
  }
  public String getDBId()
  {
    return m_dbId;
  }
  public String getAdminUserName()
  {
    return m_adminUserName;
  }
  public void setAdminUserName(String s)
  {
    m_adminUserName = s;
  }
  public String getAdminUserPassword()
  {
    return m_adminPassword;
  }
  public void setAdminUserPassword(String s)
  {
    m_adminPassword = s;
  }
  public int getCreatePDBType()
  {
    return m_createPDBType;
  }
  public void setCreatePDBType(int i)
  {
    m_createPDBType = i;
  }
  public int getPDBArchiveType()
  {
    return m_pdbArchiveType;
  }
  public void setPDBArchiveType(int i)
  {
    m_pdbArchiveType = i;
  }
  /* the folder set for the PDB's data files, else the folder of its user tablespace */
  public String getPdbDatafileFolder()
  {
    if (m_pdbDatafileFolder == null && !getUserDatafilePaths().isEmpty())
    {
      return getUserDatafilePaths().get(0);
    }
    return m_pdbDatafileFolder;
  }
  public void setPdbDatafileFolder(String s)
  {
    m_pdbDatafileFolder = s;
  }
  public boolean isASM()
  {
    return m_isASM;
  }
  public void setIsASM(boolean b)
  {
    m_isASM = b;
  }
  public void setCreateAsClone(boolean b)
  {
    m_createAsClone = b;
  }
  public boolean createNewAdminUser()
  {
    return m_createNewAdminUser;
  }
  public void setCreateNewAdminUser(boolean b)
  {
    m_createNewAdminUser = b;
  }
  public boolean isUserTableSpaceNeeded()
  {
    return m_createUserTableSpace;
  }
  public void setCreateUserTableSpace(boolean b)
  {
    m_createUserTableSpace = b;
  }
  public boolean isMultiRmanBackup()
  {
    return m_multiRmanBackup;
  }
  public void setMultiRmanBackup(boolean b)
  {
    m_multiRmanBackup = b;
  }
  public void setMultiRmanBackupSets(String[] sets)
  {
    m_multiRmanBackupSets = sets;
  }
  public void setClonePDBXmlLoc(String s)
  {
    m_clonePDBXmlLoc = s;
  }
  public String getClonePDBXmlLoc()
  {
    return m_clonePDBXmlLoc;
  }
  public void setDatafileCopiesMap(HashMap map)
  {
    m_datafileCopiesMap = map;
  }
  public HashMap<String, String> getCustomPDBLocationMap()
  {
    return m_customLocationMap;
  }
  public List<StorageTablespaceBean> getUserTableSpaces()
  {
    return m_userTablespaces;
  }
  public void setCreateFromOMF()
  {
    m_locationType = LOCATION_OMF;
    setUserDatafilesOMF(true);
  }
  public void setCreateCommonDataFileLocation()
  {
    m_locationType = LOCATION_COMMON;
    setUserDatafilesOMF(false);
  }
  /* the files of the user tablespaces are Oracle managed (named by the database, in the PDB's folder) as the PDB's are */
  private void setUserDatafilesOMF(boolean omf)
  {
    for (StorageTablespaceBean t : m_userTablespaces)
    {
      for (StorageDatafileBean df : t.getDatafilesList())
      {
        df.OMFMode = omf;
      }
    }
  }
  public boolean useOMFLocation()
  {
    return m_locationType == LOCATION_OMF;
  }
  public boolean useCommonlocation()
  {
    return m_locationType == LOCATION_COMMON;
  }

  /* whether the files go to the places the metadata file names: so for an RMAN backup (type 3), whose pieces
     hold no file names; an archive's files are unpacked together, beside its metadata file */
  public boolean useMetaDataFile()
  {
    return m_createPDBType == 3 && m_metaDataFileName != null && m_metaDataFileName.length() > 0;
  }

  public StorageTablespaceBean getTableSpace(String name)
  {
    for (StorageTablespaceBean t : allTablespaces())
    {
      if (t.getTablespaceName().equalsIgnoreCase(name))
      {
        return t;
      }
    }
    return null;
  }

  public StorageTablespaceBean getATempTableSpace()
  {
    for (StorageTablespaceBean t : allTablespaces())
    {
      if (t.isTemporary())
      {
        return t;
      }
    }
    return null;
  }

  private List<StorageTablespaceBean> allTablespaces()
  {
    List<StorageTablespaceBean> all = new ArrayList<StorageTablespaceBean>(m_tablespaces);
    all.addAll(m_userTablespaces);
    if (all.isEmpty() && m_metaDataFileName != null && m_metaDataFileName.length() > 0)
    {
      all.addAll(getDataFileListFromMDFile());
    }
    return all;
  }

  /* files still to be created: the user tablespace's files when one is asked for */
  public int getTotalNewDatafileRequired()
  {
    int n = 0;
    if (m_createUserTableSpace)
    {
      for (StorageTablespaceBean t : m_userTablespaces)
      {
        n += t.getDatafilesList().size();
      }
      if (n == 0)
      {
        n = 1;
      }
    }
    return n;
  }

  /* the user datafile paths chosen by the user, else the ones of the user tablespaces */
  /* the folders of the user tablespaces' data files */
  public List<String> getUserDatafilePaths()
  {
    List<String> paths = new ArrayList<String>();
    for (StorageTablespaceBean t : m_userTablespaces)
    {
      for (StorageDatafileBean df : t.getDatafilesList())
      {
        String name = df.getName();
        String path = name.substring(0, Math.max(0, Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'))));
        if (!paths.contains(path))
        {
          paths.add(path);
        }
      }
    }
    return paths;
  }

  /* datafiles of different block sizes than the first one */
  public boolean isPDBDFWithDiffBS()
  {
    int bs = -1;
    for (CloneDataFileAttributes df : m_datafiles)
    {
      if (bs == -1)
      {
        bs = df.m_blocksize;
      }
      else if (df.m_blocksize != bs)
      {
        return true;
      }
    }
    return false;
  }

  // ---- the unplug metadata file: <tablespace><name/>...<file><path/><afn/><blocks/><blksz/></file></tablespace>

  private String metaDataFile()
  {
    if (m_clonePDBXmlLoc != null)
    {
      return m_clonePDBXmlLoc;
    }
    if (m_metaDataFileLocation == null)
    {
      return m_metaDataFileName;
    }
    return m_metaDataFileLocation + File.separator + m_metaDataFileName;
  }

  private Document readMetaData()
  {
    String file = metaDataFile();
    if (file == null || !new File(file).isFile())
    {
      return null;
    }
    try
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file));
    }
    catch (Exception e)
    {
      Trace.out("PluggableDatabaseBean: cannot read " + file + ": " + e);
      return null;
    }
  }

  private static String child(Element e, String name)
  {
    NodeList l = e.getElementsByTagName(name);
    return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
  }

  public ArrayList<StorageTablespaceBean> getDataFileListFromMDFile()
  {
    ArrayList<StorageTablespaceBean> list = new ArrayList<StorageTablespaceBean>();
    Document doc = readMetaData();
    if (doc == null)
    {
      return list;
    }
    NodeList tbs = doc.getElementsByTagName("tablespace");
    for (int i = 0; i < tbs.getLength(); i++)
    {
      Element t = (Element) tbs.item(i);
      StorageTablespaceBean bean = new StorageTablespaceBean();
      bean.setTablespaceName(child(t, "name"));
      NodeList files = t.getElementsByTagName("file");
      for (int j = 0; j < files.getLength(); j++)
      {
        Element f = (Element) files.item(j);
        StorageDatafileBean df = new StorageDatafileBean();
        df.setName(child(f, "path"));
        df.setTablespace(bean.getTablespaceName());
        String blocks = child(f, "blocks");
        String blksz = child(f, "blksz");
        if (blocks != null && blksz != null)
        {
          df.setSize(Integer.valueOf((int) (Long.parseLong(blocks) * Long.parseLong(blksz) / 1024)));
          df.setSizeUnit(StorageEntity.KBYTES.stringValue());
        }
        bean.getDatafilesList().add(df);
      }
      list.add(bean);
    }
    return list;
  }

  /* file number -> file path */
  public HashMap getDatafileIDNameMapFromMDFile()
  {
    HashMap<String, String> map = new LinkedHashMap<String, String>();
    Document doc = readMetaData();
    if (doc == null)
    {
      return map;
    }
    NodeList files = doc.getElementsByTagName("file");
    for (int i = 0; i < files.getLength(); i++)
    {
      Element f = (Element) files.item(i);
      map.put(child(f, "afn"), child(f, "path"));
    }
    return map;
  }

  /* file name -> folder */
  public HashMap<String, String> getDatafileNamePathMapFromMDFile()
  {
    HashMap<String, String> map = new LinkedHashMap<String, String>();
    for (StorageTablespaceBean t : getDataFileListFromMDFile())
    {
      for (StorageDatafileBean df : t.getDatafilesList())
      {
        File f = new File(df.getName());
        map.put(f.getName(), f.getParent() == null ? "" : f.getParent());
      }
    }
    return map;
  }

  /* size in KB of the SYSTEM files, for space checks */
  public long getDatafileSizeFromMDFile()
  {
    long total = 0;
    for (StorageTablespaceBean t : getDataFileListFromMDFile())
    {
      for (StorageDatafileBean df : t.getDatafilesList())
      {
        total += df.getSize();
      }
    }
    return total;
  }

  /* the text with the host's variables ({PDB_NAME}, ...) replaced; unchanged when they can't be */
  private static String replaceVariables(Object host, String text)
  {
    try
    {
      Object attr = host.getClass().getMethod("getCommonAttributes").invoke(host);
      return ((oracle.sysman.assistants.util.attributes.CommonAttributes) attr).replaceVariables(text);
    }
    catch (Exception e)
    {
      return text;
    }
  }

  public SQLGenerator getSQLGenerator(Object host)
  {
    return getSQLGenerator(host, null, null, true);
  }

  /* CREATE PLUGGABLE DATABASE text, from the seed or from the metadata file */
  public SQLGenerator getSQLGenerator(Object host, final String sourceFileNameConvert, final String pdbFileNameConvert,
                                      final boolean copyFiles)
  {
    return new SQLGenerator()
    {
      public String getDefinitionText()
      {
        if (m_pdbDBName == null || m_pdbDBName.length() == 0)
        {
          m_errorMessage = "No pluggable database name given";
          return null;
        }
        StringBuilder sb = new StringBuilder("CREATE PLUGGABLE DATABASE ").append(m_pdbDBName);
        if (m_createPDBType == CREATE_FROM_SEED)
        {
          String admin = m_adminUserName == null ? "PDBADMIN" : m_adminUserName;
          String password = m_adminPassword;
          if (password == null && host instanceof StepContext)
          {
            password = ((StepContext) host).getCommonAttributes().getPassword(admin); // as the typical mode sets it
          }
          sb.append(" ADMIN USER ").append(admin);
          sb.append(" IDENTIFIED BY \"").append(password == null ? "" : password).append("\"");
        }
        else
        {
          String xml = metaDataFile();
          if (xml == null)
          {
            m_errorMessage = "No metadata file given for pluggable database " + m_pdbDBName;
            return null;
          }
          sb.append(" USING '").append(xml).append("'");
          if (sourceFileNameConvert != null && sourceFileNameConvert.length() > 0)
          {
            sb.append(" SOURCE_FILE_NAME_CONVERT=(").append(sourceFileNameConvert).append(")");
          }
          sb.append(copyFiles ? " COPY" : " NOCOPY");
        }
        if (pdbFileNameConvert != null && pdbFileNameConvert.length() > 0)
        {
          sb.append(" FILE_NAME_CONVERT=(").append(pdbFileNameConvert).append(")");
        }
        else if (m_createPDBType == CREATE_FROM_SEED && !useOMFLocation() && !m_customLocationMap.isEmpty())
        {
          /* each seed file goes to the folder the restorer chose for it */
          StringBuilder pairs = new StringBuilder();
          for (java.util.Map.Entry<String, String> e : m_customLocationMap.entrySet())
          {
            String to = replaceVariables(host, e.getValue());
            to = (to.endsWith("/") ? to : to + "/") + new java.io.File(e.getKey()).getName();
            pairs.append(pairs.length() > 0 ? ", " : "").append("'").append(e.getKey()).append("', '").append(to).append("'");
          }
          sb.append(" FILE_NAME_CONVERT=(").append(pairs).append(")");
        }
        else if (!useOMFLocation() && getPdbDatafileFolder() != null && getPdbDatafileFolder().length() > 0)
        {
          sb.append(" CREATE_FILE_DEST='").append(replaceVariables(host, getPdbDatafileFolder())).append("'");
        }
        sb.append(";");
        return sb.toString();
      }
    };
  }
}
