/* Replacement for the outside cluster verification's overall status of a check over several nodes. */
package oracle.cluster.verification;

public enum OverallStatus
{
  SUCCESSFUL,
  VERIFICATION_FAILED
}
