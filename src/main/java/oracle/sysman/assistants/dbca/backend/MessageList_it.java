/*
 * Supplies the Italian-language text for the database configuration assistant's backend messages:
 * error texts, warnings, password prompts, command-line usage lines and completion reports. Each
 * text is looked up by a fixed English key such as "SID_EXISTS". The class extends
 * java.util.ListResourceBundle, and ResourceBundle.getBundle picks it for an Italian locale
 * because of the "_it" suffix on the base name. A key missing here is resolved through the parent
 * bundle chain under the standard ResourceBundle rules. The only state is the static contents
 * array. getContents hands that array to ListResourceBundle, which builds its key-to-text map from
 * it on the first lookup.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Each entry in contents is a two-element row: a String key, then its Italian text. Several texts
 * are split into adjacent literals joined with + only to keep source lines short, so the stored
 * value is one String. Texts with placeholders follow java.text.MessageFormat syntax: {n} is the
 * n-th argument, and a doubled apostrophe stands for one literal apostrophe. For example,
 * "ADD_INSTANCE_COMPLETE" with arguments "db1" and "nodo2" formats to: Aggiunta dell'istanza "db1"
 * sul nodo "nodo2" riuscita. Texts with no placeholders, such as "CANCEL_MSG", write the
 * apostrophe once. A new key must be unique within the array.
 */
