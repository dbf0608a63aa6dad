/*
 * Runs the input checks of a database-creation backend and returns either a localized error
 * message or a yes/no verdict for the caller to act on. The SID and service-name checks first test
 * format locally, then look for conflicts in the cluster registry or the instance entry store. The
 * ACFS checks call HAUtils after variable substitution. validateTemplate combines the ACFS checks
 * with ClusterUtils sharedness tests. getDatabaseSize and calculateDatafilePathsAndSizes both walk
 * the same storage attributes (tablespaces, datafiles and redo groups) to estimate space in total
 * or per drive.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

public class Verifier
{

	/**
	 * Every check reads its mode flags (isOPS, isDBCreationMode, isModeSet), storage type,
	 * attributes and message handler from this host.
	 */
	private Host m_host;
	/**
	 * Supplies the SID, path and start-letter messages; the service-name and ACFS messages come
	 * from bundles fetched inside each call.
	 */
	private ResourceBundle m_rbundle;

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
				String msg = MessageFormat.format(utilbundle.getString("SERV_NAME_SAME_AS_DB_SERV_NAME"), (Object[])
						args);
				return msg;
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

		String msg = MessageFormat.format(bResourBundle.getString("SID_NOT_UNIQUE"), (Object[]) args);
		return msg;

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
			RedoLogGroupBean redoAttr = (RedoLogGroupBean) redoIt.next();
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
					StorageDatafileBean storageDatafile = (StorageDatafileBean) datafileItIterator.next();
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

}
