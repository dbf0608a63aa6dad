/* Stand-in for the step library's last step of a cluster or container database creation: on a cluster it marks
 * the database as clustered in its server parameter file (the instances of the other nodes are the cluster ware's);
 * a single instance container database needs nothing more from it. */
package oracle.sysman.assistants.util.step;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class ParallelServerStep extends Step
{
  public ParallelServerStep(StepID id)
  {
    super(id);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    if (!context.isOPS())
    {
      return;
    }
    StepSQLInterface engine = context.getStepSQLInterface();
    try
    {
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                     context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      engine.executeSql("alter system set cluster_database=true scope=spfile");
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }
}
