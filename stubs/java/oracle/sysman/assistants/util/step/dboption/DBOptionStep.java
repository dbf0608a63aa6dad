/* Replacement for the outside step library's DBOptionStep: the step that installs a database option by
   running its install scripts from the Oracle home, and describes the option (DatabaseOption). The
   option's data (scripts, schema, tablespace, the options it needs) is kept in the table below. */
package oracle.sysman.assistants.util.step.dboption;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class DBOptionStep extends Step implements DatabaseOption
{
  public static final String[] COMMON_FATAL_ERRORS = {"ORA-01092", "ORA-03113", "ORA-03114", "ORA-01034"};
  public static final String[] COMMON_IGNORABLE_ERRORS =
    {"ORA-00942", "ORA-00955", "ORA-01418", "ORA-01432", "ORA-01434", "ORA-01917", "ORA-01918", "ORA-01919",
     "ORA-01920", "ORA-01921", "ORA-01952", "ORA-02289", "ORA-04043", "ORA-04080", "ORA-06512", "ORA-29807",
     "ORA-29830", "ORA-29833", "ORA-29931", "ORA-65040"};

  private static final int PROGRESS_UNIT = 100;

  /* id, name key, install script (from the home, with its arguments), schema, tablespace (or null), needed options,
     and the open accounts the option creates (that need a password), if any */
  private static final Object[][] OPTIONS =
  {
    {StepID.JSERVER, "JSERVER_NAME", "javavm/install/initjvm.sql", "SYS", null, new StepID[0]},
    {StepID.ORACLE_TEXT, "ORACLE_TEXT_NAME", "ctx/admin/catctx.sql Xbkfsdcdf1ggh_123 SYSAUX TEMP LOCK", "CTXSYS", "SYSAUX", new StepID[0]},
    {StepID.IMEDIA, "IMEDIA_NAME", "ord/admin/ordinst.sql SYSAUX SYSAUX", "ORDSYS", "SYSAUX", new StepID[] {StepID.JSERVER}},
    {StepID.ORD_INST, "ORD_INST_NAME", "ord/admin/ordinst.sql SYSAUX SYSAUX", "ORDSYS", "SYSAUX", new StepID[0]},
    {StepID.CWMLITE, "CWMLITE_NAME", "olap/admin/olap.sql SYSAUX TEMP", "OLAPSYS", "SYSAUX", new StepID[] {StepID.JSERVER}},
    {StepID.SPATIAL, "SPATIAL_NAME", "md/admin/mdinst.sql", "MDSYS", "SYSAUX", new StepID[] {StepID.JSERVER}},
    {StepID.OMS, "OMS_NAME", "rdbms/admin/catols.sql", "LBACSYS", "SYSAUX", new StepID[0]},
    {StepID.SAMPLE_SCHEMA, "SAMPLE_SCHEMA_NAME", "demo/schema/mksample.sql", "HR", "EXAMPLE", new StepID[0],
     new String[] {"HR", "OE", "PM", "IX", "SH", "BI"}},
    {StepID.APEX, "APEX_NAME", "apex/catapx.sql", "APEX_PUBLIC_USER", "SYSAUX", new StepID[0]},
    {StepID.DV, "DV_NAME", "rdbms/admin/catmac.sql SYSAUX TEMP", "DVSYS", "SYSAUX", new StepID[] {StepID.OMS}},
    {StepID.NET_EXTENSIONS, "NET_EXTENSIONS_NAME", "rdbms/admin/clrtype.sql", "SYS", null, new StepID[0]},
    {StepID.OWB, "OWB_NAME", "owb/UnifiedRepos/cat_owb.sql SYSAUX TEMP", "OWBSYS", "SYSAUX", new StepID[0]},
  };

  private Object[] m_data;
  private boolean m_standard;

  /* the options without a class of their own, each made by its class name alone (StepID, DBOptionsInfoTask) */
  public static class JSERVER extends DBOptionStep { public JSERVER() { super(StepID.JSERVER); } }
  public static class ORACLE_TEXT extends DBOptionStep { public ORACLE_TEXT() { super(StepID.ORACLE_TEXT); } }
  public static class IMEDIA extends DBOptionStep { public IMEDIA() { super(StepID.IMEDIA); } }
  public static class CWMLITE extends DBOptionStep { public CWMLITE() { super(StepID.CWMLITE); } }
  public static class SPATIAL extends DBOptionStep { public SPATIAL() { super(StepID.SPATIAL); } }
  public static class SAMPLE_SCHEMA extends DBOptionStep { public SAMPLE_SCHEMA() { super(StepID.SAMPLE_SCHEMA); } }
  public static class APEX extends DBOptionStep { public APEX() { super(StepID.APEX); } }
  public static class NET_EXTENSIONS extends DBOptionStep { public NET_EXTENSIONS() { super(StepID.NET_EXTENSIONS); } }
  public static class OWB extends DBOptionStep { public OWB() { super(StepID.OWB); } }

  public DBOptionStep(StepID id)
  {
    super(id, null, PROGRESS_UNIT);
    for (Object[] o : OPTIONS)
    {
      if (o[0].equals(id))
      {
        m_data = o;
      }
    }
    if (m_data == null)
    {
      m_data = new Object[] {id, id.toString(), null, null, null, new StepID[0]};
    }
    setOperationName(StepID.getString((String) m_data[1]));
    setFatalErrors(new Vector<String>(Arrays.asList(COMMON_FATAL_ERRORS)));
    setIgnorableErrors(new Vector<String>(Arrays.asList(COMMON_IGNORABLE_ERRORS)));
  }

  /* connects as SYSDBA and runs the option's install script */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    String script = (String) m_data[2];
    if (script == null)
    {
      throw new StepExecutionException("No install script for option " + getID());
    }
    StepSQLInterface engine = context.getStepSQLInterface();
    try
    {
      engine.setSqlStepLogging(getStepLogFileName());
      StepErrorHandler handler = context.getStepErrorHandler();
      if (handler != null)
      {
        handler.setErrorListener(this);
      }
      engine.setSQLErrorHandler(handler);
      engine.connect("SYS", context.getCommonAttributes().getPassword("SYS"), "SYSDBA");
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());
      progressByPercentage(10);
      engine.executeScript(context.getCommonAttributes().getOracleHome() + File.separator
                           + script.replace('/', File.separatorChar));
      progressByPercentage(80);
      engine.spoolOff();
    }
    catch (SQLFatalErrorException | java.io.IOException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  public String getStepLogFileName()
  {
    return getID().toString().toLowerCase() + ".log";
  }

  /* the options this one needs */
  public StepID[] getDependents()
  {
    return (StepID[]) m_data[5];
  }

  /* the open accounts the option creates, whose passwords the user gives */
  public String[] getCreatedUsernames()
  {
    return m_data.length > 6 ? (String[]) m_data[6] : new String[0];
  }

  /* the options that need this one */
  public StepID[] getDependees()
  {
    List<StepID> out = new ArrayList<StepID>();
    for (Object[] o : OPTIONS)
    {
      for (StepID d : (StepID[]) o[5])
      {
        if (d.equals(getID()))
        {
          out.add((StepID) o[0]);
        }
      }
    }
    return out.toArray(new StepID[0]);
  }

  /* the home can install the option when its install script is there */
  public boolean feasible(String oracleHome)
  {
    String script = (String) m_data[2];
    return oracleHome != null && script != null
      && new File(oracleHome, script.split(" ")[0].replace('/', File.separatorChar)).isFile();
  }

  /* the home folder is the parent of the bin folder holding the oracle executable */
  public boolean feasible(OracleHome home)
  {
    if (home == null || home.getOracle() == null)
    {
      return false;
    }
    File bin = new File(home.getOracle()).getParentFile();
    return bin != null && bin.getParentFile() != null && feasible(bin.getParentFile().getPath());
  }

  public boolean hasDedicatedUI()
  {
    return StepID.SAMPLE_SCHEMA.equals(getID());
  }

  public void setAsStandardOption(boolean standard)
  {
    m_standard = standard;
  }

  public boolean isStandardOption()
  {
    return m_standard;
  }

  public boolean needsTablespace()
  {
    return m_data[4] != null;
  }

  public String getDefaultTablespaceName()
  {
    return (String) m_data[4];
  }

  public String getDefaultDatafileName()
  {
    return m_data[4] == null ? null : ((String) m_data[4]).toLowerCase() + "01.dbf";
  }

  /* the option's tablespace can be plugged in when the home holds its data file set (.dmp) */
  public boolean isTransportable(String oracleHome)
  {
    String df = getDefaultDatafileName();
    return df != null && oracleHome != null
      && new File(oracleHome, "assistants" + File.separator + "dbca" + File.separator + "templates"
                  + File.separator + df.replace(".dbf", ".dmp")).isFile();
  }

  public String generateDetectOption()
  {
    if (m_data[3] == null)
    {
      return null;
    }
    if ("SYS".equals(m_data[3]))
    {
      return "select count(*) from dba_registry where comp_id = '" + getID() + "'";
    }
    return "select count(*) from dba_users where username = '" + m_data[3] + "'";
  }

  public String getOptionConfiguredQuery()
  {
    return null;
  }

  public String getTablespaceNameSQLQuery()
  {
    if (m_data[3] == null || m_data[4] == null)
    {
      return null;
    }
    return "select default_tablespace from dba_users where username = '" + m_data[3] + "'";
  }

  /* the options of the stand-in home need no init parameters of their own */
  public void createInitParams(boolean enable, Object host)
  {
    Trace.out("DBOptionStep.createInitParams " + getID() + " " + enable + ": no init parameters needed");
  }
}
