/*
 * Swing wizard page that gathers pluggable database settings on a tabbed panel: a name and storage
 * tab, a directory service tab when one is installed, and a data vault tab shown only while that
 * option is selected. The flow calls onEvent to initialise and refresh controls from
 * InteractiveHost state, processInput to copy the controls into the PluggableDatabaseBean and
 * common attributes, and validate to collect problems into one shared StatusMessages list.
 * getPDBRootLocation caches the container's datafile root per SID, and processPDBOptionTab reads
 * that cache back for OMF. stateChanged keeps the help topic and the vault panel's OLS directory
 * checkbox in step with the selected tab.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.validate.ValidationComponent;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.validate.InlineValidationHelper;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.dbca.wizard.validator.PDBOptionsValidator;
import oracle.sysman.assistants.dbca.wizard.validator.PasswordBeanValidator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.DirectoryServiceConfigPage;
import oracle.sysman.assistants.util.wizard.MnemonicPanel;
import oracle.sysman.assistants.util.wizard.TabbedWizardPanel;

/**
 * The id "pdbOption" is also the key updateHelpTopic uses to set help topics and register this
 * panel for help.
 */
@ViewDef(id = "pdbOption")
public class PluggableDatabaseOption extends MnemonicPanel implements View,CompositeValidator,ChangeListener
{
  /**
   * Holds the name tab, then the directory service tab if installed, then the data vault tab;
   * onEvent can remove and re-append the vault tab on each LOAD.
   */
  private TabbedWizardPanel pdbOptionTabPane = null;

  /**
   * Created only when host mode 524288 is not set; addActiveHelp checks it for null.
   */
  private PDBDatabaseArea pdbNameAndArea = null;

  /**
   * Always built in the constructor, but it is in the tab pane only while m_dvTabPresent is true.
   */
  private VaultExistingUserPage dataVaultTab = null;

  /**
   * Built only when isOIDInstalled is true; every use below is guarded by that flag.
   */
  private DirectoryServiceConfigPage oidTab = null;

  private JPanel           directoryServices;

  /**
   * Set by checkOptionAvailable from whether the DV option is selected; compared with
   * m_dvTabPresent on LOAD to add or remove the vault tab.
   */
  private boolean         m_dvPossibe = false;

  /**
   * True after the constructor because the vault tab is appended there, so the first LOAD removes
   * it if DV is not selected.
   */
  private boolean         m_dvTabPresent = false;


  /**
   * Tab titles serve as lookup keys: getDVIndex and updateTabIndex find tabs by comparing titles
   * with these strings.
   */
  private String pdbOptionStr ="";

  private String dataVaultTabStr ="";

  /**
   * Stays empty when no directory service is installed.
   */
  private String oidTabStr ="";

  /**
   * Default PDB datafile path last computed by getPDBRootLocation, returned when the field is
   * blank and the SID is unchanged.
   */
  private String m_defPDBDatafilePath = null;

  /**
   * SID for which the root location was last computed; a different SID forces a fresh query.
   */
  private String m_originalCDB = null;

  ResourceBundle          m_uiRbundle = null;
  
  ResourceBundle          m_wizardbundle        = ResourceBundle.getBundle("oracle.sysman.assistants.util.wizard.WizardResourceBundle");

  /**
   * Read once in the constructor; later changes on the host are not picked up.
   */
  private boolean isOIDInstalled;

  /**
   * Root location cached by getPDBRootLocation; processPDBOptionTab uses it as the datafile area
   * when OMF is selected.
   */
  private String m_pdbRootLocation =null;

  /**
   * Last context handed to onEvent; null until the first event.
   */
  private FlowContext m_flowContext = null;
  
  /**
   * Cleared and rebuilt at the start of every validate call.
   */
  private StatusMessages<ValidationStatusMessage> validationStatusMessages;
  
  /**
   * Tab indices, refreshed by updateTabIndex before each help topic update; -1 marks a tab not in
   * the pane.
   */
  private int PDB_NAME_TAB_IDX = 0;

  private int PDB_OID_TAB_IDX = 1;

  private int PDB_DV_TAB_IDX = 2;
  
