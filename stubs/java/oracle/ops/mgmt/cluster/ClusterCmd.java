/* Replacement for the outside cluster command runner: answers node queries (free space of a path)
 * from this machine, since every node name resolves to this host. */
package oracle.ops.mgmt.cluster;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;

public class ClusterCmd
{
  public ClusterCmd()
  {
  }

  /**
   * Free space, in kilobytes, that the calling user can use on the file system holding path,
   * as seen on the given node.
   */
  public long getFreeSpace(String node, String path) throws ClusterException
  {
    if (node == null || node.trim().isEmpty())
    {
      throw new ClusterException("No node name given for the free space query of " + path);
    }
    if (path == null || path.isEmpty())
    {
      throw new ClusterException("No path given for the free space query on node " + node);
    }
    File file = new File(path);
    if (!file.exists())
    {
      throw new ClusterException("Path " + path + " does not exist on node " + node);
    }
    long kbytes = file.getUsableSpace() / 1024;
    Trace.out("ClusterCmd.getFreeSpace: node " + node + ", path " + path + ": " + kbytes + " KB");
    return kbytes;
  }
}
