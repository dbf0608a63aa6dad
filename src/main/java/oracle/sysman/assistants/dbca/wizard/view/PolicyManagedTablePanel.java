/*
 * Shows the cluster's server pools in a three-column table of name, maximum size and category
 * inside a scroll pane. Rows come from the server groups reported by HAUtils, skipping the pool
 * named "free", legacy-type pools and, unless requested, pools of category LEAF. Both constructors
 * build the table once; reloadJTable queries again and swaps in a new data set only when the row
 * count changed. The other methods hand the table, its model, the current data set and the
 * selection to callers.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.SwingUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTable;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTableDataSet;

public class PolicyManagedTablePanel extends JPanel
{
   private JScrollPane scrollPane;
  ResourceBundle m_uiRbundle ;
  private ConfigTable configTable;
  private JPanel pane;
  /**
   * Set to the number of server groups returned before any filtering, so it can be larger than the
   * number of table rows.
   */
  private int m_numServerPool;
  /**
   * Replaced whenever reloadJTable rebuilds the rows; getDataSet returns whichever instance is
   * current.
   */
  ConfigTableDataSet m_ctds = null;
  TableRowSorter<TableModel> sorter = null;
  /**
   * Includes LEAF pools, the same as passing true to the other constructor.
   */
  public PolicyManagedTablePanel()
  {
    pane = new JPanel();
    this.setLayout(new GridBagLayout());
    m_uiRbundle = UIResource.getUIResource().getResource();
    createJTable(true);
    // The north-west anchor and weights of 1.0 both ways let the scroll pane take all spare space
    // in the panel.
    LayoutUtils.addComponent(scrollPane, this, 0, 0, 2, 2, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0);
    
  }
  
  public PolicyManagedTablePanel(boolean showRimCategoryPool) {
	  pane = new JPanel();
	    this.setLayout(new GridBagLayout());
	    m_uiRbundle = UIResource.getUIResource().getResource();
	    createJTable(showRimCategoryPool);
	    LayoutUtils.addComponent(scrollPane, this, 0, 0, 2, 2, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0);
  }
  
  
  private void createJTable(boolean showRimCategoryPool)
  {
    String srvPoolName = m_uiRbundle.getString("SRVPOOL_NAME");
    String cardinality = m_uiRbundle.getString("CARDINALITY");
    String category = m_uiRbundle.getString("INIT_PARAMS_CATEGORY_LABEL");
    String[] colNames = {srvPoolName, cardinality, category};
    m_ctds = new ConfigTableDataSet(colNames, 2);

    // An empty list, as when the cluster query fails before any row is built, leaves a table with
    // headers only.
    ArrayList<List<String>> tableRows = getServerpoolList(showRimCategoryPool);
    if (tableRows != null && tableRows.size()>0)
    {
      Trace.out(" Total rows : " + tableRows.size());
      m_ctds.addRows(tableRows);
    }

    configTable = new ConfigTable (m_ctds);
    configTable.repaint();
    configTable.getTableHeader().setReorderingAllowed ( false );
    configTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    SwingUtils.setRowWiseFocusTraveralEnabled(configTable, true);
    scrollPane = new JScrollPane(configTable);
  }

  /**
   * Only a change in row count triggers a rebuild: a new list with the same number of pools, even
   * with other names or sizes, leaves the shown rows as they are.
   */
  public void reloadJTable(boolean showRim){
	  ArrayList<List<String>> tableRows = getServerpoolList(showRim);
	  if(tableRows.size() != configTable.getModel().getRowCount()) {
		  Trace.out("Number of serverpools changed, reloading the table");
		  String srvPoolName = m_uiRbundle.getString("SRVPOOL_NAME");
		  String cardinality = m_uiRbundle.getString("CARDINALITY");
		  String category = m_uiRbundle.getString("INIT_PARAMS_CATEGORY_LABEL");
		  String[] colNames = {srvPoolName, cardinality, category};
		  m_ctds = new ConfigTableDataSet(colNames, 2);

		  if (tableRows != null && tableRows.size()>0)
		  {
			  Trace.out(" Total rows : " + tableRows.size());
			  m_ctds.addRows(tableRows);
		  }
		  // The same ConfigTable instance gets the new data set, so it stays in the scroll pane
		  // and the references handed out by getTable stay current.
		  configTable.resetModel(m_ctds);
	  }
  }

  public ConfigTable getTable()
  {
    return configTable;
  }

  public DefaultTableModel getModel()
  {
    // Casts whatever model the table holds at call time, which changes after a reload.
    return (DefaultTableModel)configTable.getModel();
  }

  public int getSelectedRow()
  {
    return configTable.getSelectedRow();
  }

  public ConfigTableDataSet getDataSet()
  {
    return m_ctds;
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
   * This method returns the list of available serverpool details including serverpool name, cardinality and Category
   * @return ArrayList<List<String>> 
   */
  private ArrayList<List<String>> getServerpoolList(boolean showRimCategoryPool)
  {
  	 	// Each row built here is a list of name, maximum size as text, and category, in the column
  	 	// order set in createJTable.
  	 	ArrayList<List<String>> serverPoolList = new ArrayList();
		List<String> serverPoolDetail = new ArrayList();
	 	List serverGroups= new ArrayList();
	 	HAUtils haUtils = HAUtils.getInstance();
	try
	{
  		serverGroups = HAUtils.getInstance().getServerGroups();
  	  Iterator it= serverGroups.iterator();
  	  m_numServerPool = serverGroups.size();
  	 
  	  while (it.hasNext()) {
  	      ServerGroup sg = (ServerGroup)it.next();
		  String sgName = sg.getUserAssignedName();
		  // The pool named "free", in any letter case, is never listed.
		  if(sgName.equalsIgnoreCase("free")){
			  continue;
		  } else {
			  boolean isLeagcy = HAUtils.getInstance().isLegacyTypeServerGroup(sgName);
			  Trace.out("Serverpool Name " + sgName + " is legacy " + isLeagcy);
			  // Legacy-type pools are left out entirely.
			  if(!isLeagcy) {
				  serverPoolDetail = new ArrayList();
				  // The maximum size becomes the second column, e.g. 4 is stored as "4".
				  int sgSige = sg.getMaxSize();
				  serverPoolDetail.add(sg.getUserAssignedName());
				  serverPoolDetail.add(String.valueOf(sgSige));
				  String serverNames = "";
				  List<Server> servers = sg.servers();
				  if(servers != null && servers.size() > 0) {
					  Server serverObj = servers.get(0);
					  serverNames = serverObj.getUserAssignedName();
					  for(int i=1;i<servers.size();i++) {
						  serverNames = serverNames + ", " + servers.get(i).getUserAssignedName() ;
					  }
				  }
				// Serverpools of any category other than LEAF are always shown;
				// LEAF category serverpools are shown only when showRimCategoryPool is set.
				
				Trace.out("category of pool " + haUtils.getPoolCategory(sgName));
				// The category fills the third column and is looked up again for each of the
				// checks that decide inclusion.
				serverPoolDetail.add(haUtils.getPoolCategory(sgName));
				if(!haUtils.getPoolCategory(sgName).equalsIgnoreCase("LEAF")) {	
					serverPoolList.add(serverPoolDetail);
				}else if(haUtils.getPoolCategory(sgName).equalsIgnoreCase("LEAF") && showRimCategoryPool) {         		
					serverPoolList.add(serverPoolDetail);
				 }
			  }
			  		         
		  }
  	  }       
  	}
	catch (ServerException servEx)
	{
		// Either failure ends the scan, but rows added before the exception are still returned, so
		// the table can show a partial list.
		Trace.out("Failed to intialize ServerGroupPage");
		Trace.out(servEx.getMessage());
	}
	catch (NotExistsException notExistEx)
	{
		Trace.out("Failed to intialize ServerGroupPage");
		Trace.out(notExistEx.getMessage());
	}
  
		return serverPoolList;
  }
}
