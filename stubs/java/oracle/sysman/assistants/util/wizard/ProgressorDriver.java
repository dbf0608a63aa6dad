/* Replacement for the outside assistants' progressor registry: hands the progress pane a page registered to the action that runs the steps. */
package oracle.sysman.assistants.util.wizard;

import oracle.sysman.assistants.util.step.StepProgressor;

public class ProgressorDriver
{
  private static final ProgressorDriver s_instance = new ProgressorDriver();

  private volatile StepProgressor m_progressor;

  private ProgressorDriver()
  {
  }

  public static ProgressorDriver getInstance()
  {
    return s_instance;
  }

  /** Makes progressor the one later steps report to. */
  public void registerProgressor(StepProgressor progressor)
  {
    m_progressor = progressor;
  }

  /** The registered progressor, or null when none is registered. */
  public StepProgressor getProgressor()
  {
    return m_progressor;
  }
}
