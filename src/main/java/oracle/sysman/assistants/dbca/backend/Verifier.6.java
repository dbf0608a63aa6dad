/*
 * Checks whether cluster server pools and ASM disk groups can hold the planned database before it
 * is created. validateServerPools branches on the cluster mode. It returns at once on a local-only
 * setup. For a single-instance HA or database-centric setup it asks HAUtils which nodes a pool for
 * the unique name would affect. For a service-centric setup it compares the servers in the Free
 * pool with the pool cardinality or with the number of empty pools. validateASMDiskSpace totals
 * the required space per disk group, compares it with each DiskGroup's free size, and can repeat
 * itself on request. Both read state through m_host, report through its message handler, and
 * return false when the user or silent mode stops the run.
 */
package oracle.sysman.assistants.dbca.backend;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ScrollableTextDialog;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;

public class Verifier
{
  /**
   * Supplies the attributes, mode flags, command-line arguments and message handler to both
   * checks. It must be non-null before either check runs past its first steps.
   */
  private Host m_host;
  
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
          if (dlg.getDialogReturnValue() == 5)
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
        if (dlg.getDialogReturnValue() == 5)
        {
          comnAttr.setServerPoolCreationForced(false);
            return false;
        }
    }
      else if (freeNodes.size() < iCardinality)
      {
          // show message
          if (m_host.getMessageHandler().showMessage(bResourBundle.getString("SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE"), 
                  2, 
                  3, 5) == 5)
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
                  2, 
                  3, 5) == 5)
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
            StorageDatafileBean dataFile = (StorageDatafileBean)(datafiles.get(i));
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
        RedoLogGroupBean redoAttr = (RedoLogGroupBean)attrRedoObjs[i];
        ArrayList <RedoFile> members = redoAttr.getRedoMembers();
        Trace.out("members.size = "+ members.size());
        for (int j = 0; j<members.size(); j++)
        {
            RedoFile  redoFile = (RedoFile)members.get(j);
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
        int result = m_host.getMessageHandler().showMessage(mesg, 1, 12, 3);
        if (result == 3)
            retVal = false;
        if (result == 2)
            retVal = true;
        // retry the check
        if (result == 6)
            retVal = validateASMDiskSpace();
    }
    return retVal;
}
}
