/*
 * Builds a titled Swing panel with a checkbox for adding sample schemas to an existing database
 * configuration and a SYSTEM password field, and keeps both in step with the shared
 * InteractiveHost state. The controls are static, so the static helpers and every instance act on
 * the single pane built first. The constructor builds the pane, registers the panel as item
 * listener on the checkbox, then disables and clears the checkbox when the sample schema option or
 * its dependents are not feasible or not selected. Each checkbox toggle records the SYSAUX
 * tablespace and the choice in the host's need flag and option attributes. showSampleSchemas
 * re-evaluates enablement, and callers later validate and store the password.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;

/** 
 * SampleSchemaForConfig creates a panel that is used to select/unselect create sample schema.
 */

public class SampleSchemaForConfig extends JPanel
        implements ItemListener, ActionListener
{
    /**
     * Built once and cached; getSampleSchemaPane returns it on later calls, so a second instance
     * reuses the controls created for the first.
     */
    private static TitledPane m_sampleSchemaPane;
    private MultiLineLabel sampleSchemaDesc;
    /**
     * Static and assigned only inside getSampleSchemaPane, so it is null until the first panel is
     * constructed; every static method here relies on that having happened.
     */
    public static JCheckBox specifySchema;
    private static JPasswordField m_systemPwd;
    private static JLabel m_systemPwdLbl;

    /**
     * Instance initializer runs before the constructor body, so getSampleSchemaPane can already
     * read labels from it.
     */
    ResourceBundle m_uiRbundle = UIResource.getUIResource().getResource();

    public SampleSchemaForConfig()
    {

        //GridBagLayout
        setLayout(new GridBagLayout());

        //"Sample Schema Description" pane

        LayoutUtils.addComponent(getSampleSchemaPane(), this, -1, -1, 0, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 1, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // Must follow getSampleSchemaPane, which creates the checkbox, and precede intialize so
        // its state changes reach onSampleSchemaStateChange; a new checkbox starts unselected, so
        // the setSelected(false) there fires no event on the first build.
        specifySchema.addItemListener(this);

        intialize();

    }


    /**
     * Panel for capturing Sample Data
     *
     * @return TitledPane
     */
    private TitledPane getSampleSchemaPane()
    {
        // Returns the cached pane without rebuilding any of the static controls.
        if (m_sampleSchemaPane != null) return m_sampleSchemaPane;

        // sample schema pane
        JPanel sampleSchemaPanel = new JPanel();
        sampleSchemaPanel.setLayout(new GridBagLayout());

        // sample schema description panel

        String sampleSchemaDescStr = m_uiRbundle.getString("DB_OPTION_TAB_CLONE_DB_DESC");
        // Fills the {0} and {1} placeholders of the localized description with these two literal
        // values.
        Object args[] = {"EXAMPLE", "150"};
        sampleSchemaDescStr = MessageFormat.format(sampleSchemaDescStr, args);
        sampleSchemaDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), sampleSchemaDescStr);
        LayoutUtils.addComponent(sampleSchemaDesc, sampleSchemaPanel, -1, -1, 0, 1, 1, GridBagConstraints.NORTHWEST, 3.0, 1.0, new Insets(5, 5, 0, 5));

        // The checkbox text and the pane title both come from this same resource key.
        String specifySchemaStr = m_uiRbundle.getString("PLUGIN_TBS_TAB_TITLE");
        specifySchema = new JCheckBox(specifySchemaStr);
        LayoutUtils.addComponent(specifySchema, sampleSchemaPanel, -1, -1, 0, 1, 0, GridBagConstraints.NORTHWEST, 3.0, 0.0, new Insets(5, 5, 15, 5));

        //Enter Password field
        m_systemPwdLbl = new JLabel(m_uiRbundle.getString("SYSTEM_USER_PWD"));
        m_systemPwd = new JPasswordField();
        // Associates the label with the field so the label's mnemonic and accessible name apply to
        // it.
        m_systemPwdLbl.setLabelFor(m_systemPwd);
        LayoutUtils.addComponent(m_systemPwdLbl, sampleSchemaPanel, -1, -1, 1, 1, 0, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5, 15, 0));

        LayoutUtils.addComponent(m_systemPwd, sampleSchemaPanel, -1, -1, 1, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0);
        //Glue
        LayoutUtils.addComponent(Box.createGlue(), sampleSchemaPanel, -1, -1, 0, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        m_systemPwd.setHorizontalAlignment(SwingConstants.LEFT);

        // titled  sample schema pane 
        JLabel scPaneltitle = new JLabel(m_uiRbundle.getString("PLUGIN_TBS_TAB_TITLE"));
        m_sampleSchemaPane = new TitledPane(scPaneltitle, sampleSchemaPanel);

        return m_sampleSchemaPane;
    }


    /**
     * This method intializes sample schemas page
     */
    private void intialize()
    {
        Host host = InteractiveHost.getInstance();
        DatabaseOption option = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        boolean bFeasible = option.feasible(host.getCommonAttributes().getOracleHomeObject());
        Trace.out("if Sample Schema feasible  : " + bFeasible);
        StepManager stepMgr = host.getStepManager();

        boolean bDependentFeasible = true;
        bDependentFeasible = stepMgr.areDependentsFeasible(option.getID());
        Trace.out("if Sample Schema dependent feasible  : " + bFeasible);

        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        // The checkbox stays usable only when the option is feasible for the Oracle home, its
        // dependent options are feasible, and those dependents are selected; any other case
        // unchecks it and marks the SAMPLE_SCHEMA option unselected in the shared option
        // attributes, so a stale selection cannot survive.
        if (bFeasible && bDependentFeasible && isDependentSelected())
        {
            specifySchema.setEnabled(true);
        }
        else
        {
            specifySchema.setEnabled(false);
            specifySchema.setSelected(false);
            dbOptionAtr.setOptionSelected(false, option.getID());
        }
    }

    /**
     * This method checks if the dependents of the sample schema option are selected
     *
     * @return boolean
     */
    protected static boolean isDependentSelected()
    {
        Host host = InteractiveHost.getInstance();
        DatabaseOption option = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        StepManager stepMgr = host.getStepManager();
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        // Delegates to the step manager, which checks the dependents of SAMPLE_SCHEMA against the
        // current option attributes.
        boolean depSel = stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);
        Trace.out("if Sample Schema dependent selected : " + depSel);
        return depSel ;
    }

    /**
     * This method enables or disables Sample schema
     */
    protected static void setEnableDisableSampleSchema()
    {
        Host host = InteractiveHost.getInstance();
        DatabaseOption option = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        Trace.out("is Sample Schema alredy Installed " + dbOptionAtr.isCfgOptionSelected( option.getID()));
        Trace.out("Is CDB " + host.getCommonAttributes().isCDB());
        Trace.out("is Feasible " + option.feasible(host.getCommonAttributes().getOracleHomeObject()));
        // An already configured option or a CDB locks the checkbox: a CDB forces it off, otherwise
        // it is forced on to reflect the existing install, and in both cases the password is
        // cleared. For example, a non-CDB with the option configured ends with the box disabled
        // and checked and the password field disabled and empty.
        if ((dbOptionAtr.isCfgOptionSelected(option.getID())) || (host.getCommonAttributes().isCDB()))
        {
            specifySchema.setEnabled(false);
            if (host.getCommonAttributes().isCDB())
            {
                specifySchema.setSelected(false);
            }
            else
            {
                // A change of selection here fires itemStateChanged, so the host's flag and option
                // attributes are updated as if the user had clicked.
                specifySchema.setSelected(true);
            }
            m_systemPwd.setText("");
        }
        else
        {
            boolean bFeasible = option.feasible(host.getCommonAttributes().getOracleHomeObject());
            // Same feasibility and dependent-selection rule as intialize, without the
            // dependent-feasibility check.
            specifySchema.setEnabled(bFeasible && isDependentSelected());
            if (!specifySchema.isEnabled())
                specifySchema.setSelected(false);

        }
        // The password field and label follow whether the checkbox is enabled, not whether it is
        // checked, so an enabled but unchecked box still leaves the field editable; a disabled
        // field is always emptied.
        m_systemPwd.setEnabled(specifySchema.isEnabled());
        m_systemPwdLbl.setEnabled(specifySchema.isEnabled());
        if (!m_systemPwd.isEnabled()) m_systemPwd.setText("");

    }
    /**
     * This method returns user's choice to whether SampleSchema needs to be selected.
     *
     * @return boolean
     */
    public static boolean getSampleSchemaOptionSelection()
    {

        // Reads the live checkbox, so the answer includes any state forced by
        // setEnableDisableSampleSchema.
        return specifySchema.isSelected();
    }


    /**
     * @param event
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Runs on both select and deselect events.
        if (event.getSource() == specifySchema)
        {
            onSampleSchemaStateChange();
        }

    }//itemStateChanged()


    /**
     * onSampleSchemaStateChange sets the sample schema tablespace and applies the state of the
     * sample schema check box
     */
    private void onSampleSchemaStateChange()
    {
        Host host = InteractiveHost.getInstance();
        // The tablespace is reset to SYSAUX on every toggle, before the selection itself is
        // applied.
        host.getDBStorageAtributes().setOptionTablespace(StepID.SAMPLE_SCHEMA, "SYSAUX");

        configureSampleSchema();

    }//onSampleSchemaStateChange()

    private void configureSampleSchema()
    {
        Host host = InteractiveHost.getInstance();
        Trace.out("SampleSchemaPage::->configureSampleSchema()");
        // Stores the result of the state of the <Sample Schema-Installation> component
        host.setNeedSampleSchema(specifySchema.isSelected());
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        // The need flag above always mirrors the checkbox, but with database consolidation enabled
        // the option itself is kept unselected whatever the checkbox shows.
        if (host.getCommonAttributes().isEnableDBConsolidation())
        {
            dbOptionAtr.setOptionSelected(false, StepID.SAMPLE_SCHEMA);
        }
        else
        {
            dbOptionAtr.setOptionSelected(specifySchema.isSelected(), StepID.SAMPLE_SCHEMA);
        }
    }

    private String getDefaultFolder()
    {
        Host host = InteractiveHost.getInstance();
        String fileDestination = "";
        CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();

        // Scans the clone datafiles in order and keeps the path of the first whose tablespace name
        // matches SYSAUX ignoring case; with no match, or no datafiles, the empty string is
        // returned.
        for (int i = 0; i < cloneDBBean.getDatafiles().size(); i++)
        {
            CloneDataFileAttributes datafile = (CloneDataFileAttributes) cloneDBBean.getDatafiles().get(i);
            if (datafile.m_tblSpace.equalsIgnoreCase("SYSAUX"))
            {
                fileDestination = datafile.m_filepath;
                break;
            }
        }
        return fileDestination;
    }

    /**
     * No actions are handled by this panel.
     */
    public void actionPerformed(ActionEvent e)
    {
    }

    /**
     * pops up a modal file dialog when a user specifies the location
     * and name of a file
     *
     * @param component      text field with which this FileDialog is associated
     * @param title          title of the file
     *
     * @return true if a file was selected
     */
    private boolean invokeFileDialog(JTextField component, String title)
    {
        Host host = InteractiveHost.getInstance();
        String selPath = null;
        JPanel rootPanel = this;

        // initialize the file chooser we will be putting up
        JFileChooser filechooser = new JFileChooser();

        // make sure only file(s) are selectable
        filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // set the title for the dialog, it will be the one the user specified
        filechooser.setDialogTitle(title);

        filechooser.setApproveButtonText("OK");

        String initPath = component.getText();

        // A blank field falls back to the Oracle base directory as the starting folder.
        if (null == initPath || 0 == initPath.trim().length())
            initPath = host.getCommonAttributes().getOracleBase();

        try
        {
            // Expands variables in the path; on failure the exception is only traced and the
            // unexpanded path is used.
            initPath = host.getCommonAttributes().replaceVariables(initPath);
        }
        catch (Exception e)
        {
            Trace.out(e);
        }
        filechooser.setCurrentDirectory(new File(initPath));

        int returnVal = filechooser.showOpenDialog(rootPanel);
        // The text field changes only when the user approves a file; cancelling or closing leaves
        // it untouched and makes the method return false.
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            selPath = filechooser.getSelectedFile().getPath();
            component.setText(selPath);
        }

        if (null == selPath) return false;
        return true;
    }


    private void setTwoTask()
    {

    }

    boolean isSampleSchemaPossible()
    {
        Host host = InteractiveHost.getInstance();
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        DatabaseOption option = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        StepID[] depOptionsID = option.getDependents();
        // Unlike isDependentSelected, this checks each dependent directly in the option
        // attributes; an empty dependent list yields true.
        for (StepID stepId : depOptionsID) {
            if (!dbOptionAtr.isOptionSelected(stepId))
                return false;
        }
        return true;
    }

    /**
     * register specifySchema and m_systemPwd with Active help
     */
    public void addActiveHelp()
    {
        ActiveHelpManager.registerComponent(specifySchema, "SampleSchemaPage.specifySchema");
        ActiveHelpManager.registerComponent(m_systemPwd, "SampleSchemaForConfig.m_systemPwd");
    }

    /**
     * This method shows or hides the sample schema panel
     * @param showSampleSchemas boolean
     */
    public void showSampleSchemas(boolean showSampleSchemas)
    {
        Trace.out("show sample schema " + showSampleSchemas);
        // Hiding the pane does not skip the update below, so the checkbox and password field are
        // re-evaluated on every call.
        m_sampleSchemaPane.setVisible(showSampleSchemas);
        setEnableDisableSampleSchema();

    }

    public void setSYSTEMPassowrd() {
        Host host = InteractiveHost.getInstance();
        // Only an enabled field is stored; when it is disabled, the common attributes are not
        // touched.
        if (m_systemPwd.isEnabled())
            host.getCommonAttributes().setPassword("SYSTEM", new String(m_systemPwd.getPassword()));
    }

    public String validateSystemPassword()
    {
        String errorMsg;
        // Validation applies only when the box is both enabled and checked; otherwise null is
        // returned without any check.
        if ((m_systemPwd.isEnabled()) && (specifySchema.isSelected()))
        {
            Host host = InteractiveHost.getInstance();
            ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
            String systemPwd = new String(m_systemPwd.getPassword());
            // An empty entry returns the backend prompt message without calling validateUserCred.
            if (systemPwd == null || systemPwd.length() == 0)
                return rbundle.getString("SYSTEM_PASSWORD_PROMPT");

            Trace.out("Validating cred for user : SYSTEM");
            // Otherwise the result of the host's credential check for SYSTEM is returned
            // unchanged.
            errorMsg = host.validateUserCred("SYSTEM", systemPwd);
            return errorMsg;
        }
        else
            return null;
    }

}
