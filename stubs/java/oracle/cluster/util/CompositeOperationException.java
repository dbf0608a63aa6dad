/* Replacement for the outside cluster ware's CompositeOperationException: thrown for an operation over several cluster resources that failed on some of them. */
package oracle.cluster.util;

public class CompositeOperationException extends Exception
{
  public CompositeOperationException(String message)
  {
    super(message);
  }
}
