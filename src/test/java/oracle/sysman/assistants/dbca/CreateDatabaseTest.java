package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

class CreateDatabaseTest
{
  @Test
  void createsTheDatabaseOnTheStandInAndRefusesItsSidTwice() throws Exception
  {
    File base = new File("target/test-oracle-base").getAbsoluteFile();
    File data = new File("target/test-oradata").getAbsoluteFile();
    new File(base, "oratab").delete();
    File logs = new File(base, "cfgtoollogs/dbca/crt");
    if (logs.exists())
      Files.walk(logs.toPath()).sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
    String[] create = {"-silent", "-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "crt",
                       "-sid", "crt", "-sysPassword", "Manager1", "-systemPassword", "Manager1",
                       "-datafileDestination", data.getPath()};
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(create);
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Database creation completed."), run.out);

    assertTrue(Files.readString(new File(logs, "CreateDB.log").toPath()).contains("CREATE DATABASE \"crt\""));
    assertTrue(Files.readString(new File(base, "oratab").toPath()).contains("crt:"));

    System.setProperty("ORACLE_BASE", base.getPath());
    SQLEngine engine = new SQLEngine(new File("stubs/oracle_home").getAbsolutePath(), "crt");
    engine.connect("SYS", "Manager1", "SYSDBA");
    assertArrayEquals(new String[] {"CRT"}, engine.executeQuery("select name from v$database"));
    assertTrue(engine.executeQuery("select name from v$datafile")[0].startsWith(data.getPath() + "/crt/"));
    engine.done();

    DbcaCommandLineTest.Run again = DbcaCommandLineTest.dbca(create);
    assertEquals(1, again.exit, again.out);
    assertTrue(again.out.contains("The Oracle system identifier(SID) \"crt\" already exists."), again.out);
  }
}
