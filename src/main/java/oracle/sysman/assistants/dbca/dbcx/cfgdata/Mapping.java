/*
 * Holds one file mapping read from an XML element's attributes: a source path, a target path, an
 * optional file type and an optional container id. The container id stays INVALID_CONTAINER when
 * it is absent or cannot be parsed. It is a leaf in the parse tree, so it never hands out child
 * handlers, and its values can also be set directly after the no-argument constructor.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class Mapping implements ConfigElement{
  private String from = null;
  private String to = null;
  private String type = null;
  /**
   * Sentinel meaning no container id; con_id keeps it unless a numeric con_id attribute parses.
   */
  public static final int INVALID_CONTAINER = -1;
  private int con_id = INVALID_CONTAINER;

  public Mapping() {}

  public Mapping(Attributes attributes) {
    //from
    String from = attributes.getValue("from");
    if (from != null) {
      from = from.trim();
      Trace.out("Datafile from: " + from);
      setFrom(from);
    }

    //to
    String to = attributes.getValue("to").trim();
    Trace.out("Datafile to: " + to);
    setTo(to);

    //con_id
    String container_id = attributes.getValue("con_id");
    if (container_id != null) {
      container_id = container_id.trim();
      // A non-numeric con_id such as "x" is only traced, leaving con_id at -1.
      try {
        con_id = Integer.parseInt(container_id);
        Trace.out("File for con_id=" + con_id);
      } catch (NumberFormatException e) {
        Trace.out("Invalid container id passed through XML=" + container_id);
      }
    }

    //type
    String fileType = attributes.getValue("type");
    if (fileType != null) {
      fileType = fileType.trim();
      Trace.out("Setting file type to " + fileType);
      setType(fileType);
    }
  }

  @Override
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData) {
    return null;
  }

  @Override
  public void endChild(String uri, String localName, String name, String chData) {
    //a leaf node
  }
  public void setFrom(String from) {
    this.from = from;
  }
  public String getFrom() {
    return from;
  }
  public void setTo(String to) {
    this.to = to;
  }

  public String getTo() {
    return to;
  }

  public void setConId(int con_id) {
    this.con_id = con_id;
  }

  public int getConId(){
    return con_id;
  }

  public void setType(String type) {
    this.type = type;
  }
  public String getType() {
    return type;
  }
} //Mapping
