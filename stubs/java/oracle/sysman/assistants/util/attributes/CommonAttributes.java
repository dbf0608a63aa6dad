/* Replacement for the outside attributes library's CommonAttributes: the settings of the database being
   worked on (names, SID, passwords, option flags, oracle home and base, file locations) and the variables
   that {NAME} markers in file locations are replaced by. */
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;

public class CommonAttributes
{
  public static final String FILE_SEPARATOR = File.separator;
  public static final String LINE_SEPARATOR = System.getProperty("line.separator");
  /* the privileged user; callers connecting with other credentials replace it */
  public static String SYSDBA_USER_NAME = "SYS";
  public static final String DBSNMP_USER_NAME = "DBSNMP";

  private static final String ORACLE_BASE = "ORACLE_BASE";
  private static final String ORACLE_HOME = "ORACLE_HOME";
  private static final String DB_NAME = "DB_NAME";
  private static final String DB_UNIQUE_NAME = "DB_UNIQUE_NAME";
  private static final String SID = "SID";

  private final String m_oracleHome;
  private final OracleHome m_oracleHomeObject;
  private final String m_oracleBase;
  private final Vector<Variable> m_variables = new Vector<Variable>();
  private final Map<String, String> m_passwords = new HashMap<String, String>();
  private final CommonOPSAttributes m_opsAttributes;

  private String m_gdbName;
  private String m_sid;
  private boolean m_ops;
  private boolean m_isCDB;
  private boolean m_enableDBConsolidation;
  private boolean m_configureDV;
  private boolean m_enforceDV;
  private boolean m_configureOLS;
  private boolean m_enforceOLS;
  private boolean m_emCentralMode;
  private boolean m_cvuCheckRequired;
  private boolean m_dbExpressConfigSelected;
  private boolean m_serverPoolCreationForced;
  private boolean m_lockPDBUsers;
  private boolean m_automaticBackupSelected;
  private String m_emExpressPort;
  private String m_osServiceUserName;
  private String m_osServicePassword;
  private String m_passwordFile;
  private String m_datafileFolderInVars;
  private String m_sysAuxTablespaceLoc;
  private String m_dvOwnerName;
  private String m_dvOwnerPassword;
  private String m_dvAcctMgrName;
  private String[] m_existingDBUsers = new String[0];

  public CommonAttributes(String oracleHome)
  {
    m_oracleHome = oracleHome;
    m_oracleHomeObject = new OracleHome(oracleHome);
    m_oracleBase = findOracleBase(oracleHome);
    m_opsAttributes = new CommonOPSAttributes(this);
    setVariable(ORACLE_BASE, m_oracleBase, false);
    setVariable(ORACLE_HOME, oracleHome, false);
  }

  /* ORACLE_BASE from the system property or the environment, or else the folder above the home */
  private static String findOracleBase(String oracleHome)
  {
    String base = System.getProperty("ORACLE_BASE");
    if (base == null || base.length() == 0)
    {
      base = System.getenv("ORACLE_BASE");
    }
    if ((base == null || base.length() == 0) && oracleHome != null)
    {
      File parent = new File(oracleHome).getAbsoluteFile().getParentFile();
      base = (parent != null) ? parent.getPath() : oracleHome;
    }
    return base;
  }

  /* ---- variables ---- */

  public static String getVariableWithMarkers(String name)
  {
    return "{" + name + "}";
  }

  public Vector getVariables()
  {
    return m_variables;
  }

  /* a variable read from a template: added, or its value replaced */
  public void addVariable(String name, String value)
  {
    setVariable(name, value, true);
  }

  public void setVariable(String name, String value)
  {
    Variable var = findVariable(name);
    setVariable(name, value, var == null || var.m_canEdit);
  }

  private void setVariable(String name, String value, boolean canEdit)
  {
    Variable var = findVariable(name);
    if (var == null)
    {
      m_variables.addElement(new Variable(name, value, canEdit));
    }
    else
    {
      var.m_value = value;
    }
  }

