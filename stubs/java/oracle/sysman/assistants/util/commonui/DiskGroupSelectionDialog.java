/* Replacement for the outside assistants' disk group chooser: a modal JDialog listing the ASM disk groups (from ASMUtils) to pick from. */
package oracle.sysman.assistants.util.commonui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.asm.ASMUtils;

public class DiskGroupSelectionDialog extends JDialog
{
  private final JList<String> m_list;
  private String m_selected;

  /**
   * @param owner the owner frame
   * @param multipleSelection whether several disk groups may be chosen (given back comma separated)
   * @param currentPath the current location ("+DATA/..." preselects DATA)
   */
  public DiskGroupSelectionDialog(JFrame owner, boolean multipleSelection, String currentPath)
  {
    super(owner, "Select Disk Group", true);
    String[] groups = null;
    try
    {
      groups = ASMUtils.getASMUtils().getDefaultDiskgroups();
    }
    catch (RuntimeException e)
    {
      Trace.out("DiskGroupSelectionDialog: no disk groups: " + e);
    }
    m_list = new JList<String>(groups == null ? new String[0] : groups);
    m_list.setSelectionMode(multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                                              : ListSelectionModel.SINGLE_SELECTION);
    String current = currentPath == null ? "" : currentPath.trim();
    if (current.startsWith("+"))
    {
      current = current.substring(1);
    }
    int slash = current.indexOf('/');
    if (slash >= 0)
    {
      current = current.substring(0, slash);
    }
    if (current.length() > 0)
    {
      m_list.setSelectedValue(current.toUpperCase(), true);
      if (m_list.getSelectedIndex() < 0)
      {
        m_list.setSelectedValue(current, true);
      }
    }
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    content.add(new JLabel("Disk groups:"), BorderLayout.NORTH);
    content.add(new JScrollPane(m_list), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e ->
    {
      List<String> chosen = m_list.getSelectedValuesList();
      m_selected = chosen.isEmpty() ? null : String.join(",", chosen);
      setVisible(false);
    });
    cancel.addActionListener(e ->
    {
      m_selected = null;
      setVisible(false);
    });
    buttons.add(ok);
    buttons.add(cancel);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    getRootPane().setDefaultButton(ok);
    setSize(350, 300);
    setLocationRelativeTo(owner);
  }

  /** The chosen disk group name (without "+"), or null when none was chosen or the dialog was cancelled. */
  public String getSelectedDiskGroup()
  {
    return m_selected;
  }
}
