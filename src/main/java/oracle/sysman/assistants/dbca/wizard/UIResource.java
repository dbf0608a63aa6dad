/*
 * Gives the wizard one shared ResourceBundle, loaded once when the class initializes;
 * getUIResource lazily creates a single holder whose getResource returns that same static bundle.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.util.ResourceBundle;

public class UIResource
{

  private static ResourceBundle m_rbundle 
          = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.ui.StringList");
  
  private static UIResource s_uiResource;

  private UIResource()
  {
    // Empty default constructor to prevent any other constructors
    // from being called

  }
  
  public static UIResource getUIResource()
  {
    if (s_uiResource == null)
    {
      s_uiResource = new UIResource();
    }
    return s_uiResource;
  }
  
  public ResourceBundle getResource()
  {
    return m_rbundle;
  }

}
