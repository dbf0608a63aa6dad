package oracle.sysman.assistants.dbca.dbcx;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.util.IncidentGenerator;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.engine.RConfigStep;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class DropDatabase extends RConfigStep{
	
	private XMLHost m_host;

	public DropDatabase(String requestName){
		super(requestName);
	}
	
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
  return super.startChild(uri, localName, qName, attributes, chData);
  }

private void prepareArgList(ArrayList argsList)
        throws InvalidConfigurationException 
{
    argsList.add("-silent");
    argsList.add("-deleteDatabase");
    if((sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA")!=null)&&!(sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA")).trim().equals(""))
    {
      argsList.add("-sysDBAUserName");
       argsList.add("SYS");
      argsList.add("-sysDBAPassword");
      argsList.add(sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA"));
    }
    argsList.add("-sourceDB");
    if (!sourceDbInfo.isRAC() && !sourceDbInfo.isRacOne())
    {
        argsList.add(sourceDbInfo.getDbSid());
    }
    else
    {
        argsList.add(sourceDbInfo.getDbUniqueName());
    }   
}

/**
   * Perform common action
   * @param prereqFlag
   * @throws InvalidConfigurationException
   */
  private int performOperation(boolean prereqFlag) throws InvalidConfigurationException
  {
   
    ArrayList<String> argsList = new ArrayList<String>();
    prepareArgList(argsList);

    String arguments[] = new String[argsList.size()];
    argsList.toArray(arguments);
    CommandLineArguments cmdArgs = new CommandLineArguments(arguments);
    int exitStatus = 1;
    try
    {
      if (cmdArgs.process())
      {
        m_host = new XMLHost(cmdArgs,getConfigContext(),prereqFlag);
        m_host.initialize();
        m_host.startOperation();
        exitStatus = m_host.getExitStatus();
      }
    }
    catch (InvalidCmdLineArgException ex)
    {
        generateIncident();
        throw new InvalidConfigurationException(ex.getMessage());
    }

    if  (m_host != null) {
        m_host.cleanup();
    }
    return exitStatus;
  }

  /**
   * Initializes and starts the BaseHost code to delete the database and return
   * step execution status.
   *
   * @param warnings a collection of warnings associated with this step execution 
   */
  protected String runStep(List warnings) throws InvalidConfigurationException
  {
    int exitStatus = performOperation(false);
    if (exitStatus!=0){
    	generateIncident();
    	ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
		throw new InvalidConfigurationException(msgBundle.getString("DELETE_DATABASE_ERROR"));
	}
    warnings.clear();
    return(SUCCESS);
  }
 
  /**
   * Returns XML string representation of this resource. 
   */
  protected String returnValueInXML() throws Exception
  {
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

  /**
   * Initializes and starts the BaseHost code to check prereqs for deleting the database and return
   * step execution status.
   */
  protected String runPrereqs() throws Exception
  {
    int exitStatus = performOperation(true);
    if (exitStatus!=0)
    {
      ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
      throw new InvalidConfigurationException(msgBundle.getString("DELETE_DATABASE_PREREQS_ERROR"));
    }
    
    return SUCCESS;
  }
  
  private void generateIncident()
  {
	  try{
		  ArrayList<String> logList = new ArrayList<String>();
		  if (m_host != null)
			  logList.addAll(m_host.getRegisteredLogs().keySet());
		  boolean isIncidentTriggered = IncidentGenerator.triggerIncident(null, logList);
		  if(!isIncidentTriggered){
			  Trace.out("Error occured while generating incident.");
		  }
	   }catch(Exception e){
		   Trace.out("Error occured while generating incident."+e.getMessage());
	   }
  }
  
}
