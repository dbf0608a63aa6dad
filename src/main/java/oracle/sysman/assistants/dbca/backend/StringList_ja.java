/*
 * Supplies the Japanese-locale text for the database assistant's backend: progress step names,
 * completion notices, summary sentences and labels for report tables, each looked up by a string
 * key. Because the class name ends in _ja, ResourceBundle.getBundle chooses it when the requested
 * locale's language is Japanese. The static contents table holds every key/value pair, and
 * getContents hands that table to ListResourceBundle, which turns it into its internal key map the
 * first time a key is looked up. A key that is not in this table is looked up in the parent bundle
 * chain that getBundle sets up, and getString throws MissingResourceException if no bundle in that
 * chain has it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * DBCA backend string list (Japanese)
 * 
 */
public class StringList_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to fill its lookup map and does not call it again once the map
   * is built, so anything changed here after the first lookup has no effect on that bundle
   * instance. Each row must be a two-element array holding a String key and a non-null value. A
   * null key or value makes that first lookup fail with NullPointerException instead of the entry
   * being skipped. The keys in the returned table also serve as the bundle's key set, which
   * handleKeySet and getKeys expose.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the shared static table itself rather than a new array, so every instance of
    // this bundle reads the same pairs. Because the table is built once when the class is
    // initialised, repeated calls cost nothing. Keeping the table in a static field also keeps all
    // rows together in one declaration that can be edited in one place.
    return contents;
  }

  static final Object[][] contents =
                                    {
                                      { "DB_ENTRY_NAME", "Oracle\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306E\u4F5C\u6210\u304A\u3088\u3073\u8D77\u52D5\u4E2D" },
                                      { "DB_CREATE_FILES_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u4F5C\u6210\u4E2D" },
                                      { "DB_CATALOG_NAME", "\u30C7\u30FC\u30BF\u30FB\u30C7\u30A3\u30AF\u30B7\u30E7\u30CA\u30EA\u30FB\u30D3\u30E5\u30FC\u306E\u4F5C\u6210\u4E2D" },
                                      { "VIR_NAME", "Oracle Visual Information Retrieval" },
                                      { "VIR_OPR_NAME", "Oracle Visual Information Retrieval\u3092\u8FFD\u52A0\u4E2D" },
                                      { "TS_NAME", "Oracle Time Series" },
                                      { "TS_OPR_NAME", "Oracle Time Series\u3092\u8FFD\u52A0\u4E2D" },
                                      { "REPLICATION_NAME", "Oracle Advanced Replication" },
                                      { "REPLICATION_OPR_NAME", "Advanced Replication\u3092\u8FFD\u52A0\u4E2D" },
                                      { "SQL_HELP_NAME", "SQL*Plus\u30D8\u30EB\u30D7" },
                                      { "SQL_HELP_OPR_NAME", "SQL*Plus\u30D8\u30EB\u30D7\u3092\u8FFD\u52A0\u4E2D" },
                                      { "CUSTOM_SCRIPT_NAME", "\u30AB\u30B9\u30BF\u30E0\u30FB\u30B9\u30AF\u30EA\u30D7\u30C8\u3092\u5B9F\u884C\u4E2D" },
                                      { "POST_DB_CREATION_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4F5C\u6210\u306E\u5B8C\u4E86" },
                                      { "POST_DB_CONFIGURE_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u69CB\u6210\u306E\u5B8C\u4E86" },
                                      { "PRE_DB_CONFIGURE_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u69CB\u6210\u306E\u6E96\u5099" },
                                      { "POST_CDB_PDB_CREATION", "\u30D7\u30E9\u30AC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u4F5C\u6210" },
                                      { "CREATION_PROGRESS_MESSAGE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u4F5C\u6210" },
                                      { "ADD_INSTANCE_PROGRESS_MESSAGE", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u8FFD\u52A0\u3057\u3066\u3044\u307E\u3059\u3002" },
                                      { "SCRIPT_GEN_PROGRESS_MESSAGE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4F5C\u6210\u30B9\u30AF\u30EA\u30D7\u30C8\u306E\u751F\u6210" },
                                      { "CLONE_DATA_GATHERING", "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u304B\u3089\u60C5\u5831\u3092\u53CE\u96C6\u4E2D" },
                                      { "CLONE_DATA_JARRING", "\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB\u3092jar\u306B\u3057\u3066\u3044\u307E\u3059\u3002" },
                                      { "CLONE_RMAN_COMPRESSION", "\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB\u3092\u30D0\u30C3\u30AF\u30A2\u30C3\u30D7\u4E2D" },
                                      { "CLONE_TEMPLATE_FILE_GEN", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u4E2D" },
                                      { "CLONE_TEMPLATE_GEN_MESSAGE", "\u30AF\u30ED\u30FC\u30F3\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u751F\u6210" },
                                      { "CLONE_DATA_UNJARRING", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u30B3\u30D4\u30FC\u4E2D" },
                                      { "CLONE_DB_CREATION_RMAN_RESTORE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u30B3\u30D4\u30FC\u4E2D" },
                                      { "CLONE_DB_CREATION_SETUP", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u521D\u671F\u5316\u4E2D" },
                                      { "CLONE_DB_CREATION", "Oracle\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306E\u4F5C\u6210\u304A\u3088\u3073\u8D77\u52D5\u4E2D" },
                                      { "CLONE_DB_CREATION_MESSAGE", "\u30AF\u30ED\u30FC\u30F3\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u4F5C\u6210" },
                                      { "DATABASE_TEMPLATE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8" },
                                      { "COMMON_OPTIONS", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8" },

                                      { "OPTION_NAME", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8" },
                                      { "SELECTED", "\u9078\u629E\u6E08" },

                                      { "INITIAL_OPTIONS", "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF" },

                                      { "PARAM_NAME", "\u540D\u524D" },
                                      { "VALUE", "\u5024" },

                                      { "INSTANCE", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9" },
                                      { "THREAD", "\u30B9\u30EC\u30C3\u30C9" },

                                      { "FILENAME", "\u30D5\u30A1\u30A4\u30EB\u540D" },
                                      { "SPFILE", "\u30B5\u30FC\u30D0\u30FC\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u30FB\u30D5\u30A1\u30A4\u30EB" },
                                      { "CONTROL_FILES", "\u5236\u5FA1\u30D5\u30A1\u30A4\u30EB" },
                                      { "CONTROLFILE", "\u540D\u524D" },
                                      { "TABLESPACES", "\u8868\u9818\u57DF" },

                                      { "STATUS", "\u30B9\u30C6\u30FC\u30BF\u30B9" },

                                      { "NAME", "\u540D\u524D" },
                                      { "TYPE", "\u578B" },
                                      { "SIZE_M", "\u30B5\u30A4\u30BA(M)" },
                                      { "SIZE_K", "\u30B5\u30A4\u30BA(K)" },
                                      { "EXTENT_MANAGEMENT", "\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8\u7BA1\u7406" },
                                      { "GROUP", "\u30B0\u30EB\u30FC\u30D7" },
                                      { "SEGMENT_MANAGEMENT", "\u30BB\u30B0\u30E1\u30F3\u30C8\u9818\u57DF\u7BA1\u7406" },
                                      { "TABLESPACE", "\u8868\u9818\u57DF" },
                                      { "DATA_FILES", "\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB" },
                                      { "DATAFILE", "\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB" },

                                      { "REDO_LOG_GROUPS", "REDO\u30ED\u30B0\u30FB\u30B0\u30EB\u30FC\u30D7" },
                                      { "REDOLOG", "REDO\u30ED\u30B0" },

                                      { "ROLLBACK_SEGMENTS", "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8" },

                                      { "CHAR_SETS", "\u30AD\u30E3\u30E9\u30AF\u30BF\u30FB\u30BB\u30C3\u30C8" },
                                      { "DB_CHAR_SET", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AD\u30E3\u30E9\u30AF\u30BF\u30FB\u30BB\u30C3\u30C8" },
                                      { "N_CHAR_SET", "\u5404\u56FD\u8A9E\u30AD\u30E3\u30E9\u30AF\u30BF\u30FB\u30BB\u30C3\u30C8" },

                                      { "PROGRESS_SUFFIX", "\u51E6\u7406\u4E2D..." },

                                      { "CREATE_TEMPLATE_FROM_DB", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u304B\u3089\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3092\u4F5C\u6210\u3057\u3066\u3044\u307E\u3059\u3002" },

                                      { "SHUTDOWN_INSTANCE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3078\u63A5\u7D9A\u3057\u3066\u3044\u307E\u3059\u3002" },

                                      { "DELETE_DATAFILES", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u304A\u3088\u3073\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB\u3092\u524A\u9664\u4E2D" },
                                      { "DELETE_DATAFILES_OPS", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u304A\u3088\u3073\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB\u3092\u524A\u9664\u4E2D" },
                                      { "UPDATE_NET_FILES_OPS", "Oracle Net\u306E\u518D\u69CB\u6210" },
                                      { "DELETE_DATABASE_MSG", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u524A\u9664" },
                                      { "DELETE_DATABASE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u524A\u9664" },
                                      { "DELETE_INSTANCE_MSG", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u524A\u9664\u3057\u3066\u3044\u307E\u3059\u3002" },

                                      { "CONFIG_DATABASE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u69CB\u6210" },

                                      { "SUMMARY_DESC", "\u6B21\u306E\u64CD\u4F5C\u304C\u884C\u308F\u308C\u307E\u3059:\n" },

                                      { "DB_CREATION", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" },
                                      { "DB_CREATION_OPS", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D\"{0}\"\u3067\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" },
                                      { "TEMPLATE_CREATION", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\"{0}\"\u3092\u751F\u6210\u3057\u307E\u3059\u3002" },
                                      { "SCRIPT_CREATION", "\"{0}\"\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4F5C\u6210\u30B9\u30AF\u30EA\u30D7\u30C8\u3092\u751F\u6210\u3057\u307E\u3059\u3002" },
                                      { "SCRIPT_CREATION_OPS", "\"{0}\"\u306B\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4F5C\u6210\u30B9\u30AF\u30EA\u30D7\u30C8\u3092\u751F\u6210\u3057\u307E\u3059\u3002" },
                                      { "TEMPLATE_FROM_DB_CREATION", "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{1}\"\u304B\u3089\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\"{0}\"\u3092\u751F\u6210\u3057\u307E\u3059\u3002" },
                                      { "TEMPLATE_FOR_CLONE", "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{1}\"\u304B\u3089\u30AF\u30ED\u30FC\u30F3\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\"{0}\"\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002\u3053\u306E\u30AF\u30ED\u30FC\u30F3\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306B\u95A2\u3059\u308B\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB\u60C5\u5831\u306F\"{2}\"\u306B\u7F6E\u304B\u308C\u307E\u3059\u3002" },
                                      { "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "\u6CE8\u610F: \u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u4F5C\u6210\u4E2D\u306F\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u304C\u505C\u6B62\u3055\u308C\u307E\u3059\u3002" },
                                      { "DB_DELETION", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u3092\u524A\u9664\u3057\u307E\u3059\u3002" },
                                      { "OPS_DB_DELETION", "\u30CE\u30FC\u30C9\"{2}\"\u306E\u69CB\u6210\u3057\u305F\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\"{1}\"\u3092\u542B\u3080\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u3092\u524A\u9664\u3057\u307E\u3059\u3002" },
                                      { "SINGLE_INSTANCE_OPS_DB_DELETION", "\u30CE\u30FC\u30C9\"{2}\"\u306E\u69CB\u6210\u3057\u305F\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\"{1}\"\u3092\u542B\u3080\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u3092\u524A\u9664\u3057\u307E\u3059\u3002" },
                                      { "INSTANCE_ADDITION", "\u30CE\u30FC\u30C9\"{1}\"\u306B\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\"{0}\"\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002" },
                                      { "INSTANCE_DELETION", "\u30CE\u30FC\u30C9\"{1}\"\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\"{0}\"\u3092\u524A\u9664\u3057\u307E\u3059\u3002" },

                                      { "DB_CONFIGURE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u65B0\u898F\u8A2D\u5B9A\u3092\u69CB\u6210\u3057\u307E\u3059\u3002" },
                                      { "DB_CONFIGURE_RAC", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u8FFD\u52A0\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u69CB\u6210\u3002" },
                                      { "DB_CONFIGURE_REG", "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30B5\u30FC\u30D3\u30B9\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u3092\u767B\u9332\u3057\u3066\u3044\u307E\u3059\u3002" },
                                      { "DB_CONFIGURE_UNREG", "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30B5\u30FC\u30D3\u30B9\u304B\u3089\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u767B\u9332\u3092\u89E3\u9664\u3057\u3066\u3044\u307E\u3059\u3002" },
                                      { "DB_CONFIGURE_MEMORY_UPDATE", "\u63A8\u5968\u30E1\u30E2\u30EA\u30FC\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u3092\u66F4\u65B0\u3002" },
                                      { "DELETE_TEMPLATE", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\"{0}\"\u3092\u524A\u9664\u3057\u307E\u3059\u3002" },
                                      { "COPY_JAR", "Jar\u30D5\u30A1\u30A4\u30EB\u3092\u30B3\u30D4\u30FC\u3057\u3066\u3044\u307E\u3059\u3002" },
                                      { "UPDATE_NET_FILES", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u69CB\u6210\u30D5\u30A1\u30A4\u30EB\u3092\u66F4\u65B0\u4E2D" },

                                      // DB Creation Types

                                      { "DATA_WAREHOUSE_DESC", "\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3092\u4F7F\u7528\u3057\u3066\u3001\u30C7\u30FC\u30BF\u30FB\u30A6\u30A7\u30A2\u30CF\u30A6\u30B9\u7528\u306B\u6700\u9069\u5316\u3055\u308C\u305F\u4E8B\u524D\u69CB\u6210\u6E08\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" },
                                      { "GENERAL_PURPOSE_DESC", "\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3092\u4F7F\u7528\u3057\u3066\u3001\u6C4E\u7528\u307E\u305F\u306F\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u51E6\u7406\u7528\u306B\u6700\u9069\u5316\u3055\u308C\u305F\u4E8B\u524D\u69CB\u6210\u6E08\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" },
                                      { "TRANSACTION_PROCESSING_DESC", "\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3092\u4F7F\u7528\u3057\u3066\u3001\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u51E6\u7406\u7528\u306B\u6700\u9069\u5316\u3055\u308C\u305F\u4E8B\u524D\u69CB\u6210\u6E08\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" },
                                      { "NEW_DATABASE_DESC", "\u3053\u306E\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3092\u4F7F\u7528\u3057\u3066\u3001\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3055\u308C\u305F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" },
                                      { "DATA_WAREHOUSE", "\u30C7\u30FC\u30BF\u30FB\u30A6\u30A7\u30A2\u30CF\u30A6\u30B9" },
                                      { "GENERAL_PURPOSE", "\u6C4E\u7528\u307E\u305F\u306F\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u51E6\u7406" },
                                      { "NEW_DATABASE", "\u30AB\u30B9\u30BF\u30E0\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" },
                                      { "TRANSACTION_PROCESSING", "\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u51E6\u7406" },

                                      // SERVICES Management

                                      { "SERVICES_CONFIG_MESSAGE", "\u30B5\u30FC\u30D3\u30B9\u3092\u69CB\u6210\u4E2D" },
                                      { "POST_INSTANCE_MGMT_DESC", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u7BA1\u7406\u306E\u5B8C\u4E86" },

                                      
                                      //PDB operations

                                      { "PLUG_DATABASE_NAME", "\u30D7\u30E9\u30AC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u4F5C\u6210" },
                                      { "UNPLUG_DATABASE_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u5207\u65AD" },
                                      { "DELETE_PLUGGABLE_DATABASE_NAME", "\u30D7\u30E9\u30AC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u524A\u9664" },
                                      { "POST_PDBCREATION_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4F5C\u6210\u306E\u5B8C\u4E86" },
                                      { "PDB_DATA_GATHERING", "\u30D7\u30E9\u30AC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u304B\u3089\u306E\u60C5\u5831\u306E\u53CE\u96C6" },
                                      { "PDB_CONFIGURATION", "\u30D7\u30E9\u30AC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u69CB\u6210" },                                      
                                      { "ADD_INSTANCE_COMPLETION_MESSAGE", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306E\u8FFD\u52A0\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
                                      // Clone creation completion message
                                      { "CLONE_TEMPLATE_GEN_COMP_MESSAGE", "\u30AF\u30ED\u30FC\u30F3\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u751F\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F" },
                                      { "CREATE_TEMPLATE_FROM_DB_COMP", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u4F5C\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
                                      { "CLONE_TEMPLATE_FILE_GEN_COMP", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u4F5C\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
                                      { "UNPLUG_DATABASE_COMP", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u5207\u65AD\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
                                      { "DELETE_PLUGGABLE_DATABASE_COMP", "\u30D7\u30E9\u30AC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u524A\u9664\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
                                      { "PLUG_DATABASE_COMP", "\u30D7\u30E9\u30AC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u4F5C\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
                                      { "SCRIPT_GEN_PROGRESS_COMP", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4F5C\u6210\u30B9\u30AF\u30EA\u30D7\u30C8\u306E\u751F\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002"},
                                      { "CLONE_DB_CREATION_COMP", "\u30AF\u30ED\u30FC\u30F3\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u4F5C\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F" },
                                      { "CREATION_COMPLETION_MESSAGE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u4F5C\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
									  { "DELETE_INSTANCE_COMP", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306E\u524A\u9664\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
									  { "DELETE_DATABASE_COMP", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u524A\u9664\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
									  { "DBCA_GEN_COMP", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u69CB\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },

                                    };

}
