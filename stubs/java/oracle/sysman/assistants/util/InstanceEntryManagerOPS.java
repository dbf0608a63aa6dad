/* Replacement for the outside factory of instance entry manipulators for cluster databases. */
package oracle.sysman.assistants.util;

public class InstanceEntryManagerOPS
{
  public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(String oracleHome, boolean sharedHome)
  {
    return new InstanceEntryManipulatorOPS(oracleHome, sharedHome);
  }
}
