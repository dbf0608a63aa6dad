package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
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

/**
 * Pre DBConfigureStep.
 *
 * <p>This step provides functionality that needs to be performed
 * before doing the actual database configuration.
 * This includes i ) Update the db alert log file
 *               ii) Register with the Directory Service.
 *               iii) Update the initialization parameters with the updated values
 *                    before actually bouncing the database.
 *               iv) Bouncing the Database.
 */

public class PreDBConfigureStep extends Step
{
    /*------------------------------------------------------------------
     *  STATIC VARIABLES
     *-----------------------------------------------------------------*/

    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "preDBConfigure.log";
    private static final String UIHOSTCLASS = "oracle.sysman.assistants.dbca.ui.InteractiveHost";
    private boolean m_bDone = false;

    /*------------------------------------------------------------------
     *  PUBLIC METHODS
     *-----------------------------------------------------------------*/

    /**
     * Constructs this step.
     */
    public PreDBConfigureStep()
    {
        super(DBCAStepID.PRE_DB_CONFIGURE,
              DBCAStepID.getString("PRE_DB_CONFIGURE_NAME"),
              PROGRESS_UNIT);
    }

    /**
     * Executes this step given the specified host.
     *
     * @param context The step context, which is the host object used
     *                to execute this step.
     *
     * @exception oracle.sysman.assistants.util.step.StepExecutionException
     */
    public void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        try
        {
            Host host = (Host) context;

            // Get all the attributes from the Host
            InitParamAttributes initAtributes = host.getInitParamAttributes();
            CommonAttributes comnAtr = host.getCommonAttributes();
            DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
            StepSQLInterface engine = host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);

            engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            engine.setEchoOn();

            // Update the db alert log file.
            Trace.out("update db alert log File");
            host.updateDBAlertLogFile(this);

            progressByPercentage(10);

            DBParameter sharedServers = initAtributes.getDBParameter("shared_servers");

            boolean isSharedServerReConfigured = false;
            if (initAtributes.isModified() && ((sharedServers != null && sharedServers.isInclude())))
                isSharedServerReConfigured = true;

            boolean needBounce = (initAtributes.getOldMTSStatus() != initAtributes.isMTSConfigured()) ||
                                 isSharedServerReConfigured;

            // Unregister old OID-Oracle-Ols Config
            BasicStep preStep = null;
            if (dbOptionAtr.isCfgOptionSelected(StepID.OMS)
               && context.isDSRegistered()
               && context.isDSRegistrationSelected()
              )
            {
                Trace.out("Checking if OLS is configured in OID");
                String result[] = engine.executeQuery("select status from LBACSYS.DBA_OLS_STATUS "+
                                               "where upper(name) = 'OLS_DIRECTORY_STATUS'");

                if( result.length > 0 && !(result[0].equalsIgnoreCase("FALSE")))
                {
                    Trace.out("Unregistering OLS configuration in OID");
                    context.setConfigureOLSOID(true);
                    preStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
                    callStep(preStep, host, 10);
                }
            }

            // Set all the modified Memory paramters
            Trace.out("Memory Params to be updated : "+initAtributes.getNumOfConfigureDBParams());
            for (int i = 0; i < initAtributes.getNumOfConfigureDBParams(); i++)
            {
                DBParameter dbConfigureParam = initAtributes.getConfigureDBParameterAt(i);
                Trace.out("Updating Mem Param "+dbConfigureParam.getName());
                DBParameter dbParam = initAtributes.getDBParameter(dbConfigureParam.getName());
                dbParam.copyAttributesFrom(dbConfigureParam);
            }

            //register with Directory Service
            preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
            callStep(preStep, host, 10);

            engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

