/*
 * Creates the database instance's init parameter file, then either records the setup as script
 * commands or performs it directly, depending on whether the host's current mode is 2. In mode 2,
 * executeImpl appends the instance-entry command to the master shell script and appends an orapwd
 * call to the master SQL script. It may also append a group-ID script call to the SQL script.
 * Otherwise it registers listeners, adds the instance entry and registry SID, and creates a
 * password file or, for the grid management database, a wallet password; it then runs the group-ID
 * script. cancel undoes the direct-mode entries and files, and m_bDone is set only after
 * executeImpl completes without an exception.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cluster.install.InstallException;
import oracle.cluster.wallet.CLSWAccessDeniedException;
import oracle.cluster.wallet.CLSWException;
import oracle.cluster.wallet.CLSWNotExistException;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Step that creates the init parameter file and the instance entry
 */
public class InstanceStep extends BasicStep {

    protected static final int PROGRESS_UNIT = 10;

    private static final String LOG_FILE_NAME = "CreateInstance.log";

    /**
     * Becomes true only at the end of a successful executeImpl; done() reports it.
     */
    private boolean m_bDone = false;

    /**
     * Set from the global database name in the direct (non-mode-2) branch; it selects wallet
     * storage instead of a password file and suppresses the group-ID script.
     */
    private boolean m_isMgmtDB = false;

    /**
     * Bundle from which the localized wallet failure message text is read.
     */
    ResourceBundle m_backResBundle = BackendResource.getBackendResource()
                                                    .getMessageResource();

    /**
     * Uses the INSTANCE_CREATION id; the other constructor lets callers supply a different step
     * id.
     */
    public InstanceStep() {
        super(DBCAStepID.INSTANCE_CREATION);
    }

    public InstanceStep(StepID id) {
        super(id);
    }

    public boolean done() {
        return m_bDone;
    }

