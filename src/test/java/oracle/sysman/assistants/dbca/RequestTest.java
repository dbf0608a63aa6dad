/*
 * Exercises the request engine: each test writes an XML request file and runs RequestRunner in a
 * child JVM with the ConfigureDatabase operation or a validation task. It then checks the printed
 * status lines and the files, registry entries and dictionary views that the operations leave
 * behind. run builds the ConfigureDatabase document from an operation, a SID used for sid,
 * uniqueName and name, fixed SYS and SYSTEM credentials and extra elements; info builds an Info
 * context naming the home. Most tests that create a database delete it before they end, and
 * several borrow CreateDatabaseTest for queries and the two-node JVM options.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import oracle.sysman.assistants.dbca.dbcx.ConfigureDatabase;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/** Requests run by the request engine (stand-in) through the dbcx operations and XMLHost. */
class RequestTest
{
  /**
   * Shortcut with no extra attributes on DatabaseInfo and no extra JVM options.
   */
  static DbcaCommandLineTest.Run run(String operation, String sid, String more) throws Exception
  {
    return run(operation, sid, "", more);
  }

  /** The request with more attributes of the database (dbAttributes) and more elements after it. */
  static DbcaCommandLineTest.Run run(String operation, String sid, String dbAttributes, String more) throws Exception
  {
    return run(new java.util.ArrayList<String>(), operation, sid, dbAttributes, more);
  }

  /** As above, in a JVM with more options (-Dname=value). */
  static DbcaCommandLineTest.Run run(java.util.List<String> options, String operation, String sid, String dbAttributes, String more) throws Exception
  {
    // The file is named after the first word of the operation, so "CreateDatabase verify=\"ONLY\""
    // writes CreateDatabase.xml; a later request with the same first word overwrites it.
    File request = new File("target/requests/" + operation.split(" ")[0] + ".xml");
    request.getParentFile().mkdirs();
    // The whole operation text goes into the opening tag, so words after the name become
    // attributes, while the closing tag takes only the name. dbAttributes is pasted inside the
    // DatabaseInfo start tag, so a caller can also close that tag early and add child elements.
    Files.writeString(request.toPath(), "<ConfigureDatabase><" + operation + "><DatabaseInfo sid=\"" + sid + "\" uniqueName=\""
      + sid + "\" name=\"" + sid + "\" " + dbAttributes + "><Credentials user=\"SYS\" password=\"Manager1\" role=\"SYSDBA\"/>"
      + "<Credentials user=\"SYSTEM\" password=\"Manager1\"/></DatabaseInfo>" + more + "</" + operation.split(" ")[0] + "></ConfigureDatabase>");
    // RequestRunner gets the operation class name and the request path as its two arguments.
    return DbcaCommandLineTest.java(options, "oracle.sysman.assistants.rconfig.engine.RequestRunner", ConfigureDatabase.class.getName(),
                                    request.getPath());
  }

  @Test
  void createsAndDeletesADatabaseFromRequests() throws Exception
  {
    File base = new File("target/test-oracle-base").getAbsoluteFile();
    // oratab is removed first, so the check below sees this test's entry and not one left by an
    // earlier run.
    new File(base, "oratab").delete();
    // the monitoring account's password with a blank, among the credentials of the database
    DbcaCommandLineTest.Run create = run("CreateDatabase", "rqc", "><Credentials user=\"DBSNMP\" password=\"Dbsnmp 1\"/",
                                         "<TemplateInfo name=\"New_Database.dbt\"/>");
    assertEquals(0, create.exit, create.out);
    assertTrue(create.out.contains("CreateDatabase: SUCCESS") && create.out.contains("Database creation completed."), create.out);
    // The base is set in this JVM before an SQLEngine is made here, so it works against the same
    // base the child JVMs used.
    System.setProperty("ORACLE_BASE", base.getPath());
    SQLEngine dbsnmp = new SQLEngine(new File("stubs/oracle_home").getAbsolutePath(), "rqc");
    // Connecting as DBSNMP with the password that holds a blank shows the password from the
    // request was applied whole.
    dbsnmp.connect("DBSNMP", "Dbsnmp 1");
    dbsnmp.done();
    assertTrue(Files.readString(new File(base, "oratab").toPath()).contains("rqc:"));
    assertTrue(new File(base, "oradata/rqc/system01.dbf").isFile());

    // The three-argument form passes no extra DatabaseInfo attributes and no elements after it.
    DbcaCommandLineTest.Run delete = run("DeleteDatabase", "rqc", "");
    assertEquals(0, delete.exit, delete.out);
    assertTrue(delete.out.contains("DropDatabase: SUCCESS"), delete.out);
    assertFalse(Files.readString(new File(base, "oratab").toPath()).contains("rqc:"));
    assertFalse(new File(base, "oradata/rqc/system01.dbf").exists());
  }

