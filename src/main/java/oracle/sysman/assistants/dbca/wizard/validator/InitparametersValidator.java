/*
 * Runs three memory checks through the verifier of the interactive host and gathers one warning
 * for each failed check. The total-memory and SGA checks return booleans and are reported with
 * fixed bundle text, while the shared pool check supplies its own message text. The checks are
 * independent, so one run can yield zero to three messages, all of WARNING severity.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Verifier;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;

/**
 * Validator class for validating memory parameters on Memory screen
 *
 */
public class InitparametersValidator implements CompositeValidator
{
  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();

  /**
   * Loaded once when the class initializes and shared by all instances.
   */
  private static ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();
  
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return validationStatusMessages;
  }

  public void validate(FlowContext flowContext)
  {
    // Cleared first so that running the screen's validation again replaces earlier results instead
    // of adding to them.
    this.validationStatusMessages.clear();
    
    Host m_host = InteractiveHost.getInstance();
    Verifier m_verifier = m_host.getVerifier();

    if (!m_verifier.validateMemory())
    {
      ValidationStatusMessage msg = new ValidationStatusMessage(m_msgBundle.getString("NO_ENOUGH_MEMORY_WARNING"),Severity.WARNING);
      validationStatusMessages.add(msg);
    }
    if (!m_verifier.validateSGA())
    {
        ValidationStatusMessage msg = new ValidationStatusMessage(m_msgBundle.getString("VALIDATE_SGA_WARNING"),Severity.WARNING);
        validationStatusMessages.add(msg);
    }

    // A null return means the shared pool size passed, and any other value is shown to the user as
    // the warning text.
    String errMSg = m_verifier.validateSharedPoolSize();
    if (errMSg != null)
    {
        ValidationStatusMessage msg = new ValidationStatusMessage(errMSg,Severity.WARNING);
        validationStatusMessages.add(msg);
    }

  }
}
