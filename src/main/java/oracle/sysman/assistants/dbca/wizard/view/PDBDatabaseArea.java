package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.border.TitledPane;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowWorker;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.commonui.DiskGroupSelectionDialog;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * This class provides GUI implementation to get Pluggable Database Properties:
 * the PDB name, its storage options and the PDB administrator credentials.
 */
public class PDBDatabaseArea extends JPanel
implements ActionListener, DocumentListener, ItemListener
{

  private JLabel pdbDBArea;

  private JLabel workArea;

  private JButton m_pdbAreaBrowse;

  private JButton m_workAreaBrowse;

  private JLabel m_lblStorageType;

  private JLabel lbldbAreaTitle;

  private JLabel m_lblPDBName;

  private JLabel m_lblAdminTitle;

  private JLabel m_pdbAdminUser;
  private JLabel m_pdbAdminPwd;
  private JLabel m_pdbAdminConfPwd;
  private JLabel m_pdbNewAdminUser;
  private JLabel m_pdbNewAdminPwd;
  private JLabel m_pdbNewAdminConfPwd;
  private JLabel m_unlockUsersLbl;
  private JLabel m_createNewAdminLbl;
  private JLabel m_OMFworkArea;
  
  JPanel m_dbAreaPanel;

  JPanel m_pdbAdminPanel;
  JPanel m_pdbUnlockUserAdminPanel;
  TitledPane dbAreaTitlePane;
  TitledPane m_pdbAdminTitalPanel;

  JTextField m_pdbDBAreaEdit;

  JTextField m_workAreaEdit;

  JTextField m_txtPDBName;

  JTextField m_OMFWorkAreaEdit;
  
  JComboBox m_cbxStorageType;

  JTextField m_pdbAdminEdit;
  JPasswordField m_pdbAdminPwdEdit;


  JPasswordField m_pdbAdminConfPwdEdit;

  JRadioButton m_rbomf;
  JRadioButton m_rbcommonArea;

  JButton m_omfWorkAreaBrowse;
  
  JCheckBox m_createUserTableSpace;
  JCheckBox m_lockUsers;
  JCheckBox m_createNewPDBAdmin;
  JCheckBox m_createasClone;

  ResourceBundle m_uiRbundle;

  private PluggableDatabaseBean pdbAttr;

  private boolean hasEELicense;

  private boolean m_asmSelected = false;
  private String m_prevDataLoc = "";
  private String m_prevASMDataLoc = "";
  private String m_asm;
  private String m_defaultCFSStorage = null;
  private String m_defaultASMStorage = null;
  private Component compRequiringBackendLoad = null;
  private String loadWaitMessage = null;
  //flowcontext
  private FlowContext m_flowContext = null;
  public PDBDatabaseArea()
  {
    setLayout(new GridBagLayout());

    m_uiRbundle = UIResource.getUIResource().getResource();

    m_asm = m_uiRbundle.getString("ORACLE_STORAGE_MANAGER");

    // Get the DB Storage Attributes Object
    DatabaseStorageAttributes storageAttr = InteractiveHost.getInstance().getDBStorageAtributes();

    // Get the Data bean
    pdbAttr = storageAttr.getPluggableDatabaseBean();
    //
    // DB Area
    //
    String lbldbAreaTitleStr = m_uiRbundle.getString("PDB_STORAGE_OPTION");

    lbldbAreaTitle = new JLabel(lbldbAreaTitleStr);

    m_dbAreaPanel = getPDBDBAreaPanel();

    dbAreaTitlePane = new TitledPane();

    dbAreaTitlePane.setLayout(new GridBagLayout());
    dbAreaTitlePane.setTitle(lbldbAreaTitle);

    dbAreaTitlePane.setContent(m_dbAreaPanel);

    //
    // Pluggable Database Name
    //
    String lblPDBNameStr = m_uiRbundle.getString("PDB_NAME");

    m_lblPDBName = new JLabel(lblPDBNameStr);
    m_txtPDBName = new JTextField();
    m_lblPDBName.setLabelFor(m_txtPDBName);

    LayoutUtils.addComponent(m_lblPDBName, this, -1, -1, 1, 1,
        0, 18, 0.0, 0.0, new Insets(10, 5, 0, 5));  
    
    LayoutUtils.addComponent(m_txtPDBName, this, -1, -1, 0, 1,
        2, 18, 0.5, 0.0, new Insets(5, 5, 0, 5));
    
    m_createasClone = new JCheckBox (m_uiRbundle.getString("PDB_CREATE_AS_CLONE"));
    m_createasClone.addActionListener(this);
    m_createasClone.setSelected(true);                    
    LayoutUtils.addComponent(m_createasClone, this, -1, -1, 0, 1,
        2, 18, 0.5, 0.0, new Insets(5, 5, 0, 5));                                    
           
    LayoutUtils.addComponent(dbAreaTitlePane, this, -1, -1, 0, 1,
        1, 18, 1.5, 0.0, new Insets(5, 5, 0, 5));

    //
    // Pluggable Database Admin Credential
    //
    String lbldbAdminTitleStr = m_uiRbundle.getString("PDB_ADMINISTRATOR");

    m_lblAdminTitle = new JLabel(lbldbAdminTitleStr);

    m_pdbAdminPanel = getPDBAdminPanel();

    m_pdbAdminTitalPanel = new TitledPane();

    m_pdbAdminTitalPanel.setLayout(new GridBagLayout());
    m_pdbAdminTitalPanel.setTitle(m_lblAdminTitle);

    m_pdbAdminTitalPanel.setContent(m_pdbAdminPanel);

    LayoutUtils.addComponent(m_pdbAdminTitalPanel, this, -1, -1, 0, 1,
        1, 18, 1.0, 0.0);
    //
    // Add listener
    //
    m_pdbAreaBrowse.addActionListener(this);
    m_workAreaBrowse.addActionListener(this);
    m_omfWorkAreaBrowse.addActionListener(this);

    m_txtPDBName.requestDefaultFocus();

    //
    // Put Glue
    LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1,
        1, 18, 1.5, 1.0);

    //
    // ADD Action Listener
    //
    int selectIndex = (m_cbxStorageType.getItemCount() > 0) ? m_cbxStorageType.getItemCount() - 1
        : m_cbxStorageType.getItemCount();
    m_cbxStorageType.setSelectedIndex(selectIndex);
    m_cbxStorageType.addActionListener(this);
    m_cbxStorageType.addItemListener(this);

    m_rbomf.setSelected(true);
    m_rbomf.addActionListener(this);
    m_rbcommonArea.addActionListener(this);
    m_rbomf.setSelected(true);
    enableDisableCommonArea(false);
    
    m_txtPDBName.getDocument().addDocumentListener(this);
    
    m_createUserTableSpace.addItemListener(this);
    
    m_createUserTableSpace.setSelected(true);
    pdbAttr.setCreateUserTableSpace(true);
  } // END constructor

  /**
   * Constructs a panel for database files storage location.
   * 
   * @return JPanel Storage location panel
   */
  JPanel getPDBDBAreaPanel()
  {
    // if panel already exists return it
    if (m_dbAreaPanel != null)
      return m_dbAreaPanel;

    m_dbAreaPanel = new JPanel();
    // Represents a panel
    m_dbAreaPanel.setLayout(new GridBagLayout());
    // Title and Title Label
    // this is OMF option
    String lblOMF = m_uiRbundle.getString("PDB_WITH_OMF");
    // this is Metadata option
    m_uiRbundle.getString("PDB_WITH_METADATA_FILE");
    //this is commom option
    String lblpdbcommonArea = m_uiRbundle.getString("PDB_COMMON_AREA");
    // Create OMF Option 
    m_rbomf = new JRadioButton(lblOMF);
    //Create Common Area RadioButton
    m_rbcommonArea = new JRadioButton(lblpdbcommonArea);
    
    ButtonGroup buttonGr = new ButtonGroup();
    buttonGr.add(m_rbomf);
    buttonGr.add(m_rbcommonArea);
    
    LayoutUtils.addComponent(m_rbomf, m_dbAreaPanel, -1, -1,
        0, 1, 2,
        18, 1.0, 0.0, new Insets(5, 5, 0, 5));
    m_OMFworkArea = new JLabel(m_uiRbundle.getString("PDB_WORK_AREA"));
    m_OMFWorkAreaEdit = new JTextField();
    m_omfWorkAreaBrowse = new JButton(m_uiRbundle.getString("BROWSE_BTN"));
    LayoutUtils.addComponent(m_OMFworkArea, m_dbAreaPanel, -1, -1, 1, 1,
        1, 18, 0.0, 0.0, new Insets(5, 20, 0, 5));

    LayoutUtils.addComponent(m_OMFWorkAreaEdit, m_dbAreaPanel, -1, -1, 1, 1,
        2, 18, 2.0, 0.0, new Insets(5, 5, 0, 5));

    LayoutUtils.addComponent(m_omfWorkAreaBrowse, m_dbAreaPanel, -1, -1,
            0, 1, 2, 18, 0.5, 0.0,
            new Insets(5, 5, 0, 5));
    m_OMFworkArea.setLabelFor(m_OMFWorkAreaEdit);
    
    LayoutUtils.addComponent(m_rbcommonArea, m_dbAreaPanel, -1, -1,
        0, 1, 2,
        18, 1.0, 0.0, new Insets(5, 5, 0, 5));   
     

    //
    // Storage Type
    //
    String lblStorageTypeStr = m_uiRbundle.getString("STORAGE_TYPE");

    m_lblStorageType = new JLabel(lblStorageTypeStr);

    Host host = InteractiveHost.getInstance();
    Vector<String> fs = new Vector();

    String asm = m_uiRbundle.getString("ORACLE_STORAGE_MANAGER");
    fs.add(asm);

    String fileSystem = m_uiRbundle.getString("FILE_SYSTEM");

    // On a cluster, file system storage is offered only with an EE license
    if (host.isOPS() == true)
    {
      hasEELicense = host.getCommonAttributes().getOracleHomeObject().hasEELicense();

      if (hasEELicense)
      {
        fs.add(fileSystem);
      }
      else
      {
        host.setStorageType(1);
      }
    }
    else
    {
      fs.add(fileSystem);
    }

    m_cbxStorageType = new JComboBox(fs);
    m_lblStorageType.setLabelFor(m_cbxStorageType);
    LayoutUtils.addComponent(m_lblStorageType, m_dbAreaPanel, -1, -1,
        1, 1, 1,
        18, 0.0, 0.0, new Insets(5, 20, 0, 5));

    LayoutUtils.addComponent(m_cbxStorageType, m_dbAreaPanel, -1, -1, 0, 1,
        0, 18, 0.0, 0.0, new Insets(5, 5, 0, 5));

    //
    // Location of pluggable DB Files
    //
    pdbDBArea = new JLabel(m_uiRbundle.getString("PDB_FILE_LOC"));
    workArea = new JLabel(m_uiRbundle.getString("PDB_WORK_AREA"));

    m_pdbDBAreaEdit = new JTextField();
    m_workAreaEdit = new JTextField();
    m_pdbAreaBrowse = new JButton(m_uiRbundle.getString("BROWSE_BTN"));
    m_workAreaBrowse = new JButton(m_uiRbundle.getString("BROWSE_BTN"));
    m_createUserTableSpace = new JCheckBox(m_uiRbundle.getString("PDB_CREATE_USER_TS"));

    pdbDBArea.setLabelFor(m_pdbDBAreaEdit);
    workArea.setLabelFor(m_workAreaEdit);

    LayoutUtils.addComponent(pdbDBArea, m_dbAreaPanel, -1, -1, 1, 1,
        1, 18, 0.0, 0.0, new Insets(5, 20, 0, 5));

    LayoutUtils.addComponent(m_pdbDBAreaEdit, m_dbAreaPanel, -1, -1, 1, 1,
        2, 18, 2.0, 0.0, new Insets(5, 5, 0, 5));

    LayoutUtils.addComponent(m_pdbAreaBrowse, m_dbAreaPanel, -1, -1, 0, 1,
        2, 18, 0.5, 0.0, new Insets(5, 5, 0, 5));
    
    
    LayoutUtils.addComponent(workArea, m_dbAreaPanel, -1, -1, 1, 1,
        1, 18, 0.0, 0.0, new Insets(5, 20, 0, 5));

    LayoutUtils.addComponent(m_workAreaEdit, m_dbAreaPanel, -1, -1, 1, 1,
        2, 18, 2.0, 0.0, new Insets(5, 5, 0, 5));

    LayoutUtils.addComponent(m_workAreaBrowse, m_dbAreaPanel, -1, -1,
        0, 1, 2, 18, 0.5, 0.0,
        new Insets(5, 5, 0, 5));
    
    LayoutUtils.addComponent(m_createUserTableSpace, m_dbAreaPanel, -1, -1,
        0, 1, 2, 18, 0.5, 0.0,
        new Insets(5, 20, 0, 5));

    return m_dbAreaPanel;
  }

  /**
   * Constructs a panel for Admin Credential for Pluggable DB
   * 
   * @return JPanel Admin Credenital panel
   */
  private JPanel getPDBAdminPanel()
  {
    // if panel already exists return it
    if (m_pdbAdminPanel != null)
      return m_pdbAdminPanel;

    JPanel adminPanel = new JPanel();
    adminPanel.setLayout(new GridBagLayout());
    m_lockUsers = new JCheckBox(m_uiRbundle.getString("LOCK_USERS"));
    
    m_createNewPDBAdmin = new JCheckBox(m_uiRbundle.getString("ADD_NEW_ADMIN_USER"));
    
    m_createNewPDBAdmin.addItemListener(this);
    m_lockUsers.addItemListener(this);

    m_pdbAdminUser = new JLabel(m_uiRbundle.getString("PDB_ADMIN_USER"));
    m_pdbAdminPwd = new JLabel(m_uiRbundle.getString("PDB_ADMIN_PWD"));
    m_pdbAdminConfPwd = new JLabel(m_uiRbundle.getString("PDB_ADMIN_CNF_PWD"));

    m_pdbAdminEdit = new JTextField();
    m_pdbAdminPwdEdit = new JPasswordField();
    m_pdbAdminConfPwdEdit = new JPasswordField();
    

    m_pdbAdminUser.setLabelFor(m_pdbAdminEdit);
    m_pdbAdminPwd.setLabelFor(m_pdbAdminPwdEdit);
    m_pdbAdminConfPwd.setLabelFor(m_pdbAdminConfPwdEdit);

    
    LayoutUtils.addComponent(m_createNewPDBAdmin, adminPanel, -1, -1, 0, 1,
            0, 18, 1.0, 0.0, new Insets(5, 5, 0, 5));

        
    LayoutUtils.addComponent(m_pdbAdminUser, adminPanel, -1, -1, 1, 1,
        1, 18, 0.0, 0.0,
        new Insets(5, 20, 0, 5));
    LayoutUtils.addComponent(m_pdbAdminEdit, adminPanel, -1, -1, 0, 1,
        2, 18, 1.0, 0.0);
    
    LayoutUtils.addComponent(m_pdbAdminPwd, adminPanel, -1, -1, 1, 1,
        1, 18, 0.0, 0.0,
        new Insets(5, 20, 0, 5));
    LayoutUtils.addComponent(m_pdbAdminPwdEdit, adminPanel, -1, -1, 0, 1,
      2, 18, 1.0, 0.0);
    
    LayoutUtils.addComponent(m_pdbAdminConfPwd, adminPanel, -1, -1, 1, 1,
        1, 18, 0.0, 0.0,
        new Insets(5, 20, 0, 5));
    LayoutUtils.addComponent(m_pdbAdminConfPwdEdit, adminPanel, -1, -1, 0, 1,
            2, 18, 1.0, 0.0);
        
    LayoutUtils.addComponent(m_lockUsers, adminPanel, -1, -1, 0, 1,
        0, 18, 1.0, 0.0);
     
    return adminPanel;
  }

  /**
   * Handles action events
   * 
   * @param e Action event
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_pdbAreaBrowse)
    {
      String title = m_uiRbundle.getString("SELECT_DB_AREA");

      invokeFileDialog(m_pdbDBAreaEdit, title, false);
    }
    else if (e.getSource() == m_workAreaBrowse)
    {
      String title = m_uiRbundle.getString("PDB_WORK_AREA_FILE_DIALOG");

      invokeFileDialog(m_workAreaEdit, title, true);
    }
    else if (e.getSource() == m_omfWorkAreaBrowse)
    {
      String title = m_uiRbundle.getString("PDB_WORK_AREA_FILE_DIALOG");

      invokeFileDialog(m_OMFWorkAreaEdit, title, true);
    }
    else if (e.getSource() == m_rbomf)
    {
      if (m_rbomf.isSelected())
        enableDisableCommonArea(false);
      enableDisableOMFWorkArea();
      
    }
    
    else if (e.getSource() == m_rbcommonArea)
    {
      if (m_rbcommonArea.isSelected())
        enableDisableCommonArea(true);
      enableDisableOMFWorkArea();
    }
    else if (e.getSource() == m_cbxStorageType)
    {
      enableWorkArea(m_cbxStorageType.getSelectedItem().toString().equalsIgnoreCase(
          m_uiRbundle.getString("ORACLE_STORAGE_MANAGER")));
    }
    // Make sure that the PDB Attribute is set by the actionEvent
    // of the asCloneCheckbox.
    else if(e.getSource() == m_createasClone)
    {
      Host host = InteractiveHost.getInstance();
      // Get the DB Storage Attributes Object
      DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();

      // Get the Data bean
      PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
      pdbAttr.setCreateAsClone(m_createasClone.isSelected());
     
    }
  }

  /**
   * Method to enabe or disable common area components according to select
   * action
   * @param state boolean value
   */
  void enableDisableCommonArea(boolean state)
  {
    m_lblStorageType.setEnabled(state);
    m_cbxStorageType.setEnabled(state);
    pdbDBArea.setEnabled(state);
    m_pdbDBAreaEdit.setEnabled(state);
    m_pdbAreaBrowse.setEnabled(state);

    enableWorkArea(m_cbxStorageType.getSelectedItem().toString().equalsIgnoreCase(
        m_uiRbundle.getString("ORACLE_STORAGE_MANAGER")));
    // show or hide the common area components
    m_lblStorageType.setVisible(state);
    m_cbxStorageType.setVisible(state);
    pdbDBArea.setVisible(state);
    m_pdbDBAreaEdit.setVisible(state);
    m_pdbAreaBrowse.setVisible(state);

  }

  /**
   * Method to enable or disable work area components
   * @param state boolean value
   */
  void enableWorkArea(boolean state)
  {
    Host host = InteractiveHost.getInstance();
    // Get the DB Storage Attributes Object
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();

    // Get the Data bean
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

    if (!m_cbxStorageType.isEnabled())
    {
      state = false;
    }

    if (m_cbxStorageType.getSelectedItem() == null)
    {
      state = false;
    }

    if (pdbAttr.getCreatePDBType() == 1)
    {
      state = false;
    }

    if (pdbAttr.getCreatePDBType() == 3)
    {
      state = false;
    }

    // show or hide the work area
    workArea.setVisible(state);
    m_workAreaEdit.setVisible(state);
    m_workAreaBrowse.setVisible(state);
  }
  
  void showHideUserTableSpaceOption(boolean isVisible)
  {
    m_createUserTableSpace.setVisible(isVisible);
  }

  void showOMFWorkArea()
  {
    boolean state = false;
    Host host = InteractiveHost.getInstance();
    // Get the DB Storage Attributes Object
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();

    // Get the Data bean
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

    if (pdbAttr.getCreatePDBType() == 3)
    {
      state = false;
    }
    else if (m_rbomf.isVisible() && pdbAttr.getCreatePDBType() != 1)
      state = true;

    // show or hide the OMF work area
    m_OMFworkArea.setVisible(state);
    m_OMFWorkAreaEdit.setVisible(state);
    m_omfWorkAreaBrowse.setVisible(state);
  }
  
  void enableDisableOMFWorkArea()
  {
    boolean state = false;

    if (pdbAttr.getCreatePDBType() == 3)
    {
      state = false;
    }
    else if (m_rbomf.isVisible() && m_rbomf.isSelected() && 
        pdbAttr.getCreatePDBType() != 1)
      state = true;

    // show or hide the OMF work area
    m_OMFworkArea.setVisible(state);
    m_OMFWorkAreaEdit.setVisible(state);
    m_omfWorkAreaBrowse.setVisible(state);
  }

  /**
   * Invokes File Dialog for selecting file storage location
   * 
   * @param textField Text field to be updated
   * @param title Title for the open dialog
   * @param workArea boolean which indicates this call is for setting work
   * area path
   * @return boolean whether user has selected location from the dialog
   */
  private boolean invokeFileDialog(JTextField textField, String title, boolean workArea)
  {
    Host host = InteractiveHost.getInstance();

    String selPath = null;

    if (!workArea
        && m_cbxStorageType.getSelectedItem().toString().equalsIgnoreCase(
            m_uiRbundle.getString("ORACLE_STORAGE_MANAGER")))
    {
      DiskGroupSelectionDialog diskGroupDialog =
          new DiskGroupSelectionDialog((JFrame) getTopLevelAncestor(), false, textField.getText());
      diskGroupDialog.setVisible(true);
      selPath = diskGroupDialog.getSelectedDiskGroup();

      if (selPath != null)
      {
        textField.setText(HAASMUtils.ASM_PLUS + selPath);
      }

      return true;
    }

    JPanel rootPanel = this;

    JFileChooser filechooser = new JFileChooser();
    filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    filechooser.setDialogTitle(title);
    filechooser.setApproveButtonText("OK");

    String initPath = textField.getText();
    if (initPath == null || initPath.trim().length() == 0)
      initPath = host.getCommonAttributes().getOracleBase();

    try
    {
      initPath = host.getCommonAttributes().replaceVariables(initPath);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }

    filechooser.setCurrentDirectory(new File(initPath));

    int returnVal = filechooser.showOpenDialog(rootPanel);

    if (returnVal == JFileChooser.APPROVE_OPTION)
    {
      selPath = filechooser.getSelectedFile().getPath();
      textField.setText(selPath);
    }

    if (selPath == null)
      return false;
    else
      return true;
  }

  /**
   * Changed update event, nothing to do
   */
  public void changedUpdate(DocumentEvent e)
  {
  }

  /**
   * Inserted update event, keeps the PDB name in the data bean
   */
  public void insertUpdate(DocumentEvent e)
  {
    pdbAttr.m_pdbDBName =  m_txtPDBName.getText();
  }

  /**
   * Removed update event, keeps the PDB name in the data bean
   */
  public void removeUpdate(DocumentEvent e)
  {
    pdbAttr.m_pdbDBName =  m_txtPDBName.getText();
  }

  /**
   * This method should add active help key to all the UI components used in the
   * Pluggable Database Storage Option panel
   * 
   */
  public void addActiveHelp()
  {
    ActiveHelpManager.registerComponent(m_txtPDBName, "TypicalDatabaseConfPage.m_pdbName");
    ActiveHelpManager.registerComponent(m_cbxStorageType, "PDBDatabaseArea.m_cbxStorageType");
    ActiveHelpManager.registerComponent(m_pdbDBAreaEdit, "PDBDatabaseArea.m_pdbDBAreaEdit");
    ActiveHelpManager.registerComponent(m_workAreaEdit, "PDBDatabaseArea.m_workAreaEdit");
    ActiveHelpManager.registerComponent(m_OMFWorkAreaEdit, "PDBDatabaseArea.m_workAreaEdit");
    ActiveHelpManager.registerComponent(m_pdbAdminEdit, "PDBDatabaseArea.m_pdbAdminEdit");
    ActiveHelpManager.registerComponent(m_pdbAdminPwdEdit, "PDBDatabaseArea.m_pdbAdminPwdEdit");
    ActiveHelpManager.registerComponent(m_pdbAdminConfPwdEdit, "PDBDatabaseArea.m_pdbAdminConfPwdEdit");
    ActiveHelpManager.registerComponent(m_rbomf, "PDBDatabaseArea.m_rbomf");
    ActiveHelpManager.registerComponent(m_createasClone, "PDBDatabaseArea.m_createasClone");
    ActiveHelpManager.registerComponent(m_rbcommonArea, "PDBDatabaseArea.m_rbcommonArea");
    ActiveHelpManager.registerComponent(m_createUserTableSpace, "PDBDatabaseArea.m_createUserTableSpace");
    ActiveHelpManager.registerComponent(m_lockUsers, "PDBDatabaseArea.m_lockUsers");
    ActiveHelpManager.registerComponent(m_createNewPDBAdmin, "PDBDatabaseArea.m_createNewPDBAdmin");
  }

  @Override
  public void itemStateChanged(ItemEvent e)
  {
    Host host = InteractiveHost.getInstance();
    // Get the DB Storage Attributes Object
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();

    // Get the Data bean
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
    
    if(e.getSource()==m_createUserTableSpace)
    {
      pdbAttr.setCreateUserTableSpace(m_createUserTableSpace.isSelected());
    }
    else if(e.getSource()==m_cbxStorageType)
    {
        if (m_cbxStorageType.getSelectedItem() == null)
          return;
    
        if (m_cbxStorageType.getSelectedItem().equals(m_asm))
        {
          // ASM selected

          if (!m_asmSelected)
          {
            // save previous entry
            m_prevDataLoc = m_pdbDBAreaEdit.getText();

            // load default disk groups, if necessary
            if ((m_prevASMDataLoc == null) || (m_prevASMDataLoc.length() == 0))
            {
              m_prevASMDataLoc = loadDefaultStorage(m_pdbDBAreaEdit, false);
            }

            m_pdbDBAreaEdit.setText(m_prevASMDataLoc);
            m_asmSelected = true;
            
          }
        }
        else
        {
          if (m_asmSelected)
          {
            // ASM de-selected

            // save previous entry
            m_prevASMDataLoc = m_pdbDBAreaEdit.getText();

            // load default datafile location, if necessary
            if ((m_prevDataLoc == null) || (m_prevDataLoc.length() == 0))
            {
              m_prevDataLoc = loadDefaultStorage(m_pdbDBAreaEdit, true);
            }
            m_pdbDBAreaEdit.setText(m_prevDataLoc);

            m_asmSelected = false;
          }
        }
    }
    else if(e.getSource() == m_createNewPDBAdmin)
    {
      enabledisableAdmiuser(m_createNewPDBAdmin.isSelected());
      pdbAttr.setCreateNewAdminUser(m_createNewPDBAdmin.isSelected());
    }
    else if(e.getSource() == m_lockUsers)
    {
      host.getCommonAttributes().setlockPDBUsers(m_lockUsers.isSelected());
    }
  }
  
  /*
   * Loads the default Datafile storage and returns its location. now reusing it to load both dd or common storage.
   */

  private String loadDefaultStorage(JTextField textField, boolean isFS)
  {
    // build default storage location
    String storagePath = "";

    Host host = InteractiveHost.getInstance();

    if (isFS)
    {
      // load default file system storage

      if (!host.isOPS())
      {
        // If Non OPS
        // build default file system storage location using variables
        storagePath = host.getCommonAttributes().getDatabaseAreaInVars() + File.separator
        + host.getCommonAttributes().getDBUniqueName() + File.separator + CommonAttributes.getVariableWithMarkers("PDB_NAME");
        return storagePath;
      }

      // If OPS
      // check if we already loaded the default
      if (m_defaultCFSStorage == null)
      {
        // cfs default is not loaded

        showWaitMessageAndLoadComp(textField, m_uiRbundle.getString("FS_DEFAULT_LOADING"));
      }

      return m_defaultCFSStorage;
    }

    // load default ASM storage

    // check if we already loaded the default
    if (m_defaultASMStorage == null)
    {
      // ASM default is not loaded

      showWaitMessageAndLoadComp(textField, m_uiRbundle.getString("ASM_DEFAULT_LOADING"));
    }

    return m_defaultASMStorage;
  }
  
  public void setAsmSelected(boolean isAsm)
  {
    m_asmSelected = isAsm;
  }
  
  private String loadDefaultFS(Host host)
  {
    String cfsPath = null;
    String[] nodeList = host.getCommonAttributes().getOPSAttributes().getNodeNames();
    cfsPath = HAUtils.getInstance().getSharedStorage(nodeList);

    if (cfsPath != null)
    {
      m_defaultCFSStorage =
          cfsPath + File.separator + "oradata" + File.separator
              + host.getCommonAttributes().getDBUniqueName() + File.separator 
              + CommonAttributes.getVariableWithMarkers("PDB_NAME");
    }
    else
    {
      m_defaultCFSStorage = "";
    }
    
    return m_defaultCFSStorage;
  }
  
  private String loadDefaultAsmDG()
  {
    String[] dgArray = ASMUtils.getASMUtils().getDefaultDiskgroups();

    if (dgArray.length > 0)
    {
      m_defaultASMStorage = dgArray[0];
    }
    else
    {
      m_defaultASMStorage = "";
    }

    return m_defaultASMStorage;
  }
  
  
  /**
   * This method is used to store the Component that requires to be updated
   * using information fetched from back end.
   * 
   * @param compRequiringBackendLoad
   *          the compRequiringBackendLoad
   */
  private void setCompRequiringBackendLoad(Component compRequiringBackendLoad)
  {
    this.compRequiringBackendLoad = compRequiringBackendLoad;
  }

  /**
   * This method returns Component that requires to be updated using
   * information fetched from back end.
   * 
   * @return the compRequiringBackendLoad
   */
  private Component getCompRequiringBackendLoad()
  {
    return compRequiringBackendLoad;
  }
  /**
   * This method is used to store Custom wait message.
   * 
   * @param loadWaitMessage
   *          the loadWaitMessage
   */
  private void setLoadWaitMessage(String loadWaitMessage)
  {
    this.loadWaitMessage = loadWaitMessage;
  }
  
  /**
   * This method returns Custom wait message.
   * 
   * @return the loadWaitMessage
   */
  private String getLoadWaitMessage()
  {
    return loadWaitMessage;
  }
  
  /**
   * @param component
   *          Component
   * @param waitMessage
   *          String
   * 
   *          Displays the wait message as status and loads the default
   *          text into the Component in the background.
   */
  protected void showWaitMessageAndLoadComp(Component component, String waitMessage)
  {
    if ((component != null) && (waitMessage != null))
    {
      setCompRequiringBackendLoad(component);

      setLoadWaitMessage(waitMessage);

      FlowWorker flowWorker = FlowWorker.getInstance(getFlowContext());

      flowWorker.perform(new Callable<Void>()
      {

        public Void call() throws Exception
        {
          Application.showStatus(getLoadWaitMessage());

          // component specific loads
          updateComponentAfterBackendLoad(getCompRequiringBackendLoad());

          Application.hideStatus();

          return null;
        }
      });
    }
  }
  
  
  /**
   * @param component
   *          Component
   * 
   *          This methods updates using information fetched from back end.
   */
  public void updateComponentAfterBackendLoad(Component component)
  {
    // component specific loads

    String textFieldData = "";

    // expecting only one text field for now
    if (m_cbxStorageType.getSelectedItem().equals(m_asm))
    {
      textFieldData = loadDefaultAsmDG();
    }
    else
    {
      textFieldData = loadDefaultFS(InteractiveHost.getInstance());
    }

    ((JTextField) component).setText(textFieldData);

  }

  public void setFlowContext(FlowContext m_flowContext)
  {
    this.m_flowContext = m_flowContext;
  }

  public FlowContext getFlowContext()
  {
    return m_flowContext;
  }
  
  
  public void enabledisableAdmiuser(boolean enable)
  {
    m_pdbAdminEdit.setEnabled(enable);
    m_pdbAdminPwdEdit.setEnabled(enable);
    m_pdbAdminConfPwdEdit.setEnabled(enable);
    m_pdbAdminUser.setEnabled(enable);
    m_pdbAdminPwd.setEnabled(enable);
    m_pdbAdminConfPwd.setEnabled(enable);
    
  }
 
}
