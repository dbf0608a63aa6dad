/*
 * Collects the source database to copy from and the credentials for reaching it, and writes them
 * to the Host returned by InteractiveHost.getInstance(). onCreate builds the widgets.
 * initializePage fills the database combo from the Oracle home: it uses all databases from HAUtils
 * when host.isOPS() holds, otherwise the names from getSIDatabases. processInput turns the
 * selection into a SID on the common attributes and clone bean, and stores the user and password.
 * doValidate rejects the page while no SID is recorded. initializePage and processInput both
 * depend on onCreate having created the widgets first.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;

/**
 * A flow view whose inherited getUIResourceBundle and getValidationStatusMessages supply the text
 * and the error list used below.
 */
@ViewDef(id = "sourceDbTmpl")
public class SourceDBTemplate extends DBCAWizardPanel

{
  private MultiLineLabel tmplDBDesc;

  private MultiLineLabel dbTipDesc;

  private JLabel dbUserLabel;

  private JLabel dbPassLabel;

  private JLabel dbServiceLabel;

  private JTextField m_dbUserEdit;

  private JPasswordField m_dbPassEdit;

  private JComboBox m_dbServiceEdit;

  /**
   * Builds three label and field rows between a description and a note; the note's 115-pixel
   * bottom inset keeps the form toward the top.
   */
  public void onCreate()
  {
     setLayout(new GridBagLayout());
   
     String dbDesc = 
         getUIResourceBundle().getString("FROM_DB_TMPLT_SOURCE_DB_DESC");
     tmplDBDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), dbDesc);
     LayoutUtils.addComponent(tmplDBDesc, this, 0, 0, 2, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 
         new Insets(5, 5, 25, 15));
   
     String dbUser = getUIResourceBundle().getString("SOURCE_DB_USER");
     dbUserLabel = new JLabel(dbUser);
     m_dbUserEdit = new JTextField();
     dbUserLabel.setLabelFor(m_dbUserEdit);
     LayoutUtils.addComponent(dbUserLabel, this, 0, 1, 1, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 
         new Insets(0, 25, 15, 5));
     LayoutUtils.addComponent(m_dbUserEdit, this, 1, 1, 2, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 
         new Insets(0, 15, 15, 25));
   
     String dbPass = getUIResourceBundle().getString("SOURCE_DB_PASSWORD");
     dbPassLabel = new JLabel(dbPass);
     m_dbPassEdit = new JPasswordField();
     dbPassLabel.setLabelFor(m_dbPassEdit);
     LayoutUtils.addComponent(dbPassLabel, this, 0, 2, 1, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 
         new Insets(5, 25, 15, 5));
     LayoutUtils.addComponent(m_dbPassEdit, this, 1, 2, 2, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 
         new Insets(5, 15, 15, 25));
   
     String dbService = 
        getUIResourceBundle().getString("FROM_DB_TMPLT_INSTANCE_LABEL");
     dbServiceLabel = new JLabel(dbService);
     m_dbServiceEdit = new JComboBox();
     dbServiceLabel.setLabelFor(m_dbServiceEdit);
     LayoutUtils.addComponent(dbServiceLabel, this, 0, 3, 1, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 
         new Insets(5, 25, 15, 5));
     LayoutUtils.addComponent(m_dbServiceEdit, this, 1, 3, 2, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 
         new Insets(5, 15, 15, 25));
   
     String dbTip = 
        getUIResourceBundle().getString("FROM_DB_TMPLT_SOURCE_DB_NOTE");
     dbTipDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), dbTip);
     LayoutUtils.addComponent(dbTipDesc, this, 0, 4, 2, 1, 
         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 
         new Insets(5, 5, 115, 15));
  }
  
  public void processInput(FlowContext flowContext)
  {
    Host host = InteractiveHost.getInstance();
    // With nothing selected, for example when the combo is empty, the SID and clone bean are left
    // untouched and only the credentials are stored.
    boolean isServiceSelected = m_dbServiceEdit.getSelectedItem() != null;
    if (isServiceSelected)
    {
      String sid = null;
      CloneDatabaseBean cdbattr = host.getDBStorageAtributes()
                                     .getCloneDatabaseBean();
      // When isOPS holds, the selection is treated as a database name, and the SID becomes the
      // local instance name that HADatabaseUtils resolves from it. If that lookup throws, sid
      // stays null and the source name is set to null. The selected name then becomes the SID only
      // if no SID was already recorded.
      if (host.isOPS())
      {
        try
        {
          HADatabaseUtils hadbUtils = new HADatabaseUtils(
              m_dbServiceEdit.getSelectedItem().toString());
          sid = hadbUtils.getLocalInstanceName();
          host.getCommonAttributes().setSID(sid);
        }
        catch (SoftwareModuleException e)
        {
        }
      }
      else
      {
        // Otherwise the selected name is the SID itself, but this branch does not store it on the
        // common attributes; that happens only through the fallback below, when no SID is set yet.
        sid = m_dbServiceEdit.getSelectedItem().toString();
        host.getDatabaseSid(sid);
      }

      cdbattr.setSourceDBName(sid);
      // The clone bean's sys credentials are cleared on every pass; the user and password entered
      // on this page go to the Host instead.
      cdbattr.m_sysUserName = "";
      cdbattr.m_sysPassword = "";

      // This fills in the selected name when no SID was recorded yet or the SID is only
      // whitespace, so doValidate passes once something is selected.
      if ((host.getCommonAttributes().getSID() == null)
          || (host.getCommonAttributes().getSID().trim().length() == 0))
      {
        host
            .getCommonAttributes()
            .setSID(m_dbServiceEdit.getSelectedItem().toString());
      }

    }

    CommonAttributes comnAttr = host.getCommonAttributes();
    // The check trims but the stored value does not: "  admin " is kept with its spaces, while "
    // " becomes the empty string.
    String userName = (m_dbUserEdit.getText().trim().length() > 0) ? m_dbUserEdit
        .getText()
        : "";
    host.setCredUser(userName);

    String password = new String(m_dbPassEdit.getPassword());
    if (password != null)
    {
      // Like the user name, the password is stored as entered.
      host.setCredPw(password);
    }
    else
    {
      host.setCredPw("");
    }
  }

  public void initializePage()
  {
      Host host = InteractiveHost.getInstance();
      String oh = host.getCommonAttributes().getOracleHome();
      // Names are appended without clearing the combo, so each further call lists every database
      // again.
      if (host.isOPS())
      {
        List<Database> dbList = new ArrayList<Database>();
        try
        {
          // If either exception is thrown, the list stays empty and no entries are added in this
          // branch.
          dbList = HAUtils.getInstance().getAllDatabases(oh);
        }
        catch (SoftwareModuleException e)
        {
          Trace.out(e);
        }
        catch (NotExistsException e)
        {
          Trace.out(e);
        }
        for (Database db : dbList)
        {
          m_dbServiceEdit.addItem(db.getUserAssignedName());
        }

      }
      else
      {
        String[] dbNames = null;
        dbNames = HAUtils.getInstance().getSIDatabases(oh);
        for (String db : dbNames)
        {
          m_dbServiceEdit.addItem(db);
        }
      }
  }

  public void addActiveHelp()
  {
  }

  public void registerInlineValidator()
  {
  }

  public void doValidate(FlowContext flowContext)
  {
    Host host = InteractiveHost.getInstance();
    CommonAttributes comnAttr = host.getCommonAttributes();
    // A SID left over from an earlier pass also satisfies this check, even when nothing is
    // selected now.
    if (comnAttr.getSID() == null || (comnAttr.getSID().trim()).equals(""))
    {
      getValidationStatusMessages().add(new ValidationStatusMessage(
          getUIResourceBundle().getString("DATABASE_SERVICE_ABSENT_ERROR")));
    }
  }

  public void onSetActive()
  {
  }

}
