/*
 * Replacement for the outside XML message handler: the silent handler (messages to the log file) that also prints
 * each message to standard output as <Message type="n">text</Message> for the calling job system.
 */
package oracle.sysman.assistants.common.util;

import oracle.sysman.assistants.util.SilentMessageHandler;

public class XMLMessageHandler extends SilentMessageHandler
{
  public XMLMessageHandler(String logFile)
  {
    super(logFile);
  }

  public synchronized void showMessage(String message, int type)
  {
    super.showMessage(message, type);
    System.out.println("<Message type=\"" + type + "\">" + JobCmdBlkHelper.escape(message) + "</Message>");
    System.out.flush();
  }
}
