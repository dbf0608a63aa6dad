/*
 * Swing wizard page that collects the global database name, the SID and the container/pluggable
 * database choices, and writes them into the host's attributes. onCreate stacks two lazily built
 * panes, and listeners then keep the SID suggestion in step with the name field and enable or
 * disable the PDB controls. The document listener and the key listener share the suggestSid flag,
 * which decides whether name edits overwrite the SID. initializePage resets the controls for the
 * current template and license, and doValidate queues messages. processInput copies the settings
 * into the common attributes, the config context, the storage attributes and the init parameters.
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
import oracle.install.commons.flow.EventType;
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
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.InlineSensitiveTextField;

/**
 * Panel for entering database name.
 * 
 */
@ViewDef(id = "srvrDetail")
public class DatabaseNamePage extends DBCAWizardPanel implements KeyListener, 
											DocumentListener, ItemListener, ChangeListener
{

	private JLabel lblGDBName;
	private JLabel lblSID;
	private JLabel lblSrvName;
	private MultilineLabel cdbDesc;
	private MultilineLabel dbDetailsDesc;

	private JTextField txtGDBName;
	private JTextField txtSrvName;
	/**
	 * Built with this page as its second argument; it is also the field that
	 * registerInlineValidator attaches the SID validator to.
	 */
	private InlineSensitiveTextField txtSID;

	private JCheckBox m_cdbCheckBox;
	JPanel panedbDetailLoc;
	JPanel panelCdb;

	private JSpinner m_noOfPDB;
	private JLabel m_lblNoOfPDB;
	private JLabel m_pdbNameDesc;
	private JTextField m_pdbName;
	/**
	 * Set in processInput to the global unique name held before this page's new name is written.
	 */
	private String m_oldGDBName;

	private JRadioButton m_doNotCreatePDB;
	private JRadioButton m_createPDBs;

	

	// Database identification data
	private boolean suggestSid = true; // false once the user has entered a SID

	/**
	 * Upper and lower bounds used by doValidate. The spinner model allows up to 9999, so larger
	 * counts can be entered and are reported by validation rather than blocked by the spinner.
	 */
	public static final int MAXIMUM_PDB_NUMBER = 252;
    public static final int MINIMUM_PDB_NUMBER = 1;
	//
	// Overrides:
	//

	public void onCreate()
	{

		// Three grid rows: detail pane, CDB pane, then glue with weight 1.0 in both directions
		// that absorbs spare height so both panes stay pinned at the top.
		this.setLayout(new GridBagLayout());
		
		LayoutUtils.addComponent(getDatabaseDetailPane(), this, 0, 0, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1, 0);
		LayoutUtils.addComponent(getCDBPane(), this, 0, 1, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1, 0);
		LayoutUtils.addComponent(Box.createGlue(), this, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0 ,1.0, LayoutUtils.STANDARD_INSETS);
		

	}

	public JPanel getDatabaseDetailPane()
	{
		// Built once and cached in the field, so repeated calls return the same panel and the
		// listeners below are registered only once.
		if (panedbDetailLoc != null)
			return panedbDetailLoc;

		panedbDetailLoc = new JPanel();
		panedbDetailLoc.setLayout(new GridBagLayout());
		String titledDBPaneStr = getUIResourceBundle().getString("DB_NAME_PAGE_TITLE");
		dbDetailsDesc = new MultilineLabel(titledDBPaneStr);
		String lblGDBNameStr = getUIResourceBundle().getString("GDB_NAME_LABEL");
		lblGDBName = new JLabel(lblGDBNameStr);
		String lblSIDStr = "SID:";
		lblSID = new JLabel(lblSIDStr);
		String lblSrvNameStr = getUIResourceBundle().getString("SERV_LABEL");
		lblSrvName = new JLabel(lblSrvNameStr);
		txtGDBName = new JTextField();
		txtSID = new InlineSensitiveTextField(1,
				this);
		txtSrvName = new JTextField();
		lblGDBName.setLabelFor(txtGDBName);
		lblSID.setLabelFor(txtSID);
		lblSrvName.setLabelFor(txtSrvName);
		// The description spans all three columns. In each later row, column 2 holds horizontal
		// glue with weight 1.0, so the text fields share spare width with it instead of taking all
		// of it.
		LayoutUtils.addComponent(dbDetailsDesc, panedbDetailLoc, 0, 0, 3, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0,
				new Insets(5, 5, 10, 5));

		// Global Database Name
		LayoutUtils.addComponent(lblGDBName, panedbDetailLoc, 0, 1, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0);
		LayoutUtils.addComponent(txtGDBName, panedbDetailLoc, 1, 1, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);
		LayoutUtils.addComponent(Box.createHorizontalGlue(), panedbDetailLoc, 2, 1, 1,
				1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);

		// SID
		LayoutUtils.addComponent(lblSID, panedbDetailLoc, 0, 2, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0);
		LayoutUtils.addComponent(txtSID, panedbDetailLoc, 1, 2, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);
		LayoutUtils.addComponent(Box.createHorizontalGlue(), panedbDetailLoc, 2, 2, 1,
				1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);

		// The name field's document drives updateSid. Key releases in the SID field decide whether
		// the user has taken over the SID.
		txtGDBName.getDocument().addDocumentListener(this);
		txtSID.addKeyListener(this);
		
		return panedbDetailLoc;
	}

	public JPanel getCDBPane()
	{
		// Cached like the detail pane, so the button group and listeners are created once.
		if (panelCdb != null)
			return panelCdb;

		panelCdb = new JPanel();
		panelCdb.setLayout(new GridBagLayout());
		String cdbCheckBoxStr = getUIResourceBundle().getString("ENABLE_DB_CONSOLIDATION");
		m_cdbCheckBox = new JCheckBox(cdbCheckBoxStr);
		String cdbDescStr = getUIResourceBundle().getString("DB_CONSOLIDATION_DESC");
		cdbDesc = new  MultilineLabel(cdbDescStr);
		LayoutUtils.addComponent(m_cdbCheckBox, panelCdb, 0, 0, 3, 1,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0);
		LayoutUtils.addComponent(cdbDesc, panelCdb, 0, 1, 3, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0,
				new Insets(1, 25, 5, 5));
		m_doNotCreatePDB = new JRadioButton(getUIResourceBundle().getString("DO_NOT_CREATE_PDB_LBL"));
		m_createPDBs = new JRadioButton(getUIResourceBundle().getString("CREATE_PDB_LBL"));
		LayoutUtils.addComponent(m_doNotCreatePDB, panelCdb, 0, 2, 3, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0,
				new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent(m_createPDBs, panelCdb, 0, 3, 3, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0,
				new Insets(5, 25, 5, 5));
		// Starts at 1 with step 1 and range 1..9999; doValidate applies the tighter 1..252 check.
		SpinnerModel pdbSpinModel = new SpinnerNumberModel(1,1,9999,1);

		m_noOfPDB = new JSpinner(pdbSpinModel);
		m_lblNoOfPDB = new JLabel(getUIResourceBundle().getString("ADD_PDB_LBL"));
		m_lblNoOfPDB.setLabelFor(m_noOfPDB);
		m_pdbName = new JTextField();
		m_pdbNameDesc = new JLabel (getUIResourceBundle().getString("PDB_NAME_LBL"));
		m_pdbNameDesc.setLabelFor(m_pdbName);
		LayoutUtils.addComponent(m_lblNoOfPDB, panelCdb, 0, 4, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0,
				new Insets(5, 50, 5, 5));
		LayoutUtils.addComponent(m_noOfPDB, panelCdb, 1, 4, 1, 1,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.5, 0);
		LayoutUtils.addComponent(Box.createHorizontalGlue(), panelCdb, 2, 4, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);
		LayoutUtils.addComponent(m_pdbNameDesc, panelCdb, 0, 5, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0,
				new Insets(5, 50, 5, 5));
		LayoutUtils.addComponent(m_pdbName, panelCdb, 1, 5, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.75, 0);
		LayoutUtils.addComponent(Box.createHorizontalGlue(), panelCdb, 2, 5, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0);
		// The group makes the two radio buttons exclusive. Neither is selected here;
		// initializePage selects m_createPDBs.
		ButtonGroup group = new ButtonGroup();
		group.add(m_doNotCreatePDB);
		group.add(m_createPDBs);
		m_doNotCreatePDB.addItemListener(this);
		m_createPDBs.addItemListener(this);
		// The PDB controls start disabled. itemStateChanged enables them when the CDB checkbox is
		// ticked.
		cdbDesc.setEnabled(false);
		m_pdbNameDesc.setEnabled(false);
		m_pdbName.setEnabled(false);
		m_lblNoOfPDB.setEnabled(false);
		m_noOfPDB.setEnabled(false);
		m_cdbCheckBox.addItemListener(this);
		m_noOfPDB.addChangeListener(this);

		return panelCdb;
	}

	
	@Override
	public void changedUpdate(DocumentEvent e)
	{
 
	}

	@Override
	public void insertUpdate(DocumentEvent e)
	{
		// Every insertion or removal in the name field re-derives the SID while suggestSid is
		// true, so the SID follows each keystroke until the user types one.
		if (suggestSid)
		{
			updateSid();
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e)
	{
		if (suggestSid)
		{
			updateSid();
		}
	}

	private void updateSid()
	// Suggest a SID derived from the database name
	{
		int i;

		String dbName = "";
		dbName = getDBNamefromDBEdit();
		String sid = txtSID.getText().trim();
		StringBuffer suggSID = new StringBuffer();
		// Takes the text before the first dot, cuts it to the maximum length and then keeps only
		// letters and digits. Example with maximum 12: "my_db.example.com" gives "my_db"; 5+1 is
		// not over 12, so the filter yields "mydb". Because cutting happens before filtering,
		// "sales_orders_2.x" becomes "sales_orders" and then "salesorders", which is 11
		// characters.
		int len = dbName.length();
		

		// Suggested SID, truncated to the maximum SID length
		if (len + 1 > getSidMaximumChar())
			sid = dbName.substring(0, getSidMaximumChar());
		else
			sid = dbName;
		// keep only letters and digits
		for (i = 0; i < sid.length(); i++)
		{
			if (Character.isLetterOrDigit(sid.charAt(i)))
				suggSID.append(sid.charAt(i));
		}
		sid = suggSID.toString();
		// Setting the text programmatically raises no key events, so keyReleased does not run and
		// suggestSid stays true.
		txtSID.setText(sid);

	}

	/**
	 * Returns 8 when host.isOPS() is true and 12 otherwise; both the Windows and the non-Windows
	 * branch give these values. updateSid and keyReleased both use it.
	 */
	private int getSidMaximumChar()
	{
		Host host = InteractiveHost.getInstance();

		if (OsUtilsBase.isWindows())
		{
			if (host.isOPS())
				return 8;
			else
				return 12;
		}
		else
		{
			if (host.isOPS())
				return 8;
			else
				return 12;
		}
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		// Left and right arrow keys only move the caret, so they change neither the flag nor the
		// text.
		if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			// Do nothing
		}
		else
		{
			String sid = txtSID.getText().trim();
			// A blank SID, after trimming, turns suggestions back on, so clearing the field lets
			// name edits fill it again. Any other key with text present turns suggestions off.
			this.suggestSid = sid.equals("");
			
			if (!suggestSid) {
				// Only manually entered text is cut to the maximum, for example 13 characters
				// become the first 12. Unlike updateSid, no characters are filtered out here.
				if (sid.length() > getSidMaximumChar()) {

					sid = sid.substring(0, getSidMaximumChar());
					txtSID.setText(sid);
				}
			}
		}
	}

	/**
	 * Order matters: the GDB name and SID go into the common attributes first, the config context
	 * is filled from those attributes, then the PDB beans are built, and the init parameters come
	 * last using the PDB count just stored.
	 */
	public void processInput(FlowContext flowContext)
	{
		Host host = this.getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
		
		//Record the old GDB Name
		m_oldGDBName = comnAttr.getGlobalDBUniqueName();

		//set the GDBName and SID in the CommonAttributes Interface

		//1. set the txtGDBName to the CommonAttributes Interface
		CommonAttributes commAttr = this.getHost().getCommonAttributes();	
		// Stored as typed, without trimming. The old unique name was read on the line above,
		// before this overwrite.
		commAttr.setGDBName(txtGDBName.getText());
		//2. set the txtSID to the CommonAttributes Interface
		commAttr.setSID(txtSID.getText());
		commAttr.setEMCentralMode(false);
		
		/* copy the dbuniquename and dbSID into dbConfig context */
		ConfigContext context = host.getConfigContext();
		// The first pass creates a DatabaseInfo from the Oracle home so the setters below have a
		// target; later passes reuse it.
		if (context.getSourceDbInfo() == null) {
			DatabaseInfo dbInfo = new DatabaseInfo(context.getOracleHome(), 0, null );
			context.setSourceDbInfo(dbInfo);
		}
		// Read back from the common attributes after the set calls, so the unique name, domain and
		// database name reach the context in the form those attributes derive from the new GDB
		// name.
		context.getSourceDbInfo().setDbSid(host.getCommonAttributes().getSID());
		context.getSourceDbInfo().setDbUniqueName(host.getCommonAttributes().getDBUniqueName());
		context.getSourceDbInfo().setDBDomain(host.getCommonAttributes().getDBDomain());
		context.getSourceDbInfo().setDBName(host.getCommonAttributes().getDBName());
		
		commAttr.setEnableDBConsolidation(m_cdbCheckBox.isSelected());
		boolean isCDBTemplate = host.getTemplateManager().isTemplateCDB();
		// For non-CDB templates the list is replaced by an empty one on every pass, so moving back
		// and forward does not pile up beans. For CDB templates the existing list is kept.
		if (!isCDBTemplate) // if template is not CDB
		{			
			host.getDBStorageAtributes().setPdbBeanList(new ArrayList<PluggableDatabaseBean>());
			if (m_cdbCheckBox.isSelected())
			{
				PluggableDatabaseBean pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();					
				// Choosing not to create a PDB leaves the name empty, the count 0 and the new list
				// empty.
				if (m_doNotCreatePDB.isSelected())
				{
					pdbBean.m_pdbDBName = ""; // not creating a PDB
					host.getDBStorageAtributes().setPdbCount(0);
				}
				else
				{
					pdbBean.m_pdbDBName = m_pdbName.getText().trim(); // pdb name
					host.getDBStorageAtributes().setPdbCount(Integer.valueOf(m_noOfPDB.getValue().toString())); // No. of pdb
					
					String defaultRootPath = "";
					// The default root path comes from the default disk group when the storage
					// type is 1; otherwise it is the default datafile path plus a separator and
					// the PDB_NAME variable marker. If either exception occurs, it is traced and
					// the path stays "" while the loop still runs.
					try
					{
						/* get the disk group for ASM */
						if (getHost().getStorageType() == 1)
						{
							defaultRootPath = getHost().getDBStorageAtributes().getDefaultDiskGroup(getHost(), getHost().isModeSet(128));
						}
						else
						{
							defaultRootPath = getHost().getDBStorageAtributes().getDefaultDatafilePath(getHost(), getHost().isModeSet(128));
							defaultRootPath = defaultRootPath + CommonAttributes.FILE_SEPARATOR + CommonAttributes.getVariableWithMarkers("PDB_NAME");
						}
					}
					catch (VariableNotFoundException e)
					{
						Trace.out(e.getMessage());
					} catch (VariableFormatException e) {
						Trace.out(e.getMessage());
					}
					
					// This is the empty list installed at the start of this branch, so afterwards
					// it holds only the beans built below.
					ArrayList<PluggableDatabaseBean> pdbBeanList = host.getDBStorageAtributes().getPdbBeanList();
					int pdbcount = host.getDBStorageAtributes().getPdbCount(); 
					// One bean is built per counted PDB. Names get a 1-based suffix only when the
					// count is over 1: name "pdb" with count 3 gives pdb1, pdb2 and pdb3, while
					// count 1 gives plain "pdb". Each bean gets default user tablespace settings
					// under defaultRootPath.
					for (int i = 1; i <= pdbcount; i++) 
					{
						PluggableDatabaseBean pluggableDatabase = new PluggableDatabaseBean();
												
						if (pdbcount > 1)
						{
							pluggableDatabase.m_pdbDBName = (pdbBean.m_pdbDBName) + i;
						}
						else
						{
							pluggableDatabase.m_pdbDBName = pdbBean.m_pdbDBName;
						}
						
						PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
						pdbUtils.populateDefaultUserTablespaceAttr(pluggableDatabase,defaultRootPath);
						
						pdbBeanList.add(pluggableDatabase);
					}
					host.getDBStorageAtributes().setPdbBeanList(pdbBeanList);
				} // else m_doNotCreatePdb selected
			} // if enableCDB is selected
		} // if template is not CDB
		// Applies to every bean in the list, including those kept for a CDB template: type 5 for
		// CDB templates, 1 otherwise.
		for (PluggableDatabaseBean pdbBean : host.getDBStorageAtributes().getPdbBeanList()) {
			pdbBean.setCreatePDBType((isCDBTemplate) ?  
				    5 : 1);
		}
		
		// The init parameters follow the checkbox. When it is ticked they carry the PDB count the
		// storage attributes now hold; when it is not, they get "false" and 0.
		if (m_cdbCheckBox.isSelected()) {
			host.getInitParamAttributes().setPluggableDatabase("true", true, host.getDBStorageAtributes().getPdbCount());
		}
		else
			host.getInitParamAttributes().setPluggableDatabase("false", false, 0);
	}

	/*
	 * Getting DBName from DB edit .
	 */
	private String getDBNamefromDBEdit() {
		// Returns the trimmed name up to its first dot: "orcl.example.com" gives "orcl", a name
		// without a dot is returned whole, and ".com" gives "".
		String dbName = "";
		String gdbName = "";
		gdbName = txtGDBName.getText().trim();
		int index = gdbName.indexOf(".");
		if (index > -1)
			dbName = gdbName.substring(0, index);
		else
			dbName = gdbName;
		return dbName;
	}

	@Override
	public void itemStateChanged(ItemEvent event)
	{
		// The checkbox gates every CDB control. The name field and the spinner also need the
		// create option selected, so ticking the box while "do not create" is chosen leaves them
		// disabled.
		if (event.getSource() == m_cdbCheckBox) 
		{
			cdbDesc.setEnabled(m_cdbCheckBox.isSelected());
			m_pdbNameDesc.setEnabled(m_cdbCheckBox.isSelected());
			m_pdbName.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());
			m_lblNoOfPDB.setEnabled(m_cdbCheckBox.isSelected());
			m_noOfPDB.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());
			m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
			m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());
		}
		// Only the button that became selected acts. The deselection event from the group matches
		// neither condition, because it fails the isSelected test.
		if (event.getSource() == m_doNotCreatePDB 
				&& m_doNotCreatePDB.isSelected()) 
		{
			m_pdbName.setEnabled(false);
			m_noOfPDB.setEnabled(false);
		}
		if (event.getSource() == m_createPDBs 
				&& m_createPDBs.isSelected())
		{
			// Also requires the radio button to be enabled, so selecting it while the CDB checkbox
			// is off, as initializePage does, leaves the fields disabled.
			m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
			m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
		}
	}

	//
	// Interface implementation methods from ChangeListener.
    @Override 
	public void stateChanged(ChangeEvent event)  
	{
		if(event.getSource()== m_noOfPDB)
		{	
			// A count of exactly 1 labels the field as a PDB name; any other count labels it as a
			// prefix and swaps its help key. This matches processInput, which appends index
			// suffixes only when the count is over 1.
			int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString());
	
			if(pdbNumbers==1) {
				m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAME_LBL"));
				ActiveHelpManager.registerComponent(m_pdbName,"TypicalDatabaseConfPage.m_pdbName");
			}
			else
			{
				m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAMKE_PREFIX"));
				ActiveHelpManager.registerComponent(m_pdbName,"DatabaseNamePage.m_pdbPrefix");
			}
		}
		
	}
	
	public void initializePage()
	{
		
		Host host = this.getHost();
		
		m_cdbCheckBox.setSelected(false);
		// The checkbox is pre-ticked only when mode 128 is set and the storage attributes already
		// hold at least one PDB bean.
		if (host.isModeSet(128) && host.getDBStorageAtributes().m_pdbBeanList.size() > 0)
			m_cdbCheckBox.setSelected(true);
		// Selecting this fires itemStateChanged. The explicit enable calls below then settle every
		// control from the checkbox state, whatever order the events ran in.
		m_createPDBs.setSelected(true);
		host.getCommonAttributes().setEnableDBConsolidation(m_cdbCheckBox.isSelected());

		m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
		m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());
		txtGDBName.requestDefaultFocus();
		m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
		m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
		
		// Three cases. A CDB template forces the checkbox on, locks it and hides the PDB controls.
		// Mode 128 without an install template forces it off, locks it and hides them. Otherwise
		// the checkbox is unlocked and the controls are shown.
		if (getHost().getTemplateManager().isTemplateCDB())
		{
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
		else if (getHost().isModeSet(128) && !getHost().getTemplateManager().isInstallTemplate())
		{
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
			m_cdbCheckBox.setEnabled(true);
			m_noOfPDB.setVisible(true);
			m_pdbName.setVisible(true);
			m_createPDBs.setVisible(true);
			m_doNotCreatePDB.setVisible(true);
			m_lblNoOfPDB.setVisible(true);
			m_pdbNameDesc.setVisible(true);
		}
		
		// Without an EE license the count spinner and its label are hidden and the create option
		// is relabelled. The spinner keeps its current value, which processInput still reads.
		boolean hasEELicense = getHost().getCommonAttributes().getOracleHomeObject().hasEELicense();
		Trace.out("hasEELicence: " +hasEELicense);
		if (!hasEELicense )
		{

			m_noOfPDB.setVisible(false);
			m_lblNoOfPDB.setVisible(false);
			m_createPDBs.setText(getUIResourceBundle().getString("CREATE_PDB_LBL_SE"));
			ActiveHelpManager.registerComponent(m_createPDBs,"DatabaseNamePage.m_createPDBs_SE"); 
			
		}
		
	}

	public void addActiveHelp()
	{
		// The m_pdbName key set here is the same one stateChanged restores for a count of 1; other
		// counts switch it to the prefix key.
		ActiveHelpManager.registerComponent(txtGDBName, "TypicalDatabaseConfPage.txtGDBName");
		ActiveHelpManager.registerComponent(txtSID, "DatabaseNamePage.txtSID");
		
		ActiveHelpManager.registerComponent(m_cdbCheckBox, "DatabaseNamePage.m_cdbCheckBox");
		ActiveHelpManager.registerComponent(m_noOfPDB, "DatabaseNamePage.m_noOfPDB");
		
		ActiveHelpManager.registerComponent(m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
		ActiveHelpManager.registerComponent(m_createPDBs, "DatabaseNamePage.m_createPDBs");
		ActiveHelpManager.registerComponent(m_doNotCreatePDB, "DatabaseNamePage.m_doNotCreatePDB");
		
		
	}
	
	public void setNameForComponents()
	{
		// Each component gets a fixed name of the form DatabaseNamePage.<field>, independent of
		// the localized labels.
		txtGDBName.setName("DatabaseNamePage.txtGDBName");
		txtSID.setName("DatabaseNamePage.txtSID");
		
		m_cdbCheckBox.setName("DatabaseNamePage.m_cdbCheckBox");
		m_noOfPDB.setName("DatabaseNamePage.m_noOfPDB");
		
		m_pdbName.setName("DatabaseNamePage.m_pdbName");
		m_createPDBs.setName("DatabaseNamePage.m_createPDBs");
		m_doNotCreatePDB.setName("DatabaseNamePage.m_doNotCreatePDB");
		
	}

	public void onSetActive()
	{

	}
	
	public void doOnEvent(FlowContext flowContext, EventType eventType)
	{

	}

	public void registerInlineValidator()
	{
	   // The validator class and method are passed as strings, together with the SID field they
	   // check.
	   registerWithInlineValidator(
				"oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator", "validateSID",
				txtSID);
  	}


	/**
	 * Problems are queued in validationStatusMessages rather than thrown. The identification check
	 * is skipped when the host reports no oratab entry. The PDB name and count are checked only
	 * for non-CDB templates, even when the CDB checkbox is off, where the spinner's default of 1
	 * passes.
	 */
	public void doValidate(FlowContext flowContext)
	{	
			
			CommonAttributes comnAttr = this.getHost()
					.getCommonAttributes();
			comnAttr.getGDBName();
            comnAttr.getSID();
           
            if (!getHost().noEntryinOratab()){
				validateDBIdentification();
            }
            
			
			if (!(getHost().getTemplateManager().isTemplateCDB())) //don't validate PDB name if template is CDB.
			{
				try {
					DBIdentifierValidator.validatePDBName();
				} catch (ValidationException  e) {
					validationStatusMessages.add(new ValidationStatusMessage(e));
				}
				int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString());
				
				// Example: a spinner value of 300 fails the upper bound, and the message is
				// formatted with 1 and 252.
				if (pdbNumbers > MAXIMUM_PDB_NUMBER || pdbNumbers < MINIMUM_PDB_NUMBER)
				{
					ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();
					String msg = MessageFormat.format(m_msgBundle.getString("PDB_NUMBER_MAX_LIMIT"),MINIMUM_PDB_NUMBER,MAXIMUM_PDB_NUMBER);
					validationStatusMessages.add(new ValidationStatusMessage(msg));
				
				}
			}
		
		
	}
	
	public void validateDBIdentification(){
		ConfigContext  config = getHost().getConfigContext();
		DBIdentificationCheck dbIdCheck = new DBIdentificationCheck();
		// Runs the identification check against the host's config context, whose source database
		// info processInput fills.
		ValidationResultSet rs =dbIdCheck.validate(config); 	
				
		// When the status differs from "SUCCESS", only the first validation message is queued.
		if(rs.getStatus() != "SUCCESS") 
		 {
			ArrayList errMsgs = rs.getValidationMsgs();
			ValidationMessage vm = (ValidationMessage)errMsgs.get(0);
			validationStatusMessages.add(new ValidationStatusMessage(vm.getMessage()));
		}
	
	}

	

	public void onNext(FlowContext flowContext)
    {
		Host host = this.getHost();
		// In mode 1 the page marks the options page for initialization. The key matches the text
		// that Class.toString() produces for DBOptionsPage.
		if(host.isModeSet(1))
		{
			CommonDO commonDO = (CommonDO) flowContext
			.getBean(CommonDO.class);
			commonDO.initNeeded.put("class oracle.sysman.assistants.dbca.wizard.view.DBOptionsPage", true);
		}
	}

}
