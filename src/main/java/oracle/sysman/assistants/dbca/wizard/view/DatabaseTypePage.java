/*
 * Lets the user pick a database type (single instance, RAC or RAC One) and, for cluster types, a
 * configuration type, plus a template from a table, and writes those choices onto the shared Host
 * returned by getHost. onCreate builds the layout once, initializePage sets what is visible from
 * the host's cluster flag, and the combobox listener shows or hides the configuration controls.
 * processInput stores the selections and sets the current template on the host's template manager,
 * and doValidate then loads that template and sets the host modes. On Windows, doValidate also
 * checks the service user's wallet password for policy-managed cluster databases. The show-details
 * button loads the selected template on its own and opens a summary dialog.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import oracle.cluster.winsecurity.Credentials;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * The class is the item listener for both comboboxes and the action listener for the show-details
 * button.
 */
@ViewDef(id = "dbIdentification")
public class DatabaseTypePage extends DBCAWizardPanel implements ItemListener, ActionListener
{

    private JLabel           lblDBType;
    private JLabel           lblConfigType;
    private MultilineLabel   dbDetailsDesc;
    private JComboBox        cbxDBType;
    private JComboBox        cbxConfigType;
    private JPopupMenu       popup;
    private JMenuItem        menuItem;
    private JPanel           panedbDetailLoc;
    private JPanel           paneTemplate;
    private TemplateTablePane tablePane;
    /**
     * These localized strings serve both as combobox entries and as the values the selections are
     * compared against, case-insensitively in itemStateChanged and processInput.
     */
    private String           singleInstance;
    private String           rac;
    private String           racOne;
    private String           adminManaged;
    private String           policyManaged;

    private JButton          m_showDetailsButton;

    /**
     * Starts as null, so the first processInput always calls setInitializeAll, because a template
     * name never equals null.
     */
    private String           previousTemplate = null;

    public void onCreate()
    {
        this.setLayout(new GridBagLayout());

        // getDatabaseDetailPane creates the comboboxes and labels that itemStateChanged,
        // processInput and initializePage use, so it must run before any of them.
        panedbDetailLoc = getDatabaseDetailPane();

        paneTemplate = getTemplatePanel();
        LayoutUtils.addComponent(panedbDetailLoc, this, 0, 0, 2, 1, 1, 18,
                0.0, 0.0, new Insets(5, 0, 15, 0));
        LayoutUtils.addComponent(paneTemplate, this, 0, 1, 2, 1, 1, 18,
                1.0, 4.0, new Insets(5, 0, 0, 0));

        m_showDetailsButton = new JButton(getUIResourceBundle().getString("SHOW_DETAILS_BUTTON"));
        LayoutUtils.addComponent(m_showDetailsButton, this, 0, 2, 1, 1, 0,
                12, 1.0, 0.0);

        // Always have a glue at the bottom
        LayoutUtils.addComponent(Box.createGlue(), this, 0, 3, 2, 1, 0,
                18, 1.0, 0.0);

        m_showDetailsButton.addActionListener(this);

        popup = new JPopupMenu();
        menuItem = new JMenuItem("show Detail");
        popup.add(menuItem);
    }

    /**
     * Built lazily and cached in paneTemplate, so later calls return the same panel; it also
     * creates tablePane, which processInput and actionPerformed read the selected template from.
     */
    public JPanel getTemplatePanel()
    {

        if (paneTemplate != null)
        {
            return (paneTemplate);
        }
        paneTemplate = new JPanel();
        paneTemplate.setLayout(new GridBagLayout());
        MultilineLabel mlTemplDesc = new MultilineLabel();
        String strTemplDesc = getUIResourceBundle().getString("TEMPLATE_PAGE_DESC");
        mlTemplDesc.setText(strTemplDesc);
        tablePane = new TemplateTablePane();

        LayoutUtils.addComponent(mlTemplDesc, paneTemplate, 0, 0, 1, 1, 1,
                18, 0.0, 0.0,
                new Insets(5, 5, 0, 5));
        LayoutUtils.addComponent(tablePane, paneTemplate, 0, 1, 1, 1, 1, 18,
                1.0, 1.0, new Insets(0, 5, 0, 5));

        return (paneTemplate);
    }

