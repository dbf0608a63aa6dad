/*
 * Gathers name/value pairs from Param elements and renders them as one comma-separated string of
 * name=value entries. Other element names return null, while a Param returns this element.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class CustomVariableParamInfo implements ConfigElement 
{

	/**
	 * Keyed by the name attribute; a repeated name keeps the last non-blank value.
	 */
	private HashMap custVars = new HashMap();

    /**
     * Collects the name/value pair of each Param element that has a non-empty value.
     */
	public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData) 
	{
		if (localName.equals("Param"))
		{
		String name = attributes.getValue("name");
		String value = attributes.getValue("value");
		
		//put the name value pairs in a map 
		if(value != null && value.trim().length() > 0 )
		{
			// Params whose value is absent or blank are not stored.
			custVars.put(name, value);
		}
     	return this;		
		}
		else
		{
			return null;
		} 
	}

	public void endChild(String uri, String localName, String name, String chData) 
	{
		
	}
	
    public HashMap getCustomVariablesHashMap() 
	{
		 return custVars;
	}
	
	/**
	 * Entries follow HashMap order, which is unpredictable, so {a=1, b=2} gives "a=1,b=2" or
	 * "b=2,a=1"; an empty map returns null.
	 */
	public String getCustomVariableCSNameValue()
	{
		 if(getCustomVariablesHashMap() != null && getCustomVariablesHashMap().size() > 0)
		 {
			 StringBuffer csNameValueBuffer = new StringBuffer(); 
			 String comma = ",";
			 Set keys = getCustomVariablesHashMap().keySet();
			 Iterator keysIt = keys.iterator();
			 while(keysIt.hasNext())
			 {
			 String key = (String)keysIt.next();
		     String value = (String)getCustomVariablesHashMap().get(key);
		     if(value != null && !value.equals(""))
		     {
		      csNameValueBuffer.append(key + "=" + value);
		      csNameValueBuffer.append(comma);
		     }
			 }
			 String csNameValue = csNameValueBuffer.toString();
			 
			 
			 if(csNameValue != null && !csNameValue.equals(""))
			 {
			  //remove comma from the last key=value entry
			  int last = csNameValue.lastIndexOf(comma);
			  // Each entry is followed by a comma, so a non-empty result always ends in one, and
			  // it is removed here.
			  if(last == csNameValue.length() - 1)
			  {
			    csNameValue = csNameValue.substring(0,last);
			  }
			  
			   
			 }
			 
			 return csNameValue;
		 }
		 else
		 {
			return null; 
		 }
	}

}