  public PluggableDatabaseOption()
  {
	validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
    setLayout(new GridBagLayout());
    pdbOptionTabPane = new TabbedWizardPanel(); 
    m_uiRbundle = UIResource.getUIResource().getResource();
    pdbOptionStr = m_uiRbundle.getString("PDB_DETAIL_TITLE");
    // The name and storage tab is added only when mode 524288 is not set.
    if (!InteractiveHost.getInstance().isModeSet(524288))
    {
      pdbNameAndArea = new PDBDatabaseArea();
      pdbOptionTabPane.addTab(pdbOptionStr, pdbNameAndArea);
    }
    isOIDInstalled =InteractiveHost.getInstance().isDirServiceInstalled();
    if(isOIDInstalled)
    {
        oidTabStr = m_wizardbundle.getString("DIRECTORY_SERVICE");
        oidTab = new DirectoryServiceConfigPage(true);
        directoryServices = oidTab.getDirectoryServiceConfigPage(InteractiveHost.getInstance());
        pdbOptionTabPane.addTab(oidTabStr, directoryServices);
    }
    dataVaultTabStr = m_uiRbundle.getString("ORACLE_DV");
    dataVaultTab   = new VaultExistingUserPage(true);
    // The vault tab is appended last, so with a directory service the order is name, directory,
    // vault.
    pdbOptionTabPane.addTab(dataVaultTabStr,dataVaultTab);
    m_dvTabPresent = true;
    LayoutUtils.addComponent(pdbOptionTabPane, this, -1, -1, 0, 1, 1, 10, 1.0, 1.0);
    // One validator is shared by both password fields so an edit in either field rechecks the
    // pair.
    PasswordBeanValidator inlineValidator = new PasswordBeanValidator(pdbNameAndArea.m_pdbAdminPwdEdit, pdbNameAndArea.m_pdbAdminConfPwdEdit);
    // Tab changes go to stateChanged, which updates the help topic and the vault tab's checkbox
    // state.
    pdbOptionTabPane.addChangeListener(this);
    InlineValidationHelper.registerInlineValidator(this, pdbNameAndArea.m_pdbAdminPwdEdit, inlineValidator,
                                                   ValidationComponent.MODEL_CHANGE_VALIDATOR);
    InlineValidationHelper.registerInlineValidator(this, pdbNameAndArea.m_pdbAdminConfPwdEdit, inlineValidator,
                                                   ValidationComponent.MODEL_CHANGE_VALIDATOR);
    
      addActiveHelp();
  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType)
  {
    m_flowContext = flowContext;
    pdbNameAndArea.setFlowContext(flowContext);

    Host host = InteractiveHost.getInstance();
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr =storageAttr.getPluggableDatabaseBean();
    CommonDO commonDO             = flowContext.getBean(CommonDO.class);
    
    // Initialises when this class has no entry in initNeeded, when its entry is true, or on INIT;
    // the key is the class's toString, and storing false makes later LOADs skip initialise until
    // something sets it true again.
    if(commonDO.initNeeded.get(this.getClass().toString())==null ||
       commonDO.initNeeded.get(this.getClass().toString())       ||
       eventType ==EventType.INIT)
    {
      commonDO.initNeeded.put(this.getClass().toString(),false);
      initialise();
    }
    
    // LOAD refreshes every control from the current host state each time the page is shown.
    if (eventType ==EventType.LOAD )
    {
      if (isOIDInstalled)
      {
        // Kept true only while this page is loaded; UNLOAD below sets it back to false.
        oidTab.isPDBCreate = true;
      }
      checkOptionAvailable();
      if(m_dvPossibe&& !m_dvTabPresent)
      {
        // Re-inserting at getTabCount keeps the vault tab last; removal looks the tab up by title
        // because its index depends on which other tabs exist.
        int  dvindex = pdbOptionTabPane.getTabCount();
        pdbOptionTabPane.insertTab(dataVaultTabStr,null,dataVaultTab,null,dvindex);
        m_dvTabPresent = true;
      }
      else if(!m_dvPossibe && m_dvTabPresent)
      {
        pdbOptionTabPane.removeTabAt(getDVIndex());
        m_dvTabPresent = false;
      }
      
      // Vault panel controls are refreshed only while the tab is in the pane.
      if (m_dvTabPresent)
      {
        dataVaultTab.getVaultPanel().showHideOIDCredentials();
        dataVaultTab.getVaultPanel().enableDisableDVForPDB();
      }
      
      // Type 3 and the final else branch show the new-admin checkbox and lock-users control, and
      // enable the admin fields according to that checkbox; the seed branch hides both and keeps
      // the admin fields enabled.
      if (pdbAttr.getCreatePDBType() == 3)
      {
        pdbNameAndArea.m_pdbAdminTitalPanel.setVisible(true);
        pdbNameAndArea.m_createNewPDBAdmin.setVisible(true);
        pdbNameAndArea.m_lockUsers.setVisible(true);
        //enableDisableCreateNewAdmin user and lock user depends on whther user need to create new user or not 
        pdbNameAndArea.enabledisableAdmiuser(pdbNameAndArea.m_createNewPDBAdmin.isSelected());
      }
      else if (pdbAttr.getCreatePDBType() == PluggableDatabaseBean.CREATE_FROM_SEED)
      {
        pdbNameAndArea.m_pdbAdminTitalPanel.setVisible(true);
        pdbNameAndArea.m_createNewPDBAdmin.setVisible(false);
        pdbNameAndArea.m_lockUsers.setVisible(false);
        // both admin user and password editbox should be always enalbed
        pdbNameAndArea.enabledisableAdmiuser(true);
      }
      else
      {
    	//enableDisableCreateNewAdmin user and lock user depends on whther user need to create new user or not
    	pdbNameAndArea.m_pdbAdminTitalPanel.setVisible(true);
        pdbNameAndArea.m_createNewPDBAdmin.setVisible(true);
        pdbNameAndArea.m_lockUsers.setVisible(true);
        pdbNameAndArea.enabledisableAdmiuser(pdbNameAndArea.m_createNewPDBAdmin.isSelected());
      }

      
      // A leading "+" marks a disk group, so a location such as "+DATA" sets ASM mode and selects
      // the storage manager entry in the combo box.
      String pdbRootLocatiion = getPDBRootLocation();
      pdbNameAndArea.m_pdbDBAreaEdit.setText(pdbRootLocatiion);

      if ( pdbRootLocatiion !=null && pdbRootLocatiion.startsWith("+"))
      {
        pdbNameAndArea.setAsmSelected(true);
        pdbNameAndArea.m_cbxStorageType.setSelectedItem(
                                                        m_uiRbundle.getString("ORACLE_STORAGE_MANAGER"));
      }
      else
      {
        pdbNameAndArea.setAsmSelected(false);
      }

      
      // enableWorkArea runs after the combo selection above so it sees the storage type just
      // chosen from the root location.
      pdbNameAndArea.showOMFWorkArea();
      pdbNameAndArea.enableDisableOMFWorkArea();
      pdbNameAndArea.enableWorkArea(
        pdbNameAndArea.m_cbxStorageType.getSelectedItem().toString().equalsIgnoreCase(
          m_uiRbundle.getString("ORACLE_STORAGE_MANAGER")));
      pdbNameAndArea.showHideUserTableSpaceOption((pdbAttr.getCreatePDBType()== PluggableDatabaseBean.CREATE_FROM_SEED));
      // Create-as-clone is hidden for seed creation, for type 2 with either of the two listed .pdb
      // files, and for type 3 with either .dfb file; it stays visible for every other case.
      boolean showCreateAsClone = true;
      //Hide create as clone for creation from template or seed and for seed or sample schema files
      if (pdbAttr.getCreatePDBType() == PluggableDatabaseBean.CREATE_FROM_SEED)
      {
    	  showCreateAsClone = false;
      }
      else if ( pdbAttr.getCreatePDBType() ==2) 
      {
    	  if (pdbAttr.m_tarFileName.equals("pdbseed.pdb") ||pdbAttr.m_tarFileName.equals("sampleschema.pdb"))
    	  {
    		  showCreateAsClone = false;
    	  }
      }
      else if (pdbAttr.getCreatePDBType() ==3) 
      {
    	  if (pdbAttr.m_tarFileName.equals("pdbseed.dfb") ||pdbAttr.m_tarFileName.equals("sampleschema.dfb"))
    	  {
    		  showCreateAsClone = false;
    	  }
      }
      pdbNameAndArea.m_createasClone.setVisible(showCreateAsClone);
    }
    
    if(eventType == EventType.UNLOAD)
    {
      if(isOIDInstalled)
      {
        oidTab.isPDBCreate = false;
      }
    }

  }

