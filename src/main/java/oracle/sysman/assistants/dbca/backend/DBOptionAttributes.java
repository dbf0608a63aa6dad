/*
 * Holds per-option flags for database options, keyed by step ID, in three parallel tables
 * (selected, cfg-selected, configured). It also holds custom scripts to run, per-ID lists of
 * ignorable errors and tablespace names. initOptions must run before any other option method,
 * since the three tables stay null until it builds them with every option set to false. Selection
 * can be changed one ID at a time or recursively through an option's dependents or dependees, and
 * getSelectedOptionIds reads the selection back. Two static helpers convert between a
 * comma-separated error string and a Vector.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

public class DBOptionAttributes
{

  private Hashtable m_options;

  private Hashtable m_cfgOptions;

  private Hashtable m_configuredOptions;

  private boolean m_isModified = false;

  private Vector m_customScripts = new Vector(0);
  private boolean m_bCustScripts;

  private Hashtable m_ignorableErrors = new Hashtable(5);

  private String[] m_tbsNames;

  public void initOptions(DatabaseOption[] allOptions)
  {
    // Capacity is the option count plus two with load factor 1.0, so the threshold stays above the
    // number of entries and the table never rehashes while holding all options; calling this again
    // discards every earlier flag.
    m_options = new Hashtable(allOptions.length + 2, (float)1.0);
    m_cfgOptions = new Hashtable(allOptions.length + 2, (float)1.0);
    m_configuredOptions = new Hashtable(allOptions.length + 2, (float)1.0);
    // put all options
    for (int i = 0; i < allOptions.length; i++)
    {
      m_options.put(allOptions[i].getID(), new Boolean(false));
      m_cfgOptions.put(allOptions[i].getID(), new Boolean(false));
      m_configuredOptions.put(allOptions[i].getID(), new Boolean(false));
    }
  }

  public StepID[] getSelectedOptionIds()
  {
    Vector selOptions = new Vector();
    // The result follows the order of StepManager.getAllOptionIDs, and an ID absent from m_options
    // counts as unselected.
    StepID[] options = StepManager.getAllOptionIDs();
    for (int i = 0; i < options.length; i++)
    {
      StepID id  = options[i];
      if(isOptionSelected(id))
      {
        selOptions.addElement(id);
      }
    }
    StepID[] ids = new StepID[selOptions.size()];
    for(int i=0; i<ids.length; i++)
    {
      ids[i] = (StepID)selOptions.elementAt(i);
    }
    return ids;
  }

  public boolean isOptionSelected(StepID id)
  {
    Boolean sel = (Boolean)m_options.get(id);

    // An ID never passed to initOptions or a setter reads as false, here and in the two lookups
    // below.
    if (sel != null)
      return sel.booleanValue();
    else
      return false;
  }

  public boolean isCfgOptionSelected(StepID id)
  {
    Boolean sel = (Boolean)m_cfgOptions.get(id);

    if (sel != null)
      return sel.booleanValue();
    else
      return false;
  }

  public boolean isOptionConfigured(StepID id)
  {
    Boolean sel = (Boolean)m_configuredOptions.get(id);

    if (sel != null)
      return sel.booleanValue();
    else
      return false;
  }

  public void setOptionSelected(boolean bsel, StepID id)
  {
    m_options.put(id, new Boolean(bsel));
  }

  public void setOptionSelectedWithDependents(boolean bsel, StepID id, Host host)
  {
    DatabaseOption option = host.getStepManager().getOption(id);
    // Selecting first selects every dependent recursively, while deselecting first deselects every
    // dependee, and the option itself is set last; for example, if A lists dependent B and B lists
    // dependent C, selecting A sets C, then B, then A.
    StepID[] stepIds = (bsel ? option.getDependents() : option.getDependees());

    Trace.out(" setting option " + option.getName() + " " + bsel);
    for(StepID depStepId : stepIds)
    {
      setOptionSelectedWithDependents(bsel, depStepId, host);
    }
    // finally put the option
    m_options.put(id, new Boolean(bsel));
  }

  public void setCfgOptionSelected(boolean bsel, StepID id)
  {
    m_cfgOptions.put(id, new Boolean(bsel));
  }

  public void setOptionConfigured(boolean bsel, StepID id)
  {
    m_configuredOptions.put(id, new Boolean(bsel));
  }

  public boolean isModified()
  {
    return m_isModified;
  }

  public void setModified(boolean isModified)
  {
    m_isModified = isModified;
  }

  public boolean runCustomScripts()
  {
    return m_bCustScripts;
  }

  public void setRunCustomScripts(boolean bRun)
  {
    m_bCustScripts = bRun;
  }

  public Vector getCustomScripts()
  {
    return m_customScripts;
  }

  public void addCustomScript(String script)
  {
    m_customScripts.addElement(script);
  }

  public void setIgnorableErrors(String id, Vector errors)
  {
    m_ignorableErrors.put(id, errors);
  }

  /**
   * Returns the stored Vector itself, so a caller's changes show in later reads; an unknown id
   * gets a fresh empty Vector that is not stored.
   */
  public Vector  getIgnorableErrors(String id)
  {
    Vector retVec;

    if(m_ignorableErrors.get(id) != null)
    {
      retVec = (Vector) m_ignorableErrors.get(id);
    }
    else
    {
      retVec = new Vector(0);
    }
    return retVec ;
  }

  /**
   * StringTokenizer skips empty fields and each token is trimmed, so "a, b,,c" yields [a, b, c].
   */
  public static Vector tokenizeErrorString(String errorStr)
  {
    StringTokenizer st = new StringTokenizer(errorStr, ",");

    Vector errors = new Vector(st.countTokens());

    int i = 0;
    while (st.hasMoreTokens())
    {
      errors.addElement(st.nextToken().trim());
      i++;
    }
    return errors;
  }

  /**
   * Items are joined with a newline and comma, so [a, b] becomes "a\n,b", which
   * tokenizeErrorString turns back into [a, b] because trim drops the newline; an empty Vector
   * gives an empty string.
   */
  public static String deTokenizeErrors(Vector errors)
  {
    StringBuffer errBuf = new StringBuffer();
    for (int i = 0; i < errors.size(); i++)
    {
      if(i==0)
      {
        errBuf.append((String) errors.elementAt(i));
      }
      else
      {
        errBuf.append("\n," + (String) errors.elementAt(i));
      }
    }
    return errBuf.toString();
  }

  public void setTablespaceNames(String[] tbsNames)
  {
    m_tbsNames = tbsNames;
  }

  public String[] getTablespaceNames()
  {
    return m_tbsNames;
  }

  /**
   * Empties only the selection table, so isOptionSelected then returns false for every ID, while
   * cfg and configured flags, scripts and errors keep their values.
   */
  public void clear()
  {
    m_options.clear();
  }
}
