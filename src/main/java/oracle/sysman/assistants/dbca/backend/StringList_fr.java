/*
 * Supplies the French text of the dbca backend through Java's ListResourceBundle. A static table
 * of key/value pairs holds progress labels, completion messages, operation summaries, report
 * headings and template descriptions, and getContents hands that table to the base class, which
 * looks values up by key. Some values carry numbered placeholders such as {0}, {1} and {2} in the
 * style of java.text.MessageFormat, to be filled in by position; a trailing note, for example,
 * marks {0} in CREATION_PROGRESS_MESSAGE as the database name. In the values that have
 * placeholders, an apostrophe is written as '', which MessageFormat turns into one apostrophe,
 * whereas a single one would open a quoted section and hide the placeholders after it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * French resource bundle used by the dbca backend.
 */
public class StringList_fr extends ListResourceBundle
{

  /**
   * This is the method that returns the resource bundle content in the key, value format.
   * Key to the bundle is a string. Value for that key can be any datatype
   *
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance shares one table.
    // ListResourceBundle reads this array once, on the first lookup, and caches the pairs by key.
    // A key that is not in the table is passed on to the parent bundle, if any, and getString
    // throws MissingResourceException when no bundle in that chain has the key.
    return contents;
  }


  /**
   * Strings content for resource bundle.
   */
  static final Object[][] contents =
  {
    { "DB_ENTRY_NAME",              "Création et démarrage d'une instance Oracle"},
    { "DB_CREATE_FILES_NAME",       "Création des fichiers de base de données"},
    { "DB_CATALOG_NAME",            "Création des vues de dictionnaire de données"},
    { "VIR_NAME",                   "Oracle Visual Information Retrieval" },
    { "VIR_OPR_NAME",               "Ajout d'Oracle Visual Information Retrieval"},
    { "TS_NAME",                    "Oracle Time Series" },
    { "TS_OPR_NAME",                "Ajout d'Oracle Time Series"},
    { "REPLICATION_NAME",           "Oracle Advanced Replication" },
    { "REPLICATION_OPR_NAME",       "Ajout d'Oracle Advanced Replication"},
    { "SQL_HELP_NAME",              "Aide SQL*Plus" },
    { "SQL_HELP_OPR_NAME",          "Ajout de l'aide SQL*Plus"},
    { "CUSTOM_SCRIPT_NAME",         "Exécution des scripts personnalisés" },
    { "POST_DB_CREATION_NAME",      "Fin de création de la base de données" },
    { "POST_DB_CONFIGURE_NAME",     "Fin de configuration de la base de données" },
    { "PRE_DB_CONFIGURE_NAME",      "Préparation de la configuration de la base de données" },
    { "POST_CDB_PDB_CREATION",      "Création de bases de données pluggables" },

    { "CREATION_PROGRESS_MESSAGE",  "Création de la base de données \"{0}\""},   // {0} - DatabaseName
    { "ADD_INSTANCE_PROGRESS_MESSAGE", "Ajout de l'instance"},
    { "SCRIPT_GEN_PROGRESS_MESSAGE", "Génération du script de création de base de données"},

    { "CLONE_DATA_GATHERING",       "Collecte des informations depuis la base de données source" },
    { "CLONE_DATA_JARRING",         "Création des fichiers JAR pour les fichiers de données" },
    { "CLONE_RMAN_COMPRESSION",     "Sauvegarder les fichiers de données " },
    { "CLONE_TEMPLATE_FILE_GEN",    "Création du fichier de modèle" },
    { "CLONE_TEMPLATE_GEN_MESSAGE", "Génération du modèle clone" },
    { "CLONE_DATA_UNJARRING",       "Copie des fichiers de base de données" },
    { "CLONE_DB_CREATION_RMAN_RESTORE", "Copie des fichiers de base de données" },
    { "CLONE_DB_CREATION_SETUP",    "Initialisation de la base de données" },
    { "CLONE_DB_CREATION",          "Création et démarrage d'une instance Oracle" },
    { "CLONE_DB_CREATION_MESSAGE",  "Création de la base de données clone \"{0}\"" },

    { "DATABASE_TEMPLATE",          "Modèle de base de données" },
    { "COMMON_OPTIONS",             "Composants de base de données" },
    { "OPTION_NAME",                "Composant" },
    { "SELECTED",                   "Sélectionné" },
    { "INITIAL_OPTIONS",            "Paramètres d'initialisation" },
    { "PARAM_NAME",                 "Nom" },
    { "VALUE",                      "Valeur" },
    { "INSTANCE",                   "Instance" },
    { "THREAD",                     "Thread" },
    { "FILENAME",                   "Nom de fichier" },
    { "SPFILE",                     "Fichier de paramètres du serveur" },
    { "CONTROL_FILES",              "Fichiers de contrôle" },
    { "CONTROLFILE",                "Nom" },
    { "TABLESPACES",                "Tablespaces" },
    { "STATUS",                     "Statut" },
    { "NAME",                       "Nom" },
    { "TYPE",                       "Type" },
    { "SIZE_M",                     "Taille (Mo)" },
    { "SIZE_K",                     "Taille (ko)" },
    { "EXTENT_MANAGEMENT",          "Gestion des extents (ensembles de blocs contigus)" },
    { "GROUP",                      "Groupe" },
    { "SEGMENT_MANAGEMENT",         "Gestion des segments d'espace" },
    { "TABLESPACE",                 "Tablespace" },
    { "DATA_FILES",                 "Fichiers de données" },
    { "DATAFILE",                   "Fichier de données" },
    { "REDO_LOG_GROUPS",            "Groupe de fichiers de journalisation" },
    { "REDOLOG",                    "Fichier de journalisation" },
    { "ROLLBACK_SEGMENTS",          "Segments d'annulation" },
    { "CHAR_SETS",                  "Jeux de caractères" },
    { "DB_CHAR_SET",                "Jeu de caractères de la base de données" },
    { "N_CHAR_SET",                 "Jeu de caractères national" },

    { "PROGRESS_SUFFIX",            " en cours..."},
    { "CREATE_TEMPLATE_FROM_DB",    "Création d'un modèle à partir de la base de données"},
    { "SHUTDOWN_INSTANCE",          "Connexion à la base de données"},
    { "DELETE_DATAFILES",           "Suppression de l'instance et des fichiers de données"},
    { "DELETE_DATAFILES_OPS",       "Suppression des instances et des fichiers de données"},
    { "UPDATE_NET_FILES_OPS",       "Reconfiguration d'Oracle Net"},
    { "DELETE_DATABASE_MSG",        "Suppression de la base de données"},
    { "DELETE_DATABASE",            "Supprimer une base de données"},
    { "DELETE_INSTANCE_MSG",        "Suppression de l'instance"},
    { "CONFIG_DATABASE",            "Configuration de la base de données"},

    { "SUMMARY_DESC",               "Les opérations suivantes seront exécutées :\n"}, 

    { "DB_CREATION",              "Une base de données nommée \"{0}\" sera créée." }, 
    { "DB_CREATION_OPS",          "Création de la base de données nommée \"{0}\"." }, 
    { "TEMPLATE_CREATION",        "Un modèle nommé \"{0}\" sera généré." }, 
    { "SCRIPT_CREATION",          "Les scripts de création de base de données seront stockés dans \"{0}\"." }, 
    { "SCRIPT_CREATION_OPS",      "Les scripts de création de base de données de cluster seront stockés dans \"{0}\"." }, 

    { "TEMPLATE_FROM_DB_CREATION", "Génération du modèle \"{0}\" depuis la base de données source \"{1}\"."},
    { "TEMPLATE_FOR_CLONE",       "Création du modèle clone \"{0}\" depuis la base de données source \"{1}\". Les informations sur le fichier de données de ce modèle clone figureront sous \"{2}\" ."},
    { "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "Remarque : La base de données source \"{0}\" sera arrêtée pendant la création du modèle." },
    { "DB_DELETION",              "Suppression de la base de données \"{0}\"." }, 
    { "OPS_DB_DELETION",          "Suppression de la base de données \"{0}\" dont les instances \"{1}\" sont configurées sur les noeuds \"{2}\"." }, 
    { "SINGLE_INSTANCE_OPS_DB_DELETION", "Suppression de la base de données \"{0}\" dont l''instance \"{1}\" est configurée sur le noeud \"{2}\"." }, 
    { "INSTANCE_ADDITION",        "Ajout de l''instance \"{0}\" sur le noeud \"{1}\"." },
    { "INSTANCE_DELETION",        "Suppression de l''instance \"{0}\" sur le noeud \"{1}\"." },
    { "DB_CONFIGURE",             "Configuration de nouveaux paramètres pour la base de données \"{0}\"." }, 
    { "DB_CONFIGURE_RAC",         "Configuration de composants supplémentaires pour la base de données \"{0}\"." }, 
    { "DB_CONFIGURE_REG",         "Inscription de la base de données \"{0}\" auprès du service d''annuaire." }, 
    { "DB_CONFIGURE_UNREG",       "Annulation de l''inscription de la base de données \"{0}\" auprès du service d''annuaire." }, 
    { "DB_CONFIGURE_MEMORY_UPDATE", "Mettez à jour les paramètres de mémoire recommandés." }, 
    { "DELETE_TEMPLATE",          "Suppression du modèle \"{0}\"." },  // {0} - Template Name
    { "COPY_JAR",                 "Copie du fichier JAR." },
    { "UPDATE_NET_FILES",         "Mise à jour des fichiers de configuration réseau" },

    // Template Strings
    { "DATA_WAREHOUSE_DESC",        "Utilisez ce modèle pour créer une base de données préconfigurée optimisée pour le data warehouse."},
    { "GENERAL_PURPOSE_DESC",       "Utilisez ce modèle pour créer une base de données préconfigurée optimisée pour un usage général ou un traitement transactionnel."},
    { "TRANSACTION_PROCESSING_DESC","Utilisez ce modèle pour créer une base de données préconfigurée optimisée pour le traitement transactionnel."},
    { "NEW_DATABASE_DESC",          "Utilisez ce modèle pour créer une base de données personnalisée."},
    { "DATA_WAREHOUSE",             "Data Warehouse"},
    { "GENERAL_PURPOSE",            "BD généraliste ou traitement transactionnel"},
    { "NEW_DATABASE",               "Base de données personnalisée"},
    { "TRANSACTION_PROCESSING",     "Traitement transactionnel" },
    { "SERVICES_CONFIG_MESSAGE",    "Configuration des services" },
    { "POST_INSTANCE_MGMT_DESC",    "Fin de gestion de l'instance." },
    { "PLUG_DATABASE_NAME",            "Création d'une base de données pluggable" },
    { "UNPLUG_DATABASE_NAME",          "Déconnexion de la base de données" },
    { "DELETE_PLUGGABLE_DATABASE_NAME",    "Suppression de la base de données pluggable" },
    { "POST_PDBCREATION_NAME",            "Exécution de la création de la base de données pluggable" },
    { "PDB_DATA_GATHERING",        "Collecte des informations à partir de la base de données pluggable" },
    { "PDB_CONFIGURATION",         "Configuration de la base de données pluggable" },

    {"ADD_INSTANCE_COMPLETION_MESSAGE", "Ajout de l'instance terminé." },
    {"CLONE_TEMPLATE_GEN_COMP_MESSAGE", "Génération du modèle clone terminée"},
    {"CREATE_TEMPLATE_FROM_DB_COMP", "Création du modèle de base de données terminée." },
    {"CLONE_TEMPLATE_FILE_GEN_COMP", "Création du fichier de modèle terminée." },
    {"UNPLUG_DATABASE_COMP", "La déconnexion de la base de données a été effectuée." },
    {"DELETE_PLUGGABLE_DATABASE_COMP", "Suppression de la base de données pluggable terminée." },
    {"PLUG_DATABASE_COMP", "Création de la base de données pluggable terminée." },
    {"SCRIPT_GEN_PROGRESS_COMP", "Génération du script de création de base de données terminée." },
    {"CLONE_DB_CREATION_COMP", "Création de la base de données clone \"{0}\" terminée"},
    {"CREATION_COMPLETION_MESSAGE", "Création de la base de données \"{0}\" terminée."},
    {"DELETE_INSTANCE_COMP", "Suppression de l'instance terminée." },
    {"DELETE_DATABASE_COMP", "Suppression de la base de données terminée." },
    {"DBCA_GEN_COMP", "Configuration de la base de données terminée." }
  };
}
