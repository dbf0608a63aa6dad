/* Replacement for the outside installer-commons multi-line label: a read-only, word-wrapping text area
 * that looks like a label. */
package oracle.install.commons.swing;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MultilineLabel extends JTextArea
{
  private static final long serialVersionUID = 1L;

  public MultilineLabel()
  {
    this("");
  }

  public MultilineLabel(String text)
  {
    super(text);
    setEditable(false);
    setFocusable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setOpaque(false);
    setBorder(null);
    if (UIManager.getFont("Label.font") != null)
    {
      setFont(UIManager.getFont("Label.font"));
    }
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    setForeground(UIManager.getColor(enabled ? "Label.foreground" : "Label.disabledForeground"));
  }
}
