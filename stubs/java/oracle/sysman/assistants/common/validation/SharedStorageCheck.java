/*
 * Replacement for the outside shared storage check: with more than one node, every file-system volume must lie
 * under the cluster's shared storage (HAUtils.getSharedStorage); disk groups are shared.
 */
package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class SharedStorageCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    List nodes = context.getNodeList();
    if (nodes == null || nodes.size() < 2 || !(context.getCustomData() instanceof StorageDataParser))
    {
      return rs;
    }
    List<String> names = new ArrayList<String>();
    for (Object n : nodes)
    {
      names.add(String.valueOf(n));
    }
    String shared = HAUtils.getInstance(context.getOracleHome()).getSharedStorage(names.toArray(new String[0]));
    for (Object v : ((StorageDataParser) context.getCustomData()).getVolumesList())
    {
      String volume = String.valueOf(v);
      if (!volume.startsWith("+") && !HAUtils.isUnder(volume, shared))
      {
        rs.addValidationMsg("Error", "LOCATION_NOT_SHARED", args(volume, String.join(",", names)));
      }
    }
    return rs;
  }
}
