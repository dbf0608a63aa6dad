/* Replacement for the outside cluster verification group: every node of the context must be a node of the cluster. */
package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class ClusterValidationGroup extends ValidationTaskGroup
{
  static class NodeCheck extends BaseCheck
  {
    public ValidationResultSet validate(ConfigContext context)
    {
      ValidationResultSet rs = result();
      if (context.getNodeList() == null)
      {
        return rs;
      }
      List<String> known;
      try
      {
        known = Arrays.asList(HAUtils.getInstance(context.getOracleHome()).getAccessibleNodes());
      }
      catch (Exception e)
      {
        rs.addValidationMsg("Error", e.getMessage());
        return rs;
      }
      for (Object n : context.getNodeList())
      {
        if (!known.contains(String.valueOf(n)))
        {
          rs.addValidationMsg("Error", "NODE_NOT_IN_CLUSTER", args(n, String.join(",", known)));
        }
      }
      return rs;
    }

    public String getTaskDescription()
    {
      return "Cluster node check";
    }
  }

  protected List<ValidationTask> getValidationTaskObjects()
  {
    List<ValidationTask> l = new ArrayList<ValidationTask>();
    l.add(new NodeCheck());
    return l;
  }

  public ValidationTaskGroupResult validate(ConfigContext context, JProgressBar bar, int weightage, JLabel label)
  {
    if (label != null)
    {
      label.setText("Cluster node check");
    }
    ValidationTaskGroupResult r = validate(context);
    if (bar != null)
    {
      bar.setValue(Math.min(bar.getMaximum(), bar.getValue() + weightage));
    }
    return r;
  }
}
