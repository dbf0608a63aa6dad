/*
 * Supplies the Traditional Chinese (zh_TW) texts for the validation and progress messages of the
 * database configuration checks, as a ListResourceBundle keyed by the string values in
 * DbcxValidationResourceID. Java's ResourceBundle lookup chooses this class by its zh_TW suffix
 * when that locale is requested. Some texts carry a {0} placeholder that the caller must fill with
 * a template name or file.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

public class DbcxValidationResourceBundle_zh_TW extends ListResourceBundle
{
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy. ListResourceBundle reads it to build
      // its lookup table.
      return contents;
   }

   /**
    * Each row pairs a key with its text, and the key must equal a DbcxValidationResourceID value
    * character for character. A null key or text in any row makes ListResourceBundle throw
    * NullPointerException when it loads the table.
    */
   static final Object[][] contents =
   {
    { DbcxValidationResourceID.CREATE_DATABASE_ERROR        , "建立資料庫失敗."      },
    { DbcxValidationResourceID.CREATE_PDB_ERROR        , "PDB 建立失敗."      },
    { DbcxValidationResourceID.CREATE_DATABASE_PREREQS_ERROR, "資料庫建立的先決條件檢查失敗."},
    { DbcxValidationResourceID.CREATE_PDB_PREREQS_ERROR, "建立 PDB 的先決條件檢查失敗."},   
    { DbcxValidationResourceID.DELETE_DATABASE_ERROR        , "資料庫刪除失敗."      },
    { DbcxValidationResourceID.DELETE_DATABASE_PREREQS_ERROR, "刪除資料庫的先決條件檢查失敗."},
    { DbcxValidationResourceID.DELETE_PDB_ERROR        , "PDB 刪除失敗."      },
    { DbcxValidationResourceID.DELETE_PDB_PREREQS_ERROR, "刪除 PDB 的先決條件檢查失敗."},
    { DbcxValidationResourceID.CREATE_DATABASE_PREREQS_SUCCESS, "資料庫建立的先決條件檢查成功."},
    { DbcxValidationResourceID.CREATE_TEMPLATE_ERROR, "資料庫樣板建立失敗."},
    { DbcxValidationResourceID.PREREQS_SUCCESS, "先決條件檢查成功."},
    { DbcxValidationResourceID.TEMPLATE_VALIDATION_SHORT, "資料庫樣板檢查"}, 
    { DbcxValidationResourceID.TEMPLATE_LOADED_SUCCESS, "資料庫樣板已存在, 並已順利載入."}, 
    { DbcxValidationResourceID.TEMPLATE_LOADED_ERROR, "載入資料庫樣板 {0} 時發生錯誤."}, 
    { DbcxValidationResourceID.TEMPALTE_XML_SYNTACTICALLY_INCORRECT, "無效的樣板檔案 \"{0}\". 樣板資料不是使用預期的格式."}, 
    { DbcxValidationResourceID.CHECK_NODE_ACCESSIBILITY, "正在檢查節點存取性"},
    { DbcxValidationResourceID.VALIDATE_VIPS, "正在驗證節點 VIP"},
    { DbcxValidationResourceID.VALIDATE_DAEMONS, "正在檢查 CRS 完整性"},
    { DbcxValidationResourceID.CHECK_STORAGE_TYPE, "正在檢查資料庫檔案位置的儲存體類型"},
    { DbcxValidationResourceID.CHECK_RAC_LISTENERS, "正在檢查預設監聽器與掃描監聽器"},
    { DbcxValidationResourceID.VALIDATE_SERVER_POOLS, "正在驗證伺服器集區"},
    { DbcxValidationResourceID.VALIDATE_FILE_LOCATIONS, "正在驗證檔案位置"},
    { DbcxValidationResourceID.VALIDATE_STORAGE_SPACE, "正在驗證必要的儲存體空間"},
    { DbcxValidationResourceID.VALIDATE_CRS_VERSION, "正在驗證 Grid Infrastructure 版本"},
    { DbcxValidationResourceID.VALIDATE_CLONE_TEMPLATE, "正在驗證樣板中的資料檔"},
    { DbcxValidationResourceID.VALIDATE_DBIDENTIFICATION, "正在驗證資料庫識別屬性"},
   };
}
