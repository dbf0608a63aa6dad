/* Replacement for the outside log tail listener: receives the new text of a followed log file. */
package oracle.sysman.assistants.common.util;

public interface LogFileTailListener
{
  void receiveLogContent(String logFilename, String logText);
}
