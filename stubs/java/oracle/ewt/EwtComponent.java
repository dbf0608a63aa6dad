/* Replacement for the outside UI toolkit's base container: a JPanel that can be framed and filled by painters. */
package oracle.ewt;

import java.awt.Graphics;

import javax.swing.JPanel;

import oracle.ewt.painter.Painter;

public class EwtComponent extends JPanel
{
  private Painter m_fill;

  public EwtComponent()
  {
  }

  /** Frames the component with the painter (it becomes the Swing border). */
  public void setBorderPainter(Painter painter)
  {
    setBorder(painter);
  }

  /** Paints the painter over the whole inside of the component, under its children. */
  public void setFill(Painter painter)
  {
    m_fill = painter;
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (m_fill != null)
    {
      m_fill.paintBorder(this, g, 0, 0, getWidth(), getHeight());
    }
  }
}
