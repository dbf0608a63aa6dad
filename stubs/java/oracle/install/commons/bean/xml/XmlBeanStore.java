/* Replacement for the outside installer-commons XML bean store: the XML document of a source, read with
 * the JDK's DOM parser, checked against the format's schema and transformed by its read XSL (JDK XSLT). */
package oracle.install.commons.bean.xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import oracle.install.commons.bean.BeanStoreException;

public class XmlBeanStore
{
  private final XmlBeanStoreSource m_source;
  private Document m_document;
  private boolean m_closed;

  XmlBeanStore(XmlBeanStoreSource source)
  {
    m_source = source;
  }

  public XmlBeanStoreReader newBeanStoreReader()
  {
    return new XmlBeanStoreReader();
  }

  public void close() throws BeanStoreException
  {
    m_closed = true;
    m_document = null;
  }

  /** The store's document in bean-store form, read on first request. */
  synchronized Document getDocument() throws BeanStoreException
  {
    if (m_closed)
    {
      throw new BeanStoreException("The bean store " + m_source.getName() + " is closed");
    }
    if (m_document == null)
    {
      m_document = load();
    }
    return m_document;
  }

  private Document load() throws BeanStoreException
  {
    URL url = m_source.getSourceURL();
    XmlBeanStoreFormat format = m_source.getFormat();
    try
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      Document doc;
      try (InputStream in = url.openStream())
      {
        doc = dbf.newDocumentBuilder().parse(in, url.toString());
      }
      if (format != null && format.getRootElement() != null
          && !format.getRootElement().equals(doc.getDocumentElement().getNodeName()))
      {
        throw new BeanStoreException(url + " has the root " + doc.getDocumentElement().getNodeName() + ", not "
            + format.getRootElement());
      }
      if (format != null && format.getSchemaURL() != null)
      {
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(format.getSchemaURL())
            .newValidator().validate(new DOMSource(doc));
      }
      if (format != null && format.getReadTransformURL() != null)
      {
        URL xsl = format.getReadTransformURL();
        try (InputStream in = xsl.openStream())
        {
          Transformer t = TransformerFactory.newInstance().newTransformer(new StreamSource(in, xsl.toString()));
          DOMResult result = new DOMResult();
          t.transform(new DOMSource(doc, url.toString()), result);
          doc = (Document) result.getNode();
        }
      }
      return doc;
    }
    catch (IOException | ParserConfigurationException | SAXException | TransformerException e)
    {
      throw new BeanStoreException("Cannot read the bean store " + m_source.getName() + " from " + url + ": "
          + e.getMessage(), e);
    }
  }
}
