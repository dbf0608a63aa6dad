/*
 * A modal dialog that lists the host's init parameters in an AllInitParamsTable, with a
 * description pane and buttons for help, dismiss, showing advanced parameters and showing
 * descriptions. In the constructor, onCreate calls createJTable, which builds an
 * AllInitParamsDataSet from InteractiveHost, and the model is filled with basic and then advanced
 * rows. initialize then switches to the basic view, sorts by name and loads the
 * name-to-description map. The basic button toggles between hideAdvanceParam and showAdvanceParam,
 * which empty or extend the shared DefaultTableModel and hide or restore the basic-flag column
 * through the removed list. Row selection drives updateDescriptionPane, which shows the help text
 * for the selected parameter.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultRowSorter;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.util.WindowUtils;
import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.splitter.Splitter;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.InitParamHelpMapping;
import oracle.sysman.assistants.util.attributes.InitParamMsgBundle;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;

public class AllInitParamsDialog extends MnemonicDialog implements ActionListener, ListSelectionListener
{

    JScrollPane m_scrollpane;
    ResourceBundle m_uiRbundle;
    AllInitParamsDataSet  m_ds; 
    private JButton          m_exitButton;
    private JButton          m_basicButton; 
    private JButton          m_helpButton; 
    private JButton          m_showDesc;
    protected EwtComponent m_descAreaPanel;
    protected JTextArea   m_descText;
    
    protected AllInitParamsTable initParamTable;

    protected Hashtable m_initParamDescIDs;
    protected InitParamMsgBundle m_descBundle;
    /**
     * True while advanced rows and the basic-flag column are shown. It starts true, but initialize
     * switches to the basic view before the dialog is shown.
     */
    private boolean m_advanceVisible = true;
    /**
     * Holds the basic-flag TableColumn while it is hidden, so showAdvanceParam can put that same
     * column back.
     */
    List<TableColumn> removed = new ArrayList<TableColumn>();
    private int m_height = 500;
    private int m_width = 700;

    /**
     * Pixel widths used by createJTable. The instance width is set as both minimum and maximum, so
     * that column keeps a fixed width.
     */
    protected static short PARAM_NAME_COL_WIDTH = 130; // Width for Parameter Name column
    protected static short PARAM_VALUE_COL_WIDTH = 150; // Width for Parameter Value column
    protected static short INCLUDED_COL_WIDTH = 95 ; // Adjust size for Include Column
    protected static short ISBASIC_COL_WIDTH = 85 ;
    protected static short CATEGORY_COL_WIDTH = 200 ;
    protected static short INSTANCE_NAME_COL_WIDTH = 85 ; // Width for Instance Name column

    public AllInitParamsDialog(Frame frame){

        super(frame, true);   //constructor for a modal dialog 
        m_uiRbundle = UIResource.getUIResource().getResource();
        setTitle(m_uiRbundle.getString("ALL_INIT_PARAMS_DLG_TITLE"));
        onCreate();
        // setSize runs after the pack at the end of onCreate, so the fixed 700 by 500 size
        // replaces the packed size before the window is centred.
        setSize(m_width,m_height);
        validate();
        WindowUtils.centerWindow(this);
    }

    //  +++++++++++++++++++++++++++++++++++++++++++++
    //  Creates the dialog Ewt Components
    //  +++++++++++++++++++++++++++++++++++++++++++++

    private void onCreate()
    {
        m_exitButton = new JButton(m_uiRbundle.getString("DISMISS_BUTTON"));
        m_exitButton.addActionListener(this);
        
        m_basicButton = new JButton(m_uiRbundle.getString("HIDE_ADVANCE_PARAMS_BUTTON"));
        m_basicButton.addActionListener(this);
        
        m_showDesc = new JButton(m_uiRbundle.getString("HIDE_DESCRIPTION_BUTTON"));
        m_showDesc.addActionListener(this);
        m_helpButton = new JButton(m_uiRbundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        Container dialogContent = getContentPane();
        
        JPanel topContent = new JPanel();
        topContent.setLayout(new GridBagLayout());
                
        //  ====================================================
        //  Create the table panel
        //  ====================================================
        
        createJTable();
        // The model first receives every basic row and then the advanced rows. initialize later
        // trims it back to the basic rows only.
        addBasicParameter();
        addAdvanceParameter();
        LayoutUtils.addComponent(m_scrollpane, topContent, 0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, 1, 1); 
        add("Center",topContent);
        
        //  ================================================
        //  Create second section for the button panel
        //  ================================================
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));        
        buttonPanel.add(m_helpButton);
        buttonPanel.add(m_exitButton);
        buttonPanel.add(Box.createGlue());
        buttonPanel.add(m_basicButton);
        buttonPanel.add(m_showDesc);
        // The button panel sits in the second grid row of topContent, under the table.
        LayoutUtils.addComponent(buttonPanel, topContent, 0, 1, 1, 1, 0, GridBagConstraints.EAST, 0, 0); 
        buttonPanel.setVisible(true);

        m_descAreaPanel = new EwtComponent();
        m_descAreaPanel.setLayout(new BorderLayout());
        m_descAreaPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_uiRbundle.getString("DESCRIPTION_LABEL")));

        m_descText = new JTextArea();
        m_descText.setEditable(false);

        JScrollPane descTextSclBox = new JScrollPane(m_descText, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        m_descAreaPanel.add(descTextSclBox, BorderLayout.CENTER);
        m_descAreaPanel.setVisible(true);
        
        Application application = Application.getInstance();
        application.registerComponentForHelp(m_helpButton, "initParamsDailog");
        // The table area and the description area share a splitter at a 0.8 size ratio. The
        // description area is hidden later by initialize.
        Splitter splitter = new Splitter(true);
        splitter.add(topContent);
        splitter.add(m_descAreaPanel);
        splitter.setSizeRatio(0.8);
        dialogContent.add(splitter, "Center");        
        
        // Must run after the table and buttons exist, because it relabels the description button,
        // hides the description area and advanced rows, and sorts the table.
        initialize();
        validate();
        repaint();
        pack();
    }

    private void initialize()
    {
        // The description area starts hidden, so the button is relabelled to offer showing it.
        String newDescButLabel = m_uiRbundle.getString("SHOW_DESCRIPTION_BUTTON");
        m_showDesc.setText(newDescButLabel);
        m_descAreaPanel.setVisible(false);
        hideAdvanceParam();
        
        // The cast assumes the table already has a DefaultRowSorter. Rows are sorted ascending by
        // the name column, which is model column 1 when isOPS and 0 otherwise.
        DefaultRowSorter sorter = ((DefaultRowSorter)initParamTable.getRowSorter());
        ArrayList list = new ArrayList();
        list.add(new RowSorter.SortKey(AllInitParamsDataSet.PARAM_NAME, SortOrder.ASCENDING));
       
        sorter.setSortKeys(list);
        sorter.sort();
        // Keys are lower-cased parameter names, and values are description message IDs. This makes
        // lookups in updateDescriptionPane case-insensitive.
        m_initParamDescIDs = new Hashtable();
        m_descBundle = new InitParamMsgBundle();
        for (int i = 0; i < InitParamHelpMapping.init_params_name_mapping.length; i++)
        {
            m_initParamDescIDs.put( ( (String) (InitParamHelpMapping.init_params_name_mapping[i] [0])).toLowerCase(),
                                   (String) (InitParamHelpMapping.init_params_name_mapping[i] [1]));
        }

    }

    /**
     * Switches to the basic view. It relabels the toggle, hides the basic-flag column and keeps it
     * in removed, empties the model, then refills it from the basic list only.
     */
    private void hideAdvanceParam()
    {
        TableColumnModel columnModel = initParamTable.getColumnModel();
        m_basicButton.setText(m_uiRbundle.getString("SHOW_ADVANCE_PARAMS_BUTTON"));
        getMnemonicGenerator().replaceMnemonic(m_basicButton);
        m_advanceVisible = false;
       
        removed.clear();
        // getColumn takes a view position. ISBASIC matches it because reordering is off and
        // showAdvanceParam moves the column back to that position.
        TableColumn col = initParamTable.getColumnModel().getColumn(AllInitParamsDataSet.ISBASIC);
        removed.add(col);
        columnModel.removeColumn(col);
        DefaultTableModel dtm = (DefaultTableModel)initParamTable.getModel();
        // Rows are taken off one at a time from index 0 until the model is empty; a failure is
        // printed.
        while(dtm.getRowCount() > 0){
            try
            {
                dtm.removeRow(0);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        
        for (Vector<Object> dbParamRow : m_ds.m_basicParamList) {
            dtm.addRow(dbParamRow);
        }
        initParamTable.validate();
        initParamTable.repaint();
    }
    /**
     * Switches to the full view. Advanced rows are appended after the basic rows already in the
     * model, and the hidden column is restored.
     */
    private void showAdvanceParam()
    {
        TableColumnModel columnModel = initParamTable.getColumnModel();
        m_advanceVisible = true;
        m_basicButton.setText(m_uiRbundle.getString("HIDE_ADVANCE_PARAMS_BUTTON"));
        getMnemonicGenerator().replaceMnemonic(m_basicButton);
        // the hidden "is basic" column is re-added and moved back before the category column
        addAdvanceParameter();
        // Relies on hideAdvanceParam having filled removed. addColumn places the column last, at
        // the CATEGORY position, and moveColumn shifts it one step left. For example, without an
        // instance column the view is name 0, value 1, included 2, category 3. The basic-flag
        // column is added at 4 and moved to 3, which pushes category to 4.
        columnModel.addColumn(removed.get(0));
        removed.clear();
        columnModel.moveColumn(AllInitParamsDataSet.CATEGORY, AllInitParamsDataSet.ISBASIC);
        initParamTable.validate();
        initParamTable.repaint();
    }

    public void actionPerformed(ActionEvent event) {
       
        if( event.getSource() == m_exitButton )
        {
            // Dismiss only hides the dialog; it is not disposed here.
            setVisible(false);
        }
        else if( event.getSource() == m_helpButton){
            Application application = Application.getInstance();
            application.showHelpForComponent(m_helpButton);
        }

        if(event.getSource() == m_showDesc){
            // The label is chosen from the current visibility before it flips. A visible area gets
            // the show text because it is about to be hidden.
            String newDescButLabel = (m_descAreaPanel.isVisible()) ? m_uiRbundle.getString("SHOW_DESCRIPTION_BUTTON") : m_uiRbundle.getString("HIDE_DESCRIPTION_BUTTON");
            
            m_descAreaPanel.setVisible(!m_descAreaPanel.isVisible());
            m_showDesc.setText(newDescButLabel);
        }
        
        if (event.getSource()==m_basicButton)
        {
        	// The toggle holds this dialog's monitor, so it cannot interleave with other code that
        	// synchronizes on the dialog.
        	synchronized(this)
        	{
	        	TableColumnModel columnModel  = initParamTable.getColumnModel();
	        	if (m_advanceVisible) 
	        		hideAdvanceParam();
	        	else 
	        		showAdvanceParam();
        	}
        }
    }
    /**
     * Appends each basic row, in list order, to the table model. The model must be a
     * DefaultTableModel for the cast to work.
     */
    private void addBasicParameter()
    {
		DefaultTableModel dtm = (DefaultTableModel)initParamTable.getModel(); 
		Vector<Object> dbParamRow;
        for(int i=0;i<m_ds.m_basicParamList.size();i++){
        	dbParamRow = m_ds.m_basicParamList.get(i);
		    dtm.addRow(dbParamRow);
		}
    }
    /**
     * Appends the advanced rows. When host mode 128 is set, rows whose upper-cased name is in
     * INALTERABLE_CLONE_PARAM are traced and skipped, so those parameters never reach the table.
     */
    private void addAdvanceParameter()
    {
 		Host host = InteractiveHost.getInstance();
		DefaultTableModel dtm = (DefaultTableModel)initParamTable.getModel(); 
		Vector<Object> dbParamRow;
		Trace.out("is Clone DB "+ host.isModeSet(128));
		for(int i=0;i<m_ds.m_advParams.size();i++){
			dbParamRow = m_ds.m_advParams.get(i);
			String paramName = m_ds.getParamName(dbParamRow);
			
			if(host.isModeSet(128)){
				
				if(Arrays.asList(InitParamAttributes.INALTERABLE_CLONE_PARAM).contains(paramName.toUpperCase())){
					Trace.out("parameter "+ paramName + " can't be altered");
					continue;
				}
			}
			dtm.addRow(dbParamRow); // add advanced parameter
		}
    }
    /**
     * Builds a new data set from the InteractiveHost singleton, which also resets the static
     * column indexes. The data set is then wrapped in the table, and column widths are set by
     * those indexes. Widths are applied before the basic-flag column is hidden, so ISBASIC is
     * still a valid position here.
     */
    public void createJTable() {

    	Host host = InteractiveHost.getInstance();
    	m_ds = new AllInitParamsDataSet(host);
        initParamTable = new AllInitParamsTable(m_ds);

        initParamTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        initParamTable.repaint();

        initParamTable.getTableHeader().setReorderingAllowed(false);
        TableColumnModel colMod = initParamTable.getColumnModel();

    	// The instance column exists only when isOPS is true, so its width is set only in that
    	// case.
    	if(host.isOPS()){
            colMod.getColumn(AllInitParamsDataSet.INSTANCE).setMinWidth(INSTANCE_NAME_COL_WIDTH);
            colMod.getColumn(AllInitParamsDataSet.INSTANCE).setMaxWidth(INSTANCE_NAME_COL_WIDTH);
    	}
        colMod.getColumn(AllInitParamsDataSet.PARAM_NAME).setMinWidth(PARAM_NAME_COL_WIDTH);
        colMod.getColumn(AllInitParamsDataSet.PARAM_VALUE).setMinWidth(PARAM_VALUE_COL_WIDTH);
        colMod.getColumn(AllInitParamsDataSet.INCLUDED).setMinWidth(INCLUDED_COL_WIDTH);
        colMod.getColumn(AllInitParamsDataSet.ISBASIC).setMinWidth(ISBASIC_COL_WIDTH);
        colMod.getColumn(AllInitParamsDataSet.INCLUDED).setPreferredWidth(INCLUDED_COL_WIDTH);
        colMod.getColumn(AllInitParamsDataSet.ISBASIC).setPreferredWidth(ISBASIC_COL_WIDTH);
        
        m_scrollpane = new JScrollPane(initParamTable);

        // Both the row and the column selection models notify valueChanged, but only row events
        // are acted on.
        initParamTable.getSelectionModel().addListSelectionListener(this);
        initParamTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        // Ends an edit in progress when focus leaves the table, so a typed value is not dropped
        // when a button is pressed.
        initParamTable.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);

    }

    public void valueChanged(ListSelectionEvent e) {
        // Only row selection changes refresh the description, and only while row selection is
        // allowed.
        if(e.getSource() == initParamTable.getSelectionModel() && initParamTable.getRowSelectionAllowed()) {
            updateDescriptionPane();
        }
        if(e.getValueIsAdjusting()) {
        }

    }
    /**
     * With no selection, getSelectedRow gives -1 and the text is left unchanged. Otherwise the
     * selected name is lower-cased and looked up. A name with no description ID clears the text,
     * and a known ID shows its message from InitParamMsgBundle.
     */
    public void updateDescriptionPane() {

        int rowIndex = initParamTable.getSelectedRow();
        if(rowIndex < 0) return;
        // PARAM_NAME is a valid view column in both views, because the only hidden column,
        // ISBASIC, comes after it.
        String paramName = (String)initParamTable.getValueAt(rowIndex, AllInitParamsDataSet.PARAM_NAME);
        String descID = (String)m_initParamDescIDs.get( paramName.toLowerCase());
        if(descID == null){
            m_descText.setText("");
        }
        else{
            m_descText.setText(m_descBundle.getMessage(descID));
        }
    }
}
