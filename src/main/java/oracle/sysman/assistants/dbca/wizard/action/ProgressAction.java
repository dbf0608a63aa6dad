/*
 * Runs the wizard's steps off the calling thread and moves the flow on when they finish. execute
 * hands the flow context to the shared ProgressPane and starts a StepRunner thread, then returns
 * at once; transition always reports SUCCESS.
 */
package oracle.sysman.assistants.dbca.wizard.action;

import oracle.install.commons.flow.DefaultAction;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.UIRef;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.step.StepProgressor;
import oracle.sysman.assistants.util.wizard.ProgressPane;
import oracle.sysman.assistants.util.wizard.ProgressorDriver;

@UIRef("ProgressUI")
public class ProgressAction extends DefaultAction
{
  public ProgressAction()
  {
  }
  
  
  public void execute(FlowContext flowContext)
  {    
    // The driver's progressor is cast to ProgressPane, so it must be one for setFlowContext to
    // apply.
    ProgressPane pProgressPane       = (ProgressPane) ProgressorDriver.getInstance().getProgressor();
    pProgressPane.setFlowContext(flowContext);
    Thread runStep = new Thread (new StepRunner(flowContext));
    runStep.start();
  }

  public Route transition(FlowContext flowContext)
  {
    return Route.SUCCESS;
  }
  
  
  class StepRunner implements Runnable
  {
    private FlowContext flowContext;
    
    public StepRunner(FlowContext flowContext)
    {
      this.flowContext = flowContext;
    }
    
    public void run()
    {
      StepProgressor pDialog = ProgressorDriver.getInstance().getProgressor();
        
      Trace.out("before executeSteps");
      
      boolean success = InteractiveHost.getInstance().executeSteps(pDialog);
      
      Trace.out("after executeSteps");

        
      // On success the runner moves the flow forward itself. On failure the whole JVM exits with
      // status -1 instead of returning to the wizard.
      if(success)
      {
        flowContext.getFlowControl().forward();
      }
      else
      {
        System.exit(-1);
      }
    }
  }  
  
}
