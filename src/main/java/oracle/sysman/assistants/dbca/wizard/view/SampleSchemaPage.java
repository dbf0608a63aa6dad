/*
 * Builds a wizard panel with a checkbox that turns sample schema installation on or off, a hidden
 * password field, and a text field with a browse button for choosing one custom script. The
 * constructor builds both sub-panels, then intialize reads the shared host singleton to enable,
 * disable or preselect the checkbox according to mode flags and option feasibility. Only after
 * that is the item listener attached, so selection changes made during setup do not reach
 * itemStateChanged. A checkbox change runs onSampleSchemaStateChange, which adjusts transportable
 * datafiles or the option tablespace, and then configureSampleSchema, which writes the choice into
 * the host's option attributes or into a single pluggable database's user tablespaces. The chosen
 * script path is pushed into the host's custom-script vector both after browsing and during
 * validation.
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
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class SampleSchemaPage extends JPanel implements ItemListener, ActionListener
{

    private MultilineLabel sampleSchemaDesc;
    /**
     * Static, so it holds the checkbox of the most recently constructed page, and every static
     * helper below reads that one; a page must be constructed before any of them is called.
     */
    public static JCheckBox specifySchema;

    private MultilineLabel m_customScriptLabel;

    /**
     * m_lblScriptPath label for text field to enter script location
     */
    private JLabel m_lblScriptPath;

    /**
     * m_txtScriptPath text field to display for browsing location
     */
    public JTextField m_txtScriptPath;

    /**
     * m_browseScript Button to open dialog box to select script path
     */
    private JButton m_browseScript;

    private JPanel customScriptPanel;

    private JPanel sampleSchemaPanel;

    /**
     * The password label and field are created hidden in getSampleSchemaPane, and intialize hides
     * them again.
     */
    JPasswordField m_sysPwd;
    JLabel m_sysPwdLbl;

    /**
     * Resolved during field initialisation, before the constructor body runs, so both pane
     * builders can read their strings from it.
     */
    ResourceBundle m_uiRbundle = UIResource.getUIResource().getResource();


    public SampleSchemaPage()
    {
        super();
        this.setLayout(new GridBagLayout());
        // Row 0 holds the sample schema pane and row 1 the custom script pane, both with zero
        // weight, so they keep their preferred height.
        LayoutUtils.addComponent(getSampleSchemaPane(), this, 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(getCustomScriptPane(), this, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 0.0, 0.0);
        // The glue in row 2 takes weight 1.0 both ways and soaks up all extra space, which keeps
        // the two panes pinned to the top left.
        LayoutUtils.addComponent(Box.createGlue(), this, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);
        // The listener is added after intialize, so setSelected calls made there fire no item
        // event; the clone branch therefore calls onSampleSchemaStateChange itself.
        intialize();
        specifySchema.addItemListener(this);
    }

    private JPanel getCustomScriptPane()
    {
        // Built lazily; a second call returns the same panel instead of creating new fields and
        // registering the action listener again.
        if(customScriptPanel !=null)
        {
            return customScriptPanel;
        }

        customScriptPanel = new JPanel();

        customScriptPanel.setLayout(new GridBagLayout());

        String csDescStr = m_uiRbundle.getString("CUSTOM_SCRIPT_TAB_DESC");

        m_customScriptLabel = new MultilineLabel(csDescStr);

        // The description spans three columns so it lines up over the label, text field and button
        // row below it.
        LayoutUtils.addComponent(m_customScriptLabel, customScriptPanel, 0, 0, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5,0,5));

        m_lblScriptPath = new JLabel(m_uiRbundle.getString("SCRIPT_SELECT_LABEL"));
        String btnDBAreaStr = m_uiRbundle.getString("BROWSE_BTN");
        m_txtScriptPath = new JTextField();
        m_lblScriptPath.setLabelFor(m_txtScriptPath);

        m_browseScript = new JButton(btnDBAreaStr);

        LayoutUtils.addComponent(m_lblScriptPath, customScriptPanel, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 5, 5));

        // The text field's weight of 2.0, against 0.5 for the button and 0.0 for the label, gives
        // it most of any extra width.
        LayoutUtils.addComponent(m_txtScriptPath, customScriptPanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 2.0, 0.0);

        LayoutUtils.addComponent(m_browseScript, customScriptPanel, 2, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.5, 0.0);

        LayoutUtils.addComponent(Box.createGlue(), customScriptPanel, 0, 2, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // actionPerformed compares the event source with m_browseScript, so this is the only
        // action the page reacts to.
        m_browseScript.addActionListener(this);
        return customScriptPanel;
    }

    private JPanel getSampleSchemaPane()
    {
        if(sampleSchemaPanel!=null)
            return sampleSchemaPanel;

        sampleSchemaPanel = new JPanel();

        sampleSchemaPanel.setLayout(new GridBagLayout());

        // The two strings are filled into the description's MessageFormat placeholders in order,
        // as {0} and {1}.
        String[] args = {"EXAMPLE", "150"};
        String sampleSchemaDescStr = MessageFormat.format(m_uiRbundle.getString("DB_OPTION_TAB_CLONE_DB_DESC"), (Object[]) args);	
        sampleSchemaDesc = new MultilineLabel(sampleSchemaDescStr);
        LayoutUtils.addComponent(sampleSchemaDesc, sampleSchemaPanel, 0, 0, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, new Insets(5, 5,0,5));

        String specifySchemaStr = m_uiRbundle.getString("PLUGIN_TBS_TAB_TITLE");

        //create checkbox for Specify Schema
        specifySchema = new JCheckBox(specifySchemaStr);
        // Assigning the static field here replaces the checkbox seen by the static methods, even
        // for callers that still hold an earlier page.
        LayoutUtils.addComponent(specifySchema, sampleSchemaPanel, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 15, 5));
        LayoutUtils.addComponent(Box.createHorizontalGlue(), sampleSchemaPanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);

        // add sys password field
        m_sysPwdLbl = new JLabel(m_uiRbundle.getString("SYS_USER_PWD"));
        m_sysPwd = new JPasswordField();
        m_sysPwdLbl.setLabelFor(m_sysPwd);

        LayoutUtils.addComponent(m_sysPwdLbl, sampleSchemaPanel, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 15, 0));
        LayoutUtils.addComponent(m_sysPwd, sampleSchemaPanel, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0);
        // glue
        LayoutUtils.addComponent(Box.createGlue(), this, 0, 3, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // The password row stays in the layout but is hidden, so it takes up no room until
        // something makes it visible.
        m_sysPwdLbl.setVisible(false);
        m_sysPwd.setVisible(false);

        return sampleSchemaPanel;    
    }


    /**
     * Sets up the checkbox in one of three ways: under mode flag 128 it restores the host's
     * previous choice; under flag 262144 it depends on how the pluggable database is created;
     * otherwise it depends on option feasibility and on the dependent options.
     */
    private void intialize()
    {
        m_sysPwdLbl.setVisible(false);
        m_sysPwd.setVisible(false);

        Host host = InteractiveHost.getInstance();

        // The transportable datafile list is emptied first, so restoring a selected state below
        // re-adds exactly one entry instead of piling up duplicates on each page build.
        if (host.isModeSet(128))
        {
            //if clone from db
            removeTransportableDatafiles();

            specifySchema.setSelected( host.needSampleSchema() );
            // Run by hand because the listener is not attached yet, so the datafile list and the
            // host attributes catch up with the restored checkbox state.
            onSampleSchemaStateChange( specifySchema.isSelected() );
        }
        else if(host.isModeSet(262144)) 
        {
            // Only creation from the seed keeps the checkbox usable; any other creation type
            // disables it, clears it and resets the host's sample schema flag, so no earlier
            // selection carries over.
            PluggableDatabaseBean pdbAttr = host.getDBStorageAtributes().getPluggableDatabaseBean();   
            if (pdbAttr.getCreatePDBType() == PluggableDatabaseBean.CREATE_FROM_SEED)
            {
                specifySchema.setEnabled(true);
            }
            else
            {
                specifySchema.setEnabled(false);
                specifySchema.setSelected(false); 
                host.setNeedSampleSchema(false);
            }
        }
        else
        {
            // In the default branch the checkbox is usable only when the option itself is
            // feasible, all of its dependents are feasible and all of them are selected; failing
            // any of these, it is disabled, cleared and the option is recorded as not selected.
            DatabaseOption option =
                host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
            // check if sample schema option is feasible

            boolean bFeasible = option.feasible(host.getCommonAttributes()
                    .getOracleHomeObject());
            Trace.out("if Sample Schema feasible  : "+bFeasible);

            StepManager stepMgr = host.getStepManager();
            boolean bDependentFeasible =
                stepMgr.areDependentsFeasible(option.getID());
            Trace.out("if Sample Schema dependent feasible  : "+bFeasible);

            //	Retrieve the Options attributes object
            DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
            // If the installer does not have all feasible dependent options
            // marked as YES, then the Sample Schema should be greyed out & disabled.
            if (!bFeasible || !bDependentFeasible || !isDependentSelected())
            {
                specifySchema.setEnabled(false);
                specifySchema.setSelected(false); // disable the checkbox
                dbOptionAtr.setOptionSelected(false, option.getID());
            }
            else
            {
                specifySchema.setEnabled(true);
            }
        }
    }


    //To check if all dependent options are selected
    protected static boolean isDependentSelected()
    {
        // Delegates the check to StepManager.areDependentsSelected, passing the host's current
        // option attributes, so the answer follows whatever other pages have recorded there.
        Host host = InteractiveHost.getInstance();
        DatabaseOption option =
            host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        StepManager stepMgr = host.getStepManager();    
        // Retrieve the Options attributes object
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        boolean depSel = stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);
        Trace.out("if Sample Schema dependent selected : "+depSel);
        return depSel;

    }

    /**
     * This method is to enable or disable Sample Options 
     * based on selection made for dependent options
     */
    protected static void setEnableDisableSampleSchema()
    {
        // Recomputes only the enabled state, from dependent selection alone; the checkbox's
        // selected state and the option attributes are left as they are.
        specifySchema.setEnabled(isDependentSelected());	
    }

    public static boolean getSampleSchemaOptionSelection()
    {
        // Reads the checkbox of the most recently built page, not the host's stored flag.
        return specifySchema.isSelected();
    }

    /**
     * Handle the state changes in all the check boxes in the page.
     * @param event
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Only the sample schema checkbox registers this listener, but the source is checked
        // before acting on the event.
        if (event.getSource() == specifySchema)
        {
            onSampleSchemaStateChange( specifySchema.isSelected() );
        }
    }

    /**
     * On selection under flag 128, when the option is transportable and the template is an install
     * template, a transportable datafile entry is added; otherwise, under flag 1, the option's
     * tablespace is set to SYSAUX. Deselection under the same three conditions empties the whole
     * transportable list. Every path then ends in configureSampleSchema.
     */
    private void onSampleSchemaStateChange( boolean installState )
    {
        Host host                = InteractiveHost.getInstance();
        DatabaseOption option    = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        StepManager stepMgr      = host.getStepManager();
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

        stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);
        {
            if( installState )
            {
                if (host.isModeSet(128) &&
                        option.isTransportable(host.getCommonAttributes().getOracleHome()) &&
                        host.getTemplateManager().isInstallTemplate())
                {
                    Trace.out("Tbs Name: "+option.getDefaultTablespaceName());
                    Trace.out("Datafile Name: "+option.getDefaultDatafileName());
                    // The entry is placed in the folder of the clone's SYSAUX datafile, as found
                    // by getDefaultFolder.
                    addTransportableDatafiles(option.getDefaultTablespaceName(), option.getDefaultDatafileName());
                }
                else
                {
                    if(host.isModeSet(1))
                    {
                        host.getDBStorageAtributes().setOptionTablespace(StepID.SAMPLE_SCHEMA, "SYSAUX");
                    }
                }
            }
            else if (host.isModeSet(128) &&
                    option.isTransportable(host.getCommonAttributes().getOracleHome()) &&
                    host.getTemplateManager().isInstallTemplate())
            {
                // This removes every transportable datafile entry, not only the one added for the
                // sample schema.
                removeTransportableDatafiles();
            }

        }
        configureSampleSchema();
    }

    /**
     * The host's sample schema flag always mirrors the checkbox. In consolidation mode the option
     * attribute is forced to false and the choice is expressed through the user tablespaces of the
     * one pluggable database; outside that mode the option attribute follows the checkbox
     * directly.
     */
    private void configureSampleSchema()
    {
        Host host = InteractiveHost.getInstance();
        Trace.out("SampleSchemaPage::->configureSampleSchema()");
        host.setNeedSampleSchema( specifySchema.isSelected() );
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

        boolean isPDBMode = host.getCommonAttributes().isEnableDBConsolidation();

        if (isPDBMode)
        {
            dbOptionAtr.setOptionSelected(false, StepID.SAMPLE_SCHEMA);
            List<PluggableDatabaseBean> pdbList = host.getDBStorageAtributes().getPdbBeanList(); //get all pdbs
            
            // With zero or several pluggable databases, nothing beyond the host flag and the
            // cleared option attribute is changed.
            if(pdbList.size()==1) //populate user table space only for one pdb
            {
                PluggableDatabaseBean pdb = pdbList.get(0);
                if (specifySchema.isSelected())
                {
                    // Selecting sample schemas empties the user tablespace list; deselecting fills
                    // it with defaults only if it is empty, so a list that already exists is kept.
                    pdb.getUserTableSpaces().clear();
                }
                else 
                {
                    //when freshly SS is deselected
                    if(pdb.getUserTableSpaces().size() ==0)
                    {
                        String defaultRootPath = "";

                        try
                        {
                            // Storage type 1 uses the default disk group as the root; any other
                            // type uses the default datafile path with a separator and the
                            // marker-wrapped PDB_NAME variable appended, for the pluggable
                            // database name to be substituted later.
                            if(host.getStorageType() == 1)
                            {
                                defaultRootPath = host.getDBStorageAtributes().getDefaultDiskGroup(host,host.isModeSet(128));
                            }
                            else
                            {

                                defaultRootPath = host.getDBStorageAtributes().getDefaultDatafilePath(host, host.isModeSet(128));
                                defaultRootPath = defaultRootPath + CommonAttributes.FILE_SEPARATOR + CommonAttributes.getVariableWithMarkers("PDB_NAME");
                            }

                        }
                        catch (VariableNotFoundException e)
                        {
                            // Either exception is only traced, so
                            // populateDefaultUserTablespaceAttr receives whatever value had been
                            // assigned so far, starting from the empty string.
                            Trace.out(e.getMessage());					
                        }
                        catch (VariableFormatException e)
                        {
                            Trace.out(e.getMessage());					
                        }

                        //populate the default user tablespaces for the pluggable database
                        PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
                        pdbUtils.populateDefaultUserTablespaceAttr(pdb, defaultRootPath);
                    }

                }

            }

        }
        else
        {
            // Here the option attribute is set from the checkbox, whereas in consolidation mode it
            // is always false.
            dbOptionAtr.setOptionSelected(specifySchema.isSelected(), StepID.SAMPLE_SCHEMA);
        }


    }

    /**
     * Appends one datafile entry to the clone bean with id "-1", size 130.0 parsed from the
     * string, and PERMANENT contents.
     */
    private void addTransportableDatafiles(String tablespaceName, String datafileName)
    {
        Host host = InteractiveHost.getInstance();
        Trace.out("SampleSchemaPage::->addTransportableDatafiles()");
        String defaultId        = "-1";
        String defaultSize      = "130";
        String tblSpaceContents = "PERMANENT";

        // The folder and the file name are joined with no separator, so if no SYSAUX datafile
        // exists the path is just datafileName.
        String fileName = getDefaultFolder() + datafileName;

        CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();
        cloneDBBean.m_transportableDatafiles.addElement(new CloneDataFileAttributes(fileName, tablespaceName, defaultId, Double.valueOf(defaultSize).doubleValue(), tblSpaceContents));			
    }

    private void removeTransportableDatafiles()
    {
        Host host = InteractiveHost.getInstance();
        CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();
        // Empties the shared vector in place, so any other holder of the clone bean sees the list
        // emptied as well.
        cloneDBBean.m_transportableDatafiles.removeAllElements();
    }

    /**
     * Find the folder where the SYSAUX datafile will be created
     * @return the SYSAUX datafile path, or an empty string if none is found
     */
    private String getDefaultFolder()
    {
        // Scans the clone's datafiles in order and returns the path of the first one whose
        // tablespace equals SYSAUX in any letter case, for example "sysaux"; if there is none it
        // returns "".
        Host host = InteractiveHost.getInstance();
        String fileDestination = "";
        CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();

        for(int i=0; i < cloneDBBean.getDatafiles().size() ;i++)
        {
            CloneDataFileAttributes datafile = (CloneDataFileAttributes)cloneDBBean.getDatafiles().get(i);
            if(datafile.m_tblSpace.equalsIgnoreCase("SYSAUX"))
            {
                fileDestination = datafile.m_filepath;
                break;
            }
        }
        return fileDestination;
    }

    /**
     * The code implements browse button 
     *
     * interface ActionListener
     */
    public void actionPerformed(ActionEvent e)
    {
        // The host's script list is rebuilt from the text field whether the dialog was approved or
        // cancelled, so after a cancel it reflects the text that was already there.
        if( e.getSource() == m_browseScript)
        {
            Host host        =  InteractiveHost.getInstance();
            String title = m_uiRbundle.getString("ADD_SCRIPT_DLG_TITLE");
            invokeFileDialog(m_txtScriptPath,title);

            Vector scripts = host.getDBOptionAttributes().getCustomScripts();
            // The vector is cleared first, so it holds at most one script; text made only of
            // blanks, such as "  ", trims to length 0, leaves it empty and turns running scripts
            // off.
            scripts.clear();
            String fileName = m_txtScriptPath.getText();
            if(fileName.trim().length() > 0)
            {
                scripts.addElement(fileName);

                host.getDBOptionAttributes().setRunCustomScripts(true);
            }
            else
                //no script files are selected
                host.getDBOptionAttributes().setRunCustomScripts(false);
            return;
        }
    }

    /**
     * Invoke file dialog for chosing script path
     * @param textField for displaying location for custom scripts
     */
    private boolean invokeFileDialog(JTextField textField, String title)
    {
        // Returns true only when the user approves a file, in which case the text field is
        // overwritten with that file's full path.
        Host host = InteractiveHost.getInstance();
        String selPath = null;
        JPanel rootPanel   =   this;

        // Instantiate the file chooser
        JFileChooser filechooser = new JFileChooser();
        filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        filechooser.setDialogTitle(title);

        filechooser.setApproveButtonText("OK");

        String initPath = textField.getText();

        // A null or blank field makes browsing start from the host's base directory instead.
        if(initPath == null || initPath.trim().length()==0)
        {
            initPath = host.getCommonAttributes().getOracleBase();
        }

        //expand clone variables
        try
        {
            // Variables in the start path are expanded; if that throws, the exception is traced
            // and the unexpanded path is used.
            initPath = host.getCommonAttributes().replaceVariables(initPath);
        }
        catch(Exception e)
        {
            Trace.out(e);
        }

        // start browsing from the initial path
        filechooser.setCurrentDirectory(new File(initPath));


        // Opens a modal dialog centred on this page, and the call blocks until the user closes it.
        int returnVal = filechooser.showOpenDialog(rootPanel);
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            selPath = filechooser.getSelectedFile().getPath();
            //set this path to the text field
            textField.setText(selPath);
        }

        if(selPath == null)
            return false;
        else
            return true;
    }

    private void setTwoTask()
    {
    }

    boolean isSampleSchemaPossible()
    {
        // Returns false as soon as one dependent of the sample schema option is not selected in
        // the option attributes; an empty dependents array gives true.
        Host host = InteractiveHost.getInstance();

        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

        // step 1 : get the sample schema option
        DatabaseOption option = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);

        // step 2 : get the dependent options for that option
        StepID[] depOptionsID = option.getDependents();

        // step 3 : go thru the list of dependents & check if they are selected
        // if ANY one of the dependents are not selected, then return false

        for(StepID stepId : depOptionsID)
        {
            if( ! dbOptionAtr.isOptionSelected(stepId) )
            {
                return false;
            }
        }
        return true;
    }

    public void addActiveHelp()
    {
        // These help keys match the names set in setNameForComponents; showSampleSchemas may
        // register the checkbox again under another key.
        ActiveHelpManager.registerComponent(specifySchema, "SampleSchemaPage.specifySchema");
        ActiveHelpManager.registerComponent(m_txtScriptPath, "SampleSchemaPage.m_txtScriptPath");
    }

    public void setNameForComponents()
    {
        // Gives the page's components fixed names, so they can be looked up by name through the
        // standard Swing name property.
        specifySchema.setName("SampleSchemaPage.specifySchema");
        m_txtScriptPath.setName("SampleSchemaPage.m_txtScriptPath");
        m_browseScript.setName("SampleSchemaPage.m_browseScript");
    }

    /**
     * Validate the script file location and process it.
     */
    public String validateAndProcessScriptFile()
    {
        /*
         * Check whether file exists or not.
         * And if it exists then put filename in vector and set the flag to run scripts.
         * */
        String fileName = m_txtScriptPath.getText();
        // Returns a formatted error message when the non-blank path names no existing file, and
        // null otherwise; a blank path returns null without touching the script list.
        if(fileName!=null && fileName.trim().length()!=0)
        {
            File scripeFile = new File(fileName);
            if(!scripeFile.exists())
            {
                ResourceBundle  rbundle = BackendResource.getBackendResource().getMessageResource();
                String[] values = new String[1];
                values[0] = fileName;

                // The message's {0} placeholder is replaced with the untrimmed path entered by the
                // user.
                return (MessageFormat.format(rbundle.getString("FILE_DOES_NOT_EXISTS"), (Object[]) values));
            }
            Host host        =  InteractiveHost.getInstance();
            // The script is stored as typed, with surrounding blanks kept, replacing any script
            // stored earlier.
            Vector scripts = host.getDBOptionAttributes().getCustomScripts();
            scripts.clear();
            if(fileName.trim().length() > 0)
            {
                scripts.addElement(fileName);

                host.getDBOptionAttributes().setRunCustomScripts(true);
            }
            else
                //no script files are selected
                host.getDBOptionAttributes().setRunCustomScripts(false);
        }
        else
        {
            return null;
        }

        return null;
    }

    public void showSampleSchemas(boolean showSampleSchemas)
    {
        // Only the sample schema pane is shown or hidden; the custom script pane stays visible
        // either way.
        sampleSchemaPanel.setVisible(showSampleSchemas);     
        Host host = InteractiveHost.getInstance();
        boolean showPDBSSHelp=false;

        // Under flag 128 the checkbox is enabled whatever the dependent options are; under flag 1
        // its enabled state is recomputed from dependent selection; other modes leave it as it is.
        if (host.isModeSet(128))
        {			
            Trace.out("enable sample schema for cle db");
            specifySchema.setEnabled(true);
        }
        else if(host.isModeSet(1))  
        {			
            setEnableDisableSampleSchema();
        }

        // The help text for pluggable databases is used only in consolidation mode with exactly
        // one pluggable database, the case in which configureSampleSchema edits that database's
        // user tablespaces.
        if(host.getCommonAttributes().isEnableDBConsolidation())
        {
            int pdbNumber=host.getDBStorageAtributes().getPdbCount();
            if(pdbNumber == 1)
            {
                showPDBSSHelp=true;
            }
            if(pdbNumber == 1)
            {
                showPDBSSHelp=true;
            }
        }
        else
        {
            showPDBSSHelp=false;
        }
        Trace.out("showPDBSSHelp "+showPDBSSHelp);
        if(showPDBSSHelp)
        {
            // Registering again replaces the help key set in addActiveHelp for as long as this
            // mode lasts.
            ActiveHelpManager.registerComponent(specifySchema, "SampleSchemaPage.specifySchemaPDB");
        }
        else
        {
            ActiveHelpManager.registerComponent(specifySchema, "SampleSchemaPage.specifySchema");
        }

    }

}
