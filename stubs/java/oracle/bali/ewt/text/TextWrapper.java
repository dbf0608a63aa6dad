/* Replacement for the outside UI toolkit's text wrapper (oracle.bali.ewt.text): breaks text into lines that fit a width. */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;

public interface TextWrapper
{
  /** Splits the text into lines no wider than the width (in pixels, measured with the metrics). */
  String[] wrap(String text, FontMetrics metrics, int width);
}
