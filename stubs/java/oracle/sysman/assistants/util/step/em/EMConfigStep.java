/* Stand-in for the Enterprise Manager configuration step: the management agent is not rebuilt, so the step
 * records in the database's admin folder (em.properties) what it was asked: the EM Database Express port (which it
 * also sets in the database), or central management; one record per container (a pluggable database's, configured in
 * context operation 8, under its name); a database being deleted (context operation 1) loses its record. The ports
 * recorded are those the home's EM Express has given. */
package oracle.sysman.assistants.util.step.em;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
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
    String pdb = context.getContextOperation() == 8 ? context.getDBStorageAtributes().getPluggableDatabaseBean().m_pdbDBName : null;
    Properties p = pdb == null ? new Properties() : read(record); // a pluggable database's record beside the others
    String prefix = pdb == null ? "" : pdb.toUpperCase() + ".";
    if (attr.isDBExpressConfigSelected())
    {
      p.setProperty(prefix + "express.port", String.valueOf(attr.getEmExpressPort()));
      try
      {
        // the port is the container's own setting, as EM Express reads it
        context.getStepSQLInterface().connect(CommonAttributes.SYSDBA_USER_NAME,
          attr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        if (pdb != null)
          context.getStepSQLInterface().executeSql("alter session set container=" + pdb);
        context.getStepSQLInterface().executeSql("exec DBMS_XDB_CONFIG.SETHTTPSPORT(" + attr.getEmExpressPort() + ");");
      }
      catch (Exception e)
      {
        throw new StepExecutionException(e.getMessage());
      }
    }
    p.setProperty(prefix + "central", String.valueOf(attr.isEMCentralMode()));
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

  /* the ports that EM Express of the databases of the Oracle base already has */
  public static java.util.Set<String> givenPorts(String oracleBase)
  {
    java.util.Set<String> ports = new java.util.HashSet<String>();
    File[] admin = new File(oracleBase, "admin").listFiles();
    for (int i = 0; admin != null && i < admin.length; i++)
    {
      for (java.util.Map.Entry<Object, Object> e : read(new File(admin[i], "em.properties")).entrySet())
      {
        if (e.getKey().toString().endsWith("express.port"))
        {
          ports.add(e.getValue().toString());
        }
      }
    }
    return ports;
  }

  private static Properties read(File record)
  {
    Properties p = new Properties();
    if (record.isFile())
    {
      try (InputStream in = new FileInputStream(record))
      {
        p.load(in);
      }
      catch (IOException e)
      {
        Trace.out("EMConfigStep: cannot read " + record + ": " + e.getMessage());
      }
    }
    return p;
  }
}
