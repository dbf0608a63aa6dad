/* Replacement for the outside XML parser's document class: an org.w3c.dom.Document over a JDK DOM
   document, whose elements and attributes come back as XMLElement / XMLAttr, and which prints itself as XML. */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * Hands the Document methods to a wrapped JDK document. Elements, attributes, node lists and
 * imported or adopted nodes it returns are wrapped through XMLNode.wrap, and nodes passed in are
 * unwrapped first. print writes the children recursively, escapes text and attribute values, and
 * indents only elements whose children are all elements.
 */
public class XMLDocument extends XMLNode implements Document
{
  private static final String INDENT = "   ";

  /** XML version written in the declaration by print; no declaration while null. */
  private String m_version;

  public XMLDocument()
  {
    this(newJdkDocument());
  }

  XMLDocument(Document doc)
  {
    super(doc);
  }

  private static Document newJdkDocument()
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private Document doc()
  {
    return (Document) m_node;
  }

  /** Sets the XML version; print then starts with an XML declaration naming it. */
  public void setVersion(String version)
  {
    m_version = version;
    doc().setXmlVersion(version);
  }

  /** Writes the document as indented XML to the given writer. */
  public void print(PrintWriter out) throws IOException
  {
    if (m_version != null)
    {
      out.print("<?xml version=\"" + m_version + "\"?>\n");
    }
    for (Node child = m_node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      printNode(child, out, "", true);
    }
    out.flush();
    if (out.checkError())
    {
      throw new IOException("Error writing the XML document");
    }
  }

