/*
 * Handles a single TablespaceDatafileAttributes element for one datafile. Writing emits the
 * element with an id attribute and the children in tagList, which nothing here fills. Reading
 * stores the id as the name of a StorageDatafileBean. TablespaceHandler builds one of these per
 * datafile and forwards parse events to it.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class TablespaceDatafileHandler extends ElementHandler
{
  public static final String TABLESPACEDATAFILE_ATTRIBUTES = "TablespaceDatafileAttributes";
  public static final String ID = "id";
  public static final String BCREATING = "creating";

  private StorageDatafileBean m_newAttributes;
  /**
   * Nothing adds to this list, so createElement passes an empty list to createElements.
   */
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  /**
   * Parsing constructor; the bean exists from the start, so getAttributes returns a non-null bean
   * even before any event.
   */
  public TablespaceDatafileHandler()
  {
    m_newAttributes = new StorageDatafileBean();
  }

  /**
   * Writing constructor; it leaves m_newAttributes null.
   */
  public TablespaceDatafileHandler(StorageDatafileBean attributes, String objectName)
  {
    // in ASM mode the disk group is written as the id
    if (attributes.ASMMode)
    {
      // In ASM mode the disk group, not the given object name, becomes the id.
      m_objectName = attributes.getDiskgroup();
    }
    else
    {
      m_objectName = objectName;
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root;

    root = (XMLElement) doc.createElement(TABLESPACEDATAFILE_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    createElements(doc, root, tagList);

    parent.appendChild(root);
  }

  @Override
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(TABLESPACEDATAFILE_ATTRIBUTES))
    {
      // The name is read by position as the first attribute.
      m_newAttributes.setName(atts.getValue(0));
    }
    elemValue.setLength(0);
  }

  @Override
  public void endElement(String name)
  {
    if (name.equalsIgnoreCase(ID))
    {
    }
  }

  @Override
  public void characters(char cbuf[], int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }

  @Override
  public Object getAttributes()
  {
    return m_newAttributes;
  }
}
