/*
 * Replacement for the outside cluster-ware database utilities: one database resource (its instances, services,
 * pools and state) kept in the cluster registry (ClusterRegistry); starting and stopping it starts and stops its
 * instances on the database stand-in (SQLEngine). Also the srvctl command lines that would do the same for the
 * script mode.
 */
package oracle.sysman.assistants.util.hasi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.StopOptions;
import oracle.cluster.server.Node;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.InstanceException;
import oracle.cluster.database.ServiceException;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.crs.CRSNeedForceException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;

public class HADatabaseUtils
{
  public static final String MGMT_DB = "-MGMTDB";
  private static final String TYPE_SI = "SI";

  private final String m_dbUniqueName;

  public HADatabaseUtils(String dbUniqueName) throws SoftwareModuleException
  {
    this(dbUniqueName, true);
  }

  public HADatabaseUtils(Database db) throws SoftwareModuleException
  {
    this(db.getUserAssignedName(), true);
  }

  HADatabaseUtils(String dbUniqueName, boolean unused)
  {
    m_dbUniqueName = dbUniqueName;
  }

  private String key(String rest)
  {
    return "db." + m_dbUniqueName + "." + rest;
  }

  private String get(String rest)
  {
    return ClusterRegistry.get(key(rest));
  }

  private void put(String rest, String value)
  {
    ClusterRegistry.put(key(rest), value);
  }

  // ---- static helpers

  public static boolean isGridMgmtDB(String name)
  {
    return name != null && name.equalsIgnoreCase(MGMT_DB);
  }

  public static void deleteMgmtDB()
  {
    ClusterRegistry.removePrefix("db." + MGMT_DB + ".");
  }

  // ---- state

  public boolean isDataBaseExist() throws DatabaseException
  {
    return get("type") != null;
  }

  public DatabaseType getDatabaseType() throws SoftwareModuleException, NotExistsException, ServerGroupException
  {
    String t = get("type");
    if (t == null || t.equals(TYPE_SI))
    {
      return null;
    }
    return DatabaseType.valueOf(t);
  }

  public boolean isClusteDB() throws SoftwareModuleException, NotExistsException, ServerGroupException
  {
    String t = get("type");
    return t != null && !t.equals(TYPE_SI);
  }

  /* an admin-managed database: placed on nodes, or on the pool made for it alone (legacy type), rather than on server
   * pools as a policy-managed one */
  public boolean isDBCentricDatabase() throws SoftwareModuleException, NotExistsException
  {
    return adminManaged();
  }

  private boolean adminManaged()
  {
    for (String pool : ClusterRegistry.split(get("pools")))
    {
      if (!"true".equals(ClusterRegistry.get("pool." + pool + ".legacy")))
      {
        return false;
      }
    }
    return true;
  }

  /* the password file registered with the database, or null */
  public String getPasswordFile()
  {
    String p = get("pwfile");
    return p == null || p.isEmpty() ? null : p;
  }

  public boolean isPwdFileSetForDB()
  {
    String p = get("pwfile");
    return p != null && p.length() > 0;
  }

  public boolean isRunning()
  {
    for (String inst : instanceNames())
    {
      if (running(inst))
      {
        return true;
      }
    }
    return "true".equals(get("running"));
  }

  public String[] getServerGroups() throws ServerGroupException
  {
    return ClusterRegistry.split(get("pools"));
  }

  // ---- create, delete, enable, disable, start, stop

  private void register(String oracleHome, DatabaseOptionalArgs args, String type)
  {
    Trace.out("HADatabaseUtils: registering database " + m_dbUniqueName + " type=" + type + " home=" + oracleHome);
    put("type", type);
    put("home", oracleHome);
    put("enabled", "true");
    put("running", "false");
    if (args != null)
    {
      put("dbname", args.getDBName());
      put("domain", args.getDBDomain());
      put("spfile", args.getSPFile());
      put("pwfile", args.getPWFile());
      put("diskgroups", String.join(",", args.getDiskGroupList()));
      for (Map.Entry<String, String> e : args.getInstanceNodeMap().entrySet())
      {
        put("inst." + e.getKey() + ".node", e.getValue());
        put("inst." + e.getKey() + ".running", "false");
      }
    }
  }

