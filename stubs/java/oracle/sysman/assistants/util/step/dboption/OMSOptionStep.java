/* Replacement for the outside step library's OMSOptionStep: the Label Security option, and the calls that
   configure and enforce it in the current session. */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class OMSOptionStep extends DBOptionStep
{
  public OMSOptionStep()
  {
    super(StepID.OMS);
  }

  public static void configureOLS(StepSQLInterface engine) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    engine.executeSql("begin lbacsys.configure_ols; end;");
  }

  public static void enforceOLS(StepSQLInterface engine) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    engine.executeSql("begin lbacsys.ols_enforcement.enable_ols; end;");
  }

  public String getOptionConfiguredQuery()
  {
    return "select count(*) from lbacsys.dba_ols_status where name = 'OLS_CONFIGURE_STATUS' and status = 'TRUE'";
  }
}
