/* Replacement for the outside SQL client library's SQLEngine (a SQL*Plus session): a stand-in database
   server over an embedded H2 database in Oracle mode, one per SID under ORACLE_BASE. Client commands are
   handled here and written to the spool; database-level statements are recorded as the dictionary rows
   the program reads back (v$instance, v$database, v$parameter, datafiles, log and control files, pdbs);
   other statements are run by H2. */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Every public command goes through getConnection, which opens the SID's H2 file lazily and
 * creates the dictionary tables. Until startup finds or creates that file, the session is an empty
 * in-memory database, so queries and ordinary statements report ORA-01034. executeSql tries these
 * in turn: client commands, recordDatabaseStatement, the started check, and last H2 itself through
 * rewrite, which maps v$ names and limits rows to m_conId, the container the session is in.
 * setSpool registers the engine by SID in the static SPOOLING map, through which spoolOf and
 * RMANUtil write into the same log.
 */
public class SQLEngine implements StepSQLInterface
{
  private static final String[] DICTIONARY =
  {
    "create table if not exists V_INSTANCE (INSTANCE_NAME varchar(128), HOST_NAME varchar(256), STATUS varchar(32), VERSION varchar(32), THREAD_NO int)",
    "create table if not exists V_DATABASE (NAME varchar(128), DB_UNIQUE_NAME varchar(128), LOG_MODE varchar(32), OPEN_MODE varchar(32), CDB varchar(8), DBID bigint)",
    "create table if not exists V_PARAMETER (NAME varchar(128) primary key, VALUE varchar(4000), ISDEFAULT varchar(8))",
    "create table if not exists DBA_DATA_FILES (FILE_ID int, FILE_NAME varchar(1024), TABLESPACE_NAME varchar(128), BYTES bigint, AUTOEXTENSIBLE varchar(8), CON_ID int)",
    "create table if not exists DBA_TEMP_FILES (FILE_ID int, FILE_NAME varchar(1024), TABLESPACE_NAME varchar(128), BYTES bigint, AUTOEXTENSIBLE varchar(8), CON_ID int)",
    "create table if not exists DBA_TABLESPACES (TABLESPACE_NAME varchar(128), CONTENTS varchar(32), BIGFILE varchar(8), CON_ID int)",
    "alter table DBA_TABLESPACES add column if not exists BLOCK_SIZE int default 8192",
    "alter table DBA_TABLESPACES add column if not exists EXTENT_MANAGEMENT varchar(16) default 'LOCAL'",
    "alter table DBA_TABLESPACES add column if not exists ALLOCATION_TYPE varchar(16) default 'SYSTEM'",
    "alter table DBA_TABLESPACES add column if not exists LOGGING varchar(16) default 'LOGGING'",
    "alter table DBA_TABLESPACES add column if not exists SEGMENT_SPACE_MANAGEMENT varchar(16) default 'AUTO'",
    "alter table DBA_DATA_FILES add column if not exists INCREMENT_BY bigint default 0",
    "alter table DBA_DATA_FILES add column if not exists MAXBYTES bigint default 0",
    "alter table DBA_TEMP_FILES add column if not exists INCREMENT_BY bigint default 0",
    "alter table DBA_TEMP_FILES add column if not exists MAXBYTES bigint default 0",
    "create table if not exists V_LOG (GROUP_NO int, THREAD_NO int, BYTES bigint, MEMBERS int, STATUS varchar(32))",
    "create table if not exists V_LOGFILE (GROUP_NO int, MEMBER varchar(1024))",
    "create table if not exists V_CONTROLFILE (NAME varchar(1024))",
    "create table if not exists V_DATAFILE_COPY (FILE_NO int primary key, NAME varchar(1024))",
    "create table if not exists V_THREAD (THREAD_NO int primary key, INSTANCE varchar(128), ENABLED varchar(16), STATUS varchar(16))",
    "create table if not exists V_CONTROLFILE_RECORD_SECTION (TYPE varchar(32) primary key, RECORDS_TOTAL int)",
    "create table if not exists V_SESSION (SID int primary key, SERIAL_NO int, USERNAME varchar(128), PROGRAM varchar(64))",
    "create table if not exists PROPS$ (NAME varchar(128) primary key, VALUE$ varchar(4000))",
    "create schema if not exists DVSYS",
    "create or replace view DVSYS.DBA_DV_STATUS as select NAME, VALUE$ as STATUS from PROPS$ where NAME = 'DV_CONFIGURE_STATUS'",
    "create schema if not exists LBACSYS",
    "create table if not exists LBACSYS.OLS$ (NAME varchar(128), STATUS varchar(8), CON_ID int)",
    "create or replace view LBACSYS.DBA_OLS_STATUS as select NAME, STATUS, CON_ID from LBACSYS.OLS$",
    "create or replace view NLS_DATABASE_PARAMETERS as select NAME as PARAMETER, VALUE$ as VALUE from PROPS$",
    "create table if not exists V_PDBS (CON_ID int, NAME varchar(128), OPEN_MODE varchar(32))",
    "alter table V_PDBS add column if not exists RESTRICTED varchar(8) default 'NO'",
    "create table if not exists DBA_USERS (USERNAME varchar(128), ACCOUNT_STATUS varchar(32), DEFAULT_TABLESPACE varchar(128), CON_ID int)",
    "create table if not exists USER$ (NAME varchar(128), CON_ID int, PASSWORD varchar(64))",
    "alter table USER$ add column if not exists SPARE6 timestamp",
    "create table if not exists DBA_REGISTRY (COMP_ID varchar(32), COMP_NAME varchar(255), STATUS varchar(32), CON_ID int)",
    "create table if not exists DBA_OBJECTS (OWNER varchar(128), OBJECT_NAME varchar(128), OBJECT_TYPE varchar(32), STATUS varchar(8))",
    "create or replace view V_DATAFILE as select FILE_ID as FILE_NO, FILE_NAME as NAME, BYTES, CON_ID from DBA_DATA_FILES",
    "create or replace view V_TEMPFILE as select FILE_ID as FILE_NO, FILE_NAME as NAME, BYTES, CON_ID from DBA_TEMP_FILES",
    "create or replace view DBA_PDBS as select CON_ID as PDB_ID, NAME as PDB_NAME, OPEN_MODE as STATUS, CON_ID, ORA_HASH(NAME, 4294967295, (select DBID from V_DATABASE)) as DBID from V_PDBS",
    "create or replace view V_CONTAINERS as select CON_ID, NAME, OPEN_MODE from V_PDBS",
    "create or replace view CDB_DATA_FILES as select * from DBA_DATA_FILES",
    "create or replace view CDB_TEMP_FILES as select * from DBA_TEMP_FILES",
    "create or replace view CDB_TABLESPACES as select * from DBA_TABLESPACES",
    "create or replace view CDB_USERS as select * from DBA_USERS",
    "create or replace view CDB_PDBS as select CON_ID as PDB_ID, NAME as PDB_NAME, case when OPEN_MODE = 'UNPLUGGED' then OPEN_MODE else 'NORMAL' end as STATUS, CON_ID from V_PDBS",
  };

  /* the MAXBYTES the server shows for MAXSIZE UNLIMITED: the most a smallfile datafile of 8K blocks holds */
  public static final long UNLIMITED = 34359721984L;
  private static final Pattern SIZE = Pattern.compile("(?i)\\bsize\\s+(\\d+)\\s*([KMGT]?)");
  private static final Pattern QUOTED = Pattern.compile("'([^']*)'");
  private static final Pattern IDENTIFIED_BY = Pattern.compile("(?i)\\bidentified\\s+by\\s+(\"([^\"]*)\"|(?!values\\b)([^\\s;]+))");

  private String m_oracleHome;
  private String m_sid;
  private String m_user;
  private String m_role;
  private String m_remoteConnectString;
  private String m_twoTask;
  private Connection m_conn;
  private boolean m_idle;
  private StepErrorHandler m_errorHandler;
  private PrintWriter m_spool;
  private boolean m_echo;
  private String m_stepLogging;
  private int m_conId = 1;
  private static final java.util.Map<String, SQLEngine> SPOOLING = new java.util.concurrent.ConcurrentHashMap<String, SQLEngine>();

  public SQLEngine(String oracleHome, String sid)
  {
    m_oracleHome = oracleHome;
    m_sid = sid;
  }

  /* the folder under ORACLE_BASE that holds the stand-in database of a SID */
  public static File getDatabaseFolder(String sid)
  {
    String base = System.getProperty("ORACLE_BASE", System.getenv("ORACLE_BASE"));
    if (base == null)
    {
      base = System.getProperty("java.io.tmpdir");
    }
    return new File(new File(new File(base, "oradata"), ".h2"), sid);
  }

