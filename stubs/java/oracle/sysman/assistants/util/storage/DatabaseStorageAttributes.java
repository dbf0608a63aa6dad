/*
 * Replacement for the outside database storage attributes: every storage object of one database (tablespaces by
 * container, datafiles, redo log groups, rollback segments, control files, clone and pluggable database beans).
 */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;

public class DatabaseStorageAttributes
{
  public ArrayList<PluggableDatabaseBean> m_pdbBeanList = new ArrayList<PluggableDatabaseBean>();

  /* key: container id + "|" + tablespace name */
  private LinkedHashMap<String, StorageTablespaceBean> m_tablespaces = new LinkedHashMap<String, StorageTablespaceBean>();
  private LinkedHashMap<String, StorageDatafileBean> m_datafiles = new LinkedHashMap<String, StorageDatafileBean>();
  private LinkedHashMap<String, RedoLogGroupBean> m_redoLogGroups = new LinkedHashMap<String, RedoLogGroupBean>();
  private LinkedHashMap<String, RollbackSegmentBean> m_rollbackSegments = new LinkedHashMap<String, RollbackSegmentBean>();
  private ControlFileBean m_controlFile = new ControlFileBean();
  private CloneDatabaseBean m_cloneDatabaseBean = new CloneDatabaseBean();
  private PluggableDatabaseBean m_pdbBean = new PluggableDatabaseBean();
  private boolean m_isClone = false;
  private int m_pdbCount = 0;
  private HashMap<String, String> m_optionTablespaces = new HashMap<String, String>();

  /* forget everything read before */
  public void initialize()
  {
    m_tablespaces.clear();
    m_datafiles.clear();
    m_redoLogGroups.clear();
    m_rollbackSegments.clear();
    m_pdbBeanList.clear();
    m_controlFile = new ControlFileBean();
  }

  private static String key(String name, Integer conId)
  {
    return (conId == null ? 1 : conId.intValue()) + "|" + name;
  }

  public void addTablespace(StorageTablespaceBean tbs)
  {
    m_tablespaces.put(key(tbs.getTablespaceName(), tbs.getContainerID()), tbs);
  }

  public StorageTablespaceBean getTablespace(String name)
  {
    return getTablespace(name, Integer.valueOf(1));
  }

  public StorageTablespaceBean getTablespace(String name, Integer conId)
  {
    return m_tablespaces.get(key(name, conId));
  }

  /* the root's tablespaces by name, in order (the options page lists them so, the configured ones sorted in) */
  public String[] getTablespaceNames()
  {
    List<String> names = new ArrayList<String>();
    for (StorageTablespaceBean t : m_tablespaces.values())
    {
      if (t.getContainerID() == null || t.getContainerID().intValue() <= 1)
      {
        names.add(t.getTablespaceName());
      }
    }
    java.util.Collections.sort(names);
    return names.toArray(new String[0]);
  }

  public Collection<StorageTablespaceBean> getTablespaces()
  {
    return m_tablespaces.values();
  }

  /* container id -> names of its tablespaces */
  public HashMap<Integer, ArrayList<String>> getConIdTableSpaceNameMap()
  {
    HashMap<Integer, ArrayList<String>> map = new HashMap<Integer, ArrayList<String>>();
    for (StorageTablespaceBean t : m_tablespaces.values())
    {
      Integer conId = t.getContainerID() == null ? Integer.valueOf(1) : t.getContainerID();
      map.computeIfAbsent(conId, k -> new ArrayList<String>()).add(t.getTablespaceName());
    }
    return map;
  }

  /* name of a temporary tablespace of the root (the default one first) */
  public String getATempTablespace()
  {
    String found = null;
    for (StorageTablespaceBean t : m_tablespaces.values())
    {
      if (t.isTemporary() && (t.getContainerID() == null || t.getContainerID().intValue() <= 1))
      {
        if (t.isDefaultTemp())
        {
          return t.getTablespaceName();
        }
        if (found == null)
        {
          found = t.getTablespaceName();
        }
      }
    }
    return found;
  }

