package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneRedoLogGr;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * This Handler handles the 'RedoLogGroups' element used for a clone database operation. The purpose of this Handler is to parse and
 * generate the XML for the clone database scenario. This is used to extract meta-data and the logfile location information from
 * the source database that is being cloned.
 * 
 */
public class CloneLogfileHandler extends ElementHandler
{
	public static final String REDOLOGFILES = "RedoLogGroups";
	public static final String GROUP = "Group";
	public static final String ID = "id";
	public static final String SIZE = "size";
	public static final String UNIT = "unit";
	public static final String MEMBER_NAME = "Member";

	private Vector[] tagLists;
	private Tag[][] tagArrays;
	private StringBuffer elemValue = new StringBuffer();

	private Vector m_newLogfiles;
	private CloneRedoLogGr m_currGroup;

	/**
	 * Constructs a CloneLogfileHandler and initializes the values that are used for creating the XML.
	 * 
	 * @param cloneAttr
	 *            The clone attribute being used for this clone operation
	 */
	public CloneLogfileHandler(CloneAttributes cloneAttr)
	{
		Vector logfiles = cloneAttr.m_redoLogGrps;
		m_newLogfiles = new Vector();

		if (logfiles != null)
		{
			tagArrays = new Tag[logfiles.size()][];
			tagLists = new Vector[logfiles.size()];

			for (int i = 0; i < logfiles.size(); i++)
			{
				tagArrays[i] = new Tag[3];

				tagLists[i] = new Vector();
				CloneRedoLogGr group = (CloneRedoLogGr) logfiles.elementAt(i);
				tagArrays[i][0] = new Tag(ID, group.getName());
				tagArrays[i][1] = new Tag(SIZE, group.getSize());
				String unit = null;
				if (group.getSizeUnit() == StorageEntity.KBYTES.intValue())
				{
					unit = "KB";
				}
				else if (group.getSizeUnit() == StorageEntity.MBYTES.intValue())
				{
					unit = "MB";
				}
				else if (group.getSizeUnit() == StorageEntity.GBYTES.intValue())
				{
					unit = "GB";
				}
				else if (group.getSizeUnit() == StorageEntity.TBYTES.intValue())
				{
					unit = "TB";
				}
				else if (group.getSizeUnit() == StorageEntity.BYTES.intValue())
				{
					unit = "Bytes";
				}
				tagArrays[i][2] = new Tag(UNIT, unit);
				for (int j = 0; j < group.countMembers(); j++)
				{
					tagLists[i].addElement(new Tag(MEMBER_NAME, group.memberAt(j)));
				}
			}
		}
	}

	/**
	 * Generates the XML representation of DBCA tempate metadata for redo logfiles
	 * information and log groups.
	 * 
	 * @param doc
	 *            The XMLDocument used to create the XMLElement.
	 * @param parent
	 *            The parent XMLElement that this new element is to be the child of.
	 */
	public void createElement(XMLDocument doc, XMLElement parent)
	{
		XMLElement root = (XMLElement) doc.createElement(REDOLOGFILES);

		for (int i = 0; i < tagArrays.length; i++)
		{
			XMLElement groupRoot = (XMLElement) doc.createElement(GROUP);
			for (int j = 0; j < 3; j++)
			{
				createAttr(doc, groupRoot, tagArrays[i][j].getName(), tagArrays[i][j].getValue());
			}
			createElements(doc, groupRoot, tagLists[i]);

			root.appendChild(groupRoot);
		}

		parent.appendChild(root);

	}

	/**
	 * Implement the startElement callback to reinitialize the elemValue StringBuffer.
	 * 
	 * @param name
	 *            The element name as passed by the parser.
	 * @param atts
	 *            The element attributes.
	 */
	@Override
	public void startElement(String name, Attributes atts)
	{
		if (name.equalsIgnoreCase(GROUP))
		{
			String grName = "";
			int size = 0;
			short unit = (short) StorageEntity.KBYTES.intValue();
			for (int i = 0; i < atts.getLength(); i++)
			{
				if (atts.getQName(i).equalsIgnoreCase(ID)) // if the attribute is id
				{
					grName = atts.getValue(i);
				}
				else if (atts.getQName(i).equalsIgnoreCase(SIZE)) // if the attribute is size
				{
					Integer sizeInt = new Integer(atts.getValue(i));
					size = sizeInt.intValue();
				}
				else if (atts.getQName(i).equalsIgnoreCase(UNIT)) // if the attribute is
				// unit
				{
					if (atts.getValue(i).equalsIgnoreCase("Bytes"))
					{
						unit = (short) StorageEntity.BYTES.intValue();
					}
					else if (atts.getValue(i).equalsIgnoreCase("MB"))
					{
						unit = (short) StorageEntity.MBYTES.intValue();
					}
					else if (atts.getValue(i).equalsIgnoreCase("GB"))
					{
						unit = (short) StorageEntity.GBYTES.intValue();
					}
					else if (atts.getValue(i).equalsIgnoreCase("TB"))
					{
						unit = (short) StorageEntity.TBYTES.intValue();
					}
				}
			}
			m_currGroup = new CloneRedoLogGr(grName);
			m_currGroup.setSize(size, unit);
		}
		elemValue.setLength(0);
	}

	/**
	 * Implement the endElement callback to grab the data from the element.
	 * 
	 * @param name
	 *            The element name as passed by the parser.
	 */
	@Override
	public void endElement(String name)
	{
		if (name.equalsIgnoreCase(GROUP))
		{
			m_newLogfiles.addElement(m_currGroup);
			m_currGroup = null;
		}
		if (name.equalsIgnoreCase(MEMBER_NAME))
		{
			m_currGroup.addmember(elemValue.toString());
		}

		elemValue.setLength(0);
	}

	/**
	 * Implement the characters callback to grab the data from the element.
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
	 * @return Object The filled m_newLogfiles Vector.
	 */
	public Object getAttributes()
	{
		return m_newLogfiles;
	}
}
