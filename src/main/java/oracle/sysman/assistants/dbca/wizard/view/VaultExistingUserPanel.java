/*
 * Builds a Swing panel of check boxes and credential fields for Database Vault and Label Security,
 * and moves its choices between the widgets and the shared Host attributes. onSetActive uses the
 * host's mode and database options to decide which boxes can be used. When configuring, it also
 * loads the database's user names into both editable user lists and into the CommonAttributes
 * existing-user list. showHideOIDCredentials then decides whether the directory box and the
 * LBACSYS password appear. Every state change ends in enableFields, which derives each field's
 * enabled state from the boxes, while validate and processInput read the same widgets to check and
 * store the choices.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.dbca.wizard.validator.OlsOidValidator;
import oracle.sysman.assistants.dbca.wizard.validator.PasswordBeanValidator;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The Database Vault and Label Security settings: the vault owner and, optionally, a separate
 * account manager (each an existing user of the database or one to create), and Label Security,
 * with the directory (OID) and, for a pluggable database, the LBACSYS password it needs.
 */
public class VaultExistingUserPanel extends JPanel implements ItemListener
{
  /**
   * Widgets are created once in the constructor; m_ownerConfirmEdit holds the owner's password and
   * m_ownerNameConfirmEdit its repetition, as setDVOptions and validateOwnerPassword read them.
   */
  JCheckBox      m_configDV;
  JComboBox<String> m_ownerNameEdit;
  JPasswordField m_ownerConfirmEdit;
  JPasswordField m_ownerNameConfirmEdit;
  JCheckBox      m_managerChkbox;
  /**
   * The manager's name is read like the owner's through textOf; its password is m_managerEdit and
   * the repetition m_managerConfirmEdit.
   */
  JComboBox<String> m_accountEdit;
  JPasswordField m_managerEdit;
  JPasswordField m_managerConfirmEdit;
  JCheckBox      m_configOLS;
  JCheckBox      m_olsOIDCheckBox;
  /**
   * Hidden until showHideOIDCredentials finds a directory service and a pluggable-database mode;
   * setOLSOptions and validateOLS read it only while it is visible.
   */
  JPasswordField m_lbacsysPassword;

  private JLabel m_lbacsysLabel;
  private JLabel m_cdbInfoLabel;

  /**
   * Labels and box texts come from the UI bundle, validation messages from the backend message
   * bundle; a key missing from either makes getString throw MissingResourceException.
   */
  private ResourceBundle m_uiRbundle = UIResource.getUIResource().getResource();
  private ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();

  public VaultExistingUserPanel()
  {
    m_configDV = new JCheckBox(m_uiRbundle.getString("CONFIGURE_DV"));
    // Left insets of 5, 25 and 45 nest the rows visually: top-level boxes, then the boxes under
    // them, then the labelled fields.
    LayoutUtils.addComponent(m_configDV, this, -1, -1, 0, 1, GridBagConstraints.NONE,
                             GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 0, 5));
    m_ownerNameEdit = new JComboBox<String>();
    m_ownerNameEdit.setEditable(true);
    addRow("DV_CREDS_OWNER", m_ownerNameEdit);
    m_ownerConfirmEdit = new JPasswordField();
    addRow("PASSWORD_LABEL", m_ownerConfirmEdit);
    m_ownerNameConfirmEdit = new JPasswordField();
    addRow("PASSWORD_CONFIRM_LABEL", m_ownerNameConfirmEdit);

