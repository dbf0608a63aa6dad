/* Replacement for the outside step library's DataVaultOptionStep: the Database Vault option, and the calls
   that configure it (owner and account manager users) and enforce it. */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class DataVaultOptionStep extends DBOptionStep
{
  public DataVaultOptionStep()
  {
    super(StepID.DV);
  }

  public static void configureDV(CommonAttributes attr, StepSQLInterface engine) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    configureDV(attr, engine, true, attr.getDVAcctMgrName() != null);
  }

  /* creates the owner and account manager users asked for, then configures the vault with them */
  public static void configureDV(CommonAttributes attr, StepSQLInterface engine, boolean createOwner,
                                 boolean createAcctMgr) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    String owner = attr.getDVOwnerName();
    String mgr = attr.getDVAcctMgrName();
    if (createOwner)
    {
      engine.executeSql("create user " + owner + " identified by \"" + attr.getDVOwnerPassword() + "\"");
      engine.executeSql("grant create session, set container to " + owner + " container=current");
    }
    if (createAcctMgr && mgr != null)
    {
      engine.executeSql("create user " + mgr + " identified by \"" + attr.getPassword(mgr) + "\"");
      engine.executeSql("grant create session, set container to " + mgr + " container=current");
    }
    engine.executeSql("begin configure_dv(dvowner_uname => '" + owner + "', dvacctmgr_uname => '"
                      + (mgr != null ? mgr : "") + "'); end;");
  }

  /* enables the vault; connect: first connect as the vault owner (else the current session is used) */
  public static void enforceDV(CommonAttributes attr, StepSQLInterface engine, boolean connect)
    throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    if (connect)
    {
      engine.connect(attr.getDVOwnerName(), attr.getDVOwnerPassword());
    }
    engine.executeSql("begin dbms_macadm.enable_dv; end;");
  }

  public String getOptionConfiguredQuery()
  {
    return "select count(*) from dvsys.dba_dv_status where name = 'DV_CONFIGURE_STATUS' and status = 'TRUE'";
  }
}
