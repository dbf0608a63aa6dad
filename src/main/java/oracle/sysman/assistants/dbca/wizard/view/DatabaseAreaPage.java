/*
 * Wizard page where the user picks where a new database keeps its data files and its fast recovery
 * area, either on ASM disk groups or on a file system, along with OMF, redo multiplexing and
 * archive mode. initializePage detaches the listeners and fills the controls from command-line
 * arguments, init parameters and the current template. After that, itemStateChanged keeps the two
 * storage combos, their text fields and the host's storage type in step. doValidate runs
 * processRecoveryArea and then processDatabaseArea to write the choices into the host's init
 * parameters and storage attributes, then checks free space. Slow default lookups go through the
 * base panel's wait-and-load helper; updateComponentAfterBackendLoad fills a field from that
 * lookup and cleanupTimeOutInterrupt clears it.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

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
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

import oracle.bali.ewt.util.WindowUtils;
import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.swing.TogglePane;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIHost;
import oracle.sysman.assistants.dbca.wizard.validator.DatabaseAreaValidator;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.commonui.DiskGroupSelectionDialog;
import oracle.sysman.assistants.util.commonui.MultiplexOMFLocationsDialog;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;

/**
 * The page is both the ItemListener for its combos, check boxes and radio buttons and the
 * ActionListener for its buttons, so each handler below works out what happened by comparing the
 * event source with the fields.
 */
@ViewDef(id = "dbArea")
public class DatabaseAreaPage extends DBCAWizardPanel implements ItemListener, ActionListener
{

  private JPanel             btnPane;
  private JLabel             lblStorageType;
  private JLabel             lblFRAStorageType;
  private JLabel             lblCommLocation;
  private JLabel             lblFRALoc;
  private JLabel             lblFRASize;

  private MultilineLabel     lblComonAreaTitle;
  private MultilineLabel     lblRecoveryAreaTitle;

  private JComboBox          cbxStorageType;
  private JComboBox          cbxFRAStorageType;
  private JRadioButton       m_templateLocationsChkBox;
  private JRadioButton       m_databaseDestChkBox;
  private JTextField         m_dbCreateFileDestEdit;
  private JTextField         m_dbRecoveryFileDestEdit;
  private JCheckBox          m_recoveryAreaChkBox;
  private JCheckBox          m_enableArchiveChkBox;
  private JCheckBox          m_omfChkBox;
  private JButton            btnEditArcMode;
  private JButton            btnDBArea;
  private JButton            btnFRAArea;
  private JButton            btnMultiplex;
  private JButton            btnFileLocVar;

  private JSpinner           m_dbRecoveryFileSizeEdit;
  private JComboBox          m_dbRecoveryFileSizeUnitChoice;

  /**
   * Records which storage kind was last applied to the database area. itemStateChanged swaps
   * locations only when the combo's choice differs from this flag, which absorbs the DESELECTED
   * and SELECTED pair that a single combo change fires.
   */
  private boolean            m_asmSelected          = false;
  /**
   * Same role as m_asmSelected, but for the recovery area combo and field.
   */
  private boolean            m_fra_asmSelected      = false;
  /**
   * Holds the last location entered for each storage kind, saved when the user switches kind so
   * that switching back restores it. An empty value means nothing is saved yet, and the next
   * switch loads a default instead.
   */
  private String             m_prevDataLoc          = "";
  private String             m_prevASMDataLoc       = "";
  private String             m_fra_prevDataLoc      = "";
  private String             m_fra_prevASMDataLoc   = "";
  /**
   * Starts true and is reset to true by setStorageLocation; processDatabaseArea clears it only
   * when ASM storage is used in EM central mode.
   */
  private boolean            m_needASMCreds         = true;
  private ArrayList          m_confirmedDG          = new ArrayList();
  /**
   * Cached default locations for each storage kind and each field. Null means not loaded yet, and
   * an empty string means a lookup ran and found nothing. loadDefaultStorage reads these, the
   * backend loaders fill them, and cleanupTimeOutInterrupt resets them to null.
   */
  private String             m_defaultASMStorage    = null;
  private String             m_defaultASMFra        = null;
  private String             m_defaultCFSStorage    = null;
  private String             m_defaultCFSFra        = null;
  private String             m_fileSystem;

  private String             m_asm;
  /**
   * Set only when the host is OPS. Every test of it is paired with !isOPS(), so outside OPS its
   * default false never restricts anything.
   */
  private boolean            hasEELicense;

  private boolean            m_asmNotRunningConfirmed = false;

  /**
   * Snapshot taken in setFRALocation of the starting control file paths and of whether and where a
   * recovery area was configured. processRecoveryArea uses it to move control files to a new area
   * or back to where they began.
   */
  private String[]           m_originalCtlPaths;
  private boolean            m_originalFRAState;
  private String             m_originalFRAArea;

  /**
   * Starts true, and cleanupTimeOutInterrupt turns it off for good after a timed-out load. Every
   * default load except the one in setStorageLocation's OPS-with-ASM branch checks this flag
   * first.
   */
  private boolean            m_loadDefault = true;
  /**
   * Passed as the timeout to each background default-location load started by loadDefaultStorage.
   */
  public static final int    DEFAULT_STORAGE_LOAD_TIMEOUT = 120;

  /**
   * Both stay null until their button is pressed, and each press builds a new dialog. The
   * redo/control-file and archive-destination checks in validation run only when the matching
   * dialog exists.
   */
  private MultiplexOMFLocationsDialog omfMultiplex;
  private MultiplexOMFLocationsDialog arcMultiplex;

  public DatabaseAreaPage()
  {
    super();
  }

