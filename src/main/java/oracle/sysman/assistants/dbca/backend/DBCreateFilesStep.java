/*
 * Creates the database's remaining tablespaces and, under manual undo, its rollback segments,
 * running generated DDL through the step SQL engine as SYSDBA with echo on and spooling to the
 * step log. executeImpl first reads undo_management and undo_tablespace from the init parameter
 * file to decide whether automatic undo applies and which undo tablespaces already exist. It then
 * walks every tablespace: ordinary ones are created, with USERS made the database default. SYSTEM,
 * SYSAUX, SYSEXT and the temporary tablespace are only altered, for storage or NOLOGGING. cancel
 * deletes the datafiles of non-SYSTEM tablespaces from disk, and failures in executeImpl are
 * rethrown as StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RollbackSegmentBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

/**
  *   Implements step for creating DB Files
  */
final public class DBCreateFilesStep extends Step
{
	
	// Units for Progress monitor as percentage
	protected static final int PROGRESS_UNIT = 100 ;
	private static final String LOG_FILE_NAME = "CreateDBFiles.log";

    
       
    public DBCreateFilesStep()
    { 
       // Registers the step under DB_CREATE_FILES with a localized display name and PROGRESS_UNIT
       // (100).
       super( DBCAStepID.DB_CREATE_FILES, DBCAStepID.getString("DB_CREATE_FILES_NAME"), PROGRESS_UNIT ) ;
    }
   
    /**
     * Can Undo ? Return default value as FALSE
     *
     * @return false
     */

    public boolean done()
    {
        return false ;
    }

   
	/**
    * @param  theContext Host
    * @exception  StepExecutionException
    * @exception InterruptedException 
	*/

