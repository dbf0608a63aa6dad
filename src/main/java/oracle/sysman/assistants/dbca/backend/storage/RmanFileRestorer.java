/*
 * Restores a pluggable database's datafiles from an RMAN backup for cloning, then removes the
 * datafile copies that RMAN left behind. restoreFiles resolves and creates the destination
 * directories, sets _catalog_foreign_restore to TRUE around the restore, and then runs RMAN in one
 * of two ways: directly through RMANUtil, or, when the host's current mode is 2 (step mode), by
 * handing a "host rman @script" command to the step SQL engine and writing that script into the
 * logging folder. cleanupDatafileCopies then looks up copies through getDatafileCopyList and
 * cleans them up the same two ways. All methods share the host, its step SQL engine and the
 * pluggable database bean, whose location maps, datafile folder and copies map they update.
 */
package oracle.sysman.assistants.dbca.backend.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * This class is responsible for restoring file for cloning PDB when backup 
 * used is RMAN Backup.
 */
public class RmanFileRestorer extends PDBRestorer
{

	/**
	 * Script file names, written under the host's logging folder and run by RMAN in step mode: one
	 * for the restore and one for the datafile-copy cleanup.
	 */
	private static final String RMAN_PDB_RESTORE_DATA_SQL = "rmanPDBRestoreDatafiles.sql" ;
	private static final String RMAN_PDB_CLEANUP_DATA_SQL = "rmanPDBCleanUpDatafiles.sql" ;
	/**
	 * Step SQL engine taken from the host once; every SQL statement and host command in this class
	 * goes through it.
	 */
	private StepSQLInterface m_engine = null;

	/**
	 * Constructor
	 * 
	 * @param host
	 */
	public RmanFileRestorer(Host host)
    {
		super(host);

		m_engine = host.getStepSQLInterface();
	}

