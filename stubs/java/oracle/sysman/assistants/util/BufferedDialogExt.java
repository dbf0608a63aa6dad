/* Replacement for the outside assistants' dialog base: a BufferedDialog that knows its help provider and topic, and hands its window events to its own window-listener methods. */
package oracle.sysman.assistants.util;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ops.mgmt.trace.Trace;

public class BufferedDialogExt extends BufferedDialog implements WindowListener
{
  private HelpProvider m_helpProvider;
  private String m_helpTopic;

  public BufferedDialogExt(Frame owner, boolean modal)
  {
    super(owner, modal);
    addWindowListener(this);
  }

  public void setHelpProvider(HelpProvider provider)
  {
    m_helpProvider = provider;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  /** Shows the dialog's help topic through its help provider; nothing happens when either is missing. */
  public void showHelp()
  {
    if (m_helpProvider != null && m_helpTopic != null)
    {
      m_helpProvider.showTopic(m_helpTopic);
    }
    else
    {
      Trace.out("BufferedDialogExt.showHelp: no help provider or topic set");
    }
  }

  public void windowOpened(WindowEvent e)
  {
  }

  public void windowClosing(WindowEvent e)
  {
  }

  public void windowClosed(WindowEvent e)
  {
  }

  public void windowIconified(WindowEvent e)
  {
  }

  public void windowDeiconified(WindowEvent e)
  {
  }

  public void windowActivated(WindowEvent e)
  {
  }

  public void windowDeactivated(WindowEvent e)
  {
  }
}