	protected void executeImpl( StepContext theContext ) throws StepExecutionException,
	                                                            InterruptedException
	{
      // These defaults hold when there is no init parameter file: undo is treated as manual, so
      // rollback segments are created at the end.
      boolean bAutoUndoMgmt = false;
      String undoTbs = null;
      String instanceName = null;
      
      try
      {
         Host host = (Host)theContext ;
         
         CommonAttributes comnAtr = host.getCommonAttributes();
         
         StepSQLInterface sqlEngine = host.getStepSQLInterface(); 
      	sqlEngine.setSqlStepLogging( getStepLogFileName() );
         StepErrorHandler seeh = host.getStepErrorHandler();
         seeh.setErrorListener(this);
         sqlEngine.setSQLErrorHandler(seeh);

      	 sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
		   
		   sqlEngine.setEchoOn();
		   sqlEngine.setSpool( getStepLogFile() );
      	DatabaseStorageAttributes storageAtributes = host.getDBStorageAtributes();
      	InitParamAttributes  initAtributes       = host.getInitParamAttributes();
      	InitParameterFile    paramFile           = initAtributes.getInitParameterFile();

      	if( paramFile != null )
      	{
           String undoMgmt = paramFile.getValue( "undo_management" );

           // A missing undo_management value counts as AUTO, and so does AUTO in any letter case;
           // any other value means manual undo.
           if( undoMgmt == null || undoMgmt.equalsIgnoreCase( "AUTO" ) )
           {
              bAutoUndoMgmt = true;
              if( comnAtr.isOPS() )
              {
                 // In a cluster the first configured instance name is kept, and the undo
                 // tablespace belonging to that instance is skipped below.
                 instanceName = comnAtr.getOPSAttributes().getInstanceNames()[ 0 ] ;
              }
              else // not OPS
              {
                 // Outside a cluster the undo_tablespace parameter names the one undo tablespace
                 // skipped below; if it is null, no tablespace is skipped for this reason.
                 undoTbs = paramFile.getValue( "undo_tablespace" );
              }
           }
      	}

      	String[] tablespaceNames = storageAtributes.getTablespaceNames();
         // Counts undo tablespaces already present; with auto undo it starts at 1.
         int undoTbsCount = bAutoUndoMgmt ? 1 : 0;
         for (int i = 0; i < tablespaceNames.length; i++ )
      	{
         	StorageTablespaceBean tablespace = storageAtributes.getTablespace(tablespaceNames[i]);
         	// SYSTEM, SYSAUX, SYSEXT and the temporary tablespace are never created here; they
         	// fall to the else branch, which only alters them.
         	if( tablespace.getTablespaceName().equals( "SYSTEM" ) == false &&
         		 tablespace.getTablespaceName().equals( "SYSAUX" ) == false &&
               tablespace.getTablespaceName().equals( "SYSEXT" ) == false &&
         		 tablespace.getTablespaceName().equals( storageAtributes.getATempTablespace()) == false )
         	{
         	  // undo tablespaces already created with the database are skipped
         	  if( bAutoUndoMgmt == false ||
         		  (host.isOPS() == true &&
         		   (tablespace.isUndo() == false ||
         		    (tablespace.getInstanceName().equalsIgnoreCase( instanceName ) == false &&
         		     comnAtr.getOPSAttributes().getInstanceNames().length != undoTbsCount
         		    )
         		   )
         		  ) ||
         		  ( host.isOPS() == false &&
         		    (undoTbs == null ||
         		     tablespace.getTablespaceName().equals( undoTbs ) == false
         		    )
         		  )
         	    )
         	  {
				   // A tablespace is created when undo is manual. In a cluster it is created when
				   // it is not an undo tablespace, or when it belongs to another instance and the
				   // instance count differs from undoTbsCount. Outside a cluster it is created
				   // when it is not the undo_tablespace. Example, auto undo with three instances:
				   // the count starts at 1, instance two's undo tablespace is created (3 != 1,
				   // count becomes 2), instance three's is created (3 != 2, count becomes 3), and
				   // instance one's is skipped.
				   String sqlStr = tablespace.getSQLGenerator().getDefinitionText();
				   // Variables are substituted before execution; an unknown or malformed variable
				   // ends the step through the catch blocks below.
				   sqlStr = comnAtr.replaceVariables(sqlStr);
				   Trace.out( "creating TBS SQL=" + sqlStr );
      	       sqlEngine.executeSql(sqlStr);          
         				   
               // establish USERS as the default permanent tablespace of the database
               if( tablespace.getTablespaceName().equals( "USERS" ) == true )
               {
                  Trace.out( "Establish USERS as the default permanent tablespace of the database" );
                  sqlEngine.executeSql( "ALTER DATABASE DEFAULT TABLESPACE \"USERS\"" );
               }
				   // Every created tablespace adds 10 percent, however many there are.
				   progressByPercentage( 10 ) ;

               if( host.isOPS() == true && tablespace.isUndo()  )
   			   {
   			   	// The count grows with each undo tablespace created in a cluster, and the
   			   	// instance-count check above compares against it.
   			   	undoTbsCount++;
   			   	Trace.out( "current undoTbsCount ="  + undoTbsCount );
   			   }
              }
            }
         	else // system, sysaux, sysext, temporary
         	{
         		if( tablespace.getTablespaceName().equals( "SYSTEM" ) == true &&
             	    tablespace.isLocal() == false )
             	{
                // For a dictionary managed SYSTEM tablespace the default storage clause
                // of its definition is applied separately.
             	   String defStr = tablespace.getSQLGenerator().getDefinitionText();
             	   defStr = comnAtr.replaceVariables(defStr);
                Trace.out("Dictionary Managed: " + defStr);
                // Example: a definition containing DEFAULT STORAGE (INITIAL 64K) LOGGING is cut at
                // DEFAULT STORAGE, and the first ')' ends the clause. That gives ALTER TABLESPACE
                // SYSTEM DEFAULT STORAGE (INITIAL 64K), and then the non-blank remainder LOGGING
                // runs as a second ALTER. If DEFAULT STORAGE is absent, nothing is altered.
                int index = defStr.indexOf("DEFAULT STORAGE");
                if (index != -1)
                {
           			defStr = defStr.substring(index);
                  index = defStr.indexOf(")");
                  sqlEngine.executeSql("ALTER TABLESPACE " + tablespace.getTablespaceName() + " " + defStr.substring(0, index+1));
                  
                  // the rest of the definition (e.g. LOGGING attribute) is applied as well
                  Trace.out("Dictionary Managed: defStr.substring: " + defStr.substring(index+1));
                  if( (defStr.substring(index+1) != null) && (defStr.substring(index+1).trim().equals("") == false))
                  sqlEngine.executeSql("ALTER TABLESPACE " + tablespace.getTablespaceName() + " " + defStr.substring(index+1));
                }
              }

         		// NOLOGGING is applied to SYSTEM, SYSAUX or SYSEXT when its bean reports logging
         		// off; the temporary tablespace is excluded.
         		if( tablespace.isLogging() == false &&
         			 tablespace.getTablespaceName().equals( storageAtributes.getATempTablespace()) == false )

         		{
                  sqlEngine.executeSql("ALTER TABLESPACE " + tablespace.getTablespaceName() + " NOLOGGING" );
         		}
            }
         }

         Trace.out("bAutoUndoMgmt  : " + bAutoUndoMgmt );
      	// Rollback segments are created only under manual undo, which includes the case where no
      	// parameter file was found.
      	if (bAutoUndoMgmt == false)
      	{
      		String[] rollbackSegsNames = storageAtributes.getRollbackSegmentNames();
      		int irbSegCount = 0;
      		for (irbSegCount = 0; irbSegCount < rollbackSegsNames.length; irbSegCount++ )
      		{
         		RollbackSegmentBean rollbackSeg = storageAtributes.getRollbackSegment(rollbackSegsNames[irbSegCount]);
         				
         		String sql = rollbackSeg.getSQLGenerator().getDefinitionText();

		      		// terminate each line of the definition as a separate statement
		      		String	EOL ="\n";
		      		StringBuffer sqlToRun = new StringBuffer();
		      		// Each newline becomes a semicolon plus LINE_SEPARATOR, and the last line is
		      		// appended as is. So a definition of A, newline, B becomes A; then the
		      		// separator, then B. The whole text then goes to executeSql in a single call.
		      		int spaceIndx = -1;
		      		do {
		      			spaceIndx = sql.indexOf(EOL);
		      			if (spaceIndx != -1) {
		      				sqlToRun.append(sql.substring(0, spaceIndx));
		      				sqlToRun.append(";"+CommonAttributes.LINE_SEPARATOR);
		      				sql = sql.substring(spaceIndx+EOL.length());
		      				}
		      				else sqlToRun.append(sql);
		      		} while (spaceIndx != -1);
		      		String sqlStr = sqlToRun.toString();
         		sqlStr = comnAtr.replaceVariables(sqlStr);
                  Trace.out("sqlStr  : " + sqlStr );
         		sqlEngine.executeSql(sqlStr);
      		}
      	}
      	// Spooling stops only when every statement succeeded.
      	sqlEngine.spoolOff();
      
      }
      catch (SQLFatalErrorException e)
      {
         // SQL, variable and I/O failures all become StepExecutionException carrying only the
         // message.
         throw new StepExecutionException(e.getMessage());
      }
      catch( VariableNotFoundException e )
      {
        throw new StepExecutionException( e.getMessage() ) ;
      }
      catch( VariableFormatException e )
      {
         throw new StepExecutionException( e.getMessage() ) ;
      }
      catch( IOException e )
      {
        throw new StepExecutionException( e.getMessage() );
      }
   }

