/* Replacement for the outside installer-commons XML bean store source: the name of a bean store, the URL
 * of its XML document and its format. */
package oracle.install.commons.bean.xml;

import java.net.URL;

public class XmlBeanStoreSource
{
  private final String m_name;
  private URL m_sourceURL;
  private XmlBeanStoreFormat m_format;

  public XmlBeanStoreSource(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public URL getSourceURL()
  {
    return m_sourceURL;
  }

  public void setSourceURL(URL sourceURL)
  {
    m_sourceURL = sourceURL;
  }

  public XmlBeanStoreFormat getFormat()
  {
    return m_format;
  }

  public void setFormat(XmlBeanStoreFormat format)
  {
    m_format = format;
  }

  @Override
  public String toString()
  {
    return m_name + "(" + m_sourceURL + ")";
  }
}
