/* Replacement for the outside fixup detail: what a fixable check did (description, status, output). */
package oracle.sysman.assistants.common.validationfwk;

public class FixupDetail
{
  private final String m_description;
  private final String m_status;
  private final String m_output;

  public FixupDetail(String description, String status, String output)
  {
    m_description = description;
    m_status = status;
    m_output = output;
  }

  public String getFixupDescription()
  {
    return m_description;
  }
  public String getFixupStatus()
  {
    return m_status;
  }
  public String getFixupOutput()
  {
    return m_output;
  }
}
