/* Replacement for the outside tablespace bean: a tablespace, its files and its create statement. */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.List;

public class StorageTablespaceBean extends StorageBean
{
  public static final int ALLOCATION_AUTO = 1;
  public static final int ALLOCATION_UNIFORM = 2;

  private String m_name = "";
  private Integer m_containerID = Integer.valueOf(1);
  private String m_instanceName = null;
  private List<StorageDatafileBean> m_datafiles = new ArrayList<StorageDatafileBean>();
  private boolean m_temporary = false;
  private boolean m_defaultTemp = false;
  private boolean m_undo = false;
  private boolean m_local = true;
  private boolean m_logging = true;
  private boolean m_recoverable = true;
  private boolean m_assm = true;
  private boolean m_bigfile = false;
  private boolean m_defaultUser = false;
  private int m_blockSize = 0;
  private int m_allocation = ALLOCATION_AUTO;
  private int m_uniAllocSize = 0;
  private String m_uniAllocSizeUnit = StorageEntity.KBYTES.stringValue();
  private int m_initSize = 0;
  private String m_initSizeUnit = StorageEntity.KBYTES.stringValue();
  private int m_increaseSize = 0;
  private String m_increaseSizeUnit = StorageEntity.KBYTES.stringValue();
  private int m_increasePercent = 0;
  private int m_minExtends = 0;
  private int m_maxSize = -1;
  private int m_minExtendsSize = 0;
  private String m_minExtendsSizeUnit = StorageEntity.KBYTES.stringValue();
  private int m_maxFreeSpace = 0;

  public String getTablespaceName()
  {
    return m_name;
  }
  public void setTablespaceName(String name)
  {
    m_name = name;
  }
  public Integer getContainerID()
  {
    return m_containerID;
  }
  public void setContainerID(Integer id)
  {
    m_containerID = id;
  }
  public String getInstanceName()
  {
    return m_instanceName;
  }
  public void setInstanceName(String name)
  {
    m_instanceName = name;
  }
  public List<StorageDatafileBean> getDatafilesList()
  {
    return m_datafiles;
  }
  public void setDatafilesList(List<StorageDatafileBean> list)
  {
    m_datafiles = list;
  }
  public boolean isTemporary()
  {
    return m_temporary;
  }
  public void setTemporary(boolean b)
  {
    m_temporary = b;
  }
  public boolean isDefaultTemp()
  {
    return m_defaultTemp;
  }
  public void setDefaultTemp(boolean b)
  {
    m_defaultTemp = b;
  }
  public boolean isUndo()
  {
    return m_undo;
  }
  public void setUndo(boolean b)
  {
    m_undo = b;
  }
  public boolean isLocal()
  {
    return m_local;
  }
  public void setLocal(boolean b)
  {
    m_local = b;
  }
  public boolean isLogging()
  {
    return m_logging;
  }
  public void setLogging(boolean b)
  {
    m_logging = b;
  }
  public boolean isRecovverable()
  {
    return m_recoverable;
  }
  public void setRecovverable(boolean b)
  {
    m_recoverable = b;
  }
  public boolean isAutomaticSegmentSpaceManagement()
  {
    return m_assm;
  }
  public void setAutomaticSegmentSpaceManagement(boolean b)
  {
    m_assm = b;
  }
  public boolean isBigfile()
  {
    return m_bigfile;
  }
  public void setBigfile(boolean b)
  {
    m_bigfile = b;
  }
  public boolean isDefaultUserTablespace()
  {
    return m_defaultUser;
  }
  public void setDefaultUserTablespace(boolean b)
  {
    m_defaultUser = b;
  }
  public int getBlockSize()
  {
    return m_blockSize;
  }
  public void setBlockSize(int i)
  {
    m_blockSize = i;
  }
  public int getAllocation()
  {
    return m_allocation;
  }
  public void setAllocation(int i)
  {
    m_allocation = i;
  }
  public int getUniAllocationSize()
  {
    return m_uniAllocSize;
  }
  public void setUniAllocationSize(int i)
  {
    m_uniAllocSize = i;
  }
  public String getUniAllocationSizeUnit()
  {
    return m_uniAllocSizeUnit;
  }
  public void setUniAllocationSizeUnit(String s)
  {
    m_uniAllocSizeUnit = s;
  }
  public int getInitSize()
  {
    return m_initSize;
  }
  public void setInitSize(int i)
  {
    m_initSize = i;
  }
  public String getInitSizeUnit()
  {
    return m_initSizeUnit;
  }
  public void setInitSizeUnit(String s)
  {
    m_initSizeUnit = s;
  }
  public int getIncreaseSize()
  {
    return m_increaseSize;
  }
  public void setIncreaseSize(int i)
  {
    m_increaseSize = i;
  }
  public String getIncreaseSizeUnit()
  {
    return m_increaseSizeUnit;
  }
  public void setIncreaseSizeUnit(String s)
  {
    m_increaseSizeUnit = s;
  }
  public int getIncreasePercent()
  {
    return m_increasePercent;
  }
  public void setIncreasePercent(int i)
  {
    m_increasePercent = i;
  }
  public int getMinExtends()
  {
    return m_minExtends;
  }
  public void setMinExtends(int i)
  {
    m_minExtends = i;
  }
  public int getMaxSize()
  {
    return m_maxSize;
  }
  public void setMaxSize(int i)
  {
    m_maxSize = i;
  }
  public int getMinExtendsSize()
  {
    return m_minExtendsSize;
  }
  public void setMinExtendsSize(int i)
  {
    m_minExtendsSize = i;
  }
  public String getMinExtendsSizeUnit()
  {
    return m_minExtendsSizeUnit;
  }
  public void setMinExtendsSizeUnit(String s)
  {
    m_minExtendsSizeUnit = s;
  }
  public int getMaxFreeSpace()
  {
    return m_maxFreeSpace;
  }
  public void setMaxFreeSpace(int i)
  {
    m_maxFreeSpace = i;
  }

  public StorageDatafileBean getDatafile(String name)
  {
    for (StorageDatafileBean df : m_datafiles)
    {
      if (df.getName() != null && df.getName().equals(name))
      {
        return df;
      }
    }
    return null;
  }

  public SQLGenerator getSQLGenerator()
  {
    return new TablespaceSQLGenerator(this);
  }
}
