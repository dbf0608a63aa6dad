/*
 * Builds and runs a database-creation step from parsed XML configuration. startChild captures the
 * TemplateInfo, StorageInfo, InitParams, DBSettings and PDBInfo child elements into fields.
 * runStep (for a real run) or runPrereqs (checks only) then calls performOperation, which has
 * prepareArgList turn those fields, the inherited source database details and the cluster layout
 * into a silent-mode command line. That command line is parsed by CommandLineArguments and
 * executed by an XMLHost. On failure an incident is generated from the host's registered logs and
 * a localized InvalidConfigurationException is thrown.
 */
package oracle.sysman.assistants.dbca.dbcx;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cluster.server.ServerException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.StorageInfo;
import oracle.sysman.assistants.common.util.IncidentGenerator;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.CustomVariableParamInfo;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DBSettings;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.InitParamInfo;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.TemplateInfo;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.rconfig.engine.RConfigStep;
import oracle.sysman.assistants.rconfig.engine.ServerPool;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.hasi.HAUtils;

import org.xml.sax.Attributes;

public class CreateDatabase extends RConfigStep
{
    private TemplateInfo   templateInfo;
    private StorageInfo    storageInfo;
    private InitParamInfo  initParamInfo;
    private DBSettings     dbSettings;
    private PDBInfo        pdbInfo = null;
    /**
     * Holds the host from the most recent performOperation call, so generateIncident can still
     * read its registered logs after the operation has returned.
     */
    private XMLHost        m_host;

    public CreateDatabase(String requestName)
    {
        super(requestName);
    }

    public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
    {
        if (localName.equals("TemplateInfo"))
        {
            // Each recognised element marks the step as parsed and returns the new holder object
            // so the parser fills it with that element's content.
            _isParsed = true;
            templateInfo = new TemplateInfo(attributes);
            return templateInfo;
        }
        else if (localName.equals("StorageInfo"))
        {
            _isParsed = true;
            storageInfo = new StorageInfo(attributes);
            // StorageInfo is also published to the shared config context, so other code using the
            // same context sees the same storage settings.
            getConfigContext().setStorageInfo(storageInfo);
            return storageInfo;
        }
        else if (localName.equals("InitParams"))
        {
            _isParsed = true;
            initParamInfo = new InitParamInfo();
            return initParamInfo;
        }
        else if (localName.equals("DBSettings"))
        {
            _isParsed = true;
            dbSettings = new DBSettings();
            return dbSettings;
        }
        else if (localName.equals("PDBInfo"))
        {
            _isParsed = true;
            pdbInfo = new PDBInfo(attributes);
            return pdbInfo;
        }
        else
            return super.startChild(uri, localName, qName, attributes, chData);
    }

