/* Replacement for the outside datafile bean: one data or temp file of a tablespace. */
package oracle.sysman.assistants.util.storage;

public class StorageDatafileBean extends StorageBean
{
  private String m_name = "";
  private String m_path = "";
  private String m_alias = null;
  private String m_diskGroup = null;
  private String m_tablespace = null;
  private Integer m_containerID = Integer.valueOf(1);
  private boolean m_temporary = false;
  private boolean m_online = true;
  private int m_status = 0;
  private int m_size = 0;
  private String m_sizeUnit = StorageEntity.MBYTES.stringValue();
  private boolean m_reuse = true;
  private boolean m_autoExtend = false;
  private int m_increment = 0;
  private String m_incrementUnit = StorageEntity.MBYTES.stringValue();
  private int m_maxSize = -1;
  private String m_maxSizeUnit = StorageEntity.MBYTES.stringValue();

  public String getName()
  {
    return m_name;
  }
  public void setName(String name)
  {
    m_name = name;
  }
  public String getPath()
  {
    return m_path;
  }
  public void setPath(String path)
  {
    m_path = path;
  }
  public String getAlias()
  {
    return m_alias;
  }
  public void setAlias(String alias)
  {
    m_alias = alias;
  }
  public String getDiskGroup()
  {
    return m_diskGroup;
  }
  public String getDiskgroup()
  {
    return m_diskGroup;
  }
  public void setDiskGroup(String diskGroup)
  {
    m_diskGroup = diskGroup;
  }
  public String getTablespace()
  {
    return m_tablespace;
  }
  public void setTablespace(String tablespace)
  {
    m_tablespace = tablespace;
  }
  public Integer getContainerID()
  {
    return m_containerID;
  }
  public void setContainerID(Integer id)
  {
    m_containerID = id;
  }
  public boolean isTemporary()
  {
    return m_temporary;
  }
  public void setTemporary(Boolean b)
  {
    m_temporary = b.booleanValue();
  }
  public boolean isOnline()
  {
    return m_online;
  }
  public void setOnline(Boolean b)
  {
    m_online = b.booleanValue();
  }
  public int getStatus()
  {
    return m_status;
  }
  public void setStatus(Integer status)
  {
    m_status = status.intValue();
  }
  public int getSize()
  {
    return m_size;
  }
  public void setSize(Integer size)
  {
    m_size = size.intValue();
  }
  public String getSizeUnit()
  {
    return m_sizeUnit;
  }

  /* the size in MB */
  public int getSizeMB()
  {
    return (int) StorageEntity.getSizeInMB(String.valueOf(m_size), m_sizeUnit);
  }
  public void setSizeUnit(String unit)
  {
    m_sizeUnit = unit;
  }
  public boolean isReuse()
  {
    return m_reuse;
  }
  public void setReuse(Boolean b)
  {
    m_reuse = b.booleanValue();
  }
  public boolean isAutoExtend()
  {
    return m_autoExtend;
  }
  public void setAutoExtend(Boolean b)
  {
    m_autoExtend = b.booleanValue();
  }
  public int getIncrement()
  {
    return m_increment;
  }
  public void setIncrement(Integer i)
  {
    m_increment = i.intValue();
  }
  public String getIncrementUnit()
  {
    return m_incrementUnit;
  }
  public void setIncrementUnit(String unit)
  {
    m_incrementUnit = unit;
  }
  public int getMaxSize()
  {
    return m_maxSize;
  }
  public void setMaxSize(Integer i)
  {
    m_maxSize = i.intValue();
  }
  public String getMaxSizeUnit()
  {
    return m_maxSizeUnit;
  }
  public void setMaxSizeUnit(String unit)
  {
    m_maxSizeUnit = unit;
  }

  /* the file name as SQL should see it: the disk group in ASM mode, none in OMF mode */
  String fileNameForSQL()
  {
    if (ASMMode && m_diskGroup != null)
    {
      return m_diskGroup.startsWith("+") ? m_diskGroup : "+" + m_diskGroup;
    }
    if (OMFMode)
    {
      return null;
    }
    return m_name;
  }

  public SQLGenerator getSQLGenerator()
  {
    return new SQLGenerator()
    {
      public String filespecsClause()
      {
        StringBuilder sb = new StringBuilder();
        String name = fileNameForSQL();
        if (name != null)
        {
          sb.append("'").append(name).append("' ");
        }
        sb.append("SIZE ").append(sizeClause(m_size, m_sizeUnit));
        if (m_reuse && name != null && !ASMMode)
        {
          sb.append(" REUSE");
        }
        if (m_autoExtend)
        {
          sb.append(" AUTOEXTEND ON NEXT ").append(sizeClause(m_increment, m_incrementUnit));
          sb.append(" MAXSIZE ").append(m_maxSize < 0 ? "UNLIMITED" : sizeClause(m_maxSize, m_maxSizeUnit));
        }
        return sb.toString();
      }

      public String getDefinitionText()
      {
        return filespecsClause();
      }
    };
  }
}