  /* admin-managed, on nodes */
  public void create(String oracleHome, DatabaseOptionalArgs args, String[] nodeNames, DatabaseType type) throws AlreadyExistsException, NodeException, NotExistsException, ServerException, SoftwareModuleException
  {
    // Adding a name that is already registered just overwrites its keys, keeping any old instance
    // entries, and throws no AlreadyExistsException; the clusterware refuses to add a database
    // resource that already exists.
    register(oracleHome, args, type.name());
    put("nodes", ClusterRegistry.join(nodeNames));
    if (type == DatabaseType.RACOneNode && args != null && args.getInstanceName() != null)
    {
      // RAC One Node: the instance name given is the prefix; its one instance, <prefix>_1, runs on the first node
      put("inst." + args.getInstanceName() + "_1.node", nodeNames[0]);
      put("inst." + args.getInstanceName() + "_1.running", "false");
    }
  }

  /* RAC One Node on a server pool */
  public void create(String oracleHome, DatabaseOptionalArgs args, String serverGroup, DatabaseType type) throws AlreadyExistsException, NodeException, NotExistsException, ServerException, SoftwareModuleException
  {
    register(oracleHome, args, type.name());
    put("pools", serverGroup);
  }

  /* on server pools: policy-managed, or admin-managed on the legacy pool made for it */
  public void create(String oracleHome, DatabaseOptionalArgs args, String[] serverGroups, boolean policyManaged) throws AlreadyExistsException, NodeException, NotExistsException, ServerException, SoftwareModuleException
  {
    register(oracleHome, args, DatabaseType.RAC.name());
    put(policyManaged ? "pools" : "nodes", ClusterRegistry.join(serverGroups));
  }

  public void addInstance(String instanceName, String node, boolean force) throws AlreadyExistsException, CRSNeedForceException, NodeException, NotExistsException, ServerException, SoftwareModuleException
  {
    put("inst." + instanceName + ".node", node);
    put("inst." + instanceName + ".running", "false");
    /* an admin-managed database's own (legacy) pool holds the nodes of its instances */
    for (String pool : ClusterRegistry.split(get("pools")))
    {
      List<String> servers = new ArrayList<String>(Arrays.asList(ClusterRegistry.split(ClusterRegistry.get("pool." + pool + ".servers"))));
      if ("true".equals(ClusterRegistry.get("pool." + pool + ".legacy")) && !servers.contains(node))
      {
        servers.add(node);
        ClusterRegistry.put("pool." + pool + ".servers", String.join(",", servers));
      }
    }
  }

  public void delete() throws AlreadyRunningException, NotExistsException, SoftwareModuleException
  {
    // Removes the database's keys even while instances are marked running, without stopping them
    // or touching its pools; the clusterware will not remove a running database resource unless
    // forced.
    ClusterRegistry.removePrefix("db." + m_dbUniqueName + ".");
  }

  public void enable() throws AlreadyEnabledException, SoftwareModuleException
  {
    // Only records the flag, and nothing in this class reads it, so a disabled database still
    // starts, whereas the clusterware does not start a disabled database; neither enable nor
    // disable throws its declared Already exception.
    put("enabled", "true");
  }

  public void disable() throws AlreadyDisabledException, NotExistsException, SoftwareModuleException
  {
    put("enabled", "false");
  }

  public void start() throws AlreadyRunningException, NotExistsException, SoftwareModuleException
  {
    // Never throws AlreadyRunningException: instances that are already up are skipped and marked
    // running, while srvctl reports starting a running database as an error.
    startOn(null);
  }

  /* starts the instances on the given nodes (all when null) */
  public void start(String[] nodes) throws AlreadyRunningException, CompositeOperationException, NodeException,
    NotExistsException, ServerException, SoftwareModuleException
  {
    startOn(nodes);
  }

  private void startOn(String[] nodes) throws NotExistsException, SoftwareModuleException
  {
    placeInstances();
    List<String> on = nodes == null ? null : Arrays.asList(nodes);
    for (String inst : instanceNames())
    {
      if (on == null || on.contains(get("inst." + inst + ".node")))
      {
        startInstance(inst);
      }
    }
    // the services run with the database
    for (String svc : serviceNames())
    {
      put("svc." + svc + ".running", String.valueOf(isRunning()));
    }
  }

