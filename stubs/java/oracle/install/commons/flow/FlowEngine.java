/* Part of the replacement for the outside installer-commons flow engine: reads flow-config.xml (format in
 * FlowApplication), makes the views, actions, validators and condition routines it names, and moves
 * through the states in a Swing wizard window (steps list, page, validation messages, buttons). */
package oracle.install.commons.flow;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import oracle.install.commons.flow.annotation.UIPropertyDef;
import oracle.install.commons.flow.annotation.UIRef;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.CardStack;
import oracle.install.commons.swing.CardStackRegistry;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;

class FlowEngine
{
  static final String CARD_STACK_NAME = "oracle.install.commons.flow.jewt.cardstack";

  private final Map<String, State> m_states = new LinkedHashMap<String, State>();
  private final Map<String, String> m_viewClasses = new HashMap<String, String>();
  private final Map<String, View> m_views = new HashMap<String, View>();
  private final Map<String, Object> m_instances = new HashMap<String, Object>();
  private final Deque<State> m_history = new ArrayDeque<State>();
  private final Set<String> m_cardNames = new HashSet<String>();
  private final FlowContext m_context;
  private String m_startId;
  private java.util.ResourceBundle m_titles;
  private State m_current;
  private Route m_lookAhead;
  private volatile boolean m_forwardLocked;
  private volatile boolean m_backwardLocked;
  private volatile int m_busy;
  private boolean m_finished;

  private JFrame m_frame;
  private CardLayout m_cardLayout;
  private JPanel m_cards;
  private DefaultListModel<String> m_steps;
  private JList<String> m_stepList;
  private JTextArea m_validationText;
  private JScrollPane m_validationPane;
  private CardStack m_detailStack;
  private JButton m_back;
  private JButton m_next;
  private JButton m_help;
  private JLabel m_status;

  private FlowEngine()
  {
    m_context = new FlowContext(this);
  }

  FlowContext getContext()
  {
    return m_context;
  }

  // ---------------------------------------------------------------- configuration

