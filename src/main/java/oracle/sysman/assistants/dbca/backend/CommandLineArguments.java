/*
 * Turns the DBCA command line into a command, a front end and a map of option values, and then
 * into the public fields that the rest of the tool reads. The constructor only scans for the
 * front-end switches and the first command. process() does the real work in a fixed order: mode
 * conflicts, help, the token scan, the response file, then value checks, required options and
 * fillFields(). The map keys are lower-cased, so value(), bool() and number() match an option
 * whatever its case. Callers must run process() before reading the public fields, isOPS() or
 * isCustomCreate(), because fillFields() sets the values they use.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.install.commons.flow.validation.ValidationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.wizard.validator.ServerPoolValidator;

/**
 * Parses the command line that CommandLineHelp documents: the command, the front end
 * (-silent / -progressOnly, else the wizard), -help, each command's options, and the
 * options read from a -responseFile (sections of NAME=value).
 */
public class CommandLineArguments
{
  /** Commands with the options each one cannot do without ("a|b": either will do). */
  private static final String[][] COMMANDS =
  {
    {"-createDatabase", "-templateName", "-gdbName"},
    {"-generateScripts", "-templateName", "-gdbName"},
    {"-configureDatabase", "-sourceDB"},
    {"-createTemplateFromDB", "-sourceDB|-sourceSID", "-templateName"},
    {"-createCloneTemplate", "-sourceSID", "-templateName"},
    {"-deleteDatabase", "-sourceDB"},
    {"-addInstance", "-gdbName", "-nodeName"},
    {"-deleteInstance", "-gdbName", "-instanceName"},
    {"-createPluggableDatabase", "-sourceDB", "-pdbName"},
    {"-unplugDatabase", "-sourceDB", "-pdbName"},
    {"-deletePluggableDatabase", "-sourceDB", "-pdbName"},
    {"-configurePluggableDatabase", "-sourceDB", "-pdbName"},
    {"-deinstall"},
  };

  /** Options that take no value. */
  private static final Set<String> FLAGS = lower("-silent", "-progressOnly", "-help", "-h",
    "-cloneTemplate", "-ignorePreReqs", "-policyManaged", "-adminManaged", "-deinstall", "-RACOneNode");

  /** Options that take a value. */
  private static final Set<String> OPTIONS = lower("-PDBBackUpfile", "-PDBMetadataFile",
    "-PDBUseMultipleBackup", "-RACOneNodeServiceName", "-addDBOption", "-archiveType",
    "-asmsnmpPassword", "-automaticMemoryManagement", "-characterSet", "-connectionString",
    "-continueOnNonFatalErrors", "-copyPDBFiles", "-createAsClone", "-createAsContainerDatabase",
    "-createNewPDBAdminUser", "-createPDBFrom", "-createServerPool", "-createUserTableSpace",
    "-databaseConfType", "-databaseType", "-datafileDestination", "-datafileJarLocation",
    "-datafileNames", "-dbsnmpPassword", "-dirServicePassword", "-dirServiceUserName",
    "-diskGroupName", "-dvAccountManagerName", "-dvAccountManagerPassword", "-dvConfiguration",
    "-dvUserName", "-dvUserPassword", "-emConfiguration", "-emExpressPort", "-emPassword", "-emUser",
    "-fileNameConvert", "-force", "-gdbName", "-initParams", "-instanceName", "-lbacsysPassword",
    "-listeners", "-maintainFileLocations", "-maxBackupSetSizeInMB", "-memoryPercentage",
    "-nationalCharacterSet", "-nodeName", "-nodelist", "-numberOfPDBs", "-olsConfiguration",
    "-omsHost", "-omsPort", "-pdbAdminPassword", "-pdbAdminUserName", "-pdbArchiveFile",
    "-pdbDatafileDestination", "-pdbName", "-pqPoolName", "-recoveryAreaDestination",
    "-recoveryGroupName", "-redoLogFileSize", "-regenerateDBPassword", "-registerWithDirService", "-registerWithHA",
    "-responseFile", "-rmanParallelism", "-runCVUChecks", "-sampleSchema", "-scriptDest",
    "-serverPoolName", "-serviceUserPassword", "-sid", "-sourceDB", "-sourceSID",
    "-sourceFileNameConvert", "-storageType", "-sysDBAPassword", "-sysDBAUserName", "-sysPassword",
    "-systemPassword", "-templateName", "-totalMemory", "-unregisterWithDirService",
    "-updateDirService", "-useMetaDataFileLocation", "-variables", "-variablesFile",
    "-walletPassword", "-useCatcon", "-seedDBName", "-backupCtlFile", "-pdbSeedConvert",
    "-pdbFileNameConvert", "-noOratabEntry", "-networkConfOnly", "-skipUserTemplateCheck",
    "-logToStdOut", "-showPasswordDialog", "-lockUsers", "-lockPDBUsers",
    "-showCompletionDialog", "-useRMAN", "-bigCluster", "-cardinality", "-pqCardinality");

