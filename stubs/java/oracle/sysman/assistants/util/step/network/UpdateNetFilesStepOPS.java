/* Stand-in for the network configuration step of a cluster database: the network stand-in keeps one set of
 * records for all the nodes (NetworkUtils under ORACLE_BASE), so it does what the single instance step does. */
package oracle.sysman.assistants.util.step.network;

import oracle.sysman.assistants.util.step.StepID;

public class UpdateNetFilesStepOPS extends UpdateNetFilesStep
{
  public UpdateNetFilesStepOPS(StepID id)
  {
    super(id);
  }
}
