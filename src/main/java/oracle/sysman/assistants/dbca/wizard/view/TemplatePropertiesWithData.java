/*
 * Builds a wizard page where the user enters a template's name, a description and a data file
 * location, with a browse button and a second button below. All text comes from the UI resource
 * bundle. The constructor does all the work: it reads each localized string, creates the widget,
 * links each label to its input and places everything at fixed cells of a GridBagLayout. As a flow
 * View, the panel hands itself to the flow through getView. actionPerformed tells the event source
 * apart by comparing it with the browse button.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbca.ui.UIResource;

/**
 * TemplatePropertiesWithData class, to show the Template Properties Page with data file settings
 */
@ViewDef(id = "tmplPropertiesData")
public class TemplatePropertiesWithData extends javax.swing.JPanel implements View, ActionListener
{
  private MultiLineLabel       tmplPropDesc;
  private MultiLineLabel       tmplFileLabel;
  private JLabel               tmplNameLabel;
  private JLabel               tempDescLabel;
  private JLabel               tmplDataLabel;
  private JTextField           m_tmplNameEdit;
  private JTextField           m_tmplDataEdit;
  private JTextArea            m_tempDescEdit;
  private JButton              m_browse;
  private JButton              m_fileloc;

  /**
   * Loaded once per instance during field initialization, which runs before the constructor body,
   * so every getString call in the constructor can use it. A missing key makes getString throw
   * MissingResourceException, and the panel is then not built.
   */
  ResourceBundle               m_uiRbundle  = UIResource.getUIResource().getResource();

  /**
* TemplatePropertiesWithData constructor, using gridbag layout to render all the component
*/
  public TemplatePropertiesWithData()
  {

    String propDesc = null;
    String tmplName = null;
    String tempDesc = null;
    String tmplFile = null;
    String tmplData = null;
    String m_browseStr = null;
    String m_filelocStr = null;

    // The layout must be set before any addComponent call, because the constraints passed below
    // only mean something to a GridBagLayout.
    setLayout(new GridBagLayout());

    // set layout for templates properties page with data
    propDesc = m_uiRbundle.getString("TEPLATE_PROPERTIES_PAGE_DESC");
    // The wrapped page description takes row 0 across columns 0 and 1. Its horizontal weight of
    // 1.0 gives it the extra width, and its bottom inset of 25 separates it from the input rows.
    tmplPropDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), propDesc);
    LayoutUtils.addComponent(tmplPropDesc, this, 0, 0, 2, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5, 25, 15));

    tmplName = m_uiRbundle.getString("TEMPLATE_NAME");
    tmplNameLabel = new JLabel(tmplName);
    m_tmplNameEdit = new JTextField();
    // Linking the label to the field lets accessibility tools and the label's mnemonic find the
    // field.
    tmplNameLabel.setLabelFor(m_tmplNameEdit);

    LayoutUtils.addComponent(tmplNameLabel, this, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 25, 15, 5));
    // The field starts at column 1 and spans two columns, so it lines up with the column 2 buttons
    // placed further down.
    LayoutUtils.addComponent(m_tmplNameEdit, this, 1, 1, 2, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 15, 15, 25));

    tempDesc = m_uiRbundle.getString("TEMPLATE_DESC");
    tempDescLabel = new JLabel(tempDesc);
    m_tempDescEdit = new JTextArea();
    // Five rows set the area's preferred height in the grid; the area is added directly, not
    // inside a scroll pane.
    m_tempDescEdit.setRows(5);
    tempDescLabel.setLabelFor(m_tempDescEdit);
    LayoutUtils.addComponent(tempDescLabel, this, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 25, 15, 5));
    LayoutUtils.addComponent(m_tempDescEdit, this, 1, 2, 2, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 15, 15, 25));

    tmplFile = m_uiRbundle.getString("DATAFILE_DESC");
    tmplFileLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), tmplFile);
    // Row 3 repeats the row 0 layout for a second wrapped description that opens the data file
    // section.
    LayoutUtils.addComponent(tmplFileLabel, this, 0, 3, 2, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5, 25, 15));

    tmplData = m_uiRbundle.getString("DATAFILE_DESC_LABEL");
    tmplDataLabel = new JLabel(tmplData);
    m_tmplDataEdit = new JTextField();
    tmplDataLabel.setLabelFor(m_tmplDataEdit);

    LayoutUtils.addComponent(tmplDataLabel, this, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 25, 15, 5));
    // Its right inset is 5 rather than 25 as on the rows above, which keeps the field close to the
    // browse button on the same row.
    LayoutUtils.addComponent(m_tmplDataEdit, this, 1, 4, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 15, 15, 5));

    m_browseStr = m_uiRbundle.getString("BROWSE_BTN");
    m_browse = new JButton(m_browseStr);
    // The browse button sits at column 2 of row 4, next to the data file field, with a 45 pixel
    // left gap.
    LayoutUtils.addComponent(m_browse, this, 2, 4, 2, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 45, 15, 25));

    // Glue on row 5 with an 80 pixel bottom inset pushes the row 6 button well below the data file
    // row.
    LayoutUtils.addComponent(Box.createGlue(), this, 0, 5, 2, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(15, 15, 80, 25));

    m_filelocStr = m_uiRbundle.getString("VARIABLES_BUTTON");
    m_fileloc = new JButton(m_filelocStr);
    // The second button takes its label from VARIABLES_BUTTON and sits alone on row 6 in column 2.
    LayoutUtils.addComponent(m_fileloc, this, 2, 6, 2, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 15, 15, 25));

  }

  @Override
  public void onEvent(FlowContext context, EventType eventCode)
  {

  }

  @Override
  public void processInput(FlowContext context)
  {

  }

  @Override
  public Component getView()
  {
    // Returns the panel itself, so the flow displays this very component and no wrapper.
    return this;
  }

  @Override
  public void localize(FlowContext arg1)
  {

  }

  @Override
  public void actionPerformed(ActionEvent action)
  {
    // The source is compared by reference with the button fields to choose the handling; only
    // m_browse is checked.
    Object src = action.getSource();

    if (src == m_browse)
    {

    }
  }
}
