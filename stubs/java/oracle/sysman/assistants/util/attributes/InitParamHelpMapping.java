/* Replacement for the outside attributes library's InitParamHelpMapping: which description (an
   InitParamMsgBundle key) belongs to which init parameter. */
package oracle.sysman.assistants.util.attributes;

/**
 * Pairs each init parameter name with the InitParamMsgBundle key of its description, as one fixed
 * public table of name and key rows.
 */
public class InitParamHelpMapping
{
  /* rows of {parameter name, description key} */
  public static final String[][] init_params_name_mapping =
  {
    {"db_name", "DESC_DB_NAME"},
    {"db_domain", "DESC_DB_DOMAIN"},
    {"db_unique_name", "DESC_DB_UNIQUE_NAME"},
    {"compatible", "DESC_COMPATIBLE"},
    {"control_files", "DESC_CONTROL_FILES"},
    {"db_block_size", "DESC_DB_BLOCK_SIZE"},
    {"db_create_file_dest", "DESC_DB_CREATE_FILE_DEST"},
    {"db_recovery_file_dest", "DESC_DB_RECOVERY_FILE_DEST"},
    {"db_recovery_file_dest_size", "DESC_DB_RECOVERY_FILE_DEST_SIZE"},
    {"memory_target", "DESC_MEMORY_TARGET"},
    {"sga_target", "DESC_SGA_TARGET"},
    {"pga_aggregate_target", "DESC_PGA_AGGREGATE_TARGET"},
    {"open_cursors", "DESC_OPEN_CURSORS"},
    {"processes", "DESC_PROCESSES"},
    {"sessions", "DESC_SESSIONS"},
    {"nls_language", "DESC_NLS_LANGUAGE"},
    {"nls_territory", "DESC_NLS_TERRITORY"},
    {"remote_login_passwordfile", "DESC_REMOTE_LOGIN_PASSWORDFILE"},
    {"audit_file_dest", "DESC_AUDIT_FILE_DEST"},
    {"audit_trail", "DESC_AUDIT_TRAIL"},
    {"diagnostic_dest", "DESC_DIAGNOSTIC_DEST"},
    {"undo_tablespace", "DESC_UNDO_TABLESPACE"},
    {"dispatchers", "DESC_DISPATCHERS"},
    {"shared_servers", "DESC_SHARED_SERVERS"},
    {"local_listener", "DESC_LOCAL_LISTENER"},
    {"remote_listener", "DESC_REMOTE_LISTENER"},
    {"cluster_database", "DESC_CLUSTER_DATABASE"},
    {"instance_number", "DESC_INSTANCE_NUMBER"},
    {"enable_pluggable_database", "DESC_ENABLE_PLUGGABLE_DATABASE"},
  };
}
