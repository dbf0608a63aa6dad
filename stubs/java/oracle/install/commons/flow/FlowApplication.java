/* Replacement for the outside installer-commons flow application: a wizard application driven by a flow
 * configuration. startup reads the application configuration, then run() loads the flow (loadFlow) and
 * shows the wizard window on the Swing thread.
 *
 * application-config.xml (optional; its properties go into getDefaultResource()):
 *   <application>
 *     <property name="wizard.titleBar.wizardName" value="..."/>
 *     <property name="help.some_topic" value="text shown for the help topic some_topic"/>
 *   </application>
 *
 * flow-config.xml:
 *   <flow start="firstStateId"
 *         titles="pkg.Bundle">                         a resource bundle: a state's title is its
 *                                                       "<stateId>.name" there, unless title is given
 *     <view id="viewId" class="pkg.ViewClass"/>       a view; the id may be left out when the class has
 *                                                       @ViewDef(id = ...). Views implement View.
 *     <state id="stateId"                              unique id; actions read it (State.getId())
 *            view="viewId or pkg.ViewClass"            the page shown; without it the view named by the
 *                                                       action's @UIRef is shown; with neither, the state
 *                                                       is a decision: its action picks the route at once
 *            title="Text of the steps list"            (default: the view's @ViewDef id, else the state id)
 *            action="pkg.ActionClass"                  a DefaultAction: execute(...) runs after the state
 *                                                       is shown, transition(...) names the Route taken
 *                                                       when leaving it forward
 *            validator="pkg.V1, pkg.V2"                CompositeValidators run on Next after the view's
 *                                                       processInput (a view that is a CompositeValidator
 *                                                       is run too); a FATAL message keeps the page, only
 *                                                       WARNINGs ask whether to go on
 *            next="stateId">                           default target (also taken when the route has no
 *                                                       <route>; else the route SUCCESS, else a sole route)
 *       <condition routine="pkg.RoutineClass">         a ConditionRoutine; when it answers MISMATCHED the
 *         <param name="mode" value="typical"/>         state is passed over (default target) on the way
 *       </condition>                                   forward; parameters reach it by getParameters()
 *       <route id="ROUTE_ID" to="stateId"/>            where the Route named by the action leads
 *     </state>
 *   </flow>
 * Without start the first state starts. Back returns to the states shown before. When a move forward has
 * no target the flow ends (the window closes and the program exits). */
package oracle.install.commons.flow;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;

public class FlowApplication extends Application
{
  private URL m_flowConfig;
  private String m_startState;

  protected FlowApplication()
  {
  }

  /**
   * Starts the application: reads appConfig into the default resource, keeps the given attributes,
   * then runs the flow of flowConfig from startState (null: the start given in the flow configuration).
   * The arguments are the program's command line (the caller reads them itself).
   */
  public void startup(URL appConfig, URL flowConfig, String startState, Map<String, Object> attributes,
      String... args)
  {
    m_flowConfig = flowConfig;
    m_startState = startState;
    if (appConfig != null)
    {
      readApplicationConfig(appConfig);
    }
    if (attributes != null)
    {
      for (Map.Entry<String, Object> e : attributes.entrySet())
      {
        setAttribute(e.getKey(), e.getValue());
      }
    }
    run();
  }

  /** Loads the flow and shows the wizard window. */
  protected void run()
  {
    final FlowContext context;
    try
    {
      context = loadFlow();
    }
    catch (FlowConfigException e)
    {
      Trace.out(e);
      if (!java.awt.GraphicsEnvironment.isHeadless())
      {
        JOptionPane.showMessageDialog(null, e.getMessage(), getName(), JOptionPane.ERROR_MESSAGE);
      }
      throw new IllegalStateException(e.getMessage(), e);
    }
    final FlowEngine engine = context.getFlowControl().getEngine();
    SwingUtilities.invokeLater(engine::start);
  }

  /** Reads the flow configuration given to startup and makes the flow's context. */
  protected FlowContext loadFlow() throws FlowConfigException
  {
    FlowEngine engine = FlowEngine.load(m_flowConfig);
    if (m_startState != null)
    {
      engine.setStart(m_startState);
    }
    return engine.getContext();
  }

  void attachStatusLabel(JLabel label)
  {
    setStatusLabel(label);
  }

  private void readApplicationConfig(URL url)
  {
    try (InputStream in = url.openStream())
    {
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
      NodeList props = root.getElementsByTagName("property");
      for (int i = 0; i < props.getLength(); i++)
      {
        Element p = (Element) props.item(i);
        String value = p.hasAttribute("value") ? p.getAttribute("value") : p.getTextContent().trim();
        getDefaultResource().setProperty(p.getAttribute("name"), value);
      }
    }
    catch (IOException | ParserConfigurationException | SAXException e)
    {
      Trace.out("Cannot read application configuration " + url + ": " + e.getMessage());
    }
  }
}
