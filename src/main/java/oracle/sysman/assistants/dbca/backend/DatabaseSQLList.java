/*
 * Holds SQL text as public string constants for other classes to run; nothing here executes a
 * statement. The queries read instance parameters, character-set properties, tablespaces, data,
 * temp, redo and control files, rollback segments, log mode, version banners and thread numbers,
 * and they count audit and password-profile settings. Two statements switch the session's
 * container. Several queries come in pairs: one returns separate columns, and a _new or New form
 * joins them with '|' and maps null values to the literal DBCA_NULL.
 */
package oracle.sysman.assistants.dbca.backend;

/*
 class for holding all the SQLs used by DBCA
 */
public class DatabaseSQLList
{
  /**
   * Lists non-default parameters sorted by name, with name and value each cut to their first 512
   * characters. It leaves out twelve names, among them spfile, control_files, db_name and
   * db_unique_name.
   */
  public static final String sGetInitParam =
  "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter WHERE isdefault='FALSE' AND " +
  "name!='local_listener' AND name!='ifile' AND name!='spfile' AND name!='control_files' AND " +
  "name!='db_name' AND name!='instance_name' AND name!='service_names' AND name!='db_domain' AND " +
  "name!='db_unique_name' AND name!='event' AND name!='cluster_interconnects' AND name!='_catalog_foreign_restore' "+
  "ORDER BY name";
  /**
   * Uses the same filter as sGetInitParam, but each row is a single string "name|value", and a
   * null value becomes DBCA_NULL, so the value part is never empty because of a null.
   */
  public static final String sGetInitParam_new = "SELECT substr(name, 0, 512)||'|'||nvl(substr(value, 0, 512), 'DBCA_NULL') FROM v$parameter WHERE isdefault='FALSE' AND " +
  "name!='local_listener' AND name!='ifile' AND name!='spfile' AND name!='control_files' AND " +
  "name!='db_name' AND name!='instance_name' AND name!='service_names' AND name!='db_domain' AND " +
  "name!='db_unique_name' AND name!='event' AND name!='cluster_interconnects' AND name!='_catalog_foreign_restore' "+
  "ORDER BY name";

  /**
   * Has nine exclusions instead of twelve: db_name, db_domain and db_unique_name are kept, while
   * instance_name, service_names and the others stay excluded.
   */
  public static final String sGetInitParam_OPS_new = "SELECT substr(name, 0, 512)||'|'||nvl(substr(value, 0, 512),'DBCA_NULL') FROM v$parameter WHERE isdefault='FALSE' AND name!='local_listener' AND " +
  "name!='ifile' AND name!='spfile' AND name!='control_files' AND " +
  "name!='instance_name' AND name!='service_names' AND " +
  "name!='event' AND name!='cluster_interconnects' AND " +
  "name!='_catalog_foreign_restore' " +
  "ORDER BY name";

  /**
   * Column form of sGetInitParam_OPS_new, with the same nine exclusions and null values returned
   * as nulls.
   */
  public static final String sGetInitParam_OPS =
  "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter WHERE isdefault='FALSE' AND name!='local_listener' AND " +
  "name!='ifile' AND name!='spfile' AND name!='control_files' AND " +
  "name!='instance_name' AND name!='service_names' AND " +
  "name!='event' AND name!='cluster_interconnects' AND " +
  "name!='_catalog_foreign_restore' " +
  "ORDER BY name";

  /**
   * Joins gv$parameter with gv$instance on inst_id so that each row carries the instance name.
   * This gives one row per instance for each of the six listed parameters set to a non-default
   * value, sorted by parameter name rather than by instance.
   */
  public static final String sGetInitParamOPS_IF = "SELECT substr(instance_name, 0, 512), substr(name, 0, 512), substr(value, 0, 512) " +"FROM gv$parameter, gv$instance " +
  "WHERE name in('thread','instance_name','instance_number', " +
  "'rollback_segments','local_listener','undo_tablespace') " +
  "AND isdefault='FALSE' and gv$instance.inst_id = gv$parameter.inst_id ORDER BY name";
  /**
   * Reads server parameter file entries whose sid is not '*', that is, entries bound to a named
   * sid rather than to all; unique drops repeated rows.
   */
  public static final String sGetInitParamOPS_SP = "SELECT unique substr(sid, 0, 512),  substr(name, 0, 512) name, substr(value, 0, 512) " +"FROM v$spparameter WHERE sid!='*' ORDER BY name";
  /**
   * Reads every name and value$ pair from props$, with no filter.
   */
  public static final String sGetCharSet = "SELECT name, value$ from props$";
  /**
   * Pipe-joined form of sGetCharSet, where a null value$ comes back as DBCA_NULL.
   */
  public static final String sGetCharSetNew = "SELECT name || '|' ||  nvl(value$,'DBCA_NULL') from props$";

  // get the tablespace
  public static final String sGetTablespace = "SELECT tablespace_name||'|'||NVL(con_id,1) FROM cdb_tablespaces ORDER BY 1";

  // Get permanent tablespace
  public static final String sGetPermTablespace = "SELECT tablespace_name FROM cdb_tablespaces where contents !='TEMPORARY' and con_id <= 1 ORDER BY 1";

  // get the controlfile
  public static final String sGetControlfile = "SELECT name FROM v$controlfile";

  // get the datafile
  public static final String sGetDatafile = "SELECT file_name FROM cdb_data_files ORDER BY 1";

  // Get datafiles and temp files
  public static final String sGetDatafile2 =  "SELECT file_name FROM cdb_data_files UNION SELECT file_name FROM cdb_temp_files" ;

