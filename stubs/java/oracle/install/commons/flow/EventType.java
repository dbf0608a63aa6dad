/* Replacement for the outside installer-commons flow event kinds sent to a View: INIT once when the view
 * is first made, LOAD each time its state is entered, UNLOAD each time it is left. */
package oracle.install.commons.flow;

public enum EventType
{
  INIT,
  LOAD,
  UNLOAD
}
