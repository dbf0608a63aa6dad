/*
 * Lists a database's instances for the add-instance and delete-instance flows. The constructor
 * builds a description label and a single-selection list. The INIT event picks the description and
 * enables the list only outside mode 4096; LOAD refills the model from m_opsInstanceNames and
 * generated node labels. In mode 2048, LOAD may preselect the last entry, and valueChanged records
 * the selected instance and looks up its node through HADatabaseUtils.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;

@ViewDef(id = "instanceList")
public class InstanceListPage extends JPanel implements View, ListSelectionListener
{
	private GridBagLayout gbl;

	private GridBagConstraints gbc;

	private MultiLineLabel instanceListDesc;

	private JScrollPane instanceScrollList;

	private JList m_instanceInfo;

	/**
	 * LOAD and valueChanged index this array by list position, so m_numInstance must not exceed
	 * its length of two.
	 */
	private String m_opsInstanceNames[] = { "a", "b" };

	/**
	 * Set to 2 by INIT; if LOAD runs first, it is still 0 and the list stays empty.
	 */
	private int m_numInstance;	

	ResourceBundle m_uiRbundle;
	
	private DefaultListModel m_listModel;

	public InstanceListPage()
	{

		gbl = new GridBagLayout();
		gbc = new GridBagConstraints();

		setLayout(gbl);
		
		m_uiRbundle = UIResource.getUIResource().getResource();

		String msgstr = m_uiRbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC");

		instanceListDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), msgstr);

		Layout.AddComponent(instanceListDesc, this, gbl, gbc, 2,
				18, -1, -1, 0, 1, 1.0, 0.0,
				new Insets(0, 0, 0, 0));

		m_listModel = new DefaultListModel();
		m_instanceInfo = new JList();
		// 0 is ListSelectionModel.SINGLE_SELECTION, so at most one instance can be chosen.
		m_instanceInfo.setSelectionMode(0);
		
		m_instanceInfo.setOpaque(false);
		// An alpha of 0 makes the list background fully transparent, so the panel shows through.
		m_instanceInfo.setBackground(new Color(0, 0, 0, 0));

		instanceScrollList = new JScrollPane(m_instanceInfo);

		Layout.AddComponent(instanceScrollList, this, gbl, gbc,
				1, 18, -1, -1,
				10, 16, 2.0, 1.0, new Insets(10, 0, 0, 0));

		m_instanceInfo.addListSelectionListener(this);
	}
	
	
	/**
	 * Appends 1 through 2 to the database name; for example, "orcl" gives {"orcl1", "orcl2"}, and
	 * a null name gives an array of two nulls.
	 */
	private String[] getInstanceListName(String dbName)
	{
		int noOfInstances = 2;
		String instanceList[] = new String[noOfInstances];
		if (dbName != null)
		{
			for (int i = 0; i < noOfInstances; i++)
			{
				instanceList[i] = dbName + (i + 1);
			}
			return instanceList;
		}
		else
		{
			return instanceList;
		}
	}

	public void processInput(FlowContext flowContext)
	{
		return;
	}
	
	public void onEvent(FlowContext flowContext, EventType eventType)
	{
		Host host = InteractiveHost.getInstance();
		CommonAttributes comnAttr = host.getCommonAttributes();
		switch(eventType)
		{
		case INIT:
			String descString = "";
			m_numInstance = 2;
			String args[] ={comnAttr.getDBUniqueName()};
			// With mode flag 4096, the list is shown read-only under the add description;
			// otherwise it is enabled under the delete description.
			if (host.isModeSet(4096))
			{
				descString = MessageFormat.format(m_uiRbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"),(Object[]) args);
				m_instanceInfo.setEnabled(false);
			}
			else
			{
				descString = MessageFormat.format(m_uiRbundle.getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"),(Object[]) args);
				m_instanceInfo.setEnabled(true);
			}
			instanceListDesc.setText(descString);
			break;
		case LOAD:
		{
			// Load Instance list
			HADatabaseUtils hadbUtils;
			int selectedIndex = 0;

			m_listModel.removeAllElements();

			Trace.out("instance length " + m_numInstance);

			for (int i = 0; i < m_numInstance; i++)
			{
				String nodename = "";
				String state = "";

				//test code starts here
				nodename = "test"+i;
				state = "Active";
				//test code ends here
				
				m_listModel.addElement(nodename + ":" + m_opsInstanceNames[i] + "          "
						+ state);
			}

			m_instanceInfo.setModel(m_listModel);

			if (host.isModeSet(2048))
			{
				
				// selectedIndex is always 0 here, so with two instances the last index, 1 ("b"),
				// is chosen.
				if (selectedIndex == 0 && m_numInstance > 1)
				{
					selectedIndex = m_numInstance - 1;
				}
				Trace.out("selectedIndex=" + selectedIndex);
				String localInstance = comnAttr.getOPSAttributes().getLocalInstanceName();
				// Nothing is preselected when the local instance name is null or equals the
				// candidate.
				if (localInstance != null)
				{
					if (!m_opsInstanceNames[selectedIndex].equals(localInstance))
					{
						// Selecting fires valueChanged, which also records the node for this
						// instance.
						m_instanceInfo.setSelectedIndex(selectedIndex);
						comnAttr.getOPSAttributes().setModifiedInstanceName(m_opsInstanceNames[selectedIndex]);
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}

	public Component getView()
	{
		return this;
	}

	public void localize(FlowContext flowContext)
	{
		
	}

	public void valueChanged(ListSelectionEvent e) {
		Host host = InteractiveHost.getInstance();
		CommonAttributes comnAttr = host.getCommonAttributes();	
		Trace.out("Item State Changed");
		if (host.isModeSet(2048))
		{
			Object source = e.getSource();
			Trace.out(((JList) source).getSelectedValue());
			int selectedIndex = ((JList) source).getSelectedIndex();
			// An index of -1 means the selection was cleared, so no attributes change.
			if (selectedIndex < 0)
			{
				return;
			}
			Trace.out("SelectedIndex : " + selectedIndex);
			Trace.out("Instance Name : " + m_opsInstanceNames[selectedIndex]);

			CommonOPSAttributes opsAttrib = host.getCommonAttributes().getOPSAttributes();

			String strInstName = m_opsInstanceNames[selectedIndex];
			opsAttrib.setModifiedInstanceName(strInstName);

			//Set the nodename based on instance name.
			HADatabaseUtils hadbUtils;
			// If any of the three lookups fails, the message is shown and the node name is set to
			// the empty string.
			String nodeName = "";
			try
			{
				hadbUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
				nodeName = hadbUtils.getNode(strInstName);
			}
			catch (SoftwareModuleException ex)
			{
				Trace.out("Failed to retrieve node name for instance=" + strInstName);
				host.getMessageHandler().showMessage(ex.getMessage());
				Trace.out(ex);
			}
			catch (NotExistsException ex)
			{
				Trace.out("Failed to retrieve node name for instance=" + strInstName);
				host.getMessageHandler().showMessage(ex.getMessage());
				Trace.out(ex);
			}
			catch (NodeException ex)
			{
				Trace.out("Failed to retrieve node name for instance=" + strInstName);
				host.getMessageHandler().showMessage(ex.getMessage());
				Trace.out(ex);
			}

			Trace.out("Modified nodeName =" + nodeName);
			opsAttrib.setModifiedNodeName(nodeName);
		}
	}
}
