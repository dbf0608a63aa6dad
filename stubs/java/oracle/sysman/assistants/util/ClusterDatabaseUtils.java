/* Replacement for the outside cluster database helper that the cluster attributes hand to the network helper;
 * the first-commit files only pass it along. */
package oracle.sysman.assistants.util;

public class ClusterDatabaseUtils
{
  public ClusterDatabaseUtils()
  {
  }
}