  /* a policy-managed database gets an instance on each server of its pools that has none, named as the
   * admin-managed ones are: the database name and a number; with no server in its pools it cannot start */
  private void placeInstances() throws SoftwareModuleException
  {
    if (!DatabaseType.RAC.name().equals(get("type")) || adminManaged())
    {
      return;
    }
    int n = instanceNames().size();
    for (String pool : ClusterRegistry.split(get("pools")))
    {
      for (String server : ClusterRegistry.split(ClusterRegistry.get("pool." + pool + ".servers")))
      {
        if (instancesOn(server).length == 0)
        {
          put("inst." + get("dbname") + (++n) + ".node", server);
        }
      }
    }
    if (n == 0)
    {
      throw new SoftwareModuleException("PRCR-1079 : Failed to start resource ora." + m_dbUniqueName + ".db\nCRS-2632 : There are no more servers"
        + " to try to place resource 'ora." + m_dbUniqueName + ".db' on that would satisfy its placement policy (server pools "
        + get("pools") + ")");
    }
  }

  /* starts the instance on the database stand-in (from its parameter file in the home) */
  public void startInstance(String instanceName) throws NotExistsException, SoftwareModuleException
  {
    SQLEngine engine = new SQLEngine(get("home"), instanceName);
    try
    {
      engine.connect("SYS", null, "SYSDBA");
      if (engine.executeQuery("select status from v$instance where status <> 'SHUTDOWN'").length == 0)
      {
        engine.startup();
      }
      engine.done();
    }
    catch (SQLFatalErrorException | InterruptedException | java.io.IOException e)
    {
      throw new SoftwareModuleException("PRCR-1079 : Failed to start resource ora." + m_dbUniqueName + ".db: " + e.getMessage());
    }
    put("inst." + instanceName + ".running", "true");
    put("running", "true");
  }

  public void stop() throws AlreadyStoppedException
  {
    // Never throws AlreadyStoppedException: stopping a database that is already stopped succeeds,
    // where srvctl reports it as already stopped.
    stopAll(null);
  }

  public void stopForce()
  {
    stopAll(null);
  }

  public boolean stop(StopOptions[] options, boolean force) throws AlreadyStoppedException, CompositeOperationException,
    NotExistsException, SoftwareModuleException
  {
    // The stop options are only traced and true is always returned: every instance gets a shutdown
    // immediate whatever option or force flag is passed, where srvctl applies the requested stop
    // option.
    stopAll(options);
    return true;
  }

  private void stopAll(StopOptions[] options)
  {
    Trace.out("HADatabaseUtils: stopping " + m_dbUniqueName + (options == null ? "" : " " + Arrays.toString(options)));
    for (String inst : instanceNames())
    {
      stopInstance(inst);
    }
    put("running", "false");
    for (String svc : serviceNames())
    {
      put("svc." + svc + ".running", "false");
    }
  }

  /* stops the instance on the database stand-in */
  private void stopInstance(String inst)
  {
    SQLEngine engine = new SQLEngine(get("home"), inst);
    try
    {
      engine.connect("SYS", null, "SYSDBA");
      engine.shutdown("immediate");
      engine.done();
    }
    catch (SQLFatalErrorException | InterruptedException | java.io.IOException e)
    {
      // A failed shutdown is only traced, and the instance is still marked stopped below, whereas
      // the clusterware reports a stop failure to the caller.
      Trace.out("HADatabaseUtils: instance " + inst + " did not stop: " + e.getMessage());
    }
    put("inst." + inst + ".running", "false");
  }

  // ---- instances: db.<name>.inst.<inst>.node / .running

  private List<String> instanceNames()
  {
    return ClusterRegistry.children(key("inst."));
  }

  public boolean isInstanceRunning(String instanceName) throws NotExistsException, SoftwareModuleException
  {
    return running(instanceName);
  }

  boolean running(String instanceName)
  {
    return "true".equals(get("inst." + instanceName + ".running"));
  }

  public String getNode(String instanceName) throws NodeException, NotExistsException, SoftwareModuleException
  {
    return nodeOf(instanceName);
  }

  private String nodeOf(String instanceName)
  {
    return get("inst." + instanceName + ".node");
  }

  public String[] getInstances(String node) throws NodeException, NotExistsException, SoftwareModuleException
  {
    return instancesOn(node);
  }

  private String[] instancesOn(String node)
  {
    List<String> out = new ArrayList<String>();
    for (String inst : instanceNames())
    {
      if (node != null && node.equalsIgnoreCase(nodeOf(inst)))
      {
        out.add(inst);
      }
    }
    return out.toArray(new String[0]);
  }

  public DatabaseInstance getInstance(final String instanceName) throws NotExistsException, SoftwareModuleException
  {
    return instanceObject(instanceName);
  }

