/* Replacement for the outside cluster ware's DatabaseOptionalArgs: the optional settings given
 * when a database is registered with the cluster ware. The setters declare DatabaseException as their callers expect. */
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.server.ServerGroup;

public class DatabaseOptionalArgs
{
  private String m_spFile;
  private String m_pwFile;
  private String m_dbName;
  private String m_dbDomain;
  private String m_instanceName;
  private List<String> m_diskGroups = new ArrayList<String>();
  private List<String> m_acfsPaths = new ArrayList<String>();
  private Map<String, String> m_instanceNodeMap = new LinkedHashMap<String, String>();
  private List<ServerGroup> m_pqPools = new ArrayList<ServerGroup>();

  public DatabaseOptionalArgs()
  {
  }

  public void setSPFile(String spFile) throws DatabaseException
  {
    m_spFile = spFile;
  }

  public String getSPFile()
  {
    return m_spFile;
  }

  public void setPWFile(String pwFile) throws DatabaseException
  {
    m_pwFile = pwFile;
  }

  public String getPWFile()
  {
    return m_pwFile;
  }

  public void setDBName(String dbName) throws DatabaseException
  {
    m_dbName = dbName;
  }

  public String getDBName()
  {
    return m_dbName;
  }

  public void setDBDomain(String dbDomain) throws DatabaseException
  {
    m_dbDomain = dbDomain;
  }

  public String getDBDomain()
  {
    return m_dbDomain;
  }

  /** The instance name (SID prefix) of a RAC One Node database. */
  public void setInstanceName(String instanceName) throws DatabaseException
  {
    m_instanceName = instanceName;
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  /** The disk groups the database depends on. */
  public void setDiskGroupList(List<String> diskGroups) throws DatabaseException
  {
    m_diskGroups = new ArrayList<String>(diskGroups);
  }

  public List<String> getDiskGroupList()
  {
    return m_diskGroups;
  }

  /** The ACFS file system paths the database depends on. */
  public void setACFSPaths(List<String> acfsPaths) throws DatabaseException
  {
    m_acfsPaths = new ArrayList<String>(acfsPaths);
  }

  public List<String> getACFSPaths()
  {
    return m_acfsPaths;
  }

  /** Instance name to node name, for an administrator-managed database. */
  public void setInstanceNodeMap(Map<String, String> instanceNodeMap) throws DatabaseException
  {
    m_instanceNodeMap = new LinkedHashMap<String, String>(instanceNodeMap);
  }

  public Map<String, String> getInstanceNodeMap()
  {
    return m_instanceNodeMap;
  }

  /** The parallel-query server pools of the database. */
  public void setPQPools(List<ServerGroup> pqPools) throws DatabaseException
  {
    m_pqPools = new ArrayList<ServerGroup>(pqPools);
  }

  public List<ServerGroup> getPQPools()
  {
    return m_pqPools;
  }
}
