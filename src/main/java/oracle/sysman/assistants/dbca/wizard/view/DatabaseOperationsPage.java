/*
 * Offers six mutually exclusive database operations as radio buttons, enables or disables them
 * from what the host environment reports, and writes the chosen one into the shared Host state
 * when the user moves on. onCreate builds the buttons once. onSetActive resets the host modes and
 * captures the flow context, which itemStateChanged then needs before it can look ahead along the
 * route for a newly selected button. initializePage, or reinitializeNONOPS when the host is not
 * OPS, disables options with no databases or templates to act on. processInput maps the selection
 * to a mode and context operation, forces later pages to reinitialize when the choice changed, and
 * updates the title bar.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.MnemonicGenerator;

@ViewDef(id = "operationPage")
public class DatabaseOperationsPage extends DBCAWizardPanel implements ItemListener
{

    private JRadioButton createDBrb;
    private JRadioButton configureDBrb;
    private JRadioButton deletedbrb;
    private JRadioButton instmgmtrb;
    private JRadioButton templaterb;
    private JRadioButton pdbrb;

    /**
     * Last selection recorded by processInput; it starts null, so the first processInput with any
     * selection counts as a change and reinitializes all pages.
     */
    private JRadioButton m_prevSelectedRadio;
    /**
     * Set only in onSetActive; while it is null, itemStateChanged makes no lookAhead call.
     */
    private FlowContext m_flowContext;
    /**
     * Starts true and is cleared the first time doValidate finds ASM unusable, so the check and
     * its blocking message run at most once per page instance.
     */
    private boolean loadSharedStorage = true;

    /**
     * Builds the description label and the radio buttons from the UI resource bundle and stacks
     * them in rows 0 to 6 of a single-column grid.
     */
    public void onCreate()
    {
        setLayout(new GridBagLayout());
        String lblOperationDescStr = getUIResourceBundle().getString("DB_OPERATIONS_PAGE_DESC");
        JLabel lblOperationDesc = new JLabel(lblOperationDescStr);
        String createDBrbStr = getUIResourceBundle().getString("CREATE_DATABASE");
        createDBrb = new JRadioButton(createDBrbStr);
        String configureDBrbStr = getUIResourceBundle().getString("DB_CONFIGURE_OPERATION");
        configureDBrb = new JRadioButton(configureDBrbStr);
        String deletedbrbStr = getUIResourceBundle().getString("DELETE_DATABASE");
        deletedbrb = new JRadioButton(deletedbrbStr);
        String templaterbStr = getUIResourceBundle().getString("DB_TEMPLATE_MGMT_OPERATION");
        templaterb = new JRadioButton(templaterbStr);
        String pdbrbStr = getUIResourceBundle().getString("MANAGE_PLUGGABLE_DB");
        pdbrb = new JRadioButton(pdbrbStr);
        String instmgmtrbStr = getUIResourceBundle().getString("DB_INSTANCE_MGMT_OPERATION");
        instmgmtrb = new JRadioButton(instmgmtrbStr);

        createDBrb.addItemListener(this);
        configureDBrb.addItemListener(this);
        deletedbrb.addItemListener(this);
        templaterb.addItemListener(this);
        pdbrb.addItemListener(this);
        instmgmtrb.addItemListener(this);

        LayoutUtils.addComponent(lblOperationDesc, this, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
                new Insets(5, 5, 10, 5));
        LayoutUtils.addComponent(createDBrb, this, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(
                5, 5, 5, 5));
        LayoutUtils.addComponent(configureDBrb, this, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0,
                new Insets(5, 5, 5, 5));
        LayoutUtils.addComponent(deletedbrb, this, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(
                5, 5, 5, 5));
        LayoutUtils.addComponent(templaterb, this, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(
                5, 5, 5, 5));
        LayoutUtils.addComponent(pdbrb, this, 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5,
                5, 5));
        LayoutUtils.addComponent(instmgmtrb, this, 0, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(
                5, 5, 5, 5));
        // Glue in row 7 with weight 1.0 in both directions takes up the spare space, keeping the
        // label and buttons packed at the top-left.
        LayoutUtils.addComponent(Box.createGlue(), this, 0, 7, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // The group keeps at most one button selected; a change fires a deselect event on the old
        // button and a select event on the new one, which is why itemStateChanged tests
        // isSelected.
        ButtonGroup group = new ButtonGroup();
        group.add(createDBrb);
        group.add(configureDBrb);
        group.add(deletedbrb);
        group.add(templaterb);
        group.add(pdbrb);
        group.add(instmgmtrb);

        // Default choice; the item event this fires is ignored for look-ahead because
        // m_flowContext is still null at this point.
        createDBrb.setSelected(true);
    }

    public void processInput(FlowContext flowContext)
    {
        Host host = getHost();
        // The host is reinitialized before its HA flag, modes and context operation are set for
        // the chosen operation.
        getHost().reinitialize();
        try
        {
            HAUtils haUtils = HAUtils.getInstance();
            // The HA flag is set true when the host is not local-only, or when HAS is configured
            // and running and the CRS version check passes; this code never sets it false, and an
            // InstallException from these checks is only traced.
            if (!haUtils.isLocalOnly() || (haUtils.isHASConfigured() && haUtils.isHASRunning() && host.checkCRSVersion()))
            {
                host.setIsHARunning(true);
            }
        }
        catch (InstallException e)
        {
            Trace.out(e.getMessage());
        }

        // Default context operation; only configure (2) and delete (1) override it below.
        host.setContextOperation(0);

        // The chain tests buttons in a fixed order, but the ButtonGroup allows at most one of them
        // to be selected, so at most one branch runs.
        JRadioButton presentSelection = null;
        if (createDBrb.isSelected())
        {
            host.setModes(1);
            presentSelection = createDBrb;
        }
        else if (configureDBrb.isSelected())
        {
            host.setModes(256);
            host.setContextOperation(2);
            Trace.out("Setting configure mode 2");
            presentSelection = configureDBrb;

        }
        else if (deletedbrb.isSelected())
        {
            host.setModes(8192);
            host.setContextOperation(1);
            presentSelection = deletedbrb;
        }
        else if (pdbrb.isSelected())
        {
            host.setModes(524288);
            presentSelection = pdbrb;
        }
        else if (instmgmtrb.isSelected())
        {
            host.setModes(16384);
            presentSelection = instmgmtrb;
        }
        else if (templaterb.isSelected())
        {
            host.setModes(1048576);
            presentSelection = templaterb;
        }

        // Reference comparison against the last submitted choice. Example: the user submits
        // Delete, goes back and submits Configure; configureDBrb differs from deletedbrb, so every
        // page is reinitialized, while going back and resubmitting Delete keeps earlier page
        // state.
        if (presentSelection != m_prevSelectedRadio)
        {
            Trace.out("DatabaseOperationPage re-initializing all pages on operation change");
            m_prevSelectedRadio = presentSelection;
            setInitializeAll(flowContext);
        }

        // The OFA-in-template flag is true only when template management is chosen.
        if (presentSelection != templaterb)
        {
            host.setOFAInTemplate(false);
        }
        else
        {
            host.setOFAInTemplate(true);
        }

        // Data-source registration flags and any loaded template are cleared on every submit, so
        // state from an earlier pass through the wizard does not leak into the new operation.
        host.setDSRegistered(false);
        host.setDSRegistration(false);
        host.getTemplateManager().clearLoadedTemplate();

        // Update title bar
        Application app = Application.getInstance();
        // The title bar shows the chosen button's label with its Asian-style mnemonic removed by
        // MnemonicGenerator.
        app.getDefaultResource().setProperty("wizard.titleBar.processName",
                MnemonicGenerator.stripAsianMnemonic(presentSelection.getText()));
    }

    public void updateComponentAfterBackendLoad(Component component)
    {
        // Collects the node names of the Oracle home, asks HAUtils for the shared storage path
        // across those nodes and stores it in the OPS attributes.
        String[] nodeList = getHost().getCommonAttributes().getOracleHomeObject().getNodeNames();
        Trace.out("nodelist = " + Arrays.toString(nodeList));
        String cfsPath = HAUtils.getInstance().getSharedStorage(nodeList);
        getHost().getCommonAttributes().getOPSAttributes().setSharedStorage(cfsPath);
    }

    /**
     * Each button maps to one route name: CREATEDB, CONFIGUREDB, DELETEDB, PDBMGMT, INSTANCEMGMT
     * or TMPLMGMT. The event source matches one button at most, and deselect events fail the
     * isSelected test, so a selection change triggers at most one lookAhead.
     */
    @Override
    public void itemStateChanged(ItemEvent ie)
    {
        if (ie.getSource() == createDBrb)
        {
            if (createDBrb.isSelected())
            {
                if (m_flowContext != null)
                {
                    m_flowContext.getFlowControl().lookAhead(new Route("CREATEDB"));
                }
            }
        }
        if (ie.getSource() == configureDBrb)
        {
            if (configureDBrb.isSelected())
            {
                if (m_flowContext != null)
                {
                    m_flowContext.getFlowControl().lookAhead(new Route("CONFIGUREDB"));
                }
            }
        }
        if (ie.getSource() == deletedbrb)
        {
            if (deletedbrb.isSelected())
            {
                if (m_flowContext != null)
                {
                    m_flowContext.getFlowControl().lookAhead(new Route("DELETEDB"));
                }
            }
        }

        if (ie.getSource() == pdbrb)
        {
            if (pdbrb.isSelected())
            {
                if (m_flowContext != null)
                {
                    m_flowContext.getFlowControl().lookAhead(new Route("PDBMGMT"));
                }
            }
        }

        if (ie.getSource() == instmgmtrb)
        {
            if (instmgmtrb.isSelected())
            {
                if (m_flowContext != null)
                {
                    m_flowContext.getFlowControl().lookAhead(new Route("INSTANCEMGMT"));
                }
            }
        }

        if (ie.getSource() == templaterb)
        {
            if (templaterb.isSelected())
            {
                if (m_flowContext != null)
                {
                    m_flowContext.getFlowControl().lookAhead(new Route("TMPLMGMT"));
                }
            }
        }

    }

    public void reinitializeNONOPS()
    {
        // Instance management is hidden on the non-OPS path; initializePage makes it visible again
        // each time it runs.
        instmgmtrb.setVisible(false);

        Host host = getHost();

        HAUtils haUtils = HAUtils.getInstance();
        boolean isHA = false;
        // An exception from either running check leaves isHA false, so SIDs are then enumerated
        // from the operating system instead.
        try
        {
            if (haUtils.isCRSRunning() || haUtils.isHASRunning())
            {
                isHA = true;
            }
        }
        catch (Exception e)
        {
            Trace.out(e.getMessage());
        }
        String[] sids;
        if (isHA)
        {
            Trace.out("HA Environment true");
            sids = haUtils.getSIDatabases(host.getCommonAttributes().getOracleHome());
        }
        else
        {
            OsUtils util = OsUtilsBase.getOsUtils();
            sids = util.enumerateSIDs(host.getCommonAttributes().getOracleHome());
        }

        // With no SIDs in this Oracle home, there is nothing to configure, delete or manage as a
        // pluggable database, so those three options are disabled.
        if (sids.length == 0)
        {
            configureDBrb.setEnabled(false);
            deletedbrb.setEnabled(false);
            pdbrb.setEnabled(false);

        }

        // Without templates a database cannot be created; the warning substitutes the default
        // template location as the {0} argument of NO_TEMPLATES_WARNING.
        if (host.getTemplateManager().getTemplates().size() == 0)
        {

            createDBrb.setEnabled(false);

            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            String[] args = new String[1];
            args[0] = host.getTemplateManager().getDefaultTemplateLocation();
            host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("NO_TEMPLATES_WARNING"), (Object[]) args),
                    0);
        }
        else
        {
            createDBrb.setEnabled(true);
        }

    }

    public void initializePage()
    {
        instmgmtrb.setVisible(true);

        Host host = getHost();

        // Starts empty so that, if any of the three exceptions below occurs, instance management
        // is still disabled by the size check further down.
        List<Database> databases = new ArrayList<Database>();

        // checkOPS runs only when the host is not already OPS; the flag is then read again, and a
        // still-non-OPS host takes the reinitializeNONOPS path instead.
        if (!host.isOPS())
        {
            host.checkOPS();
        }

        if (!host.isOPS())
        {
            reinitializeNONOPS();
            return;
        }

        try
        {
            databases = HAUtils.getInstance().getDBCentricDatabase(host.getCommonAttributes().getOracleHome());

        }
        catch (NotExistsException ee)
        {
            Trace.out("exception getting admin managed dbs " + ee);

        }
        catch (SoftwareModuleException me)
        {
            Trace.out("exception getting admin managed dbs " + me);

        }
        catch (ServerGroupException se)
        {
            Trace.out("exception getting admin managed dbs " + se);

        }

        int allDbSize = 0;
        // Any exception while listing databases leaves allDbSize at 0, which disables delete,
        // configure and pluggable database management as if no databases existed.
        try
        {
            List allDBs = HAUtils.getInstance().getAllDatabases(host.getCommonAttributes().getOracleHome());
            allDbSize = allDBs.size();
        }
        catch (Exception e)
        {
            Trace.out("exception getting list of rac dbs " + e);

        }
        if (allDbSize == 0)
        {
            deletedbrb.setEnabled(false);
            configureDBrb.setEnabled(false);
            pdbrb.setEnabled(false);
        }

        // A null result from getDBCentricDatabase skips this check, so instance management then
        // stays enabled.
        if (databases != null && databases.size() == 0)
        {
            instmgmtrb.setEnabled(false);
        }

        if (host.getTemplateManager().getTemplates().size() == 0)
        {

            createDBrb.setEnabled(false);
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            String[] args = new String[1];
            args[0] = host.getTemplateManager().getDefaultTemplateLocation();
            host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("NO_TEMPLATES_WARNING"), (Object[]) args),
                    0);
        }
        else
        {
            createDBrb.setEnabled(true);
            // When templates exist, the context operation is reset to 0 here as well as in
            // processInput.
            host.setContextOperation(0);
        }

    }

    public void addActiveHelp()
    {
        // Help keys are the same strings that setNameForComponents assigns as component names.
        ActiveHelpManager.registerComponent(createDBrb, "DatabaseOperationsPage.createDBrb");
        ActiveHelpManager.registerComponent(configureDBrb, "DatabaseOperationsPage.configureDBrb");
        ActiveHelpManager.registerComponent(deletedbrb, "DatabaseOperationsPage.deletedbrb");
        ActiveHelpManager.registerComponent(instmgmtrb, "DatabaseOperationsPage.instmgmtrb");
        ActiveHelpManager.registerComponent(templaterb, "DatabaseOperationsPage.templaterb");
        ActiveHelpManager.registerComponent(pdbrb, "DatabaseOperationsPage.pdbrb");

    }

    public void setNameForComponents()
    {
        // Gives each button a stable name built from the page class and field name.
        createDBrb.setName("DatabaseOperationsPage.createDBrb");
        configureDBrb.setName("DatabaseOperationsPage.configureDBrb");
        deletedbrb.setName("DatabaseOperationsPage.deletedbrb");
        instmgmtrb.setName("DatabaseOperationsPage.instmgmtrb");
        templaterb.setName("DatabaseOperationsPage.templaterb");
        pdbrb.setName("DatabaseOperationsPage.pdbrb");

    }

    public void registerInlineValidator()
    {
    }

    public void doValidate(FlowContext flowContext)
    {

        // The ASM check runs only when the host is in database creation mode and OPS, and only
        // until it has failed once.
        if (getHost().isDBCreationMode() && loadSharedStorage && getHost().isOPS())
        {
            if (!validateASMUse())
            {
                loadSharedStorage = false;
                // When ASM is not usable, a blocking FS_DEFAULT_LOADING message is shown with an
                // argument of 120.
                showBlockingMessage(getUIResourceBundle().getString("FS_DEFAULT_LOADING"), 120);
            }
        }
    }

    public void onSetActive()
    {
        // Modes go back to 0 every time the page is shown; processInput sets the real mode when
        // the user moves on.
        getHost().setModes(0);
        // Captured here so that itemStateChanged can drive look-ahead from now on.
        m_flowContext = this.getFlowContext();
        CommonDO commonDO = this.getFlowContext().getBean(CommonDO.class);
        // Gives the shared CommonDO bean the current host as its step context.
        commonDO.setStepContext(getHost());

    }

    /*
     * Validate if Disk Groups are available and useable
     */
    private boolean validateASMUse()
    {
        // Returns false when the ASM instance check throws InstanceAccessException or when no disk
        // groups exist, and true otherwise; other exception types are not caught here.
        ASMUtils utils = ASMUtils.getASMUtils();

        // check ASM Instance accessable or not

        try
        {
            utils.validateASMInstance();
        }
        catch (InstanceAccessException e)
        {
            return false;
        }

        // check if any disk group exists in ASM.
        if (utils.getNumberOfDiskGroups() == 0)
        {
            Trace.out("No disk group found");
            return false;
        }
        return true;
    }

}