public class MessageList_it extends ListResourceBundle
{
  /**
   * <br> Get the contents of the Resource bundle
   * @return The resources
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call. ListResourceBundle reads it when it first needs
    // a lookup and copies every row into its map. A row whose key or value is null would raise a
    // NullPointerException at that point. Because the map is filled from the array in order, a
    // repeated key keeps only its last text. A getString call for a key that is in neither this
    // array nor a parent bundle throws MissingResourceException. In the row
    // "CANNOT_DELETE_ONLY_PREFERRED_INSTANCE", the pattern ''{0}'' with argument "svc1" formats to
    // 'svc1', keeping the single quotes around the substituted service name.
    return contents;
  }

  // keys and values
  static final Object[][] contents =
  {
    {
      "NO_OPS_DATABASE", 
      "Nel cluster non è stato rilevato alcun database cluster. È possibile eseguire operazioni di gestione delle istanze solo dopo la creazione di almeno un database cluster"
    }
    ,
    {
      "INSTANCE_NAME_NULL", 
      "Non è stato specificato un nome di istanza. Immettere il nuovo nome di istanza, che deve essere costituito dal nome del database e dall'ID thread dell'istanza del nuovo nodo"
    }
    ,
    {
      "INSTANCE_NOT_EXIST", 
      "Il nome di istanza {0} non esiste nel database cluster. Specificare un nome di istanza valido e ripetere l''operazione."
    }
    ,
    {
      "INSTANCE_DELETE_NAME_NULL", 
      "Non è selezionata alcuna istanza. Selezionare il nome dell'istanza da eliminare"
    }
    ,
    {
      "NODE_NAME_NULL", 
      "Non è selezionato alcun nodo. Selezionare un nodo per la nuova istanza"
    }
    ,
    {
      "CAN_NOT_USE_ASM", 
      "Impossibile utilizzare ASM per la memoria database. Causa: "
    }
    ,
    {
      "NO_DISKGROUPS_FOUND", 
      "Nessun gruppo di dischi trovato. "
    }
    ,
    {
      "NO_NODE_SELECTED", 
      "Non è selezionato alcun nodo. Selezionare un nodo su cui aggiungere la nuova istanza"
    }
    ,
    {
      "SKIP_VALIDATION", 
      "ignora i controlli dei prerequisiti per l'operazione corrente"
    }
    ,
    {
      "NO_NODE_AVAILABLE", 
      "Nessun nodo disponibile per l''aggiunta di un''istanza poiché il database \"{0}\" già possiede delle istanze su tutti i nodi del cluster. Impossibile aggiungere una nuova istanza a questo database utilizzando l''Assistente alla configurazione del database."
    }
    ,
    {
      "OPS_NAME_NULL", 
      "Il nome del database cluster non è stato immesso. Selezionare un database cluster per eseguire un'operazione di gestione delle istanze"
    }
    ,
    {
      "ACTIVE_INSTANCE_DELETE_WARNING", 
      "L'istanza che si sta eliminando è attiva, tutti gli oggetti di memorizzazione associati all'istanza verranno eliminati"
    }
    ,
    {
      "INACTIVE_INSTANCE_DELETE_WARNING", 
      "L'istanza che si sta eliminando non è attiva, nessun oggetto di memorizzazione associato all'istanza verrà eliminato"
    }
    ,
    {
      "NO_ACTIVE_INSTANCE", 
      "Errore: non è in esecuzione alcuna istanza del database cluster"
    }
    ,
    {
      "ASM_PASSWORD_VERIFICATION_ERROR", 
      "Impossibile convalidare la password ASMSNMP a causa del seguente errore: \"{0}\". Continuare? Se si continua, ASM non verrà configurato in modo da essere controllato da Database Control."
    }
    ,
    {
      "JDBC_CONNECTION_ERROR", 
      "Impossibile stabilire la connessione al database poiché il listener potrebbe essere inattivo. Assicurarsi che il servizio sia registrato su un listener e che questo sia attivo."
    }
    ,
    {
      "UNABLE_TO_CONNECT_TO_DATABASE", 
      "Impossibile connettersi al database. Fornire un nome utente e una password validi con privilegi SYSDBA e riprovare."
    }
    ,
    {
      "SYS_PASSWORD_PROMPT", 
      "Immettere la password utente SYS: "
    }
    ,
    {
      "SYSTEM_PASSWORD_PROMPT", 
      "Immettere la password utente SYSTEM: "
    }
    ,
    {
      "DBSNMP_PASSWORD_PROMPT", 
      "Immettere la password utente DBSNMP: "
    }
    ,
    {
      "SYSMAN_PASSWORD_PROMPT", 
      "Immettere la password utente SYSMAN: "
    }
    ,
    {
      "SYSDBA_PASSWORD_PROMPT", 
      "Immettere la password utente SYSDBA: "
    }
    ,
    {
      "ASMSYS_PASSWORD_PROMPT", 
      "Immettere la password utente ASMSNMP: "
    }
    ,
    {
      "HOSTUSER_PASSWORD_PROMPT", 
      "Immettere la password utente EM: "
    }
    ,
    {
      "WALLET_PASSWORD_PROMPT", 
      "Immettere la password Oracle Wallet: "
    }
    ,
    {
      "DIRSERVICE_PASSWORD_PROMPT", 
      "Immettere la password del servizio di directory: "
    }
    ,
    {
      "DVOWNER_PASSWORD_PROMPT", 
      "Immettere la password del proprietario di Database Vault: "
    }
    ,
    {
      "DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT", 
      "Immettere la password dell'Account Manager di Database Vault: "
    }
    ,
    {
      "SERVICE_USER_PASSWORD_PROMPT", 
      "Immettere la password utente della Oracle home: "
    }
    ,
    {
      "PDB_ADMIN_PASSWORD_PROMPT", 
      "Immettere la password utente PDBADMIN: " 
    }
    ,
    {
      "LBACSYS_PASSWORD_PROMPT", 
      "Immettere la password utente LBACSYS: " 
    }
    ,
    {
      "DBCA_LAUNCH_FROM_HUB", 
      "In un ambiente di tipo Flex Cluster, l'Assistente alla configurazione del database può essere richiamato solo da un nodo HUB." 
    }
    ,
    {
      "SPECIFY_LBACSYS_PWD", 
      "Specificare la password LBACSYS" 
    }
    ,
    {
      "USER_PASSWORD_VALIDATION_ERROR", 
      "Errore durante la convalida delle credenziali {0} - \n {1}" 
    }
    ,
    {
      "RAW_DEVICE_NO_FILE_ENTERED", 
      "{0} non sono stati immessi. Immettere i valori nel foglio delle proprietà della pagina della memorizzazione per i control file."
    }
    ,
    {
      "RAW_DEVICE_INVALID_FILE", 
      "{0} \"{1}\" non è un''unità raw valida"
    }
    ,
    {
      "CANNOT_VALIDATE_RAW_DEVICE", 
      "Verifica convalida unità raw per {0} \"{1}\" non riuscita, {2}"
    }
    ,
    {
      "SPFILE_NOT_ENTERED", 
      "Il file parametri di inizializzazione persistenti (spfile) non è stato specificato. Immettere un nome di unità raw valido con il percorso completo."
    }
    ,
    {
      "SPFILE_VERIFY_LOC", 
      "Verificare la posizione spfile/pfile prima di continuare."
    }
    ,
    {
      "SPFILE_VALIDATE_FAILED_NODELISTLENGTH", 
      "Impossibile determinare la condivisione del file dei parametri del server in {0} in quanto il numero dei nodi selezionati è pari a 1. Continuare con questa posizione spfile? In caso contrario, è possibile modificare la posizione spfile/pfile nella scheda File dei parametri."
    }
    ,
    {
      "FILE_SYSTEM_NOT_ALLOWED", 
      "L'utilizzo dei file di dati dei file system non cluster non è consentito nel database cluster Oracle. Specificare le unità raw condivise o i file di file system cluster condivisi per tutti i file di dati."
    }
    ,
    {
      "DATAFILE_MIXTURE_NOT_ALLOWED", 
      "Tutti i file di dati in un database cluster devono essere unità raw o file di file system cluster condivisi ma non entrambi."
    }
    ,
    {
      "SPFILE_ERROR", 
      "Il nome \"{0}\" immesso per il file parametri di inizializzazione persistenti (spfile) non corrisponde a un''unità raw valida. Immettere un nome di unità raw valido con il percorso completo."
    }
    ,
    {
      "ATLEAST_ONE_NORMAL_POOL", 
      "È necessario selezionare almeno un pool di server della categoria hub."
    }
    ,
    {
      "ATLEAST_ONE_CREATE_OPTION", 
      "Selezionare almeno un'opzione di creazione."
    }
    ,
    {
      "INSTANCE_NOT_SELECTED_FOR_DELETION", 
      "Selezionare un'istanza valida da eliminare."
    }
    ,
    {
      "LOCAL_INSTANCE_DELETE_WARNING", 
      "L''istanza \"{0}\" è locale. Impossibile eliminare l''istanza locale. Provare a eseguire questa operazione da un altro nodo nel cluster."
    }
    ,
    {
      "LAST_INSTANCE_DELETION_ERROR", 
      "Impossibile eliminare l'ultima istanza. Utilizzare la funzione di eliminazione del database per eliminare l'istanza e il database."
    }
    ,
    {
      "DBCA_INSTANCE_DELETION_NODELIST_MISMATCH", 
      "L''istanza \"{0}\" non è in esecuzione sul nodo \"{1}\".Specificare i valori corretti per il nome dell''istanza e il nodo corrispondente."
    }
    ,
    {
      "DBCA_MESSAGE_TITLE", 
      "Assistente alla configurazione del database"
    }
    ,
    {
      "DBCA_ERROR_MESSAGE_TITLE", 
      "Assistente alla configurazione del database: ERRORE"
    }
    ,
    {
      "DBCA_WARNING_MESSAGE_TITLE", 
      "Assistente alla configurazione del database: Avvertenza"
    }
    ,
    {
      "DS_CREATE_ERROR", 
      "Impossibile creare la voce di database nel servizio di directory."
    }
    ,
    {
      "CARDINALITY_IS_NUMBER", 
      "Per Cardinalità è previsto un numero."
    }
    ,
    {
      "DS_DELETE_ERROR", 
      "Impossibile eliminare la voce di database dal servizio di directory."
    }
    ,
    {
      "DS_AUTHENTICATION_ERROR", 
      "Credenziali del servizio di directory non valide."
    }
    ,
    {
      "DS_ACCESS_CTL_ERROR", 
      "Violazione dell'accesso al servizio di directory."
    }
    ,
    {
      "DS_UNKNOWN_ERROR", 
      "Errore sconosciuto durante il tentativo di accedere al servizio di directory."
    }
    ,
    {
      "SID_EMPTY", 
      "Non è stato immesso il SID (ID di sistema) Oracle. Specificare un SID valido."
    }
    ,
    {
      "USER_NAME_EMPTY", 
      "Non è stato immesso il nome utente. Immettere un nome utente valido."
    }
    ,
    {
      "PASSWORD_EMPTY", 
      "Non è stata immessa la password. Immettere una password valida."
    }
    ,
    {
      "CLONE_JAR_LOCATION_EMPTY", 
      "La destinazione dei file di dati non è valida. Specificare una destinazione valida per i file di dati."
    }
    ,
    {
      "INCORRECT_VARIABLE_FORMAT", 
      "Formato delle variabili non corretto. Utilizzare il formato <variable_name> per definire le variabili."
    }
    ,
    {
      "VARIABLE_NOT_DEFINED", 
      "Variabile \"{0}\" non definita."
    }
    ,
    {
      "SID_EXISTS", 
      "Il SID (ID di sistema) Oracle \"{0}\" esiste già. Specificare un altro SID."
    }
    ,
    {
      "CLUSTER_DB_EXISTS", 
      "Database cluster (DB_NAME) \"{0}\" già esistente. Specificare un DB_NAME diverso."
    }
    ,
    {
      "SID_DOES_NOT_EXIST", 
      "L'identificativo di sistema (SID) Oracle non esiste."
    }
    ,
    {
      "DIR_CREATE_ERROR", 
      "Impossibile creare la directory \"{0}\"."
    }
    ,
    {
      "CLONE_TEMPLATE_GEN_COMPLETE", 
      "La generazione del modello della copia del database \"{0}\" è stata eseguita correttamente."
    }
    ,
    {
      "SCRIPT_GEN_COMPLETE", 
      "La generazione dello script \"{0}\" è stata eseguita correttamente."
    }
    ,
    {
      "PARRALLELISM_NUMBER", 
      "Il valore del parallelismo deve essere un numero."
    }
    ,
    {
      "MAXSETSIZE_USAGE", 
      "Dimensione massima backup set (MB)"
    }
    ,
    {
      "PARALLELISM_USAGE", 
      "Valore parallelismo"
    }
    ,
    {
      "MAXSETSIZE_NUMBER", 
      "La dimensione massima del backup set deve essere un numero."
    }
    ,
    {
      "DB_CREATION_COMPLETE", 
      "Creazione del database completata. Per i dettagli, vedere i file di log in {0}.\n\n"
      + "Informazioni database:\n\n"
      + " nome database globale:  {1}\n"
      + "  identificativo di sistema database (SID):  {2}\n"
      + "  password account SYS:  {3}\n"
      + " password account SYSTEM:  {4}.\n"
      + "Nota: tutti gli altri account di database sono stati bloccati. SI RACCOMANDA di modificare le password predefinite di tutti gli utenti."
    }
    ,
    {
      "TEMPLATE_CREATION_COMPLETE", 
      "Creazione del modello \"{0}\" completata."
    }
    ,
    {
      "CLONE_DB_CREATION_COMPLETE", 
      "Creazione della copia del database completata. Per i dettagli, vedere il file di log in {0}.\n\n"
      + "Informazioni database:\n\n"
      + " nome database globale:  {1}\n"
      + " identificativo di sistema database (SID):  {2}\n"
      + " password account SYS: {3}\n"
      + " password account SYSTEM:  {4}"
    }
    ,
    {
      "CLONE_DATAFILE_JAR_AS_DIR_EXISTS", 
      "Una directory \n"
      + "\"{0}\"\n"
      + "esiste già.\n"
      + "Impossibile creare un file con il nome \n"
      + "\"{0}\"\n"
      + "contenente le informazioni dei file di dati per il modello di copia \"{1}\".\n"
      + "Rinominare o eliminare questa directory oppure cambiare il nome del modello per procedere con la creazione del modello di copia \"{1}\""
    }
    ,
    {
      "CLONE_DATAFILE_JAR_EXISTS", 
      "Un file \"{0}\" esiste già.\n"
      + "Impossibile creare un file contenente le informazioni dei file di dati per il modello di copia \"{1}\".\n"
      + "Sostituire il file esistente?"
    }
    ,
    {
      "TEMPLATE_FILE_EXISTS", 
      "Un file modello \"{0}\" esiste già. Si desidera sostituire il file esistente?"
    }
    ,
    {
      "CLONE_TEMPLATE_FAILURE_JAR_EXISTS", 
      "La generazione del modello della copia del database \"{0}\" è stata interrotta perché il file \"{0}\" contenente le informazioni dei file di dati per il modello di copia non può essere creato."
    }
    ,
    {
      "TEMPALTE_XML_SYNTACTICALLY_INCORRECT", 
      "File modello \"{0}\" non valido. I dati del modello non hanno il formato previsto."
    }
    ,
    {
      "CANCEL_MSG", 
      "Annullamento dell'operazione in corso. Attendere"
    }
    ,
    {
      "SILENT_PROGRESS_ARE_EXCLUSIVE", 
      "I flag \"SILENT\" e \"PROGRESS_ONLY\" si escludono reciprocamente. Non possono essere utilizzati contemporaneamente."
    }
    ,
    {
      "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND", 
      "Per il comando \"{0}\" non sono disponibili tutte le opzioni richieste."
    }
    ,
    {
      "INVALID_COMMAND", 
      "{0} è un argomento della riga di comando non valido."
    }
    ,
    {
      "ASM_COMMAND_NOT_SUPPORTED", 
      "Questa operazione non è più supportata. Per eliminare ASM, utilizzare l'assistente ASMCA (Automatic Storage Management Configuration Assistant) dalla home di Grid Infrastructure o clusterware."
    }
    ,
    {
      "INVALID_VALUE_FOR_COMMAND", 
      "\"{0}\" è un valore non valido per l''opzione \"{1}\"."
    }
    ,
    {
      "REFER_MANUAL", 
      "Per i dettagli fare riferimento al manuale."
    }
    ,
    {
      "USAGE_TEXT", 
      "Per i dettagli fare riferimento al manuale.\nÈ possibile immettere uno dei seguenti comandi:"
    }
    ,
    {
      "PQ_CARDINALITY", 
      "Specificare la cardinalità di query parallela per il nuovo pool di query parallela da creare"
    }
    ,
    {
      "PQ_POOL_NAME_DESC", 
      "Nome pool di query parallela. Specificare un singolo nome di pool di server in caso di creazione di un nuovo pool di server e una lista separata da virgole in caso di pool di server esistenti."
    }
    ,
    {
      "NO_PQ", 
      "Le opzioni del pool di server di query parallela non possono essere specificate in questo cluster. È possibile specificarle solo in un Flex Cluster."
    }
    ,
    {
      "CREATE_DB_COMMAND", 
      "Creare un database specificando i seguenti parametri:"
    }
    ,
    {
      "DELETE_DB_COMMAND", 
      "Eliminare un database specificando i seguenti parametri:"
    }
    ,
    {
      "EXISTING_TEMPLATE_USAGE", 
      "nome di un modello esistente nella posizione predefinita o percorso completo del modello"
    }
    ,
    {
      "GDBNAME_USAGE", 
      "nome database globale"
    }
    ,
    {
      "SERVICE_CENTRIC_USAGE", 
      "Database gestito tramite criteri o tramite amministratore. Il valore predefinito è database gestito tramite amministratore."
    }
    ,
    {
      "CREATE_SERVERPOOL_USAGE", 
      "Consente di creare il pool di server che verrà utilizzato dal database da creare"
    }
    ,
    {
      "FORCE_CREATE_SERVERPOOL_USAGE", 
      "Consente di creare in modo forzato un pool di server quando non sono disponibili server liberi sufficienti. Ciò può avere effetto sul database già in esecuzione."
    }
    ,
    {
      "SERVERPOOL_NAME_USAGE", 
      "Specificare un singolo nome di pool di server in caso di creazione di un nuovo pool di server e una lista separata da virgole in caso di pool di server esistenti"
    }
    ,
    {
      "CARDINALITY_USAGE", 
      "Specificare la cardinalità per il nuovo pool di server da creare. Il valore predefinito è rappresentato dal numero dei nodi qualificati."
    }
    ,
    {
      "SID_USAGE", 
      "identificativo di sistema database"
    }
    ,
    {
      "INIT_FAILED", 
      "L''Assistente alla configurazione del database non ha rilevato le opzioni per questa installazione Oracle.\n"
      + "{0}\n"
      + "A causa di questo errore alcune funzioni dell''Assistente alla configurazione del database non saranno disponibili. Continuare?"
    }
    ,
    {
      "SYS_PASSWORD_USAGE", 
      "Password dell'utente SYS"
    }
    ,
    {
      "SYSTEM_PASSWORD_USAGE", 
      "password dell'utente SYSTEM"
    }
    ,
    {
      "EM_CONFIGURATION_USAGE", 
      "DBEXPRESS|CENTRAL|BOTH|NONE"
    }
    ,
    {
      "PDB_EM_CONFIGURATION_USAGE", 
      "DBEXPRESS|NONE"
    }
    ,
    {
      "SYSMAN_PASSWORD_USAGE", 
      "Password dell'utente SYSMAN"
    }
    ,
    {
      "DBSNMP_PASSWORD_USAGE", 
      "Password dell'utente DBSNMP"
    }
    ,
    {
      "HOST_USERNAME_USAGE", 
      "Nome utente host per il job di backup EM"
    }
    ,
    {
      "HOST_PASSWORD_USAGE", 
      "Password utente host per il job di backup EM"
    }
    ,
    {
      "BACKUP_SCHEDULE_USAGE", 
      "Pianificazione del backup giornaliero nel formato hh:mm"
    }
    ,
    {
      "AGENT_HOME_USAGE", 
      "Home dell'agente centrale di Enterprise Manager"
    }
    ,
    {
      "AGENT_PORT_USAGE", 
      "Porta dell'agente centrale di Enterprise Manager"
    }
    ,
    {
      "OMS_HOST_USAGE", 
      "Nome host del server di gestione EM"
    }
    ,
    {
      "OMS_PORT_USAGE", 
      "Numero di porta del server di gestione EM"
    }
    ,
    {
      "OMS_USER_NAME_USAGE", 
      "Nome dell'utente amministratore EM per aggiungere o modificare destinazioni"
    }
    ,
    {
      "OMS_PASSWORD_USAGE", 
      "Password utente amministratore EM"
    }
    ,
    {
      "EM_EXPRESS_PORT_USAGE", 
      "Numero porta EM Database Express"
    }
    ,
    {
      "ASM_PASSWORD_USAGE", 
      "Password ASMSNMP per il controllo di ASM"
    }
    ,
    {
      "SMTP_SERVER_USAGE", 
      "Server di posta in uscita (SMTP) per le notifiche di posta elettronica"
    }
    ,
    {
      "EMAIL_ADDRESS_USAGE", 
      "Indirizzo di posta elettronica per le notifiche di posta elettronica"
    }
    ,
    {
      "CONFIGURE_DB_COMMAND", 
      "Configurare un database specificando i seguenti parametri:"
    }
    ,
    {
      "CONFIGURE_DG_COMMAND", 
      "Configurare i gruppi di dischi ASM specificando i seguenti parametri:"
    }
    ,
    {
      "NO_ASM_ADMIN", 
      "Per creare un'istanza ASM, occorre che l'autenticazione del sistema operativo sia abilitata in modo da connettersi come utente con privilegio di sistema SYSASM. Vedere la Guida all'installazione per i dettagli su come abilitare l'autenticazione del sistema operativo per l'utente SYSASM."
    }
    ,
    {
      "LISTENER_NOT_RUNNING_WARNING", 
      "Per configurare il database con Database Control occorre configurare un listener nella Oracle home corrente.\nPer continuare, eseguire Netca per configurare un listener. Alternativamente, si può scegliere di continuare senza configurare Database Control."
    }
    ,
    {
      "GI_LISTENER_NOT_RUNNING_WARNING", 
      "Per configurare il database con Database Control occorre configurare un listener nella Oracle home corrente o nella home di Grid Infrastructure.\nPer continuare, eseguire Netca per configurare un listener. Alternativamente, si può scegliere di continuare senza configurare Database Control."
    }
    ,
    {
      "DEF_LISTENER_NOT_RUNNING_WARNING", 
      "Per la creazione di un database abilitato per Oracle Restart è necessario un listener predefinito configurato e in esecuzione nella home di Grid Infrastructure. Prima di continuare, utilizzare NETCA nella home di Grid Infrastructure - \"{0}\" per configurare un listener."
    }
    ,
    {
      "RAC_DEF_LISTENER_NOT_RUNNING_WARNING", 
      "Per la creazione di un database cluster è necessario un listener predefinito configurato e in esecuzione nella home di Grid Infrastructure. Prima di continuare, utilizzare NETCA nella home di Grid Infrastructure - \"{0}\" per configurare un listener."
    }
    ,
    {
      "SCAN_LISTENER_NOT_RUNNING_WARNING", 
      "Il listener scansione non viene eseguito dalla home di Grid Infrastructure. Continuare?"
    }
    ,
    {
      "USER_ABORT_RUN_NETCA", 
      "L'operazione verrà interrotta. Eseguire nuovamente DBCA dopo aver eseguito correttamente NetCA."
    }
    ,
    {
      "REMOVE_XDB_SELECTION", 
      "Il componente Oracle XML DB è utilizzato da molti package forniti dalla Oracle quali UTL_TCP, UTL_HTTP, UTL_SMTP, UTL_MAIL e UTL_INADDR. È inoltre utilizzato da altri componenti Oracle quali Oracle Application Express e Oracle Multimedia. Se si deseleziona l'opzione del database Oracle XML, non sarà possibile utilizzare questi package e componenti nelle applicazioni del database. \n\n"
      + "Si è certi di voler deselezionare Oracle XML Database?"
    }
    ,
    {
      "ORACLE_BASE_WARNING", 
      "Il valore ORACLE_BASE nell''ambiente \"{0}\" in uso è diverso da quello specificato durante l''installazione \"{1}\". DBCA usa il valore ORACLE_BASE dalla variabile di ambiente per derivare le posizioni predefinite dei file e i parametri di inizializzazione per il database. Si è certi di voler usare la nuova impostazione ORACLE_BASE?"
    }
    ,
    {
      "SID_USAGE_RAC", 
      "prefisso dell'identificativo di sistema del database"
    }
    ,
    {
      "DATAFILE_DEST_USAGE", 
      "directory di destinazione per tutti i file del database."
    }
    ,
    {
      "RECOVERY_DEST_USAGE", 
      "directory di destinazione per tutti i file di recupero. Specificare \"NONE\" per disabilitare l'area di recupero rapido."
    }
    ,
    {
      "DATAFILE_MAPPING_USAGE", 
      "un file di testo contenente mapping di oggetti del database quali control file, tablespace, redo log file e spfile ai nomi di file delle unità raw corrispondenti nel formato nome=valore."
    }
    ,
    {
      "REDOLOG_FILESIZE_USAGE", 
      "la dimensione di ciascun redo log file in megabyte"
    }
    ,
    {
      "SCRIPTFILE_DEST", 
      "destinazione per tutti i file di script"
    }
    ,
    {
      "GENERATE_SCRIPT_NOT_SUPPORTED", 
      "{0} è un modello di partenza. La generazione di script mediante i modelli di partenza non è supportata."
    }
    ,
    {
      "DB_CREATE_DATAFILE_JAR_USAGE", 
      "posizione del file di dati jar, utilizzato solo per la creazione della copia del database"
    }
    ,
    {
      "CHAR_SET_USAGE", 
      "set di caratteri per il database"
    }
    ,
    {
      "NODE_LIST_USAGE", 
      "nomi dei nodi separati da virgola per il database"
    }
    ,
    {
      "ADD_INSTANCE_COMMAND", 
      "Aggiungere un'istanza a un database cluster specificando i seguenti parametri:"
    }
    ,
    {
      "NEW_INSTANCE_USAGE", 
      "nome istanza per la nuova istanza da aggiungere"
    }
    ,
    {
      "NEW_NODE_USAGE", 
      "nome nodo per la nuova istanza da aggiungere"
    }
    ,
    {
      "DELETE_INSTANCE_COMMAND", 
      "Eliminare un'istanza da un database cluster specificando i seguenti parametri:"
    }
    ,
    {
      "DELETE_INSTANCE_USAGE", 
      "nome istanza per la nuova istanza da rimuovere"
    }
    ,
    {
      "DELETE_NODE_USAGE", 
      "nome nodo per l'istanza da rimuovere"
    }
    ,
    {
      "N_CHAR_SET_USAGE", 
      "set di caratteri nazionali per il database"
    }
    ,
    {
      "DIR_USER_USAGE", 
      "nome utente per il servizio di directory"
    }
    ,
    {
      "DIR_PSWD_USAGE", 
      "password per il servizio di directory "
    }
    ,
    {
      "DV_USAGE", 
      "Specificare \"true\" per configurare e abilitare Database Vault "
    }
    ,
    {
      "DV_USER_NAME_USAGE", 
      "Specificare il nome utente proprietario di Database Vault"
    }
    ,
    {
      "DV_PASSWORD_USAGE", 
      "Specificare la password del proprietario di Database Vault"
    }
    ,
    {
      "DV_ACCT_MANAGER_USAGE", 
      "Specificare un Account Manager di Database Vault distinto "
    }
    ,
    {
      "DV_ACCT_MANAGER_PASSWORD_USAGE", 
      "Specificare la password dell'Account Manager di Database Vault"
    }
    ,
    {
      "CVU_CHECK_USAGE", 
      "Specificare \"true\" per eseguire i controlli CVU (Cluster Verification Utility) periodicamente nell'ambiente cluster"
    }
    ,
    {
      "OLS_USAGE", 
      "Specificare \"true\" per configurare e abilitare Oracle Label Security "
    }
    ,
    {
      "WALLET_PSWD_USAGE", 
      "password per il wallet del database "
    }
    ,
    {
      "ADD_OPTION_USAGE", 
      "Specificare una qualsiasi delle seguenti opzioni DB sotto forma di lista separata da virgole: JSERVER | ORACLE_TEXT | IMEDIA | CWMLITE | SPATIAL | OMS | APEX | DV"
    }
    ,
    {
      "LISTENERS_USAGE", 
      "lista dei listener con cui configurare il database"
    }
    ,
    {
      "VARS_FILE_USAGE", 
      "nome file per la coppia variabile-valore per le variabili del modello"
    }
    ,
    {
      "COMMA_NV_PAIR_USAGE", 
      "lista separata da virgole di coppie nome=valore"
    }
    ,
    {
      "MEM_PERCENT_USAGE", 
      "percentuale di memoria fisica per Oracle"
    }
    ,
    {
      "ADD_INSTANCE_ERROR", 
      "Il nodo selezionato fa già parte di un pool di server \"{0}\" esistente che ospita i database gestiti da criteri. Se si aggiunge un''istanza a questo nodo, tutti i database gestiti da criteri in esecuzione sul nodo vengono disattivati."
    }
    ,
    {
      "SELECT_NODES", 
      "Selezionare i nodi per la creazione del database. Il nodo locale deve essere sempre selezionato."
    }
    ,
    {
      "TOTAL_MEM_USAGE", 
      "memoria allocata per Oracle in MB"
    }
    ,
    {
      "VALID_DV_MANAGER_PASSWORD", 
      "Specificare password valide per l'Account Manager."
    }
    ,
    {
      "DV_MANAGER_PASSWORD_MATCH", 
      "Le password dell'Account Manager non corrispondono. Riconfermare le password dell'Account Manager."
    }
    ,
    {
      "DV_MANAGER_PASSWORD_SAME", 
      "La password dell'Account Manager di Database Vault non può essere uguale al proprietario di Database Vault o all'Account Manager di Database Vault. Specificare una password valida per l'Account Manager di Database Vault."
    }
    ,
    {
      "DV_MANAGER_PASSWORD_INVALID", 
      "La password dell'Account Manager non può contenere caratteri ripetuti. Specificare una password valida per l'Account Manager."
    }
    ,
    {
      "DV_MANAGER_PASSWORD_RULE", 
      "La password dell'Account Manager deve avere una lunghezza minima di 8 caratteri e una lunghezza massima di 30 caratteri. Inoltre, la password deve contenere almeno un carattere alfabetico, una cifra e un carattere non alfanumerico. Il carattere non alfanumerico deve essere uno dei seguenti: cancelletto (#), percentuale (%), accento circonflesso (^), lineetta (-), carattere di sottolineatura (_), segno più (+), tilde (~), parentesi quadra sinistra ([), parentesi quadra destra (]), punto (.) o virgola (,). Specificare una password valida per l'Account Manager."
    }
    ,
    {
      "VALID_DV_OWNER_PASSWORD", 
      "Specificare password valide per il proprietario di Database Vault."
    }
    ,
    {
      "DV_OWNER_PASSWORD_MATCH", 
      "Le password del proprietario di Database Vault non corrispondono. Riconfermare le password del proprietario di Database Vault."
    }
    ,
    {
      "DV_OWNER_PASSWORD_SAME", 
      "La password del proprietario di Database Vault non può essere uguale al proprietario di Database Vault o all'Account Manager di Database Vault. Specificare una password valida per il proprietario di Database Vault."
    }
    ,
    {
      "DV_OWNER_PASSWORD_INVALID", 
      "La password del proprietario di Database Vault non può contenere caratteri ripetuti. Specificare una password valida per il proprietario di Database Vault."
    }
    ,
    {
      "DV_OWNER_PASSWORD_RULE", 
      "La password del proprietario di Database Vault deve avere una lunghezza minima di 8 caratteri e una lunghezza massima di 30 caratteri. Inoltre, la password deve contenere almeno un carattere alfabetico, una cifra e un carattere non alfanumerico. Il carattere non alfanumerico deve essere uno dei seguenti: cancelletto (#), percentuale (%), accento circonflesso (^), lineetta (-), carattere di sottolineatura (_), segno più (+), tilde (~), parentesi quadra sinistra ([), parentesi quadra destra (]), punto (.) o virgola (,). Specificare una password valida per il proprietario di Database Vault."
    }
    ,
    {
      "DV_MANAGER_MESSAGE", 
      "Specificare un Account Manager di Database Vault valido."
    }
    ,
    {
      "DV_MANAGER_LENGTH", 
      "Il nome utente dell'Account Manager di Database Vault deve avere una lunghezza minima di 2 caratteri e una lunghezza massima di 30 caratteri e non può contenere caratteri speciali, ad esempio $ o %. Specificare un nome utente valido per l'Account Manager di Database Vault."
    }
    ,
    {
      "DV_MANAGER_SAME", 
      "L'Account Manager di Database Vault non può essere uguale al proprietario di Database Vault."
    }
    ,
    {
      "DV_MANAGER_CONFLICT", 
      "L'Account Manager di Database Vault specificato è in conflitto con un account di database o un ruolo di database esistente. Specificare un valore diverso per l'Account Manager di Database Vault."
    }
    ,
    {
      "DV_OWNER_MESSAGE", 
      "Specificare un proprietario di Database Vault valido."
    }
    ,
    {
      "DV_OWNER_LENGTH", 
      "Il nome utente del proprietario di Database Vault deve avere una lunghezza minima di 2 caratteri e una lunghezza massima di 30 caratteri e non può contenere caratteri speciali, ad esempio $ o %. Specificare un nome utente valido per il proprietario di Database Vault."
    }
    ,
    {
      "DV_OWNER_CONFLICT", 
      "Il proprietario di Database Vault specificato è in conflitto con un account di database o un ruolo di database esistente. Specificare un valore diverso per il proprietario di Database Vault."
    }
    ,
    {
      "CONTAINER_COMMON_USER_START", 
      "L'utente specificato verrà creato come utente comune nel database contenitore. Il nome dell'utente comune non deve iniziare con 'C##'."
    }
    ,
    {
      "PDB_USER_START", 
      "L'utente specificato verrà creato come utente locale nel database collegabile. L'utente locale non deve iniziare con 'C##'."
    }
    ,
    {
      "INVALID_LOCAL_USER_NAME", 
      "Nome utente non valido. Il nome utente deve iniziare con 'C##'."
    }
    ,
    {
      "CREATE_TMPLT_FROM_DB_COMMAND", 
      "Creare un modello da un database esistente specificando i seguenti parametri:"
    }
    ,
    {
      "CREATE_CLONE_TMPLT_COMMAND", 
      "Creare un modello di copia da un database esistente specificando i seguenti parametri:"
    }
    ,
    {
      "CLONE_SOURCE_DB_USAGE", 
      "Nome univoco del database RAC e SID del database a istanza singola"
    }
    ,
    {
      "CLONE_SOURCE_DB_USAGE_RAC", 
      "instance_name locale del database di origine"
    }
    ,
    {
      "DELETE_SOURCE_DB_USAGE", 
      "sid del database origine"
    }
    ,
    {
      "DELETE_SOURCE_DB_USAGE_RAC", 
      "Nome univoco del database RAC e SID del database a istanza singola"
    }
    ,
    {
      "DELETE_SID_USAGE_RAC", 
      "instance_name locale del database di origine"
    }
    ,
    {
      "SOURCE_DB_USAGE", 
      "Nome univoco del database RAC e SID del database a istanza singola"
    }
    ,
    {
      "SYS_DBA_USER_USAGE", 
      "nome utente con privilegi SYSDBA"
    }
    ,
    {
      "SYS_DBA_PSWD_USAGE", 
      "password per il nome utente sysDBAUserName"
    }
    ,
    {
      "CONN_STRING_USAGE", 
      "Stringa EZCONNECT per la connessione a un database remoto, ad esempio \"host:porta/nomeservizio\""
    }
    ,
    {
      "NEW_TEMPLATE_USAGE", 
      "nome nuovo modello"
    }
    ,
    {
      "CLONE_TMPLT_DATAFILE_JAR_USAGE", 
      "directory in cui posizionare i file di dati in formato compresso"
    }
    ,
    {
      "HELP_USAGE", 
      "Richiamare la Guida specificando le seguenti opzioni:"
    }
    ,
    {
      "NO_RIM_FOR_ADMIN_MANAGED_ADD", 
      "Impossibile specificare il nodo foglia per un'operazione di aggiunta istanza. Specificare un nodo HUB."
    }
    ,
    {
      "NO_RIM_FOR_ADMIN_MANAGED_CREATE", 
      "Impossibile specificare il nodo o i nodi foglia \"{0}\" per un''operazione di creazione database. Specificare solo nodi HUB."
    }
    ,
    {
      "VALUE_OF_ARG_NOT_SUPPLIED", 
      "Non è stato specificato un valore per l''argomento della riga di comando \"{0}\". Impossibile procedere senza un valore per l''argomento."
    }
    ,
    {
      "NO_OPERATION_SPECIFIED", 
      "Non è stato specificato un comando da eseguire. Specificare uno dei seguenti comandi:\n"
    }
    ,
    {
      "RESPONSE_FILE_DOESNOT_EXIST", 
      "Il file di risposta `{0}` non esiste."
    }
    ,
    {
      "RESPONSE_FILE_ARGUMENT_ERROR", 
      "Errore durante la lettura della variabile {0} della sezione {1} nel file di risposta {2}. Il tipo previsto è {3}. Il valore specificato potrebbe non essere valido."
    }
    ,
    {
      "TEMPLATE_DOESNOT_EXIST", 
      "Il modello {0} non esiste. Specificare un modello esistente per la creazione del database."
    }
    ,
    {
      "INVALID_DS_CREDENTIALS", 
      "Sono state fornite credenziali del servizio di directory non valide."
    }
    ,
    {
      "DIR_SERVICE_NOT_INSTALLED", 
      "Configurazione del servizio di directory non trovata."
    }
    ,
    {
      "DB_REGISTERED", 
      "Database già registrato con il servizio di directory."
    }
    ,
    {
      "DB_NOT_REGISTERED", 
      "Database non registrato con il servizio di directory."
    }
    ,
    {
      "INVALID_CHARCTER_SET", 
      "È stato fornito un set di caratteri non valido, verrà utilizzato il set predefinito."
    }
    ,
    {
      "INVALID_N_CHARCTER_SET", 
      "È stato fornito un set di caratteri nazionali non valido. Verrà utilizzato il set predefinito."
    }
    ,
    {
      "SILENT_LOG_FILE", 
      "Per ulteriori dettagli, vedere il file di log \"{0}\"."
    }
    ,
    {
      "DELETE_DATABASE_WARNING", 
      "L'Assistente alla configurazione del database eliminerà l'istanza Oracle e i file di dati per il database. Tutte le informazioni contenute nel database verranno distrutte. Continuare?"
    }
    ,
    {
      "DELETE_DATABASE_WARNING_OPS", 
      "L'Assistente alla configurazione del database eliminerà le istanze Oracle e i file di dati per il database. Tutte le informazioni contenute nel database verranno eliminate. Continuare?"
    }
    ,
    {
      "STANDARD_EDITION_ASMONLY", 
      "Licenza Standard Edition rilevata nella home corrente. È necessario scegliere ASM per la memoria database."
    }
    ,
    {
      "DELETE_INSTANCE_WARNING", 
      "L'Assistente alla configurazione del database eliminerà l'istanza Oracle e la struttura della directory OFA associata. Tutte le informazioni su questa istanza verranno eliminate."
    }
    ,
    {
      "DELETE_INSTANCE_SERVICE_WARNING", 
      "I servizi associati a questa istanza verranno modificati come indicato di seguito:"
    }
    ,
    {
      "DELETE_INSTANCE_MODIFY_SERVICE_WARNING", 
      "I servizi [ {0} ] verranno aggiornati rimuovendo questa istanza dai servizi."
    }
    ,
    {
      "DELETE_INSTANCE_RELOCATE_SERVICE_WARNING", 
      "I servizi [ {0} ] verranno riposizionati in altre istanze disponibili."
    }
    ,
    {
      "DELETE_INSTANCE_REMOVE_SERVICE_WARNING", 
      "I servizi [ {0} ] verranno rimossi poiché questa è l''unica istanza configurata per i servizi."
    }
    ,
    {
      "DELETE_INSTANCE_WARNING_END", 
      "Si desidera procedere?"
    }
    ,
    {
      "DELETE_CONFIRMATION", 
      "Si è certi?"
    }
    ,
    {
      "DELETE_WITHOUT_SHUTTINGDOWN_DB", 
      "Impossibile determinare i file di dati per il database con SID \"{0}\" poiché non è stato possibile avviare il database. Eliminare il servizio comunque?"
    }
    ,
    {
      "DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS", 
      "Impossibile determinare i file di dati per il database con DB_NAME \"{0}\" in quanto non è stato possibile avviare il database. Eliminare comunque il database?"
    }
    ,
    {
      "DELETE_INSTANCE_NOT_UP", 
      "Impossibile determinare i file di dati per l''istanza \"{0}\" del database cluster \"{1}\" perché il database non è stato avviato. Si desidera procedere con l''eliminazione dell''istanza? In questo caso i relativi oggetti del database, quali la tablespace di undo, i redo log e così via non verranno rimossi."
    }
    ,
    {
      "DELETE_COMPLETE", 
      "Eliminazione del database completata."
    }
    ,
    {
      "DIR_DELETE_ERROR", 
      "Impossibile eliminare la directory \"{0}\"."
    }
    ,
    {
      "INVALID_USERIDPWD", 
      "Connessione al database non riuscita. Verificare il nome utente e la password e riprovare."
    }
    ,
    {
      "CANCEL_DELETE", 
      "L'eliminazione del database è stata annullata"
    }
    ,
    {
      "CLONE_JAR_NOT_FOUND", 
      "Impossibile trovare il file \"{0}\" contenente le informazioni sui file di dati. Specificare un file valido."
    }
    ,
    {
      "CONFIG_DB_COMPLETE_WITH_RESTART", 
      "Il vecchio file di inizializzazione è stato salvato. È necessario chiudere e riavviare il database per applicare le modifiche apportate al file di inizializzazione."
    }
    ,
    {
      "CONFIG_DB_COMPLETE", 
      "La configurazione del database è stata completata."
    }
    ,
    {
      "PDB_ADD_COMPLETE", 
      "Collegamento del database collegabile \"{0}\" riuscito."
    }
    ,
    {
      "PDB_UNPLUG_COMPLETE", 
      "Scollegamento del database collegabile \"{0}\" riuscito."
    }
    ,
    {
      "PDB_DELETE_COMPLETE", 
      "Eliminazione del database collegabile \"{0}\" riuscita."
    }
    ,
    {
      "DV_NOT_CONFIGURED_IN_CDB", 
      "Database Vault non configurato nel database contenitore \"{0}\". Configurare Database Vault nel database contenitore prima di configurarlo nel database collegabile."
    }
    ,
    {
      "PDB_CONF_COMPLETE", 
      "Configurazione del database collegabile \"{0}\" riuscita."
    }
    ,
    {
      "PDB_DV_ALREADY_CONFIGURED", 
      "Data Vault già configurato nel database collegabile \"{0}\"."
    }
    ,
    {
      "PDB_OLS_ALREADY_CONFIGURED", 
      "OLS già configurato nel database collegabile \"{0}\"."
    }
    ,
    {
      "ADD_INSTANCE_COMPLETE", 
      "Aggiunta dell''istanza \"{0}\" sul nodo \"{1}\" riuscita."
    }
    ,
    {
      "DELETED_INSTANCE_COMPLETE", 
      "Eliminazione dell''istanza \"{0}\" dal nodo \"{1}\" riuscita."
    }
    ,
    {
      "NO_MODIFICATION_WARNING", 
      "Nessuna configurazione impostata; il database non sarà aggiornato. Fare clic sul pulsante OK per ritornare alla procedura guidata."
    }
    ,
    {
      "DBCA_PRODUCT_TITLE", 
      "Assistente alla configurazione del database"
    }
    ,
    {
      "DBCA_INITIALIZE_MESSAGE", 
      "Inizializzazione in corso..."
    }
    ,
    {
      "DBCA_COPYRIGHT", 
      "Copyright (c) {0}-{1}, Oracle e/o relative consociate. Tutti i diritti riservati."
    }
    ,
    {
      "OPTION_TABLESPACE_NOT_FOUND", 
      "Impossibile trovare una tablespace per l''opzione di database {0}. Impossibile installare questa opzione nel database."
    }
    ,
    {
      "MANDATORY_TABLESPACE", 
      "Impossibile rimuovere la tablespace {0}. Questa è una tablespace obbligatoria per creare il database."
    }
    ,
    {
      "IMMUTABLE_TABLESPACE", 
      "Impossibile rinominare la tablespace {0}. Questa è una tablespace obbligatoria per creare il database."
    }
    ,
    {
      "INVALID_TABLESPACE_NAME", 
      "Nome di tablespace non valido."
    }
    ,
    {
      "INVALID_DATAFILE_NAME", 
      "Nome di file di dati non valido."
    }
    ,
    {
      "INVALID_REDO_NAME", 
      "Nome di gruppo di redo log non valido."
    }
    ,
    {
      "NO_OPTION_TABLESPACE_REMOVE", 
      "Impossibile rimuovere la tablespace {0}. Questa tablespace è per l''opzione di database {1}. Sarà possibile eliminarla solo una volta deselezionata questa opzione di database."
    }
    ,
    {
      "REMOVE_OPTION_TABLESPACE", 
      "L''opzione del database \"{0}\" è stata deselezionata. A questa opzione è associata una tablespace \"{1}\".\n"
      + "Si desidera eliminare anche questa tablespace?"
    }
    ,
    {
      "NEED_TEMP_TABLESPACE", 
      "Impossibile rimuovere una tablespace temporanea predefinita per un database gestito localmente."
    }
    ,
    {
      "COMPLETION_TEXT", 
      "Creazione del database completata. Per i dettagli, controllare i file di log in\n "
      + "{0}."
    }
    ,
    {
      "COMPLETION_INFO", 
      "Informazioni database:"
    }
    ,
    {
      "GDB_INFO", 
      "Nome di database globale:"
    }
    ,
    {
      "SID_INFO", 
      "Identificativo di sistema (SID):"
    }
    ,
    {
      "SID_PREFIX_INFO", 
      "Prefisso identificativo di sistema (SID):"
    }
    ,
    {
      "ACT_PASS_INFO", 
      "Password {0}:"
    }
    ,
    {
      "DB_NAME_LENGTH", 
      "Il nome del database deve essere compreso tra 1 e 30 caratteri."
    }
    ,
    {
      "GDB_NAME_LENGTH", 
      "Il nome del database globale non può superare i 128 caratteri."
    }
    ,
    {
      "DB_NAME_START_ALPHA", 
      "Nome del database non valido. Il nome del database deve iniziare con un carattere alfabetico."
    }
    ,
    {
      "DB_NAME_VALID_CHARS", 
      "Nome del database non valido. Il nome del database deve includere solo caratteri alfabetici, numeri o i caratteri '_', '#' o '$'."
    }
    ,
    {
      "DB_DOMAIN_LENGTH", 
      "Il nome del dominio del database deve essere compreso tra 0 e 128 caratteri."
    }
    ,
    {
      "DB_DOMAIN_START_ALPHA", 
      "Nome del dominio del database non valido. Il nome del dominio del database deve iniziare con un carattere alfabetico."
    }
    ,
    {
      "DB_DOMAIN_VALID_CHARS", 
      "Nome del dominio del database non valido. Il nome del dominio del database deve includere solo caratteri alfabetici, numeri o i caratteri '.', '-', '_', '#' o '$'."
    }
    ,
    {
      "SID_LENGTH_NT", 
      "Il nome SID deve avere una lunghezza compresa tra 1 e 12 caratteri alfanumerici."
    }
    ,
    {
      "CLUSTDB_SID_LENGTH_NT", 
      "Il prefisso SID deve avere una lunghezza compresa tra 1 e 8 caratteri alfanumerici."
    }
    ,
    {
      "SID_LENGTH_UNIX", 
      "Il nome SID deve avere una lunghezza compresa tra 1 e 12 caratteri alfanumerici."
    }
    ,
    {
      "CLUSTDB_SID_LENGTH_UNIX", 
      "Il prefisso SID deve avere una lunghezza compresa tra 1 e 8 caratteri alfanumerici."
    }
    ,
    {
      "SID_LENGTH_VALID_CHARS", 
      "Il nome SID può contenere solo caratteri alfanumerici."
    }
    ,
    {
      "SID_NAME_START_ALPHA", 
      "Il nome SID deve iniziare con un carattere alfabetico."
    }
    ,
    {
      "NO_USER_NAME", 
      "Non è stato specificato il nome utente."
    }
    ,
    {
      "SPECIFY_SYS_USER_NAME", 
      "Specificare il nome utente con privilegi SYSDBA"
    }
    ,
    {
      "NO_PSWD", 
      "Non è stata specificata la password."
    }
    ,
    {
      "NO_SERVICE", 
      "Non è stato specificato il nome di servizio o il nome di istanza."
    }
    ,
    {
      "INVALID_CREDS", 
      "È possibile che il nome utente, la password e/o il nome di servizio o di istanza non siano corretti."
    }
    ,
    {
      "INVALID_CREDS_OPS", 
      "La connessione al database non è riuscita. Accertarsi che il servizio \"{0}\" sia registrato con il listener, che il nome utente \"{1}\" disponga del privilegio SYSDBA e che la password sia corretta, quindi riprovare."
    }
    ,
    {
      "NON_SYSDBA_USER", 
      "L''utente specificato \"{0}\" non dispone di privilegi SYSDBA. Per riprovare, reimmettere un utente che disponga di privilegi SYSDBA, la password utente e il servizio."
    }
    ,
    {
      "NOT_ALL_RQWD_PSWD_GIVEN", 
      "Specificare le password per tutti gli utenti."
    }
    ,
    {
      "FILE_DOES_NOT_EXIST", 
      "Il file specificato \"{0}\" non esiste. Specificare un file esistente."
    }
    ,
    {
      "CANNOT_VERIFY", 
      "Impossibile verificare le password in quanto:\n {0}."
    }
    ,
    {
      "INVALID_PASSWORD", 
      "La password per l''utente \"{0}\" non è valida. Specificare una password valida."
    }
    ,
    {
      "PACKAGE_NOT_FOUND", 
      "Manca il package \"{0}\" necessario per il corretto funzionamento del database Oracle.\n"
      + "Installare il package richiesto prima di continuare con la creazione del database."
    }
    ,
    {
      "INSUFF_DISK_SPACE_TO_CREATE_FRA", 
      "Non si dispone di sufficiente spazio libero su disco nella posizione dell''area di recupero rapido specificata. Sono disponibili solo {0} MB su \"{1}\". Continuare?"
    }
    ,
    {
      "INSUFF_DISK_SPACE_TO_COPY_URL_JAR", 
      "Lo spazio su disco non è sufficiente per copiare il file di dati {0} del modello remoto nel computer locale."
    }
    ,
    {
      "INSUFFICIENT_DISK_SPACE", 
      "Non si dispone di sufficiente spazio s disco per creare il database."
    }
    ,
    {
      "INSUFFICIENT_SPACE_BY_VOLUME", 
      "Sono necessari almeno {1} KB su {0}. Sono disponibili solo {2} KB."
    }
    ,
    {
      "INSUFFICIENT_SPACE_BY_DISKGROUP", 
      "Sono necessari almeno {1} MB sul gruppo di dischi {0}. Sono disponibili solo {2} MB."
    }
    ,
    {
      "CONTINUE_CONFIRM", 
      "Continuare?"
    }
    ,
    {
      "ASK_MORE_SPACE", 
      "Allocare una maggiore quantità di spazio libero su disco."
    }
    ,
    {
      "ASK_MORE_DISKGROUP_SPACE", 
      "Aggiungere altro spazio di memorizzazione ai gruppi di dischi selezionati o selezionare gruppi di dischi con spazio libero sufficiente per creare il database."
    }
    ,
    {
      "REMOVE_DATAFILE_WARNING", 
      "Si è certi di voler rimuovere il file di dati \"{0}\"?"
    }
    ,
    {
      "SELECT_ATLEAST_OPTION_BEFORE_FINISH", 
      "Selezionare un'opzione e fare clic su Fine."
    }
    ,
    {
      "TEMPLATE_DELETION_COMPLETE", 
      "L''eliminazione del modello \"{0}\" è stata completata."
    }
    ,
    {
      "DELETE_TEMPLATE_WARNING", 
      "L''Assistente alla configurazione del database eliminerà il modello \"{0}\". Continuare?"
    }
    ,
    {
      "CONTINUE_MESSAGE", 
      "Si desidera eseguire un'altra operazione?"
    }
    ,
    {
      "REDO_LOG_ERROR_MESSAGE", 
      "È necessario creare almeno due nuovi gruppi di redo log nella pagina della memorizzazione. Il numero corrente di nuovi gruppi di redo log è \"{0}\"."
    }
    ,
    {
      "RBS_ERROR_MESSAGE", 
      "È necessario creare almeno due nuovi segmenti di rollback nella pagina della memorizzazione. Il numero corrente di nuovi segmenti di rollback è \"{0}\"."
    }
    ,
    {
      "RBS_EXISTS", 
      "Il segmento di rollback \"{0}\" fa già parte del database cluster \"{1}\". Modificare il nome del segmento di rollback nella pagina della memorizzazione prima di procedere."
    }
    ,
    {
      "NO_RBS_EXISTS", 
      "Attualmente non esiste alcun segmento di rollback. Prima di procedere, creare almeno quattro segmenti di rollback per ogni istanza nella pagina della memorizzazione."
    }
    ,
    {
      "LOCAL_INSTANCE_NOT_RUNNING", 
      "L''istanza \"{0}\" del nodo locale non è in esecuzione. Avviare l''istanza e fare clic su OK per procedere."
    }
    ,
    {
      "LOCAL_INSTANCES_NOT_RUNNING", 
      "Le istanze \"{0}\" del nodo locale non sono in esecuzione. Avviare una delle istanze e fare clic su OK per procedere."
    }
    ,
    {
      "LISTENER_PORT_NOT_FOUND", 
      "Impossibile trovare il numero di porta TCP/IP del listener associato all''istanza \"{0}\". Accertarsi che esista una porta TCP/IP configurata per il listener associato all''istanza \"{0}\"."
    }
    ,
    {
      "LOCAL_NODE_NOTIN_NODELIST", 
      "Il nodo locale \"{0}\" deve essere compreso nella lista di nodi durante la creazione del database."
    }
    ,
    {
      "OVERWRITE_WARNING", 
      "I seguenti file verranno sovrascritti durante la creazione del database.  \n"
      + "Se non si desidera sovrascrivere questi file, fare clic su 'No' e modificarne i nomi e i percorsi nella pagina della memorizzazione. \n "
    }
    ,
    {
      "ORAC_CONFIG_NOT_SUPPORTED", 
      "Non è possibile utilizzare i file di file system non cluster per i file di dati del database cluster. Sostituire manualmente i nomi dei file di dati predefiniti con i nomi delle unità raw condivise nella pagina della memorizzazione oppure eseguire la preinstallazione che comprende l'impostazione delle unità raw e riavviare DBCA."
    }
    ,
    {
      "CONTROL_FILE_COUNT_INVALID", 
      "Il database cluster richiede almeno due control file. Il numero corrente di control file è \"{0}\"."
    }
    ,
    {
      "UNDOTBS_COUNT_INVALID", 
      "Il database cluster per la configurazione corrente richiede \"{0}\" tablespace undo. Il numero di tablespace undo esistenti è \"{1}\"."
    }
    ,
    {
      "REDOLOG_COUNT_INVALID", 
      "Il thread dell''istanza \"{0}\" richiede almeno \"{1}\" gruppi di redo log, il numero esistente di gruppi di redo log è \"{2}\"."
    }
    ,
    {
      "DBCA_RAW_CONFIG_NOT_SET", 
      "La variabile di ambiente DBCA_RAW_CONFIG non è impostata. Impostarla sul percorso completo di un file di testo contenente i nomi delle unità raw nel formato <name>=<value>."
    }
    ,
    {
      "DBCA_RAW_CONFIG_DOESNOT_EXIST", 
      "La variabile di ambiente DBCA_RAW_CONFIG è impostata sul file \"{0}\", che però è inesistente. Impostare DBCA_RAW_CONFIG sul percorso completo di un file di testo contenente i nomi delle unità raw nel formato <name>=<value>."
    }
    ,
    {
      "CANNOT_READ_DBCA_RAW_CONFIG", 
      "La variabile di ambiente DBCA_RAW_CONFIG è impostata sul file \"{0}\", che però non può essere letto. Impostare le autorizzazioni di lettura sul file \"{0}\"."
    }
    ,
    {
      "TEMPLATENAME_REQUIRED_MESSAGE", 
      "Fornire un nome modello."
    }
    ,
    {
      "LISTENER_NOT_RUNNING", 
      "La configurazione del database con Database Control richiede almeno un listener in esecuzione. Attualmente non è in esecuzione alcun listener.\n"
      + "Si desidera far avviare un listener da DBCA e continuare con la creazione del database e la configurazione di Database Control?"
    }
    ,
    {
      "DATAFILE_MAPPING_LOC_DOESNOT_EXIST", 
      "Il mapping dei file di dati è impostato sul file \"{0}\" che non esiste. Fornire il percorso completo di un file di testo contenente le voci nel formato <nome>=<valore>."
    }
    ,
    {
      "CANNOT_READ_DATATFILE_MAPPING_LOC", 
      "Il mapping dei file di dati è impostato sul file \"{0}\" che non può essere letto. Impostare le autorizzazioni alla lettura sul file \"{0}\"."
    }
    ,
    {
      "MIN_SHARED_POOL", 
      "È consigliata una dimensione di shared pool di almeno {0} MB."
    }
    ,
    {
      "MIN_SGA", 
      "È consigliata una dimensione SGA di almeno {0} MB."
    }
    ,
    {
      "MIN_MEMORY_TARGET", 
      "È consigliata una dimensione della destinazione di memoria di almeno {0} MB."
    }
    ,
    {
      "MIN_JAVA_POOL", 
      "È consigliata una dimensione di pool java di almeno {0} MB ."
    }
    ,
    {
      "MIN_BUFFER_CACHE", 
      "È consigliata una buffer cache di almeno {0} MB."
    }
    ,
    {
      "MIN_PGA", 
      "È consigliata una dimensione PGA di almeno {0} MB."
    }
    ,
    {
      "INIT_PARAM_MIN_SIZE_ERROR", 
      "Il parametro \"{0}\" deve essere di almeno {1} MB."
    }
    ,
    {
      "MIN_PARAM_REQUIREMENT_WARNING", 
      "I seguenti parametri non soddisfano i requisiti minimi della dimensione consigliati:"
    }
    ,
    {
      "CONFIGURE_INSUFFICIENT_SGA_MSG", 
      "Si desidera che l'Assistente alla configurazione del database modifichi i parametri?"
    }
    ,
    {
      "INVALID_PATH", 
      "Il percorso file {0} non è valido. Controllare le autorizzazioni."
    }
    ,
    {
      "MIN_PERCENTAGE_ERROR", 
      "È richiesto un minimo di {0} MB ({1}% di memoria fisica totale). Impostare la percentuale sul valore minimo richiesto."
    }
    ,
    {
      "MIN_SHARED_POOL_ERROR", 
      "La dimensione di shared pool o SGA di \"{0} MB\" specificata non soddisfa i requisiti minimi di \"{1} MB\" consigliati per la dimensione. È possibile che la creazione del database non riesca."
    }
    ,
    {
      "VALIDATE_SGA_WARNING", 
      "La dimensione SGA specificata è maggiore rispetto a shmmax sul sistema. È possibile che la creazione del database non riesca a causa dell'errore ORA-27125: impossibile creare il segmento di memoria condivisa."
    }
    ,
    {
      "VALIDATE_MEMORY_WARNING", 
      "La memoria totale di Oracle ({0} MB) è maggiore della memoria fisica libera corrente ({1} MB). Per questo motivo, Oracle potrebbe essere eseguito sulla memoria virtuale oppure potrebbe verificarsi un errore dovuto a memoria insufficiente. Continuare?"
    }
    ,
    {
      "NO_ENOUGH_MEMORY_WARNING", 
      "La memoria totale specificata per Oracle è maggiore della memoria fisica attualmente disponibile. Ciò potrebbe determinare l'esecuzione di Oracle sulla memoria virtuale o un errore di memoria esaurita."
    }
    ,
    {
      "NOT_ENOUGH_SHMDEV_WARNING", 
      "Per utilizzare la gestione automatica della memoria devono essere disponibili {1} MB in \"{0}\". Attualmente, lo spazio disponibile in \"{0}\" è di soli {2} MB. Per utilizzare la gestione automatica della memoria, liberare spazio in /dev/shm o ridurre la quantità di memoria allocata per Oracle."
    }
    ,
    {
      "DATAFILE_CHOICE_WARNING", 
      "È possibile scegliere di utilizzare unità raw o file di file system per i file di dati del database. Per continuare, selezionare una delle seguenti opzioni."
    }
    ,
    {
      "DATAFILE_CHOICE_WARNING_RAC", 
      "È possibile scegliere di utilizzare unità raw o file di file system cluster per i file di dati del database. Per continuare, selezionare una delle seguenti opzioni."
    }
    ,
    {
      "DBCA_OPERATION_WARNING", 
      "Esiste un''altra sessione DBCA che esegue l''operazione \"{0}\" nel database cluster \"{1}\". Attendere il completamento dell''operazione oppure selezionare un altro database cluster per eseguire l''operazione \"{2}\"."
    }
    ,
    {
      "RAW_DATAFILE_EXISTS", 
      "Il file di dati \"{0}\" fa già parte del database cluster \"{1}\". Specificare un''altra unità raw per la tablespace di undo."
    }
    ,
    {
      "RAW_REDO_LOGFILE_EXISTS", 
      "Il redo log file \"{0}\" fa già parte del database cluster \"{1}\". Specificare un''altra unità raw per il redo log file."
    }
    ,
    {
      "REDO_GROUP_EXISTS", 
      "Il numero del gruppo di redo log \"{0}\" fa già parte del database cluster \"{1}\". Modificare il numero del gruppo in un altro valore."
    }
    ,
    {
      "SERVICES_CONFIG_COMPLETE", 
      "La configurazione dei servizi è stata completata."
    }
    ,
    {
      "NOT_ABLE_TO_GET_ALL_REDO_LOG_NAMES", 
      "Impossibile recuperare i gruppi di redo log esistenti."
    }
    ,
    {
      "CONFIRM_ACT_PASS_INFO", 
      "Conferma password {0}:"
    }
    ,
    {
      "PWD_INVALID_ERROR", 
      "Password mancanti o non valide."
    }
    ,
    {
      "ACT_PWD_INVALID_ERROR", 
      "Password mancanti o non valide per l''utente {0}."
    }
    ,
    {
      "SAME_PWD_MATCH_ERROR", 
      "Le password immesse non corrispondono."
    }
    ,
    {
      "PASSWORD_SPACE_ERROR", 
      "La password non deve contenere spazi."
    }
    ,
    {
      "PWD_MATCH_ERROR", 
      "Le password immesse per {0} non corrispondono."
    }
    ,
    {
      "PWD_DEFAULT_ERROR", 
      "La nuova password per {0} non può essere uguale alla password predefinita ({1})."
    }
    ,
    {
      "NO_DATAFILE_SYMLINK", 
      "Prima di continuare, creare una partizione raw su un disco condiviso e un symlink chiamato \"{0}\" che punti a tale partizione."
    }
    ,
    {
      "NO_DATAFILE_RAWDEVICE", 
      "Prima di continuare, creare un file di testo contenente una voce simile a {0}=raw_device_name, dove raw_device_name è il nome del file di dati dell''unità raw per la tablespace \"{0}\" e impostare la variabile di ambiente DBCA_RAW_CONFIG sul nome del percorso assoluto del file di testo."
    }
    ,
    {
      "LOCAL_INSTANCE_NULL", 
      "L''operazione \"{0}\" sul database gestito tramite amministratore {1} richiede un''istanza configurata su un nodo locale. Non vi sono istanze configurate sul nodo locale \"{2}\"."
    }
    ,
    {
      "LOCAL_INSTANCE_NULL_ALL_OP", 
      "Per continuare questa operazione, è necessaria un''istanza locale. Non è configurata alcuna istanza sul nodo locale \"{0}\"."
    }
    ,
    {
      "INVALID_VALUE", 
      "Immettere un valore valido per {0}."
    }
    ,
    {
      "DISK_LIST_USAGE", 
      "lista separata da virgole di dischi per il gruppo di dischi dell'area del database"
    }
    ,
    {
      "DISK_GROUP_NAME_USAGE", 
      "nome del gruppo di dischi dell'area del database"
    }
    ,
    {
      "INVALID_DISK_GROUP", 
      "\"{0}\" non è un gruppo di dischi valido"
    }
    ,
    {
      "INVALID_FILE_SYSTEM", 
      "\"{0}\" non è un file system valido"
    }
    ,
    {
      "INVALID_FILE", 
      "\"{0}\" non è un file valido"
    }
    ,
    {
      "RECOVERY_DISK_LIST_USAGE", 
      "lista separata da virgole di dischi per il gruppo di dischi dell'area di recupero"
    }
    ,
    {
      "RECOVERY_DISK_GROUP_NAME_USAGE", 
      "nome del gruppo di dischi dell'area di recupero"
    }
    ,
    {
      "DISK_STRING_USAGE", 
      "percorso di ricerca automatica disco che ASM dovrà utilizzare"
    }
    ,
    {
      "GENERATE_SCRIPTS_COMMAND", 
      "Generare gli script per creare il database specificando i seguenti parametri:"
    }
    ,
    {
      "INVALID_OSM_COMMANDLINE", 
      "È necessario fornire una lista di dischi che ASM dovrà utilizzare"
    }
    ,
    {
      "OSM_DG_MINIMUM_DISKS", 
      "È necessario disporre di dischi da almeno due gruppi di errori diversi per creare un gruppo di dischi con ridondanza normale"
    }
    ,
    {
      "OSM_DG_MINIMUM_DISKS_HIGH", 
      "È necessario disporre di dischi da almeno tre gruppi di errori diversi per creare un gruppo di dischi con ridondanza alta"
    }
    ,
    {
      "OSM_DG_MINIMUM_DISKS_EXTERNAL", 
      "È necessario disporre di almeno un disco per creare un gruppo di dischi con ridondanza esterna"
    }
    ,
    {
      "OSM_INVALID_DG_NAME", 
      "Nome del gruppo di dischi non valido. Il nome del gruppo di dischi deve avere una lunghezza compresa tra 1 e 30 caratteri, iniziare con un carattere alfabetico e contenere solo caratteri alfabetici, numeri oppure i caratteri '_', '#', o '$'."
    }
    ,
    {
      "OSM_DG_ADD_DISKS_MESG", 
      "Selezionare uno o più dischi da aggiungere al gruppo di dischi"
    }
    ,
    {
      "OSM_DG_MINIMUM_DGS", 
      "È necessario selezionare almeno un gruppo di dischi."
    }
    ,
    {
      "OSM_DG_CREATE_AND_SELECT", 
      "È necessario creare e selezionare almeno un gruppo di dischi."
    }
    ,
    {
      "DG_NOT_MOUNTED", 
      "Mount del gruppo di dischi \"{0}\" selezionato non eseguito."
    }
    ,
    {
      "OSM_NOT_RUNNING_DBCREATE", 
      "DBCA non è stato in grado di avviare l'istanza ASM configurata su questo nodo. Per procedere con la creazione del database utilizzando ASM è necessario che l'istanza ASM sia attiva e in esecuzione. Si desidera ricreare l'istanza ASM sul nodo?"
    }
    ,
    {
      "OSM_NOT_RUNNING_DGCONFIG", 
      "DBCA non è stato in grado di avviare l'istanza ASM configurata su questo nodo. Per procedere con la gestione del gruppo di dischi ASM è necessario che l'istanza ASM sia attiva e in esecuzione. Si desidera ricreare l'istanza ASM sul nodo?"
    }
    ,
    {
      "OSM_NOT_RUNNING_REMOTE_DBCREATE", 
      "DBCA non è stato in grado di avviare una o più istanze sui nodi remoti selezionati. È necessario intervenire manualmente per ricreare tali istanze. Se si sceglie di procedere, non sarà possibile avviare le istanze del database sui nodi sui quali ASM non è in esecuzione. Si desidera procedere con la creazione del database?"
    }
    ,
    {
      "OSM_NOT_RUNNING_REMOTE_DGCONFIG", 
      "DBCA non è stato in grado di avviare l''istanza ASM sul nodo: {0}. È necessario intervenire manualmente per ricreare tali istanze. Se si sceglie di procedere, il mount dei gruppi di dischi ASM non verrà eseguito sulle istanze ASM remote non avviate. Si desidera procedere con la gestione del gruppo di dischi ASM?"
    }
    ,
    {
      "OSM_REMOTE_START_ERROR", 
      "Errore durante l''avvio dell''istanza ASM sul nodo {0}: {1}"
    }
    ,
    {
      "OSM_INVALID_CREDENTIALS", 
      "Password SYSDBA ASM specificata non valida."
    }
    ,
    {
      "OSM_REMOTE_CONNECT_ERROR", 
      "Errore durante la connessione all''istanza ASM sul nodo {0}: {1}"
    }
    ,
    {
      "LOCAL_ASM_SI_DBCREATE", 
      "L'istanza ASM configurata sul nodo locale è un ASM a istanza singola. Per creare un database a istanza singola utilizzando questa istanza ASM, riavviare DBCA e selezionare l'opzione Database a istanza singola. Per creare un database RAC utilizzando questa istanza ASM, convertirla prima in ASM RAC."
    }
    ,
    {
      "LOCAL_ASM_SI_DGCONFIG", 
      "L'istanza ASM configurata sul nodo locale è un ASM a istanza singola. Per gestire questa istanza come un ASM a istanza singola, riavviare DBCA e selezionare l'opzione Database a istanza singola. Per gestire questa istanza come un ASM RAC, convertirla prima in ASM RAC."
    }
    ,
    {
      "NO_LOCAL_ASM_PRESENT_DGCONFIG", 
      "DBCA ha rilevato che non esiste alcuna istanza ASM configurata sul nodo locale, ma esistono altre istanze ASM RAC create su uno o più nodi remoti selezionati. Per gestire i gruppi di dischi ASM, eseguire DBCA da uno dei seguenti nodi, sui quali ASM è già configurato: {0}."
    }
    ,
    {
      "NO_LOCAL_ASM_PRESENT_DBCREATE", 
      "DBCA ha rilevato che non esiste alcuna istanza ASM configurata sul nodo locale, ma esistono altre istanze ASM RAC create su uno o più nodi remoti selezionati. Per creare un database utilizzando ASM, eseguire DBCA da uno dei seguenti nodi, sui quali ASM è già configurato: {0}."
    }
    ,
    {
      "DB_RECOVERY_DESTINATION", 
      "La destinazione del recupero \"{0}\" non può essere uguale alla destinazione dei file di dati \"{1}\". Immettere un nome di directory diverso per la destinazione del recupero."
    }
    ,
    {
      "INSUFFICIENT_SPACE_ON_RECOVERY_DEST", 
      "La dimensione dell''area di recupero rapido \"{0}\" è maggiore dello spazio libero su disco \"{1}\" disponibile nella directory \"{2}\" di destinazione del recupero."
    }
    ,
    {
      "DB_RECOVERY_DESTINATION_SIZE", 
      "Si consiglia una dimensione dell''area di recupero rapido \"{0}\" almeno doppia rispetto a quella del database."
    }
    ,
    {
      "DUPLICATE_ONLINE_LOG_DESTINATIONS", 
      "le destinazioni dei redo log in linea devono essere univoche. Destinazione duplicata \"{0}\"."
    }
    ,
    {
      "SELECT_SYSTEM_TABLESPACE", 
      "Oracle Corporation raccomanda di non inserire dati relativi agli utenti nella tablespace SYSTEM. Si desidera conservare SYSTEM come selezione?"
    }
    ,
    {
      "INVALID_OBFUSCATED_PASSWORDS", 
      "Password schermate non valide."
    }
    ,
    {
      "RUN_SCRIPT_FROM_NODE1", 
      "Eseguire questo script dal nodo \"{0}\"."
    }
    ,
    {
      "RUN_SCRIPT_FROM_NODE2", 
      "Eseguire lo script \"{0}\" dal nodo \"{1}\" se non è già stato eseguito."
    }
    ,
    {
      "EM_CONFIG_FAILURE", 
      "Configurazione di Enterprise Manager non riuscita a causa del seguente errore -"
    }
    ,
    {
      "EMCA_SCRIPT_SUGGESTION", 
      "È possibile riprovare a configurare questo database con Enterprise Manager in seguito, eseguendo manualmente lo script {0}."
    }
    ,
    {
      "INVALID_SMTP", 
      "Server SMTP non valido o mancante. Immettere un server SMTP valido."
    }
    ,
    {
      "INVALID_EMAIL", 
      "Indirizzo di posta elettronica non valido o mancante. Immettere un indirizzo di posta elettronica valido."
    }
    ,
    {
      "DISABLE_BACKUP_QUESTION", 
      "Sono stati abilitati backup giornalieri automatici del database, ma non è stata specificata un'area di recupero rapido."
    }
    ,
    {
      "DISABLE_BACKUP_QUESTION2", 
      "Si desidera continuare e disabilitare il backup giornaliero automatico?"
    }
    ,
    {
      "DISABLE_EM_QUESTION", 
      "Sì è scelto di gestire localmente il database con Enterprise Manager, ma non si è scelto di aggiungere lo schema del repository di Enterprise Manager."
    }
    ,
    {
      "DISABLE_EM_QUESTION2", 
      "Si desidera continuare e disabilitare la gestione locale?"
    }
    ,
    {
      "NO_ARCHIVE_DEST_SET", 
      "Se l'archiviazione è abilitata e l'area di recupero rapido non è specificata, è necessario impostare almeno una destinazione del log di archivio nella finestra di dialogo Modifica parametri modalità di archiviazione."
    }
    ,
    {
      "INVALID_SPFILE_LOCATION", 
      "La posizione {0} del file dei parametri del server non è valida, {1}."
    }
    ,
    {
      "SPFILE_USE_INIT_PAGE", 
      "Usare la pagina \"Tutti i parametri di inizializzazione\" per immettere un nome spfile valido con il percorso completo."
    }
    ,
    {
      "SPFILE_ALREADY_EXISTS", 
      "Il file dei parametri del server \"{0}\" esiste già.\n"
      + "Sovrascriverlo?"
    }
    ,
    {
      "SET_DBNK_CACHE_SIZE", 
      "Le dimensioni di blocco {1} della tablespace \"{0}\" non corrispondono alle dimensioni di blocco configurate. "
      +
      "Impostare il parametro \"{2}\" nella pagina Tutti i parametri di inizializzazione."
    }
    ,
    {
      "PERCENT_PROGRESS", 
      "{0} completato"
    }
    ,
    {
      "OPERATION_FAILED", 
      "Operazione DBCA non riuscita."
    }
    ,
    {
      "SHMMAX_VALIDATE", 
      "La dimensione della SGA non può essere maggiore della dimensione massima del segmento di memoria condivisa ({0}). "
      +
      "Per configurare i parametri del kernel del sistema operativo, fare riferimento alla Guida all''installazione Oracle."
    }
    ,
    {
      "ORA_BASE_IS_NOT_WRITABLE", 
      "La directory Oracle Base non esiste o non è scrivibile su tutti i nodi. "
      +
      "Per continuare, creare la directory e renderla scrivibile su tutti i nodi."
    }
    ,
    {
      "ASM_NOT_REGISTERED_WITH_LISTENER_ERROR", 
      "Impossibile trovare un listener adatto per eseguire la connessione all''istanza ASM. "
      +
      "Configurare il listener dalla Oracle home \"{0}\". "
      +
      "Creare il listener o i listener e registrare l''istanza o le istanze ASM sui nuovi listener per proseguire."
    }
    ,
    {
      "ASM_NOT_REGISTERED_WITH_LISTENER_CREATE", 
      "Impossibile trovare un listener adatto per eseguire la connessione all''istanza ASM. "
      +
      "Proseguire con la creazione del listener?"
    }
    ,
    {
      "ASM_LISTENER_REGISTER_FAILED", 
      "Impossibile creare il listener. Questa operazione è necessaria per proseguire."
    }
    ,
    {
      "DELETE_ASM_COMMAND", 
      "Elimina le istanze ASM:"
    }
    ,
    {
      "DELETE_ASM_NODE_LIST", 
      "i nomi nodo con istanze ASM RAC devono essere rimossi"
    }
    ,
    {
      "HA_NOT_CONFIGURED", 
      "La home di Grid Infrastructure è installata, ma non configurata. "
      +
      "Il database creato non verrà registrato con Oracle Restart. "
      +
      "Continuare?"
    }
    ,
    {
      "HA_NOT_RUNNING", 
      "Oracle Restart non è in esecuzione nella home di Grid Infrastructure. "
      +
      "Il database creato non verrà registrato con Oracle Restart. "
      +
      "Continuare?"
    }
    ,
    {
      "HA_NOT_CURRENT_VERSION", 
      "Se si continua, il database creato non verrà registrato con Oracle Restart."
    }
    ,
    {
      "SERVER_POOL_ALREADY_EXIST", 
      "Il pool di server \"{0}\" esiste già. Specificare un nome diverso oppure selezionarne uno dalla lista dei pool di server esistenti."
    }
    ,
    {
      "CARDINALITY_ONLY_NUMBERS_ALLOWED", 
      "Immettere solo valori numerici per la cardinalità"
    }
    ,
    {
      "CARDINALITY_LESS_THEN_ONE", 
      "Il valore della cardinalità non può essere minore di 1"
    }
    ,
    {
      "INVALID_SP_NAME", 
      "Il nome del pool di server non può essere vuoto"
    }
    ,
    {
      "CARDINALITY_IS_MORE", 
      "Il valore di cardinalità specificato è maggiore del numero di server del cluster."
    }
    ,
    {
      "DB_CAN_NOT_COME_UP", 
      " Le istanze di database possono essere attivate solo sui server disponibili."
    }
    ,
    {
      "SP_NAME_VALID_CHAR", 
      "Nome pool di server non valido. Il nome deve contenere solo caratteri alfabetici o numeri."
    }
    ,
    {
      "DEFAULT_LSNR_NOT_COFG", 
      "Il listener predefinito \"LISTENER\" non è configurato nella home di Grid Infrastructure. Usare NetCA per configurare il listener predefinito ed eseguire di nuovo DBCA."
    }
    ,
    {
      "DEFAULT_LSNR_NOT_RUNNING_ON_NODES", 
      "Listener predefinito non in esecuzione sui nodi {0}. Il database \"{1}\" non sarà accessibile da tali nodi. Continuare?"
    }
    ,
    {
      "INSTANCE_OPERATION_NOT_ALLOWED", 
      "Operazione di istanza non consentita per un database gestito tramite criteri"
    }
    ,
    {
      "GEN_INSTANCE_OPERATION_NOT_ALLOWED", 
      "Operazione di istanza non consentita per un database {0}"
    }
    ,
    {
      "SCAN_LSNR_NOT_COFG", 
      "Il listener scansione non è configurato nella home dell''infrastruttura Oracle Grid. Per creare un database è necessario configurare un listener scansione."
    }
    ,
    {
      "SELSECT_SERVERPOOL", 
      "Selezionare un pool di server per continuare."
    }
    ,
    {
      "DB_CENTRIC_SERVER_NOT_AVAILABLE", 
      "I server {0} selezionati fanno parte di altri pool di server, su cui è possibile siano installati altri database. La selezione di questi server può far sì che la creazione del database comporti la rimozione dei server dagli altri pool di server. Continuare?"
    }
    ,
    {
      "SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE", 
      "Numero di server disponibili insufficiente per l'allocazione di questo pool di server. È possibile che le istanze di database non vengano attivate in base alla cardinalità specificata. Continuare?"
    }
    ,
    {
      "SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE", 
      "Ai pool di server selezionati non sono stati assegnati server. È possibile che le istanze di database non vengano attivate dopo la creazione. Continuare?"
    }
    ,
    {
      "CRSADMIN_ROLE_REQ", 
      "Per creare un pool di server è necessario disporre dei privilegi CRSAdmin."
    }
    ,
    {
      "SP_AS_DBNAME_EXIST", 
      "La configurazione di un database gestito tramite amministratore prevede la creazione di un pool di server a cui viene assegnato lo stesso nome del database.\n "
      +
      "Esiste già un pool di server denominato \"{0}\". Scegliere un altro nome database."
    }
    ,
    {
      "PATH_NOT_WRITABLE", 
      "Impossibile scrivere sul percorso di directory \"{0}\"."
    }
    ,
    {
      "DIR_PATH_NOT_EXISTING", 
      "La posizione della directory \"{0}\" non esiste."
    }
    ,
    {
      "NODE_NOT_ACCESSIBLE", 
      "Impossibile accedere ai nodi del cluster {0}. "
      +
      "Controllare che siano accessibili utilizzando ssh/rsh e che Oracle Grid Infrastructure sia in esecuzione. "
      +
      "L''istanza di database potrebbe non essere abilitata su questi nodi. "
      +
      "Continuare?"
    }
    ,
    {
      "WINDOWS_NODE_NOT_ACCESSIBLE", 
      "Impossibile accedere al nodo o ai nodi del cluster {0}. "
      +
      "Controllare che tali nodi siano accessibili e che Oracle Grid Infrastructure sia in esecuzione. "
      +
      "L''istanza di database potrebbe non essere attivata su questi nodi. "
      +
      "Continuare?"
    }
    ,
    {
      "SID_NOT_UNIQUE", 
      "Il nome database \"{0}\" specificato è in conflitto con un database cluster \"{1}\" già esistente. "
      +
      "I primi otto caratteri del nome database devono essere univoci, in quanto servono per generare i nomi istanza per i database gestiti da criteri."
    }
    ,
    {
      "ACFS_WARNING", 
      "La posizione \"{0}\" selezionata si trova su un file system cluster ASM (ACFS). "
      +
      "Oracle sconsiglia di utilizzare gli ACFS per i file di database. "
      +
      "Si consiglia, invece, di utilizzare direttamente i gruppi di dischi ASM di base per la memorizzazione del database per ottenerne le migliori prestazioni. "
      +
      "Continuare?"
    }
    ,
    {
      "ACFS_ERROR", 
      "La posizione \"{0}\" selezionata si trova su un file system cluster ASM (ACFS). "
      +
      "La posizione ACFS non è consentita come memoria condivisa per il database cluster. "
      +
      "Si consiglia di specificare un gruppo di dischi ASM o qualsiasi altra posizione di memorizzazione condivisa supportata."
    }
    ,
    {
      "ACFS_DEPENDANCY_ERROR", 
      "La posizione \"{0}\" del file system corrisponde a un file system cluster ASM e non è registrata nel clusterware. "
      +
      "Utilizzare il comando \"srvctl add filesystem\" nella home di Oracle Grid Infrastructure per registrare questo file system come risorsa."
    }
    ,
    {
      "INST_EXIST", 
      "Un''altra istanza con nome \"{0}\" esiste già sul nodo \"{1}\"."
    }
    ,
    {
      "FRA_SIZE_WARNING", 
      "La dimensione dell''area di recupero rapido specificata \"{0} {1}\" è minore del valore consigliato. "
      +
      "Deve essere almeno il doppio della dimensione del database \"{2} {3}\". Continuare?"
    }
    ,
    {
      "SP_DOES_NOT_EXIST", 
      "Il pool di server {0} non esiste."
    }
    ,
    {
      "DV_BLOCK_SIZE_CHECK", 
      "La dimensione di un blocco di database pari a 2048 non può essere utilizzata per Database Vault. "
      +
      "La dimensione minima del blocco per Database Vault è pari a 4096 o superiore."
    }
    ,
    {
      "ADMIN_MGD_INSUFFICIANT_SERVER", 
      "I server {0} selezionati fanno parte di altri pool di server che dispongono delle risorse riportate di seguito. "
      +
      "La creazione di un database gestito tramite amministratore usando questi server comporta la rimozione dei server dai pool di server esistenti "
      +
      "e l''arresto delle risorse elencate di seguito."
    }
    ,
    {
      "POLICY_MGD_SP_CREATE_MSG", 
      "Numero di server disponibili insufficiente per l'allocazione a questo pool di server. "
      +
      "Per creare un pool di server con la cardinalità specificata è necessario arrestare le risorse riportate di seguito e riposizionare i server nel pool di server liberi."
    }
    ,
    {
      "POLICY_MGD_SP_CREATE_CNFRM", 
      "Se si continua senza riposizionare i server richiesti, è possibile che le istanze di database non vengano attivate in base alla cardinalità specificata."
    }
    ,
    {
      "POLICY_SP_CREATE_WARNING", 
      "La creazione di un nuovo pool di server può avere effetto sulle risorse seguenti:"
    }
    ,
    {
      "POLICY_DB_OMF_WARN", 
      "Oracle raccomanda di usare OMF (Oracle Managed Files) per la creazione dei database gestiti da criteri. "
      +
      "L'uso di OMF consente al database di creare in modo dinamico i gruppi di redo log e le tablespace di undo richiesti quando viene aumentata la cardinalità del pool di server del database. "
      +
      "Se non viene usato OMF, i gruppi di redo log e le tablespace di undo aggiuntivi devono essere aggiunti manualmente prima di aumentare la cardinalità del pool di server del database."
    }
    ,
    {
      "CARDILALITY_LESS_THAN_ONE", 
      "La cardinalità del pool di server selezionato è minore di due.\n"
    }
    ,
    {
      "POLICY_DB_INST_FAIL_WARN", 
      "Per proteggere un database da errori di istanza, la cardinalità del pool di server deve essere almeno pari a due.\n"
    }
    ,
    {
      "ADMIN_DB_INST_FAIL_WARN", 
      "Per la creazione del database è selezionato solo un nodo.\n"
      +
      "Per proteggere un database da errori del nodo o dell'istanza, devono essere selezionati almeno due nodi.\n"
    }
    ,
    {
      "INST_MGMT_NOT_POSSIBLE", 
      "La gestione delle istanze non è consentita per il database RAC One Node."
    }
    ,
    {
      "RAC_ONE_SERV_NAME_USAGE", 
      "Il nome del servizio da creare per il database RAC One Node."
    }
    ,
    {
      "SERV_NAME_NOT_VALID", 
      "Il nome del servizio specificato non è valido."
    }
    ,
    {
      "SERV_NAME_START_ALPHA", 
      "Nome del servizio non valido. Il nome del servizio deve iniziare con un carattere alfabetico."
    }
    ,
    {
      "CANNOT_DELETE_ONLY_PREFERRED_INSTANCE", 
      "Impossibile eliminare l''istanza selezionata poiché appartiene ai servizi ''{0}'' come unica istanza preferita. Modificare i servizi e riprovare."
    }
    ,
    {
      "SP_CREATION_FAILED", 
      "Creazione del pool di server non riuscita"
    }
    ,
    {
      "PDB_FILEDEST_CREATE_FAILED", 
      "Creazione non riuscita della directory di destinazione dei file di dati del database collegabile."
    }
    ,
    {
      "CREATE_PDB_USAGE", 
      "Creare un database collegabile specificando i parametri riportati di seguito."
    }
    ,
    {
      "PDB_FILE_ARCHIVE_USAGE", 
      "Percorso completo e nome del file di archivio del database collegabile, necessario quando si crea un nuovo database collegabile usando FILEARCHIVE"
    }
    ,
    {
      "PDB_BACKUP_FILE_USAGE", 
      "Percorso completo e nome del file di backup del database collegabile, necessario quando si crea un nuovo database collegabile usando RMANBACKUP"
    }
    ,
    {
      "PDB_METADATA_FILE_USAGE", 
      "Percorso completo e nome del file dei metadati del database collegabile, necessario quando si crea un nuovo database collegabile usando RMANBACKUP"
    }
    ,
    {
      "PDB_MULTI_BACKUP_USAGE", 
      "<false|true> Specificare false se il database collegabile non deve essere collegato usando più backup set disponibili."
    }
    ,
    {
      "PDB_ADMIN_USER_USAGE", 
      "Nome utente dell'amministratore del database collegabile, necessario solo quando si crea un nuovo database collegabile"
    }
    ,
    {
      "PDB_ADMIN_PWD_USAGE", 
      "Password dell'amministratore del database collegabile, necessario solo quando si crea un nuovo database collegabile"
    }
    ,
    {
      "PDB_DATA_FILE_USAGE", 
      "Area file di dati database collegabile"
    }
    ,
    {
      "PDB_NAME_USAGE", 
      "Nome nuovo database collegabile"
    }
    ,
    {
      "EXISTING_PDB_NAME_USAGE", 
      "Nome del database collegabile"
    }
    ,
    {
      "PDB_CREATE_AS_CLONE_USAGE", 
      "Creare PDB come copia. Quando viene passata l'impostazione \"true\", viene generato un nuovo GUID PDB per il PDB collegato."
    }
    ,
    {
      "UNPLUG_PDB_USAGE", 
      "Scollegare un database collegabile specificando i parametri riportati di seguito."
    }
    ,
    {
      "DEELTE_PDB_USAGE", 
      "Eliminare un database collegabile specificando i parametri riportati di seguito."
    }
    ,
    {
      "CONFIGURE_PDB_USAGE", 
      "Configurare un database collegabile specificando i parametri riportati di seguito."
    }
    ,
    {
      "PDB_FILE_ARCHIVE_UNPLUG_USAGE", 
      "Percorso file assoluto e nome del file di archivio del database collegabile"
    }
    ,
    {
      "PDB_FILE_BACKUP_UNPLUG_USAGE", 
      "Percorso file assoluto e nome per il file di backup del database collegabile, obbligatori quando il tipo di archivio è RMAN"
    }
    ,
    {
      "PDB_FILE_METADATA_FILE_UNPLUG_USAGE", 
      "Percorso file assoluto e nome per il file di metadati del database collegabile, obbligatori quando il tipo di archivio è RMAN o NONE"
    }
    ,
    {
      "PDB_MDFILE_USAGE", 
      "Specificare true per utilizzare il percorso di file definito nel file dei metadati all'interno del file di archivio del database collegabile per estrarre i file di dati."
    }
    ,
    {
      "PDB_USER_TS_USAGE", 
      "Specificare true per creare una tablespace utente predefinita nel nuovo database collegabile."
    }
    ,
    {
      "CREATE_NEW_ADMIN_USAGE", 
      "Specificare true per creare un nuovo utente amministratore di database collegabile dopo il collegamento del database collegabile da un archivio o da un file set."
    }
    ,
    {
      "SOURCE_FILE_CONVERT_USAGE", 
      "Questa clausola specifica come individuare i file elencati nel file di metadati XML del database collegabile."
    }
    ,
    {
      "FILE_NAME_CONVERT_USAGE", 
      "Questa clausola specifica come generare i nomi dei file."
    }
    ,
    {
      "COPY_PDBFILES_USAGE", 
      "Specificare true se i file di dati del database collegabile devono essere copiati."
    }
    ,
    {
      "LBACSYS_PSWD_USAGE", 
      "La password utente LBACSYS è necessaria per la configurazione di OLS con il servizio di directory."
    }
    ,
    {
      "PDB_NAME_LENGTH", 
      "La lunghezza del nome del database collegabile deve essere compresa tra 1 e 30 caratteri."
    }
    ,
    {
      "SPECIFY_PDB_NAME", 
      "Specificare il nome del database collegabile"
    }
    ,
    {
      "SPECIFY_OMF_WOR_AREA", 
      "Specificare l'area di lavoro OMF per estrarre il file di archivio"
    }
    ,
    {
      "SPECIFY_ASM_WORK_AREA", 
      "Specificare l'area di lavoro ASM per estrarre il file di archivio"
    }
    ,
    {
      "SPECIFY_DB_FILE_LOC", 
      "Specificare la posizione del file di database"
    }
    ,
    {
      "SPECIFY_PDBADMIN_USER", 
      "Specificare il nome dell'utente amministratore"
    }
    ,
    {
      "SPECIFY_PDBADMIN_PWD", 
      "Specificare la password dell'utente amministratore"
    }
    ,
    {
      "ENTER_SYSTEM_PWD", 
      "Immettere la password dell'utente System per lo schema di esempio"
    }
    ,
    {
      "SAMPLE_SCHEMA_CANT_BE_CONFIGURED", 
      "Impossibile configurare lo schema di esempio. Per configurare uno schema di esempio, il nodo locale deve essere membro di almeno uno dei pool di server specificati \"{0}\"."
    }
    ,
    {
      "SAMPLE_SCHEMA_CANT_BE_CONFIGURED_ON_NEW_SERVERPOOL", 
      "Per un database gestito da criteri, l'istanza di database può essere attivata su un nodo locale in base alla disponibilità del nodo. Lo schema di esempio sul nodo locale verrà configurato solo quando un'istanza di database è attivata sul nodo locale."
    }
    ,
    {
      "SKIPPING_SAMPLE_SCHEMA_CONFIGURATION_FOR_PDB", 
      "Poiché l'istanza di database non è configurata sul nodo locale, la configurazione dello schema di esempio verrà saltata. Lo schema di esempio sul nodo locale può essere configurato solo quando un'istanza di database è attivata sul nodo locale."
    }
    ,
    {
      "INVALID_PDB_NAME", 
      "Nome del database collegabile non valido."
    }
    ,
    {
      "INVALID_PDB_NAME_PREFIX", 
      "Prefisso del nome database collegabile non valido."
    }
    ,
    {
      "PDB_START_WITH_ALPHA", 
      "Il nome del database collegabile deve iniziare con un carattere alfabetico."
    }
    ,
    {
      "PDB_START_WITH_ALPHA_PREFIX", 
      "Il prefisso del nome database collegabile deve iniziare con un carattere alfabetico."
    }
    ,
    {
      "PDB_GDB_NAME_MATCH", 
      "Il nome del database collegabile non può essere uguale al nome del database contenitore."
    }
    ,
    {
      "PDB_NAME_NOT_UNIQUE", 
      "Il nome di database collegabile \"{0}\" esiste già."
    }
    ,
    {
      "PDB_NUMBER_MAX_LIMIT", 
      "Il numero dei database collegabili configurati deve essere compreso tra {0} e {1}."
    }
    ,
    {
      "PDB_NUMBER_MAX_LIMIT_SE", 
      "La creazione di più database collegabili richiede una licenza Enterprise Edition."
    }
    ,
    {
      "NO_OF_PDB_USAGE", 
      "Numero dei database collegabili da creare; il valore predefinito è 0"
    }
    ,
    {
      "PDB_STATUS_MIGRATE", 
      "Il database collegabile \"{0}\" è in modalità di aggiornamento. "
      +
      "Vedere il manuale Database Upgrade Guide per la procedura di aggiornamento e per completare la configurazione del database collegabile."
    }
    ,
    {
      "DBCA_NOTSUPPORTED_IN_GRID_HOME", 
      "DBCA non supporta questa operazione nella Oracle home di Grid Infrastructure.\n"
      + "Per le operazioni relative al database, eseguire DBCA dalla Oracle home del database."
    }
    ,
    {
      "INCORRECT_PASSWORD_WALLET", 
      "La password utente della Oracle home contenuta nel wallet è errata. "
      +
      "Correggerla eseguendo lo strumento \"orasvcuserctl\" e rieseguire DBCA."
    }
    ,
    {
      "WALLET_SAVE_PASSWORD_FAILURE", 
      "Impossibile salvare le credenziali utente della Oracle home nel wallet. Problema di base: \n {0}"
    }
    ,
    {
      "DATAVAULT_ENABLED_CONFIG_ERROR", 
      "Database Vault è configurato nel database selezionato. Database Vault deve essere disabilitato per poter eseguire questa operazione. Disabilitare Database Vault e riprovare."
    }
    ,
    {
      "NO_PDB_FOUND_ERR", 
      "Il database {0} non dispone di database collegabili."
    }
    ,
    {
      "SELECTED_DB_NOT_CDB", 
      "Il database selezionato {0} non è un database contenitore."
    }
    ,
    {
      "NOT_VALID_ARCHIVE_FILE", 
      "{0} non è un file di archivio valido per il database collegabile"
    }
    ,
    {
      "MDFILE_ON_ASM_ERROR", 
      "Il file di metadati del database collegabile definisce un file di dati su ASM. "
      +
      "L'opzione dei metadati è supportata solo per il file system."
    }
    ,
    {
      "NOT_VALID_PDB_ARCHIVE", 
      "Immettere un file di archivio del database collegabile valido."
    }
    ,
    {
      "SEPCIFY_PDB_METADATA_FILE", 
      "Immettere un file di metadati del database collegabile valido."
    }
    ,
    {
      "SEPCIFY_PDB_BACKUP_FILE", 
      "Immettere un backup del file di dati del database collegabile valido."
    }
    ,
    {
      "NOT_VALID_PDB_METADATA_FILE", 
      "{0} non è un file di metadati del database collegabile valido."
    }
    ,
    {
      "PDB_ON_ASM_ERROR", 
      "Il database collegabile \"{0}\" dispone di uno o più file di dati su ASM. "
      +
      "Lo scollegamento del database collegabile usando l''opzione Archivio database collegabile non è supportato per un database collegabile con file di dati su ASM."
    }
    ,
    {
      "PDB_DF_WITH_MULTIPLE_BS_ERROR", 
      "Il database collegabile \"{0}\" dispone di tablespace con dimensioni blocco differenti. "
      +
      "Lo scollegamento del database collegabile usando l''opzione del set di file RMAN del database collegabile non è supportato per il database collegabile con tablespace aventi dimensioni blocco differenti."
    }
    ,
    {
      "NO_CONF_SEL_PDB", 
      "Nessuna modifica alla configurazione selezionata per il database collegabile."
    }
    ,
    {
      "PDB_NOT_OPEN", 
      "Il database collegabile \"{0}\" non è aperto"
    }
    ,
    {
      "CDB_NOT_OPEN", 
      "Il database contenitore \"{0}\" non è aperto"
    }
    ,
    {
      "PDB_STATUS_NOT_OPEN", 
      "Lo stato del database collegabile \"{0}\" non è ''NORMAL''"
    }
    ,
    {
      "NOT_VALID_PDB_ARCHIVE_LOC", 
      "Immettere una posizione file valida per l'archivio del database collegabile."
    }
    ,
    {
      "PDB_ARCHIVE_NOT_IN_GZIP_FORMAT", 
      "L'archivio del database collegabile deve essere in formato GZIP e avere un'estensione file tar.gz."
    }
    ,
    {
      "ARCHIVE_FILE_EXISTS", 
      "Il file specificato \"{0}\" esiste già."
    }
    ,
    {
      "FILE_DOES_NOT_EXISTS", 
      "Il file specificato \"{0}\" non esiste."
    }
    ,
    {
      "ARCHIVE_METADATA_FILE_EXISTS", 
      "L''operazione di scollegamento richiede la creazione di un file di metadati denominato \"{0}\". "
      +
      "Questo file è in conflitto con un altro file esistente nella stessa posizione."
    }
    ,
    {
      "MGMTDB_RUNNING_REMOTE_NODE", 
      "Il database di gestione di Oracle Grid è in esecuzione sul nodo \"{0}\". "
      +
      "Eseguire dbca sul nodo \"{0}\" per eliminare il database."
    }
    ,
    {
      "ORACLEHOME_USERPASSWORD_USAGE", 
      "Specificare la password utente della Oracle home se la Oracle Home è stata installata utilizzando l'utente della Oracle home."
    }
    ,
    {
      "DATAVAULT_ENABLED_PLUG_ERROR1", 
      "Nel database collegabile in corso di collegamento è abilitato Database Vault. "
      +
      "DBCA salterà la configurazione di Database Vault e Label Security. "
      +
      "Verranno saltate anche le operazioni utente del database collegabile quali la creazione di utenti aggiuntivi e il blocco degli utenti."
    }
    ,
    {
      "DATAVAULT_ENABLED_PLUG_ERROR2", 
      "Nel database collegabile in corso di collegamento è abilitato Database Vault. "
      +
      "DBCA salterà la configurazione di Database Vault e Label Security."
    }
    ,
    {
      "DATAVAULT_ENABLED_PLUG_ERROR3", 
      "Nel database collegabile in corso di collegamento è abilitato Database Vault. "
      +
      "DBCA ignorerà le operazioni utente del database collegabile quali la creazione di utenti aggiuntivi e il blocco degli utenti."
    }
    ,
    {
      "PDB_DF_LOCATION_NOT_EMPTY", 
      "La posizione dei file di dati del database collegabile \"{0}\" non è vuota. "
      +
      "Si consiglia di avere una posizione vuota per i file di dati del database collegabile."
    }
    ,
    {
      "DV_OWNER_PERM_REQUIRED", 
      "Per creare un modello da un database in cui Database Vault è configurato, è necessario concedere all'utente SYS le autorizzazioni DV_PATCH_ADMIN. Concedere le autorizzazioni e riprovare."
    }
    ,
    {
      "EM_EXPRESS_CONFIGURED_ON_PDB", 
      "EM Database Express già configurato per questo database collegabile."
    }
    ,
    {
      "MULTIPLE_RMAN_BACKUPSETS_FOUND_PROMPT", 
      "Trovati più backup set dei file di dati del database collegabile. Creare un database collegabile da tutti i seguenti file di backup? {0}"
    }
    ,
    {
      "SINGLE_PDB_BACKUP_USAGE", 
      "Trovati più backup set dei file di dati del database collegabile. Verrà usato solo {0} per il ripristino."
    }
    ,
    {
      "MULTI_PDB_BACKUP_USAGE", 
      "Trovati più backup set dei file di dati del database collegabile. Verranno usati tutti i backup set: {0}."
    }
    ,
    {
      "DB_STARTUP_FAILURE", 
      "Impossibile avviare il database \"{0}\". Verificarne l''esistenza."
    }
    ,
    {
      "ENABLE_DB_CONSOLIDATION_PASSED_FOR_NONCDB_TEMPLATE", 
      "Impossibile creare un database contenitore da un modello di database non contenitore."
    }
    ,
    {
      "ACFS_PATH_SPECIFIED_ON_HA_ENV_ERR", 
      "Una o più posizioni di memorizzazione \"{0}\" specificate si trovano su Oracle ACFS. "
      +
      "I file di dati e i redo log possono essere memorizzati su Oracle ACFS solo in un ambiente clusterware Oracle."
    }
    ,
    {
      "ACFS_PATH_SPECIFIED_BUT_NOT_REGISTERED_ERR", 
      "Una o più posizioni di memorizzazione \"{0}\" specificate si trovano su Oracle ACFS, ma non sono state registrate con Oracle Clusterware impostato come risorsa condivisa. "
      +
      "I file di dati e i redo log possono essere memorizzati su Oracle ACFS solo se il percorso è registrato con Oracle Clusterware impostato come risorsa condivisa. "
      +
      "Consultare la documentazione per la procedura da seguire per registrare ACFS con Oracle Clusterware come risorsa condivisa."
    }
  };
}
