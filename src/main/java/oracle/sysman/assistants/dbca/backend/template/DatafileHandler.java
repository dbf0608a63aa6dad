/*
 * Converts one datafile's storage settings between a StorageDatafileBean and a DatafileAttributes
 * XML element, in both directions. For writing, the two-argument constructor flattens the bean
 * into an ordered list of Tag objects, and createElement turns that list into child elements under
 * an element carrying id and con_id attributes. For reading, a SAX-style parser must call
 * startElement for DatafileAttributes first; that call creates the bean that later child-element
 * callbacks fill in. characters collects each element's text, and endElement parses it into the
 * matching setter. getAttributes then hands back the rebuilt bean.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * DatafileType contains elements storage datafile attributes
 */
public class DatafileHandler extends ElementHandler
{
  public static final String DATAFILE_ATTRIBUTES = "DatafileAttributes";
  public static final String TABLESPACE = "tablespace";
  public static final String BTEMP = "temporary";
  public static final String BONLINE = "online";
  public static final String STATUS = "status";
  public static final String SIZE = "size";
  public static final String BREUSE = "reuse";
  public static final String BAUTOEXTEND = "autoExtend";
  public static final String INCREMENT = "increment";
  public static final String MAXSIZE = "maxSize";
  public static final String CON_ID = "con_id";
  private StorageDatafileBean m_newAttributes;
  /**
   * Tags in the order they are written as child elements; filled only by the two-argument
   * constructor with a non-null bean, so it stays empty otherwise.
   */
  private Vector tagList = new Vector();
  /**
   * Text gathered for the element being parsed; cleared at each startElement so values from
   * earlier elements do not run together.
   */
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;
  /**
   * Container id written as the con_id attribute; stays 1 when the constructor gets a null bean or
   * the no-argument constructor is used.
   */
  private int m_con_id = 1;
  
  public DatafileHandler()
  {
  }

  
  public DatafileHandler(StorageDatafileBean attributes, String objectName)
  {
    m_objectName = objectName;
    if (attributes != null)
    {
      tagList.addElement(new Tag(TABLESPACE, attributes.getTablespace()));
      tagList.addElement(new Tag(BTEMP, attributes.isTemporary()));
      tagList.addElement(new Tag(BONLINE, attributes.isOnline()));
      tagList.addElement(new Tag(STATUS, attributes.getStatus()));
      // size is always written in megabytes
      int sizeInMB = attributes.getSize();
      // Any unit other than the four tested here, such as megabytes, leaves the size unchanged.
      // Kilobytes and bytes round up to whole megabytes: 1500 KB gives (1500 + 1023) / 1024 = 2
      // MB, and 1048577 bytes gives (1048577 + 1048575) / 1048576 = 2 MB.
      if (attributes.getSizeUnit().equals(StorageEntity.KBYTES.stringValue()))
        sizeInMB = (int) ((attributes.getSize() + 1023L) / 1024);
      else if (attributes.getSizeUnit().equals(StorageEntity.GBYTES.stringValue()))
        sizeInMB = (attributes.getSize() * 1024);
      else if (attributes.getSizeUnit().equals(StorageEntity.TBYTES.stringValue()))
        sizeInMB = (attributes.getSize() * 1024 * 1024);
      else if (attributes.getSizeUnit().equals(StorageEntity.BYTES.stringValue()))
        sizeInMB = (int) ((attributes.getSize() + 1048575L) / 1048576);
      tagList.addElement(new Tag(SIZE, sizeInMB, StorageEntity.MBYTES.stringValue()));
      tagList.addElement(new Tag(BREUSE, attributes.isReuse()));
      tagList.addElement(new Tag(BAUTOEXTEND, attributes.isAutoExtend()));
      // Unlike size, increment and maxSize keep the bean's own units.
      tagList.addElement(new Tag(INCREMENT, attributes.getIncrement(), attributes.getIncrementUnit()));
      tagList.addElement(new Tag(MAXSIZE, attributes.getMaxSize(), attributes.getMaxSizeUnit()));
      m_con_id = attributes.getContainerID();
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement) doc.createElement(DATAFILE_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    createAttr(doc, root, CON_ID, Integer.valueOf(m_con_id).toString());
    createElements(doc, root, tagList);
    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    // The DatafileAttributes branch creates the bean and copies its id and con_id attributes. The
    // size, increment and maxSize branches read attribute 0 as the unit, so the unit must be the
    // first attribute of those elements.
    if (name.equalsIgnoreCase(DATAFILE_ATTRIBUTES))
    {
      // A fresh bean per DatafileAttributes element; the other branches and endElement dereference
      // it, so they rely on this start tag being seen first.
      m_newAttributes = new StorageDatafileBean();
      for (int i = 0; i < atts.getLength(); i++)
      {
        if (atts.getQName(i).equalsIgnoreCase("id"))
          m_newAttributes.setName(atts.getValue(i));
        // Integer.valueOf throws NumberFormatException if con_id is not a decimal integer.
        if (atts.getQName(i).equalsIgnoreCase(CON_ID))
          m_newAttributes.setContainerID(Integer.valueOf(atts.getValue(i)));
      }
    }
    else if (name.equalsIgnoreCase(SIZE))
      m_newAttributes.setSizeUnit(atts.getValue(0));
    else if (name.equalsIgnoreCase(INCREMENT))
      m_newAttributes.setIncrementUnit(atts.getValue(0));
    else if (name.equalsIgnoreCase(MAXSIZE))
      m_newAttributes.setMaxSizeUnit(atts.getValue(0));
    elemValue.setLength(0);
  }
    
  public void endElement(String name)
  {
    // Each branch parses the text collected since the matching startElement. Boolean.valueOf
    // yields true only for "true" in any letter case, and Integer.valueOf throws
    // NumberFormatException on empty or non-numeric text. Element names not listed here are
    // ignored.
    if (name.equalsIgnoreCase(TABLESPACE))
      m_newAttributes.setTablespace(elemValue.toString());
    else if (name.equalsIgnoreCase(BTEMP))
      m_newAttributes.setTemporary(Boolean.valueOf(elemValue.toString()));
    else if (name.equalsIgnoreCase(BONLINE))
      m_newAttributes.setOnline(Boolean.valueOf(elemValue.toString()));
    else if (name.equalsIgnoreCase(STATUS))
      m_newAttributes.setStatus(Integer.valueOf(elemValue.toString()));
    else if (name.equalsIgnoreCase(SIZE))
      m_newAttributes.setSize(Integer.valueOf(elemValue.toString()));
    else if (name.equalsIgnoreCase(BREUSE))
      m_newAttributes.setReuse(Boolean.valueOf(elemValue.toString()));
    else if (name.equalsIgnoreCase(BAUTOEXTEND))
      m_newAttributes.setAutoExtend(Boolean.valueOf(elemValue.toString()));
    else if (name.equalsIgnoreCase(INCREMENT))
      m_newAttributes.setIncrement(Integer.valueOf(elemValue.toString()));
    else if (name.equalsIgnoreCase(MAXSIZE))
      m_newAttributes.setMaxSize(Integer.valueOf(elemValue.toString()));
  }

  public void characters(char[] cbuf, int start, int len)
  {
    // A SAX parser may deliver one element's text in several chunks, so chunks are appended rather
    // than assigned.
    elemValue.append(new String(cbuf, start, len));
  }

  public Object getAttributes()
  {
    // Null until a DatafileAttributes start tag has been parsed.
    return m_newAttributes;
  }
}
