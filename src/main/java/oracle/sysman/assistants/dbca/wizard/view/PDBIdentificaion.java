/*
 * Wizard page where the user picks how the pluggable database is created: the default PDB, a PDB
 * archive file, or a datafile backup plus its metadata XML. onCreate builds three grouped radio
 * buttons, each followed by path fields and browse buttons, and item events enable only the fields
 * of the chosen option. processInput stores the choice as type 1, 2 or 3, with each path split
 * into name and parent, in the PluggableDatabaseBean held by the host's storage attributes.
 * doValidate checks the required fields, then loads the metadata XML or verifies the archive
 * through TarUtil. onCreate must run before initializePage and the other methods, because they use
 * the components it creates.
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
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

@ViewDef(id="pdbIdentification")
public class PDBIdentificaion extends DBCAWizardPanel implements ActionListener, ItemListener
{
	private JLabel         lblTemplateLoc;
	private JTextField     txtTemplateLoc;
	private JLabel         lblMetadafile;
	private JLabel         lblBackUpLoc;
	private JTextField     txtMetadafile;
	private JTextField     txtBackUpLoc;
	private JRadioButton   defaultPDB;
	private JRadioButton   useArchive;
	private JRadioButton   useBackUp;
	private JButton        btnBrowseDestPath;
	private JButton        btnBrowseMetaDataFile;
	private JButton        btnBrowseDFBackUpPath;
	/**
	 * Type recorded the last time processInput cleared the custom PDB locations. It starts at 0,
	 * which matches none of 1, 2 or 3, so the first processInput always clears the map and, for
	 * the default option, starts a fresh bean.
	 */
	private int            previousCreatePDBType;
	/**
	 * Last archive or backup path seen by processInput, shared by both modes. It starts null, so
	 * the first non-default call never counts as the same archive, even when the field is empty.
	 */
	private String         previousArchiveFile;

	public void onCreate()
	{
		this.setLayout(new GridBagLayout());
		String defaultPDBStr = getUIResourceBundle().getString("CREATE_DEFAULT_PDB");
		defaultPDB = new JRadioButton(defaultPDBStr);
		String useArchiveStr = getUIResourceBundle().getString("USE_PDB_ARCHIVE");
		useArchive = new JRadioButton(useArchiveStr);
		String useBackUpStr = getUIResourceBundle().getString("USE_PDB_BACKUP");
		useBackUp = new JRadioButton(useBackUpStr);

		// The group keeps exactly one option selected once initializePage has run, which is why
		// processInput treats any case other than default or archive as the backup option.
		ButtonGroup group = new ButtonGroup();
		group.add(defaultPDB);
		group.add(useArchive);
		group.add(useBackUp);

		LayoutUtils.addComponent(defaultPDB, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, new Insets(10, 10, 5, 5));
		LayoutUtils.addComponent(useArchive, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, new Insets(5, 10, 5, 5));

		String lblTemplateLocStr = getUIResourceBundle().getString("PDB_ARCHIVE_LOCATION");
		lblTemplateLoc = new JLabel(lblTemplateLocStr);
		txtTemplateLoc = new JTextField();

		lblTemplateLoc.setLabelFor(txtTemplateLoc);
		String browseStr = getUIResourceBundle().getString("BROWSE_BTN");
		btnBrowseDestPath = new JButton(browseStr);
		btnBrowseDestPath.addActionListener(this);

		LayoutUtils.addComponent(lblTemplateLoc, this, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0D, 0D, new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent(txtTemplateLoc, this, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
		LayoutUtils.addComponent(btnBrowseDestPath, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D);

		LayoutUtils.addComponent(useBackUp, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, new Insets(5, 10, 5, 5));

		String lblMetadafileStr = getUIResourceBundle().getString("PDB_METADATA_FILE");
		lblMetadafile = new JLabel(lblMetadafileStr);
		txtMetadafile = new JTextField();

		lblMetadafile.setLabelFor(txtMetadafile);
		btnBrowseMetaDataFile = new JButton(browseStr);

		String lblBackUpLocStr = getUIResourceBundle().getString("PDB_BACKUP_FILE");
		lblBackUpLoc = new JLabel(lblBackUpLocStr);
		txtBackUpLoc = new JTextField();

		lblBackUpLoc.setLabelFor(txtBackUpLoc);
		btnBrowseDFBackUpPath = new JButton(browseStr);

		LayoutUtils.addComponent(lblMetadafile, this, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0D, 0D, new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent(txtMetadafile, this, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
		LayoutUtils.addComponent(btnBrowseMetaDataFile, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D);

		LayoutUtils.addComponent(lblBackUpLoc, this, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0D, 0D, new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent(txtBackUpLoc, this, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
		LayoutUtils.addComponent(btnBrowseDFBackUpPath, this, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D);

		// The glue takes weight 1.0 in both directions and absorbs the spare space, so the rows
		// above stay packed at the top-left.
		LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 0, 1, GridBagConstraints.NORTHWEST, 1.0D, 1.0D);

		// Listeners are attached only after every field exists, because an item event calls
		// enableDisableTextField, which touches all of the path fields and browse buttons.
		btnBrowseMetaDataFile.addActionListener(this);
		btnBrowseDFBackUpPath.addActionListener(this);
		defaultPDB.addItemListener(this);
		useArchive.addItemListener(this);
		useBackUp.addItemListener(this);
	}

	public void processInput(FlowContext flowContext)
	{
		Host host = getHost();
		DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
		PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
		boolean sameArchiveLoaded = true;

		if (defaultPDB.isSelected())
		{
			// Start from a fresh bean when switching to the default PDB option.
			if (previousCreatePDBType != 1)
			{
				pdbAttr = new PluggableDatabaseBean();
			}

			pdbAttr.setCreatePDBType(1);
			storageAttr.setPluggableDatabaseBean(pdbAttr);
		}

		else if (useArchive.isSelected())
		{
			// The archive option reuses the existing bean, so metadata fields left from an earlier
			// backup choice remain set.
			pdbAttr.setCreatePDBType(2);
			String archiveFile = txtTemplateLoc.getText().trim();

			if (archiveFile != null && archiveFile.length() > 0)
			{
				// A path such as "/u01/pdb/sales.tar" gives the name "sales.tar" and the location
				// "/u01/pdb". A bare file name has a null parent, so the location is stored as
				// null.
				File tarArcfile = new File(archiveFile);
				pdbAttr.m_tarFileName = tarArcfile.getName();
				pdbAttr.m_tarFileLocation = tarArcfile.getParent();
			}
			else
			{
				// Empty strings here make doValidate report a missing archive.
				pdbAttr.m_tarFileName = "";
				pdbAttr.m_tarFileLocation = "";
				archiveFile = "";
			}

			Trace.out("Present Archive File=" + archiveFile);
			Trace.out("Previous Archive File=" + previousArchiveFile);

			if (!archiveFile.equals(previousArchiveFile))
			{
				sameArchiveLoaded = false;
				previousArchiveFile = archiveFile;
			}
		}

		else
		{
			// The backup set path is stored in the same tar name and location fields that the
			// archive option uses. The metadata XML is stored separately, in the metadata fields.
			pdbAttr.setCreatePDBType(3);

			String archiveFile = txtBackUpLoc.getText().trim();

			if (archiveFile != null && archiveFile.length() > 0)
			{
				File tarArcfile = new File(archiveFile);
				pdbAttr.m_tarFileName = tarArcfile.getName();
				pdbAttr.m_tarFileLocation = tarArcfile.getParent();
			}
			else
			{
				pdbAttr.m_tarFileName = "";
				pdbAttr.m_tarFileLocation = "";
				archiveFile = "";
			}

			String metaDataFile = txtMetadafile.getText().trim();

			if (metaDataFile != null && metaDataFile.length() > 0)
			{
				File mdFile = new File(metaDataFile);
				pdbAttr.m_metaDataFileName = mdFile.getName();
				pdbAttr.m_metaDataFileLocation = mdFile.getParent();
			}
			else
			{
				pdbAttr.m_metaDataFileName = "";
				pdbAttr.m_metaDataFileLocation = "";
			}

			Trace.out("Present Archive File=" + archiveFile);
			Trace.out("Previous Archive File=" + previousArchiveFile);

			if (!archiveFile.equals(previousArchiveFile))
			{
				sameArchiveLoaded = false;
				previousArchiveFile = archiveFile;
			}
		}

		// For example, going from archive (2) to backup (3) clears the map and records 3. Staying
		// on default with type 1 already recorded clears nothing, and neither does reloading the
		// same archive path.
		if (previousCreatePDBType != pdbAttr.getCreatePDBType() || !sameArchiveLoaded)
		{
			Trace.out("Clearing Plug DB customization");
			previousCreatePDBType = pdbAttr.getCreatePDBType();
			pdbAttr.getCustomPDBLocationMap().clear();
		}
	}

	/**
	 * Joins the metadata location and name stored by processInput, expands variables in the
	 * result, and lets TarUtil fill the bean from the XML. doValidate then reads the resulting
	 * datafile list.
	 */
	private void loadMetaDataFile()
	{
		Host host = getHost();
		DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
		PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

		try
		{
			// A bare metadata file name leaves the location null, so nothing is loaded, and
			// doValidate then sees an empty datafile list.
			if (pdbAttr.m_metaDataFileName == null || pdbAttr.m_metaDataFileLocation == null)
			{
				return;
			}
			String name = pdbAttr.m_metaDataFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_metaDataFileName;
			name = host.getCommonAttributes().replaceVariables(name);
			TarUtil tarUtil = new TarUtil();
			tarUtil.loadMetaDataInfoFromXML(name, pdbAttr);
		}
		catch (VariableNotFoundException e)
		{
			Trace.out(e.getMessage());
			Trace.out(e);
		}
		catch (VariableFormatException e)
		{
			Trace.out(e.getMessage());
			Trace.out(e);
		}

	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		boolean isWindows = OsUtilsBase.isWindows();

		if (e.getSource() == btnBrowseDestPath)
		{
			String title = getUIResourceBundle().getString("PDB_ARCHIVE_LOCATION_DIALOG_HEADER");
			String intialPath = getHost().getTemplateManager().getDefaultTemplateLocation();
			invokeFileDialog(txtTemplateLoc, title, false, intialPath, false);
		}

		if (e.getSource() == btnBrowseMetaDataFile)
		{
			String title = getUIResourceBundle().getString("PDB_ARCHIVE_LOCATION_DIALOG_HEADER");
			String intialPath = getHost().getTemplateManager().getDefaultTemplateLocation();

			invokeFileDialog(txtMetadafile, title, false, intialPath, false);

			// Choosen file path
			if (txtMetadafile.getText().trim().length() > 0)
			{
				File file = new File(txtMetadafile.getText());

				if (file.exists() && !file.isDirectory())
				{
					String filename = file.getName();
					File parentDir = file.getParentFile();
					String parentDirPath = file.getParent();

					// The plain check is case-sensitive. On Windows it also matches in any case,
					// so "SALES.XML" is accepted only there.
					if ((filename.indexOf(".xml") != -1) || (isWindows && filename.toLowerCase().indexOf(".xml") != -1))
					{
						// get only the backupset fils for the seleted meta data
						String[] relatedBackupSets = parentDir.list(new FilenameFilter() {
							@Override
							public boolean accept(File dir, String name)
							{
								boolean accept = false;
								String xmlFileName = txtMetadafile.getText().trim();
								// get only the xml name
								int startIndex = xmlFileName.lastIndexOf(CommonAttributes.FILE_SEPARATOR) + 1;
								int endIndex = (isWindows) ? xmlFileName.toLowerCase().indexOf(".xml".toLowerCase(), startIndex)
										: xmlFileName.indexOf(".xml", startIndex);
								String filePrefix = xmlFileName.substring(startIndex, endIndex);
								if (isWindows)
								{
									if (name.toLowerCase().startsWith((filePrefix + ".dfb").toLowerCase()))
										accept = true;
								}
								else if (name.startsWith(filePrefix + ".dfb"))
									accept = true;
								return accept;
							}
						});

						// File.list returns null on an I/O error and gives no guaranteed order, so
						// the first match is whichever entry the listing happens to return first.
						if (relatedBackupSets != null && relatedBackupSets.length > 0)
						{
							txtBackUpLoc.setText(parentDirPath + CommonAttributes.FILE_SEPARATOR + relatedBackupSets[0]);
						}

					}
				}
			}
		}

		if (e.getSource() == btnBrowseDFBackUpPath)
		{
			String title = getUIResourceBundle().getString("PDB_ARCHIVE_LOCATION_DIALOG_HEADER");
			String intialPath = getHost().getTemplateManager().getDefaultTemplateLocation();
			invokeFileDialog(txtBackUpLoc, title, false, intialPath, false);

			// Choosen file path
			if (txtBackUpLoc.getText().trim().length() > 0)
			{

				File file = new File(txtBackUpLoc.getText());

				if (file.exists() && !file.isDirectory())
				{
					String filename = file.getName();
					String dirPath = file.getParent();

					if (filename.indexOf(".dfb") != -1 || (isWindows && filename.toLowerCase().indexOf(".dfb".toLowerCase()) != -1))
					{
						// Fill in the matching metadata file if it exists next to the backup
						int endIndex = (isWindows) ? filename.toLowerCase().indexOf(".dfb".toLowerCase()) : filename.indexOf(".dfb");
						String backFileName = filename.substring(0, endIndex);
						String strbkpFileANdPath = dirPath + CommonAttributes.FILE_SEPARATOR + backFileName + ".xml";
						File bkpFileANdPath = new File(strbkpFileANdPath);
						if (bkpFileANdPath.exists())
						{
						txtMetadafile.setText(strbkpFileANdPath);
					}
				}
			}
		}
	}
	}

	/**
	 * The keys passed here tie each control to its entry in the active help.
	 */
	public void addActiveHelp()
	{
		ActiveHelpManager.registerComponent(defaultPDB, "PDBIdentificaion.defaultPDB");
		ActiveHelpManager.registerComponent(useArchive, "PDBIdentificaion.useArchive");
		ActiveHelpManager.registerComponent(useBackUp, "PDBIdentificaion.useBackUp");
		ActiveHelpManager.registerComponent(txtTemplateLoc, "PDBIdentificaion.txtTemplateLoc");
		ActiveHelpManager.registerComponent(txtMetadafile, "PDBIdentificaion.txtMetadafile");
		ActiveHelpManager.registerComponent(txtBackUpLoc, "PDBIdentificaion.txtBackUpLoc");
	}

	@Override
	public void itemStateChanged(ItemEvent event)
	{

		if ((event.getSource() == defaultPDB) || (event.getSource() == useArchive) || (event.getSource() == useBackUp))
		{
			if (defaultPDB.isSelected() || useArchive.isSelected() || useBackUp.isSelected())
			{
				enableDisableTextField();
			}
		}
	}

	/**
	 * Enables / disables the appropriate text fields depending on whether a PDB archive or a PDB backup is used
	 */
	private void enableDisableTextField()
	{
		txtTemplateLoc.setEnabled(useArchive.isSelected());
		btnBrowseDestPath.setEnabled(useArchive.isSelected());

		txtMetadafile.setEnabled(useBackUp.isSelected());
		txtBackUpLoc.setEnabled(useBackUp.isSelected());
		btnBrowseDFBackUpPath.setEnabled(useBackUp.isSelected());
		btnBrowseMetaDataFile.setEnabled(useBackUp.isSelected());
	}

	public void registerInlineValidator()
	{
	}

	public void doValidate(FlowContext flowContext)
	{
		DatabaseStorageAttributes storageAttr = getHost().getDBStorageAtributes();
		PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

		if (useBackUp.isSelected())
		{
			String metaDataFile = txtMetadafile.getText().trim();

			if (metaDataFile == null || metaDataFile.length() == 0)
			{
				validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(getBackendMsgResourceBundle().getString("SEPCIFY_PDB_METADATA_FILE"))));
			}

			String archiveFile = txtBackUpLoc.getText().trim();

			if (archiveFile == null || archiveFile.length() == 0)
			{
				validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(getBackendMsgResourceBundle().getString("SEPCIFY_PDB_BACKUP_FILE"))));
			}

			// Any message already in the list stops validation before the metadata file is parsed.
			if (validationStatusMessages.size() > 0)
			{
				return;
			}

			// Parsing fills the bean's datafile list. An unreadable or empty metadata file leaves
			// that list empty, which is reported with the same message as a missing metadata file.
			loadMetaDataFile();
			Trace.out("Number of datafile " + pdbAttr.getDataFileListFromMDFile().size());

			if (pdbAttr.getDataFileListFromMDFile().size() == 0)
			{
				validationStatusMessages.add(new ValidationStatusMessage(getBackendMsgResourceBundle().getString("SEPCIFY_PDB_METADATA_FILE")));
				// this will clear the controller's progress message.
				oracle.install.commons.util.Application.hideStatus();
				return;
			}
			// Check whether the backup restore needs multiple backup sets
			getHost().getVerifier().checkIfMultiBackupRestoreRequired();
		}
		else if (useArchive.isSelected())
		{
			// Display status as Verifying Archive.
			oracle.install.commons.util.Application.showStatus(getUIResourceBundle().getString("VERIFYING_ARCHIVE_FILE"));

			// check if Archive is correct or not
			TarUtil tarUtil = new TarUtil();

			if (pdbAttr.m_tarFileName == null || pdbAttr.m_tarFileName.trim().length() == 0)
			{
				validationStatusMessages.add(new ValidationStatusMessage(getBackendMsgResourceBundle().getString("NOT_VALID_PDB_ARCHIVE")));
				// this will clear the controller's progress message.
				oracle.install.commons.util.Application.hideStatus();
				return;
			}

			String archiveFile = pdbAttr.m_tarFileName;

			// The location is prefixed only when it is non-empty, so a bare name such as
			// "sales.tar" is checked as given.
			if (pdbAttr.m_tarFileLocation != null && pdbAttr.m_tarFileLocation.trim().length() > 0)
			{
				archiveFile = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + archiveFile;
			}

			boolean isValid = true;

			try
			{
				// An IOException from reading the archive counts as an invalid archive rather than
				// propagating.
				isValid = tarUtil.isValidPDBTar(archiveFile, pdbAttr);
			}
			catch (IOException e)
			{
				Trace.out(e.getMessage());
				isValid = false;
			}

			if (!isValid)
			{
				String[] args = new String[1];
				args[0] = archiveFile;
				ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
				// The full archive path is the only format argument, so it takes the {0}
				// placeholder of the message.
				String msg = MessageFormat.format(rbundle.getString("NOT_VALID_ARCHIVE_FILE"), (Object[]) args);
				validationStatusMessages.add(new ValidationStatusMessage(msg));
			}

			// this will clear the controller's progress message.
			oracle.install.commons.util.Application.hideStatus();
		}
	}

	public void onSetActive()
	{
	}

	/**
	 * setSelected fires no item event when the default option is already selected, so the explicit
	 * call still brings the fields into line with the selection.
	 */
	public void initializePage()
	{
		defaultPDB.setSelected(true);
		enableDisableTextField();
	}
}
