/*
 * Holds the string keys under which the validation message bundles store their texts. Each
 * constant's value is spelled exactly like its own name, so the key text in a bundle row matches
 * the identifier used in code.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

public class DbcxValidationResourceID
{
   /**
    * These keys report overall success or failure of database and PDB creation, deletion and their
    * prerequisite checks.
    */
   public static final String CREATE_DATABASE_ERROR = "CREATE_DATABASE_ERROR";
   public static final String CREATE_PDB_ERROR = "CREATE_PDB_ERROR";
   public static final String CREATE_DATABASE_PREREQS_ERROR = "CREATE_DATABASE_PREREQS_ERROR";
   public static final String DELETE_DATABASE_PREREQS_ERROR = "DELETE_DATABASE_PREREQS_ERROR";
   public static final String DELETE_DATABASE_ERROR = "DELETE_DATABASE_ERROR";
   public static final String DELETE_PDB_PREREQS_ERROR = "DELETE_PDB_PREREQS_ERROR";
   public static final String DELETE_PDB_ERROR = "DELETE_PDB_ERROR";
   public static final String CREATE_DATABASE_PREREQS_SUCCESS = "CREATE_DATABASE_PREREQS_SUCCESS";
   public static final String PREREQS_SUCCESS = "PREREQS_SUCCESS";
   public static final String CREATE_PDB_PREREQS_ERROR = "CREATE_PDB_PREREQS_ERROR";
   
   /**
    * From here on the keys cover template handling and the individual cluster, storage and
    * identity checks that are shown while they run.
    */
   public static final String CREATE_TEMPLATE_ERROR = "CREATE_TEMPLATE_ERROR";
   public static final String TEMPLATE_VALIDATION_SHORT  = "TEMPLATE_VALIDATION_SHORT";
   public static final String TEMPLATE_LOADED_SUCCESS       = "TEMPLATE_LOADED_SUCCESS";
   /**
    * The zh_TW text for this key takes a {0} argument naming the template being loaded.
    */
   public static final String TEMPLATE_LOADED_ERROR  = "TEMPLATE_LOADED_ERROR";
   /**
    * Bundles must use this exact spelling as the key, or the lookup will not find the text.
    */
   public static final String TEMPALTE_XML_SYNTACTICALLY_INCORRECT       = "TEMPALTE_XML_SYNTACTICALLY_INCORRECT";
   public static final String CHECK_NODE_ACCESSIBILITY     = "CHECK_NODE_ACCESSIBILITY";
   public static final String VALIDATE_VIPS    = "VALIDATE_VIPS";
   public static final String VALIDATE_DAEMONS   = "VALIDATE_DAEMONS";
   public static final String CHECK_STORAGE_TYPE   = "CHECK_STORAGE_TYPE";
   public static final String CHECK_RAC_LISTENERS   = "CHECK_RAC_LISTENERS";
   public static final String VALIDATE_SERVER_POOLS   = "VALIDATE_SERVER_POOLS";
   public static final String VALIDATE_FILE_LOCATIONS   = "VALIDATE_FILE_LOCATIONS";
   public static final String VALIDATE_STORAGE_SPACE   = "VALIDATE_STORAGE_SPACE";
   public static final String VALIDATE_CRS_VERSION = "VALIDATE_CRS_VERSION";
   public static final String VALIDATE_CLONE_TEMPLATE = "VALIDATE_CLONE_TEMPLATE";
   public static final String VALIDATE_DBIDENTIFICATION = "VALIDATE_DBIDENTIFICATION";
}
