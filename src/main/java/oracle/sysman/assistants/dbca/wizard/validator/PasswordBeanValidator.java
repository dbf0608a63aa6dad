package oracle.sysman.assistants.dbca.wizard.validator;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JPasswordField;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.validate.CompositeInlineValidator;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.wizard.view.PasswordTable;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.UtilResource;

/**
 * This class is used to validate common admin password.
 * 
 * Also it validates the passwords in the password table of user administration panel
 * 
 *
 */
public class PasswordBeanValidator extends CompositeInlineValidator
{
  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
  // password field on the screen
  private JPasswordField m_password;
  // confirm password field on the screen
  private JPasswordField m_cnfPassword;
  
  private PasswordTable m_table;
  
  //backend exception messages
  private static ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();
  
  public PasswordBeanValidator()
  {
    
  }

  public PasswordBeanValidator(JPasswordField password, JPasswordField confirmPassowrd)
  {
     m_password = password;
     m_cnfPassword = confirmPassowrd;
  }

  /**
   * Constructor to register PasswordTable for validation
   * @param table
   */
  public PasswordBeanValidator(PasswordTable table)
  {
    m_table = table;
  }

  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return validationStatusMessages;
  }

  @Override
  public void validate(FlowContext flowContext) throws ValidationException
  {
  }

  //This method will be called on panels which need inlinevalidation
  @Override
  public StatusMessages<ValidationStatusMessage> doValidate(Component component, Object data) throws ValidationException
  {
    ResourceBundle utilResBundle = UtilResource.getUtilResource().getMessageResource();
    BackendResource.getBackendResource().getMessageResource();
    // Validate common password field
    validationStatusMessages.clear();
    char[] passwd = m_password.getPassword();
    String passwordText = new String(passwd);

    char[] cnfpasswd = m_cnfPassword.getPassword();
    String cnfpasswordText = new String(cnfpasswd);

    /*
     When the common password field is the validated component,
     only its complexity is checked, not the dual password match.
    */
    if (component == m_password && (cnfpasswordText != null || cnfpasswordText.trim().length() > 0))
    {
      //Reset the confirm field
      m_cnfPassword.setText("");
      if (!CommonUtils.checkPasswordComplexity(passwordText))
      {
        String msg = utilResBundle.getString("PASSWORD_NOT_COMPLEX");
        validationStatusMessages.add(new ValidationStatusMessage(msg, Severity.WARNING));
      }
      return validationStatusMessages;
    }

    // valid password MATCH
    if (passwordText != null && passwordText.trim().length() > 0 && cnfpasswordText != null &&
        cnfpasswordText.trim().length() > 0 && !passwordText.equals(cnfpasswordText))
    {
      validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SAME_PWD_MATCH_ERROR")));
    }
 
    return validationStatusMessages;
  }

  /**
   * Validates password
   * 
   * @param password
   *          if password null will pick it from password field
   * @throws ValidationException
   */
  public void validatePassword(String password) throws ValidationException
  {
    ResourceBundle utilResBundle = UtilResource.getUtilResource().getMessageResource();
    if (password == null)
    {
      char[] passwd = m_password.getPassword();
      password = new String(passwd);
    }

    // DATABSE PASSWORD VALIDATION
    //	Password contains one or more spaces
    if (password != null && password.indexOf(" ") != -1)
    {
      throw new ValidationException(m_msgBundle.getString("PASSWORD_SPACE_ERROR"), Severity.FATAL);
    }

    //	Password does not contain upper case letters, lower case letters and numbers
    if (!CommonUtils.checkPasswordComplexity(password))
    {
      throw new ValidationException(utilResBundle.getString("PASSWORD_NOT_COMPLEX"), Severity.WARNING);
    }
  }

  /**
   * Performs dual password validations
   * 
   * @param confirmPwdText
   *          confirm password field text if <code>null</code> will get if from
   *          underlying confirm field on the panel
   * @throws ValidationException
   */
  public void validateConfirmPassword(String confirmPwdText) throws ValidationException
  {
    char[] passwd = m_password.getPassword();
    String passwordText = new String(passwd);

    if (confirmPwdText == null)
    {
      char[] cnfpasswd = m_cnfPassword.getPassword();
      confirmPwdText = new String(cnfpasswd);
    }

    validateDualPassword(confirmPwdText, passwordText);
  }

  /**
   * Checks for password mismatch in dual passwords
   * 
   * @param confirmPwdText
   * @param passwordText
   * @throws ValidationException
   */
  public void validateDualPassword(String confirmPwdText, String passwordText) throws ValidationException
  {
    // valid password MATCH
    if (passwordText != null && passwordText.trim().length() > 0 && confirmPwdText != null &&
        confirmPwdText.trim().length() > 0 && !passwordText.equals(confirmPwdText))
    {
      throw new ValidationException(m_msgBundle.getString("SAME_PWD_MATCH_ERROR"));
    }
  }
  
  /**
   * Validates password table cell
   * @param password to validate
   * @throws ValidationException
   */
  public StatusMessages<ValidationStatusMessage> validatePasswordTable(String password) throws ValidationException
  {
    if (m_table != null)
    {
      validationStatusMessages.clear();
      String passwordText;
      String confirmPasswordText;
      boolean passwordEntered;
      boolean confirmPasswordEntered;
      
      String passwordType;

      //index of column that was modified
      int rowModified = m_table.getEditingRow();
      int columnModified = m_table.getEditingColumn();
      
      //iterate through all the rows and validate password, confirm password
      for (int row = 0; row < m_table.getRowCount(); row++)
      {
          passwordText = (String)m_table.getModel().getValueAt(row, 1);
          confirmPasswordText = (String)m_table.getModel().getValueAt(row, 2);
          passwordType = (String)m_table.getModel().getValueAt(row, 0);
          
          //set appropriate password or confirm password if row and column modified
          if (row == rowModified)
          {
            if (columnModified == 2)
              confirmPasswordText = password;
            else if (columnModified  == 1)
              passwordText = password;
          }

          passwordEntered = !(passwordText == null || passwordText.trim().length() == 0);
          confirmPasswordEntered = !(confirmPasswordText == null || confirmPasswordText.trim().length() == 0);
          
          //password validation
          if(passwordEntered)
          {
            try
            {
              validatePassword(passwordText);
            }
            catch(ValidationException e)
            {
              //add all the validation message to status message
              validationStatusMessages.add(new ValidationStatusMessage(passwordType + ":" +e.getMessage(), e.getSeverity()));
            }
          }
          
          //password confirmation
          if(passwordEntered && confirmPasswordEntered)
          {
            try
            {
              validateDualPassword(confirmPasswordText, passwordText);
            }
            catch(ValidationException e)
            {
              String error = MessageFormat.format(m_msgBundle.getString("PWD_MATCH_ERROR"), new Object[]{passwordType});
              validationStatusMessages.add(new ValidationStatusMessage(error, e.getSeverity()));
            }
          }
      }
    }

    //return validation errors
    return validationStatusMessages;
  }
}
