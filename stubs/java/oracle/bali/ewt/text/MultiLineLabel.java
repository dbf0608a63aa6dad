/* Replacement for the outside UI toolkit's multi-line label: a JLabel that wraps its text to its width with a text wrapper. */
package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.UIManager;

public class MultiLineLabel extends JLabel
{
  /** Width the text wraps to before the label has been laid out. */
  private static final int DEFAULT_WRAP_WIDTH = 400;

  private final TextWrapper m_wrapper;

  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    super(text);
    m_wrapper = wrapper;
    setVerticalAlignment(TOP);
  }

  /** The text's lines at the given inner width. */
  private String[] lines(int width)
  {
    FontMetrics fm = getFontMetrics(getFont());
    return m_wrapper.wrap(getText() == null ? "" : getText(), fm, width);
  }

  /**
   * As wide as the widest line when wrapped to the current width (or the default width before
   * layout), as high as the lines.
   */
  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
    {
      return super.getPreferredSize();
    }
    Insets in = getInsets();
    int inner = getWidth() > 0 ? getWidth() - in.left - in.right : DEFAULT_WRAP_WIDTH;
    FontMetrics fm = getFontMetrics(getFont());
    String[] lines = lines(inner);
    int w = 0;
    for (String line : lines)
    {
      w = Math.max(w, fm.stringWidth(line));
    }
    return new Dimension(w + in.left + in.right,
                         lines.length * fm.getHeight() + in.top + in.bottom);
  }

  public Dimension getMinimumSize()
  {
    return isMinimumSizeSet() ? super.getMinimumSize() : getPreferredSize();
  }

  /** A change of width re-wraps the text, so the parent lays out again for the new height. */
  public void setBounds(int x, int y, int width, int height)
  {
    boolean widthChanged = width != getWidth();
    super.setBounds(x, y, width, height);
    if (widthChanged)
    {
      revalidate();
    }
  }

  protected void paintComponent(Graphics g)
  {
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    Insets in = getInsets();
    FontMetrics fm = g.getFontMetrics(getFont());
    g.setFont(getFont());
    g.setColor(isEnabled() ? getForeground() : UIManager.getColor("Label.disabledForeground"));
    int y = in.top + fm.getAscent();
    for (String line : lines(getWidth() - in.left - in.right))
    {
      g.drawString(line, in.left, y);
      y += fm.getHeight();
    }
  }
}
