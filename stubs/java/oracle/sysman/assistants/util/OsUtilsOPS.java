/* Replacement for the outside cluster OS helper: file work on cluster nodes. Every node name resolves to this
 * machine in the stand-in, so a node's files are the local ones and the work is done here. */
package oracle.sysman.assistants.util;

import java.io.File;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

public class OsUtilsOPS extends OsUtilsBaseOPS
{
  protected OsUtilsOPS()
  {
  }

  private static OsUtils local()
  {
    return OsUtilsBase.getOsUtils();
  }

  public boolean copyFileToNode(String node, String source, String dest)
  {
    Trace.out("copyFileToNode " + node + ": " + source + " -> " + dest);
    if (local().isSamePath(source, dest))
    {
      return new File(source).exists();
    }
    return local().copyFile(source, dest);
  }

  /** Copies the file to the same path on every node. */
  public boolean copyFileToNodes(String[] nodes, String file)
  {
    boolean ok = true;
    if (nodes != null)
    {
      for (String node : nodes)
      {
        ok &= copyFileToNode(node, file, file);
      }
    }
    return ok;
  }

  public boolean createSymLink(String node, String target, String link)
  {
    Trace.out("createSymLink on " + node);
    return local().createSymLink(link, target);
  }

  public boolean deleteFile(String node, String file)
  {
    Trace.out("deleteFile on " + node);
    return local().deleteFile(file);
  }

  public boolean dirExists(String node, String dir)
  {
    return dir != null && new File(dir).isDirectory();
  }

  /** Deletes the folder on the nodes: with all it holds when recursive, else only when empty. */
  public boolean deleteDirectory(String[] nodes, String dir, boolean recursive)
  {
    Trace.out("deleteDirectory " + dir + " recursive=" + recursive + " on " + (nodes == null ? 0 : nodes.length) + " node(s)");
    if (dir == null)
    {
      return false;
    }
    return recursive ? local().recDelete(new File(dir)) : local().deleteFile(dir);
  }

  /** Fails for a node that can't be reached as the current user. */
  public void validateUserEquivalence(String[] nodes) throws ClusterException
  {
    ClusterUtils cu = ClusterUtils.getInstance();
    for (String node : nodes)
    {
      if (node != null && !cu.isNodeAccessible(node))
      {
        throw new ClusterException("User equivalence check failed for node " + node);
      }
    }
  }
}
