/* Replacement for the outside installer-commons error of a bean store (reading or closing failed). */
package oracle.install.commons.bean;

public class BeanStoreException extends Exception
{
  private static final long serialVersionUID = 1L;

  public BeanStoreException(String message)
  {
    super(message);
  }

  public BeanStoreException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
