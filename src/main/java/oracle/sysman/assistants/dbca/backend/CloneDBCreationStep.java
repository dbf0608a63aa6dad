/*
 * Creates a database from a template's datafiles and takes the step's host through every stage to
 * an open, renamed database. executeImpl builds a CREATE CONTROLFILE ... RESETLOGS statement from
 * the clone bean's datafiles and the default thread's redo groups. It runs that statement twice,
 * once under the user's pfile and once under a temporary pfile, then opens with RESETLOGS. It then
 * adds tempfiles, resets passwords, and optionally plugs sample schemas or a PDB seed, converts
 * character sets, runs post-create scripts and creates RAC undo tablespaces. m_context is the only
 * state shared between calls: executeImpl sets it and the two PDB helpers read it. cancel undoes
 * the work on a best-effort basis by shutting down, cancelling the earlier steps and deleting the
 * files this step would have used.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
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
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;

/**
 * A database-creation step that drives a SQL engine obtained from the Host context; all SQL goes
 * through that one engine, so each connect, shutdown and startup changes the state the later
 * statements see.
 */
public final class CloneDBCreationStep extends Step
{
  /**
   * Handed to the superclass constructor as this step's progress unit; executeImpl reports
   * fractions of it through progressByPercentage.
   */
  protected static final int PROGRESS_UNIT = 200;
  /**
   * Returned by getStepLogFileName, which executeImpl passes to setSqlStepLogging before
   * connecting.
   */
  private  static final String LOG_FILE_NAME = "cloneDBCreation.log";
  /**
   * Set at the start of executeImpl and read by createpdbTempfile and connectToPDB; calling either
   * helper before executeImpl has run would dereference null.
   */
  private StepContext m_context;

  // Ignorable errors
  private final String[] IGNORABLE_ERRORS =
  {
    "ORA-01109",
    "ORA-12712",
    "ORA-00942",
    "ORA-04043",
    "ORA-44304",
    "ORA-44305",
    "ORA-06512",
    "ORA-06510",
    "ORA-01403"
  };

  // Fatal errors
  private final String[] FATAL_ERRORS =
  {
    "ORA-01503",
    "ORA-01034",
    "ORA-01092",
    "ORA-03113",
    "ORA-03114",
    "ORA-19502",
    "ORA-01219"
  };

  // Parameters removed from the temp pfile used while the character set is changed
  private static final String[] DEF_CHANGE_CHARSET_PARAMS =
  {
    "AQ_TM_PROCESSES",
    "JOB_QUEUE_PROCESSES"
  };

  /**
   * Registers the step ID, its display string and the progress unit, then hands both error-code
   * tables to the superclass.
   */
  public CloneDBCreationStep()
  {
    // The display name is looked up from the step ID, so the ID and its string must stay paired in
    // DBCAStepID.
    super(DBCAStepID.CLONE_DB_CREATION,
          DBCAStepID.getString("CLONE_DB_CREATION"),
          PROGRESS_UNIT);

    // The setters take Vectors, so each code is copied across in array order; adding a code to
    // either array is enough to register it.
    Vector ignorableErrors = new Vector();
    for(int i = 0; i < IGNORABLE_ERRORS.length; i++)
    {
      ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
    }
    super.setIgnorableErrors(ignorableErrors);

    Vector fatalErrors = new Vector();
    for(int i = 0; i < FATAL_ERRORS.length; i++)
    {
      fatalErrors.addElement(FATAL_ERRORS[i]);
    }
    super.setFatalErrors(fatalErrors);
  }

  /**
   * Always reports false.
   */
  public boolean done()
  {
    return false;
  }

