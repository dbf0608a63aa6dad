/* Replacement for the outside step library's DatabaseOption: what the program asks of a database option
   (its name, the options it needs, whether the home can install it, how to detect it). */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.StepID;

public interface DatabaseOption
{
  StepID getID();

  String getName();

  /* the options this one needs */
  StepID[] getDependents();

  /* the options that need this one */
  StepID[] getDependees();

  /* the open accounts the option creates, whose passwords the user gives */
  String[] getCreatedUsernames();

  boolean feasible(OracleHome home);

  boolean feasible(String oracleHome);

  boolean hasDedicatedUI();

  void setAsStandardOption(boolean standard);

  boolean needsTablespace();

  String getDefaultTablespaceName();

  String getDefaultDatafileName();

  boolean isTransportable(String oracleHome);

  /* a query giving a non-zero count when the option is installed */
  String generateDetectOption();

  /* a query giving a non-zero count when the option is also configured, or null */
  String getOptionConfiguredQuery();

  /* a query giving the tablespace the option's schema uses, or null */
  String getTablespaceNameSQLQuery();

  /* sets the init parameters the option needs (host: the caller's host, a StepContext) */
  void createInitParams(boolean enable, Object host);
}
