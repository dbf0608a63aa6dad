/*
 * Simplified Chinese texts, keyed like the other language bundles, for database and PDB operation
 * results, prerequisite checks, template loading and cluster validation steps;
 * Locale.SIMPLIFIED_CHINESE or Locale.CHINA makes getBundle include this class among its
 * candidates.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

public class DbcxValidationResourceBundle_zh_CN extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the shared array it reads to answer getString lookups.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * None of these values contains a single quote, so running a {0} entry through MessageFormat
   * changes only the placeholder: TEMPLATE_LOADED_ERROR formatted with "x" replaces {0} by x and
   * leaves the rest as is.
   */
  static final Object contents[][] = 
  {
    {"CREATE_DATABASE_ERROR", "未能创建数据库。"}
    ,
    {"CREATE_PDB_ERROR", "未能创建 PDB。"}
    ,
    {"CREATE_DATABASE_PREREQS_ERROR", "创建数据库的先决条件检查失败。"}
    ,
    {"CREATE_PDB_PREREQS_ERROR", "创建 PDB 的先决条件检查失败。"}
    ,
    {"DELETE_DATABASE_ERROR", "未能删除数据库。"}
    ,
    {"DELETE_DATABASE_PREREQS_ERROR", "删除数据库的先决条件检查失败。"}
    ,
    {"DELETE_PDB_ERROR", "未能删除 PDB。"}
    ,
    {"DELETE_PDB_PREREQS_ERROR", "删除 PDB 的先决条件检查失败。"}
    ,
    {"CREATE_DATABASE_PREREQS_SUCCESS", "创建数据库的先决条件检查成功。"}
    ,
    {"CREATE_TEMPLATE_ERROR", "未能创建数据库模板。"}
    ,
    {"PREREQS_SUCCESS", "先决条件检查成功。"}
    ,
    {"TEMPLATE_VALIDATION_SHORT", "数据库模板检查"}
    ,
    {"TEMPLATE_LOADED_SUCCESS", "数据库模板存在, 并且已成功加载。"}
    ,
    {"TEMPLATE_LOADED_ERROR", "加载数据库模板{0}时出错。"}
    ,
    {"TEMPALTE_XML_SYNTACTICALLY_INCORRECT", "模板文件 \"{0}\" 无效。模板数据未采用预期格式。"}
    ,
    {"CHECK_NODE_ACCESSIBILITY", "检查节点的可访问性"}
    ,
    {"VALIDATE_VIPS", "验证节点 Vip"}
    ,
    {"VALIDATE_DAEMONS", "检查 CRS 完整性"}
    ,
    {"CHECK_STORAGE_TYPE", "检查数据库文件位置的存储类型"}
    ,
    {"CHECK_RAC_LISTENERS", "检查默认监听程序和 SCAN 监听程序"}
    ,
    {"VALIDATE_SERVER_POOLS", "验证服务器池"}
    ,
    {"VALIDATE_FILE_LOCATIONS", "验证文件位置"}
    ,
    {"VALIDATE_STORAGE_SPACE", "验证所需存储空间"}
    ,
    {"VALIDATE_CRS_VERSION", "验证网格基础结构版本"}
    ,
    {"VALIDATE_CLONE_TEMPLATE", "验证模板中的数据文件"}
    ,
    {"VALIDATE_DBIDENTIFICATION", "验证数据库标识属性"}
  };
}
