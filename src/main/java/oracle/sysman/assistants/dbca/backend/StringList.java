/*
 * Supplies the English display text for database creation, cloning, deletion, configuration and
 * pluggable database steps, keyed by fixed upper-case names. The class only holds data: Java's
 * ResourceBundle machinery calls getContents to read the key/value table and then answers lookups
 * by key. Callers pass a key and get back a label, a progress or completion message, or a summary
 * sentence. Values holding {0}, {1} or {2} are patterns whose markers must be filled with
 * arguments by the caller. Nothing in this file replaces them.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so ResourceBundle.getBundle with this class's fully qualified name
 * as the base name can load it as the default bundle. A locale-specific class named StringList
 * plus a locale suffix, in the same package, would take precedence for matching locales. Keys it
 * lacks fall back to this one. A key found in no bundle makes getString or getObject throw
 * MissingResourceException, so renaming a key here breaks every lookup that still uses the old
 * name.
 */
public class StringList extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this to build its key-to-value lookup, lazily on the first lookup
     * rather than at construction. Each row must be a two-element pair with the key first. Every
     * key and value must be non-null, because a null in either slot makes the bundle throw
     * NullPointerException when it builds the lookup. The values here are all Strings, so
     * getString works for every key.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle reads the same table. Anything that alters the array's rows alters the text for
        // all of them. After the bundle has built its lookup, later changes to the array no longer
        // show in its answers.
        return contents;
    }

    /**
     * Each key must appear once, but the same text may sit under several keys. For example,
     * CONTROLFILE, NAME and PARAM_NAME all map to "Name", and CLONE_DATA_UNJARRING and
     * CLONE_DB_CREATION_RMAN_RESTORE share "Copying database files". Changing one of these changes
     * only its own key. Progress and completion messages come in pairs, such as
     * CREATION_PROGRESS_MESSAGE and CREATION_COMPLETION_MESSAGE, and each pair uses the same
     * placeholders. With "orcl" as argument 0, DB_CREATION yields: A database called "orcl" will
     * be created. TEMPLATE_FOR_CLONE and OPS_DB_DELETION take three arguments, numbered 0 to 2.
     * PROGRESS_SUFFIX starts with a space, so appending it to "Adding instance" gives "Adding
     * instance in progress...".
     */
    static final Object contents[][] = {
        {
            "DB_ENTRY_NAME", "Creating and starting Oracle instance"
        }, {
            "DB_CREATE_FILES_NAME", "Creating database files"
        }, {
            "DB_CATALOG_NAME", "Creating data dictionary views"
        }, {
            "VIR_NAME", "Oracle Visual Information Retrieval"
        }, {
            "VIR_OPR_NAME", "Adding Oracle Visual Information Retrieval"
        }, {
            "TS_NAME", "Oracle Time Series"
        }, {
            "TS_OPR_NAME", "Adding Oracle Time Series"
        }, {
            "REPLICATION_NAME", "Oracle Advanced Replication"
        }, {
            "REPLICATION_OPR_NAME", "Adding Advanced Replication"
        }, {
            "SQL_HELP_NAME", "SQL*Plus Help"
        }, {
            "SQL_HELP_OPR_NAME", "Adding SQL*Plus Help"
        }, {
            "CUSTOM_SCRIPT_NAME", "Running Custom Scripts"
        }, {
            "POST_DB_CREATION_NAME", "Completing Database Creation"
        }, {
            "POST_DB_CONFIGURE_NAME", "Completing Database Configuration"
        }, {
            "PRE_DB_CONFIGURE_NAME", "Preparing to Configure Database"
        }, {
            "POST_CDB_PDB_CREATION", "Creating Pluggable Databases"
        }, {
            "CREATION_PROGRESS_MESSAGE", "Database \"{0}\" creation"
        }, {
            "ADD_INSTANCE_PROGRESS_MESSAGE", "Adding instance"
        }, {
            "SCRIPT_GEN_PROGRESS_MESSAGE", "Database creation script generation"
        }, {
            "CLONE_DATA_GATHERING", "Gathering information from the source database"
        }, {
            "CLONE_DATA_JARRING", "Jarring datafiles"
        }, {
            "CLONE_RMAN_COMPRESSION", "Backup datafiles "
        }, {
            "CLONE_TEMPLATE_FILE_GEN", "Creating template file"
        }, {
            "CLONE_TEMPLATE_GEN_MESSAGE", "Clone template generation"
        }, {
            "CLONE_DATA_UNJARRING", "Copying database files"
        }, {
            "CLONE_DB_CREATION_RMAN_RESTORE", "Copying database files"
        }, {
            "CLONE_DB_CREATION_SETUP", "Initializing database"
        }, {
            "CLONE_DB_CREATION", "Creating and starting Oracle instance"
        }, {
            "CLONE_DB_CREATION_MESSAGE", "Clone database \"{0}\" creation"
        }, {
            "DATABASE_TEMPLATE", "Database Template"
        }, {
            "COMMON_OPTIONS", "Database Components"
        }, {
            "OPTION_NAME", "Component"
        }, {
            "SELECTED", "Selected"
        }, {
            "INITIAL_OPTIONS", "Initialization Parameters"
        }, {
            "PARAM_NAME", "Name"
        }, {
            "VALUE", "Value"
        }, {
            "INSTANCE", "Instance"
        }, {
            "THREAD", "Thread"
        }, {
            "FILENAME", "File Name"
        }, {
            "SPFILE", "Server Parameter File"
        }, {
            "CONTROL_FILES", "Control Files"
        }, {
            "CONTROLFILE", "Name"
        }, {
            "TABLESPACES", "Tablespaces"
        }, {
            "STATUS", "Status"
        }, {
            "NAME", "Name"
        }, {
            "TYPE", "Type"
        }, {
            "SIZE_M", "Size(M)"
        }, {
            "SIZE_K", "Size(K)"
        }, {
            "EXTENT_MANAGEMENT", "Extent Management"
        }, {
            "GROUP", "Group"
        }, {
            "SEGMENT_MANAGEMENT", "Segment Space Management"
        }, {
            "TABLESPACE", "Tablespace"
        }, {
            "DATA_FILES", "Data Files"
        }, {
            "DATAFILE", "Data File"
        }, {
            "REDO_LOG_GROUPS", "Redo Log Groups"
        }, {
            "REDOLOG", "Redo Log"
        }, {
            "ROLLBACK_SEGMENTS", "Rollback Segments"
        }, {
            "CHAR_SETS", "Character Sets"
        }, {
            "DB_CHAR_SET", "Database Character Set"
        }, {
            "N_CHAR_SET", "National Character Set"
        }, {
            "PROGRESS_SUFFIX", " in progress..."
        }, {
            "CREATE_TEMPLATE_FROM_DB", "Creating a template from the database"
        }, {
            "SHUTDOWN_INSTANCE", "Connecting to database"
        }, {
            "DELETE_DATAFILES", "Deleting instance and datafiles"
        }, {
            "DELETE_DATAFILES_OPS", "Deleting instances and datafiles"
        }, {
            "UPDATE_NET_FILES_OPS", "Oracle net reconfiguration"
        }, {
            "DELETE_DATABASE_MSG", "Database deletion"
        }, {
            "DELETE_DATABASE", "Delete a Database"
        }, {
            "DELETE_INSTANCE_MSG", "Deleting instance"
        }, {
            "CONFIG_DATABASE", "Database configuration"
        }, {
            "SUMMARY_DESC", "The following operations will be performed:\n"
        }, {
            "DB_CREATION", "A database called \"{0}\" will be created."
        }, {
            "DB_CREATION_OPS", "Create database with db name \"{0}\"."
        }, {
            "TEMPLATE_CREATION", "A template called \"{0}\" will be generated."
        }, {
            "SCRIPT_CREATION", "Database creation scripts will be stored in \"{0}\"."
        }, {
            "SCRIPT_CREATION_OPS", "Cluster database creation scripts will be stored in \"{0}\"."
        }, {
            "TEMPLATE_FROM_DB_CREATION", "Generation of template \"{0}\" from the source database \"{1}\"."
        }, {
            "TEMPLATE_FOR_CLONE", "Creation of clone template \"{0}\" from the source database \"{1}\". "
                        + "The data file information for this clone template will be at \"{2}\" ."
        }, {
            "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "Note: The source database  \"{0}\" will be shutdown during "
                        + "the template creation."
        }, {
            "DB_DELETION", "Delete the database \"{0}\"."
        }, {
            "OPS_DB_DELETION", "Delete the database \"{0}\" that has instances \"{1}\" configured on nodes \"{2}\"."
        }, {
            "SINGLE_INSTANCE_OPS_DB_DELETION", "Delete the database \"{0}\" that has instance \"{1}\" configured on node \"{2}\"."
        }, {
            "INSTANCE_ADDITION", "Add instance \"{0}\" on node \"{1}\"."
        }, {
            "INSTANCE_DELETION", "Delete instance \"{0}\" on node \"{1}\"."
        }, {
            "DB_CONFIGURE", "Configure new settings for database \"{0}\"."
        }, {
            "DB_CONFIGURE_RAC", "Configure additional components for the database \"{0}\"."
        }, {
            "DB_CONFIGURE_REG", "Registering database \"{0}\" with the Directory Service."
        }, {
            "DB_CONFIGURE_UNREG", "Un-registering database \"{0}\" with the Directory Service."
        }, {
            "DB_CONFIGURE_MEMORY_UPDATE", "Update recommended memory parameters."
        }, {
            "DELETE_TEMPLATE", "Deleting Template \"{0}\"."
        }, {
            "COPY_JAR", "Copying Jar File."
        }, {
            "UPDATE_NET_FILES", "Updating network configuration files"
        }, {
            "DATA_WAREHOUSE_DESC", "Use this database template to create a pre-configured database optimized "
                        + "for data warehousing."
        }, {
            "GENERAL_PURPOSE_DESC", "Use this database template to create a pre-configured database optimized "
                        + "for general purpose or transaction processing usage."
        }, {
            "TRANSACTION_PROCESSING_DESC", "Use this database template to create a pre-configured database optimized "
                        + "for transaction processing."
        }, {
            "NEW_DATABASE_DESC", "Use this template to create a customized database."
        }, {
            "DATA_WAREHOUSE", "Data Warehouse"
        }, {
            "GENERAL_PURPOSE", "General Purpose or Transaction Processing"
        }, {
            "NEW_DATABASE", "Custom Database"
        }, {
            "TRANSACTION_PROCESSING", "Transaction Processing"
        }, {
            "SERVICES_CONFIG_MESSAGE", "Configuring services"
        }, {
            "POST_INSTANCE_MGMT_DESC", "Completing instance management."
        }, {
            "PLUG_DATABASE_NAME", "Creating Pluggable Database"
        }, {
            "UNPLUG_DATABASE_NAME", "Unplugging Database"
        }, {
            "DELETE_PLUGGABLE_DATABASE_NAME", "Deleting Pluggable Database"
        }, {
            "POST_PDBCREATION_NAME", "Completing Pluggable Database Creation"
        }, {
            "PDB_DATA_GATHERING", "Gathering information from the pluggable database"
        }, {
            "PDB_CONFIGURATION", "Configuring Pluggable Database"
        }, {
            "ADD_INSTANCE_COMPLETION_MESSAGE", "Adding instance completed."
        }, {
            "CLONE_TEMPLATE_GEN_COMP_MESSAGE", "Clone template generation completed"
        }, {
            "CREATE_TEMPLATE_FROM_DB_COMP", "Database template creation completed."
        }, {
            "CLONE_TEMPLATE_FILE_GEN_COMP", "Template file creation completed."
        }, {
            "UNPLUG_DATABASE_COMP", "Unplug database completed."
        }, {
            "DELETE_PLUGGABLE_DATABASE_COMP", "Pluggable database deletion completed."
        }, {
            "PLUG_DATABASE_COMP", "Pluggable database creation completed."
        }, {
            "SCRIPT_GEN_PROGRESS_COMP", "Database creation script generation completed."
        }, {
            "CLONE_DB_CREATION_COMP", "Clone database \"{0}\" creation completed"
        }, {
            "CREATION_COMPLETION_MESSAGE", "Database \"{0}\" creation completed."
        }, {
            "DELETE_INSTANCE_COMP", "Delete instance completed."
        }, {
            "DELETE_DATABASE_COMP", "Database deletion completed."
        }, {
            "DBCA_GEN_COMP", "Database configuration completed."
        }
    };

}
