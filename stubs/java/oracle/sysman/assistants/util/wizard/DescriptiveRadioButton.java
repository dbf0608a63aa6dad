/* Replacement for the outside assistants' descriptive radio button: a JRadioButton tied to the component that describes its choice. */
package oracle.sysman.assistants.util.wizard;

import java.awt.event.ItemEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class DescriptiveRadioButton extends JRadioButton
{
  private final JComponent m_description;

  /**
   * The description follows the button: enabled when the button is, and read by assistive
   * technology as the button's description.
   */
  public DescriptiveRadioButton(String text, JComponent description)
  {
    super(text);
    m_description = description;
    if (description instanceof JLabel)
    {
      getAccessibleContext().setAccessibleDescription(((JLabel) description).getText());
    }
    addItemListener(e ->
    {
      if (e.getStateChange() == ItemEvent.SELECTED || e.getStateChange() == ItemEvent.DESELECTED)
      {
        syncDescription();
      }
    });
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    syncDescription();
  }

  private void syncDescription()
  {
    if (m_description != null)
    {
      m_description.setEnabled(isEnabled());
    }
  }
}
