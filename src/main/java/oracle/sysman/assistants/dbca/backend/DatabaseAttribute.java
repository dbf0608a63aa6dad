/*
 * Reads the settings of a running database through a SQL engine taken from a Host and copies them
 * into the host's attribute holders: selected options, non-default init parameters, character
 * sets, archive mode, tablespaces, datafiles, control files, redo log groups, pluggable databases
 * and the server parameter file. Each get... method runs its own queries and writes its results
 * into the shared DatabaseStorageAttributes, InitParamAttributes or DBOptionAttributes objects.
 * Rows that pack several columns are joined with '|' in SQL and split back apart with a
 * StringTokenizer. When the host's OFA-in-template flag is set, file locations are rewritten into
 * folders from CommonAttributes expressed in variable form. getPDBAttributes fills the pluggable
 * database list that the tablespace and datafile methods use to pick per-container subfolders, so
 * it needs to run before them.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageException;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.storage.dbattributes.StorageObjectFactory;

/**
 * <b>Purpose    : </b> This class is used to collect the attribute values from the Database.
 *SQL calls are done to collect the information .
 */
public class DatabaseAttribute {
    
    /**
     * <b>Purpose    : </b>To execute the queries we use this variable.
     * The SQL instance is taken from the host passed to this class .So we will not create
     * a new SQL!
     */
    protected static SQLEngine sqlEngine = null;
    /**
     * Starts empty and changes only through setRole.
     */
    private String m_role="";
    /**
     * <b>Purpose   : </b>To store the Host object.
     */
    protected Host m_host;
    /**
     * <b>Purpose   : </b>To store the Storage attributes of the database.
     */
    private DatabaseStorageAttributes m_dbstorageAttributes;

    /**
     * <b>Purpose   : </b> Constructor Accepts the Host as the parameter. The SQL instance and the
     * storage attributes are taken from this host.
     * @param host
     */
    public DatabaseAttribute(Host host) {
        super();
        m_host = host; 
        // The engine is a static field shared by every DatabaseAttribute, so building a new
        // instance also redirects the queries of all earlier instances to this host's engine.
        sqlEngine = (SQLEngine) host.getStepSQLInterface();
        // Every storage result gathered below, including tablespaces, datafiles, redo groups,
        // control files and pluggable databases, is added to this object obtained from the host.
        m_dbstorageAttributes = host.getDBStorageAtributes();
    }
    
    /**
     * to set the role of the user
     * @param role the role of the user
     */
    public void setRole(String role){
    	// Stored only; none of the query methods below consult it.
    	m_role=role;
    }
    public DatabaseStorageAttributes getStorageAttributes() {
        return m_dbstorageAttributes;
    }
    

    /**
     * For every option known to the step manager, runs that option's detect query and records the
     * option as selected when the first returned value is anything other than "0". For example,
     * {"1"} selects the option, while {"0"} or an empty result leaves it unselected. When the
     * option is selected, the first row of its tablespace query is saved as that option's
     * tablespace. Query failures never leave the method: detect failures mark the option
     * unselected and tablespace failures are only traced.
     */
    public void getDBOptionAttributes() {
        DatabaseOption[] dbOptions = m_host.getStepManager().getAllOptions();
        DBOptionAttributes attr = m_host.getDBOptionAttributes();
        for(int i = 0 ;i < dbOptions.length ; i++)
            {
            // A null query means the option has no detection SQL, so its selected flag is left as
            // it already was.
            String sqlQuery = dbOptions[i].generateDetectOption();
            if (sqlQuery != null)
                {
                try
                    {
                    String result[] = sqlEngine.executeQuery(sqlQuery);
                    boolean selected = false;
                    if (result != null && result.length > 0)
                        {
                        // Only the first value of the first row is examined; any extra rows are
                        // ignored.
                        if (!result[0].equals("0"))
                            {
                            selected = true;
                            }
                        }
                    attr.setOptionSelected(selected, dbOptions[i].getID()); //Enter a particular flag as true/false	
                    }
                catch (SQLFatalErrorException sqlfee)
                    {
                    // A failed detection counts as not selected, which lets the loop continue with
                    // the remaining options instead of aborting the whole scan.
                    attr.setOptionSelected(false, dbOptions[i].getID());
                    }
                catch (InterruptedException intee)
                    {
                    attr.setOptionSelected(false, dbOptions[i].getID());
                    }
                }
            //Now lets set the tablespace Name...Only if the option is selected other wise
            //it is not required
            if (attr.isOptionSelected(dbOptions[i].getID()))
                {
                // Because this check reads the flag rather than the local result, an option
                // skipped above can still get its tablespace from a selection made earlier.
                sqlQuery = dbOptions[i].getTablespaceNameSQLQuery();
                if (sqlQuery != null)
                    {
                    try
                        {
                        String result[] = sqlEngine.executeQuery(sqlQuery);
                        if (result != null && result.length > 0)
                            {
                            // Only the first row is used, even if the query returns several
                            // tablespace names.
                            m_dbstorageAttributes.setOptionTablespace(dbOptions[i].getID(), result[0]);
                            }
                        }
                    catch (SQLFatalErrorException sqlfee)
                        {
                        // After a failure the option's previously stored tablespace stays in place
                        // and the loop moves on to the next option.
                        Trace.out(sqlfee);
                        }
                    catch (InterruptedException intee)
                        {
                        Trace.out(intee);
                        }
                    }
                }
            }
        }