    /**
     * Appends option/value pairs in a fixed sequence, with each value directly after its option.
     * Precondition: a TemplateInfo element must have been parsed, because templateInfo is
     * dereferenced without a null check. Optional settings add their options only when present and
     * non-blank. DBSettings is the exception: when it is present, -automaticMemoryManagement is
     * always emitted.
     */
    private void prepareArgList(ArrayList argsList) throws InvalidConfigurationException
    {
        argsList.add("-silent");
        argsList.add("-createDatabase");
        argsList.add("-templateName");
        argsList.add(templateInfo.getTemplateName());
        
        if(templateInfo.getTemplateLocation()!=null)
        {
        	argsList.add("-templateLocation");
            argsList.add(templateInfo.getTemplateLocation());
            // The template location is also passed as the datafile jar location, so both must live
            // in the same directory.
            argsList.add("-datafileJarLocation");
            argsList.add(templateInfo.getTemplateLocation());
        }
        
        argsList.add("-gdbName");

        // The global database name is the unique name plus the domain when one is set; for example
        // "db1" with domain "d1" becomes "db1.d1".
        String gdbName = sourceDbInfo.getDbUniqueName();
        if (sourceDbInfo.getDBDomain() != null && sourceDbInfo.getDBDomain().trim().length() > 0)
        {
            gdbName = gdbName + "." + sourceDbInfo.getDBDomain();
        }
        argsList.add(gdbName);

        if (sourceDbInfo.getDbSid() != null && sourceDbInfo.getDbSid().trim().length() > 0)
        {
            argsList.add("-sid");
            argsList.add(sourceDbInfo.getDbSid());
        }

        //Provide CDB flag
        if (sourceDbInfo.isCDB())
        {
            argsList.add("-createAsContainerDatabase");
            argsList.add("true");

            // The count is trimmed before Integer.parseInt, and a non-numeric count throws
            // NumberFormatException out of this method. When the PDB options are emitted, a PDB
            // admin user must have been configured, because getPDBAdmin() is dereferenced without
            // a check.
            if (pdbInfo != null
                    && pdbInfo.getCount() != null
                    && Integer.parseInt(pdbInfo.getCount().trim()) > 0
                    && pdbInfo.getPDBName() != null
                    && pdbInfo.getPDBName().trim().length() > 0)
            {
                argsList.add("-numberOfPDBs");
                argsList.add(pdbInfo.getCount());

                argsList.add("-pdbName");
                argsList.add(pdbInfo.getPDBName());

                argsList.add("-pdbAdminUserName");
                argsList.add(pdbInfo.getPDBAdmin().getUser());
                argsList.add("-pdbAdminPassword");
                argsList.add(pdbInfo.getPDBAdmin().getPassword());
            }
        }

        argsList.add("-sysPassword");
        argsList.add(sourceDbInfo.getPassword("SYS"));

        argsList.add("-systemPassword");
        argsList.add(sourceDbInfo.getPassword("SYSTEM"));

        // On Windows homes that need a service user password, the service user's name is looked up
        // from the home. Its password is then fetched by that name with the "windows_svc" role.
        if (OsUtilsBase.isWindows()
               && OsUtilsBase.getOsUtils().isServiceUserPasswordRequired(sourceDbInfo.getHome()))
        {
           String serviceUserName = ((OsUtilsWindows)OsUtilsBase.getOsUtils()).getServiceUserName(sourceDbInfo.getHome());
           argsList.add("-serviceUserName");
           argsList.add(serviceUserName);
 
           argsList.add("-serviceUserPassword");
           argsList.add(sourceDbInfo.getPasswordForUserWithRole(serviceUserName, "windows_svc"));
        }
 
        if (sourceDbInfo.getPassword("DBSNMP") != null)
        {
            argsList.add("-dbsnmpPassword");
            argsList.add(sourceDbInfo.getPassword("DBSNMP"));
        }

        if (storageInfo != null)
        {
            // Only ASM is passed as an explicit storage type; for any other type the option is
            // omitted and the file system layout is implied by -datafileDestination.
            boolean isASM = "ASM".equalsIgnoreCase(storageInfo.getStorageType());
            if (isASM)
            {
                argsList.add("-storageType");
                argsList.add("ASM");
            }

            if (storageInfo.getDatabaseArea() != null)
            {
            	if(isASM)
            	{
            		argsList.add("-diskGroupName");
            		// A leading "+" is stripped from the ASM disk group name, so "+DATA" is passed
            		// as "DATA".
            		if (storageInfo.getDatabaseArea().startsWith("+"))
                        argsList.add(storageInfo.getDatabaseArea().substring(1));
                    else
                    	argsList.add(storageInfo.getDatabaseArea());
            	}
            	else
            	{
            		argsList.add("-datafileDestination");
            		argsList.add(storageInfo.getDatabaseArea());
            	}
            }
            if (storageInfo.getRecoveryArea() != null)
            {
                // The recovery option is chosen from the "+" prefix alone, not from the storage
                // type. "+FRA" becomes -recoveryGroupName FRA, and any other value becomes
                // -recoveryAreaDestination with the path unchanged.
                if (storageInfo.getRecoveryArea().startsWith("+"))
                {
                    argsList.add("-recoveryGroupName");
                    argsList.add(storageInfo.getRecoveryArea().substring(1));
                }
                else
                {
                    argsList.add("-recoveryAreaDestination");
                    argsList.add(storageInfo.getRecoveryArea());
                }
            }
        }

        if (templateInfo.getCustVarInfo() != null)
        {
            CustomVariableParamInfo cvpi = templateInfo.getCustVarInfo();
            if (cvpi.getCustomVariableCSNameValue() != null &&
                !cvpi.getCustomVariableCSNameValue().trim().equals(""))
            {
                argsList.add("-variables");
                argsList.add(templateInfo.getCustVarInfo().getCustomVariableCSNameValue());
            }
        }

        if (dbSettings != null)
        {
            if (dbSettings.getListeners() != null
                && dbSettings.getListeners().trim().length() > 0)
            {
                argsList.add("-listeners");
                argsList.add(dbSettings.getListeners());
            }

            if (dbSettings.getDatabaseCharSet() != null
                && dbSettings.getDatabaseCharSet().trim().length() > 0)
            {
                argsList.add("-characterSet");
                argsList.add(dbSettings.getDatabaseCharSet());
            }

            if (dbSettings.getNationalCharSet() != null
                && dbSettings.getNationalCharSet().trim().length() > 0)
            {
                argsList.add("-nationalCharacterSet");
                argsList.add(dbSettings.getNationalCharSet());
            }

            // The memory percentage is passed only for typical SGA sizing with a positive value;
            // otherwise it is left out.
            if(dbSettings.isTypicalSGA() && dbSettings.getMemoryPercentage() > 0)
            {
                argsList.add("-memoryPercentage");
                argsList.add(Integer.toString(dbSettings.getMemoryPercentage()));
            }

            if("AMM".equalsIgnoreCase(dbSettings.getMemoryManagementType()))
            {
                argsList.add("-automaticMemoryManagement");
                argsList.add("true");
            }
            else
            {
                argsList.add("-automaticMemoryManagement");
                argsList.add("false");
            } 
        }

        // RAC One Node is requested only when a service name is also known; the flag itself takes
        // no value.
        if(sourceDbInfo.isRacOne() && sourceDbInfo.getRacOneServiceName()!=null)
        {
            argsList.add("-RACOneNode");
            argsList.add("-RACOneNodeServiceName");
            argsList.add(sourceDbInfo.getRacOneServiceName());
        }

        ArrayList serverPoolList = getConfigContext().getServerpoolList();
        ArrayList nodeList       = getConfigContext().getNodeList();
        boolean isNewPool = false;

        // Server pools take precedence over the node list. When any pools are configured, the
        // deployment is policy managed and the node list is ignored.
        if (serverPoolList!= null && serverPoolList.size() > 0)
        {
            //policy based deployment
            argsList.add( "-policyManaged");
            //check whether the first pool is new
            ServerPool poolToCheck = (ServerPool) serverPoolList.get(0);
            // Only the first pool's isNew() is consulted, and that one answer decides the handling
            // of every pool in the list.
            if(poolToCheck.isNew())
            {
               isNewPool = true;
               argsList.add("-createServerPool");
            }

            StringBuffer serverPools = new StringBuffer();
            StringBuffer pqPools = new StringBuffer();
            for( int poolIndex = 0; poolIndex < serverPoolList.size(); poolIndex++ )
            {
                ServerPool serverPool = (ServerPool) serverPoolList.get(poolIndex);
                if(isNewPool)
                {
                    Trace.out(" %%%%category of pool  "+ serverPool.getCategory());
                    //pool is new so send the parameters individually
                    if( serverPool.getCategory()!= null && serverPool.getCategory().equalsIgnoreCase("LEAF") )
                    {
                        argsList.add("-pqPoolName");
                        argsList.add( serverPool.getName() );
                        argsList.add("-pqCardinality");
                        argsList.add(Integer.toString(serverPool.getCardinality()));
                    }
                    else
                    {
                        argsList.add("-serverPoolName");
                        argsList.add( serverPool.getName() );
                        argsList.add("-cardinality");
                        argsList.add(Integer.toString(serverPool.getCardinality()));
                    }
                }
                else
                {
                    //pool exists
                    HAUtils haUtils = HAUtils.getInstance();
                    try
                    {
                    	// For existing pools the category is read from the cluster, not from the
                    	// configuration. A pool the cluster does not report as existing is skipped
                    	// without any error.
                    	if(haUtils.isServerGroupExist(serverPool.getName()))
                        {
                            String category = haUtils.getPoolCategory(serverPool.getName());
                            if(category!=null && category.trim().equalsIgnoreCase("LEAF"))
                            {
                                //add pool name to pqPools string
                                if(pqPools.length() == 0)
                                {
                                    pqPools.append(serverPool.getName());
                                }
                                else
                                {
                                    pqPools.append(",");
                                    pqPools.append(serverPool.getName());
                                }
                            }
                            else
                            {
                                //add pool name to serverPools string
                                if(serverPools.length() == 0)
                                {
                                    serverPools.append(serverPool.getName());
                                }
                                else
                                {
                                    serverPools.append(",");
                                    serverPools.append(serverPool.getName());
                                }
                            }
                        }
                    }
                    catch(ServerException e)
                    {
                        Trace.out("server execption getting server group "+ e.getMessage());
                        throw new InvalidConfigurationException(e.getMessage());
                    }


                    // The comma-joined lists are emitted only on the last iteration. For example,
                    // pools A (hub), B (LEAF) and C (hub) yield -serverPoolName A,C and
                    // -pqPoolName B; an empty list is not emitted at all.
                    if(serverPools.length()>0 && poolIndex == serverPoolList.size() - 1)
                    {
                        argsList.add("-serverPoolName");
                        argsList.add( serverPools.toString() );
                    }

                    if( pqPools.length()>0 && poolIndex == serverPoolList.size() - 1)
                    {
                        argsList.add("-pqPoolName");
                        argsList.add( pqPools.toString() );
                    }
                }
            }
        }
        else if( nodeList != null && nodeList.size() > 0)
        {
            //Does not require pool based deployment
            StringBuffer clusterNodes = new StringBuffer();
            // Without pools, the short names of all nodes are joined with commas, for example
            // "n1,n2". The first node is appended before the loop so that no leading comma
            // appears.
            clusterNodes.append(((Node) nodeList.get(0)).getNonQualifiedName());

            for( int i = 1; i < nodeList.size(); i ++)
            {
                clusterNodes.append(",");
                clusterNodes.append(((Node) nodeList.get(i)).getNonQualifiedName());
            }

            argsList.add("-nodeList");
            argsList.add(clusterNodes.toString());
        }
    }

