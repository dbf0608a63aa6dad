/*
 * Collects the administrative account passwords for the wizard, either one shared password or one
 * per account. onCreate builds the form and an empty PasswordTable, so it must run before
 * initializePage, which fills one row per account name from getUserNames. The radio buttons switch
 * which inputs are enabled. doValidate reports problems as validation status messages, and
 * processInput stores a password for every table row in the host's CommonAttributes. The table's
 * rows name the accounts in both modes.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.validator.PasswordBeanValidator;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;

/**
 * The database credentials page: the passwords of the administrative accounts, one for all of them or each
 * its own in the PasswordTable. A creation asks for SYS and SYSTEM; a configuration asks for the accounts
 * that the options it adds create.
 */
public class PasswordPage extends DBCAWizardPanel implements ItemListener
{
  private JRadioButton rbSamePwd;
  private JRadioButton rbDiffPwd;
  private JPasswordField password;
  private JPasswordField cnfrmPwd;
  private PasswordTable m_table;

  public void onCreate()
  {
    setLayout(new GridBagLayout());
    Insets insets = new Insets(5, 5, 5, 15);
    MultiLineLabel info = new MultiLineLabel(WordWrapper.getTextWrapper(), getUIResourceBundle().getString("SECURITY_INFO"));
    LayoutUtils.addComponent(info, this, 0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, insets);
    rbSamePwd = new JRadioButton(getUIResourceBundle().getString("SAME_PASSWORDS"), true);
    LayoutUtils.addComponent(rbSamePwd, this, 0, 1, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, insets);
    password = new JPasswordField();
    cnfrmPwd = new JPasswordField();
    JLabel passwordLabel = new JLabel(getUIResourceBundle().getString("PASSWORD_LABEL"));
    JLabel cnfrmLabel = new JLabel(getUIResourceBundle().getString("PASSWORD_CONFIRM_LABEL"));
    passwordLabel.setLabelFor(password);
    cnfrmLabel.setLabelFor(cnfrmPwd);
    // The wider left inset indents the labels and the table under the radio buttons.
    Insets indented = new Insets(5, 35, 5, 5);
    LayoutUtils.addComponent(passwordLabel, this, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, indented);
    LayoutUtils.addComponent(password, this, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, insets);
    LayoutUtils.addComponent(cnfrmLabel, this, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, indented);
    LayoutUtils.addComponent(cnfrmPwd, this, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, insets);
    rbDiffPwd = new JRadioButton(getUIResourceBundle().getString("DIFFERENT_PASSWORDS"));
    LayoutUtils.addComponent(rbDiffPwd, this, 0, 4, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, insets);
    // The table starts with no rows; initializePage supplies them.
    m_table = new PasswordTable(new String[0]);
    LayoutUtils.addComponent(new JScrollPane(m_table), this, 0, 5, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0,
                             new Insets(5, 35, 5, 15));
    // The group makes the two buttons exclusive. Selecting either one changes rbSamePwd's state,
    // so its listener alone catches every switch.
    ButtonGroup group = new ButtonGroup();
    group.add(rbSamePwd);
    group.add(rbDiffPwd);
    rbSamePwd.addItemListener(this);
    // Sets the starting state: rbSamePwd is selected, so only the two password fields are enabled.
    enableFields();
  }

  /** The accounts asked for: SYS and SYSTEM of a new database, else those the options added create. */
  private String[] getUserNames()
  {
    Host host = getHost();
    // When mode 256 is not set on the host, the fixed pair is returned; otherwise the names come
    // from the selected options.
    if (!host.isModeSet(256))
      return new String[] {CommonAttributes.SYSDBA_USER_NAME, "SYSTEM"};
    List<String> users = new ArrayList<String>();
    DBOptionAttributes options = host.getDBOptionAttributes();
    for (StepID id : options.getSelectedOptionIds())
      if (!options.isCfgOptionSelected(id))
        for (String user : host.getStepManager().getOption(id).getCreatedUsernames())
          users.add(user);
    return users.toArray(new String[0]);
  }

  public void initializePage()
  {
    // Clearing first keeps rows from piling up when the page is initialised again.
    m_table.removeAllRow();
    for (String user : getUserNames())
      m_table.addUserRow(user);
  }

  public void onSetActive()
  {
  }

  public void addActiveHelp()
  {
    ActiveHelpManager.registerComponent(rbSamePwd, "PasswordPage.rbSamePwd");
    ActiveHelpManager.registerComponent(rbDiffPwd, "PasswordPage.rbDiffPwd");
    ActiveHelpManager.registerComponent(password, "PasswordPage.password");
    ActiveHelpManager.registerComponent(cnfrmPwd, "PasswordPage.cnfrmPwd");
  }

  public void registerInlineValidator()
  {
  }

  public void itemStateChanged(ItemEvent e)
  {
    enableFields();
  }

  private void enableFields()
  {
    // With rbSamePwd selected, both fields are on and the table is off; with rbDiffPwd selected,
    // the reverse.
    password.setEnabled(rbSamePwd.isSelected());
    cnfrmPwd.setEnabled(rbSamePwd.isSelected());
    m_table.setEnabled(rbDiffPwd.isSelected());
  }

  /** Every account needs a password, and its confirmation must match (the validator's messages). */
  public void doValidate(FlowContext flowContext)
  {
    // Ends an edit in progress so the value being typed into a cell is committed before it is
    // read.
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
    try
    {
      if (rbSamePwd.isSelected())
      {
        // An empty shared password fails here, before the validator runs; the catch turns it into
        // a single message.
        if (password.getPassword().length == 0)
          throw new ValidationException(getBackendMsgResourceBundle().getString("PWD_INVALID_ERROR"));
        PasswordBeanValidator validator = new PasswordBeanValidator(password, cnfrmPwd);
        // The confirmation is checked before the password itself, so a mismatch is reported and
        // the password check does not run.
        validator.validateConfirmPassword(null);
        validator.validatePassword(null);
        return;
      }
      // The first row with no password stops the loop, and its user name goes into the message.
      // The table validator runs only when every row has a password, and all its messages are
      // added.
      for (String user : m_table.getUserNames())
      {
        String pw = m_table.getUserPassword(user);
        if (pw == null || pw.isEmpty())
          throw new ValidationException(MessageFormat.format(getBackendMsgResourceBundle().getString("ACT_PWD_INVALID_ERROR"), user));
      }
      getValidationStatusMessages().addAll(new PasswordBeanValidator(m_table).validatePasswordTable(null));
    }
    catch (ValidationException e)
    {
      // Each failure adds exactly one message; the first exception ends the checks.
      getValidationStatusMessages().add(new ValidationStatusMessage(e));
    }
  }

  public void processInput(FlowContext flowContext)
  {
    CommonAttributes commAttr = getHost().getCommonAttributes();
    // In shared mode, each account gets the text of the single password field; otherwise it gets
    // its row's value. An empty table stores nothing.
    for (String user : m_table.getUserNames())
      commAttr.setPassword(user, rbSamePwd.isSelected() ? new String(password.getPassword()) : m_table.getUserPassword(user));
  }
}
