/* Replacement for the outside Windows security layer's Credentials: the service user's
 * credentials of a secured home, handed between the Windows helpers and the wallet. */
package oracle.cluster.winsecurity;

public interface Credentials
{
  /** The service user's password, once the wallet's contents are loaded. */
  String getPassword();
}
