// Stand-in for the Niagara framework: a pane with a center widget.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BEdgePane extends BPane
{
  public void setCenter(BWidget w)
  {
    kids.clear();
    kids.add(w);
  }
}
