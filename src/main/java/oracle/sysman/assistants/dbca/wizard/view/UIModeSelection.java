/*
 * A wizard page that lets the user choose between creating a database with a default configuration
 * (typical) and an advanced mode, with a TypicalDatabaseConfPage form shown under the typical
 * radio button. Choosing a button makes the flow look ahead to the TYPICAL_MODE or ADVANCE_MODE
 * route and switches the typical form's fields on or off. When the page is left, processInput
 * copies the typical form into the shared Host: template, name, password, storage type, cluster
 * nodes, pluggable databases, data and recovery locations, cluster setup, character set, HA
 * registration and EM Express port. In advanced mode it only resets the pluggable database
 * settings. handleDBArea and handleFraArea both branch on the storage type that processInput sets
 * just before calling them, so that order must be kept.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * Registered with the flow under the view id "modeselection"; it also acts as the item listener
 * for its own two radio buttons.
 */
@ViewDef(id = "modeselection")
public class UIModeSelection extends DBCAWizardPanel implements ItemListener
{
   /**
    * Both radio buttons share one ButtonGroup, so at most one is selected, and processInput
    * branches on typicalrb alone.
    */
   private JRadioButton typicalrb;
   private JRadioButton advancerb;
   /**
    * Layout and constraints given to pane in onCreate; the radio buttons and the typical form are
    * laid out directly on this panel through LayoutUtils.
    */
   protected GridBagLayout gbl;
   protected GridBagConstraints gbc;
   // Panels
   private TypicalDatabaseConfPage typicalPane;
   JPanel pane;

   private boolean opsConfigCreated = false;

   /**
    * Filled by handleFraArea on each call with the template's control-file paths; an entry stays
    * null where the control file's name is null or empty. Index 0 is used to put the control files
    * back when no recovery location is typed.
    */
   private String[] m_originalCtlPaths;