    /**
     * Cached like getTemplatePanel, so a second call does not add the combobox items again.
     */
    public JPanel getDatabaseDetailPane()
    {

        if (panedbDetailLoc != null)
        {
            return (panedbDetailLoc);
        }

        String lblDBDetailTitleStr = getUIResourceBundle().getString("SELECT_DATABASE_TYPE");

        dbDetailsDesc = new MultilineLabel(lblDBDetailTitleStr);

        panedbDetailLoc = new JPanel();

        panedbDetailLoc.setLayout(new GridBagLayout());

        cbxDBType = new JComboBox();
        cbxDBType.addItemListener(this);

        lblDBType = new JLabel(getUIResourceBundle().getString("DATABASE_TYPE"));
        lblDBType.setLabelFor(cbxDBType);

        cbxConfigType = new JComboBox();
        cbxConfigType.addItemListener(this);

        lblConfigType = new JLabel(getUIResourceBundle().getString(
                "ENABLE_LARGE_CLUSTER"));
        lblConfigType.setLabelFor(cbxConfigType);
        cbxConfigType.addItemListener(this);

        LayoutUtils.addComponent(dbDetailsDesc, panedbDetailLoc, 0, 0, 3, 1, 2,
                18, 1.0, 0.0);

        LayoutUtils.addComponent(lblDBType, panedbDetailLoc, 0, 1, 1, 1, 0, 18,
                0.0, 0.0);
        LayoutUtils.addComponent(cbxDBType, panedbDetailLoc, 1, 1, 1, 1, 2, 18,
                1.0, 0.0);
        LayoutUtils.addComponent(Box.createHorizontalGlue(), panedbDetailLoc, 2, 1, 1, 1, 2,
                18, 1.0, 0.0);

        LayoutUtils.addComponent(lblConfigType, panedbDetailLoc, 0, 2, 1, 1, 0,
                18, 0.0, 0.0);
        LayoutUtils.addComponent(cbxConfigType, panedbDetailLoc, 1, 2, 1, 1, 2,
                18, 1.0, 0.0);
        LayoutUtils.addComponent(Box.createHorizontalGlue(), panedbDetailLoc, 2, 2, 1, 1, 2,
                18, 1.0, 0.0);

        LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 1, 3, 1, 1, 0,
                18, 1.0, 0.0);

        singleInstance = getUIResourceBundle().getString("NON_OPS_RADIO");
        rac = getUIResourceBundle().getString("OPS_RADIO");
        racOne = getUIResourceBundle().getString("RAC_ONE_RADIO");

        // Adding the first item to an empty combobox also selects it and fires itemStateChanged.
        // Single instance is therefore the default and the configuration controls start hidden,
        // which is why both labels must exist by this point.
        cbxDBType.addItem(singleInstance);
        cbxDBType.addItem(rac);
        cbxDBType.addItem(racOne);

        // Preselect RAC when the cluster database flag is already set
        if (getHost().getCommonAttributes().isOPS())
        {
            // Changing the selection fires itemStateChanged again, which shows the configuration
            // controls.
            cbxDBType.setSelectedItem(rac);
        }

        // Entries of the configuration type combobox
        adminManaged = getUIResourceBundle().getString("DB_CENTRIC_DATABASE");
        policyManaged = getUIResourceBundle().getString("SERVICE_CENTRIC_DATABASE");

