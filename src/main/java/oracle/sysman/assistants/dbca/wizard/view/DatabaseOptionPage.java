package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.Collator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

public class DatabaseOptionPage extends JPanel
{
  JCheckBox optionCheckBoxes[];
  JComboBox m_tableSpaceChoices[];

  JButton m_advConfigButton;
  JCheckBox dvCheckBox;
  private Host m_host;
  private DatabaseOption m_normalOptions[];
  private DatabaseOption m_standardOptions[];
  private SelectionHelper m_selHelper;
  ResourceBundle m_uiRbundle;

  /**
   * Constructor
   */
  public DatabaseOptionPage()
  {
    this.setLayout(new GridBagLayout());

    m_uiRbundle = UIResource.getUIResource().getResource();

    // Main description message
    MultilineLabel mldbComponent = new MultilineLabel();
    String strDBOptionDesc = m_uiRbundle.getString("ADDTNL_DB_CONFIG_DLG_DESC");

    mldbComponent.setText(strDBOptionDesc);
    LayoutUtils.addComponent(mldbComponent, this, -1, -1, 0, 1, 2,
          18, 1.0d, 0.0d);

    m_host = InteractiveHost.getInstance();

    StepManager stepMgr = m_host.getStepManager();
    DatabaseOption[] allOptions = stepMgr.getAllOptions();
    Vector<DatabaseOption> normalOptionsList = new Vector<DatabaseOption>();
    Vector<DatabaseOption> stdOptionsList = new Vector<DatabaseOption>();

    // separate options
    for (int i = 0; i < allOptions.length; i++)
    {

      if (!allOptions[i].hasDedicatedUI())
      {
        // if optional schemas, then put in "new" page
        if (allOptions[i].getID().equals(StepID.SAMPLE_SCHEMA))
        {
          stdOptionsList.addElement(allOptions[i]);
        }
        else if (!allOptions[i].getID().equals(StepID.EM_REPOSITORY))
        {
          normalOptionsList.addElement(allOptions[i]);
        }
      }
    }
    // create arrays of options
    m_normalOptions = new DatabaseOption[normalOptionsList.size()];
    m_standardOptions = new DatabaseOption[stdOptionsList.size()];
    for (int i = 0; i < m_normalOptions.length; i++)
    {
      m_normalOptions[i] = normalOptionsList.elementAt(i);
    }
    for (int i = 0; i < m_standardOptions.length; i++)
    {
      m_standardOptions[i] = stdOptionsList.elementAt(i);
    }

    // Setup components
    optionCheckBoxes = new JCheckBox[m_normalOptions.length];
    m_tableSpaceChoices = new JComboBox[m_normalOptions.length];
    m_selHelper = new SelectionHelper(m_host, m_normalOptions, optionCheckBoxes, m_tableSpaceChoices);

    for (int i = 0; i < m_normalOptions.length; i++)
    {
      optionCheckBoxes[i] = new JCheckBox(m_normalOptions[i].getName());
      optionCheckBoxes[i].addItemListener(m_selHelper);

      LayoutUtils.addComponent(optionCheckBoxes[i], this, -1, -1, 1, 1, 0,
            18, 0.0d, 0.0d);

      m_tableSpaceChoices[i] = new JComboBox();
      m_tableSpaceChoices[i].addItemListener(m_selHelper);

      LayoutUtils.addComponent(m_tableSpaceChoices[i], this, -1, -1, 0, 1, 0,
            18, 0.0d, 0.0d);

    }

    String m_advConfigButtonStr = m_uiRbundle.getString("ADDTNL_DB_CONFIG_BTN");
    m_advConfigButton = new JButton(m_advConfigButtonStr);
    this.initDBOption();

  }

  /*
   * Loads the tablespace choices and initializes the option check boxes.
   */
  public void initDBOption()
  {
    m_selHelper.loadTableSpaces(m_normalOptions);
    m_selHelper.initialize();
  }

