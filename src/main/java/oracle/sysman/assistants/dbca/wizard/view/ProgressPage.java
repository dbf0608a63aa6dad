/*
 * Builds the wizard's progress view: onCreate creates a ProgressPane with a completion message
 * chosen from the host's mode flags, points it at the database alert log and registers it with the
 * ProgressorDriver singleton. getView hands that same pane to the flow, so onCreate has to run
 * first for the page to show anything. The remaining page hooks are left empty.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.wizard.ProgressPane;
import oracle.sysman.assistants.util.wizard.ProgressorDriver;

@ViewDef(id = "ProgressUI")
public class ProgressPage extends DBCAWizardPanel {      

	/**
	 * Null until onCreate runs; getView returns this reference as is.
	 */
	ProgressPane pDialog;
	
	public void onCreate(){    
        pDialog = new ProgressPane(InteractiveHost.getInstance(), getCompletionMessage(), true);
        pDialog.hideOKButton();
        OsUtilsBase.getOsUtils();
        CommonAttributes comnAtr = getHost().getCommonAttributes();
        // The SID names the log directory and file unless the cluster branch below finds a better
        // instance name.
        String sid = comnAtr.getSID();
        //Setting the alert log file location based on the instance name.
		if(getHost().isOPS()){
			
			// With mode 1 or 128 set the first configured instance name is used, otherwise the
			// local instance name; a null or empty value in either case keeps the SID.
			if(getHost().isModeSet(1) || getHost().isModeSet(128))
			{
				String insNames[] = comnAtr.getOPSAttributes().getInstanceNames();
				if (insNames != null && insNames.length > 0)
					sid = insNames[0];
			}
			else
			{
				String localInstanceName = comnAtr.getOPSAttributes().getLocalInstanceName();
				if (localInstanceName != null && localInstanceName.length() > 0)
					sid = localInstanceName;

			}
		}
		// Builds diagDest/diag/rdbms/uniqueName/sid/trace/alert_sid.log with the unique name
		// lower-cased; e.g. /u01/base, ORCL and orcl1 give
		// /u01/base/diag/rdbms/orcl/orcl1/trace/alert_orcl1.log with a "/" separator, while a null
		// unique name leaves an empty path segment.
		String alertLog = comnAtr.getDiagDestFolder() + OsUtils.FILE_SEPARATOR + "diag" + OsUtils.FILE_SEPARATOR + 
		"rdbms" + OsUtils.FILE_SEPARATOR + ((comnAtr.getDBUniqueName() != null)?comnAtr.getDBUniqueName().toLowerCase():"") +   
		OsUtils.FILE_SEPARATOR + sid + OsUtils.FILE_SEPARATOR + "trace" + OsUtils.FILE_SEPARATOR + 
		"alert_" + sid + ".log";
        Trace.out("setting alert log to " + alertLog);
        pDialog.setAlertLogFile(alertLog);
        
        // After registration the driver can send progress to this pane.
        ProgressorDriver.getInstance().registerProgressor(pDialog);
	}
    
    /**
     * Tests mode flags in a fixed order and the first one set wins, so with both 128 and 1 set the
     * clone message is chosen; when none of the listed flags is set it falls back to the same
     * generic message as flag 256.
     */
    private String getCompletionMessage(){
    	Host host = getHost();
    	String completionMsg = null;
    	ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
    	if (host.isModeSet(8))
       {
           completionMsg = rbundle.getString("CLONE_TEMPLATE_GEN_COMP_MESSAGE");
       }
       else if (host.isModeSet(16))
       {
           completionMsg = rbundle.getString("CREATE_TEMPLATE_FROM_DB_COMP");
       }
       else if (host.isModeSet(32))
       {
           completionMsg = rbundle.getString("CLONE_TEMPLATE_FILE_GEN_COMP");
       }
       else if (host.isModeSet(131072))
       {
           completionMsg = rbundle.getString("UNPLUG_DATABASE_COMP");
       }
       else if (host.isModeSet(2097152))
       {
           completionMsg = rbundle.getString("DELETE_PLUGGABLE_DATABASE_COMP");
       }
       else if (host.isModeSet(262144))
       {
           completionMsg = rbundle.getString("PLUG_DATABASE_COMP");
       }
       else if (host.isModeSet(2))
       {
           completionMsg = rbundle.getString("SCRIPT_GEN_PROGRESS_COMP");
       }
       else if (host.isModeSet(128))
       {
           // The message pattern is formatted with the global unique name as its only argument.
           String args[] = new String[1];
           args[0] = host.getCommonAttributes().getGlobalDBUniqueName();
           completionMsg = MessageFormat.format(rbundle.getString("CLONE_DB_CREATION_COMP"), (Object[])args);
       }
       else if (host.isModeSet(1))
       {
           String args[] = new String[1];
           args[0] = host.getCommonAttributes().getGlobalDBUniqueName();
           completionMsg = MessageFormat.format(rbundle.getString("CREATION_COMPLETION_MESSAGE"), (Object[])args);
       }
       else if (host.isModeSet(8192))
       {
           completionMsg = rbundle.getString("DELETE_DATABASE_COMP");
       }
       else if (host.isModeSet(256))
       {
           completionMsg = rbundle.getString("DBCA_GEN_COMP");
       }   
       else if (host.isModeSet(4096))
       {
           completionMsg = rbundle.getString("ADD_INSTANCE_COMPLETION_MESSAGE");
       }
       else if (host.isModeSet(2048))
       {
          completionMsg = rbundle.getString("DELETE_INSTANCE_COMP");
       }
       else
       {
           completionMsg = rbundle.getString("DBCA_GEN_COMP"); 
       }
       return completionMsg; 
    }
    
	/**
	 * Returns null if called before onCreate.
	 */
	@Override
	public Component getView() {
		return pDialog;
	}

	@Override
	public void processInput(FlowContext flowContext) {
	} 
   
	@Override
	public void onSetActive()
	{  
	}
	@Override
	public void initializePage()
	{}
	@Override
	public void addActiveHelp()
	{}
	@Override
	public void registerInlineValidator()
	{}
	@Override
	public void doValidate(FlowContext context)
	{}
	
}