    /**
     * <b>Purpose   : </b>To get the initial Parameter values from the host, so that it can be set
     * back during select database flow.
     * @throws SQLFatalErrorException
     * @throws InterruptedException
     */
    public void getInitParamAttributes() throws SQLFatalErrorException, InterruptedException {
        // Later parameter lookups reuse this one variable, so each block below reassigns it before
        // use.
        DBParameter param = null;
        // Read once so that every OFA rewrite below uses the same decision.
        boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
        // Both queries return one "name|value" row per non-default parameter, truncated to 512
        // characters, with a null value replaced by a marker. The OPS query keeps db_name,
        // db_domain and db_unique_name, while the other query leaves them out. Both leave out
        // file, listener, instance and service settings, which are handled elsewhere.
        String sqlQuery =
            m_host.isOPS() ? "SELECT substr(name, 0, 512)||'|'||nvl(substr(value, 0, 512),'DBCA_NULL') FROM" +
                             " v$parameter WHERE isdefault='FALSE' AND name!='local_listener' AND " +
                             "name!='ifile' AND name!='spfile' AND name!='control_files' AND name!='instance_name'" +
                             " AND name!='service_names' AND name!='event' AND name!='cluster_interconnects' AND " +
                             "name!='_catalog_foreign_restore' ORDER BY name" :
            "SELECT substr(name, 0, 512)||'|'||nvl(substr(value, 0, 512), 'DBCA_NULL') FROM" +
            " v$parameter WHERE isdefault='FALSE' AND name!='local_listener' AND name!='ifile'" +
            " AND name!='spfile' AND name!='control_files' AND name!='db_name' AND " +
            "name!='instance_name' AND name!='service_names' AND name!='db_domain' AND " +
            "name!='db_unique_name' AND name!='event' AND name!='cluster_interconnects' " +
            "AND name!='_catalog_foreign_restore' ORDER BY name";
        //get the init parameter values
        String[] initParamresult = sqlEngine.executeQuery(sqlQuery);
        InitParamAttributes initAtributes = m_host.getInitParamAttributes();
        //reset the local_listener entry flag
        Trace.out(sqlQuery);
        // Cleared before the rows are applied, so any earlier setting of the flag does not carry
        // over into this read.
        initAtributes.setLocalListenerEntry(false);
        CommonAttributes commAttr = m_host.getCommonAttributes();
        if (initParamresult != null && initParamresult.length > 0)
            {
            for (int i = 0; i < initParamresult.length; i++)
                {
                // For example, "open_cursors|300" gives name open_cursors and value 300, and
                // "audit_trail|DBCA_NULL" gives audit_trail with an empty value.
                StringTokenizer tok = new StringTokenizer(initParamresult[i], "|");
                String paramName = null;
                String paramValue = null;
                while (tok.hasMoreTokens())
                    {
                    paramName = (tok.nextToken()).trim();
                    paramValue = (tok.nextToken()).trim();
                    if(paramValue.equals("DBCA_NULL"))
                    	paramValue = "";
                    }
                // Parameters that InitParamAttributes does not already know about are dropped
                // here; only existing entries are updated.
                param = initAtributes.getDBParameter(paramName);
                if (param != null)
                    {
                    if (m_host.isOPS())
                        {
                        //exclude thread,instance_name,instance_number,local_listener,undo_tablespace
                        //and rollback_segments if the db is OPS
                        if (param.getName().equalsIgnoreCase("thread") ||
                            param.getName().equalsIgnoreCase("instance_name") ||
                            param.getName().equalsIgnoreCase("instance_number") ||
                            param.getName().equalsIgnoreCase("local_listener") ||
                            param.getName().equalsIgnoreCase("undo_tablespace"))
                            {
                            param.setInclude(false);
                            }else if(param.getName().equalsIgnoreCase(initAtributes.ROLLBACK_SEGMENTS))
                            {
                            // Compared against the constant held by InitParamAttributes rather
                            // than a literal, so it stays excluded for OPS under the same name the
                            // rest of the code uses.
                            param.setInclude(false);
                            }
                        }

                    // Both branches pass the parsed text, so an empty value, including one that
                    // came from the null marker, is set as the empty string.
                    if (paramValue.length() > 0)
                        {
                        param.parseNsetValue(paramValue);
                        }
                    else
                        {
                        param.parseNsetValue("");
                        }
                    /*
                       in case of ofa we assume if dump_dest variables are set 
                       their paramvalue is changed to variable.  
                    */
                    if (bOFAEnabled)
                        {
                        if (param.getName().equalsIgnoreCase("user_dump_dest"))
                            {
                            //lets get the UserDump folder in the vars format
                            param.setValue(m_host.getCommonAttributes().getUDumpFolderInVars());
                            }
                        else if (param.getName().equalsIgnoreCase("background_dump_dest"))
                            {
                            //lets get the BackgroundDump folder in the vars format
                            param.setValue(m_host.getCommonAttributes().getBDumpFolderInVars());
                            }
                        else if (param.getName().equalsIgnoreCase("core_dump_dest"))
                            {
                            //lets get the CoreDump folder in the vars format
                            param.setValue(m_host.getCommonAttributes().getCDumpFolderInVars());
                            }
                        else if (param.getName().equalsIgnoreCase("audit_file_dest"))
                            {
                            //lets get the AuditDump folder in the vars format
                            param.setValue(m_host.getCommonAttributes().getADumpFolderInVars());
                            }
                        }
                    }

                }

            }
        String result[][] = null;
        //for OPS lets get See what are all instance specific params are there and populate them
        //in InitParamAttribute
        if (m_host.isOPS())
            {
            // With an spfile, per-instance entries are read from v$spparameter, meaning every
            // entry whose sid is not '*'. Without one, the non-default values of six per-instance
            // parameters are read for each running instance. Both queries return rows of instance,
            // name and value.
            if (initAtributes.useSPFile())
                {
                sqlQuery =
                    "SELECT unique substr(sid, 0, 512),  substr(name, 0, 512) name, substr(value, 0, 512) FROM" +
                    " v$spparameter WHERE sid!='*' ORDER BY name";
                Trace.out("sqlQuery=" + sqlQuery);
                result = sqlEngine.getResultFromQuery(sqlQuery);
                }
            else
                {
                sqlQuery =
                    "SELECT substr(instance_name, 0, 512), substr(name, 0, 512), substr(value, 0, 512) FROM" +
                    " gv$parameter, gv$instance WHERE name in('thread','instance_name',"+
                    "'instance_number', 'rollback_segments','local_listener','undo_tablespace') " +
                    "AND isdefault='FALSE' and gv$instance.inst_id = gv$parameter.inst_id ORDER BY name";
                Trace.out("sqlQuery=" + sqlQuery);
                result = sqlEngine.getResultFromQuery(sqlQuery);
                }
            // The extra check on the first row's length means a result with empty rows is treated
            // as no per-instance data.
            if (result != null && result.length > 0 && result[0].length > 0)
                {
                for (int i = 0; i < result.length; i++)
                    {
                    // A parameter already known for that instance and name gets its value updated;
                    // any other one is registered as a new instance-specific parameter.
                    param = initAtributes.getDBParameter(result[i][0], result[i][1]);
                    if (param != null)
                        {
                        param.setValue(result[i][2]);
                        }
                    else
                        {
                        //not known yet, add it as an instance specific parameter
                        initAtributes.addOPSParameter(result[i][0], result[i][1], result[i][2]);
                        }
                    Trace.out("----setting the value of " + result[i][0] + "." + result[i][1] + " to " + result[i][2]);
                    }
                }

            }
        //XDB dispatchers
        if (initAtributes.isMTSForXDBConfigured())
            {
            //first get the dispatchers and modify them to vars
            param = initAtributes.getDBParameter("dispatchers");
            // Dispatchers are looked up only when XDB MTS is configured, and their value is
            // rewritten into variable form so the stored settings do not hold host-specific
            // values.
            String varDisp = commAttr.getXDBDispatcherInVars(param.getStringValue());
            param.setValue(varDisp);
            }
        //db_block_buffers is deperecated so we have to set db_cache_size param
        param = initAtributes.getDBParameter("db_block_buffers");
        if (param.isInclude())
            {
            // The size is read before db_block_buffers is excluded on the next line.
            int buffCache = initAtributes.getBufferCacheInMB();
            param.setInclude(false);
            param = initAtributes.getDBParameter("db_cache_size");
            param.setUnit(StorageEntity.MBYTES.intValue());
            //set the In MB
            param.setValue(buffCache);
            param.setInclude(true);
            }
        /*
              In case of OFA enabled, the archive destinations are rewritten to the
        datafile folder in the vars format.
              We do this for each log_archive_dest_n, log_archive_duplex_dest
        and log_archive_dest
              */
        if (bOFAEnabled)
            {
            //check for each log_archive_dest_n
            for (int i = 0; i < initAtributes.m_nTotalArchiveDests; i++)
                {
                String value = null;
                // Each index maps to one log_archive_dest_n name, so every numbered archive
                // destination is checked up to m_nTotalArchiveDests.
                param = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
                if (param != null && param.isInclude())
                    {
                    // For example, if the extracted location is "/u01/arch", the new value is the
                    // quoted string 'LOCATION=' followed by the datafile folder variable and then
                    // "arch". Only the last path element of the source location is kept.
                    value = InitParamAttributes.getArchDestinationFromParam(param.getStringValue());
                    // A null result means no location could be extracted from the value, and in
                    // that case the parameter keeps its original setting.
                    if (value != null)
                        {
                        File dir = new File(value);
                        param.setValue("'LOCATION=" + commAttr.getDatafileFolderInVars() + dir.getName() + "'");
                        }

                    }
                }
            //check for log_archive_dest and log_archive_duplex_dest
            param = initAtributes.getDBParameter("log_archive_dest");
            if (param != null && param.isInclude())
                {
                // Unlike the numbered destinations, these two hold a plain path, so the whole
                // value is treated as a path and only its last element is kept.
                File dir = new File(param.getStringValue());
                param.setValue(commAttr.getDatafileFolderInVars() + dir.getName());
                }
            param = initAtributes.getDBParameter("log_archive_duplex_dest");
            if (param != null && param.isInclude())
                {
                File dir = new File(param.getStringValue());
                param.setValue(commAttr.getDatafileFolderInVars() + dir.getName());
                }
            //check for db_create_file_dest and db_recovery_file_dest
            param = initAtributes.getDBParameter("db_create_file_dest");
            if (param != null && param.isInclude())
                {
                // The managed-file destinations are replaced outright by the database and recovery
                // area variables; their original values are dropped.
                param.setValue(commAttr.getDatabaseAreaInVars());
                }
            param = initAtributes.getDBParameter("db_recovery_file_dest");
            if (param != null && param.isInclude())
                {
                param.setValue(commAttr.getRecoveryAreaInVars());
                }
            }
        //get the nls parameters from props$
        sqlQuery = "SELECT name || '|' ||  nvl(value$,'DBCA_NULL') from props$";
        String[] charResult = sqlEngine.executeQuery(sqlQuery);
        if (charResult != null && charResult.length > 0)
            {
            for (int i = 0; i < charResult.length; i++)
                {
                StringTokenizer tok = new StringTokenizer(charResult[i], "|");
                String paramName = null;
                String paramValue = null;
                while (tok.hasMoreTokens())
                    {
                    paramName = (tok.nextToken()).trim();
                    paramValue = (tok.nextToken()).trim();
                    if ("DBCA_NULL".equals(paramValue))
                        paramValue = "";
                    }
                Trace.out("paramName: " + paramName + " ; paramValue: " + paramValue);
                if("NLS_CHARACTERSET".equalsIgnoreCase(paramName) && paramValue != null && paramValue.length() >0)
                	{
                	m_host.getInitParamAttributes().setCharacterSet(paramValue);
                	}
                else if("NLS_NCHAR_CHARACTERSET".equalsIgnoreCase(paramName) && paramValue != null && paramValue.length() >0)
                	{
                	m_host.getInitParamAttributes().setNationalCharacterSet(paramValue);
                	}
                }
            }
        //set database archive mode
        sqlQuery = "select LOG_MODE from v$database";
        String[] logResult = sqlEngine.executeQuery(sqlQuery);
        boolean bArchMode = false;
        // Archive mode is enabled only when the first row is exactly "ARCHIVELOG"; no row or any
        // other value gives false.
        if (logResult != null && logResult.length > 0 && logResult[0].equals("ARCHIVELOG"))
            {
            bArchMode = true;
            }
        m_host.getInitParamAttributes().setArchiveMode(bArchMode);
    }

