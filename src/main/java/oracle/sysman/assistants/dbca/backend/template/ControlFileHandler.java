/*
 * Writes control file limits and control file images under a ControlfileAttributes element, and
 * parses that element back into a new ControlFileBean. Writing reads the bean passed to the
 * constructor. Reading fills m_newcontrolFileBean, which getAttributes returns, so parsing leaves
 * the constructor's bean unchanged. Text from characters is cleared at each start and end tag, so
 * endElement sees only the text of the closing leaf element.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class ControlFileHandler extends ElementHandler
{
	public final static String CONTROLFILE_ATTRIBUTES = "ControlfileAttributes";
	public final static String CONTROLFILE_IMAGE = "image";
	public final static String MAX_DATAFILES = "maxDatafiles";
	public final static String MAX_LOGFILES = "maxLogfiles";
	public final static String MAX_LOGMEMBERS = "maxLogMembers";
	public final static String MAX_LOGHISTORY = "maxLogHistory";
	public final static String MAX_INSTANCES = "maxInstances";
	
	private ControlFileBean m_controlFileBean; 
	/**
	 * Built only while parsing, separate from m_controlFileBean, which only supplies data for
	 * writing.
	 */
	private ControlFileBean m_newcontrolFileBean;
	private Vector tagList = new Vector();
	private StringBuffer elemValue = new StringBuffer();
	private String m_objectName;
	
	public ControlFileHandler()
	{
		
	}
	
	/**
	 * The five limits are captured as tags here, so later changes to those bean fields are not
	 * written; a null bean adds no limit tags.
	 */
	public ControlFileHandler(ControlFileBean attributes, String objectName)
	{
		m_objectName = objectName;
		m_controlFileBean = attributes;
		if (attributes != null)
		{
			// if we have a create-from-scratch option, the attributes may not yet exist
			tagList.addElement(new Tag(MAX_DATAFILES, attributes.maxDatafiles));
			tagList.addElement(new Tag(MAX_LOGFILES, attributes.maxLogfiles));
			tagList.addElement(new Tag(MAX_LOGMEMBERS, attributes.maxLogMembers));
			tagList.addElement(new Tag(MAX_LOGHISTORY, attributes.maxLogHistory));
			tagList.addElement(new Tag(MAX_INSTANCES, attributes.maxInstances));
		}
	}
	
	public void createElement(XMLDocument doc, XMLElement parent)
	{
		XMLElement root = (XMLElement) doc.createElement(CONTROLFILE_ATTRIBUTES);
		
		createAttr(doc, root, "id", m_objectName);
		
		//create subelements
		createElements(doc, root, tagList);
		ControlFileImage image;
		
		// Images with a null or empty name are skipped, and a null bean writes no images.
		for (int i = 0; m_controlFileBean != null && i < m_controlFileBean.ctrlFileList.size(); i++)
		{
			ControlFile controlFile = (ControlFile) m_controlFileBean.ctrlFileList.get(i);
			if (controlFile.getName() != null && !controlFile.getName().equals(""))
			{
				image = new ControlFileImage(controlFile);
				image.createElement(doc, root);
			}
		}		
		parent.appendChild(root);
	}
	
	@Override
	public void startElement(String name, Attributes atts)
	{
		if (name.equalsIgnoreCase(CONTROLFILE_ATTRIBUTES))
		{
			// Each ControlfileAttributes start replaces any earlier parsed bean; image and limit
			// elements write into this bean, so they must come inside this element.
			m_newcontrolFileBean = new ControlFileBean();
		}
		else if (name.equalsIgnoreCase(CONTROLFILE_IMAGE))
		{
			ControlFile controlFile = new ControlFile();
			// Attribute names are matched case-insensitively and in any order; other attributes
			// are ignored.
			for (int i=0 ; i<atts.getLength() ; ++i)
			{
				if (atts.getQName(i).equalsIgnoreCase("name"))
				{
					controlFile.setName(atts.getValue(i));
				}
				else if (atts.getQName(i).equalsIgnoreCase("filepath"))
				{
					controlFile.setPath(atts.getValue(i));
				}
			}
			m_newcontrolFileBean.ctrlFileList.add(controlFile);
		}
		elemValue.setLength(0);
	}

	@Override
	public void endElement(String name)
	{
		if (name.equalsIgnoreCase(MAX_DATAFILES))
		{
			// The text must parse as a short: "255" gives 255, while "40000" or surrounding
			// whitespace makes Short.valueOf throw NumberFormatException.
			m_newcontrolFileBean.maxDatafiles = Short.valueOf(elemValue.toString()).shortValue();
		}
		else if (name.equalsIgnoreCase(MAX_LOGFILES))
		{
			m_newcontrolFileBean.maxLogfiles = Short.valueOf(elemValue.toString()).shortValue();
		}
		else if (name.equalsIgnoreCase(MAX_LOGMEMBERS))
		{
			m_newcontrolFileBean.maxLogMembers = Short.valueOf(elemValue.toString()).shortValue();
		}
		else if (name.equalsIgnoreCase(MAX_LOGHISTORY))
		{
			m_newcontrolFileBean.maxLogHistory = Short.valueOf(elemValue.toString()).shortValue();
		}
		else if (name.equalsIgnoreCase(MAX_INSTANCES))
		{
			m_newcontrolFileBean.maxInstances = Short.valueOf(elemValue.toString()).shortValue();
		}
		elemValue.setLength(0);
	}
	
	@Override
	public void characters(char[] cbuf, int start, int len)
	{
		elemValue.append(new String(cbuf, start, len));
	}
	
	@Override
	public Object getAttributes()
	{
		return m_newcontrolFileBean;
	}
}
