/*
 * Runs the last phase of database creation as one step, working over one SYSDBA session on the
 * host's SQL engine. In modes other than 2 it sets up network and directory entries; in mode 2 it
 * instead appends ifile/spfile echo commands to the master SQL script. It then applies option
 * settings, runs catbundleapply and utlrp, can switch to archivelog, adds redo threads and builds
 * the spfile from the saved pfile. It restarts the database either directly with the chosen
 * parameter file or through the HA database resource, then opens pluggable databases. In mode 2 on
 * a cluster it writes per-instance copies of the master shell and SQL scripts. The
 * m_ignoreConnError flag links the reconnect logic in executeImpl to handleNonIgnorableError, so
 * expected connection errors during the HA start do not fail the step.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.initParam.BooleanFormatException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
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
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;

/**
 * Step whose whole work happens in executeImpl; the other public methods only cancel helper steps,
 * name the log file or decide which SQL errors stop execution.
 */
public final class PostDBCreationStep extends Step {
  /**
   * Weight handed to the Step constructor; executeImpl reports 30 percent of progress after
   * catbundleapply and another 30 after EM configuration.
   */
  protected final static /* add the weight for this step */ int PROGRESS_UNIT = 300;

  /**
   * Name returned by getStepLogFileName; executeImpl also passes it to setSqlStepLogging.
   */
  private static final String LOG_FILE_NAME = "postDBCreation.log";

  /**
   * True only while the first SYSDBA connect and probe query after the HA resource start are
   * running; handleNonIgnorableError reads it to let four connection-related ORA codes pass
   * without failing the step.
   */
  private boolean m_ignoreConnError = false;

  /**
   * Always returns false.
   */
  public boolean done() {
    return false;
  }

  /**
   * Registers the step under POST_DB_CREATION with its localized name and weight, then installs
   * the shared option-step ignorable errors as this step's ignorable list.
   */
  public PostDBCreationStep() {
    super(DBCAStepID.POST_DB_CREATION, DBCAStepID
        .getString("POST_DB_CREATION_NAME"), PROGRESS_UNIT);

    //add all the common ignorable errors to the list
    Vector errors = new Vector();
    // Copies the entries in array order; an empty array leaves an empty ignorable list.
    for (int i = 0; i < DBOptionStep.COMMON_IGNORABLE_ERRORS.length; i++)
      errors.addElement(DBOptionStep.COMMON_IGNORABLE_ERRORS[i]);
    super.setIgnorableErrors(errors);
  }

