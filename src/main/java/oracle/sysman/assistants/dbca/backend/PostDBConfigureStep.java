package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.ServiceException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DataVaultOptionStep;
import oracle.sysman.assistants.util.step.dboption.OMSOptionStep;

public final class PostDBConfigureStep extends Step
{

   public PostDBConfigureStep()
   {
      super(DBCAStepID.POST_DB_CONFIGURE, DBCAStepID.getString("POST_DB_CONFIGURE_NAME"),
            PROGRESS_UNIT);
   }

   /** {@inheritDoc} */
   public boolean done()
   {
      // tricky--but we always need to run this step
      return false;
   }

   /** {@inheritDoc} */
   protected void executeImpl(StepContext context) throws StepExecutionException,
         InterruptedException
   {
      try
      {
         Host host = (Host) context;
         InitParamAttributes initAtributes = host.getInitParamAttributes();

         // grab the step sql interface since we are called to do work on the db
         CommonAttributes comnAtr = host.getCommonAttributes();
         StepSQLInterface engine = host.getStepSQLInterface();
         StepErrorHandler errHandler = host.getStepErrorHandler();
         engine.setSqlStepLogging(getStepLogFileName());
         errHandler.setErrorListener(this);
         engine.setSQLErrorHandler(errHandler);

         // do this in all cases, (cdb/non-cdb)
         engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr
               .getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
         engine.setEchoOn();
         engine.setSpool(getStepLogFile());

         // ===== OMS Option Support
         if (host.getDBOptionAttributes().isOptionSelected(StepID.OMS))
         {
            boolean bOLSWithOID;
            // run the OMS step first if it hasn't been done yet and
            // OLS/OID is to be configured
            BasicStep preStep = StepFactory.getBasicStep(StepID.OMS);

            if (!preStep.isDone())
            {
               if ((context.isConfigureOLSOID() == true))
               {
                  callStep(preStep, context, 10);
               }
            }

            // ===== OLS Support
            // OLS requires that the OMSOptionStep is already done
            if (context.getCommonAttributes().isConfigureOLS())
            {
               OMSOptionStep.configureOLS(engine);
            }

            if (context.getCommonAttributes().isEnforceOLS())
            {
               OMSOptionStep.enforceOLS(engine);
            }
            // ===== OLS/OID Support
            // enabling LBACSYS needs to be done after OMSOptionStep is complete
            // also OLS/OID step only runs if OLS is enforced
            // AND DS is regisgtered or to be registered but OLS/OID is toberun
            // legal combination of flags are either
            // a) DS registerd and not to be run and OLS/OID to be run, or
            // b) DS not registered and to be registered and OLS/OID
            // ...combination of c)DS registered and to be registered is illegal,
            // so are
            // ...all other combinations
            bOLSWithOID = (!context.isDSRegistered()) && context.isDSRegistrationSelected()
                  && context.isConfigureOLSOID() || context.isDSRegistered()
                  && (!context.isDSRegistrationSelected()) && context.isConfigureOLSOID();

            if (bOLSWithOID && (context.getCommonAttributes().isEnforceOLS()))
            {
               engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes()
                     .getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

               // change the password to a new one
               String newPassword = "LBACSYS";
               try
               {
                  newPassword = CommonUtils.getRandomPassword();
               }
               catch (Exception e)
               {
                  // keep the default password if no random one can be generated
               }
               engine.executeSql("alter user LBACSYS account unlock identified by \""
                     + newPassword + "\" ");
               host.getCommonAttributes().setPassword("LBACSYS", newPassword);

               // Install OLSinOID
               BasicStep olsOidStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
               callStep(olsOidStep, context, 50);
               // expire and lock the account again
               engine.executeSql("alter user LBACSYS password expire account lock");
            }
         }
         // ===== Data vault support
         engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(
               CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

         if (host.getDBOptionAttributes().isOptionSelected(StepID.DV))
         {
            if (comnAtr.isConfigureDV())
            {
               boolean createDVOwner = true;
               boolean createDVMgr = true;

               String dvAcctManager = comnAtr.getDVAcctMgrName();
               String existingUsers[] = comnAtr.getExistingDBUsers();

               // check if we're creating or updating db users.
               if (existingUsers != null && existingUsers.length != 0)
               {
                  // check if db user for dv owner and acctmgr already exists.
                  // if exists don't create it.

                  for (String userName : existingUsers)
                  {
                     if (userName.equalsIgnoreCase(comnAtr.getDVOwnerName()))
                     {
                        createDVOwner = false;
                        Trace.out("User " + userName + " already exist");
                        break;
                     }
                  }

                  if (dvAcctManager != null)
                  {
                     for (String userName : existingUsers)
                     {
                        if (userName.equalsIgnoreCase(dvAcctManager))
                        {
                           createDVMgr = false;
                           Trace.out("User " + userName + " already exist");
                           break;
                        }
                     }
                  }
               }
               else
               // oracle user doesn't exist at all
               {
                  createDVOwner = true;
                  createDVMgr = true;
               }

               DataVaultOptionStep.configureDV(comnAtr, engine, createDVOwner, createDVMgr);
            }

            if (comnAtr.isEnforceDV())
            {
               // Enable data vault
               DataVaultOptionStep.enforceDV(comnAtr, engine, true);
               Trace.out("host.bounceDatabase()=" + host.bounceDatabase());

               if (!host.isOPS() && host.bounceDatabase())
               {
                  Trace.out("Not OPS and about to be bounced");

                  // This block is needed because of the next step of
                  // savePDBsOpenModeStatus()
                  engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes()
                        .getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
                  Trace.out("Connected as root");
                  // if CDB, save Pluggable database open mode status prior to
                  // shutdown.
                  PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
                  if (host.isCDB())
                  {
                     Trace.out("Saving Pluggable database open mode status");
                     pdbUtils.savePDBsOpenModeStatus();
                  }
                  Trace.out("shutting down db");
                  engine.shutdown(0);
                  Trace.out("completed shutdown");
                  Trace.out("starting up db");
                  engine.startup();
                  Trace.out("completed startup");
                  // if CDB discard the saved Pluggable database open mode
                  // status upon successful startup of the database
                  if (host.isCDB())
                  {
                     Trace.out("Discarding Pluggable database saved open mode status");
                     pdbUtils.discardPDBsSavedOpenModeStatus();
                  }
               }
            }
         }

         // ==== cluster database: restart through the HA database utilities
         if (host.isOPS() && host.bounceDatabase())
         {
            Trace.out("OPS and about to be bounced");
            CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();

            if (!initAtributes.useSPFile())
            {
               String[] nodeNames = opsAttr.getNodeNames();
               OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
               osUtilsOPS.copyFileToNodes(nodeNames, initAtributes.getInitParameterFile()
                     .getName());
            }

            HADatabaseUtils hadbUtils = null;
            try
            {
               hadbUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());

               // if CDB, save Pluggable database open mode status prior to restart.
               PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
               if (host.isCDB())
               {
                  Trace.out("Saving Pluggable database open mode status");
                  pdbUtils.savePDBsOpenModeStatus();
               }

               Trace.out("Bouncing with hadbUtils");
               try
               {
                  hadbUtils.stop();
               }
               catch (AlreadyStoppedException e)
               {
                  Trace.out("db already stopped");
               }
               Trace.out("Bouncing completed with hadbUtils");

               hadbUtils.start();

               // if CDB discard the saved Pluggable database open mode status upon
               // successful restart.
               if (host.isCDB())
               {
                  Trace.out("Discarding Pluggable database saved open mode status");
                  pdbUtils.discardPDBsSavedOpenModeStatus();
               }
            }
            catch (SoftwareModuleException e)
            {
               Trace.out(e);
               host.getMessageHandler().showMessage(e.getMessage());
            }
            catch (NotExistsException e)
            {
               Trace.out(e);
               host.getMessageHandler().showMessage(e.getMessage());
            }
            catch (AlreadyRunningException e)
            {
               Trace.out(e.getMessage());
            }

            try
            {
               if (hadbUtils != null)
               {
                  hadbUtils.startServices();
               }
            }
            catch (DatabaseException se)
            {
               Trace.out(se);
               host.getMessageHandler().showMessage(se.getMessage());
            }
            catch (ServiceException se)
            {
               Trace.out(se);
               host.getMessageHandler().showMessage(se.getMessage());
            }
            catch (NotExistsException se)
            {
               Trace.out(se);
               host.getMessageHandler().showMessage(se.getMessage());
            }
        }
         
         
         if (host.getDBOptionAttributes().isModified()
               || context.getCommonAttributes().isConfigureOLS()
               || context.getCommonAttributes().isConfigureDV())
         {
            // reset the sql engine session on Windows
            if (OsUtilsBase.isWindows())
            {
               Trace.out("initialize sqlengine session");
               engine.done();
            }

            engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes()
                  .getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            if (host.isCDB())
            {
               engine.executeQuery("alter pluggable database all open");
            }

            String result[] = engine
                  .executeQuery("select count(*) from all_objects where status='INVALID';");
            if ((result.length > 0) && (!result[0].equals("0")))
            {
               // recompile only when there are invalid objects
               Trace.out("Running utlrp because there are invalid objects");
               String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR
                     + "rdbms" + CommonAttributes.FILE_SEPARATOR + "admin"
                     + CommonAttributes.FILE_SEPARATOR + "utlrp.sql";
               engine.executeScript(script);
            }
         }
      }
      catch (IOException e)
      {
         throw new StepExecutionException(e.getMessage());
      }
      catch (SQLFatalErrorException e)
      {
         throw new StepExecutionException(e.getMessage());
      }

   }

   /** {@inheritDoc} */
   public void undo() throws StepExecutionException
   {
      // do nothing
      System.out.println("DBEntryStrp.undo()...");
   }

   /** {@inheritDoc} */
   @Override
   public void cancel(StepContext context) throws StepExecutionException
   {
   }

   /** {@inheritDoc} */
   @Override
   public String getStepLogFileName()
   {
      return LOG_FILE_NAME;
   }

   // Constants

   protected static final int PROGRESS_UNIT = 50;

   private static final String LOG_FILE_NAME = "postDBConfigure.log";
}
