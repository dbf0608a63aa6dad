/* Replacement for the outside cluster ware's Node: a cluster node. */
package oracle.cluster.server;

public interface Node
{
  String getName();
}