  /**
   * Performs every post-creation action in a fixed order over one Host context. NetAPI, IO, fatal
   * SQL and variable exceptions are rethrown as StepExecutionException carrying only the original
   * message. InterruptedException passes through unchanged, so a cancelled run stops at the
   * current SQL call.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException,
      InterruptedException {
    // The context must be a Host; any other StepContext fails here with a ClassCastException
    // before anything runs.
    Host host = (Host)context;
    CommonAttributes comnAttr = host.getCommonAttributes();
    BasicStep preStep = null;
    String gdbUniqueName = comnAttr.getGlobalDBUniqueName();

    try {
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      StepSQLInterface engine = host.getStepSQLInterface(); //get our host engine
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // Routing the handler's errors to this step makes handleNonIgnorableError decide on
      // non-ignorable ORA errors. Both the handler wiring and the engine hookup happen before the
      // first connect, so connection errors are routed too.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      //connect as SYSDBA
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
          host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      //set echo on
      engine.setEchoOn();
      //set this step as the target for the spool file
      engine.setSpool(getStepLogFile());
      // Outside mode 2 the network and directory setup is done live; in mode 2 the else branch
      // only appends commands to the master SQL script.
      if (host.getCurrentMode() != 2) {
        // The grid management database, detected by its global name, skips both net file updates
        // and directory registration.
        if(!HADatabaseUtils.isGridMgmtDB(comnAttr.getGDBName()))
        {
          //update the existing net files
          if (comnAttr.isOPS()) {
            // A cluster builds net service entries for all nodes at once. The last argument is
            // true only when MTS is not configured.
            CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
            String[] nodeNames = opsAttr.getNodeNames();
            NetworkUtilsOPS netConfig = new NetworkUtilsOPS(nodeNames, comnAttr.getOracleHome(), context.validateShared());
            // Entries are keyed by the global unique name, not the SID.
            netConfig.createNetServiceEntries(gdbUniqueName, !context.getInitParamAttributes().isMTSConfigured());
          }
          else {
            // A single instance delegates to the UPDATE_NET_FILES basic step; every callStep in
            // this method passes 10 as its third argument.
            preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
            callStep(preStep, host, 10);
          }
          
          //register with the directory service
          preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
          callStep(preStep, host, 10);
        }
        else
        {
          Trace.out("Grid Management db, skipping OID and Network steps");
        }
      }
      else{
        //append the commands writing the ifile entry to the master SQL script
        InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAttr.getOracleHome());
        // Builds SPFILE='...' and IFILE='...' texts for a shell echo. On Unix each is wrapped in
        // double quotes so the shell keeps the single quotes. For example, spfile
        // /u01/dbs/spfileX.ora becomes "SPFILE='/u01/dbs/spfileX.ora'".
        StringBuffer spfileEntry = new StringBuffer();
        StringBuffer ifileEntry = new StringBuffer();
        if(OsUtilsBase.isUnix())
        {
          spfileEntry.append("\"");
          ifileEntry.append("\"");
        }
        spfileEntry.append("SPFILE='");
        spfileEntry.append(comnAttr.replaceVariables(initAtributes.getSPFile()));
        spfileEntry.append("'");
        ifileEntry.append("IFILE='");
        ifileEntry.append(initAtributes.getInitParameterFile().getName());
        ifileEntry.append("'");
        if(OsUtilsBase.isUnix())
        {
          spfileEntry.append("\"");
          ifileEntry.append("\"");
        }
        // A cluster names the ifile after its first instance; a single instance uses the SID.
        String sid = host.isOPS()? comnAttr.getOPSAttributes().getInstanceNames()[0] :
                                        comnAttr.getSID();
        String ifileName = instanceEntryObj.getIFileName(sid);
        SQLScript  sqlScript = (SQLScript)context.getStepSQLInterface();

        // Opens the master SQL script in append mode, so the generated lines run as host commands
        // after the script's existing commands.
        PrintWriter masterSQLScriptWriter =
                                new PrintWriter(new FileOutputStream(sqlScript.getMasterSQLScript(), true));
        // With an spfile, the ifile line is written only when the spfile is not the default one
        // for this SID and home. With a pfile, the IFILE line is always written.
        if(initAtributes.useSPFile())
        {
          //write the spfile entry only for a non-default spfile
          if(!Host.isDefaultSpfile(
                  comnAttr.replaceVariables(initAtributes.getSPFile()),
                  sid, comnAttr.getOracleHome())) {
            // On Windows the whole echo and redirect are quoted after "host"; on Unix they follow
            // "host" bare.
            if(OsUtilsBase.isWindows()) {
              masterSQLScriptWriter.println("host \"echo " + spfileEntry.toString() + " > " + ifileName + "\"");
            }
            else {
              masterSQLScriptWriter.println("host echo " + spfileEntry.toString() + " > " + ifileName);
            }
          }
        }
        else {
          if(OsUtilsBase.isWindows()) {
            masterSQLScriptWriter.println("host \"echo " + ifileEntry.toString() + " > " + ifileName + "\"");
          }
          else {
            masterSQLScriptWriter.println("host echo " + ifileEntry.toString() + " > " + ifileName);
          }
        }
        // Flushing and closing here ensures the appended lines reach the file before the script is
        // used.
        masterSQLScriptWriter.flush();
        masterSQLScriptWriter.close();  
      }
      //OLS enforcement
      if(host.getDBOptionAttributes().isOptionSelected(StepID.OMS)) {

        //if DB is cloned-creation, configure OLS/OID
        if (host.isModeSet( 128 )){
          if(host.isDSRegistrationSelected() && context.isConfigureOLSOID())
          {
            Trace.out("Calling OLS step for clone db OLS/OID case");
            preStep = StepFactory.getBasicStep(StepID.OMS);
            callStep(preStep, host, 10);
          }
        }

        // Configuration runs before enforcement on the same engine session when both flags are
        // set.
        if (context.getCommonAttributes().isConfigureOLS()) {
          OMSOptionStep.configureOLS(engine);
        }
        if (context.getCommonAttributes().isEnforceOLS()) {
            OMSOptionStep.enforceOLS(engine);
        }
        
        //configure OLS/OID when directory registration is selected
        if(host.getCurrentMode() != 2 && host.isDSRegistrationSelected() && context.isConfigureOLSOID()) 
        {
          //enable lbacsys account
          engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(
                  CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
          // This literal is the fallback password used if getRandomPassword throws.
          String randomPasswd = "LBACSYS";
          try{
              randomPasswd = CommonUtils.getRandomPassword();
          }catch (Exception ex) {}
          // The password is double-quoted in the SQL. The same value is then stored in the common
          // attributes under LBACSYS before OLS_OID_CONFIG runs.
          engine.executeSql( "alter user LBACSYS account unlock identified by \"" + randomPasswd + "\" ");
          host.getCommonAttributes().setPassword("LBACSYS", randomPasswd);
          preStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
          callStep(preStep, host, 10);
        }
      }
      // The three administrative grants are skipped for the grid management database.
      if(!HADatabaseUtils.isGridMgmtDB(host.getCommonAttributes().getGDBName()))
      {
        Trace.out("grant SYSDG, SYSBACKUP, SYSKM etc");
        engine.executeSql("grant sysdg to sysdg");
        engine.executeSql("grant sysbackup to sysbackup");
        engine.executeSql("grant syskm to syskm");
      }
      // The account lock step runs only when the command line asks for it.
      if(host.getCommandLineArguments().lockUsers())
      {
        preStep = StepFactory.getBasicStep(DBCAStepID.ACCOUNT_LOCK);
        callStep(preStep, host, 10);
      }

      // Points the engine's SQL step logging at this step's log file name.
      engine.setSqlStepLogging(getStepLogFileName());

      //Unlock DBSNMP account for EM central mode or when the CVU check is required for a RAC DB
      if ((context.getCommonAttributes().isEMCentralMode() ||
          (context.isOPS() && context.getCommonAttributes().isCVUCheckRequired())) &&
          context.getCommonAttributes().getPassword(CommonAttributes.DBSNMP_USER_NAME) != null) {
        // Reconnects as SYSDBA so the ALTER USER runs with full privileges, whatever session
        // earlier calls left open.
        engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(
            CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        engine.executeSql("alter user " + CommonAttributes.DBSNMP_USER_NAME + " identified by \"" +
            context.getCommonAttributes().getPassword(CommonAttributes.DBSNMP_USER_NAME) + "\"" +
            " account unlock");
      }

      //switch to step logfile
      engine.setSpool(getStepLogFile());

      //disable auto maintenance tasks
      //this way no maintenance task will run
      if (!host.getCommonAttributes().isAutoMaintenance()) {
        Trace.out("before disable auto maintenance task");
        engine.executeSql("execute DBMS_AUTO_TASK_ADMIN.disable()");
        Trace.out("after disable auto maintenance task");
      }

      //run catbundleapply.sql
      String catBundleScript = comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms" +
              CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR +
              "catbundleapply.sql";
      Trace.out("executing catbundleapply " + catBundleScript);
      //use the perl engine for consolidated databases or when catcon is requested
      if(host.getCommonAttributes().isEnableDBConsolidation() || host.getCommandLineArguments().m_useCatcon)
      {
        // Unless the context operation is 3, a fresh Perl engine is created with the same error
        // handler, spooling to the step log with false as its second argument.
        if (context.getContextOperation() != 3) {
           PerlEngine perlEngine = context.createPerlEngine();
           perlEngine.setSQLErrorHandler(errHandler);
           perlEngine.setSpool(getStepLogFile(), false);
        }
        executeScriptUsingPerlEngine(context, context.getLoggingFolder(),
                                     "catbundleapply", 1, catBundleScript, new String[]{});
      }else
      {
        engine.executeScript(catBundleScript);
      }

      Trace.out("after catbundleapply ");
      // First 30 percent progress report, after the bundle script.
      progressByPercentage(30);
      // The same parameter file object is edited below for archiving and cluster settings, then
      // used by createSPFile.
      InitParameterFile paramFile = initAtributes.getInitParameterFile();
      //put database in archivemode
      if (initAtributes.hasArchiveMode()) {
        engine.shutdown(0);
        engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(
            CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        host.startupDBWithApprInitFile(null, engine, false);

        String archiveSQL = "alter database archivelog";
        if (!initAtributes.isAutoArchive()){
          // "MANUAL" is appended only when auto archive is off, giving "alter database archivelog
          // MANUAL".
          archiveSQL += " MANUAL";
        }
        engine.executeSql(archiveSQL);
        engine.executeSql("alter database open");
        // For a CDB template the PDBs are opened right after the database opens. Fatal SQL errors
        // there are only traced, while InterruptedException is rethrown so cancellation still
        // propagates.
        if(host.getTemplateManager().isTemplateCDB())
        {
          try {
            openAllPDBs(engine, host.getDBStorageAtributes().m_pdbBeanList, host.isOPS());
          } catch (SQLFatalErrorException se) {
            Trace.out("SQLFatalErrorException occurred while opening the pdbs." , new Object[]{se});
          } catch (InterruptedException i) {
            Trace.out("InterruptedException occurred while opening the pdbs." , new Object[]{i});
            throw i;
          }
        }
        try {
          //save archiving settings
          Boolean value = paramFile.getBooleanValue("log_archive_start");
          if(value != null && value.booleanValue()){
            engine.executeSql("alter system archive log start");
        }
      }catch(BooleanFormatException bfe) {
        }
      }

      if (host.isOPS()) {
        String[] instNames = comnAttr.getOPSAttributes().getInstanceNames();
        // Extra redo threads are needed only when the cluster has more than one instance;
        // createRedos also returns early for a single thread.
        if (instNames.length > 1) {
          createRedos(host);
        }
        // Outside mode 2, cluster_database and the first instance's thread parameter are marked
        // included and written into the pfile. The file is saved before createSPFile builds the
        // spfile from it.
        if (host.getCurrentMode() != 2) {
          DBParameter dbParam = initAtributes.getDBParameter("cluster_database");

          dbParam.setInclude(true);
          Trace.out("Setting " + dbParam.getName() + " = " + dbParam.getBooleanValue());
          paramFile.addParameter(dbParam.getName(), dbParam.getBooleanValue());

          //add "thread" parameter for the first instance
          dbParam = initAtributes.getDBParameter(instNames[0], "thread");
          // When the first instance has no thread parameter, only cluster_database is added.
          if (dbParam != null) {
            dbParam.setInclude(true);
            Trace.out("Setting " + dbParam.getInstance() + "." + dbParam.getName() +
                " = " + dbParam.getStringValue());
            paramFile.addParameter(dbParam.getInstance(), dbParam.getName(), dbParam.getStringValue());
          }
          paramFile.save();
        }
      }

      // In mode 2 the pfile is edited through shell echo commands run by the engine. For example,
      // pfile /u01/init.ora yields "host echo cluster_database=true >>/u01/init.ora". The ">>"
      // appends to the pfile, so earlier contents stay.
      if(host.getCurrentMode() == 2  && host.isOPS()) {

            InitParamAttributes initAttributes = host.getInitParamAttributes();
            InitParameterFile initFile = initAttributes.getInitParameterFile();
            String pfile = initFile.getName();
            StringBuilder parallelsrv = new StringBuilder();
            parallelsrv.append("host echo ");
            parallelsrv.append("cluster_database");
            parallelsrv.append("=true >>"+pfile);
            engine.executeSql(parallelsrv.toString());
            DBParameter param = initAtributes.getDBParameter("remote_listener");
            // remote_listener is appended only when it is included and not commented out.
            if (param != null && param.isInclude() && !param.isCommented()) {
              StringBuilder remlsnr = new StringBuilder();
              remlsnr.append("host echo ");
              remlsnr.append("remote_listener");
              remlsnr.append("="+param.getStringValue()+">>"+pfile);
              engine.executeSql(remlsnr.toString());
            }
      }
      //create SPFile
      if (initAtributes.useSPFile()) {
        createSPFile(host);
      }

      //Enable DV and enforce DV
      if(host.getDBOptionAttributes().isOptionSelected(StepID.DV))
      {
          // Data Vault configuration runs before enforcement, each only when its own flag is set.
          if (comnAttr.isConfigureDV()) {
              DataVaultOptionStep.configureDV(comnAttr,engine);
          }
          if (comnAttr.isEnforceDV()) {
              DataVaultOptionStep.enforceDV(comnAttr,engine, true);
          }
      }

      // Ensures a SYSDBA session before recompilation, whatever createSPFile and the Data Vault
      // calls left connected.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                     host.getCommonAttributes().getPassword(
                         CommonAttributes.SYSDBA_USER_NAME),
                     "SYSDBA");

      if(host.getCommonAttributes().isEnableDBConsolidation() || host.getCommandLineArguments().m_useCatcon)
      {
        // Here a Perl engine is created unless mode bit 2 is set, and it spools to the step log
        // with true as its second argument.
        if (!host.isModeSet( 2 )) {
          PerlEngine perlEngine = context.createPerlEngine();
          perlEngine.setSQLErrorHandler(errHandler);
          perlEngine.setSpool(getStepLogFile(), true);
        }

        Trace.out("before utlrp ");
        // Runs utlrp.sql from ORACLE_HOME/rdbms/admin through the Perl engine under the name
        // "utlrp".
        executeScriptUsingPerlEngine(context, host.getLoggingFolder(),
                                     "utlrp", 1,
                                     comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms" +
                                     CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR +
                                     "utlrp.sql", new String[]{});

        Trace.out("after utlrp ");
        // Records each component's status in the log after recompilation.
        engine.executeSql("select comp_id, status from dba_registry");
      } else {

        Trace.out("before utlrp ");
        // The utlrp_begin and utlrp_end selects put HH:MI:SS timestamps around the script in the
        // spooled output.
        engine.executeSql("select 'utlrp_begin: ' || to_char(sysdate, 'HH:MI:SS') from dual");

        engine.executeScript(comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms" +
                             CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR +
                             "utlrp.sql");

        engine.executeSql("select 'utlrp_end: ' || to_char(sysdate, 'HH:MI:SS') from dual");

        Trace.out("after utlrp ");

        engine.executeSql("select comp_id, status from dba_registry");
      }

      // Clean up the old AWR data of a cloned database
      if(host.getTemplateManager().getCurrentTemplate().isClone()) {
          Trace.out("cleaning up AWR data");
          engine.executeSql("execute dbms_swrf_internal.cleanup_database(cleanup_local => FALSE)");
          engine.executeSql("commit;");
          Trace.out("AWR cleanup is done");
      }

      // Shuts the database down so it can be restarted below with the final parameter file.
      engine.shutdown(0);
      //
      // Correcting the pfile entries on remote nodes.
      //
      OsUtils osUtls = OsUtilsBase.getOsUtils();

      // Shared storage decides whether parameter files and scripts must be copied to other nodes
      // or only written locally.
      boolean bShared = host.validateShared();
      Trace.out("PostDBCreationStep: bShared=" + bShared);

      InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAttr.getOracleHome());
      // Unquoted entries, written directly into ifiles and into the per-instance SQL scripts
      // further down.
      String spfileEntry = "SPFILE='" + comnAttr.replaceVariables(initAtributes.getSPFile())+ "'";
      String ifileEntry = "IFILE='" + initAtributes.getInitParameterFile().getName()+ "'";
      String sid = host.isOPS()? comnAttr.getOPSAttributes().getInstanceNames()[0] :
                                      comnAttr.getSID();
      String ifileName = instanceEntryObj.getIFileName(sid);
      String pfileClause;
      // Chooses the restart parameter file. Outside mode 2, a non-default spfile is written into
      // the ifile and the ifile path is used. A default spfile is used directly. A pfile gets a
      // created ifile and a null clause.
      if (host.getCurrentMode() != 2) {
        if (initAtributes.useSPFile()) {
          if(!Host.isDefaultSpfile(comnAttr.replaceVariables(initAtributes.getSPFile()),
            sid, comnAttr.getOracleHome() ))
          {
            osUtls.writeCommandIntoFile(ifileName, spfileEntry);
            pfileClause = comnAttr.replaceVariables(ifileName);
            Trace.out("pfileClause=" + pfileClause);
          }else
          {
            pfileClause = comnAttr.replaceVariables(initAtributes.getSPFile());
          }
        }
        else {
          instanceEntryObj.createIFile(initAtributes.getInitParameterFile().getName(), sid);
          pfileClause = null;
        }
        if (host.isOPS()) {
          CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
          String[] nodeNames = opsAttr.getNodeNames();
          String[] instNames = opsAttr.getInstanceNames();

          // On a cluster, every other node needs the same parameter setup; pfileClause ends as the
          // ifile of the first instance.
          OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
          InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAttr.getOracleHome(), bShared);
          // Without shared storage, the parameter file is copied to all nodes first, so the remote
          // ifiles can point at it.
          if(!bShared)
          {
            //copy paramfile to other nodes
            osUtilsOPS.copyFileToNodes( nodeNames, paramFile.getName());
          }
          // Starts at index 1 because index 0 is the local node set up above. instNames must have
          // at least as many entries as nodeNames, since both are indexed by node.
          for (int node = 1; node < nodeNames.length; node++) {
            if (initAtributes.useSPFile()) {
              if (bShared) {
                // With an spfile, the local ifile holding the SPFILE line is copied to each
                // instance's ifile name, locally on shared storage or onto the remote node
                // otherwise.
                osUtls.copyFile(ifileName, instanceEntryObj.getIFileName(instNames[node]));
              }
              else {
                osUtilsOPS.copyFileToNode(nodeNames[node], ifileName, instanceEntryObj.getIFileName(instNames[node]));
              }
            }
            else {
              Trace.out("instName = " + instNames[node] + " on node=" + nodeNames[node]);
              if (bShared) {
                // With a pfile, each instance gets its own ifile pointing at the parameter file,
                // created locally when shared or on the node otherwise.
                instanceEntryObj.createIFile(initAtributes.getInitParameterFile().getName(), instNames[node]);
              }
              else {
                instanceEntryObjOPS.createIFile(initAtributes.getInitParameterFile().getName(), instNames[node], nodeNames[node]);
              }
            }
          }
          pfileClause = instanceEntryObj.getIFileName(sid);
        }
      }
      else if (initAtributes.useSPFile() && Host.isDefaultSpfile(comnAttr.replaceVariables(initAtributes.getSPFile()),
                 sid, comnAttr.getOracleHome())) {
        //no ifile is written for the default spfile: the instance finds the spfile itself
        pfileClause = comnAttr.replaceVariables(initAtributes.getSPFile());
      }
      else {
        pfileClause = ifileName;
      }
      String[] runningNodes = null;
      boolean haStartFailed = false;
      // Three restart paths. A single instance without HA registration starts directly with
      // pfileClause. Mode 2 with HA or a cluster runs the enable and start commands as host
      // commands. All remaining cases, which are outside mode 2, use the HA API.
      if (!host.isHARegistrationRequired() && !host.isOPS()) {
        //start up with the new parameter file
        engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(
            CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        host.startupDBWithApprInitFile(pfileClause, engine);

      }
      else if (host.getCurrentMode() == 2 && (host.isHARegistrationRequired() || host.isOPS())) {
        HADatabaseUtils haDBUtils = null;
        try {
          // Failing to build the HA helper for the unique name fails the whole step.
          haDBUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
        }
        catch (SoftwareModuleException e) {
          Trace.out(e.getMessage());
          Trace.out(e);
          throw new StepExecutionException(e.getMessage());
        }

        String OH = host.getCommonAttributes().getOracleHome();

        // Both commands are built for this Oracle home and run through the engine's host command,
        // enable before start.
        String enabledb = haDBUtils.enableDatabaseCmd(OH);
        String startdb = haDBUtils.startDatabaseCmd(OH);
        engine.executeSql("host "+enabledb);
        engine.executeSql("host "+startdb);

        // Reconnects as SYSDBA once the resource start commands have run.
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                       host.getCommonAttributes().getPassword(
                           CommonAttributes.SYSDBA_USER_NAME),
                       "SYSDBA");

      }
      else if (host.getCurrentMode() != 2) {
        InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAttr.getOracleHome(), bShared);


        // On Windows without a DB-centric setup, the local SID service is stopped and its entry
        // removed before the HA resource takes over. Failure to do so fails the step.
        boolean isWindowsPolicyDB = (OsUtilsBase.isWindows() && !host.getIsDBCentric());
        String localNode = host.getCommonAttributes().getOPSAttributes().getLocalNodeName();
        Trace.out("isWindowsPolicyDB " + isWindowsPolicyDB);
        if (isWindowsPolicyDB) {
          //stop and remove the local sid service
          Trace.out("Stop and remove local sid service for node " + localNode + " sid "+sid);
          try {
            boolean bStopStatus=instanceEntryObjOPS.stopSidService(sid, localNode);
            Trace.out("Result of stopSidService " + bStopStatus);
            instanceEntryObjOPS.removeEntry(host.getCommonAttributes().getDBUniqueName(),
              sid, localNode);
          }
          catch (InstanceAccessException e) {
            Trace.out(e.getMessage());
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
          }
        }

        // Releases the engine before the HA start; a new connection is made after the start.
        engine.done();

        HADatabaseUtils haDBUtils = null;
        try {
          haDBUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
        }
        catch (SoftwareModuleException e) {
          Trace.out(e.getMessage());
          Trace.out(e);
          throw new StepExecutionException(e.getMessage());
        }
        try {
          Trace.out("Enable Database HA Resource");
          try {
            // An already-enabled resource or a failed enable is only traced, and the start is
            // still attempted.
            haDBUtils.enable();
          } catch (AlreadyEnabledException e) {
            Trace.out("Database is already running");
          } catch (SoftwareModuleException sme) {
            Trace.out("Exception while Enabling HA Database Resource " + sme);
    }
          Trace.out("Starting Database HA Resource");
          // Configuration type 2 with sample schemas starts the resource only on the local node;
          // otherwise it starts on all configured nodes.
          if(host.getDataBaseConfType() == 2 && host.needSampleSchema()){
            haDBUtils.start(new String[]{localNode});
          }else {
            haDBUtils.start();
          }
          Trace.out("Database HA Resource successfully started");
        }
        catch (AlreadyRunningException e) {
          Trace.out("Database is already running");
        }
        catch (SoftwareModuleException e) {
          Trace.out("Exception while Starting with HA Database Resource " + e);
          host.getMessageHandler().showMessage(e.getMessage(), 1);
        }
        catch (NotExistsException e) {
          Trace.out("Exception while Starting with HA Database Resource " + e);
          host.getMessageHandler().showMessage(e.getMessage(), 1);
        }
        catch (ServerException e) {
          Trace.out("ServerException while Starting with HA Database Resource " + e);
          host.getMessageHandler().showMessage(e.getMessage(), 1);
        }
        catch (CompositeOperationException e) {
          Trace.out("CompositeOperationException while Starting with HA Database Resource " + e);
          host.getMessageHandler().showMessage(e.getMessage(), 1);
        }
        catch (NodeException ne) {
          Trace.out("NodeException while Starting with HA Database Resource " + ne);
          host.getMessageHandler().showMessage(ne.getMessage(), 1);
        }

        // On a cluster, a resource running on at least one node makes the engine connect through
        // the default listener, when a connect string is found. If no node is running, the engine
        // starts the instance locally and haStartFailed makes the end of this method shut it down
        // again.
        if (host.isOPS()) {

          //check whether the database resource is running on any node
          runningNodes = haDBUtils.getRunningNodes();
          if (runningNodes != null && runningNodes.length > 0) {
            Trace.out("Trying with Default listener");
              String connectString = haDBUtils.getDefaultListenerConnectString();
              Trace.out("RAC DB - Updating SQLEngine connect string: " + connectString );
              if (connectString != null) {
                engine.setRemoteConnectString(connectString);
              }
          }
          else {
            Trace.out("Warning : DB resource startup failed. starting it localy using sqlplus to complete dbcreation");
            engine.startup();
            haStartFailed = true;
          }
        }

        Trace.out("Connecting for SIHA/RAC...");
        // The first connect and probe run with m_ignoreConnError set, so the four connection codes
        // don't fail the step. Any exception waits 15000 ms, that is 15 seconds, then retries once
        // with the flag cleared, so a second failure propagates.
        try {
          m_ignoreConnError = true;
          engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(
              CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
          String[] value = engine.executeQuery("select 'DB_RUNNING' from dual;");
          // The alert log is updated only when the probe returns the literal DB_RUNNING.
          if (value.length > 0 && value[0].equals("DB_RUNNING")) {
            Trace.out("Database is Running");
            // update db alert log File
            Trace.out("update db alert log File");
            host.updateDBAlertLogFile(this);
          }
          m_ignoreConnError = false;
        }
        catch(Exception e) {
          Trace.out("Error during db connection : "+ e.getMessage());
          Trace.out("Waiting for 15 second before reconnection");
          Thread.sleep(15000);
          m_ignoreConnError = false;
          engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(
              CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
          String[] value = engine.executeQuery("select 'DB_RUNNING' from dual;");
          if (value.length > 0 && value[0].equals("DB_RUNNING")) {
            Trace.out("Database is Running");
            // update db alert log File
            Trace.out("update db alert log File");
            host.updateDBAlertLogFile(this);
          }
        }
      }
      // Opens the PDBs after the final restart; the earlier call ran only on the archive-mode
      // path.
      if(host.getTemplateManager().isTemplateCDB())
      {
        try {
            openAllPDBs(engine, host.getDBStorageAtributes().m_pdbBeanList, host.isOPS());
        } catch (SQLFatalErrorException se) {
            Trace.out("SQLFatalErrorException occurred while opening the pdbs." , new Object[]{se});
        } catch (InterruptedException i) {
            Trace.out("InterruptedException occurred while opening the pdbs." , new Object[]{i});
            throw i;
        }
      }
      // Outside mode 2 and for a database other than grid management, a cluster needing the CVU
      // check stores the DBSNMP password in the wallet, and EM configuration runs for central mode
      // or EM Express.
      if (host.getCurrentMode() != 2 && !HADatabaseUtils.isGridMgmtDB(comnAttr.getGDBName())) {
        if (context.isOPS() && context.getCommonAttributes().isCVUCheckRequired()) {
            HAUtils.getInstance().addDbsnmpPasswordToWallet(context.getCommonAttributes().getDBUniqueName(),
            context.getCommonAttributes().getPassword(CommonAttributes.DBSNMP_USER_NAME));
        }
        //configure EM (central mode or EM Express)
        if (comnAttr.isEMCentralMode() || comnAttr.isDBExpressConfigSelected()) {
          Trace.out("Calling EMConfigStep: Central -" + comnAttr.isEMCentralMode() + "; EMExpress - "
              + comnAttr.isDBExpressConfigSelected());
          preStep = StepFactory.getBasicStep(StepID.EM_CONFIG);
          callStep(preStep, host, 10);
        }
      }

      // Second 30 percent progress report, after restart and EM configuration.
      progressByPercentage(30);

      // In mode 2 on a cluster with more than one node, per-instance shell and SQL scripts are
      // generated from the master ones for running on the other nodes.
      if (host.isOPS() && host.getCurrentMode() == 2) {
        CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
        //
        // manually run the script on other nodes.
        //
        String[] nodeNames = opsAttr.getNodeNames();
        String[] instNames = opsAttr.getInstanceNames();

        if (nodeNames.length > 1) {
          OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
          File scriptFile = new File(host.getScriptName());
          String script1 = scriptFile.getCanonicalPath();

          Trace.out("script1=" + script1);

          SQLScript  sqlScript = (SQLScript)engine;
          File sqlScriptFile = new File(sqlScript.getMasterSQLScript());
          String sqlscript1 = sqlScriptFile.getCanonicalPath();
          Trace.out("sqlscript1=" + sqlscript1);

          // Without shared storage, every file in the script directory except the master shell and
          // master SQL scripts is copied to the remote nodes.
          if(!bShared)
          {
            //
            // copy all the scripts to other nodes
            //
            File scriptDir = new File(scriptFile.getParent());
            String[] files = scriptDir.list();

            for(int i = 0; i < files.length; i++)
            {
              Trace.out("files[" + i + "]=" + files[i]);
              if(!files[i].equals(scriptFile.getName()) && !files[i].equals(sqlScriptFile.getName()))
              {
                String[] remoteNodes = opsAttr.getRemoteNodeNames();

                osUtilsOPS.copyFileToNodes( remoteNodes, scriptDir.getCanonicalPath() + CommonAttributes.FILE_SEPARATOR +
                  files[i]);
              }
            }
          }

          //the other nodes
          String pwdUtil = comnAttr.getOracleHomeObject().getOrapwd();
          Trace.out("pwdUtil=" + pwdUtil);
          //copy the master script to each node.
          BufferedReader reader = null;
          BufferedReader reader2 = null;
          String comment;

          // Prefix used to comment out lines in the generated shell scripts: "# " on Unix, "REM "
          // otherwise.
          if (OsUtilsBase.isUnix()) {
            comment = "# ";
          }
          else {
            comment = "REM ";
          }

          //
          // copy the master script
          //
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          // args1 carries one node name for RUN_SCRIPT_FROM_NODE1. args2 carries the master script
          // path and the first node name for RUN_SCRIPT_FROM_NODE2.
          String[] args1 = new String[1];
          String[] args2 = new String[2];

          //message arguments: the master script and the first node
          args2[0] = script1;
          args2[1] = nodeNames[0];

          String instSqlScript = null;

          // Instance 0 runs the master scripts, so copies are made from index 1. The SQL name
          // replaces the last extension. For example, /s/orcl2.sh gives /s/orcl2.sql, while a name
          // with no dot after position 0 gets ".sql" appended.
          for (int i = 1; i < instNames.length; i++) {
            String instScript = host.getScriptName(instNames[i]);
            int pos = instScript.lastIndexOf(".");
            if (pos > 0)
              instSqlScript = instScript.substring(0, pos) + ".sql";
            else
              instSqlScript = instScript + ".sql";

            // Both masters are reopened for every instance, so each copy is rewritten from the
            // full original text.
            reader = new BufferedReader(new FileReader(script1));
            reader2 = new BufferedReader(new FileReader(sqlscript1));
            String script2 = new File(instScript).getCanonicalPath();
            String sqlscript2 = new File(instSqlScript).getCanonicalPath();

            Trace.out("instance=" + instNames[i] + " script2=" + script2 +
                      " sqlScript2=" + sqlscript2);
            String line;
            PrintWriter writer = new PrintWriter(new FileOutputStream(script2));
            PrintWriter writer2 = new PrintWriter(new FileOutputStream(sqlscript2));

            //note in the script which node it has to be run from
            if(bShared){
              args1[0] = nodeNames[i];
              writer.println(comment +
                             MessageFormat.format(msgBundle.getString("RUN_SCRIPT_FROM_NODE1"),
                             (Object[])args1));
            }

            // Shell rewriting, first match wins. On shared storage, mkdir lines are commented out.
            // ORACLE_SID lines are replaced with this instance's SID. Windows oradim lines get the
            // first instance name swapped. A line calling the master SQL script is pointed at this
            // instance's SQL copy.
            while ( (line = reader.readLine()) != null) {
              Trace.out("line=" + line);
              //comment the line if it is "mkdir"
              if (bShared && (line.indexOf("mkdir") >=0 || line.indexOf("MKDIR") >=0)) {
                writer.println(comment + line);
              }
              else if (line.indexOf("ORACLE_SID") >= 0) {
                //export ORACLE_SID for this instance
                if (OsUtilsBase.isUnix()) {
                  writer.println("ORACLE_SID=" + instNames[i] + "; export ORACLE_SID");
                }
                else {
                  writer.println("set ORACLE_SID=" + instNames[i]);
                }
              }
              else if (OsUtilsBase.isWindows() &&
                       line.indexOf(comnAttr.getOracleHomeObject().getOradim()) >= 0) {
                //change the SID in the line
                int index = line.indexOf(instNames[0].toUpperCase());
                if(index < 0)
                        index = line.indexOf(instNames[0]);
                String line2 = line.substring(0, index);
                line2 = line2 + instNames[i].toUpperCase();
                index += instNames[0].length();
                line2 = line2 + line.substring(index);
                Trace.out("line2=" + line2);
                writer.println(line2);
              }
              else if (line.indexOf(sqlScript.getMasterSQLScript()) >= 0) {
                // Everything after the last "@" is replaced. For example, "sqlplus ...
                // @/s/orcl.sql" becomes "sqlplus ... @" followed by this instance's SQL path.
                int pathIndex = line.lastIndexOf("@");
                writer.println(line.substring(0, pathIndex + 1) + sqlscript2);
              }
              else
                writer.println(line);
            }
            reader.close();

            writer.flush();
            writer.close();
            // chmod 755 makes the generated shell script executable.
            if (OsUtilsBase.isUnix()) {
              osUtls.execProg(new String[]{"chmod", "755", script2});
            }

            //generate the sql script
            String sidNameforPwdfile = comnAttr.getSID();

            if(host.getDataBaseConfType()!=2
                && host.getIsDBCentric()) {
                sidNameforPwdfile = instNames[i];
            }

            // SQL rewriting, first match wins. The orapwd line is replaced by a forced creation of
            // this instance's password file. A line containing the ifile name after position 0
            // becomes this instance's ifile echo, a node message and "exit". Lines starting with
            // "@", or containing srvctl after position 0, are commented with REM.
            while ( (line = reader2.readLine()) != null) {
              Trace.out("line=" + line);
              if (line.indexOf(pwdUtil) >= 0) {
                //create password file

                String pwdFile = instanceEntryObj.getPasswordFile(sidNameforPwdfile);

                Trace.out("pwdFile=" + pwdFile);
                writer2.println(new StringBuilder().append("host ").append(pwdUtil)
                    .append(" file=")
                    .append(pwdFile)
                    .append(" force=y")
                    .append(" format=12")
                    .toString());
              }
              else if (line.indexOf(ifileName) > 0) {
                //write the ifile entry for this instance
                if (initAtributes.useSPFile()) {
                  if(OsUtilsBase.isWindows()){
                     writer2.println("host \"echo " + spfileEntry + " > " +
                               instanceEntryObj.getIFileName(instNames[i]) + "\"");
                  }
                  else{
                     writer2.println("host echo " + spfileEntry + " > " +
                               instanceEntryObj.getIFileName(instNames[i]));
                  }
                }
                else {
                  if(OsUtilsBase.isWindows()){
                    writer2.println("host \"echo " + ifileEntry + " > " +
                               instanceEntryObj.getIFileName(instNames[i]) + "\"");
                  }
                  else{
                    writer2.println("host echo " + ifileEntry + " > " +
                               instanceEntryObj.getIFileName(instNames[i]));
                  }
                }
                // Later lines are still copied after this point, but the "exit" written next ends
                // the run there.
                writer2.println("host echo " +
                                MessageFormat.format(msgBundle.getString("RUN_SCRIPT_FROM_NODE2"),
                    (Object[]) args2));
                //end the script here
                writer2.println("exit; ");
              }
              else if (line.startsWith("@")) {
                //already executed on the local node
                writer2.println("REM " + line);
              }
              else if (line.indexOf("srvctl") > 0) {
                //already executed on the local node
                writer2.println("REM " + line);
              }
              else {
                writer2.println(line);
              }
            }
            reader2.close();

            writer2.flush();
            writer2.close();

            // Without shared storage, both generated files are copied to the same path on their
            // node and the local copies deleted.
            if (!bShared) {
              osUtilsOPS.copyFileToNode(nodeNames[i], script2, script2);
              osUtls.deleteFile(script2);
              osUtilsOPS.copyFileToNode(nodeNames[i], sqlscript2, sqlscript2);
              osUtls.deleteFile(sqlscript2);
            }
          }
        }
      }

      // Shuts down with mode 1 the instance the engine started locally after the HA resource
      // failed to run anywhere.
      if(haStartFailed) {
        Trace.out("Warning : shuting down db as it was started localy due to resource start failure");
        engine.shutdown(1);
      }

      engine.spoolOff();

      host.getDBStorageAtributes().getPluggableDatabaseBean();
      // Ensure that we are done with a step(close sqlplus).
      if(((!host.getCommonAttributes().isEnableDBConsolidation()) ||
          ((host.getCommonAttributes().isEnableDBConsolidation()) &&
           (host.getDBStorageAtributes().getPdbCount() == 0))) &&
         (!host.getDBOptionAttributes().runCustomScripts())) {
          engine.done();
      }

      // Windows ACLs on datafiles are set only outside mode 2 and with storage type 0.
      if(OsUtilsBase.isWindows() && host.getCurrentMode() != 2 && host.getStorageType() == 0 ) {
          setAdminPermissions(context);
      }
    }
    catch (NetAPIException e) {
      Trace.out("ERROR :" + e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException ie) {
      throw new StepExecutionException(ie.getMessage());
    }
    catch (SQLFatalErrorException sqe) {
      throw new StepExecutionException(sqe.getMessage());
    }
    catch (VariableFormatException ve) {
      throw new StepExecutionException(ve.getMessage());
    }
    catch (VariableNotFoundException ve) {
      throw new StepExecutionException(ve.getMessage());
    }
  }

  /**
   * Lists all datafiles through the host with three true flags and the CDB flag, and hands them
   * with the Oracle home to setACLs. A null or empty list passes a null array. The returned status
   * is not used by executeImpl.
   */
  private int setAdminPermissions(StepContext context) throws SQLFatalErrorException, InterruptedException {
      Host host = ((Host)context);
      StepSQLInterface engine = host.getStepSQLInterface();
      int retVal = 0;
      OsUtilsBase.getOsUtils();
      List<String> allDataFiles = host.getAllDatafiles(engine, true, true, true, host.isCDB());
      String[]dataFiles = null;
      if(allDataFiles != null && allDataFiles.size() > 0 ) {
          dataFiles = allDataFiles.toArray(new String[0]);
      }
      retVal = OsUtilsBase.getOsUtils().setACLs(host.getOracleHome(),dataFiles);
      return retVal;
  }
  //when this method is called, DB should be started.

