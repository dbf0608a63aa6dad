/*
 * Builds the memory page of a tabbed database-creation dialog and keeps the host's shared
 * InitParamAttributes in step with it. In typical mode a slider and a digits-only text field set
 * one memory size in MB, and MemoryCalculator splits it into SGA, PGA and pool sizes. In custom
 * mode the user edits SGA, PGA and pool spinners with unit combos, and each change is copied
 * straight into its init parameter. The constructor builds the widgets and reads OS memory and the
 * current template. initialize() must run afterwards to fill the unit combos, load stored settings
 * and attach listeners. The memory_target, sga_target, pga_aggregate_target and pool include flags
 * are switched together to match the chosen scheme, and processMemoryParam validates through the
 * verifier and commits.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.storage.StorageEntity;

/**
 * MemoryTabPage (a panel) is used to configure the memory settings of the database. It is a page
 * of a tabbed panel.
 */

public class MemoryTabPage extends JPanel implements ChangeListener, ItemListener, FocusListener, ActionListener
{
  /**
   * Labels for the typical-mode row; setCustomSelected enables them only while typical mode is
   * active.
   */
  JLabel              m_sliderLabel;
  JLabel              m_percntSGALabel;
  JLabel              m_mbytesLabel;
  JLabel              m_percentLabel;

  JLabel              m_SGALabel;
  JLabel              m_PGALabel;
  JLabel              m_memMgmtLabel;
  JLabel              lblTotalMem;

  JLabel              m_sharedPoolLabel;
  JLabel              m_bufferCacheLabel;
  JLabel              m_javaPoolLabel;
  JLabel              m_largePoolLabel;
  JLabel              m_totalMemoryLabel;
  JLabel              m_totalMemoryText;

  /**
   * The two radio buttons share buttonGroup, so selecting one deselects the other and fires item
   * events for both.
   */
  JRadioButton        m_typicalChkbox;
  JRadioButton        m_customChkbox;
  ButtonGroup         buttonGroup;
  JCheckBox           m_memoryTargetChkbox;

  /**
   * Holds the memory target in MB; focusLost pushes its text into the slider, and slider changes
   * write back into it.
   */
  JTextField          m_memoryTargetTextField;
  /**
   * Custom-mode spinners; each one mirrors a single init parameter, and a value of -1 marks that
   * parameter as excluded.
   */
  JSpinner            m_SGASpinEdit;
  JSpinner            m_PGASpinEdit;
  JSpinner            m_sharedPoolSpinEdit;
  JSpinner            m_bufferCacheSpinEdit;
  JSpinner            m_javaPoolSpinEdit;
  JSpinner            m_largePoolSpinEdit;

  JSlider             m_memorySlider;

  JComboBox           m_autoMemChoice;
  /**
   * Unit combos are created empty and get their four entries only in initialize(), so the unit is
   * left unchanged before then.
   */
  JComboBox           m_SGAUnitChoice;
  JComboBox           m_PGAUnitChoice;
  JComboBox           m_sharedPoolUnitChoice;
  JComboBox           m_bufferCacheUnitChoice;
  JComboBox           m_javaPoolUnitChoice;
  JComboBox           m_largePoolUnitChoice;

  JPanel              sliderPanel;
  JPanel              memTxtPane;
  JPanel              customPane;
  JPanel              asmmPan;
  JPanel              msmmPan;
  JButton             m_showSGADistButton;

  /**
   * Re-entry guard for focusLost; setting the slider there can move focus or fire events that
   * would call focusLost again.
   */
  private boolean     bProcessing_FocusLost = false;
  /**
   * Last successful MemoryCalculator result; distributeMemory replaces it only when the calculator
   * returns non-null, so a failed call leaves the previous split in place.
   */
  private MemParams   m_memParams;
  /**
   * Set in initialize() from MemoryCalculator.isUnifiedMemoryFeasible; until then it is false,
   * which keeps the automatic memory checkbox disabled.
   */
  private boolean     m_unifiedFeasible;
  /**
   * Slider bounds in MB, fixed once when the slider panel is built; they are not recomputed later.
   */
  private int         m_minMemory;
  private int         m_maxMemory;

  /**
   * Shared resource bundle; combo items are compared against its strings, so display text and
   * selection logic must use the same keys.
   */
  ResourceBundle      m_rbundle             = UIResource.getUIResource().getResource();
  /**
   * Host singleton whose InitParamAttributes, template manager and verifier every handler reads
   * and writes.
   */
  Host                m_host                = InteractiveHost.getInstance();

  public MemoryTabPage()
  {
    // Rows are laid out by the order of the addComponent calls; the -1 and 0 arguments match
    // GridBagConstraints.RELATIVE and REMAINDER, and a width of 0 ends a row.
    setLayout(new GridBagLayout());

    m_showSGADistButton = new JButton(m_rbundle.getString("SGA_DISTRIBUTION_BTN"));

    m_typicalChkbox = new JRadioButton(m_rbundle.getString("TYPICAL_GROUP"));
    m_customChkbox  = new JRadioButton(m_rbundle.getString("CUSTOM_GROUP"));

    buttonGroup     = new ButtonGroup();
    buttonGroup.add(m_typicalChkbox);
    buttonGroup.add(m_customChkbox);
    // Typical mode is the default until initialize() restores a stored custom choice.
    m_typicalChkbox.setSelected(true);

    m_memoryTargetChkbox = new JCheckBox(m_rbundle.getString("USE_AUTOMATIC_MEMORY_MANAGEMENT"));

    LayoutUtils.addComponent (m_typicalChkbox,     this, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 1.00, 0.00);//Locate the Basic radio button
    LayoutUtils.addComponent (getTextPane(),       this, -1, -1, 1, 1,  GridBagConstraints.BOTH,       GridBagConstraints.NORTHWEST, 1.00, 0.00, new Insets(5, 12, 5, 0));
    // Building the slider panel here reads the current template and OS memory, so the host must be
    // ready before this panel is created.
    LayoutUtils.addComponent (getSelectedMemorySlider(),          this, -1, -1, 0, 1,  GridBagConstraints.BOTH,       GridBagConstraints.NORTHWEST, 1.00, 0.00);
    LayoutUtils.addComponent (m_memoryTargetChkbox,    this, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 1.00, 0.00, new Insets(5, 12, 5, 0));
    LayoutUtils.addComponent (m_showSGADistButton,  this, -1, -1, 0, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.00, 0.00);
    LayoutUtils.addComponent (m_customChkbox,      this, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 1.00, 0.00);//Locate the Advanced radio button
    LayoutUtils.addComponent (getCustomPane(),      this, -1, -1, 0, 1,  GridBagConstraints.BOTH,       GridBagConstraints.NORTHWEST, 1.00, 0.00);
    // The glue takes all extra vertical space (weighty 1.0), which keeps the rows packed at the
    // top of the page.
    LayoutUtils.addComponent(Box.createGlue(),     this, -1, -1,  0, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0); // filler

    // make show button visible
    this.m_showSGADistButton.setVisible(true);
    // so we can alter UI when users clicks
    this.m_showSGADistButton.addActionListener(this);

  }

