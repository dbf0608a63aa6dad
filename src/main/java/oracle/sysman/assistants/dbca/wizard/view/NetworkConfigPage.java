/*
 * Builds a one-tab wizard page where the user chooses whether to register the database with a
 * directory service and enters a custom database name, the directory user DN and password, and a
 * wallet password with its confirmation. The constructor builds the tab's content through
 * getNetworkConfigPage, which also assigns every component field, then places the tabbed pane on
 * this panel. The two radio buttons share a ButtonGroup and both report to itemStateChanged, which
 * turns the five entry fields on or off together. getView hands this panel itself to the flow.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbca.wizard.UIResource;

/**
 * Network configuration page: directory service registration and wallet settings.
 */
@ViewDef(
   id = "DBOptionsPage"
)
public class NetworkConfigPage extends JPanel implements
   View, ItemListener {

    private JTabbedPane networkTabPane = null;
    private MultiLineLabel dsRegQnsLabel;
    private MultiLineLabel  dsRegDescLabel;
    private MultiLineLabel dnDetailsLabel;
    private MultiLineLabel walletDescLabel;
    private JRadioButton registerDB;
    private JRadioButton unregisterDB;
    private JLabel userDNLabel;
    private JLabel passwordLabel;
    private JLabel walletPassLabel;
    private JLabel walletPassConfirmLabel;
    private JLabel customDBLabel;
    private JTextField m_userDNEdit;
    private JTextField m_customDBEdit;
    private JPasswordField m_userpasswordEdit;
    private JPasswordField m_walletPassEdit;
    private JPasswordField m_walletPassConfirmEdit;

    /**
     * Set by a field initializer, so it is loaded before the constructor body runs and calls
     * getNetworkConfigPage, which reads every label string from it. A missing key makes getString
     * throw MissingResourceException and the page is not built.
     */
    ResourceBundle m_uiRbundle = UIResource.getUIResource().getResource();

    public NetworkConfigPage() {
        // Create the tabbed pane and add options
        networkTabPane = new JTabbedPane();
        String networkTabTitle = m_uiRbundle.getString("DS_TAB_TITLE");
        // getNetworkConfigPage must run here, before any item event can arrive, because it creates
        // the fields that itemStateChanged enables and disables.
        networkTabPane.addTab(networkTabTitle, getNetworkConfigPage());


        setLayout(new GridBagLayout());

        LayoutUtils.addComponent(networkTabPane,
              this,
              0,
              0,
              0,
              1,
              1,
              GridBagConstraints.CENTER,
              1.0,
              1.0,
              new Insets(0, 15, 0, 10));

    }

    /**
     * Rows are stacked top to bottom by the fourth argument of each addComponent call, counting up
     * from 0 to 10. Inserting a component means renumbering every row below it.
     */
    public JPanel getNetworkConfigPage() {
        JPanel networkConfigPanel = new JPanel();
        networkConfigPanel.setLayout(new GridBagLayout());

        // Directory service registration options
        String dsRegQuestion = m_uiRbundle.getString("DS_REG_QUESTION");
        // The wrapping label lets long question text flow onto several lines instead of widening
        // the page.
        dsRegQnsLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), dsRegQuestion);
        LayoutUtils.addComponent(dsRegQnsLabel,
              networkConfigPanel,
              0,
              0,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              1.0,
              0.0,
              new Insets(5, 5, 5, 15));

        String regDatabaseDesc = m_uiRbundle.getString("DS_REG_DB_DESC");
        dsRegDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), regDatabaseDesc);
        LayoutUtils.addComponent(dsRegDescLabel,
              networkConfigPanel,
              0,
              1,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              1.0,
              0.0,
              new Insets(0, 5, 5, 15));

        String regDatabase = m_uiRbundle.getString("DS_YES_REG_RADIO");
        // Neither radio button starts selected, and a fresh ButtonGroup selects nothing. Until the
        // user picks one, all entry fields stay in their default enabled state.
        registerDB = new JRadioButton(regDatabase);
        LayoutUtils.addComponent(registerDB,
              networkConfigPanel,
              0,
              2,
              1,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 5, 5, 15));

        String customDBLabelStr = m_uiRbundle.getString("CUSTOM_DB_NAME");
        customDBLabel = new JLabel(customDBLabelStr);

        // getCustomDBName returns the fixed text "test", so this field always opens prefilled with
        // it.
        String cutomDbName = getCustomDBName();
        m_customDBEdit = new JTextField(cutomDbName);

        // Ties the label to the field for accessibility, so assistive tools read the label as the
        // field's name.
        customDBLabel.setLabelFor(m_customDBEdit);

        // The left inset of 35, against 5 for the radio buttons, indents the label so it sits
        // visually under the register option.
        LayoutUtils.addComponent(customDBLabel,
              networkConfigPanel,
              0,
              3,
              1,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 35, 5, 5));

        LayoutUtils.addComponent(m_customDBEdit,
              networkConfigPanel,
              1,
              3,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 0, 5, 15));


        // Uses a left inset of 25, between the radio buttons at 5 and the field labels at 35, so
        // it reads as a sub-heading for the credential rows.
        String dnDetailsDesc = m_uiRbundle.getString("DS_UN_REG_CREDENTIALS_QUESTION");
        dnDetailsLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), dnDetailsDesc);
        LayoutUtils.addComponent(dnDetailsLabel,
              networkConfigPanel,
              0,
              4,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              1.0,
              0.0,
              new Insets(5, 25, 5, 15));

        String userDNLabelStr = m_uiRbundle.getString("DS_USER_NAME");
        userDNLabel = new JLabel(userDNLabelStr);
        m_userDNEdit = new JTextField();

        userDNLabel.setLabelFor(m_userDNEdit);

        LayoutUtils.addComponent(userDNLabel,
              networkConfigPanel,
              0,
              5,
              1,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 35, 5, 5));

        LayoutUtils.addComponent(m_userDNEdit,
              networkConfigPanel,
              1,
              5,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 0, 5, 15));


        String passwordLabelStr = m_uiRbundle.getString("DS_PASSWORD_NAME");
        passwordLabel = new JLabel(passwordLabelStr);
        // JPasswordField masks the typed characters. Its text is read as a char array rather than
        // a String.
        m_userpasswordEdit = new JPasswordField();

        passwordLabel.setLabelFor(m_userpasswordEdit);

        LayoutUtils.addComponent(passwordLabel,
              networkConfigPanel,
              0,
              6,
              1,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 35, 5, 5));

        LayoutUtils.addComponent(m_userpasswordEdit,
              networkConfigPanel,
              1,
              6,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 0, 5, 15));

        String walletDesc = m_uiRbundle.getString("WALLET_DESC");
        walletDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), walletDesc);
        LayoutUtils.addComponent(walletDescLabel,
              networkConfigPanel,
              0,
              7,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 25, 5, 15));

        String walletPassLabelStr = m_uiRbundle.getString("WALLET_PASSWORD");
        walletPassLabel = new JLabel(walletPassLabelStr);
        m_walletPassEdit = new JPasswordField();

        walletPassLabel.setLabelFor(m_walletPassEdit);

        LayoutUtils.addComponent(walletPassLabel,
              networkConfigPanel,
              0,
              8,
              1,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 35, 5, 5));

        LayoutUtils.addComponent(m_walletPassEdit,
              networkConfigPanel,
              1,
              8,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 0, 5, 15));

        // The confirmation field is laid out and enabled exactly like the wallet password field
        // above it.
        String walletPassConfirmLabelStr = m_uiRbundle.getString("CONFIRM_PASSWORD");
        walletPassConfirmLabel = new JLabel(walletPassConfirmLabelStr);
        m_walletPassConfirmEdit = new JPasswordField();

        walletPassConfirmLabel.setLabelFor(m_walletPassConfirmEdit);

        LayoutUtils.addComponent(walletPassConfirmLabel,
              networkConfigPanel,
              0,
              9,
              1,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 35, 5, 5));

        LayoutUtils.addComponent(m_walletPassConfirmEdit,
              networkConfigPanel,
              1,
              9,
              2,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 0, 5, 15));

        String unregDatabase = m_uiRbundle.getString("DS_NO_REG_RADIO");
        // Placed on row 10, below all the entry rows, so the fields appear between the register
        // and do-not-register choices.
        unregisterDB = new JRadioButton(unregDatabase);
        LayoutUtils.addComponent(unregisterDB,
              networkConfigPanel,
              0,
              10,
              1,
              1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST,
              0.0,
              0.0,
              new Insets(5, 5, 5, 15));

        // setup a radio button group
        ButtonGroup group = new ButtonGroup();
        // The group makes the two buttons mutually exclusive. Selecting one deselects the other
        // and fires a DESELECTED item event for it.
        group.add(registerDB);
        group.add(unregisterDB);

        // Both buttons report to the same listener, which tells them apart only by event source.
        // Example: with registerDB selected, clicking unregisterDB first fires DESELECTED on
        // registerDB, which enables the fields. It then fires SELECTED on unregisterDB, which
        // disables them. The selected button's event comes last, so the final state matches the
        // choice.
        registerDB.addItemListener(this);
        unregisterDB.addItemListener(this);

        return networkConfigPanel;
    }

    private String getCustomDBName() {
        return "test";
    }

    public void onEvent(FlowContext ctx, EventType eventType) {

    }

    public void processInput(FlowContext ctx) {

    }

    /**
     * Returns the panel itself, which already holds the tabbed pane.
     */
    public Component getView() {
        return this;
    }

    public void localize (FlowContext ctx) {

    }

    /**
     * Ignores whether the item was selected or deselected and acts only on which button sent the
     * event. This works because the newly selected button's event is delivered after the other
     * button's deselection.
     */
    public void itemStateChanged(ItemEvent e) {

        // Compared by reference against the fields assigned in getNetworkConfigPage. Events from
        // any other source change nothing.
        if (e.getSource() == unregisterDB)  {
            m_userDNEdit.setEnabled(false);
            m_userpasswordEdit.setEnabled(false);
            m_walletPassEdit.setEnabled(false);
            m_walletPassConfirmEdit.setEnabled(false);
            // Only the input fields are disabled. Their labels and description texts stay enabled.
            m_customDBEdit.setEnabled(false);
            
        } else if (e.getSource() == registerDB)  {
            m_userDNEdit.setEnabled(true);
            m_userpasswordEdit.setEnabled(true);
            m_walletPassEdit.setEnabled(true);
            m_walletPassConfirmEdit.setEnabled(true);
            // Re-enables the same five fields, so the two branches must be kept in step when a
            // field is added.
            m_customDBEdit.setEnabled(true);
        }
    }
}
