/*
 * Checks user input and the environment before a database operation, using the Host passed to the
 * constructor for attributes, mode bits, stored credentials and the message handler. Credentials
 * are checked by opening a session through the host's StepSQLInterface. Names and domains are
 * checked against length and character rules. Recovery-area size is compared with free disk or
 * disk-group space, the loaded validation groups are run, and cluster verification is asked about
 * memory and shared-memory limits. String checks return null when valid and a message from the
 * backend bundle otherwise; boolean checks either show messages themselves or only trace a
 * warning.
 * Checks a database configuration before it is applied: memory sizing parameters, default account
 * passwords, and block-size cache parameters for tablespaces, plus a listener start-up check.
 * Memory values come either from the in-memory init parameter set (getMemoryParameters) or from a
 * live instance through v$parameter (getMemoryParametersFromDB). Both fill a MemParams in bytes,
 * and the validators compare it against minimums. Everything reaches the configuration, storage,
 * message handler and SQL interface through the shared m_host. validateInitParam can write
 * accepted minimums back into the init parameters, so it changes state as well as checking it.
 *
 * Runs the input checks of a database-creation backend and returns either a localized error
 * message or a yes/no verdict for the caller to act on. The SID and service-name checks first test
 * format locally, then look for conflicts in the cluster registry or the instance entry store. The
 * ACFS checks call HAUtils after variable substitution. validateTemplate combines the ACFS checks
 * with ClusterUtils sharedness tests. getDatabaseSize and calculateDatafilePathsAndSizes both walk
 * the same storage attributes (tablespaces, datafiles and redo groups) to estimate space in total
 * or per drive.
 *
 * Checks and derives storage and cluster settings for a database setup, reading and updating state
 * held by the shared m_host object. The two space helpers take each datafile, tempfile or redo
 * member path and expand its variables. They resolve it to its nearest existing directory and add
 * its size to whichever entry of the parallel allDrives/requiredSpace arrays that path starts
 * with, collecting files that already exist into the caller's Vector. setDatafileType infers the
 * storage type from the control_files parameter and, for file storage, derives and validates an
 * oradata directory from existing datafiles or redo members. The remaining methods filter nodes by
 * accessibility, validate cluster nodes, choose the local instance SID and check an SPFILE
 * location, reporting problems through the host's message handler.
 *
 * Works out how much ASM disk group space a planned database operation needs, and packs the result
 * into a StorageDataParser for storage validation. initASMDGSpace reads the storage layout, run
 * modes and init parameters from m_host. It sends each file location through updateRequiredSpace,
 * which adds up megabytes per disk group and records '+'-prefixed paths that must not already
 * exist. The per-group totals, recovery area size, existence entries and an optional password-file
 * compatibility entry are then written into the parser. initialiseStorageValidationData creates
 * the parser and runs the ASM step before the file-system step, both on the same parser.
 *
 * Checks whether cluster server pools and ASM disk groups can hold the planned database before it
 * is created. validateServerPools branches on the cluster mode. It returns at once on a local-only
 * setup. For a single-instance HA or database-centric setup it asks HAUtils which nodes a pool for
 * the unique name would affect. For a service-centric setup it compares the servers in the Free
 * pool with the pool cardinality or with the number of empty pools. validateASMDiskSpace totals
 * the required space per disk group, compares it with each DiskGroup's free size, and can repeat
 * itself on request. Both read state through m_host, report through its message handler, and
 * return false when the user or silent mode stops the run.
 *
 * Estimates how much disk space a database operation needs on each file-system volume and records
 * the totals in a StorageDataParser for later validation. initFSSpace walks the storage attributes
 * held by the Host, choosing sources by which mode bits are set: clone or pluggable datafiles,
 * tablespace datafiles, redo members, control files, consolidated PDBs and the recovery area. It
 * sends most file paths through updateSizeMap. updateSizeMap resolves each path to its nearest
 * existing ancestor directory, keys the mandatory size map by that canonical directory, and adds
 * newly seen volumes to the volume list. File paths that are not directories are also collected,
 * and at the end they are written into the parser's file data map for an existence check.
 *
 * Runs checks before database creation and before pluggable database plug or unplug. validateFiles
 * adds up the datafile and redo log sizes for each volume and asks the user about overwrites and
 * space, while the PDB and instance methods chain validation-framework checks. The checks share
 * state through the host's config context: each method stores a StorageDataParser, PDB info, node
 * list or dump type there before it calls a check's validate, so what was set last is what the
 * next check reads. Chained checks stop at the first stage that reports errors, and the
 * String-returning methods give null on success or a localized message.
 *
 * Runs pre-flight checks for database assistant operations. Most checks return messages, and the
 * ACFS check throws ValidationException. Instance checks read settings, the step manager, the
 * message handler and folders through the shared m_host. Each SQL check opens its own SYSDBA
 * engine, runs its queries, and calls done() in finally whether or not the queries succeed. The
 * backup set check writes its outcome into the PDB bean's multi-backup fields.
 * validateACFSLocations calls getACFSLocations and then getRegistedACFSLocations, which calls
 * getACFSLocations again, so the folders and cluster state are read twice per validation.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationResultSet;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.resource.ValidationResourceBundle;
import oracle.sysman.assistants.common.validation.ContainerDBValidityCheck;
import oracle.sysman.assistants.common.validation.FileAttributesCheck;
import oracle.sysman.assistants.common.validation.PDBIdentificationCheck;
import oracle.sysman.assistants.common.validation.PlugCompatibilityCheck;
import oracle.sysman.assistants.common.validation.SharedStorageCheck;
import oracle.sysman.assistants.common.validation.StorageDataParser;
import oracle.sysman.assistants.common.validation.StorageSpaceCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.CommonVerifier;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.ScrollableTextDialog;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

/**
 * Holds a Host whose common, init-parameter and storage attributes supply every path and size that
 * initFSSpace totals.
 * Checks that validate database template, CDB mode, server pool, backup set and
 * ACFS location settings.
 */
public class Verifier
{
  // Instance variables
  /**
   * Every instance method goes through this host for attributes, SQL engines, storage beans,
   * messages and folders; the static server pool check does not use it.
   * Supplies common attributes, storage and init-parameter settings, the config context and the
   * message handler; every method dereferences it without a null test.
   * Supplies the attributes, mode flags, command-line arguments and message handler to both
   * checks. It must be non-null before either check runs past its first steps.
   * Supplies everything initASMDGSpace reads: storage attributes, init parameters, mode flags,
   * common attributes, storage type and template manager. It must be set before any storage
   * initialisation method runs.
   * Source of every attribute set, the message handler, cluster utilities and mode flags; every
   * method dereferences it, so it must be set before any call.
   * Every check reads its mode flags (isOPS, isDBCreationMode, isModeSet), storage type,
   * attributes and message handler from this host.
   * Source of all configuration attributes, the message handler, network utilities and SQL
   * connections; no method here checks it for null, so it must be set before any call.
   * Set once by the constructor; every check reads its configuration, mode bits and stored
   * credentials from this host and reports through its message handler.
   */
    private Host             m_host;   /* host class instance */
  /**
   * Used only by validateFiles; the other methods fetch the message bundle from BackendResource
   * on each call.
   * Supplies the INVALID_PATH, SPFILE_ALREADY_EXISTS, INVALID_SPFILE_LOCATION and
   * SPFILE_USE_INIT_PAGE message texts.
   * Supplies the SID, path and start-letter messages; the service-name and ACFS messages come
   * from bundles fetched inside each call.
   * Supplies the message templates looked up by key and filled in with MessageFormat, for example
   * MIN_MEMORY_TARGET with the minimum in megabytes.
   * Message bundle loaded once in the constructor; every error string returned or shown by this
   * class comes from it by key.
   */
    private ResourceBundle   m_rbundle; // Message bundle
  /**
   * When false, validateInitParam still runs the tablespace block-size check but skips every
   * memory minimum check and returns true.
   */
  private boolean m_bValidateInitParams = true;
  /**
   * Holds the last directory chosen by setDatafileType.
   */
  private String m_oradataDest;
  //Identifies db name or sid.
  public static final long DB_NAME = 1;
  public static final long DB_SID = 2;
  public static final long DB_DOMAIN = 3;
  public static final long CREATION_ITEMS = 3;

  public static final String LIBAIO = "libaio";

  public static final int PLUGGABLE_DB_DEFAULT_SPACE = 1000;
  public static final int PLUGGABLE_DB_USER_TABLESPACE = 5;
  public static final String XDB_HTTPS_SERVICE = "3";
  private static final long BUFFER_SPACE_LOG_FILES = 1;
  private static final long BUFFER_SPACE_FOR_UNDO = 80;
  private static final long BUFFER_SPACE_CONTROL_FILES = 20;
  private static final int PROCESS = 300;

  /**
   * Package-private, so instances come from backend code that already owns a Host.
   */
  Verifier(Host host)
  {
    m_host = host;
    m_rbundle = BackendResource.getBackendResource().getMessageResource();
  }

  /*
   * Returns null if there are no problems with user name. Otherwise returns
   * a message as to why user name is invalid.
   */
  public String getUserNameError(String userName)
  {
    // Because of trim, a name made only of spaces counts as missing and gives NO_USER_NAME. Any
    // other text passes, since only a real connection shows whether the name works.
    if ( (userName == null) || (userName.trim().length() == 0))
    {
      return m_rbundle.getString("NO_USER_NAME");
    }
    return null;
  }

  /*
   * Returns null if there are no problems with password. Otherwise returns
   * a message as to why password is invalid.
   */
  public String getPswdError(String password)
  {
    // Same blank rule as for the user name; a non-blank but wrong password is only caught when
    // validateCredentials tries to connect.
    if ( (password == null) || (password.trim().length() == 0))
    {
      return m_rbundle.getString("NO_PSWD");
    }
    return null;
  }

  /*
   * Returns null if there are no problems with service. Otherwise (sid or net
   * service name) given is invalid.
   */
  public String getServiceError(String service)
  {
    // Called only when bRemote is true; a blank service fails, and any other text passes until the
    // connection is tried.
    if ( (service == null) || (service.trim().length() == 0))
    {
      return m_rbundle.getString("NO_SERVICE");
    }
    return null;
  }

  /**********************************************************************
   Validate user credentials. Connect to local database. It the connection is
   established then valid else invalid.
   The connection might not be successful if same password file is
   distributed across cluster nodes but the local instance is not started.
   The information is gathered and error message is displayed accordingly.
   @param userName - user name
   @param password - password
   @param role - role - SYSDBA etc
   @param service - sid/connect string
   @param bRemote - if remote credentials instance or db are in
   different machines. In this case, the service field must contain an Oracle
   Net Service name.
   **********************************************************************/
  public boolean validateCredentials(String userName, String password,
                                     String role,
                                     String service,
                                     boolean bRemote)
  {
    // Stays false unless a connect and the following exit both complete without an exception.
    boolean bRetvalue = false;
    // Collects every input error so they are shown together in one message instead of stopping at
    // the first.
    StringBuffer msgs = new StringBuffer();
    String err = null;
    String localSid = m_host.getCommonAttributes().getSID();
    // A SYSDBA request from an OS user in the DBA group of the local SID skips the blank user and
    // password checks. Empty values then go on unchanged to connect, while the remote service
    // check below still runs.
    if (role != null && role.equalsIgnoreCase("SYSDBA") &&
        m_host.isUserInOraDBAGroup(localSid))
    {
      // preliminary checks have to be bypassed
    }
    else
    {

      err = getUserNameError(userName);
      Trace.out("userName : " + userName);
      Trace.out("Verifier: service = " + service);
      Trace.out("Verifier: bRemote = " + bRemote);
      Trace.out("Verifier: err after calling getUserNameError function  = " +
                err);
      if (err != null)
      {
        msgs.append(err + "\n");
      }
      err = getPswdError(password);
      Trace.out("Verifier: err after calling getPswdError function = " + err);
      if (err != null)
      {
        msgs.append(err + "\n");
      }
    }
    // The service is only required for remote validation; local connections do not use it for the
    // connect.
    if (bRemote)
    {
      err = getServiceError(service);
      Trace.out("Verifier: err after calling getServiceError function = " +
                err);
      if (err != null)
      {
        msgs.append(err + "\n");
      }
    }
    // Any input error is shown at once and false is returned before a SQL interface is created, so
    // no session is ever opened for blank input.
    if (msgs.length() != 0)
    {
      m_host.getMessageHandler().showMessage(msgs.toString(), MessageHandler.INPUT_ERROR);

      return bRetvalue;
    }

    StepSQLInterface sqlInterface = null;
    try
    {
      // If this returns null, no connect is tried and msgs stays empty, so the method returns
      // false without showing anything.
      sqlInterface = m_host.createStepSQLInterface();

      if (sqlInterface != null)
      {

        // Any non-null role, including the empty string that validateCredentials() passes for
        // remote non-SYS users, takes the role-based connect path.
        if (role != null)
        {
          try
          {
            // then try with the roles provided
            sqlInterface.connect(userName, password, role);
          }
          catch (SQLFatalErrorException e)
          {
            // now from the login error message, determine if it is 
            // becuase user does not have role sysdba - if then we should
            // give appropriate error message instead of
            // "role not granted" or some such wierd message
            try
            {
              // After a failed role connect, a plain connect is made to read the password file. If
              // this connect also throws SQLFatalErrorException, it escapes to the outer catch and
              // its text is added to msgs.
              sqlInterface.connect(userName, password);
              // SQL query to determine sysdba
              String query = "select sysdba from v$pwfile_users where upper(username)='" +
                  userName.toUpperCase().replace("'", "''") + "';";
              // The query upper-cases the name and doubles single quotes, so a name such as o'neil
              // appears as 'O''NEIL' inside the SQL literal.
              Trace.out("SQL query=" + query);
              String[] result = sqlInterface.executeQuery(query);

              // Only a first row equal to "false" in any case produces NON_SYSDBA_USER. An empty
              // result or another value continues to the exit after the role branch on the plain
              // connection.
              if (result.length > 0 && result[0].equalsIgnoreCase("false"))
              {
                String[] values = new String[1];
                values[0] = userName;
                m_host.getMessageHandler().showMessage(MessageFormat.format(
                    m_rbundle.getString("NON_SYSDBA_USER"),
                    (Object[]) values),
                    3);

                // The session is exited before returning; the finally block still calls done on
                // this path.
                sqlInterface.executeSql("exit");
                return false;
              }
            }
            catch (java.lang.InterruptedException ie)
            { // just eat it
            }
          }
        } // possibly sysoper
        else
        { // this could be normal user
          sqlInterface.connect(userName, password);
        }
        // Reached after a successful connect on either path; exit ends the session before done
        // releases the interface in finally.
        sqlInterface.executeSql("exit");
        bRetvalue = true;
      } // sqlInterface!=null
    } // try block of try-catch for sqlEngine IO error
    catch (IOException e)
    {
      // sqlEngine itself is not there
      msgs.append(e.getMessage() + "\n");
    }
    catch (SQLFatalErrorException e)
    {
      // A failed connect lands here; its text is kept so the block after finally shows it together
      // with the invalid-credentials hint.
      msgs.append(e.getMessage() + "\n");
    }
    catch (java.lang.InterruptedException ie)
    { // not much here, user probably wont change anything
    }
    finally
    { // ensure that the sqlInterface is closed
      // Runs on every path, including the early return after NON_SYSDBA_USER, so the interface is
      // always released once it was created.
      if (sqlInterface != null)
      {
        try
        {
          sqlInterface.done();
        }
        catch (java.io.IOException e)
        {
          // not much here; should not get called really
        }
      } // sqlInterface!=null
    } // finally - cleanup
    // Only connection errors reach here, because input errors already returned. In a cluster, the
    // error text plus INVALID_CREDS_OPS goes through MessageFormat with service as {0} and
    // userName as {1}, so braces or quotes in the error text are also read as format syntax.
    if (msgs.length() != 0)
    {
      if (m_host.isOPS())
      {
        String[] values = new String[2];
        values[0] = service;
        values[1] = userName;

        m_host.getMessageHandler().showMessage(MessageFormat.format(msgs.toString() +
            "\n" +
            m_rbundle.getString("INVALID_CREDS_OPS"),
            (Object[]) values),
            3);
      }
      else
      {
        m_host.getMessageHandler().showMessage(msgs.toString() + "\n" +
                                               m_rbundle.getString(
            "INVALID_CREDS"), 3);
      }
    }
    return bRetvalue;
  }

  /*
   * Returns null if the db name is valid.
   */

  public String getDbNameError()
  {
    // Checks run in a fixed order and the first failure's message is returned: unique name length
    // 1–30 after trim, global name 1–128, allowed characters, leading letter, then a cluster
    // existence lookup.
    CommonAttributes comnAttr = m_host.getCommonAttributes();
    String dbname = comnAttr.getDBUniqueName();

    if ( (dbname == null) || (dbname.trim().length() == 0) ||
        (dbname.trim().length() > 30))
    {
      return m_rbundle.getString("DB_NAME_LENGTH");
    }
    String gdbname = comnAttr.getGlobalDBUniqueName();
    if ( (gdbname == null) || (gdbname.trim().length() == 0) ||
        (gdbname.trim().length() > 128))
    {
      return m_rbundle.getString("GDB_NAME_LENGTH");
    }

    // Runs over the untrimmed name, so spaces that passed the trimmed length check fail here. For
    // example, "orcl_1" passes and "orcl-1" fails on '-'. Character.isLetterOrDigit also accepts
    // non-ASCII letters and digits.
    for (int i = 0; i < dbname.length(); i++)
    {
      char c = dbname.charAt(i);
      if (Character.isLetterOrDigit(c) || (c == '_') || (c == '$') ||
	  (c == '#'))
      {
        continue;
      }
      else
      {
	return m_rbundle.getString("DB_NAME_VALID_CHARS");
      }
    }

    // Runs after the character loop, so "1orcl" passes that loop but fails here with
    // DB_NAME_START_ALPHA.
    char firstLetter = dbname.charAt(0);
    if (!Character.isLetter(firstLetter))
    {
      return m_rbundle.getString("DB_NAME_START_ALPHA");
    }
    // For a cluster, if the helper cannot be built or the existence lookup throws, the exception
    // is only traced and the name is treated as valid.
    if (m_host.isOPS())
    {
      HADatabaseUtils haDBUtils = null;
      try
      {
        haDBUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
      }
      catch (SoftwareModuleException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
      }

      try
      {
        if (haDBUtils != null && haDBUtils.isDataBaseExist())
        {
          String[] values = new String[1];
          values[0] = comnAttr.getDBUniqueName();
          return MessageFormat.format(m_rbundle.getString("CLUSTER_DB_EXISTS"),
                                      (Object[]) values);
        }
      }
      catch (DatabaseException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
      }
    }

    return null;
  }

  /**********************************************************************
   Validate user credentials. Connect to local database. It the connection is
   established then valid else invalid.
   The connection might not be successful if same password file is
   distributed across cluster nodes but the local instance is not started.
   The information is gathered and error message is displayed accordingly.
   @param userName - user name
   @param password - password
   @param role - role - SYSDBA etc
   @param service - sid/net service name
   **********************************************************************/
  public boolean validateCredentials(String userName, String password,
                                     String role, String service)
  {
    // Local form: bRemote is false, so the service is passed along but never checked for
    // blankness.
    return validateCredentials(userName, password, role, service, false);
  }

  /**********************************************************************
  Validate user credentials.
  @return returns true if user credentials are valid else returns false.
  **********************************************************************/
  public boolean validateCredentials()
  {
    // Credentials are chosen by the first mode bit found set. Bit 16 validates remotely against
    // the stored service, with SYSDBA only for SYS and an empty role otherwise. Bits 8, 8192 and
    // 256 use the local SID with SYSDBA. Any other mode returns false without a message.
    if (m_host.isModeSet(16))
    {
      if ("SYS".equalsIgnoreCase(m_host.getCredUser()))
      {
        return validateCredentials(m_host.getCredUser(),
                                   m_host.getCredPw(),
                                   "SYSDBA",
                                   m_host.getCredService(), true);
      }
      return validateCredentials(m_host.getCredUser(),
                                 m_host.getCredPw(),
                                 "",
                                 m_host.getCredService(),
                                 true);
    }
    else if (m_host.isModeSet(8))
    {
      return validateCredentials(m_host.getCredUser(),
                                 m_host.getCredPw(),
                                 "SYSDBA",
                                 m_host.getCommonAttributes().getSID(),
                                 false);
    }
    else if (m_host.isModeSet(8192) || m_host.isModeSet(256))
    {
      return validateCredentials(m_host.getCredUser(),
                                 m_host.getCredPw(),
                                 "SYSDBA",
                                 m_host.getCommonAttributes().getSID(),
                                 false);
    }
    else
    {
      return false;
    }
  }

  /*
   * Checks to see if free disk space available for FRA is sufficient in the
   * disk where FRA is located and the return an error message.
   */
  public String validateFRASize()
  {
    // Returns null when db_recovery_file_dest is absent or not included; otherwise free space is
    // measured where the destination points.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");

    long freeDiskSapce = 0;

    if (param != null && param.isInclude())
    {
      String path = param.getStringValue();

      // check to see if the path is an ASM disk group by looking at the heading.
      if (path.startsWith("+"))
      {
        // A leading '+' marks a disk group, so the free space comes from ASM rather than from the
        // file system.
        ASMUtils utils = null;
        // call the utilities to get the free space in ASM disk group.
        utils = ASMUtils.getASMUtils();
        // The name is trimmed, upper-cased and stripped of '+', so "+fra" is looked up as "FRA".
        String dgName = path.trim().toUpperCase();
        dgName = dgName.substring(1); // strip the leading '+' from DiskGroup name.
        freeDiskSapce = utils.getFreeDiskSpace(dgName);
      }
      else
      {
        String simplePath = path;
        // Replace variables such as Oracle_Home and Oracle_Base in the path.
        try
        {
          // If a variable cannot be resolved, the failure is only traced and the raw path is
          // measured.
          simplePath = m_host.getCommonAttributes().replaceVariables(path);
        }
        catch (VariableNotFoundException e)
        {
          Trace.out(e.getMessage());
        }
        catch (VariableFormatException e)
        {
          Trace.out(e.getMessage());
        }

        // if file doesnt exist - use the nearest existing ancestor dir
        try
        {
          // The destination may not exist yet, so the nearest existing ancestor is measured
          // instead. A canonical-path failure is traced and the previous path is kept.
          File nearestParent = CommonVerifier.getNearestExistingParentFile(
              simplePath);
          if (nearestParent != null)
          {
            simplePath = nearestParent.getCanonicalPath();
          }
        }
        catch (IOException e)
        {
          Trace.out(e.getMessage());
        }

        // The OS value is divided by 1024 with integer truncation, while the ASM value is used as
        // returned; both are then compared with the size given in MB.
        freeDiskSapce = OsUtilsBase.getOsUtils().getFreeDiskSpace(simplePath) /
            1024;
      }
      Trace.out("Free Space left on " + path + ": " + freeDiskSapce);

      DBParameter fraSizeparam = initParamAttrib.getDBParameter(
          "db_recovery_file_dest_size");
      if (param.isInclude())
      {
        // For example, a required size of 4096 MB against 3000 free gives the message with 3000
        // and the path as configured, not the resolved path.
        int dbRecAreaSize = fraSizeparam.getValueInMB();
        Trace.out("Required FRA size : " + dbRecAreaSize);

        ResourceBundle rbundle = BackendResource.getBackendResource().
            getMessageResource();
        if (dbRecAreaSize > freeDiskSapce)
        {
          String[] args = new String[2];
          args[0] = String.valueOf(freeDiskSapce);
          args[1] = String.valueOf(path);
          return MessageFormat.format(rbundle.getString(
              "INSUFF_DISK_SPACE_TO_CREATE_FRA"), (Object[]) args);
        }
      }
    }
    return null;
  }

  /**
   * Method to check sanity of all the values typed by the user or constructed 
   * through options chosen
   * @return true if all backend values are valid else false
   */
  public boolean validateBackend(ConfigContext context)
  {
    // Delegates with writeResultToTrace set, so in silent mode each passing group's text is shown.
    return validateBackend(context, true);
  }

