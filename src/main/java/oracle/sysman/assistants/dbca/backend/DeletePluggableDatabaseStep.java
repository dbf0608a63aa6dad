/*
 * Drops one pluggable database from a container database through the host's SQL engine. The
 * constructor gives the Step base class the error codes to ignore and those to treat as fatal.
 * executeImpl then connects as SYSDBA, runs the directory-service basic step, closes the PDB (on
 * all instances for a cluster database) and drops it including its datafiles. It then works out
 * the PDB's default datafile folder from db_create_file_dest or the database datafile folder, and
 * removes that folder only when it exists and is empty.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class DeletePluggableDatabaseStep  extends Step {

	/**
     * Total progress units for this step
     */
    protected final static int PROGRESS_UNIT =  300;
   
    
    /**
     * Step log file name
     */
    private static final String LOG_FILE_NAME = "deletePDB.log";
	
    /**
     * Errors that will be ignored while deleting the PDB.
     */
	private final String[] IGNORABLE_ERRORS =  {
    "ORA-65020"   ,
    "ORA-65107"  
 };
	
	/**
     * Fatal errors while deleting the PDB.
     */
	private final String[] FATAL_ERRORS = {
			"ORA-01034", "ORA-03114", "ORA-04021" };
	
	
	/**
	 * Registers the step under UNPLUG_DATABASE with PROGRESS_UNIT (300) units, then copies both
	 * code arrays into Vectors and hands them to the base class before executeImpl can run.
	 */
	public DeletePluggableDatabaseStep() {
		super(DBCAStepID.UNPLUG_DATABASE, DBCAStepID
				.getString("DELETE_PLUGGABLE_DATABASE_NAME"), PROGRESS_UNIT);

		//Initialize error list with the ignore errors.
		Vector errors = new Vector();
		for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
			errors.addElement(IGNORABLE_ERRORS[i]);
		super.setIgnorableErrors(errors);

		//Add all fatal errors.
		Vector fatal_errors = new Vector();
		for (int i = 0; i < FATAL_ERRORS.length; i++)
			fatal_errors.addElement(FATAL_ERRORS[i]);

		super.setFatalErrors(fatal_errors);
	}
	
   /**
    * Delete the PDB. It closes and drops the PDB including its datafiles, then removes the default PDB datafile folder if it is empty.
    */
	  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
	  {
		  Writer output = null;
		  try 
		  {
	            // The context must be a Host; the SQL interface, error handler and storage
	            // attributes all come from it.
	            Host host = (Host) context;
			    CommonAttributes comnAtr = host.getCommonAttributes();
	            
	            
	            StepSQLInterface engine = host.getStepSQLInterface();
		        StepErrorHandler errHandler = host.getStepErrorHandler();
	                  
			    // Logging, the error listener and the handler are set before connect, so they also
			    // cover the connection itself.
			    engine.setSqlStepLogging(getStepLogFileName());
			    errHandler.setErrorListener(this);
			    engine.setSQLErrorHandler(errHandler);
				engine.connect(CommonAttributes.SYSDBA_USER_NAME,  comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
	   
				engine.setEchoOn();
		        engine.setSpool(getStepLogFile());
		        
		        DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
		        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
		        
		        // The DIR_SERVICE basic step runs first, with a share of 10 progress units, before
		        // the PDB is closed.
		        BasicStep preStep =  StepFactory.getBasicStep(StepID.DIR_SERVICE);
                callStep(preStep,host,10);
		        progressByPercentage(10);
		        
		        // A cluster database closes the PDB on all instances; in both cases the close
		        // comes before the drop below.
		        if(host.isOPS()){
		        	engine.executeSql("alter pluggable database "+pdbAttr.m_pdbDBName + " CLOSE IMMEDIATE instances=all;");
		        }else{
		        	engine.executeSql("alter pluggable database "+pdbAttr.m_pdbDBName + " CLOSE IMMEDIATE;");
		        }
		        
		        progressByPercentage(60);
		        engine.executeSql("drop pluggable database "+pdbAttr.m_pdbDBName + " including datafiles;");
		        
		        OsUtils util = OsUtilsBase.getOsUtils( );
				//check if datafolder was created for default PDB and is empty, remove it
				Trace.out("check for default pdb folder ");
				// Folder cleanup is skipped when the database name is empty.
				if (!comnAtr.getDBName().equals("")) {
					String defaultDPBDatafileFolder = null;
					DBParameter param = context.getInitParamAttributes().getDBParameter("db_create_file_dest");
					String dbCreateFileDest = param != null ? param.getStringValue() : null;
					// With db_create_file_dest set, the folder is
					// dest/UNIQUE_NAME/datafile/pdbname, with a separator added after dest only
					// when it is missing; e.g. /u01/oradata, unique name orcl and PDB Sales give
					// /u01/oradata/ORCL/datafile/sales. Otherwise the lower-case PDB name is
					// appended directly to the datafile folder.
					if (dbCreateFileDest != null && dbCreateFileDest.length() > 0) {
						defaultDPBDatafileFolder = dbCreateFileDest;
						if (!dbCreateFileDest
								.endsWith(CommonAttributes.FILE_SEPARATOR))
							defaultDPBDatafileFolder += CommonAttributes.FILE_SEPARATOR
									+ comnAtr.getDBUniqueName().toUpperCase()
									+ CommonAttributes.FILE_SEPARATOR
									+ "datafile"
									+ File.separator
									+ pdbAttr.m_pdbDBName.toLowerCase();
						else
							defaultDPBDatafileFolder += comnAtr
									.getDBUniqueName().toUpperCase()
									+ CommonAttributes.FILE_SEPARATOR
									+ "datafile"
									+ File.separator
									+ pdbAttr.m_pdbDBName.toLowerCase();
					} else {
						defaultDPBDatafileFolder = comnAtr.getDatafileFolder()
								+ pdbAttr.m_pdbDBName.toLowerCase();
					}
				    Trace.out("Checking if dir exist " + defaultDPBDatafileFolder);
					File defPDBDir = new File(defaultDPBDatafileFolder);
					// The folder is deleted only when it is an existing directory whose listing is
					// empty, so a folder that still holds files is left in place.
					if (defPDBDir.exists() 
							&& defPDBDir.isDirectory() 
							&& defPDBDir.list()!=null 
							&& defPDBDir.list().length==0) {
						Trace.out("Deleting folder " + defaultDPBDatafileFolder);
						util.deleteFile(defaultDPBDatafileFolder);
					}
				}
		        progressByPercentage(10);
	  
		  }
		  catch (IOException e) {
	            if (output != null) {
	                try {
	                    output.close();
	                }
	                catch (IOException ex) {}
	            }
	            throw new StepExecutionException(e.getMessage());
		    }
		    catch (SQLFatalErrorException e) {
		        // IO failures and fatal SQL failures both leave as a StepExecutionException
		        // carrying only the original message.
		        throw new StepExecutionException(e.getMessage());
		    }
	  }
	  
	   /**
       * Returns the stepLogFileName for this step.
       * @return - Step log file name.
       */
      public String getStepLogFileName() {
          return LOG_FILE_NAME;
      }
}
