package oracle.sysman.assistants.dbca.backend;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SilentMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.step.StepProgressor;

/**
 * SilentHost is the <code>Host</code> implementation for silent mode operation
 * of DBCA.
 */
public class SilentHost extends Host implements StepProgressor
{
  /**
   * Log file for Silent execution Information
   */
  private static String m_tempLogFile = "silent.log";

  /**
   * Used for handling messages from the backend.
   */
  private MessageHandler m_messageHandler;

  /**
   * Contains translated step information for the active step list.
   */
  private String[] m_steps;

  /**
   * Instantiates the Host for silent mode.
   *
   * @param oracleHome the Oracle Home from where the current instance, running
   * DBCA is started.
   * @param cmdArgs the command line arguments that kicked off the Host.
   */
  public SilentHost(String oracleHome, CommandLineArguments cmdArgs)
  {
    super(oracleHome, cmdArgs);

    m_messageHandler = new SilentMessageHandler(null);
  }

  public SilentHost (String oracleHome, CommandLineArguments cmdArgs, boolean initializeLogging)
  {
    super (oracleHome, cmdArgs, initializeLogging);

    m_messageHandler = new SilentMessageHandler (null);
  }

  /**
   * Initializes the Host. Sets up the message handler either for standard
   * output or for a time stamped log file in the logging folder.
   */
  @Override
  public void initialize()
  {
    OsUtilsBase.getOsUtils();

    // Log to stdout printed on the screen and overrode the present temporary
    // log file.
    if (m_cmdArgs.getLogToStdOut())
    {
      m_messageHandler = new SilentMessageHandler(null);
      m_tempLogFile = null;
      Trace.out("SilentHost-> initialize: Log to StdOut");
    }
    else
    {
      m_tempLogFile = getLoggingFolder() + m_commonAttr.FILE_SEPARATOR + InstallUtils.getTimeStampedLogFileName("silent.log");
      Trace.out("SilentHost-> initialize: m_tempLogFile = " + m_tempLogFile);
      m_messageHandler = new SilentMessageHandler(m_tempLogFile);
    }
  }

