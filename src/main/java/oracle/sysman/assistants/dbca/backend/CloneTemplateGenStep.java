package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public final class CloneTemplateGenStep extends Step
{
  protected static final int PROGRESS_UNIT = 50;
  private static final String LOG_FILE_NAME = "CloneDataGathering.log";

  /**
   * Constructor
   *
   */
  public CloneTemplateGenStep()
  {
    super(DBCAStepID.CLONE_TEMPLATE_GEN, DBCAStepID.getString("CLONE_TEMPLATE_FILE_GEN"), PROGRESS_UNIT);
  }

  /**
   * Decide whether to run this step.
   *
   * @return false
   */
  public boolean done()
  {
    return false;
  }

  /**
   * This method, when overriden in derived classes, causes implementing elements of the step to execute.
   *
   * @param context - The context object that provides communication with the calling entity.
   *
   * @exception StepExecutionException - An error occurred that prevents the continuation of the operation.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      host.checkCurrentThreadStatus();
      // Collect attributes
      host.getInitParamAttributes().updateForTemplateGen(host);
      // Generate template
      host.getTemplateManager().createCloneTemplate(host.getTemplateFileName(), host);
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage()) ;
    }
  }

  public void undo() throws StepExecutionException
  {
    System.out.println("CloneTemplateGenStep.undo()...");
  }

  /**
   * Cancel this step: delete the generated template file.
   *
   * @param context StepContext
   *
   * @throws StepExecutionException
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;
    File templateFile = new File(host.getFullTemplateFileName());
    if (!templateFile.isDirectory() && templateFile.exists())
      templateFile.delete();
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
