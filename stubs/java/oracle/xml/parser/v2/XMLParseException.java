/* Replacement for the outside XML parser's parse error: a SAXParseException raised by DOMParser and SAXParser. */
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

public class XMLParseException extends SAXParseException
{
  private static final long serialVersionUID = 1L;

  /** Carries the message and position of the JDK parser's error. */
  public XMLParseException(SAXParseException cause)
  {
    super(cause.getMessage(), cause.getPublicId(), cause.getSystemId(), cause.getLineNumber(),
          cause.getColumnNumber(), cause);
  }
}
