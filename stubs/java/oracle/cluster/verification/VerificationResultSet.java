/* Replacement for the outside cluster verification's results of one check over several nodes. */
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;

public class VerificationResultSet
{
  private final List<VerificationResult> m_results = new ArrayList<VerificationResult>();

  VerificationResultSet()
  {
  }

  void add(VerificationResult result)
  {
    m_results.add(result);
  }

  /** Failed when any node failed, otherwise successful. */
  public OverallStatus getOverallStatus()
  {
    for (VerificationResult result : m_results)
    {
      if (result.getNodeResultStatus() == NodeResultStatus.VERIFICATION_FAILED)
      {
        return OverallStatus.VERIFICATION_FAILED;
      }
    }
    return OverallStatus.SUCCESSFUL;
  }
}
