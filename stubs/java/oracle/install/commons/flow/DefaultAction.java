/* Replacement for the outside installer-commons flow action: execute runs when its state has been
 * entered (shown), transition picks the route when the state is left forward (or passed through, for a
 * state without a view). The default does nothing and takes Route.SUCCESS. */
package oracle.install.commons.flow;

public class DefaultAction
{
  public DefaultAction()
  {
  }

  public void execute(FlowContext flowContext)
  {
  }

  public Route transition(FlowContext flowContext)
  {
    return Route.SUCCESS;
  }
}
