/*
 * Runs database and cluster validation checks on a background thread while a progress bar is
 * shown, then lists the results in a grouped table that can be filtered, with a detail pane and a
 * pop-up details dialog. check() fills validationRSLst with section-title strings and
 * ValidationResultSet entries, and fills validationLst in parallel with the task group behind each
 * result. initializeValidationControlLst turns each entry into a ValidationControl at the same
 * index and rolls each result's status up into its section title. updateValidationPane marks
 * controls hidden from the filter and each section's expand state, and getValidationResults turns
 * the visible ones into table rows. Clicks and the space key map a row back to its control by
 * text. On a forward move, processInput stops the flow when a warning or failure exists and the
 * ignore box is unchecked.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import oracle.bali.ewt.border.TitledPane;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.CardStack;
import oracle.install.commons.swing.CardStackRegistry;
import oracle.install.commons.swing.HtmlPane;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.ClusterValidationGroup;
import oracle.sysman.assistants.common.validationfwk.FixupDetail;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.dbca.backend.DBCAValidator;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;

/**
 * Registered with the flow framework under the id validationPage. The page returns itself as its
 * view, listens to the filter and action combos as an ItemListener, and listens to the check-again
 * button as an ActionListener.
 */
@ViewDef(id="validationPage")
public class ValidationPage extends  DBCAWizardPanel  implements View, ItemListener, ActionListener
{
  private TitledPane validationAreaTitlePane;
  private JLabel lblValidationDetailTitle;
  private JLabel lblValidationTitle;
  private JLabel lblShow;
  private JLabel lblSetAction;

  private MultilineLabel mlValidationDesc;

  /**
   * Starts as a plain editor pane. getValidationDetailPane replaces it with an HtmlPane the first
   * time the detail pane is built, and onNext, onPrevious and the check flow clear its text.
   */
  private JEditorPane edP = new JEditorPane();

  private JButton btnChkAgain;

  /**
   * Type tags for ValidationControl. TITLE marks a section header row that can expand or collapse;
   * VALIDATION marks a single check result row under the most recent title.
   */
  public static final String TYPE_TITLE = "TITLE";
  public static final String TYPE_VALIDATION = "VALIDATION";
  public static final String STATUS_SUCCESS = "Success";
  public static final String STATUS_WARNING = "Warning";
  public static final String STATUS_FAILURE = "Failure";
  public static final String STATUS_ALERT = "Alert";

  /**
   * Action command set on the check-again button so that actionPerformed can tell its events
   * apart.
   */
  private static final String cmdChkAgain = "checkAgain";

  private JProgressBar m_progressBar;
  /**
   * When checked, processInput lets the user move forward despite warnings or failures, and may
   * mark server pool creation as forced.
   */
  private JCheckBox ignoreWarningCheckBox;
  private JTable validationTable;
  private JScrollPane validationScrollpane;
  private JScrollPane detailScrollP;


  // true -- at least one validation ended in a warning or a failure
  // false -- no warning or failure at all
  private boolean isAtLeastOneWarning;

  private JPanel paneValidationDetailLoc;
  private JPanel paneValidation;
  /**
   * Shared card stack looked up by name in onSetActive or doOnEvent; the detail pane is added to
   * it as the card validationPane.detail.
   */
  private CardStack cardStack;
  /**
   * Created lazily by getDetailsDialog and then reused. Close and check-again only hide it.
   */
  private DetailsDialog detailsDialog;

  private JComboBox cbxShow;

  /**
   * Holds one ValidationControl per entry of validationRSLst, at the same index. It is rebuilt
   * from scratch each time the table is created, and row lookups reach controls through these
   * indexes.
   */
  private ArrayList validationControlLst;

  /**
   * Index into validationControlLst of the row whose text is in the detail pane, or -1 when no row
   * is shown. showDetails uses it to fill the dialog.
   */
  private int validationDetailIndex = -1;

  /**
   * Label of the filter chosen in cbxShow. updateValidationPane compares it against the bundle's
   * SHOW_TYPE values, and onCreateTable resets it to the show-all label.
   */
  private String showType;

  /**
   * Range model from 0 to 100 for the progress bar. onCreateProgress creates it, and the validator
   * runs then drive it through m_progressBar.
   */
  DefaultBoundedRangeModel m_model = null;
  JLabel m_progressBarText = null;

  /**
   * Mixed list filled by check(): a String section title followed by that section's
   * ValidationResultSet entries. validationLst is kept the same length and holds null for titles
   * and the ValidationTask or ValidationTaskGroup for results, so one index means the same entry
   * in both lists.
   */
  private ArrayList validationRSLst = new ArrayList();
  private ArrayList validationLst = new ArrayList();

  /**
   * Validation configuration taken from the host in check(). Its node list and parameters are set
   * there before any validator runs.
   */
  ConfigContext context = null;
  FlowContext flowContext = null;
  /**
   * Four-space indent put in front of the text of each validation row in the table. PopupListener
   * strips the same length back off to match a clicked row against its control's description.
   */
  private static final String DESC_HEAD = "    ";

  /**
   * m_wizardbundle supplies the status words compared in updateValidationControl. m_uiRbundle
   * supplies every other label, and the status words the rest of the page compares against.
   */
  ResourceBundle m_wizardbundle = ResourceBundle.getBundle(
          "oracle.sysman.assistants.dbca.wizard.resource.WizardTrainResourceBundle");
  ResourceBundle m_commonbundle = ResourceBundle.getBundle(
          "oracle.sysman.assistants.common.resource.ValidationResourceBundle");
  ResourceBundle m_uiRbundle = UIResource.getUIResource().getResource();


  public void initializePage()
  {
    // no groups needs to be initialized
  }

  /**
   * Replaces the page content with a titled progress bar and a text label under it. check() calls
   * it after removeAll() so the validators have a bar and a label to update while they run. The
   * validate and repaint calls at the end make the new layout show at once.
   */
  public void onCreateProgress()
  {
    this.setLayout(new GridBagLayout());
    TitledPane pane = new TitledPane();

    JPanel progressPanel = new JPanel();
    progressPanel.setLayout(new GridBagLayout());

    // Value 0, extent 0, range from 0 to 100.
    m_model = new DefaultBoundedRangeModel(0,
            0, 0, 100);

    m_progressBar = new JProgressBar(m_model);
    m_progressBar.setStringPainted(true);
    m_progressBarText = new JLabel();

    LayoutUtils.addComponent(m_progressBar,
            progressPanel, 0, 0, 1, 1,
            1, GridBagConstraints.NORTHWEST,
            0.0, 0.0);
    LayoutUtils.addComponent(m_progressBarText,
            progressPanel, 0, 1, 1, 1,
            1, GridBagConstraints.NORTHWEST,
            0.0, 0.0);
    LayoutUtils.addComponent(Box.createGlue(), progressPanel, 0, 1,
            1, 1, 1,
            GridBagConstraints.NORTHWEST, 1.0, 1.0);

    pane.setTitle(new JLabel(m_uiRbundle.getString("PREREQ_CHECK")));

    pane.setContent(progressPanel);

    LayoutUtils.addComponent(pane, this, 0, 0,
            1, 1, 1,
           GridBagConstraints.NORTHWEST,
            0.0, 0.0);

    LayoutUtils.addComponent(Box.createGlue(), this, 0, 1, 1, 1, 1,
           GridBagConstraints.NORTHWEST, 1.0, 1.0);

    this.validate();
    this.repaint();
  }

