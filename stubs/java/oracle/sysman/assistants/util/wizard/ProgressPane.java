/*
 * Replacement for the outside assistants' progress pane: a Swing panel that the step engine reports
 * to (as its StepProgressor). It shows the operation name and message, a percent bar fed by
 * setTotal/progress, the list of step names with their state, buttons that show the activity and
 * alert logs, and an OK button that closes the window once the operation has ended.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepProgressor;

public class ProgressPane extends JPanel implements StepProgressor
{
  private static final String PENDING = "Pending";
  private static final String RUNNING = "In Progress";
  private static final String COMPLETE = "Complete";
  private static final String FAILED = "Failed";

  /** How much of a log file the log buttons show. */
  private static final int LOG_TAIL_BYTES = 256 * 1024;

  private final String m_completionMessage;
  private final JLabel m_operationLabel = new JLabel(" ");
  private final JLabel m_messageLabel = new JLabel(" ");
  private final JProgressBar m_bar = new JProgressBar(0, 100);
  private final DefaultListModel<String> m_stepModel = new DefaultListModel<String>();
  private final JButton m_activityLogButton = new JButton("Activity Log");
  private final JButton m_alertLogButton = new JButton("Alert Log");
  private final JButton m_okButton = new JButton("OK");

  private final List<String> m_stepNames = new ArrayList<String>();
  private final List<String> m_stepStates = new ArrayList<String>();
  private int m_currentStep = -1;
  private int m_total;
  private int m_done;
  private int m_percent;
  private boolean m_failed;
  private String m_activityLogFile;
  private String m_alertLogFile;
  private Object m_flowContext;

  /**
   * @param host the host whose steps report here (not read by the pane)
   * @param completionMessage shown when the operation ends without a failed step
   * @param showLogButtons whether the activity/alert log buttons are offered
   */
  public ProgressPane(Object host, String completionMessage, boolean showLogButtons)
  {
    super(new BorderLayout(0, 8));
    m_completionMessage = completionMessage;
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    JPanel top = new JPanel(new BorderLayout(0, 4));
    m_operationLabel.setFont(m_operationLabel.getFont().deriveFont(Font.BOLD));
    top.add(m_operationLabel, BorderLayout.NORTH);
    m_bar.setStringPainted(true);
    m_bar.setValue(0);
    top.add(m_bar, BorderLayout.CENTER);
    top.add(m_messageLabel, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);

    JList<String> steps = new JList<String>(m_stepModel);
    steps.setCellRenderer(new StepRenderer());
    JScrollPane scroll = new JScrollPane(steps);
    scroll.setPreferredSize(new Dimension(540, 220));
    add(scroll, BorderLayout.CENTER);

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    m_activityLogButton.setEnabled(false);
    m_alertLogButton.setEnabled(false);
    m_activityLogButton.addActionListener(e -> showLog(m_activityLogFile, m_activityLogButton.getText()));
    m_alertLogButton.addActionListener(e -> showLog(m_alertLogFile, m_alertLogButton.getText()));
    m_activityLogButton.setVisible(showLogButtons);
    m_alertLogButton.setVisible(showLogButtons);
    m_okButton.setEnabled(false);
    m_okButton.addActionListener(e -> closeWindow());
    buttons.add(m_activityLogButton);
    buttons.add(m_alertLogButton);
    buttons.add(m_okButton);
    add(buttons, BorderLayout.SOUTH);
  }

  /** Keeps the flow the pane's page belongs to. */
  public void setFlowContext(Object flowContext)
  {
    m_flowContext = flowContext;
    Trace.out("ProgressPane: flow context set: " + flowContext);
  }

  /** Removes the OK button (when the page's flow moves on by itself). */
  public void hideOKButton()
  {
    onUI(() -> m_okButton.setVisible(false));
  }

  public void setOperationName(String name)
  {
    onUI(() -> m_operationLabel.setText(text(name)));
  }

  public void setOperationMessage(String message)
  {
    onUI(() -> m_messageLabel.setText(text(message)));
  }

  /** Lists the step names, all pending. */
  public synchronized void setSteps(String[] steps)
  {
    List<String> names = new ArrayList<String>();
    if (steps != null)
    {
      for (String s : steps)
      {
        names.add(s);
      }
    }
    resetSteps(names);
  }

  /** Lists the progress items (by their string form), all pending. */
  public synchronized void setProgressItems(Vector progressItems)
  {
    List<String> names = new ArrayList<String>();
    if (progressItems != null)
    {
      for (Object o : progressItems)
      {
        names.add(String.valueOf(o));
      }
    }
    resetSteps(names);
  }

  private void resetSteps(List<String> names)
  {
    m_stepNames.clear();
    m_stepStates.clear();
    for (String n : names)
    {
      m_stepNames.add(n);
      m_stepStates.add(PENDING);
    }
    m_currentStep = -1;
    refreshSteps();
  }

  /** The number of units progress(...) counts up to for 100%. */
  public synchronized void setTotal(int total)
  {
    m_total = total;
    m_done = 0;
    m_percent = 0;
    onUI(() -> m_bar.setValue(0));
  }

  /** Adds unit to the work done and moves the bar (held below 100% until the end). */
  public synchronized void progress(int unit)
  {
    m_done += unit;
    if (m_total > 0 && m_done > 0)
    {
      int pct = (int) Math.min(99L, (m_done * 100L) / m_total);
      if (pct > m_percent)
      {
        m_percent = pct;
        onUI(() -> m_bar.setValue(pct));
      }
    }
  }

  /**
   * Ends the running step (as failed when failed is true, otherwise complete) and starts the next
   * one, whose name becomes the message. Without a total of units (setTotal), the bar shows the
   * share of steps done.
   */
  public synchronized void progressToNextStep(boolean failed)
  {
    if (m_stepNames.isEmpty() || m_currentStep >= m_stepNames.size())
    {
      return;
    }
    if (m_currentStep >= 0)
    {
      m_stepStates.set(m_currentStep, failed ? FAILED : COMPLETE);
      m_failed |= failed;
    }
    m_currentStep++;
    if (m_total <= 0)
    {
      int pct = Math.min(99, (m_currentStep * 100) / m_stepNames.size());
      if (pct > m_percent)
      {
        m_percent = pct;
        onUI(() -> m_bar.setValue(pct));
      }
    }
    if (m_currentStep < m_stepNames.size())
    {
      m_stepStates.set(m_currentStep, RUNNING);
      String name = m_stepNames.get(m_currentStep);
      Trace.out("ProgressPane: step " + name);
      onUI(() -> m_messageLabel.setText(name));
    }
    refreshSteps();
  }

  /** Sets the state shown for the named progress item (added when not listed). */
  public synchronized void progressToNextStep(String progressItem, String status)
  {
    int i = m_stepNames.indexOf(progressItem);
    if (i < 0)
    {
      m_stepNames.add(progressItem);
      m_stepStates.add(text(status));
      i = m_stepNames.size() - 1;
    }
    else
    {
      m_stepStates.set(i, text(status));
    }
    m_currentStep = i;
    onUI(() -> m_messageLabel.setText(text(progressItem)));
    refreshSteps();
  }

  /** Starts the operation: no step running yet, bar empty; the first progressToNextStep runs step one. */
  public synchronized void startProgressor()
  {
    m_failed = false;
    m_currentStep = -1;
    m_done = 0;
    m_percent = 0;
    onUI(() -> m_bar.setValue(0));
  }

  /**
   * Ends the running step, fills the bar and shows the completion message (or, after a failed
   * step, that the operation failed); the OK button becomes active.
   */
  public synchronized void endProgressor()
  {
    if (m_currentStep >= 0 && m_currentStep < m_stepNames.size()
        && RUNNING.equals(m_stepStates.get(m_currentStep)))
    {
      m_stepStates.set(m_currentStep, COMPLETE);
    }
    boolean failed = m_failed;
    String msg = failed ? "Operation failed." : m_completionMessage;
    onUI(() ->
    {
      if (!failed)
      {
        m_bar.setValue(100);
      }
      m_messageLabel.setText(text(msg));
      m_okButton.setEnabled(true);
    });
    refreshSteps();
  }

  public void setProgressDone(boolean progressDone)
  {
    onUI(() -> m_okButton.setEnabled(progressDone));
  }

  public void setActivityLogFile(String logFile)
  {
    m_activityLogFile = logFile;
    onUI(() -> m_activityLogButton.setEnabled(logFile != null));
  }

  public void setAlertLogFile(String logFile)
  {
    m_alertLogFile = logFile;
    onUI(() -> m_alertLogButton.setEnabled(logFile != null));
  }

  private void refreshSteps()
  {
    List<String> rows = new ArrayList<String>();
    for (int i = 0; i < m_stepNames.size(); i++)
    {
      rows.add(m_stepNames.get(i) + "\t" + m_stepStates.get(i));
    }
    onUI(() ->
    {
      m_stepModel.clear();
      for (String r : rows)
      {
        m_stepModel.addElement(r);
      }
    });
  }

  /** Shows the end of the log file in a window over this pane. */
  private void showLog(String file, String title)
  {
    String content;
    try
    {
      byte[] all = Files.readAllBytes(Paths.get(file));
      int from = Math.max(0, all.length - LOG_TAIL_BYTES);
      content = new String(all, from, all.length - from, StandardCharsets.UTF_8);
    }
    catch (IOException | RuntimeException e)
    {
      content = file + ": " + e.getMessage();
    }
    Window owner = SwingUtilities.getWindowAncestor(this);
    JDialog dlg = new JDialog(owner, title + " - " + file);
    JTextArea area = new JTextArea(content, 25, 80);
    area.setEditable(false);
    area.setCaretPosition(area.getDocument().getLength());
    dlg.add(new JScrollPane(area));
    dlg.pack();
    dlg.setLocationRelativeTo(owner);
    dlg.setVisible(true);
  }

  private void closeWindow()
  {
    Window w = SwingUtilities.getWindowAncestor(this);
    if (w != null)
    {
      w.setVisible(false);
    }
  }

  private static String text(String s)
  {
    return s == null || s.length() == 0 ? " " : s;
  }

  private static void onUI(Runnable r)
  {
    if (SwingUtilities.isEventDispatchThread())
    {
      r.run();
    }
    else
    {
      SwingUtilities.invokeLater(r);
    }
  }

  /** Draws a "name<TAB>state" row as the name with its state on the right. */
  private static class StepRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                  boolean selected, boolean focus)
    {
      String row = String.valueOf(value);
      int tab = row.indexOf('\t');
      String name = tab < 0 ? row : row.substring(0, tab);
      String state = tab < 0 ? "" : row.substring(tab + 1);
      JLabel l = (JLabel) super.getListCellRendererComponent(list, name, index, selected, focus);
      JPanel p = new JPanel(new BorderLayout());
      p.setBackground(l.getBackground());
      p.add(l, BorderLayout.CENTER);
      JLabel s = new JLabel(state);
      s.setForeground(FAILED.equals(state) ? java.awt.Color.RED : l.getForeground());
      if (RUNNING.equals(state))
      {
        l.setFont(l.getFont().deriveFont(Font.BOLD));
      }
      p.add(s, BorderLayout.EAST);
      return p;
    }
  }
}
