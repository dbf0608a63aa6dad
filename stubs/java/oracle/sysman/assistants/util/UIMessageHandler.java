/* Replacement for the outside message handler of the graphical hosts: keeps the owner frame of its dialogs
 * and the exit status (1 after an error); the dialogs themselves are the subclass's. */
package oracle.sysman.assistants.util;

import java.awt.Frame;

public abstract class UIMessageHandler implements MessageHandler
{
  private Frame m_topLevelFrame;
  private final String m_title;
  private int m_exitStatus = 0;

  protected UIMessageHandler(Frame topLevelFrame, String title)
  {
    m_topLevelFrame = topLevelFrame;
    m_title = title;
  }

  public Frame getTopLevelFrame()
  {
    return m_topLevelFrame;
  }

  public void setTopLevelFrame(Frame frame)
  {
    m_topLevelFrame = frame;
  }

  protected String getTitle()
  {
    return m_title;
  }

  protected void noteType(int type)
  {
    if (type == ERROR || type == INPUT_ERROR)
    {
      m_exitStatus = 1;
    }
  }

  /** The answers a button set offers, in button order. */
  static int[] answersOf(int buttons)
  {
    switch (buttons)
    {
      case YES_NO_BUTTONS:
        return new int[] {YES, NO};
      case CONFIRM_BUTTONS:
        return new int[] {CONFIRM_YES, CONFIRM_NO};
      case YES_NO_RETRY_BUTTONS:
        return new int[] {YES, NO, RETRY};
      default:
        return new int[] {OK};
    }
  }

  /** The default answer when the set offers it, else the set's first answer; for a set not listed, the caller's default. */
  static int defaultOf(int buttons, int defaultAnswer)
  {
    int[] answers = answersOf(buttons);
    if (buttons != OK_BUTTON && answers.length == 1)
    {
      return defaultAnswer;
    }
    for (int a : answers)
    {
      if (a == defaultAnswer)
      {
        return a;
      }
    }
    return answers[0];
  }

  public void showMessage(String message)
  {
    showMessage(message, INFORMATION);
  }

  public int getExitStatus()
  {
    return m_exitStatus;
  }
}
