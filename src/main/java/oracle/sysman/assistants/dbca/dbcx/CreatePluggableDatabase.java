/*
 * Builds a silent-mode DBCA command line that creates a pluggable database, then runs it through
 * an XMLHost. The command line is built from the PDBInfo, DumpType and PDBStorageInfo elements
 * that startChild parses from the step's XML. Those elements must be parsed before prepareArgList
 * runs, because it reads them directly. runStep and runPrereqs both go through performOperation,
 * which differs between them only in the prerequisite flag handed to XMLHost. A nonzero exit
 * status becomes an InvalidConfigurationException with a bundled message, and only the real run
 * also raises an incident with the host's registered logs.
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
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBStorageInfo;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.engine.RConfigStep;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
* Step that creates a pluggable database through DBCA in silent mode.
*/

public class CreatePluggableDatabase extends RConfigStep
{
  //Child resources
  private DumpType dumptype = null;
  private PDBStorageInfo pdbStorageInfo = null;
  private PDBInfo pdbInfo = null;
  /**
   * Sent as -createAsClone only when the source type is not DEFAULT.
   */
  private boolean createAsClone = false;
  /**
   * Always sent as -lockUsers, whatever the source type.
   */
  private boolean lockUsers = false;
  /**
   * Defaults to true and is sent as -createUserTableSpace only when the source type is DEFAULT.
   */
  private boolean createUserTableSpace = true;
  
  /**
   * Host built by the last performOperation call; it stays null until a command line is processed,
   * so cleanup and generateIncident check it first.
   */
  private XMLHost m_host;

/*---------------------------------------------------------------------------
    Constructors
  ---------------------------------------------------------------------------*/
  /**
   * Creates a new step
   *
   * @param requestName the name of the step
   */
  public CreatePluggableDatabase(String requestName)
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
    // Tag names are matched case-sensitively; each recognized child sets _isParsed and keeps the
    // element for prepareArgList, while any other tag is handed to the base class.
    if (localName.equals("PDBInfo"))
    {
      _isParsed = true;
      pdbInfo = new PDBInfo(attributes);
      return pdbInfo;
     }
    else if(localName.equals("DumpType")){
    	_isParsed = true;
    	dumptype = new DumpType(attributes);
    	return dumptype;
    }
    else if(localName.equals("PDBStorageInfo"))
    {
      _isParsed = true;
      pdbStorageInfo = new PDBStorageInfo(attributes);
      return pdbStorageInfo;
    }
    else
    {
      return super.startChild(uri, localName, qName, attributes, chData);
    }
  }

/**
 * Appends option/value pairs to argsList in order; every option is followed by its value except
 * -createNewPDBAdminUser, which stands alone.
 */
