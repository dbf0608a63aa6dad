/* Replacement for the outside attributes library's CommonOPSAttributes: the cluster (RAC) settings of a
   database operation: nodes, instances, server pools, the instance being added or deleted. */
package oracle.sysman.assistants.util.attributes;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.hasi.Serverpool;

public class CommonOPSAttributes
{
  private final CommonAttributes m_common;
  private String[] m_nodeNames = new String[0];
  private String[] m_availableNodeNames;
  private String[] m_instanceNames;
  private String m_localNodeName;
  private String m_localInstanceName;
  private String m_modifiedInstanceName;
  private String m_modifiedNodeName;
  private String m_sidPrefix;
  private String[] m_serverGroupNames = new String[0];
  private List<Serverpool> m_serverpoolsToCreate = new ArrayList<Serverpool>();
  private String[] m_pqPools = new String[0];
  private int m_cardinality;
  private boolean m_nodeListChanged;
  private String m_racOneServiceName;
  private String m_sharedStorage;
  private String m_oradataDest;
  private boolean m_sharedOracleHome;
  private ClusterDatabaseUtils m_clustdbUtils;

  CommonOPSAttributes(CommonAttributes common)
  {
    m_common = common;
  }

  public String[] getNodeNames()
  {
    return m_nodeNames;
  }

  public void setNodeNames(String[] nodeNames)
  {
    m_nodeNames = (nodeNames == null) ? new String[0] : nodeNames;
  }

  /* the nodes other than this one */
  public String[] getRemoteNodeNames()
  {
    List<String> remote = new ArrayList<String>();
    String local = getLocalNodeName();
    for (String node : m_nodeNames)
    {
      if (!sameNode(node, local))
      {
        remote.add(node);
      }
    }
    return remote.toArray(new String[remote.size()]);
  }

  /* the nodes an instance may be added on: those set, or else the nodes of the cluster */
  public String[] getAvailableNodeNames()
  {
    return (m_availableNodeNames != null) ? m_availableNodeNames : m_nodeNames;
  }

  public void setAvailableNodeNames(String[] nodeNames)
  {
    m_availableNodeNames = nodeNames;
  }

  /* the instances set, or else one per node named from the SID prefix: prefix1, prefix2, ... */
  public String[] getInstanceNames()
  {
    if (m_instanceNames != null)
    {
      return m_instanceNames;
    }
    String prefix = getSidPrefix();
    String[] names = new String[m_nodeNames.length];
    for (int i = 0; i < names.length; i++)
    {
      names[i] = prefix + (i + 1);
    }
    return names;
  }

  public void setInstanceNames(String[] instanceNames)
  {
    m_instanceNames = instanceNames;
  }

  public String getLocalNodeName()
  {
    if (m_localNodeName == null)
    {
      try
      {
        String host = InetAddress.getLocalHost().getHostName();
        int dot = host.indexOf('.');
        m_localNodeName = (dot > 0) ? host.substring(0, dot) : host;
      }
      catch (Exception e)
      {
        Trace.out("local host name unknown: " + e);
        m_localNodeName = "localhost";
      }
    }
    return m_localNodeName;
  }

  /* the instance set for this node, or else the instance on this node's place in the node list */
  public String getLocalInstanceName()
  {
    if (m_localInstanceName != null)
    {
      return m_localInstanceName;
    }
    String local = getLocalNodeName();
    String[] instances = getInstanceNames();
    for (int i = 0; i < m_nodeNames.length && i < instances.length; i++)
    {
      if (sameNode(m_nodeNames[i], local))
      {
        return instances[i];
      }
    }
    return null;
  }

  public void setLocalInstanceName(String name)
  {
    m_localInstanceName = name;
  }

  public String getModifiedInstanceName()
  {
    return m_modifiedInstanceName;
  }

  public void setModifiedInstanceName(String name)
  {
    m_modifiedInstanceName = name;
  }

