/*
 * Backs up a database with RMAN so it can be cloned. The step connects as SYSDBA and makes sure
 * the instance is mounted, restarting it in mount mode if it is open. It then backs up the
 * datafiles into a format built from the clone archive location, backs up the control file in a
 * separate RMAN call, and reopens the database. After the backup it may rewrite datafile, tempfile
 * and redo member paths, starts the HA resource when host.isOPS() is true, and discards saved PDB
 * open states for a container database. cancel deletes the files listed in the host's clone file
 * mapping, and RMAN, SQL and I/O failures are rethrown as StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;

/**
   Backs up the database with RMAN so that it can be cloned later.
 */
public final class CloneRmanCompressionStep extends Step
{
    /**
     * Progress weight handed to the Step superclass; executeImpl reports 10 percent of it once the
     * instance is mounted.
     */
    protected static final int PROGRESS_UNIT = 300;
    private static final String LOG_FILE_NAME = "CloneRmanCompressionStep.log";
    /**
     * Marker literal selected from dual; getting it back proves the connected instance can answer
     * queries.
     */
    private static final String DB_RUNNING = "database_running";
    private static final String RMAN_BACKUP_SQL = "rmanBackup.sql"; 
 
    public CloneRmanCompressionStep()
    {
        super(DBCAStepID.CLONE_RMAN_COMPRESSION, DBCAStepID.getString("CLONE_RMAN_COMPRESSION"), PROGRESS_UNIT);
    }

    /**
     * Always false, so the step framework never treats this step as already completed.
     */
    public boolean done() {
        return false;
    }

    /**
     * Order matters: the instance must be mounted before either RMAN backup runs, and "alter
     * database open" is issued only after both the datafile and control file backups have
     * succeeded.
     */
    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Trace.out("Executing the step Clone Data Compression");
        Host host = (Host) context;

        // max backup set size
        String maxSetSize = host.getCommandLineArguments().getMaxSetSize();

        String parallel=host.getCommandLineArguments().getParallelism();
                      
        try
        {
            CloneDatabaseBean cloneAttr = host.getDBStorageAtributes().getCloneDatabaseBean();
            CommonAttributes commAttr = host.getCommonAttributes();

            SQLEngine engine = (SQLEngine) host.getStepSQLInterface();            
            OsUtils osUtil = OsUtilsBase.getOsUtils();
            // The SID service is started before the SYSDBA connect, because the connect goes
            // through it.
            if(!osUtil.isSidServiceStarted(commAttr.getSID()))
            {
               osUtil.startSidService(commAttr.getSID());
            }

            StepErrorHandler errHandler = host.getStepErrorHandler();

            // handle errors from the "connect" command is so there is a nice message when the password us wrong
            errHandler.setErrorListener(this);

            engine.setSQLErrorHandler(errHandler);            
            engine.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword, "SYSDBA");            
            engine.setEchoOn();

            // Spooling is turned off and the error handler removed so the probe query below can
            // fail quietly; a SQLFatalErrorException from it is swallowed and leaves bDBRunning
            // false.
            engine.spoolOff();
            engine.setSQLErrorHandler(null);

            boolean bDBRunning=false;
            try {
                String value[] = engine.executeQuery("select  '" + DB_RUNNING + "' from dual;");
                if( value.length>0 && value[0].equals(DB_RUNNING))
                    bDBRunning=true;
            }catch (SQLFatalErrorException exp) {
            }
            // The handler and a spool to the step log are restored, so every later statement is
            // logged and its errors are reported.
            engine.setSQLErrorHandler(errHandler);

            engine.setSpool(getStepLogFile());
            boolean bMounted=false;
            // When the probe succeeded, v$instance tells the current state; for example status
            // "OPEN" leads to shutdown immediate followed by startup mount, while "MOUNTED" leaves
            // the instance untouched.
            if(bDBRunning) {
                String mode[]=engine.executeQuery("select status from v$instance");
                bMounted = mode.length>0 && mode[0].equalsIgnoreCase("MOUNTED");

                if( mode.length>0 && !bMounted ) {
                    Trace.out("Database Open, Shutdown and Starup in mount mode...");
                    engine.shutdown("immediate");
                }
            }

            // Runs whenever the instance was not found mounted, which covers the probe failing as
            // well as the shutdown just above.
            if(!bMounted) {
                engine.startup("mount");
            }
            //Backup the DataFile using RMAN using RMANUtil
            progressByPercentage(10);

            RMANConnectionInfo info =  host.getRMANConnectionInfo();

