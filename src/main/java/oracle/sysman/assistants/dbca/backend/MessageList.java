/*
 * Supplies the DBCA user-facing text as a Java resource bundle: error and warning messages,
 * password prompts, dialog titles, command names and usage text for command-line options, each
 * looked up by a fixed string key. Callers reach it through the standard ResourceBundle machinery.
 * ListResourceBundle calls getContents once, builds its own key-to-value map from the rows, and
 * answers getString or getObject from that map. Many values are MessageFormat patterns with
 * numbered placeholders such as {0}, so the caller must supply arguments in the order the text
 * expects. The bundle only returns the raw pattern and does no formatting of its own.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Each lookup by key returns the matching String from the table below. A key that is not in the
 * table makes ResourceBundle.getString throw MissingResourceException unless a parent bundle
 * supplies it. Every value is a String, so getString's cast to String succeeds for any key defined
 * here. ResourceBundle.getBundle resolves locale variants by looking for classes named with a
 * locale suffix on this base name, and falls back to this class when none matches.
 */
public class MessageList extends ListResourceBundle {
 
 /**
  * ResourceBundle.getBundle instantiates bundle classes reflectively through their public
  * no-argument constructor, so this constructor must stay public and parameterless for lookups to
  * find the class.
  */
 public MessageList() {
  super();
 }
 
 /**
  * ListResourceBundle calls this lazily on the first key lookup and copies the rows into its
  * internal map; later lookups never call it again on the same instance. The map is built by
  * walking the rows in order, so if a key appeared twice the later row would replace the earlier
  * one. A null key or value in any row would make that first lookup throw NullPointerException.
  */
 public Object[][] getContents() {
  // Returns the shared static array itself on every call, not a new one, so every instance of this
  // bundle reads the same rows.
  return contents;
 }
 
