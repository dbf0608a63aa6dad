/* Stand-in for the network configuration step of a single instance database: adds the database's net service
 * entry to the network stand-in's records (NetworkUtils) when a database is created or configured, and removes
 * it when the database is deleted (context operation 1) or the creation is cancelled. */
package oracle.sysman.assistants.util.step.network;

import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;

public class UpdateNetFilesStep extends Step
{
  private static final int DELETE_OPERATION = 1;

  public UpdateNetFilesStep(StepID id)
  {
    super(id);
  }

  protected void executeImpl(StepContext context)
  {
    CommonAttributes attr = context.getCommonAttributes();
    NetworkUtils net = new NetworkUtils(attr.getOracleBase());
    String alias = attr.getGDBName();
    if (context.getContextOperation() == DELETE_OPERATION)
    {
      net.deleteTNSEntry(alias);
    }
    else
    {
      net.addTNSEntry(alias, "(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1521))(CONNECT_DATA=(SERVICE_NAME="
                      + alias + "))");
    }
  }

  public void cancel(StepContext context)
  {
    CommonAttributes attr = context.getCommonAttributes();
    new NetworkUtils(attr.getOracleBase()).deleteTNSEntry(attr.getGDBName());
  }
}
