/* Stand-in for the listener and network configuration of the database home: listeners and their state, and the
 * net service entries, kept in $ORACLE_BASE/network/admin/listeners.properties (NAME=UP|DOWN) and
 * tnsnames.properties (alias=connect data); it records what it is asked and answers from those records. */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;

public class NetworkUtils
{
  private final File m_folder;

  public NetworkUtils(String oracleBase)
  {
    m_folder = new File(oracleBase, "network" + File.separator + "admin");
  }

  /** The first of the listeners that is running, or null when none is. */
  public String checkListenerStatus(String[] listeners, String node)
  {
    Properties state = load("listeners.properties");
    for (String listener : names(listeners))
    {
      if ("UP".equals(state.getProperty(listener)))
        return listener;
    }
    return null;
  }

  /** Starts the first of the listeners (LISTENER when none is named). */
  public boolean startAppropriateListener(String[] listeners)
  {
    String listener = names(listeners)[0];
    Properties state = load("listeners.properties");
    state.setProperty(listener, "UP");
    Trace.out("NetworkUtils: started listener " + listener);
    return save("listeners.properties", state);
  }

  public boolean addTNSEntry(String alias, String connectData)
  {
    Properties entries = load("tnsnames.properties");
    entries.setProperty(alias.toUpperCase(), connectData);
    Trace.out("NetworkUtils: net service entry " + alias + " = " + connectData);
    return save("tnsnames.properties", entries);
  }

  public boolean deleteTNSEntry(String alias)
  {
    Properties entries = load("tnsnames.properties");
    boolean had = entries.remove(alias.toUpperCase()) != null;
    Trace.out("NetworkUtils: delete net service entry " + alias + " found=" + had);
    return save("tnsnames.properties", entries) && had;
  }

  /** Records the listeners that local_listener names under the alias. */
  public boolean addLocalListenerEntry(String[] listeners, String alias)
  {
    Properties entries = load("tnsnames.properties");
    entries.setProperty(alias.toUpperCase(), String.join(",", names(listeners)));
    Trace.out("NetworkUtils: local listener entry " + alias);
    return save("tnsnames.properties", entries);
  }

  /** Records (or, with register false, removes) the database's entry in the directory service. */
  public boolean registerDB(String dbName, boolean register)
  {
    Properties entries = load("directory.properties");
    if (register)
      entries.setProperty(dbName.toUpperCase(), "registered");
    else
      entries.remove(dbName.toUpperCase());
    Trace.out("NetworkUtils: directory entry " + dbName + " registered=" + register);
    return save("directory.properties", entries);
  }

  public boolean isDBRegistered(String dbName)
  {
    return dbName != null && load("directory.properties").containsKey(dbName.toUpperCase());
  }

  private static String[] names(String[] listeners)
  {
    return (listeners == null || listeners.length == 0) ? new String[] {"LISTENER"} : listeners;
  }

  private Properties load(String name)
  {
    Properties p = new Properties();
    File f = new File(m_folder, name);
    if (f.isFile())
    {
      try (FileInputStream in = new FileInputStream(f))
      {
        p.load(in);
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
    }
    return p;
  }

  private boolean save(String name, Properties p)
  {
    m_folder.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(m_folder, name)))
    {
      p.store(out, null);
      return true;
    }
    catch (IOException e)
    {
      Trace.out(e);
      return false;
    }
  }
}
