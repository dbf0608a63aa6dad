/*
 * Builds, extends, shrinks and rolls back a multi-instance database configuration as one step of
 * the assistant's backend. executeImpl branches on the host's current mode. Mode 2 writes scripts
 * to run later, mode 4096 registers one added instance, mode 2048 removes one instance, and every
 * other mode creates the cluster database resource and its server pools directly. cancel undoes
 * that work; for mode 4096 it reruns executeImpl in mode 2048. Shared state is the ACFS path list,
 * filled by performACFSCheck before createInitFile and the resource-building code read it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSNeedForceException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.InstanceException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.wallet.CLSWAccessDeniedException;
import oracle.cluster.wallet.CLSWException;
import oracle.cluster.wallet.CLSWNotExistException;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.hasi.Serverpool;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Step for a clustered database, registered under DBCAStepID.INSTANCE_CREATION_OPS. All context it
 * needs comes from the Host passed in as the StepContext.
 */
public class InstanceStepOPS extends InstanceStep
{
  protected static final int       PROGRESS_UNIT    = 50;

  /**
   * getStepLogFileName returns this name for the step's log.
   */
  private static final String LOG_FILE_NAME = "createInstance.log";

  private boolean m_bDone = false;

  /**
   * ACFS locations chosen for the database. performACFSCheck replaces this list only for OPS
   * hosts. When it is non-empty, createInitFile sets filesystemio_options to setall and both
   * resource-building paths pass it as ACFS dependencies.
   */
  private List<String> m_acfsFolderList = new ArrayList<String>();

  /**
   * Bundle used for localized messages in this step, such as the wallet-save failure text built in
   * executeImpl.
   */
  ResourceBundle m_backResBundle = BackendResource.getBackendResource().getMessageResource();
  /**
   * Passes the OPS instance-creation step id to the base step, which presumably uses it to
   * identify this step.
   */
  public InstanceStepOPS()
  {
    super(DBCAStepID.INSTANCE_CREATION_OPS);
  }

