/* Replacement for the outside storage unit constants: a size unit with its number (1 B, 2 K, 4 M, 8 G, 16 T, as
   the template tags number them) and its name. */
package oracle.sysman.assistants.util.storage;

public class StorageEntity
{
  public static final StorageEntity BYTES = new StorageEntity(1, "B", 1L);
  public static final StorageEntity KBYTES = new StorageEntity(2, "K", 1024L);
  public static final StorageEntity MBYTES = new StorageEntity(4, "M", 1024L * 1024L);
  public static final StorageEntity GBYTES = new StorageEntity(8, "G", 1024L * 1024L * 1024L);
  public static final StorageEntity TBYTES = new StorageEntity(16, "T", 1024L * 1024L * 1024L * 1024L);

  private final int m_value;
  private final String m_name;
  private final long m_bytes;

  private StorageEntity(int value, String name, long bytes)
  {
    m_value = value;
    m_name = name;
    m_bytes = bytes;
  }

  public short intValue()
  {
    return (short) m_value;
  }

  public String stringValue()
  {
    return m_name;
  }

  public long bytes()
  {
    return m_bytes;
  }

  /* the unit named by a template or SQL suffix (K, M, ...), MBYTES when unknown */
  public static StorageEntity forName(String name)
  {
    StorageEntity[] all = {BYTES, KBYTES, MBYTES, GBYTES, TBYTES};
    for (StorageEntity e : all)
    {
      if (e.m_name.equalsIgnoreCase(name))
      {
        return e;
      }
    }
    return MBYTES;
  }

  private static StorageEntity forValue(short unit)
  {
    StorageEntity[] all = {BYTES, KBYTES, MBYTES, GBYTES, TBYTES};
    for (StorageEntity e : all)
    {
      if (e.m_value == unit)
      {
        return e;
      }
    }
    return BYTES;
  }

  /* a size text ("512", "512M", "2G") in bytes; a unit letter in the text wins over the given unit */
  private static long bytes(String value, StorageEntity unit)
  {
    String v = value.trim();
    if (v.length() > 0 && Character.isLetter(v.charAt(v.length() - 1)))
    {
      unit = forName(v.substring(v.length() - 1));
      v = v.substring(0, v.length() - 1).trim();
    }
    return (long) (Double.parseDouble(v) * unit.m_bytes);
  }

  public static long getSizeInBytes(String value, short unit)
  {
    return bytes(value, forValue(unit));
  }

  public static long getSizeInKB(String value, String unit)
  {
    return bytes(value, forName(unit)) / KBYTES.m_bytes;
  }

  public static long getSizeInMB(String value, String unit)
  {
    return bytes(value, forName(unit)) / MBYTES.m_bytes;
  }

  public static long getSizeInMB(String value, short unit)
  {
    return bytes(value, forValue(unit)) / MBYTES.m_bytes;
  }

  public String toString()
  {
    return m_name;
  }
}