        // Added first, so policy-managed is the default configuration type.
        cbxConfigType.addItem(policyManaged);
        cbxConfigType.addItem(adminManaged);
        return (panedbDetailLoc);
    }

    // Invoked when an item has been selected or deselected.
    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // The source may be either combobox, and the visibility is decided only from that
        // combobox's current selection.
        JComboBox cb = (JComboBox) e.getSource();
        String dbType = (String) cb.getSelectedItem();

        /* The configuration type only applies to cluster databases */
        if (dbType.equalsIgnoreCase(singleInstance))
        {
            cbxConfigType.setVisible(false);
            lblConfigType.setVisible(false);
        }
        else
        {
            cbxConfigType.setVisible(true);
            lblConfigType.setVisible(true);
        }
    }

    /**
     * Maps the selections onto the host. For example, RAC with admin-managed gives OPS true, conf
     * type 1 and policy type 0, and RAC One with policy-managed gives OPS true, conf type 2 and
     * policy type 1.
     */
    public void processInput(FlowContext flowContext)
    {

        Host host = getHost();
        String selItem = cbxDBType.getSelectedItem().toString();
        // The configuration combobox keeps its selection while hidden, so a single-instance choice
        // still writes a policy type, which is 1 under the default.
        String configType = cbxConfigType.getSelectedItem().toString();

        Trace.out("selItem " + selItem);

        // if one-node RAC, mark the attributes that one-node RAC is configured, as well as an OPS database
        if (selItem.equalsIgnoreCase(racOne))
        {
            host.setOPS(true);
            host.getCommonAttributes().setOPS(true);
            host.setDataBaseConfType(2);
        }
        // if RAC, mark the attributes accordingly
        else if (selItem.equalsIgnoreCase(rac))
        {
            host.setOPS(true);
            host.getCommonAttributes().setOPS(true);
            host.setDataBaseConfType(1);
        }
        // for single instance, mark only that the database is not an OPS one
        else
        {
            host.setOPS(false);
            host.getCommonAttributes().setOPS(false);
            host.setDataBaseConfType(0);
        }

        /* Set the policy type from the selected configuration type */
        if (configType.equalsIgnoreCase(adminManaged))
        {
            host.setPolicyType(0);
        }
        else if (configType.equalsIgnoreCase(policyManaged))
        {
            host.setPolicyType(1);
        }

        // The equals check below needs a non-null template name.
        String templateName = tablePane.getSelectedTemplateName();
        Boolean isClone = tablePane.getSelectedTemplateCloneStatus();
        host.getTemplateManager().setCurrentTemplate(templateName, isClone);
        host.setTemplateName(templateName);

        // Reinitialize only when a different template has been selected
        if(!templateName.equals(previousTemplate))
        {
          setInitializeAll(flowContext);
          previousTemplate = templateName;
        }
    }

    /**
     * Loads whichever template processInput last set as current. Mode 128 is used for a clone
     * template and mode 1 for any other.
     */
    public void doValidate(FlowContext flowContext)
    {
        Host host = getHost();

        // Every path that returns normally reaches Application.hideStatus at the end, which
        // removes this message.
        showWaitMessage(getUIResourceBundle().getString("TEMPLATE_LOADING"));
        if (host.getTemplateManager().loadCurrentTemplate(host))
        {
            if (host.getTemplateManager().getCurrentTemplate().isClone())
            {
                host.setModes(128);
            }
            else
            {
                host.setModes(1);
            }
        }
        else
        {
            Trace.out("Template loading failed");

            // Aborting does not return from the method, so the Windows credential check below
            // still runs after a load failure.
            flowContext.getTransition().abort();
        }
        /*
         * On Windows, for a policy-managed cluster database in a home that
         * needs the service user's password, check the password stored in
         * the user's wallet.
         */
        boolean ret = true;

        OsUtils osUtils = OsUtilsBase.getOsUtils();
        String oh = host.getOracleHome();
        Trace.out("Validation");

        // The conditions short-circuit, so isServiceUserPasswordRequired is called only on Windows
        // for a cluster database with policy type 1.
        if (OsUtilsBase.isWindows() && host.isOPS()
                && (host.getPolicyType() == 1)
                && osUtils.isServiceUserPasswordRequired(oh))
        {
            Trace.out("Windows Policy db in Secured home");

            HAUtils haUtils = HAUtils.getInstance(oh);

            Credentials credentials = ((OsUtilsWindows) osUtils).getCredentials(oh);

            // With no credentials or no wallet, nothing is checked and no message is added, so
            // validation does not fail here.
            if ((credentials != null) && haUtils.isWalletExists(credentials))
            {
                Trace.out("Windows Secure user wallet exists");
                //to get secure user passwords
                haUtils.loadWalletContents(credentials);

                Trace.out("User wallet loaded");

                try
                {
                    ret = ((OsUtilsWindows) osUtils).checkServiceUserCredentials(oh, credentials
                            .getPassword());

                    // A password that does not match adds an error to the inherited
                    // validationStatusMessages list instead of throwing.
                    if (!ret)
                    {
                        validationStatusMessages.add(new ValidationStatusMessage(
                                new ValidationException(getBackendMsgResourceBundle().getString(
                                        "INCORRECT_PASSWORD_WALLET"))));
                    }
                }
                catch (WindowsSecurityException e)
                {
                    Trace.out(e.getMessage());
                    // A security exception becomes a validation message carrying the exception's
                    // text, so the wizard reports it like a wrong password.
                    validationStatusMessages.add(new ValidationStatusMessage(
                            new ValidationException(e.getMessage())));
                }
            }
        }
        Application.hideStatus();

    }

    /**
     * Runs each time the page is shown. The isOPS test reads the common attributes after checkOPS
     * has run on the host.
     */
    public void initializePage()
    {
        Host host = getHost();
        host.checkOPS();

        // Hide the database type panel when no cluster database is possible
        if (!host.getCommonAttributes().isOPS())
        {
            // With no cluster database possible, the whole type panel is hidden, so the default
            // single-instance selection is what processInput stores.
            panedbDetailLoc.setVisible(false);
            cbxDBType.setEnabled(false);
            cbxConfigType.setVisible(false);
            lblConfigType.setVisible(false);
        }
        else
        {
            // Same rule as itemStateChanged, but this comparison is case-sensitive.
            cbxConfigType
                    .setVisible((cbxDBType.getSelectedItem().equals(singleInstance) == false));
            lblConfigType.setVisible((cbxDBType.getSelectedItem().equals(singleInstance) == false));
        }

    }

    /**
     * No inline validators are registered. All checks for this page run in doValidate.
     */
    public void registerInlineValidator()
    {

    }

    public void addActiveHelp()
    {

    }

    public void setNameForComponents()
    {
        cbxDBType.setName("DatabaseTypePage.cbxDBType");
        cbxConfigType.setName("DatabaseTypePage.cbxConfigType");

        m_showDetailsButton.setName("DatabaseTypePage.m_showDetailsButton");
    }

    public void onSetActive()
    {
    }

    /**
     * Sets the current template just as processInput does, but it leaves previousTemplate
     * unchanged and does not call setInitializeAll.
     */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_showDetailsButton)
        {
            Host host = getHost();
            String templateName = tablePane.getSelectedTemplateName();
            Boolean isClone = tablePane.getSelectedTemplateCloneStatus();
            host.getTemplateManager().setCurrentTemplate(templateName, isClone);
            host.setTemplateName(templateName);
            if (!host.getTemplateManager().loadCurrentTemplate(host))
            {
                // When the template fails to load, the method returns without opening the dialog
                // or showing any message.
                return;
            }

            SummaryDialog sumDialog = new SummaryDialog(DatabaseTypePage.getParentFrame(this));
            sumDialog.setVisible(true);
        }
    }

    /*
     * Returns the nearest enclosing frame of a component, or null if there is none.
     */
    public static Frame getParentFrame(Component child) 
    {
        // The search starts at the parent, so the child is never returned even if it is itself a
        // Frame. The method returns null when no ancestor is a Frame.
        Component c = child.getParent();
        while (c != null && !(c instanceof Frame)) 
        {
            c = c.getParent();
        }
        return (Frame) c;    
    }

}
