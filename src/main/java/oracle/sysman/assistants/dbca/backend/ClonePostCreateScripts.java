/*
 * Runs the post-create fixups on a cloned database as one step: it connects as SYSDBA through the
 * host's SQL engine, spools to the step log, and runs a fixed sequence of statements and
 * Oracle-home scripts. Each script runs only if its file exists. It goes through
 * executeScriptUsingPerlEngine when DB consolidation or m_useCatcon is on, and through the SQL
 * engine otherwise. Option-dependent scripts follow the selected options, but whenever the current
 * mode is not 2 a detect query decides instead. Fatal SQL and I/O errors become
 * StepExecutionException, and done() reports true only after a full run outside mode 2.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Vector;

import oracle.i18n.util.LocaleMapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.OrdInstDBOptionStep;

/**
 * Runs the post-create scripts and SQL statements needed on a cloned database.
 */
public final class ClonePostCreateScripts extends BasicStep
{
    private static final int PROGRESS_UNIT = 100;
    private static final String[] FATAL_ERRORS = new String[0];

    /**
     * Returned by getStepLogFileName, which the run passes to setSqlStepLogging before connecting.
     */
    private static final String LOG_FILE_NAME = "postScripts.log";
    /**
     * Set only at the end of a run outside mode 2, cleared by cancel, and read by done().
     */
    private boolean m_bDone = false;
    /**
     * Error codes that do not fail the step; the constructor hands them to the base class.
     */
    private static final String[] IGNORABLE_ERRORS =
	{ "ORA-00942", "ORA-06512", "ORA-20000", "ORA-01952", "ORA-01927", "ORA-02024" };

