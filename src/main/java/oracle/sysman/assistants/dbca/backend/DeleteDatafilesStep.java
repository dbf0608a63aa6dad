/*
 * Tears down a database's files and registrations as one step of the assistant's backend, run
 * through executeImpl with a Host as its context. When the host's current mode is not 2, it
 * removes the instance entry, then the password file or, for a grid management database, the
 * per-hub-node instance services. It then deletes the SPFILE, init file, lock file, diagnostic
 * tree, admin and archive folders and the listed datafiles, reporting 50 percent progress midway.
 * Last, for a non-OPS host it deletes a management database outright or stops and removes the
 * database, its services and possibly its server group from CRS. Most failures are traced or shown
 * to the user and do not stop the step.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.ServiceException;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Deletes the datafiles and their associated files.
 */

public class DeleteDatafilesStep extends Step
{
    /**
     *  Constructor.
     */
    public DeleteDatafilesStep()
    {
        // Uses the DELETE_DATAFILES resource string as the display name, with a progress weight of
        // PROGRESS_UNIT (100).
        super(DBCAStepID.DELETE_DATAFILES, DBCAStepID.getString("DELETE_DATAFILES"), PROGRESS_UNIT);
    }

    /**
     * Keeps the same step ID but looks up the display name from the given resource key, so callers
     * can relabel the step.
     */
    public DeleteDatafilesStep(String nameID)
    {
        super(DBCAStepID.DELETE_DATAFILES, DBCAStepID.getString(nameID), PROGRESS_UNIT);
    }

    /**
     * Returns false unconditionally.
     */
    public boolean done()
    {
        return false;
    }

