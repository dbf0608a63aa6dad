/*
 * Removes one instance from a cluster database in a single forward pass over a Host context. It
 * first asks whether to go on when the instance's node is unreachable, may reconfigure EM, and
 * runs a prerequisite basic step. It then connects as SYSDBA and issues all SQL through the host's
 * SQL engine. The instance's redo thread is found and disabled, its log groups are dropped, and
 * their member files are removed from disk or from ASM. The instance's undo tablespace or rollback
 * segments are dropped next, and last its instance-specific parameters are reset in the SPFILE, or
 * removed from a pfile that is saved and, when the home is not shared, copied to the remaining
 * nodes.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;

/**
 * The Step that deletes an instance from a cluster database.
 *
 */
public final class DeleteInstanceStep extends Step {
    /**
     * divide by 100
     */
    protected final static int PROGRESS_UNIT =  100;



    /**
     * Step log file name
     */
    private static final String LOG_FILE_NAME = "DeleteInstanceStep.log";

    /**
     * Creates a delete instance step.
     */
    public DeleteInstanceStep() {
        // Registers the step under INSTANCE_DELETION_OPS with its localized message and a total of
        // PROGRESS_UNIT (100) progress units.
        super(DBCAStepID.INSTANCE_DELETION_OPS, DBCAStepID.getString("DELETE_INSTANCE_MSG"), PROGRESS_UNIT);
    }


    /**
     * {@inheritDoc}
     */
    public boolean done() {
        // Defaults to not done
         return(false);
    }

