/*
 * Replacement for the outside assistants' tree dialog: a modal JDialog with a tree of sections on
 * the left and, on the right, an editable table for the section chosen; OK applies the edits.
 */
package oracle.sysman.assistants.util.wizard.dialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public abstract class TreeDialogImpl extends JDialog
{
  private final DefaultMutableTreeNode m_root = new DefaultMutableTreeNode();
  private final JTree m_tree = new JTree(new DefaultTreeModel(m_root));
  private final JTable m_table = new JTable();
  private final JPanel m_detail = new JPanel(new BorderLayout());
  private boolean m_built;
  private boolean m_ok;

  protected TreeDialogImpl(Frame owner, String title)
  {
    super(owner, title, true);
    layoutDialog();
  }

  protected TreeDialogImpl(Dialog owner, String title)
  {
    super(owner, title, true);
    layoutDialog();
  }

  /** Adds the dialog's sections (nodes whose user objects are Sections) under root. */
  protected abstract void buildSections(DefaultMutableTreeNode root);

  /** Applies what was edited (after OK). */
  protected abstract void applyChanges();

  /** Shows the dialog and waits; true when the user pressed OK (the edits are then applied). */
  public boolean runDialog()
  {
    ensureBuilt();
    m_ok = false;
    setVisible(true);
    return m_ok;
  }

  /** Fills the tree from the sections before the dialog is first laid out. */
  public void pack()
  {
    ensureBuilt();
    super.pack();
  }

  private void ensureBuilt()
  {
    if (m_built)
    {
      return;
    }
    m_built = true;
    buildSections(m_root);
    ((DefaultTreeModel) m_tree.getModel()).reload();
    for (int i = 0; i < m_tree.getRowCount(); i++)
    {
      m_tree.expandRow(i);
    }
  }

  private void layoutDialog()
  {
    m_tree.setRootVisible(false);
    m_tree.addTreeSelectionListener(e ->
    {
      Object node = m_tree.getLastSelectedPathComponent();
      Object user = node instanceof DefaultMutableTreeNode
                    ? ((DefaultMutableTreeNode) node).getUserObject() : null;
      if (m_table.isEditing())
      {
        m_table.getCellEditor().stopCellEditing();
      }
      m_detail.removeAll();
      if (user instanceof Section)
      {
        m_table.setModel((Section) user);
        m_detail.add(new JScrollPane(m_table), BorderLayout.CENTER);
      }
      else
      {
        m_detail.add(new JLabel(user == null ? "" : user.toString()), BorderLayout.NORTH);
      }
      m_detail.revalidate();
      m_detail.repaint();
    });
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_tree), m_detail);
    split.setDividerLocation(200);
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    content.add(split, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e ->
    {
      if (m_table.isEditing())
      {
        m_table.getCellEditor().stopCellEditing();
      }
      applyChanges();
      m_ok = true;
      setVisible(false);
    });
    cancel.addActionListener(e -> setVisible(false));
    buttons.add(ok);
    buttons.add(cancel);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    setSize(700, 450);
  }

  /** One section of the tree: a named table of rows whose edits are kept until applied. */
  protected abstract static class Section extends AbstractTableModel
  {
    private final String m_name;

    protected Section(String name)
    {
      m_name = name;
    }

    public String toString()
    {
      return m_name;
    }
  }
}
