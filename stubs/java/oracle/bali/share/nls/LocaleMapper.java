/* Replacement for the outside UI toolkit's locale mapper: tells which locale the UI is translated into. */
package oracle.bali.share.nls;

import java.util.Locale;

public interface LocaleMapper
{
  /** Returns the supported locale that best matches the requested one. */
  Locale getAvailableLocale(Locale requested);
}