    // Indented one step, because this box is only usable while the vault box is on.
    m_managerChkbox = new JCheckBox(m_uiRbundle.getString("DV_CREDS_CREATE_ACT"));
    LayoutUtils.addComponent(m_managerChkbox, this, -1, -1, 0, 1, GridBagConstraints.NONE,
                             GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 0, 5));
    m_accountEdit = new JComboBox<String>();
    m_accountEdit.setEditable(true);
    addRow("DV_CREDS_ACT_MANAGER", m_accountEdit);
    m_managerEdit = new JPasswordField();
    addRow("PASSWORD_LABEL", m_managerEdit);
    m_managerConfirmEdit = new JPasswordField();
    addRow("PASSWORD_CONFIRM_LABEL", m_managerConfirmEdit);

    m_configOLS = new JCheckBox(m_uiRbundle.getString("CONFIGURE_OLS"));
    LayoutUtils.addComponent(m_configOLS, this, -1, -1, 0, 1, GridBagConstraints.NONE,
                             GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(15, 5, 0, 5));
    m_olsOIDCheckBox = new JCheckBox(m_uiRbundle.getString("CONFIGURE_OLS_OID"));
    LayoutUtils.addComponent(m_olsOIDCheckBox, this, -1, -1, 0, 1, GridBagConstraints.NONE,
                             GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 0, 5));
    m_lbacsysPassword = new JPasswordField();
    m_lbacsysLabel = addRow("LBACSYS_PWD_STRING", m_lbacsysPassword);
    // Both stay hidden until showHideOIDCredentials shows them; while hidden, setOLSOptions does
    // not store the LBACSYS password and validateOLS does not require it, since both test
    // isVisible.
    m_lbacsysLabel.setVisible(false);
    m_lbacsysPassword.setVisible(false);

    m_cdbInfoLabel = new JLabel(m_uiRbundle.getString("CONFIGURE_DV_ON_CDB"));
    // Made visible only in pluggable-database cases, by onSetActive or enableDisableDVForPDB.
    m_cdbInfoLabel.setVisible(false);
    LayoutUtils.addComponent(m_cdbInfoLabel, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(15, 5, 0, 5));
    // The glue takes all remaining space in both directions, so the rows stay packed at the
    // top-left when the panel grows.
    LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1, GridBagConstraints.BOTH,
                             GridBagConstraints.NORTHWEST, 1.0, 1.0);

    // Listeners are attached only after every widget exists, because the handler calls
    // enableFields, which touches all of them.
    m_configDV.addItemListener(this);
    m_managerChkbox.addItemListener(this);
    m_configOLS.addItemListener(this);
    m_olsOIDCheckBox.addItemListener(this);
    // No item event fires for the initial unticked state, so the field states are set once here;
    // with every box clear, all credential fields start disabled.
    enableFields();
  }

  /** A label (from the UI bundle) and its field on one row, indented under the check boxes. */
  private JLabel addRow(String labelKey, JComponent field)
  {
    // setLabelFor ties the label to its field for mnemonics and accessibility; the label is
    // returned so the LBACSYS row can be hidden together with its field.
    JLabel label = new JLabel(m_uiRbundle.getString(labelKey));
    label.setLabelFor(field);
    LayoutUtils.addComponent(label, this, -1, -1, 1, 1, GridBagConstraints.NONE,
                             GridBagConstraints.WEST, 0.0, 0.0, new Insets(5, 45, 0, 5));
    LayoutUtils.addComponent(field, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.WEST, 1.0, 0.0, new Insets(5, 5, 0, 5));
    return label;
  }

  private Host getHost()
  {
    return InteractiveHost.getInstance();
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Database Vault needs Label Security
    if (e.getSource() == m_configDV && m_configDV.isSelected() && m_configOLS.isEnabled())
      m_configOLS.setSelected(true);
    enableFields();
  }

  /** The credential fields are open only while the check boxes they belong to are selected. */
  private void enableFields()
  {
    // A box counts only when it is both enabled and selected; setDVOptions and validate use the
    // same test, so what is editable is what gets validated and saved.
    boolean dv = m_configDV.isEnabled() && m_configDV.isSelected();
    m_ownerNameEdit.setEnabled(dv);
    m_ownerConfirmEdit.setEnabled(dv);
    m_ownerNameConfirmEdit.setEnabled(dv);
    m_managerChkbox.setEnabled(dv);
    // The manager fields need both boxes: vault on with manager off leaves them disabled, and
    // turning the vault off disables them even if the manager box stays ticked.
    boolean mgr = dv && m_managerChkbox.isSelected();
    m_accountEdit.setEnabled(mgr);
    m_managerEdit.setEnabled(mgr);
    m_managerConfirmEdit.setEnabled(mgr);
    // The LBACSYS field depends only on the directory box; whether it is shown at all is decided
    // in showHideOIDCredentials.
    m_lbacsysPassword.setEnabled(m_olsOIDCheckBox.isEnabled() && m_olsOIDCheckBox.isSelected());
  }

  /**
   * Each widget is registered under a fixed help key string, so renaming a field does not change
   * which help entry it gets.
   */
  public void addActiveHelp()
  {
    ActiveHelpManager.registerComponent(m_configDV, "VaultCredentialsPage.m_configDV");
    ActiveHelpManager.registerComponent(m_ownerNameEdit, "VaultExistingUserPanel.m_ownerNameEdit");
    ActiveHelpManager.registerComponent(m_ownerConfirmEdit, "VaultCredentialsPage.m_ownerConfirmEdit");
    ActiveHelpManager.registerComponent(m_ownerNameConfirmEdit, "VaultCredentialsPage.m_ownerNameConfirmEdit");
    ActiveHelpManager.registerComponent(m_managerChkbox, "VaultCredentialsPage.m_managerChkbox");
    ActiveHelpManager.registerComponent(m_accountEdit, "VaultExistingUserPanel.m_accountEdit");
    ActiveHelpManager.registerComponent(m_managerEdit, "VaultCredentialsPage.m_managerEdit");
    ActiveHelpManager.registerComponent(m_managerConfirmEdit, "VaultCredentialsPage.m_managerConfirmEdit");
    ActiveHelpManager.registerComponent(m_configOLS, "VaultCredentialsPage.m_configOLS");
    ActiveHelpManager.registerComponent(m_olsOIDCheckBox, "VaultCredentialsPage.m_olsOIDCheckBox");
    ActiveHelpManager.registerComponent(m_lbacsysPassword, "VaultExistingUserPanel.m_lbacsysPassword");
  }

  /**
   * Offers what can still be configured: in a pluggable database being configured, what it does
   * not have yet; otherwise what was selected among the options and is not in the database yet.
   * An existing database's users are offered as vault owner and account manager.
   */
  public void onSetActive()
  {
    Host host = getHost();
    DBOptionAttributes options = host.getDBOptionAttributes();
    boolean pdb = host.isModeSet(Host.MODE_CONFIGURE_PDB);
    // Example: outside PDB mode, with the vault selected among the options and not yet configured,
    // this gives true; once the vault is configured it is false in every mode.
    boolean dvPossible = (pdb || options.isOptionSelected(StepID.DV)) && !options.isOptionConfigured(StepID.DV);
    boolean olsPossible = (pdb || options.isOptionSelected(StepID.OMS)) && !options.isOptionConfigured(StepID.OMS);
    // Outside PDB mode a possible box is always ticked; in PDB mode a possible box keeps the
    // user's earlier tick, and an impossible one is cleared in both modes.
    m_configDV.setSelected(dvPossible && (!pdb || m_configDV.isSelected())); // the vault ticked among the options
    m_configDV.setEnabled(dvPossible);
    // An impossible Label Security box is also unticked; when it is possible, the user's tick is
    // left alone.
    if (!olsPossible)
      m_configOLS.setSelected(false);
    m_configOLS.setEnabled(olsPossible);
    m_cdbInfoLabel.setVisible(pdb);

    // User names are loaded only when the mode test passes for the two configure modes, where the
    // database already exists; otherwise the lists keep whatever they held.
    if (host.isModeSet(Host.MODE_CONFIGURE_DB | Host.MODE_CONFIGURE_PDB))
      loadExistingUsers(host, pdb);
    // Runs last, so the directory box's enabled state is based on the Label Security box's new
    // enabled state.
    showHideOIDCredentials();
  }

  /** Reads the users of the database (or of the pluggable database configured) into the user lists. */
  private void loadExistingUsers(Host host, boolean pdb)
  {
    // Starts empty, so a failed connect or query empties both lists and the shared existing-user
    // list rather than leaving them stale; the failure is only traced.
    String[] users = new String[0];
    try
    {
      StepSQLInterface engine = host.getStepSQLInterface();
      // Connects as SYSDBA with the host's credentials; in PDB mode the session first switches to
      // the pluggable database, so dba_users lists that container's users.
      engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
      if (pdb)
        engine.executeSql("alter session set container="
                          + host.getDBStorageAtributes().getPluggableDatabaseBean().m_pdbDBName);
      users = engine.executeQuery("select username from dba_users order by username");
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    // isExistingUser reads this list later to decide how validatePassword checks each password.
    host.getCommonAttributes().setExistingDBUsers(users);
    for (JComboBox<String> combo : List.of(m_ownerNameEdit, m_accountEdit))
    {
      // The editor text is saved before removeAllItems and put back afterwards, so a name already
      // typed survives a reload; with no users loaded, only the typed text remains.
      Object typed = combo.getEditor().getItem();
      combo.removeAllItems();
      for (String user : users)
        combo.addItem(user);
      combo.setSelectedItem(typed);
    }
  }

  /**
   * Label Security with the directory needs the directory service, and a database that is to be
   * registered (or, when it is registered, not registered again); for a pluggable database the
   * LBACSYS password is asked for too.
   */
  public void showHideOIDCredentials()
  {
    Host host = getHost();
    boolean dirService = host.isDirServiceInstalled();
    // The box is usable only when the two registration flags differ: registered false with
    // registration selected gives true, true with false gives true, and two equal flags give
    // false.
    boolean oidPossible = dirService && (host.isDSRegistered() != host.isDSRegistrationSelected());
    // Without a directory service the box is hidden, and isOIDSelected then returns false whatever
    // its tick.
    m_olsOIDCheckBox.setVisible(dirService);
    if (!oidPossible)
      m_olsOIDCheckBox.setSelected(false);
    // Also tied to the Label Security box, so the directory cannot be chosen while Label Security
    // is unavailable.
    m_olsOIDCheckBox.setEnabled(oidPossible && m_configOLS.isEnabled());
    // The LBACSYS row appears in both PDB create and PDB configure modes, and only when a
    // directory service is installed.
    boolean lbacsys = dirService && host.isModeSet(Host.MODE_CREATE_PDB | Host.MODE_CONFIGURE_PDB);
    m_lbacsysLabel.setVisible(lbacsys);
    m_lbacsysPassword.setVisible(lbacsys);
    enableFields();
    // revalidate lays the panel out again, because showing or hiding rows changes what the layout
    // must place.
    revalidate();
  }

  /** A new pluggable database gets Database Vault and Label Security only where its container has them. */
  public void enableDisableDVForPDB()
  {
    // Unlike onSetActive, only whether the container already has each option counts; what was
    // selected among the options plays no part.
    DBOptionAttributes options = getHost().getDBOptionAttributes();
    boolean dvInCDB = options.isOptionConfigured(StepID.DV);
    boolean olsInCDB = options.isOptionConfigured(StepID.OMS);
    if (!dvInCDB)
      m_configDV.setSelected(false);
    m_configDV.setEnabled(dvInCDB);
    if (!olsInCDB)
      m_configOLS.setSelected(false);
    m_configOLS.setEnabled(olsInCDB);
    m_cdbInfoLabel.setVisible(true);
    enableFields();
  }

  public void processInput(FlowContext flowContext)
  {
    setDVOptions();
    setOLSOptions(flowContext);
  }

  /** Database Vault is configured and enabled with the owner and account manager given. */
  public void setDVOptions()
  {
    CommonAttributes commonAttr = getHost().getCommonAttributes();
    // Configure and enforce always take the same value, and both are written even when false, so
    // an earlier true is replaced.
    boolean dv = m_configDV.isEnabled() && m_configDV.isSelected();
    commonAttr.setConfigureDV(dv);
    commonAttr.setEnforceDV(dv);
    // With the vault off, owner and manager values already in CommonAttributes are left untouched.
    if (!dv)
      return;
    commonAttr.setDVOwnerName(getOwnerName());
    commonAttr.setDVOwnerPassword(new String(m_ownerConfirmEdit.getPassword()));
    // With the manager box clear the name stays null, so setDVAcctMgrName(null) clears an earlier
    // name; the manager's password is stored under the manager's own user name.
    String manager = null;
    if (m_managerChkbox.isSelected())
    {
      manager = getManagerName();
      commonAttr.setPassword(manager, new String(m_managerEdit.getPassword()));
    }
    commonAttr.setDVAcctMgrName(manager);
  }

  /** Label Security is configured and enabled, with the directory when that is selected. */
  public void setOLSOptions(FlowContext flowContext)
  {
    Host host = getHost();
    CommonAttributes commonAttr = host.getCommonAttributes();
    boolean ols = m_configOLS.isEnabled() && m_configOLS.isSelected();
    commonAttr.setConfigureOLS(ols);
    commonAttr.setEnforceOLS(ols);
    // isOIDSelected repeats the Label Security test, so the directory flag is false whenever Label
    // Security is off.
    boolean oid = isOIDSelected();
    host.setConfigureOLSOID(oid);
    // Saved only while the field is shown, that is in PDB modes with a directory service.
    if (oid && m_lbacsysPassword.isVisible())
      commonAttr.setPassword("LBACSYS", new String(m_lbacsysPassword.getPassword()));
  }

  /** The page's check: the vault users when Database Vault is selected, then Label Security. */
  public void validate(StatusMessages<ValidationStatusMessage> messages, FlowContext flowContext)
  {
    // The vault checks run in order and stop at the first failure, so they add at most one
    // message; the Label Security check runs whatever the vault result, giving at most two
    // messages.
    if (m_configDV.isEnabled() && m_configDV.isSelected())
    {
      try
      {
        validateDVOwner();
        validateOwnerPassword();
        if (m_managerChkbox.isSelected())
        {
          validateDVMgr();
          validateMgrPassword();
        }
      }
      catch (ValidationException e)
      {
        messages.add(new ValidationStatusMessage(e));
      }
    }
    try
    {
      validateOLS();
    }
    catch (ValidationException e)
    {
      messages.add(new ValidationStatusMessage(e));
    }
  }

  public void validateDVOwner() throws ValidationException
  {
    String owner = getOwnerName();
    // textOf has already trimmed the name, so a name of spaces gets the missing-owner message;
    // anything else failing isValidUserName, such as 9abc or a 31-character name, gets the length
    // message.
    if (owner.length() == 0)
      throw new ValidationException(m_msgBundle.getString("DV_OWNER_MESSAGE"));
    if (!isValidUserName(owner))
      throw new ValidationException(m_msgBundle.getString("DV_OWNER_LENGTH"));
  }

  public void validateOwnerPassword() throws ValidationException
  {
    validatePassword(getOwnerName(), m_ownerConfirmEdit, m_ownerNameConfirmEdit, "VALID_DV_OWNER_PASSWORD",
                     "DV_OWNER_PASSWORD_MATCH");
  }

  public void validateDVMgr() throws ValidationException
  {
    String manager = getManagerName();
    if (manager.length() == 0)
      throw new ValidationException(m_msgBundle.getString("DV_MANAGER_MESSAGE"));
    if (!isValidUserName(manager))
      throw new ValidationException(m_msgBundle.getString("DV_MANAGER_LENGTH"));
    // Case is ignored, so dvo as manager and DVO as owner count as the same user.
    if (manager.equalsIgnoreCase(getOwnerName()))
      throw new ValidationException(m_msgBundle.getString("DV_MANAGER_SAME"));
  }

  public void validateMgrPassword() throws ValidationException
  {
    validatePassword(getManagerName(), m_managerEdit, m_managerConfirmEdit, "VALID_DV_MANAGER_PASSWORD",
                     "DV_MANAGER_PASSWORD_MATCH");
  }

  /**
   * The password must be given and confirmed; an existing user's password must let it connect, a
   * new user's password must meet the rules of the other database passwords.
   */
  private void validatePassword(String user, JPasswordField pwdField, JPasswordField confirmField,
                                String emptyKey, String matchKey) throws ValidationException
  {
    String pwd = new String(pwdField.getPassword());
    // Only this emptiness test trims: a password of spaces is refused, while any other password is
    // compared and checked untrimmed.
    if (pwd.trim().length() == 0)
      throw new ValidationException(m_msgBundle.getString(emptyKey));
    // The repetition must match exactly, including case and spaces.
    if (!pwd.equals(new String(confirmField.getPassword())))
      throw new ValidationException(m_msgBundle.getString(matchKey));
    // Which check applies depends on the list loaded by loadExistingUsers; if that load failed,
    // the list is empty and every name is checked as a new user.
    if (isExistingUser(user))
    {
      // A non-null result is the host's error text, placed in the message together with the user
      // name.
      String error = getHost().validateUserCred(user, pwd);
      if (error != null)
        throw new ValidationException(MessageFormat.format(m_msgBundle.getString("USER_PASSWORD_VALIDATION_ERROR"),
                                                           user, error));
    }
    else
    {
      // Its result is not used; any ValidationException it throws passes straight to the caller.
      new PasswordBeanValidator().validatePassword(pwd);
    }
  }

  /**
   * Label Security with the directory on a pluggable database needs the LBACSYS password, and on a
   * database no pluggable database may be closed.
   */
  public boolean validateOLS() throws ValidationException
  {
    // The LBACSYS password is required only when the directory is chosen and the field is shown;
    // only emptiness is tested here.
    if (isOIDSelected() && m_lbacsysPassword.isVisible() && m_lbacsysPassword.getPassword().length == 0)
      throw new ValidationException(m_msgBundle.getString("SPECIFY_LBACSYS_PWD"));
    // This container status check runs on every validation, Label Security or not, and the
    // exception keeps the validator's severity.
    ValidationStatusMessage msg = OlsOidValidator.validatePDBStatus(getHost());
    if (msg != null)
      throw new ValidationException(msg.getMessage(), msg.getSeverity());
    return true;
  }

  private boolean isOIDSelected()
  {
    return m_configOLS.isEnabled() && m_configOLS.isSelected() && m_olsOIDCheckBox.isVisible()
      && m_olsOIDCheckBox.isEnabled() && m_olsOIDCheckBox.isSelected();
  }

  private String getOwnerName()
  {
    return textOf(m_ownerNameEdit);
  }

  private String getManagerName()
  {
    return textOf(m_accountEdit);
  }

  private static String textOf(JComboBox<String> combo)
  {
    // For an editable box the editor's text is read, so a name typed but not yet committed with
    // Enter still counts; null becomes an empty string.
    Object item = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();
    return item == null ? "" : item.toString().trim();
  }

  /** 2 to 30 characters, a letter first, then letters, digits, _ or #. */
  private static boolean isValidUserName(String name)
  {
    // The whole string must fit: DVO passes, A fails for having one character, 1DV for its first
    // character and DV-O for the hyphen; the quantifier allows at most 1 + 29 = 30 characters.
    return name.matches("[A-Za-z][A-Za-z0-9_#]{1,29}");
  }

  private boolean isExistingUser(String user)
  {
    // Case is ignored, so a typed dvowner matches a loaded DVOWNER.
    for (String existing : getHost().getCommonAttributes().getExistingDBUsers())
    {
      if (existing.equalsIgnoreCase(user))
        return true;
    }
    return false;
  }
}
