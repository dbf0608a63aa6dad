/* Replacement for the outside SQL client library's SQLInterface: the few client calls every SQL stand-in
   answers (connect, spool, echo, scripts). */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.IOException;

import oracle.sysman.assistants.util.step.StepErrorHandler;

public interface SQLInterface
{
  void connect(String user, String password) throws SQLFatalErrorException, InterruptedException;

  void setSQLErrorHandler(StepErrorHandler handler);

  void setEchoOn() throws SQLFatalErrorException, InterruptedException;

  void setSpool(String file) throws SQLFatalErrorException, InterruptedException, IOException;

  void spoolOff() throws SQLFatalErrorException, InterruptedException, IOException;

  void executeScript(String scriptAndArgs) throws SQLFatalErrorException, InterruptedException;
}
