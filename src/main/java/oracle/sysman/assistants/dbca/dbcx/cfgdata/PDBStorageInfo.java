/*
 * Holds how a pluggable database's files are stored, read from PDBStorageInfo attributes and child
 * elements. The attributes give sizes and flags, and missing ones stay false or 0. The children
 * give a datafile area text and optional source and destination DatafileMapping lists. Its main
 * job is to render file mappings as a quoted, comma-separated string. A destination mapping, when
 * present, is rendered as is. Otherwise the datafile area is combined with the file names taken
 * from the source mapping, and without a source mapping the work is passed to
 * PluggableDatabaseUtils with an XML location. Blank inputs yield null.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;

import org.xml.sax.Attributes;

/**
 *      <!ELEMENT PDBStorageInfo (PDBDataFileArea?,SourceDatafileMapping?,DestinationDatafileMapping?)>
 */
public class PDBStorageInfo implements ConfigElement{

  private static final String COPY_DB_FILES = "copyDBFiles"; //$NON-NLS$
  private boolean useSourceLocations = false;
  private boolean useOMF = false;
  private boolean copyDBFiles = false;
  private int totalStorageSize = 0;
  private int tempTablespaceStorageSize = 0;
  private String datafileArea = null;
  //the DatafileMappings stay null when not given, so their availability can be checked elsewhere.
  private DatafileMapping sourceDatafileMapping;
  private DatafileMapping destinationDatafileMapping;
  public static final String SINGLE_QUOTE = "'";
  public static final String COMMA = ",";

  public PDBStorageInfo(){

  }

  public PDBStorageInfo(Attributes attributes) {
    // Each attribute is applied only when present and non-blank; Boolean.valueOf treats anything
    // but "true" in any case as false, while a non-numeric size makes Integer.valueOf throw
    // NumberFormatException.
    if(attributes.getValue("useSourceLocations") != null &&
       !attributes.getValue("useSourceLocations").trim().equals("")) {
      setUseSourceLocations(Boolean.valueOf(attributes.getValue("useSourceLocations").trim()).booleanValue());
    }
    if(attributes.getValue("totalStorageSize") != null &&
       !attributes.getValue("totalStorageSize").trim().equals("")) {
      setTotalStorageSize (Integer.valueOf(attributes.getValue("totalStorageSize").trim()).intValue());
    }
    if (attributes.getValue("tempTablespaceStorageSize") != null &&
        !attributes.getValue("tempTablespaceStorageSize").trim().equals("")) {
      setTempTablespaceStorageSize(Integer.valueOf(attributes.getValue("tempTablespaceStorageSize").trim()).intValue());
    }
    if(attributes.getValue("useOMF") != null &&
       !attributes.getValue("useOMF").trim().equals("")) {
      setUseOMF(Boolean.valueOf(attributes.getValue("useOMF").trim()).booleanValue());
    }
    if(attributes.getValue(PDBStorageInfo.COPY_DB_FILES) != null &&
       !attributes.getValue(PDBStorageInfo.COPY_DB_FILES).trim().equals("")) {
      setCopyDBFiles(Boolean.valueOf(attributes.getValue(PDBStorageInfo.COPY_DB_FILES).trim()).booleanValue());
    }
  }

  @Override
public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData) {
    // PDBDatafileArea keeps this object as handler so its text reaches endChild; each mapping
    // element gets a new DatafileMapping, replacing any earlier one of the same kind.
    if (localName.equals("PDBDatafileArea"))
      return this;
    else if( localName.equals("SourceDatafileMapping")) {
      sourceDatafileMapping = new DatafileMapping();
      return sourceDatafileMapping;
    } else if( localName.equals("DestinationDatafileMapping")) {
      destinationDatafileMapping = new DatafileMapping();
      return destinationDatafileMapping;
    } else {
     return null;
    }
  }

  @Override