    /**
     * <b>Purpose   : </b>To populate the TablespaceAttribute Object with value..<br>
     * And it has to add the DatafileAttribute object to the TablespaceAttribute.<br>
     * And it has to add TablespaceAttribute to the DatabaseStorageAttribute.<br>
     * @throws SQLFatalErrorException
     * @throws InterruptedException
     * @throws StorageException
     */
    public void getTablespaceAttributes() throws SQLFatalErrorException, InterruptedException, StorageException {
        StorageTablespaceBean attributes = null;
        StorageBean obj = null;
        boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
        
        // The host returns one "name|con_id" entry per tablespace. For example, "USERS|3" gives
        // tablespace USERS in container 3.
        List<String> tablespaces = m_host.getTablespaces((StepSQLInterface) sqlEngine, m_host.isCDB());
        String[] result = null;
        if (tablespaces != null && tablespaces.size() > 0)
        {
        	result = tablespaces.toArray(new String[0]);
        }
        if (result != null && result.length > 0)
            {
        	// The OMF flag is read once and copied onto every tablespace bean built in the loop.
        	boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
        	Trace.out("bOMFMode=" + bOMFMode);
            for (int i = 0; i < result.length; i++)
                {
                String tbName = null; 
                int con_id =1;
                StringTokenizer tok = new StringTokenizer(result[i],"|");
                while(tok.hasMoreTokens())
                    {
                    tbName = tok.nextToken().trim();
                    String strConId=tok.nextToken().trim();
                    // A container id that is not a number makes Integer.valueOf throw
                    // NumberFormatException, which propagates out of this method.
                    con_id = (Integer.valueOf(strConId)).intValue();
                    }
                // The factory builds the bean with its datafiles, using the engine, the name and
                // the container.
                obj = StorageObjectFactory.getDatabaseObject(StorageTablespaceBean.class, sqlEngine, tbName, con_id);
                attributes = (StorageTablespaceBean) obj;
                attributes.OMFMode = bOMFMode;
                if (bOFAEnabled)
                    {
                    //For ofa
                    //lets get the Datafile Destination first
                    String datafileFolder = m_host.getCommonAttributes().getDatafileFolderInVars();
                    for (int j = 0; j < attributes.getDatafilesList().size(); j++)
                        {
                        String fileDestination = datafileFolder;
                        StorageDatafileBean datafileAttr = (StorageDatafileBean) attributes.getDatafilesList().get(j);
                        //files of a pluggable database go to a sub folder named after it
                        if(datafileAttr.getContainerID() > 1)
                        	{
                        	// The lookup relies on the list filled by getPDBAttributes. When there
                        	// is no match, the file goes to the plain datafile folder.
                        	PluggableDatabaseBean pdbBean = m_dbstorageAttributes.getPluggableDB(datafileAttr.getContainerID());
                        	if(pdbBean != null)
                        		{
                            	String pdbName = pdbBean.getName();
                            	// Container 2 always uses the fixed folder name "pdbseed". Other
                            	// pluggable databases use their own name, so container 3 named
                            	// SALES gives the datafile folder, then SALES, then a separator.
                            	if(datafileAttr.getContainerID() == 2)
                                	{
                                	pdbName = "pdbseed";	
                                	}
                            	fileDestination = fileDestination + pdbName + OsUtils.FILE_SEPARATOR;
                        		}
                        	}
                        File file = null;
                        String fileName = (datafileAttr.getName()).replace('\\', File.separatorChar);
                        fileName = fileName.replace('\\', File.separatorChar);
                        // The intermediate name stored here is overwritten a few lines below with
                        // the destination plus the bare file name.
                        datafileAttr.setName(fileName);
                        fileName = fileName.replace('/', File.separatorChar);
                        file = new File(fileName);
                        datafileAttr.setName(fileDestination + file.getName());
                        // The path is set to the same folder that prefixes the name, so the path
                        // and the name stay consistent for callers that read either one.
                        datafileAttr.setPath(fileDestination);
                        }
                    }
                // Each tablespace row adds exactly one bean, whether or not its files were
                // relocated.
                m_dbstorageAttributes.addTablespace(attributes);
                }
            }

    }

