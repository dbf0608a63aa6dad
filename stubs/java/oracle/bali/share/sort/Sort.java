/* Replacement for the outside UI toolkit's sort helper: sorts the start of an array with the JDK's sort. */
package oracle.bali.share.sort;

import java.util.Arrays;
import java.util.Comparator;

public class Sort
{
  /** Sorts the first count elements of the array in place, in the comparator's order. */
  public static void qSort(Object[] array, int count, Comparator<Object> comparator)
  {
    if (array != null)
    {
      Arrays.sort(array, 0, count, comparator);
    }
  }
}
