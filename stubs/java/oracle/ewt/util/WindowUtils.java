/* Replacement for the outside UI toolkit's window helper (oracle.ewt.util.WindowUtils): the same centring as
 * oracle.bali.ewt.util.WindowUtils. */
package oracle.ewt.util;

import java.awt.Window;

public class WindowUtils
{
  public static void centerWindow(Window window)
  {
    oracle.bali.ewt.util.WindowUtils.centerWindow(window);
  }

  public static void centerWindow(Window window, Window over)
  {
    oracle.bali.ewt.util.WindowUtils.centerWindow(window, over);
  }
}