  /**
   * Every group list is run even after an earlier one fails, because the loop only ANDs each
   * outcome into overallStatus. Messages for later groups are therefore still shown.
   */
  public boolean validateBackend(ConfigContext context, boolean writeResultToTrace)
  {
    boolean overallStatus = true;
    boolean skipValidation = m_host.getCommandLineArguments().isSkipValidation();
    Trace.out(" starting validateBackend"); 

    List<List<ValidationTaskGroup>> groupLists = DBCAValidator.loadValidationGroups(m_host);
    Iterator<List<ValidationTaskGroup>> groupListIterator = groupLists.iterator();
    
    while(groupListIterator.hasNext())
    {      
      ArrayList<ValidationResultSet> rslistGrp = DBCAValidator.runValidations(
                                                      groupListIterator.next(), 
                                                      true, 
                                                      context);
      // The text for the whole group is built once and reused by whichever message below is shown.
      String result = DBCAValidator.getValidationMessagesForGroup(rslistGrp);
      Trace.out("Validation Result:" + result);
      boolean success = true;
      // the check of the status of the validation is done both in silent mode and in the gui.
      for(int g = 0; g < rslistGrp.size(); g++)
      {
        ValidationResultSet set = rslistGrp.get(g);      
     
        // The first set with an error status shows the whole group's text and stops examining the
        // remaining sets of this group.
        if (set.getStatus() == "FAILED_ERROR" || set.getStatus() == "FAILED_FATAL")
        {
          // Validation failed. Show message and stop.
          m_host.getMessageHandler().showMessage(result, 2, 1, 0);
          success = false;
          break;
        }
        else
        {
          // For a warning, the group text is shown, and a handler reply of 3 is taken as declining
          // to continue, which fails the group.
          if (set.getStatus() == "FAILED_WARNING")
          {
            // Show the warning and stop if the user declines to go on.
            if(m_host.getMessageHandler().showMessage(result, MessageHandler.WARNING, MessageHandler.YES_NO_BUTTONS, MessageHandler.YES) == MessageHandler.NO)
            {
              success = false;
              break;
            }
          }
        }
      }
      
      // if all ok so far and in silent mode, write the result out.
      if(success)
      {
        Trace.out(" write result to trace " + writeResultToTrace);
        // Passing groups are only shown in silent mode and when the caller asked for it; in
        // interactive mode a pass is just traced.
        if(m_host.getCommandLineArguments().isSilent() && writeResultToTrace == true) {
          m_host.getMessageHandler().showMessage(result);
        }
      }
      
      overallStatus = overallStatus && success;
    }
    // Skipping overrides the result only after all groups have run and their messages were shown.
    if(skipValidation)
      overallStatus = true;
    return overallStatus;
  }



  /**
   Validate init param file and templates.
   This checks if general tablespace size is specified and if not, checks for
   init param file.
   It the backend values are valid and if the initparam file is also valid,
   the backend is validated else otherwise.
   @return true iff initparam file is valid,  new items to be included are
   chosen if interactive or if in silent mode, they are explicitly specified
   on the command line. In either case, the initparamAttributes contains
   these new items and a db could be created out of those (even if
   incremental changes are made.)
   **********************************************************************/
  public boolean validate()
  {
    // When the host flag is set, all checks are bypassed and the result is true.
    if (m_host.m_skipDBNameValidations)
      return true;

    // In creation mode only the init parameters are checked; success falls through to the final
    // true.
    if (m_host.isDBCreationMode())
    {
      if (!validateInitParam())
      {
        return false;
      }
    }
    else if (m_host.isModeSet(256))
    {
      // Init param values given by the user have priority over the ones
      // existing in the init.ora, so the init param file is validated.
      boolean bStatus = validateInitParam();

      // If validations of init param is successfull, validate that user provided value of
      // tablespaces/datafiles are in accordance with template file chosen
      if (bStatus == true &&
          m_host.getDBStorageAtributes().getTablespaceNames().length > 0)
      {
        // processRawConfigFile runs before validateTemplate, but its return value is only traced
        // and does not change bStatus.
        Trace.out("processRawConfigFile=" + processRawConfigFile());
        bStatus = validateTemplate();
        Trace.out("validateTemplate=" + bStatus);
      }
      return bStatus;
    }

    return true;
  }

  public boolean validate(long items)
  {
    return true;
  }

  /*
   * Returns null if the db domain is valid.
   */
  public String getDbDomainError()
  {
    // A missing or blank domain is valid, and a trimmed length over 128 fails.
    String dbDomain = m_host.getCommonAttributes().getDBDomain();

    if ( (dbDomain == null) || (dbDomain.trim().length() == 0)) //valid
    {
      return null;

    }
    if (dbDomain.trim().length() > 128)
    {
      return m_rbundle.getString("DB_DOMAIN_LENGTH");

    }
    // Besides letters, digits, '_', '$' and '#', the domain may contain '.' and '-'. For example,
    // "hr.corp-1" passes and "hr/corp" fails.
    for (int i = 0; i < dbDomain.length(); i++)
    {
      char c = dbDomain.charAt( (i));
      if (Character.isLetterOrDigit(dbDomain.charAt( (i)))

          || (c == '_') || (c == '$') || (c == '#') || (c == '.') || (c == '-'))
      {
        continue;

      }
      else
      {
        return m_rbundle.getString("DB_DOMAIN_VALID_CHARS");

      }
    }

    return null;
  }

  /**
   * Verify that the node on which DBCA is running the available memory >= requested memory by DB
   * @return false if the memory check failed, otherwise true
   */
  public boolean validateMemory()
  {
    //calculated in bytes
    MemParams memParams = getMemoryParameters();

    //CHECKSTYLE:OFF
    long allotted = MemoryCalculator.getTotalMemory(memParams) / (1024 * 1024);
    // The total memory is in bytes and is turned into whole MB, so 2147483648 bytes becomes 2048
    // before being passed with StorageUnit.MBYTE.
    String[] nodeList = null;
    CommonAttributes comnAttr = m_host.getCommonAttributes();
    if (comnAttr.isOPS()) { 
      CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
      nodeList = opsAttr.getNodeNames();
    }
    try
    {
      // With cluster node names and LOCAL_ONLY unset, every node is checked. Only an overall
      // VERIFICATION_FAILED returns false; any other overall status reaches the final return true.
      if (nodeList != null && System.getenv("LOCAL_ONLY") == null)
      {
        VerificationResultSet resultSet =  ClusterVerification.getInstance().checkAvailableMemory(nodeList, allotted,
                                   StorageUnit.MBYTE);
        OverallStatus status = resultSet.getOverallStatus();
        if (status == OverallStatus.VERIFICATION_FAILED) {
          Trace.out("Warning: " + m_rbundle.getString("NO_ENOUGH_MEMORY_WARNING"));
          return false;
        }

      }
      else {
        // Otherwise only the local node is checked, and any status other than VERIFICATION_FAILED
        // passes.
        VerificationResult result = ClusterVerification.getInstance().checkAvailableMemory(allotted,
                                   StorageUnit.MBYTE);
        NodeResultStatus status = result.getNodeResultStatus();
        if ( status != NodeResultStatus.VERIFICATION_FAILED)
            return true;
        else {
          Trace.out("Warning: " + m_rbundle.getString("NO_ENOUGH_MEMORY_WARNING"));
          return false;
        }
      }

    }
    catch (VerificationException e)
    {
      // When verification cannot run, the check passes, so an unavailable tool never blocks the
      // operation.
      Trace.out("Verification Exception: " + e.getMessage());
      return true; // Not able to get verification Results.
    }
    return true;
    //CHECKSTYLE:ON
  }

  /**
   * Verify that the shared memory kernel parameter allows the requested SGA size.
   * @return false if the kernel parameter check failed, otherwise true
   */
  public boolean validateSGA()
  {
    // Windows is never checked here, so it always passes.
    if (OsUtilsBase.isWindows())
      return true;
    
    //calculated in bytes
    MemParams memParams = getMemoryParameters();
    // The SGA stays in bytes and is passed as a decimal string to the kernel parameter check.
    long allottedSGA = MemoryCalculator.getTotalSGA(memParams);
    boolean returnStatus = true;

    String shmmax_param = "shmmax";
 
    try
    {
      // Solaris limits shared memory through the project.max-shm-memory resource control, so that
      // name replaces shmmax there.
      if (OsUtilsBase.isSolaris() )
        shmmax_param = "project.max-shm-memory";
      VerificationResult result = ClusterVerification.getInstance().checkKernelParam(shmmax_param, String.valueOf(allottedSGA));  // SGA size is in bytes.

      NodeResultStatus status = result.getNodeResultStatus();
      if (status == NodeResultStatus.VERIFICATION_FAILED) {
        Trace.out("Warning: " + m_rbundle.getString("VALIDATE_SGA_WARNING"));
        returnStatus = false;
      }
    }
    catch (VerificationException e)
    {
      Trace.out("Verification Exception: " + e.getMessage());
      return true; // Not able to get verification Results.
    }
    catch (Exception e) 
    {
      // Any other failure during the check is traced with its stack and also treated as a pass,
      // like a VerificationException.
      Trace.out("Verification Exception: " + e.getMessage());
      Trace.out(e);
      return true; // Not able to get verification Results.
    }
    return returnStatus;
  }

  /**
   * Returns a formatted error message, or null when the sizes are acceptable or nothing is set to
   * compare. With memory_target included and positive, only the memory_target minimum is checked.
   * Otherwise the shared pool minimum is 256 MB plus 256 KB per process. For example, 300
   * processes give 268435456 + 300*262144 = 331 MB.
   */
  public String validateSharedPoolSize()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    MemParams memParams = getMemoryParameters();
    DBParameter paramMemory = initParamAttrib.getDBParameter("memory_target");
    boolean checkUnified =paramMemory.isInclude();
    String errorMsg=null;
    String[] values = new String[1];
    Trace.out("checkUnified " + checkUnified);
    Trace.out("checkUnified " + memParams.memoryTarget);
    if(checkUnified && memParams.memoryTarget > 0) {
      long MIN_MEMORY_TARGET=0;
     
      MIN_MEMORY_TARGET = MemoryCalculator.getMinMemoryTarget(m_host.isOPS());

      if(memParams.memoryTarget < MIN_MEMORY_TARGET) {
        values[0] = String.valueOf(MIN_MEMORY_TARGET/(1024*1024));
        errorMsg = MessageFormat.format(m_rbundle.getString("MIN_MEMORY_TARGET"), (Object[])values);
      }
    }
    else {

      DBParameter processesParam = initParamAttrib.getDBParameter("processes");
      // Falls back to 300 processes when the parameter is excluded or its value does not parse as
      // an int.
      int processes = 300;
      if(processesParam.isInclude())
      {
        try
        {
          processes = processesParam.getIntValue();
        }
        catch(NumberFormatException e) {}
      }
       // Pluggable database count only adds to the minimum when consolidation is enabled;
       // otherwise it stays zero and the minimum is the process-based value alone.
       int pdbCount = 0;
          if (m_host.getCommonAttributes().isEnableDBConsolidation()) {
             pdbCount = m_host.getDBStorageAtributes().getPdbCount();
          }
      
        long  allottedSGA = MemoryCalculator.getTotalSGA(memParams);
      Trace.out("process count : " + processes);
      long minSharedPool = 268435456L + (processes*0x40000L);
      String[] args = new String[2];
      // An explicit shared pool is checked with 15 MB per PDB added. Without one, the total SGA is
      // checked with 24 MB per PDB. For example, 2 PDBs and 300 processes give 331 + 30 = 361 MB
      // against the shared pool, or 331 + 48 = 379 MB against the SGA. When neither is positive,
      // no error is produced.
      if(memParams.sharedPool > 0) {
           minSharedPool = minSharedPool + (0xf00000L * pdbCount );
         if(memParams.sharedPool < minSharedPool) {
            args[0] = String.valueOf(memParams.sharedPool /(1024*1024));
          
              args[1] = String.valueOf(minSharedPool/(1024*1024));
            Trace.out("Min shared pool req : " + args[1]);
            Trace.out("shared pool " + args[0] + " is less than " + args[1]);
             errorMsg = MessageFormat.format(m_rbundle.getString("MIN_SHARED_POOL_ERROR"),(Object[]) args);
         }
      }
      else if(allottedSGA > 0) {
           minSharedPool = minSharedPool + (0x1800000L * pdbCount );
            if(allottedSGA < minSharedPool) {
                 args[0] = String.valueOf(allottedSGA /(1024*1024));
                    args[1] = String.valueOf(minSharedPool/(1024*1024));
                    errorMsg = MessageFormat.format(m_rbundle.getString("MIN_SHARED_POOL_ERROR"),(Object[]) args);
                 
                 Trace.out("Min SGA memory req : " + args[1]);
            }
      }
    }

