/*
 * Decides whether the database being created should be registered with the high-availability
 * stack, and stores the answer with host.setHARegistrationRequired. The flag starts true. It is
 * cleared when a cluster's CRS version check fails, when HAS is configured but not running or
 * fails its version check, when neither a cluster nor HAS exists, or when the configuration type
 * is not 0. The two HAS problems also add WARNING-severity messages. An InstallException from any
 * of the checks forces the flag to false.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.install.InstallException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class DBTypePageValidator implements CompositeValidator
{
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

        // Starts true and is only ever lowered below, so any single failed check turns
        // registration off.
        boolean   b_haRegReq = true;
        
        try
        {

        	HAUtils  haUtils = HAUtils.getInstance();
        	
        	if (haUtils.isCluster()) 
        	{
        		Trace.out("isCluster true");

        		// On a cluster, a failed host CRS version check disables registration without
        		// adding any message.
        		if (!host.checkCRSVersion())
        		{
        			Trace.out("Setting isHA as false"); 
        			b_haRegReq = false;
        		}

        	} else if (haUtils.isHASConfigured()) { // ASM alone

        		if (!haUtils.isHASRunning()) {
					Trace.out("isHASRunning : false");
					b_haRegReq = false;
					String errorMsg = BackendResource.getBackendResource().getMessageResource().getString("HA_NOT_RUNNING");
					// Added with WARNING severity rather than as an error.
					validationStatusMessages.add(new ValidationStatusMessage(errorMsg, Severity.WARNING));
				} else {

					boolean isVersionOK = haUtils.checkCRSVersion();

					if (!isVersionOK) {

						Trace.out("isHASRunning : false");
						b_haRegReq = false;
						//Prepare Error msg
						String crsVersion = null;
						try
						{
							// A failure here is only traced, which leaves crsVersion null in the
							// message built below.
							crsVersion = haUtils.getGridInfrastructureVersion();

						}catch(InstallException i)
						{
							Trace.out("Error retrieving CRS active version " + i.getMessage());

						}
						// Arguments for INVALID_GI_ACTIVE_VERSION: the grid infrastructure version
						// first, then the Oracle home version.
						String [] args = { crsVersion, host.getCommonAttributes().getOracleHomeObject().getVersion() };

						// The warning joins three resource strings: the formatted version
						// mismatch, then HA_NOT_CURRENT_VERSION after a space, then
						// CONTINUE_CONFIRM after a blank line.
						String errorMsg = MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("INVALID_GI_ACTIVE_VERSION"), (Object [])args) +" "+
								BackendResource.getBackendResource().getMessageResource().getString("HA_NOT_CURRENT_VERSION") +"\n\n"+
								UtilResource.getUtilResource().getMessageResource().getString("CONTINUE_CONFIRM");

						validationStatusMessages.add(new ValidationStatusMessage(errorMsg, Severity.WARNING));
					}
				}
        	}
        	else 
        	{ // Standalone
        		b_haRegReq = false;

        	}
        	
        	// only single instance databases (type 0) are registered with HA
        	if (host.getDataBaseConfType() != 0)
        	{
        		Trace.out("RAC database HA registration is false");
        		b_haRegReq = false;
        	}

        	Trace.out("isHARegistrationRequired : " + b_haRegReq);
        	
        	// Reached only when every check ran without an InstallException; the catch below
        	// handles the other case.
        	host.setHARegistrationRequired(b_haRegReq);
        	
        }
		catch (InstallException i)
		{
			Trace.out("InstallException " + i.getMessage());
			
			// Registration is turned off, while any warnings added before the exception stay in
			// the list.
			host.setHARegistrationRequired(false);
		}
	}

}
