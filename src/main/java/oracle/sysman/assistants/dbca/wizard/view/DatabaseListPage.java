/*
 * Swing wizard page that lists databases and, depending on the active host mode, collects
 * credentials and validates the chosen database before the wizard moves on. onCreate builds the
 * layout and creates the database table through getDatabasePanel, and the later callbacks read the
 * selection from that table. processInput copies the selected database's configuration type into
 * the shared Host object. doValidate copies the entered credentials into Host, runs mode-specific
 * checks and either adds validation messages or stops the flow control. initializePage,
 * onSetActive and updateHelpTopic refresh the table, description text and help topic for the
 * current mode.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.cluster.common.SoftwareModuleException;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowControl;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

@ViewDef(id = "databaseListPage")
public class DatabaseListPage extends DBCAWizardPanel
{
    /** Grid bag layout for the page */
    private GridBagLayout  gbl;

    /** Grid bag constraints */
    private GridBagConstraints  gbc;
    
    /**
     * Top description label; onSetActive replaces its text with a string chosen by the current
     * mode.
     */
    private ConstrainedMultiLineLabel passwordPageDesc;
    
    private MultilineLabel sysDBALabel;
    
    private JLabel userNameLabel;

    /** Password description label pane */
    private JLabel passwordDescLabel;

    private JLabel lblTemplateTitle;
    
    private JTextField m_userName;

    /** Password field */
    private JPasswordField m_password;

    /** title patnes of all panes */
    private TitledPane templateAreaTitlePane;

    /** Panel for the Template tables */
    private JPanel paneTemplate; 

    /** template table pane */
    private DatabasesTable tablePane;
    
    /**
     * Result of the group check in the mode 8192 branch of doValidate; when true, the SYSDBA
     * credential check there is skipped.
     */
    private boolean m_bOraDBA = false;
    
    private String m_passwordPageDescStr;
   
    private String m_selDBName;
    
    private String m_prevSelDBName;
    
    /**
     * Validation message bundle, used for the PDB limit errors in doValidate.
     */
    ResourceBundle m_commonbundle = ResourceBundle.getBundle("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
    
    /**
     * Mode category ("Instance Management" or "Other") seen on the last initializePage call; null
     * until the first call.
     */
    private String m_prev_db_mode;
    
    /**
     * Outcome of host.detectOption() from doProcessing, read by the mode 256 branch of doValidate
     * to choose whether the flow continues.
     */
    private boolean m_returnCode;
   
    /**
     * onCreate for the DB List page.
     */
    public void onCreate()
    {            
        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();             
        setLayout(gbl);
        Host host = getHost();        
 	  
        // Initial description text; onSetActive overwrites it each time the page becomes active.
        m_passwordPageDescStr = getUIResourceBundle().getString("DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD");
        passwordPageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), m_passwordPageDescStr);
        /* DB Description */
        LayoutUtils.addComponent(passwordPageDesc, this,
                0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);
        
        /* Select a Database Template label */
        String lblTemplateTitleStr = getUIResourceBundle().getString("SELECT_TEMPLATE");
        lblTemplateTitle = new JLabel(lblTemplateTitleStr);

        // The titled pane holds the panel from getDatabasePanel, and building that panel also
        // creates tablePane, which the end of this method reads.
        templateAreaTitlePane = new TitledPane();
        templateAreaTitlePane.setLayout(new GridBagLayout());
        templateAreaTitlePane.setContent(getDatabasePanel());

        /* Database Template table*/

        LayoutUtils.addComponent(templateAreaTitlePane, this,
                0, 1, 1 ,1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);
        String sysDBALabelStr = getUIResourceBundle().getString("OPS_USER_PASSWD_DESC");
        sysDBALabel = new MultilineLabel(sysDBALabelStr);
        
        // Sub-panel of user name and password rows in a two-column grid: labels in column 0 with
        // no horizontal weight, fields in column 1 taking the extra width.
        JPanel userPasswordPanel = new JPanel();
        userPasswordPanel.setLayout(new GridBagLayout());
        String userNameLabelStr = getUIResourceBundle().getString("SOURCE_DB_USER");
        userNameLabel = new JLabel(userNameLabelStr);
        LayoutUtils.addComponent(userNameLabel, userPasswordPanel,
                0, 0, 1, 1,GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0);

        m_userName = new JTextField();

        userNameLabel.setLabelFor(m_userName);       
        LayoutUtils.addComponent(m_userName, userPasswordPanel,
                1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);

        String passwordDescLabelStr = getUIResourceBundle().getString("SOURCE_DB_PASSWORD");
        passwordDescLabel = new JLabel(passwordDescLabelStr);

        LayoutUtils.addComponent(passwordDescLabel, userPasswordPanel,
                0, 1, 1, 1,GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0);

        m_password = new JPasswordField();

        passwordDescLabel.setLabelFor(m_password);
        LayoutUtils.addComponent(m_password, userPasswordPanel,
                1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);
            
        LayoutUtils.addComponent(sysDBALabel, this,
                0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0);
        LayoutUtils.addComponent(userPasswordPanel, this,
                0, 3, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0);   
        // tablePane exists only because getDatabasePanel was called above; moving this read
        // earlier would dereference a null field.
        String dbName = tablePane.getSelectedDBName();
        String localSid = host.getDatabaseSid(dbName);
        // Credential entry is disabled only when the table holds exactly one database and the user
        // is in the OS DBA group for that database's SID; with two or more rows, or no group
        // membership, the fields stay enabled.
        if ((tablePane.getDatabases() != null ) && (tablePane.getDatabases().getRowCount()==1) && (host.isUserInOraDBAGroup(localSid))) { 
        	passwordDescLabel.setEnabled(false);
        	m_password.setEnabled(false);
        	userNameLabel.setEnabled(false);
        	m_userName.setEnabled(false);
        	sysDBALabel.setEnabled(false);
        } else {
        	passwordDescLabel.setEnabled(true);
        	m_password.setEnabled(true);
        	userNameLabel.setEnabled(true);
        	m_userName.setEnabled(true);
        	sysDBALabel.setEnabled(true);
        }
    }
    
    /**
     * Makes the label and credential controls visible.
     */
    private void promptPassword() {
    	sysDBALabel.setVisible(true);
    	userNameLabel.setVisible(true);
    	m_userName.setVisible(true);
    	passwordDescLabel.setVisible(true);
    	m_password.setVisible(true);
    }
    

    /**
     * Lazily builds the panel once and returns the cached instance afterwards, so tablePane is
     * created only on the first call.
     */
    public JPanel getDatabasePanel()
    {
        if (paneTemplate != null) 
            return paneTemplate;

        paneTemplate = new JPanel();
        paneTemplate.setLayout(new GridBagLayout());
        tablePane = new DatabasesTable();

        LayoutUtils.addComponent(tablePane, paneTemplate,
                0, 1, 2, 2, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1);
        return paneTemplate;
    }
    
    
 /**
  * processInput for the Database page of DBCAWizard.
  */
