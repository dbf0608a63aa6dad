/* Replacement for the outside storage object factory: reads a storage object of a running database through its SQL engine. */
package oracle.sysman.assistants.util.storage.dbattributes;

import java.io.File;
import java.lang.reflect.Method;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageException;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

public class StorageObjectFactory
{
  private StorageObjectFactory()
  {
  }

  public static StorageBean getDatabaseObject(Class type, Object sqlEngine, String name) throws StorageException
  {
    return getDatabaseObject(type, sqlEngine, name, 1);
  }

  public static StorageBean getDatabaseObject(Class type, Object sqlEngine, String name, int conId) throws StorageException
  {
    Trace.out("StorageObjectFactory: reading " + type.getName() + " " + name + " con_id=" + conId);
    if (type == StorageTablespaceBean.class)
    {
      return readTablespace(sqlEngine, name, conId);
    }
    if (type == StorageDatafileBean.class)
    {
      String[] temp = query(sqlEngine, "select count(*) from cdb_temp_files where file_name='" + name + "'");
      return readDatafile(sqlEngine, name, temp != null && temp.length > 0 && !"0".equals(temp[0].trim()));
    }
    if (type == ControlFileBean.class)
    {
      ControlFileBean bean = new ControlFileBean();
      String[] rows = query(sqlEngine, "select name from v$controlfile");
      for (int i = 0; rows != null && i < rows.length; i++)
      {
        ControlFile cf = new ControlFile();
        File f = new File(rows[i].trim());
        cf.setName(f.getName());
        cf.setPath(f.getParent() == null ? "" : f.getParent() + File.separator);
        bean.addControlfile(cf);
      }
      return bean;
    }
    if (type == RedoLogGroupBean.class)
    {
      RedoLogGroupBean bean = new RedoLogGroupBean();
      String group = name.trim();
      bean.setGroupId(group);
      String[] rows = query(sqlEngine, "select thread#||'|'||bytes from v$log where group#=" + group);
      if (rows != null && rows.length > 0)
      {
        String[] f = rows[0].split("\\|");
        bean.setThread(Integer.parseInt(f[0].trim()));
        bean.setFileSize((int) (Long.parseLong(f[1].trim()) / 1024));
        bean.setFileUnit(StorageEntity.KBYTES.stringValue());
      }
      String[] members = query(sqlEngine, "select member from v$logfile where group#=" + group);
      for (int i = 0; members != null && i < members.length; i++)
      {
        RedoFile rf = new RedoFile();
        File f = new File(members[i].trim());
        rf.setName(f.getName());
        rf.setPath(f.getParent() == null ? "" : f.getParent() + File.separator);
        rf.setOrdinal(Short.valueOf((short) (i + 1)));
        rf.isNew = false;
        bean.addRedoMember(rf);
      }
      return bean;
    }
    throw new StorageException("Unsupported storage object type " + type.getName());
  }