  static FlowEngine load(URL url) throws FlowConfigException
  {
    if (url == null)
    {
      throw new FlowConfigException("The flow configuration (flow-config.xml) was not found");
    }
    Document doc;
    try (InputStream in = url.openStream())
    {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in, url.toString());
    }
    catch (IOException | ParserConfigurationException | SAXException e)
    {
      throw new FlowConfigException("Cannot read flow configuration " + url + ": " + e.getMessage(), e);
    }
    FlowEngine engine = new FlowEngine();
    Element root = doc.getDocumentElement();
    engine.m_startId = attr(root, "start");
    if (attr(root, "titles") != null)
    {
      engine.m_titles = java.util.ResourceBundle.getBundle(attr(root, "titles"));
    }
    for (Element v : children(root, "view"))
    {
      String cls = required(v, "class");
      String id = attr(v, "id");
      if (id == null)
      {
        ViewDef def = loadClass(cls).getAnnotation(ViewDef.class);
        if (def == null)
        {
          throw new FlowConfigException("View " + cls + " has neither an id nor a @ViewDef");
        }
        id = def.id();
      }
      engine.m_viewClasses.put(id, cls);
    }
    for (Element e : children(root, "state"))
    {
      State state = new State(required(e, "id"));
      if (engine.m_states.containsKey(state.getId()))
      {
        throw new FlowConfigException("State " + state.getId() + " is defined twice");
      }
      state.m_title = attr(e, "title");
      state.m_view = attr(e, "view");
      state.m_action = attr(e, "action");
      state.m_next = attr(e, "next");
      String validators = attr(e, "validator");
      if (validators != null)
      {
        for (String v : validators.split("[,\\s]+"))
        {
          if (!v.isEmpty())
          {
            state.m_validators.add(v);
          }
        }
      }
      for (Element c : children(e, "condition"))
      {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (Element p : children(c, "param"))
        {
          params.put(required(p, "name"), p.hasAttribute("value") ? p.getAttribute("value") : p.getTextContent().trim());
        }
        state.m_conditions.add(new Condition(required(c, "routine"), params));
      }
      for (Element r : children(e, "route"))
      {
        state.m_routes.put(required(r, "id"), required(r, "to"));
      }
      engine.m_states.put(state.getId(), state);
    }
    if (engine.m_states.isEmpty())
    {
      throw new FlowConfigException("The flow configuration " + url + " defines no state");
    }
    if (engine.m_startId == null)
    {
      engine.m_startId = engine.m_states.keySet().iterator().next();
    }
    engine.check();
    return engine;
  }

  void setStart(String stateId) throws FlowConfigException
  {
    if (!m_states.containsKey(stateId))
    {
      throw new FlowConfigException("Unknown start state " + stateId);
    }
    m_startId = stateId;
  }

  /** Checks every state names known states and classes of the right kind. */
  private void check() throws FlowConfigException
  {
    checkState(m_startId, "start");
    for (State s : m_states.values())
    {
      if (s.m_next != null)
      {
        checkState(s.m_next, "next of " + s.getId());
      }
      for (String to : s.m_routes.values())
      {
        checkState(to, "route of " + s.getId());
      }
      if (s.m_action != null)
      {
        checkKind(s.m_action, DefaultAction.class);
      }
      String view = viewClassName(s);
      if (view != null)
      {
        checkKind(view, View.class);
      }
      for (String v : s.m_validators)
      {
        checkKind(v, CompositeValidator.class);
      }
      for (Condition c : s.m_conditions)
      {
        checkKind(c.getRoutineClass(), ConditionRoutine.class);
      }
    }
  }

  private void checkState(String id, String what) throws FlowConfigException
  {
    if (!m_states.containsKey(id))
    {
      throw new FlowConfigException("Unknown state " + id + " (" + what + ")");
    }
  }

  private static void checkKind(String cls, Class<?> kind) throws FlowConfigException
  {
    if (!kind.isAssignableFrom(loadClass(cls)))
    {
      throw new FlowConfigException(cls + " is not a " + kind.getSimpleName());
    }
  }

  private static Class<?> loadClass(String name) throws FlowConfigException
  {
    try
    {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      return Class.forName(name, false, loader != null ? loader : FlowEngine.class.getClassLoader());
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      throw new FlowConfigException("Class " + name + " named in the flow configuration cannot be loaded", e);
    }
  }

  private static String attr(Element e, String name)
  {
    String v = e.getAttribute(name).trim();
    return v.isEmpty() ? null : v;
  }

  private static String required(Element e, String name) throws FlowConfigException
  {
    String v = attr(e, name);
    if (v == null)
    {
      throw new FlowConfigException("<" + e.getTagName() + "> lacks the attribute " + name);
    }
    return v;
  }

  private static List<Element> children(Element parent, String tag)
  {
    List<Element> list = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && tag.equals(((Element) n).getTagName()))
      {
        list.add((Element) n);
      }
    }
    return list;
  }

  /** The view class of a state: its view attribute (a view id or a class name), else the @UIRef of its action. */
  private String viewClassName(State s)
  {
    String ref = s.m_view;
    if (ref == null && s.m_action != null)
    {
      try
      {
        UIRef uiRef = loadClass(s.m_action).getAnnotation(UIRef.class);
        ref = (uiRef == null) ? null : uiRef.value();
      }
      catch (FlowConfigException e)
      {
        ref = null;
      }
    }
    if (ref == null)
    {
      return null;
    }
    return m_viewClasses.containsKey(ref) ? m_viewClasses.get(ref) : ref;
  }

  private Object instance(String cls)
  {
    Object o = m_instances.get(cls);
    if (o == null)
    {
      try
      {
        Constructor<?> ctor = loadClass(cls).getDeclaredConstructor();
        ctor.setAccessible(true);
        o = ctor.newInstance();
      }
      catch (FlowConfigException | ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot create " + cls, e);
      }
      m_instances.put(cls, o);
    }
    return o;
  }

  private DefaultAction action(State s)
  {
    return (s.m_action == null) ? null : (DefaultAction) instance(s.m_action);
  }

  /** The view of a state, made on first use (then sent INIT and localized). */
  private View view(State s)
  {
    String cls = viewClassName(s);
    View v = m_views.get(cls);
    if (v == null)
    {
      v = (View) instance(cls);
      m_views.put(cls, v);
      v.onEvent(m_context, EventType.INIT);
      v.localize(m_context);
    }
    return v;
  }

  // ---------------------------------------------------------------- routing

  private State target(State s, Route r)
  {
    if (r != null && s.m_routes.containsKey(r.getId()))
    {
      return m_states.get(s.m_routes.get(r.getId()));
    }
    if (r != null)
    {
      Trace.out("Route " + r.getId() + " is not defined for state " + s.getId() + "; taking the default");
    }
    return defaultNext(s);
  }

  private State defaultNext(State s)
  {
    if (s.m_next != null)
    {
      return m_states.get(s.m_next);
    }
    if (s.m_routes.containsKey(Route.SUCCESS.getId()))
    {
      return m_states.get(s.m_routes.get(Route.SUCCESS.getId()));
    }
    if (s.m_routes.size() == 1)
    {
      return m_states.get(s.m_routes.values().iterator().next());
    }
    return null;
  }

  private boolean conditionsMatch(State s)
  {
    for (Condition c : s.m_conditions)
    {
      ConditionRoutine routine = (ConditionRoutine) instance(c.getRoutineClass());
      if (routine.check(new ConditionContext(m_context, c)) == ConditionResult.MISMATCHED)
      {
        Trace.out("Condition " + c.getRoutineClass() + " mismatched: passing over state " + s.getId());
        return false;
      }
    }
    return true;
  }

  // ---------------------------------------------------------------- navigation

  void start()
  {
    buildFrame();
    try
    {
      enterForward(m_states.get(m_startId));
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
      JOptionPane.showMessageDialog(m_frame, String.valueOf(e.getMessage()), "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /** Enters a state moving forward, passing over states whose condition mismatches and states without a view. */
  private void enterForward(State s)
  {
    int guard = 0;
    while (s != null && guard++ < 10000)
    {
      m_context.setCurrentState(s);
      m_context.setFlowDirection(FlowDirection.FORWARD);
      if (!conditionsMatch(s))
      {
        s = defaultNext(s);
        continue;
      }
      DefaultAction action = action(s);
      if (viewClassName(s) == null)
      {
        Route r = null;
        if (action != null)
        {
          action.execute(m_context);
          r = action.transition(m_context);
        }
        Trace.out("Decision state " + s.getId() + " took " + r);
        s = target(s, r);
        continue;
      }
      show(s, FlowDirection.FORWARD);
      if (action != null)
      {
        action.execute(m_context);
      }
      return;
    }
    finish();
  }

  private void show(State s, FlowDirection direction)
  {
    View v = view(s);
    m_current = s;
    m_lookAhead = null;
    m_context.setCurrentState(s);
    m_context.setFlowDirection(direction);
    m_validationPane.setVisible(false);
    m_detailStack.showBlankCard();
    v.onEvent(m_context, EventType.LOAD);
    Component c = v.getView();
    String card = v.getClass().getName();
    if (c != null && m_cardNames.add(card))
    {
      m_cards.add(c, card);
    }
    m_cardLayout.show(m_cards, card);
    updateTitle();
    updateSteps();
    updateButtons();
    m_frame.validate();
    m_frame.repaint();
  }

  /** Forward on the user's request (Next button). */
  private void next()
  {
    if (!m_forwardLocked && m_busy == 0)
    {
      moveForward();
    }
  }

  /** Forward asked by the program (FlowControl.forward), from any thread. */
  void requestForward()
  {
    if (SwingUtilities.isEventDispatchThread())
    {
      moveForward();
    }
    else
    {
      SwingUtilities.invokeLater(this::moveForward);
    }
  }

  private void moveForward()
  {
    if (m_current == null || m_finished)
    {
      return;
    }
    State s = m_current;
    View v = view(s);
    Transition t = m_context.newTransition();
    m_context.setFlowDirection(FlowDirection.FORWARD);
    try
    {
      v.processInput(m_context);
      if (t.isAborted() || !validate(s, v, t))
      {
        return;
      }
      DefaultAction action = action(s);
      Route r = (action == null) ? null : action.transition(m_context);
      if (t.isAborted())
      {
        return;
      }
      if (r == null)
      {
        r = m_lookAhead;
      }
      Trace.out("Leaving state " + s.getId() + " by " + r);
      State target = target(s, r);
      v.onEvent(m_context, EventType.UNLOAD);
      m_history.push(s);
      m_current = null;
      enterForward(target);
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
      JOptionPane.showMessageDialog(m_frame, String.valueOf(e.getMessage()), "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void back()
  {
    if (m_current == null || m_history.isEmpty() || m_backwardLocked || m_busy > 0)
    {
      return;
    }
    View v = view(m_current);
    m_context.newTransition();
    m_context.setFlowDirection(FlowDirection.BACKWARD);
    v.onEvent(m_context, EventType.UNLOAD);
    show(m_history.pop(), FlowDirection.BACKWARD);
  }

  /** Runs the view's and the state's validators; true when the flow may move on. */
  private boolean validate(State s, View v, Transition t)
  {
    Set<CompositeValidator> validators = new LinkedHashSet<CompositeValidator>();
    if (v instanceof CompositeValidator)
    {
      validators.add((CompositeValidator) v);
    }
    for (String cls : s.m_validators)
    {
      validators.add((CompositeValidator) instance(cls));
    }
    StatusMessages<ValidationStatusMessage> messages = new StatusMessages<ValidationStatusMessage>();
    for (CompositeValidator validator : validators)
    {
      try
      {
        validator.validate(m_context);
      }
      catch (ValidationException e)
      {
        messages.add(new ValidationStatusMessage(e));
      }
      StatusMessages<ValidationStatusMessage> own = validator.getValidationStatusMessages();
      if (own != null)
      {
        messages.addAll(own);
      }
    }
    if (t.isAborted())
    {
      return false;
    }
    if (messages.isEmpty())
    {
      return true;
    }
    boolean fatal = false;
    StringBuilder text = new StringBuilder();
    for (ValidationStatusMessage m : messages)
    {
      fatal |= (m.getSeverity() == Severity.FATAL);
      text.append(m.getSeverity()).append(": ").append(m.getMessage()).append('\n');
    }
    UIPropertyDef props = v.getClass().getAnnotation(UIPropertyDef.class);
    if (props == null || props.showValidationStatusPanel())
    {
      m_validationText.setText(text.toString());
      m_validationText.setCaretPosition(0);
      m_validationPane.setVisible(true);
      m_frame.validate();
    }
    if (fatal)
    {
      JOptionPane.showMessageDialog(m_frame, text.toString(), "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    int answer = JOptionPane.showConfirmDialog(m_frame, text + "\nDo you want to continue?", "Warning",
        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
    return answer == JOptionPane.YES_OPTION;
  }

  void lock(FlowDirection direction, boolean locked)
  {
    if (direction == FlowDirection.FORWARD)
    {
      m_forwardLocked = locked;
    }
    else
    {
      m_backwardLocked = locked;
    }
    SwingUtilities.invokeLater(this::updateButtons);
  }

  synchronized void setBusy(boolean busy)
  {
    m_busy += busy ? 1 : -1;
    SwingUtilities.invokeLater(this::updateButtons);
  }

  void lookAhead(Route route)
  {
    m_lookAhead = route;
    if (SwingUtilities.isEventDispatchThread())
    {
      updateSteps();
    }
    else
    {
      SwingUtilities.invokeLater(this::updateSteps);
    }
  }

  private void finish()
  {
    m_finished = true;
    m_current = null;
    Trace.out("Flow finished");
    if (m_frame != null)
    {
      m_frame.dispose();
    }
    System.exit(0);
  }

  private void cancel()
  {
    int answer = JOptionPane.showConfirmDialog(m_frame, "Do you want to quit?", "Confirm",
        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    if (answer == JOptionPane.YES_OPTION)
    {
      Trace.out("Flow cancelled by the user");
      m_frame.dispose();
      System.exit(0);
    }
  }

  // ---------------------------------------------------------------- window

  private String title(State s)
  {
    if (s.m_title != null)
    {
      return s.m_title;
    }
    if (m_titles != null && m_titles.containsKey(s.getId() + ".name"))
    {
      return m_titles.getString(s.getId() + ".name");
    }
    String cls = viewClassName(s);
    try
    {
      ViewDef def = (cls == null) ? null : loadClass(cls).getAnnotation(ViewDef.class);
      return (def == null) ? s.getId() : def.id();
    }
    catch (FlowConfigException e)
    {
      return s.getId();
    }
  }

  private void buildFrame()
  {
    Application app = Application.getInstance();
    m_frame = new JFrame();
    m_frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    m_frame.addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowClosing(WindowEvent e)
      {
        cancel();
      }
    });

    m_steps = new DefaultListModel<String>();
    m_stepList = new JList<String>(m_steps);
    m_stepList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_stepList.setFocusable(false);
    JScrollPane stepPane = new JScrollPane(m_stepList);
    stepPane.setPreferredSize(new Dimension(200, 400));

    m_cardLayout = new CardLayout();
    m_cards = new JPanel(m_cardLayout);
    m_validationText = new JTextArea(4, 40);
    m_validationText.setEditable(false);
    m_validationText.setLineWrap(true);
    m_validationText.setWrapStyleWord(true);
    m_validationPane = new JScrollPane(m_validationText);
    m_validationPane.setBorder(BorderFactory.createTitledBorder("Messages"));
    m_validationPane.setVisible(false);
    m_detailStack = CardStackRegistry.getCardStack(CARD_STACK_NAME);

    JPanel south = new JPanel();
    south.setLayout(new BoxLayout(south, BoxLayout.Y_AXIS));
    south.add(m_validationPane);
    south.add(m_detailStack);
    JPanel center = new JPanel(new BorderLayout());
    center.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    center.add(m_cards, BorderLayout.CENTER);
    center.add(south, BorderLayout.SOUTH);

    m_help = new JButton("Help");
    m_help.addActionListener(e ->
    {
      if (m_current != null)
      {
        Application.getInstance().showHelpForComponent(view(m_current).getView());
      }
    });
    m_back = new JButton("< Back");
    m_back.addActionListener(e -> back());
    m_next = new JButton("Next >");
    m_next.addActionListener(e -> next());
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> cancel());
    m_status = new JLabel(" ");
    JPanel buttons = new JPanel(new BorderLayout());
    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
    left.add(m_help);
    left.add(m_status);
    JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    right.add(m_back);
    right.add(m_next);
    right.add(Box.createHorizontalStrut(10));
    right.add(cancel);
    buttons.add(left, BorderLayout.WEST);
    buttons.add(right, BorderLayout.EAST);

    m_frame.getContentPane().setLayout(new BorderLayout());
    m_frame.getContentPane().add(stepPane, BorderLayout.WEST);
    m_frame.getContentPane().add(center, BorderLayout.CENTER);
    m_frame.getContentPane().add(buttons, BorderLayout.SOUTH);
    if (app instanceof FlowApplication)
    {
      ((FlowApplication) app).attachStatusLabel(m_status);
    }
    m_frame.setSize(950, 700);
    m_frame.setLocationRelativeTo(null);
    updateTitle();
    m_frame.setVisible(true);
  }

  private void updateTitle()
  {
    Application app = Application.getInstance();
    String wizard = app.getDefaultResource().getProperty("wizard.titleBar.wizardName", app.getName());
    String process = app.getDefaultResource().getProperty("wizard.titleBar.processName");
    StringBuilder title = new StringBuilder(wizard == null ? "" : wizard);
    if (process != null && !process.isEmpty())
    {
      title.append(title.length() > 0 ? " - " : "").append(process);
    }
    if (m_current != null)
    {
      title.append(title.length() > 0 ? " - " : "").append(title(m_current));
    }
    m_frame.setTitle(title.toString());
  }

  /** The steps list: states passed, the current one (selected) and those ahead by the looked-ahead route. */
  private void updateSteps()
  {
    if (m_steps == null || m_current == null)
    {
      return;
    }
    m_steps.clear();
    Iterator<State> passed = m_history.descendingIterator();
    while (passed.hasNext())
    {
      m_steps.addElement(title(passed.next()));
    }
    int selected = m_steps.size();
    m_steps.addElement(title(m_current));
    Set<State> seen = new HashSet<State>();
    seen.add(m_current);
    State s = target(m_current, m_lookAhead);
    while (s != null && seen.add(s) && viewClassName(s) != null)
    {
      m_steps.addElement(title(s));
      s = defaultNext(s);
    }
    m_stepList.setSelectedIndex(selected);
  }

  private void updateButtons()
  {
    if (m_back == null)
    {
      return;
    }
    boolean idle = m_busy == 0;
    m_back.setEnabled(idle && !m_backwardLocked && !m_history.isEmpty() && m_current != null);
    m_next.setEnabled(idle && !m_forwardLocked && m_current != null);
    boolean last = m_current != null && defaultNext(m_current) == null && m_current.m_routes.isEmpty();
    m_next.setText(last ? "Close" : "Next >");
  }
}
