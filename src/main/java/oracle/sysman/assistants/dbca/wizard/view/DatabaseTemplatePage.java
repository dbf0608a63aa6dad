/*
 * Shows a wizard page where the user picks a database template from a scrollable table, with a
 * description whose wording depends on the host mode. On load or init the description is
 * refreshed. When the flow advances, processInput sets the selected template name and clone flag
 * on the host's template manager and loads it, aborting the transition if loading fails. The
 * details button repeats the same selection and load, then opens a summary dialog owned by the
 * nearest enclosing frame.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.border.TitledPane;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;

@ViewDef(id = "dbTemplatePage")
public class DatabaseTemplatePage extends JPanel implements View, ActionListener
{
  private GridBagLayout gbl;

  private GridBagConstraints gbc;

  private JLabel dbTmplDesc;

  private JLabel lblTemplateTitle;

  ResourceBundle m_uiRbundle;

  private TemplateTablePane tablePane;

  private TitledPane templateAreaTitlePane;

  private JScrollPane tmScrollpane;

  private JPanel paneTemplate;

  String dbTemplDescStr;

  private JButton showDetails;

  public DatabaseTemplatePage()
  {
    this.gbl = new GridBagLayout();
    this.gbc = new GridBagConstraints();
    this.setLayout(this.gbl);

    this.m_uiRbundle = UIResource.getUIResource().getResource();
    String dbTemplDescStr = this.m_uiRbundle.getString("TEMPLATE_CREATE_PAGE_DESC");
    this.dbTmplDesc = new JLabel(dbTemplDescStr);
    LayoutUtils.addComponent(this.dbTmplDesc, this, 0, 0, 2, 1, 1,
          18, 1.0d, 0.5);

    // Select template panel
    String lblTemplateTitleStr = this.m_uiRbundle.getString("SELECT_TEMPLATE");
    this.lblTemplateTitle = new JLabel(lblTemplateTitleStr);
    this.templateAreaTitlePane = new TitledPane();
    this.templateAreaTitlePane.setLayout(new GridBagLayout());
    this.templateAreaTitlePane.setTitle(this.lblTemplateTitle);
    this.templateAreaTitlePane.setContent(getTemplatePanel());
    LayoutUtils.addComponent(this.templateAreaTitlePane, this, 0, 1, 2, 1, 1,
          18, 1.0d, 6.0);

    String showDetailsStr = this.m_uiRbundle.getString("SHOW_DETAILS_BUTTON");
    this.showDetails = new JButton(showDetailsStr);
    this.showDetails.addActionListener(this);

    LayoutUtils.addComponent(this.showDetails, this, 0, 2, 1,
          1, 1, 12, 0.0d, 0.0);

  }

  /**
   * Builds the panel once and caches it in paneTemplate, so repeated calls return the same panel
   * and table. The constructor calls it, which creates tablePane before processInput or
   * actionPerformed read from it.
   */
  public JPanel getTemplatePanel()
  {
    if (this.paneTemplate != null)
    {
      return this.paneTemplate;
    }
    this.paneTemplate = new JPanel();
    this.paneTemplate.setLayout(new GridBagLayout());
    this.tablePane = new TemplateTablePane();
    this.tmScrollpane = new JScrollPane(this.tablePane);

    LayoutUtils.addComponent(this.tmScrollpane, this.paneTemplate, 0, 1, 2, 2, 1,
          18, 1.0d, 1.0);

    return this.paneTemplate;
  }

  /**
   * Reloads the resource bundle on every event, but only LOAD and INIT events change the
   * description: delete wording when mode 64 is set, create wording otherwise.
   */
  public void onEvent(FlowContext flowContext, EventType eventType)
  {
    this.m_uiRbundle = UIResource.getUIResource().getResource();
    if (eventType == EventType.LOAD || eventType == EventType.INIT)
    {
      Host host = InteractiveHost.getInstance();
      if (host.isModeSet(64))
      {
        this.dbTmplDesc.setText(this.m_uiRbundle.getString("TEMPLATE_DELETE_PAGE_DESC"));
      }
      else
      {
        this.dbTmplDesc.setText(this.m_uiRbundle.getString("TEMPLATE_CREATE_PAGE_DESC"));
      }

    }
  }

  public void processInput(FlowContext flowContext)
  {
    Host host = InteractiveHost.getInstance();
    String templateName = this.tablePane.getSelectedTemplateName();
    Boolean isClone = this.tablePane.getSelectedTemplateCloneStatus();
    // The name and clone flag must be set on the template manager before loadCurrentTemplate,
    // which loads whichever template is current.
    host.getTemplateManager().setCurrentTemplate(templateName, isClone);
    host.setTemplateName(templateName);

    // A false result means the template could not be loaded; aborting the transition keeps the
    // wizard on this page instead of advancing with no loaded template.
    boolean loaded = host.getTemplateManager().loadCurrentTemplate(host);

    if (!loaded)
    {
      // not able to load the template
      flowContext.getTransition().abort();
    }
  }

  public Component getView()
  {
    return this;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.install.commons.flow.View#localize(oracle.install.commons.flow.FlowContext)
   */
  public void localize(FlowContext flowContext)
  {/* Do Nothing */
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == this.showDetails)
    {
      Host host = InteractiveHost.getInstance();
      String templateName = this.tablePane.getSelectedTemplateName();
      Boolean isClone = this.tablePane.getSelectedTemplateCloneStatus();
      host.getTemplateManager().setCurrentTemplate(templateName, isClone);
      host.setTemplateName(templateName);

      // When loading fails, the click ends here and no summary dialog opens.
      if (!host.getTemplateManager().loadCurrentTemplate(host))
      {
        return;
      }
      // The owner frame may be null if the page is not yet inside a frame.
      SummaryDialog sumDialog = new SummaryDialog(DatabaseTemplatePage.getParentFrame(this));
      sumDialog.setVisible(true);
    }
  }

  /**
   * Walks up the parent chain, starting from the child's parent, and returns the first Frame it
   * meets. The child itself is never tested, and null is returned once the top of the hierarchy is
   * passed without finding a frame.
   */
  public static Frame getParentFrame(Component child)
  {
    Container c = child.getParent();
    for (; c != null; c = c.getParent())
      if (c instanceof Frame)
        return (Frame) c;
    {
      return null;
    }
  }
}