  /**
   * Runs the requested operation in silent mode.
   */
  @Override
  protected void performOperation() throws InvalidCmdLineArgException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    if (isOPS())
    {
      ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();

      if ((isDBCreationMode() || isModeSet(2)))
      {
        //config node list, if any
        String[] nodeList = m_cmdArgs.getNodeinfo();

        CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();

        if (nodeList == null) {
          nodeList = opsAttrib.getNodeNames();
        }

        Trace.out("NodeList length = " + nodeList.length);

        super.createOPSConfiguration();

        Trace.out("NodeList length = " + nodeList.length);
      }

      // mode 4096 adds an instance, mode 2048 deletes one
      else if (isModeSet(4096) ||
          isModeSet(2048))
      {
        Trace.out("SilentHost->performOperation: add/delete instance");
        CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();

        m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);

        super.getDatabaseSid (m_commonAttr.getGlobalDBUniqueName ());
        setCredUser(m_cmdArgs.m_sysDBAUserName);
        setCredPw(password("-sysDBAPassword", "SYSDBA_PASSWORD_PROMPT", m_cmdArgs.m_sysDBAUserName != null));

        if (!super.validate())
        {
          setExitStatus(1);
          return;
        }

        String localInstanceName = opsAttrib.getLocalInstanceName();
        Trace.out("localInstanceName = " + localInstanceName);

        HADatabaseUtils dbUtils = null;

        try {
          dbUtils= new HADatabaseUtils(
                           m_commonAttr.getDBUniqueName());
        } catch (SoftwareModuleException sme) {
          Trace.out(sme);
          setExitStatus(1);
          return;
        }

        String credService = dbUtils.getDefaultListenerConnectString(false);

        Trace.out("setting connect service " + credService);

        if (credService == null) {
          Trace.out("Cred service was null, operation failed.");
          setExitStatus (1);
          return;
        }

        super.setCredService (credService);
        m_commonAttr.SYSDBA_USER_NAME = getCredUser();
        m_commonAttr.setPassword (getCredUser(), getCredPw());

        if (localInstanceName == null ||
            localInstanceName.trim().length() == 0)
        {
          String[] args = new String[3];
          if (isModeSet(4096))
          {
              args[0] = sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
          }
          else if(isModeSet (2048))
          {
            args[0] = sbundle.getString("DELETE_INSTANCE_MSG");
          }
          args[1] = m_commonAttr.getDBUniqueName();
          args[2] = opsAttrib.getLocalNodeName();

          getMessageHandler().showMessage(MessageFormat.format(msgBundle.
              getString("LOCAL_INSTANCE_NULL"), args));

          setExitStatus(1);
          return;
        }

        if ((isModeSet(2048) &&
            (!super.isInstanceDeletable (m_cmdArgs.m_instanceName))))
        {
          setExitStatus(1);
          return;
        }

        //validate connect str
        boolean bVerify = getVerifier().validateCredentials(getCredUser(),
            getCredPw(), "SYSDBA", getCredService(), true);

        if (!bVerify) {
          Trace.out("Could not make JDBC connection to the database.  Operation failed.");
          setExitStatus (1);
          return;
        }

        if (isModeSet(4096))
        {
          setContextOperation(4);

          opsAttrib.setModifiedNodeName(m_cmdArgs.m_nodeinfo[0]);

          if (!super.validateVIPs(sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE")))
          {
            Trace.out("VIPs could not be validated, aborting operation.");
            setExitStatus(1);
            return;
          }

          if (!super.getVerifier().checkDaemons(m_cmdArgs.m_nodeinfo))
          {
            Trace.out("Verifier.checkDaemons failed, aborting operation.");
            setExitStatus(1);
            return;
          }

          super.createOPSConfiguration();

          String sidError = getVerifier().getSIDError(opsAttrib.getModifiedInstanceName());

          if (sidError != null)
          {
            Trace.out("sidError=" + sidError);
            getMessageHandler().showMessage(sidError);
            setExitStatus(1);
            return;
          }
        }
        else if (isModeSet(2048))
        {
          String[] nodeList = new String[1];

          try
          {
            HADatabaseUtils hadbUtils = new HADatabaseUtils(getCommonAttributes().getDBUniqueName());
            nodeList[0] = hadbUtils.getNode(m_cmdArgs.m_instanceName);
          }
          catch (SoftwareModuleException sme)
          {
            Trace.out("Failed to retrieve node name for instance="  + m_cmdArgs.m_instanceName);
            getMessageHandler().showMessage(sme.getMessage());
            setExitStatus(1);
            return;
          }
          catch (NotExistsException ne)
          {
            Trace.out("Failed to retrieve node name for instance="  + m_cmdArgs.m_instanceName);
            getMessageHandler().showMessage(ne.getMessage());
            setExitStatus(1);
            return;
          }
          catch (NodeException ne)
          {
            Trace.out("Failed to retrieve node name for instance="  + m_cmdArgs.m_instanceName);
            getMessageHandler().showMessage(ne.getMessage());
            setExitStatus(1);
            return;
          }

          if (!super.getVerifier().checkDaemons(nodeList))
          {
            Trace.out("Verifier.checkDaemons failed, aborting operation.");
            setExitStatus(1);
            return;
          }

          opsAttrib.setModifiedNodeName(nodeList[0]);
          opsAttrib.setModifiedInstanceName(m_cmdArgs.m_instanceName);

          super.setUpForInstanceMgmt(opsAttrib.getLocalInstanceName());
        }
        Trace.out("The instance/node/local instance to be operated on = " +
                  opsAttrib.getModifiedInstanceName() + "," + opsAttrib.getModifiedNodeName()+ "," +
                  opsAttrib.getLocalInstanceName());
      }
    }

    if (isModeSet(4096))
    {
      CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();

      super.setUpForAddInstanceMgmt();
      InitParamAttributes initParamAttrib = getInitParamAttributes();
      DBParameter param =
        initParamAttrib.getDBParameter("memory_target");
      long memTarget = param.getLongValue()/(1024*1024);

      Trace.out ("Memory Target value of existing instance(s) " + memTarget);

      String[] nodes = new String[1];
      nodes[0] = opsAttrib.getModifiedNodeName();

      if (OsUtilsBase.isLinux() )
      {
        boolean ret = MemoryCalculator.checkUnifiedMemoryAvailableOPS(nodes, memTarget, this);

        if (!ret)
        {
          setExitStatus(1);
          return;
        }
      }
    }

    if (isDBCreationMode() || isModeSet(262144))
    {
      boolean bValid = getVerifier().processRawConfigFile();
      Trace.out("processRawConfigFile=" + bValid);
      initializeValidationContext();
      Trace.out("after initialize validation context for silent mode");
    }

    if (isModeSet(4096) ||
        isModeSet(2))
    {
      boolean bValid = getVerifier().processRawConfigFile();

      Trace.out("processRawConfigFile=" + bValid);

      bValid = getVerifier().validateTemplate();

      Trace.out("validateTemplate=" + bValid);

      if (!bValid)
      {
        setExitStatus(1);
        return;
      }
    }

    if (!isModeSet(4096) &&
             !isModeSet(2048) &&
             !validate())
    {
      setExitStatus(1);
      return;
    }

    // Execute the operations
    executeSteps(this);
  }

  /** The checks of the host, then those of the verifier and, for a creation, the backend validations (as the request host runs them). */
  @Override
  public boolean validate()
  {
    return super.validate() && getVerifier().validate()
      && (!isDBCreationMode() && !isModeSet(262144) || getVerifier().validateBackend(getConfigContext()));
  }

