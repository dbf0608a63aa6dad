/* Replacement for the outside RMAN client library's RMANConnectionInfo: the target database (home, SID,
   user) the backup and restore commands are for, and whether the session is kept between commands. */
package oracle.sysman.assistants.util.rmanUtil;

public class RMANConnectionInfo
{
  private String m_oracleHome;
  private String m_sid;
  private String m_user;
  private String m_password;
  private boolean m_persistSession;

  public RMANConnectionInfo(String oracleHome, String sid, String user, String password)
  {
    m_oracleHome = oracleHome;
    m_sid = sid;
    m_user = user;
    m_password = password;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String getSID()
  {
    return m_sid;
  }

  public String getUser()
  {
    return m_user;
  }

  public String getPassword()
  {
    return m_password;
  }

  public void setPersistSession(boolean persist)
  {
    m_persistSession = persist;
  }

  public boolean isPersistSession()
  {
    return m_persistSession;
  }
}
