/* Replacement for the outside UI toolkit's item picker: one side of a shuttle, a component holding items to pick from. */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.util.List;

public interface ItemPicker
{
  /** The component that shows the items. */
  Component getComponent();

  /** The items the user has selected, in display order. */
  List<Object> getSelectedItems();

  /** All the items, in display order. */
  List<Object> getItems();

  void addItems(List<Object> items);

  void removeItems(List<Object> items);
}
