/*
 * Supplies the Spanish display text for a database configuration assistant's progress steps,
 * summary screen, template descriptions and completion notices. It works as a
 * java.util.ResourceBundle subclass, where every row of the static table pairs a string key with
 * its translated text. ResourceBundle.getBundle picks this class by the "_es" suffix when the
 * requested locale is Spanish. The inherited lookup machinery then calls getContents, indexes the
 * rows by key, and answers getString and getObject from that index. The class holds no instance
 * state, and nothing here calls its members in a required order; the base class does all loading
 * and lookup.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Only the table and its accessor are defined here, so key search, caching and parent fallback all
 * come from ListResourceBundle. A key absent from this table is looked up in any parent bundle
 * that getBundle linked in. If no bundle in the chain has it, getString throws
 * MissingResourceException rather than returning null. Keys are case-sensitive and must match the
 * caller's key exactly.
 */
public class StringList_es extends ListResourceBundle
{
    /**
     * ListResourceBundle invokes this when it first needs a value and builds its key map from the
     * rows. A row with a null key or null value makes that load throw NullPointerException. If a
     * key appears twice, the map keeps whichever row comes later, so order matters for duplicates.
     * Today every key in the table is distinct, although some values repeat under different keys.
     * For example, CLONE_DATA_UNJARRING and CLONE_DB_CREATION_RMAN_RESTORE both map to the same
     * copying message.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy, so every bundle instance reads
        // the same rows.
        return contents;
    }
  
   /**
    * Each inner array is a two-element row, key first and Spanish text second; both are Strings,
    * though the type allows any Object value. The SCRIPT_CREATION row ends with a comma inside its
    * braces, which Java accepts in an array initializer, so that row still has length two. Values
    * containing {0}, {1} or {2} use java.text.MessageFormat pattern syntax, and formatting fills
    * them by position. For example, TEMPLATE_FOR_CLONE given three arguments yields the template
    * name, source database and data-file location in that order. Quotes shown as \" are literal
    * double quotes in the text. Strings are returned byte for byte, including the trailing newline
    * of SUMMARY_DESC and the spaces around PROGRESS_SUFFIX and CLONE_RMAN_COMPRESSION.
    */
   static final Object[][] contents =
   {
        { "DB_ENTRY_NAME",                   "Creando e iniciando instancia Oracle" },
        { "DB_CREATE_FILES_NAME",              "Creando Archivos de Base de Datos" },
        { "DB_CATALOG_NAME",                        "Creando Vistas de Diccionario de Datos" },
        { "VIR_NAME",                              "Oracle Visual Information Retrieval" },
        { "VIR_OPR_NAME",                       "Agregando Oracle Visual Information Retrieval" },
        { "TS_NAME",                              "Oracle Time Series" },
        { "TS_OPR_NAME",                       "Agregando Oracle Time Series" },
        { "REPLICATION_NAME",                       "Oracle Advanced Replication" },
        { "REPLICATION_OPR_NAME",                "Agregando Oracle Advanced Replication" },
        { "SQL_HELP_NAME",                           "Ayuda de SQL*Plus" },
        { "SQL_HELP_OPR_NAME",                    "Agregando Ayuda de SQL*Plus" },
        { "CUSTOM_SCRIPT_NAME",           "Ejecutando archivos de comandos personalizados" },
        { "POST_DB_CREATION_NAME",               "Terminando creación de base de datos" },
        { "POST_DB_CONFIGURE_NAME",              "Terminando configuración de base de datos" },
        { "PRE_DB_CONFIGURE_NAME",               "Preparando para configurar la base de datos" },
        { "POST_CDB_PDB_CREATION",               "Creando Bases de Datos de Conexión" },
        { "CREATION_PROGRESS_MESSAGE",         "Creación de la base de datos \"{0}\"" },
        { "ADD_INSTANCE_PROGRESS_MESSAGE","Agregando instancia" },
        { "SCRIPT_GEN_PROGRESS_MESSAGE",        "Generación del script de creación de base de datos" },
        { "CLONE_DATA_GATHERING",               "Recopilando información de la base de datos origen" },
        { "CLONE_DATA_JARRING",                    "Convirtiendo archivos de datos en archivos JAR" },
        { "CLONE_RMAN_COMPRESSION",    "Archivos de datos de copia de seguridad " } ,
        { "CLONE_TEMPLATE_FILE_GEN",               "Creando archivo de plantillas" },
        { "CLONE_TEMPLATE_GEN_MESSAGE",         "Generación de plantilla clónica" },
        { "CLONE_DATA_UNJARRING",               "Copiando archivos de base de datos" },
        { "CLONE_DB_CREATION_RMAN_RESTORE",               "Copiando archivos de base de datos" },        
        { "CLONE_DB_CREATION_SETUP",               "Inicializando base de datos" },
        { "CLONE_DB_CREATION",               "Creando e iniciando instancia Oracle" },
        { "CLONE_DB_CREATION_MESSAGE",         "Creación de la base de datos clónica \"{0}\"" },
        { "DATABASE_TEMPLATE",      "Plantilla de Base de Datos" },
        { "COMMON_OPTIONS",                            "Componentes de la Base de Datos" },
        { "OPTION_NAME",                             "Componente" },
        { "SELECTED",                                 "Seleccionado" },
        { "INITIAL_OPTIONS",                         "Parámetros de Inicialización" },
        { "PARAM_NAME",                             "Nombre" },
        { "VALUE",                      "Valor" },
        { "INSTANCE",                                     "Instancia" },
        { "THREAD",                                  "Thread" },
        { "FILENAME",                               "Nombre de Archivo" },
        { "SPFILE",                      "Archivo de Parámetros del Servidor" },
        { "CONTROL_FILES",                            "Archivos de Control" },
        { "CONTROLFILE",                              "Nombre" },
        { "TABLESPACES",                              "Tablespaces" },
        { "STATUS",                                  "Estado" },
        { "NAME",                                  "Nombre" },
        { "TYPE",                                  "Tipo" },
        { "SIZE_M",                                "Tamaño (M)" },
        { "SIZE_K",                                "Tamaño (K)" },
        { "EXTENT_MANAGEMENT",                         "Gestión de Extensiones" },
        { "GROUP",                                  "Grupo" },
        { "SEGMENT_MANAGEMENT",                "Gestión de Espacio de Segmento" },
        { "TABLESPACE",           "Tablespace" },
        { "DATA_FILES",                 "Archivos de Datos" },
        { "DATAFILE",                 "Archivo de Datos" },
        { "REDO_LOG_GROUPS",                   "Grupos de Redo Logs" },
        { "REDOLOG",                                   "Redo Log" },
        { "ROLLBACK_SEGMENTS",                 "Segmentos de Rollback" },
        { "CHAR_SETS",                               "Juegos de Caracteres" },
        { "DB_CHAR_SET",                               "Juego de Caracteres de la Base de Datos" },
        { "N_CHAR_SET",                               "Juego de Caracteres Nacional" },
        { "PROGRESS_SUFFIX",                " en curso..." },        
        { "CREATE_TEMPLATE_FROM_DB",                "Creando una plantilla de la base de datos" },
        { "SHUTDOWN_INSTANCE",                "Conectando a la base de datos" },
        { "DELETE_DATAFILES",                "Suprimiendo instancia y archivos de datos" },
        { "DELETE_DATAFILES_OPS",                "Suprimiendo instancias y archivos de datos" },

        { "UPDATE_NET_FILES_OPS",                "Reconfiguración de red de Oracle" },

        { "DELETE_DATABASE_MSG",                "Supresión de base de datos" },
        { "DELETE_DATABASE",                     "Suprimir Base de Datos" },
        { "DELETE_INSTANCE_MSG",                "Suprimiendo instancia" },
        { "CONFIG_DATABASE",                "Configuración de base de datos" },
        { "SUMMARY_DESC", "Se realizarán las siguientes operaciones:\n" },
        { "DB_CREATION", "Se creará una base de datos denominada \"{0}\"."},
        { "DB_CREATION_OPS", "Creación de base de datos con el nombre \"{0}\"."},
        { "TEMPLATE_CREATION","Se generará una plantilla denominada \"{0}\"."},
        { "SCRIPT_CREATION", "Los archivos de comandos de creación de bases de datos se almacenarán en \"{0}\".",},
        { "SCRIPT_CREATION_OPS", "Los archivos de comandos de creación de bases de datos de cluster se almacenarán en \"{0}\"."},
        { "TEMPLATE_FROM_DB_CREATION","Generación de la plantilla \"{0}\" de la base de datos origen \"{1}\"."},
        { "TEMPLATE_FOR_CLONE","Creación de la plantilla clónica \"{0}\" de la base de datos origen \"{1}\". La información del archivo de datos para esta plantilla clónica estará en \"{2}\"."},
        { "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO","Nota: La base de datos origen \"{0}\" se cerrará durante la creación de la plantilla."},
        { "DB_DELETION","Supresión de la base de datos \"{0}\"."},
        { "OPS_DB_DELETION","Supresión de la base de datos \"{0}\" que tiene instancias \"{1}\" configuradas en los nodos \"{2}\"."},
        { "SINGLE_INSTANCE_OPS_DB_DELETION","Supresión de la base de datos \"{0}\" que tiene la instancia \"{1}\" configurada en el nodo \"{2}\"."},
        { "INSTANCE_ADDITION","Adición de la instancia \"{0}\" en el nodo \"{1}\"."},
        { "INSTANCE_DELETION","Supresión de la instancia \"{0}\" en el nodo \"{1}\"."},
        { "DB_CONFIGURE","Configuración de nuevos valores para la base de datos \"{0}\"."},
        { "DB_CONFIGURE_RAC", "Configuración de componentes adicionales para la base de datos \"{0}\"."},
        { "DB_CONFIGURE_REG","Registrando la base de datos \"{0}\" con el servicio de directorios." },
        { "DB_CONFIGURE_UNREG","Anulación del registro de la base de datos \"{0}\" con el servicio de directorios."},
        { "DB_CONFIGURE_MEMORY_UPDATE","Actualice los parámetros de memoria recomendados."},
        { "DELETE_TEMPLATE","Suprimiendo Plantilla \"{0}\"."},
        { "COPY_JAR","Copiando Archivo Jar."},

        {"UPDATE_NET_FILES","Actualizando archivos de configuración de red"},

        {"DATA_WAREHOUSE_DESC","Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para almacenes de datos."},
        {"GENERAL_PURPOSE_DESC","Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para usos generales o procesamiento de transacciones."},
        {"TRANSACTION_PROCESSING_DESC","Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para el procesamiento de transacciones."},
        {"NEW_DATABASE_DESC","Utilice esta plantilla para crear una base de datos personalizada."},
        {"DATA_WAREHOUSE","Almacén de Datos"},
        {"GENERAL_PURPOSE","Usos Generales o Procesamiento de Transacciones"},
        {"NEW_DATABASE","Personalizar Base de Datos"},
        {"TRANSACTION_PROCESSING","Procesamiento de Transacciones"},
        {"SERVICES_CONFIG_MESSAGE","Configurando servicios"},
        { "POST_INSTANCE_MGMT_DESC","Terminando gestión de instancias." },
        { "PLUG_DATABASE_NAME", "Creando base de datos de conexión"},
        { "UNPLUG_DATABASE_NAME", "Desconectando base de datos"},
        { "DELETE_PLUGGABLE_DATABASE_NAME", "Suprimiendo base de datos de conexión" } ,
        { "POST_PDBCREATION_NAME", "Terminando creación de base de datos de conexión" },
        { "PDB_DATA_GATHERING", "Recopilando información de la base de datos de conexión" },
        { "PDB_CONFIGURATION", "Configuración de Base de Datos de Conexión" },
        { "ADD_INSTANCE_COMPLETION_MESSAGE", "Se ha terminado de agregar la instancia." },
        { "CLONE_TEMPLATE_GEN_COMP_MESSAGE", "Se ha terminado la generación de la plantilla clónica" },
        { "CREATE_TEMPLATE_FROM_DB_COMP",  "Se ha terminado la creación de la plantilla de la base de datos." },
        { "CLONE_TEMPLATE_FILE_GEN_COMP", "Se ha terminado la creación del archivo de plantilla." },
        { "UNPLUG_DATABASE_COMP", "Desconexión de base de datos completada." },
        { "DELETE_PLUGGABLE_DATABASE_COMP", "Se ha terminado de suprimir la base de datos de conexión." },
        { "PLUG_DATABASE_COMP",   "Se ha terminado la creación de la base de datos de conexión." },
        { "SCRIPT_GEN_PROGRESS_COMP", "Se ha terminado la generación del script de creación de base de datos." },
        { "CLONE_DB_CREATION_COMP", "Se ha terminado la creación de la base de datos clónica \"{0}\"" },
        { "CREATION_COMPLETION_MESSAGE", "Se ha terminado la creación de la base de datos \"{0}\"." },
        { "DELETE_INSTANCE_COMP", "Se ha terminado de suprimir la instancia." },
        { "DELETE_DATABASE_COMP", "Supresión de la base de datos terminada." },
        { "DBCA_GEN_COMP", "Se ha terminado la configuración de la base de datos." }         
             
   };
   
   
}