  /** An information task run on a context of the stand-in home and the parameters given. */
  static DbcaCommandLineTest.Run info(String task, String parameters) throws Exception
  {
    // The same file as informationTasksAnswerFromTheHome uses; each call rewrites it whole.
    File context = new File("target/requests/info.xml");
    context.getParentFile().mkdirs();
    Files.writeString(context.toPath(), "<Info><OracleHome>" + new File("stubs/oracle_home").getAbsolutePath() + "</OracleHome>"
      + parameters + "</Info>");
    // The task is looked up in the validation package, so callers pass only the simple class name.
    return DbcaCommandLineTest.java("oracle.sysman.assistants.rconfig.engine.RequestRunner",
      "oracle.sysman.assistants.dbca.dbcx.validation." + task, context.getPath());
  }

  /**
   * Counts regular files at any depth below the folder; a missing folder counts as zero.
   */
  static long filesUnder(File dir) throws Exception
  {
    return !dir.exists() ? 0 : Files.walk(dir.toPath()).filter(Files::isRegularFile).count();
  }

  @Test
  void containerTemplateAndPluggableDatabaseWithItsAdmin() throws Exception
  {
    File base = new File("target/test-oracle-base").getAbsoluteFile();
    String admin = "<PDBAdmin><User>pdbadm</User><Password>Manager1</Password></PDBAdmin>";
    // a container whose PDB admin has no password in the request: refused with the bundle's message, nothing created
    DbcaCommandLineTest.Run noPassword = run("CreateDatabase", "rqn", "cdb=\"true\"", "<TemplateInfo name=\"New_Database.dbt\"/>"
      + "<PDBInfo name=\"rqnp\" count=\"1\"><PDBAdmin><User>pdbadm</User></PDBAdmin></PDBInfo>");
    assertTrue(noPassword.out.contains("CreateDatabase: Password is not entered. Please enter a valid password."), noPassword.out);
    // No data folder for rqn shows that the request was refused before any file was made.
    assertFalse(new File(base, "oradata/rqn").exists());
    DbcaCommandLineTest.Run create = run("CreateDatabase", "rqt", "cdb=\"true\"",
      "<TemplateInfo name=\"New_Database.dbt\"/><PDBInfo name=\"rqtp\" count=\"1\">" + admin + "</PDBInfo>");
    assertTrue(create.out.contains("CreateDatabase: SUCCESS"), create.out);

    // The template is written into the templates folder of the home under stubs, named after the
    // TemplateInfo name with .dbt added.
    File template = new File("stubs/oracle_home/assistants/dbca/templates/rqtStruct.dbt");
    DbcaCommandLineTest.Run structure = run("CreateTemplate", "rqt", "<TemplateInfo name=\"rqtStruct\" type=\"Structure\" service=\"rqt\"/>");
    // The text is read before the delete, so the file never lingers for later runs; an absent file
    // gives empty text and made false.
    String text = template.isFile() ? Files.readString(template.toPath()) : "";
    boolean made = template.delete();
    assertTrue(structure.out.contains("CreateTemplate: SUCCESS") && made, structure.out);
    // A structure template holds placeholders for the base and the unique name instead of the
    // source database's own paths, so "/rqt/" must not occur.
    assertTrue(text.contains("id=\"{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/system01.dbf\"") && !text.contains("/rqt/"), text);

    // two PDBs given one datafile area: the second would take the first one's files, and is refused
    String area = "<PDBStorageInfo><PDBDatafileArea>" + base + "/oradata/rqt/area</PDBDatafileArea></PDBStorageInfo>";
    // The first PDB, with its own admin user, goes into the given area and must succeed.
    DbcaCommandLineTest.Run pdb = run("CreatePDB", "rqt", "cdb=\"true\"",
      "<PDBInfo name=\"rqtp2\">" + admin.replace("pdbadm", "p2adm") + "</PDBInfo>" + area);
    assertTrue(pdb.out.contains("CreatePluggableDatabase: SUCCESS"), pdb.out);
    assertTrue(Files.readString(new File(base, "cfgtoollogs/dbca/rqt/plugDatabase.log").toPath())
                 .contains("CREATE PLUGGABLE DATABASE rqtp2 ADMIN USER p2adm"));
    // Joining v$pdbs with user$ on con_id shows that the admin user P2ADM lives in RQTP2.
    assertArrayEquals(new String[] {"RQTP2"}, new CreateDatabaseTest().query("rqt",
      "select p.name from v$pdbs p join user$ u on u.con_id = p.con_id where u.name = 'P2ADM'"));
    DbcaCommandLineTest.Run second = run("CreatePDB", "rqt", "cdb=\"true\"",
      "<PDBInfo name=\"rqtp3\">" + admin.replace("pdbadm", "p3adm") + "</PDBInfo>" + area);
    assertFalse(second.out.contains("CreatePluggableDatabase: SUCCESS"), second.out);
    // The second PDB fails on a file the first already made, and that file is still in place after
    // the failure.
    assertTrue(second.out.contains("ORA-27038: created file already exists"), second.out);
    assertTrue(new File(base, "oradata/rqt/area/system01.dbf").isFile());

    // from the seed with an empty password for its admin: nobody to ask, refused
    DbcaCommandLineTest.Run noAdmin = run("CreatePDB", "rqt", "cdb=\"true\"", "<PDBInfo name=\"rqtp4\">"
      + admin.replace("Manager1", "") + "</PDBInfo>" + area);
    assertTrue(noAdmin.out.contains("CreatePluggableDatabase: Password is not entered. Please enter a valid password."), noAdmin.out);
    // An empty result means no PDB named RQTP4 was created.
    assertEquals(0, new CreateDatabaseTest().query("rqt", "select name from v$pdbs where name = 'RQTP4'").length);

    DbcaCommandLineTest.Run delete = run("DeleteDatabase", "rqt", "cdb=\"true\"", "");
    assertTrue(delete.out.contains("DropDatabase: SUCCESS"), delete.out);
    // Zero files under the data folder mean the delete also removed the seed, both PDBs' files and
    // the shared area.
    assertEquals(0, filesUnder(new File(base, "oradata/rqt")), "seed and PDB files left");
  }

