/* Replacement for the outside UI toolkit's splitter: a JSplitPane holding the two components added to it. */
package oracle.ewt.splitter;

import javax.swing.JSplitPane;

public class Splitter extends JSplitPane
{
  private double m_ratio = -1;

  /** @param vertical the first component above the second (otherwise side by side) */
  public Splitter(boolean vertical)
  {
    super(vertical ? VERTICAL_SPLIT : HORIZONTAL_SPLIT);
    setContinuousLayout(true);
  }

  /**
   * The share of the space the first component gets: applied as the divider position once the
   * splitter has a size, and used as the resize weight afterwards.
   */
  public void setSizeRatio(double ratio)
  {
    m_ratio = ratio;
    setResizeWeight(ratio);
    if (getWidth() > 0 && getHeight() > 0)
    {
      setDividerLocation(ratio);
    }
  }

  public void doLayout()
  {
    if (m_ratio >= 0 && getWidth() > 0 && getHeight() > 0)
    {
      double ratio = m_ratio;
      m_ratio = -1;
      setDividerLocation(ratio);
    }
    super.doLayout();
  }
}
