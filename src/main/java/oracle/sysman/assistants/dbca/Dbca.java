package oracle.sysman.assistants.dbca;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.ProgressOnlyHost;
import oracle.sysman.assistants.util.InstallUtils;

/**
 * Main class of DBCA - software entry point.  Determines
 * the Host (interactive vs. silent), sets up the environment,
 * and begins the DBCA process.
 */
public class Dbca
{

  /** Oracle home.*/
  private String m_oracleHome;

  /** DBCA Host - interactive, silent, progress only */
  private Host m_host;

  /**
   * Constructor.
   * @param oracleHome Oracle home
   */
  public Dbca(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  /**
   * Execute the command line arguments and determine host type.
   * @param args Command line arguments
   */
  public void execute(String[] args)
  {
    CommandLineArguments cmdArgs = new CommandLineArguments(args);

    // If we are deinstalling, get out now.
    if (cmdArgs.isDeinstall())
    {
      m_host = getHost(cmdArgs);
      InstallUtils.deinstallOracleServices(m_host.getOracleHome());
      System.exit(0);
    }

    try
    {
      if (cmdArgs.process())
      {
        m_host = getHost(cmdArgs);
        m_host.initialize();

        // If we are running in interactive mode, do not enter the operation
        // processing loop.
        if (!cmdArgs.isInteractive())
        {
          m_host.startOperation();
        }
      }
    }
    catch (InvalidCmdLineArgException ex)
    {
      // Generate dbca error message and set return code
      // We have two cases:
      //           a) if screen mode was not invoked
      //           b) if help screen was chosen through interactive screen
      // IN case a), we need to display old way e.g. System.out.println
      // IN case b), we display through new Screen dialog or System.out.println based upon the
      //             the screen where help was invoked.

      if (m_host == null || (m_host != null && m_host.getMessageHandler() == null) || cmdArgs.isSilent())
      {
        System.out.println(ex.getMessage());
      }

      if (m_host != null && m_host.getMessageHandler() != null)
      {
        m_host.getMessageHandler().showMessage(ex.getMessage());
      }
      if(cmdArgs.m_exitWithWarnStatus){
          System.exit(m_host.getMessageHandler().getExitStatus());
      }
      else
          System.exit(1);
    }

    if (m_host != null)
    {
      m_host.cleanup();
    }
  }

  /**
   * Returns a Host object.  This will either be a new Host
   * instance or a reference to the singleton instance of Host.
   * Additionally, the type of host is determined.
   * @param cmdArgs Command line arguments class
   * @return Host for DBCA
   */
  private Host getHost(CommandLineArguments cmdArgs)
  {
    Host instance = null;
    // Silent Host
    if (cmdArgs.isSilent() || cmdArgs.isDeinstall())
    {
      instance = new SilentHost(m_oracleHome, cmdArgs);
    }
    else if (cmdArgs.isProgressOnly())
    {
      instance = new ProgressOnlyHost(m_oracleHome, cmdArgs);
    }
    // Interactive Host
    else
    {
      instance = InteractiveHost.getInstance(m_oracleHome, cmdArgs);
    }
    Host.setInstance(instance);
    return instance;
  }

  /**
   * Main method.
   * @param args Command line arguments
   */
  public static void main(String[] args)
  {
    Dbca dbca = new Dbca(System.getProperty("ORACLE_HOME"));
    dbca.execute(args);
  }
}
