/*
 * Converts a StorageTablespaceBean to and from a TablespaceAttributes element, including its
 * nested datafiles. Writing: the constructor turns the bean's fields into tags and keeps the bean.
 * createElement then writes the id and con_id attributes, the tag children, and a datafilesList
 * with one TablespaceDatafileAttributes element per datafile, each built by a
 * TablespaceDatafileHandler. Reading: the TablespaceAttributes start creates a new bean and child
 * elements set its fields. Each datafile element gets its own sub-handler, which receives the
 * start, text and end events, and its bean is appended to the datafile list at the end.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class TablespaceHandler extends ElementHandler
{
  public static final String TABLESPACE_ATTRIBUTES = "TablespaceAttributes";
  public static final String BONLINE = "online";
  public static final String OFFLINEMODE = "offlineMode";
  public static final String BREADONLY = "readOnly";

  public static final String BTEMP = "temporary";
  public static final String BDEFAULTTEMP = "defaultTemp";
  public static final String BUNDO = "undo";
  public static final String BLOCAL = "local";

  public static final String BLOCKSIZE = "blockSize";
  public static final String ALLOCATION = "allocation";
  public static final String UNIALLOCSIZE = "uniAllocSize";
  public static final String INITSIZE = "initSize";
  public static final String INCREMENT = "increment";
  public static final String INCREMENTPERCENT = "incrementPercent";
  public static final String MINEXTENDS = "minExtends";
  public static final String MAXEXTENDS = "maxExtends";
  public static final String MINEXTENTSIZE = "minExtendsSize";

  public static final String LOGGING = "logging";
  public static final String RECOVERABLE = "recoverable";
  public static final String MAXFREESPACE = "maxFreeSpace";
  public static final String AUTOSEGMENTMGMT = "autoSegmentMgmt";
  public static final String DATAFILESLIST = "datafilesList";
  public static final String BIGFILE = "bigfile";
  public static final String CON_ID = "con_id";

  /**
   * Source bean for writing; createElement reads its datafile list, so it must be set through the
   * two-argument constructor with a non-null bean.
   */
  private StorageTablespaceBean m_attributes;
  /**
   * Bean built during parsing; the field branches dereference it, so the TablespaceAttributes
   * start tag must come first.
   */
  private StorageTablespaceBean m_newAttributes;
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  /**
   * Non-null only between the start and end of a TablespaceDatafileAttributes element; its
   * presence decides whether text is forwarded.
   */
  private TablespaceDatafileHandler m_datafileHandler = null;
  private String m_objectName;
  /**
   * Written as the con_id attribute; stays 1 unless a bean supplies its container id.
   */
  private int m_con_id = 1;

  /**
   * Used for parsing; nothing is set until startElement sees the root element.
   */
  public TablespaceHandler()
  {
  }

  public TablespaceHandler(StorageTablespaceBean attributes, String objectName)
  {
    m_objectName = objectName;

    // A null bean leaves m_attributes null and tagList empty.
    if (attributes != null)
    {
      m_attributes = attributes;

      // The order of these tags is the order of the child elements written; online, offlineMode
      // and readOnly get no tags.
      tagList.addElement(new Tag(BTEMP, attributes.isTemporary()));
      tagList.addElement(new Tag(BDEFAULTTEMP, attributes.isDefaultTemp()));
      tagList.addElement(new Tag(BUNDO, attributes.isUndo()));
      tagList.addElement(new Tag(BLOCAL, attributes.isLocal()));
      tagList.addElement(new Tag(BLOCKSIZE, attributes.getBlockSize()));
      tagList.addElement(new Tag(ALLOCATION, attributes.getAllocation()));
      tagList.addElement(new Tag(UNIALLOCSIZE, attributes.getUniAllocationSize(), attributes.getUniAllocationSizeUnit()));
      tagList.addElement(new Tag(INITSIZE, attributes.getInitSize(), attributes.getInitSizeUnit()));
      tagList.addElement(new Tag(INCREMENT, attributes.getIncreaseSize(), attributes.getIncreaseSizeUnit()));
      // The percent is turned into a string before it is handed to Tag.
      tagList.addElement(new Tag(INCREMENTPERCENT, String.valueOf(attributes.getIncreasePercent())));
      tagList.addElement(new Tag(MINEXTENDS, attributes.getMinExtends()));
      tagList.addElement(new Tag(MAXEXTENDS, attributes.getMaxSize()));
      tagList.addElement(new Tag(MINEXTENTSIZE, attributes.getMinExtendsSize(), attributes.getMinExtendsSizeUnit()));
      tagList.addElement(new Tag(LOGGING, attributes.isLogging()));
      tagList.addElement(new Tag(RECOVERABLE, attributes.isRecovverable()));
      tagList.addElement(new Tag(MAXFREESPACE, attributes.getMaxFreeSpace()));
      tagList.addElement(new Tag(AUTOSEGMENTMGMT, attributes.isAutomaticSegmentSpaceManagement()));
      tagList.addElement(new Tag(BIGFILE, attributes.isBigfile()));
      m_con_id = attributes.getContainerID();
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root, element;

    root = (XMLElement) doc.createElement(TABLESPACE_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    // The container id is written as decimal text, for example "1" by default.
    createAttr(doc, root, CON_ID, Integer.valueOf(m_con_id).toString());
    createElements(doc, root, tagList);

    // The datafilesList element follows the tag children and is written even when the bean has no
    // datafiles.
    element = (XMLElement) doc.createElement(DATAFILESLIST);
    root.appendChild(element);

    for (int i = 0; i < m_attributes.getDatafilesList().size(); i++)
    {
      StorageDatafileBean datafileAttr = (StorageDatafileBean) m_attributes.getDatafilesList().get(i);
      // Each datafile's own name is passed as the id, though in ASM mode the sub-handler uses the
      // disk group instead.
      TablespaceDatafileHandler datafileHandler = new TablespaceDatafileHandler(datafileAttr, datafileAttr.getName());
      datafileHandler.createElement(doc, element);
    }

    parent.appendChild(root);
  }

  @Override
  public void startElement(String name, Attributes atts)
  {
    int i;
    if (name.equalsIgnoreCase(TABLESPACE_ATTRIBUTES))
    {
      m_newAttributes = new StorageTablespaceBean();
      // Attributes are matched by qualified name, so id and con_id may come in any order; a
      // non-numeric con_id makes Integer.valueOf throw NumberFormatException.
      for (i = 0; i < atts.getLength(); i++)
      {
        if (atts.getQName(i).equalsIgnoreCase("id"))
        {
          m_newAttributes.setTablespaceName(atts.getValue(i));
        }
        if (atts.getQName(i).equalsIgnoreCase(CON_ID))
        {
          m_newAttributes.setContainerID(Integer.valueOf(atts.getValue(i)));
        }
      }
    }
    else if (name.equalsIgnoreCase(INITSIZE))
    {
      // For an initSize element whose only attribute is M and whose text is 100, the unit M is set
      // here, the buffer is cleared, characters gathers "100", and endElement sets the size to
      // 100.
      m_newAttributes.setInitSizeUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(UNIALLOCSIZE))
    {
      m_newAttributes.setUniAllocationSizeUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(INCREMENT))
    {
      m_newAttributes.setIncreaseSizeUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(MINEXTENTSIZE))
    {
      m_newAttributes.setMinExtendsSizeUnit(atts.getValue(0));
    }

    // Runs for every start tag, including the datafile element, so the buffer holds only the
    // current element's text.
    elemValue.setLength(0);

    // A separate if rather than another else branch, so it runs after the buffer reset; a new
    // sub-handler is made per datafile and given the start event so it records the datafile name.
    if (name.equalsIgnoreCase("TablespaceDatafileAttributes"))
    {
      m_datafileHandler = new TablespaceDatafileHandler();
      m_datafileHandler.startElement(name, atts);
    }
  }

  @Override
  public void endElement(String name)
  {
    // online, offlineMode and readOnly are recognised but their values are discarded.
    if (name.equalsIgnoreCase(BONLINE))
    {
    }
    else if (name.equalsIgnoreCase(OFFLINEMODE))
    {
    }
    else if (name.equalsIgnoreCase(BREADONLY))
    {
    }
    else if (name.equalsIgnoreCase(BTEMP))
    {
      m_newAttributes.setTemporary(Boolean.valueOf(elemValue.toString()).booleanValue());
    }
    else if (name.equalsIgnoreCase(BDEFAULTTEMP))
    {
      m_newAttributes.setDefaultTemp(Boolean.valueOf(elemValue.toString()).booleanValue());
    }
    else if (name.equalsIgnoreCase(BUNDO))
    {
      m_newAttributes.setUndo(Boolean.valueOf(elemValue.toString()).booleanValue());
    }
    else if (name.equalsIgnoreCase(BLOCAL))
    {
      m_newAttributes.setLocal(Boolean.valueOf(elemValue.toString()).booleanValue());
    }

    // A second if chain; the datafile branch at its end is reached only when no field name above
    // matched.
    if (name.equalsIgnoreCase(BLOCKSIZE))
    {
      m_newAttributes.setBlockSize(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(ALLOCATION))
    {
      m_newAttributes.setAllocation(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(UNIALLOCSIZE))
    {
      m_newAttributes.setUniAllocationSize(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(INITSIZE))
    {
      m_newAttributes.setInitSize(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(INCREMENT))
    {
      m_newAttributes.setIncreaseSize(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(INCREMENTPERCENT))
    {
      m_newAttributes.setIncreasePercent(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(MINEXTENDS))
    {
      m_newAttributes.setMinExtends(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(MAXEXTENDS))
    {
      m_newAttributes.setMaxSize(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(MINEXTENTSIZE))
    {
      m_newAttributes.setMinExtendsSize(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(LOGGING))
    {
      m_newAttributes.setLogging(Boolean.valueOf(elemValue.toString()).booleanValue());
    }
    else if (name.equalsIgnoreCase(RECOVERABLE))
    {
      m_newAttributes.setRecovverable(Boolean.valueOf(elemValue.toString()).booleanValue());
    }
    else if (name.equalsIgnoreCase(MAXFREESPACE))
    {
      m_newAttributes.setMaxFreeSpace(Integer.valueOf(elemValue.toString()).intValue());
    }
    else if (name.equalsIgnoreCase(AUTOSEGMENTMGMT))
    {
      m_newAttributes.setAutomaticSegmentSpaceManagement(Boolean.valueOf(elemValue.toString()).booleanValue());
    }
    else if (name.equalsIgnoreCase(BIGFILE))
    {
      m_newAttributes.setBigfile(Boolean.valueOf(elemValue.toString()).booleanValue());
    }
    else if (name.equalsIgnoreCase("TablespaceDatafileAttributes") && m_datafileHandler != null)
    {
      m_datafileHandler.endElement(name);
      // Datafiles are added in document order; clearing the sub-handler stops later text from
      // being forwarded to it.
      m_newAttributes.getDatafilesList().add((StorageDatafileBean) m_datafileHandler.getAttributes());
      m_datafileHandler = null;
    }
  }

  @Override
  public void characters(char cbuf[], int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));

    // Text is copied to the sub-handler only while a datafile element is open; the main buffer
    // still receives it too.
    if (m_datafileHandler != null)
    {
      m_datafileHandler.characters(cbuf, start, len);
    }
  }

  @Override
  public Object getAttributes()
  {
    // Returns the bean from the latest TablespaceAttributes start tag, or null if none was parsed.
    return m_newAttributes;
  }
}
