/*
 * A wizard page that lists the databases found under the current Oracle home and records the one
 * the user picks as the source for a template that carries data. onCreate builds the controls
 * once; initializePage fills the combo box from HAUtils, using all cluster databases when the host
 * reports OPS and single-instance databases otherwise. onSetActive picks the description text from
 * the creation mode each time the page is shown. processInput copies the chosen name into the
 * Host's common attributes, clone bean and credential fields, and doValidate hands the checks to
 * the Host's verifier.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;

/**
 *
 * The panel shown when the User selects Template from selected source type.
 * 
 */
@ViewDef(id = "sourceDbTmplData")
public class SourceDBTemplateWithData extends DBCAWizardPanel {

    /**
     * Created with the clone text in onCreate, then replaced on every activation by onSetActive.
     */
    private MultiLineLabel tmplDBDesc;

    private JLabel dbInstanceLabel;

    /**
     * Filled by initializePage; processInput reads its selected item as the source database name.
     */
    private JComboBox m_dbInstanceEdit;

    public void onCreate() {

        // Three rows: the description across two columns, the label beside the combo box, then
        // glue.
        setLayout(new GridBagLayout());

        String dbDesc = getUIResourceBundle().getString("CLONE_SOURCE_DB_DESC");
        tmplDBDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), dbDesc);

        // Weight 1.0 on x lets the description take the extra width as the panel widens.
        LayoutUtils.addComponent(tmplDBDesc, this, 0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                1.0, 0.0, new Insets(5, 5, 25, 15));

        String dbInstance = getUIResourceBundle().getString("CLONE_SOURCE_INSTANCE_LABEL");
        dbInstanceLabel = new JLabel(dbInstance);

        m_dbInstanceEdit = new JComboBox();

        // Ties the label to the combo box so accessibility tools and label mnemonics target it.
        dbInstanceLabel.setLabelFor(m_dbInstanceEdit);

        LayoutUtils.addComponent(dbInstanceLabel, this, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 15, 5));
        LayoutUtils.addComponent(m_dbInstanceEdit, this, 1, 1, 2, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 15, 15, 25));

        // The 225-pixel bottom inset on the glue row keeps the controls packed at the top of the
        // page.
        LayoutUtils
                .addComponent(Box.createGlue(), this, 0, 2, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                        1.0, 0.0, new Insets(15, 5, 225, 15));
    }

    /**
     * Overriding the base class method from DBCAWizardPanel; called on page roll over
     *
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#processInput(oracle.install.commons.flow.FlowContext)
     */
    public void processInput(FlowContext flowContext) {
        Host host = getHost();

        CloneDatabaseBean cdbattr = host.getDBStorageAtributes().getCloneDatabaseBean();

        /*
         * set the source database name
         */
        host.getDatabaseSid(m_dbInstanceEdit.getSelectedItem().toString());
        // The selection becomes the SID only when the SID is null or blank; a SID that is already
        // set is kept.
        if (host.getCommonAttributes().getSID() == null || host.getCommonAttributes().getSID().trim().length() == 0)
            host.getCommonAttributes().setSID(m_dbInstanceEdit.getSelectedItem().toString());

        // Uses the SID as it stands after that check, so with SID "orcl" already set and "db2"
        // selected, the source name is "orcl" while the credential service below is "db2".
        cdbattr.setSourceDBName(host.getCommonAttributes().getSID());

        // The SYS user name and password on the clone bean are reset to empty strings on each page
        // roll over.
        cdbattr.m_sysUserName = "";
        cdbattr.m_sysPassword = "";

        // The credential service always follows the selection, with user and password cleared.
        host.setCredService(m_dbInstanceEdit.getSelectedItem().toString());
        host.setCredUser("");
        host.setCredPw("");

    }

    /**
     * Overriding the base class method from DBCAWizardPanel; fills the list of source databases
     *
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#initializePage()
     */
    public void initializePage() {
        Host host = getHost();

        String oh = host.getCommonAttributes().getOracleHome();
        // Cluster hosts list databases through getAllDatabases; other hosts use getSIDatabases.
        if (host.isOPS()) {
            /*
             * get the database list from the system
             */
            List<Database> dbList = new ArrayList();
            // dbList starts empty, so if either lookup exception is thrown it is only traced and
            // the combo box gets no cluster entries.
            try {
                dbList = HAUtils.getInstance().getAllDatabases(oh);
            } catch (SoftwareModuleException e) {
                Trace.out(e);
            } catch (NotExistsException e) {
                Trace.out(e);
            }
            // Shows each database's user-assigned name, which processInput later reads back as the
            // source name.
            for (Database db : dbList)
                m_dbInstanceEdit.addItem(db.getUserAssignedName());
        } else {
            /*
             * get the database list from the system
             */
            String[] dbNames = HAUtils.getInstance().getSIDatabases(oh);
            // Single-instance names are added in the order HAUtils returns them.
            for (String db : dbNames)
                m_dbInstanceEdit.addItem(db);
        }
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
     * Overriding the base class method from DBCAWizardPanel for doing page specific validation; the verifier does the work
     *
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#doValidate(oracle.install.commons.flow.FlowContext)
     */
    public void doValidate(FlowContext flowContext) {
        // Whatever messages the verifier returns are appended to this page's validation status
        // list.
        getValidationStatusMessages().addAll(getHost().getVerifier().validateTemplateDB());
    }

    /**
     * overriding the base class method
     * 
     * @see oracle.sysman.assistants.dbca.wizard.view.DBCAWizardPanel#onSetActive()
     */
    public void onSetActive() {
        // get title description based upon database creation mode
        String dbDesc = null;

        Host host = getHost();

        // With mode flag 16 set the page shows SOURCE_DB_DESC; in every other mode it shows the
        // same clone text onCreate used.
        if (host.isModeSet(16)) {
            dbDesc = getUIResourceBundle().getString("SOURCE_DB_DESC");
        } // end if
        else {
            dbDesc = getUIResourceBundle().getString("CLONE_SOURCE_DB_DESC");
        } // end else

        tmplDBDesc.setText(dbDesc);

    }

}
