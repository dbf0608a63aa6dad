/*
 * Replacement for the outside storage description of a request: storage type, database and recovery areas
 * (attributes storageType, databaseArea, recoveryArea) and the <Mapping> children of the request, which are the
 * caller's own mapping elements (created by name, see MAPPING_CLASS) and picked out by their getType().
 */
package oracle.sysman.assistants.common.cfgdata;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

public class StorageInfo implements ConfigElement
{
  /* the request's mapping element: a ConfigElement with a constructor taking the Attributes and a getType() */
  static final String MAPPING_CLASS = "oracle.sysman.assistants.dbca.dbcx.cfgdata.Mapping";

  private String m_storageType;
  private String m_databaseArea;
  private String m_recoveryArea;
  private final List<ConfigElement> m_mappings = new ArrayList<ConfigElement>();

  public StorageInfo(Attributes atts)
  {
    m_storageType = value(atts, "storageType");
    m_databaseArea = value(atts, "databaseArea");
    m_recoveryArea = value(atts, "recoveryArea");
  }

  private static String value(Attributes atts, String name)
  {
    String v = atts == null ? null : atts.getValue(name);
    return v == null ? null : v.trim();
  }

  public String getStorageType()
  {
    return m_storageType;
  }
  public String getDatabaseArea()
  {
    return m_databaseArea;
  }
  public String getRecoveryArea()
  {
    return m_recoveryArea;
  }

  /* the mappings of a file type (CONTROLFILE, DATAFILE, ...) */
  public List getMappings(String type)
  {
    List<ConfigElement> out = new ArrayList<ConfigElement>();
    for (ConfigElement m : m_mappings)
    {
      try
      {
        Object t = m.getClass().getMethod("getType").invoke(m);
        if (type == null || type.equalsIgnoreCase(String.valueOf(t)))
        {
          out.add(m);
        }
      }
      catch (ReflectiveOperationException e)
      {
        Trace.out("StorageInfo: mapping without a type: " + e);
      }
    }
    return out;
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("DatabaseArea"))
    {
      return null;
    }
    if (localName.equals("Mapping"))
    {
      try
      {
        ConfigElement m = (ConfigElement) Class.forName(MAPPING_CLASS).getConstructor(Attributes.class).newInstance(attributes);
        m_mappings.add(m);
        return m;
      }
      catch (ReflectiveOperationException e)
      {
        Trace.out("StorageInfo: cannot create a mapping: " + e);
      }
    }
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("DatabaseArea"))
    {
      m_databaseArea = chData;
    }
    else if (localName.equals("RecoveryArea"))
    {
      m_recoveryArea = chData;
    }
    else if (localName.equals("StorageType"))
    {
      m_storageType = chData;
    }
  }
}
