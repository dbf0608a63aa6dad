/* Replacement for the outside XML parser's SAX parser: hands on to the JDK's namespace-aware SAX parser. */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class SAXParser
{
  private ContentHandler m_handler;

  public void setContentHandler(ContentHandler handler)
  {
    m_handler = handler;
  }

  /** Parses the XML read from the reader, reporting its content to the content handler. */
  public void parse(Reader in) throws IOException, SAXException
  {
    XMLReader reader;
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      reader = factory.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    if (m_handler != null)
    {
      reader.setContentHandler(m_handler);
    }
    try
    {
      reader.parse(new InputSource(in));
    }
    catch (XMLParseException e)
    {
      throw e;
    }
    catch (SAXParseException e)
    {
      throw new XMLParseException(e);
    }
  }
}
