/*
 * Replacement for the outside checkpoint: a named checkpoint (home, file, type, action, nodes, description, module,
 * status) with its properties, written to and read back from a checkpoint file (java.util.Properties format).
 */
package oracle.sysman.oic.oics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Holds a checkpoint's fields, its status (START until set) and its properties keyed by name,
 * where a later property with the same name replaces the earlier one. save writes everything as
 * Properties entries, with each property stored as property.<name> = type:value. load reads such a
 * file back, splitting each property value at its first colon and the nodes at commas.
 */
public class OicsICheckPoint
{
  private static final String PROP = "property.";

  private final String m_name;
  private final String m_oracleHome;
  private final String m_fileName;
  private final int m_type;
  private final int m_action;
  private final String[] m_nodes;
  private final String m_description;
  private final String m_module;
  private String m_status = "START";
  private final Map<String, OicsICheckPointProperty> m_properties = new LinkedHashMap<String, OicsICheckPointProperty>();

  public OicsICheckPoint(String name, String oracleHome, String fileName, int type, int action, String[] nodes,
                         String description, String module)
  {
    m_name = name;
    m_oracleHome = oracleHome;
    m_fileName = fileName;
    m_type = type;
    m_action = action;
    m_nodes = nodes == null ? new String[0] : nodes;
    m_description = description;
    m_module = module;
  }

  public String getName()
  {
    return m_name;
  }
  public String getOracleHome()
  {
    return m_oracleHome;
  }
  public String getFileName()
  {
    return m_fileName;
  }
  public int getType()
  {
    return m_type;
  }
  public int getAction()
  {
    return m_action;
  }
  public String[] getNodes()
  {
    return m_nodes;
  }
  public String getDescription()
  {
    return m_description;
  }
  public String getModule()
  {
    return m_module;
  }
  public String getStatus()
  {
    return m_status;
  }
  public void setStatus(String status)
  {
    m_status = status;
  }

  public void addCheckPointProperty(OicsICheckPointProperty prop)
  {
    m_properties.put(prop.getName(), prop);
  }

  public OicsICheckPointProperty getCheckPointProperty(String name)
  {
    return m_properties.get(name);
  }

  /* writes the checkpoint to its file */
  public void save(File file) throws IOException
  {
    Properties p = new Properties();
    p.setProperty("name", m_name);
    p.setProperty("oracleHome", String.valueOf(m_oracleHome));
    p.setProperty("type", String.valueOf(m_type));
    p.setProperty("action", String.valueOf(m_action));
    p.setProperty("nodes", String.join(",", m_nodes));
    p.setProperty("description", String.valueOf(m_description));
    p.setProperty("module", String.valueOf(m_module));
    p.setProperty("status", m_status);
    for (OicsICheckPointProperty prop : m_properties.values())
    {
      p.setProperty(PROP + prop.getName(), prop.getType() + ":" + prop.getValue());
    }
    if (file.getParentFile() != null)
    {
      file.getParentFile().mkdirs();
    }
    try (OutputStream out = new FileOutputStream(file))
    {
      p.store(out, "checkpoint " + m_name);
    }
  }

  /* reads a checkpoint back from its file; null when there is none */
  public static OicsICheckPoint load(File file) throws IOException
  {
    if (!file.isFile())
    {
      return null;
    }
    Properties p = new Properties();
    try (InputStream in = new FileInputStream(file))
    {
      p.load(in);
    }
    String nodes = p.getProperty("nodes", "");
    OicsICheckPoint cp = new OicsICheckPoint(p.getProperty("name"), p.getProperty("oracleHome"), file.getPath(),
      Integer.parseInt(p.getProperty("type", "0")), Integer.parseInt(p.getProperty("action", "0")),
      nodes.length() == 0 ? new String[0] : nodes.split(","), p.getProperty("description"), p.getProperty("module"));
    cp.setStatus(p.getProperty("status", "START"));
    for (String k : p.stringPropertyNames())
    {
      if (k.startsWith(PROP))
      {
        String v = p.getProperty(k);
        int colon = v.indexOf(':');
        cp.addCheckPointProperty(new OicsICheckPointProperty(k.substring(PROP.length()), v.substring(0, colon),
          v.substring(colon + 1)));
      }
    }
    return cp;
  }
}