  /** What is typed on the terminal after the bundle's prompt (without echo), or on standard input when there is none. */
  @Override
  protected String askPassword(String prompt)
  {
    String text = BackendResource.getBackendResource().getMessageResource().getString(prompt);
    if (System.console() != null)
    {
      char[] typed = System.console().readPassword(text);
      return typed == null ? null : new String(typed);
    }
    System.out.print(text);
    System.out.flush();
    try
    {
      return s_stdin.readLine();
    }
    catch (java.io.IOException e)
    {
      Trace.out(e);
      return null;
    }
  }

  /** Standard input, read a line per password asked for. */
  private static final java.io.BufferedReader s_stdin = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));

  @Override
  public void cleanup()
  {
    super.cleanup();
    OsUtils utils = OsUtilsBase.getOsUtils();
    
	// Rename the log file after the database name
    String dbname = m_commonAttr.getDBName();
    if ((dbname != null) && (!dbname.equals("")))
    {
      String logfile = utils.getUniqueFileName(getLoggingFolder()+
                                           m_commonAttr.FILE_SEPARATOR+dbname+".log");
      if (m_tempLogFile != null && utils.copyFile(m_tempLogFile, logfile))
      {
        utils.deleteFile(m_tempLogFile);
        m_tempLogFile = logfile;
      }
    }

    if (m_tempLogFile != null)
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      String[] values = new String[1];
      values[0] = m_tempLogFile;
      Trace.traceToStdOut(MessageFormat.format(rbundle.getString("SILENT_LOG_FILE"), values) + "\n");
    }

    if( getCommandLineArguments().m_exitWithWarnStatus )
    {
      System.exit(getMessageHandler().getExitStatus());
    }
    else
    {
      System.exit(getExitStatus());
    }
  }

  /**
   * No implementation.
   *
   * @param name the operation name.
   */
  @Override
  public void setOperationName(String name)
  {
  }

  /**
   * No implementation.
   *
   * @param name the operation name.
   */
  public void setOperationMessage(String name)
  {
  }

  /**
   * Sets the list of steps to be executed.
   *
   * @param steps the list of steps to be executed.
   */
  @Override
  public void setSteps(String[] steps)
  {
    m_steps = steps;
  }

  /**
   * No implementation.
   *
   * @param progressItems the progress items.
   */
  public void setProgressItems(Vector progressItems)
  {
  }

  /**
   * Sets the total of current progress.
   *
   * @param total the total.
   */
  private int m_currentTotal = 0;
  private int m_total = 0;
  public void setTotal(int total)
  {
    m_total = total;
  }

  /**
   * No implementation.
   *
   * @param progressItem the progress item.
   * @param status the current status.
   */
  public void progressToNextStep(String progressItem, String status)
  {
  }

  /**
   * Shows the name of the current step and moves on to the next one.
   */
  private int m_currentStep = 0;
  public void progressToNextStep(boolean bVal)
  {
    if (m_steps != null && m_steps.length > 0 && m_currentStep < m_steps.length)
    {
      getMessageHandler().showMessage(m_steps[m_currentStep]);
      Trace.traceToStdOut(m_steps[m_currentStep] + "\n");
      m_currentStep++;
    }
  }

  /**
   * No implementation.
   */
  public void startProgressor()
  {
  }

  /**
   * Reports the end of the operation, either as failed or as 100% done.
   */
  public void endProgressor()
  {
    String[] values = new String[1];
    values[0] = "100%";

    if (getMessageHandler().getExitStatus() == 1)
    {
      values[0] = BackendResource.getBackendResource().getMessageResource().getString("OPERATION_FAILED");
      Trace.traceToStdOut(values[0] + "\n");
      getMessageHandler().showMessage("DBCA_PROGRESS : " + values[0]);
    }
    else
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      Trace.traceToStdOut(MessageFormat.format(rbundle.getString("PERCENT_PROGRESS"), values) + "\n");
      getMessageHandler().showMessage("DBCA_PROGRESS : 100%");
    }
  }

  /**
   * No implementation.
   *
   * @param logFile the log file.
   */
  public void setActivityLogFile(String logFile)
  {
  }

  /**
   * No implementation.
   *
   * @param logFile the log file.
   */
  public void setAlertLogFile(String logFile)
  {
  }

  /**
   * Determines the percentage of completion for the current operation and
   * display appropriate message to the log file.
   *
   * @param unit the unit to progress.
   */
  private int m_currentPercentage = 0;
  public void progress(int unit)
  {
    m_currentTotal += unit;
    if (m_total > 0 && m_currentTotal > 0 && m_currentTotal < m_total)
    {
      int currentPercentage = (m_currentTotal * 100)/m_total;
      if (m_currentPercentage < currentPercentage)
      {
        m_currentPercentage = currentPercentage;
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        String[] values = new String[1];
        values[0] = m_currentPercentage + "%";
        Trace.traceToStdOut(MessageFormat.format(rbundle.getString("PERCENT_PROGRESS"), values) + "\n");
        getMessageHandler().showMessage("DBCA_PROGRESS : " + (m_currentTotal * 100)/m_total + "%");
      }
    }
  }

  @Override
  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }

  public void setProgressDone(boolean progressDone)
  {
  }
}
