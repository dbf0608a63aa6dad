package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

/**
 * Spanish DBCX validation and progress message strings.
 */
public class DbcxValidationResourceBundle_es extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {

			// Strings for Database creation errors
			{ "CREATE_DATABASE_ERROR", "Fallo en la creación de la base de datos." },
			{ "CREATE_PDB_ERROR", "Fallo en la creación de PDB." },
			// Strings for Database creation task
			{ "CREATE_DATABASE_PREREQS_ERROR", "Fallo en las comprobaciones de requisitos para la creación de base de datos." },
			{ "CREATE_PDB_PREREQS_ERROR", "Fallo en las comprobaciones de requisitos para la creación de PDB." },

			// Strings for Database deletion errors
			{ "DELETE_DATABASE_ERROR", "Fallo en la supresión de la base de datos." },
			// Strings for Database deletion task
			{ "DELETE_DATABASE_PREREQS_ERROR", "Fallo en las comprobaciones de requisitos para la supresión de la base de datos." },

			// Strings for PDB deletion errors
			{ "DELETE_PDB_ERROR", "Fallo al suprimir PDB." },
			// Strings for PDB deletion task
			{ "DELETE_PDB_PREREQS_ERROR", "Fallo en las comprobaciones de requisitos para la supresión de PDB." },

			{ "CREATE_DATABASE_PREREQS_SUCCESS",
					"Las comprobaciones de requisitos para la creación de base de datos se han realizado correctamente." },
			{ "CREATE_TEMPLATE_ERROR", "Fallo en la creación de la plantilla de la base de datos." },

			/* Strings for big picture progress messages */
			{ "PREREQS_SUCCESS", "Comprobaciones de requisitos correctas." },

			/* Strings for template validation */
			{ "TEMPLATE_VALIDATION_SHORT", "Comprobación de la plantilla de la base de datos" },
			{ "TEMPLATE_LOADED_SUCCESS", "La plantilla de la base de datos existe y se ha cargado correctamente." },
			{ "TEMPLATE_LOADED_ERROR", "Error al cargar la plantilla de la base de datos {0}." },
			/* Template validation - error messages */
			{ "TEMPALTE_XML_SYNTACTICALLY_INCORRECT", "Archivo de plantilla \"{0}\" no válido. Los datos de plantilla no tienen el formato esperado." },

			/*
			 * Validation Context Specific Resources - For Validation Task related to RAC
			 */

			// Node Validations Resources
			{ "CHECK_NODE_ACCESSIBILITY", "Comprobando la accesibilidad de nodos" },
			{ "VALIDATE_VIPS", "Validar VIP de nodos" },
			{ "VALIDATE_DAEMONS", "Comprobando la integridad de CRS" },

			// Storage Validations Resources
			{ "CHECK_STORAGE_TYPE", "Comprobando el tipo de almacenamiento de las ubicaciones de archivos de base de datos" },
			{ "CHECK_RAC_LISTENERS", "Comprobando los listeners de exploración y por defecto" },
			{ "VALIDATE_SERVER_POOLS", "Validando los pools de servidores" },
			{ "VALIDATE_FILE_LOCATIONS", "Validando las ubicaciones de archivos" },
			{ "VALIDATE_STORAGE_SPACE", "Validando el espacio de almacenamiento necesario" },

			// Validation Context Specific Resources - Grid Infrastructure version and template datafiles
			{ "VALIDATE_CRS_VERSION", "Validando la versión de la infraestructura de grid" },
			{ "VALIDATE_CLONE_TEMPLATE", "Validando los archivos de datos en la plantilla" },

			// Validation Context Specific Resources - Validate Database Identification Attributes
			{ "VALIDATE_DBIDENTIFICATION", "Validando los atributos de identificación de base de datos" }

	};
}