    protected void executeImpl( StepContext context)
            throws StepExecutionException, InterruptedException {
        try {
            // The context must be a Host; any other StepContext fails here with a
            // ClassCastException.
            Host host = (Host) context;

            // The init file is written in both modes before any branch, so a failure here stops
            // the step before instance entries or scripts are touched.
            createInitFile(host);

            CommonAttributes comnAtr = host.getCommonAttributes();
            InitParamAttributes initAtributes = host.getInitParamAttributes();
            String sid = comnAtr.getSID();
            String home = comnAtr.getOracleHome();
            boolean useSPFile = initAtributes.useSPFile();

            // The manipulator is obtained per Oracle home and is used for both the entry and the
            // password-file path.
            InstanceEntryManipulator insanceEntryObj =
                    InstanceEntryManager.getInstanceEntryManipulator(home);

            if (host.getCurrentMode() == 2) {
                // Opened in append mode so commands already written to the master script by
                // earlier steps are kept.
                PrintWriter masterScriptWriter = new PrintWriter(new FileOutputStream(host.getScriptName(), true));
                masterScriptWriter.println(insanceEntryObj.getEntryToScript(sid, useSPFile));
                masterScriptWriter.flush();
                masterScriptWriter.close();

                OracleHome oraHome = comnAtr.getOracleHomeObject();
                String pwdFile = insanceEntryObj.getPasswordFile(sid);
                comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME);

                SQLScript sqlScript = (SQLScript) context.getStepSQLInterface();

                PrintWriter masterSQLScriptWriter = new PrintWriter(new FileOutputStream(sqlScript.getMasterSQLScript(), true));
                // Emitted as a SQL*Plus host line, so the password file is created when the script
                // runs rather than by this step.
                masterSQLScriptWriter.println("host " + oraHome.getOrapwd() +
                    " file=" + pwdFile + " force=y" + " format=12");

                // Same condition as setASMAdminGID uses, so script mode writes the equivalent
                // command instead of running it.
                if (!OsUtilsBase.isWindows() && host.getStorageType() == 1) {
                    try {
                        masterSQLScriptWriter.println("host " + HAUtils.getInstance().getASMGIDScript() + " o=" + oraHome.getOracle());
                    } catch (Exception e) {
                        Trace.out("Ignoring exception when calling getASMGIDScript: " + e.getMessage());
                    }
                }

                masterSQLScriptWriter.flush();
                masterSQLScriptWriter.close();
            } else {
                // Must be decided before the password-file and group-ID steps below, which both
                // branch on it.
                m_isMgmtDB = HADatabaseUtils.isGridMgmtDB(comnAtr.getGDBName());

                Trace.out("Checking Register with HA Listener");
                DBParameter param = initAtributes.getDBParameter("local_listener");
                // The listener entry is added only when the parameter exists, is included in the
                // init file and has a non-empty value.
                if (param != null && param.isInclude()) {
                    String local_listener = param.getStringValue();
                    if (!local_listener.equals("")) {
                        host.getNetworkUtil()
                                .addLocalListenerEntry(host.getListenersToRegister(), local_listener);
                    }
                }
                // Dispatcher listeners are registered under the shared-server alias only when at
                // least one is configured.
                if (initAtributes.getDispatcherListeners() != null &&
                    initAtributes.getDispatcherListeners().length > 0) {
                    host.getNetworkUtil()
                            .addLocalListenerEntry(initAtributes.getDispatcherListeners(),
                                                   initAtributes.getMtsServerAlias());
                }

                try {
                    // When the host asks for no oratab entry, neither the entry nor the registry
                    // SID is added; the third argument is the negation of whether HA registration
                    // is required.
                    if (!host.noEntryinOratab()) {
                        insanceEntryObj.addEntry(sid, useSPFile,
                                                 !host.isHARegistrationRequired(),
                                                 comnAtr.getOsServiceUserName(), comnAtr.getOsServicePassword());
                        insanceEntryObj.addSidToRegistry(sid);
                    }
                } catch (InstanceAccessException e) {
                    // An access failure is shown to the user but does not stop the step; password
                    // and group-ID setup still run.
                    host.getMessageHandler()
                            .showMessage(e.getMessage());
                }
                //create password file for the database (skip for MGMTDB)
                if (!m_isMgmtDB) {
                    // The manipulator's path is converted by getOMFPathFromFileLocation before the
                    // file is created with the SYSDBA password.
                    String passwordFileLocation = insanceEntryObj.getPasswordFile(sid);
                    Trace.out("Password file location prior to parsing " +
                              passwordFileLocation);
                    String pwdFileLoc =
                    StringUtil.getOMFPathFromFileLocation(passwordFileLocation);
                    Trace.out("Password file location prior to parsing " +
                              pwdFileLoc);
                    CommonUtils.createPasswordFile(comnAtr.getOracleHomeObject(), pwdFileLoc,
                                                   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME));
                } else {
                    // save password in secure wallet for MGMTDB
                    savePasswordInWallet(host);
                }

                /*
                 * set the ASM administrator Group (aka SYSASM group).
                 */
                if (!m_isMgmtDB) {
                    setASMAdminGID(host);
                }
            }
            // Reached only if every preceding call returned normally.
            m_bDone = true;
        } catch (IOException e) {
            // Each checked failure is rewrapped as StepExecutionException carrying only the
            // cause's message; the NetAPIException case also traces the full exception first.
            throw new StepExecutionException(e.getMessage());
        } catch (VariableNotFoundException e) {
            throw new StepExecutionException(e.getMessage());
        } catch (VariableFormatException e) {
            throw new StepExecutionException(e.getMessage());
        } catch (NetAPIException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }
    
    /**
     * Runs only on non-Windows hosts whose storage type is 1, passing the group-ID script path and
     * "o=" plus the oracle executable path; any exception is traced and ignored so the step still
     * succeeds.
     */
    protected void setASMAdminGID(Host host) {
        Trace.out("isWindows: " + OsUtilsBase.isWindows() + " Storage Type: " + host.getStorageType());
        if (!OsUtilsBase.isWindows() && host.getStorageType() == 1) {
            try {
                String[] args = new String[2];
                args[0] = HAUtils.getInstance().getASMGIDScript();
                args[1] = "o=" + host.getCommonAttributes().getOracleHomeObject().getOracle();

                Trace.out("Executing " + args[0] + " " + args[1]);
                OsUtilsBase.getOsUtils().execProg(args);
            } catch (Exception e) {
                Trace.out("Ignoring exception when calling getASMGIDScript: " + e.getMessage());
            }
        }
    }

    public void undo() throws StepExecutionException {
        System.out.println("InstanceStep.undo()...");
    }

    /**
     * Only outside mode 2 does this remove the instance entry, registry SID, password file and,
     * when an init file exists, the instance's ifile and the init file itself. The first
     * InstanceAccessException or IOException aborts the remaining removals and is rethrown.
     */
    @Override
    public void cancel( StepContext context)
            throws StepExecutionException {

        Host host = (Host) context;
        CommonAttributes comnAtr = host.getCommonAttributes();
        String sid = comnAtr.getSID();
        String home = comnAtr.getOracleHome();

        InstanceEntryManipulator insanceEntryObj =
                InstanceEntryManager.getInstanceEntryManipulator(home);

        if (host.getCurrentMode() != 2) {
            OsUtils osUtls = OsUtilsBase.getOsUtils();
            try {
                insanceEntryObj.removeEntry(sid);
                insanceEntryObj.deleteSidFromRegistry(sid);
                osUtls.deleteFile(insanceEntryObj.getPasswordFile(sid));
                InitParamAttributes initAtributes = host.getInitParamAttributes();
                InitParameterFile initFile = initAtributes.getInitParameterFile();
                if (initFile != null) {
                    insanceEntryObj.deleteIFile(sid);
                    osUtls.deleteFile(initFile.getName());
                }
            } catch (InstanceAccessException e) {
                throw new StepExecutionException(e.getMessage());
            } catch (java.io.IOException e) {
                throw new StepExecutionException(e.getMessage());
            }
        }
    }

    /**
     * In mode 2 the file is written as init.ora under the scripts destination; otherwise it is
     * created by InitParamAttributes and then given ACLs under the Oracle home.
     */
    protected void createInitFile( Host host)
            throws IOException, VariableFormatException,
                   VariableNotFoundException
    {
        InitParamAttributes initParamAttributes = host.getInitParamAttributes();
        CommonAttributes commonAttr = host.getCommonAttributes();

        // With consolidation enabled, the pluggable-database parameter is set to true along with
        // the configured PDB count.
        if (host.getCommonAttributes().isEnableDBConsolidation()) {
            host.getDBStorageAtributes().getPluggableDatabaseBean();
            initParamAttributes.setPluggableDatabase("true", true, host.getDBStorageAtributes().getPdbCount());
        }

        HAUtils haUtils = HAUtils.getInstance();
        try {
            // filesystemio_options becomes setall only when CRS is running and at least one ACFS
            // location was specified. If the CRS check throws, it is traced and the parameter is
            // left unchanged.
            if (haUtils.isCRSRunning()) {
                List<String> acfsPaths = host.getSpecifiedACFSLocations();
                if (acfsPaths != null && acfsPaths.size() > 0) {
                    initParamAttributes.getDBParameter("filesystemio_options").setValue("setall");
                }
            }
        } catch (InstallException e) {
            Trace.out("Exception occurred while checking for CRS running status. So skipping checking for acfs paths to set init param");
            Trace.out(e.getLocalizedMessage());
        }

        if (host.getCurrentMode() != 2) {
            initParamAttributes.createInitFile(commonAttr);
            // set ACLs on init file
            OsUtilsBase.getOsUtils().setACLs(host.getOracleHome(), new String[]{initParamAttributes.getInitParameterFile().getName()});
        }
        else {
            File scriptsDest = new File(host.getScriptsDestination());
            // comment out the listener parameters while writing the script's init file
            DBParameter param = initParamAttributes.getDBParameter("remote_listener");
            boolean bRemoteLsnrCommented = false;
            // A listener parameter is commented out only if it is included and not already
            // commented; the flag records the resulting state so that only parameters changed here
            // are restored afterwards.
            if (param != null && param.isInclude() && (!param.isCommented())) {
                param.setCommented(true);
                bRemoteLsnrCommented = param.isCommented();
            }
            param = initParamAttributes.getDBParameter("local_listener");
            boolean bLocalLsnrCommented = false;
            if (param != null && param.isInclude() && (!param.isCommented())) {
                param.setCommented(true);
                bLocalLsnrCommented = param.isCommented();
            }
            // The script copy of the file is written while both listener parameters are commented
            // out.
            initParamAttributes.createInitFile(scriptsDest.getAbsolutePath() +
                                               CommonAttributes.FILE_SEPARATOR +
                                               "init.ora", commonAttr);
            // restore the listener parameters
            if (bRemoteLsnrCommented) {
                // Parameters are looked up again by name because param now refers to
                // local_listener; this restores the in-memory attributes for later steps.
                param = initParamAttributes.getDBParameter("remote_listener");
                param.setCommented(false);
            }
            if (bLocalLsnrCommented) {
                param = initParamAttributes.getDBParameter("local_listener");
                param.setCommented(false);
            }
        }
    }

    /**
     * Name of this step's log file.
     */
    public String getStepLogFileName() {
        return LOG_FILE_NAME;
    }
    
    /**
     * Does nothing unless the host is Windows and the Oracle home requires a service user
     * password. Each wallet or Windows security failure is traced and rethrown with the localized
     * WALLET_SAVE_PASSWORD_FAILURE text, formatted with the cause's message.
     */
    public void savePasswordInWallet(Host host) throws StepExecutionException {
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        String oracleHome = host.getOracleHome();
        if (OsUtilsBase.isWindows()
                && osUtils.isServiceUserPasswordRequired(oracleHome)) {
            try {
                CommonUtils.createWalletAndSaveWindowsServicePassword(oracleHome,
                    host.getCommonAttributes().getOsServicePassword());
                Trace.out("Saved in secure wallet");
            } catch (WindowsSecurityException wse) {
                Trace.out("Unable to save password in wallet ");
                Trace.out(wse.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"), new Object[] { wse.getMessage() }));
            } catch (CLSWNotExistException nee) {
                Trace.out("Unable to save password in wallet ");
                Trace.out(nee.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"), new Object[] { nee.getMessage() }));
            } catch (CLSWAccessDeniedException ade) {
                Trace.out("Unable to save password in wallet ");
                Trace.out(ade.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"), new Object[] { ade.getMessage() }));
            } catch (CLSWException e) {
                Trace.out("Unable to save password in wallet ");
                Trace.out(e.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"), new Object[] { e.getMessage() }));
            }
        }
    }
}
