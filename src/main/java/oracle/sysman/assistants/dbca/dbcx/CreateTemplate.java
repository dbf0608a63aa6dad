/*
 * Builds a silent-mode DBCA command line that creates either a structure template or a clone
 * template from the source database, then runs it through an XMLHost. The command line is built
 * from the TemplateInfo element. For clone templates it afterwards prints the list of datafile
 * backup pieces as a job parameter. startChild must have parsed TemplateInfo before runStep, which
 * reads templateName and templateType directly. A nonzero exit status or a bad argument list
 * becomes an InvalidConfigurationException, and the host is cleaned up in a finally block in every
 * case.
 */
package oracle.sysman.assistants.dbca.dbcx;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.util.JobCmdBlkHelper;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.engine.RConfigStep;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.OsUtilsBase;

import org.xml.sax.Attributes;

public class CreateTemplate extends RConfigStep
{
  private String           templateName = null;
  private String           templateLocation = null;
  /**
   * Compared ignoring case to Structure; any other value is handled as a clone template.
   */
  protected String         templateType = null;
  /**
   * Read from the service attribute only when the type is Structure.
   */
  protected String         service = null;
  /**
   * Defaults to true, but startChild overwrites it; a missing attribute parses as false.
   */
  protected boolean        maintainLocation = true;
  private XMLHost m_host;


/*---------------------------------------------------------------------------
    Constructors
  ---------------------------------------------------------------------------*/
  /**
   * Creates a new step
   *
   * @param requestName the name of the step
   */
  public CreateTemplate(String requestName)
  {
    super(requestName);
  }

/*---------------------------------------------------------------------------
    RConfigStep abstarct method overrides
  ---------------------------------------------------------------------------*/
  /**
   * Creates an XML element object corresponding to the spectified tag.
   *
   * @param uri      the context namespace
   * @param localName   the local element name
   * @param qName       the element tag qualified by its namespace
   * @param attributes  collection of element attributes
   * @see ConfigElement
   */
  @Override
  public ConfigElement startChild(String uri, String localName, String qName,
                                  Attributes attributes, String chData)
  {
    // name and type are trimmed with no null check, so both attributes are required, while
    // templateLocation is optional.
    if (localName.equals("TemplateInfo"))
    {

      _isParsed               = true;
      templateName     = attributes.getValue("name").trim();
      templateType     = attributes.getValue("type").trim();
      if ( templateType.equalsIgnoreCase("Structure"))
              service  = attributes.getValue( "service").trim();
      if( attributes.getValue("templateLocation") != null)
              templateLocation = attributes.getValue("templateLocation").trim();
      // new Boolean yields true only for the string true in any case; anything else, including a
      // missing attribute, yields false.
      maintainLocation = new Boolean(attributes.getValue("maintainLocation")).booleanValue();

    }

    // The base class still handles every tag, including TemplateInfo, and supplies the returned
    // element.
    return super.startChild(uri, localName, qName, attributes, chData);
  }

/**
     * Initializes and starts the BaseHost code to create structure or clone templates and return
     * step execution status.
     *
     * @param warnings a collection of warnings to be logged in the backend
     */
    protected String runStep(List warnings) throws InvalidConfigurationException
    {
      ArrayList<String> argsList = new ArrayList<String>();
      
      argsList.add("-silent");
      argsList.add("-templateName");
      argsList.add(templateName);
      argsList.add("-sysDBAUserName");
      argsList.add("SYS");
      argsList.add("-sysDBAPassword");
      // The SYS password comes from getPassword rather than the role-based lookup, and the
      // credentials are always added.
      argsList.add(sourceDbInfo.getPassword("SYS"));
      if( templateLocation != null)
      {
        argsList.add("-templateLocation");
        argsList.add(templateLocation);
        // For clone templates the same directory is also given as -datafileJarLocation.
        if( !templateType.equalsIgnoreCase("Structure") )
        {
          argsList.add("-datafileJarLocation");
          argsList.add(templateLocation);
        }
      }
      if( maintainLocation ){
        argsList.add("-maintainFileLocations");
        argsList.add("true");
      }
      // Both branches name the source by SID; only the final operation flag differs.
      if (templateType.equalsIgnoreCase("Structure"))
      {
        argsList.add("-sourceSid");
        argsList.add(sourceDbInfo.getDbSid());
        argsList.add("-createTemplateFromDB");
      }
      else
      {
        argsList.add("-sourceSid");
        argsList.add(sourceDbInfo.getDbSid());
        argsList.add("-createCloneTemplate");
      }

      String arguments[] = new String[argsList.size()];
      argsList.toArray(arguments);
      CommandLineArguments cmdArgs = new CommandLineArguments(arguments);
      // Stays 1 when process() returns false, which makes the step fail below.
      int exitStatus = 1;
      try
      {
        if (cmdArgs.process())
        {
          m_host = new XMLHost(cmdArgs,getConfigContext());
          m_host.initialize();
          m_host.startOperation();

          // Runs after startOperation but before the exit status is read, listing the backup
          // pieces of a clone template.
          if (!templateType.equalsIgnoreCase("Structure")){
          	  publishTemplateInfo();
          }
          
          exitStatus = m_host.getExitStatus();
          
        }
      }
      catch (InvalidCmdLineArgException ex)
      {
        throw new InvalidConfigurationException(ex.getMessage());
      }
      finally
      {
        // The finally block runs cleanup even when the argument exception is rethrown.
        if  (m_host != null) {
            m_host.cleanup();
        }
      }
      if (exitStatus!=0){
    	  ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
    	  throw new InvalidConfigurationException(msgBundle.getString("CREATE_TEMPLATE_ERROR"));
      }
      
      warnings.clear();
      return(SUCCESS);
    }
  
