/*
 * Presents one row per user name with two masked columns where a password and its confirmation are
 * typed for each user. The constructor fills the name column, installs a model that locks that
 * column, and attaches one shared password-field editor and a masking renderer to both password
 * columns. Callers then add or remove rows by name and read back trimmed passwords through a
 * case-insensitive name match, all through the shared model field.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Color;
import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.DefaultCellEditor;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.sysman.assistants.util.UtilResource;

public class PasswordTable extends JTable
{
   
   /**
    * Set once in the constructor; every add, remove and lookup method below reads or changes rows
    * through this model.
    */
   DefaultTableModel m_model = null;
   public static final int USERNAME_COLUMN = 0;
   public static final int PASSWORD_COLUMN = 1;
   public static final int CONFIRM_PASSWORD_COLUMN = 2;
   
   public PasswordTable(String[] usernames)
   {
      super();
      //Creating user rows
      String[][] rowData = new String[usernames.length][3]; 
      for (int i=0; i<usernames.length; i++)
         rowData[i][USERNAME_COLUMN] = usernames[i];
      
      //Adding column headers
      ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
      String[] columnNames = new String[3];
      columnNames[USERNAME_COLUMN]  = rbundle.getString("DB_USER");
      columnNames[PASSWORD_COLUMN] = rbundle.getString("PASSWORD_HEADER");
      columnNames[CONFIRM_PASSWORD_COLUMN] = rbundle.getString("USER_PSWD_CONF");
      
      m_model = new passwordTableModel(rowData, columnNames);
      
      setModel(m_model);
      setRowSelectionAllowed( false );
      
      // One editor instance serves both password columns; it masks typed text and starts editing
      // on a single click rather than the default double click.
      JPasswordField password = new JPasswordField();
      DefaultCellEditor editor = new DefaultCellEditor(password);
      editor.setClickCountToStart(1);
      getColumnModel().getColumn(PASSWORD_COLUMN).setCellEditor(editor);
      getColumnModel().getColumn(CONFIRM_PASSWORD_COLUMN).setCellEditor(editor);
      
      TableColumn col = null;
      col = getColumnModel().getColumn(PASSWORD_COLUMN);
      col.setCellRenderer(new PasswordTableCellRenderer());
      col = getColumnModel().getColumn(CONFIRM_PASSWORD_COLUMN);
      col.setCellRenderer(new PasswordTableCellRenderer());
      
      this.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
      this.getTableHeader().setReorderingAllowed ( false );
      // Stops editing when the table loses focus, so a password still in the editor is written to
      // the model before another control, such as a wizard button, reads it.
      this.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
   }
   
   /**
    * Acts as a DefaultTableModel except that column 0, the user name, can never be edited; the
    * setValueAt override only delegates.
    */
   private class passwordTableModel extends DefaultTableModel
   {
      passwordTableModel(Object[][] objData, String[] strHeader)
      {
         super(objData, strHeader);
      }
      
      
	private static final long serialVersionUID = 1L;

	public void setValueAt(Object value, int row, int column) {
		 super.setValueAt(value, row, column);
      }
      
      public boolean isCellEditable(int iRow, int iCol) {
         if(iCol == 0)
            return false;
         else
            return true;
      }
   }
   
   public void addUserRow(String a_userName)
   {
      m_model.addRow(new Object[]{a_userName});
   }
   
   /**
    * Walks from the last row down so that removing row i never shifts a row still to be visited;
    * every matching row is removed, e.g. "SYS" removes both "sys" and "Sys".
    */
   public void removeUserRow(String a_userName)
   {
      for (int i=getRowCount()-1; i>=0; i--)
      {
         String userName = m_model.getValueAt(i, USERNAME_COLUMN).toString();
         if (userName.equalsIgnoreCase(a_userName))
            m_model.removeRow(i);
      }
   }
   
   /**
    * Clears all rows but keeps the columns, editor and renderers.
    */
   public void removeAllRow()
   {
      m_model.setRowCount(0);
   }
   
   public String[] getUserNames()
   {
      // Names come back in the model's current row order, including rows added later with
      // addUserRow.
      String[] userNames = new String[getRowCount()];
      for (int i=0; i<getRowCount(); i++)
      {
         String userName = m_model.getValueAt(i, USERNAME_COLUMN).toString();
         userNames[i] = userName;
      }
      return (userNames);
   }
   
   /**
    * Returns the first row whose name matches case-insensitively and whose password cell is
    * non-null, trimmed, so " pw " yields "pw"; if no such row exists the result is null.
    */
   public String getUserPassword(String a_userName)
   {
      String password = null;
      for (int i=0; i<getRowCount(); i++)
      {
         String userName = m_model.getValueAt(i, USERNAME_COLUMN).toString();
         if (userName.equalsIgnoreCase(a_userName) && m_model.getValueAt(i, PASSWORD_COLUMN) != null)
         {
            password = m_model.getValueAt(i, PASSWORD_COLUMN).toString().trim();
            break;
         }
      }
      return(password);
   }
   /**
    * Same search as getUserPassword, but over the confirmation column, so the two values can be
    * compared by the caller.
    */
   public String getUserConfirmPassword(String a_userName)
   {
      String password = null;
      for (int i=0; i<getRowCount(); i++)
      {
         String userName = m_model.getValueAt(i, USERNAME_COLUMN).toString();
         if (userName.equalsIgnoreCase(a_userName) && m_model.getValueAt(i, CONFIRM_PASSWORD_COLUMN) != null)
         {
            password = m_model.getValueAt(i, CONFIRM_PASSWORD_COLUMN).toString().trim();
            break;
         }
      }
      return(password);
   }
   /**
    * One JPasswordField per password column draws every cell of that column, so stored values
    * appear as echo characters instead of plain text.
    */
   private class PasswordTableCellRenderer extends JPasswordField 
   implements TableCellRenderer 
   {
      protected Border normalBorder = new EmptyBorder(1, 1, 1, 1);
      
      public PasswordTableCellRenderer() 
      {
         super();
      }
      
      /**
       * Copies the table's selection or normal colours, uses the look-and-feel focus border on the
       * focused cell and a gray line elsewhere, then loads the cell value.
       */
      public Component getTableCellRendererComponent(JTable table, Object value,
                                        boolean isSelected, boolean hasFocus, int row, int column) 
      {
         if (isSelected) 
         {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
         }
         else 
         {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
         }
         if (hasFocus) 
         {
            setBorder(
            UIManager.getBorder("Table.focusCellHighlightBorder"));
         }
         else 
         {
            setBorder(new LineBorder(Color.GRAY));
         }
         
         // The cast expects a String cell value; a null cell, as in a new row, leaves the field
         // empty.
         setText((String)value);
         return this;
         
      }
   }
}
