/*
 * Removes a database as one step of the assistant. It connects as SYSDBA, makes sure the instance
 * is started, records its datafiles and, for a cluster, turns off cluster_database. Then, in a
 * finally block, it deconfigures EM, stops the instance or cluster resource, mounts it again in
 * restricted mode and issues DROP DATABASE. For a cluster it first uses HADatabaseUtils to delete
 * HA services and their server groups, and points the SQL engine at the default listener. The
 * locals sid, haDatabaseUtils, bDBRunning and isLocalServiceCreated are set in the early phases
 * and decide what the finally block does.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.em.EMConfig;
import oracle.sysman.assistants.util.em.ParamsManager;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** 
 * A step that shuts down an instance
 *
 */

public final class ShutdownInstanceStep extends Step 
{

  /**
   * Passed to the base constructor as the step's progress weight; the progressByPercentage calls
   * in executeImpl add 80 on the cluster path and 60 otherwise.
   */
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "ShutdownInst.log";
  /**
   * Must equal the literal selected from dual in executeImpl; the instance counts as running only
   * when the query returns exactly this string.
   */
  private static final String DB_RUNNING = "database_running";
  /**
   * ORA codes for bad credentials and missing privileges, registered with the base class as fatal
   * errors for this step.
   */
  private final String FATAL_ERRORS[] = 
                           {
                              "ORA-01017",    // invalid username/password;
                              "ORA-01031"     // insufficient privileges
                            };

  /**
   * Construct an ShutdownInstanceStep object 
   */
  public ShutdownInstanceStep ()                           
  { 
    super(DBCAStepID.SHUTDOWN_INSTANCE, 
          DBCAStepID.getString( "SHUTDOWN_INSTANCE" ),
          PROGRESS_UNIT
        );

    // The codes are copied one by one into a Vector because setFatalErrors takes a Vector rather
    // than the array.
    Vector errors = new Vector();

    for( int i = 0; i < FATAL_ERRORS.length; i++ )
    {
      errors.addElement( FATAL_ERRORS[i] );
    }
    super.setFatalErrors( errors ); 
  } /* ShutdownInstanceStep() */

