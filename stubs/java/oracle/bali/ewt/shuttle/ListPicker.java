/* Replacement for the outside UI toolkit's list picker: an item picker over a JList. */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

public class ListPicker implements ItemPicker
{
  private static final Comparator<Object> BY_TEXT =
    Comparator.comparing(o -> String.valueOf(o), String.CASE_INSENSITIVE_ORDER);

  private final JList<Object> m_list;
  private final DefaultListModel<Object> m_model = new DefaultListModel<Object>();
  private final JScrollPane m_scroll;
  private boolean m_sorted;

  /** Takes over the list; its items move into a model the picker can change. */
  public ListPicker(JList<Object> list)
  {
    m_list = list;
    ListModel<Object> old = list.getModel();
    for (int i = 0; i < old.getSize(); i++)
    {
      m_model.addElement(old.getElementAt(i));
    }
    list.setModel(m_model);
    m_scroll = new JScrollPane(list);
  }

  public JList<Object> getList()
  {
    return m_list;
  }

  /** Keeps the items in order of their text (sorting them now), or in the order they came. */
  public void setItemsSorted(boolean sorted)
  {
    m_sorted = sorted;
    if (sorted)
    {
      List<Object> items = getItems();
      items.sort(BY_TEXT);
      m_model.clear();
      for (Object o : items)
      {
        m_model.addElement(o);
      }
    }
  }

  public Component getComponent()
  {
    return m_scroll;
  }

  public List<Object> getSelectedItems()
  {
    return new ArrayList<Object>(m_list.getSelectedValuesList());
  }

  public List<Object> getItems()
  {
    List<Object> items = new ArrayList<Object>();
    for (int i = 0; i < m_model.getSize(); i++)
    {
      items.add(m_model.getElementAt(i));
    }
    return items;
  }

  public void addItems(List<Object> items)
  {
    for (Object o : items)
    {
      int at = m_model.getSize();
      if (m_sorted)
      {
        at = 0;
        while (at < m_model.getSize() && BY_TEXT.compare(m_model.getElementAt(at), o) <= 0)
        {
          at++;
        }
      }
      m_model.add(at, o);
    }
  }

  public void removeItems(List<Object> items)
  {
    for (Object o : items)
    {
      m_model.removeElement(o);
    }
  }

  /** The list's model as the picker changes it. */
  protected DefaultListModel<Object> getModel()
  {
    return m_model;
  }
}