  private void createRedos(Host host) throws IOException, InterruptedException, SQLFatalErrorException, VariableFormatException, VariableNotFoundException {
    DatabaseStorageAttributes storageAtributes = host.getDBStorageAtributes();
    StepSQLInterface engine = host.getStepSQLInterface();
    CommonAttributes comnAttr = host.getCommonAttributes();
    comnAttr.getOPSAttributes();

    HashMap threadToGroupMap = storageAtributes.getThreadToGroupMap();
    Trace.out("threadToGroupMap size = " + threadToGroupMap.size());
    if (threadToGroupMap.size() <= 1) {
      //no need to handle multiple instances
      return;
    }
    // Original redo group names, used to tell existing groups from new ones.
    List existingRedoLogGrps = Arrays.asList( host.getOriginalRedoLogGrNames() );
    Iterator it = threadToGroupMap.keySet().iterator();
    while (it.hasNext()) {
      String threadNum = (String) it.next();
      Trace.out("threadNum:"+threadNum);
      // Keys are parsed as integers, so "1" and "01" are both skipped; a non-numeric key throws
      // NumberFormatException.
      if (Integer.parseInt(threadNum) == 1) {
        continue;
      }
      StringBuffer redoLogs = null;
      String[] redoLogGrNames = (String[])threadToGroupMap.get(threadNum);
      for (int i = 0; i < redoLogGrNames.length; i++) {
        RedoLogGroupBean redoLogGr = storageAtributes.getRedoLogBean(redoLogGrNames[i]);
        // Each group renders as " GROUP <id> <filespecs>" from its bean's SQL generator.
        String redoLogText = " GROUP " + redoLogGr.getGroupId() + " " +
        redoLogGr.getSQLGenerator().filespecsClause();
        // A group is left out only when v$log already lists it and it is one of the original
        // groups; all others are added.
        String[] result = engine.executeQuery("select group# from v$log where group# ="+redoLogGrNames[i]);
        if(result.length>0 && existingRedoLogGrps.contains(redoLogGrNames[i])){
           Trace.out("RedoLogGroup="+ redoLogGrNames[i] + " already exists. Drop it");
        }else
        {
          Trace.out(i + "th redoLogText = " + redoLogText);

          // The first new group starts the statement and later ones follow after a comma and line
          // break. For example, thread 2 with groups 3 and 4 gives "ALTER DATABASE ADD LOGFILE
          // THREAD 2 GROUP 3 ..., GROUP 4 ...".
          if (redoLogs != null) {
              redoLogs.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
          }
          else {
            redoLogs = new StringBuffer("ALTER DATABASE ADD LOGFILE THREAD " + threadNum);
            redoLogs.append(redoLogText);
          }
        }
      }
      //create redo logs after the instance has started
      if(redoLogs!=null){
        String createRedoLogSQLStr =redoLogs.toString();
        //replace variables
        createRedoLogSQLStr = comnAttr.replaceVariables(createRedoLogSQLStr);
        Trace.out(threadNum + ": RedoLog SQL=" + createRedoLogSQLStr);
        engine.executeSql(createRedoLogSQLStr);
      }
      //enable redo thread
      StringBuffer sbEnableRedo = new StringBuffer("ALTER DATABASE ENABLE PUBLIC THREAD ");
      sbEnableRedo.append(String.valueOf(threadNum));

      String enableRedoSQLStr = sbEnableRedo.toString();
      //replace variables
      enableRedoSQLStr = comnAttr.replaceVariables(enableRedoSQLStr);
      Trace.out(threadNum + ": RedoThread Enable SQL=" + enableRedoSQLStr);
      engine.executeSql(enableRedoSQLStr);
    }
  }

