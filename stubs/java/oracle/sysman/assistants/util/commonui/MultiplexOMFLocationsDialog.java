/*
 * Replacement for the outside assistants' multiplexing dialog: edits either the destinations of
 * online redo logs and control files (db_create_online_log_dest_1..5) or the archive log
 * destinations (log_archive_dest_n, as LOCATION=...) in the host's initialization parameters, and
 * checks them.
 *
 * The host is the caller's object; its public getInitParamAttributes() is looked up by name, since
 * this library cannot name the caller's type.
 */
package oracle.sysman.assistants.util.commonui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

public class MultiplexOMFLocationsDialog extends JDialog
{
  private static final int OMF_DESTS = 5;
  private static final String OMF_PREFIX = "db_create_online_log_dest_";

  private final InitParamAttributes m_params;
  private final boolean m_archive;
  private final JTextField[] m_fields;

  /** archive: edit the archive log destinations instead of the redo log and control file ones. */
  public MultiplexOMFLocationsDialog(Object host, JFrame owner, boolean archive)
  {
    super(owner, archive ? "Archive Log Destinations" : "Redo Log and Control File Destinations", true);
    m_archive = archive;
    m_params = initParams(host);
    int count = archive ? (m_params == null ? 10 : m_params.m_nTotalArchiveDests) : OMF_DESTS;
    m_fields = new JTextField[count];
    JPanel grid = new JPanel(new GridLayout(count, 2, 5, 5));
    for (int i = 0; i < count; i++)
    {
      m_fields[i] = new JTextField(current(i), 30);
      grid.add(new JLabel(paramName(i)));
      grid.add(m_fields[i]);
    }
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    content.add(grid, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e ->
    {
      if (check(fieldValues()))
      {
        store();
        setVisible(false);
      }
    });
    cancel.addActionListener(e -> setVisible(false));
    buttons.add(ok);
    buttons.add(cancel);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    pack();
    setLocationRelativeTo(owner);
  }

  /** Checks the stored redo log and control file destinations; false (after a message) when they are not usable. */
  public boolean validateRedoLogsAndControlFiles()
  {
    return check(storedValues());
  }

  /** Checks the stored archive destinations; false (after a message) when they are not usable. */
  public boolean validateArchiveDestinations()
  {
    return check(storedValues());
  }

  private static InitParamAttributes initParams(Object host)
  {
    try
    {
      Object o = host.getClass().getMethod("getInitParamAttributes").invoke(host);
      return (InitParamAttributes) o;
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      Trace.out("MultiplexOMFLocationsDialog: no init parameters from host: " + e);
      return null;
    }
  }

  private String paramName(int i)
  {
    return m_archive ? InitParamAttributes.getArchiveDestName(i) : OMF_PREFIX + (i + 1);
  }

  /** The location stored for destination i ("" when none). */
  private String current(int i)
  {
    if (m_params == null)
    {
      return "";
    }
    DBParameter p = m_params.getDBParameter(paramName(i));
    if (p == null || !p.isInclude() || p.getStringValue() == null)
    {
      return "";
    }
    String v = p.getStringValue();
    if (m_archive)
    {
      String loc = InitParamAttributes.getArchDestinationFromParam(v);
      return loc == null ? "" : loc;
    }
    return v.trim();
  }

  private String[] storedValues()
  {
    String[] values = new String[m_fields.length];
    for (int i = 0; i < values.length; i++)
    {
      values[i] = current(i);
    }
    return values;
  }

  private String[] fieldValues()
  {
    String[] values = new String[m_fields.length];
    for (int i = 0; i < values.length; i++)
    {
      values[i] = m_fields[i].getText().trim();
    }
    return values;
  }

  /** Writes the fields to the parameters: a filled field is included, an empty one left out. */
  private void store()
  {
    if (m_params == null)
    {
      return;
    }
    for (int i = 0; i < m_fields.length; i++)
    {
      String v = m_fields[i].getText().trim();
      DBParameter p = m_params.getDBParameter(paramName(i));
      if (v.length() == 0)
      {
        p.setValue("", false);
      }
      else
      {
        p.setValue(m_archive ? "LOCATION=" + v : v, true);
      }
    }
    m_params.setModified(true);
  }

  /**
   * Each location must be a disk group (+NAME), hold a variable ({NAME}) or be an absolute path,
   * and no location may appear twice.
   */
  private boolean check(String[] values)
  {
    Set<String> seen = new HashSet<String>();
    for (int i = 0; i < values.length; i++)
    {
      String v = values[i];
      if (v == null || v.length() == 0)
      {
        continue;
      }
      String problem = null;
      if (!(v.startsWith("+") || v.contains("{") || v.startsWith("$") || new File(v).isAbsolute()))
      {
        problem = paramName(i) + ": \"" + v + "\" is not an absolute path or disk group.";
      }
      else if (!seen.add(v.endsWith("/") || v.endsWith(File.separator) ? v.substring(0, v.length() - 1) : v))
      {
        problem = paramName(i) + ": \"" + v + "\" is given more than once.";
      }
      if (problem != null)
      {
        JOptionPane.showMessageDialog(isShowing() ? this : getOwner(), problem, getTitle(),
                                      JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    return true;
  }
}
