/* Replacement for the outside step library's Step: a step of an operation, shown by name in the progress
   list, with its own share of progress units (see BasicStep). */
package oracle.sysman.assistants.util.step;

public abstract class Step extends BasicStep
{
  public Step(StepID id)
  {
    super(id);
  }

  public Step(StepID id, String name, int progressUnit)
  {
    super(id, name, progressUnit);
  }
}
