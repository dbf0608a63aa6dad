/* Replacement for the outside installer-commons flow view: the page shown for a state. */
package oracle.install.commons.flow;

import java.awt.Component;

public interface View
{
  /** Told when the view is first made (INIT), entered (LOAD) and left (UNLOAD). */
  void onEvent(FlowContext flowContext, EventType eventType);

  /** Called when the user moves on, before validation: store the page's input. */
  void processInput(FlowContext flowContext);

  /** The Swing component shown for the state. */
  Component getView();

  /** Called once after INIT to set the page's texts. */
  void localize(FlowContext flowContext);
}