  public Component getView()
  {
    return this;
  }

  // This method is used to get whether datavault option is enabled or not
  public boolean getDatavaultOptionSelection()
  {
    Host host = InteractiveHost.getInstance();
    for (JCheckBox option : optionCheckBoxes)
    {
      if (option.getText().equals(host.getStepManager().getOption(StepID.DV).getName()))
      {
        if (option.isEnabled())
        {
          // If user clicks on Datavault option explicitly
          return option.isSelected();
        }
        else if (option.isSelected())
        {
          // If option is enabled by rule, return true only if option is not already configured
          Trace.out("is DV Configured " +host.getDBOptionAttributes().isOptionConfigured(StepID.DV));
          return !host.getDBOptionAttributes().isOptionConfigured(StepID.DV);
        }
      }
    }
    return false;
  }
  
  public boolean getOLSOptionSelection()
  {
    Host host = InteractiveHost.getInstance();
    for (JCheckBox option : optionCheckBoxes)
    {
      if(option.getText().equals(host.getStepManager().getOption(StepID.OMS).getName()))
      {
        if (option.isEnabled())
        {
          // If user clicks on OLS option explicitly
          return option.isSelected();
        }
        else if (option.isSelected())
        {
          // If option is enabled by rule, return true only if option is not already configured
          Trace.out("is OLS Configured " +host.getDBOptionAttributes().isOptionConfigured(StepID.OMS));
          return !host.getDBOptionAttributes().isOptionConfigured(StepID.OMS);
        }
      }
    }
    return false;
  }

  /**
   * This class listens for any selection (or deselection) of an option, so that it can adjust
   * other options, both those on which the selected (or deselected) option depends and which
   * are dependent upon (or excluded by) the selected option.
   */
  class SelectionHelper implements ItemListener, ActionListener
  {
    private DatabaseOption m_options[];
    private JCheckBox m_helperOptionCheckBoxes[];
    private JComboBox m_tbsChoices[]; // Used to store the storage locations
    private Host m_host;
    private boolean m_bTbsLoaded;

    /**
     * Constructor
     */
    public SelectionHelper(Host host, DatabaseOption options[], JCheckBox optionCheckBoxes[], JComboBox tbsChoices[])
    {
      m_options = options;
      m_helperOptionCheckBoxes = optionCheckBoxes;
      m_host = host;
      m_tbsChoices = tbsChoices;
    };

