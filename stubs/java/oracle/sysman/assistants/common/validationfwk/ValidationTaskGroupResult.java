/* Replacement for the outside task group result: the results of a group's checks and the worst status among them. */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.List;

public class ValidationTaskGroupResult
{
  private static final List<String> ORDER = java.util.Arrays.asList(ValidationResultSet.SUCCESS,
    ValidationResultSet.FAILED_WARNING, ValidationResultSet.FAILED_ERROR, ValidationResultSet.FAILED_FATAL);

  private final ArrayList<ValidationResultSet> m_results = new ArrayList<ValidationResultSet>();
  private String m_status = ValidationResultSet.SUCCESS;

  public void addTaskResult(ValidationResultSet rs)
  {
    m_results.add(rs);
    if (ORDER.indexOf(rs.getStatus()) > ORDER.indexOf(m_status))
    {
      m_status = ORDER.get(ORDER.indexOf(rs.getStatus()));
    }
  }

  public ArrayList<ValidationResultSet> getTaskResults()
  {
    return m_results;
  }

  public String getStatus()
  {
    return m_status;
  }
}
