/* Replacement for the outside assistants' AddInstance storage dialog: a StorageDialog over the storage (datafiles and redo log groups) of the database an instance is added to. */
package oracle.sysman.assistants.util.wizard.dialog.storage;

import javax.swing.JFrame;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.wizard.dialog.dao.storage.DBStorageDAO;

public class AddInstanceStorageDialog extends StorageDialog
{
  /** host: the caller's host, whose storage attributes are edited. */
  public AddInstanceStorageDialog(JFrame owner, Object host)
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
      Trace.out("AddInstanceStorageDialog: " + e.getMessage());
    }
  }
}
