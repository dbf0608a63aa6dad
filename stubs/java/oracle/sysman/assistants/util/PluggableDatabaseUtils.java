/* Replacement for the outside pluggable database helper: questions about a container database (is it one, its
 * pluggable databases, their open modes, files and sizes) asked through the SQL stand-in, and the default user
 * tablespace of a new pluggable database. The host is the caller's object (taken as Object; its
 * getOracleHome(), getCommonAttributes().getSID() and getCommonAttributes().getPassword(String) are called). */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PluggableDatabaseUtils
{
  private static final String SEED_CON_ID = "2";
  private static final String DEFAULT_USER_TABLESPACE = "USERS";

  private final String m_dbUniqueName;
  private final Object m_host;

  public PluggableDatabaseUtils(Object host)
  {
    this(null, host);
  }

  public PluggableDatabaseUtils(String dbUniqueName, Object host)
  {
    m_dbUniqueName = dbUniqueName;
    m_host = host;
  }

  private static Object call(Object target, String method, Object... args)
  {
    if (target == null)
    {
      return null;
    }
    try
    {
      for (Method m : target.getClass().getMethods())
      {
        if (m.getName().equals(method) && m.getParameterCount() == args.length)
        {
          return m.invoke(target, args);
        }
      }
    }
    catch (ReflectiveOperationException e)
    {
      Trace.out("PluggableDatabaseUtils: " + method + " failed: " + e);
    }
    return null;
  }

  private String hostSID()
  {
    Object sid = call(call(m_host, "getCommonAttributes"), "getSID");
    return sid == null ? m_dbUniqueName : sid.toString();
  }

  /** A SYSDBA session on the instance of the SID. */
  private StepSQLInterface open(String sid) throws SQLFatalErrorException, InterruptedException
  {
    Object home = call(m_host, "getOracleHome");
    String oracleHome = home != null ? home.toString() : System.getProperty("ORACLE_HOME");
    SQLEngine engine = new SQLEngine(oracleHome, sid != null ? sid : hostSID());
    Object pwd = call(call(m_host, "getCommonAttributes"), "getPassword", "SYS");
    engine.connect("SYS", pwd == null ? null : pwd.toString(), "SYSDBA");
    return engine;
  }

  private String[] query(String sid, String sql) throws SQLFatalErrorException, InterruptedException, IOException
  {
    StepSQLInterface engine = open(sid);
    try
    {
      return engine.executeQuery(sql);
    }
    finally
    {
      engine.done();
    }
  }

  /** The query's rows, or none when the instance can't answer (traced). */
  private String[] safeQuery(String sid, String sql)
  {
    try
    {
      return query(sid, sql);
    }
    catch (SQLFatalErrorException | InterruptedException | IOException e)
    {
      Trace.out("PluggableDatabaseUtils: query failed: " + sql + ": " + e.getMessage());
      return new String[0];
    }
  }

  private static String first(String[] rows)
  {
    return (rows == null || rows.length == 0 || rows[0] == null) ? null : rows[0].trim();
  }

  private static String quote(String s)
  {
    return "'" + s.replace("'", "''") + "'";
  }

  public boolean isCDB(String sid) throws InterruptedException, IOException, SQLFatalErrorException
  {
    return "YES".equalsIgnoreCase(first(query(sid, "select cdb from v$database")));
  }

  /** Names of the pluggable databases other than the seed. */
  public String[] getAllPDBs(String sid)
  {
    return safeQuery(sid, "select name from v$pdbs where con_id > " + SEED_CON_ID + " order by con_id");
  }

  public int getCountOfClosedPDBs(String sid)
  {
    String n = first(safeQuery(sid, "select count(*) from v$pdbs where con_id > " + SEED_CON_ID
                                    + " and open_mode = 'MOUNTED'"));
    return n == null ? 0 : Integer.parseInt(n);
  }

  /** True when new files of the container go to a db_create_file_dest (Oracle managed files). */
  public boolean isContainerOMFEnabled(String sid)
  {
    String dest = first(safeQuery(sid, "select value from v$parameter where name = 'db_create_file_dest'"));
    return dest != null && dest.length() > 0;
  }

  /** Size in MB of the seed's data files, which a new pluggable database copies. */
  public long getPDBRootDataFileSize() throws InterruptedException, IOException, SQLFatalErrorException
  {
    String bytes = first(query(null, "select sum(bytes) from v$datafile where con_id = " + SEED_CON_ID));
    return (bytes == null || bytes.length() == 0) ? 0 : (long) (Double.parseDouble(bytes) / (1024 * 1024));
  }

  public boolean isDatabaseOpen() throws InterruptedException, IOException, SQLFatalErrorException
  {
    return "OPEN".equalsIgnoreCase(first(query(null, "select status from v$instance")));
  }

  /** Status of the pluggable database in its container (NORMAL, UNPLUGGED, ...), or null when there is none. */
  public String getPDBStatus(String pdbName)
  {
    return first(safeQuery(null, "select status from cdb_pdbs where pdb_name = " + quote(pdbName.toUpperCase())));
  }

  public boolean isPDBOpen(String pdbName)
  {
    String mode = first(safeQuery(null, "select open_mode from v$pdbs where name = " + quote(pdbName.toUpperCase())));
    return mode != null && mode.toUpperCase().startsWith("READ");
  }

  /** Keeps the open modes of the pluggable databases across a restart. */
  public void savePDBsOpenModeStatus()
  {
    exec("alter pluggable database all save state");
  }

  public void discardPDBsSavedOpenModeStatus()
  {
    exec("alter pluggable database all discard state");
  }

  private void exec(String sql)
  {
    try
    {
      StepSQLInterface engine = open(null);
      try
      {
        engine.executeSql(sql);
      }
      finally
      {
        engine.done();
      }
    }
    catch (SQLFatalErrorException | InterruptedException | IOException e)
    {
      Trace.out("PluggableDatabaseUtils: " + sql + " failed: " + e.getMessage());
    }
  }

  /** Gives the pluggable database its USERS tablespace with one data file under the folder. */
  public void populateDefaultUserTablespaceAttr(PluggableDatabaseBean pdb, String folder)
  {
    populateDefaultUserTablespaceAttr(pdb, folder, true);
  }

  /** As above; with repopulate false an existing USERS tablespace keeps its data file's folder, its name follows the PDB's. */
  public void populateDefaultUserTablespaceAttr(PluggableDatabaseBean pdb, String folder, boolean repopulate)
  {
    List<StorageTablespaceBean> list = pdb.getUserTableSpaces();
    String file = pdb.m_pdbDBName.toLowerCase() + "_users01.dbf";
    StorageTablespaceBean users = null;
    for (StorageTablespaceBean t : list)
    {
      if (DEFAULT_USER_TABLESPACE.equalsIgnoreCase(t.getTablespaceName()))
      {
        users = t;
      }
    }
    if (users != null && !repopulate)
    {
      for (StorageDatafileBean df : users.getDatafilesList())
      {
        String name = df.getName();
        df.setName(name.substring(0, Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1) + file);
      }
      return;
    }
    if (users == null)
    {
      users = new StorageTablespaceBean();
      users.setTablespaceName(DEFAULT_USER_TABLESPACE);
      users.setDefaultUserTablespace(true);
      list.add(users);
    }
    if ((folder == null || folder.length() == 0) && m_host instanceof StepContext)
    {
      try
      {
        // no folder given (the typical mode): a folder of the PDB's own beside the database's datafiles
        folder = ((StepContext) m_host).getDBStorageAtributes().getDefaultDatafilePath(m_host, true) + "/"
          + CommonAttributes.getVariableWithMarkers("PDB_NAME");
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    String sep = (folder != null && folder.indexOf('\\') >= 0 && folder.indexOf('/') < 0) ? "\\" : "/";
    String dir = (folder == null) ? "" : (folder.endsWith(sep) ? folder : folder + sep);
    StorageDatafileBean df = new StorageDatafileBean();
    df.setName(dir + file);
    df.setTablespace(DEFAULT_USER_TABLESPACE);
    /* a small file that grows as needed, as the USERS tablespace of the shipped templates */
    df.setSize(5);
    df.setSizeUnit("M");
    df.setAutoExtend(true);
    df.setIncrement(1280);
    df.setIncrementUnit("K");
    df.setMaxSize(-1);
    List<StorageDatafileBean> files = new ArrayList<StorageDatafileBean>();
    files.add(df);
    users.setDatafilesList(files);
    Trace.out("populateDefaultUserTablespaceAttr: " + df.getName());
  }

  /** FILE_NAME_CONVERT pairs ('from','to', ...) that put the metadata file's data files in the folder. */
  public static String getFileNameMapping(String xmlLocation, String folder, String pdbName)
  {
    StringBuilder sb = new StringBuilder();
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlLocation));
      NodeList files = doc.getElementsByTagName("file");
      String sep = (folder.indexOf('\\') >= 0 && folder.indexOf('/') < 0) ? "\\" : "/";
      for (int i = 0; i < files.getLength(); i++)
      {
        NodeList path = ((Element) files.item(i)).getElementsByTagName("path");
        if (path.getLength() == 0)
        {
          continue;
        }
        String from = path.item(0).getTextContent().trim();
        String name = from.substring(Math.max(from.lastIndexOf('/'), from.lastIndexOf('\\')) + 1);
        if (name.toLowerCase().startsWith("o1_mf"))
        {
          name = name.toLowerCase().replaceFirst("o1_mf", pdbName);
        }
        String to = (folder.endsWith(sep) ? folder : folder + sep) + name;
        if (sb.length() > 0)
        {
          sb.append(",\n");
        }
        sb.append(quote(from)).append(",").append(quote(to));
      }
    }
    catch (Exception e)
    {
      Trace.out("getFileNameMapping: cannot read " + xmlLocation + ": " + e);
      return null;
    }
    return sb.toString();
  }

  /** Folder of the root container's data files, where pluggable databases go by default. */
  public static String getPDBRootLocation(StepSQLInterface engine) throws InterruptedException, SQLFatalErrorException
  {
    String file = first(engine.executeQuery("select name from v$datafile where con_id = 1 order by file#"));
    if (file == null)
    {
      return null;
    }
    int cut = Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\'));
    return cut > 0 ? file.substring(0, cut) : file;
  }

  public static String[] getPDBDataFiles(StepSQLInterface engine, String pdbName)
    throws InterruptedException, SQLFatalErrorException, IOException
  {
    return engine.executeQuery("select d.name from v$datafile d, v$pdbs p where d.con_id = p.con_id and p.name = "
                               + quote(pdbName.toUpperCase()));
  }
}
