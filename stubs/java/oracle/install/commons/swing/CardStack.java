/* Replacement for the outside installer-commons card stack: a panel showing one of its named cards at a
 * time (over the JDK's CardLayout); it hides itself while the blank card is shown. */
package oracle.install.commons.swing;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class CardStack extends JPanel
{
  private static final long serialVersionUID = 1L;
  private static final String BLANK = "CardStack.blank";

  private final CardLayout m_layout = new CardLayout();
  private final Map<String, Component> m_cards = new HashMap<String, Component>();

  public CardStack()
  {
    setLayout(m_layout);
    add(new JPanel(), BLANK);
    showBlankCard();
  }

  /** Adds (or replaces) the card of the given name. */
  public void addCard(Component card, String name)
  {
    Component old = m_cards.get(name);
    if (old == card)
    {
      return;
    }
    if (old != null)
    {
      remove(old);
    }
    m_cards.put(name, card);
    add(card, name);
  }

  public void showCard(String name)
  {
    if (m_cards.containsKey(name))
    {
      m_layout.show(this, name);
      setVisible(true);
      revalidate();
    }
  }

  public void showBlankCard()
  {
    m_layout.show(this, BLANK);
    setVisible(false);
    revalidate();
  }
}
