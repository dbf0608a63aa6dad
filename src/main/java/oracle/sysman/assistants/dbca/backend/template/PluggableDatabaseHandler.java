/*
 * Writes and reads the PluggableDatabases section of a template. createElement walks the bean list
 * taken from DatabaseStorageAttributes and writes one PluggableDatabase element for each bean
 * whose container id is above 1, with name, container id and database id as attributes. When
 * reading, startElement builds a fresh bean from each PluggableDatabase element's attributes, and
 * getAttributes returns the bean from the most recent one.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.ArrayList;

import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/*
<PluggableDatabases>
<PluggableDatabase con_id="4" pdb_dbid="" pdb_name="pdb1">
</PluggableDatabase>
</PluggableDatabases>
 */
public class PluggableDatabaseHandler extends ElementHandler
{
	public static final String PLUGGABLE_DATABASES = "PluggableDatabases";
	public static final String PLUGGABLE_DATABASE = "PluggableDatabase";
	public static final String CONTAINER_ID = "con_id";
	public static final String PDB_DBID = "pdb_dbid";
	public static final String PDB_NAME = "pdb_name";

	ArrayList<PluggableDatabaseBean> m_pdbBeans;
	PluggableDatabaseBean m_pdbBean;

	private StringBuffer elemValue       = new StringBuffer();
	public PluggableDatabaseHandler()
	{
		super();
	}
	
	public PluggableDatabaseHandler(DatabaseStorageAttributes dbAttr)
	{
		// Holds a reference to the storage attributes' list, so createElement writes whatever the
		// list contains when it runs.
		m_pdbBeans = dbAttr.m_pdbBeanList;
	}
	
	public void createElement(XMLDocument doc, XMLElement parent)
	{
	    XMLElement root = null;

	    // create multiple PluggableDatabase elements
	    root           = (XMLElement) doc.createElement(PLUGGABLE_DATABASES);
		for(PluggableDatabaseBean pdb : m_pdbBeans)
		{
			if(pdb.getContainerId() > 1)//1 - is cdb$root
			{
				XMLElement pdbRoot = (XMLElement) doc.createElement(PLUGGABLE_DATABASE);
				Tag tag = new Tag(PDB_NAME, pdb.getName());
				
				XMLAttr nameAttr = (XMLAttr) doc.createAttribute(tag.getName());
				nameAttr.setNodeValue(tag.getValue());
				pdbRoot.setAttributeNode(nameAttr);
				
				tag = new Tag(CONTAINER_ID, pdb.getContainerId());
				XMLAttr conIdAttr = (XMLAttr) doc.createAttribute(tag.getName());
				conIdAttr.setNodeValue(tag.getValue());
				pdbRoot.setAttributeNode(conIdAttr);
				

				tag = new Tag(PDB_DBID, pdb.getDBId());
				XMLAttr dbIdAttr = (XMLAttr) doc.createAttribute(tag.getName());
				dbIdAttr.setNodeValue(tag.getValue());
				pdbRoot.setAttributeNode(dbIdAttr);
				
				root.appendChild(pdbRoot);
			}
		}
		parent.appendChild(root);
	}
	@Override
	public void startElement(String name, Attributes atts)
	{
		elemValue.setLength(0);
		if (name.equalsIgnoreCase(PLUGGABLE_DATABASE))
		{
			m_pdbBean = new PluggableDatabaseBean();

			for (int i = 0; i < atts.getLength(); i++)
			{
				if (atts.getQName(i).equalsIgnoreCase(PDB_NAME))
					m_pdbBean.m_pdbDBName = atts.getValue(i);
				if (atts.getQName(i).equalsIgnoreCase(CONTAINER_ID))
					m_pdbBean.m_containerID = Integer.valueOf(atts.getValue(i));
				if (atts.getQName(i).equalsIgnoreCase(PDB_DBID))
					m_pdbBean.m_dbId = atts.getValue(i);
			}
		}
	}

	@Override
	public void endElement(String name)
	{
		// Element text is collected but not stored anywhere; all values come from attributes.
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
	      // Each PluggableDatabase element replaces the previous bean, so only the last one read
	      // is returned.
	      return m_pdbBean;
	}
}