            try {            
                RMANAttributes attribs = new RMANAttributes();       
                // Variables in the archive location plus file name are resolved here; a
                // VariableNotFoundException or VariableFormatException becomes a
                // StepExecutionException in the handlers below.
                String backupFormat= host.getCommonAttributes().replaceVariables(    cloneAttr.getJarFileLocation() + cloneAttr.getJarFileName());
                // "%s" is RMAN's backup set number, appended when more than one piece may be
                // written: a maximum set size is given, some datafile has a non-default block
                // size, or PDB beans exist; "loc/name" then becomes "loc/name%s".
                if((maxSetSize != null && !maxSetSize.trim().equals(""))
                    || hasTbsWithDifferentBlockSize(host) 
                    || host.getDBStorageAtributes().m_pdbBeanList.size() > 0) {
                    backupFormat= backupFormat + "%s";
                }
                // A blank or whitespace-only size is treated as absent, the same test used for the
                // format decision above.
                if(maxSetSize != null && !maxSetSize.trim().equals("")) {
                    
                    attribs.setBackupSetSizeMB(maxSetSize);
                }

                attribs.setFormat(backupFormat);  

                Trace.out( " filename to compress database to " + backupFormat); 
                RMANUtil util = RMANUtil.getRMANUtil(info, attribs);

                // With a parallelism value the RMAN session is made persistent, so the configured
                // parallelism applies to the backup run in the same session.
                if(parallel!=null && !parallel.trim().equals(""))
                {
                   info.setPersistSession(true);
                   attribs.setParallelism(parallel); 
                   util.configureParallelism(); 
                }
                       
                util.backupDataFiles(true); 
    
                // The same non-blank test undoes the setup: the configuration is cleared and
                // persistence switched off before the control file backup starts.
                if(parallel!=null && !parallel.trim().equals(""))
                {
                   util.configureClear();
                   info.setPersistSession(false); 
                }              
                //Backup the control file using RMANUtil
                RMANAttributes attribsCtl = new RMANAttributes();       
                // The control file uses its own RMANAttributes, so it inherits neither the
                // datafile format with "%s" nor the backup set size limit.
                attribsCtl.setFormat(host.getCommonAttributes().replaceVariables( cloneAttr.getBackupControlfileName()));  
                Trace.out(" control filename " +host.getCommonAttributes().replaceVariables(cloneAttr.getBackupControlfileName()));
                RMANUtil utilCtl = RMANUtil.getRMANUtil(info, attribsCtl);
                utilCtl.backupControlFile(); 
            }  catch (VariableNotFoundException ve) {
                Trace.out("exception backing up control file" + ve);
                throw new StepExecutionException(ve.getMessage());
            }
            catch (VariableFormatException fe) {
                Trace.out("exception backing up control file" + fe );
                throw new StepExecutionException(fe.getMessage());
            }        


            // Paths are rewritten after the backups and before the database is opened.
            boolean bOFAEnabled = host.isOFAInTemplateEnabed();
            if(bOFAEnabled) {
                replaceOFAPath(host);
            }
            //Alter Database Open
            engine.executeSql("alter database open");

            // A missing or failing HA resource is shown to the user but does not fail the step;
            // AlreadyRunningException is only traced.
            if(host.isOPS() ) {
                HADatabaseUtils hadbUtils= null;
                try {
                    hadbUtils= new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
                    hadbUtils.start();
                    } catch(SoftwareModuleException e) {
                        Trace.out(e);
                        host.getMessageHandler().showMessage(e.getMessage());
                    } catch(NotExistsException e) {
                        Trace.out(e);
                        host.getMessageHandler().showMessage(e.getMessage());
                    } catch(AlreadyRunningException e) {
                        Trace.out(e.getMessage());
                    }
            }

