/* Replacement for the outside UI toolkit's locale helper: holds the mapper that picks the UI locale. */
package oracle.ewt.util;

import java.util.Locale;

import javax.swing.JComponent;

import oracle.bali.share.nls.LocaleMapper;

public class LocaleUtils
{
  /**
   * Installs the mapper and makes the supported locale matching the JVM default the default
   * locale of new Swing components.
   */
  public static void setLocaleMapper(LocaleMapper mapper)
  {
    if (mapper != null)
    {
      Locale l = mapper.getAvailableLocale(Locale.getDefault());
      if (l != null)
      {
        JComponent.setDefaultLocale(l);
      }
    }
  }
}
