/*
 * Validates the database identity entered in the wizard: the global database name and SID go
 * through the shared DBIdentificationCheck, and pluggable database names go through
 * DBIdentificationHelper. validate() clears the per-instance message list and runs the unique-name
 * check, which adds at most one message. It then runs the PDB-name check and turns its
 * ValidationException into a message. All inputs are read from the InteractiveHost singleton's
 * attributes, not from the FlowContext. The static methods report a failure by throwing
 * ValidationException instead of writing to the list.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validation.DBIdentificationCheck;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class DBIdentifierValidator implements CompositeValidator {

	/**
	 * Messages from the most recent validate() run; the list is cleared at its start and read
	 * through getValidationStatusMessages.
	 */
	private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
	private static ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();
	
	public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
	{
		return validationStatusMessages;
	}

	public void validate(FlowContext flowContext) 
	{
		
		validationStatusMessages.clear();
		
		Host host = InteractiveHost.getInstance();
		CommonAttributes comnAttr = host.getCommonAttributes();
		String dbname = comnAttr.getGDBName();
		String sid = comnAttr.getSID();
		
		// The domain is passed as null, and inside validateDBUniqueName a null SID is replaced by
		// the database name.
		validateDBUniqueName(dbname,sid,null);
		
		try
		{
			// Runs after the unique-name check, so a bad name and a bad PDB name can both be
			// reported in one pass.
			validatePDBName();
		}
		catch(ValidationException e)
		{
			validationStatusMessages.add(new ValidationStatusMessage(e));
		}
		
	}
	
	
	/**
	 * Validates pdb name 
	 * @throws ValidationException
	 */
	public static void validatePDBName() throws ValidationException
	{
		Host host = InteractiveHost.getInstance();
		CommonAttributes comnAttr = host.getCommonAttributes();
	   	
		PluggableDatabaseBean pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();
		// A pdbCount of zero or less skips the name check below, even when consolidation is
		// enabled.
		int pdbCount = host.getDBStorageAtributes().getPdbCount();
		
		// configuration type 2 uses the RAC One Node service name
	   	String serviceName = null;
	   	if ( host.getDataBaseConfType() ==  2 ){
	   		serviceName = comnAttr.getOPSAttributes().getRACOneServiceName();
		}
	   	
		//if creating pluggable database
		if(comnAttr.isEnableDBConsolidation() && pdbCount >0){
			// The helper gets the PDB name from the bean field, the database unique name, the
			// count, whether the type is 2, and the service name (null unless the type is 2). It
			// returns null when the name is acceptable, and otherwise the error text thrown below.
			String error = DBIdentificationHelper.getPDBNameError(pdbBean.m_pdbDBName, host.getCommonAttributes().getDBUniqueName(),
		             pdbCount,
		             host.getDataBaseConfType() ==  2,
		             serviceName);
			
			if(error != null){
				throw new ValidationException(error); 
			}
		}		
	}
	
	/**
	 * Validate SID 
	 * @param data the SID
	 * @throws ValidationException
	 */
	public static void validateSID(String data) throws ValidationException
	{
	  Trace.out("Running SID validation for sid="+data);
	  // A null or empty SID fails with the SID_EMPTY message before the host is consulted.
	  if(data != null && data.length() != 0)
	  {
		Host host = InteractiveHost.getInstance();
		// The helper is told "RAC" when host.isOPS() is true and "SI" otherwise.
		String dbType = "SI";
		if (host.isOPS()) 
			dbType = "RAC";

		String err = DBIdentificationHelper.getSIDError(host.getCommonAttributes().getOracleHome(), data, dbType);

		// A null or blank error string from the helper counts as success.
		if (null != err && !err.trim().equals(""))
			throw new ValidationException(err);
	  }
	  else
	  {
			throw new ValidationException(m_msgBundle.getString("SID_EMPTY"));
	  }
	}
	
	/**
	 * Validate Db Name and SID
	 * @param dbUniqueName
	 * @param sid
	 * @param domain
	 */
	public void validateDBUniqueName(String dbUniqueName,String sid, String domain)
	{
		ConfigContext config = InteractiveHost.getInstance().getConfigContext();
		DatabaseInfo  dbInfo =  new DatabaseInfo(config.getOracleHome(),0, null);
		dbInfo.setDbUniqueName(dbUniqueName);
		// Without a SID, the unique name doubles as the SID; for example, dbUniqueName "orcl" with
		// a null sid is checked as SID "orcl".
		if(sid !=null)
			dbInfo.setDbSid(sid);
		else
			dbInfo.setDbSid(dbUniqueName);
		
		dbInfo.setDBDomain(domain);
		// DBIdentificationCheck.validate receives only the ConfigContext, so the freshly built
		// DatabaseInfo must be installed as the source database first, replacing any earlier one.
		config.setSourceDbInfo(dbInfo);
		DBIdentificationCheck   dbIdCheck =  new DBIdentificationCheck();
		ValidationResultSet rs =  dbIdCheck.validate(config);
		if (rs.getStatus() != "SUCCESS")
		{
			ArrayList errMsgs = rs.getValidationMsgs();
			// Only the first validation message is reported, even when the result set holds
			// several.
			ValidationMessage vm = (ValidationMessage)errMsgs.get(0);
			validationStatusMessages.add(new ValidationStatusMessage(vm.getMessage()));
		}
		
	}
}
