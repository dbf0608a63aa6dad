/*
 * Shows the cluster's nodes in a sortable two-column ConfigTable inside a scroll pane that fills
 * this panel. The constructor loads the UI resource bundle, and createJTable then builds one row
 * for each name that InteractiveHost returns and wraps the table in the scroll pane. The public
 * accessors all read from or write to that single table.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.SwingUtils;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTable;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTableDataSet;

public class AdminManagedTablePanel extends JPanel
{
	private JScrollPane scrollPane;

	ResourceBundle m_uiRbundle;

	private ConfigTable configTable;

	private JPanel pane;

	TableRowSorter<TableModel> sorter = null;

	JLabel label = null;

	JTextField filterText = null;

	public AdminManagedTablePanel()
	{
		pane = new JPanel();
		setLayout(new GridBagLayout());
		// The bundle must be loaded before createJTable runs, because the column headers are read
		// from it.
		m_uiRbundle = UIResource.getUIResource().getResource();
		createJTable();
		LayoutUtils.addComponent(scrollPane, this, 0, 0, 2, 2, 1, 18, 1.0, 1.0);
	}

	public int[] getSelectedRows()
	{
		return configTable.getSelectedRows();
	}

	public ArrayList<String> getSelectedColumn(String columnName)
	{
		return configTable.getSelectedColumn(columnName);
	}

	/**
	 * Collects the text in column 1 of every row, selected or not; an empty table gives an empty
	 * list.
	 */
	public ArrayList<String> getNodeNames()
	{
		ArrayList<String> selRowsList = new ArrayList<String>();
		int rowCount = configTable.getRowCount();
		for (int i = 0; i < rowCount; i++)
		{
			selRowsList.add(configTable.getValueAt(i, 1).toString());
		}
		return selRowsList;
	}
	
	/**
	 * Marks a row by putting Boolean true into column 0. rowId goes straight to setValueAt, so it
	 * must be a valid row index.
	 */
	public void selectRow(int rowId)
	{
		configTable.setValueAt(new Boolean(true), rowId, 0);
	}

	/* Builds the node table and its scroll pane */
	private void createJTable()
	{

		String nodeNameHeader = m_uiRbundle.getString("NODE_NAME");
		String reachability = m_uiRbundle.getString("NODE_REACHABILITY");

		String colNames[] = new String[2];
		colNames[0] = nodeNameHeader;
		colNames[1] = reachability;

		ConfigTableDataSet ctds = new ConfigTableDataSet(colNames, 2);
		String[] nodeNames = InteractiveHost.getInstance().getNodeNames();
		ArrayList<String> row = null;
		for (String nodeName : nodeNames)
		{
			// Every node gets the fixed text "reachable" in the second column; no reachability
			// check is made here.
			row = new ArrayList<String>();
			row.add(nodeName);
			row.add("reachable");
			ctds.addRow(row);
		}
		configTable = new ConfigTable(ctds);
		// A TableRowSorter over the table's own model is handed to the table, which lets its rows
		// be sorted by column.
		TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(configTable.getModel());
		configTable.setTableSorter(sorter);
		configTable.repaint();
		// Column dragging is turned off. Edits are ended when focus leaves the table, so a value
		// being typed is not dropped when the user moves to another control.
		configTable.getTableHeader().setReorderingAllowed(false);
		configTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		SwingUtils.setRowWiseFocusTraveralEnabled(configTable, true);
		scrollPane = new JScrollPane(configTable);
	}
}
