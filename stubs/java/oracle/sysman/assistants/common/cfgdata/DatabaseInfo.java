/*
 * Replacement for the outside database description of a request: home, names, type (0 single instance,
 * 1 RAC, 2 RAC One Node) and credentials (<Credentials> children with <User>, <Password>, <Role>).
 */
package oracle.sysman.assistants.common.cfgdata;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

import oracle.sysman.assistants.rconfig.engine.Credentials;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

public class DatabaseInfo implements ConfigElement
{
  public static final int TYPE_SI = 0;
  public static final int TYPE_RAC = 1;
  public static final int TYPE_RAC_ONE = 2;

  private String m_home;
  private int m_type;
  private List<Credentials> m_credentials = new ArrayList<Credentials>();
  private String m_sid;
  private String m_uniqueName;
  private String m_dbName;
  private String m_domain;
  private String m_racOneServiceName;
  private boolean m_serviceCentric = false;
  private boolean m_cdb = false;
  private int m_maxDBFiles = 0;

  public DatabaseInfo(String home, int type, List<Credentials> credentials)
  {
    m_home = home;
    m_type = type;
    if (credentials != null)
    {
      m_credentials.addAll(credentials);
    }
  }

  /* sid, uniqueName, name, domain, type (SI/RAC/RACONENODE), cdb, racOneServiceName */
  public void readAttributes(Attributes atts)
  {
    if (atts.getValue("sid") != null) m_sid = atts.getValue("sid").trim();
    if (atts.getValue("uniqueName") != null) m_uniqueName = atts.getValue("uniqueName").trim();
    if (atts.getValue("name") != null) m_dbName = atts.getValue("name").trim();
    if (atts.getValue("domain") != null) m_domain = atts.getValue("domain").trim();
    if (atts.getValue("type") != null) setDBType(atts.getValue("type").trim());
    if (atts.getValue("cdb") != null) m_cdb = Boolean.parseBoolean(atts.getValue("cdb").trim());
    if (atts.getValue("racOneServiceName") != null) m_racOneServiceName = atts.getValue("racOneServiceName").trim();
  }

  public String getHome()
  {
    return m_home;
  }
  public String getDbSid()
  {
    return m_sid;
  }
  public void setDbSid(String sid)
  {
    m_sid = sid;
  }
  public String getDbUniqueName()
  {
    return m_uniqueName;
  }
  public void setDbUniqueName(String name)
  {
    m_uniqueName = name;
  }
  public String getDBName()
  {
    return m_dbName;
  }
  public void setDBName(String name)
  {
    m_dbName = name;
  }
  public String getDBDomain()
  {
    return m_domain;
  }
  public void setDBDomain(String domain)
  {
    m_domain = domain;
  }
  public boolean isCDB()
  {
    return m_cdb;
  }
  public boolean isRAC()
  {
    return m_type == TYPE_RAC;
  }
  public boolean isRacOne()
  {
    return m_type == TYPE_RAC_ONE;
  }
  public String getRacOneServiceName()
  {
    return m_racOneServiceName;
  }
  public void setRacOneServiceName(String name)
  {
    m_racOneServiceName = name;
  }
  public int getmaxDBFiles()
  {
    return m_maxDBFiles;
  }
  public void setmaxDBFiles(int n)
  {
    m_maxDBFiles = n;
  }
  public boolean isServiceCentric()
  {
    return m_serviceCentric;
  }
  public void setServiceCentric(boolean b)
  {
    m_serviceCentric = b;
  }

  public void setRacOne(boolean b)
  {
    m_type = b ? TYPE_RAC_ONE : (m_type == TYPE_RAC_ONE ? TYPE_SI : m_type);
  }

  /* "RAC", "RACONENODE" or anything else for a single instance */
  public void setDBType(String type)
  {
    if ("RAC".equalsIgnoreCase(type))
    {
      m_type = TYPE_RAC;
    }
    else if ("RACONENODE".equalsIgnoreCase(type) || "RAC_ONE".equalsIgnoreCase(type))
    {
      m_type = TYPE_RAC_ONE;
    }
    else
    {
      m_type = TYPE_SI;
    }
  }

  public String getPassword(String user)
  {
    for (Credentials c : m_credentials)
    {
      if (user.equalsIgnoreCase(c.getUser()))
      {
        return c.getPassword();
      }
    }
    return null;
  }

  public String getPasswordForUserWithRole(String user, String role)
  {
    for (Credentials c : m_credentials)
    {
      if (user.equalsIgnoreCase(c.getUser()) && (c.getRole() == null || role == null || role.equalsIgnoreCase(c.getRole())))
      {
        return c.getPassword();
      }
    }
    return null;
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("Credentials"))
    {
      Credentials c = new Credentials(attributes.getValue("user"), attributes.getValue("password"),
        attributes.getValue("role"));
      m_credentials.add(c);
      return c;
    }
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("OracleHome"))
    {
      m_home = chData;
    }
  }
}