    /**
     * <b>Purpose   : </b>To populate the UndoTablespaceAttribute Object with value..<br>
     * And it has to add the DatafileAttribute object to the TablespaceAttribute.<br>
     * And it has to add TablespaceAttribute to the DatabaseStorageAttribute.<br>
     *
     * @throws SQLFatalErrorException, InterruptedException
     * @throws StorageException
     */

    public void getUndoTablespaceAttributes() throws SQLFatalErrorException, InterruptedException, StorageException {
        StorageTablespaceBean attributes = null;
        StorageBean obj = null;
        boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
        // Upper-cased so that it matches tablespace names as stored in the dictionary.
        String sqlQuery = "SELECT UPPER(value) FROM v$parameter WHERE name = 'undo_tablespace'";
        String[] result = sqlEngine.executeQuery(sqlQuery);
        if (result != null && result.length > 0)
            {
        	boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
        	Trace.out("bOMFMode=" + bOMFMode);
            for (int i = 0; i < result.length; i++)
                {
            	// When the name exists in several containers, ordering by con_id makes the lowest
            	// id win, and a null con_id counts as 1.
            	String undoTblsSpaceQuery = "SELECT NVL(con_id,1) FROM sys.cdb_tablespaces where tablespace_name = '" + result[i] + "' order by con_id;";
            	String[] conId_result = sqlEngine.executeQuery(undoTblsSpaceQuery);
            	// Stays 0 when the tablespace is not found in cdb_tablespaces.
            	int con_id = 0;
            	if(conId_result != null && conId_result.length > 0 )
            		{
            		// Only the first row is used, so a tablespace name shared by several
            		// containers always resolves to the lowest container id.
            		con_id = (Integer.valueOf(conId_result[0])).intValue();
            		}
                obj = StorageObjectFactory.getDatabaseObject(StorageTablespaceBean.class, sqlEngine, result[i], con_id);
                attributes = (StorageTablespaceBean) obj;
                attributes.OMFMode = bOMFMode;
                m_dbstorageAttributes.addTablespace(attributes);
                    if (bOFAEnabled)
                        {
                        //For ofa
                        //lets get the Datafile Destination first
                        String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
                        for (int j = 0; j < attributes.getDatafilesList().size(); j++)
                            {
                            StorageDatafileBean datafileAttr =
                                (StorageDatafileBean) attributes.getDatafilesList().get(j);
                            // Unlike regular tablespaces, undo datafiles get only their name
                            // rewritten. The separators are not normalized, no path is set and no
                            // per-PDB folder is used.
                            File file = new File(datafileAttr.getName());
                            datafileAttr.setName(fileDestination + file.getName());
                            }
                        }
                }
            }
    }

