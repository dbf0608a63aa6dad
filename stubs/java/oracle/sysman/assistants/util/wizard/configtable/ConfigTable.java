/* Replacement for the outside assistants' configuration table: a JTable over a ConfigTableDataSet whose first column picks rows (radio buttons follow the row selection; check boxes toggle). */
package oracle.sysman.assistants.util.wizard.configtable;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class ConfigTable extends JTable
{
  public ConfigTable(ConfigTableDataSet data)
  {
    super(data);
    customizeSelectionColumn(data);
    getSelectionModel().addListSelectionListener(e ->
    {
      if (e.getValueIsAdjusting() || !isEnabled() || !(getModel() instanceof ConfigTableDataSet))
      {
        return;
      }
      int row = getSelectedRow();
      if (row >= 0)
      {
        Object mark = getModel().getValueAt(convertRowIndexToModel(row), 0);
        if (mark instanceof JRadioButton)
        {
          ((JRadioButton) mark).setSelected(true);
        }
      }
    });
  }

  /** Shows data instead of the current data set. */
  public void resetModel(ConfigTableDataSet data)
  {
    setModel(data);
    customizeSelectionColumn(data);
  }

  /** Sets up the choice column for data's mode: radio buttons drawn as such, one row selectable. */
  public void customizeSelectionColumn(ConfigTableDataSet data)
  {
    if (data.getSelectionMode() == ConfigTableDataSet.SINGLE_SELECTION)
    {
      setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      setDefaultRenderer(JRadioButton.class, new RadioRenderer());
    }
    else
    {
      setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
  }

  /** Sorts the rows with sorter. */
  public void setTableSorter(TableRowSorter<TableModel> sorter)
  {
    setRowSorter(sorter);
  }

  /** The values, as text, of the named column in the chosen rows (in model order). */
  public ArrayList<String> getSelectedColumn(String columnName)
  {
    ArrayList<String> values = new ArrayList<String>();
    TableModel model = getModel();
    int col = -1;
    for (int c = 1; c < model.getColumnCount(); c++)
    {
      if (String.valueOf(model.getColumnName(c)).equals(columnName))
      {
        col = c;
        break;
      }
    }
    if (col < 0 || !(model instanceof ConfigTableDataSet))
    {
      return values;
    }
    ConfigTableDataSet data = (ConfigTableDataSet) model;
    for (int r = 0; r < data.getRowCount(); r++)
    {
      if (data.isRowChosen(r))
      {
        Object v = data.getValueAt(r, col);
        values.add(v == null ? null : v.toString());
      }
    }
    return values;
  }

  private static class RadioRenderer implements TableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                   boolean focus, int row, int column)
    {
      JRadioButton rb = (value instanceof JRadioButton) ? (JRadioButton) value : new JRadioButton();
      rb.setHorizontalAlignment(JRadioButton.CENTER);
      rb.setOpaque(true);
      rb.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
      rb.setEnabled(table.isEnabled());
      return rb;
    }
  }
}
