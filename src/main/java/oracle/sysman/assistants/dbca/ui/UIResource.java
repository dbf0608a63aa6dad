package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

public class UIResource
{

    private static ResourceBundle m_rbundle =
            ResourceBundle.getBundle("oracle.sysman.assistants.dbca.ui.StringList");

    private static UIResource s_uiResource;

    /**
     * private constructor
     */
    private UIResource()
    {

    }

    /**
     * return the single instance of this class
     * @return UIResource
     */

    public static UIResource getUIResource()
    {
        if (null == s_uiResource)
        {
            s_uiResource = new UIResource();
        }
        return s_uiResource;
    }

    /**
     * return resource bundle.
     * @return ResourceBundle
     */
    public ResourceBundle getResource()
    {
        return m_rbundle;
    }

} // END UIResource