  /**
   * Only prints a line; nothing done by executeImpl is reversed.
   */
  public void undo() throws
      StepExecutionException {
    System.out.println("DBEntryStrp.undo()...");
  }

  /**
   * Cancels only the net file update step, using the cluster variant when OPS is on, and the
   * directory service step when registration was selected.
   */
  @Override
  public void cancel(StepContext context) throws
      StepExecutionException {
    Host host = (Host)context;
    CommonAttributes comnAttr = host.getCommonAttributes();
    BasicStep preStep = null;

    if (comnAttr.isOPS()) {
      //UPDATE NET FILES
      preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
    }
    else {
      //UPDATE NET FILES
      preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
    }
    preStep.cancel(host);

    if (host.isDSRegistrationSelected()) {
      //cancel the directory service registration
      preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
      preStep.cancel(host);
    }
  }

  /**
   * Name of the log file for this step, shared by its spooling and SQL step logging.
   */
  @Override
  public String getStepLogFileName() {
    return (LOG_FILE_NAME);
  }

  /**
   * Creates the spfile from the current pfile over a fresh SYSDBA session, with the spfile
   * location converted to OMF form first. Outside mode 2 it renames the pfile with a time suffix
   * and repoints the InitParameterFile at the new name. A fatal SQL error becomes a
   * StepExecutionException.
   */
  protected void createSPFile(Host host) throws StepExecutionException, InterruptedException,
      VariableNotFoundException, VariableFormatException {
    CommonAttributes comnAtr = host.getCommonAttributes();
    InitParamAttributes initAttributes = host.getInitParamAttributes();
    InitParameterFile initFile = initAttributes.getInitParameterFile();
    String spfile = comnAtr.replaceVariables(initAttributes.getSPFile());
    StepSQLInterface engine = host.getStepSQLInterface();

    try {
      //connect as SYSDBA
      engine.connect(
          CommonAttributes.SYSDBA_USER_NAME,
          comnAtr.getPassword(
          CommonAttributes.SYSDBA_USER_NAME),

          "SYSDBA");
      engine.setEchoOn();
      //convert spfile to OMF format (used when ASM is the storage type)
      Trace.out("SPFile prior to parsing: " + spfile);
      spfile = StringUtil.getOMFPathFromFileLocation(spfile);
      Trace.out("SPFile after parsing: " + spfile);
      // For example, spfile +DATA/db/spfile.ora and pfile /u01/init.ora give "create
      // spfile='<converted path>' FROM pfile='/u01/init.ora'".
      String spfileSql = "create spfile='" + spfile + "' FROM pfile='" + initFile.getName() + "'";
      Trace.out("Creating SPFILE: " + spfileSql);
      engine.executeSql(spfileSql);
      Trace.out("SPFILE creation done.");

      // Windows with storage type 0 also gets ACLs on the new spfile.
      if (OsUtilsBase.isWindows() && host.getStorageType() == 0) {
          OsUtilsBase.getOsUtils().setACLs(host.getOracleHome(), new String[]{spfile});
      }
      //rename the init.ora to version
      if (host.getCurrentMode() != 2) {
        File file = new File(initFile.getName());
        if (file.exists()) {
          // The suffix concatenates month (zero-based in Calendar), day, year, hour, minute and
          // second with no padding or separators, and getUniqueFileName turns that into the final
          // name.
          Calendar calndr = Calendar.getInstance();
          OsUtils osUtils = OsUtilsBase.getOsUtils();

          String newName = osUtils.getUniqueFileName(initFile.getName()+"."+
                    calndr.get(Calendar.MONTH) + calndr.get(Calendar.DAY_OF_MONTH)+ calndr.get(Calendar.YEAR)
                    + calndr.get(Calendar.HOUR_OF_DAY) + calndr.get(Calendar.MINUTE) +
                    calndr.get(Calendar.SECOND));
          file.renameTo(new File(newName));
          // Later users of this InitParameterFile, such as the ifile creation in executeImpl, see
          // the renamed path.
          initFile.setName(newName);
        }
      }
    }
    catch (SQLFatalErrorException e) {
      throw new StepExecutionException(e.getMessage());
    }
  }

