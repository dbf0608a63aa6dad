/* Replacement for the outside assistants' tabbed wizard panel: a JTabbedPane whose tab titles can be read without their mnemonic markers. */
package oracle.sysman.assistants.util.wizard;

import javax.swing.JTabbedPane;

public class TabbedWizardPanel extends JTabbedPane
{
  public TabbedWizardPanel()
  {
    super();
  }

  /** The title of tab index; with stripMnemonic, without its "&" or "(&X)" marker. */
  public String getTitleAt(int index, boolean stripMnemonic)
  {
    String title = getTitleAt(index);
    return stripMnemonic ? MnemonicGenerator.stripAsianMnemonic(title) : title;
  }
}
