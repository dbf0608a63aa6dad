/*
 * A modal dialog that shows the wizard's HTML summary and lets the user close it, open help, or
 * save the summary to a file. The constructor calls onCreate, which styles an HTML editor pane,
 * fetches the summary once from InteractiveHost into m_htmlSummary and lays out the pane and a row
 * of three buttons; then it sets a 700 by 500 size and centers the window. actionPerformed handles
 * all three buttons by comparing the event source, and Save writes the same stored string that is
 * shown, so the file matches the display.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import oracle.bali.ewt.button.ButtonBar;
import oracle.ewt.EwtComponent;
import oracle.ewt.util.WindowUtils;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;

/**
 *
 * Description
 *   Displays the DBCA Summary
 *
 */
public class SummaryDialog extends MnemonicDialog implements ActionListener {
    /**
     * Wraps the editor pane so long summaries scroll inside the fixed dialog size.
     */
    JScrollPane m_scrollpane;

    ResourceBundle m_uiRbundle;

    JEditorPane m_edP;

    /**
     * Set once in onCreate; both the display and the Save action use this string.
     */
    private String m_htmlSummary;

    private JButton m_exitButton;

    private JButton m_help_button;

    private JButton m_save_button;

    private int m_height = 500;

    private int m_width = 700;

    /**
     * Extension handed to the file dialog when saving.
     */
    private static final String HTM_FILE = ".htm";

    /**
     * Constructor
     */
    public SummaryDialog(Frame frame) {
        // Application modality blocks input to the application's other windows while the summary
        // is open.
        super(frame, Dialog.ModalityType.APPLICATION_MODAL);

        // Create the UI
        onCreate();

        // Sized after onCreate so validate lays out the components already added.
        setSize(m_width, m_height);
        validate();

        WindowUtils.centerWindow(this);
    }

    private void onCreate() {

        // get ui content
        m_uiRbundle = UIResource.getUIResource().getResource();

        // create htmldocument content to display
        m_edP = new JEditorPane();
        // Read-only: the summary can be viewed and selected but not edited.
        m_edP.setEditable(false);

        HTMLEditorKit kit = new HTMLEditorKit();
        // The kit is installed before its style sheet is changed and before the document is made
        // from it, so the document picks up these rules.
        m_edP.setEditorKit(kit);

        // add some styles to the html
        StyleSheet styleSheet = kit.getStyleSheet();
        // Supplies the title, header, subtitle and loc classes plus table, th and td styles for
        // the summary HTML.
        styleSheet.addRule(".title {text-align:center; font-size:16px; font-weight:bold;}");
        styleSheet.addRule("table {border:0; width:100%}");
        styleSheet.addRule("th {text-align:left; background:\"#e3f6ce\"; font-family:\"Arial\"; font-size:10px }");
        styleSheet.addRule(".header {font-weight:bold}");
        styleSheet.addRule("td {background:\"#f7f7e7\"; font-family:\"Arial\"; font-size:8px }");
        styleSheet.addRule(".subtitle {font-family:\"Arial\"; font-size:10px}");
        styleSheet.addRule(".loc {font-weight:bold}");

        // Create a new document from the editor kit
        Document doc = kit.createDefaultDocument();
        m_edP.setDocument(doc);

        // create panel to add components
        EwtComponent contentPanel = new EwtComponent();
        contentPanel.setLayout(new GridBagLayout());

        m_scrollpane = new JScrollPane(m_edP);
        m_edP.setCaretPosition(0);

        // get the summary text for display
        m_htmlSummary = InteractiveHost.getInstance().getHtmlSummary(1);

        // setText parses the HTML into the styled document set above.
        m_edP.setText(m_htmlSummary);
        m_edP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // create exit button
        m_exitButton = new JButton(m_uiRbundle.getString("OK_BUTTON"));
        // All three buttons share this dialog as listener; actionPerformed tells them apart by
        // event source.
        m_exitButton.addActionListener(this);

        // create help button
        m_help_button = new JButton(m_uiRbundle.getString("HELP_BUTTON"));
        m_help_button.addActionListener(this);

        // create save button
        m_save_button = new JButton(m_uiRbundle.getString("SAVE_SUMMARY"));
        m_save_button.addActionListener(this);

        // add components to the summary
        LayoutUtils.addComponent(m_scrollpane, contentPanel, 0, 0, 1, 1, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // Scrolling content goes in the center region and the button bar in the south region.
        add("Center", contentPanel);

        // Exit, help and save buttons
        ButtonBar buttonBar = new ButtonBar();
        buttonBar.add(m_exitButton);
        buttonBar.add(m_help_button);
        buttonBar.add(m_save_button);

        add(buttonBar, "South");

        // An empty selection at offset 0 leaves no text highlighted when the dialog opens.
        m_edP.setSelectionStart(0);
        m_edP.setSelectionEnd(0);

        // set for help buttons
        Application application = Application.getInstance();
        // Binds the help button to the "summaryDialog" topic; showHelpForComponent later uses this
        // binding.
        application.registerComponentForHelp(m_help_button, "summaryDialog");

    }

    /**
     * ActionListener interface method to process user actions
     *
     * @param event
     */
    public void actionPerformed(ActionEvent event) {
        // For OK
        if (event.getSource() == m_exitButton) {
            // OK only hides the dialog; it is not disposed here.
            setVisible(false);
        } else if (event.getSource() == m_help_button) // For Help
        {
            Application application = Application.getInstance();
            application.showHelpForComponent(m_help_button);
        } else if (event.getSource() == m_save_button) { // for Save
            FileChooserUtil fileDlg = new FileChooserUtil();
            String fileName = fileDlg.showFileDialog(InteractiveHost.getInstance().getTopLevelFrame(), HTM_FILE,
                    "HTM files", FileDialog.SAVE, "");
            // A null name means no file was chosen, and nothing is written.
            if (fileName != null) {
                Reader reader = null;
                BufferedWriter writer = null;

                try {
                    // Copies the stored summary to the file in chunks of up to 1024 characters.
                    reader = new StringReader(m_htmlSummary);
                    // FileWriter replaces any existing file of that name and uses the platform
                    // default encoding.
                    writer = new BufferedWriter(new FileWriter(fileName));
                    char buf[] = new char[1024];
                    int readCount;
                    while ((readCount = reader.read(buf, 0, buf.length)) != -1) {
                        writer.write(buf, 0, readCount);
                    }
                    writer.flush();
                } catch (IOException e) {
                    // An I/O failure is shown as an error box titled with the Save button text
                    // instead of being thrown.
                    JOptionPane.showMessageDialog(this, e.getMessage(), m_uiRbundle.getString("SAVE_SUMMARY"),
                            JOptionPane.ERROR_MESSAGE);
                } finally {
                    // Each stream is closed in its own try, so a failure closing the reader still
                    // lets the writer close; close errors are ignored.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception ignore) {
                        }
                    }
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
    }
}
