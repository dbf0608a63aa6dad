/* Replacement for the outside XML parser's element class: an org.w3c.dom.Element over a JDK DOM element. */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;

/**
 * Forwards each Element call to the JDK element held by XMLNode, unwrapping attribute nodes passed
 * in and wrapping the ones returned; own moves a new attribute from another document into this one
 * before it is set.
 */
public class XMLElement extends XMLNode implements Element
{
  XMLElement(Element element)
  {
    super(element);
  }

  private Element element()
  {
    return (Element) m_node;
  }

  public String getTagName()
  {
    return element().getTagName();
  }

  public String getAttribute(String name)
  {
    return element().getAttribute(name);
  }

  public void setAttribute(String name, String value)
  {
    element().setAttribute(name, value);
  }

  public void removeAttribute(String name)
  {
    element().removeAttribute(name);
  }

  public Attr getAttributeNode(String name)
  {
    return (Attr) wrap(element().getAttributeNode(name));
  }

  public Attr setAttributeNode(Attr newAttr)
  {
    return (Attr) wrap(element().setAttributeNode((Attr) own(newAttr)));
  }

  public Attr removeAttributeNode(Attr oldAttr)
  {
    return (Attr) wrap(element().removeAttributeNode((Attr) unwrap(oldAttr)));
  }

  public NodeList getElementsByTagName(String name)
  {
    return wrap(element().getElementsByTagName(name));
  }

  public String getAttributeNS(String namespaceURI, String localName)
  {
    return element().getAttributeNS(namespaceURI, localName);
  }

  public void setAttributeNS(String namespaceURI, String qualifiedName, String value)
  {
    element().setAttributeNS(namespaceURI, qualifiedName, value);
  }

  public void removeAttributeNS(String namespaceURI, String localName)
  {
    element().removeAttributeNS(namespaceURI, localName);
  }

  public Attr getAttributeNodeNS(String namespaceURI, String localName)
  {
    return (Attr) wrap(element().getAttributeNodeNS(namespaceURI, localName));
  }

  public Attr setAttributeNodeNS(Attr newAttr)
  {
    return (Attr) wrap(element().setAttributeNodeNS((Attr) own(newAttr)));
  }

  public NodeList getElementsByTagNameNS(String namespaceURI, String localName)
  {
    return wrap(element().getElementsByTagNameNS(namespaceURI, localName));
  }

  public boolean hasAttribute(String name)
  {
    return element().hasAttribute(name);
  }

  public boolean hasAttributeNS(String namespaceURI, String localName)
  {
    return element().hasAttributeNS(namespaceURI, localName);
  }

  public TypeInfo getSchemaTypeInfo()
  {
    return element().getSchemaTypeInfo();
  }

  public void setIdAttribute(String name, boolean isId)
  {
    element().setIdAttribute(name, isId);
  }

  public void setIdAttributeNS(String namespaceURI, String localName, boolean isId)
  {
    element().setIdAttributeNS(namespaceURI, localName, isId);
  }

  public void setIdAttributeNode(Attr idAttr, boolean isId)
  {
    element().setIdAttributeNode((Attr) unwrap(idAttr), isId);
  }
}
