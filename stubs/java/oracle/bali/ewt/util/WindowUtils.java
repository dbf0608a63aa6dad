/* Replacement for the outside UI toolkit's window helper (oracle.bali.ewt.util.WindowUtils): centres windows with AWT. */
package oracle.bali.ewt.util;

import java.awt.Rectangle;
import java.awt.Window;

public class WindowUtils
{
  /** Centres the window on the screen it is on. */
  public static void centerWindow(Window window)
  {
    centerWindow(window, null);
  }

  /** Centres the window over the given component, or on the screen when that is null or not showing. */
  public static void centerWindow(Window window, java.awt.Component over)
  {
    if (window == null)
    {
      return;
    }
    if (over != null && over.isShowing())
    {
      window.setLocationRelativeTo(over);
      return;
    }
    Rectangle screen = window.getGraphicsConfiguration().getBounds();
    int x = screen.x + (screen.width - window.getWidth()) / 2;
    int y = screen.y + (screen.height - window.getHeight()) / 2;
    window.setLocation(Math.max(screen.x, x), Math.max(screen.y, y));
  }
}
