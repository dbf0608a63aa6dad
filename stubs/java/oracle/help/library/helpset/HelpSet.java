/* Replacement for the outside help system's help set: a help book read from a help-set file (XML naming a map of topic ids to pages). */
package oracle.help.library.helpset;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.ops.mgmt.trace.Trace;

public class HelpSet
{
  private final URL m_url;
  private String m_title;
  private final Map<String, URL> m_topics = new LinkedHashMap<String, URL>();

  /**
   * Reads the help-set file found as a resource of the class (an absolute name starts with '/').
   * Its title element names the book; each mapref location names a map file whose mapID
   * elements give a topic id (target) and its page (url), relative to the file that names them.
   *
   * @throws IOException when the file is missing or cannot be read as XML
   */
  public HelpSet(Class<?> cls, String name) throws IOException
  {
    m_url = cls.getResource(name.replace('\\', '/'));
    if (m_url == null)
    {
      throw new IOException("help set not found: " + name);
    }
    Document hs = parse(m_url);
    NodeList titles = hs.getElementsByTagName("title");
    if (titles.getLength() > 0)
    {
      m_title = titles.item(0).getTextContent().trim();
    }
    NodeList maps = hs.getElementsByTagName("mapref");
    for (int i = 0; i < maps.getLength(); i++)
    {
      URL mapUrl = new URL(m_url, ((Element) maps.item(i)).getAttribute("location"));
      NodeList ids = parse(mapUrl).getElementsByTagName("mapID");
      for (int j = 0; j < ids.getLength(); j++)
      {
        Element id = (Element) ids.item(j);
        m_topics.put(id.getAttribute("target"), new URL(mapUrl, id.getAttribute("url")));
      }
    }
    Trace.out("HelpSet " + m_url + ": " + m_topics.size() + " topics");
  }

  /** The book's title, or the file's URL when it has none. */
  public String getTitle()
  {
    return m_title != null ? m_title : m_url.toString();
  }

  /** The page of the topic id, or null when the book does not map it. */
  public URL getTopicURL(String topicId)
  {
    return m_topics.get(topicId);
  }

  private static Document parse(URL url) throws IOException
  {
    try (InputStream in = url.openStream())
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setValidating(false);
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      return f.newDocumentBuilder().parse(in);
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("cannot read help file " + url + ": " + e, e);
    }
  }
}
