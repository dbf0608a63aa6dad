/* Replacement for the outside attributes library's InitParamMsgBundle: the texts describing init
   parameters and naming their categories, by key, over a JDK ListResourceBundle. */
package oracle.sysman.assistants.util.attributes;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;

/**
 * Gives the fixed English text for a category or description key from a private
 * ListResourceBundle, whatever the locale. A null key, or a key the bundle does not hold, gives
 * null instead of the NullPointerException or MissingResourceException that ListResourceBundle
 * itself would throw.
 */
public class InitParamMsgBundle
{
  private static class Texts extends ListResourceBundle
  {
    protected Object[][] getContents()
    {
      return new Object[][]
      {
        {"DB_IDENTIFICATION", "Database Identification"},
        {"MISCELLANEOUS", "Miscellaneous"},
        {"FILE_CONFIGURATION", "File Configuration"},
        {"CACHE_AND_IO", "Cache and I/O"},
        {"MEMORY", "Memory"},
        {"SGA_MEMORY", "SGA Memory"},
        {"SORT_HASH_JOINS_BITMAP_INDEXES", "Sort, Hash Joins, Bitmap Indexes"},
        {"CURSORS_AND_LIBRARY_CACHE", "Cursors and Library Cache"},
        {"PROCESSES_AND_SESSIONS", "Processes and Sessions"},
        {"NLS", "NLS"},
        {"SECURITY_AND_AUDITING", "Security and Auditing"},
        {"DIAGNOSTICS_AND_STATISTICS", "Diagnostics and Statistics"},
        {"SYSTEM_MANAGED_UNDO_AND_ROLLBACK_SEGMENTS", "System Managed Undo and Rollback Segments"},
        {"SHARED_SERVER", "Shared Server"},
        {"NETWORK_REGISTRATION", "Network Registration"},
        {"CLUSTER_DATABASE", "Cluster Database"},
        {"OPTIMIZER", "Optimizer"},
        {"ARCHIVE", "Archive"},
        {"DESC_DB_NAME", "Database identifier of up to 8 characters."},
        {"DESC_DB_DOMAIN", "Network domain the database belongs to; with the name it makes the global name."},
        {"DESC_DB_UNIQUE_NAME", "Name unique to the database among databases of the same name."},
        {"DESC_COMPATIBLE", "Release the database must stay compatible with."},
        {"DESC_CONTROL_FILES", "Names of the control files."},
        {"DESC_DB_BLOCK_SIZE", "Size in bytes of a database block."},
        {"DESC_DB_CREATE_FILE_DEST", "Default location of Oracle managed data files."},
        {"DESC_DB_RECOVERY_FILE_DEST", "Default location of the fast recovery area."},
        {"DESC_DB_RECOVERY_FILE_DEST_SIZE", "Space limit of the fast recovery area."},
        {"DESC_MEMORY_TARGET", "Memory the instance may use for SGA and PGA together."},
        {"DESC_SGA_TARGET", "Total size of the system global area."},
        {"DESC_PGA_AGGREGATE_TARGET", "Target for the program global area of all server processes."},
        {"DESC_OPEN_CURSORS", "Most cursors a session may have open at once."},
        {"DESC_PROCESSES", "Most operating system processes that may connect."},
        {"DESC_SESSIONS", "Most sessions the instance may have."},
        {"DESC_NLS_LANGUAGE", "Default language of the database."},
        {"DESC_NLS_TERRITORY", "Default territory for dates and numbers."},
        {"DESC_REMOTE_LOGIN_PASSWORDFILE", "Whether a password file is checked for privileged logins."},
        {"DESC_AUDIT_FILE_DEST", "Folder of the audit trail files."},
        {"DESC_AUDIT_TRAIL", "Where audit records are written."},
        {"DESC_DIAGNOSTIC_DEST", "Root of the automatic diagnostic repository."},
        {"DESC_UNDO_TABLESPACE", "Undo tablespace of the instance."},
        {"DESC_DISPATCHERS", "Dispatcher processes of the shared server."},
        {"DESC_SHARED_SERVERS", "Shared server processes started with the instance."},
        {"DESC_LOCAL_LISTENER", "Listener on this node the instance registers with."},
        {"DESC_REMOTE_LISTENER", "Listeners on other nodes the instance registers with."},
        {"DESC_CLUSTER_DATABASE", "Whether the database runs on several instances."},
        {"DESC_INSTANCE_NUMBER", "Number of the instance in a cluster database."},
        {"DESC_ENABLE_PLUGGABLE_DATABASE", "Whether the database is a container of pluggable databases."},
      };
    }
  }

  private final Texts m_texts = new Texts();

  /* the text of a key, null for a key it does not have */
  public String getMessage(String key)
  {
    if (key == null)
    {
      return null;
    }
    try
    {
      return m_texts.getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }
}
