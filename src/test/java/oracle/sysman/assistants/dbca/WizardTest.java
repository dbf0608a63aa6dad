package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Drives the wizard by its own buttons and fields, in its own JVM (it ends with System.exit). */
class WizardTest
{
  final CreateDatabaseTest db = new CreateDatabaseTest();

  /** Starts the wizard as bin/dbca does and performs the actions of WizardDriver. */
  DbcaCommandLineTest.Run wizard(String... actions) throws Exception
  {
    List<String> args = new ArrayList<String>(Arrays.asList(Dbca.class.getName(), "--"));
    args.addAll(Arrays.asList(actions));
    return DbcaCommandLineTest.java("oracle.sysman.assistants.dbca.wizard.WizardDriver", args.toArray(new String[0]));
  }

  @Test
  void typicalModeRefusesATakenNameAndAnEmptyPasswordThenCreatesTheContainerDatabase() throws Exception
  {
    db.fresh("wiz");
    Files.writeString(new File(db.base, "oratab").toPath(), "wiztaken:" + new File("stubs/oracle_home").getAbsolutePath() + ":N\n");
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Next >", "page=Creation Mode",
      "text=Global Database Name=wiztaken", "text=Pluggable Database Name=wizp", "click=Next >", "dialog=OK",
      "text=Global Database Name=wiz", "click=Next >", "dialog=OK",
      "page=Creation Mode", "text=Administrative Password=Manager1", "text=Confirm Password=Manager1",
      "click=Next >", "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("The SID \"wiztaken\" is already used") && run.out.contains("Missing or invalid passwords."), run.out);
    assertArrayEquals(new String[] {"WIZ"}, db.query("wiz", "select name from v$database"));
    assertArrayEquals(new String[] {"PDB$SEED", "WIZP"}, db.query("wiz", "select name from v$pdbs order by con_id"));
    assertTrue(Files.readString(new File(db.base, "oratab").toPath()).contains("wiz:"));
  }

  @Test
  void configureAddsTheOptionTickedToThePickedDatabase() throws Exception
  {
    File logs = db.fresh("wcfg");
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("New_Database.dbt", "wcfg")).exit);
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Configure Database Options", "click=Next >",
      "page=Database List", "row=wcfg", "text=Username:=sys", "text=Password:=Manager1", "click=Next >",
      "page=Database Options", "click=Oracle JVM", "click=Next >", "page=Connection Mode", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(Files.readString(new File(logs, "jserver.log").toPath()).contains("javavm/install/initjvm.sql"));
  }

  @Test
  void makesAStructureTemplateFromAnExistingDatabase() throws Exception
  {
    db.fresh("wtpl");
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("New_Database.dbt", "wtpl")).exit);
    File template = new File("stubs/oracle_home/assistants/dbca/templates/WtplCopy.dbt");
    template.delete();
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >",
      "page=Template Management", "click=From an existing database (structure only)", "click=Next >",
      "page=Source Database Template", "select=Service:=wtpl", "text=Username:=sys", "text=Password:=Manager1",
      "click=Next >", "page=Template Properties", "text=Name:=WtplCopy", "click=Next >", "page=Summary", "click=Next >",
      "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(template.isFile(), run.out);
    File copy = new File(template.getParentFile(), "WtplCopy2.dbt");
    run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >", "page=Template Management",
      "click=From an existing template", "click=Next >", "page=Database Template", "row=WtplCopy", "click=Next >",
      "page=Template Properties", "text=Name:=WtplCopy2", "click=Next >", "page=Summary", "click=Next >", "page=Finish", "click=Close");
    boolean made = template.delete() & copy.delete();
    assertEquals(0, run.exit, run.out);
    assertTrue(made, run.out);
  }

  @Test
  void makesATemplateWithDataThatCreatesADatabaseAndDeletesItAgain() throws Exception
  {
    db.fresh("wdt");
    db.fresh("wdt2");
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("New_Database.dbt", "wdt")).exit);
    File templates = new File("stubs/oracle_home/assistants/dbca/templates").getAbsoluteFile();
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >",
      "page=Template Management", "click=From an existing database (structure as well as data)", "click=Next >",
      "page=Source Database", "select=Database instance:=wdt", "click=Next >", "page=Template Properties", "click=Next >",
      "dialog=OK", "text=Name:=WdtSeed", "text=Datafile Backup:=" + templates + "/WdtSeed.dfb", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Template name should be provided."), run.out);
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("WdtSeed.dbc", "wdt2")).exit);
    assertArrayEquals(new String[] {"WDT2"}, db.query("wdt2", "select name from v$database"));
    run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >", "page=Template Management",
      "click=Delete a database template", "click=Next >", "page=Database Template", "row=WdtSeed", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    for (String file : new String[] {"WdtSeed.dbc", "WdtSeed.dfb", "WdtSeed.ctl"})
      assertFalse(new File(templates, file).exists(), file);
  }

  @Test
  void deletesThePickedDatabaseAndKeepsTheOther() throws Exception
  {
    db.fresh("wdel");
    db.fresh("wkeep");
    for (String name : new String[] {"wdel", "wkeep"})
      assertEquals(0, DbcaCommandLineTest.dbca(db.create("New_Database.dbt", name)).exit);
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Delete Database", "click=Next >",
      "page=Database List", "row=wdel", "text=Username:=sys", "text=Password:=Manager1", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    String oratab = Files.readString(new File(db.base, "oratab").toPath());
    assertTrue(!oratab.contains("wdel:") && oratab.contains("wkeep:"), oratab);
    assertFalse(new File(db.data, "wdel/system01.dbf").exists());
    assertTrue(new File(db.data, "wkeep/system01.dbf").exists());
  }

  @Test
  void advancedModeCreatesWithTheMemoryChangedOnTheInitializationParametersPage() throws Exception
  {
    db.fresh("wiza");
    File pfiles = new File(db.base, "admin/wiza/pfile");
    if (pfiles.isDirectory())
      for (File f : pfiles.listFiles())
        f.delete();
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Next >", "page=Creation Mode",
      "click=Advanced Mode", "click=Next >", "page=Database Template", "click=Next >", "page=Database Identification",
      "text=Global Database Name=wiza", "text=SID=wiza", "click=Next >", "page=Storage Locations", "click=Next >",
      "page=Initialization Parameters", "text=Memory Size (SGA and PGA):=1234", "click=Next >", "page=Creation Options",
      "click=Next >", "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertArrayEquals(new String[] {"WIZA"}, db.query("wiza", "select name from v$database"));
    String pfile = Files.readString(pfiles.listFiles()[0].toPath());
    assertTrue(pfile.contains("sga_target=925M") && pfile.contains("pga_aggregate_target=308M"), pfile);
  }
}
