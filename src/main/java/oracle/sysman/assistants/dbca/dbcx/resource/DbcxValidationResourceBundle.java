package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

/**
 * The DbcxValidationResourceBundle provides the DBCX validation and progress message strings.
 */
public class DbcxValidationResourceBundle extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {

			// Strings for Database creation errors
			{ "CREATE_DATABASE_ERROR", "Database creation failed." }, { "CREATE_PDB_ERROR", "PDB creation failed." },
			// Strings for Database creation task
			{ "CREATE_DATABASE_PREREQS_ERROR", "Prerequisite checks for database creation failed." },
			{ "CREATE_PDB_PREREQS_ERROR", "Prerequisite checks for PDB creation failed." },

			// Strings for Database deletion errors
			{ "DELETE_DATABASE_ERROR", "Database deletion failed." },
			// Strings for Database deletion task
			{ "DELETE_DATABASE_PREREQS_ERROR", "Prerequisite checks for database deletion failed." },

			// Strings for PDB deletion errors
			{ "DELETE_PDB_ERROR", "PDB deletion failed." },
			// Strings for PDB deletion task
			{ "DELETE_PDB_PREREQS_ERROR", "Prerequisite checks for PDB deletion failed." },

			{ "CREATE_DATABASE_PREREQS_SUCCESS", "Prerequisite checks for database creation succeeded." },
			{ "CREATE_TEMPLATE_ERROR", "Database template creation failed." },

			/* Strings for big picture progress messages */
			{ "PREREQS_SUCCESS", "Prerequisite checks succeeded." },

			/* Strings for template validation */
			{ "TEMPLATE_VALIDATION_SHORT", "Database Template check" },
			{ "TEMPLATE_LOADED_SUCCESS", "Database template exists and loaded successfully." },
			{ "TEMPLATE_LOADED_ERROR", "Error loading Database template {0}." },
			/* Template validation - error messages */
			{ "TEMPALTE_XML_SYNTACTICALLY_INCORRECT",
					"Invalid template file \"{0}\". The template data is not in the expected format." },

			/*
			 * Validation Context Specific Resources - For Validation Task related to RAC
			 */

			// Node Validations Resources
			{ "CHECK_NODE_ACCESSIBILITY", "Checking Node Accessibility" },
			{ "VALIDATE_VIPS", "Validating Node Vips" }, { "VALIDATE_DAEMONS", "Checking CRS Integrity" },

			// Storage Validations Resources
			{ "CHECK_STORAGE_TYPE", "Checking Storage Type of Database File Locations" },
			{ "CHECK_RAC_LISTENERS", "Checking for Default and Scan Listeners" },
			{ "VALIDATE_SERVER_POOLS", "Validating Server Pools" },
			{ "VALIDATE_FILE_LOCATIONS", "Validating File Locations" },
			{ "VALIDATE_STORAGE_SPACE", "Validating Required Storage Space" },

			// Validation Context Specific Resources - Grid Infrastructure version and template datafiles
			{ "VALIDATE_CRS_VERSION", "Validating Grid Infrastructure Version" },
			{ "VALIDATE_CLONE_TEMPLATE", "Validating Datafiles in Template" },

			// Validation Context Specific Resources - Validate Database Identification Attributes
			{ "VALIDATE_DBIDENTIFICATION", "Validating Database Identification Attributes" }

	};

}