  /** The values that an option's usage lists (upper case); each item of -addDBOption's list is one of them. */
  private static final Map<String, List<String>> VALUES = new LinkedHashMap<String, List<String>>(Map.of(
    "-databaseConfType", List.of("SINGLE", "RAC", "RACONENODE"),
    "-emConfiguration", List.of("DBEXPRESS", "CENTRAL", "BOTH", "NONE"),
    "-addDBOption", List.of("JSERVER", "ORACLE_TEXT", "IMEDIA", "CWMLITE", "SPATIAL", "OMS", "APEX", "DV"),
    "-databaseType", List.of("MULTIPURPOSE", "DATA_WAREHOUSING", "OLTP"),
    "-storageType", List.of("FS", "CFS", "ASM"),
    "-createPDBFrom", List.of("DEFAULT", "FILEARCHIVE", "RMANBACKUP", "USINGXML"),
    "-archiveType", List.of("TAR", "RMAN", "NONE")));
  /**
   * Adds the TRUE/FALSE options to VALUES. process() upper-cases each value before checking it, so
   * "true", "False" and "TRUE" all pass.
   */
  static
  {
    for (String option : new String[] {"-continueOnNonFatalErrors", "-createAsContainerDatabase", "-olsConfiguration",
      "-dvConfiguration", "-registerWithDirService", "-unregisterWithDirService", "-regenerateDBPassword", "-updateDirService",
      "-sampleSchema", "-automaticMemoryManagement", "-maintainFileLocations", "-createAsClone", "-copyPDBFiles",
      "-useMetaDataFileLocation", "-createUserTableSpace", "-PDBUseMultipleBackup"})
      VALUES.put(option, List.of("TRUE", "FALSE"));
  }

  /**
   * The arguments with nulls replaced by "", so process() and the password masking can call string
   * methods on every entry.
   */
  private final String[] m_args;
  private final ResourceBundle m_msgBundle =
    BackendResource.getBackendResource().getMessageResource();

  /** The command, as written in COMMANDS; null when none was given. */
  private String m_command;

  /** Option (lower case, with its dash) to value; flags map to "true". */
  private final Map<String, String> m_options = new LinkedHashMap<String, String>();

  /**
   * The three mode switches are set only by the constructor's scan. A SILENT=true line in a
   * response file lands in m_options alone and does not change isSilent().
   */
  private boolean m_silent;
  private boolean m_progressOnly;
  private boolean m_help;

