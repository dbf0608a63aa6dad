/*
 * Builds the wizard page where the user chooses dedicated or shared server connections and how
 * many shared servers to start. The two radio buttons are grouped so that only one can be
 * selected. Choosing one updates the host's init parameter attributes through itemStateChanged,
 * and the spinner feeds the server count into an MtsAttributes object through stateChanged.
 * initializeConnectionMode sets the controls from whether MTS is already configured, once during
 * onCreate and again from initializePage. processInput stops the flow only when host validation
 * fails on a forward move.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.TogglePane;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.wizard.DescriptiveRadioButton;

@ViewDef(id = "connectionModePage")
public class ConnectionModePage extends DBCAWizardPanel implements ItemListener, ChangeListener
{
  
   private MultiLineLabel connModeQns;

   private MultiLineLabel dedicatedModeDescLabel;

   private MultiLineLabel sharedModeDescLabel;

   private MultiLineLabel sharedServerLabel;
   
   /**
    * Package-visible controls: the two connection radio buttons and the shared server count
    * spinner.
    */
   JRadioButton m_dedicatedConnChkBox;

   JRadioButton m_sharedConnChkBox;

   private JLabel serverLabel;

   JSpinner m_SharedServerSpinEdit;
   private ButtonGroup bgroup;
   private JButton m_mtsConfigButton;

   /**
    * Shared server settings. Null until MTS is found configured or shared mode is chosen, and set
    * back to null when initialization finds MTS not configured after the settings had been
    * created.
    */
   private MtsAttributes m_mtsAttributes;

   /**
    * Used as the spinner's start value and as the fallback when shared mode is chosen with no
    * count or a count of zero.
    */
   private static final int DEFAULT_SHARED_SERVER = 1;

   public ConnectionModePage()
   {
   
   }

   public ConnectionModePage(boolean isTab)
   {
      super(isTab);
   }

   public void onCreate()
   {
      this.setLayout(new GridBagLayout());

      String dsRegQuestion = getUIResourceBundle().getString("DB_CONN_DESC");
      connModeQns = new MultiLineLabel(WordWrapper.getTextWrapper(), dsRegQuestion);
      LayoutUtils.addComponent(connModeQns, this, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0);

      String dedicatedModeStr = getUIResourceBundle().getString("DEDICATED_CONN_RADIO");
      String dedicatedModeDesc = getUIResourceBundle().getString("DEDICATED_CONN_DESC");
      dedicatedModeDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), dedicatedModeDesc);
      // Each radio button carries its description label and is shown together with it in a
      // TogglePane.
      m_dedicatedConnChkBox = new DescriptiveRadioButton(dedicatedModeStr, dedicatedModeDescLabel);
      LayoutUtils.addComponent(new TogglePane(m_dedicatedConnChkBox, dedicatedModeDescLabel), this, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 0.0, 0.0,
            new Insets(5, 5, 5, 15));

      String sharedModeStr = getUIResourceBundle().getString("SHARED_CONN_RADIO");
      String sharedModeDesc = getUIResourceBundle().getString("SHARED_CONN_DESC");
      sharedModeDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), sharedModeDesc);
      m_sharedConnChkBox = new DescriptiveRadioButton(sharedModeStr, sharedModeDescLabel);
      LayoutUtils.addComponent(new TogglePane(m_sharedConnChkBox, sharedModeDescLabel), this, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 0.0, 0.0,
            new Insets(5, 5, 5, 15));

      String sharedServerStr = getUIResourceBundle().getString("SHARED_SERVER_DESC");
      sharedServerLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), sharedServerStr);
      LayoutUtils.addComponent(sharedServerLabel, this, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(15, 25, 5, 15));

      String serverStr = getUIResourceBundle().getString("SHARED_SERVER_LABEL");
      serverLabel = new JLabel(serverStr);

      // The count starts at 1, cannot go below 0, has no upper bound and steps by 1.
      SpinnerModel sm = new SpinnerNumberModel(new Integer(DEFAULT_SHARED_SERVER), new Integer(0), null, new Integer(1));
      m_SharedServerSpinEdit = new JSpinner(sm);

      serverLabel.setLabelFor(m_SharedServerSpinEdit);
      LayoutUtils.addComponent(serverLabel, this, -1, -1, 1, 1, 2, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));
      LayoutUtils.addComponent(m_SharedServerSpinEdit, this, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 0, 5, 15));

      m_mtsConfigButton = new JButton(getUIResourceBundle().getString("CONF_MTS_PARAMETERS"));
      LayoutUtils.addComponent(m_mtsConfigButton, this, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 0.5, 0.0, new Insets(5, 0, 5, 15));
     
      // The glue takes the remaining space so the controls stay at the top left.
      LayoutUtils.addComponent(Box.createGlue(), this, 0, 8, 2, 2, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0);
      
      // The group makes the two buttons exclusive, so selecting one deselects the other and both
      // receive item events.
      bgroup = new ButtonGroup();
      bgroup.add(m_dedicatedConnChkBox);
      bgroup.add(m_sharedConnChkBox);

      // Dedicated is the default until the MTS state is read.
      m_dedicatedConnChkBox.setSelected(true);
      initializeConnectionMode();

      // Listeners are added after the first initialization, so the selections and spinner value
      // set there do not reach itemStateChanged or stateChanged, which both read m_mtsAttributes.
      m_SharedServerSpinEdit.addChangeListener(this);
      m_sharedConnChkBox.addItemListener(this);
      m_dedicatedConnChkBox.addItemListener(this);
      
      // The MTS parameter button is enabled or disabled with the mode but kept hidden.
      m_mtsConfigButton.setVisible(false);
   }

   public void initializeConnectionMode()
   {
      InitParamAttributes initAttr = getHost().getInitParamAttributes();
      boolean b_isMTSConfigured = initAttr.isMTSConfigured();
      // The MTS state found now is saved as the old status before any choice on this page changes
      // it.
      initAttr.setOldMTSStatus(b_isMTSConfigured);

      // update for MTS
      if (b_isMTSConfigured == true)
      {
         // When called again from initializePage, the listeners are attached, so these selection
         // and spinner changes also run itemStateChanged and stateChanged.
         m_sharedConnChkBox.setSelected(true);
         m_SharedServerSpinEdit.setEnabled(true);
         m_mtsConfigButton.setEnabled(true);
         initAttr.configureMTSForXDB(false);
         initAttr.configureMTS(true);

         // The server count comes from the host's existing shared server settings and is shown in
         // the spinner; inclServers is true because shared is now selected.
         m_mtsAttributes = new MtsAttributes(getHost());
         m_SharedServerSpinEdit.setValue(m_mtsAttributes.m_servers);
         m_mtsAttributes.m_inclServers = m_sharedConnChkBox.isSelected();
      }
      else
      {
         m_dedicatedConnChkBox.setSelected(true);
         m_mtsConfigButton.setEnabled(false);
         m_SharedServerSpinEdit.setEnabled(false);

         // The spinner is reset to the default only when settings had been created earlier; the
         // settings are then dropped.
         if (m_mtsAttributes != null)
         {
            m_SharedServerSpinEdit.setValue(new Integer(DEFAULT_SHARED_SERVER));
            m_mtsAttributes = null;
         }
      }
   }

   public void processInput(FlowContext flowContext)
   {
      // Host validation runs only on a forward move; a failure stops the flow so the page stays
      // open, and moving back skips validation.
      if (flowContext.getFlowDirection() == FlowDirection.FORWARD)
      {
         Host host = InteractiveHost.getInstance();
         if (!host.validate())
         {
            flowContext.getFlowControl().stop();
            return;
         }
      }
   }

   @Override
   public void itemStateChanged(ItemEvent event)
   {
      // Item events arrive for both deselection and selection, so each branch acts only for the
      // button that is now selected.
      if (event.getSource() == m_dedicatedConnChkBox)
      {
         if (m_dedicatedConnChkBox.isSelected())
         {
            InitParamAttributes initAttr = getHost().getInitParamAttributes();
            // Dedicated mode turns MTS off, sets the count to 0, stores it with inclServers false
            // (the grouped shared button is now deselected), and switches on MTS configuration for
            // XDB.
            initAttr.configureMTS(false);

            m_SharedServerSpinEdit.setEnabled(false);

            /* reset value in spinner to 0 */
            m_SharedServerSpinEdit.setValue(0);

            // When the value changed, setValue above has already run stateChanged, which stores
            // and saves 0; this repeats the store before inclServers is updated.
            m_mtsAttributes.m_servers = Integer.valueOf(m_SharedServerSpinEdit.getValue().toString());
            m_mtsAttributes.m_inclServers = m_sharedConnChkBox.isSelected();

            m_mtsConfigButton.setEnabled(false);
            initAttr.configureMTSForXDB(true);
         }
      }
      else if (event.getSource() == m_sharedConnChkBox)
      {
         if (m_sharedConnChkBox.isSelected())
         {
            InitParamAttributes initAttr = getHost().getInitParamAttributes();
            // Shared mode switches off MTS configuration for XDB, switches MTS on, and creates the
            // settings on first use.
            initAttr.configureMTSForXDB(false);
            initAttr.configureMTS(true);

            if (m_mtsAttributes == null)
            {
               m_mtsAttributes = new MtsAttributes(getHost());
            }

            /* reset this to true in case it was turned off when dedicated was selected */
            m_mtsAttributes.m_inclServers = true;
            m_mtsConfigButton.setEnabled(true);

            m_SharedServerSpinEdit.setEnabled(true);

            // A missing, blank or zero count is replaced by the default: after dedicated mode
            // reset the spinner to 0, switching back to shared shows 1 and stores 1 in m_servers.
            if (m_SharedServerSpinEdit.getValue() == null || m_SharedServerSpinEdit.getValue().toString().trim().equals("")
                  || m_SharedServerSpinEdit.getValue().toString().trim().equals("0"))
            {
               m_SharedServerSpinEdit.setValue(DEFAULT_SHARED_SERVER);
               m_mtsAttributes.m_servers = Integer.valueOf(m_SharedServerSpinEdit.getValue().toString());
            }
         }
      }
   }

   @Override
   public void stateChanged(ChangeEvent e)
   {
      // Each spinner change, including those made by code once listeners are attached, parses the
      // value's text as an Integer and saves the shared server parameter at once.
      m_mtsAttributes.m_servers = Integer.valueOf(m_SharedServerSpinEdit.getValue().toString());
      m_mtsAttributes.saveSharedServerParam();
   }

   public void initializePage()
   {
      // Re-reads the MTS state so that the page reflects the host's current settings.
      initializeConnectionMode();
   }

   public void addActiveHelp()
   {
      // Registers the two radio buttons and the spinner for active help, under keys named after
      // this page's fields.
      ActiveHelpManager.registerComponent(m_dedicatedConnChkBox, "ConnectionModePage.m_dedicatedConnChkBox");
      ActiveHelpManager.registerComponent(m_sharedConnChkBox, "ConnectionModePage.m_sharedConnChkBox");
      ActiveHelpManager.registerComponent(m_SharedServerSpinEdit, "ConnectionModePage.m_SharedServerSpinEdit");
   }

   /**
    * Activation, inline validation and doValidate add nothing here; host validation happens in
    * processInput.
    */
   public void onSetActive()
   {
   }

   public void registerInlineValidator()
   {
   }

   public void doValidate(FlowContext flowContext)
   {
   }

}
