/*
 * Replacement for the outside assistants' wizard page base: a MnemonicPanel that is a flow View and
 * CompositeValidator. It turns the flow's events into the page hooks (INIT: onCreate,
 * registerInlineValidator, addActiveHelp; LOAD: initializePage, onSetActive; UNLOAD on the way back:
 * onPrevious), gathers validation messages from doValidate, runs registered inline validators on
 * fields, and shows wait/status messages while work is done.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.FlowWorker;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;

public abstract class WizardPanel extends MnemonicPanel implements View, CompositeValidator
{
  /** The messages doValidate adds; read by the flow after validate. */
  protected StatusMessages<ValidationStatusMessage> validationStatusMessages =
    new StatusMessages<ValidationStatusMessage>();

  private FlowContext m_flowContext;
  private final Map<JComponent, InlineValidator> m_inlineValidators =
    new HashMap<JComponent, InlineValidator>();

  public WizardPanel()
  {
    super();
  }

  /** A page made this way is a tab of another page: the flow sends it no INIT, so it is built at once. */
  public WizardPanel(boolean skipMnemonics)
  {
    super(skipMnemonics);
    onCreate();
  }

  /** Lays out the page's components (once, when the flow first makes the page). */
  public abstract void onCreate();

  /** Fills the page from the current settings (each time the page is entered). */
  public abstract void initializePage();

  /** Called each time the page is entered, after initializePage. */
  public abstract void onSetActive();

  /** Registers the page's components for active help. */
  public abstract void addActiveHelp();

  /** Registers the inline validators of the page's fields. */
  public abstract void registerInlineValidator();

  /** Checks the page's input, adding problems to validationStatusMessages. */
  public abstract void doValidate(FlowContext flowContext);

  /** Called when the user leaves the page going back. */
  public void onPrevious(FlowContext flowContext)
  {
  }

  /** Fills component with a value that needs the backend (see showWaitMessageAndLoadComp). */
  public void updateComponentAfterBackendLoad(Component component)
  {
  }

  public void onEvent(FlowContext flowContext, EventType eventType)
  {
    m_flowContext = flowContext;
    switch (eventType)
    {
      case INIT:
        onCreate();
        registerInlineValidator();
        addActiveHelp();
        break;
      case LOAD:
        initializePage();
        onSetActive();
        break;
      case UNLOAD:
        if (flowContext != null && flowContext.getFlowDirection() == FlowDirection.BACKWARD)
        {
          onPrevious(flowContext);
        }
        break;
      default:
        break;
    }
    doOnEvent(flowContext, eventType);
  }

  /** Called after the page has handled each event, for the page's own work on it. */
  public void doOnEvent(FlowContext flowContext, EventType eventType)
  {
  }

  public void localize(FlowContext flowContext)
  {
    m_flowContext = flowContext;
  }

  public Component getView()
  {
    return this;
  }

  /** Clears the messages and runs doValidate; the flow then reads getValidationStatusMessages. */
  public void validate(FlowContext flowContext) throws ValidationException
  {
    m_flowContext = flowContext;
    validationStatusMessages.clear();
    try
    {
      doValidate(flowContext);
    }
    finally
    {
      Application.hideStatus();
    }
  }

  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return validationStatusMessages;
  }

  /** The flow context of the last event the page was sent. */
  public FlowContext getFlowContext()
  {
    return m_flowContext;
  }

  /** Marks every page's initialization as needed again (the pages read it from CommonDO). */
  public void setInitializeAll(FlowContext flowContext)
  {
    CommonDO commonDO = flowContext.getBean(CommonDO.class);
    for (Map.Entry<String, Boolean> e : commonDO.initNeeded.entrySet())
    {
      e.setValue(Boolean.TRUE);
    }
  }

  /** The utility message for key, with args put into its {n} places. */
  public String getUtilMessage(String key, Object[] args)
  {
    String text = UtilResource.getUtilResource().getMessageResource().getString(key);
    return args == null ? text : MessageFormat.format(text, args);
  }

  public String getUtilMessage(String key)
  {
    return getUtilMessage(key, null);
  }

  public String getUtilString(String key)
  {
    return UtilResource.getUtilResource().getStringResource().getString(key);
  }

  /** Shows message in the wizard's status area until validation ends. */
  public void showWaitMessage(String message)
  {
    Application.showStatus(message);
  }

  /** Shows message as status while component is filled through updateComponentAfterBackendLoad in the flow's worker. */
  public void showWaitMessageAndLoadComp(Component component, String message)
  {
    showWaitMessageAndLoadComp(component, message, 0);
  }

  /**
   * Shows message as status and fills component through updateComponentAfterBackendLoad in the
   * flow's worker; the status goes after the load, or after timeoutSeconds at the latest (no limit
   * when timeoutSeconds is 0 or less).
   */
  public void showWaitMessageAndLoadComp(final Component component, String message, int timeoutSeconds)
  {
    if (component == null)
    {
      return;
    }
    Application.showStatus(message);
    final Future<Void> done = FlowWorker.getInstance(getFlowContext()).perform(() ->
    {
      try
      {
        updateComponentAfterBackendLoad(component);
      }
      finally
      {
        Application.hideStatus();
      }
      return null;
    });
    if (timeoutSeconds <= 0)
    {
      return;
    }
    Thread watcher = new Thread(() ->
    {
      try
      {
        done.get(timeoutSeconds, TimeUnit.SECONDS);
      }
      catch (Exception e)
      {
        Trace.out("WizardPanel: backend load did not finish: " + e);
        done.cancel(true);
        Application.hideStatus();
      }
    }, "WizardPanel-load-watch");
    watcher.setDaemon(true);
    watcher.start();
  }

  /** Shows message in a modal window that closes on OK or after timeoutSeconds. */
  public void showBlockingMessage(String message, int timeoutSeconds)
  {
    Runnable show = () ->
    {
      Window owner = SwingUtilities.getWindowAncestor(this);
      final JDialog dlg = new JDialog(owner, JDialog.ModalityType.APPLICATION_MODAL);
      JPanel p = new JPanel(new BorderLayout(10, 10));
      p.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
      p.add(new JLabel(message), BorderLayout.CENTER);
      JButton ok = new JButton("OK");
      ok.addActionListener(e -> dlg.dispose());
      JPanel south = new JPanel();
      south.add(ok);
      p.add(south, BorderLayout.SOUTH);
      dlg.setContentPane(p);
      dlg.pack();
      dlg.setLocationRelativeTo(owner);
      Timer t = new Timer(Math.max(1, timeoutSeconds) * 1000, e -> dlg.dispose());
      t.setRepeats(false);
      t.start();
      dlg.setVisible(true);
      t.stop();
    };
    if (SwingUtilities.isEventDispatchThread())
    {
      show.run();
    }
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(show);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        Trace.out(e);
      }
    }
  }

  /**
   * Validates field inline with validatorClass.methodName(String): when the field (or one of
   * related) loses focus, the method is called with the field's text; a ValidationException marks
   * the field with a red border and its message as tooltip.
   */
  public void registerWithInlineValidator(String validatorClass, String methodName,
                                          JComponent field, JComponent[] related)
  {
    if (field == null)
    {
      return;
    }
    final InlineValidator v = new InlineValidator(validatorClass, methodName, field);
    m_inlineValidators.put(field, v);
    FocusAdapter onLeave = new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        v.run();
      }
    };
    field.addFocusListener(onLeave);
    if (related != null)
    {
      for (JComponent c : related)
      {
        if (c != null && c != field)
        {
          c.addFocusListener(onLeave);
        }
      }
    }
  }

  public void registerWithInlineValidator(String validatorClass, String methodName, JComponent field)
  {
    registerWithInlineValidator(validatorClass, methodName, field, null);
  }

  /** Runs the inline validator registered for field, if any. */
  void runInlineValidation(JComponent field)
  {
    InlineValidator v = m_inlineValidators.get(field);
    if (v != null)
    {
      v.run();
    }
  }

  private static String textOf(JComponent c)
  {
    if (c instanceof JPasswordField)
    {
      return new String(((JPasswordField) c).getPassword());
    }
    if (c instanceof JTextComponent)
    {
      return ((JTextComponent) c).getText();
    }
    return String.valueOf(c);
  }

  /** One field's inline check. */
  private static class InlineValidator implements Runnable
  {
    private final String m_class;
    private final String m_method;
    private final JComponent m_field;
    private final Border m_border;
    private final String m_tooltip;
    private Object m_instance;

    InlineValidator(String cls, String method, JComponent field)
    {
      m_class = cls;
      m_method = method;
      m_field = field;
      m_border = field.getBorder();
      m_tooltip = field.getToolTipText();
    }

    public void run()
    {
      String problem = null;
      try
      {
        Method m = Class.forName(m_class).getMethod(m_method, String.class);
        Object target = null;
        if (!Modifier.isStatic(m.getModifiers()))
        {
          if (m_instance == null)
          {
            m_instance = m.getDeclaringClass().getDeclaredConstructor().newInstance();
          }
          target = m_instance;
        }
        m.invoke(target, textOf(m_field));
      }
      catch (InvocationTargetException e)
      {
        Throwable cause = e.getCause();
        if (cause instanceof ValidationException)
        {
          problem = cause.getMessage();
        }
        else
        {
          Trace.out("Inline validator " + m_class + "." + m_method + " failed: " + cause);
        }
      }
      catch (ReflectiveOperationException | RuntimeException e)
      {
        Trace.out("Inline validator " + m_class + "." + m_method + " not usable: " + e);
      }
      if (problem == null)
      {
        m_field.setBorder(m_border);
        m_field.setToolTipText(m_tooltip);
      }
      else
      {
        m_field.setBorder(BorderFactory.createLineBorder(Color.RED));
        m_field.setToolTipText(problem);
      }
    }
  }
}
