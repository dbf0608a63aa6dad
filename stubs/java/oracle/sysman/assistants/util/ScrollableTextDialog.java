/* Replacement for the outside assistants' yes/no dialog with a scrollable message: a modal JDialog. */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class ScrollableTextDialog extends JDialog
{
  /** Return value when the user answered Yes. */
  public static final int YES = 4;
  /** Return value when the user answered No or closed the dialog. */
  public static final int NO = 5;

  private int m_returnValue = NO;

  public ScrollableTextDialog(Frame owner, String header, String title, String text, String footer)
  {
    this(owner, header, title, text, footer, 5);
  }

  /** rows is the number of text lines the scrolled area shows. */
  public ScrollableTextDialog(Frame owner, String header, String title, String text, String footer,
                              int rows)
  {
    super(owner, title, true);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    content.add(new JLabel(asHtml(header)), BorderLayout.NORTH);
    JTextArea area = new JTextArea(text, Math.max(1, rows), 40);
    area.setEditable(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    content.add(new JScrollPane(area), BorderLayout.CENTER);
    JPanel south = new JPanel(new BorderLayout());
    south.add(new JLabel(asHtml(footer)), BorderLayout.NORTH);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton yes = new JButton(UIManager.getString("OptionPane.yesButtonText"));
    JButton no = new JButton(UIManager.getString("OptionPane.noButtonText"));
    yes.addActionListener(e -> close(YES));
    no.addActionListener(e -> close(NO));
    buttons.add(yes);
    buttons.add(no);
    south.add(buttons, BorderLayout.SOUTH);
    content.add(south, BorderLayout.SOUTH);
    setContentPane(content);
    getRootPane().setDefaultButton(no);
  }

  private static String asHtml(String s)
  {
    if (s == null)
    {
      return "";
    }
    return "<html>" + s.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</html>";
  }

  private void close(int value)
  {
    m_returnValue = value;
    setVisible(false);
    dispose();
  }

  /** Shows the dialog centred on its owner and waits for the answer. */
  public void showDialog()
  {
    m_returnValue = NO;
    setLocationRelativeTo(getOwner());
    setVisible(true);
  }

  /** YES or NO (also NO when closed without an answer). */
  public int getDialogReturnValue()
  {
    return m_returnValue;
  }
}
