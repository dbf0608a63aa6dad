/* Replacement for the outside SQL client library's PerlEngine (the catcon.pl runner that runs a script in
   every container): over the step's SQL stand-in it runs the script with its output in its own log
   (logDir/logBase0.log); in script mode it writes the catcon.pl call into the scripts. */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class PerlEngine
{
  private String m_oracleHome;
  private StepSQLInterface m_engine;
  private StepErrorHandler m_errorHandler;
  private String m_spool;
  private boolean m_append;

  public PerlEngine(String oracleHome, StepSQLInterface engine)
  {
    m_oracleHome = oracleHome;
    m_engine = engine;
  }

  public void setSQLErrorHandler(StepErrorHandler handler)
  {
    m_errorHandler = handler;
  }

  /* the file where each script run is noted */
  public void setSpool(String file, boolean append)
  {
    m_spool = file;
    m_append = append;
  }

  /**
   * Runs a script (with its arguments) as the given user (null: SYS as SYSDBA), its output going to
   * logDir/logBase0.log.
   */
  public void executeScript(String logDir, String logBase, int noOfLogsToCheck, String script, String[] args,
                            String user, String password)
    throws SQLFatalErrorException, IOException, InterruptedException
  {
    StringBuilder cmd = new StringBuilder();
    cmd.append("perl ").append(m_oracleHome).append(File.separator).append("rdbms").append(File.separator)
       .append("admin").append(File.separator).append("catcon.pl -n 1 -l ").append(logDir).append(" -b ")
       .append(logBase);
    if (user != null)
    {
      cmd.append(" -u ").append(user);
    }
    cmd.append(' ').append(script);
    if (args != null)
    {
      for (String a : args)
      {
        cmd.append(" '--p").append(a).append("'");
      }
    }
    Trace.out("PerlEngine: " + cmd + " (logs to check: " + noOfLogsToCheck + ")");
    note(cmd.toString());
    if (m_engine instanceof SQLScript)
    {
      ((SQLScript) m_engine).addHostCommand(cmd.toString());
      return;
    }
    if (!(m_engine instanceof SQLEngine))
    {
      throw new SQLFatalErrorException("no database session to run " + script);
    }
    SQLEngine engine = (SQLEngine) m_engine;
    engine.setSQLErrorHandler(m_errorHandler);
    engine.executeScriptToLog(script, args, user, password,
                              new File(logDir, logBase + "0.log").getPath());
  }

  private void note(String text) throws IOException
  {
    if (m_spool == null)
    {
      return;
    }
    File f = new File(m_spool);
    if (f.getParentFile() != null)
    {
      f.getParentFile().mkdirs();
    }
    try (PrintWriter w = new PrintWriter(new FileWriter(f, m_append)))
    {
      w.println(text);
    }
    m_append = true;
  }
}
