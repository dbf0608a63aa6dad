/* Replacement for the outside cluster database helper that the cluster attributes hand to the network helper;
 * the project's code only passes it along. */
package oracle.sysman.assistants.util;

public class ClusterDatabaseUtils
{
  public ClusterDatabaseUtils()
  {
  }
}
