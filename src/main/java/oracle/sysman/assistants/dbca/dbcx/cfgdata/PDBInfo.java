/*
 * Describes one pluggable database to create: its name, source type, count, admin credentials,
 * creation mode and required number of new datafiles. It is filled either from a
 * PluggableDatabaseBean or from PDBInfo XML attributes, and a nested PDBAdmin element gets its own
 * Credentials handler. Count is kept as a string, defaulting to "0" and becoming "1" when a name
 * is given without a count.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import oracle.sysman.assistants.rconfig.engine.Credentials;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

import org.xml.sax.Attributes;

/**    
 *     <!ELEMENT PDBInfo (PDBAdmin?,PDBStorageInfo)>
 *     <!ATTLIST PDBInfo
 *     name CDATA #IMPLIED
 *     sourceType CDATA #IMPLIED
 *     count CDATA #IMPLIED
 *     >
 */
public class PDBInfo implements ConfigElement{
  public static String SOURCE_TYPE_DEFAULT = "DEFAULT";
  public static String PDB_COUNT = "0";
  public  static final int CREATE_PDB_FROM_SEED = 1;
  public  static final int CREATE_PDB_FROM_ARCHIVE = 2;
  public  static final int CREATE_PDB_FROM_RMAN_BACKUP = 3; 

  private String pdbName = null;
  private String sourceType = SOURCE_TYPE_DEFAULT;
  private String count = PDB_COUNT;
  private Credentials pdbAdmin = null;
  /**
   * Creation mode, one of the CREATE_PDB_FROM_ constants; the XML constructor leaves it at seed,
   * and only the bean or setCreatePDBType changes it.
   */
  public int createPDBType = CREATE_PDB_FROM_SEED;
  private int newDFRequired;
  
  /**
   * Copies the name, admin user and password, creation mode and datafile count from the bean;
   * sourceType and count keep their defaults.
   */
  public PDBInfo(PluggableDatabaseBean pdbBean){
    this.pdbName = pdbBean.m_pdbDBName;
    this.pdbAdmin = new Credentials(pdbBean.getAdminUserName(), pdbBean.getAdminUserPassword(), null);
    createPDBType = pdbBean.getCreatePDBType();
    newDFRequired = pdbBean.getTotalNewDatafileRequired();
  }

  public PDBInfo(Attributes attributes){
    // Blank or whitespace-only attributes are ignored, so name=" " leaves pdbName null.
    if(attributes != null) {
      if(attributes.getValue("name") != null &&
         !attributes.getValue("name").trim().equals("")) {
        setPDBName(attributes.getValue("name").trim());
      }
      if(attributes.getValue("sourceType") != null &&
         !attributes.getValue("sourceType").trim().equals("")) {
        setSourceType(attributes.getValue("sourceType").trim());
      }
      if(attributes.getValue("count") != null &&
         !attributes.getValue("count").trim().equals("")) {
        setCount(attributes.getValue("count").trim());
      }
      //if count is not available, then the count is treated as 1
      else if (attributes.getValue("name") != null &&
         !attributes.getValue("name").trim().equals("")){
        setCount("1");
      }
    }
  }

  @Override
public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData){
    // A fresh Credentials replaces any set earlier, including one built from a bean, and becomes
    // the handler that parses the PDBAdmin element.
    if(localName.equals("PDBAdmin")){
      pdbAdmin = new Credentials();
      return pdbAdmin;
    } else
      return null;
  }

  @Override
public void endChild(String uri, String localName, String name, String chData){
    //a leaf node
  }

  public void setPDBName(String pdbName) {
    this.pdbName = pdbName;
  }

  public String getPDBName() {
    return this.pdbName;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }

  public String getSourceType() {
    return sourceType;
  }

  public void setCount(String count) {
    this.count = count;
  }

  public String getCount() {
    return count;
  }

  public void setPDBAdmin(Credentials pdbAdmin) {
    this.pdbAdmin = pdbAdmin;
  }

  public Credentials getPDBAdmin() {
    return pdbAdmin;
  }
  public void setCreatePDBType(int createPDBType) {
    this.createPDBType = createPDBType;
  }

  public int getCreatePDBType() {
    return createPDBType;
  }
  
  public int getTotalNewDFRequired () {
    return newDFRequired;
  }
  
  public void setTotalNewDFRequired (int dfReq) {
    newDFRequired = dfReq;
  }
  
} //PDBInfo
