/*
 * Shows an editable two-column name/value table of clones of the host's variables. m_variablesCopy
 * runs in parallel with the model rows, index for index, and always ends in a blank placeholder
 * row for typing a new variable. ConfigTableModel.setValueAt mirrors each edit into that copy.
 * Naming the last row appends a new blank row, and clearing a name deletes that variable's row.
 * m_editableRows lists the model rows that accept edits, and VariablesDialog reads m_variablesCopy
 * when OK is pressed.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.Variable;

/** 
 * The class <b>VariablesTable</b> extends JTable
  */

public class VariablesTable extends JTable 
{
   
    /**
     * Column indexes shared by the table model, the column model and the headers returned by
     * getColumnNames.
     */
    public static final int VARIABLE_NAME  = 0;
    public static final int VARIABLE_VALUE   = 1;
 
    private Host m_host;
   
    /**
     * Model row indexes whose cells may be edited. It holds the rows of variables flagged
     * m_canEdit, plus every blank row that gets appended.
     */
    private ArrayList<Integer>           m_editableRows;
    /**
     * Package-private so that VariablesDialog can read it. Its element at index n is the Variable
     * shown in model row n.
     */
    Vector               m_variablesCopy;

    public VariablesTable(Host host)
    {
        m_host = host;

        m_variablesCopy = new Vector();
        m_editableRows = new ArrayList();
        
        // The model starts with no rows, and setVariablesList inserts them.
        Object data[][] =  new Object[0][0];
    
        String[]            columnNames = getColumnNames();
        
        ConfigTableModel ctm = new ConfigTableModel(data,columnNames); 
        setModel(ctm);

        // set the text field as the default editor so
        // that the selected item is shown in the tablecell
        JTextField valueField = new JTextField();
        
        
        // One editor is shared by both columns, and a click count of 1 starts editing on the first
        // click.
        DefaultCellEditor txtditor = new DefaultCellEditor(valueField);
        txtditor.setClickCountToStart(1);
        //Sets the number of clicks needed to start editing.

        getColumnModel().getColumn(VARIABLE_NAME).setCellEditor(txtditor);
        getColumnModel().getColumn(VARIABLE_VALUE).setCellEditor(txtditor);
        setShowGrid(true);
        setGridColor(Color.GRAY);
        TableCellRenderer rend = getTableHeader().getDefaultRenderer();
		// The cast works because Swing's default header renderer is a JLabel. It left-aligns the
		// header text.
		JLabel label = (JLabel) rend;
		label.setHorizontalAlignment(SwingConstants.LEFT);
        
        // The sorter is installed before any rows are inserted, so it follows every later insert
        // and removal.
        setDefaultTableSorter();
        
        setVariablesList();
        
        this.setPreferredScrollableViewportSize(new Dimension(350, 200));
        this.setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
        
        // propagate table data when focus leaves the Variable cell
        this.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

    }

    public void setVariablesList()
    {
        // The copy is cleared, but the model rows and m_editableRows are not.
        m_variablesCopy.removeAllElements();
        
        Vector variables = m_host.getCommonAttributes().getVariables();
        int i = 0;
    	for (; i<variables.size(); i++)
	    {
	        // initialize table
	        Variable var = (Variable)variables.elementAt(i);
	        
	        String name = new String(var.m_name);
	        String value = new String(var.m_value);
	        // Edits then change only the clone, and the host's Variable objects stay as they are
	        // until OK copies the list back.
	        Variable varClone = new Variable(
	            name,
	            value,
	            var.m_canEdit);
	        m_variablesCopy.addElement(varClone);
	        
	    	Vector<String> newRow = new Vector<String>();
	    	newRow.add(var.m_name);
	    	newRow.add(var.m_value);

	    	((DefaultTableModel) getModel()).insertRow(i, newRow);
	
	    	// Variables without m_canEdit are still shown, but their rows stay read-only.
	    	if (var.m_canEdit)
		    	m_editableRows.add(i);
	    }
	    
	    // add an empty row for editing purposes
	    m_variablesCopy.addElement(new Variable("",""));
    	// After the loop, i equals the number of variables, so the blank row goes last and is
    	// always editable.
    	Vector<String> newRow = new Vector<String>();
    	newRow.add("");
    	newRow.add("");

        ((DefaultTableModel) getModel()).insertRow(i, newRow);
    	m_editableRows.add(i);

	    
    }


    /**
     * Set the row sorter 
     *
     */
    public void setTableSorter(TableRowSorter<TableModel> rSorter )
    {    
    	// When null is passed, a new sorter is built over the current model.
    	if (rSorter == null)
    	{
    		rSorter = new TableRowSorter<TableModel>(this.getModel());
    	}
		this.setRowSorter(rSorter);
    }
    
