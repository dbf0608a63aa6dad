package oracle.sysman.assistants.dbca.wizard;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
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
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.IceBrowserComponentExt;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PushButtonExt;

public class SummaryDialog extends BufferedDialogExt implements ActionListener, Runnable
{
  public static final String DBCA_VIEWPORT = "DBCA_VIEWPORT";
  public static final int SHOW_SUMMARY  = 0;
  public static final int SHOW_TEMPLATE = 1;
  private UIHost m_host;
  private int    m_displayMode;
  private int m_height = 225;  //height of the dialog.
  private int m_width = 350;   // width of the dialog.

  private boolean m_bStatus = false;
  private PushButtonExt m_save_button;
  private PushButtonExt m_ok_button;
  private PushButtonExt m_cancel_button;
  private PushButtonExt m_help_button;
  private String        m_htmlSummary;
  private boolean       m_hasHtmlSummary;
  
  private IceBrowserComponentExt m_iceBrowser;
  private EwtComponent  m_documentPanel;
  
  private static final String HTM_FILE = ".htm";

  public SummaryDialog(UIHost host, int displayMode)
  {
    super(host.getTopLevelFrame(), true);
    
    m_host = host;
    m_displayMode = displayMode;
    
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    m_hasHtmlSummary = m_host.hasHtmlSummary();
    
    if (displayMode == SHOW_TEMPLATE)
    {
      // We're displaying a template
      setTitle(rbundle.getString("DETAILS_TITLE"));
    }
    else
    {
      setTitle(rbundle.getString("SUMMARY_TITLE"));
    } 

    createPage();
      
    // Load the HTML summary in the background
    new Thread(this).start();
      
    addEscapeListener(this, m_cancel_button);
  }
  
  protected void addEscapeListener(BufferedDialog dialog, PushButton button)
  {
  }

  public void setVisible(boolean show)
  {
     if (show)
     {
       this.setSize( m_width, m_height);
       WindowUtils.centerWindow(this, m_host.getTopLevelFrame());
     }

     super.setVisible(show);    
  }


  /****************************************************************************
   *
   * This function creates the Dialog buttons and labels.
   * 
   * @return void
   *  
   */
  private void createPage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    ResourceBundle rBackendBundle = BackendResource.getBackendResource().getStringResource();

    setLayout( new BorderLayout());

    setHelpProvider(m_host.getHelpProvider());
    setHelpTopic("summary");
    
    EwtComponent                contentPanel  = new EwtComponent();
    GridBagLayout               gbl           = new GridBagLayout();
    GridBagConstraints          gbc           = new GridBagConstraints();
    Insets                      pageInset;
    
    contentPanel.setLayout( gbl );
    
