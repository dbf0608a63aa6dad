/*
 * Creates one shared instance on first use, loading the MessageList and StringList bundles for the
 * default locale once and handing them out. If either bundle cannot be found, the first
 * getBackendResource call throws MissingResourceException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

/*
 *  Gives access to resource bundles
 */
public class BackendResource
{
  private ResourceBundle m_msgRbundle;
  private ResourceBundle m_strRbundle;

  private BackendResource()
  {
    m_msgRbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.MessageList");
    m_strRbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.StringList");
  }

  private static BackendResource s_BackendResource;

  public static BackendResource getBackendResource()
  {
    if (s_BackendResource == null)
    {
      s_BackendResource = new BackendResource();
    }

    return s_BackendResource;
  }

  public ResourceBundle getMessageResource()
  {
    return m_msgRbundle;
  }

  public ResourceBundle getStringResource()
  {
    return m_strRbundle;
  }

}
