/*
 * Copies a clone template's datafile backup to the location and name held by the clone database
 * bean. It returns early for non-clone templates, for templates without a backup file name, and
 * when both paths resolve to the same absolute file.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

import oracle.ops.mgmt.trace.Trace;

/**
 * A template made from a template: the datafile backup of a seed template is copied where the new
 * template keeps it, when that is another file; a structure template has none.
 */
public final class CopyJarStep extends Step
{
  protected static final int PROGRESS_UNIT = 10;

  public CopyJarStep()
  {
    super(DBCAStepID.COPY_JAR, DBCAStepID.getString("COPY_JAR"), PROGRESS_UNIT);
  }

  /**
   * Always reports not done, so the step's own check never skips it.
   */
  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    TemplateManager templates = host.getTemplateManager();
    // Only a clone template with a backup file name has something to copy.
    if (!templates.getCurrentTemplate().isClone() || templates.getJarFileName() == null)
      return;
    CommonAttributes comnAttr = host.getCommonAttributes();
    CloneDatabaseBean bean = host.getDBStorageAtributes().getCloneDatabaseBean();
    try
    {
      // Variables in both paths are replaced before use. An unknown or malformed variable fails
      // the step.
      File from = new File(comnAttr.replaceVariables(templates.getJarFileName()));
      File to = new File(comnAttr.replaceVariables(bean.getJarFileLocation() + bean.getJarFileName()));
      // The paths are compared after making them absolute, so a relative and an absolute name for
      // the same file count as equal, and the file is not copied onto itself.
      if (from.getAbsoluteFile().equals(to.getAbsoluteFile()))
        return;
      Trace.out("CopyJarStep: " + from + " to " + to);
      // An existing file at the target is overwritten.
      Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException | VariableNotFoundException | VariableFormatException e)
    {
      // Copy and variable errors are rethrown as a step failure with the original message.
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Nothing is undone, and a copied file stays in place.
   */
  public void undo() throws StepExecutionException
  {
  }
}
