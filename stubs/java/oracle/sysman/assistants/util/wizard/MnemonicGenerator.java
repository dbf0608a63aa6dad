/* Replacement for the outside assistants' mnemonic generator: gives the buttons and labelled fields of a container distinct keyboard mnemonics. */
package oracle.sysman.assistants.util.wizard;

import java.awt.Component;
import java.awt.Container;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class MnemonicGenerator
{
  private final Set<Character> m_used = new HashSet<Character>();

  public MnemonicGenerator()
  {
  }

  /**
   * The text without its mnemonic marker: a trailing "(&X)" or "(X)" as used for Asian languages
   * is dropped, and a '&' before a character is removed.
   */
  public static String stripAsianMnemonic(String text)
  {
    if (text == null)
    {
      return null;
    }
    String s = text.replaceAll("\\s*\\(&?[A-Za-z0-9]\\)(\\s*[.:\u2026]*)\\s*$", "$1");
    int amp = s.indexOf('&');
    if (amp >= 0 && amp + 1 < s.length() && s.charAt(amp + 1) != ' ')
    {
      s = s.substring(0, amp) + s.substring(amp + 1);
    }
    return s;
  }

  /** Gives every button and labelled component under container a mnemonic not used before. */
  public void processContainer(Container container)
  {
    for (Component c : container.getComponents())
    {
      if (c instanceof AbstractButton)
      {
        replaceMnemonic((AbstractButton) c);
      }
      else if (c instanceof JLabel && ((JLabel) c).getLabelFor() != null)
      {
        JLabel l = (JLabel) c;
        int key = assign(l.getText(), l.getDisplayedMnemonic());
        if (key != 0)
        {
          l.setText(stripAsianMnemonic(l.getText()));
          l.setDisplayedMnemonic(key);
        }
      }
      else if (c instanceof JTabbedPane)
      {
        JTabbedPane tabs = (JTabbedPane) c;
        for (int i = 0; i < tabs.getTabCount(); i++)
        {
          int key = assign(tabs.getTitleAt(i), tabs.getMnemonicAt(i));
          if (key != 0)
          {
            tabs.setTitleAt(i, stripAsianMnemonic(tabs.getTitleAt(i)));
            tabs.setMnemonicAt(i, key);
          }
        }
      }
      if (c instanceof Container)
      {
        processContainer((Container) c);
      }
    }
  }

  /** (Re)computes the mnemonic of button from its current text, taking one not used yet. */
  public void replaceMnemonic(AbstractButton button)
  {
    String text = button.getText();
    if (text == null || text.length() == 0)
    {
      return;
    }
    int old = button.getMnemonic();
    if (old != 0)
    {
      m_used.remove(Character.toUpperCase((char) old));
    }
    int key = assign(text, 0);
    button.setText(stripAsianMnemonic(text));
    button.setMnemonic(key);
  }

  /**
   * The key for text: the marked character ("&X" or "(X)") when there is one, else an existing key
   * when still free, else the first letter or digit of the text not used yet; 0 when none is free.
   */
  private int assign(String text, int existing)
  {
    if (text == null)
    {
      return 0;
    }
    Character marked = marked(text);
    if (marked != null)
    {
      m_used.add(marked);
      return marked.charValue();
    }
    if (existing != 0 && m_used.add(Character.toUpperCase((char) existing)))
    {
      return existing;
    }
    String plain = stripAsianMnemonic(text);
    for (int i = 0; i < plain.length(); i++)
    {
      char ch = Character.toUpperCase(plain.charAt(i));
      if (((ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) && m_used.add(ch))
      {
        return ch;
      }
    }
    return 0;
  }

  private static Character marked(String text)
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(&?([A-Za-z0-9])\\)").matcher(text);
    if (m.find())
    {
      return Character.toUpperCase(m.group(1).charAt(0));
    }
    int amp = text.indexOf('&');
    if (amp >= 0 && amp + 1 < text.length() && Character.isLetterOrDigit(text.charAt(amp + 1)))
    {
      return Character.toUpperCase(text.charAt(amp + 1));
    }
    return null;
  }
}
