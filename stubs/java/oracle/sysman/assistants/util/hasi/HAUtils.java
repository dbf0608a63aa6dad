/*
 * Replacement for the outside cluster-ware utilities: node list, server pools and single-instance databases,
 * answered from the cluster registry (ClusterRegistry) and the oracle.cluster.* system properties.
 */
package oracle.sysman.assistants.util.hasi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.NodeRole;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerPool;
import oracle.cluster.winsecurity.Credentials;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.cluster.install.InstallException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

public class HAUtils
{
  public static final String RIM_CATEGORY = "ora.leaf.category";
  public static final String HUB_CATEGORY = "ora.hub.category";
  static final String DEFAULT_VERSION = "12.1.0.2.0";

  private static final Map<String, HAUtils> s_instances = new HashMap<String, HAUtils>();

  private final String m_oracleHome;

  private HAUtils(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public static synchronized HAUtils getInstance()
  {
    return getInstance(System.getProperty("ORACLE_HOME"));
  }

  public static synchronized HAUtils getInstance(String oracleHome)
  {
    String key = oracleHome == null ? "" : oracleHome;
    return s_instances.computeIfAbsent(key, k -> new HAUtils(oracleHome));
  }

  // ---- the cluster

  public boolean isCluster()
  {
    return ClusterRegistry.nodes().length > 1 || System.getProperty(ClusterRegistry.NODES_PROPERTY) != null;
  }

  public boolean isLocalOnly()
  {
    return !isCluster();
  }

  public boolean isCRSRunning() throws InstallException
  {
    return isCluster();
  }

  public boolean isHASConfigured() throws InstallException
  {
    return isCluster();
  }

  public boolean isHASRunning() throws InstallException
  {
    return isCluster();
  }

  public boolean checkCRSVersion() throws InstallException
  {
    return !isCluster() || getGridInfrastructureVersion().compareTo("11.2") >= 0;
  }

  public String getGridInfrastructureVersion() throws InstallException
  {
    return System.getProperty("oracle.cluster.version", DEFAULT_VERSION);
  }

  public boolean hasCRSAdminRole() throws ManageableEntityException
  {
    return true;
  }

  public String getLocalNode() throws ClusterUtilException
  {
    return localNode();
  }

  static String localNode()
  {
    String local = ClusterRegistry.localNode();
    for (String n : ClusterRegistry.nodes())
    {
      if (n.equalsIgnoreCase(local))
      {
        return n;
      }
    }
    return ClusterRegistry.nodes()[0];
  }

  public Node getNode(final String name) throws ClusterUtilException, NodeException, ServerException
  {
    if (!Arrays.asList(ClusterRegistry.nodes()).contains(name))
    {
      throw new NodeException("Node " + name + " is not a node of this cluster");
    }
    return new Node()
    {
      public String getName()
      {
        return name;
      }
    };
  }

  public String[] getAccessibleNodes() throws ClusterException
  {
    return ClusterRegistry.nodes();
  }

  public boolean isBigCluster() throws ClusterUtilException
  {
    return ClusterRegistry.leafNodes().length > 0;
  }

  public boolean isDBSupportedInBigCluster() throws ClusterUtilException
  {
    return isBigCluster();
  }

  public String[] getHubNodes() throws ClusterUtilException
  {
    return hubNodes(ClusterRegistry.nodes());
  }

  /* the given nodes that are not leaf nodes */
  public String[] getHubNodes(String[] nodes) throws ClusterUtilException
  {
    return hubNodes(nodes);
  }

  private static String[] hubNodes(String[] nodes)
  {
    List<String> leaf = Arrays.asList(ClusterRegistry.leafNodes());
    List<String> hubs = new ArrayList<String>();
    for (String n : nodes)
    {
      if (!leaf.contains(n))
      {
        hubs.add(n);
      }
    }
    return hubs.toArray(new String[0]);
  }

  /* instance name -> node name, pairwise */
  public Map getNodeMap(String[] instNames, String[] nodeNames)
  {
    Map<String, String> map = new LinkedHashMap<String, String>();
    for (int i = 0; i < instNames.length && i < nodeNames.length; i++)
    {
      map.put(instNames[i], nodeNames[i]);
    }
    return map;
  }

  public Server[] getServerArray(String[] nodeNames)
  {
    Server[] servers = new Server[nodeNames == null ? 0 : nodeNames.length];
    for (int i = 0; i < servers.length; i++)
    {
      servers[i] = server(nodeNames[i]);
    }
    return servers;
  }

  static Server server(final String name)
  {
    return new Server()
    {
      public String getUserAssignedName()
      {
        return name;
      }

      public String toString()
      {
        return name;
      }
    };
  }

  public String getScanEZConnectString() throws NotExistsException, SoftwareModuleException
  {
    return System.getProperty("oracle.cluster.scan", localNode()) + ":" + getDefaultListenerProperties().get("PORT");
  }

  /* HOST and PORT of the default listener */
  public HashMap getDefaultListenerProperties()
  {
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("HOST", localNode());
    map.put("PORT", System.getProperty("oracle.listener.port", "1521"));
    return map;
  }

  // ---- server pools: pool.<name>.min / .max / .importance / .category / .servers

  public boolean isServerGroupExist(String name) throws ServerException
  {
    return ClusterRegistry.get("pool." + name + ".max") != null;
  }

  public void createServerGroup(String name, int min, int max, boolean force) throws AlreadyExistsException, ServerException
  {
    createServerGroupWithCategory(force, name, min, max, 0, null);
  }

  public void createServerGroupWithCategory(boolean force, String name, int min, int max, int importance, String category) throws AlreadyExistsException, ServerException
  {
    String[] others = evaluateServerPoolCreation(name, max < 0 ? ClusterRegistry.nodes().length : max, new Server[0]);
    define(force, name, min, max, importance, category);
    // the pool takes the servers that no other pool holds, up to its maximum (-1: all), then those of other pools
    // that the evaluation names (as the server pool check warns)
    List<String> taken = new ArrayList<String>();
    for (String pool : ClusterRegistry.children("pool."))
    {
      if (!pool.equals(name))
      {
        taken.addAll(Arrays.asList(ClusterRegistry.split(ClusterRegistry.get("pool." + pool + ".servers"))));
      }
    }
    List<String> servers = new ArrayList<String>();
    for (String node : ClusterRegistry.nodes())
    {
      if (!taken.contains(node) && (max < 0 || servers.size() < max))
      {
        servers.add(node);
      }
    }
    for (String node : others)
    {
      for (String pool : ClusterRegistry.children("pool."))
      {
        List<String> held = new ArrayList<String>(Arrays.asList(ClusterRegistry.split(ClusterRegistry.get("pool." + pool + ".servers"))));
        if (!pool.equals(name) && held.remove(node))
        {
          ClusterRegistry.put("pool." + pool + ".servers", String.join(",", held));
        }
      }
      servers.add(node);
    }
    ClusterRegistry.put("pool." + name + ".servers", String.join(",", servers));
  }

  private void define(boolean force, String name, int min, int max, int importance, String category) throws AlreadyExistsException, ServerException
  {
    if (isServerGroupExist(name) && !force)
    {
      throw new AlreadyExistsException("Server pool " + name + " already exists");
    }
    Trace.out("HAUtils: creating server pool " + name + " min=" + min + " max=" + max + " category=" + category);
    ClusterRegistry.put("pool." + name + ".min", String.valueOf(min));
    ClusterRegistry.put("pool." + name + ".max", String.valueOf(max));
    ClusterRegistry.put("pool." + name + ".importance", String.valueOf(importance));
    ClusterRegistry.put("pool." + name + ".category", category == null ? HUB_CATEGORY : category);
  }

  /* a pool that holds exactly the given servers (an admin-managed database) */
  public void createLegacyTypeServerGroup(String name, int min, int max, int importance, String category, Server[] servers,
                                          boolean force) throws AlreadyExistsException, ServerException
  {
    define(force, name, min, max, importance, category);
    List<String> names = new ArrayList<String>();
    for (int i = 0; servers != null && i < servers.length; i++)
    {
      names.add(servers[i].getUserAssignedName());
    }
    ClusterRegistry.put("pool." + name + ".servers", String.join(",", names));
    ClusterRegistry.put("pool." + name + ".legacy", "true");
  }

  public void deleteServerGroup(String name) throws NotExistsException, ServerException, CompositeOperationException
  {
    if (!isServerGroupExist(name))
    {
      throw new NotExistsException("Server pool " + name + " does not exist");
    }
    ClusterRegistry.removePrefix("pool." + name + ".");
  }

  public String getPoolCategory(String name)
  {
    return category(name);
  }

  private static String category(String name)
  {
    String c = ClusterRegistry.get("pool." + name + ".category");
    return c == null ? HUB_CATEGORY : c;
  }

  /* the pool's servers: those named at creation, else every hub node (Free: the nodes no pool holds) */
  private String[] poolServers(String name)
  {
    String s = ClusterRegistry.get("pool." + name + ".servers");
    if (s != null)
    {
      return ClusterRegistry.split(s);
    }
    if (!"Free".equals(name))
    {
      return RIM_CATEGORY.equals(category(name)) ? ClusterRegistry.leafNodes() : hubNodes(ClusterRegistry.nodes());
    }
    List<String> free = new ArrayList<String>(Arrays.asList(ClusterRegistry.nodes()));
    for (String pool : ClusterRegistry.children("pool."))
    {
      free.removeAll(Arrays.asList(ClusterRegistry.split(ClusterRegistry.get("pool." + pool + ".servers"))));
    }
    return free.toArray(new String[0]);
  }

  private int poolMax(String name)
  {
    String m = ClusterRegistry.get("pool." + name + ".max");
    return m == null ? poolServers(name).length : Integer.parseInt(m);
  }

  public ServerGroup getServerGroup(final String name) throws NotExistsException, ServerException
  {
    if (!isServerGroupExist(name) && !"Free".equals(name))
    {
      throw new NotExistsException("Server pool " + name + " does not exist");
    }
    final String[] servers = poolServers(name);
    final int max = poolMax(name);
    return new ServerGroup()
    {
      public String getUserAssignedName()
      {
        return name;
      }

      public int getMaxSize()
      {
        return max;
      }

      public List<Server> servers()
      {
        List<Server> l = new ArrayList<Server>();
        for (String s : servers)
        {
          l.add(server(s));
        }
        return l;
      }
    };
  }

  public ServerPool getServerPoolByName(String name) throws NotExistsException, ServerException
  {
    final ServerGroup g = getServerGroup(name);
    return new ServerPool()
    {
      public int getMaxSize()
      {
        return g.getMaxSize();
      }
    };
  }

  public NodeRole getServerPoolCategoryObj(ServerPool pool)
  {
    for (String name : ClusterRegistry.children("pool."))
    {
      if (poolMax(name) == pool.getMaxSize() && RIM_CATEGORY.equals(category(name)))
      {
        return NodeRole.LEAF;
      }
    }
    return NodeRole.HUB;
  }

  /* nodes that a new pool of that size (or of those servers) would take from other pools */
  public String[] evaluateServerPoolCreation(String name, int cardinality, Server[] servers)
  {
    List<String> wanted = new ArrayList<String>();
    for (int i = 0; servers != null && i < servers.length; i++)
    {
      wanted.add(servers[i].getUserAssignedName());
    }
    if (wanted.isEmpty())
    {
      List<String> free = Arrays.asList(poolServers("Free"));
      if (cardinality <= free.size())
      {
        return new String[0];
      }
      List<String> taken = new ArrayList<String>(Arrays.asList(hubNodes(ClusterRegistry.nodes())));
      taken.removeAll(free);
      return taken.subList(0, Math.min(taken.size(), cardinality - free.size())).toArray(new String[0]);
    }
    List<String> affected = new ArrayList<String>();
    for (String pool : ClusterRegistry.children("pool."))
    {
      if (pool.equals(name))
      {
        continue;
      }
      for (String s : ClusterRegistry.split(ClusterRegistry.get("pool." + pool + ".servers")))
      {
        if (wanted.contains(s) && !affected.contains(s))
        {
          affected.add(s);
        }
      }
    }
    return affected.toArray(new String[0]);
  }

  /* the pool an instance on that node would go to, or null when the node is in none */
  public String evaluateNodeForAddInstance(String node)
  {
    for (String pool : ClusterRegistry.children("pool."))
    {
      if (Arrays.asList(poolServers(pool)).contains(node))
      {
        return pool;
      }
    }
    return null;
  }

  // ---- single-instance databases of a home: db.<name>.home, db.<name>.type

  public String[] getSIDatabases(String oracleHome)
  {
    List<String> out = new ArrayList<String>();
    for (String db : ClusterRegistry.children("db."))
    {
      String type = ClusterRegistry.get("db." + db + ".type");
      String home = ClusterRegistry.get("db." + db + ".home");
      if ("SI".equals(type) && (oracleHome == null || oracleHome.equals(home)))
      {
        out.add(db);
      }
    }
    /* with no cluster ware registration, the home's instance entries (oratab) name its single-instance databases */
    for (String sid : oracle.sysman.assistants.util.OsUtilsBase.getOsUtils().enumerateSIDs(oracleHome))
    {
      if (!out.contains(sid) && ClusterRegistry.get("db." + sid + ".type") == null)
      {
        out.add(sid);
      }
    }
    return out.toArray(new String[0]);
  }

  /* the database already holding an instance of that SID, or null */
  public String getDBWithSameSID(String sid)
  {
    for (String db : ClusterRegistry.children("db."))
    {
      if (ClusterRegistry.children("db." + db + ".inst.").contains(sid))
      {
        return db;
      }
    }
    return null;
  }

  // ---- Windows credentials kept for the home

  public boolean isWalletExists(Credentials credentials)
  {
    return ClusterRegistry.get("wallet." + m_oracleHome) != null;
  }

  public void loadWalletContents(Credentials credentials)
  {
    ClusterRegistry.put("wallet." + m_oracleHome, String.valueOf(credentials));
  }

  /* the script that sets the ASM group ids of the home's oracle binary */
  public String getASMGIDScript() throws InstallException
  {
    return m_oracleHome + File.separator + "bin" + File.separator + "setasmgidwrap";
  }

  /* a cluster file system path every given node sees (property oracle.cluster.sharedStorage), else null */
  public String getSharedStorage(String[] nodes)
  {
    return isCluster() ? System.getProperty("oracle.cluster.sharedStorage") : null;
  }

  public List<ServerGroup> getServerGroups() throws NotExistsException, ServerException
  {
    List<ServerGroup> out = new ArrayList<ServerGroup>();
    out.add(getServerGroup("Free"));
    for (String name : ClusterRegistry.children("pool."))
    {
      out.add(getServerGroup(name));
    }
    return out;
  }

  /* a pool made for an admin-managed database (createLegacyTypeServerGroup), not one for policy-managed databases */
  public boolean isLegacyTypeServerGroup(String name) throws NotExistsException
  {
    return "true".equals(ClusterRegistry.get("pool." + name + ".legacy"));
  }

  /* the databases of the home registered with the cluster-ware */
  public List<Database> getAllDatabases(String oracleHome) throws SoftwareModuleException, NotExistsException
  {
    List<Database> out = new ArrayList<Database>();
    for (String db : ClusterRegistry.children("db."))
    {
      String home = ClusterRegistry.get("db." + db + ".home");
      if (oracleHome == null || home == null || oracleHome.equals(home))
      {
        out.add(database(db));
      }
    }
    return out;
  }

  /* the cluster databases of the home (the ones instances can be added to or deleted from) */
  public List<Database> getDBCentricDatabase(String oracleHome) throws SoftwareModuleException, NotExistsException, ServerGroupException
  {
    List<Database> out = new ArrayList<Database>();
    for (Database d : getAllDatabases(oracleHome))
    {
      if (new HADatabaseUtils(d.getUserAssignedName(), true).isClusteDB())
      {
        out.add(d);
      }
    }
    return out;
  }

  static Database database(final String name)
  {
    final HADatabaseUtils utils = new HADatabaseUtils(name, true);
    return new Database()
    {
      public String getUserAssignedName()
      {
        return name;
      }

      public DatabaseType databaseType() throws DatabaseException
      {
        try
        {
          return utils.getDatabaseType();
        }
        catch (SoftwareModuleException | NotExistsException | ServerGroupException e)
        {
          throw new DatabaseException(e.getMessage());
        }
      }

      public List<DatabaseInstance> configuredInstances()
      {
        return utils.instances(false);
      }

      public List<DatabaseInstance> instances()
      {
        return utils.instances(false);
      }

      public boolean isRunning()
      {
        return utils.isRunning();
      }

      public boolean isRunning(Node node) throws SoftwareModuleException
      {
        String[] insts;
        try
        {
          insts = utils.getInstances(node.getName());
        }
        catch (NodeException | NotExistsException e)
        {
          throw new SoftwareModuleException(e.getMessage());
        }
        for (String inst : insts)
        {
          if (utils.running(inst))
          {
            return true;
          }
        }
        return false;
      }

      public String toString()
      {
        return name;
      }
    };
  }

  /* an ACFS file system: under the cluster's shared storage (property oracle.cluster.sharedStorage) */
  public boolean isACFSFileSystem(String path) throws InstallException
  {
    return isUnder(path, System.getProperty("oracle.cluster.sharedStorage"));
  }

  /* a path lies under a folder when it is that folder or inside it (not merely when its name begins with the folder's) */
  public static boolean isUnder(String path, String folder)
  {
    return folder != null && path != null && java.nio.file.Path.of(path).normalize().startsWith(java.nio.file.Path.of(folder).normalize());
  }

  /* the cluster's shared storage is registered with the cluster ware as a file system resource */
  public boolean isACFSPathRegistered(String oracleHome, String path)
  {
    return isUnder(path, System.getProperty("oracle.cluster.sharedStorage"));
  }

  /* the local node is one of the pool's servers */
  public boolean isLocalNodeAssigned(String poolName)
  {
    return Arrays.asList(poolServers(poolName)).contains(localNode());
  }

  /* keeps the monitoring user's password for the database in the home's wallet (the registry) */
  public void addDbsnmpPasswordToWallet(String dbUniqueName, String password)
  {
    ClusterRegistry.put("wallet." + m_oracleHome + "." + dbUniqueName + ".dbsnmp", password == null ? "" : "set");
  }
}
