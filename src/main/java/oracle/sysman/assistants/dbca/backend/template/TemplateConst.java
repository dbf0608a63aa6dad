package oracle.sysman.assistants.dbca.backend.template;

/**
 * This class contains all constants used for template management
 * 
 */
public class TemplateConst
{

  /**
   * Template title element
   */
  public static final String DATABASETEMPLATE     = "DatabaseTemplate";
  /**
   * Common attribute element
   */
  public static final String COMMON_ATTRIBUTES    = "CommonAttributes";
  /**
   * Initialization parameter element
   */
  public static final String INITPARAM_ATTRIBUTES = "InitParamAttributes";
  /**
   * Storage attribute element
   */
  public static final String STORAGEATTRIBUTES    = "StorageAttributes";
  /**
   * Custom scripts element
   */
  public static final String CUSTOM_SCRIPTS       = "CustomScripts";
  /**
   * Variable element
   */
  public static final String VARIABLES            = "Variables";
  /**
   * Datafile id element
   */
  public static final String ID                   = "id";
  /**
   * Database size unit attribute
   */
  public static final String UNIT             = "unit";
  /**
   * Value attribute
   */
  public static final String VALUE            = "value";
  /**
   * Included attribute
   */
  public static final String INCLUDED         = "included";
  /**
   * Name attribute
   */
  public static final String NAME             = "name";
  /**
   * Description attribute
   */
  public static final String DESCRIPTION      = "description";
  /**
   * Instance name attribute
   */
  public static final String INSTANCE         = "instance";
}
