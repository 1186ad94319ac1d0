// Stand-in for the Niagara framework: a widget that holds other widgets.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public abstract class BPane extends BWidget
{
}
