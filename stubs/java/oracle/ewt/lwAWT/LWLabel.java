/* Replacement for the outside UI toolkit's lightweight label: a JLabel. */
package oracle.ewt.lwAWT;

import javax.swing.JLabel;

public class LWLabel extends JLabel
{
  public LWLabel(String text)
  {
    super(text);
  }

  /**
   * A Swing horizontal alignment (LEFT, CENTER, RIGHT, LEADING, TRAILING) is used as is; any
   * other value (the callers pass 3 for the centred loading message) centres the text.
   */
  public LWLabel(String text, int alignment)
  {
    super(text, toSwing(alignment));
  }

  private static int toSwing(int alignment)
  {
    switch (alignment)
    {
      case LEFT:
      case CENTER:
      case RIGHT:
      case LEADING:
      case TRAILING:
        return alignment;
      default:
        return CENTER;
    }
  }
}
