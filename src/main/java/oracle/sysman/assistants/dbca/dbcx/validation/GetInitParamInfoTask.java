/*
 * Produces one XML document rooted at GetInitParamInfo. It covers the default and supported
 * character sets, memory and kernel shared-memory figures, and every initialization parameter with
 * its value, category and help text. extractInformation writes these sections in a fixed order.
 * The parameter section goes through addExtendedListToXML, which builds the description-id map
 * before converting any parameter, because getDescription reads that map. resultXML is an instance
 * buffer that is never cleared, so repeated calls on one object append to the earlier output.
 */
package oracle.sysman.assistants.dbca.dbcx.validation;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.InformationTask;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.InitParamHelpMapping;
import oracle.sysman.assistants.util.attributes.InitParamMsgBundle;

public class GetInitParamInfoTask extends InformationTask
{
   private ConfigContext m_context;
   
   // information retrieved is stored in resultXML
   private StringBuffer resultXML = new StringBuffer(); 
  
  /**
   * Used both to look for the mount in the volume list and to measure free shared-memory space on
   * Linux.
   */
  public static final String SHMDEV_PATH = "/dev/shm";
  
   /**
    * Maps a lowercased parameter name to its help message id. initializeDescriptionIds fills it
    * and getDescription reads it.
    */
   private Hashtable m_initParamDescIDs  ;
   private InitParamMsgBundle m_descBundle;
   
  /**
   * On Linux the result is true only when /dev/shm appears among the mounted volumes. On AIX,
   * HP-UX, Solaris and Windows it is always true, and on any other OS it is false.
   */
  public static boolean isUnifiedMemoryFeasible()
  {
     boolean isDevShmFeasible = true;
     if (OsUtilsBase.isLinux())
     {
        // handing in case Linux and /dev/shm is not mounted.
        
        //if /dev/shm is NOT found it will be set to false , otherwise it will be set to ture 
         isDevShmFeasible = false;
       
        String[] volumes = OsUtilsBase.getOsUtils().getVolumeList();
           for (int i=0;i<volumes.length;i++)
           {
              String vol = volumes[i];
              // Drops one trailing slash so that "/dev/shm/" matches. The length test keeps the
              // root "/" unchanged.
              if (vol.length() > 1 && vol.endsWith("/"))
              vol = vol.substring(0,vol.length()-1);
              if (SHMDEV_PATH.equals(vol))
              {
                 isDevShmFeasible = true;
                 break;
              }
           
           }
         }
         return ((OsUtilsBase.isLinux() && isDevShmFeasible)
           || OsUtilsBase.isAIX()
           || OsUtilsBase.isHPUX()
           || OsUtilsBase.isSolaris()
           || OsUtilsBase.isWindows());
      } 
  

   /**
    * extractInformation  
    * Returns an XML description of the character sets, memory, kernel
    * settings and initialization parameters.
    */
   public String extractInformation(ConfigContext context)
   {    
       resultXML.append("<GetInitParamInfo>\n");
       m_context = context;
       InitParamAttributes attribs = new InitParamAttributes();
       OraDisplayLocaleInfo od =
               OraDisplayLocaleInfo.getInstance(Locale.getDefault());
        resultXML.append("<CharsetInfo>\n");
        String defaultCharSet = attribs.getDefaultCharset();
        String defaultNCharset = attribs.getDefaultNationalCharset();
        // Display names come from OraDisplayLocaleInfo in the JVM default locale. Only "&" is
        // escaped here, which keeps the attribute well formed for names such as "A & B".
        resultXML.append("<DefaultCharset id=\"").append(defaultCharSet)
               .append("\"")            
               .append(" description=\"")   
               .append(od.getDisplayCharacterSet(defaultCharSet).replaceAll("&", "&amp;"))
               .append("\"")            
               .append(" />"); 
        resultXML.append("<DefaultNCharset id=\"").append(defaultNCharset)
              .append("\"")            
              .append(" description=\"")   
              .append(od.getDisplayCharacterSet(defaultNCharset).replaceAll("&", "&amp;"))
              .append("\"")
              .append(" />");
        String[] nationalCharSet = attribs.getNationalCharacterSetList();      
        String[] charSets = attribs.getRecommendedCharacterSetList();
        resultXML.append("\n<SupportedCharSets>\n");

        for (int i=0; i<charSets.length; i++)
        {
           resultXML.append("<CharSet id=\"").append(charSets[i])
               .append("\"")
               .append(" description=\"")   
               .append(od.getDisplayCharacterSet(charSets[i]).replaceAll("&", "&amp;"))
               .append("\"")
               .append(" />");      
        }
        resultXML.append("\n</SupportedCharSets>\n");
        resultXML.append("<SupportedNCharSets>\n");
         for(int j=0; j<nationalCharSet.length; j++)
         {
            resultXML.append("<NCharSet id=\"").append(nationalCharSet[j])
               .append("\"")
               .append(" description=\"")   
               .append(od.getDisplayCharacterSet(nationalCharSet[j]).replaceAll("&", "&amp;"))
               .append("\"")
               .append("/>");  
         }
                  
        resultXML.append("</SupportedNCharSets>\n");  

        OsUtils utils = OsUtilsBase.getOsUtils();
        resultXML.append("</CharsetInfo>\n");
        // Integer division by 1024 gives the totalMemoryMB value, so 8388608 becomes 8192, and any
        // remainder is dropped.
        resultXML.append("<MemoryInfo ammFeasible=\"")
                                .append(isUnifiedMemoryFeasible())
                                .append("\" ")
                                .append("totalMemoryMB=\"")
                                .append(utils.getTotalPhysicalMemory()/1024)
                                .append("\"")
                                .append("/>");
        resultXML.append("<KernelInfo ");
	
        // The kernel value is parsed as a long and divided by 1048576, so 4294967296 becomes 4096.
        // A non-numeric value makes Long.parseLong throw NumberFormatException out of this method.
        if(utils.getKernelParam(OsUtilsBase.SHMMAX_NAME) != null)
        {
        
           String shmmaxVal = (utils.getKernelParam(OsUtilsBase.SHMMAX_NAME)).toString();
           long  shmmaxInt = Long.parseLong(shmmaxVal)/(1024*1024);
           resultXML.append("shmmax =\"" + shmmaxInt +"\"");
        }
        if(OsUtilsBase.isLinux())
        {
           // calculate free space in /dev/shm
           long shmfree  = 0;
           // Free space in /dev/shm is reported in MB, from KB divided by 1024. It is written only
           // on Linux.
           shmfree =  utils.getFreeDiskSpaceInKB(SHMDEV_PATH)/1024;
           resultXML.append(" shmfree=\"" + shmfree +"\"");
        }
	
	// The is64Bit attribute is always written, so KernelInfo has at least one attribute even when
	// the other two are absent.
	resultXML.append(" is64Bit=\"" + OsUtilsBase.is64Bit() +"\"");
        resultXML.append("/>");

        addExtendedListToXML(resultXML);
      
      resultXML.append("</GetInitParamInfo>");
      return resultXML.toString();
   }
   
