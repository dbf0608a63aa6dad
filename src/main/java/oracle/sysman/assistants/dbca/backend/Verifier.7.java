/*
 * Estimates how much disk space a database operation needs on each file-system volume and records
 * the totals in a StorageDataParser for later validation. initFSSpace walks the storage attributes
 * held by the Host, choosing sources by which mode bits are set: clone or pluggable datafiles,
 * tablespace datafiles, redo members, control files, consolidated PDBs and the recovery area. It
 * sends most file paths through updateSizeMap. updateSizeMap resolves each path to its nearest
 * existing ancestor directory, keys the mandatory size map by that canonical directory, and adds
 * newly seen volumes to the volume list. File paths that are not directories are also collected,
 * and at the end they are written into the parser's file data map for an existence check.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validation.StorageDataParser;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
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
 */
public class Verifier
{
  // Instance variables
  private Host m_host;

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
          long size1 = 0;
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
            size1 = cloneData.getSize();
          }
          else
          {
            CloneTempfileAttributes cloneTempData = (CloneTempfileAttributes) clonDBBean.m_tempfiles.elementAt(j - clonDBBean.getDatafiles().size());
            id = cloneTempData.m_ID;
            path = cloneTempData.m_filepath + cloneTempData.m_name;
            size1 = cloneTempData.getSize();
          }

          // A substitution failure here ends the whole clone loop, because the catch lies outside
          // it.
          String filepath = commonAtr.replaceVariables(path);

          Trace.out(" clone " + filepath + " " + size1);
          updateSizeMap(sizeMap, fileLocationsForExistenceCheck, volList, filepath, omfLocation, size1);
        }
        // extra space for the undo tablespace, if there is one

        if (undoTbsPath != null)
        {
          Trace.out("Adding an extra 80 space for undo tbs");
          updateSizeMap(sizeMap, fileLocationsForExistenceCheck, volList, undoTbsPath, omfLocation, 80);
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
            if (!isDBAreaSameAsRecArea)
            {
              volList.add(path);
            }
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
  }
}
