/* Replacement for the outside assistants' look-and-feel helper: gives a component tree the current look and feel's colours. */
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class LAFUtils
{
  private LAFUtils()
  {
  }

  /** Re-applies the current look and feel to comp and all components under it. */
  public static void setComponentTreeColorScheme(Component comp)
  {
    if (comp == null)
    {
      return;
    }
    if (comp instanceof JComponent)
    {
      SwingUtilities.updateComponentTreeUI(comp);
    }
    else if (comp instanceof Container)
    {
      for (Component child : ((Container) comp).getComponents())
      {
        setComponentTreeColorScheme(child);
      }
    }
  }
}