   public String getInfoDescription()
   {
      return "InitParameter Information";
   }
   
   
   /**
    * initializeDescriptionIds must run before the loop, because convertDBParamTOXML calls
    * getDescription, which reads the map that call creates.
    */
   private void addExtendedListToXML(StringBuffer resultXML)
   {
    
      Iterator<DBParameter> itr  = getParameterList().iterator();
      initializeDescriptionIds();
      resultXML.append("\n<ParameterList>");
      resultXML.append("\n<Params>");

      while(itr.hasNext())
      {
        DBParameter param = itr.next();
        resultXML.append(convertDBParamTOXML(param));

      }
      resultXML.append("\n</Params>");
      resultXML.append("\n</ParameterList>");      
   }
   
   
   /**
    * Rebuilds the map on every call. Names are lowercased to match the lowercase lookup in
    * getDescription. If two rows share a name, the later row's id wins.
    */
   private void initializeDescriptionIds()
   {
      // create map of pname to description id
      m_initParamDescIDs = new Hashtable();
      m_descBundle = new InitParamMsgBundle();
      
      for(int i=0; i <InitParamHelpMapping.init_params_name_mapping.length; i++)
         m_initParamDescIDs.put(InitParamHelpMapping.init_params_name_mapping[i][0].toLowerCase(),
                                InitParamHelpMapping.init_params_name_mapping[i][1]);         
   }
   
   
   /**
    * Value and description go through GetTemplateInfo.escapeXml. A null value comes back as null
    * and is appended as the text "null". The name and category are written without escaping.
    */
   private StringBuffer convertDBParamTOXML(DBParameter param)
   {
      
      StringBuffer paramXML = new StringBuffer("\n<Param ");
      paramXML.append("name=\"")
              .append(param.getName())
              .append("\" ");
            
      paramXML.append("value=\"") 
              .append(GetTemplateInfo.escapeXml(param.getFullValue()))
              .append("\" "); 
            
      paramXML.append("isBasic=\"") 
              .append(String.valueOf(param.isBasic()))
              .append("\" "); 
		   paramXML.append("isIncluded=\"") 
              .append(String.valueOf(param.isInclude()))
              .append("\" ");        
              
              
      paramXML.append("category=\"") 
              .append(getCategory(param.getCategory()))
              .append("\" ");      
              
      paramXML.append("description=\"")
              .append(GetTemplateInfo.escapeXml(getDescription(param.getName())))
              .append("\" ");    
      paramXML.append("/>");
      return paramXML;
   }     
   
   
   /**
    * A category with no message in the bundle is written as an empty string.
    */
   private String getCategory(String paramCategory)
   {
      
      String category = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(paramCategory);
      
      if(category == null) 
         category = "";
         
      return category;
   }
   
   /**
    * The lookup ignores case because both the stored keys and this key are lowercased. A name with
    * no mapped id gets an empty description.
    */
   private String getDescription(String paramName)
   {
      String descID = (String)m_initParamDescIDs.get(paramName.toLowerCase());
      String m_descText;
      if(descID == null)
      {
         m_descText = "";   
      }
      else
      {
         m_descText  = m_descBundle.getMessage(descID);   
      }  // end else
      
      return m_descText;      
      
   }
  
  
   // process initially set list of parameters
   private Vector<DBParameter> getParameterList()
   {
           
      // The list starts with getBasicParameters in its order, followed by each indexed parameter
      // whose isBasic() is false. Basic parameters are therefore taken only from the basic list.
      InitParamAttributes initParams = new InitParamAttributes();
      Vector<DBParameter> parameterList = new Vector<DBParameter>();
     
      // start with basic parameters
      parameterList.addAll(initParams.getBasicParameters());

      for (int paramIdx = 0; paramIdx < initParams.getNumOfParams(); paramIdx++)
      {
         DBParameter dbParam = initParams.getDBParameter(paramIdx);
         if (! dbParam.isBasic())
            parameterList.add(dbParam);
      }
     return parameterList;                       
   }

   public static void main (String a[])
   {
   }
  
}
