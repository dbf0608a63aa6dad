/* Replacement for the outside UI toolkit's push button: a JButton. */
package oracle.ewt.button;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class PushButton extends JButton
{
  private boolean m_default;

  public PushButton(String text)
  {
    super(text);
  }

  /**
   * Makes this the default button of the window it is in (Enter presses it); when not yet in a
   * window, that happens once it is added to one.
   */
  public void setDefault(boolean isDefault)
  {
    m_default = isDefault;
    applyDefault();
  }

  public void addNotify()
  {
    super.addNotify();
    applyDefault();
  }

  private void applyDefault()
  {
    JRootPane root = SwingUtilities.getRootPane(this);
    if (root == null)
    {
      return;
    }
    if (m_default)
    {
      root.setDefaultButton(this);
    }
    else if (root.getDefaultButton() == this)
    {
      root.setDefaultButton(null);
    }
  }
}
