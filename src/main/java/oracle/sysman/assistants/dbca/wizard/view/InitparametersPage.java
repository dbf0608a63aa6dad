/*
 * A wizard page that collects database initialization settings on four tabs (memory, sizing,
 * character sets, connection mode), with a button under them that opens a dialog listing every
 * initialization parameter. On LOAD it turns on init-parameter validation and fills the tabs only
 * the first time, recording that in the shared CommonDO. processInput lets the memory tab accept
 * or reject its values, then routes the flow to template or database creation, or stops it. After
 * the all-parameters dialog, it compares db_name and db_unique_name with snapshots taken before
 * the dialog opened. If either changed and host.isOPS() is true, it tears down and rebuilds that
 * configuration around the new names. Switching tabs changes the page's help topic.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.UIPropertyDef;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.MnemonicPanel;

/**
*    Allows the user to view and modify initialization parameters.
*/
@ViewDef(id    = "InitParamsPage")
@UIPropertyDef(showValidationStatusPanel=false)
public class InitparametersPage extends MnemonicPanel implements View , ActionListener,ChangeListener
{
 /**
  * Holds the four tab panels; their order here must match the *_TAB_IDX fields below.
  */
 private JTabbedPane           tpnInitParametails   = null;
 private MemoryTabPage         pnlMemory            = null;
 private InitParamsCharacterSetPage     pnlCharsets         = null;
 private InitParamMemorySizePage       pnlSizing           = null;
 private ConnectionModePage    connPage             = null;
 /**
  * Global unique name read just before the dialog opens; it is restored with setGDBName before
  * destroyOPSConfiguration runs.
  */
 private String m_oldGDBName;
 /**
  * Snapshots of db_name and db_unique_name written by storeDBNameParams, compared after the dialog
  * closes and copied back by updateDBNameParams.
  */
 private        DBParameter          m_oldDBNameParam;
 private        DBParameter          m_oldDBUniqueNameParam;

 /**
  * These indexes follow the addTab order in the constructor (memory, sizing, character set,
  * connection); stateChanged compares the selected index against them, so reordering the tabs
  * means renumbering these.
  */
 private int   MEMORY_TAB_IDX             = 0;
 private int   SIZING_TAB_IDX             = 1;
 private int   CHARACTER_TAB_IDX          = 2;
 private int   CONNECTIO_TAB_IDX          = 3;
 private JButton               allInitButton;

 /**
  * Field initializers run before the constructor body, so the bundle is ready for the label and
  * tab-title lookups there.
  */
 ResourceBundle m_uiRbundle = UIResource.getUIResource().getResource();


 /**
  * Constructor Add all GUI Compnents
  */
 public InitparametersPage()
 {
String allInitButtonStr = m_uiRbundle.getString("ALL_INIT_PARAMS_LABEL");

   allInitButton = new JButton(allInitButtonStr);
   // Lets the mnemonic generator give the button a keyboard mnemonic from its label.
   getMnemonicGenerator().replaceMnemonic(allInitButton);

   tpnInitParametails = new  JTabbedPane();
   pnlMemory          = new  MemoryTabPage();
   // The listener is attached before any tab exists, so the selection change that Swing fires when
   // the first tab is added also reaches stateChanged and sets the memory help topic.
   tpnInitParametails.addChangeListener(this);
   String tpnInitParametailsTitle  = m_uiRbundle.getString("MEMORY_TAB_TITLE");
   tpnInitParametails.addTab( tpnInitParametailsTitle, pnlMemory );
   pnlSizing          = new  InitParamMemorySizePage();
   String pnlSizingTitle  = m_uiRbundle.getString("DB_SIZING_TITLE");   
   tpnInitParametails.addTab( pnlSizingTitle ,pnlSizing );
   pnlCharsets        = new  InitParamsCharacterSetPage();
   String pnlCharsetsTitle  = m_uiRbundle.getString("CHAR_SET_TITLE");   
   tpnInitParametails.addTab( pnlCharsetsTitle ,pnlCharsets);
   connPage           = new  ConnectionModePage(true);
   String  connPageTitle  = m_uiRbundle.getString("DB_CONN_PAGE_TITLE");   
   tpnInitParametails.addTab( connPageTitle   ,connPage);

   setLayout (new GridBagLayout() );
   // The tab pane sits in the first row with fill BOTH and weights 1.0, so it takes the spare
   // space; the button goes in the next row, unstretched and anchored northwest.
   LayoutUtils.addComponent(tpnInitParametails,this,0,0,0,  1,GridBagConstraints.BOTH,GridBagConstraints.CENTER,1.0,1.0,new Insets(5,15,10,10));

   LayoutUtils.addComponent(allInitButton, this, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, .5, 0.0, new Insets(5, 15, 10, 10));
   allInitButton.setVisible(true);
   allInitButton.addActionListener(this);

   // Must come after the tab panels are built, because addActiveHelp reads their component fields
   // directly.
   addActiveHelp();
 }

