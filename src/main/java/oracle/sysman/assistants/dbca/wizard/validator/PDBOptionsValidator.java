/*
 * Checks the pluggable database options in the host's storage attributes and collects warnings and
 * errors in a single list. It first passes the verifier's plug messages through, then checks the
 * work area and data file location for the OMF or common location choice. Storage area
 * verification for the database unique name runs only when an OMF location is used or the common
 * location passes its checks. Last, the admin user name and password are required when creating
 * from seed or when a new admin user is requested.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
  This class is used to validate pluggable database options.
*/
public class PDBOptionsValidator implements CompositeValidator
{
  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
  //backend exception messages
  private ResourceBundle m_msgBundle;

  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return validationStatusMessages;
  }

  @Override
  public void validate(FlowContext flowContext)
  {
    validationStatusMessages.clear();
    // The bundle is fetched again on every call and must be set before any of the bundle lookups
    // below.
    m_msgBundle = BackendResource.getBackendResource().getMessageResource();

    Host host = InteractiveHost.getInstance();
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

    // Validate PDB plug
    List<ValidationMessage> pdbIdCheckErrors = host.getVerifier().validatePDBPlug(pdbAttr);
    // Only types equal to "Warning" or "Error" are kept, and any other type is dropped silently.
    // Errors are added without an explicit severity.
    for (ValidationMessage pdbIdCheckError : pdbIdCheckErrors)
    {
      if (pdbIdCheckError.getType().equals("Warning"))
      {
        Trace.out("added warining " + pdbIdCheckError.getMessage());
        validationStatusMessages.add(new ValidationStatusMessage(pdbIdCheckError.getMessage(), Severity.WARNING));
      }
      else if (pdbIdCheckError.getType().equals("Error"))
      {
        Trace.out("added error " + pdbIdCheckError.getMessage());
        validationStatusMessages.add(new ValidationStatusMessage(pdbIdCheckError.getMessage()));
      }
    }

    // Read before the branches because it is needed only for the common location checks, and it
    // may be null.
    String commonLocation = pdbAttr.getPdbDatafileFolder();
    boolean isStorageCheckRequired = false;

    // A work area is required unless the create type is CREATE_FROM_SEED or 3, and a blank or
    // whitespace-only value counts as missing. The storage check is flagged even when the work
    // area is missing, so with both options on, a failing common location still gets the storage
    // check.
    if(pdbAttr.useOMFLocation())
    {
      // validate work area unless the create type is 1 or 3
      if ((pdbAttr.getCreatePDBType() != PluggableDatabaseBean.CREATE_FROM_SEED &&
           pdbAttr.getCreatePDBType() != 3) &&
        (pdbAttr.m_workArea == null || pdbAttr.m_workArea.trim().length() == 0))
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_OMF_WOR_AREA")));
      }
      //mark for storage location check
      isStorageCheckRequired = true;
    }
    // custom location
    if(pdbAttr.useCommonlocation())
    {
      // This has the same work area rule as the OMF branch, but it applies only to ASM storage and
      // adds a different message.
      if(pdbAttr.isASM())
      {
        //validate worker area
        if ((pdbAttr.getCreatePDBType() != PluggableDatabaseBean.CREATE_FROM_SEED &&
             pdbAttr.getCreatePDBType() != 3) &&
          (pdbAttr.m_workArea == null || pdbAttr.m_workArea.trim().length() == 0))
        {
          validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_ASM_WORK_AREA")));
        }
      }

      // Only the first failing case adds a message. With ASM, "/u01/data" gives INVALID_DISK_GROUP
      // and "+DATA" passes. Without ASM, "+DATA" gives INVALID_FILE_SYSTEM. The length is not
      // trimmed, so a string of spaces skips the missing-location message.
      if (commonLocation == null || commonLocation.length() == 0)
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_DB_FILE_LOC")));
      }
      else if (pdbAttr.isASM() && commonLocation != null && !commonLocation.startsWith("+"))
      {
        String msg = MessageFormat.format(m_msgBundle.getString("INVALID_DISK_GROUP"),
                                          new Object[] { commonLocation });
        validationStatusMessages.add(new ValidationStatusMessage(msg));
      }
      else if (!pdbAttr.isASM() && commonLocation != null && commonLocation.startsWith("+"))
      {
        String msg = MessageFormat.format(m_msgBundle.getString("INVALID_FILE_SYSTEM"),
                                          new Object[] { commonLocation });
        validationStatusMessages.add(new ValidationStatusMessage(msg));
      }
      else
      {
        //mark for storage location check
        isStorageCheckRequired = true;
      }
    }

    // storage check done for OMF and common location both
    // validate storage location
    if(isStorageCheckRequired)
    {
      // Unlike the plug loop above, any type other than "Warning" is kept here and added without
      // an explicit severity.
      List<ValidationMessage> pwdStorageCheckErrors = host.getVerifier().validatePDBPlugStorageArea(host.getCommonAttributes().getDBUniqueName());
      for (ValidationMessage pwdStorageCheckError : pwdStorageCheckErrors)
      {
        if (pwdStorageCheckError.getType().equals("Warning"))
        {
          validationStatusMessages.add(new ValidationStatusMessage(pwdStorageCheckError.getMessage(), Severity.WARNING));
        }
        else
        {
          validationStatusMessages.add(new ValidationStatusMessage(pwdStorageCheckError.getMessage()));
        }
      }
    }

    //validate PDB admin user and password if necessary
    if(pdbAttr.getCreatePDBType() == PluggableDatabaseBean.CREATE_FROM_SEED
       || pdbAttr.createNewAdminUser())
    {
      // Null or empty names get the SPECIFY_PDBADMIN_USER message. Any other name goes to
      // DBIdentificationHelper, whose non-null result is the error text.
      if (pdbAttr.m_adminUserName != null && pdbAttr.m_adminUserName.length() != 0)
      {
        String errMsg = DBIdentificationHelper.getUserNameError(pdbAttr.m_adminUserName);
        if (errMsg != null)
        {
          ValidationStatusMessage msg = new ValidationStatusMessage(errMsg);
          validationStatusMessages.add(msg);
        }
      }
      else
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_PDBADMIN_USER")));
      }
      // This check is independent of the user name check, so a missing name and a missing password
      // each add their own message.
      if (pdbAttr.m_adminPassword == null || pdbAttr.m_adminPassword.length() == 0)
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_PDBADMIN_PWD")));
      }
    }
  }
}
