/* Replacement for the outside database query manager: dictionary queries run through the caller's SQL engine. */
package oracle.sysman.assistants.common.util;

import java.lang.reflect.Method;

import oracle.ops.mgmt.trace.Trace;

public class DatabaseQueryManager
{
  private final Object m_engine;

  /* engine: the caller's SQL engine (its executeQuery(String) gives String[]) */
  public DatabaseQueryManager(Object engine)
  {
    m_engine = engine;
  }

  private String[] query(String sql)
  {
    try
    {
      Method m = m_engine.getClass().getMethod("executeQuery", String.class);
      return (String[]) m.invoke(m_engine, sql);
    }
    catch (Exception e)
    {
      Trace.out("DatabaseQueryManager: " + sql + ": " + e);
      return null;
    }
  }

  /* status of a pluggable database (NORMAL, NEW, MIGRATE, ...), null when unknown */
  public String getPluggableDatabaseStatus(String pdbName)
  {
    String[] rows = query("select status from cdb_pdbs where pdb_name='" + pdbName.toUpperCase() + "'");
    return rows == null || rows.length == 0 ? null : rows[0].trim();
  }
}
