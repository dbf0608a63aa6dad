package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.util.CheckpointContext;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepProgressor;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.RedoFile;

/**
 * The base of the three front ends (silent, progress only, wizard) and of the request host:
 * holds the oracle home and base, the command line, the operation modes and the attributes of
 * the database being worked on, and creates the template manager, step manager and verifier
 * from them. startOperation sets the modes from the command, reads the template and options
 * into the attributes and runs the front end's performOperation; cleanup ends the run.
 */
public abstract class Host implements StepContext
{
  /** Operation modes, one bit each (isModeSet / setModes). */
  public static final int MODE_CREATE_DB = 1;
  public static final int MODE_GENERATE_SCRIPTS = 2;
  public static final int MODE_SAVE_TEMPLATE = 4;
  public static final int MODE_CLONE_TEMPLATE = 8;
  public static final int MODE_TEMPLATE_FROM_DB = 16;
  public static final int MODE_TEMPLATE_FROM_TEMPLATE = 32;
  public static final int MODE_DELETE_TEMPLATE = 64;
  public static final int MODE_CLONE_DB = 128;
  public static final int MODE_CONFIGURE_DB = 256;
  public static final int MODE_DELETE_INSTANCE = 2048;
  public static final int MODE_ADD_INSTANCE = 4096;
  public static final int MODE_DELETE_DB = 8192;
  public static final int MODE_UNPLUG_PDB = 131072;
  public static final int MODE_CREATE_PDB = 262144;
  public static final int MODE_CONFIGURE_PDB = 524288;
  public static final int MODE_DELETE_PDB = 2097152;

  /** Each command but -createDatabase: its mode, and the wizard's context operation for it (0: none). */
  private static final java.util.Map<String, int[]> COMMAND_MODES = java.util.Map.ofEntries(
    java.util.Map.entry("-generateScripts", new int[] {MODE_GENERATE_SCRIPTS, 0}),
    java.util.Map.entry("-configureDatabase", new int[] {MODE_CONFIGURE_DB, 2}),
    java.util.Map.entry("-createTemplateFromDB", new int[] {MODE_TEMPLATE_FROM_DB, 0}),
    java.util.Map.entry("-createCloneTemplate", new int[] {MODE_CLONE_TEMPLATE, 0}),
    java.util.Map.entry("-deleteDatabase", new int[] {MODE_DELETE_DB, 1}),
    java.util.Map.entry("-addInstance", new int[] {MODE_ADD_INSTANCE, 0}),
    java.util.Map.entry("-deleteInstance", new int[] {MODE_DELETE_INSTANCE, 0}),
    java.util.Map.entry("-createPluggableDatabase", new int[] {MODE_CREATE_PDB, 6}),
    java.util.Map.entry("-unplugDatabase", new int[] {MODE_UNPLUG_PDB, 0}),
    java.util.Map.entry("-deletePluggableDatabase", new int[] {MODE_DELETE_PDB, 7}),
    java.util.Map.entry("-configurePluggableDatabase", new int[] {MODE_CONFIGURE_PDB, 8}));

  /** Current mode that writes scripts instead of running them. */
  public static final int CURRENT_MODE_SCRIPTS = 2;

  private static Host s_instance;

  protected String m_oracleHome;
  protected CommandLineArguments m_cmdArgs;
  protected CommonAttributes m_commonAttr;

  /** Set by callers that create a database whose name was checked elsewhere. */
  public boolean m_skipDBNameValidations = false;

  private int m_modes = 0;
  private int m_currentMode = 1;
  private int m_exitStatus = 0;
  private int m_storageType = 0;
  private boolean m_ops = false;
  private boolean m_haRegistrationRequired = false;
  private boolean m_isDBCentric = false;
  private boolean m_isSqlIntReq = true;
  private boolean m_needSampleSchema = false;
  private boolean m_dsRegistered = false;
  private int m_serverGroupOperation = 0;
  private String m_templateName;
  private String m_templateDesc;
  private String m_credUser;
  private String m_credPw;
  private String m_credService;
  private String m_scriptsDestination;

  private InitParamAttributes m_initParamAttr;
  private DatabaseStorageAttributes m_storageAttr;
  protected DBOptionAttributes m_dbOptionAttr;
  private TemplateManager m_templateManager;
  private StepManager m_stepManager;
  private Verifier m_verifier;
  private ConfigContext m_configContext;
  private CheckpointContext m_checkpointContext;
  private StepSQLInterface m_sqlInterface;
  /** The files of the database being deleted, gathered before its instance is shut down. */
  public java.util.Vector m_datafilesList;
  private boolean m_isHARunning = false;
  private boolean m_dbcxMode = false;
  private boolean m_bounceDatabase = false;
  private int m_policyType = 0;
  private String m_databaseCN;
  private Step[] m_steps;
  private StepErrorHandler m_stepErrorHandler = new StepErrorHandler();
  protected CloneAttributes m_cloneAttr = new CloneAttributes();
  private NetworkUtils m_networkUtil;
  private String[] m_originalRedoLogGrNames = new String[0];
  private boolean m_ofaInTemplate;
  private final String m_origNLSLang = System.getProperty("NLS_LANG");
  private int m_contextOperation;
  private int m_dataBaseConfType = 1;
  private boolean m_configureOLSOID;
  private boolean m_dsRegistrationSelected;
  private volatile boolean m_suspended;
  private volatile boolean m_cancelled;

  public Host(String oracleHome, CommandLineArguments cmdArgs)
  {
    this(oracleHome, cmdArgs, true);
  }

  public Host(String oracleHome, CommandLineArguments cmdArgs, boolean initializeLogging)
  {
    m_oracleHome = oracleHome;
    m_cmdArgs = cmdArgs;
    m_commonAttr = new CommonAttributes(oracleHome);
    m_templateManager = new TemplateManager(oracleHome, cmdArgs);
    m_stepManager = new StepManager(new OracleHome(oracleHome));
    initializeAttributes();
    m_verifier = new Verifier(this);
    m_ops = cmdArgs.isOPS();
    m_commonAttr.setOPS(m_ops);
    s_instance = this;
    Trace.out("Host: ORACLE_HOME=" + oracleHome + " command=" + cmdArgs);
  }

  public static Host getInstance()
  {
    return s_instance;
  }

  public static void setInstance(Host host)
  {
    s_instance = host;
  }

  /** Sets up the front end (message handler, logging, windows). */
  public abstract void initialize();

  /** Runs the operation that the modes name, in the front end's way (refused for a password it needs that nobody gave). */
  protected abstract void performOperation() throws InvalidCmdLineArgException;

  public abstract MessageHandler getMessageHandler();