  /* name of the undo tablespace of an instance (the first undo tablespace when none is tied to it) */
  public String getUndoTablespace(String instanceName)
  {
    String found = null;
    for (StorageTablespaceBean t : m_tablespaces.values())
    {
      if (t.isUndo() && (t.getContainerID() == null || t.getContainerID().intValue() <= 1))
      {
        if (instanceName != null && instanceName.equalsIgnoreCase(t.getInstanceName()))
        {
          return t.getTablespaceName();
        }
        if (found == null)
        {
          found = t.getTablespaceName();
        }
      }
    }
    return found;
  }

  public void addDatafile(StorageDatafileBean df)
  {
    m_datafiles.put(df.getName(), df);
  }

  public StorageDatafileBean getDatafile(String name)
  {
    return m_datafiles.get(name);
  }

  public String[] getDatafileNames()
  {
    return m_datafiles.keySet().toArray(new String[0]);
  }

  public void removeDatafile(String name)
  {
    m_datafiles.remove(name);
  }

  public void addRedoLogGroup(RedoLogGroupBean group)
  {
    m_redoLogGroups.put(group.getGroupId(), group);
  }

  public RedoLogGroupBean getRedoLogBean(String id)
  {
    return m_redoLogGroups.get(id);
  }

  public String[] getRedoLogGroupIDs()
  {
    return m_redoLogGroups.keySet().toArray(new String[0]);
  }

  public Collection<RedoLogGroupBean> getRedoLogGroups()
  {
    return m_redoLogGroups.values();
  }

  /* thread number (as a string) -> ids of its redo log groups (String[]) */
  public HashMap getThreadToGroupMap()
  {
    Map<String, List<String>> lists = new LinkedHashMap<String, List<String>>();
    for (RedoLogGroupBean g : m_redoLogGroups.values())
    {
      lists.computeIfAbsent(String.valueOf(g.getThread()), k -> new ArrayList<String>()).add(g.getGroupId());
    }
    HashMap<String, String[]> map = new HashMap<String, String[]>();
    for (Map.Entry<String, List<String>> e : lists.entrySet())
    {
      map.put(e.getKey(), e.getValue().toArray(new String[0]));
    }
    return map;
  }

  public void addRollbackSegment(RollbackSegmentBean seg)
  {
    m_rollbackSegments.put(seg.name, seg);
  }

  public RollbackSegmentBean getRollbackSegment(String name)
  {
    return m_rollbackSegments.get(name);
  }

  public String[] getRollbackSegmentNames()
  {
    return m_rollbackSegments.keySet().toArray(new String[0]);
  }

  public ControlFileBean getControlFileAttribute()
  {
    return m_controlFile;
  }

  public void setControlFileAttribute(ControlFileBean bean)
  {
    m_controlFile = bean;
  }

  /* value of the control_files parameter */
  public String getControlFilesForInitParam()
  {
    return m_controlFile.controlFilesValue();
  }

  public CloneDatabaseBean getCloneDatabaseBean()
  {
    return m_cloneDatabaseBean;
  }

  public void setCloneDatabaseBean(CloneDatabaseBean bean)
  {
    m_cloneDatabaseBean = bean;
  }

  public void setIsClone(boolean b)
  {
    m_isClone = b;
  }

  public boolean isClone()
  {
    return m_isClone;
  }

  public PluggableDatabaseBean getPluggableDatabaseBean()
  {
    return m_pdbBean;
  }

  public void setPluggableDatabaseBean(PluggableDatabaseBean bean)
  {
    m_pdbBean = bean;
  }

  /* the pluggable database of a container id, from the list read from the database */
  public PluggableDatabaseBean getPluggableDB(int conId)
  {
    for (PluggableDatabaseBean b : m_pdbBeanList)
    {
      if (b.getContainerId() == conId)
      {
        return b;
      }
    }
    return null;
  }

  public int getPdbCount()
  {
    return m_pdbCount;
  }

  public void setPdbCount(int count)
  {
    m_pdbCount = count;
  }

  public ArrayList<PluggableDatabaseBean> getPdbBeanList()
  {
    return m_pdbBeanList;
  }

  public void setPdbBeanList(ArrayList<PluggableDatabaseBean> list)
  {
    m_pdbBeanList = list;
  }

