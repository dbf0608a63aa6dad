/*
 * Shows a database options panel and a sample schema panel as tabs in a JTabbedPane, and keeps the
 * sample schema tab only when the host's common attributes say the database is not a CDB. The flow
 * framework drives it through onEvent. INIT sets the help topic, and LOAD initializes the options
 * panel once per CommonDO and adjusts the tabs. processInput pushes option selections into the
 * flow context and host attributes, and validate collects a SYSTEM password message for the
 * framework to read. Tab switches fire stateChanged, which rewrites the shared "dbOptions" help
 * topic from the selected index.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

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
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.MnemonicPanel;

@ViewDef(id = "dbDVConfigPage")
public class DBDVConfigPage extends MnemonicPanel implements View, CompositeValidator,ChangeListener {


    private JTabbedPane dbOptionTabPane=null;
    private DatabaseOptionPage databaseOptionsTab =null;
    private SampleSchemaForConfig sampleSchemaTab = null;
    ResourceBundle m_uiRbundle;
    String  sampleSchemaTabStr;

    /**
     * Filled by validate and handed to the framework through getValidationStatusMessages; validate
     * clears it first, so messages from earlier runs do not pile up.
     */
    StatusMessages<ValidationStatusMessage> validationStatusMessages;

    public DBDVConfigPage() {
        
        validationStatusMessages = new StatusMessages<>();

        dbOptionTabPane = new JTabbedPane();        
        m_uiRbundle = UIResource.getUIResource().getResource();
        
      //DB options Tab - Begin
        databaseOptionsTab = new DatabaseOptionPage(); 
        // Tab order matters here: options sit at index 0 and sample schema at index 1, which
        // onEvent and updateHelpTopic rely on.
        String  dbTabTitle = m_uiRbundle.getString("DB_OPTION_TAB_TITLE");
        dbOptionTabPane.addTab(dbTabTitle, databaseOptionsTab);
       // DB Options Tab - End

        
        //Sample schema Tab - Begin
        
        sampleSchemaTabStr = m_uiRbundle.getString("SAMPLE_SCHEMA_CUSTOMS_CRIPT_TAB_TITLE");       
        sampleSchemaTab = new SampleSchemaForConfig(); 
        dbOptionTabPane.addTab( sampleSchemaTabStr, sampleSchemaTab);
        
        // Sample Schema Tab - End
        
        setLayout(new GridBagLayout());
        LayoutUtils.addComponent(dbOptionTabPane, this,
                0,0,0,1,1,GridBagConstraints.CENTER,1.0,1.0,new Insets(0,15,0,10));
        // Reaches into sampleSchemaTab, so it must run after that field is assigned.
        addActiveHelp(); 
        
        // Registered after the tabs are added, so the selection changes caused by building the
        // pane do not reach stateChanged.
        dbOptionTabPane.addChangeListener(this);

    }

    @Override
    public void onEvent(FlowContext flowContext,EventType eventType) {

        if (eventType == EventType.INIT){
            updateHelpTopic();
        }
        if(eventType == EventType.LOAD){

            // Init-parameter validation in the shared verifier is switched on at every LOAD, not
            // just the first.
            InteractiveHost.getInstance().getVerifier().setValidateInitParam(true);
            CommonDO    commonDO = flowContext.getBean(CommonDO.class);
            // initNeeded is keyed by this class name. A missing entry means the options panel was
            // never initialized, so initDBOption runs once. The false entry then blocks it on
            // later loads, since only null is tested here.
            if(commonDO.initNeeded.get(this.getClass().toString())==null) {
                databaseOptionsTab.initDBOption();
                commonDO.initNeeded.put(this.getClass().toString(), false);
            }

            Host  host = InteractiveHost.getInstance();

            int totalTab = dbOptionTabPane.getTabCount();
            
            Trace.out("is CDB "+host.getCommonAttributes().isCDB());
            Trace.out("Total tab "+totalTab);

            // Reconciles the tabs with CDB state. A CDB with both tabs loses the sample schema tab
            // at index 1. A non-CDB with one tab gets it appended back, which again puts it at
            // index 1.
            if(host.getCommonAttributes().isCDB()&&totalTab==2){

                dbOptionTabPane.removeTabAt(1);
            }else if(!host.getCommonAttributes().isCDB()&&totalTab==1){

                dbOptionTabPane.addTab(sampleSchemaTabStr, sampleSchemaTab);
            }
            // totalTab is the count taken before any change. With a CDB and 2 tabs it is still 2
            // after the removal, so the enable state is refreshed whenever the tab was present
            // before or is present now.
            if(totalTab==2 || dbOptionTabPane.getTabCount()==2){
            	sampleSchemaTab.setEnableDisableSampleSchema();
            } 
        }
    }

    @Override
    public void processInput(FlowContext flowContext) {       
        // True when either Data Vault or OLS is chosen on the options tab.
        flowContext.setAttribute("dbdatavault.selected", databaseOptionsTab.getDatavaultOptionSelection() || databaseOptionsTab.getOLSOptionSelection() );
        // The SYSTEM password is pushed from the sample schema tab only when mode flag 256 is set.
        if(InteractiveHost.getInstance().isModeSet(256))
            sampleSchemaTab.setSYSTEMPassowrd();
        
        // An unselected option clears both its configure and enforce flags; a selected option
        // leaves the existing flags as they are.
        if(!databaseOptionsTab.getDatavaultOptionSelection()){
            InteractiveHost.getInstance().getCommonAttributes().setConfigureDV(false);
            InteractiveHost.getInstance().getCommonAttributes().setEnforceDV(false);
        }
        if(!databaseOptionsTab.getOLSOptionSelection()){
            InteractiveHost.getInstance().getCommonAttributes().setConfigureOLS(false);
            InteractiveHost.getInstance().getCommonAttributes().setEnforceOLS(false);
        }
        
    }

    @Override
    public Component getView() {
        return this;
    }

    @Override
    public void localize(FlowContext flowContext) {
        
    }

    public void addActiveHelp() {
        sampleSchemaTab.addActiveHelp();
    }

    @Override
    public void validate(FlowContext flowContext) throws ValidationException {
        // Never throws; a non-null result from validateSystemPassword becomes a status message,
        // and null means no error.
        validationStatusMessages.clear();        
       
            String errorMsg = sampleSchemaTab.validateSystemPassword();            
            if(errorMsg!=null)
                validationStatusMessages.add(new ValidationStatusMessage(errorMsg)); 

        }
    
    String validateUserCred(String userName,String pwd){
        Host  host = InteractiveHost.getInstance();
        return host.validateUserCred(userName, pwd);       
    }
    
    @Override
    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
        return validationStatusMessages;
    }
    
    private void  updateHelpTopic(){
      
        Application application = Application.getInstance(); 
        Trace.out("selected index : "+dbOptionTabPane.getSelectedIndex());
        Trace.out("help topic : "+application.getHelpManager().getHelpTopic("dbOptions"));
        
        // Indexes 0 and 1 follow the constructor's tab order. With no tab selected (-1) the topic
        // is left unchanged, but the component is still registered.
        if(dbOptionTabPane.getSelectedIndex()==0){
            application.getHelpManager().setHelpTopic("dbOptions", "db_options"); 
        }else if (dbOptionTabPane.getSelectedIndex()==1){
            application.getHelpManager().setHelpTopic("dbOptions", "dbcasample_schemas");
        }
        application.getHelpManager().registerComponentForHelp(this.getView(), "dbOptions");                 
        Trace.out("help topic : "+application.getHelpManager().getHelpTopic("dbOptions"));
        
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        Trace.out("tab change even fired");
        updateHelpTopic();        
    }
}
