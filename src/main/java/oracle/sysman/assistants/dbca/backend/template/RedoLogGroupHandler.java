/*
 * Writes one redo log group as a RedoLogGroupAttributes element and reads one back. The
 * constructor turns a RedoLogGroupBean into tags for reuse, file size and thread, converting the
 * size to KB. createElement writes those tags under the group's id, followed by one member element
 * per redo file. When reading, startElement creates the bean from the group id, takes the size
 * unit and adds a RedoFile for each member; endElement fills in reuse, size and thread from the
 * collected text.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * The schema looks like
 * <RedoLogGroupAttributes id = "1">
 * 	<reuse>true</reuse>
 * 	<fileSize unit = "2">0</fileSize>
 *  <Thread>1</Thread>
 * 	<member ordinal = "" memberName = "" filepath = ""/>
 * 	<member ordinal = "" memberName = "" filepath = ""/>
 * </RedoLogGroupAttributes>
 * 
 *
 */
public class RedoLogGroupHandler extends ElementHandler
{
	// Tags used for RedoLogGroup 
	public static final String REDOLOGGROUP_ATTRIBUTES  = "RedoLogGroupAttributes";
	public static final String REDOLOG_MEMBER           = "member";
	public static final String BREUSE                   = "reuse";
	public static final String FILESIZE                 = "fileSize";
	public static final String THREAD                   = "Thread";
    public static final String MEMBER_NAME              = "memberName";
	    
	/**
	 * Bean written by createElement; it is set only by the two-argument constructor with a
	 * non-null bean.
	 */
	private RedoLogGroupBean m_attributes;
	/**
	 * Bean built while reading. It is created at the opening RedoLogGroupAttributes element, so
	 * the other elements must come after it.
	 */
	private RedoLogGroupBean m_newAttributes;
    private Vector tagList    = new Vector();
	private StringBuffer  elemValue = new StringBuffer();
    private String m_objectName;
    
    public RedoLogGroupHandler()
	{ }

    public RedoLogGroupHandler(RedoLogGroupBean attributes, String objectName)
	{
        m_objectName = objectName;
        
        if (attributes != null)
        {
			m_attributes = attributes;
            
			tagList.addElement(new Tag(BREUSE,   attributes.isReuse()));
            
            // File size is written in KB whatever its stored unit, e.g. 50 MB becomes 50*1024 =
            // 51200 KB and 4096 bytes becomes 4. A KB size or an unrecognized unit is kept
            // unchanged.
            int sizeInKB = attributes.getFileSize();
            if (attributes.getFileUnit().equals(StorageEntity.MBYTES.stringValue()))
                sizeInKB = (attributes.getFileSize() * 1024);
            else if (attributes.getFileUnit().equals(StorageEntity.BYTES.stringValue()))
                sizeInKB = (attributes.getFileSize() / 1024);
            else if (attributes.getFileUnit().equals(StorageEntity.GBYTES.stringValue()))
                sizeInKB = (attributes.getFileSize() * 1024 * 1024);
            else if (attributes.getFileUnit().equals(StorageEntity.TBYTES.stringValue()))
                sizeInKB = (attributes.getFileSize() * 1024 * 1024 * 1024);
            
            tagList.addElement(new Tag(FILESIZE, sizeInKB, StorageEntity.KBYTES.stringValue()));
			tagList.addElement(new Tag(THREAD,   attributes.getThread()));
        }
	}
	
	public void createElement(XMLDocument doc, XMLElement parent)
	{
	    XMLElement root = null;
	    
		root = (XMLElement) doc.createElement(REDOLOGGROUP_ATTRIBUTES);
        createAttr(doc, root, "id", m_objectName);
		createElements(doc, root, tagList);
        // Members are written after the reuse, fileSize and Thread tags, in list order.
        for (int i=0; i < m_attributes.getRedoMembers().size(); i++)
        {
        	RedoFile member = (RedoFile)m_attributes.getRedoMembers().get(i);
            
            RedoLogMember redoLogMember = new RedoLogMember(member);
        	redoLogMember.createElement(doc, root);
        }
		parent.appendChild(root);
	}
	
	public void startElement(String name, Attributes atts)
	{
        if (name.equalsIgnoreCase("RedoLogGroupAttributes"))
        {
            m_newAttributes = new RedoLogGroupBean();
            // The group id is taken from the first attribute by position, not by name.
            m_newAttributes.setGroupId(atts.getValue(0));
        }
		else if (name.equalsIgnoreCase("fileSize"))
		{
			// The unit also comes from fileSize's first attribute by position; the numeric size is
			// set in endElement.
			m_newAttributes.setFileUnit(atts.getValue(0));
		}
		else if (name.equalsIgnoreCase(REDOLOG_MEMBER))
		{
			RedoFile member = new RedoFile();
        	
        	for (int i=0; i < atts.getLength(); i++)
            {
        		// ordinal is parsed with Short.valueOf; memberName and filepath become the file's
        		// name and path.
        		if (atts.getQName(i).equalsIgnoreCase("ordinal"))
            		member.setOrdinal(Short.valueOf(atts.getValue(i)));
					
                if (atts.getQName(i).equalsIgnoreCase(MEMBER_NAME))
            		member.setName(atts.getValue(i));
                else if (atts.getQName(i).equalsIgnoreCase("filepath"))
            		member.setPath(atts.getValue(i));
            }
                
            m_newAttributes.getRedoMembers().add(member);
		}
		// The buffer is cleared only here, so text accumulates from the latest opening tag to the
		// closing tag that follows.
		elemValue.setLength(0);
	}
	
    /**
     * @see ElementHandler#endElement(String)
     */
    public void endElement(String name)
	{
		if (name.equalsIgnoreCase(BREUSE))
			m_newAttributes.setReuse(Boolean.valueOf(elemValue.toString()));
		else if (name.equalsIgnoreCase(FILESIZE))
			m_newAttributes.setFileSize(new Integer(elemValue.toString().trim()));
		else if (name.equalsIgnoreCase(THREAD))
			m_newAttributes.setThread(new Integer(elemValue.toString().trim()));
	}

    /**
     * @see ElementHandler#characters(char[], int, int)
     */
    public void characters(char[] cbuf, int start, int len)
    {
    	elemValue.append(new String(cbuf, start, len));
    }
    
	/** 
	 * @see oracle.sysman.assistants.dbca.backend.template.ElementHandler#getAttributes()
	 */
	public Object getAttributes()
	{
		// Returns the group read from the template, or null if no RedoLogGroupAttributes element
		// has started.
		return m_newAttributes;
	}
}
