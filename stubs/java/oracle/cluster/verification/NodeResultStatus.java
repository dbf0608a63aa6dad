/* Replacement for the outside cluster verification's per-node result status. */
package oracle.cluster.verification;

public enum NodeResultStatus
{
  SUCCESSFUL,
  VERIFICATION_FAILED
}
