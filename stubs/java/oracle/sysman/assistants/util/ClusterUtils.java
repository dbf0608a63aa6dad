/* Replacement for the outside cluster helpers: the cluster nodes come from the setting oracle.cluster.nodes
 * (comma separated; default this host alone) and every node name must resolve to this machine, so files seen
 * from one node are seen from all. Shared storage, raw devices and node reachability are answered from that. */
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.SharedDeviceException;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

public class ClusterUtils
{
  /** Setting naming the cluster nodes. */
  public static final String NODES_PROPERTY = "oracle.cluster.nodes";

  private static ClusterUtils s_instance;

  protected ClusterUtils()
  {
  }

  public static synchronized ClusterUtils getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new ClusterUtils();
    }
    return s_instance;
  }

  /** The configured nodes, or the local host name alone. */
  static String[] getConfiguredNodes()
  {
    String setting = System.getProperty(NODES_PROPERTY);
    List<String> nodes = new ArrayList<String>();
    if (setting != null)
    {
      for (String n : setting.split(","))
      {
        if (n.trim().length() > 0)
        {
          nodes.add(n.trim());
        }
      }
    }
    if (nodes.isEmpty())
    {
      try
      {
        nodes.add(InetAddress.getLocalHost().getHostName());
      }
      catch (UnknownHostException e)
      {
        nodes.add("localhost");
      }
    }
    return nodes.toArray(new String[0]);
  }

  private static boolean isLocal(String node)
  {
    try
    {
      InetAddress addr = InetAddress.getByName(node);
      return addr.isLoopbackAddress() || addr.isAnyLocalAddress() || NetworkInterface.getByInetAddress(addr) != null;
    }
    catch (UnknownHostException | SocketException e)
    {
      return false;
    }
  }

  /** True when every node sees the same files at these folders: each node is this machine. */
  public static boolean isShared(String[] folders, String[] nodes) throws SharedDeviceException
  {
    if (folders == null || nodes == null || nodes.length == 0)
    {
      return false;
    }
    for (String node : nodes)
    {
      if (!isLocal(node))
      {
        Trace.out("isShared: node " + node + " is not this machine");
        return false;
      }
    }
    return true;
  }

  public static boolean isShared(String folder, String[] nodes) throws oracle.ops.mgmt.has.ClusterUtilException
  {
    try
    {
      return isShared(new String[] {folder}, nodes);
    }
    catch (SharedDeviceException e)
    {
      throw new oracle.ops.mgmt.has.ClusterUtilException(e.getMessage());
    }
  }

  /** True when the path is a device file (neither a plain file nor a folder). */
  public boolean isRaw(String path)
  {
    if (path == null || path.startsWith("+"))
    {
      return false;
    }
    Path p = new File(path).toPath();
    return Files.exists(p) && !Files.isRegularFile(p) && !Files.isDirectory(p);
  }

  public boolean isNodeAlive(String node)
  {
    return node != null && isLocal(node);
  }

  public boolean isNodeAccessible(String node)
  {
    return isNodeAlive(node);
  }

  /** The cluster's nodes. */
  public String[] getNodes() throws ClusterException
  {
    return getConfiguredNodes();
  }

  /** The databases of the home: its instance entries. */
  public String[] getDatabases(String oracleHome)
  {
    return OsUtilsBase.getOsUtils().enumerateSIDs(oracleHome);
  }

  /** The database name followed by the lowest number (from 1) that no existing instance name has. */
  public String getNewInstanceName(String[] existing, String dbName)
  {
    for (int i = 1; ; i++)
    {
      String candidate = dbName + i;
      if (!CommonUtils.isListContainsNodeIgnoreCase(existing, candidate))
      {
        return candidate;
      }
    }
  }

  /** Fails for a node that is not one of the cluster's or can't be reached. */
  public void validateNodes(String[] nodes) throws ClusterException
  {
    String[] known = getConfiguredNodes();
    for (String node : nodes)
    {
      if (!CommonUtils.isListContainsNodeIgnoreCase(known, node))
      {
        throw new ClusterException("Node " + node + " is not a node of the cluster");
      }
      if (!isNodeAlive(node))
      {
        throw new ClusterException("Node " + node + " is not reachable");
      }
    }
  }
}
