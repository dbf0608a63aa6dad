/*
 * Replacement for the outside plug compatibility check: the files of the context's dump (its getArcLocation(),
 * getRmanBackup(), getPDBTemplate()) must exist before a pluggable database is plugged from them.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;

public class PlugCompatibilityCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    Object dump = context.getDumpType();
    if (dump == null)
    {
      return rs;
    }
    for (String getter : new String[] {"getArcLocation", "getRmanBackup", "getPDBTemplate"})
    {
      try
      {
        Object file = dump.getClass().getMethod(getter).invoke(dump);
        if (file != null && String.valueOf(file).length() > 0 && !new File(String.valueOf(file)).exists())
        {
          rs.addValidationMsg("Error", "DUMP_NOT_FOUND", args(file));
        }
      }
      catch (ReflectiveOperationException e)
      {
        // the dump does not name that kind of file
      }
    }
    return rs;
  }
}
