/* Replacement for the outside installer-commons result of a condition routine: a state whose condition
 * is MISMATCHED is passed over. */
package oracle.install.commons.flow;

public enum ConditionResult
{
  MATCHED,
  MISMATCHED
}
