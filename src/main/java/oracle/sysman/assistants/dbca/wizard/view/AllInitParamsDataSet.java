/*
 * Turns the host's init parameters into row vectors for a parameter table, keeping basic
 * parameters in one list and all non-basic ones in another. createHeaderArray runs first and sets
 * the static column indexes and header texts, using an extra leading instance column when the host
 * reports isOPS. The constructor builds every row in that same column order. updateDBParameter
 * writes an edit back to the InteractiveHost parameter and rebuilds the matching row in place.
 * Because the indexes are static, the most recent construction decides the layout that every
 * caller sees.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

public class AllInitParamsDataSet {

	/**
	 * These are column positions within a row vector. They are static, so each construction
	 * rewrites them and all instances share the latest layout.
	 */
	public static int PARAM_NAME = 0;
	public static int PARAM_VALUE = 1;
	public static int INCLUDED = 2;
	public static int ISBASIC = 3;
	public static int CATEGORY = 4;
	public static int INSTANCE = 5;

	protected InitParamAttributes    m_initParams;
	protected NullOneDDataSource m_rowDataSource;
	public boolean m_bModeBasic = true;
	protected Vector                 m_basicParams;
	public Vector<Vector<Object>>m_basicParamList;
	public Vector<Vector<Object>>m_advParams;
	private boolean                 m_isOPS = false;
	String[] m_column;

	public AllInitParamsDataSet(Host host) {
		m_initParams  = host.getInitParamAttributes();
		m_isOPS = host.isOPS();
		// The header layout is fixed first. Rows below follow the same order: optional instance,
		// name, value, included flag, basic flag, category.
		createHeaderArray(m_isOPS);
		m_basicParams = m_initParams.getBasicParameters();  

		//Now get all.
		m_advParams = new Vector<Vector<Object>>();
		Vector basicParam = m_initParams.getBasicParameters();
		DBParameter dbParam;
		Vector<Object> rowVector;
		Iterator it = basicParam.iterator();
		m_basicParamList = new Vector<Vector<Object>>();
		while (it.hasNext())
		{
			rowVector = new Vector<Object>();
			dbParam = (DBParameter) it.next();
			if(m_isOPS){
				if(dbParam.isInstanceSpecific()){
					// With isOPS, instance-specific parameters show their instance (null becomes
					// ""), and all others get an empty cell. This keeps every row as wide as the
					// header.
					String instance = dbParam.getInstance() == null ? "" : dbParam.getInstance();
					rowVector.add(instance);

				}
				else {
					rowVector.add("");
				}
			}
			rowVector.add(dbParam.getName());
			String val = dbParam.getStringValue();
			if(val == null) val = "";
			rowVector.add(val);
			rowVector.add(Boolean.valueOf(dbParam.isInclude()));
			rowVector.add(Boolean.valueOf(dbParam.isBasic()));
			// The category code becomes display text through the NLS category bundle; a missing
			// message becomes an empty string.
			String category = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(dbParam.getCategory());
			if(category == null) category = "";
			rowVector.add(category);
			m_basicParamList.add(rowVector);
		}
		// Walks every parameter by index and keeps only those whose isBasic is false.
		for (int paramIdx = 0; paramIdx < m_initParams.getNumOfParams(); paramIdx++)
		{
			dbParam = m_initParams.getDBParameter(paramIdx);
			if(!dbParam.isBasic()){
				rowVector = new Vector<Object>();
				if(m_isOPS){
					if(dbParam.isInstanceSpecific()){
						String instance = dbParam.getInstance() == null ? "" : dbParam.getInstance();
						rowVector.add(instance);
						
					}
					else {
						rowVector.add("");
					}
				}
				rowVector.add(dbParam.getName());
				rowVector.add(dbParam.getStringValue());
				rowVector.add(Boolean.valueOf(dbParam.isInclude()));
				rowVector.add(Boolean.valueOf(dbParam.isBasic()));
				String category = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(dbParam.getCategory());
				if(category == null) category = "";
				rowVector.add(category);
				m_advParams.add(rowVector);
			}
		}
	}
	/**
	 * The name cell is at index 1 when an instance column leads the row and at index 0 otherwise.
	 * For example, with isOPS the row ["", name, value, ...] yields name.
	 */
	String getParamName(Vector<Object> rowVector) {
		if(m_isOPS)
			return rowVector.get(1).toString();
		else
			return rowVector.get(0).toString();
	}
	/**
	 * Applies the value and include flag to the parameter held by the InteractiveHost singleton.
	 * It then chooses the basic or advanced list by isBasic and rebuilds, in constructor column
	 * order, the first row whose name matches ignoring case. If no row matches, only the backend
	 * parameter changes.
	 */
	public void updateDBParameter(String paramName, String value,
			boolean isInclude)
	{
		Host host = InteractiveHost.getInstance();
		DBParameter dbParam = host.getInitParamAttributes().getDBParameter(paramName);
		dbParam.setValue(value, isInclude);
		Vector<Vector<Object>> paramList = dbParam.isBasic() ? m_basicParamList : m_advParams;
		for (Vector<Object> paramValues : paramList)
		{
			if (!paramValues.elementAt(PARAM_NAME).toString().equalsIgnoreCase(paramName))
				continue;
			paramValues.clear();
			if(m_isOPS){		    
				if(dbParam.isInstanceSpecific())
					paramValues.add(dbParam.getInstance());
				else
					paramValues.add("");
			}
			paramValues.add(dbParam.getName());
			paramValues.add(value);
			paramValues.add(Boolean.valueOf(isInclude));
			paramValues.add(Boolean.valueOf(dbParam.isBasic()));
			String category = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(dbParam.getCategory());
			if(category == null) category = "";
			paramValues.add(category);
			break;
		}
	}
	/**
	 * With bOPS the instance column comes first: INSTANCE 0, PARAM_NAME 1 up to CATEGORY 5, with
	 * six headers. Without it, PARAM_NAME 0 up to CATEGORY 4 use five headers, and INSTANCE is set
	 * to 5, which has no header slot.
	 */
	protected void createHeaderArray(boolean bOPS) {

		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		if(bOPS) {
			INSTANCE   = 0;  
			PARAM_NAME = INSTANCE + 1;     
			PARAM_VALUE= PARAM_NAME + 1;   
			INCLUDED   = PARAM_VALUE + 1;  
			ISBASIC    = INCLUDED + 1;     
			CATEGORY   = ISBASIC + 1;      
			m_column = new String[6];
			m_column[INSTANCE] = rbundle.getString("INIT_PARAMS_INSTANCE_LABEL");
		}
		else {
			PARAM_NAME = 0;     
			PARAM_VALUE= PARAM_NAME + 1;   
			INCLUDED   = PARAM_VALUE + 1;  
			ISBASIC    = INCLUDED + 1;     
			CATEGORY   = ISBASIC + 1;   
			INSTANCE   = CATEGORY + 1;
			m_column = new String[5];
		}

		m_column[PARAM_NAME] = rbundle.getString("INIT_PARAMS_NAME_LABEL");
		m_column[PARAM_VALUE] = rbundle.getString("INIT_PARAMS_VALUE_LABEL");
		m_column[INCLUDED] = rbundle.getString("INIT_PARAMS_INCLUDED_YN_LABEL");
		m_column[ISBASIC] = rbundle.getString("INIT_PARAMS_ISBASIC_LABEL"); //hide this if user selects not use the basic+
		m_column[CATEGORY] = rbundle.getString("INIT_PARAMS_CATEGORY_LABEL");
	}

	/**
	 * Method to get the column names array
	 * @return String[] coulmn names array
	 */
	public String[] getColumnNames() {
		// Returns the live header array, so changes a caller makes to it show up in this data
		// set's headers.
		return m_column;						 
	}

	/**
	 * 
	 * @return int column count(array length of the header array)
	 */
	public int getColumnCount() {
		return m_column.length;
	}

	/**
	 * Returns a column name fot the supplied index
	 * @param col int column index
	 * @return String column name
	 */
	public String getColumnName(int col) {
		return m_column[col];
	}
	/**
	 * Returns a column index for the supplied columnName
	 * @param columnName String
	 * @return int column index
	 */
	public int getColumnIndex(String columnName) {
		// Uses an exact, case-sensitive match. The loop does not stop early, so the last matching
		// index wins; -1 means no header matched.
		int retVal=-1;
		for (int i = 0; i < m_column.length; i++) {
			if (m_column[i].equals(columnName)) {
				retVal = i;
			}
		}
		return retVal;
	}

}
