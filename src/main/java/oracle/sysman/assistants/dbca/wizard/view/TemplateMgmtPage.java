package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.TogglePane;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.DescriptiveRadioButton;

/**
 * 
 *         The TemplateMgmtPage offers two groups of options: Create Template
 *         (from an existing template, from an existing database, or from an
 *         existing database with its datafiles) and Delete Template.
 */
@ViewDef(id = "tmplMgmtPage")
public class TemplateMgmtPage extends DBCAWizardPanel implements
		ItemListener {

	public TemplateMgmtPage() {
		super();
	}

	public void onCreate() {
		// Use GridBagLayout for the page
		gbl = new GridBagLayout();
		gbc = new GridBagConstraints();
		setLayout(gbl);

		// Add the brief description
		String tmplMgmtDesc = getUIResourceBundle().getString(
				"TEMPLATE_MGMT_PAGE_DESC");
		tmplMgmtDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
				tmplMgmtDesc);

		Layout.AddComponent(tmplMgmtDescLabel, this, gbl, gbc, 2,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0,
						0, 15, 0));

		// Create New Template
		String creadbTmpl = getUIResourceBundle().getString("CREATE_TEMPLATE");
		m_createTemplateRadio = new JRadioButton(creadbTmpl);

		// add create New Template radio button to the panel
		Layout.AddComponent(m_createTemplateRadio, this, gbl, gbc, 2,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0,
						15, 10, 0));

		// FROM_TEMPLATE
		String exisTmpl = getUIResourceBundle().getString("FROM_TEMPLATE");
		JLabel dummyLabel = new JLabel("");
		m_fromTemplateRadio = new JRadioButton(exisTmpl);

		// add from existing template radio button to the panel
		Layout.AddComponent(dummyLabel, this, gbl, gbc, 2,
				GridBagConstraints.NORTHWEST, -1, -1, -1, 0, 0.0, 0.0, new Insets(0,
						0, 10, 0));
		Layout.AddComponent(m_fromTemplateRadio, this, gbl, gbc, 2,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0,
						35, 10, 0));

		// FROM_DB with its descriptive text
		String exisDbDesc = getUIResourceBundle().getString("FROM_DB_DESC");
		m_fromDatabaseLabel = new MultiLineLabel(
				WordWrapper.getTextWrapper(), exisDbDesc);

		String exisDb = getUIResourceBundle().getString("FROM_DB");
		m_fromDatabaseRadio = new DescriptiveRadioButton(exisDb,
				m_fromDatabaseLabel);
		Layout.AddComponent(new TogglePane(m_fromDatabaseRadio,
				m_fromDatabaseLabel), this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 35,
						5, 0));

		// add descriptive text to the panel
		String cloneDbRadioDesc = getUIResourceBundle().getString("FOR_CLONE_TEMPLATE_DESC"); 
		m_fromDatabaseWithDataLabel = 
			new MultiLineLabel(WordWrapper.getTextWrapper(),cloneDbRadioDesc);
		
		String cloneDb = getUIResourceBundle().getString("FOR_CLONE_TEMPLATE");
		m_fromDatabaseWithDataRadio = new DescriptiveRadioButton(cloneDb, m_fromDatabaseWithDataLabel);
		
		// add from existing database with data radio button to the panel
		Layout.AddComponent(new TogglePane(m_fromDatabaseWithDataRadio, m_fromDatabaseWithDataLabel),
							this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
							-1, -1, 0, 1, 1.0, 0.0, new Insets(0, 35, 5, 0));
		
		// DELETE_TEMPLATE
		String delTmpl = getUIResourceBundle().getString("DELETE_TEMPLATE");
		m_deleteTemplateRadio = new JRadioButton(delTmpl);

		// add delete template radio button to the panel
		Layout.AddComponent(m_deleteTemplateRadio, this, gbl, gbc, 2,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0,
						15, 45, 0));

		// add the filler glue
		Layout.AddComponent(Box.createGlue(), this, gbl, gbc, 2,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(55,
						15, 0, 0));

		ButtonGroup group1 = new ButtonGroup();
		group1.add(m_createTemplateRadio);
		group1.add(m_deleteTemplateRadio);

		m_createTemplateRadio.setSelected(true);

		ButtonGroup group2 = new ButtonGroup();
		group2.add(m_fromTemplateRadio);
		group2.add(m_fromDatabaseRadio);
		group2.add(m_fromDatabaseWithDataRadio);
		m_fromTemplateRadio.setSelected(true);

		// install item listener for all radio buttons
		m_createTemplateRadio.addItemListener(this);
		m_deleteTemplateRadio.addItemListener(this);
		m_fromTemplateRadio.addItemListener(this);
		m_fromDatabaseRadio.addItemListener(this);
		m_fromDatabaseWithDataRadio.addItemListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public void itemStateChanged(ItemEvent event) {
		Host host = getHost();

		// enable or disable the create options depending on the selection
		if (event.getSource() == m_createTemplateRadio) {
			if (m_createTemplateRadio.isSelected()) {
				m_fromTemplateRadio.setEnabled(true);
				m_fromDatabaseRadio.setEnabled(true);
				m_fromDatabaseLabel.setEnabled(true);
				m_fromDatabaseWithDataRadio.setEnabled(true);
				m_fromDatabaseWithDataLabel.setEnabled(true);
			}

			// to enable or disable frm template or frm database option
			checkEnableCreateOptions();

			if (m_createTemplateRadio.isSelected()) {
				if (m_fromTemplateRadio.isSelected()) {
					host.setModes(32);
				} else if (m_fromDatabaseRadio.isSelected()) {
					host.setModes(16);
				} else if (m_fromDatabaseWithDataRadio.isSelected()) {
					host.setModes(8);
				}
			}
		} else if (event.getSource() == m_deleteTemplateRadio) {
			m_fromTemplateRadio.setEnabled(false);
			m_fromDatabaseRadio.setEnabled(false);
			m_fromDatabaseLabel.setEnabled(false);
			m_fromDatabaseWithDataRadio.setEnabled(false);
			m_fromDatabaseWithDataLabel.setEnabled(false);

			// set the host to delete mode
			host.setModes(64);
		} else if (event.getSource() == m_fromTemplateRadio) {
			if (m_createTemplateRadio.isSelected()
					&& m_fromTemplateRadio.isSelected()) {
				host.setModes(32);
			}
		} else if (event.getSource() == m_fromDatabaseRadio) {
			if (m_createTemplateRadio.isSelected()
					&& m_fromDatabaseRadio.isSelected()) {
				host.setModes(16);
			}
		} else if (event.getSource() == m_fromDatabaseWithDataRadio) {
			if (m_createTemplateRadio.isSelected()
					&& m_fromDatabaseWithDataRadio.isSelected()) {
				host.setModes(8);
			}
		}
	}

	/**
	 * Process the input from the user. Sets the host mode from the selected
	 * option and stores the selections in the flow context.
	 * 
	 * @param context
	 *            The FlowContext
	 */
	public void processInput(FlowContext context) {
		Host host = getHost();

		if (m_createTemplateRadio.isSelected()) {
			if (m_fromTemplateRadio.isSelected()) {
				host.setModes(32);
			} else if (m_fromDatabaseRadio.isSelected()) {
				host.setModes(16);
			} else if (m_fromDatabaseWithDataRadio.isSelected()) {
				host.setModes(8);
			}
		} else if (m_deleteTemplateRadio.isSelected()) {
			host.setModes(64);
		}

		// add userinputs to flowcontext for reference
		context.setAttribute("existingtemplate.selected",
				m_fromTemplateRadio.isSelected());
		context.setAttribute("existingdb.selected",
				m_fromDatabaseRadio.isSelected());
		context.setAttribute("clonedbtemplate.selected",
				m_fromDatabaseWithDataRadio.isSelected());
		context.setAttribute("deletetemplate.selected",
				m_deleteTemplateRadio.isSelected());
	}

	public void registerInlineValidator() {
	}

	public void addActiveHelp() {
	}

	public void doValidate(FlowContext flowContext) {
	}

	public void onSetActive() {
	}

	/**
	 * Enables the create-from-database-with-data option only if databases
	 * exist, and the from-template and delete options only if templates exist.
	 */
	private void checkEnableCreateOptions() {
		Host host = getHost();

		Trace.out("isOPS  " + host.isOPS());

		String[] sids;
		int allDbSize = 0;
		if(host.isOPS()){
			try {
				List allDBs = HAUtils.getInstance().getAllDatabases(
						host.getCommonAttributes().getOracleHome());
				allDbSize = allDBs.size();
				sids = host.getClusterUtils().getDatabases(
						host.getCommonAttributes().getOracleHome());
				Trace.out("total dbs  " + sids.length);
			}catch (Exception e) {
				Trace.out(e.getMessage());
				sids = new String[0];
			}
		}else{
			sids = OsUtilsBase.getOsUtils().enumerateSIDs(
				host.getCommonAttributes().getOracleHome());
			allDbSize = sids.length;
		}
		
		Trace.out("total dbs  " + sids.length);

		// m_fromDatabaseWithDataRadio is enabled if at least one
		// existing database is found
		if (allDbSize == 0) {
			m_fromDatabaseWithDataRadio.setEnabled(false);
			m_fromDatabaseWithDataLabel.setEnabled(false);
		} else {
			m_fromDatabaseWithDataRadio.setEnabled(true);
			m_fromDatabaseWithDataLabel.setEnabled(true);
		}

		// Set the enabling of the radio button m_fromTemplateRadio &
		// m_deleteTemplateRadio depending on the existence of any existing
		// templates.

		if (host.getTemplateManager().getTemplates().size() == 0) {
			m_fromTemplateRadio.setEnabled(false);
			m_deleteTemplateRadio.setEnabled(false);
		} else {
			m_fromTemplateRadio.setEnabled(true);
			m_deleteTemplateRadio.setEnabled(true);
		}
	}

	public void initializePage() {
		Host host = getHost();

		checkEnableCreateOptions();
		m_createTemplateRadio.setSelected(true);

		m_fromDatabaseRadio.setEnabled(true);
		m_fromDatabaseLabel.setEnabled(true);

		// select the from-template option if templates exist, otherwise the
		// from-database option.
		if (m_fromTemplateRadio.isEnabled()) {
			host.setModes(32);
			m_fromTemplateRadio.setSelected(true);
		} else {
			host.setModes(16);
			m_fromDatabaseRadio.setSelected(true);
		}

	}

	// ****************************Private Fields******************************
	/**
	 * Note on The different layout options that could be availabe for a
	 * template.
	 * <LI>
	 * 1.Create New Template
	 * 
	 * <UL>
	 * <LI>a.From Existing Template
	 * <LI>b.From Existing Database
	 * <LI>c.From Existing Database with DataFiles
	 * </UL>
	 * 
	 * <LI>2.Delete Template
	 */
	private MultiLineLabel tmplMgmtDescLabel;
	private MultiLineLabel m_fromDatabaseLabel;
	private MultiLineLabel m_fromDatabaseWithDataLabel;
	
	private JRadioButton m_createTemplateRadio;
	private JRadioButton m_fromTemplateRadio;
	private JRadioButton m_fromDatabaseRadio;
	private JRadioButton m_fromDatabaseWithDataRadio;
	private JRadioButton m_deleteTemplateRadio;

	private GridBagLayout gbl;
	private GridBagConstraints gbc;
}