  /**
   * Builds the layout once, in grid rows: 0 storage type, 1 template radio, 2 database area pane,
   * 3 recovery description, 4 recovery storage type, 5 recovery pane, 6 archive mode, 7 glue with
   * the variables button. Listeners that react to state are added later by addDBAreaItemListeners.
   */
  public void onCreate()
  {
    setLayout(new GridBagLayout());

    // These two resource strings are the combo entries themselves. Every later test of the combo
    // compares its selected item with m_asm or m_fileSystem.
    m_fileSystem = getUIResourceBundle().getString("FILE_SYSTEM");
    m_asm = getUIResourceBundle().getString("ORACLE_STORAGE_MANAGER");

    String lblStorageTypeStr = getUIResourceBundle().getString("DBFILES_STORAGE_TYPE");
    lblStorageType = new JLabel(lblStorageTypeStr);


    Host host = getHost();

    Vector<String> fs = new Vector<String>();

    // ASM is always the first entry, so it is the combo's initial selection. The file system entry
    // is added only outside OPS or when the Oracle home has the EE license.
    fs.add(m_asm);
     
    if (host.isOPS())
    {
      hasEELicense = host.getCommonAttributes().getOracleHomeObject().hasEELicense();

      if (hasEELicense)
      {
        fs.add(m_fileSystem);
      }
      else
      {
        // FS cannot be used in OPS without the EE Seats
        host.setStorageType(1);
      }
    }
    else
    {
      //not OPS
      fs.add(m_fileSystem);
    }

    cbxStorageType = new JComboBox(fs);
    lblStorageType.setLabelFor(cbxStorageType);

    String lblComonAreaTitleStr = getUIResourceBundle().getString("DATABASE_FILES");
    this.lblComonAreaTitle = new MultilineLabel(lblComonAreaTitleStr);

    JPanel storagePanel = new JPanel();
    storagePanel.setLayout(new GridBagLayout());

    LayoutUtils.addComponent(this.lblStorageType, storagePanel, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(this.cbxStorageType, storagePanel, 1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);

    LayoutUtils.addComponent(storagePanel, this, 0, 0, 4, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);


    // Template locations and database area radio buttons
    String rbTempLocStr = getUIResourceBundle().getString("TEMPALTE_LOCATIONS_OPTION");
    // The template radio starts selected. Both radios join one ButtonGroup further down, so
    // selecting one deselects the other.
    this.m_templateLocationsChkBox = new JRadioButton(rbTempLocStr, true);

    String rbCommonLocStr = getUIResourceBundle().getString("DATABASE_AREA_OPTION");
    this.m_databaseDestChkBox = new JRadioButton(rbCommonLocStr);


    LayoutUtils.addComponent(this.m_templateLocationsChkBox, this, 0, 1, 4, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0,
                       new Insets(0, 5, 0, 5));

    // Database area location
    String lblCommLocationStr = getUIResourceBundle().getString("DATABASE_AREA_TITLE");
    lblCommLocation = new JLabel(lblCommLocationStr);

    this.m_dbCreateFileDestEdit = new JTextField(20);
    lblCommLocation.setLabelFor(this.m_dbCreateFileDestEdit);

    String btnDBAreaStr = getUIResourceBundle().getString("BROWSE_BTN");
    this.btnDBArea = new JButton(btnDBAreaStr);

    // OMF check box
    String cbUseOMFStr = getUIResourceBundle().getString("USE_OMF");
    this.m_omfChkBox = new JCheckBox(cbUseOMFStr);


    String btnMultiplexStr = getUIResourceBundle().getString("MULTIPLEX_REDO");
    btnMultiplex = new JButton(btnMultiplexStr);
    btnMultiplex.addActionListener(this);


    JPanel pnl = new JPanel();
    pnl.setLayout(new GridBagLayout());

    LayoutUtils.addComponent(this.lblCommLocation, pnl, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(this.m_dbCreateFileDestEdit, pnl, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(this.btnDBArea, pnl, 2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);

    LayoutUtils.addComponent(m_omfChkBox, pnl, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0, 
                       new Insets(0, 5, 5, 5));
    LayoutUtils.addComponent(btnMultiplex, pnl, 1, 1, 2, 1, 10, GridBagConstraints.NORTHWEST, 1, 0, 
                       new Insets(0, 5, 5, 5));

    LayoutUtils.addComponent(new TogglePane(m_databaseDestChkBox, pnl), this, 0, 2, 4, 1, GridBagConstraints.HORIZONTAL,
                       GridBagConstraints.NORTHWEST, 1, 0);


    ButtonGroup group = new ButtonGroup();
    group.add(m_templateLocationsChkBox);
    group.add(m_databaseDestChkBox);


    String lblFRAStorageTypeStr = getUIResourceBundle().getString("FRA_STORAGE_TYPE");
    this.lblFRAStorageType = new JLabel(lblFRAStorageTypeStr);

    // The recovery combo is built from the same vector as the storage combo, so both list exactly
    // the same entries while keeping separate selections.
    this.cbxFRAStorageType = new JComboBox(fs);
    lblFRAStorageType.setLabelFor(this.cbxFRAStorageType);

    String lblRecoveryAreaTitleStr = getUIResourceBundle().getString("RECOVERY_PAGE_DESC");
    this.lblRecoveryAreaTitle = new MultilineLabel(lblRecoveryAreaTitleStr);
    LayoutUtils.addComponent(this.lblRecoveryAreaTitle, this, 0, 3, 4, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 
                       new Insets(5, 5, 0, 5));

    JPanel fraType = new JPanel();
    fraType.setLayout(new GridBagLayout());
    LayoutUtils.addComponent(this.lblFRAStorageType, fraType, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0, new Insets(5, 10, 5, 5));

    LayoutUtils.addComponent(this.cbxFRAStorageType, fraType, 1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(fraType, this, 0, 4, 4, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0, new Insets(5, 5, 0, 5));

        // Recovery Area location
    String lblFRALocStr = getUIResourceBundle().getString("RECOVERY_AREA");
    lblFRALoc = new JLabel(lblFRALocStr);

    this.m_dbRecoveryFileDestEdit = new JTextField(20);

    lblFRALoc.setLabelFor(this.m_dbRecoveryFileDestEdit);

    // Recovery Area size
    String lblFRASizeStr = getUIResourceBundle().getString("RECOVERY_AREA_SIZE");
    this.lblFRASize = new JLabel(lblFRASizeStr);


    /* Spinner Model for DefaultRecoveryArea Size*/
    SpinnerModel recoverySizeModel =
       new SpinnerNumberModel(new Integer(0), // initial value
                              new Integer(0), // min
                              null,           // max
                              new Integer(1));

    m_dbRecoveryFileSizeEdit = new JSpinner(recoverySizeModel);
    JSpinner.NumberEditor editor =
    new JSpinner.NumberEditor(m_dbRecoveryFileSizeEdit,
                              "#");

    m_dbRecoveryFileSizeEdit.setEditor(editor);


    this.lblFRASize.setLabelFor(m_dbRecoveryFileSizeEdit);

    String btnFRAAreaStr = getUIResourceBundle().getString("BROWSE_BTN");
    this.btnFRAArea = new JButton(btnFRAAreaStr);

    JPanel recPanel = new JPanel();
    recPanel.setLayout(new GridBagLayout());

    LayoutUtils.addComponent(this.lblFRALoc, recPanel, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(this.m_dbRecoveryFileDestEdit, recPanel, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(this.btnFRAArea, recPanel, 2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);

    LayoutUtils.addComponent(this.lblFRASize, recPanel, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(this.m_dbRecoveryFileSizeEdit, recPanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);

    // The order of the units matters: setFRALocation selects index 0 expecting "MB", and
    // onRecoveryAreaChanged maps these exact strings to storage units.
    m_dbRecoveryFileSizeUnitChoice = new JComboBox();
    m_dbRecoveryFileSizeUnitChoice.addItem("MB");
    m_dbRecoveryFileSizeUnitChoice.addItem("GB");
    m_dbRecoveryFileSizeUnitChoice.addItem("KB");
    m_dbRecoveryFileSizeUnitChoice.addItem("BYTES");
    // This listener is added during construction as well. The first initializePage removes it and
    // adds it back, so only one registration remains.
    m_dbRecoveryFileSizeUnitChoice.addItemListener(this);

    LayoutUtils.addComponent(m_dbRecoveryFileSizeUnitChoice, recPanel, 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);

    // Use Recovery Area
    String cbUseFRAStr = getUIResourceBundle().getString("RECOVERY_AREA_OPTION");
    this.m_recoveryAreaChkBox = new JCheckBox(cbUseFRAStr);

    LayoutUtils.addComponent(new TogglePane(m_recoveryAreaChkBox, recPanel), this, 0, 5, 4, 1, GridBagConstraints.HORIZONTAL,
                       GridBagConstraints.NORTHWEST, 1, 0, new Insets(0, 5, 5, 5));

    // Enable archiving
    String cbEnableArchStr = getUIResourceBundle().getString("ENABLE_ARCHIVE_MODE");
    this.m_enableArchiveChkBox = new JCheckBox(cbEnableArchStr);

    String btnEditArcModeStr = getUIResourceBundle().getString("EDIT_ARCHIVE_PARAMS_TITLE");
    btnEditArcMode = new JButton(btnEditArcModeStr);
    btnEditArcMode.addActionListener(this);


    JPanel archPanel = new JPanel();
    archPanel.setLayout(new GridBagLayout());
    LayoutUtils.addComponent(this.m_enableArchiveChkBox, archPanel, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(this.btnEditArcMode, archPanel, 1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0);

    LayoutUtils.addComponent(archPanel, this, 0, 6, 4, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0, new Insets(0, 5, 0, 5));


    // glue
    LayoutUtils.addComponent(Box.createGlue(), this, 0, 7, 4, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 0);

    // getButtonPanel creates btnFileLocVar, so this call must come before its action listener is
    // registered below; otherwise that button would still be null.
    btnPane = getButtonPanel();
    LayoutUtils.addComponent(btnPane, this, 1, 7, 3, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 1, 0,
                       new Insets(0, 5, 0, 5));

    /* Add ActionListeners for Button Components */
    btnFileLocVar.addActionListener(this);
    btnDBArea.addActionListener(this);
    btnFRAArea.addActionListener(this);
    
  }

  /**
   * Builds the right-aligned panel that holds only the variables button, and assigns btnFileLocVar
   * as a side effect.
   */
  private JPanel getButtonPanel()
  {
    JPanel buttonPane = new JPanel();
    buttonPane.setLayout(new GridBagLayout());

    String btnFileLocVarStr = getUIResourceBundle().getString("VARIABLES_BUTTON");
    btnFileLocVar = new JButton(btnFileLocVarStr);

    LayoutUtils.addComponent(btnFileLocVar, buttonPane, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST, 0.5, 0,
                       new Insets(0, 5, 0, 0));
    return buttonPane;
  }

  /**
   * Re-attaches the page as item listener on every stateful control. It must be paired with
   * removeDBAreaItemListeners so that no control ends up with two registrations.
   */
  private void addDBAreaItemListeners()
  {
    this.m_dbRecoveryFileSizeUnitChoice.addItemListener(this);
    this.m_databaseDestChkBox.addItemListener(this);
    this.m_templateLocationsChkBox.addItemListener(this);
    this.m_recoveryAreaChkBox.addItemListener(this);
    this.cbxStorageType.addItemListener(this);
    this.cbxFRAStorageType.addItemListener(this);
    this.m_enableArchiveChkBox.addItemListener(this);
    this.m_omfChkBox.addItemListener(this);
  }
  
  /**
   * Detaches the item listeners so that programmatic setSelected calls during initialisation do
   * not trigger itemStateChanged side effects such as default loading or parameter updates.
   */
  private void removeDBAreaItemListeners()
  {
    this.m_dbRecoveryFileSizeUnitChoice.removeItemListener(this);
    this.m_databaseDestChkBox.removeItemListener(this);
    this.m_templateLocationsChkBox.removeItemListener(this);
    this.m_recoveryAreaChkBox.removeItemListener(this);
    this.cbxStorageType.removeItemListener(this);
    this.cbxFRAStorageType.removeItemListener(this);
    this.m_enableArchiveChkBox.removeItemListener(this);
    this.m_omfChkBox.removeItemListener(this);
  }
  
  /**
   * Resets and refills both sections, then enables the database area field, browse button and OMF
   * box to match the radio. The multiplex button needs both the radio and OMF to be selected.
   */
  public void initialize()
  {

    Trace.out("Inside initialize");
    setStorageLocation();
    setFRALocation();

    //  Enable Disable controls
    m_dbCreateFileDestEdit.setEnabled(m_databaseDestChkBox.isSelected());
    btnDBArea.setEnabled(m_databaseDestChkBox.isSelected());
    m_omfChkBox.setEnabled(m_databaseDestChkBox.isSelected());
    btnMultiplex.setEnabled(m_databaseDestChkBox.isSelected() && m_omfChkBox.isSelected());
  }

  /**
   * Chooses the database file location and storage kind in this order of precedence: the
   * command-line datafile destination, an included db_create_file_dest, the non-OPS template
   * location, OPS with ASM already chosen, a shared template location, and finally a fallback that
   * probes ASM. A location starting with "+" is treated as ASM and sets storage type 1; for
   * example, "+DATA" selects ASM while "/u01/oradata" keeps the file system.
   */
  public void setStorageLocation()
  {
    // Clears the remembered locations and cached defaults so that a repeated call does not carry
    // over values from an earlier initialisation.
    m_asmSelected = false;
    m_prevDataLoc = "";
    m_prevASMDataLoc = "";
    m_needASMCreds = true;
    m_defaultASMStorage = null;
    m_defaultASMFra = null;
    m_defaultCFSStorage = null;
    m_defaultCFSFra = null;
    m_dbCreateFileDestEdit.setText("");
    m_dbCreateFileDestEdit.setText("");
    m_confirmedDG.clear();
    DBParameter param;

    Host host = getHost();

    InitParamAttributes initParamAttrib = host.getInitParamAttributes();

    param = initParamAttrib.getDBParameter("db_create_file_dest");

    // take command line options first
    if ((host.getCommandLineArguments().m_datafileDest != null) && !host.getCommandLineArguments().m_datafileDest.equals(""))
    {
      Trace.out("command Line dataFileDest is set");
      m_databaseDestChkBox.setSelected(true);
      m_dbCreateFileDestEdit.setText(host.getCommandLineArguments().m_datafileDest);
      m_databaseDestChkBox.setSelected(true);

      if (host.getCommandLineArguments().m_datafileDest.trim().startsWith("+"))
      {
        host.setStorageType(1);
        m_asmSelected = true;
        cbxStorageType.setSelectedItem(m_asm);
      }
    }
    else if (param.isInclude())
    {
      Trace.out("DB_CREATE_FILE_DEST is set");
      m_databaseDestChkBox.setSelected(true);
      m_dbCreateFileDestEdit.setText(param.getStringValue());
      m_omfChkBox.setSelected(true);

      if ((param.getStringValue() != null) && param.getStringValue().trim().startsWith("+"))
      {
        host.setStorageType(1);
        m_asmSelected = true;
        cbxStorageType.setSelectedItem(m_asm);
        m_databaseDestChkBox.setSelected(true);
      }
    }
    //Single Node non OPS scenario
    else if (!host.isOPS())
    {

      // if not OPS, only possibly types are filesystem and ASM
      // for FS, default it to template location and also enable the template location radio button
      m_templateLocationsChkBox.setEnabled(true);
      m_templateLocationsChkBox.setSelected(true);

      // Uses the location of the template's SYSTEM tablespace; a "+" prefix there means the
      // template keeps its files on ASM.
      String datafileStorage = getDefaultTemplateLocation();

      if (datafileStorage.startsWith("+"))
      {
        host.setStorageType(1);
        m_asmSelected = true;
        cbxStorageType.setSelectedItem(m_asm);
      }
      else
      {
        cbxStorageType.setSelectedItem(m_fileSystem);
      }

    }
    // OPS with ASM storage already chosen
    else if (host.getStorageType() == 1)
    {
      // keep template location only if it is on ASM
      m_asmSelected = true;
      String datafileStorage = getDefaultTemplateLocation();

      if (datafileStorage.startsWith("+"))
      {
        m_templateLocationsChkBox.setEnabled(true);
        m_templateLocationsChkBox.setSelected(true);
      }
      else
      {
        m_templateLocationsChkBox.setEnabled(false);
        m_templateLocationsChkBox.setSelected(false);
        m_databaseDestChkBox.setSelected(true);
        // This load ignores m_loadDefault, so in this branch the field receives the default disk
        // group even after an earlier load timed out.
        loadDefaultStorage(this.m_dbCreateFileDestEdit, false);
        m_omfChkBox.setSelected(true);

      }
    }
    else if (verifyTemplateLocation())
    {
      // template location is usable
      m_templateLocationsChkBox.setEnabled(true);
      m_templateLocationsChkBox.setSelected(true);

      String datafileStorage = getDefaultTemplateLocation();

      if (datafileStorage.startsWith("+"))
      {
        // now we found out template location is ASM, lets make proper setting
        host.setStorageType(1);
        m_asmSelected = true;
        cbxStorageType.setSelectedItem(m_asm);
      }
      else if(hasEELicense)
      {
        cbxStorageType.setSelectedItem(m_fileSystem);
      }
    }
    else
    {
      Trace.out("Template location validation failed, disabling it.");
      m_templateLocationsChkBox.setSelected(false);
      m_databaseDestChkBox.setSelected(true);
      m_templateLocationsChkBox.setEnabled(false);

      // Passing true makes validateASMUse probe the instance and count disk groups without showing
      // any message to the user.
      if (validateASMUse(true))
      {
        host.setStorageType(1);
        m_asmSelected = true;
        cbxStorageType.setSelectedItem(m_asm);
      }
      else if(hasEELicense)
      {
        cbxStorageType.setSelectedItem(m_fileSystem);
      }

      // The combo may still show ASM as its first or only entry even when neither branch above
      // chose it. For example, OPS without EE with ASM unreachable still ends up with storage type
      // 1 here.
      if (cbxStorageType.getSelectedItem().toString().equals(m_asm))
      {
        host.setStorageType(1);
        m_asmSelected = true;
      }

    /* Time to load the default values */

    if(m_loadDefault)
    {
      // Only in this fallback branch is the field filled with a default: the file system default
      // when ASM is not selected, or the default disk group otherwise.
      loadDefaultStorage(this.m_dbCreateFileDestEdit, (!m_asmSelected));
    }
    
    // Still inside the fallback: ASM or any OPS setup selects OMF, except that a DB-centric file
    // system setup only turns the database area radio on.
    if (m_asmSelected || host.isOPS())
    {
      // for ASM we will have to use OMF as it is the only possible methodology now
      // will have to change if control files are hosted in ASM
      if (!m_asmSelected && host.getIsDBCentric())
      {
        this.m_databaseDestChkBox.setSelected(true);
      }
      else
      {
        m_omfChkBox.setSelected(true);
      }
    }


    }

    // Runs after every branch, so a non-ASM outcome puts the combo on the file system entry
    // whenever that entry exists.
    if (!m_asmSelected && (!host.isOPS() || hasEELicense))
    {
      // for FS, if Oracle Standalone Mode or OPS with EE
      // make Filesystem checkbox selected
      cbxStorageType.setSelectedItem(m_fileSystem);
    }
  }

  /**
   * Fills the recovery area section and records the starting control file paths and recovery state
   * for processRecoveryArea. The location comes first from the command-line recovery destination,
   * then from an included db_recovery_file_dest. In OPS a file system value is kept only if it is
   * shared across the cluster nodes; otherwise ASM is tried, then a file system default.
   */
  public void setFRALocation()
  {
    m_fra_asmSelected = false;
    m_fra_prevDataLoc = "";
    m_fra_prevASMDataLoc = "";
    m_dbRecoveryFileDestEdit.setText("");
    DBParameter param;

    Host host = getHost();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    param = initParamAttrib.getDBParameter("db_recovery_file_dest");

    /* remember the original control file paths */
    ControlFileBean attr = host.getDBStorageAtributes().getControlFileAttribute();
    ArrayList imageList = attr.getcontrolFiles();

    // Each slot matches a control file by index, and entries with a null or empty name leave their
    // slot null. For example, three files where the second has no name give [path0, null, path2].
    m_originalCtlPaths = new String[imageList.size()];
    for (int m = 0; m < imageList.size(); m++)
    {
          ControlFile image = (ControlFile) imageList.get(m);
          if (!(image.getName() == null || image.getName().equals("")))
          {
            m_originalCtlPaths[m] = image.getPath();
          }
    }


    // take command line options first
    if ((host.getCommandLineArguments().m_recoveryAreaDest != null) && !host.getCommandLineArguments().m_recoveryAreaDest.equals(""))
    {
      Trace.out("command Line m_recoveryAreaDest is set");
      // Marks that a recovery area was set from the start. processRecoveryArea compares this flag
      // with the checkbox to decide whether control files must go back to their original paths.
      m_originalFRAState = true;
      m_originalFRAArea = host.getCommandLineArguments().m_recoveryAreaDest;

      m_recoveryAreaChkBox.setSelected(true);
      m_dbRecoveryFileDestEdit.setText(host.getCommandLineArguments().m_recoveryAreaDest);

      if ((host.getCommandLineArguments().m_recoveryAreaDest).trim().startsWith("+"))
      {
        Trace.out("ASM being selected as part of m_recoveryAreaDest");
        m_fra_asmSelected = true;
        cbxFRAStorageType.setSelectedItem(m_asm);
      }
      else if (!host.isOPS() || hasEELicense)
      {
        Trace.out("FS being selected as part of m_recoveryAreaDest");
        m_fra_asmSelected = false;
        cbxFRAStorageType.setSelectedItem(m_fileSystem);
      }
    }
    else if (param.isInclude())
    {
      Trace.out("DB_RECOVERY_FILE_DEST is set");
      m_recoveryAreaChkBox.setSelected(true);

      m_originalFRAState = true;
      m_originalFRAArea = param.getStringValue();
      // A null parameter value leaves the field empty and m_fra_asmSelected false, so the storage
      // step below falls through to the file system entry when it is available.
      if (param.getStringValue() != null)
      {
        if (param.getStringValue().trim().startsWith("+"))
        {
          Trace.out("ASM being selected for FRA as part of DB_RECOVERY_FILE_DEST");
          m_dbRecoveryFileDestEdit.setText(param.getStringValue());
          cbxFRAStorageType.setSelectedItem(m_asm);
          m_fra_asmSelected = true;
        }
        // FRA value is a file system path
        else
        {
          if (host.isOPS())
          {
            // OPS mode
            // verify if recovery area is on shared storage
            if (verifyLocation(param.getStringValue()))
            {
              Trace.out("FS being selected for FRA as part of DB_RECOVERY_FILE_DEST");
              m_dbRecoveryFileDestEdit.setText(param.getStringValue());
              m_fra_asmSelected = false;
            }
            else if (validateASMUse(true))
            {
              Trace.out("ASM being selected for FRA as DB_RECOVERY_FILE_DEST is not shared and it is ASM env");

              cbxFRAStorageType.setSelectedItem(m_asm);
              m_fra_asmSelected = true;

              // load default ASM storage for the recovery area
              if(m_loadDefault)
              {
                loadDefaultStorage(this.m_dbRecoveryFileDestEdit, (!m_fra_asmSelected));
              }
  
            }
            else
            {
              // default to FS
              m_fra_asmSelected = false;

              // load default file system storage for the recovery area
              if(m_loadDefault)
              {
                loadDefaultStorage(this.m_dbRecoveryFileDestEdit, (!m_fra_asmSelected));
              }
              
            }
          }
          else
          {
            Trace.out("FS being selected as part of DB_RECOVERY_FILE_DEST");
            m_dbRecoveryFileDestEdit.setText(param.getStringValue());
            m_fra_asmSelected = false;
          }
        }
      }
    }

    if (!m_fra_asmSelected && (!host.isOPS() || hasEELicense))
    {
          // for FS, if Oracle Standalone Mode or OPS with EE
          // make Filesystem checkbox selected
          cbxFRAStorageType.setSelectedItem(m_fileSystem);
    }
                                                                                                               

    // The size is stored in megabytes both in the parameter and in the controls, and unit index 0
    // is "MB". For example, a parameter worth 4096 MB shows as 4096 with MB selected.
    param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

    if (param.isInclude())
    {
      int dbRecAreaSize = param.getValueInMB();
      param.setValue(dbRecAreaSize);
      param.setUnit(StorageEntity.MBYTES.intValue());
      m_dbRecoveryFileSizeUnitChoice.setSelectedIndex(0);
      String size = Integer.toString(dbRecAreaSize);
      m_dbRecoveryFileSizeEdit.setValue(Integer.valueOf(size));
    }
    else
    {
          // no size set
          m_dbRecoveryFileSizeEdit.setValue(Integer.valueOf("0"));

    }

    // Edit archive button is enabled only in archive mode
    btnEditArcMode.setEnabled(initParamAttrib.hasArchiveMode());

  }


  /**
   * Before the page is left with ASM storage in EM central mode, prompts for the ASMSNMP password
   * when none, or only blanks, has been entered yet.
   */
  public void processInput(FlowContext flowContext)
  {
    String asmSnmpPwd = this.getHost().getManagementOptionBean().getAsmSnmpPassword();

    if (getHost().getStorageType() == 1 &&
        getHost().getCommonAttributes().isEMCentralMode() &&
        ((asmSnmpPwd == null) || (asmSnmpPwd.trim().length() == 0)))
    {
          showAsmPasswordDialog();
    }
  }

  /**
   * Writes the database area choices into the init parameters and storage attributes. It first
   * validates the location and any multiplex dialog, then settles OMF against control_files, and
   * then updates file paths and the SPFile location for ASM or the file system. Validation
   * failures add messages and return early; policy failures also stop the flow.
   */
  public void processDatabaseArea(FlowContext flowContext)
  {


    ResourceBundle rbundle = getBackendMsgResourceBundle();

    Host host = getHost();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();

    DBParameter omfparam = initParamAttrib.getDBParameter("db_create_file_dest");


    String dbUniqueNameVar = "{DB_UNIQUE_NAME}";


    if (m_databaseDestChkBox.isSelected())
    {
      // Any validation message aborts here, before any init parameter changes. On success the
      // field is trimmed, so every later read uses the clean value.
      StatusMessages<ValidationStatusMessage> validationStatusMessages =
           DatabaseAreaValidator.validateDatabaseFileLocation(this.m_dbCreateFileDestEdit.getText(), (host.getStorageType() == 1));
      
      if(validationStatusMessages != null && validationStatusMessages.size()>0)
      {
        getValidationStatusMessages().addAll(validationStatusMessages);
        return;
      }
      else
      {
        this.m_dbCreateFileDestEdit.setText(this.m_dbCreateFileDestEdit.getText().trim());
      }
    }

    // Validates the multiplexed redo log and control file entries only if the multiplex dialog was
    // opened during this session of the page.
    if (m_omfChkBox.isSelected() && omfMultiplex != null)
    {      
      if (!omfMultiplex.validateRedoLogsAndControlFiles())
      {
        flowContext.getFlowControl().stop();
        return;
      }
    }

    // With OMF, db_create_file_dest takes the field's text and control_files is dropped. Without
    // OMF, control_files is kept only for database configuration types 2 or 0 or a DB-centric
    // host; any other case is refused with a warning.
    if (m_omfChkBox.isSelected())
    {
      omfparam.setValue(this.m_dbCreateFileDestEdit.getText());
      initParamAttrib.getDBParameter("control_files").setInclude(false);
    }
    else if (host.getDataBaseConfType() == 2 ||
             host.getDataBaseConfType() == 0 ||
             host.getIsDBCentric())
    {
      omfparam.setInclude(false);
      initParamAttrib.getDBParameter("control_files").setInclude(true);

    }
    else
    {
      getValidationStatusMessages().add(
              new ValidationStatusMessage(rbundle.getString("POLICY_DB_OMF_WARN")));
      flowContext.getFlowControl().stop();
      return;
    }

    if (host.getStorageType() == 1)
    {

      // When the template locations radio is selected, the disk group rewrite below is skipped and
      // the template's own storage attributes stay as they are.
      if(!m_templateLocationsChkBox.isSelected())
      {
        ASMUtils.getASMUtils();
        // Turns the field into a disk group name with a leading "+". For example, " data " becomes
        // "+DATA", and "+fra" becomes "+FRA".
        String dgName = m_dbCreateFileDestEdit.getText().trim().toUpperCase();

        if(!dgName.startsWith(HAASMUtils.ASM_PLUS))
        {
          dgName = HAASMUtils.ASM_PLUS+dgName;
        }
        
        String[] pathArray = new String[1];
        pathArray[0] = dgName;
        host.getDBStorageAtributes().updateStorageAttributes(1, m_omfChkBox.isSelected(), pathArray);

        if (host.isModeSet(128))
        {
          host.getDBStorageAtributes().getCloneDatabaseBean().updateCloneAttributes(1, dgName);
        }

        // Under mode bit 32 the SPFile path is set directly; for disk group "+DATA" it becomes
        // "+DATA/{DB_UNIQUE_NAME}/spfile{SID}.ora". Otherwise the template manager places the
        // password file and SPFile under "+DATA/{DB_UNIQUE_NAME}".
        if(host.isModeSet(32))
        {
          String sidVar = "{SID}";

          // need to resolve the SPFILe
          initParamAttrib.setSPFile(dgName + "/" + dbUniqueNameVar + "/" + "spfile" + sidVar + ".ora");

        }
        else
        {
          // need to resolve the SPFILe
          host.getTemplateManager().updatePasswordAndSPFiles(dgName + "/" + dbUniqueNameVar, host);
        }
        
        // without OMF the control files go to the disk group
        if(!m_omfChkBox.isSelected())
        {
          // The current disk group is set on the shared ASMUtils instance before the control file
          // list is read back for control_files.
          ASMUtils asmUtils = ASMUtils.getASMUtils();
          asmUtils.setCurrentDiskGroupName(dgName);
          
          initParamAttrib.getDBParameter("control_files").setValue(host.getDBStorageAtributes().getControlFilesForInitParam(), true);
        }
      }

      if (m_needASMCreds)
      {
        if (host.getCommonAttributes().isEMCentralMode())
        {
          m_needASMCreds = false;
        }
      }
    }
    else
    {

      // The raw text, variables included, is stored as the datafile folder and passed to the
      // verifier. Resolving it here only detects errors: an unknown variable adds a message, and a
      // format error is only traced.
      if (m_databaseDestChkBox.isSelected())
      {
        String dataFileFolder = m_dbCreateFileDestEdit.getText();
        host.getCommonAttributes().setDatafileFolder(dataFileFolder);

        try
        {
          dataFileFolder = host.getCommonAttributes().replaceVariables(dataFileFolder);
        }
        catch (VariableNotFoundException e)
        {
          Trace.out(e.getMessage());
          getValidationStatusMessages().add(new ValidationStatusMessage(e.getMessage()));
        }

        catch (VariableFormatException e)
        {
          Trace.out(e.getMessage());
        }

        host.getVerifier().setOradataDest(m_dbCreateFileDestEdit.getText());

      }
      else if (m_omfChkBox.isSelected() && host.isOPS())
      {
        // Builds a per-database folder. For example, "/u01/oradata" becomes
        // "/u01/oradata/{DB_UNIQUE_NAME}/" when the separator is "/", and the password and SPFile
        // locations are placed there.
        String datafileDir = m_dbCreateFileDestEdit.getText();

  
        if (!datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR))
        {
          datafileDir += CommonAttributes.FILE_SEPARATOR;
        }

        datafileDir += dbUniqueNameVar.toUpperCase() + CommonAttributes.FILE_SEPARATOR;

        // updatePasswordPFile
        host.getTemplateManager().updatePasswordAndSPFiles(datafileDir, host);

      }

      Trace.out("Storage Attribute OMF Mode " + host.getDBStorageAtributes().getControlFileAttribute().OMFMode);
      Trace.out("Storage Attribute OSM Mode " + host.getDBStorageAtributes().getControlFileAttribute().OSMMode);
      Trace.out("set omf param " + omfparam.isInclude());
      
      // Storage paths are rewritten only when the control file attribute's OMF mode disagrees with
      // whether db_create_file_dest is included, or when its OSM mode is set.
      if ((host.getDBStorageAtributes().getControlFileAttribute().OMFMode != omfparam.isInclude()) ||
           host.getDBStorageAtributes().getControlFileAttribute().OSMMode)
      {
        
        String path = null;
        
        // The template radio keeps the datafile folder in variable form. Otherwise, for example,
        // "/u02/data" becomes "/u02/data/{DB_UNIQUE_NAME}/", with a trailing separator always
        // added.
        if(m_templateLocationsChkBox.isSelected())
        {
          path = host.getCommonAttributes().getDatafileFolderInVars();
        }
        else
        {
          path = m_dbCreateFileDestEdit.getText().trim();
          String dbUniqVar = "{DB_UNIQUE_NAME}";
          path += CommonAttributes.FILE_SEPARATOR+dbUniqVar;
        }
        
        if (!path.endsWith(CommonAttributes.FILE_SEPARATOR))
        {
          path += CommonAttributes.FILE_SEPARATOR;
        }

        String[] pathArray = {path};
        //set path for datafiles and tempfiles and redo logs
        host.getDBStorageAtributes().updateStorageAttributes(host.getStorageType(), m_omfChkBox.isSelected(),
                                                             pathArray);

        if (host.isModeSet(128))
        {
          //when CloneOption is selected additionally updates the ClonePath with the storage path
          host.getDBStorageAtributes().getCloneDatabaseBean().updateCloneAttributes(host.getStorageType(), pathArray[0]);
        }

        //add control file to the InitParamAttribute
        //control file is controlled by OMF mode, not by storage type.
        initParamAttrib.getDBParameter("control_files").setValue(host.getDBStorageAtributes().getControlFilesForInitParam(), !m_omfChkBox.isSelected());

        // Outside OPS the SPFile goes under the Oracle home. On Unix this gives
        // "{ORACLE_HOME}/dbs/spfile{SID}.ora" under mode bit 32; otherwise the actual SID is used
        // in place of the placeholder.
        if (!host.isOPS())
        {
          String dbHomeVar = "{ORACLE_HOME}";
          String dbDir = null;
          if(OsUtilsBase.isUnix())
          {
            dbDir = "dbs";
          }
          else
          {
            dbDir = "database";
          }

          if (host.isModeSet(32))
          {
            String sidVar = "{SID}";
            initParamAttrib.setSPFile(dbHomeVar + CommonAttributes.FILE_SEPARATOR + dbDir + CommonAttributes.FILE_SEPARATOR + "spfile" + sidVar + ".ora");
          }
          else
          {
            initParamAttrib.setSPFile(dbHomeVar + CommonAttributes.FILE_SEPARATOR + dbDir+ CommonAttributes.FILE_SEPARATOR +"spfile" + host.getCommonAttributes().getSID() +
                     ".ora");
          }
        }
      }
    }
  }

  /**
   * Writes the recovery area location and size, moves control files when the area changes or is
   * removed, and sets archive mode. When archiving is on without a recovery area, it requires at
   * least one archive destination. It runs before processDatabaseArea in doValidate.
   */
  private void processRecoveryArea(FlowContext flowContext)
  {
    Host host = getHost();

    InitParamAttributes initParamAttrib = host.getInitParamAttributes();

    DBParameter recoveryParam;
    DBParameter recoverySizeParam;

    recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");
    recoverySizeParam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

    ResourceBundle rbundle = getBackendMsgResourceBundle();
    UtilResource.getUtilResource().getMessageResource();

    boolean fraAreaChanged = false;

    if (this.m_recoveryAreaChkBox.isSelected())
    {

      // A null selection counts as ASM, so the location is then validated as a disk group.
      boolean isFileSystem = (this.cbxFRAStorageType.getSelectedItem() != null && !this.cbxFRAStorageType.getSelectedItem().equals(this.m_asm));
      StatusMessages<ValidationStatusMessage> validationStatusMessages =
         DatabaseAreaValidator.validateFastRecoveryArea(this.m_dbRecoveryFileDestEdit.getText(),!isFileSystem);
      
      if(validationStatusMessages != null && validationStatusMessages.size()>0)
      {
        this.getValidationStatusMessages().addAll(validationStatusMessages);
        return;
      }
      else
      {
        this.m_dbRecoveryFileDestEdit.setText(m_dbRecoveryFileDestEdit.getText().trim());
      }
      
      /*FRA Size based validation*/
      Object val = this.m_dbRecoveryFileSizeEdit.getValue();
      Long longVal = Long.valueOf(val.toString());
      
      
      validationStatusMessages =
         DatabaseAreaValidator.validateFRASize(longVal, (String)this.m_dbRecoveryFileSizeUnitChoice.getSelectedItem());
        
      // Even when the size fails validation, the location and size are still written to the
      // parameters before returning, so the entered values are kept.
      if(validationStatusMessages != null && validationStatusMessages.size()>0)
      {
        String recoveryArea = m_dbRecoveryFileDestEdit.getText();
        recoveryParam.setValue(recoveryArea);
        
        //here we will save the FRA size
        onRecoveryAreaChanged();
        this.getValidationStatusMessages().addAll(validationStatusMessages);
        return;
      }
      
            // compare with the original FRA value
            if(m_originalFRAArea != null && isFileSystem)
            {
              File origDir = new File(m_originalFRAArea);

              File newDir = new File(this.m_dbRecoveryFileDestEdit.getText());


              if(!origDir.equals(newDir))
              {
                //update control file attributes to have new FRA
                //if at least one of the control files is on the original FRA
                if(isControlFileOnFRA(m_originalFRAArea))
                {
                    host.getTemplateManager().updateControlFiles(host,
                            m_dbRecoveryFileDestEdit.getText(), 1,true);

                    fraAreaChanged  = true;
                }
              }
            }

            String recoveryArea = m_dbRecoveryFileDestEdit.getText();

              // An ASM area always gets a leading "+", so "FRA" becomes "+FRA" while "+FRA" stays
              // unchanged.
              if(!isFileSystem && !recoveryArea.startsWith("+"))
              {
                recoveryArea = "+" + recoveryArea;
              }

            recoveryParam.setValue(recoveryArea);
            
            //here we will save the FRA size
            onRecoveryAreaChanged();



    }
    else
    {

          // if FRA state changed update control files back to their original path
          if(host.getStorageType() != 1 && (m_originalFRAState != m_recoveryAreaChkBox.isSelected()))
          {
              if(isControlFileOnFRA(m_originalFRAArea))
              {
                host.getTemplateManager().updateControlFiles(host, m_originalCtlPaths[0] , 1, true);
              }
          }

          // Without a recovery area both destination parameters are dropped from the init
          // parameters.
          recoveryParam.setInclude(false);
          recoverySizeParam.setInclude(false);
          initParamAttrib.setArchiveMode(false);
    }

    DBParameter controlfileparam = initParamAttrib.getDBParameter("control_files");

    // Outside OMF mode, and only while creating a database, control_files is refreshed from the
    // current storage attributes, which may have changed above.
    if(!initParamAttrib.isOMFMode() && controlfileparam!=null && host.isDBCreationMode())
    {
      controlfileparam.setValue(host.getDBStorageAtributes().getControlFilesForInitParam(),
                                true);
    }

    // The checkbox decides the final archive mode, whatever the branches above set.
    initParamAttrib.setArchiveMode(m_enableArchiveChkBox.isSelected());

    // Archive destinations entered in the edit dialog are checked only if that dialog was opened;
    // a failure stops the flow.
    if(m_enableArchiveChkBox.isSelected() && arcMultiplex != null )
    {
      if(!arcMultiplex.validateArchiveDestinations())
      {
         flowContext.getFlowControl().stop();
         return;

      }
    }
    
    
    // With archiving on but no recovery area, at least one included and uncommented archive
    // destination must exist. Otherwise an error message is added, but the flow is not stopped
    // here.
    if (m_enableArchiveChkBox.isSelected() && !m_recoveryAreaChkBox.isSelected())
    {
      boolean bArchiveSet = false;

      for (int i = 0; i < initParamAttrib.m_nTotalArchiveDests; i++)
      {
        DBParameter param = initParamAttrib.getDBParameter(InitParamAttributes.getArchiveDestName(i));

        if (param != null && param.isInclude()&& ! param.isCommented())
        {
          bArchiveSet = true;
          break;
        }
      }

      if (!bArchiveSet)
      {
        getValidationStatusMessages().add(new ValidationStatusMessage(rbundle.getString("NO_ARCHIVE_DEST_SET")));
      }

    }
    
    // Makes the new location the reference point, so a later pass compares against where the
    // control files now are.
    if (fraAreaChanged)
    {
      m_originalFRAArea = m_dbRecoveryFileDestEdit.getText();
      fraAreaChanged = false;
    }
  }

  /**
   * Copies the spinner value and unit into db_recovery_file_dest_size. Zero or less drops the
   * parameter; otherwise, for example, 10 with "GB" stores value 10 with the GBYTES unit. An
   * unknown unit string falls back to megabytes.
   */
  private void onRecoveryAreaChanged()
  {
    Host host = getHost();

    InitParamAttributes initParamAttrib = host.getInitParamAttributes();

    DBParameter param;

    param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
    int fraSize = Integer.valueOf(m_dbRecoveryFileSizeEdit.getValue().toString());

    if (fraSize <= 0)
    {
          param.setInclude(false);
    }
    else
    {
      param.setValue(fraSize);
      String selectedItem = (String)m_dbRecoveryFileSizeUnitChoice.getSelectedItem();
      short unit = (short)StorageEntity.MBYTES.intValue();

      if ("BYTES".equals(selectedItem))
      {
        unit = (short)StorageEntity.BYTES.intValue();
      }
      else if ("KB".equals(selectedItem))
      {
        unit = (short)StorageEntity.KBYTES.intValue();
      }
      else if ("MB".equals(selectedItem))
      {
        unit = (short)StorageEntity.MBYTES.intValue();
      }
      else if ("GB".equals(selectedItem))
      {
        unit = (short)StorageEntity.GBYTES.intValue();
      }
      else if ("TB".equals(selectedItem))
      {
        unit = (short)StorageEntity.TBYTES.intValue();
      }

      param.setUnit(unit);
    }
  }


  /**
   * Returns the default location for the given field and storage kind, filling the field when the
   * value is already known. When it is not, a background load with a wait message is started and
   * null is returned; the field is then filled by that load rather than through this return value.
   */
  private String loadDefaultStorage (JTextField textField, boolean isFS)
  {

    Host host = getHost();

    if(isFS)
    {
      // this could be either db_create_file_dest or db_recovery_file_dest
      // m_defaultCFSStorage and m_defaultCFSFra hold defaultStorage for db_create_file_dest and db_recovery_file_dest respectively
      if(!host.isOPS())
      {
        m_defaultCFSStorage = host.getCommonAttributes().getDatabaseAreaInVars();
        m_defaultCFSFra = host.getCommonAttributes().getRecoveryAreaInVars();

        // The field is identified by reference: the database area field gets the storage default,
        // and any other field gets the recovery default.
        String defaultFS = (textField == this.m_dbCreateFileDestEdit)?m_defaultCFSStorage:m_defaultCFSFra;

        //following call will update the corresponding text field
        textField.setText(defaultFS);
        return defaultFS;
      }
      else
      {

        // In OPS the file system defaults are cached and reused. They are computed once from the
        // shared storage location when it is already known.
        String defaultFS = (textField == this.m_dbCreateFileDestEdit)?m_defaultCFSStorage:m_defaultCFSFra;;
        //Assume default is not loaded
        if(defaultFS == null)
        {

          String sharedStorage = host.getCommonAttributes().getOPSAttributes().getSharedStorage();

          if(sharedStorage != null)
          {
            Trace.out("Shared storage pre-loaded. Making use of it");
            // For example, shared storage "/shared" gives "/shared/oradata" and
            // "/shared/fast_recovery_area" on Unix.
            m_defaultCFSStorage = sharedStorage + File.separator + "oradata";
            m_defaultCFSFra = sharedStorage + File.separator + "fast_recovery_area";

            defaultFS = (textField == this.m_dbCreateFileDestEdit)?m_defaultCFSStorage:m_defaultCFSFra;;
            textField.setText(defaultFS);

          }
          else
          {
            Trace.out("Shared storage not pre-loaded. Doing backend load");
            showWaitMessageAndLoadComp(textField,
                    getUIResourceBundle().getString("FS_DEFAULT_LOADING"),
                    DEFAULT_STORAGE_LOAD_TIMEOUT);
          }

        }
        else
        {
          //following call will update the corresponding text field
          textField.setText(defaultFS);
        }
        return defaultFS;
      }
    }
    else
    {
      // ASM defaults are never computed inline; a missing value always starts the background disk
      // group lookup.
      String defaultFS = (textField == this.m_dbCreateFileDestEdit)?m_defaultASMStorage:m_defaultASMFra;
      if(defaultFS == null)
      {
        //schedule background retrieval for default disk group
        showWaitMessageAndLoadComp(textField,
                getUIResourceBundle().getString("ASM_DEFAULT_LOADING"),
                DEFAULT_STORAGE_LOAD_TIMEOUT);
      }
      else
      {
        // non-empty value assume it will work out
        //following call will update the corresponding text field
        textField.setText(defaultFS);
      }
      return defaultFS;
    }

  }


  /**
   * Keeps the controls, the host's storage type and the destination parameters in step with each
   * user change. Changing storage kind swaps in the location remembered for the new kind, loading
   * a default the first time. Check boxes and radios enable their dependent controls and include
   * or drop the matching init parameters.
   */
  public void itemStateChanged(ItemEvent event)
  {
    Object source = event.getSource();
    int select = event.getStateChange();

    Host host = getHost();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();

    DBParameter param = initParamAttrib.getDBParameter("db_create_file_dest");

    DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");


    if (event.getSource() == cbxStorageType)
    {
      if(cbxStorageType.getSelectedItem() == null)
      {
        return;
      }

      // Switching to ASM saves the file system text, sets storage type 1, restores the last disk
      // group (loading the default one the first time) and forces OMF. The m_asmSelected guard
      // makes the swap run once even though the combo fires two events.
      if (this.cbxStorageType.getSelectedItem().equals(m_asm))
      {
        if (!m_asmSelected)
        {
          m_prevDataLoc = m_dbCreateFileDestEdit.getText();
          host.setStorageType(1);

          // schedule loading default ASM storage for DBData Location
          if(m_loadDefault && (m_prevASMDataLoc == null || m_prevASMDataLoc.length() == 0))
          {
            // update Storage value to the default diskgroup
            m_prevASMDataLoc = loadDefaultStorage(this.m_dbCreateFileDestEdit, false);
          }
          m_dbCreateFileDestEdit.setText(m_prevASMDataLoc);
          m_omfChkBox.setSelected(true);
          m_asmSelected = true;
        }
      }
      else
      {
        // Switching back saves the disk group text and restores the last file system path or its
        // default. It forces OMF only for configuration type 2 and then sets storage type 0.
        if (m_asmSelected)
        {
          m_prevASMDataLoc = m_dbCreateFileDestEdit.getText();

          if((m_loadDefault) && (m_prevDataLoc == null || m_prevDataLoc.length() == 0))
          {
              m_prevDataLoc = loadDefaultStorage(this.m_dbCreateFileDestEdit, true);
          }
          m_dbCreateFileDestEdit.setText(m_prevDataLoc);

          m_asmSelected = false;

          if (host.getDataBaseConfType() == 2)
          {
            m_omfChkBox.setSelected(true);
          }
          host.setStorageType(0);
        }
      }

      // The radio's listener is detached so that selecting it here does not trigger its own
      // default loading. Its dependent controls are then enabled directly.
      m_databaseDestChkBox.removeItemListener(this);

      m_databaseDestChkBox.setSelected(true);
      m_dbCreateFileDestEdit.setEnabled(true);
      m_omfChkBox.setEnabled(true);
      btnDBArea.setEnabled(true);
      
      m_databaseDestChkBox.addItemListener(this);    
    }
    else if (source == m_omfChkBox)
    {
      // The multiplex button follows OMF, and db_create_file_dest is included exactly when OMF is
      // ticked.
      if (select == ItemEvent.SELECTED)
      {
        btnMultiplex.setEnabled(true);
      }
      else
      {
        btnMultiplex.setEnabled(false);
      }


      param.setInclude(m_omfChkBox.isSelected());

      // Ticking OMF with an empty field on a file system, storage type 0, fills in the database
      // area path in variable form.
      if (m_omfChkBox.isSelected() && m_dbCreateFileDestEdit.getText().trim().length() == 0)
      {
        if (host.getStorageType() == 0)
        {
          m_dbCreateFileDestEdit.setText(host.getCommonAttributes().getDatabaseAreaInVars());
        }
      }
    }
    else if (source == m_databaseDestChkBox)
    {
      // Selecting the database area radio loads a default only if the field is blank and loading
      // is still allowed. The multiplex button also needs OMF. Events from the template radio
      // match no branch; their effect arrives through this radio's DESELECTED event.
      if (select == ItemEvent.SELECTED)
      {
          String dest = m_dbCreateFileDestEdit.getText();
          
          if(m_loadDefault)
          {
            if(dest.trim().length() == 0)
              loadDefaultStorage(this.m_dbCreateFileDestEdit, (!m_asmSelected));
          }
          m_dbCreateFileDestEdit.setEnabled(true);
          m_omfChkBox.setEnabled(true);
          btnDBArea.setEnabled(true);
          btnMultiplex.setEnabled(m_omfChkBox.isSelected());
      
      }
      else
      {
        //disable related components
        m_dbCreateFileDestEdit.setEnabled(false);
        m_omfChkBox.setEnabled(false);
        btnDBArea.setEnabled(false);
        btnMultiplex.setEnabled(false);
               
      }
    }
    else if (source == m_enableArchiveChkBox)
    {
      // Archive mode takes effect in the init parameters right away, not only at validation.
      if (select == ItemEvent.SELECTED)
      {
        btnEditArcMode.setEnabled(true);
      }
      else
      {
        btnEditArcMode.setEnabled(false);
      }
      initParamAttrib.setArchiveMode(this.m_enableArchiveChkBox.isSelected());
    }
    else if (source == m_recoveryAreaChkBox)
    {
      // The destination value is written together with the checkbox state, and both the
      // destination and size parameters are included or dropped with it.
      if (select == ItemEvent.SELECTED)
      {
        m_dbRecoveryFileDestEdit.setEnabled(true);
        m_dbRecoveryFileSizeEdit.setEnabled(true);
        btnFRAArea.setEnabled(true);
        m_dbRecoveryFileSizeUnitChoice.setEnabled(true);
      }
      else
      {
        m_dbRecoveryFileDestEdit.setEnabled(false);
        m_dbRecoveryFileSizeEdit.setEnabled(false);
        btnFRAArea.setEnabled(false);
        m_dbRecoveryFileSizeUnitChoice.setEnabled(false);
      }
      recoveryParam.setValue(this.m_dbRecoveryFileDestEdit.getText(), m_recoveryAreaChkBox.isSelected());

      recoveryParam.setInclude(m_recoveryAreaChkBox.isSelected());

      // update the associated recovery area size parameter
      DBParameter recoverySizeparam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

      recoverySizeparam.setInclude(m_recoveryAreaChkBox.isSelected());

    }
    else if (event.getSource() == cbxFRAStorageType)
    {
      if(cbxFRAStorageType.getSelectedItem() == null)
      {
        return;
      }

      if (this.cbxFRAStorageType.getSelectedItem().equals(m_asm))
      {
        if (!m_fra_asmSelected)
        {
          m_fra_prevDataLoc = m_dbRecoveryFileDestEdit.getText();

          // schedule loading default ASM storage for the recovery area
          if(m_loadDefault && (m_fra_prevASMDataLoc == null || m_fra_prevASMDataLoc.length() == 0))
          {
            // update Storage value to the default diskgroup
            m_fra_prevASMDataLoc = loadDefaultStorage(this.m_dbRecoveryFileDestEdit, false);
          }

          m_dbRecoveryFileDestEdit.setText(m_fra_prevASMDataLoc);

          m_fra_asmSelected= true;

        }
      }
      else
      {
        if (m_fra_asmSelected)
        {
          m_fra_prevASMDataLoc = m_dbRecoveryFileDestEdit.getText();

          if((m_loadDefault) && (m_fra_prevDataLoc == null || m_fra_prevDataLoc.length() == 0))
          {
              m_fra_prevDataLoc = loadDefaultStorage(this.m_dbRecoveryFileDestEdit, true);
          }

          m_dbRecoveryFileDestEdit.setText(m_fra_prevDataLoc);

          m_fra_asmSelected = false;
        }
      }
    }
    else if (event.getSource() == m_dbRecoveryFileSizeUnitChoice)
    {
      // Changing the unit leaves the number itself unchanged, since the spinner is set one higher
      // and then back. For example, 500 goes to 501 and returns to 500; no conversion between
      // units takes place.
      Integer fraSize = Integer.valueOf(m_dbRecoveryFileSizeEdit.getValue().toString());

      m_dbRecoveryFileSizeEdit.setValue(fraSize.intValue()+1);
      m_dbRecoveryFileSizeEdit.setValue(fraSize);

    }
  }

  /**
   * Browse buttons open a disk group or directory chooser for their field. The archive and
   * multiplex buttons first copy the combo's storage kind into the host and then keep the dialog
   * they open for later validation.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == btnDBArea)
    {
      String title = getUIResourceBundle().getString("SELECT_DB_AREA");
      invokeFileDialog(m_dbCreateFileDestEdit, title, true);

    }
    else if (e.getSource() == btnFRAArea)
    {
      String title = getUIResourceBundle().getString("SELECT_FRA_AREA");
      invokeFileDialog(m_dbRecoveryFileDestEdit, title, false);

    }
    else if (e.getSource() == btnEditArcMode)
    {
      // The host's storage type is brought into line with the storage combo before the dialog is
      // built from the host.
      if (cbxStorageType.getSelectedItem().toString().equals(m_asm))
      {
        getHost().setStorageType(1);
      }
      else if (cbxStorageType.getSelectedItem().toString().equals(m_fileSystem))
      {
        getHost().setStorageType(0);
      }

      arcMultiplex = new MultiplexOMFLocationsDialog(getHost(), (JFrame) getTopLevelAncestor(), true);
      arcMultiplex.setVisible(true);
    }
    else if (e.getSource() == btnMultiplex)
    {
      if (cbxStorageType.getSelectedItem().toString().equals(m_asm))
      {
        getHost().setStorageType(1);
      }
      else if (cbxStorageType.getSelectedItem().toString().equals(m_fileSystem))
      {
        getHost().setStorageType(0);
      }

      omfMultiplex = new MultiplexOMFLocationsDialog(getHost(), (JFrame) getTopLevelAncestor(), false);
      omfMultiplex.setVisible(true);    
    }
    else if (e.getSource() == btnFileLocVar)
    {
      // Opens the variables dialog for the current host; nothing here reads a result from it.
      VariablesDialog varDialog = new VariablesDialog(getHost());
      varDialog.setVisible(true);
    }
  }

  
  /**
   * For ASM the user picks a disk group, and the field receives it with a "+" prefix. Otherwise a
   * directory chooser starts at the field's path, or at the Oracle base when the field is blank,
   * with variables resolved. Returns whether a path was chosen.
   */
  private boolean invokeFileDialog(JTextField textField, String title, boolean databaseArea)
  {
    Host host = getHost();

    String selPath = null;

    // The recovery check compares by identity, which holds because the combo's entries are the
    // very m_asm and m_fileSystem strings put into the shared vector.
    if ((host.getStorageType() == 1 && databaseArea) ||
            (cbxFRAStorageType.getSelectedItem() == this.m_asm && !databaseArea))
    {
      DiskGroupSelectionDialog diskGroupDialog =
              new DiskGroupSelectionDialog((JFrame) getTopLevelAncestor(), false, textField.getText());
      diskGroupDialog.setVisible(true);

      selPath = diskGroupDialog.getSelectedDiskGroup();

      if (selPath != null)
      {
        textField.setText(HAASMUtils.ASM_PLUS + selPath);
      }
    }
    else
    {
      DatabaseAreaPage page = this;

      JFileChooser filechooser = new JFileChooser();

      filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      filechooser.setDialogTitle(title);
      filechooser.setApproveButtonText("OK");

      String initPath = textField.getText();

      if (initPath == null || initPath.trim().length() == 0)
      {
        initPath = host.getCommonAttributes().getOracleBase();
      }

      try
      {
        // If a variable cannot be resolved, the failure is traced and the chooser opens at the
        // unresolved path.
        initPath = host.getCommonAttributes().replaceVariables(initPath);
      }
      catch (Exception e)
      {
          Trace.out(e);
      }

      filechooser.setCurrentDirectory(new File(initPath));

      int returnVal = filechooser.showOpenDialog(page);

      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
        selPath = filechooser.getSelectedFile().getPath();
        textField.setText(selPath);
      }
    }

    if ( selPath == null )
    {
        return false;
    }
    else
    {
        return true;
    }
  }

  /**
   * True when the template's SYSTEM location is an ASM path or is shared across the cluster nodes.
   */
  private boolean verifyTemplateLocation()
  {
    return verifyLocation(getDefaultTemplateLocation());
  }
    
    /**
     * Any "+" path passes without a check. Other paths are resolved and tested for being shared
     * across the node names, and any exception counts as not shared.
     */
    private boolean verifyLocation(String location)
    {
        if (location.startsWith("+"))
        {
            return true;
        }
        
        try
        {
            Host host = getHost();
            
            String[] folders = {host.getCommonAttributes().replaceVariables(location)};
            
            Trace.out("Sharedness check for SYSTEM tablespace location");
            boolean bShared = ClusterUtils.isShared(folders, host.getCommonAttributes().getOPSAttributes().getNodeNames());
            Trace.out("bShared=" + bShared);
            
            return bShared;
        }
        catch (Exception vfe)
        {
            Trace.out(vfe);
            return false;
        }
    }
    
    /* 
     * for db default storage use the SYSTEM tablespace location of the current template
     * but if the new database is a clone then use the SYSTEM location from it
     */
    private String getDefaultTemplateLocation()
    {
        String datafileStorage = null;
        
        Host host = getHost();
        
        if (host.getTemplateManager().getCurrentTemplate().isClone())
        {
            CloneDatabaseBean cloneAttr = host.getDBStorageAtributes().getCloneDatabaseBean();            
            
            for (int i = 0; i < cloneAttr.getDatafiles().size(); i++)
            {
                CloneDataFileAttributes datafile = (CloneDataFileAttributes)cloneAttr.getDatafiles().get(i);
                
                if (datafile.m_tblSpace.equalsIgnoreCase("SYSTEM"))
                {
                    datafileStorage = datafile.m_filepath;
                    break;
                }
            }
        }
        else
        {         
            DatabaseStorageAttributes storageAttributes = host.getDBStorageAtributes();
        
            String[] tablespaceNames = storageAttributes.getTablespaceNames();
          
            for (int i = 0; i < tablespaceNames.length; i++)
            {
                if (tablespaceNames[i].equalsIgnoreCase("SYSTEM"))
                {
                    StorageTablespaceBean tbsAttr = storageAttributes.getTablespace(tablespaceNames[i]);                
                  
                    // Only the first data file of the SYSTEM tablespace is used, and only if the
                    // tablespace has one.
                    for (int j = 0; j < 1; j++)
                    {   
                        if (j < tbsAttr.getDatafilesList().size())
                        {
                            StorageDatafileBean dfAttr = (StorageDatafileBean)tbsAttr.getDatafilesList().get(j);
                            datafileStorage = dfAttr.getName();
                        }
                    }
                }
            }
        }
      
        // With no SYSTEM data file found, the host's datafile folder becomes the default.
        if (datafileStorage == null)
        {
            datafileStorage = host.getDatafileFolder();
        }
        
        return datafileStorage;
    }
    
    /**
     * The order matters: listeners are removed before initialize and restored after it, so the
     * programmatic selections during setup cause no event-driven side effects.
     */
    public void initializePage()
    {
        removeDBAreaItemListeners();
        initialize();
        addDBAreaItemListeners();
    }
    
    /**
     * Links the main controls to their active help keys; changing a key string changes which help
     * entry is shown.
     */
    public void addActiveHelp()
    {      
        ActiveHelpManager.registerComponent(cbxStorageType,"DatabaseAreaPage.cbxStorageType");
        ActiveHelpManager.registerComponent(cbxFRAStorageType,"DatabaseAreaPage.cbxFRAStorageType");
        ActiveHelpManager.registerComponent(m_templateLocationsChkBox,"DatabaseAreaPage.m_templateLocationsChkBox");
        ActiveHelpManager.registerComponent(m_databaseDestChkBox,"DatabaseAreaPage.m_databaseDestChkBox");
        ActiveHelpManager.registerComponent(m_dbCreateFileDestEdit,"DatabaseAreaPage.m_dbCreateFileDestEdit");
        ActiveHelpManager.registerComponent(m_omfChkBox,"DatabaseAreaPage.m_omfChkBox.");
        ActiveHelpManager.registerComponent(m_recoveryAreaChkBox,"DatabaseAreaPage.m_recoveryAreaChkBox");
        ActiveHelpManager.registerComponent(m_dbRecoveryFileDestEdit,"DatabaseAreaPage.m_dbRecoveryFileDestEdit");
        ActiveHelpManager.registerComponent(m_dbRecoveryFileSizeEdit,"DatabaseAreaPage.m_dbRecoveryFileSizeEdit");
        ActiveHelpManager.registerComponent(m_enableArchiveChkBox,"DatabaseAreaPage.m_enableArchiveChkBox");                        
    }
    
    /**
     * Gives each main control and button a fixed component name; anything that looks components up
     * by name depends on these exact strings.
     */
    public void setNameForComponents()
    {
        cbxStorageType.setName("DatabaseAreaPage.cbxStorageType");
        cbxFRAStorageType.setName("DatabaseAreaPage.cbxFRAStorageType");
        m_templateLocationsChkBox.setName("DatabaseAreaPage.m_templateLocationsChkBox");
        m_databaseDestChkBox.setName("DatabaseAreaPage.m_databaseDestChkBox");
        m_dbCreateFileDestEdit.setName("DatabaseAreaPage.m_dbCreateFileDestEdit");
        m_omfChkBox.setName("DatabaseAreaPage.m_omfChkBox.");
        m_recoveryAreaChkBox.setName("DatabaseAreaPage.m_recoveryAreaChkBox");
        m_dbRecoveryFileDestEdit.setName("DatabaseAreaPage.m_dbRecoveryFileDestEdit");
        m_dbRecoveryFileSizeEdit.setName("DatabaseAreaPage.m_dbRecoveryFileSizeEdit");
        m_enableArchiveChkBox.setName("DatabaseAreaPage.m_enableArchiveChkBox");        
        btnEditArcMode.setName("DatabaseAreaPage.btnEditArcMode");
        btnDBArea.setName("DatabaseAreaPage.btnDBArea");
        btnFRAArea.setName("DatabaseAreaPage.btnFRAArea");    
        btnMultiplex.setName("DatabaseAreaPage.btnMultiplex");
        btnFileLocVar.setName("DatabaseAreaPage.btnFileLocVar");        
    }
    
    /**
     * No inline validators are registered for this page.
     */
    public void registerInlineValidator()
    {
                
    }
    
    /**
     * The recovery area is processed first and the database area second. The space check for the
     * database unique name runs only if neither step produced a FATAL message, and each problem it
     * reports is added as a validation message.
     */
    public void doValidate(FlowContext flowContext)
    {
        processRecoveryArea(flowContext);
        processDatabaseArea(flowContext);
        
        boolean isError = false;
        
        for(ValidationStatusMessage message : getValidationStatusMessages())
        {
            if(message.getSeverity() == Severity.FATAL)
            {
              isError = true;
              break;
            }
        }
        
        if(!isError)
        {          
          List<ValidationMessage> storageCheckErrors = getHost().getVerifier().validateDatabaseAreaSpace(getHost().getCommonAttributes().getDBUniqueName());

          for(ValidationMessage pwdStorageCheckError : storageCheckErrors)
          {
            getValidationStatusMessages().add(new ValidationStatusMessage(pwdStorageCheckError.getMessage()));
          }
        }
    }
    
    /**
     * Nothing is refreshed when the page becomes active; setup happens in initializePage.
     */
    public void onSetActive()
    {
                  
    }
        
  /**
   * Returns false when the ASM instance cannot be reached or has no disk groups, and true
   * otherwise. When initMode is true these failures are silent; when it is false the user is shown
   * why ASM cannot be used.
   */
  private boolean validateASMUse(boolean initMode)
  {
    ASMUtils utils = ASMUtils.getASMUtils();
    Host host = getHost();


    try
    {
      utils.validateASMInstance();
    }
    catch (InstanceAccessException e)
    {
      if (!initMode)
      host.getMessageHandler().showMessage(
          BackendResource.getBackendResource().getMessageResource().getString("CAN_NOT_USE_ASM") + "\n\n" + e.getMessage());

      return (false);
    }

    if (utils.getNumberOfDiskGroups() == 0)
    {
      Trace.out("No disk group found");
      if (!initMode)
      host.getMessageHandler().showMessage(
          BackendResource.getBackendResource().getMessageResource().getString("CAN_NOT_USE_ASM") + "\n\n" +
          BackendResource.getBackendResource().getMessageResource().getString("NO_DISKGROUPS_FOUND"));

      return (false);
    }
    return (true);
  }
  
  /**
   * Fills a field after a background load. The recovery field follows the recovery combo, and any
   * other component follows the storage combo; the ASM or file system loader is chosen by that
   * combo's selection.
   */
  public void updateComponentAfterBackendLoad(Component component)
  {
    String textFieldData = "";
    JComboBox dropDown = this.cbxStorageType;

    boolean isRecoveryArea = false;
    if(component == this.m_dbRecoveryFileDestEdit)
    {
      isRecoveryArea = true;
      dropDown = this.cbxFRAStorageType;
    }
    
    if(dropDown.getSelectedItem().equals(m_asm))
    {
      textFieldData = loadDefaultAsmDG(getHost(), isRecoveryArea);
    }
    else
    {
      // FileSystem
      textFieldData = loadDefaultFS(getHost(), isRecoveryArea);
    }
    
    // replace the loading message with the loaded storage location
    Trace.out("Setting Storage location to "+ textFieldData);
    ((JTextField)component).setText(textFieldData);
  }

  /**
   * Derives the file system defaults from the storage shared by the cluster nodes, or uses empty
   * strings when there is none. An included db_recovery_file_dest then overrides the recovery
   * default: a "+" value goes to the ASM cache and any other value to the file system cache.
   */
  private String loadDefaultFS (Host host, boolean isRecoveryArea)
  {

    // Do a backend load
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();

    DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");

    String[] nodeList = host.getCommonAttributes().getOPSAttributes().getNodeNames();
    String cfsPath = HAUtils.getInstance().getSharedStorage(nodeList);

    if(cfsPath != null)
    {
      m_defaultCFSStorage = cfsPath + File.separator + "oradata";
      m_defaultCFSFra = cfsPath + File.separator + "fast_recovery_area";
    }
    else
    {
      m_defaultCFSStorage = "";
      m_defaultCFSFra = "";
    }

    if (recoveryParam.isInclude())
    {
      String fraPath = recoveryParam.getStringValue();

      if(fraPath != null)
      {

        if(!fraPath.startsWith("+"))
        {
          m_defaultCFSFra = fraPath;
        }
        else
        {
          m_defaultASMFra = fraPath;
        }

      }
    }

    return (isRecoveryArea)?m_defaultCFSFra:m_defaultCFSStorage;

  }

  /**
   * The first default disk group serves the database area, and the second, if present, serves the
   * recovery area. For example, ["DATA","FRA"] gives DATA and FRA, while ["DATA"] gives DATA for
   * both. An included recovery parameter is set to the recovery value.
   */
  private String loadDefaultAsmDG(Host host, boolean isRecoveryArea)
  {

    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");

    String[] dgArray = ASMUtils.getASMUtils().getDefaultDiskgroups();

    if (dgArray != null && dgArray.length > 0)
    {
       m_defaultASMStorage = dgArray[0];
       m_defaultASMFra = dgArray[0];

       if(dgArray.length>1)
       {
          m_defaultASMFra = dgArray[1];
       }

       // Need  to explicitly set FRA here. As it not covered later.
       if(recoveryParam.isInclude())
       {
          recoveryParam.setValue(m_defaultASMFra);
       }
    }
    else
    {
      // no default disk group found, leave the locations blank
      m_defaultASMStorage = "";
      m_defaultASMFra = "";

    }

    return (isRecoveryArea)?m_defaultASMFra:m_defaultASMStorage;
  }
 
  /**
   * After a load times out, default loading stops for good. The remembered locations and cached
   * defaults of the timed-out kind are cleared for both fields, and the field is emptied. A
   * component that is neither field is treated as ASM.
   */
  public void cleanupTimeOutInterrupt(Component interruptedComponent)
  {
    // schedule logic has to be changed here as there could be more drop down option for each attributes
    m_loadDefault = false;

    // based on storage types we will have to do the corresponding initiatization
    boolean isAsm = true;

    if(interruptedComponent == this.m_dbCreateFileDestEdit)
    {
      isAsm = this.cbxStorageType.getSelectedItem().equals(m_asm);
    }
    else if (interruptedComponent == this.m_dbRecoveryFileDestEdit)
    {
      isAsm = this.cbxFRAStorageType.getSelectedItem().equals(m_asm);
    }

    if(isAsm)
    {
      m_prevASMDataLoc = "";
      m_fra_prevASMDataLoc = "";
      m_defaultASMStorage = null;
      m_defaultASMFra= null;
    }
    else
    {
      m_prevDataLoc = "";
      m_fra_prevDataLoc = "";
      m_defaultCFSStorage = null;
      m_defaultCFSFra = null;
    }
    //updating to component about the timeout
    ((JTextField)interruptedComponent).setText("");
 
  }
  
  /**
   * Tells the user that loading a default path timed out; the field itself is cleared by
   * cleanupTimeOutInterrupt.
   */
  public void showTimeOutMessage(Component componentLoaded)
  {
    getHost().getMessageHandler().showMessage
                                           (getUIResourceBundle().
                                            getString("DEFAULT_PATH_LOAD_TIMEOUT"), 
                                             1,
                                             1,
                                             0);
  }
      
  /**
   * The host's top-level frame is switched to the dialog's parent while the dialog is open.
   * Because the dialog is application-modal, setVisible blocks until it closes; the original frame
   * is then restored after dispose.
   */
  private void showAsmPasswordDialog()
  {

    UIHost host = (UIHost)getHost();

    Frame oldFrame = host.getTopLevelFrame();
    AsmPasswordDialog asmPwdDialog = new AsmPasswordDialog();
        
    host.setTopLevelFrame((Frame)(asmPwdDialog.getParent()));

    asmPwdDialog.setVisible(true);
    asmPwdDialog.dispose();

    host.setTopLevelFrame(oldFrame);

 }

  /**
   * Modal prompt with one password field and an OK button. It stores the trimmed password in the
   * host's management options.
   */
  private class AsmPasswordDialog extends MnemonicDialog implements ActionListener
  {
    private int HEIGHT = 325;
    private final int WIDTH = 550;

    private Frame m_frame;
    private JPasswordField asmSnmpPwd;
    private JButton m_okButton;

    public AsmPasswordDialog()
    {
      super(((UIHost)DatabaseAreaPage.this.getHost()).getTopLevelFrame(),
            Dialog.ModalityType.APPLICATION_MODAL);

      m_frame = ((UIHost)DatabaseAreaPage.this.getHost()).getTopLevelFrame();
      
      onCreate();
      // pack() runs after setSize and resizes the window to the layout's preferred size, so the
      // final size comes from the layout.
      setSize(WIDTH, HEIGHT);
      pack();
      WindowUtils.centerWindow(this);
 
    }
     
    private void onCreate()
    {
            setTitle(DatabaseAreaPage.this.getUIResourceBundle().getString("ASNMP_PWD_DIALOG_TITLE"));
                
            EwtComponent infoPanel = new EwtComponent();
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();

            infoPanel.setLayout(gbl);

            JLabel asmSnmpPwdLbl = new JLabel(DatabaseAreaPage.this.getUIResourceBundle().getString("ASMSNMP_SPECIFIC_CREDENTIALS"));
            asmSnmpPwd = new JPasswordField(20);
            asmSnmpPwdLbl.setLabelFor(asmSnmpPwd);

            Layout.AddComponent(asmSnmpPwdLbl, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST, -1, -1, -1 , 1, 0, 0, new Insets(20,20,20,0));
            Layout.AddComponent(asmSnmpPwd, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(20,10,20,10));

            setLayout(new BorderLayout());
            m_okButton = new JButton(DatabaseAreaPage.this.getUIResourceBundle().getString("OK_BUTTON"));
            m_okButton.addActionListener(this);
            ButtonBar buttonBar = new ButtonBar();
            buttonBar.add(m_okButton);

            
            add(infoPanel,BorderLayout.CENTER);
            add(buttonBar, BorderLayout.SOUTH);

    }

    /**
     * Stores the trimmed password and hides the dialog, which lets the blocked setVisible call in
     * showAsmPasswordDialog return.
     */
    public void actionPerformed(ActionEvent e)
    {

      DatabaseAreaPage.this.getHost().getManagementOptionBean().setAsmSnmpPassword((new String(asmSnmpPwd.getPassword())).trim());

      setVisible(false);
    }
  }
  
   /**
    * True when some control file path starts with the recovery location, tried both as given and
    * with variables resolved. A null location gives false.
    */
   private boolean isControlFileOnFRA(String fraLocation)
   {
      if(fraLocation != null)
      {
        // The trailing separator keeps sibling folders from matching. For example, "/u01/fra"
        // becomes "/u01/fra/", so "/u01/fra2/control01.ctl" does not count as being on the area.
        if(!fraLocation.endsWith(CommonAttributes.FILE_SEPARATOR))
        {
          fraLocation += CommonAttributes.FILE_SEPARATOR;
        }
        Trace.out("fraLocation=" + fraLocation);
        String replacedFraLocation = fraLocation;
        try{
          // When resolution fails, both prefixes are the unresolved form, so only the literal path
          // can match.
          replacedFraLocation = getHost().getCommonAttributes().replaceVariables(fraLocation);
        }
        catch(VariableNotFoundException vnfe)
        {
          
        }
        catch(VariableFormatException vfe)
        {
          
        }
        Trace.out("replacedFraLocation=" + replacedFraLocation);
        ArrayList imageList = getHost().getDBStorageAtributes().getControlFileAttribute().getcontrolFiles();
        for(int i=0; i<imageList.size(); i++)
        {
          ControlFile image = (ControlFile)imageList.get(i);
          Trace.out("ControlFile Path=" + image.getPath());
          if (image.getPath().startsWith(fraLocation) 
              || image.getPath().startsWith(replacedFraLocation))
          {
            Trace.out("Control file originally on FRA");
            return true;
          }      
        }
      }
      return false;
  }
}
