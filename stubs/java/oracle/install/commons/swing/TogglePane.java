/* Replacement for the outside installer-commons toggle pane: a toggle button (radio button or check box)
 * with a content component under it, indented; the content is enabled only while the button is selected
 * (what the content holds is left to its page). */
package oracle.install.commons.swing;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TogglePane extends JPanel
{
  private static final long serialVersionUID = 1L;

  private final AbstractButton m_toggle;
  private final JComponent m_content;

  public TogglePane(AbstractButton toggle, JComponent content)
  {
    super(new BorderLayout());
    m_toggle = toggle;
    m_content = content;
    setOpaque(false);
    add(toggle, BorderLayout.NORTH);
    if (content != null)
    {
      JPanel indent = new JPanel(new BorderLayout());
      indent.setOpaque(false);
      indent.setBorder(BorderFactory.createEmptyBorder(0, 22, 0, 0));
      indent.add(content, BorderLayout.CENTER);
      add(indent, BorderLayout.CENTER);
      // radio buttons of a group are deselected without an action event: follow the model's state
      toggle.addItemListener(e -> follow());
      toggle.addPropertyChangeListener("enabled", e -> follow());
      follow();
    }
  }

  private void follow()
  {
    m_content.setEnabled(m_toggle.isSelected() && m_toggle.isEnabled());
  }
}
