/* Replacement for the outside UI toolkit's array locale mapper: matches a locale against a fixed list of translated locales. */
package oracle.bali.share.nls;

import java.util.Locale;

public class ArrayAvailableLocaleMapper implements LocaleMapper
{
  private final Locale[] m_locales;
  private final Locale m_default;

  public ArrayAvailableLocaleMapper(Locale[] locales, Locale defaultLocale)
  {
    m_locales = locales.clone();
    m_default = defaultLocale;
  }

  /**
   * Exact match first, then language and country, then language alone; otherwise the default.
   */
  public Locale getAvailableLocale(Locale requested)
  {
    if (requested == null)
    {
      return m_default;
    }
    for (Locale l : m_locales)
    {
      if (l.equals(requested))
      {
        return l;
      }
    }
    for (Locale l : m_locales)
    {
      if (l.getLanguage().equalsIgnoreCase(requested.getLanguage())
          && l.getCountry().equalsIgnoreCase(requested.getCountry()))
      {
        return l;
      }
    }
    for (Locale l : m_locales)
    {
      if (l.getLanguage().equalsIgnoreCase(requested.getLanguage()) && l.getCountry().isEmpty())
      {
        return l;
      }
    }
    return m_default;
  }
}
