/*
 * Replacement for the outside configuration context: what a request or a validation run is about (homes, source
 * database, storage, nodes, server pools, parameters and the caller's own data).
 */
package oracle.sysman.assistants.common.cfgdata;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.rconfig.engine.ServerPool;

public class ConfigContext
{
  public static final int PQ_POOL_TYPE = 3;

  private String m_sourceHome = null;
  private DatabaseInfo m_sourceDbInfo = null;
  private StorageInfo m_storageInfo = null;
  private ArrayList m_nodeList = null;
  private ArrayList m_serverpoolList = null;
  private HashMap m_parameters = new HashMap();
  private Object m_customData = null;
  private Object m_dumpType = null;
  private Object m_pdbInfo = null;

  /* the home the operation runs in: the request's home, else ORACLE_HOME */
  public String getOracleHome()
  {
    if (m_sourceHome != null)
    {
      return m_sourceHome;
    }
    String oh = System.getProperty("ORACLE_HOME");
    return oh != null ? oh : System.getenv("ORACLE_HOME");
  }

  public String getSourceHome()
  {
    return m_sourceHome != null ? m_sourceHome : getOracleHome();
  }

  public void setSourceHome(String home)
  {
    m_sourceHome = home;
  }

  public DatabaseInfo getSourceDbInfo()
  {
    return m_sourceDbInfo;
  }
  /* the configuration of the database the context describes: DatabaseInfo.TYPE_SI, TYPE_RAC or TYPE_RAC_ONE */
  public void setConfigType(int type)
  {
    if (m_sourceDbInfo != null)
    {
      m_sourceDbInfo.setDBType(type == DatabaseInfo.TYPE_RAC ? "RAC" : type == DatabaseInfo.TYPE_RAC_ONE ? "RACONENODE" : "SI");
    }
  }

  public void setSourceDbInfo(DatabaseInfo info)
  {
    m_sourceDbInfo = info;
  }
  public StorageInfo getStorageInfo()
  {
    return m_storageInfo;
  }
  public void setStorageInfo(StorageInfo info)
  {
    m_storageInfo = info;
  }
  public ArrayList getNodeList()
  {
    return m_nodeList;
  }
  public void setNodeList(ArrayList list)
  {
    m_nodeList = list;
  }
  public ArrayList getServerpoolList()
  {
    return m_serverpoolList;
  }
  public void setServerpoolList(ArrayList list)
  {
    m_serverpoolList = list;
  }
  public HashMap getParameters()
  {
    return m_parameters;
  }
  public void setParameters(HashMap parameters)
  {
    m_parameters = parameters;
  }
  public Object getCustomData()
  {
    return m_customData;
  }
  public void setCustomData(Object data)
  {
    m_customData = data;
  }
  public Object getDumpType()
  {
    return m_dumpType;
  }
  public void setDumpType(Object dumpType)
  {
    m_dumpType = dumpType;
  }
  public Object getPDBInfo()
  {
    return m_pdbInfo;
  }
  public void setPDBInfo(Object pdbInfo)
  {
    m_pdbInfo = pdbInfo;
  }

  /* nodes by name */
  public void setNodeListFromArray(String[] names)
  {
    ArrayList<Node> list = new ArrayList<Node>();
    for (int i = 0; names != null && i < names.length; i++)
    {
      list.add(new Node(names[i]));
    }
    m_nodeList = list;
  }

  /* pools from parallel arrays: name, cardinality, "true" when new, type (3: parallel query pool on leaf nodes) */
  public void setServerPoolObjects(String[] names, String[] cardinalities, String[] isNew, String[] types)
  {
    ArrayList<ServerPool> list = new ArrayList<ServerPool>();
    for (int i = 0; names != null && i < names.length; i++)
    {
      int card = 0;
      if (cardinalities != null && i < cardinalities.length && cardinalities[i] != null && cardinalities[i].trim().length() > 0)
      {
        card = Integer.parseInt(cardinalities[i].trim());
      }
      boolean fresh = isNew != null && i < isNew.length && Boolean.parseBoolean(isNew[i]);
      boolean pq = types != null && i < types.length && String.valueOf(PQ_POOL_TYPE).equals(types[i]);
      list.add(new ServerPool(names[i], card, fresh, pq ? "LEAF" : "HUB"));
    }
    m_serverpoolList = list;
  }
}
