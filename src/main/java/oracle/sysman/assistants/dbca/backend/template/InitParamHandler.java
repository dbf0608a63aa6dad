/*
 * Writes the host's init parameter settings as an InitParamAttributes XML element and reads them
 * back from a template through SAX-style callbacks. When writing, initHandler fills two tag lists
 * from the host's InitParamAttributes. createElement then turns the first list into initParam
 * attribute elements and the second into MiscParams child elements, and adds an SPfile element.
 * When reading, startElement copies each initParam's name, value, unit and optional instance into
 * the matching DBParameter, characters collects element text into a shared buffer, and endElement
 * stores that text in the matching field. Closing MiscParams then recomputes memory, choosing
 * either memory_target or an sga_target/pga_aggregate_target split.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * 
 * 
 * The Schema looks like
 * 
 * <InitParamAttributes>
 * 	<InitParams>
 * 		<initParam name = "memory_target" value = "100" unit = "2"/>
 * 		<initParam name = "memory_max_target" value = "120" unit = "2"/>
 * 		<initParam name = "sga_max_size" value = "200" unit = "2"/>
 * 	</InitParams>
 * 	<MiscParams>
 * 		<maxUserConn></maxUserConn>
 *		<percentageMemTOSGA></percentageMemTOSGA>
 *		<customSGA></customSGA>
 *		<databaseType></databaseType>
 *		<archiveLogMode></archiveLogMode>
 *		<characterSet></characterSet>
 *		<nationalCharacterSet></nationalCharacterSet>
 *		<initParamFileName></initParamFileName>
 *		<dataVaultEnabled></dataVaultEnabled>
 *  </MiscParams>
 * 	<SPfile useSPFile = "">...</SPfile>
 * </InitParamAttributes>
 * 
 *
 */
public class InitParamHandler extends ElementHandler
{
	// Tags used for the SPfile element.
	public static final String SPFILEPARAMS             = "SPfile";
	public static final String USE_SPFILE               = "useSPFile";
	
	public static final String INITPARAMS                  = "InitParams";
	public static final String MISCPARAMS               = "MiscParams";
	public static final String INITPARAM                  = "initParam";
	public static final String MAXUSER_CONN               = "maxUserConn";
	public static final String PERCENTAGE_MEMTOSGA        = "percentageMemTOSGA";
	public static final String CUSTOM_SGA                 = "customSGA";
	public static final String DATABASE_TYPE              = "databaseType";
	public static final String ARCHIVELOG_MODE            = "archiveLogMode";
	public static final String CHARSET_SELECTED           = "characterSet";
	public static final String N_CHARSET_SELECTED         = "nationalCharacterSet";
	public static final String INITPARAM_FILENAME         = "initParamFileName";
	public static final String DV_ENABLED                 = "dataVaultEnabled";
	
	/**
	 * Parameters to write as initParam elements. initHandler appends to this list and nothing
	 * clears it, so each createElement call adds to what earlier calls added.
	 */
	private Vector tagList     = new Vector();
	private Vector miscTagList = new Vector();
	/**
	 * Text of the element being read. characters appends to it, and startElement and endElement
	 * both clear it when they finish.
	 */
	private StringBuffer   elemValue = new StringBuffer();
	private InitParamAttributes m_initAttributes;
    private CommonAttributes    m_commonAttributes;
    private boolean             m_bClone;
    /**
     * Read once from host mode 4096 at construction; it selects the instance-specific branch of
     * initHandler.
     */
    private boolean m_bInstanceMgmt;
    private Host    m_host;
    
	public InitParamHandler(Host host, boolean bClone)
	{
		m_initAttributes   = host.getInitParamAttributes();
		m_commonAttributes = host.getCommonAttributes();
        m_bClone    = bClone;
        m_host      = host;
        m_bInstanceMgmt = host.isModeSet(4096);
        // The DV flag is cleared here, so after reading it is true only if a dataVaultEnabled
        // element set it.
        m_initAttributes.setDVEnabled(false);
	}
	
	public InitParamHandler(Host host)
	{
		this(host, false);
	}
	
