/*
 * Runs the configuration stage for an existing pluggable database as one Step of a larger
 * sequence. executeImpl stores the StepContext in m_context, which every private helper reads, so
 * the helpers only work after that assignment; the context is also cast to Host and must be one.
 * The order is: optional EM_CONFIG step, SQL logging and error handler setup, a SYSDBA connection,
 * alert log update, optional directory service step and LDAP parameter, then OLS and finally DV.
 * SQL fatal errors and I/O errors from any of these are rethrown as StepExecutionException with
 * the same message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DataVaultOptionStep;
import oracle.sysman.assistants.util.step.dboption.OMSOptionStep;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * The PDBConfigureStep configures the options of the pluggable database
 * represented by the environment.
 */
final public class PDBConfigureStep extends Step
{
    /**
     * The value broadcasted to others to indicate the progress of the
     * PDB configuration step.
     */
    protected static final int PROGRESS_UNIT = 50;


    /**
     * The name of log file for the step
     */
    private static final String LOG_FILE_NAME = "PDBConfigure.log";

    /**
     * Set at the start of each executeImpl call; it is null before the first call.
     */
    private StepContext m_context;

    /**
     * Registers with the base Step the common fatal and ignorable error lists that DBOptionStep
     * exposes, copied element by element into new Vectors.
     */
    public PDBConfigureStep()
    {
        super(DBCAStepID.PDB_CONFIGURATION, DBCAStepID.getString("PDB_CONFIGURATION"), PROGRESS_UNIT);

        //Initialize error list
        Vector optionFatalErrors = new Vector();
        Vector optionIgnorableErrors = new Vector();
        for (int i = 0; i  < DBOptionStep.COMMON_FATAL_ERRORS.length; i++)
        {
            optionFatalErrors.addElement(DBOptionStep.COMMON_FATAL_ERRORS[i]);
        }
        for (int i = 0; i  < DBOptionStep.COMMON_IGNORABLE_ERRORS.length; i++)
        {
            optionIgnorableErrors.addElement(DBOptionStep.COMMON_IGNORABLE_ERRORS[i]);
        }

        super.setFatalErrors(optionFatalErrors);
        super.setIgnorableErrors(optionIgnorableErrors);
    }


    /**
     * Describe <code>executeImpl</code> method here.
     *
     * @param context a <code>StepContext</code> value
     * @exception StepExecutionException if an error occurs
     * @exception InterruptedException   if an error occurs
     */
    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        try
        {
            // Assigned before anything else because configureDBExpress, which runs next, reads the
            // context through this field.
            m_context = context;

            // The same object serves as StepContext and Host; a context that is not a Host fails
            // here with ClassCastException.
            Host host = (Host) context;
            DatabaseStorageAttributes storageAttr = context.getDBStorageAtributes();
            PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

            //call EMExpress if needed
            configureDBExpress();

            //Set up sql step logging
            StepSQLInterface engine = m_context.getStepSQLInterface();

            // The name comes from getStepLogFileName, so SQL step logging uses LOG_FILE_NAME.
            engine.setSqlStepLogging(getStepLogFileName());

            StepErrorHandler errHandler = m_context.getStepErrorHandler();
            // The handler is given this step as its listener and is then attached to the engine,
            // so it is in place before the SYSDBA connect and all later SQL.
            errHandler.setErrorListener(this);

            engine.setSQLErrorHandler(errHandler);

            //Connect as sysdba.
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                        host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                            "SYSDBA");

		//Update the alert log file
            Trace.out("update db alert log File");
            // Runs after the SYSDBA connection is opened and is passed this step.
            host.updateDBAlertLogFile(this);

            Trace.out("is DSRegistration selected : " + host.isDSRegistrationSelected());
            // The directory service step runs first. ldap_directory_access is then set with ALTER
            // SYSTEM only if the parameter is marked as included, with its string value placed in
            // single quotes.
            if (host.isDSRegistrationSelected())
            {
                BasicStep preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
                callStep(preStep, context, 30);
                InitParamAttributes initAtributes = host.getInitParamAttributes();

                //Set up LDAP directory access
                DBParameter dbParam = initAtributes.getDBParameter("ldap_directory_access");
                if (dbParam.isInclude())
                {
                    engine.executeSql("ALTER SYSTEM SET " + "ldap_directory_access='" + dbParam.getStringValue() + "'");
                    Trace.out("setting LDAP_DIRECTORY_ACCESS  param");
                }
            }

            Trace.out("location: "+pdbAttr.m_tarFileLocation+" file: "+pdbAttr.m_tarFileName);

            // OLS runs before DV. Each helper opens its own SYSDBA connection and switches
            // container, so neither depends on the session opened above.
            configureOLS();
            configureDV();

        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Runs the EM_CONFIG step through callStep only when DB express configuration is selected in
     * the common attributes; otherwise it does nothing.
     */
    private void configureDBExpress() throws StepExecutionException, InterruptedException
    {
        boolean isEmConfig = m_context.getCommonAttributes().isDBExpressConfigSelected();

        if (isEmConfig)
        {
            Trace.out("Calling EMConfigStep: EMExpress - " + isEmConfig);
            callStep(StepFactory.getBasicStep(StepID.EM_CONFIG), m_context, 10);
        }
    }

