/*
 * Builds and runs the modal dialog shown when database creation ends. It lists the log folder,
 * global database name, SID or SID prefix, parameter file path and an optional DB Express URL, and
 * offers an exit button plus, when the command line asks for it, a change-password button. Both
 * constructors build the whole layout once through onCreate from the host's attributes and
 * command-line flags, so the host must be fully set up before construction. Button clicks reach
 * actionPerformed: the password button calls run, which locks both buttons while a
 * PasswordChangeDialog is open and records whether the SYS password changed, and the exit button
 * hides the dialog. main starts the dialog on its own with a ProgressOnlyHost, blocks while it is
 * shown, and then exits the JVM.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JTextField;

import oracle.bali.ewt.button.ButtonBar;
import oracle.ewt.EwtComponent;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.NullSecurityManager;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;
import oracle.sysman.assistants.util.wizard.PasswordChangeDialog;

/**
 * DBCA Completion Dialog.  
 */
public class CompletionDialog extends MnemonicDialog
        implements ActionListener,
                Runnable,
                WaitDialogProcess
{
    /**
     * Starting size handed to setSize together with WIDTH. pack() runs right after and resizes the
     * window to the preferred size of its contents, so the final size comes from the layout, not
     * from these numbers.
     */
    private int HEIGHT = 325;

    private final int WIDTH = 550;

    /**
     * Source of everything shown: attributes, logging folder, command-line flags, and the message
     * handler used when a password change fails.
     */
    private Host m_host;

    /**
     * Owner frame, reused as the parent of the PasswordChangeDialog that run opens.
     */
    private Frame m_frame;

    // The HelpProvider used to add on-line help support
    private HelpProvider m_helpProvider;

    /**
     * Created on every path through onCreate. Its label depends on progress-only mode, and the
     * focus policy below returns it as the default component.
     */
    private JButton m_exitButton;

    /**
     * Stays null unless showPasswordDialog was set at construction. run uses it without a null
     * check, which only works because run is reached from this button's own event.
     */
    private JButton m_changePasswordButton;

    /**
     * Starts false and takes the PasswordChangeDialog result after each run that gets as far as
     * reading it. If an exception ends a run earlier, the previous value stays.
     */
    private boolean m_sysPwdChanged;

    /**
     * Constructor
     * @param host
     */
    public CompletionDialog(UIHost host)
    {
        // Delegates to the other constructor, which builds the entire layout. m_helpProvider is
        // assigned only afterwards, so onCreate cannot use it.
        this(host.getTopLevelFrame(), host);
        m_helpProvider = host.getHelpProvider();
    }

    // CONSTRUCTORS
    public CompletionDialog(Frame frame, Host host)
    {
        // APPLICATION_MODAL makes show() or setVisible(true) block the caller until the dialog is
        // hidden. main relies on this before it disposes and exits.
        super(frame, Dialog.ModalityType.APPLICATION_MODAL);

        m_frame = frame;
        m_host = host;
        // onCreate reads m_host, so it must come after the fields are assigned.
        onCreate();
        // Set the size
        setSize(WIDTH, HEIGHT);
        pack();
        // Center the window
        WindowUtils.centerWindow(this);
        m_sysPwdChanged = false;
    }

    /**
     * preliminary setup chores
     */
    private void onCreate()
    {
        // The content is built from host state as it stands at construction. Nothing here rebuilds
        // it later, so values changed after creation are not shown.
        CommonAttributes commAttr = m_host.getCommonAttributes();

        ResourceBundle backResBundle =
                BackendResource.getBackendResource().getMessageResource();
        ResourceBundle uiRBundle = UIResource.getUIResource().getResource();

        setTitle(backResBundle.getString("DBCA_MESSAGE_TITLE"));

        // The top panel includes general information about the database creation
        EwtComponent infoPanel = new EwtComponent();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        infoPanel.setLayout(gbl);

        // The description text
        String[] values = new String[1]; // FOLDER TO LOG INTO
        // This one-element array is the MessageFormat argument list, with {0} being the log
        // folder. The two password notes below reuse it with the same meaning.
        values[0] = m_host.getLoggingFolder();

        ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                       MessageFormat.format(backResBundle
                                                                               .getString("COMPLETION_TEXT"),
                                                                               (Object[]) values));
        
        // REMAINDER makes the description span the whole row, so it sits above the label/value
        // pairs.
        Layout.AddComponent(desc, infoPanel, gbl, gbc, GridBagConstraints.BOTH,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10,
                                                                                                                10,
                                                                                                                0,
                                                                                                                10));

        // "Information other databases use to access the database" string
        LWLabel infoLabel = null;
        infoLabel = new LWLabel(backResBundle
                .getString("COMPLETION_INFO"));
        Layout.AddComponent(infoLabel, infoPanel, gbl, gbc, GridBagConstraints.NONE,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10,
                                                                                                                10,
                                                                                                                0,
                                                                                                                0));

        // GDB Name
        LWLabel gdbLabel = null;
        gdbLabel = new LWLabel(backResBundle
                .getString("GDB_INFO"));
        // Label/value rows: RELATIVE makes the label next-to-last in its row and the value's
        // REMAINDER closes the row. This gives two columns, and the SID and parameter file rows
        // repeat the same pairing.
        Layout.AddComponent(gdbLabel, infoPanel, gbl, gbc, GridBagConstraints.NONE,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.RELATIVE, 1, 0.0, 0.0,
                            new Insets(0, 20, 0, 0));
        LWLabel gdbText = new LWLabel(commAttr.getGlobalDBUniqueName());

        Layout.AddComponent(gdbText, infoPanel, gbl, gbc, GridBagConstraints.NONE,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0,
                                                                                                                10,
                                                                                                                0,
                                                                                                                10));

        // SID or SID Prefix (depending on whether Non-OPS or OPS)
        LWLabel sidLabel = null;
        LWLabel sidText = null;

        // OPS mode shows the SID prefix from the OPS attributes; otherwise the single SID is
        // shown. Only the row's text differs, not its layout.
        if (m_host.isOPS())
        {
            sidLabel = new LWLabel(backResBundle
                    .getString("SID_PREFIX_INFO"));
            sidText = new LWLabel(commAttr.getOPSAttributes().getSidPrefix());
        }
        else
        {
            sidLabel = new LWLabel(backResBundle
                    .getString("SID_INFO"));
            sidText = new LWLabel(commAttr.getSID());
        }

        Layout.AddComponent(sidLabel, infoPanel, gbl, gbc, GridBagConstraints.NONE,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.RELATIVE, 1, 0.0, 0.0,
                            new Insets(0, 20, 0, 0));
        Layout.AddComponent(sidText, infoPanel, gbl, gbc, GridBagConstraints.NONE,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0,
                                                                                                                10,
                                                                                                                0,
                                                                                                                10));

        // File Location
        if (m_host.getInitParamAttributes().useSPFile())
        {
            // Only one of the SP file and init file rows is added, chosen by useSPFile. Both paths
            // go through replaceVariables, which falls back to the raw string if expansion throws.
            LWLabel spFileLabel = new LWLabel(uiRBundle.getString("SP_FILE_NAME"));

            Layout.AddComponent(spFileLabel, infoPanel, gbl, gbc, GridBagConstraints.BOTH,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.RELATIVE, 1, 0.0, 0.0, new Insets(0,
                                                                                                                    20,
                                                                                                                    0,
                                                                                                                    0));

            LWLabel initText = new LWLabel(replaceVariables(m_host.getInitParamAttributes().getSPFile()));

            Layout.AddComponent(initText, infoPanel, gbl, gbc, GridBagConstraints.BOTH,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                                new Insets(0, 10, 0, 10));
        }
        else
        {
            LWLabel initLabel = new LWLabel(uiRBundle.getString("INIT_FILE_NAME"));

            Layout.AddComponent(initLabel, infoPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.RELATIVE, 1, 0.0, 0.0, new Insets(0,
                                                                                                                    20,
                                                                                                                    0,
                                                                                                                    0));

            LWLabel initText = new LWLabel(replaceVariables(m_host.getInitParamAttributes().getInitFile()));

            Layout.AddComponent(initText, infoPanel, gbl, gbc, GridBagConstraints.BOTH,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                                new Insets(0, 10, 0, 10));
        }

        // DB Express url
        if (m_host.getCommonAttributes().isDBExpressConfigSelected() &&
            m_host.getCommonAttributes().getDBExpressUrl() != null &&
            m_host.getCommonAttributes().getDBExpressUrl().length() > 0)
        {
            // All three conditions are required. Null is checked before length(), and an empty URL
            // adds no row. Reassigning desc does not affect the label already added.
            desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                 uiRBundle.getString("DB_EXPRESS_INFO"));
            Layout.AddComponent(desc, infoPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.RELATIVE, 1, 1.0, 0.0, new Insets(10,
                                                                                                                    10,
                                                                                                                    0,
                                                                                                                    10));

            // A read-only, borderless text field looks like a label but still lets the user select
            // and copy the URL, which an LWLabel would not.
            JTextField urlField = new JTextField(m_host.getCommonAttributes().getDBExpressUrl());
            urlField.setEditable(false);
            urlField.setBorder(null);

            Layout.AddComponent(urlField, infoPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10,
                                                                                                                    10,
                                                                                                                    0,
                                                                                                                    10));
        }

        // Display the password change button (if the appropriate cmd arg was used)
        if (m_host.getCommandLineArguments().showPasswordDialog())
        {
            // Change password description text
            if (m_host.getCommandLineArguments().lockUsers())
            {
                // This note appears only when lockUsers is set. EM central mode picks which text
                // is used, and both texts are formatted with the log folder array.
                if (!m_host.getCommonAttributes().isEMCentralMode())
                {
                    desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                         MessageFormat.format(uiRBundle.getString("PASS_CHANGE_NOTE_NO_EM"),
                                                                              (Object[]) values));
                }
                else
                {
                    desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                         MessageFormat.format(uiRBundle.getString("PASS_CHANGE_NOTE"),
                                                                              (Object[]) values));
                }

                // puts the change password text.
                Layout.AddComponent(desc, infoPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                                    GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10,
                                                                                                                        10,
                                                                                                                        0,
                                                                                                                        10));
            }

            // Adds the change password button
            m_changePasswordButton = new JButton(uiRBundle.getString("CHANGE_PASS_BTN"));
            // This dialog is the listener for both buttons; actionPerformed tells them apart by
            // event source.
            m_changePasswordButton.addActionListener(this);
            Layout.AddComponent(m_changePasswordButton, infoPanel, gbl, gbc, GridBagConstraints.NONE,
                                GridBagConstraints.NORTHEAST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(10,
                                                                                                                       0,
                                                                                                                       10,
                                                                                                                       10));
        }

        // BorderLayout is set after the panel is built: the info panel goes in the centre and the
        // button bar in the south.
        setLayout(new BorderLayout());

        // The exit button
        if (m_host.getCommandLineArguments().isProgressOnly())
        {
            // Progress-only mode labels the button OK, otherwise Exit. Either way the click only
            // hides the dialog.
            m_exitButton = new JButton(uiRBundle.getString("OK_BUTTON"));
        }
        else
        {
            m_exitButton = new JButton(uiRBundle.getString("EXIT_BUTTON"));
        }
        m_exitButton.addActionListener(this);

        ButtonBar buttonBar = new ButtonBar();

        buttonBar.add(m_exitButton);

        add(infoPanel, BorderLayout.CENTER);
        add(buttonBar, BorderLayout.SOUTH);

    } // END onCreate
    
    // Focus policy that gives the initial focus to the exit button
    public class CompletionDialogFocusPolicy extends ContainerOrderFocusTraversalPolicy
    {
        public Component getDefaultComponent(Container focusCycleRoot) 
        {
                // Returning the exit button gives it the initial focus. main installs this policy
                // before showing the dialog.
                return m_exitButton;
        }
    }

    /**
     * Handles the change password button. Starts the password management
     * dialog on the event dispatch thread.
     */
    public void run()
    {
        // The wait cursor and disabled buttons stop a second password dialog or an exit from being
        // started while this one runs.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Disable all buttons while the password change dialog is shown
        m_exitButton.setEnabled(false);
        m_changePasswordButton.setEnabled(false);

        try
        {
            // Runs in the calling thread rather than a new one. When triggered by the button, that
            // is the event thread that delivered the click.
            PasswordChangeDialog dlg =
                    new PasswordChangeDialog(m_host, m_frame,
                                             !m_host.getCommandLineArguments().isProgressOnly()); // Do not lock/unlock users in Progress Indicator mode.

            dlg.setVisible(true);

            // Save the SYS password change state now
            m_sysPwdChanged = dlg.isSysPasswordChanged();
            // The SYS change flag was read just above, before dispose, so the result survives the
            // dialog being released.
            dlg.dispose();
            // Revalidates and redraws this dialog after the child dialog closes.
            invalidate();
            repaint();
        }
        catch (SQLFatalErrorException e)
        {
            // Failures are reported through the host's message handler. The finally block still
            // re-enables the buttons and restores the cursor despite the return.
            m_host.getMessageHandler().showMessage(e.getMessage());
            return;
        }
        catch (InterruptedException e)
        {
            m_host.getMessageHandler().showMessage(e.getMessage());
            return;
        }
        finally
        {
            // Enable buttons back after password change process completed.
            m_exitButton.setEnabled(true);
            m_changePasswordButton.setEnabled(true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Implements the ActionListener interface.
     * Deals with user pressing the password change button & the exit button
     */
    public void actionPerformed(ActionEvent event)
    {
        // If the user pressed Change Password
        if (event.getSource() == m_changePasswordButton)
        {
            // run is invoked directly, so the click handler does not return until the password
            // dialog work finishes. The two ifs are independent, but one event source can match
            // only one button.
            run();
        }
        // If the user pressed Exit
        if (event.getSource() == m_exitButton)
        {
            // Hiding the modal dialog lets the blocked show() call in main return.
            setVisible(false);
        }
    }

	/**
	 * Required by WaitDialogProcess; this dialog has no background work, so nothing happens.
	 */
	public void doProcessing() {
	}

	public void windowClosing(WindowEvent evt) {
		// Closing the window has the same effect as the exit button: the dialog is only hidden,
		// not disposed.
		setVisible(false);
	}
	
    // Brings the dialog to the front on Windows when it is opened
    public void windowOpened(WindowEvent e)
    {
        // toFront is called only on Windows; other platforms keep the default window stacking.
        if (OsUtilsBase.isWindows())
        {
            toFront();
        }

    }

    public static void main(String[] args) throws IOException
    {
        try
        {
            // Do that to avoid AccessControlException when running on Unix
            System.setSecurityManager(new NullSecurityManager());

            //create command line object, passing args from user
            CommandLineArguments cmdArgs = new CommandLineArguments(args);

            // ORACLE_HOME is read as a Java system property, not an environment variable, so it
            // must be passed with -D; if it is absent, null is passed on.
            ProgressOnlyHost host = new ProgressOnlyHost(System.getProperty("ORACLE_HOME"), cmdArgs);

            // Arguments are processed after the host is built and before the dialog exists, so
            // onCreate sees the processed flags such as showPasswordDialog and isProgressOnly.
            cmdArgs.process();
            //create the dialog object

            CompletionDialog dlg = new CompletionDialog(host);

            // CompletionDialogFocusPolicy is a non-static inner class, so it needs the dlg.new
            // form to bind it to this dialog instance.
            dlg.setFocusTraversalPolicy(dlg.new CompletionDialogFocusPolicy());
            dlg.show();
            dlg.dispose();

            // This is reached only when no exception was thrown. After a printed stack trace, main
            // simply returns without calling System.exit.
            System.exit(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to replace the occurrences of the variables with
     * their values in a given string.
     */
    private String replaceVariables(String str)
    {
        // out starts as the input, so any exception from expansion, including one caused by null
        // input, returns the string unchanged.
        String out = str;

        try
        {
            out = m_host.getCommonAttributes().replaceVariables(str);
        }
        catch (Exception e)
        {
        }

        return out;
    }

    // Inner class of a multi line text label that does not allow partial
    // selection of text but works as it should ie. select the whole text 
    // or deselect
    class RestrictedCopyTextArea extends LWTextArea
    {

        /**
         * constructor
         */
        public RestrictedCopyTextArea()
        { // Need to do this when displaying a
            // Swing component in a
            // heavyweight component
            LAFUtils.setComponentTreeColorScheme(this);
        }

        /**
         * constructor with initial text
         * @param str
         */
        public RestrictedCopyTextArea(String str)
        { // Need to do this when displaying a
            // Swing component in a
            // heavyweight component
            super(str);
            LAFUtils.setComponentTreeColorScheme(this);
        }

        /**
         * This flag is per instance: true means the next TAB release is swallowed, false means it
         * moves the focus.
         */
        private boolean isFirstTime = true;

        // Make sure that we never do partial text area selections.
        // A released TAB transfers the focus on every second press.
        protected void processKeyEvent(KeyEvent aKeyEvent)
        {
            // Ignore Alt key combinations
            if (aKeyEvent.isAltDown())
            {
                // Alt combinations are dropped entirely and never reach super, so the text area
                // ignores them.
                return;
            }

            int eventID = aKeyEvent.getID();
            boolean isKeyReleased = (eventID == KeyEvent.KEY_RELEASED);
            int keyCode = aKeyEvent.getKeyCode();

            // Only TAB releases are intercepted; TAB presses and every other key go on to
            // super.processKeyEvent.
            if (isKeyReleased && (keyCode == KeyEvent.VK_TAB))
            {
                // Trace: the first release is consumed and sets the flag to false. The second
                // release transfers focus forward and sets it back to true, so focus moves on
                // every second TAB release.
                if (isFirstTime)
                {
                    // The first time around, consume OS event for TAB so
                    // that partial selection of the text Area never happens.
                    aKeyEvent.consume();
                    isFirstTime = false;
                }
                else
                {
                    // In every repeatition, do the focus transfer now.
                    FocusUtils.transferFocus(this, true);
                    isFirstTime = true; // reset it back for next transfer
                }
            }
            else
            {
                super.processKeyEvent(aKeyEvent);
            }
        }
    }
}
