package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.Variable;

/**
 * This class is used to represent a single template tag.
 * 
 */
public class Tag
{
  // initialization parameter size unit
  /**
   * initialization parameter size unit is in Bytes
   */
  public static final String    BYTES    = "Bytes";
  /**
   * initialization parameter size unit is in KB
   */
  public static final String    KBYTES   = "KB";
  /**
   * initialization parameter size unit is in MB
   */
  public static final String    MBYTES   = "MB";
  /**
   * initialization parameter size unit is in GB
   */
  public static final String    GBYTES   = "GB";
  /**
   * initialization parameter size unit is in TB
   */
  public static final String    TBYTES   = "TB";

  private String                m_tagName;
  private String                m_tagValue;

  private String                m_include      = String.valueOf(false);
  private String                m_sizeUnit     = "-1";
  private String                m_instanceName = null;

  /**
   * Constructs a tag object
   * @param tagName
   *          Tag name
   * @param tagValue
   *          Tag value
   */
  public Tag(String tagName, String tagValue)
  {
    m_tagName = tagName;
    m_tagValue = tagValue;
  }

  /**
   * Constructs a tag object
   * @param tagName
   *          Tag name
   * @param tagValue
   *          Tag value
   */
  public Tag(String tagName, int tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructs a tag object
   * @param tagName
   *          Tag name
   * @param tagValue
   *          Tag value
   */
  public Tag(String tagName, short tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructs a tag object
   * @param tagName
   *          Tag name
   * @param tagValue
   *          Tag value
   */
  public Tag(String tagName, float tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructs a tag object
   * @param tagName
   *          Tag name
   * @param tagValue
   *          Tag value
   */
  public Tag(String tagName, boolean tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructs a tag object
   * @param params
   *          DBParameter object
   */
  public Tag(DBParameter params)
  {
    m_tagName = params.getName();
    m_tagValue = String.valueOf(params.getStringValue());
    m_include = String.valueOf(params.isInclude());
    m_sizeUnit = String.valueOf(params.getUnit());
    m_instanceName = String.valueOf(params.getInstance());
  }

  /**
   * Constructs a tag object
   * @param var
   *          Variable object
   */
  public Tag(Variable var)
  {
    m_tagName = var.m_name;
    m_tagValue = var.m_value;
  }

  /**
   * Constructs a tag object
   * @param tagName
   *          Tag name
   * @param size
   *          Tag value
   * @param unitValue
   *          Tag unit value
   */
  public Tag(String tagName, int size, short unitValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(size);
    m_sizeUnit = String.valueOf(unitValue);
  }

  /**
   * Constructs a tag object
   * @param tagName
   *          Tag name
   * @param size
   *          Tag value
   * @param unitValue
   *          Tag unit value
   */
  public Tag(String tagName, int size, String unitValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(size);
    m_sizeUnit = unitValue;
  }

  /** Returns the name of the tag object
   * 
   * @return the name of the tag object
   */
  public String getName()
  {
    return m_tagName;
  }

  /**
   * Returns the name of the instance in OPS mode
   * @return the name of the instance in OPS mode
   */
  public String getInstance()
  {
    return m_instanceName;
  }

  /**
   * Returns the stored value of the tag
   * @return the stored value of the tag
   */
  public String getValue()
  {
    return m_tagValue;
  }

  /**
   * Returns the units of the tag
   * @return the units of the tag
   */
  public String getUnit()
  {
    return m_sizeUnit;
  }

  /**
   * Returns true if the tag is included and false is not included
   * @return true if the tag is included and false is not included
   */
  public String isIncluded()
  {
    return m_include;
  }

  /**
   * Sets the value of the tag
   * @param value The value of the tag
   */
  public void setValue(String value)
  {
    m_tagValue = value;
  }

  /**
   * Whether the tag need unit
   * @return true if the tag has a unit other than "-1" or "1", false otherwise
   */
  public boolean needUnitTag()
  {
    if (m_sizeUnit.equals("-1") || m_sizeUnit.equals("1"))
    {
      return false;
    }
    else
      return true;
  }

  /**
   * Whether the tag need instance name
   * @return true if the tag need instance name, false otherwise
   */
  public boolean needInstanceTag()
  {
    if (m_instanceName == null || m_instanceName.length() == 0 || m_instanceName.compareTo("null") == 0)
    {
      return false;
    }
    else
      return true;
  }

  /**
   * Return the display unit
   * @param internalUnit
   *          size unit in internally used value
   * @return the display unit
   */
  public static String getDisplayUnit(String internalUnit)
  {
    String unit = Tag.BYTES;
    if (internalUnit.equals("1"))
      unit = Tag.BYTES;
    else if (internalUnit.equals("2"))
      unit = Tag.KBYTES;
    else if (internalUnit.equals("4"))
      unit = Tag.MBYTES;
    else if (internalUnit.equals("8"))
      unit = Tag.GBYTES;
    else if (internalUnit.equals("16"))
      unit = Tag.TBYTES;
    return unit;
  }

  /**
   * Return the internal used unit
   * @param displayUnit 
   *          size unit in displayed value
   * @return the internal used unit
   */
  public static short getInternalUnit(String displayUnit)
  {
    short unit = 1;
    if (displayUnit.equals(Tag.BYTES))
      unit = 1;
    else if (displayUnit.equals(Tag.KBYTES))
      unit = 2;
    else if (displayUnit.equals(Tag.MBYTES))
      unit = 4;
    else if (displayUnit.equals(Tag.GBYTES))
      unit = 8;
    else if (displayUnit.equals(Tag.TBYTES))
      unit = 16;
    return unit;
  }
}