  /**
   * Runs the work for the host's current mode and reports progress in 10 percent increments along
   * the way. Checked exceptions from the attribute, network and I/O layers are rethrown as
   * StepExecutionException carrying only the original message.
   */
  @Override
  protected void executeImpl(StepContext context) throws StepExecutionException
  {
    // The step context is always the Host; every attribute lookup below goes through it.
    Host host = (Host) context;
    
    try
    {
      CommonAttributes comnAtr = host.getCommonAttributes();
      
      CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
      
      String dbUniqName = comnAtr.getDBUniqueName();
            
      
      String oracleHome = comnAtr.getOracleHome();
      
      InitParamAttributes initAttributes = host.getInitParamAttributes();
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
      ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
      String passwordFileLocation = comnAtr.getPasswordFile();

      // Counts the common setup as the first 10 percent, before any mode-specific work starts.
      progressByPercentage(10);
      // 2, 2048 and 4096 take dedicated branches; every other mode value falls to default, which
      // creates the cluster resources right away.
      switch (host.getCurrentMode())
      {
        // Writes commands to the master shell and SQL scripts instead of changing the cluster now.
        // The same pass also writes init.ora and the resource-creation commands.
        case 2:
        {
                  
          // Must run before createInitFile, because createInitFile reads m_acfsFolderList to
          // decide on filesystemio_options.
          performACFSCheck(host);

          createInitFile(host);
          
          // Only the first instance name is used, and only by the Windows branch below. This
          // assumes the instance name array is not empty.
          String[] instNames = opsAttr.getInstanceNames();
          String sid = instNames[0] ; // for the windows service creation
          
          // The append flag adds to a script that earlier steps may already have written, instead
          // of truncating it.
          PrintWriter masterScriptWriter = new PrintWriter(new FileOutputStream(host.getScriptName(),true));
          // On Unix the entry is keyed by the database unique name. On Windows the manipulator is
          // cast to Oradim and keyed by the first SID, with the SPFILE flag passed in both cases.
          if (OsUtilsBase.isUnix())
          {
            masterScriptWriter.println(instanceEntryObj.getEntryToScript(
                                                                     dbUniqName,
                                                                     initAttributes.useSPFile()));
          }
          else // Windows
          {
            // The cast holds only if InstanceEntryManager returns an Oradim on Windows; otherwise
            // this throws ClassCastException.
            masterScriptWriter.println(((Oradim)instanceEntryObj).getEntryToScript(
                                                                    sid, 
                                                                    false,
                                                                    initAttributes.useSPFile(), 
                                                                    false));
          }
          masterScriptWriter.flush();
          masterScriptWriter.close();
          
          progressByPercentage(10);
          
          OracleHome oraHome = comnAtr.getOracleHomeObject();
          SQLScript sqlScript = (SQLScript) context.getStepSQLInterface();
          // Opened in append mode like the shell script, so the password-file command follows
          // whatever SQL earlier steps wrote.
          PrintWriter masterSQLScriptWriter = new PrintWriter(new FileOutputStream(sqlScript
              .getMasterSQLScript(), true));
          // Joins the password-file command pieces after a "host " prefix with one space before
          // each piece, so the SQL script shells out to run it. For example, pieces {"a","b"}
          // become "host  a b", with two spaces after host.
          String[] progArray = CommonUtils.getPasswordFileCreateCmd(oraHome,passwordFileLocation, "", comnAtr.getDBUniqueName());
          String script = "host ";
          for(int j=0; j<progArray.length; j++)
          {
            script = script + " " + progArray[j];
          }
          
          masterSQLScriptWriter.println(script);
          // Only for non-Windows hosts with storage type 1. A failure to get the GID script is
          // traced and skipped, so the rest of the script is still written.
          if(!OsUtilsBase.isWindows() && host.getStorageType() == 1)
          {
            try
            {
              masterSQLScriptWriter.println("host " +HAUtils.getInstance().getASMGIDScript() + " o="+oraHome.getOracle());  
            }
            catch(Exception e1)
            {
              Trace.out("Ignoring exception when calling getASMGIDScript: " + e1.getMessage());
            }
            
          }
          masterSQLScriptWriter.flush();
          masterSQLScriptWriter.close();
          
          progressByPercentage(10);
         
         
          // Appends the server-pool, database-resource, service and disable commands to the same
          // master SQL script after the lines above.
          createResourceScript(context);
          
          break;
        }

        // Removes the single instance named by getModifiedInstanceName on getModifiedNodeName.
        // cancel also reaches this branch to undo an instance added in mode 4096.
        case 2048:
        {
               
          // These two values identify the instance and node to remove. The add branch uses the
          // same accessors, which lets cancel reverse an add.
          String newInstanceSid = opsAttr.getModifiedInstanceName();
          Trace.out("InstanceStepOPS: modified instance sid=" + newInstanceSid);
      
          String newNode = opsAttr.getModifiedNodeName();
          Trace.out("InstanceStepOPS: modified instance node=" + newNode);
      
    
          Trace.out("Shutting down the instance: " + newInstanceSid);
    
          // Kept outside the try so that the stop, delete and count calls below can use them. A
          // missing database or instance here is shown to the user and ends the step.
          HADatabaseUtils  hadbUtils = null;
          DatabaseInstance dbInst    = null;
          
          try
          {
            hadbUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());       
            dbInst = hadbUtils.getInstance(newInstanceSid);        
            Trace.out("Retrieved DB Instance = " + dbInst);
            if (dbInst != null)
              Trace.out("Instance Name=" + dbInst.getUserAssignedName());
          }
          catch (SoftwareModuleException e1)
          {
            Trace.out(e1);
            getMessageHandler().showMessage(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }
          catch (NotExistsException e2)
          {
            Trace.out(e2);
            getMessageHandler().showMessage(e2.getMessage());
            throw new StepExecutionException(e2.getMessage());
          }
          
          progressByPercentage(10);
          
          OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
          // Failures to stop the instance are only shown to the user. The removal continues so the
          // resource, registry and files are still cleaned up.
          try
          {
            Trace.out("Going to stop instance = " + dbInst);
            hadbUtils.stopInstanceToDelete(dbInst); 
            Trace.out("Stopped instance = " + dbInst);
          }
          catch (SoftwareModuleException e)
          {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
          }
          catch (NotExistsException e)
          {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
          }
          catch (AlreadyRunningException e)
          {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
          }
    
          // Tells whether the Oracle home is shared. Shared homes delete files locally; non-shared
          // homes delete them on the target node through OsUtilsOPS.
          boolean bShared = host.validateShared(); 
          Trace.out("1.InstanceStepOPS: bShared="+ bShared);
           
          // This OPS manipulator is chosen for the shared or per-node layout, and the service
          // stop, registry removal and entry removal below go through it.
          InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(
              oracleHome, bShared);
    
          // Stop the SID service
          boolean bStopStatus = instanceEntryObjOPS.stopSidService(newInstanceSid, newNode); 
          Trace.out("stopped service with status = " +bStopStatus);
          
          // delete the SID from the home registry of the node
          instanceEntryObjOPS.deleteSidFromRegistry(newNode,newInstanceSid );

          
          // The instance resource is deleted only after the stop attempt above. A failure is
          // shown, and the file cleanup still runs.
          try
          {               
            Trace.out("Going to delete instance=" + dbInst);
            hadbUtils.deleteInstanceAfterStop(dbInst);
            Trace.out("Deleted instance=" + dbInst);
          }
          catch (InstanceException e)
          {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
          }
    
          // True when the database still has instances on the node after this one is deleted.
          // Node-wide files such as the entry, lock file and admin directories are kept in that
          // case. Lookup failures are traced and leave it false.
          boolean bExists      = false;
          

          try
          {
            
            // For example, if the node hosted two instances of this database and one was just
            // deleted, length is 1, so bExists is true and the shared node files stay.
            bExists = hadbUtils.getInstances(newNode).length > 0;
          }
          catch (SoftwareModuleException e1)
          {
            Trace.out(e1);
          }
          catch (NodeException e2)
          {
            Trace.out(e2);
          }
          catch (NotExistsException e3)
          {
            Trace.out(e3);
          }
          Trace.out("2.InstanceStepOPS: bShared="+ bShared);
          Trace.out("InstanceStepOPS: bExists="+ bExists);
          
          try
          {                 
            // The entry is skipped on OSF1. Elsewhere it is removed when no instance remains on
            // the node, and on Windows it is always removed, even when other instances remain.
            if (!OsUtilsBase.isOSF1() && 
                (!bExists || OsUtilsBase.isWindows()))
            {
              instanceEntryObjOPS.removeEntry(dbUniqName, newInstanceSid,newNode);                        
            }
          }
          catch (InstanceAccessException ie)
          {
            Trace.out(ie);
            getMessageHandler().showMessage(ie.getMessage());
          }

          
          // When the database resource itself names a password file, the per-instance password
          // file is left alone and only the instance's init file is deleted.
          boolean isPwFileSetOnResource = hadbUtils.isPwdFileSetForDB();
          
          // In a shared home the files are deleted through the local OsUtils; otherwise they are
          // deleted on newNode.
          if(bShared)
          {
            if(!isPwFileSetOnResource)
            {
              osUtils.deleteFile(instanceEntryObj.getPasswordFile(newInstanceSid));
            }
            instanceEntryObj.deleteIFile(newInstanceSid);
            
          }
          else
          {
            if(!isPwFileSetOnResource)
            {
              osUtilsOPS.deleteFile(newNode,instanceEntryObj.getPasswordFile(newInstanceSid));
            }
            instanceEntryObjOPS.deleteIFile(newInstanceSid, newNode);
          }
          
          progressByPercentage(10);
          
          // remove lock file
          
          if (OsUtilsBase.isUnix())
          {
            // The lock file is deleted only on Unix and only when no other instance of the
            // database remains on the node.
            if (!bExists)
            {
              if(bShared)
              {
                // The path is the init-file folder, the separator, then "lk" and the upper-cased
                // name. For name "orcl" the file is lkORCL. The shared branch uses getDBName,
                // while the per-node branch uses the unique name.
                osUtils.deleteFile( osUtils.getIFileFolder( oracleHome) + OsUtils.FILE_SEPARATOR + "lk" +
                                    comnAtr.getDBName().toUpperCase());
              }
              else
              {
                osUtilsOPS.deleteFile(newNode,osUtils.getIFileFolder( oracleHome) + OsUtils.FILE_SEPARATOR + "lk" +
                        dbUniqName.toUpperCase());                
              }
            }
          }
          
          // Directory cleanup is skipped entirely when the database name is empty.
          if (!comnAtr.getDBName().equals(""))
          {
            String adminDir    = comnAtr.getAdminFolder();
            
            // In a shared home only the datafile folder is passed to deleteFile; admin and archive
            // directories are not touched.
            if(bShared)
            {
              if (!comnAtr.getDBName().equals(""))
              {
                osUtils.deleteFile(comnAtr.getDatafileFolder());
              }
            }
            else
            {
              // On a non-shared home the node's admin directory, the datafile folder plus
              // "archive", and the datafile folder are removed, but only when no instance of the
              // database remains there.
              if (!bExists)
              {
                String nodes []={newNode};
                // deleteDirectory takes a node array, so the single target node is wrapped in a
                // one-element array.
                osUtilsOPS.deleteDirectory(nodes, adminDir, true);
                
                osUtilsOPS.deleteDirectory(nodes,
                                            comnAtr.getDatafileFolder() + "archive", 
                                            true);
                // The datafile folder is deleted without the flag the two calls above pass, and
                // only if it exists on the node.
                if (!comnAtr.getDBName().equals("") && nodes!=null && nodes.length>0)
                {
                  if(osUtilsOPS.dirExists(nodes[0],comnAtr.getDatafileFolder()))
                    osUtilsOPS.deleteDirectory(nodes, comnAtr.getDatafileFolder(), false);
                }
              }
            }
            
          }
          
          progressByPercentage(10);
          
          break;
        }

        // Adds one instance on one node. It registers the instance with the cluster, appends it to
        // the stored node and instance lists, adds the Windows service entry and copies or links
        // the password file.
        case 4096:
        {  
          
          // These are the lists as they stood before the addition; they are extended below and
          // written back.
          String[] nodeNames  = opsAttr.getNodeNames();
          String[] instNames  = opsAttr.getInstanceNames();
          
          // The new instance comes from the same modified-instance accessors that mode 2048 reads,
          // so cancel can remove it again.
          String     newInstanceSid  = opsAttr.getModifiedInstanceName();
          // may need to copy password file from raw.
          
          HADatabaseUtils haDBUtils = null;
          
          Trace.out("InstanceStepOPS: new instance sid=" + newInstanceSid);
          String     newNode    = opsAttr.getModifiedNodeName();
          Trace.out("InstanceStepOPS: new instance node=" + newNode);
    
          
          //register the instance
          try
          {
            Trace.out("DBUniqueName : "+comnAtr.getDBUniqueName());
            // Any failure to register the instance ends the step, because none of the work after
            // this point has been done yet.
            haDBUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());
            haDBUtils.addInstance(newInstanceSid, newNode, comnAtr.isServerPoolCreationForced());
          }
          catch(SoftwareModuleException se)
          {
            Trace.out(se);
            throw new StepExecutionException(se.getMessage());
          }
          catch(AlreadyExistsException ae)
          {
            Trace.out(ae);
            throw new StepExecutionException(ae.getMessage());
          }
          catch(ServerException s)
          {
            Trace.out(s);
            throw new StepExecutionException(s.getMessage());
          }
          catch(NodeException n)
          {
            Trace.out(n);
            throw new StepExecutionException(n.getMessage());
          }
          catch (NotExistsException noExists)
          {
            Trace.out(noExists);
            throw new StepExecutionException(noExists.getMessage());
          }catch(CRSNeedForceException cne)
	  {
	    Trace.out(cne);
            throw new StepExecutionException(cne.getMessage());
	  }
          
          progressByPercentage(10);
        
          
          // The local instance whose password file is the source for the new one. Silent runs take
          // it from the OPS attributes, while interactive runs use the common SID.
          String localSid;         
          if (host.getCommandLineArguments().isSilent())
            localSid  = opsAttr.getLocalInstanceName();
          else
            localSid = comnAtr.getSID();
          
          Trace.out("InstanceStepOPS:localSid="+localSid);

          // Builds lists one element longer that end with the new node and instance. For example,
          // nodes {n1,n2} plus n3 give {n1,n2,n3}, and instances {i1,i2} plus i3 give {i1,i2,i3}.
          String     updatedNodeNames[] = new String[nodeNames.length+1];
          String     updatedInstanceNames[] = new String[instNames.length+1];
          
          for (int i=0; i<nodeNames.length; i++)
          {
            Trace.out("InstanceStepOPS: nodeNames["+i+"]="+nodeNames[i]);
            updatedNodeNames[i] = nodeNames[i];
          }
          updatedNodeNames[nodeNames.length] = newNode;
          Trace.out("InstanceStepOPS: nodeName["+nodeNames.length+"]="+updatedNodeNames[nodeNames.length]);
          
          for (int i=0; i<instNames.length; i++)
          {
            Trace.out("InstanceStepOPS: instName["+i+"]="+instNames[i]);
            updatedInstanceNames[i] = instNames[i];
          }
          updatedInstanceNames[instNames.length] = newInstanceSid;
          Trace.out("InstanceStepOPS: instName["+instNames.length+"]="+updatedInstanceNames[instNames.length]);
          

          // Storing the extended lists makes every later step see the new instance as part of the
          // database.
          opsAttr.setNodeNames(updatedNodeNames);
          opsAttr.setInstanceNames(updatedInstanceNames);

          boolean bShared = host.validateShared(); 
          
          Trace.out("InstanceStepOPS: bShared = "+ bShared);
          
          // Only Windows gets a service entry and a registry entry here. Unix needs no entry for
          // the new node in this branch.
          if (OsUtilsBase.isWindows())
          {
            Trace.out("adding windows service");
            InstanceEntryManipulatorOPS instanceEntryObjOPS = 
            InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);
            addEntry(host, instanceEntryObjOPS, newInstanceSid,newNode);
            
            // add instance entry in home registry
            instanceEntryObjOPS.addSidToRegistry(newNode,newInstanceSid );
          }

          // A password file named on the database resource is shared, so no per-instance copy or
          // link is made.
          boolean isPwFileSetOnResource = haDBUtils.isPwdFileSetForDB();
          
          if(!isPwFileSetOnResource)
          {
            // The source is the local instance's password file, resolved to its canonical path so
            // links point at the real file.
            File pwdFile = new File(instanceEntryObj.getPasswordFile(localSid));
            String canonicalPath;
            try
            {
              // If the canonical path cannot be resolved, the absolute path is used instead.
              canonicalPath = pwdFile.getCanonicalPath();
            }
            catch (IOException io)
            {
              canonicalPath = pwdFile.getAbsolutePath();
            }
            Trace.out("canonicalPath="+canonicalPath);
            
            // Shared Unix homes get a symbolic link for the new instance and shared Windows homes
            // get a copy. Non-shared homes link on the node only when the source is a raw device
            // on Unix, and otherwise copy the file to the node.
            if (bShared)
            {            
              if (OsUtilsBase.isUnix())
              {         
                osUtils.createSymLink(instanceEntryObj.getPasswordFile(newInstanceSid), canonicalPath);
              }
              else // windows
              {
                osUtils.copyFile(canonicalPath,instanceEntryObj.getPasswordFile(newInstanceSid));            
              }
            }
            else
            {
              OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
              if (OsUtilsBase.isUnix() &&
                  host.useRawDevices() &&
                  host.getClusterUtils().isRaw(canonicalPath))
              {
                osUtilsOPS.createSymLink( newNode, 
                                          canonicalPath,
                                          instanceEntryObj.getPasswordFile(newInstanceSid));            
              }
              else
              {
                osUtilsOPS.copyFileToNode(newNode, 
                                          canonicalPath, 
                                          instanceEntryObj.getPasswordFile(newInstanceSid));
              }
            }
          
          }
         progressByPercentage(10);
                            
         // Built from the node list before the addition, with the cluster database utilities
         // attached.
         NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, oracleHome, bShared);
         netUtilOPS.setClustDbUtils(clustdbUtils);

         String updateNodeList[] = new String[nodeNames.length+1];
         int i;
         for (i=0; i<nodeNames.length; i++)
         {
           updateNodeList[i]=nodeNames[i];
         }
         updateNodeList[i] = newNode;

         progressByPercentage(10);
         
          break;
        }
        
