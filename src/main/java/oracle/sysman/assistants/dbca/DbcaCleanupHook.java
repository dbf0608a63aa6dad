/*
 * When run, asks the host's Oracle home object to clean up its DB options instance and traces the
 * start and end. The SQL, I/O and interrupt failures it can raise are traced and not rethrown, so
 * run ends normally after any of them.
 */
package oracle.sysman.assistants.dbca;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class DbcaCleanupHook implements Runnable
{
  private Host m_host = null;
  public DbcaCleanupHook(Host host)
  {
    m_host = host;
  }
  @Override
  public void run()
  {
    Trace.out("Cleanup started");
    try
    {
      // With a null host, no cleanup is done, but "Cleanup ended" is still traced.
      if (m_host != null)
        m_host.getCommonAttributes().getOracleHomeObject().cleanupDBOptionsIntance();
      Trace.out("Cleanup ended");
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out("Cleanup failure");
      Trace.out(e);
    }
    catch (IOException e)
    {
      Trace.out("Cleanup failure");
      Trace.out(e);
    }
    catch (InterruptedException e)
    {
      Trace.out("Cleanup failure");
      Trace.out(e);
    }
  }
}
