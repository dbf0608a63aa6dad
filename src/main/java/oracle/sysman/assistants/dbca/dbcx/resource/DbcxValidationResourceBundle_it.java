/*
 * Supplies the Italian text for the DBCX validation and progress messages, pairing each of the
 * base bundle's 26 keys with a translated string. ResourceBundle.getBundle chooses this class for
 * an Italian locale through its _it suffix, and falls back to the base bundle for any key missing
 * here.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

/**
 * Italian DBCX validation and progress message strings.
 */
public class DbcxValidationResourceBundle_it extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when the bundle is first queried and keeps the rows in its own
   * lookup map, so later changes to the array are not seen by lookups.
   */
  @Override
  public Object[][] getContents()
  {
    // The same static array is returned on each call rather than a copy.
    return contents;
  }

  /**
   * Rows are {key, text}, and a null key or value makes ListResourceBundle throw
   * NullPointerException when it builds its map. The trailing comma in the VALIDATE_FILE_LOCATIONS
   * row is legal Java and still leaves a two-element row. The {0} placeholders stay where the base
   * text puts them, so callers pass the same argument for every locale.
   */
  static final Object[][] contents = {

      // Strings for Database creation errors
      {  "CREATE_DATABASE_ERROR", "Creazione del database non riuscita." }, 
      { "CREATE_PDB_ERROR", "Creazione del database collegabile non riuscita." }, 
      { "CREATE_DATABASE_PREREQS_ERROR", "Controlli dei prerequisiti per la creazione del database non riusciti." }, 
      {	  "CREATE_PDB_PREREQS_ERROR", "Controlli dei prerequisiti per la creazione del database collegabile non riusciti." },

      
      { "DELETE_DATABASE_ERROR", "Eliminazione del database non riuscita." },
      { "DELETE_DATABASE_PREREQS_ERROR", "Controlli dei prerequisiti per l'eliminazione del database non riusciti." }, 

      { "DELETE_PDB_ERROR", "Eliminazione del database collegabile non riuscita." }, 
      { "DELETE_PDB_PREREQS_ERROR", "Controlli dei prerequisiti per l'eliminazione del database collegabile non riusciti." }, 


      
      { "CREATE_DATABASE_PREREQS_SUCCESS", "Controlli dei prerequisiti per la creazione del database riusciti." },
      { "CREATE_TEMPLATE_ERROR", "Creazione del modello di database non riuscita." },
      
      { "PREREQS_SUCCESS", "Controlli dei prerequisiti riusciti." }, 
      { "TEMPLATE_VALIDATION_SHORT", "Controllo modello del database" }, 
      { "TEMPLATE_LOADED_SUCCESS", "Il modello del database esiste ed è stato caricato correttamente." }, 
      {	  "TEMPLATE_LOADED_ERROR", "Errore durante il caricamento del modello di database {0}." },
      
      { "TEMPALTE_XML_SYNTACTICALLY_INCORRECT", "File modello \"{0}\" non valido. I dati del modello non hanno il formato previsto." }, 

      { "CHECK_NODE_ACCESSIBILITY", "Controllo accessibilità del nodo" }, 
      { "VALIDATE_VIPS", "Convalida VIP nodo" }, 
      { "VALIDATE_DAEMONS", "Controllo integrità CRS" }, 
      {  "CHECK_STORAGE_TYPE", "Controllo tipo di memoria posizioni file di database" }, 
      {  "CHECK_RAC_LISTENERS", "Controllo listener predefiniti e di scansione" }, 
      {  "VALIDATE_SERVER_POOLS", "Convalida pool di server" },
      { "VALIDATE_FILE_LOCATIONS", "Convalida posizioni file", }, 
      { "VALIDATE_STORAGE_SPACE", "Convalida spazio di memorizzazione richiesto" }, 
      { "VALIDATE_CRS_VERSION", "Convalida versione Grid Infrastructure" }, 
      { "VALIDATE_CLONE_TEMPLATE", "Convalida file di dati nel modello" }, 
      {  "VALIDATE_DBIDENTIFICATION", "Convalida attributi di identificazione database" } 

  };

}
