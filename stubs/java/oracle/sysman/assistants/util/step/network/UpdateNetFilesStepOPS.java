/* Stand-in for the network configuration step of a cluster database: the network stand-in keeps one set of
 * records for all the nodes (NetworkUtils under ORACLE_BASE), so it does what the single instance step does; the
 * database's own entry, which its creation writes to tnsnames.ora through NetworkUtilsOPS, goes from there when the
 * database is deleted (context operation 1) or its creation cancelled. */
package oracle.sysman.assistants.util.step.network;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;

public class UpdateNetFilesStepOPS extends UpdateNetFilesStep
{
  private static final int DELETE_OPERATION = 1;

  public UpdateNetFilesStepOPS(StepID id)
  {
    super(id);
  }

  protected void executeImpl(StepContext context)
  {
    super.executeImpl(context);
    if (context.getContextOperation() == DELETE_OPERATION)
    {
      deleteEntry(context);
    }
  }

  public void cancel(StepContext context)
  {
    super.cancel(context);
    deleteEntry(context);
  }

  private static void deleteEntry(StepContext context)
  {
    CommonAttributes attr = context.getCommonAttributes();
    try
    {
      new NetworkUtilsOPS(attr.getOPSAttributes().getNodeNames(), attr.getOracleHome(), context.validateShared())
        .deleteNetServiceEntries(attr.getGlobalDBUniqueName());
    }
    catch (NetAPIException e)
    {
      Trace.out(e);
    }
  }
}