    /**
     * Returns the host's exit status, where zero means success. The status stays 1 when
     * CommandLineArguments.process() returns false, so callers treat a rejected argument list as a
     * failure.
     */
    private int performOperation(boolean prereqFlag) throws InvalidConfigurationException
    {
        ArrayList<String> argsList = new ArrayList<String>();

        //Process all the params
        prepareArgList(argsList);

        String[] arguments = new String[argsList.size()];
        argsList.toArray(arguments);

        //now parse the arguments and take actions
        CommandLineArguments cmdArgs = new CommandLineArguments(arguments);
        int exitStatus = 1;

        try
        {
            if(cmdArgs.process())
            {
                // The init parameters and DB settings must be handed over before initialize() and
                // startOperation(), since the host only receives them through these setters.
                m_host = new XMLHost(cmdArgs, getConfigContext(), prereqFlag);
                m_host.setInitParamInfo(initParamInfo);
                m_host.setDBSettings(dbSettings);
                m_host.initialize();
                m_host.startOperation();

                exitStatus = m_host.getExitStatus();
            }
        }
        catch( InvalidCmdLineArgException ex)
        {
            // Invalid arguments raise an incident only on a real run; in both modes the error is
            // rethrown with the same message.
            if(!prereqFlag)
                generateIncident();
            throw new InvalidConfigurationException(ex.getMessage());
        }

        // The host is cleaned up only when the call returns normally; an exception leaves this
        // line unreached.
        if (m_host != null)
            m_host.cleanup();

        return exitStatus;
    }

