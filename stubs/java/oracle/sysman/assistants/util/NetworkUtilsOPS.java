/* Replacement for the outside network helper of cluster databases: net service entries of a database written to
 * the tnsnames.ora of the network folder (TNS_ADMIN from the system property or environment, else
 * $ORACLE_BASE/network/admin; never the home's or system folders), one address per node. Every node name resolves
 * to this machine, so the nodes share that file. */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import oracle.ops.mgmt.trace.Trace;

public class NetworkUtilsOPS
{
  private static final int DEFAULT_PORT = 1521;

  private final String[] m_nodes;
  private final String m_oracleHome;
  private final boolean m_sharedHome;
  private ClusterDatabaseUtils m_clustDbUtils;

  public NetworkUtilsOPS(String[] nodes, String oracleHome, boolean sharedHome)
  {
    m_nodes = (nodes == null) ? new String[0] : nodes;
    m_oracleHome = oracleHome;
    m_sharedHome = sharedHome;
  }

  public void setClustDbUtils(ClusterDatabaseUtils utils)
  {
    m_clustDbUtils = utils;
  }

  private File getTnsNames()
  {
    String dir = System.getProperty("TNS_ADMIN");
    if (dir == null || dir.length() == 0)
    {
      dir = System.getenv("TNS_ADMIN");
    }
    if (dir == null || dir.length() == 0)
    {
      dir = OsUtilsBase.getOsUtils().getOracleBase(m_oracleHome) + File.separator + "network" + File.separator + "admin";
    }
    return new File(dir, "tnsnames.ora");
  }

  private String read(File f) throws NetAPIException
  {
    try
    {
      return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }
    catch (IOException e)
    {
      throw new NetAPIException("Cannot read " + f + ": " + e.getMessage(), e);
    }
  }

  private static boolean hasEntry(String text, String name)
  {
    for (String line : text.split("\\R"))
    {
      if (line.length() > 0 && !Character.isWhitespace(line.charAt(0))
          && line.trim().toUpperCase().startsWith(name.toUpperCase() + " ="))
      {
        return true;
      }
    }
    return false;
  }

  /** Adds the service entry of the database (dedicated or shared server) unless tnsnames.ora has it. */
  public void createNetServiceEntries(String serviceName, boolean dedicated) throws NetAPIException
  {
    File f = getTnsNames();
    String text = read(f);
    String alias = serviceName.indexOf('.') > 0 ? serviceName.substring(0, serviceName.indexOf('.')) : serviceName;
    if (hasEntry(text, alias))
    {
      Trace.out("createNetServiceEntries: " + alias + " already in " + f);
      return;
    }
    StringBuilder sb = new StringBuilder(text);
    if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n')
    {
      sb.append('\n');
    }
    sb.append(alias.toUpperCase()).append(" =\n  (DESCRIPTION =\n");
    for (String node : m_nodes)
    {
      sb.append("    (ADDRESS = (PROTOCOL = TCP)(HOST = ").append(node).append(")(PORT = ").append(DEFAULT_PORT)
        .append("))\n");
    }
    sb.append("    (CONNECT_DATA =\n      (SERVER = ").append(dedicated ? "DEDICATED" : "SHARED")
      .append(")\n      (SERVICE_NAME = ").append(serviceName).append(")\n    )\n  )\n\n");
    try
    {
      f.getParentFile().mkdirs();
      Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      throw new NetAPIException("Cannot write " + f + ": " + e.getMessage(), e);
    }
    Trace.out("createNetServiceEntries: " + alias + " added to " + f + " (shared home " + m_sharedHome + ")");
  }

  /** Removes the service entry of the database from tnsnames.ora (its lines up to the next entry). */
  public void deleteNetServiceEntries(String serviceName) throws NetAPIException
  {
    File f = getTnsNames();
    String alias = serviceName.indexOf('.') > 0 ? serviceName.substring(0, serviceName.indexOf('.')) : serviceName;
    StringBuilder sb = new StringBuilder();
    boolean inEntry = false;
    for (String line : read(f).split("(?<=\\n)"))
    {
      if (line.trim().length() > 0 && !Character.isWhitespace(line.charAt(0)))
      {
        inEntry = hasEntry(line, alias);
      }
      if (!inEntry)
      {
        sb.append(line);
      }
    }
    try
    {
      if (f.exists())
      {
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
    catch (IOException e)
    {
      throw new NetAPIException("Cannot write " + f + ": " + e.getMessage(), e);
    }
    Trace.out("deleteNetServiceEntries: " + alias + " removed from " + f);
  }

  /** Makes the services' entries known on the node; the node shares this machine's tnsnames.ora, so the
   * entries must be there already. */
  public void copyNetServiceEntries(String[] serviceNames, String node, boolean overwrite) throws NetAPIException
  {
    String text = read(getTnsNames());
    for (String s : serviceNames)
    {
      String alias = s.indexOf('.') > 0 ? s.substring(0, s.indexOf('.')) : s;
      if (!hasEntry(text, alias))
      {
        throw new NetAPIException("No net service entry " + alias + " to copy to node " + node);
      }
    }
    Trace.out("copyNetServiceEntries: " + serviceNames.length + " entr(ies) available on " + node
              + (m_clustDbUtils != null ? " (cluster database helper set)" : ""));
  }
}
