/* Replacement for the outside silent-mode message handler: appends the messages to the log file when one is
 * given, else prints them on standard output (the log shown on the screen). Warnings and errors are printed
 * on standard output as well; the silent host prints its steps and progress itself. Keeps the exit status
 * (0, or 1 after an error). */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import oracle.ops.mgmt.trace.Trace;

public class SilentMessageHandler implements MessageHandler
{
  private final String m_logFile;
  private int m_exitStatus = 0;

  /** @param logFile file the messages are also appended to, or null */
  public SilentMessageHandler(String logFile)
  {
    m_logFile = logFile;
  }

  public void showMessage(String message)
  {
    showMessage(message, INFORMATION);
  }

  public synchronized void showMessage(String message, int type)
  {
    if (type == ERROR || type == INPUT_ERROR)
    {
      m_exitStatus = 1;
    }
    Trace.out("Message (type " + type + "): " + message);
    if (m_logFile == null || type != INFORMATION)
    {
      System.out.println(message);
      System.out.flush();
    }
    if (m_logFile == null)
    {
      return;
    }
    File f = new File(m_logFile);
    if (f.getParentFile() != null)
    {
      f.getParentFile().mkdirs();
    }
    try (PrintWriter out = new PrintWriter(new FileWriter(f, true)))
    {
      out.println(message);
    }
    catch (IOException e)
    {
      Trace.out("Cannot write to " + m_logFile + ": " + e);
    }
  }

  /** No one can answer in silent mode: the message is shown and the default answer is taken. */
  public int showMessage(String message, int type, int buttons, int defaultAnswer)
  {
    showMessage(message, type);
    return UIMessageHandler.defaultOf(buttons, defaultAnswer);
  }

  public int getExitStatus()
  {
    return m_exitStatus;
  }
}
