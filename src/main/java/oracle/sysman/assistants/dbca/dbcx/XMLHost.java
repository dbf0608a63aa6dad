/*
 * Runs one database configuration job with no user interaction, applying settings handed in from
 * outside (database settings, init parameters and storage mappings) and reporting status, progress
 * and log locations as job command blocks. performOperation is the entry point. It merges the
 * supplied settings into the inherited attribute model, moves files to their mapped locations,
 * validates, then runs the steps unless prerequisite-only mode is on, and it sets exit status 1 on
 * any failure. The progress callbacks expect the order startProgressor, then progressToNextStep
 * and progress, then endProgressor. They share m_steps, m_jobSteps and the current step index,
 * while a LogFileTailer follows the current step's log and feeds it back through
 * receiveLogContent. Log files that register successfully are remembered in m_hashRegisteredLogs,
 * so each is registered only once.
 */
package oracle.sysman.assistants.dbca.dbcx;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.cfgdata.StorageInfo;
import oracle.sysman.assistants.common.util.FileUtils;
import oracle.sysman.assistants.common.util.JobCmdBlkHelper;
import oracle.sysman.assistants.common.util.JobStep;
import oracle.sysman.assistants.common.util.LogFileTailListener;
import oracle.sysman.assistants.common.util.LogFileTailer;
import oracle.sysman.assistants.common.util.XMLMessageHandler;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DBSettings;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.InitParamInfo;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.Mapping;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.MemoryInfo;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

public class XMLHost extends SilentHost implements LogFileTailListener
{
  /**
   * Handler returned by getMessageHandler; it writes to dbcx.log in the folder the constructor
   * picks.
   */
  private XMLMessageHandler m_messageHandler;

  /**
   * Created in startProgressor, so it is null until progress starts, and every use of it checks
   * for null first.
   */
  private LogFileTailer m_logFileTailer  = null;

  /**
   * Error code searched for in the text of a failed SYSDBA connection after the steps ran; only
   * this error turns a DBSNMP unlock failure into exit status 1.
   */
  private final static String ORACLE_NOT_AVAILABLE_ERROR_CODE = "ORA-01034";

  /**
   * Step names from setSteps; progressToNextStep indexes this array and m_jobSteps with the same
   * m_currentStep, so both must list the steps in the same order and number.
   */
  private String[]            m_steps;

  /**
   * Status records built in startProgressor from getSteps(); progressToNextStep moves each entry
   * from Pending to Running, then to Complete or Failed.
   */
  private JobStep[]           m_jobSteps = null;

  /**
   * Keys are the paths of logs already handed to JobCmdBlkHelper. A path is added only after
   * registration succeeds, so a failed registration is tried again on the next pass.
   * registerDatabaseAlertLog returns early when the key "dbAlertLogFile" is present.
   */
  private HashMap             m_hashRegisteredLogs = new HashMap();

  /**
   * Total progress units set through setTotal; while it is 0, progress prints no percentage.
   */
  private int                 m_total;

  /**
   * Sum of all units passed to progress so far.
   */
  private int                 m_currentTotal;

  /**
   * Index of the running step. -1 means progressToNextStep has not run yet; a value equal to
   * m_steps.length means the last step has finished.
   */
  private int                 m_currentStep;

  /**
   * Highest percentage printed so far; progress prints only a larger value, so the output never
   * repeats or goes backwards.
   */
  private int                 m_currentPercentage;

  private DatabaseInfo        m_dbInfo;

  private MemoryInfo          m_memInfo;

  private InitParamInfo       m_initParamInfo;

  private StorageInfo         m_storageInfo;

  private DBSettings          m_dbSettings;

  /**
   * When true the job stops after validation: no steps run, no online log directories are created
   * and no alert log is registered.
   */
  private boolean prereqOnlyMode = false;

  /**
   * Source of the validation notices shown by performOperation and validate, such as the node
   * accessibility and clone template messages.
   */
  private ResourceBundle m_dbcxBundle = null;

  /**
   * Defaults to a full run, not a prerequisite-only one.
   */
  public XMLHost(CommandLineArguments cmdArgs, ConfigContext context)
  {
    this( cmdArgs, context, false );
  }

  /**
   * Progress counters start at zero with no step running. The message handler is created last,
   * because its log path depends on the mode and on the database unique name read just before.
   */
  public XMLHost(CommandLineArguments cmdArgs, ConfigContext context, boolean prereqOnly)
  {
    super( context.getSourceHome(), cmdArgs );

    m_total = 0;
    m_currentTotal = 0;
    m_currentStep = -1;
    m_currentPercentage = 0;

    m_dbcxBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");

    m_dbInfo = context.getSourceDbInfo();
    m_storageInfo = context.getStorageInfo();
    prereqOnlyMode = prereqOnly;

    // Initialize Message Handler
    // The log file path is <ORACLE_BASE>/cfgtoollogs/dbca[/<db_uniquename>]/dbcx.log

    OsUtils osUtils = OsUtilsBase.getOsUtils();
    // The log folder is derived from the Oracle base of the source home, not from the current
    // directory.
    String oracleBase = osUtils.getOracleBase(context.getSourceHome());
    String loggingFolder
            = oracleBase + CommonAttributes.FILE_SEPARATOR +
              "cfgtoollogs" + CommonAttributes.FILE_SEPARATOR +
              "dbca";

    //  when creating a database with a known dbUniqueName, log into a folder named after it
    //  else use the default path "<ORACLE_BASE>/cfgtoollogs/dbca"

    if(!prereqOnly && isDBCreationMode())
    {
      // Only a creation run that is not prerequisite-only and has a known unique name gets its own
      // subfolder. For unique name SALES this gives <base>/cfgtoollogs/dbca/SALES/dbcx.log; every
      // other run shares <base>/cfgtoollogs/dbca/dbcx.log.
      if(m_dbInfo != null && m_dbInfo.getDbUniqueName() != null)
      {
        loggingFolder += CommonAttributes.FILE_SEPARATOR
          + m_dbInfo.getDbUniqueName();
      }
    }

    m_messageHandler =
      new XMLMessageHandler(loggingFolder + CommonAttributes.FILE_SEPARATOR + "dbcx.log");

  }

  public void setMemoryInfo(MemoryInfo memInfo)
  {
    m_memInfo = memInfo;
  }

  /**
   * Read by performOperation; if it is still null there, archive mode and option selection keep
   * the values the template gave.
   */
  public void setDBSettings(DBSettings dbSettings)
  {
    m_dbSettings = dbSettings;
  }

  /**
   * Read by performOperation and updateASMStorageAttributes; while it is null, both skip supplied
   * init parameters.
   */
  public void setInitParamInfo(InitParamInfo initParamInfo)
  {
    m_initParamInfo = initParamInfo;
  }

