/*
 * Swing panel that lets the user pick the database block size from a fixed list and the process
 * count from a spinner, writing each choice straight into the DBParameter objects of the shared
 * InitParamAttributes held by the InteractiveHost instance. The constructor lays out the widgets,
 * fills the block-size list, calls initialize to show the current values, and only then registers
 * itself as listener, so loading values does not write them back. After that, each combo or
 * spinner change updates "db_block_size" or "processes" at once. The block-size list is disabled
 * while the current template is a clone.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.storage.StorageEntity;

public class InitParamMemorySizePage extends JPanel implements ItemListener,
		ChangeListener 
{

	MultilineLabel mlblckSizDesc, mlProcessDesc;

	JLabel lblBlockSize, lblProcess, lblBytes;

	JComboBox m_blockSizeChoice;

	JSpinner m_processesEdit;

	ResourceBundle m_rbundle = UIResource.getUIResource().getResource();

	public InitParamMemorySizePage() 
	{
		setLayout(new GridBagLayout());
		mlblckSizDesc = new MultilineLabel();
		mlProcessDesc = new MultilineLabel();
		String strBlckDesc = m_rbundle.getString("BLOCK_SIZE_DESC");
		String strProcessDesc = m_rbundle.getString("PROCESSES_DESC");
		mlblckSizDesc.setText(strBlckDesc);
		mlProcessDesc.setText(strProcessDesc);

		lblBlockSize = new JLabel(m_rbundle.getString("BLOCK_SIZE"));
		lblProcess = new JLabel(m_rbundle.getString("PROCESSES_LABEL"));
		lblBytes = new JLabel(m_rbundle.getString("BYTES"));

		m_blockSizeChoice = new JComboBox();
		lblBlockSize.setLabelFor(m_blockSizeChoice);

		// Spinner starts at 0, never goes below 0, has no upper bound (null maximum) and steps by
		// 1.
		SpinnerModel smSpinModel = new SpinnerNumberModel(new Integer(0),
				new Integer(0), null, new Integer(1));

		m_processesEdit = new JSpinner(smSpinModel);
		lblProcess.setLabelFor(m_processesEdit);

		LayoutUtils.addComponent(mlblckSizDesc, this, -1, -1, 0, 1, 2,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);
		LayoutUtils.addComponent(lblBlockSize, this, -1, -1, 1, 1, 0,
				GridBagConstraints.WEST, 0.0, 0.0, new Insets(5, 15, 5, 5));
		LayoutUtils.addComponent(m_blockSizeChoice, this, -1, -1, 1, 1, 2,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);
		LayoutUtils.addComponent(lblBytes, this, -1, -1, 0, 1, 0,
				GridBagConstraints.WEST, 0.0, 0.0);
		LayoutUtils.addComponent(mlProcessDesc, this, -1, -1, 0, 1, 2,
				GridBagConstraints.NORTHWEST, 1.0, 0.0);
		LayoutUtils.addComponent(lblProcess, this, -1, -1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 15, 5, 5));
		LayoutUtils.addComponent(m_processesEdit, this, -1, -1, 1, 1, 2,
				GridBagConstraints.NORTHWEST, 0.0, 0.0);

		LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1, 1,
				GridBagConstraints.NORTHWEST, 1.0, 1.0);
		LayoutUtils.addComponent(Box.createGlue(), this, -1, -1, 0, 1, 1,
				GridBagConstraints.NORTHWEST, 1.0, 1.0);

		// Items are plain decimal strings; initialize parses each back to an int to match the
		// default block size, and onBlockSizeChanged stores the selected text as the parameter
		// value.
		m_blockSizeChoice.addItem("2048");
		m_blockSizeChoice.addItem("4096");
		m_blockSizeChoice.addItem("8192");
		m_blockSizeChoice.addItem("16384");
		m_blockSizeChoice.addItem("32768");
		// Must run before the listeners below are added; otherwise its setValue and
		// setSelectedIndex calls would fire the change handlers and write the loaded values
		// straight back.
		initialize();

		m_blockSizeChoice.addItemListener(this);
		m_processesEdit.addChangeListener(this);
	}

	public void initialize() 
	{
		Host host = InteractiveHost.getInstance();
		InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		DBParameter param = initParamAttrib.getDBParameter("processes");
		// The spinner only takes the value when "processes" is included; otherwise it keeps what
		// it had, which is 0 on first build.
		if (param.isInclude())
			m_processesEdit.setValue(param.getIntValue());
		
			// Runs whatever the processes check decided. Example: a default block size of 8192
			// matches the third item, so index 2 is selected; with no match the selection is left
			// as it was.
			for(int i = 0;i<m_blockSizeChoice.getItemCount();++i)
			{
				if(initParamAttrib.getDefaultBlockSize() == (new Integer(m_blockSizeChoice.getItemAt(i).toString())).intValue())
				{
					m_blockSizeChoice.setSelectedIndex(i);
					break;
				}
			}

		// A clone template keeps its block size, so the list is locked; any other template
		// re-enables it, which matters when initialize is called again.
		if (host.getTemplateManager().getCurrentTemplate().isClone()) 
		{
			m_blockSizeChoice.setEnabled(false);
		} 
		else
			m_blockSizeChoice.setEnabled(true);

	}

	@Override
	public void itemStateChanged(ItemEvent event) 
	{
		if (event.getSource() == m_blockSizeChoice)
			onBlockSizeChanged();
	}

	/**
	 * Stores the selected item's text, e.g. "4096", as the value and sets the unit to bytes.
	 */
	private void onBlockSizeChanged() 
	{
		Host host = InteractiveHost.getInstance();
		InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		DBParameter param = initParamAttrib.getDBParameter("db_block_size");
		param.setValue(m_blockSizeChoice.getSelectedItem().toString());
		param.setUnit(StorageEntity.BYTES.intValue());
	}

	private void onProcessesChanged() 
	{
		Host host = InteractiveHost.getInstance();
		InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		DBParameter param = initParamAttrib.getDBParameter("processes");
		// A null or blank spinner value clears the parameter's include flag; anything else is
		// parsed as an int, which throws NumberFormatException for non-numeric text.
		if ((m_processesEdit.getValue() == null)
				|| m_processesEdit.getValue().toString().trim().equals(""))
			param.setInclude(false);
		else
			param.setValue(Integer
							.valueOf(m_processesEdit.getValue().toString())
							.intValue());
	}

	@Override
	public void stateChanged(ChangeEvent event) 
	{
		if (event.getSource() == m_processesEdit)
			onProcessesChanged();
	}
}