  public String getSID()
  {
    return m_sid;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public void setSQLErrorHandler(StepErrorHandler handler)
  {
    m_errorHandler = handler;
  }

  public void setRemoteConnectString(String connectString)
  {
    m_remoteConnectString = connectString;
  }

  public void setTWOTask(String twoTask)
  {
    m_twoTask = twoTask;
  }

  public void setSqlStepLogging(String stepLogFileName)
  {
    m_stepLogging = stepLogFileName;
    Trace.out("SQLEngine: statements of " + stepLogFileName);
  }

  public void connect(String user, String password) throws SQLFatalErrorException, InterruptedException
  {
    connect(user, password, null);
  }

  public void connect(String user, String password, String role) throws SQLFatalErrorException, InterruptedException
  {
    m_user = user;
    m_role = role;
    String target = (m_twoTask != null) ? m_twoTask : m_remoteConnectString;
    spool("connect " + user + (target != null ? "@" + target : "") + (role != null ? " AS " + role : ""));
    Connection c = getConnection();
    /* a session starts in the root, or in the pluggable database its service names */
    m_conId = 1;
    if (target != null)
    {
      try (PreparedStatement ps = c.prepareStatement("select CON_ID from V_PDBS where NAME = ?"))
      {
        ps.setString(1, target.toUpperCase(Locale.ENGLISH));
        try (ResultSet rs = ps.executeQuery())
        {
          m_conId = rs.next() ? rs.getInt(1) : 1;
        }
      }
      catch (SQLException e)
      {
        reportSQLException(e);
      }
    }
    if (role == null && user != null)
    {
      /* an account of the container logs on with the password it was given last, where the database knows one,
         unless it is locked or its password expired */
      try
      {
        String status = value(c, "select ACCOUNT_STATUS from DBA_USERS where USERNAME = ? and CON_ID = ?", user.toUpperCase(Locale.ENGLISH), m_conId);
        String known = value(c, "select PASSWORD from USER$ where NAME = ? and CON_ID = ?", user.toUpperCase(Locale.ENGLISH), m_conId);
        String refused = status == null || known != null && !known.equals(verifier(password)) ? "ORA-01017: invalid username/password; logon denied"
                         : status.contains("LOCKED") ? "ORA-28000: The account is locked."
                         : status.contains("EXPIRED") ? "ORA-28001: the password has expired" : null;
        if (refused != null)
        {
          spool(refused);
          throw new SQLFatalErrorException(refused);
        }
      }
      catch (SQLException e)
      {
        reportSQLException(e);
      }
    }
    try
    {
      /* v$session lists the sessions logged on: their number, a new serial for each logon, user and program */
      update(c, "delete from V_SESSION where SID not in (select SESSION_ID from INFORMATION_SCHEMA.SESSIONS)");
      // PROGRAM is always 'sqlplus' in this stub, whatever client connects, unlike the real
      // v$session, which shows the client's own program.
      update(c, "merge into V_SESSION (SID, SERIAL_NO, USERNAME, PROGRAM) key (SID) values (SESSION_ID(),"
             + " coalesce((select SERIAL_NO from V_SESSION where SID = SESSION_ID()), 0) + 1, ?, 'sqlplus')",
             user == null ? null : user.toUpperCase(Locale.ENGLISH));
    }
    catch (SQLException e)
    {
      reportSQLException(e);
    }
    spool("Connected.");
  }

  public void setEchoOn()
  {
    m_echo = true;
  }

  public void setSpool(String file) throws SQLFatalErrorException
  {
    setSpool(file, true);
  }

  public void setSpool(String file, boolean append) throws SQLFatalErrorException
  {
    closeSpool();
    try
    {
      File f = new File(file);
      if (f.getParentFile() != null)
      {
        f.getParentFile().mkdirs();
      }
      m_spool = new PrintWriter(new FileWriter(f, append), true);
      SPOOLING.put(m_sid, this);
    }
    catch (IOException e)
    {
      throw new SQLFatalErrorException("SP2-0606: Cannot create SPOOL file \"" + file + "\"");
    }
  }

  public void spoolOff() throws IOException
  {
    closeSpool();
  }

  public void done() throws IOException
  {
    closeSpool();
    if (m_conn != null)
    {
      try
      {
        m_conn.close();
      }
      catch (SQLException e)
      {
        Trace.out("SQLEngine.done: " + e.getMessage());
      }
      m_conn = null;
    }
  }

  public void startup() throws SQLFatalErrorException, InterruptedException
  {
    startup("");
  }

  /* startup [nomount|mount|restrict|open] [pfile="..."] */
  public void startup(String options) throws SQLFatalErrorException, InterruptedException
  {
    String opts = (options == null) ? "" : options.trim();
    spool("startup " + opts);
    String lower = opts.toLowerCase(Locale.ENGLISH);
    Matcher m = Pattern.compile("(?i)pfile\\s*=\\s*\"?([^\"\\s]+)\"?").matcher(opts);
    try
    {
      /* without pfile=, the server parameter file of the SID, else its text parameter file, in ORACLE_HOME/dbs */
      File dbs = new File(m_oracleHome, "dbs");
      boolean given = m.find();
      // Without pfile=, only spfileSID.ora and then initSID.ora are tried. The real server also
      // tries a plain spfile.ora between the two.
      File pfile = given ? new File(m.group(1)) : new File(dbs, "spfile" + m_sid + ".ora");
      if (!given && !pfile.isFile())
      {
        pfile = new File(dbs, "init" + m_sid + ".ora");
      }
      if (!pfile.isFile())
      {
        throw new SQLFatalErrorException("ORA-01078: failure in processing system parameters\n"
                                         + "LRM-00109: could not open parameter file '" + pfile + "'");
      }
      Connection c = getConnection(true);
      /* the instance's parameters are those of the file it starts with, no others of an earlier start */
      update(c, "delete from V_PARAMETER");
      update(c, "delete from V_CONTROLFILE");
      readParameterFile(c, pfile);
      if (pfile.getName().startsWith("spfile"))
      {
        setParameter(c, "spfile", pfile.getPath());
      }
      String status;
      boolean created = count(c, "select count(*) from V_DATABASE") > 0;
      /* a database this instance's control files name is mounted too, as another instance of a cluster database made it */
      String control = value(c, "select NAME from V_CONTROLFILE");
      if (lower.contains("nomount") || !created && (control == null || !ASMUtils.localFile(control).isFile()))
      {
        status = "STARTED";
      }
      else if (lower.contains("mount"))
      {
        status = "MOUNTED";
      }
      else
      {
        status = "OPEN";
      }
      update(c, "delete from V_INSTANCE");
      /* the instance runs on its node of the cluster ware (this host when it has none) with its thread (1 when unset) */
      String node = null;
      try
      {
        String db = oracle.sysman.assistants.util.hasi.HAUtils.getInstance().getDBWithSameSID(m_sid);
        node = db == null ? null : new oracle.sysman.assistants.util.hasi.HADatabaseUtils(db).getNode(m_sid);
      }
      catch (Exception e)
      {
        Trace.out("SQLEngine: no node of " + m_sid + ": " + e.getMessage());
      }
      String thread = value(c, "select VALUE from V_PARAMETER where NAME = 'thread'");
      // VERSION is always this fixed string, whatever software ORACLE_HOME holds. The real
      // instance reports its own release.
      update(c, "insert into V_INSTANCE values (?, ?, ?, ?, ?)", m_sid, node != null ? node : java.net.InetAddress.getLocalHost().getHostName(),
             status, "23.0.0.0.0", thread != null && thread.matches("\\d+") && !thread.equals("0") ? Integer.parseInt(thread) : 1);
      if (created)
      {
        update(c, "update V_DATABASE set OPEN_MODE = ?", "OPEN".equals(status) ? "READ WRITE" : "MOUNTED");
      }
      spool("ORACLE instance started.");
    }
    catch (SQLException | IOException e)
    {
      throw new SQLFatalErrorException("ORA-01078: failure in processing system parameters: " + e.getMessage());
    }
  }

  public void shutdown() throws SQLFatalErrorException, InterruptedException
  {
    shutdown(0);
  }

  public void shutdown(int mode) throws SQLFatalErrorException, InterruptedException
  {
    shutdown(mode == 2 ? "abort" : (mode == 1 ? "immediate" : "normal"));
  }

  public void shutdown(String mode) throws SQLFatalErrorException, InterruptedException
  {
    spool("shutdown " + mode);
    try
    {
      Connection c = getConnection();
      if (!isStarted(c))
      {
        reportError("ORA-01034", "ORA-01034: ORACLE not available");
        return;
      }
      // Normal, immediate and abort all end the same way here: the mode is only spooled and the
      // instance row is marked SHUTDOWN. On the real server the modes differ in how sessions end
      // and whether recovery is needed at the next start.
      update(c, "update V_INSTANCE set STATUS = 'SHUTDOWN'");
      spool("ORACLE instance shut down.");
    }
    catch (SQLException e)
    {
      throw new SQLFatalErrorException(e.getMessage());
    }
  }

  /* runs a script: the first word is the file, the others are its arguments (&1, &2, ...) */
  public void executeScript(String scriptAndArgs) throws SQLFatalErrorException, InterruptedException
  {
    String[] parts = scriptAndArgs.trim().split("\\s+");
    String[] args = new String[parts.length - 1];
    System.arraycopy(parts, 1, args, 0, args.length);
    spool("@" + scriptAndArgs);
    runScript(new File(parts[0]), args);
  }

  /* runs a script with its spool going to the given log file (the catcon stand-in, see PerlEngine) */
  void executeScriptToLog(String script, String[] args, String user, String password, String logFile)
    throws SQLFatalErrorException, InterruptedException
  {
    PrintWriter saved = m_spool;
    m_spool = null;
    try
    {
      setSpool(logFile, false);
      connect(user == null ? "SYS" : user, password, user == null ? "SYSDBA" : null);
      spool("@" + script);
      runScript(new File(script), args == null ? new String[0] : args);
    }
    finally
    {
      closeSpool();
      m_spool = saved;
    }
  }

  private void runScript(File file, String[] args) throws SQLFatalErrorException, InterruptedException
  {
    if (!file.isFile())
    {
      reportError("SP2-0310", "SP2-0310: unable to open file \"" + file + "\"");
      return;
    }
    List<String> statements = new ArrayList<String>();
    try (BufferedReader r = new BufferedReader(new FileReader(file)))
    {
      StringBuilder cur = new StringBuilder();
      boolean block = false;
      String line;
      while ((line = r.readLine()) != null)
      {
        for (int i = 0; i < args.length; i++)
        {
          // Only the numbered &n and &&n variables are replaced. Names set with DEFINE stay as
          // written, where SQL*Plus would substitute them.
          line = line.replace("&&" + (i + 1), args[i]).replace("&" + (i + 1), args[i]);
        }
        String t = line.trim();
        if (cur.length() == 0)
        {
          if (t.isEmpty() || t.startsWith("--") || t.toUpperCase(Locale.ENGLISH).matches("^REM(ARK)?\\b.*"))
          {
            continue;
          }
          if (t.startsWith("@") || isClientCommand(t))
          {
            // Client commands such as SET or WHENEVER SQLERROR EXIT are kept as statements, but
            // executeSql drops them. A script here therefore goes on past errors where SQL*Plus
            // would stop under WHENEVER SQLERROR EXIT.
            statements.add(t.endsWith(";") ? t.substring(0, t.length() - 1) : t);
            continue;
          }
          block = t.toUpperCase(Locale.ENGLISH).matches("^(DECLARE|BEGIN|CREATE\\s+(OR\\s+REPLACE\\s+)?(PACKAGE|PROCEDURE|FUNCTION|TRIGGER|TYPE|LIBRARY|JAVA)).*");
        }
        if (t.equals("/"))
        {
          if (cur.length() > 0)
          {
            statements.add(cur.toString());
          }
          cur.setLength(0);
          block = false;
          continue;
        }
        cur.append(line).append('\n');
        if (!block && t.endsWith(";"))
        {
          statements.add(cur.toString());
          cur.setLength(0);
        }
      }
      if (cur.length() > 0)
      {
        statements.add(cur.toString());
      }
    }
    catch (IOException e)
    {
      reportError("SP2-0310", "SP2-0310: unable to open file \"" + file + "\"");
      return;
    }
    for (String s : statements)
    {
      String t = s.trim();
      if (t.startsWith("@@"))
      {
        String rest = t.substring(2).trim();
        executeScript(new File(file.getParentFile(), rest.split("\\s+")[0]).getPath()
                      + rest.substring(rest.split("\\s+")[0].length()));
      }
      else if (t.startsWith("@"))
      {
        executeScript(t.substring(1).trim());
      }
      else
      {
        executeSql(t);
      }
    }
  }

  private static boolean isClientCommand(String t)
  {
    String u = t.toUpperCase(Locale.ENGLISH);
    return u.matches("^(SET|SPOOL|PROMPT|WHENEVER|DEFINE|UNDEFINE|COLUMN|COL|TTITLE|BTITLE|SHOW|HOST|PAUSE|EXIT|QUIT|CONNECT|CONN|STARTUP|SHUTDOWN|VARIABLE|VAR|PRINT|EXEC|EXECUTE)\\b.*");
  }

  public void executeSql(String sql) throws SQLFatalErrorException, InterruptedException
  {
    String s = stripEnd(sql);
    if (s.isEmpty())
    {
      return;
    }
    spool(s + ";");
    String u = s.toUpperCase(Locale.ENGLISH).replaceAll("\\s+", " ");
    try
    {
      if (u.startsWith("CONNECT ") || u.startsWith("CONN "))
      {
        String[] w = s.split("\\s+");
        String[] up = w[1].split("/", 2);
        connect(up[0].split("@")[0], up.length > 1 ? up[1] : null, w.length > 3 ? w[3] : null);
        return;
      }
      if (u.startsWith("STARTUP"))
      {
        startup(s.substring(7));
        return;
      }
      if (u.startsWith("SHUTDOWN"))
      {
        shutdown(s.length() > 8 ? s.substring(8).trim() : "normal");
        return;
      }
      if (u.startsWith("SPOOL "))
      {
        String f = s.substring(6).trim();
        if (f.equalsIgnoreCase("off"))
        {
          closeSpool();
        }
        else
        {
          setSpool(f.replaceAll("(?i)\\s+append$", "").replace("\"", ""), f.toLowerCase(Locale.ENGLISH).endsWith("append"));
        }
        return;
      }
      if (u.startsWith("@"))
      {
        executeScript(s.substring(1));
        return;
      }
      Matcher delete = Pattern.compile("(?i)\\bdbms_backup_restore\\.deleteFile\\s*\\(\\s*'([^']+)'").matcher(s);
      if (delete.find()) // a file removed by the server's package (called with exec)
      {
        ASMUtils.localFile(delete.group(1)).delete();
      }
      // EXEC and EXECUTE count as client commands, so apart from the deleteFile call above, no
      // procedure they name is run. SQL*Plus would run it as a PL/SQL block.
      if (isClientCommand(s))
      {
        return;
      }
      Connection c = getConnection();
      if (recordDatabaseStatement(c, s, u))
      {
        return;
      }
      if (!isStarted(c))
      {
        reportError("ORA-01034", "ORA-01034: ORACLE not available");
        return;
      }
      Matcher spfile = Pattern.compile("(?i)^CREATE SPFILE\\s*=\\s*'([^']+)'\\s+FROM PFILE\\s*=\\s*'([^']+)'").matcher(s);
      if (spfile.find())
      {
        /* the server parameter file stand-in is a copy of the text parameter file; one made in a disk group
           alone (+GROUP) is named there after the database, as its instances' parameter files point to it */
        String target = spfile.group(1);
        try
        {
          if (target.startsWith("+") && !target.contains("/"))
          {
            String db = value(c, "select VALUE from V_PARAMETER where NAME in ('db_unique_name', 'db_name') order by NAME desc");
            target = target + "/" + db + "/spfile" + db + ".ora";
          }
          File to = ASMUtils.localFile(target);
          to.getAbsoluteFile().getParentFile().mkdirs();
          java.nio.file.Files.copy(new File(spfile.group(2)).toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException | SQLException e)
        {
          reportError("ORA-27040", "ORA-27040: file create error, unable to create file: " + e.getMessage());
        }
        return;
      }
      if (u.replaceAll("\\s+", " ").startsWith("BEGIN DBMS_MACADM.ENABLE_DV"))
      {
        /* the vault is configured: its status view shows it */
        setProperty(c, "DV_CONFIGURE_STATUS", "TRUE");
      }
      if (u.startsWith("BEGIN LBACSYS.CONFIGURE_OLS") || u.startsWith("BEGIN LBACSYS.OLS_ENFORCEMENT.ENABLE_OLS"))
      {
        /* label security is configured, then enforced, in the current container: its status view shows each */
        update(c, "merge into LBACSYS.OLS$ (NAME, STATUS, CON_ID) key (NAME, CON_ID) values (?, 'TRUE', ?)",
               u.contains("ENABLE_OLS") ? "OLS_ENABLE_STATUS" : "OLS_CONFIGURE_STATUS", m_conId);
      }
      // Grants, PL/SQL blocks and the other statements isOracleOnly lists are spooled and pass the
      // checks above, but change nothing else, where the real server would carry them out.
      if (isOracleOnly(u))
      {
        return;
      }
      try (Statement st = c.createStatement())
      {
        st.execute(rewrite(s));
      }
    }
    catch (SQLException e)
    {
      reportSQLException(e);
    }
  }

  public String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException
  {
    String[][] rows = getResultFromQuery(sql);
    List<String> out = new ArrayList<String>();
    for (String[] row : rows)
    {
      for (String v : row)
      {
        out.add(v);
      }
    }
    return out.toArray(new String[0]);
  }

  /* runs a query and gives its rows, each an array of column values (null shown as "") */
  public String[][] getResultFromQuery(String sql) throws SQLFatalErrorException, InterruptedException
  {
    String s = stripEnd(sql);
    spool(s + ";");
    List<String[]> rows = new ArrayList<String[]>();
    try
    {
      Connection c = getConnection();
      String u = s.toUpperCase(Locale.ENGLISH).trim();
      if (!u.startsWith("SELECT") && !u.startsWith("WITH"))
      {
        executeSql(s);
        return new String[0][];
      }
      if (!isStarted(c))
      {
        reportError("ORA-01034", "ORA-01034: ORACLE not available");
        return new String[0][];
      }
      clusterViews(c, s);
      try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery(rewrite(s)))
      {
        int n = rs.getMetaData().getColumnCount();
        while (rs.next())
        {
          String[] row = new String[n];
          for (int i = 0; i < n; i++)
          {
            String v = rs.getString(i + 1);
            row[i] = (v == null) ? "" : v;
          }
          rows.add(row);
          spool(String.join(" ", row));
        }
      }
    }
    catch (SQLException e)
    {
      // For these codes the query gives an empty result and no error. 42102 is the code
      // reportSQLException maps to ORA-00942, which the real server raises for a missing table.
      if (e.getErrorCode() == 42102 || e.getErrorCode() == 42104 || e.getErrorCode() == 90079)
      {
        return new String[0][];
      }
      reportSQLException(e);
    }
    return rows.toArray(new String[0][]);
  }

  /* gv$instance and gv$parameter, for a query naming them: the rows of v$instance and v$parameter of each running
     instance of this instance's cluster database (of this one alone outside a cluster), INST_ID its thread */
  private void clusterViews(Connection c, String sql) throws SQLException
  {
    if (!sql.matches("(?is).*\\bgv\\$(instance|parameter)\\b.*"))
    {
      return;
    }
    update(c, "create local temporary table if not exists GV_INSTANCE as select THREAD_NO as INST_ID, * from V_INSTANCE with no data");
    update(c, "create local temporary table if not exists GV_PARAMETER as select 0 as INST_ID, * from V_PARAMETER with no data");
    update(c, "delete from GV_INSTANCE");
    update(c, "delete from GV_PARAMETER");
    List<String> sids = new ArrayList<String>(List.of(m_sid));
    try
    {
      String db = oracle.sysman.assistants.util.hasi.HAUtils.getInstance().getDBWithSameSID(m_sid);
      oracle.sysman.assistants.util.hasi.HADatabaseUtils ha = db == null ? null : new oracle.sysman.assistants.util.hasi.HADatabaseUtils(db);
      for (String node : ha == null ? new String[0] : ha.getNodeNames())
      {
        for (String inst : ha.getInstances(node))
        {
          if (!sids.contains(inst))
          {
            sids.add(inst);
          }
        }
      }
    }
    catch (Exception e)
    {
      Trace.out("SQLEngine: no other instances of " + m_sid + ": " + e.getMessage());
    }
    for (String sid : sids)
    {
      SQLEngine other = new SQLEngine(m_oracleHome, sid);
      try
      {
        Connection from = sid.equals(m_sid) ? c : other.getConnection();
        if (isStarted(from))
        {
          copyRows(from, "select THREAD_NO, V_INSTANCE.* from V_INSTANCE", c, "GV_INSTANCE");
          copyRows(from, "select (select THREAD_NO from V_INSTANCE), V_PARAMETER.* from V_PARAMETER", c, "GV_PARAMETER");
        }
        other.done();
      }
      catch (SQLFatalErrorException | IOException e)
      {
        Trace.out("SQLEngine: instance " + sid + " not read: " + e.getMessage());
      }
    }
  }

  private static void copyRows(Connection from, String select, Connection to, String table) throws SQLException
  {
    try (Statement st = from.createStatement(); ResultSet rs = st.executeQuery(select))
    {
      int n = rs.getMetaData().getColumnCount();
      while (rs.next())
      {
        Object[] row = new Object[n];
        for (int i = 0; i < n; i++)
        {
          row[i] = rs.getObject(i + 1);
        }
        update(to, "insert into " + table + " values (" + "?, ".repeat(n - 1) + "?)", row);
      }
    }
  }

  /* records a database-level statement; false if it is not one */
  private boolean recordDatabaseStatement(Connection c, String s, String u) throws SQLException, SQLFatalErrorException
  {
    if (u.startsWith("CREATE DATABASE") || u.startsWith("CREATE CONTROLFILE"))
    {
      Matcher m = Pattern.compile("(?i)create\\s+(?:controlfile\\s+(?:reuse\\s+|set\\s+)*)?database\\s+\"?(\\w+)\"?").matcher(s);
      String name = m.find() ? m.group(1) : m_sid;
      if (count(c, "select count(*) from V_CONTROLFILE") == 0)
      {
        /* no control_files: Oracle managed control files in the file and recovery destinations, else the default one */
        List<String> omf = omfNames(c, "controlfile", "", ".ctl");
        setParameter(c, "control_files", omf.isEmpty() ? new File(new File(m_oracleHome, "dbs"), "cntrl" + m_sid + ".dbf").getPath()
                                         : String.join(", ", omf));
      }
      /* the control files are made here, before the files of create database (those of create controlfile exist) */
      List<String> controlFiles = new ArrayList<String>();
      try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select NAME from V_CONTROLFILE"))
      {
        while (rs.next())
          controlFiles.add(rs.getString(1));
      }
      boolean db = u.startsWith("CREATE DATABASE");
      if (refuseExisting(u.contains("CONTROLFILE REUSE") ? new ArrayList<String>() : controlFiles,
                         db ? s.replaceAll("(?is)\\bseed\\s+file_name_convert\\s*=\\s*\\([^)]*\\)", "") : "",
                         db ? "ORA-01501: CREATE DATABASE failed\n" : "ORA-01503: CREATE CONTROLFILE failed\n"))
      {
        return true;
      }
      for (String f : controlFiles)
        createFile(f);
      /* a control file made for an instance of a container (enable_pluggable_database) mounts a container */
      boolean cdb = u.contains("ENABLE PLUGGABLE DATABASE") || u.startsWith("CREATE CONTROLFILE")
        && "TRUE".equalsIgnoreCase(value(c, "select VALUE from V_PARAMETER where NAME = 'enable_pluggable_database'"));
      update(c, "delete from V_DATABASE");
      // The DBID is derived from the name alone, so two databases of one name share it. The real
      // server gives each new database its own.
      update(c, "insert into V_DATABASE values (?, ?, ?, 'MOUNTED', ?, ?)", name.toUpperCase(Locale.ENGLISH),
             name.toUpperCase(Locale.ENGLISH), u.contains(" ARCHIVELOG") && !u.contains("NOARCHIVELOG") ? "ARCHIVELOG" : "NOARCHIVELOG",
             cdb ? "YES" : "NO", (long) Math.abs(name.hashCode()));
      /* the control file's record sections, as the statement's MAX clauses size them */
      update(c, "delete from V_CONTROLFILE_RECORD_SECTION");
      for (String[] section : new String[][] {{"MAXDATAFILES", "DATAFILE"}, {"MAXLOGFILES", "REDO LOG"}, {"MAXINSTANCES", "REDO THREAD"},
                                              {"MAXLOGHISTORY", "LOG HISTORY"}})
      {
        Matcher max = Pattern.compile("(?i)\\b" + section[0] + "\\s+(\\d+)").matcher(s);
        if (max.find())
          update(c, "insert into V_CONTROLFILE_RECORD_SECTION values (?, ?)", section[1], Integer.parseInt(max.group(1)));
      }
      update(c, "delete from DBA_DATA_FILES");
      update(c, "delete from DBA_TEMP_FILES");
      update(c, "delete from DBA_TABLESPACES");
      update(c, "delete from V_LOG");
      update(c, "delete from V_LOGFILE");
      if (u.startsWith("CREATE DATABASE"))
      {
        update(c, "delete from DBA_USERS");
        update(c, "delete from USER$");
        update(c, "delete from DBA_REGISTRY");
        update(c, "delete from PROPS$"); // a new database: no vault or label security status of an earlier one
        /* the character sets, kept where the database keeps them */
        Matcher cs = Pattern.compile("(?i)(?<!national )character\\s+set\\s+(\\w+)").matcher(s);
        Matcher ncs = Pattern.compile("(?i)national\\s+character\\s+set\\s+(\\w+)").matcher(s);
        setProperty(c, "NLS_CHARACTERSET", cs.find() ? cs.group(1).toUpperCase(Locale.ENGLISH) : "AL32UTF8");
        setProperty(c, "NLS_NCHAR_CHARACTERSET", ncs.find() ? ncs.group(1).toUpperCase(Locale.ENGLISH) : "AL16UTF16");
      }
      else if (count(c, "select count(*) from DBA_USERS where USERNAME = 'DBSNMP'") == 0)
      {
        /* a restored database has the accounts of the dictionary scripts its source ran (catproc.sql's DBSNMP) */
        String dbsnmp = "create user DBSNMP identified by dbsnmp default tablespace SYSAUX account lock password expire";
        recordUser(c, dbsnmp, dbsnmp.toUpperCase(Locale.ENGLISH));
      }
      update(c, "delete from V_THREAD");
      update(c, "insert into V_THREAD values (1, ?, 'PUBLIC', 'OPEN')", m_sid);
      for (String user : new String[] {"SYS", "SYSTEM"})
      {
        if (update(c, "update DBA_USERS set ACCOUNT_STATUS = ACCOUNT_STATUS where USERNAME = ?", user) == 0)
        {
          update(c, "insert into DBA_USERS values (?, 'OPEN', 'SYSTEM', 1)", user);
        }
        /* with the password create database gives it */
        Matcher given = Pattern.compile("(?i)\\buser\\s+" + user + "\\s+identified\\s+by\\s+(\"([^\"]*)\"|([^\\s;]+))").matcher(s);
        if (given.find())
        {
          setPassword(c, user, 1, verifier(given.group(2) != null ? given.group(2) : given.group(3)));
        }
      }
      update(c, "delete from V_PDBS");
      update(c, "delete from DBA_USERS where CON_ID > 1"); // the accounts of the PDBs gone
      update(c, "delete from USER$ where CON_ID > 1");
      if (u.contains("ENABLE PLUGGABLE DATABASE"))
      {
        update(c, "insert into V_PDBS (CON_ID, NAME, OPEN_MODE) values (2, 'PDB$SEED', 'READ ONLY')");
      }
      Matcher seed = Pattern.compile("(?is)\\bseed\\s+file_name_convert\\s*=\\s*\\(([^)]*)\\)").matcher(s);
      boolean hasSeed = seed.find();
      recordFileClauses(c, hasSeed ? s.substring(0, seed.start()) : s);
      if (db)
      {
        writeDatafileHeaders(c, "%", m_conId);
      }
      else
      {
        readDatafileHeaders(c);
      }
      if (hasSeed)
      {
        /* the seed's files are copies of the root's, named by the convert pairs */
        update(c, "insert into DBA_DATA_FILES (FILE_ID, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, CON_ID, INCREMENT_BY, MAXBYTES)"
               + " select FILE_ID + 1000, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, 2, INCREMENT_BY, MAXBYTES"
               + " from DBA_DATA_FILES where CON_ID = 1 and TABLESPACE_NAME in ('SYSTEM', 'SYSAUX')");
        update(c, "insert into DBA_TEMP_FILES (FILE_ID, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, CON_ID, INCREMENT_BY, MAXBYTES)"
               + " select FILE_ID + 1000, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, 2, INCREMENT_BY, MAXBYTES"
               + " from DBA_TEMP_FILES where CON_ID = 1");
        update(c, "insert into DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, BIGFILE, CON_ID, BLOCK_SIZE) select TABLESPACE_NAME, CONTENTS, BIGFILE, 2, BLOCK_SIZE from DBA_TABLESPACES"
               + " where CON_ID = 1 and TABLESPACE_NAME in ('SYSTEM', 'SYSAUX', 'TEMP')");
        List<String> pairs = convertPairs(s.substring(seed.start()), "file_name_convert");
        for (int i = 0; i + 1 < pairs.size(); i += 2)
        {
          for (String table : new String[] {"DBA_DATA_FILES", "DBA_TEMP_FILES"})
          {
            if (update(c, "update " + table + " set FILE_NAME = ? where CON_ID = 2 and FILE_NAME = ?", pairs.get(i + 1), pairs.get(i)) > 0)
            {
              createFile(pairs.get(i + 1));
            }
          }
        }
      }
      update(c, "update V_INSTANCE set STATUS = 'OPEN'");
      update(c, "update V_DATABASE set OPEN_MODE = 'READ WRITE'");
      return true;
    }
    if (u.matches("^DROP DATABASE( INCLUDING BACKUPS)?( NOPROMPT)?"))
    {
      /* the database goes with its records: the SID is an idle instance again */
      try (Statement st = c.createStatement())
      {
        // Only the H2 records go. The files createFile and writeDatafileHeaders made on disk stay,
        // though the real server deletes the datafiles, logs and control files.
        st.execute("drop all objects delete files");
      }
      m_conn = null;
      spool("Database dropped.");
      return true;
    }
    if (u.matches("^CREATE (BIGFILE |SMALLFILE )?(TEMPORARY |UNDO )?TABLESPACE .*"))
    {
      Matcher m = Pattern.compile("(?i)tablespace\\s+\"?(\\w+)\"?").matcher(s);
      m.find();
      String ts = m.group(1).toUpperCase(Locale.ENGLISH);
      if (refuseExisting(new ArrayList<String>(), s, ""))
      {
        return true;
      }
      // A BLOCKSIZE clause is ignored here: the row takes the column default of 8192, and the
      // extent, logging and segment settings keep their defaults too, where the real server
      // honours the clauses.
      update(c, "insert into DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, BIGFILE, CON_ID) values (?, ?, ?, " + m_conId + ")", ts,
             u.contains("TEMPORARY") ? "TEMPORARY" : (u.contains(" UNDO ") ? "UNDO" : "PERMANENT"),
             u.contains("BIGFILE") ? "YES" : "NO");
      recordDataFiles(c, s, ts, u.contains("TEMPORARY"));
      writeDatafileHeaders(c, ts, m_conId);
      return true;
    }
    if (u.matches("^ALTER TABLESPACE \\S+ ADD TEMPFILE .*"))
    {
      String ts = s.trim().split("\\s+")[2].replace("\"", "").toUpperCase(Locale.ENGLISH);
      if (refuseExisting(new ArrayList<String>(), s, ""))
      {
        return true;
      }
      update(c, "insert into DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, BIGFILE, CON_ID) select ?, 'TEMPORARY', 'NO', ? from dual"
             + " where not exists (select 1 from DBA_TABLESPACES where TABLESPACE_NAME = ? and CON_ID = ?)", ts, m_conId, ts, m_conId);
      recordDataFiles(c, s, ts, true);
      return true;
    }
    if (u.matches("^ALTER DATABASE (ADD LOGFILE|ADD STANDBY LOGFILE).*"))
    {
      recordLogFiles(c, s, u);
      return true;
    }
    if (u.matches("^ALTER DATABASE (\"?\\w+\"? )?(MOUNT|OPEN).*"))
    {
      String st = u.contains("OPEN") ? "OPEN" : "MOUNTED";
      if (st.equals("OPEN"))
      {
        try (Statement st2 = c.createStatement(); ResultSet rs = st2.executeQuery("select MEMBER from V_LOGFILE"))
        {
          while (rs.next())
          {
            createFile(rs.getString(1));
          }
        }
      }
      update(c, "update V_INSTANCE set STATUS = ?", st);
      update(c, "update V_DATABASE set OPEN_MODE = ?", "OPEN".equals(st) ? "READ WRITE" : "MOUNTED");
      return true;
    }
    if (u.matches("^ALTER DATABASE (NATIONAL )?CHARACTER SET .*"))
    {
      String[] words = s.trim().split("\\s+");
      setProperty(c, u.contains("NATIONAL") ? "NLS_NCHAR_CHARACTERSET" : "NLS_CHARACTERSET", words[words.length - 1].toUpperCase(Locale.ENGLISH));
      return true;
    }
    if (u.matches("^ALTER DATABASE (ENABLE( PUBLIC| PRIVATE)?|DISABLE) THREAD \\d+.*"))
    {
      int thread = Integer.parseInt(u.replaceAll(".*THREAD (\\d+).*", "$1"));
      update(c, "merge into V_THREAD (THREAD_NO, ENABLED, STATUS) key (THREAD_NO) values (?, ?, ?)", thread,
             u.contains("DISABLE") ? "DISABLED" : (u.contains("PRIVATE") ? "PRIVATE" : "PUBLIC"), u.contains("DISABLE") ? "CLOSED" : "OPEN");
      return true;
    }
    if (u.matches("^ALTER DATABASE DROP LOGFILE GROUP \\d+.*"))
    {
      int group = Integer.parseInt(u.replaceAll(".*GROUP (\\d+).*", "$1"));
      update(c, "delete from V_LOGFILE where GROUP_NO = ?", group);
      update(c, "delete from V_LOG where GROUP_NO = ?", group);
      return true;
    }
    if (u.startsWith("DROP TABLESPACE "))
    {
      String ts = s.trim().split("\\s+")[2].replace("\"", "").toUpperCase(Locale.ENGLISH);
      if (u.contains(" AND DATAFILES"))
        try (PreparedStatement ps = c.prepareStatement("select FILE_NAME from DBA_DATA_FILES where TABLESPACE_NAME = ? and CON_ID = ?"))
        {
          ps.setString(1, ts);
          ps.setInt(2, m_conId);
          try (ResultSet rs = ps.executeQuery())
          {
            while (rs.next())
              ASMUtils.localFile(rs.getString(1)).delete();
          }
        }
      update(c, "delete from DBA_DATA_FILES where TABLESPACE_NAME = ? and CON_ID = ?", ts, m_conId);
      update(c, "delete from DBA_TABLESPACES where TABLESPACE_NAME = ? and CON_ID = ?", ts, m_conId);
      return true;
    }
    if (u.matches("^ALTER DATABASE (NO)?ARCHIVELOG.*"))
    {
      update(c, "update V_DATABASE set LOG_MODE = ?", u.contains("NOARCHIVELOG") ? "NOARCHIVELOG" : "ARCHIVELOG");
      return true;
    }
    if (u.matches("^ALTER SESSION SET CONTAINER\\s*=.*"))
    {
      String name = u.substring(u.indexOf('=') + 1).trim().replace("\"", "");
      if ("CDB$ROOT".equals(name))
      {
        m_conId = 1;
        return true;
      }
      int id = pdbConId(c, name);
      m_conId = id > 0 ? id : m_conId;
      return true;
    }
    if (u.matches("^(CREATE|ALTER|DROP) USER .*"))
    {
      recordUser(c, s, u);
      return true;
    }
    if (u.matches("^ALTER SYSTEM RESET \\S+ .*\\bSID\\s*=\\s*'[^'*]+'.*"))
    {
      /* an instance's own value gone from the spfile */
      Matcher m = Pattern.compile("(?i)reset\\s+\"?([\\w$#]+)\"?.*\\bsid\\s*=\\s*'([^']+)'").matcher(s);
      if (m.find())
        writeSPFileParameter(c, m.group(2) + "." + m.group(1).toLowerCase(Locale.ENGLISH), null);
      return true;
    }
    if (u.startsWith("ALTER SYSTEM SET "))
    {
      Matcher m = Pattern.compile("(?i)alter\\s+system\\s+set\\s+\"?([\\w$#]+)\"?\\s*=\\s*(.*?)(\\s+(scope|sid|container)\\s*=.*)?$").matcher(s);
      if (m.find())
      {
        String name = m.group(1).toLowerCase(Locale.ENGLISH);
        Matcher sid = Pattern.compile("(?i)\\bsid\\s*=\\s*'([^'*]+)'").matcher(s);
        if (sid.find())
        {
          /* one instance's own value: its line of the spfile; the thread it is given is its own */
          writeSPFileParameter(c, sid.group(1) + "." + name, m.group(2).trim());
          if (name.equals("thread"))
            update(c, "update V_THREAD set INSTANCE = ? where THREAD_NO = ?", sid.group(1), Integer.parseInt(unquote(m.group(2).trim())));
          return true;
        }
        // setParameter runs for every scope, so SCOPE=SPFILE changes the value v$parameter shows
        // at once. The real server would apply it only at the next startup.
        setParameter(c, name, unquote(m.group(2).trim()));
        if (!u.matches(".*\\bSCOPE\\s*=\\s*MEMORY\\b.*"))
        {
          writeSPFileParameter(c, name, m.group(2).trim());
        }
      }
      return true;
    }
    if (u.startsWith("CREATE PLUGGABLE DATABASE "))
    {
      String name = s.trim().split("\\s+")[3].replace("\"", "").toUpperCase(Locale.ENGLISH);
      try (PreparedStatement ps = c.prepareStatement("select count(*) from V_PDBS where NAME = ?"))
      {
        ps.setString(1, name);
        try (ResultSet rs = ps.executeQuery())
        {
          if (rs.next() && rs.getInt(1) > 0)
          {
            reportError("ORA-65012", "ORA-65012: Pluggable database " + name + " already exists.");
            return true;
          }
        }
      }
      int id = "PDB$SEED".equals(name) ? 2 : count(c, "select coalesce(max(CON_ID), 2) from V_PDBS") + 1; // the seed is container 2
      update(c, "insert into V_PDBS (CON_ID, NAME, OPEN_MODE) values (?, ?, 'MOUNTED')", id, name);
      if (u.contains(" USING '"))
      {
        boolean plugged = false;
        try
        {
          plugged = recordPluggedFiles(c, s, id);
        }
        finally
        {
          for (String table : plugged ? new String[0] : new String[] {"DBA_DATA_FILES", "DBA_TEMP_FILES", "DBA_TABLESPACES", "V_PDBS"})
          {
            update(c, "delete from " + table + " where CON_ID = ?", id); // a plug that fails leaves no PDB behind
          }
        }
        if (!plugged)
        {
          return true;
        }
      }
      else
      {
        recordPDBFiles(c, s, id);
        if (count(c, "select count(*) from V_PDBS where CON_ID = ?", id) == 0)
        {
          return true; // refused: its files exist
        }
      }
      /* the PDB's administrator is an account of its own */
      Matcher admin = Pattern.compile("(?i)\\badmin\\s+user\\s+\"?(\\w+)\"?").matcher(s);
      Matcher password = IDENTIFIED_BY.matcher(s);
      if (admin.find())
      {
        update(c, "delete from DBA_USERS where USERNAME = ? and CON_ID = ?", admin.group(1).toUpperCase(Locale.ENGLISH), id);
        update(c, "insert into DBA_USERS values (?, 'OPEN', 'USERS', ?)", admin.group(1).toUpperCase(Locale.ENGLISH), id);
        setPassword(c, admin.group(1).toUpperCase(Locale.ENGLISH), id,
                    password.find() ? verifier(password.group(2) != null ? password.group(2) : password.group(3)) : null);
      }
      return true;
    }
    if (u.startsWith("DROP PLUGGABLE DATABASE "))
    {
      String name = s.trim().split("\\s+")[3].replace("\"", "").toUpperCase(Locale.ENGLISH);
      if (pdbConId(c, name) < 0)
      {
        return true;
      }
      if (u.contains(" INCLUDING DATAFILES"))
      {
        try (PreparedStatement ps = c.prepareStatement("select FILE_NAME from DBA_DATA_FILES where CON_ID = (select CON_ID from V_PDBS where NAME = ?)"
                                                       + " union all select FILE_NAME from DBA_TEMP_FILES where CON_ID = (select CON_ID from V_PDBS where NAME = ?)"))
        {
          ps.setString(1, name);
          ps.setString(2, name);
          try (ResultSet rs = ps.executeQuery())
          {
            while (rs.next())
            {
              ASMUtils.localFile(rs.getString(1)).delete();
            }
          }
        }
      }
      update(c, "delete from DBA_TEMP_FILES where CON_ID = (select CON_ID from V_PDBS where NAME = ?)", name);
      update(c, "delete from DBA_TABLESPACES where CON_ID = (select CON_ID from V_PDBS where NAME = ?)", name);
      update(c, "delete from DBA_DATA_FILES where CON_ID = (select CON_ID from V_PDBS where NAME = ?)", name);
      update(c, "delete from DBA_USERS where CON_ID = (select CON_ID from V_PDBS where NAME = ?)", name);
      update(c, "delete from USER$ where CON_ID = (select CON_ID from V_PDBS where NAME = ?)", name);
      update(c, "delete from LBACSYS.OLS$ where CON_ID = (select CON_ID from V_PDBS where NAME = ?)", name);
      update(c, "delete from V_PDBS where NAME = ?", name);
      return true;
    }
    if (u.startsWith("ALTER PLUGGABLE DATABASE "))
    {
      String name = s.trim().split("\\s+")[3].replace("\"", "").toUpperCase(Locale.ENGLISH);
      if (!"ALL".equals(name) && pdbConId(c, name) < 0)
      {
        return true;
      }
      String where = "ALL".equals(name) ? " where NAME <> 'PDB$SEED'" : " where NAME = '" + name.replace("'", "") + "'";
      if (u.contains(" UNPLUG INTO "))
      {
        Matcher m = QUOTED.matcher(s);
        if (m.find())
        {
          writeFile(new File(m.group(1)), unplugDescription(c, name));
        }
        update(c, "update V_PDBS set OPEN_MODE = 'UNPLUGGED'" + where);
      }
      else if (u.contains(" CLOSE"))
      {
        update(c, "update V_PDBS set OPEN_MODE = 'MOUNTED'" + where);
      }
      else if (u.contains(" OPEN"))
      {
        update(c, "update V_PDBS set OPEN_MODE = ?" + where, u.contains("READ ONLY") ? "READ ONLY" : "READ WRITE");
      }
      return true;
    }
    return false;
  }

  /* the log file groups and the datafiles of each tablespace a create database statement names */
  private void recordFileClauses(Connection c, String s) throws SQLException
  {
    Pattern logClause = Pattern.compile("(?is)\\blogfile\\b.*?(?=\\b(extent|character|national|datafile|sysaux|default"
                                        + "|undo|user|enable|set|smallfile|bigfile|maxdatafiles|maxinstances|maxlogfiles)\\b|$)");
    Matcher lf = logClause.matcher(s);
    if (lf.find())
    {
      recordLogFiles(c, lf.group(), s.trim().toUpperCase(Locale.ENGLISH));
    }
    String rest = logClause.matcher(s).replaceAll(" ");
    String[] parts = rest.split("(?i)\\b(sysaux\\s+datafile|default\\s+(temporary\\s+)?tablespace|undo\\s+tablespace)\\b");
    Matcher kinds = Pattern.compile("(?i)\\b(sysaux\\s+datafile|default\\s+temporary\\s+tablespace\\s+\"?(\\w+)\"?"
                                    + "|default\\s+tablespace\\s+\"?(\\w+)\"?|undo\\s+tablespace\\s+\"?(\\w+)\"?)").matcher(rest);
    List<String> tsNames = new ArrayList<String>();
    tsNames.add("SYSTEM");
    while (kinds.find())
    {
      String k = kinds.group(1).toUpperCase(Locale.ENGLISH);
      String ts = kinds.group(2) != null ? kinds.group(2) : (kinds.group(3) != null ? kinds.group(3) : kinds.group(4));
      tsNames.add(k.startsWith("SYSAUX") ? "SYSAUX" : ts.toUpperCase(Locale.ENGLISH));
    }
    for (int i = 0; i < parts.length && i < tsNames.size(); i++)
    {
      String ts = tsNames.get(i);
      boolean temp = i > 0 && rest.toUpperCase(Locale.ENGLISH).replaceAll("\\s+", " ").contains("TEMPORARY TABLESPACE " + ts);
      update(c, "insert into DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, BIGFILE, CON_ID) values (?, ?, 'NO', 1)", ts,
             temp ? "TEMPORARY" : (ts.startsWith("UNDO") ? "UNDO" : "PERMANENT"));
      recordDataFiles(c, parts[i], ts, temp);
    }
  }

  /* the description an unplug writes: the PDB's name and, by tablespace, its datafiles (path and file number), then
     its temp files (path; a temporary tablespace says so in its contents) */
  private static String unplugDescription(Connection c, String pdb) throws SQLException
  {
    // Only the name, the tablespaces and the file paths with their numbers are written. The real
    // unplug manifest holds far more, such as sizes and database identifiers.
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<PDB><pdbname>").append(pdb).append("</pdbname>\n");
    try (PreparedStatement ps = c.prepareStatement("select TABLESPACE_NAME, FILE_NAME, FILE_ID, 0 from DBA_DATA_FILES where CON_ID ="
                                                   + " (select CON_ID from V_PDBS where NAME = ?) union all select TABLESPACE_NAME, FILE_NAME, FILE_ID, 1"
                                                   + " from DBA_TEMP_FILES where CON_ID = (select CON_ID from V_PDBS where NAME = ?) order by 4, 3"))
    {
      ps.setString(1, pdb);
      ps.setString(2, pdb);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
        {
          boolean temp = rs.getInt(4) == 1;
          xml.append("<tablespace><name>").append(rs.getString(1)).append(temp ? "</name><contents>TEMPORARY</contents>" : "</name>")
             .append("<file><path>").append(rs.getString(2)).append(temp ? "</path>" : "</path><afn>" + rs.getInt(3) + "</afn>").append("</file></tablespace>\n");
        }
      }
    }
    return xml.append("</PDB>\n").toString();
  }

