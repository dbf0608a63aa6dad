/*
 * Reads the layout and settings of an existing database so it can be used as a clone source,
 * filling the host's storage, init-parameter, option and clone attributes. executeImpl connects as
 * SYSDBA, starts the instance if it does not answer a query, then gathers, in order: installed
 * options, redo log groups, non-default parameters, archive mode, control files, datafiles,
 * tempfiles, open PDBs and the spfile. It then shuts the database down, through the HA utilities
 * on RAC, and restores NLS_LANG in a finally block. The m_bDBStarted and m_bDBShutdown flags are
 * shared with cancel(), which uses them to decide whether to reconnect and shut down an instance
 * this step started.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.SQLQueryExecutionHelper;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageEntity;

/**
 * Step run once per clone operation; the gathered values are written into attribute objects owned
 * by the Host context rather than kept in this class.
 */
public final class CloneDataGatheringStep extends Step
{
  /**
   * Progress budget for the step; executeImpl reports four 20% increments against it, so 80 of the
   * 100 units are reported before it returns.
   */
  protected static final int PROGRESS_UNIT = 100;
  
  private static final String LOG_FILE_NAME = "CloneDataGathering.log";

  /**
   * Literal selected from dual and compared with the echoed value to decide whether the instance
   * is answering queries.
   */
  private static final String DB_RUNNING = "database_running"; 
  /**
   * Set true only after a successful shutdown at the end of executeImpl; cancel() skips its own
   * shutdown when this is set.
   */
  private boolean m_bDBShutdown;
  /**
   * True while this step has started an instance that it has not yet shut down; cancel() shuts the
   * instance down only in that case.
   */
  private boolean m_bDBStarted;
  

  /**
   * Indexes into the two-element array returned by getNamePath.
   */
  private static final int NAME = 0,
                            PATH = 1;

  /**
   * Registers the step under its clone-data-gathering ID, with a display string looked up from the
   * same key and a progress unit of 100.
   */
  public CloneDataGatheringStep()
  {
    super(DBCAStepID.CLONE_DATA_GATHERING,DBCAStepID.getString("CLONE_DATA_GATHERING"),PROGRESS_UNIT);
  }

  /**
   * Always reports not done, so completion is never taken from this method.
   */
  public boolean done()
  {
    return false;
  }

