/* Replacement for the outside rollback segment bean: its storage fields and CREATE ROLLBACK SEGMENT text. */
package oracle.sysman.assistants.util.storage;

public class RollbackSegmentBean extends StorageBean
{
  public String name = "";
  public String tablespace = "";
  public boolean publicOwned = false;
  public boolean offLine = false;
  public int status = 0;
  public int iniExtent = 0;
  public String iniExtentUnit = StorageEntity.KBYTES.stringValue();
  public int nextExtent = 0;
  public String nextExtentUnit = StorageEntity.KBYTES.stringValue();
  public int optimalExtent = 0;
  public String optimalExtentUnit = StorageEntity.KBYTES.stringValue();
  public int minExtent = 0;
  public int maxExtent = 0;
  public boolean maxExtentUnlimited = false;

  public SQLGenerator getSQLGenerator()
  {
    return new SQLGenerator()
    {
      public String getDefinitionText()
      {
        StringBuilder sb = new StringBuilder("CREATE ");
        if (publicOwned)
        {
          sb.append("PUBLIC ");
        }
        sb.append("ROLLBACK SEGMENT \"").append(name).append("\" TABLESPACE \"").append(tablespace).append("\"");
        sb.append(" STORAGE ( INITIAL ").append(sizeClause(iniExtent, iniExtentUnit));
        sb.append(" NEXT ").append(sizeClause(nextExtent, nextExtentUnit));
        if (optimalExtent > 0)
        {
          sb.append(" OPTIMAL ").append(sizeClause(optimalExtent, optimalExtentUnit));
        }
        if (minExtent > 0)
        {
          sb.append(" MINEXTENTS ").append(minExtent);
        }
        sb.append(" MAXEXTENTS ").append(maxExtentUnlimited ? "UNLIMITED" : String.valueOf(maxExtent));
        sb.append(");");
        if (!offLine)
        {
          sb.append(System.lineSeparator()).append("ALTER ROLLBACK SEGMENT \"").append(name).append("\" ONLINE;");
        }
        return sb.toString();
      }
    };
  }
}
