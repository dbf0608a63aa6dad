/*
 * Runs the database work that follows creating or plugging in a pluggable database (PDB), as one
 * step in a step framework. executeImpl drives everything: it stores the context in m_context,
 * sets up SQL logging and error handling, and then calls the private helpers in a fixed order:
 * sample-schema fix-up, user tablespaces, DV detection, admin user, account locking, OLS, DV and
 * recompilation. Each helper reads its settings from m_context and shares the one SQL engine it
 * provides. Most helpers call connectToPDB before they issue SQL, so each starts inside the PDB
 * container no matter where earlier work left the session. In script-generation mode it skips the
 * steps that need query results: the migrate check, DV detection, DV configuration and
 * recompilation.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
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
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

/**
 * The progress weight of this step is passed to the Step superclass. The step reuses the fatal and
 * ignorable SQL error lists that DBOptionStep defines for option installs.
 */
public final class PostPDBCreationStep extends Step
{

    /**
     * number of progress units used: 50%
     */
    protected static final int PROGRESS_UNIT = 50;

    /**
     * Bare log name returned by getStepLogFileName, as opposed to the per-PDB SQL log name built
     * by getSqlScriptFileName.
     */
    private static final String LOG_FILE_NAME = "postPDBCreation.log";
    /**
     * Set only at the start of executeImpl. The private helpers and connectToPDB read it, so
     * calling them before executeImpl has run fails with a null context.
     */
    private StepContext         m_context;

