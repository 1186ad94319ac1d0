// Stand-in for the Niagara framework: an editor of one value.
package javax.baja.workbench;

import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BWbEditor extends BWidget
{
  public BValue getValue() { return value; }
  public void setValue(BValue value) { this.value = value; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbEditor.class);

  private BValue value;
}
