package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CheckpointContext;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.oic.oics.OicsICheckPoint;
import oracle.sysman.oic.oics.OicsICheckPointProperty;

/**
 * <p>
 * The StepManager manages Steps that must be runby Host. It returns a list of Steps that must be run for a particular action, such as
 * DB Creation.
 * </p>
 */

public class StepManager
{
  private OracleHome         m_oracleHome;
  private final String       STANDARD_OPTIONS_CONFIG_FILE = "oracle/sysman/assistants/dbca/backend/standardOptions.config";
  private static final StepID[] OPTION_IDS = {StepID.JSERVER, StepID.ORACLE_TEXT, StepID.IMEDIA,
                                              StepID.CWMLITE, StepID.SPATIAL, StepID.OMS, StepID.SAMPLE_SCHEMA, StepID.APEX, StepID.DV};

  private static final StepID[] OPTION_IDS_WINDOWS = {StepID.JSERVER, StepID.ORACLE_TEXT,
                                                      StepID.IMEDIA, StepID.CWMLITE,
                                                      StepID.SPATIAL, StepID.OMS, StepID.SAMPLE_SCHEMA, StepID.APEX,
                                                      StepID.DV, StepID.NET_EXTENSIONS};

  public StepManager(OracleHome oracleHome)
  {
    m_oracleHome = oracleHome;
    Properties stdOptions = new Properties();
    try
    {
      InputStream in = ClassLoader.getSystemResourceAsStream(STANDARD_OPTIONS_CONFIG_FILE);
      if (in != null)
      {
        stdOptions.load(in);
        in.close();
        String stdOption = null;
        for (Enumeration e = stdOptions.propertyNames(); e.hasMoreElements();)
        {
          stdOption = (String) e.nextElement();
          String value = stdOptions.getProperty(stdOption);
          if (value.equalsIgnoreCase("true"))
          {
            StepID id = getOptionID(stdOption);
            if (id != null)
            {
              (this.getOption(this.getOptionID(stdOption))).setAsStandardOption(true);
            }
          }
        }
      }
      else
      {
        System.out.println(STANDARD_OPTIONS_CONFIG_FILE + " not found");
      }

    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Returns an array of Host steps. The Host runs them in the given order.
   * @param mode
   * @param host
   * @return
   * @throws StepCreationException
   */
  public Step[] getSteps(int mode, Host host)
    throws StepCreationException
  {
    DBOptionAttributes attr = host.getDBOptionAttributes();
    Vector allSteps = new Vector();
    // ByDefault Set This To True.. But Set Only For Those Modes In Which SQL
    // Should Not Be Executed
    host.setIsSqlIntReq(true);
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    String commandValue = null;
    String[] cmdArgs = null;
    String moduleName = "dbca";
    String oracleBase = osUtils.getOracleBase(System.getProperty("ORACLE_HOME"));
    OracleHome home = new OracleHome(System.getProperty("ORACLE_HOME"));
    String homeName = home.getInventoryHomeName();
    String[] nodes = null;

    // do the checkpointing here
    if (host.isDBCreationMode() &&
        (host.getCommandLineArguments().isSilent() || host.getCommandLineArguments().isProgressOnly()))
    {
      CheckpointContext ckContext = host.getCheckPointContext();

      if (ckContext == null)
      { // we need to create a CheckpointContext
        ckContext = new CheckpointContext();
        host.setCheckPointContext(ckContext);
        Trace.out("logging folder set: " + host.getDBSpecificLoggingFolder());
      }
      ckContext.setLoggingFolder(host.getDBSpecificLoggingFolder());
      boolean isCreateNewCheckPoint = true;
      String ckFileName = null;
      // add this step to perform cleanup in case the previous check-point was aborted
      // create the checkpoint
      if (homeName != null)
      {
        ckFileName = ckContext.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + homeName +
                     "_" + host.getCommonAttributes().getDBUniqueName() + "_creation_checkpoint.xml";
      }
      else
      {
        ckFileName = ckContext.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR +
                     host.getCommonAttributes().getDBUniqueName() + "_creation_checkpoint.xml";
      }
      String checkpointName = "db_" + host.getCommonAttributes().getDBUniqueName();
      Trace.out("ckFileName " + ckFileName + " ckContext " + ckContext);

      if (ckContext.isCleanupNeeded(oracleBase, moduleName, ckFileName, nodes, checkpointName))
      {
        allSteps.addElement(StepFactory.getStep(StepID.CLEANUP));
        // this is a retry case with crashed previous creation for the same db,
        // retrieve the checkpoint from file
        isCreateNewCheckPoint = false;
      }

      OicsICheckPoint ckPointNew = null;
      if (isCreateNewCheckPoint)
      {
        ckPointNew = ckContext.createCheckPoint(checkpointName,
                                                oracleBase, // OracleHome
                                                ckFileName, // checkpoint FileName
                                                1, // Type
                                                2, // Action
                                                nodes, //nodes
                                                "db creation checkpoint", // description
                                                moduleName); // module
      }
      else
      {
        //only checkpoint status is retrieved from file which might be not updated
        //so set the database name to the current one
        ckPointNew = ckContext.retrieveCheckPoint(checkpointName,
                                                  oracleBase, // OracleHome
                                                  ckFileName, // checkpoint FileName
                                                  1, // Type
                                                  2, // Action
                                                  nodes, // Nodes
                                                  "db creation checkpoint", // description
                                                  moduleName); // module
      }

      String ckPointCommand = "";
      String[] command = host.getCommandLineArguments().getCmdLineWithoutPasswords();
      List list = Arrays.asList(command);
      ArrayList commandList = new ArrayList(list);
      for (int i = 0; i < commandList.size(); i++)
      {
        ckPointCommand = ckPointCommand + " " + commandList.get(i);
      }
      OicsICheckPointProperty prop =
        ckContext.createCheckPointProperty("command", "String", ckPointCommand);
      Trace.out("checkpoint from file " + ckPointNew);
      ckPointNew.addCheckPointProperty(prop);

      if (isCreateNewCheckPoint)
      {
        ckContext.addCheckPoint(oracleBase,
                                moduleName, //name
                                ckFileName, //fileName
                                nodes, // nodes is null
                                ckPointNew);
      }
      Trace.out("adding checkpoint to session");
      Trace.out("saved new checkpoint session for DB creation");
      host.setCheckPointContext(ckContext);
    } // end checkpointing code

    /* general step for any DB creation */
    if (mode == Host.MODE_CREATE_DB ||
        (mode == Host.MODE_GENERATE_SCRIPTS &&
         !host.getTemplateManager().getCurrentTemplate().isClone()))
    {
      StepID[] selOptions = attr.getSelectedOptionIds();
      Trace.out("StepManager isHARegistrationRequired : " + host.isHARegistrationRequired());
      if (host.isHARegistrationRequired())
      {
        Step step = StepFactory.getStep(StepID.HA_REGISTRATION_SIDB);
        if ((host.m_cmdArgs.m_gdbname != null) &&
            (HADatabaseUtils.isGridMgmtDB(host.m_cmdArgs.m_gdbname)))
        {
          step.setOperationName(StepID.getString("MGMT_DB_REGISTRATION"));
          Trace.out("Adding step for Grid Management database registration");
        }
        else
        {
          Trace.out("Adding step for HARegistration");
        }
        allSteps.addElement(step);
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_ENTRY));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_CREATE_FILES));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_CATALOG));

      for (int i = 0; i < selOptions.length; i++)
      {
        allSteps.addElement(StepFactory.getStep(selOptions[i]));
      }

      // add parallel server here since this is the last step to be
      // run for RAC.
      if (host.isOPS() || host.getCommonAttributes().isEnableDBConsolidation())
      {
        allSteps.addElement(StepFactory.getStep(StepID.PARALLEL_SERVER));
      }
      // Add the post db creation here since we need to add the java options after this is over.
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_DB_CREATION));

      if (host.getCommonAttributes().isEnableDBConsolidation())
      {
        List pdbBeanList = host.getDBStorageAtributes().getPdbBeanList();
        if (pdbBeanList != null && pdbBeanList.size() > 0)
        {
          allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_CDB_PDB_CREATION));
        }
      }
      if (attr.runCustomScripts())
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CUSTOM_SCRIPT));
    }

    /* step for generate template from template */
    if (mode == Host.MODE_TEMPLATE_FROM_TEMPLATE)
    {
      host.setIsSqlIntReq(false);
      allSteps.addElement(StepFactory.getStep(DBCAStepID.COPY_JAR));
      host.setIsSqlIntReq(false);
    }

    /* steps for clone/parameterizing template of a DB */
    if (mode == Host.MODE_CLONE_TEMPLATE)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DATA_GATHERING));
      // based on whether  using rman backup or pre created jar file, we need to run different steps.
      if (!host.getCommandLineArguments().useRMAN())
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DATA_JARRING));
      }
      else
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_RMAN_COMPRESSION));
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_TEMPLATE_GEN));
    }

    /* steps for creating a aconing a DB */
    if (mode == Host.MODE_CLONE_DB ||
        (mode == Host.MODE_GENERATE_SCRIPTS &&
         host.getTemplateManager().getCurrentTemplate().isClone()))
    {
      Trace.out("StepManager isHARegistrationRequired : " + host.isHARegistrationRequired());
      if (host.isHARegistrationRequired())
      {
        Step step = StepFactory.getStep(StepID.HA_REGISTRATION_SIDB);
        if ((host.m_cmdArgs.m_gdbname != null) &&
            (HADatabaseUtils.isGridMgmtDB(host.m_cmdArgs.m_gdbname)))
        {
          step.setOperationName(StepID.getString("MGMT_DB_REGISTRATION"));
          Trace.out("Adding step for Grid Management database registration");
        }
        else
        {
          Trace.out("Adding step for HARegistration");
        }
        allSteps.addElement(step);
      }
      // based on whether using rman backup or pre created jar file, we need to run different steps.
      if (!host.getCommandLineArguments().useRMAN())
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION_UNJAR));
      }
      else
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE));
      }

      allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION));

      if (host.isOPS())
      {
        allSteps.addElement(StepFactory.getStep(StepID.PARALLEL_SERVER));
        if (host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0)
        {
          allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
        }
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_DB_CREATION));

      if (host.getCommonAttributes().isEnableDBConsolidation() &&
          !host.getTemplateManager().isTemplateCDB() &&
          host.getDBStorageAtributes().getPdbCount() > 0)
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_CDB_PDB_CREATION));
      }
      if (attr.runCustomScripts())
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CUSTOM_SCRIPT));
    }

    if (mode == Host.MODE_TEMPLATE_FROM_DB)
    {
      host.setIsSqlIntReq(false);
      allSteps.addElement(StepFactory.getStep(DBCAStepID.GEN_TEMPLATE_FROM_DB));
      host.setIsSqlIntReq(false);
    }

    /* Step for delete database */
    if (mode == Host.MODE_DELETE_DB)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.SHUTDOWN_INSTANCE));
      if (host.isOPS())
      {
        allSteps.addElement(StepFactory.getStep(StepID.UPDATE_NET_FILES_OPS));
        allSteps.addElement(StepFactory.getStep(DBCAStepID.DELETE_DATAFILES_OPS));
      }
      else
      {
        allSteps.addElement(StepFactory.getStep(StepID.UPDATE_NET_FILES));
        allSteps.addElement(StepFactory.getStep(DBCAStepID.DELETE_DATAFILES));
      }
    }

    /* step for customizing database */
    if (mode == Host.MODE_CONFIGURE_DB)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.PRE_DB_CONFIGURE));
      if (host.getDBStorageAtributes().getTablespaceNames().length != 0)
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_CREATE_FILES));
      }
      StepID[] selOptions = attr.getSelectedOptionIds();
      for (int i = 0; i < selOptions.length; i++)
      {
        if (!attr.isCfgOptionSelected(selOptions[i]))
        {
          allSteps.addElement(StepFactory.getStep(selOptions[i]));
          attr.setModified(true);
        }
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_DB_CONFIGURE));
    }

    /* step for service management*/
    if (mode == 32768)
    {
      allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
    }

    if (mode == Host.MODE_ADD_INSTANCE)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.INSTANCE_ADDITION_OPS));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_INSTANCE_MGMT));

      if ((host.getServices(host.getCommonAttributes().getDBUniqueName())).length > 0)
      {
        allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
      }
    }

    if (mode == Host.MODE_DELETE_INSTANCE)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.INSTANCE_DELETION_OPS));
      if ((host.getServices(host.getCommonAttributes().getDBUniqueName())).length > 0)
      {
        allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_INSTANCE_MGMT));
    }
    // For Pluggable database unplug operation, we first need to run DataGathering Step
    // which will populate information to DBStorageData and then we need to run
    // UNPLUG_DATABASE Step which will actually do the unplug operation.
    if (mode == Host.MODE_UNPLUG_PDB)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.PDB_DATA_GATHERING));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.UNPLUG_DATABASE));
    }

    if (mode == Host.MODE_DELETE_PDB)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.DELETE_PLUGGABLE_DATABASE));
    }

    if (mode == Host.MODE_CREATE_PDB)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.PLUG_DATABASE));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_PDB_CREATION));
    }

    if (mode == Host.MODE_CONFIGURE_PDB)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.PDB_CONFIGURATION));
    }

    Step[] steps = new Step[allSteps.size()];
    for (int i = 0; i < steps.length; ++i)
    {
      Step step = (Step) allSteps.elementAt(i);
      step.reInit();
      steps[i] = step;
    }

    if (host.isDBCreationMode())
    {
      CheckpointContext context = host.getCheckPointContext();
      if (context != null)
        context.setOperationSteps(steps);
    }

    return steps;
  }

  /**
   * returns all options, selected and not.
   * @return
   * @throws StepCreationException
   */
  public DatabaseOption[] getAllOptions()
    throws StepCreationException
  {
    StepID[] allOptionIDs = this.getAllOptionIDs();
    DBOptionStep[] steps = new DBOptionStep[allOptionIDs.length];
    for (int i = 0; i < allOptionIDs.length; ++i)
    {
      Step step = StepFactory.getStep(allOptionIDs[i]);
      steps[i] = (DBOptionStep) step;
    }
    return (DatabaseOption[]) steps;
  }

  /**
   * returns the IDs of all options available on this platform.
   * @return
   */
  public static StepID[] getAllOptionIDs()
  {
    if (OsUtilsBase.isWindows())
      return OPTION_IDS_WINDOWS;
    return OPTION_IDS;
  }

  public DatabaseOption getOption(StepID id)
    throws StepCreationException
  {
    return (DatabaseOption) StepFactory.getStep(id);
  }

  /**
   * determines if the prerequisites a given option depends on are feasible.
   * @param id
   * @return boolean
   */
  public boolean areDependentsFeasible(StepID id)
  {
    DatabaseOption option = this.getOption(id);
    Trace.out("StepManager ->areDependentsFeasible " + id.toString());
    if (option != null)
    {
      StepID[] dependents = option.getDependents();
      boolean bDependentsFeasible = true;
      for (int i = 0; i < dependents.length; i++)
      {
        DatabaseOption dep = this.getOption(dependents[i]);
        if (!dep.feasible(m_oracleHome) || !areDependentsFeasible(dependents[i]))
        {
          bDependentsFeasible = false;
          break;
        }
      }
      return bDependentsFeasible;
    } // option null
    return false;
  }

  /**
   * determines if the prerequisites a given option are selected.
   */
  public boolean areDependentsSelected(StepID id, DBOptionAttributes attr)
  {
    DatabaseOption option = this.getOption(id);
    if (option != null)
    {
      StepID[] dependents = option.getDependents();
      boolean bDependentsSelected = true;
      for (int i = 0; i < dependents.length; i++)
      {
        if (!attr.isOptionSelected(dependents[i]) || !areDependentsSelected(dependents[i], attr))
        {
          bDependentsSelected = false;
          break;
        }
      }
      return bDependentsSelected;
    } // option null
    return false;
  }

  /**
   * returns the appropriate StepID by the given name
   */
  public StepID getOptionID(String name)
  {
    StepID[] allOptionIDs = this.getAllOptionIDs();
    for (int i = 0; i < allOptionIDs.length; ++i)
    {
      if (allOptionIDs[i].toString().equalsIgnoreCase(name))
      {
        return allOptionIDs[i];
      }
    } // Finding StepID[]
    return null;
  } // getOptionID

}
