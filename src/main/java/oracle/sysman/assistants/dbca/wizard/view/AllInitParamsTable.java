/*
 * Shows initialization parameters in an editable, sortable Swing table and writes each edit of a
 * parameter's value or include flag back into the AllInitParamsDataSet given to the constructor.
 * The constructor builds an empty ConfigTableModel with the data set's column names and registers
 * the data set with it. It also gives Boolean columns an icon-drawn check box and gives the value
 * column a single-click text editor. ConfigTableModel.setValueAt derives the include flag, applies
 * the coupling between control_files and db_create_file_dest through the interactive host, and
 * then updates the data set. Column positions come from the data set's index fields, and header
 * reordering is off so view and model column indexes stay equal.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.DBParameter;

/**
 * Table listing all initialization parameters.
 *  Boolean cells are rendered with an icon.
 *
 */

public class AllInitParamsTable extends JTable 
{
  /**
   * Supplies the column indexes used throughout and is also the data set that edits are written
   * to.
   */
  AllInitParamsDataSet m_ds;
  boolean m_hideBasic = false; 
  
  /**
   * Builds the table over the given data set.
   * 
   */
  public AllInitParamsTable(AllInitParamsDataSet a_ds) {
    
    this.m_ds = a_ds;
    Object[][] rowData = {};
    String[] columnNames = a_ds.getColumnNames();
    // The model starts with no rows. The data set is registered right after setModel because
    // setValueAt writes every synced edit through m_initParamDataset.
    ConfigTableModel ctm = new ConfigTableModel(rowData,columnNames);
    setModel(ctm);
    ctm.registerDataSetForUpdate(a_ds);
    
    // Keeps view column order equal to model order, which the m_ds column index checks and
    // getSelectedColumn rely on.
    getTableHeader().setReorderingAllowed(false);
    
    Icon icon = new BooleanIcon();
    // Swing's default Boolean renderer and editor are check boxes, so these casts hold. Giving
    // both the same BooleanIcon makes a ticked cell show the yes image and an unticked one show
    // nothing.
    JCheckBox check = (JCheckBox)getDefaultRenderer(Boolean.class);
    check.setIcon(icon);
    check.setBackground(new Color(254, 254, 254));
    DefaultCellEditor editor = (DefaultCellEditor)getDefaultEditor(Boolean.class);
    ((JCheckBox)editor.getComponent()).setIcon(icon);
        
    JTextField valueField = new JTextField();
    DefaultCellEditor txtditor = new DefaultCellEditor(valueField);
    // One click starts editing a value instead of the text editor's default of two, and editCellAt
    // then moves focus into the field.
    txtditor.setClickCountToStart(1);
    TableColumnModel columnModel = getColumnModel();
    columnModel.getColumn(m_ds.PARAM_VALUE).setCellEditor(txtditor);

    setShowGrid(true);
    setGridColor(Color.GRAY);
    
    // The standard header renderer is a JLabel, so this left-aligns every header title.
    TableCellRenderer renderer = getTableHeader().getDefaultRenderer();
    JLabel label = (JLabel) renderer;
    label.setHorizontalAlignment(SwingConstants.LEFT);
    
    setDefaultTableSorter();
  }
  
  public void setTableSorter(TableRowSorter<TableModel> a_sorter)
  {
    // A null sorter falls back to a fresh sorter over the current model, the same as
    // setDefaultTableSorter.
    if (a_sorter == null)
    {
      a_sorter = new TableRowSorter<TableModel>(getModel());
    }
    setRowSorter(a_sorter);
  }
  
  public void setDefaultTableSorter()
  {
    // Replaces any sorter installed earlier with one bound to the current model.
    TableRowSorter<TableModel> a_sorter = new TableRowSorter<TableModel>(getModel());
    setRowSorter(a_sorter);
  }
  
  public void tableChanged(TableModelEvent e) {
    super.tableChanged(e);
    // Repaints the whole table after each model event, not only the area the event names.
    repaint();
  }
  
