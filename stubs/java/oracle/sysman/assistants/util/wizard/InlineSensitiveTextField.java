/* Replacement for the outside assistants' inline-validated text field: a JTextField that has its page re-run its inline validator as the user types. */
package oracle.sysman.assistants.util.wizard;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class InlineSensitiveTextField extends JTextField
{
  private final WizardPanel m_page;

  /** columns: the field's width in columns; page: the page whose inline validator checks this field. */
  public InlineSensitiveTextField(int columns, WizardPanel page)
  {
    super(columns);
    m_page = page;
    getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        changed();
      }

      public void removeUpdate(DocumentEvent e)
      {
        changed();
      }

      public void changedUpdate(DocumentEvent e)
      {
        changed();
      }
    });
  }

  private void changed()
  {
    if (m_page != null)
    {
      SwingUtilities.invokeLater(() -> m_page.runInlineValidation(this));
    }
  }
}