  /**
   * Every message this host shows goes through this handler, so it lands in dbcx.log.
   */
  public MessageHandler getMessageHandler()
  {
      return m_messageHandler;
  }

  /**
   * Adds the units to the running sum, registers the logs of the steps reached so far, then maybe
   * prints a percentage. With a total of 200, a running sum of 50 prints 25; a later sum of 51
   * still rounds down to 25 and prints nothing. Sums at or above the total print nothing here;
   * endProgressor prints 100.
   */
  public void progress(int unit)
  {
    m_currentTotal += unit;
    registerStepLogs();

    if (m_total > 0 && m_currentTotal > 0 && m_currentTotal < m_total)
    {
      int currentPercentage = (m_currentTotal * 100) / m_total;
      if (m_currentPercentage < currentPercentage)
      {
        m_currentPercentage = currentPercentage;
        JobCmdBlkHelper.printProgressPercentage(currentPercentage);
      }
    }
  }

  /**
   * The operation name, the operation message and the done flag are all ignored here; the caller
   * sees progress only through the job command blocks the other callbacks print.
   */
  public void setOperationName(String name)
  {
  }

  public void setOperationMessage(String msg)
  {
  }

  /**
   * Must be called before progressToNextStep; with null or empty steps that method does nothing.
   */
  public void setSteps(String[] steps)
  {
    m_steps = steps;
  }

  public void setTotal(int total)
  {
    m_total = total;
  }

  /**
   * The first call only starts step 0, because m_currentStep is -1. Each later call marks the
   * running step Failed when bSkipped is true, otherwise Complete, and then starts the next step.
   * The call made after the last step only closes it, and any further call returns at once.
   * m_jobSteps must already exist, so startProgressor has to run first.
   */
  public void progressToNextStep(boolean bSkipped)
  {
    if (m_steps == null || m_steps.length <= 0 || m_currentStep >= m_steps.length)
    {
      return;
    }

    //If this is not the initial value
    if (m_currentStep != -1)
    {
      // The previous step is traced before its status changes, so the trace records whether it was
      // skipped.
      Trace.out("XMLHost.progressToNextStep(): " + m_steps[m_currentStep] +
                " skipped = " + bSkipped);
      if (bSkipped)
        m_jobSteps[m_currentStep].setStatus("Failed");
      else
        m_jobSteps[m_currentStep].setStatus("Complete");
    }

    m_currentStep++;

    if (m_currentStep < m_steps.length)
    {
      // The whole list is printed after the status change, so one block shows both the finished
      // step and the new running one.
      m_jobSteps[m_currentStep].setStatus("Running");
      JobCmdBlkHelper.printCurrentStepIndex(m_currentStep);
      JobCmdBlkHelper.printStepsList(m_jobSteps);
      // The start time goes to dbcx.log as a separator between steps.
      getMessageHandler().showMessage("\n" + m_steps[m_currentStep] + " started at " + new Date());

      // The tailer is pointed at the new step's log, built from the logging folder and the step's
      // log file name, so receiveLogContent now streams that file.
      if(m_logFileTailer != null)
      {
        Step curstep = getSteps()[m_currentStep];
        String curlogfile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR +
                            curstep.getStepLogFileName();
        m_logFileTailer.setLogfileName(curlogfile);
      }
    }
  }

  /**
   * Shows the planned steps, creates one Pending JobStep per step with its log file name,
   * publishes the list and the log folder, and begins tailing the first step's log. With no steps
   * it returns before creating anything, which leaves m_jobSteps and the tailer null.
   */
  public void startProgressor()
  {
    Step[] steps = getSteps();
    if (steps == null || steps.length <= 0)
    {
      return;
    }
    getMessageHandler().showMessage("Following " + steps.length + " configuration activities will be performed as part of this step:");
    m_jobSteps = new JobStep[steps.length];
    for (int i=0; i<steps.length; i++)
    {
      m_jobSteps[i] = new JobStep(steps[i].getName(), "Pending", steps[i].getStepLogFileName());
      getMessageHandler().showMessage("\t" + steps[i].getName());
    }
    getMessageHandler().showMessage("\n");
    JobCmdBlkHelper.printStepsList(m_jobSteps);
    JobCmdBlkHelper.printRemoteLogsLocation(getLoggingFolder());

    // Tailing starts on step 0's log before progressToNextStep starts that step, so no early
    // output is missed.
    String curlogfile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + steps[0].getStepLogFileName();

    // Output read by the tailer comes back through receiveLogContent on this object.
    m_logFileTailer = new LogFileTailer(curlogfile, this, 100, 10);

    // In scripts mode the tailer is created but never started; it still exists, so later calls can
    // change its file and stop it.
    if(getCurrentMode() != CURRENT_MODE_SCRIPTS){

      m_logFileTailer.start();

      // The wait is capped at 5000 ms and an interrupt is ignored, so a slow tailer cannot hold
      // the job for long.
      try{
        // wait until logfiletailer thread has initialized
        m_logFileTailer.join(5000);

      }
      catch(InterruptedException igore)
      {
      }
    }
  }

  /**
   * Ends the progress display: prints 100 percent and the final step list, registers any step logs
   * not yet registered, then stops the tailer and prints the tail of the last file it followed, so
   * the last step's final output still reaches the caller.
   */
  public void endProgressor()
  {
    String[] values = new String[1];
    values[0] = "100%";

    JobCmdBlkHelper.printProgressPercentage(100);
    JobCmdBlkHelper.printStepsList(m_jobSteps);

    // Check for any new log files created during operation
    registerStepLogs();

    if(m_logFileTailer != null)
    {
      // Tailing stops before the tail is read, so the tailer does not send the same text again
      // afterwards.
      m_logFileTailer.stopTailing();
      String logText = FileUtils.tail(m_logFileTailer.getLogfileName(), 100);
      JobCmdBlkHelper.printCurrentLogText(m_logFileTailer.getLogfileName(), logText);
    }
  }

  public void setProgressDone(boolean progressDone)
  {
  }

