/* Replacement for the outside UI toolkit's reorderable list picker: a list picker whose selected item moves up or down with Alt+Up and Alt+Down. */
package oracle.bali.ewt.shuttle;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class ReorderableListPicker extends ListPicker
{
  public ReorderableListPicker(JList<Object> list)
  {
    super(list);
    list.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.isAltDown() && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN))
        {
          move(e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1);
          e.consume();
        }
      }
    });
  }

  /** Moves the selected item one place up (-1) or down (1). */
  private void move(int by)
  {
    JList<Object> list = getList();
    DefaultListModel<Object> model = getModel();
    int from = list.getSelectedIndex();
    int to = from + by;
    if (from < 0 || to < 0 || to >= model.getSize())
    {
      return;
    }
    Object item = model.remove(from);
    model.add(to, item);
    list.setSelectedIndex(to);
  }
}
