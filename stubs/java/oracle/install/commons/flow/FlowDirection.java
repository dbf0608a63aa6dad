/* Replacement for the outside installer-commons direction of a move through the flow. */
package oracle.install.commons.flow;

public enum FlowDirection
{
  FORWARD,
  BACKWARD
}
