/* Replacement for the outside cluster ware's SharedDeviceException: thrown for a failure while checking whether a device or path is shared by the cluster nodes. */
package oracle.ops.mgmt.cluster;

public class SharedDeviceException extends Exception
{
  public SharedDeviceException(String message)
  {
    super(message);
  }
}
