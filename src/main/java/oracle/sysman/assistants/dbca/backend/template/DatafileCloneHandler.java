/*
 * Writes a clone database's datafile list into a DataFiles element and parses it back into a new
 * CloneDatabaseBean. The element holds a Location, a SourceDBName carrying a cdb flag, and one
 * Name element per datafile with seven attributes. The constructor sorts the datafiles and
 * prebuilds every tag, so createElement only replays them. While parsing, a Name start tag stores
 * its attributes in fields, and the matching end tag combines them with the collected text into
 * one CloneDataFileAttributes added to the bean.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class DatafileCloneHandler extends ElementHandler
{
	public final static String DATAFILES = "DataFiles";
	public final static String LOCATION = "Location";
	public final static String SOURCE_DB = "SourceDBName";	
	public final static String ID = "id";
	public final static String FILE_NAME = "Name";
	public final static String TABLE_SPACE = "Tablespace";
	public final static String CONTENTS = "Contents";
	public final static String SIZE = "Size";
	public final static String AUTOTEXTEND = "autoextend";
	public final static String BLOCK_SIZE = "blocksize";	
	public final static String CON_ID = "con_id";
	public final static String CDB = "cdb";
	
	private Tag locationTag;
	private Tag sourceDBTag;
	private Tag isCDTag;
	/**
	 * Parallel to m_fileAttrArrays: entry i holds the file name and row i holds its seven
	 * attributes.
	 */
	private Tag[] fileTagList; //this is tag for file name
	private Tag[][] m_fileAttrArrays;
	private StringBuffer elemValue = new StringBuffer();
	
	/**
	 * Per-file values from the latest Name start tag; they persist across files, so an attribute
	 * missing on one Name element keeps the previous file's value.
	 */
	private String m_id;
	private long m_size;
	private String m_tblSpace;
	private String m_tblSpaceContents;
	
	private boolean m_autoextend;
	private int m_blocksize;
	
	private int m_conId;
	
	private CloneDatabaseBean m_attributes; 
	private ArrayList<CloneDataFileAttributes> m_newDatafiles;
	Host m_host;
	
	
	public DatafileCloneHandler()
	{
	}
	
	public DatafileCloneHandler(CloneDatabaseBean cloneAttr, Host host)
	{
		m_host = host;
		m_attributes = cloneAttr;
		ArrayList<CloneDataFileAttributes> datafiles = cloneAttr.getDatafiles();
		// Directory and jar name are joined directly: "/tmp/" + "df.jar" gives "/tmp/df.jar", so
		// the directory needs its own trailing separator.
		String newDatafilesJarFile = cloneAttr.getJarFileLocation() + cloneAttr.getJarFileName();  
		m_newDatafiles = new ArrayList<CloneDataFileAttributes>();
		
		if (newDatafilesJarFile != null)
		{
			locationTag = new Tag(LOCATION, newDatafilesJarFile);
		}
		
		if(cloneAttr.getSourceDBName() != null)
		{
			sourceDBTag = new Tag(SOURCE_DB, cloneAttr.getSourceDBName());
			// The cdb flag written next to the source name is this host's CDB setting, not a value
			// stored in the clone bean.
			isCDTag = new Tag(CDB, m_host.getCommonAttributes().isCDB());
		}
		
		if (datafiles != null)
		{
			//sort the ArrayList
			Collections.sort(datafiles, new CloneDataFileAttributesComparator());
			
			//create arrays that hold the attributes
			m_fileAttrArrays = new Tag[datafiles.size()][];
			fileTagList = new Tag[datafiles.size()];
			
			for (int i=0;i<datafiles.size(); i++)
			{
				m_fileAttrArrays[i] = new Tag[7];
				CloneDataFileAttributes file = datafiles.get(i);
				m_fileAttrArrays[i][0] = new Tag(ID, file.m_ID);
				m_fileAttrArrays[i][1] = new Tag(TABLE_SPACE, file.getTableSpace());
				m_fileAttrArrays[i][2] = new Tag(CONTENTS, file.m_tblSpaceContents);
		    // Size is cast to int and written as decimal text, e.g. 524288000 becomes "524288000".
		    String strIntSize = String.valueOf((int)file.m_size);
				m_fileAttrArrays[i][3] = new Tag(SIZE, strIntSize);
				m_fileAttrArrays[i][4] = new Tag(AUTOTEXTEND, file.m_autoextend);
				m_fileAttrArrays[i][5] = new Tag(BLOCK_SIZE, file.m_blocksize);
				m_fileAttrArrays[i][6] = new Tag(CON_ID, file.getConID());
        fileTagList[i] = new Tag(FILE_NAME, file.getName());
			}
		}
	}
	
	public void createElement(XMLDocument doc, XMLElement parent)
	{
		XMLElement root = (XMLElement)doc.createElement(DATAFILES);
		
		//create tag for Location
		createElement(doc, root, locationTag);
		// SourceDBName carries the source name as text and the CDB flag as an attribute;
		// startElement and endElement read both back under the same names.
		XMLElement sourceDB = (XMLElement) doc.createElement(SOURCE_DB);
		sourceDB.appendChild(doc.createTextNode(sourceDBTag.getValue()));
		
		XMLAttr sourceDBattr = (XMLAttr) doc.createAttribute(isCDTag.getName());
		sourceDBattr.setNodeValue(isCDTag.getValue());
		sourceDB.setAttributeNode(sourceDBattr);
		root.appendChild(sourceDB);
			
		//create tag for dataFiles elements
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
    
	@Override
	public void startElement(String name, Attributes atts)
	{
		// The cdb attribute name is matched case-insensitively, and its value is parsed with
		// Boolean.valueOf, so only "true" in any letter case marks the source as a CDB.
		if(name.equalsIgnoreCase(SOURCE_DB))
		{
			for (int i=0 ; i<atts.getLength() ; ++i)
			{
				Trace.out("atts name "+atts.getQName(i));
				if ("cdb".equalsIgnoreCase(atts.getQName(i)))
				{
					Trace.out("atts lenght "+atts.getValue(i));
					m_attributes.setIsSourceACDB(Boolean.valueOf(atts.getValue(i).toString()));
				}
			}
			
		}
		else if (name.equalsIgnoreCase(DATAFILES))
		{
			// A DataFiles start replaces the bean, so later Location, SourceDBName and Name data
			// fill a fresh CloneDatabaseBean instead of the constructor's.
			m_attributes = new CloneDatabaseBean();
		}
		else if (name.equalsIgnoreCase(FILE_NAME))
		{
			for (int i=0; i<atts.getLength(); ++i)
			{
				if (ID.equalsIgnoreCase(atts.getQName(i)))
				{
					m_id = atts.getValue(i);
				}
				if (CONTENTS.equalsIgnoreCase(atts.getQName(i)))
				{
					m_tblSpaceContents = atts.getValue(i);
				}
				else if (TABLE_SPACE.equalsIgnoreCase(atts.getQName(i)))
				{
					m_tblSpace = atts.getValue(i);
				}
				else if (SIZE.equalsIgnoreCase(atts.getQName(i)))
				{
					m_size = StringUtil.getLongValue(atts.getValue(i));
				}
				else if(AUTOTEXTEND.equalsIgnoreCase(atts.getQName(i)))
	            {
	               m_autoextend =  new Boolean(atts.getValue(i)).booleanValue();
	            }
	            else if(BLOCK_SIZE.equalsIgnoreCase(atts.getQName(i)))
	            {
	               // Block size and container id go through Integer parsing, so non-numeric text
	               // throws NumberFormatException.
	               m_blocksize =  new Integer(atts.getValue(i)).intValue();
	            }
	            else if(CON_ID.equalsIgnoreCase(atts.getQName(i)))
	            {
	            	m_conId =  new Integer(atts.getValue(i)).intValue();
	            }
			}
		}
		elemValue.setLength(0);
	}

	@Override
	public void endElement(String name)
	{
		//file name is stored as part of object
		if(name.equalsIgnoreCase(LOCATION))
		{
			// The whole Location text, directory and name together, is stored as the jar file
			// name.
			m_attributes.setJarFileName(elemValue.toString()); 
			
		}
		if(name.equalsIgnoreCase(SOURCE_DB))
		{
				m_attributes.setSourceDBName(elemValue.toString());
		}
		if (name.equalsIgnoreCase(FILE_NAME))
		{
			// The file is built only at the Name end tag, once its text is complete; <Name id="1"
			// Tablespace="SYSTEM">/u01/system01.dbf</Name> yields one datafile in SYSTEM.
			CloneDataFileAttributes cloneDataFile = new CloneDataFileAttributes(elemValue.toString(),m_tblSpace, m_id, m_size, m_tblSpaceContents, m_autoextend, m_blocksize, m_conId);
			m_attributes.setDatafile(cloneDataFile);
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
		return m_attributes;
	}
	
	/**
	 * Orders by container id, then tablespace by String.compareTo: (0,"USERS") sorts before
	 * (1,"SYSTEM"), and (1,"SYSAUX") before (1,"SYSTEM").
	 */
	class CloneDataFileAttributesComparator implements Comparator {
		Object type=CloneDataFileAttributes.class;
		
		@Override
		public int compare(Object object1, Object object2) {
			int result =0;
			// Any object whose exact class is not CloneDataFileAttributes, a subclass included,
			// compares as equal.
			if(object1.getClass().equals(type)&& 
				object2.getClass().equals(type)){
				//compare just CloneDataFileAttributes objects, by container id and then tablespace
				CloneDataFileAttributes cloneDataFileAttributeObj1 = (CloneDataFileAttributes)object1;
				CloneDataFileAttributes cloneDataFileAttributeObj2 = (CloneDataFileAttributes)object2;
				result= new Integer(cloneDataFileAttributeObj1.getConID()).compareTo(new Integer(cloneDataFileAttributeObj2.getConID()));
        if(result==0){	
        	result=cloneDataFileAttributeObj1.getTableSpace().compareTo(cloneDataFileAttributeObj2.getTableSpace());
        }
				return result;
			}
			else{
				return 0;
			}

		}
	}
}