  /**
   *  Always reports the step as not done
   * @return is done 
   */
  public boolean done()
  {
    // Returns false whatever the state of the instance or database.
    return false;
  }
  /**
   * Perform instance shutdown operation. 
   * @param context the context on which this step operates 
   */
  protected void executeImpl(StepContext context)
                   throws StepExecutionException, InterruptedException
  {
    // The context must be a Host; any other StepContext fails here with a ClassCastException.
    Host host = (Host)context;
    
    SQLEngine engine = (SQLEngine)host.getStepSQLInterface();
    CommonAttributes comnAttr = host.getCommonAttributes();

    String sid = null;
    String connectString = null;
    HADatabaseUtils haDatabaseUtils = null;
    boolean dbResourceExist = false;
    BasicStep preStep = null;

    // In EM central mode the EM configuration step runs first, with a weight of 10 passed to
    // callStep.
    if( comnAttr.isEMCentralMode() )
    {
      preStep = StepFactory.getBasicStep( StepID.EM_CONFIG );
      callStep( preStep, host, 10 );
    }

    if ( host.isOPS() )
    {
      try
      {
        StopOptions stopoptions[] = { StopOptions.IMMEDIATE };
        haDatabaseUtils = new HADatabaseUtils( comnAttr.getDBUniqueName() );
        // dbResourceExist gates both the service and server group cleanup below and the switch to
        // the cluster's local instance and listener after this try.
        dbResourceExist = haDatabaseUtils.isDataBaseExist();

        if ( dbResourceExist )
        {
          boolean isDBCentric = haDatabaseUtils.isDBCentricDatabase();
          //get the servergroup name
          ArrayList<String> serviceSG = null;
          Trace.out("Getting Servergroup used by HA services");
          // The server groups used by the services are read before deleteServices runs, and that
          // list drives the removal loop below.
          serviceSG = haDatabaseUtils.getServicesServergroup();
          
          try
          {
            //Unregister, Disable and Delete HA services
            haDatabaseUtils.deleteServices();
          }
          catch ( DatabaseException e )
          {
            // A failure to delete the services is shown to the user but does not stop the step.
            Trace.out( e );
            host.getMessageHandler().showMessage(e.getMessage());
          }
          
          
          HAUtils haUtils= HAUtils.getInstance();
          // Server groups are removed only for DB-centric databases; a failure on one group is
          // logged and the loop goes on to the next.
          if (serviceSG != null && isDBCentric)
          {
            //Remove the ServerGroups used by the services
            for(String serviceName : serviceSG)
            {
              try
              {
                Trace.out("removing servergroup "+ serviceName);
                haUtils.deleteServerGroup(serviceName);
              }
              catch (Exception e)
              {
                // ignore failure to remove a server group
                Trace.out(e.getMessage());
              }
            }
          }
        }

        progressByPercentage( 20 ); 
      }
      catch( SoftwareModuleException e )
      {
        Trace.out( e );
        throw new StepExecutionException( e.getMessage() );
      }
      catch( NotExistsException e )
      {
        Trace.out( e );
        throw new StepExecutionException( e.getMessage() );
      }
      catch( ServerGroupException e )
      {
        Trace.out( e );
        throw new StepExecutionException( e.getMessage() );
      }

      // When the cluster resource exists, the local instance name becomes the SID. If any node
      // runs the database, the engine is sent through the default listener's connect string, but
      // only when that string is not null.
      if( host.isOPS() && haDatabaseUtils != null && dbResourceExist )
      {
        sid = comnAttr.getOPSAttributes().getLocalInstanceName();

        String[] runningNodes = haDatabaseUtils.getRunningNodes();

        if ( runningNodes != null && runningNodes.length > 0 )
        {
          Trace.out("Trying with Default listener");

          // Get the default listener connection string
          connectString = haDatabaseUtils.getDefaultListenerConnectString();

          Trace.out("Updating SQLEngine connect string: " + connectString);

          if ( connectString != null )
          {
            engine.setRemoteConnectString(connectString);
          }
        }
      } 
    }

    // Non-cluster runs, and cluster runs with no database resource, fall back to the SID held in
    // the common attributes.
    if( sid == null )
    {
      sid = comnAttr.getSID();
    }

    Trace.out( "ShutdownInstanceStep: Local instance SID="+sid ) ;

    Trace.out( "host is OPS "+host.isOPS() ) ;
    // A non-cluster run with a null or blank SID returns here and does nothing. A cluster run goes
    // on even with a null SID, and later steps test for that null.
    if( !(host.isOPS()) )
    {
      if( (sid == null) || (sid.trim().length()==0) )
      {
        return;    
      }
    }
    
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    // On platforms where each SID has an OS service, it is started before the connect so the
    // instance can be reached.
    if( sid != null && !osUtil.isSidServiceStarted(sid) )
    {
      osUtil.startSidService(sid);
    }

    progressByPercentage(10 );

    boolean bDBRunning = false;

    // Register the Error handler with SQLEngine
    StepErrorHandler errHandler = host.getStepErrorHandler();
    // The step's error handler is attached for the connect; any SQLFatalErrorException from
    // connect is reported as the invalid-credentials message.
    errHandler.setErrorListener(this);
    engine.setSQLErrorHandler(errHandler);
    boolean isLocalServiceCreated = false;

    try
    {
      Trace.out("Trying to connect to database instance =" + engine.getSID());
      engine.connect( host.getCredUser(), host.getCredPw(), "SYSDBA");
      Trace.out("Connected to the database");
    }
    catch ( SQLFatalErrorException e )
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      String msg = msgBundle.getString( "INVALID_USERIDPWD" );
      throw new StepExecutionException( msg );
    }
  
    progressByPercentage(10);

