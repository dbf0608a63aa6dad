/* Replacement for the outside XML parser's node class: a wrapper over a JDK DOM node (org.w3c.dom),
   handing every call on to the JDK node and wrapping the elements, attributes and documents it hands out. */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

/**
 * Forwards each Node call to the JDK node in m_node, wrapping the nodes it returns and unwrapping
 * the nodes passed in. The constructor stores the wrapper as user data on the JDK node, so wrap
 * hands back that same wrapper later. Before insertBefore, replaceChild or appendChild, own moves
 * a node from another document into this node's document.
 */
public abstract class XMLNode implements Node
{
  /** User-data key under which a JDK node keeps its wrapper, so one node always has one wrapper. */
  private static final String WRAPPER_KEY = "oracle.xml.parser.v2.wrapper";

  protected final Node m_node;

  protected XMLNode(Node node)
  {
    m_node = node;
    node.setUserData(WRAPPER_KEY, this, null);
  }

  /** Returns the wrapper of a JDK element, attribute or document; other nodes are handed out as they are. */
  static Node wrap(Node node)
  {
    if (node == null || node instanceof XMLNode)
    {
      return node;
    }
    Object wrapper = node.getUserData(WRAPPER_KEY);
    if (wrapper != null)
    {
      return (Node) wrapper;
    }
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        return new XMLElement((Element) node);
      case Node.ATTRIBUTE_NODE:
        return new XMLAttr((Attr) node);
      case Node.DOCUMENT_NODE:
        return new XMLDocument((Document) node);
      default:
        // Text, comment and other node kinds come back as plain JDK nodes, so in this stub they
        // are not XMLNode instances, unlike the library, whose text nodes are its own XMLText
        // class.
        return node;
    }
  }

  /** Returns the JDK node behind a wrapper (or the node itself when it is not wrapped). */
  static Node unwrap(Node node)
  {
    if (node instanceof XMLNode)
    {
      return ((XMLNode) node).m_node;
    }
    return node;
  }

  static NodeList wrap(final NodeList list)
  {
    if (list == null)
    {
      return null;
    }
    return new NodeList()
    {
      public Node item(int index)
      {
        return wrap(list.item(index));
      }

      public int getLength()
      {
        return list.getLength();
      }
    };
  }

  static NamedNodeMap wrap(final NamedNodeMap map)
  {
    if (map == null)
    {
      return null;
    }
    return new NamedNodeMap()
    {
      public Node getNamedItem(String name)
      {
        return wrap(map.getNamedItem(name));
      }

      public Node setNamedItem(Node arg)
      {
        return wrap(map.setNamedItem(unwrap(arg)));
      }

      public Node removeNamedItem(String name)
      {
        return wrap(map.removeNamedItem(name));
      }

      public Node item(int index)
      {
        return wrap(map.item(index));
      }

      public int getLength()
      {
        return map.getLength();
      }

      public Node getNamedItemNS(String namespaceURI, String localName)
      {
        return wrap(map.getNamedItemNS(namespaceURI, localName));
      }

      public Node setNamedItemNS(Node arg)
      {
        return wrap(map.setNamedItemNS(unwrap(arg)));
      }

      public Node removeNamedItemNS(String namespaceURI, String localName)
      {
        return wrap(map.removeNamedItemNS(namespaceURI, localName));
      }
    };
  }

  /** The JDK document that owns this node (the node itself for a document). */
  Document jdkDocument()
  {
    if (m_node.getNodeType() == Node.DOCUMENT_NODE)
    {
      return (Document) m_node;
    }
    return m_node.getOwnerDocument();
  }

  /**
   * Unwraps a node about to be inserted under this one; a node of another document (for instance
   * a fragment from the XSL processor) is moved into this node's document first.
   */
  Node own(Node node)
  {
    Node raw = unwrap(node);
    Document doc = jdkDocument();
    if (raw == null || raw.getNodeType() == Node.DOCUMENT_NODE || raw.getOwnerDocument() == doc)
    {
      return raw;
    }
    Node adopted = doc.adoptNode(raw);
    return adopted != null ? adopted : doc.importNode(raw, true);
  }

  public String getNodeName()
  {
    return m_node.getNodeName();
  }

  public String getNodeValue()
  {
    return m_node.getNodeValue();
  }

  public void setNodeValue(String nodeValue)
  {
    m_node.setNodeValue(nodeValue);
  }

  public short getNodeType()
  {
    return m_node.getNodeType();
  }

  public Node getParentNode()
  {
    return wrap(m_node.getParentNode());
  }

  public NodeList getChildNodes()
  {
    return wrap(m_node.getChildNodes());
  }

  public Node getFirstChild()
  {
    return wrap(m_node.getFirstChild());
  }

  public Node getLastChild()
  {
    return wrap(m_node.getLastChild());
  }

  public Node getPreviousSibling()
  {
    return wrap(m_node.getPreviousSibling());
  }

  public Node getNextSibling()
  {
    return wrap(m_node.getNextSibling());
  }

  public NamedNodeMap getAttributes()
  {
    return wrap(m_node.getAttributes());
  }

  public Document getOwnerDocument()
  {
    return (Document) wrap(m_node.getOwnerDocument());
  }

  public Node insertBefore(Node newChild, Node refChild)
  {
    return wrap(m_node.insertBefore(own(newChild), unwrap(refChild)));
  }

  public Node replaceChild(Node newChild, Node oldChild)
  {
    return wrap(m_node.replaceChild(own(newChild), unwrap(oldChild)));
  }

  public Node removeChild(Node oldChild)
  {
    return wrap(m_node.removeChild(unwrap(oldChild)));
  }

  public Node appendChild(Node newChild)
  {
    return wrap(m_node.appendChild(own(newChild)));
  }

  public boolean hasChildNodes()
  {
    return m_node.hasChildNodes();
  }

  public Node cloneNode(boolean deep)
  {
    return wrap(m_node.cloneNode(deep));
  }

  public void normalize()
  {
    m_node.normalize();
  }

  public boolean isSupported(String feature, String version)
  {
    return m_node.isSupported(feature, version);
  }

  public String getNamespaceURI()
  {
    return m_node.getNamespaceURI();
  }

  public String getPrefix()
  {
    return m_node.getPrefix();
  }

  public void setPrefix(String prefix)
  {
    m_node.setPrefix(prefix);
  }

  public String getLocalName()
  {
    return m_node.getLocalName();
  }

  public boolean hasAttributes()
  {
    return m_node.hasAttributes();
  }

  public String getBaseURI()
  {
    return m_node.getBaseURI();
  }

  public short compareDocumentPosition(Node other)
  {
    return m_node.compareDocumentPosition(unwrap(other));
  }

  public String getTextContent()
  {
    return m_node.getTextContent();
  }

  public void setTextContent(String textContent)
  {
    m_node.setTextContent(textContent);
  }

  public boolean isSameNode(Node other)
  {
    return m_node.isSameNode(unwrap(other));
  }

  public String lookupPrefix(String namespaceURI)
  {
    return m_node.lookupPrefix(namespaceURI);
  }

  public boolean isDefaultNamespace(String namespaceURI)
  {
    return m_node.isDefaultNamespace(namespaceURI);
  }

  public String lookupNamespaceURI(String prefix)
  {
    return m_node.lookupNamespaceURI(prefix);
  }

  public boolean isEqualNode(Node arg)
  {
    return m_node.isEqualNode(unwrap(arg));
  }

  public Object getFeature(String feature, String version)
  {
    return m_node.getFeature(feature, version);
  }

  public Object setUserData(String key, Object data, UserDataHandler handler)
  {
    return m_node.setUserData(key, data, handler);
  }

  public Object getUserData(String key)
  {
    return m_node.getUserData(key);
  }

  public String toString()
  {
    return m_node.toString();
  }
}
