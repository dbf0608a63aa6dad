/* Replacement for the outside UI toolkit's button bar (oracle.bali.ewt.button.ButtonBar): a JPanel laying its buttons out in a row. */
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ButtonBar extends JPanel
{
  public ButtonBar()
  {
    super(new FlowLayout(FlowLayout.RIGHT, 5, 0));
  }
}
