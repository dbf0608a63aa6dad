/* Replacement for the outside instance entry manipulator of cluster databases. Every node name resolves to this
 * machine in the stand-in, so each node's entries, instance files and services are the local ones. */
package oracle.sysman.assistants.util;

import java.util.Properties;
import oracle.ops.mgmt.trace.Trace;

public class InstanceEntryManipulatorOPS extends InstanceEntryManipulator
{
  private final boolean m_sharedHome;

  protected InstanceEntryManipulatorOPS(String oracleHome, boolean sharedHome)
  {
    super(oracleHome);
    m_sharedHome = sharedHome;
  }

  /** Windows: registers the instance's service on the node, run by the service user. */
  public void addEntry(String dbUniqueName, String sid, String node, boolean autoStart, String serviceUser,
                       String servicePassword) throws InstanceAccessException
  {
    Trace.out("addEntry db=" + dbUniqueName + " sid=" + sid + " node=" + node + " shared=" + m_sharedHome);
    addEntry(dbUniqueName, false, autoStart, serviceUser, servicePassword);
    if (OsUtilsBase.isWindows())
    {
      registerService(sid, serviceUser, servicePassword);
    }
  }

  /** Unix remote instance: the database's oratab entry on the node. */
  public void addEntry(String dbUniqueName, String sid, String node) throws InstanceAccessException
  {
    Trace.out("addEntry db=" + dbUniqueName + " sid=" + sid + " node=" + node);
    addEntry(dbUniqueName, false);
  }

  public boolean removeEntry(String dbUniqueName, String sid, String node) throws InstanceAccessException
  {
    Trace.out("removeEntry db=" + dbUniqueName + " sid=" + sid + " node=" + node);
    boolean removed = removeEntry(dbUniqueName);
    if (!sid.equals(dbUniqueName) && isSIDPresent(sid))
    {
      removed |= removeEntry(sid);
    }
    return removed;
  }

  public void addSidToRegistry(String node, String sid) throws InstanceAccessException
  {
    Trace.out("addSidToRegistry node=" + node);
    addSidToRegistry(sid);
  }

  public void deleteSidFromRegistry(String node, String sid) throws InstanceAccessException
  {
    Trace.out("deleteSidFromRegistry node=" + node);
    deleteSidFromRegistry(sid);
  }

  public void createIFile(String parameterFile, String sid, String node) throws InstanceAccessException
  {
    Trace.out("createIFile node=" + node);
    createIFile(parameterFile, sid);
  }

  public boolean deleteIFile(String sid, String node) throws InstanceAccessException, java.io.IOException
  {
    Trace.out("deleteIFile node=" + node);
    return deleteIFile(sid);
  }

  /** Stops the instance's Windows service on the node; true when it is not running afterwards. */
  public boolean stopSidService(String sid, String node) throws InstanceAccessException
  {
    if (!OsUtilsBase.isWindows())
    {
      Trace.out("stopSidService(" + sid + ", " + node + "): no services on this platform");
      return true;
    }
    Properties p = OsUtilsWindows.loadServices();
    String key = OsUtilsWindows.SERVICE_PREFIX + sid.toUpperCase() + ".state";
    if (p.getProperty(key) != null)
    {
      p.setProperty(key, "stopped");
      OsUtilsWindows.saveServices(p);
    }
    return true;
  }
}
