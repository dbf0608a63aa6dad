/* Replacement for the outside server pool check: new pools must not exist, existing ones must, and a warning when a new pool takes servers from others. */
package oracle.sysman.assistants.common.validation;

import java.util.List;

import oracle.cluster.server.Server;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.rconfig.engine.ServerPool;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class ServerpoolCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    List pools = context.getServerpoolList();
    HAUtils ha = HAUtils.getInstance(context.getOracleHome());
    if (pools == null)
    {
      return rs;
    }
    for (Object o : pools)
    {
      ServerPool pool = (ServerPool) o;
      try
      {
        boolean exists = ha.isServerGroupExist(pool.getName());
        if (pool.isNew() && exists)
        {
          rs.addValidationMsg("Error", "SP_EXISTS", args(pool.getName()));
        }
        else if (!pool.isNew() && !exists)
        {
          rs.addValidationMsg("Error", "SP_NOT_EXISTS", args(pool.getName()));
        }
        else if (pool.isNew())
        {
          String[] affected = ha.evaluateServerPoolCreation(pool.getName(), pool.getCardinality(), new Server[0]);
          if (affected.length > 0)
          {
            rs.addValidationMsg("Warning", "CREATION_OF_SP_WILL_AFFECT", args(pool.getName(), String.join(",", affected)));
          }
        }
      }
      catch (Exception e)
      {
        rs.addValidationMsg("Error", e.getMessage());
      }
    }
    return rs;
  }
}
