/*
 * Locks database accounts as a step, connecting as SYSDBA and spooling to lockAccount.log. When
 * Database Vault is configured, the DV owner and account manager are kept out of the lock. Outside
 * script mode, PasswordConfiguration does the locking. In script mode the step builds a PL/SQL
 * block itself that locks and expires every open, locked or expired user not on the keep list.
 * When consolidation is on and the template is not a clone, pdb$seed is closed and reopened first,
 * the same locking is repeated inside it, and the session then returns to cdb$root.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** AccountLockStep locks the database accounts, leaving the
 * listed accounts (such as the Database Vault owner and account manager) unlocked.
 */
public final class AccountLockStep extends BasicStep
{
  private static final int PROGRESS_UNIT = 20;
  private static final String[] FATAL_ERRORS =
  {};
  private static final String[] IGNORABLE_ERRORS =
  {};
  private static final String LOG_FILE_NAME = "lockAccount.log";
  /**
   * This is set to true only at the end of a run outside script mode, and cancel sets it back to
   * false.
   */
  private boolean m_bDone = false;

  /** Constructor */
  public AccountLockStep()
  {
    super(DBCAStepID.ACCOUNT_LOCK);
  }

  /**
   * It executes this step, displays progress and/or returns errors.
   * @param context Context of execution.
   * @throws StepExecutionException
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      // The context must be the Host. Any other StepContext makes this cast throw
      // ClassCastException.
      Host host = (Host) context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      comnAtr.getOracleHome();

      // The names are upper-cased before they go on this list, so they match upper-case user
      // names.
      ArrayList<String> unlockUsers = new ArrayList<String>();
      //if Database Vault is selected, keep the DV owner and Account Manager unlocked
      if (comnAtr.isConfigureDV())
      {
         if (comnAtr.getDVOwnerName() != null) 
           //DV owner
           unlockUsers.add(comnAtr.getDVOwnerName().toUpperCase());
         if (comnAtr.getDVAcctMgrName() != null) 
           //Account Manager
           unlockUsers.add(comnAtr.getDVAcctMgrName().toUpperCase());
      }

      //setup and get database connection
      StepSQLInterface engine = host.getStepSQLInterface();

      // Logging is configured before connecting, and spooling to the step log starts only once the
      // connection is up.
      engine.setSqlStepLogging(getStepLogFileName());
      StepErrorHandler errHandler = host.getStepErrorHandler();

      engine.setSQLErrorHandler(errHandler);
      // Uses the stored password of the SYSDBA user, not the host credentials.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                     "SYSDBA");
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

     /*
      * Reopen pdb$seed before locking accounts
      */
      if(host.getCommonAttributes().isEnableDBConsolidation() && ! host.getTemplateManager().getCurrentTemplate().isClone())
      {
	// Every seed action in this step uses the same guard: consolidation is enabled and the current
	// template is not a clone.
	Trace.out("Opening pdb$seed before unlocking accounts");
        engine.executeSql("alter session set \"_oracle_script\"=true");
        engine.executeSql("alter pluggable database pdb$seed close");
	engine.executeSql("alter pluggable database pdb$seed open");
      }

      if (host.getCurrentMode() != Host.CURRENT_MODE_SCRIPTS)
      {
        PasswordConfiguration passConfig = new PasswordConfiguration(host, false);
        /* lock accounts, except the ones listed */
        passConfig.lockAccounts(unlockUsers);
        /*
         * Lock the accounts in pdb$seed as well
         */
        if(host.getCommonAttributes().isEnableDBConsolidation() && !host.getTemplateManager().getCurrentTemplate().isClone()) 
        {
          // This second lockAccounts runs after the switch into pdb$seed, so its statements apply
          // to the seed. Switching back to cdb$root leaves the session in the root for the rest of
          // the step.
          engine.executeSql("alter session set container=pdb$seed");  
          PasswordConfiguration pdbseedConfig = new PasswordConfiguration(host, false);
          pdbseedConfig.lockAccounts(unlockUsers);                 
          engine.executeSql("alter session set container=cdb$root");
        }
      }
      else
      {
         //lock and expire all accounts except the ones listed, SYS and SYSTEM
         unlockUsers.add("SYS");
         unlockUsers.add("SYSTEM");

         StringBuffer lockingScript = new StringBuffer();
         lockingScript.append("BEGIN \n");
         lockingScript.append(" FOR item IN ( SELECT USERNAME FROM DBA_USERS WHERE ACCOUNT_STATUS IN ('OPEN', 'LOCKED', 'EXPIRED') AND USERNAME NOT IN ( \n");

         // The flag puts a comma between names. For example, the list [DVO, DVM, SYS, SYSTEM]
         // becomes 'DVO','DVM','SYS','SYSTEM'. SYS and SYSTEM are always present, so the NOT IN
         // list is never empty.
         boolean bFirst = true;
         Iterator acctIter = unlockUsers.iterator();
         while (acctIter.hasNext())
         {
            if (!bFirst)
               lockingScript.append(",");

            bFirst = false;

            lockingScript.append("'");
            lockingScript.append(acctIter.next());
            lockingScript.append("'");
         }
         lockingScript.append(") ) \n");

         lockingScript.append(" LOOP \n");
         lockingScript.append("  dbms_output.put_line('Locking and Expiring: ' || item.USERNAME); \n");
         // Each user name goes through dbms_assert.schema_name and then enquote_name with
         // capitalization off before it is joined into the dynamic ALTER USER.
         lockingScript.append("  execute immediate 'alter user ' ||\n");
         lockingScript.append (" \t sys.dbms_assert.enquote_name(\n");
         lockingScript.append (" \t sys.dbms_assert.schema_name(\n");
         lockingScript.append (" \t item.USERNAME),false) || ' password expire account lock' ;\n");
         lockingScript.append (" END LOOP;\n");
         lockingScript.append("END;\n");
         // The closing slash ends the PL/SQL block in script form.
         lockingScript.append("/ \n");


         // execute script locks the CDB Default Accounts 
         engine.executeSql(lockingScript.toString());

         // Locking default Accounts in the PDB$SEED.
         if(host.getCommonAttributes().isEnableDBConsolidation() && ! host.getTemplateManager().getCurrentTemplate().isClone())
         {                                                     
             engine.executeSql("alter session set container=pdb$seed");
             // The same block is run again after the session moves into pdb$seed.
             engine.executeSql(lockingScript.toString());
             engine.executeSql("alter session set container=cdb$root");
         }         
      }
      engine.spoolOff();
      // In script mode done() stays false even after a successful run.
      if (host.getCurrentMode() != Host.CURRENT_MODE_SCRIPTS)
      {
        m_bDone = true;
      }

     }
      catch (SQLFatalErrorException e)
      {
        // Both failures are printed and then rethrown as StepExecutionException carrying only the
        // message.
        System.out.println("ERROR :"+e);
        throw new StepExecutionException(e.getMessage());
      }
      catch (IOException e)
      {
        System.out.println("ERROR :"+e);
        throw new StepExecutionException(e.getMessage());
      }
  }

  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
    m_bDone = false;
  }

  public void undo() throws StepExecutionException
  {
  }

  public boolean done()
  {
    return m_bDone;
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
