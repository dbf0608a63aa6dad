/* Replacement for the outside information task: gathers information (as text) from a ConfigContext. */
package oracle.sysman.assistants.common.validationfwk;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

public abstract class InformationTask
{
  public abstract String extractInformation(ConfigContext context);

  public abstract String getInfoDescription();

  public String getInfoTaskID()
  {
    return getClass().getName();
  }
}
