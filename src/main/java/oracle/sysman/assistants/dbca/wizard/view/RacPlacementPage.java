/*
 * Builds and runs the wizard page where a cluster database is placed either on chosen nodes or
 * into server pools, depending on the host's policy type. onCreate stacks a node-picking shuttle
 * pane and a server-pool pane in the same grid cell, and onSetActive shows only one of them. When
 * the user moves forward, doValidate checks the pool choices and dispatches to
 * processAdminManagedDB or processPolicyManagedDB. Those write node names, server group names,
 * pools to create and PQ pools into the host's OPS attributes, then rebuild the OPS configuration.
 * The instance fields racOne, isBC and m_oldGDBName carry state between page visits.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.cluster.common.NodeRole;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.hasi.Serverpool;

/**
 * Page view that listens to its two pool radio buttons. Both the shuttle pane and the pool pane
 * must exist before onSetActive runs, because it touches their labels, table and spinners without
 * null checks.
 */
@ViewDef(id = "racPlacement")
public class RacPlacementPage extends DBCAWizardPanel implements ActionListener, ItemListener {

	/**
	 * Node picker; its to-list holds the nodes that processAdminManagedDB and the final
	 * createOPSConfiguration step act on.
	 */
	private Shuttle _shuttle;
	/**
	 * Static counter shared by every NodeData on every page instance; each new NodeData takes the
	 * next value as its id.
	 */
	private static int index = 0;
	private JTextField txtSPName;
	private JSpinner m_card;
	private JLabel lblSPDetail;
	private JLabel m_spOpt;
	private JLabel m_spOptCard;
	/**
	 * Read once in onCreate; it seeds the shuttle's to-list, is left out of the from-list, and
	 * fills the {0} slot of the node description.
	 */
	private String m_localNode;
	private MultilineLabel mlSPDesc;
	private JPanel polMngdPan;
	private JPanel adminPan;
	/**
	 * Built lazily by getAdminPane and then reused.
	 */
	private TitledPane adminTitledPan;
	private TitledPane spTitledPane;
	private JRadioButton newSPrb;
	private JRadioButton existingSPrb;
	/**
	 * Both row counters are overwritten in getPolicyManagedPane from the pool table's data set, so
	 * these initial values hold only until the pane is built.
	 */
	private static int unEditableRows = 2;
	private static int editableRows = 0;

	private DefaultTableModel model;
	/**
	 * Global unique database name seen at the last forward validation; null until the first
	 * forward pass, which makes onPrevious and doValidate skip the destroy step.
	 */
	private String m_oldGDBName;
	private JTextField txtSPNameOpt;
	private MultilineLabel mlNodeListDesc;
	public static final String HUB = "HUB";
	private JSpinner m_cardPQ;
	private PolicyManagedTablePanel pdbTable;
	/**
	 * Set when the cluster supports a database across hub and leaf nodes; lookup failures are
	 * logged and leave the current value in place.
	 */
	private boolean isBC = false;
	private boolean racOne = false;
	/**
	 * Passed unchanged as the list of pools to create when existing pools are chosen.
	 */
	private List<Serverpool> m_newServerpools = new ArrayList<Serverpool>();

	@Override
	public void onCreate() {

		// The radio buttons are built before either pane because getPolicyManagedPane adds them to
		// a ButtonGroup and its layout; calling it earlier would pass null components.
		this.setLayout(new GridBagLayout());

		String newrbStr = this.getUIResourceBundle().getString("CREATE_NEW_SERVER_POOL");
		newSPrb = new JRadioButton(newrbStr, true);
		String existrbStr = this.getUIResourceBundle().getString("EXISTING_SERVER_POOL");

		existingSPrb = new JRadioButton(existrbStr);
		newSPrb.addItemListener(this);
		existingSPrb.addItemListener(this);

		// Must be read before getAdminPane, because createShuttle uses it to fill the to-list and
		// filter the from-list.
		m_localNode = getHost().getCommonAttributes().getOPSAttributes().getLocalNodeName();

		// add componants to this panel
		LayoutUtils.addComponent(this.getAdminPane(), this, 0, 0, 2, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 1.0, 4.0, new Insets(0, 0, 0, 0));

		// Both panes go into cell 0,0 with the same span, so they overlap; onSetActive keeps only
		// one visible according to the policy type.
		spTitledPane = this.getPolicyManagedPane();

		LayoutUtils.addComponent(spTitledPane, this, 0, 0, 2, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 1.0, 4.0, new Insets(5, 0, 5, 5), 10, 50);

	}

