/*
 * Adds a new instance to a cluster database. It first runs the INSTANCE_CREATION_OPS step, then
 * connects as SYSDBA with the host credentials and spools to AddInstance.log. It then creates
 * tablespaces when undo management is on, adds a redo thread built from the redo log groups and
 * enables it, and sets each included instance-specific parameter, either in the SPFILE for the new
 * SID or in a pfile. Last, it places on the new node either a file pointing at the SPFILE or the
 * pfile and its include file, copying when the Oracle home is not shared. cancel runs
 * DeleteInstanceStep and then puts the host back in add-instance mode.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

/**
 * Adds a new instance to a cluster database: creates its undo tablespace,
 * redo thread and instance specific parameters.
 */
public class AddInstanceStep extends Step
{
  /**
   * This is passed to the Step constructor as the step's progress units. The progressByPercentage
   * calls below add 10 each: seven on the SPFILE path and eight on the pfile path.
   */
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "AddInstance.log";

  private ResourceBundle m_msgBundle;

  public AddInstanceStep()
  {
    super(DBCAStepID.INSTANCE_ADDITION_OPS, DBCAStepID.getString("ADD_INSTANCE_PROGRESS_MESSAGE"), PROGRESS_UNIT);
    m_msgBundle = BackendResource.getBackendResource().getMessageResource();
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;


    try
    {
      // Runs before anything else so the modified instance name, node name and instance number
      // read below are already in place.
      BasicStep preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);

      //Make sure that all the OPS Settings are done at this point
      callStep(preStep, host, 10);

      Trace.out("AddInstanceStep: executed pre-requisite steps");
      CommonAttributes comnAttr = host.getCommonAttributes();
      CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

      //Get the db unique name.
      String dbUniqName = comnAttr.getDBUniqueName();
      String instanceName = opsAttr.getModifiedInstanceName();
      Trace.out("New Instance name=" + instanceName);
      String nodeName = opsAttr.getModifiedNodeName();

      InitParamAttributes initAttributes = host.getInitParamAttributes();

      Trace.out("initAttributes=" + initAttributes);

      DatabaseStorageAttributes storageAtributes = host.getDBStorageAtributes();

      SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // This step registers itself as the error listener, so SQL errors from the engine are
      // reported to it.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");

      Trace.out("Connected to the database " + dbUniqName);
      //Adding this file when add a new node.
      Trace.out("update db alert log File");
      // The alert log file is updated before spooling starts, so this work is not written to
      // AddInstance.log.
      host.updateDBAlertLogFile(this);
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

      progressByPercentage(10);

      /*
           1. Create the undo tablespace
       */
      if (host.getInitParamAttributes().getUndoManagement())
      {
        // Every tablespace held in the storage attributes is created from its definition text
        // after the common attribute variables are replaced.
        String[] tablespaceNames = storageAtributes.getTablespaceNames();
        for (int i = 0; i < tablespaceNames.length; i++)
        {
          StorageTablespaceBean tablespace = storageAtributes.getTablespace(tablespaceNames[i]);
          String sqlStr = comnAttr.replaceVariables(tablespace.getSQLGenerator().getDefinitionText());
          Trace.out("Undo tablespace SQL = " + sqlStr);
          engine.executeSql(sqlStr);
        }
      }
      progressByPercentage(10);

      /*
          2. Create the redo logs.
          create a new thread 
      */
      StringBuffer redoLogs = new StringBuffer();


      Collection<RedoLogGroupBean> redoLogGroups = storageAtributes.getRedoLogGroups();

      Trace.out("redoLogGrNames length=" + redoLogGroups.size());
      String threadNum = null;

      Iterator<RedoLogGroupBean> itRedo = redoLogGroups.iterator();
      boolean first = true;

      while (itRedo.hasNext())
      {
        final RedoLogGroupBean redoLogGr = itRedo.next();
        String redoLogText = " GROUP " + redoLogGr.getGroupId() + " " + redoLogGr.getSQLGenerator().filespecsClause();

        // The thread number comes only from the first group. A thread of 0 means the new instance
        // number is used. For example, with groups 5 and 6 on thread 0 and instance number 3, the
        // SQL becomes ALTER DATABASE ADD LOGFILE THREAD 3 GROUP 5 <specs>, followed on a new line
        // by GROUP 6 <specs>.
        if (first)
        {
          redoLogs.append(redoLogText);
          threadNum = String.valueOf(redoLogGr.getThread());

          if (redoLogGr.getThread() == 0)
          {
            threadNum = opsAttr.getModifiedInstanceNumber();
          }
          first = false;
        }
        else
        {
          redoLogs.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
        }
      }

      // With no redo groups, threadNum stays null, and both this statement and the ENABLE
      // statement carry the text "null".
      StringBuffer redoThreadSQL = new StringBuffer("ALTER DATABASE ADD LOGFILE THREAD ");
      redoThreadSQL.append(threadNum);
      redoThreadSQL.append(redoLogs.toString());

      String redoThreadSQLStr = comnAttr.replaceVariables(redoThreadSQL.toString());
      Trace.out("redo thread creation SQL=" + redoThreadSQLStr);
      engine.executeSql(redoThreadSQLStr);

      progressByPercentage(10);

      // The thread can be enabled only after its log files were added by the statement above.
      engine.executeSql("ALTER DATABASE ENABLE PUBLIC THREAD " + threadNum);


      progressByPercentage(10);



      /* Set up the init file and the instance specific parameters
         of the new instance
      */

      Trace.out("New threadNum=" + threadNum);

      InitParameterFile paramFile = null;
      String pfile = null;


      if (!initAttributes.useSPFile())
      {
        paramFile = initAttributes.getInitParameterFile();
        Trace.out("paramFile=" + paramFile);

        // When no parameter file exists yet, one is created as init<instance>.ora in the OFA pfile
        // location; for instance orcl3 the name is initorcl3.ora. The ifile parameter is excluded
        // first, so the generated file has no include line.
        if (paramFile == null)
        {
          //paramFile will not be constructed, constructing it here.
          String tempInitFile = (comnAttr.replaceVariables(comnAttr.getOFAPFileLocation())) + CommonAttributes.FILE_SEPARATOR + "init" +
            instanceName + ".ora";
          DBParameter ifileparam = initAttributes.getDBParameter("ifile");
          if (ifileparam != null)
          {
            ifileparam.setInclude(false);
          }

          initAttributes.createInitFile(tempInitFile, comnAttr);
          paramFile = initAttributes.getInitParameterFile();
        }

        //Param file is constructed.
        pfile = paramFile.getName();
        Trace.out("Pfile=" + pfile);
      }

      progressByPercentage(10);

      // Each instance-specific parameter is looked up for the new instance name, and only those
      // that exist and are marked include are applied.
      String[] sidParams = initAttributes.getInstanceSpecificParams();
      for (int i = 0; i < sidParams.length; i++)
      {
        DBParameter param = initAttributes.getDBParameter(instanceName, sidParams[i]);
        Trace.out("param=" + param);

        if (param != null && param.isInclude())
        {
          if (initAttributes.useSPFile())
          {

            String paramName = param.getName();
            // Names that start with an underscore are double-quoted, so _foo becomes "_foo".
            if (paramName.startsWith("_"))
            {
              paramName = "\"" + paramName + "\"";
            }
            // The value is inserted as getStringValue returns it. For example: ALTER SYSTEM SET
            // undo_tablespace = UNDOTBS3 SCOPE=SPFILE SID = 'orcl3'.
            String sql = "ALTER SYSTEM SET " + paramName + " = " + param.getStringValue() + " SCOPE=SPFILE SID = '" +
              instanceName + "'";
            // create the instance specific parameters.
            Trace.out("SQL=" + sql);
            engine.executeSql(sql);

          }
          else
          {
            // These values stay in memory until paramFile.save runs further down.
            paramFile.setParameter(instanceName, param.getName(), param.getStringValue());
          }

        }
      }
      progressByPercentage(10);
      // Spooling and the SQL engine are closed before any file is written or copied.
      engine.spoolOff();
      engine.done();


      OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
      boolean bShared = comnAttr.getOPSAttributes().isSharedOracleHome();
      Trace.out("AddInstanceStep: bShared = " + bShared);
      InstanceEntryManipulatorOPS instanceEntryObj = InstanceEntryManagerOPS.
        getInstanceEntryManipulator(comnAttr.getOracleHome(), bShared);

      if (initAttributes.useSPFile())
      {
        // A temporary file named after <dbname>_<node> holds the SPFILE='<path>' line. For
        // example, db orcl on node3 gives the include-file name for orcl_node3. It is copied to
        // the new instance's include-file name, locally when the home is shared or onto the node
        // otherwise, and is then deleted.
        String tmpSIDName = comnAttr.getDBName() + "_" + nodeName;
        String spFileName = instanceEntryObj.getIFileName(tmpSIDName);
        String spFileEntry = "SPFILE='" + initAttributes.getSPFile() + "'";
        Trace.out("SPFILE entry =" + spFileEntry);
        OsUtils osUtls = OsUtilsBase.getOsUtils();
        osUtls.writeCommandIntoFile(spFileName, spFileEntry);
        if (bShared)
        {
          osUtls.copyFile(spFileName, instanceEntryObj.getIFileName(instanceName));
        }
        else
        {
          osUtilsOPS.copyFileToNode(nodeName, spFileName, instanceEntryObj.getIFileName(instanceName));
        }
        osUtls.deleteFile(spFileName);
      }
      else
      {
        // The pfile is saved before it is copied or referenced, so the instance parameters set
        // above are in it.
        paramFile.save(true);
        progressByPercentage(10);

        comnAttr.getOPSAttributes().getNodeNames();


        if (bShared)
        {
          instanceEntryObj.createIFile(pfile, instanceName);
        }
        else
        {
          // The pfile is copied to the same path on the new node and the include file is created
          // there. The local copy is deleted only when the local node name is known and differs
          // from the new node.
          osUtilsOPS.copyFileToNode(nodeName, pfile, pfile);
          Trace.out("AddInstance: try to create IFile on new node");
          instanceEntryObj.createIFile(pfile, instanceName, nodeName);
          /* delete the pfile we copied */
          String localNode = comnAttr.getOPSAttributes().getLocalNodeName();
          Trace.out("localNode = " + localNode);
          if (null != localNode && !nodeName.equalsIgnoreCase(localNode))
            OsUtilsBase.getOsUtils().deleteFile(pfile);
        }
      }
      Trace.out("AddInstanceStep: set credentials");

      progressByPercentage(10);
    }
    catch (SQLFatalErrorException e)
    {
      // Each of the four checked failures is traced and rethrown as StepExecutionException with
      // only its message.
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
    Trace.out("AddInstanceStep.undo()...");
  }

  /**
   *  Cleans up when a user decides to bail out: the added instance is deleted
   *  and the host is set back to its regular mode.
   */
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {

    // Switches the host and context to delete-instance mode and operation 5, and runs
    // DeleteInstanceStep directly. Any exception from that run is traced and not rethrown.
    // Add-instance mode and operation 4 are restored afterwards whether or not the delete
    // succeeded.
    Host host = (Host) context;
    try
    {
      host.setModes(Host.MODE_DELETE_INSTANCE);
      host.setCurrentMode(Host.MODE_DELETE_INSTANCE);
      context.setContextOperation(5);
      DeleteInstanceStep deleteInstance = new DeleteInstanceStep();
      deleteInstance.executeImpl(context);
    }
    catch (Exception e)
    {
      Trace.out("Exception while doing cleanup");
      Trace.out(e);
    }
    host.setModes(Host.MODE_ADD_INSTANCE);
    host.setCurrentMode(Host.MODE_ADD_INSTANCE);
    context.setContextOperation(4);
  }

  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
