/*
 * Turns a file path into a file-protocol URL through one static method; the private constructor
 * means no instances are made.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.net.MalformedURLException;
import java.net.URL;

public class TemplateLauncher
{
  private static final String FILE_PROTOCOL = "file"; //$NON-NLS-1$

  private TemplateLauncher()
  {
  }

  // Create a file URL from a fileName
  public static URL createFileURL(String fileName)
  {
    try
    {
      if (fileName == null)
        return null;
      // The host is empty; a null name or a MalformedURLException both yield null.
      return new URL(FILE_PROTOCOL, "", fileName);
    } catch (MalformedURLException e)
    {
      e.printStackTrace();
      return null;
    }
  }
}
