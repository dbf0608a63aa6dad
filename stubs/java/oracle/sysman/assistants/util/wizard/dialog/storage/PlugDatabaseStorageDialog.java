/* Replacement for the outside assistants' PlugDatabase storage dialog: a StorageDialog over the datafiles of the pluggable database being plugged in (no redo log groups). */
package oracle.sysman.assistants.util.wizard.dialog.storage;

import javax.swing.JFrame;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.wizard.dialog.dao.storage.DBStorageDAO;

public class PlugDatabaseStorageDialog extends StorageDialog
{
  /** host: the caller's host, whose storage attributes are edited. */
  public PlugDatabaseStorageDialog(JFrame owner, Object host)
  {
    super(owner, host);
  }

  public void initializeDao()
  {
    try
    {
      setDao(new DBStorageDAO(getContext(), false));
    }
    catch (CloneNotSupportedException e)
    {
      Trace.out("PlugDatabaseStorageDialog: " + e.getMessage());
    }
  }

  protected boolean showsRedoLogs()
  {
    return false;
  }
}
