/* Replacement for the outside instance entry manipulator: oratab lines (SID:ORACLE_HOME:Y|N) kept in the file that
 * the system property oracle.oratab names (default $ORACLE_BASE/oratab, never /etc), the instance parameter and
 * password files of the home, and on Windows the instance services (records under ORACLE_BASE). */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import oracle.ops.mgmt.trace.Trace;

public class InstanceEntryManipulator implements Oradim
{
  /** System property naming the oratab file. */
  public static final String ORATAB_PROPERTY = "oracle.oratab";

  protected final String m_oracleHome;

  protected InstanceEntryManipulator(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  static File getOratabFile()
  {
    String name = System.getProperty(ORATAB_PROPERTY);
    if (name == null || name.length() == 0)
    {
      name = OsUtilsBase.getOsUtils().getOracleBase(System.getProperty("ORACLE_HOME")) + File.separator + "oratab";
    }
    return new File(name);
  }

  /** The oratab lines that are entries, each as {sid, home, flag}. */
  static synchronized List<String[]> readEntries()
  {
    List<String[]> entries = new ArrayList<String[]>();
    File f = getOratabFile();
    if (!f.exists())
    {
      return entries;
    }
    try
    {
      for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
      {
        String t = line.trim();
        if (t.length() == 0 || t.startsWith("#"))
        {
          continue;
        }
        String[] parts = t.split(":", -1);
        if (parts.length >= 2)
        {
          entries.add(new String[] {parts[0], parts[1], parts.length > 2 ? parts[2] : "N"});
        }
      }
    }
    catch (IOException e)
    {
      throw new InstanceAccessException("Cannot read " + f + ": " + e.getMessage(), e);
    }
    return entries;
  }

  private static synchronized void writeLines(List<String> lines)
  {
    File f = getOratabFile();
    try
    {
      if (f.getParentFile() != null)
      {
        f.getParentFile().mkdirs();
      }
      Files.write(f.toPath(), lines, StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      throw new InstanceAccessException("Cannot write " + f + ": " + e.getMessage(), e);
    }
  }

  private static List<String> readLines()
  {
    File f = getOratabFile();
    try
    {
      return f.exists() ? new ArrayList<String>(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
                        : new ArrayList<String>();
    }
    catch (IOException e)
    {
      throw new InstanceAccessException("Cannot read " + f + ": " + e.getMessage(), e);
    }
  }

  private static boolean isEntryOf(String line, String sid)
  {
    String t = line.trim();
    return !t.startsWith("#") && t.startsWith(sid + ":");
  }

  protected String entryLine(String sid, boolean autoStart)
  {
    return sid + ":" + m_oracleHome + ":" + (autoStart ? "Y" : "N");
  }

  /** Adds (or replaces) the oratab entry of the SID; the instance is not started at boot. */
  public void addEntry(String sid, boolean useSPFile) throws InstanceAccessException
  {
    addEntry(sid, useSPFile, false, null, null);
  }

  /** Adds (or replaces) the oratab entry of the SID; on Windows registers its service run by the service user. */
  public synchronized void addEntry(String sid, boolean useSPFile, boolean autoStart, String serviceUser,
                                    String servicePassword) throws InstanceAccessException
  {
    List<String> lines = readLines();
    lines.removeIf(l -> isEntryOf(l, sid));
    lines.add(entryLine(sid, autoStart));
    writeLines(lines);
    Trace.out("addEntry: " + entryLine(sid, autoStart) + " (spfile=" + useSPFile + ") in " + getOratabFile());
    if (OsUtilsBase.isWindows())
    {
      registerService(sid, serviceUser, servicePassword);
    }
  }

  protected void registerService(String sid, String serviceUser, String servicePassword)
  {
    Properties p = OsUtilsWindows.loadServices();
    String key = OsUtilsWindows.SERVICE_PREFIX + sid.toUpperCase();
    p.setProperty(key + ".home", m_oracleHome);
    p.setProperty(key + ".state", "started");
    if (serviceUser != null && serviceUser.length() > 0)
    {
      p.setProperty("home." + m_oracleHome + ".user", serviceUser);
      if (servicePassword != null)
      {
        p.setProperty("home." + m_oracleHome + ".password", servicePassword);
      }
    }
    OsUtilsWindows.saveServices(p);
    Trace.out("registered service " + key + " for home " + m_oracleHome);
  }

  /** Removes the oratab entry of the SID (and its Windows service); true when there was one. */
  public synchronized boolean removeEntry(String sid) throws InstanceAccessException
  {
    List<String> lines = readLines();
    boolean removed = lines.removeIf(l -> isEntryOf(l, sid));
    if (removed)
    {
      writeLines(lines);
    }
    if (OsUtilsBase.isWindows())
    {
      Properties p = OsUtilsWindows.loadServices();
      String key = OsUtilsWindows.SERVICE_PREFIX + sid.toUpperCase();
      p.remove(key + ".home");
      p.remove(key + ".state");
      OsUtilsWindows.saveServices(p);
    }
    Trace.out("removeEntry(" + sid + ") = " + removed);
    return removed;
  }

  public boolean isSIDPresent(String sid) throws InstanceAccessException
  {
    for (String[] e : readEntries())
    {
      if (e[0].equals(sid))
      {
        return true;
      }
    }
    return false;
  }

  /** The shell line a creation script runs to add the oratab entry. */
  public String getEntryToScript(String sid, boolean useSPFile)
  {
    return "echo " + entryLine(sid, false) + " >> " + getOratabFile().getPath();
  }

  /** The oradim line a Windows creation script runs to create the instance's service. */
  public String getEntryToScript(String sid, boolean startAuto, boolean useSPFile, boolean asSystemService)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(new OracleHome(m_oracleHome).getOradim()).append(" -new -sid ").append(sid.toUpperCase());
    sb.append(" -startmode ").append(startAuto ? "auto" : "manual");
    sb.append(" -srvcstart ").append(asSystemService ? "system" : "demand");
    if (useSPFile)
    {
      sb.append(" -spfile");
    }
    return sb.toString();
  }

  /** Records ORACLE_SID for the home in the Windows registry stand-in; Unix has no registry. */
  public void addSidToRegistry(String sid) throws InstanceAccessException
  {
    if (!OsUtilsBase.isWindows())
    {
      Trace.out("addSidToRegistry(" + sid + "): no registry on this platform");
      return;
    }
    Properties p = OsUtilsWindows.loadServices();
    p.setProperty("home." + m_oracleHome + ".ORACLE_SID", sid);
    OsUtilsWindows.saveServices(p);
  }

  public void deleteSidFromRegistry(String sid) throws InstanceAccessException
  {
    if (!OsUtilsBase.isWindows())
    {
      Trace.out("deleteSidFromRegistry(" + sid + "): no registry on this platform");
      return;
    }
    Properties p = OsUtilsWindows.loadServices();
    if (sid.equals(p.getProperty("home." + m_oracleHome + ".ORACLE_SID")))
    {
      p.remove("home." + m_oracleHome + ".ORACLE_SID");
      OsUtilsWindows.saveServices(p);
    }
  }

  public String getIFileName(String sid)
  {
    return OsUtilsBase.getOsUtils().getIFileFolder(m_oracleHome) + File.separator + "init" + sid + ".ora";
  }

  public String getPasswordFile(String sid)
  {
    String folder = OsUtilsBase.getOsUtils().getIFileFolder(m_oracleHome);
    if (OsUtilsBase.isWindows())
    {
      return folder + File.separator + "PWD" + sid + ".ora";
    }
    return folder + File.separator + "orapw" + sid;
  }

  /** Writes the instance parameter file of the SID, which includes the given parameter file. */
  public void createIFile(String parameterFile, String sid) throws InstanceAccessException
  {
    String ifile = getIFileName(sid);
    File f = new File(ifile);
    try
    {
      if (f.getParentFile() != null)
      {
        f.getParentFile().mkdirs();
      }
      Files.write(f.toPath(), ("IFILE='" + parameterFile + "'" + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
      Trace.out("createIFile: " + ifile + " -> " + parameterFile);
    }
    catch (IOException e)
    {
      throw new InstanceAccessException("Cannot write " + ifile + ": " + e.getMessage(), e);
    }
  }

  public boolean deleteIFile(String sid) throws InstanceAccessException, IOException
  {
    return java.nio.file.Files.deleteIfExists(new File(getIFileName(sid)).toPath());
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }
}
