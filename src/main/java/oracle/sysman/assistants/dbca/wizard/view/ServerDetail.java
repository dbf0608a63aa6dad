/*
 * Builds a wizard panel where the user picks between an admin-managed and a policy-managed
 * database: a node table is shown for the first, and a server pool table with fields for a new
 * pool is shown for the second. Both option panes are built lazily by their getters and cached in
 * fields, so the constructor, initialize and itemStateChanged all work on the same two instances.
 * The constructor may call initialize only after getAdminManagedPanel has created nodeTable. It
 * attaches the radio listeners last, so the starting selection does not pass through
 * itemStateChanged. The flow callbacks are empty, so nothing entered here leaves the panel.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import oracle.bali.ewt.border.TitledPane;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;

/**
 * A flow view that also listens to its own two radio buttons to swap which option pane is visible.
 */
@ViewDef(id = "srvrDetail")

public class ServerDetail extends JPanel implements View, ItemListener
{
  private JRadioButton adminManagedrb = null;

  private JRadioButton policyManagedrb = null;

  private JTable nodeTable;

  private JTable spTable;

  JScrollPane ntscrollpane;

  JScrollPane spscrollpane;

  TableModel dataModel;

  ButtonGroup group;

  JCheckBox cbCreateNewSP;

  JLabel lblNewSPName;

  JLabel lblCardinality;

  JLabel lblServerDetail;

  JLabel lblSPDetail;

  JSpinner spnCardinality;

  JTextField txtNewSPName;

  JPanel adminMngdPan ;

  JPanel polMngdPan ;
  
  TitledPane adminTitledPan;
  
  TitledPane spTitledPane;

