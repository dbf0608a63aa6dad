/*
 * Lists the registered templates in a two-column ConfigTable inside a scroll pane, one row per
 * template with its display name and a localized yes/no clone flag, and reports which one the user
 * picked. The constructor loads the resource bundle, builds the table from retrieveTemplateData,
 * places the scroll pane and then selects row 0. Both getters read the selected row through the
 * column header text, so they rely on the same bundle keys that built the headers.
 * getSelectedTemplateName then maps the display name back to the template's internal name by
 * searching the template manager's list again.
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

import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.SwingUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTable;
import oracle.sysman.assistants.util.wizard.configtable.ConfigTableDataSet;

/**
 * TemplateTablePane class, create a JPanel and contining
 * a JTable of type ConfigTable, rendering all types of templates
 */
public class TemplateTablePane extends JPanel
{

  /** private pane JPanel */
  private JPanel            pane;
  /** private scrollPane JScrollPane*/
  private JScrollPane       scrollPane;
  /** private configTable ConfigTable*/
  private ConfigTable       configTable;
  /** m_ctds ConfigTableDataSet*/
  ConfigTableDataSet        m_ctds      = null;
  /** m_uiRbundle ResourceBundle*/
  ResourceBundle            m_uiRbundle;
  /** _FIRST_COLUMN_WIDTH int*/
  private static final int  _FIRST_COLUMN_WIDTH = 75;
  /** _SECOND_COLUMN_WIDTH int*/
  private static final int  _SECOND_COLUMN_WIDTH = 320;

  /**
   * TemplateTablePane constructor, using the GridBagLayout
   */
  public TemplateTablePane()
  {
    pane = new JPanel();
    setLayout(new GridBagLayout());
    // The bundle must be loaded before createJTable, because the column names and the yes/no cell
    // texts come from it.
    m_uiRbundle = UIResource.getUIResource().getResource();
    // createJTable assigns scrollPane, which must exist before it is added on the next line.
    createJTable();

    // The scroll pane takes a 2x2 cell with weight 1.0 both ways, so the table fills all the space
    // the panel is given.
    LayoutUtils.addComponent(scrollPane, this, 0, 0, 2, 2, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, 1.0, 1.0);
    // select first row on the table

    if (configTable.getRowCount() > 0)
    {
      selectRow(0);
    }
  }

  private void createJTable()
  {
    String[] columnNames = { m_uiRbundle.getString("TEMPLATE_NAME_LABEL"),
        m_uiRbundle.getString("TEMPLATE_TYPE_LABEL") };

    // The data set is keyed by the two localized header names; the second argument is passed
    // through as given.
    m_ctds = new ConfigTableDataSet(columnNames, 1);

    // get the list of Templates

    ArrayList<List<String>> listBody = null;

      listBody = retrieveTemplateData();
      // Rows are added only when the list is non-empty; otherwise the data set keeps just its
      // headers.
      if ((listBody != null) && (listBody.size() > 0))
      {
        Trace.out(" Total rows : " + listBody.size());
        m_ctds.addRows(listBody);
      }

    configTable = new ConfigTable(m_ctds);
      // When the table is resized, only the last column absorbs the change.
      configTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    configTable.repaint();
      configTable.getTableHeader().setReorderingAllowed(false);
    // This standard JTable client property makes an edit in progress end when the table loses
    // focus.
    configTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
      SwingUtils.setRowWiseFocusTraveralEnabled(configTable, true);
      scrollPane = new JScrollPane(configTable);

      // Setting the minimum and maximum to the same value pins the columns at 75 and 320 pixels,
      // so they cannot be resized.
      configTable.getColumnModel().getColumn(0).setMinWidth(_FIRST_COLUMN_WIDTH);
      configTable.getColumnModel().getColumn(0).setMaxWidth(_FIRST_COLUMN_WIDTH);
      configTable.getColumnModel().getColumn(1).setMinWidth(_SECOND_COLUMN_WIDTH);
      configTable.getColumnModel().getColumn(1).setMaxWidth(_SECOND_COLUMN_WIDTH);

      // Gives the table a fixed component name that stays the same from run to run.
      configTable.setName("TemplateTablePane.configTable");
  }

  /**
   * Method used for selecting starting row
   * @param rowId int
   */
  public void selectRow(int rowId)
  {
    ((JRadioButton) configTable.getValueAt(rowId, 0)).setSelected(true);
  }

  /**
   * This method retrieve the template list which are registered with beckend class TemplateManager
   * @return ArrayList
   */
  @SuppressWarnings("boxing")
  public ArrayList<List<String>> retrieveTemplateData()
  {
    ArrayList<Template> templates = null;
    ArrayList<List<String>> templateList = new ArrayList<List<String>>();

    // The list is read from the template manager on every call, and rows follow its order.
    templates = InteractiveHost.getInstance().getTemplateManager().getTemplates();
    Iterator<Template> it = templates.iterator();

    while (it.hasNext())
    {
      Template template = it.next();
      ArrayList<String> templateDetails = new ArrayList<String>();
      templateDetails.add(template.getDisplayName());
      // The clone flag becomes localized text. For example, a clone template shown as "General"
      // yields the row ["General", YES_LABEL text]. getSelectedTemplateCloneStatus later compares
      // against this same YES_LABEL string.
      templateDetails.add(template.isClone() ? m_uiRbundle.getString("YES_LABEL")
          : m_uiRbundle.getString("NO_LABEL"));
      templateList.add(templateDetails);
    }

    return templateList;
  }

  /**
   * returns the name of selected Template
   */
  public String getSelectedTemplateName()
  {
    ArrayList<String> selectedTemplates = null;
    String templateName = null;
    // getSelectedColumn is looked up by header text, so the key must match the TEMPLATE_NAME_LABEL
    // header built in createJTable.
    selectedTemplates = configTable.getSelectedColumn(m_uiRbundle.getString("TEMPLATE_NAME_LABEL"));
    Trace.out("selectedTemplates size " + selectedTemplates.size());
    // With no selection, templateName stays null and null is returned.
    if (selectedTemplates.size() > 0)
    {
      ArrayList<Template> templates = InteractiveHost.getInstance().getTemplateManager()
          .getTemplates();
      Iterator it = templates.iterator();
      while (it.hasNext())
      {
        Template template = (Template) it.next();
        // The match is on display name and ignores case. The first match wins, so two templates
        // whose display names differ only in case both resolve to the first.
        if (selectedTemplates.get(0).equalsIgnoreCase(template.getDisplayName()))
        {
          // The internal name is returned, not the display name shown in the table.
          templateName = template.getName();
          return templateName;
        }
      }
    }
    return templateName;
  }

  /**
   * returns the type of Template
   */
  public boolean getSelectedTemplateCloneStatus()
  {
    ArrayList<String> selectedTemplates = null;
    selectedTemplates = configTable.getSelectedColumn(m_uiRbundle
        .getString("TEMPLATE_TYPE_LABEL"));
    Trace.out("selectedTemplates size " + selectedTemplates.size());

    if (selectedTemplates.size() > 0)
    {
      Trace.out("selectedTemplates.get(0) " + selectedTemplates.get(0));
      // True only when the selected type cell equals the localized yes text, ignoring case.
      // NO_LABEL or any other text gives false, as does an empty selection below.
      return selectedTemplates.get(0).equalsIgnoreCase(m_uiRbundle.getString("YES_LABEL"));
    }

    return false;
  }
}