  /**
   * Runs the whole clone sequence in a fixed order, and each stage depends on the database state
   * left by the one before. Any SQLFatalErrorException, IOException, VariableNotFoundException or
   * VariableFormatException is rethrown as a StepExecutionException carrying only the message.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      // Stored before anything else so that createpdbTempfile and connectToPDB, called later in
      // this method, can reach the engine and attributes.
      m_context = context;
      // The context must be a Host; any other StepContext fails here with ClassCastException.
      Host host = (Host)context;
      BasicStep preStep = null;
      CommonAttributes comnAtr = host.getCommonAttributes();
      StepSQLInterface engine = host.getStepSQLInterface();
      DatabaseStorageAttributes dbStorageAttribut = 
                                host.getDBStorageAtributes();
      CloneDatabaseBean clonDBBean = 
                  dbStorageAttribut.getCloneDatabaseBean();
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      InitParameterFile paramFile = initAtributes.getInitParameterFile();
      // The user's pfile name, used for the first NOMOUNT startup and, in mode 2, as the target of
      // the control_files echo.
      String pfile = paramFile.getName();
      StepErrorHandler errHandler = host.getStepErrorHandler();

      // Logging is configured before the first connect so that every statement of this step lands
      // in the step log.
      engine.setSqlStepLogging(getStepLogFileName());
      // Makes this step the handler's error listener, so errors raised through the handler are
      // reported back to this step.
      errHandler.setErrorListener(this);


      // The handler is attached before connecting, so it is in place for the very first statement.
      engine.setSQLErrorHandler( errHandler );
      engine.connect( CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ),
                    "SYSDBA"  );
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());
      // Begins the control file statement with the target database name in double quotes; each
      // clause after it goes on its own line.
      StringBuffer createCtlFileSql = new
                          StringBuffer("Create controlfile reuse set database \"" +
                                         comnAtr.getDBName() + "\"" +
                                         CommonAttributes.LINE_SEPARATOR);
      ControlFileBean controlFile = dbStorageAttribut.getControlFileAttribute();

      createCtlFileSql.append("MAXINSTANCES "+controlFile.getMaxInstances() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("MAXLOGHISTORY "+controlFile.getMaxLogHistory() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("MAXLOGFILES "+controlFile.getMaxLogfiles() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("MAXLOGMEMBERS "+controlFile.getMaxLogMembers() + CommonAttributes.LINE_SEPARATOR);
      // Under consolidation the datafile limit is raised to at least 1024: 100 becomes 1024, while
      // 2000 stays 2000. Without consolidation the template value is used as is.
      int maxDatafile = controlFile.getMaxDatafiles();
      if(host.getCommonAttributes().isEnableDBConsolidation())
      {
        maxDatafile = (maxDatafile > 1024) ? maxDatafile : 1024;
      }
      createCtlFileSql.append("MAXDATAFILES "+maxDatafile + CommonAttributes.LINE_SEPARATOR);

      // all datafile names
      createCtlFileSql.append("Datafile ");
      // The datafile list is read again on each pass of the loop below; only its size is cached
      // here.
      int size = clonDBBean.getDatafiles().size();
      Trace.out(" size of datfiles in create db "+ size);
      // Collects undo datafiles held back from the control file. The RAC block at the end creates
      // undo tablespaces from them.
      Vector<CloneDataFileAttributes> undoTbsList = new Vector<CloneDataFileAttributes>();
      for ( int i=0; i<size; i++ )
      {
        CloneDataFileAttributes dfAttr = (CloneDataFileAttributes)clonDBBean.getDatafiles().get(i);
        // Mode 2, which the branch comments call script generation, uses the script-generation
        // name of each datafile; other modes use the real name.
        String datafileName = (host.getCurrentMode() == 2)
                               ? dfAttr.getDatafileNameForScriptGen() : dfAttr.getName();
        // Non-undo files are always listed. An undo file is deferred only when the host is OPS and
        // the file is not an original file, which is what the else-if condition reduces to. Every
        // other undo file is listed like a normal datafile. Each listed entry is newline, quoted
        // name and comma, so the text always ends in a comma that is trimmed later.
        if(!dfAttr.isUndo())
          createCtlFileSql.append(CommonAttributes.LINE_SEPARATOR + "'" +
                                  datafileName + "'" + ",");
        else if(host.isOPS() && (!host.isOPS() || !dfAttr.isOriginalFile()))
        {
          // For RAC skip now and add undo tablespace later
          undoTbsList.addElement(dfAttr);
        }
        else
        {
          // Traces the statement before and after the undo file is appended.
          Trace.out("a.createCtlFileSql = " + createCtlFileSql.toString());
          createCtlFileSql.append(CommonAttributes.LINE_SEPARATOR + "'" +
                                  datafileName + "'" + ",");
          Trace.out("b.createCtlFileSql = " + createCtlFileSql.toString());
        }

      }
      // The instance is shut down and restarted NOMOUNT with the user's pfile, because CREATE
      // CONTROLFILE needs an unmounted instance.
      engine.shutdown( 1 );
      Trace.out("pfile for startup=" + pfile);
      // startup nomount
      engine.startup("nomount pfile=\"" + pfile + "\"");

      String createCtl = createCtlFileSql.toString();
      Trace.out("createCtl=" + createCtl);
      // Drops the comma left by the last datafile entry: "\n'a.dbf',\n'b.dbf'," becomes
      // "\n'a.dbf',\n'b.dbf'". With no datafiles the text ends in "Datafile " and is left
      // unchanged.
      if(createCtl.trim().endsWith(","))
      {
        String crtCtl = createCtl.substring(0,createCtl.lastIndexOf(","));
          Trace.out("crtCtl="+crtCtl);
          createCtlFileSql=new StringBuffer (crtCtl);
        }

        // Stays null until the first group is seen. The code expects at least one group for the
        // default thread: with none, the append after the loop would throw NullPointerException.
        StringBuffer redoLogs = null;
        // Redo log groups of the default thread
        int threadID =  host.getDefaultThreadNumber();
        // The thread-to-group map is keyed by the thread number as a string, so thread 1 is looked
        // up as "1".
        String[] redoLogGrNames = (String[])dbStorageAttribut.getThreadToGroupMap().get(String.valueOf(threadID));
        Trace.out("Length of OriginalRedoLogsGrNames="+redoLogGrNames.length);
        // The first group opens the LOGFILE clause, and later groups are joined with a comma and
        // newline. Two groups give "\nLOGFILE GROUP 1 <specs>,\nGROUP 2 <specs>".
        for(int i=0; i < redoLogGrNames.length; i++)
        {
          RedoLogGroupBean redoLogGr = dbStorageAttribut.getRedoLogBean(redoLogGrNames[i]);
          String redoLogText = "GROUP " + redoLogGr.getGroupId() + " " + redoLogGr.getSQLGenerator().filespecsClause();
          Trace.out(i + "th redoLogText = "+ redoLogText);
          if(redoLogs != null)
            redoLogs.append(","+CommonAttributes.LINE_SEPARATOR+redoLogText);
          else
          {
            redoLogs = new StringBuffer(CommonAttributes.LINE_SEPARATOR+"LOGFILE ");
            redoLogs.append(redoLogText);
          }
        }

        // Redo clauses follow the datafile list directly, so the trailing comma had to be removed
        // first.
        createCtlFileSql.append(redoLogs.toString());

	// create control file
        createCtlFileSql.append(" RESETLOGS;");
        // Placeholders in file names are resolved once for the whole statement. The same text is
        // executed again after the restart, so both runs create an identical control file.
        String createCTLSql = comnAtr.replaceVariables(createCtlFileSql.toString());
        Trace.out("createCTLSql="+createCTLSql);
        // First creation, under the user's pfile.
        engine.executeSql( createCTLSql );

        // In OMF mode remember the dummy control files listed in v$controlfile
        // so they can be removed after the restart below.
        String[] ctrlfileToDelete = null;
        // In OMF mode, the control file names created by the first run are captured while they are
        // still listed. They are deleted after the restart, before the second creation.
        if(initAtributes.isOMFMode())
        {
          ctrlfileToDelete = engine.executeQuery("select name from v$controlfile;");
        }


        Trace.out("calling zerodbid" );
        // dbms_backup_restore.zerodbid is called against the newly created control file before the
        // database is shut down.
        engine.executeSql("exec dbms_backup_restore.zerodbid(0);");
        // shutdown
        engine.shutdown( 0 );
        Trace.out("Shutdown database");
        // First progress report, 10 percent of the step's unit.
        progressByPercentage(10);

        // The user's pfile object is cloned so that removing AQ_TM_PROCESSES and
        // JOB_QUEUE_PROCESSES affects only the temporary file, not the parameter file saved for
        // the database.
        InitParameterFile tempPfile = (InitParameterFile)paramFile.clone();
        for(int i = 0; i < DEF_CHANGE_CHARSET_PARAMS.length; i++)
          tempPfile.deleteParameter(DEF_CHANGE_CHARSET_PARAMS[i]);

        // The temp pfile goes in the logging folder as init<SID>Temp.ora; SID orcl gives
        // initorclTemp.ora.
        tempPfile.setName( host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR +
                         "init" + host.getCommonAttributes().getSID() + "Temp.ora" );

        //If current operating mode == SCRIPT then only remove the instance specific param for sid and instance_number
        if ((host.getCurrentMode() == 2) && host.isOPS())
        {
          // Only in mode 2 on RAC are the instance-specific parameters stripped from the temp
          // copy.
          Trace.out("Remove Instance specific param for script");
          tempPfile.removeInstanceSpecificParams();
        }

        // Hidden parameters set in the temp pfile for opening the cloned database
        tempPfile.setParameter("_no_recovery_through_resetlogs","true");
        // This parameter is set as the integer 0, while the other two are set as strings.
        tempPfile.setParameter("_enable_automatic_maintenance", 0);
        tempPfile.setParameter("_diag_hm_rc_enabled", "false");
        // Saved before the startup below, because that startup reads the file from disk.
        tempPfile.save();

        Trace.out("Startup ......nomount......");
        // Second NOMOUNT startup, now with the temp pfile, so the instance carries the hidden
        // parameters set above.
        engine.startup("nomount pfile=\"" + tempPfile.getName() + "\"");

        // if OMF mode, remove the dummy control files from v$controlfile
        if(initAtributes.isOMFMode() && ctrlfileToDelete!=null)
        {
          // Deletes each control file recorded after the first creation, so the second CREATE
          // CONTROLFILE starts without them.
          for(int i=0; i<ctrlfileToDelete.length; i++)
          {
            Trace.out("deleting dummy control file from v$controlfile: " +ctrlfileToDelete[i]);
            engine.executeSql("execute dbms_backup_restore.deleteFile('"+ctrlfileToDelete[i]+"');");
          }
        }

        // Second creation, using exactly the statement text built earlier.
        engine.executeSql( createCTLSql );
        // enable the restricted session
        Trace.out("Enabling restricted session.");
        // Restricted session is enabled before the open and disabled again once the character set
        // work and post-open changes are done.
        engine.executeSql( "alter system enable restricted session;" );

        // The database is opened with RESETLOGS, which the control file was created for.
        Trace.out("alter database \"" + comnAtr.getDBName() + "\" open resetlogs;" );
        // open the db resetlogs
        engine.executeSql( "alter database \"" + comnAtr.getDBName() +
                      "\" open resetlogs;" );
        // Delete the services of the source database if the
        // new database name doesn't match the source database name.
        if(!(comnAtr.getDBUniqueName()).equals(clonDBBean.getSourceDBName()))
        {
          // Runs only when the new unique name differs from the source name. With source ORCL and
          // new SALES, the services ORCL and ORCLXDB are deleted.
          Trace.out("Removing existing services from sourcedb "+ clonDBBean.getSourceDBName());
          String deleteFSQL = "exec dbms_service.delete_service('" +
                          clonDBBean.getSourceDBName() + "');";
          engine.executeSql( deleteFSQL );

          String deleteXDBSQL = "exec dbms_service.delete_service('" +
                          clonDBBean.getSourceDBName() + "XDB');";
          engine.executeSql( deleteXDBSQL );
        }

        // On Windows drop the .NET database link before renaming the global name
        if( (OsUtilsBase.isWindows()) && (host.getDBOptionAttributes().isOptionSelected(StepID.NET_EXTENSIONS)) )
        {
          // On Windows with the .NET extension selected, this link is dropped before the global
          // name changes.
          Trace.out("Remove .NET Database link before rename global_name");
          engine.executeSql(" DROP PUBLIC DATABASE LINK DBMS_CLRDBLINK;");
        }

        Trace.out("Renaming global_name" );
        // Second progress report, another 20 percent.
        progressByPercentage(20);
        engine.executeSql( "alter database rename global_name to \"" +
                 comnAtr.getGDBName() +
                         "\";"  );

        // In OMF mode set the control_files parameter in the pfile and the temp pfile
        boolean isOMFMode = initAtributes.isOMFMode();

        // With OMF the control file names are generated, so control_files has to be written back
        // into both pfiles before they are used again.
        if (isOMFMode)
        {
          // Outside mode 2 the names are read live. Two files /d/c1.ctl and /d/c2.ctl become
          // ("/d/c1.ctl", "/d/c2.ctl").
          if(host.getCurrentMode()!=2) //Scripts are not generated.
          {
              String[] ctrlfile = engine.executeQuery("select name from v$controlfile;");
              // Quote each control file name in the control_files value
              String ctrlFiles = "(";
              for(int i = 0; i < ctrlfile.length; i++)
              {
                Trace.out("control file from v$controlfile: " +ctrlfile[i]);
                // Only the first name goes in without a leading comma.
                if (ctrlFiles.equals("("))
                  ctrlFiles = ctrlFiles+"\""+ctrlfile[i]+"\"";
                else
                  ctrlFiles = ctrlFiles+", \""+ctrlfile[i]+"\"";
              }
              ctrlFiles = ctrlFiles+")";
              Trace.out("controlfiles" + ctrlFiles);
              // The user's pfile and the temp pfile receive the same value; the temp pfile is
              // saved with save(true).
              paramFile.setParameter("control_files",ctrlFiles);
              paramFile.save();
              tempPfile.setParameter("control_files",ctrlFiles);
              tempPfile.save(true);
          }
          else // Scripts are getting generated
          {
            // 1. set line size large enough for the control file list
            engine.executeSql("set linesize 2048");
            // 2. Define a substitution variable
            engine.executeSql("column ctl_files NEW_VALUE ctl_files");

            // 3. Query the control_files parameter into the substitution variable ctl_files,
            // with each control file name in single quotes
            engine.executeSql("select concat('control_files=''', concat(replace(value, ', ', ''','''), '''')) ctl_files from v$parameter where name ='control_files'");

            // 4. Append the value to the pfile and the temp pfile depending upon the OS.
            if (OsUtilsBase.isWindows())
            {
                // In mode 2 the control file list exists only when the script runs. The &ctl_files
                // substitution variable, filled by the query above, is echoed onto both files. On
                // Windows the whole echo command is wrapped in double quotes.
                engine.executeSql("host \"echo " + "&ctl_files >>" +pfile+"\"");
                engine.executeSql("host \"echo " + "&ctl_files >>" +tempPfile.getName()+"\"");
            }
            else
            {
                engine.executeSql("host echo " + "&ctl_files >>" +pfile);
                engine.executeSql("host echo " + "&ctl_files >>" +tempPfile.getName());
            }
          }
        }
        // Only tempfiles with a container ID of 1 or less are added here, in the root or non-CDB
        // database. ID 2 is handled inside PDB$SEED below, and higher IDs in createpdbTempfile.
        for(int i=0; i<clonDBBean.m_tempfiles.size(); i++)
        {
          CloneTempfileAttributes tempFileAttr = (CloneTempfileAttributes)clonDBBean.m_tempfiles.elementAt(i);
          if(tempFileAttr.m_conId <= 1)
          {
            Trace.out("Temp file to be added:="+ tempFileAttr.getName());
            Trace.out("Temp file size in KB:=" + tempFileAttr.getSize());
            // In OMF mode the file name and REUSE are left out. In either mode the size is in KB,
            // so 20480 becomes "SIZE 20480K".
            if(initAtributes.isOMFMode())
            {
              engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " +
                                                    tempFileAttr.getTableSpace()+
                                                    " ADD TEMPFILE SIZE " +
                                                    (tempFileAttr.getSize() + "K") +
                                                    " AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
            }
            else
            {
              engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " +
                                                tempFileAttr.getTableSpace()+
                                                " ADD TEMPFILE '" +
                                                tempFileAttr.getName() +
                                                "' SIZE " +
                                                (tempFileAttr.getSize() + "K") +
                                                " REUSE AUTOEXTEND ON NEXT 640K " +
                                                "MAXSIZE UNLIMITED"));
            }

            // Make USERS the default permanent tablespace if it exists
            String[] userTbs = engine.executeQuery("select tablespace_name from dba_tablespaces where tablespace_name='USERS'; ");
            // This query runs once for each qualifying tempfile, and USERS is made the default
            // only when the query returns a row.
            if(userTbs.length>0)
            {
              Trace.out("Establish USERS as the default permanent tablespace of the database");
              engine.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"USERS\"");
            }
          }
        }

        // Unlock SYS and SYSTEM and reset their passwords
        Trace.out("Resetting SYS and SYSTEM passwords");
        // The SYS password is reset to the value held in the common attributes, and the engine
        // reconnects with it before changing SYSTEM.
        engine.executeSql("alter user sys account unlock identified by \"" 
                   + comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\"");
        Trace.out("SYS reset done");

        // Reconnect with the new SYS password
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                      comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                      "SYSDBA");

        engine.executeSql("alter user system account unlock identified by \"" 
                    + comnAtr.getPassword("SYSTEM") + "\"");
        Trace.out("SYSTEM reset done");
        // For a CDB template, PDB$SEED is reopened restricted and the session switched into it to
        // add its container-2 tempfiles. engine.done() and the reconnect that follow return the
        // session to the root.
        if(host.getTemplateManager().isTemplateCDB())
        {
          // Set before closing and reopening PDB$SEED, which is done in the same session.
          engine.executeSql("alter session set \"_oracle_script\"=TRUE;");
          engine.executeSql("alter pluggable database PDB$SEED CLOSE IMMEDIATE;");
          engine.executeSql("alter pluggable database PDB$SEED OPEN RESTRICTED;");
          engine.executeSql("alter session set container=PDB$SEED;");
          for(int i=0; i<clonDBBean.m_tempfiles.size(); i++)
          {
            CloneTempfileAttributes tempFileAttr = (CloneTempfileAttributes)clonDBBean.m_tempfiles.elementAt(i);
            if(tempFileAttr.m_conId == 2)
            {
              Trace.out("PDBSEED Temp file to be added:="+ tempFileAttr.getName());
              Trace.out("PDBSEED Temp file size in KB:=" + tempFileAttr.getSize());
              if(initAtributes.isOMFMode())
              {
                engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " +
                                                      tempFileAttr.getTableSpace()+
                                                      " ADD TEMPFILE SIZE " +
                                                      (tempFileAttr.getSize() + "K") +
                                                      " AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
              }
              else
              {
                engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " +
                                                  tempFileAttr.getTableSpace()+
                                                  " ADD TEMPFILE '" +
                                                  tempFileAttr.getName() +
                                                  "' SIZE " +
                                                  (tempFileAttr.getSize() + "K") +
                                                  " REUSE AUTOEXTEND ON NEXT 640K " +
                                                  "MAXSIZE UNLIMITED"));
              }
            }
          }
          engine.done();
          //Diconnect with pdbseed and then connect with root
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                       comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                       "SYSDBA");
        }
        // Install the sample schemas from the transportable datafile
        if(!host.getCommonAttributes().isEnableDBConsolidation() && 
           host.getStepManager().getOption(StepID.SAMPLE_SCHEMA).isTransportable(comnAtr.getOracleHome()) &&
           (host.getTemplateManager().isInstallTemplate() && 
            host.needSampleSchema()) && clonDBBean.m_transportableDatafiles.size() > 0)
        {
          // Reached only when consolidation is off, the sample schema option is transportable,
          // this is an install template, sample schemas are wanted and at least one transportable
          // datafile exists. Restricted session is lifted first.
          engine.executeSql( "alter system disable restricted session;" );
          Trace.out("** INSTALL SAMPLE SCHEMA'S **");
          String importFile = "example.dmp";
          String datafileBackup = "example01.dfb";
          // Both paths end in a separator, so the script can append file names to them directly.
          String dumpPath = comnAtr.getOracleHome() +
                             CommonAttributes.FILE_SEPARATOR +
                             TemplateManager.TEMPLATES_FOLDER +
                             CommonAttributes.FILE_SEPARATOR;
          String oePath   = comnAtr.getOracleHome() +
                             CommonAttributes.FILE_SEPARATOR +
                             "demo" +
                             CommonAttributes.FILE_SEPARATOR +
                             "schema" +
                             CommonAttributes.FILE_SEPARATOR +
                             "order_entry" +
                             CommonAttributes.FILE_SEPARATOR;
          // Only the first transportable datafile is used; its name has its placeholders resolved
          // before being passed on.
          CloneDataFileAttributes dfAttr = (CloneDataFileAttributes)clonDBBean.m_transportableDatafiles.elementAt(0);
          String datafile = comnAtr.replaceVariables(dfAttr.getName());
          Trace.out("Transportable datafile:="+datafile);
          String script = comnAtr.getOracleHome() +
                          CommonAttributes.FILE_SEPARATOR +
                          "demo" +
                          CommonAttributes.FILE_SEPARATOR +
                          "schema" +
                          CommonAttributes.FILE_SEPARATOR +
                          "mkplug.sql";

          Trace.out( "Script to be Excecuted ::::=" + script );
          File scriptFile = new File( script );
          // mkplug.sql runs only if it exists. Its arguments form one space-separated string: the
          // SYS password, six schema passwords, dump name, backup name, datafile, log folder with
          // trailing separator, dump path and order-entry path.
          if( scriptFile.exists() )
          {
            engine.connect( CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ),
                    "SYSDBA"  );

            engine.executeScript( script + " " +
            comnAtr.getPassword( "SYS" ) + " " +
            comnAtr.getPassword( "HR" ) + " " +
            comnAtr.getPassword( "OE" ) + " " +
            comnAtr.getPassword( "PM" ) + " " +
            comnAtr.getPassword( "IX" ) + " " +
            comnAtr.getPassword( "SH" ) + " " +
            comnAtr.getPassword( "BI" ) + " " +
            importFile +  " " +
            datafileBackup + " " +
            datafile + " " +
            context.getLoggingFolder() +
            CommonAttributes.FILE_SEPARATOR + " " +
            dumpPath + " " +
            oePath );

	      // Extra 20 percent reported only when the sample schema script ran.
	      progressByPercentage(20);
            Trace.out("Clearing v$datafile_copy");
            // Clears the datafile-copy section of the control file after the plug-in.
            engine.executeSql("execute dbms_backup_restore.resetCfileSection(dbms_backup_restore.RTYP_DFILE_COPY);");
          }

          // Runs whether or not the script existed: reconnect, shut down, reconnect and restart
          // restricted with the temp pfile.
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                            comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                            "SYSDBA");
          engine.shutdown(0);
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                            comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                            "SYSDBA");
          engine.startup("restrict pfile=\"" + tempPfile.getName() + "\"");

        }

        // Create the PDB seed from the template backup or archive
        if(host.getCommonAttributes().isEnableDBConsolidation() && !host.getTemplateManager().isTemplateCDB())
        {
          // Under consolidation without a CDB template, a PDB$SEED bean is built and swapped into
          // the storage attributes for the PLUG_DATABASE step. The original bean is restored once
          // that step returns.
          PluggableDatabaseBean origPdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();
          PluggableDatabaseBean pdbSeed = new PluggableDatabaseBean();

          boolean usepdbBackUpFile = false;
          // The seed source depends on whether pdbseed.dfb exists in the default template
          // location: type 3 when it exists, otherwise type 2.
          pdbSeed.m_tarFileLocation = host.getTemplateManager().getDefaultTemplateLocation();
          pdbSeed.m_tarFileName     = "pdbseed.dfb";
          String bkpupFileStr     = pdbSeed.m_tarFileLocation+CommonAttributes.FILE_SEPARATOR+ pdbSeed.m_tarFileName;
          File bkpUpFileObj       = new File(bkpupFileStr);
          Trace.out("if "+bkpupFileStr+" file exist : "+bkpUpFileObj.exists());
          if(bkpUpFileObj.exists())
          {
            Trace.out("pdbseed backup exist");
            usepdbBackUpFile = true;
          }
          pdbSeed.m_pdbDBName       = "PDB$SEED";
          if(usepdbBackUpFile)
            pdbSeed.setCreatePDBType(3);
          else
            pdbSeed.setCreatePDBType(2);

          if(initAtributes.isOMFMode())
            pdbSeed.setCreateFromOMF();
          else
            pdbSeed.setCreateCommonDataFileLocation();

          // Storage type 1 is flagged as ASM on the seed bean, and the folder choice below uses
          // the same test.
          if(host.getStorageType() == 1)
          pdbSeed.setIsASM(true);

          // Outside mode 2, or when the original bean has no folder, the folder is computed: the
          // default disk group for storage type 1, otherwise the default datafile path plus
          // "pdbseed". For example, /u01/oradata/ORCL becomes /u01/oradata/ORCL/pdbseed.
          if(host.getCurrentMode() != 2 || origPdbBean.getPdbDatafileFolder() == null)
          {
            if(host.getStorageType() == 1)
               pdbSeed.setPdbDatafileFolder(host.getDBStorageAtributes().getDefaultDiskGroup(host,
                                               host.getTemplateManager().getCurrentTemplate().isClone()));
            else
            {
              String defaultRootPath = host.getDBStorageAtributes().getDefaultDatafilePath(host, host.getTemplateManager().getCurrentTemplate().isClone());
              String pdbDFpath = defaultRootPath + CommonAttributes.FILE_SEPARATOR + "pdbseed";
              pdbSeed.setPdbDatafileFolder(pdbDFpath);
            }
          }
          else /* in script generation mode keep the datafile folder of the original PDB bean, where it has one */
          {
            // In mode 2 the seed inherits the folder of the original PDB bean, which the test
            // above ensures is not null.
            pdbSeed.setPdbDatafileFolder(origPdbBean.getPdbDatafileFolder());
          }

