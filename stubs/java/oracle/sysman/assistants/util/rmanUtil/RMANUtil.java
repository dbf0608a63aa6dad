/* Replacement for the outside RMAN client library's RMANUtil: the backup and restore commands the program
   gives RMAN. Each command is recorded (in the step's log, see record) and
   the files it names are written: a backup piece is a zip of the datafiles (entry comment: the file's
   path), a restore writes them back out (a piece it did not write, such as a template's placeholder, gives
   empty files), a cleanup deletes the copies. */
package oracle.sysman.assistants.util.rmanUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * Each public command first records its RMAN text through record, then does its file work. Backups
 * list the datafiles over a new SYSDBA SQLEngine session and zip them into the single piece
 * pieceName(1). catalogBackup only remembers piece paths in m_catalogued, and
 * restoreDataFilesFromBackup walks that list, so pieces must be catalogued on the same instance
 * before a restore. PDB restores instead find their pieces from the format alone, numbering them
 * 1, 2, 3 up to the first missing file.
 */
public class RMANUtil
{
  private RMANConnectionInfo m_info;
  private RMANAttributes m_attribs;
  private List<String> m_catalogued = new ArrayList<String>();

  private RMANUtil(RMANConnectionInfo info, RMANAttributes attribs)
  {
    m_info = info;
    m_attribs = attribs;
  }

  public static RMANUtil getRMANUtil(RMANConnectionInfo info, RMANAttributes attribs)
  {
    return new RMANUtil(info, attribs);
  }

  public void configureParallelism() throws RMANFatalErrorException
  {
    // In this stub the configure commands are only recorded. RMAN would keep the setting in its
    // persistent configuration, and no backup here runs in parallel.
    record("configure device type disk parallelism " + m_attribs.getParallelism() + " backup type to backupset");
  }

  public void configureClear() throws RMANFatalErrorException
  {
    record("configure device type disk clear");
  }

  /* backs up every datafile of the database into the backup piece the format names */
  public void backupDataFiles(boolean compressed) throws RMANFatalErrorException
  {
    // Only one piece is ever written, whatever maxsetsize says. RMAN would spread the backup over
    // several sets within that size.
    record("backup " + (compressed ? "as compressed backupset " : "") + "full database format '"
           + m_attribs.getFormat() + "'"
           + (m_attribs.getBackupSetSizeMB() != null ? " maxsetsize " + m_attribs.getBackupSetSizeMB() + "M" : ""));
    writePiece(queryFiles("select file_id, file_name from dba_data_files"));
  }

  /* backs up the datafiles of the pluggable database the attributes name */
  public void backUpPDBDataFiles() throws RMANFatalErrorException
  {
    String pdb = m_attribs.getPDBName();
    record("backup as compressed backupset pluggable database " + pdb + " format '" + m_attribs.getFormat() + "'");
    writePiece(queryFiles("select d.file_id, d.file_name from dba_data_files d, v$pdbs p where d.con_id = p.con_id"
                          + " and p.name = '" + pdb.toUpperCase().replace("'", "") + "'"));
  }

