// Stand-in for the Niagara framework: the field editor of a value, and its one-value console dialog.
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.workbench.BWbEditor;

public class BWbFieldEditor extends BWbEditor
{
  /**
   * Asks for a new value on the console (an empty line keeps it); null when cancelled.
   */
  public static BValue dialog(Object owner, String title, BValue value)
  {
    BDialog.Console c = BDialog.console();
    c.out.print("== " + title + " ==\n[" + value + "] ");
    String line = c.readLine();
    BValue v = line.isEmpty() ? value : ((BSimple)value).decodeFromString(line);
    return c.confirm() ? v : null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbFieldEditor.class);
}
