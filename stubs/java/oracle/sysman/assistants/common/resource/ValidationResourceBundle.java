/* Replacement for the outside validation resource bundle: the texts of the validation checks' messages. */
package oracle.sysman.assistants.common.resource;

import java.util.ListResourceBundle;

public class ValidationResourceBundle extends ListResourceBundle
{
  private static final Object[][] CONTENTS =
  {
    {"PDB_STATUS_NOT_OPEN", "The pluggable database is not open."},
    {"PDB_LIMIT_REACHED", "Database {0} already has the maximum of {1} pluggable databases."},
    {"PDB_LIMIT_REACHED_SE", "Only one pluggable database is allowed without the Enterprise Edition."},
    {"SID_EMPTY", "The SID must not be empty."},
    {"SID_INVALID", "The SID \"{0}\" must begin with a letter and hold only letters, digits and _."},
    {"SID_TOO_LONG", "The SID \"{0}\" is longer than {1} characters."},
    {"SID_IN_USE", "The SID \"{0}\" is already used by database {1}."},
    {"DB_NAME_INVALID", "The database name \"{0}\" must begin with a letter, hold only letters, digits, _, $ and #, and be at most 8 characters long."},
    {"DB_UNIQUE_NAME_INVALID", "The database unique name \"{0}\" must begin with a letter, hold only letters, digits, _, $ and #, and be at most 30 characters long."},
    {"DB_EXISTS", "A database named \"{0}\" is already registered."},
    {"DB_DOMAIN_INVALID", "The database domain \"{0}\" is not a valid domain name."},
    {"PDB_NAME_EMPTY", "The pluggable database name must not be empty."},
    {"PDB_NAME_INVALID", "The pluggable database name \"{0}\" must begin with a letter, hold only letters, digits and _, and be at most 30 characters long."},
    {"PDB_NAME_SAME_AS_DB", "The pluggable database name \"{0}\" must differ from the database name."},
    {"PDB_NAME_SAME_AS_SERVICE", "The pluggable database name \"{0}\" must differ from the service name."},
    {"PDB_NAME_RESERVED", "\"{0}\" is a reserved name."},
    {"USER_NAME_EMPTY", "The user name must not be empty."},
    {"USER_NAME_INVALID", "The user name \"{0}\" must begin with a letter and hold only letters, digits, _, $ and #."},
    {"USER_NAME_RESERVED", "\"{0}\" is a name used by the database itself."},
    {"SP_SAME_NAME", "The server pool and the parallel query pool must not have the same name \"{0}\"."},
    {"SP_EXISTS", "The server pool \"{0}\" already exists."},
    {"SP_NOT_EXISTS", "The server pool \"{0}\" does not exist."},
    {"CREATION_OF_SP_WILL_AFFECT", "Creating server pool \"{0}\" takes the servers {1} from other pools."},
    {"NO_DATABASE", "No database is given."},
    {"NOT_ENOUGH_SPACE", "Location {0} has {1} MB free but {2} MB are needed."},
    {"LOCATION_NOT_SHARED", "Location {0} is not shared by the nodes {1}."},
    {"FILE_EXISTS", "File {0} already exists."},
    {"LOCAL_NODE_NOT_SELECTED", "The local node {0} must be one of the selected nodes."},
    {"LISTENER_PORT_INVALID", "The default listener port {0} is not a valid port number."},
    {"NODE_NOT_IN_CLUSTER", "Node {0} is not one of the cluster nodes {1}."},
    {"DUMP_NOT_FOUND", "The pluggable database file {0} does not exist."},
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
