/*
 * Drives the wizard through WizardDriver in a child JVM. Each test passes a list of action strings
 * such as page=, click=, text=, select=, row=, tab=, dialog= and dump, naming the pages, buttons,
 * fields, table rows and dialog answers in the order a user would meet them. Each test then checks
 * the output, the oratab file, the files under the base and query results. The db field, a
 * CreateDatabaseTest, gives the base and data folders, per-SID preparation, command lines for
 * creating and configuring, two-node options and queries; several tests first create databases
 * with the command-line tool and then work on them in the wizard. pdbOperation and
 * insteadOfCreating build the long action lists that several tests share.
 */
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
  /**
   * JUnit Jupiter makes a new test instance for each test method by default, so each test gets its
   * own helper.
   */
  final CreateDatabaseTest db = new CreateDatabaseTest();

  /** Starts the wizard as bin/dbca does and performs the actions of WizardDriver. */
  DbcaCommandLineTest.Run wizard(String... actions) throws Exception
  {
    return wizard(new ArrayList<String>(), actions);
  }

  /** As above, with more options for the JVM (-Dname=value). */
  DbcaCommandLineTest.Run wizard(List<String> options, String... actions) throws Exception
  {
    // WizardDriver receives the Dbca class name, then "--", then the actions, so the actions are
    // kept apart from the class to start.
    List<String> args = new ArrayList<String>(Arrays.asList(Dbca.class.getName(), "--"));
    args.addAll(Arrays.asList(actions));
    return DbcaCommandLineTest.java(options, "oracle.sysman.assistants.dbca.wizard.WizardDriver", args.toArray(new String[0]));
  }

  @Test
  void typicalModeRefusesATakenNameAndAnEmptyPasswordThenCreatesTheContainerDatabase() throws Exception
  {
    // fresh is called for each SID before it is created; other tests use its return value as the
    // folder of the creation logs.
    db.fresh("wiz");
    // A line for wiztaken in oratab makes that SID taken, so the first Next with that name must be
    // refused.
    Files.writeString(new File(db.base, "oratab").toPath(), "wiztaken:" + new File("stubs/oracle_home").getAbsolutePath() + ":N\n");
    // The first Next is refused for the taken SID and its dialog closed; the second is refused for
    // the empty password; with the passwords filled in, the database is created; on the Finish
    // page the password dialog is opened and cancelled.
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Next >", "page=Creation Mode",
      "text=Global Database Name=wiztaken", "text=Pluggable Database Name=wizp", "click=Next >", "dialog=OK",
      "text=Global Database Name=wiz.example.com", "click=Next >", "dialog=OK",
      "page=Creation Mode", "text=Administrative Password=Manager1", "text=Confirm Password=Manager1",
      "click=Next >", "page=Summary", "click=Next >", "page=Finish", "click=Password Management...", "dialog=Cancel", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("The SID \"wiztaken\" is already used") && run.out.contains("Missing or invalid passwords."), run.out);
    assertTrue(run.out.contains("(SYSTEM)") && !run.out.contains("(PDBADMIN)"), run.out); // the root's accounts
    // The database is named after the global name wiz.example.com without its domain.
    assertArrayEquals(new String[] {"WIZ"}, db.query("wiz", "select name from v$database"));
    // Ordering by con_id lists the seed first, then the PDB named on the Creation Mode page.
    assertArrayEquals(new String[] {"PDB$SEED", "WIZP"}, db.query("wiz", "select name from v$pdbs order by con_id"));
    assertArrayEquals(new String[] {"YES"}, db.query("wiz", "select cdb from v$database")); // as Manage Pluggable Databases asks
    assertTrue(Files.readString(new File(db.base, "oratab").toPath()).contains("wiz:"));
    // The domain part of wiz.example.com becomes db_domain.
    assertOwnNamesAndControlFiles("wiz", "example.com");
    // the seed's datafiles restored as its own managed files, each in its tablespace, none in the working folder
    assertArrayEquals(new String[] {"SYSAUX", "SYSTEM", "UNDOTBS1", "USERS"},
      db.query("wiz", "select tablespace_name from dba_data_files where con_id = 1 order by 1"));
    // Each file lies in a datafile folder named after the database in upper case and is not empty.
    for (String file : db.query("wiz", "select file_name from dba_data_files where con_id = 1"))
      assertTrue(file.contains("/WIZ/datafile/") && new File(file).length() > 0, file);
    assertFalse(new File("seeddata").exists());
    String em = Files.readString(new File(db.base, "admin/wiz/em.properties").toPath());
    // em.properties must hold an EM Express port that is a number.
    assertTrue(em.matches("(?s).*express\\.port=\\d+.*"), em);
  }

  /** The database's db_name and db_domain are its own, and so are its control files, which exist. */
  void assertOwnNamesAndControlFiles(String sid, String domain) throws Exception
  {
    // Ordering by parameter name puts db_domain before db_name, matching the array.
    assertArrayEquals(new String[] {"db_domain=" + domain, "db_name=" + sid},
      db.query(sid, "select name || '=' || value from v$parameter where name in ('db_name', 'db_domain') order by name"));
    String[] controlFiles = db.query(sid, "select name from v$controlfile");
    // Exactly two control files, each existing and in a folder named after the SID.
    assertEquals(2, controlFiles.length);
    for (String file : controlFiles)
      assertTrue(new File(file).isFile() && file.toLowerCase().contains("/" + sid + "/"), file);
  }

  @Test
  void configureAddsTheOptionsTickedToThePickedDatabase() throws Exception
  {
    // The folder returned is where jserver.log is expected after the wizard run.
    File logs = db.fresh("wcfg");
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("New_Database.dbt", "wcfg")).exit);
    // Oracle JVM and Database Vault are ticked; the first Next on the vault page, with no owner,
    // is refused with a dialog, then an owner and matching passwords pass; the Next on the Summary
    // asks a question answered Yes.
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Configure Database Options", "click=Next >",
      "page=Database List", "row=wcfg", "text=Username:=sys", "text=Password:=Manager1", "click=Next >",
      "page=Database Options", "click=Oracle JVM", "click=Oracle Database Vault", "click=Next >",
      "page=Database Vault Credentials", "click=Next >", "dialog=OK", // the vault ticked among the options is to be configured
      "select=Database Vault Owner:=dvowner", "text=Password:=Dvowner_1", "text=Confirm Password:=Dvowner_1", "click=Next >",
      "page=Connection Mode", "click=Next >", "page=Summary", "click=Next >", "dialog=Yes", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Please specify a valid Database Vault Owner."), run.out);
    // The JVM option ran its install script, as the log shows.
    assertTrue(Files.readString(new File(logs, "jserver.log").toPath()).contains("javavm/install/initjvm.sql"));
    // The vault status view of the database reports it as enabled.
    assertArrayEquals(new String[] {"TRUE"}, db.query("wcfg", "select status from dvsys.dba_dv_status"));
  }

  @Test
  void makesAStructureTemplateFromAnExistingDatabase() throws Exception
  {
    db.fresh("wtpl");
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("New_Database.dbt", "wtpl")).exit);
    File template = new File("stubs/oracle_home/assistants/dbca/templates/WtplCopy.dbt");
    // The template is deleted first, so isFile below proves this run wrote it.
    template.delete();
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >",
      "page=Template Management", "click=From an existing database (structure only)", "click=Next >",
      "page=Source Database Template", "select=Service:=wtpl", "text=Username:=sys", "text=Password:=Manager1",
      "click=Next >", "page=Template Properties", "text=Name:=WtplCopy", "click=Next >", "page=Summary", "click=Next >",
      "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(template.isFile(), run.out);
    db.fresh("wtpl2"); // the structure is the database's, so a database can be created from it
    run = DbcaCommandLineTest.dbca(db.create("WtplCopy.dbt", "wtpl2"));
    assertEquals(0, run.exit, run.out);
    // More than two tablespaces show that the structure was carried into the new database.
    assertTrue(db.query("wtpl2", "select tablespace_name from dba_tablespaces").length > 2);
    File copy = new File(template.getParentFile(), "WtplCopy2.dbt");
    run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >", "page=Template Management",
      "click=From an existing template", "click=Next >", "page=Database Template", "row=WtplCopy", "click=Next >",
      "page=Template Properties", "text=Name:=WtplCopy2", "click=Next >", "page=Summary", "click=Next >", "page=Finish", "click=Close");
    // The non-short-circuit & deletes both files even if the first delete fails; made is true only
    // when both existed.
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
    assertEquals(0, DbcaCommandLineTest.dbca(db.configure("wdt", "-olsConfiguration", "true")).exit); // its status is read back
    File templates = new File("stubs/oracle_home/assistants/dbca/templates").getAbsoluteFile();
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >",
      "page=Template Management", "click=From an existing database (structure as well as data)", "click=Next >",
      "page=Source Database", "select=Database instance:=wdt", "click=Next >", "page=Template Properties", "click=Next >",
      "dialog=OK", "text=Name:=WdtSeed", "text=Datafile Backup:=" + templates + "/WdtSeed.dfb", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Template name should be provided."), run.out);
    // The template with data creates wdt2, which carries its own name in v$database.
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("WdtSeed.dbc", "wdt2")).exit);
    assertArrayEquals(new String[] {"WDT2"}, db.query("wdt2", "select name from v$database"));
    run = wizard("page=Database Operation", "click=Manage Templates", "click=Next >", "page=Template Management",
      "click=Delete a database template", "click=Next >", "page=Database Template", "row=WdtSeed", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    // Deleting the template removes the .dbc together with its datafile backup and control file.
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
    // Only wdel is picked in the list, with the sys credentials.
    DbcaCommandLineTest.Run run = wizard("page=Database Operation", "click=Delete Database", "click=Next >",
      "page=Database List", "row=wdel", "text=Username:=sys", "text=Password:=Manager1", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    String oratab = Files.readString(new File(db.base, "oratab").toPath());
    // oratab loses only wdel's line, and only wdel's datafiles are gone while wkeep's remain.
    assertTrue(!oratab.contains("wdel:") && oratab.contains("wkeep:"), oratab);
    assertFalse(new File(db.data, "wdel/system01.dbf").exists());
    assertTrue(new File(db.data, "wkeep/system01.dbf").exists());
  }

  /** The pages from the start to the database list of a pluggable database operation, there picking the database. */
  List<String> pdbOperation(String operation, String database, String... more)
  {
    // Each operation starts from Manage Pluggable Databases, picks the operation, then the
    // database row with the sys credentials; the extra actions go between that list and the
    // Summary and Finish pages.
    List<String> actions = new ArrayList<String>(Arrays.asList("page=Database Operation", "click=Manage Pluggable Databases",
      "click=Next >", "page=Manage Pluggable Databases", "click=" + operation, "click=Next >", "page=Database List",
      "row=" + database, "text=Username:=sys", "text=Password:=Manager1", "click=Next >"));
    actions.addAll(Arrays.asList(more));
    actions.addAll(Arrays.asList("page=Summary", "click=Next >", "page=Finish", "click=Close"));
    return actions;
  }

  @Test
  void createsConfiguresUnplugsAndDeletesPluggableDatabases() throws Exception
  {
    File logs = db.fresh("wcd");
    db.fresh("wnc");
    assertEquals(0, DbcaCommandLineTest.dbca(db.create("New_Database.dbt", "wnc")).exit);
    // The container is made from the template with data, with no PDBs, a managed-file destination
    // under its data folder and EM Express, so PDBs made later get managed file names.
    List<String> cdb = new ArrayList<String>(Arrays.asList(db.create("General_Purpose.dbc", "wcd")));
    cdb.addAll(Arrays.asList("-createAsContainerDatabase", "true", "-numberOfPDBs", "0", "-initParams", "db_create_file_dest=" + db.data + "/wcd",
      "-emConfiguration", "DBEXPRESS"));
    assertEquals(0, DbcaCommandLineTest.dbca(cdb.toArray(new String[0])).exit);
    // the first PDB (a home without the Enterprise Edition holds one), after picking a database that is no container
    List<String> create = pdbOperation("Create a Pluggable Database", "wnc", "dialog=OK", "row=wcd", "click=Next >",
      "page=Create Pluggable Database", "click=Next >", "page=Pluggable Database Options", "text=Pluggable Database Name:=wpa",
      "text=Administrator Username:=wadm", "text=Administrator Password:=Manager1", "text=Confirm Administrator Password:=Manager1",
      "click=Next >");
    DbcaCommandLineTest.Run run = wizard(create.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Selected database wnc is not a container database."), run.out);
    assertArrayEquals(new String[] {"PDB$SEED", "WPA"}, db.query("wcd", "select name from v$pdbs order by con_id"));
    // The PDB's data and temp files are gathered by con_id 3, the id these checks take for WPA.
    String[] files = db.query("wcd", "select file_name from dba_data_files where con_id = 3 union all select file_name from dba_temp_files where con_id = 3");
    assertEquals(4, files.length); // SYSTEM, SYSAUX, USERS and TEMP
    for (String file : files)
      assertTrue(file.contains("/WCD/") && file.contains("/o1_mf_") && new File(file).length() > 0, file); // Oracle managed, the default
    // The pattern keeps only the number on the line that starts with express.port, so the
    // container's own port is read and the PDB entries are skipped.
    String cdbPort = Files.readString(new File(db.base, "admin/wcd/em.properties").toPath()).replaceAll("(?s).*\nexpress\\.port=(\\d+).*", "$1");
    // The port is tried three times: 55x1 is no number, the container's own port is refused, and
    // 5597 is accepted.
    run = wizard(pdbOperation("Configure a Pluggable Database", "wcd", "page=Pluggable Database List",
      "select=Select Pluggable database:=WPA", "click=Next >", "page=Pluggable Database Options", "click=Configure Label Security",
      "tab=Enterprise Manager Database Express", "click=Configure Enterprise Manager (EM) Database Express",
      "text=EM Database Express Port=55x1", "click=Next >", "dialog=OK", "text=EM Database Express Port=" + cdbPort, "click=Next >",
      "dialog=OK", "text=EM Database Express Port=5597", "click=Next >").toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("The port \"55x1\" is not valid.") && run.out.contains("The port \"" + cdbPort + "\" is not valid."), run.out);
    assertTrue(Files.readString(new File(logs, "PDBConfigure.log").toPath()).contains("configure_ols"));
    String em = Files.readString(new File(db.base, "admin/wcd/em.properties").toPath()); // the PDB's port beside the container's
    // The PDB's port is stored under a WPA prefix, while the container's line keeps a 55xx port
    // other than 5597.
    assertTrue(em.contains("WPA.express.port=5597") && em.matches("(?s).*\nexpress\\.port=55\\d\\d.*") && !em.contains("\nexpress.port=5597"), em);
    // The archive is deleted first, so isFile below proves the unplug wrote it.
    File archive = new File(db.base, "wpa.tar.gz");
    archive.delete();
    run = wizard(pdbOperation("Unplug a Pluggable Database", "wcd", "page=Unplug Pluggable Database",
      "select=Select Pluggable database:=WPA", "click=Generate Pluggable Database Archive",
      "text=Pluggable Database Archive Location:=" + archive, "click=Next >").toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(archive.isFile());
    // The archive is plugged back under the same name into the work area given; no administrator
    // field is filled.
    run = wizard(pdbOperation("Create a Pluggable Database", "wcd", "page=Create Pluggable Database",
      "click=Create Pluggable Database From PDB Archive", "text=Pluggable Database Archive:=" + archive, "click=Next >",
      "page=Pluggable Database Options", "text=Pluggable Database Name:=wpa", "text=Work Area:=" + db.data, "click=Next >")
      .toArray(new String[0]));
    assertEquals(0, run.exit, run.out); // plugged back in, with no new administrator asked for
    assertArrayEquals(new String[] {"WPA"}, db.query("wcd", "select name from v$pdbs where name = 'WPA'"));
    run = wizard(pdbOperation("Delete a Pluggable Database", "wcd", "page=Delete Pluggable Database",
      "select=Select Pluggable database:=WPA", "click=Next >").toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    // An empty array shows WPA is gone after the delete.
    assertArrayEquals(new String[0], db.query("wcd", "select name from v$pdbs where name = 'WPA'"));
    // in a common location, after a Next refused for the empty name: the USERS file is named after the PDB
    run = wizard(pdbOperation("Create a Pluggable Database", "wcd", "page=Create Pluggable Database", "click=Next >",
      "page=Pluggable Database Options", "click=Specify Common Location", "text=Administrator Username:=wadm",
      "text=Administrator Password:=Manager1", "text=Confirm Administrator Password:=Manager1", "click=Next >", "dialog=OK",
      "text=Pluggable Database Name:=wpb", "click=Next >").toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    String[] users = db.query("wcd", "select file_name from dba_data_files where tablespace_name = 'USERS' and file_name like '%/wpb/%'");
    // Exactly one USERS file in a wpb folder, named after the PDB.
    assertTrue(users.length == 1 && users[0].endsWith("/datafile/wpb/wpb_users01.dbf"), Arrays.toString(users));
  }

  @Test
  void addsAndDeletesAnInstanceOfAClusterDatabase() throws Exception
  {
    db.fresh("wri");
    String registry = "crsdata/cluster-registry.properties";
    new File(db.base, registry).delete(); // no pools of other tests' policy-managed databases on the second node
    List<String> args = new ArrayList<String>(Arrays.asList(db.create("New_Database.dbt", "wri")));
    // The node list names only this host, while onTwoNodes runs with options for two nodes.
    args.addAll(Arrays.asList("-nodelist", java.net.InetAddress.getLocalHost().getHostName(), "-databaseConfType", "RAC"));
    assertEquals(0, db.onTwoNodes(args.toArray(new String[0])).exit);
    // the list shows the database's instance; a name in use is refused on the add page
    DbcaCommandLineTest.Run run = wizard(db.twoNodes(), "page=Database Operation", "click=Instance Management", "click=Next >",
      "page=Instance Operation", "click=Add an instance", "click=Next >", "page=Database List", "row=wri",
      "text=Username:=sys", "text=Password:=Manager1", "click=Next >", "page=List Instance", "row=wri1", "click=Next >",
      "page=Add Instance", "text=Instance Name:=wri1", "click=Next >", "dialog=OK", "text=Instance Name:=wri2", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Another instance with name \"wri1\" already exists"), run.out);
    // The new instance goes to localhost, the second node.
    assertTrue(Files.readString(new File(db.base, registry).toPath()).contains("db.wri.inst.wri2.node=localhost"));
    // Querying through instance wri1 shows that an undo tablespace UNDOTBS2 was added for the
    // second instance.
    assertArrayEquals(new String[] {"UNDOTBS2"}, db.query("wri1", "select tablespace_name from dba_tablespaces where tablespace_name = 'UNDOTBS2'"));
    run = wizard(db.twoNodes(), "page=Database Operation", "click=Instance Management", "click=Next >",
      "page=Instance Operation", "click=Delete an instance", "click=Next >", "page=Database List", "row=wri",
      "text=Username:=sys", "text=Password:=Manager1", "click=Next >", "page=List Instance", "row=wri2", "click=Next >",
      "page=Summary", "click=Next >", "page=Finish", "click=Close");
    assertEquals(0, run.exit, run.out);
    // Deleting wri2 removes all of its registry entries.
    assertFalse(Files.readString(new File(db.base, registry).toPath()).contains("db.wri.inst.wri2"));
  }

  /**
   * Advanced mode with the template offered, to Creation Options, where Create Database is unticked and the choices
   * given are made instead; then to the Finish page, whose texts are printed.
   */
  DbcaCommandLineTest.Run insteadOfCreating(String gdbName, String sid, String... choices) throws Exception
  {
    // Both password fields get Manager1, and the pages between Database Template and
    // Initialization Parameters keep their defaults.
    List<String> actions = new ArrayList<String>(Arrays.asList("page=Database Operation", "click=Next >", "page=Creation Mode",
      "click=Advanced Mode", "click=Next >", "page=Database Template", "click=Next >", "page=Database Identification",
      "text=Global Database Name=" + gdbName, "text=SID=" + sid, "click=Next >", "page=Database Credentials", "text=Password:=Manager1",
      "text=Confirm Password:=Manager1", "click=Next >", "page=Network Configuration", "click=Next >", "page=Storage Locations", "click=Next >",
      "page=Initialization Parameters", "click=Next >", "page=Creation Options", "click=Create Database"));
    actions.addAll(Arrays.asList(choices));
    // dump prints the texts of the Finish page before Close, which checks such as "Finish | "
    // read.
    actions.addAll(Arrays.asList("click=Next >", "page=Summary", "click=Next >", "page=Finish", "dump", "click=Close"));
    return wizard(actions.toArray(new String[0]));
  }

  @Test
  void generatesTheScriptsAndSavesATemplateInsteadOfCreating() throws Exception
  {
    db.fresh("wsc");
    File scripts = new File(db.base, "admin/wsc/scripts").getAbsoluteFile(); // the destination the page shows
    for (File old : scripts.exists() ? scripts.listFiles() : new File[0])
      old.delete();
    File template = new File("stubs/oracle_home/assistants/dbca/templates/WscSaved.dbc");
    template.delete();
    DbcaCommandLineTest.Run run = insteadOfCreating("wsc", "wsc",
      "click=Save as a Database Template", "text=Name:=WscSaved", "click=Generate Database Creation Scripts");
    boolean saved = template.delete();
    assertEquals(0, run.exit, run.out);
    assertTrue(saved, run.out);
    assertTrue(Files.readString(new File(scripts, "wsc.sql").toPath()).contains("cloneDBCreation.sql"));
    String clone = Files.readString(new File(scripts, "cloneDBCreation.sql").toPath());
    assertTrue(clone.contains("&&sysPassword") && !clone.contains("Manager1"), clone); // asked for when run
    // oratab is either absent or holds no wsc line, so no database was registered.
    assertFalse(new File(db.base, "oratab").exists() && Files.readString(new File(db.base, "oratab").toPath()).contains("wsc:"));
    // a template saved alone: the finish page names the template and no database creation
    run = insteadOfCreating("wtp", "wtp", "click=Save as a Database Template", "text=Name:=WtpSaved");
    saved = new File(template.getParentFile(), "WtpSaved.dbc").delete();
    assertTrue(saved && run.out.contains("Finish | The template \"WtpSaved\" creation completed. |"), run.out);
    // the template unticked again on a second visit of the page: none is saved
    run = insteadOfCreating("wtu", "wtu", "click=Save as a Database Template", "text=Name:=WtuSaved",
      "click=Generate Database Creation Scripts", "click=Next >", "page=Summary", "click=< Back", "page=Prerequisite Checks",
      "click=< Back", "page=Creation Options",
      "click=Save as a Database Template");
    saved = new File(template.getParentFile(), "WtuSaved.dbc").delete();
    // "Finish | " in the output shows that the Finish page was reached and dumped.
    assertTrue(!saved && run.exit == 0 && run.out.contains("Finish | "), run.out);
  }

  @Test
  void generatesOnlyTheScriptsIntoTheAdminFolderWhenTheDestinationIsEmptied() throws Exception
  {
    db.fresh("wscr");
    File scripts = new File(db.base, "admin/wscr/scripts").getAbsoluteFile();
    for (File old : scripts.exists() ? scripts.listFiles() : new File[0])
      old.delete();
    DbcaCommandLineTest.Run run = insteadOfCreating("wscr.example.com", "wscr",
      "click=Generate Database Creation Scripts", "text=Destination Directory:=");
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("The generation of the script \"" + scripts + "/wscr.sh\" is successful."), run.out); // not a creation's message
    // The clone script names init.ora in that folder, and no init.ora is written into the child's
    // working folder.
    assertTrue(Files.readString(new File(scripts, "cloneDBCreation.sql").toPath()).contains("pfile=\"" + scripts + "/init.ora\""));
    assertFalse(new File("init.ora").exists());
  }

  @Test
  void advancedModeCreatesWithTheMemoryChangedOnTheInitializationParametersPage() throws Exception
  {
    db.fresh("wiza");
    File pfiles = new File(db.base, "admin/wiza/pfile");
    // Old parameter files are cleared, so listFiles()[0] below is this run's file.
    if (pfiles.isDirectory())
      for (File f : pfiles.listFiles())
        f.delete();
    // The Confirm Password of Manager2 does not match, so the first Next on the credentials page
    // is refused before Manager1 is typed again.
    List<String> actions = new ArrayList<String>(Arrays.asList("page=Database Operation", "click=Next >", "page=Creation Mode",
      "click=Advanced Mode", "click=Next >", "page=Database Template", "row=New Database", "click=Next >",
      "page=Database Identification", "text=Global Database Name=wiza.example.com", "text=SID=wiza", "click=Next >",
      "page=Database Credentials", "text=Password:=Manager1", "text=Confirm Password:=Manager2", "click=Next >", "dialog=OK",
      "text=Confirm Password:=Manager1", "click=Next >", "page=Network Configuration", "click=Next >"));
    // no question on the way to the options (their tablespaces listed in order)
    actions.addAll(Arrays.asList("page=Storage Locations", "click=Next >", "page=Database Options", "click=Next >",
      "page=Initialization Parameters", "text=Memory Size (SGA and PGA):=1234", "click=Next >", "page=Creation Options",
      "click=Next >", "page=Summary", "click=Next >", "page=Finish", "click=Close"));
    // The memory of 1234 is typed on the Initialization Parameters page before creation.
    DbcaCommandLineTest.Run run = wizard(actions.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("The passwords you entered do not match."), run.out);
    assertArrayEquals(new String[] {"WIZA"}, db.query("wiza", "select name from v$database"));
    assertOwnNamesAndControlFiles("wiza", "example.com");
    // The SYS and SYSTEM passwords in the log are the ones confirmed after the mismatch.
    assertTrue(Files.readString(new File(db.base, "cfgtoollogs/dbca/wiza/CreateDB.log").toPath())
      .contains("USER SYS IDENTIFIED BY \"Manager1\" USER SYSTEM IDENTIFIED BY \"Manager1\""));
    String pfile = Files.readString(pfiles.listFiles()[0].toPath());
    // The file shows 925M and 308M; as arithmetic, those are 1234 × 0.75 = 925.5 and 1234 × 0.25 =
    // 308.5, each rounded down.
    assertTrue(pfile.contains("sga_target=925M") && pfile.contains("pga_aggregate_target=308M"), pfile);
  }
}
