/* Replacement for the outside assistants' mnemonic dialog: a JDialog whose controls get mnemonics when it is shown, and which hands its window events to its own window-listener methods. */
package oracle.sysman.assistants.util.wizard;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;

public class MnemonicDialog extends JDialog implements WindowListener
{
  private final MnemonicGenerator m_generator = new MnemonicGenerator();
  private boolean m_processed;

  public MnemonicDialog()
  {
    super();
    addWindowListener(this);
  }

  public MnemonicDialog(Frame owner)
  {
    super(owner);
    addWindowListener(this);
  }

  public MnemonicDialog(Dialog owner)
  {
    super(owner);
    addWindowListener(this);
  }

  public MnemonicDialog(Frame owner, boolean modal)
  {
    super(owner, modal);
    addWindowListener(this);
  }

  public MnemonicDialog(Frame owner, Dialog.ModalityType modality)
  {
    super(owner, modality);
    addWindowListener(this);
  }

  /** The generator that gave this dialog's controls their mnemonics (to redo one after a text change). */
  public MnemonicGenerator getMnemonicGenerator()
  {
    return m_generator;
  }

  /** Assigns the mnemonics the first time the dialog is shown. */
  public void setVisible(boolean visible)
  {
    if (visible && !m_processed)
    {
      m_processed = true;
      m_generator.processContainer(getContentPane());
    }
    super.setVisible(visible);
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
