/*
 * Converts rollback segment attributes between a RollbackSegmentBean and a
 * RollbackSegmentAttributes XML element, in both directions. For writing, a constructor fills
 * tagList with one Tag per attribute, with an instance tag first when the host is OPS, and
 * createElement emits those tags under an element whose id attribute is the object name. For
 * reading, a SAX-style parser calls startElement, characters and endElement in document order. The
 * root start tag creates a fresh bean, unit values come from the first attribute of the extent
 * elements, and other values come from the text gathered before each end tag. getAttributes then
 * hands back the bean built.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.storage.RollbackSegmentBean;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class RollbackSegmentHandler extends ElementHandler
{
  public static final String ROLLBACKSEGMENT_ATTRIBUTES = "RollbackSegmentAttributes";
  public static final String PUBLICOWNED = "publicOwned";
  public static final String TABLESPACE = "tablespace";
  public static final String OFFLINE = "offLine";
  public static final String STATUS = "status";
  public static final String INIEXTENT = "iniExtent";
  public static final String NEXTEXTENT = "nextExtent";
  public static final String OPTIMALEXTENT = "optimalExtent";
  public static final String MINEXTENT = "minExtent";
  public static final String MAXEXTENTUNLIMITED = "maxExtentUnlimited";
  public static final String MAXTENT = "maxExtent";
  // Used for OPS hosts
  public static final String INSTANCE = "instance";

  /**
   * Init parameter whose per-instance values list rollback segment names; used only to find the
   * instance that owns this segment.
   */
  private final String ROLLBACK_SEGMENTS = "rollback_segments";

  /**
   * Bean filled during parsing; startElement and endElement dereference it, so a
   * RollbackSegmentAttributes start tag must arrive before any field element.
   */
  private RollbackSegmentBean m_newAttributes;
  private Vector tagList = new Vector();
  /**
   * Cleared on every start tag and appended by characters, so at an end tag it holds the text read
   * since the most recent start tag.
   */
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  /**
   * Used for parsing; tagList stays empty and m_objectName null.
   */
  public RollbackSegmentHandler()
  {
  }

  public RollbackSegmentHandler(RollbackSegmentBean attributes, String objectName)
  {
    m_objectName = objectName;

    // The order of addElement calls is the order of the child elements written by createElement.
    tagList.addElement(new Tag(PUBLICOWNED, attributes.publicOwned));
    tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
    tagList.addElement(new Tag(OFFLINE, attributes.offLine));
    tagList.addElement(new Tag(STATUS, attributes.status));
    tagList.addElement(new Tag(INIEXTENT, attributes.iniExtent, attributes.iniExtentUnit));
    tagList.addElement(new Tag(NEXTEXTENT, attributes.nextExtent, attributes.nextExtentUnit));
    tagList.addElement(new Tag(OPTIMALEXTENT, attributes.optimalExtent, attributes.optimalExtentUnit));
    tagList.addElement(new Tag(MINEXTENT, attributes.minExtent));
    tagList.addElement(new Tag(MAXEXTENTUNLIMITED, attributes.maxExtentUnlimited));
    tagList.addElement(new Tag(MAXTENT, attributes.maxExtent));
  }

  /**
   * This constructor needs another parameter Host to get instance name information
   **/
  public RollbackSegmentHandler(RollbackSegmentBean attributes, String objectName, Host host)
  {
    m_objectName = objectName;

    // Only OPS hosts get the instance tag, and it is added before the other tags, so it is written
    // as the first child.
    if (host.isOPS())
    {
      Trace.out("RollbackSegmentHandler->constructor: objectName=" + objectName);
      // get instance from init.ora attributes
      InitParamAttributes initParamAttributes = host.getInitParamAttributes();
      // Each entry carries its own instance through getInstance; entries not marked for inclusion
      // are skipped below.
      DBParameter[] dbParams = initParamAttributes.getDBParameterArray(ROLLBACK_SEGMENTS);
      int index;
      String instanceName = null;
      Trace.out("RollbackSegmentHandler->constructor: length of dbParams = " + dbParams.length);
      // Takes the first included entry whose value contains the object name followed by a comma or
      // a closing parenthesis; for value "(RBS1,RBS2)" and object RBS2, "RBS2," is not found but
      // "RBS2)" is at index 6, so that entry's instance is used.
      for (int i = 0; i < dbParams.length; i++)
      {
        // if this attribute should be included
        if (dbParams[i].isInclude())
        {
          Trace.out("RollbackSegmentHandler->constructor: dbParams[" + i + "] value = " + dbParams[i].getStringValue());
          // get the position of this obj in this rollback_segments
          index = dbParams[i].getStringValue().indexOf(objectName + ",");
          if (index < 0)
          {
            index = dbParams[i].getStringValue().indexOf(objectName + ")");
          }
          Trace.out("RollbackSegmentHandler->constructor: index = " + index);
          if (index >= 0)
          {
            Trace.out("VbogRollbackSegmentHandler->constructor: object is found");

            instanceName = dbParams[i].getInstance();
            // Later entries are not examined once a match is found.
            break;
          }
        }
      }
      // With no matching entry a single space is used, so the instance tag is still written.
      if (instanceName == null)
      {
        instanceName = " ";
      }
      Trace.out("VbogRollbackSegmentHandler->constructor: instanceName=" + instanceName);
      tagList.addElement(new Tag(INSTANCE, instanceName));
    }
    tagList.addElement(new Tag(PUBLICOWNED, attributes.publicOwned));
    tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
    tagList.addElement(new Tag(OFFLINE, attributes.offLine));
    tagList.addElement(new Tag(STATUS, attributes.status));
    tagList.addElement(new Tag(INIEXTENT, attributes.iniExtent, attributes.iniExtentUnit));
    tagList.addElement(new Tag(NEXTEXTENT, attributes.nextExtent, attributes.nextExtentUnit));
    tagList.addElement(new Tag(OPTIMALEXTENT, attributes.optimalExtent, attributes.optimalExtentUnit));
    tagList.addElement(new Tag(MINEXTENT, attributes.minExtent));
    tagList.addElement(new Tag(MAXEXTENTUNLIMITED, attributes.maxExtentUnlimited));
    tagList.addElement(new Tag(MAXTENT, attributes.maxExtent));
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root;

    // The id attribute carries the object name; the children come from tagList via the inherited
    // createElements, and the finished element is appended to the parent last.
    root = (XMLElement) doc.createElement(ROLLBACKSEGMENT_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    createElements(doc, root, tagList);

    parent.appendChild(root);
  }

  @Override
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(ROLLBACKSEGMENT_ATTRIBUTES))
    {
      m_newAttributes = new RollbackSegmentBean();
      // The segment name is read by position, so it relies on id being the first attribute of the
      // root element.
      m_newAttributes.name = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(INIEXTENT))
    {
      // Only the unit is taken here, from the first attribute; the numeric value is set in
      // endElement once the text has been read.
      m_newAttributes.iniExtentUnit = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(NEXTEXTENT))
    {
      m_newAttributes.nextExtentUnit = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(OPTIMALEXTENT))
    {
      m_newAttributes.optimalExtentUnit = atts.getValue(0);
    }

    // Resetting after every start tag keeps the text of one element from running into the next.
    elemValue.setLength(0);
  }

  @Override
  public void endElement(String name)
  {
    // Boolean.valueOf gives true only for "true" in any case and false otherwise; Integer.valueOf
    // throws NumberFormatException on empty or non-numeric text. The instance element and the root
    // end tag match no branch and change nothing.
    if (name.equalsIgnoreCase(PUBLICOWNED))
    {
      m_newAttributes.publicOwned = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(TABLESPACE))
    {
      m_newAttributes.tablespace = elemValue.toString();
    }
    else if (name.equalsIgnoreCase(OFFLINE))
    {
      m_newAttributes.offLine = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(STATUS))
    {
      m_newAttributes.status = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(INIEXTENT))
    {
      m_newAttributes.iniExtent = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(NEXTEXTENT))
    {
      m_newAttributes.nextExtent = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(OPTIMALEXTENT))
    {
      m_newAttributes.optimalExtent = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(MINEXTENT))
    {
      m_newAttributes.minExtent = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(MAXEXTENTUNLIMITED))
    {
      m_newAttributes.maxExtentUnlimited = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(MAXTENT))
    {
      m_newAttributes.maxExtent = Integer.valueOf(elemValue.toString());
    }
  }

  @Override
  public void characters(char cbuf[], int start, int len)
  {
    // A parser may deliver one element's text in several calls, so pieces are appended rather than
    // assigned.
    elemValue.append(new String(cbuf, start, len));
  }

  @Override
  public Object getAttributes()
  {
    // Returns the bean from the latest RollbackSegmentAttributes start tag, or null if none was
    // parsed.
    return m_newAttributes;
  }
}