  public boolean editCellAt(int row, int column) {
    boolean ret = super.editCellAt(row, column);
    // Focus moves to the editor only when editing actually started, so typing lands in the field
    // right after the click.
    if(ret) getEditorComponent().requestFocus();
    return ret;
  }
  
  /**
   * Returns the text of one column for each selected row, in selection order. Rows are view
   * indexes that getValueAt maps through the sorter, so sorting does not shift the result. For
   * example, with view rows 0 and 2 selected and the name column requested, the list holds those
   * two names.
   */
  public ArrayList<String> getSelectedColumn(String a_colnm)
  {
    int colIdx = m_ds.getColumnIndex(a_colnm);
    int[] rowIds = this.getSelectedRows();
    ArrayList<String> a_selRows = new ArrayList<String>();
    for (int i=0; i<rowIds.length; i++)
    {
      a_selRows.add(getValueAt(rowIds[i], colIdx).toString());
    }
    return a_selRows;
  }
  
  public int[] getSelectedRows()
  {
    return super.getSelectedRows();
  }
  
  /**
   * Editor whose cell values are themselves JCheckBox objects: the box is returned as the editing
   * component, and any change to its state stops editing at once.
   */
  class RadioButtonEditor extends DefaultCellEditor implements ItemListener {
    private JRadioButton button;
    private JCheckBox checkButton;
    int selType = 1;
    
    public RadioButtonEditor(JCheckBox checkBox, int a_selType) {
      super(checkBox);
      selType = a_selType;
    }
    
    public Component getTableCellEditorComponent(JTable table, Object value,
                         boolean isSelected, int row, int column) {
      
      // An empty cell gives no editor component.
      if (value == null) {
        return null;
      }
      checkButton = (JCheckBox) value; 
      // The listener is attached only while editing and is removed again when getCellEditorValue
      // reads the value.
      checkButton.addItemListener(this);
      return (Component)value;
    }
    
    public Object getCellEditorValue() {
      checkButton.removeItemListener(this);
      return checkButton;
    }
    
    public void itemStateChanged(ItemEvent e) {
      super.fireEditingStopped();
    }
  }
  
  private class ConfigTableModel extends DefaultTableModel
  {
    /**
     * Set by registerDataSetForUpdate; setValueAt writes every synced edit here.
     */
    private AllInitParamsDataSet m_initParamDataset;
    ConfigTableModel(Object[][] objData, String[] strHeader)
    {
      super(objData, strHeader);
    }
    
