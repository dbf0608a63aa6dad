/* Replacement for the outside exception raised when an instance entry (oratab line, instance file, service) can't be read or written. */
package oracle.sysman.assistants.util;

public class InstanceAccessException extends RuntimeException
{
  public InstanceAccessException(String message)
  {
    super(message);
  }

  public InstanceAccessException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
