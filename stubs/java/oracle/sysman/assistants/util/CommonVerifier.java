/* Replacement for the outside common verifier: the nearest existing folder of a path. */
package oracle.sysman.assistants.util;

import java.io.File;

public class CommonVerifier
{
  /** The path itself when it exists, else its nearest existing ancestor (null when none). */
  public static File getNearestExistingParentFile(String path)
  {
    if (path == null)
    {
      return null;
    }
    File f = new File(path).getAbsoluteFile();
    while (f != null && !f.exists())
    {
      f = f.getParentFile();
    }
    return f;
  }
}
