/*
 * Collects the layout of one pluggable database's data files and temp files into the host's
 * PluggableDatabaseBean. executeImpl clears the earlier results and connects as SYSDBA through the
 * host's SQL engine, spooling output to this step's log. If the PDB is only mounted, the step
 * opens it read only, then switches the session into its container. It then reads several
 * dictionary queries that each return one column ordered by file_id, and joins their rows by
 * position into CloneDataFileAttributes and CloneTempfileAttributes entries. The fatal and
 * ignorable ORA codes passed to the base Step in the constructor govern which SQL errors stop the
 * step.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * A Step that gets invoked in order to gather data required for plugging in a database.
 *
 */

public class PDBDataGatheringStep extends Step
{
  private final static String    LOG_FILE_NAME           = "PDBDataGathering.log";
  /**
   * Copied into a Vector and handed to setIgnorableErrors in the constructor, because the base
   * Step takes its error lists as Vectors.
   */
  private final String[]         IGNORABLE_ERRORS        = { "ORA-65020", "ORA-65107"};
  /**
   * Copied into a Vector and handed to setFatalErrors in the constructor, ahead of the ignorable
   * list.
   */
  private final String[]         FATAL_ERRORS            = { "ORA-01034", "ORA-03114"};
  protected final static int     PROGRESS_UNIT           = 100;

  /**
   * Constructor
   */

  public PDBDataGatheringStep()
  {
    super(DBCAStepID.PDB_DATA_GATHERING,DBCAStepID.getString("PDB_DATA_GATHERING"),
          PROGRESS_UNIT);

    Vector fatal_errors = new Vector();
    for(int i = 0; i<FATAL_ERRORS.length; i++ )
    {
      fatal_errors.addElement(FATAL_ERRORS[i]);
    }
    super.setFatalErrors(fatal_errors);

    Vector errors = new Vector();
    for(int i = 0; i<IGNORABLE_ERRORS.length; i++ )
    {
      errors.addElement(IGNORABLE_ERRORS[i]);
    }
    super.setIgnorableErrors(errors);
  }

  /**
   * Gather the data file and temp file data of the pluggable database
   * specified in the context.
   *
   * @param context an object containing parameters needed to gather
   *  the pluggable database data.
   *
   * @throws  StepExecutionException if anything happened wrong.
   * @throws  InterruptedException if the thread working on this step
   *          is interrupted.
   */

  protected void executeImpl(StepContext context)
    throws StepExecutionException, InterruptedException
  {
    try
    {
      // The context must be a Host; any other StepContext fails here with a ClassCastException,
      // which none of the catch blocks below handle.
      Host host = (Host)context;
      DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
      PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
      DBOptionAttributes optionAttr = host.getDBOptionAttributes();

      // clean up previous values
      storageAttr.initialize();
      // The temp-file list is emptied here, next to initialize() and clear(), so that a repeated
      // run of the step does not keep entries from an earlier run.
      pdbAttr.m_tempfiles.removeAllElements();
      optionAttr.clear();

      SQLEngine engine = (SQLEngine)host.getStepSQLInterface();
      // When the host holds no SQL interface yet, resetStepSQLInterface is called and the
      // interface is fetched again; the cast assumes that it is a SQLEngine.
      if (engine == null)
      {
        host.resetStepSQLInterface();
        engine = (SQLEngine)host.getStepSQLInterface();
      }
      // Registers this step as the error listener on the host's handler before that handler is
      // installed on the engine, so SQL errors raised from here on are reported against this
      // step's error lists.
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                     (host.getCommonAttributes()).getPassword(CommonAttributes.SYSDBA_USER_NAME),
                     "SYSDBA");
      engine.setEchoOn();
      // Spooling begins before the inner try, whose finally turns it off again on every path out
      // of the gathering code.
      engine.setSpool(getStepLogFile());
      try
      {

      //update alert log file
      Trace.out("update db alert log File");
      host.updateDBAlertLogFile(this);
      
      // Read while the session is still in the root container, before the switch below; con_id > 1
      // leaves out container 1. Here the name comparison is exact, while the OPEN_MODE query uses
      // upper() on both sides, so a name that differs only in case gives no row and m_containerID
      // is left as it was.
      String[] containerId = engine.executeQuery("select con_id from v$pdbs where con_id > 1 and name='"+ pdbAttr.m_pdbDBName + "' ;");
      
      // open a mounted PDB in read only mode, then switch to its container
      try{
         String[] pdbStatus = engine.executeQuery("select OPEN_MODE from v$pdbs where upper(name) = upper('"+ pdbAttr.m_pdbDBName + "') ;");
         // Only a PDB whose first OPEN_MODE row is MOUNTED gets opened; a PDB in any other mode,
         // or one that returns no row, is left as it is, and the session still switches into it
         // below.
         if (pdbStatus.length > 0 && pdbStatus[0] != null && "MOUNTED".equalsIgnoreCase(pdbStatus[0].trim()))
         {
           progressByPercentage(20);
           // When host.isOPS() is true, the PDB is first closed on all instances, and only then
           // opened read only.
           if(host.isOPS()) // For OPS
           {
            Trace.out( "RAC Case local PDB not open. Close all before opening local in read only mode");
            engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " CLOSE IMMEDIATE instances=all;");
           }
           Trace.out("PDB: "+ pdbAttr.m_pdbDBName+"is not open. opening it read only mode");
           engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " OPEN READ ONLY");
         }
         // Runs in every case; after the switch, the sys.dba_* views queried below list only this
         // PDB's files and tablespaces.
         engine.executeSql("alter session set container="+ pdbAttr.m_pdbDBName +" ;");
      } catch (SQLFatalErrorException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
        throw new StepExecutionException(e.getMessage());
      }
      // Only the first row is used. A value that is not numeric would throw NumberFormatException,
      // which is not caught here.
      if(containerId.length > 0 ) 
        pdbAttr.m_containerID = Integer.valueOf(containerId[0]);

