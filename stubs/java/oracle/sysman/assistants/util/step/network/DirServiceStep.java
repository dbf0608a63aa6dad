/* Stand-in for the directory service step: when registration (or its update) was chosen, records the database in the
 * network stand-in's directory records (NetworkUtils); a registered database is removed when it is deleted (context
 * operation 1) or unregistered, or when the creation is cancelled. */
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
    NetworkUtils directory = new NetworkUtils(attr.getOracleBase());
    if (!delete && context.isDSRegistrationSelected())
    {
      directory.registerDB(attr.getGDBName(), true); // added, or changed when it was registered
    }
    else if (context.isDSRegistered())
    {
      directory.registerDB(attr.getGDBName(), false);
    }
  }

  public void cancel(StepContext context)
  {
    CommonAttributes attr = context.getCommonAttributes();
    new NetworkUtils(attr.getOracleBase()).registerDB(attr.getGDBName(), false);
  }
}
