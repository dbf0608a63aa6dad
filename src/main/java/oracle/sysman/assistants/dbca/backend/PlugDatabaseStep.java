/*
 * Creates or plugs in a pluggable database from the settings in the host's PluggableDatabaseBean.
 * executeImpl first calls intializeSQLEngineAndStartCDB, which connects as SYSDBA and starts the
 * instance when a probe query does not answer. It then restores files when RestorationFactory
 * returns a restorer, runs the CREATE statement built by the bean's SQLGenerator, and opens the
 * PDB through openPDB. For every creation mode except 1, checkAndRunNonCDBtoPDBScript then decides
 * whether the conversion script must run. The host, engine and restorer are kept in fields so that
 * the helpers and cancel share them, which means executeImpl must set them before anything else
 * uses them.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.storage.FileRestoreException;
import oracle.sysman.assistants.dbca.backend.storage.FileRestorer;
import oracle.sysman.assistants.dbca.backend.storage.RestorationFactory;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.SQLGenerator;

/**
 * A Step that gets invoked in order to create a pluggable database.
 */

public class PlugDatabaseStep extends Step
{
  /**
   * Passed to the base Step constructor along with the step id and display name.
   */
  protected final static int PROGRESS_UNIT             = 300;
  private final static String            LOG_FILE_NAME             = "plugDatabase.log";
  /**
   * Set only at the start of executeImpl; each private helper reads it and so is only valid after
   * that point.
   */
  private Host                    m_host                            = null;
  /**
   * The literal that the probe in intializeSQLEngineAndStartCDB selects from dual; a matching
   * first row means the instance answered.
   */
  private final static String    DB_RUNNING                 = "database_running";
  public static final String       UTF8                     = "UTF-8";
  /**
   * Filled in by intializeSQLEngineAndStartCDB; openPDB and checkAndRunNonCDBtoPDBScript run their
   * SQL through it.
   */
  private StepSQLInterface m_engine = null;
  private ResourceBundle m_rbundle;
  /**
   * Stays null until executeImpl asks RestorationFactory for one; cancel cleans up only when it is
   * set.
   */
  private FileRestorer    m_restorer = null;
  /**
   * Turned into a Vector in the constructor and handed to setFatalErrors.
   */
  private final String[]  FATAL_ERRORS       = { "ORA-65107", "ORA-15173", "ORA-19505", "ORA-65104", 
       					"ORA-01119", "ORA-65011","ORA-65012", "ORA-65027", "ORA-00604", 
		  	        "ORA-65026", "ORA-65005", "ORA-01034", "ORA-03114", "ORA-12560"};


  /**
   * Constructor
   */
  public PlugDatabaseStep()
  {
    super(DBCAStepID.PLUG_DATABASE,DBCAStepID.getString("PLUG_DATABASE_NAME"),
          PROGRESS_UNIT);
    
    m_host = null;
    m_rbundle = BackendResource.getBackendResource().getMessageResource();

    Vector errors = new Vector();
    for(int i = 0; i<FATAL_ERRORS.length; i++ )
    {
      errors.addElement(FATAL_ERRORS[i]);
    }
    super.setFatalErrors(errors);
  }

  /**
   * Create a pluggable database specified in creation context.
   *
   * @param context an object containing parameters needed to create
   *  a pluggable database.
   *
   * @throws  StepExecutionException if anything happened wrong.
   * @throws  InterruptedException if the thread working on this step
   *          is interrupted.
   */