    if (m_displayMode == SHOW_SUMMARY)
    {
      // The first part of the page is always constant - so even
      // if there is an error (which should not happen, and if it
      // does is already logged), the user can still continue
      
      ConstrainedMultiLineLabel pageDesc;
      pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),                                              
                                               rBackendBundle.getString("SUMMARY_DESC"));
      
      pageInset = new Insets(10, 10, 0, 10);
      Layout.AddComponent(pageDesc,                      //Component 
                          contentPanel,                  //Panel level to add the component.
                          gbl,                           //Layout manager
                          gbc,                           //Gridbagconstraint component for Layout
                          GridBagConstraints.BOTH,       //Fill to BOTH(Horizontal and Vertical) fill up the entire Available Frame.
                          GridBagConstraints.NORTH,      //Starting location to place the components 
                          -1,                            //For Default Height
                          -1,                            //For Default Width
                          0,                             //Relative Horizontal position of different components
                          1,                             //Vertical position of the component.
                          1,                             //Horizontal Weight
                          0,                             //Vertical Weight
                          pageInset);                    //Internal Padding between two components horizontally and vertically.
      
      // Now the bulletized rest of the panel
      
      String operations[] = m_host.getSummaryOperations();
      for (int i = 0; i < operations.length; i++)
      {
        ConstrainedMultiLineLabel opearationDesc;
        opearationDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),                                                    
                                                       operations[i]);
        pageInset = new Insets(0, 20, 0, 10);
        Layout.AddComponent(opearationDesc,                //Component 
                            contentPanel,                  //Panel level to add the component.
                            gbl,                           //Layout manager
                            gbc,                           //Gridbagconstraint component for Layout
                            GridBagConstraints.BOTH,       //Fill to BOTH(Horizontal and Vertical) fill up the entire Available Frame.
                            GridBagConstraints.NORTH,      //Starting location to place the components 
                            -1,                            //For Default Height
                            -1,                            //For Default Width
                            0,                             //Relative Horizontal position of different components
                            1,                             //Vertical position of the component.
                            1,                             //Horizontal Weight
                            0,                             //Vertical Weight
                            pageInset);                    //Internal Padding between two components horizontally and vertically.
      }
      
    }
   
    if (m_hasHtmlSummary)
    {
      if (m_displayMode == SHOW_SUMMARY)
      {
        // It's a summary - we get the text
        Layout.AddComponent(new LWLabel(rbundle.getString("SUMMARY_DESC")),  //Component 
                            contentPanel,                  //Panel level to add the component.
                            gbl,                           //Layout manager
                            gbc,                           //Gridbagconstraint component for Layout
                            GridBagConstraints.BOTH,       //Fill to BOTH(Horizontal and Vertical) fill up the entire Available Frame.
                            GridBagConstraints.NORTH,      //Starting location to place the components 
                            -1,                            //For Default Height
                            -1,                            //For Default Width
                            0,                             //Relative Horizontal position of different components
                            1,                             //Vertical position of the component.
                            1,                             //Horizontal Weight
                            0,                             //Vertical Weight
                            new Insets(10, 20, 5, 10));    //Internal Padding between two components horizontally and vertically.
      } 
      m_height = 600;
      m_width=600;
      m_documentPanel = new EwtComponent();
      
      m_documentPanel.setLayout(new BorderLayout());
      m_documentPanel.add("Center", new LWLabel(rbundle.getString("TEMPLATE_LOAD_MSG"), 3));
      
      Layout.AddComponent(m_documentPanel,               //Component 
                          contentPanel,                  //Panel level to add the component.
                          gbl,                           //Layout manager
                          gbc,                           //Gridbagconstraint component for Layout
                          GridBagConstraints.BOTH,       //Fill to BOTH(Horizontal and Vertical) fill up the entire Available Frame.
                          GridBagConstraints.CENTER,     //Starting location to place the components 
                          -1,                            //For Default Height
                          -1,                            //For Default Width
                          0,                             //Relative Horizontal position of different components
                          1,                             //Vertical position of the component.
                          1,                             //Horizontal Weight
                          1,                             //Vertical Weight
                          new Insets(0, 10, 10, 10));    //Internal Padding between two components horizontally and vertically.
                  
    }
    else
    {
      Layout.AddComponent(new LWLabel(""),               //Component 
                          contentPanel,                  //Panel level to add the component.
                          gbl,                           //Layout manager
                          gbc,                           //Gridbagconstraint component for Layout
                          GridBagConstraints.BOTH,       //Fill to BOTH(Horizontal and Vertical) fill up the entire Available Frame.
                          GridBagConstraints.CENTER,     //Starting location to place the components 
                          -1,                            //For Default Height
                          -1,                            //For Default Width
                          0,                             //Relative Horizontal position of different components
                          1,                             //Vertical position of the component.
                          1,                             //Horizontal Weight
                          1,                             //Vertical Weight
                          new Insets(0, 0, 0, 0));       //Internal Padding between two components horizontally and vertically.
    }
    
    add("Center" , contentPanel);
    
    // Now we build the button panel

    EwtComponent        buttonPanel = new EwtComponent();
    GridBagLayout       gbl1        = new GridBagLayout();
    GridBagConstraints  gbc1        = new GridBagConstraints();

    buttonPanel.setLayout( gbl1 );
    
    // First the "Save" button, which is a button-bar of one
    m_save_button = new PushButtonExt(rbundle.getString("SAVE_SUMMARY"));
    m_save_button.addActionListener(this);

    ButtonBar SaveBar = new ButtonBar();
    SaveBar.add(m_save_button);
    
    // Saving is only offered when there is an HTML summary
    if (m_hasHtmlSummary)
    {
        Layout.AddComponent(SaveBar,                       //Component 
                            buttonPanel,                   //Panel level to add the component.
                            gbl1,                          //Layout manager
                            gbc1,                          //Gridbagconstraint component for Layout
                            GridBagConstraints.NONE,       //No fill.
                            GridBagConstraints.SOUTHEAST,  //Starting location to place the components 
                            -1,                            //For Default Height
                            -1,                            //For Default Width
                            0,                             //Relative Horizontal position of different components
                            1,                             //Vertical position of the component.
                            1,                             //Horizontal Weight
                            0,                             //Vertical Weight
                            new Insets(10, 10, 10, 0));    //Internal Padding between two components horizontally and vertically.
    }
  
    
    if (m_displayMode == SHOW_SUMMARY)
    {
      m_ok_button = new PushButtonExt(rbundle.getString("OK_BUTTON"));
    }
    else
    {
      m_ok_button = new PushButtonExt(rbundle.getString("DISMISS_BUTTON"));
    }
    m_ok_button.setDefault(true);

    m_cancel_button = new PushButtonExt(rbundle.getString("CANCEL_BUTTON"));
    m_help_button = new PushButtonExt(rbundle.getString("HELP_BUTTON"));
    m_ok_button.addActionListener(this);
    m_cancel_button.addActionListener(this);
    m_help_button.addActionListener(this);

    ButtonBar okCancelBtnBar = new ButtonBar();
    okCancelBtnBar.add(m_ok_button);
    if (m_displayMode == SHOW_SUMMARY)
    {
      // It's a summary, so we have cancel
      okCancelBtnBar.add(m_cancel_button);
    }
    ButtonBar helpBtnBar = new ButtonBar();
    helpBtnBar.add(m_help_button);

    ButtonBar bottomBtnBar = new ButtonBar();
    bottomBtnBar.add(okCancelBtnBar);

    if (m_hasHtmlSummary)
    {
        // The help button bar is only added when there is an HTML summary
        
        bottomBtnBar.add(helpBtnBar);
    }
    
    Layout.AddComponent(bottomBtnBar,                  //Component 
                        buttonPanel,                   //Panel level to add the component.
                        gbl1,                          //Layout manager
                        gbc1,                          //Gridbagconstraint component for Layout
                        GridBagConstraints.NONE,       //No fill.
                        GridBagConstraints.CENTER,     //Starting location to place the components 
                        -1,                            //For Default Height
                        -1,                            //For Default Width
                        1,                             //Relative Horizontal position of different components
                        1,                             //Vertical position of the component.
                        1,                             //Horizontal Weight
                        0,                             //Vertical Weight
                             new Insets(0, 10, 10, 0));    //Internal Padding between two components horizontally and vertically.
    
    add("South" , buttonPanel);
    
    if (m_host.isModeSet(16) 
        || m_host.isModeSet(8) || m_host.isModeSet(256))
    {
      m_help_button.setVisible(false);
    }
    else
    {
      m_help_button.setVisible(true);
    }
    
  }

  
  public boolean getStatus()
  {
    return m_bStatus;
  }
  
  private void closeSummary()
  {
    m_bStatus = false;
    dispose();
    
    if (m_iceBrowser != null)
    {
      m_iceBrowser.dispose();
    }
  }
  
  public void windowClosing (WindowEvent evt)
  {
    closeSummary();
  }
  

  public void actionPerformed(ActionEvent event) 
  {
    Object  object = event.getSource();

    if (object == m_ok_button)
    {
      m_bStatus = true;
      dispose();
      if (m_iceBrowser != null)
      {
        m_iceBrowser.dispose();
      }
    }
    else if (object == m_cancel_button)
    {
      closeSummary();
    }
    else if (event.getSource() == m_help_button)
    {
      // Show the help page for this dialog.
      showHelp();
    }
    else if (event.getSource() == m_save_button)
    {
      // We create a FileChooser Dialog
        FileChooserUtil fileDlg  = new FileChooserUtil();
        String fileName = fileDlg.showFileDialog(m_host.getTopLevelFrame(), 
                                                 HTM_FILE,
                                                 "HTM files",
                                                 1,
                                                 "");
      if (fileName != null && m_htmlSummary != null)
      {
        // Copy the summary text to the destination file
        
        Reader         reader = null;
        BufferedWriter writer = null;
        try
        {
          reader = new StringReader(m_htmlSummary);
          writer = new BufferedWriter(new FileWriter(fileName));
          char[] buf = new char[1024];
          int readCount;
          while ((readCount = reader.read(buf, 0, buf.length)) != -1)
          {
            writer.write(buf, 0, readCount);
          }
          writer.flush();
        }
        catch (IOException e)
        {
          JOptionPane.showMessageDialog(this, e.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
        finally
        {
          try
          {
            if (reader != null)
            {
              reader.close();
            }
          }
          catch (Exception e) {}
          finally
          {
            try
            {
              if (writer != null)
              {
                writer.close();
              }
            }
            catch (Exception e) {}
          }
        }
      }
    }
  }

  
  public void run()
  {
    // The idea is that this can take a long time, or fail, and that's OK - the
    // page will be created complete, and only the summary text is missing
    
    // We'll get the summary/template first - if it fails, we'll skip the rest
    
    if (!m_hasHtmlSummary)
    {
      return;
    }
    
    m_htmlSummary = m_host.getHtmlSummary(m_displayMode);
    
    if (m_htmlSummary != null)
    {
       // Replace the progress label with the real thing
       EventQueue.invokeLater(new Runnable()
       {
         public void run()
         {
           m_iceBrowser = new IceBrowserComponentExt(DBCA_VIEWPORT);
           m_iceBrowser.htmlAppend(m_htmlSummary);
           m_documentPanel.removeAll();
           m_documentPanel.add("Center", m_iceBrowser.getICEBrowserPanel());
           validate();
           LAFUtils.setComponentTreeColorScheme(m_iceBrowser.getICEBrowserPanel());
         }
       });
    }
  }

}