	/**
	 * Executes RMAN commands for restoring backup files and cleans up
	 * the datafile copies afterwards.
     * @throws FileRestoreException 
	 */
	@Override
	public void restoreFiles() throws FileRestoreException
    {
		// Runs the base-class restore step before any of the bean fields below are read.
		super.restoreFiles();
        
        // Joins the archive folder and file name with exactly one separator: "/bk" or "/bk/" with
        // "pdb.tar" both give "/bk/pdb.tar". Variables in the path are resolved only later, before
        // it becomes the RMAN format.
        String compressedFileName = m_pluggableDatabaseBean.m_tarFileLocation + (m_pluggableDatabaseBean.m_tarFileLocation.endsWith(CommonAttributes.FILE_SEPARATOR)?"":CommonAttributes.FILE_SEPARATOR) +  m_pluggableDatabaseBean.m_tarFileName;
		RMANConnectionInfo info = m_host.getRMANConnectionInfo();
		// Fixed path, so each step-mode restore overwrites the previous script of the same name.
		String restoreScript = m_host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_PDB_RESTORE_DATA_SQL;
		StringBuffer scriptCommands = new StringBuffer();
		try
        {
			RMANAttributes attribs = new RMANAttributes();
            String destFolder = m_pluggableDatabaseBean.getPdbDatafileFolder();
            Trace.out("destFolder "+destFolder);

            // Variables in the datafile folder are resolved here so that the folder created below
            // and the folder passed to RMAN are real paths.
            destFolder = m_host.getCommonAttributes().replaceVariables(destFolder);
            Trace.out("destFolder "+destFolder);
            
            // Directories are created only for file-system destinations; for OMF or ASM this whole
            // block is skipped and the flag stays false.
            boolean isCustomized = false;
            //Check if user gave some customization
            if(!(m_pluggableDatabaseBean.useOMFLocation() || m_pluggableDatabaseBean.isASM()) )
            {
                HashMap<String,String> map = m_pluggableDatabaseBean.getCustomPDBLocationMap();
                isCustomized = (map != null && !map.isEmpty());
    
                if(isCustomized || m_pluggableDatabaseBean.useMetaDataFile())
                {
                    //If MDF then get list of directories and add them to the custom location map,
                    //then create those directories.
                    if(m_pluggableDatabaseBean.useMetaDataFile())
                    {
                        // Each metadata-file entry maps a datafile name to its folder and is added
                        // under its full path: name "system01.dbf" in "/u02/data" becomes key
                        // "/u02/data/system01.dbf" with value "/u02/data".
                        Iterator<Map.Entry<String, String>> it = m_pluggableDatabaseBean.getDatafileNamePathMapFromMDFile().entrySet().iterator();
                        while(it.hasNext())
                        {        
                            Map.Entry<String, String> entry = it.next();
                            String df_name = entry.getKey();
                            String df_loc = entry.getValue();
                            df_name = df_loc.endsWith(CommonAttributes.FILE_SEPARATOR)? df_loc+df_name: df_loc+CommonAttributes.FILE_SEPARATOR+df_name;
                            map.put(df_name, df_loc);

                        }
                    }
                    // Resolves variables in every destination, writes the resolved path back into
                    // the bean's custom location map under the same key, and creates the folder;
                    // the first folder that cannot be created aborts the restore.
                    Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                    while(it.hasNext())
                    {
                        Map.Entry<String, String> entry = it.next();
                        //replace VARIABLE
                        String destination = entry.getValue();
                        destination = m_host.getCommonAttributes().replaceVariables(destination);
                        m_pluggableDatabaseBean.getCustomPDBLocationMap().put(entry.getKey(), destination);
                        Trace.out("Going to create custom directory="+destination);
                        if(!createDestFolder(m_host, destination))
                            throw new FileRestoreException(BackendResource.getBackendResource().getMessageResource().getString("PDB_FILEDEST_CREATE_FAILED"));
                    }
                    Trace.out("All custom directories created");    
                }
                else
                {
                    // The PDB$SEED rename is saved back into the bean, so later steps see the same
                    // folder: "/u01/oradata/ORCL/PDB$SEED" becomes "/u01/oradata/ORCL/pdbseed".
                    if(m_host.getCurrentMode() == 2)
                    {
                        //In step mode, if destination contains PDB$SEED, replace it by pdbseed
                        if(destFolder.contains("PDB$SEED"))
                            destFolder = destFolder.replace("PDB$SEED", "pdbseed");
                        m_pluggableDatabaseBean.setPdbDatafileFolder(destFolder);
                    }

                    Trace.out("Going to create common directory="+destFolder);
                    if(!createDestFolder(m_host, destFolder))
                        throw new FileRestoreException(BackendResource.getBackendResource().getMessageResource().getString("PDB_FILEDEST_CREATE_FAILED"));               
                }
            }

			Trace.out("compressedFileName "+compressedFileName);
			
            // The resolved archive path is the backup format RMAN restores from; the PDB name
            // limits the restore to that database.
            compressedFileName = m_host.getCommonAttributes().replaceVariables(compressedFileName);
			attribs.setFormat(compressedFileName);
			attribs.setPDBName(m_pluggableDatabaseBean.m_pdbDBName);

			RMANUtil util = RMANUtil.getRMANUtil( info, attribs );   
            
			Trace.out("setting _catalog_foreign_restore");
			// Set before either restore path; the finally block sets it back to FALSE whether the
			// restore succeeds or fails.
			m_engine.executeSql("alter system  set \"_catalog_foreign_restore\"=TRUE;");

            //In step mode the restore is run through a generated RMAN script
			if(m_host.getCurrentMode() == 2)
			{
				OracleHome home = new OracleHome(m_host.getOracleHome());
				// The password substitution value is appended as the script's first argument,
				// which the script's connect line reads as &1.
				String command =  "host " +home.getRman()+ " @" + restoreScript + " ";		       
				command += "&&sysPassword" ;
				// The command goes to the engine before the script file below is written; the file
				// is checked for existence only afterwards.
				m_engine.executeSql(command);   

				//Set command to generate script command control file.                
				scriptCommands.append("connect target sys/&1;");
				scriptCommands.append("\n \n");

                // A multi-backup PDB uses the backup-set restore command; otherwise the
                // single-backup restore command is used. Both get the resolved destination folder.
                if (m_pluggableDatabaseBean.isMultiRmanBackup())
                {
                    scriptCommands.append(util.restorePDBBackUpSetsCommand(m_pluggableDatabaseBean, destFolder));
                }
                else
                {
                    scriptCommands.append(util.restorePDBBackUpCommand(m_pluggableDatabaseBean, destFolder));
                }

                scriptCommands.append("exit;");
                generateRestoreRmanCommand(scriptCommands,restoreScript);
                // generateRestoreRmanCommand only traces a failure to open the file, so a missing
                // script is detected here and turned into an error.
                if(!new File(restoreScript).isFile())
                    throw new FileRestoreException("Unable to write RMAN script " + restoreScript);
                
			} else {
                // Outside step mode RMAN is run directly and the call returns after the restore.
                util.restorePDBBackUp(m_pluggableDatabaseBean, destFolder);
            }
               
            /*Do cleanup of datafile copies*/
            cleanupDatafileCopies();
            
		}
		catch (VariableNotFoundException e)
        {
			// Every checked failure from variable resolution, RMAN, SQL or interruption is
			// rethrown as a FileRestoreException carrying only the original message.
			throw new FileRestoreException(e.getMessage());
		}
		catch (VariableFormatException e)
        {
			throw new FileRestoreException(e.getMessage());
		}
		catch (RMANFatalErrorException e)
        {
			throw new FileRestoreException(e.getMessage());
		}
		catch (SQLFatalErrorException e)
        {
			throw new FileRestoreException(e.getMessage());
		}
		catch (InterruptedException e)
        {
			throw new FileRestoreException(e.getMessage());
		}
		finally
        {
			// The reset has its own catch, so a failure here is only traced and cannot replace an
			// exception already thrown from the try block.
			try
            {
				Trace.out("reset _catalog_foreign_restore");
				m_engine.executeSql("alter system  set \"_catalog_foreign_restore\"=FALSE;");
			}
			catch (Exception e)
            {
				Trace.out("Failed to reset _catalog_foreign_restore");
			}
		}

	}
    

