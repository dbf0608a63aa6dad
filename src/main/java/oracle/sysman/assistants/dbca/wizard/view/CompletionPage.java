/*
 * Builds the last wizard page, laying out its components once in onCreate with a GridBagLayout
 * through Layout.AddComponent. In database creation mode it shows the completion text with the
 * logging folder, the global database name and the SID or SID prefix. That branch also shows the
 * parameter file path, an optional DB Express URL and an optional password change button.
 * Otherwise it shows the host's completion message and, when host mode 524288 is set, the DB
 * Express URL. Script and template messages are created hidden and are filled and shown by
 * onSetActive from flow context flags, so onCreate has to run first; the button runs the password
 * dialog through run.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.wizard.UIHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.wizard.PasswordChangeDialog;

/**
 * This class represents the "Completion" page which displays information
 *  after the creation of the database is completed.
 *  Also displayed is information relevant to interacting with the database.
 *
 */
@ViewDef(id="CompletionUI")
public class CompletionPage extends DBCAWizardPanel
                            implements ActionListener,
                                       Runnable
{
  /**
   * Exists only when the command line asks for the password dialog in creation mode; run uses it
   * without a null check.
   */
  private JButton m_changePasswordButton;

  /**
   * Backend message bundle, kept so onSetActive can format the script and template messages.
   */
  private ResourceBundle backResBundle;
  
  /**
   * simpleCompletionDesc exists only outside creation mode and scriptCompletionDesc only inside
   * it, while templateCompletionDesc is made in both. onSetActive relies on these null states.
   */
  private ConstrainedMultiLineLabel simpleCompletionDesc, scriptCompletionDesc, templateCompletionDesc;


  /**
   * Builds the page contents.
   */
  public void onCreate()
  {
    // Single argument {0} for the completion text and the password notes, holding the logging
    // folder.
    String[] values = new String[1];
    CommonAttributes commAttr = getHost().getCommonAttributes();
    backResBundle = BackendResource.getBackendResource().getMessageResource();
    ResourceBundle uiRBundle = UIResource.getUIResource().getResource();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setLayout(gbl);

    values[0] = getHost().getLoggingFolder();
    // The host's own message is displayed only outside creation mode; creation mode replaces it
    // below.
    String completionText = getHost().getCompletionMessage();
    Trace.out("is db creation=" + getHost().isDBCreationMode());
    // The two branches build different components, so which fields stay null afterwards depends on
    // this test.
    if (getHost().isDBCreationMode()) 
    {
      { //for the script generation completion desc
        // Created empty and hidden above the completion text; onSetActive fills and shows it when
        // script generation was selected.
        scriptCompletionDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), "");
        Layout.AddComponent(scriptCompletionDesc, this, gbl, gbc, 1, 18, -1, -1,
                          0,           // 0 rows
                          1,           // 1 columns
                          1.0,         // wx constant
                          0.0,         // wy constant
                          new Insets(10, 10, 0, 10));
        
        scriptCompletionDesc.setVisible(false);
      }
      
      {//for the template creation desc
        // Created empty and hidden in the same way and revealed by onSetActive when template
        // creation was selected.
        templateCompletionDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), "");
        Layout.AddComponent(templateCompletionDesc, this, gbl, gbc, 1, 18, -1, -1,
                          0,           // 0 rows
                          1,           // 1 columns
                          1.0,         // wx constant
                          0.0,         // wy constant
                          new Insets(10, 10, 0, 10));
        templateCompletionDesc.setVisible(false);
      }
      
      // Example: if COMPLETION_TEXT contains {0} and the logging folder is /u01/logs, that path is
      // put in place of {0}.
      completionText = MessageFormat.format(backResBundle.getString("COMPLETION_TEXT"), (Object[])values);
      ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), completionText);
      Layout.AddComponent(desc, this, gbl, gbc, 1, 18, -1, -1,
                          0,           // 0 rows
                          1,           // 1 columns
                          1.0,         // wx constant
                          0.0,         // wy constant
                          new Insets(10, 10, 0, 10));                            
                    
      LWLabel infoLabel = new LWLabel(backResBundle.getString("COMPLETION_INFO"));
      Layout.AddComponent(infoLabel, this, gbl, gbc, 0, 18, -1, -1, 
                             0,           // 0 rows
                             1,           // 1 columns
                             1.0,         // wx constant
                             0.0,         // wy constant
                             new Insets(10, 10, 0, 0));
      

      // Each detail row adds its label with weight x 0.0 and then its value with weight x 1.0.
      JLabel gdbLabel =  new JLabel(backResBundle.getString("GDB_INFO") );
      Layout.AddComponent(gdbLabel,this,gbl,gbc,1,18,-1,-1, 
                          4,
                          1,           // 1 columns
                          0.0,         // wx constant
                          0.0,         // wy constant
                          new Insets(0, 10, 0, 0));
      JLabel gdbText = new JLabel(commAttr.getGlobalDBUniqueName());
      Layout.AddComponent(gdbText,this,gbl,gbc,0,18,-1,-1,
                        -1,
                        1,           // 1 columns
                        1.0,         // wx constant
                        0.0,         // wy constant
                        new Insets(0, 5, 0, 0));

      Layout.AddComponent(Box.createGlue(), this, gbl, gbc, 0, 18, -1, -1,
              0,           // 0 rows
              1,           // 1 columns
              1.0,         // wx constant
              0.0,         // wy constant
              new Insets(0, 0, 0, 0));

      JLabel sidLabel = null;
      JLabel sidText = null;
      // When isOPS is true, the SID prefix from the OPS attributes is shown in place of the SID.
      if(getHost().isOPS())
      {
        sidLabel =  new JLabel(backResBundle.getString("SID_PREFIX_INFO") );
        sidText = new JLabel(commAttr.getOPSAttributes().getSidPrefix());
      }
      else
      {
       sidLabel =  new JLabel(backResBundle.getString("SID_INFO") );
       sidText = new JLabel(commAttr.getSID());
      }
      Layout.AddComponent(sidLabel,this,gbl,gbc,2,18,-1,-1,
                            4,
                            1,           // 1 columns
                            0.0,         // wx constant
                            0.0,         // wy constant
                            new Insets(0, 10, 0, 0));
      Layout.AddComponent(sidText,this,gbl,gbc,2,18,-1,-1,0,
                            1,           // 1 columns
                            1.0,         // wx constant
                            0.0,         // wy constant
                            new Insets(0, 5, 0, 0));
      // Shows the server parameter file path when useSPFile is true, and otherwise the init file
      // path.
      if (getHost().getInitParamAttributes().useSPFile())
      {
        JLabel spFileLabel =  new JLabel(uiRBundle.getString("SP_FILE_NAME") );
        Layout.AddComponent(spFileLabel,this,gbl,gbc,1,18,-1,-1,
              4,
              1,           // 1 columns
              0.0,         // wx constant
              0.0,         // wy constant
              new Insets(0, 10, 0, 0));
        String initStr = getHost().getInitParamAttributes().getSPFile();
        try
        { 
          // Replaces variables in the stored path; if a variable is unknown or badly formed,
          // initStr keeps the path as stored.
          initStr = getHost().getCommonAttributes().replaceVariables(initStr);          
        }
        catch (VariableNotFoundException ex)
        {
        }        
        catch (VariableFormatException ex)
        {
        }
        JLabel initText = new JLabel(initStr);
        Layout.AddComponent(initText,this,gbl,gbc,1,18,-1,-1,0,
              1,           // 1 columns
              1.0,         // wx constant
              0.0,         // wy constant
              new Insets(0, 5, 0, 0));
      }
      else
      {
        JLabel initLabel =  new JLabel(uiRBundle.getString("INIT_FILE_NAME") );
        Layout.AddComponent(initLabel,this,gbl,gbc,2,18,-1,-1,
              4,
              1,           // 1 columns
              0.0,         // wx constant
              0.0,         // wy constant
              new Insets(0, 10, 0, 0));
        String initStr = getHost().getInitParamAttributes().getInitFile();
        try
        { 
          // Same substitution as for the server parameter file, and on failure the path is shown
          // unsubstituted.
          initStr = getHost().getCommonAttributes().replaceVariables(initStr);          
        }
        catch (VariableNotFoundException ex)
        {
        }        
        catch (VariableFormatException ex)
        {
        }
        JLabel initText = new JLabel(initStr);
        Layout.AddComponent(initText,this,gbl,gbc,1,18,-1,-1,0,
                    1,           // 1 columns
                    1.0,         // wx constant
                    0.0,         // wy constant
                    new Insets(0, 5, 0, 0));
      }
      //show the DB Express URL after database creation
      if(getHost().getCommonAttributes().isDBExpressConfigSelected() && 
                                    getHost().getCommonAttributes().getDBExpressUrl() != null &&
                                    getHost().getCommonAttributes().getDBExpressUrl().length() > 0)
      {
        // The note and the URL are added only when DB Express is selected and the URL is neither
        // null nor empty.
        desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), uiRBundle.getString("DB_EXPRESS_INFO"));
            Layout.AddComponent(desc, this, gbl, gbc, 2, 18, -1, -1,
                                4,
                                1,           // 1 columns
                                1.0,         // wx constant
                                0.0,         // wy constant
                                new Insets(0, 10, 0, 0));
            // A read-only field without a border is used instead of a label, so the URL reads as
            // text but can still be selected and copied.
            JTextField urlField = new JTextField(getHost().getCommonAttributes().getDBExpressUrl());
        urlField.setEditable(false);
        urlField.setBorder(null);
        
            Layout.AddComponent(urlField, this, gbl, gbc, 2, 18, -1, -1,
                                0,           // 0 rows
                                1,           // 1 columns
                                1.0,         // wx constant
                                0.0,         // wy constant
                                new Insets(0, 5, 0, 0));
      }
      // The button appears only when the command line asks for the password dialog. The note above
      // it appears only when lockUsers is also set.
      if (getHost().getCommandLineArguments().showPasswordDialog())
      {
        if (getHost().getCommandLineArguments().lockUsers())
        {
          // Outside EM central mode the NO_EM wording is used, and both notes get the logging
          // folder as {0}.
          if (!getHost().getCommonAttributes().isEMCentralMode())
          {
            desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                            MessageFormat.format(uiRBundle.getString("PASS_CHANGE_NOTE_NO_EM"),(Object[])values));
          }
          else
          {
            desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                            MessageFormat.format(uiRBundle.getString("PASS_CHANGE_NOTE"),(Object[])values));
          }
          Layout.AddComponent(desc, this, gbl, gbc, 2, 18, -1, -1, 0, 1, 1.0, 0.0,
                              new Insets(10, 10, 0, 10));
        }

        m_changePasswordButton = new JButton(uiRBundle.getString("CHANGE_PASS_BTN"));

        // The page handles the click itself, and actionPerformed matches on this button as the
        // source.
        m_changePasswordButton.addActionListener(this);
        Layout.AddComponent(m_changePasswordButton, this, gbl, gbc, 0, 12, -1, -1, 0, 1, 0.0, 1.0,
                            new Insets(10, 0, 10, 10));
      }
    }
    else
    {
      //label for the completion message when no database was created
      simpleCompletionDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), completionText);
      // Outside creation mode the host's completion message is shown as it is.
      Layout.AddComponent(simpleCompletionDesc, this, gbl, gbc, 1, 18, -1, -1,
                        0,           // 0 rows
                        1,           // 1 columns
                        1.0,         // wx constant
                        0.0,         // wy constant
                        new Insets(10, 10, 0, 10));
      
      // Here the URL appears only when host mode 524288 is set, DB Express is selected and the URL
      // is non-empty.
      if(getHost().isModeSet(524288) && getHost().getCommonAttributes().isDBExpressConfigSelected() && 
                                                               getHost().getCommonAttributes().getDBExpressUrl() != null &&
                                                               getHost().getCommonAttributes().getDBExpressUrl().length() > 0)
      {
          //show the DB Express URL message if DB Express was configured.
        ConstrainedMultiLineLabel urlDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), uiRBundle.getString("DB_EXPRESS_INFO"));
        Layout.AddComponent(urlDesc, this, gbl, gbc, 2, 18, -1, -1,
                            4,
                            1,           // 1 columns
                            1.0,         // wx constant
                            0.0,         // wy constant
                            new Insets(5, 10, 0, 0));
        
        //show the DB Express URL
        JTextField urlField = new JTextField(getHost().getCommonAttributes().getDBExpressUrl());
        urlField.setEditable(false);
        urlField.setBorder(null);
        // Same read-only field as in creation mode, with a top inset of 5 and no left inset.
        Layout.AddComponent(urlField, this, gbl, gbc, 2, 18, -1, -1,
                            0,           // 0 rows
                            1,           // 1 columns
                            1.0,         // wx constant
                            0.0,         // wy constant
                            new Insets(5, 0, 0, 0));
      }
            
      // No script label is made in this branch, so onSetActive never shows a script message here;
      // only the template label is prepared.
      templateCompletionDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), "");
      Layout.AddComponent(templateCompletionDesc, this, gbl, gbc, 1, 18, -1, -1,
                        0,           // 0 rows
                        1,           // 1 columns
                        1.0,         // wx constant
                        0.0,         // wy constant
                        new Insets(10, 10, 0, 10));
      // Glue added last, with weight y 1.0.
      Layout.AddComponent(Box.createGlue(), this, gbl, gbc, 1, 18, -1, -1,
              0,           // 0 rows
              1,           // 1 columns
              1.0,         // wx constant
              1.0,         // wy constant
              new Insets(10, 10, 0, 10));
      
      templateCompletionDesc.setVisible(false);
    }
  }

  /**
   * Nothing to initialize for this page.
   */
  public void initializePage()
  {
  }

  /**
   * No active help for this page.
   */
  public void addActiveHelp()
  {
  }

  /**
   * No inline validator for this page.
   *
   */
  public void registerInlineValidator()
  {
  }

  /**
   * No page-level validation is needed.
   * @param flowContext
   */
  public void doValidate(FlowContext flowContext)
  {
  }

  /**
   * Shows the script generation or template creation message when that
   * option was selected.
   */
  @Override
  public void onSetActive()
  {
    // The flag is unboxed from the flow context, so the attribute has to hold a Boolean before the
    // page becomes active. The script message is skipped outside creation mode because
    // scriptCompletionDesc is null there.
    if(scriptCompletionDesc != null && (boolean) getFlowContext().getAttribute("scriptgeneration.selected")) {
      String completionText = MessageFormat.format(backResBundle.getString("SCRIPT_GEN_COMPLETE"), getHost().getScriptsDestination());
      // The extra label is skipped when the plain completion label already shows the same text, so
      // the message does not appear twice. In creation mode simpleCompletionDesc is null, so the
      // label is always shown.
      if(simpleCompletionDesc == null || !completionText.equals(simpleCompletionDesc.getText())) {
        scriptCompletionDesc.setVisible(true);
        scriptCompletionDesc.setText(completionText);
      }
    }
    
    if(templateCompletionDesc != null && (boolean) getFlowContext().getAttribute("templategeneration.selected")) {
      // Example: with template name MyTemplate, the pattern gets MyTemplate as {0}. The label
      // shows unless the plain message already equals that text.
      String completionText = MessageFormat.format(backResBundle.getString("TEMPLATE_CREATION_COMPLETE"), getHost().getTemplateName());
      if(simpleCompletionDesc == null || !completionText.equals(simpleCompletionDesc.getText())) {
        templateCompletionDesc.setVisible(true);
        templateCompletionDesc.setText(completionText);
      }
    }
    
  }
  /**
   * Logical interface method, not needed in this scenario
   * @param flowContext
   */
  public void processInput(FlowContext flowContext)
  {
  }

  /**
   * Starts the password change dialog on the event dispatch thread when the
   * change password button is pressed.
   *
   * @param     event      the action event.
   */
  public void actionPerformed(ActionEvent event)
  {
    // Only the password button leads to the dialog.
    if (event.getSource() == m_changePasswordButton)
    {
      run();
    }
  }

  /**
   * Shows the password change dialog and re-enables the button afterwards.
   *
   */
  public void run()
  {
    // The button stays disabled and the cursor shows wait until the finally block restores both,
    // even when the dialog fails.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    m_changePasswordButton.setEnabled(false);

    try
    {
      // The last argument is true unless the command line asked for progress only. The frame comes
      // from casting the host to UIHost, so the host has to be a UIHost.
      PasswordChangeDialog dlg = new PasswordChangeDialog(getHost(), ((UIHost) getHost()).getTopLevelFrame(),
                                                          !getHost().getCommandLineArguments().isProgressOnly());
      dlg.setVisible(true);
      // The dialog is disposed once setVisible returns, and then the page is laid out and
      // repainted again.
      dlg.dispose();
      invalidate();
      repaint();
    }
    catch (SQLFatalErrorException e)
    {
      // Both failures are reported through the host's message handler with the exception's
      // message, and the page stays usable.
      getHost().getMessageHandler().showMessage(e.getMessage());
    }
    catch (InterruptedException e)
    {
      getHost().getMessageHandler().showMessage(e.getMessage());
    }
    finally
    {
      m_changePasswordButton.setEnabled(true);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }
}
