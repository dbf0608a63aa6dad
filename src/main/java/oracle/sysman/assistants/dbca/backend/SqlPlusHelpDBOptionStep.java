/*
 * Runs the SQL*Plus help build script hlpbld.sql, with helpus.sql as its argument, as SYSTEM, and
 * spools the output to the step log. When database consolidation is off and catcon is not
 * requested, the step's SQL engine runs the script directly. Otherwise the script goes through the
 * Perl-engine path, with credentials set only for that one call. Whether the step can run depends
 * only on hlpbld.sql existing under the Oracle home.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

public final class SqlPlusHelpDBOptionStep extends BasicStep
{
  private static final int PROGRESS_UNIT = 200;
  private static final String[] FATAL_ERRORS = new String[0];
  private static final String[] IGNORABLE_ERRORS = new String[0];
  private static final String LOG_FILE_NAME = "sqlPlusHelp.log";

  public SqlPlusHelpDBOptionStep()
  {
    super(DBCAStepID.SQL_PLUS_HELP);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      String home = comnAtr.getOracleHome();
      SQLInterface engine = host.getStepSQLInterface();

      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);

      // engine configurations
      engine.setSQLErrorHandler(errHandler);
      // Connects as SYSTEM with the password kept in the common attributes, then turns on echo and
      // spools to the file named by getStepLogFileName.
      engine.connect("SYSTEM", comnAtr.getPassword("SYSTEM"));
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());
      try
      {
      // Reports 20 percent of this step before the script runs.
      progressByPercentage(20);

      if (!context.getCommonAttributes().isEnableDBConsolidation() && !host.getCommandLineArguments().m_useCatcon)
      {
        // The script and its argument are passed together in one string, "hlpbld.sql helpus.sql".
        engine.executeScript (home+CommonAttributes.FILE_SEPARATOR+
                      "sqlplus"+CommonAttributes.FILE_SEPARATOR+
                      "admin"+CommonAttributes.FILE_SEPARATOR+
                      "help"+CommonAttributes.FILE_SEPARATOR+
                      "hlpbld.sql helpus.sql");
      }
      else
      {
        if(context.getContextOperation() != 3)
        {
          PerlEngine perlEngine = context.createPerlEngine();
          perlEngine.setSQLErrorHandler(errHandler);
          perlEngine.setSpool(getStepLogFile(),false);
        }

        int noOflogsToCheck = 1;
        String[] scriptArgs = new String[1];
        scriptArgs[0]="helpus.sql";

        setScriptCreds("SYSTEM", comnAtr.getPassword("SYSTEM"));

        // "hlpbld" names the logs to check, one of them, and helpus.sql is the only script
        // argument.
        executeScriptUsingPerlEngine(context, context.getLoggingFolder(), "hlpbld", noOflogsToCheck,
                                     home+CommonAttributes.FILE_SEPARATOR+
                                     "sqlplus"+CommonAttributes.FILE_SEPARATOR+
                                     "admin"+CommonAttributes.FILE_SEPARATOR+
                                     "help"+CommonAttributes.FILE_SEPARATOR+
                                     "hlpbld.sql", scriptArgs);

        // Clears the credentials so they stay set only for the script call above.
        setScriptCreds(null, null);
      }

      }
      finally
      {
        // Runs in finally, so spooling stops even when the script throws.
        engine.spoolOff();
      }
    }
    catch(SQLFatalErrorException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      // SQL fatal errors and I/O errors are both traced and rethrown as a StepExecutionException
      // that carries the original message.
      throw new StepExecutionException(e.getMessage());
    }
    catch(IOException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
  }

  public boolean feasible(String oracleHome)
  {
    // Only hlpbld.sql is checked; helpus.sql is not.
    String sqlScript = oracleHome+CommonAttributes.FILE_SEPARATOR+
                      "sqlplus"+CommonAttributes.FILE_SEPARATOR+
                      "admin"+CommonAttributes.FILE_SEPARATOR+
                      "help"+CommonAttributes.FILE_SEPARATOR+
                      "hlpbld.sql";
    File installFile = new File(sqlScript);
    return installFile.exists();
  }

  public boolean done()
  {
    // Always false, so the step never reports itself as already done.
    return false;
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
