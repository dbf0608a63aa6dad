/* Replacement for the outside XML parser's XSL error: raised when a stylesheet can't be built or applied. */
package oracle.xml.parser.v2;

public class XSLException extends Exception
{
  private static final long serialVersionUID = 1L;

  public XSLException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
