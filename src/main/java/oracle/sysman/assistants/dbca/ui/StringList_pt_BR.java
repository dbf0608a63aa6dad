/*
 * Supplies the Brazilian Portuguese user-interface strings for the database configuration
 * assistant as a java.util.ListResourceBundle, so text is found by a fixed key instead of being
 * written into the screens. The only data is the static two-column table of key and text pairs.
 * The only behaviour is getContents, which hands that table to the ListResourceBundle machinery;
 * it turns the table into a lookup map the first time any key is requested. Several texts contain
 * numbered placeholders such as {0} and {1}, which stay unfilled until a caller formats them in
 * the java.text.MessageFormat style.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle instantiates this class by reflection when the requested base name is
 * asked for with the pt_BR locale, so it must keep a public no-argument constructor; the implicit
 * default one serves. A key missing from this table is then looked up in the parent bundle chain,
 * for example a pt or root bundle of the same base name, if such a class or properties file is
 * found. Only when no bundle in the chain has the key does getString throw
 * MissingResourceException.
 */
public class StringList_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method itself when it builds its key-to-value map, which happens
   * lazily on the first lookup; callers normally use getString or getObject rather than calling
   * it. Every row must hold a non-null String key followed by a non-null value, otherwise building
   * the map throws NullPointerException. When a key occurs in more than one row, the map keeps the
   * row listed last; for example, of two rows both keyed NODE_NAME, the second one's text is
   * returned.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy, so anything that changes an element
    // before the first lookup changes what the bundle serves. After the map has been built, later
    // edits to the array are not seen, because lookups read only the map.
    return contents;
  }

  /**
   * Each inner array is one entry of exactly two elements: the lookup key, which code requests by
   * exact spelling, and the translated text. Row order does not matter for lookup except among
   * duplicate keys, where the last row wins. All values are Strings, which is what getString
   * expects; a value of another type would make getString fail with ClassCastException. As a
   * worked case, getString("OK_BUTTON") returns "OK". Formatting "USER_PASSWORD_LABEL" with the
   * single argument SYS turns "senha de {0}:" into "senha de SYS:". Formatting
   * "INSUFFICIENT_DISK_SPACE" with a directory and a size fills {0} with the directory and {1}
   * with the size, even though {1} appears first in the sentence. The LOCALIZE THIS lines are
   * ordinary Java comments and are never read at run time.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    { "DBCA_TITLE", "Assistente de Configuração de Bancos de Dados" },
    // LOCALIZE THIS
    { "OLTP", "OLTP (Online Transaction Processing)" },
    // LOCALIZE THIS
    { "MULTIPURPOSE", "Multipropósito" },
    // LOCALIZE THIS
    { "DATA_WAREHOUSE", "Data Warehouse" },
    { "WELCOME_OPS_PAGE_TITLE", "Bem-vindo" },
    // LOCALIZE THIS
    { "WELCOME_OPS_PAGE_DESC",
      "Bem-vindo ao Assistente de Configuração de Bancos de Dados para o Oracle Real Application Clusters.\n\n"
      + "O Assistente de Configuração de Bancos de Dados permite criar, configurar ou excluir um banco de dados do cluster e gerenciar modelos de banco de dados. Ele também permite adicionar e excluir instâncias de um banco de dados de cluster.\n\n"
      + "Selecione o tipo de banco de dados que você deseja criar ou administrar:" },
    // LOCALIZE THIS
    { "OPS_RADIO", "Banco de dados do Oracle Real Application Clusters (RAC)"}, 
    { "RAC_ONE_RADIO", "Banco de Dados do Oracle RAC One Node" },
    // LOCALIZE THIS
    { "NON_OPS_RADIO", "Banco de dados Oracle de uma única instância" },
    { "DB_INSTANCE_MGMT_OPERATION", "Gerenciamento de Instâncias"},
    // LOCALIZE THIS*/
    { "INSTANCE_MGMT_PAGE_TITLE", "Gerenciamento de Instâncias" },
    // LOCALIZE THIS*/
    { "INSTANCE_MGMT_PAGE_DESC", "Selecione a operação de gerenciamento "
            + "de instâncias que deseja executar:" },
    { "INSTANCE_CREATE_OPERATION", "Adicionar uma instância" },
    { "INSTANCE_DELETE_OPERATION", "Excluir uma instância" },

    { "ACTIVE", "ativo" },
    { "INACTIVE", "inativo" },

    // LOCALIZE THIS
    { "DATABASE_LIST_PAGE_TITLE", "Lista de bancos de dados de cluster"},
    
    // LOCALIZE THIS
    { "SECURE_CONFIG_PAGE_TITLE", "Definições de Segurança" },
    
    // LOCALIZE THIS
    { "INSTANCE_LIST_PAGE_TITLE", "Lista de instâncias de banco de dados"},
    
    // LOCALIZE THIS
    { "OPS_INSTANCE_LIST_DELETE_PAGE_DESC",
      "Selecione a instância a ser excluída da lista de instâncias do "
      + "banco de dados do cluster \"{0}\"" },
    
    // LOCALIZE THIS
    { "OPS_INSTANCE_LIST_ADD_PAGE_DESC",
      "Clique em Próximo para adicionar uma nova instância. A lista a seguir "
      + "mostra o nome das instâncias existentes para o banco de dados do "
      + "cluster \"{0}\"."},

    // LOCALIZE THIS
    { "DELETE_OPS_DATABASE_PAGE_DESC",
      "Selecione um banco de dados de cluster ativo para excluir uma "
      + "instância. Além disso, especifique as credenciais SYSDBA que "
      + "poderiam ser usadas para conexão ao banco de dados. Se a "
      + "autenticação do Sistema Operacional estiver ativada, essas "
      + "credenciais serão ignoradas." },

    // LOCALIZE THIS
    { "OPS_INSTANCE_ADD_PAGE_TITLE", "Nomeação da instância e seleção do nó" },
    
    // LOCALIZE THIS - {0} represents following.
    {
    "OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT",
    "O nome da instância padrão é \"{0}\". Edite o nome da instância, se"
    + " necessário, selecione o nó no qual será adicionada a instância e "
    + "clique em Próximo." },
    
    // LOCALIZE THIS
    { "OPS_INSTANCE_ADD_INSTANCE_NAME", "Nome da Instância:"},
    
    // LOCALIZE THIS
    { "ADD_INSTANCE_NODE_NAME", "Nome do Nó:" },
    
    // LOCALIZE THIS
    { "OPS_INSTANCE_ADD_PAGE_DESC",
      "Informe o nome da instância, selecione o nó no qual será adicionada "
      + "a instância e clique em Próximo." },
    
    // LOCALIZE THIS
    { "ADD_OPS_DATABASE_PAGE_DESC",
      "Selecione um banco de dados de cluster ativo para adicionar uma "
      + "instância. Além disso, especifique as credenciais SYSDBA que "
      + "poderiam ser usadas para conexão ao banco de dados. Se a "
      + "autenticação do Sistema Operacional estiver ativada, essas "
      + "credenciais serão ignoradas." },

    // LOCALIZE THIS
    { "OPS_USER_PASSWD_DESC",
      "Especifique as credenciais SYSDBA que poderiam ser usadas para "
      + "conexão ao banco de dados."},
        
    // LOCALIZE THIS
    { "OPS_NODE_LIST_PAGE_TITLE", "Seleção de Nó" },
    
    // LOCALIZE THIS - {0} represents following.
    { "OPS_NODE_LIST_PAGE_DESC",
      "Selecione os nós em que deseja criar o banco de dados de cluster. O nó"
      + " local \"{0}\" sempre será usado, independentemente de você tê-lo "
      + "selecionado ou não." },
    
    // LOCALIZE THIS - {0} represents following.
    { "OPS_NODE_LIST_PAGE_DESC_NEW",
      "Selecione os nós em que deseja criar o banco de dados de cluster. O nó"
      + " local \"{0}\" sempre deverá ser selecionado."},

    // LOCALIZE THIS - {0} represents following.
    { "RAC_ONE_NODE_LIST_PAGE_DESC",
      "Selecione os nós candidatos no qual você deseja criar o banco de dados"
      +" do RAC One Node. O nó local \"{0}\" sempre será usado, independentemente"
    + " de você tê-lo selecionado ou não." },
    
    // LOCALIZE THIS - {0} represents following.
    { "RAC_ONE_NODE_LIST_PAGE_DESC_NEW",
      "Selecione os nós candidatos em que você deseja criar o banco de dados"
      +" do RAC One Node. O nó local \"{0}\" sempre deverá ser selecionado." },

    // LOCALIZE THIS
    { "OPS_NODE_LIST_PAGE_NOTE",
      "O DBCA não pode recuperar a lista de nós para o Oracle home \"{0}\" "
      + "do inventário. Selecione apenas os nós onde este home está "
      + "instalado. "},
    
    // LOCALIZE THIS
    { "ASM_DG_NODE_LIST_PAGE_DESC", 
      "Selecione os nós para os quais deseja gerenciar grupos de discos ASM. "
      + "O nó local \"{0}\" sempre será usado, independentemente de "
      + "você tê-lo selecionado ou não." },
    
    // LOCALIZE THIS
    { "OPS_SID_LABEL", "Prefixo de SID:" },
        
    // LOCALIZE THIS
    { "OPS_SID_DESC",
      "Um banco de dados foi mencionado por uma instância Oracle em cada "
      + "nó do banco de dados do cluster. Especifique um prefixo a ser usado"
      + " para nomear as instâncias do banco de dados do cluster." },

    { "SERV_LABEL", "Nome do Serviço:" },
    
    { "SERV_DESC_LABEL", "O nome do Serviço do Banco de Dados é usado pelas "
                                    + "aplicações para estabelecer conexão ao banco de dados "
                                    + "do RAC One Node." },
    
    // LOCALIZE THIS
    { "INIT_PARAMS_INSTANCE_LABEL", "Instância" },

    // LOCALIZE THIS
    { "INSTANCE_MGMT_OPTION_TITLE", "Opções de Gerenciamento de Instância" },
    // LOCALIZE THIS
    { "INSTANCE_MGMT_OPTION_PAGE_DESC",
      "Selecione as seguintes opções de gerenciamento de instâncias:" },
    // LOCALIZE THIS
    { "GENERATE_ADD_INSTANCE_SCRIPTS", "Gerar Scripts de Adição de Instância" },
    // LOCALIZE THIS
    { "GENERATE_DELETE_INSTANCE_SCRIPTS",
            "Gerar Scripts de Exclusão de Instância" },
    // LOCALIZE THIS
    { "OPS_SUMMARY_DESC",
      "Um banco de dados de cluster será criado com os seguintes parâmetros:" },
    // LOCALIZE THIS
    { "ADD_INSTANCE_SUMMARY_DESC",
      "A seguinte operação de adição de instância será executada:" },
    // LOCALIZE THIS
    { "DELETE_DATABASE_SUMMARY_DESC",
      "A seguinte operação de exclusão de instância será executada:" },
    // LOCALIZE THIS
    { "DELETE_INSTANCE_SUMMARY_DESC",
      "A seguinte operação de exclusão de instância será executada:" },

    // LOCALIZE THIS
    { "OPS_SUMMARY_TITLE", "Assistente de Configuração de Bancos de Dados: "
                            + "Resumo" },
    // LOCALIZE THIS
    { "OPS_DETAILS_TITLE", "Assistente de Configuração de Bancos de Dados: "
                            + "Detalhes do Modelo" },
    { "OPS_SUMMARY_TITLE_ON_PAGE", "Resumo" },

    // LOCALIZE THIS
    { "SELECT_ALL_NODES", "Selecionar Tudo" },
    // LOCALIZE THIS
    { "DESELECT_ALL_NODES", "Desmarcar Tudo" },

    // LOCALIZE THIS
    { "OPS_DELETE_DATABASE_DESC_STRING",
      "Selecione o banco de dados de cluster que deseja excluir. Todas as "
      + "instâncias do banco de dados selecionado serão excluídas." },
    
    // LOCALIZE THIS
    { "INSTANCE_NUMBER", "Número da Instância" },
    
    // LOCALIZE THIS
    { "DELETE_INST_SUMMARY", "Excluir Resumo da Instância"},
    
    { "PREREQ_CHECK", "Verificações de Pré-requisitos"},
    { "DATABASE_SELECTION", "Selecionar" },
    // LOCALIZE THIS*/
    { "DATABASE_NAME_LABEL", "Nome do Banco de Dados" },
    // LOCALIZE THIS
    { "DATABASE_TYPE_LABEL", "Status" },
    // LOCALIZE THIS
    { "DATABASE_CONF_TYPE", "Tipo" },
    // LOCALIZE THIS
    { "LOCAL_INST_STATUS", "Status da Instância" },
    // LOCALIZE THIS
    { "RUNNING", "Em execução" },
    // LOCALIZE THIS
    { "NOT_RUNNING", "Não está sendo executado" },
    
    // LOCALIZE THIS
    { "WELCOME_PAGE_TITLE", "Bem-vindo" },
    // LOCALIZE THIS
    { "WELCOME_PAGE_DESC",
      "Bem-vindo ao Assistente de Configuração de Bancos de Dados para banco de dados Oracle.\n\n"
      + "O Assistente de Configuração de Bancos de Dados permite criar um banco de dados, configurar opções de banco de dados em um banco de dados existente, excluir um banco de dados e gerenciar modelos de bancos de dados." },
    
    // LOCALIZE THIS
    { "WARNING_FAILURE",
      "Existem advertências ou erros como parte das verificações de pré-requisito"
      + " para criação do banco de dados. Essas advertências e erros devem ser "
      + "afixadas para continuarem," },
    // LOCALIZE THIS
    { "CLUSTER_VERIFICATION", "Verificações de Validação do Cluster" },
    // LOCALIZE THIS
    { "STORAGE_VERIFICATION", "Verificações de Armazenamento" },
    // LOCALIZE THIS
    { "DB_VERIFICATION", "Verificações de Validação do Banco de Dados" },
    // LOCALIZE THIS
    { "IGNORE_ALL", "Ignorar Todos" },    
    // LOCALIZE THIS
    { "SHOW_TYPE_WARNING_AND_FAILURE", "Advertência e Falha" },
    // LOCALIZE THIS
    { "SHOW_TYPE_ALL", "Tudo"},
    // LOCALIZE THIS
    { "SHOW_TYPE_WARNING_AND_FAILURE", "Advertência e Falha" },
    // LOCALIZE THIS
    { "SHOW_TYPE_FAILURE_ONLY", "Somente com falha" },
    // LOCALIZE THIS
    { "ACTION_FIX", "Corrigir" },
    // LOCALIZE THIS
    { "ACTION_IGNORE", "Ignorar" },
    // LOCALIZE THIS
    { "ACTION_REVALIDATE", "Revalidar" },
    // LOCALIZE THIS
    { "LABEL_SHOW", "Mostrar" },  
    // LOCALIZE THIS
    { "LABEL_SET_ACTION", "Definir Ação" },
    // LOCALIZE THIS
    { "LABEL_VALIDATION", "Validação" },
    // LOCALIZE THIS
    { "LABEL_STATUS", "Gravidade" },
    // LOCALIZE THIS
    { "LABEL_FIXABLE", "Corrigível" },
    // LOCALIZE THIS
    { "LABEL_ACTION", "Ação" },
    // LOCALIZE THIS
    { "LABEL_VALIDATION_RESULT", "Resultados da Validação" },
    // LOCALIZE THIS
    { "LABEL_VALIDATION_DETAIL", "Detalhes da Validação" },
    // LOCALIZE THIS
    { "LABEL_CHECK_AGAIN", "Verificar Novamente" },
    // LOCALIZE THIS
    { "LABEL_FIX_CHECK", "Aplicar Ação" },
    // LOCALIZE THIS
    { "STATUS_SUCCESS", "Com Sucesso" },
    // LOCALIZE THIS
    { "STATUS_WARNING", "Advertência" },
    // LOCALIZE THIS
    { "STATUS_FAILURE", "Com Falha" },
    // LOCALIZE THIS
    { "STATUS_ALERT", "Alerta" },
    // LOCALIZE THIS
    { "FIXABLE_YES", "Sim" },
    // LOCALIZE THIS
    { "FIXABLE_NO", "Não" },
    // LOCALIZE THIS
    { "DB_OPERATIONS_PAGE_TITLE", "Operações" },
    // LOCALIZE THIS*/
    { "DB_OPERATIONS_PAGE_DESC",
            "Selecione a operação que você deseja executar." },
    // LOCALIZE THIS
    { "DB_CREATE_OPERATION", "Criar um Banco de Dados" },
    // LOCALIZE THIS
    { "DB_CONFIGURE_OPERATION", "Configurar Opções de Banco de Dados" },
    // LOCALIZE THIS
    { "DB_DELETE_OPERATION", "Excluir um Banco de Dados" },
    // LOCALIZE THIS
    { "DB_TEMPLATE_MGMT_OPERATION", "Gerenciar Modelos" },
    
    // LOCALIZE THIS - ASM
    { "ASM_DG_CONFIG_OPERATION", "Configurar Gerenciamento de Armazenamento Automático" },
    // LOCALIZE THIS
    { "TEMPLATE_PAGE_TITLE", "Modelos de Banco de Dados" },
    // LOCALIZE THIS
    { "TEMPLATE_PAGE_DESC",
      "Os modelos que incluem arquivos de dados contêm bancos de dados "
      + "pré-criados. Eles permitem criar um novo banco de dados em minutos, "
      + "e não em uma hora ou mais. Use modelos sem arquivos de dados somente "
      + "quando for necessário, como quando você precisa alterar atributos "
      + "como tamanho do bloco, que não pode ser alterado após a criação do "
      + "banco de dados.\n\n"
      + "Selecione um modelo para seu banco de dados." },
    // LOCALIZE THIS
    { "TEMPLATE_CREATE_PAGE_DESC",
      "Selecione um modelo de origem para criar o novo modelo: " },
    // LOCALIZE THIS
    { "TEMPLATE_DELETE_PAGE_DESC", 
      "Selecione um modelo na seguinte lista a ser removida:" },
    // LOCALIZE THIS
    { "SELECT_A_TEMPLATE_MSG", "Selecione um modelo na lista de modelos disponíveis." },
    // LOCALIZE THIS
    { "TEMPLATE_SELECTION", "Selecionar" },    
    // LOCALIZE THIS
    { "TEMPLATE_TYPE_LABEL", "Inclui Arquivos de Dados" },
    // LOCALIZE THIS
    { "TEMPLATE_NAME_LABEL", "Modelo" },
    // LOCALIZE THIS
    { "SHOW_DETAILS_BUTTON", "Mostrar Detalhes..." },
    // LOCALIZE THIS
    { "PRE_DEFINED", "(pré-definido)" },    
    // LOCALIZE THIS
    { "DB_NAME_PAGE_TITLE", 
      "Forneça as informações do identificador necessárias para acessar o "
      + "banco de dados de forma exclusiva. Um banco de dados Oracle é "
      + "identificado de forma exclusiva por um nome de banco de dados "
      + "Global, em geral no formato \"nome.domínio\". Além disso, um banco"
      + " de dados é referenciado por pelo menos uma instância Oracle que "
      + "é identificada de forma exclusiva em relação a qualquer outra "
      + "instância desse sistema por um SID (identificador de sistema) "
      + "Oracle." },
    // LOCALIZE THIS*/
    { "DB_NAME_PAGE_DESC", "Especifique as seguintes informações de banco de dados:" },
    // LOCALIZE THIS
    { "GDB_NAME_DESC", "Forneça as informações do identificador necessárias "
      + "para acessar o banco de dados de forma exclusiva. Um banco de dados "
      + "Oracle é identificado de forma exclusiva por um Nome de Banco de "
      + "Dados Global, em geral no formato \"nome.domínio\"." },
    // LOCALIZE THIS
    { "GDB_NAME_LABEL", "Nome do Banco de Dados Global:" },
    // LOCALIZE THIS
    { "DB_NAME", "Nome do Banco de Dados:" },
    // LOCALIZE THIS
    { "DB_DOMAIN", "Domínio do Banco de Dados:" },
    // LOCALIZE THIS
    { "SID_DESC",
      "Um banco de dados é referenciado por pelo menos uma instância Oracle "
      + "identificada de forma exclusiva em relação a qualquer outra "
      + "instância nesse sistema por um SID (Identificador de Sistema) "
      + "Oracle." },
    // LOCALIZE THIS - LA_OC
    { "DATABASE_INFO_GROUP", "Informações do Banco de Dados" },
    // LOCALIZE THIS - LA_OC
    { "DATABASE_CREDENTIAL_GROUP", "Credenciais do Banco de Dados" },
    // LOCALIZE THIS - {0}
    { "USER_PASSWORD_LABEL", "senha de {0}:" },
    // LOCALIZE THIS - {0}
    { "CONFIRM_PASSWORD_LABEL", "Confirmar {0} senha:" },
    // LOCALIZE THIS
    { "DB_OPTION_PAGE_TITLE", "Conteúdo do Banco de Dados" },
    // LOCALIZE THIS
    { "DB_OPTION_TAB_TITLE", "Componentes do Banco de Dados" },
    // LOCALIZE THIS
    { "CUSTOM_SCRIPT_TAB_TITLE", "Scripts Personalizados" },
    // LOCALIZE THIS
    { "PLUGIN_TBS_TAB_TITLE", "Exemplos de Esquema" },
    // LOCALIZE THIS
    { "SAMPLE_SCHEMA_CUSTOMS_CRIPT_TAB_TITLE", "Exemplos de Esquema" },
    // LOCALIZE THIS*/
    { "DB_OPTION_TAB_DESC",
      "Selecione os componentes que deseja configurar para uso no seu banco "
      + "de dados. Forneça o tablespace em que deseja que o componente "
      + "resida." },
    
    // LOCALIZE THIS
    { "DB_OPTION_TAB_CLONE_DB_DESC",
            "Os Exemplos de Esquema ilustram o uso de uma estratégia em níveis no "
            + "que se refere a complexidade e são usados por alguns programas de "
            + "demonstração. Essa instalação fornecerá os seguintes esquemas no seu "
            + "banco de dados: Human Resources, Order Entry, Online Catalog , "
            + "Product Media, Information Exchange, Sales History. Ela também criará "
            + "um tablespace chamado {0}. O tablespace terá cerca de {1} MB.\n\n"
            + "Especifique se deseja adicionar ou não os Exemplos de Esquema ao seu "
            + "banco de dados." },
    
    // LOCALIZE THIS
    { "CUSTOM_SCRIPT_TAB_DESC",
      "Especifique os scripts SQL que deseja executar após o banco de dados"
      + " ser criado. Os scripts são executados na ordem listada abaixo." },
    // LOCALIZE THIS
    { "NO_CUSTOM_SCRIPT", "Não há scripts para execução" },
    // LOCALIZE THIS
    { "RUN_CUSTOM_SCRIPT", "Executar os seguintes scripts" },
    // LOCALIZE THIS
    { "CUSTOM_SCRIPT_NAME", "Nome do Script" },
    // LOCALIZE THIS
    { "ADD_SCRIPT", "Adicionar..." },
    // LOCALIZE THIS - Terminal Colon
    { "SCRIPT_SELECT_LABEL", "Selecione um script:" },
    // LOCALIZE THIS
    { "ADD_SCRIPT_DLG_TITLE", "Selecione um script SQL" },
    // LOCALIZE THIS
    { "CREATE_NEW_TABLESPACE", "<Criar Novo>" },
    // LOCALIZE THIS
    { "SYSTEM_USER_PWD", "Senha do Usuário do Sistema:" },
    // LOCALIZE THIS
    { "SYS_USER_PWD", "Senha do Usuário SYS:" },
    // LOCALIZE THIS
    { "DB_CONN_PAGE_TITLE", "Modo de Conexão" },
    // LOCALIZE THIS
    { "CONF_MTS_PARAMETERS", "Editar Parâmetros de Servidor Compartilhado..." },
    // LOCALIZE THIS
    { "SHARED_SERVER_DLG_TITLE",
      "Editar Parâmetros de Servidor Compartilhado" },
    // LOCALIZE THIS*/
    { "DB_CONN_DESC",
      "Selecione o modo como você deseja que seu banco de dados opere por padrão:" },
    // LOCALIZE THIS
    { "DEDICATED_CONN_RADIO", "Modo de Servidor Dedicado" },
    // LOCALIZE THIS
    { "SHARED_CONN_RADIO", "Modo de Servidor Compartilhado" },
    // LOCALIZE THIS
    { "DEDICATED_CONN_DESC",
      "Para cada conexão cliente, o banco de dados alocará um recurso "
      + "dedicado que deverá servir apenas esse cliente. Use esse modo quando"
      + " o número total de conexões clientes for pequeno ou quando os clientes"
      + " fizerem solicitações persistentes de longa duração ao banco de "
      + "dados." },
    // LOCALIZE THIS
    { "SHARED_CONN_DESC",
      "Várias conexões clientes compartilham um pool de recursos alocado "
      + "em banco de dados. Use este modo quando um grande número de usuários "
      + "precisar conectar-se simultaneamente ao banco de dados utilizando "
      + "com eficiência recursos do sistema.  O recurso de servidor "
      + "compartilhado Oracle será ativado." },
    // LOCALIZE THIS
    { "SHARED_SERVER_DESC",
            "Especifique o número de Servidores Compartilhados, que "
      + "será o número de processos que serão criados quando a instância"
      +" for iniciada." },
    // LOCALIZE THIS
    { "SHARED_SERVER_LABEL", "Servidores Compartilhados:" },
    // LOCALIZE THIS*/
    { "DEFAULT_STRING", "<Padrão>" },
    // LOCALIZE THIS
    { "DEFAULT_LABEL", "Padrão" },
    // LOCALIZE THIS
    { "SPECIFY_VALUE_LABEL", "Especificar Valor" },
    // LOCALIZE THIS
    { "ENABLE_LABEL", "Ativar Pool de Conexão" },
    // LOCALIZE THIS
    { "DISABLE_LABEL", "Desativar" },
    // LOCALIZE THIS
    { "OVERRIDE_DEFAULT_LABEL", "Sobrepor Valor Padrão:" },
    // LOCALIZE THIS
    { "SHARED_MODE_CONFIG_DLG_TITLE", "Configuração de Servidor Compartilhado" },
    
    // LOCALIZE THIS 
    { "SECURE_CONF_LABEL", "A Oracle recomenda o uso das definições de segurança padrão aperfeiçoadas." },
    //LOCALIZE THIS
    { "DISABLE_OPTIONS_VALIDATION_MSG", "Selecione pelo menos uma categoria."},

    // LOCALIZE THIS
    {"KEEP_SECURE_COFIG_ENABLED", "Manter as definições de segurança padrão 11g aperfeiçoadas (recomendado)" },
    // LOCALIZE THIS
    {"REVERT_TO_PRE11G_DEFAULT", "Reverter para definições de segurança padrão anteriores a 11g" },

    // LOCALIZE THIS
    {"REVERT_AUDIT_PRE11G_DEFAULT", "Reverter as definições de auditoria para defaults anteriores a 11g" },

    // LOCALIZE THIS
    {"REVERT_PASSWORD_PRE11G_DEFAULT", "Reverter as definições do perfil de senha para defaults anteriores a 11g" },

    // LOCALIZE THIS
   {"APPLY_ENHANCED_SETTINGS", "Aplicar as definições de segurança padrão aperfeiçoadas 11g (recomendado)"},

    // LOCALIZE THIS
    {"KEEP_PRE11G_DEFAULTS", "Manter as definições do perfil de senha padrão e de auditoria atuais"},

    // LOCALIZE THIS
    {"APPLY_LABEL", "Estas definições incluem a ativação de auditoria e um novo perfil de senha padrão." },

    // LOCALIZE THIS
    {"REVERT_LABEL", "Para desativar uma categoria específica de definições aperfeiçoadas para fins de compatibilidade, escolha o seguinte." },

    // LOCALIZE THIS
    {"KEEP_LABEL", "As definições do perfil de senha padrão e de auditoria atuais parecem estar personalizadas ou são defaults anteriores a 11g." },

    // LOCALIZE THIS
    { "MTS_BASIC_CONF_TAB_TITLE", "Geral" },
    // LOCALIZE THIS
    { "PROTOCOL_LABEL", "Protocolo:" },
    // LOCALIZE THIS
    { "NUM_DISPATCHER_LABEL", "Número de Dispatchers" },
    // LOCALIZE THIS
    { "MAX_CONN_PER_DISP_LABEL", "Máximo de Conexões por Dispatcher" },
    // LOCALIZE THIS
    { "MAX_DISPATCHERS_LABEL", "Máximo de Dispatchers" },
    // LOCALIZE THIS
    { "NUM_SERVER_PROCESSES_LABEL", "Número de processos de servidor" },
    // LOCALIZE THIS
    { "MAX_NUM_SERVER_PROCESSES_LABEL", "Máximo de Servidores Compartilhados" },

    // LOCALIZE THIS
    { "DV_CREDS_PAGE_TITLE", "Credenciais do Oracle Database Vault"},

    // LOCALIZE THIS
    { "DV_CREDS_PAGE_DESC",
            "Especifique o Proprietário e a Senha do Database Vault. Você pode criar outro "
    + "Gerenciador de Contas do Database Vault para distinguir as tarefas de gerenciamento "
    + "de contas e gerenciamento de políticas de segurança." },

    // LOCALIZE THIS
    { "CLONE_DV_PAGE_DESC",
            "As credenciais do Database Vault não são obrigatórias ao clonar um banco de dados no qual o Database Vault já está configurado." },

    // LOCALIZE THIS
    { "DV_CREDS_PAGE_DESC",
            "Especifique o Proprietário e a Senha do Database Vault." },

    // LOCALIZE THIS
    { "DV_CREDS_OWNER",
            "Proprietário do Database Vault:" },

    // LOCALIZE THIS
    { "DV_CREDS_OWNER_PASSWORD",
            "Senha do Proprietário do Database Vault:" },

    // LOCALIZE THIS
    { "DV_CREDS_ACT_MANAGER",
            "Gerenciador de Contas:" },

    // LOCALIZE THIS
    { "DV_CREDS_ACT_PASS",
            "Senha do Gerenciador de Contas do Database Vault:" },

    // LOCALIZE THIS
    { "DV_CREDS_CREATE_ACT",
            "Crie um Gerenciador de Contas Separado" },

    // LOCALIZE THIS
    {"LBACSYS_PWD_STRING",
            "Senha LBACSYS:" },

    // LOCALIZE THIS
    { "MTS_ADV_CONF_TAB_TITLE", "Dispatcher" },
    // LOCALIZE THIS
    { "MULTIPLEXING_LABEL", "Multiplexando:" },
    // LOCALIZE THIS - LA
    { "CONNECTION_POOL_LABEL", "Pool de Conexão" },
    // LOCALIZE THIS
    { "TICKS_IN_SECS_LABEL", "Tamanho do Pulso (segundos):" },
    // LOCALIZE THIS
    { "IN_CONN_TIMEOUT_IN_TICKS_LABEL",
            "Timeout para Conexões de Entrada (pulsos):" },
    // LOCALIZE THIS
    { "OUT_CONN_TIMEOUT_IN_TICKS_LABEL",
            "Timeout para Conexões de Saída (pulsos):" },
    // LOCALIZE THIS
    { "MAX_NET_SESSIONS_LABEL", "Máximo de Sessões de Rede" },
    // LOCALIZE THIS
    { "SERVICE_NAME", "Nome do Serviço" },
    // LOCALIZE THIS
    { "LISTENERS", "Os listeners com que os dispatchers serão registrados" },
    // LOCALIZE THIS
    { "ADV_OPTIONS", "Opções Avançadas..." },
    // LOCALIZE THIS
    { "ADVANCED_DISPATCHER_CONFIG",
      "Configuração Avançada de Dispatcher" },
    
    // LOCALIZE THIS
    { "CONN_POOL_OFF_LABEL", "Desativado para Todas as Conexões" },
    // LOCALIZE THIS
    { "CONN_POOL_ON_LABEL", "Ativado para Todas as Conexões" },
    // LOCALIZE THIS
    { "CONN_POOL_IN_CONN_LABEL",
      "Ativado para Conexões de Entrada Somente" },
    // LOCALIZE THIS
    { "CONN_POOL_OUT_CONN_LABEL",
      "Ativado para Conexões de Saída Somente" },
    // LOCALIZE THIS
    { "INIT_PARAMS_PAGE_TITLE", "Parâmetros de Inicialização" },
    // LOCALIZE THIS
    { "ALL_INIT_PARAMS_DLG_TITLE", "Todos os Parâmetros de Inicialização" },
    // LOCALIZE THIS
    { "ALL_INIT_PARAMS_LABEL", "Todos os Parâmetros de Inicialização..." },
    // LOCALIZE THIS*/
    { "SHOW_DESCRIPTION_BUTTON", "Mostrar Descrição" },
    // LOCALIZE THIS
    { "HIDE_DESCRIPTION_BUTTON", "Ocultar Descrição" },    
    // LOCALIZE THIS
    { "DESCRIPTION_LABEL", "Descrição" },
    // LOCALIZE THIS
    { "SHOW_ADVANCE_PARAMS_BUTTON", "Mostrar Parâmetros Avançados" },
    // LOCALIZE THIS
    { "HIDE_ADVANCE_PARAMS_BUTTON", "Ocultar Parâmetros Avançados" },
    // LOCALIZE THIS
    { "INIT_PARAMS_NAME_LABEL", "Nome" },
    // LOCALIZE THIS
    { "INIT_PARAMS_VALUE_LABEL", "Valor" },
    // LOCALIZE THIS
    { "INIT_PARAMS_INCLUDED_YN_LABEL", "Sobrepor Padrão" },
    // LOCALIZE THIS
    { "INIT_PARAMS_ISBASIC_LABEL", "Básico" },
    // LOCALIZE THIS
    { "INIT_PARAMS_CATEGORY_LABEL", "Categoria" },
    // LOCALIZE THIS
    { "MEMORY_TAB_TITLE", "Memória" },
    // LOCALIZE THIS
    { "ARCHIVE_TAB_TITLE", "Arquivo Compactado" },
    { "UNIFIED_MEM_MGMT", "Unificado" },
    // LOCALIZE THIS*/
    { "OPTIONS_TAB_TITLE", "Dimensionamento de BD e Conjuntos de Caracteres" },
    // LOCALIZE THIS
    { "DB_SIZING_TITLE", "Dimensionamento" },
    // LOCALIZE THIS*/
    { "CHAR_SET_TITLE", "Conjuntos de Caracteres" },
    // LOCALIZE THIS*/
    { "FILE_LOCATIONS_TAB_TITLE", "Arquivo de Parâmetros" },
    // LOCALIZE THIS - LA_OL
    { "DATABASE_CHAR_SET", "Conjunto de Caracteres do Banco de Dados" },
    // LOCALIZE THIS - LA_OL
    { "NATIONAL_CHAR_SET", "Conjunto de Caracteres Nacionais" },
    // LOCALIZE THIS
    { "USE_DEFAULT_CHAR_SET", "Utilizar o padrão" },
    // LOCALIZE THIS
    { "DB_CHARSET_DESC",
      "Especifica o conjunto de caracteres do banco de dados. " },
    // LOCALIZE THIS
    { "NATIONAL_CHARSET_DESC",
      "Especifica as definições de caracteres do cliente. " },
    // LOCALIZE THIS
    { "DEFAULT_CHAR_SET_NOTE",
      "O conjunto de caracteres padrão para este banco de dados se baseia "
      + "na definição de idioma deste sistema operacional: {0}." },
    // LOCALIZE THIS
    { "DEFAULT_NATIONAL_SET_NOTE", 
      "O conjunto de caracteres nacionais padrão para este banco de dados "
      + "é {0}." },
    // LOCALIZE THIS - {0} Unicode charset name
    { "USE_UNICODE_CHAR_SET", "Utilizar Unicode ({0})" },
    // LOCALIZE THIS
    { "UNICODE_CHAR_SET_NOTE",
      "Definir o conjunto de caracteres como Unicode ({0}) permite armazenar "
      + "diversos grupos de idiomas." },
    // LOCALIZE THIS
    { "COMMON_CHAR_SET",
      "Escolha um dos conjuntos de caracteres comuns" },
    // LOCALIZE THIS
    { "CHAR_SET_LIST",
      "Escolha na lista de conjuntos de caracteres" },
    // LOCALIZE THIS
    { "SHOW_RECOMMENDED_CHARSET_ONLY", "Mostrar apenas conjuntos de caracteres recomendados" },
    
    // LOCALIZE THIS
    { "DB_STORAGE_PAGE_TITLE", "Armazenamento do Banco de Dados" },
    // LOCALIZE THIS
    { "STORAGE_TYPE", "Tipo de Armazenamento:" },
    // LOCALIZE THIS - Terminal Colon
    { "DBFILES_STORAGE_TYPE", "Tipo de Armazenamento de arquivos de banco de dados:" },
    // LOCALIZE THIS - Terminal Colon
    { "FRA_STORAGE_TYPE", "Tipo de Armazenamento de arquivos de recuperação:" },
       // LOCALIZE THIS
    { "INSTANCE_STORAGE_PAGE_TITLE", "Armazenamento de Instância" },
    // LOCALIZE THIS - LA
    { "CANCEL_MESSAGE", "Realmente deseja sair desta aplicação?" },
    // LOCALIZE THIS
    { "DBCA_MESSAGE_TITLE", "Assistente de Configuração de Bancos de Dados" },
    // LOCALIZE THIS
    { "DBCA_ERROR_MESSAGE_TITLE",
      "Assistente de Configuração de Bancos de Dados: ERRO" },
    // LOCALIZE THIS
    { "DETAILS_TITLE", "Detalhes do Modelo" },
    // LOCALIZE THIS*/
    { "SUMMARY_TITLE", "Confirmação" },
    // LOCALIZE THIS
    { "SUMMARY_TITLE_ON_PAGE", "Resumo" },
    // LOCALIZE THIS
    { "SUMMARY_DESC", "Detalhes do Banco de Dados:" },
    // LOCALIZE THIS
    { "SAVE_SUMMARY", "Salvar como arquivo HTML..." },
    // LOCALIZE THIS
    { "DB_RESTART_WARNING",
      "A criação do modelo irá reiniciar o banco de dados." },
    // LOCALIZE THIS
    { "CLONE_TEMPLATE_OFA_FILE_LOCATION",
      "As localizações de Arquivos de Modelo usar a estrutura OFA" },
    // LOCALIZE THIS
    { "TEMPLATE_NAME_SUMMARY_DESC", "Nome do Modelo" },
    // LOCALIZE THIS - Terminal Colon
    { "CREATEDB_TEMPLATE_NAME_SUMMARY", "Nome do Modelo:" },
    // LOCALIZE THIS
    { "TEMPLATE_DESCRIPTION_SUMMARY_DESC", "Descrição do Modelo" },
    // LOCALIZE THIS
    { "SOURCE_DATABASE", "Banco de Dados de Origem" },
    // LOCALIZE THIS
    { "OK_BUTTON", "OK" },
    // LOCALIZE THIS
    { "CANCEL_BUTTON", "Cancelar" },
    // LOCALIZE THIS**
    { "STOP_BUTTON", "Interromper" },
    // LOCALIZE THIS
    { "DONE_BUTTON", "Concluído" },
    // LOCALIZE THIS**
    { "DISMISS_BUTTON", "Fechar" },
    // LOCALIZE THIS**
    { "HELP_BUTTON", "Ajuda" },
    // LOCALIZE THIS
    { "BROWSE_BTN", "Procurar..." },
    // LOCALIZE THIS
    { "ADD_LABEL", "Adicionar" },
    // LOCALIZE THIS
    { "REMOVE_LABEL", "Remover" },
    // LOCALIZE THIS
    { "YES_LABEL", "Sim" },
    // LOCALIZE THIS
    { "NO_LABEL", "Não" },
    // LOCALIZE THIS
    { "CREATE_LABEL", "Criar" },
    // LOCALIZE THIS
    { "DELETE_LABEL", "Excluir" },
    // LOCALIZE THIS
    { "PARAMETERS_FILENAME", "Nome do Arquivo de Parâmetros" },
    // LOCALIZE THIS
    { "USE_INIT_FILE", "Criar arquivo de parâmetros de inicialização (IFILE)" },
    // LOCALIZE THIS - Terminal Colon
    { "INIT_FILE_NAME", "Nome do Arquivo de Parâmetros de Inicialização:" },
    // LOCALIZE THIS*/
    { "USE_SPFILE", "Criar arquivo de parâmetros do servidor (SPFILE)" },
    // LOCALIZE THIS
    { "SP_FILE_DESC",
      "Os parâmetros armazenados de forma persistente se comportam de forma"
      + " muito semelhante aos parâmetros de RDBMS tradicionais definidos "
      + "no arquivo init.ora ou através de ALTER SYSTEM ou ALTER SESSION. "
      + "Esses parâmetros são armazenados no servidor de banco de dados, em "
      + "formato binário, eliminando a necessidade de um init.ora local "
      + "durante a inicialização de um banco de dados." },
    // LOCALIZE THIS - Terminal Colon
    { "SP_FILE_NAME", "Nome do Arquivo de Parâmetros do Servidor:" },
    // LOCALIZE THIS
    { "TRACE_FILE_DIR_GROUP", "Diretórios de Arquivos de Rastreamento" },
    // LOCALIZE THIS - Terminal Colon
    { "USER_PROCESSES", "Para Processos do Usuário:" },
    // LOCALIZE THIS
    { "BACKGROUND_PROCESSES", "Para Processos de Segundo Plano:" },
    // LOCALIZE THIS
    { "CORE_DUMPS", "Para Dumps de Memória:" },
    
    // LOCALIZE THIS
    { "TYPICAL_GROUP", "Definições Típicas" },
    // LOCALIZE THIS
    { "MAX_CONN_USERS",
      "Número máximo de usuários conectados simultaneamente:" },
    // LOCALIZE THIS
    { "PERCENT_SGA", "Percentual:" },
    // LOCALIZE THIS
    { "PERCENT_SIGN", "%" },
    // LOCALIZE THIS
    { "DATABASE_TYPE", "Tipo de Banco de Dados:" },
    // LOCALIZE THIS
    { "SGA_DISTRIBUTION_BTN", "Mostrar Distribuição de Memória..." },
    // LOCALIZE THIS
    { "CUSTOM_GROUP", "Definições Personalizadas" },
    // LOCALIZE THIS
    { "SHARED_POOL", "Tamanho do Shared Pool:" },
    // LOCALIZE THIS
    { "BUFFER_CACHE", "Tamanho do Buffer Cache:" },
    // LOCALIZE THIS
    { "JAVA_POOL", "Tamanho do Java do Pool:" },
    // LOCALIZE THIS
    { "LARGE_POOL", "Tamanho do Large Pool:" },
    // LOCALIZE THIS
    { "PGA", "Tamanho da PGA:" },
    // LOCALIZE THIS
    { "TOTAL_MEM", "Memória Total para o Oracle:" },
    // LOCALIZE THIS
    { "SGA_MANAGEMENT", "Gerenciamento da Memória Compartilhada:" },
    // LOCALIZE THIS
    { "SGA", "Tamanho da SGA:" },
    // LOCALIZE THIS
    { "AUTOMATIC", "Automático" },
    // LOCALIZE THIS
    { "MANUAL", "Manual" },
    // LOCALIZE THIS
    { "MEMORY_TARGET", "Tamanho da Memória (SGA e PGA):" },
    // LOCALIZE THIS <11g memory management>
    { "MEMORY_MANAGEMENT", "Gerenciamento de Memória" },
    //LOCALIZE THIS
    { "AUTOMATIC_MEMORY_MANAGEMENT", "Gerenciamento Automático da Memória"},
    //LOCALIZE THIS
    { "AUTOMATIC_SHARED_MEMORY_MANAGEMENT", "Gerenciamento Automático da Memória Compartilhada" },
    //LOCALIZE THIS
    { "MANUAL_SHARED_MEMORY_MANAGEMENT", "Gerenciamento Manual da Memória Compartilhada" },
    //LOCALIZE THIS
    { "USE_AUTOMATIC_MEMORY_MANAGEMENT", "Usar Gerenciamento Automático de Memória"},
    // LOCALIZE THIS
    { "OPTIONS_PAGE_DESC",
      "Revise os seguintes parâmetros importantes relacionados ao tamanho do"
      + " bloco de banco de dados / área de classificação e conjuntos de "
      + "caracteres:" },
    // LOCALIZE THIS
    { "DBSIZING_PAGE_DESC",
      "Verifique os parâmetros importantes a seguir relacionados ao tamanho do"
      + " bloco de banco de dados/área de classificação." },
    // LOCALIZE THIS
    { "BLOCK_SIZE_DESC", 
      "Um bloco é a menor unidade de armazenamento para alocação e para "
      + "E/S. Ele não pode ser alterado até que o banco de dados seja criado."},
    // LOCALIZE THIS - Terminal Colon
    { "BLOCK_SIZE", "Tamanho do Bloco:" },
    // LOCALIZE THIS
    { "SORT_AREA_SIZE_DESC",
      "Especifique o volume máximo de memória que pode ser utilizado durante "
      + "operações de armazenamento. Um valor maior aumentará a eficiência "
      + "das classificações de grandes volumes." },
    // LOCALIZE THIS - Terminal Colon
    { "SORT_AREA_SIZE", "Tamanho da Área de Classificação:" },
    // LOCALIZE THIS
    { "CHARACTER_SET_GRP", "Conjuntos de Caracteres" },
    // LOCALIZE THIS
    { "CHARCTER_SET", "Conjunto de Caracteres de Banco de Dados" },
    // LOCALIZE THIS
    { "NATIONAL_CHARCTER_SET", "Conjunto de Caracteres Nacionais" },
    // LOCALIZE THIS
    { "ARCHIVE_PAGE_DESC",
      "Especifique se deseja executar o banco de dados no modo de log de arquivamento."},
    
    // LOCALIZE THIS - LA
    { "SGA_DIST_DLG_TITLE", "Distribuição de Memória" },
    // LOCALIZE THIS
    { "CLOSE_BUTTON", "Fechar" },
    // LOCALIZE THIS
    { "CTL_OPTION_TAB_TITLE", "Opções" },
    // LOCALIZE THIS
    { "MAX_DATAFILES", "Máximo de Arquivos de Dados:" },
    // LOCALIZE THIS
    { "MAX_LOGFILES", "Máximo de Arquivos de Redo Log:" },
    // LOCALIZE THIS
    { "MAX_LOGMEMBERS", "Máximo de Membros de Log:" },
    // LOCALIZE THIS
    { "MAX_LOGHISTORY", "Máximo de Históricos de Log:" },
    // LOCALIZE THIS
    { "MAX_INSTANCES", "Máximo de Instâncias:" },    
    
    // LOCALIZE THIS
    { "MAXINSTANCES_LLIMIT",
      "Número máximo de instâncias não pode ser menor que \"{0}\" para um banco de dados do cluster" },
    // LOCALIZE THIS
    { "MAXLOGMEMBERS_LLIMIT",
      "Número máximo de membros de log não pode ser menor que \"{0}\" para um banco de dados do cluster" },
    // LOCALIZE THIS
    { "MAXLOGFILES_LLIMIT",
      "Número máximo de arquivos de redo log não pode ser menor que \"{0}\" para configuração atual do arquivo de controle" },    
    // LOCALIZE THIS
    { "MAXDATAFILES_LLIMIT",
      "Número máximo de arquivos de dados não pode ser menor que \"{0}\" para um banco de dados do cluster" },        
    // LOCALIZE THIS
    { "MAXLOGFILES_ULIMIT",
      "Número máximo de arquivos de redo logo não pode ser maior que \"{0}\"" },    
    // LOCALIZE THIS
    { "MAXINSTANCES_ULIMIT",
      "Número máximo de instâncias não pode ser maior que \"{0}\" nesta plataforma" },
    // LOCALIZE THIS
    { "MAXLOGMEMBERS_ULIMIT",
      "Número máximo de membros de log não pode ser maior que \"{0}\" nesta plataforma" },
    // LOCALIZE THIS
    { "MAXLOGFILES_ULIMIT",
      "Número máximo de arquivos de redo log não pode ser maior que \"{0}\" nesta plataforma" },    
    // LOCALIZE THIS
    { "MAXDATAFILES_ULIMIT",
      "Número máximo de arquivos de dados não pode ser maior que \"{0}\" nesta plataforma" },    
    // LOCALIZE THIS
    { "MAXLOGHISTORY_ULIMIT",
      "Histórico de log máximo não pode ser maior que \"{0}\" nesta plataforma" },      
    
    // LOCALIZE THIS
    { "CREATION_OPTION_TITLE", "Opções de Criação" },
    // LOCALIZE THIS*/
    { "CLONE_DATAFILES_TITLE", "Localização do Arquivo de Dados do Modelo" },
    // LOCALIZE THIS
    { "CREATION_OPTION_PAGE_DESC","Selecione as opções de criação de "
     + "banco de dados." },
    
    // LOCALIZE THIS
    { "CREATE_DATABASE", "Criar Banco de Dados" },
    // LOCALIZE THIS
    { "SAVE_AS_TEMPLATE", "Salvar como Modelo de Banco de Dados" },
    // LOCALIZE THIS
    { "INSTALL_SAMPLE_SCHEMAS", "Instalar Exemplos de Esquemas" },
    // LOCALIZE THIS - Terminal Colon
    { "TEMPLATE_NAME", "Nome:" },
    // LOCALIZE THIS - Terminal Colon
    { "TEMPLATE_DESC", "Descrição:" },
    // LOCALIZE THIS
    { "GENERATE_SCRIPTS", "Gerar Scripts de Criação de Banco de Dados" },
    // LOCALIZE THIS
    { "SCRIPTS_DEST_DLG_TITLE", "Diretório de Destino de Scripts" },
    // LOCALIZE THIS
    { "SCRIPTS_DEST_DLG_DESC",
      "Selecione um diretório em que os scripts de criação de banco de "
            + "dados serão salvos:" },
    // LOCALIZE THIS - Terminal Colon*/
    { "SCRIPTS_DESTINATION", "Diretório de Destino:" },
    // LOCALIZE THIS*/
    { "TEMPLATE_FILE_DIALOG_HEADER", "Selecionar Arquivo de Dados do Modelo" },
    // LOCALIZE THIS*/
    { "NET_CONF_PAGE_TITLE", "Configuração de Rede" },
    // LOCALIZE THIS
    { "LISTENER_TAB_TITLE", "Listeners" },
    // LOCALIZE THIS
    { "LISTENER_CONF_DESC",
      "Selecione os listeners para os quais você deseja registrar este banco "
      + "de dados:" },
    // LOCALIZE THIS
    { "REG_ALL_LISTENERS", "Registre este banco de dados com todos os "
      + "listeners" },
    // LOCALIZE THIS
    { "CONF_SELECTED_LISTENERS", 
      "Registre este banco de dados apenas com os listeners selecionados" },
    // LOCALIZE THIS
    { "AVAIL_LISTENERS", "Listeners Disponíveis" },
    // LOCALIZE THIS
    { "SELECTED_LISTENERS", "Listeners Selecionados" },
    // LOCALIZE THIS
    { "DS_TAB_TITLE", "Serviço de Diretório" },
    // LOCALIZE THIS
    { "DS_REG_QUESTION",
            "Gostaria de registrar este banco de dados com o serviço de diretório?" },
    // LOCALIZE THIS
    { "DS_UN_REG_QUESTION",
            "O banco de dados está registrado com o serviço de diretório. Gostaria "
            + "de cancelar o registro do banco de dados?" },
    // LOCALIZE THIS
    { "DS_REG_CREDENTIALS_QUESTION",
            "Forneça um DN de usuário (nome distinto) e uma senha para registrar o banco de dados com o serviço "
            + "de diretório." },
    // LOCALIZE THIS
    { "DS_UN_REG_CREDENTIALS_QUESTION",
            "Forneça um DN de usuário (nome distinto) e uma senha para cancelar o registro do banco de dados com "
            + "o serviço de diretório." },
    // LOCALIZE THIS
    { "DS_NO_REG_RADIO", "Não, não registre o banco de dados" },
    // LOCALIZE THIS
    { "DS_YES_REG_RADIO", "Sim, registre o banco de dados" },
    // LOCALIZE THIS
    { "DS_KEEP_REG_RADIO", "Não, mantenha o banco de dados registrado" },
    // LOCALIZE THIS
    { "DS_UN_REG_RADIO", "Sim, cancele o registro do banco de dados" },    
    // LOCALIZE THIS
    { "DS_USER_NAME", "DN do Usuário: " },
    // LOCALIZE THIS - Terminal Colon
    { "DS_PASSWORD_NAME", "Senha:" },
    // LOCALIZE THIS
    { "DS_REG_DB_DESC",
            "Isto permitirá que as máquinas cliente sejam conectadas a este banco de dados sem a "
            + "necessidade de um arquivo de nomeação local (tnsnames.ora) e também que elas usem "
            + "o recurso Segurança do Usuário Enterprise que faz parte do ASO." },
    // LOCALIZE THIS
    { "DS_UN_REG_DB_DESC",
            "Os clientes deverão ter um arquivo de nomeação local (tnsnames.ora) para estabelecer conexão com"
            + " este banco de dados." },
    
    // LOCALIZE THIS - LA
    { "VARIABLES_BUTTON", "Variáveis de Localização de Arquivo..." },
    // LOCALIZE THIS
    { "VARIABLES_DLG_TITLE", "Variáveis de Localização de Arquivo" },

    // LOCALIZE THIS
    { "VARIABLES_DLG_DESC",
            "As variáveis são usadas para especificar localizações de arquivo com parâmetros para arquivos de dados, "
            + "arquivos de controle, redo logs e quaisquer outros arquivos usados pelo banco de dados. \n\n"
            + "Por exemplo, um arquivo de controle pode ser especificado como\n"
            + "    {ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl" },
    // LOCALIZE THIS
    { "VARIABLE_COL_HEADER", "Variável" },
    // LOCALIZE THIS
    { "VALUE_COL_HEADER", "Valor" },
    // LOCALIZE THIS
    { "BROWSE_COL_HEADER", "Procurar" },
    // LOCALIZE THIS
    { "TEMPLATE_MGMT_PAGE_TITLE", "Gerenciamento de Modelos" },
    // LOCALIZE THIS
    { "TEMPLATE_MGMT_PAGE_DESC", "Selecione a operação de gerenciamento de modelos que deseja executar:" },
    // LOCALIZE THIS
    { "CREATE_TEMPLATE", "Crie um modelo de banco de dados" },
    // LOCALIZE THIS
    { "FROM_TEMPLATE", "A partir de um modelo existente" },
    // LOCALIZE THIS
    { "FROM_DB", "A partir de um banco de dados existente (estrutura apenas)" },
    // LOCALIZE THIS
    {"FROM_DB_DESC", "O modelo conterá informações estruturais sobre o banco de dados de origem, incluindo "
    + "opções de banco de dados, tablespaces, arquivos de dados e parâmetros de inicialização especificados "
    + "no banco de dados de origem. Esquemas definidos pelo usuário e seus dados não farão parte do modelo criado. "},
    // LOCALIZE THIS
    {"FOR_CLONE_TEMPLATE","A partir de um banco de dados existente (estruturas e dados)"},
    // LOCALIZE THIS
    {"FOR_CLONE_TEMPLATE_DESC", "O modelo conterá as informações estruturais e os arquivos de dados físicos especificados no banco de dados de origem. Os bancos de dados criados com esse modelo serão idênticos ao banco de dados de origem. Os esquemas definidos pelo usuário e seus dados farão parte do modelo."},
    // LOCALIZE THIS
    { "DELETE_TEMPLATE", "Excluir um modelo de banco de dados" },
    // LOCALIZE THIS
    { "TEPLATE_PROPERTIES_PAGE_TITLE", "Propriedades de Modelo" },
    // LOCALIZE THIS
    { "TEMPLATE_PROPERTIES_STRUCTURE_PAGE_DESC", "Especifique o nome e a descrição do modelo somente de estrutura a ser criado:" },
    // LOCALIZE THIS
    { "TEMPLATE_PROPERTIES_DATA_PAGE_DESC", "Especifique o nome, a descrição e o local do backup do arquivo de dados compactado para o modelo de estrutura e de dados a ser criado:" },
    // LOCALIZE THIS
    { "DATAFILE_DESC", "Especifique um nome de arquivo que conterá arquivos de dados utilizados no modelo em um formato compactado:" },
    // LOCALIZE THIS
    {"CLONE_DATAFILE_DESC", "O arquivo de dados \"{0}\" especificado no modelo não existe. Especifique uma nova localização para o arquivo de dados do modelo." },
    // LOCALIZE THIS
    { "DATAFILE_DESC_LABEL", "Backup do Arquivo de Dados:" },
    // LOCALIZE THIS
    { "SOURCE_DB_PAGE_TITLE", "Banco de dados de origem" },
    // LOCALIZE THIS
    { "CLONE_SOURCE_DB_DESC", "Escolha um banco de dados de onde você deseja criar o modelo. O banco de dados deve estar nesta máquina.\nObservação: O banco de dados de origem será desativado durante a criação do modelo.\n\n" },
    // LOCALIZE THIS
    { "SOURCE_DB_DESC", "Escolha um banco de dados que você deseja usar para criar o modelo. O banco de dados deve estar nesta máquina.\n\n" },
    // LOCALIZE THIS
    { "FROM_DB_TMPLT_SOURCE_DB_DESC", "Escolha um banco de dados a partir do qual deseja criar o modelo. O banco de dados pode ser local ou residir em uma máquina remota.\n\nEspecifique um usuário com atribuição de DBA" },
    // LOCALIZE THIS
    { "FROM_DB_TMPLT_SOURCE_DB_NOTE", "Dica: Se o seu serviço Oracle Net não estiver configurado para este Oracle home, o serviço poderá ser especificado no formato <host>:<porta>:<sid>. Por exemplo: orange:1521:orcl" },
    // LOCALIZE THIS
    { "SOURCE_DB_USER", "Nome do usuário:" },
    // LOCALIZE THIS
    { "SOURCE_DB_PASSWORD", "Senha:" },
    // LOCALIZE THIS
    { "CLONE_SOURCE_INSTANCE_LABEL", "Instância de banco de dados:" },
    // LOCALIZE THIS
    { "FROM_DB_TMPLT_INSTANCE_LABEL", "Serviço:" },
    // LOCALIZE THIS
    { "CANCEL_OPERATION_PROGRESS", "Realmente deseja interromper o andamento da operação \"{0}\"?"},
    // LOCALIZE THIS
    { "DATABASE_SERVICE_ABSENT_ERROR", "O serviço do banco de dados não está selecionado." },
    //LOCALIZE THIS
    { "DATABASES_PAGE_TITLE", "Banco de Dados" },
    //LOCALIZE THIS
    { "AVAILABLE_INSTANCES", "Banco de Dados:" },
        
    // LOCALIZE THIS
    { "DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD",
            "Selecione o banco de dados que você deseja excluir. Todos os arquivos de banco de dados serão excluídos. Além disso, "
            + "especifique as credenciais SYSDBA que poderiam ser usadas para conexão ao banco de dados. Se a "
            + "autenticação do Sistema Operacional estiver ativada, essas credenciais serão ignoradas." },
    // LOCALIZE THIS
    { "DELETE_DATABASE_DESC_STRING",
            "Selecione o banco de dados que você deseja excluir e especifique um usuário com privilégios de sistema "
            + "SYSDBA. Todos os arquivos do banco de dados serão excluídos." },
    // LOCALIZE THIS
    { "DELETE_DATABASE_DESC_STRING_OPS",
            "Selecione a instância do banco de dados que você deseja excluir e especifique um usuário com privilégios de sistema"
            + " SYSDBA. Todos os arquivos do banco de dados serão excluídos." },
    // LOCALIZE THIS
    { "DATAFILE_LOC", "Arquivos de Dados" },
    // LOCALIZE THIS
    { "CONFIGURE_DESC_STRING_WITHOUT_PSWD",
            "Selecione o banco de dados que você deseja configurar. Além disso, "
            + "especifique as credenciais SYSDBA que poderiam ser usadas para conexão ao banco de dados. Se a "
            + "autenticação do Sistema Operacional estiver ativada, essas credenciais serão ignoradas." },
    // LOCALIZE THIS
    { "CONFIGURE_DESC_STRING",
            "Selecione o banco de dados para o qual você deseja configurar opções e especifique um usuário "
            + "com funções de DBA:" },
    // LOCALIZE THIS
    { "FILE_LOCATOR_DESC",
            "As operações escolhidas exigem que o banco de dados seja reiniciado. Para iniciar o banco de dados, a Oracle "
            + "precisa do arquivo de parâmetros de inicialização (pfile). Aceite o arquivo recomendado ou procure os diretórios." },
    { "SPFILE_LOCATOR_DESC",
            "As operações escolhidas exigem que o banco de dados seja reiniciado." },
    // LOCALIZE THIS - LA
    { "RESTART_QUERY",
            "Deseja que o Assistente de Configuração de Bancos de Dados reinicie o banco de dados? "
            + "Você poderá escolher 'Não' se quiser reiniciar o banco de dados manualmente mais tarde." },
    // LOCALIZE THIS
    { "INIT_FILE_NAME_LABEL", "Nome do arquivo" },
    // LOCALIZE THIS
    { "FILE_NOT_EXIST_ERROR",
            "O arquivo especificado não existe. Localize um arquivo válido." },
    // LOCALIZE THIS
    { "FILE_LOCATOR_TITLE", "Localizar Arquivo de Inicialização" },
    // LOCALIZE THIS
    { "RESTART_TITLE", "Reiniciar banco de dados" },
    // LOCALIZE THIS - LA
    { "DETECT_OPTION", "Recuperando informações do banco de dados..." },
    // LOCALIZE THIS
    { "DETECT_WAIT_TITLE", "Recuperando informações" },
    // LOCALIZE THIS
    { "SUMMARY_TEMPLATE_DESC",  "Os detalhes do modelo para as operações:" },
    // LOCALIZE THIS - LA_OC
    { "FILE_DESTINATIONS_TITLE",
      "Localização dos arquivos relacionados dos bancos de dados" },
    // LOCALIZE THIS
    { "FILE_DESTINATIONS_DESC",  "Especifique se deseja converter todas as "
      + "localizações de arquivos de bancos de dados relacionados para a "
      + "OFA (Oracle Flexible Architecture) ou se deseja manter as "
      + "localizações de arquivo no modelo." },
    // LOCALIZE THIS
    { "CONVERT_TO_OFA_FILE_DESTINATIONS",  
      "Converter as localizações de arquivos para usar a estrutura OFA" },
    // LOCALIZE THIS
    { "OFA_FILE_DESTINATIONS_DESC",  "A localização dos arquivos no modelo "
            + "será convertida para a OFA. A conversão das localizações de "
            + "arquivos é recomendada se a máquina em que você criará um banco"
            + " de dados usando este modelo não tiver a mesma estrutura de "
            + "diretórios." },
    // LOCALIZE THIS
    { "DO_NOT_CONVERT_FILE_DESTINATIONS",  
      "Mantenha a localização dos arquivos" },
    // LOCALIZE THIS
    { "DO_NOT_CONVERT_FILE_DESTINATIONS_DESC",  "A localização dos arquivos no "
            + "modelo será idêntica à localização dos arquivos no banco de "
            + "dados de origem.\nVocê poderá usar este modelo para a criação "
            + "de bancos de dados em uma máquina que tenha uma estrutura de "
            + "diretórios semelhante à da máquina do banco de dados de origem."
            + " Se a estrutura de diretórios for diferente, você terá de "
            + "alterar a localização dos arquivos no modelo." },
    // LOCALIZE THIS*/
    { "PASSWORDS_CONFIG_BUTTON", "Configurar Senhas..." },
    // LOCALIZE THIS
    { "PASSWORDS_DIALOG_TITLE", "Configuração de Senhas" },
    // LOCALIZE THIS
    { "PASSWORDS_DIALOG_DESC", "Todas as contas do usuário de banco de dados "
      + "foram bloqueadas. Desbloqueie as contas do usuário estabelecendo "
      + "conexão como SYSDBA. Certifique-se de redefinir a senha padrão após "
      + "desbloquear a conta do usuário para eliminar qualquer ameaça à "
      + "segurança." },
    // LOCALIZE THIS
    { "USER_NAME_LABEL", "Nome do Usuário" },
    // LOCALIZE THIS - Terminal Colon
    { "PASSWORD_LABEL", "Senha:" },
    // LOCALIZE THIS - Terminal Colon
    { "PASSWORD_CONFIRM_LABEL", "Confirmar Senha:" },
    // LOCALIZE THIS
    { "LOCK_LABEL", "Bloquear" },    
    // LOCALIZE THIS
    { "EXPIRE_LABEL", "Expirar" },    
    // LOCALIZE THIS
    { "ALERT_TITLE", "Alerta do Assistente de Configuração de Bancos de Dados" },
    // LOCALIZE THIS {0} Large Pool size value
    { "INSUFFICIENT_LARGE_POOL",
      "É necessário um tamanho de large pool de pelo menos {0}KB." },
    // LOCALIZE THIS {0} Shared pool size value
    { "INSUFFICIENT_REPLI_SHARED_POOL",
      "É necessário um tamanho de shared pool de pelo menos {0}MB para suporte à Replicação Avançada." },
    // LOCALIZE THIS {0} Shared pool size value
    { "INSUFFICIENT_SPATIAL_SHARED_POOL",
      "É necessário um tamanho de shared pool de pelo menos {0}MB para suporte ao Oracle Spatial." },
    // LOCALIZE THIS{0} Shared pool size value
    { "INSUFFICIENT_IM_SHARED_POOL",
      "É necessário um tamanho de shared pool de pelo menos {0} MB para suporte ao Oracle Multimedia." },
    // LOCALIZE THIS {0} Shared pool size value
    { "INSUFFICIENT_JSERVER_SHARED_POOL",
    "Com esta configuração de banco de dados, é necessário um tamanho de shared pool de pelo menos {0}MB para Java. " },
    // LOCALIZE THIS - {0} = Directory, {1} = Required size
    { "INSUFFICIENT_DISK_SPACE",
      "Não há espaço livre em disco suficiente para criar o banco de dados. "
      + "Você precisa de pelo menos {1} KB em {0}. Deseja continuar?" },
    // LOCALIZE THIS*/
    { "INVALID_DBNAME_1",
      "O nome do banco de dados deve ter entre 1 e 8 caracteres." },
    // LOCALIZE THIS
    { "INVALID_DBNAME_2",
      "Nome do banco de dados inválido. O nome do banco de dados deve "
      + "começar com um caractere alfabético." },
    // LOCALIZE THIS
    { "INVALID_DBNAME_3",
      "Nome do banco de dados inválido. O nome do banco de dados deve "
      + "incluir somente caracteres alfabéticos, números ou os caracteres"
      + " '_', '#' ou '$'." },
    // LOCALIZE THIS*/
    { "INVALID_DBDOMAIN_1",
      "O nome do domínio de banco de dados deve ter entre 0 e 128"
      + " caracteres." },
    // LOCALIZE THIS
    { "INVALID_DBDOMAIN_2",
      "O nome do domínio de banco de dados é inválido. O nome do domínio de "
      + "banco de dados deve começar com um caractere alfabético." },
    // LOCALIZE THIS
    { "INVALID_DBDOMAIN_3",
      "O nome do domínio de banco de dados é inválido. O nome do domínio de "
      + "banco de dados deve incluir caracteres alfabéticos, números ou os "
      + "caracteres '.', '_', '#' ou '$'." },
    // LOCALIZE THIS - {0} Number of max chars for SID
    { "INVALID_SID_1",
      "O nome do SID deve ter entre 1 e {0} caracteres alfanuméricos." },
    // LOCALIZE THIS
    { "INVALID_SID_2",
      "O nome do SID só pode conter caracteres alfanuméricos e deve começar"
      + " com uma letra." },
    // LOCALIZE THIS - {0} = List of Files that exist
    { "DATAFILE_EXISTS",
      "O arquivo de dados {0} já existe. Especifique outro nome de arquivo." },
    // LOCALIZE THIS {0} Dir Name
    { "INVALID_DIR", "Diretório inválido: {0}." },
    // LOCALIZE THIS
    { "NO_WRITE_PERMISSION",
      "Não foi possível gravar os arquivos a seguir.  Verifique as "
      + "permissões associadas." },
    // LOCALIZE THIS
    { "SID_EXISTS",
      "Talvez exista um serviço Oracle com esse identificador de sistema. Você "
      + "deverá excluir o banco de dados atual e os arquivos, ou renomear o"
      + " identificador de sistema para o banco de dados que deseja criar." },
    // LOCALIZE THIS
    { "DB_EXPRESS_INFO", "URL do EM Database Express:" },
    { "PASS_CHANGE_NOTE",
            "Observação: todas as contas do banco de dados estão bloqueadas, exceto SYS, SYSTEM e DBSNMP. Selecione o botão Gerenciamento de "
            + "Senha para exibir uma lista completa de contas bloqueadas ou para gerenciar as contas de banco de dados (exceto DBSNMP). Na janela Gerenciamento "
            + "de Senha, desbloqueie somente as contas "
            + "que serão usadas. "
            + "A Oracle recomenda a alteração de senhas padrão imediatamente após "
            + "o desbloqueio da conta." },
    
    { "PASS_CHANGE_NOTE_EM_GC", 
            "Observação: todas as contas do banco de "
            + "dados estão bloqueadas, exceto SYS, SYSTEM, DBSNMP, SYSMAN e MGMT_VIEW. Selecione o botão Gerenciamento de "
            + "Senhas para exibir uma lista completa de contas bloqueadas ou para gerenciar as contas de banco de dados (exceto DBSNMP, SYSMAN e MGMT_VIEW). "
            + "Na janela Gerenciamento "
            + "de Senhas, desbloqueie somente as contas que serão usadas. "
            + "A Oracle recomenda a alteração de senhas padrão imediatamente após "
            + "o desbloqueio da conta." },       
    
    
    { "PASS_CHANGE_NOTE_NO_EM", 
            "Observação: todas as contas de banco de dados, exceto SYS e SYSTEM, "
            + "estão bloqueadas. Selecione o botão Gerenciamento de Senha para exibir uma lista completa de "
            + "contas bloqueadas ou para gerenciar as contas de banco de dados. "
            + "Na janela Gerenciamento de "
            + "Senha, desbloqueie somente as contas que serão usadas. "
            + "A Oracle recomenda a alteração de senhas padrão imediatamente após "
            + "o desbloqueio da conta." },
    
    
    
    // LOCALIZE THIS*/
    { "CHANGE_PASS_BTN", "Gerenciamento de Senhas..." },
    
    // LOCALIZE THIS**
    { "EXIT_BUTTON", "Sair" },
    
    // LOCALIZE THIS*/
    {"TEMPLATE_LOAD_MSG", "Carregando modelo de banco de dados. Aguarde..."},
    //LOCALIZE THIS*/
    {"ADDTNL_DB_CONFIG_BTN", "Componentes do Banco de Dados Padrão..."},
    // LOCALIZE THIS
    { "DATABASE_CONTENT_NOTE",  
      "Os componentes que parecem desativados não estão instalados ou "
      + "dependem de componentes não selecionados." },
    //LOCALIZE THIS*/
    {"ADDTNL_DB_CONFIG_DLG_TITLE", "Componentes do Banco de Dados Padrão"},
    //LOCALIZE THIS
    {"ADDTNL_DB_CONFIG_DLG_DESC", "Selecione os componentes de banco de dados padrão que deseja configurar para uso no seu banco de dados. A Oracle"
     + " recomenda que você sempre instale esses componentes no seu banco de dados. A desseleção desses componentes pode fazer com que você não possa "
     + "mais escolher alguns componentes da página anterior."},
    //LOCALIZE THIS - LA
    {"REQD_USERS_PSWD_DLG_TITLE", "Especificar Senhas"},
    //LOCALIZE THIS
    {"REQD_USERS_PSWD_DLG_DESC", "Informe as senhas dos seguintes usuários do banco de dados:"},
    //LOCALIZE THIS
    {"EDIT_DATA_FILE_DLG_TITLE", "Editar Arquivo de Dados"},
    //LOCALIZE THIS - LA
    {"ADD_DATA_FILE_DLG_TITLE", "Adicionar Arquivo de Dados"},
    //LOCALIZE THIS - LA
    {"CREATE_TABLESPCE_DLG_TITLE", "Criar Tablespace"},
    //LOCALIZE THIS
    {"CREATE_DATAFILE_DLG_TITLE", "Criar Arquivo de Dados"},
    //LOCALIZE THIS
    {"CREATE_ROLLBACK_SEGMENT_DLG_TITLE", "Criar Segmento de Rollback"},
    //LOCALIZE THIS - LA
    {"CREATE_REDO_LOG_GROUP_DLG_TITLE", "Criar Grupo de Redo Logs"},
    
    // LOCALIZE THIS
    { "TOTAL_MEMORY_NOTE",
      "A memória total inclui {0}MB de Tamanho do Processo Oracle e os "
      + "defaults dos parâmetros em branco, se houver." },
    // LOCALIZE THIS*/
    { "ORACLE_PROCESS_SIZE", "Tamanho do Processo Oracle:" },
    // LOCALIZE THIS
    { "CUSTOMIZE_OPTION", "Personalizar..." },
    // LOCALIZE THIS - {0} OptionName
    { "CUSTOMIZE_DIALOG_TITLE", "Personalizar {0}" },
    // LOCALIZE THIS - LA
    { "SECURITY_INFO",
            "Por motivos de segurança, você deve especificar senhas para as"
            + " seguintes contas de usuário no novo banco de dados." },
    // LOCALIZE THIS*/
    { "CHANGE_PWDS", "Alterar Senhas" },

    // LOCALIZE THIS
    { "NLS_LANGUAGE_LABEL", "Idioma Padrão:" },
    //LOCALIZE THIS
    { "NLS_TERRITORY_LABEL", "Território Padrão:" },

    // LOCALIZE THIS - LA
    { "STAR_TRANSFORMATION_NOTE",
      "A transformação em estrela ativada determina se uma transformação "
      + "de consulta baseada em custo será aplicada a consultas em "
      + "estrela." },
    // LOCALIZE THIS
    { "STAR_TRANSFORMATION_LABEL", "Transformação em Estrela Ativada:" },
    // LOCALIZE THIS
    { "OPEN_CURSORS_DESC",
      "Especifique o número máximo de cursores abertos (handles para áreas "
      + "SQL privadas) que uma sessão pode ter ao mesmo tempo." },
    // LOCALIZE THIS - Terminal Colon
    { "OPEN_CURSORS_LABEL", "Cursores Abertos:" },
    // LOCALIZE THIS
    { "SESSIONS_DESC",
      "Especifique o número máximo de sessões que podem ser criadas no "
      + "sistema." },
    // LOCALIZE THIS - Terminal Colon
    { "SESSIONS_LABEL", "Sessões:" },
    // LOCALIZE THIS
    { "PROCESSES_DESC",
      "Especifique o número máximo de processos do usuário do sistema "
      + "operacional que podem ser conectados simultaneamente a este banco de "
      + "dados. O valor desse parâmetro inclui os processos do usuário e o "
      + "processo de segundo plano da Oracle." },
    // LOCALIZE THIS - Terminal Colon
    { "PROCESSES_LABEL", "Processos:" },
    
    // LOCALIZE THIS
    { "FILE_LOCATIONS_TAB_DESC",
      "Utilizando locais no Oracle Managed Files, você simplificará "
      + "sensivelmente a administração do banco de dados. O Oracle criará e "
      + "excluirá automaticamente arquivos do banco de dados, conforme "
      + "necessário, sob as áreas especificadas para Banco de Dados e "
      + "Recuperação Rápida." },
    // LOCALIZE THIS
    { "DB_RECOVERY_FILE_DEST_LABEL",
      "Área de Recuperação Rápida" },
    
    // LOCALIZE THIS 
    { "DB_RECOVERY_FILE_SIZE_NOTE",
      "O parâmetro de tamanho do arquivo de recuperação do banco de dados "
      + "determina o espaço alocado para a área de recuperação." },
    // LOCALIZE THIS
    { "DB_RECOVERY_FILE_SIZE_LABEL", "Tamanho da Área de Recuperação "
      + "Rápida" },
    // LOCALIZE THIS
    { "DB_CREATE_FILE_DEST_LABEL", "Área de Banco de Dados" },
    // LOCALIZE THIS
    { "DB_CREATE_ONLINE_LOG_DEST_NOTE",
            "Recomendamos que os redo logs e arquivos de controle on-line "
            + "sejam gravados em vários locais espalhados nos diferentes discos "
            + "para proporcionar maior tolerância a falhas." },
    // LOCALIZE THIS
    { "DB_CREATE_ONLINE_LOG_DEST_LABEL",
            "Destinos de Redo Logs e de Arquivos de Controle" },
    
    // LOCALIZE THIS
    { "STORAGE_OPTIONS_TITLE", "Opções de Armazenamento" },
    // LOCALIZE THIS
    { "STORAGE_OPTIONS_DESC", "Especifique o tipo e as localizações de armazenamento para arquivos do banco de dados." },
    
    // LOCALIZE THIS
    { "FILE_SYSTEM", "Sistema de Arquivos" },
    //LOCALIZE THIS
    { "FILE_SYSTEM_DESC", "Usa o Sistema de Arquivos para o armazenamento do Banco de Dados" },
    
    // LOCALIZE THIS - ASM
    { "ORACLE_STORAGE_MANAGER", "Gerenciamento Automatizado de Armazenamento (ASM)" },
    
    {"ASM_OP_USING_USMCA", "As operações de configuração do ASM devem ser executadas usando o Automatic Storage Management Configuration Assistant (ASMCA) do home do Oracle Grid Infrastructure."},
    
    // LOCALIZE THIS - ASM
    { "ORACLE_STORAGE_MANAGER_DESC", "O Gerenciamento Automatizado de Armazenamento simplifica a administração do armazenamento de bancos de dados e otimiza o layout do banco de dados para oferecer melhor desempenho de E/S. Para usar esta opção, você deverá fornecer um conjunto de discos para criar um Grupo de Discos ASM ou especificar um Grupo de Discos ASM existente." },
    
    // LOCALIZE THIS
    { "RAW_DEVICES", "Dispositivos Brutos" },
    // LOCALIZE THIS
    { "RAW_DEVICES_DESC", "Partições ou volumes brutos poderão oferecer a área de armazenamento compartilhada necessária para bancos de dados RAC (Real Application Clusters) se você não usar o Gerenciamento Automatizado de Armazenamento e um Sistema de Arquivos de Cluster não estiver disponível. Você deverá criar um novo dispositivo bruto para cada arquivo de dados, arquivo de controle e arquivo de log que pretende criar no banco de dados." },
    
    // LOCALIZE THIS - Terminal Colon
    { "STORAGE_MECHANISM", "Tipo de Armazenamento: " },
    // LOCALIZE THIS
    { "STORAGE_LOCATIONS", "Locais de Armazenamento:"},
    // LOCALIZE THIS - Table Header
    { "ASM_TEMPLATE_NAME", "Nome" },
    // LOCALIZE THIS - Table Header
    { "ASM_TEMPLATE_REDUNDANCY", "Redundância" },
    // LOCALIZE THIS - Table Header
    { "ASM_TEMPLATE_STRIPE", "Dividir" },
    // LOCALIZE THIS - Table Header
    { "ASM_TEMPLATE_INTERNAL", "Interno" },
    
    

    // LOCALIZE THIS - ASM
    { "OSM_CONFIG_TITLE", "Grupos de Discos do ASM" },
    // LOCALIZE THIS
    { "OSM_WARNING_TITLE", "Advertência do ASM" },
    
    // LOCALIZE THIS - ASM
    { "OSM_CREATE_TITLE", "Criar Instância do ASM" },
    
    // LOCALIZE THIS - ASM
    { "OSM_MODIFY_TITLE", "Modificar Instância do ASM" },

    // LOCALIZE THIS - ASM
    { "OSM_MOUNTED_ON", "Montado em: {0}"},
    
    // LOCALIZE THIS
    { "OSM_CREATE_INFO", "Para usar o Gerenciamento Automatizado de Armazenamento (ASM), você "
    + "precisa ter uma instância ASM em execução em sua máquina. Não há "
    + "instâncias ASM em execução nesta máquina. Use esta página para "
    + "especificar parâmetros para uma nova instância ASM que será criada "
    + "quando você clicar em Próximo." },
    
    // LOCALIZE THIS
    { "OSM_CREATE_INFO_2", "As definições padrão para a criação de uma instância do ASM "
    + "funcionam para a maioria das instalações. Se você quiser alterar os "
    + "defaults, use o botão Parâmetros do ASM." },
    
    // LOCALIZE THIS
    { "OSM_DOWN_INFO", "O DBCA detectou uma instância do ASM configurada nesta máquina. No entanto, "
    + "ela não está ativa e em execução. Para usar o ASM como opção de "
    + "armazenamento, você precisa de uma instância do ASM ativa e em "
    + "execução. Clique no botão 'Inicializar' para inicializar a instância "
    + "do ASM." },
    
    // LOCALIZE THIS
    { "OSM_CONFIG_DESC", "Usando a página Grupos de Discos do ASM, você pode exibir e gerenciar "
    + "grupos de discos existentes. Você pode optar por criar um novo "
    + "grupo de discos ou adicionar discos a um grupo existente." },
    
    // LOCALIZE THIS
    { "OSM_CONFIG_DESC_RAC", "Usando a página Grupos de Discos do ASM, você pode exibir e gerenciar "
    + "grupos de discos existentes. Você pode optar por criar um novo "
    + "grupo de discos ou adicionar discos a um grupo existente. Todas as "
    + "operações serão executadas no conjunto de nós selecionados na "
    + "página anterior." },
    
    // LOCALIZE THIS
    { "OSM_DG_SELECTION_DESC", "Selecione um ou mais grupos de discos a serem usados como área de "
    + "armazenamento para o banco de dados. Você pode optar por criar um "
    + "novo grupo de discos ou adicionar discos a um grupo existente." },
    
    // LOCALIZE THIS
    { "OSM_CREATE_LABEL", "Criar" },
    
    // LOCALIZE THIS 
    { "OSM_PARAMETERS", "Parâmetros do ASM" },
    
    // LOCALIZE THIS
    { "OSM_PROPERTIES", "Propriedades do Gerenciamento Automatizado de "
    + "Armazenamento: " },
    
    // LOCALIZE THIS
    { "OSM_CREDENTIALS", "Credenciais de ASM" },
                
    // LOCALIZE THIS - ASM
    { "OSM_CREDENTIALS_DESC", "A nova instância do ASM tem seu próprio nome SYS para gerenciamento "
    + "remoto. Especifique a senha para esse usuário." },
    
    // LOCALIZE THIS 
    { "OSM_PARAMETERS_DESC", "Escolha o arquivo de parâmetros que você deseja usar para a nova "
    + "instância do ASM." },
    
    // LOCALIZE THIS
    { "OSM_USEDB_CREDENTIALS", "Usar a senha SYS especificada para o banco de dados" },
                
    // LOCALIZE THIS
    { "OSM_SPECIFIC_CREDENTIALS", "Especifique a senha para SYS referente ao ASM" },

    // LOCALIZE THIS
    { "ASMSNMP_SPECIFIC_CREDENTIALS", "Especifique a senha de ASMSNMP referente ao ASM" },
    // LOCALIZE THIS
    { "ALL_OSM_PARAMS_LABEL", "Parâmetros do ASM..." },
    
    // LOCALIZE THIS 
    { "CREATE_OSM_LABEL", "Criar ASM..." },
    
    // LOCALIZE THIS - ASM
    { "OSM_CREATE_CONFIRMATION", "Agora o DBCA criará e inicializará a instância do ASM. Assim que o "
    + "ASM for configurado, você poderá criar grupos de discos a serem "
    + "usados como área de armazenamento para o seu banco de dados."},
    
    // LOCALIZE THIS
    { "STARTUP_OSM_LABEL", "Iniciar ASM" },
    
    // LOCALIZE THIS - Terminal Colon
    { "OSM_STATUS_LABEL", "Status da Instância ASM:" },
    
    // LOCALIZE THIS
    { "OSM_STARTED", "Iniciado" },
    
    // LOCALIZE THIS
    { "OSM_SHUTDOWN", "Em Shutdown" },
    
    // LOCALIZE THIS - ASM
    { "OSM_ORACLE_HOME", "Oracle Home do ASM:" },
    
    // LOCALIZE THIS
    { "OSM_DISKSTRING_DESC", "O caminho de descoberta de disco é um parâmetro que especifica o "
    + "conjunto de discos que estão nos grupos de discos ou que podem ser "
    + "adicionados a grupos de discos. Se você deixar este valor em "
    + "branco, todos os discos de uma localização específica de porta com "
    + "permissões apropriadas serão considerados." },
    
    // LOCALIZE THIS 
    { "OSM_MODIFY_LABEL", "Aplicar" },
    
    // LOCALIZE THIS 
    { "OSM_DISKSTRING_LABEL", "Caminho de Descoberta de Disco:"},
    
    // LOCALIZE THIS
    { "AVAILABLE_DG", "Grupos de Discos Disponíveis" },
    
    // LOCALIZE THIS
    { "DG_ADD_DISK", "Adicionar Discos" },
    
    //LOCALIZE THIS
    { "DG_NEW", "Criar Novo"},
    
    // LOCALIZE THIS
    { "MOUNT", "Montar"},
    
    // LOCALIZE THIS
    { "MOUNTALL", "Montar Tudo"},

    // LOCALIZE THIS
    { "MANAGE_TEMPLATES", "Gerenciar Modelos ASM" },
    
    // LOCALIZE THIS 
    { "MANAGE_TEMPLATE_NOTE", "Observação: O atributo de redundância do modelo somente pode ser modificado para grupos de discos com redundância NORMAL." },
    
    // LOCALIZE THIS
    { "DG_NAME", "Nome do Grupo de Discos" },
    
    // LOCALIZE THIS
    { "DG_SIZE", "Tamanho (MB)" },
    
    // LOCALIZE THIS
    { "DG_FREE", "Livre (MB)" },
    
    // LOCALIZE THIS
    { "DG_SIZE_UNIT", "Unidade" },
    
    // LOCALIZE THIS
    { "DG_REDUNDANCY", "Redundância" },

    // LOCALIZE THIS
    { "DG_NORMAL_STRING", "Normal" },
    
    // LOCALIZE THIS
    { "DG_HIGH_STRING", "Alto" },
    
    // LOCALIZE THIS
    { "DG_EXTERNAL_STRING", "Externo" },
    
    // LOCALIZE THIS
    { "DG_HEADER_UNKNOWN", "Desconhecido" },
    
    // LOCALIZE THIS
    { "DG_HEADER_CANDIDATE", "Candidato" },
    
    // LOCALIZE THIS
    { "DG_HEADER_INCOMPATIBLE", "Incompatível" },
    
    // LOCALIZE THIS
    { "DG_HEADER_PROVISIONED", "Provisionado" },
    
    // LOCALIZE THIS
    { "DG_HEADER_MEMBER", "Membro" },
    
    // LOCALIZE THIS
    { "DG_HEADER_FORMER", "Antigo" },
    
    // LOCALIZE THIS
    { "DG_HEADER_CONFLICT", "Conflito" },
    
    // LOCALIZE THIS
    { "DG_HEADER_FOREIGN", "Estrangeiro" },
    
    // LOCALIZE THIS
    { "DG_STATE_CONNECTED", "Conectado" },
    
    // LOCALIZE THIS
    { "DG_STATE_BROKEN", "Interrompido" },
    
    // LOCALIZE THIS 
    { "DG_STATE_DISMOUNTED", "Desmontado" },
    
    // LOCALIZE THIS
    { "DG_STATE_MOUNTED", "Montado" },
    
    // LOCALIZE THIS 
    { "DG_STATE_UNKNOWN", "Desconhecido" },
    
    // LOCALIZE THIS
    { "DG_TEMPLATE_UNPROTECTED", "Não protegido" },
    
    // LOCALIZE THIS
    { "DG_TEMPLATE_MIRROR", "Espelho" },
    
    // LOCALIZE THIS 
    { "DG_TEMPLATE_COARSE", "Comum" },
    
    // LOCALIZE THIS
    { "DG_TEMPLATE_FINE", "Refinado" },
    
    // LOCALIZE THIS
    { "DG_STATE", "Estado" },
    
    // LOCALIZE THIS
    { "SIZE_GB", "Tamanho (GB)" }, 
    
    // LOCALIZE THIS
    { "FREEMB_NOTE", "Observação: Livre (MB) reflete o espaço livre disponível "
    + "levando a redundância em consideração." }, 
    
    // LOCALIZE THIS 
    { "DISK_GROUP_TITTLE", "Criar Grupo de Discos" },
    
    // LOCALIZE THIS 
    { "DG_ADD_DISK_TITTLE", "Adicionar Discos" },
    
    // LOCALIZE THIS 
    { "DG_NAME_LABEL", "Nome do Grupo de Discos:" },
    
    // LOCALIZE THIS
    { "DG_HIGH", "Alto" },
    
    // LOCALIZE THIS 
    { "DG_NORMAL", "Normal" },
    
    // LOCALIZE THIS
    { "DG_EXTERNAL", "Externo" }, 
    
    // LOCALIZE THIS
    { "DG_MEMBER_DISKS", "Selecione Discos de Membros" },
    
    // LOCALIZE THIS
    { "DG_SHOW_CANDIDATES", "Mostrar Candidatos" },
    
    // LOCALIZE THIS 
    { "DG_SHOW_ALL", "Mostrar Tudo" },
    
    // LOCALIZE THIS
    { "DG_SHOW_MEMBERS", "Mostrar Membros" }, 
    
    // LOCALIZE THIS
    { "DG_DISK_PATH", "Caminho do Disco: " },
    
    // LOCALIZE THIS 
    { "DG_HEADER_STATUS", "Status do Cabeçalho" },
    // LOCALIZE THIS 
    { "DG_OSM_DISK_NAME", "Nome do ASM" },
    
    // LOCALIZE THIS 
    { "DG_FAILURE_GROUP", "Grupo com Falha" },
    
    // LOCALIZE THIS
    { "DG_FORCE", "Impor" },
    
    // LOCALIZE THIS
    { "DISK_STRING_NOTE", "Observação: Se você não vir discos que deveriam "
    + "estar disponíveis, talvez precise verificar as permissões do disco "
    + "ou alterar o caminho de descoberta de disco."},
    
    // LOCALIZE THIS
    { "CHANGE_DISKSTRING_LABEL", "Caminho de Descoberta de Disco..." },
    
    // LOCALIZE THIS
    { "CHANGE_DISKSTRING_TITLE", "Alterar o Caminho de Descoberta do Disco" },
    
    // LOCALIZE THIS
    { "CHANGE_DISKSTRING_NOTE", "A alteração do caminho de descoberta de disco afetará "
    + "TODOS os grupos de discos." },

    
    // LOCALIZE THIS
    { "OSM_CREATION_WAIT", "Criação de Instância do ASM...\n\n" },
    
    // LOCALIZE THIS
    { "OSM_CREATION_WAIT_TITTLE", "Criação de ASM" },
    
    // LOCALIZE THIS 
    { "DG_CREATION_WAIT", "Criação de Grupo de Discos ASM...\n\n" },
    
    // LOCALIZE THIS
    { "DG_ADD_DISK_WAIT", "Adicionando discos ao Grupo de Discos...\n\n" },
    
    // LOCALIZE THIS
    { "DG_CREATE_ALTER_WAIT_TITTLE", "Grupo de Discos ASM" },
    
    // LOCALIZE THIS
    { "SELECT_FROM_DISKGROUPS", "Selecionar Grupo de Discos" },
    
    // LOCALIZE THIS
    { "STAMP_DISKS_LABEL", "Marcar Discos..." },
    
    // LOCALIZE THIS 
    { "DG_MOUNT_WAIT", "Montando Grupos de Discos...\n\n" },
    
    // LOCALIZE THIS
    { "SHARED_SERVER_DESC",
      "A opção Servidores Compartilhados especifica o número de processos de servidor que você deseja criar quando uma instância for iniciada." },
    // LOCALIZE THIS - Terminal Colon
    { "SHARED_SERVER_LABEL", "Servidor Compartilhado:" },
    
    // LOCALIZE THIS 
    { "DATABASE_AREA_TITLE", "Localização do Arquivo:" },
    // LOCALIZE THIS 
    { "DATABASE_RECOVERY_AREA_TITLE", "Configuração de Recuperação" },
    // LOCALIZE THIS 
    { "FILE_LOCATIONS_DESC", "Especifique localizações para os arquivos de Banco de Dados a serem criados:" },
    // LOCALIZE THIS
    { "RECOVERY_PAGE_DESC", "Escolha as opções de recuperação do banco de dados." },
    // LOCALIZE THIS
    { "TEMPALTE_LOCATIONS_OPTION", "Usar Localizações dos Arquivos do Banco de Dados do Modelo" },
    // LOCALIZE THIS
    { "VIEW_DETAILS_LABEL", "Exibir Detalhes..." },
    // LOCALIZE THIS 
    { "VIEW_DETAILS_TITLE", "Exibir Detalhes" },
    // LOCALIZE THIS
    { "DATABASE_AREA_OPTION", "Usar Localização Comum para Todos os Arquivos de Banco de Dados" },
    // LOCALIZE THIS
    { "USE_OMF", "Usar Arquivos Gerenciados pela Oracle" },
    // LOCALIZE THIS 
    { "RECOVERY_AREA_OPTION", "Especificar Área de Recuperação Rápida" },
    // LOCALIZE THIS
    { "DATABASE_AREA", "Área de Banco de Dados:" },
    // LOCALIZE THIS
    { "DATABASE_FILE_LOCATION", "Localização de Arquivos de Banco de Dados:" },
    // LOCALIZE THIS 
    { "DATABASE_DEST_LABEL", "Localização de Arquivos de Banco de Dados" },
    // LOCALIZE THIS 
    { "DATABASE_REDO_CONTROL_FILES_LABEL", "Localização de Arquivos de Controle e de Redo Logs de Banco de Dados" },
    // LOCALIZE THIS
    { "RECOVERY_AREA", "Área de Recuperação Rápida:" },
    // LOCALIZE THIS
    { "RECOVERY_AREA_SIZE", "Tamanho da Área de Recuperação Rápida:" },
 
    //LOCALIZE THIS
    { "DATABASE_AREA_DESC", "Se você quiser especificar diferentes localizações para quaisquer arquivos de bancos de dados, selecione uma das opções acima, exceto Arquivos Gerenciados pela Oracle e use a página Armazenamento posteriormente para personalizar cada localização de arquivo. Se você usar Arquivos Gerenciados pela Oracle, a Oracle automaticamente gera os nomes dos arquivos do banco de dados, que não pode ser alterado na página Armazenamento."},
   
    // LOCALIZE THIS
    { "RECOVERY_AREA_DESC", "Isto é usado como padrão para todas as operações de backup baseado em disco e de recuperação e também é necessário para o backup baseado em disco automatizado com o uso do Enterprise Manager. A Oracle recomenda que os arquivos de banco de dados e de recuperação sejam localizados em discos fisicamente diferentes, por motivos de proteção de dados e de desempenho."},
    //LOCALIZE THIS
    { "MULTIPLEX_REDO", "Multiplexar Redo Logs e Arquivos de Controle..." },
    //LOCALIZE THIS
    { "MULTIPLEX_REDO_TITLE", "Multiplexar Redo Logs e Arquivos de Controle" },
    //LOCALIZE THIS
    { "ENABLE_BACKUP", "Ativar Backup Diário" },
    //LOCALIZE THIS
    { "ENABLE_BACKUP_DESC", "Especifica a programação de backup e as credenciais de host." },
    //LOCALIZE THIS
    { "START_TIME", "Horário de Início do Backup:" },
    //LOCALIZE THIS
    { "ENABLE_ARCHIVE_MODE", "Ativar Arquivamento" },
    //LOCALIZE THIS
    { "EDIT_ARCHIVE_PARAMETERS", "Editar Parâmetros do Modo de Arquivamento..." },
    //LOCALIZE THIS
    { "EDIT_ARCHIVE_PARAMS_TITLE", "Editar Parâmetros do Modo de Arquivamento" },
    //LOCALIZE THIS
    { "AUTOMATIC_ARCHIVAL", "Arquivamento Automático" },
    //LOCALIZE THIS
    { "ARCHIVE_LOG_FORMAT", "Arquivar Formato de Arquivo de Log" },
    //LOCALIZE THIS
    { "ARCHIVE_LOG_DEST_LABEL", "Arquivar Destinos de Log" },
    
    //LOCALIZE THIS
    { "ARCHIVE_LOG_DESC", "Se você especificar Área de Recuperação Rápida, logs de arquivamento irão para lá. Se você especificar destinos adicionais, eles serão usados juntamente com a Área de Recuperação Rápida. É recomendável que os arquivos de log de arquivamento sejam gravados em vários locais, em diferentes discos."},
    
    //LOCALIZE THIS
    { "AM_LABEL", "AM" },
    
    //LOCALIZE THIS
    {"PM_LABEL", "PM"},
    
    //LOCALIZE THIS
    { "DBTYPE_DESC", "A configuração do banco de dados do cluster pode ser Gerenciada pela Política ou "
    + "Gerenciada pelo Administrador. Um banco de dados Gerenciado pela Política é dinâmica com " 
    + "instâncias gerenciadas automaticamente com base nos pools dos servidores para utilização de recurso "
    + "efetiva. O banco de dados gerenciado pelo Administrador resulta em instâncias vinculadas a "
    + "servidores específicos.\n" },
    //LOCALIZE THIS
    { "RAC_ONE_DBTYPE_DESC", "O banco de dados do RAC One Node pode ser Gerenciado pelo Administrador ou "
    + "pela Política. Um banco de dados do RAC One Node Gerenciado pela Política seleciona o servidor candidato de failover do "
    + "pool de servidores associado. O RAC One Node Gerenciado pelo Administrador precisa de servidores candidatos "
    + "específicos configurados para failover.\n" },

    //LOCALIZE THIS
    { "SERVER_POOL_DESC", "O pool de servidores é um grupo de servidores que trabalha junto coletivamente "
    + "para hospedar a carga de trabalho do banco de dados.\nSelecione o pool de servidores na lista "
    + "existente ou especifique o detalhe do novo pool de servidores a ser usado pelo banco de dados."},
    
    //LOCALIZE THIS
    { "SELECT_DB_TYPE", "Tipo de Configuração: " },
    
    //LOCALIZE THIS
    { "DB_CENTRIC_DATABASE", "Gerenciado pelo Administrador" },
    
    //LOCALIZE THIS
    { "SERVICE_CENTRIC_DATABASE", "Gerenciado pela Política" },
    
    //LOCALIZE THIS
    { "CREATE_NEW_SERVER_POOL", "Criar Novo pool de Servidores para este banco de dados" },
    
    //LOCALIZE THIS
    { "SERVER_POOL_NAME", "Nome do pool de servidores:" },
    
    //LOCALIZE THIS
    { "PQ_SERVER_POOL_NAME", "Nome do pool de servidores PQ:" },
    
    //LOCALIZE THIS
    { "CARDINALITY", "Cardinalidade:" },
    
    //LOCALIZE THIS
    { "EXISTING_SERVER_POOL", "Usar o pool de Servidores Existente para este banco de dados" },
    
    //LOCALIZE THIS
    { "SELECT_SERVER_POOL", "Selecione o pool de Servidores [cardinalidade]:"},
    
    //LOCALIZE THIS
    { "NO_SERVER_POOL_FOUND", "Nenhum pool de Servidores Encontrado" },
    
    //LOCALIZE THIS
    { "SERVER_POOLS", "Pools de Servidores" },
    
    //LOCALIZE THIS
    { "DELETE_SP_ERROR", "Não é possível excluir o pool de Servidores existente" },
    
    //LOCALIZE THIS
    {  "EDIT_SP_ERROR", "Não é possível editar o pool de Servidores existente" },
    
    //LOCALIZE THIS
    { "OPERATION_ERROR", "Erro" },
    
    //LOCALIZE THIS
    { "SERVERPOOL_DETAIL", "Informar Detalhes do pool de Servidores" },
    
    //LOCALIZE THIS
    { "TEMPLATE_LOADING", "Carregando Modelo" },
    
    //LOCALIZE THIS
    { "ASM_DEFAULT_LOADING", "Carregando Grupos de Discos" },
    
    //LOCALIZE THIS
    { "FS_DEFAULT_LOADING", "Carregando Sistema de Arquivos do Cluster" },
    
    //LOCALIZE THIS
    { "SUMMARY_LOADING", "Gerando Resumo" },
    
    //LOCALIZE THIS
    { "DATABASE_LOADING", "Carregando Informações sobre o Banco de Dados" },
    
    //LOCALIZE THIS
    { "SPECIFY_SP_DETAIL", "Especifique os detalhes do pool de servidores:" },
    
    //LOCALIZE THIS
    { "NEW_SP_NAME", "Nome do Novo pool de Servidores:" },
    
    //LOCALIZE THIS
    { "NEW_SP_CARDINALITY", "Cardinalidade do Pool de Servidores:" },
    
    //LOCALIZE THIS
    { "NEW_SP_CATEGORY", "Categoria:" },
    
    //LOCALIZE THIS 
    { "SELECT_NODES", "Selecionar Nós" },
    
    //LOCALIZE THIS
    { "MANAGEMENT_OPTIONS_TITLE", "Opções de Gerenciamento" },
    
    //LOCALIZE THIS
    { "EM_OPTIONS_TITLE", "Enterprise Manager" },
    
    //LOCALIZE THIS
    { "MANAGEMENT_AGENT_HOME", "Home do Agente de Gerenciamento" },
            
    //LOCALIZE THIS
    { "SWITCH_TO_GRID_LABEL", "Alternar para Grid Control para gerenciar o banco de dados" },
    
    //LOCALIZE THIS
    { "KEEP_DBCONTROL_LABEL", "Manter o banco de dados configurado com o Database Control" },
    
    //LOCALIZE THIS 
    { "REMOVE_DBCONTROL_LABEL", "Remover o Database Control" },
    
    //LOCALIZE THIS
    { "EM_INFO", "Cada banco de dados Oracle pode ser gerenciado centralmente "
    + "através do Oracle Enterprise Manager Grid Control ou localmente através do Oracle Enterprise Manager Database Control. "
    + "Escolha a opção de gerenciamento a ser usada para gerenciar esse banco de dados." },
    
     // LOCALIZE THIS
    { "DB_CREDENTIALS_PASSWORD", "Senha Administrativa" },
    
    // LOCALIZE THIS
    { "EM_SWITCH_INFO", "O banco de dados já está configurado com o Database Control. Você pode optar por alternar para o Grid Control para gerenciar o banco de dados. Esta operação fará shutdown e removerá o Database Control. Você pode optar por manter a configuração do Database Control com o"
    + " Grid Control. " },
                             
    // LOCALIZE THIS
    { "EM_CONFIGURE_OPTION", "Configure o Banco de Dados com o Enterprise Manager" },
        
    // LOCALIZE THIS
    { "CENTRAL_MODE", "Usar Controle de Grade para Gerenciamento de Banco de Dados" },  
    
    // LOCALIZE THIS
    { "CENTRAL_MODE_ASM", "Usar Controle de Grade para Gerenciar o ASM" },
    
    // LOCALIZE THIS
    { "SELECT_OMS", "Serviço de Gerenciamento" },
    
    // LOCALIZE THIS
    { "NO_AGENTS_FOUND", "Não Foram Encontrados Agentes          " },
    
    // LOCALIZE THIS
    { "LOCAL_MODE", "Use o Controle de Banco de Dados para Gerenciamento de Banco de Dados" },  
    
    // LOCALIZE THIS
    { "ENABLE_EMAIL", "Ativar Notificações de E-mail" },  
    
    // LOCALIZE THIS
    { "SMTP_SERVER", "Servidor de Correio de Saída (SMTP):" },  
    
    // LOCALIZE THIS
    { "EMAIL_ADDRESS", "Endereço de E-mail:" },  
    
    // LOCALIZE THIS
    { "EM_WARNING", "O gerenciamento do Enterprise Manager não está disponível "
      + "porque não há agentes centrais nesta máquina e o modelo selecionado não" 
      + " inclui um Repositório do Enterprise Manager." },
    
    // LOCALIZE THIS
    { "SAME_PASSWORDS", "Usar a Mesma Senha Administrativa para Todas as Contas" },
    
    // LOCALIZE THIS
    { "DIFFERENT_PASSWORDS", "Usar Senhas Administrativas Diferentes" },
    
    // LOCALIZE THIS
    { "DB_START_WAIT_TITLE", "Iniciar Banco de Dados do Cluster" },
    
    // LOCALIZE THIS
    { "DB_START_WAIT", "Inicialização do banco de dados do cluster \"{0}\" em andamento...\n\n" },
    
    // LOCALIZE THIS
    { "DB_AND_SVCS_START_WAIT_TITLE", "Iniciar Banco de Dados do Cluster e Serviços HA" },
    
    // LOCALIZE THIS {0} DBName {1} Service Name
    { "DB_AND_SVCS_START_WAIT", "Inicialização de instâncias do banco de dados do cluster \"{0}\" e serviços HA "
            + "\"{1}\" em andamento...\n\n" },
    
    // LOCALIZE THIS
    { "NO_TEMPLATES_WARNING", "O DBCA não pode criar um banco de dados pois não há modelos em \"{0}\".\n" },
    
    // LOCALIZE THIS
    { "NODE_LIST", "Lista de Nós: " },
    
    // LOCALIZE THIS
    { "SID_LIST", "Lista de SID: " },
    
    // LOCALIZE THIS
    { "MEM_CONF_TYPE", "Tipo de Configuração da Memória: " },
    
    // LOCALIZE THIS
    { "DB_CONF_TYPE", "Tipo de Configuração do Banco de Dados: " },
    
    //LOCALIZE THIS
    { "DB_CONF_SUMMARY", "Resumo da Configuração do Banco de Dados" },
    
    //LOCALIZE THIS
    { "CREATE_DB_SUMMARY", "Cria Banco de Dados - Resumo" },
    
    //LOCALIZE THIS
    { "CREATE_TEMPLATE_SUMMARY", "Criar Modelo - Resumo" },
    
    // LOCALIZE THIS
    { "RESTART_ENABLED", "Oracle Restart Ativado "},
    
    // LOCALIZE THIS
    { "MGMT_OPTION_TYPE", "Tipo de Opção de Gerenciamento: " }, 
    
    // LOCALIZE THIS
    { "GRID_CONTROL", "Grid Control" },
    
    // LOCALIZE THIS
    { "DB_CONTROL", "Database Control" },
    
    // LOCALIZE THIS
    { "NONE", "Nenhum" },
    
    // LOCALIZE THIS
    { "CLUSTER", " Banco de Dados do Cluster" },
    
    // LOCALIZE THIS
    { "SINGLE_INSTANCE", "Instância Única" },
    
    // LOCALIZE THIS
    { "USE_EXISTING_SP", "Usar Pool do Servidor: " },
    
    // LOCALIZE THIS
    { "CREATE_SP", "Criar Pool do Servidor: " },
    
    // LOCALIZE THIS
    { "CREATE_SP_PQ", "Criar Pool de Servidores PQ: " },
    
    // LOCALIZE THIS
    { "DB_CONF_DETAIL", "Detalhes de Configuração do Banco de Dados" },
    
    // LOCALIZE THIS
    { "DELETE_DATABASE", "Excluir Banco de Dados" },
    
    // LOCALIZE THIS
    { "MANAGE_PLUGGABLE_DB", "Gerenciar Bancos de Dados Plugáveis" },
    
    // LOCALIZE THIS
    { "DB_WITH_DEFAULT_CONFIG", "Criar um banco de dados com a configuração padrão" },
    
    // LOCALIZE THIS
    { "DB_WITH_ADVANCE_CONFIG", "Permite personalizar locais de "
      + "armazenamento, parâmetros de inicialização, opções de gerenciamento, opções "
      + "de banco de dados e diferentes senhas para contas de usuários "
      + "Administradores." },
    
    // LOCALIZE THIS
    { "ADMIN_PASSWORD", "Senha Administrativa:" },
    
    // LOCALIZE THIS
    { "ASM_PASSWORD", "Senha de ASMSNMP:" },
    
    // LOCALIZE THIS
    { "ENABLE_DB_CONSOLIDATION", "Criar como Banco de Dados Contêiner" },
    
    // LOCALIZE THIS
    { "PDB_NUMBER_SUMMARY", "Número de Bancos de Dados Plugáveis" },
    
    // LOCALIZE THIS
    { "ADD_PDB_LBL", "Número de PDBs:" },
    
    // LOCALIZE THIS
    { "SELECT_DATABASE_TYPE", "Selecione o tipo de banco de dados que "
      + "você deseja configurar." },
    
    // LOCALIZE THIS
    { "SELECT_TEMPLATE", "Selecionar Modelo" },
    
    // LOCALIZE THIS
    { "ENABLE_LARGE_CLUSTER", "Tipo de Configuração:" },
    
    // LOCALIZE THIS
    { "DB_CONSOLIDATION_DESC", "Cria um contêiner de bancos de dados "
      + "para consolidar vários bancos de dados em um só banco de dados e ativa "
      + "a virtualização do banco de dados. Um banco de dados do contêiner "
      + "(CDB) pode ter zero ou mais bancos de dados plugáveis (PDB)." },
    
    // LOCALIZE THIS
    { "DB_CONSOLIDATION", "Consolidação do Banco de Dados" },
    
    // LOCALIZE THIS
    { "NODE_NAME", "Nome do Nó" },
    
    // LOCALIZE THIS
    { "NODE_REACHABILITY", "Nível de Alcance de Nó" },
    
    // LOCALIZE THIS
    { "SRVPOOL_NAME", "Nome do Pool de Servidores" },
    
    // LOCALIZE THIS
    { "CARDINALITY", "Cardinalidade" },
    
    // LOCALIZE THIS
    { "ASSGN_NODES", "Nós Designados" },
    
    // LOCALIZE THIS
    { "DO_NOT_CREATE_PDB_LBL", "Criar como Banco de Dados do Contêiner Vazio" },
    
    // LOCALIZE THIS
    { "CREATE_PDB_LBL", "Criar um Banco de Dados do Contêiner com um ou mais PDBs" },
    
    // LOCALIZE THIS
    { "CREATE_PDB_LBL_SE", "Criar um Banco de Dados do Contêiner com um PDB" },
    
    // LOCALIZE THIS
    { "PDB_NAMKE_PREFIX", "Prefixo de Nome do PDB:" },
    
    // LOCALIZE THIS
    { "PDB_NAME_LBL", "Nome do PDB:" },
    
    // LOCALIZE THIS
    { "DATABASE_FILES", "Selecione o tipo de Armazenamento "
      + "e a opção de local dos Arquivos do Banco de Dados." },
    
    // LOCALIZE THIS
    { "RECOVERY_RELATED_FILES", "Selecione o tipo de Armazenamento "
      + "para arquivos de Recuperação e especifique o local da Recuperação Rápida." },
    
    // LOCALIZE THIS
    { "CUSTOMIZE_STORAGE", "Personalizar Locais de Armazenamento..." },
    
    // LOCALIZE THIS
    { "BYTES", "Bytes" },

    // LOCALIZE THIS
    { "K_BYTES", "KBytes" },

    // LOCALIZE THIS
    { "M_BYTES", "M Bytes" },

    // LOCALIZE THIS
    { "G_BYTES", "G Bytes" },

    // LOCALIZE THIS
    { "T_BYTES", "T Bytes" },
    
    // LOCALIZE THIS
    { "SELECT_DB_AREA", "Selecionar Área do Banco de Dados" },
    
    // LOCALIZE THIS
    { "SELECT_FRA_AREA", "Selecionar Área de Recuperação Rápida" },
    
    // LOCALIZE THIS
    { "ASNMP_PWD_PROMPT", "Informe a Senha de ASMSNMP" },
    
    // LOCALIZE THIS
    { "ASNMP_PWD_DIALOG_TITLE", "Senha de ASMSNMP:" },
    
    // LOCALIZE THIS 
    { "PDB_OP_PAGE_DESC", "Selecione uma operação que você deseja executar "
      + "no banco de dados contêiner:" },
    
    // LOCALIZE THIS 
    { "CREATE_PDB_OPTION", "Criar um Banco de Dados Plugável" },
    
    // LOCALIZE THIS 
    { "DELETE_PDB_OPTION", "Excluir um Banco de Dados Plugável" },
    
    // LOCALIZE THIS 
    { "UNPLUG_PDB_OPTION", "Desplugar um Banco de Dados Plugável" },
    
    // LOCALIZE THIS 
    { "CONF_PDB_OPTION", "Configurar o Banco de Dados Plugável" },
    
    // LOCALIZE THIS 
    { "CONF_OID_PDB_OPTION", "Registrar este PDB com o Serviço de Diretório" },
    
    // LOCALIZE THIS 
    { "PDB_NAME", "Nome do Banco de Dados Plugável:" },
    
    // LOCALIZE THIS 
    { "PDB_NAME_PREFIX", "Prefixo do Banco de Dados Plugável:" },
    
    // LOCALIZE THIS
    { "CREATE_DEFAULT_PDB", "Criar um novo Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "USE_PDB_ARCHIVE", "Criar um Banco de Dados Plugável do Arquivo Compactado do PDB" },
    
    // LOCALIZE THIS
    { "USE_PDB_BACKUP", "Criar um Banco de Dados Plugável usando o Conjunto de Arquivos do PDB" },
    
    // LOCALIZE THIS 
    { "PDB_ARCHIVE_LOCATION", "Arquivo Compactado do Banco de Dados Plugável:" },
    
    // LOCALIZE THIS
    { "PDB_ARCHIVE_LOCATION_DIALOG_HEADER", "Selecionar Arquivo Compactado do Banco de Dados" },
    
    // LOCALIZE THIS
    { "PDB_METADATA_FILE", "Localização do Arquivo de Metadados do Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "PDB_BACKUP_FILE", "Back-up do Arquivo de Dados do Banco de Dados Plugável:" },
    
    // LOCALIZE THIS
    { "PDB_BACKUP_FILE_STR", "Backup do Arquivo de Dados do Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "PDB_CREATE_AS_CLONE", "Criar Como Clone" },
    
    // LOCALIZE THIS
    { "PDB_STORAGE_OPTION", "Armazenamento PDB" },
    
    // LOCALIZE THIS
    { "PDB_ADMINISTRATOR", "Usuário PDB"},
    
    // LOCALIZE THIS
    { "PDB_FILE_LOC", "Localização do Banco de Dados:" },
    
    // LOCALIZE THIS
    { "PDB_WORK_AREA", "Área de Trabalho:" },
    
    // LOCALIZE THIS
    { "PDB_ADMIN_USER", "Nome de Usuário Administrador:" },
    
    // LOCALIZE THIS
    { "PDB_ADMIN_PWD", "Senha do Administrador:" },
    
    // LOCALIZE THIS
    { "PDB_ADMIN_CNF_PWD", "Confirme a Senha do Administrador:" },
    
    // LOCALIZE THIS
    { "PDB_WORK_AREA_FILE_DIALOG", "Selecionar Área de Trabalho" },
    
    // LOCALIZE THIS 
    { "LOCK_USERS", "Bloquear Todos os Usuários PDB Existentes" },
    
    // LOCALIZE THIS
    { "ADD_NEW_ADMIN_USER", "Criar um Novo Administrador" },
    
    // LOCALIZE THIS
    { "PDB_DETAIL_TITLE", "Identificação" },
    
    // LOCALIZE THIS
    { "PDB_WITH_OMF", "Usar Oracle Managed Files" },
    
    // LOCALIZE THIS
    { "PDB_WITH_METADATA_FILE", "Usar Localização do arquivo de Metadados do PDB" },
    
    // LOCALIZE THIS
    { "PDB_COMMON_AREA", "Especificar Localização Comum" },
    
    // LOCALIZE THIS
    { "PDB_CREATE_USER_TS", "Criar Tablespace do Usuário Padrão" },
    
    // LOCALIZE THIS
    { "SELECT_PDB", "Selecione o banco de dados Plugável:" },
    
    // LOCALIZE THIS
    { "CREATE_PDB_ARCHIVE", "Gerar Arquivo Compactado do Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "CREATE_PDB_BACKUP", "Gerar Conjunto de Arquivos do Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "CREATE_PDB_ARCHIVE_LOCATION", "Localização do Arquivo Compactado do Banco de Dados Plugável:" },

    // LOCALIZE THIS
    { "SELECT_PDB_ARCHIVE_LOCATION", "Localização do Arquivo Compactado do Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "SELECT_METADATA_FILE_LOCATION", "Localização do Arquivo de Metadados" },
    
    // LOCALIZE THIS
    { "SELECT_PDB_BACKUP_LOCATION", "Localização do Backup do Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "CONFIRM_PASSWORD", "Confirmar Senha:" },
    
    // LOCALIZE THIS
    { "WALLET_PASSWORD", "Senha do Wallet:" },
    
    // LOCALIZE THIS
    { "WALLET_DESC", "Como parte do registro do banco de dados, será "
      + "criada um Oracle wallet com credenciais adequadas à autenticação "
      + "de senha entre este banco de dados e o serviço de diretório. "
      + "Forneça uma senha para o novo wallet do banco de dados." },
    
    // LOCALIZE THIS
    { "CUSTOM_DB_NAME", "Personalize o Nome do Banco de Dados:" },
    
    // LOCALIZE THIS
    { "ORACLE_TEST", "Oracle Text" },

    // LOCALIZE THIS
    { "ORACLE_OLAP", "Oracle OLAP" },
    
    // LOCALIZE THIS
    { "ORACLE_SPATIAL", "Oracle Spatial" },

    // LOCALIZE THIS
    { "ORACLE_LABEL_SECURITY", "Oracle Label Security" },
    
    // LOCALIZE THIS
    { "SAMPLE_SCHEMA", "Exemplo de Esquema" },
    
    // LOCALIZE THIS
    { "EM_REPOSITORY", "Repositório do Enterprise Manager" },
            
    // LOCALIZE THIS
    { "ORACLE_WAREHOUSE_BUILDER", "Oracle Warehouse Builder" },
    
    // LOCALIZE THIS
    { "ORACLE_DV", "Database Vault e Label Security" },
    
    // LOCALIZE THIS
    { "EM_EXPRESS", "Enterprise Manager Database Express" },
    
    // LOCALIZE THIS
    { "DV_CONF_LABEL", "Configuração do Database Vault:" },
    
    // LOCALIZE THIS
    { "ENFORCE_DV", "Impor o Database Vault" },
    
    // LOCALIZE THIS
    { "CONFIGURE_DV", "Configurar o Database Vault" },
    
    // LOCALIZE THIS
    { "CONFIGURE_DV_ON_CDB", "A configuração do Label Security com o OID e o Database Vault em um Banco de Dados Plugável exige que o mesmo seja configurado no Banco de Dados de Contêiner." },
    
    // LOCALIZE THIS
    { "NONE_DV", "Nenhum" },
    
    // LOCALIZE THIS
    { "ENFORCE_DV_DESC", "Configurar usuários do Database Vault e impor o Database Vault" },
    
    // LOCALIZE THIS
    { "CONFIGURE_DV_DESC", "Configurar usuários do Database Vault" },
     
    // LOCALIZE THIS
    { "NONE_DV_DESC", "Não configurar usuários do Database Vault" },

    // LOCALIZE THIS
    { "DV_LABEL", "Database Vault" },
    
    // LOCALIZE THIS
    { "ACC_MGR_DETAILS", "Detalhes do Gerenciador de Contas" },
    
    // LOCALIZE THIS
    { "OLS_LABEL", "Selecione as opções de configuração do Label Security." },
    
    // LOCALIZE THIS
    { "ENFORCE_OLS", "Impor o Label Security" },
    
    // LOCALIZE THIS
    { "CONFIGURE_OLS", "Configurar o Label Security" },
    
    // LOCALIZE THIS
    { "CONFIGURE_OLS_OID", "Configurar com OID" },
    
    // LOCALIZE THIS
    { "UNREGISTER_FROM_OID", "Cancelar o registro do banco de dados do OID" },
    
    // LOCALIZE THIS
    { "ORACLE_LABEL_SECURITY_LABEL", "Oracle Label Security:" },
    
    // LOCALIZE THIS
    { "TYPICAL_MODE", "Modo Típico" },
    
    // LOCALIZE THIS
    { "ADVANCED_MODE", "Modo Avançado" },
    
    // LOCALIZE THIS
    { "DEFAULT_PATH_LOAD_TIMEOUT", "Não foi possível carregar os locais "
      + "de armazenamento padrão" },

    // LOCALIZE THIS
    { "SINGLE_INSTANCE_DB", "Instância Única" },

    // LOCALIZE THIS
    { "DATABASE_LABEL", "Banco de Dados" },

    // LOCALIZE THIS
    { "LOCAL_INSTANCE_LABEL", "Instância Local" },

    // LOCALIZE THIS
    { "STATUS", "Status" },
    
    // LOCALIZE THIS
    { "INSTANCE_NAME", "Nome da Instância" },

    // LOCALIZE THIS
    { "NODE_NAME", "Nome do Nó" },
    
    // LOCALIZE THIS
    { "WIN_USER_SECURITY_INFO", "O Oracle Home do banco de dados está "
      + "instalado com um Usuário \"{0}\" do Oracle Home. "
      + "O serviço do Windows do banco de dados será configurado para ser "
      + "executado como uma conta de Usuário do Oracle Home." },
    
    // LOCALIZE THIS
    { "WINDOWS_USER_PASSWORD_LABEL", "Senha de Usuário do Oracle Home" },
    
    // LOCALIZE THIS
    { "WINDOWS_USER_PASSWORD_WITH_USER_LABEL", "Senha {0}" },

    // LOCALIZE THIS
    { "WINDOWS_USER_PASSWORD_LABEL", "Senha de Usuário do Oracle Home" },
    
    // LOCALIZE THIS
    { "UNPLUG_DATABASE_DESC_STRING", "Selecione um banco de dados de contêiner "
      + "do qual o banco de dados plugável precisa ser desconectado. Além disso, "
      + "especifique as credenciais SYSDBA que poderiam ser usadas para conexão "
      + "ao banco de dados. Se a autenticação do Sistema Operacional estiver ativada, "
      + "essas credenciais serão ignoradas." },
    
    // LOCALIZE THIS
    { "PLUG_DATABASE_DESC_STRING", "Selecione um banco de dados de contêiner "
      + "no qual o banco de dados plugável possa ser criado. Além disso, "
      + "especifique as credenciais SYSDBA que poderiam ser usadas para conexão "
      + "ao banco de dados. Se a autenticação do Sistema Operacional estiver ativada, "
      + "essas credenciais serão ignoradas." },
    
    // LOCALIZE THIS
    { "DELETE_PLUGGABLE_DATABASE_DESC_STRING", "Selecione o banco de "
      + "dados do qual o banco de dados plugável precisa ser excluído." 
      + " Além disso, especifique as credenciais SYSDBA que poderiam ser usadas "
      + "para conexão ao banco de dados. Se a autenticação do Sistema Operacional "
      + "estiver ativada, essas credenciais serão ignoradas."},
    
    // LOCALIZE THIS
    { "PDB_SUMMARY", "Criar Banco de Dados Plugável" },
    
     // LOCALIZE THIS
    { "PDB_CONF_SUMMARY", "Configurar o Banco de Dados Plugável" }, 
    
    // LOCALIZE THIS
    { "CDB_NAME_STRING", "Banco de Dados Contêiner" },

    // LOCALIZE THIS
    { "PDB_NAME_STR", "Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "PDB_SOURCE_STR", "Origem do banco de dados Plugável" },
    
    // LOCALIZE THIS
    { "PDB_DATAFILE_LOC", "Localização do Arquivo de Dados" }, 
    
    // LOCALIZE THIS
    { "PDB_METADATA_FILE_SUMMARY_STR", "Arquivo de metadados do banco de dados Plugável" },

    // LOCALIZE THIS
    { "PDB_BKUP_FILE_STR", "Arquivo compactado do banco de dados plugável" },

    // LOCALIZE THIS
    { "PDB_DEF_TYPE_SUMMARY", "Padrão" },

    // LOCALIZE THIS
    { "PDB_Archive_TYPE_SUMMARY", "Arquivo Compactado" },

    // LOCALIZE THIS
    { "PDB_FILE_SET_TYPE_SUMMARY", "Conjunto de Arquivos PDB" },
   
    // LOCALIZE THIS
    { "UNPLUG_PDB", "Desplugar Banco de Dados Plugável" },    
    
    // LOCALIZE THIS
    { "DELETE_PDB", "Excluir Banco de Dados Plugável" },
    
    // LOCALIZE THIS
    { "DELETE_DB_SUMMARY", "Excluir Banco de Dados - Resumo" },

    // LOCALIZE THIS
    { "DATAFILE_TO_DELETE", "Os seguintes arquivos de dados serão excluídos:" },
    
    // LOCALIZE THIS
    { "CONTROLFILE_TO_DELETE", "Os seguintes arquivos de controle serão excluídos:" },
    
    // LOCALIZE THIS
    { "OPTION_NOT_SUPPORTED", "Esta opção ainda não é suportada" },
            
    // LOCALIZE THIS
    { "VERIFYING_ARCHIVE_FILE", "Verificando Arquivo Compactado" },
    
    // LOCALIZE THIS
    { "MANAGEMENT_OPTIONS_DESC", "Especificar as opções de gerenciamento do banco de dados:" },
    
    // LOCALIZE THIS
    { "CONFIGURE_EM_EXPRESS", "Configurar EM (Enterprise Manager) Database Express" },
    
    // LOCALIZE THIS
    { "REGISTER_GRID_CONTROL", "Registrar no EM (Enterprise Manager) Cloud Control" },
    
    // LOCALIZE THIS
    { "DEREGISTER_GRID_CONTROL", "Cancelar Registro no EM (Enterprise Manager) Cloud Control" },
    
    // LOCALIZE THIS
    { "OMS_HOST", "Host OMS:" },
    
    // LOCALIZE THIS
    { "OMS_PORT", "Porta OMS:" },
    
    // LOCALIZE THIS
    { "EM_ADMIN_PASSWORD", "Senha Administrativa do EM:" },    
    
    // LOCALIZE THIS
    { "EM_ADMIN_USERNAME", "Nome de Usuário Administrativo do EM:" },
    
    // LOCALIZE THIS
    { "CLONED_TEMPLATE_DESC", "Este é um modelo criado a partir de um modelo existente - {0}." },
      
    //LOCALIZE THIS 
    { "CREATE_PDB_USING_METAXML", "Criar um Banco de Dados Plugável usando o PDB Metadata XML" },
   
    // LOCALIZE THIS
    { "GENERATLE_PDB_METAXML", "Gerar PDB Metadata XML" },
    
    // LOCALIZE THIS
    { "CUSTOMIZED_LOCATIONS", "Localização dos Arquivos Personalizados" },
    
    //LOCALIZE THIS
    { "MAP_DATAFILES", "Mapear Arquivo de Dados" },
    
    //LOCALIZE THIS
    { "MAP_DATAFILES_DESC", "Especifique as localizações dos arquivos do banco de dados de origem se elas forem diferentes das especificadas no arquivo de metadados XML do PDB." },
    
    //LOCALIZE THIS 
    { "COPY_DATAFILES", "Copiar Arquivos de Dados" },
    
    //LOCALIZE THIS
    { "COPY_DATAFILES_DESC", "Especifique as localizações dos arquivos do banco de dados do PDB a serem copiadas como parte da operação de desconexão." },
    
    { "SOURCE_LOC_1", "Arquivo de Dados do Metadata XML" },
    
    { "SOURCE_LOC_2", "Local Atual do Arquivo de Dados" },
    
    { "DEST_LOC_1", "Local de Origem do Arquivo de Dados" },
    
    { "DEST_LOC_2", "Local de Destino do Arquivo de Dados" },

	 //LOCALIZE THIS
    { "SAMPLE_SCHEMA_PDB", "PDB do Exemplo de Esquema:" },
  };
}
