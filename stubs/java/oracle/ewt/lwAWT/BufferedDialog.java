/* Replacement for the outside UI toolkit's buffered dialog: a JDialog whose content pane takes the layout and children. */
package oracle.ewt.lwAWT;

import java.awt.Frame;

import javax.swing.JDialog;

import oracle.ewt.UIDefaults;

public class BufferedDialog extends JDialog
{
  private UIDefaults m_uiDefaults;

  public BufferedDialog(Frame owner, boolean modal)
  {
    super(owner, modal);
  }

  public BufferedDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
  }

  /** The look-and-feel defaults (images, icons) the dialog draws with. */
  public UIDefaults getUIDefaults()
  {
    if (m_uiDefaults == null)
    {
      m_uiDefaults = new UIDefaults();
    }
    return m_uiDefaults;
  }
}
