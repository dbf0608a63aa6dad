/*
 * Replacement for the outside request parser: reads an XML request with the JDK's SAX parser and hands every
 * element to the ConfigElement of its parent (startChild / endChild with the element's text).
 */
package oracle.sysman.assistants.rconfig.parser;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class RequestParser extends DefaultHandler
{
  private final ConfigElement m_root;
  private final Deque<ConfigElement> m_elements = new ArrayDeque<ConfigElement>();
  private final Deque<StringBuilder> m_texts = new ArrayDeque<StringBuilder>();
  private boolean m_rootSeen = false;

  public RequestParser(ConfigElement root)
  {
    m_root = root;
  }

  /* parses the request file into the root element */
  public void parse(File request) throws Exception
  {
    SAXParserFactory f = SAXParserFactory.newInstance();
    f.setNamespaceAware(true);
    f.newSAXParser().parse(request, this);
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
  {
    String name = localName == null || localName.length() == 0 ? qName : localName;
    if (!m_rootSeen)
    {
      m_rootSeen = true;
      m_elements.push(m_root);
      m_texts.push(new StringBuilder());
      return;
    }
    ConfigElement parent = m_elements.peek();
    ConfigElement child = parent.startChild(uri, name, qName, atts, "");
    m_elements.push(child == null ? parent : child);
    m_texts.push(new StringBuilder());
  }

  public void characters(char[] ch, int start, int length)
  {
    if (!m_texts.isEmpty())
    {
      m_texts.peek().append(ch, start, length);
    }
  }

  public void endElement(String uri, String localName, String qName)
  {
    String name = localName == null || localName.length() == 0 ? qName : localName;
    m_elements.pop();
    String text = m_texts.pop().toString().trim();
    if (!m_elements.isEmpty())
    {
      m_elements.peek().endChild(uri, name, qName, text);
    }
  }
}
