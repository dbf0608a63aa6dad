/*
 * Builds the data dictionary of a new database by running the catalog, catproc, catoctk, owminst
 * and pupbld scripts from the Oracle home, then running the SQL_PLUS_HELP basic step. executeImpl
 * connects once as SYSDBA with echo on and spooling to the step log. It then either runs the
 * scripts straight through the step SQL engine or hands them to executeScripts, which runs each
 * one through the Perl engine. Errors reported by the step error handler come back through
 * gotError, which advances progress. Fatal SQL, I/O and interrupt failures surface as
 * StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
  *  Implements step for creating DB Dictionary
  */
  
final public class DBCatalogStep extends Step
{

   // Units for Progress monitor as percentage
   protected static final int PROGRESS_UNIT = 300;
   private static final String LOG_FILE_NAME = "CreateDBCatalog.log";

   /**
    * Empty, so the constructor installs an empty fatal-error list.
    */
   private final String[] FATAL_ERRORS =
   	{
   	};

   /**
    * ORA codes passed unchanged to setIgnorableErrors, so the error handler treats them as
    * ignorable while the scripts run.
    */
   private final String[] IGNORABLE_ERRORS = 
   {
   	"ORA-00942", "ORA-00955", "ORA-01432", "ORA-01434", "ORA-01918", "ORA-01919", "ORA-01921", 
   	"ORA-02289", "ORA-04043", "ORA-29807", "ORA-29833", "ORA-29931", "ORA-65040", "ORA-65087","ORA-01917"
   };

	/**
	  * Constructor
	  */
   public DBCatalogStep ()
   {
         // Registers the step under DB_CATALOG with a localized display name and PROGRESS_UNIT
         // (300) as its progress units.
         super (DBCAStepID.DB_CATALOG, DBCAStepID.getString("DB_CATALOG_NAME"), PROGRESS_UNIT );
         // One Vector carries both lists: it is filled from FATAL_ERRORS and passed to
         // setFatalErrors, then cleared and refilled from IGNORABLE_ERRORS for setIgnorableErrors.
         Vector v = new Vector();
         int len;
    	    
         len = FATAL_ERRORS.length; 
         for (int i =0; i < len; i++)
	  	    v.addElement(FATAL_ERRORS[i]);
         setFatalErrors(v);
          
         v.removeAllElements();	    	    
         len = IGNORABLE_ERRORS.length;
         for (int i =0; i < len; i++)
	  	    v.addElement(IGNORABLE_ERRORS[i]);
         setIgnorableErrors(v);
                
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
      BasicStep preStep=null;
      StepSQLInterface sqlEngine=null;
      try
      {
	      // The context must be a Host; any other StepContext fails this cast with a
	      // ClassCastException, which is not caught here.
	      Host host = (Host)theContext ;
	      CommonAttributes comnAtr = host.getCommonAttributes();
	      String home = comnAtr.getOracleHome();
          sqlEngine = host.getStepSQLInterface();
          // Step logging, the error listener and the SQL error handler are all set up before the
          // connect, so errors from the connect and from every script go to this step's log and to
          // gotError.
          sqlEngine.setSqlStepLogging( getStepLogFileName() );
          StepErrorHandler seeh = host.getStepErrorHandler();
          seeh.setErrorListener(this);
          sqlEngine.setSQLErrorHandler(seeh);
	      sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
	      // Progress reported by this method adds up to 10+20+20+10 = 60 percent on the direct
	      // branch and 10+20+20+10+10 = 70 percent on the Perl branch.
	      progressByPercentage( 10 ) ;
	      sqlEngine.setEchoOn();
		    sqlEngine.setSpool( getStepLogFile() );
	      // Scripts run directly only when consolidation is off and m_useCatcon is false; either
	      // flag sends the run to executeScripts instead.
	      if (!host.getCommonAttributes().isEnableDBConsolidation() && !host.getCommandLineArguments().m_useCatcon)
	      {
	      
		      // Execute catalog 
		      sqlEngine.executeScript(home +  
		                              CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + 
		                              "admin" + CommonAttributes.FILE_SEPARATOR + "catalog.sql");
		      progressByPercentage( 20 ) ;
		      
		      // Execute catproc
		      sqlEngine.executeScript(home +  CommonAttributes.FILE_SEPARATOR + "rdbms"+ CommonAttributes.FILE_SEPARATOR + 
		                              "admin" + CommonAttributes.FILE_SEPARATOR + "catproc.sql");
		      progressByPercentage( 20 ) ;
		      
		      // Execute catoctk
		      sqlEngine.executeScript(home +  CommonAttributes.FILE_SEPARATOR + "rdbms"+ CommonAttributes.FILE_SEPARATOR + 
		                              "admin" +CommonAttributes.FILE_SEPARATOR + "catoctk.sql");
		      progressByPercentage( 10 ) ;
		      
		      // Execute owminst.plb
		      sqlEngine.executeScript(home +  CommonAttributes.FILE_SEPARATOR + "rdbms"+ CommonAttributes.FILE_SEPARATOR + 
		                              "admin" + CommonAttributes.FILE_SEPARATOR + "owminst.plb");
		      // The session switches from SYSDBA to SYSTEM here, so owminst runs as SYSDBA and
		      // pupbld runs as SYSTEM.
		      sqlEngine.connect("SYSTEM", comnAtr.getPassword("SYSTEM"));
		      
		      // Execute pupbld
		      sqlEngine.executeScript(home +  CommonAttributes.FILE_SEPARATOR + "sqlplus" + CommonAttributes.FILE_SEPARATOR + 
		                              "admin" + CommonAttributes.FILE_SEPARATOR +  "pupbld.sql");
		   }
		   else
		   {
		   	   if( !host.isModeSet(2) )
		       {
		           PerlEngine eng = theContext.createPerlEngine();
		           eng.setSQLErrorHandler(seeh);
		           eng.setSpool( getStepLogFile(), false );		       
		       }
		       executeScripts(theContext);
		   }
	
         // The help step is fetched from StepFactory and run through callStep with this host after
         // either branch has finished.
         preStep=StepFactory.getBasicStep(DBCAStepID.SQL_PLUS_HELP);
         callStep(preStep, host, 10);
		   // Spooling is turned off only on this success path; an exception skips it.
		   sqlEngine.spoolOff();
       
      }
      catch( SQLFatalErrorException sqle )
      {
         // Fatal SQL errors are printed and rethrown as StepExecutionException carrying only the
         // message, without the original exception as cause.
         sqle.printStackTrace() ;
         throw new StepExecutionException( sqle.getMessage() ) ;
      }
      catch( IOException e )
      {
         throw new StepExecutionException( e.getMessage() ) ;
      }
   }

