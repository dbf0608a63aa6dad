/*
 * Replacement for the outside ASM utilities: the ASM instance's disk groups, here given by the system property
 * oracle.asm.diskgroups ("NAME:freeMB,NAME:freeMB"); without it there is no ASM instance.
 */
package oracle.sysman.assistants.util.asm;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;

public class ASMUtils
{
  /* the file of a name: an ASM name (+GROUP/path) is a file in the disk group's folder under ORACLE_BASE (asm/GROUP/path) */
  public static java.io.File localFile(String name)
  {
    if (!name.startsWith("+"))
    {
      return new java.io.File(name);
    }
    String base = System.getProperty("ORACLE_BASE", System.getenv("ORACLE_BASE"));
    return new java.io.File(new java.io.File(base == null ? System.getProperty("java.io.tmpdir") : base, "asm"), name.substring(1));
  }

  public static final String DISKGROUPS_PROPERTY = "oracle.asm.diskgroups";

  private static ASMUtils s_instance = null;

  private String m_currentDiskGroup = null;

  private ASMUtils()
  {
  }

  public static synchronized ASMUtils getASMUtils()
  {
    if (s_instance == null)
    {
      s_instance = new ASMUtils();
    }
    return s_instance;
  }

  /* name (upper case, no '+') -> disk group */
  public Map getDGMap()
  {
    Map<String, DiskGroup> map = new LinkedHashMap<String, DiskGroup>();
    String spec = System.getProperty(DISKGROUPS_PROPERTY);
    if (spec == null)
    {
      return map;
    }
    for (String item : spec.split(","))
    {
      String s = item.trim();
      if (s.length() == 0)
      {
        continue;
      }
      String[] f = s.split(":");
      String name = f[0].trim().toUpperCase();
      if (name.startsWith("+"))
      {
        name = name.substring(1);
      }
      long free = f.length > 1 ? Long.parseLong(f[1].trim()) : 0L;
      map.put(name, new DiskGroup(name, free));
    }
    return map;
  }

  public int getNumberOfDiskGroups()
  {
    return getDGMap().size();
  }

  /* the disk groups as +NAME, the current one first */
  public String[] getDefaultDiskgroups()
  {
    java.util.List<String> out = new java.util.ArrayList<String>();
    if (m_currentDiskGroup != null)
    {
      out.add(m_currentDiskGroup);
    }
    for (Object name : getDGMap().keySet())
    {
      String dg = "+" + name;
      if (!out.contains(dg))
      {
        out.add(dg);
      }
    }
    return out.toArray(new String[0]);
  }

  public void setCurrentDiskGroupName(String name)
  {
    m_currentDiskGroup = name == null ? null : (name.startsWith("+") ? name : "+" + name);
  }

  /* free MB of a disk group (name without '+'), 0 when unknown */
  public long getFreeDiskSpace(String dgName)
  {
    DiskGroup dg = (DiskGroup) getDGMap().get(dgName.toUpperCase());
    return dg == null ? 0L : dg.getFreeSize();
  }

  public void validateASMInstance()
  {
    if (System.getProperty(DISKGROUPS_PROPERTY) == null)
    {
      throw new InstanceAccessException("No ASM instance is available on this host");
    }
  }

  /* the disk group must exist (+NAME) on a running ASM instance */
  public void validateDiskGroup(String diskGroup, String compatibility)
  {
    validateASMInstance();
    String name = diskGroup.startsWith("+") ? diskGroup.substring(1) : diskGroup;
    int slash = name.indexOf('/');
    if (slash >= 0)
    {
      name = name.substring(0, slash);
    }
    Trace.out("ASMUtils: validating disk group " + name + " for compatibility " + compatibility);
    if (!getDGMap().containsKey(name.toUpperCase()))
    {
      throw new InstanceAccessException("Disk group " + diskGroup + " does not exist");
    }
  }
}
