/* Replacement for the outside database identification check: SID, names and domain of the source database of the context. */
package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;

public class DBIdentificationCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    DatabaseInfo db = context.getSourceDbInfo();
    if (db == null)
    {
      rs.addValidationMsg("Error", "NO_DATABASE");
      return rs;
    }
    String sidError = DBIdentificationHelper.getSIDError(context.getOracleHome(), db.getDbSid(), db.isRAC() ? "RAC" : "SI");
    if (sidError != null)
    {
      rs.addValidationMsg("Error", sidError);
    }
    String name = db.getDBName();
    if (name != null && name.length() > 0 && !name.matches("[A-Za-z][A-Za-z0-9_$#]{0,7}"))
    {
      rs.addValidationMsg("Error", "DB_NAME_INVALID", args(name));
    }
    String unique = db.getDbUniqueName();
    if (unique != null && unique.length() > 0)
    {
      if (!unique.matches("[A-Za-z][A-Za-z0-9_$#]{0,29}"))
      {
        rs.addValidationMsg("Error", "DB_UNIQUE_NAME_INVALID", args(unique));
      }
      else
      {
        try
        {
          if (new HADatabaseUtils(unique).isDataBaseExist())
          {
            rs.addValidationMsg("Error", "DB_EXISTS", args(unique));
          }
        }
        catch (Exception e)
        {
          oracle.ops.mgmt.trace.Trace.out(e);
        }
      }
    }
    String domain = db.getDBDomain();
    if (domain != null && domain.length() > 0 && !domain.matches("[A-Za-z0-9_#$-]+(\\.[A-Za-z0-9_#$-]+)*"))
    {
      rs.addValidationMsg("Error", "DB_DOMAIN_INVALID", args(domain));
    }
    return rs;
  }
}
