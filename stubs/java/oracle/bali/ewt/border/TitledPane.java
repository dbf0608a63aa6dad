/* Replacement for the outside UI toolkit's titled pane: a JPanel showing a title component above a framed content component. */
package oracle.bali.ewt.border;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TitledPane extends JPanel
{
  private Component m_title;
  private Component m_content;

  public TitledPane()
  {
    super(new GridBagLayout());
  }

  public TitledPane(Component title, Component content)
  {
    this();
    m_title = title;
    m_content = content;
    rebuild();
  }

  public void setTitle(Component title)
  {
    m_title = title;
    rebuild();
  }

  public void setContent(Component content)
  {
    m_content = content;
    rebuild();
  }

  /** Lays the title out on top and the content below it, taking the remaining space. */
  private void rebuild()
  {
    removeAll();
    if (!(getLayout() instanceof GridBagLayout))
    {
      setLayout(new GridBagLayout());
    }
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.NORTHWEST;
    if (m_title != null)
    {
      c.gridy = 0;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets = new Insets(0, 0, 4, 0);
      add(m_title, c);
    }
    if (m_content != null)
    {
      c.gridy = 1;
      c.fill = GridBagConstraints.BOTH;
      c.weighty = 1.0;
      c.insets = new Insets(0, 0, 0, 0);
      if (m_content instanceof JComponent && ((JComponent) m_content).getBorder() == null)
      {
        ((JComponent) m_content).setBorder(BorderFactory.createCompoundBorder(
          BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(4, 4, 4, 4)));
      }
      add(m_content, c);
    }
    revalidate();
    repaint();
  }
}
