package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;

/**
 * Holds what a clone operation knows about its source database: where the datafile backup
 * (the jar) goes, the source database name and SID, the SYS credentials, and the datafiles,
 * transportable datafiles, controlfiles and redo log groups read from the source.
 */
public class CloneAttributes
{
  /** Check of the datafile backup location, for {@link #validate(int, MessageHandler)}. */
  public static final int VALIDATE_DATAFILE_LOC = 1;

  /** Extension of the datafile backup file. */
  private static final String JAR_EXTENSION = ".dfb";

  /** Whether an existing template (and its datafile backup) is to be replaced. */
  public boolean m_bReplace = false;

  /** Folder of the datafile backup, ending with a separator. */
  public String m_jarFileLocation = "";

  /** File name of the datafile backup. */
  public String m_jarFileName = "";

  public String m_sourceDBName;
  public String m_sourceDB_SID;
  public String m_sysUserName;
  public String m_sysPassword;

  /** Datafiles of the source database. */
  public Vector<CloneDatafileAttributes> m_datafiles = new Vector<CloneDatafileAttributes>();

  /** Transportable datafiles of the source database. */
  public Vector<CloneDatafileAttributes> m_transportableDatafiles = new Vector<CloneDatafileAttributes>();

  /** Controlfile names of the source database. */
  public Vector<String> m_controlfiles = new Vector<String>();

  /** Redo log groups of the source database. */
  public Vector<CloneRedoLogGr> m_redoLogGrps = new Vector<CloneRedoLogGr>();

  /**
   * Gives the datafile backup file name of a template: the template name without its
   * extension, followed by the backup extension. An empty name gives an empty file name.
   *
   * @param templateName the template name
   * @return the backup file name
   */
  public static String getJarFileName(String templateName)
  {
    if (templateName == null || templateName.trim().length() == 0)
    {
      return "";
    }
    String name = templateName.trim();
    int dot = name.lastIndexOf('.');
    if (dot > 0)
    {
      name = name.substring(0, dot);
    }
    return name + JAR_EXTENSION;
  }

  /**
   * Checks one aspect of these attributes and shows an error through the handler when it
   * fails. For {@link #VALIDATE_DATAFILE_LOC}: the backup location and name must be given,
   * and the location must be (or be made) a writable folder.
   *
   * @param what    the check to make
   * @param handler where to show the error
   * @return true when the check passes
   */
  public boolean validate(int what, MessageHandler handler)
  {
    if (what != VALIDATE_DATAFILE_LOC)
    {
      return true;
    }
    java.util.ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    if (m_jarFileLocation == null || m_jarFileLocation.trim().length() == 0
        || m_jarFileName == null || m_jarFileName.trim().length() == 0)
    {
      showError(handler, rbundle.getString("CLONE_JAR_LOCATION_EMPTY"));
      return false;
    }
    File dir = new File(m_jarFileLocation);
    if (!dir.exists() && !dir.mkdirs())
    {
      showError(handler, MessageFormat.format(rbundle.getString("DIR_CREATE_ERROR"),
          new Object[] { m_jarFileLocation }));
      return false;
    }
    if (!dir.isDirectory())
    {
      showError(handler, MessageFormat.format(rbundle.getString("DIR_PATH_NOT_EXISTING"),
          new Object[] { m_jarFileLocation }));
      return false;
    }
    if (!dir.canWrite())
    {
      showError(handler, MessageFormat.format(rbundle.getString("PATH_NOT_WRITABLE"),
          new Object[] { m_jarFileLocation }));
      return false;
    }
    return true;
  }

  private static void showError(MessageHandler handler, String message)
  {
    Trace.out(message);
    if (handler != null)
    {
      handler.showMessage(message, MessageHandler.ERROR);
    }
  }
}