    /**
     * This method is called to initialize the DatabaseOptionPage while it is being
     * constructed.
     */
    void initialize()
    {
      DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
      StepManager stepMgr = m_host.getStepManager();
      DatabaseOption option = null;

      boolean enableFlag = true;
      boolean stateFlag = true;
      Host host = InteractiveHost.getInstance();
      CommonAttributes comnAtr = host.getCommonAttributes();
      for (int i = 0; i < m_options.length; i++)
      {
        option = m_options[i];

        boolean bFeasible = option.feasible(comnAtr.getOracleHomeObject());
        boolean bDependentFeasible = stepMgr.areDependentsFeasible(option.getID());
        boolean bSelected = dbOptionAtr.isOptionSelected(option.getID());
        boolean bDependentSelected = stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);
        Trace.out("is Creation Mode " +host.isModeSet(1));
        Trace.out("is CDB " +host.getCommonAttributes().isEnableDBConsolidation());
        
        boolean disableAllOption =  host.isModeSet(1) && host.getCommonAttributes().isEnableDBConsolidation();
        Trace.out("disbale all option " +disableAllOption);
        // Initialize enableFlag and stateFlag.
        // enableFlag indicates whether or not the check box for the current option should be enabled.
        // stateFlag indicates whether or not the check box for the current option should be selected.
        // If the option isn't feasible or any of its dependents aren't feasible, then it should be disabled.
        // If its dependents aren't selected, then it should be cleared.
        if (bFeasible && bDependentFeasible)
        {
          if (disableAllOption)
          {
            m_helperOptionCheckBoxes[i].setSelected(true);
            m_helperOptionCheckBoxes[i].setEnabled(false);
            Trace.out(m_helperOptionCheckBoxes[i].getText() +" is enabled " +m_helperOptionCheckBoxes[i].isEnabled());
            // Disable the Storage combo box option
            m_tbsChoices[i].setEnabled(false);
            dbOptionAtr.setOptionSelected(true, option.getID());
            enableFlag = false;          
          }
          else
          {
            m_helperOptionCheckBoxes[i].setEnabled(true);
            m_tbsChoices[i].setEnabled(true);
            enableFlag = true;
          }
        }
        else
        {
          m_helperOptionCheckBoxes[i].setEnabled(false);
          m_tbsChoices[i].setEnabled(false);
          enableFlag = false;
          dbOptionAtr.setOptionSelected(false, option.getID());
        }
        if (host.isModeSet(1)
        		&& !host.getCommonAttributes().isEnableDBConsolidation() || host.isModeSet(Host.MODE_CONFIGURE_DB) )
        {
          // If dependentSelected is true then the option should be selected.
          // Otherwise, its selected property should be cleared.
          if (bSelected && bDependentSelected && m_helperOptionCheckBoxes[i].isEnabled())
          {
            m_helperOptionCheckBoxes[i].setSelected(true);
            stateFlag = true;
            if (this.m_host.isModeSet(Host.MODE_CONFIGURE_DB))
            {
              if (dbOptionAtr.isCfgOptionSelected(option.getID()))
              {
                m_helperOptionCheckBoxes[i].setEnabled(false);
                // Disable the Storage combo box option
                m_tbsChoices[i].setEnabled(false);
              }
            }
          }
          else
          {
            m_helperOptionCheckBoxes[i].setSelected(false);
            // Disable the Storage combo box option
            m_tbsChoices[i].setEnabled(false);
            dbOptionAtr.setOptionSelected(false, option.getID());
            stateFlag = false;
          }
        }

        // For Jserver and OMS, show that they are mapped to the system tablespace always.
        String optionName = option.getID().toString();
        if (optionName.trim().equals("JSERVER") || optionName.trim().equals("OMS"))
        {
          m_tbsChoices[i].removeAllItems();
          m_tbsChoices[i].addItem("SYSTEM");
          m_tbsChoices[i].setEnabled(false);
        }

      } // End of for loop
    }

    /*
     * Called from initDBOption
     */
    protected void loadTableSpaces(DatabaseOption[] options)
    {
      DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
      String[] tablespaceNames = m_host.getDBStorageAtributes().getTablespaceNames();

      if (m_host.isModeSet(Host.MODE_CONFIGURE_DB))
      {
        String[] optionTablespaceNames = dbOptionAtr.getTablespaceNames();
        String[] allNames = new String[tablespaceNames.length + optionTablespaceNames.length];

        for (int x = 0; x < tablespaceNames.length; x++)
        {
          allNames[x] = tablespaceNames[x];
        }
        for (int x = tablespaceNames.length; x < allNames.length; x++)
        {
          allNames[x] = optionTablespaceNames[x - tablespaceNames.length];
        }
        tablespaceNames = allNames;
        /*
         * The sort is needed because the tablespaces corresponding to the newly added options also need to be sorted
         */
        Sort.qSort(tablespaceNames, tablespaceNames.length, new StringComparator(Collator.getInstance()));
      }
      String TEMP = m_host.getDBStorageAtributes().getATempTablespace();
      String UNDO = m_host.getInitParamAttributes().getUndoTablespace();

      Trace.out("DB has temp tbs:=" +TEMP +" undo tbs:=" +UNDO);

      for (int i = 0; i < options.length; i++)
      {
        // if Java or OMS entry then keep system tablespace and entry disabled
        if (options[i].getID().toString().equals("JSERVER") || options[i].getID().toString().equals("OMS"))
        {
          continue;
        }
        String currentTableSpace = null;
        currentTableSpace = m_host.getDBStorageAtributes().getOptionTablespaceName(options[i].getID());
        if (currentTableSpace == null)
          currentTableSpace = "SYSAUX";
        m_tbsChoices[i].removeAllItems();
        for (int j = 0; j < tablespaceNames.length; j++)
        {
          if (tablespaceNames[j].trim().equalsIgnoreCase(TEMP) || tablespaceNames[j].trim().equalsIgnoreCase(UNDO))
          {
            // Dont load undo or temp tablespace
          }
          else
          {
            m_tbsChoices[i].addItem(tablespaceNames[j]);
          }
        }

        m_tbsChoices[i].setSelectedItem(currentTableSpace);
        if (dbOptionAtr.isCfgOptionSelected(options[i].getID())) // Set the tablespace attr
        {
          m_host.getDBStorageAtributes().setOptionTablespace(options[i].getID(), currentTableSpace);
        }
      }
      m_bTbsLoaded = true;

    }

