/* Replacement for the outside assistants' wizard data object: state shared by the wizard pages through the flow's beans. */
package oracle.sysman.assistants.util.wizard;

import java.util.HashMap;
import java.util.Map;

public class CommonDO
{
  /** Page class name (Class.toString()) to whether the page must initialize itself again. */
  public Map<String, Boolean> initNeeded = new HashMap<String, Boolean>();

  private Object m_stepContext;

  public CommonDO()
  {
  }

  /** The step context (the host) the pages' operation runs in. */
  public void setStepContext(Object stepContext)
  {
    m_stepContext = stepContext;
  }
}
