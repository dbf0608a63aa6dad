/* Replacement for the outside UI toolkit's lightweight text area: a JTextArea. */
package oracle.ewt.lwAWT.lwText;

import javax.swing.JTextArea;

public class LWTextArea extends JTextArea
{
  public LWTextArea()
  {
  }

  public LWTextArea(String text)
  {
    super(text);
  }
}
