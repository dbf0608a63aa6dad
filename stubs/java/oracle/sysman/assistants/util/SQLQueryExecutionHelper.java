/* Replacement for the outside query helper of container databases: runs a query in the root container or in
 * the seed (PDB$SEED), and tells whether a data or temp file belongs to the seed. */
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

public class SQLQueryExecutionHelper
{
  private static final String SEED_CON_ID = "2";

  /** Runs the query; with onSeed, in the seed container, going back to the root afterwards. */
  public static String[] executeQuery(SQLEngine engine, String query, boolean onSeed)
    throws SQLFatalErrorException, InterruptedException
  {
    if (!onSeed)
    {
      return engine.executeQuery(query);
    }
    engine.executeSql("alter session set container=pdb$seed");
    try
    {
      return engine.executeQuery(query);
    }
    finally
    {
      engine.executeSql("alter session set container=cdb$root");
    }
  }

  /** True when the file is one of the seed's data or temp files. */
  public static boolean isPDBSeedDataOrTempfile(SQLEngine engine, String file) throws SQLFatalErrorException, InterruptedException
  {
    String name = "'" + file.replace("'", "''") + "'";
    String[] rows = engine.executeQuery("select con_id from v$datafile where name = " + name
                                        + " union select con_id from v$tempfile where name = " + name);
    for (String r : rows)
    {
      if (r != null && SEED_CON_ID.equals(r.trim()))
      {
        Trace.out(file + " belongs to PDB$SEED");
        return true;
      }
    }
    return false;
  }
}