 /**
  * Initialize the Input variables from FlowContext
  * @param  flowContext Application context entered by user
  */
 public void onEvent(FlowContext flowContext, EventType eventType)
 {
       // Only the LOAD event is handled; any other event type does nothing.
       if (eventType == EventType.LOAD)
         {
           InteractiveHost.getInstance().getVerifier().setValidateInitParam(true);
           CommonDO commonDO = (CommonDO)flowContext.getBean(CommonDO.class);
           // initNeeded is keyed by this class's name string; a missing entry means the first
           // load. Later loads, such as coming back to this page, skip re-initialising, so the
           // user's edits on the tabs are kept.
           if(commonDO.initNeeded.get(this.getClass().toString()) == null)
           {
              pnlMemory.initialize();

              pnlSizing.initialize();

              pnlCharsets.initialize();

              connPage.initializeConnectionMode();

              commonDO.initNeeded.put(this.getClass().toString(),false);
           }

        }

 }


 /**
  * To Process the Input Variables and pass that to Next Page
  * @param  flowContext Application context entered by user
  */
 public void processInput(FlowContext flowContext )
 {
    // processMemoryParam acts as the gate: false stops the flow and the page stays; true picks the
    // next route.
    if(pnlMemory.processMemoryParam()) {
      Host host;
      host=InteractiveHost.getInstance();
      // mode 32: template creation
      boolean templateMode=host.isModeSet(32);

      if(templateMode) {
          // The route name passed to lookAhead selects the next branch of the flow: template
          // creation here, database creation otherwise.
          flowContext.getFlowControl().lookAhead(new Route("CREATETMPL"));
      }
      else {
          flowContext.getFlowControl().lookAhead(new Route("CREATEDB"));
      }
  }
  else
  {
     flowContext.getFlowControl().stop();
  }
 }



 /**
  * Returns This Panel/View
  */
  public Component getView()
  { return this;  }


  /**
   * Localizes the Panel
   */
public void localize (FlowContext flowContext)
{

    }

/**
 * get all Initialization Parameters and display
 */
    @Override
    public void actionPerformed(ActionEvent event) {
        // The button is the only component that registers this listener, so other sources are
        // ignored.
        if(event.getSource() == allInitButton) {

               Host host = InteractiveHost.getInstance();
               CommonAttributes commAttr= host.getCommonAttributes();
               // Captured before the dialog so the old name can be put back before the old
               // configuration is destroyed.
               m_oldGDBName=commAttr.getGlobalDBUniqueName();
               storeDBNameParams();
               // The checks below read the live parameters after setVisible returns and compare
               // them with the snapshot stored just above.
               AllInitParamsDialog sumDialog = new AllInitParamsDialog(getParentFrame(this));
               sumDialog.setVisible(true);
               InitParamAttributes initParams=          host.getInitParamAttributes();
               DBParameter dbnameparam=initParams.getDBParameter("db_name");
               DBParameter dbUniqueNameParam=initParams.getDBParameter("db_unique_name");

               Trace.out("dbnameparam.getStringValue() " + dbnameparam.getStringValue());
               Trace.out("m_oldDBNameParam.getStringValue() " + m_oldDBNameParam.getStringValue());
               Trace.out("dbUniqueNameParam.getStringValue() " + dbUniqueNameParam.getStringValue());
               Trace.out("m_oldDBUniqueNameParam.getStringValue() " + m_oldDBUniqueNameParam.getStringValue());

               boolean recreateOPSConf = false;

               // A change in either the value or the include flag counts; for example, db_name
               // going from "orcl" to "sales", or staying "orcl" but being excluded, sets the
               // flag.
               if(!dbnameparam.getStringValue().equals(m_oldDBNameParam.getStringValue()) ||
                  dbnameparam.isInclude() != m_oldDBNameParam.isInclude())
               {
                   recreateOPSConf = true;
               }

               if(!dbUniqueNameParam.getStringValue().equals(m_oldDBUniqueNameParam.getStringValue()) ||
                  dbUniqueNameParam.isInclude() != m_oldDBUniqueNameParam.isInclude())
               {
                   recreateOPSConf = true;
               }

               // Rebuilds only when host.isOPS() is true and a name parameter changed. The new
               // values are snapshotted again and the old global name restored. The old
               // configuration is destroyed, then the new values are copied back and the SID
               // prefix recomputed before the configuration is created again. Finally,
               // removeDuplicateOPSParams runs with the current instance names, SID and unique
               // name.
               if(host.isOPS() && recreateOPSConf)
               {
                 String newGDBName= commAttr.getGlobalDBUniqueName();
                 storeDBNameParams();
                 Trace.out("InitParamPage.m_oldGDBName = " + m_oldGDBName + " newGDBName = " + newGDBName);
                 commAttr.setGDBName(m_oldGDBName);
                 host.destroyOPSConfiguration();
                 updateDBNameParams();
                 updatePolicyManagedSidPrefix();
                 host.createOPSConfiguration();

                 host.getInitParamAttributes().removeDuplicateOPSParams(  commAttr.getOPSAttributes().getInstanceNames(), commAttr.getSID(),  commAttr.getDBUniqueName());
               }
        }

    }

