/*
 * Replacement for the outside log file tailer: a thread that follows a log file (which may be switched) and hands
 * the text added since the last look to its listener, every sampleInterval milliseconds, at most maxLines lines at a time.
 */
package oracle.sysman.assistants.common.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import oracle.ops.mgmt.trace.Trace;

public class LogFileTailer extends Thread
{
  private final LogFileTailListener m_listener;
  private final long m_sampleInterval;
  private final int m_maxLines;
  private volatile String m_logfileName;
  private volatile boolean m_tailing = true;
  private long m_position = 0;
  private String m_positionFile = null;

  public LogFileTailer(String logfileName, LogFileTailListener listener, int sampleInterval, int maxLines)
  {
    m_logfileName = logfileName;
    m_listener = listener;
    m_sampleInterval = sampleInterval;
    m_maxLines = maxLines;
    setDaemon(true);
  }

  public String getLogfileName()
  {
    return m_logfileName;
  }

  /* follows another file from its start */
  public void setLogfileName(String logfileName)
  {
    m_logfileName = logfileName;
  }

  public void stopTailing()
  {
    m_tailing = false;
    interrupt();
  }

  public void run()
  {
    while (m_tailing)
    {
      readNew();
      try
      {
        Thread.sleep(m_sampleInterval);
      }
      catch (InterruptedException e)
      {
        break;
      }
    }
    readNew();
  }

  private synchronized void readNew()
  {
    String name = m_logfileName;
    if (name == null)
    {
      return;
    }
    if (!name.equals(m_positionFile))
    {
      m_positionFile = name;
      m_position = 0;
    }
    try (RandomAccessFile f = new RandomAccessFile(name, "r"))
    {
      if (f.length() <= m_position)
      {
        return;
      }
      f.seek(m_position);
      byte[] buf = new byte[(int) (f.length() - m_position)];
      f.readFully(buf);
      m_position = f.length();
      String text = new String(buf, StandardCharsets.UTF_8);
      String[] lines = text.split("\n", -1);
      if (m_maxLines > 0 && lines.length > m_maxLines)
      {
        StringBuilder sb = new StringBuilder();
        for (int i = lines.length - m_maxLines; i < lines.length; i++)
        {
          sb.append(lines[i]).append(i < lines.length - 1 ? "\n" : "");
        }
        text = sb.toString();
      }
      m_listener.receiveLogContent(name, text);
    }
    catch (IOException e)
    {
      Trace.out("LogFileTailer: " + name + ": " + e.getMessage());
    }
  }
}
