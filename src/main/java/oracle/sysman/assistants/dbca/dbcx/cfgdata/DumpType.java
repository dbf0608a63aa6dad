/*
 * Describes how an unplugged PDB is stored, as TAR, RMAN, MDXML or INVALID, and where its files
 * are. It is built either from a PluggableDatabaseBean or from an XML element whose "type"
 * attribute fixes the type. After that, startChild reads only the location elements that the type
 * uses.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

import org.xml.sax.Attributes;

public class DumpType implements ConfigElement
{
	
	public final static String TAR = "TAR";
	public final static String RMAN = "RMAN";
	public final static String MDXML = "MDXML";
	public final static String INVALID = "INVALID";
	
private String dumptype  = null;
private String arcLocation = null;
private String rmanBackup = null;
private String pdbTemplate = null;

  public DumpType()
  {
	  
  }
  
  public DumpType(PluggableDatabaseBean pdbAttr)
  {
	  // Create type 3 gives RMAN with backup and metadata paths, 2 gives TAR with an archive path,
	  // and any other value gives INVALID with no paths.
	  if (pdbAttr.getCreatePDBType() == 3)
	  {
		  dumptype = "RMAN";
		  String pdbXML = pdbAttr.m_metaDataFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_metaDataFileName;
		  // The location and file name are joined by the platform separator, for example "/u01"
		  // and "p.tar" give "/u01/p.tar" on Unix.
		  String compressedFileName = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_tarFileName;
		  
		  setRmanBackup(compressedFileName);
		  setPDBTemplate(pdbXML);
	  }
	  else if (pdbAttr.getCreatePDBType() == 2)
	  {
		  dumptype = "TAR";
		  String archiveFile = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_tarFileName;
		  setArcLocation(archiveFile);
		  
	  }
	  else {
		   dumptype = INVALID;
	  }
	  
  }

  //constructor
  public DumpType(Attributes attributes)
  {
   // The type is trimmed but keeps its case; later checks ignore case.
   setDumptype (attributes.getValue("type").trim());
  }


  public ConfigElement startChild(String uri, String localName,String qName, Attributes attributes, String chData)
  {
	// Elements that do not fit the type are ignored, such as RmanBackup under TAR; INVALID or
	// unknown types read none. The method always returns null.
	if(this.getDumptype().equalsIgnoreCase(TAR))
	{
    if(localName.equals("ArcLocation"))
    {
    	  setArcLocation(attributes.getValue("location").trim());
    }
	}
	else
	{
	  if(this.getDumptype().equalsIgnoreCase(RMAN))
	  {
		   if(localName.equals("RmanBackup"))
		   {
		     setRmanBackup(attributes.getValue("location").trim());
		   }
		   if(localName.equals("PDBTemplate"))
		    {
		      setPDBTemplate(attributes.getValue("location").trim());
		    }
		   
	  }
	  else
	  {
	    if(this.getDumptype().equalsIgnoreCase(MDXML))
	    {
	      if(localName.equals("PDBTemplate"))
	      {
	    	  setPDBTemplate(attributes.getValue("location").trim());
	      }
	    }
	  }
	}
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
  
  }

public String getDumptype() {
	return dumptype;
}

public void setDumptype(String dumptype) {
	this.dumptype = dumptype;
}


public void setArcLocation(String ArcLocation) {
	this.arcLocation = ArcLocation;
}

public String getArcLocation() {
	return arcLocation;
}

public void setRmanBackup(String rmanBackup) {
	this.rmanBackup = rmanBackup;
}

public String getRmanBackup() {
	return rmanBackup;
}

public void setPDBTemplate(String pdbTemplate) {
	this.pdbTemplate = pdbTemplate;
}

public String getPDBTemplate() {
	return pdbTemplate;
}

}