    /**
     * Builds new DBParameter objects rather than keeping references to the live ones, so later
     * edits to the live objects don't change the snapshot.
     */
    private void storeDBNameParams()
    {
        Host host=InteractiveHost.getInstance();
        InitParamAttributes initParams= host.getInitParamAttributes();
        DBParameter param=initParams.getDBParameter("db_name");
        m_oldDBNameParam  = new DBParameter(param.getName(),param.getStringValue(),param.isInclude());
        m_oldDBNameParam.copyAttributesFrom(param);
        param = initParams.getDBParameter("db_unique_name");
        m_oldDBUniqueNameParam  = new DBParameter(param.getName(),param.getStringValue(),param.isInclude());
        m_oldDBUniqueNameParam.copyAttributesFrom(param);
    }

    /**
     * Copies the snapshot onto the live parameters; db_name is always marked included, while
     * db_unique_name keeps whatever include state the copy carries.
     */
    private void updateDBNameParams()
    {
       Host host=InteractiveHost.getInstance();
       InitParamAttributes initParams= host.getInitParamAttributes();
       DBParameter param=initParams.getDBParameter("db_name");
       param.copyAttributesFrom(m_oldDBNameParam);
       param.setInclude(true);
       param = initParams.getDBParameter("db_unique_name");
       param.copyAttributesFrom(m_oldDBUniqueNameParam);
    }

    /**
     * This utility function allows the parent frame of a Component to be found.
     * This is useful for when creating modal dialogs that need a Frame as a
     * constructor parameter.
     * @param comp Component to find parent of
     * @return parent Frame or <code>null</code> if a Frame cannot be found
     */
    public static Frame getParentFrame(Component comp)
    {
      // The search starts at the parent, so comp itself is never returned even if it is a Frame.
      Container parent = comp.getParent();

      while (parent != null)
      {
          if (parent instanceof Frame)
          {
            return (Frame)parent;
          }
          else
          {
            parent = parent.getParent();
          }
      }
      return null;
    }

    /** For policy managed databases, derives the SID prefix from the database
     * name, truncated to the maximum SID length and stripped of all
     * non-alphanumeric characters.
     */
    private void updatePolicyManagedSidPrefix() {
        // Policy type 0 (admin managed) leaves the SID prefix untouched.
        Host host = InteractiveHost.getInstance();
        // policy type 0: admin managed
        if (host.getPolicyType() == 0)
         return;

        String dbName ="";
        dbName  = host.getCommonAttributes().getDBName();
        String sid = dbName;
        StringBuffer suggSID = new StringBuffer();
        int len = dbName.length();

        // Truncates once the name length reaches the maximum (len + 1 > max means len >= max).
        // With max 8, "salesdb01" (9) becomes "salesdb0", and "sales_db" (8) passes through
        // substring(0, 8) unchanged.
        if(len + 1 > getSidMaximumChar())
            sid = dbName.substring(0, getSidMaximumChar());
        else
            sid = dbName;

        // Filtering happens after truncation, so the prefix can end up shorter than the maximum:
        // "sales_db" becomes "salesdb" (7), and an empty or all-symbol name yields an empty
        // prefix.
        for(int i = 0; i < sid.length(); i ++)
                if(Character.isLetterOrDigit(sid.charAt(i)))
                {
                    suggSID.append(sid.charAt(i));
                }

        sid = suggSID.toString();
        host.getCommonAttributes().getOPSAttributes().setSidPrefix(sid);

    }

    /**
     * Both operating-system branches give the same answer: 8 when host.isOPS() is true, otherwise
     * 12.
     */
    private int getSidMaximumChar()
    {
        Host host = InteractiveHost.getInstance();
        if (OsUtilsBase.isWindows())
        {
           if (host.isOPS())
            return 8;
           else
			return 12;
        }
        else
        {
          if (host.isOPS())
           return 8;
          else
         return 12;
        }

    }

