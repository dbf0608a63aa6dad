/*
 * Supplies Japanese texts for database and PDB create and delete outcomes, prerequisite checks,
 * template loading and cluster validation steps. ResourceBundle.getBundle picks this class by its
 * _ja suffix for a Japanese locale, and callers fetch each text with getString using the same key
 * as in any other language.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

public class DbcxValidationResourceBundle_ja extends ListResourceBundle
{
  /**
   * Hands back the shared static array itself, not a copy; ListResourceBundle builds its
   * key-to-text table from it and needs a non-null key and value in every row.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match callers exactly, including TEMPALTE_XML_SYNTACTICALLY_INCORRECT as spelled; a
   * {0} comes back as a literal, so MessageFormat.format(text, "db1") turns TEMPLATE_LOADED_ERROR
   * into a message naming db1.
   */
  static final Object contents[][] = 
  {
    {"CREATE_DATABASE_ERROR", "データベースの作成に失敗しました。"}
    ,
    {"CREATE_PDB_ERROR", "PDBの作成に失敗しました。"}
    ,
    {"CREATE_DATABASE_PREREQS_ERROR", "データベース作成の前提条件チェックに失敗しました。"}
    ,
    {"CREATE_PDB_PREREQS_ERROR", "PDB作成の前提条件チェックに失敗しました。"}
    ,
    {"DELETE_DATABASE_ERROR", "データベースの削除に失敗しました。"}
    ,
    {"DELETE_DATABASE_PREREQS_ERROR", "データベース削除の前提条件チェックに失敗しました。"}
    ,
    {"DELETE_PDB_ERROR", "PDBの削除に失敗しました。"}
    ,
    {"DELETE_PDB_PREREQS_ERROR", "PDB削除の前提条件チェックに失敗しました。"}
    ,
    {"CREATE_DATABASE_PREREQS_SUCCESS", "データベース作成の前提条件チェックに成功しました。"}
    ,
    {"CREATE_TEMPLATE_ERROR", "データベース・テンプレートの作成に失敗しました。"}
    ,
    {"PREREQS_SUCCESS", "前提条件チェックに成功しました。"}
    ,
    {"TEMPLATE_VALIDATION_SHORT", "データベース・テンプレート・チェック"}
    ,
    {"TEMPLATE_LOADED_SUCCESS", "データベース・テンプレートが存在し、正常にロードされました。"}
    ,
    {"TEMPLATE_LOADED_ERROR", "データベース・テンプレート{0}のロード中にエラーが発生しました。"}
    ,
    {"TEMPALTE_XML_SYNTACTICALLY_INCORRECT", "無効なテンプレート・ファイル\"{0}\"。テンプレート・データは想定した形式ではありません。"}
    ,
    {"CHECK_NODE_ACCESSIBILITY", "ノードの可用性を確認しています"}
    ,
    {"VALIDATE_VIPS", "ノードVIPを検証しています"}
    ,
    {"VALIDATE_DAEMONS", "CRS整合性を確認しています"}
    ,
    {"CHECK_STORAGE_TYPE", "データベース・ファイルの場所の記憶域タイプを確認しています"}
    ,
    {"CHECK_RAC_LISTENERS", "デフォルト・リスナーおよびスキャン・リスナーを確認しています"}
    ,
    {"VALIDATE_SERVER_POOLS", "サーバー・プールを検証しています"}
    ,
    {"VALIDATE_FILE_LOCATIONS", "ファイルの場所を検証しています"}
    ,
    {"VALIDATE_STORAGE_SPACE", "必要な空き記憶域を確認しています"}
    ,
    {"VALIDATE_CRS_VERSION", "グリッド・インフラストラクチャのバージョンを確認しています"}
    ,
    {"VALIDATE_CLONE_TEMPLATE", "テンプレート内のデータファイルを検証しています"}
    ,
    {"VALIDATE_DBIDENTIFICATION", "データベース識別属性を検証しています"}
  };
}
