/* Replacement for the outside UI toolkit's word wrapper (oracle.bali.ewt.text): wraps text at word boundaries. */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

public class WordWrapper implements TextWrapper
{
  private static final WordWrapper s_wrapper = new WordWrapper();

  protected WordWrapper()
  {
  }

  /** The shared word wrapper. */
  public static TextWrapper getTextWrapper()
  {
    return s_wrapper;
  }

  /**
   * Keeps the text's own line breaks and breaks each paragraph between words so that every line
   * fits the width; a word wider than the width gets a line of its own.
   */
  public String[] wrap(String text, FontMetrics metrics, int width)
  {
    List<String> lines = new ArrayList<String>();
    if (text == null)
    {
      return new String[0];
    }
    for (String para : text.split("\r\n|\r|\n", -1))
    {
      if (metrics == null || width <= 0 || metrics.stringWidth(para) <= width)
      {
        lines.add(para);
        continue;
      }
      BreakIterator words = BreakIterator.getLineInstance();
      words.setText(para);
      int lineStart = 0;
      int lastFit = 0;
      for (int end = words.next(); end != BreakIterator.DONE; end = words.next())
      {
        String candidate = stripEnd(para.substring(lineStart, end));
        if (metrics.stringWidth(candidate) > width && lastFit > lineStart)
        {
          lines.add(stripEnd(para.substring(lineStart, lastFit)));
          lineStart = lastFit;
        }
        lastFit = end;
      }
      if (lineStart < para.length())
      {
        lines.add(stripEnd(para.substring(lineStart)));
      }
    }
    return lines.toArray(new String[0]);
  }

  private static String stripEnd(String s)
  {
    return s.replaceAll("\\s+$", "");
  }
}
