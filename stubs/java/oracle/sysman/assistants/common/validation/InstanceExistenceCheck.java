/* Replacement for the outside instance existence check (named by class in the callers' task lists): the SID must not belong to another database. */
package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class InstanceExistenceCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    DatabaseInfo db = context.getSourceDbInfo();
    if (db == null || db.getDbSid() == null)
    {
      return rs;
    }
    String owner = HAUtils.getInstance(context.getOracleHome()).getDBWithSameSID(db.getDbSid());
    if (owner != null && !owner.equalsIgnoreCase(db.getDbUniqueName()))
    {
      rs.addValidationMsg("Error", "SID_IN_USE", args(db.getDbSid(), owner));
    }
    return rs;
  }
}
