/*
 * Builds a Swing panel with one selectable table listing the databases of the current Oracle home,
 * and answers which database the user picked. The constructor and reloadJTable both rebuild the
 * rows through generateTableData, which asks the shared InteractiveHost whether it is a cluster
 * (isOPS). On a cluster it loads Database objects through HAUtils and turns each into a
 * five-column row, then appends local SIDs not already covered. Otherwise it lists bare SIDs in a
 * one-column table. The resulting data set and the m_isRacTable flag are kept in fields, which the
 * getters read, looking columns up by the same resource-bundle labels that getColumnNames
 * produced.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.SwingUtils;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTable;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTableDataSet;

public class DatabasesTable extends JPanel
{
  private JScrollPane scrollPane; 
  ResourceBundle m_uiRbundle;
  private  ConfigTable configTable;
  private  JPanel	pane;
  /**
   * Data set most recently built by generateTableData; replaced on every build and returned by
   * getDatabases.
   */
  ConfigTableDataSet m_ctds = null;
  /**
   * True when the last build used the cluster path, so the four extra columns exist; the getters
   * for those columns return "" when false.
   */
  private boolean  m_isRacTable = false; 
  private int m_numDatabase = 0;
  /**
   * Databases loaded by loadDatabaseFromCluster; stays an empty list when loading throws one of
   * the caught exceptions.
   */
  private List<Database> m_databases;
  /**
   * Local cluster node, resolved in getDatabaseDetailRows and later read by
   * getLocalInstanceStatus, so it is only meaningful after a cluster build.
   */
  private Node m_localNode;

  public DatabasesTable()
  {
    pane     = new JPanel();           
    setLayout(new GridBagLayout());

    m_uiRbundle = UIResource.getUIResource().getResource(); 
    
    createJTable();
        
    LayoutUtils.addComponent(scrollPane, this, 0, 0, 2/*gridWidth*/, 2/*gridHeight*/, GridBagConstraints.BOTH, 
        			GridBagConstraints.NORTHWEST, 1.0/*weightx*/, 1.0/*weighty*/);
    
    // Column 0 of every row holds a radio button, so selecting row 0 gives the panel an initial
    // selection.
    selectRow(0);
  }
  
  private ArrayList<List<String>> getNONOPSDB()
  {
	  Host host = InteractiveHost.getInstance(); 
	  ArrayList<List<String>> databases = new ArrayList<List<String>>(); 
	  ArrayList<String> dbNames = null; 
	 
	  OsUtils util = OsUtilsBase.getOsUtils();
	 	   	  
	  HAUtils haUtils = HAUtils.getInstance(); 
	  boolean isHA = false; 
      try
	  {
    	 // A failure while probing either stack is only traced, and the table then falls back to
    	 // the plain SID enumeration below.
    	 if (haUtils.isCRSRunning() || haUtils.isHASRunning())
	       isHA = true;
	  }
      catch(Exception e)
      {
    	  Trace.out(e.getMessage()); 
      }

	  String[] sids;    
      if (isHA)
      {
	       Trace.out("HA Environment true"); 
           sids = haUtils.getSIDatabases(host.getCommonAttributes().getOracleHome());
      }
      else
       sids = util.enumerateSIDs(host.getCommonAttributes().getOracleHome());
      
      // Each SID becomes a one-element row; a null entry still adds a row, but an empty one.
      for (int i=0; i<sids.length; i++)
      { 
	      dbNames = new ArrayList<String>(); 
	      if (sids[i] !=null) 
	        dbNames.add(sids[i]);
	      databases.add(dbNames); 
      }
     
      return databases; 
  }
  
  private ConfigTableDataSet generateTableData()
  {
	  
    String columnNames[] = getColumnNames();
    // A fresh data set is made on every call, so a reload never mixes old and new rows.
    m_ctds = new ConfigTableDataSet(columnNames, 1);   
    Host host = InteractiveHost.getInstance();
    ArrayList<List<String>> tableRows = null;
    if(host.isOPS())
    {
    	loadDatabaseFromCluster(); 
    	tableRows = getDatabaseDetailRows(m_databases);
    	m_isRacTable = true; 
    }
    else
    {
    	tableRows = getNONOPSDB(); 
    	m_isRacTable = false; 
	} 
    // With no rows the data set keeps only its column headers.
    if ( (tableRows != null) && (tableRows.size() > 0))
    {
	      Trace.out(" Total rows : "+tableRows.size());
	      m_ctds.addRows(tableRows);
    }
   return m_ctds;
  }

  private void createJTable()
  {
    configTable = new ConfigTable(generateTableData());
    configTable.setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN );
    configTable.repaint();
    configTable.getTableHeader().setReorderingAllowed(false);
    // Makes the table commit a pending cell edit when it loses focus instead of leaving the editor
    // open.
    configTable.putClientProperty("terminateEditOnFocusLost", true);
    SwingUtils.setRowWiseFocusTraveralEnabled(configTable, true);

    scrollPane = new JScrollPane(configTable);
    
    // Column 0 is the radio-button selection column read by selectRow; its width is pinned to 70
    // pixels so it never resizes.
    configTable.getColumnModel().getColumn(0).setMinWidth(70);
    configTable.getColumnModel().getColumn(0).setMaxWidth(70);
    
  }

  public void reloadJTable()
  {
    ConfigTableDataSet tableData = generateTableData();
    configTable.resetModel(tableData);
    // The selection column is set up again for the new data, so each new row gets the radio button
    // that selectRow casts to.
    configTable.customizeSelectionColumn(tableData);
    
    selectRow(0);

  }
  
  public String[] getColumnNames()
  {
    Host host = InteractiveHost.getInstance(); 
    ArrayList columnNames = new ArrayList();
    columnNames.add( (m_uiRbundle.getString("DATABASE_LABEL")) );
    // The cluster columns must stay in the same order in which getDatabaseDetailRows fills each
    // row, since rows are matched to columns by position.
    if(host.isOPS())
    {
    	columnNames.add((m_uiRbundle.getString("LOCAL_INSTANCE_LABEL")));    	
        columnNames.add((m_uiRbundle.getString("LOCAL_INST_STATUS")));
        columnNames.add((m_uiRbundle.getString("DATABASE_TYPE_LABEL")));
        columnNames.add((m_uiRbundle.getString("DATABASE_CONF_TYPE")));
    }
    String colNames [] = new String[columnNames.size()];
    columnNames.toArray(colNames);
    return colNames;
  }
  private void loadDatabaseFromCluster()
  {
	  Host host = InteractiveHost.getInstance();
	  ClusterUtils cUtils = host.getClusterUtils();
	  String oh = host.getCommonAttributes().getOracleHome();
	  if (cUtils == null)
	  {
		  cUtils = ClusterUtils.getInstance();		  
	  }

	  m_databases = new ArrayList<Database>();
	  try
	  {
		  // With mode flag 4096 or 2048 set only DB-centric databases are fetched; otherwise every
		  // database in the Oracle home is fetched.
		  if ( host.isModeSet(4096) || host.isModeSet(2048))
		  {
			  m_databases = HAUtils.getInstance().getDBCentricDatabase(oh);
		  } else
		  {
			  m_databases = HAUtils.getInstance().getAllDatabases(oh);
		  }
	  } catch (SoftwareModuleException e)
	  {
		  m_numDatabase = 0;
	  } catch (NotExistsException e)
	  {
		  m_numDatabase = 0;
	  } catch (ServerGroupException e)
	  {
		  m_numDatabase = 0;
	  }
	  // Mode flag 256 clears all stored passwords after the databases are loaded.
	  if (host.isModeSet(256))
	  {
		  host.getCommonAttributes().clearAllPasswords();
	  }

  }
  
  public ArrayList<List<String>> getDatabaseDetailRows(List<Database> databases)
  {
	  ArrayList<List<String>> databaseList = new ArrayList<List<String>>();
	  ArrayList<List<String>> activedatabaseList = new ArrayList<List<String>>();
	  ArrayList<List<String>> inActivedatabaseList = new ArrayList<List<String>>();

	  Host host = InteractiveHost.getInstance();
   
      ArrayList<String> activeDBDetails = new ArrayList<String>();
      ArrayList<String> inActiveDBDetails = new ArrayList<String>();
      HAUtils haUtils = HAUtils.getInstance(); 
	  
	  try
      {
		 // Resolved once per build and stored for getLocalInstanceStatus; if any lookup fails it
		 // is only traced and the field keeps its earlier value.
		 m_localNode = haUtils.getNode(haUtils.getLocalNode());
	  }
	  catch(ClusterUtilException e)
	  {
		 Trace.out(e.getMessage()); 
	  }
	  catch(NodeException e)
	  {
        Trace.out(e.getMessage()); 
	  }
	  catch(ServerException e)
	  {
     	  Trace.out(e.getMessage()); 
	  }
    boolean isWindows = OsUtilsBase.isWindows();
    ArrayList<String> racdbUniqueNames = new ArrayList<String>();
    ArrayList<String> instanceNames = new ArrayList<String>();
    for (Database db:databases) 
    {
      inActiveDBDetails = new ArrayList<String>();  
      activeDBDetails = new ArrayList<String>();
      // Database names and upper-cased instance names gathered here are used after the loop to
      // keep SIDs that already belong to a listed database out of the table.
      racdbUniqueNames.add(db.getUserAssignedName()); 
      //
      // for windows and RAC One Node configuration,  the instance names are name_1 and name_2.
      // In this case, we construct the instance names based on the first instance name.
      // Then the database becomes filtered out by comparing instance names.
      try
      {
    	  if (isWindows && (db.databaseType() == DatabaseType.RACOneNode))
    	  {
    		  // if no configured instance is found, the database name is used as prefix.
    		  String sidPrefix = null; 
    		  for (Iterator configuredIterator = db.configuredInstances().iterator(); configuredIterator.hasNext();)
    		  {	    			  
    			  DatabaseInstance instance = (DatabaseInstance) configuredIterator.next();
    			  // Example: a configured instance "orcl_1" becomes "ORCL_1", then the prefix
    			  // "ORCL", giving ORCL_1 and ORCL_2; only the first configured instance is used.
    			  sidPrefix = instance.getUserAssignedName().toUpperCase();
    			  if (sidPrefix.indexOf("_")!=-1)
    			  {
	  				sidPrefix = sidPrefix.substring(0, sidPrefix.lastIndexOf("_"));
    			  }
    			  Trace.out("sid prefix="+sidPrefix); 
    			  break;
    		  }
    		  if (sidPrefix == null)
    		  {
    			  sidPrefix = db.getUserAssignedName().toUpperCase();
    			  // Example: a database named "production" with no configured instance gives
    			  // "PRODUCTI", so PRODUCTI_1 and PRODUCTI_2 are recorded.
    			  if (sidPrefix.length()>8)
    				  sidPrefix = sidPrefix.substring(0, 8);
    			  Trace.out("no instance. using sid="+sidPrefix); 
    		  }
    		  instanceNames.add(sidPrefix+"_1");
    		  instanceNames.add(sidPrefix+"_2");
    	  }
    	  else
    	  {
	    	  List<DatabaseInstance> instanceList = db.instances();
	    	  for (DatabaseInstance dbInstance : instanceList) {
		          String instanceName = dbInstance.getUserAssignedName();
		          if (instanceName != null)
		        	  instanceNames.add(instanceName.toUpperCase()); 
		      }
    	  }
       }
       catch (DatabaseException e)
       {
         Trace.out(e.getMessage());
       }

       try
       {		    
			// Each row holds, in column order, the name, local instance, local instance status,
			// the ACTIVE or INACTIVE text and the type from getDatabaseType.
			if (db.isRunning())
			{
				Trace.out("ps.isRunning = true"); 
				activeDBDetails.add(db.getUserAssignedName());
				activeDBDetails.add(getLocalInstanceName(db));
				activeDBDetails.add(getLocalInstanceStatus(db));
				activeDBDetails.add(m_uiRbundle.getString("ACTIVE"));
				activeDBDetails.add(getDatabaseType(db));
				activedatabaseList.add(activeDBDetails);
			}
			else
			{
				 Trace.out("ps.isRunning = false");
				 inActiveDBDetails.add(db.getUserAssignedName());
				 inActiveDBDetails.add(getLocalInstanceName(db));
				 inActiveDBDetails.add(getLocalInstanceStatus(db));
				 inActiveDBDetails.add(m_uiRbundle.getString("INACTIVE"));
				 inActiveDBDetails.add(getDatabaseType(db));
				 inActivedatabaseList.add(inActiveDBDetails);	
				 
			}
       }
       catch(SoftwareModuleException de)
       {
			// When the running check itself throws, the database is listed as inactive, with the
			// same row layout.
			inActiveDBDetails.add(db.getUserAssignedName());
			inActiveDBDetails.add(getLocalInstanceName(db));
			inActiveDBDetails.add(getLocalInstanceStatus(db));
			inActiveDBDetails.add(m_uiRbundle.getString("INACTIVE"));
			inActiveDBDetails.add(getDatabaseType(db));
			inActivedatabaseList.add(inActiveDBDetails);	
       }
    }
    
    if(!host.isModeSet(4096) && !host.isModeSet(2048) ){
	    // add the databases of this Oracle home that do not belong to a cluster database
		String oh = host.getCommonAttributes().getOracleHome();
	    OsUtils util = OsUtilsBase.getOsUtils();
        // These rows are added as active rows, with the SID as both name and instance, blank
        // status and activity columns, and the single-instance type.
        String[] sids = util.enumerateSIDs(oh);
        for(int i=0; i<sids.length;i++)
        {
          boolean add = true;
		  if(isWindows)
		  {
	  	    // On Windows a SID is matched, upper-cased, against the instance names, so SID "orcl1"
	  	    // is skipped when an instance "ORCL1" was seen; elsewhere it is matched
	  	    // case-sensitively against the database names.
	  	    if(instanceNames.contains(sids[i].toUpperCase()))
		    {
			  add = false;
		    }
		  }
		  else
		  {
		    if(racdbUniqueNames.contains(sids[i]))
		    {
			  add = false;
		    }
		  }
		if (add)
		{
  		  activeDBDetails = new ArrayList<String>();
		  activeDBDetails.add(sids[i]);
		  activeDBDetails.add(sids[i]);
		  activeDBDetails.add("");
		  activeDBDetails.add("");
		  activeDBDetails.add(m_uiRbundle.getString("SINGLE_INSTANCE_DB"));
		  activedatabaseList.add(activeDBDetails);
		  }
		}
    }
 	  // In delete mode inactive databases are listed first,
	  // otherwise active databases are listed first.
	  ArrayList<List<String>>[] dbsequence = (host.isModeSet(8192))? new ArrayList[] {inActivedatabaseList, activedatabaseList}: new ArrayList[] {activedatabaseList , inActivedatabaseList};
	  // The two groups are concatenated whole, so within each group rows keep the order in which
	  // the databases were visited.
	  for(List<String> active : dbsequence[0])
		  databaseList.add(active);
	  for(List<String> inactive : dbsequence[1])
		  databaseList.add(inactive);

	  return databaseList;
  }

  private String getDatabaseType(Database db)
  {
	  HADatabaseUtils hadbUtils = null;
	  // Stays "" if any of the caught exceptions is thrown, leaving the row's last column blank.
	  String databaseType = "";
	  try
	  {
		  hadbUtils = new HADatabaseUtils(db);
		  // A non-cluster database is labelled single-instance; a cluster database is split into
		  // DB-centric and service-centric.
		  if (!hadbUtils.isClusteDB())
		  {
			  databaseType = m_uiRbundle.getString("SINGLE_INSTANCE_DB");
		  } else
		  {
			  if (hadbUtils.isDBCentricDatabase())
			  {
				  databaseType = m_uiRbundle.getString("DB_CENTRIC_DATABASE");
			  } else
			  {
				  databaseType = m_uiRbundle.getString("SERVICE_CENTRIC_DATABASE");
			  }
		  }
	  } catch (SoftwareModuleException e)
	  {
		  Trace.out(e.getMessage());
	  } catch(ServerGroupException e)
	  {
		  Trace.out(e.getMessage());
	  } catch(NotExistsException e)
	  {
		  Trace.out(e.getMessage());
	  }

	  return databaseType;
  }
  
  private String getLocalInstanceName(Database db)
  {
	String localInstanceName = "";
	try
      {
		  HAUtils haUtils = HAUtils.getInstance(); 
		  
		  String localNodeName = null;
		  // The local node name is looked up again on each call rather than taken from
		  // m_localNode.
		  localNodeName =  haUtils.getLocalNode();
		  
		  List<DatabaseInstance> insList = db.instances();
		  Trace.out("insList size " + insList.size());
		  Iterator<DatabaseInstance> itr = insList.iterator();
		  
		  	String nodeName;
		  	while (itr.hasNext()) 
		  	{
		  		DatabaseInstance dbInst = itr.next();
	    	  
		  		nodeName = dbInst.node().getName();
		  		Trace.out("instance nodeName : " + nodeName);
		  		Trace.out("local nodeName : " + localNodeName);
		  		// Node names are compared ignoring case, and the first instance on the local node
		  		// wins; the result is "" when no instance matches or a lookup fails.
		  		if (nodeName.equalsIgnoreCase(localNodeName))
		  		{
		  			localInstanceName = dbInst.getUserAssignedName();
		  			break;	
		  		}
	    	  
		  	}
	  	} 
		  	catch(SoftwareModuleException e)
		  	{
			  Trace.out(e);
		  	}
		  	catch(ClusterUtilException e)
		  	{
			  Trace.out(e.getMessage()); 
		  	}
		  	catch(NodeException e)
		  	{
        	  Trace.out(e.getMessage()); 
	  	}

	  return (localInstanceName != null) ? localInstanceName: "";	  
  }	
  private String getLocalInstanceStatus(Database db)
  {
	  boolean dbRunning = false;
	  try
  	  {
		// Relies on m_localNode set earlier in getDatabaseDetailRows; if the check throws, the
		// status is reported as not running.
		dbRunning = db.isRunning(m_localNode);
	  }
	  catch(SoftwareModuleException e)
	  {
         Trace.out(e.getMessage());
         Trace.out(e); 
	  }
	  Trace.out("db is running"+ dbRunning); 
	  if(dbRunning)
		  return m_uiRbundle.getString("RUNNING");
	  else 
		  return m_uiRbundle.getString("NOT_RUNNING");
  }
  
  public ConfigTableDataSet getDatabases()
  {
    return m_ctds;
  }

  public String getSelectedDBName()
  {
    // Reads the selected row's value in the column labelled DATABASE_LABEL; returns null when
    // nothing is selected.
    ArrayList selDBs = configTable.getSelectedColumn((m_uiRbundle.getString("DATABASE_LABEL")));
    if (selDBs.size() > 0)
    return (String)selDBs.get(0);
    return null;
  }

  public String getSelectedDBType()
  {
	if(!m_isRacTable)
    	return "";
	
	// In the cluster table this column holds the ACTIVE or INACTIVE text written by
	// getDatabaseDetailRows, or "" for rows added from bare SIDs.
	ArrayList selDBtype = configTable.getSelectedColumn(m_uiRbundle.getString("DATABASE_TYPE_LABEL"));
	  
    if (selDBtype.size() > 0)
      return (String)selDBtype.get(0);
    return "";
  }
  
  public String getDBConfigurationType()
  {
	if(!m_isRacTable)
	    return "";
	  
	// This column holds the value from getDatabaseType, or the single-instance label for rows
	// added from bare SIDs.
	ArrayList selDBConftype = configTable.getSelectedColumn(m_uiRbundle.getString("DATABASE_CONF_TYPE"));
	  
    if (selDBConftype.size() > 0)
      return (String)selDBConftype.get(0);
    
    return "";
  }
  
  public String getInstanceRunningStatus()
  {
	if(!m_isRacTable)
    	return "";  
	
	// Holds the RUNNING or NOT_RUNNING text, or "" for rows added from bare SIDs.
	ArrayList selDBtype = configTable.getSelectedColumn(m_uiRbundle.getString("LOCAL_INST_STATUS"));
	if(selDBtype != null)
	{  
	    if (selDBtype.size() > 0)
	    {
	      return (String)selDBtype.get(0);
	    }
	}
    return "";
  }
  
  /**
   * Selecting the radio button in column 0 is how a row becomes the selection that the getters
   * read.
   */
  public void selectRow(int rowId){
	  ((JRadioButton)configTable.getValueAt(rowId, 0)).setSelected(true);
  }
  
  
}
