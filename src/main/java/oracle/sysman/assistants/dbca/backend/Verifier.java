/*
 * Checks user input and the environment before a database operation, using the Host passed to the
 * constructor for attributes, mode bits, stored credentials and the message handler. Credentials
 * are checked by opening a session through the host's StepSQLInterface. Names and domains are
 * checked against length and character rules. Recovery-area size is compared with free disk or
 * disk-group space, the loaded validation groups are run, and cluster verification is asked about
 * memory and shared-memory limits. String checks return null when valid and a message from the
 * backend bundle otherwise; boolean checks either show messages themselves or only trace a
 * warning.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationResultSet;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.util.CommonVerifier;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class Verifier
{
  /**
   * Set once by the constructor; every check reads its configuration, mode bits and stored
   * credentials from this host and reports through its message handler.
   */
  private Host m_host;
  /**
   * Message bundle loaded once in the constructor; every error string returned or shown by this
   * class comes from it by key.
   */
  private ResourceBundle m_rbundle;
  private boolean m_bValidateInitParams = true;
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
      m_host.getMessageHandler().showMessage(msgs.toString(), 3);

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
          String msg = MessageFormat.format(rbundle.getString(
              "INSUFF_DISK_SPACE_TO_CREATE_FRA"), (Object[]) args);
          return msg;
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
            if(m_host.getMessageHandler().showMessage(result, 1, 2, 2) == 3)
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
    for (int i = 1; i < dbDomain.length(); i++)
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
}
