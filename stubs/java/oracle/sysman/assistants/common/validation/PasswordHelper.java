/* Replacement for the outside password helper: the password complexity rule (8+ characters, upper, lower case and a digit). */
package oracle.sysman.assistants.common.validation;

public class PasswordHelper
{
  private PasswordHelper()
  {
  }

  public static boolean checkPasswordComplexity(String password)
  {
    return password != null && password.length() >= 8
      && oracle.sysman.assistants.util.CommonUtils.checkPasswordComplexity(password);
  }
}