    //
    // If the db is running (startup mount/nomount), then proceed
    // 
    try
    {
      // Simple query to find out whether the instance is up
      engine.setEchoOn();
      // Spooling stays off for the probe query, so its output does not go to the step log.
      engine.spoolOff();

      // Unregister the Error handler with SQLEngine
      engine.setSQLErrorHandler(null);
      String value[] = engine.executeQuery
                              ("select 'database_running' from dual;");

      // A result of {"database_running"} sets bDBRunning to true; an empty array or any other
      // first value leaves it false.
      if(value.length > 0)
       {
          if(value[0].equals(DB_RUNNING))
          {
           bDBRunning = true;
          }
       }
    }
    catch (SQLFatalErrorException e)
    {
      bDBRunning = false;
    }
    catch (IOException e)
    {
      throw new StepExecutionException( e.getMessage() );
    }

    progressByPercentage(10);

    try
    {
      // An instance that did not answer the probe is started here, and bDBRunning is set so the
      // finally block goes on to stop and drop it.
      if( !bDBRunning )
      {
        Trace.out("Trying to startup the database instance = " + engine.getSID());
        engine.startup();
        Trace.out("Started the database instance = " + engine.getSID());
        bDBRunning = true;
      }

      progressByPercentage(10);

      InitParamAttributes initAttributes = host.getInitParamAttributes();
      initAttributes.loadDBParams( engine, host.isOPS() );
      // the global name its creation named the net service entry by (-sourceDB may give the unique name alone)
      DBParameter domain = initAttributes.getDBParameter("db_domain");
      // Rebuilds the global name from the unique name and a non-empty included db_domain, for
      // example unique name orcl with domain dom gives orcl.dom.
      if (domain.isInclude() && domain.getStringValue() != null && !domain.getStringValue().isEmpty())
        comnAttr.setGDBName(comnAttr.getDBUniqueName() + "." + domain.getStringValue());

      // after the database is up even nomount, this is safe to call.
      host.getVerifier().setDatafileType();

      engine.setEchoOn();
      // From here on, SQL output is spooled into the step log file named by getStepLogFileName.
      engine.setSpool( getStepLogFile() );

      progressByPercentage(10);

      // get datafiles here
      String[] files = null;
       List<String> allDataFiles = host.getAllDatafiles( (StepSQLInterface)engine, true, true, true, host.isCDB() );
       if (allDataFiles != null && allDataFiles.size() > 0)
       {
          files = allDataFiles.toArray(new String[]{});
       }
    
      // host.m_datafilesList is replaced only when datafiles were found; with an empty or null
      // result the previous list is left as it was.
      if( files != null )
      {
        host.m_datafilesList = new Vector(files.length);
        for( int i=0; i<files.length; i++ )
        {    
          host.m_datafilesList.addElement(files[i]);
        }
      }

      progressByPercentage( 10 );

      // Set cluster_database to false in the spfile or pfile
      if( host.isOPS() )
      {
        DBParameter param = initAttributes.getDBParameter("cluster_database");

        if( initAttributes.useSPFile() )
        {
          // The change uses SCOPE = SPFILE, so it applies at the next startup, which is the mount
          // done in the finally block.
          engine.executeSql("ALTER SYSTEM SET " + param.getName() + " = false SCOPE = SPFILE");          
        }
        else
        {
          InitParameterFile paramFile = initAttributes.getInitParameterFile();

          // If no pfile is loaded, it is reloaded from the resolved init file path or created new,
          // so there is always a file whose parameter can be commented out.
          if( paramFile == null )
          {
            Trace.out( "Reloading parameter file..." );
            String file = comnAttr.replaceVariables(initAttributes.getInitFile());

            if( new File(file).exists() )
            {
              Trace.out( "loading existing pfile..." );
              initAttributes.loadInitFile(file);
            }
            else
            {
              Trace.out( "creating a new pfile" );
              initAttributes.createInitFile(file, comnAttr);
            }

            paramFile = initAttributes.getInitParameterFile();
          }

          Trace.out( "pfile ="+paramFile.getName() );
          // With a pfile, cluster_database is commented out instead of being set to false, and the
          // file is saved at once.
          paramFile.commentParameter(param.getName());
          paramFile.save();
        }

        // A null SID here means the cluster path found no local instance name. An init file
        // holding only an SPFILE= line is written under the unique name, so an instance started
        // under that name finds the spfile.
        if( sid == null )
        {
          OsUtils fileOsUtil = OsUtilsBase.getOsUtils();
          InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAttr.getOracleHome());
          String spfileEntry = "SPFILE='"+comnAttr.replaceVariables(initAttributes.getSPFile())+"'";
          String dbUniqueName = comnAttr.getDBUniqueName();
          String ifileName = instanceEntryObj.getIFileName(dbUniqueName);
          Trace.out("creating initfile with name " + ifileName);
          fileOsUtil.writeCommandIntoFile(ifileName, spfileEntry);
          if(OsUtilsBase.isWindows())
          {
            try
            {
              // On Windows an instance entry is added for the unique name; isLocalServiceCreated
              // makes the last finally block remove it again.
              instanceEntryObj.addEntry(dbUniqueName, false);
              isLocalServiceCreated = true;
            }
            catch(InstanceAccessException e)
            {
              Trace.out(e.getMessage());
            }
            if(!osUtil.isSidServiceStarted(dbUniqueName))
            {
              osUtil.startSidService(dbUniqueName);
              // Nothing notifies this private monitor, so the wait lasts the full 60 seconds
              // unless the thread is interrupted, and an interrupt propagates out of executeImpl.
              Object waitMonitor = new Object();
              synchronized(waitMonitor)
              {
                waitMonitor.wait(60000);
              }

              Trace.out("Oracle Service is started:=" + dbUniqueName);
            }
          }
        }
      }
    }
    catch (SQLFatalErrorException e)
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      String values[] = new String[2];
      String message = null;
      // The message names the unique name for a cluster and the SID otherwise, as the single
      // argument in values.
      if(host.isOPS())
      {
        values[0] = comnAttr.getDBUniqueName();
        message = msgBundle.getString(
                                    "DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS");
      }
      else
      {
        values[0] = sid;
        message = msgBundle.getString(
                                    "DELETE_WITHOUT_SHUTTINGDOWN_DB");
      }

      // A reply of 1 from the message handler cancels with CANCEL_DELETE; any other reply lets the
      // step go on to the finally block.
      if (host.getMessageHandler().showMessage(MessageFormat.format(message,values),
                                                 1, 0, 0) 
                                               == 1)
        {
          throw new StepExecutionException( msgBundle.getString( "CANCEL_DELETE" ) );
        }
    }
    catch ( IOException e )
    {
      Trace.out( e );
      throw new StepExecutionException( e.getMessage() );
    }
    catch (VariableNotFoundException e)
    {
      Trace.out( e );
      throw new StepExecutionException( e.getMessage() );
    }
    catch (VariableFormatException e)
    {
      Trace.out( e );
      throw new StepExecutionException( e.getMessage() );
    }
    finally
    {

      // This finally block runs on every exit from the try above, including after the
      // StepExecutionExceptions thrown in its catch blocks, so EM cleanup and the drop depend only
      // on the state set so far.
      try
      {
        boolean bEMConfigured = false;

        EMConfig emConfig = new EMConfig();

        // do em deconfigure...
        ParamsManager.clearParams();

        //lets reset for DB flag
        ParamsManager.setFlag("CLUSTER_CONFIG",
                                  host.isOPS() );

        ParamsManager.setFlag(  "DB",
                                 true );

        if ( host.isOPS() )
        {
          bEMConfigured = emConfig.isEMConfigured(
                                               comnAttr.getDBUniqueName()
                                               );
        }
        else
        {
          bEMConfigured = emConfig.isEMConfigured( 
                                               sid
                                               );
          
        }

        Trace.out("bEMConfigured = " + bEMConfigured);

        if ( bEMConfigured )
        {
          Trace.out( "Removing EM Config: " +
                        comnAttr.getDBUniqueName() + 
                        " sid: " + sid );
  
          // The RAC deconfigure is keyed by unique name alone; the single-instance one also gets
          // the SID.
          if ( host.isOPS() )
          {
            ParamsManager.setDeconfigureRACDB(
                                               comnAttr.getDBUniqueName()
                                             );
          }
          else
          {

            ParamsManager.setDeconfigureDB(
                                           comnAttr.getDBUniqueName(),
                                           sid
                                          );
          }
  
          ParamsManager.setFlag( "DEL_DB_MODE",
                                 true );
  
          emConfig.perform( );
        }
  
      }
      catch( Exception emConfigEx)
      {
        Trace.out( emConfigEx );
      }
      Trace.out("ShutdownInstanceStep: bDBRunning=" + bDBRunning);

      try
      {
        if (bDBRunning )
        {
          // A cluster database is stopped through its resource, forced if still running, then
          // disabled, with all errors ignored. Otherwise the engine shuts down the instance with
          // mode 0.
          if( host.isOPS() && haDatabaseUtils != null )
          {
            try
            {
              //stops running instance if still running
              if ( haDatabaseUtils.isRunning() )
              {
                Trace.out("Stopping database resource ");
                // NOTE: FORCE Stop option should be used.
                haDatabaseUtils.stopForce();
              }
              // Disable the database resource
              haDatabaseUtils.disable();
              Trace.out("Disabled database resource ");
            }
            catch(Exception e)
            {
              // Ignore the CRS errors
              Trace.out(e.getMessage());
            }
          }
          else
          {
            // Shut down the instance
            engine.shutdown(0);
          }

          Trace.out("resetting SQLEngine");
          // The remote connect string is cleared so that the reconnect below reaches the local
          // instance instead of the listener set earlier.
          engine.setRemoteConnectString(null);
          engine.done();

          // Connect to the local instance again
          if( sid == null )
          {
            comnAttr.setSID(comnAttr.getDBUniqueName());
          }
          host.reinitializeSQLInterface();

          engine = (SQLEngine)host.getStepSQLInterface();
          engine.connect(host.getCredUser(),host.getCredPw(), "SYSDBA");

          // Always startup mount for removing database.
          engine.startup("mount");
          Trace.out("Enabling restricted session.");
          engine.executeSql("alter system enable restricted session;");
          Trace.out("DROPPING DATABASE");
          engine.executeSql("DROP DATABASE");
        }
        // The engine is closed whether or not a drop was attempted.
        engine.done();
      }
      catch(SQLFatalErrorException e)
      {
        Trace.out( e );
        host.getMessageHandler().showMessage(e.getMessage());
        // Retry the shutdown
        try
        {
          // After a fatal SQL error the message is shown and a shutdown with mode 1 is tried; its
          // failure is only logged.
          engine.shutdown(1);
        }
        catch(Exception e1)
        {
          Trace.out( e1.getMessage() );
        }
      }
      catch(InterruptedException e)
      {
        // Interrupts and I/O errors during the drop are logged and not rethrown, so the step does
        // not fail on them.
        Trace.out( e );
        Trace.out( e.getMessage() );
      }
      catch(IOException e)
      {
        Trace.out( e );
        Trace.out( e.getMessage() );
      }
      finally
      {
        if(isLocalServiceCreated)
        {
          InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAttr.getOracleHome());
          // The SID is read again because it may have been set to the unique name above, and that
          // is the name the Windows entry was added under.
          sid = comnAttr.getSID();
          try
          {
            if( instanceEntryObj.isSIDPresent(sid) )
            {
              instanceEntryObj.removeEntry(sid);
            }
          }
          catch(InstanceAccessException e)
          {
            Trace.out(e.getMessage());
          }
        }
      }
    }
  } /* executeImpl() */
     
  /**
   * Undo the work done by this step
   * @exception StepExecutionException thrown when an error is encountered 
   */
  public void undo()
    throws StepExecutionException
  {
    // Only prints a line; nothing done by this step is reversed.
    System.out.println("ShutdownInstanceStep.undo()...");
  }
  /**
   * Return the name of the log file associated with this step 
   * @return the log file name
   */
  @Override
  public String getStepLogFileName()
  {
    // Name of the spool file used through getStepLogFile in executeImpl.
    return LOG_FILE_NAME;
  }

} /* ShutdownInstanceStep */