    /**
     *
     * Performs the actual create operation
     */
    protected String runStep(List warnings) throws InvalidConfigurationException
    {
        int exitStatus = performOperation(false);
        // Any non-zero exit status causes an incident to be generated before the localized
        // CREATE_DATABASE_ERROR exception is thrown.
        if(exitStatus != 0)
        {
            generateIncident();
            ResourceBundle msgBundle =
                 ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
            throw new InvalidConfigurationException(msgBundle.getString("CREATE_DATABASE_ERROR"));
        }

        // On success the caller's warnings list is emptied, so warnings collected earlier are not
        // reported.
        warnings.clear();
        return SUCCESS;
    }

    protected String returnValueInXML() throws Exception
    {
        StringBuffer buf = new StringBuffer(8192);
        // The buffer is never filled, so this method and returnValueInText always return an empty
        // string.
        return buf.toString().trim();
    }

    protected String returnValueInText() throws Exception
    {
        StringBuffer buf = new StringBuffer(8192);
        return buf.toString().trim();
    }

     /**
       *
       * Performs the prerequisite operation
       */
      protected String runPrereqs() throws Exception
      {
         int exitStatus = performOperation(true);
          // Prerequisite failures throw the CREATE_DATABASE_PREREQS_ERROR message but, unlike
          // runStep, generate no incident here.
          if(exitStatus != 0)
          {
              ResourceBundle msgBundle =
                   ResourceBundle.getBundle("oracle.sysman.assistants.dbca.dbcx.resource.DbcxValidationResourceBundle");
              throw new InvalidConfigurationException(msgBundle.getString("CREATE_DATABASE_PREREQS_ERROR"));
          }

          return SUCCESS;
      }


    /**
     * Any failure is only traced and never propagated. Because runStep and performOperation call
     * this just before throwing, their own exception is the one the caller receives.
     */
    private void generateIncident()
    {
        try
        {
            ArrayList<String> logList = new ArrayList<String>();

            // When no host was created, the incident is triggered with an empty log list.
            if (m_host != null)
                logList.addAll(m_host.getRegisteredLogs().keySet());
            //Generate an incident from the registered logs
            boolean isIncidentTriggered = IncidentGenerator.triggerIncident(null, logList);
            if (!isIncidentTriggered)
            {
                Trace.out("Error occured while generating incident.");
            }

        } catch (Exception e)
        {
            Trace.out("Error occured while generating incident." + e.getMessage());
        }
    }
}
