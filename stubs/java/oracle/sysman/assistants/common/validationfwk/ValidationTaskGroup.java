/* Replacement for the outside validation task group: checks run together against one ConfigContext. */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

public abstract class ValidationTaskGroup
{
  protected abstract List<ValidationTask> getValidationTaskObjects();

  /* runs every check; stops after a fatal one */
  public ValidationTaskGroupResult validate(ConfigContext context)
  {
    ValidationTaskGroupResult result = new ValidationTaskGroupResult();
    for (ValidationTask task : getValidationTaskObjects())
    {
      ValidationResultSet rs = task.validate(context);
      result.addTaskResult(rs);
      if (rs.getStatus() == ValidationResultSet.FAILED_FATAL)
      {
        break;
      }
    }
    return result;
  }

  protected static List<ValidationTask> instantiate(List<String> classNames)
  {
    List<ValidationTask> tasks = new ArrayList<ValidationTask>();
    for (String name : classNames)
    {
      try
      {
        tasks.add((ValidationTask) Class.forName(name).getDeclaredConstructor().newInstance());
      }
      catch (ReflectiveOperationException | ClassCastException e)
      {
        oracle.ops.mgmt.trace.Trace.out("ValidationTaskGroup: no check " + name + ": " + e);
      }
    }
    return tasks;
  }
}
