/*
 * Replacement for the outside assistants' storage dialog: a tree dialog over a DBStorageDAO showing
 * the datafiles (location, size) and redo log groups (size) for editing. Subclasses create the DAO
 * in initializeDao.
 */
package oracle.sysman.assistants.util.wizard.dialog.storage;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.wizard.dialog.TreeDialogImpl;
import oracle.sysman.assistants.util.wizard.dialog.dao.storage.DBStorageDAO;

/**
 * Builds a Datafiles section and, when showsRedoLogs allows it, a Redo Log Groups section from the
 * DAO. If setDao was not called first, initializeDao creates the DAO on the first build. Each
 * section copies the beans' values into its own rows, so edits change only those rows. When OK
 * calls applyChanges, each row is written back through the DAO to the bean at the same index.
 */
public abstract class StorageDialog extends TreeDialogImpl
{
  private final Object m_context;
  private DBStorageDAO m_dao;
  private DatafileSection m_datafiles;
  private RedoSection m_redo;

  public StorageDialog(Frame owner, Object context)
  {
    super(owner, "Storage");
    m_context = context;
  }

  public StorageDialog(Dialog owner, Object context)
  {
    super(owner, "Storage");
    m_context = context;
  }

  /** Creates the DAO (with setDao) for the context. */
  public abstract void initializeDao();

  public void setDao(DBStorageDAO dao)
  {
    m_dao = dao;
  }

  /** The context whose storage is edited. */
  public Object getContext()
  {
    return m_context;
  }

  /** Whether the redo log groups are offered (not for a pluggable database). */
  protected boolean showsRedoLogs()
  {
    return true;
  }

  protected void buildSections(DefaultMutableTreeNode root)
  {
    if (m_dao == null)
    {
      initializeDao();
    }
    if (m_dao == null)
    {
      Trace.out("StorageDialog: no storage to show");
      return;
    }
    m_datafiles = new DatafileSection(m_dao);
    root.add(new DefaultMutableTreeNode(m_datafiles));
    if (showsRedoLogs())
    {
      m_redo = new RedoSection(m_dao);
      root.add(new DefaultMutableTreeNode(m_redo));
    }
  }

  protected void applyChanges()
  {
    if (m_datafiles != null)
    {
      m_datafiles.apply();
    }
    if (m_redo != null)
    {
      m_redo.apply();
    }
  }

  private static int toInt(Object v, int dflt)
  {
    try
    {
      return Integer.parseInt(String.valueOf(v).trim());
    }
    catch (NumberFormatException e)
    {
      return dflt;
    }
  }

  /** Datafiles: tablespace, location (editable), size (editable unless cloning). */
  private static class DatafileSection extends Section
  {
    private final DBStorageDAO m_dao;
    private final List<StorageDatafileBean> m_files;
    private final List<Object[]> m_rows = new ArrayList<Object[]>();

    DatafileSection(DBStorageDAO dao)
    {
      super("Datafiles");
      m_dao = dao;
      m_files = dao.getDatafiles();
      for (StorageDatafileBean df : m_files)
      {
        String loc = df.getPath() == null ? df.getName() : df.getPath();
        m_rows.add(new Object[] { df.getTablespace(), loc, Integer.valueOf(df.getSize()),
                                  df.getSizeUnit() });
      }
    }

    public int getRowCount()
    {
      return m_rows.size();
    }

    public int getColumnCount()
    {
      return 4;
    }

    public String getColumnName(int c)
    {
      return new String[] { "Tablespace", "File", "Size", "Unit" }[c];
    }

    public boolean isCellEditable(int r, int c)
    {
      return c == 1 || (c == 2 && !m_dao.isClone());
    }

    public Object getValueAt(int r, int c)
    {
      return m_rows.get(r)[c];
    }

    public void setValueAt(Object v, int r, int c)
    {
      Object[] row = m_rows.get(r);
      // A size that does not parse as an integer keeps the previous value; for example, typing abc
      // over 100 leaves 100, while any other column is stored as the entered text.
      row[c] = (c == 2) ? Integer.valueOf(toInt(v, ((Integer) row[2]).intValue())) : String.valueOf(v);
      fireTableCellUpdated(r, c);
    }

    void apply()
    {
      for (int i = 0; i < m_files.size(); i++)
      {
        Object[] row = m_rows.get(i);
        m_dao.updateDatafile(m_files.get(i), String.valueOf(row[1]), ((Integer) row[2]).intValue());
      }
    }
  }

  /** Redo log groups: group, thread, size (editable), unit, members. */
  private static class RedoSection extends Section
  {
    private final DBStorageDAO m_dao;
    private final List<RedoLogGroupBean> m_groups;
    private final List<Object[]> m_rows = new ArrayList<Object[]>();

    RedoSection(DBStorageDAO dao)
    {
      super("Redo Log Groups");
      m_dao = dao;
      m_groups = dao.getRedoLogGroups();
      for (RedoLogGroupBean g : m_groups)
      {
        String[] members = g.getRedoMemberNames();
        m_rows.add(new Object[] { g.getGroupId(), Integer.valueOf(g.getThread()),
                                  Integer.valueOf(g.getFileSize()), g.getFileUnit(),
                                  members == null ? "" : String.join(", ", members) });
      }
    }

    public int getRowCount()
    {
      return m_rows.size();
    }

    public int getColumnCount()
    {
      return 5;
    }

    public String getColumnName(int c)
    {
      return new String[] { "Group", "Thread", "Size", "Unit", "Members" }[c];
    }

    public boolean isCellEditable(int r, int c)
    {
      return c == 2;
    }

    public Object getValueAt(int r, int c)
    {
      return m_rows.get(r)[c];
    }

    public void setValueAt(Object v, int r, int c)
    {
      Object[] row = m_rows.get(r);
      row[2] = Integer.valueOf(toInt(v, ((Integer) row[2]).intValue()));
      fireTableCellUpdated(r, c);
    }

    void apply()
    {
      for (int i = 0; i < m_groups.size(); i++)
      {
        m_dao.updateRedoLogGroup(m_groups.get(i), ((Integer) m_rows.get(i)[2]).intValue());
      }
    }
  }
}
