/*
 * Defines the fixed set of database-assistant backend step identifiers as shared static constants,
 * plus a lookup into the backend string bundle. Each constant is built once, when the class is
 * first loaded, by passing StepID an identifier matching the field name and a fully qualified
 * class name. Callers refer to these constants instead of building their own StepID values.
 * getString reads from a ResourceBundle fetched once through BackendResource when the class
 * initialises.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

import oracle.sysman.assistants.util.step.StepID;

/**
 * Holds only static members, so callers use the constants and getString without creating an
 * instance.
 */
public class DBCAStepID
{
    /**
     * The _OPS variants name separate classes from their plain counterparts, so single-instance
     * and OPS flows can use different steps for the same stage.
     */
    public final static StepID INSTANCE_CREATION   = new StepID("INSTANCE_CREATION","oracle.sysman.assistants.dbca.backend.InstanceStep");
    public final static StepID INSTANCE_CREATION_OPS   = new StepID("INSTANCE_CREATION_OPS","oracle.sysman.assistants.dbca.backend.InstanceStepOPS");
    public final static StepID INSTANCE_ADDITION_OPS  = new StepID("INSTANCE_ADDITION_OPS", "oracle.sysman.assistants.dbca.backend.AddInstanceStep");
    public final static StepID INSTANCE_DELETION_OPS  = new StepID("INSTANCE_DELETION_OPS", "oracle.sysman.assistants.dbca.backend.DeleteInstanceStep");
    
    /**
     * The two strings given to each StepID are passed as separate literals, so renaming a field
     * does not change its identifier string, and moving a class means editing its literal here.
     */
    public final static StepID POST_DB_CREATION    = new StepID("POST_DB_CREATION","oracle.sysman.assistants.dbca.backend.PostDBCreationStep");
    public final static StepID POST_DB_CONFIGURE   = new StepID("POST_DB_CONFIGURE","oracle.sysman.assistants.dbca.backend.PostDBConfigureStep");
    public final static StepID PRE_DB_CONFIGURE    = new StepID("PRE_DB_CONFIGURE","oracle.sysman.assistants.dbca.backend.PreDBConfigureStep");
    public final static StepID CUSTOM_SCRIPT = new StepID("CUSTOM_SCRIPT","oracle.sysman.assistants.dbca.backend.CustomScriptStep");
    public final static StepID DB_ENTRY     = new StepID("DB_ENTRY","oracle.sysman.assistants.dbca.backend.DBEntryStep");
    public final static StepID DB_CREATE_FILES     = new StepID("DB_CREATE_FILES","oracle.sysman.assistants.dbca.backend.DBCreateFilesStep");
    public final static StepID DB_CATALOG     = new StepID("DB_CATALOG","oracle.sysman.assistants.dbca.backend.DBCatalogStep");
    public final static StepID SQL_PLUS_HELP   = new StepID("SQL_PLUS_HELP", "oracle.sysman.assistants.dbca.backend.SqlPlusHelpDBOptionStep");
    /**
     * This entry is the only one whose class name lies outside the dbca.backend package; it points
     * into util.step.network.
     */
    public final static StepID CONFIGURE_SERVICES = new StepID("CONFIGURE_SERVICES","oracle.sysman.assistants.util.step.network.ConfigureHAServicesStep");
    
    /**
     * The clone-related identifiers are grouped here; some class names end in Step and some do
     * not, so each literal must match its class exactly.
     */
    public final static StepID CLONE_DATA_GATHERING    = new StepID("CLONE_DATA_GATHERING","oracle.sysman.assistants.dbca.backend.CloneDataGatheringStep");
    public final static StepID CLONE_DATA_JARRING    = new StepID("CLONE_DATA_JARRING","oracle.sysman.assistants.dbca.backend.CloneDataJarringStep");
    public final static StepID CLONE_RMAN_COMPRESSION    = new StepID("CLONE_RMAN_COMPRESSION","oracle.sysman.assistants.dbca.backend.CloneRmanCompressionStep");
    public final static StepID CLONE_DB_CREATION_UNJAR   = new StepID("CLONE_DB_CREATION_UNJAR","oracle.sysman.assistants.dbca.backend.CloneDBUnjarringStep");
    public final static StepID CLONE_DB_CREATION_RMAN_RESTORE   = new StepID("CLONE_DB_CREATION_RMAN_RESTORE","oracle.sysman.assistants.dbca.backend.CloneRmanRestoreStep");
    public final static StepID CLONE_TEMPLATE_GEN    = new StepID("CLONE_TEMPLATE_GEN","oracle.sysman.assistants.dbca.backend.CloneTemplateGenStep");
    public final static StepID CLONE_DB_CREATION_SETUP   = new StepID("CLONE_DB_CREATION_SETUP","oracle.sysman.assistants.dbca.backend.CloneDBSetupStep");
    public final static StepID CLONE_POST_CREATE_SCRIPTS   = new StepID("CLONE_POST_CREATE_SCRIPTS","oracle.sysman.assistants.dbca.backend.ClonePostCreateScripts");
    public final static StepID CLONE_DB_CREATION   = new StepID("CLONE_DB_CREATION","oracle.sysman.assistants.dbca.backend.CloneDBCreationStep");

