/* Replacement for the outside XML parser's DOM parser: hands on to the JDK's DocumentBuilder and gives the
   result as an XMLDocument, dropping whitespace-only text unless whitespace is to be preserved. */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Unlike the XDK DOMParser, which extends XMLParser and can also parse an InputStream, an
 * InputSource or a system-id string, this stub extends nothing and offers only the URL and Reader
 * parse methods.
 */
public class DOMParser
{
  private boolean m_preserveWhitespace = true;
  private XMLDocument m_document;

  public void setPreserveWhitespace(boolean preserve)
  {
    m_preserveWhitespace = preserve;
  }

  public void parse(URL url) throws IOException, SAXException
  {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(Reader in) throws IOException, SAXException
  {
    parse(new InputSource(in));
  }

  /** The document of the last successful parse (null before one). */
  public XMLDocument getDocument()
  {
    return m_document;
  }

  private void parse(InputSource source) throws IOException, SAXException
  {
    m_document = null;
    DocumentBuilder builder;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    builder.setErrorHandler(new ErrorHandler()
    {
      public void warning(SAXParseException e)
      {
        Trace.out("XML parse warning: " + e.getMessage());
      }

      public void error(SAXParseException e) throws SAXException
      {
        throw new XMLParseException(e);
      }

      public void fatalError(SAXParseException e) throws SAXException
      {
        throw new XMLParseException(e);
      }
    });
    Document doc = builder.parse(source);
    if (!m_preserveWhitespace)
    {
      stripWhitespace(doc);
    }
    m_document = (XMLDocument) XMLNode.wrap(doc);
    m_document.setVersion(doc.getXmlVersion());
  }

  /** Removes the text nodes that hold only whitespace. */
  private static void stripWhitespace(Node node)
  {
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
      {
        node.removeChild(child);
      }
      else
      {
        stripWhitespace(child);
      }
      child = next;
    }
  }
}
