/*
 * Replacement for the outside SAX parse manager: a JDK SAX content handler that hands each registered element
 * (with everything inside it) to its BaseElementHandler and collects what the handler built when the element ends.
 */
package oracle.sysman.assistants.util.xmlParsing;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParseManager extends DefaultHandler
{
  private final Map<String, BaseElementHandler> m_handlers = new HashMap<String, BaseElementHandler>();
  private final Vector<Object> m_attributeList = new Vector<Object>();
  private BaseElementHandler m_current = null;
  private String m_currentElement = null;
  private int m_depth = 0;

  public void setElementHandler(String elementName, BaseElementHandler handler)
  {
    m_handlers.put(elementName, handler);
  }

  /* the objects the handlers built, one per handled element, in document order */
  public Vector getAttributeList()
  {
    return m_attributeList;
  }

  private static String name(String localName, String qName)
  {
    return (qName != null && qName.length() > 0) ? qName : localName;
  }

  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    String name = name(localName, qName);
    if (m_current == null)
    {
      BaseElementHandler h = m_handlers.get(name);
      if (h == null)
      {
        return;
      }
      m_current = h;
      m_currentElement = name;
      m_depth = 0;
    }
    if (name.equals(m_currentElement))
    {
      m_depth++;
    }
    m_current.startElement(name, atts);
  }

  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (m_current == null)
    {
      return;
    }
    String name = name(localName, qName);
    m_current.endElement(name);
    if (name.equals(m_currentElement) && --m_depth == 0)
    {
      Object built = m_current.getAttributes();
      if (built != null)
      {
        m_attributeList.add(built);
      }
      m_current = null;
      m_currentElement = null;
    }
  }

  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (m_current != null)
    {
      m_current.characters(ch, start, length);
    }
  }
}
