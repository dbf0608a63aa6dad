/* Replacement for the outside step library's texts: the names of the option steps and operations that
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
    {"MGMT_DB_REGISTRATION", "Registering Management Database"},
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