    public void setValueAt(Object value, int row, int column)
    {
      // The model cell is stored first, so the name read next and every later getValueAt already
      // see the new value.
      super.setValueAt(value, row, column);
      
      String paramName = getValueAt(row, m_ds.PARAM_NAME).toString();
      String paramValue = "";
      
      // Only the value and include columns are mirrored to the data set; edits in other columns
      // stay in the model.
      if (column == m_ds.PARAM_VALUE || column == m_ds.INCLUDED) 
      {
        boolean isInclude;
        Host host = InteractiveHost.getInstance();
        if (column == m_ds.PARAM_VALUE)
        {
          // An unchanged value keeps the stored include flag, while a changed one is included only
          // if it is not blank. So entering "  " excludes the parameter and entering "100"
          // includes it.
          paramValue = value.toString();
          DBParameter dbParam = host.getInitParamAttributes().getDBParameter(paramName);
          String dbParamOldValue = dbParam.getStringValue();
          if (dbParamOldValue != null && paramValue != null && dbParamOldValue.equals(paramValue))
                isInclude = dbParam.isInclude();
          else
            isInclude = (paramValue != null && paramValue.trim().length() > 0);
        }
        else
        {
          Object val = getValueAt(row, m_ds.PARAM_VALUE);
          paramValue = val == null ? "" : val.toString();
          // Boolean.valueOf is true only for the text "true" in any case. The value sent along is
          // the row's current value text, or empty when that cell is null.
          isInclude = Boolean.valueOf(value.toString()).booleanValue();
        }
        
        // control_files is forced out whenever db_create_file_dest is included, whatever the user
        // chose.
        if (paramName.equals("control_files"))
        {
          DBParameter dbCreateFileDestParam =  host.getInitParamAttributes().getDBParameter("db_create_file_dest");
          if (dbCreateFileDestParam != null && dbCreateFileDestParam.isInclude()) 
            isInclude = false;
        }        
        else if (paramName.equals("db_create_file_dest"))
        {
          boolean isOmf = false;
          String[] filePaths = null;
          int storageType = host.getStorageType();
          // Including db_create_file_dest also excludes control_files in the data set and
          // refreshes all rows before switching storage to managed files at this path.
          if (isInclude)
          {
            DBParameter controlFilesParam =  host.getInitParamAttributes().getDBParameter("control_files");
            this.m_initParamDataset.updateDBParameter(controlFilesParam.getName(), controlFilesParam.getStringValue(), false);
            fireTableDataChanged();
            isOmf = true;
            filePaths = new String[1];
            filePaths[0] = paramValue;
            // storage type 1 for destinations starting with "+", otherwise 0
            storageType = ((paramValue != null && paramValue.startsWith("+")) ? 1 : 0);
          }
          // Example: including db_create_file_dest with "+DATA" passes (1, true, ["+DATA"]), and
          // with "/u01/oradata" it passes (0, true, ["/u01/oradata"]). Excluding it passes the
          // host's current type, false and null.
          host.getDBStorageAtributes().updateStorageAttributes(storageType, isOmf, filePaths);
        }        
        // For every edit of these two columns the data set gets the name, the value text and the
        // derived include flag.
        this.m_initParamDataset.updateDBParameter(paramName, paramValue, isInclude);
        fireTableCellUpdated(row, column);
        
      }
    }
    
    public void registerDataSetForUpdate(AllInitParamsDataSet initDS)
    {
      this.m_initParamDataset = initDS;
    }
    
    /**
     * Name, category and instance columns are strings, and the include and basic columns are
     * Booleans, which selects the BooleanIcon check box. Any other column takes the class of its
     * first row's value, or Object when the table is empty or that value is null.
     */
    public Class getColumnClass(int c)
    {
      Class cls = null;

      if(c == m_ds.PARAM_NAME || c == m_ds.CATEGORY || c == m_ds.INSTANCE)
        cls = String.class;
      else if(c == m_ds.INCLUDED || c == m_ds.ISBASIC)
        cls = Boolean.class;
      else
        cls = (getRowCount() > 0 && super.getValueAt(0, c) != null) ? super.getValueAt(0, c).getClass() : Object.class;

      return cls;
    }

    public boolean isCellEditable(int iRow, int iCol)
    {
      // Only the value and include cells are editable, matching the columns setValueAt mirrors.
      boolean bIsEditable = false;
      if(iCol == m_ds.PARAM_VALUE || iCol == m_ds.INCLUDED)
      {
        bIsEditable = true;
      }
      return bIsEditable;
    }

  }
  
  /**
   * Draws the yes image for a selected check box and leaves the area blank for an unselected one,
   * while reporting the image's size in both cases.
   */
  class BooleanIcon implements Icon {
    private Icon ICON_YES = null;
    
    
    BooleanIcon() {
        // The image is loaded per instance, and the constructor creates one instance shared by the
        // renderer and the editor.
        Image yesGif = ImageUtils.getImageResource(this.getClass(), "/oracle/sysman/assistants/util/images/yes.gif");
        ICON_YES = new ImageIcon(yesGif);
        } //BooleanIcon()
    
    public int getIconWidth() {
      return ICON_YES.getIconWidth();
    } //getIconWidth()
    
    public int getIconHeight() {
      return ICON_YES.getIconHeight();
    } //getIconHeight()
    
    public void paintIcon(Component c, Graphics g, int x, int y) {
      if(c instanceof JCheckBox) {
        JCheckBox check = (JCheckBox)c;
        // draw the yes icon only when the check box is selected
        if(check.isSelected())
          ICON_YES.paintIcon(c, g, x, y);
      } //if
    } //paintIcon
  }
  
}
