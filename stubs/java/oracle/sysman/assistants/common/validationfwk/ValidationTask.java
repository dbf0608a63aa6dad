/* Replacement for the outside validation task: one check run against a ConfigContext. */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

public abstract class ValidationTask
{
  public abstract ValidationResultSet validate(ConfigContext context);

  public ValidationResultSet fixAndValidate(ConfigContext context)
  {
    return validate(context);
  }

  public boolean isFixable()
  {
    return false;
  }

  public ArrayList<FixupDetail> fixups(ConfigContext context)
  {
    return new ArrayList<FixupDetail>();
  }

  public String getTaskID()
  {
    return getClass().getName();
  }

  public abstract ResourceBundle getMessageBundle();

  public String getTaskDescription()
  {
    return getTaskID();
  }
}