  /**
   * Joins rollback segments with segments of type ROLLBACK by name and drops the one named SYSTEM,
   * so only the other rollback segment names come back, sorted.
   */
  public static final String sGetRollbackSeg =  "select s.segment_name from dba_rollback_segs r , dba_segments s where s.segment_type='ROLLBACK' and s.segment_name!='SYSTEM' and r.segment_name =s.segment_name ORDER BY 1" ;

  // get the redo log group
  public static final String sGetRedoLogGroup = "SELECT group# FROM v$log";

  // get the file name of sysaux tablespace
  public static final String sGetSysauxTabSpace =  "select file_name from dba_data_files where tablespace_name='SYSAUX'";

  // Get all datafile, temp file, redo log file, controlfile
  public static final String sGetAllDatabaseFilesSQL = "select member from v$logfile "+
                                                       "union select file_name from cdb_data_files "+
                                                       "union select file_name from cdb_temp_files "+
                                                       "union select name from v$controlfile";
  // Get redo log files
  public static final String sGetRedoLogFilesSQL = "select member from v$logfile ";


  /**
   * Unlike sGetDatafile, this has no ORDER BY, so the row order is not fixed.
   */
  public static final String sGetTempFilesSQL = "SELECT file_name FROM cdb_temp_files";
  /**
   * A container switch lasts for the session, so statements run after this one see the seed until
   * sCDBRootSessionConnectionSQL switches back to the root.
   */
  public static final String sPDBSeedSessionConnectionSQL = "alter session set container=pdb$seed";
  public static final String sCDBRootSessionConnectionSQL = "alter session set container=cdb$root";
  // Get Logmode
  public static final String sGetLogMode = "select LOG_MODE from v$database";
  // Get spfile in use
  public static final String sSpFileNameUsed = "select value from v$parameter where name='spfile'";
  // Get undo_management
  public static final String sUndoManagement = "select value from v$parameter where name='undo_management'";
  // get ifile in use
  public static final String sIFileNameUsed = "select value from v$parameter where name='ifile'";
  // get if Remote Listener is used
  public static final String sRemoteListener = "select value from v$parameter where name='remote_listener'";
  // get if multithreaded server(shared server mode) is configured/used
  public static final String sDispatchers = "select value from v$parameter where name='dispatchers'";

  /**
   * Returns the single literal row DB_RUNNING whenever the query can run.
   */
  public static final String sDbRunning = "select 'DB_RUNNING' from dual;";
  public static final String sVersion = "select banner from v$version;";
  public static final String sThreadNum = "select thread# from v$thread order by thread# asc";
  /**
   * Counts audit options set BY ACCESS for both success and failure and not tied to a user, adding
   * privilege and statement options together. UNION ALL keeps duplicates, so a name found in both
   * views counts twice.
   */
  public static final String sAuditSecureSetting    = "select count(*) from("+
                                                          "select PRIVILEGE from dba_priv_audit_opts "+
                                                          "where SUCCESS = 'BY ACCESS' and FAILURE = 'BY ACCESS' and user_name  IS NULL "+
                                                          "UNION ALL "+
                                                          "select AUDIT_OPTION from dba_stmt_audit_opts "+
                                                          "where SUCCESS = 'BY ACCESS' and FAILURE = 'BY ACCESS' and user_name  IS NULL)";
  /**
   * Each branch matches one password limit of the DEFAULT profile, so the count is how many of the
   * six limits hold the listed value. For example, a profile with only FAILED_LOGIN_ATTEMPTS at 10
   * gives 1, and all six matching gives 6.
   */
  public static final String sPasswordProfileSecureSetting = "select count(*) from ("+
                                                               "select  resource_name from dba_profiles "+
                                                                " where profile='DEFAULT' and resource_type='PASSWORD' and "+
                                                                " resource_name = 'FAILED_LOGIN_ATTEMPTS' and LIMIT='10' "+
                                                             "UNION ALL "+
                                                             "select  resource_name from dba_profiles "+
                                                                " where profile='DEFAULT' and resource_type='PASSWORD' and "+
                                                                " resource_name = 'PASSWORD_LIFE_TIME' and LIMIT='180' "+
                                                             "UNION ALL "+
                                                             "select  resource_name from dba_profiles "+
                                                                " where profile='DEFAULT' and resource_type='PASSWORD' and "+
                                                                " resource_name = 'PASSWORD_GRACE_TIME' and LIMIT='7' "+
                                                             "UNION ALL "+
                                                             "select  resource_name from dba_profiles "+
                                                                " where profile='DEFAULT' and resource_type='PASSWORD' and "+
                                                                " resource_name = 'PASSWORD_REUSE_TIME' and LIMIT='UNLIMITED' "+
                                                             "UNION ALL "+
                                                             "select  resource_name from dba_profiles "+
                                                                " where profile='DEFAULT' and resource_type='PASSWORD' and "+
                                                                " resource_name = 'PASSWORD_REUSE_MAX' and LIMIT='UNLIMITED' "+
                                                             "UNION ALL "+
                                                             "select  resource_name from dba_profiles "+
                                                                " where profile='DEFAULT' and resource_type='PASSWORD' and "+
                                                                " resource_name = 'PASSWORD_LOCK_TIME' and LIMIT='1'"+
                                                         ")";

  /**
   * Counts every row in SYSMAN.MGMT_TARGETS with no filter; the statement raises an error where
   * that schema or table does not exist.
   */
  public static final String sDBControlReposStatus = "SELECT count(*) FROM SYSMAN.MGMT_TARGETS";
}
