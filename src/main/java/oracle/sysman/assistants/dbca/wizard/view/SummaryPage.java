/*
 * Builds a read-only HTML summary of the pending wizard operation and decides, when the user moves
 * forward, whether the database must be restarted. onCreate lays out a title label, an HTML editor
 * pane inside a scroll pane, and a panel holding a storage button. onSetActive shows that panel
 * only in two mode flags and hands the page to showWaitMessageAndLoadComp.
 * updateComponentAfterBackendLoad picks one summary builder by the first matching host mode flag
 * and puts its markup into the pane. Builders compose rows with getTableRow and tables with
 * generateTable, and some open a SYSDBA SQL connection to list data files. doValidate and
 * processInput each recompute the same restart condition from the init parameter attributes.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import oracle.bali.ewt.util.WindowUtils;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.annotation.UIPropertyDef;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.DatabaseAttribute;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.StorageException;
import oracle.sysman.assistants.util.wizard.dialog.TreeDialogImpl;
import oracle.sysman.assistants.util.wizard.dialog.storage.AddInstanceStorageDialog;
import oracle.sysman.assistants.util.wizard.dialog.storage.PlugDatabaseStorageDialog;

/**
 * 
 * Summary page of the wizard, showing the details of the selected operation
 * 
 */

@ViewDef(id = "summary")
@UIPropertyDef(showValidationStatusPanel = false)
public class SummaryPage extends DBCAWizardPanel implements ActionListener
{
	/**
	 * Scroll pane wrapping m_edP; m_edP is the non-editable HTML pane that
	 * updateComponentAfterBackendLoad fills through setText on each activation.
	 */
	JScrollPane m_scrollpane;
	JEditorPane m_edP;

	/**
	 * Created in getButtonPanel; actionPerformed compares the event source against this reference,
	 * so it must be assigned before the listener fires.
	 */
	private JButton btnCustomDBArea;
	/**
	 * Panel holding the storage button; onSetActive toggles its visibility by mode.
	 */
	private JPanel btnPane;

	/**
	 * Wrappers for the large centered section heading and the smaller detail heading used by
	 * several summary builders.
	 */
	public static final String SUMMARY_HEADER_PREFIX = "<H2><FONT><center>";
	public static final String SUMMARY_HEADER_SUFFIX = "</center></FONT></H2>";
	public static final String SUMMARY_DETAILS_PREFIX = "<H3><FONT>";
	public static final String SUMMARY_DETAILS_SUFFIX = "</FONT></H3>";

	/**
	 * Markup pieces used only by generateTable: an optional heading above the table, bordered grey
	 * header cells, and shaded body cells.
	 */
	public static final String TABLE_DESC_PREFIX = "<H4><FONT FACE=\"ARIAL\">";
	public static final String TABLE_DESC_SUFFIX = "</FONT></H4>";
	public static final String TABLE_PREFIX = "<table BORDER=\"1\">";
	public static final String TABLE_SUFFIX = "</table>";
	public static final String HEADER_COLUMN_PREFIX = "<TH BGCOLOR=\"#C0C0C0\"><FONT FACE=\"ARIAL\" COLOR=\"#000000\" SIZE=\"2\">";
	public static final String HEADER_COLUMN_SUFFIX = "</FONT></TH>";
	public static final String TABLE_BODY_PREFIX = "<tbody>";
	public static final String TABLE_BODY_SUFFIX = "</tbody>";
	public static final String ROW_PREFIX = "<tr>";
	public static final String ROW_SUFFIX = "</tr>";
	public static final String COLUMN_PREFIX = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">";
	public static final String COLUMN_SUFFIX = "</FONT></TD>";

	/**
	 * Builds the page once: title in grid row 0, the HTML pane in a scroll pane below it, then the
	 * button panel anchored north-east.
	 */
	public void onCreate()
	{
		setLayout(new GridBagLayout());

		String networkTabTitle = getUIResourceBundle().getString("OPS_SUMMARY_TITLE");
		JLabel summaryTitle = new JLabel(networkTabTitle);
		LayoutUtils.addComponent(summaryTitle, this, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
				0.0, 0.0);

		m_edP = new JEditorPane();
		m_edP.setEditable(false);

		// HTMLEditorKit.getStyleSheet returns the style sheet shared by default among
		// HTMLEditorKit instances, so the rules added below reach other HTML panes in the same JVM
		// as well.
		HTMLEditorKit kit = new HTMLEditorKit();
		m_edP.setEditorKit(kit);

		StyleSheet styleSheet = kit.getStyleSheet();
		// The title class is used by the PDB and delete-instance summaries for their centered
		// heading.
		styleSheet.addRule(".title {text-align:center; font-size:16px; font-weight:bold;}");

		styleSheet.addRule("table {border:0; width:100%}");
		styleSheet.addRule("th {text-align:left; background:; font-family:\"Arial\"; font-size:10px }");
		// The header class is set on the label cell that getTableRow emits, making every label
		// bold.
		styleSheet.addRule(".header {font-weight:bold}");
		styleSheet.addRule("td {background:\"#f7f7e7\"; font-family:\"Arial\"; font-size:8px }");

		styleSheet.addRule(".subtitle {font-family:\"Arial\";  font-size:10px}");
		styleSheet.addRule(".loc {font-weight:bold}");

		// The document is created only after the rules are added so that it is built from the
		// configured style sheet.
		Document doc = kit.createDefaultDocument();
		m_edP.setDocument(doc);

		m_scrollpane = new JScrollPane(m_edP);
		// The scroll pane fills both directions and takes the main area of the page.
		LayoutUtils.addComponent(m_scrollpane, this, 0, 1, 0, 1, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, 1.0, 4.0);

		/** Add Button panel **/
		btnPane = getButtonPanel();
		// The button panel is placed at a relative grid position after the scroll pane, with
		// 5-pixel insets on every side.
		LayoutUtils.addComponent(btnPane, this, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
				GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 0.25, 0.0, new Insets(5, 5, 5, 5));
	}