  /**
   * If a file with the exact backup name exists, it alone is listed. Otherwise every file in the
   * location whose name starts with that name is listed, matched case-insensitively on Windows.
   * For example, with base name X and files X_1 and X_2 present, both are listed.
   */
  private void publishTemplateInfo(){
	  String dfbName = m_host.getDBStorageAtributes().getCloneDatabaseBean().getJarFileName();
	  String dfbLocation = m_host.getDBStorageAtributes().getCloneDatabaseBean().getJarFileLocation();
	  ArrayList<String> dfbList = new ArrayList<String>();
	  try{
      	// Variables in the location are expanded; if expansion throws, the unexpanded location is
      	// used.
      	dfbLocation = m_host.getCommonAttributes().replaceVariables(dfbLocation);
      }catch(Exception ve){
      	Trace.out("Exception replacing variable"+ve.getMessage());
      	Trace.out(ve);
      } 
      Trace.out("dfbName: "+dfbName+" dfbLocation: "+dfbLocation );
	  if(!new File(dfbLocation, dfbName).exists()){
		  Trace.out("Backup piece "+dfbName+" does not exist. checking for prefix based multiple pieces");
		  File templateDir = new File(dfbLocation);
		  File[] dfbFiles = templateDir.listFiles(new FilenameFilter(){
			  @Override
			  public boolean accept(File dir, String name){
				  if(OsUtilsBase.isWindows())
				  {
					 return name.toUpperCase().startsWith(m_host.getDBStorageAtributes().getCloneDatabaseBean().getJarFileName().toUpperCase());
				  }
				  else
				  {
				     return name.startsWith(m_host.getDBStorageAtributes().getCloneDatabaseBean().getJarFileName());
				  }
			  }
		  });
		  // listFiles returns null when the location is not a readable directory; then, as with no
		  // matches, the list stays empty.
		  if(dfbFiles != null && dfbFiles.length > 0){
			  Trace.out("Number of backup pieces with prefix "+dfbName+" exists: "+dfbFiles.length);
				  for(int i=0;i<dfbFiles.length;i++)
					  dfbList.add(dfbFiles[i].getName());
			  }
	  }else{
		  Trace.out("Backup piece "+dfbName+" exists.s");
		  dfbList.add(dfbName);
	  }
	  
	  // The list is printed under the name templateDfbFileList even when it is empty.
	  JobCmdBlkHelper.printAddJobListParamCmdBlk("templateDfbFileList", dfbList);
  }
  
  
  /**
   * Returns XML string representation of this resource. 
   */
  protected String returnValueInXML() throws Exception
  {
    // Nothing is appended, so this returns an empty string; returnValueInText behaves the same.
    StringBuffer buf = new StringBuffer(8192);
    return buf.toString().trim();
  }

  /**
   * Returns textual representation of this resource. 
   */
  protected String returnValueInText() throws Exception
  {
    StringBuffer buf = new StringBuffer(8192);
    return buf.toString().trim();
  }
}