  public ServerDetail()
  {
    setLayout(new GridBagLayout());
    adminManagedrb = new JRadioButton("Admin Managed Database");
    policyManagedrb = new JRadioButton("Policy Managed Database");
    // The group keeps the two buttons mutually exclusive, so selecting one also fires a deselect
    // event on the other.
    group = new ButtonGroup();
    group.add(adminManagedrb);
    group.add(policyManagedrb);

    MultilineLabel mlblDesc = new MultilineLabel();
    String mlblDescStr = "Cluster database configuration can be Policy-Managed or Admin-Managed."
        + " A Policy-Managed database is "
        + "dynamic with instances managed automatically based on pools of servers for effective resource utilization."
        + " Admin-Managed database results in instances tied to specific servers.\n";
    mlblDesc.setText(mlblDescStr);
    LayoutUtils.addComponent(mlblDesc, this, 0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
    LayoutUtils.addComponent(adminManagedrb, this, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0);
    
    // Both panes share the same cell; the radio buttons toggle which one is visible.
    LayoutUtils.addComponent(getAdminManagedPanel(), this, 0, 2, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0,
        new Insets(5, 25, 5, 5));
    
    LayoutUtils.addComponent(getPolicyManagedPane(), this, 0, 2, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0,
        new Insets(5, 25, 5, 5));

    LayoutUtils.addComponent(policyManagedrb, this, 1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0);
    // Glue in row 5 has weighty 1.0, so it shares leftover height with the option panes in row 2
    // and keeps them from stretching alone.
    LayoutUtils.addComponent(Box.createGlue(), this, 0, 5, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);
    // This must run after both panes exist, because initialize sets the model on nodeTable, which
    // only getAdminManagedPanel creates.
    initialize();
    // The listeners are added after initialize, so its setSelected(true) call triggers no handler;
    // initialize sets pane visibility itself instead.
    adminManagedrb.addItemListener(this);
    policyManagedrb.addItemListener(this);
  }

  public TitledPane getPolicyManagedPane()
  {
    // The pane is built once; later calls, including every radio toggle, return the cached
    // instance.
    if (spTitledPane == null)
    {
      polMngdPan = new JPanel();
      polMngdPan.setLayout(new GridBagLayout());
      String[] columnNames =
      { "Serverpool Name", "Cardinality", "Assigned Nodes" };
      String[][] data =
      { {"Custom", "1", "node1.example"},
      {"HR", "2", "node2.example"}};

      // This JTable constructor wraps the arrays in a default model whose cells are editable,
      // unlike the node table, whose model blocks editing.
      spTable = new JTable(data, columnNames);
      spTable.setRowSelectionAllowed(true);
      spTable.setColumnSelectionAllowed(false);
      spscrollpane = new JScrollPane(spTable);

      MultilineLabel mlSPDesc = new MultilineLabel();
      String sPDescStr = "Server pool is a group of server that collectively work together to Host database"
          + " workload.\n"
          + "Selec the Server pool from exsiting list or specify the detail of new Server pool to be used"
          + " by database.";
      mlSPDesc.setText(sPDescStr);
      cbCreateNewSP = new JCheckBox("Crate a new Server Pool");
      lblNewSPName = new JLabel("Server Pool Name:");
      txtNewSPName = new JTextField();
      lblNewSPName.setLabelFor(txtNewSPName);
      lblCardinality = new JLabel("Cardinality:");
      // The spinner starts at 1 and is bounded to 0 through 2 in steps of 1, so arrow clicks above
      // 2 or below 0 change nothing.
      SpinnerModel smSpinModel = new SpinnerNumberModel(1, 0, 2, 1);
      spnCardinality = new JSpinner(smSpinModel);
      LayoutUtils.addComponent(mlSPDesc, polMngdPan, 0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
          new Insets(15, 5, 5, 5));
      LayoutUtils.addComponent(spscrollpane, polMngdPan, 0, 1, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0,
          1.0, new Insets(5, 15, 5, 5));
      LayoutUtils.addComponent(cbCreateNewSP, polMngdPan, 0, 2, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0,
          0.0, new Insets(5, 35, 5, 5));
      LayoutUtils.addComponent(lblNewSPName, polMngdPan, 0, 4, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0,
          0.0, new Insets(5, 35, 5, 5));
      LayoutUtils.addComponent(txtNewSPName, polMngdPan, 1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
      LayoutUtils.addComponent(lblCardinality, polMngdPan, 0, 5, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
          1.0, 0.0, new Insets(5, 35, 5, 5));
      LayoutUtils.addComponent(spnCardinality, polMngdPan, 1, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
          new Insets(5, 5, 5, 25));
      
      lblSPDetail = new JLabel("Server Pool Detail");
      spTitledPane = new TitledPane(lblSPDetail, polMngdPan);
    }
    return spTitledPane;
  }

  public TitledPane getAdminManagedPanel()
  {
    if (adminTitledPan == null)
    {
      adminMngdPan = new JPanel();
      adminMngdPan.setLayout(new GridBagLayout());
      // The table starts as an empty 5-by-2 grid; initialize later replaces its model with a
      // two-row NodeTableModel.
      nodeTable = new JTable(5, 2);
      ntscrollpane = new JScrollPane(nodeTable);
      MultilineLabel mlNodeListDesc = new MultilineLabel();
      String mlNodeDescStr = "Select the nodes on which you want to create Admin managed cluster"
          + "database. The local node \"node1.example\" will always be used, " + "whether or not it is selected.";          
      mlNodeListDesc.setText(mlNodeDescStr);
      LayoutUtils.addComponent(mlNodeListDesc, adminMngdPan, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
          new Insets(15, 5, 5, 5));
      LayoutUtils.addComponent(ntscrollpane, adminMngdPan, 0, 1, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0,
          new Insets(5, 5, 5, 25));
      LayoutUtils.addComponent(Box.createGlue(), this, 0, 2, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);
      
      lblServerDetail = new JLabel("Node List");
      adminTitledPan = new TitledPane(lblServerDetail, adminMngdPan);
    }
    return adminTitledPan;
  }

  public void initialize()
  {
    // These two rows and two columns replace the empty grid the table was created with.
    String[][] rowData = {{"node1.example", "Reachable"}, {"node2.example", "Not-reachable"}};
    String[] columnNames =
    { "Node Name", "Node Reachablity" };

    nodeTable.setModel(new NodeTableModel(rowData, columnNames));
    
    // Admin-managed is the default choice, matching the pane made visible on the next line.
    adminManagedrb.setSelected(true);
    getAdminManagedPanel().setVisible(true);
    getPolicyManagedPane().setVisible(false);
  }

  /**
   * The flow callbacks are empty: the panel reads no context, commits no input and applies no
   * localized text.
   */
  public void onEvent(FlowContext flowContext, EventType eventType) {}

  public void processInput(FlowContext flowContext) {}

  public Component getView()
  {
    // The panel itself is the component the flow displays.
    return this;
  }

  public void localize(FlowContext flowContext) {}

  /**
   * A read-only table model: isCellEditable always answers false, so the table never opens a cell
   * editor. setValueAt still passes through to DefaultTableModel, so code can still change values.
   */
  private class NodeTableModel extends DefaultTableModel
  {
    NodeTableModel(Object[][] objData, String[] strHeader)
    {
      super(objData, strHeader);
    }

    private static final long serialVersionUID = 1L;

    public void setValueAt(Object value, int row, int column)
    {
      super.setValueAt(value, row, column);
    }

    public boolean isCellEditable(int iRow, int iCol)
    {
      return false;
    }
  }

  /**
   * Each click produces two events: a deselect on the previous button and a select on the new one.
   * Acting only when the source button is selected means the pair toggles visibility exactly once.
   * For example, choosing Policy Managed first sends the admin button's deselect, which is
   * ignored. Then the policy button's select arrives, which hides the node pane and shows the
   * server pool pane.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();

    if (source == adminManagedrb)
    {
      if(adminManagedrb.isSelected())
      {
        getAdminManagedPanel().setVisible(true);
        getPolicyManagedPane().setVisible(false);
      }
    }
    else if (source == policyManagedrb)
    {
      if(policyManagedrb.isSelected())
      {
        getAdminManagedPanel().setVisible(false);
        getPolicyManagedPane().setVisible(true);
      }
    }
     
  }
}