    public void setDefaultTableSorter()
    {
    	TableRowSorter<TableModel> sorter =
        new TableRowSorter<TableModel>(this.getModel());
    	this.setRowSorter(sorter);
    }

    @Override
    public void tableChanged(TableModelEvent e)
	{
        super.tableChanged(e);
        repaint();
    }

    /**
     * After editing starts, focus moves into the editor so keystrokes go to it straight away.
     */
    @Override
    public boolean editCellAt(int row, int column) {
        boolean ret = super.editCellAt(row, column);
        if (ret) {
            getEditorComponent().requestFocus();
        }
        return ret;
    }    
    
    /**
     * The header order must match VARIABLE_NAME and VARIABLE_VALUE.
     */
    public String[] getColumnNames()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        ArrayList columnNames = new ArrayList();
        columnNames.add(rbundle.getString("VARIABLE_COL_HEADER"));
        columnNames.add(rbundle.getString("VALUE_COL_HEADER"));
        String colNames[] = new String[columnNames.size()];
        columnNames.toArray(colNames);
        return colNames;
    }

    @Override
    public int[] getSelectedRows()
    {
    	return super.getSelectedRows();
    }


    // ConfigTableModel
    
    private class ConfigTableModel extends DefaultTableModel
    {
      
        ConfigTableModel(Object[][] objData, String[] strHeader)
        {
    	   super(objData, strHeader);
        }
      
        /**
         * The row and column are model indexes. A non-blank name renames the matching copy entry
         * and then lets cellEditing grow the table. A blank name on any row except the last
         * deletes that variable from both the copy and the model. For example, with rows "A", "B"
         * and a blank row (copy size 3), clearing "B" leaves "A" and the blank row.
         */
        @Override
        public void setValueAt(Object value, int row, int column)
        {
            super.setValueAt(value, row, column);
                
            if (column == VariablesTable.VARIABLE_NAME && value != null && !value.toString().trim().equals(""))
            {
                Variable var = (Variable)m_variablesCopy.elementAt(row);
                var.m_name = value.toString();
                cellEditing(row, column);
            }
            // delete the variable
            else if (row != (m_variablesCopy.size()-1) &&
            			column == VariablesTable.VARIABLE_NAME && (value == null || value.toString().trim().equals("")))
            {
					m_variablesCopy.remove(row);
					((DefaultTableModel)getModel()).removeRow(row);
					m_editableRows.remove(Integer.valueOf(row));
					for (int i = 0; i < m_editableRows.size(); i++)
					{
						if (m_editableRows.get(i) > row)
							m_editableRows.set(i, m_editableRows.get(i) - 1);
					}
			}

            // A null value is not written to the copy, so the copy keeps the value it had before.
            if (column == VariablesTable.VARIABLE_VALUE && value != null)
            {
                Variable var = (Variable)m_variablesCopy.elementAt(row);
                var.m_value = value.toString();
            }

        }
        
        /**
         * Every column reports String, so the sorter and the renderers treat each cell as text.
         */
        @Override
        public Class getColumnClass(int c)
      	{
          return String.class;
      	}
    
        /**
         * Both cells of a row are editable exactly when the row index appears in m_editableRows.
         */
        @Override
        public boolean isCellEditable(int iRow, int iCol)
        {
      	boolean bRet = false;
      	        
      	for (Integer editableRow : m_editableRows)
      	{
      		if (editableRow == iRow)
      		{
      			bRet = true;
      			break;
      		}
      	}

      	return bRet;
        }
        
        /**
         * If the edited row is the last one, which is the blank placeholder, naming it appends a
         * new blank, editable row, so a placeholder always stays at the end. If the edited row is
         * any earlier one, every entry with an empty name is removed from both the copy and the
         * model, apart from the last entry.
         */
        public void cellEditing(int row, int col)
        {
            if (row > (m_variablesCopy.size()-1))
                return;
                
            // check whether new row has to be added
            if (row == (m_variablesCopy.size()-1))
            {
		            if (col == VariablesTable.VARIABLE_NAME)
		            {
		            	m_variablesCopy.addElement(new Variable("", ""));
						Vector newRow = new Vector();
						newRow.add("");
						newRow.add("");
		                                
						((DefaultTableModel)getModel()).insertRow(row+1, newRow);
						m_editableRows.add(row+1);
					}
        	}
        	else
        	{
        		for (int i=0; i<(m_variablesCopy.size()-1); i++)
        		{
        			Variable var = (Variable)m_variablesCopy.elementAt(i);
	        		if (var.m_name.equals(""))
	        		{
						m_variablesCopy.remove(i);
						((DefaultTableModel)getModel()).removeRow(i);
					}
        		}
        	}
        }

    }

}
