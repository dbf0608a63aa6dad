/*
 * Maps symbolic names to fixed help topic ID strings and supplies one constant help book name.
 * Nothing is computed: every member is a public static constant or a method returning a literal,
 * so any caller gets the same values with no setup or call order. Some names share a string, so
 * two lookups can land on the same topic.
 */
package oracle.sysman.assistants.dbca.ui;

/**
 * The class holds no state, and every member is static, so callers use the constants directly and
 * never need an instance.
 */
public class HelpID
{

    /**
     * The _OPS constants in this block pair with the plain constants at the end of the class.
     * WELCOME_OPS, DB_OPERATIONS_OPS and SUMMARY_OPS hold the same strings as WELCOME,
     * DB_OPERATIONS and SUMMARY, so both variants open one topic. DB_NAME_OPS and
     * ALL_INIT_PARAMS_OPS hold different strings from DB_NAME and ALL_INIT_PARAMS, so changing one
     * of the pair does not affect the other.
     */
    public static final String WELCOME_OPS = "welcome_page";
    public static final String DB_OPERATIONS_OPS = "db_operations";
    public static final String TEMPLATES = "db_templates";
    public static final String DB_NAME_OPS = "dbcadb_identification";
    public static final String NETWORK_FILES = "network_files";
    public static final String DIR_SERVICE = "dir_service";
    public static final String CUSTOM_SCRIPTS = "custom_scripts";
    public static final String STANDARD_DB_FEATURES = "standard_db_features";
    public static final String XDB_PROTOCOLS = "xdb_protocols";
    public static final String HTMLDB_CUSTOMIZE = "htmldb_customize";
    public static final String OLS_OID_CONFIG = "dbca_customize_ols";
    public static final String DB_CONNECTION = "db_configuration";
    public static final String MTS_BASIC = "mts_basic";
    public static final String MTS_ADVANCED = "mts_basic";
    public static final String MEMORY_PARAMS = "memory_params";
    public static final String ARCHIVE_PARAMS = "archive_params";
    public static final String OPTION_PARAMS = "option_params";
    public static final String FILE_LOC_PARAMS = "file_loc_params";
    public static final String STORAGE = "storage";
    public static final String CREATION_OPTION = "creation_option";
    public static final String TEMPLATE_MGMT = "template_mgmt";
    public static final String TEMPLATE_PROPS = "template_props";
    public static final String DV_CREDS = "datavault_credentials";
    public static final String SOURCE_DB = "source_db";
    /**
     * This value differs from DATABASE_AREA ("dbcadb_locations") despite the similar text, so the
     * two are separate topics, and editing one leaves the other unchanged.
     */
    public static final String DB_LOCATIONS = "dbcadb_file_locations";
    public static final String DATABASES = "databases";
    public static final String DELETE_DATABASE = "delete_database";
    public static final String ALL_INIT_PARAMS_OPS = "all_init_params_ops";
    public static final String VARIABLES = "variables";
    public static final String SUMMARY_OPS = "summary";
    public static final String INSTANCE_ADD = "instance_add";
    public static final String INSTANCE_LIST = "instance_list";
    public static final String INSTANCE_STORAGE = "instance_storage";
    public static final String NODE_LIST = "node_list";
    public static final String ASM_NODE_LIST = "asm_node_list";
    public static final String INSTANCE_MGMT = "instance_mgmt";
    public static final String ADD_INSTANCE_LIST = "add_instance_list";
    public static final String DELETE_INSTANCE_LIST = "delete_instance_list";
    public static final String DELETE_DATABASE_LIST = "delete_database_list";
    public static final String PSWD_CHANGE_DLG = "password_change_dialog";
    public static final String CLONE_MISC_PAGE = "clone_misc_page";
    public static final String REQD_USERS_PSWD_DLG = "reqd_users_password_dialog";
    public static final String ROLLBACK_SEGMENT_GEN = "rollback_general_page";
    public static final String ROLLBACK_SEGMENT_STORAGE = "rollback_storage_page";
    public static final String TABLESPACE_GEN = "tablespaces_general_page";
    public static final String TABLESPACE_STORAGE = "tablespaces_storage_page.html";
    public static final String DATAFILE_GEN = "datafiles_general_page";
    public static final String DATAFILE_STORAGE = "datafiles_storage_page";
    public static final String REDO_LOG_GROUP_GEN = "redo_log_general";
    public static final String SPFILE_NAME_PARAM = "spfile_name_param";
    public static final String SERVICES = "services";
    public static final String SERVICES_DB_LIST="servicesDBList";
    public static final String STORAGE_OPTIONS = "storage_options";
    /**
     * The OSM_* values use an "osm_" prefix, except OSM_CHANGE_DISCOVERY, whose value starts with
     * "asm_". Callers must use the exact strings as written here.
     */
    public static final String OSM_CONFIGURATION = "osm_configuration";
    public static final String OSM_CREATION = "osm_creation";
    public static final String OSM_PARAMETERS = "osm_parameters";
    public static final String OSM_CREATE_DLG = "osm_create_disk_group";
    public static final String OSM_CHANGE_DISCOVERY = "asm_change_disk_discovery_path";
    /**
     * This holds the same string as OSM_CREATE_DLG, so both names resolve to one topic. Changing
     * either value splits them apart.
     */
    public static final String DISKGROUP_CREATE_DLG = "osm_create_disk_group";
    /**
     * From here to ASM_TEMPLATES every value starts with "dbca", unlike most constants above. Any
     * lookup compares the full string, prefix included.
     */
    public static final String MGMT_OPTIONS = "dbcamgmt_options";
    public static final String CREDENTIALS = "dbcacredentials";
    public static final String DATABASE_AREA = "dbcadb_locations";
    public static final String RECOVERY_AREA = "dbcarecovery_config";
    public static final String CHAR_SET = "dbcacharacter_sets";
    public static final String EDIT_ARCHIVE = "dbcaedit_archive_mode_params";
    public static final String MULTIPLEX_REDO = "dbcamultiplex_redo_controlfiles";
    public static final String SAMPLE_SCHEMA = "dbcasample_schemas";
    public static final String SECURE_SETTINGS = "dbca_security_settings";
    public static final String ASM_TEMPLATES = "dbcaasm_manage_templates";
    // 
    // The help page for welcome
    // OPS and Non-OPS use the same page.
    //
    public static final String WELCOME = "welcome_page";
    //
    // The help page for the Summary page
    public static final String SUMMARY = "summary";
    
    // The help page for the DB Operations page
    public static final String DB_OPERATIONS = "db_operations";
    // The help page for the Database Name page
    public static final String DB_NAME = "db_name";
    // The help page for the Database Options page
    public static final String DB_OPTIONS = "db_options";
    // The help page for the All Init.ora parameters page
    public static final String ALL_INIT_PARAMS = "all_init_params";

    /**
     * The book name is a literal, so it is identical on every call and is independent of the topic
     * IDs above.
     */
    public static String getHelpBookName()
    {
        return "dbca.hs";
    } // END getHelpBookName

}
