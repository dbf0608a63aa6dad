/* Replacement for the outside cluster verification's storage unit: the unit a size is given in. */
package oracle.cluster.verification;

public enum StorageUnit
{
  MBYTE(1024L * 1024L);

  private final long m_bytes;

  StorageUnit(long bytes)
  {
    m_bytes = bytes;
  }

  /** The given amount of this unit, in bytes. */
  long toBytes(long amount)
  {
    return amount * m_bytes;
  }
}