  /**
   * Linear search by title; returns -1 when the vault tab is absent, which is why onEvent removes
   * by this index only when m_dvTabPresent is true.
   */
  private int getDVIndex()
  {
    int tabcount = pdbOptionTabPane.getTabCount();
    for (int i=0 ; i< tabcount ; i++)
    {
      if (pdbOptionTabPane.getTitleAt(i, true).equals(dataVaultTabStr))
      {
        return i;
      }
    }
    return -1;
  }


  /**
   * The name tab is stored before the vault options; directory service input is validated only
   * when the flow moves forward.
   */
  public  void        processInput(FlowContext flowContext)
  {
    processPDBOptionTab();
    processDataVaultTab(flowContext);
    if(isOIDInstalled &&
       flowContext.getFlowDirection()==FlowDirection.FORWARD)
    {
      oidTab.doValidate(flowContext);
    }
  }

  private void processPDBOptionTab()
  {
    Host host = InteractiveHost.getInstance();
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr =storageAttr.getPluggableDatabaseBean();
    pdbAttr.m_pdbDBName = pdbNameAndArea.m_txtPDBName.getText().trim();
    String pdbDFArea = pdbNameAndArea.m_pdbDBAreaEdit.getText();
    // OMF counts only when its radio is visible, and initialise shows it only for an OMF-enabled
    // container.
    boolean isOMF = pdbNameAndArea.m_rbomf.isVisible() && pdbNameAndArea.m_rbomf.isSelected() ;
    // Starts from host storage type 1; in the non-OMF branch the combo selection overrides it.
    boolean isASM = host.getStorageType() == 1;
    if ( isOMF)
    {
      // With OMF the cached root location replaces the field text, provided getPDBRootLocation has
      // found one.
      if (m_pdbRootLocation !=null)
      {
        pdbDFArea = m_pdbRootLocation;
      }
    }
    else
    {
      isASM
            = pdbNameAndArea.m_cbxStorageType.getSelectedItem().equals(
                                                                       m_uiRbundle.getString(
                                                                         "ORACLE_STORAGE_MANAGER"));
    }
    // Old ASM flag and folder are read before being overwritten so the change can be detected.
    boolean previousASMState = pdbAttr.isASM();
    pdbAttr.setIsASM(isASM);
    host.getCommonAttributes().setVariable("PDB_NAME",pdbAttr.m_pdbDBName);
    String previousPDBFolder = pdbAttr.getPdbDatafileFolder();
    pdbAttr.setPdbDatafileFolder(pdbDFArea);
    // Example: previous folder "/a" and new "/b" gives true; same folder and same ASM flag gives
    // false; a null previous folder also gives true because equals(null) is false.
    boolean repopulateLocation =  !pdbDFArea.equals(previousPDBFolder ) || previousASMState != isASM;
    // For seed creation user tablespaces are populated or cleared by the checkbox; for other types
    // existing tablespace entries are repopulated only when the location or ASM flag changed.
    if (pdbAttr.getCreatePDBType() == PluggableDatabaseBean.CREATE_FROM_SEED )
    {
      if(pdbAttr.isUserTableSpaceNeeded())
      {
        PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
        pdbUtils.populateDefaultUserTablespaceAttr(pdbAttr,pdbDFArea, repopulateLocation);
      }
      else
      {
        pdbAttr.getUserTableSpaces().clear();
      }
    }
    else if (pdbAttr.getUserTableSpaces().size()>0 && repopulateLocation )
    {
      PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
      pdbUtils.populateDefaultUserTablespaceAttr(pdbAttr,pdbDFArea,repopulateLocation);
    }
    // With OMF the work area comes from the OMF field and is not set for seed creation; otherwise
    // the common location mode and the plain work area field are used.
    if ( isOMF )
    {
      pdbAttr.setCreateFromOMF();
      if ( pdbAttr.getCreatePDBType()  != PluggableDatabaseBean.CREATE_FROM_SEED)
      {
        pdbAttr.m_workArea = pdbNameAndArea.m_OMFWorkAreaEdit.getText();
      }
    }
    else
    {
      pdbAttr.setCreateCommonDataFileLocation();
      pdbAttr.m_workArea = pdbNameAndArea.m_workAreaEdit.getText();
    }
    
    // Admin name and trimmed password are copied only while the admin field is enabled, so a
    // disabled field leaves earlier bean values as they were.
    if(pdbNameAndArea.m_pdbAdminEdit.isEnabled())
    {
    	pdbAttr.setAdminUserName(pdbNameAndArea.m_pdbAdminEdit.getText().trim());
    	String adminPwd = new String(pdbNameAndArea.m_pdbAdminPwdEdit.getPassword()).trim();
    	pdbAttr.setAdminUserPassword(adminPwd);
    } 
  }
  
  
  /**
   * DV options are set before OLS options, and only the OLS step receives the flow context.
   */
  private void processDataVaultTab(FlowContext flowContext)
  {
    dataVaultTab.getVaultPanel().setDVOptions();
    dataVaultTab.getVaultPanel().setOLSOptions(flowContext);

  }

