/* Replacement for the outside cluster ware's ManageableEntityException: thrown for a failure while reading or changing a managed cluster entity (for instance its administrator role). */
package oracle.cluster.common;

public class ManageableEntityException extends Exception
{
  public ManageableEntityException(String message)
  {
    super(message);
  }
}
