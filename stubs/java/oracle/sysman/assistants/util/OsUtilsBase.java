/* Replacement for the outside OS helper base: platform checks and the factory of the OS helper, over the JDK. */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import oracle.ops.mgmt.trace.Trace;

public abstract class OsUtilsBase
{
  /** Name of the kernel parameter holding the largest shared memory segment. */
  public static final String SHMMAX_NAME = "shmmax";

  private static OsUtils s_osUtils;

  private static String osName()
  {
    return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
  }

  public static synchronized OsUtils getOsUtils()
  {
    if (s_osUtils == null)
    {
      s_osUtils = isWindows() ? new OsUtilsWindows() : new OsUtils();
      Trace.out("OsUtilsBase: OS helper for " + System.getProperty("os.name"));
    }
    return s_osUtils;
  }

  public static boolean isWindows()
  {
    return osName().startsWith("windows");
  }

  public static boolean isUnix()
  {
    return !isWindows();
  }

  public static boolean isLinux()
  {
    return osName().startsWith("linux");
  }

  public static boolean isSolaris()
  {
    String os = osName();
    return os.startsWith("sunos") || os.startsWith("solaris");
  }

  public static boolean isHPUX()
  {
    return osName().startsWith("hp-ux");
  }

  public static boolean isAIX()
  {
    return osName().startsWith("aix");
  }

  public static boolean isOSF1()
  {
    return osName().startsWith("osf") || osName().startsWith("digital unix");
  }

  /** True on a 64-bit operating system. */
  public static boolean is64Bit()
  {
    String arch = System.getProperty("os.arch", "");
    String model = System.getProperty("sun.arch.data.model", "");
    return model.equals("64") || arch.contains("64");
  }

  public static boolean isFileCaseSensitive()
  {
    return !isWindows() && !osName().startsWith("mac");
  }

  /** The nearest folder of the path (or the path itself) that exists, or null. */
  public static File getExistingAncestorDir(String path) throws IOException
  {
    if (path == null || path.trim().length() == 0)
    {
      return null;
    }
    File f = new File(path.trim()).getCanonicalFile();
    while (f != null && !f.exists())
    {
      f = f.getParentFile();
    }
    if (f != null && !f.isDirectory())
    {
      f = f.getParentFile();
    }
    return f;
  }

  /** True when the folder, or the nearest existing ancestor it would be created in, is writable. */
  public static boolean isDirWritable(String path)
  {
    File dir;
    try
    {
      dir = getExistingAncestorDir(path);
    }
    catch (IOException e)
    {
      dir = null;
    }
    boolean writable = dir != null && dir.isDirectory() && dir.canWrite();
    Trace.out("isDirWritable(" + path + ") = " + writable);
    return writable;
  }

  public static String[] getUniqueElements(String[] elements)
  {
    if (elements == null)
    {
      return null;
    }
    LinkedHashSet<String> set = new LinkedHashSet<String>();
    for (String e : elements)
    {
      set.add(e);
    }
    return set.toArray(new String[0]);
  }

  /** The upper-cased variant (encoding) of the locale setting, e.g. UTF8 for en_US.UTF-8. */
  public static String getLocaleVariantUpperCase()
  {
    String lang = System.getenv("LC_ALL");
    if (lang == null || lang.length() == 0)
    {
      lang = System.getenv("LANG");
    }
    String variant = null;
    if (lang != null && lang.indexOf('.') >= 0)
    {
      variant = lang.substring(lang.indexOf('.') + 1);
      int at = variant.indexOf('@');
      if (at >= 0)
      {
        variant = variant.substring(0, at);
      }
    }
    if (variant == null || variant.length() == 0)
    {
      variant = System.getProperty("file.encoding", "");
    }
    return variant.replace("-", "").toUpperCase(Locale.ROOT);
  }
}