   public void undo() throws StepExecutionException
   {
      System.out.println("DBEntryStrp.undo()...");
   }

   public String getStepLogFileName()
   {
      return LOG_FILE_NAME;
   }
    
   private int nErrors = 0;
   /**
    * Callback for the error handler registered in executeImpl. Every sixth call resets the counter
    * and calls progress(1), so 12 errors give two progress calls and 13 errors leave the counter
    * at 1.
    */
   public void gotError()
   {
   	nErrors++;
   	if (nErrors == 6)
   	{
   	  nErrors = 0;
   	  progress(1);
   	}
   }
   
	//-----------------------------------------------------------------------------------------
	// Script Execution
	//-----------------------------------------------------------------------------------------

private void executeScripts( StepContext theContext ) throws StepExecutionException
{
	// Empty parameter list shared by every script run below.
	String[] params = {} ;
	
	Host host = ( Host ) theContext ;
	CommonAttributes comnAtr = host.getCommonAttributes();
    String home = comnAtr.getOracleHome() ;
    StepSQLInterface sqlEngine=host.getStepSQLInterface();
	try
	{
        // If consolidation is already on, the session sets _oracle_script and pdb$seed is closed
        // and reopened before the scripts run. Otherwise this method was reached through
        // m_useCatcon, and consolidation is switched on in the shared CommonAttributes, where any
        // later reader of the flag sees it.
        if (host.getCommonAttributes().isEnableDBConsolidation())
        {
            sqlEngine.executeSql("alter session set \"_oracle_script\"=true");
            sqlEngine.executeSql("alter pluggable database pdb$seed close");
            sqlEngine.executeSql("alter pluggable database pdb$seed open");
        }
        else
            host.getCommonAttributes().setEnableDBConsolidation(true);

		// Each script is passed with the host logging folder and a short name. Its path is built
		// as home, rdbms, admin and the script file, joined by FILE_SEPARATOR.
		executeScriptUsingPerlEngine( theContext,
			 						  host.getLoggingFolder() ,
									  "catalog",
									  1,
									  home + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "catalog.sql",
									  params) ;																							
		progressByPercentage( 20 ) ;
		
		executeScriptUsingPerlEngine( theContext,
									  host.getLoggingFolder() ,
									  "catproc",
									  1,
									  home + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "catproc.sql",
									  params) ;
		progressByPercentage( 20 ) ;
		
		executeScriptUsingPerlEngine( theContext,
									  host.getLoggingFolder() ,
									  "catoctk",
									  1,
									  home + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "catoctk.sql",
									  params) ;
		progressByPercentage( 10 ) ;
		executeScriptUsingPerlEngine( theContext,
									  host.getLoggingFolder() ,
									  "owminst",
									  1,
									  home + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "owminst.plb",
									  params) ;
		// Execute pupbld
		setScriptCreds("SYSTEM", comnAtr.getPassword("SYSTEM"));
		executeScriptUsingPerlEngine( theContext,
									  host.getLoggingFolder() ,
									  "pupbld",
									  1,
									  home + CommonAttributes.FILE_SEPARATOR + "sqlplus" + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "pupbld.sql",
									  params);
		// Credentials are cleared right after pupbld, so the SYSTEM login set just before it
		// applies to that one script run.
		setScriptCreds(null, null );
		progressByPercentage( 10 ) ;
        
              
	}
	catch( InterruptedException i )
	{
		// Interrupts, I/O errors and fatal SQL errors are all printed and converted to
		// StepExecutionException with the message alone.
		i.printStackTrace() ;
		throw new StepExecutionException( i.getMessage () ) ;
	}
	catch( IOException io )
	{
		io.printStackTrace() ;
		throw new StepExecutionException( io.getMessage() ) ;
	}
	catch(SQLFatalErrorException e)
	{
	   e.printStackTrace();
	   throw new StepExecutionException(e.getMessage());
	}	 	
}

}
