/*
 * Supplies Simplified Chinese display text for the database assistant's backend as a
 * ListResourceBundle, so lookups by string key return localized labels instead of hard-coded text.
 * The inherited lookup calls getContents and turns the returned key/value pairs into its key
 * table. Callers then fetch strings by key, for example with getString. The entries cover progress
 * step names, summary-table column labels, operation descriptions and completion messages. Many of
 * these carry positional placeholders such as {0}, {1} and {2}, which stay in the text for the
 * caller to fill.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Under the standard ResourceBundle naming convention, the _zh_CN suffix is what lets getBundle
 * pick this class for the zh_CN locale. That lookup chains it to the less specific bundles of the
 * same base name, so a key missing here is looked up in those parents before any
 * MissingResourceException.
 */
public class StringList_zh_CN extends ListResourceBundle
{
 
 /**
  * Each row is a two-element {key, value} pair, and every key must be a String. A null key or
  * value makes the inherited lookup throw NullPointerException. Several keys deliberately share
  * one text, such as DELETE_DATAFILES and DELETE_DATAFILES_OPS. Adding one of them without the
  * other would leave the other to fall back to a parent bundle. Placeholder indices are positional
  * and must match the argument order callers pass. For example, TEMPLATE_FOR_CLONE expects the
  * template name as {0}, the source database as {1} and the data file location as {2}. If
  * CREATION_PROGRESS_MESSAGE is filled with a single argument "orcl", the result reads 创建数据库
  * "orcl". Rows containing \n, as in SUMMARY_DESC, keep the line break in the returned string.
  */
 static final Object[][] contents = {
  {"DB_ENTRY_NAME",   "正在创建并启动 Oracle 实例"},
  {"DB_CREATE_FILES_NAME", "正在创建数据库文件"},
  {"DB_CATALOG_NAME", "正在创建数据字典视图"},
  
  {"VIR_NAME",         "Oracle Visual Information Retrieval"},
  {"VIR_OPR_NAME",     "正在添加 Oracle Visual Information Retrieval"},

  {"TS_NAME",          "Oracle Time Series"},
  {"TS_OPR_NAME",      "正在添加 Oracle Time Series"},
 
  {"REPLICATION_NAME",      "Oracle Advanced Replication"},
  {"REPLICATION_OPR_NAME",  "正在添加 Advanced Replication"},
 
  {"SQL_HELP_NAME",    "SQL*Plus 帮助"},
  {"SQL_HELP_OPR_NAME","正在添加 SQL*Plus 帮助"},
 
  {"CUSTOM_SCRIPT_NAME",       "正在运行定制脚本"},
  {"POST_DB_CREATION_NAME",    "正在进行数据库创建"},  
  {"POST_DB_CONFIGURE_NAME",   "正在进行数据库配置"},
  {"PRE_DB_CONFIGURE_NAME",    "正准备配置数据库"},
  {"POST_CDB_PDB_CREATION",    "正在创建插接式数据库"},
  {"CREATION_PROGRESS_MESSAGE", "创建数据库 \"{0}\""},
  {"ADD_INSTANCE_PROGRESS_MESSAGE", "正在添加实例"},  
  {"SCRIPT_GEN_PROGRESS_MESSAGE", "数据库创建脚本生成"},
   /* Cloning related */
   {"CLONE_DATA_GATHERING", "正在从源数据库中收集信息"},
   {"CLONE_DATA_JARRING",  "正在压缩数据文件"},
   {"CLONE_RMAN_COMPRESSION", "备份数据文件"},
   {"CLONE_TEMPLATE_FILE_GEN",  "创建模板文件"},
   {"CLONE_TEMPLATE_GEN_MESSAGE","生成克隆模板"},
   {"CLONE_DATA_UNJARRING",  "复制数据库文件"},
   {"CLONE_DB_CREATION_RMAN_RESTORE",  "复制数据库文件"},
  {"CLONE_DB_CREATION_SETUP",        "正在初始化数据库"},
  {"CLONE_DB_CREATION",   "正在创建并启动 Oracle 实例"},
  {"CLONE_DB_CREATION_MESSAGE", "创建克隆数据库 \"{0}\""},
 
  
  {"DATABASE_TEMPLATE", "数据库模板"},
  {"COMMON_OPTIONS", "数据库组件"},
  {"OPTION_NAME", "组件"},
  {"SELECTED", "已选"},
  {"INITIAL_OPTIONS", "初始化参数"},
  {"PARAM_NAME", "名称"},
  {"VALUE", "值"},
  {"INSTANCE", "实例"},
  {"THREAD", "线程"},
  {"FILENAME", "文件名"},
  {"SPFILE", "服务器参数文件"},
  {"CONTROL_FILES", "控制文件"},
  {"CONTROLFILE", "名称"},
  {"TABLESPACES", "表空间"},
  {"STATUS", "状态"},
  {"NAME", "名称"},
  {"TYPE", "类型"},
  {"SIZE_M", "大小 (M)"},
  {"SIZE_K", "大小 (K)"},
  {"EXTENT_MANAGEMENT", "区管理"},
  {"GROUP", "组"},
  {"SEGMENT_MANAGEMENT", "段空间管理"},
  {"TABLESPACE", "表空间"},
  {"DATA_FILES", "数据文件"},
  {"DATAFILE", "数据文件"},
  {"REDO_LOG_GROUPS", "重做日志组"},
  {"REDOLOG", "重做日志"},
  {"ROLLBACK_SEGMENTS", "回退段"},
  {"CHAR_SETS", "字符集"},
  {"DB_CHAR_SET", "数据库字符集"},
  {"N_CHAR_SET", "国家字符集"}, 
  
  /* Generic */
  { "PROGRESS_SUFFIX",     "正在进行..."},  
  
  {"CREATE_TEMPLATE_FROM_DB", "正在通过数据库创建模板"},
  
  
  /* Deletion related */
  {"SHUTDOWN_INSTANCE",   "正在连接到数据库"},  
  {"DELETE_DATAFILES",    "正在删除实例和数据文件"},  
  {"DELETE_DATAFILES_OPS",    "正在删除实例和数据文件"},  
  {"UPDATE_NET_FILES_OPS",    "Oracle Net 重新配置"},
  {"DELETE_DATABASE_MSG", "数据库删除"},
  {"DELETE_DATABASE",     "删除数据库"},
  {"DELETE_INSTANCE_MSG", "正在删除例程"},
   
  /* Important Steps */
  {"CONFIG_DATABASE", "数据库配置"},
  
  /* Operation Description section */
  {"SUMMARY_DESC", "将要执行以下操作:\n"},  
  {"DB_CREATION", "将创建名为 \"{0}\" 的数据库。"},    
  {"DB_CREATION_OPS",   "创建名为 \"{0}\" 的数据库。"},      
  {"TEMPLATE_CREATION", "将生成名为 \"{0}\" 的模板。"},
  {"SCRIPT_CREATION",   "数据库创建脚本将存储在 \"{0}\" 中。"},  
  {"SCRIPT_CREATION_OPS",   "集群数据库创建脚本将存储在 \"{0}\" 中。"},    
  {"TEMPLATE_FROM_DB_CREATION", "使用源数据库 \"{1}\" 生成模板 \"{0}\"。"},    
  {"TEMPLATE_FOR_CLONE", "使用源数据库 \"{1}\" 创建克隆模板 \"{0}\"。此克隆模板的数据文件信息将位于 \"{2}\"。"},        
  {"TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "注: 在创建模板的过程中将关闭源数据库 \"{0}\"。"},          
  {"DB_DELETION",   "删除数据库 \"{0}\"。"},            
  {"OPS_DB_DELETION",   "删除数据库 \"{0}\", 该数据库具有在节点 \"{2}\" 上配置的实例 \"{1}\"。"},              
  {"SINGLE_INSTANCE_OPS_DB_DELETION",   "删除数据库 \"{0}\", 该数据库具有在节点 \"{2}\" 上配置的实例 \"{1}\"。"},              
  {"INSTANCE_ADDITION",   "将实例 \"{0}\" 添加到节点 \"{1}\"。"}, 
  {"INSTANCE_DELETION",   "删除节点 \"{1}\" 上的实例 \"{0}\"。"}, 
  {"DB_CONFIGURE",       "为数据库 \"{0}\" 配置新设置。"},             
  {"DB_CONFIGURE_RAC",       "配置数据库 \"{0}\" 的其他组件。"},               
  {"DB_CONFIGURE_REG",       "正在将数据库 \"{0}\" 注册到目录服务。"},                 
  {"DB_CONFIGURE_UNREG",     "从目录服务中取消注册数据库 \"{0}\"。"},                   
  {"DB_CONFIGURE_MEMORY_UPDATE", "更新建议的内存参数。"},
  {"DELETE_TEMPLATE", "正在删除模板 \"{0}\"。"},
  {"COPY_JAR", "正在复制 Jar 文件。"},                     
  {"UPDATE_NET_FILES", "正在更新网络配置文件"},                         
  {"DATA_WAREHOUSE_DESC",      "使用此数据库模板, 以便创建针对数据仓库进行优化的预配置的数据库。"},
  {"GENERAL_PURPOSE_DESC",     "使用此数据库模板创建针对一般用途或事务处理用途进行优化的预配置数据库。"},  
  {"TRANSACTION_PROCESSING_DESC",  "使用此数据库模板, 以便创建针对事务处理进行优化的预配置的数据库。"},  
  {"NEW_DATABASE_DESC",        "使用此模板可创建定制的数据库。"},
  
  {"DATA_WAREHOUSE",           "数据仓库"},  
  {"GENERAL_PURPOSE",          "一般用途或事务处理"},
  {"NEW_DATABASE",             "定制数据库"},  
  {"TRANSACTION_PROCESSING",    "事务处理"},

  {"SERVICES_CONFIG_MESSAGE", "正在配置服务"},

  {"POST_INSTANCE_MGMT_DESC",  "正在进行实例管理。"},  
  
  {"PLUG_DATABASE_NAME",      "正在创建插接式数据库"},
  {"UNPLUG_DATABASE_NAME",    "正在取消插入数据库"},
  {"DELETE_PLUGGABLE_DATABASE_NAME",   "正在删除插接式数据库"},
  {"POST_PDBCREATION_NAME",    "正在完成创建插接式数据库"},  
  {"PDB_DATA_GATHERING", "正在从插接式数据库中收集信息"},
 
  {"PDB_CONFIGURATION",  "正在配置插接式数据库"},

  /* Completion related */
  {"ADD_INSTANCE_COMPLETION_MESSAGE", "已完成添加实例。"},  
  {"CLONE_TEMPLATE_GEN_COMP_MESSAGE", "已完成生成克隆模板"},  
  {"CREATE_TEMPLATE_FROM_DB_COMP", "已完成创建数据库模板。"},  
  {"CLONE_TEMPLATE_FILE_GEN_COMP", "已完成创建模板文件。"},   
  {"UNPLUG_DATABASE_COMP", "取消插入数据库操作已完成。"}, 
  {"DELETE_PLUGGABLE_DATABASE_COMP", "已完成删除插接式数据库。"}, 
  {"PLUG_DATABASE_COMP", "已完成创建插接式数据库。"}, 
 
  {"SCRIPT_GEN_PROGRESS_COMP", "已完成生成数据库创建脚本。"},  
  {"CLONE_DB_CREATION_COMP", "已完成创建克隆数据库 \"{0}\""},  
  {"CREATION_COMPLETION_MESSAGE", "已完成创建数据库 \"{0}\"。"},
  {"DELETE_INSTANCE_COMP", "已完成删除实例。"},  
  {"DELETE_DATABASE_COMP", "数据库删除完毕。"},  
  {"DBCA_GEN_COMP", "已完成数据库配置。"}    
 };
 
 
 /**
  * This is the only method the base class requires. Its result is the sole source of this bundle's
  * keys and values.
  */
 public Object[][] getContents() 
 {
   // The shared static array itself is handed back, not a copy. Any change to its rows would
   // change the strings this bundle provides.
   return contents;
 }
 
 
}
