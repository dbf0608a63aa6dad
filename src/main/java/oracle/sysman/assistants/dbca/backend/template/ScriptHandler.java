/*
 * Writes and reads the CustomScripts section through the host's DBOptionAttributes, which both
 * directions share: writing reads it and parsing changes it in place. createElement writes the run
 * flag and, for each script, a CustomScript element with an IgnorableErrors child when that script
 * has errors. Parsing clears the script list at the CustomScripts start and adds each script. At
 * each IgnorableErrors end it tokenizes the text and attaches the errors to the most recent
 * script.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Reads and writes the custom scripts section of a template.
 **/

public class ScriptHandler extends ElementHandler
{
  public static final String CUSTOM_SCRIPT = "CustomScript";
  public static final String SCRIPT = "script";
  public static final String IGNORABLE_ERRORS = "IgnorableErrors";
  public static final String BCUSTOM_SCRIPT = "Execute";

  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private DBOptionAttributes m_dbOptionAttr;
  /**
   * Name of the last CustomScript seen while parsing; it is the key for the IgnorableErrors
   * element that follows.
   */
  private String m_currScript = null;

  public ScriptHandler(Host host)
  {
    m_dbOptionAttr = host.getDBOptionAttributes();
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement) doc.createElement("CustomScripts");

    // The run flag is written as the text "true" or "false".
    createAttr(doc, root, BCUSTOM_SCRIPT, String.valueOf(m_dbOptionAttr.runCustomScripts()));

    for (int i = 0; i < m_dbOptionAttr.getCustomScripts().size(); i++)
    {
      String script = (String) m_dbOptionAttr.getCustomScripts().elementAt(i);

      XMLElement child = (XMLElement) doc.createElement(CUSTOM_SCRIPT);
      createAttr(doc, child, SCRIPT, script);

      Vector ignoreErrors = m_dbOptionAttr.getIgnorableErrors(script);

      // Scripts with no errors get no IgnorableErrors child, so reading them back makes no
      // setIgnorableErrors call for them.
      if ((ignoreErrors != null) && (ignoreErrors.size() > 0))
      {
        XMLElement ignoreChild = (XMLElement) doc.createElement(IGNORABLE_ERRORS);
        ignoreChild.appendChild(doc.createTextNode(DBOptionAttributes.deTokenizeErrors(ignoreErrors)));
        child.appendChild(ignoreChild);
      }

      root.appendChild(child);

    }
    parent.appendChild(root);
  }

  @Override
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase("CustomScripts"))
    {
      // Reads the Execute flag by position as the first attribute; the list is then emptied so the
      // template's scripts replace the current ones rather than being added to them.
      m_dbOptionAttr.setRunCustomScripts(Boolean.valueOf(atts.getValue(0)));

      // clear the current scripts before reading them from the template
      m_dbOptionAttr.getCustomScripts().removeAllElements();
    }
    else if (name.equalsIgnoreCase(CUSTOM_SCRIPT))
    {
      m_dbOptionAttr.addCustomScript(atts.getValue(0));
      m_currScript = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(IGNORABLE_ERRORS))
    {
      // The buffer is reset only here, so the text checked at the IgnorableErrors end is what
      // arrived after this start tag.
      elemValue.setLength(0);
    }

  }

  @Override
  public void endElement(String name)
  {
    if (name.equalsIgnoreCase(IGNORABLE_ERRORS))
    {
      // Empty error text is skipped, leaving any errors already set for that script unchanged.
      if (elemValue.length() > 0)
      {
        Vector errors = DBOptionAttributes.tokenizeErrorString(elemValue.toString());
        m_dbOptionAttr.setIgnorableErrors(m_currScript, errors);
      }
    }
  }

  @Override
  public void characters(char cbuf[], int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }

}
