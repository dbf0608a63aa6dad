package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import java.util.ArrayList;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.attributes.DBParameter;

import org.xml.sax.Attributes;

public class InitParamInfo implements ConfigElement 
{
  public static final short BYTES = 1;   
  public static final short KBYTES = 2;
  public static final short MBYTES = 4;  

  private ArrayList initParams = new ArrayList();

    /**
     * Creates a DBParameter for each Param element that has a value,
     * converting GB values to MB and setting the unit.
     */
	public ConfigElement startChild(
    String      uri,	
    String      localName, 
    String      qName, 
    Attributes  attributes,
    String      chData)
  {
		if (localName.equals("Param"))
		{
		String name = attributes.getValue("name");
		String value = attributes.getValue("value");
		String unit = attributes.getValue("unit");
		
		if(value != null )
		{
		 short unitType = BYTES;
		  
		 //create DBParameter for the name value pair
		 DBParameter dbParam = new DBParameter(name,value,true);
		 
		 if(unit != null && unit.trim().length() > 0)
		 {
			if("GB".equalsIgnoreCase(unit))
		 	{
			    
				try
				{
				 //set value in MB units
				 int newValue = (int) Math.round(Double.valueOf(value.trim()).doubleValue() * 1024);
				 dbParam.setValue(newValue);
				 dbParam.setUnit(MBYTES);
				}
				catch(NumberFormatException ex )
				{
				}
			 
		 	}
			else if("MB".equalsIgnoreCase(unit))
			{
			 unitType = MBYTES;
			 dbParam.setUnit(unitType);
			}
			else if("KB".equalsIgnoreCase(unit))
			{
			 unitType = KBYTES;
			 dbParam.setUnit(unitType);
			}
			else
			{
			 unitType = BYTES;
			 dbParam.setUnit(unitType);
			}
		 }
		
         //add it to the init param  
		 initParams.add(dbParam);
		}
    return this;	    
		}
    return null;
	}

	public void endChild(String uri, String localName, String name, String chData) 
	{
		
	} 
	
    public ArrayList getInitParameters() 
	{
		 return initParams;
	}
}
