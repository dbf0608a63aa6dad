/* Replacement for the outside attributes library's VariableFormatException: a value's {NAME} markers are
   malformed (unclosed, empty or nested). */
package oracle.sysman.assistants.util.attributes;

public class VariableFormatException extends Exception
{
  public VariableFormatException(String message)
  {
    super(message);
  }
}
