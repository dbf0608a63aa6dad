/* Replacement for the outside step library's StepFactory: makes a step from the class its StepID names, by reflection. */
package oracle.sysman.assistants.util.step;

import oracle.ops.mgmt.trace.Trace;

public class StepFactory
{
  public static Step getStep(StepID id) throws StepCreationException
  {
    if (id == null)
    {
      throw new StepCreationException("no step id");
    }
    try
    {
      Class<?> c = Class.forName(id.getStepClass());
      try
      {
        return (Step) c.getDeclaredConstructor(StepID.class).newInstance(id);
      }
      catch (NoSuchMethodException e)
      {
        return (Step) c.getDeclaredConstructor().newInstance();
      }
    }
    catch (ReflectiveOperationException | ClassCastException | LinkageError e)
    {
      Trace.out("StepFactory: cannot create step " + id + " from " + id.getStepClass() + ": " + e);
      throw new StepCreationException("Cannot create step " + id + " (" + id.getStepClass() + ")", e);
    }
  }

  public static BasicStep getBasicStep(StepID id) throws StepCreationException
  {
    Step step = getStep(id);
    if (!(step instanceof BasicStep))
    {
      throw new StepCreationException("Step " + id + " is not a basic step");
    }
    return (BasicStep) step;
  }
}