public void processInput(FlowContext flowContext)
 {
     // Records the selection and sets OPS and DB-centric flags on Host before the following pages
     // are re-initialized.
     Host host = getHost();
     
     m_selDBName = tablePane.getSelectedDBName();
     
     // Falls back to the DB unique name from the common attributes only when no CN has been set
     // yet.
     if(host.getDatabaseCN() == null)
	     host.setDatabaseCN(host.getCommonAttributes().getDBUniqueName());
     
     Trace.out("DatabaseListPage re-initializing all pages on DB change");     
     m_prevSelDBName = m_selDBName;
     
     final String dbConfigurationType = tablePane.getDBConfigurationType();   

     // A null or empty configuration type leaves the OPS and DB-centric flags as they were.
     if(dbConfigurationType != null && dbConfigurationType.length() > 0)
     {            
         // This only ever clears the DB-centric flag; a DB-centric type leaves it at its earlier
         // value.
         if(!dbConfigurationType.equalsIgnoreCase(getUIResourceBundle().getString("DB_CENTRIC_DATABASE")))
             host.setIsDBCentric(false);
         /* OPS mode is set to true if the DB configuration type is not of a single instance */
         
         if(dbConfigurationType.equalsIgnoreCase(getUIResourceBundle().getString("SINGLE_INSTANCE_DB")))
         	host.setOPS(false);
         else 
         	host.setOPS(true);
         
         Trace.out("OPS is set to " + host.isOPS());
         
         // Keeps the common attributes' OPS flag in step with the one just set on Host.
         host.getCommonAttributes().setOPS(host.isOPS());            
     }     
     setInitializeAll(flowContext);
 }
 
 /**
  * Runs host.detectOption() and stores its result in m_returnCode.
  */
 public void doProcessing()
 {
     final Host host = getHost();
     ResourceBundle msgBundle = getBackendMsgResourceBundle();
	 
     try {
	     m_returnCode = host.detectOption();
     }catch(Exception e) {
	     // In mode MODE_DELETE_DB the exception is only traced and m_returnCode keeps its earlier
	     // value; in other modes the user sees the error text with the exception message appended,
	     // the result is forced to false and the flow is stopped.
	     Trace.out(e.getMessage());
	     // delete database mode
	     if(!host.isModeSet(Host.MODE_DELETE_DB)){
			 String errorMsg=msgBundle.getString("UNABLE_TO_CONNECT_TO_DATABASE");
			 host.getMessageHandler().showMessage(errorMsg+" "+e.getMessage(), MessageHandler.ERROR);
			 m_returnCode = false;
			 getFlowContext().getFlowControl().stop();
	     }
     }	
 }
 
 /**
  * Reloads the table only when the mode category changes between calls, e.g. "Other" followed by
  * "Instance Management"; the first call just records the category.
  */
 public void initializePage()
 {
   // add or delete instance modes
   String presentMode = (getHost().isModeSet(4096)||getHost().isModeSet(2048))?
     "Instance Management":"Other";
   if(m_prev_db_mode != null)
   {
	     if(!(m_prev_db_mode.equals(presentMode)))
	     {
		     m_prev_db_mode = presentMode;
	   	     Trace.out("Reloading DB List Table");
	   	     tablePane.reloadJTable();
	     }
   
   }
   else
   {
     m_prev_db_mode=presentMode;
   }

 }
 
 public void addActiveHelp() {    
 }

 public void registerInlineValidator()
 {
 }
 
 /**
  * Validates the selection for the active mode; problems are reported either as validation status
  * messages followed by a return, or by stopping the flow control.
  */
 public void doValidate(FlowContext flowContext)      
 {
  showWaitMessage(getUIResourceBundle().getString("DATABASE_LOADING"));

  HADatabaseUtils dbUtils=null;
  
  ResourceBundle rbundle = UIResource.getUIResource().getResource();
  
  ResourceBundle msgBundle = getBackendMsgResourceBundle();
  
  FlowControl flowControl = flowContext.getFlowControl();
  
  Host host = getHost();
  // Host attributes are re-initialized before the credentials and parameters for this validation
  // pass are loaded into them.
  host.initializeAttributes();

  String userName = m_userName.getText();
  // An empty user name clears both stored credentials, so a password typed without a user name is
  // ignored.
  if(userName != null && userName.length() > 0) {
      String password = new String(m_password.getPassword());
      onUserNameChanged(userName);
      onPasswordChanged(password);
  } else {
	  host.setCredUser("");
	  host.setCredPw("");
  }
  
  m_selDBName = tablePane.getSelectedDBName();

  final String databaseSid = host.getDatabaseSid(m_selDBName);
  
  CommonAttributes commonAttr = host.getCommonAttributes();
  
  // Connects as the SYSDBA user with its stored password to load db_name and db_unique_name; any
  // connection or SQL failure is only traced and validation goes on with the values already held.
  try {
	  StepSQLInterface engine = host.createStepSQLInterface(databaseSid, false);
	  engine.connect(CommonAttributes.SYSDBA_USER_NAME,
			  commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
			  "SYSDBA" );

	  host.getInitParamAttributes().loadDBParam(engine, "db_name");
	  host.getInitParamAttributes().loadDBParam(engine, "db_unique_name");
  } catch (SQLFatalErrorException e) {
	  Trace.out(e.getMessage());
  } catch (InterruptedException e) {
	  Trace.out(e.getMessage());
  } catch (IOException e) {
	  Trace.out(e.getMessage());
  }
  
  CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

  String localInstanceName = opsAttr.getLocalInstanceName();
  
  // For OPS databases the local instance name comes from HADatabaseUtils instead of the OPS
  // attributes; a null name adds a message naming the local node and ends validation.
  if(host.isOPS()) {    
    try {
		  dbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
      localInstanceName = dbUtils.getLocalInstanceName();
      if(localInstanceName==null)
      {
	      String[] args=new String[1] ;
	      args[0] = opsAttr.getLocalNodeName();
	      Trace.out("args[0]="+args[0]);
	      String errMsg = MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL_ALL_OP"), (Object[])args);
	      
	      getValidationStatusMessages().add(new ValidationStatusMessage(errMsg));
	      return;
      }
    } catch (SoftwareModuleException e) {
        getValidationStatusMessages().add(new ValidationStatusMessage(e));
        return;
    }
  }
      
  /* Set the credentials for the selected DB */
  final CommonAttributes comnAtr = host.getCommonAttributes(); 
  // SYSDBA_USER_NAME is static, so this changes the user name every later reader of that field
  // sees, not just this object's.
  CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
  comnAtr.setPassword(host.getCredUser(), host.getCredPw());
  // configure database and plug modes skip host validation
  if (!host.isModeSet(256) && !host.isModeSet(262144)) {
      if (!host.validate()) {
          if (flowControl != null)
              flowControl.stop();
      }      
  }
  // add or delete instance modes
  if(host.isModeSet(4096) || host.isModeSet(2048))
  {
    try {
      dbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
    } catch (SoftwareModuleException e) {
      Trace.out(e);
      if (flowControl != null)
      	flowControl.stop();
    }
    // The connect string from the default listener is stored as the credential service, and a
    // SYSDBA connection is then attempted with the entered credentials; a failed connection is
    // only traced.
    final String credService = dbUtils.getDefaultListenerConnectString(false);
    Trace.out("setting connect service " + credService);
    host.setCredService(credService);
    
    Trace.out("DatabaseListPage: localInstanceName="+localInstanceName);
    CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
    commonAttr.setPassword(host.getCredUser(), host.getCredPw());
    try
    {
      SQLEngine engine=(SQLEngine)host.createStepSQLInterface();
      engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
    } catch (Exception e) {Trace.out(e.getMessage());}
  }
  // configure database mode
  else if (host.isModeSet(256) ) 
  {        
      // Options are registered on the option attributes before doProcessing, whose stored result
      // decides whether the flow is stopped.
      DBOptionStep[] allOptions = (DBOptionStep[]) host.getStepManager().getAllOptions();
      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
      dbOptionAtr.initOptions((DatabaseOption[]) (Object) allOptions);
      doProcessing();
		
      if (m_returnCode) {
         CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
         comnAtr.setPassword(host.getCredUser(), host.getCredPw());
      } else {
          if (flowControl != null)
              flowControl.stop();
      } 
      
	  boolean bValid = true;
      Trace.out("bValid="+bValid);
      if(!bValid && flowControl != null)
	  flowControl.stop();
      // Mode 256 returns here, so its doProcessing call is not repeated at the end of the method.
      return;		
  } 

  // delete database mode: validate SYSDBA credentials for the selected database
  if(host.isModeSet(8192))
  {
      // Delete database branch: resolves the local SID to check, refuses a DB-centric database
      // without a local instance, then checks SYSDBA credentials.
      Trace.out("validate: local instance name=" + localInstanceName);
      final String databaseType = tablePane.getSelectedDBType();
      String sysDSid = null;
      String localSid =  host.getDatabaseSid(m_selDBName);
 
      
      Trace.out("Local SID = " + localSid);
	  
	  try
	  {
		  // For OPS the SID comes from HADatabaseUtils; otherwise the SID mapped from the selected
		  // name is used, and a failure leaves sysDSid null.
		  if(host.isOPS())
		  {
			  dbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
                          sysDSid = dbUtils.getLocalInstanceName();			  
		  }
		  else
       	          {
			  sysDSid = localSid;	
      	  	  }
     	    }
	    catch(SoftwareModuleException e)
      	   {
	      	Trace.out(e);
    	   }

        if(databaseType.equals(rbundle.getString("DB_CENTRIC_DATABASE")) && sysDSid == null)
        {
       	
    	    // The message gets three arguments: the delete operation label, the DB unique name and
    	    // the local node name.
    	    String[] args=new String[3] ;
    	    args[0]=rbundle.getString("DB_DELETE_OPERATION");
    	    Trace.out("args[0]="+args[0]);
    	    args[1]=commonAttr.getDBUniqueName();
    	    Trace.out("args[1]="+args[1]);
    	    args[2]=opsAttr.getLocalNodeName();
    	    Trace.out("args[2]="+args[2]);
            host.getMessageHandler().showMessage(
                    MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"), (Object[])args)
            );
            if (flowControl != null)
         	    flowControl.stop();
            return;
        }

        boolean bValid = false;

        CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
        commonAttr.setPassword(host.getCredUser(), host.getCredPw());
        if(host.isOPS())
        {
	        // Only an OPS, service-centric database whose local instance is not running is checked
	        // through the listener connect string, passing true as the last argument of
	        // validateCredentials.
	        String localInstRunning = tablePane.getInstanceRunningStatus();	
	        if(localInstRunning.equals(rbundle.getString("NOT_RUNNING")) && databaseType.equals(rbundle.getString("SERVICE_CENTRIC_DATABASE")))
            {
                final String credService = dbUtils.getDefaultListenerConnectString(true);
                Trace.out("setting connect service " + credService);
                host.setCredService(credService);
                Trace.out("DatabaseListPage: localInstanceName=" + localInstanceName);
                bValid = host.getVerifier().validateCredentials(host.getCredUser(), 
													host.getCredPw(), 
													"SYSDBA",  
													host.getCredService(),
													true);
	             if(!bValid && flowControl != null)
                    flowControl.stop();
            }
        } 
	
      // Membership in the OS DBA group for the resolved SID skips the credential check against the
      // local instance name.
      m_bOraDBA=host.isUserInOraDBAGroup(sysDSid);
      if(! m_bOraDBA)
      {
        bValid = host.getVerifier().validateCredentials(host.getCredUser(), 
                                                        host.getCredPw(), 
                                                        "SYSDBA", 
                                                        localInstanceName,
                                                        false);
        Trace.out("bValid="+bValid);
        if(!bValid && flowControl != null)
            flowControl.stop();
      }	
  // Marks the context operation as 1 once the delete checks have run.
  host.setContextOperation(1);
  }	
    
  // pluggable database modes
  if (host.isModeSet(262144) ||
          host.isModeSet(131072) ||
          host.isModeSet(2097152) ||
          host.isModeSet(524288)) {

      // The SQL interface is reset before the CDB checks, and a failure here ends validation with
      // a message.
      try {
          host.resetStepSQLInterface();
      } catch (IOException e) {
          getValidationStatusMessages().add(new ValidationStatusMessage(e));
          return;
      }
      PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(m_selDBName, host);

      boolean isCDB = false;

        try {
            isCDB = pdbUtils.isCDB(host.getCommonAttributes().getSID());
        } catch (InterruptedException e) {
            getValidationStatusMessages().add(new ValidationStatusMessage(e));
            return;
        } catch (IOException e) {
            getValidationStatusMessages().add(new ValidationStatusMessage(e));
            return;
        } catch (SQLFatalErrorException e) {
            getValidationStatusMessages().add(new ValidationStatusMessage(e));
            return;
        }

      // A database that is not a container database is rejected with a message naming the selected
      // database.
      if(!isCDB) {

          String [] args = new String [1];args[0] = m_selDBName;
          String errorMessage = MessageFormat.format(msgBundle.getString("SELECTED_DB_NOT_CDB"), args[0]);
          getValidationStatusMessages().add(new ValidationStatusMessage(errorMessage));
          return;

      }

      String [] pdbs = pdbUtils.getAllPDBs(host.getCommonAttributes().getSID());

      // Mode 262144 alone checks room for one more PDB; modes 131072, 2097152 and 524288 instead
      // need at least one existing PDB.
      if (!host.isModeSet(131072) && !host.isModeSet(2097152) && !host.isModeSet(524288))

      {

          if (host.isModeSet(262144))
          {
              // Counts the PDB being added, e.g. 252 existing PDBs gives 253 and is rejected,
              // while 251 gives 252 and passes; a null list skips the check.
              if (pdbs != null && (pdbs.length + 1) >= 253)
              {
                  String [] args = new String [2];args[0] = m_selDBName; args[1] = (new Integer(253)).toString();
                  String errorMessage = MessageFormat.format(m_commonbundle.getString("PDB_LIMIT_REACHED"), args);
                  getValidationStatusMessages().add(new ValidationStatusMessage(errorMessage));
                  return;
              }
              // Without an EE licence even one existing PDB blocks plugging another.
              if (!host.getCommonAttributes().getOracleHomeObject().hasEELicense())
              {
                  if (pdbs != null && (pdbs.length >= 1)) {
                      String errorMessage = m_commonbundle.getString("PDB_LIMIT_REACHED_SE");
                      getValidationStatusMessages().add(new ValidationStatusMessage(errorMessage));
                      return;
                  }
              }
          }
      }
      else
      {
          if (pdbs == null || pdbs.length == 0) {
              String [] args = new String [1]; args[0] = m_selDBName;
              String errorMessage = MessageFormat.format(msgBundle.getString("NO_PDB_FOUND_ERR"), args[0]);
              getValidationStatusMessages().add(new ValidationStatusMessage(errorMessage));
              return;
          }
      }
      // Any CDB mode errors from the verifier are added to the messages and end validation.
      List<ValidationStatusMessage> cdbModeErrors = host.getVerifier().validateCdbMode();
      if( cdbModeErrors != null && !cdbModeErrors.isEmpty() ) {
          getValidationStatusMessages().addAll(cdbModeErrors);
          return;
      }
  }
  
  // doProcessing runs last for the pluggable modes and mode 8192.
  if(host.isModeSet(131072) || host.isModeSet(262144) || host.isModeSet(2097152) || host.isModeSet(524288) || host.isModeSet(8192)) {
      doProcessing();  
  }
  }
  
 /**
  * Picks the description by the first mode that matches, in the order 4096, 2048, 8192, 256,
  * 131072, 262144, 2097152; any other mode combination leaves the text empty.
  */
 public void onSetActive() {
        Host host = getHost();
        updateHelpTopic();
        String descString = "";
        if (host.isModeSet(4096)) {
            // Sets mode 4096 again on Host before its description is chosen.
            host.setModes(4096);
            descString = getUIResourceBundle().getString("ADD_OPS_DATABASE_PAGE_DESC");
        }
        else if(host.isModeSet(2048)) {
            host.setModes(2048);
            descString = getUIResourceBundle().getString("DELETE_OPS_DATABASE_PAGE_DESC");
        }
        else if(host.isModeSet(8192))
            descString = getUIResourceBundle().getString("DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD");
        else if( host.isModeSet(256))
            descString = getUIResourceBundle().getString("CONFIGURE_DESC_STRING_WITHOUT_PSWD");
        else if( host.isModeSet(131072))
            descString = getUIResourceBundle().getString("UNPLUG_DATABASE_DESC_STRING");
        else if( host.isModeSet(262144))
            descString = getUIResourceBundle().getString("PLUG_DATABASE_DESC_STRING");
        else if( host.isModeSet(2097152))
            descString = getUIResourceBundle().getString("DELETE_PLUGGABLE_DATABASE_DESC_STRING");

        passwordPageDesc.setText(descString);
    }
 
 private void onPasswordChanged(String password) 
 {
     Host host = getHost();
     host.setCredPw(password);
 }
 
 private void onUserNameChanged(String userName)
 {
     getHost().setCredUser(userName);
 }
 
 /**
  * Uses the same mode priority as onSetActive to set the help topic; 131072 and 262144 share one
  * topic, and with no match the topic is left unchanged while the view is still registered for
  * help.
  */
 private void updateHelpTopic() {
   Host host = getHost();       
   Application application = Application.getInstance();

   if (host.isModeSet(4096)) {
           application.getHelpManager().setHelpTopic("databaseListPage", "add_instance_list"); 
   }
   else if(host.isModeSet(2048)){
       application.getHelpManager().setHelpTopic("databaseListPage", "delete_instance_list"); 
   }
   else if(host.isModeSet(8192)){
       application.getHelpManager().setHelpTopic("databaseListPage", "delete_database_list"); 
   }
   else if( host.isModeSet(256) ) {
       application.getHelpManager().setHelpTopic("databaseListPage", "databases");
   }
   else if(host.isModeSet(131072))
   {
       application.getHelpManager().setHelpTopic("databaseListPage", "dbca_pdb_db_list");
   }
   else if(host.isModeSet(262144))
   {
       application.getHelpManager().setHelpTopic("databaseListPage", "dbca_pdb_db_list");
   }
   else if(host.isModeSet(2097152))
   {
       application.getHelpManager().setHelpTopic("databaseListPage", "delete_database_list");
   }

   application.getHelpManager().registerComponentForHelp(getView(), "databaseListPage"); 
 }
}
