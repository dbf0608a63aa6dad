/* Replacement for the outside assistants' constrained multi-line label: a wrapping label that never asks for more width than its container gives it. */
package oracle.sysman.assistants.util;

import java.awt.Dimension;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.TextWrapper;

public class ConstrainedMultiLineLabel extends MultiLineLabel
{
  public ConstrainedMultiLineLabel(TextWrapper wrapper, String text)
  {
    super(wrapper, text);
  }

  /** The wrapped size, its width held to what the parent offers so the text wraps instead of widening the parent. */
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    if (getParent() != null && getParent().getWidth() > 0 && d.width > getParent().getWidth())
    {
      d.width = getParent().getWidth();
    }
    return d;
  }

  /** Small minimum width, so a layout may shrink the label and let it wrap. */
  public Dimension getMinimumSize()
  {
    Dimension d = getPreferredSize();
    return new Dimension(Math.min(d.width, 10), d.height);
  }
}
