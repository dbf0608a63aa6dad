/*
 * Shows a wizard page with four mutually exclusive radio buttons for pluggable database operations
 * and turns the choice into flow routing and Host settings. Selecting a button makes
 * itemStateChanged ask the flow control to look ahead along the matching route. initializePage
 * does the same for the create route, which is selected by default. processInput later writes the
 * chosen mode and context operation into the shared Host. The radio buttons are the only state;
 * onCreate builds them and must run before any other method touches them.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.sysman.assistants.dbca.backend.Host;

/**
 * Registered with the flow under id consoDBDetail, and the page is its own ItemListener, so one
 * handler serves all four buttons.
 */
@ViewDef(id = "consoDBDetail")
public class ConsolidatedDBDetail extends DBCAWizardPanel implements ItemListener
	{
	private JRadioButton createPDB;

	private JRadioButton deletePDB;

	private JRadioButton unplugPDB;

	private JRadioButton configurePDB;

	/**
	 * The ButtonGroup keeps one operation selected. Rows sit at grid y 1, 2, 5, 6 and 7, and a
	 * glue cell at row 8 takes all spare weight so the buttons stay packed at the top-left.
	 */
	@Override
	public void onCreate() {
		setLayout(new GridBagLayout());

		MultilineLabel lblOperationDesc = new MultilineLabel();
		String strOpDesc = getUIResourceBundle().getString("PDB_OP_PAGE_DESC");
		lblOperationDesc.setText(strOpDesc);

		createPDB = new JRadioButton(getUIResourceBundle().getString("CREATE_PDB_OPTION"));
		deletePDB = new JRadioButton(getUIResourceBundle().getString("DELETE_PDB_OPTION"));
		unplugPDB = new JRadioButton(getUIResourceBundle().getString("UNPLUG_PDB_OPTION"));
		configurePDB = new JRadioButton(getUIResourceBundle().getString("CONF_PDB_OPTION"));

		// Selected before any listener is attached, so no look-ahead fires during construction;
		// initializePage registers the default route instead.
		createPDB.setSelected(true);

		createPDB.addItemListener(this);
		deletePDB.addItemListener(this);
		unplugPDB.addItemListener(this);
		configurePDB.addItemListener(this);

		ButtonGroup group = new ButtonGroup();
		group.add(createPDB);
		group.add(deletePDB);
		group.add(unplugPDB);
		group.add(configurePDB);

		LayoutUtils.addComponent(lblOperationDesc, this, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		LayoutUtils.addComponent(createPDB, this, 0, 2, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));

		LayoutUtils.addComponent(unplugPDB, this, 0, 5, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));

		LayoutUtils.addComponent(deletePDB, this, 0, 6, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));

		LayoutUtils.addComponent(configurePDB, this, 0, 7, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));

		LayoutUtils.addComponent(Box.createGlue(), this, 0, 8, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 1.0);

		createPDB.setSelected(true);
	}

	/**
	 * Fires on both deselect and select, so the isSelected test keeps only the newly chosen
	 * button, and the null check skips routing while no flow context exists. For example, moving
	 * from create to delete gives one event per button, and only the delete event calls lookAhead
	 * with DELETEPDB.
	 */
	@Override
	public void itemStateChanged(ItemEvent ie) {
		FlowContext flowContext = getFlowContext();

		if ((ie.getSource() == createPDB) && createPDB.isSelected() && (flowContext != null)) {
			flowContext.getFlowControl().lookAhead(new Route("CREATEPDB"));
		}

		if ((ie.getSource() == deletePDB) && deletePDB.isSelected() && (flowContext != null)) {
			flowContext.getFlowControl().lookAhead(new Route("DELETEPDB"));
		}

		if ((ie.getSource() == configurePDB) && configurePDB.isSelected() && (flowContext != null)) {
			flowContext.getFlowControl().lookAhead(new Route("PDBMGMT"));
		}

		if ((ie.getSource() == unplugPDB) && unplugPDB.isSelected() && (flowContext != null)) {
			flowContext.getFlowControl().lookAhead(new Route("UNPLUGPDB"));
		}

		if ((ie.getSource() == configurePDB) && configurePDB.isSelected() && (flowContext != null)) {
			flowContext.getFlowControl().lookAhead(new Route("CONFIGUREPDB"));
		}
	}

	/**
	 * Copies the selected operation to the Host as a mode value, plus a context operation code of
	 * 6, 7 or 8 for create, delete or configure. If no button were selected, nothing would be
	 * written.
	 */
	@Override
	public void processInput(FlowContext flowContext) {
		Host host = getHost();

		if (createPDB.isSelected()) {
			host.setModes(262144);
			host.setContextOperation(6);
		} else if (unplugPDB.isSelected()) {
			host.setModes(131072);
		} else if (deletePDB.isSelected()) {
			host.setModes(2097152);
			host.setContextOperation(7);
		} else if (configurePDB.isSelected()) {
			host.setModes(524288);
			host.setContextOperation(8);
		}
	}

	/**
	 * Create is the initial selection and its listener never fired for that state, so its route is
	 * registered here.
	 */
	@Override
	public void initializePage() {
		if (getFlowContext() != null) {
			getFlowContext().getFlowControl().lookAhead(new Route("CREATEPDB"));
		}
	}

	@Override
	public void addActiveHelp() {
		ActiveHelpManager.registerComponent(createPDB, "ConsolidatedDBDetail.createPDB");
		ActiveHelpManager.registerComponent(unplugPDB, "ConsolidatedDBDetail.unplugPDB");
		ActiveHelpManager.registerComponent(deletePDB, "ConsolidatedDBDetail.deletePDB");
	}

	/**
	 * Any radio choice is accepted, so inline validation, doValidate and onSetActive have no work
	 * to do.
	 */
	@Override
	public void registerInlineValidator() {

	}

	@Override
	public void doValidate(FlowContext ctx) {

	}

	@Override
	public void onSetActive() {

	}
	}