  @Test
  void racOneNodeDatabaseFromARequest() throws Exception
  {
    File registry = new File("target/test-oracle-base/crsdata/cluster-registry.properties");
    // two candidate nodes: an instance each, the first of them running
    String node = java.net.InetAddress.getLocalHost().getHostName();
    // twoNodesSharing supplies the JVM options under which this host and localhost form the
    // cluster.
    java.util.List<String> twoNodes = new CreateDatabaseTest().twoNodesSharing();
    // RACONENODE with a service name makes a one-node cluster database whose candidate nodes come
    // from the Node elements, this host first.
    DbcaCommandLineTest.Run create = run(twoNodes, "CreateDatabase", "rqo", "type=\"RACONENODE\" racOneServiceName=\"rqosrv\"",
      "<TemplateInfo name=\"New_Database.dbt\"/><Node name=\"" + node + "\"/><Node name=\"localhost\"/>");
    assertTrue(create.out.contains("CreateDatabase: SUCCESS"), create.out);
    String held = Files.readString(registry.toPath());
    // The registry records the type, the running service, the node of the first instance and the
    // candidate list in the order given.
    assertTrue(held.contains("db.rqo.type=RACOneNode") && held.contains("db.rqo.svc.rqosrv.running=true")
               && held.contains("db.rqo.inst.rqo_1.node=") && held.contains("db.rqo.nodes=" + node + ",localhost"), held);
    // The second candidate's instance gets thread 2 in the parameter file of the database.
    assertTrue(Files.readString(new File("stubs/oracle_home/dbs/spfilerqo.ora").toPath()).contains("rqo_2.thread=2"));

    DbcaCommandLineTest.Run delete = run(twoNodes, "DeleteDatabase", "rqo", "type=\"RACONENODE\"", "");
    assertTrue(delete.out.contains("DropDatabase: SUCCESS"), delete.out);
    // After the delete no entry for db.rqo is left in the registry.
    assertFalse(Files.readString(registry.toPath()).contains("db.rqo."));
    assertFalse(new File("stubs/oracle_home/dbs/initrqo_2.ora").exists(), "the second candidate's parameter file");
  }

