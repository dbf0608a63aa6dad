/*
 * Swing wizard page that lets the user pick a pluggable database and, in the mode that onSetActive
 * treats as unplug mode (131072), choose between writing a single archive file or a metadata XML
 * file plus a backup file. initializePage fills the PDB list and the default paths. The Browse
 * buttons rebuild those paths through a directory chooser. processInput copies the choice into a
 * new PluggableDatabaseBean on the host's storage attributes, and doValidate checks that bean and
 * the paths. Paths may hold variable markers, which are resolved through the host's
 * CommonAttributes whenever a path is read.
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

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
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
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * 
 * Unplug Pluggable  Database
 */
@ViewDef(id = "unplugPDB")
public class UnplugDatabase extends DBCAWizardPanel
        implements ActionListener, ItemListener
{

    /**
     * PDB names listed by initializePage; the selected item's toString() is used as the PDB name
     * everywhere else.
     */
    private JComboBox cbxPDBs;
    private JLabel lblPDBName;
    private JLabel lblTemplateLoc;
    /**
     * Full path of the single archive file (".pdb"); it is enabled only while createArchive is
     * selected.
     */
    private JTextField txtTemplateLoc;
    private JLabel lblMetadafile;
    private JLabel lblBackUpLoc;
    /**
     * Full path of the metadata XML file, used together with txtBackUpLoc when createBackUp is
     * selected.
     */
    private JTextField txtMetadafile;
    /**
     * Full path of the backup file (".dfb"), paired with the metadata file.
     */
    private JTextField txtBackUpLoc;
    /**
     * Exactly one of the two radio buttons is selected at a time, because onCreate places both in
     * one ButtonGroup.
     */
    private JRadioButton createArchive;
    private JRadioButton createBackUp;
    private JButton btnArchiveLocation;
    private JButton btnMetaDataFile;
    private JButton btnBackUpFile;

    @Override
    public void onCreate()
    {
        // Builds every widget once. Visibility is set later by onSetActive, and the list and path
        // contents by initializePage.
        setLayout(new GridBagLayout());
        String selectPDBStr = getUIResourceBundle().getString("SELECT_PDB");
        lblPDBName = new JLabel(selectPDBStr);
        cbxPDBs = new JComboBox();
        lblPDBName.setLabelFor(cbxPDBs);
        btnArchiveLocation = new JButton(getUIResourceBundle().getString("BROWSE_BTN"));
        btnMetaDataFile = new JButton(getUIResourceBundle().getString("BROWSE_BTN"));
        btnBackUpFile = new JButton(getUIResourceBundle().getString("BROWSE_BTN"));

        LayoutUtils.addComponent(lblPDBName, this, -1, -1, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0.0);
        LayoutUtils.addComponent(cbxPDBs, this, -1, -1, 0, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.0);
        String createArchiveStr = getUIResourceBundle().getString("CREATE_PDB_ARCHIVE");
        createArchive = new JRadioButton(createArchiveStr);
        String createBackUpStr = getUIResourceBundle().getString("CREATE_PDB_BACKUP");
        createBackUp = new JRadioButton(createBackUpStr);

        // The group keeps archive and backup mutually exclusive, which the if/else branches in
        // processInput and doValidate depend on.
        ButtonGroup group = new ButtonGroup();
        group.add(createArchive);
        group.add(createBackUp);

        LayoutUtils.addComponent(createArchive, this, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0.0, new Insets(5, 10, 5, 5));

        String lblTemplateLocStr = getUIResourceBundle().getString("CREATE_PDB_ARCHIVE_LOCATION");
        lblTemplateLoc = new JLabel(lblTemplateLocStr);
        txtTemplateLoc = new JTextField();
        lblTemplateLoc.setLabelFor(txtTemplateLoc);
        LayoutUtils.addComponent(lblTemplateLoc, this, -1, -1, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0.0, new Insets(5, 25, 5, 5));
        LayoutUtils.addComponent(txtTemplateLoc, this, -1, -1, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 2, 0.0);
        LayoutUtils.addComponent(btnArchiveLocation, this, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.5, 0.0);

        LayoutUtils.addComponent(createBackUp, this, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0.0, new Insets(5, 10, 5, 5));
        String lblMetadafileStr = getUIResourceBundle().getString("PDB_METADATA_FILE");
        lblMetadafile = new JLabel(lblMetadafileStr);

        txtMetadafile = new JTextField();
        lblMetadafile.setLabelFor(txtMetadafile);
        String lblBackUpLocStr = getUIResourceBundle().getString("PDB_BACKUP_FILE");
        lblBackUpLoc = new JLabel(lblBackUpLocStr);

        txtBackUpLoc = new JTextField();
        lblBackUpLoc.setLabelFor(txtBackUpLoc);
        LayoutUtils.addComponent(lblMetadafile, this, -1, -1, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0.0, new Insets(5, 25, 5, 5));
        LayoutUtils.addComponent(txtMetadafile, this, -1, -1, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 2, 0.0);
        LayoutUtils.addComponent(btnMetaDataFile, this, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.5, 0.0);

        LayoutUtils.addComponent(lblBackUpLoc, this, -1, -1, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0.0, new Insets(5, 25, 5, 5));
        LayoutUtils.addComponent(txtBackUpLoc, this, -1, -1, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 2, 0.0);
        LayoutUtils.addComponent(btnBackUpFile, this, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.5, 0.0);

        // A glue component with fill BOTH is added last to take up the leftover space, so the rows
        // above stay packed at the top-left.
        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1,
                0, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1);

        btnArchiveLocation.addActionListener(this);
        btnMetaDataFile.addActionListener(this);
        btnBackUpFile.addActionListener(this);
        createArchive.addItemListener(this);
        createBackUp.addItemListener(this);
        // Selecting backup after the item listeners are attached fires itemStateChanged, so the
        // archive field and its button start out disabled.
        createBackUp.setSelected(true);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#processInput(oracle.install.commons.flow.FlowContext)
     */
    @Override
    public void processInput(FlowContext flowContext_p)
    {
        Host host = getHost();
        DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
        // A new bean replaces any bean stored earlier, so no values from a previous pass through
        // this page carry over.
        PluggableDatabaseBean pdbAttr = new PluggableDatabaseBean();
        storageAttr.setPluggableDatabaseBean(pdbAttr);
        pdbAttr.m_pdbDBName = cbxPDBs.getSelectedItem().toString();
        // PDB_NAME is set before the replaceVariables calls below, so a default path such as
        // "<DB_UNIQUE_NAME marker>_<PDB_NAME marker>.pdb" resolves to the chosen PDB.
        host.getCommonAttributes().setVariable("PDB_NAME", pdbAttr.m_pdbDBName);

        if (host.isModeSet(131072))
        {
            host.detectOptionForPDB(pdbAttr.m_pdbDBName);
            if (createArchive.isSelected())
            {
                // Archive type 1 goes with the archive option and 2 with the backup option.
                pdbAttr.setPDBArchiveType(1);
                String unplugLocation = txtTemplateLoc.getText().trim();
                try
                {
                    // If a marker cannot be resolved, the exception is only traced and the text is
                    // used as typed.
                    unplugLocation = host.getCommonAttributes().replaceVariables(unplugLocation);
                }
                catch (VariableNotFoundException e)
                {
                    Trace.out(e.getMessage());
                }
                catch (VariableFormatException e)
                {
                    Trace.out(e.getMessage());
                }
                // Splits the path into directory and file name. For example,
                // "/u01/tmpl/CDB1_PDB1.pdb" gives location "/u01/tmpl" and name "CDB1_PDB1.pdb". A
                // bare file name gives a null location.
                File archiveFile = new File(unplugLocation);
                pdbAttr.m_tarFileLocation = archiveFile.getParent();
                pdbAttr.m_tarFileName = archiveFile.getName();
            }
            else if (createBackUp.isSelected())
            {
                pdbAttr.setPDBArchiveType(2);
                String metaDataFileLoc = txtMetadafile.getText().trim();
                try
                {
                    metaDataFileLoc = host.getCommonAttributes().replaceVariables(metaDataFileLoc);
                }
                catch (VariableNotFoundException e)
                {
                    Trace.out(e.getMessage());
                }
                catch (VariableFormatException e)
                {
                    Trace.out(e.getMessage());
                }
                File metaDataeFile = new File(metaDataFileLoc);
                pdbAttr.m_metaDataFileLocation = metaDataeFile.getParent();
                pdbAttr.m_metaDataFileName = metaDataeFile.getName();

                String bkpFileLoc = txtBackUpLoc.getText().trim();
                try
                {
                    bkpFileLoc = host.getCommonAttributes().replaceVariables(bkpFileLoc);
                }
                catch (VariableNotFoundException e)
                {
                    Trace.out(e.getMessage());
                }
                catch (VariableFormatException e)
                {
                    Trace.out(e.getMessage());
                }
                // The backup file fills the same m_tarFileLocation and m_tarFileName fields that
                // the archive branch uses, so the archive type decides which kind of file they
                // name.
                File bkpFile = new File(bkpFileLoc);
                pdbAttr.m_tarFileLocation = bkpFile.getParent();
                pdbAttr.m_tarFileName = bkpFile.getName();

            }
        }
        else if (host.isDirServiceInstalled())
        {
            // Outside unplug mode, when a directory service is installed and the database is
            // already registered, the CN is stored and both registration flags are set.
            String databaseCN = host.getDatabaseCNFromCLIOrWallet();
            // check if already registeted
            if (host.getNetworkUtil().isDBRegistered(host.getDatabaseCNFromCLIOrWallet()))
            {
                host.setDatabaseCN(databaseCN);
                Trace.out(" pdb : is registered with dir service");
                host.setDSRegistered(true);
                host.setDSRegistration(true);
            }

        }

        if (host.isModeSet(524288))
        {
            // Mode 524288 also runs option detection for the chosen PDB, independently of the
            // branches above.
            host.detectOptionForPDB(pdbAttr.m_pdbDBName);

        }

    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
        // Each Browse button asks for a directory, then appends the selected PDB name and an
        // extension. For example, "/u01/bkp" with PDB1 becomes "/u01/bkp/PDB1.dfb". This uses the
        // literal name, not the markers that initializePage writes.
        if (e.getSource() == btnArchiveLocation)
        {
            String title = getUIResourceBundle().getString("SELECT_PDB_ARCHIVE_LOCATION");
            if (invokeFileDialog(txtTemplateLoc, title))
            {
                String dir = txtTemplateLoc.getText();
                // Appends a separator only when one is missing, so choosing the root "/" gives
                // "/PDB1.pdb" rather than "//PDB1.pdb".
                if (!dir.endsWith(OsUtils.FILE_SEPARATOR))
                {
                    dir += OsUtils.FILE_SEPARATOR;
                }
                txtTemplateLoc.setText(dir + cbxPDBs.getSelectedItem().toString() + ".pdb");
            }
        }
        else if (e.getSource() == btnMetaDataFile)
        {
            String title = getUIResourceBundle().getString("SELECT_METADATA_FILE_LOCATION");
            if (invokeFileDialog(txtMetadafile, title))
            {
                String dir = txtMetadafile.getText();
                if (!dir.endsWith(OsUtils.FILE_SEPARATOR))
                {
                    dir += OsUtils.FILE_SEPARATOR;
                }
                txtMetadafile.setText(dir + cbxPDBs.getSelectedItem().toString() + ".xml");
            }
        }
        else if (e.getSource() == btnBackUpFile)
        {
            String title = getUIResourceBundle().getString("SELECT_PDB_BACKUP_LOCATION");
            if (invokeFileDialog(txtBackUpLoc, title))
            {
                String dir = txtBackUpLoc.getText();
                if (!dir.endsWith(OsUtils.FILE_SEPARATOR))
                {
                    dir += OsUtils.FILE_SEPARATOR;
                }
                txtBackUpLoc.setText(dir + cbxPDBs.getSelectedItem().toString() + ".dfb");
            }
        }
    }

    /**
     * Shows a directories-only chooser that starts near the path already in the field. On approval
     * it writes the chosen directory into the field and returns true. Cancelling leaves the field
     * unchanged and returns false.
     */
    private boolean invokeFileDialog(JTextField textField, String title)
    {
        Host host = getHost();
        String selPath = null;
        UnplugDatabase database = this;
        JFileChooser filechooser = new JFileChooser();
        filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        filechooser.setDialogTitle(title);
        filechooser.setApproveButtonText("OK");
        String initPath = textField.getText();
        try
        {
            // Markers in the field are resolved first, so the chooser starts in a real directory.
            // On any exception the raw text is used.
            initPath = host.getCommonAttributes().replaceVariables(initPath);
        }
        catch (Exception e2)
        {
            Trace.out(e2);
        }

        // For non-blank text the chooser opens in the path's parent, e.g.
        // "/u01/tmpl/CDB1_PDB1.pdb" opens "/u01/tmpl". A path with no parent falls back to the
        // Oracle base.
        if (initPath != null && (initPath.trim()).length() > 0)
        {
            File fileInitPath = new File(initPath);
            if (fileInitPath != null)
            {
                initPath = fileInitPath.getParent();
            }
            if (initPath == null || (initPath.trim()).length() == 0)
            {
                initPath = host.getCommonAttributes().getOracleBase();
            }
        }
        filechooser.setCurrentDirectory(new File(initPath));
        int returnVal = filechooser.showOpenDialog(database);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            selPath = filechooser.getSelectedFile().getPath();
            // At this point the field holds only the directory; actionPerformed then adds the file
            // name.
            textField.setText(selPath);
        }
        if (selPath == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Refreshes enablement when either radio button changes, provided one of them is selected
        // at the time of the event.
        if ((event.getSource() == createArchive || event.getSource() == createBackUp)
                && (createArchive.isSelected() || createBackUp.isSelected()))
        {
            enableDisableTextField();
        }
    }

    /**
     * Ties each path field and Browse button to its radio button. The archive controls follow
     * createArchive, and the metadata and backup controls follow createBackUp.
     */
    private void enableDisableTextField()
    {
        txtTemplateLoc.setEnabled(createArchive.isSelected());
        btnArchiveLocation.setEnabled(createArchive.isSelected());
        txtMetadafile.setEnabled(createBackUp.isSelected());
        txtBackUpLoc.setEnabled(createBackUp.isSelected());
        btnBackUpFile.setEnabled(createBackUp.isSelected());
        btnMetaDataFile.setEnabled(createBackUp.isSelected());
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#initializePage()
     */
    @Override
    public void initializePage()
    {
        // Fetches the PDBs for the container's SID. The list is cleared first so that revisiting
        // the page does not add duplicates.
        Host host = getHost();

        enableDisableTextField();
        String dbUniqueName = host.getCommonAttributes().getDBUniqueName();
        PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(dbUniqueName, host);
        String[] pdbs = pdbUtils.getAllPDBs(host.getCommonAttributes().getSID());

        cbxPDBs.removeAllItems();
        for (String pdb : pdbs)
        {
            cbxPDBs.addItem(pdb);
        }
        // Defaults are written only when at least one PDB exists. With none, the combo is empty
        // and the path fields keep their earlier text.
        if (pdbs.length > 0)
        {
            cbxPDBs.setSelectedItem(pdbs[0]);

            String defTempLoc = host.getTemplateManager().getDefaultTemplateLocation();
            // Drops one trailing separator so the join below has exactly one. For example,
            // "/u01/templates/" becomes "/u01/templates".
            if (defTempLoc.endsWith(OsUtils.FILE_SEPARATOR))
            {
                defTempLoc = defTempLoc.substring(0, defTempLoc.lastIndexOf(OsUtils.FILE_SEPARATOR));
            }
            // Markers rather than literal names are stored. They are resolved later through
            // replaceVariables, after processInput has set PDB_NAME.
            String cdbName_pdbName = CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME") + "_"
                    + CommonAttributes.getVariableWithMarkers("PDB_NAME");
            txtTemplateLoc.setText(defTempLoc + OsUtils.FILE_SEPARATOR + cdbName_pdbName + ".pdb");
            txtMetadafile.setText(defTempLoc + OsUtils.FILE_SEPARATOR + cdbName_pdbName + ".xml");
            txtBackUpLoc.setText(defTempLoc + OsUtils.FILE_SEPARATOR + cdbName_pdbName + ".dfb");
        }
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#addActiveHelp()
     */
    @Override
    public void addActiveHelp()
    {
        // Binds each option and path field to its active-help key.
        ActiveHelpManager.registerComponent(createArchive, "UnplugDatabase.createArchive");
        ActiveHelpManager.registerComponent(createBackUp, "UnplugDatabase.createBackUp");
        ActiveHelpManager.registerComponent(txtTemplateLoc, "UnplugDatabase.txtTemplateLoc");
        ActiveHelpManager.registerComponent(txtMetadafile, "UnplugDatabase.txtMetadafile");
        ActiveHelpManager.registerComponent(txtBackUpLoc, "UnplugDatabase.txtBackUpLoc");
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#registerInlineValidator()
     */
    @Override
    public void registerInlineValidator()
    {
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#doValidate(oracle.install.commons.flow.FlowContext)
     */
    @Override
    public void doValidate(FlowContext flowContext_p)
    {
        //check PDB normal
        Host host = getHost();
        // Works on the bean that processInput stores on the storage attributes.
        DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();

        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
        host.getCommonAttributes().getDBUniqueName();

        // In either mode, a PDB that fails the normal-state check stops validation at once with
        // just that message.
        if (host.isModeSet(524288) || host.isModeSet(131072))
        {
            Trace.out("checking if PDB Normal");
            String errMsg = host.getVerifier().checkIfPDBNormal();
            if (errMsg != null)
            {
                Trace.out("error message : " + errMsg);
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(errMsg)));
                return;

            }
        }
        // backup mode: validate the PDB datafiles and the metadata and backup file locations

        if (host.isModeSet(131072) && createBackUp.isSelected())
        {
            // In backup mode this check fails fast, with the PDB name filled into the message's
            // first placeholder, e.g. "{0}" becomes "PDB1".
            if (pdbAttr.isPDBDFWithDiffBS())
            {
                String[] args = { pdbAttr.m_pdbDBName };
                String msg = MessageFormat.format(getBackendMsgResourceBundle().getString("PDB_DF_WITH_MULTIPLE_BS_ERROR"), (Object[]) args);
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(msg)));
                return;
            }

            String metadataFile = txtMetadafile.getText().trim();
            String bkpLoc = txtBackUpLoc.getText().trim();

            // Both empty-path checks can add a message, and validation still goes on to the
            // existence checks below.
            if (metadataFile == null | metadataFile.trim().length() == 0)
            {
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(
                        getBackendMsgResourceBundle().getString("SEPCIFY_PDB_METADATA_FILE"))));
            }
            if (bkpLoc == null | bkpLoc.trim().length() == 0)
            {
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(getBackendMsgResourceBundle()
                        .getString("SEPCIFY_PDB_BACKUP_FILE"))));
            }
            try
            {
                // Markers are resolved before the verifier runs. If resolution fails, the trimmed
                // text is checked as typed.
                metadataFile = host.getCommonAttributes().replaceVariables(metadataFile);
                bkpLoc = host.getCommonAttributes().replaceVariables(bkpLoc);
            }
            catch (VariableNotFoundException e)
            {
                Trace.out(e.getMessage());
            }
            catch (VariableFormatException e)
            {
                Trace.out(e.getMessage());
            }

            // The verifier returns null when the check passes; otherwise its text becomes a
            // validation message. Each of the two files is checked separately.
            String errMsg = host.getVerifier().checkIfFileExist(metadataFile);
            if (errMsg != null)
            {
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(errMsg)));
            }
            errMsg = host.getVerifier().checkIfFileExist(bkpLoc);
            if (errMsg != null)
            {
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(errMsg)));
            }
        }

        if (host.isModeSet(131072) && createArchive.isSelected())
        {
            // The archive option is rejected outright when the bean reports ASM, and no location
            // check follows.
            if (pdbAttr.isASM())
            {
                String[] args = { pdbAttr.m_pdbDBName };
                String msg = MessageFormat.format(getBackendMsgResourceBundle().getString("PDB_ON_ASM_ERROR"), (Object[]) args);
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(msg)));
                return;
            }

            String unplugLocation = txtTemplateLoc.getText().trim();
            try
            {
                unplugLocation = host.getCommonAttributes().replaceVariables(unplugLocation);
            }
            catch (VariableNotFoundException e)
            {
                Trace.out(e.getMessage());
            }
            catch (VariableFormatException e)
            {
                Trace.out(e.getMessage());
            }
            // The resolved archive path goes to the verifier, whose non-null result is reported as
            // an error.
            String errMsg = host.getVerifier().validatePDBUnPlugFileLocation(unplugLocation);
            if (errMsg != null)
            {
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(errMsg)));
            }
        }
        // check if PDB open ( for delete)
        if (host.isModeSet(524288))
        {
            Trace.out("checking if PDB Open");
            // Mode 524288 additionally checks whether the PDB is open. Any message is added
            // without returning early, so earlier messages are kept.
            String errMsg = host.getVerifier().checkIfPDBOpen();
            if (errMsg != null)
            {
                validationStatusMessages.add(new ValidationStatusMessage(new ValidationException(errMsg)));
            }
        }
    }

    @Override
    public void onSetActive()
    {
        Host host = getHost();
        // Only mode 131072 shows the archive/backup choice, its path fields and its labels; the
        // PDB label and combo box stay visible in every mode.
        boolean isUnplugMode = host.isModeSet(131072);
        txtTemplateLoc.setVisible(isUnplugMode);
        txtMetadafile.setVisible(isUnplugMode);
        txtBackUpLoc.setVisible(isUnplugMode);
        createArchive.setVisible(isUnplugMode);
        createBackUp.setVisible(isUnplugMode);
        btnArchiveLocation.setVisible(isUnplugMode);
        btnMetaDataFile.setVisible(isUnplugMode);
        btnBackUpFile.setVisible(isUnplugMode);

        lblTemplateLoc.setVisible(isUnplugMode);
        lblMetadafile.setVisible(isUnplugMode);
        lblBackUpLoc.setVisible(isUnplugMode);

        updateHelpTopic();
    }

    private void updateHelpTopic()
    {
        // Picks the help topic by checking modes 131072, 2097152 and 524288 in that order, and the
        // first match wins. If none is set, the topic is left as it was, but the view is still
        // registered under "unplugPDB".
        Application application = Application.getInstance();
        Host host = getHost();
        if (host.isModeSet(131072))
        {
            application.getHelpManager().setHelpTopic("unplugPDB", "dbca_pdb_unplug_pdb");
        }
        else if (host.isModeSet(2097152))
        {
            application.getHelpManager().setHelpTopic("unplugPDB", "dbca_pdb_db_delete");
        }
        else if (host.isModeSet(524288))
        {
            application.getHelpManager().setHelpTopic("unplugPDB", "dbca_pdb_db_delete");
        }

        application.getHelpManager().registerComponentForHelp(getView(), "unplugPDB");
    }
}
