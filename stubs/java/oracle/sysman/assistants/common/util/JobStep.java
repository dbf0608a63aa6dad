/* Replacement for the outside job step: a step of a job as reported to the job system (name, status, log file). */
package oracle.sysman.assistants.common.util;

public class JobStep
{
  private final String m_name;
  private String m_status;
  private final String m_logFile;

  public JobStep(String name, String status, String logFile)
  {
    m_name = name;
    m_status = status;
    m_logFile = logFile;
  }

  public String getName()
  {
    return m_name;
  }
  public String getStatus()
  {
    return m_status;
  }
  public void setStatus(String status)
  {
    m_status = status;
  }
  public String getLogFile()
  {
    return m_logFile;
  }
}
