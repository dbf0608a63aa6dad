/* Replacement for the outside help system's help viewer: shows the pages of its help books in a Swing window. */
package oracle.help;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

import oracle.ewt.help.HelpProvider;
import oracle.help.library.helpset.HelpSet;
import oracle.ops.mgmt.trace.Trace;

public class Help implements HelpProvider
{
  private final List<HelpSet> m_books = new ArrayList<HelpSet>();
  private HelpSet m_defaultBook;
  private JFrame m_frame;
  private JEditorPane m_pane;

  public Help()
  {
  }

  public void addBook(HelpSet book)
  {
    if (book != null && !m_books.contains(book))
    {
      m_books.add(book);
    }
  }

  /** The book searched first for a topic; it is added if it is not one of the books yet. */
  public void setDefaultBook(HelpSet book)
  {
    addBook(book);
    m_defaultBook = book;
  }

  /**
   * Looks the topic up in the default book, then in the other books, and shows its page in the
   * help window; a topic no book maps is traced and reported in a message box.
   */
  public void showTopic(String topicId)
  {
    HelpSet found = null;
    URL page = null;
    if (m_defaultBook != null)
    {
      page = m_defaultBook.getTopicURL(topicId);
      found = m_defaultBook;
    }
    for (int i = 0; page == null && i < m_books.size(); i++)
    {
      found = m_books.get(i);
      page = found.getTopicURL(topicId);
    }
    if (page == null)
    {
      Trace.out("Help: no page for topic " + topicId);
      JOptionPane.showMessageDialog(null, "No help is available for \"" + topicId + "\".");
      return;
    }
    show(found.getTitle(), page);
  }

  private void show(String title, URL page)
  {
    if (m_frame == null)
    {
      m_pane = new JEditorPane();
      m_pane.setEditable(false);
      m_pane.addHyperlinkListener(e ->
      {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
        {
          load(e.getURL());
        }
      });
      m_frame = new JFrame();
      m_frame.getContentPane().add(new JScrollPane(m_pane));
      m_frame.setPreferredSize(new Dimension(600, 500));
      m_frame.pack();
    }
    m_frame.setTitle(title);
    load(page);
    m_frame.setVisible(true);
    m_frame.toFront();
  }

  private void load(URL page)
  {
    try
    {
      m_pane.setPage(page);
    }
    catch (IOException e)
    {
      Trace.out("Help: cannot show " + page + ": " + e);
      m_pane.setText("Cannot show " + page + ": " + e.getMessage());
    }
  }
}
