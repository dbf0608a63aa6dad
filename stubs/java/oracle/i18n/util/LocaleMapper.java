/* Replacement for the outside globalization library's LocaleMapper: the database language name of a Java
 * locale, from the languages the program's resource bundles are translated to. */
package oracle.i18n.util;

import java.util.Locale;

public class LocaleMapper
{
  private static final String[][] LANGUAGES =
  {
    {"en", "AMERICAN"}, {"de", "GERMAN"}, {"es", "SPANISH"}, {"fr", "FRENCH"}, {"it", "ITALIAN"},
    {"ja", "JAPANESE"}, {"ko", "KOREAN"}, {"pt", "BRAZILIAN PORTUGUESE"}, {"zh", "SIMPLIFIED CHINESE"}
  };

  public static String getOraLanguage(Locale locale)
  {
    if ("zh".equals(locale.getLanguage()) && "TW".equals(locale.getCountry()))
      return "TRADITIONAL CHINESE";
    for (String[] lang : LANGUAGES)
    {
      if (lang[0].equals(locale.getLanguage()))
        return lang[1];
    }
    return "AMERICAN";
  }
}