	/**
	 * Builds tagList and miscTagList from the current attributes; only parameters whose include
	 * flag is set are listed.
	 */
	private void initHandler()
	{
	    DBParameter dbParam = null;
	    DBParameter []sidParams = null;
	    
		if (m_initAttributes != null)
		{
		    // In instance management, only that instance's included parameters are written and
		    // MiscParams stays empty.
		    if (m_bInstanceMgmt)
		    {
		        // Include only the instance specific init.params for the particular instance.
		        String instanceName = m_commonAttributes.getOPSAttributes().getModifiedInstanceName();

                sidParams = m_initAttributes.getInstanceSpecificParams(instanceName);
                
                // Null entries in the returned array are skipped.
                for (int i=0; i < sidParams.length; i++)
                {
                    if (sidParams[i] != null && sidParams[i].isInclude())
                    {
                        tagList.addElement(new Tag(sidParams[i]));
                    }
                }
		    }
		    else // NON-instance management
		    {
				for (int i=0; i < m_initAttributes.getNumOfParams(); i++)
				{
					dbParam = m_initAttributes.getDBParameter(i);
					if (dbParam != null && dbParam.isInclude())
						tagList.addElement(new Tag(dbParam));
				}
				
				// Database type, connection limit, memory percentage and custom SGA flag are
				// written only when host mode 32 or 4 is set.
				if (m_host.isModeSet(32) || m_host.isModeSet(4))
				{
                    miscTagList.addElement(new Tag(DATABASE_TYPE, m_initAttributes.getDatabaseType()));
					miscTagList.addElement(new Tag(MAXUSER_CONN, m_initAttributes.m_maxUserConn));
					miscTagList.addElement(new Tag(PERCENTAGE_MEMTOSGA, m_initAttributes.m_percentageMemToSGA));
					miscTagList.addElement(new Tag(CUSTOM_SGA, m_initAttributes.m_bCustomSGA));
				}
				
				if (m_host.isModeSet(8))
				{
					miscTagList.addElement(new Tag(DV_ENABLED, m_host.getDBOptionAttributes().isOptionConfigured(StepID.DV)));
				}
				
				// Character sets are left out when cloning.
				if (! m_bClone)
				{
					miscTagList.addElement(new Tag(CHARSET_SELECTED, m_initAttributes.getCharacterSet()));
					miscTagList.addElement(new Tag(N_CHARSET_SELECTED, m_initAttributes.getNationalCharacterSet()));
				}
				
                // Archive log mode and init file name are written in every non-instance-management
                // case.
                miscTagList.addElement(new Tag(ARCHIVELOG_MODE, m_initAttributes.hasArchiveMode()));
				miscTagList.addElement(new Tag(INITPARAM_FILENAME, m_initAttributes.getInitFile()));
		    }
		}
	}
	
	/**
	 * Emits InitParams, MiscParams and SPfile under a new InitParamAttributes root, in that order,
	 * then appends the root to parent.
	 */
	public void createElement(XMLDocument doc, XMLElement parent)
	{
	    XMLElement root       = null;
	    XMLElement initParams = null;
	    XMLElement miscParams = null;
	    XMLElement spfile     = null;
		
		initHandler();
		
		root = (XMLElement) doc.createElement("InitParamAttributes");
		initParams = (XMLElement) doc.createElement(INITPARAMS);
		createAttributeElms(doc, initParams, tagList, INITPARAM);
		root.appendChild(initParams);
		
		miscParams = (XMLElement) doc.createElement(MISCPARAMS);
		createElements(doc, miscParams, miscTagList);
		
		root.appendChild(miscParams);
		spfile = (XMLElement) doc.createElement(SPFILEPARAMS);
		// useSPFile is written as the text of the boolean, e.g. "true", which startElement parses
		// back with Boolean.valueOf.
		createAttr(doc, spfile, USE_SPFILE, String.valueOf(this.m_initAttributes.useSPFile()));
		spfile.appendChild(doc.createTextNode(this.m_initAttributes.getSPFile()));
		root.appendChild(spfile);
		parent.appendChild(root);
	}

