/*
 * A Swing wizard page that collects the settings for a typical database creation: global database
 * name, storage type, data file and recovery area locations, character set, admin password, an
 * optional Windows service user password, and a container checkbox with a PDB name. The
 * constructor lays out the grid and calls initialize, which fills the storage type combo, picks
 * ASM when validateASMUse passes and loads default locations. itemStateChanged swaps the two
 * location fields between ASM and file-system values, caching the side being left in the m_prev
 * fields so that switching back restores it. loadDefaultStorage either reuses cached defaults or
 * starts a backend load, run directly through updateComponentAfterBackendLoad or handed to the
 * parent panel's wait-message call; cleanupTimeOutInterrupt drops the cached values and turns off
 * further automatic loading. The set* methods copy what was entered into the shared
 * InteractiveHost singleton.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.commonui.DiskGroupSelectionDialog;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.wizard.WizardPanel;

/**
 * Title: DBConfiguration Description: This is the UI which captures the settings for Configuration of the
 * database
 */
public class TypicalDatabaseConfPage extends JPanel implements ItemListener, ActionListener {
    public JLabel lblGDBName;
    public JLabel lblStorageType;
    public JLabel lblStorageLoc;
    public JLabel lblRecoveryLoc;
    public JLabel lblASMSNMPPassword;
    public JLabel lblAdminPassword;
    public JLabel lblConfirmPassword;
    public JLabel lblWinUserPassword;
    public JLabel lbldbCharSet;
    public JTextField txtGDBName;
    public JTextField txtStorageLoc;
    public JTextField txtRecoveryLoc;
    public JPasswordField pwdAdminPassword;
    public JPasswordField pwdConfirmPassword;
    public JPasswordField pwdASMSNMPPassword;
    public JPasswordField pwdWinUserPassword;
    private JButton btnBrowseDestPath;
    private JButton btnBrowseRecoveryPath;
    public JComboBox cbxStorageType;
    public JComboBox cbxCharacterSet;
    /**
     * The PDB name label and field are enabled only while cdbCheckBox is selected. The
     * constructor, itemStateChanged and enableDisableTypicalItems keep them in step.
     */
    JLabel m_pdbNameDesc;
    JTextField m_pdbName;
    JCheckBox cdbCheckBox;

    protected GridBagLayout  gbl;
    protected GridBagConstraints gbc;
    JPanel pane;

    /**
     * Cached default locations for each storage type. Null means not yet loaded, so
     * loadDefaultStorage starts a load. An empty string means a load ran and found no shared
     * storage or disk groups, and it is reused without loading again.
     */
    private String m_defaultASMStorage = null;
    private String m_defaultASMFra = null;
    private String m_defaultCFSStorage = null;
    private String m_defaultCFSFra = null;
    /**
     * Display strings of the two storage type combo entries, read from the UI bundle. Selection
     * checks compare the combo's selected item to these with equals.
     */
    private String m_fileSystem = null;
    private String m_asm = null;
    /**
     * Tracks whether the combo currently shows ASM. A JComboBox fires both a DESELECTED and a
     * SELECTED event per change, and getSelectedItem already returns the new item in both. This
     * flag makes itemStateChanged swap the fields once per switch, not twice.
     */
    private boolean m_asmSelected = false;
    /**
     * Last text of each location field for the storage type that is not showing, so switching back
     * restores what the user had. An empty string or null means nothing is cached, and a default
     * is loaded instead.
     */
    private String m_prevDataLoc = "";
    private String m_prevASMDataLoc = "";
    private String m_prevFRALoc = "";
    private String m_prevASMFRALoc = "";
    /**
     * Set in the constructor only when isOPS is true and a stored Windows service password is
     * found for the Oracle home.
     */
    public boolean m_winSvcPasswordSaved = false;
    private boolean m_asmNotRunningConfirmed = false;
    /**
     * Cleared by cleanupTimeOutInterrupt. Once false, itemStateChanged restores the cached text,
     * even when it is empty, instead of starting another default load.
     */
    private boolean m_loadDefault = true;
    private WizardPanel parentPanel = null; // Parent wizard for this panel
    
    /**
     * Time limit passed to parentPanel.showWaitMessageAndLoadComp for the backend load of default
     * locations.
     */
    public static final int DEFAULT_STORAGE_LOAD_TIMEOUT = 120;

    ResourceBundle m_uiRbundle;
    ResourceBundle backResBundle =
        BackendResource.getBackendResource().getMessageResource();

