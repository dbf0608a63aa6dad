/*
 * Collects a new cluster database instance name, the node to host it and, on Windows, the service
 * user's password. onCreate builds the form and wires the node combo to itemStateChanged, which
 * copies the chosen node into the OPS attributes. initializePage must follow onCreate: it selects
 * the first node and fills in a generated default instance name. doValidate checks the SID,
 * whether the node can take the instance, user equivalence and the Windows password. processInput
 * then stores the name and rebuilds the OPS configuration on the first pass, or later only when
 * the name changed or no tablespaces are loaded yet.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

@ViewDef(id = "instanceAdd")
public class InstanceAddPage extends DBCAWizardPanel implements ItemListener {
	private GridBagLayout gbl;

	private GridBagConstraints gbc;

	private MultiLineLabel instanceAddDesc;

	private JLabel m_instanceLabel;

	private JTextField m_instanceField;

	private JLabel nodeInfoLabel;

	private JComboBox m_nodeInfo;

	private JPasswordField m_windowsServicePasswordField;

	private JLabel m_windowsServicePasswordLabel;

	/**
	 * Node names shown in the combo, set by getNodesList; initializePage reads element 0, so it
	 * needs at least one node.
	 */
	String m_nodeNames[];

	/**
	 * Instance name held in the OPS attributes before the latest processInput, copied there by
	 * onInstanceNameChanged; processInput treats null as the first pass.
	 */
	private String m_oldInstanceName = null;

	private String m_newInstanceName;

	private String m_defaultInstanceName;
	/**
	 * Set in onCreate when the Oracle home's service user needs a password; the other methods ask
	 * OsUtilsWindows again instead of reading it.
	 */
	private boolean m_isWindowsServicePasswordReqd = false;
    /**
     * True only when a cluster setup already has a stored service password; it locks the password
     * field and picks the disabled active-help key.
     */
    private boolean m_winSvcPasswordSaved     = false;

	public void onCreate() {

		gbl = new GridBagLayout();
		gbc = new GridBagConstraints();

		setLayout(gbl);

		// The description first shows the unformatted template; initializePage later formats it
		// with the default instance name.
		String msgstr = getUIResourceBundle().getString(
				"OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT");

		instanceAddDesc = new MultiLineLabel(WordWrapper.getTextWrapper(),
				msgstr);

		LayoutUtils.addComponent(instanceAddDesc, this, -1,
				-1, 0, 1, 2,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		msgstr = getUIResourceBundle().getString("OPS_INSTANCE_ADD_INSTANCE_NAME");

		m_instanceLabel = new JLabel();
		m_instanceLabel.setText(msgstr);
		
		m_instanceField = new JTextField(20);

		m_instanceLabel.setLabelFor(m_instanceField);

		LayoutUtils.addComponent(m_instanceLabel, this, -1,
				-1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		LayoutUtils.addComponent(m_instanceField, this, -1,
				-1, 1, 1, 2,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);

		LayoutUtils.addComponent(Box.createGlue(), this, -1,
				-1, 0, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);

		//Node which can be added

		String list[] = getNodesList();

		msgstr = getUIResourceBundle().getString("ADD_INSTANCE_NODE_NAME");

		nodeInfoLabel = new JLabel();
		nodeInfoLabel.setText(msgstr);
		// The combo items come from getNodesList, which also fills m_nodeNames for initializePage.
		m_nodeInfo = new JComboBox(list);

		nodeInfoLabel.setLabelFor(m_nodeInfo);

		LayoutUtils.addComponent(nodeInfoLabel, this, -1,
				-1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		LayoutUtils.addComponent(m_nodeInfo, this, -1,
				-1, 1, 1, 2,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);

		LayoutUtils.addComponent(Box.createGlue(), this, -1,
				-1, 0, 1, 2,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);

	    // Create Windows Service Password Fields if required
        if (OsUtilsBase.isWindows())
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            InteractiveHost host = InteractiveHost.getInstance();
            String oracleHome = host.getOracleHome();        
            
            // The cast is only reached after isWindows returned true; the label is formatted with
            // the service user name for this Oracle home.
            if(((OsUtilsWindows) osUtils).isServiceUserPasswordRequired(oracleHome))
            {
            	m_isWindowsServicePasswordReqd = true;
                String label = MessageFormat.format(
                        getUIResourceBundle().getString("WINDOWS_USER_PASSWORD_WITH_USER_LABEL"),
                        ((OsUtilsWindows) osUtils).getServiceUserName(oracleHome));

                // Password
                m_windowsServicePasswordLabel = new JLabel();
                m_windowsServicePasswordField = new JPasswordField();
                m_windowsServicePasswordLabel.setText(label);
                LayoutUtils.addComponent(
                        m_windowsServicePasswordLabel,
                        this,
                        -1,
                        -1,
                        1,
                        1,
                        0,
                        GridBagConstraints.NORTHWEST,
                        0, 0);
                LayoutUtils.addComponent(m_windowsServicePasswordField, this, -1,
                        -1, 1, 1, 2,
                        GridBagConstraints.NORTHWEST, 1.0, 0.0); 

                
                LayoutUtils.addComponent(Box.createGlue(), this, -1,
                        -1, 0, 1, 2,
                        GridBagConstraints.NORTHWEST, 1.0, 0.0);	
                
                // Stored passwords are looked up only for OPS configurations, so elsewhere
                // m_winSvcPasswordSaved stays false and the field stays editable.
                if(host.getCommonAttributes().isOPS())
                {
                    m_winSvcPasswordSaved = CommonUtils.checkStoredWindowsSerivcePassword(oracleHome);
                    
                }
                
                if(m_winSvcPasswordSaved)
                {
                    // A stored password is prefilled and the field disabled, so processInput and
                    // doValidate use it as is; if none comes back, the field stays empty and
                    // editable.
                    String pass = CommonUtils.getStoredWindowsSerivcePassword(oracleHome);
                    if(pass!= null)
                    {
                        m_windowsServicePasswordField.setText(pass);
                        m_windowsServicePasswordField.setEnabled(false);
                    }
                }  
            }
        }

        // Added only after the combo is filled, so its construction-time default selection never
        // reaches itemStateChanged; initializePage records the first node itself.
        m_nodeInfo.addItemListener(this);

		// This last glue is the only component given 1.0 as its final weight, so it takes the
		// spare height and keeps the rows at the top.
		LayoutUtils.addComponent(Box.createGlue(), this, -1,
				-1, 0, 1, 1,
				GridBagConstraints.NORTHWEST, 1.0, 1.0);
	}

	/**
	 * Starts from the available node names and, on a big cluster, narrows them to hub nodes; if
	 * that check throws, the error is traced and the unfiltered list is kept.
	 */
	private String[] getNodesList() {
		Host host = getHost();
		CommonAttributes commonAttributes = host.getCommonAttributes();
		CommonOPSAttributes opsAttrib = commonAttributes.getOPSAttributes();
		HAUtils ha = HAUtils.getInstance();
		m_nodeNames = opsAttrib.getAvailableNodeNames();
	    try {
				if(ha.isBigCluster())
			   {
					Trace.out(" transforming node list since this is big cluster");
				    m_nodeNames = ha.getHubNodes(m_nodeNames);
			   }
		} catch (ClusterUtilException ce) {
			Trace.out(" cluster util exception "+ce.getMessage());
		}
		Trace.out("NodeList : " + m_nodeNames);
		return m_nodeNames;
    
	}

    //Process input
	public void processInput(FlowContext flowContext) {
		// Runs after doValidate has passed: records the entered name, then builds or rebuilds the
		// OPS configuration and stores the Windows service credentials.
		Host host = getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
		CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
		// Must come before the comparison below, because it moves the previous name into
		// m_oldInstanceName.
		onInstanceNameChanged();

		Trace.out("InstanceAddPage.validate: modified instanceName="
				+ opsAttr.getModifiedInstanceName());

		Trace.out("InstanceAddPage.validate: modified nodeName="
				+ opsAttr.getModifiedNodeName());

		host.setContextOperation(4);
		Trace.out("m_oldInstanceName=" + m_oldInstanceName
				+ " newInstanceName=" + opsAttr.getModifiedInstanceName());

		if (m_oldInstanceName == null) {
			host.createOPSConfiguration();
			// processRawConfigFile is called inside the trace, so it runs on every first pass.
			Trace.out("processRawConfigFile="+host.getVerifier().processRawConfigFile());
        } 
        else {
			//if instance changed then only reload.
			boolean loadDB = true;

			// Same name and tablespaces already loaded means nothing is rebuilt; for example,
			// going back and forward again without editing the name keeps the current storage
			// settings.
			if (m_oldInstanceName
					.equals(opsAttr.getModifiedInstanceName())) {

				Collection<StorageTablespaceBean> tablespaces = host
						.getDBStorageAtributes().getTablespaces();
				if (tablespaces != null && !tablespaces.isEmpty()) {
					loadDB = false;
				}
			}

			if (loadDB)//if instance changed then only reload.
			{
				// Every existing redo log group is removed before createOPSConfiguration, so the
				// rebuilt configuration does not start with the old groups.
				String redoLogGrNames[] = host.getDBStorageAtributes()
						.getRedoLogGroupIDs();
				for (int irlg = 0; irlg < redoLogGrNames.length; irlg++) {
					host.getDBStorageAtributes().removeRedoLogGroups(
							redoLogGrNames[irlg]);
				}

				host.createOPSConfiguration();
			}
		}
		
        if (OsUtilsBase.isWindows())
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            String oracleHome = host.getOracleHome();        
                        
            if(((OsUtilsWindows) osUtils).isServiceUserPasswordRequired(oracleHome))
            {
                // The password is stored exactly as typed; doValidate checked the trimmed form.
                host.getCommonAttributes().setOsServicePassword(new String(m_windowsServicePasswordField.getPassword()));
                host.getCommonAttributes().setOsServiceUserName(((OsUtilsWindows) osUtils).getServiceUserName(oracleHome));
            }
        }
	}

	/**
	 * Saves the name now in the OPS attributes as the old one, then writes the field text; a
	 * second call in the same pass would make old and new equal.
	 */
	private void onInstanceNameChanged() {
		CommonOPSAttributes opsAttr = getHost().getCommonAttributes()
				.getOPSAttributes();
		m_oldInstanceName = opsAttr.getModifiedInstanceName();
		opsAttr.setModifiedInstanceName(m_instanceField.getText());
	}

	public void initializePage() {
		Host host = getHost();
		CommonAttributes commonAttributes = host.getCommonAttributes();
		CommonOPSAttributes opsAttrib = commonAttributes.getOPSAttributes();
		// If index 0 is already selected, no item event fires, so the node name is also set
		// directly on the next line.
		m_nodeInfo.setSelectedIndex(0);
		opsAttrib.setModifiedNodeName(m_nodeNames[0]);
		// The default name is derived from the existing instance names and the database name, and
		// it also fills in the description text.
		m_defaultInstanceName = host.getClusterUtils().getNewInstanceName(
				opsAttrib.getInstanceNames(),
				commonAttributes.getDBName());
		m_newInstanceName = m_defaultInstanceName;
		m_instanceField.setText(m_newInstanceName);
		String msgstr = MessageFormat
				.format(
						getUIResourceBundle().getString(
								"OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT"),
						m_newInstanceName);

		instanceAddDesc.setText(msgstr);
	}

	/**
	 * When the field holds a locked stored password, it gets the disabled help key; otherwise it
	 * gets the normal password help.
	 */
	public void addActiveHelp() {
        if (OsUtilsBase.isWindows())
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            if(((OsUtilsWindows) osUtils).isServiceUserPasswordRequired(getHost().getOracleHome()))
            {
                if(m_winSvcPasswordSaved)
                {
                    ActiveHelpManager.registerComponent(
                        m_windowsServicePasswordField,
                        "PasswordPage.winUserPasswordDisable");
                }
                else
                {
                    ActiveHelpManager.registerComponent(
                            m_windowsServicePasswordField,
                            "PasswordPage.winUserPassword");   
                }
            }
        }
	}

	public void registerInlineValidator() {
		
	}

	/**
	 * Checks run in order and messages go to validationStatusMessages: a SID error, a node
	 * evaluation exception, a user equivalence failure or a password check exception each ends
	 * validation early.
	 */
	public void doValidate(FlowContext flowContext) {
		String sidError = getHost().getVerifier().getSIDError(
				m_instanceField.getText());

		Trace.out("sidError=" + sidError);

		if (sidError != null) {
			validationStatusMessages.add(new ValidationStatusMessage(sidError));
			return;
		}

		//validate if instance can be added on the node
		Host host = getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
		CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
		HAUtils ha = HAUtils.getInstance();
		ResourceBundle berbundle = null;
		String addInstancePool = null;
		try {
			// A null result lets validation go on; a non-null value is placed into the
			// ADD_INSTANCE_ERROR text and the user is asked whether to continue.
			addInstancePool = ha.evaluateNodeForAddInstance(opsAttr
					.getModifiedNodeName());
			Trace.out(" is it possible to add instance " + addInstancePool);

		} catch (Exception e) {
			Trace.out(e);
			host.getMessageHandler().showMessage(e.getMessage());
			validationStatusMessages.add(new ValidationStatusMessage(e
					.getMessage()));
			return;
		}

		if (addInstancePool != null) {

			berbundle = BackendResource.getBackendResource()
					.getMessageResource();
			String[] args = new String[1];
			args[0] = addInstancePool;

			String message = MessageFormat.format(berbundle
					.getString("ADD_INSTANCE_ERROR"),
					(Object[]) args);

			message += "\n\n" + berbundle.getString("CONTINUE_CONFIRM");

			int userChoice = host.getMessageHandler().showMessage(message,
					1, 3, 5);

			// A choice of 5 stops the flow; any other answer forces server pool creation and
			// validation goes on.
			if (userChoice == 5) {
				flowContext.getFlowControl().stop();
			} else {
				host.getCommonAttributes().setServerPoolCreationForced(true);
			}
		}

		// User equivalence is checked on the current nodes plus the chosen one; for example, nodes
		// {n1, n2} with n3 chosen gives {n1, n2, n3}.
		if (!host.validateShared()) 
		{
            String[] nodeList = opsAttr.getNodeNames();
			String[] updatedNodeList = new String[nodeList.length + 1];
	
			for(int i = 0; i < nodeList.length; i++)
			{
			    updatedNodeList[i] = nodeList[i];
			}
	
			updatedNodeList[nodeList.length] = opsAttr.getModifiedNodeName();

			try 
			{
                OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(updatedNodeList);
            } 
			catch (ClusterException e) 
            {
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
                validationStatusMessages.add(new ValidationStatusMessage(e.getMessage()));
                return;
            }

		}
        
        
        // validate windows service password
        if (OsUtilsBase.isWindows())
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            String oracleHome = host.getOracleHome();        
                        
            if(((OsUtilsWindows) osUtils).isServiceUserPasswordRequired(oracleHome))
            {
                Trace.out("Password required.");
                
                // A null password becomes empty and the value is trimmed, so an all-blank entry
                // counts as empty.
                String winServicePassword = (m_windowsServicePasswordField.getPassword() == null ? "" :
                    (new String(m_windowsServicePasswordField.getPassword()))).trim();
                
                // Check password empty
                if (winServicePassword.length() == 0)
                {
                    validationStatusMessages.add(new ValidationStatusMessage(getUtilMessage("WINDOWS_SERVICE_PASSWORD_EMPTY")));
                }
                else
                {
                    // check the password with WindowsSecurity
                    boolean validPassword = false;
                    try 
                    {
                        validPassword =
                            ((OsUtilsWindows)osUtils).checkServiceUserCredentials(oracleHome, winServicePassword);
                    }
                    catch (WindowsSecurityException e) 
                    {
                        // A failed credential check reports the exception text and stops; a wrong
                        // password only adds a message.
                        validationStatusMessages.add(new ValidationStatusMessage(getUtilMessage("WINDOWS_SERVICE_PASSWORD_CHECK_FAILED_DETAILS",new String[] {e.getMessage()})));
                        return;
                    }
                    if (!validPassword)
                       validationStatusMessages.add(new ValidationStatusMessage(getUtilMessage("WINDOWS_SERVICE_PASSWORD_INCORRECT")));
                }
            }
        }        

	}

	public void onSetActive() {

	}

    /**
     * Both the deselect and the select events call this, and each writes the combo's current
     * selection, so the stored node ends up as the new choice.
     */
    public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == m_nodeInfo) {
			Host host = getHost();
			Trace.out(m_nodeInfo.getSelectedItem());
			CommonAttributes commonAttributes = host
					.getCommonAttributes();
			CommonOPSAttributes opsAttrib = commonAttributes
					.getOPSAttributes();
			opsAttrib.setModifiedNodeName(m_nodeInfo.getSelectedItem()
					.toString());
		}

	}
}
