/* Replacement for the outside installer-commons application singleton: the one running application
 * (made on first request by its class), its name, attributes, default resource properties, help manager
 * and the status line shown while long work runs. */
package oracle.install.commons.util;

import java.awt.Component;
import java.awt.Cursor;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import oracle.ops.mgmt.trace.Trace;

public class Application
{
  private static Application m_instance;

  private String m_name = "";
  private final Map<String, Object> m_attributes = new HashMap<String, Object>();
  private final Properties m_defaultResource = new Properties();
  private final HelpManager m_helpManager = new HelpManager(this);
  private JLabel m_statusLabel;

  protected Application()
  {
  }

  /** The running application; a plain one is made when none has been started. */
  public static synchronized Application getInstance()
  {
    if (m_instance == null)
    {
      m_instance = new Application();
    }
    return m_instance;
  }

  /** The running application if it is of the given class, else a new one of that class becomes it. */
  public static synchronized Application getInstance(Class<? extends Application> cls)
  {
    if (cls.isInstance(m_instance))
    {
      return m_instance;
    }
    try
    {
      Constructor<? extends Application> ctor = cls.getDeclaredConstructor();
      ctor.setAccessible(true);
      m_instance = ctor.newInstance();
      return m_instance;
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot create application " + cls.getName(), e);
    }
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setAttribute(String name, Object value)
  {
    m_attributes.put(name, value);
  }

  public Object getAttribute(String name)
  {
    return m_attributes.get(name);
  }

  public Properties getDefaultResource()
  {
    return m_defaultResource;
  }

  public HelpManager getHelpManager()
  {
    return m_helpManager;
  }

  public void registerComponentForHelp(Component component, String key)
  {
    m_helpManager.registerComponentForHelp(component, key);
  }

  public void showHelpForComponent(Component component)
  {
    m_helpManager.showHelp(component);
  }

  /** The label the status line is written to (set by the application's main window). */
  protected void setStatusLabel(JLabel label)
  {
    m_statusLabel = label;
  }

  public static void showStatus(final String message)
  {
    Trace.out("Status: " + message);
    final JLabel label = getInstance().m_statusLabel;
    if (label != null)
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          label.setText(message);
          label.setVisible(true);
          Component root = SwingUtilities.getRoot(label);
          if (root != null)
          {
            root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          }
        }
      });
    }
  }

  public static void hideStatus()
  {
    final JLabel label = getInstance().m_statusLabel;
    if (label != null)
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          label.setText(" ");
          Component root = SwingUtilities.getRoot(label);
          if (root != null)
          {
            root.setCursor(Cursor.getDefaultCursor());
          }
        }
      });
    }
  }
}
