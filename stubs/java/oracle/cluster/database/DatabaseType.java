/* Replacement for the outside cluster ware's database type: how a cluster database runs. */
package oracle.cluster.database;

public enum DatabaseType
{
  RAC,
  RACOneNode
}