  @Test
  void policyManagedDatabaseInANewPoolAndAChecksOnlyRequest() throws Exception
  {
    File registry = new File("target/test-oracle-base/crsdata/cluster-registry.properties");
    // both nodes held by another pool (as by admin-managed databases on them): the new pool takes them, as the check warns
    String node = java.net.InetAddress.getLocalHost().getHostName();
    registry.getParentFile().mkdirs();
    // Seeds the registry with a pool named held that owns both nodes, with max -1 and the legacy
    // flag; the new pool of cardinality 2 must take both from it.
    Files.writeString(registry.toPath(), "pool.held.max=-1\npool.held.legacy=true\npool.held.servers=" + node + ",localhost\n");
    java.util.List<String> twoNodes = new CreateDatabaseTest().twoNodesSharing();
    DbcaCommandLineTest.Run create = run(twoNodes, "CreateDatabase", "rqp", "",
      "<TemplateInfo name=\"New_Database.dbt\"/><ServerPool name=\"rqpool\" cardinality=\"2\" new=\"true\"/>");
    // The output carries the warning naming the servers taken from the other pool.
    assertTrue(create.out.contains("CreateDatabase: SUCCESS") && create.out.contains("takes the servers " + node + ",localhost"), create.out);
    String held = Files.readString(registry.toPath());
    // After creation rqpool holds both servers, and the second instance rqp2 runs on localhost.
    assertTrue(held.contains("db.rqp.pools=rqpool") && held.contains("pool.rqpool.servers=" + node + ",localhost\n")
               && held.contains("db.rqp.inst.rqp2.node=localhost") && held.contains("db.rqp.inst.rqp2.running=true"), held);
    assertTrue(run(twoNodes, "DeleteDatabase", "rqp", "", "").out.contains("DropDatabase: SUCCESS"));

    // verify="ONLY" stays in the start tag, so only the prerequisite checks run; the request is
    // still written to CreateDatabase.xml.
    DbcaCommandLineTest.Run check = run("CreateDatabase verify=\"ONLY\"", "rqv", "<TemplateInfo name=\"New_Database.dbt\"/>");
    assertTrue(check.out.contains("Prerequisite checks succeeded.") && !check.out.contains("Database creation completed"), check.out);
    // No data folder for rqv shows that nothing was created.
    assertFalse(new File("target/test-oracle-base/oradata/rqv").exists());
  }

  @Test
  void archiveLogModeDatabaseFromARequest() throws Exception
  {
    File base = new File("target/test-oracle-base").getAbsoluteFile();
    File text = new File(base, "cfgtoollogs/dbca/rqg/oracle_text.log"), pfiles = new File(base, "admin/rqg/pfile");
    // The old log and parameter files are removed, so the checks below see only this run's output
    // and listFiles()[0] is this run's file.
    text.delete();
    for (File old : pfiles.exists() ? pfiles.listFiles() : new File[0])
      old.delete();
    // the options listed with blanks after the commas, and a size in GB with a fraction
    DbcaCommandLineTest.Run create = run("CreateDatabase", "rqg",
      "<TemplateInfo name=\"New_Database.dbt\"/><DBSettings><ArchiveLogMode enable=\"true\"/>"
      + "<DatabaseOptions>JSERVER=true, ORACLE_TEXT=true</DatabaseOptions></DBSettings>"
      + "<InitParams><Param name=\"db_recovery_file_dest_size\" value=\"1.5\" unit=\"GB\"/></InitParams>");
    assertTrue(create.out.contains("CreateDatabase: SUCCESS"), create.out);
    // The switch to archive log mode shows up in the log of the post-creation step.
    assertTrue(Files.readString(new File(base, "cfgtoollogs/dbca/rqg/postDBCreation.log").toPath()).contains("alter database archivelog"));
    assertTrue(text.isFile() && Files.readString(pfiles.listFiles()[0].toPath()).contains("db_recovery_file_dest_size=1536M"));
    DbcaCommandLineTest.Run delete = run("DeleteDatabase", "rqg", "");
    assertTrue(delete.out.contains("DropDatabase: SUCCESS"), delete.out);
  }