  private static void printNode(Node node, PrintWriter out, String indent, boolean pretty)
  {
    String pad = pretty ? indent : "";
    String end = pretty ? "\n" : "";
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        printElement((Element) node, out, indent, pretty);
        break;
      case Node.TEXT_NODE:
        out.print(pad + escape(node.getNodeValue(), false) + end);
        break;
      case Node.CDATA_SECTION_NODE:
        out.print(pad + "<![CDATA[" + node.getNodeValue() + "]]>" + end);
        break;
      case Node.COMMENT_NODE:
        out.print(pad + "<!--" + node.getNodeValue() + "-->" + end);
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        ProcessingInstruction pi = (ProcessingInstruction) node;
        out.print(pad + "<?" + pi.getTarget() + " " + pi.getData() + "?>" + end);
        break;
      case Node.ENTITY_REFERENCE_NODE:
        out.print(pad + "&" + node.getNodeName() + ";" + end);
        break;
      case Node.DOCUMENT_FRAGMENT_NODE:
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
          printNode(child, out, indent, pretty);
        }
        break;
      default:
        break;
    }
  }

  /** Elements holding only elements are indented; any other content is written exactly as it is. */
  private static void printElement(Element element, PrintWriter out, String indent, boolean pretty)
  {
    StringBuilder start = new StringBuilder(pretty ? indent : "");
    start.append('<').append(element.getTagName());
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Node attr = attrs.item(i);
      start.append(' ').append(attr.getNodeName()).append("=\"").append(escape(attr.getNodeValue(), true)).append('"');
    }
    if (!element.hasChildNodes())
    {
      out.print(start + "/>" + (pretty ? "\n" : ""));
      return;
    }
    boolean onlyElements = true;
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() != Node.ELEMENT_NODE)
      {
        onlyElements = false;
      }
    }
    // Mixed content is printed as it is. For example, a top-level <a> holding <b/> prints as <a>,
    // then <b/> on its own line indented three spaces, then </a>. An <a> holding the text x prints
    // as <a>x</a> on one line.
    boolean prettyChildren = pretty && onlyElements;
    out.print(start + ">" + (prettyChildren ? "\n" : ""));
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      printNode(child, out, indent + INDENT, prettyChildren);
    }
    out.print((prettyChildren ? indent : "") + "</" + element.getTagName() + ">" + (pretty ? "\n" : ""));
  }

  private static String escape(String value, boolean inAttribute)
  {
    if (value == null)
    {
      return "";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&':
          sb.append("&amp;");
          break;
        case '<':
          sb.append("&lt;");
          break;
        case '>':
          sb.append("&gt;");
          break;
        case '"':
          sb.append(inAttribute ? "&quot;" : "\"");
          break;
        case '\n':
          sb.append(inAttribute ? "&#10;" : "\n");
          break;
        case '\r':
          sb.append("&#13;");
          break;
        case '\t':
          sb.append(inAttribute ? "&#9;" : "\t");
          break;
        default:
          sb.append(c);
      }
    }
    return sb.toString();
  }

  public DocumentType getDoctype()
  {
    return doc().getDoctype();
  }

  public DOMImplementation getImplementation()
  {
    return doc().getImplementation();
  }

  public Element getDocumentElement()
  {
    return (Element) wrap(doc().getDocumentElement());
  }

  public Element createElement(String tagName)
  {
    return (Element) wrap(doc().createElement(tagName));
  }

  public DocumentFragment createDocumentFragment()
  {
    return doc().createDocumentFragment();
  }

  /**
   * Text, comment, CDATA and processing-instruction nodes come back here as plain JDK nodes,
   * unlike the real parser's document, whose nodes are its own XMLNode types.
   */
  public Text createTextNode(String data)
  {
    return doc().createTextNode(data);
  }

  public Comment createComment(String data)
  {
    return doc().createComment(data);
  }

  public CDATASection createCDATASection(String data)
  {
    return doc().createCDATASection(data);
  }

  public ProcessingInstruction createProcessingInstruction(String target, String data)
  {
    return doc().createProcessingInstruction(target, data);
  }

  public Attr createAttribute(String name)
  {
    return (Attr) wrap(doc().createAttribute(name));
  }

  public EntityReference createEntityReference(String name)
  {
    return doc().createEntityReference(name);
  }

  public NodeList getElementsByTagName(String tagname)
  {
    return wrap(doc().getElementsByTagName(tagname));
  }

  public Node importNode(Node importedNode, boolean deep)
  {
    return wrap(doc().importNode(unwrap(importedNode), deep));
  }

  public Element createElementNS(String namespaceURI, String qualifiedName)
  {
    return (Element) wrap(doc().createElementNS(namespaceURI, qualifiedName));
  }

  public Attr createAttributeNS(String namespaceURI, String qualifiedName)
  {
    return (Attr) wrap(doc().createAttributeNS(namespaceURI, qualifiedName));
  }

  public NodeList getElementsByTagNameNS(String namespaceURI, String localName)
  {
    return wrap(doc().getElementsByTagNameNS(namespaceURI, localName));
  }

  public Element getElementById(String elementId)
  {
    return (Element) wrap(doc().getElementById(elementId));
  }

  public String getInputEncoding()
  {
    return doc().getInputEncoding();
  }

  public String getXmlEncoding()
  {
    return doc().getXmlEncoding();
  }

  public boolean getXmlStandalone()
  {
    return doc().getXmlStandalone();
  }

  public void setXmlStandalone(boolean xmlStandalone)
  {
    doc().setXmlStandalone(xmlStandalone);
  }

  public String getXmlVersion()
  {
    return doc().getXmlVersion();
  }

  public void setXmlVersion(String xmlVersion)
  {
    doc().setXmlVersion(xmlVersion);
  }

  public boolean getStrictErrorChecking()
  {
    return doc().getStrictErrorChecking();
  }

  public void setStrictErrorChecking(boolean strictErrorChecking)
  {
    doc().setStrictErrorChecking(strictErrorChecking);
  }

  public String getDocumentURI()
  {
    return doc().getDocumentURI();
  }

  public void setDocumentURI(String documentURI)
  {
    doc().setDocumentURI(documentURI);
  }

  public Node adoptNode(Node source)
  {
    return wrap(doc().adoptNode(unwrap(source)));
  }

  public DOMConfiguration getDomConfig()
  {
    return doc().getDomConfig();
  }

  public void normalizeDocument()
  {
    doc().normalizeDocument();
  }

  public Node renameNode(Node n, String namespaceURI, String qualifiedName)
  {
    return wrap(doc().renameNode(unwrap(n), namespaceURI, qualifiedName));
  }
}