public void endChild(String uri, String localName, String name, String chData) {
    if (localName.equals("PDBDatafileArea")) {
      // The area text is stored as received, without trimming.
      datafileArea = chData;
    }
  }

  public void setTotalStorageSize(int totalStorageSize) {
    this.totalStorageSize = totalStorageSize;
  }
  public int getTotalStorageSize() {
    return this.totalStorageSize;
  }

  public void setTempTablespaceStorageSize (int tempTablespaceStorageSize) {
    this.tempTablespaceStorageSize=tempTablespaceStorageSize;
  }
  
  public int getTempTablespaceStorageSize() {
    return this.tempTablespaceStorageSize;
  }

  public boolean isUseSourceLocations() {
    return useSourceLocations;
  }

  public void setUseSourceLocations(boolean useSourceLocations) {
    this.useSourceLocations = useSourceLocations;
  }
  public boolean isUseOMF() {
    return useOMF;
  }
  public void setUseOMF(boolean useOMF) {
    this.useOMF = useOMF;
  }

  public void setDatafileArea(String datafileArea) {
    this.datafileArea = datafileArea;
  }
  public String getDatafileArea() {
    return datafileArea;
  }

  /**
   * A destination mapping element, even one with no entries, counts as custom mapping, which makes
   * the two-argument getCommaSeparatedFileNameMapping return null rather than fall back to the
   * datafile area.
   */
  public boolean isCustomFilesMapping() {
    //destination and source will always be in pairs(separately for comma separated list and for pdb creation)
    //no need to check source mapping
    if(destinationDatafileMapping!=null)
      return true;
    else
      return false;
  }

  public void setCopyDBFiles(boolean copyDBFiles) {
    this.copyDBFiles = copyDBFiles;
  }
  public boolean isCopyDBFiles() {
    return copyDBFiles;
  }

  //Returns the source file mapping in single quote and comma separated format
  public String getCommaSeparatedSourceFileMapping() {
    if (sourceDatafileMapping == null) {
      return null;
    }
    List <Mapping> mappings = sourceDatafileMapping.getMappings();

    if (mappings == null || mappings.size() == 0) {
      return null;
    } else {
      return getCommaSeparatedMappingList(mappings);
    }
  }

  /**
   * Without custom mapping, a non-blank datafile area goes through the three-argument overload;
   * with it, the destination entries are serialized directly.
   */
  public String getCommaSeparatedFileNameMapping(String pdbName, String xmlLocation){

    if(!isCustomFilesMapping()){
      if(getDatafileArea()==null || getDatafileArea().equals(""))
       return null;
      else
       return getCommaSeparatedFileNameMapping(getDatafileArea(), pdbName, xmlLocation);
    }
    List <Mapping> mappings = destinationDatafileMapping.getMappings();

    if (mappings == null || mappings.size() == 0) {
      return null;
    } else {
      return getCommaSeparatedMappingList(mappings);
    }
  }

  //for serializing the Mappings from List<Mapping> to single quote and comma separated string list.
  private String getCommaSeparatedMappingList(List <Mapping> mappings) {
    StringBuffer mb = new StringBuffer();
    for(int i=0; i<mappings.size(); i++) {
      Mapping m = mappings.get(i);
      mb.append(SINGLE_QUOTE + m.getFrom() + SINGLE_QUOTE);
      mb.append(COMMA);
      mb.append(SINGLE_QUOTE + m.getTo() + SINGLE_QUOTE);
      if(i < mappings.size()-1) {
        mb.append(COMMA);
        mb.append("\n");
      }
    }
    return mb.toString();
  }

  //This method  is also used for the PDB creation with user given
  //custom file locations.
  public String getCommaSeparatedFileNameMapping(String commonDatafileLocation, String pdbName, String xmlLocation) {
    if(commonDatafileLocation == null || commonDatafileLocation.equals("")) {
      return null;
    } else if(sourceDatafileMapping == null ||
              sourceDatafileMapping.getMappings() == null ||
              sourceDatafileMapping.getMappings().size() == 0) {
      // There are no source entries, so the file names come from PluggableDatabaseUtils reading
      // the given XML location.
      return getFileNameMappingFromXML(xmlLocation, commonDatafileLocation, pdbName );
    } else{
      List <Mapping> mappings = sourceDatafileMapping.getMappings();
      List<Mapping> destMappings = new ArrayList<Mapping>();
      for(Iterator i = mappings.iterator(); i.hasNext();) {
        Mapping tome = (Mapping)i.next();
        Mapping m = new Mapping();
        //From source mapping. It is file paths of source database.
        //assuming omf. so only the file names are used.
        String from = tome.getTo();
        m.setFrom(from);
        Trace.out("To of source map and from for dest map: " + m.getFrom());
        StringBuffer b = new StringBuffer();
        String file = getFileName(from);
        //if omf is used at source then adjust the file name as per new pdb name.
        if(file.toLowerCase().startsWith("o1_mf"))
          file = file.toLowerCase().replaceFirst("o1_mf", pdbName);
        // The separator comes from the destination location, not the source path, and is added
        // only if missing: both /u02/data and /u02/data/ give /u02/data/pdb1_system_ab12.dbf.
        String sep = getSeparator(commonDatafileLocation);
        b.append(commonDatafileLocation);
        if(!commonDatafileLocation.endsWith(sep))
          b.append(sep);
        //destination
        b.append(file);
        m.setTo(b.toString());
        destMappings.add(m);
      }
      return getCommaSeparatedMappingList(destMappings);
    }
  }

  //convenient method to get mapped file names in case of new pdb creation
  //from seed or archive.
  private String getFileNameMappingFromXML (String xmlLocation, String commonDFLocation, String pdbName) {
    Trace.out("Calling PluggableDatabaseUtils.getFileNameMapping("+xmlLocation+","+commonDFLocation+","+pdbName+") as source file mapping is null.");
    return PluggableDatabaseUtils.getFileNameMapping(xmlLocation, commonDFLocation, pdbName);
  }

  /**
   * Returns the last path segment, splitting on / if the path has one and otherwise on a
   * backslash, which is escaped for the regex. A path with neither comes back unchanged, and split
   * drops a trailing separator, so /a/b/ gives b.
   */
  public String getFileName(String absPath) {
    String reg = null;
    if(absPath.indexOf("/") > -1) {
      reg = "/";
    } else if(absPath.indexOf("\\") > -1) {
      reg = "\\\\";
    }
    if(reg == null) {
      return absPath;
    } 
    String tokens[] = absPath.split(reg);
    return tokens[tokens.length-1];
  }

  /**
   * Picks / when present, else a backslash when present, and defaults to / for a bare name; the
   * backslash is unescaped here because it is appended, not used as a regex.
   */
  public String getSeparator(String absPath) {
    String reg = "/";
    if(absPath.indexOf("/") > -1) {
      reg = "/";
    } else if(absPath.indexOf("\\") > -1) {
      reg = "\\";
    }
    return reg;
  }
}//PDBStorageInfo
