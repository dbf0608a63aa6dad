/* Replacement for the outside UI toolkit's shuttle: a JPanel with a "from" and a "to" picker and buttons that move items between them. */
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Shuttle extends JPanel
{
  private ItemPicker m_from;
  private ItemPicker m_to;
  private final JPanel m_fromHolder = new JPanel(new BorderLayout());
  private final JPanel m_toHolder = new JPanel(new BorderLayout());
  // In mnemonic order: move, remove, move all, remove all.
  private final JButton[] m_buttons = { new JButton(">"), new JButton("<"), new JButton(">>"), new JButton("<<") };

  public Shuttle()
  {
    super(new GridBagLayout());
    m_buttons[0].addActionListener(e -> transfer(m_from, m_to, false));
    m_buttons[1].addActionListener(e -> transfer(m_to, m_from, false));
    m_buttons[2].addActionListener(e -> transfer(m_from, m_to, true));
    m_buttons[3].addActionListener(e -> transfer(m_to, m_from, true));
    JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
    buttons.add(m_buttons[0]);
    buttons.add(m_buttons[2]);
    buttons.add(m_buttons[1]);
    buttons.add(m_buttons[3]);

    GridBagConstraints c = new GridBagConstraints();
    c.gridy = 0;
    c.insets = new Insets(0, 5, 0, 5);
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    c.weighty = 1.0;
    add(m_fromHolder, c);
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0.0;
    add(buttons, c);
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    add(m_toHolder, c);
  }

  /** Mnemonics for the move, remove, move-all and remove-all buttons, in that order; extra values are not used. */
  public void setButtonMnemonics(int[] mnemonics)
  {
    for (int i = 0; i < m_buttons.length && i < mnemonics.length; i++)
    {
      m_buttons[i].setMnemonic(mnemonics[i]);
    }
  }

  public void setFromPicker(ItemPicker picker)
  {
    m_from = picker;
    show(m_fromHolder, picker);
  }

  public void setToPicker(ItemPicker picker)
  {
    m_to = picker;
    show(m_toHolder, picker);
  }

  public ItemPicker getToPicker()
  {
    return m_to;
  }

  private void show(JPanel holder, ItemPicker picker)
  {
    holder.removeAll();
    if (picker != null)
    {
      holder.add(picker.getComponent(), BorderLayout.CENTER);
    }
    revalidate();
    repaint();
  }

  /** Moves the selected items (or all of them) from one picker to the other. */
  private void transfer(ItemPicker from, ItemPicker to, boolean all)
  {
    if (from == null || to == null)
    {
      return;
    }
    List<Object> items = all ? from.getItems() : from.getSelectedItems();
    from.removeItems(items);
    to.addItems(items);
  }
}
