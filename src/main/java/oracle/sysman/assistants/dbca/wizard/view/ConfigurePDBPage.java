/*
 * Builds a wizard page that shows pluggable database options in tabs: a directory service tab only
 * when the host reports that service installed, then a Data Vault tab and an EM Express tab. The
 * flow framework drives the page through onEvent, processInput and validate. On LOAD the tabs are
 * prepared. processInput pushes the PDB name and the Data Vault, OLS and EM Express choices to the
 * shared InteractiveHost singleton and to the tabs. validate gathers the tabs' problems into one
 * message list. Tab positions are found by matching titles, because the Data Vault tab can be
 * removed and reinserted; those positions pick the help topic and decide when the Data Vault tab's
 * directory controls are refreshed.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.wizard.DirectoryServiceConfigPage;
import oracle.sysman.assistants.util.wizard.MnemonicPanel;
import oracle.sysman.assistants.util.wizard.TabbedWizardPanel;

@ViewDef(id = "configurePDB")
public class ConfigurePDBPage extends MnemonicPanel implements View, CompositeValidator, ChangeListener
{

  /**
   * Holds every option tab; its selection changes come back to stateChanged.
   */
  private TabbedWizardPanel pdbOptionTabPane = null;
  private VaultExistingUserPage dataVaultTab = null;
  private DirectoryServiceConfigPage oidTab = null;
  private EMExpressTab emExpressTab = null;
  /**
   * m_dvPossibe says whether Data Vault may be offered; m_dvTabPresent tracks whether its tab is
   * in the pane, so LOAD knows whether to insert or remove it.
   */
  private boolean m_dvPossibe = false;
  private boolean m_dvTabPresent = false;
  /**
   * Tab titles taken from the resource bundles; the tab lookups below find tabs by comparing
   * against these, so they must equal the titles given to addTab.
   */
  private String dataVaultTabStr = "";
  private String oidTabStr = "";
  private String emExpressTabStr = "";

  /**
   * Starting guesses for tab positions; updateTabIndex overwrites all three from the titles before
   * they are read, using -1 for a tab that is not shown.
   */
  private int PDB_OID_TAB_IDX = 0;
  private int PDB_DV_TAB_IDX = 1;
  private int PDB_EMEXPRESS_TAB_IDX = 2;
  
  ResourceBundle m_uiRbundle ;
  ResourceBundle m_wizardbundle = ResourceBundle.getBundle("oracle.sysman.assistants.util.wizard.WizardResourceBundle");
  
  private boolean isOIDInstalled = false;
  private FlowContext m_flowContext = null;
  /**
   * Messages gathered by validate; cleared at the start of each validate call.
   */
  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>(); 
  
  public ConfigurePDBPage()
  {
    setLayout(new GridBagLayout());
    pdbOptionTabPane = new TabbedWizardPanel();
    m_uiRbundle = UIResource.getUIResource().getResource();

    // Whether a directory service is installed is read once here; oidTab stays null when it is
    // false, so later uses of oidTab are guarded by this flag.
    isOIDInstalled = InteractiveHost.getInstance().isDirServiceInstalled();
    if (isOIDInstalled)
    {
      oidTabStr = m_wizardbundle.getString("DIRECTORY_SERVICE");
      oidTab = new DirectoryServiceConfigPage(true);
      oidTab.onCreate();
      pdbOptionTabPane.addTab(oidTabStr, oidTab);
    }

    // The Data Vault tab is always added here, which is why m_dvTabPresent starts out true.
    dataVaultTabStr = m_uiRbundle.getString("ORACLE_DV");
    dataVaultTab = new VaultExistingUserPage(true);
    pdbOptionTabPane.addTab(dataVaultTabStr, dataVaultTab);
    m_dvTabPresent = true;

    emExpressTabStr = m_uiRbundle.getString("EM_EXPRESS");
    emExpressTab = new EMExpressTab(true);
    pdbOptionTabPane.addTab(emExpressTabStr, emExpressTab);

    LayoutUtils.addComponent(pdbOptionTabPane, this, -1, -1, 0, 1, 1, 10, 1.0, 1.0);
    // The listener is attached only after all tabs exist, so adding tabs during construction does
    // not run stateChanged.
    pdbOptionTabPane.addChangeListener(this);

    addActiveHelp();
  }

  public void onEvent(FlowContext flowContext, EventType eventType)
  {
    // Remembers the latest context so getFlowContext can return it.
    m_flowContext = flowContext;

    if (eventType == EventType.INIT)
    {
      updateHelpTopic();
    }
    
    if (eventType == EventType.LOAD)
    {
      Trace.out("Intialize...");
      initialise();

      Trace.out("calling DV on Set Active .......");
      dataVaultTab.getVaultPanel().onSetActive();

      // While the page is loaded, the directory service tab is told it serves PDB creation; UNLOAD
      // clears the flag again.
      if (isOIDInstalled)
        oidTab.isPDBCreate = true;

      checkOptionAvailable();
      // Inserts or removes the Data Vault tab to match m_dvPossibe. A reinserted tab goes at the
      // current tab count, so it becomes last: with the directory and EM Express tabs present the
      // count is 2, so Data Vault returns at index 2, after EM Express.
      if (m_dvPossibe && m_dvTabPresent == false)
      {
        // enable the tab
        int dvindex = pdbOptionTabPane.getTabCount();
        pdbOptionTabPane.insertTab(dataVaultTabStr, null, dataVaultTab, null, dvindex);
        m_dvTabPresent = true;
      }
      else if (m_dvPossibe == false && m_dvTabPresent)
      {
        // disable the tab
        pdbOptionTabPane.removeTabAt(getDVIndex());
        m_dvTabPresent = false;
      }

      if (m_dvTabPresent)
      {
        // The Data Vault panel's directory credentials are refreshed only when its tab is shown.
        dataVaultTab.getVaultPanel().showHideOIDCredentials();
      }
      emExpressTab.onSetActive();
    }
    
    if (eventType == EventType.UNLOAD)
    {
      if (isOIDInstalled)
        oidTab.isPDBCreate = false;
    }
    
  }

  /**
   * Returns the index of the Data Vault tab, or -1 if it is not shown.
   */
  private int getDVIndex()
  {
     // Matches by title, so the result follows the tab even after it has been reinserted at a
     // different position.
     int tabcount = pdbOptionTabPane.getTabCount();
     for (int i = 0; i < tabcount; i++)
     {
       if (pdbOptionTabPane.getTitleAt(i, true).equals(dataVaultTabStr))
         return i;
     }
     return -1;
  }

  public void processInput(FlowContext flowContext)
  {
    // The PDB name goes first, then the Data Vault and OLS options, then EM Express; the directory
    // service tab is checked only on a forward move, so going back skips its checks.
    processPDBOptionTab();
    processDataVaultTab(flowContext);
    emExpressTab.processInput(flowContext);

    if (isOIDInstalled && flowContext.getFlowDirection() == FlowDirection.FORWARD)
    {
      oidTab.doValidate(flowContext);
    }
  }
  
  /**
   * Stores the pluggable database name in the common attributes
   */
  private void processPDBOptionTab()
  {
    Host host = InteractiveHost.getInstance();
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
    // Copies the name held in the storage attributes' pluggable database bean into the PDB_NAME
    // common variable.
    host.getCommonAttributes().setVariable("PDB_NAME", pdbAttr.m_pdbDBName);
  }

  private void processDataVaultTab(FlowContext flowContext)
  {
    dataVaultTab.getVaultPanel().setDVOptions();
    dataVaultTab.getVaultPanel().setOLSOptions(flowContext);
  }

  public java.awt.Component getView()
  {
    return this;
  }

  public void localize(FlowContext flowContext)
  {
  }

  
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return validationStatusMessages;
  }

  public void validate(FlowContext flowContext) throws ValidationException
  {
    // Both lists are cleared first so messages from an earlier pass do not linger.
    getValidationStatusMessages().clear();
    dataVaultTab.getValidationStatusMessages().clear();
    
        Host host = InteractiveHost.getInstance();
        ResourceBundle backendRBundle = BackendResource.getBackendResource().getMessageResource();

        Trace.out(" isDSRegistrationSelected() "+host.isDSRegistrationSelected());
        CommonAttributes commonAttr = host.getCommonAttributes();
        // If none of Data Vault, OLS, directory registration or EM Express is chosen, one
        // NO_CONF_SEL_PDB message is recorded and the method returns before the per-tab checks;
        // problems are reported through the list, not thrown.
        if((commonAttr.isConfigureDV ()== false) && 
                        (commonAttr.isConfigureOLS()== false) &&
                        (host.isDSRegistrationSelected() == false) && 
                        (host.getCommonAttributes().isDBExpressConfigSelected() == false))
                    {
                        getValidationStatusMessages().add(new ValidationStatusMessage(backendRBundle.getString("NO_CONF_SEL_PDB")));
                        return;
                    }

    // Data Vault checks run only when the configure checkbox is both enabled and selected. They
    // run in order, and the first ValidationException ends the chain, so at most one Data Vault
    // message is added; manager checks run only when the manager checkbox is selected.
    if (dataVaultTab.getVaultPanel().m_configDV.isEnabled() && dataVaultTab.getVaultPanel().m_configDV.isSelected())
    {
      try
      {
          dataVaultTab.getVaultPanel().validateDVOwner();
          dataVaultTab.getVaultPanel().validateOwnerPassword();
          if (dataVaultTab.getVaultPanel().m_managerChkbox.isSelected())
         {
           dataVaultTab.getVaultPanel().validateDVMgr();
           dataVaultTab.getVaultPanel().validateMgrPassword();
         }
        }catch (ValidationException e)
        {
          getValidationStatusMessages().add(new ValidationStatusMessage(e));
        }
    }
    // OLS is validated separately, so its message is added even when a Data Vault check already
    // failed.
    try
    {
      dataVaultTab.validateOLS();
    }catch (ValidationException e)
    {
      getValidationStatusMessages().add(new ValidationStatusMessage(e));
    }

      // EM Express keeps its own list: it is cleared, refilled by doValidate, then copied into
      // this page's list.
      emExpressTab.getValidationStatusMessages().clear( );
      emExpressTab.doValidate(flowContext);
      getValidationStatusMessages().addAll(emExpressTab.getValidationStatusMessages());
    }

  void checkOptionAvailable()
  {
    // Marks Data Vault as always possible, so each LOAD keeps the tab or puts it back.
    m_dvPossibe = true;
  }

  @Override
  public void stateChanged(ChangeEvent e)
  {
    // check for enabling or disabling OLS entry on DV tab
    updateHelpTopic();

    // The help topic is updated on every tab change, but the directory-related controls are
    // refreshed only when the Data Vault tab becomes selected.
    if (pdbOptionTabPane.getSelectedIndex() == getDVIndex())
    {
      Host host = InteractiveHost.getInstance();
      if (isOIDInstalled)
      {
        // The OLS directory checkbox is usable only when directory registration is selected and
        // OLS directory support is installed in the CDB. Otherwise it is cleared and disabled;
        // when usable, its enabled state follows the OLS configure checkbox.
        boolean isOIDPossible = host.isDSRegistrationSelected() && host.getCommonAttributes().isOLSOIDInstalledInCDB();
        if (!isOIDPossible)
        {
          dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setSelected(false);
          dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(false);
        }
        else
          dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(dataVaultTab.getVaultPanel().m_configOLS.isEnabled());
        // When the host's context operation is 8, the registration flag is rebuilt from the
        // directory tab's choices. For a database already registered, selecting keepRegnDB sets
        // the flag to false; for one not registered, the flag mirrors registerDB. Afterwards the
        // credential fields are shown or hidden to match.
        if (host.getContextOperation() == 8)
        {
          if (host.isDSRegistered())
          {
            if(oidTab.keepRegnDB.isSelected())
              host.setDSRegistration(false);
            else
              host.setDSRegistration(true);
          }
          else
          {
            if(oidTab.registerDB.isSelected())
              host.setDSRegistration(true);
            else
              host.setDSRegistration(false);
          }

          dataVaultTab.getVaultPanel().showHideOIDCredentials();
        }
      }
    }
  }

  public void addActiveHelp()
  {
    if (oidTab != null)
      oidTab.addActiveHelp();
    emExpressTab.addActiveHelp();
  }  
  
  public void initialise()
  {
    if(isOIDInstalled)
    {
      oidTab.initializePage(InteractiveHost.getInstance());
      oidTab.addActiveHelp();
    }
    
  }
  
  public FlowContext getFlowContext()
  {
    return m_flowContext;
  }

  private void updateHelpTopic()
  {
    // Indices are refreshed first because tabs may have moved since construction.
    updateTabIndex();

    Application application = Application.getInstance();

    Trace.out("selected index : " + pdbOptionTabPane.getSelectedIndex());
    // mapping pdb index and help topic
    if (pdbOptionTabPane.getSelectedIndex() == PDB_OID_TAB_IDX)
    {
      application.getHelpManager().setHelpTopic("configurePDB", "dbca_pdb_dir_service");
    }
    else if (pdbOptionTabPane.getSelectedIndex() == PDB_DV_TAB_IDX)
    {
      application.getHelpManager().setHelpTopic("configurePDB", "dbca_pdb_dbvault_ols");
    }

    // The page is registered under the configurePDB id after each change so that help follows the
    // current topic.
    application.getHelpManager().registerComponentForHelp(getView(), "configurePDB");
    Trace.out("help topic : " + application.getHelpManager().getHelpTopic("configurePDB"));

  }

  private void updateTabIndex()
  {
    // tab index starts from 0
    int tabcount = pdbOptionTabPane.getTabCount();

    // All three are reset to -1 first so that a tab no longer present does not keep an old
    // position.
    PDB_OID_TAB_IDX = -1;
    PDB_DV_TAB_IDX = -1;
    PDB_EMEXPRESS_TAB_IDX = -1;
      
    for (int i = 0; i < tabcount; i++)
    {
      if (pdbOptionTabPane.getTitleAt(i, true).equals(oidTabStr))
      {
        PDB_OID_TAB_IDX = i;
      }
      if (pdbOptionTabPane.getTitleAt(i, true).equals(dataVaultTabStr))
      {
        PDB_DV_TAB_IDX = i;
      }
      if (pdbOptionTabPane.getTitleAt(i, true).equals(emExpressTabStr))
      {
        PDB_EMEXPRESS_TAB_IDX = i;
      }
    }
  
  }
}