    /**
     * constructor
     */
    public PostPDBCreationStep()
    {
        super(DBCAStepID.POST_PDB_CREATION, DBCAStepID.getString("POST_PDBCREATION_NAME"), PROGRESS_UNIT);

        // The framework expects Vectors here, so both arrays are copied element by element into
        // fresh lists before they are registered with the superclass.
        Vector optionFatalErrors = new Vector();
        Vector optionIgnorableErrors = new Vector();

        for (int i = 0; i < DBOptionStep.COMMON_FATAL_ERRORS.length; i++)
        {
            optionFatalErrors.addElement(DBOptionStep.COMMON_FATAL_ERRORS[i]);
        }

        for (int i = 0; i < DBOptionStep.COMMON_IGNORABLE_ERRORS.length; i++)
        {
            optionIgnorableErrors.addElement(DBOptionStep.COMMON_IGNORABLE_ERRORS[i]);
        }
        // These lists let the shared error handler decide which SQL errors abort the step and
        // which are ignored while the scripts run.
        super.setFatalErrors(optionFatalErrors);
        super.setIgnorableErrors(optionIgnorableErrors);

    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.assistants.util.step.Step#executeImpl(oracle.sysman.assistants.util.step.StepContext)
     */
    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        try
        {
            // Stored before anything else because every helper called below reads the context from
            // this field and not from a parameter.
            m_context = context;

            // The context is assumed to be the Host, which exposes mode, messaging and
            // command-line settings. Any other StepContext would throw ClassCastException here.
            Host host = (Host) context;
            DatabaseStorageAttributes storageAttr = context.getDBStorageAtributes();
            PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

            StepSQLInterface engine = m_context.getStepSQLInterface();
            // Upper-cased because it is matched against the status query by name.
            String pdbName = pdbAttr.getName().toUpperCase();

            // The live status check needs a real database connection, so it only runs when no
            // scripts are being generated.
            if (host.getCurrentMode() != Host.CURRENT_MODE_SCRIPTS)
            {
                DatabaseQueryManager databaseQueryManager = null;
                String messageID = null;
                String status = null;
                try
                {
                    // The engine must actually be a SQLEngine. If construction fails for any
                    // reason the error is only traced, and the check below is skipped without
                    // aborting the step.
                    databaseQueryManager = new DatabaseQueryManager((SQLEngine) engine);
                }
                catch (Exception e)
                {
                    Trace.out("Pluggable Database Status check failed " + e.getMessage());
                }

                if (databaseQueryManager != null)
                {
                    status = databaseQueryManager.getPluggableDatabaseStatus(pdbName);
                    // A PDB in MIGRATE status gets an informational message, and the whole method
                    // returns at once. No logging, tablespace, user, OLS or DV work is done. A
                    // null status, or any other status, falls through to normal processing.
                    if (status != null && "MIGRATE".equalsIgnoreCase(status.trim()))
                    {
                        messageID = "PDB_STATUS_MIGRATE";

                        // The message text is a pattern with the PDB name filled in by
                        // MessageFormat, for example the name SALES replacing the first
                        // placeholder.
                        ResourceBundle msgResource = BackendResource.getBackendResource().getMessageResource();
                        String messageText = MessageFormat.format(msgResource.getString(messageID), pdbName);
                        host.getMessageHandler().showMessage(messageText, 1);
                        Trace.out("PDB " + pdbName + " is in migrate mode. Hence skipping all the pdb configuration steps.");
                        return;
                    }
                }
                else
                {
                    // Reached only when the query manager could not be built. Processing then
                    // continues as if the PDB were not in MIGRATE status.
                    Trace.out("Database Query Manager object returned is null. Cannot check for pdb migrate status.");
                }

            }

            // set up logging

            engine.setSqlStepLogging(getSqlScriptFileName());

            // The step itself registers as the error listener, so errors raised by the SQL that
            // follows are judged against the fatal and ignorable lists set in the constructor.
            StepErrorHandler errHandler = m_context.getStepErrorHandler();
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);

            // Call the directory service step if DSRegistration is selected
            Trace.out("is DSRegistration selected : " + host.isDSRegistrationSelected());
            // Directory-service registration runs before any PDB connection is made. The
            // ldap_directory_access parameter is applied only if the init parameter set marks it
            // as included.
            if (host.isDSRegistrationSelected())
            {
                // Runs the directory service step as a sub-step with a share of this step's
                // progress.
                BasicStep preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
                callStep(preStep, context, 30);

                InitParamAttributes initAtributes = host.getInitParamAttributes();
                DBParameter dbParam = initAtributes.getDBParameter("ldap_directory_access");
                if (dbParam.isInclude())
                {
                    engine.executeSql("ALTER SYSTEM SET ldap_directory_access='" + dbParam.getStringValue() + "'");
                    Trace.out("setting LDAP_DIRECTORY_ACCESS  param");
                }
            }

            // Special case where we need to change some database attributes
            Trace.out("location: " + pdbAttr.m_tarFileLocation + " file: " + pdbAttr.m_tarFileName);
            // The sample-schema fix-up runs only for PDB creation type 3 whose archive is
            // sampleschema.dfb taken from the default template directory. A same-named file from
            // any other location does not qualify, and the path comparison is delegated to the OS
            // utility.
            if (pdbAttr.getCreatePDBType() == 3
                    && OsUtilsBase.getOsUtils().isSamePath(pdbAttr.m_tarFileLocation,
                            host.getTemplateManager().getDefaultTemplateLocation())
                    && pdbAttr.m_tarFileName.equals("sampleschema.dfb"))
            {
                fixUpSampleSchema();
            }

            // Every statement from here on runs inside the PDB container. The sample-schema fix-up
            // above may have left the session connected elsewhere.
            connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                    m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

            // Tablespaces are created before users, so a default tablespace switch is already in
            // place when users are created later.
            createUserTableSpace();

            boolean pdbHasDVEnabled = false;
            // Database Vault detection needs a live query and is skipped for creation type 1. In
            // those cases pdbHasDVEnabled stays false and all later operations run.
            if (host.getCurrentMode() != Host.CURRENT_MODE_SCRIPTS && pdbAttr.getCreatePDBType() != 1)
            {
                String[] result = engine
                        .executeQuery("select count(*) from v$option where parameter = 'Oracle Database Vault' and  upper(value)='TRUE'");
                // The query returns the count as text. Any value other than "0", for example "1",
                // marks DV as active, while an empty result leaves the flag false.
                if (result.length > 0 && !result[0].equals("0"))
                {
                    pdbHasDVEnabled = true;
                    Trace.out("PDB has DV Enabled: " + result[0]);
                }
            }

            // When DV already enabled, we can't perform any the following operations.
            // In that case, we can't change the admin user name and password in the PDB.
            // And also can't lock PDB users.
            if (pdbHasDVEnabled)
            {
                // Once DV is active in the PDB, the rest of the step returns early. Only a message
                // is shown to explain which requested operations were skipped.
                Trace.out("Skipping rest of post PDB operations");
                String skipMessageID = null;
                // Message choice worked through: enforcing DV or OLS alone gives ERROR2; locking
                // users or a new admin alone gives ERROR3; both together give ERROR1; neither
                // gives no message, and the step returns silently.
                if (m_context.getCommonAttributes().isEnforceDV() || m_context.getCommonAttributes().isEnforceOLS())
                {
                    skipMessageID = "DATAVAULT_ENABLED_PLUG_ERROR2";
                }
                // Because && binds tighter than ||, the lock flags count for every creation type.
                // A new admin user counts only when the creation type is not 1.
                if (host.getCommonAttributes().lockPDBUsers()
                        || host.getCommandLineArguments().lockPDBUsers()
                        || (pdbAttr.createNewAdminUser() || host
                                .getCommandLineArguments().m_createNewPDBAdmin)
                        && pdbAttr.getCreatePDBType() != 1)
                {
                    if (skipMessageID == null)
                    {
                        skipMessageID = "DATAVAULT_ENABLED_PLUG_ERROR3";
                    }
                    else
                    {
                        skipMessageID = "DATAVAULT_ENABLED_PLUG_ERROR1";
                    }
                }
                if (skipMessageID != null)
                {
                    String skipMessageText = BackendResource.getBackendResource().getMessageResource().getString(skipMessageID);
                    host.getMessageHandler().showMessage(skipMessageText, 0);
                }
                return;
            }
            // A blank or null admin name skips user handling, as does creation type 1, even when a
            // new admin was requested on the UI or command line.
            if ((pdbAttr.createNewAdminUser() || host.getCommandLineArguments().m_createNewPDBAdmin)
                    && pdbAttr.getCreatePDBType() != 1
                    && pdbAttr.getAdminUserName() != null
                    && pdbAttr.getAdminUserName().trim().length() != 0)
            {
                Trace.out("Checking pdb admin user existance. User name:" + pdbAttr.getAdminUserName());
                // Counts users with that name in cdb_users joined to v$pdbs by container, limited
                // to this PDB's name. Both sides are upper-cased, so the match ignores case.
                String checkUserExistance = "select count(a.username) from cdb_users a, v$pdbs b where a.con_id=b.con_id and upper(a.username)=upper('"
                        + pdbAttr.getAdminUserName().trim() + "') and upper(b.name)=upper('" + pdbAttr.m_pdbDBName + "')";
                String[] userNameCount = engine.executeQuery(checkUserExistance);

                // A count above zero means the user already exists, so only its password is
                // changed. Otherwise the user is created and granted PDB_DBA.
                if (userNameCount != null && userNameCount.length > 0 && Integer.parseInt(userNameCount[0]) > 0)
                {
                    Trace.out("Specified PDB admin user already exist. So updating password.");
                    String updatePassword = "alter user " + pdbAttr.getAdminUserName().trim() + " identified by \""
                            + pdbAttr.getAdminUserPassword() + "\"";
                    engine.executeSql(updatePassword);
                }
                else
                {
                    // The password is wrapped in double quotes in the SQL. The trace line below
                    // masks it with asterisks so it never reaches the trace output.
                    String createUser = "CREATE USER " + pdbAttr.getAdminUserName() + " IDENTIFIED BY \""
                            + pdbAttr.getAdminUserPassword() + "\"";
                    Trace.out("CREATE USER " + pdbAttr.getAdminUserName() + " IDENTIFIED BY ****");
                    engine.executeSql(createUser);
                    engine.executeSql("GRANT PDB_DBA TO " + pdbAttr.getAdminUserName());
                }
            }
            // Locking is requested either from the saved attributes or from the command line.
            // Either source is enough.
            if (host.getCommonAttributes().lockPDBUsers() || host.getCommandLineArguments().lockPDBUsers())
            {
                Trace.out("Locking user account....");
                ArrayList<String> unlockUsers = new ArrayList<String>();
                // The admin name, upper-cased, is the only entry added to the list passed to
                // lockAccounts, and only when the name is non-blank.
                if (pdbAttr.m_adminUserName != null && pdbAttr.m_adminUserName.trim().length() != 0)
                {
                    unlockUsers.add(pdbAttr.m_adminUserName.toUpperCase());
                }
                PasswordConfiguration passConfig = new PasswordConfiguration(host, false);
                passConfig.lockAccounts(unlockUsers, true);
            }

            // OLS setup is not gated on script mode, so it also writes its statements into
            // generated scripts.
            configureOLS();

            // DV configuration and recompilation both read query results, so both are left out
            // when scripts are generated.
            if (host.getCurrentMode() != Host.CURRENT_MODE_SCRIPTS)
            {
                configureDV();
                recompilePDBObjects();
            }
            else
            {
                Trace.out("Skip Datavault configuration in script generation mode");
            }
        }
        catch (SQLFatalErrorException e)
        {
            // SQL and I/O failures from any helper are rethrown as StepExecutionException, which
            // fails the step. The original exception is kept only as its message.
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Sets up Oracle Label Security in the PDB: configure and enforce are handled independently,
     * and either flag alone triggers this work.
     */
    private void configureOLS() throws IOException, SQLFatalErrorException, InterruptedException, StepExecutionException
    {
        // Configure OLS in the PDB
        StepSQLInterface engine = m_context.getStepSQLInterface();
        // With neither flag set this method does nothing, not even the OID configuration sub-step.
        if (m_context.getCommonAttributes().isConfigureOLS() || m_context.getCommonAttributes().isEnforceOLS())
        {
            connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                    m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

            // Configure runs before enforce, so when both flags are set, enforcement applies to an
            // already configured OLS.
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

            // run the OLS OID configuration step
            BasicStep preStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
            // The OID configuration for OLS runs as a sub-step after OLS has been configured or
            // enforced in the PDB.
            callStep(preStep, m_context, 10);

            // The engine session is closed here unless the context operation is 3, in which case
            // the connection stays open for later work.
            if (m_context.getContextOperation() != 3)
            {
                engine.done();
            }
        }
    }

    /**
     * Configures and/or enforces Database Vault in the PDB. It first works out whether the DV
     * owner and account manager still need to be created, then passes those decisions to
     * DataVaultOptionStep.
     */
    private void configureDV() throws IOException, InterruptedException, SQLFatalErrorException, StepExecutionException
    {
        // Reads DV settings from the common attributes and the PDB name from the storage
        // attributes. Only the name is used, when the PDB is bounced after enforcement.
        CommonAttributes comnAttr = m_context.getCommonAttributes();
        DatabaseStorageAttributes storageAttr = m_context.getDBStorageAtributes();
        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
        //--Start configure DV
        if (!comnAttr.isConfigureDV() && !comnAttr.isEnforceDV())
        {
            // With neither configure nor enforce selected, the method returns before touching the
            // engine.
            Trace.out("ConfigureDV not selected");
            return;
        }
        StepSQLInterface engine = m_context.getStepSQLInterface();

        boolean createDVOwner = true;
        boolean createDVMgr = true;
        Host host = (Host) m_context;

        Trace.out("is Mode PLUG_DATABASE " + host.isModeSet(262144));

        // Only in the mode the trace labels PLUG_DATABASE can the DV users already exist in the
        // plugged PDB. In every other mode neither user is created here.
        if (host.isModeSet(262144))
        {
            // A new PDB is getting plugged in and we need to detect if the DV users
            // configured for the PDB( DV user, OLS users) already exist. If they do not
            // exist, we need to create the DV users.
            String[] existingUsers = comnAttr.getExistingDBUsers();
            // With no list of existing users, both DV users are assumed to be missing and are
            // created.
            if (existingUsers == null || existingUsers.length == 0)
            {
                createDVOwner = true;
                createDVMgr = true;
            }
            else
            {
                // Names are compared case-insensitively. For example, an existing "dvowner"
                // matches a configured "DVOWNER", so the owner is not created again.
                for (String userName : existingUsers)
                {
                    if (userName.equalsIgnoreCase(comnAttr.getDVOwnerName()))
                    {
                        createDVOwner = false;
                        Trace.out("User " + userName + " already exist");
                        break;
                    }
                }
                // When no account manager name is configured, createDVMgr stays true, because
                // there is nothing to compare it against.
                String dvAcctManager = comnAttr.getDVAcctMgrName();
                // The manager is searched for separately from the owner, so each flag reflects
                // only its own user.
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
        }
        else
        {
            // Outside plug mode, both users are marked as not to be created.
            createDVOwner = false;
            createDVMgr = false;
        }

        if (comnAttr.isConfigureDV())
        {
            connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                    m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            // If either DV user already exists, the PDB is synchronised with dbms_pdb.sync_pdb
            // before DV is configured.
            if (!createDVOwner || !createDVMgr)
            {
                Trace.out("Sync PDB using: dbms_pdb.sync_pdb");
                engine.executeSql("execute dbms_pdb.sync_pdb;");
            }

            // The create flags tell the shared DV option code which users to create. It runs in
            // the PDB container opened just above.
            DataVaultOptionStep.configureDV(comnAttr, engine, createDVOwner, createDVMgr);

            Trace.out("Recompile objects in PDB as configureDV invalidates");
            // utlrp.sql recompiles the objects that DV configuration invalidates, so the PDB is
            // left with compiled objects.
            engine.executeScript(comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms"
                    + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "utlrp.sql");

        }
        // Enforcement must connect as the DV owner directly to the PDB, not as SYSDBA switching
        // containers. That is why a TWO_TASK connect string is set first.
        if (comnAttr.isEnforceDV())
        {

            try
            {
                // A NetAPIException from building the connect string fails the step. The remaining
                // exceptions propagate as declared.
                String twoTaskSt = getTWOTaskString();
                Trace.out("Setting TWO_TASK to " + twoTaskSt);
                // The current session is closed before TWO_TASK changes, so the next connect is
                // made through the new connect string.
                engine.done();
                ((SQLEngine) engine).setTWOTask(twoTaskSt);
            }
            catch (NetAPIException e)
            {
                throw new StepExecutionException(e.getMessage());
            }

            Trace.out("connecting to PDB using user " + comnAttr.getDVOwnerName().toUpperCase());
            // Connects as the upper-cased DV owner with no role, through the TWO_TASK string set
            // above.
            engine.connect(comnAttr.getDVOwnerName().toUpperCase(), comnAttr.getDVOwnerPassword(), null);

            // TWO_TASK is cleared right after enforcement so the SYSDBA connect that follows does
            // not go through the PDB connect string.
            DataVaultOptionStep.enforceDV(comnAttr, engine, false);
            ((SQLEngine) engine).setTWOTask(null);
            // Closes the DV owner's session before reconnecting as SYSDBA.
            engine.done();
            // A plain connect, not connectToPDB, so the session stays outside the PDB while the
            // PDB itself is closed and reopened below.
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                    host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

            // Alterng PDB instance to start Enforcing DV, for Enforce DV takes an effect
            // only after PDB is bounced after enforce is done
            if (host.isOPS())
            {
                // On a cluster, the PDB is closed and reopened on all instances so enforcement
                // takes effect on each one.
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
        }
    }

    /**
     * Adapts a PDB plugged from the shipped sample-schema archive. It converts the character sets
     * to the requested ones, bounces the PDB, resets PDBADMIN, locks the sample accounts, reruns
     * option scripts and finally recompiles. Reconnects are placed between stages because bounces
     * and engine.done() end the session.
     */
    private void fixUpSampleSchema() throws IOException, InterruptedException, SQLFatalErrorException
    {
        CommonAttributes comnAtr = m_context.getCommonAttributes();
        StepSQLInterface engine = m_context.getStepSQLInterface();
        PluggableDatabaseBean pdbAttr = m_context.getDBStorageAtributes().getPluggableDatabaseBean();
        Host host = (Host) m_context;
        StepErrorHandler errHandler = host.getStepErrorHandler();
        connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

        Trace.out("changing charactersets");

        // The database character set is converted only when one is requested. A null or empty
        // value leaves it as shipped.
        String defCharSet = host.getInitParamAttributes().getCharacterSet();
        if (defCharSet != null && !defCharSet.equals(""))
        {
            engine.executeSql("alter database character set INTERNAL_CONVERT " + defCharSet);
        }

        // The same variable is reused for the national character set. Its current value is read
        // only when a live connection exists.
        defCharSet = host.getInitParamAttributes().getNationalCharacterSet();
        String currNCharSet = null;

        if (host.getCurrentMode() != Host.CURRENT_MODE_SCRIPTS)
        {
            String[] result = engine
                    .executeQuery("select VALUE from nls_database_parameters where PARAMETER = 'NLS_NCHAR_CHARACTERSET'");
            // An empty query result leaves currNCharSet null.
            if (result.length > 0)
            {
                currNCharSet = result[0];
            }

            Trace.out("current NCHAR Set: " + currNCharSet);
        }
        // Conversion is skipped when the requested national set already equals the current one. In
        // script mode the current value stays null, so any non-empty requested set is written into
        // the script.
        if (defCharSet != null && !defCharSet.equals("") && !defCharSet.equals(currNCharSet))
        {
            engine.executeSql("alter database national character set INTERNAL_CONVERT " + defCharSet);
        }

        // Runs the sample schema directory script from ORACLE_HOME/demo/schema.
        Trace.out("Running mk_dir.sql");
        // The script path is built from ORACLE_HOME and the platform file separator.
        engine.executeScript(comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "demo"
                + CommonAttributes.FILE_SEPARATOR + "schema" + CommonAttributes.FILE_SEPARATOR + "mk_dir.sql");

        // reconnect and bounce the PDB after changing the character set
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

        // The PDB is bounced, on all instances for a cluster, so the character set conversion
        // takes effect.
        Trace.out("Bouncing PDB after changing charset");
        // The close statement appends the instances clause only for a cluster; the open statement
        // below picks its form the same way.
        engine.executeSql("alter pluggable database " + pdbAttr.getName() + " close immediate"
                + (host.isOPS() ? " instances=all" : "") + ";");
        if (host.isOPS())
        {
            engine.executeSql("alter pluggable database " + pdbAttr.getName() + " open instances=all;");
        }
        else
        {
            engine.executeSql("alter pluggable database " + pdbAttr.getName() + " open;");
        }

        // After the bounce the session is back outside the PDB, so it must switch into the
        // container again.
        connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

        // The new-admin request can come from the PDB settings or from the command line.
        boolean createUser = pdbAttr.createNewAdminUser() || host.getCommandLineArguments().m_createNewPDBAdmin;

        Trace.out("Create new PDBADMIN for Sample Schema: " + createUser);

        ArrayList<String> unlockUsers = new ArrayList<String>();

        // PDBADMIN is reset when no new admin is requested, or when the requested admin is named
        // PDBADMIN in any case. A different new admin name leaves PDBADMIN alone.
        if (!createUser || "PDBADMIN".equalsIgnoreCase(pdbAttr.getAdminUserName()))
        {
            // A null password skips the reset, and PDBADMIN is then not added to the lockAccounts
            // list.
            if (pdbAttr.getAdminUserPassword() != null)
            {
                Trace.out("Resetting PDBADMIN Password");

                // The password is quoted in the SQL. Only the masked form on the next trace line
                // is logged.
                String alterUser = "ALTER USER PDBADMIN IDENTIFIED BY \"" + pdbAttr.getAdminUserPassword() + "\"";

                Trace.out("ALTER USER PDBADMIN IDENTIFIED BY ****");

                engine.executeSql(alterUser);

                unlockUsers.add("PDBADMIN");
            }
        }

        Trace.out("Locking sample schema accounts....");
        // The list passed to lockAccounts contains PDBADMIN only if its password was reset above.
        PasswordConfiguration passConfig = new PasswordConfiguration(host, false);
        passConfig.lockAccounts(unlockUsers, true);
        // Sets the hidden _oracle_script session parameter before the maintenance scripts run. It
        // is reset to FALSE at the very end of this method.
        engine.executeSql("alter session set \"_oracle_script\"=TRUE;");

        if (host.isOPS())
        {
            Trace.out("executing catclust in Sample Schema PDB");
            // catclust.sql runs in the PDB only on a cluster.
            connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                    m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            String home = comnAtr.getOracleHome();
            engine.executeScript(home + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + "admin"
                    + CommonAttributes.FILE_SEPARATOR + "catclust.sql");
        }

        // Reconnects into the PDB and sets _oracle_script again, because the earlier session
        // setting does not carry over the reconnect.
        connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        engine.executeSql("alter session set \"_oracle_script\"=TRUE;");

        // rerun dbmsclr.plb to recreate objects
        if (OsUtilsBase.isWindows()
                && host.getDBOptionAttributes().isOptionSelected(StepID.NET_EXTENSIONS)
                )
        {
            // Runs only on Windows when the .NET extensions option is selected, and only if the
            // script file exists under ORACLE_HOME.
            Trace.out("rerun dbmsclr.plb to recreate objects");
            String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR
                    + "admin" + CommonAttributes.FILE_SEPARATOR + "dbmsclr.plb";

            // Each optional script is run only if its file exists on disk, so a missing script is
            // skipped without error.
            File scriptFile = new File(script);

            if (scriptFile.exists())
            {
                Trace.out("before running dbmsclr.plb");
                engine.executeScript(script);
                Trace.out("after running dbmsclr.plb");
            }
        }

    

        if (!host.isModeSet(2))
        {
            PerlEngine perlEngine = m_context.createPerlEngine();
            perlEngine.setSQLErrorHandler(errHandler);
            perlEngine.setSpool(getStepLogFile(), true);
        }

        // dbmssml.sql is run only if present.
        String dbmssmlscript = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms"
                + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "dbmssml.sql";

        File dbmssmlscriptFile = new File(dbmssmlscript);

        if (dbmssmlscriptFile.exists())
        {
            Trace.out("before running dbmssml.sql");
            engine.executeScript(dbmssmlscript);
            Trace.out("after running dbmssml.sql");
        }

        // The ordlib.sql path lies under ORACLE_HOME/ord/im/admin.
        String scriptordlib = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "ord"
                + CommonAttributes.FILE_SEPARATOR + "im" + CommonAttributes.FILE_SEPARATOR + "admin"
                + CommonAttributes.FILE_SEPARATOR + "ordlib.sql";

        File scriptordlibFile = new File(scriptordlib);

        if (scriptordlibFile.exists())
        {
            Trace.out("before ordlib.sql ");
            engine.executeScript(scriptordlib);
            Trace.out("after ordlib.sql ");
        }
        // Ends the scripted session before the final recompilation, which reconnects as SYSDBA
        // without switching container.
        engine.done();

        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        Trace.out("Recompile objects in PDB as charset conversion invalidates");

        // Writes a start timestamp into the spooled output before the recompile.
        engine.executeSql("select 'utlrp_begin: ' || to_char(sysdate, 'HH:MI:SS') from dual");
        Trace.out("before utlrp ");
        // utlrp.sql runs through the Perl-based script runner under the name utlrp_pdb, writing
        // into the host's logging folder, with no extra arguments.
        executeScriptUsingPerlEngine(m_context, host.getLoggingFolder(), "utlrp_pdb", 1, m_context.getCommonAttributes()
                .getOracleHome()
                + CommonAttributes.FILE_SEPARATOR
                + "rdbms"
                + CommonAttributes.FILE_SEPARATOR
                + "admin"
                + CommonAttributes.FILE_SEPARATOR + "utlrp.sql", new String[] {});
        // Resets _oracle_script after the recompilation.
        engine.executeSql("alter session set \"_oracle_script\"=FALSE;");
    }

    /**
     * Builds the connect string for a direct connection to the PDB service. The name gets the
     * database domain appended when db_domain is non-blank: for example SALES with domain corp
     * becomes SALES.corp.
     */
    private String getTWOTaskString() throws StepExecutionException, IOException, InterruptedException, SQLFatalErrorException,
            NetAPIException
    {
        DatabaseStorageAttributes storageAttr = m_context.getDBStorageAtributes();
        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
        String pdbName = pdbAttr.getName();
        // Starts empty. It is replaced by the scan string or by the context's connect string
        // before any return.
        String twoTask = "";
        // Connect to the PDB using the scan ez connect string...
        DBParameter param = m_context.getInitParamAttributes().getDBParameter("db_domain");
        // An empty or blank domain leaves the service name unchanged.
        String dbDomain = param.getStringValue();
        Trace.out("DBDomain : " + dbDomain);
        if (dbDomain != null && dbDomain.trim().length() > 0)
        {
            pdbName = pdbName + "." + dbDomain;
        }
        try
        {
            Host host = Host.getInstance();
            // Uses the DB unique name to ask the cluster utilities for the local instance name.
            HADatabaseUtils dbUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
            String localInstance = dbUtils.getLocalInstanceName();
            // On a cluster with no local instance, the SCAN EZConnect string is used with "/" and
            // the service name appended.
            if (host.isOPS() && (localInstance == null || localInstance.length() == 0))
            {
                HAUtils utils = HAUtils.getInstance();
                String connStr = utils.getScanEZConnectString();
                twoTask = connStr.concat("/" + pdbName);
                return twoTask;
            }
        }
        catch (NotExistsException e)
        {
            // If the SCAN string or the unique name is not available, both exceptions are only
            // traced and the context's own connect string is used instead.
            Trace.out("The scan connect string could not be retrieved" + e);
        }
        catch (SoftwareModuleException e)
        {
            Trace.out("Could not retrieve the db unique name " + e);
        }
        // Fallback for single-instance hosts, or cluster hosts with a local instance.
        twoTask = m_context.getTWOTaskString(pdbName);
        return twoTask;
    }

    @Override
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }

    /**
     * Opens a new session, switches it into the PDB named m_pdbDBName, turns echo on and spools to
     * the step log. Callers use this after any bounce, done() or role change so later SQL lands in
     * the PDB and is logged.
     */
    public void connectToPDB(String user, String password, String role) throws IOException, InterruptedException, SQLFatalErrorException
    {
        StepSQLInterface engine = m_context.getStepSQLInterface();
        engine.connect(user, password, role);
        PluggableDatabaseBean pdbAttr = m_context.getDBStorageAtributes().getPluggableDatabaseBean();
        // Without this switch, SQL would run in whatever container the connect lands in, which is
        // outside the PDB.
        engine.executeSql("alter session set container=" + pdbAttr.m_pdbDBName);
        engine.setEchoOn();
        engine.setSpool(getStepLogFile());
    }

    /**
     * Names the SQL log after the PDB: for m_pdbDBName PDB1 the result is
     * postPDBCreation_PDB1.log.
     */
    private String getSqlScriptFileName()
    {
        DatabaseStorageAttributes storageAttr = m_context.getDBStorageAtributes();
        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
        return "postPDBCreation_" + pdbAttr.m_pdbDBName + ".log";
    }

    /**
     * Creates each configured user tablespace in the current session, which executeImpl has
     * already switched into the PDB. An optional default-tablespace change is applied after each
     * creation.
     */
    private void createUserTableSpace() throws IOException, StepExecutionException
    {
        DatabaseStorageAttributes storageAttr = m_context.getDBStorageAtributes();
        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
        StepSQLInterface engine = m_context.getStepSQLInterface();
        for (StorageTablespaceBean tablespace : pdbAttr.getUserTableSpaces())
        {
            // The DDL is taken from the tablespace's SQL generator and may contain variables that
            // must be expanded before it runs.
            String tablespaceSql = tablespace.getSQLGenerator().getDefinitionText();

            try
            {
                // A missing or badly formed variable fails the step before any SQL for this
                // tablespace runs.
                tablespaceSql = m_context.getCommonAttributes().replaceVariables(tablespaceSql);
            }
            catch (VariableNotFoundException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            catch (VariableFormatException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            Trace.out("Creating user tableSpace : " + tablespaceSql);

            try
            {
                // Tablespaces are created in list order. A failure stops the loop, and tablespaces
                // already created are left in place.
                engine.executeSql(tablespaceSql);
                // A tablespace marked as default becomes the default tablespace right after it is
                // created.
                if (tablespace.isDefaultUserTablespace())
                {
                    engine.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"" + tablespace.getTablespaceName() + "\";");
                }
            }
            catch (SQLFatalErrorException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            catch (InterruptedException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
        }
    }

    /**
     * Recompiles invalid objects in the PDB only when some are found. It is best-effort: I/O, SQL
     * and interruption failures are traced and swallowed, so they never fail the step.
     */
    private void recompilePDBObjects()
    {
        try
        {
            StepSQLInterface engine = m_context.getStepSQLInterface();
            CommonAttributes comnAttr = m_context.getCommonAttributes();
            connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                    m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            // The count comes back as text and is parsed as an integer.
            String invalidObjQuery = "select count(status) from dba_objects where status = 'INVALID';";
            String[] invalidObjects = engine.executeQuery(invalidObjQuery);

            int invalidObjs = Integer.valueOf(invalidObjects[0]);
            Trace.out("Invalid objets " + invalidObjs);
            // Zero invalid objects means utlrp.sql is not run at all.
            if (invalidObjs > 0)
            {
                Trace.out("Recompile objects in PDB as number of invalid objects : " + invalidObjs);
                engine.executeScript(comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms"
                        + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "utlrp.sql");
                Trace.out("after utlrp ");
                // The count is taken again after recompiling, only so the remaining number can be
                // traced.
                invalidObjects = engine.executeQuery(invalidObjQuery);
                invalidObjs = Integer.valueOf(invalidObjects[0]);
                Trace.out("Invalid objets " + invalidObjs);
            }
        }
        catch (InterruptedException e)
        {
            Trace.out(e.getMessage());
        }
        catch (IOException e)
        {
            Trace.out(e.getMessage());
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e.getMessage());
        }
    }
}
