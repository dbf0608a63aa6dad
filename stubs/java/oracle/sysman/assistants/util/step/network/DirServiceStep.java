/* Stand-in for the directory service step: when registration was chosen, records the database in the network
 * stand-in's directory records (NetworkUtils), and removes it when the database is deleted (context operation 1)
 * or the creation is cancelled. */
package oracle.sysman.assistants.util.step.network;

import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;

public class DirServiceStep extends Step
{
  private static final int DELETE_OPERATION = 1;

  public DirServiceStep(StepID id)
  {
    super(id);
  }

  protected void executeImpl(StepContext context)
  {
    CommonAttributes attr = context.getCommonAttributes();
    boolean delete = context.getContextOperation() == DELETE_OPERATION;
    if (delete ? context.isDSRegistered() : context.isDSRegistrationSelected())
    {
      new NetworkUtils(attr.getOracleBase()).registerDB(attr.getGDBName(), !delete);
    }
  }

  public void cancel(StepContext context)
  {
    CommonAttributes attr = context.getCommonAttributes();
    new NetworkUtils(attr.getOracleBase()).registerDB(attr.getGDBName(), false);
  }
}