    /**
     * <b>Purpose  : </b>To populate the ControlFileAttribute Object with value..
     * @throws StorageException
     */
    public void getControlfileAttributes() throws StorageException {
        boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
        ControlFileBean attr = null;
        StorageBean obj = null;
        // A control file bean is not looked up by name, so null is passed.
        obj = StorageObjectFactory.getDatabaseObject(ControlFileBean.class, sqlEngine, null);
        attr = (ControlFileBean) obj;
        // The map carries limits read from the database for MAXDATAFILES, MAXLOGFILES,
        // MAXLOGMEMBERS, MAXINSTANCES and MAXLOGHISTORY. Each value is a string that is parsed
        // into a Short.
        HashMap ctrlFilemap = ControlFileBean.getMaxInfo(sqlEngine);
        if (null != ctrlFilemap && ctrlFilemap.size() > 0)
        {
        	// retriving the max number of datafile,logfile, logfile_members, instances, log_history, if none then assign default
        	// these values are used only in case of structure only template
        	attr.maxDatafiles = new Short((String)ctrlFilemap.get("l_mdatf"));  
        	attr.maxLogfiles = new Short((String)ctrlFilemap.get("l_mlogf"));
        	attr.maxLogMembers = new Short((String)ctrlFilemap.get("l_mlogm"));  
        	attr.maxInstances = new Short((String)ctrlFilemap.get("l_minst"));
        	attr.maxLogHistory = new Short((String)ctrlFilemap.get("l_mlogh")); 
        	Trace.out(" max ctrl file attributes for structure only template " + attr.maxDatafiles + ", " + attr.maxInstances + ", " + attr.maxLogHistory + "," + attr.maxLogfiles +  "'" + attr.maxLogMembers);
        }
        else
        { 
        	// These fixed defaults are used when the map is null or empty: 100 datafiles, 16 log
        	// files, 3 members per log, 8 instances and a log history of 1.
        	attr.maxDatafiles = 100;
        	attr.maxLogfiles = 16; 
        	attr.maxLogMembers = 3; 
        	attr.maxInstances = 8;
        	attr.maxLogHistory = 1;
        }
        
        if (bOFAEnabled)
            {
            String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
            String ctlFiledest = fileDestination;
            // The recovery destination is the recovery area variable, then a separator, then the
            // literal "{DB_UNIQUE_NAME}".
            String recoveryDest = m_host.getCommonAttributes().getRecoveryAreaInVars() + CommonAttributes.FILE_SEPARATOR + "{"+ "DB_UNIQUE_NAME"+"}";
          
            //odd control files go to the recovery area, even ones to the datafile folder
            for (int j = 0; j < attr.getcontrolFiles().size(); j++)
                {
                ControlFile image = (ControlFile) attr.getcontrolFiles().get(j);
                // The index decides the destination. For example, with three control files,
                // indexes 0 and 2 go to the datafile folder and index 1 goes to the recovery
                // destination.
                if(j%2 != 0)
                	ctlFiledest = recoveryDest;
                else
                	ctlFiledest = fileDestination;
                image.setPath(ctlFiledest);
                }
            }
        m_dbstorageAttributes.setControlFileAttribute(attr);
        if (bOFAEnabled)
            {
            //we need to set the list of contol files for init param file.
            DBParameter param = m_host.getInitParamAttributes().getDBParameter("control_files");
            // This runs after the attribute is stored, because the control_files value is built
            // from the storage object and so reflects the paths rewritten above.
            param.setValue(m_dbstorageAttributes.getControlFilesForInitParam());

            }
        }

