/* Replacement for the outside ASM disk group value: a disk group name and its free space in MB. */
package oracle.sysman.assistants.util.asm;

public class DiskGroup
{
  private final String m_name;
  private final long m_freeSize;

  public DiskGroup(String name, long freeSize)
  {
    m_name = name;
    m_freeSize = freeSize;
  }

  public String getName()
  {
    return m_name;
  }

  /* free space in MB */
  public long getFreeSize()
  {
    return m_freeSize;
  }

  public String toString()
  {
    return m_name + "(" + m_freeSize + " MB free)";
  }
}
