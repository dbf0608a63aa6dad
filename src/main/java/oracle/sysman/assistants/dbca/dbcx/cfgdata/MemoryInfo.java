/*
 * Reads memory settings from an XML element: the management type string, stored unchecked, a
 * typicalSGA flag and an optional percentage. It then collects each nested Param child's name and
 * value into a map that getMemoryParameter looks up.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import java.util.HashMap;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class MemoryInfo implements ConfigElement{
  public static final String AMM = "AMM"; //$NON-NLS$
  public static final String ASMM = "ASMM"; //$NON-NLS$
  public static final String MANUAL = "MANUAL"; //$NON-NLS$

  private String memoryType;
  private boolean typicalSGA = false;
  private int memoryPercentage;


  private HashMap memParams = new HashMap();

  public MemoryInfo(Attributes attributes){
    memoryType = attributes.getValue("memoryType");
    // A missing or non-true typicalSGA value yields false, since Boolean accepts only "true" in
    // any case.
    typicalSGA = new Boolean(attributes.getValue("typicalSGA"));
    if(attributes.getValue("memoryPercentage")!=null)
    memoryPercentage = new Integer(attributes.getValue("memoryPercentage"));
  }

  @Override
public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData){
    // Returning this keeps this object as the handler for Param children; a repeated name
    // overwrites the earlier value.
    if (localName.equals("Param")){
      memParams.put(attributes.getValue("name"), attributes.getValue("value"));
      return this;
    } else return null;
  }

  @Override
public void endChild(String uri, String localName, String name, String chData){
    //a leaf node
  }

  public String getMemoryManagementType(){
    return memoryType;
  }

  public boolean isTypicalSGA(){
    return typicalSGA;
  }

  public String getMemoryParameter(String name){
    return (String)memParams.get(name);
  }

  public int getMemoryPercentage(){
    return memoryPercentage;
  }
}
