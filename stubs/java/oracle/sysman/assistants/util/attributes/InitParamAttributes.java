/* Replacement for the outside attributes library's InitParamAttributes: the init parameters of the database
   (read from a template, the database or a parameter file), the character sets, memory and archive
   settings, the server parameter file, and the writing of the text parameter file (pfile). */
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class InitParamAttributes
{
  public static final String ROLLBACK_SEGMENTS = "rollback_segments";

  /* parameters a database cloned from a seed keeps as the seed has them */
  public static final String[] INALTERABLE_CLONE_PARAM = {"DB_BLOCK_SIZE"};

  /* display names of the parameter categories */
  public static final InitParamMsgBundle NLS_CATEGORY_BUNDLE = new InitParamMsgBundle();

  /* parameters that are set per instance in a cluster database */
  private static final String[] INSTANCE_SPECIFIC_PARAMS =
    {"instance_number", "thread", "undo_tablespace", "local_listener", "instance_name"};

  /* the parameters known before any template is read: name, category, basic */
  private static final String[][] KNOWN_PARAMS =
  {
    {"db_name", "DB_IDENTIFICATION", "true"},
    {"db_domain", "DB_IDENTIFICATION", "true"},
    {"db_unique_name", "DB_IDENTIFICATION", "true"},
    {"instance_name", "DB_IDENTIFICATION", "false"},
    {"service_names", "DB_IDENTIFICATION", "false"},
    {"compatible", "MISCELLANEOUS", "true"},
    {"enable_pluggable_database", "MISCELLANEOUS", "false"},
    {"control_files", "FILE_CONFIGURATION", "true"},
    {"db_block_size", "CACHE_AND_IO", "true"},
    {"db_create_file_dest", "FILE_CONFIGURATION", "true"},
    {"db_recovery_file_dest", "FILE_CONFIGURATION", "true"},
    {"db_recovery_file_dest_size", "FILE_CONFIGURATION", "true"},
    {"filesystemio_options", "CACHE_AND_IO", "false"},
    {"memory_target", "MEMORY", "false"},
    {"memory_max_target", "MEMORY", "false"},
    {"sga_target", "SGA_MEMORY", "true"},
    {"sga_max_size", "SGA_MEMORY", "false"},
    {"pga_aggregate_target", "SORT_HASH_JOINS_BITMAP_INDEXES", "true"},
    {"db_cache_size", "CACHE_AND_IO", "false"},
    {"db_block_buffers", "CACHE_AND_IO", "false"},
    {"shared_pool_size", "SGA_MEMORY", "false"},
    {"large_pool_size", "SGA_MEMORY", "false"},
    {"java_pool_size", "SGA_MEMORY", "false"},
    {"open_cursors", "CURSORS_AND_LIBRARY_CACHE", "true"},
    {"processes", "PROCESSES_AND_SESSIONS", "true"},
    {"sessions", "PROCESSES_AND_SESSIONS", "true"},
    {"nls_language", "NLS", "true"},
    {"nls_territory", "NLS", "true"},
    {"remote_login_passwordfile", "SECURITY_AND_AUDITING", "true"},
    {"audit_file_dest", "SECURITY_AND_AUDITING", "false"},
    {"audit_trail", "SECURITY_AND_AUDITING", "false"},
    {"diagnostic_dest", "DIAGNOSTICS_AND_STATISTICS", "false"},
    {"undo_management", "SYSTEM_MANAGED_UNDO_AND_ROLLBACK_SEGMENTS", "false"},
    {"undo_tablespace", "SYSTEM_MANAGED_UNDO_AND_ROLLBACK_SEGMENTS", "true"},
    {ROLLBACK_SEGMENTS, "SYSTEM_MANAGED_UNDO_AND_ROLLBACK_SEGMENTS", "true"},
    {"dispatchers", "SHARED_SERVER", "false"},
    {"max_dispatchers", "SHARED_SERVER", "false"},
    {"shared_servers", "SHARED_SERVER", "true"},
    {"max_shared_servers", "SHARED_SERVER", "false"},
    {"local_listener", "NETWORK_REGISTRATION", "false"},
    {"remote_listener", "NETWORK_REGISTRATION", "true"},
    {"cluster_database", "CLUSTER_DATABASE", "true"},
    {"instance_number", "CLUSTER_DATABASE", "true"},
    {"thread", "CLUSTER_DATABASE", "false"},
    {"star_transformation_enabled", "OPTIMIZER", "true"},
    {"log_archive_format", "ARCHIVE", "false"},
    {"ldap_directory_access", "SECURITY_AND_AUDITING", "false"},
  };

  public int m_maxUserConn = 20;
  public int m_percentageMemToSGA = 40;
  public boolean m_bCustomSGA = false;
  public int m_nTotalArchiveDests = 10;

  private final Vector<DBParameter> m_params = new Vector<DBParameter>();
  private final Vector<DBParameter> m_configureParams = new Vector<DBParameter>();
  private InitParameterFile m_initParameterFile;
  private String m_initFile = CommonAttributes.getVariableWithMarkers("ORACLE_BASE") + CommonAttributes.FILE_SEPARATOR
    + "admin" + CommonAttributes.FILE_SEPARATOR + CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME")
    + CommonAttributes.FILE_SEPARATOR + "pfile" + CommonAttributes.FILE_SEPARATOR + "init.ora";
  private String m_spFile = CommonAttributes.getVariableWithMarkers("ORACLE_HOME") + CommonAttributes.FILE_SEPARATOR
    + "dbs" + CommonAttributes.FILE_SEPARATOR + "spfile" + CommonAttributes.getVariableWithMarkers("SID") + ".ora";
  private boolean m_useSPFile = true;
  private String m_databaseType = "MULTIPURPOSE";
  private boolean m_archiveMode;
  private String m_characterSet = "AL32UTF8";
  private String m_nationalCharacterSet = "AL16UTF16";
  private boolean m_dvEnabled;
  private boolean m_modified;
  private boolean m_oldMTSStatus;
  private boolean m_localListenerEntry = true;
  private String[] m_dispatcherListeners;
  private int m_pdbCount;

  public InitParamAttributes()
  {
    for (String[] known : KNOWN_PARAMS)
    {
      DBParameter p = new DBParameter(known[0], "", false);
      p.m_category = known[1];
      p.setBasic(Boolean.parseBoolean(known[2]));
      m_params.addElement(p);
    }
    for (int i = 0; i < m_nTotalArchiveDests; i++)
    {
      DBParameter p = new DBParameter(getArchiveDestName(i), "", false);
      p.m_category = "ARCHIVE";
      p.setBasic(true);
      m_params.addElement(p);
    }
  }

  /* ---- the parameters ---- */

  public int getNumOfParams()
  {
    return m_params.size();
  }

  public DBParameter getDBParameter(int index)
  {
    return m_params.elementAt(index);
  }

  /* the parameter for all instances; one the list does not have yet is added, not included */
  public DBParameter getDBParameter(String name)
  {
    for (DBParameter p : m_params)
    {
      if (!p.isInstanceSpecific() && p.getName().equalsIgnoreCase(name))
      {
        return p;
      }
    }
    DBParameter p = new DBParameter(name.toLowerCase(), "", false);
    m_params.addElement(p);
    return p;
  }

  /* the parameter of one instance, null when the instance has none */
  public DBParameter getDBParameter(String instance, String name)
  {
    for (DBParameter p : m_params)
    {
      if (p.isInstanceSpecific() && p.getInstance().equalsIgnoreCase(instance) && p.getName().equalsIgnoreCase(name))
      {
        return p;
      }
    }
    return null;
  }

  /* the parameter of all instances and those of each instance */
  public DBParameter[] getDBParameterArray(String name)
  {
    List<DBParameter> list = new ArrayList<DBParameter>();
    for (DBParameter p : m_params)
    {
      if (p.getName().equalsIgnoreCase(name))
      {
        list.add(p);
      }
    }
    return list.toArray(new DBParameter[list.size()]);
  }

  /* adds (or sets) a parameter for one instance of a cluster database */
  public void addOPSParameter(String instance, String name, String value)
  {
    DBParameter p = getDBParameter(instance, name);
    if (p == null)
    {
      p = new DBParameter(name.toLowerCase(), value, true);
      p.setInstance(instance);
      DBParameter global = getDBParameter(name);
      p.m_category = global.getCategory();
      p.setBasic(global.isBasic());
      m_params.addElement(p);
    }
    else
    {
      p.setValue(value, true);
    }
  }

  /* the names of the parameters each instance of a cluster database has for itself */
  public String[] getInstanceSpecificParams()
  {
    return INSTANCE_SPECIFIC_PARAMS.clone();
  }

  public DBParameter[] getInstanceSpecificParams(String instance)
  {
    List<DBParameter> list = new ArrayList<DBParameter>();
    for (DBParameter p : m_params)
    {
      if (p.isInstanceSpecific() && p.getInstance().equalsIgnoreCase(instance))
      {
        list.add(p);
      }
    }
    return list.toArray(new DBParameter[list.size()]);
  }

  /* keeps the per-instance parameters of the given instances only, one of each name per instance
     (those left from an earlier node list, the single-instance SID or the unique name go) */
  public void removeDuplicateOPSParams(String[] instances, String sid, String dbUniqueName)
  {
    List<String> keep = new ArrayList<String>();
    if (instances != null)
    {
      for (String inst : instances)
      {
        keep.add(inst.toLowerCase());
      }
    }
    List<String> seen = new ArrayList<String>();
    for (int i = 0; i < m_params.size(); i++)
    {
      DBParameter p = m_params.elementAt(i);
      if (!p.isInstanceSpecific())
      {
        continue;
      }
      String inst = p.getInstance().toLowerCase();
      String key = inst + "." + p.getName().toLowerCase();
      if (!keep.contains(inst) || seen.contains(key))
      {
        Trace.out("removing " + p.getInstance() + "." + p.getName() + " (SID " + sid + ", unique name "
          + dbUniqueName + ")");
        m_params.removeElementAt(i);
        i--;
      }
      else
      {
        seen.add(key);
      }
    }
  }

  public Vector getBasicParameters()
  {
    Vector<DBParameter> basic = new Vector<DBParameter>();
    for (DBParameter p : m_params)
    {
      if (p.isBasic())
      {
        basic.addElement(p);
      }
    }
    return basic;
  }

  /* the parameters a configure operation changes in the running database */
  public void addConfigureDBParameter(DBParameter param)
  {
    for (int i = 0; i < m_configureParams.size(); i++)
    {
      if (m_configureParams.elementAt(i).getName().equalsIgnoreCase(param.getName()))
      {
        m_configureParams.setElementAt(param, i);
        return;
      }
    }
    m_configureParams.addElement(param);
  }

  public int getNumOfConfigureDBParams()
  {
    return m_configureParams.size();
  }

  public DBParameter getConfigureDBParameterAt(int index)
  {
    return m_configureParams.elementAt(index);
  }

  public boolean isModified()
  {
    return m_modified;
  }

  public void setModified(boolean modified)
  {
    m_modified = modified;
  }

  public static String getArchiveDestName(int index)
  {
    return "log_archive_dest_" + (index + 1);
  }

  /* the folder of an archive destination value: LOCATION=/u01/arch MANDATORY gives /u01/arch */
  public static String getArchDestinationFromParam(String value)
  {
    if (value == null)
    {
      return null;
    }
    String v = DBParameter.unquote(value.trim());
    int at = v.toUpperCase().indexOf("LOCATION");
    if (at < 0)
    {
      return null;
    }
    int eq = v.indexOf('=', at);
    if (eq < 0)
    {
      return null;
    }
    String rest = DBParameter.unquote(v.substring(eq + 1).trim());
    int end = 0;
    while (end < rest.length() && !Character.isWhitespace(rest.charAt(end)) && rest.charAt(end) != ',')
    {
      end++;
    }
    String dest = DBParameter.unquote(rest.substring(0, end));
    return (dest.length() == 0) ? null : dest;
  }

  /* ---- reading from the database ---- */

  /* reads one parameter's value from the running database */
  public void loadDBParam(StepSQLInterface engine, String name) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    String[] result = engine.executeQuery("select value from v$parameter where name='" + name.toLowerCase() + "'");
    DBParameter p = getDBParameter(name);
    p.parseNsetValue((result != null && result.length > 0) ? result[0] : "");
  }

  /* reads the parameters the running database has set; for a cluster database the per-instance values
     come from gv$parameter with their instance names */
  public void loadDBParams(StepSQLInterface engine, boolean isOPS) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    String[] result = engine.executeQuery("select name, value from v$parameter where isdefault='FALSE'");
    for (int i = 0; result != null && i + 1 < result.length; i += 2)
    {
      getDBParameter(result[i]).parseNsetValue(result[i + 1]);
      if ("spfile".equalsIgnoreCase(result[i]))
      {
        /* the instance runs from a server parameter file */
        setSPFile(result[i + 1]);
        setUseSPFile(result[i + 1] != null && result[i + 1].length() > 0);
      }
    }
    if (isOPS)
    {
      StringBuilder names = new StringBuilder();
      for (String n : INSTANCE_SPECIFIC_PARAMS)
      {
        names.append(names.length() == 0 ? "'" : ",'").append(n).append("'");
      }
      String[] rows = engine.executeQuery("select i.instance_name, p.name, p.value from gv$parameter p, gv$instance i"
        + " where p.inst_id = i.inst_id and p.name in (" + names + ")");
      for (int i = 0; rows != null && i + 2 < rows.length; i += 3)
      {
        if (rows[i + 2] != null && rows[i + 2].length() > 0)
        {
          addOPSParameter(rows[i], rows[i + 1], rows[i + 2]);
        }
      }
    }
    m_archiveMode = false;
    String[] mode = engine.executeQuery("select log_mode from v$database");
    if (mode != null && mode.length > 0 && mode[0] != null)
    {
      m_archiveMode = mode[0].trim().equalsIgnoreCase("ARCHIVELOG");
    }
  }

  /* ---- the parameter files ---- */

  public String getInitFile()
  {
    return m_initFile;
  }

  public void setInitFile(String initFile)
  {
    m_initFile = initFile;
  }

  public String getSPFile()
  {
    return m_spFile;
  }

  public void setSPFile(String spFile)
  {
    m_spFile = spFile;
  }

  public boolean useSPFile()
  {
    return m_useSPFile;
  }

  public void setUseSPFile(boolean useSPFile)
  {
    m_useSPFile = useSPFile;
  }

  /* the parameter file last written or read; null before */
  public InitParameterFile getInitParameterFile()
  {
    return m_initParameterFile;
  }

  /* writes the parameter file named by getInitFile, its variables replaced */
  public void createInitFile(CommonAttributes common)
    throws IOException, VariableNotFoundException, VariableFormatException
  {
    createInitFile(common.replaceVariables(m_initFile), common);
  }

  /* writes a parameter file of the included parameters: name=value, sid.name=value for one instance,
     #name=value for a commented one; variables in values are replaced */
  public void createInitFile(String fileName, CommonAttributes common)
    throws IOException, VariableNotFoundException, VariableFormatException
  {
    File old = new File(fileName);
    if (old.isFile() && !old.delete())
    {
      throw new IOException("Cannot replace " + fileName);
    }
    InitParameterFile file = new InitParameterFile(fileName);
    List<String> commented = new ArrayList<String>();
    for (DBParameter p : m_params)
    {
      if (!p.isInclude() || p.getStringValue() == null || p.getStringValue().trim().length() == 0)
      {
        continue;
      }
      String value = formatValue(common.replaceVariables(p.getFullValue()));
      String instance = p.isInstanceSpecific() ? p.getInstance() : null;
      file.setParameter(instance, p.getName(), value);
      if (p.isCommented())
      {
        commented.add(p.getName());
      }
    }
    for (String name : commented)
    {
      file.commentParameter(name);
    }
    file.save(true);
    m_initParameterFile = file;
  }

  /* a value as the file needs it: numbers, words and lists or quoted values as they are, other text
     (paths, dispatcher strings) in double quotes, each item of a comma separated list on its own */
  private static String formatValue(String value)
  {
    String v = value.trim();
    if (v.startsWith("\"") || v.startsWith("'") || v.startsWith("(") && v.endsWith(")") && v.contains("\"")
      || v.matches("[A-Za-z0-9_.+\\-]+"))
    {
      return v;
    }
    List<String> items = dispatcherEntries(v);
    if (items.size() > 1)
    {
      StringBuilder sb = new StringBuilder();
      for (String item : items)
      {
        sb.append(sb.length() == 0 ? "" : ", ").append(formatValue(item));
      }
      return sb.toString();
    }
    return "\"" + v.replace("\"", "") + "\"";
  }

  /* reads an existing parameter file: its values become the included parameters */
  public void loadInitFile(String fileName) throws IOException
  {
    InitParameterFile file = new InitParameterFile(fileName);
    m_initParameterFile = file;
    for (DBParameter p : new ArrayList<DBParameter>(m_params))
    {
      String v = p.isInstanceSpecific() ? null : file.getValue(p.getName());
      if (v != null)
      {
        p.parseNsetValue(v);
      }
    }
    Trace.out("parameter file loaded: " + fileName);
  }

  /* before a template is made of this database: file locations in values take their variables back;
     the host is taken as Object and asked for its attributes as the StepContext it runs steps as */
  public void updateForTemplateGen(Object host)
  {
    if (!(host instanceof StepContext))
    {
      Trace.out("updateForTemplateGen: " + host + " gives no common attributes; values left as they are");
      return;
    }
    CommonAttributes common = ((StepContext) host).getCommonAttributes();
    for (DBParameter p : m_params)
    {
      String v = p.getStringValue();
      if (p.isInclude() && v != null && (v.indexOf('/') >= 0 || v.indexOf('\\') >= 0))
      {
        p.setValue(common.toVariableForm(v));
      }
    }
    DBParameter dispatchers = getDBParameter("dispatchers");
    if (dispatchers.isInclude())
    {
      dispatchers.setValue(common.getXDBDispatcherInVars(dispatchers.getStringValue()));
    }
  }

  /* ---- database settings ---- */

  public String getDatabaseType()
  {
    return m_databaseType;
  }

  /* the workload type (MULTIPURPOSE, DATA_WAREHOUSING, OLTP); with updateParams the star transformation
     parameter follows it */
  public void setDatabaseType(String type, boolean updateParams)
  {
    if (type == null || type.trim().length() == 0)
    {
      return;
    }
    m_databaseType = type.trim().toUpperCase();
    if (updateParams)
    {
      getDBParameter("star_transformation_enabled").setValue(
        m_databaseType.equals("DATA_WAREHOUSING") ? "TRUE" : "FALSE", true);
    }
  }

  public boolean hasArchiveMode()
  {
    return m_archiveMode;
  }

  public void setArchiveMode(boolean archiveMode)
  {
    m_archiveMode = archiveMode;
  }

  /* archiving is automatic unless log_archive_start is set to false */
  public boolean isAutoArchive()
  {
    DBParameter p = getDBParameter("log_archive_start");
    return !(p.isInclude() && p.getStringValue() != null && p.getStringValue().trim().equalsIgnoreCase("false"));
  }

  public boolean isDVEnabled()
  {
    return m_dvEnabled;
  }

  public void setDVEnabled(boolean enabled)
  {
    m_dvEnabled = enabled;
  }

  /* files are Oracle managed when db_create_file_dest is set */
  public boolean isOMFMode()
  {
    DBParameter p = getDBParameter("db_create_file_dest");
    return p.isInclude() && p.getStringValue() != null && p.getStringValue().trim().length() > 0;
  }

  /* the seed's files need their names converted when they are not Oracle managed */
  public boolean needPdbSeedConvert()
  {
    return !isOMFMode();
  }

  public void setPluggableDatabase(String value, boolean include, int pdbCount)
  {
    getDBParameter("enable_pluggable_database").setValue(value, include);
    m_pdbCount = pdbCount;
    Trace.out("enable_pluggable_database=" + value + " included=" + include + " pdbs=" + m_pdbCount);
  }

  public String getDatabaseCompatibility()
  {
    return getDBParameter("compatible").getStringValue();
  }

  public int getDefaultBlockSize()
  {
    DBParameter p = getDBParameter("db_block_size");
    try
    {
      return p.getIntValue();
    }
    catch (NumberFormatException e)
    {
      return 8192;
    }
  }

  /* the buffer cache in megabytes: db_block_buffers blocks when that is set, else db_cache_size */
  public int getBufferCacheInMB()
  {
    DBParameter buffers = getDBParameter("db_block_buffers");
    if (buffers.isInclude())
    {
      try
      {
        return (int) (buffers.getLongValue() * getDefaultBlockSize() / (1024L * 1024L));
      }
      catch (NumberFormatException e)
      {
        Trace.out("db_block_buffers is not a number: " + buffers.getStringValue());
      }
    }
    return getDBParameter("db_cache_size").getValueInMB();
  }

  /* automatic undo management, the default when undo_management is not set */
  public boolean getUndoManagement()
  {
    DBParameter p = getDBParameter("undo_management");
    return !p.isInclude() || p.getStringValue() == null || !p.getStringValue().trim().equalsIgnoreCase("MANUAL");
  }

  public String getUndoTablespace()
  {
    DBParameter p = getDBParameter("undo_tablespace");
    return p.isInclude() ? p.getStringValue() : null;
  }

  /* db_unique_name, or db_name when that is not set */
  public String getDBUniqueName()
  {
    DBParameter p = getDBParameter("db_unique_name");
    if (p.isInclude() && p.getStringValue() != null && p.getStringValue().length() > 0)
    {
      return p.getStringValue();
    }
    return getDBParameter("db_name").getStringValue();
  }

  /* ---- shared server ---- */

  /* shared server is on when shared_servers is included with a positive count */
  public boolean isMTSConfigured()
  {
    DBParameter p = getDBParameter("shared_servers");
    if (!p.isInclude())
    {
      return false;
    }
    try
    {
      return p.getIntValue() > 0;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  public void configureMTS(boolean configure)
  {
    DBParameter servers = getDBParameter("shared_servers");
    if (configure)
    {
      if (!isMTSConfigured())
      {
        servers.setValue(1, true);
      }
      DBParameter dispatchers = getDBParameter("dispatchers");
      if (!dispatchers.isInclude() || getMtsDispatcherEntry((short) 0).length() == 0)
      {
        String xdb = dispatchers.isInclude() ? dispatchers.getStringValue() : "";
        dispatchers.setValue((xdb.length() > 0 ? xdb + ", " : "") + "(PROTOCOL=TCP)", true);
      }
    }
    else
    {
      servers.setValue(0, false);
      DBParameter dispatchers = getDBParameter("dispatchers");
      String kept = isMTSForXDBConfigured() ? xdbEntry() : "";
      dispatchers.setValue(kept, kept.length() > 0);
    }
    m_modified = true;
  }

  /* the XML DB dispatcher is set when a dispatchers entry names the XDB service */
  public boolean isMTSForXDBConfigured()
  {
    return xdbEntry().length() > 0;
  }

  private String xdbEntry()
  {
    DBParameter p = getDBParameter("dispatchers");
    if (!p.isInclude() || p.getStringValue() == null)
    {
      return "";
    }
    for (String entry : dispatcherEntries(p.getStringValue()))
    {
      if (entry.toUpperCase().contains("XDB"))
      {
        return entry;
      }
    }
    return "";
  }

  public void configureMTSForXDB(boolean configure)
  {
    DBParameter p = getDBParameter("dispatchers");
    List<String> entries = p.isInclude() ? dispatcherEntries(p.getStringValue()) : new ArrayList<String>();
    for (int i = entries.size() - 1; i >= 0; i--)
    {
      if (entries.get(i).toUpperCase().contains("XDB"))
      {
        entries.remove(i);
      }
    }
    if (configure)
    {
      entries.add(0, "(PROTOCOL=TCP) (SERVICE=" + CommonAttributes.getVariableWithMarkers("SID") + "XDB)");
    }
    p.setValue(String.join(", ", entries), entries.size() > 0);
    m_modified = true;
  }

  public boolean getOldMTSStatus()
  {
    return m_oldMTSStatus;
  }

  public void setOldMTSStatus(boolean status)
  {
    m_oldMTSStatus = status;
  }

  /* the dispatchers entries of one kind, comma separated: 0 the plain ones, 1 the GIOP ones; "" for none */
  public String getMtsDispatcherEntry(short kind)
  {
    DBParameter p = getDBParameter("dispatchers");
    List<String> picked = new ArrayList<String>();
    if (p.getStringValue() != null)
    {
      for (String entry : dispatcherEntries(p.getStringValue()))
      {
        boolean giop = entry.toUpperCase().contains("GIOP");
        if ((kind == 1) == giop)
        {
          picked.add(entry);
        }
      }
    }
    return String.join(", ", picked);
  }

  /* the entries of a dispatchers value: split at commas outside parentheses, quotes removed */
  private static List<String> dispatcherEntries(String value)
  {
    List<String> entries = new ArrayList<String>();
    String v = DBParameter.unquote(value.trim());
    int depth = 0;
    StringBuilder cur = new StringBuilder();
    for (int i = 0; i < v.length(); i++)
    {
      char c = v.charAt(i);
      if (c == '(')
      {
        depth++;
      }
      else if (c == ')')
      {
        depth--;
      }
      if (c == ',' && depth == 0)
      {
        addEntry(entries, cur);
      }
      else if (c != '"' && c != '\'')
      {
        cur.append(c);
      }
    }
    addEntry(entries, cur);
    return entries;
  }

  private static void addEntry(List<String> entries, StringBuilder cur)
  {
    String s = cur.toString().trim();
    if (s.length() > 0)
    {
      entries.add(s);
    }
    cur.setLength(0);
  }

  public String[] getDispatcherListeners()
  {
    return m_dispatcherListeners;
  }

  public void setDispatcherListeners(String[] listeners)
  {
    m_dispatcherListeners = listeners;
  }

  /* the net alias the instance registers with: local_listener when it names an alias, else
     LISTENER_<unique name> */
  public String getMtsServerAlias()
  {
    DBParameter p = getDBParameter("local_listener");
    String v = (p.getStringValue() == null) ? "" : DBParameter.unquote(p.getStringValue().trim());
    if (p.isInclude() && v.length() > 0 && !v.startsWith("("))
    {
      return v;
    }
    String name = getDBUniqueName();
    return "LISTENER_" + ((name == null) ? "" : name.toUpperCase());
  }

  public void setLocalListenerEntry(boolean entry)
  {
    m_localListenerEntry = entry;
    Trace.out("local listener entry=" + m_localListenerEntry);
  }

  /* ---- character sets and language ---- */

  private static final String[] CHARACTER_SETS =
  {
    "AL32UTF8", "UTF8", "US7ASCII", "WE8ISO8859P1", "WE8ISO8859P15", "WE8MSWIN1252", "EE8ISO8859P2",
    "EE8MSWIN1250", "CL8ISO8859P5", "CL8MSWIN1251", "EL8ISO8859P7", "IW8ISO8859P8", "AR8ISO8859P6",
    "TR8MSWIN1254", "JA16SJIS", "JA16EUC", "KO16MSWIN949", "ZHS16GBK", "ZHT16MSWIN950", "TH8TISASCII"
  };

  private static final String[] RECOMMENDED_CHARACTER_SETS = {"AL32UTF8"};

  private static final String[] NATIONAL_CHARACTER_SETS = {"AL16UTF16", "UTF8"};

  /* database language names and the JDK language codes they stand for */
  private static final String[][] LANGUAGES =
  {
    {"AMERICAN", "en"}, {"ENGLISH", "en"}, {"GERMAN", "de"}, {"FRENCH", "fr"}, {"SPANISH", "es"},
    {"ITALIAN", "it"}, {"BRAZILIAN PORTUGUESE", "pt"}, {"JAPANESE", "ja"}, {"KOREAN", "ko"},
    {"SIMPLIFIED CHINESE", "zh"}, {"DUTCH", "nl"}, {"SWEDISH", "sv"}
  };

  /* database territory names and the JDK country codes they stand for */
  private static final String[][] TERRITORIES =
  {
    {"AMERICA", "US"}, {"UNITED KINGDOM", "GB"}, {"GERMANY", "DE"}, {"FRANCE", "FR"}, {"SPAIN", "ES"},
    {"ITALY", "IT"}, {"BRAZIL", "BR"}, {"JAPAN", "JP"}, {"KOREA", "KR"}, {"CHINA", "CN"},
    {"THE NETHERLANDS", "NL"}, {"SWEDEN", "SE"}, {"INDIA", "IN"}, {"CANADA", "CA"}
  };

  public String getCharacterSet()
  {
    return m_characterSet;
  }

  public void setCharacterSet(String characterSet)
  {
    m_characterSet = characterSet;
  }

  public String getNationalCharacterSet()
  {
    return m_nationalCharacterSet;
  }

  public void setNationalCharacterSet(String characterSet)
  {
    m_nationalCharacterSet = characterSet;
  }

  /* Unicode, the recommended default */
  public String getDefaultCharset()
  {
    return "AL32UTF8";
  }

  public String getDefaultNationalCharset()
  {
    return "AL16UTF16";
  }

  public String[] getCharacterSetList()
  {
    return CHARACTER_SETS.clone();
  }

  public String[] getRecommendedCharacterSetList()
  {
    return RECOMMENDED_CHARACTER_SETS.clone();
  }

  public String[] getNationalCharacterSetList()
  {
    return NATIONAL_CHARACTER_SETS.clone();
  }

  /* row 0 the database names, row 1 the names shown */
  public String[][] getAllLanguage()
  {
    return namesAndDisplay(LANGUAGES);
  }

  public String[][] getAllTerritory()
  {
    return namesAndDisplay(TERRITORIES);
  }

  private static String[][] namesAndDisplay(String[][] table)
  {
    String[][] result = new String[2][table.length];
    for (int i = 0; i < table.length; i++)
    {
      result[0][i] = table[i][0];
      result[1][i] = oracle.i18n.util.OraDisplayLocaleInfo.getInstance(java.util.Locale.ENGLISH).getDisplayLanguage(table[i][0]);
    }
    return result;
  }

  /* the database language of the JDK's default locale (AMERICAN for US English) */
  public String getDefaultNationalLanguage()
  {
    Locale locale = Locale.getDefault();
    if (locale.getLanguage().equals("en") && !locale.getCountry().equals("US") && locale.getCountry().length() > 0)
    {
      return "ENGLISH";
    }
    for (String[] lang : LANGUAGES)
    {
      if (lang[1].equals(locale.getLanguage()))
      {
        return lang[0];
      }
    }
    return "AMERICAN";
  }

  public String getDefaultNationalTerritory()
  {
    String country = Locale.getDefault().getCountry();
    for (String[] territory : TERRITORIES)
    {
      if (territory[1].equals(country))
      {
        return territory[0];
      }
    }
    return "AMERICA";
  }
}
