/*
 * Builds the console usage text for the assistant's command-line mode. getDBCAUsage looks at the
 * raw argument array. When the last argument is a help flag, it uses the first argument to pick
 * one of the per-command builders; a lone help flag yields the general command list from
 * getMainHelpText. Each builder appends lines to a StringBuilder, combining fixed option names
 * with descriptions looked up by key in the message bundle. Two tabs mark top-level options, three
 * tabs mark sub-options, and brackets mark optional groups. Several builders change their output
 * according to the CommandLineArguments object passed to the constructor, reading isOPS() and, for
 * creation, isBigCluster() on every call.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

import oracle.sysman.assistants.util.OsUtilsBase;

public class CommandLineHelp

{
    /**
     * Fetched once when the instance is created and shared by every builder except
     * getMainHelpText. ResourceBundle.getString throws MissingResourceException for any key the
     * bundle lacks, so every key used below must exist in the message resource.
     */
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    /**
     * Set only by the constructor and dereferenced without a null check by getMainHelpText and by
     * each builder that calls isOPS(). A non-null argument is therefore a precondition for those
     * methods.
     */
    CommandLineArguments m_cmdArgObj = null;

    /**
     * Keeps the reference rather than reading flags up front, so each help call reflects whatever
     * isOPS() and isBigCluster() return at the time it is made.
     */
    public CommandLineHelp(CommandLineArguments cmdArgs)
    {
      m_cmdArgObj = cmdArgs;
    }
    /**
     * getDBCAUsage This method will return the Help string to be displayed on DBCA console
     *
     * @param    cmdArgs of String[] type
     * @return   String specifying help string
     */
    public String getDBCAUsage(String[] cmdArgs)
    {
      String help = null;
      
      // An empty array yields null, not the general usage text.
      if(cmdArgs != null && cmdArgs.length == 0)
      {
          return help;
      }
      else if(cmdArgs != null && cmdArgs.length == 1 )
      {
        // Comparisons ignore case, so "-HELP" and "-H" also match. A single argument that is not a
        // help flag falls through; below, the same element is both first and last, the help test
        // fails again, and null is returned.
        if(cmdArgs[0].equalsIgnoreCase("-help") || cmdArgs[0].equalsIgnoreCase("-h"))
        {
          help = getMainHelpText();
          return help;
        }
      }
      // The help flag must be the last argument and the command the first. For {"-createDatabase",
      // "-help"}, argsLength is 2, cmdArgs[1] matches, and cmdArgs[0] selects getCreateDBHelp. For
      // {"-help", "-createDatabase"}, the last element is not a flag, so the result is null. For
      // {"-silent", "-createDatabase", "-help"}, the first element names no command, so the result
      // is also null.
      int argsLength = cmdArgs.length;
      if(cmdArgs[argsLength - 1].equalsIgnoreCase("-help") || cmdArgs[argsLength - 1].equalsIgnoreCase("-h"))
       {  
       // Each branch compares the first argument case-insensitively with one command name. A name
       // matching none of them leaves help null. The instance commands are dispatched whatever
       // isOPS() returns, even though the general usage text lists them only when it is true.
       if(cmdArgs[0].equalsIgnoreCase("-createDatabase"))
         {    
           help = getCreateDBHelp();
          }
        else if(cmdArgs[0].equalsIgnoreCase("-configureDatabase"))
         {
          help = getConfigureDBHelp();
         }
        else if(cmdArgs[0].equalsIgnoreCase("-createTemplateFromDB"))
         {
          help = getCreateTemplateFromDBHelp();
         }
        else if(cmdArgs[0].equalsIgnoreCase("-createCloneTemplate"))
         {
          help = getCreateCloneTemplateHelp();
         }
        else if(cmdArgs[0].equalsIgnoreCase("-generateScripts"))
         {
          help = getGenrateScriptHelp();
         }
         else if(cmdArgs[0].equalsIgnoreCase("-deleteDatabase"))
         {
          help = getDeleteDBHelp();
         }
         else  if(cmdArgs[0].equalsIgnoreCase("-addInstance"))
         {
          help = getAddInstanceHelp();
         }
         else if(cmdArgs[0].equalsIgnoreCase("-deleteInstance"))
         {
          help = getDeleteInstanceHelp();
         }
         else if(cmdArgs[0].equalsIgnoreCase("-createPluggableDatabase"))
         {
          help = getCreatePDBHelp();
         }
         else if(cmdArgs[0].equalsIgnoreCase("-unplugDatabase"))
         {
          help = getUnplugPDBHelp();
         }
         else if(cmdArgs[0].equalsIgnoreCase("-deletePluggableDatabase"))
         {
          help = getDeletePDBHelp();
         }
         else if(cmdArgs[0].equalsIgnoreCase("-configurePluggableDatabase"))
         {
          help = getConfigurePDBHelp();
         }
        }

        // Null here means either that the last argument was not a help flag or that the first
        // argument named no known command.
        return help;
    }

    /**
     * getMainHelpText This method will return the general usage string listing the available commands
     *
     * @return   String specifying help string
     */
    public String getMainHelpText()
    {

        // The whole text is built from string literals and the isOPS() flag. Unlike the other
        // builders it reads nothing from msgBundle, so it prints the same in every locale.
        StringBuilder sb = new StringBuilder();
        String text = "\n\nEnter \"dbca -<command> -help\" for more option\n\n";
        // When isOPS() is false this is the empty string, and the command list goes straight from
        // -configureDatabase to -createTemplateFromDB. When it is true, the two instance commands
        // are inserted between them.
        String instanceOperations = m_cmdArgObj.isOPS()?"-addInstance | -deleteInstance | ":"";
        sb.append("\n" + "dbca "  
                         + " [-silent | -progressOnly] {<command> <options> }  | { [<command> [options] ] -responseFile  <response file > } [-continueOnNonFatalErrors <true | false>]"
                         +"\n\n"+" <command> : -createDatabase | -configureDatabase | " 
                         + instanceOperations
                         + "-createTemplateFromDB" + " | "
                      + "-createCloneTemplate" + " | -generateScripts | -deleteDatabase | -createPluggableDatabase | -unplugDatabase"
                      +" | -deletePluggableDatabase | -configurePluggableDatabase"+"\n"+text);
        return sb.toString();
    }

    /**
     * Assembles the longest screen. The core options are always shown; a cluster block appears
     * only when isOPS() is true; a nested parallel-query block appears only when isBigCluster() is
     * also true; a service-user password line appears only on Windows. Option names are literals
     * and each description comes from msgBundle.
     */
    public String getCreateDBHelp()
    {
        
        StringBuilder sb = new StringBuilder();
        String text = msgBundle.getString("CREATE_DB_COMMAND");
        sb.append(text+"\n\t" + "-createDatabase");
        sb.append("\n\t\t" + "-templateName" + " <" + msgBundle.getString("EXISTING_TEMPLATE_USAGE")+">");
        sb.append("\n\t\t[-cloneTemplate]");
        text = msgBundle.getString("GDBNAME_USAGE");
        sb.append("\n\t\t" +"-gdbName" + " <" + text + ">");
        text = msgBundle.getString("SKIP_VALIDATION");
        sb.append("\n\t\t[-ignorePreReqs] <" + text + ">");

       // Configuration-type, service-name, management-style, server-pool, cardinality and
       // verification-check options are shown only in this branch.
       if(m_cmdArgObj.isOPS())
       {
         
        text = msgBundle.getString("RAC_ONE_SERV_NAME_USAGE");
        sb.append("\n\t\t[-databaseConfType" + " < SINGLE | RAC | RACONENODE >"+"]");
        text = msgBundle.getString("RAC_ONE_SERV_NAME_USAGE");
        sb.append("\n\t\t\t" + "-RACOneNodeServiceName" + " " + " <" + text + ">]");
        text = msgBundle.getString("SERVICE_CENTRIC_USAGE");
        sb.append("\n\t\t[-policyManaged | -adminManaged <" + text + ">]");
        
        text = msgBundle.getString("CREATE_SERVERPOOL_USAGE");
        sb.append("\n\t\t\t[-createServerPool <" + text + ">]");   
        
        text = msgBundle.getString("FORCE_CREATE_SERVERPOOL_USAGE");
        sb.append("\n\t\t\t[-force <" + text + ">]");
        
        text = msgBundle.getString("SERVERPOOL_NAME_USAGE");
        sb.append("\n\t\t\t" + "-serverPoolName <" + text + ">");
        
        text = msgBundle.getString("CARDINALITY_USAGE");
        sb.append("\n\t\t\t" +"-[cardinality" + " <" + text + ">]");
        
        // Checked only inside the isOPS() branch, so the pool name and cardinality lines need both
        // flags true.
        if(m_cmdArgObj.isBigCluster())
        {
          text = msgBundle.getString("PQ_POOL_NAME_DESC");
          sb.append("\n\t\t\t" +"-pqPoolName" + " <" + text + ">");
          
          text = msgBundle.getString("PQ_CARDINALITY");
          sb.append("\n\t\t\t" +"-[pqCardinality" + " <" + text + ">]");
        }
        
        text = msgBundle.getString("CVU_CHECK_USAGE");
        sb.append("\n\t\t[-runCVUChecks <" + text + ">]"); 
      }

       // The description key depends on isOPS(): SID_USAGE_RAC when true, SID_USAGE otherwise.
       // Both keys must therefore be present in the bundle.
       text = msgBundle.getString(m_cmdArgObj.isOPS()?"SID_USAGE_RAC":"SID_USAGE");
       sb.append("\n\t\t[-sid" + " <" + text + ">]");
       // The three-tab lines that follow are the container-database sub-options; the extra indent
       // ties them to this flag.
       sb.append("\n\t\t[-createAsContainerDatabase <true|false>]");
       text = msgBundle.getString("NO_OF_PDB_USAGE");
       sb.append("\n\t\t\t[-numberOfPDBs <" + text + ">]");
       text = msgBundle.getString("PDB_NAME_USAGE");
       sb.append("\n\t\t\t[-pdbName <" + text + ">]");
       text = msgBundle.getString("PDB_ADMIN_PWD_USAGE");
       sb.append("\n\t\t\t[-pdbAdminPassword <" + text + ">]");
       text = msgBundle.getString("SYS_PASSWORD_USAGE");
       sb.append("\n\t\t[-sysPassword" + " <" + text + ">]");
       text = msgBundle.getString("SYSTEM_PASSWORD_USAGE");
       sb.append("\n\t\t[-systemPassword" + " <" + text + ">]");
        // The deeper-indented lines after -emConfiguration form one group, and the group's closing
        // brackets are written on the -emExpressPort line. An option inserted into this group must
        // keep the three-tab indent and leave those closing brackets on the last line.
        text = msgBundle.getString("EM_CONFIGURATION_USAGE");
        sb.append("\n\t\t[-emConfiguration" + " <" + text + ">]");
        text = msgBundle.getString("DBSNMP_PASSWORD_USAGE");
        sb.append("\n\t\t\t" +"-dbsnmpPassword     <" + text + ">");
        text = msgBundle.getString("OMS_HOST_USAGE");
        sb.append("\n\t\t\t[-omsHost     <" + text + ">");
        text = msgBundle.getString("OMS_PORT_USAGE");
        sb.append("\n\t\t\t" +"-omsPort     <" + text + ">");
        text = msgBundle.getString("OMS_USER_NAME_USAGE");
        sb.append("\n\t\t\t" +"-emUser     <" + text + ">");
        text = msgBundle.getString("OMS_PASSWORD_USAGE");
        sb.append("\n\t\t\t" +"-emPassword     <" + text + ">");
        text = msgBundle.getString("EM_EXPRESS_PORT_USAGE");
        sb.append("\n\t\t\t" +"-emExpressPort     <" + text + ">]]");
        
        // The same Database Vault block, with the same keys and layout, is also built in
        // getConfigureDBHelp, getCreatePDBHelp and getConfigurePDBHelp. Changing the wording here
        // does not change those screens.
        text = msgBundle.getString("DV_USAGE");
        sb.append("\n\t\t[-dvConfiguration <true | false "+text);
        text = msgBundle.getString("DV_USER_NAME_USAGE");
        sb.append("\n\t\t\t" +"-dvUserName     <" + text + ">");
        text = msgBundle.getString("DV_PASSWORD_USAGE");
        sb.append("\n\t\t\t" +"-dvUserPassword     <" + text + ">");
        text = msgBundle.getString("DV_ACCT_MANAGER_USAGE");
        sb.append("\n\t\t\t" +"-dvAccountManagerName     <" + text + ">");
        text = msgBundle.getString("DV_ACCT_MANAGER_PASSWORD_USAGE");
        sb.append("\n\t\t\t" +"-dvAccountManagerPassword     <" + text + ">]");
        
        text = msgBundle.getString("OLS_USAGE");
        sb.append("\n\t\t[-olsConfiguration <true | false "+text+">");
        
        text = msgBundle.getString("DATAFILE_DEST_USAGE");
        // The destination line ends with " | ", so the -datafileNames line that follows reads as
        // its alternative within one bracketed choice.
        sb.append("\n\t\t[-datafileDestination <"+text+">" + " | ");
        text = msgBundle.getString("DATAFILE_MAPPING_USAGE");
        sb.append("\n -datafileNames <"+text+">]");
       
        text = msgBundle.getString("REDOLOG_FILESIZE_USAGE");
        sb.append("\n\t\t[-redoLogFileSize <" + text + ">]");
        
        text = msgBundle.getString("RECOVERY_DEST_USAGE");
        sb.append("\n\t\t[-recoveryAreaDestination <" + text + ">]");

       text = msgBundle.getString("DB_CREATE_DATAFILE_JAR_USAGE");
       sb.append("\n\t\t[-datafileJarLocation  <" + text + ">]");
        
        // Offers " CFS" as the file-system choice when isOPS() is true and " FS" otherwise,
        // alongside ASM. The ASM password and disk-group lines follow as its sub-options.
        sb.append("\n\t\t[-storageType <"+(m_cmdArgObj.isOPS()?" CFS":" FS")+" | ASM > " );
        text = msgBundle.getString("ASM_PASSWORD_USAGE");
        sb.append("\n\t\t\t[-asmsnmpPassword     <" + text + ">]");
        text = msgBundle.getString("DISK_GROUP_NAME_USAGE");
        sb.append("\n\t\t\t" + " -diskGroupName   <" +
                           text+ ">");
        text = msgBundle.getString("RECOVERY_DISK_GROUP_NAME_USAGE");
        sb.append("\n\t\t\t" + " -recoveryGroupName       <" +
                           text+ ">");
        
        // A node list is offered only when isOPS() is true.
        if(m_cmdArgObj.isOPS())
        {
           text = msgBundle.getString("NODE_LIST_USAGE"); 
           sb.append("\n\t\t[-nodelist <"+text+">]");
        }
        text = msgBundle.getString("CHAR_SET_USAGE");
        sb.append("\n\t\t[-characterSet" + " <" + text + ">]");
        
        text = msgBundle.getString("N_CHAR_SET_USAGE");
        sb.append("\n\t\t[-nationalCharacterSet " + " <" +
                           text + ">]");
        
        // The directory-service user and password lines and the wallet password line are
        // sub-options of this flag. The same four-line group recurs, with small variations, in the
        // configure, delete and pluggable-database screens.
        sb.append("\n\t\t[-registerWithDirService <true | false> ");
        
        text = msgBundle.getString("DIR_USER_USAGE");
        sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
        text = msgBundle.getString("DIR_PSWD_USAGE");
        sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">");
        text = msgBundle.getString("WALLET_PSWD_USAGE");
        sb.append("\n\t\t\t" +"-walletPassword    <" +text+ ">]");
        
        text = msgBundle.getString("LISTENERS_USAGE");
        sb.append("\n\t\t[-listeners " + " <" +
                           text + ">]"); 
        
        text = msgBundle.getString("VARS_FILE_USAGE");
        sb.append("\n\t\t" +"[-variablesFile   <" +
                           text+ ">]" + "]");
        
        // text is not reassigned between here and -initParams, so both options show the
        // COMMA_NV_PAIR_USAGE description.
        text = msgBundle.getString("COMMA_NV_PAIR_USAGE");
        sb.append("\n\t\t[-variables " + " <" + text + ">]");

        sb.append("\n\t\t[-initParams <" + text + ">]");

        sb.append("\n\t\t" +"[-sampleSchema" + " <true | false> ]");
        
        text = msgBundle.getString("MEM_PERCENT_USAGE");
        sb.append("\n\t\t[-memoryPercentage <" + text + ">]");
        
        sb.append("\n\t\t[-automaticMemoryManagement <true | false> ]");
        
        text = msgBundle.getString("TOTAL_MEM_USAGE");
        sb.append("\n\t\t[-totalMemory <" + text + ">]");
        
        sb.append("\n\t\t[-databaseType <MULTIPURPOSE|DATA_WAREHOUSING|OLTP>]]");
          
        // OsUtilsBase.isWindows() decides this at the time of the call, so the same arguments
        // produce different help on different platforms.
        if (OsUtilsBase.isWindows()) {
           text = msgBundle.getString("ORACLEHOME_USERPASSWORD_USAGE");
           sb.append("\n\t\t[-serviceUserPassword <"+text+">]");
        }


      // Ends the screen with a blank line before it is returned.
      sb.append("\n\n");

      return sb.toString();
    }

    /**
     * Lists the options for changing an existing database: source, administrator credentials,
     * directory-service actions, added options and Database Vault settings.
     */
    public String getConfigureDBHelp()
    {
      StringBuilder sb = new StringBuilder();
       String text = msgBundle.getString("CONFIGURE_DB_COMMAND");
       sb.append(text + "\n"+"\t-configureDatabase");

       
       // The source description key is DELETE_SOURCE_DB_USAGE_RAC when isOPS() is true and
       // CLONE_SOURCE_DB_USAGE otherwise. Both keys are shared with other builders, so editing
       // either bundle entry changes several screens.
       text = msgBundle.getString(m_cmdArgObj.isOPS()?"DELETE_SOURCE_DB_USAGE_RAC":"CLONE_SOURCE_DB_USAGE");
       sb.append("\n\t\t-sourceDB" + "    <" +
                           text + ">");

       // The user-name line opens a bracket that the password line closes, showing the two
       // credentials as one optional pair.
       text = msgBundle.getString("SYS_DBA_USER_USAGE");
       sb.append("\n\t\t[-sysDBAUserName"+"     <" +
                           text + ">");

       text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
       sb.append("\n\t\t" +"-sysDBAPassword"+"     <" +
                           text + ">]");
       
       // The three directory actions are alternatives that share the sub-options below them.
       sb.append("\n\t\t[-registerWithDirService|-unregisterWithDirService|-regenerateDBPassword <true | false> ");
       
       text = msgBundle.getString("DIR_USER_USAGE");
       sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
       text = msgBundle.getString("DIR_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">");
       text = msgBundle.getString("WALLET_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-walletPassword    <" +text+ ">]");
       
       text = msgBundle.getString("ADD_OPTION_USAGE");
       sb.append("\n\t\t[-addDBOption "+"    <" +
                           text + ">]");
       
       text = msgBundle.getString("DV_USAGE");
       sb.append("\n\t\t[-dvConfiguration <true | false "+text);
       text = msgBundle.getString("DV_USER_NAME_USAGE");
       sb.append("\n\t\t\t" +"-dvUserName     <" + text + ">");
       text = msgBundle.getString("DV_PASSWORD_USAGE");
       sb.append("\n\t\t\t" +"-dvUserPassword     <" + text + ">");
       text = msgBundle.getString("DV_ACCT_MANAGER_USAGE");
       sb.append("\n\t\t\t" +"-dvAccountManagerName     <" + text + ">");
       text = msgBundle.getString("DV_ACCT_MANAGER_PASSWORD_USAGE");
       sb.append("\n\t\t\t" +"-dvAccountManagerPassword     <" + text + ">]");

       sb.append("\n\n");
       return sb.toString();
    }
    
    /**
     * In this screen the source, template name and administrator credentials are written without
     * brackets, so they are presented as required. Only file-location handling and the connection
     * string are optional.
     */
    public String getCreateTemplateFromDBHelp()
    {  
       StringBuilder sb = new StringBuilder();
       String text = msgBundle.getString("CREATE_TMPLT_FROM_DB_COMMAND");
       sb.append(text + "\n"+"\t-createTemplateFromDB");

       text = msgBundle.getString("SOURCE_DB_USAGE");
       sb.append("\n\t\t-sourceDB"+"    <" +
                           text + ">");

       text = msgBundle.getString("NEW_TEMPLATE_USAGE");
       sb.append("\n\t\t" +"-templateName      <" +text + ">");

       text = msgBundle.getString("SYS_DBA_USER_USAGE");
       sb.append("\n\t\t" +"-sysDBAUserName     <" +text + ">");

       text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
       sb.append("\n\t\t" + "-sysDBAPassword     <" +text + ">");
       // This flag has no bundle description; only its literal true/false choice is shown.
       sb.append("\n\t\t[-maintainFileLocations <true | false>]");
       
       text = msgBundle.getString("CONN_STRING_USAGE");
       sb.append("\n\t\t[-connectionString "+"  <" +text + ">]");
       sb.append("\n\n");
        
       return sb.toString();
    }
    
    /**
     * Names the source with -sourceSID instead of -sourceDB, but reuses the CLONE_SOURCE_DB_USAGE
     * description that the non-cluster configure screen also shows.
     */
    public String getCreateCloneTemplateHelp()
    {
      StringBuilder sb = new StringBuilder();
      String text = msgBundle.getString("CREATE_CLONE_TMPLT_COMMAND");
      sb.append(text + "\n"+"\t-createCloneTemplate");
      
      text = msgBundle.getString("CLONE_SOURCE_DB_USAGE");
      sb.append("\n\t\t-sourceSID"+"    <" +text + ">");
      
      text = msgBundle.getString("NEW_TEMPLATE_USAGE");
      sb.append("\n\t\t" +"-templateName      <" +text + ">");
      
      text = msgBundle.getString("SYS_DBA_USER_USAGE");
      sb.append("\n\t\t[-sysDBAUserName"+"     <" +text + ">");
      
      text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
      sb.append("\n\t\t" +"-sysDBAPassword     <" +text + ">]");
     
      text = msgBundle.getString("MAXSETSIZE_USAGE");
      sb.append("\n\t\t[-maxBackupSetSizeInMB     <" +text + ">]");
     
      text = msgBundle.getString("PARALLELISM_USAGE");
      sb.append("\n\t\t[-rmanParallelism "+" <" +text + ">]");
      
      // Uses CLONE_TMPLT_DATAFILE_JAR_USAGE, whereas the create screen describes the same
      // -datafileJarLocation option with DB_CREATE_DATAFILE_JAR_USAGE.
      text = msgBundle.getString("CLONE_TMPLT_DATAFILE_JAR_USAGE");

      sb.append("\n\t\t[-datafileJarLocation "+"      <" +
                           text + ">]");

      sb.append("\n\n");
      return sb.toString();
    }
    
    /**
     * Shows the template and global database name as required and the script destination as
     * optional; the descriptions are the same keys used by the create screen.
     */
    public String getGenrateScriptHelp()
    { 
    
       StringBuilder sb = new StringBuilder();
       String text = msgBundle.getString("GENERATE_SCRIPTS_COMMAND");
       sb.append(text + "\n"+"\t" + "-generateScripts");

       sb.append("\n\t\t"+"-templateName <" + 
       msgBundle.getString("EXISTING_TEMPLATE_USAGE") + ">");
                          
       text = msgBundle.getString("GDBNAME_USAGE");
       sb.append("\n\t\t" +"-gdbName <" + text + ">");

       text = msgBundle.getString("SCRIPTFILE_DEST");
       sb.append("\n\t\t"+"[-scriptDest "+"      <" +
                           text+ ">]");
       
       sb.append("\n\n"); 
        
       return sb.toString();
    }
    
    public String getDeleteDBHelp()
    {
      StringBuilder sb = new StringBuilder();
      
      String text = msgBundle.getString("DELETE_DB_COMMAND");
      sb.append(text + "\n"+"\t" + "-deleteDatabase");
      
      // Chooses the source description by isOPS(): DELETE_SOURCE_DB_USAGE_RAC when true,
      // DELETE_SOURCE_DB_USAGE otherwise.
      text = msgBundle.getString(m_cmdArgObj.isOPS()?"DELETE_SOURCE_DB_USAGE_RAC":"DELETE_SOURCE_DB_USAGE");
      sb.append("\n\t\t-sourceDB"+"    <" +
                           text + ">");
      
      // An -sid option is listed only when isOPS() is true.
      if(m_cmdArgObj.isOPS())
       {
        text = msgBundle.getString("DELETE_SID_USAGE_RAC");
        sb.append("\n\t\t[-sid "+"   <" +text + ">]");
       }
      
      text = msgBundle.getString("SYS_DBA_USER_USAGE");
      sb.append("\n\t\t[-sysDBAUserName"+"     <" +text + ">");
      
      text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
      sb.append("\n\t\t" +"-sysDBAPassword     <" +text + ">]");
      
      // Written without an opening bracket, while the wallet password line after it ends with one.
      // The group's brackets differ from the create screen's directory group.
      sb.append("\n\t\t-unregisterWithDirService");
      text = msgBundle.getString("DIR_USER_USAGE");
      sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
      text = msgBundle.getString("DIR_PSWD_USAGE");
      sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">");
      text = msgBundle.getString("WALLET_PSWD_USAGE");
      sb.append("\n\t\t\t" +"-walletPassword    <" +text+ ">]");
      // Reuses the -omsHost, -omsPort, -emUser and -emPassword option names from the create
      // screen, but with the AGENT_* and HOST_* description keys instead of the OMS_* keys.
      text = msgBundle.getString("EM_CONFIGURATION_USAGE");
      sb.append("\n\t\t[-emConfiguration"+" <" + text + ">]");
      text = msgBundle.getString("AGENT_HOME_USAGE");
      sb.append("\n\t\t\t[-omsHost     <" + text + ">");
      text = msgBundle.getString("AGENT_PORT_USAGE");
      sb.append("\n\t\t\t" +"-omsPort     <" + text + ">");
      text = msgBundle.getString("HOST_USERNAME_USAGE");
      sb.append("\n\t\t\t" +"-emUser     <" + text + ">");
      text = msgBundle.getString("HOST_PASSWORD_USAGE");
      sb.append("\n\t\t\t" +"-emPassword     <" + text + ">]]");
      sb.append("\n\n"); 
      return sb.toString();
    }
    
    /**
     * Has no isOPS() check of its own. Whenever the dispatch in getDBCAUsage reaches it, it prints
     * the same lines.
     */
    public String getAddInstanceHelp()
    {
       StringBuilder sb = new StringBuilder();
       
       String text = msgBundle.getString("ADD_INSTANCE_COMMAND");
       sb.append(text + "\n"+"\t" + "-addInstance ");
       text = msgBundle.getString("GDBNAME_USAGE");
       sb.append("\n\t\t"+"-gdbName <" + text + ">");
       text = msgBundle.getString("NEW_NODE_USAGE");
       sb.append("\n\t\t"+"-nodeName <" + text + ">");
       text = msgBundle.getString("NEW_INSTANCE_USAGE");
       sb.append("\n\t\t"+"[-instanceName <" + text + ">]");
       text = msgBundle.getString("SYS_DBA_USER_USAGE");
       sb.append("\n\t\t[-sysDBAUserName"+"     <" +text + ">]");
       text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
       sb.append("\n\t\t" +"-sysDBAPassword     <" +text + ">");
       sb.append("\n\t\t[-updateDirService <true | false> ");
       text = msgBundle.getString("DIR_USER_USAGE");
       sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
       text = msgBundle.getString("DIR_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">]");
       
       sb.append("\n\n"); 
       return sb.toString();
    }
    
    /**
     * Reverses the add screen's requirements: here the instance name is required and the node name
     * is optional.
     */
    public String getDeleteInstanceHelp()
    {
       StringBuilder sb = new StringBuilder();
       
       String text = msgBundle.getString("DELETE_INSTANCE_COMMAND");
       sb.append(text + "\n"+"\t" + "-deleteInstance ");
       text = msgBundle.getString("GDBNAME_USAGE");
       sb.append("\n\t\t"+"-gdbName <" + text + ">");
       text = msgBundle.getString("DELETE_INSTANCE_USAGE");
       sb.append("\n\t\t"+"-instanceName <" + text + ">");
       text = msgBundle.getString("DELETE_NODE_USAGE");
       sb.append("\n\t\t[-nodeName <" + text + ">]");
       text = msgBundle.getString("SYS_DBA_USER_USAGE");
       sb.append("\n\t\t[-sysDBAUserName"+"     <" +text + ">]");
       text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
       sb.append("\n\t\t" +"-sysDBAPassword     <" +text + ">");
       sb.append("\n\t\t[-updateDirService <true | false> ");
       text = msgBundle.getString("DIR_USER_USAGE");
       sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
       text = msgBundle.getString("DIR_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">]");
       
       sb.append("\n\n"); 
       return sb.toString();
    }
    
    /**
     * Describes creating a pluggable database. A required source and name come first, then
     * -createPDBFrom with its deeper-indented file and administrator sub-options, then directory,
     * label-security, tablespace and Database Vault options.
     */
    public String getCreatePDBHelp()
    {      
       StringBuilder sb = new StringBuilder();
       
       String text = msgBundle.getString("CREATE_PDB_USAGE");
       sb.append(text + "\n"+"\t" + "-createPluggableDatabase  ");
       // Always uses DELETE_SOURCE_DB_USAGE_RAC, whatever isOPS() returns; the other
       // pluggable-database builders do the same.
       text = msgBundle.getString("DELETE_SOURCE_DB_USAGE_RAC");
       sb.append("\n\t\t"+"-sourceDB <" + text + ">");
       text = msgBundle.getString("PDB_NAME_USAGE");
       sb.append("\n\t\t"+"-pdbName <" + text + ">");
       text = msgBundle.getString("PDB_CREATE_AS_CLONE_USAGE");
       sb.append("\n\t\t"+"[-createAsClone <true|false " +text+ ">]");
       // The four source kinds are literals. The three-tab lines that follow are the archive,
       // backup, metadata and administrator settings that go with them.
       sb.append("\n\t\t"+"[-createPDBFrom <DEFAULT | FILEARCHIVE | RMANBACKUP | USINGXML>]");
       text = msgBundle.getString("PDB_FILE_ARCHIVE_USAGE");
       sb.append("\n\t\t\t"+"[-pdbArchiveFile    <" +text+ ">]");
       text = msgBundle.getString("PDB_BACKUP_FILE_USAGE");
       sb.append("\n\t\t\t"+"[-PDBBackUpfile    <" +text+ ">]");
       text = msgBundle.getString("PDB_METADATA_FILE_USAGE");
       sb.append("\n\t\t\t"+"[-PDBMetadataFile    <" +text+ ">]");
       text = msgBundle.getString("PDB_MULTI_BACKUP_USAGE");
       sb.append("\n\t\t\t"+"[-PDBUseMultipleBackup    <" +text+ ">]");
       text = msgBundle.getString("PDB_ADMIN_USER_USAGE");
       sb.append("\n\t\t\t"+"[-pdbAdminUserName     <" +text + ">]");
       text = msgBundle.getString("PDB_ADMIN_PWD_USAGE");
       sb.append("\n\t\t\t"+"[-pdbAdminPassword     <" +text + ">]");
       text = msgBundle.getString("CREATE_NEW_ADMIN_USAGE");
       sb.append("\n\t\t\t"+"[-createNewPDBAdminUser     <" +text + ">]");
       text = msgBundle.getString("SOURCE_FILE_CONVERT_USAGE");
       sb.append("\n\t\t\t"+"[-sourceFileNameConvert     <" +text + ">]");
       text = msgBundle.getString("FILE_NAME_CONVERT_USAGE");
       sb.append("\n\t\t\t"+"[-fileNameConvert     <" +text + ">]");
       text = msgBundle.getString("COPY_PDBFILES_USAGE");
       sb.append("\n\t\t\t"+"[-copyPDBFiles  <true|false  " +text + ">]");
       text = msgBundle.getString("PDB_DATA_FILE_USAGE");
       sb.append("\n\t\t[-pdbDatafileDestination <"+text+">]");
       text = msgBundle.getString("PDB_MDFILE_USAGE");
       sb.append("\n\t\t[-useMetaDataFileLocation <true|false  "+text+">]");
       
       sb.append("\n\t\t[-registerWithDirService <true | false> ");
       text = msgBundle.getString("DIR_USER_USAGE");
       sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
       text = msgBundle.getString("DIR_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">");
       text = msgBundle.getString("WALLET_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-walletPassword    <" +text+ ">]");
       
       
       text = msgBundle.getString("LBACSYS_PSWD_USAGE");
       sb.append("\n\t\t[-lbacsysPassword   <" +text+ ">]");
       text = msgBundle.getString("PDB_USER_TS_USAGE");
       // Appends a blank line before the Database Vault group. After that group the method returns
       // without a trailing newline.
       sb.append("\n\t\t[-createUserTableSpace <true|false  "+text+">]\n\n");
       
       text = msgBundle.getString("DV_USAGE");
       sb.append("\n\t\t[-dvConfiguration <true | false "+text);
       text = msgBundle.getString("DV_USER_NAME_USAGE");
       sb.append("\n\t\t\t" +"-dvUserName     <" + text + ">");
       text = msgBundle.getString("DV_PASSWORD_USAGE");
       sb.append("\n\t\t\t" +"-dvUserPassword     <" + text + ">");
       text = msgBundle.getString("DV_ACCT_MANAGER_USAGE");
       sb.append("\n\t\t\t" +"-dvAccountManagerName     <" + text + ">");
       text = msgBundle.getString("DV_ACCT_MANAGER_PASSWORD_USAGE");
       sb.append("\n\t\t\t" +"-dvAccountManagerPassword     <" + text + ">]");
 
       return sb.toString();
    }
    
    /**
     * Describes unplugging. The archive-file, backup-file and metadata-file options are indented
     * under -pdbName, and -archiveType lists TAR, RMAN or NONE as literal choices.
     */
    public String getUnplugPDBHelp()
    {
       StringBuilder sb = new StringBuilder();
       
       String text = msgBundle.getString("UNPLUG_PDB_USAGE");
       sb.append(text + "\n"+"\t" + "-unplugDatabase  ");
       text = msgBundle.getString("DELETE_SOURCE_DB_USAGE_RAC");
       sb.append("\n\t\t"+"-sourceDB <" + text + ">");
       text = msgBundle.getString("EXISTING_PDB_NAME_USAGE");
       sb.append("\n\t\t"+"-pdbName <" + text + ">");
       text = msgBundle.getString("PDB_FILE_ARCHIVE_UNPLUG_USAGE");
       sb.append("\n\t\t\t"+"[-pdbArchiveFile    <" +text+ ">]");
       text = msgBundle.getString("PDB_FILE_BACKUP_UNPLUG_USAGE");
       sb.append("\n\t\t\t"+"[-PDBBackUpfile    <" +text+ ">]");
       text = msgBundle.getString("PDB_FILE_METADATA_FILE_UNPLUG_USAGE");
       sb.append("\n\t\t\t"+"[-PDBMetadataFile    <" +text+ ">]");
       sb.append("\n\t\t\t[-archiveType       < TAR | RMAN | NONE >]");
       
       sb.append("\n\t\t[-unregisterWithDirService  <true | false> ");
       text = msgBundle.getString("DIR_USER_USAGE");
       sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
       text = msgBundle.getString("DIR_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">");
       text = msgBundle.getString("WALLET_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-walletPassword    <" +text+ ">]");
       
       return sb.toString();
    }
    
    
    /**
     * Shows only the required source and pluggable database name lines, each with a bundle
     * description.
     */
    public String getDeletePDBHelp()
    {
       StringBuilder sb = new StringBuilder();
       
       String text = msgBundle.getString("DEELTE_PDB_USAGE");
       sb.append(text + "\n"+"\t" + "-deletePluggableDatabase  ");
       text = msgBundle.getString("DELETE_SOURCE_DB_USAGE_RAC");
       sb.append("\n\t\t"+"-sourceDB <" + text + ">");
       text = msgBundle.getString("EXISTING_PDB_NAME_USAGE");
       sb.append("\n\t\t"+"-pdbName <" + text + ">");
       
       return sb.toString();
    }
    
    /**
     * Combines Database Vault, label security, directory registration, the label-security password
     * and EM options for one pluggable database. Its EM description key,
     * PDB_EM_CONFIGURATION_USAGE, is separate from the one the create screen uses.
     */
    public String getConfigurePDBHelp()
    {
       StringBuilder sb = new StringBuilder();
       
       String text = msgBundle.getString("CONFIGURE_PDB_USAGE");
       sb.append(text + "\n"+"\t" + "-configurePluggableDatabase  ");
       text = msgBundle.getString("DELETE_SOURCE_DB_USAGE_RAC");
       sb.append("\n\t\t"+"-sourceDB <" + text + ">");
       text = msgBundle.getString("EXISTING_PDB_NAME_USAGE");
       sb.append("\n\t\t"+"-pdbName <" + text + ">");
       text = msgBundle.getString("DV_USAGE");
       sb.append("\n\t\t[-dvConfiguration <true | false "+text);
       text = msgBundle.getString("DV_USER_NAME_USAGE");
       sb.append("\n\t\t\t" +"-dvUserName     <" + text + ">");
       text = msgBundle.getString("DV_PASSWORD_USAGE");
       sb.append("\n\t\t\t" +"-dvUserPassword     <" + text + ">");
       text = msgBundle.getString("DV_ACCT_MANAGER_USAGE");
       sb.append("\n\t\t\t" +"-dvAccountManagerName     <" + text + ">");
       text = msgBundle.getString("DV_ACCT_MANAGER_PASSWORD_USAGE");
       sb.append("\n\t\t\t" +"-dvAccountManagerPassword     <" + text + ">]");
       
       text = msgBundle.getString("OLS_USAGE");
       sb.append("\n\t\t[-olsConfiguration <true | false "+text+">");
       
       sb.append("\n\t\t[-registerWithDirService|-unregisterWithDirService  <true | false> ");
       text = msgBundle.getString("DIR_USER_USAGE");
       sb.append("\n\t\t\t" +"-dirServiceUserName    <" +text+">");
       text = msgBundle.getString("DIR_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-dirServicePassword    <" +text+ ">");
       text = msgBundle.getString("WALLET_PSWD_USAGE");
       sb.append("\n\t\t\t" +"-walletPassword    <" +text+ ">]");
       
       text = msgBundle.getString("LBACSYS_PSWD_USAGE");
       sb.append("\n\t\t[-lbacsysPassword   <" + text + ">]");
       text = msgBundle.getString("PDB_EM_CONFIGURATION_USAGE");
       // The nested -emExpressPort line closes both this bracket and its own, so it must remain
       // the last line of the EM group.
       sb.append("\n\t\t[-emConfiguration <"+text+">");
       text = msgBundle.getString("EM_EXPRESS_PORT_USAGE");
       sb.append("\n\t\t\t" +"[-emExpressPort     <" + text + ">]]");  

      return sb.toString();
    }
}
