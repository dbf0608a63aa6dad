package oracle.sysman.assistants.dbca.backend.storage;

/**
 * Thrown when restoring files for a PDB plug operation fails.
 *
 * @see         FileRestorer
 */
public class FileRestoreException extends Exception {
  /**
  * Constructor with no arguments.
  */
  public FileRestoreException()
  {
  }

  /**
  * Constructor with one argument.
  */
  public FileRestoreException(String msg) {
     super(msg);
  }

}