	public void startElement(String name, Attributes atts)
	{
	    String sidName = null;
	    String paramName = "";
		DBParameter dbParam = null,
		           templateDbParam = null;
		
		// Attributes are matched case-insensitively and in document order. templateDbParam is
		// created only when name is seen, so value and unit take effect only if name appears
		// before them.
		if (name.equalsIgnoreCase(INITPARAM))
		{
		    if (atts.getLength() != 0)
		    {
		        for (int i=0; i < atts.getLength(); i++)
                {
		            if (atts.getQName(i).equalsIgnoreCase("instance"))
		            {
		                sidName = atts.getValue(i);
		            }
		            else
		            {
		                if (atts.getQName(i).equalsIgnoreCase("name"))
    		            {
    		                paramName = atts.getValue(i);
    		                templateDbParam = new DBParameter(atts.getValue(i), "", true);
    		            }
    		            else if (atts.getQName(i).equalsIgnoreCase("value"))
    		            {
    		                if (templateDbParam != null)
    		            	    templateDbParam.setValue(atts.getValue(i));
    		            }
    		            else if (atts.getQName(i).equalsIgnoreCase("unit"))
    		            {
    		            	if (templateDbParam != null)
    		            		templateDbParam.setUnit(Tag.getInternalUnit(atts.getValue(i)));
    		            }
		            }
                }
	
		        // With an instance attribute, the parameter is looked up for that SID; if it is
		        // absent it is first added with an empty value so the second lookup can find it.
		        if (sidName != null)
                {
                	templateDbParam.setInstance(sidName);
                    dbParam = m_initAttributes.getDBParameter(sidName, paramName);
                    
                    Trace.out("1. sidName:" + sidName + " paramName:" + paramName + " dbParam=" + dbParam);
                    if (dbParam == null)
                    {
                        // Not found in the init param list, so add it for this instance.
                        m_initAttributes.addOPSParameter(sidName, paramName, "");
                        dbParam = m_initAttributes.getDBParameter(sidName, paramName);
                        Trace.out("2. sidName:" + sidName + " paramName:" + paramName + " dbParam=" + dbParam);
                    }
                }
                else
                {
                    // Without an instance, the global parameter is used; a name the attributes
                    // don't know returns below without changes.
                    dbParam = m_initAttributes.getDBParameter(paramName);
                }
		        
		        if (dbParam == null)
		            return;
		        
		        // The existing parameter's basic flag is carried onto the template copy before the
		        // template's attributes are copied in.
		        if (dbParam.isBasic())
		        {
		        	templateDbParam.setBasic(true);
		        }
		     
		        dbParam.copyAttributesFrom(templateDbParam);
		        
                if (paramName.equalsIgnoreCase("db_name"))
                	m_commonAttributes.setGDBName(m_commonAttributes.getGDBName());
                else if (paramName.equalsIgnoreCase("instance_name"))
                	m_commonAttributes.setSID(m_commonAttributes.getSID());
		    }
		}
		
		// Boolean.valueOf ignores case, so only "true" in any case reads as true; the SPfile text
		// itself is stored in endElement.
		if (name.equalsIgnoreCase(SPFILEPARAMS))
		{
			for (int i=0; i < atts.getLength(); i++)
			{
				if (atts.getQName(i).equalsIgnoreCase(USE_SPFILE))
					this.m_initAttributes.setUseSPFile(Boolean.valueOf(atts.getValue(i)));
			}
		}
		
		// Each element starts with an empty text buffer so earlier text is not carried into it.
		elemValue.setLength(0);
	}
	
