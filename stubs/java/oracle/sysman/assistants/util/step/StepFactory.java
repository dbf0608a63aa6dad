/* Replacement for the outside step library's StepFactory: makes a step from the class its StepID names, by reflection. */
package oracle.sysman.assistants.util.step;

import oracle.ops.mgmt.trace.Trace;

public class StepFactory
{
  public static Step getStep(StepID id) throws StepCreationException
  {
    BasicStep step = create(id);
    if (!(step instanceof Step))
    {
      throw new StepCreationException("Step " + id + " is only a basic step");
    }
    return (Step) step;
  }

  private static BasicStep create(StepID id) throws StepCreationException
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
        return (BasicStep) c.getDeclaredConstructor(StepID.class).newInstance(id);
      }
      catch (NoSuchMethodException e)
      {
        return (BasicStep) c.getDeclaredConstructor().newInstance();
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
    return create(id);
  }
}
