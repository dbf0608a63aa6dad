/* Replacement for the outside generic task group: checks named by class, run in order with an optional progress bar. */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

public class GenericValidationTaskGroup extends ValidationTaskGroup
{
  private List<String> m_taskClasses = new ArrayList<String>();

  public void setValidationTasks(ArrayList<String> classNames)
  {
    m_taskClasses = new ArrayList<String>(classNames);
  }

  protected List<ValidationTask> getValidationTaskObjects()
  {
    return instantiate(m_taskClasses);
  }

  /* as validate(context), moving the bar by weightage over the checks and naming each in the label */
  public ValidationTaskGroupResult validate(ConfigContext context, JProgressBar bar, int weightage, JLabel label)
  {
    ValidationTaskGroupResult result = new ValidationTaskGroupResult();
    List<ValidationTask> tasks = getValidationTaskObjects();
    int step = tasks.isEmpty() ? 0 : weightage / tasks.size();
    for (ValidationTask task : tasks)
    {
      if (label != null)
      {
        label.setText(task.getTaskDescription());
      }
      ValidationResultSet rs = task.validate(context);
      result.addTaskResult(rs);
      if (bar != null)
      {
        bar.setValue(Math.min(bar.getMaximum(), bar.getValue() + step));
      }
      if (rs.getStatus() == ValidationResultSet.FAILED_FATAL)
      {
        break;
      }
    }
    return result;
  }
}
