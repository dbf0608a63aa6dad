/*
 * Tests that the template lookup returns the templates folder for an existing .dbc file and throws
 * for other extensions or absent files.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DBConfigUtilTest
{
  @Test
  void givesTheSeedTemplatesBackupFolderAndRefusesOtherFiles() throws Exception
  {
    DBConfigUtil util = DBConfigUtil.getInstance();
    // The relative path resolves against the working directory, so the test must run from the
    // project root.
    assertEquals("{ORACLE_HOME}/assistants/dbca/templates",
                 util.getDatafileJarLocationFromTemplate("src/main/resources/templates/General_Purpose.dbc"));

    // Only the message prefix is compared.
    Exception txt = assertThrows(Exception.class, () -> util.getDatafileJarLocationFromTemplate("General_Purpose.txt"));
    assertTrue(txt.getMessage().startsWith("The format of the specified is not supported"), txt.getMessage());
    Exception missing = assertThrows(Exception.class, () -> util.getDatafileJarLocationFromTemplate("target/Missing.dbc"));
    assertTrue(missing.getMessage().contains("\"target/Missing.dbc\" does not exist"), missing.getMessage());
  }
}