  /**
   * Runs the job in a fixed order: register the trace log, merge the supplied settings, register
   * the alert log, apply storage mappings, validate, run the steps, then finish the creation work.
   * Every failure sets exit status 1. A node check with no reachable nodes, or an online log
   * directory that cannot be prepared, also returns at once, so validation and the steps never
   * run.
   */
  protected void performOperation()
  {
    // Print logs directory
    JobCmdBlkHelper.printRemoteLogsLocation(getLoggingFolder());

    // If any new trace log file created since last registration, register it now
    String traceLogFileName = Trace.getTraceFile();
    // The trace file name may be null or blank; then there is nothing to register.
    if (traceLogFileName != null && traceLogFileName.trim().length() > 0)
    {
      if (!m_hashRegisteredLogs.containsKey(traceLogFileName))
      {
        Trace.out(traceLogFileName + " not registered yet.");
        // The path is remembered only on success, so the pass after executeSteps tries again.
        if (JobCmdBlkHelper.registerRemoteLogFile(traceLogFileName))
          m_hashRegisteredLogs.put(traceLogFileName, true);
      }
    }

    // Supplied settings are merged only for creation runs and mode 2 runs; other runs use the
    // attributes as loaded.
    if (isDBCreationMode() || isModeSet(2))
    {
      // For a clone template, option selection and any db_block_size change below are skipped.
      boolean isSeedTemplate = getTemplateManager().getCurrentTemplate().isClone();


      if(m_dbSettings != null)
      {
        // Archive mode is set in both directions, so it always follows the supplied setting and
        // not the template.
        if(m_dbSettings.getArchiveLogMode())
        {
          Trace.out("Setting archive log mode");
          getInitParamAttributes().setArchiveMode(true);
        }
        else
        {
          Trace.out("Unsetting archive log mode");
          getInitParamAttributes().setArchiveMode(false);
        }

        // select all the given DBOptions and de-select the others
        // doing this only for non-clone case.
        if(!isSeedTemplate && m_dbSettings.getDBOptions().size() > 0)
        {
          // Each known option is selected when its id string maps to a non-null value in the
          // supplied options map, and deselected otherwise. A map holding one option's id leaves
          // only that option selected.
          StepID[] options = StepManager.getAllOptionIDs();
          for(int i = 0 ; i < options.length ; i++){
            StepID id = options[i];
            if(m_dbSettings.getDBOptions().get(id.toString()) != null)
            {
              Trace.out("Selecting Option: " + id.toString());
              m_dbOptionAttr.setOptionSelected(true, id);
            }
            else
            {
              Trace.out("De-selecting Option: " + id.toString());
              m_dbOptionAttr.setOptionSelected(false, id);
            }
          }

        }
        // just deselect all the options if no options are passed
        else if(!isSeedTemplate && m_dbSettings.getDBOptions().size() < 1)
        {
          // An empty options map deselects every known option instead of keeping the template's
          // choices.
          StepID[] options = StepManager.getAllOptionIDs();
          for(int i = 0 ; i < options.length ; i++){
            StepID id = options[i];
            Trace.out("De-selecting Option: " + id.toString());
            m_dbOptionAttr.setOptionSelected(false, id);
          }
        }

      }
      // For a cluster run the node list comes from the command line; failing that, from the
      // cluster attributes when they name any node; failing that, from getNodeNames().
      if (isOPS())
      {
        String[] nodeList = m_cmdArgs.getNodeinfo();
        CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();
        if(nodeList == null)
        {
          // no nodes on the command line, use the node names of the OPS attributes, else the cluster's
          nodeList = opsAttrib.getNodeNames().length > 0 ? opsAttrib.getNodeNames() : getNodeNames();
        }

        Trace.out( "NodeList length = " + nodeList.length);

        //Validate node accessibility only when server pools are given
        if(m_cmdArgs.m_serverPoolnames != null && m_cmdArgs.m_serverPoolnames.length != 0)
        {
          // Accessibility is checked only when server pools were given. The reachable nodes then
          // replace the node list in the cluster attributes, so unreachable nodes are left out of
          // the cluster configuration.
          getMessageHandler().showMessage(m_dbcxBundle.getString("CHECK_NODE_ACCESSIBILITY"));
          List accessibleNode = super.getVerifier().checkNodeAccessiblity(nodeList);

          // With no reachable node the job fails before validation and before any later setting is
          // applied.
          if(accessibleNode.size() == 0)
          {
            setExitStatus(1);

            return;
          }

          nodeList = new String [accessibleNode.size()];
          accessibleNode.toArray( nodeList );
          opsAttrib.setNodeNames(nodeList);

        }
        // This runs after the node list is final, so it sees only the reachable nodes.
        super.createOPSConfiguration();
      }

      // clear out recovery area parameters if it is null
      if(m_storageInfo !=null && m_storageInfo.getRecoveryArea() == null)
      {
        // Without a recovery area, both recovery destination parameters are excluded from the init
        // parameters.
        Trace.out("Recovery area not chosen by the user.");
        getInitParamAttributes().getDBParameter("db_recovery_file_dest").setInclude(false);
        getInitParamAttributes().getDBParameter("db_recovery_file_dest_size").setInclude(false);
      }

      // if nondefault oradata location chosen we need to update datafile dest in StorageAttributes here
      if(getStorageType() == 0 && getCommandLineArguments().m_datafileDest != null)
      {
        // This applies only to storage type 0 when the command line gave a datafile destination;
        // the verifier takes it as the new oradata location.
        Trace.out("Updating datafile destination: " + getCommandLineArguments().m_datafileDest );
        getVerifier().setOradataDest(getCommandLineArguments().m_datafileDest);
      }

      // Modify init parameters if needed
      if (m_initParamInfo != null)
      {
        // Parameters are applied one at a time. A name the attribute model does not know is
        // dropped by the copy at the end of the loop.
        ArrayList initParams = m_initParamInfo.getInitParameters();

        for (int i = 0; i < initParams.size(); i++)
        {
          DBParameter newParam = (DBParameter) initParams.get(i);

          // db_block_size can not be changed in case of seed
          if (isSeedTemplate && newParam.getName().equalsIgnoreCase("db_block_size")) {
              Trace.out("db_block_size can not be changed in seed case. Skipping it");
          } else {


              // update StorageAttributes if db_create_file_dest / control files change here
              if (newParam.getName().equalsIgnoreCase("db_create_file_dest"))
              {
                // A non-empty value switches to managed file names: control_files is excluded and
                // storage is rebuilt around the given destination. An empty string switches back,
                // and a null value takes neither path.
                String[] destPaths = new String[1];
                destPaths[0] = newParam.getStringValue();
                if (destPaths[0] != null && destPaths[0].length() > 0) {
                  Trace.out("db_create_file_dest is passed. Unsetting control_files");

                  // control_files may be missing from the attribute model, so it is checked before
                  // use.
                  DBParameter controlFiles = getInitParamAttributes().getDBParameter("control_files");
                  if (controlFiles != null)
                      controlFiles.setInclude(false);

                  getDBStorageAtributes().updateStorageAttributes(getStorageType(), /*use db_create_file_dest*/true, destPaths);
                } else if (destPaths[0] != null && destPaths[0].length() == 0 ) { // passed db_create_file_dest was ""
                  // control_files is re-included only if it had been excluded. Then storage is
                  // rebuilt from the control file paths, and db_create_file_dest itself is
                  // excluded before the copy below.
                  Trace.out("IN NON OMF:");
                  DBParameter controlFiles = getInitParamAttributes().getDBParameter("control_files");
                  if (controlFiles != null && !controlFiles.isInclude()) {
                      Trace.out("Control file not included");
                      controlFiles.setInclude(true);
                      // The paths of control file entries that have a name become the destinations
                      // for the layout without managed file names.
                      ControlFileBean ctrlBean = getDBStorageAtributes().getControlFileAttribute();
                      List<ControlFile> imageList =  ctrlBean.getcontrolFiles();
                      destPaths = new String[imageList.size()];
                      // read default control image paths
                      Iterator imageIterator = imageList.iterator();
                      int imageIndex = 0;
                      while (imageIterator.hasNext()){
                        ControlFile image = (ControlFile)imageIterator.next();
                        if(image.getName() != null && !image.getName().equals("")){
                          Trace.out("CONTROL FILE IMAGE :" + image.getName());
                          destPaths[imageIndex++] = image.getPath();
                        }
                      }

                      getDBStorageAtributes().updateStorageAttributes(getStorageType(), /*use db_create_file_dest*/false, destPaths);


                  }
                  // finally unset any parameters that are db_create_file_dest specific
                  newParam.setInclude(false);
                }
              }

              // Each db_create_online_log_dest_N directory is created on disk unless its path
              // starts with '+' or the directory already exists; prerequisite-only runs skip this.
              if (!prereqOnlyMode && newParam.getName().toLowerCase().startsWith("db_create_online_log_dest_"))
              {
                try {
                  // Variables are replaced first, so the check and mkdirs work on a real path.
                  String logDestPath = getCommonAttributes().replaceVariables(newParam.getStringValue());
                  File dir = new File(logDestPath);
                  if (!(logDestPath.startsWith("+") || dir.isDirectory())) {
                    Trace.out("Creating directory for " + newParam.getName() + ": " + dir.getPath());
                    // A directory that cannot be created shows DIR_CREATE_ERROR and stops the job
                    // with exit status 1 before validation.
                    if (!dir.mkdirs()) {
                      String[] values = new String[1];
                      values[0] = dir.getPath();
                      getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("DIR_CREATE_ERROR"), (Object[]) values));
                      setExitStatus(1);
                      return;
                    }
                  }
                }catch(Exception e){
                  // Any exception, such as a variable that cannot be replaced, also ends the job
                  // with exit status 1.
                  Trace.out("error processing db_create_online_log_dest_n : " + e.getMessage());
                  Trace.out(e);
                  getMessageHandler().showMessage(e.getMessage());
                  setExitStatus(1);
                  return;
                }
              }

              // Supplied values are copied onto the existing parameter of the same name; a name
              // with no match there is ignored.
              DBParameter oldParam = getInitParamAttributes().getDBParameter(newParam.getName());

              if (oldParam != null)
              {
                Trace.out(
                  "Copying parameter: " + newParam.getName() + " value: " +
                  newParam.getStringValue() + " unit: " + newParam.getUnit()
                );
                // This copy runs after the exclusion above, so the excluded flag is already on
                // newParam when it is copied.
                oldParam.copyAttributesFrom(newParam);
              }
          }
        }
      }
    }

    // Register the database alert log
    if (!prereqOnlyMode && !isModeSet(2)){
      // Mode 2 runs and prerequisite-only runs skip alert log registration.
      registerDatabaseAlertLog();
    }

    // Creation runs and mode 2 runs apply the file mappings before the validation context is
    // initialized; mode 262144 runs only initialize the context.
    if ( isDBCreationMode() || isModeSet( 262144 ) || isModeSet(2))
    {
      if(isDBCreationMode()|| isModeSet(2))
      {
        customizeStorageLocations();
      }
      // This runs after the mappings, so validation sees the mapped file locations.
      initializeValidationContext();
      Trace.out("after initialize validation context for silent mode");
    }

    // Validate configuration
    if (validate())
    {
      if (!prereqOnlyMode)
      {
        // The trace file can change while the steps run, so registration is repeated afterwards.
        boolean executed = executeSteps(this);
        // If any new trace log file created since last registration, register it now
        traceLogFileName = Trace.getTraceFile();
        if (traceLogFileName != null && traceLogFileName.trim().length() > 0)
        {
          if (!m_hashRegisteredLogs.containsKey(traceLogFileName))
          {
            Trace.out(traceLogFileName + " not registered yet.");
            if (JobCmdBlkHelper.registerRemoteLogFile(traceLogFileName))
              m_hashRegisteredLogs.put(traceLogFileName, true);
          }
        }

        // A failed run only sets the exit status. The DBSNMP unlock and the listener port are
        // handled only after a successful creation run.
        if (!executed)
        {
          setExitStatus(1);
        }
        else if (isDBCreationMode() && executed)
        {
          StepSQLInterface engine = getStepSQLInterface();

          try
          {
              // If RAC, use the default listener connect string
          if(isOPS())
          {
              // On a cluster the SQL engine connects through the default listener connect string
              // for the unique name; a null string leaves the engine's connect string unchanged.
              HADatabaseUtils haDBUtils = new HADatabaseUtils(getCommonAttributes().getDBUniqueName());
              String connectString = haDBUtils.getDefaultListenerConnectString();
              Trace.out("Service Centric DB. Updating SQLEngine connect string: "+connectString);
              if (connectString != null)
                  engine.setRemoteConnectString(connectString);
          }

            // Connects as SYSDBA with the stored password before the unlock statement.
            engine.connect(
              CommonAttributes.SYSDBA_USER_NAME,
              getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
              "SYSDBA");
            Trace.out("Unlocking DBSNMP account");
            // the password quoted, as the other steps give theirs; none given stays the word null
            String dbsnmpPassword = getCommonAttributes().getPassword(CommonAttributes.DBSNMP_USER_NAME);
            engine.executeSql("alter user dbsnmp account unlock identified by " +
                    (dbsnmpPassword == null ? null : "\"" + dbsnmpPassword + "\""));
          }
          catch (Exception e)
          {
            Trace.out("Failed unlocking DBSNMP account: " + e.getMessage());
            // if connect fails with ORA-01034 oracle not available
            if (e.getMessage() != null && e.getMessage().indexOf(ORACLE_NOT_AVAILABLE_ERROR_CODE) > -1)
            {
              // Only a database that is not available fails the job; any other unlock error is
              // traced and the job still succeeds.
              Trace.out("Failed to connect to oracle database.");
                setExitStatus(1);

            }
          }

          // Get default local listener port and publish it through job command block
          if(isOPS() && executed)
          {
              // The listener port is published only for cluster runs.
              publishListenerInfo();
          }

        }
      }
      else
      {
        // In prerequisite-only mode a passed validation ends with the success notice and no steps
        // run.
        getMessageHandler().showMessage(m_dbcxBundle.getString("PREREQS_SUCCESS"));
      }
    }
    else
    {
      // A failed validation ends the job here with no steps run.
      setExitStatus(1);
    }
  }

  /**
   * Publishes the default listener port through the job command block
   *
  */
  private void publishListenerInfo()
  {
      // The value under key "PORT" is published as job parameter targetPort; a null or empty
      // property map publishes nothing.
      HashMap prop = HAUtils.getInstance().getDefaultListenerProperties();
      if(prop != null && !prop.isEmpty())
      {
          String port = (String)prop.get("PORT");
          Trace.out("Default Listener port: "+port);
          JobCmdBlkHelper.printAddJobParamCmdBlk("targetPort",port);
      }else{
          Trace.out("Unable to get the default listener properties");
      }

  }

 /**
 * Updates the ASM storage attributes, keeping a passed db_recovery_file_dest
 */
    public void updateASMStorageAttributes(String[] diskGroups) {
        // The superclass call comes first, and the supplied db_recovery_file_dest value is written
        // back after it, so the supplied value is what remains.
        super.updateASMStorageAttributes(diskGroups);
        // if recovery diskgroup passed for ASM then reset it so that it doesn't
        // gets updated by changed storage attributes in backend
        if (m_initParamInfo != null)
        {
            ArrayList initParams = m_initParamInfo.getInitParameters();
            for (int i = 0; i < initParams.size(); i++)
            {
              DBParameter newParam = (DBParameter) initParams.get(i);
              // Every supplied entry with this name is written back, so the last such entry in the
              // list wins.
              if (newParam.getName().equalsIgnoreCase("db_recovery_file_dest")) {
                Trace.out("Reupdating db_recovery_file_dest to passed value: " + newParam.getStringValue());
                 getInitParamAttributes().getDBParameter("db_recovery_file_dest").setValue(newParam.getStringValue());
              }

            }
        }
    }

  /**
   * Closes the SQL interface and ignores any error, so the tailer is still stopped. Then it stops
   * the tailer and prints the tail of its current file.
   */
  public void cleanup()
  {
    if (getStepSQLInterface() != null)
    {
      try
      {
        getStepSQLInterface().done();
      }
      catch (Exception e)
      {
      }
    }
    // Stop the logfiletailer thread
    if(m_logFileTailer != null)
    {
      m_logFileTailer.stopTailing();
      String logText = FileUtils.tail(m_logFileTailer.getLogfileName(), 100);
      JobCmdBlkHelper.printCurrentLogText(m_logFileTailer.getLogfileName(), logText);
    }
  }

  /** A request carries its credentials: there is no one to ask for a password it lacks. */
  @Override
  protected String askPassword(String prompt)
  {
    return null;
  }

  /**
   * Runs the verifier's general checks first. Creation runs and mode 262144 runs also get the
   * backend checks. Outside prerequisite-only mode, mode 128 runs also need the clone jar. The
   * first failing check returns false, and performOperation turns that into exit status 1.
   */
  public boolean validate()
  {
    BackendResource br = BackendResource.getBackendResource();

    br.getMessageResource();
    br.getStringResource();

    // The general check comes first, so a failure here skips the backend checks.
    if (!getVerifier().validate())
        return false;

    if ( isDBCreationMode() || isModeSet( 262144 ) ) {
      Trace.out("calling validatebackend ");

      if ( ! getVerifier().validateBackend(getConfigContext(),false))
      {
        Trace.out("returning false based on backend check");

        return false;
      }
    }

    if (!prereqOnlyMode)
    {
      if ( isModeSet( 128 ) )
      {
        getMessageHandler().showMessage(m_dbcxBundle.getString("VALIDATE_CLONE_TEMPLATE"));
        if ( ! checkCloneJarExists() )
          return false;
      }
    }

    return true;
  }

  // LogFileTailListener method implementation
  public void receiveLogContent(String logFilename, String logText)
  {
    JobCmdBlkHelper.printCurrentLogText(logFilename, logText);
  }

  /**
   * @return LogFileTailer
   */
  public LogFileTailer getLogFileTailer() {
    return m_logFileTailer;
  }

  /**
   * Registers the log of every step from step 0 up to the current one, skipping any already
   * registered. Before progress starts, m_currentStep is -1 and nothing happens.
   */
  private void registerStepLogs()
  {
    //Return if progress not started yet
    if (m_currentStep == -1)
      return;

    int currentStep = m_currentStep;

    // After the last step finishes, m_currentStep equals the array length, so the index is
    // clamped; with 3 steps and index 3 the loop covers steps 0 to 2.
    if(m_currentStep >= m_jobSteps.length)
    {
      currentStep = m_jobSteps.length - 1;
    }

    // Register step logs if not already registered.
    Trace.out("Registering step log files");
    for (int i=0; i<=currentStep; i++)
    {
      String logfile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + m_jobSteps[i].getLogFile();
      if (!m_hashRegisteredLogs.containsKey(logfile))
      {
        Trace.out(logfile + " not registered yet.");
        if (JobCmdBlkHelper.registerRemoteLogFile(logfile))
          m_hashRegisteredLogs.put(logfile, true);
      }
    }
  }

  /**
   * Builds the alert log path as <diag dest>/diag/rdbms/<unique name in lower
   * case>/<sid>/trace/alert_<sid>.log, registers it and publishes it as job parameter
   * dbAlertLogFile. For unique name SALES and sid sales1 this gives
   * .../diag/rdbms/sales/sales1/trace/alert_sales1.log. Any exception, for example a null unique
   * name, is traced and ignored.
   */
  private void registerDatabaseAlertLog() {
    //Return if Database Alert Log already registered
    if (m_hashRegisteredLogs.containsKey("dbAlertLogFile")) {
      return;
    }

    String dbAlertLog;
    try {
      String dbUniqueName = getCommonAttributes().getDBUniqueName();
      String dbsid = getCommonAttributes().getSID();
      if( isOPS())
      {
        // On a cluster the first instance name is used as the sid, so only that instance's alert
        // log is registered.
        String[] inst = getCommonAttributes().getOPSAttributes().getInstanceNames();
        dbsid = inst[0];
      }
     dbAlertLog = getDiagDest() + CommonAttributes.FILE_SEPARATOR + "diag" +
                  CommonAttributes.FILE_SEPARATOR + "rdbms" +  CommonAttributes.FILE_SEPARATOR +
                  dbUniqueName.toLowerCase() + CommonAttributes.FILE_SEPARATOR + dbsid +
                  CommonAttributes.FILE_SEPARATOR + "trace" + CommonAttributes.FILE_SEPARATOR +
                  "alert_" + dbsid + ".log";
      JobCmdBlkHelper.registerRemoteLogFile(dbAlertLog);
      JobCmdBlkHelper.printAddJobParamCmdBlk("dbAlertLogFile", dbAlertLog);
    } catch (Exception e) {
      Trace.out("Unable to register database alert log." + e.getMessage());
      Trace.out(e);
    }
  }

  public boolean isPrereqOnlyMode() {
    return prereqOnlyMode;
  }

  public void setPrereqOnlyMode(boolean prereqOnlyMode) {
    this.prereqOnlyMode = prereqOnlyMode;
  }

    /**
     * Callers get the map itself, not a copy, so changes they make alter which logs this host
     * treats as registered.
     */
    public HashMap getRegisteredLogs(){
	return m_hashRegisteredLogs;
    }

  /**
   * Applies the control file, data file, temp file and redo log mappings
   * to the storage attributes.
   */
  public void customizeStorageLocations() {

      // Update control file names
      if (m_storageInfo != null) {

          // Each control file mapping's source is compared with every backend control file's path
          // plus name, and the first match takes the destination's directory and name. Comparison
          // uses exact, case-sensitive String.equals after variable replacement.
          List<Mapping> controlFileMappingList = m_storageInfo.getMappings("CONTROLFILE");
          Trace.out("Total number of control file mappings=" + controlFileMappingList.size());

          // Loop for all the control file mappings
          for (Mapping fileMapping : controlFileMappingList) {

              String sourceFileName = fileMapping.getFrom();

              try {
                  // A missing or malformed variable leaves the string as written, so it can still
                  // match a backend path written the same way; the same rule holds for every
                  // replaceVariables call below.
                  sourceFileName = getCommonAttributes().replaceVariables(sourceFileName);
              } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                  ;
              } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                  ;
              }
              Trace.out("Control File From mapping=" + sourceFileName);

              String destinationFileName = fileMapping.getTo();

              try {
                  destinationFileName = getCommonAttributes().replaceVariables(destinationFileName);
              } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                  ;
              } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                  ;
              }

              Trace.out("Control File To mapping=" + destinationFileName);

              // Loop for all the control files in the storage attributes
              for (ControlFile controlFile : getDBStorageAtributes().getControlFileAttribute().getcontrolFiles()) {
                  String controlFilePath = controlFile.getPath();
                  if (controlFilePath != null) {
                      // Paths starting with '+' always use '/', and file system paths use the
                      // platform separator. A trailing separator is added so that path plus name
                      // forms the full name used for comparison.
                      if (controlFilePath.startsWith("+")) {
                          if (!controlFilePath.endsWith("/")) {
                              controlFilePath += "/";
                          }
                      } else {

                          if (!controlFilePath.endsWith(CommonAttributes.FILE_SEPARATOR)) {
                              controlFilePath += CommonAttributes.FILE_SEPARATOR;
                          }
                          
                      }
                      controlFilePath += controlFile.getName();
                  }

                  try {
                      controlFilePath = getCommonAttributes().replaceVariables(controlFilePath);
                  } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                      ;
                  } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                      ;
                  }

                  Trace.out("Backend control file path \"" + controlFilePath + "\" being compared with \"" + sourceFileName + "\"");

                  if (controlFilePath.equals(sourceFileName)) {
                      // destinationFileName is global filePath

                      String path = destinationFileName;
                      String name = controlFile.getName();

                      // For a '+' destination, "+DATA/db/control01.ctl" splits into path
                      // "+DATA/db/" and name "control01.ctl". "+DATA/db/" keeps the file's own
                      // name under that path. "+DATA" alone becomes path "+DATA/<unique name>/"
                      // with the old name.
                      if (destinationFileName.startsWith("+")) // Its ASM case
                      {
                          int lastASMSeparatorIndex = destinationFileName.lastIndexOf("/");
                          if (lastASMSeparatorIndex != -1) {
                              if (destinationFileName.length() > lastASMSeparatorIndex + 1) // End
                                  // with
                                  // separator
                                  // means
                                  // only
                                  // dir
                              {
                                  name = destinationFileName.substring(lastASMSeparatorIndex + 1);
                                  path = destinationFileName.substring(0, lastASMSeparatorIndex + 1);
                              }
                          } else // It's ASM but just diskgroup
                          {
                              // use getDBUniqueName for destination directory
                              path += "/" + getCommonAttributes().getDBUniqueName() + "/";
                          }

                          Trace.out("Setting Control File Path=" + path + " for ASM case");
                          controlFile.setPath(path);
                          Trace.out("Setting Control File Name=" + name + " for ASM case");
                          controlFile.setName(name);
                          break;
                      }
                      // For a file system destination, "/u02/oradata/control01.ctl" gives path
                      // "/u02/oradata/" and name "control01.ctl". With no separator the index is
                      // -1, so the path is empty and the whole string becomes the name.
                      int lastSeperatorIndex = destinationFileName.lastIndexOf(CommonAttributes.FILE_SEPARATOR);
                      path = destinationFileName.substring(0, lastSeperatorIndex + 1);
                      name = destinationFileName.substring(lastSeperatorIndex + 1);
                      Trace.out("Setting Control File Path=" + path + " for FS case");
                      Trace.out("Setting Control File Name=" + name + " for FS case");
                      controlFile.setPath(path);
                      controlFile.setName(name);
                      break;
                  }
              }

          }
           //After all the mapping for the control files done, update
          // the INIT param of control files
          if(controlFileMappingList!=null && !controlFileMappingList.isEmpty()){
            // The control_files value is rebuilt from the updated storage attributes and keeps its
            // current include flag, so an excluded parameter stays excluded.
            DBParameter param = getInitParamAttributes().getDBParameter("control_files");
            String controlFilesForInitParam = getDBStorageAtributes().getControlFilesForInitParam();
            Trace.out("Control Files put into init param after mapping = " + controlFilesForInitParam );
            param.setValue(controlFilesForInitParam, param.isInclude());
          }




          List<Mapping> dataAndTempFileMap = m_storageInfo.getMappings("DATAFILE");
          Trace.out("Total number of data file mappings=" + dataAndTempFileMap.size());
          List<Mapping> tempFileMappings = m_storageInfo.getMappings("TEMPFILE");
          Trace.out("Total number of temp file mappings=" + tempFileMappings.size());
          // Data and temp mappings share one loop, with every temp mapping handled after every
          // data mapping.
          dataAndTempFileMap.addAll(tempFileMappings);

          for (Mapping fileMapping : dataAndTempFileMap) {
              String sourceFileName = fileMapping.getFrom();
              // A con_id of -1 means the mapping names one file by its full path. Any other id
              // moves every file of that container whose type matches the mapping into the
              // destination directory.
              int con_id = fileMapping.getConId();

              try {
                  sourceFileName = getCommonAttributes().replaceVariables(sourceFileName);
              } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                  ;
              } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                  ;
              }

              Trace.out("Data File From mapping=" + sourceFileName);

              String destinationFileName = fileMapping.getTo();
              try {
                  destinationFileName = getCommonAttributes().replaceVariables(destinationFileName);
              } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                  ;
              } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                  ;
              }

              Trace.out("Data File To mapping=" + destinationFileName);
              // Clone templates keep data and temp files in the clone database bean as separate
              // lists, and both lists are scanned for every mapping.
              if (getTemplateManager().getCurrentTemplate().isClone()) {
                  List<CloneDataFileAttributes> dataFiles = getDBStorageAtributes().getCloneDatabaseBean().getDatafiles(con_id);

                  for (CloneDataFileAttributes dataFile : dataFiles) {
                      String dataFileName = dataFile.getName();
                      try {
                          dataFileName = getCommonAttributes().replaceVariables(dataFileName);
                      } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                          ;
                      } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                          ;
                      }

                      if (con_id != -1) {
                          // making sure the mapping and data file
                          // types match
                          if ("DATAFILE".equalsIgnoreCase(fileMapping.getType())) {
                              // A container mapping keeps the file's name and changes its
                              // directory. "/x/users01.dbf" with destination "/u02/pdb1" becomes
                              // "/u02/pdb1/users01.dbf", and a destination that already ends in a
                              // separator gets no second one.
                              String fileName = dataFileName.substring(dataFileName.lastIndexOf(CommonAttributes.FILE_SEPARATOR) + 1);
                              String absoluteName = null;
                              absoluteName = (destinationFileName.endsWith(CommonAttributes.FILE_SEPARATOR)) ? destinationFileName + fileName : destinationFileName + CommonAttributes.FILE_SEPARATOR + fileName;
                              dataFile.setName(absoluteName);
                          }
                      } else {
                          Trace.out("Backend clone data file path \"" + dataFileName + "\" being compared with \"" + sourceFileName + "\"");
                          // A single-file mapping renames the first data file with an equal path
                          // to the destination exactly as given.
                          if (dataFileName.equals(sourceFileName)) {
                              dataFile.setName(destinationFileName);
                              break;
                          }
                      }
                  }

                  Vector<CloneTempfileAttributes> tempFiles = getDBStorageAtributes().getCloneDatabaseBean().getTempFiles(con_id);

                  for (CloneTempfileAttributes tempFile : tempFiles) {
                      String tempFileName = tempFile.getName();
                      try {
                          tempFileName = getCommonAttributes().replaceVariables(tempFileName);
                      } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                          ;
                      } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                          ;
                      }

                      if (con_id != -1) {

                          // !making sure the mapping and data file types match
                          if ("TEMPFILE".equalsIgnoreCase(fileMapping.getType())) {
                              String fileName = tempFileName.substring(tempFileName.lastIndexOf(CommonAttributes.FILE_SEPARATOR) + 1);
                              String absoluteName = null;
                              absoluteName = (destinationFileName.endsWith(CommonAttributes.FILE_SEPARATOR)) ? destinationFileName + fileName : destinationFileName + CommonAttributes.FILE_SEPARATOR + fileName;
                              tempFile.setName(absoluteName);
                          }
                      } else {
                          Trace.out("Backend clone temp file path \"" + tempFileName + "\" being compared with \"" + sourceFileName + "\"");
                          if (tempFileName.equals(sourceFileName)) {
                              tempFile.setName(destinationFileName);
                              break;
                          }
                      }
                  }
              } else {
                  // For other templates, a container mapping reads that container's files and a
                  // single-file mapping reads the full list. Temp files share this list and are
                  // told apart by isTemporary.
                  List<StorageDatafileBean> dataFiles = (con_id != -1) ? getDBStorageAtributes().getDatafiles(con_id) :
                          getDBStorageAtributes().getDatafiles();

                  for (StorageDatafileBean dataFile : dataFiles) {
                      String dataFileName = dataFile.getName();
                      try {
                          dataFileName = getCommonAttributes().replaceVariables(dataFileName);
                      } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                          ;
                      } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                          ;
                      }

                      if (con_id != -1) {
                          boolean isTempFile = dataFile.isTemporary();
                          boolean isDataFile = !isTempFile;
                          boolean isTempMapping = "TEMPFILE".equalsIgnoreCase(fileMapping.getType());
                          boolean isDataMapping = "DATAFILE".equalsIgnoreCase(fileMapping.getType());
                          // A container mapping moves only files whose kind matches the mapping
                          // type, so a DATAFILE mapping leaves temp files where they are.
                          boolean mapThisFile = (isDataFile && isDataMapping) || (isTempFile && isTempMapping);

                          if (mapThisFile) {
                              if (destinationFileName.startsWith("+")) {
                                  dataFile.ASMMode = true;
                                  int firstASMSeparatorIndex = destinationFileName.indexOf("/");
                                  int lastASMSeparatorIndex = destinationFileName.lastIndexOf("/");
                                  // The diskgroup is the text before the first '/', and an alias
                                  // is set only when a second '/' follows. "+DATA/db/users01.dbf"
                                  // gives diskgroup "+DATA" and alias "db/users01.dbf";
                                  // "+DATA/users01.dbf" sets only diskgroup "+DATA"; "+DATA" is
                                  // used whole.
                                  dataFile.setDiskGroup((firstASMSeparatorIndex != -1) ? destinationFileName.substring(0, firstASMSeparatorIndex) : destinationFileName);
                                  Trace.out("Setting Datafile Diskgroup=" + dataFile.getDiskGroup() + " in ASM case");
                                  if (firstASMSeparatorIndex != -1 && firstASMSeparatorIndex != lastASMSeparatorIndex) {
                                      dataFile.setAlias(destinationFileName.substring(firstASMSeparatorIndex + 1));
                                      Trace.out("Setting Datafile alias=" + dataFile.getAlias() + " in ASM case");
                                  }
                              } else {
                                  dataFile.ASMMode = false;

                                  String fileName = dataFileName.substring(dataFileName.lastIndexOf(CommonAttributes.FILE_SEPARATOR) + 1);
                                  String absoluteName = null;
                                  absoluteName = (destinationFileName.endsWith(CommonAttributes.FILE_SEPARATOR)) ? destinationFileName + fileName : destinationFileName + CommonAttributes.FILE_SEPARATOR + fileName;
                                  dataFile.setName(absoluteName);
                              }
                          }
                      } else {
                          Trace.out("Backend data file path \"" + dataFileName + "\" being compared with \"" + sourceFileName + "\"");
                          if (dataFileName.equals(sourceFileName)) {
                              // A single-file '+' destination is split as in the container case
                              // above, and only the first matching file changes.
                              if (destinationFileName.startsWith("+")) // Its ASM case
                              {
                                  dataFile.ASMMode = true;
                                  int firstASMSeparatorIndex = destinationFileName.indexOf("/");
                                  int lastASMSeparatorIndex = destinationFileName.lastIndexOf("/");
                                  dataFile.setDiskGroup((firstASMSeparatorIndex != -1) ? destinationFileName.substring(0, firstASMSeparatorIndex) : destinationFileName);
                                  Trace.out("Setting Datafile Diskgroup=" + dataFile.getDiskGroup() + " in ASM case");
                                  if (firstASMSeparatorIndex != -1 && firstASMSeparatorIndex != lastASMSeparatorIndex) {
                                      dataFile.setAlias(destinationFileName.substring(firstASMSeparatorIndex + 1));
                                      Trace.out("Setting Datafile alias=" + dataFile.getAlias() + " in ASM case");
                                  }
                                  break;
                              }
                              dataFile.ASMMode = false;
                              dataFile.setName(destinationFileName);
                              break;
                          }
                      }
                  }
              }

              // Taking care of the pluggable database, containerwise
              if (con_id > 2) {
                  // Update all the pluggable database with this container id
                  for (PluggableDatabaseBean pluggableDatabase : getDBStorageAtributes().getPdbBeanList()) {

                      // Condition if the mapping corresponds to this pluggable database
                      if (pluggableDatabase.getContainerId() == con_id) {
                          // Container ids above 2 are also matched against the pluggable database
                          // list. Each matching database records the destination as its datafile
                          // folder and has the data files of all its user tablespaces moved there.
                          pluggableDatabase.setPdbDatafileFolder(destinationFileName);

                          // Update all the user tablespaces together
                          for (StorageTablespaceBean userTablespace : pluggableDatabase.getUserTableSpaces()) {

                              // Update all the datafiles under this
                              // tablespace
                              for (StorageDatafileBean userDatafile : userTablespace.getDatafilesList()) {
                                  String datafileName = userDatafile.getName();

                                  File datafile = new File(datafileName);
                                  // File.getName keeps only the last path element, so each file
                                  // keeps its own name in the new place.
                                  datafileName = datafile.getName();

                                  // In case of ASM
                                  if (destinationFileName.startsWith("+")) // Its
                                  // ASM
                                  // case
                                  {
                                      userDatafile.ASMMode = true;

                                      // diskGroup is the part of the destination
                                      // until the
                                      // first "/" and the alias is the part
                                      // following it
                                      // Do not add new names, they always stay the
                                      // same
                                      String diskGroup = destinationFileName;
                                      String alias = datafileName;

                                      int firstSeperatorIndex = destinationFileName.indexOf("/");
                                      if (firstSeperatorIndex != -1) {
                                          // The diskgroup runs up to and including the first '/',
                                          // and the alias is the remaining text followed directly
                                          // by the file name. With no '/' the whole destination is
                                          // the diskgroup and the alias is just the file name.
                                          diskGroup = destinationFileName.substring(0, firstSeperatorIndex + 1);
                                          alias = destinationFileName.substring(firstSeperatorIndex + 1) + alias;
                                      }

                                      userDatafile.setDiskGroup(diskGroup);
                                      userDatafile.setAlias(alias);
                                  } else {
                                      // For the file system, the new name is the destination, one
                                      // separator, then the file name.
                                      userDatafile.setName(destinationFileName + CommonAttributes.FILE_SEPARATOR + datafileName);
                                      Trace.out("Creating user datafile=" + userDatafile.getName());
                                  }
                              }
                          }
                      }
                  }

              }
          }

          // Update redo-logs
          List<Mapping> redoLogMappings = m_storageInfo.getMappings("REDO");
          // Each redo mapping's source is compared with every member of every redo log group.
          // break ends only the member loop, so at most one member in each group changes per
          // mapping.
          Trace.out("Total number of redo log mappings=" + redoLogMappings.size());

          // Loop for all the redo logs
          for (Mapping fileMapping : redoLogMappings) {
              String sourceFileName = fileMapping.getFrom();

              try {
                  sourceFileName = getCommonAttributes().replaceVariables(sourceFileName);
              } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                  ;
              } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                  ;
              }

              Trace.out("Redo log To mapping=" + sourceFileName);

              String destinationFileName = fileMapping.getTo();
              try {
                  destinationFileName = getCommonAttributes().replaceVariables(destinationFileName);
              } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                  ;
              } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                  ;
              }

              Trace.out("Redo log To mapping=" + destinationFileName);

              for (RedoLogGroupBean redologGroup : getDBStorageAtributes().getRedoLogGroups()) {
                  for (RedoFile redoMember : redologGroup.getRedoMembers()) {
                      String redoFilePath = redoMember.getPath();
                      if (redoFilePath != null) {
                          // Paths are completed the same way as control file paths before
                          // comparison.
                          if (redoFilePath.startsWith("+")) {
                              if (!redoFilePath.endsWith("/")) {
                                  redoFilePath += "/";
                              }
                          } else {
                            if (!redoFilePath.endsWith(CommonAttributes.FILE_SEPARATOR)) {
                                redoFilePath += CommonAttributes.FILE_SEPARATOR;
                            }
                          }
                          redoFilePath += redoMember.getName();
                      }

                      try {
                          redoFilePath = getCommonAttributes().replaceVariables(redoFilePath);
                      } catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e) {
                          ;
                      } catch (oracle.sysman.assistants.util.attributes.VariableFormatException e) {
                          ;
                      }

                      Trace.out("Backend redo log path \"" + redoFilePath + "\" being compared with \"" + sourceFileName + "\"");

                      if (redoFilePath.equals(sourceFileName)) {
                          if (destinationFileName.startsWith("+")) // Its ASM
                          // case
                          {
                              // split the destination into directory and file name
                              String redoName = "";
                              int lastASMSeparatorIndex = destinationFileName.lastIndexOf("/");
                              if (lastASMSeparatorIndex != -1) {
                                  if (destinationFileName.length() > lastASMSeparatorIndex + 1) // End
                                  // with
                                  // separator
                                  // means
                                  // only
                                  // dir
                              {
                                  redoName = destinationFileName.substring(lastASMSeparatorIndex + 1);
                                  destinationFileName = destinationFileName.substring(0, lastASMSeparatorIndex + 1);
                              }
                              }

                              redoMember.setName(redoName);
                              redoMember.setPath(destinationFileName);
                              break;
                          }
                          // For the file system, "/u03/redo/redo01.log" gives path "/u03/redo/"
                          // and name "redo01.log", split at the last platform separator.
                          int lastSeperatorIndex = destinationFileName.lastIndexOf(CommonAttributes.FILE_SEPARATOR);
                          redoMember.setPath(destinationFileName.substring(0, lastSeperatorIndex + 1));
                          redoMember.setName(destinationFileName.substring(lastSeperatorIndex + 1));
                          break;
                      }
                  }
              }

          }
      }
  }
}