    /**
     * <b>Purpose   : </b>To populate the DatafileAttribute Objects with value..<br>
     * And it has to add them to the DatabaseStorageAttribute.<br>
     * @throws SQLFatalErrorException
     * @throws InterruptedException
     * @throws StorageException
     */
    public void getDatafileAttributes() throws SQLFatalErrorException, InterruptedException, StorageException {
        StorageDatafileBean attributes = null;
        StorageBean obj = null;
        boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
        // Each returned entry is a datafile name that the factory uses to build one bean.
        List<String> allDataFiles = m_host.getAllDatafiles((StepSQLInterface) sqlEngine, false,true,false, m_host.isCDB());
        String result[] = null;
        if (allDataFiles != null && allDataFiles.size() > 0)
        {
        	result = allDataFiles.toArray(new String[0]);
        }
        if (result != null && result.length > 0)
            {
            for (int i = 0; i < result.length; i++)
                {
                obj = StorageObjectFactory.getDatabaseObject(StorageDatafileBean.class, sqlEngine, result[i]);
                attributes = (StorageDatafileBean) obj;
                //move the datafile to the datafile folder in the vars format.
                if (bOFAEnabled)
                    {
                    String fileDestination = null;
                    //files of a pluggable database go to a sub folder named after it
                    if(attributes.getContainerID() > 1)
                    	{
                    	PluggableDatabaseBean pdbBean = m_dbstorageAttributes.getPluggableDB(attributes.getContainerID());
                    	if(pdbBean != null)
                    		{
                    		String pdbName = pdbBean.getName();
                        	// The seed container 2 always maps to "pdbseed", whatever its listed
                        	// name.
                        	if(attributes.getContainerID() == 2)
                            	{
                            	pdbName = "pdbseed";	
                            	}
                        	fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars() + pdbName + OsUtils.FILE_SEPARATOR;
                    		}
                    	}
                    else
                		{
                    	fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
                		}
                    // Backslashes are converted first and forward slashes second, so any mix of
                    // the two ends up using the local separator before File.getName extracts the
                    // bare file name.
                    String fileName = (attributes.getName()).replace('\\', File.separatorChar);
                    //And now replace all the ones with '/' with the appropriate separator
                    fileName = fileName.replace('/', File.separatorChar);
                    File file = new File(fileName);
                    attributes.setName(fileDestination + file.getName());
                    attributes.setPath(fileDestination);

                }
                
                // Every datafile is added, and the OFA rewrite only changes its name and path
                // beforehand.
                m_dbstorageAttributes.addDatafile(attributes);
                }
            }
    }