  public static void main(String[] args) {
  }

  /**
   * Handle any non-ignorable error messages.
   * @param error Array containing ORA error line by line
   * @return Flag indicating whether to interrupt the step immediately as a failure.
   */
  public boolean handleNonIgnorableError(String[] error)
  {
      // Joins the error lines with newlines so the codes can be searched anywhere in the text.
      StringBuffer msg = new StringBuffer();
      for(int i = 0; i < error.length; i++)
      {
          msg.append(error[i]+"\n");
      }
      // While m_ignoreConnError is set, any of these four ORA codes lets the step continue without
      // a message. Every other error, or any error when the flag is clear, is shown and stops the
      // step.
      if(m_ignoreConnError && (msg.indexOf("ORA-12514")>-1 ||msg.indexOf("ORA-12516")>-1 ||msg.indexOf("ORA-01012")>-1 ||msg.indexOf("ORA-12528")>-1 ))
      {
          return false;
      }
      getMessageHandler().showMessage(msg.toString(), 1, 1, 1);
      return true;
  }
  
  /**
   * Skipped when the system property oracle.assistants.dbca.skipPDBOpenOperation is "true", or
   * when the engine is null or the list is empty. Only containers with ID above 2 are opened; for
   * example, IDs 2 and 3 open only 3. On a cluster the open covers all instances.
   */
  public void openAllPDBs(StepSQLInterface engine, ArrayList<PluggableDatabaseBean> pdbBeanList, boolean isRAC) throws SQLFatalErrorException, InterruptedException {
    if(!Boolean.getBoolean("oracle.assistants.dbca.skipPDBOpenOperation") &&
       engine!= null && pdbBeanList != null && pdbBeanList.size() > 0) {
        for(PluggableDatabaseBean pdbBean : pdbBeanList) {
            if(pdbBean.m_containerID > 2) {
                if(isRAC) {
                    Trace.out("Opening the pdb (" + pdbBean.getName() + ") for rac db creation");
                    engine.executeSql("alter pluggable database "+ pdbBean.getName() + " open instances=all;");
                }else {
                    Trace.out("Opening the pdb (" + pdbBean.getName() + ") for SI db creation");
                    engine.executeSql("alter pluggable database "+ pdbBean.getName() + " open;");
                }
            }
        }
    }
  }
}
