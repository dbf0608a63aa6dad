/* Replacement for the outside SQL client library's SQLFatalErrorException: an error that stops the
   statement sequence (a fatal error of the step, or a failed client command). */
package oracle.sysman.assistants.util.sqlEngine;

public class SQLFatalErrorException extends Exception
{
  public SQLFatalErrorException()
  {
    super();
  }

  public SQLFatalErrorException(String msg)
  {
    super(msg);
  }
}
