/* Replacement for the outside UI toolkit's string comparator: orders strings with a java.text.Collator. */
package oracle.bali.share.sort;

import java.text.Collator;
import java.util.Comparator;

public class StringComparator implements Comparator<Object>
{
  private final Collator m_collator;

  public StringComparator(Collator collator)
  {
    m_collator = collator;
  }

  /** Compares the string forms of the two objects; null sorts first. */
  public int compare(Object a, Object b)
  {
    if (a == null || b == null)
    {
      return a == null ? (b == null ? 0 : -1) : 1;
    }
    return m_collator.compare(a.toString(), b.toString());
  }
}
