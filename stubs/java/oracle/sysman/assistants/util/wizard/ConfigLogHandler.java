/* Replacement for the outside assistants' wizard log handler: sends java.util.logging records to the UI log file. */
package oracle.sysman.assistants.util.wizard;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import oracle.ops.mgmt.trace.Trace;

public class ConfigLogHandler
{
  private static Handler s_handler;

  private ConfigLogHandler()
  {
  }

  /**
   * Makes fileName (its folders created as needed) the file that the root logger's records go to,
   * replacing the file set before.
   */
  public static synchronized void setLogFileName(String fileName)
  {
    Logger root = Logger.getLogger("");
    try
    {
      File file = new File(fileName);
      if (file.getParentFile() != null)
      {
        file.getParentFile().mkdirs();
      }
      FileHandler handler = new FileHandler(file.getPath(), true);
      handler.setFormatter(new SimpleFormatter());
      if (s_handler != null)
      {
        root.removeHandler(s_handler);
        s_handler.close();
      }
      s_handler = handler;
      root.addHandler(handler);
    }
    catch (IOException | SecurityException e)
    {
      Trace.out("ConfigLogHandler: cannot log to " + fileName + ": " + e.getMessage());
    }
  }
}