            if (!host.bounceDatabase())
            {
                DBParameter dbParam = initAtributes.getDBParameter("ldap_directory_access");

                boolean createInitFile = false;
                if ( host.isDSRegistrationSelected() && dbParam.isInclude())
                {
                    engine.executeSql("ALTER SYSTEM SET ldap_directory_access='"+dbParam.getStringValue()+"'");
                    createInitFile = true;
                    Trace.out("setting LDAP_DIRECTORY_ACCESS  param");
                }

                for (int i = 0; i < initAtributes.getNumOfConfigureDBParams(); i++)
                {
                    DBParameter dbConfigureParam = initAtributes.getConfigureDBParameterAt(i);
                    dbParam = initAtributes.getDBParameter(dbConfigureParam.getName());

                    engine.executeSql("ALTER SYSTEM SET "+ dbParam.getName()+ "='"+dbParam.getStringValue()+"'");
                }

                if (!initAtributes.useSPFile() && createInitFile)
                {
                    initAtributes.createInitFile(comnAtr);
                }
            }

            if( needBounce && host.bounceDatabase())
            {
                progressByPercentage(10);

                // before shutting down the database, save pdbs open mode,
                // so that we can bring them back to the same state as before
                // after shudown
                if (host.isCDB())
                {
                    PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
                    Trace.out("Saving Pluggable database open mode status");
                    pdbUtils.savePDBsOpenModeStatus();
                }

                // if the database was created by using spfile and the spfile
                // is located on ASM, then we need to create a new spfile
                // based on a freshly written pfile.

                if (initAtributes.useSPFile()
                    && (comnAtr.replaceVariables(initAtributes.getSPFile())).startsWith("+"))
                {
                    OsUtils osUtils = OsUtilsBase.getOsUtils();
                    // first, create an temperary initialization file
                    String tempInitFile = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "initTemp.ora";
                    initAtributes.createInitFile(tempInitFile, comnAtr);

                    String spfile = comnAtr.replaceVariables(initAtributes.getSPFile());
                    Trace.out("PreDBConfigureStep: get spfile = " + spfile);

                    // second, create a backup for the spfile
                    String backupSpFile = osUtils.getUniqueFileName(host.getLoggingFolder()+
                                                                            CommonAttributes.FILE_SEPARATOR + "spBackup.ora");
                    engine.executeSql("create pfile='" + backupSpFile +
                                    "' FROM spfile='" + spfile + "'");

                    // If an error occurs, the spfile is re-created from the backup.
                    // The spfile may reside in disk or on ASM. If it is on ASM, then
                    // we will need a omf style name since we will not able to grant file
                    // permission on files on ASM
                    boolean bCreated = false;

                    spfile = StringUtil.getOMFPathFromFileLocation(spfile);
                    try
                    {
                        engine.executeSql("create spfile='" + spfile +
                                        "' FROM pfile='" + tempInitFile + "'");
                        bCreated = true;
                    }
                    catch (SQLFatalErrorException ae)
                    {
                        // ignore. Since we cannot re-create the initialization
                        // file ,we will re-create it using the backup spfile
                    }
                    catch (InterruptedException ie)
                    {
                        // ignore. Since we cannot re-create the initialization
                        // file ,we will re-create it using the backup spfile
                    }
                    finally
                    {
                        if (bCreated == false)
                        {
                            // re-create the initialization file by using the backup spfile
                            engine.executeSql("create spfile='" + spfile +
                                                "' FROM pfile='" + backupSpFile + "'");
                        }
                    }
                    osUtils.deleteFile(backupSpFile);
                    osUtils.deleteFile(tempInitFile);
                }
                // if the database was created by using pfile, and we now
                // changed the one of the parameters: shared_servers,
                // dispatcher, we need also re-create the pfile
                else if( initAtributes.getOldMTSStatus() != initAtributes.isMTSConfigured() )
                {
                    Trace.out("re creating pfile");
                    initAtributes.createInitFile(comnAtr);
                }

                // before we shutdown the database, if we are configuring HA system through
                // database configuration assistant, we should shutdown the HA services first
                progressByPercentage(40);
                if (!host.isOPS())
                {
                    engine.shutdown(0);
                }
                else
                {
                    try
                    {
                        HADatabaseUtils haDBUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());

                        Trace.out("Shutting down the HA services");

                        String[] serviceNames = null;
                        try
                        {
                            serviceNames = haDBUtils.getServicesNames();
                        }
                        catch (DatabaseException e)
                        {
                            Trace.out(e);
                            host.getMessageHandler().showMessage(e.getMessage());
                        }

                        String message = haDBUtils.stopService(serviceNames);
                        if (message != null)
                        {
                            host.getMessageHandler().showMessage(message);
                        }

                        Trace.out("Shutting down the database");
                        StopOptions[] stopoptions = new StopOptions[1];
                        stopoptions[0] = StopOptions.IMMEDIATE;

                        boolean status = haDBUtils.stop(stopoptions, false);
                        Trace.out("Shutdown database status = " + status);
                    }
                    catch (SoftwareModuleException ce)
                    {
                        Trace.out(ce);
                        host.getMessageHandler().showMessage(ce.getMessage());
                    }
                    catch (AlreadyStoppedException ce)
                    {
                        Trace.out(ce);
                    }
                    catch (CompositeOperationException ce)
                    {
                        Trace.out(ce);
                        host.getMessageHandler().showMessage(ce.getMessage());
                    }
                    catch (NotExistsException ce)
                    {
                        Trace.out(ce);
                        host.getMessageHandler().showMessage(ce.getMessage());
                    }
                }

