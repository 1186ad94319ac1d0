// Stand-in for the Niagara framework: a pane that draws a border around one widget.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BBorderPane extends BPane
{
  public BBorderPane(BWidget content) { kids.add(content); }
}
