/* Replacement for the outside validation-and-information task: a check that can also report information. */
package oracle.sysman.assistants.common.validationfwk;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

public abstract class ValidationInfoTask extends ValidationTask
{
  public abstract String extractInformation(ConfigContext context);

  public abstract String getInfoDescription();

  public abstract String getInfoTaskID();
}
