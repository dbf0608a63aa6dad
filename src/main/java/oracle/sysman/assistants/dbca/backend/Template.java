package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * The Template object encapsulates the data for a database template
 */
public class Template
{
    private String m_name = "";
    private String m_displayName = null;
    private boolean m_clone = false;

    /**
     * Constructs a Template object
     * @param name Name of the template
     * @param isClone Specifies whether the template is a clone template
     */
    public Template(String name, boolean isClone)
    {
        m_name = name;
        m_clone = isClone;
    }

    /**
     * Constructs a Template object from a template file name.
     * A file name without an extension leaves the defaults in place.
     *
     * @param templateFileName file name of the template
     */
    public Template(String templateFileName)
    {
        int idx = templateFileName.lastIndexOf(".");
        if (idx == -1)
            return;

        String tempName = templateFileName.substring(0, idx);
        String tempExt = templateFileName.substring(idx);

        // Replace the "_" with blanks
        m_name = tempName.replace('_', ' ');

        // set the IsClone based on extension of a template
        if (tempExt.equals(".dbc"))
            m_clone = true;
        else
            m_clone = false;
    }

    /**
     * Returns the name of the template.
     *
     * @return the name of the template
     *
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Sets the name of the template.
     *
     * @param name the name of the template
     *
     */
    public void setName(String name)
    {
        m_name = name;
    }

    /**
     * Returns the display name of the template, or its name if no
     * display name has been set.
     *
     * @return the display name of the template
     */
    public String getDisplayName()
    {
        if (m_displayName != null)
        {
            return m_displayName;
        }
        return m_name;
    }

    /**
     * Sets the display name for the template. Mostly used for
     * templates whose names get translated in multiple locales.
     * For eg: General Purpose,Data Warehouse, etc.
     *
     * @param name String
     */
    public void setDisplayName(String name)
    {
        m_displayName = name;
    }

    /**
     * Determines if the template is a clone template.
     *
     * @return true    if templateis a clone template
     * @return false    if templateis not a clone template
     *
     */
    public boolean isClone()
    {
        return m_clone;
    }

    /**
     * Set the Clone attribute
     *
     * @param clone true if the clone attribute is to be set
     */
    public void setClone(boolean clone)
    {
        m_clone = clone;
    }

    /**
     * Returns the file name for the template
     *
     * @return the file name for the template
     *
     */
    public String getFileName()
    {
        String tempName = m_name.replace(' ', '_');
        String tempExt;

        if (m_clone)
            tempExt = ".dbc";
        else
            tempExt = ".dbt";

        return tempName + tempExt;
    }

    /**
     * Function to find out if the template has same name
     *
     * @param  name   name of template
     *
     * @return  true if the template has same name
     *
     */
    public boolean hasSameName(String name)
    {
        if (OsUtilsBase.isFileCaseSensitive())
        {
            if (m_name.equals(name))
            {
                return true;
            }
        }
        else
        {
            if (m_name.equalsIgnoreCase(name))
            {
                return true;
            }
        }
        return false;
    }

    // end of function hasSameName

    /**
     * Function to find out if the template has same file name
     *
     * @param  fileName   file name of template
     *
     * @return  true if the template has same file name
     *
     */
    public boolean hasSameFileName(String fileName)
    {
        if (oracle.sysman.assistants.util.OsUtilsBase.isFileCaseSensitive())
        {
            if (getFileName().equals(fileName))
            {
                return true;
            }
        }
        else
        {
            if (getFileName().equalsIgnoreCase(fileName))
            {
                return true;
            }
        }
        return false;
    }

    // end of function hasSameFileName

}
