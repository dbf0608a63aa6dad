/* Replacement for the outside container database check: a pluggable database operation needs a source database. */
package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;

public class ContainerDBValidityCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    if (context.getSourceDbInfo() == null)
    {
      rs.addValidationMsg("Error", "NO_DATABASE");
    }
    return rs;
  }
}
