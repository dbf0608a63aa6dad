/* Replacement for the outside step library's texts: the names of the option steps, of the network steps and of operations that
   StepID.getString gives. */
package oracle.sysman.assistants.util.step;

import java.util.ListResourceBundle;

public class StepResource extends ListResourceBundle
{
  private static final Object[][] CONTENTS =
  {
    {"JSERVER_NAME", "Oracle JVM"},
    {"ORACLE_TEXT_NAME", "Oracle Text"},
    {"IMEDIA_NAME", "Oracle Multimedia"},
    {"ORD_INST_NAME", "Oracle Multimedia Locator"},
    {"CWMLITE_NAME", "Oracle OLAP"},
    {"SPATIAL_NAME", "Oracle Spatial"},
    {"OMS_NAME", "Oracle Label Security"},
    {"SAMPLE_SCHEMA_NAME", "Sample Schemas"},
    {"APEX_NAME", "Oracle Application Express"},
    {"DV_NAME", "Oracle Database Vault"},
    {"NET_EXTENSIONS_NAME", "Oracle Database Extensions for .NET"},
    {"OWB_NAME", "Oracle Warehouse Builder"},
    {"XDB_PROTOCOLS", "Oracle XML DB Protocols"},
    {"EM_REPOSITORY", "Enterprise Manager Repository"},
    {"MGMT_DB_REGISTRATION", "Registering Management Database"},
    {"UPDATE_NET_FILES", "Updating network configuration files"},
    {"UPDATE_NET_FILES_OPS", "Oracle net reconfiguration"},
    {"PARALLEL_SERVER", "Completing the database configuration"},
    {"DIR_SERVICE", "Registering the database with the directory service"},
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
