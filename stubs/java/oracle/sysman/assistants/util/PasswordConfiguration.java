/* Replacement for the outside password configuration helper: locks and expires the database accounts other
 * than the listed ones, through the host's SQL interface. The host is the caller's object (taken as Object,
 * its getStepSQLInterface() is called), since stubs don't import the program's own classes. */
package oracle.sysman.assistants.util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class PasswordConfiguration
{
  private final Object m_host;
  private final boolean m_flag;

  public PasswordConfiguration(Object host, boolean flag)
  {
    m_host = host;
    m_flag = flag;
  }

  private StepSQLInterface getEngine()
  {
    try
    {
      Method m = m_host.getClass().getMethod("getStepSQLInterface");
      return (StepSQLInterface) m.invoke(m_host);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("The host gives no SQL interface: " + e, e);
    }
  }

  /** Locks and expires every open, locked or expired account not in the list, save SYS and SYSTEM that the creation set up. */
  public void lockAccounts(Collection<String> unlockUsers) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    lockAccounts(unlockUsers, false);
  }

  /** @param inPluggableDatabase the session's container is a pluggable database (traced only) */
  public void lockAccounts(Collection<String> unlockUsers, boolean inPluggableDatabase) throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    StepSQLInterface engine = getEngine();
    String[] users = engine.executeQuery(
      "SELECT USERNAME FROM DBA_USERS WHERE ACCOUNT_STATUS IN ('OPEN', 'LOCKED', 'EXPIRED')");
    int locked = 0;
    for (String user : users)
    {
      if (user == null || user.length() == 0 || contains(unlockUsers, user) || contains(KEPT_OPEN, user))
      {
        continue;
      }
      engine.executeSql("alter user \"" + user.replace("\"", "") + "\" password expire account lock");
      locked++;
    }
    Trace.out("lockAccounts: locked " + locked + " account(s), pdb=" + inPluggableDatabase + ", flag=" + m_flag);
  }

  private static final List<String> KEPT_OPEN = Arrays.asList("SYS", "SYSTEM");

  private static boolean contains(Collection<String> users, String user)
  {
    if (users == null)
    {
      return false;
    }
    for (String u : users)
    {
      if (u != null && u.toUpperCase(Locale.ROOT).equals(user.toUpperCase(Locale.ROOT)))
      {
        return true;
      }
    }
    return false;
  }
}
