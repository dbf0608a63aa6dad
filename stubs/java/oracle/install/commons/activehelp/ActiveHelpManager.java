/* Replacement for the outside installer-commons active help: context help for a component, keyed by a
 * name ("Page.field"). The text is the application's default-resource property "activehelp.<key>"
 * (from application-config.xml); it is shown as the component's tool tip. */
package oracle.install.commons.activehelp;

import java.awt.Component;

import javax.swing.JComponent;

import oracle.install.commons.util.Application;

public final class ActiveHelpManager
{
  private ActiveHelpManager()
  {
  }

  public static void registerComponent(Component component, String key)
  {
    if (component == null || key == null)
    {
      return;
    }
    String text = Application.getInstance().getDefaultResource().getProperty("activehelp." + key);
    if (text != null && component instanceof JComponent)
    {
      ((JComponent) component).setToolTipText(text);
    }
  }
}
