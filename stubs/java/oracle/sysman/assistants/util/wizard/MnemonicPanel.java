/* Replacement for the outside assistants' mnemonic panel: a JPanel whose controls get mnemonics when it is added to a window. */
package oracle.sysman.assistants.util.wizard;

import javax.swing.JPanel;

public class MnemonicPanel extends JPanel
{
  private final MnemonicGenerator m_generator = new MnemonicGenerator();
  private final boolean m_skipMnemonics;
  private boolean m_processed;

  public MnemonicPanel()
  {
    this(false);
  }

  /** skipMnemonics: leave the mnemonics to an enclosing panel (for a panel shown as a tab). */
  public MnemonicPanel(boolean skipMnemonics)
  {
    m_skipMnemonics = skipMnemonics;
  }

  public MnemonicGenerator getMnemonicGenerator()
  {
    return m_generator;
  }

  /** Assigns the mnemonics once, when the panel first becomes displayable. */
  public void addNotify()
  {
    super.addNotify();
    if (!m_skipMnemonics && !m_processed)
    {
      m_processed = true;
      m_generator.processContainer(this);
    }
  }
}