  public ArrayList<StorageDatafileBean> getDatafiles()
  {
    return new ArrayList<StorageDatafileBean>(m_datafiles.values());
  }

  public List<StorageDatafileBean> getDatafiles(int conId)
  {
    List<StorageDatafileBean> out = new ArrayList<StorageDatafileBean>();
    for (StorageDatafileBean df : m_datafiles.values())
    {
      if ((df.getContainerID() == null ? 1 : df.getContainerID().intValue()) == conId)
      {
        out.add(df);
      }
    }
    return out;
  }

  public List<StorageDatafileBean> getDatafilesOfTablespace(String tablespace, Integer conId)
  {
    List<StorageDatafileBean> out = new ArrayList<StorageDatafileBean>();
    int id = conId == null ? 1 : conId.intValue();
    for (StorageDatafileBean df : getDatafiles(id))
    {
      if (tablespace != null && tablespace.equalsIgnoreCase(df.getTablespace()))
      {
        out.add(df);
      }
    }
    return out;
  }

  public void removeRedoLogGroups(String groupId)
  {
    m_redoLogGroups.remove(groupId);
  }

  /* tablespace chosen for a database option (keyed by its step id) */
  public String getOptionTablespaceName(Object stepId)
  {
    return m_optionTablespaces.get(String.valueOf(stepId));
  }

  public void setOptionTablespace(Object stepId, String tablespace)
  {
    m_optionTablespaces.put(String.valueOf(stepId), tablespace);
  }

  /* folder of the SYSTEM datafile (of the seed backup for a clone template), without trailing separator */
  public String getDefaultDatafilePath(Object host, boolean isClone)
    throws VariableNotFoundException, VariableFormatException
  {
    String file = null;
    if (isClone && m_cloneDatabaseBean != null)
    {
      for (CloneDataFileAttributes f : m_cloneDatabaseBean.getDatafiles())
      {
        if ("SYSTEM".equalsIgnoreCase(f.m_tblSpace))
        {
          file = (f.m_filepath == null ? "" : f.m_filepath) + f.m_name;
          break;
        }
      }
    }
    if (file == null)
    {
      for (StorageDatafileBean df : m_datafiles.values())
      {
        if ("SYSTEM".equalsIgnoreCase(df.getTablespace()))
        {
          file = df.getName();
          break;
        }
      }
    }
    if (file == null)
    {
      return "";
    }
    int sep = Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\'));
    return sep > 0 ? file.substring(0, sep) : "";
  }

  /* the disk group (+NAME) holding the default datafile folder */
  public String getDefaultDiskGroup(Object host, boolean isClone)
    throws VariableNotFoundException, VariableFormatException
  {
    String path = getDefaultDatafilePath(host, isClone);
    int sep = path.indexOf('/');
    return sep > 0 ? path.substring(0, sep) : path;
  }

  /*
   * New file locations: with OMF (db_create_file_dest) the files are left to the database in destPaths[0];
   * without, control files are spread over destPaths. storageType 1 is ASM.
   */
  public void updateStorageAttributes(int storageType, boolean useOMF, String[] destPaths)
  {
    boolean asm = storageType == 1;
    List<StorageBean> beans = new ArrayList<StorageBean>();
    beans.add(m_controlFile);
    beans.addAll(m_redoLogGroups.values());
    beans.addAll(m_tablespaces.values());
    beans.addAll(m_datafiles.values());
    for (StorageTablespaceBean t : m_tablespaces.values())
    {
      beans.addAll(t.getDatafilesList());
    }
    for (StorageBean b : beans)
    {
      b.OMFMode = useOMF;
      b.OSMMode = asm;
    }
    if (destPaths == null || destPaths.length == 0 || destPaths[0] == null)
    {
      return;
    }
    for (StorageDatafileBean df : m_datafiles.values())
    {
      df.ASMMode = asm;
      if (asm)
      {
        df.setDiskGroup(destPaths[0]);
      }
    }
    if (!useOMF)
    {
      List<ControlFile> files = m_controlFile.getcontrolFiles();
      for (int i = 0; i < files.size(); i++)
      {
        String p = destPaths[i % destPaths.length];
        if (p != null)
        {
          files.get(i).setPath(p);
        }
      }
    }
  }
}
