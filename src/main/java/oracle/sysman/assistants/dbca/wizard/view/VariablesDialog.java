/*
 * Builds a dialog that lets the user view and edit the host's variables in a VariablesTable. The
 * table works on its own copy of the variables. OK replaces the contents of the host's variable
 * vector with that copy, leaving out the trailing blank row. Cancel hides the dialog without
 * copying anything, and Help shows the help registered for the help button.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.util.WindowUtils;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.install.commons.util.Application;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;

/**
 * The dialog listens to its own three buttons, and actionPerformed tells them apart by comparing
 * the event source.
 */
public class VariablesDialog extends MnemonicDialog
	implements ActionListener
{

	/**
	 * The dialog's content pane, which is laid out with a GridBagLayout and holds the description,
	 * the table and the button bar from top to bottom.
	 */
	private Container   	dialog;

    private Host        m_host;

	/**
	 * The table whose m_variablesCopy is read back when OK is pressed.
	 */
	private VariablesTable configTable;


	private JButton 	m_okButton;
	private JButton 	m_helpButton;
	private JButton 	m_cancelButton;
	private ResourceBundle	m_uiRbundle;

    private JScrollPane scrollPane;

	/**
	 * Column widths in pixels: 125 for the name column's minimum and preferred width, and 225 for
	 * the value column's preferred width. Together they give 350, the preferred viewport width
	 * that VariablesTable sets.
	 */
	private   static short VARIABLE_NAME_COL_WIDTH = 125;
	private   static short VARIABLE_VALUE_COL_WIDTH = 225;

	/**
	 * The host is kept so that OK can write the edited variables back into the host's own variable
	 * vector.
	 */
	public VariablesDialog(Host host)
	{
	    super();
	    
	    m_host = host;

	    // The same bundle supplies the title, the description text and all three button labels.
	    m_uiRbundle = UIResource.getUIResource().getResource();
		setTitle(
		    m_uiRbundle.getString("VARIABLES_DLG_TITLE"));

	    setLayout(new BorderLayout());
	    
	    dialog=this.getContentPane();
	    GridBagLayout gbl = new GridBagLayout();
	    GridBagConstraints gbc = new GridBagConstraints(); 
	    dialog.setLayout(gbl);

	    ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
                                                                       m_uiRbundle.getString("VARIABLES_DLG_DESC"));
        Layout.AddComponent(desc, dialog, gbl, gbc, 
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, 
                            0,
                            1,1.0, 0.0, 
                            new Insets (10, 10, 0, 10));

	    configTable = createJTable();
	    JScrollPane tableSclBox = new JScrollPane(configTable);
	    
	    // The table is added with BOTH fill and the only non-zero vertical weight, so it takes any
	    // extra height when the dialog grows.
	    Layout.AddComponent(tableSclBox, dialog, gbl, gbc, 
                            GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, 
                            0,
                            1,1.0, 1.0, 
                            new Insets (10, 10, 10, 10));
	
        // The buttons are centred in a FlowLayout inside the ButtonBar.
        ButtonBar buttonsPanel = new ButtonBar();

	    buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	    
	    m_okButton = new JButton(m_uiRbundle.getString("OK_BUTTON"));
	    m_okButton.addActionListener(this);
	    buttonsPanel.add(m_okButton);
	
	    m_helpButton = new JButton(m_uiRbundle.getString("HELP_BUTTON"));
	    m_helpButton.addActionListener(this);
	    buttonsPanel.add(m_helpButton);

	    m_cancelButton = new JButton(m_uiRbundle.getString("CANCEL_BUTTON"));
	    m_cancelButton.addActionListener(this);
	    buttonsPanel.add(m_cancelButton);
	    
	    Layout.AddComponent(buttonsPanel, dialog, gbl, gbc, 
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1,
                            0,
                            1,1.0, 0.0, 
                            new Insets (10, 10, 0, 10));
	
	    // pack() resizes the window to its components' preferred sizes, so the fixed 450x500 size
	    // set just before it does not decide the final size.
	    setSize(450, 500);
	    dialog.setSize(450, 500);
	    pack();
	    WindowUtils.centerWindow(this, getParent() );
  
	    // The help button is registered under the id "variablesDialog", and showHelpForComponent
	    // looks it up again in actionPerformed.
	    Application application = Application.getInstance();
	    application.registerComponentForHelp(m_helpButton, "variablesDialog");

	}
	
	/**
	 * Creates the table and sets its column widths through the index constants VARIABLE_NAME and
	 * VARIABLE_VALUE. The table auto-resizes all columns, so these preferred widths only set the
	 * starting proportions.
	 */
	private VariablesTable createJTable()
	{
	    configTable = new VariablesTable(m_host); 
	    
	    scrollPane = new JScrollPane(configTable);
	    
	    TableColumnModel columnModel = configTable.getColumnModel();
	    columnModel.getColumn(VariablesTable.VARIABLE_NAME).setMinWidth(VARIABLE_NAME_COL_WIDTH);
	    columnModel = configTable.getColumnModel();
	    columnModel.getColumn(VariablesTable.VARIABLE_NAME).setPreferredWidth(VARIABLE_NAME_COL_WIDTH);
	    columnModel = configTable.getColumnModel();	
	    columnModel.getColumn(VariablesTable.VARIABLE_VALUE).setPreferredWidth(VARIABLE_VALUE_COL_WIDTH);
	
	    return configTable;
	}

	
	/*
	 * ActionHandler
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
	    if (event.getSource() == m_okButton)
	    {
	        // The host's vector is cleared and refilled in place, so anything else that holds this
	        // Vector object sees the new contents.
	        Vector variables = m_host.getCommonAttributes().getVariables();
	        variables.removeAllElements();
	        // The loop stops one short of the end because the copy always ends with a blank
	        // placeholder row. For example, two variables plus the blank row give a size of 3, so
	        // only indexes 0 and 1 are copied.
	        for(int i=0; i<(configTable.m_variablesCopy.size()-1); i++)
	        {
	            variables.addElement(configTable.m_variablesCopy.elementAt(i));
	        }
	        
	        setVisible(false);
	    }
	    else if (event.getSource() == m_cancelButton)
	    {
	        // Cancel copies nothing, so edits that exist only in the table's copy are dropped.
	        setVisible(false);
	    }
	    else if (event.getSource() == m_helpButton)
	    {
		    Application application = Application.getInstance();
	        application.showHelpForComponent(m_helpButton);
	    }
	}


}
