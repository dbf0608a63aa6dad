package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * This Handler handles the 'DataFiles' element used for a clone database operation. The purpose of this Handler is to parse and
 * generate the XML for the clone scenario. This is used to extract the meta data and the data files locations information from the
 * source database that is being cloned.
 * 
 */
public class CloneDatafileHandler extends ElementHandler
{

	// Constants
	public static final String DATAFILES = "DataFiles";
	public static final String LOCATION = "Location";
	public static final String SOURCE_DB = "SourceDBName";
	public static final String ID = "id";
	public static final String FILE_NAME = "Name";
	public static final String TABLE_SPACE = "Tablespace";
	public static final String CONTENTS = "Contents";
	public static final String SIZE = "Size";
	public static final String AUTOTEXTEND = "autoextend";
	public static final String BLOCK_SIZE = "blocksize";

	private Tag locationTag;
	private Tag sourceDBTag;

	private Tag[] fileTagList;
	private Tag[][] m_fileAttrArrays;
	private StringBuffer elemValue = new StringBuffer();

	private String m_datafilesJarFile;
	private String m_sourceDBName;
	private Vector m_newDatafiles;

	private String m_id;
	private String m_size;
	private String m_tblSpace;
	private String m_tblSpaceContents;
	private boolean m_autoextend;
	private String m_blocksize;

	/**
	 * Constructs a CloneDatafileHandler and initializes the values that are used for creating the XML.
	 * 
	 * @param cloneAttr
	 *            The clone attribute being used for this clone operation
	 */
	public CloneDatafileHandler(CloneAttributes cloneAttr)
	{
		Vector datafiles = cloneAttr.m_datafiles;
		String newDatafilesJarFile = cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName;
		m_newDatafiles = new Vector();

		if (newDatafilesJarFile != null)
			locationTag = new Tag(LOCATION, newDatafilesJarFile);
		if (cloneAttr.m_sourceDBName != null)
			sourceDBTag = new Tag(SOURCE_DB, cloneAttr.m_sourceDBName);

		if (datafiles != null)
		{
			m_fileAttrArrays = new Tag[datafiles.size()][];
			fileTagList = new Tag[datafiles.size()];

			for (int i = 0; i < datafiles.size(); i++)
			{
				m_fileAttrArrays[i] = new Tag[6];
				CloneDatafileAttributes file = (CloneDatafileAttributes) datafiles.elementAt(i);

				m_fileAttrArrays[i][0] = new Tag(ID, file.m_ID);
				m_fileAttrArrays[i][1] = new Tag(TABLE_SPACE, file.m_tblSpace);
				m_fileAttrArrays[i][2] = new Tag(CONTENTS, file.m_tblSpaceContents);
				m_fileAttrArrays[i][3] = new Tag(SIZE, file.m_size);
				m_fileAttrArrays[i][4] = new Tag(AUTOTEXTEND, file.m_autoextend);
				m_fileAttrArrays[i][5] = new Tag(BLOCK_SIZE, file.m_blocksize);

				fileTagList[i] = new Tag(FILE_NAME, file.getName());
			}
		}
	}

	/**
	 * Generates the XML element for the datafiles metadata.
	 * 
	 * @param doc
	 *            The XMLDocument used to create the XMLElement.
	 * @param parent
	 *            The parent XMLElement that this new element is to be the child of.
	 */
	public void createElement(XMLDocument doc, XMLElement parent)
	{
		XMLElement root = (XMLElement) doc.createElement(DATAFILES);
		createElement(doc, root, locationTag);
		createElement(doc, root, sourceDBTag);

		for (int i = 0; fileTagList != null && i < fileTagList.length; i++)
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
	 * Implements the <code>startElement</code> callback to reinitialize the elemValue StringBuffer.
	 * 
	 * @param name
	 *            The element name as passed by the parser
	 * @param atts
	 *            The element attributes
	 */
	@Override
	public void startElement(String name, Attributes atts)
	{
		elemValue.setLength(0);

		for (int i = 0; i < atts.getLength(); i++)
		{
			// if the attribute is id
			if (atts.getQName(i).equalsIgnoreCase(ID))
				m_id = atts.getValue(i);
			// if the attribute is Contents
			if (atts.getQName(i).equalsIgnoreCase(CONTENTS))
				m_tblSpaceContents = atts.getValue(i);
			// if the attribute is Tablespace
			if (atts.getQName(i).equalsIgnoreCase(TABLE_SPACE))
				m_tblSpace = atts.getValue(i);
			// if the attribute is Size
			if (atts.getQName(i).equalsIgnoreCase(SIZE))
				m_size = atts.getValue(i);
			// if the attribute is autoextend
			if (atts.getQName(i).equalsIgnoreCase(AUTOTEXTEND))
				m_autoextend = new Boolean(atts.getValue(i)).booleanValue();
			// if the attribute is blocksize
			if (atts.getQName(i).equalsIgnoreCase(BLOCK_SIZE))
				m_blocksize = atts.getValue(i);

		}
	}

	/**
	 * Implements the <code>endElement</code> callback to grab the data from the element. It also creates objects to store the
	 * data and then store that object.
	 * 
	 * @param name
	 *            The element name as passed by the parser
	 */
	@Override
	public void endElement(String name)
	{
		if (name.equalsIgnoreCase(LOCATION))
			m_datafilesJarFile = elemValue.toString();

		if (name.equalsIgnoreCase(SOURCE_DB))
			m_sourceDBName = elemValue.toString();

		if (name.equalsIgnoreCase(FILE_NAME))
		{
			m_newDatafiles.addElement(new CloneDatafileAttributes(elemValue.toString(), m_tblSpace, m_id, m_size, m_tblSpaceContents,
					m_autoextend, m_blocksize));
		}

		m_id = null;
		m_tblSpace = null;
		m_tblSpaceContents = null;
		m_size = null;
		m_blocksize = null;
		elemValue.setLength(0);
	}

	/**
	 * Implements the <code>characters</code> callback to read the data from the element.
	 * 
	 * @param cbuf
	 *            The characters from the XML document
	 * @param start
	 *            The start position in the array
	 * @param len
	 *            The number of characters to read from the array
	 */
	@Override
	public void characters(char[] cbuf, int start, int len)
	{
		elemValue.append(new String(cbuf, start, len));
	}

	/**
	 * Overrides the non-implemented method to return the value of the elements stored in a Vector.
	 * 
	 * @return Object The filled m_newDatafiles Vector
	 */
	public Object getAttributes()
	{
		return m_newDatafiles;
	}

	/**
	 * Gets the name of the datafile JAR as taken from the <b>Location</b> tag in the source DB template.
	 * 
	 * @return String The datafile JAR file name
	 */
	public String getDatafilesJarFile()
	{
		return m_datafilesJarFile;
	}

	/**
	 * Gets the name of the source database taken from the <b>SourceDBName</b> tag in the source DB template.
	 * 
	 * @return String The source database name
	 */
	public String getSourceDBName()
	{
		return m_sourceDBName;
	}
}
