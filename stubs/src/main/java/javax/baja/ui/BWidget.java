// Stand-in for the Niagara framework: a widget; here a node of a console dialog.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BWidget extends BObject
{
  /** The widgets inside this one, in the order a console dialog asks them. */
  public List<BWidget> getKids() { return kids; }

  /** Shows the widget on the console and reads its new value, if it has one. */
  void ask(BDialog.Console console) {}

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWidget.class);

  protected final List<BWidget> kids = new ArrayList<>();
}
