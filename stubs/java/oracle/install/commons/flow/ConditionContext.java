/* Replacement for the outside installer-commons condition context: what a ConditionRoutine is given. */
package oracle.install.commons.flow;

public class ConditionContext
{
  private final FlowContext m_flowContext;
  private final Condition m_condition;

  ConditionContext(FlowContext flowContext, Condition condition)
  {
    m_flowContext = flowContext;
    m_condition = condition;
  }

  public FlowContext getFlowContext()
  {
    return m_flowContext;
  }

  public Condition getCondition()
  {
    return m_condition;
  }
}
