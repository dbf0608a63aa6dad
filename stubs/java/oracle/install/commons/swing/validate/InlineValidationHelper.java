/* Replacement for the outside installer-commons inline validation helper: runs an inline validator on a
 * component (on each change of its text for the model-change kind, else when it loses focus) and marks
 * the component with the result: a red (FATAL) or orange (WARNING) border and the messages as tool tip. */
package oracle.install.commons.swing.validate;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;

public final class InlineValidationHelper
{
  /** The kind that validates on each change of the component's value (ValidationComponent's value). */
  private static final int MODEL_CHANGE_VALIDATOR = 1;

  private InlineValidationHelper()
  {
  }

  public static void registerInlineValidator(final Container owner, final JComponent component,
      final CompositeInlineValidator validator, int kind)
  {
    final Border plainBorder = component.getBorder();
    final String plainTip = component.getToolTipText();
    final Runnable check = new Runnable()
    {
      public void run()
      {
        StatusMessages<ValidationStatusMessage> messages;
        try
        {
          messages = validator.doValidate(component, valueOf(component));
        }
        catch (ValidationException e)
        {
          messages = new StatusMessages<ValidationStatusMessage>();
          messages.add(new ValidationStatusMessage(e));
        }
        catch (RuntimeException e)
        {
          Trace.out(e);
          return;
        }
        mark(component, messages, plainBorder, plainTip);
        if (owner != null)
        {
          owner.repaint();
        }
      }
    };
    if (kind == MODEL_CHANGE_VALIDATOR && component instanceof JTextComponent)
    {
      ((JTextComponent) component).getDocument().addDocumentListener(new DocumentListener()
      {
        public void insertUpdate(DocumentEvent e)
        {
          SwingUtilities.invokeLater(check);
        }

        public void removeUpdate(DocumentEvent e)
        {
          SwingUtilities.invokeLater(check);
        }

        public void changedUpdate(DocumentEvent e)
        {
        }
      });
    }
    else
    {
      component.addFocusListener(new FocusAdapter()
      {
        @Override
        public void focusLost(FocusEvent e)
        {
          check.run();
        }
      });
    }
  }

  private static Object valueOf(JComponent component)
  {
    if (component instanceof JPasswordField)
    {
      return new String(((JPasswordField) component).getPassword());
    }
    if (component instanceof JTextComponent)
    {
      return ((JTextComponent) component).getText();
    }
    return component;
  }

  private static void mark(JComponent component, StatusMessages<ValidationStatusMessage> messages, Border plainBorder,
      String plainTip)
  {
    if (messages == null || messages.isEmpty())
    {
      component.setBorder(plainBorder);
      component.setToolTipText(plainTip);
      return;
    }
    boolean fatal = false;
    StringBuilder tip = new StringBuilder("<html>");
    for (ValidationStatusMessage m : messages)
    {
      fatal |= (m.getSeverity() == Severity.FATAL);
      tip.append(m.getMessage()).append("<br>");
    }
    Border mark = BorderFactory.createLineBorder(fatal ? Color.RED : Color.ORANGE);
    component.setBorder(plainBorder == null ? mark : BorderFactory.createCompoundBorder(mark, plainBorder));
    component.setToolTipText(tip.append("</html>").toString());
  }
}
