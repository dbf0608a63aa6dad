/* Replacement for the outside assistants' wait-dialog callback: the work run while a wait dialog is up. */
package oracle.sysman.assistants.util;

public interface WaitDialogProcess
{
  /** Does the work the wait dialog waits for. */
  void doProcessing();
}