    /**
     * Builds the form row by row with LayoutUtils.addComponent. A gridwidth of 0
     * (GridBagConstraints.REMAINDER) on a row's last cell ends that row. Rows without a browse
     * button end with glue, weighted 1.0, that soaks up spare space.
     */
    public TypicalDatabaseConfPage(WizardPanel parentPanel) {
        this.parentPanel = parentPanel;
        pane = new JPanel();

        // These two strings are read before initialize runs, because initialize adds them as the
        // storage combo entries.
        m_uiRbundle = UIResource.getUIResource().getResource();
        m_fileSystem = m_uiRbundle.getString("FILE_SYSTEM");
        m_asm = m_uiRbundle.getString("ORACLE_STORAGE_MANAGER");

        setLayout(new GridBagLayout());

        String lblGDBNameStr = m_uiRbundle.getString("GDB_NAME_LABEL");
        lblGDBName = new JLabel(lblGDBNameStr);

        String lblAdminPasswordStr = m_uiRbundle.getString("ADMIN_PASSWORD");
        lblAdminPassword = new JLabel(lblAdminPasswordStr);

        String lblConfirmPasswordStr =
            m_uiRbundle.getString("PASSWORD_CONFIRM_LABEL");
        lblConfirmPassword = new JLabel(lblConfirmPasswordStr);
        
        String lblASMSNMPPasswordStr =
             m_uiRbundle.getString("ASM_PASSWORD");
         lblASMSNMPPassword = new JLabel(lblASMSNMPPasswordStr);
         
        String lblWinUserPasswordStr =
                 m_uiRbundle.getString("WINDOWS_USER_PASSWORD_LABEL");
        lblWinUserPassword = new JLabel(lblWinUserPasswordStr);

        String lblStorageLocStr = m_uiRbundle.getString("DATABASE_FILE_LOCATION");
        lblStorageLoc = new JLabel(lblStorageLocStr);

        String lblRecoveryLocStr = m_uiRbundle.getString("RECOVERY_AREA");
        lblRecoveryLoc = new JLabel(lblRecoveryLocStr);

        String lblStorageTypeStr = m_uiRbundle.getString("STORAGE_TYPE");
        lblStorageType = new JLabel(lblStorageTypeStr);

        cbxStorageType = new JComboBox();
        txtStorageLoc = new JTextField();
        txtRecoveryLoc = new JTextField();
        txtGDBName = new JTextField();
        pwdAdminPassword = new JPasswordField();
        pwdConfirmPassword = new JPasswordField();
        pwdASMSNMPPassword = new JPasswordField();
        pwdWinUserPassword = new JPasswordField();
        String browseStr = m_uiRbundle.getString("BROWSE_BTN");
        btnBrowseDestPath = new JButton(browseStr);
        btnBrowseRecoveryPath = new JButton(browseStr);
        // Both browse buttons share this page's actionPerformed, which tells them apart by event
        // source.
        btnBrowseDestPath.addActionListener(this);
        btnBrowseRecoveryPath.addActionListener(this);
        
        String cdbCheckBoxStr = m_uiRbundle.getString("ENABLE_DB_CONSOLIDATION");
        cdbCheckBox = new JCheckBox(cdbCheckBoxStr);

        // Set Label for the fields to enable easy access and for Screen
        // readers
        lblGDBName.setLabelFor(txtGDBName);
        lblAdminPassword.setLabelFor(pwdAdminPassword);
        lblConfirmPassword.setLabelFor(pwdConfirmPassword);
        lblASMSNMPPassword.setLabelFor(pwdASMSNMPPassword);
        lblStorageType.setLabelFor(cbxStorageType);
        lblStorageLoc.setLabelFor(txtStorageLoc);
        lblRecoveryLoc.setLabelFor(txtRecoveryLoc);

        lbldbCharSet = new JLabel(m_uiRbundle.getString("CHARCTER_SET"));
        cbxCharacterSet = new JComboBox();
        lbldbCharSet.setLabelFor(cbxCharacterSet);

        // This listener is attached before the items are filled, so the fill and the default
        // selection below also call itemStateChanged. That method ignores any source other than
        // the storage combo and the checkbox.
        cbxCharacterSet.addItemListener(this);
        // Fixes the combo's preferred width from this string rather than from the longest
        // character set entry.
        cbxCharacterSet.setPrototypeDisplayValue("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");

        // set display character set, use back-end info from db template
        InitParamAttributes initParamAttrib =
            InteractiveHost.getInstance().getInitParamAttributes();
        OraDisplayLocaleInfo od =
            OraDisplayLocaleInfo.getInstance(Locale.getDefault());
        // Each entry is "<charset> - <localized display name>". The default is selected by
        // building the same string from getDefaultCharset. If that string is not in the list, the
        // non-editable combo keeps the first entry, which addItem selected.
        String[] charSet = initParamAttrib.getRecommendedCharacterSetList();
        String defCharSet = initParamAttrib.getDefaultCharset();

        cbxCharacterSet.removeAllItems();
        for (int i = 0; i < charSet.length; i++) {
            cbxCharacterSet.addItem(charSet[i] + " - " +
                                    od.getDisplayCharacterSet(charSet[i]));
        }

        cbxCharacterSet.setSelectedItem(defCharSet + " - " +
                                        od.getDisplayCharacterSet(defCharSet));

        // Programatically add the Components in each of the rows by calling an
        // instance of the
        // LayoutUtils.addComponent method
        LayoutUtils.addComponent(lblGDBName, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0);
        LayoutUtils.addComponent(txtGDBName, this, -1, -1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 0.5,
                                 0.0);
        // Third column of the name row. Its weights of 1.0 in both directions take the leftover
        // width and height, so the label and field stay at the top left.
        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 1.0);

