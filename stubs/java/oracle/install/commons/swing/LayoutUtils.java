/* Replacement for the outside installer-commons layout helper: adds a component to a GridBagLayout
 * container with the given constraints (the container is given a GridBagLayout when it has another). */
package oracle.install.commons.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Adds a component to a container under GridBagConstraints built from the arguments, first
 * replacing any non-GridBag layout; the shorter overloads pass zero insets and padding, and null
 * insets become zero.
 */
public final class LayoutUtils
{
  public static final Insets STANDARD_INSETS = new Insets(5, 5, 5, 5);

  private LayoutUtils()
  {
  }

  public static void addComponent(Component component, Container parent, int gridx, int gridy, int gridwidth,
      int gridheight, int fill, int anchor, double weightx, double weighty)
  {
    addComponent(component, parent, gridx, gridy, gridwidth, gridheight, fill, anchor, weightx, weighty,
        new Insets(0, 0, 0, 0), 0, 0);
  }

  public static void addComponent(Component component, Container parent, int gridx, int gridy, int gridwidth,
      int gridheight, int fill, int anchor, double weightx, double weighty, Insets insets)
  {
    addComponent(component, parent, gridx, gridy, gridwidth, gridheight, fill, anchor, weightx, weighty, insets,
        0, 0);
  }

  public static void addComponent(Component component, Container parent, int gridx, int gridy, int gridwidth,
      int gridheight, int fill, int anchor, double weightx, double weighty, Insets insets, int ipadx, int ipady)
  {
    if (!(parent.getLayout() instanceof GridBagLayout))
    {
      parent.setLayout(new GridBagLayout());
    }
    GridBagConstraints gbc = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
        fill, (insets == null) ? new Insets(0, 0, 0, 0) : (Insets) insets.clone(), ipadx, ipady);
    parent.add(component, gbc);
  }
}
