/*
 * Builds a silent command line that unplugs one pluggable database and runs it through an XMLHost.
 * The PDB name comes from the constructor's attributes, the archive format comes from the DumpType
 * child element, and the database name and SYS credentials come from the inherited source database
 * info. runStep and runPrereqs both call performOperation, with the prereq flag false and true
 * respectively. Each turns a nonzero exit status into an InvalidConfigurationException whose
 * message comes from the validation resource bundle. startChild must have parsed a DumpType
 * element before either of them runs, because prepareArgList reads it.
 */
package oracle.sysman.assistants.dbca.dbcx;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.util.IncidentGenerator;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.engine.RConfigStep;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * UnplugPluggableDatabase performs the pluggable database unplug operation.
 */
public class UnplugPluggableDatabase extends RConfigStep
{

	/**
	 * Stays null unless the "name" attribute is non-blank; it is passed as the -pdbName value.
	 */
	private String pdbName = null;
	/**
	 * True only when the ISDROP attribute equals "true", ignoring case and surrounding spaces.
	 */
	private boolean drop = false;
 /**
  * Set on each performOperation call; it is kept as a field so that cleanup and generateIncident
  * can reach the host's registered logs.
  */
 private XMLHost m_host;
 /**
  * Filled by startChild; prepareArgList chooses the archive arguments from its type.
  */
 private DumpType dumptype = null;
  public UnplugPluggableDatabase(String requestName)
  {
    super(requestName);
  }
  
  //constructor
public UnplugPluggableDatabase(String requestName, Attributes attributes)
  {
   super(requestName);
    // A missing or blank name leaves pdbName null, and the stored value is trimmed.
    if (attributes.getValue("name") != null && !attributes.getValue("name").trim().equals("") )
    {
    	setPDBName(attributes.getValue("name").trim());
    }
    
    if (attributes.getValue("ISDROP") != null && "true".equalsIgnoreCase(attributes.getValue("ISDROP").trim()))
    {
          setDrop(true);
    }

  }
  
  public ConfigElement startChild(
    String uri, 
    String localName,
    String qName,
    Attributes attributes,
    String chData)
  {
    // The new DumpType is returned, so its ArcLocation, RmanBackup and PDBTemplate child elements
    // are handled by it.
    if (localName.equals("DumpType"))
    {
      _isParsed = true;
      dumptype = new DumpType(attributes);
      return dumptype;
    }
  
    // Any element other than DumpType falls back to RConfigStep's own handling.
    return super.startChild(uri, localName, qName, attributes, chData );
  } // startChild()
  