        // Creates the cluster database directly. It writes init.ora, saves the Windows service
        // password when needed, creates server pools and the database resource, adds the RAC One
        // Node service, creates the password file, disables the resource and adds instance
        // entries.
        default:
        {
          
          // Loads ACFS locations before createInitFile and DatabaseOptionalArgs read
          // m_acfsFolderList.
          performACFSCheck(host);

          createInitFile(host);
         
          String[] nodeNames = opsAttr.getNodeNames();
          String[] instNames = opsAttr.getInstanceNames();
          
          // A Windows database that is not DB-centric is the policy-managed case. It may need the
          // OS service user's password stored in a wallet.
          boolean isWindowsPolicyDB = OsUtilsBase.isWindows() && !host.getIsDBCentric();
          if(isWindowsPolicyDB)
          { 
            // Each wallet failure type is traced and rethrown as StepExecutionException with the
            // WALLET_SAVE_PASSWORD_FAILURE message, which ends the step before any cluster
            // resource exists.
            if(osUtils.isServiceUserPasswordRequired(oracleHome))
            {
              try
              {
                CommonUtils.createWalletAndSaveWindowsServicePassword(oracleHome,host.getCommonAttributes().getOsServicePassword());
              }
              catch(WindowsSecurityException wse)
              {
                Trace.out("Unable to save password in wallet ");
                Trace.out(wse.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"),new String[]{wse.getMessage()}));	
              } catch (CLSWNotExistException e)
              {
                Trace.out("Unable to save password in wallet ");
                Trace.out(e.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"),new String[]{e.getMessage()}));
              } catch (CLSWAccessDeniedException e)
              {
                Trace.out("Unable to save password in wallet ");
                Trace.out(e.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"),new String[]{e.getMessage()}));
              } catch (CLSWException e)
              {
                Trace.out("Unable to save password in wallet ");
                Trace.out(e.getMessage());
                throw new StepExecutionException(MessageFormat.format(m_backResBundle.getString("WALLET_SAVE_PASSWORD_FAILURE"),new String[]{e.getMessage()}));
              }
            }
          
          }
          
          
          
          // add RAC option
          Trace.out("Trying to create RAC configuration: " + dbUniqName + " OH=" + oracleHome);

          // The SPFILE name has its variables replaced. If the substitution fails, the raw SPFILE
          // value is used, and null is used when no SPFILE is configured.
          String spfileName;
          if (initAttributes.useSPFile())
          {
            try
            {
             spfileName = comnAtr.replaceVariables(initAttributes.getSPFile());
            }
            catch (VariableNotFoundException e1)
            {
              Trace.out(e1);
              spfileName = initAttributes.getSPFile();
            }
            catch (VariableFormatException e1)
            {
              Trace.out(e1);
              spfileName = initAttributes.getSPFile();
            }
          }
          else
          {
            Trace.out("not using SP file");
            spfileName = null;
          }
          
          // Names of the parallel-query pools, used only on the server-pool path below.
          String[] pq = comnAtr.getOPSAttributes().getPQPools();
          
          HADatabaseUtils haDatabaseUtils = null;
        
          try
          { 
            //for serverGroupOperationId = 0 (policy based database)
            String serverGroupNames[] = comnAtr.getOPSAttributes().getServerGroupNames();
          
            // One HADatabaseUtils per unique name. Later in this branch it disables the resource,
            // so it must be built here.
            haDatabaseUtils = new HADatabaseUtils(dbUniqName);
            
            DatabaseOptionalArgs dbOptionalArgs = new DatabaseOptionalArgs();
            dbOptionalArgs.setSPFile(spfileName); 
            dbOptionalArgs.setPWFile(passwordFileLocation);
            dbOptionalArgs.setDBName(comnAtr.getDBName());
            
            // The domain is set only when it is non-blank; an empty or whitespace-only domain is
            // left off the resource.
            if (comnAtr.getDBDomain()!=null && comnAtr.getDBDomain().trim().length()>0)
            {
              Trace.out("dbDomain = " + comnAtr.getDBDomain());
              dbOptionalArgs.setDBDomain(comnAtr.getDBDomain());
            }
            
            // For storage type 1 the selected disk groups become resource dependencies. If there
            // are none, or the lookup throws NotExistsException, the resource is created without
            // them and only a trace line is written.
            if(host.getStorageType() == 1)
            {
              List list = null;
              try
              {
                list = host.getSelectedDiskGroups();
              } catch (NotExistsException e)
              {
                Trace.out(e);
                Trace.out(e.getMessage());
                Trace.out("Unable to add diskgroup dependency");
              }
            
              if (list!=null && list.size()>0)
              {
                dbOptionalArgs.setDiskGroupList(list);
              }
              else
              {
                Trace.out("Unable to add diskgroups as resource dependency");
              }
            }
            
            // ACFS paths found by performACFSCheck become resource dependencies as well.
            if (m_acfsFolderList!=null && m_acfsFolderList.size()>0)
            {
              dbOptionalArgs.setACFSPaths(m_acfsFolderList);
            }
            
            
            
            // Server-group operation 1 is the legacy path, and any other value takes the
            // server-pool path in the else branch.
            if (host.getServerGroupOperation() == 1)
            {
              Trace.out("Create Legacy Server pool Operation ");    
                
              //create server group for OPS LEGACY
              HAUtils haUtils = HAUtils.getInstance();
              
              Server[] servers = haUtils.getServerArray(nodeNames);

              // A legacy server group named after the unique name is created over all listed
              // nodes, except for RAC One Node or when a group with that name already exists.
              if (host.getDataBaseConfType() != 2)
              {
                if(!haUtils.isServerGroupExist(dbUniqName))
                {
                  Trace.out("Creating Legacy type server Group :" + dbUniqName);
                  haUtils.createLegacyTypeServerGroup(dbUniqName,0,-1,1,null,servers, 
                                                    comnAtr.isServerPoolCreationForced());
                }
              }
              
              // RAC One Node takes only the SID prefix as instance name, while other databases get
              // an instance-to-node map built from the parallel instance and node arrays.
              if(host.getDataBaseConfType() == 2)
              {
                Trace.out("setting "+ comnAtr.getOPSAttributes().getSidPrefix() +" as Instance name in DBOptionalArguments.");
                dbOptionalArgs.setInstanceName(comnAtr.getOPSAttributes().getSidPrefix()); 
              }
              else
              {
                // The map is built from the two arrays in parallel, so instNames[i] is paired with
                // nodeNames[i].
                Map nodeMap = haUtils.getNodeMap(instNames, nodeNames);
                dbOptionalArgs.setInstanceNodeMap(nodeMap);
              }
              
              Trace.out("Trying to create dbcentric database: " + dbUniqName + " OH=" + oracleHome);
                
              for (int i = 0; i < nodeNames.length; i++)
              {
                Trace.out("nodeNames["+ i + "]="+nodeNames[i]+ " gets instNames["+i+"]="+instNames[i]);
              }
              // RAC One Node is created over the node list, and other databases are created on the
              // single server group named after the unique name.
              if(host.getDataBaseConfType() == 2)
              {
                Trace.out("creating RAC One Node db");
                haDatabaseUtils.create(oracleHome, dbOptionalArgs, nodeNames, DatabaseType.RACOneNode);

              }
              else
              {
                String servGroupNames[] = new String[1];
                servGroupNames[0] = dbUniqName;
                haDatabaseUtils.create(oracleHome, dbOptionalArgs, servGroupNames, true);
              }
            }
            else
            {
                // Each pool listed for creation is created. A ServerException or
                // AlreadyExistsException is traced and the pool's name is collected, so one failed
                // pool does not stop the others.
                ArrayList<String> failedSPCreate = new ArrayList<String>(); 
                for (Serverpool serverpool : opsAttr.getServerpoolsToCreate())
                {                 
                  HAUtils haUtils = HAUtils.getInstance();
                  Trace.out("Creating servergroup : "+serverpool.getName());
                  
                  try
                  {
                    int category = serverpool.getType();
                    
                    // Type 3 pools are created with HAUtils.RIM_CATEGORY, and the trace line calls
                    // them pq pools. The others are plain pools with the pool's own cardinality.
                    if(category == 3)
                    {
                      Trace.out("creating pq pool "+serverpool.getName());
                      haUtils.createServerGroupWithCategory(comnAtr.isServerPoolCreationForced(),
                          serverpool.getName(), 0, serverpool.getCardinality(), 0, HAUtils.RIM_CATEGORY);
                    }
                    else
                    {
                      Trace.out("creating normal pool "+serverpool.getName());
                      haUtils.createServerGroup(serverpool.getName(), 0, 
                                                serverpool.getCardinality(),
                                                comnAtr.isServerPoolCreationForced());
                    }
                    
                  }
                  catch(ServerException ex)
                  {
                    Trace.out(ex);
                    failedSPCreate.add(serverpool.getName());
                  }
                  catch(AlreadyExistsException ex)
                  {
                    Trace.out(ex);
                    failedSPCreate.add(serverpool.getName());
                  }
                }
                
                // When any pool failed, the database is placed only on requested groups that did
                // not fail. For example, groups {sp1,sp2} with sp1 failed become {sp2}, and if
                // every group failed the step stops with SP_CREATION_FAILED.
                ArrayList<String> goodSP = new ArrayList<String>();
                
                Trace.out("failed serverpool creation size "+ failedSPCreate.size());
                // When no pool failed, serverGroupNames is used unchanged.
                if(failedSPCreate.size() > 0)
                {
                  for(String spName:serverGroupNames)
                  {
                    if(!failedSPCreate.contains(spName))
                    {
                      goodSP.add(spName);
                    }
                  }
                  if(goodSP.size() == 0)
                  {
                    throw new StepExecutionException(BackendResource.getBackendResource().
                        getMessageResource().getString("SP_CREATION_FAILED"));
                  }       
                  serverGroupNames = new String[goodSP.size()];
                  goodSP.toArray(serverGroupNames);
                }
                        
              
                // A PQ pool that cannot be looked up is skipped, so the database gets only the
                // pools that exist. A failure to set the list is traced and creation goes on
                // without it.
                List<ServerGroup> pqList = new ArrayList<ServerGroup>();
                if(pq != null && pq.length > 0)
                {
                  for(int j = 0; j< pq.length; j++)
                  {
                    Trace.out("setting pq pool for name " + pq[j]);
                    try
                    {
                      ServerGroup pool = HAUtils.getInstance().getServerGroup(pq[j]);
                      pqList.add(pool);
                    }
                    catch(ServerException se)
                    {
                      Trace.out("exception getting pqpool = "+se);
                    }
                  }
                  try
                  {
                    dbOptionalArgs.setPQPools(pqList);
                  } catch (DatabaseException de)
                  {
                    Trace.out("exception setting PQ pool in DB optional args " + de.getMessage());
                  }
                }
                  
              
                Trace.out("Trying to create service centric database: " + dbUniqName + " OH=" + oracleHome);
                Trace.out("SPFILE name = "+spfileName);
                
                Trace.out(serverGroupNames.length + " serverGroups used, they are are :");
                
                for( String sgname:serverGroupNames)
                {
                  Trace.out(sgname);
                }
                
                // RAC One Node uses only the first surviving server group; other databases use all
                // of them.
                if(host.getDataBaseConfType() == 2)
                {
                  haDatabaseUtils.create(oracleHome, dbOptionalArgs, serverGroupNames[0], DatabaseType.RACOneNode);

                }
                else
                {
                  Trace.out("total sp List length while create RAC DB resource " + serverGroupNames.length);
                  haDatabaseUtils.create(oracleHome, dbOptionalArgs, serverGroupNames, true);
                }
            }
            
            // RAC One Node always gets a service. If none was named, the default is the database
            // name plus "srv", so "orcl" gives "orclsrv".
            if(host.getDataBaseConfType() == 2)
            {
              Trace.out("creating service name for RAC One Node db");
              String serviceName = comnAtr.getOPSAttributes().getRACOneServiceName();
              if (serviceName == null)
              {
                Trace.out("Service name is is null, passing default service name");
                serviceName = comnAtr.getDBName()+"srv";
              }
              haDatabaseUtils.createService(serviceName);
            }
            
          }
          catch(ServerException e1)
          {
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }
          catch(AlreadyExistsException e2)
          {
            Trace.out(e2.getMessage());
            throw new StepExecutionException(e2.getMessage());
          }
          catch (NodeException e6)
          {
            Trace.out(e6.getMessage());
            throw new StepExecutionException(e6.getMessage());
          }
          catch(SoftwareModuleException e)
          {
            Trace.out(e.getMessage());
            throw new StepExecutionException(e.getMessage());
          }
          catch(NotExistsException e)
          {
            Trace.out(e.getMessage());
            throw new StepExecutionException(e.getMessage());
          }

          progressByPercentage(10);
           
          Trace.out("pwdfile="+comnAtr.getPasswordFile());
          
          
          Trace.out("create password file on FS");
          Trace.out("Password file location prior to parsing " + passwordFileLocation);
          // Converts the configured password-file location with
          // StringUtil.getOMFPathFromFileLocation before the file is created there.
          String pwdFileLoc = StringUtil.getOMFPathFromFileLocation(passwordFileLocation);
          Trace.out("Password file location prior to parsing " + pwdFileLoc);
          
          // Creates the password file with the SYSDBA password, keyed by the unique name.
          CommonUtils.createPasswordFile(comnAtr.getOracleHomeObject(), pwdFileLoc,
                                         comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                         comnAtr.getDBUniqueName());
          
          Trace.out("Disable Resource");
          // Leaves the new resource disabled. An already-disabled or missing resource fails the
          // step, while a DatabaseException is only traced.
          try
          {
            haDatabaseUtils.disable();
          }
          catch (AlreadyDisabledException e4)
          {
            Trace.out(e4.getMessage());
            throw new StepExecutionException(e4.getMessage());
          }
          catch(NotExistsException e5)
          {
            Trace.out(e5.getMessage());
            throw new StepExecutionException(e5.getMessage());
          }
          catch (DatabaseException e1)
          {
            Trace.out(e1.getMessage());
            Trace.out(e1);
          }
          catch (SoftwareModuleException e1)
          {
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }

          boolean bShared = host.validateShared(); 
          
          Trace.out("InstanceStepOPS: bShared = "+ bShared);
          
          // True only on Unix with raw devices in use and a password file that the cluster
          // utilities report as raw.
          boolean isRawPwdFile = 
            OsUtilsBase.isUnix() && 
            host.useRawDevices() && 
            host.getClusterUtils().isRaw(comnAtr.getPasswordFile());
          
          Trace.out("InstanceStepOPS: isRawPwdFile = "+ isRawPwdFile);
          
          InstanceEntryManipulatorOPS instanceEntryObjOPS = 
            InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);
          
          String localNode = host.getCommonAttributes().getOPSAttributes().getLocalNodeName();
          Trace.out("Local Node " + localNode);
          
          // Instance service entries are made only on Windows. DB-centric databases get an entry
          // on every node, and policy-managed ones get an entry only on the local node.
          if (OsUtilsBase.isWindows())
          {
            String sidPrefix = host.getCommonAttributes().getOPSAttributes().getSidPrefix();
            
            for (int node = 0; node < nodeNames.length; node++)
            {
              Trace.out("Node " + nodeNames[node]);
              // For DB-centric databases this loop indexes instNames by the node index, so it
              // needs at least as many instance names as nodes.
              if (host.getIsDBCentric())
              { 
                if(host.getDataBaseConfType() == 2)
                {
                  // A RAC One Node database gets two entries on every node, named from the SID
                  // prefix: prefix "orcl" gives orcl_1 and orcl_2. No home-registry entry is added
                  // for them.
                  addEntry(host, instanceEntryObjOPS, sidPrefix+"_"+1, nodeNames[node]);
                  addEntry(host, instanceEntryObjOPS, sidPrefix+"_"+2, nodeNames[node]);
                }
                else
                {
                  // For other DB-centric databases, the instance at the same index as the node
                  // gets an entry and is added to that node's home registry.
                  addEntry(host, instanceEntryObjOPS, instNames[node],nodeNames[node]);
              
                  // add instance entry in home registry
                  instanceEntryObjOPS.addSidToRegistry(nodeNames[node],instNames[node]);
                }
              }
              else
              {
                // The local node is matched without regard to case; other nodes only get a trace
                // line.
                if (nodeNames[node].equalsIgnoreCase(localNode))
                {
                  Trace.out("Instance entry for node " + nodeNames[node]);
                  addEntry(host, instanceEntryObjOPS, instNames[node],nodeNames[node]);
                  
                }
                else
                {
                  Trace.out("No Instance entry for node " + nodeNames[node]);
                }
              }
            }
          
          }
          

            String[] instanceNameforPwdFile = instNames;
            if (host.getDataBaseConfType() == 2
                || host.getDataBaseConfType() != 2 && !host.getIsDBCentric())
            {
              instanceNameforPwdFile = null;
            }

            setASMAdminGID(host);
            
            progressByPercentage(10);
            
            NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, oracleHome, bShared);
            netUtilOPS.setClustDbUtils(clustdbUtils);
            
            // A network-configuration-only run ends here with a StepExecutionException carrying
            // USER_ABORT_RUN_NETCA, after the instance work above has finished.
            if (host.getCommandLineArguments().m_networkConfOnly)
            {
              throw new StepExecutionException(BackendResource.getBackendResource().getMessageResource().getString("USER_ABORT_RUN_NETCA"));
            }
          
            progressByPercentage(10);
        
          break;
        }

      }
    }
    catch (InstanceAccessException e)
    {
      // Each checked failure becomes a StepExecutionException with the same message; the original
      // exception is not attached.
      throw new StepExecutionException(e.getMessage());
    }
    catch (NetAPIException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    } catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }

  }

  /**
   * Undoes this step. Modes 1 and 128 tear down the whole database configuration, mode 4096
   * removes the instance just added by running the delete path, and other modes do nothing.
   */
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {

    Host host = (Host) context;
    
    CommonAttributes comnAtr = host.getCommonAttributes();
    
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    
    opsAttr.getClustdbUtils();
    
    String dbUniqName = comnAtr.getDBUniqueName();
    String oracleHome = comnAtr.getOracleHome();
    
    // Decides whether file deletions below run locally or on each node, and it selects the
    // matching OPS manipulator.
    boolean bShared = host.validateShared(); 
    
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
    InstanceEntryManipulatorOPS instanceEntryObjOPS = 
      InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);

    try
    {
      switch (host.getCurrentMode())
      {

        // Full teardown. The order is services, instance services, resource, server groups,
        // per-node entries and files, password file, and TNS aliases. Most cluster failures are
        // traced, so cleanup keeps going.
        case 1:
        case 128:
        {
           
          String[] nodeNames = opsAttr.getNodeNames();
          String[] instNames = opsAttr.getInstanceNames();
          // Stays null if the helper cannot be built, and then the resource and server-group
          // cleanup below is skipped.
          HADatabaseUtils  hadbUtils = null;
          try
          {
            hadbUtils = new HADatabaseUtils(dbUniqName);
          }
          catch (SoftwareModuleException s)
          {
            Trace.out(s);
          }
          // RAC One Node services are deleted first, and any failure is traced and ignored.
          if(hadbUtils != null && host.getDataBaseConfType() == 2)
          {
            try
            {
              Trace.out("Removing all services for RACOne Node db");
              hadbUtils.deleteServices();
            } catch (Exception e)
            {
              Trace.out(e.getMessage());
            }
          
          }
          OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
         
          // Each instance service is stopped on its node, with instNames and nodeNames paired by
          // index.
          for (int i = 0; i < nodeNames.length; i++)
          {
            boolean bStopStatus = instanceEntryObjOPS.stopSidService(instNames[i], nodeNames[i]);           
            Trace.out("stopped service on node="+nodeNames[i]+" with status = " +bStopStatus);
            
          }
          
          // A running database is force-stopped before it is deleted. Stop failures are traced so
          // that the delete is still attempted.
          if(hadbUtils != null)
          {
            try
            {
              if (hadbUtils.isRunning())
              {
                hadbUtils.stopForce();
              }     
            }
            catch(Exception e)
            {
              Trace.out(e);
            }
            
            try
            {
              hadbUtils.delete();
            }
            catch(SoftwareModuleException ce)
            {
              Trace.out(ce);
            }
            catch(NotExistsException ne)
            {
              Trace.out(ne);
            }
            catch(AlreadyRunningException ce)
            {
              Trace.out(ce);
            }
            
            
            // Operation 1 deletes the group named after the unique name, except for RAC One Node.
            // Operation 0 deletes only the first listed group, and other operations delete each
            // created pool one by one so that one failure does not skip the rest.
            String[] delGrpNames = null;    
            int serverGrpOp = host.getServerGroupOperation(); 
          
            HAUtils haUtils = HAUtils.getInstance();
            try
            {
              // Any failure in this block, including an empty group-name array in operation 0, is
              // only traced.
              if(serverGrpOp == 1 && host.getDataBaseConfType() != 2)
              {
                haUtils.deleteServerGroup(dbUniqName);
              }
              else if(serverGrpOp == 0)
              {
                delGrpNames = opsAttr.getServerGroupNames();
                haUtils.deleteServerGroup(delGrpNames[0]);
              }
              else
              {
                for (Serverpool serverpool : opsAttr.getServerpoolsToCreate())
                {                 
                  try
                  {
                    haUtils.deleteServerGroup(serverpool.getName());
                  }
                  catch(Exception ex)
                  {
                    Trace.out(ex.getMessage());
                  }
                }
  
              }
            }
            catch(Exception e)
            {
              Trace.out(e.getMessage());
            }
          }

          // For each node the instance entry and registry SID are removed, then the password file,
          // named by the database name, and the instance's init file.
          for (int i = 0; i < nodeNames.length; i++)
          {
            instanceEntryObjOPS.removeEntry(dbUniqName, instNames[i], nodeNames[i]);
            
            instanceEntryObjOPS.deleteSidFromRegistry(nodeNames[i], instNames[i]);
            
            // Shared homes delete locally and non-shared homes delete on the node itself.
            if(bShared)
            {
              osUtils.deleteFile(instanceEntryObj.getPasswordFile(comnAtr.getDBName()));
              
              instanceEntryObj.deleteIFile(instNames[i]);
            }
            else
            {
              
              osUtilsOPS.deleteFile(nodeNames[i],instanceEntryObj.getPasswordFile(comnAtr.getDBName()));
              
              instanceEntryObjOPS.deleteIFile(instNames[i], nodeNames[i]);
            }
          }
          
          // The main password file is deleted only when it is not a raw device, since a raw device
          // is not a file to remove.
          boolean isRawPwdFile = 
            OsUtilsBase.isUnix() && 
            host.useRawDevices() && 
            host.getClusterUtils().isRaw(comnAtr.getPasswordFile());
          if (!isRawPwdFile)
          {
            osUtils.deleteFile(comnAtr.getPasswordFile());
          }

          InitParamAttributes initAttributes = host.getInitParamAttributes();
          // Each instance's local_listener value that is included is taken as a TNS alias and
          // deleted. NetAPIException is ignored, so a missing alias does not stop the cancel.
          for (int i = 0; i < instNames.length; i++)
          {
            
            DBParameter param = initAttributes.getDBParameter(instNames[i], "local_listener");
            if (param != null && param.isInclude())
            {
              String aliasName = param.getStringValue();
              try
              {
                boolean bStatus = host.getNetworkUtil().deleteTNSEntry(aliasName);
                Trace.out("Delete alias " + aliasName + " status=" + bStatus);
              }
              catch (NetAPIException c)
              {
              }
            }
          }

          // Also deletes the MTS server alias, and any NetAPIException here is ignored as well.
          String aliasName = initAttributes.getMtsServerAlias();
          try
          {
            boolean bStatus = host.getNetworkUtil().deleteTNSEntry(aliasName);
            Trace.out("Delete alias " + aliasName + " status=" + bStatus);
          }
          catch (NetAPIException c)
          {
          }

          
          
          break;
        }

        // Reverses an add by running the delete branch of executeImpl. That branch removes the
        // instance named by the same modified-instance accessors that the add used.
        case 4096:
        {
          Trace.out("InstanceStepOPS.cancel()");
          Trace.out("Temporarily set mode to DELETE_INSTANCE_MODE");
          // The mode and context operation are saved first so they can be restored after the
          // delete pass.
          int currentMode = host.getCurrentMode();
          int curCtxOp = host.getContextOperation();
          
          host.setModes(2048);
          host.setContextOperation(5);
          executeImpl(context);

          Trace.out("Restore mode to ADD_INSTANCE_MODE");
          host.setContextOperation(curCtxOp);
          host.setModes(currentMode);
          break;
        }

        default:
          break;
      }
    }
    catch (InstanceAccessException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }
  
  /**
   * Adds an instance entry through the OPS manipulator. OPS hosts have three cases: the local Unix
   * node takes the unique name and SPFILE flag, Windows takes the SID, node and service
   * credentials, and remote Unix nodes take the unique name, SID and node. Non-OPS hosts add the
   * SID alone.
   */
  public void
  addEntry( Host host,
            InstanceEntryManipulatorOPS instanceEntryObj, 
            String sid, 
            String node) throws InstanceAccessException
  {
    try
    {
      if (host.isOPS())
      {
        if (!OsUtilsBase.isWindows() && 
            node.equalsIgnoreCase(host.getCommonAttributes().getOPSAttributes().getLocalNodeName()))
	      {
          instanceEntryObj.addEntry(host.getCommonAttributes().getDBUniqueName(), 
                                  host.getInitParamAttributes().useSPFile());        
        }
        else if(OsUtilsBase.isWindows())
        {
          instanceEntryObj.addEntry(host.getCommonAttributes().getDBUniqueName(),sid,node,false,
                                    host.getCommonAttributes().getOsServiceUserName(),
                                    host.getCommonAttributes().getOsServicePassword());
        }
        else // Unix remote instance
        {
          instanceEntryObj.addEntry(host.getCommonAttributes().getDBUniqueName(),sid,node);
        }
      }
      else
      {
        instanceEntryObj.addEntry(sid, host.getInitParamAttributes().useSPFile());
      }

      
    }
    catch (InstanceAccessException e)
    {
      // On Windows a failed entry always ends the call with the exception. Elsewhere the user is
      // asked whether to go on.
      if (OsUtilsBase.isWindows())
      {
        throw e;
      }
      else
      {
        String msg = e.getMessage();
        // A YES/NO warning with YES as the default. Only NO rethrows, and any other answer lets
        // the step continue without the entry.
        int result = host.getMessageHandler().showMessage(msg, MessageHandler.WARNING, MessageHandler.YES_NO_BUTTONS, MessageHandler.YES);
        Trace.out("result = " + result);
        if (result == MessageHandler.NO)
        {
          throw e;
        }
      }
    }
  }
  
       
  
  /**
   * Appends to the master SQL script, as "host " lines, the commands that create server pools, the
   * database resource, instances and the RAC One Node service, followed by a disable command. Mode
   * 2 uses it so the resources are created when the script runs rather than now.
   */
  private void createResourceScript(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;
    
    CommonAttributes comnAtr = host.getCommonAttributes();
    
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    
    InitParamAttributes initAttributes = host.getInitParamAttributes();
    
    String passwordFileLocation = comnAtr.getPasswordFile();
  
    String[] nodeNames  = opsAttr.getNodeNames();
  
    String[] instNames  = opsAttr.getInstanceNames();
    
    String[] pq = comnAtr.getOPSAttributes().getPQPools();
    
    String oracleHomePath = comnAtr.getOracleHome();
    
    try
    {
      SQLScript sqlScript = (SQLScript) context.getStepSQLInterface();
      // Opened in append mode so that these commands follow the password-file lines executeImpl
      // wrote just before.
      PrintWriter masterSQLScriptWriter = new PrintWriter(new FileOutputStream(sqlScript
          .getMasterSQLScript(), true));
 
      String spfileName;
      // If substitution fails on the SPFILE, both values stay raw. If it fails only on the
      // password file, the SPFILE keeps its replaced value and the password-file location stays
      // raw.
      try
      {
        spfileName = comnAtr.replaceVariables(initAttributes.getSPFile());
        passwordFileLocation = comnAtr.replaceVariables(passwordFileLocation);
      }
      catch (VariableNotFoundException e)
      {
        Trace.out(e);
        spfileName = initAttributes.getSPFile();
      }
      catch (VariableFormatException e)
      {
        Trace.out(e);
        spfileName = initAttributes.getSPFile();
      }

      //for serverGroupOperationId = 0 (policy based database)
      String serverGroupNames[] = comnAtr.getOPSAttributes().getServerGroupNames();
    
      // If the helper cannot be built, the user sees the message, the script is closed and nothing
      // more is written. No exception is raised, so the step goes on.
      HADatabaseUtils haDBUtils = null;
      try
      {
        haDBUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());
      }
      catch(SoftwareModuleException se)
      {
        Trace.out(se.getMessage());
        Trace.out(se);
        host.getMessageHandler().showMessage(se.getMessage());
        masterSQLScriptWriter.close();
        return;
      }
      
      //for serverGroupOperationId = 0 (policy based database)
      if (host.getServerGroupOperation() == 0)
      {
        
        // Operation 0 writes one pool command for each pool to create, with minimum 0 and the
        // database-wide cardinality as maximum. Type 3 pools get HAUtils.RIM_CATEGORY.
        int maxCardinality = comnAtr.getOPSAttributes().getCardinality();
        // prepare the create server pool commands
        int minCardinality = 0;
        String createsg = "";
        for (Serverpool serverpool : opsAttr.getServerpoolsToCreate())
        {                 
          HAUtils.getInstance();
          Trace.out("Creating servergroup : "+serverpool.getName());
          
          int category = serverpool.getType();
          
          if (category == 3)
          {
            Trace.out("creating pq pool "+serverpool.getName());
            createsg = haDBUtils.createServerPoolCmd(oracleHomePath, serverpool.getName(), minCardinality, maxCardinality, HAUtils.RIM_CATEGORY);
          }
          else
          {
            Trace.out("creating normal pool "+serverpool.getName());
            createsg = haDBUtils.createServerPoolCmd(oracleHomePath, serverpool.getName(), minCardinality, maxCardinality, null);
          }
          masterSQLScriptWriter.println("host "+createsg);
        }
      }
 
      // Operation 2 writes pool commands with minimum 0 and each pool's own cardinality.
      if(host.getServerGroupOperation() == 2)
      {
        // prepare the create server pool commands
        for (Serverpool serverpool : opsAttr.getServerpoolsToCreate())
        {                 
          String createsg = haDBUtils.createServerPoolCmd(oracleHomePath, serverpool.getName(), 0, serverpool.getCardinality());

          masterSQLScriptWriter.println("host "+createsg);
        }
      }
      
      // Errors while filling the optional arguments are traced and the commands are still written
      // with whatever was set.
      DatabaseOptionalArgs dbOptionalArgs = new DatabaseOptionalArgs();
      try
      {
        dbOptionalArgs.setSPFile(spfileName); 
        dbOptionalArgs.setPWFile(passwordFileLocation);
        dbOptionalArgs.setDBName(comnAtr.getDBName());
        
        if (m_acfsFolderList!=null && m_acfsFolderList.size()>0)
        {
          dbOptionalArgs.setACFSPaths(m_acfsFolderList);
        }
        
        // Unlike the direct path in executeImpl, the domain is added whenever it is non-null, even
        // when it is blank.
        if (comnAtr.getDBDomain()!=null)
          dbOptionalArgs.setDBDomain(comnAtr.getDBDomain());
        
        if(host.getStorageType() == 1)
        {
          List dglist = null;
          try
          {
            dglist = host.getSelectedDiskGroups();
          } catch (NotExistsException e)
          {
            Trace.out(e);
            Trace.out(e.getMessage());
            Trace.out("Unable to add diskgroup dependency");
          }
          if (dglist!=null && dglist.size()>0)
          {
            dbOptionalArgs.setDiskGroupList(dglist);
          }
          else
          {
            Trace.out("Unable to add diskgroups as resource dependency");
          }
        }
      }
      catch (DatabaseException e4)
      {
        Trace.out(e4.getMessage());
        Trace.out(e4);
      } catch (SoftwareModuleException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
      }
      
      // The database type comes only from the configuration type: 2 gives RAC One Node, and
      // anything else gives RAC.
      DatabaseType dbType = null;
      if(host.getDataBaseConfType() == 2)
      {
        dbType = DatabaseType.RACOneNode;
      }
      else
      {
        dbType = DatabaseType.RAC;
      }
      
      // Operation 1 creates the database over the node list and then adds one instance per node,
      // except for RAC One Node. Other operations create it on the server groups along with the PQ
      // pools.
      if(host.getServerGroupOperation() == 1)
      {
        //OPS LEGACY
    
        if (host.getDataBaseConfType() == 2)
        {
          try
          {
            dbOptionalArgs.setInstanceName(comnAtr.getOPSAttributes().getSidPrefix());
          } catch (DatabaseException e)
          {
            Trace.out(e.getMessage());
          }
        }
        
        // The server-group argument is null here because this path places the database by node.
        String createDB = haDBUtils.createCmd(oracleHomePath, dbOptionalArgs,
                                             null, nodeNames, dbType);
        masterSQLScriptWriter.println("host "+createDB);
        
        //add instance to the database
        if (host.getDataBaseConfType() != 2)
        {
          // addInstanceCmd returns one command per instance, and each becomes its own host line.
          String[] createInstCmds = haDBUtils.addInstanceCmd(oracleHomePath, instNames, nodeNames);
          for (String createInst: createInstCmds)
          {
            masterSQLScriptWriter.println("host "+createInst);
          }
        }
      }
      else
      { 
       //Service centric operation...
        String createDB = haDBUtils.createCmd(oracleHomePath, dbOptionalArgs,
                                          serverGroupNames, null, dbType, pq);
      
        masterSQLScriptWriter.println("host "+createDB);
      
      }
      // RAC One Node gets its service command. As in executeImpl, the default name is the database
      // name plus "srv".
      if(host.getDataBaseConfType() == 2)
      {
        String serviceName = comnAtr.getOPSAttributes().getRACOneServiceName();
        if (serviceName == null)
        {
          serviceName = comnAtr.getDBName()+"srv";
        }
        String createServiceCMD = haDBUtils.createRACOneServiceCommand(serviceName, oracleHomePath);
      
        masterSQLScriptWriter.println("host "+createServiceCMD);
      
      }
      Trace.out("Disable Resource");
        
      // The disable command is written last, so the script leaves the new resource disabled, just
      // as the direct path does.
      String disabledb = haDBUtils.disbaleDatabaseCmd(oracleHomePath);
      
      masterSQLScriptWriter.println("host "+disabledb);
      
      masterSQLScriptWriter.flush();
      masterSQLScriptWriter.close();           
    }
    catch(FileNotFoundException f)
    {
      throw new StepExecutionException(f.getMessage());
    }
    catch(IOException ie)
    {
      throw new StepExecutionException(ie.getMessage());
    }
    
    return;
  
  }
  
  /**
   * Prepares init parameters for a cluster and writes the init file. Mode 2 writes init.ora to the
   * scripts destination with listeners temporarily commented, and other modes write through the
   * attributes' default target after turning off cluster_database and the first instance's thread.
   */
  @Override
  protected void createInitFile(Host host)
   throws IOException, VariableFormatException, VariableNotFoundException
  {
    InitParamAttributes initParamAttributes = host.getInitParamAttributes();
    CommonAttributes commonAttr = host.getCommonAttributes();
    
    // With consolidation enabled, the pluggable-database parameter is set using the configured PDB
    // count.
    if(host.getCommonAttributes().isEnableDBConsolidation())
    {
      host.getDBStorageAtributes().getPluggableDatabaseBean();
      initParamAttributes.setPluggableDatabase("true", true, host.getDBStorageAtributes().getPdbCount());
    }
    DBParameter param = initParamAttributes.getDBParameter("cluster_database");
    
    
    // Removes duplicate per-instance parameters, based on the instance names, the SID and the
    // unique name.
    host.getInitParamAttributes().removeDuplicateOPSParams(commonAttr.getOPSAttributes().getInstanceNames(), 
                                                    commonAttr.getSID(),commonAttr.getDBUniqueName());
    
    // Relies on performACFSCheck having run first; a non-empty ACFS list forces
    // filesystemio_options to setall.
    if (m_acfsFolderList!=null && m_acfsFolderList.size()>0)
    {
      DBParameter filesystemIOParam = initParamAttributes.getDBParameter("filesystemio_options");
      filesystemIOParam.setValue("setall");
    }

    // cluster_database is commented out in mode 2 and excluded in other modes.
    if (param != null)
    {
      Trace.out("Updating " + param.getName());

      if (host.getCurrentMode() == 2)
      {  
        param.setCommented(true);
      }
      else
      {
        param.setInclude(false);
      }
    }

    // Modes other than 2 also exclude the first instance's thread parameter before writing the
    // file.
    if (host.getCurrentMode() != 2)
    {
      param = initParamAttributes.getDBParameter(commonAttr.getOPSAttributes().getInstanceNames()[0],
                                                 "thread");
      if (param != null)
        param.setInclude(false);

      initParamAttributes.createInitFile(commonAttr);
    }
    else
    {
      // Written file lands in the scripts destination as init.ora.
      File scriptsDest = new File(host.getScriptsDestination());
      boolean bRemoteLsnrCommented = false;
      boolean[] bLocalLsnrCommented;
      String[] instNames;

      // remote_listener is commented only if it is included and not already commented. The flag
      // records that this method did it, so only that change is undone afterwards.
      param = initParamAttributes.getDBParameter("remote_listener");
      if (param != null && param.isInclude() && !param.isCommented())
      {
        param.setCommented(true);
        bRemoteLsnrCommented = param.isCommented();
      }
      
      // Each instance's local_listener is tracked by index in the same way, with false meaning it
      // was left untouched.
      instNames = commonAttr.getOPSAttributes().getInstanceNames();
      bLocalLsnrCommented = new boolean[instNames.length];
      for (int i = 0; i < instNames.length; i++)
      {
        param = initParamAttributes.getDBParameter(instNames[i], "local_listener");
        if (param != null && param.isInclude() && !param.isCommented())
        {
          param.setCommented(true);
          bLocalLsnrCommented[i] = param.isCommented();
        }
        else
        {
          bLocalLsnrCommented[i] = false;
        }
      }
     
      // The file is written while the listeners are commented. The restore below puts the
      // in-memory parameters back, so later steps see their original state.
      initParamAttributes.createInitFile(scriptsDest.getAbsolutePath() + CommonAttributes.FILE_SEPARATOR + "init.ora", commonAttr);

      // Only parameters this method commented are uncommented again; ones that were already
      // commented stay that way.
      if (bRemoteLsnrCommented)
      {
        param = initParamAttributes.getDBParameter("remote_listener");
        param.setCommented(false);
      }
      
      for (int i = 0; i < bLocalLsnrCommented.length; i++)
      {
        if (bLocalLsnrCommented[i])
        {
          param = initParamAttributes.getDBParameter(instNames[i], "local_listener");
          param.setCommented(false);
        }
      }
    }
  }
  
  /**
   * For OPS hosts, replaces m_acfsFolderList with the host's ACFS locations. For other hosts the
   * list keeps its previous value, which starts empty.
   */
  private void performACFSCheck(Host host ) throws VariableFormatException, VariableNotFoundException
  {
    if (host.isOPS())
    {
      m_acfsFolderList = host.getSpecifiedACFSLocations();
    }
  }

  /**
   * Names this step's log file, createInstance.log.
   */
  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
  

}