      //get data files
      String[] dataFiles = engine.executeQuery("select file_name FROM sys.dba_data_files order by file_id;");
      
      //get data file ids
      String[] dataFileIds = engine.executeQuery("select file_id FROM sys.dba_data_files order by file_id;");

      //get size in MB
      String[] size = engine.executeQuery("select bytes/(1024*1024) FROM sys.dba_data_files order by file_id;");

      //get tablespaces
      String[] tablespace = engine.executeQuery("select tablespace_name FROM sys.dba_data_files order by file_id;");
      
      //get auto extend attributes
      String[] autoextend = engine.executeQuery("select autoextensible FROM sys.dba_data_files order by file_id;");

      //get block size
      String[] blocksize = engine.executeQuery("select block_size FROM sys.dba_tablespaces, sys.dba_data_files " +
                                               "where sys.dba_tablespaces.tablespace_name = sys.dba_data_files.tablespace_name order by file_id;");
      // Every per-column query above sorts by file_id, so index i names the same file in each
      // array. The loop trusts that all of them have at least dataFiles.length rows.
      String[] tablespaceContents = null;
      int iblkSize;
      for(int i=0; i < dataFiles.length; i++)
      {
        // Looks up each file's tablespace on its own; only the first returned row is kept, at
        // index 0, for the entry.
        tablespaceContents = engine.executeQuery("select CONTENTS from  sys.dba_tablespaces where TABLESPACE_NAME='"+tablespace[i]+"';");
        boolean b_autoextend  = false;
        // Only "YES", in any letter case, counts as autoextensible; any other value gives false.
        if(autoextend[i].equalsIgnoreCase("YES"))
        {
          b_autoextend = true;
        }
        // The size arrives already in MB as text, for example 104857600 bytes as "100"; trim
        // strips padding before the parse to double.
        double idfSize = StringUtil.getDoubleValue(size[i].trim());
        // A block size such as "8192" becomes 8192. A non-numeric value throws and ends the step.
        iblkSize = Integer.valueOf((blocksize[i]));
        Trace.out("datafiles["+i+"]   : " + dataFiles[i]);
        Trace.out("tablespace["+i+"]  : " + tablespace[i]);
        Trace.out("dataFileIds["+i+"] : " + dataFileIds[i]);
        Trace.out("size["+i+"]        : " + size[i]);
        Trace.out("blocksize["+i+"]   : " + blocksize[i]);
        Trace.out("autoextend["+i+"]  : " + autoextend[i]);
        // Appends to the bean's data-file list; unlike the temp-file list, that list is not
        // emptied in this method before the loop.
        pdbAttr.getDatafiles().add(new CloneDataFileAttributes(dataFiles[i],tablespace[i], dataFileIds[i], idfSize, tablespaceContents[0], b_autoextend, iblkSize));
      }

      //Now gather temp file data
      //get temp files
      String[] tempFiles = engine.executeQuery("select file_name FROM sys.dba_temp_files order by file_id;");

      //get temp file ids
      String[] tempFileIds = engine.executeQuery("select file_id FROM sys.dba_temp_files order by file_id;");

      //get size in MB
      String[] tempsize = engine.executeQuery("select bytes/(1024*1024) FROM sys.dba_temp_files order by file_id;");

      //get tablespaces
      String[] tempTblSpaces = engine.executeQuery("select tablespace_name from dba_temp_files order by file_id;");

      // Same positional join as for data files, but the size is passed on as the raw string, not
      // parsed. The tablespace query reads dba_temp_files without the sys. prefix.
      for(int j=0; j < tempFiles.length; j++)
      {
        tablespaceContents = engine.executeQuery("select CONTENTS from  sys.dba_tablespaces where TABLESPACE_NAME='"+tempTblSpaces[j]+"';");

        Trace.out("tempFiles["+j+"]     : " + tempFiles[j]);
        Trace.out("tempTblSpaces["+j+"] : " + tempTblSpaces[j]);
        Trace.out("tempFileIds["+j+"]   : " + tempFileIds[j]);
        Trace.out("tempsize["+j+"]      : " + tempsize[j]);
        pdbAttr.m_tempfiles.addElement(new CloneTempfileAttributes(tempFiles[j],tempTblSpaces[j], tempFileIds[j], tempsize[j], tablespaceContents[0]));
      }
      
      // set progress
      progressByPercentage(20);
      }
      finally
      {
        // Runs even when the container switch fails and a StepExecutionException is thrown, so the
        // spool never stays open past this block.
        engine.spoolOff();
      }
    }
    catch (SQLFatalErrorException e)
    {
      // Catches fatal SQL errors from connect, the alert log update and every query, and passes on
      // only the message text as a StepExecutionException.
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      // Any IOException from the calls in the outer try is turned into a StepExecutionException in
      // the same way.
      Trace.out(e.getMessage());
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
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
}
