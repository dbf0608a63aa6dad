/* Replacement for the outside OS helper (Unix flavour): files, disk and memory figures, oracle base and SIDs, over the JDK. */
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import oracle.ops.mgmt.trace.Trace;

public class OsUtils extends OsUtilsBase
{
  public static final String FILE_SEPARATOR = File.separator;

  protected OsUtils()
  {
  }

  public boolean copyFile(String source, String dest)
  {
    try
    {
      File to = new File(dest);
      if (to.getParentFile() != null)
      {
        to.getParentFile().mkdirs();
      }
      Files.copy(Paths.get(source), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
      Trace.out("copyFile: " + source + " -> " + dest);
      return true;
    }
    catch (IOException | RuntimeException e)
    {
      Trace.out("copyFile failed " + source + " -> " + dest + ": " + e);
      return false;
    }
  }

  public boolean moveAFile(String source, String dest)
  {
    try
    {
      Files.move(Paths.get(source), Paths.get(dest), StandardCopyOption.REPLACE_EXISTING);
      Trace.out("moveAFile: " + source + " -> " + dest);
      return true;
    }
    catch (IOException | RuntimeException e)
    {
      Trace.out("moveAFile failed " + source + " -> " + dest + ": " + e);
      return false;
    }
  }

  /** Deletes a file, or a folder when it is empty. */
  public boolean deleteFile(String name)
  {
    if (name == null)
    {
      return false;
    }
    File f = oracle.sysman.assistants.util.asm.ASMUtils.localFile(name); // a file of a disk group, +GROUP/path, too
    boolean deleted = f.delete();
    Trace.out("deleteFile(" + name + ") = " + deleted);
    return deleted;
  }

  /** Deletes a folder and everything below it. */
  public boolean recDelete(File dir)
  {
    if (dir == null || !dir.exists())
    {
      return false;
    }
    boolean ok = true;
    File[] children = dir.listFiles();
    if (children != null && !Files.isSymbolicLink(dir.toPath()))
    {
      for (File c : children)
      {
        ok &= recDelete(c);
      }
    }
    ok &= dir.delete();
    Trace.out("recDelete(" + dir + ") = " + ok);
    return ok;
  }

  public boolean createSymLink(String link, String target)
  {
    try
    {
      Path l = Paths.get(link);
      Files.deleteIfExists(l);
      Files.createSymbolicLink(l, Paths.get(target));
      Trace.out("createSymLink: " + link + " -> " + target);
      return true;
    }
    catch (IOException | RuntimeException e)
    {
      Trace.out("createSymLink failed " + link + " -> " + target + ": " + e);
      return false;
    }
  }

  /** Writes the text into the file, replacing what it held. */
  public void writeCommandIntoFile(String fileName, String command)
  {
    File f = new File(fileName);
    if (f.getParentFile() != null)
    {
      f.getParentFile().mkdirs();
    }
    try (PrintWriter out = new PrintWriter(new FileWriter(f, false)))
    {
      out.println(command);
      Trace.out("writeCommandIntoFile: " + fileName);
    }
    catch (IOException e)
    {
      Trace.out("writeCommandIntoFile failed for " + fileName + ": " + e);
    }
  }

  /** Runs the program, waits for it and returns its exit code (-1 when it could not run). */
  public int execProg(String[] cmd)
  {
    try
    {
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)))
      {
        String line;
        while ((line = r.readLine()) != null)
        {
          Trace.out("execProg: " + line);
        }
      }
      int rc = p.waitFor();
      Trace.out("execProg " + String.join(" ", cmd) + " rc=" + rc);
      return rc;
    }
    catch (IOException e)
    {
      Trace.out("execProg failed: " + e);
      return -1;
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      return -1;
    }
  }

  /** A name not yet taken: the name itself, or the name with _1, _2 ... before its extension. */
  public String getUniqueFileName(String name)
  {
    File f = new File(name);
    if (!f.exists())
    {
      return name;
    }
    int dot = name.lastIndexOf('.');
    int sep = name.lastIndexOf(File.separatorChar);
    String base = (dot > sep) ? name.substring(0, dot) : name;
    String ext = (dot > sep) ? name.substring(dot) : "";
    int i = 1;
    String candidate;
    do
    {
      candidate = base + "_" + i + ext;
      i++;
    }
    while (new File(candidate).exists());
    return candidate;
  }

  public boolean isSamePath(String p1, String p2)
  {
    if (p1 == null || p2 == null)
    {
      return false;
    }
    try
    {
      return new File(p1).getCanonicalFile().equals(new File(p2).getCanonicalFile());
    }
    catch (IOException e)
    {
      return new File(p1).getAbsoluteFile().equals(new File(p2).getAbsoluteFile());
    }
  }

  /** Free space in KB of the file system holding the path (or its nearest existing folder). */
  public long getFreeDiskSpace(String path)
  {
    File dir;
    try
    {
      dir = getExistingAncestorDir(path);
    }
    catch (java.io.IOException e)
    {
      dir = null;
    }
    if (dir == null)
    {
      return 0;
    }
    return dir.getUsableSpace() / 1024;
  }

  public long getFreeDiskSpaceInKB(String path)
  {
    return getFreeDiskSpace(path);
  }

  /** Total physical memory in KB. */
  public long getTotalPhysicalMemory()
  {
    java.lang.management.OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
    if (os instanceof com.sun.management.OperatingSystemMXBean)
    {
      return ((com.sun.management.OperatingSystemMXBean) os).getTotalMemorySize() / 1024;
    }
    return Runtime.getRuntime().maxMemory() / 1024;
  }

  /** The value of a kernel parameter (read from /proc/sys/kernel), or null when it can't be read. */
  public Object getKernelParam(String name)
  {
    File f = new File("/proc/sys/kernel/" + name);
    if (!f.canRead())
    {
      return null;
    }
    try
    {
      String v = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
      return v.length() == 0 ? null : v;
    }
    catch (IOException e)
    {
      return null;
    }
  }

  public String[] getVolumeList()
  {
    File[] roots = File.listRoots();
    List<String> list = new ArrayList<String>();
    if (roots != null)
    {
      for (File r : roots)
      {
        list.add(r.getPath());
      }
    }
    return list.toArray(new String[0]);
  }

  /** ORACLE_BASE from the system property or the environment, else the folder above the home. */
  public String getOracleBase(String oracleHome)
  {
    String base = System.getProperty("ORACLE_BASE");
    if (base == null || base.length() == 0)
    {
      base = System.getenv("ORACLE_BASE");
    }
    if ((base == null || base.length() == 0) && oracleHome != null)
    {
      File parent = new File(oracleHome).getAbsoluteFile().getParentFile();
      base = (parent != null) ? parent.getPath() : oracleHome;
    }
    return base;
  }

  /** Folder of the instance parameter files and password files of the home. */
  public String getIFileFolder(String oracleHome)
  {
    return oracleHome + FILE_SEPARATOR + getDefaultInitDirName();
  }

  public String getDefaultInitDirName()
  {
    return "dbs";
  }

  /** SIDs of the instance entries that belong to the home. */
  public String[] enumerateSIDs(String oracleHome)
  {
    List<String> sids = new ArrayList<String>();
    for (String[] entry : InstanceEntryManipulator.readEntries())
    {
      if (oracleHome == null || isSamePath(entry[1], oracleHome) || entry[1].equals(oracleHome))
      {
        sids.add(entry[0]);
      }
    }
    return sids.toArray(new String[0]);
  }

  /** A Unix instance runs no service, so there is always one to count as started. */
  public boolean isSidServiceStarted(String sid)
  {
    return true;
  }

  public void startSidService(String sid)
  {
    Trace.out("startSidService(" + sid + "): no services on this platform");
  }

  /** Unix homes have no service user. */
  public boolean isServiceUserPasswordRequired(String oracleHome)
  {
    return false;
  }

  /** Grants the home's owner access to the files: on Unix the files are owned already; returns 0 for success. */
  public int setACLs(String oracleHome, String[] files)
  {
    int rc = 0;
    if (files != null)
    {
      for (String f : files)
      {
        if (f != null && !new File(f).exists())
        {
          Trace.out("setACLs: missing file " + f);
          rc = 1;
        }
      }
    }
    return rc;
  }
}