  /* the number the added or deleted instance's name ends with after the SID prefix (orcl3 gives 3, rac12 of rac1 gives 2) */
  public String getModifiedInstanceNumber()
  {
    if (m_modifiedInstanceName == null)
    {
      return null;
    }
    String prefix = getSidPrefix();
    if (prefix != null && m_modifiedInstanceName.startsWith(prefix) && m_modifiedInstanceName.substring(prefix.length()).matches("\\d+"))
    {
      return String.valueOf(Integer.parseInt(m_modifiedInstanceName.substring(prefix.length())));
    }
    int i = m_modifiedInstanceName.length();
    while (i > 0 && Character.isDigit(m_modifiedInstanceName.charAt(i - 1)))
    {
      i--;
    }
    if (i == m_modifiedInstanceName.length())
    {
      String[] instances = getInstanceNames();
      for (int k = 0; k < instances.length; k++)
      {
        if (instances[k].equalsIgnoreCase(m_modifiedInstanceName))
        {
          return String.valueOf(k + 1);
        }
      }
      return String.valueOf(instances.length + 1);
    }
    return String.valueOf(Integer.parseInt(m_modifiedInstanceName.substring(i)));
  }

  public String getModifiedNodeName()
  {
    return m_modifiedNodeName;
  }

  public void setModifiedNodeName(String name)
  {
    m_modifiedNodeName = name;
  }

  /* the SID prefix set, or else the database's SID */
  public String getSidPrefix()
  {
    return (m_sidPrefix != null) ? m_sidPrefix : m_common.getSID();
  }

  public void setSidPrefix(String prefix)
  {
    m_sidPrefix = prefix;
  }

  public String[] getServerGroupNames()
  {
    return m_serverGroupNames;
  }

  public void setServerGroupNames(String[] names)
  {
    m_serverGroupNames = (names == null) ? new String[0] : names;
  }

  public List<Serverpool> getServerpoolsToCreate()
  {
    return m_serverpoolsToCreate;
  }

  public void setServerpoolsToCreate(List<Serverpool> pools)
  {
    m_serverpoolsToCreate = (pools == null) ? new ArrayList<Serverpool>() : pools;
  }

  public String[] getServerpoolNamesForCreate()
  {
    String[] names = new String[m_serverpoolsToCreate.size()];
    for (int i = 0; i < names.length; i++)
    {
      names[i] = m_serverpoolsToCreate.get(i).getName();
    }
    return names;
  }

  public String[] getPQPools()
  {
    return m_pqPools;
  }

  public void setPQPools(String[] pools)
  {
    m_pqPools = (pools == null) ? new String[0] : pools;
  }

  public int getCardinality()
  {
    return m_cardinality;
  }

  public void setCardinality(int cardinality)
  {
    m_cardinality = cardinality;
  }

  public boolean isNodeListChanged()
  {
    return m_nodeListChanged;
  }

  public void setNodeListChanged(boolean changed)
  {
    m_nodeListChanged = changed;
  }

  public String getRACOneServiceName()
  {
    return m_racOneServiceName;
  }

  public void setRACOneServiceName(String name)
  {
    m_racOneServiceName = name;
  }

  public String getSharedStorage()
  {
    return m_sharedStorage;
  }

  public void setSharedStorage(String path)
  {
    m_sharedStorage = path;
  }

  public void setOradataDest(String dest)
  {
    m_oradataDest = dest;
    Trace.out("OPS oradata destination=" + m_oradataDest);
  }

  public boolean isSharedOracleHome()
  {
    return m_sharedOracleHome;
  }

  public ClusterDatabaseUtils getClustdbUtils()
  {
    if (m_clustdbUtils == null)
    {
      m_clustdbUtils = new ClusterDatabaseUtils();
    }
    return m_clustdbUtils;
  }

  private static boolean sameNode(String a, String b)
  {
    if (a == null || b == null)
    {
      return false;
    }
    String sa = a.contains(".") ? a.substring(0, a.indexOf('.')) : a;
    String sb = b.contains(".") ? b.substring(0, b.indexOf('.')) : b;
    return sa.equalsIgnoreCase(sb);
  }
}
