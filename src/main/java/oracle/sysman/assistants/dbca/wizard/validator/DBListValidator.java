/*
 * Validates the database and instance choice when the wizard is in add-instance (mode 4096) or
 * delete-instance (mode 2048) mode. validate() branches on the id of the current flow state. On
 * listInstancePage it checks node availability when adding, or stops the flow when the chosen
 * instance cannot be deleted. On any other state it runs validateDBForInstanceOperation and turns
 * each map value into a message. That method queries the cluster through HADatabaseUtils and
 * returns a map with at most one FAILED_ERROR entry, which stays empty when the database passes.
 * Messages collect in a per-instance list that each validate() call clears first.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowControl;
import oracle.install.commons.flow.State;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;

public class DBListValidator implements CompositeValidator {

	/**
	 * Rebuilt on every validate() call and exposed through getValidationStatusMessages.
	 */
	private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
		
	public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
	{
		return validationStatusMessages;
	}
	
	public void validate(FlowContext flowContext)
	{
				validationStatusMessages.clear();
		
				Host host = InteractiveHost.getInstance();
				// The value of the current vertex is cast to State; its id selects the branch
				// below.
				String stateId = ((State)flowContext.getCurrentVertex().getValue()).getId();
				
				
				if("listInstancePage".equalsIgnoreCase(stateId))
				{
					
					// 4096: add instance mode
					if(host.isModeSet(4096))
					{
						try
						{
							checkNodeAvailablity();
						}
						catch(ValidationException e)
						{
							validationStatusMessages.add(new ValidationStatusMessage(e));
						}
					}
					// 2048: delete instance mode
					else if(host.isModeSet(2048))
					{
						CommonAttributes comnAttr = host.getCommonAttributes();
						String instanceName = comnAttr.getOPSAttributes().getModifiedInstanceName();
						
						// An instance that cannot be deleted produces no message; instead the flow
						// is halted, but only when a FlowControl is present.
						if(!host.isInstanceDeletable(instanceName))
						{
							FlowControl flowControl = flowContext.getFlowControl();
							
							if(flowControl != null)
								flowControl.stop();
						}
					}
				}
				else
				{
					
					Trace.out("DBListValidator.validate");
					// Outside listInstancePage, only the add and delete instance modes trigger the
					// database check; in other modes the list stays empty.
					if(host.isModeSet(4096) || host.isModeSet(2048))
					{						
						HashMap<String, String> result =  validateDBForInstanceOperation();
						Trace.out("DBListValidator.validate msg size "+result.size());
						// Every entry uses the key FAILED_ERROR, so this loop adds at most one
						// message.
						Iterator<String> keys = result.keySet().iterator();
						while(keys.hasNext())
						{
							validationStatusMessages.add(new ValidationStatusMessage(result.get(keys.next())));
						}
						
					}
					
				}		
		
	}
	
	
	/**
	 * calling this method for deleting instance and adding instance 
	 * @return
	 */
	public HashMap<String,String> validateDBForInstanceOperation()
	{
		// All entries are put under the key FAILED_ERROR, so the map works as an optional single
		// error.
		HashMap<String,String> status = new HashMap <String, String>();
		
		Host host = InteractiveHost.getInstance(); 
		CommonAttributes comnAttr = host.getCommonAttributes();
		CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
		
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
		
		 // Repeats the mode test from validate(), so this method returns an empty map when called
		 // in any other mode.
		 if (host.isModeSet(4096) || host.isModeSet(2048))
		{
			 
			 try{
				 
				 // Built for the database unique name; lookup failures in this try block end up in
				 // the exception handlers at the bottom, each returning the exception text.
				 HADatabaseUtils hadbUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());				 
				 DatabaseType dbtype = hadbUtils.getDatabaseType();
				 String localInstances[] ;
				/*
				 * if database is RAC one node then Instance management should not be allowed
				 * from OUI (DBCA) . Error should be thrown at this stage itself.
				 */
				if(dbtype == DatabaseType.RACOneNode){
					Trace.out("Instance Operation Not Allowed for Rac One node Database");
					// RAC One Node databases are rejected first, and the method returns at once,
					// before the policy-managed test and the instance lookup.
					status.put("FAILED_ERROR", msgBundle.getString("INST_MGMT_NOT_POSSIBLE"));	               
					return status;
				}				
				/*
				 * if database is policy managed then we should not allow instance management operation.
				 * This operation should be disabled by throwing error
				 */
				if(!hadbUtils.isDBCentricDatabase()){
					Trace.out("Instance Operation Not Allowed for Policy-Managed Database");
					// A database for which isDBCentricDatabase is false is treated as policy
					// managed and rejected.
					status.put("FAILED_ERROR", msgBundle.getString("INSTANCE_OPERATION_NOT_ALLOWED"));	               
					return status;
				}				
				/*
				  * if  Local machine instances are not present on database entires
				  * then raise error
				  */

				localInstances = hadbUtils.getInstances(opsAttr.getLocalNodeName());
				 
				 String args[] = new String[1];
				 
				 // With no instance on the local node, the message gets the operation label, the
				 // unique name and the local node name, for example {add label, "orcl", "node1"}.
				 if(localInstances == null || localInstances.length == 0)
				 {
					 // The outer mode test guarantees one of the two labels below fills args[0].
					 args = new String[3];
					 if (host.isModeSet(4096)) 
						 args[0] =  sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
					 else if (host.isModeSet(2048))
						 args[0] = sbundle.getString("DELETE_INSTANCE_MSG");

					 args[1] = comnAttr.getDBUniqueName();
					 args[2] = comnAttr.getOPSAttributes().getLocalNodeName(); 

					 status.put("FAILED_ERROR", MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"), (Object[])args));	               
					 return status;
				 }
				 else if(localInstances.length > 1)
				 {
					 // when more then one instance found on local machine , then 	 
					 // user should select instance name from DBA tool itself.
					 
					 return status;
				 }
				 else
				 {
					 try
					 {
						 
						 Trace.out("Local Instance name :"+localInstances[0]);
						 
						 // Exactly one local instance exists here, and it must be running.
						 if(localInstances.length != 0 && !hadbUtils.isInstanceRunning(localInstances[0]))
						 {
							 // The one-element array is passed as the format arguments, so {0} in
							 // the message becomes the instance name.
							 status.put("FAILED_ERROR",  MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), (Object [])localInstances));
						 }
					 }
					 catch(SoftwareModuleException de)
					 {
						 // A failure of the running check is only traced, leaving the map empty so
						 // the instance passes.
						 Trace.out(de.getMessage());
						 Trace.out(de);
					 }
					 catch(NotExistsException de)
					 {
						 Trace.out(de.getMessage());
						 Trace.out(de);
					 }
				 }
				 
			 }
			 catch(SoftwareModuleException e)
			 {
				 // Each lookup failure becomes the FAILED_ERROR entry, using the exception's own
				 // text.
				 Trace.out(e);
				 status.put("FAILED_ERROR", e.getMessage());
				 return status;
			 }
			
			 catch(NotExistsException e)
			 {
				 Trace.out(e);
				 status.put("FAILED_ERROR", e.getMessage());
				 return status;
			 }
			
			 catch(NodeException e)
			 {
				 Trace.out(e);
				 status.put("FAILED_ERROR", e.getMessage());
				 return status;
			 }
			 catch (ServerGroupException e)
			 {
				 Trace.out(e);
				 status.put("FAILED_ERROR", e.getMessage());
				 return status;
			 }
		 }
		 
		 // Reached after the single-instance branch, with or without the not-running error, and
		 // with an empty map when neither mode bit is set.
		 return status;
	}
	
	/**
	 * check and makes sure that some node is available for configuring instance
	 * @throws ValidationException
	 */
	public void checkNodeAvailablity() throws ValidationException
	{
		Host host = InteractiveHost.getInstance();
		CommonAttributes comnAttr = host.getCommonAttributes();
		CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
		
		// Fails only when the list of available node names is empty.
		if(opsAttr.getAvailableNodeNames().length == 0)
		{
			ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
			String values[] = new String[1];
			values[0] = comnAttr.getDBName();
			// The database name from getDBName fills the placeholder in NO_NODE_AVAILABLE.
			String errMsg = MessageFormat.format(bResourBundle.getString("NO_NODE_AVAILABLE"), values[0]);
			throw new ValidationException(errMsg);
		}
	}
	
}
