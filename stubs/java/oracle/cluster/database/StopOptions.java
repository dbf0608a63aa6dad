/* Replacement for the outside cluster ware's stop options for a database or instance. */
package oracle.cluster.database;

public enum StopOptions
{
  IMMEDIATE
}