  @Test
  void databaseFromACloneTemplateHasItsOwnSpfile() throws Exception
  {
    File spfileA = new File("stubs/oracle_home/dbs/spfilerqx.ora");
    assertTrue(run("CreateDatabase", "rqx", "<TemplateInfo name=\"New_Database.dbt\"/>").out.contains("CreateDatabase: SUCCESS"));
    DbcaCommandLineTest.Run clone = run("CreateTemplate", "rqx", "<TemplateInfo name=\"rqxClone\" type=\"Clone\"/>");
    assertTrue(clone.out.contains("CreateTemplate: SUCCESS"), clone.out);
    // The spfile is read after the clone template exists, so the comparison below catches any
    // change made by creating and dropping rqy from that template.
    String before = Files.readString(spfileA.toPath());

    // The clone template is picked up by the name rqxClone.dbc.
    DbcaCommandLineTest.Run b = run("CreateDatabase", "rqy", "<TemplateInfo name=\"rqxClone.dbc\"/>");
    assertTrue(b.out.contains("CreateDatabase: SUCCESS"), b.out);
    assertTrue(new File("stubs/oracle_home/dbs/spfilerqy.ora").isFile());
    assertTrue(run("DeleteDatabase", "rqy", "").out.contains("DropDatabase: SUCCESS"));
    // rqx's spfile is unchanged after rqy was created and dropped, so rqy had an spfile of its
    // own.
    assertEquals(before, Files.readString(spfileA.toPath()));

    assertTrue(run("DeleteDatabase", "rqx", "").out.contains("DropDatabase: SUCCESS"));
    // Removes every file the clone template produced in the templates folder of the home, whatever
    // its extension.
    for (File made : new File("stubs/oracle_home/assistants/dbca/templates").listFiles((dir, name) -> name.startsWith("rqxClone.")))
      made.delete();
  }

  @Test
  void optionAndTemplateValidationTasks() throws Exception
  {
    DbcaCommandLineTest.Run options = info("DBOptionsInfoTask", "");
    // Splitting on "<DBOption " gives one piece more than there are options, hence the minus one;
    // twelve options are expected.
    assertEquals(12, options.out.split("<DBOption ").length - 1, options.out);
    assertTrue(options.out.contains("<DBOption id=\"IMEDIA\" name=\"Oracle Multimedia\" depends_on=\"JSERVER\" feasible=\"true\" />"),
               options.out);

    DbcaCommandLineTest.Run good = info("TemplateValidation", "<Parameter name=\"templateName\" value=\"New_Database.dbt\"/>");
    // The output starts with the status: SUCCESS for a template that loads, FAILED_FATAL for one
    // that does not.
    assertTrue(good.out.startsWith("SUCCESS") && good.out.contains("<DatabaseTemplate "), good.out);
    DbcaCommandLineTest.Run missing = info("TemplateValidation", "<Parameter name=\"templateName\" value=\"Nope.dbt\"/>");
    assertTrue(missing.out.startsWith("FAILED_FATAL") && missing.out.contains("Error loading Database template Nope.dbt."), missing.out);
  }

  @Test
  void informationTasksAnswerFromTheHome() throws Exception
  {
    File request = new File("target/requests/info.xml");
    request.getParentFile().mkdirs();
    // The same context info writes, with no parameters.
    Files.writeString(request.toPath(), "<Info><OracleHome>" + new File("stubs/oracle_home").getAbsolutePath() + "</OracleHome></Info>");
    DbcaCommandLineTest.Run templates = DbcaCommandLineTest.java("oracle.sysman.assistants.rconfig.engine.RequestRunner",
      "oracle.sysman.assistants.dbca.dbcx.validation.GetTemplateInfo", request.getPath());
    assertEquals(0, templates.exit, templates.out);
    assertTrue(templates.out.contains("<Template name=\"General Purpose\" fileName=\"General_Purpose.dbc\"")
               && templates.out.contains("fileName=\"New_Database.dbt\" displayName=\"New Database\" isClone=\"false\""), templates.out);

    DbcaCommandLineTest.Run params = DbcaCommandLineTest.java("oracle.sysman.assistants.rconfig.engine.RequestRunner",
      "oracle.sysman.assistants.dbca.dbcx.validation.GetInitParamInfoTask", request.getPath());
    assertTrue(params.out.contains("<DefaultCharset id=\"AL32UTF8\" description=\"Unicode UTF-8 Universal character set\""), params.out);
  }
}
