/*
 * Base class for the wizard pages, giving them the UI and backend message bundles, the shared
 * interactive Host, and a path picker. The picker opens either a disk group dialog or a file
 * chooser and writes the selection back into the given text field.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.commonui.DiskGroupSelectionDialog;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.wizard.WizardPanel;

public abstract class DBCAWizardPanel extends WizardPanel
	{

	public DBCAWizardPanel() {
		super();
	}

	public DBCAWizardPanel(boolean skipMnemonics) {
		super(skipMnemonics);
	}

	public ResourceBundle getUIResourceBundle() {
		return UIResource.getUIResource().getResource();
	}

	public ResourceBundle getBackendMsgResourceBundle() {
		return BackendResource.getBackendResource().getMessageResource();
	}

	public Host getHost() {
		return InteractiveHost.getInstance();
	}

	/**
	 * Returns true only when a path was chosen and written to textField, and in the ASM branch the
	 * disk group name gets the HAASMUtils.ASM_PLUS prefix. Otherwise the chooser starts from the
	 * field text or, if that is blank, from intialPath, with variables expanded. A path that is
	 * not a directory is replaced by its parent, so /data/file.dbf starts the chooser in /data.
	 */
	protected boolean invokeFileDialog(JTextField textField, String title, boolean isASM, String intialPath,
			boolean chooseDirectory) {
		Host host = getHost();
		String selPath = null;

		// ASM locations are picked from the disk groups
		if (isASM) {
			DiskGroupSelectionDialog diskGroupDialog = new DiskGroupSelectionDialog(
					(JFrame) getTopLevelAncestor(), false,
					textField.getText());
			diskGroupDialog.setVisible(true);
			selPath = diskGroupDialog.getSelectedDiskGroup();
			if (selPath != null)
				textField.setText(HAASMUtils.ASM_PLUS + selPath);
			return selPath != null;
		} else {

			DBCAWizardPanel panel = this;

			JFileChooser filechooser = new JFileChooser();
			filechooser.setFileSelectionMode(chooseDirectory ? JFileChooser.DIRECTORIES_ONLY
					: JFileChooser.FILES_ONLY);
			filechooser.setDialogTitle(title);
			filechooser.setApproveButtonText("OK");

			File directory = null;
			String initPath = textField.getText();

			if (initPath == null || initPath.trim().length() == 0) {
				initPath = intialPath;
			}
			try {
				initPath = host.getCommonAttributes().replaceVariables(initPath);
				if ((initPath != null) && (!initPath.equals(""))) {
					directory = new File(initPath);
					if (!(directory.isDirectory())) {
						initPath = directory.getParent();
						directory = new File(initPath);
					}
				}
			} catch (Exception e) {
				// Expansion or file errors are only traced; directory may then stay null, and a
				// JFileChooser given null starts in the user's default directory.
				Trace.out(e.getMessage());
			}

			filechooser.setCurrentDirectory(directory);
			int returnVal = filechooser.showOpenDialog(panel);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				selPath = filechooser.getSelectedFile().getPath();
				textField.setText(selPath);
			}
		}
		if (selPath == null) {
			return false;
		} else {
			return true;
		}
	}

	}
