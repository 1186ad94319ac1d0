// Stand-in for the Niagara framework: the items of a list widget.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

public class BList
{
  public void addItem(Object item) { items.add(item); }

  public List<Object> getItems() { return items; }

  private final List<Object> items = new ArrayList<>();
}