     /**
      * Registers the memory and character-set tab controls under keys of the form
      * "ClassName.fieldName"; the sizing tab registers none here, and the connection tab registers
      * its own controls.
      */
     public void addActiveHelp()
    {
        ActiveHelpManager.registerComponent(pnlMemory.m_typicalChkbox, "MemoryTabPage.m_typicalChkbox");
        ActiveHelpManager.registerComponent(pnlMemory.m_customChkbox, "MemoryTabPage.m_customChkbox");
        ActiveHelpManager.registerComponent(pnlMemory.m_memoryTargetTextField, "MemoryTabPage.m_memoryTargetTextField");
        ActiveHelpManager.registerComponent(pnlMemory.m_memorySlider, "MemoryTabPage.m_memorySlider");
        ActiveHelpManager.registerComponent(pnlMemory.m_memoryTargetChkbox, "MemoryTabPage.m_memoryTargetChkbox");
        ActiveHelpManager.registerComponent(pnlMemory.m_autoMemChoice, "MemoryTabPage.m_autoMemChoice");
        ActiveHelpManager.registerComponent(pnlMemory.m_SGASpinEdit, "MemoryTabPage.m_SGASpinEdit");
        ActiveHelpManager.registerComponent(pnlMemory.m_PGASpinEdit, "MemoryTabPage.m_PGASpinEdit");
        ActiveHelpManager.registerComponent(pnlMemory.m_sharedPoolSpinEdit, "MemoryTabPage.m_sharedPoolSpinEdit");
        ActiveHelpManager.registerComponent(pnlMemory.m_bufferCacheSpinEdit, "MemoryTabPage.m_bufferCacheSpinEdit");
        ActiveHelpManager.registerComponent(pnlMemory.m_javaPoolSpinEdit, "MemoryTabPage.m_javaPoolSpinEdit");
        ActiveHelpManager.registerComponent(pnlMemory.m_largePoolSpinEdit, "MemoryTabPage.m_largePoolSpinEdit");
      
        ActiveHelpManager.registerComponent(pnlCharsets.m_defaultRadio, "InitParamsCharacterSetPage.m_defaultRadio");
        ActiveHelpManager.registerComponent(pnlCharsets.m_UTFRadio, "InitParamsCharacterSetPage.m_UTFRadio");
        ActiveHelpManager.registerComponent(pnlCharsets.m_charSetListRadio, "InitParamsCharacterSetPage.m_charSetListRadio");
        ActiveHelpManager.registerComponent(pnlCharsets.m_charSetChoice, "InitParamsCharacterSetPage.m_charSetChoice");
        ActiveHelpManager.registerComponent(pnlCharsets.m_recommendedCheck, "InitParamsCharacterSetPage.m_recommendedCheck");
        ActiveHelpManager.registerComponent(pnlCharsets.m_nationalCharSetChoice, "InitParamsCharacterSetPage.m_nationalCharSetChoice");
        ActiveHelpManager.registerComponent(pnlCharsets.m_nlsLangChoice, "InitParamsCharacterSetPage.m_nlsLangChoice");
        ActiveHelpManager.registerComponent(pnlCharsets.m_nlsTerritoryChoice, "InitParamsCharacterSetPage.m_nlsTerritoryChoice");

	connPage.addActiveHelp();
    }

    @Override
    public void stateChanged(ChangeEvent e) {

        // Runs on every tab switch, including the automatic selection made when the first tab is
        // added in the constructor.
        Application application = Application.getInstance();
        Trace.out("selected index : " + tpnInitParametails.getSelectedIndex());
        Trace.out("help topic : " + application.getHelpManager().getHelpTopic("InitParamsPage"));
        // Maps the selected tab to a help topic for "InitParamsPage"; an index matching none of
        // them, such as -1 when nothing is selected, leaves the earlier topic in place.
        if (tpnInitParametails.getSelectedIndex() == MEMORY_TAB_IDX) {
            application.getHelpManager().setHelpTopic("InitParamsPage","memory_params");
        } else if (tpnInitParametails.getSelectedIndex() == SIZING_TAB_IDX) {
            application.getHelpManager().setHelpTopic("InitParamsPage", "option_params");
        } else if (tpnInitParametails.getSelectedIndex() == CHARACTER_TAB_IDX) {
            application.getHelpManager().setHelpTopic("InitParamsPage", "dbcacharacter_sets");
        } else if (tpnInitParametails.getSelectedIndex() == CONNECTIO_TAB_IDX) {
            application.getHelpManager().setHelpTopic("InitParamsPage","db_configuration");
        }
	// Re-registers this page for help after each switch, so the help lookup for it uses the topic
	// chosen above.
	application.getHelpManager().registerComponentForHelp(getView(), "InitParamsPage");
        Trace.out("help topic : " + application.getHelpManager().getHelpTopic("InitParamsPage"));
    }

}
