package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * The following class is a handler class for the
 * <b>initParam</b> tag.
 * 
 */

public class CloneInitParamHandler extends ElementHandler
{
  // String constants 
  public static final String INITPARAMS = "InitParams";

  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();

  private Vector m_newInitParameters;

  /**
  *  The class constructor 
  *
  * @param initAttr - The Parameter attribute 
  * is being used for this clone operation
  */
  public CloneInitParamHandler(InitParamAttributes initAttr)
  {
    m_newInitParameters = new Vector();
    DBParameter dbParam = null;
    for (int i = initAttr.getNumOfParams(); i > -1; i--)
    {
      dbParam = initAttr.getDBParameter(i);
      if (dbParam != null && dbParam.isInclude())
        tagList.addElement(new Tag(dbParam));
    }
  }

  /**
  * Generates the XML
  * representation of DBCA tempate metadata for parameter.
  * 
  * @param doc the XMLDocument used to create the XMLElement
  * @param parent The parent XMLElement that this new element 
  * is to be the child of.
  */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement) doc.createElement("InitParamAttributes");
    XMLElement initParamsElement = (XMLElement) doc.createElement(INITPARAMS);

   /* In-order to adapt the normal creation of template to the clonedb specific mechanism
   */ 
    createAttributeElms(doc, initParamsElement, tagList, "initParam");
    root.appendChild(initParamsElement);
    parent.appendChild(root);

  }

  /**
   * Implement the startElement callback to reInitialize the 
   * elemValue string Buffer and the attribute values of parameter 
   * @param String name - the element name as passed by the parser
   * @param Attributes atts - the element attributes 
   */
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase("initParam") && atts.getLength() != 0)
    {
      String paramName = "";
      DBParameter dbParam = null;

      for (int i = 0; i < atts.getLength(); i++)
      {
        if (atts.getQName(i).equalsIgnoreCase("name")) // if name is attribute
        {
          paramName = atts.getValue(i);
          dbParam = getDBParameter(paramName);
          if (dbParam == null)
          {
            dbParam = new DBParameter(paramName, "", true);
            m_newInitParameters.addElement(dbParam);
          }
        }
        else if (atts.getQName(i).equalsIgnoreCase("value"))
          dbParam.setValue(atts.getValue(i));
        else if (atts.getQName(i).equalsIgnoreCase("unit"))
        { // if the value is arbitrary unit then convert to the internal unit
            dbParam.setUnit(Tag.getInternalUnit(atts.getValue(i)));
        }
        
      }

    }
    elemValue.setLength(0);
  }

  /**
   * Implement the endElement callback to grab the 
   * data from the element
   * 
   * @param String name - the element name as passed by the parser
   */
  public void endElement(String name)
  {
    elemValue.setLength(0);
  }

  /**
   * Implement the characters callback to grab the data from the element
   * 
   * @param cbuf -  The characters from the XML document
   * @param start - The start position in the array.
   * @param len - The number of characters to read from the array.
   */  
  public void characters(char[] cbuf, int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }
  
  /**
   * Overrides the non-implemented methode to return the value of
   * the elements stored in m_newInitParameters
   * 
   * @return Object - The filled in m_newInitParameters Vector
   */
  public Object getAttributes()
  {
    return m_newInitParameters;
  }
  
  /**
   * Returns the parameter with the specified name from the parsed parameters
   *
   * @param name The parameter name
   * @return DBParameter The parameter
   */
   public DBParameter getDBParameter(String name)                      
   {                                                                   
     DBParameter param = null;
     for (int i = 0; i < m_newInitParameters.size(); i++)
     {
       param = (DBParameter) m_newInitParameters.elementAt(i);
       if ((param.getName()).equalsIgnoreCase(name))
         return param;
     }
     return null;
   } // End of method getDBParameter(String)
}
