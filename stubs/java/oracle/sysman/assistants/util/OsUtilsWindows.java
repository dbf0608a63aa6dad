/* Replacement for the outside OS helper (Windows flavour): the Windows services and service user of a home,
 * kept as records in a properties file under ORACLE_BASE (a stand-in for the service manager). */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import oracle.cluster.winsecurity.Credentials;
import oracle.ops.mgmt.trace.Trace;

public class OsUtilsWindows extends OsUtils
{
  static final String SERVICE_PREFIX = "OracleService";

  protected OsUtilsWindows()
  {
  }

  /** The record file of the Windows services and service users. */
  static File getServicesFile()
  {
    String base = OsUtilsBase.getOsUtils().getOracleBase(System.getProperty("ORACLE_HOME"));
    return new File(base, "oracle_services.properties");
  }

  static synchronized Properties loadServices()
  {
    Properties p = new Properties();
    File f = getServicesFile();
    if (f.exists())
    {
      try (InputStream in = new FileInputStream(f))
      {
        p.load(in);
      }
      catch (IOException e)
      {
        Trace.out("Cannot read " + f + ": " + e);
      }
    }
    return p;
  }

  static synchronized void saveServices(Properties p)
  {
    File f = getServicesFile();
    if (f.getParentFile() != null)
    {
      f.getParentFile().mkdirs();
    }
    try (OutputStream out = new FileOutputStream(f))
    {
      p.store(out, "Windows services registered by the configuration assistant");
    }
    catch (IOException e)
    {
      Trace.out("Cannot write " + f + ": " + e);
    }
  }

  @Override
  public String getDefaultInitDirName()
  {
    return "database";
  }

  @Override
  public boolean isSidServiceStarted(String sid)
  {
    Properties p = loadServices();
    return "started".equals(p.getProperty(SERVICE_PREFIX + sid.toUpperCase() + ".state"));
  }

  @Override
  public void startSidService(String sid)
  {
    Properties p = loadServices();
    String key = SERVICE_PREFIX + sid.toUpperCase();
    if (p.getProperty(key + ".home") == null)
    {
      Trace.out("startSidService: no service " + key);
      return;
    }
    p.setProperty(key + ".state", "started");
    saveServices(p);
    Trace.out("startSidService: started " + key);
  }

  public String getServiceUserName(String oracleHome)
  {
    return loadServices().getProperty("home." + oracleHome + ".user");
  }

  /** A password is needed when the home runs its services as a named (not built-in) user. */
  @Override
  public boolean isServiceUserPasswordRequired(String oracleHome)
  {
    String user = getServiceUserName(oracleHome);
    return user != null && user.length() > 0 && !user.equalsIgnoreCase("LocalSystem")
      && !user.toUpperCase().startsWith("NT AUTHORITY\\") && !user.toUpperCase().startsWith("NT SERVICE\\");
  }

  public boolean checkServiceUserCredentials(String oracleHome, String password) throws oracle.cluster.winsecurity.WindowsSecurityException
  {
    String stored = loadServices().getProperty("home." + oracleHome + ".password");
    boolean ok = stored != null && stored.equals(password);
    Trace.out("checkServiceUserCredentials for " + oracleHome + " = " + ok);
    return ok;
  }

  /** An empty credentials holder for the home's service user, filled from the wallet by the caller. */
  public Credentials getCredentials(String oracleHome)
  {
    Trace.out("getCredentials for home " + oracleHome);
    return new Credentials()
    {
      /* no wallet on this stand-in holds a service user's password */
      public String getPassword()
      {
        return null;
      }
    };
  }
}
