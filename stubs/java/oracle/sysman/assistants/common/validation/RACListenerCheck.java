/* Replacement for the outside cluster listener check (named by class in the callers' task lists): the default listener's port must be a port number. */
package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class RACListenerCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    Object port = HAUtils.getInstance(context.getOracleHome()).getDefaultListenerProperties().get("PORT");
    try
    {
      int p = Integer.parseInt(String.valueOf(port).trim());
      if (p < 1 || p > 65535)
      {
        rs.addValidationMsg("Error", "LISTENER_PORT_INVALID", args(port));
      }
    }
    catch (NumberFormatException e)
    {
      rs.addValidationMsg("Error", "LISTENER_PORT_INVALID", args(port));
    }
    return rs;
  }
}