    /**
     * this method is called when a check box or a tablespace combo box changes state.
     * @param e - selected item
     */
    public void itemStateChanged(ItemEvent e)
    {
      Object obj = e.getItem();
      String item = null;
      if (obj instanceof JCheckBox)
      {
        item = ((JCheckBox) obj).getText();
      }
      else
      {
        item = (String) obj;
      }
      Host host = InteractiveHost.getInstance();
      for (int i = 0; i < m_helperOptionCheckBoxes.length; i++)
      {
        if (m_helperOptionCheckBoxes[i].getText().equals(item))
        {
          DatabaseOption option = m_options[i];
          boolean dependeeEnabled = true;

          if (option.getID().equals(StepID.DV))
          {
            m_host.getDBOptionAttributes().setOptionSelected(m_helperOptionCheckBoxes[i].isSelected(), StepID.DV);
          }

          if (m_helperOptionCheckBoxes[i].isSelected())
            dependeeEnabled = true;
          else
            dependeeEnabled = false;

          if (!(m_helperOptionCheckBoxes[i].getText().equals(host.getStepManager().getOption(StepID.JSERVER).getName()))
                && !(m_helperOptionCheckBoxes[i].getText().equals(host.getStepManager().getOption(StepID.OMS).getName())))
          {
            m_tbsChoices[i].setEnabled(m_helperOptionCheckBoxes[i].isSelected());
          }
          this.setDependees(option, dependeeEnabled);
        }
      }

      // The selected item is from "tablespace" combo, so persist the "Tablespace selection"
      String tableSpaceSelected = null;
      for (int i = 0; i < m_tbsChoices.length; i++)
      {
        if (e.getSource() == m_tbsChoices[i])
        {
          // If the change item is a select event
          if (e.getStateChange() == ItemEvent.SELECTED)
          {
            tableSpaceSelected = m_tbsChoices[i].getSelectedItem().toString();

            /*
             * If SYSTEM tablespace is selected for any optional component then pop-up a warning
             * that SYSTEM tablespace will become very large.
             */

            String previousTablespace = "";
            previousTablespace = m_host.getDBStorageAtributes().getOptionTablespaceName(this.m_options[i].getID());
            // Entries at index 0 and 5 are exempt from the SYSTEM tablespace warning
            if (i != 0 && i != 5 && tableSpaceSelected.equals("SYSTEM"))
            {
              int response = 0;
              ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
              response = m_host.getMessageHandler().showMessage(msgBundle.getString("SELECT_SYSTEM_TABLESPACE"), 1, 3,
                    5);
              if (response == 5)
              {
                // user did not want to select the system tbs
                tableSpaceSelected = previousTablespace;
                if (tableSpaceSelected == null)
                  tableSpaceSelected = "SYSAUX";
              }
            }

            m_tbsChoices[i].setSelectedItem(tableSpaceSelected);

            if (tableSpaceSelected != null)
            {

              DatabaseOption option = this.m_options[i];
              /*
               * Changing the name of the tablespace in DBStorageAttributes for the option selected. However, saving it into the option attributes
               * will only happen later; when DBOptionAttributes.save happens. And that happens only if the user clicks on the Next button of the
               * corresponding wizard phase.
               */
              Trace.out("Set the tablespace:" +tableSpaceSelected +" for the option:=" +option.getID());
              m_host.getDBStorageAtributes().setOptionTablespace(option.getID(), tableSpaceSelected);
            }
            break;
          }
        }
      }

    }

