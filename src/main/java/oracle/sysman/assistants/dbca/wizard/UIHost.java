/*
 * Adds the interactive layer to the backend host: the message handler, the UI locale mapper, a
 * localized help book found under the Oracle home, the flow engine launch, progress and summary
 * dialogs, and text or HTML summaries of the selected operations. Both summary builders read the
 * same inherited state (m_commonAttr, m_cloneAttr, the template manager) and use isModeSet checks
 * to decide which parts appear. The dialog methods point the shared top-level frame at the
 * dialog's parent while the dialog runs and then restore the previous frame. Help exists only
 * after initialize or initializeHelp has run.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.nls.ArrayAvailableLocaleMapper;
import oracle.bali.share.nls.LocaleMapper;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;
import oracle.help.Help;
import oracle.help.library.helpset.HelpSet;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.Dbca;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.backend.template.TemplateStyle;
import oracle.sysman.assistants.dbca.ui.HelpID;
import oracle.sysman.assistants.dbca.wizard.view.DBCAFlow;
import oracle.sysman.assistants.util.InteractiveMessageHandler;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.hasi.Serverpool;
import oracle.sysman.assistants.util.wizard.ConfigLogHandler;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class UIHost extends Host
{

   /**
    * Owner frame for dialogs built by this host. It is null until setTopLevelFrame is called.
    * doProgressOnly and showDetails replace it with their dialog's parent and put the previous
    * value back afterwards.
    */
   protected Frame m_topFrame;
    
   //General protected variables

   protected MessageHandler m_messageHandler;

   /**
    * Rebuilt from scratch on every cancelExecution call, so it holds only the most recently built
    * cancel dialog.
    */
   private BufferedDialog     m_cancelMesgDlg ;
    
   /**
    * Stays null until initializeHelp runs; getHelpProvider returns it unchanged, so callers before
    * that point get null.
    */
   private Help    m_help;
   /**
    * Set once in the constructor from cmdArgs.isCustomCreate() and only read back through
    * isCustomUI.
    */
   private boolean m_customUI = false;
   
   /**
    * This is an instance field despite its upper-case name. It lists the translated locales, with
    * Locale.US given to the mapper as its default. Each constructor installs it through
    * LocaleUtils.setLocaleMapper.
    */
   private LocaleMapper SUPPORTED_LOCALES =new ArrayAvailableLocaleMapper(new Locale[]{new Locale("pt","br"),
            new Locale("zh","cn"),new Locale("zh","tw"),new Locale("ko"),new Locale("ja"),new Locale("it"),
            new Locale("de"),new Locale("fr"),new Locale("es")},Locale.US);

   /**
    * Literal label for the SID row of the single-instance summary table; unlike the other row
    * labels, it is not looked up in a resource bundle.
    */
   public static final String SID_LABEL = "SID:";

    /**
     *   constructor
     *   @param oracleHome : machine ORACLE_HOME
     */
    public UIHost(String oracleHome, CommandLineArguments cmdArgs)
    {
       // The superclass must initialize first, because the later steps read command-line state
       // through cmdArgs.
       super(oracleHome, cmdArgs);
       
       //Sets the supported locales
       LocaleUtils.setLocaleMapper(SUPPORTED_LOCALES);
       
       // The custom-create choice is captured once here; changing cmdArgs later does not update
       // isCustomUI.
       if(cmdArgs.isCustomCreate())
       {
          m_customUI = true;
       }
       // In progress-only mode this constructor creates no interactive handler, so
       // m_messageHandler keeps whatever value it had; otherwise a new handler is built.
       if(!cmdArgs.isProgressOnly())
       {
          ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

          // The handler starts with a null owner frame and takes its title from DBCA_MESSAGE_TITLE
          // in the backend message bundle.
          m_messageHandler  = new InteractiveMessageHandler(null,
                                                     rbundle.getString("DBCA_MESSAGE_TITLE"));
       }
    }
    
    /**
     *   constructor
     *   @param oracleHome : machine ORACLE_HOME
     */
    public UIHost(String oracleHome, CommandLineArguments cmdArgs, boolean initializeLogging)
    {
       // Same setup as the two-argument constructor, except that initializeLogging is passed on to
       // the superclass.
       super(oracleHome, cmdArgs, initializeLogging);
       
       //Sets the supported locales
       LocaleUtils.setLocaleMapper(SUPPORTED_LOCALES);
       
       if(cmdArgs.isCustomCreate())
       {
          m_customUI = true;
       }
       if(!cmdArgs.isProgressOnly())
       {
          ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

          m_messageHandler  = new InteractiveMessageHandler(null,
                                                     rbundle.getString("DBCA_MESSAGE_TITLE"));
       }
    }
    


    /**
     *   Initializes parameters on the host
     */
    public void initialize()
    {
        BackendResource resource = BackendResource.getBackendResource();
        ResourceBundle rbundle   = resource.getMessageResource();
        
        // Help is built before the flow engine starts, so getHelpProvider returns a Help object
        // once the wizard pages exist.
        initializeHelp();

	   // The UI log is written under the Oracle base in cfgtoollogs/dbca, with forward slashes
	   // joined straight onto getOracleBase().
	   ConfigLogHandler.setLogFileName(m_commonAttr.getOracleBase()+"/cfgtoollogs/dbca/dbcaui.log");

        String[] args = new String[0];
        //Initialize the flow engine
        DBCAFlow.launch("", UIHost.class.getResource("resource/flow-config.xml"),args);
    }

    /**
     * Creates a new Help on every call, replacing any earlier one. A book is added and set as
     * default only when createHelpSet finds a help jar; otherwise the Help has no book.
     */
    public void initializeHelp()
    {
        m_help = new Help();
        
        HelpSet helpSet = createHelpSet();
        if (helpSet != null)
        {
            m_help.addBook(helpSet);
            m_help.setDefaultBook(helpSet);
        }
    }
    
    /**
     * Uses only the JVM default locale, because a null locale skips the first block of
     * genResourceVariants.
     */
    public static Enumeration genResourceVariants()
    {
    	return genResourceVariants((Locale)null);
    }

    /**
     * Builds resource-name suffixes from most to least specific, ending with the empty suffix. For
     * myLoc de_DE and default en_US the result is "_de_DE_", "_de_DE", "_de", "_en_US_", "_en_US",
     * "_en", "". An empty variant or country still adds its underscore: ja with no country gives
     * "_ja__", "_ja_", "_ja".
     */
    public static Enumeration genResourceVariants(Locale myLoc)
    {
    	Locale defLocale=null;
    	Vector varVect=new Vector();

        if(myLoc != null)
        {
            String lang = myLoc.getLanguage();
            String country = myLoc.getCountry();
            String variant = myLoc.getVariant();

            varVect.addElement("_"+lang+"_"+country+"_"+variant);

            varVect.addElement("_"+lang+"_"+country);

            varVect.addElement("_"+lang);
        }
    	defLocale=Locale.getDefault();    	
    	// The default locale's suffixes are added only when no locale was given or the given one
    	// differs from the default, so the same suffixes are not listed twice.
    	if(myLoc==null || ((myLoc!=null) && !(myLoc.equals(defLocale))))
		{
			String lang = defLocale.getLanguage();
			String country = defLocale.getCountry();
			String variant = defLocale.getVariant();

			varVect.addElement("_"+lang+"_"+country+"_"+variant);

			varVect.addElement("_"+lang+"_"+country);

			varVect.addElement("_"+lang);			
		}
		// The empty suffix always comes last, so the unlocalized base name is the final candidate.
		varVect.addElement("");
		return varVect.elements();
    }
    
    /**
     * Walks the suffixes from genResourceVariants and returns "help" plus the first suffix whose
     * dbca<helpLocale>.jar exists in helpSetFileDir. With default locale en_US it checks
     * dbcahelp_en_US_.jar, dbcahelp_en_US.jar, dbcahelp_en.jar and finally dbcahelp.jar.
     */
    private static String getHelpLocale(String helpSetFileDir)
    {
        Enumeration vars=genResourceVariants();     
        
        while (vars.hasMoreElements()) 
        {
        	String helpLocale="help" +
        		(String)vars.nextElement();
        	String helpJarFile=helpSetFileDir +
        		CommonAttributes.FILE_SEPARATOR +
        		"dbca" + helpLocale+
        		".jar";
        	// Errors from building or testing the File are swallowed and the loop moves on to the
        	// next suffix.
        	try
        	{
        		File helpFile = new File(helpJarFile);
        		if(helpFile.exists())
        		{
        			return helpLocale;
        		} 
        	}
        	catch(Exception e)
        	{                  
        	}
        }
        // Reached when no candidate jar exists; the plain "help" name is returned even though its
        // jar was not found either.
        return "help";
    }

    public HelpSet createHelpSet()
    {
        // The help directory is ORACLE_HOME/assistants/dbca/doc, joined with
        // CommonAttributes.FILE_SEPARATOR.
        String helpDir = getCommonAttributes().getOracleHome();
        helpDir+=(CommonAttributes.FILE_SEPARATOR +
            	"assistants" +
            	CommonAttributes.FILE_SEPARATOR +
            	"dbca" +
            	CommonAttributes.FILE_SEPARATOR +
        	"doc");

        String helpLocale = getHelpLocale(helpDir);
        HelpSet helpSet=null;

        String helpJarFile = helpDir+CommonAttributes.FILE_SEPARATOR+"dbca"+
        	helpLocale+".jar";
        try
        {
        	File helpFile = new File(helpJarFile);
        	// Repeats the existence check, because getHelpLocale may return the fallback name when
        	// no jar exists. Without the jar, helpSet stays null.
        	if(helpFile.exists())
        	{
        	    // The help set is loaded relative to the Dbca class from FILE_SEPARATOR +
        	    // helpLocale + FILE_SEPARATOR + the book name from HelpID; for helpLocale
        	    // "help_en" the path starts with "/help_en/".
        	    helpSet = new HelpSet(Dbca.class, CommonAttributes.FILE_SEPARATOR+helpLocale+
        		  CommonAttributes.FILE_SEPARATOR+ HelpID.getHelpBookName());
        	}
        }
        catch (Exception e)
        {                  
            // Any failure while building the help set is traced and null is returned, so
            // initializeHelp adds no book.
            Trace.out("HelpSetParseException"+e);
        }    

	return helpSet;
    }
    
    protected void performOperation()
    {
    

    }

    /**
     *   performs necessary cleanup
     */
    public void cleanup()
    {
        super.cleanup();
    }

    
    /**
     * Sets the top level frame
     */
    public void setTopLevelFrame(Frame fr)
    {
      m_topFrame = fr;
    }

    /**
     * Obtain a reference to top level frame
     */
    public Frame getTopLevelFrame()
    {
      return m_topFrame;
    }
    
    public HelpProvider getHelpProvider()
    {
    	// Returns null until initializeHelp has run.
    	return m_help;
    }

    /**
     * API to suspend operation. Host stops sending progress messages until
     * operation is resumed.
     */
    public void suspendExecution()
    {
       super.suspendExecution();
    }
    
    /**
     * Builds a modal dialog owned by m_topFrame, holding a warning icon and the CANCEL_MSG text
     * and sized 400x100, then hands cancellation to the superclass.
     */
    public void cancelExecution()
    {
        
        
        BackendResource resource = BackendResource.getBackendResource();
        ResourceBundle rbundle   = resource.getMessageResource();
        
       	m_cancelMesgDlg = new BufferedDialog(m_topFrame,rbundle.getString("DBCA_ERROR_MESSAGE_TITLE"),true);
        
       	GridBagLayout gbl = new GridBagLayout();
       	GridBagConstraints gbc = new GridBagConstraints();
        m_cancelMesgDlg.setLayout(gbl);
       	
        // The warning image comes from the dialog's own UI defaults under the key
        // Alert.warningImage.
        ImageCanvas imageCanvas = new ImageCanvas(m_cancelMesgDlg.getUIDefaults().getImage("Alert.warningImage"));
        
       	Layout.AddComponent(imageCanvas,m_cancelMesgDlg,gbl,gbc,0,10,-1,-1,1,1,1.0,0.0,new Insets(10,10,0,0));
               
	    LWLabel label = new LWLabel(rbundle.getString("CANCEL_MSG"));
        Layout.AddComponent(label,m_cancelMesgDlg,gbl,gbc,2,10,-1,-1,0,1,1.0,1.0,new Insets(10,10,10,0));
                  
        m_cancelMesgDlg.setSize(400,100);
        WindowUtils.centerWindow(m_cancelMesgDlg);        
        // The superclass cancellation runs only after the dialog has been built.
        super.cancelExecution();
    }

    /**
     * API to resume operation. Host continues to send progress messages.
     */
    public void resumeExecution()
    {
       super.resumeExecution();
    }

    /**
     * Runs the job in a progress dialog
     *
     * @return boolean value to indicate if job was successful.
     */

   public boolean doProgressOnly()
   {
        // The progress dialog is given this host and the current top frame; execute later receives
        // the host again to run the job.
        ProgressDialog progressDlg = new ProgressDialog(this,m_topFrame);
        ResourceBundle resource;
        resource = BackendResource.getBackendResource().getMessageResource();
        
        progressDlg.setTitle(resource.getString("DBCA_MESSAGE_TITLE"));
        // The preferred size must be set before pack(), or pack would size the dialog from its
        // contents instead.
        progressDlg.setPreferredSize(new Dimension(610,425));
        progressDlg.pack();
        
        // The current frame is saved so it can be restored after the job. Meanwhile the top frame
        // points at the dialog's parent, and anything that asks for an owner during the job gets
        // that frame.
        Frame oldFrame = getTopLevelFrame();    
        Frame newFrame = (Frame)progressDlg.getParent();
        setTopLevelFrame(newFrame);       
        // Only in progress-only mode does the dialog get its icon and the message handler get the
        // new parent frame as its owner.
        if(getCommandLineArguments().isProgressOnly())
        {
            Image icon = ImageUtils.getImageResource(this.getClass(),
                "/oracle/sysman/assistants/dbca/ui/images/progress_dialog_icon.gif");
            progressDlg.setIconImage(icon);
             
            ((InteractiveMessageHandler) m_messageHandler).setTopLevelFrame(newFrame);
        }   
        
        // The job's success flag is kept and returned only after the dialog has been disposed and
        // the old frame restored.
        boolean bJobSatus =  progressDlg.execute(this);
        progressDlg.dispose();    
        setTopLevelFrame(oldFrame);
        
        return bJobSatus;
    }
    
   /**
   * Clears the completed job's mode flag.
   */
   public void showCompletionMessage()
   {
      // MODE_SAVE_TEMPLATE is checked before MODE_GENERATE_SCRIPTS and only one flag is cleared per call: with both set, the
      // first call clears MODE_SAVE_TEMPLATE and a second call clears MODE_GENERATE_SCRIPTS. Scripts, or a template, made without a
      // database keep their flag, so the finish page names the script or template generation.
      if(isModeSet(MODE_SAVE_TEMPLATE) && (isModeSet(MODE_GENERATE_SCRIPTS) || isDBCreationMode()))
      {
        setMode(MODE_SAVE_TEMPLATE, false);
      }
      else if(isModeSet(MODE_GENERATE_SCRIPTS) && isDBCreationMode())
      {
        setMode(MODE_GENERATE_SCRIPTS, false);
      }
   }
   
   private void showModifiedCompletionMessage()
   {
     //Get Completion Message
     m_messageHandler.showMessage(getCompletionMessage(), MessageHandler.INFORMATION);
   }

   /**
    * Returns one formatted line per selected operation in a fixed order: creation, template, clone
    * template, template from a database, scripts, deletion, configuration, template deletion,
    * instance addition, instance deletion, service management. Several modes can add lines at
    * once. Messages come from the backend string bundle, except the last one. With no selected
    * mode the result is an empty array.
    */
   public String[] getSummaryOperations()
   {
      ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
      
      Vector<String> summaryTexts = new Vector<>();
   
      // Creation shows the database unique name; isOPS picks the cluster form of the message.
      if(isDBCreationMode())
      {
         String[] values = new String[1];
         values[0] = m_commonAttr.getDBUniqueName();
         
         if (! isOPS())
         {
           summaryTexts.addElement(MessageFormat.format(rbundle.getString("DB_CREATION"), (Object[]) values));
         }
         else
         {
           summaryTexts.addElement(MessageFormat.format(rbundle.getString("DB_CREATION_OPS"), (Object[]) values));
         }
      }
      
      // Modes 4 and 32 share one message, so at most one template-creation line is added even when
      // both are set.
      if(isModeSet(4) || isModeSet(32))
      {
         String[] values = new String[1];
         values[0] = getTemplateName();
         
         summaryTexts.addElement(MessageFormat.format(rbundle.getString("TEMPLATE_CREATION"), (Object[]) values));
      }
      
      if(isModeSet(8))
      {
         String[] values = new String[3];
      
         // The template name loses the text from its last dot onward: "General.dbc" becomes
         // "General", "a.b.c" becomes "a.b", and a name with no dot is used as is.
         int indx = getTemplateName().lastIndexOf(".");
         if(indx != -1)
         {
            values[0] = getTemplateName().substring(0,indx);
         }
         else
         {
            values[0] = getTemplateName();
         }
         
         values[1] = m_cloneAttr.m_sourceDB_SID;
         // The jar location and jar file name are joined directly, with no separator added between
         // them.
         values[2] = m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName;
         
         summaryTexts.addElement(MessageFormat.format(rbundle.getString("TEMPLATE_FOR_CLONE"), (Object[]) values));
         
         // A second line with the source SID is always added after the clone-template line.
         String[] sourceSidArgs = new String[1];
         sourceSidArgs[0] = m_cloneAttr.m_sourceDB_SID;
         summaryTexts.addElement(MessageFormat.format(rbundle.getString("TEMPLATE_FOR_CLONE_SHUTDOWN_INFO"), (Object[]) sourceSidArgs));
      }

      if(isModeSet(16))
      {
	  String[] values = new String[2];
	  
	  // Same extension stripping as for mode 8, but only the template name and source SID are
	  // filled in.
	  int indx = getTemplateName().lastIndexOf(".");
	  if(indx != -1)
	    {
           values[0] = getTemplateName().substring(0,indx);
	    }
          else
	    {
           values[0] = getTemplateName();
		}
          
          values[1] = m_cloneAttr.m_sourceDB_SID;
          
          summaryTexts.addElement(MessageFormat.format(rbundle.getString("TEMPLATE_FROM_DB_CREATION"), 
            (Object[]) values));
      }
      
      if(isModeSet(2))
      {
         String[] values = new String[1];
         values[0] = getScriptsDestination();

         if (isOPS())
         	summaryTexts.addElement(MessageFormat.format(rbundle.getString("SCRIPT_CREATION_OPS"), (Object[]) values));
         else
         	summaryTexts.addElement(MessageFormat.format(rbundle.getString("SCRIPT_CREATION"), (Object[]) values));
      }
        
     // Single-instance deletion shows only the unique name. The cluster form adds comma-joined
     // instance and node lists built with getList.
     if(isModeSet(8192))
      {
	  if (! isOPS())
	    {
          String[] values = new String[1];
          values[0] = m_commonAttr.getDBUniqueName();
          
          summaryTexts.addElement(MessageFormat.format(rbundle.getString("DB_DELETION"), (Object[]) values));
	    }
	  else
	    {
		String[] values = new String[3];
          values[0] = getCommonAttributes().getDBUniqueName();
          String[]   instanceNames = getCommonAttributes().getOPSAttributes().getInstanceNames();
	  values[1] = getList(instanceNames,",");
          String[] nodeNames = getCommonAttributes().getOPSAttributes().getNodeNames();
	  values[2] = getList(nodeNames,",");

	  // check if there is more than one instance
	  String msg;
	  // The multi-instance message is picked when the joined instance list contains a comma after
	  // its first character: "orcl1,orcl2" gives OPS_DB_DELETION, while "orcl1" gives the
	  // single-instance message.
	  if(values[1].indexOf(",") > 0)
	    msg = rbundle.getString("OPS_DB_DELETION");
	  else
	    msg = rbundle.getString("SINGLE_INSTANCE_OPS_DB_DELETION");

	  summaryTexts.addElement(MessageFormat.format(msg, (Object[]) values));
	}
      }
      
      // Configuration mode can add several lines: a memory update when init parameters were
      // changed, then register or unregister, then the generic configure line.
      if(isModeSet(256))
      {
         String[] values = new String[1];
         values[0] = m_commonAttr.getDBUniqueName();
         
         if(getInitParamAttributes().getNumOfConfigureDBParams() > 0)
         {
            summaryTexts.addElement(MessageFormat.format(rbundle.getString("DB_CONFIGURE_MEMORY_UPDATE"),
                                                   (Object[]) values));
         }
         
         // Both messages need directory-service registration to be selected. The register message
         // is used when the database is not yet registered, and the unregister message when it
         // already is.
         if (isDSRegistrationSelected() && !isDSRegistered()) 
         {
         	summaryTexts.addElement(MessageFormat.format(rbundle.getString("DB_CONFIGURE_REG"), (Object[]) values));
         }
         else if (isDSRegistrationSelected() && isDSRegistered())
         {
         	summaryTexts.addElement(MessageFormat.format(rbundle.getString("DB_CONFIGURE_UNREG"), (Object[]) values));
         }
	 
	   
	 // The generic DB_CONFIGURE line is added when database options changed or the MTS status
	 // differs from its old value. The size check counts lines from every earlier mode, so as a
	 // fallback it fires only when the whole list is still empty.
	 if (getDBOptionAttributes().isModified() 
		 /* checking for changed mts parameter */  
	   || (getInitParamAttributes().getOldMTSStatus()!= getInitParamAttributes().isMTSConfigured()) 
				|| summaryTexts.size() == 0)
         {
            summaryTexts.addElement(MessageFormat.format(rbundle.getString("DB_CONFIGURE"), 
                                                      (Object[]) values));
         }
      }
        
      if(isModeSet(64))
      {
         String[] values = new String[1];
         // The current template name is read directly, so a template must be current when mode 64
         // is set.
         values[0] = getTemplateManager().getCurrentTemplate().getName();
         
         summaryTexts.addElement(MessageFormat.format(rbundle.getString("DELETE_TEMPLATE"), (Object[]) values));
      }

      // Instance addition and deletion both fill in the modified instance name and node name from
      // the cluster attributes.
      if (isModeSet(4096))
	{
	    String [] values = new String[2];
	    values[0] = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
	    values[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
	    summaryTexts.addElement(MessageFormat.format(rbundle.getString("INSTANCE_ADDITION"), (Object[]) values));
	}

      if (isModeSet(2048))
	{
	    String[]values = new String[2];
	    values[0] = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
	    values[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
	    summaryTexts.addElement(MessageFormat.format(rbundle.getString("INSTANCE_DELETION"), (Object[]) values));
	}

      if (isModeSet(32768))
	{
	  String[] values = new String [1];
	  values[0] = m_commonAttr.getDBUniqueName();

	  // This line's message comes from the util message bundle, not from the backend string bundle
	  // used for the other lines.
	  ResourceBundle utilrbundle = UtilResource.getUtilResource().getMessageResource();
	  summaryTexts.addElement(MessageFormat.format(utilrbundle.getString("SVC_MGMT_SUMMARY"), (Object[]) values));
        }
      
      // The vector is copied into an array in insertion order, which keeps the fixed order
      // described above.
      String[] summaryArray = new String[summaryTexts.size()];
      for(int i = 0; i< summaryArray.length; i++)
      {
         summaryArray[i] = summaryTexts.elementAt(i);
      }
      
      return summaryArray;
   }

   public boolean hasHtmlSummary()
   {
     // Uses the same mode list as the outer check in getHtmlSummary, so it is true exactly when
     // that method will try to build a document. Mode 2048 on its own is not included.
     if (isDBCreationMode()  || isModeSet(4) || 
         isModeSet(32) ||
         isModeSet(2) ||
	 isModeSet(64) ||
	 isModeSet(4096))
       return true;

      return false;
   }

   /**
    * Builds an HTML document: a meta element, the template transformed by TemplateStyle and, for
    * creation or scripts outside template view, a configuration table ahead of that content. The
    * document is printed to a string. It returns null when no listed mode is set or when one of
    * the caught exceptions occurs; other runtime exceptions propagate. showTemplateDetails uses
    * mode 1 and showSummary mode 0.
    */
   public String getHtmlSummary(int displayMode)
   {
      try
      {
         // summary will be transformed either for a template or a database creation
         if(isDBCreationMode()  || isModeSet(4) || 
            isModeSet(32) ||
            isModeSet(2) ||
	    isModeSet(64) ||
	    isModeSet(4096))
         {
            // For a cluster database with mode 4096 or 2048, the clone flag of the current
            // template is cleared before the document is built, so the clone-aware transform below
            // reads false.
            if(isOPS())
            {
                if (isModeSet(4096)||
                        isModeSet(2048))
                {
                    Template tmplt = getTemplateManager().getCurrentTemplate();
                    if (tmplt!=null)
                        tmplt.setClone(false);
                }
            }

            XMLDocument templateDoc;

            // The template view builds the document with no host argument; all other modes pass
            // this host to createTemplateDocument.
            if (displayMode == 1)
            {
              Trace.out("UIHost:getHtmlSummary: running createTemplateDocument for SHOW_TEMPLATE condition");
              templateDoc = getTemplateManager().createTemplateDocument();
            }
            else
            {
              Trace.out("UIHost:getHtmlSummary: running createTemplateDocument NOT for SHOW_TEMPLATE condition");
              templateDoc = getTemplateManager().createTemplateDocument(this);

			  Trace.out("UIHost:getHtmlSummary: after running createTemplateDocument NOT for SHOW_TEMPLATE condition");

            }

            XMLDocument htmlDoc = new XMLDocument();
            Element root = htmlDoc.createElement("html");

            StringBuffer displayName = new StringBuffer();

            Element meta = htmlDoc.createElement("meta");
            String localeVariant = OsUtilsBase.getLocaleVariantUpperCase();
            // The UTF-8 charset meta is written only when the upper-cased locale variant starts
            // with UTF. Otherwise the meta carries only a plain text/html content value, with no
            // http-equiv.
            if(localeVariant.startsWith("UTF"))
            {
                meta.setAttribute("http-equiv", "Content-Type");
                meta.setAttribute("content", "text/html; charset=UTF-8");
            }
            else
                meta.setAttribute("content", "text/html");

            // The meta is appended first, so it stays the first child of the html element.
            root.appendChild(meta);
           
            DocumentFragment xmlDoc;
            
            // Cluster databases outside mode 4096 use the transform that takes the current
            // template's clone flag; everything else uses the host-only transform.
            if(this.isOPS() && !isModeSet(4096))
            {
                                
               xmlDoc = TemplateStyle.getTransformDocument(templateDoc , 
                                                           getTemplateManager().getCurrentTemplate().isClone(),
                                                           this);
            }
            else
            {
                xmlDoc = TemplateStyle.getTransformDocument(templateDoc, this);
            }
    
            // The head removal assumes the fragment's first child is the head. getDBConfElement
            // appends to root right away, before the fragment is attached, so the configuration
            // table ends up ahead of the transformed template content.
            if ((displayMode != 1) && (isDBCreationMode() || isModeSet(2)))
            {
              // remove the head tag
              xmlDoc.removeChild(xmlDoc.getFirstChild());
  
              // include values for the DB Configuration step
              getDBConfElement(htmlDoc, root);
            }    

            // The root joins the document only after its leading children are in place; the
            // transformed fragment is appended last.
            htmlDoc.appendChild(root);
            root.appendChild(xmlDoc);

           Trace.out("UIHost->getHtmlSummary: start printing of transformed document");
           StringWriter strWriter = new StringWriter();
           PrintWriter writer = new PrintWriter(strWriter);
           // Serialization uses XMLDocument.print into an in-memory StringWriter, so the whole
           // document is returned as one string.
           htmlDoc.print(writer);
           return strWriter.toString();
         }
         
         return null;
      }
      catch(java.lang.SecurityException e)
      {
         // Each caught exception is printed to standard error and turned into a null result, so
         // callers must be ready for null.
         e.printStackTrace();
         return null;
      }
      catch(XMLParseException e)
      {
         e.printStackTrace();
         return null;
      }
      catch(SAXException e)
      {
         e.printStackTrace();
         return null;
      }
      catch(IOException e)
      {
         e.printStackTrace();
         return null;
      }
      catch(XSLException e)
      {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Appends, in order: a level-2 centered title, a level-3 summary header, a two-column name and
    * value table, and a level-3 detail header. Rows cover the global name, configuration type,
    * node and SID lists or server pools or the single SID, consolidation, pluggable databases,
    * storage, memory management and template.
    */
   private void getDBConfElement(XMLDocument htmlDoc, Element root)
   {
     BackendResource bresource   = BackendResource.getBackendResource();
     ResourceBundle rbundle      = bresource.getMessageResource();
     ResourceBundle uirbundle = UIResource.getUIResource().getResource();
     
     String textValue = uirbundle.getString("CREATE_DATABASE") + " - " + uirbundle.getString("SUMMARY_TITLE_ON_PAGE");
     Element text = TemplateStyle.getHeaderElement(htmlDoc, textValue, 2, "CENTER");
     root.appendChild(text);

     textValue = uirbundle.getString("DB_CONF_SUMMARY");
     text = TemplateStyle.getHeaderElement(htmlDoc, textValue, 3, "LEFT");
     root.appendChild(text);
     
     Element nvTable = htmlDoc.createElement("table");
     nvTable.setAttribute("border", "0");
     // Name cells and value cells get separate attribute maps with the same font settings, so
     // either can be changed without affecting the other.
     HashMap keyattrr = new HashMap(); 
     keyattrr.put("Face", "ARIAL");
     keyattrr.put("Size", "2");

     HashMap valattrr = new HashMap();
     valattrr.put("Face", "ARIAL");
     valattrr.put("Size", "2");

     appendRow(rbundle.getString("GDB_INFO"), m_commonAttr.getGlobalDBUniqueName(),
               keyattrr, valattrr, htmlDoc, nvTable);
     
     CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
     String confType = null;
     if (isOPS())
     {
        confType = uirbundle.getString("CLUSTER");
        // The configuration type is plain concatenation, with no separator added between the
        // database-type text and the cluster text.
        String racType = getIsDBCentric() ? uirbundle.getString("DB_CENTRIC_DATABASE") : 
                         uirbundle.getString("SERVICE_CENTRIC_DATABASE");
        confType = racType + confType;
     }
     else
     {
       // A single-instance database gets the RESTART_ENABLED prefix only when HA registration is
       // required.
       if (isHARegistrationRequired())
       {
         confType = uirbundle.getString("RESTART_ENABLED") + uirbundle.getString("SINGLE_INSTANCE");
       }
       else
       {
         confType = uirbundle.getString("SINGLE_INSTANCE");
       }
     }
     appendRow(uirbundle.getString("DB_CONF_TYPE"), confType, keyattrr, valattrr, htmlDoc, nvTable);
     
     if (isOPS())
       {
         if (getIsDBCentric())
         {
             String[] nodeNames = opsAttr.getNodeNames();
             String nodeList = "";
             // Nodes are joined with commas and no spaces: {"n1","n2"} gives "n1,n2".
             for(String node : nodeNames)
                nodeList = (nodeList.length() == 0) ? node : nodeList +"," + node;
             appendRow(uirbundle.getString("NODE_LIST"), nodeList, keyattrr, valattrr, htmlDoc, nvTable);
             

        
             String[] sidNames = opsAttr.getInstanceNames();
             String instList = "";
             for(String inst : sidNames)
                instList = (instList.length() == 0) ? inst : instList +"," + inst;
             
             // When the configuration type is 2, the real SID list is replaced by names built from
             // the SID prefix. With prefix "orcl", zero or one instance gives "orcl_1", and any
             // larger count gives "orcl_1,orcl_2".
             if (getDataBaseConfType() == 2)
             {
               String sidPrefix = getCommonAttributes().getOPSAttributes().getSidPrefix();
               if (sidNames.length <= 1)
                 instList = sidPrefix+"_1";
               else
                 instList = sidPrefix+"_1," + sidPrefix + "_2";
             }
             
             appendRow(uirbundle.getString("SID_LIST"), instList, keyattrr, valattrr, htmlDoc, nvTable);
            }
         else
            {
              String ServerpoolText = null;
              String[] srvgNames = opsAttr.getServerGroupNames();
              String srvGrpName = "";
              String cardinalityExist = "";
              HAUtils utils = HAUtils.getInstance();
              
             // Server-group operation 2 lists each named pool. Its cardinality is the pool's
             // maximum size from the HAUtils lookup; lookup failures are only traced.
             if (getServerGroupOperation() == 2)
             {      
                ServerpoolText = uirbundle.getString("SERVER_POOL_NAME");
                String delimiter = ",";
                for (int i=0;i<srvgNames.length;i++)
                {
                  srvGrpName = srvgNames[i];
                  cardinalityExist = "";
                  try
                  {
                    ServerPool pool = utils.getServerPoolByName(srvGrpName);
                    cardinalityExist = ""+pool.getMaxSize();
                  }
                  catch (ServerException se)
                  {
                    Trace.out(" could not find serverpool " + se.getMessage());
                  }
                  catch (NotExistsException ne)
                  {
                    Trace.out(" could not find serverpool " + ne.getMessage());
                  }
                  appendRow(ServerpoolText, srvGrpName, keyattrr, valattrr, htmlDoc, nvTable);
                  appendRow(uirbundle.getString("CARDINALITY"), cardinalityExist, keyattrr, valattrr, htmlDoc, nvTable);
                }
                
                String[] pqs = getCommonAttributes().getOPSAttributes().getPQPools();
                // Parallel-query pools are listed the same way, but only when the array is
                // non-null and non-empty.
                if (pqs != null && pqs.length> 0)
                {
                  String pqName = "";
                  for (int j=0;j<pqs.length;j++)
                  {
                    pqName = pqs[j];
                    ServerpoolText = uirbundle.getString("PQ_SERVER_POOL_NAME");
                    cardinalityExist = "";
                    try
                    {
                      ServerPool pool = utils.getServerPoolByName(pqName);
                      cardinalityExist = ""+pool.getMaxSize();
                    }
                    catch (ServerException se)
                    {
                      Trace.out(" could not find pq serverpool " + se.getMessage());
                    }
                    catch(NotExistsException ne)
                    {
                      Trace.out(" could not find pq serverpool " + ne.getMessage());
                    }
                    appendRow(ServerpoolText, pqName, keyattrr, valattrr, htmlDoc, nvTable);
                    appendRow(uirbundle.getString("CARDINALITY"), cardinalityExist, keyattrr, valattrr, htmlDoc, nvTable);
                  }
                }
              }
            else
              {
                // Otherwise the pools that will be created are listed with their configured
                // cardinality. Pools of type 3 get the CREATE_SP_PQ label.
                ServerpoolText = uirbundle.getString("CREATE_SP");
                List<Serverpool> spList = null;
                spList = opsAttr.getServerpoolsToCreate();
                if (spList != null &&  spList.size() > 0)
                {
                    for(int s =0; s < spList.size(); s++)
                    {
                      Serverpool pool = spList.get(s);
                      if (pool.getType() == 3)
                        ServerpoolText = uirbundle.getString("CREATE_SP_PQ");
                      else
                        ServerpoolText = uirbundle.getString("CREATE_SP");
                      appendRow(ServerpoolText,pool.getName(),
                                keyattrr, valattrr, htmlDoc, nvTable);
                      int cardinality = pool.getCardinality();
                      appendRow(uirbundle.getString("CARDINALITY"), Integer.toString(cardinality), keyattrr, valattrr, htmlDoc, nvTable);
                    }
                }
            }


	   }
       }
     else
       {
          // Single-instance databases show one SID row using the literal SID_LABEL.
          String sid = getCommonAttributes().getSID();
      	   appendRow(SID_LABEL, sid, keyattrr, valattrr, htmlDoc, nvTable);
       }

     appendRow(uirbundle.getString("ENABLE_DB_CONSOLIDATION"), getCommonAttributes().isEnableDBConsolidation()? uirbundle.getString("YES_LABEL"):uirbundle.getString("NO_LABEL"), keyattrr, valattrr, htmlDoc, nvTable);

    int pdbNumber = getDBStorageAtributes().getPdbCount();
    // Pluggable-database rows appear only when the template is not already a container database,
    // consolidation is enabled and the count is above zero.
    if (!getTemplateManager().isTemplateCDB() && getCommonAttributes().isEnableDBConsolidation() && pdbNumber>0) {
        appendRow(uirbundle.getString("PDB_NUMBER_SUMMARY"),
                String.valueOf(pdbNumber), keyattrr, valattrr, htmlDoc, nvTable);
        String pdbNameLabel = null;
        // For several PDBs the name is labelled as a prefix. For one PDB the label depends on
        // whether sample schemas are needed.
        if (pdbNumber>1) {
            pdbNameLabel = uirbundle.getString("PDB_NAME_PREFIX");
        }else {
            pdbNameLabel = needSampleSchema()?  uirbundle.getString("SAMPLE_SCHEMA_PDB") :  uirbundle.getString("PDB_NAME");
        }
        appendRow(pdbNameLabel, getDBStorageAtributes().getPluggableDatabaseBean().getName(),
                keyattrr, valattrr, htmlDoc, nvTable);
    }
     
    String storageType = null;
    ResourceBundle utilbundle = UtilResource.getUtilResource().getStringResource();
    // Storage type 1 is shown with the ORACLE_STORAGE_MANAGER text. Any other value shows cluster
    // file system for cluster databases, from the util bundle, and file system otherwise.
    if(getStorageType() == 1)
     {
         storageType = uirbundle.getString("ORACLE_STORAGE_MANAGER");
     }
     else
        {
          storageType = isOPS() ? utilbundle.getString("CLUSTER_FILE_SYSTEM") :
         		uirbundle.getString("FILE_SYSTEM");
     }
     appendRow(uirbundle.getString("STORAGE_TYPE"), storageType, keyattrr, valattrr, htmlDoc, nvTable);
     
     String autoMent = null;
     // An included memory_target takes precedence over sga_target, and manual management is shown
     // when neither is included. Both parameters must exist, since isInclude is called on them
     // directly.
     DBParameter memTargetparam = getInitParamAttributes().getDBParameter("memory_target");
     DBParameter sgaParam = getInitParamAttributes().getDBParameter("sga_target");
     if(memTargetparam.isInclude())
       autoMent = uirbundle.getString("AUTOMATIC_MEMORY_MANAGEMENT");
     else
       if(sgaParam.isInclude())
	 autoMent = uirbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT");
       else
	 autoMent = uirbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT");

		appendRow(uirbundle.getString("MEM_CONF_TYPE"), autoMent,
			keyattrr, valattrr, htmlDoc, nvTable);

     appendRow(uirbundle.getString("CREATEDB_TEMPLATE_NAME_SUMMARY"), getTemplateManager().getCurrentTemplate().getDisplayName(), keyattrr, valattrr, htmlDoc, nvTable);

     // The table is attached only after all its rows exist, and the detail header follows it; the
     // caller then appends the transformed content after that header.
     root.appendChild(nvTable);
     textValue = uirbundle.getString("DB_CONF_DETAIL");
     text = TemplateStyle.getHeaderElement(htmlDoc, textValue, 3, "LEFT");
     root.appendChild(text);
    
   }

   /**
    * Adds one tr with two td cells to root: the right-aligned name cell and the value cell, each
    * holding text built by TemplateStyle.getText with the given attribute map.
    */
   private void appendRow(String name, String value, HashMap attr, HashMap valAtr, XMLDocument htmlDoc, Element root)
   {
      Element eltext = TemplateStyle.getText(htmlDoc, name, attr, true, false);
      Element elvalue = TemplateStyle.getText(htmlDoc, value, valAtr, false, false);

      Element nvRow = htmlDoc.createElement("tr");
      Element nameCell = htmlDoc.createElement("td"); nameCell.setAttribute("align", "right");
      Element valCell = htmlDoc.createElement("td");

      nameCell.appendChild(eltext); valCell.appendChild(elvalue);
      nvRow.appendChild(nameCell); nvRow.appendChild(valCell);
      root.appendChild(nvRow);
   }

    
    /**
     * Chooses the cluster or single-instance summary dialog, passes mode through unchanged, and
     * points the top frame at the dialog's parent while it is visible. It then restores the saved
     * frame and returns the dialog's status, read after setVisible returns.
     */
    private boolean showDetails(int mode)
    {
      Frame oldFrame = getTopLevelFrame();      
      
      if(isOPS())
      {
          OPSSummaryDialog m_opsSummaryDlg = new OPSSummaryDialog(this,mode);
          setTopLevelFrame((Frame)m_opsSummaryDlg.getParent());       
          m_opsSummaryDlg.setVisible(true);  
          setTopLevelFrame(oldFrame);
          return m_opsSummaryDlg.getStatus();
      }
      else
      { 
         SummaryDialog summaryDlg = new SummaryDialog(this,mode);
         setTopLevelFrame((Frame)summaryDlg.getParent());  
         summaryDlg.setVisible(true);    
         setTopLevelFrame(oldFrame);
         return summaryDlg.getStatus();
      }
    }
    
    public boolean showSummary()
    {
        // Mode 0 is the summary view; its dialog status is returned to the caller.
        return showDetails(0);
    }
    
    public void showTemplateDetails()
    {
        // Mode 1 is the template view; the dialog status is discarded.
        showDetails(1);
    }

   /**
   * Whether this is a Custom UI
   */
   public boolean isCustomUI()
   {
      return m_customUI;
   }


/**
   *getList
   *@param elements
   *@param separator 
   *The function joins the elements of the array 
   *into a string list separated by separator 
   *@return the joined list, or null if there are no elements
   */

   private String getList(String[] elements, String separator)
   {
      // Joins with the separator and no trailing separator: {"a","b"} with "," gives "a,b". An
      // empty array gives null, not an empty string.
      boolean bFirst = true;
      String elementList = null;

     for(int i = 0; i < elements.length; i++)
      {
         if(bFirst)
         {
            // The first element is copied into a new String; later elements are added by
            // concatenation.
            elementList = new String(elements[i]);
            bFirst = false;
         }
         else
         {
            elementList += (separator + elements[i]);
         }
      }
     return elementList;
   }
   
   public MessageHandler getMessageHandler()
   {
       // Returns the handler built in the constructor, which this class does not create in
       // progress-only mode.
       return  m_messageHandler;
   }
   
   public boolean showPasswordDialog() 
   {
      // Delegates to the command-line arguments held by the superclass.
      return m_cmdArgs.showPasswordDialog();
   }
}
