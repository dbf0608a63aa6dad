/*
 * Brazilian Portuguese texts for database and PDB create and delete outcomes, prerequisite checks,
 * template loading and the progress labels of cluster and storage validation. Its _pt_BR suffix
 * means getBundle chooses it only when both language pt and country BR are requested: Locale("pt",
 * "BR") lists it first among candidates, while Locale("pt") alone never reaches it.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

public class DbcxValidationResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * The array returned is the same static object on every call; ListResourceBundle turns it into a
   * hash lookup and throws NullPointerException if any row's key or value is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * The two entries holding {0} are patterns; the escaped double quotes in the
   * TEMPALTE_XML_SYNTACTICALLY_INCORRECT text print as literal quotes, so MessageFormat.format
   * with "t.dbc" yields a message showing "t.dbc" in quotes.
   */
  static final Object[][] contents = {
    {"CREATE_DATABASE_ERROR",    "Falha ao criar banco de dados."}, 
    {"CREATE_PDB_ERROR",    "Falha ao criar PDB."}, 
    {"CREATE_DATABASE_PREREQS_ERROR",    "Falha nas verificações obrigatórias para a criação do banco de dados."}, 
    {"CREATE_PDB_PREREQS_ERROR",    "Falha nas verificações obrigatórias para criação do PDB."}, 
    {"DELETE_DATABASE_ERROR",    "Falha ao excluir banco de dados."}, 
    {"DELETE_DATABASE_PREREQS_ERROR",    "Falha nas verificações obrigatórias para exclusão do banco de dados."}, 
    {"DELETE_PDB_ERROR",    "Falha ao excluir o PDB."}, 
    {"DELETE_PDB_PREREQS_ERROR",    "Falha nas verificações obrigatórias para exclusão do PDB."}, 
    {"CREATE_DATABASE_PREREQS_SUCCESS",    "Verificações obrigatórias para a criação do banco de dados bem-sucedidas."}, 
    {"CREATE_TEMPLATE_ERROR",    "Falha ao criar modelo de banco de dados."}, 
    {"PREREQS_SUCCESS",    "Verificações obrigatórias bem-sucedidas."}, 
    {"TEMPLATE_VALIDATION_SHORT",    "Verificação de Modelo de Banco de Dados"}, 
    {"TEMPLATE_LOADED_SUCCESS",    "O modelo de banco de dados existe e foi carregado corretamente."}, 
    {"TEMPLATE_LOADED_ERROR",    "Erro ao carregar o modelo de Banco de Dados {0}."}, 
    {"TEMPALTE_XML_SYNTACTICALLY_INCORRECT",    "Arquivo de modelo \"{0}\" inválido. Os dados do modelo não estão no formato esperado."}, 
    {"CHECK_NODE_ACCESSIBILITY",    "Verificando Acessibilidade de Nó"}, 
    {"VALIDATE_VIPS",    "Validando Vips do Nó"}, 
    {"VALIDATE_DAEMONS",    "Verificando a Integridade do CRS"}, 
    {"CHECK_STORAGE_TYPE",    "Verificando o Tipo de Armazenamento dos Locais de Arquivos do Banco de Dados"}, 
    {"CHECK_RAC_LISTENERS",    "Verificando Listeners Padrão e de Varredura"}, 
    {"VALIDATE_SERVER_POOLS",    "Validando Pools de Servidores"}, 
    {"VALIDATE_FILE_LOCATIONS",    "Validando Localizações de Arquivos"}, 
    {"VALIDATE_STORAGE_SPACE",    "Validando Espaço de Armazenamento Necessário"}, 
    {"VALIDATE_CRS_VERSION",    "Validando Versão do Grid Infrastructure"}, 
    {"VALIDATE_CLONE_TEMPLATE",    "Validando Arquivos de Dados no Modelo"}, 
    {"VALIDATE_DBIDENTIFICATION",    "Validando Atributos de Identificação do Banco de Dados"}};
}
