/* Replacement for the outside EM configuration step: records the (re)configuration asked for the host's database. */
package oracle.sysman.assistants.util.em;

public class EMConfiguration
{
  private final Object m_host;
  private String m_error = null;

  public EMConfiguration(Object host)
  {
    m_host = host;
  }

  public void configureEM()
  {
    EMConfig.record("configureEM for " + m_host);
  }

  public String getEMConfigError()
  {
    return m_error;
  }
}
