/* Stand-in for the Enterprise Manager configuration step: the management agent is not rebuilt, so the step
 * records in the database's admin folder (em.properties) what it was asked: the EM Database Express port (which it
 * also sets in the database), or central management; a database being deleted (context operation 1) loses its record. */
package oracle.sysman.assistants.util.step.em;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

public class EMConfigStep extends Step
{
  public EMConfigStep(StepID id)
  {
    super(id);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException
  {
    CommonAttributes attr = context.getCommonAttributes();
    File record = new File(attr.getOracleBase() + File.separator + "admin" + File.separator + attr.getDBUniqueName(),
      "em.properties");
    if (context.getContextOperation() == 1)
    {
      record.delete();
      return;
    }
    Properties p = new Properties();
    if (attr.isDBExpressConfigSelected())
    {
      p.setProperty("express.port", String.valueOf(attr.getEmExpressPort()));
      try
      {
        // the port is the database's own setting, as EM Express reads it
        context.getStepSQLInterface().connect(CommonAttributes.SYSDBA_USER_NAME,
          attr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        context.getStepSQLInterface().executeSql("exec DBMS_XDB_CONFIG.SETHTTPSPORT(" + attr.getEmExpressPort() + ");");
      }
      catch (Exception e)
      {
        throw new StepExecutionException(e.getMessage());
      }
    }
    p.setProperty("central", String.valueOf(attr.isEMCentralMode()));
    record.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(record))
    {
      p.store(out, "management configuration of " + attr.getDBUniqueName());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    Trace.out("EM configuration recorded: " + p);
  }
}
