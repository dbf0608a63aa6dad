/* Replacement for the outside request credentials: a user, password and role, read from <User>, <Password>, <Role>. */
package oracle.sysman.assistants.rconfig.engine;

import org.xml.sax.Attributes;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

public class Credentials implements ConfigElement
{
  private String m_user;
  private String m_password;
  private String m_role;

  public Credentials()
  {
  }

  public Credentials(String user, String password, String role)
  {
    m_user = user;
    m_password = password;
    m_role = role;
  }

  public String getUser()
  {
    return m_user;
  }
  public String getPassword()
  {
    return m_password;
  }
  public String getRole()
  {
    return m_role;
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equalsIgnoreCase("User"))
    {
      m_user = chData;
    }
    else if (localName.equalsIgnoreCase("Password"))
    {
      m_password = chData;
    }
    else if (localName.equalsIgnoreCase("Role"))
    {
      m_role = chData;
    }
  }
}
