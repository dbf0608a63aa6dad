/* Stand-in for the step library's Label Security configuration with the directory service: the directory server is
 * not rebuilt, so when Label Security with the directory is asked for (StepContext.isConfigureOLSOID) the step only
 * traces it; otherwise it has nothing to do. */
package oracle.sysman.assistants.util.step.dboption;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;

public class OLSOIDConfigStep extends Step
{
  public OLSOIDConfigStep(StepID id)
  {
    super(id);
  }

  protected void executeImpl(StepContext context)
  {
    Trace.out("OLSOIDConfigStep: Label Security with the directory " + (context.isConfigureOLSOID() ? "asked for" : "not asked for")
              + " for " + context.getCommonAttributes().getGDBName());
  }
}
