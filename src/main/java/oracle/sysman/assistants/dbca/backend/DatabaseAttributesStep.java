package oracle.sysman.assistants.dbca.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.storage.StorageException;

/**
 * Internal class used to get database attributes before creating a template.
 *
 */
public final class DatabaseAttributesStep extends Step{
  // Progress unit of this step is PROGRESS_UNIT.
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "getDatabaseAttributes.log";
  /**
   * Constructor.
   */
  public DatabaseAttributesStep()
  {
    super(DBCAStepID.GEN_TEMPLATE_FROM_DB,
          DBCAStepID.getString("CREATE_TEMPLATE_FROM_DB"), PROGRESS_UNIT
         );
  }

  /**
   * @see Step#done()
   */
  public boolean done()
  {

    // Always return false so that the step is always executed.

    return false;
  }

  /**
   * Extract database information
   */
  protected void executeImpl(StepContext context)
    throws StepExecutionException, InterruptedException{
    Host host = (Host) context;
    try
     {
       host.resetStepSQLInterface();
       host.getStepSQLInterface().connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
       host.getStepSQLInterface().setSpool(getStepLogFile());
     }
     catch( Exception e )
     {
       throw new StepExecutionException(e.getMessage());
     }
    Trace.out("update db alert log File");
    // Get alert-log so that it could be used for finding database startup message.
    host.updateDBAlertLogFile(this);
    // Get DatabaseAttribute object.
    DatabaseAttribute dbAttr = new DatabaseAttribute(host);
    // Use the SYSDBA role when the credential user is SYS.
    if("SYS".equalsIgnoreCase(host.getCredUser()))
    {
      dbAttr.setRole("SYSDBA");
    }

    try{
      progressByPercentage(10);
      dbAttr.getPDBAttributes();
      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      progressByPercentage(10);
      dbAttr.getDBOptionAttributes();
      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      // Update spfile information
      dbAttr.updateSPFileInfo();
      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      // get init parameters
      dbAttr.getInitParamAttributes();
      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      // get control files
      dbAttr.getControlfileAttributes();
      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      // Get tablespace attributes
      dbAttr.getTablespaceAttributes();
      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      // Get datafile attributes
      dbAttr.getDatafileAttributes();
      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      host.checkCurrentThreadStatus();
      progressByPercentage(10);

      // Get redo log group attributes
      dbAttr.getRedoLogGroupAttributes();
      host.checkCurrentThreadStatus();

    }
    catch(SQLFatalErrorException sqlfe){
      Trace.out(sqlfe);
      throw new StepExecutionException(sqlfe.getMessage());
    }
    catch (InterruptedException iex){
      Trace.out(iex);
      throw new StepExecutionException(iex.getMessage());
    }
    catch (StorageException se){
      Trace.out(se);
      throw new StepExecutionException(se.getMessage());
    }
  }

  /**
   * @see Step#undo
   */
  public void undo()
    throws StepExecutionException
  {
    System.out.println("GenTemplateFromDBStep.undo()...");
  }

  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
