/* Replacement for the outside attributes library's VariableNotFoundException: a {NAME} in a value names
   no known variable. */
package oracle.sysman.assistants.util.attributes;

public class VariableNotFoundException extends Exception
{
  public VariableNotFoundException(String message)
  {
    super(message);
  }
}
