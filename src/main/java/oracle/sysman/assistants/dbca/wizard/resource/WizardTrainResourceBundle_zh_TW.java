/*
 * Supplies the Traditional Chinese (zh_TW) text for the database configuration wizard as key/value
 * pairs that the standard Java resource bundle lookup reads. Window images and title come first,
 * then a display name and a tag for each wizard page, then a short and a long help text for each
 * control on the pages. The class holds no state of its own beyond one constant table.
 * ListResourceBundle calls getContents, copies the pairs into its own lookup map, and answers
 * getString or getObject calls from that map.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for the locale zh_TW because of the _zh_TW suffix on
 * its name. A key that has no entry here is looked up in the parent bundles of the same base name,
 * such as a zh or a root bundle if one exists. If no bundle in the chain has the key, getString
 * throws MissingResourceException instead of returning null. Keys are case-sensitive, so
 * "DatabaseOperationsPage..." and "databaseOperationPage..." are separate entries. A key used by
 * page code must match the spelling here exactly, or the lookup falls through to the parents.
 */
public class WizardTrainResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates this bundle by reflection through a public no-argument
   * constructor. If that constructor is removed or made non-public, loading the zh_TW bundle
   * fails, and lookups for this locale fall back to the parent bundles or throw. The body is empty
   * on purpose, because ListResourceBundle builds its lookup map lazily on the first lookup, not
   * at construction.
   */
  public WizardTrainResourceBundle_zh_TW()
  {
  }

  /**
   * Each inner array holds exactly two items, a String key followed by its value.
   * ListResourceBundle throws ClassCastException if a key is not a String, and
   * NullPointerException if a key or value is null. When it builds its map it puts the entries in
   * order, so if a key appears twice, the later pair silently replaces the earlier one. Page
   * entries use the pattern "<page>.name" and "<page>.tag". Help entries use the pattern
   * "<Page>.<control>.conciseHelpText" and ".extendedHelpText". Values are returned exactly as
   * written, so escaped quotes and the trailing "\n" in the unplug help text reach the caller
   * unchanged. For example, getString("progressPage.name") yields "進度頁面".
   */
  private static final Object[][] contents =
  {
    {"application.splash", "/oracle/sysman/assistants/util/wizard/images/splash.png"},
    {"application.logo", "/oracle/sysman/assistants/util/wizard/images/logo.png"},
    {"application.name", "資料庫組態輔助程式"},

    {"databaseOperationPage.name", "資料庫作業"},
    {"databaseOperationPage.tag", "資料庫作業"},

    {"racPlacement.name", "資料庫位置"},
    {"racPlacement.tag", "資料庫位置"},

    {"templateManagementPage.name", "樣板管理"},
    {"templateManagementPage.tag", "樣板管理"},

    {"databaseTemplatePage.name", "資料庫樣板"},
    {"databaseTemplatePage.tag", "資料庫樣板"},

    {"sourceDatabaseTemplatePage.name", "來源資料庫樣板"},
    {"sourceDatabaseTemplatePage.tag", "來源資料庫樣板"},

    {"templatePropertiesPage.name", "樣板特性"},
    {"templatePropertiesPage.tag", "樣板特性"},

    {"databaseFilesLocationPage.name", "資料庫檔案位置"},
    {"databaseFilesLocationPage.tag", "資料庫檔案位置"},

    {"sourceDatabasePage.name", "來源資料庫"},
    {"sourceDatabasePage.tag", "來源資料庫"},



    {"templateDataProperitesPage.name", "樣板特性"},
    {"templateDataPropertiesPage.tag", "樣板特性"},

    {"deleteDatabasePage.name", "刪除資料庫"},
    {"deleteDatabasePage.tag", "刪除資料庫"},

    {"selectModePage.name", "建立模式"},
    {"selectModePage.tag", "建立模式"},

    {"dataVaultCredentialsPage.name", "Database Vault 與 Label Security"},
    {"dataVaultCredentialsPage.tag", "Database Vault 與 OLS"},

    {"instanceOperationPage.name", "執行處理作業"},
    {"instanceOperationPage.tag", "執行處理作業"},

    {"databasePasswordPage.name", "資料庫清單"},
    {"databasePasswordPage.tag", "資料庫清單"},

    {"databaseListPage.name", "資料庫清單"},
    {"databaseListPage.tag", "資料庫清單"},

    {"listInstancePage.name", "列出執行處理"},
    {"listInstancePage.tag", "列出執行處理"},


    {"addInstancePage.name", "新增執行處理"},
    {"addInstancePage.tag", "新增執行處理"},

    {"databaseTypePage.name", "資料庫樣板"},
    {"databaseTypePage.tag", "資料庫樣板"},

    {"databaseIdentificationPage.name", "資料庫識別"},
    {"databaseIdentificationPage.tag", "資料庫識別"},

    {"racDatabaseIdentificationPage.name", "資料庫識別"},
    {"racDatabaseIdentificationPage.tag", "資料庫識別"},

    {"networkConfigurationPage.name", "網路組態"},
    {"networkConfigurationPage.tag", "網路組態"},

    {"dbDVConfigPage.name", "資料庫選項"},
    {"dbDVConfigPage.tag", "資料庫選項"},

    {"connectionModePage.name", "連線模式"},
    {"connectionModePage.tag", "連線模式"},

    {"dataVaultCredentials.name", "Database Vault 證明資料"},
    {"dataVaultCredentials.tag", "Database Vault 證明資料"},

    {"databaseCredentialsPage.name", "資料庫證明資料"},
    {"databaseCredentialsPage.tag", "資料庫證明資料"},

    {"storageLocationsPage.name", "儲存體位置"},
    {"storageLocationsPage.tag", "儲存體位置"},

    {"databaseOptionsPage.name", "資料庫選項"},
    {"databaseOptionsPage.tag", "資料庫選項"},

    {"initParamsPage.name", "初始化參數"},
    {"initParamsPage.tag", "初始化參數"},

    {"creationOptionsPage.name", "建立選項"},
    {"creationOptionsPage.tag", "建立選項"},

    {"progressPage.name", "進度頁面"},
    {"progressPage.tag", "進度頁面"},

    {"managePluggableDatabasesPage.name", "管理可插式資料庫"},
    {"managePluggableDatabasesPage.tag", "管理可插式資料庫"},

    {"createPluggableDatabasePage.name", "建立可插式資料庫"},
    {"createPluggableDatabasePage.tag", "建立可插式資料庫"},

    {"pdbDBOption.name", "可插式資料庫選項"},
    {"pdbDBOption.tag", "可插式資料庫選項"},

    {"unplugDatabasePage.name", "拔除可插式資料庫"},
    {"unplugDatabasePage.tag", "拔除可插式資料庫"},

    {"deletePDB.name", "刪除可插式資料庫"},
    {"deletePDB.tag", "刪除可插式資料庫"},

    {"PDBList.name", "可插式資料庫清單"},
    {"PDBList.tag", "可插式資料庫清單"},

    {"ConfigurePluggableDB.name", "可插式資料庫選項"},
    {"ConfigurePluggableDB.tag", "可插式資料庫選項"},

    {"summaryPage.name", "摘要"},
    {"summryPage.tag", "摘要"},


    {"validation.tag", "先決條件檢查"},
    {"validation.name", "先決條件檢查"},

    {"dataVaultExistingUsers.tag", "Database Vault 證明資料"},
    {"dataVaultExistingUsers.name", "Database Vault 證明資料"},

    {"managementOptionPage.tag", "管理選項"},
    {"managementOptionPage.name", "管理選項"},

    {"customizePDBFilesPage.tag", "PDB 資料檔位置"},
    {"customizePDBFilesPage.name", "PDB 資料檔位置"},


    {"completionPage.name", "完成"},
    {"completionPage.tag", "完成"},


    //====================
    //Page Help Texts
    //====================

    //Radio Button help text
    {"DatabaseOperationsPage.createDBrb.conciseHelpText","建立新資料庫"},
    {"DatabaseOperationsPage.createDBrb.extendedHelpText","選取此選項即可建立新資料庫"},

    {"DatabaseOperationsPage.configureDBrb.conciseHelpText","設定現有資料庫"},
    {"DatabaseOperationsPage.configureDBrb.extendedHelpText","選取此選項即可設定現有資料庫"},

    {"DatabaseOperationsPage.deletedbrb.conciseHelpText","刪除現有資料庫"},
    {"DatabaseOperationsPage.deletedbrb.extendedHelpText","選取此選項即可刪除現有資料庫與其所有關聯的檔案"},

    {"DatabaseOperationsPage.instmgmtrb.conciseHelpText","管理資料庫執行處理"},
    {"DatabaseOperationsPage.instmgmtrb.extendedHelpText","選取此選項即可新增或刪除現有管理員管理之 Oracle Real Application Clusters 資料庫的執行處理."},

    {"DatabaseOperationsPage.templaterb.conciseHelpText","管理資料庫樣板"},
    {"DatabaseOperationsPage.templaterb.extendedHelpText","選取此選項即可建立並管理資料庫樣板"},

    {"DatabaseOperationsPage.pdbrb.conciseHelpText","管理可插式資料庫"},
    {"DatabaseOperationsPage.pdbrb.extendedHelpText","選取此選項即可建立、刪除或拔除可插式資料庫"},

    //=============================================
    //Page Texts
    //Create Database
    //===============
    //Check box help text
    {"TypicalDatabaseConfPage.cdbCheckBox.conciseHelpText","啟用資料庫合併"},
    {"TypicalDatabaseConfPage.cdbCheckBox.extendedHelpText","建立一個資料庫容器以便將多個資料庫合併為單一資料庫."},

    // Label Help Text
    {"TypicalDatabaseConfPage.txtGDBName.conciseHelpText","全域資料庫名稱"},
    {"TypicalDatabaseConfPage.txtGDBName.extendedHelpText","Oracle 資料庫是由唯一的「全域資料庫名稱」識別, 其格式一般為 \"name.domain\"." },

    {"TypicalDatabaseConfPage.cbxStorageType.conciseHelpText","儲存體類型"},
    {"TypicalDatabaseConfPage.cbxStorageType.extendedHelpText","選取資料庫檔案和存檔檔案的儲存體類型."},

    {"TypicalDatabaseConfPage.txtStorageLoc.conciseHelpText","資料庫檔案位置"},
    {"TypicalDatabaseConfPage.txtStorageLoc.extendedHelpText", "指定資料庫檔案的位置."},


    {"TypicalDatabaseConfPage.txtRecoveryLoc.conciseHelpText", "快速復原區域"},
    {"TypicalDatabaseConfPage.txtRecoveryLoc.extendedHelpText", "存檔日誌和備份的預設位置."},

    {"TypicalDatabaseConfPage.pwdAdminPassword.conciseHelpText","管理密碼"},
    {"TypicalDatabaseConfPage.pwdAdminPassword.extendedHelpText", "將替未鎖定的所有資料庫使用者設定此密碼."},

    {"TypicalDatabaseConfPage.m_pdbName.conciseHelpText","輸入可插式資料庫名稱"},
    {"TypicalDatabaseConfPage.m_pdbName.extendedHelpText","PDB 名稱會當作服務名稱使用, 因此建議此名稱在主機或叢集的所有資料庫之間是唯一的."},

    //top radio button help text


    {"UIModeSelection.typicalrb.conciseHelpText","一般組態"},
    {"UIModeSelection.typicalrb.extendedHelpText","允許進行資料庫一般組態設定."},

    {"UIModeSelection.advancerb.conciseHelpText","進階自訂"},
    {"UIModeSelection.advancerb.extendedHelpText","允許自訂各種資料庫參數, 以及替「管理員」使用者帳戶指定不同的密碼."},


    //====================
    //Page Texts
    //Database Identification
    //===============


    { "DatabaseNamePage.txtSID.conciseHelpText","輸入 Oracle 系統 ID"},
    { "DatabaseNamePage.txtSID.extendedHelpText","系統 ID (SID) 定義「Oracle 資料庫」執行處理的名稱."},

    { "DatabaseNamePage.m_cdbCheckBox.conciseHelpText", "選取即可建立容器資料庫"},
    {"DatabaseNamePage.m_cdbCheckBox.extendedHelpText", "選取此選項即可將資料庫建立為「容器資料庫」" },

    { "DatabaseNamePage.m_noOfPDB.conciseHelpText","輸入可插式資料庫編號"},
    { "DatabaseNamePage.m_noOfPDB.extendedHelpText", "建立一個以上的 PDB 時, 會透過附加序號的方式, 替每個 PDB 產生唯一的 PDB 名稱." },

    { "DatabaseNamePageRAC.txtSrvName.conciseHelpText","輸入 Oracle RAC One Node 服務名稱"},
    { "DatabaseNamePageRAC.txtSrvName.extendedHelpText","應用程式用來連線 RAC One Node 資料庫和進行線上重新定位的服務名稱."},

    { "DatabaseNamePage.m_createPDBs.conciseHelpText","建立內含一或多個 PDB 的 CDB"},
    { "DatabaseNamePage.m_createPDBs.extendedHelpText", "選取此選項即可建立內含一或多個 PDB 的 CDB." },

    { "DatabaseNamePage.m_createPDBs_SE.conciseHelpText","建立內含一個 PDB 的 CDB"},
    { "DatabaseNamePage.m_createPDBs_SE.extendedHelpText", "選取此選項可建立內含一個 PDB 的 CDB" },
    

    { "DatabaseNamePage.m_doNotCreatePDB.conciseHelpText","建立空白的 CDB"},
    { "DatabaseNamePage.m_doNotCreatePDB.extendedHelpText", "選取此選項即可建立其中不含任何 PDB 的空白 CDB" },

    { "DatabaseNamePage.m_pdbPrefix.conciseHelpText","輸入 PDB 名稱前置碼"},
    { "DatabaseNamePage.m_pdbPrefix.extendedHelpText", "建立一個以上的 PDB 時, 用來產生 PDB 名稱的前置碼." },


    //Password java help texts

    {"PasswordPage.rbDiffPwd.conciseHelpText","指定不同的密碼"},
    {"PasswordPage.rbDiffPwd.extendedHelpText","選取此選項即可替表格中所列的每個使用者帳戶輸入不同的密碼."},

    {"PasswordPage.rbSamePwd.conciseHelpText","指定相同密碼"},
    {"PasswordPage.rbSamePwd.extendedHelpText","選取此選項即可替所有使用者帳戶輸入相同的密碼."},


    {"PasswordPage.password.conciseHelpText","輸入密碼"},
    {"PasswordPage.password.extendedHelpText","輸入所有帳戶的密碼."},

    {"PasswordPage.cnfrmPwd.conciseHelpText","確認密碼"},
    {"PasswordPage.cnfrmPwd.extendedHelpText","重新輸入所有帳戶的相同密碼."},

    {"PasswordPage.winUserPassword.conciseHelpText","Oracle 本位目錄使用者密碼"},
    {"PasswordPage.winUserPassword.extendedHelpText","輸入 Oracle 本位目錄使用者密碼."},

    {"PasswordPage.winUserPasswordDisable.conciseHelpText","Oracle 本位目錄使用者密碼"},
    {"PasswordPage.winUserPasswordDisable.extendedHelpText","從安全公事包擷取的「Oracle 本位目錄使用者密碼」."},

    //Database Area Creation Java Help Texts

    {"DatabaseAreaPage.cbxStorageType.conciseHelpText","選取儲存體選項"},
    {"DatabaseAreaPage.cbxStorageType.extendedHelpText","選取資料庫檔案的儲存體選項."},

    {"DatabaseAreaPage.cbxFRAStorageType.conciseHelpText","選取快速復原區域"},
    {"DatabaseAreaPage.cbxFRAStorageType.extendedHelpText","選取「快速復原區域」的儲存體選項."},

    {"DatabaseAreaPage.m_templateLocationsChkBox.conciseHelpText","使用樣板位置"},
    {"DatabaseAreaPage.m_templateLocationsChkBox.extendedHelpText","選取此選項即可使用 DBCA 樣板中定義的檔案位置."},

    {"DatabaseAreaPage.m_databaseDestChkBox.conciseHelpText","使用共同位置"},
    {"DatabaseAreaPage.m_databaseDestChkBox.extendedHelpText","選取此選項即可讓所有資料庫檔案皆使用共同位置."},

    {"DatabaseAreaPage.m_dbCreateFileDestEdit.conciseHelpText","輸入資料庫位置區域"},
    {"DatabaseAreaPage.m_dbCreateFileDestEdit.extendedHelpText","輸入所有資料庫檔案的共同位置."},


    {"DatabaseAreaPage.m_omfChkBox.conciseHelpText","使用 Oracle Managed Files"},
    {"DatabaseAreaPage.m_omfChkBox.extendedHelpText","使用 Oracle Managed Files 簡化資料庫管理."},

    {"DatabaseAreaPage.m_recoveryAreaChkBox.conciseHelpText","選取快速復原區域選項"},
    {"DatabaseAreaPage.m_recoveryAreaChkBox.extendedHelpText","使用「快速復原區域」欄位指定您快速復原區域的位置和大小."},

    {"DatabaseAreaPage.m_dbRecoveryFileDestEdit.conciseHelpText","輸入快速復原區域位置"},
    {"DatabaseAreaPage.m_dbRecoveryFileDestEdit.extendedHelpText","輸入「快速復原區域」位置, 以提供集中的磁碟位置給備份檔案和復原檔案."},


    {"DatabaseAreaPage.m_dbRecoveryFileSizeEdit.conciseHelpText","輸入快速復原區域大小"},
    {"DatabaseAreaPage.m_dbRecoveryFileSizeEdit.extendedHelpText","輸入「快速復原區域 (FRA)」的大小, 建議的 FRA 大小為資料庫檔案大小的 2 倍."},


    {"DatabaseAreaPage.m_enableArchiveChkBox.conciseHelpText","選取即可啟用存檔功能"},
    {"DatabaseAreaPage.m_enableArchiveChkBox.extendedHelpText","選取此選項即可讓資料庫存檔其重做日誌."},

    //RacPlacementPage
    
    //radio buttons    
    {"RacPlacementPage.newSPrb.conciseHelpText","建立新的伺服器集區"},
    {"RacPlacementPage.newSPrb.extendedHelpText","指定伺服器集區名稱和基數."},

    {"RacPlacementPage.newSPrbBC.conciseHelpText","建立新的伺服器集區"},
    {"RacPlacementPage.newSPrbBC.extendedHelpText","指定伺服器集區名稱和基數. 若要建立「平行查詢 (PQ)」資料庫, 請指定 PQ 伺服器集區名稱和基數."},

    
    {"RacPlacementPage.existingSPrb.conciseHelpText","使用現有伺服器集區"},
    {"RacPlacementPage.existingSPrb.extendedHelpText","使用「現有伺服器集區」建立受原則管理資料庫."},

    {"RacPlacementPage.existingSPrbBC.conciseHelpText","使用現有伺服器集區"},
    {"RacPlacementPage.existingSPrbBC.extendedHelpText","若要建立「平行查詢 (PQ)」資料庫, 請選擇 \"rim\" 類別的伺服器集區."},

    //labels
    {"RacPlacementPage.txtSPName.conciseHelpText","伺服器集區名稱."},
    {"RacPlacementPage.txtSPName.extendedHelpText", "新伺服器集區將包含 \"hub\" 節點."},

    {"RacPlacementPage.txtSPNameNoBC.conciseHelpText", "伺服器集區名稱."},
    {"RacPlacementPage.txtSPNameNoBC.extendedHelpText", "請指定伺服器集區名稱."},
    
    {"RacPlacementPage.txtSPNameOpt.conciseHelpText", "平行查詢伺服器集區名稱."},
    {"RacPlacementPage.txtSPNameOpt.extendedHelpText", "新平行查詢伺服器集區將包含「分支終端」節點."},
    
    


    //DirectoryServiceConfigPage
    
    // radio buttons
    {"DirectoryServiceConfigPage.registerDB.conciseHelpText","註冊資料庫"},
    {"DirectoryServiceConfigPage.registerDB.extendedHelpText","選取此選項即可在「目錄伺服器」註冊資料庫."},

    {"DirectoryServiceConfigPage.dontRegisterDB.conciseHelpText","不註冊資料庫"},
    {"DirectoryServiceConfigPage.dontRegisterDB.extendedHelpText","選取此選項即可略過在「目錄伺服器」註冊資料庫."},

    {"DirectoryServiceConfigPage.keepRegnDB.conciseHelpText","保持資料庫註冊"},
    {"DirectoryServiceConfigPage.keepRegnDB.extendedHelpText","選取此選項即可保持在「目錄伺服器」註冊資料庫."},

    {"DirectoryServiceConfigPage.unRegisterDB.conciseHelpText","取消註冊資料庫"},
    {"DirectoryServiceConfigPage.unRegisterDB.extendedHelpText","選取此選項即可取消在「目錄伺服器」註冊資料庫."},

    // Labels
    {"DirectoryServiceConfigPage.m_customDBEdit.conciseHelpText","資料庫一般名稱 (CN)"},
    {"DirectoryServiceConfigPage.m_customDBEdit.extendedHelpText","指定資料庫一般名稱. 在「目錄伺服器」註冊資料庫時將會使用一般名稱."},

    {"DirectoryServiceConfigPage.m_userDNEdit.conciseHelpText","輸入使用者 DN"},
    {"DirectoryServiceConfigPage.m_userDNEdit.extendedHelpText","指定辨別名稱 (DN), 此名稱是使用者在「目錄伺服器」中的唯一名稱."},

    {"DirectoryServiceConfigPage.m_userpasswordEdit.conciseHelpText","輸入密碼"},
    {"DirectoryServiceConfigPage.m_userpasswordEdit.extendedHelpText","指定目錄伺服器密碼."},

    {"DirectoryServiceConfigPage.m_walletPassEdit.conciseHelpText","輸入 Oracle Wallet 密碼"},
    {"DirectoryServiceConfigPage.m_walletPassEdit.extendedHelpText","指定 Oracle Wallet 密碼."},

    {"DirectoryServiceConfigPage.m_walletPassConfirmEdit.conciseHelpText","確認公事包密碼"},
    {"DirectoryServiceConfigPage.m_walletPassConfirmEdit.extendedHelpText","重新輸入公事包密碼進行確認."},

    //VaultCredentialsPage
    
    //check box
    {"VaultCredentialsPage.m_configDV.conciseHelpText","啟用 Database Vault"},
    {"VaultCredentialsPage.m_configDV.extendedHelpText","選取此選項即可啟用 Database Vault. 這將會同時啟用 Oracle Label Security (如果尚未啟用)."},

    //labels
    {"VaultCredentialsPage.m_ownerNameEdit.conciseHelpText","輸入「Database Vault 擁有者」使用者名稱"},
    {"VaultCredentialsPage.m_ownerNameEdit.extendedHelpText","「Database Vault 擁有者」使用者可以執行 Oracle Database Vault 報表及監督 Oracle Database Vault."},

    {"VaultCredentialsPage.m_ownerConfirmEdit.conciseHelpText","輸入密碼"},
    {"VaultCredentialsPage.m_ownerConfirmEdit.extendedHelpText","輸入 Database Vault 擁有者密碼."},

    {"VaultCredentialsPage.m_ownerNameConfirmEdit.conciseHelpText","確認密碼"},
    {"VaultCredentialsPage.m_ownerNameConfirmEdit.extendedHelpText","重新輸入 Database Vault 擁有者的相同密碼."},

    // checkbox for managing a separate account
    {"VaultCredentialsPage.m_managerChkbox.conciseHelpText","選取即可建立個別的帳戶管理員"},
    {"VaultCredentialsPage.m_managerChkbox.extendedHelpText","具有此角色的使用者可以建立並維護資料庫帳戶和設定檔."},

    // labels
    {"VaultCredentialsPage.m_accountEdit.conciseHelpText","輸入 Database Vault 管理員帳戶名稱"},
    {"VaultCredentialsPage.m_accountEdit.extendedHelpText","Database Vault 管理員使用者可以建立並維護資料庫帳戶和設定檔."},

    {"VaultCredentialsPage.m_managerEdit.conciseHelpText","輸入密碼"},
    {"VaultCredentialsPage.m_managerEdit.extendedHelpText","輸入 Database Vault 管理員密碼."},

    {"VaultCredentialsPage.m_managerConfirmEdit.conciseHelpText","確認密碼"},
    {"VaultCredentialsPage.m_managerConfirmEdit.extendedHelpText","重新輸入 Database Vault 管理員的相同密碼."},

    //----------------------------------
    //Configure Label Security
    //----------------------------------
    // check box
    {"VaultCredentialsPage.m_configOLS.conciseHelpText","啟用 Oracle Label Security"},
    {"VaultCredentialsPage.m_configOLS.extendedHelpText","選取此選項即可啟用 Oracle Label Security."},

    {"VaultCredentialsPage.m_olsOIDCheckBox.conciseHelpText","在 Oracle Internet Directory 設定 Oracle Label Security"},
    {"VaultCredentialsPage.m_olsOIDCheckBox.extendedHelpText","如果已設定 Oracle Internet Directory, 選取此選項即可在「目錄」服務註冊資料庫."},


    //---------------------------------
    //VaultExistingUserPanel
    //---------------------------------
    
    //labels
    {"VaultExistingUserPanel.m_ownerNameEdit.conciseHelpText","輸入「Database Vault 擁有者」使用者名稱"},
    {"VaultExistingUserPanel.m_ownerNameEdit.extendedHelpText","輸入新的「Vault 擁有者」使用者來進行建立, 或者從現有使用者中選取."},

    {"VaultExistingUserPanel.m_accountEdit.conciseHelpText","輸入 Database Vault 管理員帳戶名稱"},
    {"VaultExistingUserPanel.m_accountEdit.extendedHelpText","輸入新的 Vault 管理員使用者來進行建立, 或者從現有使用者中選取."},

    {"VaultExistingUserPanel.m_lbacsysPassword.conciseHelpText","輸入 LBACSYS 使用者密碼"},
    {"VaultExistingUserPanel.m_lbacsysPassword.extendedHelpText","在 OID 設定 OLS 時需要 LBACSYS 證明資料"},

    {"VaultExistingUserPanel.m_userDN.conciseHelpText","輸入使用者 DN"},
    {"VaultExistingUserPanel.m_userDN.extendedHelpText","指定辨別名稱 (DN), 此名稱是使用者在「目錄伺服器」中的唯一名稱."},

    {"VaultExistingUserPanel.m_userDNPassword.conciseHelpText","輸入密碼"},
    {"VaultExistingUserPanel.m_userDNPassword.extendedHelpText","指定目錄伺服器密碼."},

    // SampleSchemaPage
    
    //radio buttons
    {"SampleSchemaPage.specifySchema.conciseHelpText","範例綱要"},
    {"SampleSchemaPage.specifySchema.extendedHelpText","選取此選項即可新增範例綱要."},
    
    {"SampleSchemaPage.specifySchemaPDB.conciseHelpText","PDB 中的範例綱要"},
    {"SampleSchemaPage.specifySchemaPDB.extendedHelpText","選取此選項可建立內含範例綱要的 PDB."},

    {"SampleSchemaPage.m_txtScriptPath.conciseHelpText","輸入自訂命令檔"},
    {"SampleSchemaPage.m_txtScriptPath.extendedHelpText","指定需要在「資料庫」作業結束時執行的自訂命令檔."},


    //MemoryTabPage
    
    //Radio Buttons
    {"MemoryTabPage.m_typicalChkbox.conciseHelpText","選取一般選項"},
    {"MemoryTabPage.m_typicalChkbox.extendedHelpText","選取此選項即可使用最小的記憶體組態建立資料庫."},

    {"MemoryTabPage.m_customChkbox.conciseHelpText","選取自訂選項"},
    {"MemoryTabPage.m_customChkbox.extendedHelpText","選取此選項即可自訂記憶體管理."},

    //Labels
    {"MemoryTabPage.m_memoryTargetTextField.conciseHelpText","輸入 SGA 和 PGA 大小"},
    {"MemoryTabPage.m_memoryTargetTextField.extendedHelpText","輸入要配置的總共 SGA 和 PGA 實體記憶體大小."},

    {"MemoryTabPage.m_memorySlider.conciseHelpText","指定 SGA 和 PGA 大小"},
    {"MemoryTabPage.m_memorySlider.extendedHelpText","指定要配置的總共 SGA 和 PGA 實體記憶體大小."},

    {"MemoryTabPage.m_memoryTargetChkbox.conciseHelpText","啟用自動記憶體管理"},
    {"MemoryTabPage.m_memoryTargetChkbox.extendedHelpText","選取此選項即可啟用自動記憶體管理."},

    {"MemoryTabPage.m_autoMemChoice.conciseHelpText","自訂記憶體分配"},
    {"MemoryTabPage.m_autoMemChoice.extendedHelpText","選取此選項即可自訂 SGA 和 PGA 的記憶體分配方式."},

    {"MemoryTabPage.m_SGASpinEdit.conciseHelpText","輸入 SGA 大小"},
    {"MemoryTabPage.m_SGASpinEdit.extendedHelpText","輸入要配置的總共 SGA 大小."},

    {"MemoryTabPage.m_PGASpinEdit.conciseHelpText","輸入 PGA 大小"},
    {"MemoryTabPage.m_PGASpinEdit.extendedHelpText","輸入要配置的總共 PGA 大小."},

    {"MemoryTabPage.m_sharedPoolSpinEdit.conciseHelpText","輸入共用集區大小"},
    {"MemoryTabPage.m_sharedPoolSpinEdit.extendedHelpText","輸入要配置的總共共用集區大小."},

    {"MemoryTabPage.m_bufferCacheSpinEdit.conciseHelpText","輸入緩衝區快取大小"},
    {"MemoryTabPage.m_bufferCacheSpinEdit.extendedHelpText","輸入要配置的總共緩衝區快取大小."},

    {"MemoryTabPage.m_javaPoolSpinEdit.conciseHelpText","輸入 Java 集區大小"},
    {"MemoryTabPage.m_javaPoolSpinEdit.extendedHelpText","輸入要配置的總共 Java 集區大小."},


    {"MemoryTabPage.m_largePoolSpinEdit.conciseHelpText","輸入大型集區大小"},
    {"MemoryTabPage.m_largePoolSpinEdit.extendedHelpText","輸入要配置的總共大型集區大小."},


    //LocPage  //InitParams Page
    
    //Radio Button
    {"InitParamsCharacterSetPage.m_defaultRadio.conciseHelpText","選取預設字元集"},
    {"InitParamsCharacterSetPage.m_defaultRadio.extendedHelpText","如果資料庫應用程式只需支援作業系統目前使用的語言, 請選取此選項."},

    {"InitParamsCharacterSetPage.m_UTFRadio.conciseHelpText","選取即可使用 Unicode"},
    {"InitParamsCharacterSetPage.m_UTFRadio.extendedHelpText","如果資料庫使用者和您的資料庫應用程式需要多種語言支援, 請選取此選項."},

    {"InitParamsCharacterSetPage.m_charSetListRadio.conciseHelpText","選取字元集"},
    {"InitParamsCharacterSetPage.m_charSetListRadio.extendedHelpText","如果想要使用作業系統使用之預設字元集以外的字元集, 請選取此選項."},


    //Choice and check box
    {"InitParamsCharacterSetPage.m_charSetChoice.conciseHelpText","選取資料庫字元集"},
    {"InitParamsCharacterSetPage.m_charSetChoice.extendedHelpText","選取要設為「資料庫」字元集的字元集."},

    {"InitParamsCharacterSetPage.m_recommendedCheck.conciseHelpText","顯示建議的字元集"},
    {"InitParamsCharacterSetPage.m_recommendedCheck.extendedHelpText","如果希望字元集下拉式清單中只顯示 Oracle 建議的字元集, 請選取此選項."},

    {"InitParamsCharacterSetPage.m_nationalCharSetChoice.conciseHelpText","選取本國字元集"},
    {"InitParamsCharacterSetPage.m_nationalCharSetChoice.extendedHelpText","選取一個替代的字元集, 以在沒有 Unicode 資料庫字元集的資料庫中儲存 Unicode 字元."},

    {"InitParamsCharacterSetPage.m_nlsLangChoice.conciseHelpText","選取預設語言"},
    {"InitParamsCharacterSetPage.m_nlsLangChoice.extendedHelpText","預設語言設定決定資料庫支援地區設定相關資訊的方式."},

    {"InitParamsCharacterSetPage.m_nlsTerritoryChoice.conciseHelpText","選取資料庫預設區域"},
    {"InitParamsCharacterSetPage.m_nlsTerritoryChoice.extendedHelpText","從下拉式清單中選取區域."},


    // ConnectionModePage
    
    //Check Box
    {"ConnectionModePage.m_dedicatedConnChkBox.conciseHelpText","選取專用伺服器模式"},
    {"ConnectionModePage.m_dedicatedConnChkBox.extendedHelpText","如果每個使用者處理作業需要專用伺服器處理作業, 請選取此選項."},

    {"ConnectionModePage.m_sharedConnChkBox.conciseHelpText","選取共用伺服器模式"},
    {"ConnectionModePage.m_sharedConnChkBox.extendedHelpText","如果允許很多使用者處理作業共用很少的伺服器處理作業, 請選取此選項."},

    {"ConnectionModePage.m_SharedServerSpinEdit.conciseHelpText","指定共用伺服器數目"},
    {"ConnectionModePage.m_SharedServerSpinEdit.extendedHelpText","指定要啟動的共用伺服器數目."},


    // ConsolidatedDBDetail
    
    {"ConsolidatedDBDetail.createPDB.conciseHelpText","建立可插式資料庫"},
    {"ConsolidatedDBDetail.createPDB.extendedHelpText", "選取此選項即可建立新的 PDB 或插入已拔除的 PDB."},

    {"ConsolidatedDBDetail.unplugPDB.conciseHelpText","拔除可插式資料庫"},
    {"ConsolidatedDBDetail.unplugPDB.extendedHelpText", "選取此選項即可拔除現有的 PDB. 拔除作業會將選取的 PDB 關閉, 並且在產生 PDB 存檔或檔案集之後將 PDB 刪除. \n"},


    {"ConsolidatedDBDetail.deletePDB.conciseHelpText","刪除可插式資料庫"},
    {"ConsolidatedDBDetail.deletePDB.extendedHelpText", "選取此選項即可刪除 PDB 與其所有關聯的檔案."},


    // PDBDatabaseArea
    
    {"PDBDatabaseArea.m_cbxStorageType.conciseHelpText","選取儲存體類型"},
    {"PDBDatabaseArea.m_cbxStorageType.extendedHelpText","選取 PDB 儲存體類型."},

    {"PDBDatabaseArea.m_pdbDBAreaEdit.conciseHelpText","輸入可插式資料庫檔案位置"},
    {"PDBDatabaseArea.m_pdbDBAreaEdit.extendedHelpText","指定 PDB 資料檔位置."},

    {"PDBDatabaseArea.m_workAreaEdit.conciseHelpText","輸入暫存工作區"},
    {"PDBDatabaseArea.m_workAreaEdit.extendedHelpText","系統會先將「PDB 存檔」擷取至此暫存檔位置, 再將檔案複製到目的地."},

    {"PDBDatabaseArea.m_OMFWorkAreaEdit.conciseHelpText","輸入暫存工作區"},
    {"PDBDatabaseArea.m_OMFWorkAreaEdit.extendedHelpText","系統會先將「PDB 存檔」擷取至此暫存檔位置, 再將檔案複製到目的地."},


    {"PDBDatabaseArea.m_pdbAdminEdit.conciseHelpText","輸入 PDB 管理員使用者"},
    {"PDBDatabaseArea.m_pdbAdminEdit.extendedHelpText","指定將在 PDB 內建立為本機使用者且具有 PDB_ADMIN 角色的使用者名稱."},
    
    
    {"PDBDatabaseArea.m_pdbAdminPwdEdit.conciseHelpText","輸入密碼"},
    {"PDBDatabaseArea.m_pdbAdminPwdEdit.extendedHelpText","指定 PDB 管理員使用者密碼."},
    
    {"PDBDatabaseArea.m_pdbAdminConfPwdEdit.conciseHelpText","確認密碼"},
    {"PDBDatabaseArea.m_pdbAdminConfPwdEdit.extendedHelpText", "重新輸入 PDB 管理員使用者密碼."},

    {"PDBDatabaseArea.m_rbomf.conciseHelpText","選取 Oracle Managed Files 選項"},
    {"PDBDatabaseArea.m_rbomf.extendedHelpText","選取此選項即可將 PDB 資料檔設為 Oracle Managed Files 檔案."},

    {"PDBDatabaseArea.m_rbmetaDataFile.conciseHelpText","選取描述檔案選項"},
    {"PDBDatabaseArea.m_rbmetaDataFile.extendedHelpText","選取此選項即可使用 PDB XML 描述資料檔案中指定的檔案位置."},

    {"PDBDatabaseArea.m_rbcommonArea.conciseHelpText","指定共同位置"},
    {"PDBDatabaseArea.m_rbcommonArea.extendedHelpText","選取此選項即可使用共同位置儲存所有 PDB 資料檔."},



    // checkbox
    {"PDBDatabaseArea.m_createUserTableSpace.conciseHelpText","建立預設使用者表格空間"},
    {"PDBDatabaseArea.m_createUserTableSpace.extendedHelpText","選取此選項即可在 PDB 中建立預設使用者表格空間."},
    
    {"PDBDatabaseArea.m_lockUsers.conciseHelpText","鎖定所有現有的 PDB 使用者"},
    {"PDBDatabaseArea.m_lockUsers.extendedHelpText", "選取此選項即可在插入 PDB 後, 鎖定所有現有的 PDB 使用者."},

    {"PDBDatabaseArea.m_createNewPDBAdmin.conciseHelpText","建立新的 PDB 管理員"},
    {"PDBDatabaseArea.m_createNewPDBAdmin.extendedHelpText", "選取此選項即可在 PDB 中建立具有 PDB_ADMIN 角色的新本機使用者."},
    
    {"PDBDatabaseArea.m_createasClone.conciseHelpText","以複製 (Clone) 方式建立 PDB"},
    {"PDBDatabaseArea.m_createasClone.extendedHelpText", "若選取此選項, 插入的 PDB 將會有新的 PDB GUID."},
    
    

    //PDBIdentificaion.java
    
    {"PDBIdentificaion.defaultPDB.conciseHelpText","新建可插式資料庫"},
    {"PDBIdentificaion.defaultPDB.extendedHelpText","使用 PDB 原始內建值在 CDB 中建立 PDB."},
    
    
    {"PDBIdentificaion.useArchive.conciseHelpText","使用 PDB 存檔"},
    {"PDBIdentificaion.useArchive.extendedHelpText","使用此選項即可插入已拔除的「PDB 存檔」."},
    
    {"PDBIdentificaion.useBackUp.conciseHelpText","使用 PDB 檔案集"},
    {"PDBIdentificaion.useBackUp.extendedHelpText","選取此選項即可使用 PDB 檔案集插入 PDB (RMAN 備份和 PDB XML 描述資料檔案)."},
    
    {"PDBIdentificaion.txtTemplateLoc.conciseHelpText","PDB 存檔"},
    {"PDBIdentificaion.txtTemplateLoc.extendedHelpText", "「PDB 存檔」是一個壓縮的 TAR 檔案, 其中包含進行拔除 PDB 作業時產生的 PDB 資料檔和 PDB XML 描述資料檔案."},
    
    
    {"PDBIdentificaion.txtMetadafile.conciseHelpText", "PDB 描述資料檔"},
    {"PDBIdentificaion.txtMetadafile.extendedHelpText","「PDB XML 描述資料檔案」描述已拔除之 PDB 的資料檔清單和其他屬性."},
    
    {"PDBIdentificaion.txtBackUpLoc.conciseHelpText","PDB 資料檔備份"},
    {"PDBIdentificaion.txtBackUpLoc.extendedHelpText","已拔除 PDB 之所有資料檔的壓縮 RMAN 備份"},
    
    {"PDBIdentificaion.useMetadataFile.conciseHelpText","使用 PDB 描述資料 XML"},
    {"PDBIdentificaion.useMetadataFile.extendedHelpText","使用 PDB 描述資料 XML 檔案和現有資料檔建立 PDB."},
    
    
    //Unplug Database
    
    //Radio Button
    {"UnplugDatabase.createArchive.conciseHelpText","建立 PDB 存檔"},
    {"UnplugDatabase.createArchive.extendedHelpText", "這是當來源和目標 CDB 均使用檔案系統作為儲存體時, 傳輸 PDB 的建議選擇. 不支援使用 ASM 作為儲存體的 PDB."},
    
    {"UnplugDatabase.createBackUp.conciseHelpText","建立 PDB 檔案集"},
    {"UnplugDatabase.createBackUp.extendedHelpText", "這是當來源或目標 CDB 使用 ASM 作為儲存體時, 傳輸 PDB 的建議選項."},
    
    // Text Field
    {"UnplugDatabase.txtTemplateLoc.conciseHelpText","指定存檔檔案名稱"},
    {"UnplugDatabase.txtTemplateLoc.extendedHelpText","輸入「PDB 存檔」的路徑和名稱. PDB 存檔是一個壓縮的 TAR 檔案, 其中包含進行拔除 PDB 作業時產生的 PDB 資料檔和 PDB XML 描述資料檔案."},
    
    {"UnplugDatabase.txtMetadafile.conciseHelpText","指定描述資料檔案名稱"},
    {"UnplugDatabase.txtMetadafile.extendedHelpText","輸入 PDB XML 描述資料檔案的路徑和名稱.「PDB XML 描述資料檔案」描述已拔除之 PDB 的資料檔清單和其他屬性."},
    
    {"UnplugDatabase.txtBackUpLoc.conciseHelpText","指定資料檔備份名稱"},
    {"UnplugDatabase.txtBackUpLoc.extendedHelpText","輸入已拔除 PDB 之所有資料檔的壓縮 RMAN 備份的路徑和名稱."},
    
    
    {"UnplugDatabase.generateMetadataFile.conciseHelpText","產生 PDB 描述資料 XML"},
    {"UnplugDatabase.generateMetadataFile.extendedHelpText","無法將檔案封裝成 TAR 或「RMAN 備份」之大型 PDB 的建議選項. 需手動複製已拔除的 PDB 資料檔."},

   //ManagementOptionPage.java
        
        // Concise help texts
        {"ManagementOptionPage.cbxConfEmExpress.conciseHelpText","設定 Enterprise Manager (EM) Database Express"},
        {"ManagementOptionPage.txtEmExpressPort.conciseHelpText","EM Database Express 連接埠號碼"},
        {"ManagementOptionPage.txtWalletPwd.conciseHelpText","公事包密碼"},
        {"ManagementOptionPage.txtConfirmPwd.conciseHelpText","確認密碼"},
        {"ManagementOptionPage.cbxRegisterGridControl.conciseHelpText","在 Enterprise Manager (EM) Cloud Control 註冊"},
        {"ManagementOptionPage.txtOmsHost.conciseHelpText","OMS 主機"},
        {"ManagementOptionPage.txtOmsPort.conciseHelpText","OMS 連接埠"},
        {"ManagementOptionPage.txtAdminUsername.conciseHelpText","EM 管理員使用者名稱"},
        {"ManagementOptionPage.txtAdminPwd.conciseHelpText","EM 管理員密碼"},
        {"ManagementOptionPage.cbxConfCVU.conciseHelpText","針對 CVU 檢查設定資料庫"},
        // Extended help texts
        {"ManagementOptionPage.cbxConfEmExpress.extendedHelpText","EM Database Express 是內建於 Oracle 資料庫的 Web 式資料庫管理產品."},
        {"ManagementOptionPage.txtEmExpressPort.extendedHelpText","指定 EM Database Express 應用程式所使用的連接埠."},
        {"ManagementOptionPage.txtWalletPwd.extendedHelpText","公事包密碼"},
        {"ManagementOptionPage.txtConfirmPwd.extendedHelpText","確認密碼"},
        {"ManagementOptionPage.cbxRegisterGridControl.extendedHelpText","將資料庫及其相關個體 (例如, 監聽器、ASM 和叢集軟體) 新增為 EM Cloud Control 中的受管理目標"},
        {"ManagementOptionPage.txtOmsHost.extendedHelpText","EM 管理伺服器的主機名稱"},
        {"ManagementOptionPage.txtOmsPort.extendedHelpText","EM 管理伺服器連接埠號碼"},
        {"ManagementOptionPage.txtAdminUsername.extendedHelpText","具有新增目標至 EM Cloud Control 之權限的 EM 管理員名稱."},
        {"ManagementOptionPage.txtAdminPwd.extendedHelpText","具有新增目標至 EM Cloud Control 之權限的 EM 管理員密碼."},
        {"ManagementOptionPage.cbxConfCVU.extendedHelpText","DBSNMP 密碼將儲存在 CVU 的 CVUDB 公事包中, 以定期連線至資料庫執行資料庫組態檢查."},




   //TemplateProperties 

        {"TemplateProperties.m_templateName.conciseHelpText","樣板名稱"},
        {"TemplateProperties.m_templateDesc.conciseHelpText","樣板描述"},
        {"TemplateProperties.m_datafile.conciseHelpText","資料檔備份"},
        {"TemplateProperties.m_templateName.extendedHelpText","作為樣板檔案名稱使用. 建立的樣板會儲存在 ORACLE_HOME/assistants/dbca/template 目錄之下."},
        {"TemplateProperties.m_templateDesc.extendedHelpText","輸入樣板的選擇性描述文字"},
        {"TemplateProperties.m_datafile.extendedHelpText","壓縮的 RMAN 備份位置, 其中包含資料庫樣板的所有資料檔"},



   //SampleSchemaForConfig
 
        {"SampleSchemaForConfig.m_systemPwd.conciseHelpText","輸入 SYSTEM 使用者密碼"},
        {"SampleSchemaForConfig.m_systemPwd.extendedHelpText","需要提供 SYSTEM 證明資料, 才能新增「範例綱要」"},

};

/**
 * ListResourceBundle calls this method the first time handleGetObject or getKeys is used, in a
 * synchronized load. It copies the returned pairs into a HashMap and does not call the method
 * again for the same bundle instance. Because of this, any change made to the array after that
 * first load is not seen by lookups on the bundle already built. The array also must not be null
 * or empty of structure, since the loader iterates over it directly and reads index 0 and 1 of
 * each row.
 */
@Override
public Object[][] getContents()
{
  // The method returns the shared static table itself, not a copy. It relies on the loader reading
  // index 0 of each row as the key and index 1 as the value. For example, the row
  // {"summaryPage.name", "摘要"} becomes the map entry whose key is "summaryPage.name" and whose
  // value is "摘要".
  return contents;
}

}
