/*
 * A wizard page with two exclusive radio options for a data-carrying template: keep the source
 * file names and paths, or convert them to OFA-style destinations. The choice goes straight into
 * the Host through an item listener, calling setOFAInTemplate with true for OFA and false for
 * keeping the layout. initializePage selects the OFA option, which fires the listener and sets the
 * Host flag to true. Because the listener stores the choice at once, processInput and doValidate
 * have nothing to do.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.TogglePane;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.wizard.DescriptiveRadioButton;

/**
 *
 * The panel shown when the User selects whether the data file names and file paths needs to be converted to OFA style or have to continue with same file lay out
 * 
 */
@ViewDef(id = "tmplDataFiles")
public class TemplateDataFiles extends DBCAWizardPanel implements ItemListener {

    private MultiLineLabel dataFilesOption;

    private MultiLineLabel maintainFilesDesc;

    private MultiLineLabel ofaDesc;

    private JRadioButton m_sameDestChkbox;

    private JRadioButton m_ofaDestChkbox;

    /**
     * This one layout and constraints object are passed to every Layout.AddComponent call in
     * onCreate.
     */
    private GridBagLayout gbl;

    private GridBagConstraints gbc;

    public void onCreate() {

        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();

        setLayout(gbl);

        String dataFilesOp = getUIResourceBundle().getString("FILE_DESTINATIONS_DESC");

        dataFilesOption = new MultiLineLabel(WordWrapper.getTextWrapper(), dataFilesOp);

        // The intro text sits above the two options, with a 25-pixel gap below it.
        Layout.AddComponent(dataFilesOption, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1,
                -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 25, 0));

        String maintainFiles = getUIResourceBundle().getString("DO_NOT_CONVERT_FILE_DESTINATIONS");

        String maintainFilesStr = getUIResourceBundle().getString("DO_NOT_CONVERT_FILE_DESTINATIONS_DESC");

        maintainFilesDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), maintainFilesStr);

        // The same description label goes to the radio button and to the TogglePane that shows it.
        m_sameDestChkbox = new DescriptiveRadioButton(maintainFiles, maintainFilesDesc);

        // A 15-pixel left inset indents both options below the intro text.
        Layout.AddComponent(new TogglePane(m_sameDestChkbox, maintainFilesDesc), this, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 15, 0, 0));

        String ofa = getUIResourceBundle().getString("CONVERT_TO_OFA_FILE_DESTINATIONS");

        String ofaStr = getUIResourceBundle().getString("OFA_FILE_DESTINATIONS_DESC");

        ofaDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), ofaStr);

        m_ofaDestChkbox = new DescriptiveRadioButton(ofa, ofaDesc);

        Layout.AddComponent(new TogglePane(m_ofaDestChkbox, ofaDesc), this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 15, 0, 0));

        // The group lets at most one of the two buttons be selected at a time.
        ButtonGroup bGroup = new ButtonGroup();

        bGroup.add(m_sameDestChkbox);
        bGroup.add(m_ofaDestChkbox);

        // Both buttons report to itemStateChanged, which reads the current selection and not the
        // event's state.
        m_ofaDestChkbox.addItemListener(this);
        m_sameDestChkbox.addItemListener(this);
    }

    /**
     * Deselect events also arrive here; if neither button reports selected at that moment, the
     * Host flag is left unchanged and the next select event sets it.
     */
    public void itemStateChanged(ItemEvent event) {
        if (event.getSource() == m_ofaDestChkbox || event.getSource() == m_sameDestChkbox) {
            if (m_ofaDestChkbox.isSelected()) {
                // OFA is checked first, so it decides the flag whenever it is selected.
                getHost().setOFAInTemplate(true);
            } else if (m_sameDestChkbox.isSelected()) {
                getHost().setOFAInTemplate(false);
            }
        }
    }

    /**
     * Overriding the base class method from DBCAWizardPanel; nothing to process on page roll over
     *
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#processInput(oracle.install.commons.flow.FlowContext)
     */
    public void processInput(FlowContext flowContext) {

    }

    /**
     * Overriding the base class method from DBCAWizardPanel; selects the OFA option by default
     *
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#initializePage()
     */
    public void initializePage() {
        // Selecting OFA fires itemStateChanged, so each page initialization sets the Host's OFA
        // flag to true even if no click follows.
        m_ofaDestChkbox.setSelected(true);
    }

    /**
     * 
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#addActiveHelp()
     */
    public void addActiveHelp() {

    }

    /**
     * 
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#registerInlineValidator()
     */
    public void registerInlineValidator() {

    }

    /**
     * Overriding the base class method from DBCAWizardPanel; this page has no specific validation
     *
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#doValidate(oracle.install.commons.flow.FlowContext)
     */
    public void doValidate(FlowContext flowContext) {

    }

    /**
     * overriding the base class method
     * 
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#onSetActive()
     */
    public void onSetActive() {

    }
}
