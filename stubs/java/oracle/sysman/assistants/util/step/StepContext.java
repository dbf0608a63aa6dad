/* Replacement for the outside step library's StepContext: what a running step asks of the program that runs it
   (the host): attributes, the SQL stand-in, the error handler, the logging folder. */
package oracle.sysman.assistants.util.step;

import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;

public interface StepContext
{
  CommonAttributes getCommonAttributes();

  MessageHandler getMessageHandler();

  InitParamAttributes getInitParamAttributes();

  DatabaseStorageAttributes getDBStorageAtributes();

  StepSQLInterface getStepSQLInterface();

  StepErrorHandler getStepErrorHandler();

  PerlEngine createPerlEngine();

  String getLoggingFolder();

  String getTWOTaskString(String pdbName);

  int getContextOperation();

  void setContextOperation(int operation);

  boolean isOPS();

  boolean validateShared();

  boolean isConfigureOLSOID();

  void setConfigureOLSOID(boolean configure);

  boolean isDSRegistered();

  boolean isDSRegistrationSelected();
}
