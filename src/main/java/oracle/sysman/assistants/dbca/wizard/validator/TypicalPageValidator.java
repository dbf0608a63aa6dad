package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.DBIdentificationCheck;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.common.validation.PasswordHelper;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class TypicalPageValidator implements CompositeValidator
{
  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
  private static ResourceBundle m_msgBundle = null;

  private static ResourceBundle utilResBundle = null;

  static
  {
    m_msgBundle = BackendResource.getBackendResource().getMessageResource();
    utilResBundle = UtilResource.getUtilResource().getMessageResource();
  }

  public TypicalPageValidator()
  {}
  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return this.validationStatusMessages;
  }

  @Override
  public void validate(FlowContext flowContext) throws ValidationException
  {
    /**
     * It performs all the required validations before the installation of database.
     *  - Validate the database unique name against with already existing name.
     *  - Validate the pluggable database name, if consolidation is enabled.
     *  - Validate the Storage location for the database file.
     *  - Validate the windows service password, if required.
     *  - Validate the password entered by the user.
     */
    this.getValidationStatusMessages().clear();
    Object typicalSelected = flowContext
        .getAttribute("typical.selected");

    // valid if advanced selected
    if (typicalSelected == Boolean.FALSE)
    {
      return;
    }

    Host host= InteractiveHost.getInstance();
    Trace.out(" in validator sid passed is"+ host.getConfigContext().getSourceDbInfo().getDbSid());
    //1. DB name should be unique ( for local database )
    if(!this.validateDBUniqueName())
    {
      return;
    }
    //2. PDB name should be valid if consolidation is enabled
    if(host.getCommonAttributes().isEnableDBConsolidation())
    {
      PluggableDatabaseBean pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();
      try
      {
        this.validatePDBName(host, pdbBean.m_pdbDBName);
      }catch(ValidationException excep)
      {
        this.getValidationStatusMessages().add(new ValidationStatusMessage(excep.getMessage()));
        return;
      }
    }

    //3.Validate DB file storage.
    this.validateStorage(flowContext);
    //4.Validate access credentials for windows service user
    this.validateWinServiceCred();
    //5.Validate passwords.
    this.validatePassword(flowContext);
  }

/** This method will check whether the user selected database name for database creation is not
   *  not used before by any other database

   * @return true if the name can be used
   * @throws ValidationException if the database name is already in use
   */
  public boolean validateDBUniqueName() throws ValidationException
  {
    ConfigContext config =InteractiveHost.getInstance().getConfigContext();
    DBIdentificationCheck dbIdCheck = new DBIdentificationCheck();
    ValidationResultSet rs =dbIdCheck.validate(config);

    if(rs.getStatus()!="SUCCESS")
    {
      ArrayList errMsgs = rs.getValidationMsgs();
      ValidationMessage vm = (ValidationMessage)errMsgs.get(0);
      throw new ValidationException (vm.getMessage());
    }
    return true;
  }

  /**
   * This method will validate the Windows service credentials
   */
  public boolean validateWinServiceCred() throws ValidationException
  {
      // Don't unncesssarily run this code on non-windows platforms
      if (!OsUtilsBase.isWindows())
      {
          return true;
      }

      Host host = InteractiveHost.getInstance();
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      String oracleHome = host.getOracleHome();

      if ( ((OsUtilsWindows)osUtils).isServiceUserPasswordRequired(oracleHome) )
      {
          String winServicePassword = host.getCommonAttributes().getOsServicePassword();

          if ( (winServicePassword == null) || (winServicePassword.length() == 0) )
          {
              throw new ValidationException( utilResBundle.getString( "WINDOWS_SERVICE_PASSWORD_EMPTY" ) );
          }

          boolean validPassword = false;

          try
          {
              validPassword = ((OsUtilsWindows)osUtils).checkServiceUserCredentials(oracleHome, winServicePassword);
          }
          catch(WindowsSecurityException e)
          {
              Trace.out(e.getMessage());
              throw new ValidationException(MessageFormat.format(utilResBundle.getString("WINDOWS_SERVICE_PASSWORD_CHECK_FAILED_DETAILS"), e.getMessage()));
          }

          if ( !validPassword )
          {
              throw new ValidationException( utilResBundle.getString( "WINDOWS_SERVICE_PASSWORD_INCORRECT" ) );
          }
      }

      return true;
  }

  /**
   * This method will validate the Storage location for the database and on
   * which the user want to store the database file
   *
   * @return true
   * @throws ValidationException
   */
  boolean validateStorage(FlowContext flowContext) throws ValidationException
  {
    Object dbAreaOb = flowContext.getAttribute("typicalPage.dbArea");
    Object fraAreaOb = flowContext.getAttribute("typicalPage.fraArea");
    String dbArea = null;
    String fraArea = null;
    if(dbAreaOb != null)
    {
      dbArea = dbAreaOb.toString();
    }
    if(fraAreaOb != null)
    {
      fraArea = fraAreaOb.toString();
    }
    Host host = InteractiveHost.getInstance();
    this.validationStatusMessages.addAll(DatabaseAreaValidator.validateDatabaseFileLocation(
        dbArea, (host.getStorageType() == 1)));
    if((fraArea != null) && (fraArea.trim().length() > 0))
    {
      this.validationStatusMessages.addAll(DatabaseAreaValidator.validateFastRecoveryArea(
        fraArea, (host.getStorageType() == 1)));
    }
    return true;
  }

  /**
   * This method will validate the password entered by the user and criteria on
   * which we proceed further installation for the database
   */
  public void validatePassword(FlowContext flowContext) throws ValidationException
  {
    Object pwd = flowContext.getAttribute("typicalPage.pwd");
    Object cnfPwd = flowContext.getAttribute("typicalPage.cnfPwd");
    Host host=InteractiveHost.getInstance();
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    ResourceBundle ubundle = UtilResource.getUtilResource().getMessageResource();
    String allSchemaPassword = null;
    String allSchemaPasswordAgain = null;
    if(pwd != null)
    {
      allSchemaPassword = pwd.toString();
    }
    if(cnfPwd != null)
    {
      allSchemaPasswordAgain = cnfPwd.toString();
    }
    if ((allSchemaPassword == null) || (allSchemaPassword.trim().length() == 0))
    {
      throw new ValidationException(m_msgBundle.getString("PWD_INVALID_ERROR"));
    }
    if (allSchemaPassword.equals(allSchemaPasswordAgain) == false)
    {
      throw new ValidationException(m_msgBundle.getString("SAME_PWD_MATCH_ERROR"));
    }

    // do not allow blank spaces in password.
    if (allSchemaPassword.indexOf(" ") != -1)
    {
      throw new ValidationException(m_msgBundle.getString("PASSWORD_SPACE_ERROR"));
    }
    if(!PasswordHelper.checkPasswordComplexity(allSchemaPasswordAgain))
    {
      this.validationStatusMessages.add(new ValidationStatusMessage(ubundle.getString("PASSWORD_NOT_COMPLEX"), Severity.WARNING));
    }
  }

  public static void validatePDBName(Host host, String pdbName) throws ValidationException
  {
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

    String error = DBIdentificationHelper.getPDBNameError(pdbName , host.getCommonAttributes().getDBUniqueName());

    if(error != null)
      throw new ValidationException(error);
  }
}