      return errorMsg;
  }

  /**
   * Returns false when the password equals, ignoring case, the well-known default for the named
   * account; the account name itself must match exactly, including case. Both arguments must be
   * non-null, since equals and equalsIgnoreCase are called on them directly. Any other account
   * name, or a non-default password, returns true.
   */
  public boolean validateForIllegalPasswds(String password, String schemaUserDesc)
  {
    if (schemaUserDesc.equals("SYS"))
    {
      if(password.equalsIgnoreCase("CHANGE_ON_INSTALL"))
      {
        return false;
      }
    }
    if (schemaUserDesc.equals("SYSTEM"))
    {
      if(password.equalsIgnoreCase("MANAGER"))
      {
        return false;
      }
    }
    if (schemaUserDesc.equals(CommonAttributes.DBSNMP_USER_NAME))
    {
      if(password.equalsIgnoreCase("DBSNMP"))
      {
        return false;
      }
    }
    if (schemaUserDesc.equals("PDBADMIN"))
    {
      if(password.equalsIgnoreCase("PDBADMIN"))
      {
        return false;
      }
    }

    // a shared admin password may not be any of the default passwords
    if (schemaUserDesc.equals("ADMIN"))
    {
      if(password.equalsIgnoreCase("CHANGE_ON_INSTALL") ||
         password.equalsIgnoreCase("MANAGER") ||
         password.equalsIgnoreCase("DBSNMP") ||
         password.equalsIgnoreCase("PDBADMIN"))
      {
        return false;
      }
    }
    return true;
  }
  public void setValidateInitParam(boolean bVal)
  {
    m_bValidateInitParams = bVal;
  }

  /**
   * Runs in two phases. The first is a blocking check that returns false after showing a message.
   * The second collects memory minimums, offers them to the user, and may apply them. Once the
   * first phase passes, the method always returns true, whether or not the user accepts the
   * minimums.
   */
  public boolean validateInitParam()
  {
    // The block-size check is skipped in mode 256 and for clone templates. Otherwise every
    // tablespace whose block size differs from the default needs a matching cache parameter.
    if(!m_host.isModeSet(256) && !m_host.getTemplateManager().getCurrentTemplate().isClone())
    {
      String[] tablespaces = m_host.getDBStorageAtributes().getTablespaceNames();
      for(int i = 0; i < tablespaces.length; i++)
      {
        StorageTablespaceBean tablespaceAttr = m_host.getDBStorageAtributes().getTablespace(tablespaces[i]);
        if(tablespaceAttr.getBlockSize() != -1)
        {
          if(tablespaceAttr.getBlockSize() != m_host.getInitParamAttributes().getDefaultBlockSize())
          {
            // Builds the cache parameter name from the block size in kilobytes; a 16384-byte block
            // size gives db_16k_cache_size.
            String paramName = "db_" + (tablespaceAttr.getBlockSize()/1024) + "k_cache_size";
            int paramVal = 0;
            DBParameter dbnCacheParam = m_host.getInitParamAttributes().getDBParameter(paramName);
            if(dbnCacheParam.isInclude())
            {
              try
              { 
                paramVal = dbnCacheParam.getIntValue();
              }
              catch(NumberFormatException e)
              {
                // When the stored value does not read as an int, it is re-parsed from its string
                // form and read once more. If that also fails, paramVal stays 0 and the tablespace
                // is rejected below.
                dbnCacheParam.parseNsetValue(dbnCacheParam.getStringValue());
                try
                {
                  paramVal = dbnCacheParam.getIntValue();
                }catch(Exception ex){}
              }
            }

            if(!dbnCacheParam.isInclude() || paramVal == 0)
            {
              String[] args = new String[3];
              args[0] = tablespaceAttr.getTablespaceName();
              args[1] = String.valueOf(tablespaceAttr.getBlockSize());
              args[2] = paramName;
              m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("SET_DBNK_CACHE_SIZE"),
                  (Object[])args), 3);
              // Stops at the first tablespace without a usable cache size, so only one such
              // message is shown per call.
              return false;
            }
          }
        }
      }
    }

    if(!m_bValidateInitParams)
      return true;

    boolean bJServerSelected = m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);
    boolean bSeed = false;

    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    MemParams memParams = null;
    StringBuffer msgs = new StringBuffer();

    // In mode 256 the sizes come from the running instance; otherwise they come from the edited
    // parameters, and clone templates get the lower seed minimums.
    if(m_host.isModeSet(256))
      memParams = getMemoryParametersFromDB();
    else {
      bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
      memParams = getMemoryParameters();
    }

    String[] values = new String[1];
    // Maps parameter name to the proposed minimum in bytes, as a string; it is filled only for
    // parameters found below their minimum.
    Hashtable paramsTable = new Hashtable(4);

     DBParameter paramMemory = initParamAttrib.getDBParameter("memory_target");
    boolean checkUnified =paramMemory.isInclude();
    // Mirrors validateSharedPoolSize: an active memory_target replaces all component checks. The
    // minimum is 250 MB for a clone template, otherwise the calculator value.
    if(checkUnified && memParams.memoryTarget > 0) {
      long MIN_MEMORY_TARGET=0;
       if(bSeed)
         MIN_MEMORY_TARGET=250*1024*1024;
       else
        MIN_MEMORY_TARGET = MemoryCalculator.getMinMemoryTarget(m_host.isOPS());
    
      if(memParams.memoryTarget < MIN_MEMORY_TARGET) {
        values[0] = String.valueOf(MIN_MEMORY_TARGET/(1024*1024));
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_MEMORY_TARGET"), (Object[])values));
        msgs.append("\n");
        paramsTable.put("memory_target", String.valueOf(MIN_MEMORY_TARGET));
      }
    }
    else {

      // A positive sga_target is checked alone against MIN_SGA, and the individual pool and cache
      // checks are skipped. The PGA check below still runs in both cases.
      if (memParams.sga > 0 )
      {
        if (memParams.sga < MemoryCalculator.MIN_SGA )
        {
          values[0] = String.valueOf((MemoryCalculator.MIN_SGA)/ (1024*1024));
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_SGA"), (Object[])values));
          msgs.append("\n");
          paramsTable.put("sga_target", String.valueOf(MemoryCalculator.MIN_SGA));
        }
      }
      else
      {
        long MIN_SHARED_POOL = 0;

        if(bSeed)
          MIN_SHARED_POOL = 40*1024*1024;
        else
          MIN_SHARED_POOL = 80*1024*1024;

        // A value of -1 is treated as not set and skipped. The shared pool minimum is 40 MB for a
        // clone template and 80 MB otherwise.
        if (memParams.sharedPool != -1  && memParams.sharedPool < MIN_SHARED_POOL)
        {
          values[0] = String.valueOf(MIN_SHARED_POOL/(1024*1024));
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_SHARED_POOL"), (Object[])values));
          msgs.append("\n");
          paramsTable.put("shared_pool_size", String.valueOf(MIN_SHARED_POOL));
        }

        // The Java pool is only checked when the Java server option is selected; the minimum is 20
        // MB for a clone template and 48 MB otherwise.
        if(bJServerSelected)
        {
          long MIN_JAVA_POOL = 0;
          if(bSeed)
            MIN_JAVA_POOL = 20*1024*1024;
          else
            MIN_JAVA_POOL = 48*1024*1024;

          if (memParams.javaPool != -1  && memParams.javaPool < MIN_JAVA_POOL)
          {
            values[0] = String.valueOf(MIN_JAVA_POOL/(1024*1024));
            msgs.append(MessageFormat.format(m_rbundle.getString("MIN_JAVA_POOL"), (Object[])values));
            msgs.append("\n");
            paramsTable.put("java_pool_size", String.valueOf(MIN_JAVA_POOL));
          }
        }

        if (memParams.bufferCache != -1 && memParams.bufferCache < 16*1024*1024)
        {
          values[0] = String.valueOf(16);
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_BUFFER_CACHE"), (Object[])values));
          msgs.append("\n");
          paramsTable.put("db_cache_size", String.valueOf(16*1024*1024));
        }
      }

      if (memParams.pga != -1 && memParams.pga < 16*1024*1024)
      {
        values[0] = String.valueOf(16);
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_PGA"), (Object[])values));
        msgs.append("\n");
        paramsTable.put("pga_aggregate_target", String.valueOf(16*1024*1024));
      }
    }

    // The dialog is shown only when at least one minimum was violated; each violation contributes
    // one line under the general warning.
    if(msgs.toString().trim().length() != 0)
    {
      msgs.append("\n" + m_rbundle.getString("CONFIGURE_INSUFFICIENT_SGA_MSG"));
      String msg = m_rbundle.getString("MIN_PARAM_REQUIREMENT_WARNING") +
          "\n\n" + msgs.toString();

      int result = m_host.getMessageHandler().showMessage(msg, 1, 3, 4);

      // apply the minimum values collected above, in megabytes
      if(result == 4)
      {
        // Hashtable keys come back in no defined order, so the minimums are applied in arbitrary
        // order; each parameter is independent, so the result does not depend on it.
        Enumeration dbParams = paramsTable.keys();
        while(dbParams.hasMoreElements())
        {
          String paramName = (String)dbParams.nextElement();
          String paramVal = (String)paramsTable.get(paramName);
          DBParameter dbParam = initParamAttrib.getDBParameter(paramName);
          // Converts the stored byte value back to megabytes and sets the unit to match; for
          // example, 83886080 becomes 80 with unit MB.
          dbParam.setValue(Integer.parseInt(paramVal)/(1024*1024));
          dbParam.setUnit(StorageEntity.MBYTES.intValue());
          // In mode 256 a clone of the updated parameter is also registered through
          // addConfigureDBParameter.
          if(m_host.isModeSet(256))
          {
            dbParam = (DBParameter) dbParam.clone();
            initParamAttrib.addConfigureDBParameter(dbParam);
          }
        }
      }
    }
    return true;
  }

  /**
   * Reads each memory parameter that is included, converting its string value and unit to bytes.
   * Parameters that are excluded or fail to parse leave the corresponding MemParams field at its
   * initial value, which the callers treat as unset.
   */
  public MemParams getMemoryParameters()
  {
    MemParams memParams = new MemParams();
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    short unit;
    DBParameter param = initParamAttrib.getDBParameter("sga_target");

    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
        memParams.sga = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }



    param = initParamAttrib.getDBParameter("memory_target");
     if(param.isInclude())
     {
       try
       {
         unit = param.getUnit();
         memParams.memoryTarget = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

       }
       catch(NumberFormatException e){}
     }
    param = initParamAttrib.getDBParameter("shared_pool_size");
    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
         memParams.sharedPool = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }

    param = initParamAttrib.getDBParameter("java_pool_size");
    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
        memParams.javaPool = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }
    // The buffer cache is always filled, from the megabyte value. The cast to long comes before
    // multiplying, so that sizes of 2048 MB or more do not overflow int arithmetic.
    memParams.bufferCache = ((long)initParamAttrib.getBufferCacheInMB()*1024*1024);

    param = initParamAttrib.getDBParameter("pga_aggregate_target");

    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
        memParams.pga = StorageEntity.getSizeInBytes( param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }

    param = initParamAttrib.getDBParameter("large_pool_size");

    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit() ;
        memParams.largePool = StorageEntity.getSizeInBytes( param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }
    return memParams;
  }

  /**
   * Connects as SYSDBA with the host credentials and reads each value from v$parameter, where
   * sizes are already in bytes. A failure at any step is shown to the user, and the MemParams is
   * returned with whatever was read up to that point. pga and largePool are never queried here, so
   * they keep their initial values.
   */
  public MemParams getMemoryParametersFromDB()
  {
    MemParams memParams = new MemParams();
    StepSQLInterface sqlInterface = null;
    try
    {
      sqlInterface = m_host.createStepSQLInterface();

      if(sqlInterface != null)
      {
        sqlInterface.connect(m_host.getCredUser(), m_host.getCredPw(),
            "SYSDBA");

        String query = "select value from v$parameter where name='sga_target'";
        String[] result = sqlInterface.executeQuery(query);

        // Only the first returned row is used; an empty result or a non-numeric value leaves the
        // field unchanged.
        if(result.length > 0)
        {
          try
          {
            memParams.sga =  new Long(result[0]).longValue();
            memParams.sga = memParams.sga;
          }
          catch(NumberFormatException e){}
        }


        query = "select value from v$parameter where name='shared_pool_size'";
        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          try
          {
            memParams.sharedPool = new Long(result[0]).longValue();
            memParams.sharedPool = memParams.sharedPool;
          }
          catch(NumberFormatException e){}

        }
 query = "select value from v$parameter where name='memory_target'";
 result = sqlInterface.executeQuery(query);
 if(result.length > 0)
 {
   try
   {
     memParams.memoryTarget = new Long(result[0]).longValue();
     memParams.memoryTarget = memParams.memoryTarget;
   }
   catch(NumberFormatException e){}

 }

        query = "select value from v$parameter where name='java_pool_size'";
        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          try
          {
            memParams.javaPool = new Long(result[0]).longValue();
            memParams.javaPool = memParams.javaPool;
          }
          catch(NumberFormatException e){}

        }

        query = "select ISDEFAULT from v$parameter where name='db_cache_size'";

        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          // db_cache_size left at its default: derive the cache from block size and buffer count
          if(result[0].trim().equals("TRUE"))
          {
            long nBlockSize = 0;
            long nBlockBuffer = 0;

            query = "select value from v$parameter where name='db_block_size'";
            result = sqlInterface.executeQuery(query);

            if(result.length > 0)
            {
              try
              {
                nBlockSize = new Long(result[0]).longValue();
              }
              catch(NumberFormatException e){}

            }

            query = "select value from v$parameter where name='db_block_buffers'";
            result = sqlInterface.executeQuery(query);

            if(result.length > 0)
            {
              try
              {
                nBlockBuffer = new Long(result[0]).longValue();
              }
              catch(NumberFormatException e){}
            }
            // For example, 8192-byte blocks and 1000 buffers give 8192000 bytes. If either query
            // fails to parse, that factor stays 0 and the product is 0.
            memParams.bufferCache = nBlockBuffer*nBlockSize;

          }
          else
          {
            query = "select value from v$parameter where name='db_cache_size'";
            result = sqlInterface.executeQuery(query);

            if(result.length > 0)
            {
              try
              {
                memParams.bufferCache = new Long(result[0]).longValue();
                memParams.bufferCache = memParams.bufferCache;
              }
              catch(NumberFormatException e){}

            }
          }

        }
      }
    }
    catch(Exception e)
    {
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
    finally
    {
      // The interface is released whether or not the queries succeeded; an IOException while
      // releasing it is ignored.
      if (sqlInterface != null)
      {
        try
        {
          sqlInterface.done();
        }
        catch (IOException e) {}
      }
    }

    return memParams;
  }
  /**
   * Does nothing in EM central mode. Otherwise, when checkListenerStatus finds no running listener
   * among those to update, it asks the network utility to start one. It always returns true, so
   * callers cannot learn from the result whether a listener was started.
   */
  public boolean checkListenerStatusForDBControl() 
  {
    boolean retVal=true;
    if(!m_host.getCommonAttributes().isEMCentralMode()) {
      String listener = m_host.getNetworkUtil().checkListenerStatus(m_host.getListenersToUpdate(), null);
      if(listener == null) {
        Trace.out("Not a single running listner. Start appropriate listener.");
        m_host.getNetworkUtil().startAppropriateListener(m_host.getListenersToUpdate());
        
      }
    }
    return retVal;
  }

	/**
	 * Checks whether the supplied service name is a valid service name
	 *
	 * @return error string. If null, the service name is valid.
	 *
	 */
	public String getServiceNameError()
	{

		// A null or blank value skips every other check and falls to the final else, which returns
		// SERV_NAME_NOT_VALID.
		String racOneServiceName = m_host.getCommonAttributes().getOPSAttributes().getRACOneServiceName();
		ResourceBundle brbundle = BackendResource.getBackendResource().getMessageResource();
		

		if (racOneServiceName != null && racOneServiceName.trim().length() != 0)
		{

			// The comparison below ignores case, so "Sales" clashes with a database service named
			// "SALES".
			String dbServiceName = m_host.getCommonAttributes().getDBServiceName();
			ResourceBundle utilbundle = UtilResource.getUtilResource().getMessageResource();
			
			//Check if the database service name is the same as the rac one service name.

			if (racOneServiceName.equalsIgnoreCase(dbServiceName))
			{
				String[] args = new String[2];
				args[0] = racOneServiceName;
				args[1] = dbServiceName;
				return MessageFormat.format(utilbundle.getString("SERV_NAME_SAME_AS_DB_SERV_NAME"), (Object[])
						args);
			}

			//Check if valid service name format

			String srvName = "";
			String srvDomain = "";
			// Only the first dot splits the value, so "sales.example.com" gives name "sales" and
			// domain "example.com"; later dots stay in the domain and pass its character check.
			int index = racOneServiceName.indexOf(".");

			if (index == -1)
			{
				srvName = racOneServiceName;
			}

			else
			{
				srvName = racOneServiceName.substring(0, index);
				srvDomain = racOneServiceName.substring(index + 1);
			}

			//First check if the name is not empty and its first character is a letter.
			if (srvName.length() == 0 || !Character.isLetter(srvName.charAt(0)))
			{
				// This message comes from m_rbundle, unlike the other service-name errors, which
				// use the backend bundle.
				return m_rbundle.getString("SERV_NAME_START_ALPHA");
			}

			//Check every character of the service name.
			for (int i = 0; i < srvName.length(); i++)
			{
				// The name part allows only letters, digits and underscore, so "sales-1" fails at
				// the hyphen.
				char ch = srvName.charAt(i);

				if ((!Character.isLetterOrDigit(ch)) && (ch != '_'))
				{
					return brbundle.getString("SERV_NAME_NOT_VALID");
				}

			}

			//check length

			if (srvDomain.trim().length() > 128)
				return brbundle.getString("SERV_NAME_NOT_VALID");

			//Verify service domain
			for (int i = 0; i < srvDomain.length(); i++)
			{
				// The domain also allows '$', '#' and '.', and an empty domain (no dot in the
				// value) passes this loop without checking anything.
				char ch = srvDomain.charAt(i);

				if (!Character.isLetterOrDigit(srvDomain.charAt(i)) && ch != '_' && ch != '$' && ch != '#' && ch != '.')
				{
					return brbundle.getString("SERV_NAME_NOT_VALID");

				}

			}

			return null;
		}

		else
			return brbundle.getString("SERV_NAME_NOT_VALID");

	}

	/**
	 * checks whether the SID is a valid SID
	 *
	 * @return error string. If null, the SID is valid.
	 */
	public String getSIDError()
	{
		return getSIDError(m_host.getCommonAttributes().getSID());
	}

	/**
	 * checks whether the supplied sid is a valid SID
	 *
	 * @return error string. If null, the SID is valid.
	 */
	public String getSIDError(String sid)
	{
		// A null SID gets length 0, and every branch below rejects length 0, so the later
		// sid.length() and sid.charAt(0) calls never see null or an empty string.
		int len;

		//check for null sid
		if (sid == null)
		{
			len = 0;

		}

		else
		{
			len = sid.trim().length();
		}

		//Cluster databases being created allow at most 8 characters, others at most 12.
		if (OsUtilsBase.isUnix())
		{
			// The limit is 8 characters for a cluster database in creation mode and 12 otherwise;
			// the platform only picks the message key. For example, a 10-character SID passes for
			// a single-instance database but fails for a new cluster database.
			if ((this.m_host.isOPS()) && (this.m_host.isDBCreationMode()))
			{
				if ((len == 0) || (len > 8))
					return m_rbundle.getString("CLUSTDB_SID_LENGTH_UNIX");
			}

			else if ((len == 0) || (len > 12))
				return m_rbundle.getString("SID_LENGTH_UNIX");
		}

		else
		{
			if ((this.m_host.isOPS()) && (this.m_host.isDBCreationMode()))
			{
				if ((len == 0) || (len > 8))
					return m_rbundle.getString("CLUSTDB_SID_LENGTH_NT");
			}

			else if ((len == 0) || (len > 12))
				return m_rbundle.getString("SID_LENGTH_NT");
		}

		//Check each SID character
		for (int i = 0; i < sid.length(); i++)
		{
			// The length test used the trimmed value, but this loop walks the untrimmed SID, so
			// leading or trailing spaces pass the length test and are then rejected here.
			if (!Character.isLetterOrDigit(sid.charAt(i)))
			{
				return m_rbundle.getString("SID_LENGTH_VALID_CHARS");
			}
		}

		//Check if first SID character
		//is a digit
		char ch = sid.charAt(0);

		if (Character.isDigit(ch))
		{
			return m_rbundle.getString("SID_NAME_START_ALPHA");
		}

		//Check if the instance name already exists in the cluster database
		if (this.m_host.isOPS())
		{
			// The conflict lookup runs only for a cluster host in mode 4096; it needs the registry
			// view of the database built from its unique name.
			if (m_host.isModeSet(4096))
			{

				HADatabaseUtils hadbUtils = null;

				try
				{
					hadbUtils = new HADatabaseUtils(this.m_host.getCommonAttributes().getDBUniqueName());
				}

				catch (SoftwareModuleException e)
				{
					return e.getMessage();
				}

				String[] opsInstanceNames = this.m_host.getCommonAttributes().getOPSAttributes().getInstanceNames();

				// Case-insensitive match against the configured instance names; "ORCL1" collides
				// with "orcl1".
				for (String instanceName : opsInstanceNames)
				{
					if (instanceName.equalsIgnoreCase(sid))
					{
						String nodeName = "";

						try
						{
							// If the node lookup fails, the error is still returned, but with an
							// empty node name in the message.
							nodeName = hadbUtils.getNode(instanceName);
						}

						catch (Exception e)
						{
							Trace.out("Failed to get node name for Instance " + instanceName);
							Trace.out(e.getMessage());
						}

						Trace.out("instance name " + sid + "already exist");

						String[] values = new String[2];
						values[0] = instanceName;
						values[1] = nodeName;

						return MessageFormat.format(m_rbundle.getString("INST_EXIST"), (Object[])
								values);
					}
				}

				try
				{
					// A second conflict: the node being modified already hosts an instance of this
					// database. Only the first instance found is named. Any failure in this lookup
					// is ignored, so the SID counts as free.
					String nodeName = this.m_host.getCommonAttributes().getOPSAttributes().getModifiedNodeName();
					String[] instancesOfNode = hadbUtils.getInstances(nodeName);

					if (instancesOfNode.length != 0)
					{
						String[] values = new String[2];
						values[0] = instancesOfNode[0];
						values[1] = nodeName;

						return MessageFormat.format(m_rbundle.getString("INST_EXIST"), (Object[])
								values);
					}
				}

				catch (Exception e)
				{

				}

			}
		}

		//If single instance may be instance name already exists;
		//warn users.
		if (!this.m_host.isOPS() && !this.m_host.getCommandLineArguments().m_noOratabEntry)
		{
			// Single-instance check against the instance entry store under this Oracle home; it is
			// skipped when the command line set m_noOratabEntry.
			InstanceEntryManipulator insanceEntryObj = null;

			try
			{
				insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(this.m_host.getCommonAttributes()
						.getOracleHome());

				if (insanceEntryObj.isSIDPresent(sid))
				{
					String[] values = new String[1];
					values[0] = sid;

					return MessageFormat.format(m_rbundle.getString("SID_EXISTS"), (Object[])
							values);
				}

			}

			catch (InstanceAccessException e)
			{
				// If the entry store can't be read, the SID is treated as valid rather than
				// blocking the user.
				return null;
			}

			return null;

		}

		return null;

	}

	/**
	 * checks whether the location may be used when it is an ACFS filesystem
	 *
	 * @return boolean false if the user should not proceed with the location else true
	 */
	public boolean checkIfACFS(String dbFileLocation)
	{

		ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
		ResourceBundle utilbundle = UtilResource.getUtilResource().getMessageResource();

		Trace.out("check ACFS: " + dbFileLocation);

		boolean isACFS = false;

		try
		{
			// Variables are expanded before any test. If expansion throws, the raw string is still
			// used for the ACFS probe below.
			dbFileLocation = m_host.getCommonAttributes().replaceVariables(dbFileLocation);

			// A leading '+' marks a disk group, which is accepted without any ACFS probing.
			if (dbFileLocation.startsWith("+"))
				//Diskgroup
				return true;
		}

		catch (Exception e)
		{
			Trace.out(e.getMessage());
		}

		//Is it ACFS Location?
		try
		{

			// A probe failure leaves isACFS false, so the location is accepted.
			isACFS = HAUtils.getInstance().isACFSFileSystem(dbFileLocation);
		}

		catch (InstallException e)
		{
			Trace.out(e);
		}

		Trace.out(dbFileLocation + " is ACFS :" + isACFS);

		if (isACFS == true)
		{
			if (m_host.isOPS())
			{

				String[] args = new String[1];
				args[0] = dbFileLocation;

				//Is it registered?
				String oracleHome = m_host.getCommonAttributes().getOracleHome();

				// On a cluster, an ACFS path not registered with this Oracle home is a hard stop:
				// an error is shown together with the admin guide reference, and false is
				// returned.
				if (!HAUtils.getInstance().isACFSPathRegistered(oracleHome, dbFileLocation))
				{

					m_host.getMessageHandler().showMessage((MessageFormat.format(rbundle.getString("ACFS_DEPENDANCY_ERROR"),
							(Object[]) args) + "\n\n"
							+ utilbundle.getString("RAC_ADMIN_GUIDE_REFERENCE")));
					return false; //Dont proceed further
				}

			}

			else
			{
				String[] args = new String[1];
				args[0] = dbFileLocation;

				String msg = MessageFormat.format(rbundle.getString("ACFS_WARNING"), (Object[]) args);

				// Without a cluster the ACFS use is only a warning; the method returns false just
				// when the handler returns 5 for this dialog and true for any other answer.
				if (m_host.getMessageHandler().showMessage(msg, 1, 3, 5) == 5)
				{
					return false; //Dont proceed further
				}

			}

		}

		return true;

	}

	/**
	 *
	 * checks if the ACFS Location is registered
	 *
	 *
	 */
	public boolean isACFSRegistered(String dbFileLocation)
	{

		// Unlike checkIfACFS, this shows no dialog. It returns true only when CRS is running, the
		// path is on ACFS and the path is registered; disk groups and probe failures all give
		// false.
		Trace.out("check ACFS: " + dbFileLocation);

		boolean isACFS = false;

		boolean isACFSRegd = false;

		try
		{
			dbFileLocation = m_host.getCommonAttributes().replaceVariables(dbFileLocation);

			if (dbFileLocation.startsWith("+"))
				//Diskgroup
				return isACFS;
		}

		catch (Exception e)
		{
			Trace.out(e.getMessage());
		}

		//Is it ACFS Location?
		try
		{

			if (HAUtils.getInstance().isCRSRunning())
			{
				try
				{
					isACFS = HAUtils.getInstance().isACFSFileSystem(dbFileLocation);
				}

				catch (InstallException e)
				{
					Trace.out(e);
				}

				Trace.out(dbFileLocation + " is ACFS :" + isACFS);

				if (isACFS == true)
				{
					//Is it registered?
					String oracleHome = m_host.getCommonAttributes().getOracleHome();
					isACFSRegd = HAUtils.getInstance().isACFSPathRegistered(oracleHome, dbFileLocation);
					Trace.out(dbFileLocation + " is ACFS Registered :" + isACFSRegd);

				}

			}
		}

		catch (InstallException e)
		{
			Trace.out(e);
		}

		return isACFSRegd;

	}

	/**
	 *
	 * checks if the location is on ACFS file system
	 *
	 *
	 */
	public boolean isACFSLocation(String dbFileLocation)
	{

		// Reports only whether the path is on ACFS, probing only while CRS or HAS is running;
		// otherwise, for disk groups, or when the probe fails, it returns false.
		Trace.out("check ACFS: " + dbFileLocation);

		boolean isACFS = false;

		try
		{
			dbFileLocation = m_host.getCommonAttributes().replaceVariables(dbFileLocation);

			if (dbFileLocation.startsWith("+"))
				//Diskgroup
				return isACFS;
		}

		catch (Exception e)
		{
			Trace.out(e.getMessage());
		}

		//Is it ACFS Location?
		try
		{
			boolean isGIRunning = false;
			HAUtils haUtils = HAUtils.getInstance();

			if (haUtils.isCRSRunning() || haUtils.isHASRunning())
				isGIRunning = true;

			if (isGIRunning)
			{
				isACFS = HAUtils.getInstance().isACFSFileSystem(dbFileLocation);
			}
		}

		catch (InstallException e)
		{
			Trace.out(e);
		}

		Trace.out(dbFileLocation + " is ACFS :" + isACFS);

		return isACFS;

	}

	/**
	 * validate the sid for uniqueness.
	 *
	 *
	 * @return null if unique
	 *
	 * @return error message if conflicting SID
	 */
	public String validateSIDUniquness()
	{
		CommonAttributes comnAttr = m_host.getCommonAttributes();
		String sid = comnAttr.getSID();
		HAUtils haUtils = HAUtils.getInstance();

		// A null result means no other database uses this SID; otherwise the message names this
		// database's unique name and the existing one.
		String existingDB = haUtils.getDBWithSameSID(sid);

		if (existingDB == null)
			return null;

		ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
		String[] args = new String[2];
		args[0] = comnAttr.getDBUniqueName();
		args[1] = existingDB;

		return MessageFormat.format(bResourBundle.getString("SID_NOT_UNIQUE"), (Object[]) args);

	}

	/**
	 *
	 *  Validates the template for cluster database creation particularly
	 *  whether the template is shared or not
	 *
	 */
	public boolean validateTemplate()
	{
		CommonAttributes commonAttr = m_host.getCommonAttributes();

		Trace.out("StorageType == " + m_host.getStorageType());

		//Non- Cluster database mode
		if (!(m_host.isDBCreationMode()) && !(m_host.isModeSet(4096))
				&& !(m_host.isModeSet(256)))
			//Single instance or non- cluster database
			return true;

		// Storage type 1 needs no folder checks. Only storage type 0 on a cluster goes on to the
		// ACFS and sharedness tests; any other type falls through to true.
		if (m_host.getStorageType() == 1)
		{
			return true;
		}

		else if (m_host.getStorageType() == 0)
		{
			//Only cluster databases need the template folders to be shared.
			if (!m_host.isOPS())
			{
				return true;
			}

			try
			{
				String[] folders = null;
				// Template folders are checked before sharedness, so an ACFS stop or a declined
				// warning ends validation before any cluster-wide test.
				folders = m_host.getFolders(false, false);

				String[] nodeList = commonAttr.getOPSAttributes().getNodeNames();

				if ((m_host.isDBCreationMode()) || (m_host.isModeSet(256)))
				{
					for (int i = 0; i < folders.length; i++)
					{
						Trace.out("Checking folder " + folders[i] + " for ACFS dependancy");

						if (!checkIfACFS(folders[i]))
							return false;

					}

					//Check for sharedness only the folders that look like paths.
					Vector vFolders = new Vector();

					for (int i = 0; i < folders.length; i++)
					{
						String folder = folders[i];

						// Only entries containing a path separator are tested for sharedness;
						// nulls and bare names are only traced.
						if ((folder != null) && (folder.indexOf(File.separator) != -1))
						{
							vFolders.add(folder);
						}

						else
						{
							Trace.out(folder + " will be not checked for shredness");
						}

					}

					String[] newFolders = new String[vFolders.size()];

					vFolders.copyInto(newFolders);

					if (newFolders.length > 0)
						return ClusterUtils.isShared(newFolders, nodeList);

					// Reached only when no folder has a separator; then the whole unfiltered list
					// is passed to the sharedness test.
					return ClusterUtils.isShared(folders, nodeList);

				}

				else if (m_host.isModeSet(4096))
				{
					// In mode 4096 the folders must also be shared with the node being modified,
					// so that node is appended to the configured node list, and no folder
					// filtering is applied.
					String[] updatedNodeList = new String[nodeList.length + 1];

					for (int i = 0; i < nodeList.length; i++)
						updatedNodeList[i] = nodeList[i];

					updatedNodeList[nodeList.length] = commonAttr.getOPSAttributes().getModifiedNodeName();

					for (int i = 0; i < folders.length; i++)
					{
						Trace.out("Checking folder " + folders[i] + " for ACFS dependancy");

						if (!checkIfACFS(folders[i]))
							return false;

					}

					return ClusterUtils.isShared(folders, updatedNodeList);

				}

			}

			catch (VariableFormatException formatException)
			{
				// Variable and shared-device failures are each shown to the user and turn into a
				// failed validation.
				m_host.getMessageHandler().showMessage(formatException.getMessage());
				return false;
			}

			catch (VariableNotFoundException notFound)
			{
				m_host.getMessageHandler().showMessage(notFound.getMessage());
				return false;
			}

			catch (SharedDeviceException e)
			{
				m_host.getMessageHandler().showMessage(e.getMessage());
				return false;
			}

		}

		return true;

	}

	/**
	 *
	 *  Get the size of Database.
	 *
	 */
	public long getDatabaseSize()
	{
		long dbSize = 0l;

		DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();

		//Clone database
		if (m_host.getTemplateManager().getCurrentTemplate().isClone())
		{
			// Clone datafile sizes are added as returned, with no unit conversion, unlike the
			// template branch below.
			CloneDatabaseBean cloneDFBean = m_host.getDBStorageAtributes().getCloneDatabaseBean();
			int numFiles = cloneDFBean.getDatafiles().size();
			CloneDataFileAttributes cloneData;
			long size = 0l;

			for (int j = 0; j < numFiles; j++)
			{
				cloneData = (CloneDataFileAttributes) cloneDFBean.getDatafiles().get(j);
				Trace.out("Clone Datafile: " + cloneData.m_name + " size: " + cloneData.m_size);
				size = cloneData.getSize();

				dbSize += size;
			}

		}

		else
		{
			String[] tablespaceNames = storageAttr.getTablespaceNames();
			long size = 0;

			for (int i = 0; i < tablespaceNames.length; i++)
			{
				StorageTablespaceBean tablespace = storageAttr.getTablespace(tablespaceNames[i]);

				// Temporary tablespaces are left out of the total.
				if (tablespace.isTemporary())
				{
					Trace.out("TableSpace '" + tablespace.getTablespaceName() + "' is of type Temp, skipping.");
				}

				else
				{
					List<StorageDatafileBean> datafileItems = tablespace.getDatafilesList();

					for (int j = 0; j < datafileItems.size(); j++)
					{
						size = datafileItems.get(j).getSize();

						// Sizes in "MB" are scaled by 1024 so that everything is summed in the
						// smaller unit; for example, a 500 MB datafile adds 512000 and a 200-unit
						// file with any other unit adds 200.
						if ("MB".equals(datafileItems.get(j).getSizeUnit()))
							size = size * 1024;

						dbSize += size;
					}

				}

			}

		}

		//Add the sizes of the redo logs.

		Collection<RedoLogGroupBean> attrRedoObjs = storageAttr.getRedoLogGroups();
		// Redo groups are added for both clone and template databases, with the same MB scaling;
		// three 50 MB groups add 153600.
		Iterator<RedoLogGroupBean> redoIt = attrRedoObjs.iterator();
		long redoLogSize = 0l;

		while (redoIt.hasNext())
		{
			RedoLogGroupBean redoAttr = redoIt.next();
			long fileSize = redoAttr.getFileSize();

			if ("MB".equals(redoAttr.getFileUnit()))
				fileSize *= 1024;

			redoLogSize += fileSize;
		}

		long ctrlFileSize = getControlfFileSizes();

		Trace.out("dbSize: " + dbSize + " redoLogSize: " + redoLogSize + " ctrlFileSize: " + ctrlFileSize);

		//Get the total size of the datasbase:
		//templates' datafiles, redologs and control files
		dbSize = dbSize + redoLogSize + ctrlFileSize;

		// Integer division converts the sum back by 1024 and drops the remainder; a total of 1535
		// returns 1.
		return (dbSize / 1024);
	}

	/**
	 * Adds each datafile's size in KB to requiredSpace[k] for the drive prefix allDrives[k] that
	 * holds it, so the two arrays must be the same length. Datafiles that already exist are also
	 * collected into existingFiles. Returns false after showing a message if a path can't be
	 * resolved or a variable fails.
	 */
	private boolean calculateDatafilePathsAndSizes(String[] allDrives, long[] requiredSpace, Vector existingFiles)
	{
		try
		{
			DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
			CommonAttributes commonAtr = m_host.getCommonAttributes();
			OsUtilsBase.getOsUtils();
			String[] values;

			//Tablespaces
			String[] tablespaceNames = storageAttr.getTablespaceNames();

			for (int i = 0; i < tablespaceNames.length; i++)
			{
				StorageTablespaceBean tablespace = storageAttr.getTablespace(tablespaceNames[i]);
				//Template Datafiles
				List<StorageDatafileBean> datafileItems = tablespace.getDatafilesList();
				Iterator<StorageDatafileBean> datafileItIterator = datafileItems.iterator();

				while (datafileItIterator.hasNext())
				{
					StorageDatafileBean storageDatafile = datafileItIterator.next();
					//get the name and replace the variable
					//if any in the datafile name with actual values
					String filepath = commonAtr.replaceVariables(storageDatafile.getName());

					// Windows paths are uppercased before the File checks; the startsWith match
					// against allDrives later is case-sensitive.
					if (OsUtilsBase.isWindows())
						filepath = filepath.toUpperCase();

					File dataFile = new File(filepath);

					if (dataFile.exists())
					{
						existingFiles.addElement(dataFile);
					}

					String canonicalPath = "";
					//Walk up to the nearest existing directory
					while (!dataFile.exists() && (filepath.indexOf(File.separator) != -1))
					{
						String parent = dataFile.getParent();

						// Running out of parents before reaching an existing directory means the
						// path is unusable, and the whole calculation stops.
						if (parent == null)
						{
							values = new String[1];
							values[0] = filepath;
							this.m_host.getMessageHandler().showMessage(MessageFormat.format(
									m_rbundle.getString("INVALID_PATH"), (Object[])
									values));
							return false;
						}

						dataFile = new File(parent);
					}

					try
					{
						canonicalPath = dataFile.getCanonicalPath();
					}

					catch (IOException ex)
					{
						// If canonicalization fails, the unresolved file path is used for the
						// prefix match instead.
						canonicalPath = filepath;
					}

					// The trailing separator makes a drive such as "/u01/" match only whole path
					// components, never "/u010/".
					if (!canonicalPath.endsWith(File.separator))
					{
						canonicalPath += File.separator;
					}

					Trace.out("canonicalPath=" + canonicalPath);

					// The array is scanned from the end and the first match wins, so when one
					// drive entry is a prefix of another, the later entry gets the size; a file
					// under no drive is not counted anywhere.
					for (int k = allDrives.length - 1; k >= 0; k--)
					{
						if (canonicalPath.startsWith(allDrives[k]))
						{
							long size = StorageEntity.getSizeInKB(String.valueOf(storageDatafile.getSize()),
									storageDatafile.getSizeUnit());
							requiredSpace[k] += size;
							break;
						}

					}

				}

			}

		}

		catch (VariableFormatException formatEx)
		{
			m_host.getMessageHandler().showMessage(formatEx.getMessage());
			return false;
		}

		catch (VariableNotFoundException notDefEx)
		{
			m_host.getMessageHandler().showMessage(notDefEx.getMessage());
			return false;
		}

		return true;
	}

  /**
   * Treats datafiles and tempfiles as one index range: with 3 datafiles and 2 tempfiles, j runs 0
   * to 4 and j=3 reads tempfile 0. Returns false when a variable cannot be expanded or a path
   * climbs to a null parent; otherwise true, with requiredSpace and existingFiles updated in
   * place.
   */
  private boolean calculateCloneDatafilePathsAndSizes(	String[] allDrives
  												,long[]	requiredSpace
  												,Vector existingFiles)
  {     
      try
      {
        Trace.out("Entering newCalculateCloneDatafilePathsAndSizes");
          String	filepath;
          DatabaseStorageAttributes storageAttribute = m_host.getDBStorageAtributes();
          CloneDatabaseBean clonDBBean = storageAttribute.getCloneDatabaseBean();
          CommonAttributes commonAtr = m_host.getCommonAttributes();
          long size;
          String path;
          String id = null;
          CloneDataFileAttributes cloneData;
          CloneTempfileAttributes cloneTempData;
          int numFiles;

          // The count is taken once, so both collections must not change while the loop runs.
          numFiles = clonDBBean.getDatafiles().size()+clonDBBean.m_tempfiles.size();

          //iterate through datafiles and tempfiles
          for(int j=0;j<numFiles;++j)
          {
            // Reset per file so values from the previous entry cannot carry over.
            id = null;
            path = "";
            size = 0L;

            if(j < clonDBBean.getDatafiles().size()){
              cloneData = (CloneDataFileAttributes) clonDBBean.getDatafiles().get(j);
              id = cloneData.m_ID;
              path = cloneData.m_filepath + cloneData.m_name;
              size = cloneData.getSize();
            }
            else{
              cloneTempData = (CloneTempfileAttributes) clonDBBean.m_tempfiles.elementAt(j - clonDBBean.getDatafiles().size());
              id = cloneTempData.m_ID;
              path = cloneTempData.m_filepath + cloneTempData.m_name;
              size = cloneTempData.getSize();
            }
          // Expanding variables can throw the format or not-found exceptions handled at the end,
          // which abort the whole calculation.
          filepath = commonAtr.replaceVariables(path);
          // On Windows the whole expanded path is uppercased before the prefix match against
          // allDrives.
          if(OsUtilsBase.isWindows())
            filepath = filepath.toUpperCase();

              // get the canonical path
              File dataFile = new File(filepath);
              // Only files that exist now are recorded; missing ones are still counted toward
              // required space.
              if (dataFile.exists())
              {
                existingFiles.addElement(dataFile);
              }              
              String canonicalPath = "";
              // A file that does not exist yet has no useful canonical path, so climb to the
              // nearest existing ancestor. The separator test uses the unchanged expanded path, so
              // it only decides whether any climbing happens.
              while(!dataFile.exists() && (filepath.indexOf(File.separator) != -1))
              {
                String parent = dataFile.getParent();
                // A null parent means no existing ancestor was found, so the path is reported as
                // invalid.
                if (parent == null)
                {
                  String[] values = new String[1];
                  values[0] = filepath;
                  m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH"), (Object[])values));
                  return false;
                }
                dataFile = new File(parent);
              }
              try
              {
                canonicalPath = dataFile.getCanonicalPath();
              }
              catch (IOException ioe)
              {
                // If canonicalisation fails, the expanded path is matched as is.
                canonicalPath = filepath;
              }
              // The trailing separator lets a directory match a drive entry that ends with one:
              // "/u01" becomes "/u01/" and so starts with "/u01/".
              if (!canonicalPath.endsWith(File.separator))
                canonicalPath += File.separator;
              Trace.out("canonicalPath=" + canonicalPath);
              // Scans from the last entry down and stops at the first match, so later entries win.
              // With "/" at index 0 and "/u01/" at 1, "/u01/data/" is charged to index 1. A path
              // matching no entry adds nothing.
              for(int k=allDrives.length-1;k>=0;--k) {
                if(canonicalPath.startsWith(allDrives[k])) {
                  requiredSpace[k] += size;
                  break;
                }
              }            
            }
          return true;
      }
      catch(VariableFormatException formatEx)
      {
        m_host.getMessageHandler().showMessage(formatEx.getMessage());
        return false;
      }
      catch(VariableNotFoundException notDefEx)
      {
        m_host.getMessageHandler().showMessage(notDefEx.getMessage());
        return false;
      }
  }  

  /**
   * Gives a fixed 20 per control file, so three control files yield 60; the files' actual sizes
   * are not read.
   */
  private long getControlfFileSizes()
  {
    DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
    ControlFileBean controlAttr = storageAttr
            .getControlFileAttribute();
    ArrayList imageList = controlAttr.getcontrolFiles();
    int noOfControlFiles = imageList.size();
    Trace.out("No. of Control files:=" + imageList.size());
    return noOfControlFiles * 20L;
  }

  /**
   * Same drive mapping as the datafile helper, but for redo log members. Every member of a group
   * is charged the group's full size, converted to KB, so a two-member group counts twice.
   * Variable errors propagate to the caller; otherwise it always returns true.
   */
  private boolean calculateRedoLogGroupFileSizes(String[] allDrives, long[] requiredSpace, Vector existingFiles) throws VariableFormatException, VariableNotFoundException
  {
      // calculate redo log files sizes
    DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
    CommonAttributes commonAttr = m_host.getCommonAttributes();
    OsUtilsBase.getOsUtils();
    Collection<RedoLogGroupBean> attrRedoObjs = storageAttr.getRedoLogGroups();
    Iterator<RedoLogGroupBean> itRedoBean = attrRedoObjs.iterator();
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    // When storage type is 0 and db_create_file_dest is included, the method returns true without
    // charging any redo space.
    DBParameter omfparam = (DBParameter) initParamAttrib.getDBParameter("db_create_file_dest");

    // do not proceed if this secn.executes for OMF enabled database
    if(m_host.getStorageType() == 0 && 
       omfparam.isInclude())
       return true;

	String filepath = null;
    String canonicalPath = "";
    while (itRedoBean.hasNext())
    {
      RedoLogGroupBean redoAttr = itRedoBean.next();
      // The group's size and unit are converted once and reused for each of its members.
      long fileSize = StorageEntity.getSizeInKB(String.valueOf(redoAttr.getFileSize()),redoAttr.getFileUnit());
      ArrayList<RedoFile> members = redoAttr.getRedoMembers();
      for (RedoFile member : members)
      {
        filepath = commonAttr.replaceVariables(member.getPath());
        if (OsUtilsBase.isWindows())
          filepath = filepath.toUpperCase();
        // The directory part is expanded and uppercased on Windows before the member name is
        // appended, so the file name keeps its original case.
        filepath += member.getName();
        // get the canonical path
        File redoFile = new File(filepath);
        if (redoFile.exists())
        {
          existingFiles.addElement(redoFile);
        }

        // Climbs to the nearest existing ancestor, as in the datafile helper, so the canonical
        // path can be resolved.
        while(!redoFile.exists() && (filepath.indexOf(File.separator) != -1))
        {
          redoFile = new File(redoFile.getParent());
        }
        try
        {
          canonicalPath = redoFile.getCanonicalPath();
        }
        catch (IOException ioe)
        {
          canonicalPath = filepath;
        }
        if (!canonicalPath.endsWith(File.separator))
          canonicalPath += File.separator;
        Trace.out("canonicalPath=" + canonicalPath);
        // Last matching drive entry wins, as in the datafile helper.
        for (int k = allDrives.length-1; k >= 0; --k)
        {
          if (canonicalPath.startsWith(allDrives[k]))
          {
            requiredSpace[k] += fileSize;
            break;
          }
        }
      }
    }
    return true;
  }

  /**
   * Sets the datafile type for non-creation modes and, on file system storage,
   * applies the datafile destination given on the command line in silent or
   * progress-only runs.
   */
  public boolean processRawConfigFile()
  {
    // Only non-creation modes infer the storage type from the existing control files; creation
    // mode keeps the type already set.
    if (!m_host.isDBCreationMode())
    {
      setDatafileType();
    }
    Trace.out("StorageType == "+m_host.getStorageType());
    if(m_host.getStorageType() == 0)
    {
      // The destination is applied for creation mode or mode 2, and only in silent or
      // progress-only runs, when a datafile destination was given.
      if(m_host.isDBCreationMode() || m_host.isModeSet(2))
      {
        if(m_host.getCommandLineArguments().m_datafileDest != null)
        {
          if(m_host.getCommandLineArguments().isSilent() || m_host.getCommandLineArguments().isProgressOnly())
            setOradataDest(m_host.getCommandLineArguments().m_datafileDest);
        }
      }
    }
    return true;
  }

  /**
   * Returns an empty list when the cluster query throws, after showing the error, so callers see
   * the same result as having no accessible nodes.
   */
  private List<String> getAccessibleNodeList(){
      String[] accessibleNode = null;
      List<String> accessibleNodeList = new ArrayList<String>();

      try {
          accessibleNode = (HAUtils.getInstance()).getAccessibleNodes();
          for(int i=0;i<accessibleNode.length;i++){
              Trace.out("accessible nodes[" + i + "]= " + accessibleNode[i]);
              accessibleNodeList.add(accessibleNode[i]);
          }
      } catch (ClusterException e) {
          Trace.out(e.getMessage());
          m_host.getMessageHandler().showMessage(e.getMessage());
      }

      return accessibleNodeList;
  }

  /**
   * This method is used to check the node accessibility 
   */  
  public List<String> checkNodeAccessiblity(String[] installedList) {
      // With no accessible nodes, including after a lookup error, an empty list is returned at
      // once and no warning is shown.
      List<String> accessibleNode = getAccessibleNodeList();
      if(accessibleNode.size() == 0)
          return accessibleNode;

      List<String> notAccessibleNodes = new ArrayList<String>(); 
      List<String> nodesToReturn = new ArrayList<String>(); 
      // Splits the installed nodes by a case-insensitive match, keeping their input order in both
      // lists.
      for (String nodeName : installedList) {
        if (!CommonUtils.isListContainsNodeIgnoreCase(accessibleNode, nodeName))
        {
            notAccessibleNodes.add(nodeName);
        } else
          nodesToReturn.add(nodeName);
      }

      if(notAccessibleNodes.size() > 0)
      {
          ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
          String wrngMsg = MessageFormat.format(bResourBundle.getString("NODE_NOT_ACCESSIBLE"), notAccessibleNodes);
          // The user is warned about the unreachable nodes. Answer 5 discards every node by
          // returning an empty list; any other answer keeps only the accessible ones.
          if (m_host.getMessageHandler().showMessage(wrngMsg, 1, 3, 5) == 5)
          {
              return new ArrayList<String>();
          }
      }
      return nodesToReturn;
  }

  /**
   * Returns false for a null or empty node array, or when validateNodes throws, after showing its
   * message; otherwise true.
   */
  public boolean checkDaemons(String[] nodeNames){
    if(nodeNames == null || nodeNames.length == 0)
      return false;

    // Falls back to the ClusterUtils singleton when the host has none.
    ClusterUtils clustUtils = m_host.getClusterUtils();
    if (clustUtils == null)
      clustUtils = ClusterUtils.getInstance();

    try
    {
      clustUtils.validateNodes(nodeNames);
    }
    catch (ClusterException e)
    {
      m_host.getMessageHandler().showMessage(e.getMessage());
      return false;
    }
    return true;
  }

  /**
   * A null destination is ignored. Otherwise the SYSAUX location becomes the destination plus the
   * unique DB name ("/u02/data" and "orcl" give "/u02/data/orcl"), and the template's datafile
   * destination is updated.
   */
  public void setOradataDest(String dfDest)
  {
    if(dfDest == null)
      return;
    m_host.getCommonAttributes().setSysAuxTablespaceLoc(dfDest+OsUtils.FILE_SEPARATOR+m_host.getCommonAttributes().getDBUniqueName());
    Trace.out("setOradataDest:dfDest="+dfDest);
    m_host.getTemplateManager().updateDatafileDestination( m_host, dfDest );
    if (m_host.isOPS())
    {
      File dfPath = new File(dfDest);
      while(!dfPath.exists() && (dfPath.getName().indexOf(File.separator) != -1))
      {
        dfPath = new File(dfPath.getParent());
      }
      String canonicalPath = "";
      try
      {
        canonicalPath = dfPath.getCanonicalPath();
      }
      catch (IOException ioe)
      {
        // Falls back to the absolute path when the canonical path cannot be resolved.
        canonicalPath = dfPath.getAbsolutePath();
      }    
      Trace.out("oradataDest = "+canonicalPath);
      m_host.getCommonAttributes().getOPSAttributes().setOradataDest(canonicalPath);
    }
  }

  public void setDatafileType()
  {
    Trace.out("Storage type "+m_host.getStorageType());
    // In mode 256, an existing storage type of 1 is kept and nothing is recomputed.
    if (m_host.isModeSet(256) && m_host.getStorageType() == 1)
      return;
    if(m_host.isModeSet(4096) || m_host.isModeSet(2048)
      || m_host.isModeSet(8192) || m_host.isModeSet(256))
    {
      DBParameter  dbParam  = m_host.getInitParamAttributes().getDBParameter("control_files");
      String[] controlfiles = dbParam.getValueInArray();
      Trace.out("setDatafileType:controlfiles="+controlfiles.length);
      m_host.getClusterUtils();
      boolean bSet = false;
      // The first control file starting with "+" sets storage type 1; if none does, the type
      // becomes 0.
      for(int i=0;i<controlfiles.length;++i) {
        Trace.out("setDatafileType:controlfiles["+i+"]="+controlfiles[i]);
        if(controlfiles[i].startsWith("+"))
        {
          m_host.setStorageType(1);
          bSet = true;
          break;
        }
      }
      if(!bSet)
      {
        m_host.setStorageType(0);
        // For modes 4096 and 256 on type 0, an oradata directory is taken from the parent of the
        // first datafile of the first tablespace that has one. That directory is then checked with
        // validateShared.
        if(m_host.isModeSet(4096) || m_host.isModeSet(256))
        {
          CommandLineArguments cmdArgs = m_host.getCommandLineArguments();
          DatabaseStorageAttributes storageAttributes = m_host.getDBStorageAtributes();
          String[] tablespaceNames = storageAttributes.getTablespaceNames();
          for(int i=0;i<tablespaceNames.length;++i) {
          StorageTablespaceBean tbsAttr = storageAttributes.getTablespace(tablespaceNames[i]);
          List<StorageDatafileBean> dfList = tbsAttr.getDatafilesList();
          Iterator dfIterator = dfList.iterator();
          if(dfIterator.hasNext()) {
            StorageDatafileBean dfAttr = (StorageDatafileBean)dfIterator.next();
            File name = new File(dfAttr.getName());
            Trace.out("oradataDest = "+name.getParent());
            // Saved before validateShared and written back after it, so the command-line datafile
            // destination is unchanged by the check.
            String oldOradata = cmdArgs.m_datafileDest;
            m_host.getCommonAttributes().getOPSAttributes().setOradataDest(name.getParent());
            m_oradataDest = name.getParent();
            m_host.validateShared(true);
            // restore the datafileDest
            cmdArgs.m_datafileDest = oldOradata;
            bSet = true;
          }
            if(bSet)
              break;
          }
          // Used only in mode 4096 when no tablespace had a datafile. The first member of every
          // redo group is validated in turn, with no break, so the last group's path is left as
          // the oradata destination.
          if(!bSet && m_host.isModeSet(4096))
          {
            Collection<RedoLogGroupBean> redoLogGrs = storageAttributes.getRedoLogGroups();
            for (Iterator<RedoLogGroupBean> itRedoBeans = redoLogGrs.iterator(); itRedoBeans.hasNext();) {
              RedoLogGroupBean redoLogGroup = itRedoBeans.next();
              ArrayList<RedoFile> members = redoLogGroup.getRedoMembers();
              Iterator memberIterator = members.iterator();
              if (memberIterator.hasNext())
              {
                RedoFile member = (RedoFile) memberIterator.next();
                Trace.out("oradataDest = " + member.getPath());
                String oldOradata = cmdArgs.m_datafileDest;
                m_host.getCommonAttributes().getOPSAttributes().setOradataDest(member.getPath());
                m_oradataDest = member.getPath();
                m_host.validateShared(true);
                // restore the datafileDest
                cmdArgs.m_datafileDest = oldOradata;
              }
            }
          }
        }
      }
    }
    Trace.out("setDatafileType:="+m_host.getStorageType());
  }

  /**
   * This method is used to reset localSID for the particular host
   * from OPSAttributes.
   * Returns true if the original SID is one of the local instances or
   * a running local instance was found; otherwise the original SID is restored.
   */
 
  public boolean updateLocalInstance(String originalSID)
  {
    // Read at the start and again after the loop, to decide whether the fallback below is needed.
    CommonAttributes commonAttr = m_host.getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    Trace.out("1.updateLocalInstance: originalSID=" + originalSID + " localSID=" + opsAttr.getLocalInstanceName());
    boolean bValid = false;
    try
    {
      HADatabaseUtils hadbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
      // Lists the instances registered on the local node for this database's unique name.
      String[] localInstances = hadbUtils.getInstances(opsAttr.getLocalNodeName());
      for(int i = 0;i < localInstances.length;++i)
      {
        Trace.out("InstanceName : " + localInstances[i]);
        // A match with the original SID marks success but does not stop the loop. With instances
        // [a, b], original "a" and b running, the SID is still switched to b.
        if(originalSID != null && originalSID.equalsIgnoreCase(localInstances[i]))
        {
          bValid = true;
        }
        else
        {
          try
          {
            Trace.out("Checking if " + localInstances[i] + " is running");
            // The first running instance other than the original becomes both the SID and the
            // local instance name, and the loop ends.
            if(hadbUtils.isInstanceRunning(localInstances[i]))
            {
              commonAttr.setSID(localInstances[i]);
              bValid = true;
              Trace.out("bValid " + bValid);
              // use the first running instance
              if(bValid)
              {
                opsAttr.setLocalInstanceName(localInstances[i]);
                break;
              }
            }
          }
          catch(Exception e)
          {
            // A failure checking one instance is traced and the loop moves on to the next.
            Trace.out(e.getMessage());
          }
        }
      }
    }
    catch(SoftwareModuleException e)
    {
      // Lookup failures leave bValid false, so the fallback below restores the original SID.
      Trace.out(e);
    }
    catch(NotExistsException e)
    {
      Trace.out(e);
    }
    catch(NodeException e)
    {
      Trace.out(e);
    }
    // fall back to the original SID
    if(!bValid && originalSID != null)
    {
      commonAttr.setSID(originalSID);
      opsAttr.setLocalInstanceName(originalSID);
    }
    Trace.out("2.updateLocalInstance: SID=" + commonAttr.getSID() + " localSID=" + opsAttr.getLocalInstanceName());
    return bValid;
  }    // updateLocalInstance()

  /**
   * Returns false when the user answers 5 to the existing-file warning, when a cluster SPFILE
   * directory is not shared, or on any error. Returns true for a non-cluster database otherwise.
   * Errors are shown only when bShow is set.
   */
  public boolean validateSPFile(String spFile, boolean bShow)
  {
    Trace.out("The SPFILE="+spFile);
    try
    {
      String file = m_host.getCommonAttributes().replaceVariables(spFile);
      File convertedSPFile = new File(file);
      if (convertedSPFile.exists())
      {
        String warnmsg = MessageFormat.format(m_rbundle.getString("SPFILE_ALREADY_EXISTS"), new Object[] {file});
        if (m_host.getMessageHandler().showMessage(warnmsg, 1, 3, 5) == 5)
          return false;
      }
      if (!m_host.isOPS())
        return true;

      // In a cluster the SPFILE's parent directory must be shared across all configured nodes.
      String[] folders = new String[] {new File(file).getParent()};
      String[] nodeNames = m_host.getCommonAttributes().getOPSAttributes().getNodeNames();
      boolean bSPShared = ClusterUtils.isShared(folders, nodeNames);
      Trace.out("SP file="+folders[0]+", shared = "+bSPShared);
      return bSPShared;
    }
    catch(SharedDeviceException e)
    {
      if (bShow)
      {
        String[] args = new String[] {spFile, e.getMessage()};
        String msg = MessageFormat.format(m_rbundle.getString("INVALID_SPFILE_LOCATION"), (Object[])args);
        // The hint about using the init page is added only in runs that are neither silent nor
        // progress-only.
        if(!m_host.getCommandLineArguments().isSilent() && !m_host.getCommandLineArguments().isProgressOnly())
          msg += "\n"+ m_rbundle.getString("SPFILE_USE_INIT_PAGE");
        m_host.getMessageHandler().showMessage(msg);
      }
    }
    catch(VariableFormatException formatEx)
    {
      if (bShow)
        m_host.getMessageHandler().showMessage(formatEx.getMessage());
    }
    catch(VariableNotFoundException notDefEx)
    {
      if (bShow)
        m_host.getMessageHandler().showMessage(notDefEx.getMessage());
    }
    return false;
  }

    /**
     * 
     * Updates the requirement map with the required forASM diskGroup spcae
     * 
     * @param spaceMap
     *            - map of diskgroup to space required.
     * @param fileLocationsForExistenceCheck
     *            - List to hold the rotuine files that need a path existence check to be done.
     * @param path
     *            - file location
     * @param omfLocation
     *            - omf location
     * @param size
     *            - file size
     * @param fileSizeUnit
     *            - file size unit can be bytes or MB or GB
     *
     */

    public void updateRequiredSpace(Hashtable spaceMap, ArrayList<String> fileLocationsForExistenceCheck, String path, 
                                    String omfLocation, long size, short fileSizeUnit)
    {
        // update the ASMRequiredSpace hashtable only if the location starts with a +

        if (omfLocation != null && omfLocation.length() > 0)
        {
            // A non-empty OMF location replaces the given path entirely. Every file is then
            // charged to the OMF disk group, and the OMF location, not the file path, goes into
            // the existence list.
            path = omfLocation;
        }

        // Only ASM-style locations count. A null path or a file-system path returns without
        // touching either collection.
        if (path != null && path.startsWith("+"))
        {
            // The contains check keeps each exact path string once. "+DATA" and "+data" still
            // count as two different entries.
            if (fileLocationsForExistenceCheck != null && !fileLocationsForExistenceCheck.contains(path))
            {
                fileLocationsForExistenceCheck.add(path);
            }
            // convert locations to just diskgroup names
            String dgName = null;
            // Only the text between the leading '+' and the first '/' names the disk group. For
            // example, "+DATA/db/ctl1.ctl" gives "DATA".
            int pathSep = path.indexOf("/");
            if (pathSep != -1)
            {
                // The map key never carries the '+'. initASMDGSpace adds it back when it builds
                // the volume list.
                dgName = path.substring(1, pathSep);
            }
            else
            {
                // With no separator the whole remainder is the group name. For example, "+FRA"
                // gives "FRA".
                dgName = path.substring(1);
            }

            // convert the size into megabytes
            long sizeInMB = StorageEntity.getSizeInMB(String.valueOf(size), fileSizeUnit);

            // check if the dgName is already in the maps
            Long currSize = (Long) spaceMap.get(dgName);
            // The first file seen for a group starts its running total. Later files for the same
            // group are added to that total.
            if (currSize == null)
            {
                currSize = new Long(sizeInMB);
            }

            else
            // dgName is already in the map.. add the new size to it
            {
                // Totals add up across every call for the same group. Two 21 MB control files on
                // "+DATA" leave DATA at 42.
                currSize = new Long(currSize.longValue() + sizeInMB);
            }
            Trace.out("Updating required size for " + dgName + " to " + currSize);
            // The map is changed in place. The caller's Hashtable gathers totals across all calls
            // made during one initASMDGSpace run.
            spaceMap.put(dgName, currSize);
        }
    }


    /**
     * 
     * Updates the requirement map with the required forASM diskGroup spcae
     * 
     * @param fileLocationsForExistenceCheck
     *            - List to hold the rotuine files that need a path existence check to be done.
     * @param spaceMap
     *            - map of diskgroup to space required.
     * @param path
     *            - file location
     * @param omfLocation
     *            - omf location
     * @param size
     *            - file size
     * @param fileSizeUnit
     *            - file size unit can be bytes or MB or GB
     *
     */
    public void updateRequiredSpace(Hashtable spaceMap, ArrayList<String> fileLocationsForExistenceCheck, String path, 
                                    String omfLocation, long size, String fileSizeUnit)
    {
        // update the ASMRequiredSpace hashtable only if the location starts with a +

        if (omfLocation != null && omfLocation.length() > 0)
        {
            // Same logic as the short-unit overload. The only difference is that the unit arrives
            // as a String and is passed to the String form of StorageEntity.getSizeInMB, as used
            // for datafile, redo and PDB-seed sizes.
            path = omfLocation;
        }

        if (path != null && path.startsWith("+"))
        {
            if (fileLocationsForExistenceCheck != null && !fileLocationsForExistenceCheck.contains(path))
            {
                fileLocationsForExistenceCheck.add(path);
            }
            // convert locations to just diskgroup names
            String dgName = null;
            int pathSep = path.indexOf("/");
            if (pathSep != -1)
            {
                dgName = path.substring(1, pathSep);
            }
            else
            {
                dgName = path.substring(1);
            }

            // convert the size into megabytes
            long sizeInMB = StorageEntity.getSizeInMB(String.valueOf(size), fileSizeUnit);

            // check if the dgName is already in the maps
            Long currSize = (Long) spaceMap.get(dgName);
            if (currSize == null)
            {
                currSize = new Long(sizeInMB);
            }

            else
            // dgName is already in the map.. add the new size to it
            {
                currSize = new Long(currSize.longValue() + sizeInMB);
            }
            Trace.out("Updating required size for " + dgName + " to " + currSize);
            // The stored value is always a Long in megabytes. initASMDGSpace relies on this when
            // it casts values back out of the map.
            spaceMap.put(dgName, currSize);
        }
    }


    /**
     * 
     * This routine is used for initialising all the data required for storage validation.
     * 
     * The returned parser holds the ASM disk group data and the file system data needed
     * for the storage validation.
     * 
     */
    public StorageDataParser initialiseStorageValidationData()
    {
        // A fresh parser on each call, so results from an earlier validation never carry over.
        StorageDataParser parser = new StorageDataParser();
        // The ASM step runs first and fills the volume list, the mandatory and optional size maps
        // and the ASM existence entries. The file-system step then receives the same parser.
        initASMDGSpace(parser);
        initFSSpace(parser);
        return parser;
    }


    public void initASMDGSpace(StorageDataParser parser)
    {
        // Holds the path of the last undo datafile seen in clone mode. It stays null in every
        // other mode, so the extra undo allowance is skipped there.
        String undoTbsPath = null;

        boolean retVal = true;

        // Read once here. The clone and PDB branches read it again from m_host before using it,
        // and the PDB-seed and redo sections below use whichever value is current.
        DatabaseStorageAttributes storageAtributes = m_host.getDBStorageAtributes();
        // size of the table is the number of diskgroups we have.. 3 is a safe value. will work
        // fine even if we use a higher number of diskgroups
        // diskSpaceMap - map of diskgroup to the space required on each diskgroup
        Hashtable diskSpaceMap = new Hashtable(3);
        // we need to store the files which need to be checked for non existence.
        // We can add for example: +FRA/sample/arfiles/arcfile1 or  +DATA
        ArrayList<String> fileLocationsForExistenceCheck = new ArrayList<String>();
        // Used only at the end to look up each disk group by its bare name in the map that
        // getDGMap returns.
        ASMUtils utils = ASMUtils.getASMUtils();

        // A db_create_file_dest value counts as an OMF location only when the parameter exists and
        // is marked for inclusion. Otherwise it stays null and each file's own path decides its
        // disk group.
        DBParameter param = m_host.getInitParamAttributes().getDBParameter("db_create_file_dest");

        String omfLocation = null;

        // An excluded parameter is treated as if it were absent, so its value never redirects
        // files.
        if (param != null && param.isInclude())
        {
            omfLocation = param.getStringValue();
        }
        Trace.out("omfLocation=" + omfLocation);

        // control files are checked only when the mode 4096 is not set
        if (!m_host.isModeSet(4096))
        {
            ControlFileBean controlAttr = storageAtributes.getControlFileAttribute();
            ArrayList<ControlFile> imageList = controlAttr.getcontrolFiles();
            for (int i = 0; i < imageList.size(); i++)
            {
                ControlFile image = imageList.get(i);
                Trace.out("ControlFile Name " + image.getPath());
                // Each control file is charged a fixed 21 MB, whatever size is configured for it.
                updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, image.getPath(), omfLocation, 
                                    21L, StorageEntity.MBYTES.intValue());
            }
        }

        // clone: account for the datafiles, tempfiles and transportable datafiles of the clone
        if (m_host.isModeSet(128))
        {
            String dbUniqueNameVar = "{DB_UNIQUE_NAME}";

            ArrayList resultMesgs = new ArrayList();
            storageAtributes = m_host.getDBStorageAtributes();
            CloneDatabaseBean cloneAttr = storageAtributes.getCloneDatabaseBean();
            for (int i = 0; i < cloneAttr.getDatafiles().size(); i++)
            {
                CloneDataFileAttributes datafile = (CloneDataFileAttributes) cloneAttr.getDatafiles()
                                                                                      .get(i);
                Trace.out("datafile name " + datafile.m_filepath);
                // we need to check the exact size of datafiles that would be needed.
                long dbFileSize = new BigDecimal(datafile.m_size).longValue();
                // A datafile flagged as undo is still charged its own size in the call below. It
                // also marks the path that receives the extra undo allowance.
                if (datafile.isUndo())
                {
                    undoTbsPath = datafile.m_filepath;
                }
                updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, datafile.m_filepath, omfLocation, 
                                    dbFileSize, StorageEntity.MBYTES.intValue());
            }
            // The extra allowance is added once, to the last undo file's disk group, no matter how
            // many undo datafiles exist.
            if (undoTbsPath != null)
            {
                // Also need to add 80mb for the undo tablespace
                Trace.out("Adding an extra 80 space for undo tbs ");
                // A flat 80 MB on top of the undo datafile's own size. For example, a 500 MB undo
                // file on "+DATA" adds 580 to DATA.
                updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, undoTbsPath, omfLocation, 
                                    80L, StorageEntity.MBYTES.intValue());
            }
            for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
            {
                CloneTempfileAttributes tempfile = 
                    (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(i);
                // Tempfile sizes are parsed with BigDecimal, and longValue drops any fraction. For
                // example, "100.7" is charged as 100 MB.
                updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, tempfile.m_filepath, omfLocation, 
                                    new BigDecimal(tempfile.m_size).longValue(), StorageEntity.MBYTES.intValue());

            }
            for (int i = 0; i < cloneAttr.m_transportableDatafiles.size(); i++)
            {
                CloneDataFileAttributes datafile = 
                    (CloneDataFileAttributes) cloneAttr.m_transportableDatafiles.elementAt(i);
                updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, datafile.m_filepath, omfLocation, 
                                    new BigDecimal(datafile.m_size).longValue(), StorageEntity.MBYTES.intValue());
            }
        }
        else if (m_host.isModeSet(262144))
        {
            storageAtributes = m_host.getDBStorageAtributes();
            PluggableDatabaseBean pdbAttr = storageAtributes.getPluggableDatabaseBean();
            String commonLocation = pdbAttr.getPdbDatafileFolder();
            String path = null;
            if (pdbAttr.useOMFLocation())
            {
                // With OMF, only the part before the first '/' is kept, so "+DATA/pdbs" becomes
                // "+DATA". The index must be above 0, so a folder that starts with '/' is used
                // whole.
                path = commonLocation.indexOf("/") > 0 ? commonLocation.substring(0, commonLocation.indexOf("/")) : 
                       commonLocation;
            }
            else if (pdbAttr.useCommonlocation())
            {
                path = commonLocation;
            }

            // The OMF location is passed only when the PDB uses OMF. With a common location, a
            // null keeps updateRequiredSpace from replacing the chosen folder with
            // db_create_file_dest.
            String omfLocationForPDB = pdbAttr.useOMFLocation() ? omfLocation : null;
            if (path != null && path.startsWith("+"))
            {
                long pdbrootsize = 0;
                // Create type 2 takes its size from the metadata file. Every other type asks for
                // the root datafile size through PluggableDatabaseUtils.
                if (pdbAttr.getCreatePDBType() == 2)
                {
                    pdbrootsize = pdbAttr.getDatafileSizeFromMDFile();
                    Trace.out("Archive DataFile size = " + pdbrootsize);
                    updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, path, omfLocationForPDB, 
                                        new BigDecimal(pdbrootsize).longValue(), StorageEntity.MBYTES.intValue());
                }
                else
                {
                    PluggableDatabaseUtils pdbUtil = new PluggableDatabaseUtils(m_host);
                    try
                    {
                        // If the size lookup fails, the three catch blocks only trace the failure.
                        // No space is recorded for the PDB, and the method carries on.
                        pdbrootsize = pdbUtil.getPDBRootDataFileSize();
                        updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, path, omfLocationForPDB, 
                                            new BigDecimal(pdbrootsize).longValue(), StorageEntity.MBYTES.intValue());
                    }
                    catch (SQLFatalErrorException e)
                    {
                        Trace.out("Failed to retrieve PDB Root Data file size");
                    }
                    catch (IOException e)
                    {
                        Trace.out("Failed to retrieve PDB Root Data file size");
                    }
                    catch (InterruptedException e)
                    {
                        Trace.out("Failed to retrieve PDB Root Data file size");
                    }
                }
            }
        }
        else
        {
            // The default case: each datafile's disk group field is used as its location, with its
            // own size and unit string.
            ArrayList<StorageDatafileBean> datafiles = storageAtributes.getDatafiles();
            for (int i = 0; i < datafiles.size(); i++)
            {
                StorageDatafileBean dataFile = datafiles.get(i);
                Trace.out("name=" + dataFile.getName() + "diskgroup =" + dataFile.getDiskgroup() + 
                          " size=" + dataFile.getSize() + " unit=" + dataFile.getSizeUnit());

                // Datafiles whose disk group value does not start with '+' are ignored by
                // updateRequiredSpace unless an OMF location overrides them.
                updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, dataFile.getDiskgroup(), omfLocation, 
                                    dataFile.getSize(), dataFile.getSizeUnit());

            }
        }
        
		// Add required space for PDB seeds
		if (m_host.isDBCreationMode()
				&& m_host.getCommonAttributes().isEnableDBConsolidation()
				&& (m_host.getStorageType() == 1)) {
			// This seed allowance applies only when creating a database with consolidation enabled
			// on storage type 1. It adds to whatever the branches above already recorded.
			int pdbCount = storageAtributes.getPdbCount();

			try {
				// The seed space is charged to the default disk group. If that lookup throws, both
				// catch blocks only trace it, and no seed space is added.
				String dgname = storageAtributes.getDefaultDiskGroup(m_host,
						m_host.isModeSet(128));
				int size = 0;
				String pdbSeedFileName = "pdbseed.xml";
				String pdbSeedDataFileLocation = m_host.getTemplateManager()
						.getDefaultTemplateLocation();

				if (pdbSeedDataFileLocation != null) {
					String fileName = pdbSeedDataFileLocation
							+ CommonAttributes.FILE_SEPARATOR + pdbSeedFileName;

					PluggableDatabaseBean tempPDBBean = new PluggableDatabaseBean();
					TarUtil tarUtil = new TarUtil();
					// Reads the seed metadata file from the default template location into a
					// temporary bean, which is used only to list the seed's datafile sizes.
					tarUtil.loadMetaDataInfoFromXML(fileName, tempPDBBean);
					ArrayList<StorageTablespaceBean> storageBeanList = tempPDBBean.getDataFileListFromMDFile();
					if (storageBeanList != null) {
						for (StorageTablespaceBean st : storageBeanList) {
							List<StorageDatafileBean> dataFileList = st.getDatafilesList();
							if (dataFileList != null) {
								for (StorageDatafileBean attr : dataFileList) {
									Trace
											.out(" pdb datafile:" + attr.getName()
													+ " has size: "
													+ attr.getSizeMB());
									// Adds up the megabyte size of every datafile in every
									// tablespace listed in the seed metadata.
									size += (attr.getSizeMB());
								}
							}
						}
					}
				}
				// A missing template location, missing lists or all-zero sizes leave the total at
				// 0. In that case a fixed 1000 MB estimate is used.
				if (size == 0) // this might happen, we can put a fixed
								// estimated value .
					size = 1000;
				Trace
						.out("Total size of all datafiles computed from the pdbseed xml is: "
								+ size);

				/* Usertablespace storage required */
				PluggableDatabaseBean pdbAttr = storageAtributes.getPluggableDatabaseBean();
				int userTableSpace = 0;
				// When user tablespaces are needed, each PDB adds 5 MB. For example, 3 PDBs add
				// 15.
				if (pdbAttr != null && pdbAttr.isUserTableSpaceNeeded())
					userTableSpace = pdbCount
							* 5;
				// One copy of the seed size per PDB plus one for the seed itself. For example,
				// pdbCount 2, size 700 and user tablespaces needed give 3 × 700 + 10 = 2110 MB.
				int pdbSpace = (pdbCount + 1) * size + userTableSpace;
				Trace
						.out("Updating the total PDB size required to: "
								+ pdbSpace);
				// The unit is passed as a String, so the String overload of updateRequiredSpace
				// handles this call.
				updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck,
						dgname, omfLocation, pdbSpace, StorageEntity.MBYTES.stringValue());
			} catch (VariableNotFoundException v) {
				Trace
						.out("Could not retrieve default Disk Group to check space for PDBs");
			} catch (VariableFormatException f) {
				Trace
						.out("Could not retrieve default Disk Group to check space for PDBs");
			}
		}

        /*
         * Redolog file check part, done for DB creation and for mode 4096.
         */
        if (m_host.isDBCreationMode() || m_host.isModeSet(4096))
        {
            Collection<RedoLogGroupBean> redoGroups = storageAtributes.getRedoLogGroups();
            // The collection is copied to an array so the groups can be walked by index.
            RedoLogGroupBean[] attrRedoObjs = new RedoLogGroupBean[redoGroups.size()];
            redoGroups.toArray(attrRedoObjs);
            for (int i = 0; i < attrRedoObjs.length; i++)
            {
                RedoLogGroupBean redoAttr = attrRedoObjs[i];
                // only redo logs on ASM are counted
                if (redoAttr != null && !redoAttr.ASMMode)
                {
                    Trace.out("Skipping this redolog as its not on ASM");
                    continue;
                }
                // Each member of an ASM redo group is charged the group's full file size. For
                // example, two members of 50 MB each add 100 MB in total.
                ArrayList<RedoFile> members = redoAttr.getRedoMembers();
                Trace.out("members.size = " + members.size());
                for (int j = 0; j < members.size(); j++)
                {
                    RedoFile redoFile = members.get(j);

                    Trace.out("members[" + j + "]=" + redoFile.getDiskGroup() + " size=" + 
                              redoAttr.getFileSize() + " unit=" + redoAttr.getFileUnit());
                    // Each member is placed by its own disk group, so multiplexed members on
                    // different groups charge each group separately.
                    updateRequiredSpace(diskSpaceMap, fileLocationsForExistenceCheck, redoFile.getDiskGroup(), omfLocation, 
                                        redoAttr.getFileSize(), redoAttr.getFileUnit());

                }
            }


            // Add password file check for RAC, but not for MGMTDB and singleton instance
            if (!HADatabaseUtils.isGridMgmtDB(m_host.getCommonAttributes().getGDBName()) &&
                 (m_host.isOPS()))
            {
                String passwordFile = m_host.getCommonAttributes().getPasswordFile();
                // The compatibility entry is made only for RAC databases whose password file is on
                // ASM. A file-system password file adds nothing.
                if (passwordFile != null && passwordFile.startsWith("+"))
                {
                    // Drops the '+' and anything from the first '/' onward, leaving the group
                    // name. For example, "+DATA/orapw" becomes "DATA".
                    String dgNameForASMCompatibility = passwordFile.substring(1);
                    int pathSep = dgNameForASMCompatibility.indexOf("/");
                    if (pathSep != -1)
                    {
                        dgNameForASMCompatibility = dgNameForASMCompatibility.substring(0, pathSep);
                    }
                    Trace.out("Diskgroup for passwordfile: " + 
                              dgNameForASMCompatibility.toUpperCase());
                    // ASM compatibility is checked only if the password file is on ASM
                    HashMap asmCompatMap = new HashMap();
                    // The key is upper-cased, unlike the space-map keys, which keep the case used
                    // in the file locations.
                    asmCompatMap.put(dgNameForASMCompatibility.toUpperCase(), 
                                     "12.1.0.0.0");
                    // Replaces the parser's compatibility map with a one-entry map for the
                    // password file's disk group.
                    parser.setASMCompatibleMap(asmCompatMap);
                }
            }
            else
            {
                Trace.out("Skipping passwowd file compatible check for MGMTDB/sidb");
            }
        }
        // Turns the accumulated per-group totals into the volume list and mandatory size map that
        // go to the parser.
        Enumeration enumDGs = diskSpaceMap.keys();
        String mesg = "";
        BackendResource.getBackendResource().getMessageResource();
        ArrayList volList = new ArrayList();
        HashMap sizeMap = new HashMap();
        HashMap optionalSizeMap = new HashMap();

        while (enumDGs.hasMoreElements())
        {
            String dgName = (String) enumDGs.nextElement();
            long requiredSpace = ((Long) diskSpaceMap.get(dgName)).longValue();

            Map dgMap = utils.getDGMap();

            DiskGroup dg = (DiskGroup) dgMap.get(dgName);
            Trace.out("Diskgroup for space check " + dg);
            if (dg != null)
            {
                long availableSpace = dg.getFreeSize();
                Trace.out("availableSpace=" + availableSpace + " requiredSpace=" + requiredSpace);
            }
            // Keys in diskSpaceMap are bare group names. The '+' is added back so that volume
            // names match the format of the recovery area path.
            if (!dgName.startsWith("+"))
            {
                dgName = "+" + dgName;
            }
            Trace.out("dgname " + dgName);
            volList.add(dgName);
            // The mandatory map is keyed by the '+' name. Each entry holds the group's total
            // required megabytes as a Long.
            sizeMap.put(dgName, new Long(requiredSpace));

        }

        /*
         * Recovery area check, done only during the DB creation.
         */

        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        // Reuses the param variable, which still held db_create_file_dest until this line.
        param = initParamAttrib.getDBParameter("db_recovery_file_dest");


        int dbRecAreaSize = 0;
        String path = null;

        // The recovery area is considered only in creation mode and only when
        // db_recovery_file_dest is present and marked for inclusion.
        if (m_host.isDBCreationMode() && param != null && param.isInclude())
        {
            path = param.getStringValue();

            Trace.out("dbRecAreaSize0 ver" + param.isInclude() + path);
            DBParameter fraSizeparam = 
                initParamAttrib.getDBParameter("db_recovery_file_dest_size");
            // Assumes db_recovery_file_dest_size is defined whenever the destination is. Its value
            // is read in megabytes.
            dbRecAreaSize = fraSizeparam.getValueInMB();

            Trace.out("dbRecAreaSizever" + dbRecAreaSize);

            if (path != null && path.startsWith("+"))
            {
                // The recovery area size goes into the optional map, keyed by the full destination
                // string as configured, not by a bare group name.
                optionalSizeMap.put(path, new Long(dbRecAreaSize));

                Set keySetFra = sizeMap.keySet();
                Iterator iterFra = keySetFra.iterator();
                if (!path.trim().equals(""))
                {
                    boolean isDBAreaSameAsRecArea = false;
                    // check if the recovery area is one of the volumes already listed
                    while (iterFra.hasNext())
                    {
                        String vol = (String) iterFra.next();
                        Trace.out(" volume* " + vol + " " + path);
                        // The match is case-insensitive against the '+' volume names. "+FRA"
                        // matches a listed "+fra", but "+FRA/sub" matches nothing and would be
                        // added as a separate volume.
                        if (path.equalsIgnoreCase(vol))
                        {
                            isDBAreaSameAsRecArea = true;
                        }
                    }

                    // The recovery area is added to the volume list only when no mandatory volume
                    // already covers it, so a shared group is listed once.
                    if (!isDBAreaSameAsRecArea)
                    {
                        Trace.out("adding vol " + path);
                        volList.add(path);
                    }
                }

            }

        }

        // Every ASM path gathered by updateRequiredSpace becomes a file-data entry requiring that
        // the path does not already exist.
        for (String file : fileLocationsForExistenceCheck)
        {
            // Entries go into the parser's existing file-data map, so any entries already there
            // with other keys are kept.
            parser.getFileDataMap().put(file, new String[] { "not_exists" });
            Trace.out("Adding ASM path: " + file + " for file existence check");
        }

        // The three parser setters run last, once all totals are final. Calling them earlier would
        // hand the parser incomplete maps.
        parser.setVolumesList(volList);
        parser.setMandatoryMap(sizeMap);
        parser.setoptionalMap(optionalSizeMap);

        Trace.out("Exiting getStorageDataForValidation");
        return;
    }
  
