/*
 * JUnit 5 tests that run the dbca command line, mostly in silent mode, against the home under
 * stubs/oracle_home, with ORACLE_BASE at target/test-oracle-base and datafiles in
 * target/test-oradata. A test first calls fresh for each database name it uses, to delete what
 * earlier runs left. It then builds arguments with create, createContainer, configure or onPdb,
 * runs them through DbcaCommandLineTest, and checks the exit code, the output and the files
 * written. query reads results back over an SQLEngine session as SYS. The tests share these
 * folders, the oratab file, the cluster registry and the templates folder, so they clear what they
 * depend on first and delete the templates they write in finally blocks.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

class CreateDatabaseTest
{
  /**
   * Made absolute because both are passed to the tool as arguments and compared as strings with
   * paths the database reports, such as file names from dba_data_files.
   */
  final File base = new File("target/test-oracle-base").getAbsoluteFile();
  final File data = new File("target/test-oradata").getAbsoluteFile();

  /** Forgets the instances made before (a second one too) and deletes the logs and the files of the database; gives its log folder. */
  File fresh(String db) throws Exception
  {
    base.mkdirs();
    System.setProperty("ORACLE_BASE", base.getPath()); // where this JVM's own sessions find the databases
    // The whole oratab is deleted, which forgets every database's instance, not only db's; a test
    // therefore cannot rely on a database made by another test.
    new File(base, "oratab").delete();
    File logs = new File(base, "cfgtoollogs/dbca/" + db);
    // Between them, the folders cover every place a database of that name leaves files: logs, both
    // datafile locations, admin files, recovery area, the two disk group folders, and
    // oradata/.h2/<db>2 under base.
    for (File dir : new File[] {logs, new File(data, db), new File(base, "oradata/" + db), new File(base, "admin/" + db), new File(base, "fast_recovery_area/" + db),
                                new File(base, "asm/DATA/" + db), new File(base, "asm/FRA/" + db), new File(base, "oradata/.h2/" + db + "2")})
      if (dir.exists())
        Files.walk(dir.toPath()).sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
    // The log folder is returned already deleted, so a test can check that a refused run never
    // created it.
    return logs;
  }

  String[] create(String template, String db)
  {
    // Tests edit this array by position: 3 is the template, 5 the global name, 7 the SID, 8 to 11
    // the two password options with their values, and 12 and 13 the datafile destination, which
    // Arrays.copyOf(..., 12) or subList(12, 14).clear() removes.
    return new String[] {"-silent", "-createDatabase", "-templateName", template, "-gdbName", db, "-sid", db,
                         "-sysPassword", "Manager1", "-systemPassword", "Manager1", "-datafileDestination", data.getPath()};
  }

  String[] query(String sid, String sql) throws Exception
  {
    // Set again so that query also works when a test calls it before any fresh.
    System.setProperty("ORACLE_BASE", base.getPath());
    SQLEngine engine = new SQLEngine(new File("stubs/oracle_home").getAbsolutePath(), sid);
    engine.connect("SYS", "Manager1", "SYSDBA");
    try
    {
      // The assertions treat the result as one flat array of column values, row after row; a
      // database that no longer runs is expected to give an empty array.
      return engine.executeQuery(sql);
    }
    finally
    {
      // done closes the session even when the query throws, so a failed query does not leave a
      // session open for later checks.
      engine.done();
    }
  }

  @Test
  void createsTheDatabaseOnTheStandInAndRefusesItsSidTwice() throws Exception
  {
    File logs = fresh("crt");
    String[] create = create("New_Database.dbt", "crt");
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(create);
    // run.out is passed as the failure message, so a failing assertion prints what the tool wrote.
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Database creation completed."), run.out);
    // indexOf equal to lastIndexOf means each step line appears exactly once, and >= 0 means it
    // appears at all.
    for (String step : new String[] {"Creating and starting Oracle instance", "Completing Database Creation", "100% complete"})
      assertTrue(run.out.indexOf(step) >= 0 && run.out.indexOf(step) == run.out.lastIndexOf(step), run.out);
    // The raw DBCA_PROGRESS lines are expected in the log, checked next, but not on the console.
    assertFalse(run.out.contains("DBCA_PROGRESS"), run.out);
    String log = Files.readString(new File(logs, "crt.log").toPath());
    assertTrue(log.contains("Creating and starting Oracle instance\n") && log.contains("DBCA_PROGRESS : 100%")
               && log.contains("Database creation completed."), log);

    assertTrue(Files.readString(new File(logs, "CreateDB.log").toPath()).contains("CREATE DATABASE \"crt\""));
    assertTrue(Files.readString(new File(base, "oratab").toPath()).contains("crt:"));

    // The name comes back upper-case, CRT for the SID crt.
    assertArrayEquals(new String[] {"CRT"}, query("crt", "select name from v$database"));
    assertTrue(new File(data, "crt/system01.dbf").isFile());

    // The same arguments again, without fresh in between, must give exit code 1 and the SID
    // message.
    DbcaCommandLineTest.Run again = DbcaCommandLineTest.dbca(create);
    assertEquals(1, again.exit, again.out);
    assertTrue(again.out.contains("The Oracle system identifier(SID) \"crt\" already exists."), again.out);
  }

  /** The pfile and spfile text and the step logs of a database made here. */
  String filesOf(String db) throws Exception
  {
    // ISO-8859-1 maps every byte to one character, so the binary parts of the spfile read without
    // decoding errors and the text inside stays searchable.
    StringBuilder text = new StringBuilder(Files.readString(new File("stubs/oracle_home/dbs/spfile" + db + ".ora").toPath(),
                                                            java.nio.charset.StandardCharsets.ISO_8859_1));
    // Both folders must exist, since listFiles returns null for a missing folder.
    for (File dir : new File[] {new File(base, "admin/" + db + "/pfile"), new File(base, "cfgtoollogs/dbca/" + db)})
      for (File f : dir.listFiles())
        text.append(Files.readString(f.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1));
    return text.toString();
  }

  @Test
  void creationOptionsReachTheDatabaseFromAFullTemplatePath() throws Exception
  {
    // Both names are cleared; nopt is created later from the same template without the extra
    // options, as a contrast.
    fresh("opt");
    fresh("nopt");
    // templates is a field declared further down; every instance field is initialised before a
    // test method runs, so it can be used here.
    String[] plain = create(new File(templates, "New_Database.dbt").getAbsolutePath(), "opt");
    List<String> args = new ArrayList<String>(Arrays.asList(plain));
    args.addAll(Arrays.asList("-initParams", "processes=321,open_cursors=444", "-sampleSchema", "true", "-variables",
      "MYDIR=/tmp/x", "-emConfiguration", "BOTH", "-emExpressPort", "5599", "-dbsnmpPassword", "Dbsnmp_1"));
    // indexOf finds -systemPassword at 10, so position 11 changes from Manager1 to System_2 and
    // SYSTEM's password differs from SYS's.
    args.set(args.indexOf("-systemPassword") + 1, "System_2");
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(args.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    SQLEngine dbsnmp = new SQLEngine(new File("stubs/oracle_home").getAbsolutePath(), "opt");
    // DBSNMP connects with the password from -dbsnmpPassword, and the shared Manager1 must be
    // refused.
    dbsnmp.connect("DBSNMP", "Dbsnmp_1");
    dbsnmp.done();
    assertThrows(SQLFatalErrorException.class, () -> dbsnmp.connect("DBSNMP", "Manager1"));
    // done follows every connect attempt, failed ones included, so the same engine can try the
    // next logon.
    dbsnmp.done();
    // SYSTEM logs on with its own password only; an unknown name, a locked account and an expired one are refused
    query("opt", "alter user OE account unlock");
    assertArrayEquals(new String[] {"EXPIRED & LOCKED", "EXPIRED"}, query("opt", "select account_status from dba_users where username in ('HR', 'OE') order by username"));
    for (String logon : new String[] {"SYSTEM/Manager1/ORA-01017", "NOSUCHUSER/Manager1/ORA-01017", "HR/hr/ORA-28000", "OE/oe/ORA-28001"})
    {
      // Each entry reads user/password/error prefix; for example HR/hr/ORA-28000 tries HR with
      // password hr and expects a message starting with ORA-28000.
      String[] l = logon.split("/");
      assertTrue(assertThrows(SQLFatalErrorException.class, () -> dbsnmp.connect(l[0], l[1])).getMessage().startsWith(l[2]), logon);
      dbsnmp.done();
    }
    dbsnmp.connect("SYSTEM", "System_2");
    dbsnmp.done();
    // nopt is made without the options, so each value checked next must appear in opt's files and
    // be absent from nopt's, which shows that its option reached the database.
    assertEquals(0, DbcaCommandLineTest.dbca(create("New_Database.dbt", "nopt")).exit);
    String with = filesOf("opt"), without = filesOf("nopt");
    for (String shown : new String[] {"processes=321", "open_cursors=444", "demo/schema/mksample.sql", "SETHTTPSPORT(5599)"})
      assertTrue(with.contains(shown) && !without.contains(shown), shown);

    File response = new File(base, "misspelt.rsp");
    // The response key is misspelt on purpose; the run must reject it by name rather than ignore
    // it.
    Files.writeString(response.toPath(), "[CREATEDATABASE]\nGDBNAME=rsp\nTEMPLATENAME=New_Database.dbt\nDATAFILEDESTINATON=/tmp\n");
    DbcaCommandLineTest.Run refused = DbcaCommandLineTest.dbca("-silent", "-createDatabase", "-responseFile", response.getPath());
    assertEquals(1, refused.exit, refused.out);
    assertTrue(refused.out.contains("DATAFILEDESTINATON is an invalid command line argument."), refused.out);
  }

  String[] configure(String db, String... options)
  {
    // The SYSDBA credentials follow the source database, and any extra options are appended after
    // them.
    List<String> args = new ArrayList<String>(Arrays.asList("-silent", "-configureDatabase", "-sourceDB", db,
      "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1"));
    args.addAll(Arrays.asList(options));
    return args.toArray(new String[0]);
  }

  String directory() throws Exception
  {
    File records = new File(base, "network/admin/directory.properties");
    // A missing file reads as an empty string, so contains checks fail rather than throw.
    return records.isFile() ? Files.readString(records.toPath()) : "";
  }

  @Test
  void configureSetsUpLabelSecurityVaultAndTheDirectoryEntry() throws Exception
  {
    File logs = fresh("sec");
    assertEquals(0, DbcaCommandLineTest.dbca(create("New_Database.dbt", "sec")).exit);
    assertEquals(0, DbcaCommandLineTest.dbca(configure("sec")).exit);
    File log = new File(logs, "postDBConfigure.log");
    // A configure run with no options must not configure Label Security; the same log is read
    // again after each later run.
    assertFalse(Files.readString(log.toPath()).contains("configure_ols"));

    assertEquals(0, DbcaCommandLineTest.dbca(configure("sec", "-olsConfiguration", "true")).exit);
    assertTrue(Files.readString(log.toPath()).contains("begin lbacsys.configure_ols; end;"));
    assertEquals(0, DbcaCommandLineTest.dbca(configure("sec", "-dvConfiguration", "true", "-dvUserName", "dvo", "-dvUserPassword",
      "Dvowner_1", "-dvAccountManagerName", "dvam", "-dvAccountManagerPassword", "Dvacct_1")).exit);
    // The exact text fixes the order: the manager is created and granted session rights before
    // configure_dv names both users.
    assertTrue(Files.readString(log.toPath()).contains("create user dvam identified by \"Dvacct_1\";\n"
      + "grant create session, set container to dvam container=current;\n"
      + "begin configure_dv(dvowner_uname => 'dvo', dvacctmgr_uname => 'dvam'); end;"));
    assertArrayEquals(new String[] {"TRUE"}, query("sec", "select status from dvsys.dba_dv_status")); // configured and enabled

    // Registering adds the SEC entry, keyed by the upper-case name, and unregistering removes it
    // again.
    assertEquals(0, DbcaCommandLineTest.dbca(configure("sec", "-registerWithDirService", "true")).exit);
    assertTrue(directory().contains("SEC=registered"));
    assertEquals(0, DbcaCommandLineTest.dbca(configure("sec", "-unregisterWithDirService", "true")).exit);
    assertFalse(directory().contains("SEC="));

    // Asking for the vault without -dvUserName must fail with exit 1 and the owner message.
    DbcaCommandLineTest.Run noOwner = DbcaCommandLineTest.dbca(configure("sec", "-dvConfiguration", "true"));
    assertEquals(1, noOwner.exit, noOwner.out);
    assertTrue(noOwner.out.contains("Please specify a valid Database Vault Owner."), noOwner.out);
  }

  @Test
  void configuresAPluggableDatabasesLabelSecurityVaultAndEMExpress() throws Exception
  {
    File logs = fresh("cfc");
    // createContainer with 1 makes one PDB named pdb, the name that onPdb passes.
    List<String> cdb = new ArrayList<String>(Arrays.asList(createContainer("cfc", 1)));
    cdb.addAll(Arrays.asList("-emConfiguration", "DBEXPRESS"));
    DbcaCommandLineTest.Run created = DbcaCommandLineTest.dbca(cdb.toArray(new String[0]));
    assertEquals(0, created.exit, created.out);
    // An invalid port must be refused and must not reach em.properties.
    DbcaCommandLineTest.Run badPort = DbcaCommandLineTest.dbca(onPdb("-configurePluggableDatabase", "cfc", "-emConfiguration", "DBEXPRESS",
      "-emExpressPort", "55x1"));
    assertTrue(badPort.exit == 1 && badPort.out.contains("The port \"55x1\" is not valid."), badPort.out);
    assertFalse(Files.readString(new File(base, "admin/cfc/em.properties").toPath()).contains("55x1"));
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(onPdb("-configurePluggableDatabase", "cfc", "-olsConfiguration", "true",
      "-dvConfiguration", "true", "-dvUserName", "dvo", "-dvUserPassword", "Dvowner_1", "-emConfiguration", "DBEXPRESS"));
    assertEquals(0, run.exit, run.out);
    String log = Files.readString(new File(logs, "PDBConfigure.log").toPath());
    assertTrue(log.contains("begin lbacsys.configure_ols; end;") && log.contains("dvowner_uname => 'dvo'"), log);
    assertArrayEquals(new String[] {"0"}, query("cfc", "select count(*) from lbacsys.dba_ols_status")); // the PDB's own, not the root's
    // the PDB's port, a free one that no database's EM Express has, beside the container's
    java.util.Properties em = new java.util.Properties();
    // em.properties is loaded as Java properties so that both ports can be read by key.
    em.load(new java.io.StringReader(Files.readString(new File(base, "admin/cfc/em.properties").toPath())));
    assertTrue(em.getProperty("PDB.express.port").matches("55\\d\\d") && !em.getProperty("PDB.express.port").equals(em.getProperty("express.port")), em.toString());
  }

  @Test
  void createsFromTheSeedByRestoringItsBackupUnderTheNewName() throws Exception
  {
    File logs = fresh("sd");
    List<String> args = new ArrayList<String>(Arrays.asList(create("General_Purpose.dbc", "sd")));
    // CENTRAL with a DBSNMP password is added, so DBSNMP's password can be checked below.
    args.addAll(Arrays.asList("-emConfiguration", "CENTRAL", "-dbsnmpPassword", "Dbsnmp_1"));
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(args.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("100% complete") && run.out.contains("Database creation completed."), run.out);

    String restore = Files.readString(new File(logs, "CloneRmanRestore.log").toPath());
    // Datafile 3 is renamed into the new database's folder under -datafileDestination, for example
    // <data>/sd/sysaux01.dbf.
    assertTrue(restore.contains("set newname for datafile 3 to '" + data + "/sd/sysaux01.dbf'"), restore);
    assertTrue(new File(data, "sd/sysaux01.dbf").isFile());
    assertTrue(Files.readString(new File(logs, "cloneDBCreation.log").toPath()).contains("rename global_name to \"sd\""));
    assertArrayEquals(new String[] {"SD"}, query("sd", "select name from v$database"));
    // the seed's accounts (DBSNMP, given its password) and its thread
    SQLEngine dbsnmp = new SQLEngine(new File("stubs/oracle_home").getAbsolutePath(), "sd");
    dbsnmp.connect("DBSNMP", "Dbsnmp_1");
    dbsnmp.done();
    // Each view gives one row here, so the join yields one row of three values: DBSNMP's status,
    // thread 1's enabled state and its instance.
    assertArrayEquals(new String[] {"OPEN", "PUBLIC", "sd"}, query("sd", "select account_status, enabled, instance from dba_users, v$thread"
      + " where username = 'DBSNMP' and thread# = 1"));
    assertFalse(Files.readString(new File(logs, "postScripts.log").toPath()).contains("ORA-"));
  }

  @Test
  void deletesTheDatabaseWithItsFilesAndEntriesSoTheNameCanBeUsedAgain() throws Exception
  {
    fresh("del");
    String[] named = create("New_Database.dbt", "del");
    // Position 5 is the -gdbName value, so the global name becomes del.example.com while the SID
    // stays del.
    named[5] = "del.example.com";
    assertEquals(0, DbcaCommandLineTest.dbca(named).exit);
    String[] delete = {"-silent", "-deleteDatabase", "-sourceDB", "del", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1"};
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(delete);
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Database deletion completed."), run.out);
    assertFalse(new File(data, "del/system01.dbf").exists());
    assertFalse(Files.readString(new File(base, "oratab").toPath()).contains("del:"));
    // The net service entry is keyed by the upper-case global name.
    assertFalse(Files.readString(new File(base, "network/admin/tnsnames.properties").toPath()).contains("DEL.EXAMPLE.COM="));
    assertEquals(0, query("del", "select status from v$instance").length, "the dropped database still answers");

    // Creating del again must succeed, showing that nothing left by the deleted database blocks
    // the name.
    DbcaCommandLineTest.Run again = DbcaCommandLineTest.dbca(create("New_Database.dbt", "del"));
    assertEquals(0, again.exit, again.out);
  }

  String[] createContainer(String db, int pdbs)
  {
    java.util.List<String> args = new java.util.ArrayList<String>(java.util.Arrays.asList(create("New_Database.dbt", db)));
    // Two PDBs come out named PDB1 and PDB2, one PDB keeps the name pdb, and 0 gives only the
    // seed, as the tests below check.
    args.addAll(java.util.Arrays.asList("-createAsContainerDatabase", "true", "-numberOfPDBs", String.valueOf(pdbs),
                                        "-pdbName", "pdb", "-pdbAdminPassword", "Manager1"));
    return args.toArray(new String[0]);
  }

  @Test
  void createsAContainerWithItsPluggableDatabasesFromTheSeed() throws Exception
  {
    fresh("cdb");
    String[] seedTemplate = createContainer("cdb", 2);
    // Position 3 swaps the template for General_Purpose.dbc.
    seedTemplate[3] = "General_Purpose.dbc";
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(seedTemplate);
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Creating Pluggable Databases"), run.out);

    // Ordered by con_id: the seed first, then the two new PDBs.
    assertArrayEquals(new String[] {"PDB$SEED", "PDB1", "PDB2"}, query("cdb", "select name from v$pdbs order by con_id"));
    assertArrayEquals(new String[] {"YES"}, query("cdb", "select cdb from v$database"));
    // Rows of user$ above con_id 2 hold one PDBADMIN per PDB, while the root's dba_users lacks
    // PDBADMIN, as the next assertion shows.
    assertArrayEquals(new String[] {"PDBADMIN", "PDBADMIN"}, query("cdb", "select name from user$ where con_id > 2"));
    assertArrayEquals(new String[] {"SYS", "SYSTEM"}, query("cdb", "select username from dba_users where username in ('SYS', 'SYSTEM', 'PDBADMIN') order by 1"));
    assertTrue(new File(data, "cdb/pdbseed/system01.dbf").isFile());
    assertTrue(new File(data, "cdb/pdb2/system01.dbf").isFile());
    assertTrue(new File(data, "cdb/pdb2/pdb2_users01.dbf").isFile());
    assertTrue(new File(data, "cdb/pdb2/system01.dbf").length() > 0);
    // One temp file per container: root 1, seed 2, then the PDBs 3 and 4.
    assertArrayEquals(new String[] {"1", "2", "3", "4"}, query("cdb", "select con_id from dba_temp_files order by 1"));

    assertEquals(0, DbcaCommandLineTest.dbca("-silent", "-createPluggableDatabase", "-sourceDB", "cdb", "-pdbName", "sales",
      "-pdbAdminPassword", "Manager1", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1").exit);
    assertTrue(new File(data, "cdb/sales/system01.dbf").isFile()); // beside the container's files
    assertEquals(0, DbcaCommandLineTest.dbca("-silent", "-deleteDatabase", "-sourceDB", "cdb", "-sysDBAUserName", "sys",
      "-sysDBAPassword", "Manager1").exit);
    // Deleting the container must also remove the seed's and the PDBs' files, sales included.
    assertEquals(0, RequestTest.filesUnder(new File(data, "cdb")), "seed and PDB files left");
  }

  @Test
  void createsAPluggableDatabaseInAContainerAndRefusesItsNameTwice() throws Exception
  {
    fresh("cdp");
    // With 0 PDBs the container has only the seed, so sales becomes con_id 3.
    assertEquals(0, DbcaCommandLineTest.dbca(createContainer("cdp", 0)).exit);
    String[] createPdb = {"-silent", "-createPluggableDatabase", "-sourceDB", "cdp", "-pdbName", "sales",
                          "-pdbAdminPassword", "Manager1", "-pdbDatafileDestination", data + "/cdp/sales",
                          "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1"};
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(createPdb);
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Pluggable database \"sales\" plugged successfully."), run.out);
    assertArrayEquals(new String[] {"PDB$SEED", "SALES"}, query("cdp", "select name from v$pdbs order by con_id"));
    assertTrue(new File(data, "cdp/sales/system01.dbf").isFile());
    // con_id 3 is the first container after root (1) and seed (2), here sales.
    assertArrayEquals(new String[] {data + "/cdp/sales/temp01.dbf"}, query("cdp", "select file_name from dba_temp_files where con_id = 3"));
    assertTrue(new File(data, "cdp/sales/temp01.dbf").isFile());

    // The same request again must fail with exit 1 and ORA-65012.
    DbcaCommandLineTest.Run again = DbcaCommandLineTest.dbca(createPdb);
    assertEquals(1, again.exit, again.out);
    assertTrue(again.out.contains("ORA-65012"), again.out);
  }

  String[] onPdb(String command, String cdb, String... more)
  {
    // Every call targets the PDB named pdb, the one createContainer makes.
    java.util.List<String> args = new java.util.ArrayList<String>(java.util.Arrays.asList("-silent", command, "-sourceDB", cdb,
      "-pdbName", "pdb", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1"));
    args.addAll(java.util.Arrays.asList(more));
    return args.toArray(new String[0]);
  }

  @Test
  void unplugsAPluggableDatabaseIntoAnArchiveThatPlugsBackIn() throws Exception
  {
    fresh("cdu");
    assertEquals(0, DbcaCommandLineTest.dbca(createContainer("cdu", 1)).exit);
    File archive = new File(data, "cdu-pdb.tar.gz");
    archive.delete();
    // An empty archive path must be refused before anything is unplugged.
    DbcaCommandLineTest.Run noArchive = DbcaCommandLineTest.dbca(onPdb("-unplugDatabase", "cdu", "-pdbArchiveFile", ""));
    assertTrue(noArchive.exit == 1 && noArchive.out.contains("Enter a valid file location for PDB Archive."), noArchive.out);
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(onPdb("-unplugDatabase", "cdu", "-pdbArchiveFile", archive.getPath()));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Pluggable database \"pdb\" unplugged successfully."), run.out);

    // The archive is decompressed and read as ISO-8859-1 text; tar headers hold entry names as
    // plain bytes, so contains finds them.
    String entries = new String(new java.util.zip.GZIPInputStream(new java.io.FileInputStream(archive)).readAllBytes(), "ISO-8859-1");
    assertTrue(entries.contains("cdu_pdb.xml") && entries.contains("system01.dbf") && entries.contains("pdb_users01.dbf"));
    // After unplugging, only the seed remains and the PDB's files are gone.
    assertArrayEquals(new String[] {"PDB$SEED"}, query("cdu", "select name from v$pdbs"));
    assertFalse(new File(data, "cdu/pdb/system01.dbf").exists());

    File notXml = new File(data, "cdu-bad.xml");
    Files.writeString(notXml.toPath(), "not a description");
    // A metadata file that is not XML must fail with ORA-65026.
    DbcaCommandLineTest.Run bad = DbcaCommandLineTest.dbca("-silent", "-createPluggableDatabase", "-sourceDB", "cdu", "-pdbName",
      "back", "-createPDBFrom", "USINGXML", "-PDBMetadataFile", notXml.getPath(), "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertTrue(bad.exit == 1 && bad.out.contains("ORA-65026"), bad.out);
    // A new empty folder under data is given as java.io.tmpdir for the plug-in run; deleting it at
    // the end succeeds only if the run left it empty.
    File tmp = Files.createTempDirectory(data.toPath(), "cdu-tmp").toFile();
    DbcaCommandLineTest.Run plug = DbcaCommandLineTest.java(Arrays.asList("-Djava.io.tmpdir=" + tmp), Dbca.class.getName(), "-silent",
      "-createPluggableDatabase", "-sourceDB", "cdu", "-pdbName", "back", "-createPDBFrom", "FILEARCHIVE", "-pdbArchiveFile", archive.getPath(),
      "-pdbDatafileDestination", data + "/cdu/back", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertEquals(0, plug.exit, plug.out);
    assertTrue(tmp.delete(), "temporary folders left"); // as it is empty
    File unknown = new File(data, "cdu-unknown.tar.gz");
    unknown.delete();
    // The PDB pdb is already unplugged, so unplugging it again must not create the archive; the
    // exit code is not checked.
    DbcaCommandLineTest.dbca(onPdb("-unplugDatabase", "cdu", "-pdbArchiveFile", unknown.getPath()));
    assertFalse(unknown.exists(), "the archive of an unknown PDB");
    assertArrayEquals(new String[] {"PDB$SEED", "BACK"}, query("cdu", "select name from v$pdbs order by con_id"));
    assertTrue(new File(data, "cdu/back/pdb_users01.dbf").isFile() && new File(data, "cdu/back/system01.dbf").length() > 0);
    // BACK's temp file is found through its con_id and must be in BACK's datafile destination.
    assertArrayEquals(new String[] {data + "/cdu/back/temp01.dbf"},
      query("cdu", "select file_name from dba_temp_files where con_id = (select con_id from v$pdbs where name = 'BACK')"));

    // the same through an RMAN backup set and its description
    String backup = data + "/cdu-back.dfb", description = data + "/cdu-back.xml";
    // The same round trip through an RMAN backup set and a metadata file: BACK is unplugged, and
    // restoring creates AGAIN, so the list shows only the seed and AGAIN.
    assertEquals(0, DbcaCommandLineTest.dbca("-silent", "-unplugDatabase", "-sourceDB", "cdu", "-pdbName", "back",
      "-archiveType", "RMAN", "-PDBBackUpfile", backup, "-PDBMetadataFile", description,
      "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1").exit);
    DbcaCommandLineTest.Run restore = DbcaCommandLineTest.dbca("-silent", "-createPluggableDatabase", "-sourceDB", "cdu",
      "-pdbName", "again", "-createPDBFrom", "RMANBACKUP", "-PDBBackUpfile", backup, "-PDBMetadataFile", description,
      "-pdbDatafileDestination", data + "/cdu/again", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertEquals(0, restore.exit, restore.out);
    assertArrayEquals(new String[] {"PDB$SEED", "AGAIN"}, query("cdu", "select name from v$pdbs order by con_id"));
    assertTrue(new File(data, "cdu/again/system01.dbf").isFile());
  }

  @Test
  void deletesAPluggableDatabaseWithItsFiles() throws Exception
  {
    fresh("cdd");
    assertEquals(0, DbcaCommandLineTest.dbca(createContainer("cdd", 1)).exit);
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(onPdb("-deletePluggableDatabase", "cdd"));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Pluggable database \"pdb\" deleted successfully."), run.out);
    assertArrayEquals(new String[] {"PDB$SEED"}, query("cdd", "select name from v$pdbs"));
    assertFalse(new File(data, "cdd/pdb").exists());
  }

  /** The templates folder of the stand-in home, where new templates are written. */
  final File templates = new File("stubs/oracle_home/assistants/dbca/templates");

  /** The files of the database's folder, each with its size and time. */
  String files(String db)
  {
    // Sorting gives a fixed order; name, length and modification time together change whenever a
    // file is rewritten, which the template tests use to show the source was left alone.
    return Arrays.toString(Arrays.stream(new File(data, db).listFiles()).sorted()
                             .map(f -> f.getName() + " " + f.length() + " " + f.lastModified()).toArray());
  }

  /** The datafiles, temp files, control files and log members the database names. */
  String[] filesNamed(String db) throws Exception
  {
    // Control files and log members come from v$ views with their own column names; union all
    // keeps every row.
    return query(db, "select file_name from dba_data_files union all select file_name from dba_temp_files"
                     + " union all select name from v$controlfile union all select member from v$logfile");
  }

  @Test
  void writesATemplateFromTheDatabasesAttributes() throws Exception
  {
    fresh("tfd");
    fresh("tfe");
    String[] create = create("New_Database.dbt", "tfd");
    // copyOf adds two empty slots at the end, filled with -characterSet and its value.
    create = java.util.Arrays.copyOf(create, create.length + 2);
    create[create.length - 2] = "-characterSet";
    create[create.length - 1] = "WE8ISO8859P1";
    assertEquals(0, DbcaCommandLineTest.dbca(create).exit);
    File template = new File(templates, "TfdCopy.dbt"), kept = new File(templates, "TfdKept.dbt");
    try
    {
      DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca("-silent", "-createTemplateFromDB", "-sourceDB", "tfd",
        "-templateName", "TfdCopy", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
      assertEquals(0, run.exit, run.out);
      assertTrue(run.out.contains("The template \"TfdCopy\" creation completed."), run.out);
      assertFalse(Files.readString(new File(base, "cfgtoollogs/dbca/tfd/getDatabaseAttributes.log").toPath()).contains("ORA-"));
      String text = Files.readString(template.toPath());
      assertTrue(text.contains("<TablespaceAttributes con_id=\"1\" id=\"SYSAUX\">"), text);
      assertTrue(text.contains("<characterSet>WE8ISO8859P1</characterSet>"), text);
      assertTrue(text.contains("id=\"{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/system01.dbf\">\n         <tablespace>SYSTEM</tablespace>"), text);
      // No occurrence of tfd means the source's name and paths were replaced by placeholders such
      // as {ORACLE_BASE} and {DB_UNIQUE_NAME}.
      assertFalse(text.contains("tfd"), text);

      // a database made from it has files of its own; those of the source stay as they were, open
      String source = files("tfd");
      // copyOf to 12 drops -datafileDestination and its value, so tfe's files go where the
      // template's placeholders point, as checked next.
      assertEquals(0, DbcaCommandLineTest.dbca(Arrays.copyOf(create("TfdCopy.dbt", "tfe"), 12)).exit);
      for (String file : filesNamed("tfe"))
        assertTrue(file.startsWith(base + "/oradata/tfe/") || file.startsWith(base + "/fast_recovery_area/tfe/"), file);
      // The source's file list, sizes and times must be unchanged, and the source must still be
      // open read write.
      assertEquals(source, files("tfd"));
      assertArrayEquals(new String[] {"READ WRITE"}, query("tfd", "select open_mode from v$database"));
      assertArrayEquals(new String[] {base + "/oradata/tfe/temp01.dbf"}, query("tfe", "select file_name from dba_temp_files"));
      String log = Files.readString(new File(base, "cfgtoollogs/dbca/tfe/CreateDB.log").toPath()); // the source's growth
      // The growth comes from the source as NEXT 10240K and never as NEXT 0.
      assertTrue(log.contains("AUTOEXTEND ON NEXT 10240K MAXSIZE UNLIMITED") && !log.contains("NEXT 0"), log);

      assertEquals(0, DbcaCommandLineTest.dbca("-silent", "-createTemplateFromDB", "-sourceDB", "tfd", "-templateName", "TfdKept",
        "-maintainFileLocations", "true", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1").exit);
      // With -maintainFileLocations the template keeps the source's absolute paths under data
      // instead of placeholders.
      assertTrue(Files.readString(kept.toPath()).contains("id=\"" + data + "/tfd/system01.dbf\">"));
    }
    finally
    {
      // Both templates sit in the shared templates folder and are deleted even when an assertion
      // fails, so later runs do not find them.
      template.delete();
      kept.delete();
    }
  }

  @Test
  void backsTheDatabaseUpIntoACloneTemplateThatCreatesAnother() throws Exception
  {
    fresh("cls");
    fresh("clt");
    assertEquals(0, DbcaCommandLineTest.dbca(create("New_Database.dbt", "cls")).exit);
    try
    {
      DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca("-silent", "-createCloneTemplate", "-sourceSID", "cls",
        "-templateName", "ClsCopy", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
      assertEquals(0, run.exit, run.out);
      assertTrue(run.out.contains("The generation of the clone database template \"ClsCopy\" is successful."), run.out);
      // The clone template writes a .dfb backup beside its .dbc description.
      assertTrue(new File(templates, "ClsCopy.dfb").isFile());

      String text = Files.readString(new File(templates, "ClsCopy.dbc").toPath());
      assertTrue(text.contains("Size=\"5\" Tablespace=\"USERS\"") && text.contains("<TempFiles>\n         <Name Contents=\"TEMPORARY\""), text);
      assertFalse(text.contains("cls/"), text);

      String source = files("cls");
      // copyOf to 12 again drops the datafile destination, so clt's files go under
      // base/oradata/clt.
      DbcaCommandLineTest.Run clone = DbcaCommandLineTest.dbca(Arrays.copyOf(create("ClsCopy.dbc", "clt"), 12));
      assertEquals(0, clone.exit, clone.out);
      assertTrue(new File(base, "oradata/clt/users01.dbf").isFile());
      assertArrayEquals(new String[] {"CLT"}, query("clt", "select name from v$database"));
      for (String file : filesNamed("clt"))
        assertTrue(file.startsWith(base + "/oradata/clt/") || file.startsWith(base + "/fast_recovery_area/clt/"), file);
      assertEquals(source, files("cls"));
      assertArrayEquals(new String[] {"READ WRITE"}, query("cls", "select open_mode from v$database"));
      // the restored database holds its files as the source did, so it can be cloned in turn
      assertArrayEquals(new String[] {"USERS 5242880", "TEMP"}, query("clt", "select tablespace_name||' '||bytes from dba_data_files"
        + " where file_name like '%users01.dbf' union all select tablespace_name from dba_temp_files"));
    }
    finally
    {
      // All three names are tried; deleting a file that does not exist just returns false.
      for (String suffix : new String[] {".dbc", ".dfb", ".ctl"})
        new File(templates, "ClsCopy" + suffix).delete();
    }
  }

  @Test
  void configureAddsAnOptionOnceItIsMissingFromTheDatabase() throws Exception
  {
    fresh("cfg");
    assertEquals(0, DbcaCommandLineTest.dbca(create("New_Database.dbt", "cfg")).exit);
    String[] configure = {"-silent", "-configureDatabase", "-sourceDB", "cfg", "-sysDBAUserName", "sys",
                          "-sysDBAPassword", "Manager1", "-addDBOption", "OMS"};
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.dbca(configure);
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Oracle Label Security") && run.out.contains("The database configuration has completed successfully."),
               run.out);
    // After the option is added, LBACSYS exists and is locked.
    assertArrayEquals(new String[] {"LOCKED"}, query("cfg", "select account_status from dba_users where username = 'LBACSYS'"));

    // The same command again succeeds without adding the option, so the output no longer names
    // Label Security.
    DbcaCommandLineTest.Run again = DbcaCommandLineTest.dbca(configure);
    assertEquals(0, again.exit, again.out);
    assertFalse(again.out.contains("Oracle Label Security"), again.out);
  }

  @Test
  void createsAClusterDatabaseRegisteredWithTheClusterWareAndDeletesIt() throws Exception
  {
    fresh("rc");
    // The registry is deleted so that entries from other cluster tests cannot interfere.
    new File(base, "crsdata/cluster-registry.properties").delete();
    // This host's name and localhost are the two nodes that the twoNodes JVM option gives.
    String node = java.net.InetAddress.getLocalHost().getHostName();
    java.util.List<String> args = new java.util.ArrayList<String>(java.util.Arrays.asList(create("General_Purpose.dbc", "rc")));
    args.subList(12, 14).clear(); // the seed's own locations, under ORACLE_BASE, started from the project's root
    args.addAll(java.util.Arrays.asList("-nodelist", node + ",localhost", "-databaseConfType", "RAC"));
    // twoNodesSharing gives the two nodes plus the target folder as shared storage, which a
    // database with files for both nodes needs.
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.java(twoNodesSharing(), Dbca.class.getName(), args.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);

    // The two instances are queried under their own names, rc1 and rc2.
    assertArrayEquals(new String[] {"TRUE"}, query("rc1", "select upper(value) from v$parameter where name = 'cluster_database'"));
    assertArrayEquals(new String[] {"OPEN"}, query("rc1", "select status from v$instance"));
    String registry = Files.readString(new File(base, "crsdata/cluster-registry.properties").toPath());
    assertTrue(registry.contains("db.rc.type=RAC") && registry.contains("db.rc.inst.rc1.node=" + node), registry);
    // the second instance has its own thread with its redo log groups and its own undo tablespace
    assertArrayEquals(new String[] {"localhost", "2", "UNDOTBS2"}, query("rc2", "select host_name, thread#, value from v$instance, v$parameter where name = 'undo_tablespace'"));
    // Thread 2 must have three redo log groups and be enabled as PUBLIC.
    assertArrayEquals(new String[] {"3", "PUBLIC"}, query("rc1", "select count(*), max(enabled) from v$log l, v$thread t where l.thread# = 2 and t.thread# = 2"));
    assertArrayEquals(new String[] {"UNDOTBS2"}, query("rc1", "select tablespace_name from dba_tablespaces where tablespace_name = 'UNDOTBS2'"));
    File tnsnames = new File(base, "network/admin/tnsnames.ora");
    // A newline is prepended so that an entry on the file's first line also matches the pattern
    // starting with a newline.
    assertTrue(("\n" + Files.readString(tnsnames.toPath())).contains("\nRC =\n"));

    DbcaCommandLineTest.Run delete = onTwoNodes("-silent", "-deleteDatabase", "-sourceDB", "rc",
      "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertEquals(0, delete.exit, delete.out);
    assertTrue(delete.out.contains("Deleting instances and datafiles"), delete.out);
    registry = Files.readString(new File(base, "crsdata/cluster-registry.properties").toPath());
    assertFalse(registry.contains("db.rc.") || registry.contains("pool.rc."), registry);
    assertFalse(("\n" + Files.readString(tnsnames.toPath())).contains("\nRC =\n"));
    String[] left = new File(base, "oradata/rc").list();
    // list returns null when the folder itself is gone; either that or an empty folder passes.
    assertTrue(left == null || left.length == 0, java.util.Arrays.toString(left));
  }

  /** bin/dbca's class on the cluster ware stand-in knowing this host and localhost. */
  /** The JVM option that gives the cluster ware stand-in this host and localhost as nodes. */
  List<String> twoNodes() throws Exception
  {
    return Arrays.asList("-Doracle.cluster.nodes=" + java.net.InetAddress.getLocalHost().getHostName() + ",localhost");
  }

  /** As twoNodes, the nodes sharing the test folders (a cluster file system), for a database on both with its files there. */
  List<String> twoNodesSharing() throws Exception
  {
    return Arrays.asList(twoNodes().get(0), "-Doracle.cluster.sharedStorage=" + new File("target").getAbsolutePath());
  }

  DbcaCommandLineTest.Run onTwoNodes(String... args) throws Exception
  {
    return DbcaCommandLineTest.java(twoNodes(), Dbca.class.getName(), args);
  }

  @Test
  void silentCreationRunsTheChecksAsksForMissingPasswordsAndRefusesValuesOutsideTheirSets() throws Exception
  {
    // LinkedHashMap keeps insertion order, so the cases run as listed; each maps the expected
    // message to the options that must trigger it.
    java.util.Map<String, String[]> refused = new java.util.LinkedHashMap<String, String[]>();
    refused.put("Node nosuchnode is not one of the cluster nodes", new String[] {"-nodelist", "localhost,nosuchnode"});
    refused.put("The server pool \"nosuchpool\" does not exist.", new String[] {"-policyManaged", "-serverPoolName", "nosuchpool"});
    refused.put("Location +NOPE has 0 MB free", new String[] {"-storageType", "ASM", "-diskGroupName", "NOPE"});
    refused.put("\"RACTWONODE\" is an invalid value for the option \"-databaseConfType\".", new String[] {"-databaseConfType", "RACTWONODE"});
    refused.put("A number is expected for Cardinality.", new String[] {"-policyManaged", "-serverPoolName", "p", "-cardinality", "two"});
    refused.put("Cardinality can not be less than 1", new String[] {"-policyManaged", "-createServerPool", "-serverPoolName", "p", "-cardinality", "0"});
    refused.put("The port \"55x1\" is not valid.", new String[] {"-emConfiguration", "DBEXPRESS", "-emExpressPort", "55x1"});
    refused.put("\"two\" is an invalid value for the option \"-numberOfPDBs\".", new String[] {"-createAsContainerDatabase", "true",
      "-numberOfPDBs", "two", "-pdbName", "p", "-pdbAdminPassword", "Manager1"});
    for (java.util.Map.Entry<String, String[]> each : refused.entrySet())
    {
      // Each case starts from the full create arguments for chk, adds its own options, and runs
      // with the two-node JVM option.
      List<String> args = new ArrayList<String>(Arrays.asList(create("New_Database.dbt", "chk")));
      args.addAll(Arrays.asList(each.getValue()));
      DbcaCommandLineTest.Run run = onTwoNodes(args.toArray(new String[0]));
      assertEquals(1, run.exit, run.out);
      // Besides exit 1 and the message, the output must not contain Exception, so the refusal is
      // reported as a message and not as a stack trace.
      assertTrue(run.out.contains(each.getKey()) && !run.out.contains("Exception"), run.out);
    }
    // ORACLE_BASE, where the files go, only begins with the shared folder's name: it is not on it
    List<String> beside = Arrays.asList(twoNodes().get(0), "-Doracle.cluster.sharedStorage=" + new File("target/test-oracle").getAbsolutePath());
    // subList(0, 12) drops -datafileDestination, so the files would go under base.
    List<String> rac = new ArrayList<String>(Arrays.asList(create("New_Database.dbt", "chk")).subList(0, 12));
    rac.addAll(Arrays.asList("-nodelist", java.net.InetAddress.getLocalHost().getHostName() + ",localhost", "-databaseConfType", "RAC"));
    DbcaCommandLineTest.Run notShared = DbcaCommandLineTest.java(beside, Dbca.class.getName(), rac.toArray(new String[0]));
    // (?s) lets .* span lines, and \S* leaves open the path that follows base.
    assertTrue(notShared.exit == 1 && notShared.out.matches("(?s).*Location " + base + "/\\S* is not shared by the nodes.*"), notShared.out);
    // None of the refused runs may have created the NOPE disk group folder or chk's data folder.
    assertFalse(new File(base, "asm/NOPE").exists() || new File(data, "chk").exists());

    File logs = fresh("pwd");
    List<String> args = new ArrayList<String>(Arrays.asList(create("New_Database.dbt", "pwd")));
    args.subList(8, 12).clear(); // no -sysPassword, no -systemPassword
    // the SYSTEM password neither given (an empty value) nor typed (end of input): refused, nothing created
    List<String> empty = new ArrayList<String>(args);
    empty.addAll(Arrays.asList("-systemPassword", ""));
    // Only one line is typed; the run must fail, and the log folder that fresh deleted must still
    // be absent.
    DbcaCommandLineTest.Run none = DbcaCommandLineTest.typing("Typed_Sys1\n", new ArrayList<String>(), Dbca.class.getName(),
      empty.toArray(new String[0]));
    assertEquals(1, none.exit, none.out);
    assertTrue(none.out.contains("Password is not entered. Please enter a valid password.") && !logs.exists(), none.out);
    // Two lines answer the two prompts in order, SYS first and then SYSTEM, and both prompts
    // appear at the very start of the output.
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.typing("Typed_Sys1\nTyped_Sys2\n", new ArrayList<String>(), Dbca.class.getName(),
      args.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.startsWith("Enter SYS user password: Enter SYSTEM user password: "), run.out);
    // CreateDB.log shows which typed password went to which user.
    assertTrue(Files.readString(new File(logs, "CreateDB.log").toPath()).contains("USER SYS IDENTIFIED BY \"Typed_Sys1\" USER SYSTEM IDENTIFIED BY \"Typed_Sys2\""));
  }

  @Test
  void addsAnInstanceOnTheSecondNodeAndDeletesItAgain() throws Exception
  {
    fresh("rci");
    new File(base, "crsdata/cluster-registry.properties").delete();
    List<String> args = new ArrayList<String>(Arrays.asList(create("New_Database.dbt", "rci")));
    // The database starts on this host only; the instance on localhost is added below.
    args.addAll(Arrays.asList("-nodelist", java.net.InetAddress.getLocalHost().getHostName(), "-databaseConfType", "RAC"));
    // its files on the storage the nodes share, a cluster file system to which an instance can be added
    assertEquals(0, DbcaCommandLineTest.java(twoNodesSharing(), Dbca.class.getName(), args.toArray(new String[0])).exit);
    File registry = new File(base, "crsdata/cluster-registry.properties");

    File trace = new File(base, "rci-add.trc");
    trace.delete(); // the trace is appended to
    List<String> traced = new ArrayList<String>(twoNodesSharing());
    // The trace file is given as a JVM option for the add run only.
    traced.add("-Doracle.trace.file=" + trace);
    DbcaCommandLineTest.Run add = DbcaCommandLineTest.java(traced, Dbca.class.getName(), "-silent", "-addInstance", "-gdbName", "rci",
      "-nodeName", "localhost", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertEquals(0, add.exit, add.out);
    assertFalse(Files.readString(trace.toPath()).contains("ORA-00904"), "the other instances' parameters (gv$parameter) not read");
    String held = Files.readString(registry.toPath());
    // After the add, the pool lists both hosts.
    assertTrue(held.contains("db.rci.inst.rci2.node=localhost") && held.contains("pool.rci.servers=" + java.net.InetAddress.getLocalHost().getHostName() + ",localhost"), held);
    assertArrayEquals(new String[] {"PUBLIC", "rci2"}, query("rci1", "select enabled, instance from v$thread where thread# = 2"));
    assertArrayEquals(new String[] {"UNDOTBS2"}, query("rci1", "select tablespace_name from dba_tablespaces where tablespace_name = 'UNDOTBS2'"));
    assertArrayEquals(new String[] {"localhost", "2", "OPEN"}, query("rci2", "select host_name, thread#, status from v$instance"));

    DbcaCommandLineTest.Run delete = DbcaCommandLineTest.java(twoNodesSharing(), Dbca.class.getName(), "-silent", "-deleteInstance",
      "-gdbName", "rci", "-instanceName", "rci2", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertEquals(0, delete.exit, delete.out);
    held = Files.readString(registry.toPath());
    // The pool servers line must end right after this host's name, so localhost was removed from
    // it.
    assertTrue(!held.contains("db.rci.inst.rci2.") && held.contains("pool.rci.servers=" + java.net.InetAddress.getLocalHost().getHostName() + "\n"), held);
    assertArrayEquals(new String[] {"DISABLED"}, query("rci1", "select enabled from v$thread where thread# = 2"));
    assertEquals(0, query("rci1", "select tablespace_name from dba_tablespaces where tablespace_name = 'UNDOTBS2'").length);
    // An empty result from rci2 means that instance no longer runs.
    assertEquals(0, query("rci2", "select status from v$instance").length, "the deleted instance still runs");

    // rci7 is not an instance of the cluster database, so the run must fail with exit 1 and name
    // it.
    DbcaCommandLineTest.Run unknown = onTwoNodes("-silent", "-deleteInstance", "-gdbName", "rci", "-instanceName", "rci7",
      "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertEquals(1, unknown.exit, unknown.out);
    assertTrue(unknown.out.contains("The instance name rci7 does not exist in the cluster database."), unknown.out);
  }

  @Test
  void createsAPolicyManagedDatabaseInTheServerPoolItMakes() throws Exception
  {
    fresh("rcp");
    List<String> args = new ArrayList<String>(Arrays.asList(create("New_Database.dbt", "rcp")));
    new File(base, "crsdata/cluster-registry.properties").delete(); // no pools of other tests holding the servers
    File response = new File(base, "rcp.rsp"); // the switch given as a key of the response file
    // Policy management, the pool name and pool creation come only from the response file, as
    // quoted values.
    Files.writeString(response.toPath(), "POLICYMANAGED = \"true\"\nSERVERPOOLNAME = \"rcpool\"\nCREATESERVERPOOL = \"true\"\n");
    args.addAll(Arrays.asList("-nodelist", java.net.InetAddress.getLocalHost().getHostName() + ",localhost", "-databaseConfType", "RAC",
      "-responseFile", response.getPath()));
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.java(twoNodesSharing(), Dbca.class.getName(), args.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    String registry = Files.readString(new File(base, "crsdata/cluster-registry.properties").toPath());
    // The registry must show the new pool, the database assigned to it, and both the database and
    // its first instance running.
    assertTrue(registry.contains("pool.rcpool.max=") && registry.contains("db.rcp.pools=rcpool"), registry);
    assertTrue(registry.contains("db.rcp.inst.rcp1.running=true") && registry.contains("db.rcp.running=true"), registry);
    assertArrayEquals(new String[] {"localhost", "2", "UNDOTBS2"}, query("rcp2", "select host_name, thread#, value from v$instance, v$parameter where name = 'undo_tablespace'"));
  }

  @Test
  void createsAClusterDatabaseInTheDiskGroupsNamed() throws Exception
  {
    fresh("rca");
    List<String> args = new ArrayList<String>(Arrays.asList(create("New_Database.dbt", "rca")));
    args.addAll(Arrays.asList("-nodelist", java.net.InetAddress.getLocalHost().getHostName(), "-databaseConfType", "RAC",
      "-storageType", "ASM", "-diskGroupName", "DATA", "-recoveryGroupName", "FRA"));
    // The disk groups reach the tool through the oracle.asm.diskgroups JVM option, which the
    // delete run below needs again.
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.java(Arrays.asList("-Doracle.asm.diskgroups=DATA:100000,FRA:100000"),
      Dbca.class.getName(), args.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(new File(base, "asm/DATA/rca/system01.dbf").isFile());
    assertTrue(new File(base, "asm/DATA/rca/spfilerca.ora").isFile() && new File(base, "asm/DATA/rca/orapwrca").isFile());
    // The registry lists the groups as FRA,DATA, in that order.
    assertTrue(Files.readString(new File(base, "crsdata/cluster-registry.properties").toPath()).contains("db.rca.diskgroups=FRA,DATA"));

    DbcaCommandLineTest.Run delete = DbcaCommandLineTest.java(Arrays.asList("-Doracle.asm.diskgroups=DATA:100000,FRA:100000"),
      Dbca.class.getName(), "-silent", "-deleteDatabase", "-sourceDB", "rca", "-sysDBAUserName", "sys", "-sysDBAPassword", "Manager1");
    assertEquals(0, delete.exit, delete.out);
    assertEquals(0, RequestTest.filesUnder(new File(base, "asm/DATA/rca")), "files left in the disk group");

    fresh("rcs"); // from the seed: its restored datafiles and control files are in the groups too
    // Position 3 is the template; replaceAll then changes every element equal to rca, the global
    // name and the SID, to rcs.
    args.set(3, "General_Purpose.dbc");
    Collections.replaceAll(args, "rca", "rcs");
    assertEquals(0, DbcaCommandLineTest.java(Arrays.asList("-Doracle.asm.diskgroups=DATA:20000,FRA:20000"), Dbca.class.getName(),
      args.toArray(new String[0])).exit);
    assertTrue(Files.readString(new File(base, "crsdata/cluster-registry.properties").toPath()).contains("db.rcs.diskgroups=FRA,DATA"));
  }

  @Test
  void progressOnlyCreatesTheDatabaseBehindAProgressWindow() throws Exception
  {
    // Fails early with a hint when no X display is set, because a window must open.
    assertNotNull(System.getenv("DISPLAY"), "the progress window needs a display: run the tests under xvfb-run");
    fresh("prg");
    List<String> args = new ArrayList<String>(Arrays.asList(Dbca.class.getName()));
    args.addAll(Arrays.asList(create("New_Database.dbt", "prg")));
    // Position 0 holds the Dbca class name, so position 1 is create's -silent, replaced by
    // -progressOnly while -createDatabase and the rest stay.
    args.set(1, "-progressOnly");
    args.addAll(Arrays.asList("--", "dialog=OK", "dialog=OK")); // the progress window's and the completion dialog's
    // The wizard driver class is started instead of Dbca, with the Dbca class name as its first
    // argument.
    DbcaCommandLineTest.Run run = DbcaCommandLineTest.java("oracle.sysman.assistants.dbca.wizard.WizardDriver", args.toArray(new String[0]));
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Database creation complete."), run.out);
    assertTrue(new File(data, "prg/system01.dbf").isFile());
    assertArrayEquals(new String[] {"PRG"}, query("prg", "select name from v$database"));
  }
}