    /**
     * @see ElementHandler#endElement(String)
     */
    public void endElement(String name)
	{
		// Numeric tags go through Integer.valueOf without trimming, so non-numeric or space-padded
		// text throws NumberFormatException.
		if (name.equalsIgnoreCase(MAXUSER_CONN))
			this.m_initAttributes.m_maxUserConn = Integer.valueOf(elemValue.toString()).intValue();
        else if (name.equalsIgnoreCase(PERCENTAGE_MEMTOSGA))
        	this.m_initAttributes.m_percentageMemToSGA = Integer.valueOf(elemValue.toString()).intValue();
		else if (name.equalsIgnoreCase(CUSTOM_SGA))
        	this.m_initAttributes.m_bCustomSGA = Boolean.valueOf(elemValue.toString()).booleanValue();
        else if (name.equalsIgnoreCase(DATABASE_TYPE))
        	this.m_initAttributes.setDatabaseType(elemValue.toString(), false);
		else if (name.equalsIgnoreCase(ARCHIVELOG_MODE))
        	this.m_initAttributes.setArchiveMode(Boolean.valueOf(elemValue.toString()));
		else if (name.equalsIgnoreCase(CHARSET_SELECTED))
        	this.m_initAttributes.setCharacterSet(elemValue.toString());
		else if (name.equalsIgnoreCase(N_CHARSET_SELECTED))
        	this.m_initAttributes.setNationalCharacterSet(elemValue.toString());
		else if (name.equalsIgnoreCase(INITPARAM_FILENAME))
			this.m_initAttributes.setInitFile(elemValue.toString());
        else if (name.equalsIgnoreCase(DV_ENABLED))
        	this.m_initAttributes.setDVEnabled(Boolean.valueOf(elemValue.toString()));
		else if (name.equalsIgnoreCase(SPFILEPARAMS))
        	this.m_initAttributes.setSPFile(elemValue.toString());
		else if (name.equalsIgnoreCase(MISCPARAMS))
        {
			// Closing MiscParams comes after all misc values are read, so command-line memory
			// options override the template here; a positive memory percentage replaces the stored
			// one.
			if (m_host.getCommandLineArguments().m_memPercentage > 0)
				m_initAttributes.m_percentageMemToSGA = m_host.getCommandLineArguments().m_memPercentage;
			
			// Either a memory percentage or a total memory on the command line turns off the
			// custom SGA flag and takes the database type from the command line.
			if ((m_host.getCommandLineArguments().m_memPercentage > 0) || (m_host.getCommandLineArguments().getTotalMemory() > 0))
			{
				m_initAttributes.m_bCustomSGA = false;
				
				// Set DatabaseType too.
				m_initAttributes.setDatabaseType(m_host.getCommandLineArguments().m_databaseType, false);
			}
				
			Trace.out("CustomSGA flag: " + m_initAttributes.m_bCustomSGA);
			Trace.out("Database Type: " + m_initAttributes.getDatabaseType());
			Trace.out("Mem Percentage: " + m_initAttributes.m_percentageMemToSGA);
			
			DBParameter dbParam = m_initAttributes.getDBParameter("memory_target");
			long memory = 0;
			
	    	// Memory is recomputed when the SGA is not custom, or when memory_target is included
	    	// with a positive size, unless host mode 4 is set.
	    	if ((! m_initAttributes.m_bCustomSGA || (dbParam.isInclude() && dbParam.getValueInMB() > 0))
	    			&& (! m_host.isModeSet(4)))
	    	{
				// The OS figure is divided by 1024 and used as MB from here on.
				long physicalMemoryMB = OsUtilsBase.getOsUtils().getTotalPhysicalMemory()/1024;
				
	    		// A command-line total below physical memory is used and sets the percentage, e.g.
	    		// 2048 MB on an 8192 MB host gives 2048*100/8192 = 25.
	    		if (m_host.getCommandLineArguments().getTotalMemory() > 0 && m_host.getCommandLineArguments().getTotalMemory() < physicalMemoryMB)
	    		{
	    			memory = m_host.getCommandLineArguments().getTotalMemory();
	    			m_initAttributes.m_percentageMemToSGA = (int)((memory * 100)/physicalMemoryMB);
	    		}
	    		else
	    		{
					// Otherwise, a custom SGA with memory_target included uses that size. In every
					// other case memory is the stored percentage of physical memory, e.g. 40% of
					// 8192 MB gives 3276 MB after integer division.
					if (m_initAttributes.m_bCustomSGA && m_initAttributes.getDBParameter("memory_target").isInclude())
					{
						memory = m_initAttributes.getDBParameter("memory_target").getValueInMB();
		    			m_initAttributes.m_percentageMemToSGA = (int)((memory * 100)/physicalMemoryMB);
					}
					else
						memory = physicalMemoryMB * m_initAttributes.m_percentageMemToSGA/100;
	    		}
				
				Trace.out("Total memory MB: " + memory);
		    	Trace.out("Physical memory MB: " + physicalMemoryMB);
		    	
				// Memory is raised to MemoryCalculator's minimum target, which is converted to MB
				// by dividing twice by 1024, and the percentage is recomputed from it.
				if (memory < (MemoryCalculator.getMinMemoryTarget(m_host.isOPS())/1024/1024))
				{
		    		memory = (MemoryCalculator.getMinMemoryTarget(m_host.isOPS())/1024/1024);
		    		m_initAttributes.m_percentageMemToSGA = (int)((memory * 100)/physicalMemoryMB);
		    		Trace.out("Adjusted total memory MB: " + memory);
				}
		    		
		    	boolean bUseUnified = false;
		    	
		    	// Unified memory is chosen only when memory_target is included, unified memory is
		    	// feasible for the host and physical memory is at most 4096 MB.
		    	if (!dbParam.isInclude())
		    		bUseUnified = false;
		    	else if (MemoryCalculator.isUnifiedMemoryFeasible(m_host) && physicalMemoryMB <= (4 * 1024))
		    		bUseUnified = true;
		    		
    	    	// On Linux, free space in /dev/shm (converted from KB to MB) must cover the memory
    	    	// total; otherwise the sga_target split is used.
    	    	if (bUseUnified && OsUtilsBase.isLinux())
    	    	{
    	    		long shmDevSize = OsUtilsBase.getOsUtils().getFreeDiskSpaceInKB("/dev/shm")/1024;
    	    		
    	    		Trace.out("/dev/shm size in MB: " + shmDevSize);
    	    		
    	    		if (shmDevSize < memory)
    	    		{
    	    			Trace.out("Not enough free space in /dev/shm. defaulting to SGA_TARGET");
    	    			bUseUnified = false;
    	    		}    	    			
    	    	}
		
		    	MemParams memParam = null;

    			Trace.out("bUseUnified " + bUseUnified);
    			
    	    	// Automatic memory management on the command line keeps memory_target whenever
    	    	// unified memory is feasible for the host, even if the size or /dev/shm checks
    	    	// turned bUseUnified off.
    	    	if ( (m_host.getCommandLineArguments().isAutomaticMemoryManagement() && MemoryCalculator.isUnifiedMemoryFeasible(m_host)) || bUseUnified)
    	    	{
    	    		// Automatic memory management asked for on the command line keeps memory_target
    	    		// even when unified memory is not feasible.
    	    		if (! bUseUnified)
    	    		{
 	    			   Trace.out("WARNING : Unified memory not feasible, still using memory target as it is specified in command line.");
    	    		}
    	    		dbParam.setValue(memory);
    	    		dbParam.setUnit(StorageEntity.MBYTES.intValue());
    	    	}
    	    	else
    	    	{
    	    		// Fall back to sga_target and pga_aggregate_target.
				   dbParam.setInclude(false);
				   // Database type maps to 1 for MULTIPURPOSE, 2 for DATA_WAREHOUSING and 0
				   // otherwise, compared case-insensitively.
				   int dbType = 0;
				
				   if (m_initAttributes.getDatabaseType().equalsIgnoreCase("MULTIPURPOSE"))
				  		dbType = 1;
				   else if (m_initAttributes.getDatabaseType().equalsIgnoreCase("DATA_WAREHOUSING"))
				  		dbType = 2;
				
				   // The split depends on whether dispatchers is included, whether the current
				   // template is a clone, and whether the JSERVER option is selected.
				   boolean bMTS  = m_host.getInitParamAttributes().getDBParameter("dispatchers").isInclude();
				   boolean bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
				   boolean bJVM  = m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);
				   
				   // calculateMemory is given bytes, so MB is scaled up here; its sga and pga
				   // results are scaled back to MB below.
				   memory = memory*1024*1024;
				
					memParam = MemoryCalculator.calculateMemory(memory, dbType, bMTS, bSeed, bJVM, false);
					
					dbParam = m_initAttributes.getDBParameter("sga_target");
					dbParam.setValue(memParam.sga/1024/1024);
	    	   		dbParam.setUnit(StorageEntity.MBYTES.intValue());
	    	   
	    	   		dbParam = m_initAttributes.getDBParameter("pga_aggregate_target");
	    			dbParam.setValue(memParam.pga/1024/1024);
	    			dbParam.setUnit(StorageEntity.MBYTES.intValue());
    	    	}

			}
	    }

		// Cleared here too, so this element's text does not leak into an enclosing element's
		// value, such as SPfile or MiscParams.
		elemValue.setLength(0);
	}

    /**
     * @see ElementHandler#characters(char[], int, int)
     */
    public void characters(char[] cbuf, int start, int len)
    {
    	// Text can arrive in several chunks per element, so it is appended rather than assigned.
    	elemValue.append(new String(cbuf, start, len));
    }
    
	/** 
	 * @see oracle.sysman.assistants.dbca.backend.template.ElementHandler#getAttributes()
	 */
	public Object getAttributes()
	{
		// Returns the host's own InitParamAttributes object, which reading updated in place.
		return m_initAttributes;
	}
}
