/* Replacement for the step library's cleanup of a creation that a previous run left unfinished (its checkpoint still
 * started): the instance of that run is aborted and the database stand-in's store of the SID removed, so that the
 * creation that follows starts from nothing. */
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

public class CleanupStep extends Step
{
  public CleanupStep(StepID id)
  {
    super(id);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    CommonAttributes attr = context.getCommonAttributes();
    StepSQLInterface engine = context.getStepSQLInterface();
    try
    {
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, attr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      engine.shutdown(2);
      engine.done();
    }
    catch (Exception e)
    {
      Trace.out("CleanupStep: no instance of the previous run to abort: " + e.getMessage());
    }
    File store = SQLEngine.getDatabaseFolder(attr.getSID());
    if (store.exists())
    {
      try (Stream<java.nio.file.Path> files = Files.walk(store.toPath()))
      {
        files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
      }
      catch (IOException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
    }
    Trace.out("CleanupStep: the unfinished creation of " + attr.getSID() + " cleaned up");
  }
}
