/* Replacement for the outside EM parameters manager: keeps the flags and deconfigure requests EMConfig is to carry out. */
package oracle.sysman.assistants.util.em;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsManager
{
  private static final Map<String, String> s_params = new LinkedHashMap<String, String>();

  private ParamsManager()
  {
  }

  public static synchronized void clearParams()
  {
    s_params.clear();
  }

  public static synchronized void setFlag(String name, boolean value)
  {
    s_params.put(name, String.valueOf(value));
  }

  public static synchronized void setDeconfigureDB(String dbUniqueName, String sid)
  {
    s_params.put("DECONFIGURE_DB", dbUniqueName);
    s_params.put("SID", sid);
  }

  public static synchronized void setDeconfigureRACDB(String dbUniqueName)
  {
    s_params.put("DECONFIGURE_RAC_DB", dbUniqueName);
  }

  static synchronized Map<String, String> snapshot()
  {
    return new LinkedHashMap<String, String>(s_params);
  }
}
