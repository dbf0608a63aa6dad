/* Replacement for the outside install helpers: time stamps for log file names, and removal of the Windows
 * services registered for a home (records under ORACLE_BASE; other platforms have none to remove). */
package oracle.sysman.assistants.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import oracle.ops.mgmt.trace.Trace;

public class InstallUtils
{
  /** The current time as yyyy-MM-dd_hh-mm-ss-a, safe in file names. */
  public static String getTimeStamp()
  {
    return new SimpleDateFormat("yyyy-MM-dd_hh-mm-ss-a").format(new Date());
  }

  /** The name with the time stamp before its extension: silent.log gives silent2026-01-01_..._AM.log. */
  public static String getTimeStampedLogFileName(String name)
  {
    int dot = name.lastIndexOf('.');
    if (dot < 0)
    {
      return name + getTimeStamp();
    }
    return name.substring(0, dot) + getTimeStamp() + name.substring(dot);
  }

  /** Removes the Windows services registered for the home; on other platforms there is nothing to remove. */
  public static void deinstallOracleServices(String oracleHome)
  {
    if (!OsUtilsBase.isWindows())
    {
      Trace.out("deinstallOracleServices(" + oracleHome + "): no Windows services on this platform");
      return;
    }
    Properties p = OsUtilsWindows.loadServices();
    List<String> services = new ArrayList<String>();
    for (String key : p.stringPropertyNames())
    {
      if (key.endsWith(".home") && !key.startsWith("home.") && oracleHome != null && oracleHome.equals(p.getProperty(key)))
      {
        services.add(key.substring(0, key.length() - ".home".length()));
      }
    }
    for (String service : services)
    {
      p.remove(service + ".home");
      p.remove(service + ".state");
      Trace.out("deinstallOracleServices: removed service " + service);
    }
    for (String key : new ArrayList<String>(p.stringPropertyNames()))
    {
      if (key.startsWith("home." + oracleHome + "."))
      {
        p.remove(key);
      }
    }
    OsUtilsWindows.saveServices(p);
    Trace.out("deinstallOracleServices(" + oracleHome + "): " + services.size() + " service(s) removed");
  }
}