    /**
    * Executes deletion of datafiles and the associated files.
    *
    * @param context DeleteDatafilesStep context.
    * @throws StepExecutionException
    * @throws InterruptedException
    */
    protected void executeImpl(StepContext context)
    throws StepExecutionException, InterruptedException
    {
        // The context must be a Host; any other StepContext makes this cast throw
        // ClassCastException.
        Host host = (Host)context;
        OsUtils util = OsUtilsBase.getOsUtils();
        CommonAttributes comnAtr = host.getCommonAttributes();
        InitParamAttributes initAtr = host.getInitParamAttributes();
        String sid = comnAtr.getSID();
        String home = comnAtr.getOracleHome();
        // This manipulator, bound to the Oracle home, removes the SID's instance entry and
        // registry data and supplies the password file path.
        InstanceEntryManipulator insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(home);
        // Checked by global database name; this flag chooses the password-file branch below and
        // the full management-DB deletion near the end.
        boolean isMgmtDB = HADatabaseUtils.isGridMgmtDB(comnAtr.getGDBName());

        // Every action in the step sits inside this check, so in mode 2 executeImpl returns
        // without deleting anything.
        if (host.getCurrentMode() != 2)
        {
            // One counter is reused for the hub-node loop and the datafile loop.
            int i = 0;
            try
            {
                // Both calls share one try, so if removeEntry throws, the registry deletion is
                // skipped; the error is shown and the step continues.
                insanceEntryObj.removeEntry(sid);
                insanceEntryObj.deleteSidFromRegistry(sid);
            } catch (InstanceAccessException e)
            {
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
            }

            // Delete the password file from the associated directory
            //delete the spfile if it is used and isn't the spfile.ora file 

            if (!isMgmtDB)
            {
                // Only ordinary databases get their password file deleted here; the management
                // database instead has its per-node services removed.
                util.deleteFile(insanceEntryObj.getPasswordFile(sid));
            } else
            {
                // If the cluster lookup throws, nodeNames stays null and the per-node loop is
                // skipped; bShared stays false.
                String nodeNames[] = null;
                boolean bShared = false;
                try
                {
                    HAUtils haUtils = HAUtils.getInstance(home);
                    nodeNames = haUtils.getHubNodes();
                    ClusterUtils.getInstance();
                    // Tests whether the home's assistants directory is shared across the hub
                    // nodes; the result picks the OPS manipulator variant.
                    bShared = ClusterUtils.isShared((home + OsUtils.FILE_SEPARATOR + "assistants"), nodeNames);
                } catch (ClusterUtilException e)
                {
                    Trace.out(e.getMessage());
                }

                if (nodeNames != null && nodeNames.length > 0)
                {
                    // Built once and reused for every hub node.
                    InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(home, bShared);
                    String node = null;
                    for (i = 0; i < nodeNames.length; i++)
                    {
                        node = nodeNames[i];
                        try
                        {
                            // The initial true values are always overwritten; each node's stop and
                            // remove results are only traced, and a failure on one node moves the
                            // loop to the next.
                            boolean stopped = true, removed = true;
                            Trace.out("Stopping instance " + sid + " on node " + node);
                            // The instance service is stopped before its entry is removed on that
                            // node.
                            stopped = instanceEntryObjOPS.stopSidService(sid, node);
                            Trace.out("Stopped instance " + sid + " on node " + node + " Status " + stopped);
                            Trace.out("Removing instance " + sid + " on node " + node);
                            removed = instanceEntryObjOPS.removeEntry(comnAtr.getGDBName(), sid, node);
                            Trace.out("Removed instance " + sid + " on node " + node + " Status " + removed);
                        } catch (InstanceAccessException e)
                        {
                            Trace.out("Exception removing Grid mmanagement DB Service in node " + node);
                            Trace.out(e.getMessage());
                        }
                    }
                }
            }
            // The SPFILE is considered only when the init parameters say one is in use.
            if (initAtr.useSPFile())
            {
                String spfile = initAtr.getSPFile();
                // A file named exactly like the default is kept; for example
                // "/u01/dbs/spfileORCL.ora" goes on to deletion while "/u01/dbs/spfile.ora" does
                // not.
                if ((spfile != null) && !spfile.endsWith("spfile.ora"))
                {
                    try
                    {
                        spfile = comnAtr.replaceVariables(spfile);

                        // Raw devices are left alone; the check runs on the path after variable
                        // substitution.
                        if (!host.getClusterUtils().isRaw(spfile))
                            util.deleteFile(spfile);

                    } catch (Exception e)
                    {

                    }
                }
            }
            // Delete the init file from the associated directory
            util.deleteFile(util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR + "init" + sid + ".ora");

            // delete the oracle lock file for UNIX systems
            if (OsUtilsBase.isUnix())
                util.deleteFile(util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR + "lk" + (comnAtr.getDBUniqueName().toUpperCase()));

            // Delete the logs and trace files under the diagnostic destination.

            // log dest = <diag-dest-set-by-user>+/diag/rdbms/dbname 
            //    like /scratch/app/oracle/diag/rdbms/ORCL

            String diag_dest = comnAtr.getDiagDestFolder() + OsUtils.FILE_SEPARATOR + "diag" + OsUtils.FILE_SEPARATOR + "rdbms" +
                OsUtils.FILE_SEPARATOR + comnAtr.getDBUniqueName();

            // The whole tree for this database's unique name under the diagnostic destination is
            // removed recursively.
            Trace.out("deleting diag dest : " + diag_dest);
            File diagDestDir = new File(diag_dest);

            util.recDelete(diagDestDir);

            // Clean admin directory and archive folder
            // if db name is blank, skip this operation
            if (!(comnAtr.getDBName()).equals(""))
            {
                // Both folders are removed recursively; the archive path is the datafile folder
                // with "archive" appended directly, e.g. "/u02/oradata/ORCL/" gives
                // "/u02/oradata/ORCL/archive".
                File adminDir = new File(comnAtr.getAdminFolder());
                util.recDelete(adminDir);

                File oradataArchDir = new File(comnAtr.getDatafileFolder() + "archive");
                util.recDelete(oradataArchDir);
            }

            // Progress is marked as half done before the datafiles themselves are deleted.
            progressByPercentage(50);
            Trace.out("Deleting Data files....");
            // Datafiles are deleted one by one from the host's list; nothing is deleted when raw
            // devices are in use or the list is null. Elements are cast to String.
            if (!host.useRawDevices() && host.m_datafilesList != null)
            {
                for (i = 0; i < host.m_datafilesList.size(); i++)
                    util.deleteFile((String)(host.m_datafilesList.elementAt(i)));

                // Clean oradata folder if db name is not blank
                if (!(comnAtr.getDBName()).equals(""))
                {
                    // The datafile folder itself is removed with deleteFile rather than recDelete.
                    util.deleteFile(comnAtr.getDatafileFolder());
                }

            }

            // check if on rac db, then do not unregister db in cluster
            Trace.out("host is OPS : " + host.isOPS());
            // CRS cleanup, and the management-DB removal inside it, runs only when the host is not
            // OPS.
            if (!host.isOPS())
            {
                if (isMgmtDB) // if management DB, then blow away.
                {
                    Trace.out("Deleting grid Mgmt db");
                    // The management database is deleted through its own routine, and the return
                    // skips the CRS deregistration below.
                    HADatabaseUtils.deleteMgmtDB();
                    Trace.out("Deleted grid Mgmt db");
                    return;
                }

                try
                {
                    // Delete from CRS
                    // Skip when the cluster's CRS version check fails
                    boolean b_isLatestCRS = true;
                    // Obtained without a home, unlike the home-scoped instance used for the
                    // hub-node lookup.
                    HAUtils haUtils = HAUtils.getInstance();
                    boolean isCluster = haUtils.isCluster();
                    Trace.out("is Cluster : " + isCluster);

                    // Only on a cluster can a failed CRS version check disable deregistration; a
                    // non-cluster host goes straight to the HA-running test.
                    if (isCluster && !host.checkCRSVersion())
                    {
                        Trace.out("CRS version check returns false");
                        b_isLatestCRS = false;
                    }
                    Trace.out("is HA Running : " + host.isHARunning());

                    if (b_isLatestCRS && host.isHARunning())
                    {
                        // The CRS database resource is looked up by the database's unique name.
                        HADatabaseUtils haDBUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
                        if (haDBUtils.isDataBaseExist())
                        {
                            String delGrpNames[] = null;
                            if (isCluster)
                            {
                                // Server groups are collected only for an admin-managed cluster
                                // database; if reading them fails, delGrpNames stays null and no
                                // group is deleted later.
                                boolean isAdminManaged = haDBUtils.isDBCentricDatabase();
                                Trace.out("is HA Admin Managed : " + isAdminManaged);
                                if (isAdminManaged)
                                {
                                    try
                                    {
                                        delGrpNames = haDBUtils.getServerGroups();
                                    } catch (ServerGroupException hae)
                                    {
                                        Trace.out(hae.getMessage());
                                    }
                                }
                            }
                            String serviceNames[] = null;
                            try
                            {
                                // Services are stopped before the database is stopped and deleted
                                // after it, and failures in either phase are only traced.
                                serviceNames = haDBUtils.getServicesNames();
                                if (serviceNames != null && serviceNames.length > 0)
                                {
                                    Trace.out("Number of services to be removed " + serviceNames.length);
                                    haDBUtils.stopService(serviceNames);
                                    Trace.out("Services stopped");
                                } else
                                    Trace.out("No Services defined");

                            } catch (NotExistsException nee)
                            {
                                Trace.out("Error stopping database services");
                                Trace.out(nee.getMessage());
                            } catch (ServiceException hae)
                            {
                                Trace.out("Error stopping database services");
                                Trace.out(hae.getMessage());
                            } catch (DatabaseException nee)
                            {
                                Trace.out("Error stopping database services");
                                Trace.out(nee.getMessage());
                            }
                            try
                            {
                                // A database that is already stopped is tolerated so
                                // deregistration can proceed.
                                haDBUtils.stop();
                            } catch (AlreadyStoppedException hse)
                            {
                                Trace.out(hse.getMessage());
                            }
                            try
                            {
                                // Uses the names read before the stop; if reading them failed,
                                // service deletion is skipped.
                                if (serviceNames != null && serviceNames.length > 0)
                                {
                                    Trace.out("Number of services to be removed " + serviceNames.length);
                                    haDBUtils.deleteServices();
                                    Trace.out("Services deleted");
                                }
                            } catch (NotExistsException nee)
                            {
                                Trace.out("Error deleting database services");
                                Trace.out(nee.getMessage());
                            } catch (DatabaseException de)
                            {
                                Trace.out("Error deleting database services");
                                Trace.out(de.getMessage());
                            }
                            Trace.out("Deleting CRS registration for the database ");
                            // Removes the database's CRS registration; failures here propagate to
                            // the outer catches, which skip the server group deletion.
                            haDBUtils.delete();

                            if (delGrpNames != null)
                            {
                                // Only the first returned server group is deleted.
                                Trace.out("Deleting ServerGroup : " + delGrpNames[0]);
                                haUtils.deleteServerGroup(delGrpNames[0]);
                            }
                        }
                    }
                } catch (ServerException hae)
                {
                    // Each outer catch traces the error and shows its message with level 1; none
                    // rethrows, so executeImpl still returns normally.
                    Trace.out(hae.getMessage());
                    Trace.out(hae);
                    host.getMessageHandler().showMessage(hae.getMessage(), 1);
                } catch (CompositeOperationException hae)
                {
                    Trace.out(hae.getMessage());
                    Trace.out(hae);
                    host.getMessageHandler().showMessage(hae.getMessage(), 1);
                } catch (AlreadyRunningException hae)
                {
                    Trace.out("There was an error while deleting database entry from CRS. " + hae);
                    host.getMessageHandler().showMessage(hae.getMessage(), 1);
                } catch (NotExistsException hae)
                {
                    Trace.out("There was an error while deleting database entry from CRS. " + hae);
                    host.getMessageHandler().showMessage(hae.getMessage(), 1);
                } catch (SoftwareModuleException hae)
                {
                    Trace.out("There was an error while deleting database entry from CRS. " + hae);
                    host.getMessageHandler().showMessage(hae.getMessage(), 1);
                }
            } // if
        } // if
    }

    public void undo() throws StepExecutionException
    {
        // Only prints a trace line; the deleted files and registrations are not restored.
        System.out.println("DeleteDatafilesStep.undo()...");
    }

    /**
     * Progress weight passed to the superclass by both constructors.
     */
    protected static final int PROGRESS_UNIT = 100;

    /**
     * Name of this step's log file, returned by getStepLogFileName.
     */
    private static final String LOG_FILE_NAME = "DeleteDBfiles.log";

    @Override
    public String getStepLogFileName()
    {
        return (LOG_FILE_NAME);
    }
}