  private DatabaseInstance instanceObject(final String instanceName)
  {
    final String node = nodeOf(instanceName);
    if (node == null)
    {
      return null;
    }
    return new DatabaseInstance()
    {
      public String getUserAssignedName()
      {
        return instanceName;
      }

      public Node node()
      {
        return new Node()
        {
          public String getName()
          {
            return node;
          }
        };
      }
    };
  }

  /* the instance of this database on the local node */
  public String getLocalInstanceName() throws SoftwareModuleException
  {
    try
    {
      String[] local = instancesOn(HAUtils.getInstance().getLocalNode());
      return local.length > 0 ? local[0] : null;
    }
    catch (ClusterUtilException e)
    {
      throw new SoftwareModuleException(e.getMessage());
    }
  }

  public String[] getRunningNodes()
  {
    List<String> out = new ArrayList<String>();
    for (String inst : instanceNames())
    {
      String node = nodeOf(inst);
      if (running(inst) && !out.contains(node))
      {
        out.add(node);
      }
    }
    return out.toArray(new String[0]);
  }

  public void stopInstanceToDelete(DatabaseInstance inst) throws AlreadyRunningException, NotExistsException, SoftwareModuleException
  {
    stopInstance(inst.getUserAssignedName());
  }

  public void deleteInstanceAfterStop(DatabaseInstance inst) throws InstanceException
  {
    String node = nodeOf(inst.getUserAssignedName());
    ClusterRegistry.removePrefix(key("inst." + inst.getUserAssignedName() + "."));
    /* the node leaves the database's own (legacy) pool once no instance of the database is left on it */
    for (String pool : ClusterRegistry.split(get("pools")))
    {
      List<String> servers = new ArrayList<String>(Arrays.asList(ClusterRegistry.split(ClusterRegistry.get("pool." + pool + ".servers"))));
      if ("true".equals(ClusterRegistry.get("pool." + pool + ".legacy")) && instancesOn(node).length == 0 && servers.remove(node))
      {
        ClusterRegistry.put("pool." + pool + ".servers", String.join(",", servers));
      }
    }
  }

  // ---- services: db.<name>.svc.<svc>.pool / .running

  public String[] getServicesNames() throws DatabaseException
  {
    return serviceNames();
  }

  private String[] serviceNames()
  {
    return ClusterRegistry.children(key("svc.")).toArray(new String[0]);
  }

  /* the pools the services run on */
  public ArrayList<String> getServicesServergroup() throws ServerGroupException, NotExistsException, SoftwareModuleException
  {
    ArrayList<String> out = new ArrayList<String>();
    for (String svc : serviceNames())
    {
      String pool = get("svc." + svc + ".pool");
      if (pool != null && !out.contains(pool))
      {
        out.add(pool);
      }
    }
    return out;
  }

  public void createService(String serviceName) throws AlreadyExistsException, SoftwareModuleException
  {
    String[] pools = ClusterRegistry.split(get("pools"));
    put("svc." + serviceName + ".pool", pools.length > 0 ? pools[0] : "");
    put("svc." + serviceName + ".running", "false");
  }

  public void startServices() throws DatabaseException, ServiceException, NotExistsException
  {
    for (String svc : serviceNames())
    {
      put("svc." + svc + ".running", "true");
    }
  }

