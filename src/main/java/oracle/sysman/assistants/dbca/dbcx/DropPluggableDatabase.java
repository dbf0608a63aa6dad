package oracle.sysman.assistants.dbca.dbcx;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.util.IncidentGenerator;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.engine.RConfigStep;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class DropPluggableDatabase extends RConfigStep
{

private XMLHost m_host;
private PDBInfo pdbInfo = null;

public DropPluggableDatabase(String requestName)
{
       super(requestName);
}

public ConfigElement startChild(String uri, String localName,String qName, Attributes attributes, String chData)
{
 if (localName.equals("PDBInfo"))
   {
     _isParsed = true;
     pdbInfo = new PDBInfo( attributes );
     return pdbInfo;
   }

   return super.startChild( uri, localName, qName, attributes, chData );
}

private void prepareArgList(ArrayList argsList) throws InvalidConfigurationException
  {
    // Delete PDB command line args
    //-silent -deletePluggableDatabase -sourceDB <db_unique_name> -sysDBAUserName sys -sysDBAPassword <sys_password> -pdbName <pdb_name>

    //Adding silent to the command line.
    argsList.add("-silent");
    
    //add the "-deletePluggableDatabase" argument
    argsList.add("-deletePluggableDatabase");
 
   //add the -sourceDB argument
   argsList.add("-sourceDB");

   //add the source db id.
   String dbName = null;

   if (sourceDbInfo.isRAC() || sourceDbInfo.isRacOne())
   {
      dbName = sourceDbInfo.getDbUniqueName();
   }
   else
   {
     dbName = sourceDbInfo.getDbSid();
   }
   argsList.add(dbName);

   //add the -sysDBAUserName argument
   if ( sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA") != null && !sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA").trim().equals("") )
   {
     argsList.add("-sysDBAUserName");
      
     //pass the -sysDBAUserName value
     argsList.add("SYS");

     argsList.add("-sysDBAPassword");

     //pass the -sysDBAPassword value
     argsList.add(sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA"));
   }
  
   //Add pdbName
   argsList.add("-pdbName");
  
   //pass the pdb name
   argsList.add(pdbInfo.getPDBName());
 }

private int performOperation(boolean prereqFlag) throws InvalidConfigurationException
{
  //create ArrayList of String
  ArrayList<String> argsList = new ArrayList<String>();
  prepareArgList(argsList);
  
  //convert the ArrayList to String[]
  String[] arguments = new String[argsList.size()];
  argsList.toArray(arguments);
  //Create CommandLineArguments using String[]
  CommandLineArguments cmdArgs = new CommandLineArguments(arguments);
  int exitStatus =1;
    
  try
  {
    if( cmdArgs.process())
    { 
      //Create an XMLHost instance
      m_host = new XMLHost( cmdArgs, getConfigContext(),prereqFlag);

      //Initialize the host
      m_host.initialize();

      //start the operation
      m_host.startOperation();
      
      //Get the exit status
      exitStatus = m_host.getExitStatus();
      
    }
      
  }
  catch(InvalidCmdLineArgException ex)
  {
      
    generateIncident();
      throw new InvalidConfigurationException(ex.getMessage());
  }
  
  //cleanup and return
  if(m_host != null)
  {
    m_host.cleanup();
  }
  
  return exitStatus;
} 

protected String runStep(List warnings) throws InvalidConfigurationException
{
  int exitStatus = this.performOperation(false);
  //check the exit status
  if( exitStatus !=0)
  {
    generateIncident();
    ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
    throw new InvalidConfigurationException(msgBundle.getString("DELETE_PDB_ERROR"));
  }
   
  //get rid of warnings and return
  warnings.clear();

  return SUCCESS;
}

protected String returnValueInXML() throws Exception
{
  StringBuffer buf = new StringBuffer(8192);
    return buf.toString().trim();
}

protected String returnValueInText() throws Exception
{
  StringBuffer buf = new StringBuffer(8192);
  return buf.toString().trim();     
}

protected String runPrereqs() throws Exception
{
  int exitStatus = this.performOperation(true);
  //check the exit status
  if( exitStatus !=0)
  { 
    ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
    throw new InvalidConfigurationException(msgBundle.getString("DELETE_PDB_PREREQS_ERROR"));
  }

  return SUCCESS;
}

private void generateIncident()
  {
    try
    {
      ArrayList<String>  logList = new ArrayList<String>();
      if (m_host != null)
        logList.addAll(m_host.getRegisteredLogs().keySet());
      boolean isIncidentTriggered = IncidentGenerator.triggerIncident(null,logList);
      if(!isIncidentTriggered)
      {
    	  Trace.out("Error occured while generating incident.");
      }
    }
    catch(Exception e)
    {
      Trace.out("Error occured while generating incident." + e.getMessage());
    }
  }

}