  public void onCreate()
  {
    // nothing to do
  }

  /**
   * Builds the results view from validationRSLst once check() has filled it. The controls come
   * first because the table rows are made from them, then the filter panel, which creates
   * validationTable, then the mouse and key listeners, and last the first table model through
   * updateValidationPane. cardStack must already be set by onSetActive or doOnEvent, because this
   * method shows the detail card.
   */
  public void onCreateTable()
  {
    // Each rebuild starts from the show-all filter.
    showType = m_uiRbundle.getString("SHOW_TYPE_ALL");
    initializeValidationControlLst(validationRSLst);

    this.setLayout(new GridBagLayout());

    btnChkAgain = new JButton(m_uiRbundle.getString("LABEL_CHECK_AGAIN"));
    btnChkAgain.addActionListener(this);
    btnChkAgain.setActionCommand(cmdChkAgain);

    lblValidationTitle = new JLabel(m_uiRbundle.getString("LABEL_VALIDATION_RESULT"));
    paneValidation = getValidationPanel();

    validationAreaTitlePane = new TitledPane();
    validationAreaTitlePane.setLayout(new GridBagLayout());
    validationAreaTitlePane.setTitle(lblValidationTitle);
    validationAreaTitlePane.setContent(paneValidation);

    // Returns the cached pane when it exists, so the HtmlPane and its hyperlink listener are
    // created only once.
    paneValidationDetailLoc = getValidationDetailPane();
    cardStack.showCard("validationPane.detail");

    LayoutUtils.addComponent(btnChkAgain, this, 0, 0, 2, 1, 0,
                    GridBagConstraints.NORTHEAST, 0.0, 0.0);
    LayoutUtils.addComponent(validationAreaTitlePane, this, 0, 1,
        2, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 4.0);

    // One PopupListener serves both mouse presses and the space key, so both paths select rows the
    // same way.
    MouseListener popupListener = new PopupListener();
    validationTable.addMouseListener(popupListener);
    validationTable.addKeyListener((KeyListener) popupListener);

    updateValidationPane();
    this.validate();
    this.repaint();
  }

  /**
   * Initializes the Validation Control ArrayList -- validationControlLst
   */
  private void initializeValidationControlLst(ArrayList validationRSLst)
  {
    // Walks the list in order. Each String starts a new section, and its title control becomes
    // requestVc; each ValidationResultSet after it becomes a hidden VALIDATION control tied to
    // that title. The title's status is raised as children are seen, ranked success, alert,
    // warning, failure, and any warning or failure sets isAtLeastOneWarning. Example: children
    // success, alert, warning take the title from success to alert to warning. A result set must
    // come after a title for requestVc to be set.
    validationControlLst = new ArrayList();

    JComboBox cbx = null;
    ValidationControl requestVc = null;
    for (int i = 0; i < validationRSLst.size(); i++)
    {
      Object obj = validationRSLst.get(i);

      ValidationControl vc = new ValidationControl();
     
      if (obj instanceof ValidationResultSet)
      {
    	  ValidationResultSet rsTmp = (ValidationResultSet)obj;
    	  // Initialize validation control & its subclasses
    	  vc.setType(TYPE_VALIDATION);
    	  // Result rows start hidden; updateValidationPane later decides whether each one is
    	  // visible from the filter and the title's expand state.
    	  vc.setHide(true);

    	  // Message
    	  ArrayList ls = rsTmp.getValidationMsgs();
    	  // msg holds the short text shown in the detail pane, one indented line per message.
    	  // msgDetail adds labelled Detail, Cause, Action, Expected and Actual lines for the
    	  // details dialog. Example: message M1 with cause C, then M2, gives msgDetail the lines
    	  // M1 and Cause: C, an extra blank line, then M2.
    	  StringBuffer msg = new StringBuffer();
    	  // Detail message
    	  StringBuffer msgDetail = new StringBuffer();
    	  
    	  if ((ls != null) && (ls.size() != 0))
    	  {
    		  Iterator it = ls.iterator();
    		  boolean first = true;
    		  while (it.hasNext())
    		  {
    			  // The blank line goes before every message except the first, so separators
    			  // appear only between messages.
    			  if (first)
    			  {
    				  first = false;
    			  }
    			  else
    			  {
    				  // Add an empty line between each error
    				  msgDetail.append("<br>");
    			  }

    			  ValidationMessage vm = (ValidationMessage)it.next();
    			  msg.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() +"<br>");
    			  msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() +"<br>");

    			  if (vm.getDetail() != null)
    			  {
    				  msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Detail: " + vm.getDetail() + "<br>");
    			  }
    			  
    			  if (vm.getCause() != null)
    			  {
    				  msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Cause: " + vm.getCause() + "<br>");
    			  }
    			  
    			  if (vm.getAction() != null)
    			  {
    				  msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Action: " + vm.getAction() + "<br>");
    			  }

    			  if (vm.getExpectedValue() != null)
    			  {
    				  msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Expected: " + vm.getExpectedValue() + "<br>");
    			  }
    			  
    			  if (vm.getActualValue() != null)
    			  {
    				  msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Actual: " + vm.getActualValue() + "<br>");
    			  }
    		  }
    	  }

    	  // Set validation message
    	  vc.setValidationMessage(msg.toString());
    	  vc.setValidationMessageDetail(msgDetail.toString());

    	  // Description & Title
    	  String description = "";
    	  // Falls back to the short message text when the result set has no description, so a
    	  // result that has messages still gets a row label.
    	  if (rsTmp.getValidationDescription() != null)
    	  {
    		  description = rsTmp.getValidationDescription();
    	  }
    	  else
    	  {
    		  description = msg.toString();
    	  }
    	  
    	  vc.setDescription(description);

    	  // Status
    	  String status = "";
    	  // Maps backend status codes to bundle labels, with FAILED_FATAL and FAILED_ERROR both
    	  // becoming failure. Any other code leaves status as the empty string. That matches none
    	  // of the checks below, so such a row gets an action combo with no Ignore choice and
    	  // leaves its title unchanged.
    	  if (rsTmp.getStatus().equals("SUCCESS"))
    	  {
    		  status = m_uiRbundle.getString("STATUS_SUCCESS");
    	  }
    	  else
    		  if (rsTmp.getStatus().equals("ALERT"))
    		  {
    			  status = m_uiRbundle.getString("STATUS_ALERT");
    		  }
    		  else
    			  if (rsTmp.getStatus().equals("FAILED_WARNING"))
    			  {
    				  status = m_uiRbundle.getString("STATUS_WARNING");              
    			  }
    			  else if (rsTmp.getStatus().equals("FAILED_FATAL"))
    			  {
    				  status = m_uiRbundle.getString("STATUS_FAILURE");  
    			  }
                  else if (rsTmp.getStatus().equals("FAILED_ERROR"))
    			  {
    				  status = m_uiRbundle.getString("STATUS_FAILURE");  
    			  }
    	  
    	  // The title's status is read once, before the raises below, so each comparison sees the
    	  // title as it stood before this row.
    	  String requestStatus = requestVc.getStatus(); 
    	  if (status.equals(m_uiRbundle.getString("STATUS_ALERT")) &&
    			  requestStatus.equals(m_uiRbundle.getString("STATUS_SUCCESS")))
    	  { 
    		  requestVc.setStatus(m_uiRbundle.getString("STATUS_ALERT"));
    	  }
    	  // A warning raises the title only from success or alert, so it never lowers a failure.
    	  if (status.equals(m_uiRbundle.getString("STATUS_WARNING"))&&
    			  (requestStatus.equals(m_uiRbundle.getString("STATUS_SUCCESS")) ||
               requestStatus.equals(m_uiRbundle.getString("STATUS_ALERT"))))
    	  {       
    		  isAtLeastOneWarning = true;
    		  requestVc.setStatus(m_uiRbundle.getString("STATUS_WARNING"));

    	  }
        
    	  // A failure overrides whatever the title had.
    	  if(status.equals(m_uiRbundle.getString("STATUS_FAILURE")))
       	  {
       		  requestVc.setStatus(m_uiRbundle.getString("STATUS_FAILURE"));
       		  isAtLeastOneWarning = true;
       	  }
    	  vc.setStatus(status);

    	  // Set Fixable
    	  vc.setFixable("");
    	  // Set Action combo box
    	  cbx = null;
    	  // Success and alert rows get no action combo. Warning rows get one with an Ignore
    	  // choice, and failure rows get an empty editable one.
    	  if ((status.equals(m_uiRbundle.getString("STATUS_SUCCESS")) != true) &&
    			  (status.equals(m_uiRbundle.getString("STATUS_ALERT")) != true))
    	  {
    		  cbx = new JComboBox();
    		  if (status.equals(m_uiRbundle.getString("STATUS_WARNING")) == true)
    		  {
    			  cbx.addItem(m_uiRbundle.getString("ACTION_IGNORE"));
    			  // There's at least one warning
    			  isAtLeastOneWarning = true;
    		  }

    		  // Put the following line into "if" to make it uneditable for failures
    		  cbx.setEditable(true);
    	  }

    	  vc.setAction(cbx);

    	  // Links the row to its section title so that updateValidationPane can read the title's
    	  // expand flag.
    	  vc.setRequestVc(requestVc);
    	  
    	  // Reads validationLst at the same index as validationRSLst, which relies on check()
    	  // adding to both lists together.
    	  if (validationLst.get(i) instanceof ValidationTask) {
    		  vc.setValidationTask((ValidationTask)validationLst.get(i));
    	  }
    	  else {
    		vc.setValidationTaskGroup((ValidationTaskGroup)validationLst.get(i));	  
    	  }
      }
      else
      {
        // Title rows are visible and start collapsed; hideFlag true means the section's results
        // are hidden. The title's status starts at success and is raised by the children that
        // follow.
        vc.setType(TYPE_TITLE);
        vc.setHide(false);
        vc.setDescription((String) obj);
        vc.setStatus(m_uiRbundle.getString("STATUS_SUCCESS"));  
        vc.setAction(null);
        vc.setHideFlag(true);

        requestVc = vc;   
      }

