/* Replacement for the outside UI toolkit's line painter: draws a separator line across the middle of the area. */
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class LinePainter implements Painter
{
  private final boolean m_horizontal;
  private final boolean m_etched;

  /**
   * @param horizontal a line from left to right (otherwise from top to bottom)
   * @param etched an engraved two-tone line (otherwise a single line)
   */
  public LinePainter(boolean horizontal, boolean etched)
  {
    m_horizontal = horizontal;
    m_etched = etched;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Color base = c.getBackground() != null ? c.getBackground() : Color.LIGHT_GRAY;
    g.setColor(m_etched ? base.darker() : c.getForeground());
    if (m_horizontal)
    {
      int my = y + height / 2;
      g.drawLine(x, my, x + width - 1, my);
      if (m_etched)
      {
        g.setColor(base.brighter());
        g.drawLine(x, my + 1, x + width - 1, my + 1);
      }
    }
    else
    {
      int mx = x + width / 2;
      g.drawLine(mx, y, mx, y + height - 1);
      if (m_etched)
      {
        g.setColor(base.brighter());
        g.drawLine(mx + 1, y, mx + 1, y + height - 1);
      }
    }
  }

  public Insets getBorderInsets(Component c)
  {
    return new Insets(0, 0, 0, 0);
  }

  public boolean isBorderOpaque()
  {
    return false;
  }
}