  /**
   * Casts the context to Host, which supplies every attribute object filled here; a context that
   * is not a Host fails with ClassCastException before any work is done.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException,InterruptedException
  {
    Host host = (Host)context;
    SQLEngine engine = null;
  
    
    try
    {
      // Both flags are reset so a rerun of the step does not inherit state from an earlier run
      // that cancel() might act on.
      m_bDBShutdown = false;
      m_bDBStarted = false;

      DatabaseStorageAttributes storageAttr=host.getDBStorageAtributes();
      CloneDatabaseBean cloneAttr = storageAttr.getCloneDatabaseBean();
      DBOptionAttributes optionAttr = host.getDBOptionAttributes();
      // Storage attributes, the tempfile list and option selections are cleared first so gathered
      // entries are not appended to those of a previous run.
      storageAttr.initialize();
      cloneAttr.m_tempfiles.removeAllElements();
      optionAttr.clear();

      // If the host has no SQL interface yet, resetStepSQLInterface creates one and it is fetched
      // again.
      engine=(SQLEngine)host.getStepSQLInterface();
      if (engine == null)
      {
        host.resetStepSQLInterface();   
        engine = (SQLEngine)host.getStepSQLInterface();
      }

      CommonAttributes comnAttr = host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
    
      // start the SID service if it is not running yet
      if (!osUtil.isSidServiceStarted(comnAttr.getSID()))
        osUtil.startSidService(comnAttr.getSID());


      // This step is registered as the error listener and the handler is attached to the engine,
      // so SQL errors during gathering are reported through the step.
      StepErrorHandler errHandler=host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);


  	  // NLS_LANG is forced to AMERICAN_AMERICA.AL32UTF8 for the whole run; the finally block puts
  	  // back the host's original value or removes the property.
  	  Trace.out("Setting NLS_LANG to AMERICA.AL32UTF8");
	  System.setProperty("NLS_LANG", "AMERICAN_AMERICA.AL32UTF8");
                 
                                       
      // In every mode except 2 the engine is told it is done before connecting here, and again in
      // the finally block.
      if(host.getCurrentMode() != 2)
        engine.done();

                                             
      engine.connect(cloneAttr.m_sysUserName,
                     cloneAttr.m_sysPassword, 
                     "SYSDBA");
      engine.setEchoOn();

      // Detect whether the instance is up by querying dual
      engine.setSQLErrorHandler(null);
      boolean bDBRunning = false;
      try
      {
        String[] value = engine.executeQuery("select  '"+ DB_RUNNING +"' from dual;");
        // An empty result or a different value also counts as not running, which leads to a
        // startup below.
        if (value.length > 0 && value[0].equals(DB_RUNNING))
          bDBRunning = true;
      }
      catch (SQLFatalErrorException e)
      {

      } 
      engine.setSQLErrorHandler(errHandler);
      // Spooling starts only after the probe, so the step log records the gathering queries and
      // any startup.
      engine.setSpool(getStepLogFile());
      if (!bDBRunning)
      {
        Trace.out ("Starting instance=" + comnAttr.getSID());
        engine.startup();
        // Recorded so that a cancel before the final shutdown stops the instance this step brought
        // up.
        m_bDBStarted = true;
      }

      if( bDBRunning || m_bDBStarted )
      {
        Trace.out("update db alert log File");
        host.updateDBAlertLogFile(this);       
      }
            
      // Control file limits are read now, while connected; they are applied to the new
      // ControlFileBean after the control file list is built, or replaced by the stored defaults
      // if this map is null or empty.
      HashMap ctrlFilemap = ControlFileBean.getMaxInfo(engine);
      InitParamAttributes initAtributes = host.getInitParamAttributes();

      // RAC detection runs only when the host does not already know the database is clustered.
      if (!host.isOPS())
        host.detectRAC(engine);
  
        
      // ---- start of initializing DBoption related objects----

      DBOptionStep [] dbOptions = (DBOptionStep [])host.getStepManager().getAllOptions();
      engine.setSQLErrorHandler(errHandler);
      String [] result;
      
      // Each option supplies its own detection SQL and its ignorable and fatal error lists; the
      // handler is loaded with those lists before the query and cleared after, so one option's
      // error rules never apply to the next.
      for (int i=0;i<dbOptions.length;i++)
      {
        errHandler.setIgnorableErrors(dbOptions[i].getIgnorableErrors());
        errHandler.setFatalErrors(dbOptions[i].getFatalErrors());

        String strDetectOption = dbOptions[i].generateDetectOption();
        result = engine.executeQuery(strDetectOption);

        // A first row other than "0" marks the option as selected; an empty result or "0" marks it
        // not selected.
        if (result.length>0 && !result[0].equals("0"))
        {
          optionAttr.setOptionSelected(true,dbOptions[i].getID());
        
          // Options with no configured-query leave their configured flag untouched; otherwise "0"
          // means not configured and any other first value means configured.
          String sqlQuery = dbOptions[i].getOptionConfiguredQuery();
          if(sqlQuery != null)
          {
            result = engine.executeQuery(sqlQuery);
            if ( result != null && !result[0].equals("0"))
              optionAttr.setOptionConfigured(true,dbOptions[i].getID());
            else if ( result != null && result[0].equals("0"))
              optionAttr.setOptionConfigured(false,dbOptions[i].getID());
          }   
        }// end of if result[0]!=0 
        else // option not selected  
        {
          optionAttr.setOptionSelected(false,dbOptions[i].getID());
        } 
        errHandler.clearErrors();
      }     

      // From here on no error handler is attached, so any SQL failure throws
      // SQLFatalErrorException and ends the step through the outer catch.
      engine.setSQLErrorHandler(null);

      //Redo Log Group

      String [] groupName = engine.executeQuery("select distinct group# from v$log " +
                                                "order by group#;");
      // Builds one RedoLogGroupBean per distinct group#, in ascending group order, and adds it to
      // the storage attributes.
      for (int i=0;i<groupName.length;i++)
      {
        RedoLogGroupBean redoAttr = new RedoLogGroupBean();
        redoAttr.setGroupId(groupName[i]);
        
        // On RAC each group records its thread, taken from the first row for that group.
        if (comnAttr.isOPS())                              
        {
          String [] threadNum = engine.executeQuery("select thread# from v$log " +
                                                    "where group#='"+groupName[i]+"';");
          Trace.out( "group#="+groupName[i]+" belongs to thread#="+threadNum[0]);
          redoAttr.setThread(Integer.parseInt(threadNum[0]));
        }

        String [] members = engine.executeQuery("select member from v$logfile where " +
                                                "group#='"+groupName[i]+"';");

        for (int j=0;j<members.length;j++)
        {
          // Each member path is split into file name and directory; isNew=false marks the member
          // as an existing file of the source database.
          String[] namePath=getNamePath(members[j]);
          RedoFile member = new RedoFile();
          member.setPath(namePath[PATH]);
          member.setName(namePath[NAME]);
          member.isNew=false;                                                            
          
          redoAttr.addRedoMember(member);
        }

        String [] sizeInBytes = engine.executeQuery("select bytes from v$log where "+
                                                    "group#='"+groupName[i]+"';");
        // Sizes are stored in KB: 52428800 bytes gives 52428800/1024 = 51200. With no row or a
        // non-numeric value the size falls back to 50*1024 = 51200 KB, which is 50 MB.
        if (sizeInBytes.length > 0)
        {
          // the size may not be a valid number; fall back to a default of 50MB
          try {
            redoAttr.setFileSize((int)(Long.valueOf(sizeInBytes[0]).longValue()/1024));
          } catch (NumberFormatException nfex) {
            redoAttr.setFileSize(50 * 1024);
          }

        }
        else
          redoAttr.setFileSize(50 * 1024);
        redoAttr.setFileUnit(StorageEntity.KBYTES.stringValue());
        //Add redo log group to storage attributes class member list.
        storageAttr.addRedoLogGroup(redoAttr);
      }
    
      progressByPercentage(20);


      //init attributes

      initAtributes.setLocalListenerEntry(false);

      // Only non-default parameters are gathered, excluding names tied to the source's identity,
      // listeners, included files, control files and events; on RAC remote_listener is excluded as
      // well.
      String paramSql = "select name from v$parameter where isdefault='FALSE' and " +
        	  				"name!='local_listener' and name!='ifile' and " +
                            "name!='spfile' and name!='control_files' and " +
			                "name!='db_name' and name!='instance_name' " + 
            				"and name!='service_names' and name!='db_domain' and name!='db_unique_name' " +
            				 "and name!='event' and name!='_catalog_foreign_restore' " +
            				 "and name!='cluster_interconnects' "; 
            if (host.isOPS())
            	paramSql +=  "and name!='remote_listener'";
            paramSql += ";";


      		  
      		Trace.out ("paramSql =" +paramSql);
                                                          
      // Each selected name is then read back with its own value query inside the loop below.
      String [] initParamNames = engine.executeQuery(paramSql);

	  boolean bOFAEnabled = host.isOFAInTemplateEnabed();

      for (int i=0;i<initParamNames.length;i++)
      {
        // Names that getDBParameter does not know are skipped. Exactly one value row is parsed as
        // the value; no row or several rows set an empty value instead.
        String [] initParamValue = engine.executeQuery("select value from v$parameter " +
                                                       "where name='"+initParamNames[i]+"';");
        DBParameter storedParam = initAtributes.getDBParameter(initParamNames[i]);
        if (storedParam != null)                           //the parameter is supported in DBCA
        {
          if(initParamValue.length == 1)
          {
              storedParam.parseNsetValue(initParamValue[0]);
          }
          else
              storedParam.parseNsetValue("");                                                          
          
          // When the template uses OFA, the dump, audit and diagnostic destinations are replaced
          // with the folder variables from CommonAttributes instead of the source's literal paths.
          if(bOFAEnabled)
          {
            if(initParamNames[i].equalsIgnoreCase("user_dump_dest"))
            	storedParam.setValue(comnAttr.getUDumpFolderInVars());
            else if(initParamNames[i].equalsIgnoreCase("background_dump_dest"))
            	storedParam.setValue(comnAttr.getBDumpFolderInVars());
            else if(initParamNames[i].equalsIgnoreCase("core_dump_dest"))
            	storedParam.setValue(comnAttr.getCDumpFolderInVars());
            else if(initParamNames[i].equalsIgnoreCase("audit_file_dest"))
           	storedParam.setValue(comnAttr.getADumpFolderInVars());
            if(initParamNames[i].equalsIgnoreCase("diagnostic_dest"))
            	storedParam.setValue(comnAttr.getDiagDestFolderInVars());
            
          }
        }
      }
      // If db_block_buffers is included, replace it with db_cache_size
                                               
      DBParameter param = initAtributes.getDBParameter("db_block_buffers");
      // If db_block_buffers was gathered it is dropped and db_cache_size is included instead, set
      // in MB to the buffer cache size that InitParamAttributes computes; getDBParameter is
      // expected to return non-null for both names.
      if(param.isInclude())
      {
    	  int buffCache = initAtributes.getBufferCacheInMB();
    	  param.setInclude(false);
    	  param = initAtributes.getDBParameter("db_cache_size");
    	  param.setUnit(StorageEntity.MBYTES.intValue()); 
    	  param.setValue(buffCache);
    	  param.setInclude(true);
      }
      
      // With XDB shared-server dispatchers configured, the dispatchers value is rewritten through
      // getXDBDispatcherInVars using the gathered value.
      if(initAtributes.isMTSForXDBConfigured())
      {
      	DBParameter storedParam = initAtributes.getDBParameter("dispatchers");
      	String varDisp = comnAttr.getXDBDispatcherInVars(storedParam.getStringValue());
      	storedParam.setValue(varDisp);
    	  
      }

      // Under OFA every included archive destination keeps only its last directory name, placed
      // under the datafile folder variable: LOCATION=/arch/dest1 becomes 'LOCATION=' plus that
      // folder plus dest1.
      if(bOFAEnabled)
      {
      	for(int i=0;i<initAtributes.m_nTotalArchiveDests;i++)
      	{
      		param = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
      		if(param != null && param.isInclude())
      		{
      			String value = InitParamAttributes.getArchDestinationFromParam(param.getStringValue());
      			if(value != null)
      			{
      				File dir = new File(value);      				
      				param.setValue("'LOCATION="+comnAttr.getDatafileFolderInVars() +dir.getName() +"'");
      			}
      		}
      	}
      	
  	    // log_archive_dest and log_archive_duplex_dest are rebased the same way, without the
  	    // LOCATION= wrapper.
  	    param = initAtributes.getDBParameter("log_archive_dest");
  	    if(param != null && param.isInclude())
  	    {
  		  	File dir = new File(param.getStringValue());
  		  	param.setValue(comnAttr.getDatafileFolderInVars() +dir.getName());
  	    }

      	param = initAtributes.getDBParameter("log_archive_duplex_dest");
        if(param != null && param.isInclude())
        {
          	File dir = new File(param.getStringValue());
          	param.setValue(comnAttr.getDatafileFolderInVars() +dir.getName());
        }
          	  
        // The file-creation and recovery destinations are replaced wholesale by the database-area
        // and recovery-area variables.
        param = initAtributes.getDBParameter("db_create_file_dest");
        if(param != null && param.isInclude())
        {
            	new File(param.getStringValue());
            	param.setValue(comnAttr.getDatabaseAreaInVars());
        }
  
        param = initAtributes.getDBParameter("db_recovery_file_dest");
        if(param != null && param.isInclude())
        {
            	new File(param.getStringValue());
            	param.setValue(comnAttr.getRecoveryAreaInVars());
        }
           
      }
      
      
      // determine if the database is in archivelog mode
      
      String[] logModes= engine.executeQuery("select LOG_MODE from v$database");
      // Archive mode is set if any returned row reads ARCHIVELOG; an empty result leaves it false.
      boolean bArchMode= false;
      for ( int i = 0; i < logModes.length; i++)
       {
         if ( logModes[i].equals("ARCHIVELOG"))
           bArchMode= true;
       }
      initAtributes.setArchiveMode(bArchMode);
            
      progressByPercentage(20);

      // control file section
      String [] controlFiles = engine.executeQuery("select name from v$controlfile;");
      
      ControlFileBean ctlAttr = new ControlFileBean();
      
      // Under OFA, even-indexed control files go to the datafile folder and odd-indexed ones to
      // the recovery area under a {DB_UNIQUE_NAME} subfolder: index 0 goes to the datafile folder,
      // index 1 to the recovery area, index 2 back to the datafile folder. Without OFA each file
      // keeps its source directory.
      String fileDestination = comnAttr.getDatafileFolderInVars();
      String ctlFiledest = fileDestination;
      String recoveryDestination = comnAttr.getRecoveryAreaInVars() 
      +CommonAttributes.FILE_SEPARATOR
      			+"{"
      			+"DB_UNIQUE_NAME"
      			+"}";
      
      for (int i=0;i<controlFiles.length;i++)
      {
        String[] namePath=getNamePath(controlFiles[i]);
        ControlFile image = new ControlFile();

        // Control files alternate between the datafile destination
        // and the recovery file destination.
        if( i % 2 != 0 )  // odd number
          ctlFiledest = recoveryDestination;
        else //Even number
        	ctlFiledest = fileDestination;

        String path = (bOFAEnabled)?ctlFiledest:namePath[PATH];           
        image.setPath(path);
        image.setName(namePath[NAME]);
        ctlAttr.addControlfile(image);
      }

      
      if ( ctrlFilemap != null && ctrlFilemap.size() > 0 )
      {
        // Map values are strings, converted to Short; a non-numeric value raises
        // NumberFormatException.
        ctlAttr.maxDatafiles   = new Short(((String)ctrlFilemap.get("l_mdatf")));
        ctlAttr.maxInstances   = new Short(((String)ctrlFilemap.get("l_minst")));
        ctlAttr.maxLogHistory  = new Short(((String)ctrlFilemap.get("l_mlogh")));
        ctlAttr.maxLogfiles    = new Short(((String)ctrlFilemap.get("l_mlogf")));
        ctlAttr.maxLogMembers  = new Short(((String)ctrlFilemap.get("l_mlogm")));
        Trace.out( " max ctrl file attributes "+
                                                           ctlAttr.maxDatafiles+", "+
                                                           ctlAttr.maxInstances+", "+
                                                           ctlAttr.maxLogHistory+","+ 
                                                           ctlAttr.maxLogfiles +"'"+
                                                           ctlAttr.maxLogMembers);
      }else
      {
        // Without limits from the source, the limits already held by the storage attributes are
        // carried over.
        ctlAttr.maxDatafiles   = storageAttr.getControlFileAttribute().maxDatafiles;
        ctlAttr.maxInstances   = storageAttr.getControlFileAttribute().maxInstances;
        ctlAttr.maxLogHistory  = storageAttr.getControlFileAttribute().maxLogHistory;
        ctlAttr.maxLogfiles    = storageAttr.getControlFileAttribute().maxLogfiles;
        ctlAttr.maxLogMembers  = storageAttr.getControlFileAttribute().maxLogMembers;
      }
      
      boolean isCDB = host.isCDB();
      host.getCommonAttributes().setIsCDB(isCDB);
      storageAttr.setControlFileAttribute(ctlAttr);
      
      //To set control_files in init.ora
      InitParamAttributes initAttr = host.getInitParamAttributes();
      param = initAttr.getDBParameter("control_files");
      param.setValue(storageAttr.getControlFilesForInitParam(), true);
      progressByPercentage(20);

      
      // datafiles and tablespace section

	  String[] dbName = engine.executeQuery("select value from v$parameter where name='db_name'");
	  // The source database name is recorded only if db_name returns a row.
	  if(dbName.length >0)
      	cloneAttr.setSourceDBName(dbName[0]);
        
        //It executes these queries on the DB and, for a CDB, also on the PDBSEED
        
        String datafileNamesQuery= "select file_name FROM cdb_data_files order by file_id;";
        // The datafile queries all sort by file_id and run on the same containers in the same
        // order, so the arrays are parallel: index i in each refers to the same file, and the loop
        // below depends on that.
        String [] dataFiles = executeQueryOnDBAndPDBSeed(engine, datafileNamesQuery, isCDB) ;                         
        Trace.out("Datafiles retrieved are:" +dataFiles);
        
        String datafileIDsQuery = "select file_id FROM cdb_data_files order by file_id;";
        String [] dataFileIds = executeQueryOnDBAndPDBSeed(engine, datafileIDsQuery, isCDB) ;
        Trace.out("DatafileIds retrieved are:" +dataFileIds);
        
        // Sizes come back in MB from the division in the query: 104857600 bytes gives 100.
        String datafileSizeQuery = "select bytes/(1024*1024) FROM cdb_data_files order by file_id;";
        String [] size = executeQueryOnDBAndPDBSeed(engine, datafileSizeQuery, isCDB) ;
        Trace.out("Datafile sizes retrieved are:" +size);
        
        String tablespacesQuery = "select tablespace_name FROM cdb_data_files order by file_id;";
        String[] tablespace = executeQueryOnDBAndPDBSeed(engine, tablespacesQuery, isCDB) ;
        Trace.out("Tablespaces retrieved are:" +tablespace);
        
        String autoExtendQuery = "select autoextensible FROM cdb_data_files order by file_id;";
        String[] autoextend= executeQueryOnDBAndPDBSeed(engine, autoExtendQuery, isCDB) ; 
        Trace.out("Autoextend values retrieved are:" +autoextend);
        
        String conIdsQuery="select NVL(CON_ID, 1) FROM cdb_data_files order by file_id;";
        String[] conId= executeQueryOnDBAndPDBSeed(engine, conIdsQuery, isCDB)  ;
        Trace.out("ConIDs retrieved are:" +conId);
        
        //Block size
        String blockSizesQuery= "select block_size FROM cdb_tablespaces,"
                				  +" cdb_data_files where NVL(cdb_tablespaces.con_id, 1) = NVL(cdb_data_files.con_id,1)"
                				  +" and cdb_tablespaces.tablespace_name = cdb_data_files.tablespace_name"
                                  +" order by file_id;";  
        String[] blocksize=executeQueryOnDBAndPDBSeed(engine, blockSizesQuery, isCDB)  ;
        Trace.out("Blocksizes retrieved are:" +blocksize);
        
        String contentQuery;
        String[] tablespaceContents = null;
      
        //fetching and populating the cloneFile attributes
        for (int i=0;i<dataFiles.length;i++){
      	  contentQuery = "select CONTENTS from  cdb_tablespaces where TABLESPACE_NAME='"
      	                 +tablespace[i] +"'"
      					 +" AND CON_ID = " + conId[i] + ";";
      	  //If the datafile belongs to PDB$SEED, the query is executed on the PDB$SEED.
      	  boolean executeQueryOnPDBSeed = SQLQueryExecutionHelper.isPDBSeedDataOrTempfile(
      	  								 engine, dataFiles[i]);
      	  tablespaceContents = SQLQueryExecutionHelper.executeQuery(engine, contentQuery, executeQueryOnPDBSeed);
      	  Trace.out("tablespaceContents array size "+tablespaceContents.length); 

          boolean b_autoextend = false;
          // Only "YES", in any case, marks the file autoextensible; any other value leaves it
          // false.
          if(autoextend[i].equalsIgnoreCase("YES"))
      	        b_autoextend = true;
          double idfSize = StringUtil.getDoubleValue(size[i].trim());
          int iconId = Integer.valueOf(conId[i].trim()).intValue();
          int iblkSize = Integer.valueOf(blocksize[i]).intValue();
          cloneAttr.getDatafiles().add(new CloneDataFileAttributes(dataFiles[i],
                tablespace[i],
                dataFileIds[i],
                idfSize, tablespaceContents[0], b_autoextend, iblkSize,iconId));

        }
        // Tempfiles are gathered with the same parallel-array layout as datafiles, also ordered by
        // file_id.
        String tempFilesQuery= "select file_name FROM sys.cdb_temp_files order by file_id;";
        String[] tempFiles= executeQueryOnDBAndPDBSeed(engine, tempFilesQuery, isCDB)  ;
        Trace.out("TempFiles retrieved are:" +tempFiles);
                             
        String tempFileIdsQuery = "select file_id FROM sys.cdb_temp_files order by file_id;";
        String[] tempFileIds = executeQueryOnDBAndPDBSeed(engine, tempFileIdsQuery, isCDB);
        Trace.out("TempFileIds retrieved are:" +tempFileIds);
          
        String tempFileSizesQuery= "select bytes/(1024*1024) FROM sys.cdb_temp_files order by file_id;";
        String[] tempsize= executeQueryOnDBAndPDBSeed(engine, tempFileSizesQuery, isCDB);
        Trace.out("Tempfile sizes retrieved are:" +tempsize);
          
        String tempTablespacesQuery= "select tablespace_name from cdb_temp_files order by file_id;";
        String[] tempTblSpaces = executeQueryOnDBAndPDBSeed(engine, tempTablespacesQuery, isCDB);
        Trace.out("Temp tablespaces retrieved are:" +tempTblSpaces);
          
          
        String tempFileConIdsQuery= "select NVL(CON_ID, 1)  from cdb_temp_files order by file_id;";
        String[] tempfileconIds = executeQueryOnDBAndPDBSeed(engine, tempFileConIdsQuery, isCDB);
        Trace.out("Tempfiles con ids retrieved are:" +tempfileconIds);
          
        int iTempconId; 
        for ( int j=0;j<tempFiles.length;j++){
      	  // Container IDs of null are already mapped to 1 by the NVL in the query, so parsing
      	  // succeeds for non-CDB rows.
      	  iTempconId = Integer.valueOf(tempfileconIds[j].trim()).intValue();
      	  String tblsContQuery= "select CONTENTS from  sys.cdb_tablespaces where TABLESPACE_NAME='"+ tempTblSpaces[j]
                                                  +"' and con_id="+ iTempconId +";";
             		  
      	  Trace.out("tblsContQuery "+tblsContQuery);
      	  boolean executeQueryOnPDBSeed = SQLQueryExecutionHelper.isPDBSeedDataOrTempfile(
      	  									engine, tempFiles[j]);
      	  tablespaceContents = SQLQueryExecutionHelper.executeQuery(engine, tblsContQuery,executeQueryOnPDBSeed);
      	  // Unlike datafiles, the tempfile size is passed as the raw query string rather than
      	  // parsed.
      	  cloneAttr.m_tempfiles.addElement(new CloneTempfileAttributes(tempFiles[j], tempTblSpaces[j],
                    tempFileIds[j], tempsize[j], tablespaceContents[0], iTempconId));
        } 
        
        //storing PDB information
        Trace.out("Querying dba_pdbs");
        // Only PDBs open read-write or read-only are listed, each as one PDB_ID|PDB_NAME|DBID
        // string in PDB_ID order.
        String [] pdbs = engine.executeQuery("select a.PDB_ID||'|'||a.PDB_NAME||'|'||a.DBID from "
				        			+"dba_pdbs a, v$pdbs b"
				        			+" where "
				        			+ " a.con_id=b.con_id and"
				        			+ " ( b.open_mode='READ WRITE' or "
				        			+" b.open_mode='READ ONLY')"
	        				+" order by a.PDB_ID;");
        
  		PluggableDatabaseBean pdbBean;
		if(pdbs != null && pdbs.length > 0)
		{
          for (int j=0;j<pdbs.length;j++) 
          {
    		Trace.out("Processing: "+pdbs[j]);
    	
        	String pdbId = null, pdbName = null;
        	String dbId = null;
        	// A row such as 3|PDB1|12345 yields pdbId 3, pdbName PDB1 and dbId 12345, added as one
        	// PluggableDatabaseBean.
        	StringTokenizer tok = new StringTokenizer(pdbs[j] , "|");
        	while (tok.hasMoreTokens())
        	{
        		pdbId = tok.nextToken().trim();
        		pdbName = tok.nextToken().trim();
        		dbId = tok.nextToken().trim();
        		pdbBean = new PluggableDatabaseBean(pdbName, Integer.valueOf(pdbId).intValue(), dbId);
        		storageAttr.m_pdbBeanList.add(pdbBean);
        	
        	}
          }
          
		}
        progressByPercentage(20);

        boolean bUseSpFile = false;
        // creating init params for spfile 
        String [] spfileName = engine.executeQuery("select value from v$parameter where "+
                                                    "name='spfile'");
        // An spfile is used only when the source has a non-blank spfile value and getSpFile
        // returns a name for it; otherwise the clone is set to use a pfile.
        if (spfileName.length > 0 &&
            spfileName[0].trim().length() > 0 )
        {
        	String name = DatabaseAttribute.getSpFile(spfileName[0], comnAttr, bOFAEnabled);
        	if(name != null)
        	{
        		// the new database's own spfile in that folder, as the structure template has it
        		name = name.substring(0, name.lastIndexOf(CommonAttributes.FILE_SEPARATOR) + 1) + "spfile{SID}.ora";
        		initAttr.setSPFile(name);
        		bUseSpFile=true;
        	}
            
        }
        initAttr.setUseSPFile(bUseSpFile);
         
    		
    	// For a CDB the PDB open modes are saved here, while the database is still up, before the
    	// shutdown below closes them.
    	if(host.isCDB())
    	{
    	    //Pluggable Databases
    		PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
	        //Save current pdbs running mode
    		Trace.out("Saving Pluggable database open mode status");
	        pdbUtils.savePDBsOpenModeStatus();
    	}	
    	
    	
        // Single-instance databases are shut down through the SQL engine; on RAC the services are
        // stopped first and then the database is stopped IMMEDIATE through HADatabaseUtils.
        if (!comnAttr.isOPS()) 
        {
        	engine.shutdown(0);
        }else
        {
           try {
      	     HADatabaseUtils haDatabaseUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
      		 //Shutdown the service before shutting down the database
             Trace.out("Shutting down the HA services");
             String[] serviceNames = null;
      		 // Get the service names
			try {
				// If listing services fails, the message is shown and serviceNames stays null when
				// passed to stopService.
				serviceNames = haDatabaseUtils.getServicesNames();
			} catch (DatabaseException e) 
			{
				Trace.out(e);
    			host.getMessageHandler().showMessage(e.getMessage());
			} 
         	 String message = haDatabaseUtils.stopService(
         			 serviceNames);
         	 if(message != null)
    			host.getMessageHandler().showMessage(message);
      		 Trace.out("Shutting down the database");
      		 StopOptions[] stopoptions = new StopOptions[1]; 
      		 stopoptions[0] = StopOptions.IMMEDIATE;
      		 // A database that is already stopped is only traced; the other cluster failures end
      		 // the step with StepExecutionException.
      		 boolean status = haDatabaseUtils.stop(stopoptions, 
      					    		false);
      		 Trace.out("Shutdown database status = "+status);
      		 engine.done();
           } catch (SoftwareModuleException e) 
    		{
               Trace.out(e);
    			throw new StepExecutionException(e.getMessage());
    		} catch (NotExistsException e) 
    		{
                Trace.out(e);
    			throw new StepExecutionException(e.getMessage());
    		} catch (AlreadyStoppedException e) 
    		{
                Trace.out(e);
    		} catch (CompositeOperationException e) 
    		{
                Trace.out(e);
    			throw new StepExecutionException(e.getMessage());
			} 
        }
        
        // The init file for the clone is init.ora in the OFA pfile location variable.
        initAttr.setInitFile(comnAttr.getOFAPFileLocationInVars()+CommonAttributes.FILE_SEPARATOR+"init.ora");

      // After a clean shutdown cancel() will reconnect but not shut down again.
      m_bDBStarted = false;
      m_bDBShutdown = true;    
      // SQL and I/O failures anywhere above are traced and rethrown as StepExecutionException with
      // the same message.
      engine.spoolOff();
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    finally
    {
    	Trace.out("Reset Original NLS_LANG : " + host.getOrigNLSLangProperty());
    	// Runs on success and failure alike, so the JVM-wide NLS_LANG change never outlives the
    	// step.
    	if(host.getOrigNLSLangProperty() != null)
    		System.setProperty("NLS_LANG", host.getOrigNLSLangProperty());
    	else
    	{
    		System.getProperties().remove("NLS_LANG");
    	}
		// The engine is released except in mode 2; an IOException while releasing is only traced
		// so it cannot mask an earlier exception.
		if(host.getCurrentMode() != 2 && engine!=null)
    	{
	      try
	      {
	        engine.done();
	      }
	      catch (IOException e)
	      {
	        Trace.out(e.getMessage());
	      }
    	}
    }
  }

  /**
   * Splits a full path into name and directory: /data/db/redo01.log gives name redo01.log and path
   * /data/db followed by FILE_SEPARATOR.
   */
  private String[] getNamePath(String fullName)
  {
    String[] namePath = new String[2];
    File file = new File(fullName);
    namePath[NAME] = file.getName();
    namePath[PATH] = file.getParent()+CommonAttributes.FILE_SEPARATOR;
    return namePath;
  }