    /**
     * The identifier GEN_TEMPLATE_FROM_DB maps to DatabaseAttributesStep, so the field name and
     * the class name differ here.
     */
    public final static StepID GEN_TEMPLATE_FROM_DB   = new StepID("GEN_TEMPLATE_FROM_DB","oracle.sysman.assistants.dbca.backend.DatabaseAttributesStep");

    // added for delete database
    public final static StepID SHUTDOWN_INSTANCE   = new StepID("SHUTDOWN_INSTANCE","oracle.sysman.assistants.dbca.backend.ShutdownInstanceStep");
    /**
     * The _OPS variant maps to a separate class name, DeleteDatafilesStepOPS.
     */
    public final static StepID DELETE_DATAFILES   = new StepID("DELETE_DATAFILES","oracle.sysman.assistants.dbca.backend.DeleteDatafilesStep");
    public final static StepID DELETE_DATAFILES_OPS   = new StepID("DELETE_DATAFILES_OPS","oracle.sysman.assistants.dbca.backend.DeleteDatafilesStepOPS");
	//for account lock step
    public final static StepID ACCOUNT_LOCK  = new StepID("ACCOUNT_LOCK","oracle.sysman.assistants.dbca.backend.AccountLockStep");

    // Copy jarring steps
    public final static StepID COPY_JAR  = new StepID("COPY_JAR","oracle.sysman.assistants.dbca.backend.CopyJarStep");
    
    // post instance management steps
    public final static StepID POST_INSTANCE_MGMT  = new StepID("POST_INSTANCE_MGMT","oracle.sysman.assistants.dbca.backend.PostInstanceMgmtStep");
    
    //Pluggable Database Steps
    public final static StepID PDB_DATA_GATHERING   = new StepID("PDB_DATA_GATHERING","oracle.sysman.assistants.dbca.backend.PDBDataGatheringStep");
    /**
     * The pluggable-database identifiers are grouped here; POST_CDB_PDB_CREATION maps to
     * CreatePDBAfterCDBCreationStep, not a class named after the constant.
     */
    public final static StepID UNPLUG_DATABASE   = new StepID("UNPLUG_DATABASE","oracle.sysman.assistants.dbca.backend.UnplugDatabaseStep");
    public final static StepID DELETE_PLUGGABLE_DATABASE   = new StepID("DELETE_PLUGGABLE_DATABASE","oracle.sysman.assistants.dbca.backend.DeletePluggableDatabaseStep");
    public final static StepID PLUG_DATABASE   = new StepID("PLUG_DATABASE","oracle.sysman.assistants.dbca.backend.PlugDatabaseStep");
    public final static StepID POST_PDB_CREATION = new StepID("POST_PDB_CREATION","oracle.sysman.assistants.dbca.backend.PostPDBCreationStep");
    public final static StepID POST_CDB_PDB_CREATION = new StepID("POST_CDB_PDB_CREATION","oracle.sysman.assistants.dbca.backend.CreatePDBAfterCDBCreationStep");
    public final static StepID PDB_CONFIGURATION= new StepID("PDB_CONFIGURATION","oracle.sysman.assistants.dbca.backend.PDBConfigureStep");
    
    /**
     * Resolved in the static initialiser, so a failure in BackendResource surfaces the first time
     * this class is touched, even by code that only reads a StepID constant.
     */
    private static ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
    
    /**
     * Delegates straight to ResourceBundle.getString, so an unknown id throws
     * MissingResourceException and a null id throws NullPointerException instead of returning a
     * default.
     */
    public static String  getString(String id){
        return rbundle.getString(id);
    }
}
