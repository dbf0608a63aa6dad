package oracle.sysman.assistants.dbca.dbcx.validation;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.FixupDetail;
import oracle.sysman.assistants.common.validationfwk.ValidationInfoTask;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Validates the template in the source home by loading it.
 */
public class TemplateValidation extends ValidationInfoTask 
{
	 
	SilentHost m_host = null;
	String m_templateName = null;
	boolean success = false;

    /**
     * validate the user data 
     * @params propertyInfo data used by this task and affected by this task.
     * @return ValidationResultSet
     */

    public ValidationResultSet validate ( ConfigContext propertyInfo )
    {
    	ValidationResultSet rs = new ValidationResultSet( this );

        // A silent host instance on the source home is used to access the template manager
    	m_host = new SilentHost (propertyInfo.getSourceHome(),new CommandLineArguments (new String[0]));	
    	
	    // load the template to validate it
    	HashMap map = propertyInfo.getParameters();  	
    	m_templateName = (String) map.get("templateName");
	    
        int index = m_templateName.lastIndexOf(File.separator); 
    	if (index == -1) 
    	{
           success = m_host.getTemplateManager().setCurrentTemplateFile(m_templateName);
    	}
    	else
        {	
    	   m_host.getTemplateManager().setDefaultTemplateLocation(m_templateName.substring(0, index+1));
    	   success = m_host.getTemplateManager().setCurrentTemplateFile(m_templateName.substring(index+1));
    	}

    	if (success)
    	 {
    		success = m_host.getTemplateManager().loadCurrentTemplate(m_host);
    		if (success)
    		{
    		    rs.setStatus("SUCCESS");	
                rs.addValidationMsg("Info",
                		"TEMPLATE_LOADED_SUCCESS");
    		}
    		else
    		{
        	    rs.setStatus("FAILED_FATAL");
                rs.addValidationMsg("Error",
                		"TEMPALTE_XML_SYNTACTICALLY_INCORRECT",
                		new String[]{m_templateName});
    		}
    	  }
        else
        {
           rs.setStatus("FAILED_FATAL");
           rs.addValidationMsg("Error",
        		   "TEMPLATE_LOADED_ERROR",new String[]{m_templateName});
        }             
        return rs;
    }

    /**
     * Fix the invalid values and validate the data again
     * @params propertyInfo - validation info.
     * @return ValidationResultSet
     */

    public ValidationResultSet fixAndValidate ( ConfigContext propertyInfo )
    {
        return validate ( propertyInfo );
    }

    /**
     * isFixable
     *
     * This method returns true if the fixes can be applied for this
     * @return (boolean) true - if the fixes can be applied  false otherwise. 
     */

    public boolean isFixable ()
    {
        return false;
    }

    /*
     * return ArrayList of FixupDetails
     * @params - configContext
     */

    public ArrayList<FixupDetail> fixups ( ConfigContext configContext )
    {
        //No fix ups to be done here
    	return new ArrayList<FixupDetail>();
    }

    /**
     * Return the name (ID) of the task.  The convention is to use
     * the class name.
     *
     * @return (String) - name of the task
     */

    public String getTaskID ()
    {
       return "oracle.sysman.assistants.dbca.dbcx.validation.TemplateValidation";
    }

    /**
     * Method to get the resource bundle
     * @return ResourceBundle
     */

    public ResourceBundle getMessageBundle ()
    {
       return ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
    }

    /**
     * information
     * @return the loaded template as XML, or null if it was not loaded
     */
    public String extractInformation(ConfigContext configContext)
    {
    	if (!success)
    		return null;
    	
    	StringWriter strWriter = new StringWriter();

    	try 
    	{
    	  XMLDocument templateDoc = m_host.getTemplateManager().createTemplateDocument();
    	  PrintWriter writer = new PrintWriter(strWriter);	
    	  templateDoc.print(writer);
    	}
    	catch(Exception e)
    	{
    	   e.printStackTrace();	
    	}
    	return strWriter.toString();
    }

    /**
     * The task name
     * @return the optional name
     */
    public String getInfoDescription()
    {
        return "TemplateDetails";
    }
    /**
     * The task name
     * @return the key used to get the information
     */
    public String getInfoTaskID()
    {
        return "oracle.sysman.assistants.dbca.dbcx.validation.TemplateValidation";
    }

    public String getTaskDescription() {
        return getMessageBundle().getString("TEMPLATE_VALIDATION_SHORT");
    }
}
