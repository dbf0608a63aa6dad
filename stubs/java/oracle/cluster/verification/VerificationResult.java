/* Replacement for the outside cluster verification's result of one check on one node. */
package oracle.cluster.verification;

public class VerificationResult
{
  private final NodeResultStatus m_status;

  VerificationResult(NodeResultStatus status)
  {
    m_status = status;
  }

  public NodeResultStatus getNodeResultStatus()
  {
    return m_status;
  }
}
