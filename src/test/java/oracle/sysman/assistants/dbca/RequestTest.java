package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import oracle.sysman.assistants.dbca.dbcx.ConfigureDatabase;

/** Requests run by the request engine (stand-in) through the dbcx operations and XMLHost. */
class RequestTest
{
  static DbcaCommandLineTest.Run run(String operation, String sid, String more) throws Exception
  {
    File request = new File("target/requests/" + operation + ".xml");
    request.getParentFile().mkdirs();
    Files.writeString(request.toPath(), "<ConfigureDatabase><" + operation + "><DatabaseInfo sid=\"" + sid + "\" uniqueName=\""
      + sid + "\" name=\"" + sid + "\"><Credentials user=\"SYS\" password=\"Manager1\" role=\"SYSDBA\"/>"
      + "<Credentials user=\"SYSTEM\" password=\"Manager1\"/></DatabaseInfo>" + more + "</" + operation + "></ConfigureDatabase>");
    return DbcaCommandLineTest.java("oracle.sysman.assistants.rconfig.engine.RequestRunner", ConfigureDatabase.class.getName(),
                                    request.getPath());
  }

  @Test
  void createsAndDeletesADatabaseFromRequests() throws Exception
  {
    File base = new File("target/test-oracle-base").getAbsoluteFile();
    new File(base, "oratab").delete();
    DbcaCommandLineTest.Run create = run("CreateDatabase", "rqc", "<TemplateInfo name=\"New_Database.dbt\"/>");
    assertEquals(0, create.exit, create.out);
    assertTrue(create.out.contains("CreateDatabase: SUCCESS") && create.out.contains("Database creation completed."), create.out);
    assertTrue(Files.readString(new File(base, "oratab").toPath()).contains("rqc:"));
    assertTrue(new File(base, "oradata/rqc/system01.dbf").isFile());

    DbcaCommandLineTest.Run delete = run("DeleteDatabase", "rqc", "");
    assertEquals(0, delete.exit, delete.out);
    assertTrue(delete.out.contains("DropDatabase: SUCCESS"), delete.out);
    assertFalse(Files.readString(new File(base, "oratab").toPath()).contains("rqc:"));
    assertFalse(new File(base, "oradata/rqc/system01.dbf").exists());
  }

  @Test
  void informationTasksAnswerFromTheHome() throws Exception
  {
    File request = new File("target/requests/info.xml");
    request.getParentFile().mkdirs();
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
