/*
 * Builds a tabbed wizard view holding a database options panel, a sample schema panel and, when
 * the host has both the DV and OMS options selected, a Data Vault credentials panel. On each LOAD
 * it adds, removes and retitles those tabs according to host mode flags and consolidation
 * settings. Three boolean flags record which panels are in the pane, and three index fields cache
 * their positions; updateTabIndex rebuilds the indexes by matching tab titles, so it follows every
 * insert or remove. Under mode flag 128 the options tab is taken out and the Data Vault panel
 * feeds processInput and validate; otherwise the Data Vault tab is taken out and the options tab
 * is restored. Tab switches refresh the shared "dbOptions" help topic.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Verifier;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.MnemonicPanel;
import oracle.sysman.assistants.util.wizard.TabbedWizardPanel;

@ViewDef(id = "DBOptionsPage")
public class DBOptionsPage extends MnemonicPanel implements  View,CompositeValidator,ChangeListener {

    private TabbedWizardPanel dbOptionTabPane=null;
    private JPanel pdbTab = null;
    private DatabaseOptionPage databaseOptionsTab =null;
    private JPanel customTab=null;
    private SampleSchemaPage sampleSchemaTab = null;
    private VaultCredentialsPage dataVaultTab = null;
    private JPanel schemaTab = null;
    /**
     * True only when both StepID.DV and StepID.OMS are selected; set in the constructor and
     * recomputed at each LOAD.
     */
    private boolean bDVOptionPresent = false;
    private JButton allInitButton;

    ResourceBundle m_uiRbundle;
    String  dbOptionStr ;
    String  dataVaultTabStr;
    String  sampleSchemaTabStr;
    String  customScriptTabStr;
    /**
     * Record which panels are currently in the pane. They start true for the tabs added in the
     * constructor, and m_dvTabExist is cleared there when the Data Vault tab is not added.
     */
    private  boolean m_dbOptionTabExist=true;
    private  boolean m_dvTabExist=true;
    private  boolean m_sampleScTabExist=true;


    /**
     * Starting values match the constructor's order. After any change updateTabIndex recomputes
     * them, and -1 means the tab is absent.
     */
    private int DBOPTION_TAB_INDEX = 0;
    private int DV_DB_TAB_INDEX    = 2;
    private int SAMPLE_SC_TAB_INDEX = 1;


    public DBOptionsPage() {
        setLayout(new GridBagLayout());
        dbOptionTabPane = new TabbedWizardPanel();
        m_uiRbundle = UIResource.getUIResource().getResource();

      //DB options Tab - Begin
        dbOptionStr = m_uiRbundle.getString("DB_OPTION_TAB_TITLE");
        databaseOptionsTab = new DatabaseOptionPage(); 
        Host  host = InteractiveHost.getInstance();
        dbOptionTabPane.addTab( dbOptionStr, databaseOptionsTab);
        
        sampleSchemaTabStr = m_uiRbundle.getString("SAMPLE_SCHEMA_CUSTOMS_CRIPT_TAB_TITLE");
        customScriptTabStr =  m_uiRbundle.getString("CUSTOM_SCRIPT_TAB_TITLE");
        sampleSchemaTab = new SampleSchemaPage();
        dbOptionTabPane.addTab( sampleSchemaTabStr, sampleSchemaTab);

        DBOptionAttributes  dbAttr = host.getDBOptionAttributes();
        
        bDVOptionPresent = (dbAttr.isOptionSelected(StepID.DV)&&dbAttr.isOptionSelected(StepID.OMS));

        dataVaultTabStr = m_uiRbundle.getString("ORACLE_DV");
        // Built even when its tab is not added, because addActiveHelp and later LOAD events use
        // its fields.
        dataVaultTab = new VaultCredentialsPage(true); 


        if(bDVOptionPresent)
            dbOptionTabPane.addTab( dataVaultTabStr, dataVaultTab);
        else
            m_dvTabExist=false;
        
        dbOptionTabPane.addChangeListener(this);

        LayoutUtils.addComponent(dbOptionTabPane, this,
                0,0,0,1,1,GridBagConstraints.CENTER,1.0,1.0,new Insets(0,15,0,10));

        String allInitButtonStr = m_uiRbundle.getString("ALL_INIT_PARAMS_LABEL");
        allInitButton = new JButton(allInitButtonStr); 
        // Must follow creation of both dataVaultTab and sampleSchemaTab, whose components it
        // registers.
        addActiveHelp(); 

    }

    @Override
    public void onEvent(FlowContext flowContext,EventType eventType) {

        if(eventType == EventType.INIT){
            // Under mode flag 128 with Data Vault present, the configure-DV box starts cleared at
            // INIT.
            if(InteractiveHost.getInstance().isModeSet(128) && bDVOptionPresent){
                dataVaultTab.m_configDV.setSelected(false);                    
            }
            updateHelpTopic();
        }if(eventType == EventType.LOAD){

            Host  host = InteractiveHost.getInstance();
            DBOptionAttributes        dbAttr = host.getDBOptionAttributes();
            // Recomputed because the host's option selections may differ from when the constructor
            // ran.
            bDVOptionPresent = (dbAttr.isOptionSelected(StepID.DV)&&dbAttr.isOptionSelected(StepID.OMS));

            int curTabCount = dbOptionTabPane.getTabCount();
            boolean isTemplateCreationMode = host.isModeSet(32);

            updateTabIndex();          
            
            host.getDBStorageAtributes().getPluggableDatabaseBean();

            boolean removeSSForCDB = false;
            
            // With consolidation enabled, the sample schema tab is marked for removal when the
            // template is a CDB, when the PDB count is anything but 1, or when mode flag 1 is set.
            // For example, a non-CDB template with 2 PDBs gives true, while exactly 1 PDB with
            // flag 1 clear gives false. Without consolidation the value stays false.
            if(host.getCommonAttributes().isEnableDBConsolidation()){
                if(InteractiveHost.getInstance().isModeSet(128))
                    Trace.out("Clone db true");
                if(InteractiveHost.getInstance().isModeSet(1))
                    Trace.out("createion db db true");
                Trace.out("pdbBean.m_iPDBCount "+host.getDBStorageAtributes().getPdbCount());
                if(host.getTemplateManager().isTemplateCDB() ){
                   removeSSForCDB = true;
                   }
                else if(!(host.getDBStorageAtributes().getPdbCount()==1)|| InteractiveHost.getInstance().isModeSet(1)){
                   removeSSForCDB = true;
                }
            }
            
            Trace.out("removeSSForCDB "+removeSSForCDB);
            // Removes the tab only while it carries the sample schema title at the cached index; a
            // tab retitled to the custom script title is left in place.
            if(m_sampleScTabExist && removeSSForCDB && dbOptionTabPane.getTitleAt(SAMPLE_SC_TAB_INDEX,true ).equals(sampleSchemaTabStr)){
                dbOptionTabPane.removeTabAt(SAMPLE_SC_TAB_INDEX);
                m_sampleScTabExist=false;
                updateTabIndex();
            }
            
            if(InteractiveHost.getInstance().isModeSet(128)){
                if(bDVOptionPresent && !m_dvTabExist){
                    curTabCount = dbOptionTabPane.getTabCount();
                    // The clamped index is overwritten by updateTabIndex right after; the tab
                    // itself is always appended at the end.
                    if(DV_DB_TAB_INDEX>curTabCount)
                        DV_DB_TAB_INDEX=curTabCount;
                    dbOptionTabPane.insertTab(dataVaultTabStr,null,dataVaultTab,null,dbOptionTabPane.getTabCount());
                    m_dvTabExist=true;
                    updateTabIndex();
                 }else if(!bDVOptionPresent && m_dvTabExist){
                    dbOptionTabPane.removeTabAt(DV_DB_TAB_INDEX);
                    m_dvTabExist=false;
                    updateTabIndex();
                 }
                
                // Under mode flag 128 the options tab is removed, which makes processInput skip
                // its selections.
                if(m_dbOptionTabExist && dbOptionTabPane.getTitleAt(DBOPTION_TAB_INDEX,true ).equals(dbOptionStr)){                    
                    dbOptionTabPane.removeTabAt(DBOPTION_TAB_INDEX);
                    m_dbOptionTabExist=false;
                  updateTabIndex();
                }
                
                // Restores the sample schema tab at the end if an earlier load removed it. The
                // title is reset because a non-128 template creation load may have changed it to
                // the custom script title.
                if(!removeSSForCDB){
                    if(!m_sampleScTabExist){
                        curTabCount = dbOptionTabPane.getTabCount();  
                         if(SAMPLE_SC_TAB_INDEX>curTabCount)
                             SAMPLE_SC_TAB_INDEX=curTabCount;
                        dbOptionTabPane.insertTab(sampleSchemaTabStr,null,sampleSchemaTab,null,dbOptionTabPane.getTabCount());
                        
                         m_sampleScTabExist=true;
                         updateTabIndex();
                    }
                    dbOptionTabPane.setTitleAt(SAMPLE_SC_TAB_INDEX, sampleSchemaTabStr);
                }                  

                if(bDVOptionPresent && m_dvTabExist){                    
                    dataVaultTab.showHideOIDCredentials();
                    boolean isDVEnabledInTemplateDB = host.getInitParamAttributes().isDVEnabled();
                   
                    // When the template database already has DV enabled, the configure-DV box is
                    // cleared and disabled and an info message is shown. Otherwise the box is
                    // re-enabled and the message hidden.
                    if(isDVEnabledInTemplateDB){
                        if(dataVaultTab.m_configDV.isSelected())
                            dataVaultTab.m_configDV.setSelected(false);
                    dataVaultTab.m_configDV.setEnabled(false);
                        dataVaultTab.cloneDVInfoMsg.setVisible(true);
                }else{
                        dataVaultTab.m_configDV.setEnabled(true);
                        dataVaultTab.cloneDVInfoMsg.setVisible(false);
                }
                }
            }
            else{
                // Outside mode flag 128 the Data Vault tab is removed only if the cached index
                // still holds its title.
                if(m_dvTabExist && dbOptionTabPane.getTitleAt(DV_DB_TAB_INDEX, true).equals(dataVaultTabStr)){
                    dbOptionTabPane.removeTabAt(DV_DB_TAB_INDEX);
                    m_dvTabExist=false;
                    updateTabIndex();
                }

                // Template creation mode keeps the sample schema tab even when removeSSForCDB is
                // true and retitles it. For example, with isTemplateCreationMode true the title
                // becomes customScriptTabStr, and updateTabIndex still finds it because it accepts
                // either title.
                if(isTemplateCreationMode || !removeSSForCDB){
                   if(!m_sampleScTabExist){
                       curTabCount = dbOptionTabPane.getTabCount();
                       if(SAMPLE_SC_TAB_INDEX>curTabCount)
                           SAMPLE_SC_TAB_INDEX=curTabCount;
                       dbOptionTabPane.insertTab(sampleSchemaTabStr,null,sampleSchemaTab,null,dbOptionTabPane.getTabCount());
                       m_sampleScTabExist=true;
                       updateTabIndex();
                   }
                    dbOptionTabPane.setTitleAt(SAMPLE_SC_TAB_INDEX,isTemplateCreationMode?customScriptTabStr:sampleSchemaTabStr);
                }

                    CommonDO  commonDO = flowContext.getBean(CommonDO.class);
                    Trace.out("is init needed for "+this.getClass().toString()+" "+commonDO.initNeeded.get(this.getClass().toString()));

                    // If a mode-128 load removed the options tab, it is appended at the end and
                    // always reinitialized; the 0 assigned above is then replaced by the
                    // recomputed index. Otherwise initDBOption runs when the class's initNeeded
                    // entry is null or true.
                    if(!m_dbOptionTabExist){
                         DBOPTION_TAB_INDEX=0;
                        dbOptionTabPane.insertTab( dbOptionStr,null, databaseOptionsTab,null,dbOptionTabPane.getTabCount());
                        m_dbOptionTabExist=true;
                        updateTabIndex();
                        databaseOptionsTab.initDBOption();
                    }else if(m_dbOptionTabExist && (commonDO.initNeeded.get(this.getClass().toString())==null||commonDO.initNeeded.get(this.getClass().toString()))) {
                         Trace.out("init "+this.getClass().toString());
                         databaseOptionsTab.initDBOption();                         
                    }  
                    // Set to false after either path, so later loads skip initialization unless
                    // something sets the entry back to true.
                    commonDO.initNeeded.put(this.getClass().toString(), false);
            }

            // Sample schemas are shown except in template creation mode.
            sampleSchemaTab.showSampleSchemas(!isTemplateCreationMode);


        }
    }

    /**
     * Resets all three indexes to -1 and then scans every title; if a title appears more than
     * once, the last match wins. The sample schema index accepts either its normal or its custom
     * script title.
     */
    private void updateTabIndex(){
        int tabcount = dbOptionTabPane.getTabCount();       
        DV_DB_TAB_INDEX=-1;
        SAMPLE_SC_TAB_INDEX=-1;
        DBOPTION_TAB_INDEX=-1;
        for (int i=0;i<tabcount;i++){
            if(dbOptionTabPane.getTitleAt(i,true ).equals(dataVaultTabStr)){
                DV_DB_TAB_INDEX=i;
            }
            if(dbOptionTabPane.getTitleAt(i,true ).equals(sampleSchemaTabStr) || (dbOptionTabPane.getTitleAt(i,true ).equals(customScriptTabStr)) ){
                SAMPLE_SC_TAB_INDEX=i;
            }
            if(dbOptionTabPane.getTitleAt(i,true ).equals(dbOptionStr)){
                DBOPTION_TAB_INDEX=i;
            }
        }
    }

    @Override
    public void processInput(FlowContext flowContext) {  
        // False whenever the options tab is not in the pane, as after a mode-128 load, regardless
        // of the panel's last selections.
        flowContext.setAttribute("dbdatavault.selected", (m_dbOptionTabExist && (databaseOptionsTab.getDatavaultOptionSelection() || databaseOptionsTab.getOLSOptionSelection())));
        Host  host = InteractiveHost.getInstance();

        // From the options tab, DV flags are only ever cleared, while OLS flags are set to match
        // the OLS selection in both directions.
        if(m_dbOptionTabExist && !databaseOptionsTab.getDatavaultOptionSelection()){
            CommonAttributes  commonAttr = host.getCommonAttributes();
            commonAttr.setConfigureDV(false);
            commonAttr.setEnforceDV(false);
        }
        if(m_dbOptionTabExist){
            CommonAttributes  commonAttr = host.getCommonAttributes();
            boolean isOLSSelected = databaseOptionsTab.getOLSOptionSelection();
            commonAttr.setConfigureOLS(isOLSSelected);            
            commonAttr.setEnforceOLS(isOLSSelected);
        }

        // Runs after the options-tab step, so the Data Vault panel's DV and OLS values are the
        // ones left in place when both apply.
        if(host.isModeSet(128)&&bDVOptionPresent){
            dataVaultTab.setDVOptions();
            dataVaultTab.setOLSOptions(flowContext);
        }
    }

    @Override
    public Component getView() {
        return this;
    }

    @Override
    public void localize(FlowContext flowContext) {

    }
    
    /**
     * Returns the Data Vault panel's list only in the mode where validate fills it; otherwise it
     * returns a new empty list on each call.
     */
    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
        Host  host = InteractiveHost.getInstance();
        if(host.isModeSet(128) && bDVOptionPresent)
        return dataVaultTab.getValidationStatusMessages();  
        else
            return new StatusMessages<ValidationStatusMessage>();
    }
    
    
    @Override
    public void validate(FlowContext flowContext) throws ValidationException {    
        if(InteractiveHost.getInstance().isModeSet(128) && bDVOptionPresent){
            // Clears the panel's earlier messages before the checks, so the list reflects only
            // this run. The owner name and password are checked when configure-DV is selected, and
            // the manager name and password too when the manager box is selected.
            dataVaultTab.getValidationStatusMessages().clear(); 
            
            if(dataVaultTab.m_configDV.isSelected()){
               
                dataVaultTab.validateDVOwner();
                dataVaultTab.validateOwnerPassword(); 

                if(dataVaultTab.m_managerChkbox.isSelected()){
                    dataVaultTab.validateDVMgr();
                    dataVaultTab.validateMgrPassword();
                }   
            }
        }
      // Sample schema validation throws on the first error, which ends validate; a null errMsg
      // means the script file passed.
      if(m_sampleScTabExist && sampleSchemaTab != null){
        String errMsg = sampleSchemaTab.validateAndProcessScriptFile();
        if(errMsg != null)
            throw new ValidationException(errMsg);


        Host host = InteractiveHost.getInstance();
        // For a CDB with isOPS true, policy type 1 and sample schemas needed, the server pools are
        // checked, and only the first message is raised, as a warning.
        if( host.getCommonAttributes().isCDB() && host.isOPS() &&
                host.getPolicyType() == 1 &&
                host.needSampleSchema()){
            host.getVerifier();
            List<ValidationStatusMessage> validationStatusMsg =
                Verifier.validateServerPoolForSampleSchema(host.getServerGroupOperation(),
                        host.getCommonAttributes().getOPSAttributes().getServerGroupNames());
            if(validationStatusMsg!=null && validationStatusMsg.size()>0)
                throw new ValidationException(validationStatusMsg.get(0).getMessage(), Severity.WARNING);


        }

      }

    }
    
    /**
     * The Data Vault components are registered even when their tab is not in the pane.
     */
    public void addActiveHelp() {
        // DataVault Panel

        ActiveHelpManager.registerComponent(dataVaultTab.m_configDV, "VaultCredentialsPage.m_configDV");
        ActiveHelpManager.registerComponent(dataVaultTab.m_ownerNameEdit, "VaultCredentialsPage.m_ownerNameEdit");
        ActiveHelpManager.registerComponent(dataVaultTab.m_ownerConfirmEdit, "VaultCredentialsPage.m_ownerConfirmEdit");
        ActiveHelpManager.registerComponent(dataVaultTab.m_ownerNameConfirmEdit, "VaultCredentialsPage.m_ownerNameConfirmEdit");
        ActiveHelpManager.registerComponent(dataVaultTab.m_managerChkbox, "VaultCredentialsPage.m_managerChkbox");
        ActiveHelpManager.registerComponent(dataVaultTab.m_accountEdit, "VaultCredentialsPage.m_accountEdit");
        ActiveHelpManager.registerComponent(dataVaultTab.m_managerEdit, "VaultCredentialsPage.m_managerEdit");
        ActiveHelpManager.registerComponent(dataVaultTab.m_managerConfirmEdit, "VaultCredentialsPage.m_managerConfirmEdit");
        ActiveHelpManager.registerComponent(dataVaultTab.m_configOLS, "VaultCredentialsPage.m_configOLS");
        ActiveHelpManager.registerComponent(dataVaultTab.m_olsOIDCheckBox, "VaultCredentialsPage.m_olsOIDCheckBox");

        //Sample Schema Panel
        if(sampleSchemaTab!=null)
        sampleSchemaTab.addActiveHelp();
         
    }

    private void  updateHelpTopic(){

        // Refreshes the indexes first, since LOAD may have moved or removed tabs.
        updateTabIndex();
        Application application = Application.getInstance(); 
        Trace.out("selected index : "+dbOptionTabPane.getSelectedIndex());
        Trace.out("help topic : "+application.getHelpManager().getHelpTopic("dbOptions"));
        
        // Compared in the order options, Data Vault, sample schema. An absent tab has index -1,
        // which matches only when nothing is selected; with nothing selected and the options tab
        // absent, the options topic is set.
        if(dbOptionTabPane.getSelectedIndex()==DBOPTION_TAB_INDEX){
            application.getHelpManager().setHelpTopic("dbOptions", "db_options"); 
        }else if (dbOptionTabPane.getSelectedIndex()==DV_DB_TAB_INDEX){
            application.getHelpManager().setHelpTopic("dbOptions", "datavault_credentials");
        }else if(dbOptionTabPane.getSelectedIndex()==SAMPLE_SC_TAB_INDEX){
            application.getHelpManager().setHelpTopic("dbOptions", "dbcasample_schemas");
        }
        application.getHelpManager().registerComponentForHelp(this.getView(), "dbOptions");                 
        Trace.out("help topic : "+application.getHelpManager().getHelpTopic("dbOptions"));
        
    }
    
    @Override
    public void stateChanged(ChangeEvent e) {
       
        // Every tab switch, including those caused by inserting or removing tabs during LOAD,
        // recomputes the indexes and the help topic.
        updateHelpTopic();
        
    }
    
}
