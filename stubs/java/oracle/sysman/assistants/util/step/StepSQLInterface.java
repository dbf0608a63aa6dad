/* Replacement for the outside step library's StepSQLInterface: the SQL client a step talks to, either the
   database stand-in (SQLEngine) or the script writer of script mode (SQLScript). */
package oracle.sysman.assistants.util.step;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;

public interface StepSQLInterface extends SQLInterface
{
  /* connects with a role (SYSDBA, SYSOPER, ...) */
  void connect(String user, String password, String role) throws SQLFatalErrorException, InterruptedException;

  /* names the step whose statements follow (the script file in script mode) */
  void setSqlStepLogging(String stepLogFileName) throws java.io.IOException;

  void setRemoteConnectString(String connectString);

  void executeSql(String sql) throws SQLFatalErrorException, InterruptedException;

  /* runs a query and gives each value of each row, row after row */
  String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException;

  void startup() throws SQLFatalErrorException, InterruptedException;

  /* startup with options: nomount, mount, restrict, pfile="..." */
  void startup(String options) throws SQLFatalErrorException, InterruptedException;

  void shutdown() throws SQLFatalErrorException, InterruptedException;

  /* 0: normal, 1: immediate, 2: abort */
  void shutdown(int mode) throws SQLFatalErrorException, InterruptedException;

  /* ends the session */
  void done() throws IOException;
}
