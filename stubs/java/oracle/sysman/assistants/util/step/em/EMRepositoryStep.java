/* Replacement for the step library's Enterprise Manager repository option (the database control repository): the
 * stand-in home holds no repository scripts, so no home can install it; what DBOptionsInfoTask asks of an option. */
package oracle.sysman.assistants.util.step.em;

import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;

public class EMRepositoryStep extends DBOptionStep
{
  public EMRepositoryStep()
  {
    super(StepID.EM_REPOSITORY);
  }
}
