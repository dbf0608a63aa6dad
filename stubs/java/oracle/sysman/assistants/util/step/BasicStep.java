/* Replacement for the outside step library's BasicStep: the base of every step. It runs the step's
   executeImpl, reports progress units to the StepProgressor, keeps the step's error lists and log file,
   and runs other steps and catcon-style scripts on behalf of the step. */
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public abstract class BasicStep
{
  protected StepID m_id;
  protected String m_name;
  protected int m_progressUnit;
  protected StepContext m_stepContext;
  private StepProgressor m_progressor;
  private int m_progressed;
  private boolean m_bDone;
  private Runnable m_doneListener;
  private Vector m_fatalErrors = new Vector();
  private Vector m_ignorableErrors = new Vector();
  private String m_scriptUser;
  private String m_scriptPassword;

  public BasicStep(StepID id)
  {
    this(id, id == null ? null : StepID.getString(id.toString()), 0);
  }

  public BasicStep(StepID id, String name, int progressUnit)
  {
    m_id = id;
    m_name = name;
    m_progressUnit = progressUnit;
  }

  protected abstract void executeImpl(StepContext context) throws StepExecutionException, InterruptedException;

  /**
   * Runs the step in the given context, reporting its units to the progressor (may be null). Whatever
   * units the step did not report itself are reported when it ends well.
   */
  public void execute(StepContext context, StepProgressor progressor)
    throws StepExecutionException, InterruptedException
  {
    m_stepContext = context;
    m_progressor = progressor;
    m_progressed = 0;
    Trace.out("Step " + m_id + " (" + getName() + ") starting");
    executeImpl(context);
    if (m_progressed < m_progressUnit)
    {
      progress(m_progressUnit - m_progressed);
    }
    m_bDone = true;
    Trace.out("Step " + m_id + " done");
    if (m_doneListener != null)
    {
      m_doneListener.run();
    }
  }

  /* what is run each time the step has ended well (the checkpoint of an operation, see CheckpointContext) */
  public void setDoneListener(Runnable listener)
  {
    m_doneListener = listener;
  }

  public void execute(StepContext context) throws StepExecutionException, InterruptedException
  {
    execute(context, m_progressor);
  }

  /**
   * Runs another step inside this one; when it ends, the given percentage of this step's units is
   * reported.
   */
  protected void callStep(BasicStep step, StepContext context, int percentage)
    throws StepExecutionException, InterruptedException
  {
    step.execute(context, null);
    progressByPercentage(percentage);
  }

  /** The message handler of the program running the step. */
  public oracle.sysman.assistants.util.MessageHandler getMessageHandler()
  {
    return m_stepContext.getMessageHandler();
  }

  public void undo() throws StepExecutionException
  {
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
  }

  public boolean done()
  {
    return m_bDone;
  }

  public boolean isDone()
  {
    return m_bDone;
  }

  /* makes the step ready to run again */
  public void reInit()
  {
    m_bDone = false;
    m_progressed = 0;
  }

  /* called by the error handler for each error reported while this step runs */
  public void gotError()
  {
  }

  public StepID getID()
  {
    return m_id;
  }

  public String getName()
  {
    return m_name;
  }

  /* the name shown in the progressor's list of steps */
  public String getOperationName()
  {
    return m_name;
  }

  public void setOperationName(String name)
  {
    m_name = name;
  }

  public int getProgressUnit()
  {
    return m_progressUnit;
  }

  public void setProgressor(StepProgressor progressor)
  {
    m_progressor = progressor;
  }

  /* reports the given units, never more than the step's own units in all */
  protected void progress(int units)
  {
    int left = m_progressUnit - m_progressed;
    int n = Math.min(units, Math.max(left, 0));
    if (n <= 0)
    {
      return;
    }
    m_progressed += n;
    if (m_progressor != null)
    {
      m_progressor.progress(n);
    }
  }

  protected void progressByPercentage(int percentage)
  {
    progress((m_progressUnit * percentage) / 100);
  }

  public String getStepLogFileName()
  {
    return m_id + ".log";
  }

  /* the full path of the step's log file, in the context's logging folder */
  public String getStepLogFile()
  {
    String folder = (m_stepContext == null) ? null : m_stepContext.getLoggingFolder();
    if (folder == null)
    {
      return getStepLogFileName();
    }
    return folder + File.separator + getStepLogFileName();
  }

  public void setFatalErrors(Vector errors)
  {
    m_fatalErrors = (errors == null) ? new Vector() : errors;
  }

  public void setIgnorableErrors(Vector errors)
  {
    m_ignorableErrors = (errors == null) ? new Vector() : errors;
  }

  public Vector getFatalErrors()
  {
    return m_fatalErrors;
  }

  public Vector getIgnorableErrors()
  {
    return m_ignorableErrors;
  }

  /* the user and password the next scripts run through the Perl engine connect as (null: SYS as SYSDBA) */
  protected void setScriptCreds(String user, String password)
  {
    m_scriptUser = user;
    m_scriptPassword = password;
  }

  /**
   * Runs a script in every container through the context's Perl engine, logging to
   * logDir/logBase*.log, and checks the given number of logs for errors.
   */
  protected void executeScriptUsingPerlEngine(StepContext context, String logDir, String logBase,
                                              int noOfLogsToCheck, String script, String[] args)
    throws InterruptedException, IOException, SQLFatalErrorException
  {
    if (Thread.interrupted())
    {
      throw new InterruptedException("step " + m_id + " interrupted");
    }
    PerlEngine engine = context.createPerlEngine();
    engine.setSQLErrorHandler(context.getStepErrorHandler());
    engine.executeScript(logDir, logBase, noOfLogsToCheck, script, args, m_scriptUser, m_scriptPassword);
  }
}
