/* Replacement for the outside cluster ware's Database: a database registered with the cluster
 * ware, as the registry hands it out. */
package oracle.cluster.database;

import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.Node;

public interface Database
{
  /** The database's unique name as registered. */
  String getUserAssignedName();

  DatabaseType databaseType() throws DatabaseException;

  /** The instances configured for the database (for RAC One Node, the ones set up so far). */
  List<DatabaseInstance> configuredInstances() throws DatabaseException;

  /** All instances registered for the database. */
  List<DatabaseInstance> instances() throws DatabaseException;

  /** True when the database runs on any node. */
  boolean isRunning() throws SoftwareModuleException;

  /** True when the database runs on the given node. */
  boolean isRunning(Node node) throws SoftwareModuleException;
}