private void prepareArgList(ArrayList argsList)
        throws InvalidConfigurationException 
{
    argsList.add("-silent");
    argsList.add("-createPluggableDatabase");
    argsList.add("-sourceDB");
    // A single-instance source is named by its SID, while RAC and RAC One Node sources are named
    // by their unique name.
    if (!sourceDbInfo.isRAC() && !sourceDbInfo.isRacOne())
    {
        argsList.add(sourceDbInfo.getDbSid());
    }
    else
    {
        argsList.add(sourceDbInfo.getDbUniqueName());
    }
    // The SYS credentials are added only when a SYSDBA password exists and is not blank; otherwise
    // both options are omitted.
    if((sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA")!=null)&&!(sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA")).trim().equals(""))
    {
      argsList.add("-sysDBAUserName");
       argsList.add("SYS");
      argsList.add("-sysDBAPassword");
      argsList.add(sourceDbInfo.getPasswordForUserWithRole("SYS","SYSDBA"));
    }
    argsList.add("-pdbName");
    argsList.add(pdbInfo.getPDBName());
    argsList.add("-createPDBFrom");
    // The source type, matched ignoring case, selects the -createPDBFrom value and its extra
    // files; for example FILEARCHIVE adds only the archive location, while RMANBACKUP adds both
    // the backup file and the metadata file.
    if("DEFAULT".equalsIgnoreCase(pdbInfo.getSourceType())){
    	argsList.add("DEFAULT");
    	Trace.out("DEFAULT PDB from seed");
    }else if("FILEARCHIVE".equalsIgnoreCase(pdbInfo.getSourceType())){
    	argsList.add("FILEARCHIVE");
    	argsList.add("-pdbArchiveFile");
    	argsList.add(dumptype.getArcLocation());
    }else if("RMANBACKUP".equalsIgnoreCase(pdbInfo.getSourceType())){
    	argsList.add("RMANBACKUP");
    	argsList.add("-PDBBackUpfile");
    	argsList.add(dumptype.getRmanBackup());
    	argsList.add("-PDBMetadataFile");
    	argsList.add(dumptype.getPDBTemplate());
    }else if("USINGXML".equalsIgnoreCase(pdbInfo.getSourceType())){
    	Trace.out("Create PDB using XML.");
    	argsList.add("USINGXML");
    	String sfc = pdbStorageInfo.getCommaSeparatedSourceFileMapping();
    	// A null or empty mapping drops the option rather than passing an empty value.
    	if(null != sfc && !sfc.equals("")){
    		argsList.add("-sourceFileNameConvert");
    		argsList.add(sfc);
    	}
    	String fnm = pdbStorageInfo.getCommaSeparatedFileNameMapping(this.pdbInfo.getPDBName(),this.dumptype.getPDBTemplate());
    	if(null != fnm && !fnm.equals("")){
    			argsList.add("-fileNameConvert");
    			argsList.add(fnm);
    	}
    	argsList.add("-copyPDBFiles");
    	// Boolean.toString gives the literal true or false, the same form the other switches use.
    	argsList.add(Boolean.toString(pdbStorageInfo.isCopyDBFiles()));
    	argsList.add("-PDBMetadataFile");
    	argsList.add(dumptype.getPDBTemplate());
    }
    // The admin options are added only when both user and password are set; if either is missing,
    // no PDB admin is requested.
    if(pdbInfo.getPDBAdmin() != null){
    	if(pdbInfo.getPDBAdmin().getUser() != null && pdbInfo.getPDBAdmin().getPassword() != null){
    		argsList.add("-pdbAdminUserName");
        	argsList.add(pdbInfo.getPDBAdmin().getUser());
        	argsList.add("-pdbAdminPassword");
        	argsList.add(pdbInfo.getPDBAdmin().getPassword());
        	argsList.add("-createNewPDBAdminUser");
    	}
    }
    // Reusing the metadata file locations takes priority. Otherwise an explicit datafile
    // destination is sent only when neither OMF nor custom mapping is in use and the area is
    // non-blank, so with OMF no destination option appears.
    if (pdbStorageInfo.isUseSourceLocations()) {
    	argsList.add("-useMetaDataFileLocation");
        argsList.add("true");
    }else if(!pdbStorageInfo.isUseSourceLocations()
    			&& (!pdbStorageInfo.isUseOMF()) 
    			&& (!pdbStorageInfo.isCustomFilesMapping())
    			&&(pdbStorageInfo.getDatafileArea() != null
                && !pdbStorageInfo.getDatafileArea().trim().equals("")))
    {
        argsList.add("-pdbDatafileDestination");
        argsList.add(pdbStorageInfo.getDatafileArea());
    }
    // The source type decides which switch is sent: DEFAULT gets -createUserTableSpace, and every
    // other type gets -createAsClone.
    if(!"DEFAULT".equalsIgnoreCase(pdbInfo.getSourceType())){
    	argsList.add("-createAsClone");
        argsList.add(this.isCreateAsClone() ? "true" : "false");
    }
    argsList.add("-lockUsers");
    argsList.add(this.isLockUsers()? "true" : "false");
    if("DEFAULT".equalsIgnoreCase(pdbInfo.getSourceType())){
    	argsList.add("-createUserTableSpace");
    	argsList.add(this.isCreateUserTableSpace()? "true" : "false");
    }
}