  /**
   * Lazily creates the custom-mode panel once; later calls return the same instance.
   */
  private JPanel getCustomPane()
  {
    if (customPane == null)
    {
      customPane  = new JPanel();
      customPane.setLayout(new GridBagLayout());

      ////////////////////////////////////////////////////////////////////////////////

      m_PGALabel    = new JLabel(m_rbundle.getString("PGA"));

      // Spinner models start at 0 with no maximum and step 1; SpinnerNumberModel.setValue does not
      // check bounds, so setInitParamInUI can still put -1 into them.
      SpinnerModel pgaSpinModel = new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null,
          Integer.valueOf(1));
      m_PGASpinEdit = new JSpinner(pgaSpinModel);
      m_PGALabel.setLabelFor(m_PGASpinEdit);

      // Left empty here; initialize() adds the unit strings.
      m_PGAUnitChoice = new JComboBox();
      m_memMgmtLabel = new JLabel(m_rbundle.getString("MEMORY_MANAGEMENT"));

      m_autoMemChoice = new JComboBox();
      m_memMgmtLabel.setLabelFor(m_autoMemChoice);

      // The automatic entry is added first, so it is the default selection; initialize() switches
      // to manual only when the stored settings call for it.
      m_autoMemChoice.addItem(m_rbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT"));
      m_autoMemChoice.addItem(m_rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT"));

      m_totalMemoryLabel = new JLabel(m_rbundle.getString("TOTAL_MEM"));
      m_totalMemoryText  = new JLabel("");

      // Label plus combo make up one row, the combo closing it with width 0.
      LayoutUtils.addComponent (m_memMgmtLabel,   customPane, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 1.00, 0.00);
      LayoutUtils.addComponent (m_autoMemChoice,  customPane, -1, -1, 0, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.00, 0.00);

      ////////////////////////////////////////////////////////////////////////////////
      m_SGALabel    = new JLabel(m_rbundle.getString("SGA"));

      // SGA row: label, spinner and unit combo, shown only for automatic shared memory management
      // (see toggleCustomUI).
      SpinnerModel sgaSpinModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
      m_SGASpinEdit             = new JSpinner(sgaSpinModel);
      m_SGALabel.setLabelFor(m_SGASpinEdit);

      m_SGAUnitChoice = new JComboBox(); // set the parms when the unit changes

      LayoutUtils.addComponent (m_SGALabel,     customPane, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);
      LayoutUtils.addComponent (m_SGASpinEdit,  customPane, -1, -1, 1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.00);
      LayoutUtils.addComponent (m_SGAUnitChoice,customPane, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 1.0,0.00);

      ////////////////////////////////////////////////////////////////////////////////
      m_sharedPoolLabel   = new JLabel(m_rbundle.getString("SHARED_POOL"));
      m_bufferCacheLabel  = new JLabel(m_rbundle.getString("BUFFER_CACHE"));
      m_javaPoolLabel     = new JLabel(m_rbundle.getString("JAVA_POOL"));
      m_largePoolLabel    = new JLabel(m_rbundle.getString("LARGE_POOL"));

      SpinnerModel  smPoolSpinModel  = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
      SpinnerModel  smbuffSpinModel  = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
      SpinnerModel  smJavaPoolSpinModel  = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
      SpinnerModel  smLargePoolSpinModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));

      m_sharedPoolSpinEdit  = new JSpinner(smPoolSpinModel);
      m_bufferCacheSpinEdit = new JSpinner(smbuffSpinModel);
      m_javaPoolSpinEdit    = new JSpinner(smJavaPoolSpinModel);
      m_largePoolSpinEdit   = new JSpinner(smLargePoolSpinModel);

      m_sharedPoolLabel.setLabelFor(m_sharedPoolSpinEdit);
      m_bufferCacheLabel.setLabelFor(m_bufferCacheSpinEdit);
      m_javaPoolLabel.setLabelFor(m_javaPoolSpinEdit);
      m_largePoolLabel.setLabelFor(m_largePoolSpinEdit);

      m_sharedPoolUnitChoice  = new JComboBox();
      m_bufferCacheUnitChoice = new JComboBox();
      m_javaPoolUnitChoice    = new JComboBox();
      m_largePoolUnitChoice   = new JComboBox();

      LayoutUtils.addComponent(m_sharedPoolLabel,       customPane, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);
      LayoutUtils.addComponent(m_sharedPoolSpinEdit,    customPane, -1, -1, 1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.00);
      LayoutUtils.addComponent(m_sharedPoolUnitChoice,  customPane, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);

      LayoutUtils.addComponent (m_bufferCacheLabel,       customPane, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);
      LayoutUtils.addComponent (m_bufferCacheSpinEdit,    customPane, -1, -1, 1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.00);
      LayoutUtils.addComponent (m_bufferCacheUnitChoice,  customPane, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);

      LayoutUtils.addComponent (m_javaPoolLabel,       customPane, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);
      LayoutUtils.addComponent (m_javaPoolSpinEdit,    customPane, -1, -1, 1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.00);
      LayoutUtils.addComponent (m_javaPoolUnitChoice,  customPane, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);

      LayoutUtils.addComponent (m_largePoolLabel,       customPane, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);
      LayoutUtils.addComponent (m_largePoolSpinEdit,    customPane, -1, -1, 1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.00);
      LayoutUtils.addComponent (m_largePoolUnitChoice,  customPane, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);

      // The PGA row stays visible in both custom sub-modes.
      LayoutUtils.addComponent (m_PGALabel,       customPane, -1, -1, 1, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);
      LayoutUtils.addComponent (m_PGASpinEdit,    customPane, -1, -1, 1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.00);
      LayoutUtils.addComponent (m_PGAUnitChoice,  customPane, -1, -1, 0, 1,  GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);

      LayoutUtils.addComponent (m_totalMemoryLabel,customPane, -1, -1, 1, 1, GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);
      LayoutUtils.addComponent (m_totalMemoryText, customPane, -1, -1, 0, 1, GridBagConstraints.NONE,       GridBagConstraints.NORTHWEST, 0.0,0.00);

      // The total stays disabled until setCustomSelected(true) enables it with the other custom
      // widgets.
      m_totalMemoryText.setEnabled(false);

    }
    return customPane;
  }

  /**
   * Lazily creates the row with the memory target field, the MB label and the percentage readout.
   */
  private JPanel getTextPane()
  {
    if (memTxtPane == null)
    {
      memTxtPane = new JPanel();
      memTxtPane.setLayout(new GridBagLayout());
      m_sliderLabel = new JLabel(m_rbundle.getString("MEMORY_TARGET")); //$NON-NLS-1$

      m_memoryTargetTextField = new JTextField(5);


      m_percntSGALabel = new JLabel(m_rbundle.getString("PERCENT_SGA")); //$NON-NLS-1$
      m_mbytesLabel    = new JLabel("MB"); //$NON-NLS-1$
      m_sliderLabel.setLabelFor(m_memoryTargetTextField);
      // Placeholder text; initialize() replaces it with the stored percentage.
      m_percentLabel = new JLabel("40%"); //$NON-NLS-1$
      m_percentLabel.setHorizontalAlignment(SwingConstants.LEFT);
      // Focus loss is the only point where typed text reaches the slider; typing alone does not
      // move it.
      m_memoryTargetTextField.addFocusListener(this);
      m_memoryTargetTextField.setHorizontalAlignment(SwingConstants.RIGHT);

      // accept digits only
      ((AbstractDocument)m_memoryTargetTextField.getDocument()).setDocumentFilter(new DocumentFilter() {
          @Override
          public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
              throws BadLocationException {
              fb.insertString(offset, text.replaceAll("[^\\d]", ""), attr);
          }
          @Override
          public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attr)
              throws BadLocationException {
              fb.replace(offset, length, text.replaceAll("[^\\d]",""), attr);
          }
      });

      LayoutUtils.addComponent(m_sliderLabel,memTxtPane,         -1, -1, 1, 1,  GridBagConstraints.NONE,         GridBagConstraints.WEST,       0.0, 0.00, new Insets(0,0,0,0));
      LayoutUtils.addComponent(m_memoryTargetTextField,memTxtPane, -1, -1, 1, 1, GridBagConstraints.NONE,         GridBagConstraints.WEST,       0.0, 0.00, new Insets(0,0,0,0));
      LayoutUtils.addComponent(m_mbytesLabel,     memTxtPane, -1, -1, 0, 1,  GridBagConstraints.HORIZONTAL,    GridBagConstraints.WEST,       0.0, 0.00, new Insets(0,2,0,0));
      LayoutUtils.addComponent(m_percntSGALabel,  memTxtPane, -1, -1, 1, 1,  GridBagConstraints.HORIZONTAL,    GridBagConstraints.WEST,       0.0, 0.00, new Insets(5,0,0,0));
      LayoutUtils.addComponent(m_percentLabel,    memTxtPane, -1, -1, 0, -1, GridBagConstraints.HORIZONTAL,    GridBagConstraints.WEST,       1.0, 0.00, new Insets(5,0,0,0));

    }
    return memTxtPane;
  }

  /**
   * Lazily builds the slider panel and fixes the MB range of the slider from physical memory and
   * the minimum target.
   */
  private JPanel getSelectedMemorySlider()
  {
    if (sliderPanel == null)
    {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
      sliderPanel = new JPanel();
      sliderPanel.setLayout(new GridBagLayout());
      // Clone (seed) templates use a fixed lower bound instead of the calculator's minimum.
      boolean bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();

      // Get a new OS utilities object to determine total physical memory.
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      // Treated as kilobytes: dividing by 1024 gives the MB scale the slider uses, so 8388608
      // gives a maximum of 8192.
      long totalPhysicalMemory = osUtls.getTotalPhysicalMemory();

      // Initialize the min and max memory values for the slider bar.
      m_maxMemory = new Long(totalPhysicalMemory / 1024).intValue();
      m_minMemory = 0;
      if (bSeed)
      {
        m_minMemory = new Long(250).intValue(); // 250M Min For Clones
      }
      else
      {
        // The calculator's minimum is in bytes, so two divisions by 1024 convert it to MB; the
        // result depends on whether the host is clustered (isOPS).
        m_minMemory =  new Long(MemoryCalculator.getMinMemoryTarget(m_host.isOPS()) / 1024 / 1024).intValue();
      }

      m_memorySlider = new SelectedMemorySlider(m_minMemory, m_maxMemory);
      // Spacing equal to the whole range puts major ticks only at the two ends.
      m_memorySlider.setMajorTickSpacing(m_memorySlider.getMaximum() - m_memorySlider.getMinimum());
      m_memorySlider.setPaintTrack(true);

      // Only the two end values get labels, e.g. "250 MB" and "8192 MB".
      Hashtable labelTable = new Hashtable();

      labelTable.put(m_minMemory, new JLabel(String.valueOf(m_minMemory) + " MB"));
      labelTable.put(new Integer(m_maxMemory), new JLabel(String.valueOf(m_maxMemory) + " MB"));

      m_memorySlider.setLabelTable(labelTable);
      m_memorySlider.setPaintLabels(true);

      m_memorySlider.setPaintLabels(true);
      // Integer division happens first: with a maximum of 8192 and 40 percent the value is 40 * 81
      // = 3240, not 3276. JSlider clamps the result into [min, max].
      m_memorySlider.setValue(initParamAttrib.m_percentageMemToSGA * (m_maxMemory / 100));

      LayoutUtils.addComponent(m_memorySlider, sliderPanel, 0, 0, 2, 1, GridBagConstraints.BOTH,
          GridBagConstraints.NORTHWEST, 1.0, 1.0, new Insets(0, 0, 0, 0));
      // The listener is added after the initial setValue, so building the panel does not run
      // updateMemoryForTypical.
      m_memorySlider.addChangeListener(this);

    }

    return sliderPanel;
  }
  /**
   * Fills the unit choices, loads the current memory settings into the UI and registers the
   * listeners.
   */
  public void initialize()
  {

    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // data structure that holds all the synonyms for the units ( MEGA, GIGA, KILO, BYTES )
    String[] units = { m_rbundle.getString("M_BYTES"), m_rbundle.getString("G_BYTES"), m_rbundle.getString("K_BYTES"),
        m_rbundle.getString("BYTES") };

    // Every unit combo gets the same four strings in the same order; setInitParamInUI and
    // updateInitParameter match on these strings, not on indexes.
    for (int i = 0; i < units.length; i++)
    { // assumption is that every combo has 4 entries in the
      // same order
      m_SGAUnitChoice.addItem(units[i]);
      m_PGAUnitChoice.addItem(units[i]);
      m_sharedPoolUnitChoice.addItem(units[i]);
      m_bufferCacheUnitChoice.addItem(units[i]);
      m_javaPoolUnitChoice.addItem(units[i]);
      m_largePoolUnitChoice.addItem(units[i]);
    }

    Host host = InteractiveHost.getInstance();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    // Must be computed before the checkbox and setCustomSelected below read it.
    m_unifiedFeasible = MemoryCalculator.isUnifiedMemoryFeasible(host);
    // Uses the same integer formula as the slider's initial value, so field and slider normally
    // agree on startup.
    m_memoryTargetTextField.setText(new Integer(initParamAttrib.m_percentageMemToSGA * (m_maxMemory / 100)).toString());
    m_percentLabel.setText(String.valueOf(initParamAttrib.m_percentageMemToSGA) + " %");



    // Custom mode is restored only if the custom flag is set and memory_target is not included.
    boolean bCustom = (initParamAttrib.m_bCustomSGA && !(initParamAttrib.getDBParameter("memory_target").isInclude()));
    // No item listeners are attached yet, so this programmatic selection does not run
    // itemStateChanged.
    m_customChkbox.setSelected(bCustom);

    m_memoryTargetChkbox.setEnabled(this.m_unifiedFeasible);
    // The checkbox is ticked only when unified memory is feasible and memory_target is already
    // included.
    m_memoryTargetChkbox.setSelected(m_unifiedFeasible && initParamAttrib.getDBParameter("memory_target").isInclude());


    // Manual shared memory management is restored when custom mode has no sga_target included.
    boolean bManual = bCustom && !(initParamAttrib.getDBParameter("sga_target").isInclude());

    if (bManual)
      m_autoMemChoice.setSelectedItem(rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT"));

    if (m_customChkbox.isSelected())
    {
      // setAutomaticSelected sets the include flags and loads the stored values into the visible
      // spinners; setCustomSelected then writes those spinner values back through
      // updateMemoryForCustom.
      setAutomaticSelected(!bManual);
      setCustomSelected(true);
    }
    else
    {
      // In typical mode the calculator runs first, so toggleCustomUI then shows the newly computed
      // SGA and PGA in the disabled spinners.
      setCustomSelected(false);
      toggleCustomUI(true); // automatic memory is selected
      setTotalMemoryLabel();

    }
    // add this to track typicalChkbox's state
    m_typicalChkbox.addItemListener(this);
    m_customChkbox.addItemListener(this);

    m_autoMemChoice.addItemListener(this);
    m_memoryTargetChkbox.addItemListener(this);

    m_SGASpinEdit.addChangeListener(this);
    m_PGASpinEdit.addChangeListener(this);

    m_sharedPoolSpinEdit.addChangeListener(this);
    m_bufferCacheSpinEdit.addChangeListener(this);
    m_javaPoolSpinEdit.addChangeListener(this);
    m_largePoolSpinEdit.addChangeListener(this);

  }

  /**
   * Respond to the state change events generated by the JSlider and the JSpinners contained
   * within the MemoryTabPage. In the case of the slider, the selected memory is shown in the text
   * field, its percentage of the total physical memory is rounded and recorded, and the memory is
   * recalculated using the Memory Calculator. In the case of the spinners, the new value is simply
   * recorded back to the initParams.
   */
  @Override
  public void stateChanged(ChangeEvent e)
  {

    // Slider branch: reflects the MB value in the text field, records the percentage of physical
    // memory and reruns the typical distribution.
    if (e.getSource() == this.m_memorySlider)
    {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
      m_memoryTargetTextField.setText(new Integer(this.m_memorySlider.getValue()).toString());
      // Get the total physical memory from the OS for comparison.
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      // Same kilobyte-to-MB scaling as the slider maximum, so the percentage is measured against
      // the same total.
      Long totalPhysicalMemory = new Long(osUtls.getTotalPhysicalMemory() / 1024);

      // Get the currently allocated memory.
      Long allocatedMemory = new Long(String.valueOf(m_memorySlider.getModel().getValue()));

      // Calculate the percentage of total physical memory that the
      // user has selected.
      double percentMem = (allocatedMemory.doubleValue() / totalPhysicalMemory.doubleValue()) * 100;
      percentMem = Math.round(percentMem);
      Double percent = new Double(percentMem);
      m_percentLabel.setText(String.valueOf(percent.intValue()) + " %");
      initParamAttrib.m_percentageMemToSGA = percent.intValue();

      // getValueIsAdjusting is not checked, so the distribution is recalculated on every step
      // while the slider is dragged.
      updateMemoryForTypical();
    }
    else if (e.getSource() == this.m_sharedPoolSpinEdit)
    {
      // Spinner branches copy the one changed value and its unit into its init parameter, then
      // refresh the total from the verifier.
      onSharedPoolChanged();
      this.setTotalMemoryLabel();

    }
    else if (e.getSource() == this.m_bufferCacheSpinEdit)
    {
      onBufferCacheChanged();
      this.setTotalMemoryLabel();

    }
    else if (e.getSource() == this.m_javaPoolSpinEdit)
    {
      onJavaPoolChanged();
      this.setTotalMemoryLabel();

    }
    else if (e.getSource() == this.m_largePoolSpinEdit)
    {
      onLargePoolChanged();
      this.setTotalMemoryLabel();

    }
    else if (e.getSource() == this.m_SGASpinEdit)
    {
      onSGAChanged();
      this.setTotalMemoryLabel();

    }
    else if (e.getSource() == this.m_PGASpinEdit)
    {
      onPGAChanged();
      this.setTotalMemoryLabel();

    }
  }

  /**
   * focusLost(FocusEvent) -> This method is invoked when the user leaves the memory target text
   * field contained within the top portion of the MemoryTabPage. The entered value in MB (0 when
   * empty) is applied to the memory slider, which in turn recalculates the memory distribution.
   * @param event
   */
  @Override
  public void focusLost(FocusEvent event)
  {
    // Ignores nested calls while the slider update below is still running.
    if (this.bProcessing_FocusLost == false)
    {
      bProcessing_FocusLost = true;// to avoid reentrance

      if (event.getSource() == m_memoryTargetTextField)
      {

        String val = m_memoryTargetTextField.getText();
        // An empty field counts as 0; JSlider clamps that up to the minimum, and the slider's
        // stateChanged then writes the clamped value back into the field.
        if ((val == null) || (val.length() == 0))
          val = "0";
        try
        {
          // Setting the slider runs stateChanged, which rewrites the field and redistributes
          // memory.
          m_memorySlider.setValue(new Integer(val));
        }
        catch (NumberFormatException e)
        {
          // The filter allows digits only, so this catch is reached mainly when the number is too
          // large for an int; the field then falls back to the slider's value.
          m_memoryTargetTextField.setText(String.valueOf(m_memorySlider.getValue()));
        }
      }
      // Cleared only on the normal path; it is not in a finally block.
      bProcessing_FocusLost = false;
    }
  }

  @Override
  public void focusGained(FocusEvent e)
  {

  }

  /**
   * Responds to the radio buttons, the memory management choice and the unit choices by updating
   * the init parameters and the UI.
   */
  @Override
  public void itemStateChanged(ItemEvent event)
  {

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // Runs for both selection and deselection of the typical button; only selection switches the
    // page out of custom mode, but the include flags are reset either way.
    if (event.getSource() == m_typicalChkbox)
    {
      if (m_typicalChkbox.isSelected())
        setCustomSelected(false);

      DBParameter param = m_host.getInitParamAttributes().getDBParameter("sga_target");
      // sga_target and pga_aggregate_target are included exactly when automatic memory
      // (memory_target) is off; memory_target is included exactly when it is on.
      param.setInclude(!m_memoryTargetChkbox.isSelected());

      param = m_host.getInitParamAttributes().getDBParameter("pga_aggregate_target");
      param.setInclude(!m_memoryTargetChkbox.isSelected());

      param = m_host.getInitParamAttributes().getDBParameter("memory_target");
      param.setInclude(m_memoryTargetChkbox.isSelected());
    }
    else if (event.getSource() == m_memoryTargetChkbox)
    {
      // Toggling automatic memory flips the same three flags as the typical branch, in the
      // opposite arrangement.
      DBParameter param = m_host.getInitParamAttributes().getDBParameter("memory_target");
      param.setInclude(m_memoryTargetChkbox.isSelected());

      param = m_host.getInitParamAttributes().getDBParameter("sga_target");
      param.setInclude(!m_memoryTargetChkbox.isSelected());

      param = m_host.getInitParamAttributes().getDBParameter("pga_aggregate_target");
      param.setInclude(!m_memoryTargetChkbox.isSelected());
    }
    else if (event.getSource() == m_autoMemChoice || event.getSource() == m_customChkbox)
    {
      // Applies the current management choice whichever of the two sources fired; an item outside
      // both strings changes nothing.
      if (m_autoMemChoice.getSelectedItem().equals(rbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT")))
        setAutomaticSelected(true);
      else if (m_autoMemChoice.getSelectedItem().equals(rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT")))
        setAutomaticSelected(false);

      if (event.getSource() == m_customChkbox)
      {
        // memory_target is excluded while custom is selected and included again on deselection.
        DBParameter param = m_host.getInitParamAttributes().getDBParameter("memory_target");
        param.setInclude(!m_customChkbox.isSelected());


        setCustomSelected(true);
      }
      // The total shown comes from the verifier, so it reflects the flags and values just written.
      setTotalMemoryLabel();
    }
    else if (event.getSource() == m_sharedPoolUnitChoice)
    {
      // Unit changes copy the spinner value back with the newly chosen unit; the same handlers as
      // in stateChanged are used.
      onSharedPoolChanged();
      this.setTotalMemoryLabel();
    }
    else if (event.getSource() == m_bufferCacheUnitChoice)
    {
      onBufferCacheChanged();
      this.setTotalMemoryLabel();
    }
    else if (event.getSource() == m_javaPoolUnitChoice)
    {
      onJavaPoolChanged();
      this.setTotalMemoryLabel();
    }
    else if (event.getSource() == m_largePoolUnitChoice)
    {
      onLargePoolChanged();
      this.setTotalMemoryLabel();
    }
    else if (event.getSource() == m_PGAUnitChoice)
    {
      onPGAChanged();
      this.setTotalMemoryLabel();
    }
    else if (event.getSource() == m_SGAUnitChoice)
    {
      onSGAChanged();
      this.setTotalMemoryLabel();
    }
  }

  // Custom memory management
  private void setAutomaticSelected(boolean bAutomaticSelected)
  {
    // Pool sizes are included only under manual management and sga_target only under automatic;
    // pga_aggregate_target is included in both.
    Host host = InteractiveHost.getInstance();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    DBParameter bufferCache = initParamAttrib.getDBParameter("db_cache_size");
    DBParameter sharedPool = initParamAttrib.getDBParameter("shared_pool_size");
    DBParameter javaPool = initParamAttrib.getDBParameter("java_pool_size");
    DBParameter largePool = initParamAttrib.getDBParameter("large_pool_size");
    bufferCache.setInclude(!bAutomaticSelected);
    sharedPool.setInclude(!bAutomaticSelected);
    javaPool.setInclude(!bAutomaticSelected);
    largePool.setInclude(!bAutomaticSelected);

    DBParameter sga = initParamAttrib.getDBParameter("sga_target");
    sga.setInclude(bAutomaticSelected);

    DBParameter pga = initParamAttrib.getDBParameter("pga_aggregate_target");
    pga.setInclude(true); // always include

    // When switching to automatic with an empty or zero sga_target, it is seeded with the sum of
    // the four pools in MB, e.g. 512 + 256 + 16 + 32 = 816 MB.
    if (bAutomaticSelected)
      if (sga.getStringValue() == null || sga.getStringValue().equals("") || sga.getLongValue() == 0)
      {
        sga.setValue(bufferCache.getValueInMB() + sharedPool.getValueInMB() + javaPool.getValueInMB()
            + largePool.getValueInMB());
        sga.setUnit(StorageEntity.MBYTES.intValue());
      }

    // Shows the spinners for the chosen sub-mode and loads their values from the parameters just
    // set.
    toggleCustomUI(bAutomaticSelected);
  }

  private void setCustomSelected(boolean bCustomSelected)
  {
    Host host = InteractiveHost.getInstance();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    // Stores the mode on the shared attributes, where initialize() reads it back next time.
    initParamAttrib.m_bCustomSGA = bCustomSelected;

    this.m_memoryTargetChkbox.setEnabled(m_unifiedFeasible && !bCustomSelected);

    // Typical widgets are enabled only outside custom mode, and custom widgets only inside it.
    m_memorySlider.setEnabled(!bCustomSelected);
    m_memoryTargetTextField.setEnabled(!bCustomSelected);
    m_showSGADistButton.setEnabled(!bCustomSelected);

    m_memoryTargetChkbox.setEnabled(!bCustomSelected && m_unifiedFeasible);
    m_percentLabel.setEnabled(!bCustomSelected);
    m_percntSGALabel.setEnabled(!bCustomSelected);
    m_mbytesLabel.setEnabled(!bCustomSelected);

    m_sharedPoolLabel.setEnabled(bCustomSelected);
    m_sharedPoolSpinEdit.setEnabled(bCustomSelected);
    m_sharedPoolUnitChoice.setEnabled(bCustomSelected);
    m_bufferCacheLabel.setEnabled(bCustomSelected);
    m_bufferCacheSpinEdit.setEnabled(bCustomSelected);
    m_bufferCacheUnitChoice.setEnabled(bCustomSelected);
    m_largePoolLabel.setEnabled(bCustomSelected);
    m_largePoolSpinEdit.setEnabled(bCustomSelected);
    m_largePoolUnitChoice.setEnabled(bCustomSelected);
    m_javaPoolLabel.setEnabled(bCustomSelected);
    m_javaPoolSpinEdit.setEnabled(bCustomSelected);
    m_javaPoolUnitChoice.setEnabled(bCustomSelected);
    m_PGALabel.setEnabled(bCustomSelected);
    m_PGASpinEdit.setEnabled(bCustomSelected);
    m_PGAUnitChoice.setEnabled(bCustomSelected);
    m_SGALabel.setEnabled(bCustomSelected);
    m_SGASpinEdit.setEnabled(bCustomSelected);
    m_SGAUnitChoice.setEnabled(bCustomSelected);
    m_memMgmtLabel.setEnabled(bCustomSelected);
    m_autoMemChoice.setEnabled(bCustomSelected);
    m_totalMemoryText.setEnabled(bCustomSelected);
    m_totalMemoryLabel.setEnabled(bCustomSelected);


    // Custom mode copies the spinner values into the parameters; typical mode recomputes them from
    // the slider.
    if (bCustomSelected)
      updateMemoryForCustom();
    else
      updateMemoryForTypical();


  }

  /**
   * Writes the visible spinners into their parameters: the pools and PGA under manual management,
   * SGA and PGA under automatic.
   */
  private void updateMemoryForCustom()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    if (m_autoMemChoice.getSelectedItem().equals(rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT")))
    {
      onBufferCacheChanged();
      onSharedPoolChanged();
      onJavaPoolChanged();
      onLargePoolChanged();
      onPGAChanged();
    }
    else
    {
      onSGAChanged();
      onPGAChanged();
    }

    setTotalMemoryLabel();

  }

  private void updateMemoryForTypical()
  {
    Host host = InteractiveHost.getInstance();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    // If the calculator returns null, the parameters keep their previous values.
    boolean res = distributeMemory();

    if (res == false)
      return;

    DBParameter memoryTarget = initParamAttrib.getDBParameter("memory_target");
    // The second argument passes each parameter's current include flag through unchanged.
    memoryTarget.setUnit(StorageEntity.MBYTES.intValue(), memoryTarget.isInclude());
    // memory_target is stored as the slider's MB value.
    memoryTarget.setValue(m_memorySlider.getModel().getValue(), memoryTarget.isInclude());

    // Calculator sizes are bytes; a negative value skips the update. Integer division converts to
    // MB, e.g. 1610612736 becomes 1536.
    if (m_memParams.pga >= 0)
    {
      DBParameter param = initParamAttrib.getDBParameter("pga_aggregate_target");
      param.setUnit(StorageEntity.MBYTES.intValue(), param.isInclude());
      param.setValue(m_memParams.pga / (1024 * 1024), param.isInclude());
    }

    if (m_memParams.sga >= 0)
    {
      DBParameter param = initParamAttrib.getDBParameter("sga_target");
      param.setUnit(StorageEntity.MBYTES.intValue(), param.isInclude());
      param.setValue(m_memParams.sga / (1024 * 1024), param.isInclude());
    }

    // Pool sizes are also stored in MB, so switching to manual management starts from the typical
    // split.
    DBParameter bufferCache = initParamAttrib.getDBParameter("db_cache_size");
    DBParameter sharedPool = initParamAttrib.getDBParameter("shared_pool_size");
    DBParameter javaPool = initParamAttrib.getDBParameter("java_pool_size");
    DBParameter largePool = initParamAttrib.getDBParameter("large_pool_size");
    bufferCache.setUnit(StorageEntity.MBYTES.intValue());
    sharedPool.setUnit(StorageEntity.MBYTES.intValue());
    javaPool.setUnit(StorageEntity.MBYTES.intValue());
    largePool.setUnit(StorageEntity.MBYTES.intValue());

    bufferCache.setValue(m_memParams.bufferCache / (1024 * 1024), false);
    sharedPool.setValue(m_memParams.sharedPool / (1024 * 1024), false);
    javaPool.setValue(m_memParams.javaPool / (1024 * 1024), false);
    largePool.setValue(m_memParams.largePool / (1024 * 1024), false);

  }

  private boolean distributeMemory()
  {
    Host host = InteractiveHost.getInstance();
    // The database type passed to the calculator is fixed at 1.
    int dbType = 1;
    // Shared-server mode is taken from whether the dispatchers parameter is included.
    boolean bMTS = host.getInitParamAttributes().getDBParameter("dispatchers").isInclude();

    boolean bSeed = host.getTemplateManager().getCurrentTemplate().isClone();
    boolean bJVM = host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);
    // The long multipliers keep the byte count from overflowing int; 4096 MB becomes 4294967296.
    long memory = m_memorySlider.getModel().getValue() * 1024L * 1024L;

    MemParams params = oracle.sysman.assistants.dbca.backend.MemoryCalculator.calculateMemory(memory, dbType, bMTS,
        bSeed, bJVM, m_unifiedFeasible && (host.getInitParamAttributes().getDBParameter("memory_target").isInclude()));

    // On failure m_memParams is not overwritten, and callers that ignore the result read the
    // earlier split.
    if (params == null)
    {
      return false;

    }
    m_memParams = params;

    return true;
  }

  /**
   * Shows the SGA row for automatic or the four pool rows for manual, keeps PGA visible, then
   * loads the visible spinners from the parameters.
   */
  private void toggleCustomUI(boolean bAutomaticSelected)
  {
    m_bufferCacheLabel.setVisible(!bAutomaticSelected);
    m_bufferCacheSpinEdit.setVisible(!bAutomaticSelected);
    m_bufferCacheUnitChoice.setVisible(!bAutomaticSelected);

    m_sharedPoolLabel.setVisible(!bAutomaticSelected);
    m_sharedPoolSpinEdit.setVisible(!bAutomaticSelected);
    m_sharedPoolUnitChoice.setVisible(!bAutomaticSelected);

    m_javaPoolLabel.setVisible(!bAutomaticSelected);
    m_javaPoolSpinEdit.setVisible(!bAutomaticSelected);
    m_javaPoolUnitChoice.setVisible(!bAutomaticSelected);

    m_largePoolLabel.setVisible(!bAutomaticSelected);
    m_largePoolSpinEdit.setVisible(!bAutomaticSelected);
    m_largePoolUnitChoice.setVisible(!bAutomaticSelected);

    m_SGALabel.setVisible(bAutomaticSelected);
    m_SGASpinEdit.setVisible(bAutomaticSelected);
    m_SGAUnitChoice.setVisible(bAutomaticSelected);

    // set always visible for Oracle database
    m_PGALabel.setVisible(true);
    m_PGASpinEdit.setVisible(true);
    m_PGAUnitChoice.setVisible(true);

    if (bAutomaticSelected)
    {
      updateSGA();
      updatePGA();
    }
    else
    {
      updateBufferCache();
      updateSharedPool();
      updateJavaPool();
      updateLargePool();
      updatePGA();
    }

  }

  /**
   * Each update* method loads one parameter into its spinner and unit combo.
   */
  private void updateSGA()
  {
    setInitParamInUI("sga_target", m_SGASpinEdit, m_SGAUnitChoice);
  }

  private void updatePGA()
  {
    setInitParamInUI("pga_aggregate_target", m_PGASpinEdit, m_PGAUnitChoice);
  }

  private void updateSharedPool()
  {
    setInitParamInUI("shared_pool_size", m_sharedPoolSpinEdit, m_sharedPoolUnitChoice);
  }

  private void updateBufferCache()
  {
    setInitParamInUI("db_cache_size", m_bufferCacheSpinEdit, m_bufferCacheUnitChoice);
  }

  private void updateLargePool()
  {
    setInitParamInUI("large_pool_size", m_largePoolSpinEdit, m_largePoolUnitChoice);
  }

  private void updateJavaPool()
  {
    setInitParamInUI("java_pool_size", m_javaPoolSpinEdit, m_javaPoolUnitChoice);
  }
  
  /**
   * Each on* method writes one spinner and unit combo back into its parameter.
   */
  private void onBufferCacheChanged()
  {
    updateInitParameter("db_cache_size", m_bufferCacheSpinEdit, m_bufferCacheUnitChoice);

  }

  private void onJavaPoolChanged()
  {
    updateInitParameter("java_pool_size", m_javaPoolSpinEdit, m_javaPoolUnitChoice);
  }

  private void onLargePoolChanged()
  {
    updateInitParameter("large_pool_size", m_largePoolSpinEdit, m_largePoolUnitChoice);
  }

  private void onPGAChanged()
  {
    updateInitParameter("pga_aggregate_target", m_PGASpinEdit, m_PGAUnitChoice);
  }

  private void onSharedPoolChanged()
  {
    updateInitParameter("shared_pool_size", m_sharedPoolSpinEdit, m_sharedPoolUnitChoice);
  }

  private void onSGAChanged()
  {
    updateInitParameter("sga_target", m_SGASpinEdit, m_SGAUnitChoice);
  }


  /**
   * private method that sets the text label showing the total memory of the current memory
   * parameters in MB.
   */
  private void setTotalMemoryLabel()
  {
    // Converts the verifier's byte total to whole MB by integer division, e.g. 858783744 gives
    // 819.
    m_totalMemoryText.setText(String.valueOf(getTotalMemory() / (1024 * 1024)) + " " + StorageEntity.MBYTES.stringValue());
  }

  /**
   * Computes the total memory from the memory parameters provided by the verifier.
   * @return long totalMemory -> total memory in bytes, shown in the label at the bottom of the
   *         custom memory block.
   */
  public long getTotalMemory()
  {

    // The total comes from the verifier's memory parameters rather than the spinners, so it is
    // only current after the changed values have been written to the parameters.
    MemParams mem = m_host.getVerifier().getMemoryParameters();
    return MemoryCalculator.getTotalMemory(mem);
  }

  /**
   * Shows the value and unit of an init parameter in the UI.
   * @param String paramName -> identifies the parameter to set in the UI
   * @param JSpinner paramSpinEdit -> reference to the UI element that displays the value.
   * @param JComboBox choice -> reference to the unit information.
   */
  private void setInitParamInUI(String paramName, JSpinner paramSpinEdit, JComboBox choice)
  {

    // Find the desired parameter in the system and then
    // get its included or excluded state.
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    // The parameter name must exist in InitParamAttributes; its include flag decides between
    // showing the value and showing -1.
    DBParameter param = initAttr.getDBParameter(paramName);
    boolean bIncluded = param.isInclude();

    // If the parameter is included, then the units in the memory
    // settings portion of the tab control are set to the units
    // of the parameter, as well as the value of the parameter.
    // Otherwise the value is shown as -1.
    if (bIncluded)
    {
      // The unit is selected before the value is set; if setting the spinner fires stateChanged,
      // the write-back then pairs the new value with the matching unit.
      int unit = param.getUnit();

      if (unit == StorageEntity.MBYTES.intValue())
        choice.setSelectedItem(m_rbundle.getString("M_BYTES"));
      else if (unit == StorageEntity.KBYTES.intValue())
        choice.setSelectedItem(m_rbundle.getString("K_BYTES"));
      else if (unit == StorageEntity.GBYTES.intValue())
        choice.setSelectedItem(m_rbundle.getString("G_BYTES"));
      else if (unit == StorageEntity.TBYTES.intValue())
        choice.setSelectedItem(m_rbundle.getString("T_BYTES"));
      else
        choice.setSelectedItem(m_rbundle.getString("BYTES"));
      // The spinner shows the raw value in the parameter's own unit, not a value converted to MB.
      paramSpinEdit.setValue(param.getLongValue());
    }
    else
    {
      // -1 is the excluded marker; the unit combo is left as it was.
      paramSpinEdit.setValue(-1);
    }
  }

  /**
   * Stores the value and unit shown in the UI into an init parameter.
   * @param String paramName -> identifies the parameter to update
   * @param JSpinner paramSpinEdit -> reference to the UI element that displays the value to update.
   * @param JComboBox unitChoice -> reference to the unit information if it was changed.
   */

  private void updateInitParameter(String paramName, JSpinner paramSpinEdit, JComboBox unitChoice)
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter(paramName);
    //
    // If the value is -1, remove the parameter from the parameters file.
    // Otherwise, set the parameter value. Then, if a unit is selected,
    // set the unit here as well.
    if ((Long.valueOf(paramSpinEdit.getValue().toString())).longValue() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      // The string form is stored as-is to keep its format and precision.
      param.setValue(paramSpinEdit.getValue().toString()); // use the string version saving the format and precision
      // No selection (the combos are empty before initialize()) or an unmatched item leaves the
      // stored unit unchanged.
      if (unitChoice.getSelectedItem() != null)
      {
        if (unitChoice.getSelectedItem().equals(m_rbundle.getString("BYTES")))
        {
          param.setUnit(StorageEntity.BYTES.intValue());
        }
        else if (unitChoice.getSelectedItem().equals(m_rbundle.getString("K_BYTES")))
        {
          param.setUnit(StorageEntity.KBYTES.intValue());
        }
        else if (unitChoice.getSelectedItem().equals(m_rbundle.getString("M_BYTES")))
        {
          param.setUnit(StorageEntity.MBYTES.intValue());
        }
        else if (unitChoice.getSelectedItem().equals(m_rbundle.getString("G_BYTES")))
        {
          param.setUnit(StorageEntity.GBYTES.intValue());
        }
        else if (unitChoice.getSelectedItem().equals(m_rbundle.getString("T_BYTES")))
        {
          param.setUnit(StorageEntity.TBYTES.intValue());
        }
      }
    }
  }

  // Validates the init parameters and commits the memory settings shown in the UI
  boolean processMemoryParam()
  {
    boolean retVal;
    // Validation runs first; the flag resets below happen whatever its result.
    retVal = m_host.getVerifier().validateInitParam();

    // In typical mode the include flags are set again from the automatic memory checkbox, as in
    // itemStateChanged.
    if (m_typicalChkbox.isSelected())
    {
      if (m_typicalChkbox.isSelected())
        setCustomSelected(false);

      DBParameter param = m_host.getInitParamAttributes().getDBParameter("sga_target");
      param.setInclude(!m_memoryTargetChkbox.isSelected());

      param = m_host.getInitParamAttributes().getDBParameter("pga_aggregate_target");
      param.setInclude(!m_memoryTargetChkbox.isSelected());

      param = m_host.getInitParamAttributes().getDBParameter("memory_target");
      param.setInclude(m_memoryTargetChkbox.isSelected());
    }

    if (retVal)
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      // Only after successful validation are custom-mode spinner values committed, per the
      // selected sub-mode.
      if (m_customChkbox.isSelected()) // custom memory is selected ?
      {

        if (m_autoMemChoice.getSelectedItem().equals(rbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT")))
        {
          // set init parameters for change to commit
          onSGAChanged();
          onPGAChanged();

        }
        else
        {
          // set for manual memory
          onBufferCacheChanged();
          onSharedPoolChanged();
          onJavaPoolChanged();
          onLargePoolChanged();
          onPGAChanged();
        }

        setTotalMemoryLabel();

      }

      // Inside this branch retVal is true, so this always passes false to the verifier.
      m_host.getVerifier().setValidateInitParam(!retVal);
    }
    return retVal;
  }



  @Override
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == this.m_showSGADistButton)
    {
      // Recomputes the split for the current slider value; the result is ignored and m_memParams
      // holds the last successful split.
      this.distributeMemory();
      String memTarget = this.m_memoryTargetTextField.getText();
      // Empty text becomes 0; the filter ensures any other text is digits only.
      Integer iMemtarget = 0;
      if (memTarget != null && memTarget.length() > 0) {
          iMemtarget = Long.valueOf(memTarget).intValue();
      }
      // The cast requires the host singleton to be a UIHost that can supply the parent frame for
      // the modal dialog.
      SGADistributionDialog sgaDistDialog = new SGADistributionDialog(((UIHost)m_host).getTopLevelFrame(), m_memParams, m_memoryTargetChkbox.isSelected(), iMemtarget);
      sgaDistDialog.showDialog();
    }
  }


  /**
   * JSlider whose accessible context reports the selection as a percentage plus MB.
   */
  class SelectedMemorySlider extends JSlider
  {

    private static final long serialVersionUID = 1L;

    public SelectedMemorySlider()
    {
      super();
    }

    public SelectedMemorySlider(int min, int max)
    {
      super(min,max);
    }
      /**
       * Created lazily on first request and then reused.
       */
      public AccessibleContext getAccessibleContext() {
          if (accessibleContext == null) {
              accessibleContext = new AccessibleSelectedMemorySlider();
          }
          return accessibleContext;
      }

      /**
       * Keeps the accessible description in step with the slider value.
       */
      protected class AccessibleSelectedMemorySlider extends JSlider.AccessibleJSlider
      implements ChangeListener {

        private static final long serialVersionUID = 1L;


          public AccessibleSelectedMemorySlider() {
              super();
              // The unqualified call resolves to the enclosing slider's addChangeListener, so
              // every value change updates the description.
              addChangeListener(this);
          }

          public void stateChanged(ChangeEvent e) {
              // Reads the page's m_memorySlider field, which holds this same slider once the page
              // has built it.
              int selectedMem = m_memorySlider.getValue();
              // Percentage of the slider maximum: 3240 * 100 / 8192 = 39.55, rounded to 40, giving
              // the description "40%  3240".
              int nMemPercent = (int)Math.round(selectedMem*100.0/m_memorySlider.getMaximum());

              String description = (nMemPercent) + "%  " + m_memorySlider.getValue();
              setAccessibleDescription(description);
          }

          /**
           * No numeric accessible values are reported; the description carries the reading.
           */
          public Number getCurrentAccessibleValue() {
              return null;
          }

          public Number getMinimumAccessibleValue() {
              return null;
          }

          public Number getMaximumAccessibleValue() {
              return null;
          }

      } // inner class AccessibleSelectedMemorySlider

  } // inner class SelectedMemorySlider

}
