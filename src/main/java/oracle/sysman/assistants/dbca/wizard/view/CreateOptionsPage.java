/*
 * Builds the wizard page where the user picks what the run produces: create the database, save the
 * settings as a template, generate scripts, or any mix of these. Checkboxes enable or disable
 * their related fields through itemStateChanged. Buttons open a directory chooser or the storage
 * dialog through actionPerformed. processInput copies the final choices into the shared Host, and
 * doValidate requires at least one option and checks ACFS locations through the Host verifier.
 * onSetActive hides the template section for cloned templates when isOPS is true, and onCreate
 * must run first because every other method uses the components it creates.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Dialog;
import java.awt.Frame;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.util.WindowUtils;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.dialog.dao.storage.DBStorageDAO;
import oracle.sysman.assistants.util.wizard.dialog.storage.StorageDialog;

/**
 * Registered under flow id createOptions; the page listens to its own checkboxes and buttons.
 */
@ViewDef(id = "createOptions")
public class CreateOptionsPage extends DBCAWizardPanel implements ItemListener, ActionListener
	{

	private JLabel dbCreateOption;

	private JLabel tempName;

	private JLabel tempDesc;

	private JLabel scriptDest;

	private JTextField tempNameArea;

	private JTextField scriptArea;

	private JCheckBox createDB;

	private JCheckBox saveTemp;

	private JCheckBox script;

	private JButton browseButton;

	private JButton btnCustomDBArea;

	private JTextArea tempDescArea;

	private JPanel btnPane;

	/**
	 * Kept as a field so setSaveTemplateVisible can hide the scroll pane together with the rest of
	 * the template section.
	 */
	private JScrollPane saveTemplateScrollPane;

	/**
	 * Lays the page out on a four-column grid: option checkboxes span all columns, and their
	 * fields sit indented below with weight 1.0 in the entry columns so they absorb extra width.
	 * The template and script fields start disabled to match their unchecked boxes, while createDB
	 * starts checked.
	 */
	public void onCreate() {
		setLayout(new GridBagLayout());

		String dbCreateOptionStr = getUIResourceBundle().getString("CREATION_OPTION_PAGE_DESC");
		dbCreateOption = new JLabel(dbCreateOptionStr);

		LayoutUtils.addComponent(dbCreateOption, this, 0, 0, 4, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 10, 5));

		String createDBStr = getUIResourceBundle().getString("CREATE_DATABASE");

		createDB = new JCheckBox(createDBStr);
		createDB.setSelected(true);

		LayoutUtils.addComponent(createDB, this, 0, 1, 4, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				0.0, 0.0);

		String saveTempStr = getUIResourceBundle().getString("SAVE_AS_TEMPLATE");

		saveTemp = new JCheckBox(saveTempStr);

		String tempNameStr = getUIResourceBundle().getString("TEMPLATE_NAME");
		tempName = new JLabel(tempNameStr);

		tempNameArea = new JTextField();

		tempName.setLabelFor(tempNameArea);

		LayoutUtils.addComponent(saveTemp, this, 0, 2, 4, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets(5, 5, 5, 5));
		LayoutUtils.addComponent(tempName, this, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent(tempNameArea, this, 1, 3, 2, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);
		LayoutUtils.addComponent(Box.createHorizontalGlue(), this, 3, 3, 1, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		String tempDescStr = getUIResourceBundle().getString("TEMPLATE_DESC");
		tempDesc = new JLabel(tempDescStr);

		tempDescArea = new JTextArea();

		tempDesc.setLabelFor(tempDescArea);

		LayoutUtils.addComponent(tempDesc, this, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets(5, 25, 5, 5));

		saveTemplateScrollPane = new JScrollPane(tempDescArea);
		// Matching the viewport to the text area's background keeps the space around a short
		// description the same colour as the text.
		saveTemplateScrollPane.getViewport().setBackground(tempDescArea.getBackground());

		LayoutUtils.addComponent(saveTemplateScrollPane, this, 1, 4, 2, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 1.0, 1.0);
		LayoutUtils.addComponent(Box.createHorizontalGlue(), this, 3, 4, 1, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		tempNameArea.setEnabled(false);
		tempDescArea.setEnabled(false);

		saveTemp.addItemListener(this);

		String scriptStr = getUIResourceBundle().getString("GENERATE_SCRIPTS");

		script = new JCheckBox(scriptStr);

		String scriptDestStr = getUIResourceBundle().getString("SCRIPTS_DESTINATION");
		scriptDest = new JLabel(scriptDestStr);

		scriptArea = new JTextField();
		scriptDest.setLabelFor(scriptArea);

		String browseButtonStr = getUIResourceBundle().getString("BROWSE_BTN");
		browseButton = new JButton(browseButtonStr);

		LayoutUtils.addComponent(script, this, 0, 5, 4, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets(5, 5, 5, 5));
		LayoutUtils.addComponent(scriptDest, this, 0, 6, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent(scriptArea, this, 2, 6, 1, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);
		LayoutUtils.addComponent(browseButton, this, 3, 6, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		scriptArea.setEnabled(false);
		browseButton.setEnabled(false);

		script.addItemListener(this);

		browseButton.addActionListener(this);

		// Prefills the destination from the Host so an existing path shows, although the field
		// stays disabled until scripts are checked.
		scriptArea.setText(getHost().getScriptsDestination());

		LayoutUtils.addComponent(getButtonPanel(), this, 0, 7, 4, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST,
				0.0, 0.0, new Insets(0, 0, 0, 0));
		LayoutUtils.addComponent(Box.createGlue(), this, 0, 8, 4, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 1.0);

		// Must come after getButtonPanel above, because that call is what creates btnCustomDBArea;
		// attaching the listener earlier would hit a null field.
		btnCustomDBArea.addActionListener(this);
	}

	/**
	 * Builds the button row once and returns the same panel on later calls; the first call also
	 * creates btnCustomDBArea as a side effect.
	 */
	private JPanel getButtonPanel() {
		if (btnPane != null) {
			return btnPane;
		}

		btnPane = new JPanel();
		btnPane.setLayout(new GridBagLayout());

		// Customize storage button
		String btnCustomDBAreaStr = getUIResourceBundle().getString("CUSTOMIZE_STORAGE");
		btnCustomDBArea = new JButton(btnCustomDBAreaStr);

		LayoutUtils.addComponent(btnCustomDBArea, btnPane, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHEAST, 0.5, 0.0, new Insets(5, 5, 5, 5));

		return btnPane;
	}

	/**
	 * Gives each interactive component a fixed name of the form CreateOptionsPage.field,
	 * independent of its localized label.
	 */
	public void setNameForComponents() {
		createDB.setName("CreateOptionsPage.createDB");
		saveTemp.setName("CreateOptionsPage.saveTemp");
		script.setName("CreateOptionsPage.script");
		browseButton.setName("CreateOptionsPage.browseButton");
		btnCustomDBArea.setName("CreateOptionsPage.btnCustomDBArea");
		tempDescArea.setName("CreateOptionsPage.tempDescArea");
		tempNameArea.setName("CreateOptionsPage.tempNameArea");
		scriptArea.setName("CreateOptionsPage.scriptArea");
	}

	/**
	 * Writes the creation, script and template flags on every call, so an unchecked box clears its
	 * mode. The destination and template texts are copied only when their box is checked, leaving
	 * earlier Host values untouched otherwise.
	 */
	public void processInput(FlowContext flowContext) {
		Host host = getHost();

		host.setDBCreationMode(createDB.isSelected());
		host.setMode(Host.MODE_GENERATE_SCRIPTS, script.isSelected());
		host.setMode(Host.MODE_SAVE_TEMPLATE, saveTemp.isSelected());

		if (script.isSelected()) {
			host.setScriptsDestination(scriptArea.getText());
		}

		if (saveTemp.isSelected()) {
			host.setTemplateName(tempNameArea.getText());
			host.setTemplateDesc(tempDescArea.getText());
			host.setMode(Host.MODE_SAVE_TEMPLATE, true);
		}
	}

	/**
	 * Going back resets database creation mode to true, so the Host does not keep creation
	 * switched off while the user is on earlier pages.
	 */
	public void onPrevious(FlowContext flowContext) {
		Host host = getHost();

		host.setDBCreationMode(true);
	}

	/**
	 * Enables a checkbox's fields only while it is checked, and events from other sources change
	 * nothing. Programmatic changes also arrive here, so setSaveTemplateVisible unchecking
	 * saveTemp disables the template fields.
	 */
	public void itemStateChanged(ItemEvent event) {
		int selected = event.getStateChange();

		if (event.getSource() == saveTemp) {
			if (selected == ItemEvent.SELECTED) {
				tempNameArea.setEnabled(true);
				tempDescArea.setEnabled(true);
			} else {
				tempNameArea.setEnabled(false);
				tempDescArea.setEnabled(false);
			}
		} else if (event.getSource() == script) {
			if (selected == ItemEvent.SELECTED) {
				scriptArea.setEnabled(true);
				browseButton.setEnabled(true);
			} else {
				scriptArea.setEnabled(false);
				browseButton.setEnabled(false);
			}
		}
	}

	/**
	 * Browse fills scriptArea with a chosen directory. The storage button casts the top-level
	 * ancestor to JFrame, builds the storage dialog on the Host as its step context, then packs
	 * and centres it before running it.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == browseButton) {
			String title = getUIResourceBundle().getString("SCRIPTS_DEST_DLG_TITLE");
			invokeFileDialog(scriptArea, title);
		} else if (e.getSource() == btnCustomDBArea) {
			JFrame frame = (JFrame) getTopLevelAncestor();
			DBCAStorageDialog storageDialog = new DBCAStorageDialog(frame, getHost());
			storageDialog.pack();
			WindowUtils.centerWindow(storageDialog);
			storageDialog.runDialog();
			return;
		}
	}

	/**
	 * Opens a directory-only chooser at the field's path, or at the Host's Oracle base when the
	 * field is blank, after expanding variables in that path; a failed expansion is traced and the
	 * unexpanded path is used. On OK the chosen path goes into the field and true is returned,
	 * while cancelling leaves the field unchanged and returns false.
	 */
	private boolean invokeFileDialog(JTextField textField, String title) {
		Host host = getHost();
		String selPath = null;

		CreateOptionsPage page = this;

		JFileChooser filechooser = new JFileChooser();
		filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		filechooser.setDialogTitle(title);
		filechooser.setApproveButtonText("OK");

		String initPath = textField.getText();
		if (initPath == null || initPath.trim().length() == 0) {
			initPath = host.getCommonAttributes().getOracleBase();
		}

		try {
			initPath = host.getCommonAttributes().replaceVariables(initPath);
		} catch (Exception e) {
			Trace.out(e);
		}

		filechooser.setCurrentDirectory(new File(initPath));

		int returnVal = filechooser.showOpenDialog(page);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			selPath = filechooser.getSelectedFile().getPath();

			textField.setText(selPath);
		}

		if (selPath == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Prefills the template name with the database unique name and builds the description by
	 * substituting the current template name into the CLONED_TEMPLATE_DESC pattern with
	 * MessageFormat.
	 */
	public void initializePage() {
		tempNameArea.setText(getHost().getCommonAttributes().getDBUniqueName());
		String templateDesc = MessageFormat.format(
				getUIResourceBundle().getString("CLONED_TEMPLATE_DESC"), getHost().getTemplateName());
		tempDescArea.setText(templateDesc);
	}

	public void addActiveHelp() {
	}

	public void registerInlineValidator() {

	}

	/**
	 * Reports problems as status messages rather than throwing. When none of the three boxes is
	 * checked it returns at once, so the ACFS check is skipped; otherwise a ValidationException
	 * from that check becomes a message carrying its text.
	 */
	public void doValidate(FlowContext flowContext) {
		ResourceBundle rbundle = getBackendMsgResourceBundle();
		if ((!createDB.isSelected()) && (!saveTemp.isSelected()) && (!script.isSelected())) {
			getValidationStatusMessages().add(
					new ValidationStatusMessage(rbundle.getString("ATLEAST_ONE_CREATE_OPTION")));
			return;
		}
		try {
			Host.getInstance().getVerifier().validateACFSLocations();
		} catch (ValidationException e) {
			getValidationStatusMessages().add(new ValidationStatusMessage(e.getMessage()));
		}
	}

	/**
	 * Runs each time the page becomes active, so the template section comes back once the current
	 * template is not a clone or isOPS is false.
	 */
	public void onSetActive() {
		if (getHost().getTemplateManager().getCurrentTemplate().isClone() && getHost().isOPS()) {
			setSaveTemplateVisible(false);
		} else {
			setSaveTemplateVisible(true);
		}
	}

	/**
	 * Hiding also unchecks saveTemp and clears MODE_SAVE_TEMPLATE on the Host, so a save chosen
	 * earlier is not carried out while its controls are invisible. Showing only restores
	 * visibility and leaves the box unchecked.
	 */
	private void setSaveTemplateVisible(boolean bVisible) {
		Trace.out("Setting save template visible = " + bVisible);
		if (!bVisible) {
			saveTemp.setSelected(false);
			getHost().setMode(Host.MODE_SAVE_TEMPLATE, false);
		}

		saveTemp.setVisible(bVisible);
		tempName.setVisible(bVisible);
		tempNameArea.setVisible(bVisible);
		tempDesc.setVisible(bVisible);
		saveTemplateScrollPane.setVisible(bVisible);
		tempDescArea.setVisible(bVisible);
	}

	/**
	 * Storage dialog whose data object is built from its step context and the clone flag of the
	 * page's current template.
	 */
	private class DBCAStorageDialog extends StorageDialog
		{
		public DBCAStorageDialog(Frame frame, StepContext context) {
			super(frame, context);
		}

		public DBCAStorageDialog(Dialog dialog, StepContext context) {
			super(dialog, context);
		}

		public void initializeDao() {
			try {
				setDao(new DBStorageDAO(getContext(),
						CreateOptionsPage.this.getHost().getTemplateManager().getCurrentTemplate().isClone()));
			} catch (CloneNotSupportedException e) {
			}
		}
		}
	}
