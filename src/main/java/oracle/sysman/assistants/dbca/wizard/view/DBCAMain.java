package oracle.sysman.assistants.dbca.wizard.view;

public class DBCAMain
	{
	public static void main(String args[]) {
		DBCAFlow.launch("Create Database", DBCAMain.class
				.getResource("/oracle/sysman/assistants/dbca/wizard/resource/flow-config.xml"), args);
	}

	}
