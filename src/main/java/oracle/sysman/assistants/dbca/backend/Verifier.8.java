/*
 * Runs checks before database creation and before pluggable database plug or unplug. validateFiles
 * adds up the datafile and redo log sizes for each volume and asks the user about overwrites and
 * space, while the PDB and instance methods chain validation-framework checks. The checks share
 * state through the host's config context: each method stores a StorageDataParser, PDB info, node
 * list or dump type there before it calls a check's validate, so what was set last is what the
 * next check reads. Chained checks stop at the first stage that reports errors, and the
 * String-returning methods give null on success or a localized message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validation.ContainerDBValidityCheck;
import oracle.sysman.assistants.common.validation.FileAttributesCheck;
import oracle.sysman.assistants.common.validation.PDBIdentificationCheck;
import oracle.sysman.assistants.common.validation.PlugCompatibilityCheck;
import oracle.sysman.assistants.common.validation.SharedStorageCheck;
import oracle.sysman.assistants.common.validation.StorageDataParser;
import oracle.sysman.assistants.common.validation.StorageSpaceCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class Verifier
{
    /**
     * Supplies common attributes, storage and init-parameter settings, the config context and the
     * message handler; every method dereferences it without a null test.
     */
    private Host             m_host;   /* host class instance */
    /**
     * Used only by validateFiles; the other methods fetch the message bundle from BackendResource
     * on each call.
     */
    private ResourceBundle   m_rbundle; // Message bundle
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
        // only ever accumulates the lengths of existing files found on that volume.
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
            availableSpace[i] = 0;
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
            mesg = (String) m_rbundle.getString("OVERWRITE_WARNING") + mesg
                    + "\n \n"
                    + (String) m_rbundle.getString("CONTINUE_CONFIRM");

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
                    mesg = (String) m_rbundle.getString("INSUFFICIENT_DISK_SPACE");
                }
                mesg += "\n"
                        + MessageFormat.format(
                                (String) m_rbundle.getString("INSUFFICIENT_SPACE_BY_VOLUME"),
                                (Object[]) values);
            }
        }
        if (!(mesg.equals("")))
        {
            mesg += "\n \n"
                    + (String) m_rbundle.getString("ASK_MORE_SPACE");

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

    
}
