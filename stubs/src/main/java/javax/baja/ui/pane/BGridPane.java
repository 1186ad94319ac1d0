// Stand-in for the Niagara framework: widgets laid out in a grid of columns.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BPane
{
  /**
   * Columns are ignored here, unlike Niagara's grid, which lays widgets out in that many columns.
   */
  public BGridPane(int columns) {}

  public void add(String name, BWidget w) { kids.add(w); }
}
