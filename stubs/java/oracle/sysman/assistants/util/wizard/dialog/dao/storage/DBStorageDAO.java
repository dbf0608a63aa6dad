/*
 * Replacement for the outside assistants' storage data access object: reads the datafiles and redo
 * log groups of a context's storage attributes for a storage dialog, and writes the edited
 * locations and sizes back.
 *
 * The context is the caller's object; its public getDBStorageAtributes() is looked up by name,
 * since this library cannot name the caller's type.
 */
package oracle.sysman.assistants.util.wizard.dialog.dao.storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;

public class DBStorageDAO
{
  private final DatabaseStorageAttributes m_storage;
  private final boolean m_clone;

  /**
   * @param context the object whose storage attributes are edited
   * @param isClone whether the database comes from a clone template (datafile sizes are then fixed)
   * @throws CloneNotSupportedException when the context has no storage attributes to work on
   */
  public DBStorageDAO(Object context, boolean isClone) throws CloneNotSupportedException
  {
    m_clone = isClone;
    try
    {
      m_storage = (DatabaseStorageAttributes) context.getClass().getMethod("getDBStorageAtributes")
                                                     .invoke(context);
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      throw new CloneNotSupportedException("No storage attributes in " + context + ": " + e);
    }
    if (m_storage == null)
    {
      throw new CloneNotSupportedException("No storage attributes in " + context);
    }
  }

  public boolean isClone()
  {
    return m_clone;
  }

  public List<StorageDatafileBean> getDatafiles()
  {
    List<StorageDatafileBean> files = m_storage.getDatafiles();
    return files == null ? new ArrayList<StorageDatafileBean>() : files;
  }

  public List<RedoLogGroupBean> getRedoLogGroups()
  {
    Collection<RedoLogGroupBean> groups = m_storage.getRedoLogGroups();
    return groups == null ? new ArrayList<RedoLogGroupBean>() : new ArrayList<RedoLogGroupBean>(groups);
  }

  /** Gives datafile df the location path and, unless cloning, the size. */
  public void updateDatafile(StorageDatafileBean df, String path, int size)
  {
    df.setPath(path);
    if (!m_clone)
    {
      df.setSize(Integer.valueOf(size));
    }
  }

  /** Gives the redo log group its member size. */
  public void updateRedoLogGroup(RedoLogGroupBean group, int size)
  {
    group.setFileSize(size);
  }
}