  public String m_gdbname;
  public String m_sid;
  public String m_templateName;
  public String m_datafileDest;
  public String m_recoveryAreaDest;
  public String m_recoveryGroupName;
  public String m_instanceName;
  public String m_sysDBAUserName;
  public String m_sysDBAPassword;
  public String m_seedDBName;
  public String m_backupCtlFile;
  public String m_pdbSeedConvert;
  public String m_pdbFileNameConvert;
  public String m_sourceFileNameConvert;
  public String m_databaseType;
  public String[] m_nodeinfo;
  public String[] m_serverPoolnames;
  public int m_memPercentage;
  public long m_redoLogFileSize;
  public boolean m_useCatcon;
  public boolean m_exitWithWarnStatus;
  public boolean m_createNewPDBAdmin;
  public boolean m_skipUserTemplateCheck;
  public boolean m_noOratabEntry;
  public boolean m_networkConfOnly;
  /**
   * Defaults to true before process(). fillFields() sets it again from -copyPDBFiles, also
   * defaulting to true.
   */
  public boolean m_copyPDBFiles = true;
  public boolean m_bSetRecoveryArea;
  /**
   * Stays true unless -registerWithHA is given as "false" in any case.
   */
  public boolean m_bRegisterDBWithHA = true;
  public boolean m_maintainFileLocations;

  public CommandLineArguments(String[] args)
  {
    // a value that a request lacks (null) is an empty one
    m_args = args == null ? new String[0] : Arrays.stream(args).map(arg -> arg == null ? "" : arg).toArray(String[]::new);
    // Scans in advance so that process() can check the mode conflict and help before it parses
    // anything. Only the first command token becomes m_command; later command tokens are still
    // recorded in m_options as "true".
    for (String arg : m_args)
    {
      if (arg.equalsIgnoreCase("-silent"))
        m_silent = true;
      else if (arg.equalsIgnoreCase("-progressOnly"))
        m_progressOnly = true;
      else if (arg.equalsIgnoreCase("-help") || arg.equalsIgnoreCase("-h"))
        m_help = true;
      else if (m_command == null && command(arg) != null)
        m_command = command(arg)[0];
    }
  }

