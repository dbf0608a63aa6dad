/* Replacement for the outside init-parameter library's BooleanFormatException: a parameter file value that
   should be a boolean is not TRUE or FALSE. */
package oracle.sysman.assistants.util.initParam;

public class BooleanFormatException extends Exception
{
  public BooleanFormatException(String message)
  {
    super(message);
  }
}