    /**
     * @throws StorageException
     * @throws InterruptedException
     * @throws SQLFatalErrorException
     *  */
    public void getRedoLogGroupAttributes() throws SQLFatalErrorException, InterruptedException, StorageException {
        boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
        RedoLogGroupBean attribute = null;
        StorageBean obj = null;
        // Computed even when OFA is off, but used only for the OFA path rewrite.
        String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
        // Covers every redo log group of every thread; the overload that takes an instance name
        // restricts the groups to one thread.
        String sqlQuery = "SELECT group# FROM v$log";
        //get the redo Log group
        String[] result = sqlEngine.executeQuery(sqlQuery);
        if (result != null && result.length > 0)
            {
        	boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
        	Trace.out("bOMFMode=" + bOMFMode);
            for (int i = 0; i < result.length; i++)
                {
                obj = StorageObjectFactory.getDatabaseObject(RedoLogGroupBean.class, sqlEngine, result[i]);
                attribute = (RedoLogGroupBean) obj;
                // The OMF flag is copied onto each group bean, so later steps see the same mode
                // for all of them.
                attribute.OMFMode = bOMFMode;
                m_dbstorageAttributes.addRedoLogGroup(attribute);
                //set the file destination
                if (bOFAEnabled)
                    {
                    for (int j = 0; j < attribute.getRedoMembers().size(); j++)
                        {
                        RedoFile member = (RedoFile) attribute.getRedoMembers().get(j);
                        // Only each member's path is moved to the datafile folder; the file names
                        // read from the database are kept.
                        member.setPath(fileDestination);
                        }
                    }
                }
            }
    }

    /**
     * @return the distinct redo log group numbers, or null if there are none
     */
    public String[] getAllRedoLogGroupNames() throws SQLFatalErrorException, InterruptedException {
        // Distinct values are needed because v$logfile has one row per member, so a group with two
        // members would otherwise appear twice.
        String sqlQuery = "SELECT distinct group# FROM v$logfile order by group#";
        Trace.out("Trying to execute sqlQuery = " + sqlQuery);
        String[] result = sqlEngine.executeQuery(sqlQuery);
        String[] retResult = null;
        if (result != null && result.length > 0)
            {
            // The rows are copied one by one into a new array of the same length, keeping the
            // ascending group order.
            retResult = new String[result.length];
            for (int i = 0; i < result.length; i++)
                {
                retResult[i] = result[i];
                }
            }
        else
            {
            Trace.out("Could not get All Next Redo Log Group Names");
            }
        return retResult;
    }

    /**
     * <b>Purpose   : </b>To populate the spParameter
     * With the required information.
     * Modifies the spFile format also.
     */
    public void updateSPFileInfo() {
        String[] result = null;
        try
            {
            // A failed query is traced and then handled as if no spfile were set, so the flag
            // below becomes false.
            result = sqlEngine.executeQuery("select value from v$parameter where name='spfile'");
            }
        catch (Exception e)
            {
            Trace.out("Got an exception: " + e.getMessage());
            Trace.out(e);
            }
        boolean bUseSpFile = false;
        CommonAttributes commAttr = m_host.getCommonAttributes();
        InitParamAttributes initAttr = m_host.getInitParamAttributes();
        // A blank value means the instance was started without an spfile.
        if (result != null && result.length > 0 && ((result[0].trim()).length() > 0))
            {
            String name = getSpFile(result[0], commAttr, m_host.isOFAInTemplateEnabed());
            if (name != null)
                {
                //keep the directory and append the spfile name
                if(!name.endsWith("spfile{SID}.ora"))
                    {
                    // Only the directory is kept, with the name replaced. For example,
                    // "/u01/db/spfileorcl.ora" becomes "/u01/db/spfile{SID}.ora". If the name has
                    // no separator, lastIndexOf returns -1 and the result is just
                    // "spfile{SID}.ora".
                    name = name.substring(0,name.lastIndexOf(CommonAttributes.FILE_SEPARATOR)+1);
                    name += "spfile{SID}.ora";
                    }
                
                initAttr.setSPFile(name);
                bUseSpFile = true;
                }
            }
        // The flag is always written, so a previous true value is cleared when no usable spfile
        // name is found.
        initAttr.setUseSPFile(bUseSpFile);
    }

