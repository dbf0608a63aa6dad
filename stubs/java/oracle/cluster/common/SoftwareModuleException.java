/* Replacement for the outside cluster ware's SoftwareModuleException: thrown for a failure of the cluster ware's software module layer (database, listener or other resource). */
package oracle.cluster.common;

public class SoftwareModuleException extends Exception
{
  public SoftwareModuleException(String message)
  {
    super(message);
  }
}
