/*
 * Shows the cluster database's instances in a single-selection table with each one's node and
 * running state, and writes the result into the shared OPS attributes on the host. onCreate lays
 * out a description label above a scrolled table, so it must run before onSetActive, which uses
 * both. onSetActive rebuilds the table model each time the page is shown, querying each instance
 * through HADatabaseUtils. When host mode 2048 is set, a row may be preselected, processInput
 * stores the chosen instance, and doValidate resolves its node. Otherwise the table is disabled
 * and processInput computes the cluster nodes that do not yet host the database.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.validator.DBListValidator;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

@ViewDef(id = "instancePasswordPage")
public class DeleteInstanceListPage extends DBCAWizardPanel implements ListSelectionListener
{

  /**
   * Layout and constraints handed to both Layout.AddComponent calls in onCreate.
   */
  private GridBagLayout   gbl;
  private GridBagConstraints      gbc;
  private MultiLineLabel m_instanceLabelDesc;
  private JScrollPane m_scrollPane;
  private int NUMBER_OF_ROWS;
  JTable m_table;
  /**
   * Replaced by a new model on every onSetActive, while m_table stays the same JTable.
   */
  MyTableModel m_tableModel;
  /**
   * Still 0 when initTable runs from onCreate, so the first model has headers but no rows;
   * onSetActive later sets it to the instance count.
   */
  int m_numInstance;
  
  /**
   * Kept in the same order as the table rows, so a selected row index maps straight to an instance
   * name here.
   */
  private String[] m_opsInstanceNames;

  public void valueChanged (ListSelectionEvent e)
  {
    // This page listens to both the row and the column selection models (see onCreate), so the
    // event source tells which one fired.
    if (e.getSource () == m_table.getSelectionModel () && m_table.getRowSelectionAllowed ())
    {
      int first = e.getFirstIndex ();
      int last = e.getLastIndex ();
    }
    else if (e.getSource () == m_table.getColumnModel ().getSelectionModel () &&
             m_table.getColumnSelectionAllowed ())
    {
      int first = e.getFirstIndex ();
      int last = e.getLastIndex ();
    }
  }

  /*
   * Table model that allows editing only in the first column
   */
  class MyTableModel extends DefaultTableModel
  {
    MyTableModel()
    {
      super();
    }

    MyTableModel(Vector columnNames, int rowCount)
    {
      super(columnNames, rowCount);
    }

    /**
     * Only column 0, the instance name, reports as editable; the node and status columns are
     * read-only.
     */
    public boolean isCellEditable(int row, int column)
    {
      //only the first column is editable
      if (column > 0)
        return false;
      else
        return true;
    }
  }

  public DeleteInstanceListPage ()
  {
    
  }

  /**
   * initTable has to come first, because it creates the m_scrollPane and m_table used further
   * down.
   */
  public void onCreate ()
  {
    gbl = new GridBagLayout ();
    gbc = new GridBagConstraints ();
    setLayout (gbl);
    NUMBER_OF_ROWS = 2;
    initTable();
   
    m_instanceLabelDesc = new MultiLineLabel (WordWrapper.getTextWrapper (), "");
    Layout.AddComponent (m_instanceLabelDesc, this, gbl, gbc, 2,
                         18, -1, -1, 0, 1, 1.0, 0.0,
                         new Insets (0, 0, 0, 0) );
  
    Layout.AddComponent (m_scrollPane, this, gbl, gbc, 1,
                         18, -1, -1, 10, 16, 2.0, 1.0,
                         new Insets (10, 0, 0, 0) );

    m_table.getSelectionModel ().addListSelectionListener (this);
    m_table.getColumnModel ().getSelectionModel ().addListSelectionListener (
        this);
    
  }
  
  public void initTable ()
  {
   
    // Create a couple of columns
    Vector col = new Vector();
    col.add ("Instance Name");
    col.add ("Node Name");
    col.add ("Status");
   
    // With m_numInstance still 0 here, the table starts empty; onSetActive later supplies
    // localized headers and rows.
    m_tableModel = new MyTableModel(col, m_numInstance);

    // note: override *tableChanged* method if there is multi line text
    // do not use *setModel* to initialize model.
    m_table = new JTable (m_tableModel) {
      public void tableChanged (TableModelEvent e)
      {
        super.tableChanged (e);
        repaint ();
      }
    };

    m_table.setRowSelectionAllowed (true);
    m_table.setColumnSelectionAllowed (false);
    m_table.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
    m_table.setColumnSelectionInterval (0, 0);
    m_table.setOpaque(false);
    // Together with setOpaque(false), the fully transparent background lets the panel behind show
    // through the table.
    m_table.setBackground(new Color(0.0f, 0.0f, 0.0f, 0.0f));

    // put table in the scroll pane
    m_scrollPane = new JScrollPane(m_table);
    
  }

  public void processInput(FlowContext flowContext)
  {
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
    // Mode 2048 stores the chosen instance; every other mode computes free nodes instead.
    if (host.isModeSet(2048))
    {
      // getSelectedRow returns -1 when no row is selected. In that case the modified instance name
      // keeps whatever onSetActive or an earlier pass stored.
      int selRow = m_table.getSelectedRow();   
      if (selRow != -1)
        opsAttr.setModifiedInstanceName(m_opsInstanceNames[selRow]);
      // sets up host for instance management
      host.setUpForInstanceMgmt (opsAttr.getLocalInstanceName());
    }
    else
    {
      host.setUpForAddInstanceMgmt ();
      String[] opsNodeNames = opsAttr.getNodeNames ();
      String[] clusterNodeNames = host.getNodeNames ();

      HAUtils ha = HAUtils.getInstance ();
      try
      {
        // On a big cluster only hub nodes count as candidates. If the check throws, the warning is
        // traced and the full cluster list is used.
        if (ha.isBigCluster ())
        {
          Trace.out (" transforming node list since this is big cluster");
          clusterNodeNames = ha.getHubNodes (clusterNodeNames);
          
        }
      }
      catch (ClusterUtilException ce)
      {
        Trace.out (" cluster util exception " + ce.getMessage ());
      }
      
      
      Trace.out("clusterNodeNames.length=" + clusterNodeNames.length);
      Trace.out("opsNodeNames.length=" + opsNodeNames.length);
      
      // Eliminate duplicate nodes
      opsNodeNames = OsUtilsBase.getUniqueElements(opsNodeNames); 

      Vector vAvailable = new Vector(clusterNodeNames.length);
      for (int i = 0; i < clusterNodeNames.length; i++)
        vAvailable.addElement(clusterNodeNames[i]);
      
     
      Trace.out("vAvailable=" + vAvailable.toString());
      
      // Removes each database node from the candidates. Names missing from the cluster list give
      // index -1 and are ignored. Example: cluster {n1,n2,n3} and database nodes {n1,n2} leave
      // {n3}.
      for (int i = 0; i < opsNodeNames.length; i++)
      {
        int index = vAvailable.indexOf(opsNodeNames[i]);
        if (index != -1)
          vAvailable.removeElementAt(index);
      } 
      vAvailable.trimToSize();
      Trace.out("vAvailable=" + vAvailable.toString());
      
      String[] availableNodeNames = new String[vAvailable.size()];
      vAvailable.copyInto(availableNodeNames);
     
      Trace.out("Length of available nodes " + availableNodeNames.length);
      opsAttr.setAvailableNodeNames(availableNodeNames);
    }

  }
  
  public void initializePage ()
  {
               
  }
  public void addActiveHelp()
  {
  }

  public void registerInlineValidator ()
  {

  }

  /**
   * In mode 2048, a missing selection or a failed node lookup adds a message and returns early, so
   * DBListValidator does not run in those cases.
   */
  public void doValidate(FlowContext flowContext)
  {
    if (getHost().isModeSet(2048))
    {
      CommonAttributes comnAttr = getHost().getCommonAttributes();
      CommonOPSAttributes opsAttrib = comnAttr.getOPSAttributes();
      String instanceName = opsAttrib.getModifiedInstanceName();
      if (instanceName == null)
      {
        ResourceBundle m_msgBundle = BackendResource.getBackendResource().
          getMessageResource();
        getValidationStatusMessages().add(new ValidationStatusMessage(m_msgBundle.getString
                                                                      ("INSTANCE_NOT_SELECTED_FOR_DELETION")));
        return;
      }
      
      String nodeName = null;
      // Any of the three lookup failures adds the exception's message and leaves the stored
      // modified node name unchanged.
      try
      {
        HADatabaseUtils hadbUtils    = new HADatabaseUtils (comnAttr.getDBUniqueName());
        nodeName = hadbUtils.getNode(instanceName); 
      }
      catch (SoftwareModuleException ex)
      {
        Trace.out("Failed to retrieve node name for instance="+instanceName);
        getValidationStatusMessages().add(new ValidationStatusMessage(ex.getMessage()));
        Trace.out(ex);
        return;
      }
      catch (NotExistsException ex)
      {
        Trace.out("Failed to retrieve node name for instance="+instanceName);
        getValidationStatusMessages().add(new ValidationStatusMessage(ex.getMessage()));
        Trace.out(ex);
        return;
      }
      catch (NodeException ex)
      {
        Trace.out("Failed to retrieve node name for instance="+instanceName);
        getValidationStatusMessages().add(new ValidationStatusMessage(ex.getMessage()));
        Trace.out(ex);
        return;
      }
      
      Trace.out("Modified nodeName =" + nodeName);
      opsAttrib.setModifiedNodeName(nodeName);
        
    }
    // Runs in every mode once the checks above pass, and its messages are appended to this page's
    // own.
    DBListValidator validator = new DBListValidator();
    validator.validate(flowContext);
    
    getValidationStatusMessages().addAll(validator.getValidationStatusMessages());
  }
  

  public void onSetActive ()
  {
    Host host = getHost ();
    updateHelpTopic();
    CommonAttributes comnAttr = host.getCommonAttributes ();
    int rowId;
    int iRowCount;
    int selectedIndex = 0;   

    iRowCount = m_tableModel.getRowCount ();
    Vector col = new Vector();
    
    // Localized headers; these replace the placeholders from initTable when setDataVector runs
    // below.
    col.add(getUIResourceBundle().getString("INSTANCE_NAME"));
    col.add(getUIResourceBundle().getString("NODE_NAME"));
    col.add(getUIResourceBundle().getString("STATUS"));
     
    m_opsInstanceNames = comnAttr.getOPSAttributes()
                                         .getInstanceNames();                                       
    m_numInstance = m_opsInstanceNames.length; 
    m_tableModel = new MyTableModel(col, m_numInstance);
    
    for (rowId = 0; rowId < iRowCount; rowId++)
    {
    }
    Trace.out("instance length " + m_numInstance);
    String state;
    Vector rows = new Vector(); 
      
    // Each instance gets ACTIVE only if isInstanceRunning returns true. A stopped instance, or any
    // lookup exception, gives INACTIVE and sets selectedIndex to that row. So selectedIndex ends
    // on the last non-running instance, or stays 0 if all are running.
    for (int i = 0; i < m_numInstance; i++)
    {
      String nodename = "";
      HADatabaseUtils hadbUtils = null;
      try
      {
        hadbUtils = new HADatabaseUtils (comnAttr.getDBUniqueName());
        if ((hadbUtils.isInstanceRunning (m_opsInstanceNames[i])))
        {
          state = getUIResourceBundle().getString("ACTIVE");
        }
        else
        {
          state = getUIResourceBundle().getString("INACTIVE");
          selectedIndex = i;
        }
        // If this node lookup throws, nodename stays "", and the catch resets state to INACTIVE
        // even when the instance was running.
        nodename = hadbUtils. getInstance(m_opsInstanceNames[i]).node().getName();
      }
      catch (SoftwareModuleException de)
      {
        state = getUIResourceBundle().getString("INACTIVE");
        selectedIndex = i;
      }
      catch (NotExistsException de)
      {
        state = getUIResourceBundle().getString("INACTIVE");
        selectedIndex = i;
      }
      catch (NodeException de)
      {
        state = getUIResourceBundle().getString("INACTIVE");
        selectedIndex = i;
        nodename = "";
      }
     
      Vector row = new Vector();
      row.add(m_opsInstanceNames[i]);
      row.add(nodename);
      row.add(state);
      rows.add(row);
    }
    
    // Rows are added in m_opsInstanceNames order, which keeps row indexes valid for processInput.
    m_tableModel.setDataVector(rows,col);
    m_table.setModel(m_tableModel);
    m_table.repaint ();
    
    String[] args = {comnAttr.getDBUniqueName()};
    String descString = "";
    // Outside mode 2048 the table is display-only and no row is preselected.
    if(!host.isModeSet(2048))
    {
      descString = MessageFormat.format(getUIResourceBundle().getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"), (Object[])args);
      m_table.setEnabled(false);
    }
    else
    {
      descString = MessageFormat.format(getUIResourceBundle().getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"), (Object[])args);
      m_table.setEnabled(true);
      
      // A selectedIndex of 0 is moved to the last row when there are several instances. Example:
      // {a,b,c} all running gives 2; {a,b,c} with only b stopped keeps 1.
      if (selectedIndex == 0 && m_numInstance > 1) 
        selectedIndex = m_numInstance-1;

      Trace.out("selectedIndex=" + selectedIndex);
      String localInstance = comnAttr.getOPSAttributes().getLocalInstanceName();
      // A row is preselected and recorded only when the local instance is known and differs from
      // the candidate. Example: if the local instance is c and the candidate index is 2 (c),
      // nothing is selected.
      if (localInstance != null && ( !m_opsInstanceNames[selectedIndex].equals(localInstance)))
      {
        ListSelectionModel selectionModel = m_table.getSelectionModel(); 
        selectionModel.setSelectionInterval(selectedIndex, selectedIndex);
        comnAttr.getOPSAttributes().setModifiedInstanceName(m_opsInstanceNames[selectedIndex]);
      }
    }
    m_instanceLabelDesc.setText(descString);
    
  }
  
  public void onNext(FlowContext flowContext)
  {
    // The registration check runs only when the directory service is installed, because &&
    // short-circuits. The flag is true only when both conditions hold.
    if(getHost().isDirServiceInstalled() &&
       getHost().getNetworkUtil().isDBRegistered(getHost().getCommonAttributes().getDBUniqueName()))
    {
      Trace.out("Database is registered in OID");
      getHost().setDSRegistered(true);
    }
    else
    {
       Trace.out("Database is not registered in OID or dir service not configured.");
       getHost().setDSRegistered(false);          
    }
  }
  
  /**
   * Uses the same help id in both modes; only the topic depends on mode 2048. The page's view is
   * then registered under that id.
   */
  private void updateHelpTopic()
  {
    Application application = Application.getInstance();
    if (getHost().isModeSet(2048))
      application.getHelpManager().setHelpTopic("deleteInstanceList","delete_instance_list");
    else
      application.getHelpManager().setHelpTopic("deleteInstanceList","instance_list");
    application.getHelpManager().registerComponentForHelp(getView(),"deleteInstanceList");
  }
}
