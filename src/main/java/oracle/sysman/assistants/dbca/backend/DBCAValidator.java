/*
 * Builds lists of validation task groups for database creation and pluggable-database plugging,
 * runs them, and turns their results into message text. Each group holds fully qualified
 * validation class names chosen from the constants below, according to single-instance versus
 * OPS/RAC mode, cluster membership and HA registration. loadValidationGroups picks a builder by
 * Host mode and returns a list of lists, each inner list holding one group. runValidations walks a
 * group list, routing to the progress-aware validate overload where the group type offers one, and
 * collects the task results. The message helpers then concatenate the messages from those results,
 * and setCVUVariables pushes memory and datafile locations into the ClusterVerification framework
 * before the RAC cluster group is built.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.ClusterValidationGroup;
import oracle.sysman.assistants.common.validationfwk.GenericValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class DBCAValidator
{

    /**
     * Fully qualified names of the validation task classes, handed to
     * GenericValidationTaskGroup.setValidationTasks as plain strings.
     */
    public static final String SHARED_TASK = "oracle.sysman.assistants.common.validation.SharedStorageCheck";
    public static final String STORAGE_TASK = "oracle.sysman.assistants.common.validation.StorageSpaceCheck";
    public static final String FILE_ATTRIBUTE_TASK = "oracle.sysman.assistants.common.validation.FileAttributesCheck";
    public static final String DBID_TASK = "oracle.sysman.assistants.common.validation.DBIdentificationCheck";
    public static final String LISTENER_TASK = "oracle.sysman.assistants.common.validation.RACListenerCheck";
    public static final String CVU_TASK = "oracle.sysman.assistants.common.validation.ClusterValidationGroup";
    public static final String SP_TASK = "oracle.sysman.assistants.common.validation.ServerpoolCheck";
    public static final String NODELIST_TASK = "oracle.sysman.assistants.common.validation.LocalNodeCheck";
    public static final String INSTANCE_CHECK_TASK = "oracle.sysman.assistants.common.validation.InstanceExistenceCheck";
    
    /* PDB related validation tasks */
    public static final String PDBID_TASK = "oracle.sysman.assistants.common.validation.PDBIdentificationCheck";
    public static final String CDB_TASK = "oracle.sysman.assistants.common.validation.ContainerDBValidityCheck";
    
    /**
     * Weightage values passed through runValidations to the validate overloads that take a
     * progress bar; getWeightageForDBTasks picks SI_WEIGHTAGE or RAC_WEIGHTAGE.
     */
    public static final int SI_WEIGHTAGE = 15;
    public static final int RAC_WEIGHTAGE = 5;
    public static final int CVU_WEIGHTAGE = 3;
    
    /**
     * Returns groups in a fixed order: the optional DB identification group, then the non-RAC
     * storage group, then the server pool group, so the identification check comes first when it
     * is requested.
     */
    public static ArrayList<ValidationTaskGroup> getSIDBValidationTaskGroups(boolean needDBIDcheck, boolean isHARegnReq ,boolean isCluster)
    {
        ArrayList<ValidationTaskGroup> sidb = new ArrayList<ValidationTaskGroup>();

        if(needDBIDcheck){
          sidb.add(getDBIdentificationTaskGroup());
        }
        // storage check for all DB's
        sidb.add(getStorageTaskGroup(false));

        Trace.out("isCluster " + isCluster);
        Trace.out("isHARegnReq " + isHARegnReq);
        // The server pool group is added only when both flags are true, for example a
        // single-instance database on a cluster that needs HA registration.
        if (isCluster && isHARegnReq) {
            sidb.add(getSPTaskGroup());
        }
        return sidb;

    }
    
    /**
     * Returns 15 when isOPS is false and 5 when it is true.
     */
    public static int getWeightageForDBTasks(final boolean isOPS)
    {
        int wt = SI_WEIGHTAGE;
        if (isOPS)
        {
            wt = RAC_WEIGHTAGE;
        }
        return wt;
    }
    
    /**
     * Wraps the single DBID_TASK class name in a new GenericValidationTaskGroup.
     */
    public static ValidationTaskGroup getDBIdentificationTaskGroup()
    {
    	
    	ArrayList<String> taskList = new ArrayList<String>();
        GenericValidationTaskGroup dbID = new GenericValidationTaskGroup();
        
        taskList.add(DBCAValidator.DBID_TASK);
        dbID.setValidationTasks(taskList);
        
    	return dbID;
    	
    }
    
    /**
     * With isRAC true the task order is DBID_TASK, SP_TASK, LISTENER_TASK; with false only
     * DBID_TASK is set.
     */
    public static ValidationTaskGroup getDBValidationTaskGroup(boolean isRAC)
    {
    	ArrayList<String> taskList = new ArrayList<String>();
        GenericValidationTaskGroup dbId = new GenericValidationTaskGroup();
        taskList.add(DBCAValidator.DBID_TASK);
        if(isRAC)
        {
        	taskList.add(DBCAValidator.SP_TASK);
        	taskList.add(DBCAValidator.LISTENER_TASK);
        }
        dbId.setValidationTasks(taskList);
        return dbId;
    }

    /**
     * Builds a group holding only SP_TASK, for callers that need the server pool check on its own.
     */
    public static ValidationTaskGroup getSPTaskGroup()
    {
        ArrayList<String> taskList = new ArrayList<String>();
        GenericValidationTaskGroup sp = new GenericValidationTaskGroup();
        taskList.add(DBCAValidator.SP_TASK);
        sp.setValidationTasks(taskList);
        return sp;
    }
    
    /**
     * For RAC, SHARED_TASK goes in front, giving SHARED, STORAGE, FILE_ATTRIBUTE; otherwise only
     * the last two are set.
     */
    public static ValidationTaskGroup getStorageTaskGroup(boolean isRAC)
    {
    	ArrayList<String> taskList = new ArrayList<String>();
		GenericValidationTaskGroup storage = new GenericValidationTaskGroup();
		if(isRAC)
		{
			taskList.add(DBCAValidator.SHARED_TASK);
		}
		taskList.add(DBCAValidator.STORAGE_TASK);
		taskList.add(DBCAValidator.FILE_ATTRIBUTE_TASK);
		storage.setValidationTasks(taskList);
		return storage;
    }
    
    /**
     * Convenience overload with no progress bar, zero weightage and no label; the list created on
     * the first line is replaced by the delegate's result.
     */
    public static ArrayList<ValidationResultSet> runValidations(List<ValidationTaskGroup> groupList, boolean continueOnError, ConfigContext context)
    {
    	ArrayList<ValidationResultSet> resultsList = new ArrayList<ValidationResultSet>();
    	resultsList = DBCAValidator.runValidations(groupList, continueOnError, context, null, 0,null);
    	return resultsList;
    	
    }
   
    /**
     * Returns an empty list when groupList is null; otherwise results accumulate in group order
     * across all groups that ran.
     */
    public static ArrayList<ValidationResultSet> runValidations(List<ValidationTaskGroup> groupList, boolean continueOnError, ConfigContext context,JProgressBar bar,int weightage,JLabel textLabel)
    {
    	ArrayList<ValidationResultSet> resultsList = new ArrayList<ValidationResultSet>();
    	
    	ValidationTaskGroupResult grpRes = null;
    	
    	if(groupList != null)
		{
	    	for (int j = 0; j < groupList.size(); j++) 
	        {
	            
		        try
		        {
		            // GenericValidationTaskGroup and ClusterValidationGroup are cast to reach
		            // their progress-reporting validate overloads; any other group type falls back
		            // to validate(context) with no progress updates.
		            if(groupList.get(j) instanceof GenericValidationTaskGroup )
		            {
		                grpRes = ((GenericValidationTaskGroup)groupList.get(j)).validate(context,bar,weightage,textLabel);
		            }
		            else if(groupList.get(j) instanceof ClusterValidationGroup)
		            {
		                grpRes = ((ClusterValidationGroup)groupList.get(j)).validate(context,bar,weightage,textLabel);
		            }
		            else
		            {
		                grpRes = groupList.get(j).validate(context);
		            }
		        }
		        catch (Exception e) {
		            Trace.out(" could not run validation task " + e.getMessage());
		            Trace.out(e);
		            continue;
		        }
	            
	            resultsList.addAll(grpRes.getTaskResults());	            
	            // When continueOnError is false, the status string is compared against the
	            // FAILED_ERROR and FAILED_FATAL literals, and a match returns the results gathered
	            // so far without running later groups.
	            if ((grpRes.getStatus() == "FAILED_ERROR"
	                || grpRes.getStatus() == "FAILED_FATAL") && !continueOnError)
	                return resultsList;
	        }
		}
    	return resultsList;
    }
    
    /**
     * Prefixes each message with a newline, so two messages A and B give "\nA\nB"; a null list
     * gives the empty string.
     */
    public static String getErrorMessages(ArrayList<ValidationMessage> msgList)
    {
        String msgs = "";
        if(msgList != null)
        {
            ValidationMessage msgVal = null;
            Trace.out(" msgList size " + msgList.size());
            for (int h = 0; h < msgList.size(); h++)
            {
                msgVal = msgList.get(h);
                msgs = msgs + "\n" + msgVal.getMessage();
            }
        }
        return msgs;
    }
    
    /**
     * Builds the same newline-prefixed concatenation of getMessage values as getErrorMessages, but
     * without the trace line.
     */
    public static String getValidationMessages(ArrayList<ValidationMessage> msgList)
    {
        String msgs = "";
        if(msgList != null)
        {
            ValidationMessage msgVal = null;
            for (int h = 0; h < msgList.size(); h++)
            {
                msgVal = msgList.get(h);
                String msgType = "";
                if (msgVal.getType().equals("FAILED_FATAL"))
                {
                    msgType = "Error";
                }
                else
                {
                    msgType = msgVal.getType();
                }
                msgs = msgs + "\n" + msgVal.getMessage() ;
            }
        }
        return msgs;
    }
    
    /**
     * For each result set, passes its raw validation message list to getValidationMessages and
     * appends the text, so the output keeps result-set order with every message on its own line.
     */
    public static String getValidationMessagesForGroup(List<ValidationResultSet> taskResults)
    {
    	String msgs = "";
    	if(taskResults != null)
    	{
	        ValidationResultSet msgRes = null;
	        ArrayList list = null;
	        
	        for (int h = 0; h < taskResults.size(); h++)
	        {
	            msgRes = taskResults.get(h);
	            
	            list = msgRes.getValidationMsgs(); 
	            
	            msgs = msgs + getValidationMessages(list);
	            	            
	        }
        }
    	return msgs;
    }
    
    /**
     * Returns null when Host is in neither DB creation mode nor the mode tested by
     * isModeSet(262144), so callers must handle a null list.
     */
    public static List<List<ValidationTaskGroup>> loadValidationGroups(Host host)
    {
    	List<List<ValidationTaskGroup>> validationGroupList = null;
    	
    	if(host.isDBCreationMode())
    	{
            validationGroupList = loadCreateDBValidationGroups(host);
        }
    	else if(host.isModeSet(262144))
    	{
            validationGroupList = loadPlugDBValidationGroups(host);
        }
    		
    	return validationGroupList;
    }
    
 // Set the ClusterVerification Variables, so that the validation tasks can use these.
    public static void setCVUVariables()
    {
        Host host = Host.getInstance();
        try
        {
            // Only VerificationException from this block is caught by the outer handler; if
            // getInstance fails, neither variable is set.
            ClusterVerification instance = ClusterVerification.getInstance(
                    host.getOracleHome(), ClusterVerification.PathType.FRAMEWORK_HOME);
            // set the memory target for memory task.
            final InitParamAttributes initParamAttrib = host
                    .getInitParamAttributes();
            DBParameter paramMemory = initParamAttrib
                    .getDBParameter("memory_target");
            // memory_target is passed to the framework only when the parameter is marked as
            // included, and its full value string is used as is.
            if (paramMemory.isInclude())
            {
                String value = paramMemory.getFullValue();
                instance.setVariableValue("memory_target", value);
                Trace.out("Set the MEMORY_TARGET variable to " + value);
            }
            else
            {
                Trace.out("MEMORY_TARGET variable not included");
            }
            // Set the DATAFILES_DESTINATION LOCATIONS
            try
            {
                // This nested try keeps a failure while reading folders from undoing the
                // memory_target variable already set above.
                final String[] dataFileLocs = host.getFolders(false, true);
                String commaSeparatedLocations = "";
                if (dataFileLocs != null && dataFileLocs.length > 0)
                {
                    // Joins the folders with commas and then cuts the trailing one, so
                    // {"/u01","/u02"} becomes "/u01,/u02"; a null or empty array leaves the
                    // variable unset.
                    for (final String s : dataFileLocs)
                    {
                        commaSeparatedLocations += (s + ",");
                    }

                    // strip the last comma
                    commaSeparatedLocations = commaSeparatedLocations
                            .substring(0, commaSeparatedLocations.length() - 1);
                    
                    instance.setVariableValue( 
                            "DATAFILE_DESTINATION_PATH", commaSeparatedLocations);
                    Trace.out("Set the DATAFILE_DESTINATION_PATH variable to "
                            + commaSeparatedLocations); 
                }
            }
            catch (Exception e)
            {
                Trace.out("Could not set the DATAFILE_DESTINATION_PATH variable" + e);
            }
        }
        catch (VerificationException e)
        {
            Trace.out("Could not set variables in the cvu framework for validation", e);
        }
    }
    
    /**
     * Each group is wrapped in its own one-element inner list, and the order of those inner lists
     * sets the order in which callers see them.
     */
    private static List<List<ValidationTaskGroup>> loadCreateDBValidationGroups(final Host host)
    {
        ArrayList<ValidationTaskGroup> groupsList = null;
        ArrayList<ValidationTaskGroup> cvuList = null;
        ArrayList<ValidationTaskGroup> storageList = null;
        ArrayList<ValidationTaskGroup> spList = null;
        List<List<ValidationTaskGroup>> validationGroupList = new ArrayList<List<ValidationTaskGroup>>() ;

        if (!host.isOPS())
        {
            
            // validations required for SI DB.
            Trace.out("run si db validations");
            boolean isCluster;

            // The identification group is added only when Host reports an oratab entry and the
            // name checks have not been skipped.
            if (!host.noEntryinOratab() &&  !host.m_skipDBNameValidations)
            {
                Trace.out("skip dbid validatoin for SI ");
                ValidationTaskGroup grpId = getDBIdentificationTaskGroup();
                groupsList = new ArrayList<ValidationTaskGroup>();
                groupsList.add(grpId);
                validationGroupList.add(groupsList);

            }

            ValidationTaskGroup grpStorage = getStorageTaskGroup(false);
            storageList = new ArrayList<ValidationTaskGroup>();
            storageList.add(grpStorage);
            validationGroupList.add(storageList);

            // Cluster membership comes from HAUtils, not from Host, so a single-instance database
            // on a cluster can still get the server pool group.
            isCluster = HAUtils.getInstance().isCluster();
            

            Trace.out("isCluster " + isCluster);
            Trace.out("isHARegnReq " + host.isHARegistrationRequired());
            if (isCluster && host.isHARegistrationRequired())
            {
                spList = new ArrayList<ValidationTaskGroup>();
                spList.add(getSPTaskGroup());
                validationGroupList.add(spList);

            }
        }
        else
        {
            
            //validations required for RAC DB.
            Trace.out(" run rac db validations");

            // In progress-only mode the CVU variables are not set and no ClusterValidationGroup is
            // added, so the RAC list starts with the DB identification group.
            if (!host.getCommandLineArguments().isProgressOnly())//no CVU validations in progress-only mode
            {
                // setCVUVariables runs before the cluster group is created and added to the list.
                setCVUVariables();
                ClusterValidationGroup group = new ClusterValidationGroup();
                cvuList = new ArrayList<ValidationTaskGroup>();
                ((ArrayList) cvuList).add(group);
                validationGroupList.add(cvuList);
            }
            
            Trace.out("Add dbid validatoin for RAC ");
            
            // isOPS() is true in this branch, so both groups get their RAC task sets: DBID, server
            // pool and listener here, and shared storage in front of the storage checks below.
            ValidationTaskGroup grpId = getDBValidationTaskGroup(host.isOPS());
            groupsList = new ArrayList<ValidationTaskGroup>();
            groupsList.add(grpId);
            validationGroupList.add(groupsList);

            ValidationTaskGroup grpStorage = getStorageTaskGroup(host.isOPS());
            storageList = new ArrayList<ValidationTaskGroup>();
            storageList.add(grpStorage);
            validationGroupList.add(storageList);
        }
        
        return validationGroupList;
    }
    
    /**
     * The plug path yields a single inner list holding one group built by
     * getPDBValidationTaskGroup.
     */
    private static List<List<ValidationTaskGroup>> loadPlugDBValidationGroups(final Host host)
    {
        List<List<ValidationTaskGroup>> validationGroupList = new ArrayList<List<ValidationTaskGroup>>() ;
        ArrayList<ValidationTaskGroup> groupsList = null;
        ValidationTaskGroup grpId = getPDBValidationTaskGroup(host);
        groupsList = new ArrayList<ValidationTaskGroup>();
        groupsList.add(grpId);
        validationGroupList.add(groupsList);
        
        return validationGroupList;
    }
    
    /**
     * The container check and the PDB identification check always come first, in that order.
     */
    public static ValidationTaskGroup getPDBValidationTaskGroup(Host host)
    {
        ArrayList<String> taskList = new ArrayList<String>();
        GenericValidationTaskGroup dbId = new GenericValidationTaskGroup();
        taskList.add(DBCAValidator.CDB_TASK);
        taskList.add(DBCAValidator.PDBID_TASK);
        // When getCreatePDBType() returns anything other than 4, storage checks are added, with
        // the shared-storage check in front for OPS; when it returns 4, only the two checks above
        // are set.
        if(host.getDBStorageAtributes().getPluggableDatabaseBean().getCreatePDBType() != 4){
            if(host.isOPS())
            {
                taskList.add(DBCAValidator.SHARED_TASK);
            }
            taskList.add(DBCAValidator.STORAGE_TASK);
        }
        dbId.setValidationTasks(taskList);
        return dbId;
    }
}
