/*
 * Replacement for the outside assistants' directory service page: a tab that asks whether to
 * register the database with the directory server (or, when it is registered already, whether to
 * keep that registration), with the database common name, the user DN and password, and the wallet
 * password. doValidate checks the input and stops the flow when it is incomplete.
 *
 * The host is the caller's object; its public isDSRegistered() is looked up by name, since this
 * library cannot name the caller's type.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.ops.mgmt.trace.Trace;

public class DirectoryServiceConfigPage extends MnemonicPanel
{
  /** Whether the page is shown while a pluggable database is being created. */
  public boolean isPDBCreate;

  public JRadioButton registerDB;
  public JRadioButton dontRegisterDB;
  public JRadioButton keepRegnDB;
  public JRadioButton unRegisterDB;
  public JTextField m_customDBEdit;
  public JTextField m_userDNEdit;
  public JPasswordField m_userpasswordEdit;
  public JPasswordField m_walletPassEdit;
  public JPasswordField m_walletPassConfirmEdit;

  private boolean m_created;
  private boolean m_registered;

  public DirectoryServiceConfigPage(boolean skipMnemonics)
  {
    super(skipMnemonics);
  }

  /** Builds the page's components (once). */
  public void onCreate()
  {
    if (m_created)
    {
      return;
    }
    m_created = true;
    setLayout(new GridBagLayout());
    registerDB = new JRadioButton("Register the database with the directory service");
    dontRegisterDB = new JRadioButton("Do not register the database");
    keepRegnDB = new JRadioButton("Keep the database registered");
    unRegisterDB = new JRadioButton("Unregister the database");
    ButtonGroup group = new ButtonGroup();
    group.add(registerDB);
    group.add(dontRegisterDB);
    group.add(keepRegnDB);
    group.add(unRegisterDB);
    m_customDBEdit = new JTextField(30);
    m_userDNEdit = new JTextField(30);
    m_userpasswordEdit = new JPasswordField(30);
    m_walletPassEdit = new JPasswordField(30);
    m_walletPassConfirmEdit = new JPasswordField(30);

    int row = 0;
    for (JRadioButton rb : Arrays.asList(registerDB, dontRegisterDB, keepRegnDB, unRegisterDB))
    {
      add(rb, cell(0, row++, 2));
      rb.addItemListener(e -> syncFields());
    }
    row = addField("Database common name:", m_customDBEdit, row);
    row = addField("User DN:", m_userDNEdit, row);
    row = addField("Password:", m_userpasswordEdit, row);
    row = addField("Wallet password:", m_walletPassEdit, row);
    row = addField("Confirm wallet password:", m_walletPassConfirmEdit, row);
    GridBagConstraints glue = cell(0, row, 2);
    glue.weighty = 1.0;
    add(new JLabel(""), glue);
    showRegistered(false);
    dontRegisterDB.setSelected(true);
  }

  /** Builds the page when needed, fills it for host and gives it for showing as a tab. */
  public JPanel getDirectoryServiceConfigPage(Object host)
  {
    onCreate();
    initializePage(host);
    return this;
  }

  /** Offers keep/unregister when host's database is registered, register/do not register otherwise. */
  public void initializePage(Object host)
  {
    onCreate();
    boolean registered = false;
    try
    {
      registered = Boolean.TRUE.equals(host.getClass().getMethod("isDSRegistered").invoke(host));
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      Trace.out("DirectoryServiceConfigPage: registration state unknown: " + e);
    }
    showRegistered(registered);
    if (registered)
    {
      keepRegnDB.setSelected(true);
    }
    else
    {
      dontRegisterDB.setSelected(true);
    }
    syncFields();
  }

  public void addActiveHelp()
  {
    String[] keys = { "registerDB", "dontRegisterDB", "keepRegnDB", "unRegisterDB",
                      "m_customDBEdit", "m_userDNEdit", "m_userpasswordEdit", "m_walletPassEdit",
                      "m_walletPassConfirmEdit" };
    JComponent[] comps = { registerDB, dontRegisterDB, keepRegnDB, unRegisterDB, m_customDBEdit,
                           m_userDNEdit, m_userpasswordEdit, m_walletPassEdit,
                           m_walletPassConfirmEdit };
    for (int i = 0; i < keys.length; i++)
    {
      if (comps[i] != null)
      {
        ActiveHelpManager.registerComponent(comps[i], "DirectoryServiceConfigPage." + keys[i]);
      }
    }
  }

  /**
   * With registration chosen, the user DN, its password and the wallet password (twice, the same)
   * must be given; otherwise the problems are shown and the flow stops on this page.
   */
  public void doValidate(FlowContext flowContext)
  {
    if (!m_created || registerDB == null || !registerDB.isSelected())
    {
      return;
    }
    List<String> problems = new ArrayList<String>();
    if (m_userDNEdit.getText().trim().length() == 0)
    {
      problems.add("Specify the user DN.");
    }
    if (m_userpasswordEdit.getPassword().length == 0)
    {
      problems.add("Specify the password of the user.");
    }
    char[] wallet = m_walletPassEdit.getPassword();
    if (wallet.length == 0)
    {
      problems.add("Specify the wallet password.");
    }
    else if (!Arrays.equals(wallet, m_walletPassConfirmEdit.getPassword()))
    {
      problems.add("The wallet passwords do not match.");
    }
    if (!problems.isEmpty())
    {
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                                    String.join("\n", problems), "Directory Service",
                                    JOptionPane.ERROR_MESSAGE);
      if (flowContext != null)
      {
        flowContext.getFlowControl().stop();
      }
    }
  }

  private void showRegistered(boolean registered)
  {
    m_registered = registered;
    registerDB.setVisible(!registered);
    dontRegisterDB.setVisible(!registered);
    keepRegnDB.setVisible(registered);
    unRegisterDB.setVisible(registered);
  }

  /** The credentials are asked for registering and unregistering; the name and wallet only for registering. */
  private void syncFields()
  {
    boolean register = !m_registered && registerDB.isSelected();
    boolean credentials = register || (m_registered && unRegisterDB.isSelected());
    m_customDBEdit.setEnabled(register);
    m_userDNEdit.setEnabled(credentials);
    m_userpasswordEdit.setEnabled(credentials);
    m_walletPassEdit.setEnabled(register);
    m_walletPassConfirmEdit.setEnabled(register);
  }

  private int addField(String label, JComponent field, int row)
  {
    JLabel l = new JLabel(label);
    l.setLabelFor(field);
    add(l, cell(0, row, 1));
    GridBagConstraints c = cell(1, row, 1);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    add(field, c);
    return row + 1;
  }

  private static GridBagConstraints cell(int x, int y, int width)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = width;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(2, 5, 2, 5);
    return c;
  }
}
