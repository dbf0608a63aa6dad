/*
 * Replacement for the outside cluster-ware registry (used by HAUtils / HADatabaseUtils): the nodes, databases,
 * instances, services and server pools, kept as properties in a file under ORACLE_BASE.
 * Nodes come from the system property oracle.cluster.nodes (comma separated; leaf nodes from
 * oracle.cluster.leafNodes); by default this host alone, which is not a cluster.
 */
package oracle.sysman.assistants.util.hasi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import oracle.ops.mgmt.trace.Trace;

final class ClusterRegistry
{
  static final String NODES_PROPERTY = "oracle.cluster.nodes";
  static final String LEAF_NODES_PROPERTY = "oracle.cluster.leafNodes";

  private ClusterRegistry()
  {
  }

  static File file()
  {
    String base = System.getProperty("ORACLE_BASE");
    if (base == null || base.length() == 0)
    {
      base = System.getenv("ORACLE_BASE");
    }
    if (base == null || base.length() == 0)
    {
      base = System.getProperty("java.io.tmpdir");
    }
    // Unlike the clusterware's registry, which all nodes of a cluster share, this file lives under
    // one host's ORACLE_BASE (or the temp directory), and its reads and writes are serialized only
    // within this JVM.
    return new File(base, "crsdata" + File.separator + "cluster-registry.properties");
  }

  static synchronized Properties load()
  {
    Properties p = new Properties();
    File f = file();
    if (f.isFile())
    {
      try (InputStream in = new FileInputStream(f))
      {
        p.load(in);
      }
      catch (IOException e)
      {
        Trace.out("ClusterRegistry: cannot read " + f + ": " + e);
      }
    }
    return p;
  }

  static synchronized void store(Properties p)
  {
    File f = file();
    f.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(f))
    {
      p.store(out, "cluster registry");
    }
    catch (IOException e)
    {
      Trace.out("ClusterRegistry: cannot write " + f + ": " + e);
    }
  }

  static synchronized String get(String key)
  {
    return load().getProperty(key);
  }

  static synchronized void put(String key, String value)
  {
    Properties p = load();
    if (value == null)
    {
      p.remove(key);
    }
    else
    {
      p.setProperty(key, value);
    }
    store(p);
  }

  /* removes every key starting with the prefix */
  static synchronized void removePrefix(String prefix)
  {
    Properties p = load();
    for (String k : new ArrayList<String>(p.stringPropertyNames()))
    {
      if (k.startsWith(prefix))
      {
        p.remove(k);
      }
    }
    store(p);
  }

  /* the distinct next key parts after the prefix: prefix + part + "." + ... */
  static synchronized List<String> children(String prefix)
  {
    TreeSet<String> set = new TreeSet<String>();
    for (String k : load().stringPropertyNames())
    {
      if (k.startsWith(prefix))
      {
        String rest = k.substring(prefix.length());
        int dot = rest.indexOf('.');
        set.add(dot < 0 ? rest : rest.substring(0, dot));
      }
    }
    return new ArrayList<String>(set);
  }

  static String localNode()
  {
    try
    {
      String h = InetAddress.getLocalHost().getHostName();
      int dot = h.indexOf('.');
      return dot > 0 ? h.substring(0, dot) : h;
    }
    catch (IOException e)
    {
      return "localhost";
    }
  }

  static String[] split(String list)
  {
    List<String> out = new ArrayList<String>();
    if (list != null)
    {
      for (String s : list.split(","))
      {
        if (s.trim().length() > 0)
        {
          out.add(s.trim());
        }
      }
    }
    return out.toArray(new String[0]);
  }

  static String join(String[] items)
  {
    return items == null ? "" : String.join(",", items);
  }

  static String[] nodes()
  {
    String[] n = split(System.getProperty(NODES_PROPERTY));
    // Membership comes from the system property, not from the clusterware, so the listed nodes
    // need not exist or be up.
    return n.length == 0 ? new String[] {localNode()} : n;
  }

  static String[] leafNodes()
  {
    return split(System.getProperty(LEAF_NODES_PROPERTY));
  }
}
