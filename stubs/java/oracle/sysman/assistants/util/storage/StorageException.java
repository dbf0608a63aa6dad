/* Replacement for the outside storage exception: a failure reading or describing storage objects. */
package oracle.sysman.assistants.util.storage;

public class StorageException extends Exception
{
  public StorageException(String message)
  {
    super(message);
  }

  public StorageException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
