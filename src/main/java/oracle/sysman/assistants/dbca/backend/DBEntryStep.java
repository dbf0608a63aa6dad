/*
 * Runs the database-creation step: it runs a listener-configuration step only when listener
 * parameters exist, isOPS is false and the mode is not 2, then an instance-creation step, then
 * connects as SYSDBA and starts the instance in nomount with the pfile. Next it builds and runs
 * one CREATE DATABASE statement from the control file, tablespace, character set, redo log and
 * password settings held by the Host context. In OMF mode it writes the resulting control file
 * names back into the parameter file. SQL, I/O and variable-substitution failures are rethrown as
 * StepExecutionException, and spooling is switched off however executeImpl ends. cancel shuts the
 * instance down, cancels instance creation and, without raw devices, deletes the redo, control and
 * SYSTEM datafiles.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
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
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.storage.TablespaceSQLGenerator;

/**
 * This step
 * - optionally creates the listener and creates the instance
 * - starts the instance and runs the CREATE DATABASE statement
 */
public final class DBEntryStep 
	extends Step
{
	/**
	 * Progress weight passed to the Step superclass; executeImpl reports partial progress against
	 * it with progressByPercentage and the callStep weights.
	 */
	protected static final int PROGRESS_UNIT = 100;

  private static final String LOG_FILE_NAME = "CreateDB.log";
  /**
   * Error code prefixes that the constructor registers as fatal for this step through
   * setFatalErrors.
   */
  private final String[]  FATAL_ERRORS = new String[]{
      "ORA-01501","ORA-01092","ORA-01034",
      "ORA-03114","ORA-12560","ORA-03113",
      "ORA-01031"};

	/**
	 * Builds the step under the DB_ENTRY id and copies every FATAL_ERRORS entry, in order, into a
	 * Vector for setFatalErrors.
	 */
	public DBEntryStep()
	{
		// The step name is looked up from the DB_ENTRY_NAME resource key.
		super(DBCAStepID.DB_ENTRY, DBCAStepID.getString("DB_ENTRY_NAME"), PROGRESS_UNIT);
    Vector errors = new Vector();
    for(int i=0; i<FATAL_ERRORS.length; i++)
      errors.addElement(FATAL_ERRORS[i]);
    super.setFatalErrors(errors);
	}

	/**
	 * Always returns false, whatever has been executed.
	 */
	public boolean done() 
	{
		return false;
	}

	/**
	 * The context must be a Host; the cast fails for any other StepContext. The order of steps
	 * matters: the instance must exist and be started in nomount before CREATE DATABASE runs, and
	 * the spool is set before any SQL runs so that the step log captures it.
	 */
	protected void executeImpl(StepContext context)
		throws StepExecutionException, InterruptedException
	{
    StepSQLInterface engine = null;
    try
    {
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();

      BasicStep preStep = null;
      // Step 1: Create the listener if needed, then the instance
			progressByPercentage(1);

      // When isOPS is true, the cluster instance-creation step is used and no listener step runs;
      // otherwise the listener is configured first, but only when there are listener parameters
      // and the current mode is not 2.
      if(comnAtr.isOPS())
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      else
      {
        if((host.getLsnrParamsToCreate() != null) && (host.getCurrentMode() != 2))
        {
					Trace.out("calling step to create listener");
          preStep = StepFactory.getBasicStep(StepID.LISTENER_CONFIGURATION);
          // The listener step carries a progress weight of 10, and the instance-creation step that
          // follows carries 20.
          callStep(preStep, host, 10);
        }
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
      }

      callStep(preStep, host, 20);

      // Step 2: Prepare the SQL engine and start the instance
      String dbname = comnAtr.getDBName();
			InitParamAttributes initAtributes = host.getInitParamAttributes();
      DatabaseStorageAttributes storageAtributes = host.getDBStorageAtributes();
 			InitParameterFile paramFile = initAtributes.getInitParameterFile();
			String pfile = paramFile.getName();

      // The same engine is used for every statement below and is the one whose spool the finally
      // block turns off.
      engine = host.getStepSQLInterface();

      StepErrorHandler errHandler = host.getStepErrorHandler();

			// set the context to the SQLInterface and to
			// the StepErrorHandler so they may be accessed
      engine.setSqlStepLogging(getStepLogFileName());
      // Registers this step as the error listener, so SQL errors raised by the engine come back to
      // this step, where FATAL_ERRORS applies.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      // Connects as the SYSDBA user with its stored password and SYSDBA privilege; startup and
      // CREATE DATABASE need this connection.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
      		comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
					"SYSDBA");
      engine.setEchoOn();

			// From here on, SQL output is spooled into the step log file.
			engine.setSpool(getStepLogFile());
      String undoTbs = null;
      String undoMgmt = paramFile.getValue("undo_management");
Trace.out("undoMgmt="+undoMgmt);
Trace.out("undoMgmt="+initAtributes.getUndoManagement());
      // An undo tablespace clause is added only when undo_management is missing from the pfile or
      // equals AUTO, in any case. With isOPS, the tablespace is the one that storage attributes
      // assign to the first instance name; otherwise it is the pfile's undo_tablespace value,
      // which may be null, and then no UNDO clause is added.
      if(undoMgmt == null || undoMgmt.equalsIgnoreCase("AUTO"))
      {
        if (comnAtr.isOPS())
        {
          String[] instances = comnAtr.getOPSAttributes().getInstanceNames();
          undoTbs = storageAtributes.getUndoTablespace(instances[0]);
        }
        else
        {
          undoTbs = paramFile.getValue("undo_tablespace");
        }
Trace.out("undoTBS="+undoTbs);
      }
      progressByPercentage(10);

      // Starts the instance without mounting, using the generated pfile, which CREATE DATABASE
      // requires; the path is quoted so that spaces in it survive.
      engine.startup("nomount pfile=\""+pfile+"\"");

      // Step 3. Create the new database
      progressByPercentage(10);

      // re-write the alert log file path first
      Trace.out("update db alert log File");
      // Runs before CREATE DATABASE so the alert log path is already updated when the statement
      // executes.
      host.updateDBAlertLogFile(this);

      // The database name is double-quoted and each clause ends with LINE_SEPARATOR, so the
      // statement is built one clause per line.
      StringBuffer createDBSQL = new StringBuffer("CREATE DATABASE "+"\""+dbname+"\""+CommonAttributes.LINE_SEPARATOR);

      if(comnAtr.isOPS())
      {
        // CONTROLFILE REUSE is added only when isOPS is true and raw devices are used.
        if (host.useRawDevices())
          createDBSQL.append("CONTROLFILE REUSE"+CommonAttributes.LINE_SEPARATOR);
      }

      // Set Control File attributes (MAXINSTANCES, MAXDATAFILES, MAXLOGHISTORY, MAXLOGFILES, MAXLOGMEMBERS)
      ControlFileBean ctrlFileBean = host.getDBStorageAtributes().getControlFileAttribute();
      createDBSQL.append("MAXINSTANCES "+ ctrlFileBean.getMaxInstances() + CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("MAXLOGHISTORY "+ ctrlFileBean.getMaxLogHistory() + CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("MAXLOGFILES "+ ctrlFileBean.getMaxLogfiles() + CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("MAXLOGMEMBERS "+ ctrlFileBean.getMaxLogMembers() + CommonAttributes.LINE_SEPARATOR);
      // With DB consolidation enabled, MAXDATAFILES is raised to at least 1024: a bean value of
      // 500 becomes 1024, while 2000 stays 2000. Without consolidation, the bean value is used as
      // is.
      int maxDatafile = ctrlFileBean.getMaxDatafiles();
      if(host.getCommonAttributes().isEnableDBConsolidation()){
        maxDatafile = maxDatafile > 1024 ? maxDatafile : 1024;
      }
      createDBSQL.append("MAXDATAFILES "+ maxDatafile + CommonAttributes.LINE_SEPARATOR);

      // Set the SYSTEM and SYSAUX TABLESPACEs
      StorageTablespaceBean systemTablespace = host.getDBStorageAtributes().getTablespace("SYSTEM");
      StorageTablespaceBean sysauxTablespace = host.getDBStorageAtributes().getTablespace("SYSAUX");
      // If either SYSTEM or SYSAUX is bigfile, both are marked bigfile so their settings match;
      // this also makes the later SET DEFAULT BIGFILE TABLESPACE clause depend on either one.
      if(systemTablespace.isBigfile() || sysauxTablespace.isBigfile())
      {
        systemTablespace.setBigfile(true);
        sysauxTablespace.setBigfile(true);
      }
			// The filespecs clause is trimmed so that no stray whitespace sits between DATAFILE
			// and the file list.
			String dataFiles = "DATAFILE "+systemTablespace.getSQLGenerator().filespecsClause().trim();
      createDBSQL.append(dataFiles+CommonAttributes.LINE_SEPARATOR);
      if(systemTablespace.isLocal())
        createDBSQL.append("EXTENT MANAGEMENT LOCAL"+CommonAttributes.LINE_SEPARATOR);
      String sysauxDataFiles = "SYSAUX DATAFILE "+sysauxTablespace.getSQLGenerator().filespecsClause().trim();
      createDBSQL.append(sysauxDataFiles+CommonAttributes.LINE_SEPARATOR);
      
      
      // add SYSEXT tablespace clause if present
      StorageTablespaceBean sysextTablespace = host.getDBStorageAtributes().getTablespace("SYSEXT");
      // getTablespace returns null when there is no SYSEXT tablespace, and then the USER_DATA
      // clause is skipped.
      if (sysextTablespace != null) {
          String sysextDataFiles = "USER_DATA TABLESPACE SYSEXT DATAFILE "+ sysextTablespace.getSQLGenerator().filespecsClause().trim();
          createDBSQL.append(sysextDataFiles+CommonAttributes.LINE_SEPARATOR);
          Trace.out("After adding SYSEXT clause: " + createDBSQL);
      }

      // Set the TEMPORARY TABLESPACE
      String tempTblSpaceName = storageAtributes.getATempTablespace();
      // Without a temporary tablespace name, there is no DEFAULT TEMPORARY TABLESPACE clause and
      // no temp files in the seed conversion list. The clause is prefixed with BIGFILE or
      // SMALLFILE to match the tablespace bean.
      if (tempTblSpaceName != null)
      {
        StorageTablespaceBean tempTablespace = host.getDBStorageAtributes().getTablespace(tempTblSpaceName);
        if (tempTablespace.isBigfile())
          createDBSQL.append("BIGFILE ");
        else
          createDBSQL.append("SMALLFILE ");

        createDBSQL.append("DEFAULT TEMPORARY TABLESPACE "+tempTblSpaceName+" TEMPFILE " +
            tempTablespace.getSQLGenerator().filespecsClause().trim());

        // The extent management clause from the tablespace generator is added only for a locally
        // managed temp tablespace whose allocation equals 2.
        if (tempTablespace.isLocal() && tempTablespace.getAllocation() == 2)
          createDBSQL.append(((TablespaceSQLGenerator)tempTablespace.getSQLGenerator()).getExtentMgmtClause());

        createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
      }

      // Add the UNDO tablespace clause
      if (undoTbs != null)
      {
        StorageTablespaceBean tablespace = host.getDBStorageAtributes().getTablespace(undoTbs);
        // The block size is set to -1 on the bean before the definition text is generated, so the
        // generated text reflects that value.
        tablespace.setBlockSize(-1);
        // The undo tablespace's full CREATE definition is reused as a clause inside CREATE
        // DATABASE, after its variables are replaced.
        String sqlStr = tablespace.getSQLGenerator().getDefinitionText();
Trace.out("undoTBS create SQL="+sqlStr);
        String CREATE = "CREATE";
        sqlStr = comnAtr.replaceVariables(sqlStr);
        // must strip the CREATE keyword at the beginning of the defText
        int index = sqlStr.indexOf(CREATE);
        // Drops the first six characters and trims, so "CREATE UNDO TABLESPACE ..." becomes "UNDO
        // TABLESPACE ..."; text without CREATE is left unchanged.
        if (index != -1)
          sqlStr = sqlStr.substring(CREATE.length()).trim();

        createDBSQL.append(sqlStr+CommonAttributes.LINE_SEPARATOR);
      }

      // Character Set options
      createDBSQL.append("CHARACTER SET ");
      createDBSQL.append(initAtributes.getCharacterSet()+CommonAttributes.LINE_SEPARATOR);

      createDBSQL.append("NATIONAL CHARACTER SET ");
      createDBSQL.append(initAtributes.getNationalCharacterSet()+CommonAttributes.LINE_SEPARATOR);

      // if bigfile is used, SET DEFAULT BIGFILE TABLESPACE clause must be also added
      // to create a default bigfile tablespace
      if (systemTablespace.isBigfile())
      {
        createDBSQL.append("SET DEFAULT BIGFILE TABLESPACE ");
        createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
      }

      // Get Redo Information of the redo threads
      StringBuffer redoLogs = null;
			// The thread-to-group map is keyed by the thread number as a string, so thread 1 is
			// looked up with "1"; the redo groups for the LOGFILE clause come from that single
			// default thread.
			int threadID = host.getDefaultThreadNumber();
			String[] redoLogGrNames = (String[])storageAtributes.getThreadToGroupMap().get(String.valueOf(threadID));
      for(int i=0; i<redoLogGrNames.length; i++)
      {
				RedoLogGroupBean redoLogGr = storageAtributes.getRedoLogBean(redoLogGrNames[i]);
        String redoLogText = "GROUP "+redoLogGr.getGroupId()+" "+ redoLogGr.getSQLGenerator().filespecsClause();
        Trace.out(i+"th redoLogText = "+redoLogText);
        // The first group opens with LOGFILE and each later one is joined by a comma and a line
        // break, so groups 1 and 2 give "LOGFILE GROUP 1 <spec>," and then "GROUP 2 <spec>" on the
        // next line.
        if(redoLogs != null)
        {
          redoLogs.append(","+CommonAttributes.LINE_SEPARATOR+redoLogText);
        }
        else
        {
					redoLogs = new StringBuffer("LOGFILE ");
          redoLogs.append(redoLogText);
        }
      }
      createDBSQL.append(redoLogs.toString());

      // Traced before the USER clauses are appended, so the logged statement does not contain the
      // SYS or SYSTEM passwords.
      Trace.out("CREATEDB without passwords = "+comnAtr.replaceVariables(createDBSQL.toString()));

      // Set passwords for SYSTEM and SYS users
      createDBSQL.append(CommonAttributes.LINE_SEPARATOR+"USER SYS IDENTIFIED BY \"" +
				comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\" USER SYSTEM IDENTIFIED BY \"" + comnAtr.getPassword("SYSTEM") + "\"");
      
      // With consolidation, "enable pluggable database" is added. A seed file_name_convert value
      // given on the command line is used verbatim; only when there is none and needPdbSeedConvert
      // is true is the list generated from the datafiles.
      if(host.getCommonAttributes().isEnableDBConsolidation()){
        createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
        createDBSQL.append("enable pluggable database");
        // m_pdbSeedConvert is placed inside the parentheses exactly as supplied, with no quoting
        // added.
        if(host.getCommandLineArguments().m_pdbSeedConvert != null){
           createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
           createDBSQL.append("seed file_name_convert=("+host.getCommandLineArguments().m_pdbSeedConvert+")");
        }else if (initAtributes.needPdbSeedConvert()){
           createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
           createDBSQL.append("seed file_name_convert=(");
           StringBuffer sb = new StringBuffer();
           
           //Add the SYSTEM datafile part 
           int count = 1;
           // Each SYSTEM datafile gives a pair: its own name, then its seed name. With ASM the
           // seed name stays in the same directory with a pdbseed_ prefix; otherwise it goes into
           // a pdbseed subdirectory. With FILE_SEPARATOR "/", d/system01.dbf gives
           // 'd/system01.dbf','d/pdbseed/system01.dbf'.
           for (Iterator i = systemTablespace.getDatafilesList().iterator(); i.hasNext(); ) {
              StorageDatafileBean sdb = (StorageDatafileBean)i.next();
              File file = new File(sdb.getName());
              sb.append("'"+sdb.getName()+"'");
              sb.append(",");
              if (sdb.ASMMode){
                 sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed_"+ file.getName()+"'");
              }else{
                 sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed" + CommonAttributes.FILE_SEPARATOR + file.getName()+"'");
              }
              // count puts a comma between pairs but none after the last one: with two files the
              // output is pair1,pair2.
              if (count < systemTablespace.getDatafilesList().size()){
                 sb.append(",");
                 count ++;
              }
           }
           //Add the SYSAUX datafile part
           count = 1;
           // Joins the SYSAUX pairs to the SYSTEM pairs; each later tablespace group likewise
           // begins with its own comma.
           sb.append(",");
           
           for (Iterator i = sysauxTablespace.getDatafilesList().iterator(); i.hasNext(); ) {
              StorageDatafileBean sdb = (StorageDatafileBean)i.next();
              File file = new File(sdb.getName());
              sb.append("'"+sdb.getName()+"'");
              sb.append(",");
              if (sdb.ASMMode){
                 sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed_"+ file.getName()+"'");
              }else{
                 sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed" + CommonAttributes.FILE_SEPARATOR + file.getName()+"'");
              }
              if (count < sysauxTablespace.getDatafilesList().size()){
                 sb.append(",");
                 count ++;
              }
            }
           
            // add the SYSEXT datafile part
            if (sysextTablespace != null){
                count = 1;
                sb.append(",");
                for (Iterator i = sysextTablespace.getDatafilesList().iterator(); i.hasNext();) {
                   StorageDatafileBean sdb = (StorageDatafileBean)i.next();
                   File file = new File(sdb.getName());
                   sb.append("'"+sdb.getName()+"'");
                   sb.append(",");
                   if (sdb.ASMMode){
                      sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed_"+ file.getName()+"'");
                   }else{
                      sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed" + CommonAttributes.FILE_SEPARATOR + file.getName()+"'");
                   }
                   if (count < sysextTablespace.getDatafilesList().size()){
                        sb.append(",");
                        count ++;
                    }
                 }
            }

           //Add the TEMP datafile part
           if (tempTblSpaceName != null){
              StorageTablespaceBean tempTablespace = host.getDBStorageAtributes().getTablespace(tempTblSpaceName);
              count = 1;
              sb.append(",");
              for (Iterator i = tempTablespace.getDatafilesList().iterator(); i.hasNext(); ) {
                 StorageDatafileBean sdb = (StorageDatafileBean)i.next();
                 File file = new File(sdb.getName());
                 sb.append("'"+sdb.getName()+"'");
                 sb.append(",");
                 if (sdb.ASMMode){
                    sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed_"+ file.getName()+"'");
                 }else{
                    sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed" + CommonAttributes.FILE_SEPARATOR + file.getName()+"'");
                 }
                 if (count < tempTablespace.getDatafilesList().size()){
                    sb.append(",");
                    count ++;
                 }
              }
           }
           
           //Add the UNDO datafile part
           if (undoTbs != null){
              StorageTablespaceBean tablespace = host.getDBStorageAtributes().getTablespace(undoTbs);
              count = 1;
              sb.append(",");
              for (Iterator i = tablespace.getDatafilesList().iterator(); i.hasNext(); ) {
                 StorageDatafileBean sdb = (StorageDatafileBean)i.next();
                 File file = new File(sdb.getName());
                 sb.append("'"+sdb.getName()+"'");
                 sb.append(",");
                 if (sdb.ASMMode){
                    sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed_"+ file.getName()+"'");
                 }else{
                    sb.append("'"+file.getParent() + CommonAttributes.FILE_SEPARATOR + "pdbseed" + CommonAttributes.FILE_SEPARATOR + file.getName()+"'");
                 }
                 if (count < tablespace.getDatafilesList().size()){
                    sb.append(",");
                    count ++;
                 }
              }
           }
           // The accumulated pairs are closed with a parenthesis, finishing the seed
           // file_name_convert clause.
           createDBSQL.append(sb.toString());
           createDBSQL.append(")");
        }
      }


      String createDBSQLStr = createDBSQL.toString();
      // Variables are replaced over the whole statement, passwords included, just before it runs.
      createDBSQLStr = comnAtr.replaceVariables(createDBSQLStr);

      // Echo is off while the statement, which now contains the SYS and SYSTEM passwords, runs,
      // and is turned back on afterwards.
      engine.executeSql("set echo off");
      engine.executeSql(createDBSQLStr);
      engine.setEchoOn();

      // Control files should be re-written, when we use OMF files
			if (initAtributes.isOMFMode())
			{

				// In mode other than 2, the control file names come from v$controlfile of the new
				// database and replace control_files in the pfile, which is then saved. With files
				// a and b the value is ("a", "b").
				if (host.getCurrentMode() != 2)
        {
					// Read control files name and path from Data Dictionary and copy them
					// into parameter file if we have new instance creation
					String[] ctrlfile = engine.executeQuery("select name from v$controlfile;");
					String ctrlFiles = "(";

					for(int i=0; i< ctrlfile.length; i++)
					{
Trace.out("control file from v$controlfile: "+ctrlfile[i]);
						// The opening parenthesis alone marks the first name, which gets no
						// leading comma.
						if (ctrlFiles.equals("("))
							ctrlFiles = ctrlFiles+"\""+ctrlfile[i]+"\"";
						else
							ctrlFiles = ctrlFiles+", " + "\""+ctrlfile[i]+"\"";
					}
					ctrlFiles = ctrlFiles + ")";
Trace.out("controlfiles"+ctrlFiles);
					paramFile.setParameter("control_files", ctrlFiles);
					paramFile.save();
				}
				else
				{
					// If the instance already exists we have to retrieve the control file
					//   info directly from the instance and write that info into the pfile
					engine.executeSql("set linesize 2048");
					engine.executeSql("column ctl_files NEW_VALUE ctl_files");
					engine.executeSql("select concat('control_files=''', concat(replace(value, ', ', ''','''), '''')) ctl_files from v$parameter where name ='control_files'");

          // On Windows the whole echo and redirection is quoted for the host shell; elsewhere it
          // is passed unquoted.
          if (OsUtilsBase.isWindows())
            engine.executeSql("host \"echo &ctl_files >>" + pfile +"\"");
          else
            engine.executeSql("host echo &ctl_files >>" + pfile);

				}
			}

    }
    catch (oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException e)
    {
      // Each checked failure is rethrown as StepExecutionException carrying only the original
      // message.
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    finally
    {
      // Turns spooling off even when the step fails; any exception from spoolOff is ignored so
      // that it cannot replace the exception being thrown.
      if (engine != null)
      {
        try
        {
          engine.spoolOff();
        }
        catch (Exception e) {}
      }
    }
	}

	/**
	 * Only prints a message; nothing created by executeImpl is reverted here.
	 */
	public void undo()
  	throws StepExecutionException
  {
		System.out.println("DBEntryStrp.undo()...");
  }

  /**
   * Shuts the instance down, cancels the instance creation step and, when raw
   * devices are not used, deletes the redo log files, the control files and the
   * SYSTEM datafiles.
   */
	public void cancel(StepContext context)
  	throws StepExecutionException
  {
		Host host = (Host)context;
		CommonAttributes comnAtr = host.getCommonAttributes();
		// Node names are read and traced only.
		String[] nodeList = comnAtr.getOPSAttributes().getNodeNames();

		Trace.out("DBEntryStep.cancel(): nodeList= "+nodeList);

		StepSQLInterface engine = null;

		// In mode 2 nothing is shut down, cancelled or deleted.
		if (host.getCurrentMode() != 2)
    {
			// SQL fatal errors and interrupts during connect or shutdown are ignored, so the
			// cancel and file cleanup below still run.
			try
      {
        engine = host.getStepSQLInterface();
				if (engine != null)
        {
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
					// Shuts the instance down with mode 1 through the SYSDBA connection.
					engine.shutdown(1);
        }
      }
			catch (oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException e){}
			catch (java.lang.InterruptedException e){}


      BasicStep preStep = null;

      try
      {
        // Cancels the same instance-creation step, cluster or single, that executeImpl chose
        // through isOPS.
        if(host.isOPS())
          preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
        else
          preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
        preStep.cancel(host);

        boolean bRaw = host.useRawDevices();
        Trace.out("DBEntryStep.cancel(): bRaw="+bRaw);

        // Get a Reference to the Storage Attributes
        if (!bRaw)
        {
          DatabaseStorageAttributes storageAtributes = host.getDBStorageAtributes();
          // delete the online redo files
          OsUtils util = OsUtilsBase.getOsUtils();
          Iterator it;
          RedoLogGroupBean redoLogGr;
          ArrayList members;

          Collection redoLogGrs = storageAtributes.getRedoLogGroups();
          it = redoLogGrs.iterator();
          while (it.hasNext())
          {
            redoLogGr = (RedoLogGroupBean)(it.next());
            members = redoLogGr.getRedoMembers();
            for(int j=0; j<members.size(); j++)
            {
              // Deletes every member file of every redo log group, not only those of the default
              // thread used in CREATE DATABASE.
              util.deleteFile(comnAtr.replaceVariables(((RedoFile)(members.get(j))).getPath()+((RedoFile)(members.get(j))).getName()));
            }
          }

          // delete the contrlfile files
          ControlFileBean attr = storageAtributes.getControlFileAttribute();
          ArrayList imageList = attr.getcontrolFiles();
          for(int i=0; i<imageList.size(); i++)
          {
            ControlFile image = (ControlFile)(imageList.get(i));
            util.deleteFile(comnAtr.replaceVariables(image.getPath()+image.getName()));
          }

          // delete the SYSTEM datafiles
          String[] tablespaceNames = storageAtributes.getTablespaceNames();
          for(int i=0; i<tablespaceNames.length; i++)
          {
            // Only the datafiles of the tablespace named exactly SYSTEM are deleted; other
            // tablespaces are left alone.
            if(tablespaceNames[i].equals("SYSTEM"))
            {
              StorageTablespaceBean tablespace = storageAtributes.getTablespace(tablespaceNames[i]);
              List datafileItems = tablespace.getDatafilesList();
              for( Iterator list = datafileItems.iterator(); list.hasNext(); )
              {
                StorageDatafileBean datafile = (StorageDatafileBean)list.next();
                util.deleteFile(((Host)(context)).getCommonAttributes().replaceVariables(datafile.getPath()+datafile.getName()));
              }
            }
          }
        }
      }
			catch (VariableNotFoundException e) {throw new StepExecutionException(e.getMessage());}
			catch (VariableFormatException e) {throw new StepExecutionException(e.getMessage());}
    }
  }

  /**
   * This is the name passed to setSqlStepLogging in executeImpl, so SQL logging for this step goes
   * to CreateDB.log.
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
