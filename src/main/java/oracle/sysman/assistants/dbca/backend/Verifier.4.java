/*
 * Checks and derives storage and cluster settings for a database setup, reading and updating state
 * held by the shared m_host object. The two space helpers take each datafile, tempfile or redo
 * member path and expand its variables. They resolve it to its nearest existing directory and add
 * its size to whichever entry of the parallel allDrives/requiredSpace arrays that path starts
 * with, collecting files that already exist into the caller's Vector. setDatafileType infers the
 * storage type from the control_files parameter and, for file storage, derives and validates an
 * oradata directory from existing datafiles or redo members. The remaining methods filter nodes by
 * accessibility, validate cluster nodes, choose the local instance SID and check an SPFILE
 * location, reporting problems through the host's message handler.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

public class Verifier
{
  /**
   * Source of every attribute set, the message handler, cluster utilities and mode flags; every
   * method dereferences it, so it must be set before any call.
   */
  private Host                m_host;    
  /**
   * Supplies the INVALID_PATH, SPFILE_ALREADY_EXISTS, INVALID_SPFILE_LOCATION and
   * SPFILE_USE_INIT_PAGE message texts.
   */
  private ResourceBundle m_rbundle;
  /**
   * Holds the last directory chosen by setDatafileType.
   */
  private String m_oradataDest;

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
      RedoLogGroupBean redoAttr = (RedoLogGroupBean) itRedoBean.next();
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
}
