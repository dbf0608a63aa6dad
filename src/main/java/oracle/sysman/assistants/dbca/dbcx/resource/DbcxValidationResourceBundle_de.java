package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

/**
 * German DBCX validation and progress message strings.
 */
public class DbcxValidationResourceBundle_de extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {

			// Strings for Database creation errors
			{ "CREATE_DATABASE_ERROR", "Datenbank konnte nicht erstellt werden." },
			{ "CREATE_PDB_ERROR", "PDB konnte nicht erstellt werden." },
			// Strings for Database creation task
			{ "CREATE_DATABASE_PREREQS_ERROR",
					"Voraussetzungsprüfungen für das Erstellen der Datenbank waren nicht erfolgreich." },
			{ "CREATE_PDB_PREREQS_ERROR",
					"Voraussetzungsprüfungen für das Erstellen der PDB waren nicht erfolgreich." },

			// Strings for Database deletion errors
			{ "DELETE_DATABASE_ERROR", "Datenbank konnte nicht gelöscht werden." },
			// Strings for Database deletion task
			{ "DELETE_DATABASE_PREREQS_ERROR",
					"Voraussetzungsprüfungen für das Löschen der Datenbank waren nicht erfolgreich." },

			// Strings for PDB deletion errors
			{ "DELETE_PDB_ERROR", "PDB konnte nicht gelöscht werden." },
			// Strings for PDB deletion task
			{ "DELETE_PDB_PREREQS_ERROR",
					"Voraussetzungsprüfungen für das Löschen der PDB waren nicht erfolgreich." },

			{ "CREATE_DATABASE_PREREQS_SUCCESS",
					"Voraussetzungsprüfungen für das Erstellen der Datenbank waren erfolgreich." },
			{ "CREATE_TEMPLATE_ERROR", "Datenbankvorlage konnte nicht erstellt werden." },

			/* Strings for big picture progress messages */
			{ "PREREQS_SUCCESS", "Voraussetzungsprüfungen erfolgreich" },

			/* Strings for template validation */
			{ "TEMPLATE_VALIDATION_SHORT", "Prüfung der Datenbankvorlage" },
			{ "TEMPLATE_LOADED_SUCCESS", "Datenbankvorlage ist vorhanden und wurde erfolgreich geladen." },
			{ "TEMPLATE_LOADED_ERROR", "Fehler beim Laden der Datenbankvorlage {0}" },
			/* Template validation - error messages */
			{ "TEMPALTE_XML_SYNTACTICALLY_INCORRECT",
					"Ung\u00fcltige Vorlagendatei \"{0}\". Die Vorlagendaten haben nicht das erwartete Format." },

			/*
			 * Validation Context Specific Resources - For Validation Task related to RAC
			 */

			// Node Validations Resources
			{ "CHECK_NODE_ACCESSIBILITY", "Knotenzugänglichkeit wird geprüft" },
			{ "VALIDATE_VIPS", "Knoten-VIPs werden validiert" },
			{ "VALIDATE_DAEMONS", "CRS-Integrität wird geprüft" },

			// Storage Validations Resources
			{ "CHECK_STORAGE_TYPE", "Speicherungstyp der Verzeichnisse der Datenbankdateien wird geprüft" },
			{ "CHECK_RAC_LISTENERS", "Auf Standard- und Scan-Listener wird geprüft" },
			{ "VALIDATE_SERVER_POOLS", "Serverpools werden validiert" },
			{ "VALIDATE_FILE_LOCATIONS", "Dateiverzeichnisse werden validiert" },
			{ "VALIDATE_STORAGE_SPACE", "Erforderlicher Speicherplatz wird validiert" },

			// Validation Context Specific Resources - Grid Infrastructure version and template datafiles
			{ "VALIDATE_CRS_VERSION", "Grid Infrastructure-Version wird validiert" },
			{ "VALIDATE_CLONE_TEMPLATE", "Datendateien in Vorlage werden validiert" },

			// Validation Context Specific Resources - Validate Database Identification Attributes
			{ "VALIDATE_DBIDENTIFICATION", "Datenbank-ID-Attribute werden validiert" }

	};
}