  private void prepareArgList(ArrayList argsList) throws InvalidConfigurationException
  {
    // Unplug PDB command line args
    //-silent -unplugDatabase -sourceDB <db_unique_name> [-sysDBAUserName SYS -sysDBAPassword <sys_password>] -pdbName <pdb_name> [-archiveType <TAR|RMAN|NONE> ...]

    //Adding silent to the command line.
    argsList.add("-silent");
    
    //add the "-unplugDatabase" argument
    argsList.add("-unplugDatabase");
 
   //add the -sourceDB argument
   argsList.add("-sourceDB");

   //add the source db id.
   String dbName = null;

   // RAC and RAC One Node databases are named by their unique name, and other databases by their
   // SID.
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
     // The SYS user and password pair is added only when the SYSDBA password is non-blank;
     // otherwise both options are left out.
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
   argsList.add(getPDBName());
   
   // Types are compared ignoring case. A type of "rman" with backup b and template t adds
   // "-archiveType RMAN -PDBBackUpfile b -PDBMetadataFile t". MDXML adds archive type NONE with
   // only the metadata file, and any other type adds nothing.
   if(dumptype.getDumptype().equalsIgnoreCase("TAR"))
   {
     argsList.add("-archiveType");
     argsList.add("TAR");
     argsList.add("-pdbArchiveFile");
     argsList.add(dumptype.getArcLocation());
   }
   else if(dumptype.getDumptype().equalsIgnoreCase("RMAN"))
   {
     argsList.add("-archiveType");
     argsList.add("RMAN");
     argsList.add("-PDBBackUpfile");
     argsList.add(dumptype.getRmanBackup());
     argsList.add("-PDBMetadataFile");
     argsList.add(dumptype.getPDBTemplate());
   }
   else
   {
     if(dumptype.getDumptype().equalsIgnoreCase("MDXML"))
     {
       argsList.add("-archiveType");
       argsList.add("NONE");
       argsList.add("-PDBMetadataFile");
       argsList.add(dumptype.getPDBTemplate());
     }
   }
 }

/**
 * Returns the host's exit status, or 1 when process() rejects the arguments or an exception occurs
 * before getExitStatus.
 */
private int performOperation(boolean prereqFlag) throws InvalidConfigurationException
{ 
  Trace.out("Inside perform operation to unplug pdb");
  //create ArrayList of String
  ArrayList<String> argsList = new ArrayList<String>();
  prepareArgList(argsList);
  
  //convert the ArrayList to String[]
  String[] arguments = new String[argsList.size()];
  argsList.toArray(arguments);
  //Create CommandLineArguments using String[]
  CommandLineArguments cmdArgs = new CommandLineArguments(arguments);
  int exitStatus = 1;
    
  try
  {
    // If process() returns false, no host is created and the step fails with status 1.
    if( cmdArgs.process())
    {
      Trace.out("Print commandline args " + cmdArgs.toString());
      //Create an XMLHost instance
      m_host = new XMLHost( cmdArgs, getConfigContext(), prereqFlag);
      m_host.setDbcxMode(true);

      //Initialize the host
      m_host.initialize();

      Trace.out("ABout to call dbca ");
      //start the operation
      m_host.startOperation();
      
      //Get the exit status
      exitStatus = m_host.getExitStatus();
       
      Trace.out("The exit status from dbca code " + exitStatus );
    }
      
  }
  catch(InvalidCmdLineArgException ex)
  {
      Trace.out(ex.getMessage());
      Trace.out(ex);
      generateIncident();
      // A bad argument raises an incident and is rethrown as a configuration error, leaving the
      // method before the cleanup below.
      throw new InvalidConfigurationException(ex.getMessage());
  }
catch (Exception e)
  {
      // Other exceptions are only traced, so exitStatus keeps its last value.
      Trace.out(e.getMessage());
      Trace.out(e);
  }
  
  //cleanup and return
  if(m_host != null)
  {
    // Runs whenever a host exists, including after a traced exception.
    m_host.cleanup();
  }
  
  return exitStatus;
} 

protected String runStep(List warnings) throws InvalidConfigurationException
{
  // The real run: a nonzero status raises an incident and throws, and warnings are cleared only on
  // success.
  int exitStatus = this.performOperation(false);
  //check the exit status
  if( exitStatus !=0)
  {
    generateIncident();
    ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
    throw new InvalidConfigurationException(msgBundle.getString("CREATE_DATABASE_ERROR"));
  }
   
  //get rid of warnings and return
  warnings.clear();

  return SUCCESS;
}

/**
 * Both text forms return an empty string, because nothing is written to the buffer.
 */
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
  // Prerequisite run with the flag true; unlike runStep, no incident is raised on failure.
  int exitStatus = this.performOperation(true);
  //check the exit status
  if( exitStatus !=0)
  {
    ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
    throw new InvalidConfigurationException(msgBundle.getString("CREATE_DATABASE_PREREQS_ERROR"));
  }

  return SUCCESS;
}

/**
 * Sends the host's registered log keys (none if no host was made) to the incident generator; any
 * failure is only traced, so nothing is thrown to the caller.
 */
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
  
public void setPDBName(String pdbName) {
	this.pdbName = pdbName;
}

public String getPDBName() {
	return pdbName;
}

public void setDrop(boolean drop) {
	this.drop = drop;
}

public boolean isDrop() {
	return drop;
}
}