	/**
	 * Builds the pool pane on first call and returns the cached TitledPane after that. The layout
	 * runs top to bottom: description, new-pool button, the new-pool fields from getNewSPPane,
	 * existing-pool button, then the pool table, which takes the extra vertical space. The table
	 * starts disabled because the new-pool button is created selected.
	 */
	public TitledPane getPolicyManagedPane() {

		if (spTitledPane != null)
			return spTitledPane;
		else {

			if (spTitledPane == null) {

				polMngdPan = new JPanel();
				polMngdPan.setLayout(new GridBagLayout());

				ButtonGroup group = new ButtonGroup();
				group.add(newSPrb);
				group.add(existingSPrb);
				MultilineLabel mlSPDescExist = new MultilineLabel();
				MultilineLabel mlSPDescNew = new MultilineLabel();
				// server pool section radioButton
				mlSPDesc = new MultilineLabel();

				String sPDescStr = this.getUIResourceBundle().getString("SERVER_POOL_DESC");
				mlSPDesc.setText(sPDescStr);

				// A grid width of 0 is GridBagConstraints.REMAINDER, so the label spans the rest
				// of its row and the next component starts a new row.
				LayoutUtils.addComponent(mlSPDesc, polMngdPan, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL,
						GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 0, 0));

				// radio button for a new server pool
				LayoutUtils.addComponent(newSPrb, polMngdPan, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
						1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5, 5, 5));

				LayoutUtils.addComponent(mlSPDescNew, polMngdPan, GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
						1.0, 0.0, new Insets(0, 0, 0, 0));
				boolean showRim = true;

				// Database configuration type 2 is the case the code treats as RAC One throughout
				// this page.
				if (this.getHost().getDataBaseConfType() == 2) {
					racOne = true;
					Trace.out("is racone ?" + racOne);
				}
				Trace.out("is rac one? " + racOne);

				try {
					HAUtils haUtils = HAUtils.getInstance();
					isBC = haUtils.isDBSupportedInBigCluster();
				} catch (ClusterUtilException e) {
					Trace.out("exception determining big cluster" + e.getMessage());
				} catch (Exception e) {
					Trace.out("exception determining big cluster" + e.getMessage());
				}

				// Leaf-pool rows are shown only for a big cluster that is not RAC One; for example
				// racOne=false with isBC=true gives showRim=true.
				if (racOne || !isBC)
					showRim = false;

				pdbTable = new PolicyManagedTablePanel(showRim);
				pdbTable.getTable().setEnabled(false);
				model = pdbTable.getModel();

				// Only the data set's row count is recorded here; the page does not change it
				// later.
				editableRows = pdbTable.getDataSet().getRowCount();
				unEditableRows = editableRows - 1;

				// getNewSPPane also creates txtSPName, txtSPNameOpt and both spinners, so this
				// call must come before any handler that reads those fields.
				LayoutUtils.addComponent(this.getNewSPPane(isBC), polMngdPan, GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0,
						0.0, new Insets(0, 0, 0, 0));
				LayoutUtils.addComponent(existingSPrb, polMngdPan, GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0,
						0.0, new Insets(0, 0, 0, 0));
				LayoutUtils.addComponent(mlSPDescExist, polMngdPan, GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0,
						0.0, new Insets(0, 0, 0, 0));

				LayoutUtils.addComponent(pdbTable, polMngdPan, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
						0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, new Insets(0, 0, 0, 0));
				// add glue
				LayoutUtils.addComponent(Box.createGlue(), polMngdPan, 0, 13, 2, 1, GridBagConstraints.BOTH,
						GridBagConstraints.NORTHWEST, 1.0, 0.0);
			}

