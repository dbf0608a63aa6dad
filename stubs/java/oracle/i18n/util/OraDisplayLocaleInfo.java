/* Replacement for the outside globalization library's OraDisplayLocaleInfo: the name shown for a database
 * character set, made from the parts of its name (region, then encoding), e.g. WE8MSWIN1252 ->
 * "Western European MS Windows Code Page 1252"; and the names shown for languages and territories. */
package oracle.i18n.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OraDisplayLocaleInfo
{
  private static final String[][] REGIONS =
  {
    {"AL", "Unicode"}, {"US", "US"}, {"WE", "Western European"}, {"EE", "Eastern European"}, {"CL", "Cyrillic"},
    {"EL", "Greek"}, {"IW", "Hebrew"}, {"AR", "Arabic"}, {"TR", "Turkish"}, {"JA", "Japanese"}, {"KO", "Korean"},
    {"ZHS", "Simplified Chinese"}, {"ZHT", "Traditional Chinese"}, {"TH", "Thai"}
  };
  private static final Pattern NAME = Pattern.compile("([A-Z]+?)(\\d+)([A-Z].*)");

  /* the names are given in English whatever the locale */
  public static OraDisplayLocaleInfo getInstance(Locale locale)
  {
    return new OraDisplayLocaleInfo();
  }

  public String getDisplayCharacterSet(String charset)
  {
    if ("UTF8".equals(charset))
      return "Unicode 3.0 UTF-8 Universal character set";
    Matcher m = NAME.matcher(charset == null ? "" : charset);
    if (!m.matches())
      return charset;
    String region = m.group(1);
    for (String[] r : REGIONS)
      if (r[0].equals(region))
        region = r[1];
    String encoding = m.group(3).replaceFirst("^ISO8859P(\\d+)$", "ISO 8859-$1").replaceFirst("^MSWIN(\\d+)$", "MS Windows Code Page $1")
      .replaceFirst("^UTF(\\d+)$", "UTF-$1 Universal character set").replaceFirst("^ASCII$", "ASCII").replaceFirst("^SJIS$", "Shift-JIS");
    return region + " " + encoding;
  }

  /* an Oracle language or territory name as shown: each word capitalised (AMERICAN -> American) */
  public String getDisplayLanguage(String language)
  {
    return display(language);
  }

  public String getDisplayTerritory(String territory)
  {
    return display(territory);
  }

  private static String display(String name)
  {
    StringBuilder out = new StringBuilder();
    for (String word : (name == null ? "" : name.toLowerCase(Locale.ENGLISH)).split(" "))
      if (!word.isEmpty())
        out.append(out.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
    return out.toString();
  }
}
