/*
 * Builds and drives a wizard page that collects a cluster database's global name, SID prefix,
 * optional service name and container-database settings, then writes them into the Host's
 * attribute objects. onCreate builds two lazily created panes whose controls are kept in fields
 * that every later callback reads, so the other methods expect onCreate to have run first. Typing
 * in the name field fires the document listener, which rewrites the SID field from the name until
 * the user keys in a non-empty SID of their own. The check box, radio button and spinner listeners
 * keep the PDB controls enabled and labelled to match. initializePage and onSetActive set control
 * state and visibility from the host's mode, template, license, configuration type and policy
 * type; processInput copies the field values into CommonAttributes, ConfigContext and the PDB bean
 * list; and doValidate checks the stored identification and the PDB count.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validation.DBIdentificationCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.InlineSensitiveTextField;

/**
 * Registered with the flow framework under the view id below; the four listener interfaces let the
 * page react to its own name field, SID keystrokes, CDB check box and radio buttons, and PDB count
 * spinner.
 */
@ViewDef
   (
      id = "racDBNameDetail"
   )
public class DatabaseNamePageRAC extends DBCAWizardPanel implements KeyListener, DocumentListener, ItemListener, 
                                                                   ChangeListener
{
   private JLabel lblGDBName;
   private JLabel lblSID;
   private JLabel lblSrvName;
   private MultilineLabel cdbDesc,dbDetailsDesc;
   private JTextField txtGDBName;
   private JTextField txtSrvName;
   // SID field; key events on it switch off automatic suggestion and enforce the length limit in
   // keyReleased.
   private InlineSensitiveTextField txtSID;
   private JCheckBox m_cdbCheckBox;
   private JPanel panedbDetailLoc,panelCdb;
   private boolean m_racPanelAdded = false;
   // Stays true while the SID field holds only what updateSid wrote; keyReleased sets it false
   // once the user leaves a non-empty SID, which stops edits to the name field from overwriting
   // it.
   private boolean suggestSid = true;
   private String m_localNode;
   private JRadioButton m_doNotCreatePDB;
   private JRadioButton m_createPDBs;
   // Spinner holding the PDB count; its value is read as text and parsed in processInput,
   // stateChanged and doValidate.
   private JSpinner m_noOfPDB;
   private JLabel m_lblNoOfPDB;
   private JLabel m_pdbNameDesc;
   // Holds the PDB name for a single PDB or the name prefix for several, as stateChanged relabels
   // it.
   private JTextField m_pdbName;
   // Both description texts are kept so onSetActive can show the name text alone or joined with
   // the SID prefix text.
   private String gdbNameDesc;
   private String sidPrefixDesc;
   
   /**
    * Default Constructor
    */
   public DatabaseNamePageRAC()
   {
   }


   
   /**
    * On Create the life cycle callback of this page. 
    * 
    */
   public void onCreate()
   {
      // Set the layout
      setLayout(new GridBagLayout());

      // Retrieve the local node name
      m_localNode = getHost().getCommonAttributes()
                             .getOPSAttributes()
                             .getLocalNodeName();

      // panel for the db details
      LayoutUtils.addComponent (getDatabaseDetailPane(), this, 
                                0, 0, 1, 1, 1,
                                GridBagConstraints.NORTHWEST, 
                                1.0, 1.0, new Insets(0, 0, 0, 0));

      // Row 1 of the page; both panes get equal weights, so any extra height is split between
      // them.
      LayoutUtils.addComponent (getCDBPane(), this, 
                                0, 1, 1, 1, 1,
                                GridBagConstraints.NORTHWEST, 
                                1.0, 1.0, new Insets(0, 0, 0, 0));

      m_racPanelAdded = true;
   }
   
   
   
   /**
    * Obtain the Panel
    */
   public JPanel getDatabaseDetailPane() 
   {
      // Lazily built: later calls return the same panel without adding listeners again, so the
      // name field never gets a second document listener.
      if (panedbDetailLoc != null) 
      {
         return panedbDetailLoc;
      }

      /* --- Create the panels, labels and fields for the panel --- */

      // Create the panel for the layout
      panedbDetailLoc = new JPanel();
      panedbDetailLoc.setLayout(new GridBagLayout());

      // Database name
      String lblGDBNameStr = getUIResourceBundle().getString("GDB_NAME_LABEL");
      lblGDBName = new JLabel(lblGDBNameStr);

      // SID Text
      String lblSIDStr = getUIResourceBundle().getString("OPS_SID_LABEL");
      lblSID = new  JLabel(lblSIDStr);

      // Service Name
      String lblSrvNameStr = getUIResourceBundle().getString("SERV_LABEL");
      lblSrvName = new  JLabel(lblSrvNameStr);

      // Database name
      txtGDBName = new JTextField(1);

      // Sid Text
      txtSID = new InlineSensitiveTextField(1, this);

      //Service name
      txtSrvName = new JTextField();

      // Set label for the various fields
      lblGDBName.setLabelFor(txtGDBName);
      lblSID.setLabelFor(txtSID);
      lblSrvName.setLabelFor(txtSrvName);

      // Set the description
      gdbNameDesc = getUIResourceBundle().getString("GDB_NAME_DESC");
      sidPrefixDesc = getUIResourceBundle().getString("OPS_SID_DESC");
      // Starts with the name description only; onSetActive replaces the text depending on
      // configuration and policy type.
      dbDetailsDesc = new MultilineLabel(gdbNameDesc);

      /* --- Add the various panes --- */

      // Desciption for the  DBName
      LayoutUtils.addComponent (dbDetailsDesc, panedbDetailLoc, 
                                0, 0, 3, 1, 1,
                                GridBagConstraints.NORTHWEST, 
                                1.0, 0.0, new Insets(5, 5, 15, 5));
  
      // Database Name : Label
      LayoutUtils.addComponent (lblGDBName, panedbDetailLoc, 
                                0, 1, 1, 1, 0,
                                GridBagConstraints.NORTHWEST, 
                                0.0, 0.0);

      // Database Name : TextField
      LayoutUtils.addComponent (txtGDBName, panedbDetailLoc, 
                                1, 1, 1, 1, 2,
                                GridBagConstraints.NORTHWEST, 
                                1.0d, 0.0);

      // glue for the DB panel
      LayoutUtils.addComponent (Box.createGlue(), panedbDetailLoc, 
                                2, 1, 1, 1, 0,
                                GridBagConstraints.NORTHWEST,
                                1.0, 0.0);

      // SID Name : Label 
      LayoutUtils.addComponent (lblSID, panedbDetailLoc, 
                                0, 2, 1, 1, 0,
                                GridBagConstraints.NORTHWEST, 
                                0.0, 0.0);

      // SID Name : TextField
      LayoutUtils.addComponent (txtSID, panedbDetailLoc, 
                                1, 2, 1, 1, 2,
                                GridBagConstraints.NORTHWEST, 
                                1.0d, 0.0);

      // glue for the SID panel
      LayoutUtils.addComponent (Box.createGlue(), panedbDetailLoc, 
                                2, 2, 1, 1, 0,
                                GridBagConstraints.NORTHWEST, 
                                1.0, 0.0);

      // Service Name : Label 
      LayoutUtils.addComponent (lblSrvName, panedbDetailLoc, 
                                0, 3, 1, 1, 0,
                                GridBagConstraints.NORTHWEST, 
                                0.0, 0.0);

      // Service name : TextField
      LayoutUtils.addComponent (txtSrvName, panedbDetailLoc, 
                                1, 3, 1, 1, 2,
                                GridBagConstraints.NORTHWEST, 
                                1.0d, 0.0);

      // glue for the service name panel
      LayoutUtils.addComponent (Box.createGlue(), panedbDetailLoc, 
                                2, 3, 1, 1, 0,
                                GridBagConstraints.NORTHWEST, 
                                1.0, 0.0);
      // Add vertical glue 
      LayoutUtils.addComponent (Box.createGlue(), panedbDetailLoc, 
                                0, 4, 3, 1, 1,
                                GridBagConstraints.NORTHWEST, 
                                1.0, 1.0);

      // Register some listeners
      txtGDBName.getDocument().addDocumentListener(this);
      // The name field's document listener drives SID suggestion, and the SID key listener detects
      // manual edits; see insertUpdate, removeUpdate and keyReleased.
      txtSID.addKeyListener(this);
      
      // return the local reference of the panel

      return panedbDetailLoc;
   }

   public JPanel getCDBPane()
   {
       // Built once like the detail pane; the CDB controls and their listeners are created only on
       // the first call.
       if (panelCdb != null) 
       {
          return panelCdb;
       }

       // Create the panel for the layout
       panelCdb = new JPanel();
       panelCdb.setLayout(new GridBagLayout());

       // Enable CDB
       String cdbCheckBoxStr = getUIResourceBundle().getString("ENABLE_DB_CONSOLIDATION");
       m_cdbCheckBox = new JCheckBox(cdbCheckBoxStr);
       
       // CDB Description
       String cdbDescStr = getUIResourceBundle().getString("DB_CONSOLIDATION_DESC");
       cdbDesc = new MultilineLabel(cdbDescStr);

      // Add the CDB check box and its description
       LayoutUtils.addComponent (m_cdbCheckBox, panelCdb, 
                                       0, 0, 3, 1, 2,
                                       GridBagConstraints.NORTHWEST, 
                                       1.0,0.0);
       LayoutUtils.addComponent (cdbDesc, panelCdb, 
                                       0, 1, 3, 1, 1,
                                       GridBagConstraints.NORTHWEST, 
                                       1.0,0.0,new Insets(5, 25, 5, 5));
      
       
       m_doNotCreatePDB = new JRadioButton(getUIResourceBundle().getString("DO_NOT_CREATE_PDB_LBL"));
       m_createPDBs= new JRadioButton(getUIResourceBundle().getString("CREATE_PDB_LBL"));
       
       LayoutUtils.addComponent (m_doNotCreatePDB, panelCdb, 
                                       0, 2, 3, 1, 2,
                                       GridBagConstraints.NORTHWEST, 
                                       1.0, 0.0, new Insets(5, 25, 5, 5));
       LayoutUtils.addComponent (m_createPDBs, panelCdb, 
                                       0, 3, 3, 1, 2,
                                       GridBagConstraints.NORTHWEST, 
                                       1.0, 0.0, new Insets(5, 25, 5, 5));
       
       // The spinner allows 1 to 9999 PDBs and starts at 1, though doValidate rejects counts above
       // 252.
       SpinnerModel pdbSpinModel = new SpinnerNumberModel(1,1,9999,1);
       m_noOfPDB = new JSpinner(pdbSpinModel); 
       m_lblNoOfPDB = new JLabel(getUIResourceBundle().getString("ADD_PDB_LBL"));
       m_lblNoOfPDB.setLabelFor(m_noOfPDB); 
       
       m_pdbName = new JTextField(); 
       m_pdbNameDesc = new JLabel(getUIResourceBundle().getString("PDB_NAME_LBL"));
       m_pdbNameDesc.setLabelFor(m_pdbName);
       
       LayoutUtils.addComponent (m_lblNoOfPDB, panelCdb, 
                                       0, 4, 1, 1, 0,
                                       GridBagConstraints.NORTHWEST, 
                                       0.0, 0.0, new Insets(5, 50, 5, 5));
       LayoutUtils.addComponent (m_noOfPDB, panelCdb, 
                                       1, 4, 1, 1, 0,
                                       GridBagConstraints.NORTHWEST, 
                                       0.5, 0.0);
      
       LayoutUtils.addComponent (Box.createHorizontalGlue(), panelCdb, 
                                       2, 4, 1, 1, 2,
                                       GridBagConstraints.NORTHWEST, 
                                       1.0, 0.0);
       LayoutUtils.addComponent (m_pdbNameDesc, panelCdb, 
                                       0, 5, 1, 1, 0,
                                       GridBagConstraints.NORTHWEST, 
                                       0.0, 0.0 , new Insets(5, 50, 5, 5));
       LayoutUtils.addComponent (m_pdbName, panelCdb, 
                                       1, 5, 1, 1, 2,
                                       GridBagConstraints.NORTHWEST, 
                                       0.8f, 0.0);
   
       LayoutUtils.addComponent (Box.createHorizontalGlue(), panelCdb, 
                                        2, 5, 1, 1, 2,
                                        GridBagConstraints.NORTHWEST, 
                                        1.0, 0.0);
       
       LayoutUtils.addComponent (Box.createGlue(), panelCdb, 
                                        0, 6, 3, 1, 1,
                                        GridBagConstraints.NORTHWEST, 
                                        1.0, 1.0);

       // Grouping makes the two radio buttons mutually exclusive; neither is selected until
       // initializePage selects the create option.
       ButtonGroup group = new ButtonGroup();
       group.add(m_doNotCreatePDB);
       group.add(m_createPDBs);
       
       m_doNotCreatePDB.addItemListener(this);
       m_createPDBs.addItemListener(this);

       // The PDB detail controls start disabled because the CDB check box starts unchecked;
       // itemStateChanged and initializePage enable them later.
       cdbDesc.setEnabled(false);
       m_pdbNameDesc.setEnabled(false);
       m_pdbName.setEnabled(false);
       m_lblNoOfPDB.setEnabled(false);
       m_noOfPDB.setEnabled(false);
       m_cdbCheckBox.addItemListener(this);
       m_noOfPDB.addChangeListener(this);
       return panelCdb;
   }
    
   /**
    * DocumentListener implementations
    */

   public void changedUpdate(DocumentEvent e)
   {
      // NOOP
   }



   /**
    * For Pre-poulating the SID when the DBname
    * field is modified.
    */
   public void insertUpdate(DocumentEvent e)
   {
      // Each inserted character re-derives the whole SID from the name, not only the changed part,
      // as long as the user has not typed a SID.
      if (suggestSid)
      {
          updateSid();
      }
   }



   /**
    * For Pre-poulating the SID when the DBname
    * field is modified.
    */
   public void removeUpdate(DocumentEvent e)
   {
      // Deleting from the name shortens the suggestion too, so clearing the name clears a
      // suggested SID.
      if (suggestSid)
      {
          updateSid();
      }
   }



  /**
    * Suggests a SID from the alphanumeric characters of the
    * first part of the database name.
    */
   private void updateSid()
   {
      String dbName = "";

      // get the first part of DBame with '.'
      dbName = getDBNamefromDBEdit();
      String sid = "";
      sid =  txtSID.getText().trim();
      StringBuffer suggSID = new StringBuffer();
      int len = dbName.length();

        // Truncation happens before non-alphanumerics are removed, so the result can be shorter
        // than the limit: with a limit of 8 and a name whose part before the first dot is
        // "sales_east", the prefix is "sales_ea" and the suggestion becomes "salesea". A name
        // exactly as long as the limit takes this branch with a full-length substring, giving the
        // same text as the else branch.
        if (len + 1 > getSidMaximumChar())
        {
            sid = dbName.substring(0, getSidMaximumChar());
        }
        else
        {
            sid = dbName;
        }
        for (int i=0; i < sid.length() ; i++)
        {

            if (Character.isLetterOrDigit(sid.charAt(i)))
            {
                suggSID.append(sid.charAt(i));
            }
        }

        //remove the non-alphanumeric characters from the interim suggested SID before setting it
        sid = suggSID.toString();

      // Update the suggested SID
      txtSID.setText(sid);
   }


   /**
    * Returns the maximum character length of the SID
    */
   private int getSidMaximumChar()
   {

      // Returns 8 when host.isOPS() is true and 12 otherwise; the Windows and non-Windows branches
      // give the same values.
      Host host = getHost();

      if (OsUtilsBase.isWindows())
      {
          if (host.isOPS())
          {
            return 8;
          }
          else
          {
            return 12;
          }
      }
      else
      {
         if (host.isOPS())
         {
            return 8;
         }
         else
         {
            return 12;
         }
      }
   }

   /**
    * The key listener implementation. This is used to determine
    * user input when the user has inputed in the SID text box.
    */
   public void keyTyped(KeyEvent e)
   {
   }



   /**
    * Ignore for now.
    */
   public void keyPressed(KeyEvent e)
   {
   }



   /**
    * Called when user keys something in the SID text field
    * and releases the keys
    */
   public void keyReleased(KeyEvent e)
   {
      // Ignore the left and right arrow keys
      if (e.getKeyCode() != KeyEvent.VK_LEFT &&
          e.getKeyCode() != KeyEvent.VK_RIGHT)
      {
         // Any key other than the caret-moving left and right arrows re-evaluates suggestion mode:
         // an empty or whitespace-only field turns suggestion back on, so clearing the SID lets
         // the name field drive it again.
         String sid= txtSID.getText().trim();
         suggestSid = sid.equals("");

         int maxSIDLen = getSidMaximumChar();

         // A manually typed SID longer than the limit is cut back after each key release, so a
         // ninth character typed under a limit of 8 is dropped. Suggested SIDs never reach this
         // check, because updateSid already truncates and setText raises no key events.
         if (!suggestSid &&
             sid.length() > maxSIDLen)
         {
            sid = sid.substring(0, maxSIDLen);
            txtSID.setText(sid);
         }

      }
   }

   /**
    * Processes and stores the data in the DatabaseNamePage
    *
    * @param flowContext A reference to FlowContext
    */
   public void processInput(FlowContext flowContext)
   {
      // Get the host object instance
      Host host = getHost();

      // Retrieve the ops attributes
      CommonAttributes comnAttr = host.getCommonAttributes();
      // opsAttr and commAttr below come from the same host calls; the SID prefix and RAC One
      // service name are written through them.
      CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

      // Under policy type 1 the SID is re-derived from the current name before it is saved,
      // replacing any typed SID; onSetActive hides the SID field for non-zero policy types when
      // the configuration type is 1.
      if (host.getPolicyType() == 1){
          updateSid();
      }
    	  
      CommonAttributes commAttr = host.getCommonAttributes();
      
      // Update the common attributes object with the GDB Name and SID
      commAttr.setGDBName(txtGDBName.getText());
      // The SID text is stored without trimming, both here and as the SID prefix below.
      commAttr.setSID(txtSID.getText());
      commAttr.setEMCentralMode(false);
      
      ConfigContext context = host.getConfigContext();
      // Creates the source database info on first use, with the Oracle home, 0 and null as
      // constructor arguments, so the setters below always have an object to write to.
      if ( context.getSourceDbInfo() == null ) {
          DatabaseInfo dbInfo = new DatabaseInfo(context.getOracleHome(), 0, null);
          context.setSourceDbInfo(dbInfo);
      }
      // These values are read back from CommonAttributes after the setters above, so the source
      // info receives whatever CommonAttributes returns for the SID, unique name, domain and name.
      context.getSourceDbInfo().setDbSid(host.getCommonAttributes().getSID());
      context.getSourceDbInfo().setDbUniqueName(host.getCommonAttributes().getDBUniqueName());
      context.getSourceDbInfo().setDBDomain(host.getCommonAttributes().getDBDomain());
      context.getSourceDbInfo().setDBName(host.getCommonAttributes().getDBName());
      // The type is set to RAC on this page whichever configuration type is chosen.
      context.getSourceDbInfo().setDBType("RAC");
      context.setConfigType(host.getDataBaseConfType());
      int policyType = host.getPolicyType();
      if (policyType == 1){
         context.getSourceDbInfo().setServiceCentric(true);
      }
      
      // Only configuration type 2 stores the service name, in both the OPS attributes and the
      // source info; doValidate later reads it back from the OPS attributes.
      if(host.getDataBaseConfType() == 2){
    	  comnAttr.getOPSAttributes().setRACOneServiceName(txtSrvName.getText());
          context.getSourceDbInfo().setRacOneServiceName(txtSrvName.getText());
      }
      opsAttr.setSidPrefix(txtSID.getText());
      
      if(m_cdbCheckBox.isSelected())
        commAttr.setEnableDBConsolidation(true); 
      else
        commAttr.setEnableDBConsolidation(false);
      
      // For a CDB template the PDB list is left as it is; otherwise it is replaced with a new
      // empty list and rebuilt from the page controls when the CDB box is checked.
      boolean isCDBTemplate = host.getTemplateManager().isTemplateCDB();
      if(!isCDBTemplate)
      {
          host.getDBStorageAtributes().setPdbBeanList(new ArrayList<PluggableDatabaseBean>());
          if(m_cdbCheckBox.isSelected())
          {
              // The storage attributes' own PDB bean holds the typed name or prefix, separately
              // from the list entries built below.
              PluggableDatabaseBean pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();
              if(m_doNotCreatePDB.isSelected())
              {
                  // Choosing not to create PDBs leaves the list empty and the count at 0, so the
                  // init parameter call below gets a count of 0 even with the CDB box checked.
                  pdbBean.m_pdbDBName ="";
                  host.getDBStorageAtributes().setPdbCount(0);
                  
              }
              else
              {
                 pdbBean.m_pdbDBName =m_pdbName.getText().trim();
                 // The spinner value is parsed through its string form; without an EE license the
                 // spinner is hidden, but its current value is still used.
                 host.getDBStorageAtributes().setPdbCount(Integer.valueOf(m_noOfPDB.getValue().toString()));
                 // The list fetched here is the new empty one set above, so the beans appended to
                 // it replace any earlier entries.
                 ArrayList<PluggableDatabaseBean> pdbBeanList = host.getDBStorageAtributes().getPdbBeanList();
                 String defaultRootPath ="";
                 try
                 {
                   // Storage type 1 uses the default disk group as the root path; any other type
                   // uses the default datafile path followed by a file separator and the PDB_NAME
                   // variable marker.
                   if(getHost().getStorageType() == 1)
                   {
                       defaultRootPath = getHost().getDBStorageAtributes().getDefaultDiskGroup(getHost(), getHost().isModeSet(128));  
                   }
                   else 
                   {
                       defaultRootPath = getHost().getDBStorageAtributes().getDefaultDatafilePath(getHost(), getHost().isModeSet(128));
                       defaultRootPath = defaultRootPath + CommonAttributes.FILE_SEPARATOR +CommonAttributes.getVariableWithMarkers("PDB_NAME");
                   }    
                 }
                 catch ( VariableNotFoundException vnfe )
                 {
                     // On a variable lookup or format failure the error is only traced, and
                     // defaultRootPath keeps its last assigned value, which is either empty or the
                     // bare datafile path.
                     Trace.out(vnfe.getMessage());
                 }
                 catch (VariableFormatException vfe )
                 {
                     Trace.out(vfe.getMessage());
                 }
                 // The loop runs from 1 to pdbcount inclusive, so a count of 0 adds no beans.
                 int pdbcount = (host.getDBStorageAtributes().getPdbCount());
                 for(int i = 1; i<=pdbcount; i++)
                 {
                     PluggableDatabaseBean pluggableDatabase = new PluggableDatabaseBean();
                     // With a count above 1 each name gets its 1-based index, so the name "pdb"
                     // with a count of 3 gives pdb1, pdb2 and pdb3; a count of 1 uses the name
                     // unchanged.
                     if(pdbcount > 1)
                     {
                       pluggableDatabase.m_pdbDBName  = pdbBean.m_pdbDBName + i;
                     }
                     else
                     {
                         pluggableDatabase.m_pdbDBName  = pdbBean.m_pdbDBName; 
                     }
                     PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
                     // Each new bean gets default user tablespace attributes under the root path
                     // computed above.
                     pdbUtils.populateDefaultUserTablespaceAttr(pluggableDatabase, defaultRootPath);
                     pdbBeanList.add(pluggableDatabase);
                 }
                 host.getDBStorageAtributes().setPdbBeanList(pdbBeanList);
              }
          }  
      }
      
      // Set create pdb type for each PDBs
      Iterator<PluggableDatabaseBean> iter = host.getDBStorageAtributes()
              .getPdbBeanList()
              .iterator();
      // Every bean in the list, including any kept for a CDB template, gets create type 5 for a
      // CDB template and 1 otherwise.
      while (iter.hasNext())
      {
          PluggableDatabaseBean pdbBean = iter.next();
          pdbBean.setCreatePDBType(isCDBTemplate?5:1);
      }
      
      // The init parameter call receives the PDB count only when the CDB box is checked; otherwise
      // it gets false and 0.
      if(m_cdbCheckBox.isSelected())
         host.getInitParamAttributes().setPluggableDatabase("true",true,host.getDBStorageAtributes().getPdbCount());
      else
         host.getInitParamAttributes().setPluggableDatabase("false",false,0);
         
      
      
   }    
   
   /*
    * Get the first part of DBName before '.'
    */

   private String getDBNamefromDBEdit()
   {
      // Returns the trimmed name up to its first dot: "a.b.c" gives "a", a name without a dot is
      // returned whole, and a leading dot gives an empty string.
      String dbName = "";
      String gdbName = txtGDBName.getText().trim();

      // get the first part of DBame
      int index = gdbName.indexOf(".");
      if (index > -1)
      {
         dbName= gdbName.substring(0,index);
      }
      else
      {
          dbName = gdbName;
      }

      return dbName;
   }
   
   @Override
   public void itemStateChanged(ItemEvent event)
   {
       // Toggling the CDB box enables or disables every dependent control; the name field and
       // spinner also need the create option to be selected.
       if(event.getSource() == m_cdbCheckBox)
       {
        cdbDesc.setEnabled(m_cdbCheckBox.isSelected());
        m_pdbNameDesc.setEnabled(m_cdbCheckBox.isSelected());
        m_pdbName.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());
        m_lblNoOfPDB.setEnabled(m_cdbCheckBox.isSelected());
        m_noOfPDB.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());
        m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
        m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());
       }
       // Only the selected event of a radio button is acted on; the ButtonGroup also fires a
       // deselected event for the other button, which the isSelected checks skip.
       if(event.getSource() == m_doNotCreatePDB && m_doNotCreatePDB.isSelected())
       {
           m_pdbName.setEnabled(false);
           m_noOfPDB.setEnabled(false); 
       }
       if(event.getSource() == m_createPDBs && m_createPDBs.isSelected())
       {
           // isEnabled is tested so that a create selection made while the radio buttons are
           // disabled leaves the name field and spinner disabled.
           m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
           m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
       }
   }
   
   @Override
   public void stateChanged(ChangeEvent event) 
   {
       if ( event.getSource() == m_noOfPDB )
       {
           // A count of 1 labels the text field as the PDB name and points its help at the name
           // topic; any other count labels it as a prefix, matching processInput, which appends an
           // index to the name when the count exceeds 1.
           int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString());
           if(pdbNumbers == 1)
           {
             m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAME_LBL"));
             ActiveHelpManager.registerComponent(m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
           }
           else
           {
             m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAMKE_PREFIX"));
             ActiveHelpManager.registerComponent(m_pdbName, "DatabaseNamePage.m_pdbPrefix");
           }
       }        
   }
   
   
   /**
    * Initializes the container database controls of this page.
    */
    public void initializePage() 
    {
        Host host = getHost();
        
        // The CDB box is first reset, then checked only when mode 128 is set and the storage
        // attributes already hold PDB beans.
        m_cdbCheckBox.setSelected(false);
        if ( host.isModeSet(128) &&
             host.getDBStorageAtributes().m_pdbBeanList.size() > 0 )
        {
            m_cdbCheckBox.setSelected(true);
        }
        
        // Create is the default PDB choice; the radio buttons are then enabled only if the CDB box
        // ended up checked.
        m_createPDBs.setSelected(true);
        host.getCommonAttributes().setEnableDBConsolidation(m_cdbCheckBox.isSelected());
        m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
        m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());
        
        txtGDBName.requestDefaultFocus();
                
        // Must follow the two setEnabled calls above, since the create button's enabled state
        // gates the name field and spinner.
        m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
        m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
        
        // Show enable CDB for template DB
        if ( getHost().getTemplateManager().isTemplateCDB() )
        {
            // A CDB template forces the box checked and locked and hides every PDB control;
            // processInput then keeps the PDB list unchanged and only sets each bean's create
            // type.
            m_cdbCheckBox.setSelected(true);
            m_cdbCheckBox.setEnabled(false);
            cdbDesc.setEnabled(true);
            m_noOfPDB.setVisible(false);
            m_pdbName.setVisible(false);
            m_createPDBs.setVisible(false);
            m_doNotCreatePDB.setVisible(false);
            m_lblNoOfPDB.setVisible(false);
            m_pdbNameDesc.setVisible(false);
            
        }
        // Uncheck and disable CDB when the template is not an install template
        else if (getHost().isModeSet(128) &&
                 !getHost().getTemplateManager().isInstallTemplate() )
        {
            // With mode 128 and a template that isInstallTemplate rejects, the box is forced off
            // and locked and the PDB controls are hidden.
            m_cdbCheckBox.setSelected(false);
            m_cdbCheckBox.setEnabled(false);
            cdbDesc.setEnabled(false);
            m_noOfPDB.setVisible(false);
            m_pdbName.setVisible(false);
            m_createPDBs.setVisible(false);
            m_doNotCreatePDB.setVisible(false);
            m_lblNoOfPDB.setVisible(false);
            m_pdbNameDesc.setVisible(false);
        }
        else
        {
            // Otherwise the box is editable and all PDB controls are shown; their enabled state
            // comes from the lines above.
            m_cdbCheckBox.setEnabled(true);
            m_noOfPDB.setVisible(true);
            m_pdbName.setVisible(true);
            m_createPDBs.setVisible(true);
            m_doNotCreatePDB.setVisible(true);
            m_lblNoOfPDB.setVisible(true);
            m_pdbNameDesc.setVisible(true);
        }
      
        boolean hasEELicense = getHost().getCommonAttributes().getOracleHomeObject().hasEELicense();
      
        Trace.out("hasEELicence: " + hasEELicense);
                
        // Without an EE license the count spinner and its label are hidden and the create option
        // gets its SE text and help; processInput and doValidate still read the hidden spinner's
        // value.
        if ( !hasEELicense )
        {
            // SE database can only create one PDB
            m_noOfPDB.setVisible(false);
            m_lblNoOfPDB.setVisible(false);
            m_createPDBs.setText(getUIResourceBundle().getString("CREATE_PDB_LBL_SE"));
            ActiveHelpManager.registerComponent(m_createPDBs, "DatabaseNamePage.m_createPDBs_SE");
        }
        
    }
   
   

   /**
    * Add active help for the various components
    */
   public void addActiveHelp()
   {
      // Register the help for this page with the F1 Help
      ActiveHelpManager.registerComponent(txtGDBName, "TypicalDatabaseConfPage.txtGDBName");
      // Some components share help topics keyed under other page names; stateChanged later
      // re-registers the PDB name field with either the name topic or the prefix topic.
      ActiveHelpManager.registerComponent(txtSID, "DatabaseNamePage.txtSID");
      ActiveHelpManager.registerComponent(txtSrvName, "DatabaseNamePageRAC.txtSrvName");
      ActiveHelpManager.registerComponent(m_cdbCheckBox, "DatabaseNamePage.m_cdbCheckBox");
      ActiveHelpManager.registerComponent(m_noOfPDB, "DatabaseNamePage.m_noOfPDB");
      ActiveHelpManager.registerComponent(m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
      ActiveHelpManager.registerComponent(m_createPDBs, "DatabaseNamePage.m_createPDBs");
      ActiveHelpManager.registerComponent(m_doNotCreatePDB, "DatabaseNamePage.m_doNotCreatePDB");
   }



   /**
    * Set a name for each component int the pane.
    */
   public void setNameForComponents()
   {
      // Database Name
      txtGDBName.setName("DatabaseNamePageRAC.txtGDBName");

      // Instance Name
      txtSID.setName("DatabaseNamePageRAC.txtSID");
      //Service name
      txtSrvName.setName("DatabaseNamePageRAC.txtSrvName");
      
      // CDB
      m_cdbCheckBox.setName("DatabaseNamePageRAC.m_cdbCheckBox");
      
      // Number of PDBs
      m_noOfPDB.setName("DatabaseNamePageRAC.m_noOfPDB");
      
      // Name of PDB
      m_pdbName.setName("DatabaseNamePageRAC.m_pdbName");
      
      // PDB creation type 
      m_createPDBs.setName("DatabaseNamePageRAC.m_createPDBs");
      m_doNotCreatePDB.setName("DatabaseNamePageRAC.m_doNotCreatePDB");
   }

   /*
    * Registers the inline validator for the field.
    */
   public void registerInlineValidator()
   {
      // Register for the SID txt fields
      registerWithInlineValidator("oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator", "validateSID", 
                                  txtSID);
   }

   
   

   /**
    * Declarative validation callback for the DatabaseNamePage.
    *
    * @param flowContext reference to the flowContext
    */
   public void doValidate(FlowContext flowContext)
   {
      // Validate for DBIdentification
      if(getHost().getDataBaseConfType() == 2){
          // For configuration type 2 the source info is marked as RAC One and takes the service
          // name stored in the OPS attributes, so it reflects what processInput last wrote rather
          // than the live field.
          getHost().getConfigContext().getSourceDbInfo().setRacOne(true);
          getHost().getConfigContext().getSourceDbInfo().setRacOneServiceName(getHost().getCommonAttributes().getOPSAttributes().getRACOneServiceName());
      }
      // Runs for every configuration type, before the PDB checks.
      validateDBIdentification();
      
      // The PDB checks are skipped for a CDB template, whose PDB controls are hidden.
      if(!getHost().getTemplateManager().isTemplateCDB())
      {
         DBIdentifierValidator dbIdValidator = new DBIdentifierValidator();
         try
         {
             // A PDB name failure is added as a status message rather than thrown, so the count
             // check below still runs.
             dbIdValidator.validatePDBName();
         }
         catch(ValidationException e)
         {
           this.getValidationStatusMessages().add(new ValidationStatusMessage(e.getMessage()));
         }
         
         int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString());
         // The accepted range is 1 to 252, narrower than the spinner's 9999; the message is
         // formatted with those two bounds. The check runs whatever the CDB box and radio buttons
         // show.
         if(pdbNumbers > 252 || pdbNumbers < 1)
         {
             ResourceBundle m_msgBundle =  BackendResource.getBackendResource().getMessageResource();
             String msg = MessageFormat.format(m_msgBundle.getString("PDB_NUMBER_MAX_LIMIT"), 
                                               1, 
                                               252);
                 getValidationStatusMessages().add(new ValidationStatusMessage(msg));
         }
      }
      
   }


