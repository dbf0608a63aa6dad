/* Replacement for the outside resource holder of the util library: its message bundle (UtilMsgList) and its
 * string bundle (UtilStringList), loaded for the default locale. */
package oracle.sysman.assistants.util;

import java.util.ResourceBundle;

public class UtilResource
{
  private static UtilResource s_instance;

  private final ResourceBundle m_messages;
  private final ResourceBundle m_strings;

  private UtilResource()
  {
    m_messages = ResourceBundle.getBundle("oracle.sysman.assistants.util.UtilMsgList");
    m_strings = ResourceBundle.getBundle("oracle.sysman.assistants.util.UtilStringList");
  }

  public static synchronized UtilResource getUtilResource()
  {
    if (s_instance == null)
    {
      s_instance = new UtilResource();
    }
    return s_instance;
  }

  public ResourceBundle getMessageResource()
  {
    return m_messages;
  }

  public ResourceBundle getStringResource()
  {
    return m_strings;
  }
}
