/* Replacement for the outside local node check (named by class in the callers' task lists): the context's nodes must include this node. */
package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class LocalNodeCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    if (context.getNodeList() == null || context.getNodeList().isEmpty())
    {
      return rs;
    }
    String local;
    try
    {
      local = HAUtils.getInstance(context.getOracleHome()).getLocalNode();
    }
    catch (Exception e)
    {
      rs.addValidationMsg("Error", e.getMessage());
      return rs;
    }
    for (Object n : context.getNodeList())
    {
      if (String.valueOf(n).equalsIgnoreCase(local))
      {
        return rs;
      }
    }
    rs.addValidationMsg("Error", "LOCAL_NODE_NOT_SELECTED", args(local));
    return rs;
  }
}
