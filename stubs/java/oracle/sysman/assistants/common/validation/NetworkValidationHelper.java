/* Replacement for the outside network validation helper: a port is valid when it is a port number free on this host
 * that no database's EM Database Express of the Oracle base already has. */
package oracle.sysman.assistants.common.validation;

import java.io.IOException;
import java.net.ServerSocket;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.em.EMConfigStep;

public class NetworkValidationHelper
{
  private final String m_oracleHome;

  public NetworkValidationHelper(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  /* the nodes other than this one cannot be probed here; the port must be free locally and given to no EM Express */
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
    if (EMConfigStep.givenPorts(OsUtilsBase.getOsUtils().getOracleBase(m_oracleHome)).contains(String.valueOf(p)))
    {
      Trace.out("NetworkValidationHelper: port " + p + " is given to EM Database Express of a database");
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