/**
 * Returns true when pool placement may proceed. It returns false when the user declines a prompt,
 * when a silent run meets a problem, or when a lookup throws. As a side effect it sets the
 * forced-creation flag on the common attributes.
 */
public boolean validateServerPools()
{
  Trace.out("Verifier->validateServerPools()");
  ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
  HAUtils haUtils = HAUtils.getInstance();

  if ( haUtils.isLocalOnly())
  {
      Trace.out("Not a Cluster, evaluate serverpool creation is not required");
      return true;
  }
  List<String> freeNodes = new ArrayList<String>();
  CommonAttributes comnAttr = m_host.getCommonAttributes();
  CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
  boolean sihadb = false;
  Server[] servers = null;
  ArrayList<String> selectedServer = new ArrayList<String>();
  Trace.out("m_host.isOPS() " + m_host.isOPS());
  Trace.out("m_host.isHARegistrationRequired() " + m_host.isHARegistrationRequired());

  // A single-instance database that needs HA registration is evaluated against the local host
  // alone, not the cluster node list.
  if (!m_host.isOPS() && m_host.isHARegistrationRequired())
  {
    // pure Single Instance database
    sihadb = true;
    String[] hostName = new String[1];
    try
    {
      hostName[0] = InetAddress.getLocalHost().getHostName();
      servers = haUtils.getServerArray(hostName);

      Trace.out("pure SI Home, Host Name : " + hostName[0]);
      selectedServer.add(hostName[0]);
    }
    catch (Exception e)
    {
        // If the local host cannot be resolved, the user may cancel (answer 5). Any other answer
        // continues with servers still null, so the node names from opsAttr are used instead
        // further down.
        if (m_host.getMessageHandler().showMessage(e.getMessage(), 1, 3, 5) == 5)
            return false;             
    }
  }

  if(m_host.isOPS() && m_host.getIsDBCentric())
  {
      // selectedServer only feeds the warning header, so it lists the nodes the user picked rather
      // than the nodes HAUtils reports.
      for (String nodeName : opsAttr.getNodeNames())
          selectedServer.add(nodeName);
  }
  try
  {
    if (m_host.getIsDBCentric() || sihadb)
    {
        if (servers == null)
        {
            Trace.out("server list is empty, getting from opsAttr");
            servers = haUtils.getServerArray(opsAttr.getNodeNames());           
        }
        
        Trace.out("Calling evaluateServerPoolCreation");
        // Cardinality 0 with an explicit server array asks HAUtils which of these servers a pool
        // named after the database would disturb. An empty result means there is no conflict.
        String[] affectedNodeList = haUtils.evaluateServerPoolCreation(comnAttr.getDBUniqueName(), 0, servers);
        if (affectedNodeList.length > 0)
        {
          // found issue
          StringBuilder errMessage = new StringBuilder();

          for(String nodeItem: affectedNodeList)  
            errMessage.append(nodeItem + "\n");

          String header = MessageFormat.format(bResourBundle.getString("ADMIN_MGD_INSUFFICIANT_SERVER"), selectedServer.toString());
          
          // A silent run has no dialog to confirm with, so any affected node fails the check after
          // the list is printed.
          if (m_host.getCommandLineArguments().isSilent())
          {
              m_host.getMessageHandler().showMessage(header + "\n" + errMessage.toString());
              return false;
          }

          String title = bResourBundle.getString("DBCA_WARNING_MESSAGE_TITLE");
          String footer = bResourBundle.getString("CONTINUE_CONFIRM");
          // The handler is cast to UIMessageHandler for its frame, so interactive runs depend on
          // that handler type. The row count passed is the number of affected nodes.
          ScrollableTextDialog dlg = new ScrollableTextDialog(((UIMessageHandler) (Object) m_host.getMessageHandler()).getTopLevelFrame(), 
              header, title, errMessage.toString(), footer, affectedNodeList.length);
          dlg.setSize(500, 200);
          dlg.showDialog();

          // Answer 5 means the user declined. Any other answer records that pool creation must be
          // forced despite the affected nodes.
          if (dlg.getDialogReturnValue() == ScrollableTextDialog.NO)
          {
              comnAttr.setServerPoolCreationForced(false);
              return false;
          }
          else
              comnAttr.setServerPoolCreationForced(true);
        }
    }
    else
    {
      // non DB centric
      ServerGroup freeSP = haUtils.getServerGroup("Free");

      List<Server> frservers = freeSP.servers();

      for (Server server : frservers)  
        freeNodes.add(server.getUserAssignedName());        
    }
  } 
  catch (Exception e) 
  {
      Trace.out(e.getMessage() + "\n" + e);          
      // Any failure while evaluating pools or reading the Free pool shows its message and stops
      // the check.
      m_host.getMessageHandler().showMessage(e.getMessage());      
      return false;
  }

  // Database-centric and single-instance setups are fully decided above. The service-centric
  // checks below do not apply to them.
  if (m_host.getIsDBCentric() || sihadb)
  {
      Trace.out("validateServerPool -> No warning");
      return true;
  }

  // serv centric operations
  String[] spNames = opsAttr.getServerGroupNames();
  
  // Operation 0 takes the path where the first named pool must not exist yet and is sized by
  // cardinality. Any other value checks the pools that already exist.
  if(m_host.getServerGroupOperation() == 0)
  {
      boolean isCRSAdmin = false;
      try
      {
          // If the role lookup throws, isCRSAdmin stays false, so the user is told the role is
          // required.
          isCRSAdmin = haUtils.hasCRSAdminRole();
          
          Trace.out("CRSAdmin role : " + isCRSAdmin);
      }
      catch (ManageableEntityException me)
      {
          Trace.out(" exception in getting CRS admin role " + me);
      }
      if (!isCRSAdmin)
      {
          m_host.getMessageHandler().showMessage(bResourBundle.getString("CRSADMIN_ROLE_REQ"));
          return false;
      }     
      
      // A lookup failure inside isServerGroupExist reads as "absent", so this check passes when
      // the existence query itself fails.
      if (isServerGroupExist(spNames[0]))
      { 
          Trace.out("show message srvgroup dont exist");         
          String[] args = new String[1];
          args[0] = spNames[0];         
          m_host.getMessageHandler().showMessage(MessageFormat.format(bResourBundle.getString("SERVER_POOL_ALREADY_EXIST"), args[0]));
          return false;
      }
      
      int iCardinality = opsAttr.getCardinality();
      // Only the first name in spNames is evaluated. The empty server array lets HAUtils choose
      // servers from the cardinality alone.
      String[] affectedNodeList = haUtils.evaluateServerPoolCreation(spNames[0], iCardinality, new Server[]{});
      
      if (affectedNodeList.length > 0)
      {
        // show message
        StringBuilder errMessage = new StringBuilder();

        for(String nodeItem: affectedNodeList)  
          errMessage.append(nodeItem + "\n");

        String header = bResourBundle.getString("POLICY_SP_CREATE_WARNING");

        if (m_host.getCommandLineArguments().isSilent())
        {
            m_host.getMessageHandler().showMessage(header + "\n" + errMessage.toString());
            return false;
        }

        String title = bResourBundle.getString("DBCA_WARNING_MESSAGE_TITLE");
        String footer = bResourBundle.getString("CONTINUE_CONFIRM");
        ScrollableTextDialog dlg = new ScrollableTextDialog(((UIMessageHandler) (Object) m_host.getMessageHandler()).getTopLevelFrame(), 
          header, title, errMessage.toString(), footer);
        dlg.setSize(500, 225);
        dlg.showDialog();
        if (dlg.getDialogReturnValue() == ScrollableTextDialog.NO)
        {
          comnAttr.setServerPoolCreationForced(false);
            return false;
        }
    }
      else if (freeNodes.size() < iCardinality)
      {
          // show message
          if (m_host.getMessageHandler().showMessage(bResourBundle.getString("SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE"), 
                  MessageHandler.ERROR, 
                  MessageHandler.CONFIRM_BUTTONS, MessageHandler.CONFIRM_NO) == MessageHandler.CONFIRM_NO)
          {
              comnAttr.setServerPoolCreationForced(false);
              return false;
          }
      }
      // Reached when there was no issue or the user accepted a warning. Either way creation is
      // marked forced.
      Trace.out("Force create serverpool");
      comnAttr.setServerPoolCreationForced(true);
  }
  else
  {   
      // Counts the named pools that currently have no servers; each such pool needs one free
      // server. For example, pools A (empty) and B (two servers) with 0 free servers give 1 > 0,
      // so the user is prompted.
      int iRequiredServer = 0;
      // check existing server group defn.
      for(String selectedspName : spNames)  
      {
          try
          {
               ServerGroup selectedSG = haUtils.getServerGroup(selectedspName);
               List<Server> assignedNode = selectedSG.servers();
              
               if (assignedNode.size() == 0)
                   iRequiredServer++;
          } catch (ServerGroupException e) 
          {
              // A pool whose lookup throws is only traced and not counted, so it never raises
              // iRequiredServer.
              Trace.out(e.getMessage());
              Trace.out(e);              
          } catch (ServerException e) 
          {
              Trace.out(e.getMessage());
              Trace.out(e);
          } catch (NotExistsException e) 
          {
              Trace.out(e.getMessage());
              Trace.out(e);
          }  
      }
      
      if (iRequiredServer > freeNodes.size())
      {
          if (m_host.getMessageHandler().showMessage(bResourBundle.getString("SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE"), 
                  MessageHandler.ERROR, 
                  MessageHandler.CONFIRM_BUTTONS, MessageHandler.CONFIRM_NO) == MessageHandler.CONFIRM_NO)
          {
              // This branch does not touch the forced-creation flag; it only decides whether to
              // stop.
              return false;
          }
      } 
  }
  
  Trace.out("validateServerPool -> No warning");
  return true;   
}

