/* Replacement for the outside description of a database home: the tool paths under $ORACLE_HOME/bin, its version,
 * inventory name, nodes and edition. The stand-in home holds no Enterprise Edition licence. */
package oracle.sysman.assistants.util;

import java.io.File;
import oracle.ops.mgmt.trace.Trace;

public class OracleHome
{
  /** Release of the stand-in home when the setting oracle.home.version does not name one. */
  private static final String DEFAULT_VERSION = "12.1.0.2.0";

  private final String m_home;
  private boolean m_optionsInitialized = false;

  public OracleHome(String home)
  {
    m_home = home;
  }

  private String tool(String name)
  {
    String exe = OsUtilsBase.isWindows() ? name + ".exe" : name;
    return m_home + File.separator + "bin" + File.separator + exe;
  }

  public String getOracle()
  {
    return tool("oracle");
  }

  public String getOrapwd()
  {
    return tool("orapwd");
  }

  public String getRman()
  {
    return tool("rman");
  }

  public String getOradim()
  {
    return tool("oradim");
  }

  public String getVersion()
  {
    return System.getProperty("oracle.home.version", DEFAULT_VERSION);
  }

  /** Name of the home in the inventory: its folder name, prefixed as homes are registered. */
  public String getInventoryHomeName()
  {
    if (m_home == null)
    {
      return null;
    }
    String name = new File(m_home).getAbsoluteFile().getName();
    return "OraDB_" + name;
  }

  /** Nodes the home is installed on: the configured cluster nodes (this host alone by default). */
  public String[] getNodeNames()
  {
    return ClusterUtils.getConfiguredNodes();
  }

  /** The stand-in home has no Enterprise Edition licence, and nothing overrides that. */
  public boolean hasEELicense()
  {
    return false;
  }

  /** Prepares reading which options the home holds (the tool folder of the home). */
  public void initOptions()
  {
    m_optionsInitialized = new File(m_home == null ? "" : m_home).isDirectory();
    Trace.out("OracleHome.initOptions for " + m_home + ": " + m_optionsInitialized);
  }

  /** Drops what initOptions set up. */
  public void cleanupDBOptionsIntance()
    throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException, java.io.IOException, InterruptedException
  {
    Trace.out("OracleHome.cleanupDBOptionsIntance, initialized=" + m_optionsInitialized);
    m_optionsInitialized = false;
  }
}
