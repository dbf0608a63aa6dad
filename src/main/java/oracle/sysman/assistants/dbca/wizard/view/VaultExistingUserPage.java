/*
 * Provides the wizard page for an existing vault user, with all its work handed to a
 * VaultExistingUserPanel. onCreate builds that panel, and the page's other callbacks rely on it,
 * so onCreate must run first. The activation, help, validation and input-processing callbacks each
 * call the matching method on the panel.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.swing.LayoutUtils;

/**
 * The page is registered with the flow framework under the id "vaultExistingUserPage".
 */
@ViewDef(id="vaultExistingUserPage")
public class VaultExistingUserPage extends DBCAWizardPanel implements CompositeValidator {
  
  VaultExistingUserPanel    m_vaultPanel;
  
  public VaultExistingUserPage() {
  }

  public VaultExistingUserPage(boolean skipMnemonics) {
    super(skipMnemonics);
  }

  public void onCreate() {
    m_vaultPanel = new VaultExistingUserPanel();
    
    // Layout
    setLayout( new GridBagLayout() );
    // The panel fills the page, with extra space to the left, top and bottom, and glue is added
    // after it.
    LayoutUtils.addComponent(m_vaultPanel, this, -1, -1, 0, 1, 1, GridBagConstraints.NORTHWEST, 
                             1.0, 1.0, new Insets(5,0,5,5));
    LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 0, 1, GridBagConstraints.NORTHWEST, 
                             1.0, 1.0);
  }

  public void initializePage() {
  }

  public void addActiveHelp() {
    m_vaultPanel.addActiveHelp();
  }

  public void registerInlineValidator() {
  }

  /**
   * The panel's validation reports its problems into this page's validation status messages.
   */
  public void doValidate(FlowContext flowContext) {
    m_vaultPanel.validate(getValidationStatusMessages(), flowContext);
  }

  public void onSetActive() {
    m_vaultPanel.onSetActive();
  }

  public void processInput(FlowContext flowContext) {
    m_vaultPanel.processInput(flowContext);
  }
  
  public VaultExistingUserPanel getVaultPanel() {
    return m_vaultPanel;
  }
  
  /**
   * This hands the OLS check to the panel, and any ValidationException passes up to the caller.
   */
  public boolean validateOLS() throws ValidationException 
  {
    return m_vaultPanel.validateOLS();
  }
}
