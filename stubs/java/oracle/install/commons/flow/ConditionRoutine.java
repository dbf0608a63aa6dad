/* Replacement for the outside installer-commons condition routine: decides whether a state is shown. */
package oracle.install.commons.flow;

public interface ConditionRoutine
{
  ConditionResult check(ConditionContext context);
}
