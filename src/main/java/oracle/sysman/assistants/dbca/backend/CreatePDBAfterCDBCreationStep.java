/*
 * For each pluggable database in the storage attributes' list, it sets that bean as the current
 * one and runs the plug step, then the post-creation step, each with an equal share of progress.
 * The bean that was current before is restored afterwards, even when a step fails.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * Creates the pluggable databases of a container database that was just created: each
 * database of the storage attributes' list is plugged in and then finished, as a single
 * pluggable database creation does it.
 */
public final class CreatePDBAfterCDBCreationStep extends Step
{
  protected static final int PROGRESS_UNIT = 100;

  public CreatePDBAfterCDBCreationStep()
  {
    super(DBCAStepID.POST_CDB_PDB_CREATION, DBCAStepID.getString("POST_CDB_PDB_CREATION"), PROGRESS_UNIT);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
    // Saved so the loop's changes to the current bean can be undone.
    PluggableDatabaseBean current = storageAttr.getPluggableDatabaseBean();
    // Two sub-steps per database. For example, 3 databases give 100 / 6 = 16 each. With an empty
    // list, max() avoids dividing by zero, and the loop does not run.
    int share = 100 / Math.max(1, 2 * storageAttr.getPdbBeanList().size());
    try
    {
      for (PluggableDatabaseBean pdb : storageAttr.getPdbBeanList())
      {
        Trace.out("Creating pluggable database " + pdb.m_pdbDBName);
        // The plug and post-creation steps run with this bean set as the current pluggable
        // database.
        storageAttr.setPluggableDatabaseBean(pdb);
        callStep(StepFactory.getBasicStep(DBCAStepID.PLUG_DATABASE), host, share);
        callStep(StepFactory.getBasicStep(DBCAStepID.POST_PDB_CREATION), host, share);
      }
    }
    finally
    {
      // Restored in finally, so a failed step does not leave the last database in the loop as the
      // current one.
      storageAttr.setPluggableDatabaseBean(current);
    }
  }

  public String getStepLogFileName()
  {
    return "createPDBs.log";
  }
}
