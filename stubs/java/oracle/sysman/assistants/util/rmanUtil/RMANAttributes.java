/* Replacement for the outside RMAN client library's RMANAttributes: the settings of one backup or restore
   (backup piece format, pluggable database, parallelism, backup set size). */
package oracle.sysman.assistants.util.rmanUtil;

public class RMANAttributes
{
  private String m_format;
  private String m_pdbName;
  private String m_parallelism;
  private String m_backupSetSizeMB;

  public void setFormat(String format)
  {
    m_format = format;
  }

  public String getFormat()
  {
    return m_format;
  }

  public void setPDBName(String name)
  {
    m_pdbName = name;
  }

  public String getPDBName()
  {
    return m_pdbName;
  }

  public void setParallelism(String parallelism)
  {
    m_parallelism = parallelism;
  }

  public String getParallelism()
  {
    return m_parallelism;
  }

  public void setBackupSetSizeMB(String size)
  {
    m_backupSetSizeMB = size;
  }

  public String getBackupSetSizeMB()
  {
    return m_backupSetSizeMB;
  }
}
