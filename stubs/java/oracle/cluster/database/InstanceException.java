/* Replacement for the outside cluster ware's InstanceException: thrown for a failure on a database instance registered with the cluster ware. */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

public class InstanceException extends SoftwareModuleException
{
  public InstanceException(String message)
  {
    super(message);
  }
}