        LayoutUtils.addComponent(lblStorageType, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0);
        LayoutUtils.addComponent(cbxStorageType, this, -1, -1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);
        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 1.0);

        LayoutUtils.addComponent(lblStorageLoc, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0);
        LayoutUtils.addComponent(txtStorageLoc, this, -1, -1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);
        // The browse button fills the third column and ends the row, so the location rows need no
        // glue.
        LayoutUtils.addComponent(btnBrowseDestPath, this, -1, -1, 0, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);

        LayoutUtils.addComponent(lblRecoveryLoc, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0);
        LayoutUtils.addComponent(txtRecoveryLoc, this, -1, -1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);
        LayoutUtils.addComponent(btnBrowseRecoveryPath, this, -1, -1, 0, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);

        LayoutUtils.addComponent(lbldbCharSet, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0);
        // The character set combo has no browse button, so it ends its own row with width 0.
        LayoutUtils.addComponent(cbxCharacterSet, this, -1, -1, 0, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);

        LayoutUtils.addComponent(lblAdminPassword, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0);
        LayoutUtils.addComponent(pwdAdminPassword, this, -1, -1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);
        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 1.0);


        LayoutUtils.addComponent(lblConfirmPassword, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0);
        LayoutUtils.addComponent(pwdConfirmPassword, this, -1, -1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);
        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 1.0);

        // Windows User Password
        if (OsUtilsBase.isWindows()) {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            InteractiveHost host = InteractiveHost.getInstance();
            String oracleHome = host.getOracleHome();
            if (((OsUtilsWindows)osUtils).isServiceUserPasswordRequired(oracleHome)) {
                String label = 
                    MessageFormat.format(m_uiRbundle.getString("WINDOWS_USER_PASSWORD_WITH_USER_LABEL"),
                        "\"" + ((OsUtilsWindows)osUtils).getServiceUserName(oracleHome) + "\"");
                lblWinUserPassword.setText(label);

                LayoutUtils.addComponent(lblWinUserPassword, this, -1, -1, 1,
                                         1, GridBagConstraints.NONE,
                                         GridBagConstraints.NORTHWEST,
                                         0.0, 0.0);
                LayoutUtils.addComponent(pwdWinUserPassword, this, -1, -1, 1,
                                         1, GridBagConstraints.HORIZONTAL,
                                         GridBagConstraints.NORTHWEST,
                                         1.0, 0.0);
                LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1,
                                         GridBagConstraints.NONE,
                                         GridBagConstraints.NORTHWEST,
                                         1.0, 1.0);

                // A stored service password is looked up only when isOPS is true. If one is found,
                // it is filled in and the field is disabled, so setWinServiceCredentials later
                // copies the stored value.
                if (host.getCommonAttributes().isOPS()) {
                    m_winSvcPasswordSaved = 
                            CommonUtils.checkStoredWindowsSerivcePassword(oracleHome);
                }
                if (m_winSvcPasswordSaved) {
                    String pass = CommonUtils.getStoredWindowsSerivcePassword(oracleHome);
                    if(pass != null) {
                        pwdWinUserPassword.setText(pass);
                        pwdWinUserPassword.setEnabled(false);
                    }
                }
            } 
        }
        // The checkbox takes a whole row. The PDB name row below gets a 25-pixel left inset so
        // that it appears indented under the checkbox.
        LayoutUtils.addComponent(cdbCheckBox, this, -1, -1, 0, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST, 1.0,
                0.0);
        
        m_pdbName = new JTextField();
        m_pdbNameDesc = new JLabel(m_uiRbundle.getString("PDB_NAME"));
        m_pdbNameDesc.setLabelFor(m_pdbName);
        LayoutUtils.addComponent(m_pdbNameDesc, this, -1, -1, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0,
                                 0.0, new Insets(5, 25, 5, 5));
        
        LayoutUtils.addComponent(m_pdbName, this, -1, -1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);
        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 1.0,
                                 0.0);


        // Must run after every component exists, because initialize writes to the storage combo,
        // both location fields and the ASMSNMP password widgets.
        initialize();
        
        // The storage and checkbox listeners are attached only after initialize and
        // setSelected(true). This keeps the initial selection from running the swap logic in
        // itemStateChanged, so the PDB widgets' enable state is set directly once here.
        cdbCheckBox.setSelected(true);
        cbxStorageType.addItemListener(this);
        cdbCheckBox.addItemListener(this);
        m_pdbNameDesc.setEnabled(cdbCheckBox.isSelected());
        m_pdbName.setEnabled(cdbCheckBox.isSelected());
    }

    /**
     * Fills the storage combo and picks the starting storage type. ASM is added first. The file
     * system entry is added unless isOPS is true and the home has no EE license; in that case the
     * storage type is forced to 1. validateASMUse(true) then decides between ASM and file system
     * without showing any message.
     */
    public void initialize() {
       
        String lblStorageTypeStr = m_uiRbundle.getString("STORAGE_TYPE");
        lblStorageType.setText(lblStorageTypeStr);

        Host host = InteractiveHost.getInstance();
       
        cbxStorageType.addItem(m_asm);
       
        // Without an EE license a cluster database can only use ASM
        if (host.isOPS()) {
            boolean hasEELicense = host.getCommonAttributes().getOracleHomeObject().hasEELicense();
            if (hasEELicense) {
                cbxStorageType.addItem(m_fileSystem);
            } else {
                host.setStorageType(1);
            }
        }
        else {
            cbxStorageType.addItem(m_fileSystem);
        }
       
       
        // Storage type 1 is ASM, 0 is file system
        boolean isASMUsable = validateASMUse(true);
        // m_asmSelected must match the combo's selection, or the next itemStateChanged would skip
        // or repeat a swap.
        m_asmSelected = isASMUsable;
        host.setStorageType(isASMUsable ? 1 : 0);
    	cbxStorageType.setSelectedItem(isASMUsable ? m_asm : m_fileSystem);
        
        // isFS is the opposite of ASM usability. showMessage false means any backend load runs at
        // once through updateComponentAfterBackendLoad, without the parent's wait message.
        loadDefaultStorage(txtStorageLoc, !isASMUsable, false);
        // The ASMSNMP password fields are not shown on this page
        lblASMSNMPPassword.setVisible(false);
        pwdASMSNMPPassword.setVisible(false);

    }


    /**
     * Returns 8 when isOPS is true and 12 otherwise. The Windows and non-Windows branches return
     * the same values.
     */
    private int getSidMaximumChar() {
        Host host = InteractiveHost.getInstance();
        if (OsUtilsBase.isWindows()) {
            if (host.isOPS())
                return 8;
            else
                return 12;
        } else {
            if (host.isOPS())
                return 8;
            else
                return 12;
        }
    }


    /**
     * Handles storage type switches and the checkbox. Every other source, such as the character
     * set combo, falls through and does nothing.
     */
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getSource();
        Host host = InteractiveHost.getInstance();

        if (source == cbxStorageType) {
            // If it's not set then just bail out
            if (cbxStorageType.getSelectedItem() == null)
                return;
            
            if (cbxStorageType.getSelectedItem().equals(m_asm)) {
                // If the previous storage type is file system, cache the file system data.
                if (m_asmSelected != true) {
                    m_prevDataLoc = txtStorageLoc.getText();
                    m_prevFRALoc = txtRecoveryLoc.getText();
                    host.setStorageType(1);

                    // The ASM data location is loaded from defaults only the first time, while
                    // automatic loading is still allowed. loadDefaultStorage returns null when it
                    // handed off to a backend load, and the null check here treats that as still
                    // uncached on the next switch.
                    if (m_loadDefault && (m_prevASMDataLoc == null || m_prevASMDataLoc.length() == 0)) {
                        m_prevASMDataLoc = loadDefaultStorage(txtStorageLoc, false);
                    }
                    else {
                        txtStorageLoc.setText(m_prevASMDataLoc);
                    }
                    // The recovery text falls back to the ASM default only when nothing is cached
                    // and a default is known. Otherwise the cached value is written as it is,
                    // which may be empty.
                    if ((m_prevASMFRALoc == null || m_prevASMFRALoc.length() == 0) && m_defaultASMFra != null) {
                        m_prevASMFRALoc = m_defaultASMFra;
                    }
                    txtRecoveryLoc.setText(m_prevASMFRALoc);
                    m_asmSelected = true;
                }
            }
            else if (m_asmSelected == true) {
                m_prevASMDataLoc = txtStorageLoc.getText();
                m_prevASMFRALoc = txtRecoveryLoc.getText();
                if (m_loadDefault && (m_prevDataLoc == null || m_prevDataLoc.length() == 0)) {
                    m_prevDataLoc = loadDefaultStorage(txtStorageLoc, true);
                }
                else {
                    txtStorageLoc.setText(m_prevDataLoc);
                }
                if ((m_prevFRALoc == null || m_prevFRALoc.length() == 0) && m_defaultCFSFra != null) {
                    m_prevFRALoc = m_defaultCFSFra;
                }
                txtRecoveryLoc.setText(m_prevFRALoc);
                m_asmSelected = false;
                host.setStorageType(0);
                }
            }
        else if (source == cdbCheckBox) {
            m_pdbNameDesc.setEnabled(cdbCheckBox.isSelected());
            m_pdbName.setEnabled(cdbCheckBox.isSelected());           
        }
    }

    /**
     * Picks and loads the starting template. The scan does not stop at a match, so the last
     * template named "General Purpose" (case-insensitive) wins. If none matches, the first
     * template is used. With an empty list, a null name is passed to setCurrentTemplate.
     */
    public void loadTemplate() {
        InteractiveHost host = InteractiveHost.getInstance();
        
        // Get the Templates into an ArrayList
        ArrayList<Template> templates = 
            InteractiveHost.getInstance().getTemplateManager().getTemplates();
        Iterator<Template> it = templates.iterator();

        String templateName = null;
        Boolean isClone = false;

        // First loop to check if General Purpose exists
        while (it.hasNext()) {
            Template template = it.next();
            if (template.getName().equalsIgnoreCase("General Purpose")) {
                templateName = template.getName();
                isClone = template.isClone();
            }
        }

        // if General Purpose is not found then get the first from the list
        if (templateName == null && templates.size() > 0) {
            templateName = templates.get(0).getName();
            isClone = templates.get(0).isClone();
        }

        host.getTemplateManager().setCurrentTemplate(templateName, isClone);
        host.setTemplateName(templateName);

        // Load the current template
        if (host.getTemplateManager().loadCurrentTemplate(host)) {

            // The mode value depends on whether the loaded template is a clone. A failed load is
            // only printed to standard output, and the modes are left unchanged.
            if (host.getTemplateManager().getCurrentTemplate().isClone())
                host.setModes(128);
            else
                host.setModes(1);
        } else {
            System.out.println("Template loading failed");
        }
    }

    /**
     * Stores the trimmed global name and derives the SID from the part before the first dot. For
     * "orcl.dom" the database name is "orcl": 4 + 1 > 12 is false, so the SID is "orcl". For
     * "my_database_01" it is cut to 12 characters, "my_database_", then non-alphanumerics are
     * dropped to give "mydatabase".
     */
    public void setdbName() {
        Host host = InteractiveHost.getInstance();
        CommonAttributes commAttr = host.getCommonAttributes();

        String dbName = "";

        String gdbName = txtGDBName.getText().trim();
        commAttr.setGDBName(gdbName);

        // Get the Database name portion of the global database name
        int index = gdbName.indexOf(".");
        if (index > -1) {
            dbName = gdbName.substring(0, index);
        } else {
            dbName = gdbName;
        }
        String sid = dbName;
        StringBuffer suggSID = new StringBuffer();
        int len = dbName.length();

        // If the length of database name is greater than maximum limit
        // For SID then get the sid from the database name by truncating
        // it to
        // that limit
        if (len + 1 > getSidMaximumChar()) {
            sid = dbName.substring(0, getSidMaximumChar());
        } else {
            sid = dbName;
        }

        for (int i = 0; i < sid.length(); i++) {
            if (Character.isLetterOrDigit(sid.charAt(i))) {
                suggSID.append(sid.charAt(i));
            }
        }

        sid = suggSID.toString();

        // Set the SID Name
        commAttr.setSID(sid);
        commAttr.setEMCentralMode(false);
    }

    /**
     * Uses the admin password for SYS and SYSTEM, and also for PDBADMIN when the container
     * checkbox is selected. The confirm field is not compared here.
     */
    public void setdbPassword() {
          InteractiveHost host = InteractiveHost.getInstance();
          host.getCommonAttributes().setPassword("SYS", new String(pwdAdminPassword.getPassword()));
          host.getCommonAttributes().setPassword("SYSTEM", new String(pwdAdminPassword.getPassword()));
          if (cdbCheckBox.isSelected()) {
              host.getCommonAttributes().setPassword("PDBADMIN", new String(pwdAdminPassword.getPassword()));
          }
       }

    /**
     * Runs verifyTemplateLocation, then adjusts two recovery parameters: db_recovery_file_dest
     * gets a new value, and db_recovery_file_dest_size is excluded. Both lookups are dereferenced
     * directly, so the template must define both parameters.
     */
    public void setInitParamAttrib() {
        Host host = InteractiveHost.getInstance();
        verifyTemplateLocation();
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");
    	recoveryParam.setValue(4096, false);
		recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
		recoveryParam.setInclude(false);
    }
    

	// Resolves the variables in the template's default datafile location; false if that fails.
	private boolean verifyTemplateLocation() {
    	// get the default location for SYSTEM tablespace
    	String datafileStorage = getDefaultTemplateLocation();
		// A failure in replaceVariables is traced and turns into a false result rather than an
		// exception.
		try {
			Host host = InteractiveHost.getInstance();
			String[] folders = { host.getCommonAttributes().replaceVariables(datafileStorage) }; 
			return true;
		} catch (Exception e) {
			Trace.out(e);
		}
		return false;
	}

	/**
	 * Finds where the SYSTEM tablespace's data file lives. A clone template takes the path of the
	 * first clone data file whose tablespace is SYSTEM, ignoring case. Otherwise it reads the
	 * SYSTEM tablespace's data file named "SYSTEM" from the storage attributes. A current template
	 * must already be set, as loadTemplate does.
	 */
	private String getDefaultTemplateLocation() {
		String datafileStorage = null;
		Host host =InteractiveHost.getInstance();
        if(host.getTemplateManager().getCurrentTemplate().isClone())
        {
		   CloneAttributes cloneAttr = host.getCloneAttributes();
		   // get the SYSTEM data file location 
		   for (int i=0; i<cloneAttr.m_datafiles.size(); i++)
		   {
				CloneDatafileAttributes datafile = cloneAttr.m_datafiles.elementAt(i);
				if(datafile.m_tblSpace.equalsIgnoreCase("SYSTEM"))
				{
					datafileStorage = datafile.m_filepath;
					break;
				}
		   }
        }
        else
        {
        	DatabaseStorageAttributes storageAttributes = host.getDBStorageAtributes();
        	StorageTablespaceBean tablespaceBean = storageAttributes.getTablespace("SYSTEM");
        	if (tablespaceBean != null && tablespaceBean.getDatafile("SYSTEM") != null)
        	   datafileStorage = tablespaceBean.getDatafile("SYSTEM").getName();
        }
		// Neither source found a SYSTEM data file, so the host's common data file folder is used
		// instead.
		if(datafileStorage == null) // if null default to common directory
			datafileStorage = host.getDatafileFolder();
		return datafileStorage;
	}

    /**
     * Both browse buttons open invokeFileDialog, each with its own title and target field.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == btnBrowseDestPath) {

            String title = m_uiRbundle.getString("SELECT_DB_AREA");
            invokeFileDialog(txtStorageLoc, title);

        }
        else if (e.getSource() == btnBrowseRecoveryPath) {

            String title = m_uiRbundle.getString("SELECT_FRA_AREA");
            invokeFileDialog(txtRecoveryLoc, title);

        }

    }
    
    /**
     * Opens a picker that matches the storage type in the combo. For ASM it opens a disk group
     * dialog seeded with the field's text and writes the selected group behind
     * HAASMUtils.ASM_PLUS. Otherwise it opens a directory-only file chooser. Returns true only
     * when a path was chosen, and a cancel leaves the field untouched.
     */
    private boolean invokeFileDialog(JTextField textField, String title) {
    	
    	Host host = InteractiveHost.getInstance();
    	
    	String selPath = null;
        
    	if (cbxStorageType.getSelectedItem().equals(
                m_uiRbundle.getString("ORACLE_STORAGE_MANAGER"))) {
            
            DiskGroupSelectionDialog diskGroupDialog = new DiskGroupSelectionDialog((JFrame)getTopLevelAncestor(), false, textField.getText());
            diskGroupDialog.setVisible(true);
            selPath = diskGroupDialog.getSelectedDiskGroup();
            if (selPath != null)
                textField.setText(HAASMUtils.ASM_PLUS + selPath);  
            
        }
        else {
            JPanel rootPanel = this;
            JFileChooser filechooser = new JFileChooser();
            filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            filechooser.setDialogTitle(title);
            filechooser.setApproveButtonText("OK");

            // An empty field starts the chooser at the Oracle base. Variables in the path are
            // resolved first; if that throws, the error is traced and the unresolved path is used.
            String initPath = textField.getText();
            
            if (initPath == null || initPath.trim().length() == 0) {
                initPath = host.getCommonAttributes().getOracleBase();
            }

            try {
                initPath = host.getCommonAttributes().replaceVariables(initPath);
            } catch (Exception e) {
                Trace.out(e);
            }

            filechooser.setCurrentDirectory(new File(initPath));

            int returnVal = filechooser.showOpenDialog(rootPanel);

            if (returnVal == JFileChooser.APPROVE_OPTION) {
                selPath = filechooser.getSelectedFile().getPath();                 
                textField.setText(selPath);
            }
        }
    	
    	if (selPath == null)
            return false;
    	else
    	    return true;
    }
    
    /**
     * Checks the same condition the constructor uses to add the service password row. So the
     * password and user name are copied to the common attributes only when that row was shown.
     */
    public void setWinServiceCredentials() {
       if (OsUtilsBase.isWindows()) {
           OsUtils osUtils = OsUtilsBase.getOsUtils();
           InteractiveHost host = InteractiveHost.getInstance();
           String oracleHome = host.getOracleHome();
           
           if (((OsUtilsWindows)osUtils).isServiceUserPasswordRequired(oracleHome)) {
               host.getCommonAttributes().setOsServicePassword(
            		       new String(pwdWinUserPassword.getPassword()));
               host.getCommonAttributes().setOsServiceUserName(
            		       ((OsUtilsWindows)osUtils).getServiceUserName(oracleHome));
           }
       }
    }
    
    /**
     * Enables or disables every input on the page together. The PDB widgets follow the checkbox's
     * selection only while the checkbox itself is enabled, and are forced off otherwise.
     */
    void enableDisableTypicalItems(boolean state) {
        lblGDBName.setEnabled(state);
        lblStorageType.setEnabled(state);
        lblStorageLoc.setEnabled(state);
        lblRecoveryLoc.setEnabled(state);
        lbldbCharSet.setEnabled(state);
        lblASMSNMPPassword.setEnabled(state);
        lblAdminPassword.setEnabled(state);
        lblConfirmPassword.setEnabled(state);
        lblWinUserPassword.setEnabled(state);

        txtGDBName.setEnabled(state);
        cbxStorageType.setEnabled(state);
        txtStorageLoc.setEnabled(state);
        txtRecoveryLoc.setEnabled(state);
        cbxCharacterSet.setEnabled(state);
        pwdAdminPassword.setEnabled(state);
        pwdConfirmPassword.setEnabled(state);
        pwdWinUserPassword.setEnabled(state);

        btnBrowseDestPath.setEnabled(state);
        btnBrowseRecoveryPath.setEnabled(state);
        
        cdbCheckBox.setEnabled(state);
        if (cdbCheckBox.isEnabled()) {
            m_pdbNameDesc.setEnabled(cdbCheckBox.isSelected());
            m_pdbName.setEnabled(cdbCheckBox.isSelected());
        } else {
            m_pdbNameDesc.setEnabled(false);
            m_pdbName.setEnabled(false);
        }
    }
    
    /**
     * Shows the wait message during any backend load. This is the form itemStateChanged uses,
     * while initialize passes false.
     */
    private String loadDefaultStorage(JTextField textField, boolean isFS) {
        return loadDefaultStorage(textField, isFS, true);
    }
    
    /**
     * Fills the storage field and the recovery field with defaults for file system (isFS) or ASM,
     * and returns the value for textField. Every caller in this class passes txtStorageLoc. It
     * returns null when a backend load was needed, including the direct load, because the fields
     * are then filled by updateComponentAfterBackendLoad and defaultFS is left null.
     */
    private String loadDefaultStorage(JTextField textField, boolean isFS, boolean showMessage) {
        InteractiveHost host = InteractiveHost.getInstance();
        String defaultFS = null;
        if (isFS) {
            // When isOPS is false, the file-system defaults are read again from the common
            // attributes on every call and are never treated as cached.
            if (!host.isOPS()) {
                m_defaultCFSStorage = host.getCommonAttributes().getDatabaseAreaInVars();
           	    m_defaultCFSFra = host.getCommonAttributes().getRecoveryAreaInVars();
           	    if (textField == txtStorageLoc) { // Both of them filesystem types
           	        textField.setText(m_defaultCFSStorage);
           	        txtRecoveryLoc.setText(m_defaultCFSFra);
           	        return m_defaultCFSStorage;
           	    }
           	    else {
           	        textField.setText(m_defaultCFSFra);
           	        txtStorageLoc.setText(m_defaultCFSStorage);
        		    return m_defaultCFSFra;
           	    }
           	}
            else {
                // When isOPS is true, the cached file-system default is reused if present.
                // Otherwise it is built from pre-loaded shared storage: a shared path "/u02" on
                // Unix gives "/u02/oradata" and "/u02/fast_recovery_area".
                defaultFS = textField == txtStorageLoc ? m_defaultCFSStorage : m_defaultCFSFra;
                if (defaultFS == null) {
                    String sharedStorage = host.getCommonAttributes().getOPSAttributes().getSharedStorage();
                    if (sharedStorage != null) {
                        Trace.out("Shared storage pre-loaded. Making use of it");
                        defaultFS = sharedStorage;
                        m_defaultCFSStorage = sharedStorage + File.separator + "oradata";
                        m_defaultCFSFra = sharedStorage + File.separator + "fast_recovery_area";
                        if (textField == txtStorageLoc) {
                            txtRecoveryLoc.setText(m_defaultCFSFra);
                            textField.setText(m_defaultCFSStorage);
                            defaultFS = m_defaultCFSStorage;
                        }
                        else {
                            txtStorageLoc.setText(m_defaultCFSStorage);
                            textField.setText(m_defaultCFSFra);
                            defaultFS = m_defaultCFSFra;
                        }
                    }
                    else {
                        // No shared storage is known yet, so the defaults must come from
                        // loadDefaultFS. It runs behind the parent's wait message or directly,
                        // depending on showMessage.
                        Trace.out("Shared storage not pre-loaded. Doing backend load");
                        if (showMessage) {
                            parentPanel.showWaitMessageAndLoadComp(textField, m_uiRbundle.getString("FS_DEFAULT_LOADING"), DEFAULT_STORAGE_LOAD_TIMEOUT);
                        }
                        else {
                            updateComponentAfterBackendLoad(textField);
                        }
                    }
                }
                else {
                    textField.setText(defaultFS);
                    if (textField == txtStorageLoc) {
                        txtRecoveryLoc.setText(m_defaultCFSFra);
                    }
                    else {
                        txtStorageLoc.setText(m_defaultCFSStorage);
                    }
                }
            }
        }
        else {
            // ASM defaults are cached after the first load, so later calls only copy
            // m_defaultASMStorage and m_defaultASMFra into the two fields.
            defaultFS = textField == txtStorageLoc ? m_defaultASMStorage : m_defaultASMFra;
            if (defaultFS == null) {
                if (showMessage) {
                    parentPanel.showWaitMessageAndLoadComp(textField, m_uiRbundle.getString("ASM_DEFAULT_LOADING"), DEFAULT_STORAGE_LOAD_TIMEOUT);
                }
                else {
                    updateComponentAfterBackendLoad(textField);
                }
            }
            else {
                textField.setText(defaultFS);
                if (textField == txtStorageLoc) {
                    txtRecoveryLoc.setText(m_defaultASMFra);
                }
                else {
                    txtStorageLoc.setText(m_defaultASMStorage);
                }
            }
        }
        return defaultFS;
    }

    /**
     * Completes a default load for the given field. It chooses the loader from the combo's current
     * selection, not from any isFS flag. The other location field is filled from the freshly
     * cached default, then the requested one. The component must be a JTextField because of the
     * cast at the end.
     */
    protected void updateComponentAfterBackendLoad(Component component){
        // Load the necessary default data.
        String textFieldData = "";
        boolean isRecoveryArea = false;
        if (component == txtRecoveryLoc) {
            isRecoveryArea = true;
        }

        if (cbxStorageType.getSelectedItem().equals(m_asm)) {
            textFieldData = loadDefaultAsmDG(isRecoveryArea);
            // Now set the text field that we did not load.
            if (isRecoveryArea) {
                txtStorageLoc.setText(m_defaultASMStorage);
            }
            else {
                txtRecoveryLoc.setText(m_defaultASMFra);
            }
        }
        else {
            textFieldData = loadDefaultFS(isRecoveryArea);
            // Now set the text field that we did not load.
            if (isRecoveryArea) {
                txtStorageLoc.setText(m_defaultCFSStorage);
            }
            else {
                txtRecoveryLoc.setText(m_defaultCFSFra);
            }
        }
        ((JTextField)component).setText(textFieldData);
    }

    /**
     * Called with the component whose load was interrupted. It clears cached defaults and saved
     * texts only for the storage type now selected, and empties both fields. m_loadDefault becomes
     * false and nothing in this class sets it back, so later switches restore cached text without
     * loading again.
     */
    public void cleanupTimeOutInterrupt(Component interruptedComponent) {
        m_loadDefault = false;
        if (cbxStorageType.getSelectedItem().equals(m_asm)) {
            m_prevASMFRALoc = "";
            m_prevASMDataLoc = "";
            m_defaultASMStorage = null;
            m_defaultASMFra = null;            
        }
        else {
            m_defaultCFSStorage = null;
            m_defaultCFSFra = null;
            m_prevDataLoc = "";
            m_prevFRALoc = "";
        }
        txtRecoveryLoc.setText("");
        txtStorageLoc.setText("");
    }

    /**
     * Asks HAUtils for shared storage visible to all of the home's nodes and caches
     * "<path>/oradata" and "<path>/fast_recovery_area". With no shared storage, both become empty
     * strings, which marks the defaults as loaded so the backend is not asked again.
     */
    private String loadDefaultFS(boolean isRecoveryArea) {
        Host host = InteractiveHost.getInstance();
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		initParamAttrib.getDBParameter("db_recovery_file_dest");
        String[] nodeList = host.getCommonAttributes().getOracleHomeObject().getNodeNames();

        String cfsPath = HAUtils.getInstance().getSharedStorage(nodeList);
        if (cfsPath != null) {
            m_defaultCFSStorage = cfsPath + File.separator + "oradata";
            m_defaultCFSFra = cfsPath + File.separator + "fast_recovery_area";
        }
        else {
            m_defaultCFSStorage = "";
            m_defaultCFSFra = "";
        }
        return (isRecoveryArea == true? m_defaultCFSFra : m_defaultCFSStorage);
     }
    
    /**
     * Uses the first default disk group for data, and the second one, if present, for recovery.
     * For {"DATA","RECO"} that gives DATA and RECO; for {"DATA"} both are DATA.
     * db_recovery_file_dest is updated only when it is included. No disk groups leaves both
     * defaults empty.
     */
    private String loadDefaultAsmDG(boolean isRecoveryArea) {
        Host host = InteractiveHost.getInstance();
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");

        String[] dgArray = ASMUtils.getASMUtils().getDefaultDiskgroups();
        if (dgArray != null && dgArray.length > 0) {
            m_defaultASMStorage = dgArray[0];
            m_defaultASMFra = dgArray[0];
            if (dgArray.length > 1) {
                m_defaultASMFra = dgArray[1];
            }
            if (recoveryParam.isInclude()) {
               recoveryParam.setValue(m_defaultASMFra);
            }
        }
        else {
            m_defaultASMStorage = "";
            m_defaultASMFra = "";
        }
        return (isRecoveryArea == true? m_defaultASMFra : m_defaultASMStorage);
    }

    /**
     * Checks that the ASM instance can be reached and then that it has at least one disk group.
     * Either failure returns false. initMode true suppresses the user message, and the disk group
     * failure is still traced.
     */
    private boolean validateASMUse(boolean initMode) {
        ASMUtils utils = ASMUtils.getASMUtils();
        Host host = InteractiveHost.getInstance();
        // Check that the ASM instance is accessible and has disk groups.
        try {
            utils.validateASMInstance();
        } catch (InstanceAccessException e) {
            if (!initMode) {
            host.getMessageHandler().showMessage(
                    BackendResource.getBackendResource().getMessageResource().getString("CAN_NOT_USE_ASM")
                    + "\n\n" +
                    e.getMessage());
            }
            return false;
        }
        if (utils.getNumberOfDiskGroups() == 0) {
            Trace.out("No disk group found");
            if (!initMode) {
                host.getMessageHandler().showMessage(
                    BackendResource.getBackendResource().getMessageResource().getString("CAN_NOT_USE_ASM")
                    + "\n\n" +
	                BackendResource.getBackendResource().getMessageResource().getString("NO_DISKGROUPS_FOUND"));
            }
            return false;
        }
        return true;
    }
}
