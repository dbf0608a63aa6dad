/* Replacement for the outside cluster ware's node role: the category of a node or server pool
 * (hub nodes, or leaf nodes that hold no database instance). */
package oracle.cluster.common;

public enum NodeRole
{
  HUB,
  LEAF
}