  private Variable findVariable(String name)
  {
    for (int i = 0; i < m_variables.size(); i++)
    {
      Object o = m_variables.elementAt(i);
      if (o instanceof Variable && ((Variable) o).m_name != null && ((Variable) o).m_name.equals(name))
      {
        return (Variable) o;
      }
    }
    return null;
  }

  /* replaces each {NAME} by the variable's value; values may themselves hold variables */
  public String replaceVariables(String value) throws VariableNotFoundException, VariableFormatException
  {
    return replaceVariables(value, 0);
  }

  /* as replaceVariables, the result in upper case when toUpperCase (names such as tablespace names) */
  public String replaceVariables(String value, boolean toUpperCase)
    throws VariableNotFoundException, VariableFormatException
  {
    String result = replaceVariables(value, 0);
    return (toUpperCase && result != null) ? result.toUpperCase() : result;
  }

  private String replaceVariables(String value, int depth)
    throws VariableNotFoundException, VariableFormatException
  {
    if (value == null || value.indexOf('{') < 0 && value.indexOf('}') < 0)
    {
      return value;
    }
    if (depth > 10)
    {
      throw new VariableFormatException("Variables refer to each other in a loop: " + value);
    }
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < value.length())
    {
      char c = value.charAt(i);
      if (c == '}')
      {
        throw new VariableFormatException("Unmatched '}' in " + value);
      }
      if (c != '{')
      {
        out.append(c);
        i++;
        continue;
      }
      int end = value.indexOf('}', i + 1);
      if (end < 0)
      {
        throw new VariableFormatException("Unclosed '{' in " + value);
      }
      String name = value.substring(i + 1, end).trim();
      if (name.length() == 0 || name.indexOf('{') >= 0)
      {
        throw new VariableFormatException("Malformed variable in " + value);
      }
      Variable var = findVariable(name);
      if (var == null || var.m_value == null)
      {
        throw new VariableNotFoundException("Variable " + name + " is not defined (in " + value + ")");
      }
      out.append(replaceVariables(var.m_value, depth + 1));
      i = end + 1;
    }
    return out.toString();
  }

  /* replaces, in a value, the names of this database by their markers: the reverse of replaceVariables */
  String toVariableForm(String value)
  {
    if (value == null)
    {
      return null;
    }
    String result = value;
    result = replaceText(result, m_oracleHome, getVariableWithMarkers(ORACLE_HOME));
    result = replaceText(result, m_oracleBase, getVariableWithMarkers(ORACLE_BASE));
    return result;
  }

  private static String replaceText(String text, String what, String by)
  {
    if (what == null || what.length() == 0)
    {
      return text;
    }
    return text.replace(what, by);
  }

  /* a value with variables replaced, or the value itself when it cannot be */
  private String resolved(String value)
  {
    try
    {
      return replaceVariables(value);
    }
    catch (Exception e)
    {
      Trace.out("cannot replace variables in " + value + ": " + e.getMessage());
      return value;
    }
  }

  /* ---- names ---- */

  public String getGDBName()
  {
    return m_gdbName;
  }

  /* the global name (name.domain); DB_NAME and DB_UNIQUE_NAME follow it */
  public void setGDBName(String gdbName)
  {
    m_gdbName = (gdbName == null) ? null : gdbName.trim();
    setVariable(DB_NAME, getDBName(), false);
    setVariable(DB_UNIQUE_NAME, getDBUniqueName(), false);
    if (m_sid == null)
    {
      setVariable(SID, getSID(), false);
    }
  }

  /* the unique name: the global name up to its first dot */
  public String getDBUniqueName()
  {
    if (m_gdbName == null)
    {
      return null;
    }
    int dot = m_gdbName.indexOf('.');
    return (dot >= 0) ? m_gdbName.substring(0, dot) : m_gdbName;
  }

  /* the database name: the unique name cut to the 8 characters a database name may have */
  public String getDBName()
  {
    String unique = getDBUniqueName();
    if (unique == null)
    {
      return null;
    }
    return (unique.length() > 8) ? unique.substring(0, 8) : unique;
  }

  public String getDBDomain()
  {
    if (m_gdbName == null)
    {
      return null;
    }
    int dot = m_gdbName.indexOf('.');
    return (dot >= 0) ? m_gdbName.substring(dot + 1) : "";
  }

  public String getGlobalDBUniqueName()
  {
    String domain = getDBDomain();
    String unique = getDBUniqueName();
    if (unique == null)
    {
      return null;
    }
    return (domain == null || domain.length() == 0) ? unique : unique + "." + domain;
  }

  public String getDBServiceName()
  {
    return getGlobalDBUniqueName();
  }

  /* the SID set, or else the unique name */
  public String getSID()
  {
    return (m_sid != null) ? m_sid : getDBUniqueName();
  }

  public void setSID(String sid)
  {
    m_sid = (sid == null) ? null : sid.trim();
    setVariable(SID, getSID(), false);
  }

  /* ---- homes and folders ---- */

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public OracleHome getOracleHomeObject()
  {
    return m_oracleHomeObject;
  }

  public String getOracleBase()
  {
    return m_oracleBase;
  }

  private static String path(String... parts)
  {
    StringBuilder sb = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++)
    {
      sb.append(FILE_SEPARATOR).append(parts[i]);
    }
    return sb.toString();
  }

  private static String base()
  {
    return getVariableWithMarkers(ORACLE_BASE);
  }

  private static String unique()
  {
    return getVariableWithMarkers(DB_UNIQUE_NAME);
  }

  /* the datafile folder with its variables, ending with a separator */
  public String getDatafileFolderInVars()
  {
    if (m_datafileFolderInVars != null)
    {
      return m_datafileFolderInVars;
    }
    return path(base(), "oradata", unique()) + FILE_SEPARATOR;
  }

  public String getDatafileFolder()
  {
    return resolved(getDatafileFolderInVars());
  }

  public void setDatafileFolder(String folder)
  {
    if (folder != null && folder.length() > 0 && !folder.endsWith(FILE_SEPARATOR) && !folder.endsWith("/"))
    {
      folder = folder + FILE_SEPARATOR;
    }
    m_datafileFolderInVars = folder;
  }

  public void setSysAuxTablespaceLoc(String location)
  {
    m_sysAuxTablespaceLoc = location;
    Trace.out("SYSAUX tablespace location=" + m_sysAuxTablespaceLoc);
  }

  public String getDatabaseAreaInVars()
  {
    return path(base(), "oradata");
  }

  public String getRecoveryAreaInVars()
  {
    return path(base(), "fast_recovery_area");
  }

  public String getAdminFolder()
  {
    return resolved(path(base(), "admin", unique()));
  }

  public String getADumpFolderInVars()
  {
    return path(base(), "admin", unique(), "adump");
  }

  public String getBDumpFolderInVars()
  {
    return path(base(), "admin", unique(), "bdump");
  }

  public String getCDumpFolderInVars()
  {
    return path(base(), "admin", unique(), "cdump");
  }

  public String getUDumpFolderInVars()
  {
    return path(base(), "admin", unique(), "udump");
  }

  public String getDiagDestFolderInVars()
  {
    return base();
  }

  public String getDiagDestFolder()
  {
    return resolved(getDiagDestFolderInVars());
  }

  public String getOFAPFileLocationInVars()
  {
    return path(base(), "admin", unique(), "pfile");
  }

  public String getOFAPFileLocation()
  {
    return resolved(getOFAPFileLocationInVars());
  }

  /* the password file set, or else the home's dbs/orapw<SID> (database\PWD<SID>.ora on Windows) */
  public String getPasswordFile()
  {
    if (m_passwordFile != null)
    {
      return m_passwordFile;
    }
    String sidVar = getVariableWithMarkers(SID);
    if (File.separatorChar == '\\')
    {
      return resolved(path(getVariableWithMarkers(ORACLE_HOME), "database", "PWD" + sidVar + ".ora"));
    }
    return resolved(path(getVariableWithMarkers(ORACLE_HOME), "dbs", "orapw" + sidVar));
  }

  public void setPasswordFile(String passwordFile)
  {
    m_passwordFile = passwordFile;
  }

  /* the XML DB dispatcher value with this database's SID replaced by its marker */
  public String getXDBDispatcherInVars(String dispatchers)
  {
    if (dispatchers == null)
    {
      return null;
    }
    String sid = getSID();
    if (sid == null || sid.length() == 0)
    {
      return dispatchers;
    }
    String upper = dispatchers.toUpperCase();
    String key = sid.toUpperCase() + "XDB";
    StringBuilder out = new StringBuilder();
    int from = 0;
    int at;
    while ((at = upper.indexOf(key, from)) >= 0)
    {
      boolean startOfWord = at == 0 || !Character.isLetterOrDigit(upper.charAt(at - 1));
      out.append(dispatchers, from, at);
      if (startOfWord)
      {
        out.append(getVariableWithMarkers(SID)).append(dispatchers, at + sid.length(), at + key.length());
      }
      else
      {
        out.append(dispatchers, at, at + key.length());
      }
      from = at + key.length();
    }
    out.append(dispatchers.substring(from));
    return out.toString();
  }

  /* ---- passwords and users ---- */

  /** The password of the ASM monitoring account, kept as that account's password. */
  public String getAsmSnmpPassword()
  {
    return getPassword("ASMSNMP");
  }

  public void setAsmSnmpPassword(String password)
  {
    setPassword("ASMSNMP", password);
  }

  public String getPassword(String user)
  {
    return (user == null) ? null : m_passwords.get(user.toUpperCase());
  }

  public void setPassword(String user, String password)
  {
    if (user != null)
    {
      m_passwords.put(user.toUpperCase(), password);
    }
  }

  public void clearAllPasswords()
  {
    m_passwords.clear();
    m_osServicePassword = null;
    m_dvOwnerPassword = null;
  }

  /* the users known to exist in the database already (as the wizard read them) */
  public String[] getExistingDBUsers()
  {
    return m_existingDBUsers;
  }

  public void setExistingDBUsers(String[] users)
  {
    m_existingDBUsers = users;
  }

  public String getOsServiceUserName()
  {
    return m_osServiceUserName;
  }

  public void setOsServiceUserName(String name)
  {
    m_osServiceUserName = name;
  }

  public String getOsServicePassword()
  {
    return m_osServicePassword;
  }

  public void setOsServicePassword(String password)
  {
    m_osServicePassword = password;
  }

  public String getDVOwnerName()
  {
    return m_dvOwnerName;
  }

  public String getDVOwnerPassword()
  {
    return m_dvOwnerPassword;
  }

  public String getDVAcctMgrName()
  {
    return m_dvAcctMgrName;
  }

  public void setDVOwnerName(String name)
  {
    m_dvOwnerName = name;
  }

  public void setDVOwnerPassword(String password)
  {
    m_dvOwnerPassword = password;
  }

  public void setDVAcctMgrName(String name)
  {
    m_dvAcctMgrName = name;
  }

  /* ---- option flags ---- */

  public CommonOPSAttributes getOPSAttributes()
  {
    return m_opsAttributes;
  }

  public boolean isOPS()
  {
    return m_ops;
  }

  public void setOPS(boolean ops)
  {
    m_ops = ops;
  }

  public boolean isCDB()
  {
    return m_isCDB;
  }

  public void setIsCDB(boolean cdb)
  {
    m_isCDB = cdb;
  }

  public boolean isEnableDBConsolidation()
  {
    return m_enableDBConsolidation;
  }

  public void setEnableDBConsolidation(boolean enable)
  {
    m_enableDBConsolidation = enable;
  }

  public boolean isConfigureDV()
  {
    return m_configureDV;
  }

  public void setConfigureDV(boolean configure)
  {
    m_configureDV = configure;
  }

  public boolean isEnforceDV()
  {
    return m_enforceDV;
  }

  public void setEnforceDV(boolean enforce)
  {
    m_enforceDV = enforce;
  }

  public boolean isConfigureOLS()
  {
    return m_configureOLS;
  }

  public void setConfigureOLS(boolean configure)
  {
    m_configureOLS = configure;
  }

  public boolean isEnforceOLS()
  {
    return m_enforceOLS;
  }

  public void setEnforceOLS(boolean enforce)
  {
    m_enforceOLS = enforce;
  }

  /* whether Label Security with a directory was set up in the container; nothing records it here */
  public boolean isOLSOIDInstalledInCDB()
  {
    return false;
  }

  public boolean isEMCentralMode()
  {
    return m_emCentralMode;
  }

  public void setEMCentralMode(boolean central)
  {
    m_emCentralMode = central;
  }

  /* Enterprise Manager of an older release is never set up by this program */
  public boolean isOldEMConfigured()
  {
    return false;
  }

  public boolean isDBExpressConfigSelected()
  {
    return m_dbExpressConfigSelected;
  }

  public void setDBExpressConfigSelected(boolean selected)
  {
    m_dbExpressConfigSelected = selected;
  }

  /* EM Express is configured for a pluggable database when it is selected for a container */
  public boolean isDBExpressConfiguredForPDB()
  {
    return m_dbExpressConfigSelected && m_isCDB;
  }

  public String getEmExpressPort()
  {
    return m_emExpressPort;
  }

  public void setEmExpressPort(String port)
  {
    m_emExpressPort = port;
  }

  /* https://<host>:<port>/em/ once a port is known */
  public String getDBExpressUrl()
  {
    if (m_emExpressPort == null || m_emExpressPort.trim().length() == 0)
    {
      return null;
    }
    String host;
    try
    {
      host = InetAddress.getLocalHost().getCanonicalHostName();
    }
    catch (Exception e)
    {
      host = "localhost";
    }
    return "https://" + host + ":" + m_emExpressPort.trim() + "/em/";
  }

  /* the XML DB ports script runs only when a port is set */
  public boolean isXDBConfigSelected()
  {
    return getXDBFtpPort() > 0 || getXDBHttpPort() > 0;
  }

  /* XML DB FTP and HTTP ports: 0 leaves them off */
  public int getXDBFtpPort()
  {
    return 0;
  }

  public int getXDBHttpPort()
  {
    return 0;
  }

  public boolean isServerPoolCreationForced()
  {
    return m_serverPoolCreationForced;
  }

  public void setServerPoolCreationForced(boolean forced)
  {
    m_serverPoolCreationForced = forced;
  }

  public boolean lockPDBUsers()
  {
    return m_lockPDBUsers;
  }

  public void setlockPDBUsers(boolean lock)
  {
    m_lockPDBUsers = lock;
  }

  public void setAutomaticBackupSelected(boolean selected)
  {
    m_automaticBackupSelected = selected;
    Trace.out("automatic backup selected=" + m_automaticBackupSelected);
  }

  /* automatic maintenance tasks stay on: nothing turns them off */
  public boolean isAutoMaintenance()
  {
    return true;
  }

  /* the cluster verification check (-runCVUChecks) */
  public boolean isCVUCheckRequired()
  {
    return m_cvuCheckRequired;
  }

  public void setCVUCheckRequired(boolean required)
  {
    m_cvuCheckRequired = required;
  }
}
