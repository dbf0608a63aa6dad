/* Replacement for the outside assistants' HTML viewer component: a read-only JEditorPane in a scroll pane. */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class IceBrowserComponentExt
{
  private final String m_name;
  private final StringBuilder m_html = new StringBuilder();
  private JEditorPane m_pane;
  private JPanel m_panel;

  /** Creates a viewer; name identifies the viewport. */
  public IceBrowserComponentExt(String name)
  {
    m_name = name;
    m_pane = new JEditorPane("text/html", "");
    m_pane.setEditable(false);
    m_panel = new JPanel(new BorderLayout());
    m_panel.setName(m_name);
    m_panel.add(new JScrollPane(m_pane), BorderLayout.CENTER);
  }

  /** Adds html to the document shown and re-renders it. */
  public void htmlAppend(String html)
  {
    if (html == null || m_pane == null)
    {
      return;
    }
    m_html.append(html);
    final String text = m_html.toString();
    final JEditorPane pane = m_pane;
    Runnable show = () ->
    {
      pane.setText(text);
      pane.setCaretPosition(0);
    };
    if (SwingUtilities.isEventDispatchThread())
    {
      show.run();
    }
    else
    {
      SwingUtilities.invokeLater(show);
    }
  }

  /** The panel that shows the document. */
  public Component getICEBrowserPanel()
  {
    return m_panel;
  }

  /** Drops the document and the panel's contents. */
  public void dispose()
  {
    m_html.setLength(0);
    if (m_panel != null)
    {
      m_panel.removeAll();
    }
    m_pane = null;
  }
}