  /**
   * Only prints a line; nothing gathered by executeImpl is rolled back here.
   */
  public void undo() throws  StepExecutionException
  {
	  System.out.println("CloneDataGatheringStep.undo()...");
  }

  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
    StepSQLInterface sqlEngine = null;

    // Connects as SYSDBA only if this step started or shut down the instance, and shuts down only
    // an instance it started and has not yet shut down; both flags are then cleared so a second
    // cancel does nothing.
    Host host = (Host)context;
    try
    {
      CloneAttributes cloneAttr = host.getCloneAttributes();
      sqlEngine = host.getStepSQLInterface();
      if(sqlEngine != null)
      {
        if (m_bDBShutdown || m_bDBStarted)
        {
          sqlEngine.connect(cloneAttr.m_sysUserName,
                            cloneAttr.m_sysPassword,
                            "SYSDBA");
        }
        if (!m_bDBShutdown && m_bDBStarted)
        {
          sqlEngine.shutdown();
        }
      }
      m_bDBShutdown = false;
      m_bDBStarted = false;

    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (InterruptedException e)
    {
      // The interrupt status is restored before converting the interruption into a
      // StepExecutionException.
      Thread.currentThread().interrupt();
      throw new StepExecutionException(e.getMessage());
    }
  }

  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

  /**
   * Executes the query specified by <b>query</b> on the DB and the PDBSEED (only if 
   * <b>isCDB</b> is {@code true})
   * @param engine The SQLEngine
   * @param query  The query to be executed
   * @param isCDB  {@code true} if DB is CDB
   * @return	An array of Strings,each String being the result of <b>query</b> on the DB and/or
   * 		the PDBSEED (depending on whether the DB is a CDB or not)
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  private String[] executeQueryOnDBAndPDBSeed(SQLEngine engine, String query, boolean isCDB)
                   throws SQLFatalErrorException, InterruptedException {
	  
	  //Check if the arguments are valid  
	  if(engine==null || query==null)
	    return null;

	  // A null engine or query returns null; otherwise the result is never null, and empty when
	  // neither run returns rows.
	  List<String> resultList = new ArrayList<String>();
	  String[] result;
		
	  //Execute query on the DB itself
	  result= SQLQueryExecutionHelper.executeQuery(engine, query, false);
	  //Add to the resultList the result obtained above
	  if(result != null && result.length > 0)
	  {
		  resultList.addAll(Arrays.asList(result));
	  }
	  
	  //Executing on PDBSEED only if the source DB is a CDB
	  if(isCDB){
		  // For a CDB the seed's rows follow the database's rows, so callers receive one combined
		  // list in that order.
		  result= SQLQueryExecutionHelper.executeQuery(engine, query, true);
		  //Add to the resultList the result obtained above
		  if(result != null && result.length > 0)
		  {
		  	resultList.addAll(Arrays.asList(result));	
		  }  
	  }
	  
	  return resultList.toArray(new String[0]);
  }
}
