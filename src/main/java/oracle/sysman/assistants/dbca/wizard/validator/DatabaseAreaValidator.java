package oracle.sysman.assistants.dbca.wizard.validator;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAASMUtils;

/**
 * This validator validates a file system storage location or an ASM disk group
 * based on a selected storage type, in either the database file location or recovery area.
 */
public class DatabaseAreaValidator
{
	static ResourceBundle backendMessageResource = BackendResource.getBackendResource().getMessageResource();

	/**
	 * Warns if the Fast Recovery Area size is less than three times the database size.
	 *
	 * @param fraSize - Fast Recovery size.
	 * @param unitSelected - String combox value which represents the unit selected.
	 * @return StatusMessages<ValidationStatusMessage> contains FRA size messages.
	 */
	public static StatusMessages<ValidationStatusMessage> validateFRASize(Long fraSize, String unitSelected)
	{
		StatusMessages<ValidationStatusMessage> msgs = new StatusMessages<ValidationStatusMessage>();
		try
		{
			if(fraSize!=null){
			Host host = InteractiveHost.getInstance();
			long dbSize = host.getVerifier().getDatabaseSize();

			// Here converting the different standard units into MB
			long fraSizeInMb = 0;
			if (unitSelected.equals("MB"))
			{
				fraSizeInMb = fraSize.longValue();
			}
			else if (unitSelected.equals("KB"))
			{
				fraSizeInMb = fraSize.longValue() / 1024;
			}
			else if (unitSelected.equals("BYTES"))
			{
				fraSizeInMb = fraSize.longValue() / (1024L * 1024L);
			}
			else if (unitSelected.equals("GB"))
			{
				fraSizeInMb = fraSize.longValue() * 1024;
			}
			else if (unitSelected.equals("TB"))
			{
				fraSizeInMb = fraSize.longValue() * 1024 * 1024;
			}


			// This condition will act according to the FRA misconfiguration
			if (fraSizeInMb < 3 * dbSize)// recommended FRA size is 3*DBSize
			{
				ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
				String[] args = new String[4];
				args[0] = String.valueOf(fraSize);
				args[1] = unitSelected;
				args[2] = String.valueOf(dbSize);
				args[3] = "MB";
				String msg = MessageFormat.format(rbundle.getString("FRA_SIZE_WARNING"),(Object[]) args);
				msgs.add(new ValidationStatusMessage(msg, Severity.WARNING));
			}
			}
		}
		catch (NumberFormatException e)
		{
			Trace.out(e.getMessage());
		}

		return msgs;
	}
	/**
	 * Validates user input for Database Filelocation
	 * @param location Database Filelocation
	 * @param storageOnASM whether the location is an ASM disk group rather than a file system directory
	 * @return StatusMessages<ValidationStatusMessage> return the validation status message for Database FileLocation
	 */
	public static StatusMessages<ValidationStatusMessage> validateDatabaseFileLocation(String location, boolean storageOnASM) {
		String fieldName= UIResource.getUIResource().getResource().getString("DATABASE_DEST_LABEL");
		return validateStorage(location,storageOnASM,fieldName);
	}

	/**
	 * Validates user input for Redo and Controlfile location
	 * @param location Redo and Controlfile location
	 * @param storageOnASM whether the location is an ASM disk group rather than a file system directory
	 * @return StatusMessages<ValidationStatusMessage> return the validation status message for Redo and Controlfile location
	 */
	public static StatusMessages<ValidationStatusMessage> validateRedoAndControlFileLocation(String location, boolean storageOnASM) {
		String fieldName= UIResource.getUIResource().getResource().getString("DATABASE_REDO_CONTROL_FILES_LABEL");
		return validateStorage(location,storageOnASM,fieldName);
	}

	/**
	 * Validates user input for Fast Recovery Area directory
	 * @param location Fast Recovery Area directory
	 * @param storageOnASM whether the location is an ASM disk group rather than a file system directory
	 * @return StatusMessages<ValidationStatusMessage> return the validation status message for Fast Recovery Area directory
	 */
	public static StatusMessages<ValidationStatusMessage> validateFastRecoveryArea(String location, boolean storageOnASM) {
		String fieldName= UIResource.getUIResource().getResource().getString("RECOVERY_AREA");
		return validateStorage(location,storageOnASM,fieldName);
	}
	/**
	 * Checks that a file system location exists and is writable, or that an ASM disk group is valid.
	 * @param location
	 * @param storageOnASM
	 * @param fieldNameString name of the field used in the error message
	 * @return the validation status messages
	 */
	private static StatusMessages<ValidationStatusMessage> validateStorage(String location, boolean storageOnASM,String fieldNameString){
		StatusMessages<ValidationStatusMessage> validationStatusMessages=new StatusMessages<ValidationStatusMessage>();
		Object[] values={fieldNameString};
		Host host=InteractiveHost.getInstance();
		if (location == null || location.trim().length() == 0) {
			validationStatusMessages.add(new ValidationStatusMessage(MessageFormat.format(backendMessageResource.getString("INVALID_VALUE"),values)));
			return validationStatusMessages;
		}
		if(!storageOnASM) {
			try {
				if(!host.isDBCreationMode()){
					return validationStatusMessages;
				}
				location = host.getCommonAttributes().replaceVariables(location);

				File file = OsUtilsBase.getExistingAncestorDir(location);
				if( !((file!=null)  && file.exists())){
					validationStatusMessages.add(new ValidationStatusMessage(MessageFormat.format(backendMessageResource.getString("INVALID_PATH"),location)));
					return validationStatusMessages;
				}
				if( ! OsUtilsBase.isDirWritable(location))
				{
					String msg = MessageFormat.format(backendMessageResource.getString("PATH_NOT_WRITABLE"), location);
					validationStatusMessages.add(new ValidationStatusMessage(msg));
				}
				if(host.isOPS())
				{
					String[]folders={location};
					ClusterUtils.isShared(folders,host.getCommonAttributes().getOPSAttributes().getNodeNames());
				}

				return validationStatusMessages;
			} catch (Exception e) {
				Trace.out(e);
				validationStatusMessages.add(new ValidationStatusMessage(e.getMessage()));
				return validationStatusMessages;
			}
		}

		//ASM type
		ASMUtils utils=ASMUtils.getASMUtils();
		String diskGroupName=location;
		if ( ! diskGroupName.startsWith("+") )
			diskGroupName = HAASMUtils.ASM_PLUS + diskGroupName;

		if ( diskGroupName.substring(1).startsWith("/") ){
			validationStatusMessages.add(new ValidationStatusMessage(MessageFormat.format(backendMessageResource.getString("INVALID_VALUE"),values)));
			return validationStatusMessages;
		}

		try
		{
			utils.validateDiskGroup(diskGroupName, host.getInitParamAttributes().getDatabaseCompatibility());
		} catch (InstanceAccessException e) {
			Trace.out(e);
			validationStatusMessages.add(new ValidationStatusMessage(e.getMessage()));
		}
		return validationStatusMessages;
	}

}
