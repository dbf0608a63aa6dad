/* Replacement for the outside factory of the cluster OS helper. */
package oracle.sysman.assistants.util;

public abstract class OsUtilsBaseOPS
{
  private static OsUtilsOPS s_osUtilsOPS;

  public static synchronized OsUtilsOPS getOsUtilsOPS()
  {
    if (s_osUtilsOPS == null)
    {
      s_osUtilsOPS = new OsUtilsOPS();
    }
    return s_osUtilsOPS;
  }
}
