/* Replacement for the outside installer-commons registry of card stacks by name (the wizard window's
 * detail area is registered as "oracle.install.commons.flow.jewt.cardstack"). */
package oracle.install.commons.swing;

import java.util.HashMap;
import java.util.Map;

public final class CardStackRegistry
{
  private static final Map<String, CardStack> m_stacks = new HashMap<String, CardStack>();

  private CardStackRegistry()
  {
  }

  /** The card stack of the given name, made on first request. */
  public static synchronized CardStack getCardStack(String name)
  {
    CardStack stack = m_stacks.get(name);
    if (stack == null)
    {
      stack = new CardStack();
      m_stacks.put(name, stack);
    }
    return stack;
  }
}