  /* copies the database's first control file to the format */
  public void backupControlFile() throws RMANFatalErrorException
  {
    record("backup current controlfile format '" + m_attribs.getFormat() + "'");
    String[][] rows = query("select name from v$controlfile");
    if (rows.length == 0)
    {
      throw new RMANFatalErrorException("RMAN-06024: no backup or copy of the control file found to restore");
    }
    try
    {
      File to = new File(pieceName(1));
      mkParent(to);
      // The piece is a plain copy of the first control file, not a backup set. RMAN would write a
      // backup piece holding it.
      Files.copy(new File(rows[0][0]).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException e)
    {
      throw new RMANFatalErrorException("RMAN-03009: failure of backup command: " + e.getMessage(), e);
    }
  }

  public String getCatalogCommand(String backupPiece)
  {
    return "catalog backuppiece '" + backupPiece + "'";
  }

  public void catalogBackup(String backupPiece) throws RMANFatalErrorException
  {
    record(getCatalogCommand(backupPiece));
    // Only the file's existence is checked. RMAN would read the piece's header and refuse a file
    // that is not a backup piece.
    if (!new File(backupPiece).isFile())
    {
      throw new RMANFatalErrorException("ORA-19625: error identifying file " + backupPiece);
    }
    m_catalogued.add(backupPiece);
  }

  /* file id -> new name (null: the name it was backed up from) */
  public String getRestoreCommandForDataFiles(HashMap idNameMap)
  {
    StringBuilder b = new StringBuilder("run {\n");
    StringBuilder ids = new StringBuilder();
    for (Object o : idNameMap.entrySet())
    {
      Map.Entry e = (Map.Entry) o;
      if (e.getValue() != null)
      {
        b.append("set newname for datafile ").append(e.getKey()).append(" to '").append(e.getValue()).append("';\n");
      }
      ids.append(ids.length() > 0 ? ", " : "").append(e.getKey());
    }
    b.append("restore datafile ").append(ids).append(";\n");
    b.append("switch datafile all;\n}\n");
    return b.toString();
  }

  /* writes the datafiles of the catalogued backup pieces out under the names the map gives */
  public void restoreDataFilesFromBackup(HashMap idNameMap) throws RMANFatalErrorException
  {
    record(getRestoreCommandForDataFiles(idNameMap));
    Map<String, String> byId = new HashMap<String, String>();
    for (Object o : idNameMap.entrySet())
    {
      Map.Entry e = (Map.Entry) o;
      byId.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
    }
    SQLEngine copies = new SQLEngine(m_info.getOracleHome(), m_info.getSID());
    try
    {
      copies.connect(m_info.getUser(), m_info.getPassword(), "SYSDBA");
      for (String piece : m_catalogued)
      {
        if (isZip(piece))
        {
          extract(piece, byId, null, null, copies);
          continue;
        }
        /* a piece this stand-in did not write (a template's placeholder) holds no content: the named files start empty */
        for (String name : byId.values())
        {
          if (name == null)
          {
            continue;
          }
          File to = ASMUtils.localFile(name);
          mkParent(to);
          try
          {
            new FileOutputStream(to).close();
          }
          catch (IOException e)
          {
            throw new RMANFatalErrorException("ORA-19504: failed to create file " + name + ": " + e.getMessage(), e);
          }
        }
      }
      copies.done();
    }
    catch (SQLFatalErrorException | InterruptedException | IOException e)
    {
      throw new RMANFatalErrorException(e.getMessage(), e);
    }
  }

  private static boolean isZip(String piece) throws RMANFatalErrorException
  {
    byte[] head = new byte[4];
    try (InputStream in = new java.io.FileInputStream(piece))
    {
      return in.read(head) == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
    }
    catch (IOException e)
    {
      throw new RMANFatalErrorException("ORA-19505: failed to identify file " + piece, e);
    }
  }

  public String restorePDBBackUpCommand(PluggableDatabaseBean pdb, String destFolder)
  {
    return "set newname for database to '" + destFolder + File.separator + "%b';\n"
      + "restore foreign pluggable database " + pdb.m_pdbDBName + " from backupset '" + m_attribs.getFormat() + "';\n";
  }

  public String restorePDBBackUpSetsCommand(PluggableDatabaseBean pdb, String destFolder)
  {
    StringBuilder b = new StringBuilder("set newname for database to '" + destFolder + File.separator + "%b';\n");
    b.append("restore foreign pluggable database ").append(pdb.m_pdbDBName).append(" from backupset ");
    List<String> pieces = pieces();
    for (int i = 0; i < pieces.size(); i++)
    {
      b.append(i > 0 ? ", " : "").append("'").append(pieces.get(i)).append("'");
    }
    return b.append(";\n").toString();
  }

  /* writes the datafiles of the PDB backup into the folder (or the custom folder the bean names for a file) */
  public void restorePDBBackUp(PluggableDatabaseBean pdb, String destFolder) throws RMANFatalErrorException
  {
    record(restorePDBBackUpSetsCommand(pdb, destFolder));
    List<String> pieces = pieces();
    if (pieces.isEmpty())
    {
      throw new RMANFatalErrorException("ORA-19505: failed to identify file " + m_attribs.getFormat());
    }
    for (String piece : pieces)
    {
      extract(piece, null, destFolder, pdb.getCustomPDBLocationMap(), null);
    }
  }

  public String cleanUpDataFieCopyCommand(String datafileList)
  {
    return "delete noprompt datafilecopy " + datafileList + ";";
  }

  /* deletes the datafile copies of the list ('a','b',...) */
  public void cleanUpDataFieCopy(String datafileList) throws RMANFatalErrorException
  {
    record(cleanUpDataFieCopyCommand(datafileList));
    for (String f : datafileList.split(","))
    {
      String name = f.trim().replace("'", "");
      if (!name.isEmpty() && !new File(name).delete() && new File(name).exists())
      {
        throw new RMANFatalErrorException("RMAN-06207: could not delete " + name);
      }
    }
  }

  private String pieceName(int n)
  {
    String f = m_attribs.getFormat();
    // Both %s and %U become the piece number n, so the first piece of format 'bk_%U' is bk_1. RMAN
    // puts a generated unique name in place of %U.
    return f.replace("%s", String.valueOf(n)).replace("%U", String.valueOf(n));
  }

  private List<String> pieces()
  {
    List<String> out = new ArrayList<String>();
    String f = m_attribs.getFormat();
    if (f == null)
    {
      return out;
    }
    if (!f.contains("%s") && !f.contains("%U"))
    {
      if (new File(f).isFile())
      {
        out.add(f);
      }
      return out;
    }
    for (int n = 1; new File(pieceName(n)).isFile(); n++)
    {
      out.add(pieceName(n));
    }
    return out;
  }

  private void writePiece(String[][] files) throws RMANFatalErrorException
  {
    if (files.length == 0)
    {
      throw new RMANFatalErrorException("RMAN-06059: no datafiles found to back up");
    }
    File piece = new File(pieceName(1));
    mkParent(piece);
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(piece)))
    {
      for (String[] row : files)
      {
        File df = new File(row[1]);
        ZipEntry e = new ZipEntry(row[0] + "/" + df.getName());
        e.setComment(row[1]);
        z.putNextEntry(e);
        if (df.isFile())
        {
          Files.copy(df.toPath(), z);
        }
        z.closeEntry();
      }
    }
    catch (IOException e)
    {
      throw new RMANFatalErrorException("RMAN-03009: failure of backup command: " + e.getMessage(), e);
    }
  }

  /* byId: file id -> new name (each kept as a datafile copy of the database, see SQLEngine.recordDatafileCopy); or
     else destFolder (custom: original path or name -> folder) */
  private void extract(String piece, Map<String, String> byId, String destFolder, Map<String, String> custom,
                       SQLEngine copies)
    throws RMANFatalErrorException
  {
    try (ZipFile z = new ZipFile(piece))
    {
      for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements();)
      {
        ZipEntry e = en.nextElement();
        String id = e.getName().substring(0, e.getName().indexOf('/'));
        String base = e.getName().substring(e.getName().indexOf('/') + 1);
        String original = e.getComment() != null ? e.getComment() : base;
        File to;
        if (byId != null)
        {
          if (!byId.containsKey(id))
          {
            continue;
          }
          java.util.Properties header = new java.util.Properties();
          try (InputStream in = z.getInputStream(e))
          {
            header.load(in);
          }
          String name = copies.recordDatafileCopy(Integer.parseInt(id), byId.get(id), header.getProperty("tablespace"));
          to = ASMUtils.localFile(name != null ? name : original);
        }
        else
        {
          String folder = destFolder;
          if (custom != null && custom.get(original) != null)
          {
            folder = custom.get(original);
          }
          to = new File(folder, base);
        }
        mkParent(to);
        try (InputStream in = z.getInputStream(e))
        {
          Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Trace.out("RMANUtil: restored datafile " + id + " to " + to);
      }
    }
    catch (IOException | SQLFatalErrorException e)
    {
      throw new RMANFatalErrorException("ORA-19870: error while restoring backup piece " + piece + ": " + e.getMessage(), e);
    }
  }

  private String[][] queryFiles(String sql) throws RMANFatalErrorException
  {
    return query(sql);
  }

  private String[][] query(String sql) throws RMANFatalErrorException
  {
    SQLEngine engine = new SQLEngine(m_info.getOracleHome(), m_info.getSID());
    try
    {
      engine.connect(m_info.getUser(), m_info.getPassword(), "SYSDBA");
      String[][] rows = engine.getResultFromQuery(sql);
      engine.done();
      return rows;
    }
    catch (SQLFatalErrorException | InterruptedException | IOException e)
    {
      throw new RMANFatalErrorException(e.getMessage(), e);
    }
  }

  /* records the command in the step's log (the spool the SID's session has open), else in rman.log beside
     the SID's stand-in database */
  private void record(String command) throws RMANFatalErrorException
  {
    Trace.out("RMAN> " + command);
    if (SQLEngine.spoolOf(m_info.getSID(), "RMAN> " + command))
    {
      return;
    }
    File log = new File(SQLEngine.getDatabaseFolder(m_info.getSID()), "rman.log");
    mkParent(log);
    try (PrintWriter w = new PrintWriter(new FileWriter(log, true)))
    {
      w.println("RMAN> " + command);
    }
    catch (IOException e)
    {
      throw new RMANFatalErrorException("RMAN-00554: cannot record command: " + e.getMessage(), e);
    }
  }

  private static void mkParent(File f)
  {
    if (f.getParentFile() != null)
    {
      f.getParentFile().mkdirs();
    }
  }
}
