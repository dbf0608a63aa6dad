/* Replacement for the outside tablespace SQL generator: CREATE [BIGFILE] [TEMPORARY|UNDO] TABLESPACE text. */
package oracle.sysman.assistants.util.storage;

public class TablespaceSQLGenerator extends SQLGenerator
{
  private final StorageTablespaceBean m_tbs;

  public TablespaceSQLGenerator(StorageTablespaceBean tbs)
  {
    m_tbs = tbs;
  }

  /* the data or temp files, separated by commas */
  public String filespecsClause()
  {
    StringBuilder sb = new StringBuilder();
    for (StorageDatafileBean df : m_tbs.getDatafilesList())
    {
      df.OMFMode = df.OMFMode || m_tbs.OMFMode;
      if (sb.length() > 0)
      {
        sb.append(",").append(System.lineSeparator());
      }
      sb.append(df.getSQLGenerator().filespecsClause());
    }
    return " " + sb.toString();
  }

  public String getExtentMgmtClause()
  {
    if (!m_tbs.isLocal())
    {
      return " EXTENT MANAGEMENT DICTIONARY";
    }
    if (m_tbs.getAllocation() == StorageTablespaceBean.ALLOCATION_UNIFORM)
    {
      return " EXTENT MANAGEMENT LOCAL UNIFORM SIZE "
        + StorageBean.sizeClause(m_tbs.getUniAllocationSize(), m_tbs.getUniAllocationSizeUnit());
    }
    return " EXTENT MANAGEMENT LOCAL AUTOALLOCATE";
  }

  public String getDefinitionText()
  {
    StringBuilder sb = new StringBuilder("CREATE ");
    if (m_tbs.isBigfile())
    {
      sb.append("BIGFILE ");
    }
    if (m_tbs.isTemporary())
    {
      sb.append("TEMPORARY ");
    }
    else if (m_tbs.isUndo())
    {
      sb.append("UNDO ");
    }
    sb.append("TABLESPACE \"").append(m_tbs.getTablespaceName()).append("\" ");
    sb.append(m_tbs.isTemporary() ? "TEMPFILE" : "DATAFILE");
    sb.append(filespecsClause());
    if (!m_tbs.isTemporary() && !m_tbs.isUndo())
    {
      sb.append(m_tbs.isLogging() ? " LOGGING" : " NOLOGGING");
      if (m_tbs.getBlockSize() > 0)
      {
        sb.append(" BLOCKSIZE ").append(m_tbs.getBlockSize());
      }
    }
    if (!m_tbs.isUndo())
    {
      sb.append(getExtentMgmtClause());
    }
    if (m_tbs.isLocal() && !m_tbs.isTemporary() && !m_tbs.isUndo())
    {
      sb.append(m_tbs.isAutomaticSegmentSpaceManagement() ? " SEGMENT SPACE MANAGEMENT AUTO" : " SEGMENT SPACE MANAGEMENT MANUAL");
    }
    return sb.toString();
  }
}