			lblSPDetail = new JLabel(this.getUIResourceBundle().getString("SERVER_POOLS"));
			spTitledPane = new TitledPane(lblSPDetail, polMngdPan);

		}

		return spTitledPane;
	}

	/**
	 * Each radio button fires for both selection and deselection, so only the newly selected
	 * button's event acts. Choosing a new pool makes the name fields editable and locks the table;
	 * choosing existing pools does the reverse.
	 */
	public void itemStateChanged(ItemEvent ie) {

		// new server pool radio button check
		if (ie.getSource() == newSPrb) {
			if (newSPrb.isSelected()) {
				// server pool table
				pdbTable.getTable().setEnabled(false);
				txtSPName.setEditable(true);
				txtSPNameOpt.setEditable(true);
			}
		}
		// existing server pool radio button check
		if (ie.getSource() == existingSPrb) {
			if (existingSPrb.isSelected()) {
				// server pool table
				pdbTable.getTable().setEnabled(true);
				txtSPName.setEditable(false);
				txtSPNameOpt.setEditable(false);

			}
		}

	}

	/**
	 * When leaving backward after a forward pass, drops the OPS configuration built under the
	 * earlier name. The global name is swapped to m_oldGDBName only for the destroy call and then
	 * restored, so the attributes keep the name the user now has.
	 */
	@Override
	public void onPrevious(FlowContext flowContext) {

		// destroy the OPS configuration created under the previous database
		// name so that the cluster database name matches in spfile and
		// configuration
		Host host = this.getHost();
		CommonAttributes commAttr = host.getCommonAttributes();
		Trace.out("m_oldGDBName = " + m_oldGDBName);
		if (this.m_oldGDBName != null && this.m_oldGDBName.trim().length() > 0) {
			String newGDBName = commAttr.getGlobalDBUniqueName();
			Trace.out("m_oldGDBName = " + m_oldGDBName + " newGDBName = " + newGDBName);
			commAttr.setGDBName(m_oldGDBName);
			host.destroyOPSConfiguration();
			commAttr.setGDBName(newGDBName);
		}
	}

	/**
	 * Called before the flow moves to a different page.
	 * 
	 * @param flowContext
	 *            The flowData model to store a flow.
	 */

	public void doValidate(FlowContext flowContext) {
		// Runs on every page change; validation messages and early returns stop the forward move
		// before any OPS attribute is written.
		ResourceBundle rbundle = this.getBackendMsgResourceBundle();
		if (flowContext.getFlowDirection() == FlowDirection.BACKWARD) {
			// return from the next page, no need to do anything
			return;
		}

		Trace.out(" host.getPolicyType() " + this.getHost().getPolicyType());
		// if policy managed validate text boxes
		if (this.getHost().getPolicyType() == 1) {
			if (existingSPrb.isSelected()) {
				// Collects the SRVPOOL_NAME column of the rows the table reports as selected.
				ArrayList<String> selectedSrvGrps = pdbTable.getSelectedColumn(getUIResourceBundle().getString(
						"SRVPOOL_NAME"));

				if (selectedSrvGrps.size() == 0) {
					this.getValidationStatusMessages().add(
							new ValidationStatusMessage(rbundle.getString("SELSECT_SERVERPOOL")));
					return;
				} else {

					boolean isAtleastOneNormalPool = false;
					// validate to make sure at least one non-leaf pool is
					// selected
					for (int i = 0; i < selectedSrvGrps.size(); i++) {
						NodeRole role = null;
						try {
							HAUtils utils = HAUtils.getInstance();
							Trace.out("selectedSrvGrps.get(i) " + selectedSrvGrps.get(i));
							ServerPool pool = utils.getServerPoolByName(selectedSrvGrps.get(i));
							Trace.out("pool  " + pool);
							role = utils.getServerPoolCategoryObj(pool);

							if (role != null) {
								switch (role) {
								case HUB:
									isAtleastOneNormalPool = true;
									break;
								default:
									isAtleastOneNormalPool = false;
									break;
								}
							}
							Trace.out("isAtleastOneNormalPool " + isAtleastOneNormalPool);
							if (isAtleastOneNormalPool)
								break;
						} catch (ServerException se) {
							Trace.out("could not get category " + se.getMessage());

						} catch (NotExistsException ne) {
							Trace.out("could not get category " + ne.getMessage());
						}
					}

					if (!isAtleastOneNormalPool) {
						this.getValidationStatusMessages().add(
								new ValidationStatusMessage(rbundle.getString("ATLEAST_ONE_NORMAL_POOL")));

						return;
					}

				}
			} else {

				String srvGrpName = this.txtSPName.getText();

				String pqPoolName = this.txtSPNameOpt.getText();
				// A blank PQ name means no second pool, so no name clash is possible; the helper
				// returns null when the two names do not conflict.
				if (pqPoolName != null && !pqPoolName.trim().equals("")) {
					String nameConflict = DBIdentificationHelper.getServerPoolSameNameError(srvGrpName, pqPoolName);
					if (nameConflict != null) {

						this.getValidationStatusMessages().add(new ValidationStatusMessage(nameConflict));
						return;
					}

				}
			}
		}

		Host host = this.getHost();
		CommonAttributes commAttr = host.getCommonAttributes();
		CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
		// Turned off here before the OPS attributes are rebuilt.
		commAttr.setEMCentralMode(false);

		// destroy the OPS configuration created under the previous database
		// name so that the cluster database name matches in spfile and
		// configuration
		Trace.out("m_oldGDBName = " + m_oldGDBName);
		// Same name swap as in onPrevious: the configuration built under the earlier name is
		// destroyed so the spfile and the cluster configuration agree on the new name.
		if (this.m_oldGDBName != null && this.m_oldGDBName.trim().length() > 0) {
			String newGDBName = commAttr.getGlobalDBUniqueName();
			Trace.out("m_oldGDBName = " + m_oldGDBName + " newGDBName = " + newGDBName);
			commAttr.setGDBName(m_oldGDBName);
			host.destroyOPSConfiguration();
			commAttr.setGDBName(newGDBName);
		}
		// Recorded before processing so the next backward or forward pass can destroy what this
		// pass creates. Type 0 databases skip the placement step; policy type 0 goes to node
		// placement and any other value to pools.
		m_oldGDBName = commAttr.getGlobalDBUniqueName();
		// only for RAC database types
		if (host.getDataBaseConfType() != 0) {

			if (host.getPolicyType() == 0)
				processAdminManagedDB();
			else
				processPolicyManagedDB();

		}

		// Rebuilds the configuration when the node list was flagged as changed, no instance names
		// exist yet, or the unique name differs from the recorded one, and then only if the
		// shuttle's to-list has at least one node.
		if (opsAttr.isNodeListChanged() == true || opsAttr.getInstanceNames() == null
				|| opsAttr.getInstanceNames().length == 0 || m_oldGDBName.equals(commAttr.getGlobalDBUniqueName()) == false) {
			String[] nodesSelect = this.getContents();
			if (nodesSelect != null && nodesSelect.length > 0) {
				Trace.out("calling createOPSConfiguration");
				host.createOPSConfiguration();
				// Duplicate per-instance parameters are pruned against the fresh instance names,
				// SID and unique name.
				host.getInitParamAttributes().removeDuplicateOPSParams(
						commAttr.getOPSAttributes().getInstanceNames(), commAttr.getSID(), commAttr.getDBUniqueName());
			}
		}

	}

	/**
	 * Applies the shuttle's node choice. The server group is fixed to "Generic" with operation 1
	 * and the database is marked DB-centric. With nodes chosen, the node-list-changed flag is
	 * raised only around createOPSConfiguration and cleared afterwards, so the later check in
	 * doValidate does not rebuild the configuration a second time for the same list. With an empty
	 * or null to-list, node names become an empty array.
	 */
	public void processAdminManagedDB() {

		String[] nodes = getContents();
		Host host = this.getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
		CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
		host.setIsDBCentric(true);
		Trace.out("ServerGroup : legacy");
		String[] srvGrps = { "Generic" };
		opsAttr.setServerGroupNames(srvGrps);
		host.setServerGroupOperation(1);

		String[] nodesSelect = getContents();
		if (nodesSelect != null && nodesSelect.length > 0) {
			// add instances
			opsAttr.setNodeListChanged(true);
			opsAttr.setNodeNames(nodes);
			host.createOPSConfiguration();
			host.getInitParamAttributes().removeDuplicateOPSParams(
					comnAttr.getOPSAttributes().getInstanceNames(), comnAttr.getSID(), comnAttr.getDBUniqueName());
			opsAttr.setNodeListChanged(false);

		} else {
			opsAttr.setNodeNames(new String[0]);
		}
		// update the node list when the first selected node is not the local
		// node

		if (m_localNode != null && (nodes != null) && (nodes.length > 0) && !nodes[0].equals(m_localNode)) {
			host.updateNodeList();
		}
	}

	/**
	 * Writes pool settings for the pool-based case. Operation 2 means existing pools were chosen
	 * and operation 0 means a new pool is created from the typed name and cardinality. RAC One
	 * never keeps PQ pools: existing-pool mode clears them, and new-pool mode ignores the PQ name.
	 */
	private void processPolicyManagedDB() {
		Host host = this.getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
		CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
		host.setIsDBCentric(false);
		HAUtils haUtils = HAUtils.getInstance();
		boolean racOne = false;
		if (this.getHost().getDataBaseConfType() == 2) {
			racOne = true;
		}

		if (existingSPrb.isSelected()) {
			String[] normal = null;
			host.setServerGroupOperation(2);
			ArrayList<String> selectedSrvGrps = pdbTable.getSelectedColumn(getUIResourceBundle().getString(
					"SRVPOOL_NAME"));

			String[] sgNames = new String[selectedSrvGrps.size()];

			selectedSrvGrps.toArray(sgNames);
			String names = "";
			ArrayList<String> pqList = new ArrayList<String>();
			ArrayList<String> normalSpList = new ArrayList<String>();
			// Splits the selection by category, compared ignoring case: "LEAF" pools become PQ
			// pools and every other category is a normal server group. For example A(HUB), B(LEAF)
			// gives normal [A] and PQ pools [B].
			for (int g = 0; g < sgNames.length; g++) {
				names = names + sgNames[g] + ",";
				if (haUtils.getPoolCategory(sgNames[g]).equalsIgnoreCase("LEAF")) {
					pqList.add(sgNames[g]);
				} else
					normalSpList.add(sgNames[g]);
			}
			Trace.out("selected serverpool " + names);
			// normal stays null when no non-leaf pool was selected, and that null is what
			// setServerGroupNames receives below.
			if (normalSpList.size() > 0) {
				normal = new String[normalSpList.size()];
				for (int b = 0; b < normalSpList.size(); b++) {
					normal[b] = normalSpList.get(b);
				}
			}
			if (pqList.size() > 0) {
				String[] pqs = new String[pqList.size()];
				for (int a = 0; a < pqList.size(); a++) {
					pqs[a] = pqList.get(a);
				}
				// When there are no leaf pools and the database is not RAC One, setPQPools is not
				// called here, so an earlier PQ pool list is left as it was.
				if (!racOne)
					this.getHost().getCommonAttributes().getOPSAttributes().setPQPools(pqs);
			}
			if (racOne) {
				this.getHost().getCommonAttributes().getOPSAttributes().setPQPools(new String[0]);
			}
			names = "";
			for (Serverpool sp : m_newServerpools) {
				names = names + sp.getName() + ",";

			}
			Trace.out("new Serverpool " + names);
			opsAttr.setServerGroupNames(normal);
			opsAttr.setServerpoolsToCreate(m_newServerpools);
			opsAttr.setNodeNames(host.getNodeNames());
		} else {

			host.setServerGroupOperation(0);

			String srvGrpName = this.txtSPName.getText();
			String pqPoolName = this.txtSPNameOpt.getText();
			// The spinners use number models bounded 1 to 100, so their text normally parses; a
			// spinner at 3 gives "3" and then 3. A parse failure leaves the value at 0.
			String pqCardinality = this.m_cardPQ.getValue().toString();
			String cardinality = this.m_card.getValue().toString();
			Trace.out(" card " + cardinality + " pq card " + pqCardinality);

			ArrayList<Serverpool> spList = new ArrayList<Serverpool>();

			int iCardinality = 0;
			try {
				iCardinality = Integer.parseInt(cardinality);
				Trace.out("cardinality : " + iCardinality);
			} catch (NumberFormatException nfe) {
				// cardinality is not integer - don't bother - pool will have
				// default cardinality
			}

			int pqIntCardinality = 0;
			try {
				pqIntCardinality = Integer.parseInt(pqCardinality);
				Trace.out("cardinality PQ: " + pqIntCardinality);
			} catch (NumberFormatException nfe) {
				// cardinality is not integer - don't bother - pool will have
				// default cardinality
			}

			String[] srvGrps = new String[1];
			srvGrps[0] = srvGrpName.trim();
			opsAttr.setServerGroupNames(srvGrps);
			// The typed name is trimmed both for the server group name and for the pool to create,
			// so the two always match.
			Serverpool normal = new Serverpool(srvGrpName.trim(), iCardinality);
			spList.add(normal);

			if (pqPoolName != null && !pqPoolName.trim().equals("") && !racOne) {
				String[] pqList = new String[1];
				pqList[0] = pqPoolName.trim();
				comnAttr.getOPSAttributes().setPQPools(pqList);
				// The PQ pool is marked with type 3, which tells it apart from the main pool in
				// the list to create.
				Serverpool pq = new Serverpool(pqPoolName.trim(), pqIntCardinality);
				pq.setType(3);
				spList.add(pq);
			} else {
				String[] pqList = new String[0];
				comnAttr.getOPSAttributes().setPQPools(pqList);
			}

			opsAttr.setServerpoolsToCreate(spList);
			// Only the main pool's cardinality is stored as the database cardinality; the PQ
			// pool's cardinality travels only inside its Serverpool.
			opsAttr.setCardinality(iCardinality);
			opsAttr.setNodeNames(host.getNodeNames());
		}

	}

	@Override
	public void actionPerformed(ActionEvent e) {

	}

	/**
	 * Lays out the new-pool fields in a grid: row 1 holds the pool name and its cardinality
	 * spinner, and row 2 the PQ pool name and spinner, added only when isBC is true. All four
	 * controls are built every time, even when row 2 is not added, so itemStateChanged,
	 * onSetActive and processPolicyManagedDB can use them without null checks. Both spinners start
	 * at 1 and step by 1 within 1 to 100.
	 */
	public JPanel getNewSPPane(boolean isBC) {
		JPanel panedbDetailLoc = new JPanel();
		panedbDetailLoc.setLayout(new GridBagLayout());

		String spStr = this.getUIResourceBundle().getString("SERVER_POOL_NAME");
		JLabel sp = new JLabel(spStr);
		this.txtSPName = new JTextField();
		sp.setLabelFor(txtSPName);

		String spCard = this.getUIResourceBundle().getString("CARDINALITY");
		JLabel spCardLabel = new JLabel(spCard);
		SpinnerModel cardSpinModel = new SpinnerNumberModel(1, 1, 100, 1);
		this.m_card = new JSpinner(cardSpinModel);
		spCardLabel.setLabelFor(m_card);

		String spStrOpt = this.getUIResourceBundle().getString("PQ_SERVER_POOL_NAME");
		m_spOpt = new JLabel(spStrOpt);
		this.txtSPNameOpt = new JTextField();
		m_spOpt.setLabelFor(txtSPNameOpt);

		m_spOptCard = new JLabel(spCard);
		SpinnerModel cardSpinModelPQ = new SpinnerNumberModel(1, 1, 100, 1);
		this.m_cardPQ = new JSpinner(cardSpinModelPQ);
		m_spOptCard.setLabelFor(m_cardPQ);

		LayoutUtils.addComponent(sp, panedbDetailLoc, 0, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		LayoutUtils.addComponent(this.txtSPName, panedbDetailLoc, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);

		LayoutUtils.addComponent(spCardLabel, panedbDetailLoc, 2, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		LayoutUtils.addComponent(m_card, panedbDetailLoc, 3, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);
		if (isBC) {
			LayoutUtils.addComponent(m_spOpt, panedbDetailLoc, 0, 2, 1, 1, GridBagConstraints.NONE,
					GridBagConstraints.NORTHWEST, 0.0, 0.0);
			LayoutUtils.addComponent(this.txtSPNameOpt, panedbDetailLoc, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL,
					GridBagConstraints.NORTHWEST, 1.0, 0.0);
			LayoutUtils.addComponent(m_spOptCard, panedbDetailLoc, 2, 2, 1, 1, GridBagConstraints.NONE,
					GridBagConstraints.NORTHWEST, 0.0, 0.0);

			LayoutUtils.addComponent(m_cardPQ, panedbDetailLoc, 3, 2, 1, 1, GridBagConstraints.NONE,
					GridBagConstraints.NORTHWEST, 1.0, 0.0);
		}
		LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 0, 7, 2, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 1.0, 1.0);

		return panedbDetailLoc;

	}

	// admin managed page

	public TitledPane getAdminPane() {
		// Built once: the description label sits above the shuttle, and its text is filled in
		// later by onSetActive.
		if (adminTitledPan != null)
			return adminTitledPan;
		else {
			if (adminTitledPan == null) {
				adminPan = new JPanel();
				adminPan.setLayout(new BorderLayout());
				createShuttle();

				mlNodeListDesc = new MultilineLabel();

				adminPan.add(mlNodeListDesc, BorderLayout.NORTH);
				adminPan.add(_shuttle, BorderLayout.CENTER);

				adminTitledPan = new TitledPane(new JLabel(this.getUIResourceBundle().getString("SELECT_NODES")),
						adminPan);
			}

			return adminTitledPan;
		}
	}

	/**
	 * Returns null when the to-picker is not a ListPicker, which callers treat the same as an
	 * empty selection.
	 */
	private String[] getContents() {
		ItemPicker picker = _shuttle.getToPicker();
		String[] nodes = null;
		if (picker instanceof ListPicker) {

			nodes = getNodesSelected(picker);

		}
		return nodes;
	}

	/**
	 * Ignores the passed picker and reads the shuttle's to-picker again. It returns every entry in
	 * the to-list, whether highlighted or not, in list order, and each entry must be a NodeData or
	 * the cast fails.
	 */
	private String[] getNodesSelected(ItemPicker picker) {
		String[] selectedNodes = null;

		picker = _shuttle.getToPicker();
		if (picker instanceof ListPicker) {
			JList list = ((ListPicker) picker).getList();
			ListModel model = list.getModel();
			int size = model.getSize();
			selectedNodes = new String[size];
			for (int i = 0; i < size; i++) {
				NodeData curr = (NodeData) model.getElementAt(i);
				selectedNodes[i] = curr.toString();
			}
		}
		return selectedNodes;
	}

	/**
	 * The six key codes are applied to the shuttle's buttons in the order given; both pickers are
	 * then built with reordering off.
	 */
	private void createShuttle() {
		_shuttle = new Shuttle();
		int[] mnemonics = { KeyEvent.VK_M, KeyEvent.VK_R, KeyEvent.VK_A, KeyEvent.VK_L, KeyEvent.VK_C, KeyEvent.VK_A

		};

		_shuttle.setButtonMnemonics(mnemonics);

		buildShuttleFromList(_shuttle, false, false, false);
		buildShuttleToList(_shuttle, false, false, false);

	}

	/**
	 * Fills the left list with the cluster's node names, or only its hub nodes in a big cluster;
	 * if fetching the hub nodes fails, the full node list stays. The local node is left out
	 * because buildShuttleToList places it on the right, so nodes n1,n2,n3 with local n1 give a
	 * from-list of n2,n3.
	 */
	private void buildShuttleFromList(Shuttle shuttle, boolean reorderable, boolean header, boolean footer) {

		String[] elements = this.getHost().getNodeNames();
		// in a big cluster only the hub nodes are listed
		boolean isBC = false;
		try {
			HAUtils haUtils = HAUtils.getInstance();
			isBC = haUtils.isDBSupportedInBigCluster();
		} catch (ClusterUtilException e) {
			Trace.out("exception determining big cluster" + e.getMessage());
		} catch (Exception e) {
			Trace.out("exception determining big cluster" + e.getMessage());
		}
		if (isBC) {
			HAUtils haUtils = HAUtils.getInstance();
			try {
				elements = haUtils.getHubNodes();
			} catch (ClusterUtilException e) {
				Trace.out("exception getting nofe list after filter rim nodes " + e);

			}

		}

		List nodelist = new ArrayList();

		// removes the local/default node form the shuttle
		for (int i = 0; i < elements.length; i++) {
			if (!elements[i].equals(m_localNode)) {
				nodelist.add(elements[i]);
			}
		}

		String[] optimizedNodes = new String[nodelist.size()];
		for (int j = 0; j < nodelist.size(); j++) {
			optimizedNodes[j] = (String) nodelist.get(j);
		}

		NodeData[] nodeObjects = new NodeData[(optimizedNodes.length)];
		for (int i = 0; i < nodeObjects.length; i++)
			nodeObjects[i] = new NodeData(optimizedNodes[i]);

		JList fromList = new JList(nodeObjects);
		fromList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		Object o = null;
		if (reorderable) {
			o = new ReorderableListPicker(fromList);
		} else {
			o = new ListPicker(fromList);
		}
		((ListPicker) o).setItemsSorted(true);

		shuttle.setFromPicker((ItemPicker) o);

	}

	/**
	 * Seeds the right list with the local node alone. Sorting is off so the local node stays first
	 * unless the user moves it, which processAdminManagedDB checks.
	 */
	private void buildShuttleToList(Shuttle shuttle, boolean reorderable, boolean header, boolean footer) {
		String[] optimizedNodes = new String[1];

		optimizedNodes[0] = m_localNode;
		NodeData[] nodeObjects = new NodeData[1];

		nodeObjects[0] = new NodeData(optimizedNodes[0]);
		JList toList = new JList(nodeObjects);
		toList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		Object o = null;
		if (reorderable) {
			o = new ReorderableListPicker(toList);
		} else {
			o = new ListPicker(toList);
		}
		((ListPicker) o).setItemsSorted(false);

		shuttle.setToPicker((ItemPicker) o);

	}

	/**
	 * Wraps a node name for the shuttle lists; toString returns the bare name, which the lists
	 * display and getNodesSelected reads back.
	 */
	private class NodeData {
		private String name;
		private int id;

		NodeData(String name) {
			this.name = name;
			this.id = index++;

		}

		@Override
		public String toString() {
			return this.name;

		}

		public int getID() {
			return this.id;

		}

	}

	@Override
	public void initializePage() {
		// currently nothing
	}

	/**
	 * Looks up big-cluster support again and registers help keys to match: the PQ name field gets
	 * help only in a big cluster, and the other controls get big-cluster or plain variants.
	 */
	@Override
	public void addActiveHelp() {
		boolean isBC = false;
		try {
			HAUtils haUtils = HAUtils.getInstance();
			isBC = haUtils.isDBSupportedInBigCluster();
		} catch (ClusterUtilException e) {
			Trace.out("exception determining big cluster" + e.getMessage());
		} catch (Exception e) {
			Trace.out("exception determining big cluster" + e.getMessage());
		}
		if (isBC) {

			ActiveHelpManager.registerComponent(this.newSPrb, "RacPlacementPage.newSPrbBC");
			ActiveHelpManager.registerComponent(this.existingSPrb, "RacPlacementPage.existingSPrbBC");
			ActiveHelpManager.registerComponent(this.txtSPName, "RacPlacementPage.txtSPName");
			ActiveHelpManager.registerComponent(this.txtSPNameOpt, "RacPlacementPage.txtSPNameOpt");
		} else {
			ActiveHelpManager.registerComponent(this.newSPrb, "RacPlacementPage.newSPrb");
			ActiveHelpManager.registerComponent(this.existingSPrb, "RacPlacementPage.existingSPrb");
			ActiveHelpManager.registerComponent(this.txtSPName, "RacPlacementPage.txtSPNameNoBC");

		}
	}

	/**
	 * The validator class and method are named as strings and checked against the new pool name
	 * field only.
	 */
	@Override
	public void registerInlineValidator() {
		// new Server pool panel
		registerWithInlineValidator("oracle.sysman.assistants.dbca.wizard.validator.ServerPoolValidator", "validateSP",
				txtSPName);

	}

	// nothing
	@Override
	public void processInput(FlowContext flowContext) {

	}

	/**
	 * Runs each time the page is shown and recomputes racOne and isBC, so changes made on earlier
	 * pages take effect.
	 */
	@Override
	public void onSetActive() {

		Host host = this.getHost();
		String[] localNode = new String[1];

		if (this.getHost().getDataBaseConfType() == 2) {
			racOne = true;
			Trace.out("is racone ?" + racOne);
		} else
			racOne = false;

		Trace.out("is rac one? " + racOne);

		try {
			HAUtils haUtils = HAUtils.getInstance();
			isBC = haUtils.isDBSupportedInBigCluster();
		} catch (ClusterUtilException e) {
			Trace.out("exception determining big cluster" + e.getMessage());
		} catch (Exception e) {
			Trace.out("exception determining big cluster" + e.getMessage());
		}

		boolean showRim = true;
		if (racOne || !isBC)
			showRim = false;

		// The local node fills the {0} slot of the description; for example a text "... {0} ..."
		// with local node n1 shows n1 in its place.
		localNode[0] = m_localNode;

		String mlNodeDescStr = ((host.getDataBaseConfType() == 2) ? this.getUIResourceBundle()
				.getString("RAC_ONE_NODE_LIST_PAGE_DESC_NEW") : this.getUIResourceBundle().getString(
				"OPS_NODE_LIST_PAGE_DESC_NEW"));

		mlNodeDescStr = MessageFormat.format(mlNodeDescStr, (Object[]) localNode);

		mlNodeListDesc.setText(mlNodeDescStr);

		Trace.out("host db type" + host.getDataBaseConfType());
		Trace.out("host Admin/Policy type" + host.getPolicyType());

		// reload table data
		pdbTable.reloadJTable(showRim);

		// Policy type 0 shows the node shuttle, any other value shows the pool pane, which matches
		// the dispatch in doValidate.
		if (host.getPolicyType() == 0) {
			getAdminPane().setVisible(true);
			getPolicyManagedPane().setVisible(false);
		} else {
			getAdminPane().setVisible(false);
			getPolicyManagedPane().setVisible(true);
		}

		// RAC One hides all PQ pool controls, matching processPolicyManagedDB, which never sets PQ
		// pools for it.
		if (host.getDataBaseConfType() == 2) {
			m_cardPQ.setVisible(false);
			txtSPNameOpt.setVisible(false);
			m_spOpt.setVisible(false);
			m_spOptCard.setVisible(false);

		} else {
			m_cardPQ.setVisible(true);
			txtSPNameOpt.setVisible(true);
			m_spOpt.setVisible(true);
			m_spOptCard.setVisible(true);
		}

	}
}