// Validates the database identification and reports the first failure.
   public void validateDBIdentification()
   {
       
       ConfigContext config = getHost().getConfigContext();
       DBIdentificationCheck dbIdCheck = new DBIdentificationCheck();
       // Validates against the shared config context, so it sees only what processInput has
       // already stored; when the status is not SUCCESS, only the first message of the result set
       // is reported.
       ValidationResultSet rs = dbIdCheck.validate(config); 
       if(rs.getStatus() != "SUCCESS")
       {
          ArrayList errMsgs = rs.getValidationMsgs();
          ValidationMessage vm = (ValidationMessage)errMsgs.get(0);
          validationStatusMessages.add(new ValidationStatusMessage(vm.getMessage()));
       }
   }
   

   
   
      


   /**
    * Shows the fields that apply to the current database configuration
    * and policy type.
    */
   public void onSetActive()
   {
      Host host = getHost();

      // Configuration type 2 shows the service name field and then falls through to the policy
      // check below; type 1 hides it and also falls through.
      if (host.getDataBaseConfType() == 2)
      {
          txtSrvName.setVisible(true);
          lblSrvName.setVisible(true);
      } else if (host.getDataBaseConfType() != 1) 
      {
    	  // Any other configuration type shows the SID field with the combined description and
    	  // returns before the policy check.
    	  txtSID.setVisible(true);
          lblSID.setVisible(true);
          txtSrvName.setVisible(false);
          lblSrvName.setVisible(false);
          dbDetailsDesc.setText(gdbNameDesc + " " + sidPrefixDesc); 
          return;
      }else
      {
          txtSrvName.setVisible(false);
          lblSrvName.setVisible(false);
      }
      
      Trace.out("host Admin/Policy type" + host.getPolicyType());
      // Policy type 0 shows the SID field and adds the SID prefix description; any other policy
      // type hides the SID, and processInput re-derives it from the name under policy type 1.
      if(host.getPolicyType() == 0){
          txtSID.setVisible(true);
          lblSID.setVisible(true);
          dbDetailsDesc.setText(gdbNameDesc + " " + sidPrefixDesc);
      } else
      {
          txtSID.setVisible(false);
          lblSID.setVisible(false);
          dbDetailsDesc.setText(gdbNameDesc);
      }
   }

   /**
    * Livecycle callback - called when the user clicks on next, for this UIModel.
    * Marks the options page for re-initialization when needed.
    *
    * @param flowContext The flow context.
    */
   public void onNext(FlowContext flowContext)
   {
      // If neccessary, set the initNeeded flag

      Host host = getHost();

      // When mode 1 is set, the options page is flagged for re-initialization in the shared
      // CommonDO map; the key has the form Class.toString() gives for that class.
      if (host.isModeSet(1))
      {
         CommonDO commonDO = (CommonDO) flowContext.getBean(CommonDO.class);

         // Make sure the options page is initialized again hereafter
         commonDO.initNeeded.put("class oracle.sysman.assistants.dbca.wizard.view.DBOptionsPage", true);
      }

   }
}
