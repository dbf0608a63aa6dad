/*
 * Replacement for the outside assistants' configuration table data: a DefaultTableModel whose
 * first column marks the chosen rows (a radio button per row for single choice, a Boolean check
 * box for multiple choice), followed by the named columns.
 */
package oracle.sysman.assistants.util.wizard.configtable;

import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.table.DefaultTableModel;

public class ConfigTableDataSet extends DefaultTableModel
{
  /** One row may be chosen (radio buttons). */
  public static final int SINGLE_SELECTION = 1;
  /** Any rows may be chosen (check boxes). */
  public static final int MULTIPLE_SELECTION = 2;

  private final int m_selectionMode;
  private final ButtonGroup m_group = new ButtonGroup();

  /** columnNames: the data columns' headers; selectionMode: SINGLE_SELECTION or MULTIPLE_SELECTION. */
  public ConfigTableDataSet(String[] columnNames, int selectionMode)
  {
    super();
    m_selectionMode = selectionMode;
    Object[] headers = new Object[columnNames.length + 1];
    headers[0] = "";
    System.arraycopy(columnNames, 0, headers, 1, columnNames.length);
    setColumnIdentifiers(headers);
  }

  public int getSelectionMode()
  {
    return m_selectionMode;
  }

  /** Adds a row of values, not chosen. */
  public void addRow(List<String> values)
  {
    Object[] row = new Object[getColumnCount()];
    if (m_selectionMode == SINGLE_SELECTION)
    {
      JRadioButton rb = new JRadioButton();
      m_group.add(rb);
      rb.addItemListener(e ->
      {
        if (getRowCount() > 0)
        {
          fireTableRowsUpdated(0, getRowCount() - 1);
        }
      });
      row[0] = rb;
    }
    else
    {
      row[0] = Boolean.FALSE;
    }
    for (int i = 0; i < values.size() && i + 1 < row.length; i++)
    {
      row[i + 1] = values.get(i);
    }
    addRow(row);
  }

  public void addRows(List<? extends List<String>> rows)
  {
    for (List<String> r : rows)
    {
      addRow(r);
    }
  }

  /** Whether the model row is chosen. */
  public boolean isRowChosen(int row)
  {
    Object mark = getValueAt(row, 0);
    if (mark instanceof JRadioButton)
    {
      return ((JRadioButton) mark).isSelected();
    }
    return Boolean.TRUE.equals(mark);
  }

  /** Only the check box column of a multiple-choice table is edited in place. */
  public boolean isCellEditable(int row, int column)
  {
    return column == 0 && m_selectionMode != SINGLE_SELECTION;
  }

  public Class<?> getColumnClass(int column)
  {
    if (column == 0)
    {
      return m_selectionMode == SINGLE_SELECTION ? JRadioButton.class : Boolean.class;
    }
    return String.class;
  }
}