  /**
   * Reads the command line. Prints the usage for -help.
   * @return true when an operation (or the wizard) is to be started
   * @throws InvalidCmdLineArgException for a wrong command line, with the bundle's message
   */
  public boolean process() throws InvalidCmdLineArgException
  {
    // Checked before help, so "-silent -progressOnly -help" fails instead of printing the usage.
    if (m_silent && m_progressOnly)
    {
      throw new InvalidCmdLineArgException(m_msgBundle.getString("SILENT_PROGRESS_ARE_EXCLUSIVE"));
    }
    if (m_help)
    {
      // Drops the mode switches and passes the rest to the help, including the command and -help
      // itself, so the help can pick a command's usage.
      List<String> rest = new ArrayList<String>();
      for (String arg : m_args)
      {
        if (!arg.equalsIgnoreCase("-silent") && !arg.equalsIgnoreCase("-progressOnly"))
          rest.add(arg);
      }
      CommandLineHelp help = new CommandLineHelp(this);
      String usage = help.getDBCAUsage(rest.toArray(new String[0]));
      // If getDBCAUsage returns null, the general help is printed. Either way false is returned,
      // so nothing starts.
      System.out.println(usage != null ? usage : help.getMainHelpText());
      return false;
    }
    for (int i = 0; i < m_args.length; i++)
    {
      String arg = m_args[i];
      String key = arg.toLowerCase();
      // Commands and switches are both stored as "true". For example, -deinstall is both a command
      // and a switch.
      if (command(arg) != null || FLAGS.contains(key))
      {
        m_options.put(key, "true");
      }
      else if (OPTIONS.contains(key))
      {
        // A value is missing at the end of the line, or when the next token starts with a dash and
        // is not a number. So "-memoryPercentage -5" takes "-5" as the value, while "-gdbName
        // -sid" fails.
        if (i + 1 >= m_args.length || (m_args[i + 1].startsWith("-") && !isNumber(m_args[i + 1])))
        {
          if (key.equals("-createnewpdbadminuser") || key.equals("-createserverpool"))
          {
            // These two options alone can appear without a value. They then act like switches set
            // to true.
            m_options.put(key, "true"); // the request API passes them bare, the usage shows -createServerPool as a switch
            continue;
          }
          throw new InvalidCmdLineArgException(MessageFormat.format(
            m_msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"), arg));
        }
        // The index always moves past the value, so the value is never read as an option. A later
        // copy of the same option overwrites the earlier one.
        if (!m_args[++i].isEmpty())
          m_options.put(key, m_args[i]); // an empty value: the option is not given
      }
      else
      {
        // Any token that is not a command, switch or option is refused. This includes a second
        // value after an option's value.
        throw new InvalidCmdLineArgException(MessageFormat.format(
          m_msgBundle.getString("INVALID_COMMAND"), arg));
      }
    }
    // Read only after the command line is parsed, so the options already in m_options keep their
    // command-line values.
    if (m_options.containsKey("-responsefile"))
    {
      readResponseFile(m_options.get("-responsefile"));
    }
    // Runs after the response file is read, so values from the file are checked as well.
    for (Map.Entry<String, List<String>> option : VALUES.entrySet())
    {
      String v = value(option.getKey());
      // For -addDBOption, "JSERVER, spatial" splits into "JSERVER" and " spatial". After trimming
      // and upper-casing, both are in the list.
      for (String item : v == null ? new String[0] : option.getKey().equals("-addDBOption") ? v.split(",") : new String[] {v})
        if (!option.getValue().contains(item.trim().toUpperCase()))
          throw new InvalidCmdLineArgException(MessageFormat.format(
            m_msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), item, option.getKey()));
    }
    // Digits only, so "-1" or "2.5" fail here with the cardinality message before the validator
    // sees the value.
    if (value("-cardinality") != null && !value("-cardinality").matches("\\d+"))
      throw new InvalidCmdLineArgException(m_msgBundle.getString("CARDINALITY_IS_NUMBER"));
    try
    {
      if (value("-cardinality") != null)
        ServerPoolValidator.validateCardinality(value("-cardinality")); // at least one server, as the wizard's pool page
    }
    catch (ValidationException e)
    {
      throw new InvalidCmdLineArgException(e.getMessage());
    }
    // One to nine digits, so the count always fits in an int (999999999 < 2147483647). Surrounding
    // spaces are allowed.
    if (value("-numberOfPDBs") != null && !value("-numberOfPDBs").trim().matches("\\d{1,9}"))
      throw new InvalidCmdLineArgException(MessageFormat.format(
        m_msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), value("-numberOfPDBs"), "-numberOfPDBs"));
    // Runs number() now, so that a bad value gives a command-line error here and not a
    // NumberFormatException later in fillFields(). "40.7" passes and becomes 40.
    for (String option : new String[] {"-memoryPercentage", "-redoLogFileSize"})
    {
      try
      {
        number(option);
      }
      catch (NumberFormatException e)
      {
        throw new InvalidCmdLineArgException(MessageFormat.format(
          m_msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), value(option), option));
      }
    }
    // The file must exist as a regular, readable file. getVariables() later reads it again.
    if (value("-variablesFile") != null
      && !(new File(value("-variablesFile")).isFile() && new File(value("-variablesFile")).canRead()))
      throw new InvalidCmdLineArgException(MessageFormat.format(
        m_msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), value("-variablesFile"), "-variablesFile"));
    // With no command, an interactive run starts the wizard, and the fields stay unfilled. A
    // silent or progress-only run fails and shows the general help.
    if (m_command == null)
    {
      if (isInteractive())
        return true;
      throw new InvalidCmdLineArgException(m_msgBundle.getString("NO_OPERATION_SPECIFIED")
        + new CommandLineHelp(this).getMainHelpText());
    }
    if (!isInteractive())
    {
      // Each required entry may list alternatives joined by "|", and the entry fails only when
      // none of them is given. For example, -createTemplateFromDB with -sourceSID but no -sourceDB
      // passes. The check is skipped for the wizard, which can ask for what is missing.
      for (String required : Arrays.copyOfRange(command(m_command), 1, command(m_command).length))
      {
        if (Arrays.stream(required.split("\\|")).allMatch(option -> value(option) == null))
        {
          throw new InvalidCmdLineArgException(MessageFormat.format(
            m_msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), m_command));
        }
      }
    }
    // Reached only with a command set, so m_command is not null in fillFields().
    fillFields();
    // Traced with the password values masked.
    Trace.out("Command line: " + Arrays.toString(getCmdLineWithoutPasswords()));
    return true;
  }

  private void fillFields()
  {
    m_gdbname = value("-gdbName");
    m_sid = value("-sid");
    m_templateName = value("-templateName");
    m_datafileDest = value("-datafileDestination");
    m_recoveryAreaDest = value("-recoveryAreaDestination");
    m_bSetRecoveryArea = m_recoveryAreaDest != null;
    m_recoveryGroupName = value("-recoveryGroupName");
    m_instanceName = value("-instanceName");
    m_sysDBAUserName = value("-sysDBAUserName");
    m_sysDBAPassword = value("-sysDBAPassword");
    m_seedDBName = value("-seedDBName");
    m_backupCtlFile = value("-backupCtlFile");
    m_pdbSeedConvert = value("-pdbSeedConvert");
    m_pdbFileNameConvert = value("-pdbFileNameConvert");
    m_sourceFileNameConvert = value("-sourceFileNameConvert");
    m_databaseType = value("-databaseType");
    // -addInstance takes its nodes from -nodeName. Every other command takes them from -nodelist.
    m_nodeinfo = list(value(m_command.equals("-addInstance") ? "-nodeName" : "-nodelist"));
    m_serverPoolnames = list(value("-serverPoolName"));
    // Already checked in process(), so the parse cannot fail here. An absent value gives 0.
    m_memPercentage = (int) number("-memoryPercentage");
    m_redoLogFileSize = number("-redoLogFileSize");
    m_useCatcon = bool("-useCatcon", false);
    m_exitWithWarnStatus = bool("-continueOnNonFatalErrors", false);
    m_createNewPDBAdmin = bool("-createNewPDBAdminUser", false);
    m_skipUserTemplateCheck = bool("-skipUserTemplateCheck", false);
    m_noOratabEntry = bool("-noOratabEntry", false);
    m_networkConfOnly = bool("-networkConfOnly", false);
    m_copyPDBFiles = bool("-copyPDBFiles", true);
    // Defaults to true. Only the text "false" turns it off; any other value, such as "no", leaves
    // it on.
    m_bRegisterDBWithHA = !"false".equalsIgnoreCase(value("-registerWithHA"));
    m_maintainFileLocations = bool("-maintainFileLocations", false);
  }

  /**
   * Reads NAME=value lines; [SECTION] lines start a section. OPERATION_TYPE names the command,
   * every other name is the option of the same name (case aside), a switch's name set to true or
   * false. Command line options win.
   */
  private void readResponseFile(String path) throws InvalidCmdLineArgException
  {
    // A missing path, or a path that names a folder, gives the not-exist message.
    File file = new File(path);
    if (!file.isFile())
    {
      throw new InvalidCmdLineArgException(MessageFormat.format(
        m_msgBundle.getString("RESPONSE_FILE_DOESNOT_EXIST"), path));
    }
    // Kept only for error messages. The section names do not change how a line is read.
    String section = "";
    try (BufferedReader in = new BufferedReader(new FileReader(file)))
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#"))
          continue;
        if (line.startsWith("[") && line.endsWith("]"))
        {
          section = line.substring(1, line.length() - 1);
          continue;
        }
        int eq = line.indexOf('=');
        // No '=' at all, or an empty name as in "=x", is refused with the section and file named.
        if (eq <= 0)
        {
          throw new InvalidCmdLineArgException(MessageFormat.format(
            m_msgBundle.getString("RESPONSE_FILE_ARGUMENT_ERROR"), line, section, path, "NAME=value"));
        }
        String name = line.substring(0, eq).trim();
        String val = line.substring(eq + 1).trim();
        // One pair of surrounding double quotes is removed: "\"orcl\"" gives orcl. A lone quote
        // character is left as it is.
        if (val.length() >= 2 && val.startsWith("\"") && val.endsWith("\""))
          val = val.substring(1, val.length() - 1);
        if (name.equalsIgnoreCase("OPERATION_TYPE"))
        {
          // OPERATION_TYPE=createDatabase gives -createDatabase. This applies only when the
          // command line named no command; an unknown operation is ignored.
          if (m_command == null && command("-" + val) != null)
            m_command = command("-" + val)[0];
          continue;
        }
        String key = "-" + name.toLowerCase();
        // Matches responseFileVersion in any case and with any underscores, such as
        // RESPONSEFILE_VERSION. The line is skipped before the name check.
        if (name.replace("_", "").equalsIgnoreCase("responseFileVersion"))
          continue;
        if (!OPTIONS.contains(key) && !FLAGS.contains(key))
        {
          // refused as on the command line
          throw new InvalidCmdLineArgException(MessageFormat.format(m_msgBundle.getString("INVALID_COMMAND"), name));
        }
        // A value from the file is used only if the command line did not give that option. An
        // empty value leaves the option absent.
        if (OPTIONS.contains(key) && !m_options.containsKey(key) && !val.isEmpty())
          m_options.put(key, val);
        else if (FLAGS.contains(key) && val.equalsIgnoreCase("true"))
          m_options.put(key, "true"); // a switch set to true is given; false, not given
      }
    }
    catch (IOException e)
    {
      // Read errors are reported with the same not-exist message as a missing file.
      throw new InvalidCmdLineArgException(MessageFormat.format(
        m_msgBundle.getString("RESPONSE_FILE_DOESNOT_EXIST"), path));
    }
  }

  /**
   * Matches the command in any case and returns its COMMANDS row, whose first entry is the
   * canonical spelling.
   */
  private static String[] command(String arg)
  {
    for (String[] cmd : COMMANDS)
    {
      if (cmd[0].equalsIgnoreCase(arg))
        return cmd;
    }
    return null;
  }

  private static Set<String> lower(String... names)
  {
    Set<String> set = new HashSet<String>();
    for (String name : names)
      set.add(name.toLowerCase());
    return set;
  }

  /**
   * Accepts "-5", "3" and "-0.25". Exponents such as "1e3" and a bare "." do not match.
   */
  private static boolean isNumber(String s)
  {
    return s.matches("-?\\d+(\\.\\d+)?");
  }

  /** The value given for an option, or null. */
  public String value(String option)
  {
    return m_options.get(option.toLowerCase());
  }

  /**
   * Boolean.parseBoolean treats anything other than "true" (in any case) as false. The default
   * applies only when the option is absent.
   */
  private boolean bool(String option, boolean dflt)
  {
    String v = value(option);
    return v == null ? dflt : Boolean.parseBoolean(v);
  }

  /**
   * Parses as a double and truncates toward zero: "2.9" gives 2. An absent option gives 0, and
   * non-numeric text throws NumberFormatException.
   */
  private long number(String option)
  {
    String v = value(option);
    return v == null ? 0 : (long) Double.parseDouble(v);
  }

  /**
   * Splits on commas and trims the spaces next to them: "n1 , n2" gives ["n1", "n2"]. Null stays
   * null.
   */
  private static String[] list(String v)
  {
    return v == null ? null : v.split("\\s*,\\s*");
  }

  /** The command, such as "-createDatabase"; null for none. */
  public String getCommand()
  {
    return m_command;
  }

  public boolean isSilent()
  {
    return m_silent;
  }

  public boolean isProgressOnly()
  {
    return m_progressOnly;
  }

  public boolean isInteractive()
  {
    return !m_silent && !m_progressOnly;
  }

  public boolean isDeinstall()
  {
    return "-deinstall".equals(m_command);
  }

  public boolean isOPS()
  {
    String type = value("-databaseConfType");
    // m_nodeinfo is set only by fillFields(), so before process() this depends on the option
    // values and the help case alone.
    return (m_nodeinfo != null && m_nodeinfo.length > 0)
      || "RAC".equalsIgnoreCase(type) || isRACOneNode() || isPolicyManaged()
      || (m_help && oracle.sysman.assistants.util.hasi.HAUtils.getInstance().isCluster()); // the usage on a cluster
  }

  /** A RAC One Node database: -databaseConfType RACONENODE, or -RACOneNode from the request API. */
  public boolean isRACOneNode()
  {
    return "RACONENODE".equalsIgnoreCase(value("-databaseConfType")) || m_options.containsKey("-raconenode");
  }

  public boolean isBigCluster()
  {
    return bool("-bigCluster", false);
  }

  /** A database made from a template without data files. */
  public boolean isCustomCreate()
  {
    // m_templateName is set by fillFields(), so this is false before process() runs. The suffix
    // check ignores case.
    return m_templateName != null && m_templateName.toLowerCase().endsWith(".dbt");
  }

  /** A cluster database placed on server pools rather than on named nodes. */
  public boolean isPolicyManaged()
  {
    return m_options.containsKey("-policymanaged");
  }

  public boolean isSkipValidation()
  {
    return m_options.containsKey("-ignoreprereqs");
  }

  public boolean isAutomaticMemoryManagement()
  {
    return bool("-automaticMemoryManagement", false);
  }

  public int getTotalMemory()
  {
    return (int) number("-totalMemory");
  }

  /** The variables of -variablesFile (NAME=value lines) and of -variables (pairs separated by commas), which wins. */
  public Map<String, String> getVariables()
  {
    // The file's lines come first, so the -variables pairs, put later, overwrite any file entry
    // with the same name.
    List<String> pairs = new ArrayList<String>();
    if (value("-variablesFile") != null)
    {
      try
      {
        pairs.addAll(java.nio.file.Files.readAllLines(new File(value("-variablesFile")).toPath()));
      }
      catch (IOException e)
      {
        Trace.out("Cannot read the variables file: " + e);
      }
    }
    if (value("-variables") != null)
      pairs.addAll(Arrays.asList(value("-variables").split(",")));
    Map<String, String> vars = new LinkedHashMap<String, String>();
    for (String pair : pairs)
    {
      int eq = pair.indexOf('=');
      // Entries without '=', or with an empty name as in "=x", are skipped. For "A=b=c" the name
      // is A and the value is "b=c".
      if (eq > 0)
        vars.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }
    return vars;
  }

  public String[] getNodeinfo()
  {
    return m_nodeinfo;
  }

  public String getParallelism()
  {
    return value("-rmanParallelism");
  }

  public String getMaxSetSize()
  {
    return value("-maxBackupSetSizeInMB");
  }

  public boolean getLogToStdOut()
  {
    return bool("-logToStdOut", false);
  }

  public boolean showPasswordDialog()
  {
    return bool("-showPasswordDialog", !m_silent);
  }

  public boolean lockUsers()
  {
    return bool("-lockUsers", true);
  }

  public boolean lockPDBUsers()
  {
    return bool("-lockPDBUsers", false);
  }

  public boolean showCompletionDialog()
  {
    return bool("-showCompletionDialog", true);
  }

  public boolean useRMAN()
  {
    return bool("-useRMAN", true);
  }

  /** The command line with the value of each password option masked. */
  public String[] getCmdLineWithoutPasswords()
  {
    // Works on a copy, so m_args stays unmasked.
    String[] out = m_args.clone();
    for (int i = 0; i + 1 < out.length; i++)
    {
      // Any token containing "password", in any case, hides the token after it and skips over it.
      // ["-sysPassword","x","-gdbName","orcl"] gives ["-sysPassword","******","-gdbName","orcl"].
      // The loop stops one token early, so a password option at the very end has nothing to mask.
      if (out[i].toLowerCase().contains("password"))
        out[++i] = "******";
    }
    return out;
  }

  @Override
  public String toString()
  {
    return String.join(" ", getCmdLineWithoutPasswords());
  }
}
