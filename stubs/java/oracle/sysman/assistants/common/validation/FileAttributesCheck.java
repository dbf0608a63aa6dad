/* Replacement for the outside file attributes check: files the StorageDataParser marks "not_exists" must not exist yet. */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;

public class FileAttributesCheck extends BaseCheck
{
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = result();
    if (!(context.getCustomData() instanceof StorageDataParser))
    {
      return rs;
    }
    for (Object o : ((StorageDataParser) context.getCustomData()).getFileDataMap().entrySet())
    {
      Map.Entry e = (Map.Entry) o;
      String file = String.valueOf(e.getKey());
      boolean mustNotExist = e.getValue() instanceof String[] && Arrays.asList((String[]) e.getValue()).contains("not_exists");
      if (mustNotExist && !file.startsWith("+") && new File(file).exists())
      {
        rs.addValidationMsg("Error", "FILE_EXISTS", args(file));
      }
    }
    return rs;
  }
}
