/* Replacement for the outside installer-commons XML bean store format: what a stored document must look
 * like and how it is turned into bean-store form when read: the expected root element name, an XML
 * schema to check it against, and an XSL transform applied before reading (each may be null). Only
 * reading is done here, so the write transform is accepted but not used. */
package oracle.install.commons.bean.xml;

import java.net.URL;

public class XmlBeanStoreFormat
{
  private final String m_rootElement;
  private final URL m_schemaURL;
  private final URL m_readTransformURL;

  public XmlBeanStoreFormat(String rootElement, URL schemaURL, URL readTransformURL, URL writeTransformURL)
  {
    m_rootElement = rootElement;
    m_schemaURL = schemaURL;
    m_readTransformURL = readTransformURL;
  }

  String getRootElement()
  {
    return m_rootElement;
  }

  URL getSchemaURL()
  {
    return m_schemaURL;
  }

  URL getReadTransformURL()
  {
    return m_readTransformURL;
  }
}
