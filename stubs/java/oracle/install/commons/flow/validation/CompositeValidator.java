/* Replacement for the outside installer-commons validator contract: the flow calls validate when the
 * user moves forward from a state, then reads the messages gathered; a FATAL message (or a thrown
 * ValidationException) keeps the user on the page. */
package oracle.install.commons.flow.validation;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.util.StatusMessages;

public interface CompositeValidator
{
  void validate(FlowContext flowContext) throws ValidationException;

  StatusMessages<ValidationStatusMessage> getValidationStatusMessages();
}
