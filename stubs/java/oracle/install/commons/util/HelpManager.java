/* Replacement for the outside installer-commons help manager: maps help keys to help topics, and
 * components to help keys, and shows the topic of a component. The topic text is taken from the
 * application's default resource (property "help.<topic>"), shown in a Swing message dialog. */
package oracle.install.commons.util;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JOptionPane;

import oracle.ops.mgmt.trace.Trace;

public class HelpManager
{
  private final Map<String, String> m_topics = new HashMap<String, String>();
  private final Map<Component, String> m_components = new WeakHashMap<Component, String>();
  private final Application m_application;

  HelpManager(Application application)
  {
    m_application = application;
  }

  public void setHelpTopic(String key, String topic)
  {
    m_topics.put(key, topic);
  }

  public String getHelpTopic(String key)
  {
    return m_topics.get(key);
  }

  public void registerComponentForHelp(Component component, String key)
  {
    if (component != null && key != null)
    {
      m_components.put(component, key);
    }
  }

  /** The help key of the component, or of the nearest parent that has one. */
  String findKey(Component component)
  {
    for (Component c = component; c != null; c = c.getParent())
    {
      String key = m_components.get(c);
      if (key != null)
      {
        return key;
      }
    }
    return null;
  }

  void showHelp(Component component)
  {
    String key = findKey(component);
    if (key == null)
    {
      Trace.out("No help registered for " + component);
      return;
    }
    String topic = m_topics.containsKey(key) ? m_topics.get(key) : key;
    String text = m_application.getDefaultResource().getProperty("help." + topic, topic);
    Trace.out("Showing help topic " + topic + " for key " + key);
    if (GraphicsEnvironment.isHeadless())
    {
      return;
    }
    JOptionPane.showMessageDialog(component, text, "Help: " + topic, JOptionPane.INFORMATION_MESSAGE);
  }
}
