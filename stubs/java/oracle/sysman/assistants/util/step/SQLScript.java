/* Replacement for the outside step library's SQLScript: the StepSQLInterface of script mode. Nothing is run;
   each statement, client command and script call is written into the script file of the current step
   (named after the step's log file), and the master script calls each step script in turn. */
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class SQLScript implements StepSQLInterface
{
  private File m_scriptDir;
  private File m_masterScript;
  private File m_current;
  private Set<String> m_called = new HashSet<String>();

  public SQLScript(String scriptDir, String masterScriptName)
  {
    m_scriptDir = new File(scriptDir);
    m_masterScript = new File(m_scriptDir, masterScriptName);
    m_current = m_masterScript;
  }

  /* the path of the master script, which calls the step scripts */
  public String getMasterSQLScript()
  {
    return m_masterScript.getPath();
  }

  public String getScriptDir()
  {
    return m_scriptDir.getPath();
  }

  /* starts (or goes on with) the script of the step whose log file is named so */
  public void setSqlStepLogging(String stepLogFileName)
  {
    String base = stepLogFileName;
    int dot = base.lastIndexOf('.');
    if (dot > 0)
    {
      base = base.substring(0, dot);
    }
    m_current = new File(m_scriptDir, base + ".sql");
    if (m_called.add(m_current.getName()))
    {
      writeTo(m_masterScript, "@" + m_current.getPath());
    }
  }

  public void setSQLErrorHandler(StepErrorHandler handler)
  {
  }

  public void setRemoteConnectString(String connectString)
  {
    write("-- connect string: " + connectString);
  }

  public void connect(String user, String password) throws SQLFatalErrorException
  {
    connect(user, password, null);
  }

  public void connect(String user, String password, String role) throws SQLFatalErrorException
  {
    write("connect \"" + user + "\"/\"&&" + user.toLowerCase(Locale.ENGLISH) + "Password\""
          + (role != null ? " as " + role : ""));
  }

  public void setEchoOn() throws SQLFatalErrorException
  {
    write("set echo on");
  }

  public void setSpool(String file) throws SQLFatalErrorException
  {
    write("spool " + file + " append");
  }

  public void spoolOff() throws SQLFatalErrorException
  {
    write("spool off");
  }

  public void executeScript(String scriptAndArgs) throws SQLFatalErrorException
  {
    write("@" + scriptAndArgs + ";");
  }

  public void executeSql(String sql) throws SQLFatalErrorException
  {
    String s = sql.trim();
    if (s.endsWith("/"))
    {
      s = s.substring(0, s.length() - 1).trim();
    }
    while (s.endsWith(";"))
    {
      s = s.substring(0, s.length() - 1).trim();
    }
    String u = s.toUpperCase(Locale.ENGLISH);
    if (u.startsWith("BEGIN") || u.startsWith("DECLARE") || u.endsWith("END"))
    {
      write(s + ";\n/");
    }
    else
    {
      write(s + ";");
    }
  }

  /* there is no database in script mode: the query is written as a statement of the script (its rows define the
     variables that column ... new_value names for the statements after it) and gives the caller no rows */
  public String[] executeQuery(String sql) throws SQLFatalErrorException
  {
    executeSql(sql);
    return new String[0];
  }

  public void startup() throws SQLFatalErrorException
  {
    write("startup ;");
  }

  public void startup(String options) throws SQLFatalErrorException
  {
    write("startup " + options + " ;");
  }

  public void shutdown() throws SQLFatalErrorException
  {
    shutdown(0);
  }

  public void shutdown(int mode) throws SQLFatalErrorException
  {
    write("shutdown " + (mode == 2 ? "abort" : (mode == 1 ? "immediate" : "")) + ";");
  }

  /* writes an operating system command (host ...) into the current script */
  public void addHostCommand(String command)
  {
    write("host " + command);
  }

  public void done()
  {
  }

  private void write(String line)
  {
    writeTo(m_current, line);
  }

  private static void writeTo(File f, String line)
  {
    if (f.getParentFile() != null)
    {
      f.getParentFile().mkdirs();
    }
    try (PrintWriter w = new PrintWriter(new FileWriter(f, true)))
    {
      w.println(line);
    }
    catch (IOException e)
    {
      Trace.out("SQLScript: cannot write " + f + ": " + e.getMessage());
    }
  }
}
