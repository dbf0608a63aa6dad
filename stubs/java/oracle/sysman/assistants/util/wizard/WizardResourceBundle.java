/* Replacement for the outside wizard resource bundle: the texts the pluggable database pages read. */
package oracle.sysman.assistants.util.wizard;

import java.util.ListResourceBundle;

public class WizardResourceBundle extends ListResourceBundle
{
  private static final Object[][] CONTENTS =
  {
    {"DIRECTORY_SERVICE", "Directory Service"},
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
