/*
 * A UIHost that runs a configured operation straight to its progress display, without the wizard
 * pages. The constructor sets up an interactive message handler and the Oracle look and feel.
 * performOperation prepares the cluster node list when needed, validates, runs the progress-only
 * path and then calls cleanup, which ends the process with an exit status.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.util.InteractiveMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

public class ProgressOnlyHost extends UIHost
{
    public ProgressOnlyHost(String oracleHome, CommandLineArguments cmdargs)
    {
        super(oracleHome, cmdargs);

        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        // Messages are shown as dialogs owned by the host's top-level frame, titled from the
        // message resource bundle.
        m_messageHandler = new InteractiveMessageHandler(getTopLevelFrame(), rbundle.getString("DBCA_MESSAGE_TITLE"));
        try
        {
            // A failure here is only traced, so the run continues with the look and feel already
            // in place.
            UIManager.setLookAndFeel("oracle.bali.ewt.olaf2.OracleLookAndFeel");
        }
        catch(InstantiationException e)
        {
            Trace.out(e.getMessage());
        }
        catch(UnsupportedLookAndFeelException e1)
        {
            Trace.out(e1.getMessage());
        }
        catch(IllegalAccessException e2)
        {
            Trace.out(e2.getMessage());
        }
        catch(ClassNotFoundException e3)
        {
            Trace.out(e3.getMessage());
        }
    }

    protected void performOperation()
    {
        // For RAC database creation/script generation mode, the list of the
        // host names is either from the input, or from the OPS attributes.

        if (isOPS() && (isDBCreationMode() || isModeSet(2)))
        {
            // Node names given on the command line win; only when there are none is the list taken
            // from the OPS attributes.
            String nodeList [] = m_cmdArgs.getNodeinfo();
            CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();
             if (nodeList == null)
            {
                nodeList = opsAttrib.getNodeNames();
            }
            String localNode = opsAttrib.getLocalNodeName();
            Trace.out("LocalNode is " + localNode);

            Arrays.asList(nodeList);
            Trace.out("NodeList length = " + nodeList.length);

            if (!(m_cmdArgs.m_serverPoolnames == null || m_cmdArgs.m_serverPoolnames.length == 0)
                ) {
                
                // With server pools given, keep only the accessible nodes
                List accessibleNode = super.getVerifier().checkNodeAccessiblity(nodeList);
                // If no node is reachable, the exit status becomes 1 and the method returns at
                // once, skipping validation and the progress run.
                if (accessibleNode.size() == 0) {
                    setExitStatus(1);
                    return;
                }
                // Replaces both the local list and the OPS attributes' node names, so the
                // configuration built next uses only reachable nodes.
                nodeList = new String[accessibleNode.size()];
                accessibleNode.toArray(nodeList);
                opsAttrib.setNodeNames(nodeList);
            }

            super.createOPSConfiguration();
        }

        // Runs in every mode, not only in the cluster creation case above.
        getVerifier().processRawConfigFile();

        if (isDBCreationMode() || isModeSet(2))
        {
            initializeValidationContext();
            Trace.out("after initialize validation context for progressOnly mode");
        }
        if (validate())
            doProgressOnly();
        else
            setExitStatus(1);
        // cleanup ends the process through System.exit, so nothing placed after this call would
        // run.
        cleanup();
    }

    public void initialize()
    {
        initializeHelp();
    }

    /**
     * Runs the base cleanup and then exits the JVM. With the warn-status option, the message
     * handler's status becomes the exit code; otherwise the host's own exit status is used.
     */
    public void cleanup()
    {
        super.cleanup();
        if (getCommandLineArguments().m_exitWithWarnStatus == true)
            System.exit(getMessageHandler().getExitStatus());
        else
            System.exit(getExitStatus());
    }
    
    /**
     * Does nothing unless the command line asks for a completion dialog. For modes 128 and 1 it
     * shows a CompletionDialog, and while that dialog is open the top-level frame is swapped to
     * the dialog's parent, then restored after dispose. Every other mode shows the completion
     * message through the message handler.
     */
    public void showCompletionMessage()
    {
        if (!getCommandLineArguments().showCompletionDialog())
            return;
        int currentMode = getCurrentMode();
        if(currentMode == 128 || currentMode == 1){
            Frame oldFrame = getTopLevelFrame();
            CompletionDialog complDlg = new CompletionDialog(this);
            setTopLevelFrame((Frame)complDlg.getParent());
            complDlg.setVisible(true);
            complDlg.dispose();
            setTopLevelFrame(oldFrame);
        }
        else
        {
            getMessageHandler().showMessage(getCompletionMessage(), 0, 1, 0);
        }
    }
 
}
