/* Replacement for the outside assistants' layout helper: places a component in a GridBagLayout container in one call. */
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class Layout
{
  private Layout()
  {
  }

  /**
   * Sets the constraints (fill, anchor, grid cell, span, weights, insets) on gbl for comp and adds
   * comp to panel. A grid position of -1 is GridBagConstraints.RELATIVE (next cell); a span of 0 is
   * GridBagConstraints.REMAINDER (last in its row or column).
   */
  public static void AddComponent(Component comp, Container panel, GridBagLayout gbl,
                                  GridBagConstraints gbc, int fill, int anchor, int gridx,
                                  int gridy, int gridwidth, int gridheight, double weightx,
                                  double weighty, Insets insets)
  {
    gbc.fill = fill;
    gbc.anchor = anchor;
    gbc.gridx = gridx;
    gbc.gridy = gridy;
    gbc.gridwidth = gridwidth;
    gbc.gridheight = gridheight;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    gbc.insets = insets;
    if (panel.getLayout() != gbl)
    {
      panel.setLayout(gbl);
    }
    gbl.setConstraints(comp, gbc);
    panel.add(comp);
  }
}
