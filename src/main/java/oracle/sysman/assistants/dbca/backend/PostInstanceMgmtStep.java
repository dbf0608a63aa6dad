/*
 * Finishes a cluster instance change on an existing database, reading node, instance and database
 * names from the shared cluster attributes. If remote_listener is set and does not match the SCAN
 * EZConnect string, the database is treated as upgraded and a sub-step updating cluster network
 * files runs first. In the mode-4096 branch it copies the database's net service entry to each
 * node unless upgraded, then starts the new instance through the HA utilities if its node is
 * reachable. In every other mode it removes the modified instance and its node from the shared
 * lists.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class PostInstanceMgmtStep extends Step
{

   public PostInstanceMgmtStep()
   {
      super(DBCAStepID.POST_INSTANCE_MGMT, DBCAStepID.getString("POST_INSTANCE_MGMT_DESC"),
            PROGRESS_UNIT);
   }

   /** {@inheritDoc} */
   public boolean done()
   {
      // tricky--but we always need to run this step
      return false;
   }

   /** {@inheritDoc} */
   protected void executeImpl(StepContext context) throws StepExecutionException,
         InterruptedException
   {
      try
      {
         // The context must be a Host; any other StepContext fails here with a ClassCastException.
         Host host = (Host) context;

         // ==== get the cluster configuration
         CommonAttributes comnAtr = host.getCommonAttributes();
         CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
         String dbUniqueName = comnAtr.getDBUniqueName();
         String[] nodeNames = opsAttr.getNodeNames();

         String[] instanceNames = opsAttr.getInstanceNames();
         String newInstanceSid = opsAttr.getModifiedInstanceName();
         String newNode = opsAttr.getModifiedNodeName();

         // grab the step sql interface since we are called to do work on the db
         StepSQLInterface engine = host.getStepSQLInterface();
         StepErrorHandler errHandler = host.getStepErrorHandler();
         // SQL logging goes to this step's own log file, and this step becomes the error listener,
         // before any sub-step is called.
         engine.setSqlStepLogging(getStepLogFileName());
         errHandler.setErrorListener(this);
         engine.setSQLErrorHandler(errHandler);

         InitParamAttributes initParamAttributes = host.getInitParamAttributes();

         DBParameter param = initParamAttributes.getDBParameter("remote_listener");
         boolean upgradedDB = false;

         // A missing, excluded or empty remote_listener skips the whole check, leaving upgradedDB
         // false so the net service entries are copied later.
         if (param != null && param.isInclude() && (!(param.getStringValue().equals(""))))
         {

            String scanEZConnect = null;
            // If the SCAN lookup fails, the error is shown but the step continues with
            // scanEZConnect still null; equalsIgnoreCase(null) is false, so the database then
            // counts as upgraded.
            try
            {
               scanEZConnect = HAUtils.getInstance().getScanEZConnectString();
            }
            catch (SoftwareModuleException e)
            {
               Trace.out(e);
               host.getMessageHandler().showMessage(e.getMessage());
            }
            catch (NotExistsException e)
            {
               Trace.out(e);
               host.getMessageHandler().showMessage(e.getMessage());
            }
            // The match ignores letter case and surrounding spaces in the parameter value, so a
            // value differing only in those still counts as the SCAN string.
            if (param.getStringValue().trim().equalsIgnoreCase(scanEZConnect))
            {
               // remote_listener is the scan ezconnect string
               upgradedDB = false;
            }
            else
            {
               // remote_listener points elsewhere: treat as an upgraded database
               upgradedDB = true;
            }

            if (upgradedDB)
            {
               // update the network files on the cluster nodes
               BasicStep preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
               // Interruption is traced and rethrown so cancelling stops this step; a failure of
               // the network-file sub-step is only shown, and the instance work below still runs.
               try
               {
                  callStep(preStep, host, 10);
               }
               catch (InterruptedException e)
               {
                  Trace.out(e);
                  throw e;
               }
               catch (StepExecutionException e)
               {
                  Trace.out(e);
                  host.getMessageHandler().showMessage(e.getMessage());
               }
            }
         }

         // adding an instance
         if (host.isModeSet(4096))
         {

            // ==== copy the database's net service entry to every node
            if (upgradedDB == false)
            {
               try
               {
                  NetworkUtilsOPS netConfig = new NetworkUtilsOPS(nodeNames, comnAtr
                        .getOracleHome(), context.validateShared());

                  // The net service entry is keyed by the database's unique name, and one copy is
                  // made per cluster node.
                  String[] serviceNames = new String[1];
                  serviceNames[0] = dbUniqueName;

                  for (String nodeName : nodeNames)
                        netConfig.copyNetServiceEntries(serviceNames, nodeName, false);
               }
               catch (NetAPIException e)
               {
                  Trace.out(e);
               }
            }

            EMConfiguration emConfig = null;
            Thread emConfigThread = null;

            progressByPercentage(30);

            if (emConfig != null && emConfig.getEMConfigError() != null)
            {
               // show the message now
               host.getMessageHandler()
                     .showMessage(emConfig.getEMConfigError(), 1);
            }

            // An unreachable node is only traced: the new instance is left stopped and the step
            // still succeeds.
            boolean instStart = host.getClusterUtils().isNodeAccessible(newNode);
            if (instStart == true)
            {
               // Start failures from the HA layer are shown to the user but do not fail the step.
               try
               {
                  // ==== start the new instance through the HA database utilities
                  HADatabaseUtils haDBUtils = new HADatabaseUtils(dbUniqueName);

                  Trace.out("PostInstanceMgmtStep: start newInstance next=" + newInstanceSid);
                  haDBUtils.startInstance(newInstanceSid);
                  Trace.out("PostInstanceMgmtStep: started newInstance");
               }
               catch (SoftwareModuleException ie)
               {
                  Trace.out(ie);
                  host.getMessageHandler().showMessage(ie.getMessage());
               }
               catch (NotExistsException ie)
               {
                  Trace.out(ie);
                  host.getMessageHandler().showMessage(ie.getMessage());
               }
            }
            else
            {
               Trace
                     .out("Node was not accessible, not starting newly add instance on that node.");
            }
         }
         else
         {
            // ==== drop the modified instance and its node from the lists
            Vector nodeVector = new Vector(nodeNames.length - 1);
            Vector instVector = new Vector(nodeNames.length - 1);

            // nodeNames and instanceNames are read as parallel arrays, index i pairing a node with
            // its instance; the match ignores case. Example: nodes {n1,n2,n3}, instances {a,b,c},
            // modified instance B gives {n1,n3} and {a,c}; if nothing matches, both lists are kept
            // whole.
            for (int i = 0; i < instanceNames.length; i++)
            {
               if (!instanceNames[i].equalsIgnoreCase(newInstanceSid))
               {
                  nodeVector.addElement(nodeNames[i]);
                  instVector.addElement(instanceNames[i]);
               }
            }

            // copyInto needs target arrays at least as long as each vector, so they are sized from
            // the vectors, not the originals.
            String[] updatedNodeNames = new String[nodeVector.size()];
            String[] updatedInstanceNames = new String[instVector.size()];
            nodeVector.copyInto(updatedNodeNames);
            instVector.copyInto(updatedInstanceNames);

            // ==== push the new arrays back into the host.
            opsAttr.setNodeNames(updatedNodeNames);
            opsAttr.setInstanceNames(updatedInstanceNames);
         }
      }
      catch (IOException e)
      {
         // Only the message of the I/O error is kept in the step failure; the original exception
         // is not chained.
         throw new StepExecutionException(e.getMessage());
      }
   }

   /** {@inheritDoc} */
   public void undo() throws StepExecutionException
   {
      // do nothing
      System.out.println("PostInstanceMgmtStep.undo()...");
   }

   /** {@inheritDoc} */
   @Override
   public void cancel(StepContext context) throws StepExecutionException
   {
   }

   /** {@inheritDoc} */
   @Override
   public String getStepLogFileName()
   {
      return LOG_FILE_NAME;
   }

   // Constants

   protected static final int PROGRESS_UNIT = 50;

   /**
    * The same name is given to setSqlStepLogging at the start of executeImpl.
    */
   private static final String LOG_FILE_NAME = "postInstanceMgmt.log";
}
