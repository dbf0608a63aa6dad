/* Replacement for the outside PDB identification check: the name of the context's pluggable database (its getPDBName()) must be valid. */
package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;

public class PDBIdentificationCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    Object pdb = context.getPDBInfo();
    if (pdb == null)
    {
      return rs;
    }
    String name;
    try
    {
      name = (String) pdb.getClass().getMethod("getPDBName").invoke(pdb);
    }
    catch (ReflectiveOperationException e)
    {
      return rs;
    }
    String dbName = context.getSourceDbInfo() == null ? null : context.getSourceDbInfo().getDbUniqueName();
    String err = DBIdentificationHelper.getPDBNameError(name, dbName);
    if (err != null)
    {
      rs.addValidationMsg("Error", err);
    }
    return rs;
  }
}
