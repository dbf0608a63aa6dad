/* Replacement for the outside password helper: the password complexity rule (8+ characters, upper, lower case and a digit). */
package oracle.sysman.assistants.common.validation;

public class PasswordHelper
{
  private PasswordHelper()
  {
  }

  public static boolean checkPasswordComplexity(String password)
  {
    if (password == null || password.length() < 8)
    {
      return false;
    }
    boolean upper = false;
    boolean lower = false;
    boolean digit = false;
    for (char c : password.toCharArray())
    {
      upper |= Character.isUpperCase(c);
      lower |= Character.isLowerCase(c);
      digit |= Character.isDigit(c);
    }
    return upper && lower && digit;
  }
}