/**
   * Perform common action
   * @param prereqFlag
   * @throws InvalidConfigurationException
   */
  private int performOperation(boolean prereqFlag) throws InvalidConfigurationException
  {
	  Trace.out("Inside perform operation to create pdb");
    ArrayList<String> argsList = new ArrayList<String>();
    prepareArgList(argsList);

    String arguments[] = new String[argsList.size()];
    argsList.toArray(arguments);
    CommandLineArguments cmdArgs = new CommandLineArguments(arguments);
    // Starts at 1, so any path that never reaches getExitStatus counts as a failure in the
    // callers.
    int exitStatus = 1; 
    try
    {
      // If process() returns false, no host is built and the method returns 1.
      if (cmdArgs.process())
      {
        // prereqFlag is passed through, so the same argument list serves both the prerequisite
        // check and the actual creation.
        m_host = new XMLHost(cmdArgs,getConfigContext(),prereqFlag);
        m_host.initialize();
        Trace.out("About to call dbca ");
        m_host.startOperation();
        exitStatus = m_host.getExitStatus();
        Trace.out("The exit status from dbca code "+exitStatus);
      }
    }
    catch (InvalidCmdLineArgException ex)
    {
    	Trace.out(ex.getMessage());
        Trace.out(ex);
        // A prerequisite run raises no incident for a bad argument list; the real run raises one
        // before rethrowing.
        if(!prereqFlag){
        	generateIncident();
		}
      throw new InvalidConfigurationException(ex.getMessage());
    }
    catch(Exception e)
    {
       // Any other exception is only traced; exitStatus keeps its value, which is 1 if the failure
       // came before getExitStatus.
       Trace.out(e.getMessage());
       Trace.out(e);
    }
    // Reached after a normal run and after a swallowed exception, so the host is released in both
    // cases.
    if  (m_host != null) {
        m_host.cleanup();
    }
    return exitStatus;
  }

  /**
   * Initializes and starts the BaseHost code to create the pluggable database and return
   * step execution status.
   *
   * @param warnings a collection of warnings associated with this step execution 
   */
  protected String runStep(List warnings) throws InvalidConfigurationException
  {
	// A nonzero status raises an incident before the localized CREATE_PDB_ERROR message is thrown.
	int exitStatus = performOperation(false);
    if (exitStatus!=0){
    	generateIncident();
    	ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
		throw new InvalidConfigurationException(msgBundle.getString("CREATE_PDB_ERROR"));
	}
    warnings.clear();
    return(SUCCESS);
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

  /**
   * Initializes and starts the BaseHost code to check prereqs for creating the pluggable
   * database and return step execution status.
   */
  protected String runPrereqs() throws Exception
  {
    // Unlike runStep, a prerequisite failure throws without raising an incident.
    int exitStatus = performOperation(true);
    if (exitStatus!=0)
    {
      ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
      throw new InvalidConfigurationException(msgBundle.getString("CREATE_PDB_PREREQS_ERROR"));
    }
    
    return SUCCESS;
  }
  
  /**
   * Passes the log keys registered by the host to IncidentGenerator, or an empty list if no host
   * was built. Any failure here is only traced, so the caller's own exception or error message
   * still goes through.
   */
  private void generateIncident()
  {
	  try{
		  ArrayList<String> logList = new ArrayList<String>();
		  if (m_host != null) {
			  logList.addAll(m_host.getRegisteredLogs().keySet());
		  }
		  boolean isIncidentTriggered = IncidentGenerator.triggerIncident(null, logList);
		  if(!isIncidentTriggered){
			  Trace.out("Error occured while generating incident.");
		  }
	   }catch(Exception e){
		   Trace.out("Error occured while generating incident."+e.getMessage());
	   }
  }
  
  /**
   * The three boolean settings are read only by prepareArgList, so they must be set before runStep
   * or runPrereqs.
   */
  public void setCreateAsClone(boolean createAsClone) {
      this.createAsClone = createAsClone;
  }

  public boolean isCreateAsClone() {
      return createAsClone;
  }
  
  public void setLockUsers(boolean lockUsers) {
      this.lockUsers = lockUsers;
  }

  public boolean isLockUsers() {
      return lockUsers;
  }
  
  public void setCreateUserTableSpace(boolean createUserTableSpace) {
      this.createUserTableSpace = createUserTableSpace;
  }

  public boolean isCreateUserTableSpace() {
      return createUserTableSpace;
  }
}
