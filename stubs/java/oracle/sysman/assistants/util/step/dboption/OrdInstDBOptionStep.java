/* Replacement for the outside step library's OrdInstDBOptionStep: the Multimedia (ORDIM) install step. */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.step.StepID;

public class OrdInstDBOptionStep extends DBOptionStep
{
  public OrdInstDBOptionStep()
  {
    super(StepID.ORD_INST);
  }

  /* a query giving a non-zero count when Multimedia is installed */
  public String getDetectSql()
  {
    return "select count(*) from dba_registry where comp_id = 'ORDIM'";
  }
}