  /**
   * Sets the modes from the command, finds and reads the template that it names and runs the
   * operation.
   * @throws InvalidCmdLineArgException when the template that the command names does not exist
   */
  public void startOperation() throws InvalidCmdLineArgException
  {
    String command = m_cmdArgs.getCommand();
    if (command == null)
      return; // the wizard: its pages set the modes
    if ("-createDatabase".equals(command))
      setModes(m_cmdArgs.isCustomCreate() ? MODE_CREATE_DB : MODE_CLONE_DB);
    int[] modeAndContext = COMMAND_MODES.get(command);
    if (modeAndContext != null)
    {
      setModes(modeAndContext[0]);
      if (modeAndContext[1] != 0)
        setContextOperation(modeAndContext[1]);
    }
    if (isDBCreationMode() || isModeSet(MODE_GENERATE_SCRIPTS))
    {
      String name = m_cmdArgs.m_templateName;
      File path = new File(name);
      if (path.getParent() != null)
      {
        // a complete path: the template and its files are looked for in its folder
        m_templateManager.setDefaultTemplateLocation(path.getAbsoluteFile().getParent() + File.separator);
        name = path.getName();
      }
      boolean found = m_templateManager.setCurrentTemplate(name, name.toLowerCase().endsWith(".dbc"))
        || m_templateManager.setCurrentTemplateFile(name);
      if (!found)
      {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        throw new InvalidCmdLineArgException(MessageFormat.format(
          msgBundle.getString("TEMPLATE_DOESNOT_EXIST"), name));
      }
      setTemplateName(name);
      // a variable that the command line names keeps its value there (the template's is skipped)
      for (java.util.Map.Entry<String, String> variable : m_cmdArgs.getVariables().entrySet())
        m_commonAttr.addVariable(variable.getKey(), variable.getValue());
      if (isModeSet(MODE_GENERATE_SCRIPTS))
        setScriptsDestination(m_cmdArgs.value("-scriptDest"));
      if (!m_templateManager.loadTemplate(m_templateManager.getCurrentTemplate(), this))
      {
        setExitStatus(1);
        return;
      }
      if (m_cmdArgs.m_gdbname != null)
      {
        m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
        setDBNameParameters();
      }
      if (m_cmdArgs.m_sid != null)
        m_commonAttr.setSID(m_cmdArgs.m_sid);
      if (m_cmdArgs.value("-characterSet") != null)
        m_initParamAttr.setCharacterSet(m_cmdArgs.value("-characterSet"));
      if (m_cmdArgs.value("-nationalCharacterSet") != null)
        m_initParamAttr.setNationalCharacterSet(m_cmdArgs.value("-nationalCharacterSet"));
      // scripts ask for the passwords when they are run
      boolean scripts = getCurrentMode() == CURRENT_MODE_SCRIPTS;
      m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME,
        scripts ? "&&sysPassword" : password("-sysPassword", "SYS_PASSWORD_PROMPT", true));
      m_commonAttr.setPassword("SYSTEM", scripts ? "&&systemPassword" : password("-systemPassword", "SYSTEM_PASSWORD_PROMPT", true));
      if (Boolean.parseBoolean(m_cmdArgs.value("-createAsContainerDatabase")) && !m_templateManager.isTemplateCDB())
        setUpPluggableDatabases();
      applyCreationOptions();
      applySecurityOptions();
    }
    else if (m_cmdArgs.value("-sourceDB") != null || m_cmdArgs.value("-sourceSID") != null)
    {
      // an operation on an existing database, reached as SYSDBA
      m_commonAttr.setGDBName(m_cmdArgs.value(m_cmdArgs.value("-sourceDB") != null ? "-sourceDB" : "-sourceSID"));
      getDatabaseSid(m_commonAttr.getDBUniqueName());
      setCredUser(m_cmdArgs.m_sysDBAUserName != null ? m_cmdArgs.m_sysDBAUserName : CommonAttributes.SYSDBA_USER_NAME);
      setCredPw(password("-sysDBAPassword", "SYSDBA_PASSWORD_PROMPT", m_cmdArgs.m_sysDBAUserName != null));
      m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, getCredPw());
      if (isModeSet(MODE_TEMPLATE_FROM_DB | MODE_CLONE_TEMPLATE))
      {
        setTemplateName(m_cmdArgs.m_templateName);
        // as the wizard: the files placed by the template's variables unless their locations are kept
        setOFAInTemplate(!m_cmdArgs.m_maintainFileLocations);
      }
      if (isModeSet(MODE_CLONE_TEMPLATE))
        setUpCloneBackup();
      if (isModeSet(MODE_CONFIGURE_DB))
        setUpOptionsToAdd();
      if (isModeSet(MODE_CONFIGURE_DB | MODE_CONFIGURE_PDB))
        applySecurityOptions();
      if (isModeSet(MODE_CREATE_PDB))
        setUpNewPluggableDatabase();
      else if (isModeSet(MODE_UNPLUG_PDB | MODE_DELETE_PDB | MODE_CONFIGURE_PDB))
        setUpExistingPluggableDatabase();
    }
    else if (isModeSet(MODE_ADD_INSTANCE | MODE_DELETE_INSTANCE))
    {
      // the cluster database is named by -gdbName: its nodes and instances as the cluster ware holds them
      m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
      getDatabaseSid(m_commonAttr.getDBUniqueName());
    }
    try
    {
      performOperation();
    }
    catch (IllegalStateException e)
    {
      throw new InvalidCmdLineArgException(e.getMessage()); // an instance to add or delete that could not be set up
    }
    if (m_cmdArgs.isSilent() && m_exitStatus == 0 && getMessageHandler().getExitStatus() == 0
        && !isModeSet(MODE_ADD_INSTANCE | MODE_DELETE_INSTANCE) && !isPrereqOnlyMode())
    {
      // on the screen as the silent host shows its progress; its message handler keeps it in the log
      String completion = getCompletionMessage();
      Trace.traceToStdOut(completion + "\n");
      getMessageHandler().showMessage(completion);
    }
  }

  /** Whether the request host runs the checks only; the command line's hosts run the operation. */
  public boolean isPrereqOnlyMode()
  {
    return false;
  }

  /**
   * The password an option gives; one that the operation needs and that was not given is asked for.
   * @throws InvalidCmdLineArgException when such a password is neither given nor typed
   */
  protected String password(String option, String prompt, boolean needed) throws InvalidCmdLineArgException
  {
    String given = m_cmdArgs.value(option);
    if (given != null || !needed)
      return given;
    String typed = askPassword(prompt);
    if (typed == null || typed.isEmpty())
      throw new InvalidCmdLineArgException(BackendResource.getBackendResource().getMessageResource().getString("PASSWORD_EMPTY"));
    return typed;
  }

  /**
   * Asks for a password with the bundle's prompt of that key: the silent host on the terminal; the
   * others have no one to ask (the wizard's pages take the passwords).
   */
  protected String askPassword(String prompt)
  {
    return null;
  }

  /**
   * The options of label security, vault, directory service and EM Express, for a creation and a
   * configuration alike, where the steps read them.
   * @throws InvalidCmdLineArgException for a vault asked for with no owner, or an EM Express port that is not valid
   */
  private void applySecurityOptions() throws InvalidCmdLineArgException
  {
    if (Boolean.parseBoolean(m_cmdArgs.value("-olsConfiguration")))
    {
      m_commonAttr.setConfigureOLS(true);
      m_commonAttr.setEnforceOLS(true); // configured and enabled, as the wizard's vault page does
      m_dbOptionAttr.setOptionSelectedWithDependents(true, StepID.OMS, this);
    }
    if (Boolean.parseBoolean(m_cmdArgs.value("-dvConfiguration")))
    {
      if (m_cmdArgs.value("-dvUserName") == null)
        throw new InvalidCmdLineArgException(BackendResource.getBackendResource().getMessageResource().getString("DV_OWNER_MESSAGE"));
      m_commonAttr.setConfigureDV(true);
      m_commonAttr.setEnforceDV(true);
      m_dbOptionAttr.setOptionSelectedWithDependents(true, StepID.DV, this);
      m_commonAttr.setDVOwnerName(m_cmdArgs.value("-dvUserName"));
      m_commonAttr.setDVOwnerPassword(password("-dvUserPassword", "DVOWNER_PASSWORD_PROMPT", true));
      String manager = m_cmdArgs.value("-dvAccountManagerName");
      m_commonAttr.setDVAcctMgrName(manager);
      if (manager != null)
        m_commonAttr.setPassword(manager, password("-dvAccountManagerPassword", "DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT", true));
    }
    if (m_cmdArgs.value("-lbacsysPassword") != null)
      m_commonAttr.setPassword("LBACSYS", m_cmdArgs.value("-lbacsysPassword"));
    setDSRegistration(Boolean.parseBoolean(m_cmdArgs.value("-registerWithDirService"))
                      || Boolean.parseBoolean(m_cmdArgs.value("-updateDirService")));
    setDSRegistered(Boolean.parseBoolean(m_cmdArgs.value("-unregisterWithDirService"))
                    || Boolean.parseBoolean(m_cmdArgs.value("-updateDirService")));
    String em = m_cmdArgs.value("-emConfiguration");
    if ("DBEXPRESS".equalsIgnoreCase(em) || "BOTH".equalsIgnoreCase(em))
    {
      m_commonAttr.setDBExpressConfigSelected(true);
      String port = m_cmdArgs.value("-emExpressPort");
      // a port given is checked as the wizard's EM Express tab checks it
      if (port != null && !new oracle.sysman.assistants.common.validation.NetworkValidationHelper(m_oracleHome)
          .validatePort(port, m_commonAttr.getOPSAttributes().getNodeNames()))
        throw new InvalidCmdLineArgException(MessageFormat.format(oracle.sysman.assistants.util.UtilResource.getUtilResource()
          .getMessageResource().getString("PORT_NOT_VALID"), port));
      m_commonAttr.setEmExpressPort(port != null ? port : getEMExpressFreePort());
    }
    m_commonAttr.setEMCentralMode("CENTRAL".equalsIgnoreCase(em) || "BOTH".equalsIgnoreCase(em));
  }

  /**
   * The creation options that the steps read from the attributes: -initParams ("sid.name" for one
   * instance), -sampleSchema, the DBSNMP and ASMSNMP passwords, -runCVUChecks and ASM storage
   * (-storageType ASM with its disk groups).
   */
  private void applyCreationOptions() throws InvalidCmdLineArgException
  {
    String params = m_cmdArgs.value("-initParams");
    for (String pair : params == null ? new String[0] : params.split(","))
    {
      int eq = pair.indexOf('=');
      if (eq <= 0)
        continue;
      String name = pair.substring(0, eq).trim();
      String value = pair.substring(eq + 1).trim();
      int dot = name.indexOf('.');
      if (dot > 0)
        m_initParamAttr.addOPSParameter(name.substring(0, dot), name.substring(dot + 1), value);
      else
        m_initParamAttr.getDBParameter(name).setValue(value, true);
    }
    if (Boolean.parseBoolean(m_cmdArgs.value("-sampleSchema")))
    {
      setNeedSampleSchema(true);
      m_dbOptionAttr.setOptionSelected(true, StepID.SAMPLE_SCHEMA);
    }
    m_commonAttr.setCVUCheckRequired(Boolean.parseBoolean(m_cmdArgs.value("-runCVUChecks")));
    // the account that central management, or the cluster checks, use
    String em = m_cmdArgs.value("-emConfiguration");
    String dbsnmp = password("-dbsnmpPassword", "DBSNMP_PASSWORD_PROMPT", "CENTRAL".equalsIgnoreCase(em)
      || "BOTH".equalsIgnoreCase(em) || isOPS() && m_commonAttr.isCVUCheckRequired());
    if (dbsnmp != null)
      m_commonAttr.setPassword(CommonAttributes.DBSNMP_USER_NAME, dbsnmp);
    if (m_cmdArgs.value("-asmsnmpPassword") != null)
      m_commonAttr.setAsmSnmpPassword(m_cmdArgs.value("-asmsnmpPassword"));
    if ("ASM".equalsIgnoreCase(m_cmdArgs.value("-storageType")))
    {
      setStorageType(1);
      updateASMStorageAttributes(new String[] {m_cmdArgs.value("-diskGroupName"), m_cmdArgs.value("-recoveryGroupName")});
    }
  }

  /**
   * Makes the database a container with the pluggable databases that -numberOfPDBs asks for,
   * named after -pdbName (numbered when there are more than one), as the wizard's name page does.
   */
  private void setUpPluggableDatabases() throws InvalidCmdLineArgException
  {
    m_commonAttr.setEnableDBConsolidation(true);
    String count = m_cmdArgs.value("-numberOfPDBs");
    int pdbCount = count == null ? 0 : Integer.parseInt(count.trim());
    String adminPassword = password("-pdbAdminPassword", "PDB_ADMIN_PASSWORD_PROMPT", pdbCount > 0);
    String root = "";
    try
    {
      root = m_storageAttr.getDefaultDatafilePath(this, m_templateManager.getCurrentTemplate().isClone()) + CommonAttributes.FILE_SEPARATOR
        + CommonAttributes.getVariableWithMarkers("PDB_NAME");
    }
    catch (VariableNotFoundException | VariableFormatException e)
    {
      Trace.out(e.getMessage());
    }
    java.util.ArrayList<PluggableDatabaseBean> pdbs = new java.util.ArrayList<PluggableDatabaseBean>();
    for (int i = 1; i <= pdbCount; i++)
    {
      PluggableDatabaseBean pdb = new PluggableDatabaseBean();
      pdb.m_pdbDBName = pdbCount > 1 ? m_cmdArgs.value("-pdbName") + i : m_cmdArgs.value("-pdbName");
      pdb.m_adminUserName = m_cmdArgs.value("-pdbAdminUserName");
      pdb.m_adminPassword = adminPassword;
      pdb.setCreatePDBType(1);
      new PluggableDatabaseUtils(this).populateDefaultUserTablespaceAttr(pdb, root);
      pdbs.add(pdb);
    }
    m_storageAttr.setPdbBeanList(pdbs);
    m_storageAttr.setPdbCount(pdbCount);
    m_initParamAttr.setPluggableDatabase("true", true, pdbCount);
  }

  /** The options the database has, and those -addDBOption adds with the options they need. */
  private void setUpOptionsToAdd() throws InvalidCmdLineArgException
  {
    try
    {
      detectOption();
    }
    catch (Exception e)
    {
      Trace.out(e);
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      throw new InvalidCmdLineArgException(msgBundle.getString("UNABLE_TO_CONNECT_TO_DATABASE") + " " + e.getMessage());
    }
    String options = m_cmdArgs.value("-addDBOption");
    if (options != null)
      for (String option : options.split(","))
        m_dbOptionAttr.setOptionSelectedWithDependents(true, StepID.getStepID(option.trim()), this);
  }

  /**
   * Finds the options installed in the database: each one found is marked as configured and
   * selected.
   * @return true when the database could be asked
   */
  public boolean detectOption() throws Exception
  {
    return detectOption(null);
  }

  /** Finds the options installed in the pluggable database pdbName, as detectOption does for the database. */
  public void detectOptionForPDB(String pdbName)
  {
    try
    {
      detectOption(pdbName);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  private boolean detectOption(String pdbName) throws Exception
  {
    StepSQLInterface engine = connectAsSYSDBA();
    if (pdbName != null)
      engine.executeSql("alter session set container=" + pdbName); // an identifier, as PDBConfigureStep names it
    for (DatabaseOption option : m_stepManager.getAllOptions())
    {
      String detect = option.generateDetectOption();
      String[] count = detect == null ? new String[0] : engine.executeQuery(detect);
      boolean found = count.length > 0 && !"0".equals(count[0].trim());
      m_dbOptionAttr.setOptionConfigured(found, option.getID());
      m_dbOptionAttr.setCfgOptionSelected(found, option.getID());
      m_dbOptionAttr.setOptionSelected(found, option.getID());
    }
    // the database's own tablespaces, where an option added may go
    m_dbOptionAttr.setTablespaceNames(engine.executeQuery("select tablespace_name from dba_tablespaces where contents = 'PERMANENT'"));
    return true;
  }

  /** The SQL interface (made when there is none yet) connected to the existing database with the credentials given. */
  private StepSQLInterface connectAsSYSDBA() throws Exception
  {
    StepSQLInterface engine = m_sqlInterface != null ? m_sqlInterface : createStepSQLInterface();
    engine.connect(getCredUser(), getCredPw(), "SYSDBA");
    return engine;
  }

  /**
   * A database that the cluster ware holds as a cluster database is worked on as one: its nodes,
   * and the instance the cluster ware has on each.
   */
  private void detectClusterDatabase()
  {
    try
    {
      HADatabaseUtils ha = new HADatabaseUtils(m_commonAttr.getDBUniqueName());
      if (!ha.isDataBaseExist() || !ha.isClusteDB())
        return;
      String[] nodes = ha.getNodeNames();
      String[] instances = new String[nodes.length];
      for (int i = 0; i < nodes.length; i++)
      {
        // a RAC One Node database's candidate node without a running instance has <prefix>_<n>, as its creation named it
        String[] running = ha.getInstances(nodes[i]);
        instances[i] = running.length > 0 ? running[0] : m_commonAttr.getSID() + "_" + (i + 1);
      }
      setOPS(true);
      m_commonAttr.setOPS(true);
      CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
      ops.setNodeNames(nodes);
      ops.setInstanceNames(instances);
      ops.setSidPrefix(m_commonAttr.getSID());
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /**
   * Where a clone template's backup goes: -datafileJarLocation, else the templates folder, in a
   * file named after the template; the source database is reached with the credentials given.
   */
  private void setUpCloneBackup()
  {
    CloneDatabaseBean clone = m_storageAttr.getCloneDatabaseBean();
    clone.setSourceDBName(m_commonAttr.getSID());
    clone.m_sysUserName = getCredUser();
    clone.m_sysPassword = getCredPw() == null ? "" : getCredPw();
    String location = m_cmdArgs.value("-datafileJarLocation");
    location = location == null ? m_templateManager.getDefaultTemplateLocation() : location;
    clone.setJarFileLocation(location.endsWith(File.separator) ? location : location + File.separator);
    clone.setJarFileName(clone.getJarFileNameFromTemplateName(getTemplateFileName()));
  }

  /**
   * The pluggable database that -createPluggableDatabase asks for: made from the seed, a file archive,
   * an RMAN backup or an XML metadata file (-createPDBFrom), in -pdbDatafileDestination.
   */
  private void setUpNewPluggableDatabase() throws InvalidCmdLineArgException
  {
    PluggableDatabaseBean pdb = new PluggableDatabaseBean();
    pdb.m_pdbDBName = m_cmdArgs.value("-pdbName");
    m_commonAttr.setVariable("PDB_NAME", pdb.m_pdbDBName);
    String from = m_cmdArgs.value("-createPDBFrom");
    int type = java.util.Arrays.asList("DEFAULT", "FILEARCHIVE", "RMANBACKUP", "USINGXML")
      .indexOf(from == null ? "DEFAULT" : from.toUpperCase()) + 1;
    pdb.setCreatePDBType(type);
    pdb.m_adminUserName = m_cmdArgs.value("-pdbAdminUserName");
    pdb.m_adminPassword = password("-pdbAdminPassword", "PDB_ADMIN_PASSWORD_PROMPT", type == 1 || m_cmdArgs.m_createNewPDBAdmin);
    pdb.setCreateNewAdminUser(m_cmdArgs.m_createNewPDBAdmin);
    setArchiveFiles(pdb, type == 3);
    if (type == 2 && pdb.m_tarFileName != null)
    {
      // the archive names its own description of the PDB
      try
      {
        new TarUtil().loadMetaDataInfo(pdb.m_tarFileLocation + File.separator + pdb.m_tarFileName, pdb);
      }
      catch (IOException e)
      {
        throw new InvalidCmdLineArgException(e.getMessage());
      }
    }
    pdb.setMultiRmanBackup(Boolean.parseBoolean(m_cmdArgs.value("-PDBUseMultipleBackup")));
    String folder = m_cmdArgs.value("-pdbDatafileDestination");
    if (folder == null)
    {
      // beside the container's own files, as the wizard's PDB page offers it
      String root = null;
      try
      {
        root = PluggableDatabaseUtils.getPDBRootLocation(connectAsSYSDBA());
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
      folder = (root != null ? root : "{ORACLE_BASE}" + File.separator + "oradata" + File.separator + "{DB_UNIQUE_NAME}")
        + File.separator + "{PDB_NAME}";
    }
    pdb.setPdbDatafileFolder(folder);
    pdb.setCreateCommonDataFileLocation();
    pdb.setCreateUserTableSpace(!"false".equalsIgnoreCase(m_cmdArgs.value("-createUserTableSpace")));
    if (type == 1 && pdb.isUserTableSpaceNeeded())
      new PluggableDatabaseUtils(this).populateDefaultUserTablespaceAttr(pdb, pdb.getPdbDatafileFolder());
    m_storageAttr.setPluggableDatabaseBean(pdb);
  }

  /**
   * The pluggable database -pdbName that is unplugged, deleted or configured; an unplug writes it
   * to the archive that -archiveType (TAR, RMAN or NONE) and the file options name, as the
   * wizard's unplug page does.
   * @throws InvalidCmdLineArgException for an unplug into a tar archive or backup that names no file
   */
  private void setUpExistingPluggableDatabase() throws InvalidCmdLineArgException
  {
    PluggableDatabaseBean pdb = new PluggableDatabaseBean();
    pdb.m_pdbDBName = m_cmdArgs.value("-pdbName");
    m_commonAttr.setVariable("PDB_NAME", pdb.m_pdbDBName);
    m_storageAttr.setPluggableDatabaseBean(pdb);
    try
    {
      // the container's folder, beside whose files a PDB has its own (the deletion removes the PDB's folder there)
      if (isModeSet(MODE_DELETE_PDB))
        m_commonAttr.setDatafileFolder(PluggableDatabaseUtils.getPDBRootLocation(connectAsSYSDBA()));
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    if (!isModeSet(MODE_UNPLUG_PDB))
      return;
    String type = m_cmdArgs.value("-archiveType");
    pdb.setPDBArchiveType(java.util.Arrays.asList("TAR", "RMAN", "NONE").indexOf(type == null ? "TAR" : type.toUpperCase()) + 1);
    setArchiveFiles(pdb, pdb.getPDBArchiveType() == 2);
    if (pdb.getPDBArchiveType() != 3 && pdb.m_tarFileName.isEmpty()) // a tar archive or backup needs its file, as the wizard's unplug page
      throw new InvalidCmdLineArgException(BackendResource.getBackendResource().getMessageResource().getString("NOT_VALID_PDB_ARCHIVE_LOC"));
  }

  /** The archive (-PDBBackUpfile for an RMAN backup, else -pdbArchiveFile) and metadata file of a PDB. */
  private void setArchiveFiles(PluggableDatabaseBean pdb, boolean rmanBackup)
  {
    String archive = m_cmdArgs.value(rmanBackup ? "-PDBBackUpfile" : "-pdbArchiveFile");
    if (archive != null)
    {
      File file = new File(archive).getAbsoluteFile(); // a bare name lies in the working folder
      pdb.m_tarFileLocation = file.getParent();
      pdb.m_tarFileName = file.getName();
    }
    String metadata = m_cmdArgs.value("-PDBMetadataFile");
    if (metadata != null)
    {
      File file = new File(metadata).getAbsoluteFile();
      pdb.m_metaDataFileLocation = file.getParent();
      pdb.m_metaDataFileName = file.getName();
    }
  }

  /** Starts the attributes of a database afresh, before a template is read into them. */
  public void initializeAttributes()
  {
    m_initParamAttr = new InitParamAttributes();
    m_storageAttr = new DatabaseStorageAttributes();
    m_dbOptionAttr = new DBOptionAttributes();
    m_dbOptionAttr.initOptions(m_stepManager.getAllOptions());
  }

  /**
   * Runs the steps of the current modes with the given progressor.
   * @return true when every step ran
   */
  public boolean executeSteps(StepProgressor progressor)
  {
    try
    {
      if (isModeSet(MODE_ADD_INSTANCE))
        setUpForAddInstanceMgmt(); // the wizard names the instance after its instance list set up the database
      // the settings saved as a template (the wizard's creation options)
      if (isModeSet(MODE_SAVE_TEMPLATE))
        m_templateManager.createTemplate(getTemplateFileName(), this);
      // the scripts first, written in the script mode, then the operation itself when one is asked beside them
      int operation = m_modes & ~(MODE_GENERATE_SCRIPTS | MODE_SAVE_TEMPLATE);
      List<Step> all = new ArrayList<Step>();
      if (isModeSet(MODE_GENERATE_SCRIPTS))
        all.addAll(java.util.Arrays.asList(m_stepManager.getSteps(MODE_GENERATE_SCRIPTS, this)));
      int scripts = all.size();
      if (operation != 0)
        all.addAll(java.util.Arrays.asList(m_stepManager.getSteps(isModeSet(MODE_CLONE_DB) ? MODE_CLONE_DB : operation, this)));
      Step[] steps = m_steps = all.toArray(new Step[0]);
      String[] names = new String[steps.length];
      for (int i = 0; i < steps.length; i++)
        names[i] = steps[i].getOperationName();
      progressor.setSteps(names);
      int current = getCurrentMode();
      // the scripts ask for the passwords when they are run; the operation after them uses the ones given
      String sys = m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), system = m_commonAttr.getPassword("SYSTEM");
      progressor.startProgressor();
      for (int i = 0; i < steps.length; i++)
      {
        if (i == 0 || i == scripts)
        {
          setCurrentMode(i < scripts ? CURRENT_MODE_SCRIPTS : current == CURRENT_MODE_SCRIPTS ? 1 : current);
          if (m_isSqlIntReq && (m_sqlInterface == null || isModeSet(MODE_GENERATE_SCRIPTS)))
            createStepSQLInterface();
          m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, i < scripts ? "&&sysPassword" : sys);
          m_commonAttr.setPassword("SYSTEM", i < scripts ? "&&systemPassword" : system);
          if (i < scripts)
            startMasterScript();
        }
        progressor.progressToNextStep(false);
        checkCurrentThreadStatus();
        steps[i].execute(this, progressor);
        if (i < scripts)
          endMasterScript();
      }
      // the attributes read from the database, or from the template picked, become the new template
      if (isModeSet(MODE_TEMPLATE_FROM_DB))
        m_templateManager.setCurrentTemplate(null, false); // the database's, not the template the wizard had picked
      if (isModeSet(MODE_TEMPLATE_FROM_DB) || isModeSet(MODE_TEMPLATE_FROM_TEMPLATE))
        m_templateManager.createTemplate(getTemplateFileName(), this);
      if (isModeSet(MODE_DELETE_TEMPLATE))
        m_templateManager.deleteTemplate(this);
    }
    catch (Exception e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(String.valueOf(e.getMessage()), MessageHandler.ERROR);
      setExitStatus(1);
    }
    progressor.endProgressor();
    if (m_exitStatus == 0)
      showCompletionMessage();
    return m_exitStatus == 0;
  }

  /** Shown by a front end once the steps have completed; the silent hosts report in their own way. */
  public void showCompletionMessage()
  {
  }

  public void cleanup()
  {
    Trace.out("Host cleanup, exit status " + m_exitStatus);
  }

  /** Checks the names of the database to create; shows the verifier's message when one is wrong. */
  public boolean validate()
  {
    if (isDBCreationMode() || isModeSet(MODE_GENERATE_SCRIPTS))
    {
      String error = m_verifier.getSIDError();
      if (error != null)
      {
        getMessageHandler().showMessage(error, MessageHandler.ERROR);
        return false;
      }
    }
    return true;
  }

  /**
   * The context the backend validations read: this home, the database being created (its names
   * and whether it is a cluster database), on a cluster its nodes and server pools, and its storage.
   */
  public void initializeValidationContext()
  {
    if (isDBCreationMode() || isModeSet(MODE_GENERATE_SCRIPTS))
      setDBNameParameters(); // the wizard's pages named the database
    ConfigContext context = new ConfigContext();
    context.setSourceHome(m_oracleHome);
    DatabaseInfo db = new DatabaseInfo(m_oracleHome, isOPS() ? DatabaseInfo.TYPE_RAC : DatabaseInfo.TYPE_SI, null);
    db.setDbSid(m_commonAttr.getSID());
    db.setDbUniqueName(m_commonAttr.getDBUniqueName());
    db.setDBName(m_commonAttr.getDBName());
    db.setDBDomain(m_commonAttr.getDBDomain());
    context.setSourceDbInfo(db);
    if (isOPS())
      context.setNodeListFromArray(getNodeNames());
    if (isOPS() && getPolicyType() != 0)
    {
      CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
      // the pools of a policy-managed database, each new or to exist, as the wizard's pool check gives them
      String[] pools = ops.getServerGroupNames(), isNew = new String[pools.length], cardinality = new String[pools.length];
      for (int i = 0; i < pools.length; i++)
        isNew[i] = String.valueOf(java.util.Arrays.asList(ops.getServerpoolNamesForCreate()).contains(pools[i]));
      java.util.Arrays.fill(cardinality, String.valueOf(ops.getCardinality()));
      context.setServerPoolObjects(pools, cardinality, isNew, null);
    }
    if (isDBCreationMode())
      context.setCustomData(m_verifier.getStorageDataForValidation()); // the space and the new files the storage checks weigh
    m_configContext = context;
  }

  /** db_name and db_domain of the database to create, from its global name (the command line's or the wizard's). */
  private void setDBNameParameters()
  {
    m_initParamAttr.getDBParameter("db_name").setValue(m_commonAttr.getDBName(), true);
    String domain = m_commonAttr.getDBDomain();
    m_initParamAttr.getDBParameter("db_domain").setValue(domain == null ? "" : domain, domain != null && !domain.isEmpty());
  }

  // ---- modes ----

  public void setModes(int modes)
  {
    m_modes = modes;
    // instance management runs in its own mode (as AddInstanceStep restores it), scripts in theirs
    m_currentMode = (modes & MODE_GENERATE_SCRIPTS) != 0 ? CURRENT_MODE_SCRIPTS
      : (modes & (MODE_ADD_INSTANCE | MODE_DELETE_INSTANCE)) != 0 ? modes & (MODE_ADD_INSTANCE | MODE_DELETE_INSTANCE) : 1;
  }

  public void setMode(int mode, boolean set)
  {
    m_modes = set ? (m_modes | mode) : (m_modes & ~mode);
  }

  public boolean isModeSet(int mode)
  {
    return (m_modes & mode) != 0;
  }

  public int getCurrentMode()
  {
    return m_currentMode;
  }

  public void setCurrentMode(int mode)
  {
    m_currentMode = mode;
  }

  public boolean isDBCreationMode()
  {
    return isModeSet(MODE_CREATE_DB) || isModeSet(MODE_CLONE_DB);
  }

  // ---- state ----

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public CommandLineArguments getCommandLineArguments()
  {
    return m_cmdArgs;
  }

  public CommonAttributes getCommonAttributes()
  {
    return m_commonAttr;
  }

  public InitParamAttributes getInitParamAttributes()
  {
    return m_initParamAttr;
  }

  public DatabaseStorageAttributes getDBStorageAtributes()
  {
    return m_storageAttr;
  }

  public DBOptionAttributes getDBOptionAttributes()
  {
    return m_dbOptionAttr;
  }

  public TemplateManager getTemplateManager()
  {
    return m_templateManager;
  }

  public StepManager getStepManager()
  {
    return m_stepManager;
  }

  public Verifier getVerifier()
  {
    return m_verifier;
  }

  /** The validation context: the home alone until the database to check is known (initializeValidationContext). */
  public ConfigContext getConfigContext()
  {
    if (m_configContext == null)
    {
      m_configContext = new ConfigContext();
      m_configContext.setSourceHome(m_oracleHome);
    }
    return m_configContext;
  }

  public CheckpointContext getCheckPointContext()
  {
    return m_checkpointContext;
  }

  public void setCheckPointContext(CheckpointContext context)
  {
    m_checkpointContext = context;
  }

  public StepSQLInterface getStepSQLInterface()
  {
    return m_sqlInterface;
  }

  public StepErrorHandler getStepErrorHandler()
  {
    return m_stepErrorHandler;
  }

  public int getExitStatus()
  {
    return m_exitStatus;
  }

  public void setExitStatus(int status)
  {
    m_exitStatus = status;
  }

  public int getStorageType()
  {
    return m_storageType;
  }

  public void setStorageType(int type)
  {
    m_storageType = type;
  }

  public boolean isOPS()
  {
    return m_ops;
  }

  public void setOPS(boolean ops)
  {
    m_ops = ops;
  }

  public boolean isHARegistrationRequired()
  {
    return m_haRegistrationRequired;
  }

  public void setHARegistrationRequired(boolean required)
  {
    m_haRegistrationRequired = required;
  }

  public boolean getIsDBCentric()
  {
    return m_isDBCentric;
  }

  public void setIsDBCentric(boolean dbCentric)
  {
    m_isDBCentric = dbCentric;
  }

  public void setIsSqlIntReq(boolean required)
  {
    m_isSqlIntReq = required;
  }

  public boolean needSampleSchema()
  {
    return m_needSampleSchema;
  }

  public void setNeedSampleSchema(boolean need)
  {
    m_needSampleSchema = need;
  }

  public boolean isDSRegistered()
  {
    return m_dsRegistered;
  }

  public void setDSRegistered(boolean registered)
  {
    m_dsRegistered = registered;
  }

  public int getServerGroupOperation()
  {
    return m_serverGroupOperation;
  }

  public void setServerGroupOperation(int operation)
  {
    m_serverGroupOperation = operation;
  }

  public String getTemplateName()
  {
    return m_templateName;
  }

  /**
   * The backup files a clone template is written with, each with what it holds: the datafile
   * backup (its datafiles) and the control file backup.
   */
  public java.util.Hashtable getClonejarFileMapping() throws VariableNotFoundException, VariableFormatException
  {
    CloneDatabaseBean clone = m_storageAttr.getCloneDatabaseBean();
    StringBuilder datafiles = new StringBuilder();
    for (CloneDataFileAttributes datafile : clone.getDatafiles())
      datafiles.append(datafiles.length() > 0 ? "," : "").append(datafile.getName());
    java.util.Hashtable<String, String> mapping = new java.util.Hashtable<String, String>();
    mapping.put(m_commonAttr.replaceVariables(clone.getJarFileLocation() + clone.getJarFileName()), datafiles.toString());
    mapping.put(m_commonAttr.replaceVariables(clone.getBackupControlfileName()), "controlfile");
    return mapping;
  }

  /**
   * The file of the template being written: its name, with .dbc for a clone template and .dbt
   * otherwise when it has neither.
   */
  public String getTemplateFileName()
  {
    String name = getTemplateName();
    if (name.endsWith(".dbt") || name.endsWith(".dbc"))
      return name;
    // a template made from a seed template (saved or copied) is a seed template too
    Template current = m_templateManager.getCurrentTemplate();
    boolean seed = !isModeSet(MODE_TEMPLATE_FROM_DB) && current != null && current.isClone();
    return name + (isModeSet(MODE_CLONE_TEMPLATE) || seed ? ".dbc" : ".dbt");
  }

  /** The template being written, in the templates folder. */
  public String getFullTemplateFileName()
  {
    return m_templateManager.getDefaultTemplateLocation() + getTemplateFileName();
  }

  public void setTemplateName(String name)
  {
    m_templateName = name;
  }

  public String getTemplateDesc()
  {
    return m_templateDesc;
  }

  public void setTemplateDesc(String desc)
  {
    m_templateDesc = desc;
  }

  public String getCredUser()
  {
    return m_credUser;
  }

  public void setCredUser(String user)
  {
    m_credUser = user;
  }

  public String getCredPw()
  {
    return m_credPw;
  }

  public void setCredPw(String pw)
  {
    m_credPw = pw;
  }

  public String getCredService()
  {
    return m_credService;
  }

  public void setCredService(String service)
  {
    m_credService = service;
  }

  /** The folder set (-scriptDest, the wizard's field) when not empty, else the database's admin folder's scripts, beside its adump. */
  public String getScriptsDestination()
  {
    return m_scriptsDestination != null && !m_scriptsDestination.isEmpty() ? m_scriptsDestination
      : m_commonAttr.getAdminFolder() + File.separator + "scripts";
  }

  public void setScriptsDestination(String dest)
  {
    m_scriptsDestination = dest;
  }

  /**
   * ORACLE_BASE/cfgtoollogs/dbca, and below it the folder of the database once its name is
   * known; made when missing.
   */
  public String getLoggingFolder()
  {
    String folder = m_commonAttr.getOracleBase() + File.separator + "cfgtoollogs" + File.separator + "dbca";
    String name = m_commonAttr.getDBUniqueName();
    if (name != null && !name.isEmpty())
      folder += File.separator + name;
    new File(folder).mkdirs();
    return folder;
  }

  /** The logging folder of the database being worked on. */
  public String getDBSpecificLoggingFolder()
  {
    return getLoggingFolder();
  }

  /** The text shown when the operation has ended. */
  public String getCompletionMessage()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    if (isModeSet(MODE_DELETE_DB))
      return msgBundle.getString("DELETE_COMPLETE");
    if (isModeSet(MODE_GENERATE_SCRIPTS))
      return MessageFormat.format(msgBundle.getString("SCRIPT_GEN_COMPLETE"), getScriptName());
    String pdb = m_storageAttr.getPluggableDatabaseBean().m_pdbDBName;
    if (isModeSet(MODE_CREATE_PDB))
      return MessageFormat.format(msgBundle.getString("PDB_ADD_COMPLETE"), pdb);
    if (isModeSet(MODE_UNPLUG_PDB))
      return MessageFormat.format(msgBundle.getString("PDB_UNPLUG_COMPLETE"), pdb);
    if (isModeSet(MODE_DELETE_PDB))
      return MessageFormat.format(msgBundle.getString("PDB_DELETE_COMPLETE"), pdb);
    if (isModeSet(MODE_CONFIGURE_PDB))
      return MessageFormat.format(msgBundle.getString("PDB_CONF_COMPLETE"), pdb);
    if (isModeSet(MODE_CONFIGURE_DB))
      return msgBundle.getString("CONFIG_DB_COMPLETE");
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    if (isModeSet(MODE_ADD_INSTANCE | MODE_DELETE_INSTANCE))
      return MessageFormat.format(msgBundle.getString(isModeSet(MODE_ADD_INSTANCE) ? "ADD_INSTANCE_COMPLETE"
        : "DELETED_INSTANCE_COMPLETE"), ops.getModifiedInstanceName(), ops.getModifiedNodeName());
    if (isModeSet(MODE_TEMPLATE_FROM_DB | MODE_TEMPLATE_FROM_TEMPLATE | MODE_SAVE_TEMPLATE))
      return MessageFormat.format(msgBundle.getString("TEMPLATE_CREATION_COMPLETE"), getTemplateName());
    if (isModeSet(MODE_DELETE_TEMPLATE))
      return MessageFormat.format(msgBundle.getString("TEMPLATE_DELETION_COMPLETE"), getTemplateName());
    if (isModeSet(MODE_CLONE_TEMPLATE))
      return MessageFormat.format(msgBundle.getString("CLONE_TEMPLATE_GEN_COMPLETE"), getTemplateName());
    String hidden = "********";
    return MessageFormat.format(msgBundle.getString("DB_CREATION_COMPLETE"), getDBSpecificLoggingFolder(),
      m_commonAttr.getGDBName(), m_commonAttr.getSID(), hidden, hidden);
  }

  // ---- step context ----

  /** The SQL interface of the current mode: the script writer in script mode, else the (local) instance. */
  public StepSQLInterface createStepSQLInterface() throws IOException
  {
    if (getCurrentMode() == CURRENT_MODE_SCRIPTS)
    {
      m_sqlInterface = new SQLScript(getScriptsDestination(), m_commonAttr.getSID() + ".sql");
      return m_sqlInterface;
    }
    // on a cluster the session is with the instance on this node
    String local = isOPS() ? m_commonAttr.getOPSAttributes().getLocalInstanceName() : null;
    return createStepSQLInterface(local != null ? local : m_commonAttr.getSID(), false);
  }

  /** A SQL interface connected to the instance of the given SID. */
  public StepSQLInterface createStepSQLInterface(String sid, boolean asm) throws IOException
  {
    m_sqlInterface = new SQLEngine(m_oracleHome, sid);
    return m_sqlInterface;
  }

  /** Marks the operation as one on a cluster database when the connected database says it is one. */
  public void detectRAC(SQLEngine engine) throws SQLFatalErrorException, InterruptedException
  {
    String[] value = engine.executeQuery("select value from v$parameter where name = 'cluster_database'");
    if (value.length > 0 && "TRUE".equalsIgnoreCase(value[0].trim()))
      setOPS(true);
  }

  /** Whether the cluster ware is recent enough to hold the database's registration. */
  public boolean checkCRSVersion()
  {
    try
    {
      return oracle.sysman.assistants.util.hasi.HAUtils.getInstance().checkCRSVersion();
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /** Whether the database itself is created (else the wizard only saves a template or writes scripts). */
  public void setDBCreationMode(boolean create)
  {
    Template template = m_templateManager.getCurrentTemplate();
    setMode(template != null && template.isClone() ? MODE_CLONE_DB : MODE_CREATE_DB, create);
  }

  /** How a cluster database is managed: 0 by its administrator on named nodes, 1 by policy on server pools. */
  public int getPolicyType()
  {
    return m_policyType;
  }

  public void setPolicyType(int policyType)
  {
    m_policyType = policyType;
  }

  /** The name of the database's entry in the directory service. */
  public String getDatabaseCN()
  {
    return m_databaseCN;
  }

  public void setDatabaseCN(String databaseCN)
  {
    m_databaseCN = databaseCN;
  }

  /** The database's directory entry name: the one given, else the database's unique name. */
  public String getDatabaseCNFromCLIOrWallet()
  {
    return m_databaseCN != null ? m_databaseCN : m_commonAttr.getDBUniqueName();
  }

  /** Whether the database, or the pluggable database worked on, has an entry in the directory service. */
  public boolean isDBOrPDBRegisteredWithDS()
  {
    return isDirServiceInstalled() && getNetworkUtil().isDBRegistered(getDatabaseCNFromCLIOrWallet());
  }

  /** A configuration that changes initialization parameters takes effect only after a restart. */
  public boolean isMustBounce()
  {
    return m_initParamAttr.isModified();
  }

  /** The management settings: the monitoring passwords are kept with the other accounts' passwords. */
  public CommonAttributes getManagementOptionBean()
  {
    return m_commonAttr;
  }

  /** Makes the operation one on a cluster database when this host is part of a cluster. */
  public void checkOPS()
  {
    if (oracle.sysman.assistants.util.hasi.HAUtils.getInstance().isCluster())
    {
      setOPS(true);
      m_commonAttr.setOPS(true);
    }
  }

  /** Puts this node first in the database's node list, so that the first instance is the local one. */
  public void updateNodeList()
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    List<String> nodes = new ArrayList<String>(java.util.Arrays.asList(ops.getNodeNames()));
    String local = ops.getLocalNodeName();
    for (String node : nodes)
      if (node.equalsIgnoreCase(local))
      {
        nodes.remove(node);
        nodes.add(0, node);
        break;
      }
    ops.setNodeNames(nodes.toArray(new String[0]));
  }

  /** Forgets the instances and undo tablespaces given out for a cluster database. */
  public void destroyOPSConfiguration()
  {
    m_commonAttr.getOPSAttributes().setInstanceNames(null);
    for (String name : m_storageAttr.getTablespaceNames())
      m_storageAttr.getTablespace(name).setInstanceName(null);
  }

  /** Starts the wizard's choices afresh: no operation, no context, new attributes. */
  public void reinitialize()
  {
    m_modes = 0;
    setContextOperation(0);
    initializeAttributes();
  }

  /** The folder the database's datafiles go to by default, with its variables. */
  public String getDatafileFolder()
  {
    return m_commonAttr.getDatafileFolderInVars();
  }

  /** Whether the home is set up to use a directory service (network/admin/ldap.ora). */
  public boolean isDirServiceInstalled()
  {
    return new File(m_oracleHome + File.separator + "network" + File.separator + "admin" + File.separator
      + "ldap.ora").isFile();
  }

  /** The first port from 5500 on that nothing listens on and that no database's EM Database Express already has. */
  public String getEMExpressFreePort()
  {
    java.util.Set<String> given = oracle.sysman.assistants.util.step.em.EMConfigStep.givenPorts(m_commonAttr.getOracleBase());
    for (int port = 5500; port < 5600; port++)
    {
      if (given.contains(String.valueOf(port)))
      {
        continue;
      }
      try (java.net.ServerSocket socket = new java.net.ServerSocket(port))
      {
        return String.valueOf(port);
      }
      catch (IOException e)
      {
        Trace.out("port " + port + " is in use");
      }
    }
    return null;
  }

  /**
   * Checks the password of a database user by connecting with it.
   * @return null when it connects, else the message of the failure
   */
  public String validateUserCred(String user, String password)
  {
    try
    {
      StepSQLInterface engine = new SQLEngine(m_oracleHome, m_commonAttr.getSID());
      try
      {
        engine.connect(user, password);
      }
      finally
      {
        engine.done();
      }
      return null;
    }
    catch (SQLFatalErrorException | InterruptedException | IOException e)
    {
      return e.getMessage();
    }
  }

  /**
   * Whether the datafile backup of the clone template being created can be written: not when a
   * folder has its name; over an existing file only when the user agrees.
   */
  public boolean validateCloneJar()
  {
    String backup = cloneBackupFile();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    File file = new File(backup);
    if (file.isDirectory())
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_DATAFILE_JAR_AS_DIR_EXISTS"), backup,
        getTemplateName()), MessageHandler.ERROR);
      return false;
    }
    return !file.exists() || getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_DATAFILE_JAR_EXISTS"),
      backup, getTemplateName()), MessageHandler.WARNING, MessageHandler.YES_NO_BUTTONS, MessageHandler.NO) == MessageHandler.YES;
  }

  /** The datafile backup of the clone template, with the variables replaced where they can be. */
  private String cloneBackupFile()
  {
    CloneDatabaseBean clone = m_storageAttr.getCloneDatabaseBean();
    String backup = clone.getJarFileLocation() + clone.getJarFileName();
    try
    {
      return m_commonAttr.replaceVariables(backup);
    }
    catch (VariableNotFoundException | VariableFormatException e)
    {
      Trace.out(e.getMessage());
      return backup;
    }
  }

  /** The steps of the operation running now (null before it starts). */
  public Step[] getSteps()
  {
    return m_steps;
  }

  /**
   * Whether the datafile backup that the clone template names is there; shows the bundle's
   * message when it is not.
   */
  public boolean checkCloneJarExists()
  {
    String backup = cloneBackupFile();
    if (new File(backup).isFile())
      return true;
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_JAR_NOT_FOUND"), backup),
      MessageHandler.ERROR);
    return false;
  }

  /**
   * Puts the database's files on ASM: the datafiles in the first disk group, the recovery area
   * in the second when one is given.
   */
  public void updateASMStorageAttributes(String[] diskGroups)
  {
    if (diskGroups.length > 0 && diskGroups[0] != null)
      m_templateManager.updateDatafileDestination(this, "+" + diskGroups[0]);
    if (diskGroups.length > 1 && diskGroups[1] != null)
      m_initParamAttr.getDBParameter("db_recovery_file_dest").setValue("+" + diskGroups[1], true);
  }

  /** Whether the database is restarted to take a configuration change (asked on the wizard's summary). */
  public boolean bounceDatabase()
  {
    return m_bounceDatabase;
  }

  public void setBounceDatabase(boolean bounce)
  {
    m_bounceDatabase = bounce;
  }

  /** Whether the command asked for no Enterprise Manager configuration (-emConfiguration NONE). */
  public boolean skipEMConfiguration()
  {
    return "NONE".equalsIgnoreCase(m_cmdArgs.value("-emConfiguration"));
  }

  /**
   * The ASM disk groups the database's files are on (its file destinations, datafiles and control files), by name.
   * @throws oracle.cluster.util.NotExistsException when the database has none
   */
  public List<String> getSelectedDiskGroups() throws oracle.cluster.util.NotExistsException
  {
    List<String> paths = new ArrayList<String>();
    for (String param : new String[] {"db_create_file_dest", "db_recovery_file_dest"})
    {
      DBParameter value = m_initParamAttr.getDBParameter(param);
      if (value != null && value.isInclude() && value.getStringValue() != null)
        paths.add(value.getStringValue());
    }
    paths.addAll(java.util.Arrays.asList(m_storageAttr.getDatafileNames()));
    for (CloneDataFileAttributes datafile : m_storageAttr.getCloneDatabaseBean().getDatafiles())
      paths.add(datafile.m_filepath);
    for (oracle.sysman.assistants.util.storage.ControlFile control : m_storageAttr.getControlFileAttribute().getcontrolFiles())
      paths.add(control.getPath());
    List<String> groups = new ArrayList<String>();
    for (String path : paths)
    {
      String group = path.trim().startsWith("+") ? path.trim().substring(1).split("/")[0] : null;
      if (group != null && !group.isEmpty() && !groups.contains(group))
        groups.add(group);
    }
    if (groups.isEmpty())
      throw new oracle.cluster.util.NotExistsException("No ASM disk group holds the files of " + m_commonAttr.getDBUniqueName());
    return groups;
  }

  /** Whether the operation was asked for through the request API (dbcx). */
  public boolean isDbcxMode()
  {
    return m_dbcxMode;
  }

  public void setDbcxMode(boolean dbcxMode)
  {
    m_dbcxMode = dbcxMode;
  }

  /** Whether the high availability services run, so that the database is registered with them. */
  public boolean isHARunning()
  {
    return m_isHARunning;
  }

  public void setIsHARunning(boolean running)
  {
    m_isHARunning = running;
  }

  /** Ends the session of the SQL interface and starts a new one for the current SID. */
  public void resetStepSQLInterface() throws IOException
  {
    if (m_sqlInterface != null)
      m_sqlInterface.done();
    m_sqlInterface = null;
    createStepSQLInterface();
  }

  /** A new SQL interface for the SID set now, as after the instance to work on has changed. */
  public void reinitializeSQLInterface() throws IOException
  {
    resetStepSQLInterface();
  }

  public PerlEngine createPerlEngine()
  {
    return new PerlEngine(m_oracleHome, getStepSQLInterface());
  }

  /** Whether the command asked for no instance entry (oratab line). */
  public boolean noEntryinOratab()
  {
    return m_cmdArgs.m_noOratabEntry;
  }

  public String getTWOTaskString(String pdbName)
  {
    return pdbName;
  }

  public int getContextOperation()
  {
    return m_contextOperation;
  }

  public void setContextOperation(int operation)
  {
    m_contextOperation = operation;
  }

  public boolean validateShared()
  {
    return validateShared(false);
  }

  /** Whether the database folders are shared by all nodes; always so outside a cluster. */
  public boolean validateShared(boolean showMessage)
  {
    try
    {
      return !isOPS() || ClusterUtils.isShared(getFolders(false, false), getNodeNames());
    }
    catch (Exception e)
    {
      Trace.out(e);
      if (showMessage)
        getMessageHandler().showMessage(e.getMessage(), MessageHandler.ERROR);
      return false;
    }
  }

  public boolean isConfigureOLSOID()
  {
    return m_configureOLSOID;
  }

  public void setConfigureOLSOID(boolean configure)
  {
    m_configureOLSOID = configure;
  }

  public boolean isDSRegistrationSelected()
  {
    return m_dsRegistrationSelected;
  }

  public void setDSRegistration(boolean selected)
  {
    m_dsRegistrationSelected = selected;
  }

  // ---- cluster, network, folders ----

  public CloneAttributes getCloneAttributes()
  {
    return m_cloneAttr;
  }

  public ClusterUtils getClusterUtils()
  {
    return ClusterUtils.getInstance();
  }

  public NetworkUtils getNetworkUtil()
  {
    if (m_networkUtil == null)
      m_networkUtil = new NetworkUtils(m_commonAttr.getOracleBase());
    return m_networkUtil;
  }

  /** The listeners the database registers with. */
  public String[] getListenersToUpdate()
  {
    String listeners = m_cmdArgs.value("-listeners");
    return listeners == null ? new String[] {"LISTENER"} : listeners.split("\\s*,\\s*");
  }

  /** The services of the database in the cluster registry; none outside a cluster. */
  public String[] getServices(String dbUniqueName)
  {
    return new String[0];
  }

  public String[] getNodeNames()
  {
    String[] nodes = m_cmdArgs.getNodeinfo();
    return nodes != null ? nodes : m_commonAttr.getOracleHomeObject().getNodeNames();
  }

  public int getDataBaseConfType()
  {
    return m_dataBaseConfType;
  }

  public void setDataBaseConfType(int type)
  {
    m_dataBaseConfType = type;
  }

  /**
   * The folders the database's files go to: the datafile folders, with the recovery area
   * and the diagnostic folder when asked.
   */
  public String[] getFolders(boolean withRecoveryArea, boolean withDiag)
    throws VariableFormatException, VariableNotFoundException
  {
    java.util.List<String> folders = new java.util.ArrayList<String>();
    String dest = m_cmdArgs.m_datafileDest;
    folders.add(m_commonAttr.replaceVariables(dest != null ? dest : "{ORACLE_BASE}" + File.separator + "oradata"));
    if (withRecoveryArea && m_cmdArgs.m_recoveryAreaDest != null)
      folders.add(m_cmdArgs.m_recoveryAreaDest);
    if (withDiag)
      folders.add(getDiagDest());
    return folders.toArray(new String[0]);
  }

  public String getDiagDest() throws VariableFormatException, VariableNotFoundException
  {
    DBParameter diag = m_initParamAttr.getDBParameter("diagnostic_dest");
    return m_commonAttr.replaceVariables(diag != null && diag.getStringValue() != null
      ? diag.getStringValue() : "{ORACLE_BASE}");
  }

  public void setOriginalRedoLogGrNames(String[] names)
  {
    m_originalRedoLogGrNames = names;
  }

  public boolean isUserInOraDBAGroup(String sid)
  {
    return true;
  }

  /** The SID of the local instance of the database. */
  public String getDatabaseSid(String dbUniqueName)
  {
    if (dbUniqueName != null && !dbUniqueName.equalsIgnoreCase(m_commonAttr.getDBUniqueName()))
      m_commonAttr.setGDBName(dbUniqueName); // a database picked by its name (the wizard's list)
    String sid = m_cmdArgs.m_sid != null ? m_cmdArgs.m_sid : dbUniqueName;
    m_commonAttr.setSID(sid);
    detectClusterDatabase();
    if (isModeSet(MODE_CREATE_PDB))
      initializeValidationContext(); // the container database the new PDB's checks read
    return sid;
  }

  /** Whether the instance can be deleted: one of the cluster database's (else says so), not the local one. */
  public boolean isInstanceDeletable(String instanceName)
  {
    if (instanceName != null && !java.util.Arrays.asList(m_commonAttr.getOPSAttributes().getInstanceNames()).contains(instanceName))
    {
      getMessageHandler().showMessage(MessageFormat.format(
        BackendResource.getBackendResource().getMessageResource().getString("INSTANCE_NOT_EXIST"), instanceName),
        MessageHandler.ERROR);
      return false;
    }
    return instanceName != null && !instanceName.equals(m_commonAttr.getOPSAttributes().getLocalInstanceName());
  }

  /**
   * The cluster configuration of the database: its nodes (-nodelist, else those chosen in the
   * wizard, else the cluster's), the
   * cluster_database parameter, admin management unless -policyManaged, an instance a node named after the SID, and the template's
   * undo tablespaces given to the instances in order; each instance gets its number, thread and undo tablespace.
   */
  public void createOPSConfiguration()
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    if (isModeSet(MODE_ADD_INSTANCE))
    {
      // the instance added: -instanceName, else the one the wizard's page names, else the next free name of the cluster's
      List<String> instances = java.util.Arrays.asList(ops.getInstanceNames());
      String name = m_cmdArgs.m_instanceName != null ? m_cmdArgs.m_instanceName : ops.getModifiedInstanceName();
      for (int n = instances.size() + 1; name == null || instances.contains(name); n++)
        name = ops.getSidPrefix() + n;
      ops.setModifiedInstanceName(name);
      setUpAddedInstance(); // what the summary shows and the steps make for it
      return;
    }
    String[] nodes = m_cmdArgs.getNodeinfo();
    if (nodes == null)
      nodes = ops.getNodeNames() != null && ops.getNodeNames().length > 0 ? ops.getNodeNames() : getNodeNames();
    ops.setNodeNames(nodes);
    ops.setSidPrefix(m_commonAttr.getSID());
    m_initParamAttr.getDBParameter("cluster_database").setValue("true");
    setPolicyType(m_cmdArgs.isPolicyManaged() ? 1 : 0);
    if (m_cmdArgs.isRACOneNode())
    {
      setDataBaseConfType(2);
      ops.setRACOneServiceName(m_cmdArgs.value("-RACOneNodeServiceName"));
      // an instance a candidate node, <prefix>_1, <prefix>_2, ...: one runs, another takes over on relocation
      String[] names = new String[nodes.length];
      for (int i = 0; i < names.length; i++)
        names[i] = ops.getSidPrefix() + "_" + (i + 1);
      ops.setInstanceNames(names);
    }
    if (!m_cmdArgs.isPolicyManaged())
    {
      // admin-managed: the database has a place of its own (legacy server pool) on the nodes named
      setIsDBCentric(true);
      ops.setServerGroupNames(new String[] {"Generic"});
      setServerGroupOperation(1);
    }
    else
    {
      // policy-managed: the database runs in the server pools named, made first with -createServerPool
      String[] pools = m_cmdArgs.m_serverPoolnames != null ? m_cmdArgs.m_serverPoolnames : new String[0];
      String cardinality = m_cmdArgs.value("-cardinality");
      ops.setCardinality(cardinality != null ? Integer.parseInt(cardinality) : nodes.length);
      ops.setServerGroupNames(pools);
      List<oracle.sysman.assistants.util.hasi.Serverpool> create = new ArrayList<oracle.sysman.assistants.util.hasi.Serverpool>();
      if (Boolean.parseBoolean(m_cmdArgs.value("-createServerPool")))
        for (String pool : pools)
          create.add(new oracle.sysman.assistants.util.hasi.Serverpool(pool, ops.getCardinality()));
      ops.setServerpoolsToCreate(create);
      setServerGroupOperation(0);
    }
    String[] instances = ops.getInstanceNames();
    int next = 0;
    for (String name : m_storageAttr.getTablespaceNames())
    {
      StorageTablespaceBean tablespace = m_storageAttr.getTablespace(name);
      if (tablespace.isUndo() && next < instances.length)
        tablespace.setInstanceName(instances[next++]);
    }
    // each instance its number, its thread with redo log groups like those of thread 1, and its undo tablespace (a
    // new one beside the first where the template has none left), as the add-instance set-up gives an added instance
    java.util.HashMap threads = m_storageAttr.getThreadToGroupMap();
    int group = 0;
    for (String id : m_storageAttr.getRedoLogGroupIDs())
      group = Math.max(group, Integer.parseInt(id));
    StorageTablespaceBean firstUndo = next > 0 ? m_storageAttr.getTablespace(m_storageAttr.getUndoTablespace(null)) : null;
    CloneDataFileAttributes cloneUndo = null;
    List<String> cloneInstances = new ArrayList<String>();
    if (firstUndo == null && m_templateManager.getCurrentTemplate() != null && m_templateManager.getCurrentTemplate().isClone())
      for (CloneDataFileAttributes datafile : m_storageAttr.getCloneDatabaseBean().getDatafiles())
        if (datafile.isUndo() && datafile.isOriginalFile() && cloneUndo == null)
          cloneUndo = datafile;
        else if (datafile.isUndo())
          cloneInstances.add(datafile.getInstanceName());
    for (int i = 0; i < instances.length; i++)
    {
      String number = String.valueOf(i + 1);
      String undo = i < next ? m_storageAttr.getUndoTablespace(instances[i]) : "UNDOTBS" + number;
      if (i == 0 && cloneUndo != null)
        undo = cloneUndo.m_tblSpace;
      else if (i >= next && firstUndo == null && cloneUndo == null)
        undo = null;
      if (i >= next && firstUndo != null)
      {
        StorageDatafileBean like = firstUndo.getDatafilesList().get(0);
        StorageTablespaceBean tablespace = new StorageTablespaceBean();
        tablespace.setTablespaceName(undo);
        tablespace.setUndo(true);
        tablespace.setBlockSize(firstUndo.getBlockSize());
        tablespace.setInstanceName(instances[i]);
        StorageDatafileBean datafile = new StorageDatafileBean();
        datafile.setName(new File(new File(like.getName()).getParentFile(), undo.toLowerCase() + ".dbf").getPath());
        datafile.setTablespace(undo);
        datafile.setSize(like.getSize());
        datafile.setSizeUnit(like.getSizeUnit());
        datafile.setDiskGroup(like.getDiskGroup());
        datafile.ASMMode = like.ASMMode;
        datafile.OMFMode = like.OMFMode;
        tablespace.getDatafilesList().add(datafile);
        m_storageAttr.addTablespace(tablespace);
      }
      else if (i > 0 && cloneUndo != null && !cloneInstances.contains(instances[i]))
      {
        CloneDataFileAttributes datafile = new CloneDataFileAttributes(cloneUndo.m_filepath + undo.toLowerCase() + ".dbf",
          undo, cloneUndo.m_ID, cloneUndo.m_size, cloneUndo.m_tblSpaceContents, cloneUndo.m_autoextend, cloneUndo.m_blocksize);
        datafile.setInstanceName(instances[i]);
        datafile.setCloned(true);
        m_storageAttr.getCloneDatabaseBean().getDatafiles().add(datafile);
      }
      m_initParamAttr.addOPSParameter(instances[i], "instance_number", number);
      m_initParamAttr.addOPSParameter(instances[i], "thread", number);
      if (undo != null)
        m_initParamAttr.addOPSParameter(instances[i], "undo_tablespace", "'" + undo + "'");
      if (i == 0 || threads.containsKey(number) || !threads.containsKey("1"))
        continue;
      for (String id : (String[]) threads.get("1"))
      {
        RedoLogGroupBean like = m_storageAttr.getRedoLogBean(id);
        RedoLogGroupBean redo = new RedoLogGroupBean();
        redo.setGroupId(String.valueOf(++group));
        redo.setThread(i + 1);
        redo.setFileSize(like.getFileSize());
        redo.setFileUnit(like.getFileUnit());
        redo.OMFMode = like.OMFMode;
        for (int m = 0; m < like.getRedoMembers().size(); m++)
        {
          RedoFile redoFile = new RedoFile();
          redoFile.setPath(like.getRedoMembers().get(m).getPath());
          redoFile.setName("redo" + redo.getGroupId() + (m > 0 ? "_" + (m + 1) : "") + ".log");
          redo.addRedoMember(redoFile);
        }
        m_storageAttr.addRedoLogGroup(redo);
      }
    }
  }

  /** The node the operation adds to must be a node of the cluster ware, where its node applications run. */
  public boolean validateVIPs(String operation)
  {
    String node = m_commonAttr.getOPSAttributes().getModifiedNodeName();
    try
    {
      HAUtils.getInstance().getNode(node);
      return true;
    }
    catch (Exception e)
    {
      Trace.out(operation + ": " + e);
      getMessageHandler().showMessage(String.valueOf(e.getMessage()), MessageHandler.ERROR);
      return false;
    }
  }

  /**
   * An instance of the running cluster database to be deleted: the database's parameters, with the
   * instance's own ones (its lines "instance.name=value" of the server parameter file).
   */
  public void setUpForInstanceMgmt(String localInstance)
  {
    Trace.out("setUpForInstanceMgmt local instance " + localInstance);
    String instance = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
    try
    {
      StepSQLInterface engine = getStepSQLInterface();
      engine.connect(getCredUser(), getCredPw(), "SYSDBA");
      m_initParamAttr.loadDBParams(engine, true);
      String spfile = m_initParamAttr.getSPFile();
      if (spfile != null && new File(spfile).isFile())
        for (String line : java.nio.file.Files.readAllLines(new File(spfile).toPath()))
          if (line.toLowerCase().startsWith(instance.toLowerCase() + ".") && line.contains("="))
            m_initParamAttr.addOPSParameter(instance, line.substring(instance.length() + 1, line.indexOf('=')).trim(),
                                            line.substring(line.indexOf('=') + 1).trim().replaceAll("^'(.*)'$", "$1"));
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new IllegalStateException(String.valueOf(e.getMessage()), e); // as for an added instance
    }
  }

  /**
   * An instance added to the running cluster database: the database's parameters, the new instance's
   * own ones (number, thread, undo tablespace), and in storage only what it needs: its undo tablespace
   * beside the first instance's, and redo groups of its thread like those of thread 1.
   */
  public void setUpForAddInstanceMgmt()
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    String instance = ops.getModifiedInstanceName();
    // set up once the instance is named (the wizard names it after its instance list)
    if (instance == null || java.util.Arrays.asList(ops.getInstanceNames()).contains(instance))
      return;
    List<String> nodes = new ArrayList<String>(java.util.Arrays.asList(ops.getNodeNames()));
    List<String> instances = new ArrayList<String>(java.util.Arrays.asList(ops.getInstanceNames()));
    nodes.add(ops.getModifiedNodeName());
    instances.add(instance);
    ops.setNodeNames(nodes.toArray(new String[0]));
    ops.setInstanceNames(instances.toArray(new String[0]));
    setUpAddedInstance();
  }

  /** The named instance's parameters and storage (again for a new name): the database's, and its own. */
  private void setUpAddedInstance()
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    String instance = ops.getModifiedInstanceName();
    String number = ops.getModifiedInstanceNumber();
    try
    {
      StepSQLInterface engine = getStepSQLInterface();
      engine.connect(getCredUser(), getCredPw(), "SYSDBA");
      m_initParamAttr.loadDBParams(engine, true);
      if (m_initParamAttr.getDBParameter("memory_target").getStringValue().isEmpty())
        m_initParamAttr.getDBParameter("memory_target").setValue("0", false); // not set: no memory target
      String undo = "UNDOTBS" + number;
      m_initParamAttr.addOPSParameter(instance, "instance_number", number);
      m_initParamAttr.addOPSParameter(instance, "thread", number);
      m_initParamAttr.addOPSParameter(instance, "undo_tablespace", "'" + undo + "'");
      m_storageAttr.initialize();
      String[] file = engine.executeQuery("select file_name from dba_data_files where tablespace_name ="
        + " (select value from v$parameter where name = 'undo_tablespace')");
      StorageTablespaceBean tablespace = new StorageTablespaceBean();
      tablespace.setTablespaceName(undo);
      tablespace.setUndo(true);
      tablespace.setInstanceName(instance);
      StorageDatafileBean datafile = new StorageDatafileBean();
      datafile.setName(new File(new File(file.length > 0 ? file[0] : "x").getParentFile(), undo.toLowerCase() + ".dbf").getPath());
      datafile.setTablespace(undo);
      datafile.setSize(200);
      datafile.setSizeUnit("M");
      tablespace.getDatafilesList().add(datafile);
      m_storageAttr.addTablespace(tablespace);
      m_storageAttr.addDatafile(datafile);
      String[] last = engine.executeQuery("select max(group#) from v$log");
      int group = last.length > 0 && last[0] != null && !last[0].isEmpty() ? Integer.parseInt(last[0].trim()) : 0;
      String[] members = engine.executeQuery("select min(member) from v$logfile where group# in"
        + " (select group# from v$log where thread# = 1) group by group# order by group#");
      for (String member : members)
      {
        RedoLogGroupBean redo = new RedoLogGroupBean();
        redo.setGroupId(String.valueOf(++group));
        redo.setThread(Integer.parseInt(number));
        redo.setFileSize(51200);
        RedoFile redoFile = new RedoFile();
        File memberFile = new File(member);
        redoFile.setPath(memberFile.getParent() + File.separator);
        redoFile.setName("redo" + redo.getGroupId() + ".log");
        redo.addRedoMember(redoFile);
        m_storageAttr.addRedoLogGroup(redo);
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
      // the instance is not added without them: the operation stops with the error
      throw new IllegalStateException(String.valueOf(e.getMessage()), e);
    }
  }

  // ---- run control ----

  public void suspendExecution()
  {
    m_suspended = true;
  }

  public void resumeExecution()
  {
    synchronized (this)
    {
      m_suspended = false;
      notifyAll();
    }
  }

  public void cancelExecution()
  {
    m_cancelled = true;
    resumeExecution();
  }

  /** Waits while the run is suspended; throws when it was cancelled. */
  public synchronized void checkCurrentThreadStatus() throws InterruptedException
  {
    while (m_suspended)
      wait();
    if (m_cancelled)
      throw new InterruptedException("cancelled");
  }

  // ---- database creation ----

  public boolean isCDB()
  {
    if (!m_commonAttr.isCDB() && !isDBCreationMode())
    {
      try
      {
        // an existing database: as it says of itself
        m_commonAttr.setIsCDB(new PluggableDatabaseUtils(m_commonAttr.getDBUniqueName(), this).isCDB(m_commonAttr.getSID()));
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    return m_commonAttr.isCDB();
  }

  /** Whether the template places the files by the optimal flexible architecture variables. */
  public boolean isOFAInTemplateEnabed()
  {
    return m_ofaInTemplate;
  }

  public void setOFAInTemplate(boolean ofa)
  {
    m_ofaInTemplate = ofa;
  }

  /** Raw devices are storage type 2 (0 file system, 1 ASM). */
  public boolean useRawDevices()
  {
    return getStorageType() == 2;
  }

  /** The redo thread of a single instance database. */
  public int getDefaultThreadNumber()
  {
    return 1;
  }

  public String[] getOriginalRedoLogGrNames()
  {
    return m_originalRedoLogGrNames;
  }

  public String[] getListenersToRegister()
  {
    return getListenersToUpdate();
  }

  /** Parameters of a listener to create first; none, the home's listener serves the database. */
  public String[] getLsnrParamsToCreate()
  {
    return null;
  }

  /** ACFS folders named for the database's files; none outside a cluster. */
  public List<String> getSpecifiedACFSLocations()
  {
    return new ArrayList<String>();
  }

  /** The master script of script mode, in the script destination: the shell script that runs the SQL master. */
  public String getScriptName()
  {
    return getScriptName(m_commonAttr.getSID());
  }

  /** The shell script (a batch file on Windows) of the given instance, in the script destination. */
  public String getScriptName(String sid)
  {
    return getScriptsDestination() + File.separator + sid
      + (oracle.sysman.assistants.util.OsUtilsBase.isWindows() ? ".bat" : ".sh");
  }

  /** Length of the master script once its first lines are written; -1 once it runs the SQL master. */
  private long m_masterScriptStart = -1;

  /** Starts the master script afresh: the instance it works on. */
  private void startMasterScript() throws IOException, VariableFormatException, VariableNotFoundException
  {
    boolean windows = oracle.sysman.assistants.util.OsUtilsBase.isWindows();
    String sid = isOPS() ? m_commonAttr.getOPSAttributes().getInstanceNames()[0] : m_commonAttr.getSID();
    File script = new File(getScriptName());
    script.getAbsoluteFile().getParentFile().mkdirs();
    try (java.io.PrintWriter out = new java.io.PrintWriter(script))
    {
      if (!windows)
        out.println("#!/bin/sh");
      out.println(windows ? "set ORACLE_SID=" + sid : "ORACLE_SID=" + sid + "; export ORACLE_SID");
      for (String folder : getCreationFolders())
        out.println((windows ? "mkdir " : "mkdir -p ") + (folder.indexOf(' ') >= 0 ? "\"" + folder + "\"" : folder));
    }
    script.setExecutable(true, false);
    m_masterScriptStart = script.length();
  }

  /** The folders the creation writes to: of the data, control and log files, a container's seed, the audit files, the recovery area, the logs. */
  private java.util.Set<String> getCreationFolders() throws VariableFormatException, VariableNotFoundException
  {
    List<String> folders = new ArrayList<String>();
    List<String> files = new ArrayList<String>(java.util.Arrays.asList(m_storageAttr.getDatafileNames()));
    if (isModeSet(MODE_CLONE_DB) && m_storageAttr.getCloneDatabaseBean() != null)
      for (CloneDataFileAttributes datafile : m_storageAttr.getCloneDatabaseBean().getDatafiles())
        files.add(datafile.getName());
    DBParameter control = m_initParamAttr.getDBParameter("control_files");
    if (control != null && control.isInclude() && control.getStringValue() != null)
      files.addAll(java.util.Arrays.asList(control.getStringValue().replaceAll("[()\"']", "").split(",")));
    for (String file : files)
      folders.add(new File(file.trim()).getParent());
    // a container's seed: create database names its files in a pdbseed folder beside the root's own
    if (m_commonAttr.isEnableDBConsolidation() && !isModeSet(MODE_CLONE_DB) && m_cmdArgs.m_pdbSeedConvert == null
        && m_initParamAttr.needPdbSeedConvert())
      for (String file : m_storageAttr.getDatafileNames())
        folders.add(new File(file.trim()).getParent() + File.separator + "pdbseed");
    for (RedoLogGroupBean group : m_storageAttr.getRedoLogGroups())
      for (RedoFile member : group.getRedoMembers())
        folders.add(member.getPath());
    for (String name : new String[] {"audit_file_dest", "db_recovery_file_dest", "db_create_file_dest"})
    {
      DBParameter param = m_initParamAttr.getDBParameter(name);
      if (param != null && param.isInclude())
        folders.add(param.getStringValue());
    }
    folders.add(getLoggingFolder());
    java.util.Set<String> made = new java.util.TreeSet<String>();
    for (String folder : folders)
      if (folder != null && !folder.trim().isEmpty() && !folder.trim().startsWith("+"))
        made.add(new File(m_commonAttr.replaceVariables(folder.trim())).getPath());
    return made;
  }

  /** Once the instance step has added its lines (the instance's entry), the master script runs the SQL master. */
  private void endMasterScript() throws IOException
  {
    File script = new File(getScriptName());
    if (m_masterScriptStart < 0 || script.length() == m_masterScriptStart)
      return;
    try (java.io.PrintWriter out = new java.io.PrintWriter(new java.io.FileWriter(script, true)))
    {
      out.println(m_commonAttr.getOracleHome() + File.separator + "bin" + File.separator + "sqlplus /nolog @"
        + ((SQLScript) m_sqlInterface).getMasterSQLScript());
    }
    m_masterScriptStart = -1;
  }

  /** Whether the server parameter file is the one an instance finds by default. */
  public static boolean isDefaultSpfile(String spfile, String sid, String oracleHome)
  {
    File dflt = new File(oracleHome + File.separator + "dbs" + File.separator + "spfile" + sid + ".ora");
    return spfile != null && new File(spfile).getAbsoluteFile().equals(dflt.getAbsoluteFile());
  }

  public void startupDBWithApprInitFile(String pfile, StepSQLInterface engine)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    startupDBWithApprInitFile(pfile, engine, true);
  }

  /**
   * Starts the instance with the given parameter file, opening the database or only mounting it.
   * Without a file, or with the server parameter file that the instance finds by default, the
   * instance starts with its default one.
   */
  public void startupDBWithApprInitFile(String pfile, StepSQLInterface engine, boolean open)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    if (pfile == null && isDBCreationMode())
      pfile = m_initParamAttr.getInitParameterFile().getName(); // the instance has no parameter file in dbs yet
    boolean dflt = pfile == null || isDefaultSpfile(pfile, m_commonAttr.getSID(), m_oracleHome);
    String options = (open ? "" : "mount") + (dflt ? "" : " pfile=\"" + pfile + "\"");
    engine.startup(options.trim());
  }

  /** Traces, for the step, where the alert log of the database being created lies. */
  public void updateDBAlertLogFile(BasicStep step)
  {
    String sid = m_commonAttr.getSID();
    try
    {
      String alertLog = getDiagDest() + File.separator + "diag" + File.separator + "rdbms" + File.separator
        + String.valueOf(m_commonAttr.getDBUniqueName()).toLowerCase() + File.separator + sid + File.separator
        + "trace" + File.separator + "alert_" + sid + ".log";
      Trace.out("alert log of " + step.getName() + ": " + alertLog);
    }
    catch (VariableFormatException | VariableNotFoundException e)
    {
      Trace.out(e);
    }
  }

  /**
   * The files of the open database: its datafiles, and its control files, tempfiles and redo log files as
   * asked (the template's datafile list asks for the tempfiles alone); of every container when cdb is set.
   */
  public List<String> getAllDatafiles(StepSQLInterface engine, boolean controlFiles, boolean tempfiles,
                                      boolean logFiles, boolean cdb)
    throws SQLFatalErrorException, InterruptedException
  {
    List<String> files = new ArrayList<String>();
    if (controlFiles)
      files.addAll(query(engine, "select name from v$controlfile"));
    if (logFiles)
      files.addAll(query(engine, "select member from v$logfile"));
    files.addAll(query(engine, cdb ? "select name from v$datafile" : "select name from v$datafile where con_id in (0, 1)"));
    if (tempfiles)
      files.addAll(query(engine, cdb ? "select name from v$tempfile" : "select name from v$tempfile where con_id in (0, 1)"));
    return files;
  }

  /** The tablespaces of the open database, each as name|container id; of every container when cdb is set. */
  public List<String> getTablespaces(StepSQLInterface engine, boolean cdb)
    throws SQLFatalErrorException, InterruptedException
  {
    return query(engine, cdb ? "select tablespace_name||'|'||con_id from cdb_tablespaces order by con_id"
      : "select tablespace_name||'|1' from dba_tablespaces");
  }

  private static List<String> query(StepSQLInterface engine, String sql)
    throws SQLFatalErrorException, InterruptedException
  {
    String[] rows = engine.executeQuery(sql);
    return rows == null ? new ArrayList<String>() : new ArrayList<String>(java.util.Arrays.asList(rows));
  }

  /** The connection that backup and restore use: SYSDBA on the instance being created. */
  public RMANConnectionInfo getRMANConnectionInfo()
  {
    return new RMANConnectionInfo(m_oracleHome, m_commonAttr.getSID(), CommonAttributes.SYSDBA_USER_NAME,
      m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME));
  }

  /** NLS_LANG as it was when the program started. */
  public String getOrigNLSLangProperty()
  {
    return m_origNLSLang;
  }
}
