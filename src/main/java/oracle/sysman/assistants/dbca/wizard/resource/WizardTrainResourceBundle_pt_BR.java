/*
 * Supplies the Brazilian Portuguese text for a wizard's user interface as fixed key/value pairs
 * that Java's resource bundle lookup reads. Each key names a wizard page or control and ends in a
 * suffix: ".name" and ".tag" give a page's titles, while ".conciseHelpText" and
 * ".extendedHelpText" give a control's short and long help. The two "application.splash" and
 * "application.logo" entries hold image paths instead of translated text. Nothing here runs on its
 * own: ListResourceBundle calls getContents once to fill its lookup table, and every later
 * getString or getObject call is answered from that table.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import java.util.ListResourceBundle;

/**
 * The "_pt_BR" suffix is what makes ResourceBundle.getBundle choose this class when the requested
 * locale is Portuguese (Brazil) and the base name is WizardTrainResourceBundle. When a key is
 * missing here, getBundle's fallback chain looks in the parent bundles (the "_pt" and then the
 * base class, if they exist). It throws MissingResourceException only if no bundle in the chain
 * has the key. Keys must match exactly and are case-sensitive, so renaming a key in the calling
 * code without renaming it here makes that lookup fall through to the parent.
 */
public class WizardTrainResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * Every row must hold exactly two elements: a String key first and its value second.
     * ListResourceBundle loads the rows into a hash map in array order, so row order has no effect
     * on lookups, except that when a key appears twice the later row's value is the one kept. A
     * null key or null value makes that loading throw NullPointerException. Values are Strings so
     * that getString can cast them. A "\n" inside a value reaches the UI as a real line break, and
     * "\"" puts a literal quote mark into the text.
     */
    private static final Object[][] contents =
    {
      {
            "application.splash", "/oracle/sysman/assistants/util/wizard/images/splash.png"
      }
      ,
      {
            "application.logo", "/oracle/sysman/assistants/util/wizard/images/logo.png"
      }
      , {
            "application.name", "Assistente de Configuração de Bancos de Dados"
      }
      , {
            "databaseOperationPage.name", "Operação de Banco de Dados"
      }
      , {
            "databaseOperationPage.tag", "Operação de Banco de Dados"
      }
      , {
            "racPlacement.name", "Posicionamento do Banco de Dados"
      }
      , {
            "racPlacement.tag", "Posicionamento do Banco de Dados"
      }
      , {
            "templateManagementPage.name", "Gerenciamento de Modelos"
      }
      , {
            "templateManagementPage.tag", "Gerenciamento de Modelos"
      }
      , {
            "databaseTemplatePage.name", "Modelo de Banco de Dados"
      }
      , {
            "databaseTemplatePage.tag", "Modelo de Banco de Dados"
      }
      , {
            "sourceDatabaseTemplatePage.name", "Modelo do Banco de Dados de Origem"
      }
      , {
            "sourceDatabaseTemplatePage.tag", "Modelo do Banco de Dados de Origem"
      }
      , {
            "templatePropertiesPage.name", "Propriedades de Modelo"
      }
      , {
            "templatePropertiesPage.tag", "Propriedades de Modelo"
      }
      , {
            "databaseFilesLocationPage.name", "Localização de Arquivos de Banco de Dados"
      }
      , {
            "databaseFilesLocationPage.tag", "Localização de Arquivos de Banco de Dados"
      }
      , {
            "sourceDatabasePage.name", "Banco de Dados de Origem"
      }
      , {
            "sourceDatabasePage.tag", "Banco de Dados de Origem"
      }
      , {
            "templateDataProperitesPage.name", "Propriedades de Modelo"
      }
      , {
            "templateDataPropertiesPage.tag", "Propriedades de Modelo"
      }
      , {
            "deleteDatabasePage.name", "Excluir Banco de Dados"
      }
      , {
            "deleteDatabasePage.tag", "Excluir Banco de Dados"
      }
      , {
            "selectModePage.name", "Modo de Criação"
      }
      , {
            "selectModePage.tag", "Modo de Criação"
      }
      , {
            "dataVaultCredentialsPage.name", "Database Vault e Label Security"
      }
      , {
            "dataVaultCredentialsPage.tag", "Database Vault e OLS"
      }
      , {
            "instanceOperationPage.name", "Operação da Instância"
      }
      , {
            "instanceOperationPage.tag", "Operação da Instância"
      }
      , {
            "databasePasswordPage.name", "Lista de Bancos de Dados"
      }
      , {
            "databasePasswordPage.tag", "Lista de Bancos de Dados"
      }
      , {
            "databaseListPage.name", "Lista de Bancos de Dados"
      }
      , {
            "databaseListPage.tag", "Lista de Bancos de Dados"
      }
      , {
            "listInstancePage.name", "Listar Instância"
      }
      , {
            "listInstancePage.tag", "Listar Instância"
      }
      , {
            "addInstancePage.name", "Adicionar Instância"
      }
      , {
            "addInstancePage.tag", "Adicionar Instância"
      }
      , {
            "databaseTypePage.name", "Modelo de Banco de Dados"
      }
      , {
            "databaseTypePage.tag", "Modelo de Banco de Dados"
      }
      , {
            "databaseIdentificationPage.name", "Identificação do Banco de Dados"
      }
      , {
            "databaseIdentificationPage.tag", "Identificação do Banco de Dados"
      }
      , {
            "racDatabaseIdentificationPage.name", "Identificação do Banco de Dados"
      }
      , {
            "racDatabaseIdentificationPage.tag", "Identificação do Banco de Dados"
      },
      {
            "networkConfigurationPage.name", "Configuração de Rede"
      }
      ,
      {
            "networkConfigurationPage.tag", "Configuração de Rede"
      }
      ,
      {
            "dbDVConfigPage.name", "Opções de Banco de Dados"
      }
      ,
      {
            "dbDVConfigPage.tag", "Opções de Banco de Dados"
      }
      ,
      {
            "connectionModePage.name", "Modo de Conexão"
      }
      ,
      {
            "connectionModePage.tag", "Modo de Conexão"
      }
      ,
      {
            "dataVaultCredentials.name", "Credenciais do Database Vault"
      }
      ,
      {
            "dataVaultCredentials.tag", "Credenciais do Database Vault"
      }
      ,
      {
            "databaseCredentialsPage.name", "Credenciais do Banco de Dados"
      }
      ,
      {
            "databaseCredentialsPage.tag", "Credenciais do Banco de Dados"
      }
      ,
      {
            "storageLocationsPage.name", "Locais de Armazenamento"
      }
      ,
      {
            "storageLocationsPage.tag", "Locais de Armazenamento"
      }
      ,
      {
            "databaseOptionsPage.name", "Opções de Banco de Dados"
      }
      ,
      {
            "databaseOptionsPage.tag", "Opções de Banco de Dados"
      }
      ,
      {
            "initParamsPage.name", "Parâmetros de Inicialização"
      }
      ,
      {
            "initParamsPage.tag", "Parâmetros de Inicialização"
      }
      ,
      {
            "creationOptionsPage.name", "Opções de Criação"
      }
      ,
      {
            "creationOptionsPage.tag", "Opções de Criação"
      }
      ,
      {
            "progressPage.name", "Página de Andamento"
      }
      ,
      {
            "progressPage.tag", "Página de Andamento"
      }
      , {
            "managePluggableDatabasesPage.name", "Gerenciar Bancos de Dados Plugáveis"
      }
      , {
            "managePluggableDatabasesPage.tag", "Gerenciar Bancos de Dados Plugáveis"
      }
      ,
      {
            "createPluggableDatabasePage.name", "Criar Banco de Dados Plugável"
      }
      ,
      {
            "createPluggableDatabasePage.tag", "Criar Banco de Dados Plugável"
      }
      ,
      {
            "pdbDBOption.name", "Opções do Banco de Dados Plugável"
      }
      ,
      {
            "pdbDBOption.tag", "Opções do Banco de Dados Plugável"
      }
      , {
            "unplugDatabasePage.name", "Desplugar Banco de Dados Plugável"
      }
      , {
            "unplugDatabasePage.tag", "Desplugar Banco de Dados Plugável"
      }
      ,
      {
            "deletePDB.name", "Excluir Banco de Dados Plugável"
      }
      ,
      {
            "deletePDB.tag", "Excluir Banco de Dados Plugável"
      }
      , {
            "PDBList.name", "Lista do Banco de Dados Plugável"
      }
      , {
            "PDBList.tag", "Lista do Banco de Dados Plugável"
      }
      , {
            "ConfigurePluggableDB.name", "Opções do Banco de Dados Plugável"
      }
      , {
            "ConfigurePluggableDB.tag", "Opções do Banco de Dados Plugável"
      }
      , {
            "summaryPage.name", "Resumo"
      }
      , {
            "summryPage.tag", "Resumo"
      },
      {
            "validation.tag", "Verificações de Pré-requisitos"
      }
      ,
      {
            "validation.name", "Verificações de Pré-requisitos"
      }
      ,
      {
            "dataVaultExistingUsers.tag", "Credenciais do Database Vault"
      }
      ,
      {
            "dataVaultExistingUsers.name", "Credenciais do Database Vault"
      }
      ,
      {
            "managementOptionPage.tag", "Opções de Gerenciamento"
      }
      ,
      {
            "managementOptionPage.name", "Opções de Gerenciamento"
      }
      ,
      {
            "customizePDBFilesPage.tag", "Locais de Arquivos de Dados do PDB"
      }
      ,
      {
            "customizePDBFilesPage.name", "Locais de Arquivos de Dados do PDB"
      }
      ,
      {
            "completionPage.name", "Finalizar"
      }
      ,
      {
            "completionPage.tag", "Finalizar"
      }
      ,      
      {
            "DatabaseOperationsPage.createDBrb.conciseHelpText", "Criar um novo banco de dados"
      }
      ,
      {
            "DatabaseOperationsPage.createDBrb.extendedHelpText", "Selecione esta opção para criar um novo banco de dados"
      }
      ,
      {
            "DatabaseOperationsPage.configureDBrb.conciseHelpText", "Configure um banco de dados existente"
      }
      ,
      {
            "DatabaseOperationsPage.configureDBrb.extendedHelpText", "Selecione esta opção para configurar um banco de dados existente"
      }
      ,
      {
            "DatabaseOperationsPage.deletedbrb.conciseHelpText", "Exclua um banco de dados existente"
      }
      ,
      {
            "DatabaseOperationsPage.deletedbrb.extendedHelpText", "Selecione esta opção para excluir um banco de dados existente e todos seus arquivos associados"
      }
      ,
      {
            "DatabaseOperationsPage.instmgmtrb.conciseHelpText", "Gerencie a Instância do Banco de Dados"
      }
      ,
      {
            "DatabaseOperationsPage.instmgmtrb.extendedHelpText", "Selecione esta opção para adicionar ou excluir de um banco de dados do Oracle Real Application Clusters gerenciado pelo administrador existente."
      }
      ,
      {
            "DatabaseOperationsPage.templaterb.conciseHelpText", "Gerencie modelos do Banco de Dados"
      }
      ,
      {
            "DatabaseOperationsPage.templaterb.extendedHelpText", "Selecione esta opção para criar e gerenciar um modelo do banco de dados"
      }
      ,
      {
            "DatabaseOperationsPage.pdbrb.conciseHelpText", "Gerenciar Bancos de Dado Plugável"
      }
      ,
      {
            "DatabaseOperationsPage.pdbrb.extendedHelpText", "Selecione esta opção para criar, excluir ou desplugar um novo Banco de Dados Plugável"
      }
      ,
      {
            "TypicalDatabaseConfPage.cdbCheckBox.conciseHelpText", "Ativar Consolidação de Bancos de Dados"
      }
      ,
      {
            "TypicalDatabaseConfPage.cdbCheckBox.extendedHelpText", "Cria um contêiner de bancos de dados para consolidar vários bancos de dados em um só banco de dados."
      }
      ,
      {
            "TypicalDatabaseConfPage.txtGDBName.conciseHelpText", "Nome do Banco de Dados Global"
      }
      ,
      {
            "TypicalDatabaseConfPage.txtGDBName.extendedHelpText", "Um banco de dados Oracle é identificado exclusivamente por um Nome do Banco de Dados Global, normalmente com a forma \"name.domain\"."
      }
      ,
      {
            "TypicalDatabaseConfPage.cbxStorageType.conciseHelpText", "Tipo de Armazenamento"
      }
      ,
      {
            "TypicalDatabaseConfPage.cbxStorageType.extendedHelpText", "Selecionar tipo de armazenamento para arquivos de Banco de Dados e Arquivos Compactados"
      }
      ,
      {
            "TypicalDatabaseConfPage.txtStorageLoc.conciseHelpText", "Localização de Arquivos de Banco de Dados"
      }
      ,
      {
            "TypicalDatabaseConfPage.txtStorageLoc.extendedHelpText", "Especifique a localização dos arquivos de bancos de dados."
      }
      ,
      {
            "TypicalDatabaseConfPage.txtRecoveryLoc.conciseHelpText", "Área de Recuperação Rápida"
      }
      ,
      {
            "TypicalDatabaseConfPage.txtRecoveryLoc.extendedHelpText", "Localização padrão para logs e backups do arquivo compactado."
      }
      ,
      {
            "TypicalDatabaseConfPage.pwdAdminPassword.conciseHelpText", "Senha Administrativa"
      }
      ,
      {
            "TypicalDatabaseConfPage.pwdAdminPassword.extendedHelpText", "Esta senha será definida para todos os usuários do banco de dados que forem deixados desbloqueados."
      }
      ,
      {
            "TypicalDatabaseConfPage.m_pdbName.conciseHelpText", "Informe o Nome do Banco de Dados Plugável"
      }
      ,
      {
            "TypicalDatabaseConfPage.m_pdbName.extendedHelpText", "O nome do PDB é usado como nome do serviço, recomenda-se que seja exclusivo em todos os bancos de dados em um host ou cluster."
      }
      ,
      {
            "UIModeSelection.typicalrb.conciseHelpText", "Configuração típica"
      }
      ,
      {
            "UIModeSelection.typicalrb.extendedHelpText", "Permite configuração típica do banco de dados."
      }
      ,
      {
            "UIModeSelection.advancerb.conciseHelpText", "Personalização avançada"
      }
      ,
      {
            "UIModeSelection.advancerb.extendedHelpText", "Permite a personalização de vários parâmetros de banco de dados e senhas diferentes para contas do usuário Administrador."
      }
      ,
      {
            "DatabaseNamePage.txtSID.conciseHelpText", "Informe o Identificador do Sistema da Oracle"
      }
      ,
      {
            "DatabaseNamePage.txtSID.extendedHelpText", "O Identificador do Sistema (SID) define o nome de uma instância do Oracle Database."
      }

      ,
      {
            "DatabaseNamePage.m_cdbCheckBox.conciseHelpText", "Selecione para Criar Banco de Dados do Contêiner."
      }
      ,
      {
            "DatabaseNamePage.m_cdbCheckBox.extendedHelpText", "Selecione esta opção para criar o banco de dados como Banco de Dados do Contêiner"
      }
      ,
      {
            "DatabaseNamePage.m_noOfPDB.conciseHelpText", "Informe o Número do Banco de Dados Plugável"
      }
      ,
      {
            "DatabaseNamePage.m_noOfPDB.extendedHelpText", "Ao criar mais de um PDB, um nome exclusivo do PDB é gerado para cada PDB, anexando o número da sequência."
      }
      ,
      {
            "DatabaseNamePageRAC.txtSrvName.conciseHelpText", "Informe o nome do Serviço para o Oracle RAC One Node"
      }
      ,
      {
            "DatabaseNamePageRAC.txtSrvName.extendedHelpText", "O nome do serviço a ser utilizado pelas aplicações para estabelecer conexão com o banco de dados do RAC One Node e para facilitar a realocação on-line."
      }
      ,
      {
            "DatabaseNamePage.m_createPDBs.conciseHelpText", "Criar um CDB com um ou mais PDBs"
      }
      ,
      {
            "DatabaseNamePage.m_createPDBs.extendedHelpText", "Selecione esta opção para criar um CDB com um ou mais PDBs"
      }
      ,      
      {
            "DatabaseNamePage.m_createPDBs_SE.conciseHelpText", "Criar um CDB com um PDB"
      }
      ,
      {
            "DatabaseNamePage.m_createPDBs_SE.extendedHelpText", "Selecione esta opção para criar um CDB com um PDB."
      }
      ,
      {
            "DatabaseNamePage.m_doNotCreatePDB.conciseHelpText", "Criar um CDB vazio"
      }
      ,
      {
            "DatabaseNamePage.m_doNotCreatePDB.extendedHelpText", "Selecione esta opção para criar um CDB vazio sem qualquer PDB nele."
      }
      ,
      {
            "DatabaseNamePage.m_pdbPrefix.conciseHelpText", "Informe o Prefixo de Nome do PDB"
      }
      ,
      {
            "DatabaseNamePage.m_pdbPrefix.extendedHelpText", "Prefixo utilizado para gerar nomes de PDB ao criar mais de um PDB."
      }
      ,      
      {
            "PasswordPage.rbDiffPwd.conciseHelpText", "Especifique uma senha diferente"
      }
      ,
      {
            "PasswordPage.rbDiffPwd.extendedHelpText", "Selecione esta opção para inserir diferentes senhas para cada usuário listado na tabela."
      }
      ,
      {
            "PasswordPage.rbSamePwd.conciseHelpText", "Especifique a mesma senha"
      }
      ,
      {
            "PasswordPage.rbSamePwd.extendedHelpText", "Selecione esta opção para inserir a mesma senha para todas as contas de usuário."
      }
      ,
      {
            "PasswordPage.password.conciseHelpText", "Informar Senha"
      }
      ,
      {
            "PasswordPage.password.extendedHelpText", "Informe a senha de todas as contas."
      }
      ,
      {
            "PasswordPage.cnfrmPwd.conciseHelpText", "Confirmar Senha"
      }
      ,
      {
            "PasswordPage.cnfrmPwd.extendedHelpText", "Informe a mesma senha para todas as contas novamente."
      }
      ,
      {
            "PasswordPage.winUserPassword.conciseHelpText", "Senha de Usuário do Oracle Home"
      }
      ,
      {
            "PasswordPage.winUserPassword.extendedHelpText", "Informe a Senha de Usuário do Oracle Home."
      }
      ,
      {
            "PasswordPage.winUserPasswordDisable.conciseHelpText", "Senha de Usuário do Oracle Home"
      }
      ,

      {
            "PasswordPage.winUserPasswordDisable.extendedHelpText", "A Senha de Usuário do Oracle Home foi recuperada da secure wallet."
      }
      ,
      {
            "DatabaseAreaPage.cbxStorageType.conciseHelpText", "Selecione a Opção de Armazenamento"
      }
      ,
      {
            "DatabaseAreaPage.cbxStorageType.extendedHelpText", "Selecione a opção de armazenamento para os arquivos de banco do dados."
      }
      ,
      {
            "DatabaseAreaPage.cbxFRAStorageType.conciseHelpText", "Selecionar Área de Recuperação Rápida"
      }
      ,
      {
            "DatabaseAreaPage.cbxFRAStorageType.extendedHelpText", "Selecione a opção de armazenamento para a Área de Recuperação Rápida."
      }
      ,
      {
            "DatabaseAreaPage.m_templateLocationsChkBox.conciseHelpText", "Use Localizações do Modelo"
      }
      ,
      {
            "DatabaseAreaPage.m_templateLocationsChkBox.extendedHelpText", "Selecione esta opção para usar as localizações do arquivo conforme definido no modelo do DBCA."
      }
      ,
      {
            "DatabaseAreaPage.m_databaseDestChkBox.conciseHelpText", "Use localizações comuns"
      }
      ,
      {
            "DatabaseAreaPage.m_databaseDestChkBox.extendedHelpText", "Selecione esta opção para usar uma localização comum para todos os arquivos de banco de dados."
      }
      ,
      {
            "DatabaseAreaPage.m_dbCreateFileDestEdit.conciseHelpText", "Informe a Área de localização do banco de dados"
      }
      ,
      {
            "DatabaseAreaPage.m_dbCreateFileDestEdit.extendedHelpText", "Informe uma localização comum para todos os arquivos de banco de dados."
      }
      ,      
      {
            "DatabaseAreaPage.m_omfChkBox.conciseHelpText", "Usar Oracle Managed Files"
      }
      ,
      {
            "DatabaseAreaPage.m_omfChkBox.extendedHelpText", "Usar Oracle Managed Files simplifica o gerenciamento do banco de dados./"
      }      ,
      {
            "DatabaseAreaPage.m_recoveryAreaChkBox.conciseHelpText", "Selecionar a opção Área de Recuperação Rápida"
      }
      ,
      {
            "DatabaseAreaPage.m_recoveryAreaChkBox.extendedHelpText", "Usar o campo Fast Recovery Area para especificar a localização e o tamanho da sua área de recuperação rápida."
      }
      ,
      {
            "DatabaseAreaPage.m_dbRecoveryFileDestEdit.conciseHelpText", "Informar a Localização da Área de Recuperação Rápida"
      }
      ,
      {
            "DatabaseAreaPage.m_dbRecoveryFileDestEdit.extendedHelpText", "Informar a localização da Área de Recuperação Rápida que apresenta a localização do disco centralizado para arquivos de backup e recuperação."
      }
      ,
      {
            "DatabaseAreaPage.m_dbRecoveryFileSizeEdit.conciseHelpText", "Informar o Tamanho da Área de Recuperação Rápida"
      }
      ,
      {
            "DatabaseAreaPage.m_dbRecoveryFileSizeEdit.extendedHelpText", "Informe o tamanho da Área de Recuperação Rápida (FRA). Recomenda-se que o tamanho da FRA seja 2 vezes o tamanho dos arquivos do banco de dados."
      }
      ,
      {
            "DatabaseAreaPage.m_enableArchiveChkBox.conciseHelpText", "Selecionar ativar o Arquivamento"
      }
      ,
      {
            "DatabaseAreaPage.m_enableArchiveChkBox.extendedHelpText", "Selecione esta opção para ativar o banco de dados para arquivar os logs de redo."
      }
      ,
      {
            "RacPlacementPage.newSPrb.conciseHelpText", "Criar Novo Pool do Servidores"
      }
      ,
      {
            "RacPlacementPage.newSPrb.extendedHelpText", "Especificar nome do pool de servidores e cardinalidade."
      }
      ,
      {
            "RacPlacementPage.newSPrbBC.conciseHelpText", "Criar Novo Pool do Servidores"
      }
      ,
      {
            "RacPlacementPage.newSPrbBC.extendedHelpText", "Especifique o nome do pool do servidor e a cardinalidade. Para criar banco de dados de Consulta Paralela (PQ), especifique o nome do pool do servidor e cardinalidade de PQ."
      }
      ,
      {
            "RacPlacementPage.existingSPrb.conciseHelpText", "Usar Pool do Servidor Existente"
      }
      ,
      {
            "RacPlacementPage.existingSPrb.extendedHelpText", "Usar o Pool do Servidor Existente para criar o banco de dados gerenciado por políticas."
      }
      ,
      {
            "RacPlacementPage.existingSPrbBC.conciseHelpText", "Usar Pool do Servidor Existente"
      }
      ,
      {
            "RacPlacementPage.existingSPrbBC.extendedHelpText", "Para criar um banco de dados da Consulta Paralela (PQ), escolha o pool do servidor com categoria \"rim\"."
      }
      ,
      {
            "RacPlacementPage.txtSPName.conciseHelpText", "Nome do Pool de Servidores."
      }
      ,
      {
            "RacPlacementPage.txtSPName.extendedHelpText", "O novo pool de servidores consiste em nós \"hub\"."
      }
      ,
      {
            "RacPlacementPage.txtSPNameNoBC.conciseHelpText", "Nome do Pool de Servidores."
      }
      ,
      {
            "RacPlacementPage.txtSPNameNoBC.extendedHelpText", "Especifique o nome do pool de servidores."
      }
      ,      
      {
            "RacPlacementPage.txtSPNameOpt.conciseHelpText", "Nome do Pool de Servidores da Consulta Paralela."
      }
      ,
      {
            "RacPlacementPage.txtSPNameOpt.extendedHelpText", "O novo pool de servidores da Consulta Paralela consistirá em nós \"leaf\"."
      }
      ,
      {
            "DirectoryServiceConfigPage.registerDB.conciseHelpText", "Registrar o Banco de Dados"
      }
      ,
      {
            "DirectoryServiceConfigPage.registerDB.extendedHelpText", "Selecione esta opção para registrar o banco de dados com o Servidor do Diretório."
      }
      ,
      {
            "DirectoryServiceConfigPage.dontRegisterDB.conciseHelpText", "Não registre o Banco de Dados"
      }
      ,
      {
            "DirectoryServiceConfigPage.dontRegisterDB.extendedHelpText", "Selecione esta opção para ignorar o registro do banco de dados com o Servidor do Diretório."
      }
      ,
      {
            "DirectoryServiceConfigPage.keepRegnDB.conciseHelpText", "Manter o Banco de Dados Registrado"
      }
      ,
      {
            "DirectoryServiceConfigPage.keepRegnDB.extendedHelpText", "Selecione esta opção para manter o banco de dados registrado com o Servidor do Diretório."
      }
      ,
      {
            "DirectoryServiceConfigPage.unRegisterDB.conciseHelpText", "Cancelar Registro do Banco de Dados"
      }
      ,
      {
            "DirectoryServiceConfigPage.unRegisterDB.extendedHelpText", "Selecione esta opção para cancelar o registro do banco de dados do Servidor do Diretório."
      }
      ,
      {
            "DirectoryServiceConfigPage.m_customDBEdit.conciseHelpText", "Nome Comum do Banco de Dados (CN)"
      }
      ,
      {
            "DirectoryServiceConfigPage.m_customDBEdit.extendedHelpText", "Especifique um nome comum de banco de dados. O nome comum será usado para registrar o banco de dados do Servidor de Diretório."
      }
      ,
      {
            "DirectoryServiceConfigPage.m_userDNEdit.conciseHelpText", "Informar Usuário DN"
      }
      ,
      {
            "DirectoryServiceConfigPage.m_userDNEdit.extendedHelpText", "Especifique o nome distinto (DN), que identifica um usuário exclusivo no Servidor do Diretório."
      }
      ,
      {
            "DirectoryServiceConfigPage.m_userpasswordEdit.conciseHelpText", "Informar Senha"
      }
      ,
      {
            "DirectoryServiceConfigPage.m_userpasswordEdit.extendedHelpText", "Especificar a Senha do Servidor do Diretório."
      }
      ,
      {
            "DirectoryServiceConfigPage.m_walletPassEdit.conciseHelpText", "Informe uma Senha no Oracle Wallet"
      }
      ,
      {
            "DirectoryServiceConfigPage.m_walletPassEdit.extendedHelpText", "Especifique uma senha do Oracle Wallet."
      }
      ,
      {
            "DirectoryServiceConfigPage.m_walletPassConfirmEdit.conciseHelpText", "Confirmar Senha do Wallet"
      }
      ,
      {
            "DirectoryServiceConfigPage.m_walletPassConfirmEdit.extendedHelpText", "Informe novamente a senha do wallet para confirmação."
      }
      ,
      {
            "VaultCredentialsPage.m_configDV.conciseHelpText", "Ativar Database Vault"
      }
      ,
      {
            "VaultCredentialsPage.m_configDV.extendedHelpText", "Selecione esta opção para ativar o Database Vault. Isso também irá ativar o Oracle Label Security se já não estiver ativado."
      }
      ,
      {
            "VaultCredentialsPage.m_ownerNameEdit.conciseHelpText", "Informe o nome de usuário do Proprietário do Database Vault"
      }
      ,
      {
            "VaultCredentialsPage.m_ownerNameEdit.extendedHelpText", "O usuário do Proprietário do Database vault pode gerar relatórios do Oracle Database Vault e monitorar o Oracle Database Vault."
      }
      ,
      {
            "VaultCredentialsPage.m_ownerConfirmEdit.conciseHelpText", "Informar Senha"
      }
      ,
      {
            "VaultCredentialsPage.m_ownerConfirmEdit.extendedHelpText", "Informe a senha do proprietário do Database Vault."
      }
      ,
      {
            "VaultCredentialsPage.m_ownerNameConfirmEdit.conciseHelpText", "Confirmar Senha"
      }
      ,
      {
            "VaultCredentialsPage.m_ownerNameConfirmEdit.extendedHelpText", "Informe a mesma senha para o proprietário do Database Vault."
      }
      ,
      {
            "VaultCredentialsPage.m_managerChkbox.conciseHelpText", "Selecione para criar um gerenciador de conta separado"
      }
      ,
      {
            "VaultCredentialsPage.m_managerChkbox.extendedHelpText", "Usuários a quem esta função é concedida podem criar e manter contas e perfis do banco de dados."
      }
      ,
      {
            "VaultCredentialsPage.m_accountEdit.conciseHelpText", "Informe o nome da conta do gerenciador do Database Vault"
      }
      ,
      {
            "VaultCredentialsPage.m_accountEdit.extendedHelpText", "Usuários do gerenciador do Database Vault podem criar e manter contas e perfis do banco de dados."
      }
      ,
      {
            "VaultCredentialsPage.m_managerEdit.conciseHelpText", "Informar Senha"
      }
      ,
      {
            "VaultCredentialsPage.m_managerEdit.extendedHelpText", "Informe a senha do gerenciador do Database Vault."
      }
      ,
      {
            "VaultCredentialsPage.m_managerConfirmEdit.conciseHelpText", "Confirmar Senha"                    }
      ,
      {
            "VaultCredentialsPage.m_managerConfirmEdit.extendedHelpText", "Informe a mesma senha para o gerenciador do Database Vault."
      }
      ,
      {
            "VaultCredentialsPage.m_configOLS.conciseHelpText", "Ativar o Oracle Label Security"
      }
      ,
      {
            "VaultCredentialsPage.m_configOLS.extendedHelpText", "Selecione esta opção para ativar o Oracle Label Security."
      }
      ,
      {
            "VaultCredentialsPage.m_olsOIDCheckBox.conciseHelpText", "Configure o Oracle Label Security com o Oracle Internet Directory"
      }
      ,

      {
            "VaultCredentialsPage.m_olsOIDCheckBox.extendedHelpText", "Se o Oracle Internet Directory estiver configurado, selecione esta opção para registrar o banco de dados com o serviço do Diretório."
      }
      ,
      {
            "VaultExistingUserPanel.m_ownerNameEdit.conciseHelpText", "Informe o nome de usuário do Proprietário do Database Vault"
      }
      ,
      {
            "VaultExistingUserPanel.m_ownerNameEdit.extendedHelpText", "Informe um novo usuário do Proprietário do Vault para criar ou selecionar um dos usuários existentes."
      }
      ,
      {
            "VaultExistingUserPanel.m_accountEdit.conciseHelpText", "Informe o nome da conta do gerenciador do Database Vault"
      }
      ,
      {
            "VaultExistingUserPanel.m_accountEdit.extendedHelpText", "Informe um novo usuário do gerenciador do Vault para criar ou selecionar um dos usuários existentes."
      }
      ,
      {
            "VaultExistingUserPanel.m_lbacsysPassword.conciseHelpText", "Informe a Senha do usuário LBACSYS"
      }
      ,
      {
            "VaultExistingUserPanel.m_lbacsysPassword.extendedHelpText", "As credenciais LBACSYS são obrigatórias para configurar o OLS com OID"
      }
      ,
      {
            "VaultExistingUserPanel.m_userDN.conciseHelpText", "Informar Usuário DN"
      }
      ,
      {
            "VaultExistingUserPanel.m_userDN.extendedHelpText", "Especifique o nome distinto (DN), que identifica um usuário exclusivo no Servidor do Diretório."
      }
      ,
      {
            "VaultExistingUserPanel.m_userDNPassword.conciseHelpText", "Informar Senha"
      }
      ,
      {
            "VaultExistingUserPanel.m_userDNPassword.extendedHelpText", "Especificar a Senha do Servidor do Diretório."
      }
      ,
      {
            "SampleSchemaPage.specifySchema.conciseHelpText", "Exemplo de Esquema"
      }
      ,
      {
            "SampleSchemaPage.specifySchema.extendedHelpText", "Selecione esta opção para adicionar uma amostra de esquema."
      }
      ,
      {
            "SampleSchemaPage.specifySchemaPDB.conciseHelpText", "Exemplo de Esquema no PDB"
      }
      ,
      {
            "SampleSchemaPage.specifySchemaPDB.extendedHelpText", "Selecione esta opção para criar o PDB com o exemplo de esquema."
      }
      ,
      {
            "SampleSchemaPage.m_txtScriptPath.conciseHelpText", "Insira o script personalizado"
      }
      ,
      {
            "SampleSchemaPage.m_txtScriptPath.extendedHelpText", "Especifique um script personalizado que precisa ser executado no final da operação do Banco de Dados."
      }
      ,
      {
            "MemoryTabPage.m_typicalChkbox.conciseHelpText", "Selecione a Opção Típica"
      }
      ,
      {
            "MemoryTabPage.m_typicalChkbox.extendedHelpText", "Selecione esta opção para criar um banco de dados com configuração de memória mínima."
      }
      ,
      {
            "MemoryTabPage.m_customChkbox.conciseHelpText", "Selecione a Opção Personalizada"
      }
      ,
      {
            "MemoryTabPage.m_customChkbox.extendedHelpText", "Selecione esta opção para personalizar o gerenciamento da memória."
      }
      ,
      {
            "MemoryTabPage.m_memoryTargetTextField.conciseHelpText", "Informe o Tamanho do SGA e do PGA"
      }
      ,
      {
            "MemoryTabPage.m_memoryTargetTextField.extendedHelpText", "Informe o tamanho total do SGA e do PGA de memória física para alocar."
      }
      ,
      {
            "MemoryTabPage.m_memorySlider.conciseHelpText", "Especifique o Tamanho do SGA e do PGA"
      }
      ,
      {
            "MemoryTabPage.m_memorySlider.extendedHelpText", "Especifique o tamanho total do SGA e do PGA de memória física para alocar."
      }
      ,
      {
            "MemoryTabPage.m_memoryTargetChkbox.conciseHelpText", "Ativar gerenciamento automático da memória"
      }
      ,
      {
            "MemoryTabPage.m_memoryTargetChkbox.extendedHelpText", "Selecione esta opção para ativar o gerenciamento automático da memória."
      }
      ,
      {
            "MemoryTabPage.m_autoMemChoice.conciseHelpText", "Personalizar a distribuição da memória"
      }
      ,
      {
            "MemoryTabPage.m_autoMemChoice.extendedHelpText", "Selecione a opção para personalizar como a memória deve ser distribuída entre SGA e PGA."
      }
      ,
      {
            "MemoryTabPage.m_SGASpinEdit.conciseHelpText", "Informar tamanho de SGA"
      }
      ,
      {
            "MemoryTabPage.m_SGASpinEdit.extendedHelpText", "Informar o tamanho total de SGA a ser alocado."
      }
      ,
      {
            "MemoryTabPage.m_PGASpinEdit.conciseHelpText", "Informar tamanho de PGA"
      }
      ,
      {
            "MemoryTabPage.m_PGASpinEdit.extendedHelpText", "Informar o tamanho total de PGA a ser alocado."
      }
      ,
      {
            "MemoryTabPage.m_sharedPoolSpinEdit.conciseHelpText", "Informar o tamanho do Shared Pool"
      }
      ,
      {
            "MemoryTabPage.m_sharedPoolSpinEdit.extendedHelpText", "Informar o tamanho total do pool compartilhado a ser alocado."
      }
      ,
      {
            "MemoryTabPage.m_bufferCacheSpinEdit.conciseHelpText", "Informe o tamanho do Buffer Cache"
      }
      ,
      {
            "MemoryTabPage.m_bufferCacheSpinEdit.extendedHelpText", "Informar o tamanho total do cache do buffer a ser alocado."
      }
      ,
      {
            "MemoryTabPage.m_javaPoolSpinEdit.conciseHelpText", "Informe o tamanho do pool do java"
      }
      ,
      {
            "MemoryTabPage.m_javaPoolSpinEdit.extendedHelpText", "Informar o pool do java total a ser alocado."
      }
      ,
      {
            "MemoryTabPage.m_largePoolSpinEdit.conciseHelpText", "Informe o tamanho do Large Pool"
      }
      ,
      {
            "MemoryTabPage.m_largePoolSpinEdit.extendedHelpText", "Informar o tamanho total do pool grande a ser alocado."
      }
      ,
      {
            "InitParamsCharacterSetPage.m_defaultRadio.conciseHelpText", "Selecione o conjunto de caracteres padrão"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_defaultRadio.extendedHelpText", "Selecione isso se as aplicações do banco de dados precisarem dar suporte somente ao idioma que é utilizado pelo sistema operacional no momento."
      }
      ,
      {
            "InitParamsCharacterSetPage.m_UTFRadio.conciseHelpText", "Selecionar usar o Unicode"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_UTFRadio.extendedHelpText", "Selecione esta opção se for necessário dar suporte a vários idiomas para usuários do banco de dados e aplicações do banco de dados."
      }
      ,
      {
            "InitParamsCharacterSetPage.m_charSetListRadio.conciseHelpText", "Conjuntos de caracteres selecionados"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_charSetListRadio.extendedHelpText", "Selecione esta opção se você desejar utilizar um conjunto de caracteres diferente do conjunto de caracteres padrão usado pelo sistema operacional"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_charSetChoice.conciseHelpText", "Selecione o conjunto de Caracteres do Banco de Dados."
      }
      ,
      {
            "InitParamsCharacterSetPage.m_charSetChoice.extendedHelpText", "Selecione o conjunto de caracteres a ser definido como o conjunto de caracteres do Banco de Dados."
      }
      ,
      {
            "InitParamsCharacterSetPage.m_recommendedCheck.conciseHelpText", "Mostrar o conjunto de Caracteres Recomendados"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_recommendedCheck.extendedHelpText", "Selecione esta opção se você desejar que a lista eliminada do conjunto de caracteres seja mostrada somente nos conjuntos de caracteres recomendados da Oracle."
      }
      ,
      {
            "InitParamsCharacterSetPage.m_nationalCharSetChoice.conciseHelpText", "Selecione o Conjunto de Caracteres Nacionais"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_nationalCharSetChoice.extendedHelpText", "Selecione um conjunto de caracteres alternativo que permita armazenar caracteres Unicode em um banco de dados que não tem um conjunto de caracteres do banco de dados Unicode"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_nlsLangChoice.conciseHelpText", "Selecione o idioma padrão"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_nlsLangChoice.extendedHelpText", "A definição do idioma padrão determina como o banco de dados suporta as informações sensíveis à configuração regional."
      }
      ,
      {
            "InitParamsCharacterSetPage.m_nlsTerritoryChoice.conciseHelpText", "Selecionar o Território Padrão do Banco de Dados"
      }
      ,
      {
            "InitParamsCharacterSetPage.m_nlsTerritoryChoice.extendedHelpText", "Selecione o território na lista drop-down."
      }
      ,
      {
            "ConnectionModePage.m_dedicatedConnChkBox.conciseHelpText", "Selecione o Modo de Servidor Dedicado"
      }
      ,
      {
            "ConnectionModePage.m_dedicatedConnChkBox.extendedHelpText", "Selecione esta opção quando um processo do servidor dedicado for necessário para cada processo do usuário."
      }
      ,
      {
            "ConnectionModePage.m_sharedConnChkBox.conciseHelpText", "Selecione o Modo de Servidor Compartilhado"
      }
      ,
      {
            "ConnectionModePage.m_sharedConnChkBox.extendedHelpText", "Selecione esta opção para permitir vários processos de usuário para compartilhar poucos processos do servidor."
      }
      ,
      {
            "ConnectionModePage.m_SharedServerSpinEdit.conciseHelpText", "Especifique o Número de Servidores Compartilhados"
      }
      ,
      {
            "ConnectionModePage.m_SharedServerSpinEdit.extendedHelpText", "Especifique o número de servidores compartilhados a serem iniciados."
      }
      ,
      {
            "ConsolidatedDBDetail.createPDB.conciseHelpText", "Criar um Banco de Dados Plugável"
      }
      ,
      {
            "ConsolidatedDBDetail.createPDB.extendedHelpText", "Selecione esta opção para criar um novo PDB ou conecte ou desconecte um PDB."
      }
      ,
      {
            "ConsolidatedDBDetail.unplugPDB.conciseHelpText", "Desplugar um Banco de Dados Plugável"
      }
      ,
      {
            "ConsolidatedDBDetail.unplugPDB.extendedHelpText", "Selecione o esta opção para desconectar um PDB existente. Como parte da operação de desconexão, o PDB selecionado será fechado e eliminado após a geração do arquivo compactado do PDB ou do conjunto de arquivos. \n"
      }
      ,
      {
            "ConsolidatedDBDetail.deletePDB.conciseHelpText", "Excluir um Banco de Dados Plugável"
      }
      ,
      {
            "ConsolidatedDBDetail.deletePDB.extendedHelpText", "Selecione esta opção para excluir um PDB e todos seus arquivos associados."
      }
      ,
      {
            "PDBDatabaseArea.m_cbxStorageType.conciseHelpText", "Selecionar tipo de Armazenamento"
      }
      ,
      {
            "PDBDatabaseArea.m_cbxStorageType.extendedHelpText", "Selecionar tipo de armazenamento para PDB."
      }
      ,
      {
            "PDBDatabaseArea.m_pdbDBAreaEdit.conciseHelpText", "Informe o Local de Arquivos do Banco de Dados Plugável"
      }
      ,
      {
            "PDBDatabaseArea.m_pdbDBAreaEdit.extendedHelpText", "Especifique a localização dos arquivos de dados de PDB."
      }
      ,
      {
            "PDBDatabaseArea.m_workAreaEdit.conciseHelpText", "Informe uma Área de Trabalho Temporária"
      }
      ,
      {
            "PDBDatabaseArea.m_workAreaEdit.extendedHelpText", "A localização do arquivo temporário de onde o Arquivo Compactado do PDB foi extraído antes de copiar os arquivos no destino."
      }      ,
      {
            "PDBDatabaseArea.m_OMFWorkAreaEdit.conciseHelpText", "Informe uma Área de Trabalho Temporária"
      }
      ,
      {
            "PDBDatabaseArea.m_OMFWorkAreaEdit.extendedHelpText", "A localização do arquivo temporário de onde o Arquivo Compactado do PDB foi extraído antes de copiar os arquivos no destino."

      }            ,
      {
            "PDBDatabaseArea.m_pdbAdminEdit.conciseHelpText", "Informe o Usuário Administrador do PDB"
      }
      ,
      {
            "PDBDatabaseArea.m_pdbAdminEdit.extendedHelpText", "Especifique o nome de um usuário que será criado como usuário local no PDB com a atribuição PDB_ADMIN."
      }
      ,
      {
            "PDBDatabaseArea.m_pdbAdminPwdEdit.conciseHelpText", "Informar Senha"
      }
      ,
      {
            "PDBDatabaseArea.m_pdbAdminPwdEdit.extendedHelpText", "Especifique a senha para o usuário administrador do PDB."
      }
      ,
      {
            "PDBDatabaseArea.m_pdbAdminConfPwdEdit.conciseHelpText", "Confirmar Senha"
      }
      ,
      {
            "PDBDatabaseArea.m_pdbAdminConfPwdEdit.extendedHelpText", "Especifique a senha para o usuário administrador do PDB novamente."
      }
      ,
      {
            "PDBDatabaseArea.m_rbomf.conciseHelpText", "Selecione a opção do arquivo gerenciado"
      }
      ,
      {
            "PDBDatabaseArea.m_rbomf.extendedHelpText", "Selecione esta opção para criar Arquivos Gerenciados pelo Oracle de seus arquivos de dados do PDB."
      }
      ,
      {
            "PDBDatabaseArea.m_rbmetaDataFile.conciseHelpText", "Selecione a Opção do Meta arquivo"  }
      ,
      {
            "PDBDatabaseArea.m_rbmetaDataFile.extendedHelpText", "Selecione esta opção para usar as localizações do arquivo conforme especificado no arquivo de metadados XML do PDM."
      }
      ,
      {
            "PDBDatabaseArea.m_rbcommonArea.conciseHelpText", "Especificar Localização Comum"
      }
      ,
      {
            "PDBDatabaseArea.m_rbcommonArea.extendedHelpText", "Selecione esta opção para usar uma localização comum para todos os arquivos de dados de PDB."
      }
      ,
      {
            "PDBDatabaseArea.m_createUserTableSpace.conciseHelpText", "Criar Tablespace do Usuário Padrão"
      }
      ,
      {
            "PDBDatabaseArea.m_createUserTableSpace.extendedHelpText", "Selecione esta opção para criar um tablespace do usuário padrão no PDB."

      }


      ,
      {
            "PDBDatabaseArea.m_lockUsers.conciseHelpText", "Bloquear todos os usuários PDB existentes"
      }
      ,
      {
            "PDBDatabaseArea.m_lockUsers.extendedHelpText", "Selecione esta opção para bloquear todos os usuários PDB existentes após plugar-se ao PDB."
      }
      ,
      {
            "PDBDatabaseArea.m_createNewPDBAdmin.conciseHelpText", "Criar um novo administrador do PDB"
      }
      ,
      {
            "PDBDatabaseArea.m_createNewPDBAdmin.extendedHelpText", "Selecione esta opção para criar um novo usuário local no PDB com a atribuição PDB_ADMIN."
      },
      {
            "PDBDatabaseArea.m_createasClone.conciseHelpText", "Criar PDB Como Clone"
      }
      ,
      {
            "PDBDatabaseArea.m_createasClone.extendedHelpText", "Se for selecionado, o PDB plugado obterá um novo PDB GUID."
      }
      , 
      {
            "PDBIdentificaion.defaultPDB.conciseHelpText", "Novo Banco de Dados Plugável"
      }
      ,
      {
            "PDBIdentificaion.defaultPDB.extendedHelpText", "Cria um PDB em um CDB usando o seed do PDB."
      }
      ,
      {
            "PDBIdentificaion.useArchive.conciseHelpText", "Usar Arquivo Compactado do PDB"
      }
      ,
      {
            "PDBIdentificaion.useArchive.extendedHelpText", "Use esta opção para conectar um Arquivo Compactado desconectado do PDB."       
      }
      ,
      {
            "PDBIdentificaion.useBackUp.conciseHelpText", "Usar Conjunto de Arquivos do PDB"
      }
      ,
      {
            "PDBIdentificaion.useBackUp.extendedHelpText", "Use esta opção para conectar um PDB usando um conjunto de arquivos do PDB (arquivo de backup RMAN e de metadados XML do PDB)."       
      }
      ,
      {
            "PDBIdentificaion.txtTemplateLoc.conciseHelpText", "Arquivo Compactado do PDB"
      }
      ,
      {
            "PDBIdentificaion.txtTemplateLoc.extendedHelpText", "O Arquivo Compactado de PDB é um arquivo TAR compactado que contém arquivos de dados do PDB e arquivo de metadados XML do PDB gerado durante a operação de desconexão do PDB."               
      }
      ,
      {
            "PDBIdentificaion.txtMetadafile.conciseHelpText", "Arquivo de Metadados do PDB"
      }
      ,
      {
            "PDBIdentificaion.txtMetadafile.extendedHelpText", "O Arquivo de Metadados XML do PDB descreve a lista de arquivos de dados e outros atributos de um PDB desconectado."               
      }
      ,
      {
            "PDBIdentificaion.txtBackUpLoc.conciseHelpText", "Back-up do Arquivo de Dados do PDB"
      }
      ,
      {
            "PDBIdentificaion.txtBackUpLoc.extendedHelpText", "Backup RMAN comprimido de todos os arquivos de dados de um PDB desconectado"               
      }
      ,
      {
            "PDBIdentificaion.useMetadataFile.conciseHelpText", "Utilizar PDB Metadata XML"
      }
      ,
      {
            "PDBIdentificaion.useMetadataFile.extendedHelpText", "Cria um PDB utilizando o arquivo de Metadados XML do PDB e os arquivos de dados existentes."               
      }
      ,
      {
            "UnplugDatabase.createArchive.conciseHelpText", "Criar Arquivo Compactado do PDB"
      }
      ,
      {
            "UnplugDatabase.createArchive.extendedHelpText", "Opção recomendada para transportar o PDB quando os CDBs de origem e destino estão usando o sistema de arquivos para armazenamento. Não suportado para PDB que usa ASM como armazenamento."               
      }
      ,
      {
            "UnplugDatabase.createBackUp.conciseHelpText", "Criar um Conjunto de Arquivos do PDB"
      }
      ,
      {
            "UnplugDatabase.createBackUp.extendedHelpText", "Opção recomendada para transportar o PDB quando o CDB de origem ou destino está usando o ASM para armazenamento."               
      }
      ,
      {
            "UnplugDatabase.txtTemplateLoc.conciseHelpText", "Especifique um Nome de Arquivo Compactado"
      }
      ,
      {
            "UnplugDatabase.txtTemplateLoc.extendedHelpText", "Informe o caminho e o nome do Arquivo Compactado do PDB. O Arquivo Compactado do PDB é um arquivo TAR compactado que contém arquivos de dados do PDB e arquivo de metadados XML do PDB gerado durante a operação de desconexão do PDB."               
      }
      ,
      {
            "UnplugDatabase.txtMetadafile.conciseHelpText", "Especifique um Nome de Arquivo de Metadados"
      }
      ,
      {
            "UnplugDatabase.txtMetadafile.extendedHelpText", "Informe o caminho e o nome do arquivo de metadados XML do PDB. O Arquivo de Metadados de XML do PDB descreve a lista de arquivos de dados e outros atributos de um PDB desconectado."               
      }
      ,
      {
            "UnplugDatabase.txtBackUpLoc.conciseHelpText", "Especifique o nome do Backup do Arquivo de Dados"
      }
      ,
      {
            "UnplugDatabase.txtBackUpLoc.extendedHelpText", "Informe o caminho e o nome do backup RMAN comprimido de todos os arquivos de dados de um PDB desconectado."               
      }
      ,
      {
            "UnplugDatabase.generateMetadataFile.conciseHelpText", "Gerar PDB Metadata XML"
      }
      ,
      {
            "UnplugDatabase.generateMetadataFile.extendedHelpText", "Opção recomendada para PDBs grandes em que o empacotamento de arquivos como Backup de TAR ou RMAN não é viável. Os arquivos de dados desplugados do PDB precisam ser copiados manualmente."               
      }
      ,
      {
            "ManagementOptionPage.cbxConfEmExpress.conciseHelpText", "Configurar EM (Enterprise Manager) Database Express"
      }

      ,
      {
            "ManagementOptionPage.txtEmExpressPort.conciseHelpText", "Número da porta do EM Database Express"  
      }
      ,
      {
            "ManagementOptionPage.txtWalletPwd.conciseHelpText", "Senha do Wallet" 
      }
      ,
      {
            "ManagementOptionPage.txtConfirmPwd.conciseHelpText", "Confirmar Senha" 
      }
      ,
      {
            "ManagementOptionPage.cbxRegisterGridControl.conciseHelpText", "Registrar no EM (Enterprise Manager) Cloud Control"
      }
      ,
      {
            "ManagementOptionPage.txtOmsHost.conciseHelpText", "Host do OMS" 
      }
      ,
      {
            "ManagementOptionPage.txtOmsPort.conciseHelpText", "Porta de OMS" 
      }
      ,
      {
            "ManagementOptionPage.txtAdminUsername.conciseHelpText", "Nome de Usuário Administrativo do EM"  
      }
      ,
      {
            "ManagementOptionPage.txtAdminPwd.conciseHelpText", "Senha Administrativa do EM" 
      }
      ,
      {
            "ManagementOptionPage.cbxConfCVU.conciseHelpText", "Configurar o Banco de Dados para Verificações do CVU" 
      }
      ,
      {
            "ManagementOptionPage.cbxConfEmExpress.extendedHelpText", "EM Database Express é um produto de gerenciamento de banco de dados baseado na web incorporado no banco de dados Oracle."
      }
      ,
      {
            "ManagementOptionPage.txtEmExpressPort.extendedHelpText", "Especifique a porta a ser usada pela aplicação EM Database Express."  
      }
      ,
      {
            "ManagementOptionPage.txtWalletPwd.extendedHelpText", "Senha do Wallet" 
      }
      ,
      {
            "ManagementOptionPage.txtConfirmPwd.extendedHelpText", "Confirmar Senha" 
      }
      ,
      {
            "ManagementOptionPage.cbxRegisterGridControl.extendedHelpText", "Adiciona o banco de dados e suas entidades relacionadas como Listener, ASM e Clusterware como destinos gerenciados no EM Cloud Control"  
      }
      ,
      {
            "ManagementOptionPage.txtOmsHost.extendedHelpText", "Nome do host do servidor de gerenciamento EM" 
      }
      ,
      {
            "ManagementOptionPage.txtOmsPort.extendedHelpText", "Número da porta do servidor de gerenciamento do EM" 
      }
      ,
      {
            "ManagementOptionPage.txtAdminUsername.extendedHelpText", "Nome do usuário Administrador do EM com privilégios para adicionar destinos no EM Cloud Control." 
      }
      ,
      {
            "ManagementOptionPage.txtAdminPwd.extendedHelpText", "Senha do usuário Administrador do EM com privilégios para adicionar destinos no EM Cloud Control."
      }
      ,
      {
            "ManagementOptionPage.cbxConfCVU.extendedHelpText", "A senha DBSNMP será armazenada em uma wallet do CVUDB para que o CVU conecte-se ao banco de dados para executar as verificações de configuração de banco de dados em um intervalo periódico."
      }
      ,
      {
            "TemplateProperties.m_templateName.conciseHelpText", "Nome do Modelo"               
      }
      ,
      {
            "TemplateProperties.m_templateDesc.conciseHelpText", "Descrição do Modelo"               
      }
      ,
      {
            "TemplateProperties.m_datafile.conciseHelpText", "Backup do Arquivo de Dados"               
      }
      ,
      {
            "TemplateProperties.m_templateName.extendedHelpText", "Utilizado como nome do arquivo de modelo. O modelo criado é armazenado no diretório ORACLE_HOME/assistants/dbca/template."               
      }
      ,
      {
            "TemplateProperties.m_templateDesc.extendedHelpText", "Informe um texto descritivo opcional para o modelo"               
      }
      ,
      {
            "TemplateProperties.m_datafile.extendedHelpText", "Local do backup RMAN compactado que consiste em todos os arquivos de dados do modelo do banco de dados"               
      }
      ,
      {
            "SampleSchemaForConfig.m_systemPwd.conciseHelpText", "Informe a Senha do usuário SYSTEM"               
      }
      ,
      {
            "SampleSchemaForConfig.m_systemPwd.extendedHelpText", "As credenciais de SYSTEM são obrigatórias para adicionar o Esquema de Amostra"               
      }

    };

    /**
     * ListResourceBundle calls this method the first time a key is looked up or the keys are
     * listed, and caches the map it builds from the result. Edits to the table therefore take
     * effect only in bundle instances created after the change. Because ResourceBundle.getBundle
     * caches bundles, in a running program that normally means after the cache is cleared or the
     * program restarts.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so each instance of this bundle
        // builds its lookup map from the same rows.
        return (contents);
    }
}
