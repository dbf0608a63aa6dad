package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class DBSettings implements ConfigElement 
{
	
	public final static String AMM = "AMM";
	public final static String ASMM = "ASMM";
	public final static String MANUAL = "MANUAL";
	
  private boolean archiveLogMode = false;	
  
  private String listeners = null;
  
  private String nationalCharSet = null;
  
  private String dbCharset = null;
  
  private HashMap dbOptions = new HashMap();
  
  private String memoryType;
  
  private boolean typicalSGA = false;
  
  private int memoryPercentage;
	


  /**
   * Reads the archive log mode, character set and memory settings
   * from the database settings elements.
   */
  public ConfigElement startChild(
    String      uri, 
    String      localName, 
    String      qName, 
    Attributes  attributes,
    String      chData)
  {
 
    if (localName.equals("ArchiveLogMode"))
    {
      //check if its enabled
      archiveLogMode = "true".equalsIgnoreCase(attributes.getValue("enable"));
      return this;
      
    }

    if (localName.equals("Listeners"))
    {
      return this;
    }
    
    if (localName.equals("CharSets"))
     {        
      //get the values
      if(attributes.getValue("dbcharset") != null && !attributes.getValue("dbcharset").trim().equals(""))
      {
    	  dbCharset = attributes.getValue("dbcharset").trim();
      }
       if(attributes.getValue("ncharset") != null && !attributes.getValue("ncharset").trim().equals(""))
      {
    	  nationalCharSet = attributes.getValue("ncharset").trim();
      }
      return this;
    }
    
    if (localName.equals("DatabaseOptions"))
    {
      return this;
    }  
    
    //get the memory settings info
    if(localName.equals("MemorySettings"))
    {
     memoryType = attributes.getValue("memoryType");
     typicalSGA = new Boolean(attributes.getValue("typicalSGA")).booleanValue();
     if(attributes.getValue("memoryPercentage") != null)
     {
       memoryPercentage = new Integer(attributes.getValue("memoryPercentage")).intValue();
     }
     
     return this;
    }
    
    
    
    return null;
  } // startChild()


  public void endChild(String uri, String localName, String name, String chData) {
    if (localName.equals("Listeners"))
    {
      listeners = chData;
    }
    else if (localName.equals("DatabaseOptions"))
    {
      String dbOptionsList = chData;
      if(chData != null && chData.trim().length() > 0 )
      {
       parseListParams(chData,dbOptions);
      }
    }
    
  }
  
  
  public String getListeners()
  {
    return listeners;
  } //getListeners

  public HashMap getDBOptions()
  {
    return dbOptions;
  }
   

  /**
   * returns if archive log mode is enabled.
   * @return true if archive log mode is enabled
   */
  public boolean getArchiveLogMode()
  {
    return archiveLogMode;
  }
  
  /**
   * returns the db charset.
   * @return dbCharset
   */
  public String getDatabaseCharSet()
  {
    return dbCharset;
  } 
  
  /**
   * returns the national charset.
   * @return nationalCharSet
   */
  public String getNationalCharSet()
  {
    return nationalCharSet;
  }
  
  //returns the memory management type which can be AMM,ASMM and MANUAL
  public String getMemoryManagementType()
  {
   return memoryType;
  }
  
  //returns whether to use typical memory settings or not
  public boolean isTypicalSGA()
  {
   return typicalSGA;
  } 
 
  //returns the memory percentage
  public int getMemoryPercentage()
  {
   return memoryPercentage;
  }
  
  private void parseListParams(String list,HashMap listMap)
  {       
    StringTokenizer tokenizer = new StringTokenizer(list, ",");
    String[] params = new String[tokenizer.countTokens()];
        
    for (int i = 0; i < params.length; i++)
    {
       params[i] = tokenizer.nextToken();
       int index = params[i].indexOf("=");
       if (index > 0)
       {
           listMap.put(params[i].substring(0, index).trim(), params[i].substring(index + 1).trim());
       }
       else
       {
           listMap.put(params[i].trim(), true);
       }
    }

    return;
  }
  
}//DBSettings
