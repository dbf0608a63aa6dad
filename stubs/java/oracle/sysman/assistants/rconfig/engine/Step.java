/* Replacement for the outside request step: one operation of a request, run for real or as prerequisites only. */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.List;

public abstract class Step
{
  public static final int PREREQ_MODE_NONE = 0;
  public static final int PREREQ_MODE_ONLY = 1;
  public static final String SUCCESS = "SUCCESS";

  private final String m_name;
  private int m_prereqMode = PREREQ_MODE_NONE;
  private final List<String> m_warnings = new ArrayList<String>();

  protected Step(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setPrereqMode(int mode)
  {
    m_prereqMode = mode;
  }

  public int getPrereqMode()
  {
    return m_prereqMode;
  }

  public List<String> getWarnings()
  {
    return m_warnings;
  }

  protected abstract String runStep(List warnings) throws InvalidConfigurationException;

  protected String runPrereqs() throws Exception
  {
    return SUCCESS;
  }

  protected String returnValueInXML() throws Exception
  {
    return "";
  }

  protected String returnValueInText() throws Exception
  {
    return "";
  }

  /* runs the prerequisites only, or the step (warnings go to getWarnings()); the step's result */
  public String execute() throws Exception
  {
    m_warnings.clear();
    if (m_prereqMode == PREREQ_MODE_ONLY)
    {
      return runPrereqs();
    }
    return runStep(m_warnings);
  }
}
