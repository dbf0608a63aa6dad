/*
 * Collects Mapping child elements into a list in the order they appear. Each Mapping is built from
 * its attributes and returned so it handles its own nested content; other elements return null.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * Database datafile name mappings.
 */
public class DatafileMapping implements ConfigElement
{
  private List<Mapping> mappings = new ArrayList<Mapping>();
  public ConfigElement startChild(String      uri, 
                                    String      localName, 
                                    String      qName, 
                                    Attributes  attributes,
                                    String      chData)
  {
    
    if(localName.equals("Mapping"))
    {
      Mapping mapping = new Mapping(attributes);
      mappings.add(mapping);
      return mapping;
    }

    return null;
  } // startChild()


  public void endChild(String uri, String localName, String name, String chData)
  {
  }
  
  /**
   * Replaces the list reference; getMappings returns that same list, not a copy.
   */
  public void setMappings(List<Mapping> mappings)
  {
    this.mappings = mappings;
  }

  public List<Mapping> getMappings()
  {
    return this.mappings;
  }
}