                Trace.out("Database shutdown complete");
                progressByPercentage(10);

                Trace.out("Recycling Connection");
                engine.done();

                // now, recycle connection
                engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

                // if the database was created on FS by using spfile, and the spfile
                // is located on FS, we need to re-create the spfile.
                if (initAtributes.useSPFile() && !((comnAtr.replaceVariables(initAtributes.getSPFile())).startsWith("+")))
                {
                    Trace.out("Spfile is on FS, so updating spfile after db shutdown.");
                    OsUtils osUtils = OsUtilsBase.getOsUtils();
                    String tempInitFile = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "initTemp.ora";
                    initAtributes.createInitFile(tempInitFile, comnAtr);

                    String spfile = comnAtr.replaceVariables(initAtributes.getSPFile());
                   Trace.out("PreDBConfigureStep: get spfile = " + spfile);

                    String tempSpFile = osUtils.getUniqueFileName(host.getLoggingFolder()+
                                        CommonAttributes.FILE_SEPARATOR + "spTemp.ora");
                    engine.executeSql("create spfile='" + tempSpFile +
                                        "' FROM pfile='" + tempInitFile + "'");
                    Trace.out("Created spfile from pfile");

                    osUtils.moveAFile(tempSpFile, spfile);
                    osUtils.deleteFile(tempInitFile);
                }

                // if the database was created on ASM by using spfile
                // Now, we don't need to create spfile from pfile again.
                // Just call "startup" without any parameters to start the database.
                if (initAtributes.useSPFile() && (comnAtr.replaceVariables(initAtributes.getSPFile())).startsWith("+"))
                {
                    engine.startup();
                }
                else
                   // when starting the database with a pfile, no spfile
                   // location is passed.
                    host.startupDBWithApprInitFile(initAtributes.useSPFile() ?(comnAtr.replaceVariables(initAtributes.getSPFile())) : null,engine);

                if (host.isCDB())
                {
                    PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
                    Trace.out("Discarding Pluggable database saved open mode status");
                    pdbUtils.discardPDBsSavedOpenModeStatus();

                    // Now re-open all the pluggable databases
                    engine.executeQuery("alter pluggable database all open");
                }
            }

        } // try
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }

        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    } // executeImpl

    /**
     * Undoes this step. Nothing is undone.
     *
     * @exception oracle.sysman.assistants.util.step.StepExecutionException
     *            Thrown if an error occurred while undoing this step.
     */
    public void undo()
        throws StepExecutionException
    {
    }

    /**
     * Cancels this step. Nothing is done.
     *
     * @param context The total step context for this step.
     *
     * @exception oracle.sysman.assistants.util.step.StepExecutionException
     *            Thrown if an error occurred while cancelling this step.
     */
    @Override
    public void cancel(StepContext context)
        throws StepExecutionException
    {
    }

    /**
     * Gets the name of the step log file that will be used by this step.
     *
     * @return The name of the step log file to be used by this step.
     */
    @Override
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
} // end of PreDBConfigureStep
