package oracle.sysman.assistants.dbca.backend.template;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * This class phases the xml document.
 * 
 */
public class TemplateStyle
{
  /**
   * XSL extension
   */
  public static final String STYLE_EXT   = ".xsl";                                          //$NON-NLS-1$

  /**
   * Html (display) extension
   */
  public static final String DISPLAY_EXT = ".htm";  

  public static final String DEFAULTDOC = "dbca";//$NON-NLS-1$

  private String       m_xmlName;

  private String       m_xslName;

  private String       m_htmlName;

  private boolean      m_isClone = false;

  /** 
  * Constructs a template style object
  * @param xmlName     The name of the XML template
  * @param xslName     The name of the XSL style sheet to apply to the template 
  * @param htmlName    The name of the phased HTML template
  */
  public TemplateStyle(String xmlName, String xslName, String htmlName)
  {
    m_xmlName = xmlName;
    m_xslName = xslName;
    m_htmlName = htmlName;
  }

  public void setClone(boolean isClone)
  {
    m_isClone = isClone;
  }

  /**
   * Calculates the result tree fragment by applying the XML stylesheet to the 
   * the xml document. The 
   * returned document fragment is immutable  
   * @param xmldoc          The XMLDocument of the XML template
   * @return DocumentFragment     
   * @exception XMLParseException Parsing Error
   * @exception SAXException SAX Parser Exception
   * @exception IOException Stream reading error
   * @exception XSLException XML stylesheet representation exception
   **/
  public static DocumentFragment getTransformDocument(XMLDocument xmldoc, Host host) throws XMLParseException, SAXException,
                                                                                    IOException, XSLException
  {
    return getTransformDocument(xmldoc, false, host);
  }

  /**
   * Calculates the result tree fragment by applying the XML stylesheet to the 
   * the xml document. The 
   * returned document fragment is immutable  
   * @param xmldoc          The XMLDocument of the XML template
   * @param isClone         Whether the docment is a template or a clone
   * @param host            Host object
   * @return DocumentFragment     
   * @exception XMLParseException Parsing Error
   * @exception SAXException SAX Parser Exception
   * @exception IOException Stream reading error
   * @exception XSLException XML stylesheet representation exception
   **/
  public static DocumentFragment getTransformDocument(XMLDocument xmldoc, boolean isClone, Host host) throws XMLParseException,
                                                                                                      SAXException, IOException,
                                                                                                      XSLException
  {

    // read stylesheet into DOM tree
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    if (host.isOPS())
    {
      parser.parse(new StringReader(new XSLConst(isClone, host).getXSL()));
    }
    else
    {
      parser.parse(new StringReader(new XSLConst(host).getXSL()));
    }
    XMLDocument xsldoc = parser.getDocument();

    // now we can apply the stylesheet
    XSLProcessor processor = new XSLProcessor();
    XSLStylesheet xsl = processor.newXSLStylesheet(xsldoc);
    processor.showWarnings(true);
    processor.setErrorStream(System.err);

    // and apply it to the xml document

    return processor.processXSL(xsl, xmldoc);
  }

  /**
   * Returns a xml element that could be appended to a document
   * 
   * @param xmldoc      The XMLDocument object
   * @param value       Textual string to set to Element
   * @param attributes  Optional properties that should be set on Element
   * @param bold        Whether the text should be set as bold style
   * @param nLine       Whether a line feed should be added to the end of element
   * @return Element representing a phased string
   */
  public static Element getText(XMLDocument xmldoc, String value, HashMap attributes, boolean bold, boolean nLine )
  {
    Element boldEl = null;
    if( bold )
      boldEl = xmldoc.createElement( "b" );

    Element font = xmldoc.createElement( "FONT" );
    
    for( Iterator it=attributes.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)it.next();
      font.setAttribute((String)entry.getKey(), (String)entry.getValue());
    }

    Text txt = xmldoc.createTextNode( value );

    if( bold )
      boldEl.appendChild( font );

    font.appendChild( txt );

    if( nLine )
       font.appendChild( xmldoc.createElement("BR"));

    if( bold )
      return boldEl;
    else
      return font;
  }

  /**
   * Returns a header element
   * 
   * @param xmldoc    The XMLDcoumnet object
   * @param value     Textual value to display
   * @param size      Font size number
   * @param align     Indicates how the string is aligned
   * @return Element that represents the string
   */
  public static Element getHeaderElement(XMLDocument xmldoc, String value, int size, String align)
  {
    String headerSize = "H" + Integer.toString( size );
    Element elem = xmldoc.createElement( headerSize );
    elem.setAttribute("ALIGN", align);

    HashMap attributes = new HashMap();
    Element txt = getText( xmldoc, value, attributes, false, false );
    elem.appendChild( txt );

    return elem;
  }

}
