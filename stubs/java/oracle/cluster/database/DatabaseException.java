/* Replacement for the outside cluster ware's DatabaseException: thrown for a failure on a database registered with the cluster ware. */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

public class DatabaseException extends SoftwareModuleException
{
  public DatabaseException(String message)
  {
    super(message);
  }
}
