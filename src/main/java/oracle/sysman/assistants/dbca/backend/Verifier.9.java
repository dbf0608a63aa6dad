/*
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
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import oracle.cluster.install.InstallException;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.resource.ValidationResourceBundle;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * Checks that validate database template, CDB mode, server pool, backup set and
 * ACFS location settings.
 */
public class Verifier
{

  /**
   * Every instance method goes through this host for attributes, SQL engines, storage beans,
   * messages and folders; the static server pool check does not use it.
   */
  private Host            m_host;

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
