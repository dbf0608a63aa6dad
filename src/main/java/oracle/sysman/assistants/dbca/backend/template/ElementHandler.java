/*
 * Serves as the base for handlers that both parse and write template XML. Its SAX-style callbacks
 * do nothing and getAttributes returns a placeholder object, so subclasses override them to build
 * their own result. The remaining helpers build DOM nodes with the Oracle XML parser, each taking
 * the document that creates the nodes and a parent that receives them. They differ in layout:
 * createElements puts a Tag's value in element text, while createAttrElements and
 * createAttributeElms put it in a value attribute and write units through Tag.getDisplayUnit
 * rather than the raw unit.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ElementHandler extends BaseElementHandler
{
  /**
   * Returned by getAttributes when a subclass does not override it; a bare Object that carries no
   * data.
   */
  Object attributes = new Object();

  /**
   * public constructor
   */
  public ElementHandler()
  {
  }

  /**
   * Element start
   */
  public void startElement(String name, Attributes atts) throws SAXException
  {
  }
  
  /**
   * Element end
   */
  public void endElement(String name) throws SAXException
  {
  }

  /**
   * Text traverse
   */
  public void characters(char[] ch, int start, int length) throws SAXException
  {
  }
  
  /**
   * Get all attributes
   */
  public Object getAttributes()
  {
    return attributes;
  }

  public void createAttr(XMLDocument doc, XMLElement parent, String attrName,
      String attrValue)
  {
    // setAttributeNode replaces any attribute of the same name already on parent, so calling this
    // twice with one name keeps only the later value.
    XMLAttr attr = (XMLAttr) doc.createAttribute(attrName);
    attr.setNodeValue(attrValue);
    parent.setAttributeNode(attr);
  }
  
  public void createAttrElement(XMLDocument doc, XMLElement parent,
    Tag[] attrArray, String elemName)
  {
    // Builds one element holding one attribute per Tag, named by the tag and set to its value. An
    // empty array still yields an element, with no attributes, appended to parent.
    XMLElement element = (XMLElement)doc.createElement(elemName);
    
    for (int i = 0; i < attrArray.length; i++)
    {
      XMLAttr attr = (XMLAttr)doc.createAttribute(attrArray[i].getName());
      attr.setNodeValue(attrArray[i].getValue());
      element.setAttributeNode(attr);
    }
    
    parent.appendChild(element);
  }
  
  public void setAttribute(XMLDocument doc, XMLElement element, Tag[] attrArray)
  {
    for(int i = 0; i < attrArray.length; i++)
    {
      XMLAttr attr = (XMLAttr)doc.createAttribute("name");
      attr.setNodeValue(attrArray[i].getName());
      element.setAttributeNode(attr);
      
      attr = (XMLAttr)doc.createAttribute("value");
      attr.setNodeValue(attrArray[i].getValue());
      element.setAttributeNode(attr);  
    }
  }
  
  public void createElement(XMLDocument doc, XMLElement parent, Tag tag)
  {
    // Wraps the single tag in a one-entry list so it takes the same path as createElements.
    Vector tagList = new Vector(1);
    tagList.addElement(tag);
  
    createElements(doc,parent,tagList);
  }
  
  public void createElements(XMLDocument doc, XMLElement parent, Vector tagList)
  {
    // Tags are written in list order, each as an element named after the tag with its value as
    // text. The unit attribute is added only when needUnitTag is true and holds getUnit unchanged.
    // Every list entry must be a Tag, or the cast fails.
    for (int i = 0; i < tagList.size(); i++)
    {
      XMLElement element = 
        (XMLElement) doc.createElement(((Tag) tagList.elementAt(i)).getName());
      element.appendChild(
          doc.createTextNode(((Tag) tagList.elementAt(i)).getValue()));

      if (((Tag) tagList.elementAt(i)).needUnitTag())
      {
        XMLAttr attr = (XMLAttr) doc.createAttribute("unit");
        attr.setNodeValue(((Tag) tagList.elementAt(i)).getUnit());
        element.setAttributeNode(attr);
      }

      parent.appendChild(element);
    }
  }
  
  public void createAttrElements(XMLDocument doc, XMLElement parent, Vector tagList)
  {
    for (int i = 0; i < tagList.size(); i++)
    {
      XMLElement element = 
        (XMLElement) doc.createElement(((Tag) tagList.elementAt(i)).getName());
    
      // Here the value goes into a value attribute, and the tag name is repeated as the element's
      // text.
      XMLAttr attr = (XMLAttr)doc.createAttribute("value");
      attr.setNodeValue(((Tag) tagList.elementAt(i)).getValue());
      element.setAttributeNode(attr);
      
      if (((Tag) tagList.elementAt(i)).needUnitTag())
      {
        attr = (XMLAttr) doc.createAttribute("unit");
        attr.setNodeValue(Tag.getDisplayUnit(((Tag) tagList.elementAt(i)).getUnit()));
        element.setAttributeNode(attr);
      }

      element.appendChild(
          doc.createTextNode(((Tag) tagList.elementAt(i)).getName()));

      parent.appendChild(element);
    }
  }
  
  public void createAttributeElms(XMLDocument doc, XMLElement parent,
                                  Vector tagList, String elmName)
  {
    for (int i = 0; i < tagList.size(); i++)
    {
      // Every element gets the same name, elmName, so tags are told apart by their name attribute.
      // The instance attribute is added first, and only when needInstanceTag is true.
      XMLElement element = (XMLElement) doc.createElement(elmName);

      // optional instance attribute
      if (((Tag) tagList.elementAt(i)).needInstanceTag())
      {
        XMLAttr attr = (XMLAttr) doc.createAttribute("instance");
        attr.setNodeValue(((Tag) tagList.elementAt(i)).getInstance());
        element.setAttributeNode(attr);
      }
      
      // create name attribute
      XMLAttr attr = (XMLAttr) doc.createAttribute("name");
      attr.setNodeValue(((Tag) tagList.elementAt(i)).getName());
      element.setAttributeNode(attr);
      
      // create value attribute
      attr = (XMLAttr) doc.createAttribute("value");
      attr.setNodeValue(((Tag) tagList.elementAt(i)).getValue());
      element.setAttributeNode(attr);
      
       // the optional attribute - unit
      if (((Tag) tagList.elementAt(i)).needUnitTag())
      {
        attr = (XMLAttr) doc.createAttribute("unit");
        attr.setNodeValue(Tag.getDisplayUnit(((Tag) tagList.elementAt(i)).getUnit()));
        element.setAttributeNode(attr);
      }
      
      parent.appendChild(element);
    }
  }
}
