/*
 * Builds a cloned database by restoring its datafiles from an RMAN backup piece into a freshly
 * created instance. executeImpl first runs the instance-creation steps, then writes a temporary
 * pfile that points at a copy of a seed or backup control file and mounts the instance with it.
 * Outside mode 2 it catalogs and restores the piece through RMANUtil; in mode 2 it writes the same
 * RMAN commands to a script instead. setDataFileNames then reads the restored names from
 * V$DATAFILE_COPY back into the clone bean. A ProgressTracker thread reads the alert log.xml while
 * m_continueProgress stays true, and the finally block of executeImpl clears that flag.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;

public final class CloneRmanRestoreStep extends Step
{
  // Progress units for this step
  protected static final int PROGRESS_UNIT = 300;
  // Name of the log file
  private static final String LOG_FILE_NAME = "CloneRmanRestore.log";
  /**
   * Paths that cancel deletes one by one before resetting the field to null; a null vector means
   * there is nothing to delete.
   */
  private Vector m_filesExtracted; 
  
  // Constants and definitions for RMAN RESTORE

  private static int MEGA_BYTE = 1048576;
  private static int STATUS_CKPT_RD_CNT_FOR_URL = 2* MEGA_BYTE;
  protected static int PROGRESS_UNIT_REMAINING = 300;
  private final static String RMAN_RESTORE_DATA_SQL    = "rmanRestoreDatafiles.sql";
  private final static String RMAN_RESTORE_SWITCH_SQL  = "rmanSwitchToCopy.sql";
  private final static String RMAN_DELETE_FILES_SQL    = "rmanDeleteFiles.sql";
  /**
   * Fallback control file, looked up under <oracleHome>/assistants/dbca/templates when neither the
   * command line nor the clone bean supplies one; SEED_DB_NAME is the db_name that goes with it.
   */
  private final static String SEED_CONTROL_FILE       = "Seed_Database.ctl";
  private final static String SEED_DB_NAME       = "seeddata";
  private final String ORA_01109 = "ORA-01109";
  /**
   * The constructor copies these codes into the framework's ignorable list, and FATAL_ERRORS into
   * its fatal list.
   */
  private final String[] IGNORABLE_ERRORS = { ORA_01109} ;
  private final String ORA_01092 = "ORA-01092" ;
  private final String ORA_01034 = "ORA-01034" ;
  private final String ORA_03114 = "ORA-03114" ;
  private final String ORA_12560 = "ORA-12560" ;
  private final String[] FATAL_ERRORS = {ORA_01092, ORA_01034, ORA_03114, ORA_12560};
  /**
   * Loop condition for ProgressTracker.run, shared with that thread: set to true just before the
   * thread starts and to false in executeImpl's finally block.
   */
  private boolean m_continueProgress = true;
  private Thread m_progressThread;  
  /**
   * Maps each datafile m_ID to its restore target name, or to null in OMF mode. The map is kept
   * across runs of this step and is rebuilt only under the conditions checked before
   * getDatafileIdNameMapping is called.
   */
  HashMap m_datafileIdNameMap = new HashMap();
  
  /**
   * Constructor
   *
   */
  public CloneRmanRestoreStep()
  {
    super(DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE, DBCAStepID.getString("CLONE_DB_CREATION_RMAN_RESTORE"), PROGRESS_UNIT);

    //Set error behavior for this step
    Vector fatalErrors = new Vector();
    // setFatalErrors and setIgnorableErrors take Vectors, so each array is copied element by
    // element.
    for (int i=0; i<FATAL_ERRORS.length; i++)
      fatalErrors.addElement(FATAL_ERRORS[i]);
    super.setFatalErrors(fatalErrors);

    Vector ignorableErrors = new Vector();
    for (int i=0; i<IGNORABLE_ERRORS.length; i++)
      ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
    super.setIgnorableErrors(ignorableErrors);
  }

  /**
   * Decide whether to run this step.
   *
   * @return false
   */
  public boolean done()
  {
    // Constant false: the step keeps no record of an earlier completed run.
    return false;
  }
  
  /**
   * This method, when overriden in derived classes, causes implementing elements of the step to execute.
   *
   * @param context - The context object that provides communication with the calling entity.
   *
   * @exception StepExecutionException - An error occurred that prevents the continuation of the operation.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException 
   {
    try 
    {
      Host host = (Host)context;
      DatabaseStorageAttributes dbStorageAttribut = host.getDBStorageAtributes() ;
      CloneDatabaseBean cloneDBBean = dbStorageAttribut.getCloneDatabaseBean();
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      BasicStep preStep ;
      RMANConnectionInfo info = host.getRMANConnectionInfo();
      preStep = null;

     // RAC (OPS) hosts use the OPS instance-creation step. Other hosts may first run listener
     // configuration, which is skipped in mode 2 or when there are no listener parameters, and
     // then single-instance creation.
     if (host.isOPS())
      {
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      }
      else
      {
        // If listener parameters to be created
        if (host.getLsnrParamsToCreate() != null && host.getCurrentMode()!= 2)
        {
          Trace.out("calling step to create listener");
          preStep = StepFactory.getBasicStep(StepID.LISTENER_CONFIGURATION);
          // Call listener creation step
          callStep(preStep, host, 10);
        }
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
      }
      callStep(preStep, host, 5);
      Trace.out("Instance Creation went fine..........");
      CommonAttributes comnAtr = host.getCommonAttributes();
      StepSQLInterface engine = host.getStepSQLInterface();
      // Get init Attributes 
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      InitParameterFile paramFile = initAtributes.getInitParameterFile();

      Trace.out("db_recovery_file_dest=" + paramFile.getValue("db_recovery_file_dest"));
      Trace.out("db_recovery_file_dest_size=" + paramFile.getValue("db_recovery_file_dest_size"));
      // The recovery area size is forced only when a destination is set and its size is missing or
      // below 1. In that case it becomes 2147483648 bytes, which is 2 GiB.
      if (paramFile.getValue("db_recovery_file_dest") != null)
      {
        if(paramFile.getValue("db_recovery_file_dest_size") == null
        || paramFile.getLongValue("db_recovery_file_dest_size") < 1)
          paramFile.setParameter("db_recovery_file_dest_size", "2147483648");
      }
      
      paramFile.getName();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // SQL errors go to the host's handler with this step as the listener, and the engine logs
      // its statements under CloneRmanRestore.log.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.setSqlStepLogging(getStepLogFileName());
      Trace.out ("Setting NLS_LANG to AMERICA.AL32UTF8");
      System.setProperty ("NLS_LANG","AMERICAN_AMERICA.AL32UTF8");
      if(host.getCurrentMode() != 2)
        engine.done();
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
      engine.setEchoOn();
      engine.setSpool(this.getStepLogFile());
      InitParameterFile     tempPfile = null;
      // From here on all edits go to tempPfile. It is saved as
      // <loggingFolder>/init<SID>TempOMF.ora, used for the mount, and deleted at the end outside
      // mode 2.
      tempPfile    = (InitParameterFile)paramFile.clone();
      // Get the name of the pfile and make a temporary pfile
      tempPfile.setName(host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "init" + host.getCommonAttributes().getSID() + "TempOMF.ora");
      // Set certain parameters on this instance at cloning time.
      tempPfile.setParameter("db_unique_name","\""+comnAtr.getDBUniqueName()+"\"");
      Trace.out("_diag_hm_rc_enabled to false");
      tempPfile.setParameter("_diag_hm_rc_enabled","false");
      String seedControlFile = null;
      String sourceDBName = null;
      String backupCtlfile = comnAtr.replaceVariables(cloneDBBean.getBackupControlfileName());
      // The control file is chosen in priority order. First comes the command-line pair, which
      // needs both values. Next comes the bean's backup control file, but only if it exists on
      // disk. Last comes the seed file with db name seeddata. For example, with Oracle home
      // /u01/oh the fallback is /u01/oh/assistants/dbca/templates/Seed_Database.ctl.
      if(host.getCommandLineArguments().m_backupCtlFile != null &&
         host.getCommandLineArguments().m_seedDBName != null
        )
      {
	  seedControlFile = host.getCommandLineArguments().m_backupCtlFile;
	  sourceDBName = host.getCommandLineArguments().m_seedDBName;
      }
      else if(backupCtlfile != null && new File(backupCtlfile).exists())
      {
         seedControlFile = backupCtlfile;
	 sourceDBName = cloneDBBean.getSourceDBName();
      }
      else
      {
	 seedControlFile = host.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "assistants" + 
                      CommonAttributes.FILE_SEPARATOR + "dbca" + CommonAttributes.FILE_SEPARATOR + "templates" + 
                      CommonAttributes.FILE_SEPARATOR + SEED_CONTROL_FILE ;
	 sourceDBName = SEED_DB_NAME;   
      }
      Trace.out("Using control file: " + seedControlFile + "; sourceDBName: " + sourceDBName);
      // A missing control file becomes an IOException, which the outer catch turns into a
      // StepExecutionException.
      if(!new File(seedControlFile).exists())
      {
         Trace.out(seedControlFile + " does not exist");
	 throw new IOException("File not found: " + seedControlFile);
      }

      String tempControlFile = null;
      tempControlFile = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "tempControl.ctl";
      // The instance mounts a copy in the logging folder, so the chosen source control file is not
      // written by the mount. db_name must match the name held in that control file, which is why
      // it is the source name, while db_unique_name carries the new database's identity.
      osUtls.copyFile(seedControlFile, tempControlFile);
      tempPfile.setParameter("control_files","\""+tempControlFile+"\"");
      tempPfile.setParameter("db_name", "\"" + sourceDBName + "\"");

      // This branch applies when the source is a container database but consolidation is disabled
      // for the new database.
      if( host.getDBStorageAtributes().getCloneDatabaseBean().isSourceACDB() && 
          !host.getCommonAttributes().isEnableDBConsolidation())
      {
         tempPfile.setParameter("enable_pluggable_database","true");
         Trace.out("set _enable_pluggable_database to true");
      }

      if (host.getCurrentMode()==2 &&
	  host.isOPS())
      {
	  Trace.out("Remove Instance specific param for script");
	  tempPfile.removeInstanceSpecificParams();
      }

      // The pfile must be saved before the startup line below, because the mount reads it by name.
      tempPfile.save();
     // Create Path for Datafile restore Script
     String restoreScript = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_RESTORE_DATA_SQL;             
     engine.startup("mount pfile=\"" + tempPfile.getName() + "\"");
     // update progress with 5 percentage
     progressByPercentage(5);
     // Update DB alert log file
     {
        Trace.out("update db alert log File");
        host.updateDBAlertLogFile(this);
     }

     Trace.out("Clearing v$datafile_copy entries");
     // Clearing the datafile-copy and backup sections of the freshly mounted control file means
     // that V$DATAFILE_COPY later holds only the copies made by this restore, which
     // setDataFileNames looks up by file#.
     engine.executeSql("execute dbms_backup_restore.resetCfileSection(dbms_backup_restore.RTYP_DFILE_COPY)");
     Trace.out("Clearing all backup entries");
     engine.executeSql("execute dbms_backup_restore.resetCfileSection(13)");

  StringBuffer scriptCommands = new StringBuffer();
  // In mode 2 the engine is given a host command that runs RMAN on restoreScript with
  // &&sysPassword as its argument. The script therefore opens with "connect target sys/&1", so
  // that the first argument supplies the password.
  if(host.getCurrentMode()==2)
     {
        OracleHome home = new OracleHome(host.getOracleHome());
        engine.executeSql("host " + home.getRman() + " @" + restoreScript + " " + "&&sysPassword");
        scriptCommands.append("connect target sys/&1;");
        scriptCommands.append("\n \n");
     }
  else
     {
	 // Code for progress bar
        String diagDest = host.getDiagDest();
        if(diagDest == null)
	    diagDest = host.getOracleHome() + File.separator + "log" + File.separator;
        else if(!diagDest.endsWith(File.separator))
            diagDest += File.separator;
        String sid = comnAtr.getSID();
        if(host.isOPS())
        {
           String [] inst=comnAtr.getOPSAttributes().getInstanceNames();
           sid = inst[0];
        }
	String dbUniqueName = comnAtr.getDBUniqueName();
        String logXML = diagDest + "diag" + File.separator + "rdbms" + File.separator + dbUniqueName + 
                        File.separator + sid + File.separator + "alert"+ File.separator + "log.xml";

        // The tracker reads in 32 KB chunks and waits 10000 ms after any short read.
        ProgressTracker progressTracker = new ProgressTracker(logXML, 32 * 1024, 10000);

        m_progressThread = new Thread(progressTracker);
        // The flag must be reset before start, because the finally block of an earlier run leaves
        // it false and the thread would otherwise exit at once.
        m_continueProgress = true;
        m_progressThread.start();
     }

    String setNameCommand = "";
    RMANAttributes              attribsName = new RMANAttributes();

    // Build the datafile id to name map if it is empty or the step is re-run after generating scripts
    if (m_datafileIdNameMap.isEmpty() ||
        (!m_datafileIdNameMap.isEmpty() && (host.getCurrentMode()==128) && (host.isModeSet(2))))
    {
      Trace.out("Getting the map of data file ids and names for restore");
      getDatafileIdNameMapping(host);
    }
     
  info.setPersistSession(true);
  RMANUtil utilName = RMANUtil.getRMANUtil(info,attribsName);

  CloneDatabaseBean     cloneDataBBean    = host.getDBStorageAtributes().getCloneDatabaseBean();
  String                location  = "";

           try
           {
             // Variable errors in the jar location are wrapped here directly. The backup piece is
             // then <location><separator><jarFileName>.
             location = host.getCommonAttributes().replaceVariables(cloneDataBBean.getJarFileLocation());
           }
           catch (VariableNotFoundException e)
           {
             throw new StepExecutionException(e.getMessage());
           }
           catch (VariableFormatException e)
           {
             throw new StepExecutionException(e.getMessage());
           }
           String      backupPiece = location  + File.separator + cloneDataBBean.getJarFileName();

           // Cataloging must come before the restore: the backup entries were cleared above, so
           // the piece has to be recorded in the control file again before RMAN can restore from
           // it. Any failure in either call becomes a StepExecutionException.
           if(host.getCurrentMode()!= 2)
           {
             try
             {
               utilName.catalogBackup(backupPiece);
               //execute the restore
               utilName.restoreDataFilesFromBackup(m_datafileIdNameMap);
              }
              catch(Exception e)
              {
                Trace.out("exception renaming datafiles " + e);
                throw new StepExecutionException(e.getMessage());      
              }
            }
            else
            {
                // The script body is the connect line, then the catalog command terminated with
                // ";" and a blank line, then the datafile restore commands built from the same
                // id-to-name map.
                scriptCommands.append(utilName.getCatalogCommand(backupPiece)+";"+"\n"+"\n");
                scriptCommands.append(utilName.getRestoreCommandForDataFiles(m_datafileIdNameMap));
          

                generateRestoreRmanCommand(scriptCommands, restoreScript);
            }

  // Runs in both modes; in mode 2 it stores substitution variables instead of real names.
  setDataFileNames(host);

  Trace.out("Restored datafiles");
      engine.spoolOff();      
      if(host.getCurrentMode()!= 2)
      {
        if(tempPfile != null)
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            osUtils.deleteFile(tempPfile.getName());            
        }        
      }
    } 
   catch (SQLFatalErrorException e) 
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage()) ;
    }
    catch (IOException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage()); 
    }
    catch(VariableNotFoundException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage()); 
    }
    catch(VariableFormatException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage()); 
   }
   finally
   {
     // Signal the progress thread to stop
     m_continueProgress = false;
     // Interrupting the thread ends a pending sleep, so the tracker stops without waiting out its
     // 10-second latency.
     if(m_progressThread != null && m_progressThread.isAlive())
       m_progressThread.interrupt();
   }
  }
  /**
   * Builds m_datafileIdNameMap from the clone bean. Null entries, already-cloned files and, when
   * consolidation is off, container files with m_conId above 1 are all skipped. replaceVariables
   * runs even in OMF mode, so an unresolved variable in any remaining name throws here.
   */
  private void getDatafileIdNameMapping(Host host) throws  VariableNotFoundException,
                                     VariableFormatException, MalformedURLException,
                                     IOException, InterruptedException
   {
      // Make sure that that map is empty
     m_datafileIdNameMap.clear();
     boolean enableCDB = host.getCommonAttributes().isEnableDBConsolidation();
     // Map each datafile id to its new name, or to null in OMF mode
     for (CloneDataFileAttributes attr : host.getDBStorageAtributes().
                getCloneDatabaseBean().getDatafiles()) 
     {
        if(attr == null)
        {
           Trace.out("ERROR: can't file datafile");
           continue;
        }
        if(!enableCDB && attr.m_conId > 1)
        {
           Trace.out("Skipping pdb datafiles");
           continue;
        }
        if(attr.isCloned())
        {
           Trace.out("Skipping clone datafile " + attr.getName() + " : " + attr.m_ID);
           continue;
        }
        String name = attr.getName();
        name = host.getCommonAttributes().replaceVariables(name); 

        if (host.getInitParamAttributes().isOMFMode())
        {
          m_datafileIdNameMap.put(attr.m_ID, null);
          Trace.out("newname for datafile is  null for OMF mode");
        }
        else
        {
          m_datafileIdNameMap.put(attr.m_ID, name);
          Trace.out("newname for datafile " +  name);
        }
     }
   }  	  
         /**
          * Copies the restored file names back into the clone bean, using the same con-id and
          * cloned filters as getDatafileIdNameMapping. Any exception is only traced, so the step
          * continues with whichever names were updated before it.
          */
         private void setDataFileNames(Host host)
       {
          StepSQLInterface engine = host.getStepSQLInterface();
          DatabaseStorageAttributes dbStorageAttribut = host.getDBStorageAtributes() ;
          CloneDatabaseBean cloneDBBean = dbStorageAttribut.getCloneDatabaseBean();
          try
          {
            // The counter grows only for files that are handled, so the variables are numbered
            // file0, file1 and onward without gaps.
            int i = 0;
            for (CloneDataFileAttributes datafile : cloneDBBean.getDatafiles())
            {   
              if(!host.getCommonAttributes().isEnableDBConsolidation() && 
                  datafile.m_conId > 1)
              {
                 Trace.out("Skipping pdb datafiles");
                 continue;
              }
              if(datafile.isCloned())
              {
                 Trace.out("Skipping datafile " + datafile.m_name + " : " + datafile.m_ID + " as it is cloned.");
                 continue;
              }
              // In mode 2, SQL*Plus COLUMN ... NEW_VALUE captures the queried name into a
              // substitution variable, and the bean keeps that variable instead of a real name.
              // For example, the second handled file with m_ID 4 gets "select NAME file1 ... where
              // file# = 4" and the name "&&file1".
              if(host.getCurrentMode()==2)
              {
                engine.executeSql("column file"+i+" NEW_VALUE "+"file"+i);
                datafile.setDatafileNameForScriptGen("&&file"+i);
                engine.executeQuery("select NAME file" + i + " FROM V$DATAFILE_COPY where file# = " + datafile.m_ID);
              }
              else
              {
                String[] dname = engine.executeQuery("select NAME FROM V$DATAFILE_COPY where file# = " + datafile.m_ID);
                // When no copy row matches, the bean keeps its previous name; otherwise the first
                // row returned becomes the name.
                if(dname.length > 0)
                {
                  Trace.out("Updated datafile name:" + dname[0]);
                  datafile.setName(dname[0]);
                }
              }
              i++;
           }   
      
      
          }
          catch(Exception e)
          {
              Trace.out("exception seting datafile names in bean" + e);
          }
       }

      /**
       * Overwrites the file with the buffer's text followed by a line break. A file that cannot be
       * opened is only traced, and no exception reaches the caller.
       */
      private void generateRestoreRmanCommand(StringBuffer buff, String file)
      {        
        File fileObj = new File(file);
        FileOutputStream fout = null;
        PrintWriter pwrite = null;
        try
        {
          fout = new FileOutputStream(fileObj);
          pwrite = new PrintWriter(fout,true);
          pwrite.println(buff.toString());
        }
        catch (FileNotFoundException fe)
        {
          Trace.out(fe.getMessage());
        }
        finally 
        {
          if (pwrite != null)
          {
            pwrite.flush();
            pwrite.close();
          }
        }
      }

  public void undo() throws StepExecutionException
  {
      Trace.out("CloneDBUnjarringStep.undo()..."); 
  }

  /**
   * Cleanup reconnects as SYSDBA, writes rmanDeleteFiles.sql listing every file the instance
   * reports, and runs that script. Failures there are only traced, and the m_filesExtracted
   * deletion still runs afterwards.
   */
  public void cancel(StepContext context) throws StepExecutionException 
  {
     Host host = (Host) context;
     OsUtils util = OsUtilsBase.getOsUtils();
     try
     {
         Trace.out("Cleaning up partially extracted files failed");
         CommonAttributes comnAtr = host.getCommonAttributes();
         StepSQLInterface engine = host.getStepSQLInterface();
         engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
         String cancelScript = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_DELETE_FILES_SQL;
         generateCancelScript(cancelScript, engine);
         engine.executeScript(cancelScript);
     }
     catch(Exception e)
     {
         Trace.out("RMAN cleanup failed");
         Trace.out(e);
     }
     
     if(m_filesExtracted != null)
     {
         for(int i = 0 ; i < m_filesExtracted.size() ; i++)
         {
             util.deleteFile((String)m_filesExtracted.elementAt(i));
         }
     }
     m_filesExtracted = null;
  }

  public String getStepLogFileName()
  {
        return LOG_FILE_NAME;
  }

  /**
   * Writes a SQL*Plus script that prints a timestamp, deletes every datafile copy, datafile,
   * tempfile, control file and redo member inside one anonymous PL/SQL block, and then prints a
   * second timestamp. UNION drops duplicate names, and with an empty result the block only prints
   * its two messages.
   */
  private void generateCancelScript(String scriptFileName, StepSQLInterface engine) 
  throws IOException, SQLFatalErrorException, InterruptedException 
  {
    File fileObj = new File(scriptFileName);
    FileOutputStream fout = new FileOutputStream(fileObj);
    PrintWriter pwrite = new PrintWriter(fout,true);
    try 
    {
      String[] filenames = engine.executeQuery("SELECT name FROM v$datafile_copy union"+
                                          " SELECT name FROM v$datafile union "+
                                          "SELECT name FROM v$tempfile union "+
                                          "select name from v$controlfile union"+ 
                                          " select member from v$logfile");
                                          
        pwrite.println("set echo off;");
        pwrite.println("set serveroutput on;");
        pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
        pwrite.println("declare");
        pwrite.println("  begin");
        pwrite.println("    dbms_output.put_line(' Deleting files... ');");
        for (int i=0; i<(filenames.length); i++)
        {
            // Quote characters in file names are doubled for the PL/SQL literal
            pwrite.println("    dbms_backup_restore.deleteFile('"+String.valueOf(filenames[i]).replace("'", "''")+"');");         
        }
        pwrite.println("    dbms_output.put_line(' Deleted files ... ');");
        pwrite.println("  end;");
        pwrite.println("/");
        pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
    }
    finally
    {
        if (pwrite != null)
        {
            pwrite.flush();
            pwrite.close();
        }
    }
  }
  /**
   * Reads the alert log.xml as it grows and advances the step's progress whenever new bytes
   * arrive, until m_continueProgress turns false or the thread is interrupted.
   */
  class ProgressTracker implements Runnable
  {
     private File  m_file;
     private int  m_bufferSize ;
     private int  m_latency ;
              
     ProgressTracker(String fileName, int bufferSize, int latency)
     {
         m_file = new File(fileName);
         m_bufferSize = bufferSize;
         m_latency =  latency;                       
     }
     public void run()
     {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try
        {
            // Reading starts near the end of the file. For example, with a 100000-byte log and a
            // 32768-byte buffer, 67232 bytes are skipped, so the first read returns the last 32
            // KB. A missing file gives length 0 and an IOException on open, and the thread then
            // ends quietly.
            long fileSize = m_file.length();
         
            byte[] byteArray = new byte[m_bufferSize];
         
            long lastActivityTime=0;
            fis = new FileInputStream(m_file);
          
            if(fileSize > m_bufferSize)
                fis.skip(fileSize - m_bufferSize);
            bis =
            new BufferedInputStream(fis);
         
            while(m_continueProgress)
            {
                // Each read that returns data calls progressByPercentage(20). A full buffer means
                // more data may be waiting, so the loop reads again at once. A short read, or -1
                // at end of file, waits m_latency milliseconds first.
                int numBytesRead  = bis.read( byteArray,
                                              0,
                                              byteArray.length);
         
                Trace.out("numBytesRead: "+numBytesRead);
                if(numBytesRead > 0)
                    progressByPercentage(20);
                
                if(numBytesRead<byteArray.length)    
                    Thread.sleep(m_latency);
            }
        }
        catch(IOException e)
        {
            //we dont care
        }
        catch(InterruptedException e2)
        {
            //we dont care
        }
        finally
        {
            // Both streams are closed, and errors during close are ignored, since the thread only
            // exists to report progress.
            try
            {
                if(bis != null)
                    bis.close();
                if(fis != null)
                    fis.close();
            }
            catch(IOException e3)
            {
                //we dont care
            }
        }
     }
  }     
}