  /* stops the services; the message tells which were stopped */
  public String stopService(String[] serviceNames) throws ServiceException, NotExistsException
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; serviceNames != null && i < serviceNames.length; i++)
    {
      if (get("svc." + serviceNames[i] + ".pool") != null)
      {
        put("svc." + serviceNames[i] + ".running", "false");
        sb.append(sb.length() > 0 ? ", " : "Stopped services: ").append(serviceNames[i]);
      }
    }
    return sb.toString();
  }

  public void deleteServices() throws DatabaseException, NotExistsException
  {
    ClusterRegistry.removePrefix(key("svc."));
  }

  public String getDefaultListenerConnectString()
  {
    return getDefaultListenerConnectString(true);
  }

  /* host:port/service of this database on the default listener (without the service when asked) */
  public String getDefaultListenerConnectString(boolean withService)
  {
    java.util.HashMap p = HAUtils.getInstance().getDefaultListenerProperties();
    String s = p.get("HOST") + ":" + p.get("PORT");
    if (withService)
    {
      String domain = get("domain");
      s += "/" + m_dbUniqueName + (domain == null || domain.length() == 0 ? "" : "." + domain);
    }
    return s;
  }

  // ---- srvctl command lines for the generated scripts

  private static String srvctl(String oracleHome)
  {
    return oracleHome + File.separator + "bin" + File.separator + "srvctl";
  }

  public String createCmd(String oracleHome, DatabaseOptionalArgs args, String[] serverGroups, String[] nodes,
                          DatabaseType type)
  {
    return createCmd(oracleHome, args, serverGroups, nodes, type, null);
  }

  public String createCmd(String oracleHome, DatabaseOptionalArgs args, String[] serverGroups, String[] nodes,
                          DatabaseType type, String[] pqPools)
  {
    StringBuilder sb = new StringBuilder(srvctl(oracleHome)).append(" add database -db ").append(m_dbUniqueName);
    sb.append(" -oraclehome ").append(oracleHome);
    if (args != null)
    {
      append(sb, "-dbname", args.getDBName());
      append(sb, "-domain", args.getDBDomain());
      append(sb, "-spfile", args.getSPFile());
      append(sb, "-pwfile", args.getPWFile());
      if (!args.getDiskGroupList().isEmpty())
      {
        append(sb, "-diskgroup", String.join(",", args.getDiskGroupList()));
      }
    }
    if (type == DatabaseType.RACOneNode)
    {
      sb.append(" -dbtype RACONENODE");
    }
    if (serverGroups != null && serverGroups.length > 0)
    {
      append(sb, "-serverpool", ClusterRegistry.join(serverGroups));
    }
    if (nodes != null && nodes.length > 0 && type == DatabaseType.RACOneNode)
    {
      append(sb, "-node", ClusterRegistry.join(nodes));
    }
    if (pqPools != null && pqPools.length > 0)
    {
      append(sb, "-pqpool", ClusterRegistry.join(pqPools));
    }
    return sb.toString();
  }

  private static void append(StringBuilder sb, String option, String value)
  {
    if (value != null && value.length() > 0)
    {
      sb.append(" ").append(option).append(" ").append(value);
    }
  }

  public String[] addInstanceCmd(String oracleHome, String[] instNames, String[] nodeNames)
  {
    String[] cmds = new String[Math.min(instNames.length, nodeNames.length)];
    for (int i = 0; i < cmds.length; i++)
    {
      cmds[i] = srvctl(oracleHome) + " add instance -db " + m_dbUniqueName + " -instance " + instNames[i]
        + " -node " + nodeNames[i];
    }
    return cmds;
  }

  public String createServerPoolCmd(String oracleHome, String name, int min, int max)
  {
    return createServerPoolCmd(oracleHome, name, min, max, null);
  }

  public String createServerPoolCmd(String oracleHome, String name, int min, int max, String category)
  {
    String cmd = srvctl(oracleHome) + " add srvpool -serverpool " + name + " -min " + min + " -max " + max;
    return category == null ? cmd : cmd + " -category " + category;
  }

  public String createRACOneServiceCommand(String serviceName, String oracleHome)
  {
    return srvctl(oracleHome) + " add service -db " + m_dbUniqueName + " -service " + serviceName;
  }

  public String enableDatabaseCmd(String oracleHome)
  {
    return srvctl(oracleHome) + " enable database -db " + m_dbUniqueName;
  }

  public String disbaleDatabaseCmd(String oracleHome)
  {
    return srvctl(oracleHome) + " disable database -db " + m_dbUniqueName;
  }

  public String startDatabaseCmd(String oracleHome)
  {
    return srvctl(oracleHome) + " start database -db " + m_dbUniqueName;
  }

  /* the instances of this database (only the running ones when asked) */
  List<DatabaseInstance> instances(boolean runningOnly)
  {
    List<DatabaseInstance> out = new ArrayList<DatabaseInstance>();
    for (String inst : instanceNames())
    {
      if (!runningOnly || running(inst))
      {
        out.add(instanceObject(inst));
      }
    }
    return out;
  }

  /* the nodes of the database: of its instances, else (and for RAC One Node, its candidates) the nodes it was created on */
  public String[] getNodeNames() throws NodeException, NotExistsException, SoftwareModuleException
  {
    List<String> out = new ArrayList<String>();
    for (String inst : instanceNames())
    {
      String node = nodeOf(inst);
      if (node != null && !out.contains(node))
      {
        out.add(node);
      }
    }
    String[] created = ClusterRegistry.split(get("nodes"));
    return out.isEmpty() || created.length > 0 && DatabaseType.RACOneNode.name().equals(get("type")) ? created : out.toArray(new String[0]);
  }
}