 static final Object[][] contents = {
 {"NO_OPS_DATABASE",      
  "No cluster database was detected in the cluster. " 
  + "Instance management operations can only be performed after creation of at least one cluster database"}, 
 {"INSTANCE_NAME_NULL",      
  "An instance name is not entered. Please enter the new instance name. " 
  + "An instance name is composed of database name and a thread id of the new node's instance"}, 
 {"INSTANCE_NOT_EXIST",      
  "The instance name {0} does not exist in the cluster database." 
  + " Supply a valid instance name and retry the operation."},  
 {"INSTANCE_DELETE_NAME_NULL",      
  "No instance is selected. Please select the name of the instance to be deleted"}, 
 {"NODE_NAME_NULL",      
  "No node is selected. Please select a node for the new instance"}, 
 
 {"CAN_NOT_USE_ASM",      
  "Can not use ASM for database storage due to following reason: "}, 
 {"NO_DISKGROUPS_FOUND",      
  "No Diskgroups found. "}, 

 {"NO_NODE_SELECTED",
  "No node is selected. Please select a node on which to add the new instance"},
 {"SKIP_VALIDATION",
  "ignore prerequisite checks for current operation"},

 {"NO_NODE_AVAILABLE",
  "No node is available for adding an instance because the database " + 
  "\"{0}\" already has instances on all nodes of the cluster. " + 
   "You cannot add a new instance to this database using the Database Configuration Assistant."},

 {"OPS_NAME_NULL",      
  "The cluster database name is not entered. Please select a cluster database to perform an instance management operation"}, 
 {"ACTIVE_INSTANCE_DELETE_WARNING",
  "The instance being deleted is active, all storage objects associated with the instance will be deleted" }, 
 {"INACTIVE_INSTANCE_DELETE_WARNING",
  "The instance being deleted is inactive, no storage object associated with the instance will be deleted" }, 


  
 {"NO_ACTIVE_INSTANCE",
  "Error: none of the instances of the cluster database is running" },
 {"ASM_PASSWORD_VERIFICATION_ERROR",
  "Could not validate ASMSNMP Password due to following error - " 
  + " \"{0}\". Do you want to continue? If you continue, ASM will not be configured to be monitored by "
  + "Database Control."
  },   
 {"JDBC_CONNECTION_ERROR",
  "Connection to the database cannot be established because the listener could be down. " 
  + "Please make sure that the service is registered with a listener and the listener is up."
  },
 {"UNABLE_TO_CONNECT_TO_DATABASE",
  "Unable to connect to the database. Provide valid username and password with SYSDBA privileges and try again."
  },  

 {"SYS_PASSWORD_PROMPT",      
  "Enter SYS user password: "}, 

 {"SYSTEM_PASSWORD_PROMPT",      
  "Enter SYSTEM user password: "},  

 {"DBSNMP_PASSWORD_PROMPT",      
  "Enter DBSNMP user password: "}, 

 {"SYSMAN_PASSWORD_PROMPT",      
  "Enter SYSMAN user password: "}, 

 {"SYSDBA_PASSWORD_PROMPT",      
  "Enter SYSDBA user password: "}, 

 {"ASMSYS_PASSWORD_PROMPT",      
  "Enter ASMSNMP user password: "}, 

 {"HOSTUSER_PASSWORD_PROMPT",      
  "Enter EM user Password: "}, 

 {"WALLET_PASSWORD_PROMPT",
  "Enter Oracle Wallet Password: "},

 {"DIRSERVICE_PASSWORD_PROMPT",
  "Enter Directory Service Password: "},

 {"DVOWNER_PASSWORD_PROMPT",
  "Enter Database Vault Owner Password: "},

 {"DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT",
   "Enter Database Vault Account Manager Password: "},

 {"SERVICE_USER_PASSWORD_PROMPT",
   "Enter Oracle Home User Password: "},

 {"PDB_ADMIN_PASSWORD_PROMPT",
   "Enter PDBADMIN User Password: "},

 {"LBACSYS_PASSWORD_PROMPT",
    "Enter LBACSYS User Password: "},


 {"DBCA_LAUNCH_FROM_HUB",
  "In a Flex Cluster environment, Database Configuration Assistant can only be invoked from a Hub Node."
 },
 {"SPECIFY_LBACSYS_PWD",
   "Specify LBACSYS password"
   },
 {"USER_PASSWORD_VALIDATION_ERROR",
  "Error encountered while validating {0} credentials - \n {1}"
 },

 {"RAW_DEVICE_NO_FILE_ENTERED",
  "{0}s have not been entered, please enter them on " +
  "the Storage Page " +
  "property sheet for control files."}, 

 {"RAW_DEVICE_INVALID_FILE",
  "{0} \"{1}\" is not a valid raw device"},   

 {"CANNOT_VALIDATE_RAW_DEVICE",
  "Raw device validation check for {0} \"{1}\" failed, " 
  + "{2}"},   

 {"SPFILE_NOT_ENTERED",
  "The persistent initialization parameters file (spfile) is not entered." 
  + " Please enter a valid raw device name with its full path."},
  
 {"SPFILE_VERIFY_LOC",
  "Verify the spfile/pfile location before continuing."},
 
 {"SPFILE_VALIDATE_FAILED_NODELISTLENGTH",
     "Could not determine the sharedness of the server parameter file at: {0} because the number of nodes selected=1. "
     + "Do you want to continue with this spfile location?  If not, you can modify the spfile/pfile location on the Parameter File tab."}, 

 {"FILE_SYSTEM_NOT_ALLOWED",
  "Use of non-clustered filesystem datafiles is not permitted in Oracle cluster database. " 
 + "Please specify either shared raw devices or shared cluster filesystem files for all datafiles."},
 
 {"DATAFILE_MIXTURE_NOT_ALLOWED",
   "All datafiles in a cluster database should be either shared raw devices or clustered filesystem files but not both."} ,
 {"SPFILE_ERROR",
  "The filename \"{0}\" entered for the " +
  "persistent initialization parameters file (spfile) is not a valid raw device." +
  " Please enter a valid raw device name with its full path."},
 {"ATLEAST_ONE_NORMAL_POOL",
  "At least one hub category server pool has to be selected."},
 {"ATLEAST_ONE_CREATE_OPTION",
   "At least one creation option has to be selected."},
 {"INSTANCE_NOT_SELECTED_FOR_DELETION",
   "Select a valid instance for deletion."
},  
{"LOCAL_INSTANCE_DELETE_WARNING",
  "The instance \"{0}\" is a local instance."
  + " You cannot delete the local instance." 
  +" Please try this operation from another node in the cluster"
  },
{"LAST_INSTANCE_DELETION_ERROR",
  "Cannot delete the last instance." 
  + "  Use the database deletion feature to delete the instance and the database."
  },  

{"DBCA_INSTANCE_DELETION_NODELIST_MISMATCH",
  "The instance \"{0}\" is not running on the node \"{1}\"." 
  + "Specify the correct values for instance name and the corresponding node."
 }, 

 {"DBCA_MESSAGE_TITLE",      
  "Database Configuration Assistant"}, 
 {"DBCA_ERROR_MESSAGE_TITLE",
  "Database Configuration Assistant: ERROR"},
 {"DBCA_WARNING_MESSAGE_TITLE",
  "Database Configuration Assistant: Warning"},
 {"DS_CREATE_ERROR",
  "Unable to create database entry in the directory service."},

 {"CARDINALITY_IS_NUMBER",
  "A number is expected for Cardinality."},

 {"DS_DELETE_ERROR",
  "Unable to delete database entry from the directory service."},
 {"DS_AUTHENTICATION_ERROR",
  "Invalid directory service credentials."},
 {"DS_ACCESS_CTL_ERROR",
  "Directory service access violation."},
 {"DS_UNKNOWN_ERROR",
  "Unknown error while trying to access the directory service."},
 {"SID_EMPTY",      
  "The Oracle system identifier(SID) is not entered. Specify a valid SID."}, 
 {"USER_NAME_EMPTY",      
  "User name is not entered. Please enter a valid user name."}, 
 {"PASSWORD_EMPTY",      
  "Password is not entered. Please enter a valid password."}, 
 {"CLONE_JAR_LOCATION_EMPTY",      
  "The destination of the datafiles is not valid. Specify a valid destination for the datafiles."}, 
 {"INCORRECT_VARIABLE_FORMAT",
  "Incorrect variables format. Use <variable_name> format to define variables."},
 {"VARIABLE_NOT_DEFINED",
  "\"{0}\" variable not defined."}, 

 {"SID_EXISTS",      
  "The Oracle system identifier(SID) \"{0}\" already exists. Specify another SID."}, 
 {"CLUSTER_DB_EXISTS",
  "The cluster database(DB_NAME) \"{0}\" already exists. Please specify another DB_NAME."},
 {"SID_DOES_NOT_EXIST",      
  "The Oracle system identifier(SID) does not exist."}, 
 {"DIR_CREATE_ERROR",      
  "Cannot create directory \"{0}\"."}, 
 {"CLONE_TEMPLATE_GEN_COMPLETE",      
  "The generation of the clone database template \"{0}\""
  + " is successful."}, 
 {"SCRIPT_GEN_COMPLETE",      
  "The generation of the script \"{0}\""
  + " is successful."}, 
 {"PARRALLELISM_NUMBER",
  "Parallelism value should be a number."},  
 {"MAXSETSIZE_USAGE", "Maximum backup set size (MB)"},   
 {"PARALLELISM_USAGE", "Parallelism value"},   
 {"MAXSETSIZE_NUMBER",
  "Maximum backup set size should be a number."},  
 {"DB_CREATION_COMPLETE",      
  "Database creation completed.  See logfiles at {0} for details.\n\n" 
  + "Database Information:\n\n"
  + "  global database name:  {1}\n" 
  + "  database system identifier (SID):  {2}\n"
  + "  SYS account password:  {3}\n" 
  + "  SYSTEM account password:  {4}.\n"  
  + "Note: All other database accounts have been locked. Oracle highly RECOMMENDS to change the default passwords of all the users."}, 
 {"TEMPLATE_CREATION_COMPLETE",      
  "The template \"{0}\" creation completed."},   
 {"CLONE_DB_CREATION_COMPLETE",      
  "Clone database creation completed.  See logfiles at {0} for details.\n\n" 
  + "Database Information:\n\n"
  + "  global database name:  {1}\n" 
  + "  database system identifier (SID):  {2}\n"
  + "  SYS account password:  {3}\n"
  + "  SYSTEM account password:  {4}"
 }, 
 {"CLONE_DATAFILE_JAR_AS_DIR_EXISTS",
  "A directory \n\"{0}\"\nalready exists.\nA file with the name \n\"{0}\"\ncontaining the " 
  + "information of the datafiles for the clone template \"{1}\" cannot be created." 
  + "\nRename, delete this directory or change the name of the template to proceed creating the clone template \"{1}\""
 }, 
 {"CLONE_DATAFILE_JAR_EXISTS",
  "A file \"{0}\" already exists.\nA file containing the information of the datafiles for the clone template \"{1}\" cannot be created." 
  + "\nDo you want to replace the existing file?"
 }, 
 {"TEMPLATE_FILE_EXISTS",
  "A template file \"{0}\" already exists. Do you want to replace the existing file?"
 }, 
 {"CLONE_TEMPLATE_FAILURE_JAR_EXISTS",
  "The generation of the clone database template \"{0}\" is stopped" 
  + " because " 
  + "the file \"{0}\" contain datafiles information " 
  + "for the clone template cannot be created."
 }, 
 {"TEMPALTE_XML_SYNTACTICALLY_INCORRECT",
  "Invalid template file \"{0}\". The template data is not in the expected format."
 }, 
 {"CANCEL_MSG",      
  "Cancelling the operation. Please wait!"}, 

 {"SILENT_PROGRESS_ARE_EXCLUSIVE",
  "\"SILENT\" and \"PROGRESS_ONLY\" flags are mutually exclusive. Both cannot be used at a time."}, 
 {"RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
  "Not all required options provided for the command \"{0}\"."}, 
 {"INVALID_COMMAND",
  "{0} is an invalid command line argument."}, 
 {"ASM_COMMAND_NOT_SUPPORTED",
  "This is no longer a supported operation. Use Automatic Storage Management Configuration Assistant "
  + "(ASMCA) from grid infrastructure/clusterware home to delete ASM."}, 
 {"INVALID_VALUE_FOR_COMMAND",
  "\"{0}\" is an invalid value for the option \"{1}\"."}, 
 {"REFER_MANUAL",
  "Please refer to the manual for details."}, 
 {"USAGE_TEXT",
  "Please refer to the manual for details.\nYou can enter one of the following command:"}, 
 
 {"PQ_CARDINALITY", 
     "Specify Parallel Query (PQ) pool cardinality for new PQ pool to be created"},

 {"PQ_POOL_NAME_DESC", 
     "Parallel Query (PQ) pool name." 
     + " Specify single server pool name in case of create server pool and comma separated list in case of existing server pools"},
 {"NO_PQ", 
     "Parallel Query (PQ) server pool options can not be specified in this cluster. " 
     + "These options can be specified only in a Flex Cluster."},

 {"CREATE_DB_COMMAND",
  "Create a database by specifying the following parameters:"}, 

 {"DELETE_DB_COMMAND",
  "Delete a database by specifying the following parameters:"}, 

 {"EXISTING_TEMPLATE_USAGE",
  "name of an existing template in default location or the complete template path"}, 
 {"GDBNAME_USAGE",
 "global database name"},
 {"SERVICE_CENTRIC_USAGE",
  "Policy managed or Admin managed Database, default is Admin managed database"},
 {"CREATE_SERVERPOOL_USAGE",
  "To create Server Pool which will be used by the database to be created"},
 {"FORCE_CREATE_SERVERPOOL_USAGE",
     "To create server pool by force when adequate free servers are not available."
     + " This may affect already running database"}, 
  {"SERVERPOOL_NAME_USAGE",
      "Specify single server pool name in case of create server pool and comma separated list in case of existing server pools"},
  {"CARDINALITY_USAGE",
       "Specify cardinality for new server pool to be created, default is the number of qualified nodes"},

 {"SID_USAGE",
  "database system identifier"},
 {"INIT_FAILED",
  "Database Configuration Assistant failed to detect options for this Oracle Installation. \n"
  + "{0}\nDue to this failure some Database Configuration Assistant features will not be available. Do you want to continue?"},
 {"SYS_PASSWORD_USAGE",
  "SYS user password"},
 {"SYSTEM_PASSWORD_USAGE",
  "SYSTEM user password"},
 {"EM_CONFIGURATION_USAGE",
   "DBEXPRESS|CENTRAL|BOTH|NONE"},
 {"PDB_EM_CONFIGURATION_USAGE",
     "DBEXPRESS|NONE"},
 {"SYSMAN_PASSWORD_USAGE",
  "SYSMAN user password"},
 {"DBSNMP_PASSWORD_USAGE",
  "DBSNMP user password"},
 {"HOST_USERNAME_USAGE",
  "Host user name for EM backup job"},
 {"HOST_PASSWORD_USAGE",
  "Host user password for EM backup job"},
 {"BACKUP_SCHEDULE_USAGE",
  "Daily backup schedule in the form of hh:mm"},
 {"AGENT_HOME_USAGE",
  "Enterprise Manager central agent home"},
 {"AGENT_PORT_USAGE",
  "Enterprise Manager central agent port"},
 {"OMS_HOST_USAGE",
  "EM management server host name"},
 {"OMS_PORT_USAGE",
  "EM management server port number"},
 {"OMS_USER_NAME_USAGE",
  "EM Admin username to add or modify targets"},
 {"OMS_PASSWORD_USAGE",
  "EM Admin user password"},
 {"EM_EXPRESS_PORT_USAGE",
   "EM Database Express port number"},
 {"ASM_PASSWORD_USAGE",
  "ASMSNMP password for ASM monitoring"},
 {"SMTP_SERVER_USAGE",
  "Outgoing mail (SMTP) server for email notifications"},
 {"EMAIL_ADDRESS_USAGE",
  "Email address for email notifications"},
 {"CONFIGURE_DB_COMMAND",
  "Configure a database by specifying the following parameters:"}, 
{"CONFIGURE_DG_COMMAND",
  "Configure ASM DiskGroups by specifying the following parameters:"}, 
 {"NO_ASM_ADMIN",
  "To create ASM instance, you should have OS authentication enabled to connect as user with "
  + "SYSASM system privilege. Refer to Install guide for details on how to enable OS Authentication for SYSASM."},
 {"LISTENER_NOT_RUNNING_WARNING",
  "Configuring database with Database Control requires a listener to be configured in the current oracle home.\n" 
  + "You need to run Netca to configure a listener before you can proceed. " 
  + "Otherwise you may choose to continue without Database Control configuration."}, 
 {"GI_LISTENER_NOT_RUNNING_WARNING",
   "Configuring database with Database Control requires a listener "
   + "to be configured either in current oracle home or in " 
   + "Grid Infrastructure home.\n" 
   + "You need to run Netca to configure a listener before you can proceed. " 
   + "Otherwise you may choose to continue without Database Control configuration."}, 
 {"DEF_LISTENER_NOT_RUNNING_WARNING",
     "Oracle Restart enabled database creation requires "
     + "Default listener configured and running in Grid Infrastructure home. " 
     + "Use NETCA in Grid Infrastructure home - \"{0}\" to configure a listener before proceeding."
   },  
 {"RAC_DEF_LISTENER_NOT_RUNNING_WARNING",
      "Cluster database creation requires "
      + "Default listener configured and running in Grid Infrastructure home. " 
      + "Use NETCA in Grid Infrastructure home - \"{0}\" to configure a listener before proceeding."
    }, 
 {"SCAN_LISTENER_NOT_RUNNING_WARNING",
       "Scan Listener is not running from Grid Infrastructure home." 
       + " Do you want to continue?"
     }, 
 {"USER_ABORT_RUN_NETCA",
    "The operation will be stopped. Re-run DBCA after successfully running NetCA."},
 {"REMOVE_XDB_SELECTION",
  "Oracle XML DB component is used by many Oracle supplied packages like UTL_TCP, UTL_HTTP, UTL_SMTP, "
  + "UTL_MAIL and UTL_INADDR. It is also used by other Oracle components like Oracle Application "
  + "Express and Oracle Multimedia. If you deselect Oracle XML database option, you will not be able "
  + "to use these packages and components in your database applications. \n\n"
  + "Are you sure you want to deselect Oracle XML Database ?"}, 
 {"ORACLE_BASE_WARNING",
  "The ORACLE_BASE value in your environment \"{0}\" is different from the one specified during installation "
  + "\"{1}\".  DBCA uses ORACLE_BASE value from environment variable to derive default file locations and initialization "
  + "parameters for the database. Are you sure you want to use the new ORACLE_BASE setting?"},  
 {"SID_USAGE_RAC",
  "database system identifier prefix"},
 {"DATAFILE_DEST_USAGE",      
  "destination directory for all database files."}, 
 {"RECOVERY_DEST_USAGE",      
  "destination directory for all recovery files. Specify \"NONE\" for disabling Fast Recovery Area."}, 
 {"DATAFILE_MAPPING_USAGE",      
 "a text file containing database objects such as controlfiles, tablespaces, redo log files and spfile to their corresponding raw device file names mappings in name=value format."}, 
 {"REDOLOG_FILESIZE_USAGE",
  "size of each redo log file in megabytes"},
 {"SCRIPTFILE_DEST",
 "destination for all the scriptfiles"},
 {"GENERATE_SCRIPT_NOT_SUPPORTED",
 "{0} is a seed template. Generation of scripts using seed templates is not supported."},
 {"DB_CREATE_DATAFILE_JAR_USAGE",
  "location of the data file jar, used only for clone database creation"},
 {"CHAR_SET_USAGE",
  "character set for the database"},
 {"NODE_LIST_USAGE",
  "node names separated by comma for the database"},
 {"ADD_INSTANCE_COMMAND",
  "Add an instance to a cluster database by specifying the following parameters:"}, 
 {"NEW_INSTANCE_USAGE",
  "instance name for the new instance to add"},
 {"NEW_NODE_USAGE",
  "node name for the new instance to add"},
 {"DELETE_INSTANCE_COMMAND",
  "Delete an instance from a cluster database by specifying the following parameters:"}, 
 {"DELETE_INSTANCE_USAGE",
  "instance name for the instance to be removed"},
 {"DELETE_NODE_USAGE",
  "node name for the instance to be removed"},
 {"N_CHAR_SET_USAGE",
  "national character set for the database"},
 {"DIR_USER_USAGE",
  "user name for directory service"},
 {"DIR_PSWD_USAGE",
  "password for directory service "},
 {"DV_USAGE",
   "Specify \"true\" to configure and enable Database Vault "},
 {"DV_USER_NAME_USAGE",
   "Specify Database Vault Owner user name"},
 {"DV_PASSWORD_USAGE",
   "Specify Database Vault Owner password"},
 {"DV_ACCT_MANAGER_USAGE",
   "Specify separate Database Vault Account Manager "},
 {"DV_ACCT_MANAGER_PASSWORD_USAGE",
   "Specify Database Vault Account Manager password"},
 {"CVU_CHECK_USAGE",
  "Specify \"true\" in order to run Cluster Verification Utility checks periodically in Cluster environment"},
 {"OLS_USAGE",
    "Specify \"true\" to configure and enable Oracle Label Security "},
 {"WALLET_PSWD_USAGE",
  "password for database wallet "},
 {"ADD_OPTION_USAGE",
  "Specify any of the following DB Options as a comma separated" 
  + " list: JSERVER | ORACLE_TEXT | IMEDIA | CWMLITE | SPATIAL | OMS | APEX | DV"
 },
 {"LISTENERS_USAGE",
  "list of listeners to configure the database with"},
 {"VARS_FILE_USAGE",
  "file name for the variable-value pair for variables in the template"},
 {"COMMA_NV_PAIR_USAGE",
  "comma separated list of name=value pairs"},
 {"MEM_PERCENT_USAGE",
  "percentage of physical memory for Oracle"},
 {"ADD_INSTANCE_ERROR",
   "The selected node is already part of an existing server pool " 
   + "\"{0}\" that is hosting policy managed databases. If you add an instance to this node, " 
   + "all the policy managed databases running on this node will be brought down."},

 {"SELECT_NODES",
  "Select nodes for database creation. Local node should always be selected."},
 {"TOTAL_MEM_USAGE",
  "memory allocated for Oracle in MB"},
 {"VALID_DV_MANAGER_PASSWORD",
  "Please specify valid account manager passwords."},
 {"DV_MANAGER_PASSWORD_MATCH",
  "Account Manager passwords do not match. Please reconfirm account manager passwords."},
 {"DV_MANAGER_PASSWORD_SAME",
  "The Account Manager password can not be the same as either the Database Vault Owner or Database Vault Account Manager. Please specify a valid Account Manager password."},
{"DV_MANAGER_PASSWORD_INVALID",
  "The Account Manager password can not contain any repeating characters. Please specify a valid Account Manager password."},
{"DV_MANAGER_PASSWORD_RULE",
  "The Account Manager password must be at least 8 and at most 30 characters long. In addition, the password must contain at least one alphabet, one digit, and one non-alphanumeric character. The non-alphanumeric character must be one of the following: pound(#), percent(%), carat(^), dash(-), underscore(_), plus(+), tilde(~), open bracket([), close bracket(]), period(.), or comma(,). Please specify a valid Account Manager password."},
 {"VALID_DV_OWNER_PASSWORD",
  "Please specify valid Database Vault Owner passwords."},
 {"DV_OWNER_PASSWORD_MATCH",
  "Database Vault Owner passwords do not match. Please reconfirm Database Vault Owner passwords."},
{"DV_OWNER_PASSWORD_SAME",
  "The Database Vault Owner password can not be the same as either the Database Vault Owner or Database Vault Account Manager. Please specify a valid Database Vault Owner password."},
{"DV_OWNER_PASSWORD_INVALID",
  "The Database Vault Owner password can not contain any repeating characters. Please specify a valid Database Vault Owner password."},
{"DV_OWNER_PASSWORD_RULE",
  "The Database Vault Owner password must be least 8 and at most 30 characters long. In addition, the password must contain at least one alphabet, one digit, and one non-alphanumeric character. The non-alphanumeric character must be one of the following: pound(#), percent(%), carat(^), dash(-), underscore(_), plus(+), tilde(~), open bracket([), close bracket(]), period(.), or comma(,). Please specify a valid Database Vault Owner password."},

 {"DV_MANAGER_MESSAGE",
  "Please specify a valid Database Vault Account Manager."},

 {"DV_MANAGER_LENGTH",
   "The Database Vault Account Manager user name must be at least 2 characters and at most 30 characters long with no special characters (such as $ or %). Please specify a valid user name for Database Vault Account Manager."},
  {"DV_MANAGER_SAME",
   "The Database Vault Account Manager can not be the same as the Database Vault Owner."},
  {"DV_MANAGER_CONFLICT",
     "The Database Vault Account Manager you have specified conflicts with an existing database account or database role. Please specify a different value for the Database Vault Account Manager."},

   {"DV_OWNER_MESSAGE",
        "Please specify a valid Database Vault Owner."},
   {"DV_OWNER_LENGTH",
        "The Database Vault Owner user name must be at least 2 characters and at most 30 characters long with no special characters (such as $ or %). Please specify a valid user name for Database Vault Owner."},
  {"DV_OWNER_CONFLICT",
            "The Database Vault Owner you have specified conflicts with an existing database account or database role. Please specify a different value for the Database Vault Owner."},

 {"CONTAINER_COMMON_USER_START",
  "Specified user will be created as a common user in container database. " 
  + "Common user name should start with 'C##'."},
 
 {"PDB_USER_START", 
  "Specified user will be created as a local user in pluggable database."
  + " Local user should not start with 'C##'."},

 {"INVALID_LOCAL_USER_NAME",
  "Invalid user name. User name should not start with 'C##'."},

 {"CREATE_TMPLT_FROM_DB_COMMAND",
  "Create a template from an existing database by specifying the following parameters:"}, 
 {"CREATE_CLONE_TMPLT_COMMAND",
  "Create a clone template from an existing database by specifying the following parameters:"}, 
 {"CLONE_SOURCE_DB_USAGE",
  "Database unique name for RAC Database and SID for Single Instance Database"},
 {"CLONE_SOURCE_DB_USAGE_RAC",
  "local instance_name of source database"},
 {"DELETE_SOURCE_DB_USAGE",
  "source database sid"},
 {"DELETE_SOURCE_DB_USAGE_RAC",
  "Database unique name for RAC Database and SID for Single Instance Database"},
 {"DELETE_SID_USAGE_RAC",
  "local instance_name of source database"},
 {"SOURCE_DB_USAGE",
  "Database unique name for RAC Database and SID for Single Instance Database"},
 {"SYS_DBA_USER_USAGE",
  "user name  with SYSDBA privileges"},
 {"SYS_DBA_PSWD_USAGE",
  "password for sysDBAUserName user name"},
 {"CONN_STRING_USAGE",
  "EZCONNECT String for connecting to remote database for example \"host:port/servicename\""}, 
 {"NEW_TEMPLATE_USAGE",
  "new template name"},
 {"CLONE_TMPLT_DATAFILE_JAR_USAGE",
  "directory to place the datafiles in a compressed format"},
{"HELP_USAGE",
   "Query for help by specifying the following options:"},
 {"NO_RIM_FOR_ADMIN_MANAGED_ADD",
   "Leaf node can not be specified for add instance operation. Specify hub node."}, 
 {"NO_RIM_FOR_ADMIN_MANAGED_CREATE",
   "Leaf node(s) \"{0}\" can not be specified for create database operation. Specify hub nodes only."}, 
 {"VALUE_OF_ARG_NOT_SUPPLIED", 
  "A value for the command line argument \"{0}\" is not provided. We cannot proceed without a value for this argument.",
 },
 {"NO_OPERATION_SPECIFIED", 
  "No command specified to perform. Please specify one of following commands:\n"
 },
 {"RESPONSE_FILE_DOESNOT_EXIST", 
   "Response file `{0}` does not exist.", 
  },
 {"RESPONSE_FILE_ARGUMENT_ERROR", 
  "There is an error in reading the variable {0} of the section {1} in the response file {2}. Type expected is {3}. The value specified may not be a valid one.", 
 },
 {"TEMPLATE_DOESNOT_EXIST", 
  "Template {0} does not exist. Please specify an existing template for database creation.", 
 }, 
 {"INVALID_DS_CREDENTIALS", 
  "Invalid directory service credentials provided.", 
 }, 
 {"DIR_SERVICE_NOT_INSTALLED", 
  "Directory service configuration not found.", 
 }, 
 {"DB_REGISTERED", 
  "Database already registered with Directory Service.", 
 }, 
 {"DB_NOT_REGISTERED", 
  "Database is not registered with Directory Service.", 
 }, 
 {"INVALID_CHARCTER_SET", 
  "Invalid character set provided, using the default one.", 
 }, 
 {"INVALID_N_CHARCTER_SET", 
  "Invalid national character set provided, using the default one.", 
 }, 
 {"SILENT_LOG_FILE",
   "Look at the log file \"{0}\" for further details.",
 },
 {"DELETE_DATABASE_WARNING",      
  "The Database Configuration Assistant will delete the"          
  + " Oracle instance and datafiles for your database. All information" 
  + " in the database will be destroyed. Do you want to proceed?"}, 

 {"DELETE_DATABASE_WARNING_OPS",      
   "The Database Configuration Assistant will delete the"          
   + " Oracle instances and datafiles for your database. All information" 
   + " in the database will be deleted. Do you want to proceed?"}, 

 {"STANDARD_EDITION_ASMONLY",      
   "The current home was detected to have Standard Edition licensing."
   + "  You must choose ASM for database storage."}, 
 {"DELETE_INSTANCE_WARNING",      
   "The Database Configuration Assistant will delete the"          
   + " Oracle instance and its associated OFA directory structure."
   + " All information about this instance will be deleted." }, 

 {"DELETE_INSTANCE_SERVICE_WARNING",      
   "Services associated with this instance will be modified as follows:"}, 
 
 {"DELETE_INSTANCE_MODIFY_SERVICE_WARNING",      
     "Services [ {0} ] will be updated by removing this instance from the services."}, 
 
 {"DELETE_INSTANCE_RELOCATE_SERVICE_WARNING",      
     "Services [ {0} ] will be relocated to other available instances."}, 
 
 {"DELETE_INSTANCE_REMOVE_SERVICE_WARNING",      
     "Services [ {0} ] will be removed as this is the only instance " 
       + "configured for the services."}, 

 {"DELETE_INSTANCE_WARNING_END",      
   "Do you want to proceed?"},   
 {"DELETE_CONFIRMATION",
  "Are you sure?"},
  {"DELETE_WITHOUT_SHUTTINGDOWN_DB",
  "The data files for database with SID \"{0}\"" 
  + " could not be determined because the database could not be started. Do you want to delete the service anyway?"},
  {"DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS",
   "The data files for database with DB_NAME \"{0}\"" 
   + " could not be determined because the database could not be started. Do you want to delete the database anyway?"},
  {"DELETE_INSTANCE_NOT_UP",
    "The data files for instance \"{0}\" of cluster database \"{1}\"" 
    + " could not be determined because it is not be started. Do you want want to continue with instance deletion," 
    + " in which case its database objects such as undo tablespace, redo logs etc. will not be deleted?"},
  {"DELETE_COMPLETE", 
 "Database deletion completed."}, 
  
 {"DIR_DELETE_ERROR", 
   "Cannot delete directory \"{0}\"."}, 
 {"INVALID_USERIDPWD",
   "Connection to the database failed, verify the user name and password and try again."
 }, 
 {"CANCEL_DELETE", 
   "The database deletion is cancelled"}, 
 {"CLONE_JAR_NOT_FOUND", 
   "The file \"{0}\" containing the datafiles information is not found. Please specify a valid file."}, 
{"CONFIG_DB_COMPLETE_WITH_RESTART",
  "Your old initialization file has been saved. " 
  + "You must shut down and restart your database in order to reflect the changes made to your initialization file."
  },  
 {"CONFIG_DB_COMPLETE",
   "The database configuration has completed successfully."
  },
 {"PDB_ADD_COMPLETE",
  "Pluggable database \"{0}\" plugged successfully."
 },
 {"PDB_UNPLUG_COMPLETE",
   "Pluggable database \"{0}\" unplugged successfully."
  },
 {"PDB_DELETE_COMPLETE",
   "Pluggable database \"{0}\" deleted successfully."
  },     
 {"DV_NOT_CONFIGURED_IN_CDB",
  "Database Vault is not configured in the container database \"{0}\"."
  + " Configure Database Vault in container database before configuring it in PDB."
 },
 {"PDB_CONF_COMPLETE",
   "Pluggable database \"{0}\" configured successfully."
 },
 {"PDB_DV_ALREADY_CONFIGURED",
   "Data Vault is already configured in Pluggable database \"{0}\"."
 },
 {"PDB_OLS_ALREADY_CONFIGURED",
   "OLS is already configured in Pluggable database \"{0}\"."
 },
  {"ADD_INSTANCE_COMPLETE",
   "Instance \"{0}\" added successfully on node \"{1}\"."
  },
 {"DELETED_INSTANCE_COMPLETE",
  "Instance \"{0}\" deleted successfully from node \"{1}\"."
 },
 {"NO_MODIFICATION_WARNING",
  "No configuration is made, the database will not be updated. Click on OK button to return back to the wizard."},     
 {"DBCA_PRODUCT_TITLE",
  "Database Configuration Assistant"
 },

 {"DBCA_INITIALIZE_MESSAGE",
  "Initializing..."
 },

 {"DBCA_COPYRIGHT",
  "Copyright (c) {0}, {1}, Oracle. All rights reserved."
 },
 
{"OPTION_TABLESPACE_NOT_FOUND",
  "A tablespace for the database option {0} is not found. Cannot install this option in the database."
},
{"MANDATORY_TABLESPACE", "Cannot remove the tablespace {0}. This is a mandatory tablespace to create database." },
{"IMMUTABLE_TABLESPACE", "{0} tablespace cannot be renamed. This is a mandatory tablespace to create database." },
{"INVALID_TABLESPACE_NAME", "Invalid tablespace name."},
{"INVALID_DATAFILE_NAME", "Invalid datafile name."},
{"INVALID_REDO_NAME", "Invalid redo group name."},
{"NO_OPTION_TABLESPACE_REMOVE",
  "Cannot remove the tablespace {0}. This tablespace is for the database option {1}. The tablespace can only be deleted when you deselect this database option."
},

{"REMOVE_OPTION_TABLESPACE",
  "You have deselected the database option \"{0}\". There is a tablespace \"{1}\" associated with this database option.\n"
  + "Do you also want to delete this tablespace?"
},

{"NEED_TEMP_TABLESPACE",
  "Cannot remove default temporary tablespace for a locally managed database."},

 {"COMPLETION_TEXT",
   "Database creation complete. For details check the logfiles at:\n {0}."
 },
 
 {"COMPLETION_INFO",
   "Database Information:"
 },
 
 {"GDB_INFO",
   "Global Database Name:"
 },
 
 {"SID_INFO",
   "System Identifier(SID):"
 },
 
 {"SID_PREFIX_INFO",
   "System Identifier(SID) Prefix:"
 },
 
 {"ACT_PASS_INFO",
   "{0} Password:"
 },
 {"DB_NAME_LENGTH",
  "The database name must be between 1 and 30 characters."
 },
 {"GDB_NAME_LENGTH",
  "The global database name cannot be more than 128 characters."
 },
 {"DB_NAME_START_ALPHA",
  "Invalid database name.  The database name must start with an alphabetical character."
 },
 {"DB_NAME_VALID_CHARS",
  "Invalid database name.  The database name must include only alphabetical characters, numbers or the '_', '#', or '$' characters."
 },
 {"DB_DOMAIN_LENGTH",
  "The database domain name must be between 0 and 128 characters."
 },
 {"DB_DOMAIN_START_ALPHA",
  "Invalid database domain name.  The database domain name must start with an alphabetical character."
 },
 {"DB_DOMAIN_VALID_CHARS",
  "Invalid database domain name.  The database domain name must include only alphabetical characters, numbers or the '.', '-', '_', '#', or '$' characters."
 },
 {"SID_LENGTH_NT",      
  "The SID name must be between 1 and 12 alphanumeric characters in length."}, 
 {"CLUSTDB_SID_LENGTH_NT",      
  "The SID prefix must be between 1 and 8 alphanumeric characters in length."},
 {"SID_LENGTH_UNIX",      
  "The SID name must be between 1 and 12 alphanumeric characters in length."}, 
 {"CLUSTDB_SID_LENGTH_UNIX",      
  "The SID prefix must be between 1 and 8 alphanumeric characters in length."},
 {"SID_LENGTH_VALID_CHARS",      
  "The SID name can only contain alphanumeric characters."}, 
 {"SID_NAME_START_ALPHA",      
  "The SID name must start with an alphabetical character."}, 
 {"NO_USER_NAME",      
  "User name is not specified."}, 
 {"SPECIFY_SYS_USER_NAME",      
  "Specify user name  with SYSDBA privileges"}, 
 {"NO_PSWD",      
  "Password is not specified."}, 
 {"NO_SERVICE",      
  "Service name or instance name is not specified."}, 
 {"INVALID_CREDS",      
  "User name, Password and/or Service or instance name may not be correct."},
 {"INVALID_CREDS_OPS",      
   "Connection to the database failed. Please make sure that service \"{0}\" is registered with the listener," 
   + " user name \"{1}\" has SYSDBA privilege, password is correct and then try again."
  }, 
 {"NON_SYSDBA_USER",      
  "The specified user \"{0}\" does not have SYSDBA privileges." 
  + " Please re-enter a user having SYSDBA privileges, the user's password, and the service to try again."}, 
 {"NOT_ALL_RQWD_PSWD_GIVEN",      
  "Please specify passwords for all the users."}, 
 {"FILE_DOES_NOT_EXIST",      
  "The specified file \"{0}\" does not exist. Please specify an existing file."}, 
 {"CANNOT_VERIFY",
  "Passwords cannot be verified because:\n {0}."},
 {"INVALID_PASSWORD",
  "The password for the user \"{0}\" is not valid. Please specify a valid password."}, 
 {"PACKAGE_NOT_FOUND",
  "\"{0}\" package required for the Oracle Database to function properly is missing.\n" 
+ "Install the required package before continuing with database creation."}, 
 {"INSUFF_DISK_SPACE_TO_CREATE_FRA", 
  "You do not have enough free disk space in specified Fast Recovery Area location. You have only {0} MB available on " 
 + "\"{1}\". Do you want to continue?"},
 {"INSUFF_DISK_SPACE_TO_COPY_URL_JAR", 
   "You do not have enough free disk space to copy the remote template datafile {0} to the local machine."},
 {"INSUFFICIENT_DISK_SPACE", 
  "You do not have enough free disk space to create the database."
 },
 {"INSUFFICIENT_SPACE_BY_VOLUME",
  "You need at least {1} KB on {0}, You have only {2} KB available."
  },
 {"INSUFFICIENT_SPACE_BY_DISKGROUP",
  "You need at least {1} MB on DiskGroup {0}, You have only {2} MB available."
  },
 {"CONTINUE_CONFIRM",
  "Do you want to continue?"},
 {"ASK_MORE_SPACE",
  "Please allocate more free disk space."},
 {"ASK_MORE_DISKGROUP_SPACE",
  "Please add more storage to the selected disk groups or select disk groups with enough free space to create database."},
 {"REMOVE_DATAFILE_WARNING",
  "Are you sure you want to remove datafile \"{0}\"?"},
 {"SELECT_ATLEAST_OPTION_BEFORE_FINISH",
  "Select an option before clicking on Finish."},
 {"TEMPLATE_DELETION_COMPLETE",
  "The template \"{0}\" deletion completed."}, 
 {"DELETE_TEMPLATE_WARNING",
   "The Database Configuration Assistant will delete the" 
   + " template \"{0}\". Do you want to proceed?"},
{"CONTINUE_MESSAGE",
      "Do you want to perform another operation?"},
{"REDO_LOG_ERROR_MESSAGE",
     "You must create at least 2 new redo log groups on "
     + "the Storage Page, current number of new redo log groups is \"{0}\"."},
{"RBS_ERROR_MESSAGE",
       "You must create at least 2 new rollback segments on "
       + "the Storage Page, current number of new rollback segments is \"{0}\"."},
{"RBS_EXISTS",
  "Rollback segment \"{0}\" is already part of the cluster database \"{1}\". " 
  + "Please change the rollback segment name on the Storage Page before proceeding."},
{"NO_RBS_EXISTS",
  "There are no rollback segments existing currently. " 
  + "Please create at least 4 rollback segments per instance on the Storage Page before proceeding."},
{"LOCAL_INSTANCE_NOT_RUNNING",
  "The local node instance \"{0}\" is not running." 
  + " Please start the instance and then click OK to proceed.",
},
{"LOCAL_INSTANCES_NOT_RUNNING",
 "The local node instances \"{0}\" are not running." 
 + " Please start one of the instances and then click OK to proceed.",
},
{"LISTENER_PORT_NOT_FOUND",
  "Could not find the tcp/ip port number of the listener associated with instance \"{0}\"." 
  + " Please make sure that there is a tcp/ip port configured" 
  + " for listener associated with instance \"{0}\"."
},
{"LOCAL_NODE_NOTIN_NODELIST",
  "The local node \"{0}\" should be a part of node list during database creation."
},
{"OVERWRITE_WARNING",
  "Following files will be overwritten during the database creation. " 
  + " \nIf you choose not to overwrite these files, Press 'No' and change the file names/locations in Storage Page. \n "
},
{"ORAC_CONFIG_NOT_SUPPORTED",
  "You cannot use non-clustered filesystem files for cluster database data files. " 
    +"Either manually replace the default datafile names with" 
  + " shared raw device names on the Storage Page or perform the preinstallation step that includes setting up raw devices and restart DBCA."},
{"CONTROL_FILE_COUNT_INVALID",
"The cluster database requires at least 2 control files, the current number of control files is \"{0}\"."},
{"UNDOTBS_COUNT_INVALID",
"The cluster database for current configuration requires \"{0}\" undo tablespaces, the existing number of undo tablespaces is \"{1}\"."},

{"REDOLOG_COUNT_INVALID",
  "The instance thread \"{0}\" requires at least \"{1}\" redo log groups," 
    + " the existing number of redo groups is \"{2}\"."},
{"DBCA_RAW_CONFIG_NOT_SET",
  "The environment variable DBCA_RAW_CONFIG is not set." 
  + " Please set it to the full pathname of a text file containing raw device names in <name>=<value> format."},
{"DBCA_RAW_CONFIG_DOESNOT_EXIST",
  "The environment variable DBCA_RAW_CONFIG is set to file \"{0}\" which does not exist." 
  + " Please set DBCA_RAW_CONFIG to the full pathname of a text file containing raw device names" 
  + " in <name>=<value> format."},
{"CANNOT_READ_DBCA_RAW_CONFIG",
  "The environment variable DBCA_RAW_CONFIG is set to file \"{0}\" which can not be read." 
  + " Please set read permissions on \"{0}\" file."},
 {"TEMPLATENAME_REQUIRED_MESSAGE",
    "Template name should be provided."
 },
  {"LISTENER_NOT_RUNNING",
  "Configuring the database with DB Control requires at least one listener to be running." 
  + " Currently there are no listeners running.\n" 
  +"Do you want DBCA to start a listener and continue with database creation and DB Control configuration?"},
{"DATAFILE_MAPPING_LOC_DOESNOT_EXIST",
  "Datafile mapping is set to file \"{0}\" which does not exist." 
   + " Please provide the full pathname of a text file containing entries in <name>=<value> format."},
{"CANNOT_READ_DATATFILE_MAPPING_LOC",
  "Datafile mapping is set to file \"{0}\" which cannot be read." 
   + " Please set read permissions on \"{0}\" file."},
  {"MIN_SHARED_POOL",
   "A shared pool size of at least {0}MB is recommended."
 },
 {"MIN_SGA",
  "An SGA size of at least {0}MB is recommended."
 },
 {"MIN_MEMORY_TARGET",
  "A memory target size of at least {0}MB is recommended."
 },
 {"MIN_JAVA_POOL",
  "A java pool size of at least {0}MB is recommended."
 },
 {"MIN_BUFFER_CACHE",
  "A buffer cache of at least {0}MB is recommended."
 },

 {"MIN_PGA",
  "A PGA size of at least {0}MB is recommended."
 },
 {"INIT_PARAM_MIN_SIZE_ERROR",
  "\"{0}\" parameter should be at least {1}MB."
 },
 {"MIN_PARAM_REQUIREMENT_WARNING",
  "Following parameters do not meet the recommended minimum size requirements:"
 },
 {"CONFIGURE_INSUFFICIENT_SGA_MSG",
   "Do you want Database Configuration Assistant to change the parameters?."
  },
 {"INVALID_PATH",
  "The file path {0} is invalid. Please check the permissions."},
 {"MIN_PERCENTAGE_ERROR",
  "A minimum of {0}MB ({1} % of total physical memory) is required. Setting the percentage to the minimum required."},
 {"MIN_SHARED_POOL_ERROR",
  "The specified shared pool size or SGA size \"{0}MB\" does not meet the recommended minimum " 
  + "size requirement \"{1}MB\". This will make database creation fail."
 },
{"VALIDATE_SGA_WARNING",
  "The specified SGA size is greater than the shmmax on the system." 
  + " This might make database creation fail with ORA-27125 unable to create shared memory segment error."
 },
{"VALIDATE_MEMORY_WARNING",
    "Total memory for Oracle ({0}MB) is greater than the current free physical memory ({1}MB)." 
    + " This might result Oracle running on virtual memory or out of memory error. Do you want to continue?"
 },
{"NO_ENOUGH_MEMORY_WARNING",
     "The specified total memory for Oracle is greater than the current available physical memory." 
     + " This might result Oracle running on virtual memory or out of memory error." }, 
{"NOT_ENOUGH_SHMDEV_WARNING",
"Using Automatic Memory Management requires {1}MB available in \"{0}\"." 
+ " The current available space in \"{0}\" is only {2}MB." 
+ " If you want to use Automatic Memory Management you should either free up some space in"  
+ " /dev/shm or reduce the memory allocated to Oracle."
}, 
{"DATAFILE_CHOICE_WARNING",
 "You have a choice of using either raw devices or filesystem files for database data files. " 
 + "Please select one of the following choices to continue."},
{"DATAFILE_CHOICE_WARNING_RAC",
  "You have a choice of using either raw devices or cluster filesystem files for database data files. " 
  + "Please select one of the following choices to continue."},
{"DBCA_OPERATION_WARNING",
  "There is another DBCA session performing \"{0}\" operation on cluster database \"{1}\"." 
  + " Please wait for the completion of that operation or select some other cluster database to perform the operation \"{2}\"."},
{"RAW_DATAFILE_EXISTS",
  "Datafile \"{0}\" is already part of the cluster database \"{1}\","
  + " please specify some other raw device for undo tablespace."},
{"RAW_REDO_LOGFILE_EXISTS",
  "Redo log file \"{0}\" is already part of the cluster database \"{1}\"," 
  + " please specify some other raw device for redo log file."},
{"REDO_GROUP_EXISTS",
  "Redo group number \"{0}\" is already part of the cluster database \"{1}\"," 
  + " please change the group number to some other value."},
{"SERVICES_CONFIG_COMPLETE",
  "The services configuration has completed successfully."
 },
{"NOT_ABLE_TO_GET_ALL_REDO_LOG_NAMES",
  "Not able to retrieve the existing Redo Log Groups."
}, 
{"CONFIRM_ACT_PASS_INFO",
      "Confirm {0} Password:"
},
{"PWD_INVALID_ERROR",
       "Missing or invalid passwords."
   },
{"ACT_PWD_INVALID_ERROR",
         "Missing or invalid passwords for user {0}."
   },
{"SAME_PWD_MATCH_ERROR",
    "The passwords you entered do not match."
},
   
{"PASSWORD_SPACE_ERROR",
  "Password should not have spaces"
},   
{"PWD_MATCH_ERROR",
    "The passwords you entered for {0} do not match."
},
{"PWD_DEFAULT_ERROR",
     "The new password for {0} can not be same as the default password ({1})."
},
{"NO_DATAFILE_SYMLINK",
    "Create a raw partition on a shared disk and create a symlink named \"{0}\"" 
    + " to it before continuing."
    }, 
{"NO_DATAFILE_RAWDEVICE",
    "Create a text file containing an entry like, {0}=raw_device_name, " 
    + "where raw_device_name is the raw device data file name for the tablespace \"{0}\"," 
    + " and set DBCA_RAW_CONFIG environment variable to the absolute path name of the text file before continuing." 
    }, 
{"LOCAL_INSTANCE_NULL",
      "\"{0}\" operation on the admin managed database {1} requires instance configured on local node. " 
      + "There is no instance configured on the local node \"{2}\"."}, 
{"LOCAL_INSTANCE_NULL_ALL_OP",
      "Local instance is required to continue this operation. " 
      + "There is no instance configured on the local node \"{0}\"."},
{"INVALID_VALUE",
      "Enter a valid value for {0}."
},
{"DISK_LIST_USAGE", "comma separated list of disks for the database area disk group"},
{"DISK_GROUP_NAME_USAGE", "database area disk group name"},
{"INVALID_DISK_GROUP", "\"{0}\" is not a valid disk group"},
{"INVALID_FILE_SYSTEM", "\"{0}\" is not a valid File System"},
{"INVALID_FILE", "\"{0}\" is not a valid File"},
{"RECOVERY_DISK_LIST_USAGE", "comma separated list of disks for the recovery area disk group"},
{"RECOVERY_DISK_GROUP_NAME_USAGE", "recovery area disk group name"},
{"DISK_STRING_USAGE", "disk discovery path to be used by ASM"},
{"GENERATE_SCRIPTS_COMMAND",
"Generate scripts to create database by specifying the following parameters:"}, 
{"INVALID_OSM_COMMANDLINE",
"You need to provide list of disks to be used by ASM"}, 
{"OSM_DG_MINIMUM_DISKS",
"You need disks from at least two different failure groups to create a DiskGroup with normal redundancy"}, 
{"OSM_DG_MINIMUM_DISKS_HIGH",
"You need disks from at least three different failure groups to create a DiskGroup with high redundancy"}, 
{"OSM_DG_MINIMUM_DISKS_EXTERNAL",
"You need at least one disk to create a DiskGroup with external redundancy"}, 
{"OSM_INVALID_DG_NAME",
"Invalid DiskGroup name. The DiskGroup name must be between 1 and 30 characters in length."
  +" It must start with an alphabetical character and include only"
  +" alphabetical characters, numbers or the '_', '#', or '$' characters.."},
{"OSM_DG_ADD_DISKS_MESG", "Select one or more disks to add to the DiskGroup"}, 
{"OSM_DG_MINIMUM_DGS",
"You need to select at least one disk group."}, 
{"OSM_DG_CREATE_AND_SELECT",
"You need to create and select at least one disk group."}, 
{"DG_NOT_MOUNTED",
"Selected DiskGroup \"{0}\" is not mounted."}, 
{"OSM_NOT_RUNNING_DBCREATE",
"DBCA could not startup the ASM instance configured on this node."
+" To proceed with database creation using ASM you need the ASM instance to be up and running."
+" Do you want to recreate the ASM instance on this node?"}, 
{"OSM_NOT_RUNNING_DGCONFIG",
"DBCA could not startup the ASM instance configured on this node."
+" To proceed with ASM diskgroup management you need the ASM instance to be up and running."
+" Do you want to recreate the ASM instance on this node?"}, 
{"OSM_NOT_RUNNING_REMOTE_DBCREATE",
"DBCA could not startup one or more instances on selected remote nodes."
  +" Manual intervention is required to recreate these instances."
+"  If you choose to proceed, database instances on nodes ASM is not running will not be startable."
+"  Do you want to proceed with database creation?"}, 
{"OSM_NOT_RUNNING_REMOTE_DGCONFIG",
"DBCA could not startup the ASM instance on node: {0}. " 
  + " Manual intervention is required to recreate these instances." 
+ "  If you choose to proceed, ASM diskgroups will not be mounted on non-started remote ASM instances."
  +"  Do you want to proceed with ASM diskgroup management?"},
{"OSM_REMOTE_START_ERROR",
"Error when starting ASM instance on node {0}:  {1}"},
{"OSM_INVALID_CREDENTIALS",
"Supplied ASM SYSDBA password is invalid."},
{"OSM_REMOTE_CONNECT_ERROR",
"Error when connecting to ASM instance on node {0}:  {1}"},
{"LOCAL_ASM_SI_DBCREATE",
"The ASM instance configured on the local node is a single-instance ASM." 
+"  To create a single-instance database using this ASM instance, restart DBCA and select" 
  +" the Single-Instance database option." 
+"  To create a RAC database using this ASM instance, convert it to RAC ASM first."},
{"LOCAL_ASM_SI_DGCONFIG",
"The ASM instance configured on the local node is a single-instance ASM."
  +"  To manage this instance as a single-instance ASM, restart DBCA and select"
  +" the Single-Instance database option."
+"  To manage this instance as a RAC ASM, convert it to RAC ASM first."},
{"NO_LOCAL_ASM_PRESENT_DGCONFIG",
"DBCA detected that there is no ASM instance configured on the local node, but there are"
  +" other RAC-ASM instances created on one or more selected remote nodes." 
+"  To manage ASM diskgroups, run DBCA from one of the following nodes where ASM is already configured: {0}."},
{"NO_LOCAL_ASM_PRESENT_DBCREATE",
"DBCA detected that there is no ASM instance configured on the local node, but there are"
  + " other RAC-ASM instances created on one or more selected remote nodes."
+ "  To create a database using ASM, run DBCA from one of the following nodes where ASM is already configured: {0}."},
{"DB_RECOVERY_DESTINATION",
  "Recovery destination \"{0}\" cannot be same as datafiles destination \"{1}\"." 
+ " Enter a different directory name for the recovery destination.",
},
{"INSUFFICIENT_SPACE_ON_RECOVERY_DEST",
"Fast Recovery Area size \"{0}\" is larger than the free disk space \"{1}\" " 
  +"available on the recovery destination \"{2}\" directory."
},
{"DB_RECOVERY_DESTINATION_SIZE",
  "It is recommended that the Fast Recovery Area size \"{0}\" be at least two times the size of the database."
},
{"DUPLICATE_ONLINE_LOG_DESTINATIONS",
"Online redo log destinations must unique, duplicate destination \"{0}\"."},
{"SELECT_SYSTEM_TABLESPACE",
  "Oracle Corporation strongly recommends not to put any user related data in SYSTEM tablespace." 
  + " Do you still intend to make SYSTEM as your selection."},

{"INVALID_OBFUSCATED_PASSWORDS",
   "Invalid obfuscated passwords."
 },
{"RUN_SCRIPT_FROM_NODE1",
    "Run this script from node \"{0}\"."
   },
{"RUN_SCRIPT_FROM_NODE2",
     "Run script \"{0}\" from node \"{1}\" if you have not already run it."
   },
{"EM_CONFIG_FAILURE",
   "Enterprise manager configuration failed due to the following error -"
   },
{"EMCA_SCRIPT_SUGGESTION",
    "You can retry configuring this database with Enterprise Manager later by manually running {0} script."
   },
{"INVALID_SMTP",
    "Invalid of missing SMTP server. Please enter a valid SMTP server."
  },
{"INVALID_EMAIL",
     "Invalid of missing email address. Please enter a valid email address."
  },
{"DISABLE_BACKUP_QUESTION",    
    "You have enabled automatic daily backups of your database, but you have not specified a Fast Recovery Area."
  },
{"DISABLE_BACKUP_QUESTION2",
   "Do you want to continue and disable automatic daily backup?"
  },
{"DISABLE_EM_QUESTION",    
   "You have chosen to locally manage your database with Enterprise Manager, but you have not chosen to add the Enterprise Manager Repository schema."
  },
{"DISABLE_EM_QUESTION2",
   "Do you want to continue and disable local management?"
  },
{"NO_ARCHIVE_DEST_SET",
  "When Archiving is enabled and Fast Recovery Area is not specified," 
  + " You need to set at least one Archive " 
  + "Log Destination on Edit Archive Mode Parameters dialog."
}, 
  {"INVALID_SPFILE_LOCATION",
    "The server parameter file {0} location is not valid. {1}"
  }, 
  {"SPFILE_USE_INIT_PAGE",
    "Use \"All Initialization Parameters\" page to enter a valid spfile name with its full path."
  },
  {"SPFILE_ALREADY_EXISTS",
   "The server parameter file \"{0}\" already exist.\n" 
   + "Do you want to overwrite this file?"
   }, 

  {"SET_DBNK_CACHE_SIZE",
  "Tablespace \"{0}\" block size {1} does not match configured block sizes. " 
  + "Set \"{2}\" parameter on All Initialization Parameters Page."
  },   
  {"PERCENT_PROGRESS",
  "{0} complete"
},
  {"OPERATION_FAILED",
  "DBCA Operation failed."
 },
  {"SHMMAX_VALIDATE",
   "SGA size can not be greater than maximum shared memory segment size ({0})." 
 + " Refer to Oracle installation guide to configure your operating system kernel parameters."
},
  {"ORA_BASE_IS_NOT_WRITABLE",
    "Oracle Base directory does not exist or is not writable across all nodes." 
    + " Please create the directory and make it writable on all nodes to continue."
},
  {"ASM_NOT_REGISTERED_WITH_LISTENER_ERROR",
     "Could not find suitable listener to connect to ASM Instance." 
     + " Please configure listener from Oracle Home \"{0}\"." 
     + " You should create the listener(s) and register the ASM instance(s) to the new listener(s) to proceed further."
},
  {"ASM_NOT_REGISTERED_WITH_LISTENER_CREATE",
    "Could not find suitable listener to connect to ASM instance." 
    + " Continue with creating listener?"
 },
  {"ASM_LISTENER_REGISTER_FAILED",
  "Unable to create listener, this is required to proceed further"
},
{"DELETE_ASM_COMMAND",
    "Delete ASM Instance(s):"
},
{"DELETE_ASM_NODE_LIST",
   "node names where RAC ASM instances should be removed"
},
{"HA_NOT_CONFIGURED",
   "Grid Infrastructure home is installed, but not configured." 
  + " Created database will not be registered with Oracle Restart. Do you wish to continue?"
},
{"HA_NOT_RUNNING",
     "Oracle Restart is not running in Grid Infrastructure home." 
    + " Created database will not be registered with Oracle Restart. Do you wish to continue?"
 },
{"HA_NOT_CURRENT_VERSION",
      "If you continue, created database will not be registered with Oracle Restart."
 },
{"SERVER_POOL_ALREADY_EXIST",
      "Server Pool \"{0}\" already exists, please specify a different name for Server Pool " 
      + "or select from existing Server Pool list."
  },
{"CARDINALITY_ONLY_NUMBERS_ALLOWED",
      "Enter only numeric values for Cardinality"
 },
{"CARDINALITY_LESS_THEN_ONE",
       "Cardinality can not be less than 1"
  },
{"INVALID_SP_NAME",
   "Server Pool name can not be empty"
  },
{"CARDINALITY_IS_MORE",
      "Specified cardinality is more than number of servers in the cluster."
 },
{"DB_CAN_NOT_COME_UP",
       " Database Instances may come up only on available servers."
 },
{"SP_NAME_VALID_CHAR",
       "Invalid server pool name.  The server pool name must include only alphabetical characters or numbers"
  }, 
{"DEFAULT_LSNR_NOT_COFG",
    "Default Listener \"LISTENER\" is not configured in Grid Infrastructure home. Use NetCA to configure Default Listener and rerun DBCA"
  },
{"DEFAULT_LSNR_NOT_RUNNING_ON_NODES",
     "Default listener is not running on node(s) {0}. Database \"{1}\" will not be " 
     + "accessible from these node(s). Do you want to continue?"
  },
{"INSTANCE_OPERATION_NOT_ALLOWED",
     "Instance operation not allowed for Policy-Managed Database" 
  }, 
{"GEN_INSTANCE_OPERATION_NOT_ALLOWED",
     "Instance operation not allowed for {0} Database" 
  }, 
{"SCAN_LSNR_NOT_COFG",
    "Scan Listener is not configured in Oracle Grid Infrastructure home. " 
    + "To create a database, scan listener is required to be configured"
  },
{"SELSECT_SERVERPOOL",
      "Select Server Pool to proceed."
},
{"DB_CENTRIC_SERVER_NOT_AVAILABLE",
"Selected servers {0} are part of other Server pools, which may be hosting other databases." 
+ " Selecting these servers may result in this database creation taking away servers from other server pools. Do you want to continue?"
},
{"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE",
  "There are not enough servers available to allocate to this Server pool."
  + " Database instances may not come up on specified cardinality. Do you want to continue?"
  },
{"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE",
        "Selected server pools do not have any servers assigned."
        + " Database instances may not come up after creation. Do you want to continue?"
},
{"CRSADMIN_ROLE_REQ",
    "You need to have CRSAdmin privileges to create a server pool."
   },   

 {"SP_AS_DBNAME_EXIST",
  "Admin-Managed database configuration need to create a server pool with same name as database name.\n"
+ " There is  already a server pool existing with name \"{0}\". Choose a different database name."
},
{"PATH_NOT_WRITABLE",
"Directory location \"{0}\" is not writable."
},
{"DIR_PATH_NOT_EXISTING",
"Directory location \"{0}\" does not exist."
},
{"NODE_NOT_ACCESSIBLE",
"Cluster Node(s) {0} are not  accessible." 
  + " Check if these nodes are accessible using ssh/rsh and have Oracle Grid Infrastructure running." 
  +" Database Instance may not come up on these nodes. Do you want to continue?"},
{"WINDOWS_NODE_NOT_ACCESSIBLE",
  "Cluster Node(s) {0} are not  accessible." 
  + " Check if these nodes are accessible and have Oracle Grid Infrastructure running." 
  +" Database Instance may not come up on these nodes. Do you want to continue?"},
{"SID_NOT_UNIQUE",
  "Specified database name \"{0}\" conflicts with an already existing cluster database \"{1}\"." 
  + " First 8 characters of Database name should be unique as they are used to generate instance names for policy managed databases."
  },  
  {"ACFS_WARNING",
    "Selected location \"{0}\" is on  ASM Cluster File System (ACFS). " 
     + " Oracle does not recommend using ACFS for database files." 
    + " It is recommended that you directly use underlying ASM diskgroups for database storage for optimal database performance." 
    + " Do you want to continue?"
  }, 
  {"ACFS_ERROR",
    "Selected location \"{0}\" is on ASM Cluster File System(ACFS)." 
    + " ACFS location is not allowed as shared storage for cluster database." 
    + " You should specify an ASM diskgroup or any other supported shared storage location."
  },
  {"ACFS_DEPENDANCY_ERROR",
    "The file system location \"{0}\" is an ASM Cluster File System and it is not registered with Clusterware." 
    + " Use \"srvctl add filesystem\" command in Oracle Grid Infrastructure Home to register this file system as a resource."
  },
  {"INST_EXIST",
    "Another instance with name \"{0}\" already exists on node \"{1}\"."
  },
  
  {"FRA_SIZE_WARNING",
    "Specified Fast Recovery Area size \"{0} {1}\" is less than the recommended value." 
    +" Fast Recovery Area size should at least be thrice the database size \"{2} {3}\"." 
    +" Do you want to continue?"
  },
  {"SP_DOES_NOT_EXIST",
    "Server pool {0} does not exist."
  },

  {"DV_BLOCK_SIZE_CHECK",
    "A database block size of 2048 can not be used for Database Vault." 
    + " Minimum block size for Database Vault is 4096 or higher."
          },
   {"ADMIN_MGD_INSUFFICIANT_SERVER",
      "Selected servers {0} are part of other server pools hosting following resources." 
      + " Creating Admin-Managed database using these servers will take away servers from existing server pools and stop the resources listed below."
    },
    {"POLICY_MGD_SP_CREATE_MSG",
         "There are not enough servers available to allocate to this server pool." 
         + " To create a server pool with specified cardinality, you need to stop"
         + " the following resources and relocate servers to Free server pool."
          },
    {"POLICY_MGD_SP_CREATE_CNFRM",
         "If you continue without relocating required servers, "
         +"Database instances may not come up on specified cardinality."
         },
    {"POLICY_SP_CREATE_WARNING",
        "Creating a new Server pool may affect following resources:"
    },
    {"POLICY_DB_OMF_WARN",
      "Oracle recommends using Oracle Managed Files (OMF) when creating policy managed databases." 
      + " Using OMF, Database dynamically creates required redolog groups and undo tablespaces when " 
      + "database server pool cardinality is increased. If OMF is not used, additional redolog groups and undo tablespaces need to be added manually prior to increasing database server pool cardinality."
    },
    {"CARDILALITY_LESS_THAN_ONE",
        "Cardinality of selected server pool is less than two.\n"
      },
    {"POLICY_DB_INST_FAIL_WARN",
        "To protect a database against instance failure, cardinality of server pool should be at least two.\n"
    },
    {"ADMIN_DB_INST_FAIL_WARN",
      "Only one node is selected for database creation.\n"
      +"To protect a database against node or instance failure, at least two nodes should be selected.\n"
       },
   {"INST_MGMT_NOT_POSSIBLE",
         "Instance Management is not allowed for RAC One Node database."},
   {"RAC_ONE_SERV_NAME_USAGE",
              "Service name for the service to be created for RAC One Node database."},
   {"SERV_NAME_NOT_VALID",
               "Service name specified is not valid."},
   {"SERV_NAME_START_ALPHA",
         "Invalid service name.  The service name must start with an alphabetical character."
          },  
   {"CANNOT_DELETE_ONLY_PREFERRED_INSTANCE",
      "Cannot delete selected instance since it belongs to following services ''{0}''"
          + " as only preferred instance. Modify the services and try again." 
       }, 
       {"SP_CREATION_FAILED",
                "Server pool Creation Failed" 
       },
      {"PDB_FILEDEST_CREATE_FAILED",
         "Failed to create Pluggable datafile destination directory." 
     }, 
 {"CREATE_PDB_USAGE",
           "Create a Pluggable Database by specifying following parameters:"
},
  {"PDB_FILE_ARCHIVE_USAGE",
    "Full path and name for PDB Archive file, required when creating new PDB using FILEARCHIVE"
  },
  {"PDB_BACKUP_FILE_USAGE",
    "Full path and name for PDB backup file, required when creating new PDB using RMANBACKUP"
   },
   {"PDB_METADATA_FILE_USAGE",
      "Full path and name for PDB metadata file, required when creating new PDB using RMANBACKUP"
     },
  {"PDB_MULTI_BACKUP_USAGE",
     "<false|true> Specify false if the PDB should not be plugged using multiple available backupsets."
  },
    {"PDB_ADMIN_USER_USAGE",
      "PDB Administrator user name, required only when creating new PDB"
    },
    {"PDB_ADMIN_PWD_USAGE",
      "PDB Administrator user Password, required only when creating new PDB"
    },
     {"PDB_DATA_FILE_USAGE",
       "PDB datafile area"
     },
     {"PDB_NAME_USAGE",
      "New Pluggable Database Name"
     }, 
     {"EXISTING_PDB_NAME_USAGE",
          "Pluggable Database Name"
     },    
    {"PDB_CREATE_AS_CLONE_USAGE",
      "Create PDB as clone. When \"true\" is passed a new PDB GUID is generated for the plugged in PDB"
    }, 
    {"UNPLUG_PDB_USAGE",
      "Unplug a Pluggable Database by specifying following parameters:"
    },
    {"DEELTE_PDB_USAGE",
      "Delete a Pluggable Database specifying following parameters:"
    },
    {"CONFIGURE_PDB_USAGE",
      "Configure a Pluggable Database specifying following parameters:"
    },
    {"PDB_FILE_ARCHIVE_UNPLUG_USAGE",
      "Absolute file path and name for PDB Archive file"
    },
    {"PDB_FILE_BACKUP_UNPLUG_USAGE",
      "Absolute file path and name for PDB backup file, required when archive type is RMAN"
     },
     {"PDB_FILE_METADATA_FILE_UNPLUG_USAGE",
        "Absolute file path and name for PDB metadata file, required when archive type is RMAN or NONE"
       },
  {"PDB_MDFILE_USAGE",
    "Specify true if datafile path defined in metadata file within PDB archive file is to be used when extracting datafiles."
  },
  {"PDB_USER_TS_USAGE",
    "Specify true if a default user tablespace need to be created in new PDB."
  },
  {"CREATE_NEW_ADMIN_USAGE",
  "Specify true if new PDB Administrator user need to be created after plugging in PDB from Archive or File Set."
  },
  {"SOURCE_FILE_CONVERT_USAGE",
   "This clause specifies how to locate files listed in PDB XML metadata file."
  },
  {"FILE_NAME_CONVERT_USAGE",
     "This clause specifies how to generate names of files."
  },
  {"COPY_PDBFILES_USAGE",
      "Specify true if PDB datafiles need to be copied."
  },
  {"LBACSYS_PSWD_USAGE",
        "LBACSYS user Password is required for configuring OLS with directory service."
    },
   {"PDB_NAME_LENGTH",
     "Pluggable database name must be between 1 and 30 characters."
    },
   {"SPECIFY_PDB_NAME",
     "Specify Pluggable Database Name"
    },         
  {"SPECIFY_OMF_WOR_AREA",
     "Specify OMF work area to unzip the archive file"
  },         
  {"SPECIFY_ASM_WORK_AREA",
    "Specify ASM work area to unzip the archive file"
  },           
  {"SPECIFY_DB_FILE_LOC",
     "Specify Database file location"
 },
 {"SPECIFY_PDBADMIN_USER",
     "Specify Admin user name"
 },
 {"SPECIFY_PDBADMIN_PWD",
    "Specify Admin user password"
 },
  {"ENTER_SYSTEM_PWD",
      "Enter System user password for Sample Schema"
  },
  {"SAMPLE_SCHEMA_CANT_BE_CONFIGURED",
        "Sample Schema cannot be configured. To configure Sample Schema," 
        +" local node should be member of atleast one of the specified serverpools \"{0}\"."
    },
  {"SAMPLE_SCHEMA_CANT_BE_CONFIGURED_ON_NEW_SERVERPOOL",
      "For Policy Managed Database, database instance may come up on local node depending on" 
      +" node availability. Sample schema on local node will be "+"configured" 
      +" only when database instance comes up on local node."
    },
    {"SKIPPING_SAMPLE_SCHEMA_CONFIGURATION_FOR_PDB",
        "Since Database instance is not configured on the local node, skipping Sample Schema configuration."
        +" Sample schema on local node can be configured only when database instance comes up on local node."
      },
   {"INVALID_PDB_NAME",
      "Invalid Pluggable database name."
  },  
  {"INVALID_PDB_NAME_PREFIX",
      "Invalid Pluggable database name prefix."
  },  
  {"PDB_START_WITH_ALPHA",
    "Pluggable database name must start with an alphabetical character."
  },  
  {"PDB_START_WITH_ALPHA_PREFIX",
    "Pluggable database name prefix must start with an alphabetical character."
  },  
  {"PDB_GDB_NAME_MATCH",
    "Pluggable database name cannot be same as the container database name."
  },
  {"PDB_NAME_NOT_UNIQUE",
      "Pluggable database name \"{0}\" already exists."
  },
  {"PDB_NUMBER_MAX_LIMIT",
    "Number of pluggable databases configured should be between {0} and {1}."
  },
  {"PDB_NUMBER_MAX_LIMIT_SE",
    "Creating more than one pluggable database requires Enterprise Edition license."
  },
  {"NO_OF_PDB_USAGE",
    "Number of Pluggable databases to be created, default is 0"
  },  
  {"PDB_STATUS_MIGRATE",
    "The Pluggable database \"{0}\" is in 'Upgrade' mode."
    +" Refer to Database Upgrade guide for upgrade steps to complete the configuration for the pluggable database."
  },   
  {"DBCA_NOTSUPPORTED_IN_GRID_HOME",
    "DBCA  does not support this operation in Grid Infrastructure Oracle Home.\n"
    +"Run DBCA from Database Oracle Home for database related operations."
  },  
   {"INCORRECT_PASSWORD_WALLET",
     "Oracle Home User password in wallet is incorrect."
     + " Correct this by running \"orasvcuserctl\" tool and rerun dbca."
  },
  {"WALLET_SAVE_PASSWORD_FAILURE",
        "Unable to save Oracle Home User credentials in wallet. Underlying issue : \n {0}"
  },   
  {"DATAVAULT_ENABLED_CONFIG_ERROR",
    "Database Vault is configured in the selected database." 
    + " Database Vault should be disabled to perform this operation. Disable Database Vault and try again."
  },
   {"NO_PDB_FOUND_ERR",
      "Database {0} does not have any pluggable database."
    },
    {"SELECTED_DB_NOT_CDB",
        "Selected database {0} is not a container database."
    },
    {"NOT_VALID_ARCHIVE_FILE",
      "{0} is not a valid pluggable database archive file"
    },
     {"MDFILE_ON_ASM_ERROR",
       "PDB Meta datafile defines a datafile on ASM. Metadata option is supported only for File System."
      },
    {"NOT_VALID_PDB_ARCHIVE",
        "Enter a valid PDB Archive file."
    },
    {"SEPCIFY_PDB_METADATA_FILE",
        "Enter a valid PDB Metadata file."
    },
    {"SEPCIFY_PDB_BACKUP_FILE",
        "Enter a valid PDB datafile backup."
    },
     {"NOT_VALID_PDB_METADATA_FILE",
         "{0} is not a valid PDB Metadata file."
     },
     {"PDB_ON_ASM_ERROR",
          "PDB \"{0}\" has one or more datafiles on ASM." 
          + " Unplugging PDB using PDB Archive option is not supported for PDB with datafiles on ASM."
      },
     {"PDB_DF_WITH_MULTIPLE_BS_ERROR",
       "PDB \"{0}\" has tablespaces with different block sizes." 
            + " Unplugging PDB using PDB RMAN file set option is not supported for PDB with tablespaces having different block sizes."
     },
      {"NO_CONF_SEL_PDB",
          "No configuration changes selected for pluggable database."
      },
      {"PDB_NOT_OPEN",
        "Pluggable database \"{0}\" is not open"
       },
       {"CDB_NOT_OPEN",
         "Container database \"{0}\" is not open"
        },
       {"PDB_STATUS_NOT_OPEN",
          "Pluggable database \"{0}\" status is not 'NORMAL'"
        },
    {"NOT_VALID_PDB_ARCHIVE_LOC",
      "Enter a valid file location for PDB Archive."
    },  
    {"PDB_ARCHIVE_NOT_IN_GZIP_FORMAT",
          "PDB Archive  should be in GZIP format and should have tar.gz file extension."
    },
    {"ARCHIVE_FILE_EXISTS",
      "Specified file \"{0}\" already exists."
    },
     {"FILE_DOES_NOT_EXISTS",
           "Specified file \"{0}\" does not exist."
   },
   {"ARCHIVE_METADATA_FILE_EXISTS",
    "Unplug operation needs to create a metadata file with name \"{0}\"."
   +" This file conflicts with another existing file in same location."
  },  
    {"MGMTDB_RUNNING_REMOTE_NODE",
            "Oracle Grid Management database is running on node \"{0}\". Run dbca on node \"{0}\" to delete the database."
}, 
 {"ORACLEHOME_USERPASSWORD_USAGE",
               "Specify the Oracle Home User password if the Oracle Home was installed using Oracle Home User"
},  
{"DATAVAULT_ENABLED_PLUG_ERROR1",
          "PDB being plugged in has Database Vault enabled."
 +" DBCA will skip Database Vault and Label Security configuration."
 +" PDB user operations such as creating additional users and locking users will also be skipped."
},   
{"DATAVAULT_ENABLED_PLUG_ERROR2",
          "PDB being plugged in already has Database Vault enabled."
 +" DBCA will skip configuring Database Vault and Label Security."
 },  
 {"DATAVAULT_ENABLED_PLUG_ERROR3",
           "PDB being plugged in has Database Vault enabled."
  +" DBCA will skip PDB user operations such as creating additional users and locking users."
 }, 
 {"PDB_DF_LOCATION_NOT_EMPTY",
           "PDB datafiles location \"{0}\" is not empty. It is recommended to have an empty location for PDB datafiles."
  }, 
 {"DV_OWNER_PERM_REQUIRED",
    "To create a template from a database where Database Vault is configured, the SYS user must be granted DV_PATCH_ADMIN permissions." 
  +" Grant the permissions and try again."
}, 
{"EM_EXPRESS_CONFIGURED_ON_PDB",
      "EM Database Express has already been configured for this Pluggable Database."
}, 
{"MULTIPLE_RMAN_BACKUPSETS_FOUND_PROMPT",
       "Multiple Pluggable Database Datafile backupsets found. Do you want to create Pluggable Database from all the following backup files?{0}"
},
{"SINGLE_PDB_BACKUP_USAGE",
       "Multiple Pluggable Database Datafile backupsets found. Using only {0} for restore."
},
{"MULTI_PDB_BACKUP_USAGE",
       "Multiple Pluggable Database Datafile backupsets found. Using all the backupsets: {0}"
},
{"DB_STARTUP_FAILURE",
        "The database \"{0}\" could not be started. Check the existence of the database."
},
{"ENABLE_DB_CONSOLIDATION_PASSED_FOR_NONCDB_TEMPLATE",
"Cannot create a container database from non Container Database template."},
{"ACFS_PATH_SPECIFIED_ON_HA_ENV_ERR",
"One or more specified storage locations \"{0}\" are on Oracle ACFS. Data files and redo logs can be placed on Oracle ACFS only in Oracle clusterware environment."},
{"ACFS_PATH_SPECIFIED_BUT_NOT_REGISTERED_ERR",
"One or more specified storage locations \"{0}\" are on Oracle ACFS but not registered with Oracle Clusterware as a managed resource." 
+ " Data files and redo logs can be placed on Oracle ACFS only if the path is registered with Oracle Clusterware as a managed resource." 
+" Refer to the documentation for a precise step to register ACFS with Oracle Clusterware as a managed resource."},
{"TEMPLATE_FILE_NOT_SPECIFIED_ERR", "Template file is either null or empty."},
{"TEMPLATE_FILE_DOES_NOT_EXIST_ERR",
    "Specified template file \"{0}\" does not exist."},
{"TEMPLATE_FILE_FORMAT_INCORRECT_ERR",
        "The format of the specified is not supported to load the datafile jar location."},
{"DB_SUPER_PASSWORD_NOT_ALLOWED_WARN",
    "The provided password is one of the keywords and that is not recommended."
},
{"DB_PASSWORD_NOT_ALLOWED_WARN",
    "The provided password for account {0} is one of the keywords and that is not recommended."
}};      
}
