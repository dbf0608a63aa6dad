/* Replacement for the outside UI toolkit's focus helper: moves the keyboard focus through AWT. */
package oracle.ewt.util;

import java.awt.Component;

public class FocusUtils
{
  /** Moves the focus from the component to the next one (forward) or the previous one. */
  public static void transferFocus(Component from, boolean forward)
  {
    if (forward)
    {
      from.transferFocus();
    }
    else
    {
      from.transferFocusBackward();
    }
  }
}
