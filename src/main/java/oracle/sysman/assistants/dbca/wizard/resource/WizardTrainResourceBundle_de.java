/*
 * Supplies the German text for a wizard: an application name, two image resource paths, a title
 * and a short tag for each page, and a short and a long help text for the controls on those pages.
 * The class adds no lookup logic of its own. The inherited ListResourceBundle machinery reads the
 * key/value table once through getContents and answers every later lookup from that cached map.
 * When ResourceBundle.getBundle resolves a German locale against this base name, keys found here
 * win, and keys not found here are looked up in the parent bundle chain set up by getBundle.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle through the "_de" suffix on the base bundle name, so the class
 * name and package must stay in step with that base name. Renaming either one makes German lookups
 * silently fall back to the parent bundle instead of failing. Extending ListResourceBundle means
 * subclasses only provide the key/value array. Building the lookup map, enumerating keys and
 * chaining to the parent are all inherited.
 */
public class WizardTrainResourceBundle_de extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection and needs a public no-argument
   * constructor, so this one must stay public and take no parameters. Nothing needs setting up
   * here, because the table is a static field that is filled when the class is initialised, before
   * any instance exists.
   */
  public WizardTrainResourceBundle_de()
  {
  }
  
  /**
   * Called by ListResourceBundle the first time a key is looked up or the keys are listed. The
   * rows are then copied into an internal map, and later calls of getObject or getString read that
   * map instead of calling back here. In each row, element 0 is cast to String as the key and
   * element 1 is the value. A null key or value in any row makes that first load throw
   * NullPointerException. If a key appears in two rows, the later row's value is the one kept.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the static array itself, so every instance of this bundle returns the same
    // reference. The field is declared below this method, which Java allows because static
    // initialisation finishes before any instance method can run.
    return contents;
  }
  
  /**
   * Each row is a two-element pair of a key String and a String value. Key shapes used here are
   * "<page>.name" with "<page>.tag" for page titles, and "<Page>.<control>.conciseHelpText" with
   * "<Page>.<control>.extendedHelpText" for the short and long help of one control. Row order does
   * not affect lookups, because the rows are loaded into a map. That is why several
   * ManagementOptionPage concise entries can come before their extended entries. A key not listed
   * here, for example a page with only a tag row, resolves through the parent bundle if that
   * bundle has it. Otherwise getString throws MissingResourceException. Embedded quotes are
   * written as \" and one value ends in a newline, so a value edited here keeps exactly those
   * characters. The "application.splash" and "application.logo" values are slash-led resource
   * paths rather than translated text, so they must stay unchanged across locales.
   */
  static private final Object[][] contents =
  {
    {"application.splash", "/oracle/sysman/assistants/util/wizard/images/splash.png"}
    , {"application.logo", "/oracle/sysman/assistants/util/wizard/images/logo.png"}
    , {"application.name", "Datenbank-Konfigurationsassistent"}
    , {"databaseOperationPage.name", "Datenbankvorgang"}
    , {"databaseOperationPage.tag", "Datenbankvorgang"}
    , {"racPlacement.name", "Datenbankpositionierung"}
    , {"racPlacement.tag", "Datenbankpositionierung"}
    , {"templateManagementPage.name", "Vorlagenverwaltung"}
    , {"templateManagementPage.tag", "Vorlagenverwaltung"}
    , {"databaseTemplatePage.name", "Datenbank-Template"}
    , {"databaseTemplatePage.tag", "Datenbank-Template"}
    , {"sourceDatabaseTemplatePage.name", "Quelldatenbank-Template"}
    , {"sourceDatabaseTemplatePage.tag", "Quelldatenbank-Template"}
    , {"templatePropertiesPage.name", "Vorlageneigenschaften"}
    , {"templatePropertiesPage.tag", "Vorlageneigenschaften"}
    , {"databaseFilesLocationPage.name", "Verzeichnis der Datenbankdateien"}
    , {"databaseFilesLocationPage.tag", "Verzeichnis der Datenbankdateien"}
    , {"sourceDatabasePage.name", "Quelldatenbank"}
    , {"sourceDatabasePage.tag", "Quelldatenbank"}
    , {"templateDataProperitesPage.name", "Vorlageneigenschaften"}
    , {"templateDataPropertiesPage.tag", "Vorlageneigenschaften"}
    , {"deleteDatabasePage.name", "Datenbank löschen"}
    , {"deleteDatabasePage.tag", "Datenbank löschen"}
    , {"selectModePage.name", "Erstellmodus"}
    , {"selectModePage.tag", "Erstellmodus"}
    , {"dataVaultCredentialsPage.name", "Database Vault & Label Security"}
    , {"dataVaultCredentialsPage.tag", "Database Vault & OLS"}
    , {"instanceOperationPage.name", "Instanzvorgang"}
    , {"instanceOperationPage.tag", "Instanzvorgang"}
    , {"databasePasswordPage.name", "Datenbankliste"}
    , {"databasePasswordPage.tag", "Datenbankliste"}
    , {"databaseListPage.name", "Datenbankliste"}
    , {"databaseListPage.tag", "Datenbankliste"}
    , {"listInstancePage.name", "Instanz auflisten"}
    , {"listInstancePage.tag", "Instanz auflisten"}
    , {"addInstancePage.name", "Instanz hinzufügen"}
    , {"addInstancePage.tag", "Instanz hinzufügen"}
    , {"databaseTypePage.name", "Datenbank-Template"}
    , {"databaseTypePage.tag", "Datenbank-Template"}
    , {"databaseIdentificationPage.name", "Datenbank-ID"}
    , {"databaseIdentificationPage.tag", "Datenbank-ID"}
    , {"racDatabaseIdentificationPage.name", "Datenbank-ID"}
    , {"racDatabaseIdentificationPage.tag", "Datenbank-ID"}
    , {"networkConfigurationPage.name", "Netzwerkkonfiguration"}
    , {"networkConfigurationPage.tag", "Netzwerkkonfiguration"}
    , {"dbDVConfigPage.name", "Datenbankoptionen"}
    , {"dbDVConfigPage.tag", "Datenbankoptionen"}
    , {"connectionModePage.name", "Verbindungsmodus"}
    , {"connectionModePage.tag", "Verbindungsmodus"}
    , {"dataVaultCredentials.name", "Database Vault-Zugangsdaten"}
    , {"dataVaultCredentials.tag", "Database Vault-Zugangsdaten"}
    , {"databaseCredentialsPage.name", "Datenbank-Zugangsdaten"}
    , {"databaseCredentialsPage.tag", "Datenbank-Zugangsdaten"}
    , {"storageLocationsPage.name", "Speicherorte"}
    , {"storageLocationsPage.tag", "Speicherorte"}
    , {"databaseOptionsPage.name", "Datenbankoptionen"}
    , {"databaseOptionsPage.tag", "Datenbankoptionen"}
    , {"initParamsPage.name", "Initialisierungsparameter"}
    , {"initParamsPage.tag", "Initialisierungsparameter"}
    , {"creationOptionsPage.name", "Optionen für das Erstellen"}
    , {"creationOptionsPage.tag", "Optionen für das Erstellen"}
    , {"progressPage.name", "Fortschrittseite"}
    , {"progressPage.tag", "Fortschrittseite"}
    , {"managePluggableDatabasesPage.name", "Integrierbare Datenbanken verwalten"}
    , {"managePluggableDatabasesPage.tag", "Integrierbare Datenbanken verwalten"}
    , {"createPluggableDatabasePage.name", "Integrierbare Datenbank erstellen"}
    , {"createPluggableDatabasePage.tag", "Integrierbare Datenbank erstellen"}
    , {"pdbDBOption.name", "Optionen der integrierbaren Datenbank"}
    , {"pdbDBOption.tag", "Optionen der integrierbaren Datenbank"}
    , {"unplugDatabasePage.name", "Integration der integrierbaren Datenbank aufheben"}
    , {"unplugDatabasePage.tag", "Integration der integrierbaren Datenbank aufheben"}
    , {"deletePDB.name", "Integrierbare Datenbank löschen"}
    , {"deletePDB.tag", "Integrierbare Datenbank löschen"}
    , {"PDBList.name", "Liste der integrierbaren Datenbanken"}
    , {"PDBList.tag", "Liste der integrierbaren Datenbanken"}
    , {"ConfigurePluggableDB.name", "Optionen der integrierbaren Datenbank"}
    , {"ConfigurePluggableDB.tag", "Optionen der integrierbaren Datenbank"}
    , {"summaryPage.name", "Zusammenfassung"}
    , {"summryPage.tag", "Zusammenfassung"}
    , {"validation.tag", "Voraussetzungsprüfungen"}
    , {"validation.name", "Voraussetzungsprüfungen"}
    , {"dataVaultExistingUsers.tag", "Database Vault-Zugangsdaten"}
    , {"dataVaultExistingUsers.name", "Database Vault-Zugangsdaten"}
    , {"managementOptionPage.tag", "Verwaltungsoptionen"}
    , {"managementOptionPage.name", "Verwaltungsoptionen"}
    , {"customizePDBFilesPage.tag", "Speicherorte der PDB-Datendateien"}
    , {"customizePDBFilesPage.name", "Speicherorte der PDB-Datendateien"}
    , {"completionPage.name", "Fertigstellen"}
    , {"completionPage.tag", "Fertigstellen"}

// Help texts
    , {"DatabaseOperationsPage.createDBrb.conciseHelpText", "Neue Datenbank erstellen" }
    , {"DatabaseOperationsPage.createDBrb.extendedHelpText", "Wählen Sie diese Option, um eine neue Datenbank zu erstellen" }
    , {"DatabaseOperationsPage.configureDBrb.conciseHelpText", "Vorhandene Datenbank konfigurieren" }
    , {"DatabaseOperationsPage.configureDBrb.extendedHelpText", "Wählen Sie diese Option, um eine vorhandene Datenbank zu konfigurieren" }
    , {"DatabaseOperationsPage.deletedbrb.conciseHelpText", "Vorhandene Datenbank löschen" }
    , {"DatabaseOperationsPage.deletedbrb.extendedHelpText", "Wählen Sie diese Option, um eine vorhandene Datenbank und alle mit ihr assoziierten Dateien zu löschen" }
    , {"DatabaseOperationsPage.instmgmtrb.conciseHelpText", "Datenbankinstanz verwalten" }
    , {"DatabaseOperationsPage.instmgmtrb.extendedHelpText", "Diese Option wählen, um eine Instanz aus einer Admin-verwalteten Oracle Real Application Clusters-Datenbank zu löschen bzw. einer solchen hinzuzufügen." }
    , {"DatabaseOperationsPage.templaterb.conciseHelpText", "Datenbankvorlagen verwalten" }
    , {"DatabaseOperationsPage.templaterb.extendedHelpText", "Wählen Sie diese Option, um eine Datenbankvorlage zu erstellen und zu verwalten" }
    , {"DatabaseOperationsPage.pdbrb.conciseHelpText", "Integrierbare Datenbank verwalten" }
    , {"DatabaseOperationsPage.pdbrb.extendedHelpText", "Wählen Sie diese Option, um eine integrierbare Datenbank zu löschen bzw. deren Integration aufzuheben" }
    , {"TypicalDatabaseConfPage.cdbCheckBox.conciseHelpText", "Datenbankkonsolidierung aktivieren" }
    , {"TypicalDatabaseConfPage.cdbCheckBox.extendedHelpText", "Erstellt einen Datenbankcontainer zur Konsolidierung von mehreren Datenbanken in einer einzelnen Datenbank." }
    , {"TypicalDatabaseConfPage.txtGDBName.conciseHelpText", "Globaler Datenbankname" }
    , {"TypicalDatabaseConfPage.txtGDBName.extendedHelpText", "Eine Oracle-Datenbank wird eindeutig mit einem Globalen Datenbanknamen identifiziert, der im Allgemeinen die Form \"name.domain\" hat." }
    , {"TypicalDatabaseConfPage.cbxStorageType.conciseHelpText", "Speicherungstyp" }
    , {"TypicalDatabaseConfPage.cbxStorageType.extendedHelpText", "Wählen Sie den Speicherungstyp für Datenbankdateien und Archivdateien." }
    , {"TypicalDatabaseConfPage.txtStorageLoc.conciseHelpText", "Verzeichnis der Datenbankdateien" }
    , {"TypicalDatabaseConfPage.txtStorageLoc.extendedHelpText", "Geben Sie den Speicherort für Datenbankdateien an." }
    , {"TypicalDatabaseConfPage.txtRecoveryLoc.conciseHelpText", "Fast Recovery-Bereich" }
    , {"TypicalDatabaseConfPage.txtRecoveryLoc.extendedHelpText", "Standardspeicherort für Archivlogs und Backups." }
    , {"TypicalDatabaseConfPage.pwdAdminPassword.conciseHelpText", "Administratives Kennwort" }
    , {"TypicalDatabaseConfPage.pwdAdminPassword.extendedHelpText", "Dieses Kennwort wird für alle Datenbankbenutzer festgelegt, deren Sperre aufgehoben bleibt." }
    , {"TypicalDatabaseConfPage.m_pdbName.conciseHelpText", "Einen Namen für die integrierbare Datenbank eingeben" }
    , {"TypicalDatabaseConfPage.m_pdbName.extendedHelpText", "Der PDB-Name wird als Servicename verwendet, und er sollte in allen Datenbanken auf einem Host oder Cluster eindeutig sein." }
    , {"UIModeSelection.typicalrb.conciseHelpText", "Standardkonfiguration" }
    , {"UIModeSelection.typicalrb.extendedHelpText", "Lässt die Standardkonfiguration der Datenbank zu." }
    , {"UIModeSelection.advancerb.conciseHelpText", "Erweiterte Anpassung" }
    , {"UIModeSelection.advancerb.extendedHelpText", "Lässt die Anpassung verschiedener Datenbankparameter und unterschiedlicher Kennwörter für die Accounts des Administratrorbenutzers zu." }
    , {"DatabaseNamePage.txtSID.conciseHelpText", "Oracle System Identifier eingeben" }
    , {"DatabaseNamePage.txtSID.extendedHelpText", "Der System Identifier (SID) definiert den Namen einer Oracle Database-Instanz." }
    , {"DatabaseNamePage.m_cdbCheckBox.conciseHelpText", "Auswählen, um Containerdatenbank zu erstellen" }
    , {"DatabaseNamePage.m_cdbCheckBox.extendedHelpText", "Wählen Sie diese Option, um die Datenbank als Containerdatenbank zu erstellen" }
    , {"DatabaseNamePage.m_noOfPDB.conciseHelpText", "Den Namen der integrierbaren Datenbank eingeben" }
    , {"DatabaseNamePage.m_noOfPDB.extendedHelpText", "Wenn mehrere PDBs erstellt werden, ein eindeutiger PDB-Name, der für die einzelnen PDBs durch Anhängen der Folgenummer generiert wird." }
    , {"DatabaseNamePageRAC.txtSrvName.conciseHelpText", "Servicenamen für Oracle RAC One Node eingeben" }
    , {"DatabaseNamePageRAC.txtSrvName.extendedHelpText", "Der Servicename, der von Anwendungen bei der Anmeldung bei einer RAC One Node-Datenbank und für die Onlineumspeicherung verwendet werden muss." }
    , {"DatabaseNamePage.m_createPDBs.conciseHelpText", "CDB mit einer oder mehreren PDBs erstellen" }
    , {"DatabaseNamePage.m_createPDBs.extendedHelpText", "Wählen Sie diese Option, um eine CDB mit einer oder mehreren PDBs zu erstellen." }
    , {"DatabaseNamePage.m_createPDBs_SE.conciseHelpText", "CDB mit einer PDB erstellen" }
    , {"DatabaseNamePage.m_createPDBs_SE.extendedHelpText", "Wählen Sie diese Option, um eine CDB mit einer PDB zu erstellen." }
    , {"DatabaseNamePage.m_doNotCreatePDB.conciseHelpText", "Leere CDB erstellen" }
    , {"DatabaseNamePage.m_doNotCreatePDB.extendedHelpText", "Wählen Sie diese Option, um eine leere CDB ohne eine darin enthaltene PDB zu erstellen" }
    , {"DatabaseNamePage.m_pdbPrefix.conciseHelpText", "PDB-Namenspräfix eingeben" }
    , {"DatabaseNamePage.m_pdbPrefix.extendedHelpText", "Präfix, das zum Generieren der PDB-Namen verwendet wird, wenn mehr als eine PDB erstellt wird." }
    , {"PasswordPage.rbDiffPwd.conciseHelpText", "Verschiedene Kennwörter festlegen" }
    , {"PasswordPage.rbDiffPwd.extendedHelpText", "Wählen Sie diese Option, um für die einzelnen Benutzeraccounts in dieser Tabelle verschiedene Kennwörter einzugeben." }
    , {"PasswordPage.rbSamePwd.conciseHelpText", "Dasselbe Kennwort festlegen" }
    , {"PasswordPage.rbSamePwd.extendedHelpText", "Wählen Sie diese Option, um für alle Benutzeraccounts dasselbe Kennwort einzugeben." }
    , {"PasswordPage.password.conciseHelpText", "Kennwort eingeben" }
    , {"PasswordPage.password.extendedHelpText", "Geben Sie ein Kennwort für alle Accounts ein." }
    , {"PasswordPage.cnfrmPwd.conciseHelpText", "Kennwort bestätigen" }
    , {"PasswordPage.cnfrmPwd.extendedHelpText", "Geben Sie dasselbe Kennwort für alle Accounts erneut ein." }
    , {"PasswordPage.winUserPassword.conciseHelpText", "Benutzerkennwort für Oracle Home" }
    , {"PasswordPage.winUserPassword.extendedHelpText", "Geben Sie das Benutzerkennwort für das Oracle Home ein." }
    , {"PasswordPage.winUserPasswordDisable.conciseHelpText", "Benutzerkennwort für Oracle Home" }
    , {"PasswordPage.winUserPasswordDisable.extendedHelpText", "Das Benutzerkennwort für das Oracle Home wurde aus dem sicheren Wallet abgerufen." }
    , {"DatabaseAreaPage.cbxStorageType.conciseHelpText", "Speicherungsoption auswählen" }
    , {"DatabaseAreaPage.cbxStorageType.extendedHelpText", "Wählen Sie die Speicherungsoption für die Datenbankdateien aus." }
    , {"DatabaseAreaPage.cbxFRAStorageType.conciseHelpText", "Fast Recovery-Bereich wählen" }
    , {"DatabaseAreaPage.cbxFRAStorageType.extendedHelpText", "Wählen Sie die Speicherungsoption für den Fast Recovery-Bereich aus." }
    , {"DatabaseAreaPage.m_templateLocationsChkBox.conciseHelpText", "Vorlagenverzeichnisse verwenden" }
    , {"DatabaseAreaPage.m_templateLocationsChkBox.extendedHelpText", "Wählen Sie diese Option, um die Dateispeicherorte gemäß der Definition in der DBCA-Vorlage zu verwenden." }
    , {"DatabaseAreaPage.m_databaseDestChkBox.conciseHelpText", "Gemeinsamen Speicherort verwenden" }
    , {"DatabaseAreaPage.m_databaseDestChkBox.extendedHelpText", "Wählen Sie diese Option, um für alle Datenbankdateien einen gemeinsamen Speicherort zu verwenden." }
    , {"DatabaseAreaPage.m_dbCreateFileDestEdit.conciseHelpText", "Speicherbereich für Datenbank eingeben" }
    , {"DatabaseAreaPage.m_dbCreateFileDestEdit.extendedHelpText", "Geben Sie einen gemeinsamen Speicherort für alle Datenbankdateien ein." }
    , {"DatabaseAreaPage.m_omfChkBox.conciseHelpText", "Oracle Managed Files verwenden" }
    , {"DatabaseAreaPage.m_omfChkBox.extendedHelpText", "Durch Verwendung von Oracle Managed Files wird die Verwaltung von Datenbanken vereinfacht." }
    , {"DatabaseAreaPage.m_recoveryAreaChkBox.conciseHelpText", "Option \"Fast Recovery-Bereich\" wählen" }
    , {"DatabaseAreaPage.m_recoveryAreaChkBox.extendedHelpText", "Im Feld \"Fast Recovery-Bereich\" können Sie den Speicherort und die Größe Ihres Fast Recovery-Bereichs festlegen." }
    , {"DatabaseAreaPage.m_dbRecoveryFileDestEdit.conciseHelpText", "Speicherort von Fast Recovery-Bereich eingeben" }
    , {"DatabaseAreaPage.m_dbRecoveryFileDestEdit.extendedHelpText", "Geben Sie einen Speicherort für den Fast Recovery-Bereich ein, der ein zentralisiertes Datenträgerverzeichnis für Backup- und Recovery-Dateien bietet." }
    , {"DatabaseAreaPage.m_dbRecoveryFileSizeEdit.conciseHelpText", "Größe von Fast Recovery-Bereich eingeben" }
    , {"DatabaseAreaPage.m_dbRecoveryFileSizeEdit.extendedHelpText", "Geben Sie die Größe des Fast Recovery-Bereichs (FRA, Fast Recovery Area) ein. Eine typische FRA-Größe ist die doppelte Größe der Datenbankdateien." }
    , {"DatabaseAreaPage.m_enableArchiveChkBox.conciseHelpText", "Auswählen, um Archivierung zu aktivieren" }
    , {"DatabaseAreaPage.m_enableArchiveChkBox.extendedHelpText", "Wählen Sie diese Option, um die Archivierung der Redo-Logs der Datenbank zu aktivieren." }
    , {"RacPlacementPage.newSPrb.conciseHelpText", "Neuen Serverpool erstellen" }
    , {"RacPlacementPage.newSPrb.extendedHelpText", "Geben Sie den Namen des Serverpools und die Kardinalität an." }
    , {"RacPlacementPage.newSPrbBC.conciseHelpText", "Neuen Serverpool erstellen" }
    , {"RacPlacementPage.newSPrbBC.extendedHelpText", "Geben Sie den Namen des Serverpools und die Kardinalität an. Um eine PQ-Datenbank (Parallel Query) zu erstellen, geben Sie den Namen des PQ-Serverpools und die Kardinalität an." }
    , {"RacPlacementPage.existingSPrb.conciseHelpText", "Vorhandenen Serverpool verwenden" }
    , {"RacPlacementPage.existingSPrb.extendedHelpText", "Verwenden Sie einen vorhandenen Serverpool für die Erstellung einer Policy-verwalteten Datenbank." }
    , {"RacPlacementPage.existingSPrbBC.conciseHelpText", "Vorhandenen Serverpool verwenden" }
    , {"RacPlacementPage.existingSPrbBC.extendedHelpText", "Um eine PQ-Datenbank (Parallel Query) zu erstellen, wählen Sie einen Serverpool mit der Kategorie \"rim\" aus." }
    , {"RacPlacementPage.txtSPName.conciseHelpText", "Name des Serverpools." }
    , {"RacPlacementPage.txtSPName.extendedHelpText", "Neuer Serverpool besteht aus \"Hub\"-Knoten." }
    , {"RacPlacementPage.txtSPNameNoBC.conciseHelpText", "Name des Serverpools." }
    , {"RacPlacementPage.txtSPNameNoBC.extendedHelpText", "Name des Serverpools angeben." }
    , {"RacPlacementPage.txtSPNameOpt.conciseHelpText", "Name des Parallel Query-Serverpools." }
    , {"RacPlacementPage.txtSPNameOpt.extendedHelpText", "Neuer Parallel Query-Serverpool besteht aus \"Blattknoten\"." }
    , {"DirectoryServiceConfigPage.registerDB.conciseHelpText", "Datenbank registrieren" }
    , {"DirectoryServiceConfigPage.registerDB.extendedHelpText", "Wählen Sie diese Option, um die Datenbank im Directory-Server zu registrieren." }
    , {"DirectoryServiceConfigPage.dontRegisterDB.conciseHelpText", "Datenbank nicht registrieren" }
    , {"DirectoryServiceConfigPage.dontRegisterDB.extendedHelpText", "Wählen Sie diese Option, um die Registrierung der Datenbank im Directory-Server zu überspringen." }
    , {"DirectoryServiceConfigPage.keepRegnDB.conciseHelpText", "Registrierung der Datenbank beibehalten" }
    , {"DirectoryServiceConfigPage.keepRegnDB.extendedHelpText", "Wählen Sie diese Option, um die Registrierung der Datenbank im Directory-Server zu beizubehalten." }
    , {"DirectoryServiceConfigPage.unRegisterDB.conciseHelpText", "Registrierung von Datenbank aufheben" }
    , {"DirectoryServiceConfigPage.unRegisterDB.extendedHelpText", "Wählen Sie diese Option, um die Registrierung der Datenbank im Directory-Server aufzuheben." }
    , {"DirectoryServiceConfigPage.m_customDBEdit.conciseHelpText", "Allgemeiner Name (Common Name, CN) der Datenbank" }
    , {"DirectoryServiceConfigPage.m_customDBEdit.extendedHelpText", "Geben Sie einen allgemeinen Namen für die Datenbank ein. Der allgemeine Name wird zur Registrierung der Datenbank im Directory-Server verwendet." }
    , {"DirectoryServiceConfigPage.m_userDNEdit.conciseHelpText", "Benutzer-DN eingeben" }
    , {"DirectoryServiceConfigPage.m_userDNEdit.extendedHelpText", "Geben Sie einen Distinguished Name (DN) ein, der einen Benutzer im Directory-Server eindeutig identifiziert." }
    , {"DirectoryServiceConfigPage.m_userpasswordEdit.conciseHelpText", "Kennwort eingeben" }
    , {"DirectoryServiceConfigPage.m_userpasswordEdit.extendedHelpText", "Geben Sie ein Directory-Server-Kennwort an." }
    , {"DirectoryServiceConfigPage.m_walletPassEdit.conciseHelpText", "Oracle-Wallet-Kennwort eingeben" }
    , {"DirectoryServiceConfigPage.m_walletPassEdit.extendedHelpText", "Geben Sie ein Oracle Wallet-Kennwort an." }
    , {"DirectoryServiceConfigPage.m_walletPassConfirmEdit.conciseHelpText", "Wallet-Kennwort bestätigen" }
    , {"DirectoryServiceConfigPage.m_walletPassConfirmEdit.extendedHelpText", "Geben Sie das Wallet-Kennwort zur Bestätigung erneut ein." }
    , {"VaultCredentialsPage.m_configDV.conciseHelpText", "Database Vault aktivieren" }
    , {"VaultCredentialsPage.m_configDV.extendedHelpText", "Wählen Sie diese Option, um Database Vault zu aktivieren. Dadurch wird auch Oracle Label Security aktiviert, sofern es nicht bereits aktiviert ist." }
    , {"VaultCredentialsPage.m_ownerNameEdit.conciseHelpText", "Benutzernamen des Database Vault-Eigentümers eingeben" }
    , {"VaultCredentialsPage.m_ownerNameEdit.extendedHelpText", "Ein Database Vault-Eigentümerbenutzer kann Oracle Database Vault-Berichte ausführen und Oracle Database Vault überwachen." }
    , {"VaultCredentialsPage.m_ownerConfirmEdit.conciseHelpText", "Kennwort eingeben" }
    , {"VaultCredentialsPage.m_ownerConfirmEdit.extendedHelpText", "Geben Sie das Kennwort des Database Vault-Eigentümers ein." }
    , {"VaultCredentialsPage.m_ownerNameConfirmEdit.conciseHelpText", "Kennwort bestätigen" }
    , {"VaultCredentialsPage.m_ownerNameConfirmEdit.extendedHelpText", "Geben Sie dasselbe Kennwort für den Database Vault-Eigentümer erneut ein." }
    , {"VaultCredentialsPage.m_managerChkbox.conciseHelpText", "Auswählen, um separaten Accountmanager zu erstellen" }
    , {"VaultCredentialsPage.m_managerChkbox.extendedHelpText", "Benutzer, denen diese Rolle zugewiesen wird, können Datenbankaccounts und Profile erstellen und verwalten." }
    , {"VaultCredentialsPage.m_accountEdit.conciseHelpText", "Accountname des Database Vault-Managers eingeben" }
    , {"VaultCredentialsPage.m_accountEdit.extendedHelpText", "Database Vault-Managerbenutzer können Datenbankaccounts und Profile erstellen und verwalten." }
    , {"VaultCredentialsPage.m_managerEdit.conciseHelpText", "Kennwort eingeben" }
    , {"VaultCredentialsPage.m_managerEdit.extendedHelpText", "Geben Sie das Kennwort des Database Vault-Managers ein." }
    , {"VaultCredentialsPage.m_managerConfirmEdit.conciseHelpText", "Kennwort bestätigen" }
    , {"VaultCredentialsPage.m_managerConfirmEdit.extendedHelpText", "Geben Sie dasselbe Kennwort für den Database Vault-Manager erneut ein." }
    , {"VaultCredentialsPage.m_configOLS.conciseHelpText", "Oracle Label Security aktivieren" }
    , {"VaultCredentialsPage.m_configOLS.extendedHelpText", "Wählen Sie diese Option, um Oracle Label Security zu aktivieren." }
    , {"VaultCredentialsPage.m_olsOIDCheckBox.conciseHelpText", "Oracle Label Security mit Oracle Internet Directory konfigurieren" }
    , {"VaultCredentialsPage.m_olsOIDCheckBox.extendedHelpText", "Wenn Oracle Internet Directory konfiguriert ist, wählen Sie diese Option, um die Datenbank beim Directory Service zu registrieren." }
    , {"VaultExistingUserPanel.m_ownerNameEdit.conciseHelpText", "Benutzername des Database Vault-Eigentümers eingeben" }
    , {"VaultExistingUserPanel.m_ownerNameEdit.extendedHelpText", "Geben Sie einen neuen Vault-Eigentümerbenutzer ein, der erstellt werden soll, oder wählen Sie einen aus den vorhandenen Benutzern aus." }
    , {"VaultExistingUserPanel.m_accountEdit.conciseHelpText", "Accountname des Database Vault-Managers eingeben" }
    , {"VaultExistingUserPanel.m_accountEdit.extendedHelpText", "Geben Sie einen neuen Vault-Managerbenutzer ein, der erstellt werden soll, oder wählen Sie einen aus den vorhandenen Benutzern aus." }
    , {"VaultExistingUserPanel.m_lbacsysPassword.conciseHelpText", "LBACSYS-Benutzerkennwort eingeben" }
    , {"VaultExistingUserPanel.m_lbacsysPassword.extendedHelpText", "LBACSYS-Zugangsdaten sind für die OLS-Konfiguration mit OID erforderlich" }
    , {"VaultExistingUserPanel.m_userDN.conciseHelpText", "Benutzer-DN eingeben" }
    , {"VaultExistingUserPanel.m_userDN.extendedHelpText", "Geben Sie einen Distinguished Name (DN) ein, der einen Benutzer im Directory-Server eindeutig identifiziert." }
    , {"VaultExistingUserPanel.m_userDNPassword.conciseHelpText", "Kennwort eingeben" }
    , {"VaultExistingUserPanel.m_userDNPassword.extendedHelpText", "Geben Sie ein Directory-Server-Kennwort an." }
    , {"SampleSchemaPage.specifySchema.conciseHelpText", "Beispielschema" }
    , {"SampleSchemaPage.specifySchema.extendedHelpText", "Wählen Sie diese Option, um Beispielschemas hinzuzufügen." }
    , {"SampleSchemaPage.specifySchemaPDB.conciseHelpText", "Beispielschema in PDB" }
    , {"SampleSchemaPage.specifySchemaPDB.extendedHelpText", "Wählen Sie diese Option, um die PDB mit dem Beispielschema zu erstellen." }
    , {"SampleSchemaPage.m_txtScriptPath.conciseHelpText", "Benutzerdefiniertes Skript eingeben" }
    , {"SampleSchemaPage.m_txtScriptPath.extendedHelpText", "Geben Sie ein benutzerdefiniertes Skript an, das am Ende des Datenbankvorgangs ausgeführt werden muss." }
    , {"MemoryTabPage.m_typicalChkbox.conciseHelpText", "Option \"Standard\" auswählen" }
    , {"MemoryTabPage.m_typicalChkbox.extendedHelpText", "Wählen Sie diese Option, um eine Datenbank mit minimaler Speicherkonfiguration zu erstellen." }
    , {"MemoryTabPage.m_customChkbox.conciseHelpText", "Option \"Benutzerdefiniert\" auswählen" }
    , {"MemoryTabPage.m_customChkbox.extendedHelpText", "Wählen Sie diese Option, um die Speicherverwaltung anzupassen." }
    , {"MemoryTabPage.m_memoryTargetTextField.conciseHelpText", "SGA- und PGA-Größe eingeben" }
    , {"MemoryTabPage.m_memoryTargetTextField.extendedHelpText", "Geben Sie die SGA- und PGA-Größe des insgesamt zuzuweisenden physischen Speichers ein." }
    , {"MemoryTabPage.m_memorySlider.conciseHelpText", "SGA- und PGA-Größe festlegen" }
    , {"MemoryTabPage.m_memorySlider.extendedHelpText", "Legen Sie die SGA- und PGA-Größe des insgesamt zuzuweisenden physischen Speichers fest." }
    , {"MemoryTabPage.m_memoryTargetChkbox.conciseHelpText", "Automatic Memory Management aktivieren" }
    , {"MemoryTabPage.m_memoryTargetChkbox.extendedHelpText", "Wählen Sie diese Option, um die automatische Speicherverwaltung zu aktivieren." }
    , {"MemoryTabPage.m_autoMemChoice.conciseHelpText", "Speicherverteilung anpassen" }
    , {"MemoryTabPage.m_autoMemChoice.extendedHelpText", "Wählen Sie diese Option, um anzupassen, wie der Speicher in SGA und PGA verteilt werden soll." }
    , {"MemoryTabPage.m_SGASpinEdit.conciseHelpText", "SGA-Größe eingeben" }
    , {"MemoryTabPage.m_SGASpinEdit.extendedHelpText", "Geben Sie die insgesamt zuzuweisende SGA-Größe ein." }
    , {"MemoryTabPage.m_PGASpinEdit.conciseHelpText", "PGA-Größe eingeben" }
    , {"MemoryTabPage.m_PGASpinEdit.extendedHelpText", "Geben Sie die insgesamt zuzuweisende PGA-Größe ein." }
    , {"MemoryTabPage.m_sharedPoolSpinEdit.conciseHelpText", "Shared Pool-Größe eingeben" }
    , {"MemoryTabPage.m_sharedPoolSpinEdit.extendedHelpText", "Geben Sie die insgesamt zuzuweisende Shared Pool-Größe ein." }
    , {"MemoryTabPage.m_bufferCacheSpinEdit.conciseHelpText", "Puffer Cachegröße eingeben" }
    , {"MemoryTabPage.m_bufferCacheSpinEdit.extendedHelpText", "Geben Sie die insgesamt zuzuweisende Puffer Cachegröße ein." }
    , {"MemoryTabPage.m_javaPoolSpinEdit.conciseHelpText", "Java-Pool-Größe eingeben" }
    , {"MemoryTabPage.m_javaPoolSpinEdit.extendedHelpText", "Geben Sie die insgesamt zuzuweisende Java-Pool-Größe ein." }
    , {"MemoryTabPage.m_largePoolSpinEdit.conciseHelpText", "Large Pool-Größe eingeben" }
    , {"MemoryTabPage.m_largePoolSpinEdit.extendedHelpText", "Geben Sie die insgesamt zuzuweisende Large Pool-Größe ein." }
    , {"InitParamsCharacterSetPage.m_defaultRadio.conciseHelpText", "Standardzeichensatz auswählen" }
    , {"InitParamsCharacterSetPage.m_defaultRadio.extendedHelpText", "Wählen Sie diese Option, wenn Datenbankanwendungen nur die Sprache unterstützen müssen, die derzeit vom Betriebssystem verwendet wird." }
    , {"InitParamsCharacterSetPage.m_UTFRadio.conciseHelpText", "Auswählen, um Unicode zu verwenden" }
    , {"InitParamsCharacterSetPage.m_UTFRadio.extendedHelpText", "Wählen Sie diese Option, wenn Unterstützung für mehrere Sprachen für Datenbankbenutzer und Ihre Datenbankanwendungen erforderlich ist." }
    , {"InitParamsCharacterSetPage.m_charSetListRadio.conciseHelpText", "Zeichensätze auswählen" }
    , {"InitParamsCharacterSetPage.m_charSetListRadio.extendedHelpText", "Wählen Sie diese Option, wenn ein anderer Zeichensatz als der Standardzeichensatz vom Betriebssystem verwendet werden soll." }
    , {"InitParamsCharacterSetPage.m_charSetChoice.conciseHelpText", "Datenbankzeichensatz auswählen" }
    , {"InitParamsCharacterSetPage.m_charSetChoice.extendedHelpText", "Wählen Sie den Zeichensatz, der als Datenbankzeichensatz festgelegt werden soll." }
    , {"InitParamsCharacterSetPage.m_recommendedCheck.conciseHelpText", "Empfohlenen Zeichensatz anzeigen" }
    , {"InitParamsCharacterSetPage.m_recommendedCheck.extendedHelpText", "Wählen Sie diese Option, wenn in der Zeichensatz-Dropdown-Liste nur die von Oracle empfohlenen Zeichensätze angezeigt werden sollen." }
    , {"InitParamsCharacterSetPage.m_nationalCharSetChoice.conciseHelpText", "Länderspezifischen Zeichensatz auswählen" }
    , {"InitParamsCharacterSetPage.m_nationalCharSetChoice.extendedHelpText", "Wählen Sie einen alternativen Zeichensatz aus, der die Speicherung von Unicode-Zeichen in einer Datenbank ermöglicht, die keinen Unicode-Datenbank-Zeichensatz enthält." }
    , {"InitParamsCharacterSetPage.m_nlsLangChoice.conciseHelpText", "Standardsprache auswählen" }
    , {"InitParamsCharacterSetPage.m_nlsLangChoice.extendedHelpText", "Die Einstellung für die Standardsprache legt fest, wie die Datenbank Gebietsschema-sensible Informationen unterstützt." }
    , {"InitParamsCharacterSetPage.m_nlsTerritoryChoice.conciseHelpText", "Standardgebiet der Datenbank auswählen" }
    , {"InitParamsCharacterSetPage.m_nlsTerritoryChoice.extendedHelpText", "Wählen Sie das Gebiet aus der Dropdown-Liste aus." }
    , {"ConnectionModePage.m_dedicatedConnChkBox.conciseHelpText", "Dedizierten Servermodus auswählen" }
    , {"ConnectionModePage.m_dedicatedConnChkBox.extendedHelpText", "Wählen Sie diese Option, wenn ein dedizierter Serverprozess für die einzelnen Benutzerprozesse erforderlich ist." }
    , {"ConnectionModePage.m_sharedConnChkBox.conciseHelpText", "Shared Server-Modus auswählen" }
    , {"ConnectionModePage.m_sharedConnChkBox.extendedHelpText", "Wählen Sie diese Option, um zuzulassen, dass mehrere Benutzerprozesse eine geringe Anzahl von Serverprozessen gemeinsam verwenden." }
    , {"ConnectionModePage.m_SharedServerSpinEdit.conciseHelpText", "Anzahl von Shared Servern angeben" }
    , {"ConnectionModePage.m_SharedServerSpinEdit.extendedHelpText", "Geben Sie die Anzahl der zu startenden Shared Servern an." }
    , {"ConsolidatedDBDetail.createPDB.conciseHelpText", "Integrierbare Datenbank erstellen" }
    , {"ConsolidatedDBDetail.createPDB.extendedHelpText", "Wählen Sie diese Option, um eine neue PDB zu erstellen oder eine nicht integrierte PDB zu integrieren." }
    , {"ConsolidatedDBDetail.unplugPDB.conciseHelpText", "Integration einer integrierbaren Datenbank aufheben" }
    , {"ConsolidatedDBDetail.unplugPDB.extendedHelpText", "Wählen Sie diese Option, um die Integration einer vorhandenen PDB aufzuheben. Im Rahmen des Aufhebungsvorgangs wird die gewählte PDB geschlossen und nach Erzeugung des PDB-Archivs bzw. der Dateigruppe gelöscht. \n" }
    , {"ConsolidatedDBDetail.deletePDB.conciseHelpText", "Integrierbare Datenbank löschen" }
    , {"ConsolidatedDBDetail.deletePDB.extendedHelpText", "Wählen Sie diese Option, um eine PDB und alle mit ihr assoziierten Dateien zu löschen." }
    , {"PDBDatabaseArea.m_cbxStorageType.conciseHelpText", "Speicherungstyp wählen" }
    , {"PDBDatabaseArea.m_cbxStorageType.extendedHelpText", "Wählen Sie den Speicherungstyp für PDB aus." }
    , {"PDBDatabaseArea.m_pdbDBAreaEdit.conciseHelpText", "Dateispeicherort der integrierbaren Datenbank eingeben" }
    , {"PDBDatabaseArea.m_pdbDBAreaEdit.extendedHelpText", "Geben Sie den Speicherort für PDB-Datendateien an." }
    , {"PDBDatabaseArea.m_workAreaEdit.conciseHelpText", "Temporären Arbeitsbereich eingeben" }
    , {"PDBDatabaseArea.m_workAreaEdit.extendedHelpText", "Temporärer Dateispeicherort, an den das PDB-Archiv vor dem Kopieren der Dateien in das Zielverzeichnis extrahiert wird." }
    , {"PDBDatabaseArea.m_OMFWorkAreaEdit.conciseHelpText", "Temporären Arbeitsbereich eingeben" }
    , {"PDBDatabaseArea.m_OMFWorkAreaEdit.extendedHelpText", "Temporärer Dateispeicherort, an den das PDB-Archiv vor dem Kopieren der Dateien in das Zielverzeichnis extrahiert wird." }
    , {"PDBDatabaseArea.m_pdbAdminEdit.conciseHelpText", "PDB-Administratorbenutzer eingeben" }
    , {"PDBDatabaseArea.m_pdbAdminEdit.extendedHelpText", "Geben Sie einen Benutzernamen an, der als lokaler Benutzer innerhalb der PDB mit der PDB_ADMIN-Rolle erstellt wird." }
    , {"PDBDatabaseArea.m_pdbAdminPwdEdit.conciseHelpText", "Kennwort eingeben" }
    , {"PDBDatabaseArea.m_pdbAdminPwdEdit.extendedHelpText", "Geben Sie das Kennwort für den PDB-Administratorbenutzer ein." }
    , {"PDBDatabaseArea.m_pdbAdminConfPwdEdit.conciseHelpText", "Kennwort bestätigen" }
    , {"PDBDatabaseArea.m_pdbAdminConfPwdEdit.extendedHelpText", "Geben Sie das Kennwort für den PDB-Administratorbenutzer erneut ein." }
    , {"PDBDatabaseArea.m_rbomf.conciseHelpText", "Oracle Managed File-Option auswählen" }
    , {"PDBDatabaseArea.m_rbomf.extendedHelpText", "Wählen Sie diese Option, um PDB-Dateien zu Oracle Managed Files zu machen." }
    , {"PDBDatabaseArea.m_rbmetaDataFile.conciseHelpText", "Metadateioption auswählen" }
    , {"PDBDatabaseArea.m_rbmetaDataFile.extendedHelpText", "Wählen Sie diese Option, um die Dateispeicherorte gemäß den Angaben in der PDB-XML-Metadatendatei zu verwenden." }
    , {"PDBDatabaseArea.m_rbcommonArea.conciseHelpText", "Gemeinsames Verzeichnis angeben" }
    , {"PDBDatabaseArea.m_rbcommonArea.extendedHelpText", "Wählen Sie diese Option, um für alle PDB-Datendateien einen gemeinsamen Speicherort zu verwenden." }
    , {"PDBDatabaseArea.m_createUserTableSpace.conciseHelpText", "Standardmäßiges User Tablespace erstellen" }
    , {"PDBDatabaseArea.m_createUserTableSpace.extendedHelpText", "Wählen Sie diese Option, um in der PDB ein standardmäßiges User Tablespace zu erstellen." }
    , {"PDBDatabaseArea.m_lockUsers.conciseHelpText", "Alle vorhandenen PDB-Benutzer sperren" }
    , {"PDBDatabaseArea.m_lockUsers.extendedHelpText", "Wählen Sie diese Option aus, um nach der Integration der PDB alle vorhanden PDB-Benutzer zu sperren." }
    , {"PDBDatabaseArea.m_createNewPDBAdmin.conciseHelpText", "Neuen PDB-Administrator erstellen" }
    , {"PDBDatabaseArea.m_createNewPDBAdmin.extendedHelpText", "Wählen Sie diese Option aus, um einen neuen lokalen Benutzer mit der Rolle PDB_ADMIN in der PDB zu erstellen." }
    , {"PDBDatabaseArea.m_createasClone.conciseHelpText", "PDB als Clone erstellen" }
    , {"PDBDatabaseArea.m_createasClone.extendedHelpText", "Wenn diese Option gewählt ist, erhält die integrierte PDB einen neuen PDB-GUID." }
    , {"PDBIdentificaion.defaultPDB.conciseHelpText", "Neue integrierbare Datenbank" }
    , {"PDBIdentificaion.defaultPDB.extendedHelpText", "Erstellt eine PDB in einer CDB mit einem PDB-Verschlüsselungsschema." }
    , {"PDBIdentificaion.useArchive.conciseHelpText", "PDB-Archiv verwenden" }
    , {"PDBIdentificaion.useArchive.extendedHelpText", "Verwenden Sie diese Option, um ein PDB-Archiv, dessen Integration aufgehoben wurde, zu integrieren." }
    , {"PDBIdentificaion.useBackUp.conciseHelpText", "PDB-Dateiset verwenden" }
    , {"PDBIdentificaion.useBackUp.extendedHelpText", "Wählen Sie diese Option, um eine PDB mit der PDB-Dateigruppe (RMAN Backup- und PDB XML-Metadatendatei) zu integrieren." }
    , {"PDBIdentificaion.txtTemplateLoc.conciseHelpText", "PDB-Archiv" }
    , {"PDBIdentificaion.txtTemplateLoc.extendedHelpText", "Das PDB-Archiv ist eine komprimierte TAR-Datei, die PDB-Datendateien und eine PDB XML-Metadatendatei enthält, die während des Aufhebungsvorgangs der PDB-Integration generiert werden." }
    , {"PDBIdentificaion.txtMetadafile.conciseHelpText", "PDB-Metadatendatei" }
    , {"PDBIdentificaion.txtMetadafile.extendedHelpText", "Die PDB XML-Metadatendatei beschreibt eine Liste der Datendateien und andere Attribute einer PDB, deren Integration aufgehoben wird." }
    , {"PDBIdentificaion.txtBackUpLoc.conciseHelpText", "PDB-Datendateibackup" }
    , {"PDBIdentificaion.txtBackUpLoc.extendedHelpText", "Komprimiertes RMAN-Backup aller Datendateien einer PDB, deren Integration aufgehoben wird" }
    , {"PDBIdentificaion.useMetadataFile.conciseHelpText", "PDB-Metadaten-XML verwenden" }
    , {"PDBIdentificaion.useMetadataFile.extendedHelpText", "Erstellt eine PDB aus der PDB-Metadaten-XML-Datei und den vorhandenen Datendateien." }
    , {"UnplugDatabase.createArchive.conciseHelpText", "PDB-Archiv erstellen" }
    , {"UnplugDatabase.createArchive.extendedHelpText", "Empfohlene Option zum Transport der PDB, wenn sowohl die Quell- als auch die Ziel-CDB das Dateisystem zur Speicherung verwenden. Nicht unterstützt, wenn die PDB ASM zur Speicherung verwendet." }
    , {"UnplugDatabase.createBackUp.conciseHelpText", "PDB-Dateigruppe" }
    , {"UnplugDatabase.createBackUp.extendedHelpText", "Empfohlene Option zum Transport der PDB, wenn die Quell- oder Ziel-CDB ASM zur Speicherung verwendet." }
    , {"UnplugDatabase.txtTemplateLoc.conciseHelpText", "Name für die Archivdatei angeben" }
    , {"UnplugDatabase.txtTemplateLoc.extendedHelpText", "Geben Sie den Pfad und den Namen des PDB-Archivs ein. Das PDB-Archiv ist eine komprimierte TAR-Datei, die PDB-Datendateien und eine PDB XML-Metadatendatei enthält, die während des Aufhebungsvorgangs der PDB-Integration generiert werden." }
    , {"UnplugDatabase.txtMetadafile.conciseHelpText", "Name für die Metadatendatei angeben" }
    , {"UnplugDatabase.txtMetadafile.extendedHelpText", "Geben Sie den Pfad und den Namen der PDB XML-Metadatendatei ein. Die PDB XML-Metadatendatei beschreibt eine Liste der Datendateien und andere Attribute einer PDB, deren Integration aufgehoben wird." }
    , {"UnplugDatabase.txtBackUpLoc.conciseHelpText", "Name für das Datendatei-Backup angeben" }
    , {"UnplugDatabase.txtBackUpLoc.extendedHelpText", "Geben Sie den Pfad und den Namen des komprimierten RMAN-Backups aller Datendateien einer PDB ein, deren Integration aufgehoben wird." }
    , {"UnplugDatabase.generateMetadataFile.conciseHelpText", "PDB-Metadaten-XML generieren" }
    , {"UnplugDatabase.generateMetadataFile.extendedHelpText", "Empfohlene Option für große PDBs, bei denen das Packaging von Dateien als TAR- oder RMAN-Backup nicht möglich ist. Nicht integrierte PDB-Datendateien müssen manuell kopiert werden." }
    , {"ManagementOptionPage.cbxConfEmExpress.conciseHelpText", "Enterprise Manager (EM) Database Express konfigurieren" }
    , {"ManagementOptionPage.txtEmExpressPort.conciseHelpText", "Portnummer von EM Database Express" }
    , {"ManagementOptionPage.txtWalletPwd.conciseHelpText", "Wallet-Kennwort" }
    , {"ManagementOptionPage.txtConfirmPwd.conciseHelpText", "Kennwort bestätigen" }
    , {"ManagementOptionPage.cbxRegisterGridControl.conciseHelpText", "Bei Enterprise Manager (EM) Cloud Control registrieren" }
    , {"ManagementOptionPage.txtOmsHost.conciseHelpText", "OMS-Host" }
    , {"ManagementOptionPage.txtOmsPort.conciseHelpText", "OMS-Port" }
    , {"ManagementOptionPage.txtAdminUsername.conciseHelpText", "EM-Admin-Benutzername" }
    , {"ManagementOptionPage.txtAdminPwd.conciseHelpText", "EM-Admin-Kennwort" }
    , {"ManagementOptionPage.cbxConfCVU.conciseHelpText", "Datenbank für CVU-Prüfungen konfigurieren" }
    , {"ManagementOptionPage.cbxConfEmExpress.extendedHelpText", "EM Database Express ist ein in die Oracle-Datenbank integriertes webbasiertes Produkt zur Datenbankverwaltung." }
    , {"ManagementOptionPage.txtEmExpressPort.extendedHelpText", "Geben Sie den Port an, der von der EM Database Express-Anwendung verwendet werden soll." }
    , {"ManagementOptionPage.txtWalletPwd.extendedHelpText", "Wallet-Kennwort" }
    , {"ManagementOptionPage.txtConfirmPwd.extendedHelpText", "Kennwort bestätigen" }
    , {"ManagementOptionPage.cbxRegisterGridControl.extendedHelpText", "Es fügt Datenbanken und zugehörige Entitys, wie Listener, ASM und Clusterware, als verwaltete Ziele zu EM Cloud Control hinzu" }
    , {"ManagementOptionPage.txtOmsHost.extendedHelpText", "Hostname des EM Management-Servers" }
    , {"ManagementOptionPage.txtOmsPort.extendedHelpText", "Portnummer des EM Management-Servers" }
    , {"ManagementOptionPage.txtAdminUsername.extendedHelpText", "Name des EM-Admin-Benutzers mit Berechtigung zum Hinzufügen von Zielen zu EM Cloud Control." }
    , {"ManagementOptionPage.txtAdminPwd.extendedHelpText", "Kennwort des EM-Admin-Benutzers mit Berechtigung zum Hinzufügen von Zielen zu EM Cloud Control." }
    , {"ManagementOptionPage.cbxConfCVU.extendedHelpText", "DBSNMP-Kennwort wird in einem CVUDB-Wallet gespeichert, damit CVU sich bei der Datenbank anmelden kann, um in regelmäßigen Abständen Datenbankkonfigurationsprüfungen durchzuführen." }
    , {"TemplateProperties.m_templateName.conciseHelpText", "Vorlagenname" }
    , {"TemplateProperties.m_templateDesc.conciseHelpText", "Vorlagenbeschreibung" }
    , {"TemplateProperties.m_datafile.conciseHelpText", "Datendateibackup" }
    , {"TemplateProperties.m_templateName.extendedHelpText", "Wird als Vorlagendateiname verwendet. Die erstellte Vorlage wird im Verzeichnis \"ORACLE_HOME/assistants/dbca/template\" gespeichert." }
    , {"TemplateProperties.m_templateDesc.extendedHelpText", "Optionalen Beschreibungstext für die Vorlage eingeben" }
    , {"TemplateProperties.m_datafile.extendedHelpText", "Speicherort des komprimierten RMAN-Backups, der alle Datendateien der Datenbankvorlage enthält" }
    , {"SampleSchemaForConfig.m_systemPwd.conciseHelpText", "SYSTEM-Benutzerkennwort eingeben" }
    , {"SampleSchemaForConfig.m_systemPwd.extendedHelpText", "SYSTEM-Zugangsdaten sind erforderlich, um ein Beispielschema hinzuzufügen" }
  };
}