    /**
     * Does nothing.
     * @param event - action event
     */
    public void actionPerformed(ActionEvent event)
    {
      
    }

    /**
     * This method makes the associated dependent, dependee components either enabled/disabled
     * depending on the "enable" flag
     * @param option
     * @param enable
     */
    private void setDependees(DatabaseOption option, boolean enable)
    {
      StepID dependeeIDs[] = option.getDependees();
      StepID dependentIDs[] = option.getDependents();
      DatabaseOption dependee = null;
      DatabaseOption dependent = null;
      DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
      String tbsName = null;
      tbsName = m_host.getDBStorageAtributes().getOptionTablespaceName(option.getID());

      dbOptionAtr.setOptionSelected(enable, option.getID());
      // Add the code for the Sample Schemas
      for (int t = 0; t < dependeeIDs.length; t++)
      {
        if (dependeeIDs[t].equals(StepID.SAMPLE_SCHEMA))
        {
          if (this.m_host.isModeSet(Host.MODE_CONFIGURE_DB))
          {
            if (SampleSchemaForConfig.specifySchema != null)
            {
              SampleSchemaForConfig.setEnableDisableSampleSchema();
            }
          }
          else
          {
            if (SampleSchemaPage.specifySchema != null)
            {
              SampleSchemaPage.setEnableDisableSampleSchema();
            }
          }
        }// Sample Schema
      }
      option.createInitParams(enable, this.m_host);

      // Disable or enable all of the dependencies. First, loop through all dependencies.
      if (!enable)
      {
        for(int t = 0; t < dependeeIDs.length; t++)
        {
          // Then, loop through the options array of the database.
          for(int m = 0; m < m_options.length; m++)
          {
            // Match the selected dependency with an option.
            dependee = m_options[m];
            if(dependee.getID() == dependeeIDs[t])
            {
              // Change the dependency's check box as appropriate.
              m_helperOptionCheckBoxes[m].setSelected(enable);
              dbOptionAtr.setOptionSelected(m_helperOptionCheckBoxes[m].isSelected(), dependee.getID());
              // If there are further dependencies, recursively call setDependees on them.
              if(!enable || (enable && m_helperOptionCheckBoxes[m].isSelected()))
              {
                this.setDependees(dependee, enable);
              }
              break;
            }
          }
        }

      }
      else
      {
        for (int t = 0; t < dependentIDs.length; t++)
        {
          // Then, loop through the options array of the database.
          for (int m = 0; m < m_options.length; m++)
          {
            // Match the selected dependency with an option.
            dependent = m_options[m];
            if (dependent.getID() == dependentIDs[t])
            {
              // Change the dependency's check box as appropriate.
              m_helperOptionCheckBoxes[m].setSelected(enable);
              dbOptionAtr.setOptionSelected(m_helperOptionCheckBoxes[m].isSelected(), dependent.getID());
              // If there are further dependencies, recursively call setDependees on them.
              if (!enable || (enable && m_helperOptionCheckBoxes[m].isSelected()))
              {
                this.setDependees(dependent, enable);
              }
              break;
            }
          }
        }
      }
    }
  } // end class SelectionHelper
}
