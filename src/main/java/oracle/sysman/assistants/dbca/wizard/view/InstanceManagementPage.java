/*
 * Builds a wizard page with two mutually exclusive choices, adding or deleting an instance, and
 * records the choice on the shared Host. onCreate lays out a description label and two radio
 * buttons in one grid column, groups the buttons and preselects the add option. processInput later
 * reads which button is selected and writes a matching pair of mode and context operation values
 * to the Host from getHost. The remaining lifecycle hooks are empty, so the page does no
 * validation or help of its own.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbca.backend.Host;

@ViewDef(id = "instancePage")
public class InstanceManagementPage extends DBCAWizardPanel {

    //--------------------------------------------------------------------------------------------
    // Variables
    //--------------------------------------------------------------------------------------------

    private JRadioButton addInstance;
    private JRadioButton deleteInstance;
    private JLabel instanceOpDesc;

    //--------------------------------------------------------------------------------------------
    // Public Methods
    //--------------------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        // Components are placed by grid row and column through LayoutUtils, so the layout must be
        // set before any of them is added.
        setLayout(new GridBagLayout());

        String instanceOpDescStr = getUIResourceBundle().getString("INSTANCE_MGMT_PAGE_DESC");
        instanceOpDesc = new JLabel(instanceOpDescStr);

        String addInstanceStr = getUIResourceBundle().getString("INSTANCE_CREATE_OPERATION");
        addInstance = new JRadioButton(addInstanceStr);

        String deleteInstanceStr = getUIResourceBundle().getString("INSTANCE_DELETE_OPERATION");
        deleteInstance = new JRadioButton(deleteInstanceStr);

        //layout
        LayoutUtils.addComponent(instanceOpDesc, this, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // The left inset of 25 indents both radio buttons under the description label. Both
        // buttons have a horizontal weight of 0, so only the label row takes extra width.
        LayoutUtils.addComponent(addInstance, this, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));

        LayoutUtils.addComponent(deleteInstance, this, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));

        //grow vertically
        LayoutUtils.addComponent(Box.createGlue(), this, 0, 5, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        //component groupings
        ButtonGroup group = new ButtonGroup();
        // Grouping makes selecting one button deselect the other, so processInput sees at most one
        // selected.
        group.add(addInstance);
        group.add(deleteInstance);

        //default selection
        addInstance.setSelected(true);
    }

    @Override
    public void addActiveHelp() {
    }

    @Override
    public void doValidate(FlowContext flowContext) {
    }

    @Override
    public void initializePage() {
    }

    @Override
    public void onSetActive() {
    }

    @Override
    public void processInput(FlowContext flowContext) {

        Host host = getHost();

        // The buttons are checked in order, and if neither were selected the Host would be left
        // unchanged.
        if (addInstance.isSelected()) {
            // Mode and context operation are written as a pair: 4096 with 4 for add, 2048 with 5
            // for delete, so changing one branch means keeping both values consistent.
            host.setModes(4096);
            host.setContextOperation(4);
        } else if (deleteInstance.isSelected()) {
            host.setModes(2048);
            host.setContextOperation(5);
        }
    }

    @Override
    public void registerInlineValidator() {
    }
}