  /* a PDB plugged in from an unplug description: each file is looked for at its path (after
     source_file_name_convert), else beside the description; it is copied (COPY) or used in place, under the
     name file_name_convert or create_file_dest gives; a temp file found nowhere is made anew */
  private boolean recordPluggedFiles(Connection c, String s, int conId) throws SQLException, SQLFatalErrorException
  {
    List<File> copies = new ArrayList<File>();
    Matcher using = Pattern.compile("(?i)using\\s+'([^']+)'").matcher(s);
    using.find();
    File description = new File(using.group(1));
    org.w3c.dom.Document doc;
    try
    {
      doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(description);
    }
    catch (Exception e)
    {
      reportError("ORA-65026", "ORA-65026: XML metadata file error : " + description);
      return false;
    }
    List<String> source = convertPairs(s, "source_file_name_convert");
    List<String> target = convertPairs(s, "(?<!source_)file_name_convert");
    Matcher dest = Pattern.compile("(?i)create_file_dest\\s*=\\s*'([^']+)'").matcher(s);
    String destFolder = dest.find() ? dest.group(1) : null;
    boolean copy = !s.toUpperCase(Locale.ENGLISH).matches("(?s).*\\bNOCOPY\\b.*");
    org.w3c.dom.NodeList tablespaces = doc.getElementsByTagName("tablespace");
    for (int i = 0; i < tablespaces.getLength(); i++)
    {
      org.w3c.dom.Element ts = (org.w3c.dom.Element) tablespaces.item(i);
      String tsName = ts.getElementsByTagName("name").item(0).getTextContent().trim();
      boolean temp = ts.getElementsByTagName("contents").getLength() > 0
                     && "TEMPORARY".equals(ts.getElementsByTagName("contents").item(0).getTextContent().trim());
      org.w3c.dom.NodeList files = ts.getElementsByTagName("path");
      for (int j = 0; j < files.getLength(); j++)
      {
        File from = new File(convert(files.item(j).getTextContent().trim(), source));
        if (!from.isAbsolute() || !from.isFile())
        {
          from = new File(description.getParentFile(), from.getName()); // a relative path is beside the description
        }
        if (!from.isFile() && !temp)
        {
          copies.forEach(File::delete);
          reportError("ORA-19505", "ORA-19505: failed to identify file \"" + from + "\"");
          return false;
        }
        List<String> omf = target.isEmpty() && destFolder == null && copy ? omfNames(c, pdbFolder(c, conId) + "/datafile", tsName, temp ? ".tmp" : ".dbf")
                           : new ArrayList<String>();
        String name = !target.isEmpty() ? convert(from.getPath(), target)
                      : destFolder != null ? new File(destFolder, from.getName()).getPath() : !omf.isEmpty() ? omf.get(0) : from.getPath();
        if (!from.isFile() || copy && !new File(name).getAbsoluteFile().equals(from.getAbsoluteFile()))
        {
          if (refuseExisting(java.util.Collections.singletonList(name), "", ""))
          {
            copies.forEach(File::delete);
            return false;
          }
          try
          {
            new File(name).getAbsoluteFile().getParentFile().mkdirs();
            if (from.isFile())
              java.nio.file.Files.copy(from.toPath(), new File(name).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            else
              createFile(name);
            copies.add(new File(name));
          }
          catch (IOException e)
          {
            copies.forEach(File::delete);
            reportError("ORA-27040", "ORA-27040: file create error, unable to create file: " + name);
            return false;
          }
        }
        String table = temp ? "DBA_TEMP_FILES" : "DBA_DATA_FILES";
        int id = count(c, "select coalesce(max(FILE_ID), 0) from " + table) + 1;
        update(c, "insert into " + table + " (FILE_ID, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, CON_ID) values (?, ?, ?, ?, 'YES', ?)",
               id, name, tsName, new File(name).length(), conId);
      }
      update(c, "insert into DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, BIGFILE, CON_ID) select ?, ?, 'NO', ? from dual"
             + " where not exists (select 1 from DBA_TABLESPACES where TABLESPACE_NAME = ? and CON_ID = ?)", tsName, temp ? "TEMPORARY" : "PERMANENT", conId, tsName, conId);
    }
    return true;
  }

  private static void setProperty(Connection c, String name, String value) throws SQLException
  {
    update(c, "merge into PROPS$ (NAME, VALUE$) key (NAME) values (?, ?)", name, value);
  }

  /* the quoted ('from', 'to', ...) pairs of a clause */
  private static List<String> convertPairs(String s, String clause)
  {
    List<String> pairs = new ArrayList<String>();
    Matcher m = Pattern.compile("(?is)" + clause + "\\s*=\\s*\\(([^)]*)\\)").matcher(s);
    if (m.find())
    {
      Matcher q = QUOTED.matcher(m.group(1));
      while (q.find())
      {
        pairs.add(q.group(1));
      }
    }
    return pairs;
  }

  /* the name with the first pair whose 'from' it contains applied */
  private static String convert(String name, List<String> pairs)
  {
    for (int i = 0; i + 1 < pairs.size(); i += 2)
    {
      if (name.contains(pairs.get(i)))
      {
        return name.replace(pairs.get(i), pairs.get(i + 1));
      }
    }
    return name;
  }

  /* the seed's datafiles and temp files, renamed by file_name_convert=('from', 'to', ...), else Oracle managed,
     become the new PDB's: the temp files copies of the seed's, each datafile with its own header */
  private void recordPDBFiles(Connection c, String s, int conId) throws SQLException, SQLFatalErrorException
  {
    List<String> pairs = convertPairs(s, "file_name_convert");
    String folder = pdbFolder(c, conId) + "/datafile";
    if (pairs.isEmpty() && omfNames(c, folder, "", "").isEmpty())
    {
      return;
    }
    List<Object[]> seed = new ArrayList<Object[]>();
    try (Statement st = c.createStatement();
         ResultSet rs = st.executeQuery("select FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, 'DBA_DATA_FILES', INCREMENT_BY, MAXBYTES from DBA_DATA_FILES where CON_ID = 2"
                                        + " union all select FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, 'DBA_TEMP_FILES', INCREMENT_BY, MAXBYTES from DBA_TEMP_FILES where CON_ID = 2"))
    {
      while (rs.next())
      {
        seed.add(new Object[] {rs.getString(1), rs.getString(2), rs.getLong(3), rs.getString(4), rs.getString(5), rs.getLong(6), rs.getLong(7)});
      }
    }
    List<String> names = new ArrayList<String>();
    for (Object[] f : seed)
      names.add(pairs.isEmpty() ? omfNames(c, folder, (String) f[1], f[4].equals("DBA_TEMP_FILES") ? ".tmp" : ".dbf").get(0) : convert((String) f[0], pairs));
    if (existingFile(names, "") != null)
    {
      update(c, "delete from V_PDBS where CON_ID = ?", conId); // not created
      refuseExisting(names, "", "");
      return;
    }
    update(c, "insert into DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, BIGFILE, CON_ID, BLOCK_SIZE) select TABLESPACE_NAME, CONTENTS, BIGFILE, ?, BLOCK_SIZE from DBA_TABLESPACES where CON_ID = 2",
           conId);
    for (int i = 0; i < seed.size(); i++)
    {
      Object[] f = seed.get(i);
      int id = count(c, "select coalesce(max(FILE_ID), 0) from " + f[4]) + 1;
      update(c, "insert into " + f[4] + " (FILE_ID, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, CON_ID, INCREMENT_BY, MAXBYTES) values (?, ?, ?, ?, ?, ?, ?, ?)",
             id, names.get(i), f[1], f[2], f[3], conId, f[5], f[6]);
      createFile(names.get(i));
      try
      {
        // a temp file is a copy of the seed's; a datafile gets its own header below
        if (f[4].equals("DBA_TEMP_FILES") && ASMUtils.localFile((String) f[0]).isFile())
          java.nio.file.Files.copy(ASMUtils.localFile((String) f[0]).toPath(), ASMUtils.localFile(names.get(i)).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
      catch (IOException e)
      {
        reportError("ORA-27040", "ORA-27040: file create error, unable to create file: " + names.get(i));
      }
    }
    writeDatafileHeaders(c, "%", conId); // each datafile's header its own
  }

  private void recordDataFiles(Connection c, String clause, String ts, boolean temp) throws SQLException
  {
    Matcher m = Pattern.compile("(?is)'([^']+)'\\s*(size\\s+(\\d+)\\s*([KMGT]?))?").matcher(clause);
    Matcher omf = Pattern.compile("(?is)\\b(?:datafile|tempfile)\\s+(size\\s+(\\d+)\\s*([KMGT]?))").matcher(clause);
    boolean named = false;
    while ((named = m.find()) || omf.find())
    {
      /* a file without a name is Oracle managed, in its container's folder */
      String name = named ? m.group(1)
                    : omfNames(c, (m_conId > 1 ? pdbFolder(c, m_conId) + "/" : "") + "datafile", ts, temp ? ".tmp" : ".dbf").stream().findFirst().orElse(null);
      Matcher size = named ? m : omf;
      if (name == null)
      {
        return;
      }
      long bytes = size.group(named ? 3 : 2) == null ? 0 : toBytes(size.group(named ? 3 : 2), size.group(named ? 4 : 3));
      String table = temp ? "DBA_TEMP_FILES" : "DBA_DATA_FILES";
      int id = count(c, "select coalesce(max(FILE_ID), 0) from " + table) + 1;
      /* a file that grows: by its NEXT (one 8K block by default), up to its MAXSIZE (UNLIMITED by default) */
      Matcher grows = Pattern.compile("(?i)\\bautoextend\\s+on(?:\\s+next\\s+(\\d+)\\s*([KMGT]?))?(?:\\s+maxsize\\s+(?:unlimited|(\\d+)\\s*([KMGT]?)))?").matcher(clause);
      boolean extend = grows.find();
      update(c, "insert into " + table + " (FILE_ID, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, CON_ID, INCREMENT_BY, MAXBYTES) values (?, ?, ?, ?, ?, " + m_conId + ", ?, ?)",
             id, name, ts, bytes, extend ? "YES" : "NO", !extend ? 0 : grows.group(1) != null ? toBytes(grows.group(1), grows.group(2)) : 8192,
             !extend ? 0 : grows.group(3) != null ? toBytes(grows.group(3), grows.group(4)) : UNLIMITED);
      createFile(name);
    }
  }

  /* a file spec or log group, 'a' or ('a', 'b'), with its size and REUSE where the statement may take a file that exists */
  private static final Pattern FILE_SPEC = Pattern.compile("(?is)(\\(\\s*'[^']*'(?:\\s*,\\s*'[^']*')*\\s*\\)|'[^']*')\\s*(?:size\\s+\\d+\\s*[KMGT]?\\s*)?(reuse\\b)?");

  /* like the server, refuses to make a file that exists (of the names given, and of the statement's file specs
     without REUSE): the failure (the statement's own error, if any) and the file are reported; true if refused */
  private boolean refuseExisting(List<String> names, String statement, String failure) throws SQLFatalErrorException
  {
    String f = existingFile(names, statement);
    if (f != null)
    {
      String message = failure + "ORA-01119: error in creating database file '" + f + "'\nORA-27038: created file already exists";
      reportError(message.substring(0, 9), message);
    }
    return f != null;
  }

  private static String existingFile(List<String> names, String statement)
  {
    List<String> files = new ArrayList<String>(names);
    Matcher spec = FILE_SPEC.matcher(statement);
    while (spec.find())
    {
      Matcher q = QUOTED.matcher(spec.group(1));
      while (spec.group(2) == null && q.find())
        files.add(q.group(1));
    }
    for (String f : files)
    {
      if (!(f.isEmpty() || f.startsWith("+") && !f.contains("/")) && ASMUtils.localFile(f).exists())
        return f;
    }
    return null;
  }

  /* a stand-in datafile holds a header, its dictionary row, which the server reads back from the file alone
     (create controlfile); written for the datafiles of the tablespaces named (LIKE pattern) of the container */
  private static void writeDatafileHeaders(Connection c, String tablespaces, int conId) throws SQLException
  {
    try (PreparedStatement ps = c.prepareStatement("select d.FILE_NAME, d.FILE_ID, d.TABLESPACE_NAME, t.CONTENTS, d.BYTES, d.AUTOEXTENSIBLE, d.INCREMENT_BY, d.MAXBYTES"
      + " from DBA_DATA_FILES d join DBA_TABLESPACES t on t.TABLESPACE_NAME = d.TABLESPACE_NAME and t.CON_ID = d.CON_ID"
      + " where d.TABLESPACE_NAME like ? and d.CON_ID = ?"))
    {
      ps.setString(1, tablespaces);
      ps.setInt(2, conId);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
        {
          String name = rs.getString(1);
          if (!(name.startsWith("+") && !name.contains("/")))
            writeFile(ASMUtils.localFile(name), "file_id=" + rs.getInt(2) + "\ntablespace=" + rs.getString(3) + "\ncontents="
                      + rs.getString(4) + "\nbytes=" + rs.getLong(5) + "\nautoextensible=" + rs.getString(6) + "\nincrement_by=" + rs.getLong(7)
                      + "\nmaxbytes=" + rs.getLong(8) + "\n");
        }
      }
    }
  }

  /* create controlfile: each datafile's number, tablespace, size and autoextension (its growth where the header has it),
     as its header gives them */
  private static void readDatafileHeaders(Connection c) throws SQLException
  {
    List<String> names = new ArrayList<String>();
    try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select FILE_NAME from DBA_DATA_FILES"))
    {
      while (rs.next())
        names.add(rs.getString(1));
    }
    for (String name : names)
    {
      java.util.Properties header = new java.util.Properties();
      try (FileReader r = new FileReader(ASMUtils.localFile(name)))
      {
        header.load(r);
      }
      catch (IOException e)
      {
        Trace.out("SQLEngine: no header in " + name + ": " + e.getMessage());
      }
      String ts = header.getProperty("tablespace");
      if (ts == null)
        continue;
      update(c, "update DBA_DATA_FILES set FILE_ID = ?, TABLESPACE_NAME = ?, BYTES = ?, AUTOEXTENSIBLE = ?, INCREMENT_BY = ?, MAXBYTES = ? where FILE_NAME = ?",
             Integer.parseInt(header.getProperty("file_id")), ts, Long.parseLong(header.getProperty("bytes")), header.getProperty("autoextensible"),
             Long.parseLong(header.getProperty("increment_by", "0")), Long.parseLong(header.getProperty("maxbytes", "0")), name);
      update(c, "insert into DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, BIGFILE, CON_ID) select ?, ?, 'NO', 1 from dual"
             + " where not exists (select 1 from DBA_TABLESPACES where TABLESPACE_NAME = ? and CON_ID = 1)", ts, header.getProperty("contents"), ts);
    }
  }

  private void recordLogFiles(Connection c, String s, String u) throws SQLException
  {
    Matcher thread = Pattern.compile("(?i)\\bthread\\s+(\\d+)").matcher(s);
    int th = thread.find() ? Integer.parseInt(thread.group(1)) : 1;
    Matcher g = Pattern.compile("(?is)group\\s+(\\d+)\\s*\\(?((?:\\s*'[^']*'\\s*,?)*)\\)?\\s*(size\\s+(\\d+)\\s*([KMGT]?))?").matcher(s);
    Matcher size = SIZE.matcher(s);
    long defSize = size.find() ? toBytes(size.group(1), size.group(2)) : 0;
    while (g.find())
    {
      int group = Integer.parseInt(g.group(1));
      long bytes = g.group(4) != null ? toBytes(g.group(4), g.group(5)) : defSize;
      List<String> names = new ArrayList<String>();
      Matcher q = QUOTED.matcher(g.group(2));
      while (q.find())
      {
        names.add(q.group(1));
      }
      boolean omf = names.isEmpty();
      if (omf)
      {
        names = omfNames(c, "onlinelog", String.valueOf(group), ".log"); // a group without members: Oracle managed
      }
      int members = 0;
      update(c, "delete from V_LOGFILE where GROUP_NO = ?", group);
      for (String member : names)
      {
        update(c, "insert into V_LOGFILE values (?, ?)", group, member);
        if (!omf || !u.startsWith("CREATE CONTROLFILE"))
        {
          createFile(member); // a control file's new managed log files are made when the database opens
        }
        members++;
      }
      update(c, "delete from V_LOG where GROUP_NO = ?", group);
      // Every group keeps the status UNUSED, even after the database opens. In the real v$log,
      // groups move on to CURRENT, ACTIVE or INACTIVE.
      update(c, "insert into V_LOG values (?, ?, ?, ?, 'UNUSED')", group, th, bytes, members);
    }
  }

  /* reads name=value lines of a parameter file into v$parameter (control_files into v$controlfile) */
  private void readParameterFile(Connection c, File pfile) throws SQLException, IOException
  {
    try (BufferedReader r = new BufferedReader(new FileReader(pfile)))
    {
      String line;
      while ((line = r.readLine()) != null)
      {
        String t = line.trim();
        if (t.isEmpty() || t.startsWith("#") || !t.contains("="))
        {
          continue;
        }
        int eq = t.indexOf('=');
        String name = t.substring(0, eq).trim().toLowerCase(Locale.ENGLISH);
        if (name.contains("."))
        {
          /* sid.name=value is one instance's own value: of every instance for "*", else of that instance alone */
          String sid = name.substring(0, name.indexOf('.'));
          if (!sid.equals("*") && !sid.equalsIgnoreCase(m_sid))
          {
            continue;
          }
          name = name.substring(name.indexOf('.') + 1);
        }
        if (name.equals("ifile"))
        {
          continue;
        }
        if (name.equals("spfile"))
        {
          /* the parameters are those of the server parameter file it names (the stand-in's is text) */
          File spfile = ASMUtils.localFile(unquote(t.substring(eq + 1).trim()));
          if (spfile.isFile() && !spfile.getAbsoluteFile().equals(pfile.getAbsoluteFile()))
          {
            readParameterFile(c, spfile);
          }
          setParameter(c, name, spfile.getPath());
          continue;
        }
        setParameter(c, name, unquote(t.substring(eq + 1).trim()));
      }
    }
  }

  private void setParameter(Connection c, String name, String value) throws SQLException
  {
    update(c, "merge into V_PARAMETER (NAME, VALUE, ISDEFAULT) key (NAME) values (?, ?, 'FALSE')", name, value);
    if (name.equals("control_files"))
    {
      update(c, "delete from V_CONTROLFILE");
      for (String f : value.split(","))
      {
        String n = unquote(f.trim());
        if (!n.isEmpty())
        {
          update(c, "insert into V_CONTROLFILE values (?)", n);
        }
      }
    }
  }

  private static String unquote(String v)
  {
    String t = v.trim();
    if (t.startsWith("(") && t.endsWith(")"))
    {
      t = t.substring(1, t.length() - 1);
    }
    StringBuilder b = new StringBuilder();
    for (String p : t.split(","))
    {
      String q = p.trim();
      if (q.length() >= 2 && (q.startsWith("'") && q.endsWith("'") || q.startsWith("\"") && q.endsWith("\"")))
      {
        q = q.substring(1, q.length() - 1);
      }
      b.append(b.length() > 0 ? ", " : "").append(q);
    }
    return b.toString();
  }

  private static long toBytes(String n, String unit)
  {
    long v = Long.parseLong(n);
    switch (unit == null ? "" : unit.toUpperCase(Locale.ENGLISH))
    {
      case "K": return v * 1024L;
      case "M": return v * 1024L * 1024L;
      case "G": return v * 1024L * 1024L * 1024L;
      case "T": return v * 1024L * 1024L * 1024L * 1024L;
      default: return v;
    }
  }

  /* Oracle managed file names, one in each destination (db_create_file_dest, then db_recovery_file_dest, both for
     control and log files), under the database's unique name: DEST/NAME/kind/o1_mf_tag_unique_.ext */
  private List<String> omfNames(Connection c, String kind, String tag, String ext) throws SQLException
  {
    List<String> names = new ArrayList<String>();
    String db = value(c, "select VALUE from V_PARAMETER where NAME in ('db_unique_name', 'db_name') order by NAME desc");
    String[] dests = kind.endsWith("datafile") ? new String[] {"db_create_file_dest"} : new String[] {"db_create_file_dest", "db_recovery_file_dest"};
    for (String dest : dests)
    {
      String folder = value(c, "select VALUE from V_PARAMETER where NAME = ?", dest);
      if (folder != null && !folder.isEmpty() && db != null)
      {
        String unique = Long.toString(System.nanoTime() & 0xffffffffL, 36);
        names.add(folder + "/" + db.toUpperCase(Locale.ENGLISH) + "/" + kind + "/o1_mf_" + (tag.isEmpty() ? "" : tag.toLowerCase(Locale.ENGLISH) + "_")
                  + unique + "_" + ext);
      }
    }
    return names;
  }

  /* a datafile restored from a backup: kept as the copy of its file number, under the name given or, without one,
     an Oracle managed name of its tablespace; the name */
  public String recordDatafileCopy(int fileNo, String name, String tablespace) throws SQLFatalErrorException
  {
    try
    {
      Connection c = getConnection();
      if (name == null)
      {
        name = omfNames(c, "datafile", tablespace == null ? "" : tablespace, ".dbf").stream().findFirst().orElse(null);
      }
      if (name != null)
      {
        update(c, "merge into V_DATAFILE_COPY (FILE_NO, NAME) key (FILE_NO) values (?, ?)", fileNo, name);
      }
    }
    catch (SQLException e)
    {
      reportSQLException(e);
    }
    return name;
  }

  /* a PDB's own folder of Oracle managed files: its identifier, made from the database's and its name */
  private String pdbFolder(Connection c, int conId) throws SQLException
  {
    String pdb = value(c, "select NAME from V_PDBS where CON_ID = ?", conId);
    return java.util.UUID.nameUUIDFromBytes((m_sid + "/" + pdb).getBytes()).toString().replace("-", "").toUpperCase(Locale.ENGLISH);
  }

  /* an empty file stands for a file the database would create (an ASM name: in the disk group's folder); a datafile
     then gets its header */
  private static void createFile(String name)
  {
    if (name.isEmpty() || name.equals("+") || name.startsWith("+") && !name.contains("/"))
    {
      return;
    }
    File f = ASMUtils.localFile(name);
    try
    {
      if (f.getParentFile() != null)
      {
        f.getParentFile().mkdirs();
      }
      // The file is created empty, and a datafile then holds only its text header, not the size
      // its BYTES row records. The real server allocates the full size.
      f.createNewFile();
    }
    catch (IOException | SecurityException e)
    {
      Trace.out("SQLEngine: cannot create " + name + ": " + e.getMessage());
    }
  }

  private static void writeFile(File f, String text)
  {
    try
    {
      if (f.getParentFile() != null)
      {
        f.getParentFile().mkdirs();
      }
      try (PrintWriter w = new PrintWriter(new FileWriter(f)))
      {
        w.print(text);
      }
    }
    catch (IOException e)
    {
      Trace.out("SQLEngine: cannot write " + f + ": " + e.getMessage());
    }
  }

  /* statements only the real server understands: recorded in the spool, nothing to run */
  private static boolean isOracleOnly(String u)
  {
    return u.matches("^(ALTER (SYSTEM|SESSION|USER|DATABASE|PROFILE|ROLE|TABLESPACE|TRIGGER|PACKAGE|PROCEDURE|FUNCTION|TYPE|LIBRARY)"
                     + "|GRANT|REVOKE|DECLARE|BEGIN|EXEC|EXECUTE|CALL|COMMENT|PURGE|AUDIT|NOAUDIT|ANALYZE|FLASHBACK|RECOVER"
                     + "|CREATE (OR REPLACE )?(USER|ROLE|PROFILE|DIRECTORY|LIBRARY|PUBLIC SYNONYM|SYNONYM|PACKAGE|PROCEDURE|FUNCTION|TRIGGER|TYPE|JAVA|CONTEXT|SPFILE|PFILE|RESTORE POINT|AUDIT POLICY|LOCKDOWN PROFILE|DATABASE LINK|EDITION)"
                     + "|DROP (USER|ROLE|PROFILE|DIRECTORY|LIBRARY|PUBLIC SYNONYM|SYNONYM|PACKAGE|PROCEDURE|FUNCTION|TRIGGER|TYPE|TABLESPACE|RESTORE POINT|DATABASE))\\b.*");
  }

  /* v$name -> V_NAME, gv$name -> V_NAME (GV_INSTANCE, GV_PARAMETER: see clusterViews), column# -> COLUMN_NO, sys.name -> name, outside quoted text; the
     accounts and label security views show the current container's rows only, and so do, in a pluggable
     database's session, the file and tablespace views */
  private String rewrite(String sql)
  {
    StringBuilder out = new StringBuilder();
    String[] parts = sql.split("'", -1);
    for (int i = 0; i < parts.length; i++)
    {
      String p = parts[i];
      if (i % 2 == 0)
      {
        p = p.replaceAll("(?i)\\bgv\\$(instance|parameter)\\b", "GV_$1").replaceAll("(?i)\\bg?v\\$(\\w+)", "V_$1").replaceAll("(\\w)#", "$1_NO").replaceAll("(?i)\\bsys\\.", "");
        String scoped = (m_conId > 1 ? "DBA_DATA_FILES|DBA_TEMP_FILES|DBA_TABLESPACES|DBA_REGISTRY|V_DATAFILE|V_TEMPFILE|" : "") + "DBA_USERS|DBA_OLS_STATUS";
        p = p.replaceAll("(?i)\\b(from|join|,)\\s*((?:LBACSYS\\.)?(" + scoped + "))\\b(?!\\s*\\.)",
                         "$1 (select * from $2 where CON_ID = " + m_conId + ") $3");
      }
      out.append(i > 0 ? "'" : "").append(p);
    }
    return out.toString();
  }

  private static String stripEnd(String sql)
  {
    String s = (sql == null) ? "" : sql.trim();
    while (s.endsWith(";") || s.endsWith("/"))
    {
      s = s.substring(0, s.length() - 1).trim();
    }
    return s;
  }

  private boolean isStarted(Connection c) throws SQLException
  {
    return count(c, "select count(*) from V_INSTANCE where STATUS <> 'SHUTDOWN'") > 0;
  }

  private Connection getConnection() throws SQLFatalErrorException
  {
    return getConnection(false);
  }

  /* the SID's database; a SID that has none is an idle instance (an empty one in memory: the server creates
     nothing on a connection) until startup starts it */
  private Connection getConnection(boolean start) throws SQLFatalErrorException
  {
    if (m_conn != null && !(start && m_idle))
    {
      return m_conn;
    }
    try
    {
      if (m_conn != null)
      {
        m_conn.close();
      }
      File dir = getDatabaseFolder(m_sid);
      m_idle = !start && !new File(dir, m_sid + ".mv.db").isFile();
      if (!m_idle)
      {
        dir.mkdirs();
      }
      m_conn = DriverManager.getConnection((m_idle ? "jdbc:h2:mem:" : "jdbc:h2:file:" + new File(dir, m_sid).getAbsolutePath())
                                           + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,USER,KEY", "sa", "");
      try (Statement st = m_conn.createStatement())
      {
        for (String d : DICTIONARY)
        {
          st.execute(d);
        }
      }
      return m_conn;
    }
    catch (SQLException e)
    {
      throw new SQLFatalErrorException("ORA-12560: TNS:protocol adapter error (" + e.getMessage() + ")");
    }
  }

  private static int count(Connection c, String sql, Object... values) throws SQLException
  {
    String v = value(c, sql, values);
    return v == null ? 0 : Integer.parseInt(v.trim());
  }

  /* the first column of the first row, or null */
  private static String value(Connection c, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = c.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
      {
        ps.setObject(i + 1, values[i]);
      }
      try (ResultSet rs = ps.executeQuery())
      {
        return rs.next() ? rs.getString(1) : null;
      }
    }
  }

  /* the accounts the user statements create, lock, unlock and drop */
  private void recordUser(Connection c, String s, String u) throws SQLException, SQLFatalErrorException
  {
    String name = s.trim().split("\\s+")[2].replace("\"", "").toUpperCase(Locale.ENGLISH);
    Matcher password = IDENTIFIED_BY.matcher(s);
    String verifier = password.find() ? verifier(password.group(2) != null ? password.group(2) : password.group(3)) : null;
    u = u.replaceAll("\"[^\"]*\"", "\"\""); // the clauses, not a quoted password's words
    /* an account is locked or unlocked, and expired until it gets a new password */
    String was = u.startsWith("CREATE") ? null : value(c, "select ACCOUNT_STATUS from DBA_USERS where USERNAME = ? and CON_ID = ?", name, m_conId);
    boolean expired = u.contains("PASSWORD EXPIRE") || verifier == null && was != null && was.contains("EXPIRED");
    boolean locked = u.contains("ACCOUNT LOCK") || !u.contains("ACCOUNT UNLOCK") && was != null && was.contains("LOCKED");
    String status = expired ? (locked ? "EXPIRED & LOCKED" : "EXPIRED") : (locked ? "LOCKED" : "OPEN");
    if (u.startsWith("CREATE"))
    {
      Matcher ts = Pattern.compile("(?i)default\\s+tablespace\\s+\"?(\\w+)").matcher(s);
      update(c, "delete from DBA_USERS where USERNAME = ? and CON_ID = ?", name, m_conId);
      update(c, "insert into DBA_USERS values (?, ?, ?, ?)", name, status,
             ts.find() ? ts.group(1).toUpperCase(Locale.ENGLISH) : "USERS", m_conId);
      setPassword(c, name, m_conId, verifier);
      return;
    }
    int changed;
    if (u.startsWith("DROP"))
    {
      changed = update(c, "delete from DBA_USERS where USERNAME = ? and CON_ID = ?", name, m_conId);
      setPassword(c, name, m_conId, null);
    }
    else
    {
      changed = update(c, "update DBA_USERS set ACCOUNT_STATUS = ? where USERNAME = ? and CON_ID = ?", status, name, m_conId);
      if (changed > 0 && verifier != null)
      {
        setPassword(c, name, m_conId, verifier);
      }
    }
    if (changed == 0)
    {
      reportError("ORA-01918", "ORA-01918: user '" + name + "' does not exist");
    }
  }

  /* the account's password (its verifier), none for null */
  private static void setPassword(Connection c, String name, int conId, String verifier) throws SQLException
  {
    update(c, "delete from USER$ where NAME = ? and CON_ID = ?", name, conId);
    if (verifier != null)
    {
      update(c, "insert into USER$ (NAME, CON_ID, PASSWORD) values (?, ?, ?)", name, conId, verifier);
    }
  }

  /* what the database keeps of a password: its digest */
  private static String verifier(String password)
  {
    try
    {
      // This is an unsalted SHA-256, so equal passwords give equal verifiers. The real server's
      // verifiers are salted.
      byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
      return String.format("%064x", new java.math.BigInteger(1, d));
    }
    catch (java.security.NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /* keeps the parameter ("sid.name" for one instance) in the server parameter file the instance runs from (the
     stand-in's is text); a null value removes its line */
  private static void writeSPFileParameter(Connection c, String name, String value) throws SQLException
  {
    String spfile = value(c, "select VALUE from V_PARAMETER where NAME = 'spfile'");
    if (spfile == null || !new File(spfile).isFile())
    {
      return;
    }
    try
    {
      List<String> lines = new ArrayList<String>(java.nio.file.Files.readAllLines(new File(spfile).toPath()));
      boolean replaced = false;
      for (int i = lines.size() - 1; i >= 0; i--)
      {
        String key = lines.get(i).contains("=") ? lines.get(i).substring(0, lines.get(i).indexOf('=')).trim() : "";
        if (name.contains(".") ? key.equalsIgnoreCase(name)
                               : key.substring(key.indexOf('.') + 1).equalsIgnoreCase(name) && !key.matches("[^*]+\\..*"))
        {
          if (value == null)
            lines.remove(i); // the value reset
          else
            lines.set(i, key + "=" + value);
          replaced = true;
        }
      }
      if (!replaced && value != null)
      {
        lines.add((name.contains(".") ? "" : "*.") + name + "=" + value);
      }
      java.nio.file.Files.write(new File(spfile).toPath(), lines);
    }
    catch (IOException e)
    {
      Trace.out("SQLEngine: cannot write " + spfile + ": " + e.getMessage());
    }
  }

  /* the container id of the pluggable database, or -1 after reporting ORA-65011 when there is none */
  private int pdbConId(Connection c, String name) throws SQLException, SQLFatalErrorException
  {
    try (PreparedStatement ps = c.prepareStatement("select CON_ID from V_PDBS where NAME = ?"))
    {
      ps.setString(1, name);
      try (ResultSet rs = ps.executeQuery())
      {
        if (rs.next())
        {
          return rs.getInt(1);
        }
      }
    }
    reportError("ORA-65011", "ORA-65011: Pluggable database " + name + " does not exist.");
    return -1;
  }

  /* the number of rows changed */
  private static int update(Connection c, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = c.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
      {
        ps.setObject(i + 1, values[i]);
      }
      return ps.executeUpdate();
    }
  }

  /* H2's error as the ORA error the steps know */
  private void reportSQLException(SQLException e) throws SQLFatalErrorException
  {
    String code;
    switch (e.getErrorCode())
    {
      case 42101: code = "ORA-00955"; break;
      case 42102: code = "ORA-00942"; break;
      case 42122: code = "ORA-00904"; break;
      case 23505: code = "ORA-00001"; break;
      case 42000: case 42001: code = "ORA-00900"; break;
      default: code = "ORA-00604"; break;
    }
    reportError(code, code + ": " + e.getMessage());
  }

  private void reportError(String code, String message) throws SQLFatalErrorException
  {
    spool(message);
    Trace.out("SQLEngine: " + message);
    if (m_errorHandler != null)
    {
      m_errorHandler.handleError(code, message);
    }
  }

  private void spool(String text)
  {
    if (m_spool != null && (m_echo || !text.endsWith(";")))
    {
      m_spool.println(text);
    }
  }

  /* writes the text into the spool that a session of the SID has open; false when none has one */
  public static boolean spoolOf(String sid, String text)
  {
    SQLEngine engine = SPOOLING.get(sid);
    if (engine == null || engine.m_spool == null)
    {
      return false;
    }
    engine.m_spool.println(text);
    return true;
  }

  private void closeSpool()
  {
    SPOOLING.remove(m_sid, this);
    if (m_spool != null)
    {
      m_spool.close();
      m_spool = null;
    }
  }
}