  protected void executeImpl(StepContext stepContext)
    throws StepExecutionException, InterruptedException
  {
   
    // Stored first, because every helper called below reads m_host.
    m_host = (Host)stepContext;
    DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
    // Records the PDB name under the common-attribute variable "PDB_NAME".
    m_host.getCommonAttributes().setVariable("PDB_NAME", pdbAttr.m_pdbDBName);

    // set progress
    progressByPercentage(5);

    try
    {
      // Must come before the restorer and all SQL, since it sets m_engine, connects, and starts
      // the instance if needed.
      intializeSQLEngineAndStartCDB();
      // A null restorer means nothing to restore; any FileRestoreException from restoreFiles ends
      // in the handler below.
      m_restorer = RestorationFactory.getRestorer(m_host);
      if(m_restorer != null ){
      	m_restorer.restoreFiles();
      }
      int pdbCreationMode = pdbAttr.getCreatePDBType();

      // Progress for modes 2 and 3 is counted once: mode 3 takes its 20 here, and a PDB$SEED
      // creation in mode 2 takes it after the session setting. Mode 3 with PDB$SEED skips that
      // second call, so it too gets only 20.
      if(pdbCreationMode == 3)
        progressByPercentage(20);
      
      // allow Oracle-internal operations when creating PDB$SEED
      if(((pdbCreationMode == 2) ||(pdbCreationMode == 3)) &&
	 pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
      {
        // Set only for PDB$SEED in modes 2 and 3, before the CREATE statement runs; openPDB sets
        // it again for PDB$SEED before opening.
        m_engine.executeSql("alter session set \"_oracle_script\"=TRUE;");
        if(pdbCreationMode != 3)
          progressByPercentage(20);
      }
      // Create pluggable database
      SQLGenerator generator = null;
      // Only mode 4 passes the source and PDB file-name-convert values and the copy-files setting
      // from the command line to the generator; every other mode builds the statement from the
      // host alone.
      if ( pdbCreationMode == 4 )
        generator = pdbAttr.getSQLGenerator(m_host, m_host.getCommandLineArguments().m_sourceFileNameConvert,
                                            m_host.getCommandLineArguments().m_pdbFileNameConvert,m_host.getCommandLineArguments().m_copyPDBFiles);
      else
        generator = pdbAttr.getSQLGenerator(m_host);
      
      String createPDBSql = generator.getDefinitionText();

      // A null definition means the generator could not build the statement, and its own error
      // message becomes the step failure.
      if(createPDBSql == null)
      {
        throw new StepExecutionException(generator.getErrorMessage());
      }
      m_engine.executeSql(createPDBSql);
      Trace.out("Done with Create PDB");
      progressByPercentage(20);
      // Runs straight after the CREATE statement, so the conversion check below sees the PDB's
      // open state and its plug-in violations.
      openPDB(pdbAttr);
      // the description that the archive held is no file of the PDB: it goes once the PDB is plugged in
      if(pdbCreationMode == 2 && m_host.getCurrentMode() != Host.CURRENT_MODE_SCRIPTS && pdbAttr.getClonePDBXmlLoc() != null)
        new java.io.File(pdbAttr.getClonePDBXmlLoc()).delete();
     // Mode 1 never runs the check; for the other modes, a false result from the check becomes a
     // step failure that names the PDB.
     if(pdbCreationMode != 1 && !checkAndRunNonCDBtoPDBScript())
       throw new StepExecutionException("Conversion of pluggable database " + pdbAttr.m_pdbDBName + " failed");
    }
    catch(IOException e)
    {
      // IOException, SQLFatalErrorException and FileRestoreException are each logged and turned
      // into a StepExecutionException carrying only the message.
      Trace.out("ERROR :"+e);
      throw new StepExecutionException(e.getMessage());
    }
    catch(SQLFatalErrorException e)
    {
      Trace.out("ERROR :"+e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (FileRestoreException e)
    {
      Trace.out("ERROR :"+e);
      throw new StepExecutionException (e.getMessage());
    }
  } // end executeImpl()

 
  
  /**
   * Removes only the directories the restorer made. If cancel comes before executeImpl obtained a
   * restorer, it does nothing.
   */
  public void cancel(StepContext context) throws StepExecutionException 
  {
    if(m_restorer != null )
    {
      m_restorer.cleanupRestoredDirectories();
    }

  }


  /**
   * Initialize SQL Engine and start instance 
   */
  private void intializeSQLEngineAndStartCDB()
	  throws SQLFatalErrorException, IOException, InterruptedException
  {
    // start instance    
    m_engine = m_host.getStepSQLInterface();
    StepErrorHandler errHandler = m_host.getStepErrorHandler();
    // SQL step logging goes to a file named for the PDB by getSqlScriptFileName, for example
    // plug_SALES.log.
    m_engine.setSqlStepLogging(getSqlScriptFileName());
    errHandler.setErrorListener(this);
    m_engine.setSQLErrorHandler(errHandler);
    CommonAttributes comnAtr = m_host.getCommonAttributes();
    // The SYSDBA connection comes before the probe, so the probe can tell whether the instance is
    // up.
    m_engine.connect(
                   CommonAttributes.SYSDBA_USER_NAME, 
		   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                   "SYSDBA");

    m_engine.setEchoOn();
    m_engine.setSpool(getStepLogFile());
    // Stays false unless the probe returns the DB_RUNNING literal. A fatal error from the probe is
    // only traced, so a failed probe leads to startup below.
    boolean bDBRunning = false;
    try
    {
      String[] value =  m_engine.executeQuery("select  'database_running' from dual;");
      if ((value.length > 0) && (value[0].equals(DB_RUNNING)))
        bDBRunning = true;
    }
    catch(SQLFatalErrorException e)
    {
      Trace.out(e.getMessage());
    }

    m_engine.setSQLErrorHandler(errHandler);
    m_engine.setSpool(getStepLogFile());

    // step complete
    progressByPercentage(10);

    // CDB instance is not started
    if(!bDBRunning)
      m_engine.startup();
    
    // skip the alert log update for embedded operation 6
    if (m_host.getContextOperation() != 6)
    {
    // Runs for every context operation other than 6.
    Trace.out("update db alert log File");
    m_host.updateDBAlertLogFile(this);
    }
    // step complete
    progressByPercentage(10);
  }
  
  /**
   * Get the name of the log file of this step.
   *
   * @return name of the file.
   */
  public String getStepLogFileName()
  {
    // Used as this step's log file name.
    return LOG_FILE_NAME;
  }
  
  /** Open pdb after create pdb 
   *  @param pdbAttr
   *  @throws SQLFatalErrorException
   *  @throws InterruptedException 
   */
  private void openPDB(PluggableDatabaseBean pdbAttr) throws InterruptedException, SQLFatalErrorException
  {
    // PDB$SEED is always opened restricted, with _oracle_script set first; no register follows.
    if(pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
    {
      Trace.out("Opening PDB$SEED");
      m_engine.executeSql("alter session set \"_oracle_script\"=true");
      m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open restricted");
    }
    else if(pdbAttr.getCreatePDBType() == 3 &&
       OsUtilsBase.getOsUtils().isSamePath(pdbAttr.m_tarFileLocation,m_host.getTemplateManager().getDefaultTemplateLocation())  && 
       pdbAttr.m_tarFileName.equals("sampleschema.dfb") )
    {    
      Trace.out("Opening "+pdbAttr.m_pdbDBName + " in restricted mode");
      m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open restricted");
    }
    else
    {
      // On a cluster host (isOPS), the PDB is opened on all instances; otherwise only on the
      // instance in use.
      if(m_host.isOPS())
      {
        /* Start the pdb in all instances. */
        m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open instances=all");
      }
      else
      {
        m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open");
      }

      // Runs only after a normal open, not after either restricted open.
      m_engine.executeSql("alter system register;");
    }
  }
  
  /**
   * Check noncdb_to_pdb.sql script needs to be run or not.
   * @return false if a query or the script failed, true otherwise
   */
  private boolean checkAndRunNonCDBtoPDBScript()
  {
    DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
    // PDB$SEED never needs conversion, so the method reports success at once.
    if(pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
      return true;
    
    // Both queries match the name in any letter case; the violation count covers only pending
    // 'Non-CDB to PDB' entries.
    String pdbStatusQuery = "select RESTRICTED from v$pdbs where UPPER(NAME)=UPPER('" +
                            pdbAttr.m_pdbDBName + "')";
    
    String chekViolQuery = "select COUNT(*) from PDB_PLUG_IN_VIOLATIONS where UPPER(NAME)=UPPER('" +
                           pdbAttr.m_pdbDBName + "')" + " and cause = 'Non-CDB to PDB' and status = 'PENDING'";

    try
    {
      CommonAttributes comnAtr = m_host.getCommonAttributes();
      // The script path is built from this home, as <home>/rdbms/admin/noncdb_to_pdb.sql.
      String home = comnAtr.getOracleHome();

      Trace.out("execute : " + pdbStatusQuery);
      String[] pdbStatus = m_engine.executeQuery(pdbStatusQuery);
      
      Trace.out("pdbStatus.length : " + pdbStatus.length);
		
      // The script runs only when the PDB is restricted and has pending violations. For example,
      // RESTRICTED "YES" with a count of "2" runs it, while "NO" skips the script and the method
      // returns true.
      if (pdbStatus.length > 0 &&
          pdbStatus[0].equalsIgnoreCase("YES"))
      {
        Trace.out("pdbStatus[0] : " + pdbStatus[0]); // check if YES // 
        Trace.out("execute : " + chekViolQuery); // Check for any pending violation //

        String[] violationCount = m_engine.executeQuery(chekViolQuery);

        if (violationCount.length > 0)
        {
          // A count that is not numeric throws NumberFormatException, which neither catch below
          // handles.
          int totalViolation = Integer.valueOf(violationCount[0]);
          Trace.out("total violation : " + totalViolation);
          if(totalViolation>0) 
          {
            // The script runs inside the PDB. The session then goes back to cdb$root, so the close
            // and reopen below run from the root container.
            m_engine.executeSql("alter session set container="+pdbAttr.m_pdbDBName);
            Trace.out("execute Script : noncdb_to_pdb.sql ");
            m_engine.executeScript(home+CommonAttributes.FILE_SEPARATOR+"rdbms"+
			CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"noncdb_to_pdb.sql ");
            m_engine.executeSql("alter session set container=cdb$root");
            Trace.out("bounce pdb " + pdbAttr.m_pdbDBName);
            // Closed on all instances for a cluster host, matching how openPDB opened it, and then
            // reopened through openPDB under the same rules as the first open.
            if(m_host.isOPS())
            {
              m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " close immediate instances=all");
            }
            else
            {
              m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " close immediate");
            }
            openPDB(pdbAttr);
	  }
	}
      }
    }
    catch (InterruptedException e)
    {
      // An interrupt is not rethrown. The false result makes executeImpl report a failed
      // conversion.
      Trace.out(e.getMessage());
      Trace.out(e);
      return false;
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      return false;
    }

    // Also reached when no conversion was needed.
    return true;
  }
  
  /**
   * Get the name of a sql script file used as a sql script 
   *
   * @return name of the file.
   */
  private String getSqlScriptFileName()
  {
    DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
    // PDB$SEED gets the fixed name plug_PDBSeed.log; any other PDB gets plug_<name>.log, for
    // example plug_SALES.log.
    if(pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
    {
      return "plug_PDBSeed.log";
    }
    return "plug_"+pdbAttr.m_pdbDBName+ ".log";
  }
}
