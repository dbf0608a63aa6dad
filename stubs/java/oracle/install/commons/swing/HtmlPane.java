/* Replacement for the outside installer-commons HTML pane: an editor pane showing HTML text. */
package oracle.install.commons.swing;

import javax.swing.JEditorPane;

public class HtmlPane extends JEditorPane
{
  private static final long serialVersionUID = 1L;

  public HtmlPane()
  {
    super("text/html", "");
    putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
  }
}