   /**
    * Builds the page top to bottom: typical button at grid row 0, the typical form at row 2
    * indented 25 pixels, advanced button at row 3, and glue at row 5 whose vertical weight of 1.0
    * takes all spare height so the controls stay at the top.
    */
   public void onCreate()
   {
      pane = new JPanel();
      this.setLayout(new GridBagLayout());

      gbl = new GridBagLayout();
      gbc = new GridBagConstraints();
      pane.setLayout(gbl);

      String typicalDescStr = getUIResourceBundle().getString("DB_WITH_DEFAULT_CONFIG");
      // Created already selected, before its listener is attached, so no item event fires for this
      // starting state.
      typicalrb = new JRadioButton(typicalDescStr, true);

      String advancerbStr = getUIResourceBundle().getString("ADVANCED_MODE");
      advancerb = new JRadioButton(advancerbStr);

      typicalrb.addItemListener(this);
      advancerb.addItemListener(this);

      // Grouping makes a switch fire two events, a deselect on the old button and a select on the
      // new one; itemStateChanged acts only on the one that is now selected.
      ButtonGroup group = new ButtonGroup();
      group.add(typicalrb);
      group.add(advancerb);
      typicalPane = new TypicalDatabaseConfPage(this);
      

      // Add the components to this panel
      LayoutUtils.addComponent(typicalrb, this, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 5, 0));
      LayoutUtils.addComponent(typicalPane, this, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 25, 5, 5));
      LayoutUtils.addComponent(advancerb, this, 0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 5, 0));
      LayoutUtils.addComponent(Box.createGlue(), this, 0, 5, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 1.0);
      

   }

   /**
    * Each branch checks both the event source and isSelected, so the deselect event of the other
    * button is ignored. The flow context can be null, and then only the form fields are updated.
    */
   public void itemStateChanged(ItemEvent ie)
   {
      if ((ie.getSource() == typicalrb) && (typicalrb.isSelected()))
      {
         // Look ahead to the route for the Typical mode
         if (getFlowContext() != null)
            getFlowContext().getFlowControl().lookAhead(new Route("TYPICAL_MODE"));

         // Passes true here, enabling the typical form's fields.
         typicalPane.enableDisableTypicalItems(typicalrb.isSelected());
         // In cluster mode the saved-password flag is read again from the Oracle home; otherwise
         // the flag keeps whatever value the form already holds.
         if(getHost().getCommonAttributes().isOPS()){
        	 typicalPane.m_winSvcPasswordSaved = CommonUtils
                     .checkStoredWindowsSerivcePassword(getHost().getOracleHome());
         }
          // With a stored Windows service password the field is filled with it and locked, so the
          // user does not type it again.
          if (typicalPane.m_winSvcPasswordSaved)
         {
            String pass = CommonUtils.getStoredWindowsSerivcePassword(getHost().getOracleHome());

            if (pass != null)
            {
               typicalPane.pwdWinUserPassword.setText(pass);
               typicalPane.pwdWinUserPassword.setEnabled(false);
            }
         }
      }

      if ((ie.getSource() == advancerb) && (advancerb.isSelected()))
      {
         // Look ahead to the route for the Advance mode
         if (getFlowContext() != null)
            getFlowContext().getFlowControl().lookAhead(new Route("ADVANCE_MODE"));

         // typicalrb is deselected at this point, so false is passed and the typical fields are
         // disabled.
         typicalPane.enableDisableTypicalItems(typicalrb.isSelected());
      }
   }

   public void processInput(FlowContext flowContext)
   {

      Host host = getHost();

      // Any cluster configuration built on an earlier pass is torn down first; the typical branch
      // rebuilds it below with createOPSConfiguration when the host is in cluster mode.
      host.destroyOPSConfiguration();

      // checkOPS is called only in typical mode and only when the host is not already in cluster
      // mode, before the isOPS tests further down.
      if (!host.isOPS() && (typicalrb.isSelected()))
         host.checkOPS();

      if (typicalrb.isSelected())
      {
         boolean isBC = false;

         // Template loading comes first; the setters after it write the form's name, password,
         // init parameters and Windows service credentials into the host.
         typicalPane.loadTemplate();

         // DB name, passwords
         typicalPane.setdbName(); // save db-name
         typicalPane.setdbPassword(); // save password
         typicalPane.setInitParamAttrib();
         typicalPane.setWinServiceCredentials();

         // Setting the type of Storage
         if (typicalPane.cbxStorageType.getSelectedItem().equals(getUIResourceBundle().getString("ORACLE_STORAGE_MANAGER")))
            host.setStorageType(1);
         else
            host.setStorageType(0);

         if (host.isOPS())
         {
            // The node list is every accessible node, or for a big cluster only the hub nodes. On
            // either cluster exception the message is shown and the flow is stopped, but this
            // method still runs its remaining steps.
            HAUtils haUtils = HAUtils.getInstance();
            try
            {
               isBC = haUtils.isBigCluster();
               String[] accessibleNode = haUtils.getAccessibleNodes();
               if(isBC)
               {
            	   accessibleNode = haUtils.getHubNodes();
            	   Trace.out("setting only hub nodes for big cluster "+accessibleNode.length);
               }
               host.getCommonAttributes().getOPSAttributes().setNodeNames(accessibleNode);

            }
            catch (ClusterException e)
            {
               Trace.out(e.getMessage());
               host.getMessageHandler().showMessage(e.getMessage());
               flowContext.getFlowControl().stop();
            }
            catch (ClusterUtilException e)
            {
               Trace.out(e.getMessage());
               host.getMessageHandler().showMessage(e.getMessage());
               flowContext.getFlowControl().stop();
            }
         }

         // store selections for later refrence
         flowContext.setAttribute("typicalPage.dbArea", typicalPane.txtStorageLoc.getText());
         flowContext.setAttribute("typicalPage.fraArea", typicalPane.txtRecoveryLoc.getText());
         flowContext.setAttribute("typicalPage.pwd", new String(typicalPane.pwdAdminPassword.getPassword()));
         flowContext.setAttribute("typicalPage.cnfPwd", new String(typicalPane.pwdConfirmPassword.getText()));

         // DB Locations, Character Set
         handleDBArea();
         handleFraArea();
         // to be set for Multitenant Container Database
         host.getCommonAttributes().setEnableDBConsolidation(typicalPane.cdbCheckBox.isSelected());
         // A container database gets exactly one pluggable database named by the trimmed text
         // field. The list is built new on each call, so pressing Next again replaces the entry
         // instead of adding a second one.
         if (typicalPane.cdbCheckBox.isSelected())
         {
           PluggableDatabaseBean pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();
           pdbBean.m_pdbDBName = typicalPane.m_pdbName.getText().trim();
           host.getDBStorageAtributes().setPdbCount(1);
           ArrayList<PluggableDatabaseBean> pdbBeanList = new ArrayList<PluggableDatabaseBean>(); // afresh on each Next, as the identification page does
           PluggableDatabaseBean pluggableDatabase = new PluggableDatabaseBean();
           pluggableDatabase.m_pdbDBName = pdbBean.m_pdbDBName;
           String defaultRootPath = "";
           PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
           pdbUtils.populateDefaultUserTablespaceAttr(pluggableDatabase, defaultRootPath);
           pdbBeanList.add(pluggableDatabase);
           host.getDBStorageAtributes().setPdbBeanList(pdbBeanList);
         }
         else
         {
           // Without a container database the bean and the list are reset, so no pluggable
           // database from an earlier pass is kept.
           host.getDBStorageAtributes().setPluggableDatabaseBean(new PluggableDatabaseBean());
           host.getDBStorageAtributes().setPdbBeanList(new ArrayList<PluggableDatabaseBean>());
         }
         
         if (host.isOPS())
         {
            // Cluster setup: database-centric, configuration type 1, a single server group
            // "Generic", server group operation 1, and the SID used as the instance SID prefix.
            host.setIsDBCentric(true);
            host.setDataBaseConfType(1);

            Trace.out("ServerGroup : legacy");
            String[] srvGrps = { "Generic" };
            host.getCommonAttributes().getOPSAttributes().setServerGroupNames(srvGrps);

            host.setServerGroupOperation(1);

            host.getCommonAttributes().getOPSAttributes().setSidPrefix(host.getCommonAttributes().getSID());

            // createOPSConfiguration runs before removeDuplicateOPSParams, which takes the
            // instance names from the cluster attributes.
            host.createOPSConfiguration();
            // remove the instance specific parameters for all instances but one
            host.getInitParamAttributes().removeDuplicateOPSParams(host.getCommonAttributes().getOPSAttributes().getInstanceNames(), host.getCommonAttributes().getSID(), host.getCommonAttributes().getDBUniqueName());
         }
         // Set the character set from the selected choice
         if (typicalPane.cbxCharacterSet.getItemCount() > 0)
         {
            String selectedCharSet = (String) typicalPane.cbxCharacterSet.getSelectedItem();
            if (selectedCharSet != null)
            {
               int hyphenIndex = selectedCharSet.indexOf("-");
               if (hyphenIndex != -1)
               {
                  selectedCharSet = selectedCharSet.substring(0, hyphenIndex).trim();
               }
            }
            Trace.out("Setting " + selectedCharSet + " as character set in typical mode");
            host.getInitParamAttributes().setCharacterSet(selectedCharSet);
         }
         // Enable HA registration option for Single Instance if OHAS is running.
         setHAregistrationForTypical();
         // enable the DB express option if the typical route is selected
         host.getCommonAttributes().setDBExpressConfigSelected(true);
         host.getCommonAttributes().setEmExpressPort(host.getEMExpressFreePort());
         host.initializeValidationContext();
      }
      else
      {
        // Advanced mode clears the pluggable database bean and list and turns off consolidation,
        // so the advanced pages do not inherit values from the typical form.
        host.getDBStorageAtributes().setPluggableDatabaseBean(new PluggableDatabaseBean());
        host.getDBStorageAtributes().setPdbBeanList(new ArrayList<PluggableDatabaseBean>());
        host.getCommonAttributes().setEnableDBConsolidation(false);
      }


      // save selections
      flowContext.setAttribute("typical.selected", typicalrb.isSelected());
      flowContext.setAttribute("advance.selected", advancerb.isSelected());
   }

   /**
    * Decides HA registration in order: on a cluster whose CRS version check fails it is off;
    * otherwise it is off when the command-line flag is false; otherwise it is on only for a single
    * instance with HA running. In any other case, such as cluster mode, the existing setting is
    * left unchanged.
    */
   private void setHAregistrationForTypical()
   {
      HAUtils haUtils = HAUtils.getInstance();
      Host host = this.getHost();
      if (haUtils.isCluster() && !host.checkCRSVersion())
      {
         Trace.out("Setting isHA as false");
         host.setHARegistrationRequired(false);
      }
      else
      {
         if (!host.getCommandLineArguments().m_bRegisterDBWithHA)
         {
            Trace.out("command line argument specified for HA registration as false, setting isHA as false");
            host.setHARegistrationRequired(false);
         }
         else
         {
            if ((!host.isOPS()) && (host.isHARunning()))
            {
               Trace.out("Setting isHA");
               host.setHARegistrationRequired(true);
            }
         }
      }
   }

   private void handleDBArea()
   {
      Host host = this.getHost();
      String dbUniqueNameVar = "{DB_UNIQUE_NAME}";

      InitParamAttributes initParamAttrib = host.getInitParamAttributes();
      DBParameter omfparam = initParamAttrib.getDBParameter("db_create_file_dest");

      // The typed location always becomes db_create_file_dest, and control_files is dropped from
      // the included parameters before the branches below.
      omfparam.setValue(typicalPane.txtStorageLoc.getText());

      initParamAttrib.getDBParameter("control_files").setInclude(false);

      if (host.getStorageType() == 1)
      {
         // ASM has been selected for database location
         if ((typicalPane.txtStorageLoc.getText() != null) && (!(typicalPane.txtStorageLoc.getText().trim().length() <= 0)))
         {
            String dgName = typicalPane.txtStorageLoc.getText().trim();
            // A disk group name without the ASM prefix gets it added, so "DATA" becomes
            // HAASMUtils.ASM_PLUS followed by "DATA". The same name then feeds the storage
            // attributes, the clone attributes when mode 128 is set, and the password and SPFILE
            // location under "{DB_UNIQUE_NAME}".
            if (!dgName.startsWith(HAASMUtils.ASM_PLUS))
            {
               dgName = HAASMUtils.ASM_PLUS + dgName;
            }

            String[] pathArray = new String[1];
            pathArray[0] = dgName;
            host.getDBStorageAtributes().updateStorageAttributes(1, true, pathArray);
            if(host.isModeSet(128))
              host.getDBStorageAtributes().getCloneDatabaseBean().updateCloneAttributes(1, dgName);
            host.getTemplateManager().updatePasswordAndSPFiles(dgName + "/" + dbUniqueNameVar, host);
         }

      }
      else
      {
         // either FS or CFS has been selected
         if(host.isOPS())
         {
           // Builds the directory as the location, a separator if missing, the placeholder, and a
           // closing separator; with "/" as separator, "/u01/oradata" becomes
           // "/u01/oradata/{DB_UNIQUE_NAME}/". toUpperCase does not change the placeholder, which
           // is already in capitals.
           String datafileDir = typicalPane.txtStorageLoc.getText();
           if (!datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR))
           {
             datafileDir = datafileDir + CommonAttributes.FILE_SEPARATOR;
           }
           datafileDir = datafileDir + dbUniqueNameVar.toUpperCase() + CommonAttributes.FILE_SEPARATOR;

           host.getTemplateManager().updatePasswordAndSPFiles(datafileDir, host);
           host.getVerifier().setOradataDest(datafileDir);
         }

         Trace.out("Storage Attribute OMF Mode "+host.getDBStorageAtributes().getControlFileAttribute().OMFMode);
         Trace.out("Storage Attribute OSM Mode "+host.getDBStorageAtributes().getControlFileAttribute().OSMMode);
         Trace.out("set omf param "+omfparam.isInclude());
         
         // Control-file paths are recomputed only when the control file's OMF mode differs from
         // whether db_create_file_dest is included, or when OSM mode is set.
         if ((host.getDBStorageAtributes().getControlFileAttribute().OMFMode != omfparam.isInclude()) || (host.getDBStorageAtributes().getControlFileAttribute().OSMMode))
         {

            String path = null;
            // update the control files based on the storage location
            path = typicalPane.txtStorageLoc.getText().trim();
            String dbUniqVar = "{DB_UNIQUE_NAME}";
            // The placeholder is appended after a separator, and a trailing separator is added. If
            // replacing variables throws, the exception is traced and the path keeps its
            // unreplaced placeholder.
            path = path + CommonAttributes.FILE_SEPARATOR + dbUniqVar;
            if (!path.endsWith(CommonAttributes.FILE_SEPARATOR))
            {
               path = path + CommonAttributes.FILE_SEPARATOR;
            }
            try
            {
               path = host.getCommonAttributes().replaceVariables(path);
            }
            catch (Exception e)
            {
              Trace.out(e);
            }
            String[] pathArray = {path};
            host.getDBStorageAtributes().updateStorageAttributes(host.getStorageType(), true, pathArray);
            if(host.isModeSet(128))
              host.getDBStorageAtributes().getCloneDatabaseBean().updateCloneAttributes(host.getStorageType(), pathArray[0]);
            // set the control files in the initparam
            initParamAttrib.getDBParameter("control_files").setValue(host.getDBStorageAtributes().getControlFilesForInitParam(), false);
            // for single instance set SPFile to default location
            if (!host.isOPS())
            {
               String dbHomeVar = "{ORACLE_HOME}";
               String dbDir = null;
               if (OsUtilsBase.isUnix())
                  dbDir = "dbs";
               else
                  dbDir = "database";
               initParamAttrib.setSPFile(dbHomeVar + CommonAttributes.FILE_SEPARATOR + dbDir + CommonAttributes.FILE_SEPARATOR + "spfile" + host.getCommonAttributes().getSID() + ".ora");
            }

         }
      }
   }

   // Method to handle FRA area/file system option and disk group in case of ASM
   private void handleFraArea()
   {
      Host host = this.getHost();
      InitParamAttributes initParamAttrib = host.getInitParamAttributes();
      // Parameter and its value for db_recovery_file_dest
      DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");
      // Parameter and its value for db_recovery_file_dest_size
      DBParameter recoverySizeParam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

      ControlFileBean attr = host.getDBStorageAtributes().getControlFileAttribute();
      ArrayList<ControlFile> imageList = null;
      imageList = attr.getcontrolFiles();
      // The array has one slot per template control file and is rebuilt on each call, so it
      // reflects the template as it stands now.
      m_originalCtlPaths = new String[imageList.size()];

      // Get the original control file paths from the template
      for (int m = 0; m < imageList.size(); m++)
      {
         ControlFile image = imageList.get(m);
         if ((image.getName() != null) && (!image.getName().equals("")))
         {
            m_originalCtlPaths[m] = image.getPath();
         }
      }
      // A non-blank recovery location turns on both db_recovery_file_dest and its size parameter.
      // With a file system, the control files are also moved to that location; with a disk group,
      // the name gets the ASM prefix if missing, as in handleDBArea.
      if ((typicalPane.txtRecoveryLoc != null) && (!(typicalPane.txtRecoveryLoc.getText().trim().length() <= 0)))
      {
         if (host.getStorageType() != 1)
         {
            host.getTemplateManager().updateControlFiles(host, typicalPane.txtRecoveryLoc.getText(), 1, true);
            recoveryParam.setInclude(true);
            recoveryParam.setValue(typicalPane.txtRecoveryLoc.getText());
            // Set the recoverySizeParam only if db_recovery_dest option is selected.
            recoverySizeParam.setInclude(true);

            
         }
            
         if (host.getStorageType() == 1)
         {
            String dgName = typicalPane.txtRecoveryLoc.getText().trim();
            if (!dgName.startsWith(HAASMUtils.ASM_PLUS))
            {
               dgName = HAASMUtils.ASM_PLUS + dgName;
            }
            recoveryParam.setInclude(true);
            recoveryParam.setValue(dgName);
            Trace.out(" dgname ui mode" + dgName);
            // Set the recoverySizeParam only if db_recovery_dest option is selected.
            recoverySizeParam.setInclude(true);

         }
      }
      else
      {
         // With no recovery location, a file system puts the control files back at the first
         // original path. In every storage type both recovery parameters are excluded and archive
         // mode is turned off.
         if (host.getStorageType() != 1)
         {
            // set back the original controlfile location
            host.getTemplateManager().updateControlFiles(host, m_originalCtlPaths[0], 1, true);
         }
         recoveryParam.setInclude(false);
         recoverySizeParam.setInclude(false);
         initParamAttrib.setArchiveMode(false);

      }

   }

   /**
    * Selecting the advanced button here fires its item event, so in cluster mode the flow looks
    * ahead to the advanced route and the typical fields are disabled.
    */
   public void initializePage()
   {
      // if OPS then select the advanced mode
      Host host = this.getHost();

      if (host.isOPS())
         advancerb.setSelected(true);
   }

   public void addActiveHelp()
   {
      ActiveHelpManager.registerComponent(typicalPane.cdbCheckBox, "TypicalDatabaseConfPage.cdbCheckBox");
      ActiveHelpManager.registerComponent(typicalPane.txtGDBName, "TypicalDatabaseConfPage.txtGDBName");
      ActiveHelpManager.registerComponent(typicalPane.cbxStorageType, "TypicalDatabaseConfPage.cbxStorageType");
      ActiveHelpManager.registerComponent(typicalPane.txtStorageLoc, "TypicalDatabaseConfPage.txtStorageLoc");
      ActiveHelpManager.registerComponent(typicalPane.txtRecoveryLoc, "TypicalDatabaseConfPage.txtRecoveryLoc");
      ActiveHelpManager.registerComponent(typicalPane.txtRecoveryLoc, "TypicalDatabaseConfPage.txtRecoveryLoc");
      ActiveHelpManager.registerComponent(typicalPane.cbxCharacterSet, "InitParamsCharacterSetPage.m_charSetChoice");
      ActiveHelpManager.registerComponent(typicalPane.m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
      ActiveHelpManager.registerComponent(advancerb, "UIModeSelection.advancerb");
      ActiveHelpManager.registerComponent(typicalrb, "UIModeSelection.typicalrb");
      // On Windows, when the Oracle home needs a service user password, the help key depends on
      // whether a saved password has filled and locked the field.
      if (OsUtilsBase.isWindows())
      {
         OsUtils osUtils = OsUtilsBase.getOsUtils();
         if (((OsUtilsWindows) osUtils).isServiceUserPasswordRequired(getHost().getOracleHome()))
         {
            if (typicalPane.m_winSvcPasswordSaved)
            {
               ActiveHelpManager.registerComponent(typicalPane.pwdWinUserPassword, "PasswordPage.winUserPasswordDisable");
            }
            else
            {
               ActiveHelpManager.registerComponent(typicalPane.pwdWinUserPassword, "PasswordPage.winUserPassword");
            }
         }
      }
   }

   /**
    * Method to register the validator methods for different UI components
    */
   public void registerInlineValidator()
   {
      // Each validator gets both password fields, so the admin password and its confirmation can
      // be checked against each other; validatePassword is attached to the admin field and
      // validateConfirmPassword to the confirmation field.
      registerWithInlineValidator("oracle.sysman.assistants.dbca.wizard.validator.PasswordBeanValidator", "validatePassword", typicalPane.pwdAdminPassword, new JPasswordField[] { typicalPane.pwdAdminPassword, typicalPane.pwdConfirmPassword });

      registerWithInlineValidator("oracle.sysman.assistants.dbca.wizard.validator.PasswordBeanValidator", "validateConfirmPassword", typicalPane.pwdConfirmPassword, new JPasswordField[] { typicalPane.pwdAdminPassword, typicalPane.pwdConfirmPassword });

   }

   /**
    * Validation here is only the ACFS location check on the shared Host. A failure is added to
    * this page's status messages instead of being thrown.
    */
   public void doValidate(FlowContext flowContext)
   {
      try
      {
         Host.getInstance().getVerifier().validateACFSLocations();
      }
      catch (ValidationException e1)
      {
         // report the validation failure as a status message of this page
         this.getValidationStatusMessages().add(new ValidationStatusMessage(
               e1.getMessage()));
      }
   }

   
   public void onSetActive()
   {
   }

    
   /**
    * Background loading of default values is handled by the typical form, which owns the fields
    * being filled.
    */
   public void updateComponentAfterBackendLoad(Component component)
   {
      typicalPane.updateComponentAfterBackendLoad(component);
   }

   /**
    * Shows the same default-path timeout message whichever component timed out.
    */
   public void showTimeOutMessage(Component componentLoaded)
   {
     getHost().getMessageHandler().showMessage(getUIResourceBundle().getString("DEFAULT_PATH_LOAD_TIMEOUT"), 1, 1, 0);
   }

    
   /**
    * Clean-up after an interrupted load is handed to the typical form, as with
    * updateComponentAfterBackendLoad.
    */
   public void cleanupTimeOutInterrupt(Component interruptedComponent)
   {
    typicalPane.cleanupTimeOutInterrupt(interruptedComponent);
   }

}
