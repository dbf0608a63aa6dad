/*
 * Runs the -generateScripts command in a child JVM and reads back the scripts it writes, checking
 * their content, the order of their steps and where they land. Each test first empties its
 * destination folder, since the writer appends to files already there. It then passes the
 * template, names and options as arguments and inspects the shell and SQL master scripts and the
 * SQL file of each step. Paths under target/test-oracle-base follow from the ORACLE_BASE that
 * DbcaCommandLineTest gives the child.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class GenerateScriptsTest
{
  @Test
  void writesTheCreationScriptsFromTheTemplateAndTheOptions() throws Exception
  {
    File dest = new File("target/test-scripts/sales");
    File data = new File("target/test-scripts/sales-data");
    // A missing folder gives an empty array and skips the loop; only files directly in the folder
    // are deleted, and delete returns false without error on a non-empty subfolder.
    for (File old : dest.exists() ? dest.listFiles() : new File[0])
      old.delete(); // the scripts are appended to
    // The global name sales.example.com is split into db_name sales and db_domain example.com, as
    // the init.ora check below expects; the datafiles go under the given destination.
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca("-silent", "-generateScripts",
      "-templateName", "New_Database.dbt", "-gdbName", "sales.example.com", "-sid", "sales",
      "-characterSet", "WE8ISO8859P1", "-datafileDestination", data.getAbsolutePath(),
      "-scriptDest", dest.getAbsolutePath());
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("100% complete"), run.out);

    String master = Files.readString(new File(dest, "sales.sql").toPath());
    assertTrue(master.contains("CreateDB.sql") && master.contains("postDBCreation.sql"), master);
    // The oratab entry belongs only to the shell script, never to the SQL master.
    assertFalse(master.contains("echo sales:"), master);
    // the shell master script adds the oratab entry, then runs the SQL master; the finish message names it
    String shell = Files.readString(new File(dest, "sales.sh").toPath());
    // indexOf gives -1 when the text is absent, so entry > 0 checks that the oratab line is there
    // and sqlRun > entry checks that it comes before the SQL run.
    int entry = shell.indexOf("echo sales:"), sqlRun = shell.indexOf("/nolog @" + new File(dest, "sales.sql").getAbsolutePath());
    assertTrue(entry > 0 && sqlRun > entry && new File(dest, "sales.sh").canExecute(), shell);
    // it first makes the folders of the datafiles and the audit files
    String adump = new File("target/test-oracle-base/admin/sales/adump").getAbsolutePath();
    // The trailing newline pins the exact folder, so a longer path that starts with the same text
    // does not match.
    int mkdir = shell.indexOf("mkdir -p " + data.getAbsolutePath() + "/sales\n");
    assertTrue(mkdir > 0 && mkdir < sqlRun && shell.indexOf("mkdir -p " + adump + "\n") > 0, shell);
    // the restart finds the default spfile; each PL/SQL block ends with one "/"
    String post = Files.readString(new File(dest, "postDBCreation.sql").toPath());
    // The pattern needs a bare startup line on its own, and the absence of pfile=" shows the
    // restart names no text parameter file.
    assertTrue(post.matches("(?s).*\nstartup\\s*;\n.*") && !post.contains("pfile=\""), post);
    String lock = Files.readString(new File(dest, "lockAccount.sql").toPath());
    // "/;" would be a block terminator followed by a stray semicolon, which the check rules out.
    assertTrue(lock.contains("END;\n/\nspool off") && !lock.contains("/;"), lock);
    assertTrue(run.out.contains("The generation of the script \"" + new File(dest, "sales.sh").getAbsolutePath() + "\" is successful."), run.out);
    String init = Files.readString(new File(dest, "init.ora").toPath());
    assertTrue(init.contains("db_name=sales") && init.contains("db_domain=example.com"), init);
    String createDb = Files.readString(new File(dest, "CreateDB.sql").toPath());
    assertTrue(createDb.contains("CREATE DATABASE \"sales\""), createDb);
    assertTrue(createDb.contains("CHARACTER SET WE8ISO8859P1"), createDb);
    // Datafiles sit in a folder named after the SID under the datafile destination given on the
    // command line.
    assertTrue(createDb.contains("DATAFILE '" + data.getAbsolutePath() + "/sales/system01.dbf' SIZE 700M"), createDb);
    // The password stays a substitution variable, so it is asked for when the script runs instead
    // of being written into it.
    assertTrue(createDb.contains("IDENTIFIED BY \"&&sysPassword\""), createDb);
  }

  @Test
  void aContainersScriptMakesTheSeedFolderAndASeedTemplatesDefinesTheRestoredFileNames() throws Exception
  {
    File dest = new File("target/test-scripts/cdbs");
    for (File old : dest.exists() ? dest.listFiles() : new File[0])
      old.delete();
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca("-silent", "-generateScripts", "-templateName", "New_Database.dbt",
      "-gdbName", "cdbs", "-sid", "cdbs", "-createAsContainerDatabase", "true", "-numberOfPDBs", "1", "-pdbName", "p",
      "-pdbAdminPassword", "Manager1", "-scriptDest", dest.getAbsolutePath());
    assertEquals(0, run.exit, run.out);
    // With no datafile destination given, the files go to oradata under the base, in a folder
    // named after the database.
    String seed = new File("target/test-oracle-base/oradata/cdbs/pdbseed").getAbsolutePath();
    String shell = Files.readString(new File(dest, "cdbs.sh").toPath());
    // The seed folder must be created before the shell script hands over to the SQL master, which
    // comes after "/nolog @".
    assertTrue(shell.contains("mkdir -p " + seed + "\n") && shell.indexOf(seed) < shell.indexOf("/nolog @"), shell);
    assertTrue(Files.readString(new File(dest, "CreateDB.sql").toPath()).contains("'" + seed + "/system01.dbf'"));
    // the PDB's statement names where its files go
    String pdbFolder = new File("target/test-oracle-base/oradata/cdbs/p").getAbsolutePath();
    assertTrue(Files.readString(new File(dest, "plug_p.sql").toPath()).contains(" CREATE_FILE_DEST='" + pdbFolder + "';"));

    File gps = new File("target/test-scripts/gps");
    for (File old : gps.exists() ? gps.listFiles() : new File[0])
      old.delete();
    // The second run uses the .dbc template, so the seed and the PDB come from archives and a
    // restore instead of plain creation.
    run = DbcaCommandLineTest.dbca("-silent", "-generateScripts", "-templateName", "General_Purpose.dbc", "-gdbName", "gps",
      "-sid", "gps", "-createAsContainerDatabase", "true", "-numberOfPDBs", "1", "-pdbName", "gpp", "-pdbAdminPassword", "Manager1",
      "-scriptDest", gps.getAbsolutePath());
    assertEquals(0, run.exit, run.out);
    // the seed's archive and the PDB go to the database's folder, not to the working folder
    String data = new File("target/test-oracle-base/oradata/gps").getAbsolutePath();
    // The last check makes sure no seed archive was left in the child JVM's working folder.
    assertTrue(Files.readString(new File(gps, "plug_PDBSeed.sql").toPath()).contains("USING '" + data + "/pdbseed/pdbseed.xml'")
               && Files.readString(new File(gps, "plug_gpp.sql").toPath()).contains("host mkdir -p " + data + "/gpp;")
               && !new File("pdbseed.xml").exists());
    // SQL*Plus defines each &&fileN of the control file from the row of the query after its column line
    String restore = Files.readString(new File(gps, "CloneRmanRestore.sql").toPath());
    // The negative check rejects a placeholder comment left where the query of a file number
    // should be.
    assertTrue(restore.contains("column file0 NEW_VALUE file0;\nselect NAME file0 FROM V$DATAFILE_COPY where file# = 1;\n")
               && !restore.contains("-- query"), restore);
    // The clone creation script names the restored file through the variable the query defined,
    // not through a fixed path.
    assertTrue(Files.readString(new File(gps, "cloneDBCreation.sql").toPath()).contains("'&&file0',"));
  }

  @Test
  void withoutADestinationTheScriptsGoToTheDatabasesAdminFolder() throws Exception
  {
    // Absolute, so that it compares equal with the path the child prints.
    File dest = new File("target/test-oracle-base/admin/gds/scripts").getAbsoluteFile();
    for (File old : dest.exists() ? dest.listFiles() : new File[0])
      old.delete();
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca("-silent", "-generateScripts", "-templateName", "New_Database.dbt",
      "-gdbName", "gds.example.com", "-sid", "gdsi", "-scriptDest", ""); // an empty value: not given
    assertEquals(0, run.exit, run.out);
    // The script is named after the SID gdsi, while the folder under admin is named after the
    // database name gds.
    assertTrue(run.out.contains("The generation of the script \"" + dest + "/gdsi.sh\" is successful.")
               && new File(dest, "CreateDB.sql").isFile(), run.out);
  }

  @Test
  void anInvalidSidIsRefusedWithTheVerifiersMessage() throws Exception
  {
    // A SID that starts with a digit fails the verifier, so the run exits with 1 before any script
    // is written.
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca("-silent", "-generateScripts",
      "-templateName", "New_Database.dbt", "-gdbName", "orcl", "-sid", "1orcl",
      "-scriptDest", new File("target/test-scripts/bad").getAbsolutePath());
    assertEquals(1, run.exit, run.out);
    assertTrue(run.out.contains("The SID name must start with an alphabetical character."), run.out);
  }
}
