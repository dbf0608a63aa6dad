/* Replacement for the outside archive helper of pluggable database archives: writes and reads tar archives
 * (ustar, gzip-compressed when written; plain or gzip when read) over the JDK's streams, and loads the
 * pluggable database's metadata XML into its bean. Entries are stored under their file names. */
package oracle.sysman.assistants.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class TarUtil
{
  private static final int BLOCK = 512;

  public TarUtil()
  {
  }

  /** Writes the files into a gzip-compressed tar archive, each under its file name. */
  public void createTarGz(String[] paths, String archive) throws IOException
  {
    File dest = new File(archive);
    if (dest.getParentFile() != null)
    {
      dest.getParentFile().mkdirs();
    }
    try (OutputStream out = new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(dest))))
    {
      byte[] buf = new byte[65536];
      for (String path : paths)
      {
        File f = new File(path);
        out.write(header(f.getName(), f.length(), f.lastModified() / 1000));
        try (InputStream in = new FileInputStream(f))
        {
          int n;
          while ((n = in.read(buf)) > 0)
          {
            out.write(buf, 0, n);
          }
        }
        int pad = (int) ((BLOCK - (f.length() % BLOCK)) % BLOCK);
        out.write(new byte[pad]);
      }
      out.write(new byte[2 * BLOCK]);
    }
    catch (IOException e)
    {
      dest.delete(); // no half-written archive
      throw e;
    }
    Trace.out("createTarGz: " + paths.length + " file(s) into " + archive);
  }

  private static byte[] header(String name, long size, long mtime) throws IOException
  {
    byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
    if (nameBytes.length > 100)
    {
      throw new IOException("File name too long for the archive: " + name);
    }
    byte[] h = new byte[BLOCK];
    System.arraycopy(nameBytes, 0, h, 0, nameBytes.length);
    octal(h, 100, 8, 0644);
    octal(h, 108, 8, 0);
    octal(h, 116, 8, 0);
    octal(h, 124, 12, size);
    octal(h, 136, 12, mtime);
    h[156] = '0';
    byte[] magic = "ustar\00000".getBytes(StandardCharsets.US_ASCII);
    System.arraycopy(magic, 0, h, 257, magic.length);
    for (int i = 148; i < 156; i++)
    {
      h[i] = ' ';
    }
    long sum = 0;
    for (byte b : h)
    {
      sum += (b & 0xff);
    }
    octal(h, 148, 7, sum);
    h[155] = ' ';
    return h;
  }

  private static void octal(byte[] h, int off, int len, long value)
  {
    String s = Long.toOctalString(value);
    while (s.length() < len - 1)
    {
      s = "0" + s;
    }
    byte[] b = s.getBytes(StandardCharsets.US_ASCII);
    System.arraycopy(b, 0, h, off, len - 1);
    h[off + len - 1] = 0;
  }

  /** Receives each entry of an archive; returns the file to write it to, or null to skip it. */
  private interface EntryTarget
  {
    File target(String name);
  }

  private static InputStream open(String archive) throws IOException
  {
    InputStream in = new BufferedInputStream(new FileInputStream(archive));
    in.mark(2);
    int b1 = in.read();
    int b2 = in.read();
    in.reset();
    if (b1 == 0x1f && b2 == 0x8b)
    {
      return new GZIPInputStream(in);
    }
    return in;
  }

  private static void readFully(InputStream in, byte[] buf, int len) throws IOException
  {
    int off = 0;
    while (off < len)
    {
      int n = in.read(buf, off, len - off);
      if (n < 0)
      {
        throw new EOFException("Truncated archive");
      }
      off += n;
    }
  }

  private static String field(byte[] h, int off, int len)
  {
    int end = off;
    while (end < off + len && h[end] != 0)
    {
      end++;
    }
    return new String(h, off, end - off, StandardCharsets.UTF_8).trim();
  }

  /** Walks the archive's regular entries; returns the number written out. */
  private static int walk(String archive, EntryTarget target) throws IOException
  {
    int written = 0;
    try (InputStream in = open(archive))
    {
      byte[] h = new byte[BLOCK];
      byte[] buf = new byte[65536];
      while (true)
      {
        try
        {
          readFully(in, h, BLOCK);
        }
        catch (EOFException e)
        {
          break;
        }
        String name = field(h, 0, 100);
        if (name.length() == 0)
        {
          break;
        }
        String prefix = field(h, 345, 155);
        if (prefix.length() > 0 && field(h, 257, 6).startsWith("ustar"))
        {
          name = prefix + "/" + name;
        }
        String sizeText = field(h, 124, 12);
        long size;
        try
        {
          size = sizeText.length() == 0 ? 0 : Long.parseLong(sizeText, 8);
        }
        catch (NumberFormatException e)
        {
          throw new IOException("Not a tar archive: " + archive);
        }
        char type = (char) h[156];
        File dest = (type == '0' || type == 0) ? target.target(name) : null;
        OutputStream out = null;
        if (dest != null)
        {
          if (dest.getParentFile() != null)
          {
            dest.getParentFile().mkdirs();
          }
          out = new BufferedOutputStream(new FileOutputStream(dest));
        }
        try
        {
          long left = size;
          while (left > 0)
          {
            int n = (int) Math.min(buf.length, left);
            readFully(in, buf, n);
            if (out != null)
            {
              out.write(buf, 0, n);
            }
            left -= n;
          }
        }
        finally
        {
          if (out != null)
          {
            out.close();
            written++;
          }
        }
        int pad = (int) ((BLOCK - (size % BLOCK)) % BLOCK);
        readFully(in, buf, pad);
      }
    }
    return written;
  }

  private static String baseName(String entry)
  {
    return new File(entry).getName();
  }

  /** Extracts every file of the archive into the folder. */
  public void unTar(String archive, String destDir) throws IOException
  {
    int n = walk(archive, name -> new File(destDir, baseName(name)));
    Trace.out("unTar: " + n + " file(s) from " + archive + " into " + destDir);
  }

  /** Extracts each file into the folder the map gives for its name; files the map doesn't name are skipped. */
  public void unTar(String archive, Map<String, String> folders) throws IOException
  {
    int n = walk(archive, name ->
    {
      String dir = folders.get(baseName(name));
      if (dir == null)
      {
        dir = folders.get(name);
      }
      return dir == null ? null : new File(dir, baseName(name));
    });
    Trace.out("unTar: " + n + " file(s) from " + archive + " by file map");
  }

  /** Extracts the metadata file of the pluggable database into the folder. */
  public void extractPDBMetaDataFile(String archive, String metaDataFileName, String destDir) throws IOException
  {
    int n = walk(archive, name -> baseName(name).equals(metaDataFileName) ? new File(destDir, metaDataFileName) : null);
    if (n == 0)
    {
      throw new IOException(metaDataFileName + " is not in " + archive);
    }
  }

  /** The name of the first XML file of the archive, or null. */
  private static String findMetaDataEntry(String archive) throws IOException
  {
    final String[] found = new String[1];
    walk(archive, name ->
    {
      if (found[0] == null && name.toLowerCase().endsWith(".xml"))
      {
        found[0] = baseName(name);
      }
      return null;
    });
    return found[0];
  }

  /** True when the file is a readable archive holding a metadata XML; the bean gets its name. */
  public boolean isValidPDBTar(String archive, PluggableDatabaseBean bean) throws IOException
  {
    if (archive == null || !new File(archive).isFile())
    {
      return false;
    }
    String md = findMetaDataEntry(archive);
    if (md == null)
    {
      return false;
    }
    bean.m_metaDataFileName = md;
    return true;
  }

  /** Extracts the archive's metadata file into a temporary folder and loads it into the bean. */
  public void loadMetaDataInfo(String archive, PluggableDatabaseBean bean) throws IOException
  {
    String md = bean.m_metaDataFileName;
    if (md == null || md.length() == 0)
    {
      md = findMetaDataEntry(archive);
    }
    if (md == null)
    {
      throw new IOException("No metadata file in " + archive);
    }
    File dir = Files.createTempDirectory("pdbmd").toFile();
    dir.deleteOnExit(); // after the metadata file, registered next, once the program that plugs the PDB ends
    new File(dir, md).deleteOnExit();
    extractPDBMetaDataFile(archive, md, dir.getPath());
    bean.m_metaDataFileName = md;
    loadMetaDataInfoFromXML(new File(dir, md).getPath(), bean);
  }

  /** Points the bean at the metadata XML and takes the database id and, when the bean has none, the name. */
  public void loadMetaDataInfoFromXML(String xmlFile, PluggableDatabaseBean bean)
  {
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlFile));
      String name = text(doc, "pdbname");
      String dbid = text(doc, "dbid");
      if (name != null && (bean.m_pdbDBName == null || bean.m_pdbDBName.length() == 0))
      {
        bean.m_pdbDBName = name;
      }
      if (dbid != null)
      {
        bean.m_dbId = dbid;
      }
      bean.setClonePDBXmlLoc(xmlFile);
      Trace.out("loadMetaDataInfoFromXML: " + xmlFile + " pdb=" + name + " dbid=" + dbid);
    }
    catch (Exception e)
    {
      Trace.out("loadMetaDataInfoFromXML: cannot read " + xmlFile + ": " + e);
    }
  }

  private static String text(Document doc, String tag)
  {
    NodeList l = doc.getElementsByTagName(tag);
    return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
  }
}
