/* Replacement for the outside XML parser's attribute class: an org.w3c.dom.Attr over a JDK DOM attribute. */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.TypeInfo;

/**
 * Hands each call to the wrapped JDK attribute; only the owner element is wrapped again.
 */
public class XMLAttr extends XMLNode implements Attr
{
  XMLAttr(Attr attr)
  {
    super(attr);
  }

  private Attr attr()
  {
    return (Attr) m_node;
  }

  public String getName()
  {
    return attr().getName();
  }

  public boolean getSpecified()
  {
    return attr().getSpecified();
  }

  public String getValue()
  {
    return attr().getValue();
  }

  public void setValue(String value)
  {
    attr().setValue(value);
  }

  public Element getOwnerElement()
  {
    return (Element) wrap(attr().getOwnerElement());
  }

  public TypeInfo getSchemaTypeInfo()
  {
    return attr().getSchemaTypeInfo();
  }

  public boolean isId()
  {
    return attr().isId();
  }
}
