/* Replacement for the outside string helpers: numbers from text and the OMF form of a file location. */
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.trace.Trace;

public class StringUtil
{
  /** The leading number of the text (a size may carry a unit after it), or 0 when there is none. */
  public static double getDoubleValue(String value)
  {
    String num = leadingNumber(value);
    if (num.length() == 0)
    {
      Trace.out("StringUtil.getDoubleValue: no number in '" + value + "'");
      return 0;
    }
    return Double.parseDouble(num);
  }

  public static long getLongValue(String value)
  {
    return (long) getDoubleValue(value);
  }

  private static String leadingNumber(String value)
  {
    if (value == null)
    {
      return "";
    }
    String v = value.trim();
    int i = 0;
    if (i < v.length() && (v.charAt(i) == '-' || v.charAt(i) == '+'))
    {
      i++;
    }
    boolean digits = false;
    while (i < v.length() && (Character.isDigit(v.charAt(i)) || v.charAt(i) == '.'))
    {
      digits |= Character.isDigit(v.charAt(i));
      i++;
    }
    return digits ? v.substring(0, i) : "";
  }

  /** A location in a disk group (+DG/...) becomes the disk group alone, so the file is created as an
   * Oracle managed file there; a file system location is kept as it is. */
  public static String getOMFPathFromFileLocation(String location)
  {
    if (location == null || !location.trim().startsWith("+"))
    {
      return location;
    }
    String t = location.trim();
    int slash = t.indexOf('/');
    return (slash < 0) ? t : t.substring(0, slash);
  }
}
