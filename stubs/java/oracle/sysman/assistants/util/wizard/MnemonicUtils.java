/* Replacement for the outside assistants' mnemonic helper: assigns mnemonics throughout a container. */
package oracle.sysman.assistants.util.wizard;

import java.awt.Container;

import javax.swing.RootPaneContainer;

public class MnemonicUtils
{
  private MnemonicUtils()
  {
  }

  /** Gives the buttons, labelled fields and tabs of container (a window: its content pane) distinct mnemonics. */
  public static void processMnemonic(Container container)
  {
    Container target = container instanceof RootPaneContainer
                       ? ((RootPaneContainer) container).getContentPane() : container;
    new MnemonicGenerator().processContainer(target);
  }
}
