/* Replacement for the outside storage bean base: what every storage object (tablespace, file, group) shares. */
package oracle.sysman.assistants.util.storage;

public abstract class StorageBean
{
  public boolean OMFMode = false;
  /* files on ASM disk groups */
  public boolean OSMMode = false;
  /* files named by disk group (+DG) */
  public boolean ASMMode = false;

  public abstract SQLGenerator getSQLGenerator();

  /* "size" followed by the unit letter, as SQL wants it */
  protected static String sizeClause(long size, String unit)
  {
    String u = (unit == null || unit.equals(StorageEntity.BYTES.stringValue())) ? "" : unit;
    return size + u;
  }
}
