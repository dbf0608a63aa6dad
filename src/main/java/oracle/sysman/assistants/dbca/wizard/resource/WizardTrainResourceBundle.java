/*
 * Supplies the wizard's display text as a Java resource bundle: page names and short tags for the
 * navigation pane, application splash, logo and name entries, and a short and a long help text for
 * each input control. Everything is one static two-column table of key and value that
 * ListResourceBundle turns into a lookup map. Page entries use the keys "<page>.name" and
 * "<page>.tag". Control entries use "<Page>.<control>.conciseHelpText" and
 * "<Page>.<control>.extendedHelpText". A caller finds a string with getString on the loaded
 * bundle. A key absent here, and absent from any parent bundle, makes that call throw
 * MissingResourceException.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import java.util.ListResourceBundle;

/*
  DESCRIPTION:
  Contains a list of navigation pane items for a wizard in a resource bundle.
*/
public class WizardTrainResourceBundle extends ListResourceBundle {

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static table itself, not a copy, so every call returns the same array
        // object. ListResourceBundle calls this lazily on the first key lookup and copies the rows
        // into its own hash map. Rows changed in the returned array after that first lookup
        // therefore do not show up in a bundle instance that is already loaded. A null key or a
        // null value in any row makes that first load fail with NullPointerException.
        return contents;
    }

    /**
     * Each row is {key, value}. Both are Strings here, and getString casts the value to String.
     * Row order does not affect lookup, but if two rows share a key, the later row wins when the
     * rows are loaded into the map. A key written as "DatabaseOperationsPage.createDBrb" +
     * ".conciseHelpText" is a compile-time constant concatenation, so the bundle sees the single
     * key "DatabaseOperationsPage.createDBrb.conciseHelpText". A new help entry must keep the
     * ".conciseHelpText" or ".extendedHelpText" suffix with its leading dot. The splash and logo
     * values are slash-rooted path strings, and the rest are text shown in the wizard.
     */
    private static final Object[][] contents = {
        
        { "application.splash", "/oracle/sysman/assistants/util/wizard/images/splash.png" },
        { "application.logo", "/oracle/sysman/assistants/util/wizard/images/logo.png" },
        { "application.name", "Database Configuration Assistant" },

        
        { "databaseOperationPage.name", "Database Operation" },
        { "databaseOperationPage.tag", "Database Operation" },

        { "racPlacement.name", "Database Placement" },
        { "racPlacement.tag", "Database Placement" },

        { "templateManagementPage.name", "Template Management" },
        { "templateManagementPage.tag", "Template Management" },

        { "databaseTemplatePage.name", "Database Template" },
        { "databaseTemplatePage.tag", "Database Template" },

        { "sourceDatabaseTemplatePage.name", "Source Database Template" },
        { "sourceDatabaseTemplatePage.tag", "Source Database Template" },

        { "templatePropertiesPage.name", "Template Properties" },
        { "templatePropertiesPage.tag", "Template Properties" },

        { "databaseFilesLocationPage.name", "Database Files Location" },
        { "databaseFilesLocationPage.tag", "Database Files Location" },

        { "sourceDatabasePage.name", "Source Database" },
        { "sourceDatabasePage.tag", "Source Database" },

        { "templateDataProperitesPage.name", "Template Properties" },
        { "templateDataPropertiesPage.tag", "Template Properties" },

        { "deleteDatabasePage.name", "Delete Database" },
        { "deleteDatabasePage.tag", "Delete Database" },

        { "selectModePage.name", "Creation Mode" },
        { "selectModePage.tag", "Creation Mode" },

        { "dataVaultCredentialsPage.name", "Database Vault & Label Security" },
        { "dataVaultCredentialsPage.tag", "Database Vault & OLS" },

        // Instance Setup
        { "instanceOperationPage.name", "Instance Operation" },
        { "instanceOperationPage.tag", "Instance Operation" },

        { "databasePasswordPage.name", "Database List" },
        { "databasePasswordPage.tag", "Database List" },

        { "databaseListPage.name", "Database List" },
        { "databaseListPage.tag", "Database List" },

        { "listInstancePage.name", "List Instance" },
        { "listInstancePage.tag", "List Instance" },

        { "addInstancePage.name", "Add Instance" },
        { "addInstancePage.tag", "Add Instance" },

        //DB Creation Pages
        { "databaseTypePage.name", "Database Template" },
        { "databaseTypePage.tag", "Database Template" },

        { "databaseIdentificationPage.name", "Database Identification" },
        { "databaseIdentificationPage.tag", "Database Identification" },
        
        {"racDatabaseIdentificationPage.name", "Database Identification"},
        {"racDatabaseIdentificationPage.tag", "Database Identification"},

        { "networkConfigurationPage.name", "Network Configuration" },
        { "networkConfigurationPage.tag", "Network Configuration" },

        { "dbDVConfigPage.name", "Database Options" },
        { "dbDVConfigPage.tag", "Database Options" },

        { "connectionModePage.name", "Connection Mode" },
        { "connectionModePage.tag", "Connection Mode" },

        { "dataVaultCredentials.name", "Database Vault Credentials" },
        { "dataVaultCredentials.tag", "Database Vault Credentials" },


        { "databaseCredentialsPage.name", "Database Credentials" },
        { "databaseCredentialsPage.tag", "Database Credentials" },

        { "storageLocationsPage.name", "Storage Locations" },
        { "storageLocationsPage.tag", "Storage Locations" },

        { "databaseOptionsPage.name", "Database Options" },
        { "databaseOptionsPage.tag", "Database Options" },

        { "initParamsPage.name", "Initialization Parameters" },
        { "initParamsPage.tag", "Initialization Parameters" },

        { "creationOptionsPage.name", "Creation Options" },
        { "creationOptionsPage.tag", "Creation Options" },

        { "progressPage.name", "Progress Page" },
        { "progressPage.tag", "Progress Page" },

        { "managePluggableDatabasesPage.name", "Manage Pluggable Databases" },
        { "managePluggableDatabasesPage.tag", "Manage Pluggable Databases" },

        { "createPluggableDatabasePage.name", "Create Pluggable Database" },
        { "createPluggableDatabasePage.tag", "Create Pluggable Database" },

        { "pdbDBOption.name", "Pluggable Database Options" },
        { "pdbDBOption.tag", "Pluggable Database Options" },

        { "unplugDatabasePage.name", "Unplug Pluggable Database" },
        { "unplugDatabasePage.tag", "Unplug Pluggable Database" },

        { "deletePDB.name", "Delete Pluggable Database" },
        { "deletePDB.tag", "Delete Pluggable Database" },

        { "PDBList.name", "Pluggable Database List" },
        { "PDBList.tag", "Pluggable Database List" },

        { "ConfigurePluggableDB.name", "Pluggable Database Options" },
        { "ConfigurePluggableDB.tag", "Pluggable Database Options" },

        { "summaryPage.name", "Summary" },
        { "summryPage.tag", "Summary" },
        
        { "validation.tag", "Prerequisite Checks" },
        { "validation.name", "Prerequisite Checks" },
        
        { "dataVaultExistingUsers.tag", "Database Vault Credentials" },
        { "dataVaultExistingUsers.name", "Database Vault Credentials" },

        { "managementOptionPage.tag", "Management Options" },
        { "managementOptionPage.name", "Management Options" },
        
        { "customizePDBFilesPage.tag", "PDB Datafile Locations" },
        { "customizePDBFilesPage.name", "PDB Datafile Locations" },

        { "completionPage.name", "Finish" },
        { "completionPage.tag", "Finish" },


        { "DatabaseOperationsPage.createDBrb" + ".conciseHelpText", "Create a new database" },
        { "DatabaseOperationsPage.createDBrb" + ".extendedHelpText", 
        "Select this option to create a new database" },
        { "DatabaseOperationsPage.configureDBrb" + ".conciseHelpText", "Configure an existing database" },
        { "DatabaseOperationsPage.configureDBrb" + ".extendedHelpText", 
        "Select this option to configure an existing database" },
        { "DatabaseOperationsPage.deletedbrb" + ".conciseHelpText", "Delete an existing database" },
        { "DatabaseOperationsPage.deletedbrb" + ".extendedHelpText", 
        "Select this option to delete an existing database and all its associated files" },
        { "DatabaseOperationsPage.instmgmtrb" + ".conciseHelpText", "Manage Database Instance" },
        { "DatabaseOperationsPage.instmgmtrb" + ".extendedHelpText", 
        "Select this option to add or delete an instance from an existing admin-managed Oracle Real Application Clusters database." },
        { "DatabaseOperationsPage.templaterb" + ".conciseHelpText", "Manage Database templates" },
        { "DatabaseOperationsPage.templaterb" + ".extendedHelpText", 
        "Select this option to create and manage a database template" },
        { "DatabaseOperationsPage.pdbrb" + ".conciseHelpText", "Manage Pluggable Database" },
        { "DatabaseOperationsPage.pdbrb" + ".extendedHelpText", 
        "Select this option to create, delete or unplug a Pluggable Database" },
        
        { "TypicalDatabaseConfPage.cdbCheckBox" + ".conciseHelpText", "Enable Database Consolidation" },
        { "TypicalDatabaseConfPage.cdbCheckBox" + ".extendedHelpText", 
        "Creates a database container for consolidating " + 
        "multiple databases into a single database."},
        
        { "TypicalDatabaseConfPage.txtGDBName" + ".conciseHelpText", "Global Database Name" },
        { "TypicalDatabaseConfPage.txtGDBName" + ".extendedHelpText", 
        "An Oracle database is uniquely identified by a Global Database "
        + "Name, typically of the form \"name.domain\"." },

        { "TypicalDatabaseConfPage.cbxStorageType" + ".conciseHelpText", "Storage Type" },
        { "TypicalDatabaseConfPage.cbxStorageType" + ".extendedHelpText", 
        "Select storage type for Database files and Archive files."},

        { "TypicalDatabaseConfPage.txtStorageLoc" + ".conciseHelpText", "Database Files Location" },
        { "TypicalDatabaseConfPage.txtStorageLoc" + ".extendedHelpText",   
        "Specify location for database files."},

        { "TypicalDatabaseConfPage.txtRecoveryLoc" + ".conciseHelpText", "Fast Recovery Area" },
        { "TypicalDatabaseConfPage.txtRecoveryLoc" + ".extendedHelpText", 
        "Default location for archive logs and backups."},

        { "TypicalDatabaseConfPage.pwdAdminPassword" + ".conciseHelpText", "Administrative Password" },
        { "TypicalDatabaseConfPage.pwdAdminPassword" + ".extendedHelpText", 
        "This password will be set for all database users that are left unlocked." },
        
        { "TypicalDatabaseConfPage.m_pdbName" + ".conciseHelpText", "Enter Pluggable Database Name" },
        { "TypicalDatabaseConfPage.m_pdbName" + ".extendedHelpText", 
        "PDB name is used as service name, it is recommended to be unique across all databases on a host or cluster." },

        { "UIModeSelection.typicalrb" + ".conciseHelpText", "Typical configuration" },
        { "UIModeSelection.typicalrb" + ".extendedHelpText", 
        "Allows typical configuration of database."},

        { "UIModeSelection.advancerb" + ".conciseHelpText", "Advanced customization" },
        { "UIModeSelection.advancerb" + ".extendedHelpText", 
        "Allows customization of various database parameters and different " +
        "passwords for Administrator user accounts."},

        { "DatabaseNamePage.txtSID" + ".conciseHelpText", "Enter Oracle System Identifier" },
        { "DatabaseNamePage.txtSID" + ".extendedHelpText",
        "The System Identifier (SID) defines the name of an Oracle Database instance."},
        { "DatabaseNamePage.m_cdbCheckBox" + ".conciseHelpText", "Select to Create Container Database" },
        { "DatabaseNamePage.m_cdbCheckBox" + ".extendedHelpText",
        "Select this option to create the database as Container Database"},
        { "DatabaseNamePage.m_noOfPDB" + ".conciseHelpText", "Enter Number of Pluggable Database" },
        { "DatabaseNamePage.m_noOfPDB" + ".extendedHelpText",
        "When creating more than one PDB, a unique PDB name generated for each PDB by appending sequence number."},
        { "DatabaseNamePageRAC.txtSrvName" + ".conciseHelpText", "Enter Service name for Oracle RAC One Node" },
        { "DatabaseNamePageRAC.txtSrvName" + ".extendedHelpText",
        "Service name to be used by applications to connect to the RAC One Node database and to facilitate online relocation."},
        { "DatabaseNamePage.m_createPDBs" + ".conciseHelpText", "Create a CDB with one or more PDBs" },
        { "DatabaseNamePage.m_createPDBs" + ".extendedHelpText",
        "Select this option to create a CDB with one or more PDBs."},
        { "DatabaseNamePage.m_createPDBs_SE" + ".conciseHelpText", "Create a CDB with one PDB" },
        { "DatabaseNamePage.m_createPDBs_SE" + ".extendedHelpText",
        "Select this option to create a CDB with one PDB."},
        { "DatabaseNamePage.m_doNotCreatePDB" + ".conciseHelpText", "Create an empty CDB" },
        { "DatabaseNamePage.m_doNotCreatePDB" + ".extendedHelpText",
        "Select this option to create an empty CDB without any PDB in it"},
        { "DatabaseNamePage.m_pdbPrefix" + ".conciseHelpText", "Enter PDB Name Prefix" },
        { "DatabaseNamePage.m_pdbPrefix" + ".extendedHelpText",
        "Prefix used to generate PDB names when creating more than one PDB."},
        
        { "PasswordPage.rbDiffPwd" + ".conciseHelpText", "Specify different password" },
        { "PasswordPage.rbDiffPwd" + ".extendedHelpText", 
        "Select this option to enter different password for each user account listed in the table."},

        { "PasswordPage.rbSamePwd" + ".conciseHelpText", "Specify same password" },
        { "PasswordPage.rbSamePwd" + ".extendedHelpText", 
        "Select this option to enter same password for all user accounts." },

        { "PasswordPage.password" + ".conciseHelpText", "Enter Password" },
        { "PasswordPage.password" + ".extendedHelpText", 
        "Enter password for all accounts."},
        
        { "PasswordPage.cnfrmPwd" + ".conciseHelpText", "Confirm Password" },
        { "PasswordPage.cnfrmPwd" + ".extendedHelpText", 
        "Re-enter the same password for all accounts."},
        
        { "PasswordPage.winUserPassword" + ".conciseHelpText", "Oracle Home User Password" },
        { "PasswordPage.winUserPassword" + ".extendedHelpText",
        "Enter Oracle Home User Password."},
        
        { "PasswordPage.winUserPasswordDisable" + ".conciseHelpText", "Oracle Home User Password" },
        { "PasswordPage.winUserPasswordDisable" + ".extendedHelpText",
        "Oracle Home User Password was retrieved from secure wallet."},
        
        { "DatabaseAreaPage.cbxStorageType" + ".conciseHelpText", "Select Storage Option" },
        { "DatabaseAreaPage.cbxStorageType" + ".extendedHelpText", 
        "Select the storage option for the database files."},

        { "DatabaseAreaPage.cbxFRAStorageType" + ".conciseHelpText", "Select Fast Recovery Area" },
        { "DatabaseAreaPage.cbxFRAStorageType" + ".extendedHelpText", 
        "Select the storage option for the Fast Recovery Area."},

        { "DatabaseAreaPage.m_templateLocationsChkBox" + ".conciseHelpText", "Use Template Locations" },
        { "DatabaseAreaPage.m_templateLocationsChkBox" + ".extendedHelpText", 
        "Select this option to use the file locations as defined in DBCA template."},

        { "DatabaseAreaPage.m_databaseDestChkBox" + ".conciseHelpText", "Use common location" },
        { "DatabaseAreaPage.m_databaseDestChkBox" + ".extendedHelpText", 
        "Select this option to use a common location for all database files."},

        { "DatabaseAreaPage.m_dbCreateFileDestEdit" + ".conciseHelpText", "Enter database location Area" },
        { "DatabaseAreaPage.m_dbCreateFileDestEdit" + ".extendedHelpText", 
        "Enter a common location for all database files."},

        { "DatabaseAreaPage.m_omfChkBox" + ".conciseHelpText", "Use Oracle Managed Files" },
        { "DatabaseAreaPage.m_omfChkBox" + ".extendedHelpText",
        "Using Oracle Managed Files simplifies the management of database."},

        { "DatabaseAreaPage.m_recoveryAreaChkBox" + ".conciseHelpText", "Select Fast Recovery Area option" },
        { "DatabaseAreaPage.m_recoveryAreaChkBox" + ".extendedHelpText",
        "Use the Fast Recovery Area field to specify the location and size of your fast " +
        "recovery area."},

        { "DatabaseAreaPage.m_dbRecoveryFileDestEdit" + ".conciseHelpText", "Enter Fast Recovery Area Location" },
        { "DatabaseAreaPage.m_dbRecoveryFileDestEdit" + ".extendedHelpText",
        "Enter Fast Recovery Area location that provides a centralized disk location for backup and recovery files."},

        { "DatabaseAreaPage.m_dbRecoveryFileSizeEdit" + ".conciseHelpText", "Enter Fast Recovery Area size" },
        { "DatabaseAreaPage.m_dbRecoveryFileSizeEdit" + ".extendedHelpText", 
        "Enter a Fast Recovery Area(FRA) size, A typical recommended FRA size is 2 times the database files size."},

        { "DatabaseAreaPage.m_enableArchiveChkBox" + ".conciseHelpText", "Select to enable Archiving" },
        { "DatabaseAreaPage.m_enableArchiveChkBox" + ".extendedHelpText", 
        "Select this option to enable the database to archive its redo logs."},

        { "RacPlacementPage.newSPrb" + ".conciseHelpText", "Create New Server Pool"},
        { "RacPlacementPage.newSPrb" + ".extendedHelpText", 
        "Specify server pool name and cardinality."},
        
        { "RacPlacementPage.newSPrbBC" + ".conciseHelpText", "Create New Server Pool" },
        { "RacPlacementPage.newSPrbBC" + ".extendedHelpText",
        "Specify server pool name and cardinality. "
        + "To create Parallel Query (PQ) database, specify PQ server pool name and cardinality."},
        
        { "RacPlacementPage.existingSPrb" + ".conciseHelpText", "Use Exisiting Server Pool" },
        { "RacPlacementPage.existingSPrb" + ".extendedHelpText", 
        "Use Exisiting Server Pool to create policy managed database."},
        
        { "RacPlacementPage.existingSPrbBC" + ".conciseHelpText", "Use Exisiting Server Pool" },
        { "RacPlacementPage.existingSPrbBC" + ".extendedHelpText", 
        "To create Parallel Query (PQ) database, choose server pool with \"rim\" category."},
        
        { "RacPlacementPage.txtSPName" + ".conciseHelpText", "Server Pool Name." },
        { "RacPlacementPage.txtSPName" + ".extendedHelpText", 
        "New server pool will consist of \"hub\" nodes."},
        
        { "RacPlacementPage.txtSPNameNoBC" + ".conciseHelpText", "Server Pool Name." },
        { "RacPlacementPage.txtSPNameNoBC" + ".extendedHelpText", 
        "Specify server pool name."},
        
        { "RacPlacementPage.txtSPNameOpt" + ".conciseHelpText", "Parallel Query Server Pool Name." },
        { "RacPlacementPage.txtSPNameOpt" + ".extendedHelpText", 
        "New Parallel Query server pool will consist of \"leaf\" nodes."},
        

        { "DirectoryServiceConfigPage.registerDB" + ".conciseHelpText", "Register the Database" },
        { "DirectoryServiceConfigPage.registerDB" + ".extendedHelpText", 
        "Select this option to register the database with Directory Server."},

        { "DirectoryServiceConfigPage.dontRegisterDB" + ".conciseHelpText", "Do not register the Database" },
        { "DirectoryServiceConfigPage.dontRegisterDB" + ".extendedHelpText", 
        "Select this option to skip database registration with Directory Server."},

        { "DirectoryServiceConfigPage.keepRegnDB" + ".conciseHelpText", "Keep Database Registered" },
        { "DirectoryServiceConfigPage.keepRegnDB" + ".extendedHelpText", 
        "Select this option to keep database registered with Directory Server."},

        { "DirectoryServiceConfigPage.unRegisterDB" + ".conciseHelpText", "Unregister Database" },
        { "DirectoryServiceConfigPage.unRegisterDB" + ".extendedHelpText", 
        "Select this option to un-register the database from Directory Server."},
        
        { "DirectoryServiceConfigPage.m_customDBEdit" + ".conciseHelpText", "Database Common Name (CN)" },
        { "DirectoryServiceConfigPage.m_customDBEdit" + ".extendedHelpText", 
        "Specify a database common name. "
        + "Common name will be used for registering database with Directory Server."},

        { "DirectoryServiceConfigPage.m_userDNEdit" + ".conciseHelpText", "Enter user DN" },
        { "DirectoryServiceConfigPage.m_userDNEdit" + ".extendedHelpText", 
        "Specify distinguished name (DN), that uniquely identifies a user in the Directory Server."},

        { "DirectoryServiceConfigPage.m_userpasswordEdit" + ".conciseHelpText", "Enter Password" },
        { "DirectoryServiceConfigPage.m_userpasswordEdit" + ".extendedHelpText", 
        "Specify Directory Server Password."},

        { "DirectoryServiceConfigPage.m_walletPassEdit" + ".conciseHelpText", "Enter Oracle Wallet Password" },
        { "DirectoryServiceConfigPage.m_walletPassEdit" + ".extendedHelpText", 
        "Specify a Oracle wallet password."},

        { "DirectoryServiceConfigPage.m_walletPassConfirmEdit" + ".conciseHelpText", "Confirm Wallet Password" },
        { "DirectoryServiceConfigPage.m_walletPassConfirmEdit" + ".extendedHelpText",
        "Re-enter wallet password for confirmation."},

        
        { "VaultCredentialsPage.m_configDV" + ".conciseHelpText", "Enable Database Vault" },
        { "VaultCredentialsPage.m_configDV" + ".extendedHelpText", 
        "Select this option to enable Database Vault. This will also enable "
        + "Oracle Label Security if not already enabled."},
        
        { "VaultCredentialsPage.m_ownerNameEdit" + ".conciseHelpText", "Enter Database Vault Owner user name" },
        { "VaultCredentialsPage.m_ownerNameEdit" + ".extendedHelpText",
        "Database Vault Owner user can run Oracle Database Vault reports and monitor Oracle Database Vault."},
        
        { "VaultCredentialsPage.m_ownerConfirmEdit" + ".conciseHelpText", "Enter Password" },
        { "VaultCredentialsPage.m_ownerConfirmEdit" + ".extendedHelpText",
        "Enter Database Vault owner password."},
        
        { "VaultCredentialsPage.m_ownerNameConfirmEdit" + ".conciseHelpText", "Confirm Password" },
        { "VaultCredentialsPage.m_ownerNameConfirmEdit" + ".extendedHelpText", 
        "Re-enter the same password for Database Vault owner."},

        { "VaultCredentialsPage.m_managerChkbox" + ".conciseHelpText", "Select to create separate account manager" },
        { "VaultCredentialsPage.m_managerChkbox" + ".extendedHelpText",
        "Users who are granted this role can create and maintain database accounts and profiles."},
        
        { "VaultCredentialsPage.m_accountEdit" + ".conciseHelpText", "Enter Database Vault manager account name" },
        { "VaultCredentialsPage.m_accountEdit" + ".extendedHelpText",  
        "Database Vault manager users can create and maintain database accounts and profiles."},

        { "VaultCredentialsPage.m_managerEdit" + ".conciseHelpText", "Enter Password" },
        { "VaultCredentialsPage.m_managerEdit" + ".extendedHelpText", 
        "Enter Database Vault manager password."},

        { "VaultCredentialsPage.m_managerConfirmEdit" + ".conciseHelpText", "Confirm Password" },
        { "VaultCredentialsPage.m_managerConfirmEdit" + ".extendedHelpText", 
        "Re-enter the same passwaord for Database Vault manager."},

        { "VaultCredentialsPage.m_configOLS" + ".conciseHelpText", "Enable Oracle Label security" },
        { "VaultCredentialsPage.m_configOLS" + ".extendedHelpText", 
        "Select this option to enable Oracle Label Security."},

        { "VaultCredentialsPage.m_olsOIDCheckBox" + ".conciseHelpText", "Configure Oracle Label Security with Oracle Internet Directory" },
        { "VaultCredentialsPage.m_olsOIDCheckBox" + ".extendedHelpText", 
        "If Oracle Internet Directory is configured then select this option to register the database with Directory service."},
        
        { "VaultExistingUserPanel.m_ownerNameEdit" + ".conciseHelpText", "Enter Database Vault Owner user name" },
        { "VaultExistingUserPanel.m_ownerNameEdit" + ".extendedHelpText",
        "Enter a new Vault Owner user to create or select one from existing users."},

        { "VaultExistingUserPanel.m_accountEdit" + ".conciseHelpText", "Enter Database Vault manager account name" },
        { "VaultExistingUserPanel.m_accountEdit" + ".extendedHelpText",
        "Enter a new Vault manager user to create or select one from existing users."},
        
        { "VaultExistingUserPanel.m_lbacsysPassword" + ".conciseHelpText", "Enter LBACSYS user Password" },
        { "VaultExistingUserPanel.m_lbacsysPassword" + ".extendedHelpText", 
        "LBACSYS credentials are required to configure OLS with OID"},
        
        { "VaultExistingUserPanel.m_userDN" + ".conciseHelpText", "Enter user DN" },
        { "VaultExistingUserPanel.m_userDN" + ".extendedHelpText", 
        "Specify distinguished name (DN), that uniquely identifies a user in the Directory Server."},
        
        { "VaultExistingUserPanel.m_userDNPassword" + ".conciseHelpText", "Enter Password" },
        { "VaultExistingUserPanel.m_userDNPassword" + ".extendedHelpText", 
        "Specify Directory Server Password."},

        { "SampleSchemaPage.specifySchema" + ".conciseHelpText", "Sample Schema" },
        { "SampleSchemaPage.specifySchema" + ".extendedHelpText", 
        "Select this option to add sample schema."},
        
        { "SampleSchemaPage.specifySchemaPDB" + ".conciseHelpText", "Sample Schema in PDB" },
        { "SampleSchemaPage.specifySchemaPDB" + ".extendedHelpText", 
        "Select this option to create PDB with sample schema."},

        { "SampleSchemaPage.m_txtScriptPath" + ".conciseHelpText", "Enter custom script" },
        { "SampleSchemaPage.m_txtScriptPath" + ".extendedHelpText", 
        "Specify a custom script that need to be run at the end of Database operation."},

        { "MemoryTabPage.m_typicalChkbox" + ".conciseHelpText", "Select Typical Option" },
        { "MemoryTabPage.m_typicalChkbox" + ".extendedHelpText", 
        "Select this option to create a database with minimal memory configuration."},

        { "MemoryTabPage.m_customChkbox" + ".conciseHelpText", "Select Custom Option" },
        { "MemoryTabPage.m_customChkbox" + ".extendedHelpText", 
        "Select this option to to customize memory management."},
        
        { "MemoryTabPage.m_memoryTargetTextField" + ".conciseHelpText", "Enter SGA and PGA Size" },
        { "MemoryTabPage.m_memoryTargetTextField" + ".extendedHelpText", 
        "Enter total SGA and PGA size of physical memory to allocate."},

        { "MemoryTabPage.m_memorySlider" + ".conciseHelpText", "Specify SGA and PGA Size" },
        { "MemoryTabPage.m_memorySlider" + ".extendedHelpText", 
        "Specify total SGA and PGA size of physical memory to allocate."},

        { "MemoryTabPage.m_memoryTargetChkbox" + ".conciseHelpText", "Enable automatic memory management" },
        { "MemoryTabPage.m_memoryTargetChkbox" + ".extendedHelpText", 
        "Select this option to enable automatic memory management."},

        { "MemoryTabPage.m_autoMemChoice" + ".conciseHelpText", "Customize the memory distribution" },
        { "MemoryTabPage.m_autoMemChoice" + ".extendedHelpText", 
        "Select the option to customize how memory should be distributed among SGA and PGA."},

        { "MemoryTabPage.m_SGASpinEdit" + ".conciseHelpText", "Enter SGA size" },
        { "MemoryTabPage.m_SGASpinEdit" + ".extendedHelpText", 
        "Enter total SGA size to be allocated."},

        { "MemoryTabPage.m_PGASpinEdit" + ".conciseHelpText", "Enter PGA size" },
        { "MemoryTabPage.m_PGASpinEdit" + ".extendedHelpText", 
        "Enter total PGA size to be allocated."},

        { "MemoryTabPage.m_sharedPoolSpinEdit" + ".conciseHelpText", "Enter Shared Pool size" },
        { "MemoryTabPage.m_sharedPoolSpinEdit" + ".extendedHelpText", 
        "Enter total shared pool size to be allocated."},

        { "MemoryTabPage.m_bufferCacheSpinEdit" + ".conciseHelpText", "Enter Buffer Cache size" },
        { "MemoryTabPage.m_bufferCacheSpinEdit" + ".extendedHelpText",
        "Enter total buffer cache size to be allocated."},
        
        { "MemoryTabPage.m_javaPoolSpinEdit" + ".conciseHelpText", "Enter java pool size" },
        { "MemoryTabPage.m_javaPoolSpinEdit" + ".extendedHelpText", 
        "Enter total java pool to be allocated."},

        { "MemoryTabPage.m_largePoolSpinEdit" + ".conciseHelpText", "Enter Large Pool size" },
        { "MemoryTabPage.m_largePoolSpinEdit" + ".extendedHelpText", 
        "Enter total large pool size to be allocated."},
        
        { "InitParamsCharacterSetPage.m_defaultRadio" + ".conciseHelpText", "Select default character set" },
        { "InitParamsCharacterSetPage.m_defaultRadio" + ".extendedHelpText", 
        "Select this if database applications need to support only the language that is "
        + "currently used by the operating system."},

        { "InitParamsCharacterSetPage.m_UTFRadio" + ".conciseHelpText", "Select to use Unicode" },
        { "InitParamsCharacterSetPage.m_UTFRadio" + ".extendedHelpText", 
        "Select this option if multiple languages support is required for database users and your "
        + "database applications."},

        { "InitParamsCharacterSetPage.m_charSetListRadio" + ".conciseHelpText", "Select character sets" },
        { "InitParamsCharacterSetPage.m_charSetListRadio" + ".extendedHelpText", 
        "Select this option if you want to use a character set other than the default character set used by the operating system."},

        { "InitParamsCharacterSetPage.m_charSetChoice" + ".conciseHelpText", "Select the Database Character set" },
        { "InitParamsCharacterSetPage.m_charSetChoice" + ".extendedHelpText", 
        "Select the character set to be set as Database character set."},

        { "InitParamsCharacterSetPage.m_recommendedCheck" + ".conciseHelpText", "Show Recommended Character set" },
        { "InitParamsCharacterSetPage.m_recommendedCheck" + ".extendedHelpText", 
        "Select this option if you want the character set dropd own list to show only the Oracle recommended charactersets."},

        { "InitParamsCharacterSetPage.m_nationalCharSetChoice" + ".conciseHelpText", "Select National Character Set" },
        { "InitParamsCharacterSetPage.m_nationalCharSetChoice" + ".extendedHelpText",
        "Select an alternate character set that enables storage of Unicode characters in a database that "
        + "does not have a Unicode database character set"},

        { "InitParamsCharacterSetPage.m_nlsLangChoice" + ".conciseHelpText", "Select the default language" },
        { "InitParamsCharacterSetPage.m_nlsLangChoice" + ".extendedHelpText", 
        "The default language setting determines how the database supports locale-sensitive information."},

        { "InitParamsCharacterSetPage.m_nlsTerritoryChoice" + ".conciseHelpText", "Select Database Default Territory" },
        { "InitParamsCharacterSetPage.m_nlsTerritoryChoice" + ".extendedHelpText", 
        "Select the territory from the drop-down list."},

        { "ConnectionModePage.m_dedicatedConnChkBox" + ".conciseHelpText", "Select Dedicated Server Mode" },
        { "ConnectionModePage.m_dedicatedConnChkBox" + ".extendedHelpText",
        "Select this option when a dedicated server process is required for each user process."},
        
        { "ConnectionModePage.m_sharedConnChkBox" + ".conciseHelpText", "Select Shared Server Mode" },
        { "ConnectionModePage.m_sharedConnChkBox" + ".extendedHelpText",
        "Select this option to allow many user processes to share very few server processes."},

        { "ConnectionModePage.m_SharedServerSpinEdit" + ".conciseHelpText", "Specify Number of Shared Servers" },
        { "ConnectionModePage.m_SharedServerSpinEdit" + ".extendedHelpText", 
        "Specify the number of shared servers to be started."},

        { "ConsolidatedDBDetail.createPDB" + ".conciseHelpText", "Create a Pluggable Database" },
        { "ConsolidatedDBDetail.createPDB" + ".extendedHelpText", 
        "Select this option to create a new PDB or plug an un-plugged PDB."},

        { "ConsolidatedDBDetail.unplugPDB" + ".conciseHelpText", "Unplug a Pluggable Database" },
        { "ConsolidatedDBDetail.unplugPDB" + ".extendedHelpText", 
        "Select this option to unplug an existing PDB. As part of unplug operation "
        + "selected PDB will be closed and dropped after generating PDB archive or file set. \n"},
        
        { "ConsolidatedDBDetail.deletePDB" + ".conciseHelpText", "Delete a Pluggable Database" },
        { "ConsolidatedDBDetail.deletePDB" + ".extendedHelpText", 
        "Select this option to delete a PDB and all its associated files."},

        { "PDBDatabaseArea.m_cbxStorageType" + ".conciseHelpText", "Select Storage type" },
        { "PDBDatabaseArea.m_cbxStorageType" + ".extendedHelpText", "Select storage type for PDB."},

        { "PDBDatabaseArea.m_pdbDBAreaEdit" + ".conciseHelpText", "Enter Pluggable Database File Location" },
        { "PDBDatabaseArea.m_pdbDBAreaEdit" + ".extendedHelpText",
        "Specify the location for PDB data files."},

        { "PDBDatabaseArea.m_workAreaEdit" + ".conciseHelpText", "Enter a Temporary Work Area" },
        { "PDBDatabaseArea.m_workAreaEdit" + ".extendedHelpText",
        "Temporary file location where PDB Archive is extracted prior to copying files onto destination."},
        
        { "PDBDatabaseArea.m_OMFWorkAreaEdit" + ".conciseHelpText", "Enter a Temporary Work Area" },
        { "PDBDatabaseArea.m_OMFWorkAreaEdit" + ".extendedHelpText",
        "Temporary file location where PDB Archive is extracted prior to copying files onto destination."},

        { "PDBDatabaseArea.m_pdbAdminEdit" + ".conciseHelpText", "Enter PDB Administrator User" },
        { "PDBDatabaseArea.m_pdbAdminEdit" + ".extendedHelpText", 
        "Specify a user name that will be created as local user within PDB with PDB_ADMIN role."},
        
        { "PDBDatabaseArea.m_pdbAdminPwdEdit" + ".conciseHelpText", "Enter Password" },
        { "PDBDatabaseArea.m_pdbAdminPwdEdit" + ".extendedHelpText", 
        "Specify the password for PDB administrator user."},

        { "PDBDatabaseArea.m_pdbAdminConfPwdEdit" + ".conciseHelpText", "Confirm Password" },
        { "PDBDatabaseArea.m_pdbAdminConfPwdEdit" + ".extendedHelpText", 
        "Re-enter the password for PDB administrator user."},
        
        { "PDBDatabaseArea.m_rbomf" + ".conciseHelpText", "Select Oracle managed file option" },
        { "PDBDatabaseArea.m_rbomf" + ".extendedHelpText", 
        "Select this option to make PDB data files Oracle Managed Files."},
        
        { "PDBDatabaseArea.m_rbmetaDataFile" + ".conciseHelpText", "Select Meta file Option" },
        { "PDBDatabaseArea.m_rbmetaDataFile" + ".extendedHelpText",
        "Select this option to use file locations as specified in PDB XML metadata file."},
        
        { "PDBDatabaseArea.m_rbcommonArea" + ".conciseHelpText", "Specify Common location" },
        { "PDBDatabaseArea.m_rbcommonArea" + ".extendedHelpText", 
        "Select this option to use common location for all PDB data files."},
        
        { "PDBDatabaseArea.m_createUserTableSpace" + ".conciseHelpText", "Create Default User Tablespace" },
        { "PDBDatabaseArea.m_createUserTableSpace" + ".extendedHelpText", 
        "Select this option to create a default user table space in PDB."},

        { "PDBDatabaseArea.m_lockUsers" + ".conciseHelpText", "Lock all existing PDB users" },
        { "PDBDatabaseArea.m_lockUsers" + ".extendedHelpText",
        "Select this option to lock all existing PDB users after plugging in PDB."},

        { "PDBDatabaseArea.m_createNewPDBAdmin" + ".conciseHelpText", "Create new PDB administrator" },
        { "PDBDatabaseArea.m_createNewPDBAdmin" + ".extendedHelpText", 
        "Select this option to create new local user within PDB with PDB_ADMIN role."},

        { "PDBDatabaseArea.m_createasClone" + ".conciseHelpText", "Create PDB As Clone" },
        { "PDBDatabaseArea.m_createasClone" + ".extendedHelpText", 
        "If selected, plugged in PDB will get a new PDB GUID."},

        { "PDBIdentificaion.defaultPDB" + ".conciseHelpText", "New Pluggable Database" },
        { "PDBIdentificaion.defaultPDB" + ".extendedHelpText", 
        "Creates a PDB in a CDB using PDB seed."},
        
        { "PDBIdentificaion.useArchive" + ".conciseHelpText", "Use PDB Archive" },
        { "PDBIdentificaion.useArchive" + ".extendedHelpText", 
        "Use this option to plug in an unplugged PDB Archive."},

        { "PDBIdentificaion.useBackUp" + ".conciseHelpText", "Use PDB File Set" },
        { "PDBIdentificaion.useBackUp" + ".extendedHelpText", 
        "Use this option to plug in a PDB using PDB file set (RMAN backup and PDB XML metadata file)."},

        { "PDBIdentificaion.txtTemplateLoc" + ".conciseHelpText", "PDB Archive" },
        { "PDBIdentificaion.txtTemplateLoc" + ".extendedHelpText", 
        "PDB Archive is a compressed TAR file containing PDB data files and PDB XML metadata file "
        + "generated during unplug PDB operation."},

        { "PDBIdentificaion.txtMetadafile" + ".conciseHelpText", "PDB Metadata File" },
        { "PDBIdentificaion.txtMetadafile" + ".extendedHelpText",
        "PDB XML Metadata File describes the list of data files and other attributes of an unplugged PDB."},

        { "PDBIdentificaion.txtBackUpLoc" + ".conciseHelpText", "PDB Data File Backup" },
        { "PDBIdentificaion.txtBackUpLoc" + ".extendedHelpText", 
        "Compressed RMAN backup of all data files of an unplugged PDB"},

        { "PDBIdentificaion.useMetadataFile" + ".conciseHelpText", "Use PDB Metadata XML" },
        { "PDBIdentificaion.useMetadataFile" + ".extendedHelpText", 
        "Creates a PDB using PDB Metadata XML file and existing datafiles."},

        { "UnplugDatabase.createArchive" + ".conciseHelpText", "Create PDB Archive" },
        { "UnplugDatabase.createArchive" + ".extendedHelpText", 
        "Recommended choice for transporting PDB when both source and target CDB are using "
        + "file system for storage. Not supported for PDB using ASM as storage."},
        
        { "UnplugDatabase.createBackUp" + ".conciseHelpText", "Create PDB File Set" },
        { "UnplugDatabase.createBackUp" + ".extendedHelpText", 
        "Recommended choice for transporting PDB when source or target CDB is using ASM for storage."},

        { "UnplugDatabase.txtTemplateLoc" + ".conciseHelpText", "Specify Archive File Name" },
        { "UnplugDatabase.txtTemplateLoc" + ".extendedHelpText",
        "Enter the path and name of PDB Archive. PDB Archive is a compressed TAR file containing "
        + "PDB data files and PDB XML metadata file generated during unplug PDB operation."},
        
        { "UnplugDatabase.txtMetadafile" + ".conciseHelpText", "Specify Metadata File Name" },
        { "UnplugDatabase.txtMetadafile" + ".extendedHelpText",
        "Enter the path and name of PDB XML metadata file. "
        + "PDB XML Metadata File describes the list of data files and other attributes "
        + "of an unplugged PDB."},
        
        { "UnplugDatabase.txtBackUpLoc" + ".conciseHelpText", "Specify Data File Backup name" },
        { "UnplugDatabase.txtBackUpLoc" + ".extendedHelpText", 
        "Enter the path and name of compressed RMAN backup of all data files of an unplugged PDB."},

        { "UnplugDatabase.generateMetadataFile" + ".conciseHelpText", "Generate PDB Metadata XML" },
        { "UnplugDatabase.generateMetadataFile" + ".extendedHelpText", 
        "Recommended choice for large PDBs where packaging files as TAR or RMAN Backup is not "
        + "feasible. Unplugged PDB datafiles need to be copied manually."},

        // EM Express port
        { "ManagementOptionPage.cbxConfEmExpress" + ".conciseHelpText", "Configure Enterprise Manager (EM) Database Express" },
        { "ManagementOptionPage.txtEmExpressPort" + ".conciseHelpText", "EM Database Express port number" },

        // Wallet Password
        { "ManagementOptionPage.txtWalletPwd" + ".conciseHelpText", "Wallet Password" },
        { "ManagementOptionPage.txtConfirmPwd" + ".conciseHelpText", "Confirm Password" },
        
        // Register with Grid Control
        { "ManagementOptionPage.cbxRegisterGridControl" + ".conciseHelpText", "Register with Enterprise Manager (EM) Cloud Control" },
        { "ManagementOptionPage.txtOmsHost" + ".conciseHelpText", "OMS Host" },
        { "ManagementOptionPage.txtOmsPort" + ".conciseHelpText", "OMS Port" },
        { "ManagementOptionPage.txtAdminUsername" + ".conciseHelpText", "EM Admin Username" },
        { "ManagementOptionPage.txtAdminPwd" + ".conciseHelpText", "EM Admin Password" },
        { "ManagementOptionPage.cbxConfCVU" + ".conciseHelpText", "Configure Database for CVU Checks" },

        { "ManagementOptionPage.cbxConfEmExpress" + ".extendedHelpText", 
        "EM Database Express is a web based database management product built into the Oracle database." },
        { "ManagementOptionPage.txtEmExpressPort" + ".extendedHelpText", 
        "Specify port to be used by EM Database Express application." },
        { "ManagementOptionPage.txtWalletPwd" + ".extendedHelpText", 
        "Wallet Password" },
        { "ManagementOptionPage.txtConfirmPwd" + ".extendedHelpText", 
        "Confirm Password" },
        { "ManagementOptionPage.cbxRegisterGridControl" + ".extendedHelpText", 
        "Adds database and its related entites such as Listener, ASM and Clusterware as "
        + "managed targets in EM Cloud Control" },
        { "ManagementOptionPage.txtOmsHost" + ".extendedHelpText", 
        "Host name of EM management server" },
        { "ManagementOptionPage.txtOmsPort" + ".extendedHelpText", 
        "EM management server port number" },
        { "ManagementOptionPage.txtAdminUsername" + ".extendedHelpText", 
        "Name of EM Admin user with privileges to add targets in EM Cloud Control." },
        { "ManagementOptionPage.txtAdminPwd" + ".extendedHelpText", 
        "Password of EM Admin user with privileges to add targets in EM Cloud Control." },
        { "ManagementOptionPage.cbxConfCVU" + ".extendedHelpText", 
        "DBSNMP password will be stored in a CVUDB wallet for CVU to connect to the database for "
        + "performing database configuration checks at a periodic interval." },
        
        // Template Properties
        
        { "TemplateProperties.m_templateName" + ".conciseHelpText", "Template Name" },
        { "TemplateProperties.m_templateDesc" + ".conciseHelpText", "Template Description" },
        { "TemplateProperties.m_datafile" + ".conciseHelpText", "Datafile Backup" },
        
        { "TemplateProperties.m_templateName" + ".extendedHelpText", 
        "Used as template file name. Created template is stored under "
        + "ORACLE_HOME/assistants/dbca/template directory." },
        { "TemplateProperties.m_templateDesc" + ".extendedHelpText", 
        "Enter an optional description text for the template" },
        { "TemplateProperties.m_datafile" + ".extendedHelpText", 
        "Location of compressed RMAN  backup that consists of all datafiles of the database template" },

        { "SampleSchemaForConfig.m_systemPwd" + ".conciseHelpText", "Enter SYSTEM user Password" },
        { "SampleSchemaForConfig.m_systemPwd" + ".extendedHelpText",
        "SYSTEM credentials are required to add Sample Schema"}
    };
}