      validationControlLst.add(vc);
    }

  }

  /**
   * Updates the Validation Control at the given index from its result set
   */
  private void updateValidationControl(int i)
  {
    // Rebuilds one existing control in place from its result set, using the same message and
    // status rules as initializeValidationControlLst. It then recomputes the section title's
    // status from every control that shares that title.
    JComboBox cbx = null;
    ValidationControl requestVc = null;

    Object obj = validationRSLst.get(i);

    ValidationControl vc = (ValidationControl)validationControlLst.get(i);

    if (obj instanceof ValidationResultSet)
    {
      ValidationResultSet rsTmp = (ValidationResultSet)obj;

      // Message
      ArrayList ls = rsTmp.getValidationMsgs();
      StringBuffer msg = new StringBuffer();
      // Detail message
      StringBuffer msgDetail = new StringBuffer();

      if ((ls != null) && (ls.size() != 0))
      {
        Iterator it = ls.iterator();
        boolean first = true;
        while (it.hasNext())
        {
          if (first)
          {
            first = false;
          }
          else
          {
            // Add an empty line between each error
            msgDetail.append("<br>");
          }

          ValidationMessage vm = (ValidationMessage)it.next();
          msg.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() +"<br>");
          msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() +"<br>");

          if (vm.getDetail() != null)
          {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Detail: " + vm.getDetail() + "<br>");
          }
          if (vm.getCause() != null)
          {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Cause: " + vm.getCause() + "<br>");
          }
          if (vm.getAction() != null)
          {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Action: " + vm.getAction() + "<br>");
          }
          if (vm.getExpectedValue() != null)
          {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Expected: " + vm.getExpectedValue() + "<br>");
          }
          if (vm.getActualValue() != null)
          {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;Actual: " + vm.getActualValue() + "<br>");
          }
        }
      }
      // Each non-null fixup entry adds a line break to the short message.
      ArrayList fixs = rsTmp.getFixupDetails();          

      if (fixs != null)
      {
        Iterator it = fixs.iterator();
        while (it.hasNext())
        {
          FixupDetail fix = (FixupDetail)it.next();
          if (fix != null)
          {
            msg.append("<br>");
            String description = fix.getFixupDescription();
            String status = fix.getFixupStatus();
            String statusStr = m_uiRbundle.getString("STATUS_SUCCESS");
            if ("FAILED_ERROR".equals(status))
            {
              statusStr = m_uiRbundle.getString("STATUS_FAILURE");         
            }
            else
              if ("FAILED_WARNING".equals(status))
              {
                statusStr = m_uiRbundle.getString("STATUS_WARNING");     
              }

            String fixupOutput = fix.getFixupOutput();
            if (description != null &&
                    description.length() != 0)
            {
            }
            if (fixupOutput != null)
            {
              if (fixupOutput.length() != 0)
              {
              }
            }

          }
        }
      }

      // Set validation message
      vc.setValidationMessage(msg.toString());
      vc.setValidationMessageDetail(msgDetail.toString());

      // Description & Title
      String description = "";
      if (rsTmp.getValidationDescription() != null)
      {
        description = rsTmp.getValidationDescription();
      }
      else
      {
        description = msg.toString();
      }
      vc.setDescription(description);

      // Status
      String status = "";
      if (rsTmp.getStatus().equals("SUCCESS"))
      {
        status = m_uiRbundle.getString("STATUS_SUCCESS");
      }
      else
        if (rsTmp.getStatus().equals("ALERT"))
        {
          status = m_uiRbundle.getString("STATUS_ALERT");
        }
        else
          if (rsTmp.getStatus().equals("FAILED_WARNING"))
          {
            status = m_uiRbundle.getString("STATUS_WARNING");              
          }
          else
            if (rsTmp.getStatus().equals("FAILED_FATAL") ||
                rsTmp.getStatus().equals("FAILED_ERROR"))
            {
              status = m_uiRbundle.getString("STATUS_FAILURE");         
            }

      vc.setStatus(status);

      requestVc = vc.getRequestVc();

 
      // Scans all controls that share this title and keeps the worst status. A failure ends the
      // scan, a warning sets the result and moves on, and an alert sets it only while the title
      // itself is not currently marked warning. Example: siblings success, warning, failure give
      // failure; siblings success and alert give alert.
      Iterator itr = validationControlLst.iterator();
     String stat = m_wizardbundle.getString("Success");
      while (itr.hasNext())
      {
        ValidationControl tmp = 
          (ValidationControl)itr.next();
        if (tmp.getRequestVc() != requestVc)
          continue;
            
        if(tmp.getStatus().equals(m_wizardbundle.getString("Failure")))
          {
            stat = m_wizardbundle.getString("Failure");
            break;
          } 
        if(tmp.getStatus().equals(m_wizardbundle.getString("Warning")))
          {
            stat = m_wizardbundle.getString("Warning");
            continue;
          } 
     
      if(tmp.getStatus().equals(m_wizardbundle.getString("Alert")) 
         && !requestVc.getStatus().equals(m_wizardbundle.getString("Warning")))
          {
            stat = m_wizardbundle.getString("Alert");
          } 
    }
    requestVc.setStatus(stat);
      // Set Fixable
    vc.setFixable("");

      // Set Action combo box
    cbx = null;
    if ((status.equals(m_uiRbundle.getString("STATUS_SUCCESS")) != true) &&
        (status.equals(m_uiRbundle.getString("STATUS_ALERT")) != true))
      {
        cbx = new JComboBox();
        if (status.equals(m_uiRbundle.getString("STATUS_WARNING")) == true)
          {
            cbx.addItem(m_uiRbundle.getString("ACTION_IGNORE"));
          }

        // Put the following line into "if" to make it uneditable for failures
        cbx.setEditable(true);
      }

    vc.setAction(cbx);
   
  }

    

  }


  /**
   * Builds the filter bar and results table once and returns the cached panel on later calls. The
   * three filter items must match the SHOW_TYPE labels that updateValidationPane compares showType
   * with.
   */
  public JPanel getValidationPanel()
  {
    if (paneValidation != null)
    { return paneValidation; }

    paneValidation = new JPanel();

    paneValidation.setLayout(new GridBagLayout());

    lblShow = new JLabel(m_uiRbundle.getString("LABEL_SHOW"));

    cbxShow = new JComboBox();
    lblShow.setLabelFor(cbxShow);
    // The listener is attached before the items are added. Adding the first item selects it and
    // fires an event, which itemStateChanged ignores because validationTable does not exist yet.
    cbxShow.addItemListener(this);
    cbxShow.addItem(m_uiRbundle.getString("SHOW_TYPE_ALL"));
    cbxShow.addItem(m_uiRbundle.getString("SHOW_TYPE_WARNING_AND_FAILURE"));
    cbxShow.addItem(m_uiRbundle.getString("SHOW_TYPE_FAILURE_ONLY"));

    String ignoreCheckBoxStr = m_uiRbundle.getString("IGNORE_ALL");
    
    ignoreWarningCheckBox = new javax.swing.JCheckBox(ignoreCheckBoxStr);
    // tableChanged is overridden to repaint after every model change, so each model swap in
    // updateValidationPane redraws the table.
    validationTable = new JTable()
      {
        public void tableChanged(TableModelEvent e)
        {
          super.tableChanged(e);
          repaint();
        }
      };
    validationScrollpane = new JScrollPane(validationTable);
    LayoutUtils.addComponent(ignoreWarningCheckBox,
        paneValidation, 0, 0, 1, 1, 0,
        GridBagConstraints.NORTHEAST, 0.0, 0.0);
    LayoutUtils.addComponent(lblShow, paneValidation, 1, 0,
        1, 1, 0, GridBagConstraints.NORTHEAST, 1.0, 0.0);
    LayoutUtils.addComponent(cbxShow, paneValidation, 2, 0, 1,
        1, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0);
    // The table spans five grid columns in row 1, below the check box, the label and the filter
    // combo.
    LayoutUtils.addComponent(validationScrollpane,
        paneValidation, 0, 1, 5, 1, 1,
        GridBagConstraints.NORTHWEST, 2.0, 2.0);

    return paneValidation;
  }


  /**
   * Builds the detail pane once: an HtmlPane inside a scroll pane, stored in edP so that
   * updateValidationDetailPane can write into it. Activating any link in it opens the details
   * dialog; the only link the page writes is the more-details one.
   */
  public JPanel getValidationDetailPane()
  {
    if (paneValidationDetailLoc != null)
    { return paneValidationDetailLoc; }

    paneValidationDetailLoc = new JPanel();
    paneValidationDetailLoc.setLayout(new GridBagLayout());

    edP = new HtmlPane();
    edP.setEditable(false);
    edP.setText("");

    JScrollPane scrollPane = new JScrollPane(edP);

    edP.setCaretPosition(0);


    edP.addHyperlinkListener(new HyperlinkListener() 
        {
          public void hyperlinkUpdate(HyperlinkEvent e) 
          {
            HyperlinkEvent.EventType eventType = e.getEventType();
            // Only ACTIVATED events count; ENTERED and EXITED hover events are ignored.
            if (eventType == HyperlinkEvent.EventType.ACTIVATED) {
              if (e.getSource() != null )
              {
                Trace.out("clicking on more details");
                showDetails(true);
                
              }
            }
          }
        } );

    LayoutUtils.addComponent(scrollPane, paneValidationDetailLoc,
        0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0);

    return paneValidationDetailLoc;
  }

  /**
   * Creates the dialog the first time it is needed, owned by the window that holds the detail
   * pane, and returns that same instance on later calls.
   */
  public DetailsDialog getDetailsDialog()
  {
    if (detailsDialog == null && edP != null) {
        createDetailsDialog(edP);
    }
    return detailsDialog;
  }
  
  /**
   * @param component
   */
  private void createDetailsDialog(Component component) {
      // The dialog needs a Frame or a Dialog as owner, so the window holding the component is
      // checked for each type.
      if (detailsDialog == null) {
          Window window = SwingUtilities.windowForComponent(component);
          
          if (window instanceof Frame) {
              detailsDialog = new DetailsDialog((Frame) window);
          } else if (window instanceof Dialog) {
              detailsDialog = new DetailsDialog((Dialog) window);
          } else {
              detailsDialog = new DetailsDialog((Frame) null);
          }
          detailsDialog.setTitle(m_uiRbundle.getString("LABEL_VALIDATION_DETAIL"));
      }
  }

  /**
   * Queued on the event thread so that callers on any thread can use it. With popupDialog true the
   * dialog is shown first. In either case its text is refreshed only while it is visible, so calls
   * with false keep an open dialog in step with the selected row without opening it. When
   * validationDetailIndex is -1 the dialog is emptied.
   */
  protected void showDetails(final boolean popupDialog) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
          
            
            
            detailsDialog = getDetailsDialog();
            if (popupDialog)
            {
                detailsDialog.setVisible(true);
            }
    
            if ( detailsDialog.isVisible() ) {
                
                String message = "";
                if (validationDetailIndex != -1)
                {
                    ValidationControl vc =     (ValidationControl)validationControlLst.get(validationDetailIndex);
                    message = vc.getDescription() + "<br><br>" + vc.getValidationMessageDetail();
                }
                detailsDialog.setDetails(message);
            }
          
        }
      });
  }

  /**
   * Read-only HTML viewer for the full text of one result. Its Close button only hides the window,
   * so later showDetails calls reuse the same instance.
   */
  class DetailsDialog extends MnemonicDialog {
      private HtmlPane txaMessage;

      
      private DetailsDialog(Frame parent) {
          super(parent);
          init(parent);
      }
      
      private DetailsDialog(Dialog parent) {
          super(parent);
          init(parent);
      }
      
      /**
       * @param parent
       */
      private void init(Window parent) {
          // The size is set before this.getSize is read, so the centring uses 400 by 300. Example:
          // a parent at (100, 50) sized 800 by 600 puts the dialog at (100 + 400 - 200, 50 + 300 -
          // 150) = (300, 200).
          txaMessage = new HtmlPane();
          txaMessage.setEditable(false);
          txaMessage.setOpaque(false);
          
          setSize(new Dimension(400, 300));
          Point location = parent.getLocation();
          Dimension parentSize = parent.getSize();
          Dimension size = this.getSize();
          location.x = location.x + (parentSize.width/2) - (size.width/2);
          location.y = location.y + (parentSize.height/2) - (size.height/2);
          this.setLocation(location);
          // Kept above other windows so it stays in view while the user clicks rows in the page
          // beneath.
          setAlwaysOnTop(true);
          setLayout(new BorderLayout());
          
          add(new JScrollPane(txaMessage));
          JButton btnClose = new JButton();
          btnClose.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e)
              {
                  doClose();
              }
          });
          btnClose.setText("Close");
          JPanel space = new JPanel();
          space.setLayout(new BorderLayout());
          space.add(btnClose, BorderLayout.EAST);
          this.add(space, BorderLayout.PAGE_END);
      }
      
      /**
       * @param message
       */
      public void setDetails(String message) {
          // Moves the caret to position 0 so a long message opens scrolled to the top.
          txaMessage.setText(message);
          txaMessage.setCaretPosition(0);
      }
      
      private void doClose() {
          this.setVisible(false);
      }
      
  }
  
  

  /**
   * Turns the visible controls into three-column rows. Each row has an arrow label for titles
   * (right when collapsed, down when expanded) or an empty label for results, then the text, then
   * a status icon label; result text is indented with DESC_HEAD. Rows go into a full-size array,
   * and the first index rows are copied out. Example: 6 controls with 2 hidden fill rows 0 to 3
   * and return a 4-row array.
   */
  private Object[][] getValidationResults()
  {
    Iterator it = validationControlLst.iterator();

    Object rowData[][] = new Object[validationControlLst.size()][3];
    int index = 0;

    while (it.hasNext())
    {
      ValidationControl vc = (ValidationControl)it.next();

      String type = vc.getType();

      if (type.equals(TYPE_TITLE) == true)
      {
        ImageIcon img;

        // Hide the validation detail accordingly
        if (vc.getHide() != true)
        {
          boolean hideFlag = vc.getHideFlag();
          if (hideFlag)
          {
            JLabel img1 = new JLabel(new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/blueRightArrow.gif")));
            rowData[index][0] = img1;
          } else {
            JLabel img1 = new JLabel(new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/down.gif")));
            rowData[index][0] = img1;
          }

          rowData[index][1] = vc.getDescription();

          // The third column: the status image
          img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/checkmark.gif"));
          // The checkmark is the default, used for success and any unmatched status; failure,
          // warning and alert each replace it with their own icon.
          if (vc.getStatus().equals(m_uiRbundle.getString("STATUS_FAILURE")))
          {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/checkskip.gif"));
          }
          else if (vc.getStatus().equals(m_uiRbundle.getString("STATUS_WARNING"))) {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/warning.png"));
          }
          else if (vc.getStatus().equals(m_uiRbundle.getString("STATUS_ALERT"))) {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/info.gif"));
          }

          JLabel statusImage = new JLabel(img);
          rowData[index][2] = statusImage;
          index++;
        }

      }
      else
      {
        if (vc.getHide() != true)
        {
          rowData[index][0] = new JLabel();
          rowData[index][1] = DESC_HEAD + vc.getDescription();

          // The third column: the status image
          ImageIcon img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/checkmark.gif"));
          if (vc.getStatus().equals(m_uiRbundle.getString("STATUS_FAILURE")))
          {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/checkskip.gif"));
          }
          else if (vc.getStatus().equals(m_uiRbundle.getString("STATUS_WARNING"))) {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/warning.png"));
          }
          else if (vc.getStatus().equals(m_uiRbundle.getString("STATUS_ALERT"))) {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/info.gif"));
          }

          JLabel statusImage = new JLabel(img);
          rowData[index][2] = statusImage;
          index++;
        }
      }
     
          
    }
    // arraycopy copies the row references, dropping the unused null rows at the end.
    Object visibleData[][] = new Object[index][];
    System.arraycopy(rowData, 0, visibleData, 0, index);
    return visibleData;
  }


  /**
   * Sets each control's hide flag from the filter and its section's expand state, then replaces
   * the table model with fresh rows. A result row under a collapsed title is always hidden.
   * Otherwise success and alert show only under show-all, warning shows unless the filter is
   * failure-only, and failure always shows. Title rows are filtered by their own status the same
   * way, so under failure-only a title with no failing child is hidden.
   */
  public void updateValidationPane()
  {
    Iterator it = validationControlLst.iterator();
    while (it.hasNext())
    {
      ValidationControl vc = (ValidationControl)it.next();
      String status = vc.getStatus();
      boolean hideFlag = false;
      if (vc.getType().equals(TYPE_VALIDATION) == true)
      {
        ValidationControl requestVc = vc.getRequestVc();
        hideFlag = requestVc.getHideFlag();
      }
      if (hideFlag != true)
      {
        // Example: with showType set to warnings-and-failures, a success row fails the first
        // clause, a warning row passes the second and a failure row passes the third.
        if (((status.equals(m_uiRbundle.getString("STATUS_SUCCESS"))) ||
               (status.equals(m_uiRbundle.getString("STATUS_ALERT")) == true)) &&
            ((showType.equals(m_uiRbundle.getString("SHOW_TYPE_ALL")) == true))
            ||
            ((status.equals(m_uiRbundle.getString("STATUS_WARNING")) == true) &&
            ((showType.equals(m_uiRbundle.getString("SHOW_TYPE_FAILURE_ONLY")) != true)))
            ||
            (status.equals(m_uiRbundle.getString("STATUS_FAILURE")) == true))
        {
          vc.setHide(false);
        }
        else
        {
          vc.setHide(true);
        }
      }
      else
      {
        vc.setHide(true);
      }
    }

    Object rowData[][] = getValidationResults();

    String[] columnNames = { "", m_uiRbundle.getString("LABEL_VALIDATION"),
                   m_uiRbundle.getString("LABEL_STATUS") };

    // setModel rebuilds the table's columns from the new model, so the widths and renderers below
    // are set again on every call.
    validationTable.setModel(new ValidationTableModel(rowData, columnNames));

    validationTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

    validationTable.getColumnModel().setColumnMargin(2);

    validationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // Columns cannot be reordered
    validationTable.getTableHeader().setReorderingAllowed(false);

    // getColumn looks columns up by header value. The empty header names the arrow column, and the
    // bundle labels name the other two.
    validationTable.getColumn(m_uiRbundle.getString("LABEL_VALIDATION")).setMinWidth(250);
    // Column 0 -- expand/collapse arrow
    validationTable.getColumn("").setMaxWidth(20);
    validationTable.getColumn("").setCellRenderer(new LabelRenderer());
    // Status column
    validationTable.getColumn(m_uiRbundle.getString("LABEL_STATUS")).setMaxWidth(70);
    validationTable.getColumn(m_uiRbundle.getString("LABEL_STATUS")).setCellRenderer(new LabelRenderer());

    validationTable.setRowSelectionAllowed(true);
    validationTable.setColumnSelectionAllowed(false);
  }

  /**
   * Draws a cell by returning the JLabel stored in it, so the labels built in getValidationResults
   * are painted directly; a null cell gives no component.
   */
  class LabelRenderer implements TableCellRenderer
  {

    public LabelRenderer()
    {
      super();
    }

    public Component getTableCellRendererComponent(
      JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int column)
    {
      if (value == null)
      { return null; }

      JLabel c = (JLabel)value;

      if (isSelected)
      {
        int colCount = table.getColumnCount();

        for (int i = 0; i < colCount; ++i)
        {
        }
      }

      return c;
    }

  }
  ;

  public void doValidate(FlowContext flowContext)
  {

  }

  public void registerInlineValidator()
  {

  }

  public void addActiveHelp()
  {

  }
  /**
   * Shows a row's description and short message in the detail pane and records the row in
   * validationDetailIndex. A more-details link is added when the result set has fixups, or when
   * any message has non-empty detail, cause, action, expected or actual text. rowNo indexes
   * validationControlLst, and its validationRSLst entry is cast to a result set, so it must be a
   * result row and not a title.
   */
  private void updateValidationDetailPane(int rowNo)
  {
    if (rowNo == -1)
      {
        return;
      }
   
    ValidationControl vc =  (ValidationControl)validationControlLst.get(rowNo);
   ValidationResultSet rs = (ValidationResultSet)validationRSLst.get(rowNo);
    if (vc.getHide())
    {
      edP.setText("");
      validationDetailIndex = -1;
      // A hidden row clears the pane and the index, and an open details dialog is emptied to
      // match.
      showDetails(false);
      return;
    }

      String html = vc.getDescription();
      boolean hasDetail = false;
      ArrayList fds = rs.getFixupDetails();
      if(fds !=null && fds.size() > 0)
        {
          hasDetail = true;
        }
      else
        {
       
          ArrayList vms = rs.getValidationMsgs();
          for (Iterator it = vms.iterator(); it.hasNext();)
            {
              ValidationMessage vm = (ValidationMessage)it.next();
                
              if (((vm.getDetail() != null) && (vm.getDetail().length() > 0)) ||
                  ((vm.getCause() != null) && (vm.getCause().length() > 0)) ||
                  ((vm.getAction() != null) && (vm.getAction().length() > 0)) ||    
                  ((vm.getExpectedValue() != null) && (vm.getExpectedValue().length() > 0)) ||
                  ((vm.getActualValue() != null ) && (vm.getActualValue().length() > 0)))
                    
                {
                  hasDetail = true;
                  break;
                }
                
            }
        }
 


    
    

      if (hasDetail)
      {
        html += " <a href=\"#\">more details</a>";
      }

      html += "<br><br>" + vc.getValidationMessage();

      edP.setText(html);
      edP.setCaretPosition(0);
      validationDetailIndex = rowNo;      

      showDetails(false);

  }
  /**
   * The check-again button hides any open details dialog, blanks the card area and starts a new
   * background check, which rebuilds the page.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (cmdChkAgain.equals(e.getActionCommand()) )
    {
        // close details dialog
        if (detailsDialog != null)
        {
            detailsDialog.setVisible(false);
        }
        cardStack.showBlankCard();
        callCheck();
    }
  }

  /**
   * Events that arrive before validationTable exists are ignored. A change in the filter combo
   * rebuilds the table and refreshes the detail pane for the recorded row, which clears it if the
   * new filter hides that row. Any other combo is an action combo: choosing Ignore in one copies
   * Ignore into the combo of every warning row.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (validationTable == null)
    {
      return;
    }

    // cbxShow is changed
    if (e.getSource() == cbxShow)
    {
      showType = (String)cbxShow.getSelectedItem();
      updateValidationPane();

      if (validationDetailIndex != -1)
      {
        updateValidationDetailPane(validationDetailIndex);
      }
    }
    // Set Action changed
    else if (e.getSource() instanceof JComboBox)
    {
      JComboBox cb = (JComboBox)e.getSource();
      String action = (String)cb.getSelectedItem();

      Iterator it = validationControlLst.iterator();
      int index = 0;
      while (it.hasNext())
      {
        ValidationControl vc = (ValidationControl)it.next();
        JComboBox cbx = vc.getAction();

        if (cbx != null)
        {
          if ((action.equals(m_uiRbundle.getString("ACTION_IGNORE"))) &&
              (vc.getStatus().equals(m_uiRbundle.getString("STATUS_WARNING"))))
          {
            cbx.setSelectedItem(action);
          }
        }

        index++;
      }

      // Refresh the validation table
      repaint();
    }
  }

  /**
   * DefaultTableModel over the row arrays from getValidationResults; isCellEditable returns true
   * only for column index 4.
   */
  private class ValidationTableModel extends DefaultTableModel
  {
    private static final long serialVersionUID = 1L;

    ValidationTableModel(Object[][] objData, String[] strHeader)
    {
      super(objData, strHeader);
    }

    public void setValueAt(Object value, int row, int column)
    {
      super.setValueAt(value, row, column);
    }


    public boolean isCellEditable(int iRow, int iCol)
    {
      if (iCol == 4)
      {
        return true;
      }
      else
      {
        return false;
      }
    }

  }

  /**
   * Returns the JComboBox stored in a cell as the cell's renderer component, or no component for a
   * null cell.
   */
  class ComboBoxRenderer implements TableCellRenderer
  {
    public ComboBoxRenderer()
    {
      super();
    }

    public Component getTableCellRendererComponent(
      JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int column)
    {
      if (value == null)
      { return null; }

      JComboBox c = (JComboBox)value;

      if (isSelected)
      {
        int colCount = table.getColumnCount();

        for (int i = 0; i < colCount; ++i)
        {
        }
      }

      return c;
    }

  }
  ;

  /**
   * Edits a cell whose value is a JComboBox by handing back that same combo. The editor listens to
   * the combo while editing and stops editing on any item change; getCellEditorValue removes the
   * listener and returns the combo as the new value. The check box is passed to
   * DefaultCellEditor's constructor, while the component shown is the combo itself.
   */
  class ComboBoxEditor extends DefaultCellEditor implements ItemListener
  {
    private JComboBox cb;

    public ComboBoxEditor(JCheckBox checkBox)
    {
      super(checkBox);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      if (value == null)
      { return null; }

      cb = (JComboBox)value;
      cb.addItemListener(this);

      return (Component)value;
    }

    public Object getCellEditorValue()
    {
      cb.removeItemListener(this);

      return cb;
    }

    public void itemStateChanged(ItemEvent e)
    {
      super.fireEditingStopped();
    }
  }

  /**
   * Maps the selected table row back to its control by text, because table rows skip hidden
   * controls and so do not line up with list indexes. The event argument is never read, which lets
   * keyReleased call mousePressed(null) for the space key.
   */
  class PopupListener extends MouseAdapter implements KeyListener
  {
    public void mousePressed(MouseEvent e)
    {
      // With no selection the row is -1 and getValueAt throws, so v stays null and nothing
      // happens.
      int rowNo = validationTable.getSelectedRow();

      String v = null;

      try
        {
          v = (String)validationTable.getModel().getValueAt( 
            rowNo, 1 );
        }
      catch (ArrayIndexOutOfBoundsException ex)
        {
          // no validation selected.
        }

      if (v != null)
      {
        // Result rows carry the DESC_HEAD prefix, so their stripped text is compared, while titles
        // are compared by their full text. The first control whose description matches wins, so
        // two rows with the same description resolve to the earlier one.
        String vDesc = v.substring(DESC_HEAD.length());
        
        Iterator it = validationControlLst.iterator();
        int index = 0;
        while (it.hasNext()) {
          ValidationControl vc = (ValidationControl)it.next();
          if (vc.getType().equals(TYPE_VALIDATION))

          {
            if (vDesc.equals(vc.getDescription())) { break; }
          }
          else
          {
            if (v.equals(vc.getDescription())) { break; }
          }
          index++;
        }

        ValidationControl vc = (ValidationControl)validationControlLst.get(index);
    
        // Clicking a title toggles its section. After a collapse, the detail pane is refreshed for
        // the recorded row, which clears it if that row is now hidden. After an expand, the first
        // row under the title is shown.
        if (vc.getType().equals("TITLE") == true)
        {
          vc.setHideFlag( !vc.getHideFlag() );

          updateValidationPane();

          if (vc.getHideFlag() == true)
          {
            if (validationDetailIndex != -1)
            {
              updateValidationDetailPane(validationDetailIndex);              
            }
          }
          else
          {
            updateValidationDetailPane(index + 1);
            
          }
        }
        else
        {
          updateValidationDetailPane(index);
          
        }
      }
    }

    public void mouseReleased(MouseEvent e) {}

    public void keyTyped(KeyEvent e) {}
    public void keyPressed(KeyEvent e) {}

    public void keyReleased(KeyEvent e)
    {
      int selectedRow = validationTable.getSelectedRow();

      // The space key acts like a click, but only on the table and only when a row is selected.
      if ( (e.getSource() == validationTable) &&
           (e.getKeyCode() == KeyEvent.VK_SPACE) &&
           (selectedRow != -1) )
      {
        mousePressed(null);
      }
    }

  }
  ;

  /**
   * Adds the detail pane as a card in the shared card stack and shows it each time the page
   * becomes active. cardStack must be set here or in doOnEvent before onCreateTable runs.
   */
  public void onSetActive(  )
  {
    // Set the card stack and show the message text area.

      this.flowContext = flowContext;
      Trace.out("on setactive validation page ");

    cardStack = CardStackRegistry.getCardStack(
        "oracle.install.commons.flow.jewt.cardstack");
    cardStack.addCard( getValidationDetailPane(), "validationPane.detail" );
    cardStack.showCard( "validationPane.detail" );
    edP.setVisible(true);
    
  }

  /**
   * On a LOAD that is not a backward move, stores the flow context, starts the checks on a
   * background thread and shows the detail card. Returning to this page by going back does not
   * rerun the checks.
   */
  public void doOnEvent(FlowContext flowContext, EventType eventType)
  {
      Trace.out(" on event" + eventType + " direction" + flowContext.getFlowDirection());
      if (eventType == EventType.LOAD && flowContext.getFlowDirection() != FlowDirection.BACKWARD)
      {
          this.flowContext = flowContext;
          // flowContext is stored before this call because the Check thread reads it to lock
          // navigation and to move forward.
          callCheck();
          cardStack = CardStackRegistry.getCardStack(
                "oracle.install.commons.flow.jewt.cardstack");
          cardStack.addCard( getValidationDetailPane(), "validationPane.detail" );
          cardStack.showCard( "validationPane.detail" );
      }
  }
  
  /**
   * Runs when the user leaves the page, and only forward moves are checked. If any warning or
   * failure was found and the ignore box is unchecked, it shows the WARNING_FAILURE message and
   * stops the flow, so the user stays on the page.
   */
  public void processInput(FlowContext flowContext) 
  {
    String message = 
       m_uiRbundle.getString("WARNING_FAILURE");

     if (flowContext.getFlowDirection() ==FlowDirection.FORWARD)
          {
              // force server pool creation
              Trace.out(" server group op " + InteractiveHost.getInstance().getServerGroupOperation());
              // With the ignore box checked and the host's server group operation at 0 or 1,
              // server pool creation is marked as forced.
              if (ignoreWarningCheckBox.isSelected() && 
                  (InteractiveHost.getInstance().getServerGroupOperation() == 0 ||
                   InteractiveHost.getInstance().getServerGroupOperation() == 1 ))
                  {
                      Trace.out("forcing serverpool creation");
                      InteractiveHost.getInstance().getCommonAttributes().setServerPoolCreationForced(true);
                  }
              if (isAtLeastOneWarning)
                  {
                      if (!ignoreWarningCheckBox.isSelected())
                          {                       
                              InteractiveHost.getInstance().getMessageHandler().showMessage(message);
                              flowContext.getFlowControl().stop();
                          }
                  }
          }
     
  }
  

  /**
   * Clears and hides the detail text when leaving the page; onSetActive makes it visible again on
   * return.
   */
  public void onNext(FlowContext flowContext)
  {
      edP.setText("");
      edP.setVisible(false);
      
  }

  public void onPrevious(FlowContext flowContext)
  {
      edP.setText("");
      edP.setVisible(false);
  }

  public Component getView()
  {
    return this;
  }

  public void localize(FlowContext flowContext)
  {
  }
  
  /**
   * Runs the validators and fills the result lists. It runs on the Check thread, so the Swing work
   * at the end is queued with invokeLater. When host.isOPS() is false, only the groups from
   * getSIDBValidationTaskGroups run. Otherwise a database group, a cluster group and a storage
   * group each run in turn, each updating the shared progress bar and label.
   */
  public void check()
  {
      this.removeAll();
      onCreateProgress();
      
      // Assigns new lists rather than clearing the old ones, so lists returned earlier by the
      // getters keep the previous run's data.
      validationRSLst = new ArrayList();
      validationLst = new ArrayList();

      isAtLeastOneWarning = false;

	  HashMap parameters = new HashMap();

      Host host = InteractiveHost.getInstance();
      host.initializeValidationContext();
      boolean isBC = false;
      HAUtils haUtils = null;
      // A failure to determine the cluster kind is only traced; isBC stays false and the hub-node
      // narrowing below is skipped.
      try
        {
          haUtils = HAUtils.getInstance();
          isBC = haUtils.isBigCluster();
        }
      catch (ClusterUtilException e)
        {
          Trace.out("exception determining big cluster"  + e.getMessage());
        }
      catch (Exception e)
        {
          Trace.out("exception determining big cluster"  + e.getMessage());
        }
      context = host.getConfigContext();

        // On a big cluster outside DB-centric mode, with getPQPools returning null or an empty
        // array, the node list is narrowed to the hub nodes. If the hubs cannot be read or none
        // come back, the context keeps its node list.
        if (isBC && !host.getIsDBCentric())
        {
            String nodeNames[] = null;
            String[] pqs = host.getCommonAttributes().getOPSAttributes().getPQPools();
            if (pqs == null || (pqs !=null && pqs.length <=0))
            {
                try
                  {
                    nodeNames = haUtils.getHubNodes();
                  }
                catch (ClusterUtilException e)
                  {
                    Trace.out("exception getting number of hubs big cluster"  + e.getMessage());
                  }
                Trace.out(" number of nodes for validation " + (nodeNames != null ? nodeNames.length : 0));
                if (nodeNames != null && nodeNames.length > 0)
                {
                    context.setNodeListFromArray(nodeNames);
                }
                  
            }
        }

      
      // Construct context
      context.setParameters( parameters );
      
      m_progressBarText.setText(m_uiRbundle.getString("DB_VERIFICATION"));
      ArrayList<ValidationTaskGroup> groupsList = null;
      ArrayList<ValidationTaskGroup> cvuList = null;
      ArrayList<ValidationTaskGroup> storageList = null;
         if (!host.isOPS())
        {
            context.setNodeList(null);
            context.setServerpoolList(null);
            groupsList = DBCAValidator.getSIDBValidationTaskGroups(!host.noEntryinOratab(), host.isHARegistrationRequired(), HAUtils.getInstance().isCluster());
        }
         else
           {
               DBCAValidator.setCVUVariables();
               ClusterValidationGroup group = new ClusterValidationGroup();
               ValidationTaskGroup grpId = null;
               Trace.out("Add dbid validatoin for RAC ");   
               grpId = DBCAValidator.getDBValidationTaskGroup(host.isOPS()); 
               ValidationTaskGroup grpStorage = DBCAValidator.getStorageTaskGroup(host.isOPS());

               // Each list holds one group, so get(0) below picks the group recorded against every
               // result of that run.
               cvuList = new ArrayList<ValidationTaskGroup>();
               ((ArrayList) cvuList).add(group);
               groupsList = new ArrayList<ValidationTaskGroup>();
               
               groupsList.add(grpId);
               storageList = new ArrayList<ValidationTaskGroup>();
               storageList.add(grpStorage);

           }
         // The section title is always added before the results of this run. An empty result list
         // adds one FAILED_ERROR result set, so the section shows as failed and the warning flag
         // gets set.
         if (groupsList != null && groupsList.size() > 0)
           {
               ValidationTaskGroup vtg = null;
               vtg = groupsList.get(0);
               m_progressBarText.setText(m_uiRbundle.getString("DB_VERIFICATION"));
               ArrayList<ValidationResultSet> rsList = DBCAValidator.runValidations(groupsList, true, context, m_progressBar, DBCAValidator.getWeightageForDBTasks(host.isOPS()), m_progressBarText);

               validationRSLst.add(m_uiRbundle.getString("DB_VERIFICATION"));
               validationLst.add(null);
              if (rsList != null && rsList.size() == 0)
                {
                    ValidationResultSet set = new ValidationResultSet();
                    set.setStatus("FAILED_ERROR");               
                    validationRSLst.add(set);
                    validationLst.add(vtg);
                    
                }
               for (int h=0;h<rsList.size();h++)
                 {
                   ValidationResultSet rs = rsList.get(h);
                   // Null result sets are skipped in both lists, which keeps the two lists the
                   // same length.
                   if (rs != null)
                     {
                        
                        validationRSLst.add(rs);
                        validationLst.add(vtg);
                         
                         ArrayList ls = rs.getValidationMsgs();
                         if ((ls != null) && (ls.size() != 0))
                           {
                             for (int i=0;i<ls.size();i++)
                               {
                                 ValidationMessage msg = (ValidationMessage)ls.get(i);
                                 Trace.out("supported versions check msg: " + msg.getType() + " " +  msg.getMessage());
                                 
                               }
                           }
                     }
                 }
           }

         // Its section title is added only when host.isOPS() is true. This run passes 3 as the
         // progress weight, where the other two runs pass getWeightageForDBTasks.
         if (cvuList != null && cvuList.size() > 0)
           {
               m_progressBarText.setText(m_uiRbundle.getString("CLUSTER_VERIFICATION"));
               ArrayList<ValidationResultSet> rsList = DBCAValidator.runValidations(cvuList, true, context, m_progressBar, 3, m_progressBarText);
               ValidationTaskGroup vtg = cvuList.get(0);
               if (host.isOPS())
                 {
                     validationRSLst.add(m_uiRbundle.getString("CLUSTER_VERIFICATION"));                   
                     validationLst.add(null);
                 }
               if (rsList != null && rsList.size() == 0)
                 {
                     ValidationResultSet set = new ValidationResultSet();
                     set.setStatus("FAILED_ERROR");               
                     validationRSLst.add(set);
                     validationLst.add(vtg);
                     
                 }


                 for (int h=0;h<rsList.size();h++)
                 {
                   ValidationResultSet rs = rsList.get(h);
                   if (rs != null)
                     {
                        
                        validationRSLst.add(rs);
                        validationLst.add(vtg);
                         
                         ArrayList ls = rs.getValidationMsgs();
                         if ((ls != null) && (ls.size() != 0))
                           {
                             for (int i=0;i<ls.size();i++)
                             {
                                 ValidationMessage msg = (ValidationMessage)ls.get(i);
                                 Trace.out("cluster check msg: " + msg.getType() + " " +  msg.getMessage());
                                 
                             }
                           }
                     }
                 }
            
           }
         // Same pattern as the cluster section: a title when host.isOPS() is true, a FAILED_ERROR
         // placeholder for an empty run, and every result tied to the storage group.
         if (storageList != null && storageList.size() >0)
           {
               m_progressBarText.setText(m_uiRbundle.getString("STORAGE_VERIFICATION"));
               ArrayList<ValidationResultSet> rsList = DBCAValidator.runValidations(storageList, true, context, m_progressBar, DBCAValidator.getWeightageForDBTasks(host.isOPS()), m_progressBarText);
               ValidationTaskGroup vtg = storageList.get(0);
               if (host.isOPS())
                 {
                     validationRSLst.add(m_uiRbundle.getString("STORAGE_VERIFICATION"));                   
                     validationLst.add(null);
                 }
              if (rsList != null && rsList.size() == 0)
                {
                    ValidationResultSet set = new ValidationResultSet();
                    set.setStatus("FAILED_ERROR");               
                    validationRSLst.add(set);
                    validationLst.add(vtg);
                    
                }
               for (int h=0;h<rsList.size();h++)
                 {
                   ValidationResultSet rs = rsList.get(h);
                   if (rs != null)
                     {
                        
                        validationRSLst.add(rs);
                        validationLst.add(vtg);
                         
                         ArrayList ls = rs.getValidationMsgs();
                         if ((ls != null) && (ls.size() != 0))
                           {
                             for (int i=0;i<ls.size();i++)
                               {
                                 ValidationMessage msg = (ValidationMessage)ls.get(i);
                                 Trace.out("cluster check msg: " + msg.getType() + " " +  msg.getMessage());
                                 
                               }
                           }
                     }
                 }
               
           }


      // the table of results is built on the event thread, as Swing asks
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
            ValidationPage.this.removeAll();
            onCreateTable();
            // If the groups list has no warnings, move to the next page directly.
            if (isAtLeastOneWarning != true)
            {
                flowContext.getFlowControl().forward();
            }
      
            // After the table is built, the detail pane and its index are reset, and any open
            // details dialog is emptied, so no row from the previous run stays shown.
            edP.setText("");
            validationDetailIndex = -1;
            showDetails(false);
        }
      });
     
  }
  
  /**
   * Starts check() on a new thread so the progress bar can update while the validators run.
   */
  private void callCheck()
  {
      Check chk = new Check();
      Thread chkThread = new Thread(chk);
      chkThread.start();
      
  }
  /**
   * Locks backward and forward navigation for the run, and the finally block unlocks both even
   * when check() throws. check() queues the table build and returns, so the unlock can happen
   * before that build runs.
   */
  class Check implements Runnable
  {
      public void run()
      {
          
          flowContext.getFlowControl().lock(FlowDirection.BACKWARD, true);
          flowContext.getFlowControl().lock(FlowDirection.FORWARD, true);
          try
          {
            check();
          }
          finally
          {
            flowContext.getFlowControl().lock(FlowDirection.BACKWARD, false);
            flowContext.getFlowControl().lock(FlowDirection.FORWARD, false);
          }
      }
  }

  /**
   * Returns the live list, not a copy. It is replaced with a new list each time the table is
   * rebuilt.
   */
  public ArrayList getValidationControlLst()
{
	return validationControlLst;
}

/**
 * Returns the live list, not a copy. check() replaces it with a new list at the start of each run.
 */
public ArrayList getValidationRSLst()
{
	return validationRSLst;
}
}
