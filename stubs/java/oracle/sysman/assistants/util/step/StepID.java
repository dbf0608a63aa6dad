/* Replacement for the outside step library's StepID: a named step and the class that implements it. */
package oracle.sysman.assistants.util.step;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;

public class StepID
{
  private static final Hashtable<String, StepID> s_ids = new Hashtable<String, StepID>();
  private static final String PKG = "oracle.sysman.assistants.util.step.";
  /* the options without a class of their own are DBOptionSteps, each a DBOptionStep$<name> */
  private static final String OPTION = PKG + "dboption.DBOptionStep$";

  public static final StepID JSERVER = new StepID("JSERVER", OPTION);
  public static final StepID ORACLE_TEXT = new StepID("ORACLE_TEXT", OPTION);
  public static final StepID IMEDIA = new StepID("IMEDIA", OPTION);
  public static final StepID CWMLITE = new StepID("CWMLITE", OPTION);
  public static final StepID SPATIAL = new StepID("SPATIAL", OPTION);
  public static final StepID OMS = new StepID("OMS", PKG + "dboption.OMSOptionStep");
  public static final StepID SAMPLE_SCHEMA = new StepID("SAMPLE_SCHEMA", OPTION);
  public static final StepID APEX = new StepID("APEX", OPTION);
  public static final StepID DV = new StepID("DV", PKG + "dboption.DataVaultOptionStep");
  public static final StepID NET_EXTENSIONS = new StepID("NET_EXTENSIONS", OPTION);
  public static final StepID ORD_INST = new StepID("ORD_INST", PKG + "dboption.OrdInstDBOptionStep");
  public static final StepID OWB = new StepID("OWB", OPTION);
  public static final StepID XDB_PROTOCOLS = new StepID("XDB_PROTOCOLS", PKG + "dboption.XDBProtocolsStep");
  public static final StepID OLS_OID_CONFIG = new StepID("OLS_OID_CONFIG", PKG + "dboption.OLSOIDConfigStep");
  public static final StepID CLEANUP = new StepID("CLEANUP", PKG + "CleanupStep");
  public static final StepID CONFIGURE_SERVICES = new StepID("CONFIGURE_SERVICES", PKG + "network.ConfigureHAServicesStep");
  public static final StepID DIR_SERVICE = new StepID("DIR_SERVICE", PKG + "network.DirServiceStep");
  public static final StepID EM_CONFIG = new StepID("EM_CONFIG", PKG + "em.EMConfigStep");
  public static final StepID EM_REPOSITORY = new StepID("EM_REPOSITORY", PKG + "em.EMRepositoryStep");
  public static final StepID HA_REGISTRATION_SIDB = new StepID("HA_REGISTRATION_SIDB", PKG + "ha.HARegistrationStep");
  public static final StepID LISTENER_CONFIGURATION = new StepID("LISTENER_CONFIGURATION", PKG + "network.ListenerConfigurationStep");
  public static final StepID PARALLEL_SERVER = new StepID("PARALLEL_SERVER", PKG + "ParallelServerStep");
  public static final StepID UPDATE_NET_FILES = new StepID("UPDATE_NET_FILES", PKG + "network.UpdateNetFilesStep");
  public static final StepID UPDATE_NET_FILES_OPS = new StepID("UPDATE_NET_FILES_OPS", PKG + "network.UpdateNetFilesStepOPS");

  private String m_name;
  private String m_stepClass;

  public StepID(String name, String stepClass)
  {
    m_name = name;
    m_stepClass = stepClass.endsWith("$") ? stepClass + name : stepClass;
    s_ids.put(name.toUpperCase(), this);
  }

  /* the StepID registered under this name, or null */
  public static StepID getStepID(String name)
  {
    if (name == null)
    {
      return null;
    }
    return s_ids.get(name.toUpperCase());
  }

  /* a text of the step library's own resource bundle */
  public static String getString(String key)
  {
    try
    {
      return ResourceBundle.getBundle("oracle.sysman.assistants.util.step.StepResource").getString(key);
    }
    catch (MissingResourceException e)
    {
      Trace.out("StepID.getString: no text for " + key);
      return key;
    }
  }

  public String getStepClass()
  {
    return m_stepClass;
  }

  public boolean equals(Object o)
  {
    return (o instanceof StepID) && ((StepID) o).m_name.equals(m_name);
  }

  public int hashCode()
  {
    return m_name.hashCode();
  }

  public String toString()
  {
    return m_name;
  }
}