    /**
     * <b>Purpose   : </b>To populate the name with OFA value, if OFA is Enabled
     * @param name
     * @param commAttr
     * @param bUseOFA
     */
    public static String getSpFile(String name, CommonAttributes commAttr, boolean bUseOFA) {
        // Returns null when the input is null or is just "?". Otherwise it returns the name with
        // its "?" prefix and first '@' turned into markers, or a fixed spfile path in the init
        // directory when bUseOFA is set.
        if (name == null)
            return name;
        name = name.trim();

        if (name.startsWith("?"))
            {
            //this is equal to $ORACLE_HOME
            if (name.length() > 1)
                {
                // For example, "?/dbs/spfile@.ora" first becomes the ORACLE_HOME marker followed
                // by "/dbs/spfile@.ora".
                name =
                    CommonAttributes.getVariableWithMarkers("ORACLE_HOME") + name.substring(1);
                }
            else
                name = null;
            }
        //change the SID to {SID} format.
        if (name != null)
            {
            // Only the first '@' is replaced. Continuing the example, the name becomes the
            // ORACLE_HOME marker plus "/dbs/spfile", then the SID marker, then ".ora".
            int sidIndex = name.indexOf('@');
            if (sidIndex != -1)
                {
                if (name.length() - 1 != sidIndex)
                    {
                    name =
                        name.substring(0, sidIndex) + CommonAttributes.getVariableWithMarkers("SID") +
                        name.substring(sidIndex + 1);
                    }
                else
                    {
                    // When '@' is the last character, there is nothing after it to append, so only
                    // the SID marker is added.
                    name =
                        name.substring(0, sidIndex) + CommonAttributes.getVariableWithMarkers("SID");
                    }
                }

            if (bUseOFA)
                {
                OsUtils osUtil = OsUtilsBase.getOsUtils();
                // In OFA mode the name worked out above is discarded and replaced by the init
                // directory from OsUtils, with the SID marker in the file name.
                name =CommonAttributes.getVariableWithMarkers("ORACLE_HOME") + CommonAttributes.FILE_SEPARATOR + osUtil.getDefaultInitDirName() + CommonAttributes.FILE_SEPARATOR + "spfile" + CommonAttributes.getVariableWithMarkers("SID") + ".ora";
                }
            }
        return name;
    }
    /**
     * @param instName
     * @throws SQLFatalErrorException; InterruptedException; StorageException
     */
    public void getRedoLogGroupAttributes(String instName) throws SQLFatalErrorException, InterruptedException, StorageException {
        boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
        RedoLogGroupBean attr = null;
        StorageBean obj = null;
        String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
        //First get the Thread number of the selected instance Name
        String sqlQuery = "SELECT THREAD# FROM V$THREAD WHERE UPPER(INSTANCE) = UPPER('" + String.valueOf(instName).replace("'", "''") + "')";
        Trace.out("thread query SQL = " + sqlQuery);
        String[] threadNum = sqlEngine.executeQuery(sqlQuery);
        // When no thread exists for the instance, the method returns without adding any group.
        if (threadNum == null || threadNum.length == 0)
        	{
        	Trace.out("No thread found for instance " + instName);
        	return;
        	}
        Trace.out(instName + "==>" + threadNum[0]);
        // Only the first thread number returned is used.
        sqlQuery = "SELECT GROUP# FROM V$LOG WHERE THREAD# = " + threadNum[0];
        //get the redo Log group
        String[] result = sqlEngine.executeQuery(sqlQuery);
        if (result != null && result.length > 0)
            {
            for (int i = 0; i < result.length; i++)
                {
                obj = StorageObjectFactory.getDatabaseObject(RedoLogGroupBean.class, sqlEngine, result[i]);
                attr = (RedoLogGroupBean) obj;
                // Unlike the overload with no arguments, these group beans do not get the OMF flag
                // set.
                m_dbstorageAttributes.addRedoLogGroup(attr);
                //set the file destination
                if (bOFAEnabled)
                    {
                    for (int j = 0; j < attr.getRedoMembers().size(); j++)
                        {
                        //the path is kept only when both modes 4096 and 2048 are set
                        if(!m_host.isModeSet(4096) ||
                           !m_host.isModeSet(2048))
                            {
                            RedoFile member = (RedoFile) attr.getRedoMembers().get(j);
                            member.setPath(fileDestination);
                            }
                        }
                    }
                }
            }
    }
    /*
     * loads the list of open pluggable databases with their id, pdbname and dbid
     */
    public void getPDBAttributes() throws SQLFatalErrorException, InterruptedException{
          // The list is cleared first, so repeated calls replace the pluggable databases instead
          // of appending duplicates.
          m_dbstorageAttributes.m_pdbBeanList.clear();
          // get the pdbs's id,name and dbid
          String[] pdbs = sqlEngine.executeQuery("select a.PDB_ID||'|'||a.PDB_NAME||'|'||a.DBID from dba_pdbs a, v$pdbs b where "+
              " a.con_id=b.con_id and ( b.open_mode='READ WRITE' or  b.open_mode='READ ONLY') order by a.PDB_ID;");

          if(pdbs != null && pdbs.length > 0)
              {
              for(int j=0;j < pdbs.length; j++)
                  {
                  StringTokenizer tok = new StringTokenizer(pdbs[j], "|");
                  while(tok.hasMoreTokens())
                        {
                        String pdbId = tok.nextToken().trim();
                        String pdbName = tok.nextToken().trim();
                        String dbId = tok.nextToken().trim();
                        // For example, the row "3|SALES|4012" creates a bean named SALES with id 3
                        // and dbid "4012".
                        PluggableDatabaseBean pdbBean= new PluggableDatabaseBean(pdbName,(Integer.valueOf(pdbId)).intValue(),dbId);
                        m_dbstorageAttributes.m_pdbBeanList.add(pdbBean);
                      }
                  }
              }
          }
    
    /**
     * <b>Purpose   : </b>To get the names of all the datafiles of the database.<br>
     * @return the datafile names, or null if there are none
     * @throws SQLFatalErrorException
     * @throws InterruptedException
     * @throws StorageException
     */
    public String[] getDatafileNames() throws SQLFatalErrorException, InterruptedException, StorageException {
        
        // Uses the same host call and flags as getDatafileAttributes but returns only the names
        // and builds no beans; it returns null when there are none.
        List<String> allDataFiles = m_host.getAllDatafiles((StepSQLInterface) sqlEngine, false,true,false, m_host.isCDB());
        String result[] = null;
        if (allDataFiles != null && allDataFiles.size() > 0)
        {
        	result = allDataFiles.toArray(new String[0]);
        }
        
        return(result);
        
    }
}
