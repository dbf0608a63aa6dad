/* Replacement for the outside cluster ware's ServerPool: a server pool looked up by name. */
package oracle.cluster.server;

public interface ServerPool
{
  /** The most servers the pool may hold. */
  int getMaxSize();
}
