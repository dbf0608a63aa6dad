/* Replacement for the outside installer-commons inline validator: a flow validator that also checks one
 * component's value while the user edits it (see InlineValidationHelper). */
package oracle.install.commons.swing.validate;

import java.awt.Component;

import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;

public abstract class CompositeInlineValidator implements CompositeValidator
{
  protected CompositeInlineValidator()
  {
  }

  /** Checks the value (data) of the component; the messages found are returned. */
  public abstract StatusMessages<ValidationStatusMessage> doValidate(Component component, Object data)
      throws ValidationException;
}
