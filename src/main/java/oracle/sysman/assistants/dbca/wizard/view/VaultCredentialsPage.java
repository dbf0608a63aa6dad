package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;

/**
 * The Database Vault tab of the database options of a database created from a seed template: the
 * settings of a VaultExistingUserPanel, whose fields the options page reaches here, and a note
 * shown when the seed has Database Vault already. The checks put their problems into this page's
 * validation status messages.
 */
public class VaultCredentialsPage extends DBCAWizardPanel
{
  private VaultExistingUserPanel m_vaultPanel;

  JLabel         cloneDVInfoMsg;
  JCheckBox      m_configDV;
  JComboBox<String> m_ownerNameEdit;
  JPasswordField m_ownerConfirmEdit;
  JPasswordField m_ownerNameConfirmEdit;
  JCheckBox      m_managerChkbox;
  JComboBox<String> m_accountEdit;
  JPasswordField m_managerEdit;
  JPasswordField m_managerConfirmEdit;
  JCheckBox      m_configOLS;
  JCheckBox      m_olsOIDCheckBox;

  /** The tab is built here: the options page reaches its fields as soon as it has made it. */
  public VaultCredentialsPage(boolean skipMnemonics)
  {
    super(skipMnemonics);
    m_vaultPanel = new VaultExistingUserPanel();
    cloneDVInfoMsg = new JLabel(getUIResourceBundle().getString("CLONE_DV_PAGE_DESC"));
    cloneDVInfoMsg.setVisible(false);
    m_configDV = m_vaultPanel.m_configDV;
    m_ownerNameEdit = m_vaultPanel.m_ownerNameEdit;
    m_ownerConfirmEdit = m_vaultPanel.m_ownerConfirmEdit;
    m_ownerNameConfirmEdit = m_vaultPanel.m_ownerNameConfirmEdit;
    m_managerChkbox = m_vaultPanel.m_managerChkbox;
    m_accountEdit = m_vaultPanel.m_accountEdit;
    m_managerEdit = m_vaultPanel.m_managerEdit;
    m_managerConfirmEdit = m_vaultPanel.m_managerConfirmEdit;
    m_configOLS = m_vaultPanel.m_configOLS;
    m_olsOIDCheckBox = m_vaultPanel.m_olsOIDCheckBox;

    setLayout(new GridBagLayout());
    LayoutUtils.addComponent(cloneDVInfoMsg, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5, 5, 5));
    LayoutUtils.addComponent(m_vaultPanel, this, -1, -1, 0, 1, GridBagConstraints.BOTH,
                             GridBagConstraints.NORTHWEST, 1.0, 1.0);
  }

  public void onCreate()
  {
  }

  public void initializePage()
  {
  }

  public void onSetActive()
  {
  }

  public void addActiveHelp()
  {
  }

  public void registerInlineValidator()
  {
  }

  public void doValidate(FlowContext flowContext)
  {
  }

  public void processInput(FlowContext flowContext)
  {
    m_vaultPanel.processInput(flowContext);
  }

  public void showHideOIDCredentials()
  {
    m_vaultPanel.showHideOIDCredentials();
  }

  public void setDVOptions()
  {
    m_vaultPanel.setDVOptions();
  }

  public void setOLSOptions(FlowContext flowContext)
  {
    m_vaultPanel.setOLSOptions(flowContext);
  }

  public void validateDVOwner()
  {
    report(m_vaultPanel::validateDVOwner);
  }

  public void validateOwnerPassword()
  {
    report(m_vaultPanel::validateOwnerPassword);
  }

  public void validateDVMgr()
  {
    report(m_vaultPanel::validateDVMgr);
  }

  public void validateMgrPassword()
  {
    report(m_vaultPanel::validateMgrPassword);
  }

  private interface Check
  {
    void run() throws ValidationException;
  }

  /** Runs one of the panel's checks, its problem going into this page's validation status messages. */
  private void report(Check check)
  {
    try
    {
      check.run();
    }
    catch (ValidationException e)
    {
      getValidationStatusMessages().add(new ValidationStatusMessage(e));
    }
  }
}