          // A work area is set only for OMF or storage type 1.
          if(initAtributes.isOMFMode() || host.getStorageType() == 1)
            pdbSeed.m_workArea = host.getLoggingFolder();

          pdbSeed.m_tarFileLocation = host.getTemplateManager().getDefaultTemplateLocation();
          // With the backup file, metadata comes from pdbseed.xml next to it. Otherwise it is read
          // from the pdbseed.pdb archive, and the tar file name is changed to match.
          if(usepdbBackUpFile)
          {
            pdbSeed.m_tarFileName        = "pdbseed.dfb";
            pdbSeed.m_metaDataFileName   = "pdbseed.xml";
            pdbSeed.m_metaDataFileLocation = host.getTemplateManager().getDefaultTemplateLocation();
            String name = pdbSeed.m_metaDataFileLocation+CommonAttributes.FILE_SEPARATOR+pdbSeed.m_metaDataFileName;
            Trace.out("Loading metadata file "+name);
            TarUtil tarUtil = new TarUtil();
            tarUtil.loadMetaDataInfoFromXML(name,pdbSeed);
          }
          else
          {
            pdbSeed.m_tarFileName  = "pdbseed.pdb";
            String archiveFile = pdbSeed.m_tarFileLocation+CommonAttributes.FILE_SEPARATOR+pdbSeed.m_tarFileName;
            TarUtil tarUtil = new TarUtil();
            tarUtil.loadMetaDataInfo(archiveFile, pdbSeed);
          }
          //Set the pdbseed info for creating the pdbseed
          host.getDBStorageAtributes().setPluggableDatabaseBean(pdbSeed);
          Trace.out("Creating "+ pdbSeed.m_pdbDBName);
          // The plug step reads the seed bean just installed and is given 10 as its progress
          // share.
          callStep( StepFactory.getBasicStep(DBCAStepID.PLUG_DATABASE), host, 10);
          host.getDBStorageAtributes().setPluggableDatabaseBean(origPdbBean);
        }

        // Under consolidation the database is restarted restricted with the temp pfile before the
        // character sets are changed.
        if(host.getCommonAttributes().isEnableDBConsolidation())
        {
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                          "SYSDBA");
          engine.shutdown(0);
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                        comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                        "SYSDBA" );
          engine.startup("restrict pfile=\"" + tempPfile.getName() + "\"");
        }

        Trace.out("Altering charactersets");
        engine.executeQuery("select sid, program, serial#, username from v$session;");
        // Convert the character set and the national character set
        String defCharSet = initAtributes.getCharacterSet();
        // A null or empty database character set skips the conversion.
        if(defCharSet != null && !defCharSet.equals(""))
        {
            engine.executeSql( "alter database character set INTERNAL_CONVERT "  + defCharSet );
        }
        progressByPercentage(20);
        // Outside mode 2 the current national character set is read, and the conversion runs only
        // when the requested set differs; AL16UTF16 requested over AL16UTF16 is skipped. In mode 2
        // currNCharSet stays null, so any non-empty value is converted.
        defCharSet = initAtributes.getNationalCharacterSet();
        String currNCharSet = null;

        String[] result = null;
        if(host.getCurrentMode()!=2)
        {
          result = engine.executeQuery("select VALUE from nls_database_parameters where PARAMETER = 'NLS_NCHAR_CHARACTERSET'");
          if(result.length > 0)
            currNCharSet = result[0];
          Trace.out("current NCHAR Set: " + currNCharSet);
        }

        if(defCharSet != null && !defCharSet.equals("") && !defCharSet.equals(currNCharSet))
        {
            engine.executeSql( "alter database national character set INTERNAL_CONVERT "  + defCharSet );
        }

        // Reset NLS_LANG to its original value
        Trace.out("Reset Original NLS_LANG : " + host.getOrigNLSLangProperty());
        // Restores the NLS_LANG system property held by the host, or removes the property when no
        // original value was kept.
        if(host.getOrigNLSLangProperty()!=null)
          System.setProperty("NLS_LANG", host.getOrigNLSLangProperty());
        else
          System.getProperties().remove("NLS_LANG");

        if(host.getCurrentMode()!=2)
        {
          engine.done();
        }

        engine.executeSql( "alter system disable restricted session;" );

        // In the script generation case the temp pfile is kept
        if(host.getCurrentMode()!= 2)
          OsUtilsBase.getOsUtils().deleteFile(tempPfile.getName());

        progressByPercentage(20);
        // Under consolidation PDB$SEED is closed and reopened in normal mode, ending the
        // restricted open used earlier.
        if(host.getCommonAttributes().isEnableDBConsolidation())
        {
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                        comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                        "SYSDBA");
          //Reopen pdbseed in normal open mode
          engine.executeSql("alter session set \"_oracle_script\"=TRUE;");
          engine.executeSql("alter pluggable database PDB$SEED CLOSE IMMEDIATE;");
          engine.executeSql("alter pluggable database PDB$SEED OPEN;");
        }
        // For a CDB template, only PDBs with a container ID above 2 get tempfiles here, since IDs
        // up to 2 were handled earlier.
        if(host.getTemplateManager().isTemplateCDB())
        {
          ArrayList<PluggableDatabaseBean> m_pdbBeanList = host.getDBStorageAtributes().m_pdbBeanList;
          for( PluggableDatabaseBean pdbBean : m_pdbBeanList )
          {
            if(pdbBean.m_containerID > 2)
            {
              Trace.out("creating Temp files for pdb : "+ pdbBean.m_pdbDBName);
              createpdbTempfile(clonDBBean, pdbBean);
            }
          }
        }
        // utlsampl.sql runs outside mode 2 when consolidation is off and either the template is an
        // install template, or the source is a CDB and the user-template check is skipped on the
        // command line.
        if( !host.getCommonAttributes().isEnableDBConsolidation() &&
                (host.getTemplateManager().isInstallTemplate() ||
                 (host.getDBStorageAtributes().getCloneDatabaseBean().isSourceACDB() &&
                  host.getCommandLineArguments().m_skipUserTemplateCheck)) &&
                  host.getCurrentMode() != 2 )
        {
          Trace.out("Oracle supplied seed template.Running utlsampl.sql");
          String utlsampl = comnAtr.getOracleHome() +
                            CommonAttributes.FILE_SEPARATOR +
                            "rdbms"+
                            CommonAttributes.FILE_SEPARATOR +
                            "admin" +
                            CommonAttributes.FILE_SEPARATOR +
                            "utlsampl.sql";

          engine.executeScript(utlsampl);
        }

        Trace.out("call post create scripts");
        // The post-create scripts step receives 20 as its progress share.
        preStep = StepFactory.getBasicStep(DBCAStepID.CLONE_POST_CREATE_SCRIPTS);
        callStep(preStep, host, 20);
        Trace.out("post create scripts done");


        // Create undo tablespaces for the other instances in RAC
        if(host.isOPS())
        {
          String[] instanceNames = comnAtr.getOPSAttributes().getInstanceNames();

          for(int i=1; i<instanceNames.length; i++)
          {
            for(int j=0; j<undoTbsList.size(); j++)
            {
              CloneDataFileAttributes dfAttr = undoTbsList.elementAt(j);
              if(instanceNames[i].equalsIgnoreCase(dfAttr.getInstanceName()))
              {
                // found a undo tablespace for this instance, so create one
                StringBuffer createUndoTbsSql = new StringBuffer("CREATE UNDO TABLESPACE ");
             createUndoTbsSql.append("\"" +dfAttr.m_tblSpace + "\" DATAFILE ");
             // In OMF mode the file name and REUSE are omitted; autoextend is added only when the
             // file has it set.
             if(!initAtributes.isOMFMode())
               createUndoTbsSql.append("'" + dfAttr.getName() + "'");
             createUndoTbsSql.append(" SIZE " + dfAttr.getSize() + "K ");
             if(!initAtributes.isOMFMode())
               createUndoTbsSql.append(" REUSE ");
             if(dfAttr.m_autoextend)
             {
                createUndoTbsSql.append(" AUTOEXTEND ON MAXSIZE UNLIMITED ");
             }

             createUndoTbsSql.append(" EXTENT MANAGEMENT LOCAL");
             String createUndoSql = comnAtr.replaceVariables(createUndoTbsSql.toString());
             Trace.out("create undo tbs SQL="+createUndoSql);
             engine.executeSql(createUndoSql);
             break;
              }
            }
          }

          engine.spoolOff();
        }
        return;
      }
      catch( SQLFatalErrorException e )
      {
        // Each checked failure is rethrown with only its message; the original exception is not
        // chained.
        throw new StepExecutionException( e.getMessage() );
      }
      catch( IOException e )
      {
        throw new StepExecutionException( e.getMessage() );
      }
      catch( VariableNotFoundException e )
      {
        throw new StepExecutionException( e.getMessage() );
      }
      catch( VariableFormatException e )
      {
        throw new StepExecutionException( e.getMessage() );
      }
  }

  public void undo() throws StepExecutionException
  {
          System.out.println("CloneDBCreationStep.undo()...");
  }

  /**
   * Best-effort rollback. It shuts the database down if an engine exists, cancels the
   * instance-creation step (the OPS variant on RAC) and, under consolidation without a CDB
   * template, the plug step, then deletes the database files unless raw devices are used.
   */
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;
    CommonAttributes comnAtr = host.getCommonAttributes();
    CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();
    String[] nodeList = comnAtr.getOPSAttributes().getNodeNames();
    Trace.out("CloneDBCreationStep.cancel(): nodeList= " + nodeList);

    // shutdown database, if available
    StepSQLInterface engine = null;
    try
    {
      engine = host.getStepSQLInterface();

      if(engine != null)
      {
        engine.connect( CommonAttributes.SYSDBA_USER_NAME,
                          comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ),
                          "SYSDBA"  );
        engine.shutdown( 1 );
      }
    }
    catch(SQLFatalErrorException e){}
    catch(InterruptedException e){}

    BasicStep preStep = null;
    if(host.isOPS())
      preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
    else
      preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
    // Instance creation is cancelled after the shutdown attempt.
    preStep.cancel(host);

    if(host.getCommonAttributes().isEnableDBConsolidation() && !host.getTemplateManager().isTemplateCDB())
    {
       preStep = StepFactory.getBasicStep(DBCAStepID.PLUG_DATABASE);
       preStep.cancel(host);
    }

    boolean bRaw = host.useRawDevices();
    Trace.out("CloneDBCreationStep.cancel(): bRaw="+bRaw);
    if(bRaw == false)
    {
      // get OsUtils instance
      OsUtils util = null;
      util = OsUtilsBase.getOsUtils();
      try
      {
        // One try wraps the whole loop, so the first name whose variables cannot be resolved stops
        // the remaining datafile deletions, without raising an error.
        for(int i=0; i<cloneDBBean.getDatafiles().size(); i++)
        {
          util.deleteFile(comnAtr.replaceVariables(((CloneDataFileAttributes)cloneDBBean.getDatafiles().get(i)).getName()));
        }
      }
      catch(VariableNotFoundException e ){}
      catch(VariableFormatException e) {}

      DatabaseStorageAttributes dbStorageAtributes =
                                 host.getDBStorageAtributes();
      String[] redoLogGrNames = dbStorageAtributes.getRedoLogGroupIDs();
      // Each member's path and name are joined with no separator, so the path is expected to end
      // with one; "/u01/redo/" plus "redo01.log" gives "/u01/redo/redo01.log". A resolution
      // failure here throws, and the control files are then not deleted.
      for(int i=0; i<redoLogGrNames.length ; i++)
      {
        try
        {
          RedoLogGroupBean redoLogGr =
                            dbStorageAtributes.getRedoLogBean(redoLogGrNames[i]);
          ArrayList<RedoFile> members = redoLogGr.getRedoMembers();
          for ( int j=0; j<members.size(); j++ )
          {
            util.deleteFile(comnAtr.replaceVariables(members.get(j).getPath() +
                           members.get(j).getName()));
          }
        }
        catch(VariableNotFoundException e )
        {
          throw new StepExecutionException( e.getMessage() );
        }
        catch(VariableFormatException e )
        {
          throw new StepExecutionException( e.getMessage() );
        }
      }

      // Control files are deleted last, with the same path-and-name joining and the same error
      // handling.
      ControlFileBean attr = dbStorageAtributes.getControlFileAttribute();
      ArrayList<ControlFile> imageList = attr.getcontrolFiles();
      try
      {
        for(int i=0; i<imageList.size(); i++)
        {
          ControlFile image = imageList.get(i);
          util.deleteFile(comnAtr.replaceVariables(image.getPath() + image.getName()));
        }
      }
      catch(VariableNotFoundException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      catch(VariableFormatException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
    }
  }


  /**
   * Supplies the log name used by executeImpl for step logging.
   */
  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

  private void deleteTraceFiles(String dir)
  {
    File delDir = new File(dir);
    if( delDir.exists() )
    {
      Trace.out("deleting log files under "+dir);
      String[] fileList = delDir.list();
      for ( int i=0; i<fileList.length; i++ )
      {
        File subFile = new File(delDir,fileList[i]);
          Trace.out("deleting  "+subFile.getAbsolutePath());
          subFile.delete();
      }
    }
  }

  /**
   * Opens the PDB and connects into it, then adds every tempfile whose container ID equals the
   * PDB's. A failed open is only traced. A failed connect returns at once, before any tempfile is
   * added or the session is switched back.
   */
  private void createpdbTempfile(CloneDatabaseBean clonDBBean, PluggableDatabaseBean pdbBean)
  {
    InitParamAttributes initAtributes = null;
    CommonAttributes comnAtr = null;
    StepSQLInterface  engine = null;
    try
    {
      initAtributes = m_context.getInitParamAttributes();
      comnAtr       = m_context.getCommonAttributes();
      engine        = m_context.getStepSQLInterface();
      try
      {
        Trace.out("open the pdb");
        engine.executeSql("alter pluggable database "+pdbBean.m_pdbDBName+" open");
      }
      catch(Exception e){ Trace.out(e.getMessage()); }

      connectToPDB(CommonAttributes.SYSDBA_USER_NAME,
                   m_context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                   "SYSDBA",pdbBean);
    }
    catch(InterruptedException e)
    {
      Trace.out("Connection to PDB Failed. Skipping temp file creation cretion");
      return;
    }
    catch(IOException e)
    {
      Trace.out("Connection to PDB Failed. Skipping temp file creation cretion");
      return;
    }
    catch(SQLFatalErrorException e)
    {
      Trace.out("Connection to PDB Failed. Skipping temp file creation cretion");
      return;
    }

    // Errors are caught per tempfile, so one failure is traced and the loop moves on to the next
    // file.
    for(int i=0; i<clonDBBean.m_tempfiles.size(); i++)
    {
      CloneTempfileAttributes tempFileAttr = (CloneTempfileAttributes)clonDBBean.m_tempfiles.elementAt(i);
      try
      {
        if(tempFileAttr.m_conId == pdbBean.m_containerID)
        {
          Trace.out(pdbBean.m_pdbDBName+" Temp file to be added:="+ tempFileAttr.getName());
          Trace.out(pdbBean.m_pdbDBName+" Temp file size in KB:=" + tempFileAttr.getSize());
          // Builds the same OMF and non-OMF clauses as the root and seed tempfile loops in
          // executeImpl.
          if(initAtributes.isOMFMode())
          {
            engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " +
                                                  tempFileAttr.getTableSpace()+
                                                  " ADD TEMPFILE SIZE " +
                                                  (tempFileAttr.getSize() + "K") +
                                                  " AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
          }
          else
          {
            engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " +
                                                      tempFileAttr.getTableSpace()+
                                                      " ADD TEMPFILE '" +
                                                      tempFileAttr.getName() +
                                                      "' SIZE " +
                                                      (tempFileAttr.getSize() + "K") +
                                                      " REUSE AUTOEXTEND ON NEXT 640K " +
                                                      "MAXSIZE UNLIMITED"));
          }
        }
      }
      catch(VariableNotFoundException e)
      {
        Trace.out(" Temp File '"+tempFileAttr.getName()+"' creation failed for pdb "+pdbBean.m_pdbDBName);
        Trace.out(e.getMessage());
      }
      catch( VariableFormatException e )
      {
        Trace.out(" Temp File '"+tempFileAttr.getName()+"' creation failed for pdb "+pdbBean.m_pdbDBName);
        Trace.out(e.getMessage());
      }
      catch(InterruptedException e)
      {
        Trace.out(" Temp File '"+tempFileAttr.getName()+"' creation failed for pdb "+pdbBean.m_pdbDBName);
        Trace.out(e.getMessage());
      }
      catch(SQLFatalErrorException e)
      {
        Trace.out(" Temp File '"+tempFileAttr.getName()+"' creation failed for pdb "+pdbBean.m_pdbDBName);
        Trace.out(e.getMessage());
      }
    }
    try
    {
      Trace.out("connect back to cdb ");
      // Switches the session back to the root; any failure is only traced.
      engine.executeSql("alter session set container=CDB$ROOT;");
    }
    catch(Exception e){ Trace.out(e.getMessage()); }
  }


  /**
   * Opens a new connection and moves its session into the named PDB. Echo and spool are then set
   * again, as executeImpl does after its first connect.
   */
  public void connectToPDB(String user, String password, String role, PluggableDatabaseBean pdbAttr)
                             throws IOException, InterruptedException, SQLFatalErrorException
  {
    StepSQLInterface engine = m_context.getStepSQLInterface();
    engine.connect(user, password, role);
    engine.executeSql("alter session set container="+pdbAttr.m_pdbDBName);
    Trace.out("... current PDB session "+pdbAttr.m_pdbDBName+" ...");
    engine.setEchoOn();
    engine.setSpool(getStepLogFile());
  }

}