  /**
   * The panel is its own view; updateHelpTopic registers this component for help.
   */
  public  Component   getView()
  {
    return this;
  }

  public void localize(FlowContext flowContext)
  {
  }
  
  /**
	 * @return the validation status messages
	 */
 public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
		return validationStatusMessages;
	}

	public void validate(FlowContext flowContext) throws ValidationException
	{
		ResourceBundle m_msgBundle;
		// Messages from PDBOptionsValidator come first, then the checks below append to the same
		// list.
		getValidationStatusMessages().clear();
		PDBOptionsValidator pdbValidator = new PDBOptionsValidator();
		pdbValidator.validate(flowContext);
		getValidationStatusMessages().addAll(pdbValidator.getValidationStatusMessages());

		Host host = InteractiveHost.getInstance();
		// reset the datavault validator
		dataVaultTab.getValidationStatusMessages().clear();
		m_msgBundle = BackendResource.getBackendResource().getMessageResource();


		// admin password and confirmation must match when an admin user is created
		PluggableDatabaseBean pdbAttr = host.getDBStorageAtributes().getPluggableDatabaseBean();
		// Both passwords are trimmed before comparing, so "abc " and "abc" match and add no error.
		if ( pdbAttr.getCreatePDBType() == 1 ||
			 pdbAttr.createNewAdminUser()) {
			String adminPwd = new String(pdbNameAndArea.m_pdbAdminPwdEdit.getPassword()).trim();
			String confirmPwd = new String(pdbNameAndArea.m_pdbAdminConfPwdEdit.getPassword()).trim();
			if(adminPwd != null && !adminPwd.equals(confirmPwd)) {
				getValidationStatusMessages().add(new ValidationStatusMessage((m_msgBundle.getString("SAME_PWD_MATCH_ERROR"))));
			}
		}
		
		// The first ValidationException ends the remaining DV checks and becomes one message; if
		// the owner check fails, the manager is not checked.
		if(dataVaultTab.getVaultPanel().m_configDV.isSelected())
		{
			try
			{
				dataVaultTab.getVaultPanel().validateDVOwner();
				dataVaultTab.getVaultPanel().validateOwnerPassword();
				// Separate accounts, validate DV Manager
				if(dataVaultTab.getVaultPanel().m_managerChkbox.isSelected())
				{
					dataVaultTab.getVaultPanel().validateDVMgr();
					dataVaultTab.getVaultPanel().validateMgrPassword();
				}
			}catch(ValidationException e) 
			{
				  getValidationStatusMessages().add(new ValidationStatusMessage(e));
			}
		}
		
		// OLS is validated whether or not DV is selected.
		try
		{
			dataVaultTab.validateOLS();
		}
		catch (ValidationException e)
		{
			getValidationStatusMessages().add(new ValidationStatusMessage(e));
		}
		
		if(pdbNameAndArea.m_OMFWorkAreaEdit.isVisible() && pdbNameAndArea.m_OMFWorkAreaEdit.isEnabled())
		{
			// Checks the OMF work area only when it is visible and enabled; a "+" path is rejected
			// as a disk group, and any other path gets at most one of the not-existing or
			// not-writable messages.
			String workArea = pdbNameAndArea.m_OMFWorkAreaEdit.getText();
//		    ASM path is not valid for OMF
			if (workArea != null && workArea.trim().startsWith("+"))
			{
				String msg = MessageFormat.format(m_msgBundle.getString("INVALID_FILE_SYSTEM"),
		                        new String[]{workArea});
				getValidationStatusMessages().add(new ValidationStatusMessage(msg));
			}
			else {
				// If variable substitution fails, the error is traced and the unsubstituted text
				// is checked as the path.
				try{
					workArea = host.getCommonAttributes().replaceVariables(workArea);
				}catch(VariableNotFoundException e)
				{
					Trace.out(e.getMessage());
				}catch(VariableFormatException e)
				{
					Trace.out(e.getMessage());
		       }

				File file = new File(workArea);

				// A path that exists as a regular file passes this test and goes on to the
				// writable check.
				if (!file.isDirectory() && !file.exists())
				{
					String msg = MessageFormat.format(m_msgBundle.getString("DIR_PATH_NOT_EXISTING"),
		                                new String[]{workArea});
					getValidationStatusMessages().add(new ValidationStatusMessage(msg));
					
		  
				}
				else if (!OsUtilsBase.isDirWritable(workArea))
				{
					String msg = MessageFormat.format(m_msgBundle.getString("PATH_NOT_WRITABLE"),
		                                new String[]{workArea});
					getValidationStatusMessages().add(new ValidationStatusMessage(msg));
		
				}
			}
		}
		// Same checks as the OMF work area, applied to the common work area field when it is
		// visible and enabled.
		if(pdbNameAndArea.m_workAreaEdit.isVisible() && pdbNameAndArea.m_workAreaEdit.isEnabled())
		{
			String workArea = pdbNameAndArea.m_workAreaEdit.getText();
//		    ASM path is not valid for the work area
			if (workArea != null && workArea.trim().startsWith("+"))
			{
				String msg = MessageFormat.format(m_msgBundle.getString("INVALID_FILE_SYSTEM"),
		                        new String[]{workArea});
				getValidationStatusMessages().add(new ValidationStatusMessage(msg));
			}else {
				
				try
				{
					workArea = host.getCommonAttributes().replaceVariables(workArea);
				}
				catch (VariableNotFoundException e)
				{
					Trace.out(e.getMessage());
				}
				catch (VariableFormatException e)
				{
					Trace.out(e.getMessage());
				}
		
				File file = new File(workArea);
		
				if (!file.isDirectory() && !file.exists())
				{
					String msg = MessageFormat.format(m_msgBundle.getString("DIR_PATH_NOT_EXISTING"),
		                                new String[]{workArea});
					getValidationStatusMessages().add(new ValidationStatusMessage(msg));
				}
				else if (!OsUtilsBase.isDirWritable(workArea))
				{
					String msg = MessageFormat.format(m_msgBundle.getString("PATH_NOT_WRITABLE"),
		                                new String[]{workArea});
					getValidationStatusMessages().add(new ValidationStatusMessage(msg));
				}
			}
		}
	}

  /**
   * Copies the DV option selection from the host into m_dvPossibe for the LOAD tab sync.
   */
  void checkOptionAvailable()
  {
      Host  host = InteractiveHost.getInstance();
      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
     if(dbOptionAtr.isOptionSelected(StepID.DV))
      {
       m_dvPossibe=true;
      }
    else
      {
        m_dvPossibe=false;
      }
  }
  
  private String getPDBRootLocation()
  {
    Host host = InteractiveHost.getInstance();
    String dbSid = host.getCommonAttributes().getSID();
	// Cache hit when the SID has not changed: returns the field text if it is not blank, else the
	// cached default, without querying the database.
	if (m_originalCDB != null && m_originalCDB.equals(dbSid))
    {
      if ( pdbNameAndArea.m_pdbDBAreaEdit.getText() != null && pdbNameAndArea.m_pdbDBAreaEdit.getText().trim().length()!=0 )
      {
    	return pdbNameAndArea.m_pdbDBAreaEdit.getText();
      }
      else
      {
        return m_defPDBDatafilePath;
      }
    }
    
    // On InterruptedException or SQLFatalErrorException the error is traced and the path stays
    // null; null is then cached and returned.
    String pdbPath = null;
    StepSQLInterface m_engine = InteractiveHost.getInstance().getStepSQLInterface();
    try
    {
      String pdbDFPAth = PluggableDatabaseUtils.getPDBRootLocation(m_engine);
      if (pdbDFPAth != null && pdbDFPAth.trim().length() >0)
      {
        pdbPath = pdbDFPAth;
      }
    }
    catch (InterruptedException e)
    {
      Trace.out(e);
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out(e);
    }
    

    // parse the split for ASM 
    if (pdbPath !=null )
    {
      // for asm we will create PDB on disk group level directly and for file system create PDB under PDB_NAME folder
      if (pdbPath.startsWith("+"))
      {
        // For a disk group only the part before the first "/" is kept, so "+DATA/CDB1/DATAFILE"
        // becomes "+DATA"; a path with no "/" is kept whole.
        if (pdbPath.indexOf("/") > 0)
        {
          pdbPath = pdbPath.substring(0, pdbPath.indexOf("/"));
        }
      }
      else
      {
        // File system paths get a PDB_NAME variable marker appended, to be replaced with the PDB
        // name later.
        pdbPath = pdbPath+CommonAttributes.FILE_SEPARATOR+CommonAttributes.getVariableWithMarkers("PDB_NAME");
      }  
    }

    // Storing the SID last makes the next call with the same SID take the cached branch above.
    m_pdbRootLocation = pdbPath;
    m_defPDBDatafilePath = pdbPath;
    m_originalCDB = dbSid;
    return pdbPath;
  }
  
  /**
   * Every tab change refreshes the help topic; the OLS directory checkbox is adjusted only when
   * the vault tab is selected.
   */
  public void stateChanged(ChangeEvent e)
  {
	  updateHelpTopic();
	    
	   if(pdbOptionTabPane.getSelectedIndex() == getDVIndex())
	   {
		   Host host = InteractiveHost.getInstance();
		   // In mode 262144 the checkbox is allowed only when directory registration is selected
		   // and OLS directory support is installed in the container.
		   if(host.isModeSet(262144))
		   {
			   if(isOIDInstalled)
			   {
				   boolean isOIDPossible = (host.isDSRegistrationSelected()) && 
					                        host.getCommonAttributes().isOLSOIDInstalledInCDB();
			    
				   if(!isOIDPossible)
				   {
					   dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setSelected(false);
					   dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(false);
				   }
				   else
					                  
				   {
					   dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(dataVaultTab.getVaultPanel().m_configOLS.isEnabled());
				   }
			   }
			   
		   }
		   else if(host.isModeSet(256))
		   {
			   if(isOIDInstalled)
			   {
				   // In mode 256 the checkbox is allowed when exactly one of registered and
				   // registration-selected is true; if both are true it is cleared and disabled.
				   boolean isOIDPossible = (!host.isDSRegistered() && host.isDSRegistrationSelected()) || 
				                           (host.isDSRegistered() && !host.isDSRegistrationSelected());
				    
				                           if(!isOIDPossible)
				                           {
				                             dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setSelected(false);
				                             dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(false);
				                           }
				                           else
				                                                
				                           {
				                             // When allowed, the checkbox's enabled state follows
				                             // the OLS option's enabled state rather than being
				                             // forced on.
				                             dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(dataVaultTab.getVaultPanel().m_configOLS.isEnabled());
				                           }
			   }
		   }
	   }
  }

  /**
   * Either tab may be absent, so each is null-checked before adding its help.
   */
  public void addActiveHelp()
  {
    if (pdbNameAndArea !=null )
    {
      pdbNameAndArea.addActiveHelp();
    }
    if (oidTab !=null )
    {
      oidTab.addActiveHelp();
    }
  }
  
  /**
   * Resets DV to unchecked and the directory service tab to not registering the database.
   */
  public void initialise()
  {
    dataVaultTab.getVaultPanel().m_configDV.setSelected(false);

    if (isOIDInstalled)
    {
      oidTab.dontRegisterDB.setSelected(true);
    }

    Host host = InteractiveHost.getInstance();
    String dbUniqueName = host.getCommonAttributes().getDBUniqueName();
    PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(dbUniqueName,host);
    boolean isCDBOMF = pdbUtils.isContainerOMFEnabled(host.getCommonAttributes().getSID());
    // For an OMF container both radios are shown with OMF preselected, and the common area is
    // enabled only when its radio is selected.
    if(isCDBOMF)
    {
      pdbNameAndArea.m_rbomf.setVisible(true);
      pdbNameAndArea.m_rbomf.setSelected(true);
      pdbNameAndArea.m_rbcommonArea.setVisible(true);
      pdbNameAndArea.enableDisableCommonArea(pdbNameAndArea.m_rbcommonArea.isSelected());
    }
    else
    {
      // Without OMF the radios are hidden; if either was selected the common area radio is chosen
      // and the area enabled, and if neither was, the area is disabled.
      pdbNameAndArea.m_rbomf.setVisible(false);
      pdbNameAndArea.m_rbcommonArea.setVisible(false);
      boolean enableCommanArea = pdbNameAndArea.m_rbcommonArea.isSelected() || pdbNameAndArea.m_rbomf.isSelected();
      if(enableCommanArea)
      {
        pdbNameAndArea.m_rbcommonArea.setSelected(true);
      }
      pdbNameAndArea.enableDisableCommonArea(enableCommanArea);
    
    }
  }
  /**
   * Returns the context from the last onEvent call, or null before any event.
   */
  public FlowContext getFlowContext()
  {
	    return m_flowContext;
  }
  
  private void updateTabIndex()
  {
	  int tabcount = pdbOptionTabPane.getTabCount();

	  // Resetting to -1 first means a tab missing from the pane never keeps a stale index; without
	  // a directory service the result is name 0, directory -1, vault 1.
	  PDB_NAME_TAB_IDX = -1;
	  PDB_OID_TAB_IDX = -1;
	  PDB_DV_TAB_IDX = -1;
	  
	  for (int i=0 ; i< tabcount ; i++)
	  {
		  if (pdbOptionTabPane.getTitleAt(i, true).equals(pdbOptionStr))
		  {
			  PDB_NAME_TAB_IDX = i; 
		  }
		  if (pdbOptionTabPane.getTitleAt(i, true).equals(oidTabStr))
		  {
			  PDB_OID_TAB_IDX = i;
		  }
		  if (pdbOptionTabPane.getTitleAt(i, true).equals(dataVaultTabStr))
		  {
			  PDB_DV_TAB_IDX = i;
		  }  
	  }
  }
  
  private void updateHelpTopic()
  {
	  updateTabIndex();

	    Application application = Application.getInstance();
	 
	    Trace.out("selected index : " + pdbOptionTabPane.getSelectedIndex());
	    
	    // When the selected index matches no tab, the previous help topic is left in place.
	    if(pdbOptionTabPane.getSelectedIndex() == PDB_NAME_TAB_IDX)
	    {
	    	application.getHelpManager().setHelpTopic("pdbOption" , "dbca_pdb_create_db_identification");
	    }
	    else if(pdbOptionTabPane.getSelectedIndex() == PDB_OID_TAB_IDX)
	    {
	    	application.getHelpManager().setHelpTopic("pdbOption" , "dbca_pdb_dir_service");
	    }
	    else if(pdbOptionTabPane.getSelectedIndex() == PDB_DV_TAB_IDX)
	    {
	    	application.getHelpManager().setHelpTopic("pdbOption" , "dbca_pdb_dbvault_ols");
	    }

	    // Registration runs on every tab change, after the topic for the selected tab is set.
	    application.getHelpManager().registerComponentForHelp(getView(), "pdbOption");
	    
	    Trace.out("help topic : " + application.getHelpManager().getHelpTopic("dbOptions"));
  }
}
