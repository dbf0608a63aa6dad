/* Replacement for the outside assistants' spread-table data source: a two-dimensional data source (column, row) that also serves as a Swing table model. */
package oracle.sysman.assistants.util;

import javax.swing.table.AbstractTableModel;

import oracle.ewt.dataSource.NullOneDDataSource;

public abstract class SpreadTableDataSource extends AbstractTableModel
{
  /** Lets the subclass build its column headers (the row data source holds nothing the table reads). */
  public SpreadTableDataSource(NullOneDDataSource rowDataSource)
  {
    createHeaderArray();
  }

  /** Builds the column headers; called once from the constructor. */
  protected abstract void createHeaderArray();

  public abstract Object getData(int columnIndex, int rowIndex);

  public abstract void setData(int columnIndex, int rowIndex, Object data);

  /** The number of column headers. */
  public abstract int getItemCount();

  /** The column header at index. */
  public abstract Object getData(int index);

  public abstract void setData(int index, Object data);

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    return getData(columnIndex, rowIndex);
  }

  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
    setData(columnIndex, rowIndex, value);
    fireTableCellUpdated(rowIndex, columnIndex);
  }

  public String getColumnName(int column)
  {
    Object header = getData(column);
    return header == null ? "" : header.toString();
  }
}