    /**
     * {@inheritDoc}
     */
      protected void executeImpl(StepContext context)
        throws StepExecutionException {
       // The context must be a Host, because every attribute object, utility and the SQL engine
       // used below come from it; any other StepContext fails this cast before the try block.
       Host host = (Host)context;
        try
        {
           CommonAttributes comnAttr = host.getCommonAttributes();
           CommonOPSAttributes  opsAttr = comnAttr.getOPSAttributes();
           
           //check if this node is dead or alive
           
           
           boolean bNodeAlive = host.getClusterUtils().isNodeAlive(opsAttr.getModifiedNodeName());
           // An unreachable node does not stop the step by itself: the user is prompted, and only
           // an answer of 3 from showMessage aborts with a StepExecutionException; any other
           // answer carries on with the deletion.
           if(!bNodeAlive)
           {
             String promptAlive = "Node " + opsAttr.getModifiedNodeName()
                + " is not accessible.  DBCA may not be able to remove all files for the instance.  Do you want to continue to delete instance " + opsAttr.getModifiedInstanceName() + " on this node?";;
             int answer = host.getMessageHandler().showMessage(promptAlive, 1, 8, 8);
             if( answer == 3 )
             {
                Trace.out("User chose to abort delete operation.");
                throw new StepExecutionException("Node " + opsAttr.getModifiedNodeName() + " is not accessible.");
             }
           }
           else
           {
              Trace.out( "node " + opsAttr.getModifiedNodeName() + " is alive" );
           }
          
           Trace.out("isEMConfigured="+comnAttr.isOldEMConfigured());
          
           // EM is reconfigured only when the host does not skip EM configuration and EM was
           // configured before; a configuration error is shown to the user but does not stop the
           // step.
           if(!host.skipEMConfiguration() && comnAttr.isOldEMConfigured())
           {
              EMConfiguration emConfig = new EMConfiguration(host);
              emConfig.configureEM();
              progressByPercentage(30);
             if (emConfig.getEMConfigError() != null) 
              {
                 host.getMessageHandler().showMessage(emConfig.getEMConfigError(), 1);
              } 

           }
          
          // Runs the basic step registered for INSTANCE_CREATION_OPS through callStep, with a
          // share of 10 progress units, before any database work is done.
          BasicStep preStep =  StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
          
          callStep(preStep,host,10);
          
          String dbUniqName = comnAttr.getDBUniqueName();

          comnAttr.getOracleHome();
          // nodeNames is used later only when the home is not shared, to choose the nodes that
          // receive the saved pfile.
          String[] nodeNames = opsAttr.getNodeNames();
          //check if this is a shared oracle home
          boolean bShared =  opsAttr.isSharedOracleHome();
          Trace.out("DeleteInstanceStep: bShared = " + bShared);

          String instanceName = opsAttr.getModifiedInstanceName();

          Trace.out("Delete Instance Name =" + instanceName);
          
          // The instance number is needed only in the rollback-segment branch, taken when
          // automatic undo management is off.
          String instanceNumber = opsAttr.getModifiedInstanceNumber();

          Trace.out("Delete Instance Number ="+instanceNumber);
       
         InitParamAttributes initAttributes = host.getInitParamAttributes();
           
          SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
          StepErrorHandler errHandler = host.getStepErrorHandler();
          // The handler gets this step as its listener and is attached to the engine before
          // connect, so SQL errors from the connection onward pass through it.
          errHandler.setErrorListener(this);
          engine.setSQLErrorHandler(errHandler);
          engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");      
         Trace.out("Connected to the database "+dbUniqName);
          //update the DB ALERT LOG file
          Trace.out("update db alert log File");
          host.updateDBAlertLogFile(this);
          // Echo, spooling to the step log and the datafile-type check happen only when mode 4096
          // is not set on the host; the SQL below runs either way.
          if(!host.isModeSet(4096))
          {
              engine.setEchoOn();
              engine.setSpool(getStepLogFile());
              progressByPercentage(10);
              host.getVerifier().setDatafileType();
          }

          // Looks up the instance's redo thread, comparing instance names case-insensitively, so
          // orcl2 matches ORCL2.
          StringBuffer sbSQL = new StringBuffer("SELECT THREAD# FROM V$THREAD WHERE UPPER(INSTANCE) = UPPER('");
          sbSQL.append(instanceName);
          sbSQL.append("')");
          Trace.out("thread SQL = " + sbSQL.toString());
          String[] threadNum = engine.executeQuery(sbSQL.toString());
          Trace.out("threadNum.length="+threadNum.length);
          //no thread found in V$THREAD, fall back to the instance's thread parameter
          if( threadNum.length == 0 )
          {
              // When V$THREAD has no row for the instance, the instance's thread parameter is used
              // instead; if that is also unset, threadNum stays empty and the whole redo section
              // below is skipped.
              DBParameter dbParam = initAttributes.getDBParameter(instanceName, "thread");
              if(dbParam != null && dbParam.getStringValue() != null)
              {
                  threadNum = new String[1];
                  threadNum[0] = dbParam.getStringValue();
                  Trace.out("threadNum="+threadNum[0]);
              }
          }

          // Only the first thread number is used, even if several rows came back.
          if(threadNum.length > 0)
          {
            Trace.out("threadNum="+threadNum[0]);
            progressByPercentage(10);
            sbSQL = new StringBuffer("SELECT GROUP# FROM V$LOG WHERE THREAD# = ");
            sbSQL.append(threadNum[0]);
            Trace.out("redoLog SQL =" + sbSQL.toString());
            String[] redoLogGrNames = engine.executeQuery(sbSQL.toString());
            Trace.out("redoLogGrNames length="+redoLogGrNames.length);
            progressByPercentage(10);
            String[] logFiles;
            if (redoLogGrNames.length == 0) // no log groups for this thread
            {
                logFiles = new String[0];
            }
            else
            {
                // Builds the IN list from the group numbers, e.g. groups 1, 2 and 3 give (1,2,3);
                // the capacity 2n-1 is only a starting size and grows for multi-digit numbers.
                StringBuffer sbGroupNumbers = new StringBuffer(2 * redoLogGrNames.length - 1);
                for (int i = 0; i < redoLogGrNames.length; i++) 
                {
                    sbGroupNumbers.append(redoLogGrNames[i]);
                    if (i < (redoLogGrNames.length - 1))
                        sbGroupNumbers.append(",");
                }
                
 
                String groupNumbers = "(" + sbGroupNumbers.toString() + ")";
                Trace.out("Group numbers="+groupNumbers);
                sbSQL = new StringBuffer("SELECT MEMBER FROM V$LOGFILE WHERE GROUP# IN ");
                sbSQL.append(groupNumbers);
                Trace.out("logFileName SQL="+sbSQL.toString());
                // Member file names are read here, before the groups are dropped, because they are
                // needed afterwards to remove the files.
                logFiles = engine.executeQuery(sbSQL.toString());
            }
            Trace.out("logFiles length="+logFiles.length);
            progressByPercentage(10);
            String sql = "ALTER DATABASE DISABLE THREAD " +  threadNum[0];

            //up to 5 attempts to disable thread, sleeping 16 secs before each attempt
            for(int i = 0; i < 5; i++)
            {
               try
               {
                   Trace.out("SQL= " + sql);
                   // The first attempt that succeeds leaves the loop; earlier failures only print
                   // a stack trace, the fifth is rethrown, and an interrupted sleep ends in the
                   // InterruptedException handler.
                   Thread.sleep(16000);
                   engine.executeSql(sql);
                   break;
               }
               catch(SQLFatalErrorException se)
               {
                   se.printStackTrace();
                   if(i == 4)
                       throw se;
               }
            }
            progressByPercentage(10);
            Trace.out("archive mode = " + initAttributes.hasArchiveMode());
            // In archive mode the thread's current log is archived after the thread is disabled
            // and before its groups are dropped.
            if(initAttributes.hasArchiveMode())
            {
              sql = "ALTER SYSTEM ARCHIVE LOG THREAD " + threadNum[0] +" CURRENT";
              Trace.out("SQL= " + sql);
              engine.executeSql(sql);

            }
            // Drops each of the thread's groups in query order, adding one progress step per
            // group.
            for(int j = 0; j < redoLogGrNames.length; j++)
            {
               sql = "ALTER DATABASE DROP LOGFILE GROUP " + redoLogGrNames[j];
               Trace.out("SQL= " + sql);
               engine.executeSql(sql);
               progressByPercentage(10);

            }

            //Now we need to check if OMF is used or not. If it is not, then using ASM alias
            //we need to drop File inside ASM. If we don't do this, then 
            // we will not be able to drop the diskgroup in future.
            
               DBParameter omfParam = initAttributes.getDBParameter("db_create_file_dest");
               boolean isOMF = false;
               
               //get the current db create file dest value

               if(omfParam != null)
               {
                  String dbCreateFileDest = omfParam.getStringValue();
                  if(dbCreateFileDest != null && dbCreateFileDest.length() > 0 )
                     isOMF = true;
               }

            // For storage type 0 each member is treated as a local path, deleted only if it exists
            // and without checking the delete result; any other type goes to the ASM branch.
            for(int j = 0; j < logFiles.length; j++)
            {
               if(host.getStorageType() == 0)
               {
                  File logFile = new File(logFiles[j]);
                  if(logFile.exists())
                  {
                     Trace.out("Deleting log file " + logFiles[j]);
                     logFile.delete();
                  }
               }
               else
               {
                  //found out the ASM diskgroup
                  //if omf is not used, then drop the file from asm
                  if(!isOMF)
                  {

                     // The disk group is the text before the first '/', with a leading '+'
                     // removed, e.g. +DATA/orcl/onlinelog/group_3.log gives DATA, so each member
                     // name must contain '/' after its disk group.
                     int firstASMSeparatorIndex =    //where the diskgroup ends
                              logFiles[j].indexOf("/");

                     String dg = logFiles[j].substring(0, firstASMSeparatorIndex).trim();
                     if(dg.startsWith("+"))  
		       dg = dg.substring(1);
                     //alter diskgroup drop file using 
                     String dropFileSql = "alter diskgroup " + dg + " drop file '" + logFiles[j] +"'";
                     Trace.out("Dropping file from ASM using = " + dropFileSql);
                     engine.executeSql(dropFileSql);
                     Trace.out("Successfully dropped file from asm");
                  }
               }
            }
            progressByPercentage(10);
          }

          // With automatic undo management, the instance's undo_tablespace parameter names the
          // tablespace to drop together with its datafiles; when that parameter is not found,
          // nothing is dropped.
          if(initAttributes.getUndoManagement())
          {
              DBParameter param = initAttributes.getDBParameter(instanceName, "undo_tablespace");
              String undotbs = null;
              if (param != null && ! param.getName().equals(""))
                  undotbs = param.getStringValue();
              if(undotbs != null)
              {
                   sbSQL = new StringBuffer("DROP TABLESPACE ");
                   sbSQL.append(undotbs);
                   sbSQL.append(" INCLUDING CONTENTS AND DATAFILES");
                   Trace.out("SQL=" + sbSQL.toString());
                   engine.executeSql(sbSQL.toString());
              }
          }
          else
          {
              // Without automatic undo, every rollback segment whose INSTANCE_NUM equals the
              // deleted instance's number is dropped one at a time.
              sbSQL = new StringBuffer("SELECT SEGMENT_NAME FROM DBA_ROLLBACK_SEGS WHERE INSTANCE_NUM  = ");
              sbSQL.append(instanceNumber);
              Trace.out("rbs SQL = " + sbSQL.toString());
              String[] rbsName = engine.executeQuery(sbSQL.toString());
              Trace.out("rbsLength = " + rbsName.length);         
              progressByPercentage(10);
              for(int i = 0; i < rbsName.length; i++)
              {
                   Trace.out("SQL=DROP ROLLBACK SEGMENT "+rbsName[i]);
                    engine.executeSql("DROP ROLLBACK SEGMENT " + rbsName[i]);
              }
          }
          progressByPercentage(10);

          //now get the pfile and delete the instance specific parameters
           InitParameterFile paramFile = null;

           // paramFile is set only when a pfile is in use; the SPFILE path never reads it, which
           // is why the later pfile calls are guarded by the same useSPFile test.
           if(!initAttributes.useSPFile())
           {
              paramFile =  initAttributes.getInitParameterFile();
              Trace.out("paramFile=" + paramFile);
              if(paramFile == null )
              {
                  // With no pfile loaded yet, the init file path is resolved through variable
                  // substitution, then loaded if the file exists or created otherwise;
                  // substitution can raise the variable exceptions handled below.
                  String file = comnAttr.replaceVariables(initAttributes.getInitFile());
                  if (new File(file).exists())
                  {
                      initAttributes.loadInitFile(file);
                  }
                  else
                  {
                      initAttributes.createInitFile( file, comnAttr );
                  }
                  paramFile  =  initAttributes.getInitParameterFile();
                  Trace.out("pfile ="+paramFile.getName());
              }
           }
           
         // Removes each parameter set specifically for the instance: reset for that SID in the
         // SPFILE, or deleted from the pfile held in memory.
         DBParameter[] sidParams =  initAttributes.getInstanceSpecificParams(instanceName);
         Trace.out("sidParams.length=" + sidParams.length);
         for(int i =0; i <  sidParams.length; i++)
         {
            if(initAttributes.useSPFile())
            {
                //resets the value in the spfile
               String paramName = sidParams[i].getName();
               // Names beginning with an underscore are quoted, e.g. _foo becomes "_foo", giving
               // ALTER SYSTEM RESET "_foo" SCOPE=SPFILE SID = 'orcl2'.
               if(paramName.startsWith("_"))
                   paramName = "\"" + paramName + "\"";
               String sql =   "ALTER SYSTEM RESET " + paramName + " SCOPE=SPFILE SID = '" + instanceName +"'";

               Trace.out("SQL=" + sql);
               engine.executeSql(sql);          
            }
            else
              paramFile.deleteParameter(instanceName, sidParams[i].getName());
          }
          
          //save the pfile
         if(!initAttributes.useSPFile())
         {
            //save the pfile
            paramFile.save(true);

            //if the oracle home is not shared, copy this file to other nodes
            if(!bShared)
            {
               // Collects the nodes whose instance is not the one being deleted; nodeNames[i] is
               // taken as the node of instanceNames[i], so both arrays must be in the same order
               // and nodeNames must be at least as long.
               java.util.Vector nodeVector = new java.util.Vector(nodeNames.length-1);
               //get the instance names
               String[] instanceNames = opsAttr.getInstanceNames();
               for(int i = 0; i < instanceNames.length; i++)
               {
                  if(!instanceNames[i].equalsIgnoreCase(instanceName))
                   nodeVector.addElement(nodeNames[i]);
               }
                  String[] nodeList = new String[nodeVector.size()];
                  nodeVector.copyInto(nodeList);
                  OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                 Trace.out("Pfile="+paramFile.getName());
                  // Copies the saved pfile, by its name, to each remaining node.
                  osUtilsOPS.copyFileToNodes(nodeList, paramFile.getName());
            }
         }
            
          engine.spoolOff();
          engine.done();


        }
        catch (SQLFatalErrorException e) {
            // Each checked failure, including an interrupted retry sleep, is rethrown as a
            // StepExecutionException carrying only the original message; the two variable
            // exceptions are also traced first.
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e) {
            throw new StepExecutionException(e.getMessage());
        }
        catch (InterruptedException e) {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableNotFoundException e) {
           Trace.out(e);
           throw new StepExecutionException(e.getMessage());
        }
        catch (VariableFormatException e) {
           Trace.out(e);
           throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Nothing to undo; only traces the call.
     *
     * @throws StepExecutionException Never thrown.
     */
    public void undo() throws StepExecutionException {
       Trace.out("DeleteInstanceStep.undo()...");
    }

    /**
     * Returns the stepLogFileName for this step.
     * @return - Step log file name.
     */
    public String getStepLogFileName() {
        return LOG_FILE_NAME;
    }

 }