	/**
	 * This method executes a query to find out if there are any data file
	 * copies for the given pdbName.  If there are any copy found they will be
	 * cleaned up.
     * 
     * The pluggable database attribute bean will be updated with the
     * datafile copies map (key: datafile number, value: datafile copy name).
	 *
	 * @throws InterruptedException
	 */
	private void cleanupDatafileCopies() throws InterruptedException, SQLFatalErrorException
    {
        StringBuffer datafileListBuf = new StringBuffer();
        // The copies map is stored in the bean even when it is empty. In step mode its values are
        // substitution names such as "&&pdbfile0", not real file names.
        HashMap datafileCopiesMap = getDatafileCopyList();
        m_pluggableDatabaseBean.setDatafileCopiesMap(datafileCopiesMap);
        
        if (datafileCopiesMap.size() > 0)
        {
            Collection<String> datafiles= datafileCopiesMap.values();
            Iterator it = datafiles.iterator();
            while (it.hasNext())
            {
                String df = (String)it.next();
                // Builds a quoted, comma-separated list: copies "/c/f1.dbf" and "/c/f2.dbf" give
                // "'/c/f1.dbf','/c/f2.dbf'".
                if (datafileListBuf.length() != 0)
                {
                    datafileListBuf.append(",");
                }
                // add single quote for the sql command
                datafileListBuf.append("'" + df + "'");
            }                
            
            RMANConnectionInfo info = m_host.getRMANConnectionInfo();
            RMANAttributes attribs = new RMANAttributes();
            Trace.out(" filename to cleanup: " + datafileListBuf.toString());
            RMANUtil util = RMANUtil.getRMANUtil(info, attribs);
            
            // Outside step mode an RMAN failure during cleanup is only traced, so a completed
            // restore is not failed by leftover copies.
            if (m_host.getCurrentMode() != 2)
            {
                try
                {
                    util.cleanUpDataFieCopy(datafileListBuf.toString());
                }
                catch (RMANFatalErrorException e)
                {
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }  
            }
			else
			{
	            // Step mode follows the same pattern as the restore: a host command that runs the
	            // cleanup script with the password as argument, then the script itself. This path
	            // does not check that the script file was written.
	            OracleHome home = new OracleHome(m_host.getOracleHome());
	            String restoreScript =  m_host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_PDB_CLEANUP_DATA_SQL;
	            String command =  "host " + home.getRman() + " @" + restoreScript + " ";		       
	            command += "&&sysPassword" ;
				StringBuffer scriptCommands = new StringBuffer();			
				
	            try
                {
		            m_engine.executeSql(command);

		            //Set command to generate script command control file.                
					scriptCommands.append("connect target sys/&1;");
					scriptCommands.append("\n \n");
					scriptCommands.append(util.cleanUpDataFieCopyCommand(datafileListBuf.toString())); 
					scriptCommands.append("\nexit;");
		            generateRestoreRmanCommand(scriptCommands,restoreScript);
					                  
	            }
                catch (InterruptedException e)
                {
		            Trace.out(e.getMessage());
	            }
                catch (SQLFatalErrorException e)
                {
                    // Engine failures here are traced and not rethrown, so cleanup problems never
                    // fail the restore.
                    Trace.out(e.getMessage());
                }   
			}
        }
    }
    
    
    /**
     * this method executes a query to obtain the data file copies number
     * and name of the pluggable database
     * 
     * @throws InterruptedException if fails executing sql command with
     * StepSQLEngine
     * 
     * @return map of datafile number to datafile copy name; empty if no
     * datafile copy is found
     */
    private HashMap<String, String> getDatafileCopyList() throws InterruptedException, SQLFatalErrorException
    {
        // Reads the PDB name and the metadata-file datafile map from the bean held in the host's
        // storage attributes.
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean pdbAttr = (PluggableDatabaseBean) storageAttr.getPluggableDatabaseBean();     
        HashMap datafileCopiesMap = new HashMap();

        // call to find out if any data file copies are created
        if (m_host.getCurrentMode() == 2)
        {
            // step SQL interface doesn't return the query results, so each
            // datafile copy name is captured into a substitution variable
                HashMap metaDataFileMap = pdbAttr.getDatafileIDNameMapFromMDFile();
                // The step engine does not return query rows, so each file id gets its own column
                // NEW_VALUE variable. For i = 0 and file id "5" the engine gets "column pdbfile0
                // NEW_VALUE pdbfile0", the map gets "5" -> "&&pdbfile0", and the query selects
                // that file's copy name into pdbfile0.
                Iterator it = metaDataFileMap.entrySet().iterator();
                int i=0;
                while(it.hasNext())
                {
                    Map.Entry entry = (Map.Entry)it.next();
                    String afn = (String)entry.getKey();
                
                    //column pdbfile<i> NEW_VALUE pdbfile<i>
                    m_engine.executeSql("column " + "pdbfile" + i +" NEW_VALUE " + "pdbfile" + i );
                    datafileCopiesMap.put(afn, "&&pdbfile" + i);
                    StringBuffer dfQuery = new StringBuffer();
                    dfQuery.append("select dc.name pdbfile"+i+" from v$datafile_copy dc, v$rman_status rs");
                    // Only copies with status 'A' that belong to an RMAN operation whose command
                    // id equals the PDB name are selected.
                    dfQuery.append(" where dc.name is not null and dc.status = 'A'");
                    dfQuery.append(" and file# = "+afn);
                    dfQuery.append(" and rs.recid = dc.rman_status_recid");
                    dfQuery.append(" and rs.stamp =dc.rman_status_stamp");
                    dfQuery.append(" and rs.command_id = '"+escapeQuotes(pdbAttr.getName())+ "';");
                    m_engine.executeQuery(dfQuery.toString());
                    i++;
                }
        }
        else
        {
           
            StringBuffer dfQuery = new StringBuffer();
            // Each row is "file#|copy name", for example "7|/u01/copy/df7.dbf".
            dfQuery.append("select file#||'|'||dc.name from v$datafile_copy dc, v$rman_status rs");
            dfQuery.append(" where  dc.name is not null and dc.status = 'A'");
            dfQuery.append(" and  rs.recid = dc.rman_status_recid");
            dfQuery.append(" and rs.stamp =dc.rman_status_stamp");
            dfQuery.append(" and rs.command_id = '"+escapeQuotes(pdbAttr.getName())+ "';");

            String result[] = m_engine.executeQuery(dfQuery.toString());
            // No rows, or a null result, gives an empty map, so the caller skips cleanup.
            if(result == null || result.length == 0)
            {
                Trace.out("ERROR getting files from datafile copy");
                return datafileCopiesMap;
            }
            for(int i=0;i < result.length; i++)
            {
                // Splits each row at "|" and reads tokens in pairs: "7|/u01/copy/df7.dbf" maps "7"
                // to "/u01/copy/df7.dbf".
                StringTokenizer tok = new StringTokenizer(result[i],"|");
                while(tok.hasMoreTokens())
                {
                    String fileNumber = tok.nextToken().trim();
                    String file = tok.nextToken().trim();
                    Trace.out("adding " + fileNumber + " : " + file);
                    datafileCopiesMap.put(fileNumber, file);
                }
            }
        }
        
        return datafileCopiesMap;

    } 

    /**
     * Doubles single quotes so the value can be used inside a SQL string literal.
     */
    private static String escapeQuotes(String value)
    {
        // Example: O'NEIL becomes O''NEIL. A null name stays null.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Writes the buffer to the file, replacing any existing content. If the file cannot be opened
	 * the error is only traced, so callers that need the file must check that it exists.
	 */
	private void generateRestoreRmanCommand(StringBuffer buff,String file)
    {
		File fileObj = new File(file);
		FileOutputStream fout = null;
		PrintWriter pwrite = null;
		try
        {
			fout = new FileOutputStream(fileObj);
			pwrite = new PrintWriter(fout,true);
			//Generate sql commands and write to script file
			pwrite.println(buff.toString());	
		}
		catch(FileNotFoundException fe)
		{
			Trace.out(fe.getMessage());
		}
		finally
		{
			if(pwrite != null)
			{
				pwrite.flush();
				pwrite.close();
			}
		}
	}	
}