  private static StorageTablespaceBean readTablespace(Object sqlEngine, String name, int conId) throws StorageException
  {
    StorageTablespaceBean bean = new StorageTablespaceBean();
    bean.setTablespaceName(name);
    bean.setContainerID(Integer.valueOf(conId));
    String[] rows = query(sqlEngine, "select contents||'|'||extent_management||'|'||allocation_type||'|'||block_size||'|'"
      + "||logging||'|'||segment_space_management||'|'||bigfile from cdb_tablespaces where tablespace_name='" + name
      + "' and con_id=" + conId);
    if (rows != null && rows.length > 0)
    {
      String[] f = rows[0].split("\\|", -1);
      bean.setTemporary("TEMPORARY".equalsIgnoreCase(f[0].trim()));
      bean.setUndo("UNDO".equalsIgnoreCase(f[0].trim()));
      bean.setLocal(f.length < 2 || "LOCAL".equalsIgnoreCase(f[1].trim()));
      bean.setAllocation(f.length > 2 && "UNIFORM".equalsIgnoreCase(f[2].trim())
        ? StorageTablespaceBean.ALLOCATION_UNIFORM : StorageTablespaceBean.ALLOCATION_AUTO);
      if (f.length > 3 && f[3].trim().length() > 0)
      {
        bean.setBlockSize(Integer.parseInt(f[3].trim()));
      }
      bean.setLogging(f.length < 5 || !"NOLOGGING".equalsIgnoreCase(f[4].trim()));
      bean.setAutomaticSegmentSpaceManagement(f.length < 6 || "AUTO".equalsIgnoreCase(f[5].trim()));
      bean.setBigfile(f.length > 6 && "YES".equalsIgnoreCase(f[6].trim()));
    }
    String fileView = bean.isTemporary() ? "cdb_temp_files" : "cdb_data_files";
    String[] files = query(sqlEngine, "select file_name from " + fileView + " where tablespace_name='" + name
      + "' and con_id=" + conId);
    for (int i = 0; files != null && i < files.length; i++)
    {
      StorageDatafileBean df = readDatafile(sqlEngine, files[i].trim(), bean.isTemporary());
      df.setTablespace(name);
      df.setContainerID(Integer.valueOf(conId));
      bean.getDatafilesList().add(df);
    }
    return bean;
  }

  private static StorageDatafileBean readDatafile(Object sqlEngine, String name, boolean temp)
  {
    StorageDatafileBean df = new StorageDatafileBean();
    String fileName = name;
    if (fileName.indexOf('|') >= 0)
    {
      fileName = fileName.substring(0, fileName.indexOf('|')).trim();
    }
    df.setName(fileName);
    File file = new File(fileName);
    df.setPath(file.getParent() == null ? "" : file.getParent() + File.separator);
    df.setTemporary(Boolean.valueOf(temp));
    String view = temp ? "cdb_temp_files" : "cdb_data_files";
    String[] rows = query(sqlEngine, "select tablespace_name||'|'||bytes||'|'||autoextensible||'|'||increment_by||'|'"
      + "||maxbytes||'|'||con_id from " + view + " where file_name='" + fileName + "'");
    if (rows != null && rows.length > 0)
    {
      String[] f = rows[0].split("\\|", -1);
      df.setTablespace(f[0].trim());
      if (f.length > 1 && f[1].trim().length() > 0)
      {
        df.setSize(Integer.valueOf((int) (Long.parseLong(f[1].trim()) / 1024)));
        df.setSizeUnit(StorageEntity.KBYTES.stringValue());
      }
      df.setAutoExtend(Boolean.valueOf(f.length > 2 && "YES".equalsIgnoreCase(f[2].trim())));
      if (f.length > 3 && f[3].trim().length() > 0)
      {
        df.setIncrement(Integer.valueOf((int) (Long.parseLong(f[3].trim()) / 1024)));
        df.setIncrementUnit(StorageEntity.KBYTES.stringValue());
      }
      if (f.length > 4 && f[4].trim().length() > 0)
      {
        // the server's MAXBYTES for MAXSIZE UNLIMITED is unlimited (-1) again
        long max = Long.parseLong(f[4].trim());
        df.setMaxSize(Integer.valueOf(max >= oracle.sysman.assistants.util.sqlEngine.SQLEngine.UNLIMITED ? -1 : (int) (max / 1024)));
        df.setMaxSizeUnit(StorageEntity.KBYTES.stringValue());
      }
      if (f.length > 5 && f[5].trim().length() > 0)
      {
        df.setContainerID(Integer.valueOf(f[5].trim()));
      }
    }
    return df;
  }

  /* runs a query on the caller's SQL engine (its executeQuery(String) giving String[]); null when it fails */
  public static String[] query(Object sqlEngine, String sql)
  {
    if (sqlEngine == null)
    {
      return null;
    }
    try
    {
      Method m = sqlEngine.getClass().getMethod("executeQuery", String.class);
      return (String[]) m.invoke(sqlEngine, sql);
    }
    catch (Exception e)
    {
      Trace.out("StorageObjectFactory: query failed: " + sql + ": " + e);
      return null;
    }
  }
}