    public ClonePostCreateScripts()
    {
        super(DBCAStepID.CLONE_POST_CREATE_SCRIPTS);

        // The codes are copied one by one into a Vector sized to the array (six entries), because
        // setIgnorableErrors takes a Vector.
        Vector ignorableErrors = new Vector(IGNORABLE_ERRORS.length);
        for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
        {
            ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
        }
        super.setIgnorableErrors(ignorableErrors);
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
	{
		try
		{
			// The context must be a Host; any other StepContext fails this cast with
			// ClassCastException before any SQL runs.
			Host host = (Host)context;
			CommonAttributes comnAtr = host.getCommonAttributes();
			String oracleHome = comnAtr.getOracleHome();
			StepSQLInterface engine = host.getStepSQLInterface();

			// Logging and the error handler, with this step as listener, are wired before
			// connecting, so every statement below reports errors through them and their
			// ignorable-code list.
			engine.setSqlStepLogging(getStepLogFileName() );
			StepErrorHandler errHandler = host.getStepErrorHandler();
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);

			engine.connect(CommonAttributes.SYSDBA_USER_NAME,
					comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
			engine.setEchoOn();
			engine.setSpool(getStepLogFile());

			// Progress moves in three 10 percent steps: here, after the data pump directory reset,
			// and before the XDB setup.
			progressByPercentage(10);
			Trace.out("Clearing all last login times");
			// The trace labels this as clearing last login times; SPARE6 is set to NULL on every
			// row of sys.USER$.
			String sql = "UPDATE sys.USER$ set SPARE6=NULL";
			engine.executeSql(sql);

			String sFile = null;
			File ifile = null;

			sFile = oracleHome + CommonAttributes.FILE_SEPARATOR +
			"rdbms" + CommonAttributes.FILE_SEPARATOR +
			"admin" + CommonAttributes.FILE_SEPARATOR +
			"dbmssml.sql";

			// If dbmssml.sql is missing, it is skipped silently and the step goes on without
			// error.
			ifile = new File(sFile);
			if (ifile.exists())
			{
				// The same choice recurs for every script: consolidation or m_useCatcon sends the
				// file to executeScriptUsingPerlEngine under a log base name such as "dbmssml",
				// and otherwise the SQL engine runs it in the current SYSDBA session.
				if (host.getCommonAttributes().isEnableDBConsolidation() ||  host.getCommandLineArguments().m_useCatcon)
				{		
					// Outside mode 2, a perl engine is created from the context and given the
					// shared error handler and the step log file as its spool.
					if (!host.isModeSet(2))
					{
						PerlEngine perlEngine = context.createPerlEngine();
						perlEngine.setSQLErrorHandler(errHandler);
	                    perlEngine.setSpool(getStepLogFile(), true);
					}
					Trace.out("before dbmssml.sql using catcon");
					executeScriptUsingPerlEngine(context, host.getLoggingFolder(), "dbmssml", 1,sFile, new String[0]);
					Trace.out("after dbmssml.sql using catcon");
				}
				else
				engine.executeScript(sFile);
			}
			// dbmsclr.plb is rerun only on Windows, only when the NET_EXTENSIONS option is
			// selected, and only if the file exists.
			if (OsUtilsBase.isWindows() && host.getDBOptionAttributes().isOptionSelected(StepID.NET_EXTENSIONS))
			{
				Trace.out("rerun dbmsclr.plb to recreate objects");
				sFile = oracleHome + CommonAttributes.FILE_SEPARATOR +
				"rdbms" + CommonAttributes.FILE_SEPARATOR +
				"admin" + CommonAttributes.FILE_SEPARATOR +
				"dbmsclr.plb";
				ifile = new File(sFile);
				if (ifile.exists())
				{
					if (host.getCommonAttributes().isEnableDBConsolidation() ||  host.getCommandLineArguments().m_useCatcon)
					{	
						if (!host.isModeSet(2))
						{
							PerlEngine perlEngine = context.createPerlEngine();
							perlEngine.setSQLErrorHandler(errHandler);
		                    perlEngine.setSpool(getStepLogFile(), true);
						}
						Trace.out("before dbmsclr.plb using catcon");
						executeScriptUsingPerlEngine(context, host.getLoggingFolder(), "dbmsclr", 1,sFile, new String[0]);
						Trace.out("after dbmsclr.plb using catcon");
					}
					else
					engine.executeScript(sFile);
				}
			}

			progressByPercentage(10);
			sql = "execute dbms_datapump_utl.replace_default_dir";
			engine.executeSql(sql);

			// The explicit commit makes the sys.USER$ update above permanent, since that UPDATE is
			// plain DML.
			engine.executeSql("commit;");

			boolean bOptionPresent = false;
			DBOptionAttributes dbAttr = host.getDBOptionAttributes();
			// In mode 2, the selected IMEDIA or SPATIAL options decide. Otherwise the first value
			// of the detect query decides: {"1"} gives true, while {"0"} or an empty result gives
			// false.
			bOptionPresent = dbAttr.isOptionSelected(StepID.IMEDIA) || dbAttr.isOptionSelected(StepID.SPATIAL);

			if (host.getCurrentMode() != 2)
			{
				OrdInstDBOptionStep ordInst = (OrdInstDBOptionStep) (Object) StepFactory.getBasicStep(StepID.ORD_INST);
				String detectQuery = ordInst.getDetectSql();
				String[] result = engine.executeQuery(detectQuery);

				if ((result.length > 0) && !result[0].equals("0"))
				{
					bOptionPresent = true;
				}
				else
				{
					bOptionPresent = false;
				}
			}

			if (bOptionPresent)
			{
				sFile = oracleHome + CommonAttributes.FILE_SEPARATOR
				+ "ord" + CommonAttributes.FILE_SEPARATOR
				+ "im" + CommonAttributes.FILE_SEPARATOR
				+ "admin" + CommonAttributes.FILE_SEPARATOR
				+ "ordlib.sql";
				ifile = new File(sFile);

				if (ifile.exists())
				{
					// Reconnecting as SYSDBA before and after ordlib.sql gives the script, and the
					// statements after it, a fresh session whichever path ran it.
					engine.connect(CommonAttributes.SYSDBA_USER_NAME,
							comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

					if (host.getCommonAttributes().isEnableDBConsolidation() || host.getCommandLineArguments().m_useCatcon)
					{	
						if (!host.isModeSet(2))
						{
							PerlEngine perlEngine = context.createPerlEngine();
							perlEngine.setSQLErrorHandler(errHandler);
		                    perlEngine.setSpool(getStepLogFile(), true);
						}
						Trace.out("before ordlib.sql using catcon");
						executeScriptUsingPerlEngine(context, host.getLoggingFolder(), "ordlib", 1,sFile, new String[0]);
						Trace.out("after ordlib.sql using catcon ");
					}
					else
					{
						// ordlib.sql runs with ORDSYS as the current schema so its unqualified
						// names resolve there; afterwards the schema is set back to the SYSDBA
						// user name.
						engine.executeSql("alter session set current_schema=ORDSYS");
						engine.executeScript(sFile);
						engine.executeSql("alter session set current_schema=" +CommonAttributes.SYSDBA_USER_NAME);
					}	
					
					engine.connect(CommonAttributes.SYSDBA_USER_NAME,
							comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
				}
			}

			// Create the XMLDIR and XSDDIR directory objects under the Oracle home.
			engine.executeSql("create or replace directory XMLDIR as '"
					+ comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR
					+ "rdbms" + CommonAttributes.FILE_SEPARATOR
					+ "xml'"
			);
			engine.executeSql("create or replace directory XSDDIR as '"
					+ comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR
					+ "rdbms" + CommonAttributes.FILE_SEPARATOR
					+ "xml"+ CommonAttributes.FILE_SEPARATOR
					+ "schema'"
			);

			// Oracle Text follows the same rule: the selection alone in mode 2, and otherwise the
			// option's generated detect query, where a first value other than "0" means present.
			bOptionPresent = dbAttr.isOptionSelected(StepID.ORACLE_TEXT);
			if (host.getCurrentMode() != 2)
			{
				String detectQuery = host.getStepManager().getOption(StepID.ORACLE_TEXT).generateDetectOption();
				String[] result = engine.executeQuery(detectQuery);

				if ((result.length > 0) && !result[0].equals("0"))
				{
					bOptionPresent = true;
				}
				else
				{
					bOptionPresent = false;
				}
			}

			engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.
					getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
			if (bOptionPresent)
			{
				// NLS defaults load only when the JVM default locale maps to an Oracle language
				// other than AMERICAN; a null mapping skips them too.
				String nls_Language = LocaleMapper.getOraLanguage(Locale.getDefault());
				Trace.out("OraNLSLanguage: " + nls_Language);
				if (nls_Language != null && !nls_Language.equals("AMERICAN"))
				{
					// Temporary CTXSYS password; the account is expired and locked again below.
					String pwChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
					SecureRandom random = new SecureRandom();
					// The temporary password is "Ctx1" plus 16 characters drawn from 62 letters
					// and digits, 20 characters in all, and it is double-quoted in the ALTER USER
					// statement.
					StringBuilder pw = new StringBuilder("Ctx1");
					for (int i = 0; i < 16; i++)
					{
						pw.append(pwChars.charAt(random.nextInt(pwChars.length())));
					}
					String randomPasswd = pw.toString();
					engine.executeSql("alter user CTXSYS account unlock identified by " + "\"" + randomPasswd + "\"");

					if (host.getCommonAttributes().isEnableDBConsolidation() || host.getCommandLineArguments().m_useCatcon)
					{	
						Trace.out("loading Oracle Text NLS defaults using catcon");
						// The catcon path takes its CTXSYS credentials from setScriptCreds, and
						// they are cleared with nulls once both defaults scripts have run.
						setScriptCreds("CTXSYS", randomPasswd);

						if (!host.isModeSet(2))
						{
							PerlEngine perlEngine = context.createPerlEngine();
							perlEngine.setSQLErrorHandler(errHandler);
							perlEngine.setSpool(getStepLogFile(), true);
						}
						executeScriptUsingPerlEngine(context, host.getLoggingFolder(), "dr0defdp", 1,
								oracleHome + CommonAttributes.FILE_SEPARATOR
								+ "ctx" + CommonAttributes.FILE_SEPARATOR
								+ "admin" + CommonAttributes.FILE_SEPARATOR
								+ "defaults" + CommonAttributes.FILE_SEPARATOR
								+ "dr0defdp.sql", new String[0]);
						// dr0defdp.sql runs before dr0defin.sql. The uppercased language is the
						// only argument, wrapped in escaped quotes, so FRENCH becomes \"FRENCH\".
						executeScriptUsingPerlEngine(context, host.getLoggingFolder(), "dr0defin", 1,
								oracleHome + CommonAttributes.FILE_SEPARATOR
								+ "ctx" + CommonAttributes.FILE_SEPARATOR
								+ "admin" + CommonAttributes.FILE_SEPARATOR
								+ "defaults" + CommonAttributes.FILE_SEPARATOR
								+ "dr0defin.sql", new String[] { "\\\"" + nls_Language.toUpperCase() + "\\\"" } );

						setScriptCreds(null, null);
					}
					else
					{
						// The direct path connects as CTXSYS with the temporary password, so both
						// scripts run as that user.
						engine.connect("CTXSYS", randomPasswd);

						engine.executeScript(oracleHome + CommonAttributes.FILE_SEPARATOR
								+ "ctx" + CommonAttributes.FILE_SEPARATOR
								+ "admin" + CommonAttributes.FILE_SEPARATOR
								+ "defaults" + CommonAttributes.FILE_SEPARATOR
								+ "dr0defdp.sql"
						);

						// Here the argument rides in the script string after a space, giving
						// .../dr0defin.sql "FRENCH" for French.
						engine.executeScript(new StringBuilder().append(oracleHome)
								.append(CommonAttributes.FILE_SEPARATOR).append("ctx")
								.append(CommonAttributes.FILE_SEPARATOR).append("admin")
								.append(CommonAttributes.FILE_SEPARATOR).append("defaults")
								.append(CommonAttributes.FILE_SEPARATOR).append("dr0defin.sql")
								.append(" \"").append(nls_Language.toUpperCase()).append("\"").toString());
					}
					// SYSDBA is reconnected on both paths, since the direct path leaves the
					// session connected as CTXSYS and the lock below is issued as SYSDBA.
					engine.connect(CommonAttributes.SYSDBA_USER_NAME,
							comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
					
					engine.executeSql( "alter user CTXSYS password expire account lock");
				}
			}
			
			progressByPercentage(10);
			
			// Run catxdbdbca.sql with the configured XDB FTP and HTTP ports.
			if (comnAtr.isXDBConfigSelected())
			{
				// The ports follow the script path as space-separated arguments, FTP first, so
				// ports 2100 and 8080 give "...catxdbdbca.sql 2100 8080".
				sFile = oracleHome + CommonAttributes.FILE_SEPARATOR
				+ "rdbms" + CommonAttributes.FILE_SEPARATOR
				+ "admin" + CommonAttributes.FILE_SEPARATOR
				+ "catxdbdbca.sql";

				ifile = new File(sFile);
				if (ifile.exists())
				{
					engine.connect(CommonAttributes.SYSDBA_USER_NAME,
							comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
					engine.executeScript(sFile + " " + comnAtr.getXDBFtpPort() + " " + comnAtr.getXDBHttpPort());
				}
			}
			// This reconnect runs whether or not XDB was configured, so the directory calls below
			// always run as SYSDBA.
			engine.connect(CommonAttributes.SYSDBA_USER_NAME,
					comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

			// Replace directory objects referencing the Oracle home
			Trace.out("calling ORACLE_OCM.MGMT_CONFIG_UTL.create_replace_dir_obj");
	        sql = "execute ORACLE_OCM.MGMT_CONFIG_UTL.create_replace_dir_obj";
	        engine.executeSql(sql);
	        
			Trace.out("calling dbms_qopatch.replace_logscrpt_dirs()");
	        sql = "execute dbms_qopatch.replace_logscrpt_dirs";
	        engine.executeSql(sql);
	        // In mode 2 the spool stays on and m_bDone is not set, so done() does not turn true
	        // after such a run.
	        if (host.getCurrentMode() != 2)
			{
	        	engine.spoolOff();
				m_bDone = true;
			}
			return;
		}
		catch(SQLFatalErrorException e)
		{
			// Only these two exception types are wrapped, keeping just the message; other
			// exceptions from the run propagate unchanged.
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
		catch(IOException e)
		{
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
	}

	@Override
	public void cancel(StepContext context) throws StepExecutionException
	{
		// Cancel only clears the done flag; no statement already run is reverted.
		m_bDone = false;
	}

	public void undo() throws StepExecutionException
	{
	}

	public boolean done()	{ return m_bDone; }

	public String getStepLogFileName()	{	return LOG_FILE_NAME; }


}
