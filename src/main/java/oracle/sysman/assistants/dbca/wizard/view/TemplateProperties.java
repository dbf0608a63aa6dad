/*
 * Wizard page that collects a new template's name, description and, for clone templates, the
 * location of the datafile archive, and writes them to the shared Host. onSetActive decides
 * whether the datafile row is shown, and initializePage fills that field from the clone
 * attributes. Each key release in the name field rebuilds the datafile path, so the archive name
 * follows the template name. onDatafileLocChanged splits the datafile path into a directory and a
 * file name and writes both to the clone attributes and to the clone database bean. doValidate
 * requires a non-blank name, warns if the template file already exists and stops the flow when
 * clone checks fail; processInput copies the fields to the Host.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowControl;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.exception.Severity;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;

@ViewDef(id = "tmplProperties")
public class TemplateProperties extends DBCAWizardPanel implements ActionListener,
        KeyListener {


    public TemplateProperties() {
        super();
    }

    public void onCreate() {
        setLayout(new GridBagLayout());

        String propDesc = getUIResourceBundle().getString("TEMPLATE_PROPERTIES_STRUCTURE_PAGE_DESC");
        tmplPropDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), propDesc);
        LayoutUtils.addComponent(tmplPropDesc, this, -1, -1, 0, 1, 2, 18, 1.0, 0.0, new Insets(5,
                5, 25, 15));

        // *************************************Name fields and labels
        // ********************************************

        String tempName = getUIResourceBundle().getString("TEMPLATE_NAME");
        tempNameLabel = new JLabel(tempName);
        m_templateName = new JTextField();

        tempNameLabel.setLabelFor(m_templateName);
        // Only the name field gets this key listener, so typing a name rewrites the datafile path,
        // while edits to the datafile field are picked up only by processInput or the browse
        // button.
        m_templateName.addKeyListener(this);

        LayoutUtils.addComponent(tempNameLabel, this, -1, -1, 1, 1, 2, 18, 0.0, 0.0, new Insets(0, 25, 15,
                5));
        LayoutUtils.addComponent(m_templateName, this, -1, -1, 0, 1, 2, 18, 0.0, 0.0, new Insets(0, 15, 15,
                25));

        // *************************************** Desc fields and labels
        // ********************************************

        String tempDesc = getUIResourceBundle().getString("TEMPLATE_DESC");
        tempDescLabel = new JLabel(tempDesc);
        m_templateDesc = new JTextArea();

        tempDescLabel.setLabelFor(m_templateDesc);
        m_templateDesc.setRows(4);

        LayoutUtils.addComponent(tempDescLabel, this, -1, -1, 1, 1, 2, 18, 0.0, 0.0, new Insets(0, 25, 15,
                5));
        LayoutUtils.addComponent(m_templateDesc, this, -1, -1, 0, 1, 2, 18, 0.0, 0.0, new Insets(0, 15, 5,
                25));
        // *********************Datafile screen *************************

        // label
        m_datafileLabel = new JLabel(
                getUIResourceBundle().getString("DATAFILE_DESC_LABEL"));

        // text field
        m_datafile = new JTextField();
        m_datafileLabel.setLabelFor(m_datafile);

        // browse button
        String btnDatFileBrowserStr = getUIResourceBundle().getString(
                "BROWSE_BTN");
        m_datafileBrowseButton = new JButton(btnDatFileBrowserStr);
        m_datafileBrowseButton.addActionListener(this);

        LayoutUtils.addComponent(m_datafileLabel, this, -1, -1, 1, 1, 2, 18, 0.0, 0.0,
                new Insets(5, 25, 5, 5));
        LayoutUtils.addComponent(m_datafile, this, -1, -1, 1, 1, 2, 18, 1.0, 0.0, new Insets(5, 15, 0,
                5));
        LayoutUtils.addComponent(m_datafileBrowseButton, this, -1, -1, 0, 1, 2, 18, 0.0, 0.0,
                new Insets(5, 5, 5, 5));

        LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1, 1, 18, 1.0, 1.0);

    }

    /**
     * Stores the template name, description and, if shown, the datafile
     * location on the host.
     * 
     * @param context
     *            The FlowContext
     */
    public void processInput(FlowContext context) {
        // Name first, because the clone branch below derives the jar name from the template name,
        // and the datafile path is parsed only when its field is shown.
        onTemplateNameChanged();
        onTemplateDescChanged();
        if (m_datafile.isVisible()) {
            onDatafileLocChanged();
        }
        // set the jar file name when the user have not run the storage to see.
        Host host = getHost();
        // Mode 8 is the mode the template management page sets for creating a template from a
        // database with its datafiles; here the bean's jar name is derived again from the template
        // name, replacing any file name taken from the datafile path.
        if (host.isModeSet(8)) {
            host.getDBStorageAtributes().getCloneDatabaseBean().setJarFileName(
                    host.getDBStorageAtributes().getCloneDatabaseBean().getJarFileNameFromTemplateName(m_templateName.getText()));
        }
    }

    // ********************** helper functions *****************************

    /**
     * sets the template name on the host.
     */
    private void onTemplateNameChanged() {
        Host host = getHost();
        host.setTemplateName(m_templateName.getText());
        // if the template name field is changed then, it should result
        // in a new template.
        getHost().getCloneAttributes().m_bReplace = false;
    }

    /**
     * sets the user input for the description of the name on the host.
     */
    private void onTemplateDescChanged() {
        Host host = getHost();
        host.setTemplateDesc(m_templateDesc.getText());
    }

    public void initializePage() {
        // show the current jar file location and name
        m_datafile.setText(getHost().getCloneAttributes().m_jarFileLocation + getHost().getCloneAttributes().m_jarFileName);
    }

    public void addActiveHelp() {
        ActiveHelpManager.registerComponent(m_templateName,
                "TemplateProperties.m_templateName"); //$NON-NLS-1$
        ActiveHelpManager.registerComponent(m_templateDesc,
                "TemplateProperties.m_templateDesc"); //$NON-NLS-1$
        ActiveHelpManager.registerComponent(m_datafile,
                "TemplateProperties.m_datafile"); //$NON-NLS-1$
    }

    public void registerInlineValidator() {
    }

    public void doValidate(FlowContext flowContext) {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        // A name that is empty or only spaces gets the required-name message and skips all later
        // checks.
        if (m_templateName.getText() != null && !m_templateName.getText().trim().equals("")) {
            Host host = getHost();
            String filename = host.getFullTemplateFileName();
            // An existing template file gives only a warning, and because of the else-if the clone
            // checks are then not run.
            if (filename != null && (new File(filename)).exists())
            {
                getValidationStatusMessages().add(new ValidationStatusMessage(MessageFormat.format(rbundle.getString("TEMPLATE_FILE_EXISTS"), //$NON-NLS-1$
                                                                                                   new String[] { filename } ), Severity.WARNING));
            } else if (host.isModeSet(8)) {
                CloneAttributes attr = host.getCloneAttributes();
                // The || short-circuits, so validateCloneJar runs only when the datafile location
                // is valid; a failure in either stops the flow if a FlowControl is present.
                if (!attr.validate(CloneAttributes.VALIDATE_DATAFILE_LOC,
                        host.getMessageHandler()) ||
                        ! host.validateCloneJar()) {
                    FlowControl flowControl = flowContext.getFlowControl();
                    if (flowControl != null)
                        flowControl.stop();
                }
            }
        } else {
            getValidationStatusMessages().add(new ValidationStatusMessage(
                    rbundle.getString("TEMPLATENAME_REQUIRED_MESSAGE")));

        }

    }

    /**
     * Shows the datafile fields only for clone templates.
     */
    public void onSetActive() {
        final boolean isTemplateCreationMode = getHost().isModeSet(32);
        final boolean isCloneTemplate = 
            getHost().isModeSet(8);

        // && binds tighter than ||, so the row shows in clone mode 8, or in mode 32 when the
        // current template is itself a clone.
        final boolean showDatafile = isCloneTemplate || isTemplateCreationMode &&
                getHost().getTemplateManager().getCurrentTemplate().isClone();
        m_datafile.setVisible(showDatafile);
        m_datafileBrowseButton.setVisible(showDatafile);
        m_datafileLabel.setVisible(showDatafile);
        if (showDatafile) {
            // The page description is switched to match, so the data and structure texts never
            // show together.
            tmplPropDesc.setText(getUIResourceBundle().getString("TEMPLATE_PROPERTIES_DATA_PAGE_DESC"));
        } else {
            tmplPropDesc.setText(getUIResourceBundle().getString("TEMPLATE_PROPERTIES_STRUCTURE_PAGE_DESC"));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == m_datafileBrowseButton) {
            // Open File Dialog to get a new Datafile location
            if (invokeFileDialog(m_datafile, getUIResourceBundle().getString(
                    "TEMPLATE_FILE_DIALOG_HEADER"),
                    false, "", false)) {
                onDatafileLocChanged();
            }

        }
    }

    /**
     * Splits the datafile path at the last File.separator and writes location and file name to
     * both CloneAttributes and the CloneDatabaseBean, so the two stay equal. A path with no
     * separator leaves both unchanged except for the replace flag.
     */
    private void onDatafileLocChanged() {
        CloneAttributes attr = getHost().getCloneAttributes();
        CloneDatabaseBean cloneDBBean = getHost().getDBStorageAtributes().getCloneDatabaseBean();
        // if the datafile loc is changed then, it should result in a new
        // template.
        attr.m_bReplace = false;
        String file = m_datafile.getText();
        int index = file.lastIndexOf(File.separator);
        int dotindex = file.lastIndexOf(".");
        String templateName = m_templateName.getText();
        if (index != -1) {
            // With separator "/", "/u01/tmpl/db.jar" gives index 9 and dotindex 12, so location
            // "/u01/tmpl/" and file name "db.jar". A dot before the last separator, as in
            // "/u01/a.b/c", counts as no extension.
            if (dotindex !=-1 && dotindex > index ) //extension did appear 
            {
                attr.m_jarFileLocation = file.substring(0, index + 1);
                cloneDBBean.setJarFileLocation(file.substring(0, index + 1));
                attr.m_jarFileName = file.substring(index + 1);
                cloneDBBean.setJarFileName(file.substring(index + 1));
            } 
            else  
            {
                // Without an extension the whole path is a directory: "/u01/tmpl" (index 4, length
                // 9) gets a trailing separator, while "/u01/tmpl/" already ends in one and is kept
                // as is.
                if (index < file.length() - 1) {
                    attr.m_jarFileLocation = file + File.separator;
                    cloneDBBean.setJarFileLocation(file + File.separator);
                } else {
                    attr.m_jarFileLocation = file;
                    cloneDBBean.setJarFileLocation(file);
                }
                // The file name then falls back to the untrimmed template name, or to an empty
                // string when the name is blank.
                if (templateName != null && templateName.trim().length() != 0) {
                    attr.m_jarFileName =  templateName;
                    cloneDBBean.setJarFileName(templateName);
                } else {
                    attr.m_jarFileName = "";
                    cloneDBBean.setJarFileName("");
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    @Override
    public void keyReleased(KeyEvent e) {
        Object source = e.getSource();
        if (source == m_templateName) {
            // The name is trimmed here, unlike the fallback in onDatafileLocChanged.
            String templateName = m_templateName.getText().trim();
            // The first parse takes the directory currently in the datafile field into the clone
            // attributes, so the rebuilt path keeps the directory the user chose.
            onDatafileLocChanged();
            m_datafile.setText(getHost().getCloneAttributes().m_jarFileLocation
                    + CloneAttributes.getJarFileName(templateName));
            // The second parse writes the rebuilt path back to the attributes and the bean, so
            // they match the text now shown.
            onDatafileLocChanged();
        }
    }

    // ****************************Private Fields******************************
    private MultiLineLabel tmplPropDesc;
    // template name label
    private JLabel tempNameLabel;
    // template description label
    private JLabel tempDescLabel;
    // datafile label
    private JLabel m_datafileLabel;

    // template name text field
    private JTextField m_templateName;
    // datafile text field
    private JTextField m_datafile;
    // browse button
    private JButton m_datafileBrowseButton;
    // template description text area
    JTextArea m_templateDesc;

}
