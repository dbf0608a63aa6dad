/* Replacement for the outside network validation helper: a port is valid when it is a port number free on this host. */
package oracle.sysman.assistants.common.validation;

import java.io.IOException;
import java.net.ServerSocket;

import oracle.ops.mgmt.trace.Trace;

public class NetworkValidationHelper
{
  private final String m_oracleHome;

  public NetworkValidationHelper(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  /* the nodes other than this one cannot be probed here; the port must be free locally */
  public boolean validatePort(String port, String[] nodes)
  {
    int p;
    try
    {
      p = Integer.parseInt(port.trim());
    }
    catch (NumberFormatException | NullPointerException e)
    {
      return false;
    }
    if (p < 1 || p > 65535)
    {
      return false;
    }
    try (ServerSocket s = new ServerSocket(p))
    {
      return true;
    }
    catch (IOException e)
    {
      Trace.out("NetworkValidationHelper: port " + p + " is in use (home " + m_oracleHome + ")");
      return false;
    }
  }
}
