/* Replacement for the outside element handler base: receives the SAX events of one element (and its children) from ParseManager. */
package oracle.sysman.assistants.util.xmlParsing;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class BaseElementHandler
{
  public abstract void startElement(String name, Attributes atts) throws SAXException;

  public abstract void endElement(String name) throws SAXException;

  public abstract void characters(char[] ch, int start, int length) throws SAXException;

  /* what the handler built from the element, handed to ParseManager.getAttributeList() */
  public abstract Object getAttributes();
}