	/**
	 * Creates the storage button from the CUSTOMIZE_STORAGE resource, stores it in btnCustomDBArea
	 * and registers this page as its listener, then returns the wrapping panel.
	 */
	private JPanel getButtonPanel()
	{
		JPanel a_btnPane = new JPanel();
		a_btnPane.setLayout(new GridBagLayout());
		String btnCustomDBAreaStr = getUIResourceBundle().getString("CUSTOMIZE_STORAGE");
		this.btnCustomDBArea = new JButton(btnCustomDBAreaStr);
		LayoutUtils.addComponent(this.btnCustomDBArea, a_btnPane, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHEAST, 0.5, 0.0, new Insets(5, 5, 5, 5));
		this.btnCustomDBArea.addActionListener(this);
		return a_btnPane;
	}

	/**
	 * Opens a storage dialog only for the storage button; any other source is ignored. When mode
	 * flag 262144 is set the plug-database dialog is used, otherwise the add-instance dialog,
	 * matching the two modes in which onSetActive shows the button. If runDialog returns true,
	 * onSetActive runs again so the summary is rebuilt with the edited storage. Any exception,
	 * including a failed JFrame cast of the top-level ancestor, is traced and swallowed so the
	 * page stays usable.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == this.btnCustomDBArea)
		{
			try
			{
				JFrame frame = (JFrame) getTopLevelAncestor();
				TreeDialogImpl storageDialog = null;
				if (getHost().isModeSet(262144))
				{
					storageDialog = new PlugDatabaseStorageDialog(frame, getHost());
				}
				else
				{
					storageDialog = new AddInstanceStorageDialog(frame, getHost());
				}
				// Packing before centering gives centerWindow the dialog's final size.
				storageDialog.pack();
				WindowUtils.centerWindow(storageDialog);
				if (storageDialog.runDialog())
				{
					onSetActive();
				}
			}
			catch (Exception ex)
			{
				Trace.out(ex);
			}
		}
	}

	/**
	 * Builds the configure-mode summary: a heading taken from the first entry of
	 * getSummaryOperations, optional rows for DV and OLS enforcement, a connection-mode row, and a
	 * section listing selected options.
	 */
	private String getConfigModeSummary()
	{
		StringBuilder html = new StringBuilder();
		html.append(beginHtml());
		getUIResourceBundle().getString("PDB_CONF_SUMMARY");

		DBOptionAttributes optionAttr = getHost().getDBOptionAttributes();
		StepID[] selOptions = optionAttr.getSelectedOptionIds();
		CommonAttributes comnAttr = getHost().getCommonAttributes();
		ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();

		html.append("<Table>");
		html.append(SUMMARY_HEADER_PREFIX + ((InteractiveHost) getHost()).getSummaryOperations()[0]
				+ SUMMARY_HEADER_SUFFIX);
		html.append("<BR>");

		if (comnAttr.isEnforceDV())
		{
			html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_DV"),
					getUIResourceBundle().getString("YES_LABEL")));
		}
		if (comnAttr.isEnforceOLS())
		{
			html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_OLS"),
					getUIResourceBundle().getString("YES_LABEL")));
		}

		InitParamAttributes initAttr = getHost().getInitParamAttributes();
		// A connection-mode row appears only when the MTS status differs from its old value.
		// Switching to shared connections always adds the shared row; switching away adds the
		// dedicated row only when the dispatchers parameter is included.
		if (initAttr.getOldMTSStatus() != initAttr.isMTSConfigured()) // switcing
																		// mode
		{
			DBParameter param = initAttr.getDBParameter("dispatchers");
			if (initAttr.isMTSConfigured())
			{
				html.append(getTableRow(getUIResourceBundle().getString("SHARED_CONN_RADIO"),
								getUIResourceBundle().getString("YES_LABEL")));
			}
			else if (!initAttr.isMTSConfigured() && param.isInclude())
			{
				html.append(getTableRow(getUIResourceBundle().getString("DEDICATED_CONN_RADIO"),
						getUIResourceBundle().getString("YES_LABEL")));
			}
		}
		html.append("<BR>");

		// The common-options heading is emitted whenever any option id is selected, even if the
		// loop below adds no row.
		if (selOptions.length > 0)
		{
			html.append("<TR></TR>");
			html.append(SUMMARY_HEADER_PREFIX + rbundle.getString("COMMON_OPTIONS") + SUMMARY_HEADER_SUFFIX);
			html.append("<BR>");
			for (int i = 0; i < selOptions.length; i++)
			{
				// Only selected ids for which isCfgOptionSelected returns false get a row,
				// labelled with the step name from StepFactory.
				if (!optionAttr.isCfgOptionSelected(selOptions[i]))
				{
					html.append(getTableRow(StepFactory.getStep(selOptions[i]).getName(),
							getUIResourceBundle().getString("YES_LABEL")));
				}
			}
		}
		html.append("</Table>");
		html.append(endHtml());
		return html.toString();
	}

	/**
	 * beginHtml and endHtml supply the outer html and body tags around the configure-mode summary.
	 */
	private String beginHtml()
	{
		return "<html><body>";
	}

	private String endHtml()
	{
		return "</body></html>";
	}

	/**
	 * Wraps each string in a label-less row; a null or empty array yields just the empty table
	 * tags.
	 */
	private String getTable(String[] data)
	{
		StringBuilder table = new StringBuilder();
		table.append("<Table>");

		if (data != null && data.length > 0)
		{
			for (int i = 0; i < data.length; i++)
			{
				table.append(getTableRow(null, data[i]));
			}
		}

		table.append("</Table>");
		return table.toString();
	}

	/**
	 * Summarises PDB deletion: container name, PDB name, then the PDB's data files. The container
	 * name is the SID when isOPS is false, otherwise the global unique database name; the other
	 * builders repeat this rule.
	 */
	private String getDeletePDBSummary()
	{
		Host host = getHost();
		String sourceDBName = "";
		if (!host.isOPS())
		{
			sourceDBName = host.getCommonAttributes().getSID();
		}
		else
		{
			sourceDBName = host.getCommonAttributes().getGlobalDBUniqueName();
		}

		DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
		PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

		StringBuilder html = new StringBuilder();
		html.append("<html><body>");
		String pdbSummaryStr = getUIResourceBundle().getString("DELETE_PDB");
		html.append(SUMMARY_HEADER_PREFIX + pdbSummaryStr + SUMMARY_HEADER_SUFFIX);
		html.append("<BR>");
		html.append("<Table>");
		html.append(getTableRow(getUIResourceBundle().getString("CDB_NAME_STRING"), sourceDBName));
		html.append(getTableRow(getUIResourceBundle().getString("PDB_NAME_STR"), pdbAttr.m_pdbDBName));

		html.append("</Table>");
		html.append("<BR>");
		// generatePDBDataFilesTable opens its own SYSDBA connection; if the lookup fails it
		// returns an empty string and only the name rows remain.
		html.append(generatePDBDataFilesTable(getUIResourceBundle().getString("DATAFILE_TO_DELETE"),
				pdbAttr.m_pdbDBName));
		html.append("</body></html>");
		return html.toString();
	}

	/**
	 * helper method to generate html to display pdb creation summary
	 * 
	 * @return - string to display
	 */
	private String getPDBCreateSummary()
	{
		Host host = getHost();
		String sourceDBName = "";
		if (!host.isOPS())
		{
			sourceDBName = host.getCommonAttributes().getSID();
		}
		else
		{
			sourceDBName = host.getCommonAttributes().getGlobalDBUniqueName();
		}

		CommonAttributes comnAttr = host.getCommonAttributes();
		DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
		PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

		String newPdbName = pdbAttr.m_pdbDBName;
		String destFolder = pdbAttr.getPdbDatafileFolder();
		try
		{
			// Variables in the folder are expanded; on either failure the error is traced and the
			// unexpanded folder is shown.
			destFolder = host.getCommonAttributes().replaceVariables(destFolder);
		}
		catch (VariableNotFoundException e)
		{
			Trace.out(e);
		}
		catch (VariableFormatException e)
		{
			Trace.out(e);
		}

		String pdbType = "";
		// Seed creation, type 2 and type 3 each map to their own resource label; any other type
		// leaves the source row empty.
		if (pdbAttr.getCreatePDBType() == PluggableDatabaseBean.CREATE_FROM_SEED)
		{
			pdbType = getUIResourceBundle().getString("PDB_DEF_TYPE_SUMMARY");
		}
		else if (pdbAttr.getCreatePDBType() == 2)
		{
			pdbType = getUIResourceBundle().getString("PDB_Archive_TYPE_SUMMARY");
		}
		else if (pdbAttr.getCreatePDBType() == 3)
		{
			pdbType = getUIResourceBundle().getString("PDB_FILE_SET_TYPE_SUMMARY");
		}

		StringBuilder html = new StringBuilder();
		html.append("<html><body>");
		String pdbSummaryStr = getUIResourceBundle().getString("PDB_SUMMARY");
		html.append("<div class=\"title\">" + pdbSummaryStr + "</div>");
		html.append("<BR>");
		html.append("<Table>");
		html.append(getTableRow(getUIResourceBundle().getString("CDB_NAME_STRING"), sourceDBName));
		html.append(getTableRow(getUIResourceBundle().getString("PDB_NAME_STR"), newPdbName));
		html.append(getTableRow(getUIResourceBundle().getString("PDB_SOURCE_STR"), pdbType));
		// When OMF is used, a fixed label replaces the folder path.
		html.append(getTableRow(getUIResourceBundle().getString("PDB_DATAFILE_LOC"),
				pdbAttr.useOMFLocation() ? getUIResourceBundle().getString("PDB_WITH_OMF") : destFolder));
		String confDV = comnAttr.isEnforceDV() ? getUIResourceBundle().getString("YES_LABEL") : getUIResourceBundle().getString("NO_LABEL") ;
		html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_DV"), confDV));
		String confOLS = comnAttr.isEnforceOLS() ? getUIResourceBundle().getString("YES_LABEL") : getUIResourceBundle().getString("NO_LABEL");
		html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_OLS"), confOLS));
		// The directory registration row shows Yes or No from isDSRegistrationSelected under the
		// CONFIGURE_OLS_OID label.
		String registerOID = host.isDSRegistrationSelected() ? getUIResourceBundle().getString("YES_LABEL") : getUIResourceBundle().getString("NO_LABEL");
		html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_OLS_OID"), registerOID));
		html.append("</Table>");
		html.append("</body></html>");
		return html.toString();
	}

	/**
	 * helper method to generate html to display pdb configuration summary
	 * 
	 * @return - string to display
	 */
	private String getPDBConfigureSummary()
	{
		Host host = getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
		String sourceDBName = "";
		if (!host.isOPS())
		{
			sourceDBName = host.getCommonAttributes().getSID();
		}
		else
		{
			sourceDBName = host.getCommonAttributes().getGlobalDBUniqueName();
		}

		DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
		PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

		String newPdbName = pdbAttr.m_pdbDBName;

		StringBuilder html = new StringBuilder();
		html.append("<html><body>");
		String pdbSummaryStr = getUIResourceBundle().getString("PDB_CONF_SUMMARY");
		html.append("<div class=\"title\">" + pdbSummaryStr + "</div>");
		html.append("<BR>");
		html.append("<Table>");
		html.append(getTableRow(getUIResourceBundle().getString("CDB_NAME_STRING"), sourceDBName));
		html.append(getTableRow(getUIResourceBundle().getString("PDB_NAME_STR"), newPdbName));
		String confDV = comnAttr.isEnforceDV() ? getUIResourceBundle().getString("YES_LABEL") : getUIResourceBundle().getString("NO_LABEL") ;
		html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_DV"), confDV));
		String confOLS = comnAttr.isEnforceOLS() ? getUIResourceBundle().getString("YES_LABEL") : getUIResourceBundle().getString("NO_LABEL");
		html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_OLS"), confOLS));
		// The row label depends on current state (unregister label when already registered,
		// register label otherwise), while the value reflects what the user selected.
		String oidConfigurationLabel = host.isDSRegistered()? getUIResourceBundle().getString("UNREGISTER_FROM_OID") : getUIResourceBundle().getString("CONFIGURE_OLS_OID") ;
		String registerOID = host.isDSRegistrationSelected() ? getUIResourceBundle().getString("YES_LABEL") : getUIResourceBundle().getString("NO_LABEL");
		html.append(getTableRow(oidConfigurationLabel, registerOID));
		
		// add EM Express option
		boolean isDBExpressConfigSelected = host.getCommonAttributes().isDBExpressConfigSelected();
		String confEmExpress = host.getCommonAttributes().isDBExpressConfigSelected() ? getUIResourceBundle().getString("YES_LABEL") : getUIResourceBundle().getString("NO_LABEL");
		html.append(getTableRow(getUIResourceBundle().getString("CONFIGURE_EM_EXPRESS"), confEmExpress));
	
		// The port comes from the common attributes; when that is null, a non-empty
		// DBEXPRESS_HTTPS_PORT environment variable is used instead. For example, a null attribute
		// and a variable of 5500 show 5500; with neither, no port row is written.
		if (isDBExpressConfigSelected)
		{
			String emExpressPort = host.getCommonAttributes().getEmExpressPort();
			if (emExpressPort == null)
			{
				String portEnvVar = System.getenv("DBEXPRESS_HTTPS_PORT"); 
				if (portEnvVar != null && portEnvVar.length() > 0)
					emExpressPort = portEnvVar;
			}
			if (emExpressPort != null)
				html.append(getTableRow(getUtilString("EM_EXPRESS_PORT"), emExpressPort));
		}
		html.append("</Table>");
		html.append("</body></html>");
		return html.toString();
	}

	/**
	 * helper method to generate html to display instance deletion summary
	 * 
	 * @return - string to display
	 */
	private String getDeleteInstanceSummary()
	{
		Host host = getHost();
		String sourceDBName = "";
		if (!host.isOPS())
		{
			sourceDBName = host.getCommonAttributes().getSID();
		}
		else
		{
			sourceDBName = host.getCommonAttributes().getGlobalDBUniqueName();
		}

		StringBuilder html = new StringBuilder();
		html.append("<html><body>");
		String pdbSummaryStr = getUIResourceBundle().getString("DELETE_INST_SUMMARY");
		html.append("<div class=\"title\">" + pdbSummaryStr + "</div>");
		html.append("<BR>");
		html.append("<Table>");
		html.append(getTableRow(getUIResourceBundle().getString("DATABASE_NAME_LABEL"), sourceDBName));

		CommonOPSAttributes opsAttr = host.getCommonAttributes().getOPSAttributes();
		String instanceName = opsAttr.getModifiedInstanceName();

		html.append(getTableRow(getUIResourceBundle().getString("INSTANCE_NAME"), instanceName));
		html.append(getTableRow(getUIResourceBundle().getString("INSTANCE_NUMBER"),
				opsAttr.getModifiedInstanceNumber()));
		html.append(getTableRow(getUIResourceBundle().getString("NODE_NAME"), opsAttr.getModifiedNodeName()));

		html.append("</Table>");

		html.append("</body></html>");
		return html.toString();
	}

	/**
	 * helper method to generate html to display pdb unplug summary
	 * 
	 * @return - string to display
	 */
	private String getUnplugPDBSummary()
	{
		Host host = getHost();
		String sourceDBName = "";
		if (!host.isOPS())
		{
			sourceDBName = host.getCommonAttributes().getSID();
		}
		else
		{
			sourceDBName = host.getCommonAttributes().getGlobalDBUniqueName();
		}

		DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
		PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

		String newPdbName = pdbAttr.m_pdbDBName;
		String bkUpFile = "";

		String tarDest = pdbAttr.m_tarFileLocation;
		String fileName = pdbAttr.m_tarFileName;
		// A blank file name is defaulted from the PDB name: archive type 1 gets a .pdb suffix,
		// every other type .dfb.
		if (pdbAttr.getPDBArchiveType() == 1)
		{
			if (fileName == null || fileName.trim().length() == 0)
			{
				fileName = pdbAttr.m_pdbDBName + ".pdb";
			}
		}
		else
		{
			if (fileName == null || fileName.trim().length() == 0)
			{
				fileName = pdbAttr.m_pdbDBName + ".dfb";
			}
		}
		// A separator is inserted only when the location does not already end with one. For
		// example, location /u01/bk, a blank name, PDB name PDB1, type 1 and separator / give
		// /u01/bk/PDB1.pdb.
		bkUpFile = tarDest + (tarDest.endsWith(CommonAttributes.FILE_SEPARATOR) ? "" : CommonAttributes.FILE_SEPARATOR)
				+ fileName;

		StringBuilder html = new StringBuilder();
		html.append("<html><body>");
		String pdbSummaryStr = getUIResourceBundle().getString("UNPLUG_PDB");
		html.append("<div class=\"title\">" + pdbSummaryStr + "</div>");
		html.append("<BR>");
		html.append("<Table>");
		html.append(getTableRow(getUIResourceBundle().getString("CDB_NAME_STRING"), sourceDBName));
		html.append(getTableRow(getUIResourceBundle().getString("PDB_NAME_STR"), newPdbName));
		// Archive type 2 shows a metadata file row (joined by the same separator rule) plus the
		// backup file row; other types show one backup row under a different label.
		if (pdbAttr.getPDBArchiveType() == 2)
		{
			String metaDataFile = pdbAttr.m_metaDataFileLocation
					+ (pdbAttr.m_metaDataFileLocation.endsWith(CommonAttributes.FILE_SEPARATOR) ? ""
							: CommonAttributes.FILE_SEPARATOR) + pdbAttr.m_metaDataFileName;
			html.append(getTableRow(getUIResourceBundle().getString("PDB_METADATA_FILE_SUMMARY_STR"), metaDataFile));
			html.append(getTableRow(getUIResourceBundle().getString("PDB_BACKUP_FILE_STR"), bkUpFile));
		}
		else
		{
			html.append(getTableRow(getUIResourceBundle().getString("PDB_BKUP_FILE_STR"), bkUpFile));
		}
		html.append("</Table>");
		html.append("</body></html>");
		return html.toString();
	}

	/**
	 * Emits one table row. With a header, a bold non-wrapping label cell ending in a colon comes
	 * first; with a null header only the data cell is written. Data is appended as given.
	 */
	private String getTableRow(String header, String data)
	{
		StringBuilder tr = new StringBuilder();

		tr.append("<TR>");

		if (header != null)
		{
			tr.append("<TD class=\"header\" NOWRAP>");
			tr.append(header);
			tr.append(":</TD>");
		}

		tr.append("<TD>");
		tr.append(data);
		tr.append("</TD>");
		tr.append("</TR>");

		return tr.toString();
	}

	/**
	 * Process input is called for moving from this wizard page to the next
	 * wizard page.
	 * 
	 * @param flowcontext
	 */
	public void processInput(FlowContext flowContext)
	{
		// Works only on forward navigation; going back changes nothing.
		if (flowContext.getFlowDirection() == FlowDirection.FORWARD)
		{
			Host host = getHost();

			InitParamAttributes initParamAttrib = host.getInitParamAttributes();

			// Check if the interactive configuratio is choosen to be saved as
			// scripts
			getFlowContext().setAttribute("scriptgeneration.selected", host.isModeSet(2));
			getFlowContext().setAttribute("templategeneration.selected", host.isModeSet(4));

			DBParameter sharedServers = initParamAttrib.getDBParameter("shared_servers");
			// Shared servers count as reconfigured only when the init parameters were modified and
			// the shared_servers parameter exists and is included.
			boolean isSharedServerReConfigured = initParamAttrib.isModified() && sharedServers != null
					&& sharedServers.isInclude();
			boolean isVaultConfAdded = host.getCommonAttributes().isEnforceDV();
			// check if bounce is required
			boolean mustBounce = host.isMustBounce() || isSharedServerReConfigured
					|| initParamAttrib.getOldMTSStatus() != initParamAttrib.isMTSConfigured();
			// In mode 256 a required restart is set without asking. Without one, an enforced DV
			// setting prompts the user, and only an explicit No turns the restart off. In every
			// other case setBounceDatabase is not called and the earlier value stays.
			if (host.isModeSet(256) && mustBounce)
			{
				host.setBounceDatabase(true);
			} // for specific vault level case prompt user to bounce or dont
			else if (host.isModeSet(256) && !mustBounce && isVaultConfAdded)
			{
				boolean bBouceDB = true;
				String confrmRestart = this.getUIResourceBundle().getString("RESTART_QUERY");
				int userChoice = host.getMessageHandler().showMessage(confrmRestart, MessageHandler.WARNING, MessageHandler.CONFIRM_BUTTONS, MessageHandler.CONFIRM_NO);
				if (userChoice == MessageHandler.CONFIRM_NO)
				{
					bBouceDB = false;
				}
				host.setBounceDatabase(bBouceDB);
			}
		}
	}

	public void initializePage()
	{

	}

	public void addActiveHelp()
	{
	}

	public void registerInlineValidator()
	{

	}

	/**
	 * Adds warnings about a required database restart and the instance
	 * checks of the manage mode
	 * 
	 * @param context
	 */
	public void doValidate(FlowContext context)
	{
		Host host = getHost();

		// get init para attributes
		InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		DBParameter sharedServers = initParamAttrib.getDBParameter("shared_servers");
		boolean isSharedServerReConfigured = initParamAttrib.isModified() && sharedServers != null
				&& sharedServers.isInclude();
		// check if bounce is required
		boolean mustBounce = host.isMustBounce() || isSharedServerReConfigured
				|| initParamAttrib.getOldMTSStatus() != initParamAttrib.isMTSConfigured();
		// The restart notice is added as a warning, not an error.
		if (host.isModeSet(256) && mustBounce)
		{
			String errorMsg = this.getUIResourceBundle().getString("SPFILE_LOCATOR_DESC");
			validationStatusMessages.add(new ValidationStatusMessage(errorMsg, Severity.WARNING));
		}
		// for check for passwd storage

		if (host.isModeSet(4096))
		{
			List<ValidationMessage> storageCheckErrors = getHost().getVerifier().validateInstance();
			for (ValidationMessage pwdStorageCheckError : storageCheckErrors)
			{
				this.getValidationStatusMessages().add(
						new ValidationStatusMessage(pwdStorageCheckError.getMessage()));
			}
		}
	}

	/**
	 * Shows the storage button for the matching modes and reloads the summary
	 */
	public void onSetActive()
	{
		getHost().getDBStorageAtributes().getPluggableDatabaseBean();
		// The storage button is offered only in modes 4096 and 262144, the two cases
		// actionPerformed maps to a dialog.
		btnPane.setVisible( (getHost().isModeSet(4096) || getHost().isModeSet(262144) )?true:false);

		showWaitMessageAndLoadComp(this, getUIResourceBundle().getString("SUMMARY_LOADING"));
	}

	/**
	 * helper method to generate html to display template creation summary
	 * 
	 * @return - string to display
	 */
	private String getCloneTemplateSummary()
	{
		Host host = getHost();
		StringBuilder html = new StringBuilder();
		html.append("<html><body>");
		html.append(SUMMARY_HEADER_PREFIX + getUIResourceBundle().getString("CREATE_TEMPLATE_SUMMARY")
				+ SUMMARY_HEADER_SUFFIX);

		html.append("<BR>");

		String sid = host.getCommonAttributes().getSID();

		html.append("<Table>");
		html.append(getTableRow(getUIResourceBundle().getString("TEMPLATE_NAME_SUMMARY_DESC"), host.getTemplateName()));
		// The description row is skipped when the description is null or empty.
		if (host.getTemplateDesc() != null && !host.getTemplateDesc().equals(""))
		{
			html.append(getTableRow(getUIResourceBundle().getString("TEMPLATE_DESCRIPTION_SUMMARY_DESC"),
					host.getTemplateDesc()));
		}
		html.append(getTableRow(getUIResourceBundle().getString("SOURCE_DATABASE"), sid));

		// Location and jar name are concatenated directly, with no separator inserted between
		// them.
		String templateFile = getHost().getDBStorageAtributes().getCloneDatabaseBean().getJarFileLocation()
				+ getHost().getDBStorageAtributes().getCloneDatabaseBean().getJarFileName();

		// With OFA enabled only Yes is shown; otherwise No plus the template file path.
		if (getHost().isOFAInTemplateEnabed())
		{
			html.append(getTableRow(getUIResourceBundle().getString("CLONE_TEMPLATE_OFA_FILE_LOCATION"), "Yes"));
		}
		else
		{
			html.append(getTableRow(getUIResourceBundle().getString("CLONE_TEMPLATE_OFA_FILE_LOCATION"), "No"));
			html.append(getTableRow(getUIResourceBundle().getString("CLONE_DATAFILES_TITLE"), templateFile));
		}

		html.append("</Table>");

		// append warning
		if (getHost().isModeSet(8))
		{
			html.append("<BR>");
			html.append(TABLE_DESC_PREFIX + getUIResourceBundle().getString("DB_RESTART_WARNING")
					+ TABLE_DESC_SUFFIX);

		}

		return html.toString();
	}

	/**
	 * Lists the control files and data files that a database deletion will remove, under a heading
	 * with the global unique database name.
	 */
	private String getDeleteDBSummary()
	{
		// A SYSDBA connection is opened first with the host credentials; if it fails the error is
		// traced and the page is still built from whatever the later lookups return.
		try
		{
			getHost().createStepSQLInterface();
			SQLEngine engine = (SQLEngine) getHost().getStepSQLInterface();
			engine.setSQLErrorHandler(null);
			engine.connect(getHost().getCredUser(), getHost().getCredPw(), "SYSDBA");
		}
		catch (Exception e)
		{
			Trace.out("Error creating SQLEngine duing summary generation: " + e.getMessage());
			Trace.out(e);
		}

		StringBuilder html = new StringBuilder();
		html.append("<html><body>");

		String deleteSummaryStr = getUIResourceBundle().getString("GDB_NAME_LABEL") + " "
				+ getHost().getCommonAttributes().getGlobalDBUniqueName();
		html.append(SUMMARY_HEADER_PREFIX + getUIResourceBundle().getString("DELETE_DB_SUMMARY")
				+ SUMMARY_HEADER_SUFFIX);
		html.append(SUMMARY_DETAILS_PREFIX + deleteSummaryStr + SUMMARY_DETAILS_SUFFIX);
		html.append("<BR>");

		// Add control file information
		html.append(generateControlFileTable(getUIResourceBundle().getString("CONTROLFILE_TO_DELETE")));

		// Add Datafile info
		html.append(generateDataFileTable(getUIResourceBundle().getString("DATAFILE_TO_DELETE")));
		html.append("</body></html>");

		return html.toString();
	}

	/**
	 * Common method to generate a html table for a list of controlfiles
	 * 
	 * @param tableHeader
	 * @return table containing the controlfile attributes.
	 */
	public String generateControlFileTable(String tableHeader)
	{
		StringBuilder html = new StringBuilder();
		DatabaseAttribute dbAttr = new DatabaseAttribute(getHost());
		ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();

		// load control files
		try
		{
			dbAttr.getControlfileAttributes();
		}
		catch (StorageException e)
		{
			Trace.out(e);
		}
		catch (Exception e)
		{
			Trace.out(e);
		}

		// get control files saved as dbstorage attributes
		ArrayList controlFiles = getHost().getDBStorageAtributes().getControlFileAttribute().getcontrolFiles();

		Trace.out("number of control files=" + controlFiles.size());

		String[][] tableContent = new String[controlFiles.size()][1];

		for (int i = 0; i < controlFiles.size(); i++)
		{
			ControlFile image = (ControlFile) controlFiles.get(i);
			tableContent[i][0] = image.getPath() + image.getName();
		}

		html.append(generateTable(tableHeader, new String[] { rbundle.getString("CONTROLFILE") }, tableContent));

		return html.toString();
	}

	/**
	 * Returns one table of data file names, or an empty string, with no heading, when the lookup
	 * fails or finds none.
	 */
	public String generateDataFileTable(String tableHeader)
	{
		StringBuilder html = new StringBuilder();
		DatabaseAttribute dbAttr = new DatabaseAttribute(getHost());
		ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();

		// load datafiles
		String[] datafilesNames = null;
		try
		{
			datafilesNames = dbAttr.getDatafileNames();
		}
		catch (StorageException e)
		{
			Trace.out(e);
		}
		catch (SQLFatalErrorException e)
		{
			Trace.out(e);
		}
		catch (InterruptedException e)
		{
			Trace.out(e);
		}
		catch (Exception e)
		{
			Trace.out(e);
		}

		if (datafilesNames != null && datafilesNames.length > 0)
		{
			Trace.out("number of data files=" + datafilesNames.length);
			String[][] tableContent = new String[datafilesNames.length][1];
			for (int i = 0; i < datafilesNames.length; i++)
			{
				tableContent[i][0] = datafilesNames[i];
			}
			html.append(generateTable(tableHeader, new String[] { rbundle.getString("NAME") }, tableContent));
		}
		return html.toString();
	}

	/**
	 * Generate html table from the string content
	 * 
	 * @param tableDesc
	 * @param tableHeaders
	 * @param tableContents
	 * @return
	 */
	public String generateTable(String tableDesc, String[] tableHeaders, String[][] tableContents)
	{
		StringBuilder table = new StringBuilder();

		if (tableHeaders != null && tableHeaders.length > 0 && tableContents != null && tableContents.length > 0)
		{
			if (tableDesc != null)
			{
				table.append(TABLE_DESC_PREFIX + tableDesc + TABLE_DESC_SUFFIX);
			}
			table.append(TABLE_PREFIX);

			for (int i = 0; i < tableHeaders.length; i++)
			{
				table.append(HEADER_COLUMN_PREFIX + tableHeaders[i] + HEADER_COLUMN_SUFFIX);
			}

			table.append(TABLE_BODY_PREFIX);
			for (int i = 0; i < tableContents.length; i++)
			{
				if (tableContents[i] != null)
				{
					table.append(ROW_PREFIX);
					for (int j = 0; (j < tableContents[i].length && j <= tableHeaders.length - 1); j++)
						table.append(COLUMN_PREFIX + tableContents[i][j] + COLUMN_SUFFIX);
					table.append(ROW_SUFFIX);
				}
			}
			table.append(TABLE_BODY_SUFFIX + TABLE_SUFFIX);
		}
		return table.toString();
	}

	/**
	 * Connects with the SYSDBA user name and its stored password, then asks PluggableDatabaseUtils
	 * for the named PDB's data files. Failures are traced by message only and leave the names
	 * null, which gives an empty string; an empty array also gives one, because generateTable
	 * emits nothing.
	 */
	public String generatePDBDataFilesTable(String tableHeader, String pdbName)
	{
		StringBuilder html = new StringBuilder();
		ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();

		// load datafiles
		String[] datafilesNames = null;
		try
		{
			StepSQLInterface engine = getHost().getStepSQLInterface();
			engine.connect(CommonAttributes.SYSDBA_USER_NAME,
					getHost().getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
					"SYSDBA");
			datafilesNames = PluggableDatabaseUtils.getPDBDataFiles(engine, pdbName);
		}
		catch (InterruptedException e)
		{
			Trace.out(e.getMessage());
		}
		catch (SQLFatalErrorException e)
		{
			Trace.out(e.getMessage());
		}
		catch (Exception e)
		{
			Trace.out(e.getMessage());
		}

		if (datafilesNames != null)
		{
			String[][] tableContent = new String[datafilesNames.length][1];
			for (int i = 0; i < datafilesNames.length; i++)
			{
				tableContent[i][0] = datafilesNames[i];
			}
			html.append(generateTable(tableHeader, new String[] { rbundle.getString("NAME") }, tableContent));
		}
		return html.toString();
	}

	/**
	 * Mode flags are tested in this fixed order and the first match wins; for example, with both
	 * 262144 and 256 set, the PDB creation summary is shown. With no match, the host's own HTML
	 * summary is used.
	 */
	public void updateComponentAfterBackendLoad(Component component)
	{
		if (getHost().isModeSet(262144))
		{
			m_edP.setText(getPDBCreateSummary());
		}
		else if (getHost().isModeSet(524288))
		{
			m_edP.setText(getPDBConfigureSummary());
		}
		else if (getHost().isModeSet(131072))
		{
			m_edP.setText(getUnplugPDBSummary());
		}
		else if (getHost().isModeSet(2048))
		{
			m_edP.setText(getDeleteInstanceSummary());
		}
		else if (getHost().isModeSet(256))
		{
			m_edP.setText(getConfigModeSummary());
		}
		else if (getHost().isModeSet(2097152))
		{
			m_edP.setText(getDeletePDBSummary());
		}
		else if (getHost().isModeSet(8192))
		{
			m_edP.setText(getDeleteDBSummary());
		}
		else if (getHost().isModeSet(16)
				|| getHost().isModeSet(8))
		{
			m_edP.setText(getCloneTemplateSummary());
		}
		else
		{
			m_edP.setText(((InteractiveHost) getHost()).getHtmlSummary(0));
		}
		// Moving the caret to 0 after setText scrolls the pane back to the top of the new summary.
		m_edP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		m_edP.setCaretPosition(0);
	}
}
