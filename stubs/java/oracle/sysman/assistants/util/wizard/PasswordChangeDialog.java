/*
 * Replacement for the outside assistants' password management dialog: lists the database accounts
 * (from DBA_USERS, through the host's SQL interface connected as SYS) and lets the user lock or
 * unlock them and give them new passwords, which are applied with ALTER USER on OK (an error the database
 * reports keeps the dialog open).
 *
 * The host is the caller's object: its public getStepSQLInterface() and
 * getCommonAttributes().getPassword("SYS") are looked up by name, since this library cannot name
 * the caller's types.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.DefaultCellEditor;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class PasswordChangeDialog extends JDialog
{
  private static final String SYS = "SYS";

  private final StepSQLInterface m_sql;
  private final CommonAttributes m_attributes;
  private final boolean m_lockUnlock;
  private final AccountModel m_model = new AccountModel();
  private boolean m_sysPasswordChanged;

  /**
   * @param host the host whose database the accounts belong to
   * @param owner the owner frame
   * @param lockUnlock whether accounts may be locked and unlocked here
   * @throws SQLFatalErrorException when the database cannot be reached or read
   * @throws InterruptedException when interrupted while reading the accounts
   */
  public PasswordChangeDialog(Object host, Frame owner, boolean lockUnlock)
    throws SQLFatalErrorException, InterruptedException
  {
    super(owner, "Password Management", true);
    m_lockUnlock = lockUnlock;
    m_sql = sqlInterface(host);
    m_attributes = attributes(host);
    m_sql.connect(SYS, m_attributes.getPassword(SYS), "SYSDBA");
    String[] values = m_sql.executeQuery(
      "select username, account_status from dba_users order by username");
    if (Thread.interrupted())
    {
      throw new InterruptedException();
    }
    for (int i = 0; values != null && i + 1 < values.length; i += 2)
    {
      m_model.add(values[i], values[i + 1]);
    }
    buildUI();
  }

  /** Whether OK changed the SYS password. */
  public boolean isSysPasswordChanged()
  {
    return m_sysPasswordChanged;
  }

  private void buildUI()
  {
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    content.add(new JLabel("Lock or unlock accounts and set new passwords."), BorderLayout.NORTH);
    JTable table = new JTable(m_model);
    DefaultCellEditor pwdEditor = new DefaultCellEditor(new JPasswordField());
    DefaultTableCellRenderer masked = new DefaultTableCellRenderer()
    {
      protected void setValue(Object value)
      {
        String s = value == null ? "" : value.toString();
        super.setValue(s.replaceAll(".", "*"));
      }
    };
    for (int c = AccountModel.NEW_PASSWORD; c <= AccountModel.CONFIRM; c++)
    {
      table.getColumnModel().getColumn(c).setCellEditor(pwdEditor);
      table.getColumnModel().getColumn(c).setCellRenderer(masked);
    }
    content.add(new JScrollPane(table), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e ->
    {
      if (table.isEditing())
      {
        table.getCellEditor().stopCellEditing();
      }
      if (apply())
      {
        setVisible(false);
      }
    });
    cancel.addActionListener(e -> setVisible(false));
    buttons.add(ok);
    buttons.add(cancel);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    setSize(600, 400);
    setLocationRelativeTo(getOwner());
  }

  /** Applies the changes; false (with a message) when a password and its confirmation differ or SQL fails. */
  private boolean apply()
  {
    for (Account a : m_model.m_accounts)
    {
      if (!a.m_password.equals(a.m_confirm))
      {
        JOptionPane.showMessageDialog(this, "The passwords for " + a.m_user + " do not match.",
                                      getTitle(), JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    StepErrorHandler errors = new StepErrorHandler();
    m_sql.setSQLErrorHandler(errors); // the errors the database reports, as a step records them
    try
    {
      for (Account a : m_model.m_accounts)
      {
        String user = "\"" + a.m_user.replace("\"", "") + "\"";
        if (a.m_password.length() > 0)
        {
          m_sql.executeSql("alter user " + user + " identified by \""
                           + a.m_password.replace("\"", "") + "\"");
          m_attributes.setPassword(a.m_user, a.m_password);
          if (SYS.equalsIgnoreCase(a.m_user))
          {
            m_sysPasswordChanged = true;
          }
        }
        if (m_lockUnlock && a.m_locked != a.m_wasLocked)
        {
          m_sql.executeSql("alter user " + user + (a.m_locked ? " account lock" : " account unlock"));
          a.m_wasLocked = a.m_locked;
        }
      }
    }
    catch (SQLFatalErrorException | InterruptedException e)
    {
      Trace.out(e);
      JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
      return false;
    }
    if (!errors.getErrors().isEmpty())
    {
      JOptionPane.showMessageDialog(this, String.join("\n", errors.getErrors()), getTitle(), JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }

  private static StepSQLInterface sqlInterface(Object host) throws SQLFatalErrorException
  {
    Object o = call(host, "getStepSQLInterface");
    if (!(o instanceof StepSQLInterface))
    {
      throw new SQLFatalErrorException("No SQL interface to the database is available");
    }
    return (StepSQLInterface) o;
  }

  private static CommonAttributes attributes(Object host) throws SQLFatalErrorException
  {
    Object o = call(host, "getCommonAttributes");
    if (!(o instanceof CommonAttributes))
    {
      throw new SQLFatalErrorException("No database attributes are available");
    }
    return (CommonAttributes) o;
  }

  private static Object call(Object target, String method) throws SQLFatalErrorException
  {
    try
    {
      return target.getClass().getMethod(method).invoke(target);
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      throw new SQLFatalErrorException("Cannot call " + method + " on the host: " + e);
    }
  }

  private static class Account
  {
    final String m_user;
    boolean m_wasLocked;
    boolean m_locked;
    String m_password = "";
    String m_confirm = "";

    Account(String user, String status)
    {
      m_user = user;
      m_wasLocked = status != null && status.toUpperCase().contains("LOCKED");
      m_locked = m_wasLocked;
    }
  }

  private class AccountModel extends AbstractTableModel
  {
    static final int USER = 0;
    static final int LOCKED = 1;
    static final int NEW_PASSWORD = 2;
    static final int CONFIRM = 3;

    final List<Account> m_accounts = new ArrayList<Account>();

    void add(String user, String status)
    {
      m_accounts.add(new Account(user, status));
    }

    public int getRowCount()
    {
      return m_accounts.size();
    }

    public int getColumnCount()
    {
      return 4;
    }

    public String getColumnName(int c)
    {
      return new String[] { "User Name", "Lock Account?", "New Password", "Confirm Password" }[c];
    }

    public Class<?> getColumnClass(int c)
    {
      return c == LOCKED ? Boolean.class : String.class;
    }

    public boolean isCellEditable(int r, int c)
    {
      return c == NEW_PASSWORD || c == CONFIRM || (c == LOCKED && m_lockUnlock);
    }

    public Object getValueAt(int r, int c)
    {
      Account a = m_accounts.get(r);
      switch (c)
      {
        case USER:
          return a.m_user;
        case LOCKED:
          return Boolean.valueOf(a.m_locked);
        case NEW_PASSWORD:
          return a.m_password;
        default:
          return a.m_confirm;
      }
    }

    public void setValueAt(Object v, int r, int c)
    {
      Account a = m_accounts.get(r);
      if (c == LOCKED)
      {
        a.m_locked = Boolean.TRUE.equals(v);
      }
      else if (c == NEW_PASSWORD)
      {
        a.m_password = v == null ? "" : v.toString();
      }
      else if (c == CONFIRM)
      {
        a.m_confirm = v == null ? "" : v.toString();
      }
      fireTableCellUpdated(r, c);
    }
  }
}
