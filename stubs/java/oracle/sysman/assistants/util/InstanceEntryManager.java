/* Replacement for the outside factory of instance entry manipulators (single instance). */
package oracle.sysman.assistants.util;

public class InstanceEntryManager
{
  public static InstanceEntryManipulator getInstanceEntryManipulator(String oracleHome)
  {
    return new InstanceEntryManipulator(oracleHome);
  }
}
