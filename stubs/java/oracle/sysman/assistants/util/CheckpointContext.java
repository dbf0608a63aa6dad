/* Replacement for the outside checkpoint context of a database creation: creates the creation's checkpoint,
 * saves it to its checkpoint file, and tells from that file whether a previous creation of the same database was
 * left unfinished (still in its START status) and needs a cleanup; the last step of the operation marks it done.
 * Checkpoints are the oracle.sysman.oic ones. */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.oic.oics.OicsICheckPoint;
import oracle.sysman.oic.oics.OicsICheckPointProperty;

public class CheckpointContext
{
  private static final String STARTED = "START";
  private static final String DONE = "SUCCESS";

  private String m_loggingFolder;
  private OicsICheckPoint m_checkPoint;

  public CheckpointContext()
  {
  }

  public void setLoggingFolder(String folder)
  {
    m_loggingFolder = folder;
  }

  public String getLoggingFolder()
  {
    return m_loggingFolder;
  }

  private static OicsICheckPoint load(String fileName)
  {
    try
    {
      return OicsICheckPoint.load(new File(fileName));
    }
    catch (IOException | RuntimeException e)
    {
      Trace.out("Cannot read checkpoint file " + fileName + ": " + e);
      return null;
    }
  }

  /** True when the checkpoint file holds this checkpoint still in its START status. */
  public boolean isCleanupNeeded(String oracleBase, String module, String fileName, String[] nodes, String name)
  {
    OicsICheckPoint cp = load(fileName);
    boolean cleanup = cp != null && name.equals(cp.getName()) && STARTED.equals(cp.getStatus());
    Trace.out("isCleanupNeeded(" + fileName + ") = " + cleanup);
    return cleanup;
  }

  public OicsICheckPoint createCheckPoint(String name, String oracleBase, String fileName, int type, int action,
                                          String[] nodes, String description, String module)
  {
    m_checkPoint = new OicsICheckPoint(name, oracleBase, fileName, type, action, nodes, description, module);
    return m_checkPoint;
  }

  /** The checkpoint as its file holds it (a new one when the file can't be read). */
  public OicsICheckPoint retrieveCheckPoint(String name, String oracleBase, String fileName, int type, int action,
                                            String[] nodes, String description, String module)
  {
    OicsICheckPoint cp = load(fileName);
    m_checkPoint = (cp != null) ? cp
                                : new OicsICheckPoint(name, oracleBase, fileName, type, action, nodes, description, module);
    return m_checkPoint;
  }

  public OicsICheckPointProperty createCheckPointProperty(String name, String type, String value)
  {
    return new OicsICheckPointProperty(name, type, value);
  }

  /** Saves the checkpoint to its file. */
  public void addCheckPoint(String oracleBase, String module, String fileName, String[] nodes, OicsICheckPoint cp)
  {
    m_checkPoint = cp;
    try
    {
      cp.save(new File(fileName));
      Trace.out("checkpoint " + cp.getName() + " saved in " + fileName);
    }
    catch (IOException e)
    {
      Trace.out("Cannot write checkpoint file " + fileName + ": " + e);
    }
  }

  /** The steps of the operation the checkpoint covers: when the last has ended well, the checkpoint is saved as done. */
  public void setOperationSteps(Object[] steps)
  {
    Trace.out("checkpoint " + (m_checkPoint == null ? "" : m_checkPoint.getName()) + " covers "
              + (steps == null ? 0 : steps.length) + " step(s)");
    final OicsICheckPoint cp = m_checkPoint;
    if (cp != null && steps != null && steps.length > 0 && steps[steps.length - 1] instanceof BasicStep)
    {
      ((BasicStep) steps[steps.length - 1]).setDoneListener(new Runnable()
      {
        public void run()
        {
          cp.setStatus(DONE);
          addCheckPoint(null, null, cp.getFileName(), null, cp);
        }
      });
    }
  }
}
