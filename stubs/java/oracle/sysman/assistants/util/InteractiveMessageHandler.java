/* Replacement for the outside interactive message handler: shows messages in Swing option dialogs
 * (JOptionPane) owned by the host's frame; in a headless JVM it prints them and takes the default answer. */
package oracle.sysman.assistants.util;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import oracle.ops.mgmt.trace.Trace;

public class InteractiveMessageHandler extends UIMessageHandler
{
  public InteractiveMessageHandler(Frame topLevelFrame, String title)
  {
    super(topLevelFrame, title);
  }

  private static int swingType(int type)
  {
    switch (type)
    {
      case ERROR:
      case INPUT_ERROR:
        return JOptionPane.ERROR_MESSAGE;
      case WARNING:
        return JOptionPane.WARNING_MESSAGE;
      default:
        return JOptionPane.INFORMATION_MESSAGE;
    }
  }

  /** The look and feel's localized button text. */
  private static String label(String key, String fallback)
  {
    String s = UIManager.getString(key);
    return (s == null) ? fallback : s;
  }

  private static String labelOf(int answer)
  {
    switch (answer)
    {
      case YES:
      case CONFIRM_YES:
        return label("OptionPane.yesButtonText", "Yes");
      case NO:
      case CONFIRM_NO:
        return label("OptionPane.noButtonText", "No");
      case RETRY:
        return UtilResource.getUtilResource().getStringResource().getString("RETRY");
      default:
        return label("OptionPane.okButtonText", "OK");
    }
  }

  public void showMessage(String message, int type)
  {
    showMessage(message, type, OK_BUTTON, OK);
  }

  public int showMessage(String message, int type, int buttons, int defaultAnswer)
  {
    noteType(type);
    Trace.out("Message (type " + type + "): " + message);
    int[] answers = answersOf(buttons);
    int def = defaultOf(buttons, defaultAnswer);
    if (GraphicsEnvironment.isHeadless())
    {
      System.out.println(message);
      return def;
    }
    String[] labels = new String[answers.length];
    int initial = 0;
    for (int i = 0; i < answers.length; i++)
    {
      labels[i] = labelOf(answers[i]);
      if (answers[i] == def)
      {
        initial = i;
      }
    }
    int choice = JOptionPane.showOptionDialog(getTopLevelFrame(), message, getTitle(), JOptionPane.DEFAULT_OPTION,
                                              swingType(type), null, labels, labels[initial]);
    // closed without an answer: the default answer is taken
    return (choice < 0) ? def : answers[choice];
  }
}
