/*
 * Supplies Traditional Chinese (Taiwan) text for the database assistant's backend messages through
 * the standard Java ResourceBundle mechanism: step names, progress and completion messages,
 * summary sentences, table headers and template names and descriptions. The one static contents
 * table holds all the pairs. ListResourceBundle calls getContents when a key is first looked up
 * and builds its own lookup map from the result. Keys not found here fall back through the usual
 * ResourceBundle parent chain for the same base name.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * String List
 */
public class StringList_zh_TW extends ListResourceBundle
{
    /**
     * Returns an array containing the localized resources
     * for database template string types
     *
     * @return the array containing the localized resources
     *
     *
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once
        // into its cached map, so a change made to the array after the first lookup is not seen by
        // that bundle instance.
        return contents;
    }

    /**
     * Each row is a key and a translated value, and every key must stay identical to the key
     * callers look up. If a key or value were null, ListResourceBundle would throw a
     * NullPointerException when it loads the table. If a key were repeated, the later row would
     * overwrite the earlier one in the lookup map. Values with {0}, {1} or {2} are
     * MessageFormat-style placeholders; for example, TEMPLATE_FOR_CLONE takes three arguments, the
     * template name, the source database and the data file location, in that order. The escaped
     * double quotes are plain Java string quotes and do not act as MessageFormat quoting.
     * Whitespace is part of the value: PROGRESS_SUFFIX starts with a space, and SUMMARY_DESC ends
     * with a newline.
     */
    static final Object[][] contents =
    {
        // Names of the steps to be displayed to the user.
        {"DB_ENTRY_NAME", "建立並啟動 Oracle 執行處理"},
        {"DB_CREATE_FILES_NAME", "建立資料庫檔案"},
        {"DB_CATALOG_NAME", "建立資料說明視觀表"},
        {"VIR_NAME", "Oracle 視覺化資訊擷取"},
        {"VIR_OPR_NAME", "新增 Oracle 視覺化資訊擷取"},
        {"TS_NAME", "Oracle Time Series"},
        {"TS_OPR_NAME", "新增 Oracle Time Series"},
        {"REPLICATION_NAME", "Oracle 進階複製"},
        {"REPLICATION_OPR_NAME", "新增進階複製"},
        {"SQL_HELP_NAME", "SQL*Plus 說明"},
        {"SQL_HELP_OPR_NAME", "新增 SQL*Plus 說明"},
        {"CUSTOM_SCRIPT_NAME", "執行自訂命令檔"},
        {"POST_DB_CREATION_NAME", "完成資料庫建立"},
        {"POST_DB_CONFIGURE_NAME", "完成資料庫組態"},
        {"PRE_DB_CONFIGURE_NAME", "準備設定資料庫"},
        {"POST_CDB_PDB_CREATION", "建立可插式資料庫"},





        // Description of various in-progress messages
        {"CREATION_PROGRESS_MESSAGE", "建立資料庫 \"{0}\""},
        {"ADD_INSTANCE_PROGRESS_MESSAGE", "新增執行處理"},
        {"SCRIPT_GEN_PROGRESS_MESSAGE", "產生建立資料庫的命令檔"},

        // Clone progress messages
        {"CLONE_DATA_GATHERING", "從來源資料庫收集資訊"},
        {"CLONE_DATA_JARRING", "存放資料檔"},
        {"CLONE_RMAN_COMPRESSION", "備份資料檔"},
        {"CLONE_TEMPLATE_FILE_GEN", "建立樣板檔"},
        {"CLONE_TEMPLATE_GEN_MESSAGE", "複製樣板產生"},
        {"CLONE_DATA_UNJARRING", "複製資料庫檔案"},
        {"CLONE_DB_CREATION_RMAN_RESTORE", "複製資料庫檔案"},
        {"CLONE_DB_CREATION_SETUP", "起始資料庫"},
        {"CLONE_DB_CREATION", "建立並啟動 Oracle 執行處理"},
        {"CLONE_DB_CREATION_MESSAGE", "建立複製資料庫 \"{0}\""},


        //TABLE HEADER
        {"DATABASE_TEMPLATE", "資料庫樣板"},
        {"COMMON_OPTIONS", "資料庫元件"},
        {"OPTION_NAME", "元件"},
        {"SELECTED", "已選取"},
        {"INITIAL_OPTIONS", "初始化參數"},
        {"PARAM_NAME", "名稱"},
        {"VALUE", "值"},

        {"INSTANCE", "執行處理"},
        {"THREAD", "繫線"},

        {"FILENAME", "檔案名稱"},
        {"SPFILE", "伺服器參數檔"},

        {"CONTROL_FILES", "控制檔"},
        {"CONTROLFILE", "名稱"},

        {"TABLESPACES", "表格空間"},
        {"STATUS", "狀態"},
        {"NAME", "名稱"},
        {"TYPE", "類型"},
        {"SIZE_M", "大小 (M)"},
        {"SIZE_K", "大小 (K)"},
        {"EXTENT_MANAGEMENT", "擴充區塊管理"},
        {"GROUP", "群組"},
        {"SEGMENT_MANAGEMENT", "區段空間管理"},
        {"TABLESPACE", "表格空間"},
        {"DATA_FILES", "資料檔"},
        {"DATAFILE", "資料檔"},

        {"REDO_LOG_GROUPS", "重做日誌群組"},
        {"REDOLOG", "重做日誌"},

        {"ROLLBACK_SEGMENTS", "倒回區段"},

        {"CHAR_SETS", "字元集"},
        {"DB_CHAR_SET", "資料庫字元集"},
        {"N_CHAR_SET", "本國字元集"},

        // Misc strings
        {"PROGRESS_SUFFIX", " 進行中..."},
        {"CREATE_TEMPLATE_FROM_DB", "從資料庫建立樣板"},
        {"SHUTDOWN_INSTANCE", "連線至資料庫"},
        {"DELETE_DATAFILES", "刪除執行處理和資料檔"},
        {"DELETE_DATAFILES_OPS", "刪除執行處理和資料檔"},
        {"UPDATE_NET_FILES_OPS", "Oracle 網路重新組態"},
        {"DELETE_DATABASE_MSG", "刪除資料庫"},
        {"DELETE_DATABASE", "刪除資料庫"},
        {"DELETE_INSTANCE_MSG", "刪除執行處理"},
        {"CONFIG_DATABASE", "資料庫組態"},

        // Summary page text
        {"SUMMARY_DESC", "將會執行下列作業:\n"},
        {"DB_CREATION", "將會建立名稱為 \"{0}\" 的資料庫."},
        {"DB_CREATION_OPS", "建立名稱為 \"{0}\" 的資料庫."},
        {"TEMPLATE_CREATION", "將會產生名稱為 \"{0}\" 的樣板."},
        {"SCRIPT_CREATION", "資料庫建立命令檔將會儲存在 \"{0}\" 中."},
        {"SCRIPT_CREATION_OPS", "叢集資料庫建立命名檔將會儲存在 \"{0}\" 中."},
        {"TEMPLATE_FROM_DB_CREATION", "從來源資料庫 \"{1}\" 產生樣板 \"{0}\"."},
        {"TEMPLATE_FOR_CLONE", "從來源資料庫 \"{1}\" 建立複製樣板 \"{0}\". 此複製樣板的資料檔資訊將會在 \"{2}\" ."},
        {"TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "注意: 建立樣板時會將來源資料庫  \"{0}\" 關閉."},
        {"DB_DELETION", "刪除資料庫 \"{0}\"."},
        {"OPS_DB_DELETION", "刪除資料庫 \"{0}\", 此資料庫有執行處理 \"{1}\" 並設定在節點 \"{2}\" 上."},
        {"SINGLE_INSTANCE_OPS_DB_DELETION", "刪除資料庫 \"{0}\", 此資料庫有執行處理 \"{1}\" 並設定在節點 \"{2}\" 上."},
        {"INSTANCE_ADDITION", "在節點 \"{1}\" 上新增執行處理 \"{0}\"."},
        {"INSTANCE_DELETION", "刪除節點 \"{1}\" 上的執行處理 \"{0}\"."},
        {"DB_CONFIGURE", "設定 \"{0}\" 資料庫的新設定值."},
        {"DB_CONFIGURE_RAC", "設定資料庫 \"{0}\" 的其他元件."},
        {"DB_CONFIGURE_REG", "將資料庫 \"{0}\" 註冊到「目錄服務」."},
        {"DB_CONFIGURE_UNREG", "取消將資料庫 \"{0}\" 註冊到「目錄服務」."},
        {"DB_CONFIGURE_MEMORY_UPDATE", "更新建議的記憶體參數."},
        {"DELETE_TEMPLATE", "刪除樣板 \"{0}\"."},
        {"COPY_JAR", "複製 Jar 檔."},
        {"UPDATE_NET_FILES", "更新網路組態檔"},

        //DBTG
        {"DATA_WAREHOUSE_DESC", "使用此資料庫樣板來建立最適用於資料倉儲的預先設定資料庫."},
        {"GENERAL_PURPOSE_DESC", "使用此資料庫樣板來建立最適用於一般用途或交易處理的預先設定資料庫."},
        {"TRANSACTION_PROCESSING_DESC", "使用此資料庫樣板來建立最適用於交易處理的預先設定資料庫."},
        {"NEW_DATABASE_DESC", "使用此樣板來建立自訂的資料庫."},



        // Template Names
        {"DATA_WAREHOUSE", "資料倉儲"},
        {"GENERAL_PURPOSE", "一般用途或交易處理"},
        {"NEW_DATABASE", "自訂資料庫"},
        {"TRANSACTION_PROCESSING", "交易處理"},

        // RAC components
        {"SERVICES_CONFIG_MESSAGE", "設定服務"},

        // PostDBGenTask
        {"POST_INSTANCE_MGMT_DESC", "完成執行處理管理."},

        // Pluggable DB summary messages
        {"PLUG_DATABASE_NAME", "建立可插式資料庫"},
        {"UNPLUG_DATABASE_NAME", "拔除資料庫"},
        {"DELETE_PLUGGABLE_DATABASE_NAME", "刪除可插式資料庫"},
        {"POST_PDBCREATION_NAME", "完成建立可插式資料庫"},
        {"PDB_DATA_GATHERING", "從可插式資料庫收集資訊"},
        {"PDB_CONFIGURATION", "設定可插式資料庫"},
        {"ADD_INSTANCE_COMPLETION_MESSAGE", "執行處理新增完畢."},

        // Template creation / Clone Template Generation completion message
        {"CLONE_TEMPLATE_GEN_COMP_MESSAGE", "複製樣板產生完畢"},
        {"CREATE_TEMPLATE_FROM_DB_COMP", "資料庫樣板建立完畢."},
        {"CLONE_TEMPLATE_FILE_GEN_COMP", "樣板檔建立完畢."},

        // Pluggable DB creation completion messages
        {"UNPLUG_DATABASE_COMP", "資料庫拔除完畢."},
        {"DELETE_PLUGGABLE_DATABASE_COMP", "可插式資料庫刪除完畢."},
        {"PLUG_DATABASE_COMP", "可插式資料庫建立完畢."},

        // DB creation completion message
        {"SCRIPT_GEN_PROGRESS_COMP", "建立資料庫的命令檔產生完畢"},
        {"CLONE_DB_CREATION_COMP", "複製資料庫 \"{0}\" 建立完畢"},
        {"CREATION_COMPLETION_MESSAGE", "資料庫 \"{0}\" 建立完畢."},

        // Delete completion messages
        {"DELETE_INSTANCE_COMP", "執行處理刪除完畢."},
        {"DELETE_DATABASE_COMP", "資料庫刪除完畢."},

        // Configure completion messages
        {"DBCA_GEN_COMP", "資料庫組態設定完畢."},
    };
}
