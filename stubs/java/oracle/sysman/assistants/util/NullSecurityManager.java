/* Replacement for the outside assistants' security manager that permits everything. */
package oracle.sysman.assistants.util;

import java.security.Permission;

@SuppressWarnings("removal")
public class NullSecurityManager extends SecurityManager
{
  public NullSecurityManager()
  {
  }

  /** Every permission is granted. */
  public void checkPermission(Permission perm)
  {
  }

  public void checkPermission(Permission perm, Object context)
  {
  }
}
