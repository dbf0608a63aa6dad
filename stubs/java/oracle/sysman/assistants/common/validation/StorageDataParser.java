/*
 * Replacement for the outside storage data parser: what the storage checks need, gathered by the caller —
 * volumes (folders or +DISKGROUPs), the MB each needs (mandatory, optional), files to check and ASM compatibility.
 */
package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.HashMap;

public class StorageDataParser
{
  private ArrayList m_volumes = new ArrayList();
  private HashMap m_mandatory = new HashMap();
  private HashMap m_optional = new HashMap();
  private HashMap m_fileData = new HashMap();
  private HashMap m_asmCompatible = new HashMap();

  public ArrayList getVolumesList()
  {
    return m_volumes;
  }
  public void setVolumesList(ArrayList list)
  {
    m_volumes = list;
  }
  public HashMap getMandatorySpaceMap()
  {
    return m_mandatory;
  }
  public void setMandatoryMap(HashMap map)
  {
    m_mandatory = map;
  }
  public HashMap getOptionalSpaceMap()
  {
    return m_optional;
  }
  public void setoptionalMap(HashMap map)
  {
    m_optional = map;
  }
  /* file -> String[] of expected attributes ("not_exists": the file must not exist yet) */
  public HashMap getFileDataMap()
  {
    return m_fileData;
  }
  public HashMap getASMCompatibleMap()
  {
    return m_asmCompatible;
  }
  public void setASMCompatibleMap(HashMap map)
  {
    m_asmCompatible = map;
  }
}
