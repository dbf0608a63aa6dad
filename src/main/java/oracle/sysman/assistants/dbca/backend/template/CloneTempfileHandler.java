package oracle.sysman.assistants.dbca.backend.template;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * This Handler handles the 'TempFiles' element used for a Clone database operation. The purpose of this Handler is to parse and
 * generate the XML for the clone database scenario. This is used to extract meta-data and the TempFile locations information
 * from the source database that is being cloned.
 * 
 */
public class CloneTempfileHandler extends ElementHandler
{
	public static final String TEMPFILES = "TempFiles";

	private Tag[] fileTagList;
	private Tag[][] m_fileAttrArrays;
	private StringBuffer elemValue = new StringBuffer();

	private Vector m_newTempfiles;

	private String m_id;
	private String m_tblspace;
	private String m_size;
	private int m_conId;
	private String m_tblSpaceContents;

	/**
	 * Constructs a CloneTempfileHandler and initializes the values that are used for creating the XML
	 * 
	 * @param dbStorage
	 *            The StorageAttributes holding the necessary data.
	 */
	public CloneTempfileHandler(DatabaseStorageAttributes dbStorage)
	{
		Vector tempfiles = dbStorage.getCloneDatabaseBean().m_tempfiles;
		m_newTempfiles = new Vector();

		if (tempfiles != null)
		{
			m_fileAttrArrays = new Tag[tempfiles.size()][];
			fileTagList = new Tag[tempfiles.size()];

			// sort the tempfiles by container id, then by tablespace
			Collections.sort(tempfiles, new CloneTempfileAttributesComparator());
			for (int i = 0; i < tempfiles.size(); i++)
			{
				m_fileAttrArrays[i] = new Tag[5];
				CloneTempfileAttributes file = (CloneTempfileAttributes) tempfiles.elementAt(i);
				m_fileAttrArrays[i][0] = new Tag(CloneDatafileHandler.ID, file.m_ID);
				m_fileAttrArrays[i][1] = new Tag(CloneDatafileHandler.TABLE_SPACE, file.getTableSpace());
				m_fileAttrArrays[i][2] = new Tag(CloneDatafileHandler.CONTENTS, file.m_tblSpaceContents);
				m_fileAttrArrays[i][3] = new Tag(CloneDatafileHandler.SIZE, file.m_size);
				// set attribute for container id of a tempfile
				m_fileAttrArrays[i][4] = new Tag("con_id", file.getConID());
				fileTagList[i] = new Tag(CloneDatafileHandler.FILE_NAME, file.getName());
			}
		}
	}

	/**
	 * Generates the XML element for the Tempfiles metadata.
	 * 
	 * @param doc
	 *            The XMLDocument used to create the XMLElement.
	 * @param parent
	 *            The parent XMLElement that this new element is to be the child of.
	 */
	public void createElement(XMLDocument doc, XMLElement parent)
	{
		XMLElement root = (XMLElement) doc.createElement(TEMPFILES);

		for (int i = 0; i < fileTagList.length; i++)
		{
			XMLElement fileRoot = (XMLElement) doc.createElement(fileTagList[i].getName());
			fileRoot.appendChild(doc.createTextNode(fileTagList[i].getValue()));

			for (int j = 0; j < m_fileAttrArrays[i].length; j++)
			{
				XMLAttr attr = (XMLAttr) doc.createAttribute(m_fileAttrArrays[i][j].getName());
				attr.setNodeValue(m_fileAttrArrays[i][j].getValue());
				fileRoot.setAttributeNode(attr);
			}
			root.appendChild(fileRoot);
		}

		parent.appendChild(root);
	}

	/**
	 * Implements the startElement callback to reinitialize the elemValue StringBuffer.
	 * 
	 * @param name
	 *            The element name as passed by the parser.
	 * @param atts
	 *            The element attributes.
	 */
	@Override
	public void startElement(String name, Attributes atts)
	{
		elemValue.setLength(0);
		for (int i = 0; i < atts.getLength(); i++)
		{
			if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.ID))
				m_id = atts.getValue(i);
			if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.CONTENTS))
				m_tblSpaceContents = atts.getValue(i);
			if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.TABLE_SPACE))
				m_tblspace = atts.getValue(i);
			if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.SIZE))
				m_size = atts.getValue(i);

			if (atts.getQName(i).equalsIgnoreCase("con_id"))
				m_conId = new Integer(atts.getValue(i)).intValue();
		}
	}

	/**
	 * Implements the endElement callback to grab the data from the element.
	 * 
	 * @param name
	 *            The element name as passed by the parser.
	 */
	@Override
	public void endElement(String name)
	{
		if (name.equalsIgnoreCase(CloneDatafileHandler.FILE_NAME))
		{
			m_newTempfiles.addElement(new CloneTempfileAttributes(elemValue.toString(), m_tblspace, m_id, m_size, m_tblSpaceContents,
					m_conId));
		}

		m_id = null;
		m_tblspace = null;
		m_tblSpaceContents = null;
		m_size = null;
		elemValue.setLength(0);
	}

	/**
	 * Implements the characters callback to read the data from the element.
	 * 
	 * @param cbuf
	 *            The characters from the XML document.
	 * @param start
	 *            The start position in the array.
	 * @param len
	 *            The number of characters to read from the array.
	 */
	@Override
	public void characters(char[] cbuf, int start, int len)
	{
		elemValue.append(new String(cbuf, start, len));
	}

	/**
	 * Overrides the non-implemented methode to return the value of the elements stored in a Vector.
	 * 
	 * @return Object The filled m_newTempfiles Vector
	 */
	public Object getAttributes()
	{
		return m_newTempfiles;
	}

	/**
	 * Inner class implement Comparator interface<br>
	 * which will be used for sorting logic of tempfiles based on containerid.<br>
	 */
	class CloneTempfileAttributesComparator implements Comparator
	{
		Object type = CloneTempfileAttributes.class;

		@Override
		public int compare(Object object1, Object object2)
		{
			if (object1.getClass().equals(type) && object2.getClass().equals(type))
			{
				CloneTempfileAttributes cloneTempFileAttributeObj1 = (CloneTempfileAttributes) object1;
				CloneTempfileAttributes cloneTempFileAttributeObj2 = (CloneTempfileAttributes) object2;
				int result = new Integer(cloneTempFileAttributeObj1.getConID()).compareTo(cloneTempFileAttributeObj2
						.getConID());
				if (result == 0)
				{
					// need to compare tablespace
					return result = cloneTempFileAttributeObj1.getTableSpace().compareTo(cloneTempFileAttributeObj2.getTableSpace());
				}
				else
				{
					return result;
				}
			}
			return 0;
		}
	}
}
