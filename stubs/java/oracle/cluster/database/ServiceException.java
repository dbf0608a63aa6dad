/* Replacement for the outside cluster ware's ServiceException: thrown for a failure on a database service registered with the cluster ware. */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

public class ServiceException extends SoftwareModuleException
{
  public ServiceException(String message)
  {
    super(message);
  }
}
