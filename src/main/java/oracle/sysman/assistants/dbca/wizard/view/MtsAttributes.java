/*
 * Holds the editable shared-server settings of a database and moves them between public fields and
 * the Host's InitParamAttributes. The constructor calls load, which takes dispatcher entry 0,
 * keeps only its text before the first comma, parses its parenthesized NAME=value pairs and fills
 * each value with a paired "incl" flag, using -1 for a missing number. It also reads
 * max_dispatchers, shared_servers and max_shared_servers. Callers change the public fields, then
 * save rebuilds the first dispatcher entry from them, keeps the other entries, prepends entry 1
 * when it is non-empty and writes the parameters back.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

public class MtsAttributes {

    /**
     * Every load and save goes through this Host's InitParamAttributes, so changes made there
     * after construction are picked up by the next load or save.
     */
    private Host m_host;

    public String m_protocol;

    /**
     * Each incl flag is paired with the value below it, and load sets the flag to false exactly
     * when the parsed number is -1.
     */
    public boolean m_inclNumDispatchers;
    public int m_numDispatchers;

    public boolean m_inclMaxConnPerDispatcher;
    public int m_maxConnPerDispatcher;

    public boolean m_inclMaxDispatchers;
    public int m_maxDispatchers;

    public boolean m_inclServers;
    public int m_servers;

    public boolean m_inclMaxServers;
    public int m_maxServers;

    /**
     * Holds a displayed resource-bundle label, not the keyword written out, and getMultiplexing
     * maps it back to ON, IN, OUT or OFF.
     */
    public String m_multiplexing;

    /**
     * Derived in load and checked in constructMtsDispatchersEntry together with the in and out
     * flags.
     */
    public boolean m_connectionPool;
    public int m_tickSeconds;

    public boolean m_inclInConnTimeoutTicks;
    public int m_inConnTimeoutTicks;

    public boolean m_inclOutConnTimeoutTicks;
    public int m_outConnTimeoutTicks;

    public boolean m_inclSessions;
    public int m_sessions;

    public boolean m_inclService;
    public String m_serviceName;

    public boolean m_inclListeners;

    /**
     * Null when listeners are not included. When they are, the array is handed to the init params
     * on every save.
     */
    public String[] m_listeners;

    /**
     * Loading at construction means the fields reflect the init params immediately, so the host
     * must already provide init params and a dispatcher entry 0.
     */
    public MtsAttributes(Host host) {
        m_host = host;
        load();
    }

    public Host getHost() {
        return m_host;
    }

    /**
     * Load mts parameters
     *
     */
    public void load() {
        String mtsDispEntry = null;
        int idx = -1;
        Hashtable mtsDispatcherParams = null;
        InitParamAttributes initParams = m_host.getInitParamAttributes();
        DBParameter param = null;

        // Select first DISPATCHERS parameter
        mtsDispEntry = initParams.getMtsDispatcherEntry((short) 0);
        // Keep only the first entry
        idx = mtsDispEntry.indexOf(",");
        // Only the first comma-separated entry is parsed. For example, "(PROTOCOL=TCP)(DIS=2),
        // (PROTOCOL=IPC)" becomes "(PROTOCOL=TCP)(DIS=2)".
        if (idx != -1) {
            mtsDispEntry = mtsDispEntry.substring(0, idx).trim();
        }
        // Parse: mtsDispEntry
        mtsDispatcherParams = parse(mtsDispEntry);
        // parse returns null for malformed or pair-less text. The empty table used instead makes
        // every lookup below yield "" or -1.
        if (mtsDispatcherParams == null) {
            mtsDispatcherParams = new Hashtable();
        }

        // MTS Protocol
        m_protocol = getValue("mts_protocol", mtsDispatcherParams);

        // Number of dispatchers
        m_numDispatchers = getIntValue("mts_num_dispatchers", mtsDispatcherParams);
        if (m_numDispatchers == -1) {
            m_inclNumDispatchers = false;
        } else {
            m_inclNumDispatchers = true;
        }

        // Connections per dispatcher
        m_maxConnPerDispatcher = getIntValue("mts_max_conn_per_dispatcher", mtsDispatcherParams);
        if (m_maxConnPerDispatcher == -1) {
            m_inclMaxConnPerDispatcher = false;
        } else {
            m_inclMaxConnPerDispatcher = true;
        }

        // Multiplexing
        m_multiplexing = getValue("mts_multiplexing", mtsDispatcherParams);
        // A missing MUL pair is stored as the "off" label, so constructMtsDispatchersEntry writes
        // no mul pair for it.
        if (m_multiplexing.equals("")) {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            m_multiplexing = rbundle.getString("CONN_POOL_OFF_LABEL");
        }

        // Ticks
        m_tickSeconds = getIntValue("mts_tick_seconds", mtsDispatcherParams);

        // Connection pool
        String connectionPool = getValue("mts_connection_pool", mtsDispatcherParams).toUpperCase();
        // The value is upper-cased first, so "off", "Off" and "OFF" all land here with both
        // directions excluded.
        if (connectionPool.equals("") || connectionPool.equals("OFF") || connectionPool.equals("NO") || connectionPool.equals("FALSE")) {
            m_inConnTimeoutTicks = -1;
            m_outConnTimeoutTicks = -1;
            m_inclInConnTimeoutTicks = false;
            m_inclOutConnTimeoutTicks = false;
        } else if (connectionPool.equals("ON") || connectionPool.equals("YES") || connectionPool.equals("TRUE") || connectionPool.equals("BOTH")) {
            m_inConnTimeoutTicks = -1;
            m_outConnTimeoutTicks = -1;
            m_inclInConnTimeoutTicks = true;
            m_inclOutConnTimeoutTicks = true;
        } else {
            // Any other value is treated as a nested pair list. For example,
            // "(POOL=(IN=10)(OUT=20))" yields the value "(IN=10)(OUT=20)", and this branch then
            // sets in ticks 10 and out ticks 20 with both flags true.
            m_inConnTimeoutTicks = -1;
            m_outConnTimeoutTicks = -1;
            m_inclInConnTimeoutTicks = false;
            m_inclOutConnTimeoutTicks = false;

            // In/Out timeout ticks
            Hashtable pool = parse(connectionPool);
            if (pool != null) {
                m_inConnTimeoutTicks = getIntValue("IN", pool);
                if (m_inConnTimeoutTicks != -1) {
                    m_inclInConnTimeoutTicks = true;
                }
                m_outConnTimeoutTicks = getIntValue("OUT", pool);
                if (m_outConnTimeoutTicks != -1) {
                    m_inclOutConnTimeoutTicks = true;
                }
            }
        }
        // The pool counts as on when either direction is included or a tick value parsed. A tick
        // alone is still not written unless a direction is included.
        m_connectionPool = m_inclInConnTimeoutTicks || m_inclOutConnTimeoutTicks || (m_tickSeconds != -1);

        // Shared server sessions
        m_sessions = getIntValue("shared_server_sessions", mtsDispatcherParams);
        if (m_sessions == -1) {
            m_inclSessions = false;
        } else {
            m_inclSessions = true;
        }

        // Dispatcher service
        m_serviceName = getValue("dispatcher_service", mtsDispatcherParams);
        // getValue returns "" rather than null when absent, so the blank check is what decides
        // inclusion here.
        if ((m_serviceName != null) && (m_serviceName.trim().length() > 0)) {
            m_inclService = true;
        } else {
            m_inclService = false;
        }

        // Dispatcher listeners
        String listeners = getValue("dispatcher_listeners", mtsDispatcherParams);
        //if listeners are named in the dispatchers string, take the list from the init params or else from the host
        if ((listeners != null) && (listeners.trim().length() > 0)) {

            // Any non-blank LIS value enables listeners. The list prefers the init params' stored
            // listeners and falls back to the host's listeners to update.
            m_inclListeners = true;
            if (initParams.getDispatcherListeners() != null) {
                m_listeners = initParams.getDispatcherListeners();
            } else {
                m_listeners = m_host.getListenersToUpdate();
            }
        } else {

            m_inclListeners = false;
            m_listeners = null;
        }

        // Maximum dispatchers
        param = initParams.getDBParameter("max_dispatchers");
        // When the parameter is absent or blank, only the flag is cleared and m_maxDispatchers
        // keeps its previous value (0 on the first load). The same holds for the two parameters
        // below.
        if ((param == null) || param.getStringValue().trim().equals("")) {
            m_inclMaxDispatchers = false;
        } else {
            m_maxDispatchers = param.getIntValue();
            m_inclMaxDispatchers = param.isInclude();
        }

        // Shared servers
        param = initParams.getDBParameter("shared_servers");
        if ((param == null) || param.getStringValue().trim().equals("")) {
            m_inclServers = false;
        } else {
            m_servers = param.getIntValue();
            m_inclServers = param.isInclude();
        }

        // Maximum shared servers
        param = initParams.getDBParameter("max_shared_servers");
        if ((param == null) || param.getStringValue().trim().equals("")) {
            m_inclMaxServers = false;
        } else {
            m_maxServers = param.getIntValue();
            m_inclMaxServers = param.isInclude();
        }
    }

    /**
     * Save mts parameters to init attribute holder class
     *
     */
    public void save() {
        String mtsDispEntry = null;
        InitParamAttributes initParams = m_host.getInitParamAttributes();
        DBParameter param = null;
        int idx = -1;
        String mtsDispGiopEntry = null;

        // The init params are marked modified first, even if a lookup below finds no parameter to
        // write.
        initParams.setModified(true);

        // Specified dispatchers
        mtsDispEntry = initParams.getMtsDispatcherEntry((short) 0);
        // With one entry, the rebuilt entry replaces it. Otherwise the text after the first comma
        // is appended unchanged, leading space included, so "A, B" becomes the rebuilt entry
        // followed by ",  B".
        idx = mtsDispEntry.indexOf(",");
        if (idx == -1) {
            // Only one entry save it
            mtsDispEntry = constructMtsDispatchersEntry();
        } else {
            // Multiple entries: keep the remaining ones after the rebuilt first entry
            mtsDispEntry = constructMtsDispatchersEntry() + ", " + mtsDispEntry.substring(idx + 1);
        }

        // Set GIOP dispatcher entries (if any) at the beginning of the constructed string
        mtsDispGiopEntry = initParams.getMtsDispatcherEntry((short) 1);
        // A non-empty entry 1 goes in front, giving "entry1, rebuilt-entry[, rest]".
        if (!mtsDispGiopEntry.equals("")) {
            mtsDispEntry = mtsDispGiopEntry + ", " + mtsDispEntry;
        }
        // Save DISPATCHERS parameter
        param = initParams.getDBParameter("dispatchers");
        // If there is no dispatchers parameter, nothing is written here.
        // constructMtsDispatchersEntry has still already passed m_listeners to the init params.
        if (param != null) {
            param.setValue(mtsDispEntry);
        }

        // Save MAX_DISPATCHERS parameter
        param = initParams.getDBParameter("max_dispatchers");
        if (param != null) {
            // -1 clears the parameter with an empty, excluded value. Any other number, including
            // 0, is written together with the current include flag.
            if (m_maxDispatchers != -1) {
                param.setValue(m_maxDispatchers);
                param.setInclude(m_inclMaxDispatchers);
            } else {
                param.setValue("", false);
            }
        }

        // Save SHARED_SERVERS parameter
        param = initParams.getDBParameter("shared_servers");
        if (param != null) {
            if (m_servers != -1) {
                param.setValue(m_servers);
                param.setInclude(m_inclServers);
            } else {
                param.setValue("", false);
            }
        }

        // Save MAX_SHARED_SERVERS parameter
        param = initParams.getDBParameter("max_shared_servers");
        if (param != null) {
            if (m_maxServers != -1) {
                param.setValue(m_maxServers);
                param.setInclude(m_inclMaxServers);
            } else {
                param.setValue("", false);
            }
        }
    }

    /**
     * Save shared servers db parameter.
     *
     */
    public void saveSharedServerParam() {
        // Writes only shared_servers, and unlike save it writes m_servers without checking for -1.
        InitParamAttributes initParams = m_host.getInitParamAttributes();
        DBParameter param = initParams.getDBParameter("shared_servers");
        initParams.setModified(true);

        if (param != null) {
            param.setValue(m_servers);
            param.setInclude(m_inclServers);
        }
    }

    /**
     * Parse the string in format: "(PROTOCOL=TCP)(DIS=52)(..=.., ..=..)"
     * into a hash table of entries
     *
     * @param parseStr the string to parse
     * @return Hashtable hash table containing name value pairs
     */
    private Hashtable parse(String parseStr) {
        // Only top-level pairs become entries. Nested parentheses stay inside the value, which
        // load may parse again for the pool settings.
        Hashtable entries = new Hashtable(20);
        int startingIdx = 0;
        int leftBraces = 0;

        // Parse the string
        for (int i = 0; i < parseStr.length(); i++) {
            if (parseStr.charAt(i) == '(') {
                leftBraces++;
                // Marks the '(' that opens a top-level pair, and deeper '(' characters do not move
                // it.
                if (leftBraces == 1) {
                    startingIdx = i;
                }
            } else if (parseStr.charAt(i) == ')') {
                leftBraces--;
                // A ')' with no open '(' rejects the whole string rather than skipping the bad
                // pair.
                if (leftBraces == -1) {
                    return null;
                }
                if (leftBraces == 0) {
                    // Construct entry [Name]="value"
                    String nameValue = parseStr.substring(startingIdx + 1, i);
                    int idxOfEqual = nameValue.indexOf("=");
                    // A pair with no '=' or with '=' as its last character, such as "(DIS=)", also
                    // rejects the whole string.
                    if ((idxOfEqual == -1) || (idxOfEqual == nameValue.length() - 1)) {
                        // Invalid format
                        return null;
                    }
                    // Names are upper-cased when stored, and a repeated name overwrites the
                    // earlier value.
                    String name = nameValue.substring(0, idxOfEqual).trim();
                    String value = nameValue.substring(idxOfEqual + 1).trim();

                    // Save value
                    entries.put(name.toUpperCase(), value);
                }
            }
        }

        // String sytax error
        if (leftBraces != 0) {
            // Unclosed parentheses, such as "(PRO=TCP", make the result null.
            return null;
        }

        // No entries found
        if (entries.size() == 0) {
            // Text with no parenthesized pairs gives null instead of an empty table, so callers
            // must handle null.
            return null;
        }

        return entries;
    }

    /**
     * Get string value of an entry specified in the dispatchers parameter
     *
     * @param entryName the name of the entry
     * @param entries hash table of entries
     * @return String value or "" if invalid
     */
    private String getValue(String entryName, Hashtable entries) {
        // Special case
        if (entryName.equals("mts_protocol")) {
            // Long names map to three-letter prefixes, and lookup below matches any key that
            // starts with the prefix. For example, "DIS" matches a stored "DISPATCHERS" or "DISP".
            entryName = "PRO";
        } else if (entryName.equals("mts_num_dispatchers")) {
            entryName = "DIS";
        } else if (entryName.equals("mts_max_conn_per_dispatcher")) {
            // Construct 3-letter enrty
            entryName = "CON";
        } else if (entryName.equals("mts_multiplexing")) {
            entryName = "MUL";
        } else if (entryName.equals("mts_connection_pool")) {
            entryName = "POO";
        } else if (entryName.equals("mts_tick_seconds")) {
            entryName = "TIC";
        } else if (entryName.equals("shared_server_sessions")) {
            entryName = "SES";
        } else if (entryName.equals("dispatcher_listeners")) {
            entryName = "LIS";
        } else if (entryName.equals("dispatcher_service")) {
            entryName = "SER";
        } else {
            // Other names, such as "IN" and "OUT" for the pool table, are only upper-cased to
            // match the upper-cased keys from parse.
            entryName = entryName.toUpperCase();
        }

        Enumeration enumKeys = entries.keys();
        while (enumKeys.hasMoreElements()) {
            String entry = (String) enumKeys.nextElement();
            if (entry.startsWith(entryName)) {
                return (String) entries.get(entry);
            }
        }

        // An empty string, never null, signals a missing entry.
        return "";
    }

    /**
     * Get integer value of an entry specified in the dispatchers parameter
     *
     * @param entryName the name of the entry
     * @param mtsDispEntries hash table of entries
     * @return Integer entry value or -1 if invalid
     */
    private int getIntValue(String entryName, Hashtable mtsDispEntries) {
        String value = getValue(entryName, mtsDispEntries);
        int intValue;

        // Missing and non-numeric values both become -1. For example, "abc" gives -1, so a written
        // -1 cannot be told apart from absence.
        if (value.equals("")) {
            return -1;
        } else {
            try {
                intValue = (Integer.valueOf(value)).intValue();
            } catch (NumberFormatException e) {
                intValue = -1;
            }
        }
        return intValue;
    }

    /**
     * Return a string with the new mts dispatchers entry to reflect the updated data
     *
     */
    private String constructMtsDispatchersEntry() {
        // Pairs are appended in a fixed order: protocol, disp, mul, tick and pool, con, sess,
        // serv, list. With protocol TCP, 3 included dispatchers and every other option off, the
        // result is "(protocol=TCP)(disp=3)".
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // The protocol pair is written unconditionally, even when m_protocol is empty.
        String mtsDispEntry = "(protocol=" + m_protocol + ")";
        if (m_inclNumDispatchers && (m_numDispatchers != -1)) {
            mtsDispEntry = mtsDispEntry + "(disp=" + m_numDispatchers + ")";
        }
        // Compared against the current bundle's "off" label, so a label from another bundle would
        // be written as a mul pair.
        if (!m_multiplexing.equals(rbundle.getString("CONN_POOL_OFF_LABEL"))) {
            mtsDispEntry = mtsDispEntry + "(mul=" + getMultiplexing() + ")";
        }
        // The tick and pool pairs are written only when at least one direction is included.
        if (m_connectionPool && (m_inclInConnTimeoutTicks || m_inclOutConnTimeoutTicks)) {
            if (m_tickSeconds != -1) {
                mtsDispEntry = mtsDispEntry + "(tick=" + m_tickSeconds + ")";
            }
            // Ticks of 1 or less, including -1, mean "no timeout value". With both directions like
            // that the entry is "(pool=true)", while in=10 with out included at -1 gives
            // "(pool=(in=10)(out))".
            if (m_inclInConnTimeoutTicks && m_inclOutConnTimeoutTicks &&
                    (m_inConnTimeoutTicks <= 1) &&
                    (m_outConnTimeoutTicks <= 1)) {
                mtsDispEntry = mtsDispEntry + "(pool=true)";
            } else {
                mtsDispEntry = mtsDispEntry + "(pool=";
                if (m_inclInConnTimeoutTicks) {
                    if (m_inConnTimeoutTicks <= 1) {
                        mtsDispEntry = mtsDispEntry + "(in)";
                    } else {
                        mtsDispEntry = mtsDispEntry + "(in=" + m_inConnTimeoutTicks + ")";
                    }
                }
                if (m_inclOutConnTimeoutTicks) {
                    if (m_outConnTimeoutTicks <= 1) {
                        mtsDispEntry = mtsDispEntry + "(out)";
                    } else {
                        mtsDispEntry = mtsDispEntry + "(out=" + m_outConnTimeoutTicks + ")";
                    }
                }
                mtsDispEntry = mtsDispEntry + ")";
            }
        }

        if (m_inclMaxConnPerDispatcher && (m_maxConnPerDispatcher != -1)) {
            mtsDispEntry = mtsDispEntry + "(con=" + m_maxConnPerDispatcher + ")";
        }
        if (m_inclSessions && (m_sessions != -1)) {
            mtsDispEntry = mtsDispEntry + "(sess=" + m_sessions + ")";
        }
        if (m_inclService && (m_serviceName != null) && (m_serviceName.trim().length() > 0)) {
            mtsDispEntry = mtsDispEntry + "(serv=" + m_serviceName + ")";
        }
        // The listener pair is skipped when the host reports OPS. Otherwise it names a list from
        // the DB unique name, so "db1" gives "(list=listeners_db1)".
        if (!m_host.isOPS() && m_inclListeners && m_listeners != null && m_listeners.length > 0) {
            mtsDispEntry = mtsDispEntry + "(list=listeners_" + m_host.getInitParamAttributes().getDBUniqueName() + ")";

        }
        // Reset and rebuild the listners member variable
        m_host.getInitParamAttributes().setDispatcherListeners(m_listeners);

        // The returned string holds only the first entry, and save joins it with the others.
        return mtsDispEntry;
    }

    /**
     * Get the multiplexing ON/OFF/IN/OUT label
     *
     */
    private String getMultiplexing() {
        // Labels are compared against the bundle's ON, IN and OUT labels in that order, and any
        // other label maps to "OFF".
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        if (m_multiplexing.equals(rbundle.getString("CONN_POOL_ON_LABEL"))) {
            return "ON";
        } else if (m_multiplexing.equals(rbundle.getString("CONN_POOL_IN_CONN_LABEL"))) {
            return "IN";
        } else if (m_multiplexing.equals(rbundle.getString("CONN_POOL_OUT_CONN_LABEL"))) {
            return "OUT";
        } else {
            return "OFF";
        }
    }
}
