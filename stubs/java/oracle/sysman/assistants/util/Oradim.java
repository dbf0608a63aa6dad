/* Replacement for the outside Windows instance tool interface: the oradim command line a creation script runs to
 * create an instance's service. */
package oracle.sysman.assistants.util;

public interface Oradim
{
  /**
   * @param sid instance name
   * @param startAuto whether the instance starts with its service
   * @param useSPFile whether the instance reads a server parameter file
   * @param asSystemService whether the service runs as the system account rather than the service user
   */
  String getEntryToScript(String sid, boolean startAuto, boolean useSPFile, boolean asSystemService);
}
