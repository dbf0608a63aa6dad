/*
 * Entry point that installs an interactive Host, built from the ORACLE_HOME system property and
 * the parsed arguments, as the shared instance, then launches the flow with the bundled flow
 * config and the same arguments.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;

public class DBCAMain
	{
	public static void main(String args[]) {
		Host.setInstance(InteractiveHost.getInstance(System.getProperty("ORACLE_HOME"), new CommandLineArguments(args)));
		DBCAFlow.launch("Create Database", DBCAMain.class
				.getResource("/oracle/sysman/assistants/dbca/wizard/resource/flow-config.xml"), args);
	}

	}
