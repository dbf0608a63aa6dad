/* Replacement for the outside installer-commons Swing helpers: row-wise focus traversal for tables (Tab
 * and Shift-Tab leave the table instead of moving between its cells; arrows move within it). */
package oracle.install.commons.swing;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

public final class SwingUtils
{
  private SwingUtils()
  {
  }

  public static void setRowWiseFocusTraveralEnabled(Component table, boolean enabled)
  {
    if (enabled)
    {
      Set<AWTKeyStroke> forward = new HashSet<AWTKeyStroke>();
      forward.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
      Set<AWTKeyStroke> backward = new HashSet<AWTKeyStroke>();
      backward.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
      table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forward);
      table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backward);
    }
    else
    {
      table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
      table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
    }
  }
}
