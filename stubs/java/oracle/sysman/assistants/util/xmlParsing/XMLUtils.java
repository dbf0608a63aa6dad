/* Replacement for the outside XML utilities: validates a document against an XML schema with the JDK's javax.xml.validation. */
package oracle.sysman.assistants.util.xmlParsing;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.helpers.DefaultHandler;

public class XMLUtils
{
  private XMLUtils()
  {
  }

  /* null when the document is valid (well formed when no schema is given), else the parser's message */
  public static String validateXML(URL xml, URL schema)
  {
    try
    {
      if (schema == null)
      {
        SAXParserFactory.newInstance().newSAXParser().parse(xml.openStream(), new DefaultHandler());
        return null;
      }
      Schema s = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema);
      s.newValidator().validate(new StreamSource(xml.openStream(), xml.toString()));
      return null;
    }
    catch (Exception e)
    {
      return e.getMessage() == null ? e.toString() : e.getMessage();
    }
  }
}
