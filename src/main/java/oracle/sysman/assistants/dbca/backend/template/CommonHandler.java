/*
 * Writes the host's database option choices into a CommonAttributes element and reads them back
 * through SAX callbacks. createElement emits one option element per step in a fixed list, plus one
 * step that is added only on Windows. Each option element carries its selection flag and, when the
 * step needs a tablespace and one is named, a nested tablespace element. startElement records each
 * parsed option's selection and keeps its step in m_currentStepID, so a tablespace element is
 * credited to the option that precedes it. All state read or written belongs to objects taken from
 * the Host.
 */
package oracle.sysman.assistants.dbca.backend.template;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class CommonHandler extends ElementHandler
{
	public final static String OPTION = "option";
	public final static String OPTION_TABLESPACE = "tablespace";
	
	/**
	 * Holds character data for the current element; it is emptied at every start and end tag, so
	 * text never spans two elements.
	 */
	private StringBuffer elemValue = new StringBuffer();
	private CommonAttributes m_commonAttr;
	private DBOptionAttributes m_dbOptionAttr;
	private StepManager m_stepManager;
	private StepID m_currentStepID;
	private Host m_host;
	private DatabaseStorageAttributes m_dbStorageAttr;

	/**
	 * Takes the shared attribute objects and step manager from the host once; parsing later writes
	 * straight into these host-owned objects.
	 */
	public CommonHandler(Host host)
	{
		m_host = host;
		m_commonAttr = host.getCommonAttributes();
		m_dbOptionAttr = host.getDBOptionAttributes();
		m_dbStorageAttr = host.getDBStorageAtributes();
		m_stepManager = host.getStepManager();
	}

	public void createElement(XMLDocument doc, XMLElement parent)
	{
		XMLElement root = (XMLElement) doc.createElement("CommonAttributes");
		
		// Without common attributes or a step manager, an empty CommonAttributes element is still
		// appended to the parent.
		if (m_commonAttr != null && m_stepManager != null)
		{
			//call createOptionElem to create subelement for each step
			//In the future, if another step is create, it should be added here.
			createOptionElem(doc, root, StepID.OMS, StepID.OMS.toString());
			createOptionElem(doc, root, StepID.JSERVER,
					StepID.JSERVER.toString());
			createOptionElem(doc, root, StepID.SPATIAL,
					StepID.SPATIAL.toString());
			createOptionElem(doc, root, StepID.IMEDIA,
					StepID.IMEDIA.toString());
			createOptionElem(doc, root, StepID.XDB_PROTOCOLS,
					StepID.XDB_PROTOCOLS.toString());
			createOptionElem(doc, root, StepID.ORACLE_TEXT,
					StepID.ORACLE_TEXT.toString());
			createOptionElem(doc, root, StepID.SAMPLE_SCHEMA,
					StepID.SAMPLE_SCHEMA.toString());
			createOptionElem(doc, root, StepID.CWMLITE, StepID.CWMLITE
					.toString());
			createOptionElem(doc, root, StepID.APEX, StepID.APEX.toString());
			createOptionElem(doc, root, StepID.DV, StepID.DV.toString());
			// The .NET extensions option is written only when running on Windows.
			if (OsUtilsBase.isWindows())
			{
				createOptionElem(doc, root, StepID.NET_EXTENSIONS,
						StepID.NET_EXTENSIONS.toString());
			}
		}
		parent.appendChild(root);
		return;
	}
	
	//call this function to create a option element.
	private void createOptionElem(XMLDocument doc, XMLElement root, StepID stepID, String optionName)
	{
		XMLElement optionElem = (XMLElement) doc.createElement(OPTION);
		// The cast assumes every step listed in createElement maps to a DBOptionStep.
		DBOptionStep option = (DBOptionStep) m_stepManager.getOption(stepID);
		
		//create tag		
		Tag[] tag = new Tag[1];
		//create tag according to option name
		if (stepID.equals(StepID.XDB_PROTOCOLS))
		{
			// XML DB protocols is always written as selected, whatever the option attributes hold.
			tag[0] = new Tag (optionName, true);
		}
		else
			tag[0] = new Tag (optionName, m_dbOptionAttr.isOptionSelected(stepID));
		
		setAttribute(doc, optionElem, tag);

		if (option.needsTablespace()) //if steps needs tablespace
		{
			/*call the getoptionTablespaceName and get tablespaceName for current step
			 * Create subelement for tablespaceName:
			 * FEATURE IMPACT: If other steps need tablespace, should get the tablespace name and add here.
			 */
			String tablespaceName = null;
			// A tablespace child appears only when the step needs one and the storage attributes
			// name it; a step with no stored name yields a bare option element.
			tablespaceName = m_dbStorageAttr.getOptionTablespaceName(stepID);
			if(tablespaceName != null)
			{
				XMLElement tablespace = (XMLElement)doc.createElement(OPTION_TABLESPACE);
				createAttr(doc, tablespace, "id", tablespaceName);
				optionElem.appendChild(tablespace);
			}
		}
		root.appendChild(optionElem);
		return;
	}
	
	@Override
	public void startElement(String name, Attributes atts)
	{
		if (name.equalsIgnoreCase(OPTION_TABLESPACE))
		{
			// Only the first attribute is examined and it must be named id; the tablespace goes to
			// the step of the latest option element, so it must follow that element.
			if ("id".equalsIgnoreCase(atts.getQName(0)))
			{
				if(m_currentStepID != null)
				{	
					m_dbStorageAttr.setOptionTablespace(m_currentStepID, atts.getValue(0));
				}
			}
		}
		else if (name.equalsIgnoreCase(OPTION))
		{
			String optionName;
			boolean selected;
			// Attributes are read by position: the first is the option name, the second the flag;
			// Boolean.valueOf turns anything but a case-insensitive "true" into false.
			optionName = atts.getValue(0);
			selected = (Boolean.valueOf(atts.getValue(1))).booleanValue();
			StepID stepID = StepID.getStepID(optionName);
			if (stepID == null)
			{
				// An unknown option name is traced and skipped, leaving m_currentStepID at the
				// previous step.
				Trace.out("DBOptionStep not found: "+optionName);
				return;
			}
			else
			{
				// Feasibility is checked against the Oracle home object; for an infeasible option,
				// selected="true" in the template is still recorded as false.
				DatabaseOption option = m_stepManager.getOption(stepID);
				//if one option is not feasible, setting option to false and throws no error
				if (option.feasible(m_commonAttr.getOracleHomeObject()))
				{
					m_dbOptionAttr.setOptionSelected(selected, stepID);  
				}
				else
					m_dbOptionAttr.setOptionSelected(false, stepID); 
			}
			m_currentStepID = stepID;
		}
		elemValue.setLength(0);
	}
	
	@Override
	public void endElement(String name)
	{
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
		// Parsed selections and tablespaces land in the option and storage attribute objects, not
		// in the object returned here.
		return m_commonAttr;
	}
}
