/*
 * Starts the wizard application. launch loads the application config from the classpath, gets the
 * application instance, records a create start page when asked on the command line, and starts it
 * with the given flow config. loadFlow starts the host operation before the flow is loaded, and
 * run sets logging and title-bar texts before handing control to the framework.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.flow.FlowApplication;
import oracle.install.commons.flow.FlowConfigException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.util.Application;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;

public class DBCAFlow extends FlowApplication
	{
	/**
	 * Sets the root logger to INFO and fills the two title-bar properties from the UI bundle
	 * before delegating to super.run.
	 */
	protected void run() {
		Logger.getLogger("").setLevel(Level.INFO);
		getDefaultResource().setProperty("wizard.titleBar.wizardName",
				UIResource.getUIResource().getResource().getString("DBCA_TITLE"));
		getDefaultResource().setProperty("wizard.titleBar.processName",
				UIResource.getUIResource().getResource().getString("WELCOME_OPS_PAGE_TITLE"));
		super.run();
	}

	public static void launch(String title, URL flowConfig, String... args) {
		URL appConfig = DBCAFlow.class
				.getResource("/oracle/sysman/assistants/dbca/wizard/resource/application-config.xml");

		DBCAFlow app = (DBCAFlow) Application.getInstance(DBCAFlow.class);
		app.setName(title);

		// "createDatabase" on the command line selects the create page as start page
		if (args != null && args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equalsIgnoreCase("createDatabase")) {
					app.setAttribute("dbca.startPage", "CREATE");
				}
			}
		}
		app.startup(appConfig, flowConfig, null, null, args);
	}

	/**
	 * An invalid command-line argument makes the host show its message and exit with status 1, so
	 * the flow is never loaded.
	 */
	@Override
	protected FlowContext loadFlow() throws FlowConfigException {
		try {
			InteractiveHost.getInstance().startOperation();
		} catch (InvalidCmdLineArgException ex) {
			InteractiveHost.getInstance().getMessageHandler().showMessage(ex.getMessage());
			System.exit(1);
		}
		return super.loadFlow();
	}
	
	
	
	}
