/* Stand-in for the step library's XML DB protocols option: it has no install script; it registers the XML DB
   dispatcher of the instance (the dispatchers parameter the templates name). */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class XDBProtocolsStep extends DBOptionStep
{
  public XDBProtocolsStep()
  {
    super(StepID.XDB_PROTOCOLS);
  }

  /* it installs nothing: any home can register the dispatcher */
  public boolean feasible(OracleHome home)
  {
    return true;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    CommonAttributes attr = context.getCommonAttributes();
    StepSQLInterface engine = context.getStepSQLInterface();
    try
    {
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, attr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      engine.executeSql("alter system set dispatchers='(PROTOCOL=TCP) (SERVICE=" + attr.getSID() + "XDB)' scope=both");
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }
}