/**
 * Returns false when the query throws ServerException, so an unreachable server group reads the
 * same as a missing one.
 */
private boolean isServerGroupExist(String name)  
{
    boolean isExist = false;
    try
    {
        isExist = HAUtils.getInstance().isServerGroupExist(name);           
    } 
    catch (ServerException servEx)
    {
        Trace.out("ServerException during servergroup existence check");
        Trace.out(servEx.getMessage());
        Trace.out(servEx);
    }
    return isExist;
}

/**
 * Returns false only when the user picks answer 3 in the shortage prompt. Lookups and conversion
 * errors are not caught here.
 */
public boolean validateASMDiskSpace()
{
    boolean retVal = true;
    DatabaseStorageAttributes storageAtributes = m_host.getDBStorageAtributes();
    // Keys are disk group names and values are running Long totals filled by updateRequiredSpace.
    // The cast to Long further down requires that value type.
    Hashtable diskSpaceMap = new Hashtable(3);
    //    ControlFileBean object has information of Control Files
     
    ASMUtils utils = ASMUtils.getASMUtils();

    // Unless mode 4096 is set, each control file adds 5 MBYTES, keyed from the control file's
    // path.
    if (!m_host.isModeSet(4096))
    {
        ControlFileBean controlAttr = storageAtributes.getControlFileAttribute();
        ArrayList <ControlFile> imageList = controlAttr.getcontrolFiles();
        for (int i = 0; i < imageList.size(); i++)
        {
            ControlFile image = imageList.get(i);
            Trace.out("ControlFile Name " + image.getPath());
            updateRequiredSpace(diskSpaceMap, null, image.getPath(), null, 5L, StorageEntity.MBYTES.intValue());
        }
    }
    // Mode 128 charges the clone's datafiles, tempfiles and transportable datafiles, each keyed
    // from its file path. Any other mode charges the planned datafiles by their disk group.
    if (m_host.isModeSet(128))
    {
        CloneDatabaseBean cloneAttr = storageAtributes.getCloneDatabaseBean();
    
        for (int i = 0; i < cloneAttr.getDatafiles().size(); i++) 
        {
            CloneDataFileAttributes datafile = (CloneDataFileAttributes)(cloneAttr.getDatafiles().get(i));
            Trace.out("datafile name " + datafile.m_filepath);
            // longValue truncates, so a size of 100.7 is counted as 100. A size BigDecimal cannot
            // parse throws out of this method.
            updateRequiredSpace(diskSpaceMap, null, datafile.m_filepath, null, new BigDecimal(datafile.m_size).longValue(),StorageEntity.MBYTES.intValue());
        }
        for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++) 
        {
            CloneTempfileAttributes tempfile = (CloneTempfileAttributes)(cloneAttr.m_tempfiles.elementAt(i));
            updateRequiredSpace(diskSpaceMap, null, tempfile.m_filepath, null, new BigDecimal(tempfile.m_size).longValue(),StorageEntity.MBYTES.intValue());

        }
        for (int i = 0; i < cloneAttr.m_transportableDatafiles.size(); i++) 
        {
            CloneDataFileAttributes datafile = (CloneDataFileAttributes)cloneAttr.m_transportableDatafiles.elementAt(i);
            updateRequiredSpace(diskSpaceMap, null, datafile.m_filepath, null, new BigDecimal(datafile.m_size).longValue(),StorageEntity.MBYTES.intValue());
        }
    }
    else
    {
        ArrayList <StorageDatafileBean> datafiles =  storageAtributes.getDatafiles();
        //      Datafiles 
        for (int i=0; i<datafiles.size(); i++)
        {
            StorageDatafileBean dataFile = datafiles.get(i);
            Trace.out("name="+dataFile.getName()+ "diskgroup ="+ dataFile.getDiskgroup()+ " size="+dataFile.getSize()+ " unit="+dataFile.getSizeUnit());
            updateRequiredSpace(diskSpaceMap, null, dataFile.getDiskgroup(), null, dataFile.getSize(), dataFile.getSizeUnit());
        }
    }
    //    Redolog Groups
    Collection<RedoLogGroupBean>  redoGroups = storageAtributes.getRedoLogGroups();    
    // Every member of a redo group is charged the full group file size. For example, 2 members of
    // 200 MB in one disk group add 400 MB.
    RedoLogGroupBean[] attrRedoObjs = new RedoLogGroupBean[redoGroups.size()];
    redoGroups.toArray(attrRedoObjs);
    for (int i = 0; i< attrRedoObjs.length; i++)
    {
        RedoLogGroupBean redoAttr = attrRedoObjs[i];
        ArrayList <RedoFile> members = redoAttr.getRedoMembers();
        Trace.out("members.size = "+ members.size());
        for (int j = 0; j<members.size(); j++)
        {
            RedoFile  redoFile = members.get(j);
            Trace.out("members["+j+"]="+redoFile.getDiskGroup()+ " size="+redoAttr.getFileSize()+ " unit="+redoAttr.getFileUnit());
            updateRequiredSpace(diskSpaceMap, null, redoFile.getDiskGroup(), null, redoAttr.getFileSize(), redoAttr.getFileUnit());
        }
    }

    Enumeration enumDGs = diskSpaceMap.keys();
    String mesg = "";
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    while ( enumDGs.hasMoreElements() )
    {
        String dgName = (String)enumDGs.nextElement();
        long requiredSpace = (Long) diskSpaceMap.get(dgName);
        //code for getting available space
        Map dgMap = utils.getDGMap();
        // A disk group missing from the ASM map is skipped, so its requirement is never compared.
        DiskGroup dg = (DiskGroup)dgMap.get(dgName);
        Trace.out("Diskgroup for space check " + dg);
        if (dg != null)
        {
            long availableSpace = dg.getFreeSize();
            Trace.out("availableSpace="+availableSpace+" requiredSpace="+requiredSpace);
            // For example, 800 free against 1000 required adds one line naming the group with both
            // figures.
            if (availableSpace < requiredSpace)
            {
                String [] values = new String[3];
                values[0] = dgName;
                values[1] = Long.toString(requiredSpace);
                values[2] = Long.toString(availableSpace);
                // The general header is added only before the first shortfall line.
                if (mesg.equals(""))
                    mesg = rbundle.getString("INSUFFICIENT_DISK_SPACE");
                mesg = mesg+"\n"+MessageFormat.format(rbundle.getString("INSUFFICIENT_SPACE_BY_DISKGROUP") , (Object [])values);
            }
        }
    }
    if (!mesg.equals(""))
    {
        mesg = mesg +"\n \n"+rbundle.getString("ASK_MORE_DISKGROUP_SPACE");
        // Answer 3 fails the check, and answer 2 accepts the shortfall. Answer 6 recomputes
        // everything through a recursive call, one stack level per retry. Any other answer leaves
        // retVal true.
        int result = m_host.getMessageHandler().showMessage(mesg, MessageHandler.WARNING, MessageHandler.YES_NO_RETRY_BUTTONS, MessageHandler.NO);
        if (result == MessageHandler.NO)
            retVal = false;
        if (result == MessageHandler.YES)
            retVal = true;
        // retry the check
        if (result == MessageHandler.RETRY)
            retVal = validateASMDiskSpace();
    }
    return retVal;
}

  /**
   * Fills the mandatory and optional space maps, the volume list and the file data map of hashData
   * in place. These collections are shared with updateSizeMap and are changed rather than
   * replaced, so the caller reads the results from hashData afterwards. Variable-substitution
   * failures are shown or traced and not propagated; the affected file is then skipped or used
   * unsubstituted.
   */
  public void initFSSpace(StorageDataParser hashData)
  {
    HashMap sizeMap = hashData.getMandatorySpaceMap();
    HashMap optionalSizeMap = hashData.getOptionalSpaceMap();
    ArrayList volList = hashData.getVolumesList();
    ArrayList<String> fileLocationsForExistenceCheck = new ArrayList<String>();
    CommonAttributes commonAttr = m_host.getCommonAttributes();
    OsUtilsBase.getOsUtils();
    InitParamAttributes m_initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = m_initParamAttrib.getDBParameter("db_create_file_dest");
    String omfLocation = null;
    String undoTbsPath = null;
    // When db_create_file_dest is included, its substituted value becomes omfLocation, and
    // updateSizeMap then charges every file to that one location instead of its own path. If
    // substitution fails, omfLocation stays null and per-file paths are used.
    if (param != null && param.isInclude())
    {
      try
      {
        omfLocation = commonAttr.replaceVariables(param.getStringValue());
      }
      catch (VariableNotFoundException e)
      {
        m_host.getMessageHandler().showMessage(e.getMessage());
      }
      catch (VariableFormatException e)
      {
        m_host.getMessageHandler().showMessage(e.getMessage());
      }
    }

    Trace.out("omfLocation=" + omfLocation);

    // Only one of the mode 128, mode 262144 or mode 1/4096 branches runs, tested in that order.
    if (m_host.isModeSet(128))
    {
      try
      {
        DatabaseStorageAttributes m_dbStorageAtributes = m_host.getDBStorageAtributes();
        CloneDatabaseBean clonDBBean = m_dbStorageAtributes.getCloneDatabaseBean();
        int size = clonDBBean.getDatafiles().size() + clonDBBean.m_tempfiles.size();
        long[] availableSpace = new long[size];
        long[] requiredSpace = new long[size];
        Trace.out("Entering newCalculateCloneDatafilePathsAndSizes");
        CommonAttributes commonAtr = m_host.getCommonAttributes();
        // Index j covers datafiles first, then tempfiles: with 5 datafiles and 2 tempfiles, j = 5
        // and 6 read tempfiles 0 and 1.
        for (int j = 0; j < size; j++)
        {
          // datafiles first, then tempfiles
          String id = null;
          String path = "";
          long fileSize = 0;
          if (j < clonDBBean.getDatafiles().size())
          {
            CloneDataFileAttributes cloneData = (CloneDataFileAttributes) clonDBBean.getDatafiles().get(j);
            // Only the folder of the last undo datafile seen is kept, and that folder is charged
            // once more after the loop.
            if (cloneData.isUndo())
            {
              undoTbsPath = cloneData.m_filepath;
            }
            id = cloneData.m_ID;
            path = cloneData.m_filepath + cloneData.m_name;
            fileSize = cloneData.getSize();
          }
          else
          {
            CloneTempfileAttributes cloneTempData = (CloneTempfileAttributes) clonDBBean.m_tempfiles.elementAt(j - clonDBBean.getDatafiles().size());
            id = cloneTempData.m_ID;
            path = cloneTempData.m_filepath + cloneTempData.m_name;
            fileSize = cloneTempData.getSize();
          }

          // A substitution failure here ends the whole clone loop, because the catch lies outside
          // it.
          String filepath = commonAtr.replaceVariables(path);

          Trace.out(" clone " + filepath + " " + fileSize);
          updateSizeMap(sizeMap, fileLocationsForExistenceCheck, volList, filepath, omfLocation, fileSize);
        }
        // extra space for the undo tablespace, if there is one

        if (undoTbsPath != null)
        {
          Trace.out("Adding an extra 80 space for undo tbs");
          updateSizeMap(sizeMap, fileLocationsForExistenceCheck, volList, commonAtr.replaceVariables(undoTbsPath), omfLocation, 80);
        }
      }
      catch (VariableFormatException formatEx)
      {
        m_host.getMessageHandler().showMessage(formatEx.getMessage());
      }
      catch (VariableNotFoundException notDefEx)
      {
        m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      }
    }
    else if (m_host.isModeSet(262144))
    {
      DatabaseStorageAttributes storageAtributes = m_host.getDBStorageAtributes();
      PluggableDatabaseBean pdbAttr = storageAtributes.getPluggableDatabaseBean();
      String pdbDataFile = pdbAttr.getPdbDatafileFolder();
      try
      {
        pdbDataFile = m_host.getCommonAttributes().replaceVariables(pdbDataFile);
      }
      catch (VariableNotFoundException e)
      {
        Trace.out(e);
      }
      catch (VariableFormatException e)
      {
        Trace.out(e);
      }
      // Empty folders and paths beginning with '+' are left out of the file-system space check.
      if (pdbDataFile == null || pdbDataFile.trim().length() <= 0 || pdbDataFile.startsWith("+"))
      {
        // no need to do anything, return
      }
      else
      {
        long pdbrootsize = 0;
        // Type 2 reads the root datafile size from the metadata file; other types obtain it
        // through PluggableDatabaseUtils. Either way the size is stored directly under the folder
        // string, without the ancestor lookup and canonical key that updateSizeMap applies, and it
        // overwrites any earlier value for that key.
        if (pdbAttr.getCreatePDBType() == 2)
        {
          pdbrootsize = pdbAttr.getDatafileSizeFromMDFile();
          Trace.out("Archive DataFile size = " + pdbrootsize);
          sizeMap.put(pdbDataFile, pdbrootsize);
        }

        else
        {
          PluggableDatabaseUtils pdbUtil = new PluggableDatabaseUtils(m_host);
          try
          {
            pdbrootsize = pdbUtil.getPDBRootDataFileSize();
            sizeMap.put(pdbDataFile, pdbrootsize);
          }
          catch (SQLFatalErrorException e)
          {
            // On any of these failures, no size is recorded for the PDB folder.
            m_host.getMessageHandler().showMessage(e.getMessage());
          }
          catch (IOException e)
          {
            m_host.getMessageHandler().showMessage(e.getMessage());
          }
          catch (InterruptedException e)
          {
            m_host.getMessageHandler().showMessage(e.getMessage());
          }
        }
      }
    }
    else if (m_host.isModeSet(1) || m_host.isModeSet(4096))
    {
      try
      {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        CommonAttributes commonAtr = m_host.getCommonAttributes();
        String[] tablespaceNames = storageAttr.getTablespaceNames();
        // Each datafile of each tablespace is converted to KB by its size unit before
        // updateSizeMap divides by 1024, so a 2 GB datafile (2097152 KB) adds 2048 to its volume.
        for (int i = 0; i < tablespaceNames.length; i++)
        {
          StorageTablespaceBean tablespace = storageAttr.getTablespace(tablespaceNames[i]);
          // datafiles
          List datafileItems = tablespace.getDatafilesList();
          ListIterator dfiter = datafileItems.listIterator();
          while (dfiter.hasNext())
          {
            StorageDatafileBean storageDatafile = (StorageDatafileBean) dfiter.next();
            String filepath = commonAtr.replaceVariables(storageDatafile.getName());
            long size = StorageEntity.getSizeInKB(String.valueOf(storageDatafile.getSize()), storageDatafile.getSizeUnit());
            Trace.out("datafile " + filepath + " " + size);
            updateSizeMap(sizeMap, fileLocationsForExistenceCheck, volList, filepath, omfLocation, size);
          }
        }
      }
      catch (VariableFormatException formatEx)
      {
        m_host.getMessageHandler().showMessage(formatEx.getMessage());
      }
      catch (VariableNotFoundException notDefEx)
      {
        m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      }
    }

    // Redo members are charged in database creation mode or mode 4096, whichever datafile branch
    // ran above.
    if (m_host.isDBCreationMode() || m_host.isModeSet(4096))
    {
      // initialize the size map for logfile paths
      DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
      Collection attrRedoObjs = storageAttr.getRedoLogGroups();
      Iterator itRedoBean = attrRedoObjs.iterator();

      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
      DBParameter omfparam = initParamAttrib.getDBParameter("db_create_file_dest");

      if (m_host.getStorageType() == 0 && omfparam.isInclude() == false)

      {
        // We need to do this only if we are doing a file system
        while (itRedoBean.hasNext())
        {
          RedoLogGroupBean redoAttr = (RedoLogGroupBean) itRedoBean.next();

          if (redoAttr != null && redoAttr.ASMMode == true)
          {
            Trace.out("Skipping this redolog as its on ASM");
            continue;
          }

          // Every member of a group is charged the group's full file size: a group of two 50 MB
          // members adds 51200 KB, which is 50 after division, to each member's volume.
          long fileSize = redoAttr.getFileSize();
          fileSize = StorageEntity.getSizeInKB(String.valueOf(fileSize), redoAttr.getFileUnit());
          ArrayList<RedoFile> members = redoAttr.getRedoMembers();
          String filepath = "";
          for (RedoFile member : members)
          {
            try
            {
              // If substitution fails, filepath keeps its previous value (the prior member's path
              // or the initial value), and that value is still passed on.
              filepath = commonAttr.replaceVariables(member.getPath());
            }
            catch (VariableFormatException ve)
            {
              Trace.out(ve);
            }
            catch (VariableNotFoundException ve)
            {
              Trace.out(ve);
            }
            Trace.out(" redo " + filepath + " " + fileSize);
            updateSizeMap(sizeMap, fileLocationsForExistenceCheck, volList, filepath, omfLocation, fileSize);
          }
        }
      }
    }

    m_host.getDBStorageAtributes();
    ControlFileBean controlAttr = m_host.getDBStorageAtributes().getControlFileAttribute();
    ArrayList imageList = controlAttr.getcontrolFiles();

    imageList.size();

    // Every control file path, substituted where possible, is charged a fixed size of 21 through
    // updateSizeMap.
    for (int s = 0; s < imageList.size(); s++)
    {
      ControlFile file = (ControlFile) imageList.get(s);
      String path = file.getPath();

      try
      {
        path = commonAttr.replaceVariables(path);
      }
      catch (VariableFormatException ve)
      {
        Trace.out(ve);
      }
      catch (VariableNotFoundException ve)
      {
        Trace.out(ve);
      }

      Trace.out(" contrl and buffer " + path + " " + 1l + 20l);
      updateSizeMap(sizeMap, fileLocationsForExistenceCheck, volList, path, omfLocation, 21);
    }

    // If DB consolidation is enabled, also add the space needed for the PDBs
    // (PDB count plus one) to the default datafile location.
    if (m_host.isDBCreationMode() && commonAttr.isEnableDBConsolidation() && m_host.getStorageType() == 0)
    {
      int pdbCount = m_host.getDBStorageAtributes().getPdbCount();
      try
      {
        // The default CDB datafile location receives the whole consolidation estimate; a null
        // location or one starting with '+' adds nothing.
        String vol = m_host.getDBStorageAtributes().getDefaultDatafilePath(m_host, m_host.isModeSet(128));
        Trace.out("Default datafile path for CDB=" + vol);
        if (vol == null || vol.startsWith("+"))
        {
          // no need to do anything, return
        }
        else {
          // get size of each PDB from the datafiles listed in the seed xml
          int size = 0;
          String pdbSeedFileName = "pdbseed.xml";
          String pdbSeedDataFileLocation = m_host.getTemplateManager().getDefaultTemplateLocation(); // get path for default template
          if (pdbSeedDataFileLocation != null) {
            // The seed metadata is read from pdbseed.xml in the default template location, and its
            // datafile sizes in MB are summed to give the per-PDB size.
            String fileName = pdbSeedDataFileLocation + CommonAttributes.FILE_SEPARATOR + pdbSeedFileName;
            PluggableDatabaseBean tempPDBBean = new PluggableDatabaseBean();
            TarUtil tarUtil = new TarUtil();
            tarUtil.loadMetaDataInfoFromXML(fileName, tempPDBBean);
            ArrayList<StorageTablespaceBean> storageBeanList = tempPDBBean.getDataFileListFromMDFile();
            if (storageBeanList != null) {
              for (StorageTablespaceBean st : storageBeanList) {
                List dataFileList = st.getDatafilesList();
                if (dataFileList != null) {
                  for (Iterator iterator = dataFileList.iterator(); iterator.hasNext(); ) {
                    StorageDatafileBean attr = (StorageDatafileBean) iterator.next();
                    Trace.out("pdb datafile: " + attr.getName() + " has size: " + attr.getSizeMB());
                    size = size + attr.getSizeMB();
                  }
                }
              }
            }
          }
          // set a default value if from above we could not compute the size from the xml file
          if (size == 0) {
            // This fallback per-PDB size applies when the template location is null or the seed
            // yields no datafile sizes.
            size = 1000;
          }
          Trace.out("Total size of all datafiles computed from the pdbseed xml is: " + size);
          Long existingSize = (Long) sizeMap.get(vol);
          // pdbCount + 1 copies of the per-PDB size are added to whatever is already recorded
          // under vol. For 2 PDBs with a 1000 seed and no existing entry this gives 3 * 1000 =
          // 3000, and a needed user tablespace then adds 2 * 5 for 3010.
          long dataValue = existingSize != null ? existingSize.longValue() + (((pdbCount + 1) * size)) : ((pdbCount + 1) * size);
          // add space for user tablespace
          PluggableDatabaseBean pdbAttr = m_host.getDBStorageAtributes().getPluggableDatabaseBean();
          int userTableSpace = 0;
          if (pdbAttr != null && pdbAttr.isUserTableSpaceNeeded())
          {
            userTableSpace = pdbCount * 5;
          }
          dataValue = dataValue + userTableSpace;
          Trace.out("Updating the total PDB size required to: " + dataValue);
          // The total is stored under vol exactly as returned, not in the canonical
          // trailing-separator form that updateSizeMap uses for keys, and vol is appended to the
          // volume list.
          sizeMap.put(vol, new Long(dataValue));
          volList.add(vol);
        }
      }
      catch (VariableNotFoundException e)
      {
        Trace.out("Could not retrieve default Disk Group to check space for PDBs");
      }
      catch (VariableFormatException e)
      {
        Trace.out("Could not retrieve default Disk Group to check space for PDBs");
      }

    }

    InitParamAttributes m_initParamAttr = m_host.getInitParamAttributes();
    param = m_initParamAttr.getDBParameter("db_recovery_file_dest");

    // only in DB creation mode, check the space for the fast recovery area
    if (m_host.isDBCreationMode() && param != null && param.isInclude())
    {
      int dbRecAreaSize = 0;
      String path = null;
      path = param.getStringValue();
      DBParameter fraSizeparam = m_initParamAttr.getDBParameter("db_recovery_file_dest_size");
      // The recovery area size is taken in MB from db_recovery_file_dest_size and goes into the
      // optional map, not the mandatory one.
      dbRecAreaSize = fraSizeparam.getValueInMB();
      try
      {
        path = commonAttr.replaceVariables(path);
      }
      catch (Exception e)
      {
        Trace.out(e.getMessage());
      }

      if (path == null || path.startsWith("+"))
      {
        // no need to do anything, return
      }
      else
      {
        // The key here is the substituted path from before the Windows upper-casing, unlike the
        // canonical keys in sizeMap.
        optionalSizeMap.put(path, new Long(dbRecAreaSize));

        // on Windows, compare paths in upper case
        if (OsUtilsBase.isWindows())
        {
          path = path.toUpperCase();
        }

        File fraFile = new File(path);
        // If the above does not exist find the nearest ancestor
        String canonicalPathForFra = "";
        // The loop climbs parent by parent until an existing directory is found or getParent
        // returns null. For example, /u01/fra/db1 resolves to /u01 when only /u01 exists.
        while (!fraFile.exists() && path.indexOf(File.separator) != -1)
        {
          String parent = fraFile.getParent();
          if (parent != null)
          {
            fraFile = new File(parent);
          }
          else
          {
            break;
          }

        }

        try
        {
          // If canonicalization fails, the uncanonicalized path is used. A trailing separator is
          // then ensured so that prefix tests against sizeMap keys compare whole directory names.
          canonicalPathForFra = fraFile.getCanonicalPath();
        }
        catch (IOException ioe)
        {
          canonicalPathForFra = path;
        }

        if (!canonicalPathForFra.endsWith(File.separator))
        {
          canonicalPathForFra = canonicalPathForFra + File.separator;
        }

        Trace.out("canonicalPathForFra=" + canonicalPathForFra);

        // check whether the recovery area lies on a volume already in the size map
        Set keySetFra = sizeMap.keySet();
        Iterator iterFra = keySetFra.iterator();
        if (path != null && !path.trim().equals(""))
        {
          boolean isDBAreaSameAsRecArea = false;
          while (iterFra.hasNext())
          {

            String vol = (String) iterFra.next();
            // A sizeMap key that is a prefix of the canonical recovery path means the recovery
            // area lies on a volume already counted for database files.
            if (canonicalPathForFra.startsWith(vol))
            {
              isDBAreaSameAsRecArea = true;
            }
          }
          if (!isDBAreaSameAsRecArea)
          {
            volList.add(path);
          }
        }
      }
    }

    // files whose existence is to be checked
    Iterator iter = fileLocationsForExistenceCheck.iterator();
    while (iter.hasNext())
    {
      String file = (String) iter.next();
      // Each collected file path is entered once, mapped to a single-element array holding
      // "not_exists", for the existence check done during validation.
      hashData.getFileDataMap().put(file, new String[] { "not_exists" });
      Trace.out("Adding File path: " + file + " for file existence check");
    }

    Trace.out("Exiting getStorageDataForValidation");

  }

  /**
   * Charges size, in KB, to the nearest existing directory above filepath and queues filepath for
   * an existence check. On Windows, paths are compared in upper case. Keys always end with the
   * file separator, so files on the same volume reached through different names accumulate under
   * one entry.
   */
  private void updateSizeMap(HashMap sizeMap, ArrayList<String> fileLocationsForExistenceCheck, ArrayList volList, String filepath,
          String omfLocation, long size)
  {
    // A non-empty omfLocation replaces the file path entirely, so all files add to one location
    // and only that location is queued.
    if (omfLocation != null && omfLocation.length() > 0)
    {
      // if omf is set, reinitialize filepath with omfLocation
      filepath = omfLocation;
    }
    if (filepath == null || filepath.startsWith("+"))
    {
      // no need to do anything, return
    }
    else
    {

      // on Windows, compare paths in upper case
      if (OsUtilsBase.isWindows())
      {
        filepath = filepath.toUpperCase();
      }

      File file = new File(filepath);
      // Only paths that look like files (not existing directories and not ending in the separator)
      // are queued, each just once.
      if (!file.isDirectory() && !filepath.endsWith(CommonAttributes.FILE_SEPARATOR) && fileLocationsForExistenceCheck != null
              && !fileLocationsForExistenceCheck.contains(filepath))
      {
        fileLocationsForExistenceCheck.add(filepath);
      }
      try
      {
        // get the nearest existing volume
        file = OsUtilsBase.getExistingAncestorDir(filepath);
        String canonicalPath = "";
        try
        {
          canonicalPath = file.getCanonicalPath();
        }
        catch (IOException ioe)
        {
          canonicalPath = filepath;
        }
        if (!canonicalPath.endsWith(File.separator))
        {
          canonicalPath = canonicalPath + File.separator;
        }
        Trace.out("canonicalPath=" + canonicalPath);
        // Sizes are integer-divided by 1024 before being added: a 3000 KB file adds 2, so an
        // existing total of 10 becomes 12. A new key also registers its directory in volList, once
        // per key.
        if (sizeMap.containsKey(canonicalPath))
        {
          // if key already exists add the size to the
          // bean's value
          size = ((size / 1024) + ((Long) sizeMap.get(canonicalPath)).longValue());
          sizeMap.put(canonicalPath, size);
          Trace.out("Updating required size for " + canonicalPath + " to " + size);
        }
        else
        {
          sizeMap.put(canonicalPath, size / 1024);
          volList.add(canonicalPath);
          Trace.out("Adding required size for " + canonicalPath + " to " + (size) / 1024);
        }
      }
      catch (IOException e)
      {
        Trace.out("Invalid filepath = " + filepath);
      }
    }
  }

  /**
   * Returns the storage data needed to validate file paths and free space.
   * 
   * @return the storage validation data
   */
  public StorageDataParser getStorageDataForValidation()
  {
    Trace.out("Entering getStorageDataForValidation");
    return initialiseStorageValidationData();
  } // Message bundle
    //---------------------------------------------------------------------------
    /**
     * Validates the file attributes. Checks if the data files already exist
     * and if there is enough space for them on each volume.
     * 
     * @return true if validation is successful or else false
     */
    public boolean validateFiles()
    {
        // Becomes false as soon as any volume fails the space test; the answer to the final dialog
        // can then override it.
        boolean retVal = true;
        // get the common-attributes
        m_host.getCommonAttributes();

        OsUtils osUtil = OsUtilsBase.getOsUtils();
        // get existing drives
        String[] allDrives = osUtil.getVolumeList();
        // With no volumes reported there is nothing to map paths onto, so validation passes
        // without looking at any file.
        if (allDrives.length == 0) return true;

        // sort the array
        Sort.qSort(allDrives, allDrives.length,
                new StringComparator(Collator.getInstance()));

        // Both arrays are index-aligned with the sorted allDrives, and both are in KB. This one
        // starts at the volume's free space and adds the lengths of existing files found on it.
        long[] availableSpace = new long[allDrives.length];// available space
        long[] requiredSpace = new long[allDrives.length];// required space for
                                                          // data files in a
                                                          // volume
        Vector existingFiles = new Vector(10);
        // Normalizes volume names so prefix matching works. On Unix every mount gets a trailing
        // separator, so "/u01" cannot match "/u011/x". On Windows drive names are upper-cased.
        for (int i = 0; i < allDrives.length; i++)
        {
            if (OsUtilsBase.isUnix())
            {
                if (!allDrives[i]
                        .endsWith(CommonAttributes.FILE_SEPARATOR))
                {
                    allDrives[i] = allDrives[i]
                            + CommonAttributes.FILE_SEPARATOR;
                }
            }
            else if (OsUtilsBase.isWindows())
            {
                allDrives[i] = allDrives[i].toUpperCase();
            }
            requiredSpace[i] = 0;
            availableSpace[i] = osUtil.getFreeDiskSpace(allDrives[i]);
        }
        // The helpers fill requiredSpace per volume and collect files that already exist; a false
        // return from any of them ends validation at once. Redo log sizes are added whichever mode
        // branch ran, even when neither ran.
        try
        {
            // for clone database
            if (m_host.isModeSet(128))
            {
                if (!calculateCloneDatafilePathsAndSizes(allDrives,
                        requiredSpace, existingFiles))
                    return false;
            }
            else if (m_host.isModeSet(1))
            {
                if (!calculateDatafilePathsAndSizes(allDrives, requiredSpace,
                        existingFiles))
                    return false;
            }
            if (!calculateRedoLogGroupFileSizes(allDrives, requiredSpace,
                    existingFiles))
                return false;
        }
        catch (VariableFormatException formatEx)
        {
            // An undefined or badly formatted variable in a configured path is shown to the user
            // and ends validation with false.
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return false;
        }
        catch (VariableNotFoundException notDefEx)
        {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return false;
        }

        String mesg = "";
        // Builds the overwrite list and credits each existing file's size to the volume that holds
        // it.
        for (int i = 0; i < existingFiles.size(); i++)
        {
            File file = (File) existingFiles.elementAt(i);
            String path = file.getPath();
            mesg = mesg + "\n " + path;

            // The sort put nested mounts after their parents, so searching from the end finds the
            // longest matching mount first. For "/u01/oradata/x.dbf" with volumes "/" and "/u01/",
            // "/u01/" is tried first and wins. A path on no listed volume is only listed in the
            // message.
            for (int j = allDrives.length - 1; j >= 0; j--)
            {
                if (path.startsWith(allDrives[j]))
                {
                    // length() is in bytes, so a 2,097,152-byte file adds 2048 KB.
                    availableSpace[j] += ((file.length()) / 1024);
                    break;
                }
            }
        }

        // The user must confirm overwriting the listed files; any answer other than 4 stops
        // validation with false before space is tested.
        if (!(mesg.equals("")))
        {
            mesg = m_rbundle.getString("OVERWRITE_WARNING") + mesg
                    + "\n \n"
                    + m_rbundle.getString("CONTINUE_CONFIRM");

            int result = m_host.getMessageHandler().showMessage(mesg,
                    1, 3, 5);
            if (result != 4)
                return false;
        }
        mesg = "";
        for (int i = 0; i < allDrives.length; i++)
        {
            // A volume fails when its required KB plus the control file sizes plus one is at least
            // its tallied KB. For example, 500000 required, 20000 for control files and 300000
            // tallied gives 520001 >= 300000, so the volume is reported. Volumes that need nothing
            // are skipped.
            if (requiredSpace[i] != 0
                    && (requiredSpace[i] + getControlfFileSizes() + 1) >= availableSpace[i])
            {
                retVal = false;
                String[] values = new String[3];
                values[0] = allDrives[i];
                values[1] = Long.toString(requiredSpace[i]
                        + getControlfFileSizes() + 1);
                values[2] = Long.toString(availableSpace[i]);
                // The heading is added once, before the line for the first failing volume.
                if (mesg.equals(""))
                {
                    mesg = m_rbundle.getString("INSUFFICIENT_DISK_SPACE");
                }
                mesg += "\n"
                        + MessageFormat.format(
                                m_rbundle.getString("INSUFFICIENT_SPACE_BY_VOLUME"),
                                (Object[]) values);
            }
        }
        if (!(mesg.equals("")))
        {
            mesg += "\n \n"
                    + m_rbundle.getString("ASK_MORE_SPACE");

            // Answer 3 keeps the failure and answer 2 forces success. Answer 6 reruns the whole
            // validation, including the overwrite prompt, so sizes are measured again. Any other
            // answer leaves retVal false, since a message here means some volume failed.
            int result = m_host.getMessageHandler().showMessage(mesg,
                    1, 12, 3);
            if (result == 3)
                retVal = false;
            if (result == 2)
                retVal = true;
            if (result == 6)
                retVal = validateFiles();
        }
        return retVal;
    }

    /**
     * Checks a path where an unplugged PDB archive will be written and returns null if it can be
     * used, else a localized message. Steps run in order: variable substitution, empty test,
     * writable parent directory, then the bean's tar file and, when needed, its metadata file must
     * not already exist. The first failure is returned.
     */
    public  String validatePDBUnPlugFileLocation(String unplugLocation)
    {
       File archiveFile = new File(unplugLocation);
      // Message Resource instance
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      try
      {
        // Substitution errors are returned as the message itself, so the caller gets text rather
        // than an exception.
        unplugLocation = m_host.getCommonAttributes().replaceVariables(unplugLocation);
      }
      catch(VariableNotFoundException e)
      {
        return e.getMessage();
      }
      catch (VariableFormatException e)
      {
          return e.getMessage();
      }
      // check if file exist
      DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
      PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
      if(unplugLocation == null || unplugLocation.trim().length() == 0 )
      {
            Trace.out("not valid archive location " + unplugLocation);
            return rbundle.getString("NOT_VALID_PDB_ARCHIVE_LOC") ;
      }
      // A path with no parent directory component, such as a bare file name, is rejected just like
      // an unwritable directory.
      archiveFile = new File(unplugLocation);
      File location = archiveFile.getParentFile();
      if(location == null || !archiveFile.getParentFile().canWrite())
      {
            Trace.out("can not write in location " + (location != null ? location.getAbsolutePath() : unplugLocation));
            return rbundle.getString("NOT_VALID_PDB_ARCHIVE_LOC");
      }
      // The tar and metadata paths come from the bean, not from the argument, and checkIfFileExist
      // substitutes their variables itself.
      String tarFile = pdbAttr.m_tarFileLocation+CommonAttributes.FILE_SEPARATOR+pdbAttr.m_tarFileName;
      String errmessage = checkIfFileExist(tarFile);
      if(errmessage != null)
      {
        return errmessage;
      }
      String metaDataFile = pdbAttr.m_metaDataFileLocation+CommonAttributes.FILE_SEPARATOR + pdbAttr.m_metaDataFileName;
      // The metadata file is checked for archive type 2, or whenever a metadata location is set.
      // Otherwise errmessage is still null from the tar check, and the method returns null.
      if(pdbAttr.getPDBArchiveType() == 2  || pdbAttr.m_metaDataFileLocation != null)
             errmessage = checkIfFileExist(metaDataFile);
      Trace.out("check if metaDataFile exist " + errmessage);
      if(errmessage != null)
      {
         // For archive types other than 1 the checkIfFileExist message is returned unchanged; for
         // type 1 it is replaced by a message naming the metadata file.
         if(pdbAttr.getPDBArchiveType() != 1)
           return errmessage;
         String[] values = new String[1];
         values[0] = metaDataFile;
         return MessageFormat.format(rbundle.getString("ARCHIVE_METADATA_FILE_EXISTS"), (Object[]) values);
      }
      return null;
    }

    /**
     * checks if PDB is NORMAL.
     *
     * @return error message
     */
    public String checkIfPDBNormal()
    {
        // Looks up the status of the PDB named in the storage bean. A null status, or anything but
        // NORMAL ignoring case, gives the PDB_STATUS_NOT_OPEN message with the name; otherwise the
        // result is null.
        String returnMsg = null;
        // Message Resource instance
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        String pdbName = m_host.getDBStorageAtributes().getPluggableDatabaseBean().getName();
        PluggableDatabaseUtils pdbUtil = new PluggableDatabaseUtils(m_host);
        String pdbstatus = pdbUtil.getPDBStatus(pdbName);
        if(pdbstatus == null || !pdbstatus.equalsIgnoreCase("NORMAL"))
        {
            String[] values = new String[1];
            values[0] = pdbName;
            returnMsg = MessageFormat.format(rbundle.getString("PDB_STATUS_NOT_OPEN"), (Object[]) values); 
        }
        return returnMsg;
    }
    /**
     * checks if PDB is Open .
     *
     * @return error message
     */
    public  String checkIfPDBOpen()
    {
        // Message Resource instance
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        String pdbName = m_host.getDBStorageAtributes().getPluggableDatabaseBean().getName();
        PluggableDatabaseUtils pdbUtil = new PluggableDatabaseUtils(m_host);
        // Gives null when the named PDB is open, otherwise the PDB_NOT_OPEN message naming it.
        boolean isPDBOpen =pdbUtil.isPDBOpen(pdbName);
        String returnMsg = null;
        if(!isPDBOpen)
        {
            String[] values = new String[1];
            values[0] = pdbName;
            returnMsg = MessageFormat.format(rbundle.getString("PDB_NOT_OPEN"), (Object[]) values); 
        }
        return returnMsg;
    }
 
    /**
     * Checks that the given file does not exist yet and that its directory exists.
     *
     * @param unplugLocation path of the file
     * @return error message, or null if the location can be used
     */
    public  String checkIfFileExist(String unplugLocation)
    {
      // Gives null only when the substituted path does not exist and its parent directory does;
      // e.g. "/tmp/a.tar" passes when /tmp exists and a.tar does not.
      String message = null;
      try
      {
        unplugLocation = m_host.getCommonAttributes().replaceVariables(unplugLocation);
      }
      catch(VariableNotFoundException e)
      {
        return e.getMessage();
      }
      catch (VariableFormatException e)
      {
          return e.getMessage();
      }
      File archiveFile = new File(unplugLocation);
      // Message Resource instance
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      // archiveFile is never null after construction, so this test means "not an existing
      // directory". An existing directory goes to the else branch and is reported as INVALID_FILE.
      if(archiveFile!= null && (!archiveFile.exists() || !archiveFile.isDirectory()))
      {
          // An existing path that is not a directory means the file is already there.
          if(archiveFile.exists())
          {
            String[] values = new String[1];
            values[0] = unplugLocation;
            message = MessageFormat.format(rbundle.getString("ARCHIVE_FILE_EXISTS"), (Object[]) values);
          }
          else
          {
            // Cuts at the last separator to get the directory, e.g. "/u01/app/x.xml" gives
            // "/u01/app".
            unplugLocation = unplugLocation.substring(0, unplugLocation.lastIndexOf(CommonAttributes.FILE_SEPARATOR));
            File archiveDirectory = new File(unplugLocation);
            if(archiveDirectory == null || !archiveDirectory.exists())
            {
              String[] values = new String[1];
              values[0] = unplugLocation;
              message = MessageFormat.format(rbundle.getString("DIR_PATH_NOT_EXISTING"), (Object[]) values);
            }
          }
      }
      else
      {
        String[] values = new String[1];
        values[0] = unplugLocation;
        message = MessageFormat.format(rbundle.getString("INVALID_FILE"), (Object[]) values);
      }
      return message;

    }
    
    /** 
     * Validates PDB during plugging operation. It checks if 
     *    i. there are sufficient space in target storage area or not.
     *    ii. shared storage requirement is met if validating for RAC database
     *  @return errors message
     */
     public List<ValidationMessage> validatePDBPlugStorageArea(String dbUniqueName)
     {

      // An empty list means no problems. A warning about a non-empty folder may still be appended
      // at the end.
      List<ValidationMessage> storageCheckErrors = new ArrayList<ValidationMessage>();
      PluggableDatabaseBean pdbBean = m_host.getDBStorageAtributes().getPluggableDatabaseBean();
      // nothing to check without a PDB name
      String pdbName =  pdbBean.getName();
      if(pdbName == null || pdbName.trim().length() == 0)
        return storageCheckErrors;

      // The parser is built from the current storage settings and stored as the context's custom
      // data before the storage checks run.
      StorageDataParser  storageParser =  getStorageDataForValidation();
      // set this parser into context
      m_host.getConfigContext().setCustomData(storageParser);
      // check if this db uses cluster shared storage and bring back the list node and
      // try to validate in each side
      if(m_host.isOPS())
      {
        // get the node list for the database
        try
        {
          // On a cluster database the node names come from the HA configuration and become the
          // context's node list. Any lookup failure is only traced, the node list is not set by
          // this call, and the shared storage check still runs.
          HADatabaseUtils utils = new HADatabaseUtils(dbUniqueName);
          String [] nodes = utils.getNodeNames();
          ArrayList<Node> nodeList = new ArrayList<Node>();
          for(String node : nodes )
          {
            Trace.out("Node for database: " + dbUniqueName + "= "+node);
            nodeList.add(new Node(node));
          }
          // set the node list
          m_host.getConfigContext().setNodeList(nodeList);
        }
        catch(DatabaseException e)
        {
          Trace.out(e.getMessage());
        }
        catch (NodeException e)
        {
          Trace.out(e.getMessage());
        }
        catch (NotExistsException e)
        {
          Trace.out(e.getMessage());
        }
        catch(SoftwareModuleException e)
        {
          Trace.out(e.getMessage());
        }
        SharedStorageCheck storageCheck = new SharedStorageCheck();
        // get the error messages
        storageCheckErrors = storageCheck.validate(m_host.getConfigContext()).getErrorMsgs();
      }
      // check if there is enough space in storage location
      if( storageCheckErrors == null || storageCheckErrors.isEmpty()  )
      {
        // The space check runs only when the shared storage check found nothing or did not run, so
        // its result replaces an empty list.
        StorageSpaceCheck spaceCheck = new StorageSpaceCheck();
        storageCheckErrors = spaceCheck.validate(m_host.getConfigContext()).getErrorMsgs();
      }
      // if this datafile location is not empty 
      // just send a warning and continue
      if(!pdbBean.useOMFLocation() && !pdbBean.isASM())
      {
        // Only a plain file-system folder is inspected, not OMF or ASM placement. A non-empty
        // folder adds a Warning-type message after whatever the earlier checks returned.
        CommonAttributes comnAtr = m_host.getCommonAttributes();
        String destFolder = pdbBean.getPdbDatafileFolder();
        try
        {
           destFolder = comnAtr.replaceVariables(destFolder);
           File dest = new File(destFolder);

              if(dest.exists() )
                {
                   // listFiles returns null when the folder cannot be listed, and that case is
                   // treated like an empty folder.
                   File[] childs = dest.listFiles();
                   // if the loction is not empty
                   if(childs != null && (childs.length > 0))
                   {
                     //  Message Resource instance
                     ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
                     String[] values = new String[1];
                     values[0] = destFolder;
                     String returnMsg = MessageFormat.format(rbundle.getString("PDB_DF_LOCATION_NOT_EMPTY"), (Object[]) values);
                     ValidationMessage msg = new ValidationMessage();
                     msg.setMessage(returnMsg);
                     // create a warning message
                     msg.setType("Warning");
                     storageCheckErrors.add(msg);

                   }
                }
           
        }
        catch (VariableNotFoundException e)
        {
          // A folder path with bad variables only skips the warning; it does not fail validation.
          Trace.out(e.getMessage()); 
        }
        catch (VariableFormatException e)
        {
          Trace.out(e.getMessage());
        }
      }
      return storageCheckErrors;
    }

  /**
   * Validates the PDB plug information. This method checks if this pdb archive is compatible with the target CDB or not.
   * 
   * @param pdbBean
   * @return List<ValidationMessage>
   */
  public List<ValidationMessage> validatePDBPlug(PluggableDatabaseBean pdbBean)
  {
    // Checks run in order: container database validity, PDB identification, then plug
    // compatibility, each only when the previous stage produced no errors.
    List<ValidationMessage> pdbCheckErrors = new ArrayList<ValidationMessage>();
    PDBInfo pdbInfo = new PDBInfo(pdbBean);
    // set the PDB info into context
    m_host.getConfigContext().setPDBInfo(pdbInfo);

    // When DB_FILES is included, its value is passed to the context's source database info as the
    // maximum file count. parseInt throws NumberFormatException if the value is not a plain
    // integer.
    DBParameter dbParam = m_host.getInitParamAttributes().getDBParameter("DB_FILES");
    if (dbParam != null && dbParam.isInclude())
    {
      int dbFiles = Integer.parseInt(dbParam.getStringValue());
      Trace.out(" DB_FILES " + dbFiles);
      m_host.getConfigContext().getSourceDbInfo().setmaxDBFiles(dbFiles);
    }

    // Check if its a CDB or not. Should be only allowed for CDB.
    ContainerDBValidityCheck cdbCheck = new ContainerDBValidityCheck();
    pdbCheckErrors = cdbCheck.validate(m_host.getConfigContext()).getErrorMsgs();

    // If CDB is okay, then check if PDB name already exists or not.
    if (pdbCheckErrors == null || pdbCheckErrors.isEmpty())
    {
      PDBIdentificationCheck pdbIdCheck = new PDBIdentificationCheck();
      pdbCheckErrors = pdbIdCheck.validate(m_host.getConfigContext()).getErrorMsgs();
    }

    if (pdbCheckErrors == null || pdbCheckErrors.isEmpty())
    {
      // Compatibility is skipped only when all three hold: create type 3, a tar location that is
      // the same path as the default template location, and a file name of exactly
      // sampleschema.dfb or pdbseed.dfb. m_tarFileName must be non-null here.
      boolean pdbseedOrSamplePDB = (pdbBean.m_tarFileName.equals("sampleschema.dfb") || pdbBean.m_tarFileName.equals("pdbseed.dfb"));
      Trace.out("is Samplse Schema or PDB seed : " + pdbseedOrSamplePDB);
      // Check if this is an attempt to add Sample Schema or PDB seed to CDB
      if (pdbBean.getCreatePDBType() == 3
          && OsUtilsBase.getOsUtils().isSamePath(pdbBean.m_tarFileLocation, m_host.getTemplateManager().getDefaultTemplateLocation()) && pdbseedOrSamplePDB)
      {
        Trace.out( "Sample Schema or seed PDB. Skipping PDB Compatibility Check");
      }
      else
      {
        Trace.out( "Checking PDB Compatibility...");
        DumpType dumpType = new DumpType(pdbBean);
        // Clearing the custom data means a storage parser left by an earlier storage validation no
        // longer sits in the shared context during this check.
        m_host.getConfigContext().setDumpType(dumpType);
        m_host.getConfigContext().setCustomData(null);
        PlugCompatibilityCheck pdbCompatCheck = new PlugCompatibilityCheck();
        // This stage takes getValidationMsgs rather than getErrorMsgs, so the list can carry
        // messages other than errors, and a null becomes an empty list. Earlier stages return
        // their list unchanged, possibly null.
        pdbCheckErrors = pdbCompatCheck.validate(m_host.getConfigContext()).getValidationMsgs();
        if (pdbCheckErrors == null)
        {
          pdbCheckErrors = new ArrayList<ValidationMessage>();
        }
        Trace.out( "PDB compatibility message count" + pdbCheckErrors.size());
      }
    }
    return pdbCheckErrors;
  }

  /** 
   * Validates if new database can be created in the selected location or not.
   * @param dbUniqueName  unique name of the database
   * 
   * @return errors message
   */
  public List<ValidationMessage> validateDatabaseAreaSpace(String dbUniqueName)
  {
       // Only the space check runs; the parser built from the current storage settings replaces
       // any earlier custom data in the context first.
       StorageDataParser  storageParser =  getStorageDataForValidation();
       // set this parser into context
       m_host.getConfigContext().setCustomData(storageParser);
       StorageSpaceCheck spaceCheck = new StorageSpaceCheck();
       return spaceCheck.validate(m_host.getConfigContext()).getErrorMsgs();
  }

  /** 
   * Validates the add instance to database.  It checks if 
   *    i. the storage is shared.
   *    ii. there are sufficient space in Shared Location. 
   *    iii. All files presents in shared location. 
   *  @return errors message
   */
   public List<ValidationMessage> validateInstance()
   {
        // get the error messages
       List<ValidationMessage> instanceAddErrors = new ArrayList<ValidationMessage>();
        // Three checks run in order: shared storage, space, then file attributes. Each runs only
        // when the previous one returned a non-null empty list, and a null or non-empty list from
        // any stage is returned at once.
        StorageDataParser  storageParser =  getStorageDataForValidation();
        // set this parser into context         
        m_host.getConfigContext().setCustomData(storageParser);
        SharedStorageCheck sharednessCheck = new SharedStorageCheck();
        instanceAddErrors = sharednessCheck.validate(m_host.getConfigContext()).getErrorMsgs();
        
      if( instanceAddErrors != null && instanceAddErrors.isEmpty()  )
      {
        // Verify space availability on storage
        StorageSpaceCheck spaceCheck = new StorageSpaceCheck();
        instanceAddErrors = spaceCheck.validate(m_host.getConfigContext()).getErrorMsgs();
        if( instanceAddErrors != null && instanceAddErrors.isEmpty()  )
        {
          // check if file already exists or not 
          FileAttributesCheck fileExistenceCheck = new FileAttributesCheck();
          instanceAddErrors = fileExistenceCheck.validate(m_host.getConfigContext()).getErrorMsgs();
        }

      }
      return instanceAddErrors;
    }

  /**
   * @return a list of template config generation validation errors
   */

  public List<ValidationStatusMessage> validateTemplateDB()
  {
    // Stays empty when the DV option is absent, and it is returned as is when SQL or I/O fails,
    // since those exceptions are only traced.
    List<ValidationStatusMessage> templateGenerationErrors = new ArrayList<ValidationStatusMessage>();

    // The whole method, including the CDB check further down, runs only when the step manager
    // returns a DV option; with null, no connection is opened.
    DatabaseOption dvOption = m_host.getStepManager().getOption(StepID.DV);

    if (dvOption != null)
    {
      StepSQLInterface engine = null;
      try
      {
        String sqlQuery = null;
        engine =  m_host.createStepSQLInterface(m_host.getCommonAttributes().getSID(), false);

        CommonAttributes comnAtr = m_host.getCommonAttributes();
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                       comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

        // A null query skips only the DV permission check, and the mode check below still runs on
        // the open connection.
        sqlQuery = dvOption.getOptionConfiguredQuery();
        if (sqlQuery != null)
        {
          String[] result = engine.executeQuery(sqlQuery);
          if (result != null)
          {// this is 0 for non DV DBs
            // The first column is compared as text, so any value other than "0", such as "1",
            // leads to the role check.
            if (!result[0].equals("0"))
            {// DataVault is configured for this DB
              // Now check if user has permission
              // Iff the SYS user has DV_PATCH_ADMIN direct role then it has vault owner permission
              sqlQuery = "select count(*) from DBA_ROLE_PRIVS where GRANTEE = upper('SYS') "
                  + "and GRANTED_ROLE = upper('DV_PATCH_ADMIN')";

              result = engine.executeQuery(sqlQuery);
              if (result != null && result.length > 0)
              {
                // count(*) comes back as a digit string; "0" means SYS lacks the direct grant, and
                // that adds DV_OWNER_PERM_REQUIRED with no explicit severity.
                int count = Integer.parseInt(result[0]);
                if (count == 0)
                {
                  templateGenerationErrors.add(new ValidationStatusMessage(BackendResource
                      .getBackendResource().getMessageResource().getString("DV_OWNER_PERM_REQUIRED")));
                }
              }
            }
          }
        }
        
        // The closed PDB check runs only when host mode 8 is set and the SID belongs to a CDB.
        if(m_host.isModeSet(8)){
          String dbUniqueName = m_host.getCommonAttributes().getDBUniqueName();
          PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(dbUniqueName, m_host);
          if(pdbUtils.isCDB(m_host.getCommonAttributes().getSID()))
          {
            int count = pdbUtils.getCountOfClosedPDBs(m_host.getCommonAttributes().getSID());
            // Even one PDB that is not open, for example a count of 1, adds a FATAL message taken
            // from ValidationResourceBundle rather than the backend resource.
            if(count > 0)
            {
              Trace.out("Found pdbs which are not up and running.");
              String errorMsg=
                  ResourceBundle.getBundle(ValidationResourceBundle.class.getName()).getString("PDB_STATUS_NOT_OPEN");  
                  
              templateGenerationErrors.add(new ValidationStatusMessage(errorMsg,Severity.FATAL));
            }
          }
        }
      }
      catch (SQLFatalErrorException e)
      {
        // Failures are traced and swallowed, so the caller gets whatever messages were added
        // before the exception.
        Trace.out(e.getMessage());
        Trace.out(e);
      }
      catch (InterruptedException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
      }
      catch (IOException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
      }
      finally
      {
        // The engine is null when createStepSQLInterface threw; an IOException from done() is only
        // traced, so it never replaces the returned list.
        if (engine != null)
        {
          try
          {
            engine.done();
          }
          catch (IOException e)
          {
            Trace.out(e.getMessage());
          }
        }
      }
    }

    return templateGenerationErrors;
  }

  // used to check whether em express is configured for a PDB
  public boolean isEmExpressConfigured()
  {
    // The PDB name comes from the storage bean, not from the database.
    String pdbName =
        m_host.getDBStorageAtributes().getPluggableDatabaseBean().getName();

    boolean isEmExpressConfigured = false;
    // quotes in the PDB name are doubled so the name stays a single SQL literal
    String pdbConIdQuery = "select con_id from v$pdbs where con_id != 2 and upper(name)=upper('"
        + (pdbName == null ? null : pdbName.replace("'", "''")) + "')";
    // Opened separately from the template check, so this method owns and releases its own session.
    StepSQLInterface engine = null;
    try
    {
      engine = m_host.createStepSQLInterface(m_host.getCommonAttributes()
                                                       .getSID(), false);

      CommonAttributes comnAtr = m_host.getCommonAttributes();
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                     comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                     "SYSDBA");
      Trace.out("Query to retrieve PDB Con ID = " + pdbConIdQuery);
      // The first row holds the matching con_id; the query excludes container id 2 from the match.
      String[] result = engine.executeQuery(pdbConIdQuery);
      if (result != null)
      {
        Trace.out("Con ID for " + pdbName + " = " + result[0]);
        
        // The con_id from the first query is pasted into the second, which counts xdb$cdbports
        // rows for that PDB with service 3.
        String xdbPortQuery = "select count(*) from " +
            "xdb.xdb$cdbports where pdb=" + result[0] + " and service=" +
                              "3";
        Trace.out("Query to retrieve the EM Express config status for PDB= " +
                  xdbPortQuery);
        result = engine.executeQuery(xdbPortQuery);
        if (result != null && result.length > 0)
        {
          int count = Integer.parseInt(result[0]);
          // Any positive count, not just 1, marks EM Express as configured.
          if (count > 0)
          {
            Trace.out("XDB already configured for PDB " + pdbName);
            isEmExpressConfigured = true;
          }
        }
      }
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
    }
    catch (InterruptedException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
    }
    catch (IOException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
    }
    finally
    {
      if (engine != null)
      {
        try
        {
          engine.done();
        }
        catch (IOException e)
        {
          Trace.out(e.getMessage());
        }
      }
    }
    // False is also the answer when the PDB is not found or any SQL or I/O step fails.
    Trace.out("Is XDB configured=" + isEmExpressConfigured);
    return isEmExpressConfigured;
  }
  
  /**
   * A database that is not open yields a WARNING, not a failure; the SID fills the message
   * placeholder.
   */
  public List<ValidationStatusMessage> validateCdbMode(){
    Trace.out("checking if CDB read only");
    List<ValidationStatusMessage> cdbModeErrors = new ArrayList<ValidationStatusMessage>(); 
    String dbUniqueName = m_host.getCommonAttributes().getDBUniqueName();
    PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(dbUniqueName, m_host);
    boolean isDatabaseOpen =  false;
    try
    {
      isDatabaseOpen = pdbUtils.isDatabaseOpen();
      if(!isDatabaseOpen){
        // Only the first element is ever set or used.
        String[] args = new String[1];
        args[0] = m_host.getCommonAttributes().getSID();
        String errorMessage = MessageFormat.format(BackendResource.getBackendResource()
            .getMessageResource().getString("CDB_NOT_OPEN"), args[0]);
        cdbModeErrors.add(new ValidationStatusMessage(errorMessage,Severity.WARNING));
        
      }
    }
    catch (InterruptedException e)
    {
      // Unlike validateTemplateDB, exceptions here become messages in the list, so the caller sees
      // them.
      cdbModeErrors.add(new ValidationStatusMessage(e));
    }
    catch (IOException e)
    {
      cdbModeErrors.add(new ValidationStatusMessage(e));
    }
    catch (SQLFatalErrorException e)
    {
      cdbModeErrors.add(new ValidationStatusMessage(e));
    }
    
    return cdbModeErrors;
  }
  /**
   * Static, so it needs no host; it uses only the operation code and pool names it is given.
   */
  public static List<ValidationStatusMessage> validateServerPoolForSampleSchema(int serverPoolOperation, String[] serverPoolNames){
    List<ValidationStatusMessage> validationMesgs = new ArrayList<ValidationStatusMessage>();
    // The returned instance is discarded here; the loop below fetches it again.
    HAUtils.getInstance();
    // Any operation other than 2 gives a WARNING listing the pools, e.g. "[pool1, pool2]", or
    // "null" when the array is null.
    if(serverPoolOperation != 2){
      String errorMessage = MessageFormat.format(BackendResource.getBackendResource()
          .getMessageResource().getString("SAMPLE_SCHEMA_CANT_BE_CONFIGURED_ON_NEW_SERVERPOOL"), Arrays.toString(serverPoolNames));
      validationMesgs.add(new ValidationStatusMessage(errorMessage, Severity.WARNING));
    }else if(serverPoolNames != null && serverPoolNames.length > 0){
      boolean localNodeFound = false;
      // Stops at the first pool that reports the local node as assigned.
      for(String serverPoolName : serverPoolNames){
        if(HAUtils.getInstance().isLocalNodeAssigned(serverPoolName)){
          localNodeFound =  true;
          Trace.out("local node assigned to serverpool " + serverPoolName);
          break;
        }
      }
      // Only when no named pool holds the local node does the FATAL message get added, listing all
      // pools.
      if(!localNodeFound){
        String errorMessage = MessageFormat.format(BackendResource.getBackendResource()
            .getMessageResource().getString("SAMPLE_SCHEMA_CANT_BE_CONFIGURED"), Arrays.asList(serverPoolNames).toString());
        validationMesgs.add(new ValidationStatusMessage(errorMessage, Severity.FATAL));
    }
  }
    return validationMesgs;
    }
  /**
   * Checks whether the source folder contains more than one backup set.
   * Also checks whether additional validations to be performed related to multiple backup sets.
   * This additional validation is to prompt to the user regarding multiple backup sets found.
   */
  public void checkIfMultiBackupRestoreRequired()
  {
    // Both flags default to true, so this overload asks the user when several backup sets are
    // found.
    checkIfMultiBackupRestoreRequired(true, true);
  }

  /**
   * 
   * @param useMultiBackup whether multiple backup sets has to be used
   * @param promptMultiBackup whether user is prompted regarding use of multiple backup set
   */
  public void checkIfMultiBackupRestoreRequired(boolean useMultiBackup, boolean promptMultiBackup)
  {
    DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
    // Check whether the backupset has a <.dfb><number> format
    String dfbSuffix = pdbAttr.m_tarFileName.substring(
      pdbAttr.m_tarFileName.indexOf(".dfb") + 4);
    // The suffix is what follows ".dfb", e.g. "pdb.dfb3" gives "3"; a name ending in ".dfb" gives
    // an empty suffix and skips the check.
    if (dfbSuffix != null && dfbSuffix.length() > 0)
    {// <.dfb><number> format. now check whether suffix contains number
      try
      {
        // The parsed value is discarded; parsing only confirms the suffix is numeric, and a suffix
        // like "x" lands in the NumberFormatException handler.
        Integer.parseInt(dfbSuffix);
        File backupDir = new File(pdbAttr.m_tarFileLocation);
        // Read all the backup piece names that start with the backup file name up to and including ".dfb"
        String[] relatedBackupSets = backupDir.list(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name)
          {
            boolean accept = false;
            DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
            PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
            String filePrefix = pdbAttr.m_tarFileName.substring(0, pdbAttr.m_tarFileName.indexOf(".dfb") + 4);
            if (name.startsWith(filePrefix))
            {
              accept = true;
            }
            return accept;
          }
        }
        );
        // File.list returns null for a missing or unreadable directory; a single match is just the
        // chosen file, so the bean is left untouched.
        if (relatedBackupSets != null && relatedBackupSets.length > 1)
        {
          Trace.out("Multiple backup sets found. Total = " + relatedBackupSets.length);
          int backupIndex = 0;
          StringBuffer backupList = new StringBuffer();
          for (String backupFileName : relatedBackupSets)
          {
            backupList.append("\n" + backupFileName);
            // Entries are replaced in place with full paths for the bean, while backupList keeps
            // the bare names for display.
            relatedBackupSets[backupIndex++] = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + backupFileName;
          }
          // With multi-backup declined up front, only the single-set usage text is shown and the
          // sets are cleared below.
          if (! useMultiBackup)
          { // Show usage message for a single backup set.
              String backupUsageMsg = MessageFormat.format(BackendResource.getBackendResource()
                      .getMessageResource().getString("SINGLE_PDB_BACKUP_USAGE"), pdbAttr.m_tarFileName);
              m_host.getMessageHandler().showMessage(backupUsageMsg);
          }else{
              if(promptMultiBackup)
              {
                  // Prompt user whether to continue with multiple backup sets.
                  String backupUsageMsg =
                      MessageFormat.format(BackendResource.getBackendResource().getMessageResource()
                          .getString("MULTIPLE_RMAN_BACKUPSETS_FOUND_PROMPT"), backupList.toString());
                  // The button codes are passed through as they are; only a return of 4 keeps
                  // multi-backup on.
                  int pressedButton = m_host.getMessageHandler().showMessage(backupUsageMsg, 0,
                      3, 4);
                  // Overwrites the caller's flag, so the user's answer decides the branch below.
                  useMultiBackup = (pressedButton == 4);
              }else{
                  // Show usage message for multiple backup sets.
                  String backupUsageMsg = MessageFormat.format(BackendResource.getBackendResource()
                          .getMessageResource().getString("MULTI_PDB_BACKUP_USAGE"), backupList.toString());
                      m_host.getMessageHandler().showMessage(backupUsageMsg);
              }
          }
          // When no prompt was shown, the flag passed in decides the outcome.
          if (useMultiBackup)
          {
            Trace.out("User chose to continue plug operation with multiple backup sets");
            pdbAttr.setMultiRmanBackup(true);
            // Stores the full-path array built in the loop above.
            pdbAttr.setMultiRmanBackupSets(relatedBackupSets);
          }
          else
          {
            Trace.out("User chose not to continue plug operation with multiple backup sets. RMAN backup may fail if xml contains datafiles belonging to other backup sets");
            pdbAttr.setMultiRmanBackup(false);
            // Clearing the sets keeps a declined choice from leaving stale paths in the bean.
            pdbAttr.setMultiRmanBackupSets(null);
          }
        }
      }
      catch (NumberFormatException e)
      {
        Trace.out("Invalid backup set suffix. Not a number.");
      }
    }
  }
  
  /**
   * Returns list of ACFS locations which are actually registered under Clusterware
   * @return List of registered ACFS locations
   * @throws VariableFormatException
   * @throws VariableNotFoundException
   */
  public List<String> getRegistedACFSLocations() throws VariableFormatException,
      VariableNotFoundException
  {
    // Stays null when CRS is down, the CRS check throws, or no ACFS locations exist; otherwise the
    // list may still be empty.
    List<String> registedACFSLocations = null;
    HAUtils haUtils = HAUtils.getInstance();
    boolean isGIRunning = false;
    try
    {
      // Requires CRS only, while getACFSLocations also accepts HAS.
      if (haUtils.isCRSRunning())
      {
        try
        {
          List<String> acfsLocations = getACFSLocations();
          if (acfsLocations != null && acfsLocations.size() > 0)
          {
            registedACFSLocations = new ArrayList<String>();
            for (String acfsLocation : acfsLocations)
            {
              // Each location from getACFSLocations is kept only if it is registered, so the
              // result is a subset in the same order.
              if (isACFSRegistered(acfsLocation))
              {
                Trace.out("Setting " + acfsLocation + " for ACFS registered location.");
                registedACFSLocations.add(acfsLocation);
              }
              else
              {
                Trace.out(acfsLocation + ", Not an ACFS registered location.");
              }
            }
          }
        }
        catch (VariableFormatException e)
        {
          Trace.out(e.getMessage());
          // Variable errors are traced and rethrown to the caller, while an InstallException is
          // only traced.
          throw e;
        }
        catch (VariableNotFoundException e)
        {
          Trace.out(e.getMessage());
          throw e;
        }
      }
    }
    catch (InstallException e)
    {
      Trace.out("Exception occurred while checking whether crs running");
      Trace.out(e.getMessage());
    }
    return registedACFSLocations;
  }
  /**
   * Returns list of ACFS locations specified during database creation
   * @return List of ACFS locations, or null if neither CRS nor HAS is running
   * @throws VariableFormatException
   * @throws VariableNotFoundException
   */
  public List<String> getACFSLocations() throws VariableFormatException,
      VariableNotFoundException
  {
    List<String> acfsLocations = null;
    HAUtils haUtils = HAUtils.getInstance();
    boolean isGIRunning = false;
    try
    {
      // Either CRS or HAS running is enough to collect locations.
      if (haUtils.isCRSRunning() || haUtils.isHASRunning())
      {
        isGIRunning = true;
      }
      if (isGIRunning)
      {
        try
        {
          // Folder paths come from the host; ASM paths starting with ASM_PLUS are dropped before
          // the ACFS test.
          String[] folders = m_host.getFolders(false, false);
          acfsLocations = new ArrayList<String>();
          for (int i = 0; i < folders.length; i++)
          {
            if (folders[i] != null
                && !folders[i].startsWith(HAASMUtils.ASM_PLUS)
                && isACFSLocation(folders[i]))
            {
              Trace.out("Setting " + folders[i] + " for ACFS dependancy");
              acfsLocations.add(folders[i]);
            }
            else
            {
              Trace.out(folders[i] + ", Not an ACFS.");
            }
          }
          // diagnostic_dest goes through the same filters and is added after the folders.
          String diag = m_host.getDiagDest();
          if (diag != null
              && !diag.startsWith(HAASMUtils.ASM_PLUS)
              && isACFSLocation(diag))
          {
            Trace.out("Setting diagnostic_dest " + diag + " for ACFS dependancy");
            acfsLocations.add(diag);
          }
          else
          {
            Trace.out(diag + ", Not an ACFS.");
          }
        }
        catch (VariableFormatException e)
        {
          Trace.out(e.getMessage());
          throw e;
        }
        catch (VariableNotFoundException e)
        {
          Trace.out(e.getMessage());
          throw e;
        }
      }
    }
    catch (InstallException e)
    {
      Trace.out("Exception occurred while checking whether crs/ha running");
      Trace.out(e.getMessage());
    }
    // Null when neither stack is running or the running check throws InstallException.
    return acfsLocations;
  }
  /**
   * Throws ValidationException if any of the acfs paths specified is not registered under ACFS,
   * or if acfs paths are specified on an HA environment
   * @throws ValidationException
   */
  public void validateACFSLocations() throws ValidationException
  {
    HAUtils haUtils = HAUtils.getInstance();
    try
    {
      // Under CRS, every ACFS path must be registered. For example, paths [/a, /b] with registered
      // [/a] differ in size, so the error names [/b].
      if (haUtils.isCRSRunning())
      {
        List<String> acfsPaths = getACFSLocations();
        if (acfsPaths != null && acfsPaths.size() > 0)
        {
          List<String> registeredACFSPaths = getRegistedACFSLocations();
          if (registeredACFSPaths == null
              || acfsPaths.size() != registeredACFSPaths.size()
              || !(registeredACFSPaths.containsAll(acfsPaths)))
          {
            // Mutates only the local list from getACFSLocations, leaving just the unregistered
            // paths for the message.
            acfsPaths.removeAll(registeredACFSPaths);
            throw new ValidationException(MessageFormat.format(
                BackendResource.getBackendResource().getMessageResource()
                    .getString("ACFS_PATH_SPECIFIED_BUT_NOT_REGISTERED_ERR"), acfsPaths.toString()));
          }
        }
      }
      else if (haUtils.isHASRunning())
      {
        // Under HAS alone, any ACFS path at all is an error.
        List<String> acfsPaths = getACFSLocations();
        if (acfsPaths != null && acfsPaths.size() > 0)
        {
          throw new ValidationException(MessageFormat.format(
              BackendResource.getBackendResource().getMessageResource()
                  .getString("ACFS_PATH_SPECIFIED_ON_HA_ENV_ERR"), acfsPaths.toString()));
        }
      }
    }
    catch (InstallException e)
    {
      // These failures only skip the validation; ValidationException is the only exception that
      // leaves this method.
      Trace.out("Exception occurred while checking for HA running status. So skipping checking for acfs paths to validate.");
      Trace.out(e.getLocalizedMessage());
    }
    catch (VariableFormatException e)
    {
      Trace.out("VariableFormatException occurred while getting list of specified acfs locations. So skipping checking for acfs paths to validate.");
      Trace.out(e.getLocalizedMessage());
    }
    catch (VariableNotFoundException e)
    {
      Trace.out("VariableNotFoundException occurred while getting list of specified acfs locations. So skipping checking for acfs paths to validate.");
      Trace.out(e.getLocalizedMessage());
    }
  }
}
