/*
 * Reads and writes a template's Variables section through the host's common attributes. Parsing
 * adds each variable tag's name and value there; writing turns the editable variables into Tags
 * and emits them as variable children of a new Variables element.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * This class handles the DTD/XSD element "Variables" and its
 * sub tags.
 */
public class VariableHandler extends ElementHandler
{
  // Variable tag
  /**
   * Variable tag
   */
  public static final String   VARIABLE  = "variable";
  
  // tags of the editable variables.
  private Vector              tagList   = new Vector();

  private StringBuffer        elemValue = new StringBuffer();

  private CommonAttributes    m_commonAttr;

  private Host                m_host;

  public VariableHandler( Host host )
  {
    m_host = host;
    // Fetched once and shared by parsing, which adds to it, and by writing, which reads its
    // variables.
    m_commonAttr = host.getCommonAttributes();
  }

  private void initHandler()
  {
    if( m_commonAttr != null )
    {
      for( int i=0; i<m_commonAttr.getVariables().size(); i++ )
      {
        Variable var = (Variable)(m_commonAttr.getVariables().elementAt(i));
        // Only variables marked editable are written; the others stay out of the emitted section.
        if( (var.m_canEdit) )
          tagList.addElement( new Tag(var) );       
      }
    }
  }

  /**
   * Creates the "Variables" section from the tags stored in the
   * 'tagList' variable
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    initHandler();
    XMLElement root = (XMLElement) doc.createElement(TemplateConst.VARIABLES);

    // Create child nodes
    // and set (child)parent relationship
    createAttributeElms(doc, root, tagList, VARIABLE);

    // set (parent) child relationship
    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    if( name.equalsIgnoreCase(VARIABLE) )
    {
      String varName = atts.getValue(TemplateConst.NAME);
      String varValue = atts.getValue(TemplateConst.VALUE);
       // Command-line values take priority: a name already given there is not added again, and
       // null or whitespace-only values such as "  " are skipped.
       if ( (m_host.getCommandLineArguments().getVariables().get(varName) == null) 
           && (varValue!=null) && (varValue.trim().length()>0))
       m_commonAttr.addVariable(varName, varValue);
    }

    // Reset for each element so that characters() collects only the text that follows this start
    // tag.
    elemValue.setLength(0);
  }

  public void endElement(String name)
  {
  }

  public void characters(char ch[], int start, int length)
  {
    elemValue.append(new String(ch, start, length));
  }

}
