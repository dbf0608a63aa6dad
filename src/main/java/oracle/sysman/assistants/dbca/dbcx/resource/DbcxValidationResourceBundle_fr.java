/*
 * Supplies the French text for the DBCX validation and progress messages as key/value pairs, under
 * the same 26 keys as the base bundle. ResourceBundle.getBundle picks this class for a French
 * locale through its _fr suffix, and any key missing here falls back to the base bundle's English
 * text.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

/**
 * French DBCX validation and progress message strings.
 */
public class DbcxValidationResourceBundle_fr extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
	 * map, so later getString calls read that map.
	 */
	@Override
	public Object[][] getContents() {
		// The same static array is handed back on every call rather than a copy.
		return contents;
	}
	
	/**
	 * Each row is {key, text}, and a key must match the base bundle's spelling exactly, including
	 * TEMPALTE_XML_SYNTACTICALLY_INCORRECT, or the lookup falls through to the English text. That
	 * row writes n''ont with a doubled apostrophe, which java.text.MessageFormat reduces to one
	 * when it fills {0}. The rows without a placeholder keep single apostrophes.
	 */
	static final Object[][] contents = {

			 {	"CREATE_DATABASE_ERROR", "Echec de la création de la base de données."		},
			 {	"CREATE_PDB_ERROR", "Echec de la création de la base de données pluggable."		},
			 {	"CREATE_DATABASE_PREREQS_ERROR", "Echec des vérifications de prérequis pour la création de base de données."		},
			 {	"CREATE_PDB_PREREQS_ERROR", "Echec des vérifications de prérequis pour la création de base de données pluggable."		},

			 {	"DELETE_DATABASE_ERROR", "Echec de la suppression de la base de données."		},
			 {	"DELETE_DATABASE_PREREQS_ERROR", "Echec des vérifications de prérequis pour la suppression de base de données."		},

			 {	"DELETE_PDB_ERROR", "Echec de la suppression de la base de données pluggable."		},
			 {	"DELETE_PDB_PREREQS_ERROR", "Echec des vérifications de prérequis pour la suppression de la base de données pluggable."		},

			 {	"CREATE_DATABASE_PREREQS_SUCCESS", "Vérifications de prérequis pour la création de base de données réussie."		},
			 {	"CREATE_TEMPLATE_ERROR", "Echec de la création du modèle de base de données."		},

			 {	"PREREQS_SUCCESS", "Vérifications des prérequis terminées."		},

			 {	"TEMPLATE_VALIDATION_SHORT", "Vérification du modèle de base de données"		},
			 {	"TEMPLATE_LOADED_SUCCESS", "Le modèle de base de données existe et a été chargé."		},
			 {	"TEMPLATE_LOADED_ERROR", "Erreur lors du chargement du modèle de base de données {0}."		},

			 {	"TEMPALTE_XML_SYNTACTICALLY_INCORRECT", "Fichier de modèle non valide \"{0}\". Les données de modèle n''ont pas le format attendu."		},

			 {	"CHECK_NODE_ACCESSIBILITY", "Vérification de l'accessibilité du noeud"		},
			 {	"VALIDATE_VIPS", "Validation des adresses IP virtuelles du noeud"		},
			 {	"VALIDATE_DAEMONS", "Vérification de l'intégrité de CRS"		},

			 {	"CHECK_STORAGE_TYPE", "Vérification du type de stockage des emplacements des fichiers de base de données"		},
			 {	"CHECK_RAC_LISTENERS", "Vérification des processus d'écoute d'analyse et des processus d'écoute par défaut"		},
			 {	"VALIDATE_SERVER_POOLS", "Validation des pools de serveurs"		},
			 {	"VALIDATE_FILE_LOCATIONS", "Validation des emplacements des fichiers"		},
			 {	"VALIDATE_STORAGE_SPACE", "Validation de l'espace de stockage obligatoire"		},

			 {	"VALIDATE_CRS_VERSION", "Validation de la version de l'infrastructure de grille"		},
			 {	"VALIDATE_CLONE_TEMPLATE", "Validation des fichiers de données dans le modèle"		},

			 {	"VALIDATE_DBIDENTIFICATION", "Validation des attributs d'identification de base de données"		}

	};
}
