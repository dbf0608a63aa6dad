/* Replacement for the outside XML parser's stylesheet class: holds the JDK's compiled XSLT templates. */
package oracle.xml.parser.v2;

import javax.xml.transform.Templates;

public class XSLStylesheet
{
  private final Templates m_templates;

  XSLStylesheet(Templates templates)
  {
    m_templates = templates;
  }

  Templates getTemplates()
  {
    return m_templates;
  }
}
