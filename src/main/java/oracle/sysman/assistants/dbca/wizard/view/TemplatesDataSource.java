/*
 * Supplies template data to a spread table in four columns: a selection flag, the display name, a
 * localized clone flag, and the template's file name under an empty header. The TEMPLATE_*
 * constants are the column indexes. loadData replaces the template list and allocates a fresh
 * selection array of the same size. The two-index getData/setData serve the cells, while the
 * one-index pair serves the header row. getColumnCount reads m_colHeaders, so createHeaderArray
 * must have run before columns are counted.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 * TemplatesDataSource class, which holds Template list and header names
 */
public class TemplatesDataSource extends SpreadTableDataSource
{
  /** m_colHeaders String[]*/
  private String[] m_colHeaders;
  /** TEMPLATE_SELECTION int*/
  public static final int TEMPLATE_SELECTION = 0;
  /** TEMPLATE_NAME int*/
  public static final int TEMPLATE_NAME = 1;
  /** TEMPLATE_TYPE int*/
  public static final int TEMPLATE_TYPE = 2;
  /** TEMPLATE_FILE_NAME int*/
  public static final int TEMPLATE_FILE_NAME = 3;
  /** m_templates ArrayList*/
  private ArrayList       m_templates        = new ArrayList();
  /** m_selection boolean[]*/
  private boolean[]       m_selection;

  /**
   * Read once in the constructor and returned as is for TEMPLATE_TYPE cells.
   */
  public String YES_LABEL;
  public String NO_LABEL;

  /**
   * @param host Host
   * @param rowDataSource extending NullOneDDataSource
   */
  public TemplatesDataSource(Host host, NullOneDDataSource rowDataSource) {
    // The row data source is handed to the superclass unchanged; host is not used here.
    super(rowDataSource);

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    YES_LABEL = rbundle.getString("YES_LABEL");
    NO_LABEL = rbundle.getString("NO_LABEL");
  }

  @Override
  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // The four headers match column indexes 0 to 3, and the file name column has an empty header.
    m_colHeaders = new String[4];
    m_colHeaders[TEMPLATE_SELECTION] =  rbundle.getString("TEMPLATE_SELECTION");
    m_colHeaders[TEMPLATE_NAME] = rbundle.getString("TEMPLATE_NAME_LABEL");
    m_colHeaders[TEMPLATE_TYPE] = rbundle.getString("TEMPLATE_TYPE_LABEL");
    m_colHeaders[TEMPLATE_FILE_NAME] = "";

  }

  public int getColumnCount()
  {
    // Returns 4 once createHeaderArray has run.
    return m_colHeaders.length;
  }

  public int getRowCount()
  {
    return m_templates.size();
  }

  public Object getData(int columnIndex, int rowIndex)
  {
    Object data = null;

    // An out-of-range row makes ArrayList.get throw IndexOutOfBoundsException. m_selection is set
    // only by loadData, so the selection column needs loadData to have run first.
    Template template = (Template) m_templates.get(rowIndex);
    if (columnIndex == TEMPLATE_NAME)
    {
      data = template.getDisplayName();
    }
    else if (columnIndex == TEMPLATE_TYPE)
    {
      // Returns the cached localized label directly, bypassing the shared return at the end.
      if (template.isClone())
    	  return YES_LABEL;
      else
    	  return NO_LABEL;
    }
    else if (columnIndex == TEMPLATE_SELECTION)
    {
      // The boolean is autoboxed to a Boolean for the caller.
      data = m_selection[rowIndex];
    }
    else if (columnIndex == TEMPLATE_FILE_NAME)
    {
      data = template.getName();
    }

    return data;
  }

  public void setData(int columnIndex, int rowIndex, Object data)
  {
    // Only the selection column can be written, and only with a Boolean; every other column or
    // value type is ignored.
    if (columnIndex == TEMPLATE_SELECTION && data instanceof Boolean)
    {
      m_selection[rowIndex] = (Boolean) data;
    }
  }

  /**
   * The header view has one item per column, so this is 4 once headers exist.
   */
  public int getItemCount()
  {
    return getColumnCount();
  }

  public Object getData(int index)
  {
    Object data = null;
    try
    {
      // An out-of-range header index gives an empty string instead of an exception; for example,
      // getData(5) returns "".
      data = m_colHeaders[index];
    }
    catch (ArrayIndexOutOfBoundsException aobe)
    {
      data = new String("");
    }
    return data;
  }

  public void setData(int index, Object data)
  {
  }

  /**
   * load m_templates from the host's template manager and reset the selection
   */
  public void loadData(Host host)
  {
    // The list is replaced, not merged. The selection array is reallocated to the new size, so
    // every row starts unselected; for example, 3 templates give {false, false, false}.
    m_templates = host.getTemplateManager().getTemplates();
    m_selection = new boolean[m_templates.size()];
  }

}
