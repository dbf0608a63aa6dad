/* Replacement for the outside storage space check: each volume of the context's StorageDataParser must have the mandatory MB free. */
package oracle.sysman.assistants.common.validation;

import java.io.File;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.util.asm.ASMUtils;

public class StorageSpaceCheck extends BaseCheck
{
  /* free MB of a folder (its nearest existing parent) or a +DISKGROUP */
  static long freeMB(String volume)
  {
    if (volume.startsWith("+"))
    {
      String dg = volume.substring(1);
      int slash = dg.indexOf('/');
      return ASMUtils.getASMUtils().getFreeDiskSpace(slash >= 0 ? dg.substring(0, slash) : dg);
    }
    File f = new File(volume).getAbsoluteFile();
    while (f != null && !f.exists())
    {
      f = f.getParentFile();
    }
    return f == null ? 0L : f.getUsableSpace() / (1024L * 1024L);
  }

  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    if (!(context.getCustomData() instanceof StorageDataParser))
    {
      return rs;
    }
    StorageDataParser data = (StorageDataParser) context.getCustomData();
    for (Object v : data.getMandatorySpaceMap().keySet())
    {
      String volume = String.valueOf(v);
      long needed = ((Number) data.getMandatorySpaceMap().get(v)).longValue();
      long free = freeMB(volume);
      if (free < needed)
      {
        rs.addValidationMsg("Error", "NOT_ENOUGH_SPACE", args(volume, free, needed));
      }
    }
    for (Object v : data.getOptionalSpaceMap().keySet())
    {
      String volume = String.valueOf(v);
      long needed = ((Number) data.getOptionalSpaceMap().get(v)).longValue();
      long free = freeMB(volume);
      if (free < needed)
      {
        rs.addValidationMsg("Warning", "NOT_ENOUGH_SPACE", args(volume, free, needed));
      }
    }
    return rs;
  }
}
