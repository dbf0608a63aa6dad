package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * This Handler handles the 'Controlfiles' element used for a clone database operation. The purpose of this Handler is to parse and
 * generate the XML for the clone DB scenario. This is used to extract the meta data and the controlfile locations information
 * from the source database that is being cloned.
 * 
 * 
 */
public class CloneControlfileHandler extends ElementHandler
{
	public static final String CONTROLFILES = "Controlfiles";
	public static final String FILE_NAME = "Name";

	private Vector tagList = new Vector();
	private StringBuffer elemValue = new StringBuffer();

	private Vector m_newControlfiles;
	private Vector m_controlfiles;

	/**
	 * Constructs a CloneControlfileHandler and initializes the values that are used for creating the XML.
	 * 
	 * @param cloneAttr
	 *            The clone attribute being used for this clone operation.
	 */
	public CloneControlfileHandler(CloneAttributes cloneAttr)
	{
		m_controlfiles = cloneAttr.m_controlfiles;
		m_newControlfiles = new Vector();

		if (m_controlfiles != null)
		{
			for (int i = 0; i < m_controlfiles.size(); i++)
			{
				tagList.addElement(new Tag(FILE_NAME, (String) m_controlfiles.elementAt(i)));
			}
		}
	}

	/**
	 * Generates the XML element for the controlfiles metadata.
	 * 
	 * @param doc
	 *            The XMLDocument used to create the XMLElement.
	 * @param parent
	 *            The parent XMLElement that this new element is to be the child of.
	 */
	public void createElement(XMLDocument doc, XMLElement parent)
	{
		XMLElement root = (XMLElement) doc.createElement(CONTROLFILES);

		createElements(doc, root, tagList);
		parent.appendChild(root);

	}

	/**
	 * Implements the "startElement" callback to reinitialize the elemValue StringBuffer.
	 * 
	 * @param name
	 *            The element name as passed by the parser.
	 * @param atts
	 *            The element attributes - 'not used'
	 */
	@Override
	public void startElement(String name, Attributes atts)
	{
		elemValue.setLength(0);
	}

	/**
	 * Implements the "endElement" callback to grab the data from the element.
	 * 
	 * @param name
	 *            - The element name as passed by the parser.
	 */
	@Override
	public void endElement(String name)
	{
		if (name.equalsIgnoreCase(FILE_NAME))
		{
			m_newControlfiles.addElement(elemValue.toString());
		}

		elemValue.setLength(0);
	}

	/**
	 * Implements the "characters" callback to read the data from the element.
	 * 
	 * @param cbuf
	 *            - The characters from the XML document.
	 * @param start
	 *            - The start position in the array.
	 * @param len
	 *            - The number of characters to read from the array.
	 */
	@Override
	public void characters(char[] cbuf, int start, int len)
	{
		elemValue.append(new String(cbuf, start, len));
	}

	/**
	 * Overrides the non-implemented methode to return the value of the elements stored in a Vector.
	 * 
	 * @return The populated m_newControlfiles Vector.
	 */
	public Object getAttributes()
	{
		return m_newControlfiles;
	}
}
