/*
 * Shows a progress pane for a host operation and runs the operation's steps through it. The
 * constructor picks a completion title from the host's mode, builds the path of the alert log the
 * pane can display, lays out the pane and shows the dialog. execute then asks the host to run its
 * steps against that same pane and returns the host's result.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JDialog;

import oracle.bali.ewt.util.WindowUtils;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.wizard.ProgressPane;

public class ProgressDialog extends JDialog 
{
    /**
     * Created in the constructor and later passed to host.executeSteps, which reports progress
     * through it.
     */
    ProgressPane pDialog;
    private int m_height = 425;
    private int m_width = 610;

    public ProgressDialog(Host host, Frame frame) 
    {
        super(frame);
        setLayout(new GridBagLayout());

        Trace.out("Creating ProgressDialog");
        String progressTitle = getCompletionMessage(host);
        pDialog = new ProgressPane( host, progressTitle, true );

        // Figure out which directory to look into for the alert log file, 
        // and set it into the progress dialog so that we can show the 
        // alertlog window
        OsUtilsBase.getOsUtils();
        // sid starts as the configured SID and is replaced only in the OPS cases below.
        CommonAttributes comnAtr = host.getCommonAttributes();
        String sid = comnAtr.getSID();
        if (host.isOPS())
        {
            // if we're doing a clone or a creation, we want to display
            // the alert log for the first instance.  Otherwise we want to
            // look at the local instance's log file.
            if (host.isModeSet(1) || host.isModeSet(128))
            {
                String[] insNames = comnAtr.getOPSAttributes().getInstanceNames();
                // Keeps the default SID when the instance list is null or empty.
                if (insNames != null && insNames.length > 0)
                    sid = insNames[0];
            }
            else
            {
                String localInstanceName = comnAtr.getOPSAttributes().getLocalInstanceName();
                // Likewise keeps the default SID when no local instance name is set.
                if (localInstanceName != null && localInstanceName.length() > 0)
                    sid = localInstanceName;
            }
        }
        
        // Builds diagdest/diag/rdbms/<unique name in lower case>/<sid>/trace/alert_<sid>.log. For
        // example, with / as the separator, unique name ORCL and sid orcl1, the path ends in
        // rdbms/orcl/orcl1/trace/alert_orcl1.log. A null unique name leaves that segment empty.
        String alertLog = comnAtr.getDiagDestFolder() + OsUtils.FILE_SEPARATOR + 
                "diag" + OsUtils.FILE_SEPARATOR + 
                "rdbms" + OsUtils.FILE_SEPARATOR + 
                (comnAtr.getDBUniqueName() != null ? comnAtr.getDBUniqueName().toLowerCase() : "") + 
                OsUtils.FILE_SEPARATOR + 
                sid + OsUtils.FILE_SEPARATOR + 
                "trace" + OsUtils.FILE_SEPARATOR + 
                "alert_" + sid + ".log";
        pDialog.setAlertLogFile(alertLog);
        
        LayoutUtils.addComponent(pDialog, this, 0, 0, 2, 1, 1, 18, 1.0, 1.0, new Insets(0, 0, 0, 0));
        setSize(m_width, m_height);
        // pack runs after setSize and resizes the dialog to the preferred size of its contents.
        pack();
        WindowUtils.centerWindow( this );
        // JDialog(Frame) creates a non-modal dialog, so showing it here returns at once and the
        // caller can go on to call execute.
        setVisible(true);
      }

    /**
     * Repaints and validates so the pane is laid out before the host's steps begin, then returns
     * the host's success flag.
     */
    public boolean execute(Host host)
    {
        repaint();
        validate();

        return host.executeSteps(pDialog);
     }
     /**
      * Tests modes in a fixed order, and the first one set picks the resource key. The two
      * creation branches format the global database unique name into argument {0} of the message.
      * If no listed mode is set, DBCA_GEN_COMP is used.
      */
     private String getCompletionMessage(Host host)
     {
        String completionMsg = null;
        ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
        if (host.isModeSet(Host.MODE_CLONE_TEMPLATE))
            completionMsg = rbundle.getString("CLONE_TEMPLATE_GEN_COMP_MESSAGE");
        else if (host.isModeSet(Host.MODE_TEMPLATE_FROM_DB))
            completionMsg = rbundle.getString("CREATE_TEMPLATE_FROM_DB_COMP");
        else if (host.isModeSet(Host.MODE_TEMPLATE_FROM_TEMPLATE))
            completionMsg = rbundle.getString("CLONE_TEMPLATE_FILE_GEN_COMP");        
        else if (host.isModeSet(Host.MODE_UNPLUG_PDB))
            completionMsg = rbundle.getString("UNPLUG_DATABASE_COMP");
        else if (host.isModeSet(Host.MODE_DELETE_PDB))
            completionMsg = rbundle.getString("DELETE_PLUGGABLE_DATABASE_COMP");
        else if (host.isModeSet(Host.MODE_CREATE_PDB))
            completionMsg = rbundle.getString("PLUG_DATABASE_COMP");
        else if (host.isModeSet(Host.MODE_GENERATE_SCRIPTS))
            completionMsg = rbundle.getString("SCRIPT_GEN_PROGRESS_COMP");
        else if (host.isModeSet(Host.MODE_CLONE_DB))
        {
            String args[] = new String[1];
            args[0] = host.getCommonAttributes().getGlobalDBUniqueName();
            completionMsg = MessageFormat.format(rbundle.getString("CLONE_DB_CREATION_COMP"), (Object[])(args));
        }
        else if (host.isModeSet(Host.MODE_CREATE_DB))
        {
            String args[] = new String[1];
            args[0] = host.getCommonAttributes().getGlobalDBUniqueName();
            completionMsg = MessageFormat.format(rbundle.getString("CREATION_COMPLETION_MESSAGE"), (Object[])(args));
        }
        else if (host.isModeSet(Host.MODE_DELETE_DB))
            completionMsg = rbundle.getString("DELETE_DATABASE_COMP");
        else if (host.isModeSet(Host.MODE_CONFIGURE_DB))
            completionMsg = rbundle.getString("DBCA_GEN_COMP");
        else if (host.isModeSet(Host.MODE_ADD_INSTANCE))
            completionMsg = rbundle.getString("ADD_INSTANCE_COMPLETION_MESSAGE");
        else if (host.isModeSet(Host.MODE_DELETE_INSTANCE))
            completionMsg = rbundle.getString("DELETE_INSTANCE_COMP");
        else
            completionMsg = rbundle.getString("DBCA_GEN_COMP");
        return completionMsg;
    } 
}