   public void undo() throws StepExecutionException
   {
   }

   public void cancel( StepContext theContext ) throws StepExecutionException
   {
       Host host = ( Host ) theContext ;
       Trace.out( "DBCreateFilesStep.cancel(): useRawDevices =" + host.useRawDevices() );
       // Nothing is deleted when mode 256 is set or raw devices are in use.
       if( host.isModeSet(256) ||
           host.useRawDevices() == true )
       return ; 

   	DatabaseStorageAttributes storageAtributes = host.getDBStorageAtributes();
   	OsUtils util = OsUtilsBase.getOsUtils() ;

   	try
   	{
      	String[] tablespaceNames = storageAtributes.getTablespaceNames();
      	for( int i = 0; i < tablespaceNames.length; i++ )
      	{
         		StorageTablespaceBean tablespace = storageAtributes.getTablespace( tablespaceNames[ i ] );
         		// Datafiles of every tablespace except SYSTEM are deleted.
         		if( tablespace.getTablespaceName().equals( "SYSTEM" ) == false  )
         		{
      			List < StorageDatafileBean > datafileItems = tablespace.getDatafilesList() ;

      			for( StorageDatafileBean datafile : datafileItems )
            		{
         				// The file name is the datafile path and name joined with no separator
         				// added, then variables are substituted; a variable failure stops the loop
         				// and is rethrown.
         				util.deleteFile( host.getCommonAttributes().replaceVariables ( datafile.getPath() + datafile.getName() ) );
            		}
         		}
            }
      }
      catch( VariableNotFoundException e )
      {
        throw new StepExecutionException( e.getMessage() ) ;
      }
      catch( VariableFormatException e )
      {
         throw new StepExecutionException( e.getMessage() ) ;
      }
   }
   public String getStepLogFileName()
   {
      return LOG_FILE_NAME;
   }
}
