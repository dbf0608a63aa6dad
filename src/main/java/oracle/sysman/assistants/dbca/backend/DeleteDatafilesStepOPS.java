package oracle.sysman.assistants.dbca.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Deletes a cluster database: the parameter file of each instance, then what the single
 * instance step deletes (datafiles, entries, password file and folders), and last the
 * password file and the registration the cluster ware holds for the database, with its own server pool.
 */
public class DeleteDatafilesStepOPS extends DeleteDatafilesStep
{
  public DeleteDatafilesStepOPS()
  {
    super("DELETE_DATAFILES_OPS");
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    CommonAttributes comnAtr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    OsUtils util = OsUtilsBase.getOsUtils();
    if (host.getCurrentMode() != 2)
    {
      for (String instance : opsAttr.getInstanceNames())
        util.deleteFile(util.getIFileFolder(comnAtr.getOracleHome()) + OsUtils.FILE_SEPARATOR + "init" + instance + ".ora");
    }
    super.executeImpl(context);
    if (host.getCurrentMode() != 2)
    {
      try
      {
        HADatabaseUtils haDBUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());
        if (haDBUtils.getPasswordFile() != null)
          util.deleteFile(haDBUtils.getPasswordFile());
        // an admin-managed database's own server pool goes with it, as the single instance step deletes it
        String[] pools = haDBUtils.isDBCentricDatabase() ? haDBUtils.getServerGroups() : new String[0];
        haDBUtils.delete();
        if (pools.length > 0)
          HAUtils.getInstance().deleteServerGroup(pools[0]);
      }
      catch (Exception e)
      {
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
      }
    }
  }
}
