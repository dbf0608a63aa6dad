/*
 * Works out how much ASM disk group space a planned database operation needs, and packs the result
 * into a StorageDataParser for storage validation. initASMDGSpace reads the storage layout, run
 * modes and init parameters from m_host. It sends each file location through updateRequiredSpace,
 * which adds up megabytes per disk group and records '+'-prefixed paths that must not already
 * exist. The per-group totals, recovery area size, existence entries and an optional password-file
 * compatibility entry are then written into the parser. initialiseStorageValidationData creates
 * the parser and runs the ASM step before the file-system step, both on the same parser.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validation.StorageDataParser;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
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

public class Verifier
{

    /**
     * Supplies everything initASMDGSpace reads: storage attributes, init parameters, mode flags,
     * common attributes, storage type and template manager. It must be set before any storage
     * initialisation method runs.
     */
    private Host    m_host;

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
}
