/*
 * Blocks configuring OLS with OID while the source database has any closed pluggable database.
 * When that configuration is requested and mode 256 is set, it reads the source SID, counts closed
 * pluggable databases for it and builds at most one message. The instance method wraps the static
 * check and stores its result in a list that every instance shares.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.resource.ValidationResourceBundle;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;

/**
  This class checks that no pluggable database is closed when configuring OLS with OID.
*/

public class OlsOidValidator implements CompositeValidator
{
  /**
   * Static, so every instance reads and clears the same list, and each new instance swaps in a
   * fresh empty list.
   */
  private static StatusMessages<ValidationStatusMessage> validationStatusMessages;

  public OlsOidValidator()
  {
    OlsOidValidator.validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
  }

  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return validationStatusMessages;
  }

  @Override
  public void validate(FlowContext flowContext) throws ValidationException
  {
    OlsOidValidator.validationStatusMessages.clear();
    Host host = InteractiveHost.getInstance();
    ValidationStatusMessage msg = validatePDBStatus(host);
    if(msg != null)
    {
      OlsOidValidator.validationStatusMessages.add(msg);
    }
  }

  /**
   * Static so that it can run without a validator instance. It returns null when the OLS/OID
   * option is off, when mode 256 is not set, or when the count of closed pluggable databases is
   * zero. Otherwise it returns a message built without an explicit severity.
   */
  public static ValidationStatusMessage validatePDBStatus(Host host)
  {
    // validate pluggable database status for closed pluggable databases.
    ValidationStatusMessage msg = null;
    // Both conditions must hold, so no database query runs unless the option is on and the mode
    // bit is set.
    if(host.isConfigureOLSOID() && host.isModeSet(256))
    {
      DatabaseInfo sourceDbInfo = host.getConfigContext().getSourceDbInfo();
      String sid = sourceDbInfo.getDbSid();
      PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(host);
      int count = pdbUtils.getCountOfClosedPDBs(sid);
      // if closed pdbs exists
      if(count > 0)
      {
        Trace.out("Found pdbs which are not up and running.");
        // The bundle is looked up by the fully qualified class name of ValidationResourceBundle
        // rather than through the backend resource used elsewhere.
        String errorMsg = ResourceBundle.getBundle(ValidationResourceBundle.class.getName()).getString("PDB_STATUS_NOT_OPEN");
        msg = new ValidationStatusMessage(errorMsg);
      }
    }
    return msg;
  }
}