    /**
     * Does nothing unless OLS configuration or enforcement is selected. It reconnects as SYSDBA,
     * switches the session into the PDB named by m_pdbDBName, and echoes and spools SQL to the
     * step log file. It then configures and/or enforces OLS, runs the OLS_OID_CONFIG step whenever
     * either flag is set, and ends the session with done.
     */
    private void configureOLS() throws IOException, SQLFatalErrorException, InterruptedException, StepExecutionException
    {
        StepSQLInterface engine = m_context.getStepSQLInterface();
        //Run OLS configuration only if it is selected.
        if (m_context.getCommonAttributes().isConfigureOLS() || m_context.getCommonAttributes().isEnforceOLS())
        {
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                        m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                        "SYSDBA");
            PluggableDatabaseBean pdbAttr = m_context.getDBStorageAtributes().getPluggableDatabaseBean();
            engine.executeSql("alter session set container="+pdbAttr.m_pdbDBName);

            engine.setEchoOn();
            engine.setSpool(getStepLogFile());

            if (m_context.getCommonAttributes().isConfigureOLS())
            {
                Trace.out("Configuring OLS in PDB ");
                OMSOptionStep.configureOLS(engine);
            }
            if (m_context.getCommonAttributes().isEnforceOLS())
            {
                Trace.out("Enabling OLS in PDB ");
                OMSOptionStep.enforceOLS(engine);
            }

            BasicStep olsOidStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
            callStep(olsOidStep, m_context, 10);

            engine.done();
        }
    }

    /**
     * Only traces unless DV configuration or enforcement is selected. It first decides whether the
     * DV owner and account manager users must be created, then configures DV inside the PDB and
     * recompiles objects. For enforcement it reconnects as the DV owner through TWO_TASK, enforces
     * DV, switches back to SYSDBA and closes and reopens the PDB.
     */
    private void configureDV() throws IOException, InterruptedException, SQLFatalErrorException, StepExecutionException
    {
        CommonAttributes comnAttr = m_context.getCommonAttributes();
        DatabaseStorageAttributes storageAttr = m_context.getDBStorageAtributes();
        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
        if (!comnAttr.isConfigureDV() && !comnAttr.isEnforceDV())
        {
                Trace.out("ConfigureDV not selected");
        }
        else
        {
                StepSQLInterface engine = m_context.getStepSQLInterface();
                boolean createDVOwner = true;
                boolean createDVMgr = true;

                Host host = (Host) m_context;
                Trace.out("is Mode Configure PDB "+host.isModeSet(524288));
                // Both create flags start as true and stay so when the existing user list is null
                // or empty. Names are matched case-insensitively against getDVOwnerName and
                // getDVAcctMgrName; a null account manager name skips that search and keeps
                // createDVMgr true. Example: existing users {"dvo"} with owner name "DVO" give
                // createDVOwner false and createDVMgr true.
                String existingUsers[] = comnAttr.getExistingDBUsers();
                //get existing user details
                if ((existingUsers == null) || (existingUsers.length == 0))
                {
                        createDVOwner = true;
                        createDVMgr = true;
                }
                else
                {
                        //Checking if user exist
                        for (String userName : existingUsers)
                        {
                                if (userName.equalsIgnoreCase(comnAttr.getDVOwnerName()))
                                {
                                        createDVOwner = false;
                                        Trace.out("User " + userName + " already exist");
                                        break;
                                }
                        }

                        String dvAcctManager  = comnAttr.getDVAcctMgrName();
                        if((dvAcctManager != null))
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

                if (comnAttr.isConfigureDV())
                {
                        //Connect on PDB using sysdba
                        Trace.out("connecting to pdb ");
                        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                "SYSDBA");
                        engine.executeSql("alter session set container="+pdbAttr.m_pdbDBName);

                        engine.setEchoOn();
                        engine.setSpool(getStepLogFile());

                        // Configuration calls progressByPercentage with 5, 10 and 40 in turn;
                        // enforcement calls it with 5 and 20.
                        progressByPercentage(5);

                        // If either user already exists, dbms_pdb.sync_pdb is executed before DV
                        // configuration; when both must be created, this is skipped.
                        if ((!createDVOwner) || (!createDVMgr))
                        {
                                Trace.out("Sync PDB using: dbms_pdb.sync_pdb");
                                engine.executeSql("execute dbms_pdb.sync_pdb;");
                        }

                        DataVaultOptionStep.configureDV(comnAttr, engine, createDVOwner, createDVMgr);

                        progressByPercentage(10);

                        Trace.out("Recompile objects in PDB as configureDV invalidates");
                        // Runs utlrp.sql from rdbms/admin under the home returned by
                        // getOracleHome, with the path joined by FILE_SEPARATOR.
                        engine.executeScript(comnAttr.getOracleHome() +
                                         CommonAttributes.FILE_SEPARATOR +
                                         "rdbms" +
                                         CommonAttributes.FILE_SEPARATOR +
                                         "admin" +
                                         CommonAttributes.FILE_SEPARATOR +
                                         "utlrp.sql");
                        progressByPercentage(40);
                }


                if (comnAttr.isEnforceDV())
                {
                        try
                        {
                            // The TWO_TASK string is built before done ends the current session,
                            // and is then set on the engine; the cast requires the step SQL
                            // interface to be a SQLEngine. A NetAPIException raised while building
                            // it becomes a StepExecutionException.
                            String twoTaskSt = getTWOTaskString();
                            Trace.out("Setting TWO_TASK to " + twoTaskSt);
                            engine.done();
                            ((SQLEngine) engine).setTWOTask(twoTaskSt);
                        }
                        catch (NetAPIException ree)
                        {
                            throw new StepExecutionException(ree.getMessage());
                        }

                        //Now log on the PDB using the DV_OWNER.
                        Trace.out("connecting to PDB using user " + comnAttr.getDVOwnerName().toUpperCase());
                        // Connects as the DV owner, with the name upper-cased and a null role, so
                        // this session is not SYSDBA; it uses the TWO_TASK set just above.
                        engine.connect(comnAttr.getDVOwnerName().toUpperCase(), comnAttr.getDVOwnerPassword(), null);
                        progressByPercentage(5);

                        //Enable DV
                        DataVaultOptionStep.enforceDV(comnAttr, engine, false);
                        //Reset TWO_TASK
                        ((SQLEngine) engine).setTWOTask(null);

                        // The DV owner session ends here, and TWO_TASK has already been cleared,
                        // so the SYSDBA reconnect that follows is made without it.
                        engine.done();
                        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                   host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                   "SYSDBA");

                        //DV needs a PDB bounce to take effect, on all instances for a cluster
                        if (host.isOPS())
                        {
                            // On a cluster, the close and open use instances=all so every instance
                            // reopens the PDB; otherwise a single close immediate and open are
                            // issued. Both forms use pdbAttr.getName().
                            Trace.out("Bouncing PDB for DV on all instances to take effect");
                            engine.executeSql("alter pluggable database " + pdbAttr.getName() + " close immediate instances=all;");
                            engine.executeSql("alter pluggable database " + pdbAttr.getName() + " open instances=all;");
                        }
                        else
                        {
                            Trace.out("Bouncing PDB for DV to take effect");
                            engine.executeSql("alter pluggable database " + pdbAttr.getName() + " close immediate;");
                            engine.executeSql("alter pluggable database " + pdbAttr.getName() + " open;");
                        }
                    
                        progressByPercentage(20);
                }
        } //end of else
   }

    /**
     * Connects as SYSDBA, switches into the PDB named by m_pdbDBName, spools to the step log, and
     * runs demo/schema/mk_dir.sql under the home from getOracleHome.
     */
    private void replaceSampleSchemaDirs() throws IOException, InterruptedException, SQLFatalErrorException
    {
         CommonAttributes comnAtr = m_context.getCommonAttributes();
         //Now connect the db using sysdba
         StepSQLInterface engine = m_context.getStepSQLInterface();
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                        m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                        "SYSDBA");
        //as this is only for sample schemas switch to the pdb
        PluggableDatabaseBean pdbAttr = m_context.getDBStorageAtributes().getPluggableDatabaseBean();
        engine.executeSql("alter session set container="+pdbAttr.m_pdbDBName);
         engine.setEchoOn();
         engine.setSpool(getStepLogFile());
         Trace.out("Running mk_dir.sql");
        engine.executeScript(comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
        "demo" +CommonAttributes.FILE_SEPARATOR+ "schema" +CommonAttributes.FILE_SEPARATOR+
        "mk_dir.sql");

    }

    /**
     * Builds the TWO_TASK value for the PDB. It takes the name from getName, adds "." and the
     * db_domain value when that value is not blank, and passes the result to the context's
     * getTWOTaskString. Example: name "PDB1" with domain "dom" gives "PDB1.dom"; a domain of only
     * spaces leaves "PDB1".
     */
    private String getTWOTaskString()
            throws StepExecutionException, IOException, InterruptedException,
                   SQLFatalErrorException, NetAPIException
    {
        DatabaseStorageAttributes storageAttr = m_context.getDBStorageAtributes();
        PluggableDatabaseBean pdbAttr =  storageAttr.getPluggableDatabaseBean();
        String pdbName = pdbAttr.getName();
        DBParameter param = m_context.getInitParamAttributes().getDBParameter("db_domain");
        String dbDomain = param.getStringValue();
        Trace.out("DBDomain : " + dbDomain);
        // The domain is trimmed only for the blank test; the untrimmed value is what gets
        // appended.
        if ((dbDomain != null) && (dbDomain.trim().length() > 0))
        {
            pdbName += ("." + dbDomain);
        }
        return  m_context.getTWOTaskString(pdbName);
    }


    /**
     * Returns the filename for the detailed log.
     * 
     * @return  The log filename.
     */
    @Override
    public String getStepLogFileName()
    {
        // Also used by executeImpl to set up SQL step logging.
        return LOG_FILE_NAME;
    }
}
