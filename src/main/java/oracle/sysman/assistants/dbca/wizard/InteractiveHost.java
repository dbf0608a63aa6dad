package oracle.sysman.assistants.dbca.wizard;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;

/**
 * Singleton UI host used when DBCA runs interactively.
 */
public class InteractiveHost extends UIHost
{
    // static reference to this object used to implement the singleton pattern
    private static InteractiveHost m_iHost = null;

    /**
     * Constructor
     */
    private InteractiveHost(String oracleHome, CommandLineArguments cmdArgs)
    {
        super(oracleHome, cmdArgs);
    }

    /**
     * Constructor with control over logging initialization
     */
    private InteractiveHost(String oracleHome, CommandLineArguments cmdArgs,
                            boolean initializeLogging)
    {
        super(oracleHome, cmdArgs, initializeLogging);
    }

    /**
     * Returns the public static reference to the InteractiveHost object
     *
     * @return InteractiveHost object reference
     */
    public static InteractiveHost getInstance()
    {
        return m_iHost;
    }

    /**
     * returns a new InteractiveHost object (if one hasn't already
     * been created).
     *
     * @param oracleHome the Oracle home
     * @param cmdArgs the command line arguments
     */
    public static InteractiveHost getInstance(String oracleHome, CommandLineArguments cmdArgs)
    {
        if (m_iHost != null)
        {
            return m_iHost;
        }

        m_iHost = new InteractiveHost(oracleHome, cmdArgs);

        return m_iHost;
    }

    /**
     * returns a new InteractiveHost object (if one hasn't already
     * been created), passing the logging initialization flag.
     */
    public static Host getInstance(String oracleHome, CommandLineArguments cmdArgs,
                                   boolean initializeLogging)
    {
        if (m_iHost != null)
        {
            return m_iHost;
        }

        m_iHost = new InteractiveHost(oracleHome, cmdArgs, initializeLogging);

        return m_iHost;
    }
}
