/* Replacement for the outside message handler contract: how the hosts show messages and read the exit status.
 * Message types and button sets are the numbers the callers pass (0 information, 1 warning, 2 error,
 * 3 input errors; buttons 1 OK, 2 Yes(2)/No(3), 3 Yes(4)/No(5), 12 Yes(2)/No(3)/Retry(6)). */
package oracle.sysman.assistants.util;

public interface MessageHandler
{
  /** Message types. */
  int INFORMATION = 0;
  int WARNING = 1;
  int ERROR = 2;
  int INPUT_ERROR = 3;

  /** Button sets. */
  int OK_BUTTON = 1;
  int YES_NO_BUTTONS = 2;
  int CONFIRM_BUTTONS = 3;
  int YES_NO_RETRY_BUTTONS = 12;

  /** Answers. */
  int OK = 1;
  int YES = 2;
  int NO = 3;
  int CONFIRM_YES = 4;
  int CONFIRM_NO = 5;
  int RETRY = 6;

  /** Shows an information message. */
  void showMessage(String message);

  /** Shows a message of the given type. */
  void showMessage(String message, int type);

  /** Shows a message of the given type with a set of buttons and returns the answer. */
  int showMessage(String message, int type, int buttons, int defaultAnswer);

  /** 0, or 1 once an error message has been shown. */
  int getExitStatus();
}
