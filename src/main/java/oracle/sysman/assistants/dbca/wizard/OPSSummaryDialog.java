/*
 * A modal dialog that shows the host's summary of the pending operation, or its template details,
 * and records whether the user confirmed it. The constructor starts a background thread whose run
 * method fetches the HTML summary from the host, then builds the page. The Save button writes that
 * fetched text to a file the user picks. When the host has an HTML summary, the dialog grows from
 * 300x200 to 600x600, but that size is applied only when setVisible(true) is called. After the
 * dialog closes, getStatus tells the caller whether OK was pressed.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PushButtonExt;

public class OPSSummaryDialog extends BufferedDialogExt implements ActionListener,
                                                                   Runnable
{
    /**
     * Supplies the owner frame, mode flags, help provider, operation list and HTML summary used
     * throughout the dialog.
     */
    private UIHost              m_host;
    /**
     * Default size; createPage raises both values to 600 when an HTML summary exists, and
     * setVisible applies whatever values are set at that moment.
     */
    private int                 m_height = 200;
    private int                 m_width = 300;
    /**
     * Set to true only by the OK button, so it stays false if the dialog is closed any other way.
     */
    private boolean             m_bStatus = false;
    private PushButtonExt       m_save_button;
    private PushButtonExt       m_ok_button;
    private PushButtonExt       m_cancel_button;
    private PushButtonExt       m_help_button;
    private ResourceBundle      m_rbundle = UIResource.getUIResource().getResource();
    private ConstrainedMultiLineLabel m_pageDesc;
    /**
     * SHOW_SUMMARY or SHOW_TEMPLATE. It picks the title, whether the description and operation
     * rows appear, the OK or Dismiss label, and whether Cancel is shown.
     */
    private int                 m_displayMode;
    public  final static int    SHOW_SUMMARY      = 0;
    public  final static int    SHOW_TEMPLATE     = 1;
    private boolean             m_hasHtmlSummary ;

    private EwtComponent        m_documentPanel;
    /**
     * Filled by run on the background thread and read by the Save handler.
     */
    private volatile String     m_htmlSummary;
    public final static String  DBCA_VIEWPORT = "DBCA_VIEWPORT";

    /** 
     * This class provides a dialog for opertaion summary or template details
     * @param host the host, which may or may not have template details but
     *             should have opertaion details
     * @param displayMode SHOW_SUMMARY or SHOW_TEMPLATE
     */
    public OPSSummaryDialog(UIHost host, int displayMode)
    {
        // Modal dialog owned by the host's top-level frame.
        super(host.getTopLevelFrame(), true);
        m_host = host;
        m_displayMode = displayMode;
        // Must be read before the thread below starts, because run returns at once when it is
        // false.
        m_hasHtmlSummary = m_host.hasHtmlSummary();
         // We will generate the html page in the background;
        new Thread(this).start();
        if (displayMode == SHOW_TEMPLATE)
            setTitle(m_rbundle.getString("OPS_DETAILS_TITLE"));
        else
            setTitle(m_rbundle.getString("OPS_SUMMARY_TITLE"));

        // createPage creates m_cancel_button, so it has to run before that button is handed to
        // addEscapeListener.
        createPage();
        addEscapeListener(this, m_cancel_button);
    }

    protected void addEscapeListener(final BufferedDialog dialog, final PushButton button)
    {
        //  TODO Implement in the right way
    }
    
    /**
     * Each time the dialog is shown, applies the current size and centres it over the host's
     * frame; hiding skips both steps.
     */
    public void setVisible( boolean b )
    {
        if (b)
        {
            setSize(m_width, m_height);
            WindowUtils.centerWindow( this, m_host.getTopLevelFrame() );
        }
        super.setVisible(b);
    }
    
    /**
     * Lays out a centre panel of GridBag rows and a south panel of buttons. In summary mode a
     * description row comes first, followed by one label row per operation. The last centre row
     * has vertical weight 1.0, so it takes up the extra height and keeps the label rows at the
     * top.
     */
    private void createPage() 
    {
        BackendResource.getBackendResource().getStringResource();
        setLayout(new BorderLayout());

        setHelpProvider(m_host.getHelpProvider());
        setHelpTopic("summary");

        EwtComponent contentPanel = new EwtComponent();

        GridBagLayout   gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        contentPanel.setLayout(gbl);

        if (m_displayMode == SHOW_SUMMARY)
        {
            String descString = null;
            // Modes are tested in this order and the first one set chooses the text; if none is
            // set, descString stays null.
            if (m_host.isModeSet(Host.MODE_CREATE_DB))
                descString = m_rbundle.getString("OPS_SUMMARY_DESC");
            else if (m_host.isModeSet(Host.MODE_ADD_INSTANCE))
                descString = m_rbundle.getString("ADD_INSTANCE_SUMMARY_DESC");
            else if (m_host.isModeSet(Host.MODE_DELETE_INSTANCE))
                descString = m_rbundle.getString("DELETE_INSTANCE_SUMMARY_DESC");
            else if (m_host.isModeSet(Host.MODE_DELETE_DB))
                descString = m_rbundle.getString("DELETE_DATABASE_SUMMARY_DESC");
            else if (m_host.isModeSet(Host.MODE_SAVE_TEMPLATE))
                descString = m_rbundle.getString("SUMMARY_TEMPLATE_DESC");

            ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),descString);
            Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1, 11, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));

            // Each operation string becomes its own wrapped label, indented 20 pixels against the
            // description's 10.
            String operations[] = m_host.getSummaryOperations();
            for (int i = 0; i < operations.length; i++)
            {
                ConstrainedMultiLineLabel opearationDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), operations[i]);
                Layout.AddComponent(opearationDesc, contentPanel, gbl, gbc, 1, 11, -1, -1, 0, 1, 1.0, 0.0, new Insets(0,20,0, 10));
            }
        }
        if (m_hasHtmlSummary)
        {
            m_height = 600;
            m_width = 600;

            m_documentPanel = new EwtComponent();
            m_documentPanel.setLayout(new BorderLayout());
            m_documentPanel.add("Center", new LWLabel(m_rbundle.getString("TEMPLATE_LOAD_MSG"), 3));
            // Vertical weight 1.0 lets this panel take all remaining height in the 600x600 dialog.
            Layout.AddComponent(m_documentPanel, contentPanel, gbl, gbc, 1, 10, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 10, 10, 10));
        }
        else
        {
            // Filler row that soaks up the spare height when there is no HTML summary.
            Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, 10, -1, -1, 0, 1, 1.0, 1.0, new Insets(0,0, 0, 0));
        }

        add("Center", contentPanel);

        EwtComponent buttonPanel = new EwtComponent();

        GridBagLayout   gbl1 = new GridBagLayout();
        GridBagConstraints gbc1 = new GridBagConstraints();
        buttonPanel.setLayout(gbl1);

        //Add Save button
        m_save_button = new PushButtonExt (m_rbundle.getString("SAVE_SUMMARY"));
        m_save_button.addActionListener(this);        
        ButtonBar saveBar = new ButtonBar();
        saveBar.add(m_save_button);
        // The Save button is always created and listened to, but it is only placed on screen when
        // there is an HTML summary to save.
        if (m_hasHtmlSummary )
            Layout.AddComponent(saveBar, buttonPanel, gbl1, gbc1, 0, 14, -1, -1, 0, 1, 1.0, 0.0, new Insets(10,10,10,0));
            
        // add the Ok, Cancel button 
        if (m_displayMode == SHOW_SUMMARY)
            m_ok_button =  new PushButtonExt (m_rbundle.getString("OK_BUTTON"));
        else
            m_ok_button =  new PushButtonExt (m_rbundle.getString("DISMISS_BUTTON"));
        m_cancel_button =  new PushButtonExt (m_rbundle.getString("CANCEL_BUTTON"));
        m_help_button =  new PushButtonExt (m_rbundle.getString("HELP_BUTTON"));
        m_ok_button.addActionListener(this);
        m_cancel_button.addActionListener(this);
        m_help_button.addActionListener(this);        
        ButtonBar okCancelBtnBar = new ButtonBar();

        okCancelBtnBar.add(m_ok_button);
        // The template view offers only Dismiss and Help, so pressing Dismiss, which is
        // m_ok_button, still sets the status to true.
        if (m_displayMode == SHOW_SUMMARY)
                okCancelBtnBar.add(m_cancel_button);
        
        ButtonBar helpBtnBar = new ButtonBar();
        helpBtnBar.add( m_help_button );

        ButtonBar bottomBtnBar = new ButtonBar();         
        bottomBtnBar.add( okCancelBtnBar );
        bottomBtnBar.add( helpBtnBar );

        Layout.AddComponent(bottomBtnBar, buttonPanel, gbl1, gbc1, 0, 10, -1, -1, 1, 1, 1.0, 0.0, new Insets(0,10,10,0));
        add( "South", buttonPanel );
    }

    public boolean getStatus()
    {
         return m_bStatus;
    }

    // implementation for actionListener interface
    public void actionPerformed(ActionEvent event)
    {
        // OK and Cancel both dispose the dialog; they differ only in the status they leave behind.
        Object object = event.getSource();
        if (object == m_ok_button)
        {
            m_bStatus = true;
            dispose();
        }
        else if (object == m_cancel_button)
        {
            m_bStatus = false;
            dispose();
        }
        else if (event.getSource() == m_help_button)
        {
            showHelp();
        }
        else if (event.getSource() == m_save_button)
        {
            //Save the html file to *.htm/*.html file
            FileChooserUtil fileDlg = new FileChooserUtil(m_host.getCommonAttributes().getOracleHome() + File.separatorChar+ "bin","");
            // A null result means no file was chosen, and then nothing is written.
            String fileName = fileDlg.showFileDialog(m_host.getTopLevelFrame(), "", "",
                                                     1, m_save_button.getLabel());
            Trace.out("OPSSummaryDialog: fileName " + fileName);
            if (fileName != null)
            {
                Trace.out("OPSSummaryDialog: fileName is not null");
                Reader reader = null;
                BufferedWriter writer = null;
                try
                {
                    if (m_htmlSummary == null)
                        m_htmlSummary = m_host.getHtmlSummary(m_displayMode);
                    // Copies the summary text into the file through a 1024-character buffer until
                    // read returns -1.
                    reader = new StringReader(m_htmlSummary);                    
                    writer = new BufferedWriter(new FileWriter(fileName));
                    char buf[] = new char[1024];
                    int readCount = 0;
                    while((readCount = reader.read(buf, 0, buf.length))!=-1)
                        writer.write(buf, 0, readCount);
                    writer.flush();
                }
                catch(IOException ex)
                {
                    Trace.out("OPSSummaryDialog: save failed " + ex);
                    JOptionPane.showMessageDialog(m_host.getTopLevelFrame(), ex.getMessage(),
                                                  m_save_button.getLabel(), JOptionPane.ERROR_MESSAGE);
                }
                finally
                {
                    // Each stream is closed in its own try, so a failure closing the reader still
                    // lets the writer close and flush its buffer.
                    if (reader != null)
                    {
                        try
                        {
                            reader.close();
                        }catch(Exception e){}
                    }
                    if (writer != null)
                    {
                        try
                        {
                            writer.close();
                        }
                        catch(Exception e1){}
                    }
                }
            }
        }
    }

    /**
     * Runs on the thread started by the constructor and fetches the HTML for the current display
     * mode only when the host reports that one exists.
     */
    public void run()
    {
        if (m_hasHtmlSummary == false)
            return;
        
        m_htmlSummary = m_host.getHtmlSummary(m_displayMode);
    }

    static public void main( String args[] )
    {
    }

}