            // Only container databases have saved PDB open states to discard.
            if(host.isCDB())
            {
                PluggableDatabaseUtils pdbUtils=new PluggableDatabaseUtils(host);
                Trace.out("Discarding Pluggable database saved open mode status");
                pdbUtils.discardPDBsSavedOpenModeStatus();
            }

        } catch(RMANFatalErrorException e) {
            Trace.out(e.getMessage());
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch(SQLFatalErrorException e) {
            Trace.out(e.getMessage());
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch (IOException e) {
            Trace.out(e.getMessage());
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }
    /**
     * Returns true at the first clone datafile whose nonzero block size differs from the default
     * block size in the init parameters. For example, with a default of 8192 a datafile of 16384
     * returns true. A block size of 0 is skipped, and an empty list returns false.
     */
    private boolean hasTbsWithDifferentBlockSize(Host host)
    {
        boolean retValue = false;
        CloneDatabaseBean clDFBean =
                 host.getDBStorageAtributes().getCloneDatabaseBean();
        ArrayList<CloneDataFileAttributes> datafiles = clDFBean.getDatafiles();
        for (int i=0; i<datafiles.size(); i++)
        {
            CloneDataFileAttributes datafile = datafiles.get(i);
            int dbBlockSize =
                (host.getInitParamAttributes().getDefaultBlockSize());
            if(datafile.m_blocksize != 0)
            {
                int blockSize = new Integer(datafile.m_blocksize).intValue();
                if(blockSize != dbBlockSize)
                {
                    Trace.out(i+" th element has m_ID="+datafile.m_ID+" name =" +datafile.getName() +"blocksize="+blockSize +
                        " Default block size: "+dbBlockSize);
                    retValue = true;
                    break;
                }
            }
        }
        return retValue;
    }    

    /**
     * Nothing is undone; the method only prints a line to standard output.
     */
    public void undo() throws StepExecutionException {
        // there is nothing to undo for this step.
        System.out.println("CloneDataJarringStep.undo()...");
    }

    /** Clean up any incomplete artifacts from running this step.
        @param context the Step context.
        @throws StepExecutionException if there is a problem accessing the
                                       prerequisite data from the context.
    */
    @Override
    public void cancel(StepContext context) throws StepExecutionException
    {
        // Cleans up after an interrupted run by deleting the backup files and dropping the
        // datafile and tempfile entries gathered for the clone.
        Host host = (Host) context; 
        CloneDatabaseBean cloneAttr = host.getDBStorageAtributes().getCloneDatabaseBean();

        // delete the jar file if they exist
        try
        {
            // Keys of the mapping are file paths. Directories and paths that do not exist are
            // skipped, and the result of delete is not checked, so a file that cannot be removed
            // is left silently.
            Hashtable jarFiles = host.getClonejarFileMapping();
            Enumeration enumeration = jarFiles.keys();
            while(enumeration.hasMoreElements())
            {
               String backupFile = (String)enumeration.nextElement();
               File jarFile = new File(backupFile);
               if (jarFile.isDirectory() || !jarFile.exists())
                  continue;
               jarFile.delete();
            }

            // Emptied after the files are deleted, so a later run starts from an empty list of
            // datafiles and tempfiles.
            cloneAttr.getDatafiles().clear();
            cloneAttr.m_tempfiles.removeAllElements();
        }
        catch (VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }

    }

    /**
     * Name of the log file that getStepLogFile points at, which executeImpl spools SQL output
     * into.
     */
    @Override
    public String getStepLogFileName()
    {
        return CloneRmanCompressionStep.LOG_FILE_NAME;
    }

    private void replaceOFAPath(Host host)
    {
        //Point datafiles, tempfiles and redo log members at the datafile folder;
        //files of a pluggable database go into a subfolder named after it.
        String fileDestination = host.getCommonAttributes().getDatafileFolderInVars();
        CloneDatabaseBean cloneAttr = host.getDBStorageAtributes().getCloneDatabaseBean();
        ArrayList<CloneDataFileAttributes> datafiles = cloneAttr.getDatafiles();
        Vector<CloneTempfileAttributes> tempfiles = cloneAttr.m_tempfiles;

        for (int i=0; i<datafiles.size(); i++)
        {
            CloneDataFileAttributes datafile = datafiles.get(i);
            // Container ids above 1 go into a subfolder named after their PDB bean, and container
            // 2 always uses "pdbseed". When no bean matches, the file stays directly in the
            // folder. For example, folder "D/", container 3 of a PDB named "P1" and name "x.dbf"
            // give "D/P1" + separator + "x.dbf".
            if(datafile.m_conId>1) {
                PluggableDatabaseBean pdbBean=host.getDBStorageAtributes().getPluggableDB(datafile.m_conId);
                if(pdbBean!=null) {
                    String pdbName=pdbBean.getName();
                    // container 2 is the seed
                    if(datafile.m_conId==2) {
                        pdbName="pdbseed";
                    }
                    datafile.setName(fileDestination+pdbName+ OsUtils.FILE_SEPARATOR+datafile.m_name);
                }
                else {
                    //Add to Location only
                    datafile.setName(fileDestination+datafile.m_name);
                }
            }
            else {
                datafile.setName(fileDestination+datafile.m_name);            
            }
        }

        // Tempfiles follow the same container rule as the datafiles above.
        for (int i=0; i<tempfiles.size(); i++)
        {
            CloneTempfileAttributes tempfile = tempfiles.elementAt(i);
            if(tempfile.m_conId>1) {
                PluggableDatabaseBean pdbBean=host.getDBStorageAtributes().getPluggableDB(tempfile.m_conId);
                if(pdbBean!=null) {
                    String pdbName=pdbBean.getName();
                    // container 2 is the seed
                    if(tempfile.m_conId==2) {
                        pdbName="pdbseed";
                    }
                    tempfile.setName(fileDestination+pdbName+ OsUtils.FILE_SEPARATOR +tempfile.m_name);
                }
                else {
                    //Add to Location only
                    tempfile.setName(fileDestination+tempfile.m_name);
                }
            }
            else {
                tempfile.setName(fileDestination+tempfile.m_name);            
            }
        }

        DatabaseStorageAttributes storageAtributes = host.getDBStorageAtributes();

        // Each member of every redo log group only gets the folder as its path, with no
        // per-container subfolder.
        String[] redoLogGrNames = storageAtributes.getRedoLogGroupIDs();
        for (int i=0; i<redoLogGrNames.length; i++)
        {
           RedoLogGroupBean redoLogGr = storageAtributes.getRedoLogBean(redoLogGrNames[i]);
           String[] memberNames = redoLogGr.getRedoMemberNames();
           for (int j=0; j<memberNames.length; j++)
           {
              RedoFile member = redoLogGr.getRedoMember(memberNames[j]);
              member.setPath(fileDestination);
           }
        }
    }

}
