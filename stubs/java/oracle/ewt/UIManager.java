/* Replacement for the outside UI toolkit's UI manager: makes the look and feel's painters from Swing borders. */
package oracle.ewt;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import oracle.ewt.painter.Painter;

public class UIManager
{
  /** A painter that frames a component in an etched group box with the title on its top edge. */
  public static Painter createGroupBoxPainter(String title)
  {
    final Border border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title);
    return new Painter()
    {
      public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
      {
        border.paintBorder(c, g, x, y, width, height);
      }

      public Insets getBorderInsets(Component c)
      {
        return border.getBorderInsets(c);
      }

      public boolean isBorderOpaque()
      {
        return border.isBorderOpaque();
      }
    };
  }
}
