/* Replacement for the outside request element: a node of a parsed XML request that builds its own children. */
package oracle.sysman.assistants.rconfig.parser;

import org.xml.sax.Attributes;

public interface ConfigElement
{
  /* a child element starts: the element that takes its own children, or null to receive them here */
  ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData);

  /* a child element ends, with its text */
  void endChild(String uri, String localName, String name, String chData);
}
